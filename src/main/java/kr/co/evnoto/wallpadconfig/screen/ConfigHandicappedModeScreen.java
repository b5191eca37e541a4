/*
 * Lets the user pick one of three modes (normal, hearing impaired, visually impaired) and stores
 * the choice through WallpadDeviceSet. The constructor opens the settings store, reads the saved
 * mode into mHandicappedMode, builds the background, three mode buttons and three text lines, then
 * calls Draw_Update to highlight the current button and fill the texts. A touch release on a
 * button changes mHandicappedMode and redraws. Nothing is written until onClose, which saves the
 * mode, checks it by reading it back and closes the store. mHandicappedMode is the state that
 * touch handling, drawing and saving share.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadDeviceSet;
import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class ConfigHandicappedModeScreen extends WpadScreen
{
    String TAG = this.getClass().getSimpleName();

    WpadImageView Background;

    /**
     * Shows TAG, the class's simple name, set right after registration.
     */
    private WpadTextView Title;

    private WpadImageView NormalBtn;
    private WpadImageView HearingImpairedBtn;
    private WpadImageView VisuallyImpairedBtn;

    private WpadTextView Text1;
    private WpadTextView Text2;
    private WpadTextView Text3;

    private WallPadAPI mAPI = null;

    /**
     * Handle to the settings store; it stays null when DB_Open fails, and the get and set helpers
     * then return early with an error code.
     */
    private WallpadDeviceSet mWallpadDeviceSet = null;
    // 0: normal, 1: hearing impaired, 2: visually impaired
    private int mHandicappedMode = 0;

    public ConfigHandicappedModeScreen(Context _context, RelativeLayout _rootLayout, WallPadAPI _api, int _screenId)
    {
        super(_context, _rootLayout);
        DebugLogOutput("[START - Screen] --------------------------------------------");

        mAPI = _api;

        // Background is reassigned in Step3, so this first view stays registered on the layout but
        // is no longer reachable through the field.
        Background = new WpadImageView(_context, 0, 1280, 690, R.drawable.bg_body, 0, 12100);
        ViewRegistration(_rootLayout, Background, Common.ImgPosion.GetX(0), Common.ImgPosion.GetY(72));

        Title = new WpadTextView(getContext(), true, 1280, 90, Gravity.CENTER, Color.WHITE, 35, true, 12300);
        ViewRegistration(_rootLayout, Title, Common.ImgPosion.GetX(0), Common.ImgPosion.GetY(172));
        Title.setText(TAG);

        DebugLogOutput("[Create] - Step1 : Data Create");

        DebugLogOutput("[Create] - Step2 : Device API Load & Update");

        // The mode is read before any button exists so that Draw_Update at the end can highlight
        // it; any negative code from DB_getHandicappedMode leaves the default 0, normal mode.
        if (DB_Open())
        {
            int HandicappedModeState = DB_getHandicappedMode();
            if (HandicappedModeState >= 0)
                mHandicappedMode = HandicappedModeState;
            else
                Log.w(TAG, "[Create] - Step2 : DB_getHandicappedMode Error (ret:" + HandicappedModeState + ")");
        }
        else
        {
            Log.w(TAG, "[Create] - Step2 : DB_Open() Error");
        }

        // draw
        DebugLogOutput("[Create] - Step3 : Image Create");
        Background = new WpadImageView(_context, 0, 824, 539, R.drawable.sub_bgr, 0, 12100);
        ViewRegistration(_rootLayout, Background, 0, 0);

        DebugLogOutput("[Create] - Step4 : Button Create");
        // The last argument matches the ids that onTouchEvent checks (12200 normal, 12201 hearing,
        // 12202 visual); Draw_Update picks between the first image pair and the second pair, both
        // "used", to mark the selected button.
        NormalBtn = new WpadImageView(_context, 1,  245, 292,
                new int[]{R.drawable.set_disabled_person_mode_btn_general_normal,R.drawable.set_disabled_person_mode_btn_general_pressed},
                new int[]{R.drawable.set_disabled_person_mode_btn_general_used,R.drawable.set_disabled_person_mode_btn_general_used},
                12200);
        ViewRegistration(_rootLayout, NormalBtn, Common.CtrlMarginLEFT(246),Common.CtrlMarginTOP(107));

        NormalBtn.setTouchDelayMs(500);

        HearingImpairedBtn = new WpadImageView(_context, 1,  243,  292,
                new int[]{R.drawable.set_disabled_person_mode_btn_ear_normal,R.drawable.set_disabled_person_mode_btn_ear_pressed},
                new int[]{R.drawable.set_disabled_person_mode_btn_ear_used,R.drawable.set_disabled_person_mode_btn_ear_used},
                12201);
        ViewRegistration(_rootLayout, HearingImpairedBtn, Common.CtrlMarginLEFT(491), Common.CtrlMarginTOP(107));
        HearingImpairedBtn.setTouchDelayMs(500);

        VisuallyImpairedBtn = new WpadImageView(_context, 1,  244, 292,
                new int[]{R.drawable.set_disabled_person_mode_btn_eye_normal,R.drawable.set_disabled_person_mode_btn_eye_pressed},
                new int[]{R.drawable.set_disabled_person_mode_btn_eye_used,R.drawable.set_disabled_person_mode_btn_eye_used},
                12202);
        ViewRegistration(_rootLayout, VisuallyImpairedBtn, Common.CtrlMarginLEFT(734), Common.CtrlMarginTOP(107));

        VisuallyImpairedBtn.setTouchDelayMs(500);

        DebugLogOutput("[Create] - Step5 : Text Create");

        Text1 = new WpadTextView(_context, false, 824,40, Gravity.CENTER, Color.BLACK, 26, true, 12300);
        ViewRegistration(_rootLayout, Text1, Common.CtrlMarginLEFT(200), Common.CtrlMarginTOP(440));

        Text2 = new WpadTextView(_context, false, 824,40, Gravity.CENTER, Color.BLACK, 20, true, 12301);
        ViewRegistration(_rootLayout, Text2, Common.CtrlMarginLEFT(200), Common.CtrlMarginTOP(480));

        Text3 = new WpadTextView(_context, false, 824,40, Gravity.CENTER, Color.BLACK, 20, true, 12302);
        ViewRegistration(_rootLayout, Text3, Common.CtrlMarginLEFT(200), Common.CtrlMarginTOP(520));

        DebugLogOutput("[Create] - Step7 : Draw_Update");
        // Must run after Text1 to Text3 exist, because Draw_Text changes no text while any of them
        // is null.
        Draw_Update();

        DebugLogOutput("[END - Screen] --------------------------------------------");
    }

    private void DebugLogOutput(String _str)
    {
        Log.d(TAG, _str);
    }

    @Override
    protected void onClose()
    {
        // The mode is saved on every close, even when it was not changed; the status code is
        // ignored, so a failed save only shows in the log. DB_Close must come after the save
        // because the set helper reads the value back through the open store.
        super.onClose();

        DB_setHandicappedMode(mHandicappedMode);
        DB_Close();
        Log.i(TAG, "[END   - Screen] ********************************************");
    }

    @Override
    protected void onPopupResult(Intent data)
    {
        DebugLogOutput("onPopupResult - ************");
        if (data != null)
        {
            // -1 is the fallback when the SCREEN extra is missing; the id is only logged.
            int screenId = data.getIntExtra("SCREEN", -1);
            DebugLogOutput("onPopupResult - Screen(" + screenId + ")");
        }
    }

    @Override
    public void Close()
    {
        super.Close();
    }

    @Override
    protected void onTouchEvent(View view, MotionEvent event)
    {
        super.onTouchEvent(view, event);
        int Id = view.getId();

        // Only ACTION_UP changes anything, so a press that ends in ACTION_CANCEL selects nothing.
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                // 12300 is also the id given to Title and Text1, so a release on either plays the
                // click sound; this check runs apart from the button chain below.
                if(Id == 12300)
                {
                    DebugLogOutput("onTouchEvent - ID: 12300");
                    Sound().Play(101);
                }
                // Each button branch returns early when its mode is already active, so tapping the
                // selected button plays no sound and skips the redraw. Example: mode 0, release on
                // 12202, the sound plays, mode becomes 2, and the visual button shows its rear
                // image.
                if(Id == 12200)  // 일반 모드
                {
                    DebugLogOutput("onTouchEvent [NORMAL] BUTTON !!!");
                    if(mHandicappedMode == 0)
                    {
                        return;
                    }

                    Sound().Play(101);
                    mHandicappedMode = 0;
                    Draw_Update();
                }
                else if(Id == 12201)  // 청각 모드
                {
                    DebugLogOutput("onTouchEvent [HEARINGIMPAIRE] BUTTON !!!");
                    if(mHandicappedMode == 1)
                    {
                        return;
                    }

                    Sound().Play(101);
                    mHandicappedMode = 1;
                    Draw_Update();
                }
                else if(Id == 12202)     // 시각 모드
                {
                    DebugLogOutput("onTouchEvent [VISUALLYIMPAIRED] BUTTON !!!");
                    if(mHandicappedMode == 2)
                    {
                        return;
                    }

                    Sound().Play(101);
                    mHandicappedMode = 2;

                    Draw_Update();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                break;
        }
    }

    /**
     * Exactly one button gets its rear (selected) image, the other two the front image, and the
     * three text lines describe the chosen mode; any other value changes nothing, though the shown
     * code only ever stores 0, 1 or 2.
     */
    private void Draw_Update()
    {
        if(mHandicappedMode == 0)
        {
            NormalBtn.setButtonRearImage();
            HearingImpairedBtn.setButtonFrontImage();
            VisuallyImpairedBtn.setButtonFrontImage();
            Draw_Text("일반모드 입니다.", "청각 및 시각 장애인 모드를 사용하려면", "각 해당 모드 버튼을 누르세요.");
        }
        else if(mHandicappedMode == 1)
        {
            NormalBtn.setButtonFrontImage();
            HearingImpairedBtn.setButtonRearImage();
            VisuallyImpairedBtn.setButtonFrontImage();
            Draw_Text("청각장애인모드 입니다." , "현관 및 로비에서 호출이 왔을시 거실 조명을 깜빡여 호출을 알리며," ,"통화시 음성을 문자로 변환하고 문자 입력시 음성으로 출력하여 통화를 돕습니다.");

        }
        else if(mHandicappedMode == 2)
        {
            NormalBtn.setButtonFrontImage();
            HearingImpairedBtn.setButtonFrontImage();
            VisuallyImpairedBtn.setButtonRearImage();
            Draw_Text("시각장애인모드 입니다.", "현관 및 로비에서 호출이 왔을시 음성 안내로 호출을 알리며," , "음성 안내 및 쉬운 조작성을 이용하여 방문자와의 통화를 돕습니다.");
        }
    }


    @Override
    protected void onBrReceive(Intent _intent)
    {
        // Broadcasts are only logged here; they never change the mode.
        super.onBrReceive(_intent);
        String strActionName = _intent.getAction();

        DebugLogOutput("[[[[ onBrReceive ]]]]  ActionName = " + strActionName);
    }

    private void Draw_Text(String strTitle1, String strTitle2, String strTitle3)
    {
        // All three views must exist, or none of the texts is changed.
        if(Text1 != null && Text2 != null && Text3 != null) {
            Text1.setText(strTitle1);
            Text2.setText(strTitle2);
            Text3.setText(strTitle3);
        }
    }

    //***************************************************************************************************
    //  DataBase 처리
    //***************************************************************************************************

    private boolean DB_Open()
    {
        // Success only means the WallpadDeviceSet object was constructed; on failure the field
        // keeps its earlier null value because the assignment never completed.
        boolean ret = false;
        try
        {
            mWallpadDeviceSet = new WallpadDeviceSet(getContext());
            ret = true;
        }
        catch (RuntimeException e) { LogUtil.errorLogInfo("",TAG,e); ret = false;}
        catch (Exception e)
        {
            Log.e(TAG, "[DB_Open] [ExceptionError] - new WallpadDeviceSet");
            mWallpadDeviceSet = null;
            LogUtil.errorLogInfo("",TAG,e);
            ret = false;
        }
        return ret;
    }

    private boolean DB_Close()
    {
        boolean ret = false;
        try
        {

            // With no open store this still reports true.
            if (mWallpadDeviceSet != null)
                mWallpadDeviceSet.closeDB();
            ret = true;
        }
        catch (RuntimeException e) { LogUtil.errorLogInfo("",TAG,e); ret = false;}
        catch (Exception e)
        {
            Log.e(TAG, "[DB_Close] [ExceptionError] - closeDB WallpadDeviceSet");
            mWallpadDeviceSet = null;
            LogUtil.errorLogInfo("",TAG,e);
            ret = false;
        }
        return ret;
    }

    /**
     * Status codes: -1 no store, -2 the read threw, -3 null result, -4 array not two long, -5
     * element 1 outside 0 to 2; otherwise element 1 is returned, so a stored {1, 2} yields 2.
     */
    private int DB_getHandicappedMode()
    {
        DebugLogOutput("[DB_getHandicappedMode] Start");

        if(mWallpadDeviceSet == null)
        {
            Log.w(TAG, "[DB_getHandicappedMode] mWallpadDeviceSet is null !!!");
            return -1;
        }

        int[] result = null;
        try
        {
            result = mWallpadDeviceSet.Get_Handicapped_Mode();
        }
        catch (RuntimeException e) { LogUtil.errorLogInfo("",TAG,e);     return -2; }
        catch (Exception e)
        {
            Log.e(TAG, "[ExceptionError] - DB_getHandicappedMode -> mWallpadDeviceSet.Get_Handicapped_Mode");
            LogUtil.errorLogInfo("",TAG,e);
            return -2;
        }

        if(result == null)
        {
            Log.w(TAG, "[DB_getHandicappedMode] result is null !!!");
            return -3;
        }
        if(result.length != 2)
        {
            Log.w(TAG, "[DB_getHandicappedMode] result.length Not Match !!! (len:"+result.length+")");
            return -4;
        }

        if((result[1] != 0) && (result[1] != 1) && (result[1] != 2))
        {
            Log.w(TAG, "[DB_getHandicappedMode] result[1]  Kind Out Of Range (value:"+result[1]+")");
            return -5;
        }
        return result[1];
    }

    private int DB_setHandicappedMode(int setMode)
    {
        DebugLogOutput("[DB_setHandicappedMode] Start (setMode:"+setMode+")");
        // Bad modes are rejected with -1 before the store is touched.
        if((setMode != 0) && (setMode != 1) && (setMode != 2))
        {
            Log.w(TAG, "[DB_setHandicappedMode] Param : setMode Out Of Range (setMode:"+setMode+")");
            return -1;
        }
        if(mWallpadDeviceSet == null)
        {
            Log.w(TAG, "[DB_setHandicappedMode] mWallpadDeviceSet is null !!!");
            return -2;
        }

        // Element 0 is always written as 1 and element 1 carries the mode, the same two-element
        // layout DB_getHandicappedMode checks.
        int[] data = new int[2];
        data[0] = 1;
        data[1] = setMode;
        try
        {
            if(mWallpadDeviceSet.Set_Handicapped_Mode(data) == false)
            {
                Log.w(TAG, "Error : DB_setHandicappedMode -> mWallpadDeviceSet.Set_Handicapped_Mode");
                return -3;
            }
        }
        catch (RuntimeException e) { LogUtil.errorLogInfo("",TAG,e);   return -4;}
        catch (Exception e)
        {
            Log.e(TAG, "[ExceptionError] - DB_setHandicappedMode -> mWallpadDeviceSet.Set_Handicapped_Mode");
            LogUtil.errorLogInfo("",TAG,e);
            return -4;
        }

        // The read-back confirms the write; a negative error code from the read also differs from
        // setMode and gives -5. Example: setMode 1, store written {1, 1}, read-back 1, return 0.
        int getMode = DB_getHandicappedMode();
        if(getMode != setMode)
        {
            Log.w(TAG, "Error : Data Comp Error (set:"+setMode+", get:"+getMode+")");
            return -5;
        }
        return 0;
    }
}
