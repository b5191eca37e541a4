/*
 * Shows the smart keys stored in a local database as a paged table of five rows, and lets the user
 * register, delete one, delete all, or open a server-send popup. The constructor opens the
 * database, loads the list into mData, builds the views and the ChartView rows, draws them and
 * selects the first row. Button taps open popups through MainActivity.StartPopup, and their
 * results come back in onPopupResult, which changes the database, reloads it and redraws. DB_Load
 * must run before Draw_Update, because drawing reads mData.DataList, CurPageIdx and MaxPageIdx.
 * Single and full deletes go to the door device first when the BLE flag is set, and only then to
 * the database.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadDeviceSet;
import com.artncore.WallPadDataMgr.WallpadSmartKeyRegData;
import com.artncore.wallpadapi.SmartKeyRfDoorAPI;
import com.artncore.wallpadapi.WallPadAPI;
import com.artncore.wallpadimap.RetProci;
import com.util.LogUtil;

import java.util.Calendar;
import java.util.List;

import kr.co.evnoto.wallpadconfig.MainActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadconfig.imap.iMAPSetAccessKey;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class ConfigSmartKeyMainScreen extends WpadScreen {
    /**
     * Taken from the runtime class name and used as the tag for every log call in this screen,
     * including those inside the inner classes.
     */
    String TAG =  this.getClass().getSimpleName();

    /**
     * Receives the same instance as mWpapi; the device helpers below only read mWpapi.
     */
    private WallPadAPI mAPI = null;
    /**
     * Holds the loaded key list and the current and last page indexes, shared by the DB helpers,
     * the drawing code and the touch handler.
     */
    private DATA mData = null;
    private WallPadAPI mWpapi = null;

    WpadImageView Background;
    private WpadImageView ChartBg;
    private WpadImageView RegBtn, DelBtn, AllDelBtn, SvrSendBtn;
    private WpadImageView Btn_PrevPage,   Btn_NextPage;

    private WpadTextView mPageText;

    private WpadTextView ListNumText;
    private WpadTextView ListKindText;
    private WpadTextView ListDateText;
    private WpadTextView Title;

    /**
     * Re-read from the device settings on every successful DB_Load; when true, DB_Delete and
     * DB_DeleteAll also remove the key on the door device before touching the database.
     */
    private boolean Get_BLE_SmartKey = false;
    private ChartView chartView = null;
    /**
     * Database handle created by DB_Open and closed in onClose; every DB_ helper returns false
     * while it is null.
     */
    private WallpadSmartKeyRegData wallpadSmartKeyRegData = null;

    private void DebugLogOutput(String msg)
    {
        Log.d(TAG, msg);
    }
    /**********************************************************************************************
     * Constructor
     *
     * @param _context      - [in] Context
     * @param _ContentsLay  - [in] ContentsLay
     * @param _wpapi        - [in]
     */
    public ConfigSmartKeyMainScreen(Context _context, RelativeLayout _ContentsLay, WallPadAPI _wpapi, int param) {
        // The superclass keeps the content layout, which ViewRegistration and getLayout() use for
        // every view added below.
        super(_context, _ContentsLay);

        Log.d(TAG, "[START - Screen] --------------------------------------------");
        mAPI = _wpapi;
        mData = new DATA();
        mWpapi = _wpapi;
        // DB 열기 & 데이터 불러오기
        DebugLogOutput( "[Create] - Step2 : Device API Load & Update" );
        // The list is loaded before any view exists; if opening or loading fails, mData.DataList
        // stays null, Draw_Update returns early and the constructor only logs a warning.
        if( DB_Open() == true )
        {
            DB_Load();
        }

        // 배경 그리기
        Background = new WpadImageView(_context, 0, 1280, 690, R.drawable.bg_body, 0, EVENT.BACKGROUND);
        // Positions for the background, buttons and header go through Common.ImgPosion, while the
        // table rows use Common.CtrlMarginTOP instead.
        ViewRegistration(_ContentsLay, Background, Common.ImgPosion.GetX(0), Common.ImgPosion.GetY(110));

        // The table background is 724 px wide, the same width as each row's touch area built in
        // ChartView.ListView.
        ChartBg = new WpadImageView(_context, 0, 724, 542, R.drawable.guard_enterlist_bgr, 0, EVENT.TITLE);
        ViewRegistration(_ContentsLay, ChartBg, Common.ImgPosion.GetX(70), Common.ImgPosion.GetY(114));

        DebugLogOutput( "[Create] - Step4 : Button Create" );
        // 버튼 그리기

        // 등록
        RegBtn = new WpadImageView(_context, 1, 187, 272, R.drawable.call_list_btn_regi_normal, R.drawable.call_list_btn_regi_pressed, EVENT.REG_BTN);
        ViewRegistration(_ContentsLay, RegBtn, Common.ImgPosion.GetX(836), Common.ImgPosion.GetY(112));
        // Register, delete and delete-all each get a 500 ms touch delay; the server-send button
        // below uses 100 ms.
        RegBtn.setTouchDelayMs(500);

        // 삭제
        DelBtn = new WpadImageView(_context, 1, 187, 272, R.drawable.call_list_btn_del_normal, R.drawable.call_list_btn_del_pressed, EVENT.DEL_BTN);
        ViewRegistration(_ContentsLay, DelBtn, Common.ImgPosion.GetX(836 + 187), Common.ImgPosion.GetY(112));
        DelBtn.setTouchDelayMs(500);

        AllDelBtn = new WpadImageView(_context, 1, 187, 272, R.drawable.call_list_btn_all_del_normal, R.drawable.call_list_btn_all_del_pressed, EVENT.ALLDEL_BTN);
        ViewRegistration(_ContentsLay, AllDelBtn, Common.ImgPosion.GetX(836 + 187), Common.ImgPosion.GetY(112 + 272));
        AllDelBtn.setTouchDelayMs(500);

        // 서버 송신
        SvrSendBtn = new WpadImageView(_context, 1, 187, 272, R.drawable.set_smartkey_btn_server_normal, R.drawable.set_smartkey_btn_server_pressed, EVENT.SVRSEND_BTN);
        ViewRegistration(_ContentsLay, SvrSendBtn, Common.ImgPosion.GetX(836), Common.ImgPosion.GetY(112 + 272));
        SvrSendBtn.setTouchDelayMs(100);

        // 페이지 이동
        Btn_PrevPage = new WpadImageView(_context, 1, 110, 110, R.drawable.add_notice_btn_up_normal, R.drawable.add_notice_btn_up_pressed, EVENT.PAGE_PREV);
        // Paging bar: previous button at x 191, the 264 px page text at 191+110=301, and next
        // button at 191+110+264=565, all at y 670.
        ViewRegistration(_ContentsLay, Btn_PrevPage, Common.ImgPosion.GetX(191), Common.ImgPosion.GetY(670));

        Btn_NextPage = new WpadImageView(_context, 1, 110, 110, R.drawable.add_notice_btn_down_normal, R.drawable.add_notice_btn_down_pressed, EVENT.PAGE_NEXT);
        ViewRegistration(_ContentsLay, Btn_NextPage, Common.ImgPosion.GetX(191 + 110 + 264), Common.ImgPosion.GetY(670));

        mPageText = new WpadTextView(_context, false, 264, 110, 17, Color.WHITE, 36, false, EVENT.PAGE_TEXT);
        ViewRegistration(_ContentsLay, mPageText, Common.ImgPosion.GetX(191 + 110), Common.ImgPosion.GetY(670));

        // 텍스트 그리기
        DebugLogOutput( "[Create] - Step5 : Text Create" );
        // Opaque ARGB colour shared by the three column headers.
        final int NON_SELECT_TEXT_COLOR = 0xFF966432;

        // Header cells sit at y 114, lined up with the table background; their widths 110, 310 and
        // 310 roughly match the row columns built in ChartView.ListView.
        ListNumText = new WpadTextView(_context, false, 110, 88, 17, NON_SELECT_TEXT_COLOR, 36, true, EVENT.LIST_NUM_TEXT);
        ViewRegistration( _ContentsLay, ListNumText, Common.ImgPosion.GetX(60), Common.ImgPosion.GetY(114));
        ListKindText = new WpadTextView(_context, false, 310, 88, 17, NON_SELECT_TEXT_COLOR, 36, true, EVENT.LIST_KIND_TEXT);
        ViewRegistration( _ContentsLay, ListKindText, Common.ImgPosion.GetX(172), Common.ImgPosion.GetY(114));
        ListDateText = new WpadTextView(_context, false, 310, 88, 17, NON_SELECT_TEXT_COLOR, 36, true, EVENT.LIST_DATE_TEXT);
        ViewRegistration( _ContentsLay, ListDateText, Common.ImgPosion.GetX(484), Common.ImgPosion.GetY(114));

        ListNumText.setText("순번");
        ListKindText.setText("고유 번호");
        ListDateText.setText("일시");

        // 패키지 만들기
        DebugLogOutput( "[Create] - Step6 : Package Create" );
        // Creates and registers the five row views; it must exist before Draw_Update, because
        // Draw_ChartUpdate returns at once while chartView is null.
        chartView = new ChartView();

        // 그리기
        DebugLogOutput( "[Create] - Step7 : Draw_Update" );
        // When data exists, Draw_ChartUpdate sets CurEnabledIndex to 0 without drawing a
        // highlight, so the Enable(0) call below is what actually shows the selection.
        Draw_Update();

        // 첫번째 레코드 선택하기
        if( mData.DataList == null )
            Log.w(TAG, "[Create] DataList is null !!!");
        else if( mData.DataList.size() > 0 )
            chartView.Enable(0);
        else if( mData.DataList.size() == 0 )
        {
            // With an empty database, the device is told to delete all keys (DeleteAll true, KeyID
            // 0), whatever Get_BLE_SmartKey holds; a failure is only logged.
            int rtn = Device_DeleteKey(true,0);
            if( rtn < 0 )
            {
                Log.w(TAG, "[Create] Device_DeleteKey - Error (" + rtn + ")");
            }
        }

        Log.d(TAG, "[END - Screen] --------------------------------------------");
    }
    /**********************************************************************************************
     * onClose
     *********************************************************************************************/
    @Override
    protected void onClose() {
        // The superclass close runs first, then the smart key database handle is released.
        super.onClose();
        DB_Close();
        Log.i(TAG, "[END   - Screen] ********************************************");
    }
    /**********************************************************************************************
     * Close
     *********************************************************************************************/
    @Override
    public void Close() {
        super.Close();
    }
    /**********************************************************************************************
     * onPopupResult
     *
     * @param _intent - [in]
     *********************************************************************************************/
    @Override
    protected void onPopupResult(Intent _intent) {
        DebugLogOutput("onPopupResult - ************");
        if (_intent != null)
        {
            // The SCREEN extra tells which popup returned; a missing extra gives -1 and matches
            // neither branch, so nothing changes.
            int Screen = _intent.getIntExtra("SCREEN", -1);
            DebugLogOutput("onPopupResult - Screen(" + Screen + ")");

            if( Screen == 25000 )          //삭제 팝업
            {
                int DelType = _intent.getIntExtra("DEL_TYPE", -1);
                int DelNumber = _intent.getIntExtra("DEL_NUMBER", -1);
                // DelType 0 is the delete-all confirmation sent by ALLDEL_BTN; other values such
                // as 2, 3 or 4 sent by REG_BTN fall through with no action.
                if( DelType == 0 )                      // 전체 삭제
                {
                    Sound().Play(104);
                    // The DB_DeleteAll result is not checked; the reload and redraw run either
                    // way, so the table always shows what is actually stored.
                    DB_DeleteAll();
                    DB_Load();
                    Draw_Update();
                    // Disable runs after Draw_Update, so the CurEnabledIndex of 0 that
                    // Draw_ChartUpdate may set is cleared back to -1 with no highlight.
                    chartView.Disable();
                }
                else if( DelType == 1 )                 // 개별 삭제
                {
                    // DelNumber is the 1-based overall position built by DEL_BTN, e.g. row 2 on
                    // page 1 gives 2+1+5=8, and DB_Delete receives index 7; 0 or the -1 default is
                    // ignored.
                    if( DelNumber > 0 )
                    {
                        Sound().Play(104);
                        DB_Delete( DelNumber-1) ;
                        // DB_Delete requires a reload afterwards; the view then jumps back to page
                        // 0 and selects its first row, or clears the selection when no key is
                        // left.
                        DB_Load();
                        if( mData.DataList.size() > 0 )
                        {
                            mData.CurPageIdx = 0;
                            chartView.Enable(0);
                        }
                        else
                        {
                            chartView.Disable();
                        }
                        Draw_Update();
                    }
                }
            }
            else if( Screen == 24000 )          // 등록 팝업 결과
            {
                // Undoes what REG_BTN did when the registration popup opened: the finish timer is
                // created again with argument 30 and the keep-screen-on flag is cleared.
                super.setFinishTimerCreate(30);
                ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );

                int res =  _intent.getIntExtra("REG_COUNT", -1);
                // The list is reloaded only when REG_COUNT is positive; a missing extra gives -1
                // and leaves the table unchanged.
                if( res > 0 )
                {
                    DB_Load();
                    if( mData.DataList.size() > 0 )
                    {
                        // Jumps to the last page and selects the newest entry; with 7 keys
                        // MaxPageIdx is 1 and SelIdx is (7-1)-(1*5)=1, the second row.
                        mData.CurPageIdx = mData.MaxPageIdx;
                        int SelIdx = (mData.DataList.size()-1) - (mData.CurPageIdx*ChartView.ROWS_COUNT);
                        chartView.Enable( SelIdx );
                    }
                    else
                    {
                        chartView.Disable();
                    }
                    Draw_Update();
                }
            }
        }
    }

    /**********************************************************************************************
     * onBrReceive
     *
     * @param _intent - [in]
     *********************************************************************************************/
    @Override
    protected void onBrReceive(Intent _intent) {
        super.onBrReceive(_intent);
        DebugLogOutput("[[[[ onBrReceive ]]]]  ActionName = " + _intent.getAction());
    }

    /**********************************************************************************************
     * onTouchEvent
     *
     * @param _v - [in]
     * @param _event - [in]
     *********************************************************************************************/
    @Override
    protected void onTouchEvent(View _v, MotionEvent _event)
    {
        // The superclass sees every event first; this screen acts only on ACTION_UP, and
        // ACTION_DOWN is consumed without effect.
        super.onTouchEvent(_v, _event);

        int id = _v.getId();
        final int action = _event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                {
                    break;
                }
            case MotionEvent.ACTION_UP:
                {
                    // This check is not part of the else-if chain below, so evaluation goes on to
                    // the button ids afterwards.
                    if( id == EVENT.WHITE_AREA )
                    {
                        DebugLogOutput("onTouchEvent - ID: 9300");
                        Sound().Play(101);
                    }

                    if( id == EVENT.REG_BTN )
                    {
                        DebugLogOutput("onTouchEvent [REG] BUTTON !!!");
                        // Ten or more stored keys block registration and open popup 25000 with
                        // DEL_TYPE 2 instead; onPopupResult takes no action for that type.
                        if( mData.DataList != null && mData.DataList.size() >= 10 )
                        {
                            Sound().Play(105);
                            Intent intent = new Intent();
                            intent.putExtra("DEL_TYPE", 2);
                            intent.putExtra("DEL_NUMBER", 0 );
                            ((MainActivity)getContext()).StartPopup(25000,intent);
                        }
                        else
                        {
                            // A site code must be configured before registration; when
                            // getSiteCode_String returns null, popup 25000 opens with DEL_TYPE 4.
                            String SiteCode = getSiteCode_String();
                            if( SiteCode == null )
                            {
                                Sound().Play(105);
                                Intent intent = new Intent();
                                intent.putExtra("DEL_TYPE", 4);
                                intent.putExtra("DEL_NUMBER", 0 );
                                ((MainActivity)getContext()).StartPopup(25000,intent);
                            }
                            else
                            {
                                // Registration mode is started on the device before the popup
                                // opens; a negative result opens popup 25000 with DEL_TYPE 3
                                // instead.
                                int Result = Device_SetRegisterModeStart();
                                if( Result >= 0 )
                                {
                                    Sound().Play(101);
                                    // Only when the popup actually starts is the finish timer
                                    // destroyed and the screen kept on; onPopupResult with SCREEN
                                    // 24000 reverses both.
                                    if( ((MainActivity)getContext()).StartPopup(24000) == true )
                                    {
                                        DebugLogOutput("setFinishTimerDestroy = " + super.setFinishTimerDestroy());
                                        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                    }
                                }
                                else
                                {
                                    Sound().Play(105);
                                    Intent intent = new Intent();
                                    intent.putExtra("DEL_TYPE", 3);
                                    intent.putExtra("DEL_NUMBER", 0 );
                                    ((MainActivity)getContext()).StartPopup(25000,intent);
                                }
                            }
                        }
                    }
                    else if( id == EVENT.DEL_BTN )
                    {
                        DebugLogOutput("onTouchEvent [DEL] BUTTON !!!");
                        Sound().Play(105);
                        Intent intent = new Intent();
                        intent.putExtra("DEL_TYPE", 1);
                        // Converts the selected row to a 1-based overall position: row index + 1 +
                        // page * ROWS_COUNT, e.g. row 0 on page 2 gives 11.
                        intent.putExtra("DEL_NUMBER", chartView.getCurEnabledIndex()+1+(mData.CurPageIdx * ChartView.ROWS_COUNT) );
                        ((MainActivity)getContext()).StartPopup(25000,intent);
                    }
                    else if( id == EVENT.ALLDEL_BTN )
                    {
                        DebugLogOutput("onTouchEvent [ALLDEL] BUTTON !!!");
                        Sound().Play(105);
                        Intent intent = new Intent();
                        // No DEL_NUMBER is sent; the delete-all branch of onPopupResult does not
                        // read it.
                        intent.putExtra("DEL_TYPE", 0);
                        ((MainActivity)getContext()).StartPopup(25000,intent);
                    }
                    else if( id == EVENT.SVRSEND_BTN )
                    {
                        DebugLogOutput("onTouchEvent [SVRSEND] BUTTON !!!");
                        Sound().Play(101);
                        ((MainActivity)getContext()).StartPopup(26000);
                    }
                    else if( id ==  EVENT.PAGE_PREV )
                    {
                        DebugLogOutput("onTouchEvent [UP] BUTTON !!!");
                        // Paging works only with more than one page; with MaxPageIdx 0 the tap
                        // does nothing and plays no sound.
                        if( mData.MaxPageIdx > 0 )
                        {
                            Sound().Play(101);
                            // Paging wraps around: with 12 keys MaxPageIdx is 2, so going back
                            // from page 0 lands on page 2.
                            if( --mData.CurPageIdx < 0 ) mData.CurPageIdx = mData.MaxPageIdx;
                            // Selection resets to the first row of the new page; Enable runs
                            // before the redraw, and Draw_ChartUpdate keeps it because
                            // CurEnabledIndex is already non-negative.
                            chartView.Enable(0);
                            Draw_Update();
                        }
                    }
                    else if( id ==  EVENT.PAGE_NEXT )
                    {
                        DebugLogOutput("onTouchEvent [NEXT] BUTTON !!!");
                        if( mData.MaxPageIdx > 0 )
                        {
                            Sound().Play(101);
                            // Going forward from the last page wraps to page 0.
                            if( ++mData.CurPageIdx > mData.MaxPageIdx ) mData.CurPageIdx = 0;
                            chartView.Enable(0);
                            Draw_Update();
                        }
                    }
                    else if( id >= EVENT.LIST_0_OBEJCT && id <= EVENT.LIST_4_OBEJCT )
                    {
                        // Row touch areas use ids LIST_0_4_OBJECT + row, so subtracting
                        // LIST_0_OBEJCT gives the row 0 to 4; tapping the selected row again does
                        // nothing.
                        int index = id - EVENT.LIST_0_OBEJCT;
                        DebugLogOutput("onTouchEvent [LIST" + (index+1) + "] BUTTON !!!");
                        if( chartView.getCurEnabledIndex() != index )
                        {
                            Sound().Play(101);
                            chartView.Enable(index);
                        }
                    }
                    break;
                }
        }
    }

    /**********************************************************************************************
     * Draw_Update
     *********************************************************************************************/
    private void Draw_Update()
    {
        // 데이터가 없으면 Return
        if( mData == null ) return;
        // DataList is null until DB_Load succeeds, so nothing is drawn after a failed open or
        // load.
        if( mData.DataList == null ) return;

        // Rows are filled before the button and page states, which depend only on the list size
        // and MaxPageIdx.
        Draw_ChartUpdate();

        // An empty list puts DelBtn into its event-off state with the disabled image; a non-empty
        // list restores DelBtn and AllDelBtn.
        if( mData.DataList.size() == 0 )
        {
            DelBtn.setButtonEventOffEnable(R.drawable.call_list_btn_del_disabled);
        }
        else
        {
            DelBtn.setButtonEventOffDisable();
            AllDelBtn.setButtonEventOffDisable();
        }

        // With a single page, both paging buttons show their disabled images.
        if( mData.MaxPageIdx == 0 )
        {
            Btn_NextPage.setButtonEventOffEnable(R.drawable.set_smartkey_btn_next_disabled);
            Btn_PrevPage.setButtonEventOffEnable(R.drawable.set_smartkey_btn_back_disabled);
        }
        else
        {
            Btn_NextPage.setButtonEventOffDisable();
            Btn_PrevPage.setButtonEventOffDisable();
        }

        // Page indexes are 0-based but shown 1-based: CurPageIdx 1 and MaxPageIdx 2 display "2/3".
        int iPageTmp   = mData.CurPageIdx + 1;
        int iPageTotal = mData.MaxPageIdx + 1;
        mPageText.setText(String.format("%d/%d",iPageTmp,iPageTotal));

    }
    /**********************************************************************************************
     * Draw_ChartUpdate
     *********************************************************************************************/
    private void Draw_ChartUpdate()
    {
        // 데이터가 없으면 리턴
        if( chartView == null ) return;
        if( mData.DataList == null ) return;

        int mDataSize = mData.DataList.size();
        for( int i=0; i<ChartView.ROWS_COUNT; i++ )
        {
            // Maps a screen row to a list index: row 3 on page 2 reads index 3+2*5=13; indexes
            // past the end clear the row with num 0.
            int DatatIdx = i + (mData.CurPageIdx*ChartView.ROWS_COUNT);
            if( DatatIdx < mDataSize )
            {
                try
                {
                    // The shown number is the 1-based list position, followed by the key's
                    // SerialNumber and its LastUseDateCal.
                    chartView.Input( i,
                            DatatIdx + 1,
                            mData.DataList.get(DatatIdx).SerialNumber,
                            mData.DataList.get(DatatIdx).LastUseDateCal);
                }
                catch (RuntimeException e)
                {
                    // A row whose entry cannot be read is cleared rather than left showing the
                    // previous page's text.
                    LogUtil.errorLogInfo("",TAG,e);
                    chartView.Input(i, 0, null,null);
                }
                catch (Exception e)
                {
                    Log.e(TAG, "[ExceptionError] - Draw_ChartUpdate : " + e);
                    chartView.Input( i, 0, null,null);

                    LogUtil.errorLogInfo("",TAG,e);
                }
            }
            else
            {
                chartView.Input( i, 0, null, null);
            }
        }

        // Sets the selected index to 0 without calling Enable, so no highlight is drawn here;
        // callers that want one call chartView.Enable afterwards.
        if( mDataSize > 0 )
        {
            if( chartView.CurEnabledIndex < 0 )
                chartView.CurEnabledIndex = 0;
        }

    }

    /***************************************************************************************************
     * Device_SetRegisterModeStart
     * - SmartKey 등록 모드 시작
     *
     * @return  : 0 OK, -2 / -4 / -100 Error
     **************************************************************************************************/
    private int Device_SetRegisterModeStart() {
        // Returns -2 when mWpapi is null or the device rejects the request, -4 when no controller
        // is returned, and -100 when any call throws.
        DebugLogOutput("[Device_SetRegisterModeStart] - Start ()");

        DebugLogOutput( "[Device_SetRegisterModeStart] - Start" );

        if( mWpapi == null )
        {
            Log.e(TAG, "[Device_SetRegisterModeStart] - mWpapi is null");
            return -2;
        }

        // Smart Key RFDoor API  불러오기
        DebugLogOutput( "[Device_SetRegisterModeStart] - Step1 : smartKeyRfDoorAPI API Load..." );

        SmartKeyRfDoorAPI smartKeyRfDoorAPI = null;
        try
        {
            // The controller is fetched again on every call rather than kept in a field.
            smartKeyRfDoorAPI = mWpapi.Get_SmartKeyRfDoorController();
        }
        catch (RuntimeException e)
        {
            LogUtil.errorLogInfo("",TAG,e);
            return -100;
        }
        catch (Exception e)
        {
            Log.e(TAG, "[Device_SetRegisterModeStart] - [Exception Error] wpapi.Get_SmartKeyRfDoorController");
            LogUtil.errorLogInfo("",TAG,e);
            return -100;
        }

        if( smartKeyRfDoorAPI == null )
        {
            Log.e(TAG, "[Device_SetRegisterModeStart] - smartKeyRfDoorAPI is null");
            return -4;
        }

        DebugLogOutput( "[Device_SetRegisterModeStart] - API Load OK" );

        try
        {
            int Result;
            // A negative device result is logged together with the API's ErrorCode string before
            // this method maps it to -2.
            Result = smartKeyRfDoorAPI.SetRegisterModeStart();
            if( Result < 0 )
            {
                Log.e(TAG, "[Device_SetRegisterModeStart] - SetRegisterModeStart(" + Result + ")" +
                        "   ErrorCode = " + smartKeyRfDoorAPI.ErrorCode.ErrStr());
                return -2;
            }
        }
        catch (RuntimeException e)
        {
            LogUtil.errorLogInfo("",TAG,e);
            return -100;
        }
        catch (Exception e)
        {
            Log.e(TAG, "[Device_SetRegisterModeStart] - " + "[Exception Error] smartKeyRfDoorAPI.SetRegisterModeStart()" );
            Log.e(TAG, "[Device_SetRegisterModeStart] - " + e.toString());
            LogUtil.errorLogInfo("",TAG,e);
            return -100;
        }

        DebugLogOutput( "[Device_SetRegisterModeStart] - OK" );
        return 0;
    }
    // 장치에서 SmartKey 삭제 ( DeleteAll이 true이면 전체 삭제, 아니면 KeyID 삭제 )
    private int Device_DeleteKey(boolean DeleteAll, int KeyID )
    {
        DebugLogOutput( "[Device_DeleteKey] - Start ()" );
        DebugLogOutput( "[Device_DeleteKey] - Start" );

        if( mWpapi == null )
        {
            Log.e(TAG, "[Device_DeleteKey] - mWpapi is null");
            return -2;
        }

        // Smart Key RFDoor API  불러오기
        DebugLogOutput( "[Device_DeleteKey] - Step1 : smartKeyRfDoorAPI API Load..." );

        SmartKeyRfDoorAPI smartKeyRfDoorAPI = null;
        try
        {
            smartKeyRfDoorAPI = mWpapi.Get_SmartKeyRfDoorController();
        }
        catch (RuntimeException e)
        {
            LogUtil.errorLogInfo("", TAG, e);
            return -100;
        }
        catch (Exception e)
        {
            Log.e(TAG, "[Device_DeleteKey] - [Exception Error] wpapi.Get_SmartKeyRfDoorController");
            LogUtil.errorLogInfo("",TAG,e);
            return -100;
        }

        if( smartKeyRfDoorAPI == null )
        {
            Log.e(TAG, "[Device_DeleteKey] - smartKeyRfDoorAPI is null");
            return -4;
        }

        DebugLogOutput( "[Device_DeleteKey] - API Load OK" );

        try
        {
            int Result;
            // Both arguments go straight to the device API; no range check is done here.
            Result = smartKeyRfDoorAPI.SetDeleteKey( DeleteAll, KeyID );
            if( Result < 0 )
            {
                Log.e(TAG, "[Device_DeleteKey] - Device_DeleteKey(" + Result + ")" +
                        "   ErrorCode = " + smartKeyRfDoorAPI.ErrorCode.ErrStr());
                return -2;
            }
        }
        catch (RuntimeException e)
        {
            LogUtil.errorLogInfo("",TAG,e);
            return -100;
        }
        catch (Exception e)
        {
            Log.e(TAG, "[Device_DeleteKey] - " + "[Exception Error] smartKeyRfDoorAPI.Device_DeleteKey()" );
            Log.e(TAG, "[Device_DeleteKey] - " + e.toString());
            LogUtil.errorLogInfo("",TAG,e);
            return -100;
        }

        DebugLogOutput( "[Device_DeleteKey] - OK" );
        return 0;
    }
    /***************************************************************************************************
     * DB_Open
     * wallpadSmartKeyRegData - new
     *
     * @return  : true  1. OK
     *           false  1. Error Open
     **************************************************************************************************/
    private boolean DB_Open()
    {
        // If the constructor throws, the assignment never happens, so the field keeps its earlier
        // value, which is null when called from this screen's constructor.
        try
        {
            wallpadSmartKeyRegData = new WallpadSmartKeyRegData(getContext());
        }
        catch (RuntimeException e)
        {
            LogUtil.errorLogInfo("",TAG,e);
            return false;
        }
        catch (Exception _e)
        {
            Log.e(TAG, "[DB_Open] [ExceptionError] - new wallpadSmartKeyRegData");
            wallpadSmartKeyRegData = null;
            LogUtil.errorLogInfo("", TAG, _e);
            return false;
        }
        return true;
        // End - DB_Open()
    }

    /***************************************************************************************************
     * DB_Close
     * wallpadSmartKeyRegData - closeDB
     *
     * @return  : true  1. OK
     *           false  1. Error Close
     **************************************************************************************************/
    private boolean DB_Close()
    {
        try
        {
            // Closing is skipped when the database was never opened.
            if( wallpadSmartKeyRegData != null )
                wallpadSmartKeyRegData.closeDB();
        }
        catch (RuntimeException e)
        {
            LogUtil.errorLogInfo("",TAG,e);
            return false;
        }
        catch (Exception _e)
        {
            Log.e(TAG, "[DB_Close] [ExceptionError] - closeDB wallpadSmartKeyRegData");
            wallpadSmartKeyRegData = null;

            LogUtil.errorLogInfo("", TAG, _e);
            return false;
        }
        return true;
        // End - DB_Close()
    }
    /***************************************************************************************************
     * DB_Load
     * DB에서 Data를 읽어오는 역할
     * 읽어온 데이터는 mData.DataList에 저장됨
     * 1. mData.DataList 변수에 데이터 불러서 저장
     * 2. mData의 MaxPageIdx를 갱신
     * 3. mData의 CurPageIdx의 Index를 초과하지 않도록 예외처리
     *
     * @return  : true      1. OK
     *
     * [Error List]
     * - Java UnknownException   - Exception e    : GetRfCardData 갖고오기
     * - null Exception          -                : GetRfCardData 갖고오기
     *
     **************************************************************************************************/
    private boolean DB_Load()
    {
        DebugLogOutput("[DB_Load] Start");
        if( wallpadSmartKeyRegData == null )
        {
            Log.w(TAG, "[DB_Load] wallpadSmartKeyRegData is null !!!");
            return false;
        }

        // 데이터 불러오기
        try
        {
            // Replaces the whole list; on an exception the previous list and page indexes stay as
            // they were.
            mData.DataList = wallpadSmartKeyRegData.GetSmartKeyRegData();   // DB 데이터 불러오기
        }
        catch (RuntimeException e)
        {
            LogUtil.errorLogInfo("",TAG,e);
            return false;
        }
        catch (Exception _e)
        {
            Log.e(TAG, "[ExceptionError] - DB_Load -> SetSaveRfCardData : " + _e);
            LogUtil.errorLogInfo("",TAG,_e);
            return false;
        }

        // A null result leaves DataList null, so the paging fields are not updated and Draw_Update
        // draws nothing.
        if( mData.DataList == null  )
        {
            Log.w(TAG, "[DB_Load] GetRfCardData() is null !!!");
            return false;
        }

        // MaxPageCount 정보 업데이트
        int mDataSize = mData.DataList.size();
        // Last page index from the list size: 5 keys give 0, 6 give (6-1)/5=1, 10 give 1, and 11
        // give 2.
        if( mDataSize <= ChartView.ROWS_COUNT ) mData.MaxPageIdx = 0;
        else                                 mData.MaxPageIdx = (mDataSize-1) / ChartView.ROWS_COUNT;

        // 만약, CurPageIdx가 MaxPageIdx를 초과하면 0 Index으로 돌림
        if( mData.CurPageIdx > mData.MaxPageIdx )
            mData.CurPageIdx = 0;

        DebugLogOutput( wallpadSmartKeyRegData.ToDebugSmartKeyData(mData.DataList) );

        // BLE SmartKey 사용 유무 체크
        WallpadDeviceSet wpds = new WallpadDeviceSet(getContext());
        Get_BLE_SmartKey = wpds.GetBLESmartKeyUSE();
        wpds.closeDB();
        Log.i(TAG, "[DB_Load] Get_BLE_SmartKey :" + Get_BLE_SmartKey);

        DebugLogOutput("[DB_Load] OK!!!");
        return true;
    }
    /***************************************************************************************************
     * DB_Delete
     * - DB에서 SmartKey 삭제하기.
     * - 정해진 Index의 SmartKey를 삭제한다.
     * - 동작완료후, 반드시 DB_Load 역할을 반드시 수행해야함.
     *
     * @param index : [0~MAXRECORD]    삭제할 DB의 Index 번호
     * @return  : true      1. OK
     *            false     1. Error
     **************************************************************************************************/
    private boolean DB_Delete( int index )
    {
        if( wallpadSmartKeyRegData == null ) return false;
        if( mData.DataList == null  ) return false;
        try
        {
            // index is a position in the loaded list while id is the stored record id; an index
            // out of range throws and is caught below as a false return.
            int id = mData.DataList.get(index).id;
            Log.i(TAG, "[DB_Delete] id :" + id );

            // SmartKey 삭제 명령 수행
            if( Get_BLE_SmartKey )
            {
                int rtn = Device_DeleteKey(false, id);
                if( rtn < 0 )
                {
                    Log.e(TAG, "[DB_Delete] Device_DeleteKey - Error (" + rtn + ")");
                    return false;
                }
            }

            // The record id is narrowed to a byte for UnRegister, but Device_DeleteKey above
            // receives the full int.
            int Result_DelData = wallpadSmartKeyRegData.UnRegister((byte)id);
            if( Result_DelData < 0 )
            {
                Log.e(TAG, "[DB_DelData] wallpadSmartKeyRegData.UnRegister - Error (" + Result_DelData + ")");
                return false;
            }
        }
        catch (RuntimeException e)
        {
            LogUtil.errorLogInfo("",TAG,e);
            return false;
        }
        catch (Exception _e)
        {
            Log.e(TAG, "[ExceptionError] - wallpadSmartKeyRegData.UnRegister");
            LogUtil.errorLogInfo("",TAG,_e);
            return false;
        }
        return true;
    }
    /***************************************************************************************************
     * DB_DeleteAll
     * - DB에서 SmartKey 전체 삭제하기.
     * - 동작완료후, 반드시 DB_Load() 역할을 반드시 수행해야함.
     *
     * @return  : true      1. OK
     *            false     1. Error SmartKeyRegData null
     *                      2. Exception Error
     **************************************************************************************************/
    private boolean DB_DeleteAll()
    {
        if( wallpadSmartKeyRegData == null ) return false;
        try
        {
            // SmartKey 삭제 명령 수행
            if( Get_BLE_SmartKey )
            {
                // As in DB_Delete, a device failure returns before the database is cleared.
                int rtn = Device_DeleteKey(true, 0);
                if (rtn < 0) {
                    Log.e(TAG, "[DB_DeleteAll] Device_DeleteKey - Error (" + rtn + ")");
                    return false;
                }
            }

            // The database is cleared only after the device step succeeded or was skipped because
            // BLE smart keys are off.
            int Result_DelData = wallpadSmartKeyRegData.UnRegisterAll();
            if( Result_DelData < 0 )
            {
                Log.e(TAG, "[DB_DeleteAll] wallpadAccessData.UnRegisterAll - Error (" + Result_DelData + ")");
                return false;
            }
        }
        catch (RuntimeException e)
        {
            LogUtil.errorLogInfo("",TAG,e);
            return false;
        }
        catch (Exception _e)
        {
            Log.e(TAG, "[ExceptionError] - wallpadSmartKeyRegData.UnRegisterAll");
            LogUtil.errorLogInfo("",TAG,_e);
            return false;
        }
        return true;
    }
    /***************************************************************************************************
     * getSiteCode_String
     * - 설정 DB에서 Site Code 불러오기
     *
     * @return  : Site Code, 없으면 null
     **************************************************************************************************/
    private String getSiteCode_String()
    {
        WallpadDeviceSet wpds = new WallpadDeviceSet(getContext());
        // The setting comes back as an array, and the code is its second element; fewer than two
        // elements gives null, which REG_BTN treats as no site code.
        String[] SiteCode = wpds.GetSettingData("site_code");
        wpds.closeDB();
        if( SiteCode != null && SiteCode.length > 1 ) return SiteCode[1];
        return null;
    }
    /***************************************************************************************************
     * iMAP_SendSetAccessKey
     * - SmartKey 목록을 관리 PC로 송신
     **************************************************************************************************/
    private boolean iMAP_SendSetAccessKey()
    {
        if( mData.DataList == null ) return false;

        // Sends the whole loaded list with DoWork(3, 1, ...) and logs the immediate result; the
        // RetProci callbacks are attached only after DoWork has been called, and each one only
        // logs.
        iMAPSetAccessKey setAccessKey = new iMAPSetAccessKey(getContext());
        setAccessKey.SetAdminPC_IPcfg("10.0.1.10", 10000);
        Log.d("SmartKeyDev", "송신 결과 : " + setAccessKey.DoWork(3, 1, mData.DataList));
        setAccessKey.SetRetCtr(new RetProci() {
            @Override
            public void ProcSuccess() {
                Log.d("SmartKeyDev", "ProcSuccess");
                Log.d("SmartKeyDev", "수신완료!!!");
            }

            @Override
            public void ProcError() {
                Log.d("SmartKeyDev", "ProcError");
                Log.d("SmartKeyDev", "수신에러!!!");
            }

            @Override
            public void ProcDoing() {
                Log.d("SmartKeyDev", "ProcDoing");
            }
        });
        // Returns true whenever the list exists, whatever the send result.
        return true;
    }
    /***************************************************************************************************
     * Data 저장 공간
     *
     **************************************************************************************************/
    private class DATA
    {
        private int CurPageIdx      = 0;            // 0~    현재 화면에 보여지는 페이지 Index
        private int MaxPageIdx      = 0;            //       최대 페이지 Index

        /**
         * Null until DB_Load succeeds, and set back to null when the database returns no list.
         */
        private List<WallpadSmartKeyRegData.SmartKeyDataClass> DataList = null;
    }
    /***************************************************************************************************
     *
     * SmartKey 목록 표 그리는 부분
     *
     **************************************************************************************************/
    private class ChartView
    {
        /**
         * Page size used for paging, row layout and the range of row ids.
         */
        public static final int ROWS_COUNT = 5;
        private ListView listView[] = null;
        /**
         * Rows step 90 px down from y 114; the constructor loop reads only the first ROWS_COUNT
         * pairs.
         */
        private int mPos[][] = { {70,114},{70,204},{70,294},{70,384},{70,474},{70,564} };
        /**
         * -1 means no row is selected; the DEL_BTN handler adds 1 to it when building the delete
         * number.
         */
        private int CurEnabledIndex = -1;

        private ChartView()
        {
            listView = new ListView[ROWS_COUNT];
            int X,Y;
            for( int i=0; i<ROWS_COUNT; i++ )
            {
                DebugLogOutput( "[" + i + "]");
                X = mPos[i][0];
                Y = mPos[i][1];

                // Only Y passes through Common.CtrlMarginTOP; X is used as given, unlike the
                // header views, which go through Common.ImgPosion.
                Y = Common.CtrlMarginTOP(Y);

                DebugLogOutput( "[" + i + "] - left : " + X + " / top : " + Y );
                listView[i] = new ListView(X,Y,i);
            }
            CurEnabledIndex = -1;
        }
        private class ListView
        {
            public WpadTextView NumText;
            public WpadTextView ContentsText;
            public WpadTextView DateText;
            private int ThisIndex;
            public WpadImageView AreaBtn;

            private ListView( int X, int Y, int index )
            {
                // The number text uses ids 9310 + row, while the content and date texts share 9320
                // + row.
                NumText = new WpadTextView(getContext(), false, 100, 88, 17, Color.WHITE, 36, false, EVENT.LIST_0_4_NUM + index);
                ViewRegistration( getLayout(), NumText, X, Y );

                ContentsText = new WpadTextView(getContext(), false, 310, 88, 17, Color.WHITE, 36, false, EVENT.LIST_0_4_CONTENTS + index);
                ViewRegistration( getLayout(), ContentsText, X + 102, Y );

                DateText = new WpadTextView(getContext(), false, 310, 88, 17, Color.WHITE, 36, false, EVENT.LIST_0_4_CONTENTS + index);
                ViewRegistration( getLayout(), DateText, X + 414, Y );

                ThisIndex = index;

                // Touch area with no image, registered last so it lies on top of the texts; its id
                // 9210 + row is what onTouchEvent maps back to a row.
                AreaBtn = new WpadImageView(getContext(), 3, 724, 90, 0, 0, EVENT.LIST_0_4_OBJECT + ThisIndex);
                ViewRegistration( getLayout(), AreaBtn, X-8, Y );
            }

            // Enable - true  : 선택 이미지 표시
            //          false : 선택 이미지 해제
            private void Enable( boolean enable )
            {
                // Both branches set the same pressed image, so the last row is highlighted like
                // the others.
                if( enable )
                {
                    if( ThisIndex == (ROWS_COUNT-1) )
                    {
                        AreaBtn.setImageResource( R.drawable.smartkey_enlist_pushed);
                    }
                    else
                    {
                        AreaBtn.setImageResource( R.drawable.smartkey_enlist_pushed);
                    }
                }
                else
                {
                    AreaBtn.setImageResource( 0 );
                }

                // The texts stay white in both states and are brought to the front, so the changed
                // AreaBtn image never covers them.
                NumText.setTextColor(Color.WHITE);
                ContentsText.setTextColor(Color.WHITE);
                DateText.setTextColor(Color.WHITE);

                NumText.bringToFront();
                ContentsText.bringToFront();
                DateText.bringToFront();
            }
        }
        public int getCurEnabledIndex() { return CurEnabledIndex; }

        // 지정한 Line을 Enable한다. ( Line의 Background를 변경한다. )
        private boolean Enable( int index )
        {
            // Out-of-range rows are rejected; otherwise the previously selected row is
            // unhighlighted before the new one is drawn.
            if( index < 0 || index >= ROWS_COUNT ) return false;
            if( listView == null ) return false;
            if( listView.length <= index ) return false;

            if( CurEnabledIndex >= 0 )
            {
                listView[CurEnabledIndex].Enable(false);   // Close
            }
            listView[index].Enable(true);                  // Open
            CurEnabledIndex = index;

            return true;
        }
        // 현재 Enable한 Line을 Disable한다. ( Line의 Background를 변경한다. )
        private void Disable()
        {
            // Safe to call with nothing selected; CurEnabledIndex always ends at -1.
            if( CurEnabledIndex >= 0 )
                listView[CurEnabledIndex].Enable(false);   // Close
            CurEnabledIndex = -1;
        }

        // row : 0~ROWS_COUNT 의 Row Line의 Text를 변경한다. ( Text Update용 함수 )
        // num : 0~ 0이면 내용없이 지정된 Line을 Clear한다.
        //       1~ 번호 1부터 순서대로 준다.
        private boolean Input(int row, int num, String CardNum, Calendar cal )
        {
            if( row < 0 || row >= ROWS_COUNT )
            {
                Log.e(TAG, "[ChartView.Input] index Out of range (" + row + ")");
                return false;
            }
            if( listView == null )
            {
                Log.e(TAG, "[ChartView.Input] listView is null !!!" );
                return false;
            }
            if( listView.length <= row )
            {
                Log.e(TAG, "[ChartView.Input] index Out of range#2 (" + row + ")" );
                return false;
            }
            // An empty row gets setButtonEventOffEnable, the same call Draw_Update uses on DelBtn
            // when the list is empty; a filled row gets setButtonEventOffDisable below.
            if( num == 0 )
            {
                listView[row].NumText.setText("");
                listView[row].ContentsText.setText("");
                listView[row].DateText.setText("");
                listView[row].AreaBtn.setButtonEventOffEnable();
            }
            else
            {
                // A non-zero num with a missing serial or date leaves the row's previous text in
                // place and returns false.
                if( CardNum == null )
                {
                    Log.e(TAG, "[ChartView.Input] CardNum is null !!!" );
                    return false;
                }
                if( cal == null )
                {
                    Log.e(TAG, "[ChartView.Input] Cal is null !!!" );
                    return false;
                }

                try
                {
                    listView[row].NumText.setText( String.format("%d", num) );
                    listView[row].ContentsText.setText( CardNum );

                    // DateTime Calendar > String
                    listView[row].DateText.setText( String.format("%d.%02d.%02d  %02d:%02d:%02d",
                            cal.get(Calendar.YEAR),cal.get(Calendar.MONTH)+1,cal.get(Calendar.DAY_OF_MONTH),
                            cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),cal.get(Calendar.SECOND)) );

                    listView[row].AreaBtn.setButtonEventOffDisable();
                }
                catch (RuntimeException e)
                {
                    LogUtil.errorLogInfo("",TAG,e);
                    return false;
                }
                catch (Exception _e)
                {
                    Log.e(TAG, "[ChartView.Input] - [Exception Error]");
                    LogUtil.errorLogInfo("",TAG,_e);
                    return false;
                }
            }
            return true;
        }
    }
    /***************************************************************************************************
     * EVENT 값 정의
     *
     **************************************************************************************************/
    private class EVENT
    {
        /**
         * View ids that onTouchEvent compares against _v.getId(); PAGE_PREV is 11204, outside the
         * 92xx block used by the other buttons.
         */
        private static final int BACKGROUND    = 9100;
        private static final int TITLE         = 9101;
        private static final int REG_BTN       = 9200;
        private static final int DEL_BTN       = 9201;
        private static final int ALLDEL_BTN    = 9202;
        private static final int SVRSEND_BTN   = 9203;
        private static final int PAGE_NEXT     = 9204;
        private static final int PAGE_PREV     = 11204;
        private static final int BTN_PAGE_NEXT = 3220;
        private static final int BTN_PAGE_PREV = 3221;
        private static final int PAGE_TEXT     = 3301;
        private static final int WHITE_AREA    = 9300;

        private static final int LIST_NUM_TEXT     = 9301;
        private static final int LIST_KIND_TEXT    = 9302;
        private static final int LIST_DATE_TEXT    = 9303;


        /**
         * Same value as LIST_0_OBEJCT; ChartView adds the row index to it, and onTouchEvent checks
         * the range LIST_0_OBEJCT to LIST_4_OBEJCT.
         */
        private static final int LIST_0_4_OBJECT     = 9210;    // Object ID(EVETN)는 9210~9214까지 5개 사용
        private static final int LIST_0_OBEJCT       = 9210;
        private static final int LIST_1_OBEJCT       = 9211;
        private static final int LIST_2_OBEJCT       = 9212;
        private static final int LIST_3_OBEJCT       = 9213;
        private static final int LIST_4_OBEJCT       = 9214;

        /**
         * ChartView adds the row index to each base, so the ids do not overlap the header ids 9301
         * to 9303.
         */
        private static final int LIST_0_4_NUM        = 9310;    // Object ID(Text)는 9310~9314까지 5개 사용
        private static final int LIST_0_4_CONTENTS   = 9320;    // Object ID(Text)는 9320~9324까지 5개 사용 ( 번호, 일시 공용 )
    }
}
