/*
 * Shows a popup where each of six room boxes is assigned one entry from the room title list,
 * chosen with left and right arrows. SettingDataLoad must run before RoomDataLoad, because the
 * UseEachRoomName flag it reads decides which index arrays get loaded. In common mode one shared
 * array (mRoomIndex) is used. In per-device mode separate heating and light arrays exist, and
 * DeviceNum picks the active one. Arrow presses step the active box's index and skip titles
 * already held by other boxes, and the init button restores fixed defaults. On close, changed
 * arrays are written back through wallpadStatusData, a notify broadcast is sent, and the database
 * is closed.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadDeviceSet;
import com.artncore.WallPadDataMgr.WallpadStatusData;
import com.artncore.wallpadapi.MultiSwitchAPI;
import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.PopupActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.Version;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class PopupNameSet extends WpadScreen {
    private final String TAG = "PopupNameSet";
    /**
     * Gates DebugLogOutput only; the Log.i and Log.e calls elsewhere in the class always write.
     */
    private final boolean DEBUG_LOG_ON = true;

    private void DebugLogOutput(String str) {
        if (DEBUG_LOG_ON == true) {
            Log.d(TAG, str);
        }
    }

    /**
     * These values match the two values DeviceNum takes (1 heating, 2 light), although the code
     * compares against the literals directly.
     */
    public static final int HEATING = 1;
    public static final int LIGHT = 2;
    private WpadImageView Background;
    private WpadTextView MainTitle;
    private WpadImageView ExitBtn;
    private WpadImageView InitBtn;
    private WpadImageView m_Manual;
    /**
     * Showing the button also calls bringToFront, which moves it above its siblings in the
     * layout's drawing order so other registered views cannot cover it. Hiding uses INVISIBLE, so
     * the button keeps its space. The method always returns true.
     */
    private boolean setManualBtnVisible(boolean visible) {

        if (visible) {

            if (!(m_Manual.getVisibility() == View.VISIBLE)) {
                //Image 추가
                m_Manual.setVisibility(View.VISIBLE);
            }
            m_Manual.bringToFront();
        } else {

            if (!(m_Manual.getVisibility() == View.INVISIBLE)) {
                //Image 제거
                m_Manual.setVisibility(View.INVISIBLE);
            }
        }
        return true;
    }
    private WpadImageView DeviceSel_LeftBtn;
    private WpadImageView DeviceSel_RightBtn;

    /**
     * Holds six boxes indexed 0–5, matching mPos and the six entries of the index arrays. A slot
     * is null when building that box threw, and Draw_NameChange skips null slots.
     */
    private ViewPackage[] BoxPackage = null;
    /**
     * Builds the views of one box at (stx, sty). Each view id is a base plus num: for num 2 the
     * left arrow gets 21212 and the right arrow 21222. onTouchEvent relies on the id ranges
     * 21210–21215 and 21220–21225 to map a touch back to the box index.
     */
    private class ViewPackage {
        public WpadImageView Background;               // 배경이미지 백
        public WpadTextView TitleText;
        public WpadTextView SetText;                     // 방이름 표시
        public WpadImageView SetBlank;              // 방이름 표시 바탕
        public WpadImageView LeftBtn;                  // 좌버튼
        public WpadImageView RightBtn;                 // 우버튼

        private ViewPackage(int stx, int sty, int num) {
            Background = new WpadImageView(getContext(), 0,
                    280, 162, R.drawable.bg_box, 0, 21110 + num);
            ViewRegistration(getLayout(), Background, stx, sty);
            LeftBtn = new WpadImageView(getContext(), 2,
                    54, 50, R.drawable.btn_back_normal, R.drawable.btn_back_pressed, 21210 + num);
            // The arrows sit 82 below the box top. The right arrow at stx+226 ends flush with the
            // 280-wide box (226 + 54 = 280).
            ViewRegistration(getLayout(), LeftBtn, stx, sty + 82);
            RightBtn = new WpadImageView(getContext(), 2,
                    54, 50, R.drawable.btn_next_normal, R.drawable.btn_next_pressed, 21220 + num);
            ViewRegistration(getLayout(), RightBtn, stx + 226, sty + 82);
            TitleText = new WpadTextView(getContext(), false,
                    280, 46, 17, -6908266, 36, false, 21300 + num);
            ViewRegistration(getLayout(), TitleText, stx, sty);
            SetText = new WpadTextView(getContext(), false,
                    170, 50, 17, -1, 40, false, 21310 + num);
            // The 170-wide name text starts at stx+55 and ends at 225, filling the gap between the
            // two 54-wide arrows.
            ViewRegistration(getLayout(), SetText, stx + 55, sty + 82);

            // The heading uses a 1-based number, so box 0 shows "방 1".
            TitleText.setText(" 방 " + (num + 1));
        }
    }

    private boolean mChanged = false;                 // 화면 업데이트 정보 : true = 변경된 내용이 있음,  false = 변경된 내용이 없음
    /**
     * Each value in the index arrays is a 1-based position in this list; Draw_UpdateEach subtracts
     * 1 before reading it.
     */
    private String[] mRoomTitleList = null;         // 방정보 전체 스트링
    private int[] mRoomIndex = null;                //  6개방의 방정보 번호
    /**
     * Only takes effect in per-device mode. It selects the array used by the arrows, the init
     * button, drawing and the duplicate check.
     */
    private int DeviceNum = 1;                      // 1 : 난방개별설정, 2 : 조명개별설정
    private boolean UseEachRoomName = false;        // 개별 방 설정 여부

    /**
     * Allocated only in per-device mode. In common mode these stay null and mRoomIndex is used, so
     * every access is gated by UseEachRoomName.
     */
    private int[] mRoomIndex_Heating = null;         // 난방 기기의 방정보 번호
    private int[] mRoomIndex_Light = null;           // 조명 기기의 방정보 번호
    private WallPadAPI m_WpApi = null;
    // 6개 유닛 박스의 위치 (x, y)
    private int[][] mPos = {{196, 271}, {500, 271}, {804, 271}, {196, 457}, {500, 457}, {804, 457}};
    private WallpadStatusData wallpadStatusData = null;

    public PopupNameSet(Context context, RelativeLayout layout, WallPadAPI PspApi) {
        super(context, layout);
        m_WpApi = PspApi;

        Log.i(TAG, "[START - Screen] --------------------------------------------");
        DebugLogOutput("[Create] - Step1 : Data Create");

        DebugLogOutput("[Create] - Step2 : Device API Load & Update");
        // On failure UseEachRoomName keeps its default false, so the screen continues in common
        // mode.
        if (SettingDataLoad() == false) {                   // 환경설정 데이타 읽어드리기
            Log.e(TAG, "[SettingDataLoad] Error...   finish()");
        }
        // finish() is called, but the constructor still goes on to build and draw the views. If
        // loading failed, the arrays may be null, and the null checks and catches in the drawing
        // and arrow methods absorb that.
        if (RoomDataLoad() == false) {                      // DB 데이터 읽어드리기
            Log.e(TAG, "[RoomDataLoad] Error...   finish()");
            super.finish();
        }

        DebugLogOutput("[Create] - Step3 : Image Create");
        Background = new WpadImageView(context, 0, 990, 680, R.drawable.bg_popup, 0, 21100);
        ViewRegistration(layout, Background, 0, 0);
        MainTitle = new WpadTextView(getContext(), false, 264, 90, 17, -1, 46, false, 21316);
        ViewRegistration(getLayout(), MainTitle, Common.PopupNomalMarginLEFT(522), Common.PopupNomalMarginTOP(62));
        if (UseEachRoomName == false) {
            MainTitle.setText("명칭설정");
        } else {
            if (DeviceNum == 1) {           // 난방 개별설정이면
                MainTitle.setText("난방");
            } else {
                // This queries the device database, and possibly the multi-switch controller,
                // while the screen is being built.
                if (GetConcentUseOrNot() == false) {
                    MainTitle.setText("조명");
                } else {
                    MainTitle.setText("조명&콘센트");
                }
            }
        }

        DebugLogOutput("[Create] - Step4 : Button Create");
        ExitBtn = new WpadImageView(context, 1,
                80, 80, R.drawable.but_close, R.drawable.but_close_p, 21200);
        ViewRegistration(layout, ExitBtn, Common.PopupNomalMarginLEFT(1048), Common.PopupNomalMarginTOP(67));
        InitBtn = new WpadImageView(context, 1,
                160, 54, R.drawable.but_initialization, R.drawable.but_initialization_p, 21201);
        ViewRegistration(layout, InitBtn, Common.PopupNomalMarginLEFT(196), Common.PopupNomalMarginTOP(80));

        m_Manual = new WpadImageView(context, 1,
                78, 78,
                R.drawable.topbar_icon_manual_normal, R.drawable.topbar_icon_manual_pressed,
                21226);
        ViewRegistration(layout, m_Manual, Common.PopupAlarmMarginLEFT(960), Common.PopupNomalMarginTOP(70));

        setManualBtnVisible(PopupActivity.getManualUse());

        // The device-switch arrows exist only in per-device mode. In common mode no view carries
        // ids 21202 or 21203, so that touch case cannot be reached.
        if (UseEachRoomName == true) {   // 개별 방 설정 모드일때만
            DeviceSel_LeftBtn = new WpadImageView(context, 1,
                    110, 90, R.drawable.top_but_back, R.drawable.top_but_back_p, 21202);
            ViewRegistration(layout, DeviceSel_LeftBtn, Common.PopupNomalMarginLEFT(412), Common.PopupNomalMarginTOP(62));
            DeviceSel_RightBtn = new WpadImageView(context, 1,
                    110, 90, R.drawable.top_but_next, R.drawable.top_but_next_p, 21203);
            ViewRegistration(layout, DeviceSel_RightBtn, Common.PopupNomalMarginLEFT(786), Common.PopupNomalMarginTOP(62));
        }

        DebugLogOutput("[Create] - Step5 : ViewPackage Create");
        // Each box is built in its own try, so one failure leaves only that slot null and the
        // other boxes are still built.
        BoxPackage = new ViewPackage[6];                                   // 각 유닛 화면 각각별로 Data Mapping
        for (int i = 0; i < 6; i++) {
            try {
                int temp_x;
                int temp_y;
                temp_x = Common.PopupNomalMarginLEFT(mPos[i][0]);
                temp_y = Common.PopupNomalMarginTOP(mPos[i][1]);

                BoxPackage[i] = new ViewPackage(temp_x, temp_y, i);
            } catch (RuntimeException e) {
                LogUtil.errorLogInfo("", "PopupNameSet", e);
                BoxPackage[i] = null;
            } catch (Exception e) {
                Log.e(TAG, "[Exception Error] - [Create] roomView new : " + e.toString());
                BoxPackage[i] = null;
            }
        }

        DebugLogOutput("[Create] - Step6 : Draw_Update");
        // Must run after BoxPackage is filled; Draw_NameChange returns early for a missing box.
        Draw_Update();
    }

    /**
     * onClose
     */
    @Override
    protected void onClose() {
        super.onClose();

        // mChanged is set by every init and arrow method, even when the resulting values equal the
        // old ones, so any such press leads to a save.
        if (mChanged == true) {                    // 데이터 변경 되었으면, 저장하고 종료
            DebugLogOutput("Changed Data ... Save DB !!!");
            try {
                if (UseEachRoomName == false) {                     // 난방,조명 공통 방이름설정 모드일때
                    DebugLogOutput("[SetDevRoomIdx] ret = " + wallpadStatusData.SetDevRoomIdx(mRoomIndex));
                } else {                                            // 난방,조명 개별 방이름설정 모드일때
                    // In per-device mode both arrays were loaded, so both are written, whichever
                    // one was edited.
                    DebugLogOutput("[SetDevRoomIdx] heating ret = " + wallpadStatusData.SetDevRoomIdx(mRoomIndex_Heating,"heating"));
                    DebugLogOutput("[SetDevRoomIdx] light ret = " + wallpadStatusData.SetDevRoomIdx(mRoomIndex_Light,"light"));
                }
                // Reached only if every SetDevRoomIdx call returned without throwing; an exception
                // skips the broadcast.
                sendBRRoomNameChanged();
            } catch (RuntimeException e) {
                LogUtil.errorLogInfo("", "PopupNameSet", e);
            } catch (Exception e) {
                Log.e(TAG, "[ExceptionError] - SetDevRoomIdx : " + e);
            }
        } else {                                    // 데이터 변경 없었으면, 그냥 종료
            DebugLogOutput("No Changed Data ...");
        }

        // The database opened in RoomDataLoad is closed whether or not a save happened or
        // succeeded.
        if (wallpadStatusData != null) {
            wallpadStatusData.closeDB();
        }

        Log.i(TAG, "[END   - Screen] ********************************************");
    }

    /**
     * 명칭 변경 시 전달
     */
    private void sendBRRoomNameChanged() {
        try {
            Intent intent = new Intent();
            intent.setAction("WALLPAD_NOTIFY");
            intent.putExtra("KIND", 1906);
            getContext().sendBroadcast(intent);
        } catch (RuntimeException e) {
            LogUtil.errorLogInfo("", "PopupNameSet", e);
        } catch (Exception e) {
            Log.e(TAG, "[Exception] sendBRRoomNameChanged()");
            LogUtil.errorLogInfo("", "PopupNameSet", e);
        }
    }


    /**
     * onBrReceive
     *
     * @param intent
     */
    @Override
    protected void onBrReceive(Intent intent) {
        super.onBrReceive(intent);
        DebugLogOutput("[[[[ onBrReceive ]]]]  ActionName = " + intent.getAction());
    }

    /**
     * onTouchEvent
     */
    @Override
    protected void onTouchEvent(View view, MotionEvent event) {
        super.onTouchEvent(view, event);
        int view_id = view.getId();

        int temp_id;
        // Only ACTION_UP and ACTION_POINTER_DOWN are handled. An arrow steps once for each of
        // these events, so both kinds of event move a box's index.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                switch (view_id) {
                    case 21200:                       // 닫기 버튼
                        DebugLogOutput("onTouchEvent [EXIT] BUTTON !!!");
                        Sound().Play(101);
                        super.finish();
                        break;

                    case 21226:                       // 매뉴얼 버튼
                        Log.i(TAG, "onTouchEvent [MANUAL] BUTTON !!!");
                        Sound().Play(101);

                        ((PopupActivity)getContext()).StartManual(51400);
                        break;

                    case 21201:            // 명칭설정 초기화 버튼
                        DebugLogOutput("onTouchEvent [DEFAULT] BUTTON !!!");
                        Sound().Play(101);
                        if (UseEachRoomName == false) {                 // 난방,조명 공통 방이름설정 모드일때
                            RoomIndexInit();
                        } else {                                        // 난방,조명 개별 방이름설정 모드일때
                            // RoomIndexInit resets whichever array DeviceNum currently selects.
                            RoomIndexInit(DeviceNum);
                        }
                        Draw_Update();
                        break;

                    case 21202:             // 개별 방이름설정 기기변경 버튼
                    case 21203:            // 개별 방이름설정 기기변경 버튼
                        DebugLogOutput("onTouchEvent [DEVICE_LEFT] BUTTON !!!");
                        Sound().Play(101);
                        // Both device arrows do the same thing: with only two device kinds, either
                        // one toggles between 1 and 2. The whole screen is then redrawn from the
                        // newly selected array.
                        if (DeviceNum == 1) {
                            DeviceNum = 2;
                            if (GetConcentUseOrNot() == false) {
                                MainTitle.setText("조명");
                            } else {
                                MainTitle.setText("조명&콘센트");
                            }
                        } else if (DeviceNum == 2) {
                            DeviceNum = 1;
                            MainTitle.setText("난방");
                        }
                        Draw_Update();
                        break;

                    default:
                        // Maps a left-arrow id to its box: 21213 gives temp_id 3, the box headed
                        // "방 4".
                        if (view_id >= 21210 && view_id <= 21215) {
                            temp_id = view_id - 21210;
                            DebugLogOutput("onTouchEvent [(short)LEFT_" + (temp_id + 1) + "] BUTTON !!!");
                            Sound().Play(101);
                            if (UseEachRoomName == false) {                 // 난방,조명 공통 방이름설정 모드일때
                                RoomIndexLeft(temp_id);
                            } else {                                        // 난방,조명 개별 방이름설정 모드일때
                                RoomIndexLeft(temp_id, DeviceNum);
                            }
                            // Only the touched box is redrawn, because only its index changed.
                            Draw_UpdateEach(temp_id);

                        } else if (view_id >= 21220 && view_id <= 21225) {
                            temp_id = view_id - 21220;
                            DebugLogOutput("onTouchEvent [(short)RIGHT_" + (temp_id + 1) + "] BUTTON !!!");
                            Sound().Play(101);
                            if (UseEachRoomName == false) {                 // 난방,조명 공통 방이름설정 모드일때
                                RoomIndexRight(temp_id);
                            } else {                                        // 난방,조명 개별 방이름설정 모드일때
                                RoomIndexRight(temp_id, DeviceNum);
                            }
                            Draw_UpdateEach(temp_id);
                        }
                        break;
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:                   // 길게 누름 반복 입력
                if (view_id >= 21210 && view_id <= 21215) {
                    temp_id = view_id - 21210;
                    DebugLogOutput("onTouchEvent [(long)LEFT_" + (temp_id + 1) + "] BUTTON !!!");
                    Sound().Play(101);
                    if (UseEachRoomName == false) {                 // 난방,조명 공통 방이름설정 모드일때
                        RoomIndexLeft(temp_id);
                    } else {                                        // 난방,조명 개별 방이름설정 모드일때
                        RoomIndexLeft(temp_id, DeviceNum);
                    }
                    Draw_UpdateEach(temp_id);

                } else if (view_id >= 21220 && view_id <= 21225) {
                    temp_id = view_id - 21220;
                    DebugLogOutput("onTouchEvent [(long)RIGHT_" + (temp_id + 1) + "] BUTTON !!!");
                    Sound().Play(101);
                    if (UseEachRoomName == false) {                 // 난방,조명 공통 방이름설정 모드일때
                        RoomIndexRight(temp_id);
                    } else {                                        // 난방,조명 개별 방이름설정 모드일때
                        RoomIndexRight(temp_id, DeviceNum);
                    }
                    Draw_UpdateEach(temp_id);
                }
                break;

            default:
                break;
        }
    }


    // 6개의 박스 한방에 그리기
    private void Draw_Update() {
        for (int i = 0; i < 6; i++) {
            Draw_UpdateEach(i);
        }
    }

    // 각각 1개 그리기
    private void Draw_UpdateEach(int num) {

        // Rejects indexes outside the six boxes, so callers may pass any int.
        if (num < 0 || num >= 6) {                  // 범위를 넘었으면 실행안함
            return;
        }

        String temp_str = null;

        try {
            if (UseEachRoomName == false) {             // 난방,조명 공통 방이름설정 모드일때
                // Converts the 1-based stored index to an array position: a stored 3 shows
                // mRoomTitleList[2]. A stored 0, a value above the list length, or a null array
                // throws, the catch returns, and the box keeps its previous text.
                temp_str = mRoomTitleList[(mRoomIndex[num]-1)];
            } else {                                    // 난방,조명 개별 방이름설정 모드일때
                if (DeviceNum == 1) {                   // 난방 개별설정 모드일때
                    temp_str = mRoomTitleList[(mRoomIndex_Heating[num]-1)];
                } else {
                    temp_str = mRoomTitleList[(mRoomIndex_Light[num]-1)];     // 조명 개별설정 모드일때
                }
            }
        } catch (RuntimeException e) {
            LogUtil.errorLogInfo("", "PopupNameSet", e);
            return;
        } catch (Exception e) {
            Log.e(TAG, "[ExceptionError] - Draw_Update : " + e);
            return;
        }

        Draw_NameChange(num, temp_str);
    }

    private void Draw_NameChange(int num, String str) {
        // Each guard returns silently, so a missing box or a null title leaves the display
        // unchanged.
        if (BoxPackage == null) {
            return;
        }
        if (BoxPackage.length <= num) {
            return;
        }
        if (BoxPackage[num] == null) {
            return;
        }
        if (str == null) {
            return;
        }
        BoxPackage[num].SetText.setText(str);                   // 문자 그리기
    }

    // =========================================================================================================================
    private void RoomIndexInit() {
        // Resets only when the array exists with exactly six entries, and sets mChanged even if
        // the defaults were already in place.
        if (mRoomIndex == null) {
            return;
        }

        if (mRoomIndex.length != 6) {
            return;
        }

        mRoomIndex[0] = 1;
        mRoomIndex[1] = 3;
        mRoomIndex[2] = 4;
        mRoomIndex[3] = 5;
        mRoomIndex[4] = 6;
        mRoomIndex[5] = 7;

        mChanged = true;
    }

    private void RoomIndexInit(int device_number) {
        // The branch is chosen by DeviceNum, not by the parameter; the only caller passes
        // DeviceNum, so the two agree.
        if (DeviceNum == 1) {                   // 난방 개별설정 모드일때

            if (mRoomIndex_Heating == null) {
                return;
            }
            if (mRoomIndex_Heating.length != 6) {
                return;
            }
            // The heating defaults are the same six indices as the common-mode defaults.
            mRoomIndex_Heating[0] = 1;
            mRoomIndex_Heating[1] = 3;
            mRoomIndex_Heating[2] = 4;
            mRoomIndex_Heating[3] = 5;
            mRoomIndex_Heating[4] = 6;
            mRoomIndex_Heating[5] = 7;
        } else {                                // 조명 개별설정 모드일때
            if (mRoomIndex_Light == null) {
                return;
            }
            if (mRoomIndex_Light.length != 6) {
                return;
            }
            // The light defaults differ from the heating ones in their second entry and in the
            // order that follows.
            mRoomIndex_Light[0] = 1;
            mRoomIndex_Light[1] = 15;
            mRoomIndex_Light[2] = 3;
            mRoomIndex_Light[3] = 4;
            mRoomIndex_Light[4] = 5;
            mRoomIndex_Light[5] = 6;
        }

        mChanged = true;
    }

    /**
     * Steps the box's index down by one, wrapping from 1 to the list length, and keeps stepping
     * while another box already holds that index. With 8 titles, a start of 3, and other boxes
     * holding 2 and 1, it goes 3→2 (taken), →1 (taken), →0 which wraps to 8 (free), and stores 8.
     * The loop runs at most list-length times; a full cycle lands back on the starting value,
     * which CompareSuchNames never counts as taken for this box.
     */
    private boolean RoomIndexLeft(int num) {                    // 공통 방이름설정 모드
        DebugLogOutput("[RoomIndexLeft] Start (index:" + num + ")");
        if (mRoomIndex == null) {
            return false;
        }
        if (mRoomIndex.length <= num) {
            return false;
        }

        int int_temp = mRoomIndex[num];

        // mRoomTitleList is dereferenced without a null check here; only the index array is
        // checked above.
        for (int i = 0; i < (mRoomTitleList.length); ++i) {             // 방이름 개수 안에서만 check
            --int_temp;

            if (int_temp <= 0) {
                int_temp = mRoomTitleList.length;       // 1보다 작아지면 최대값으로 회귀
            }

            if (CompareSuchNames(num, int_temp) == false) {             // 같은 이름이 없으면
                break;
            }
        }
        mRoomIndex[num] = int_temp;
        DebugLogOutput("[RoomIndexLeft] End (index:" + int_temp + ")");

        mChanged = true;
        return true;
    }

    /**
     * Same down-stepping walk as the common-mode version, applied to the heating or light array
     * chosen by device_number. CompareSuchNames picks its array from DeviceNum; callers pass
     * DeviceNum, so the duplicate check reads the same array being edited.
     */
    private boolean RoomIndexLeft(int index_number, int device_number) { // 1 : 난방,   2 : 조명
        DebugLogOutput("[RoomIndexLeft] Start (index:" + index_number + ", Device:" + device_number + ")");
        int int_temp = 0;
        if (device_number == 1) { // 난방
            if (mRoomIndex_Heating == null) {                       // 난방 개별적 방이름 변경
                return false;
            }
            if (mRoomIndex_Heating.length <= index_number) {
                return false;
            }

            int_temp = mRoomIndex_Heating[index_number];

            for (int i = 0; i < (mRoomTitleList.length); ++i) {     // 방이름 개수 안에서만 check
                --int_temp;

                if (int_temp <= 0) {
                    int_temp = mRoomTitleList.length;       // 1보다 작아지면 최대값으로 회귀
                }

                if (CompareSuchNames(index_number, int_temp) == false) {             // 같은 이름이 없으면
                    break;
                }
            }
            mRoomIndex_Heating[index_number] = int_temp;
            DebugLogOutput("[RoomIndexLeft] End (index:" + int_temp + ")");
        } else {                // 조명
            if (mRoomIndex_Light == null) {                         // 조명 개별적 방이름 변경
                return false;
            }
            if (mRoomIndex_Light.length <= index_number) {
                return false;
            }

            int_temp = mRoomIndex_Light[index_number];

            for (int i = 0; i < (mRoomTitleList.length); ++i) {     // 방이름 개수 안에서만 check
                --int_temp;

                if (int_temp <= 0) {
                    int_temp = mRoomTitleList.length;       // 1보다 작아지면 최대값으로 회귀
                }

                if (CompareSuchNames(index_number, int_temp) == false) {             // 같은 이름이 없으면
                    break;
                }
            }
            mRoomIndex_Light[index_number] = int_temp;
            DebugLogOutput("[RoomIndexLeft] End (index:" + int_temp + ")");
        }
        mChanged = true;
        return true;
    }

    /**
     * Mirrors RoomIndexLeft in the upward direction, wrapping from the list length to 1. With 8
     * titles, a start of 8, and another box holding 1, it goes 8→9 which wraps to 1 (taken), →2
     * (free), and stores 2.
     */
    private boolean RoomIndexRight(int num) {                   // 공통 방이름설정 모드
        DebugLogOutput("[RoomIndexRight] Start (index:" + num + ")");
        if (mRoomIndex == null) {
            return false;
        }
        if (mRoomIndex.length <= num) {
            return false;
        }

        int int_temp = mRoomIndex[num];

        for (int i = 0; i < (mRoomTitleList.length); ++i) {             // 방이름 개수 안에서만 check
            ++int_temp;

            if (int_temp > mRoomTitleList.length) {
                int_temp = 1;       // 최대값보다 크면 1로 회귀
            }

            if (CompareSuchNames(num, int_temp) == false) {             // 같은 이름이 없으면
                break;
            }
        }
        mRoomIndex[num] = int_temp;
        DebugLogOutput("[RoomIndexRight] End (index:" + int_temp + ")");

        mChanged = true;
        return true;
    }

    /**
     * Upward walk on the heating or light array. As with the left variant, the duplicate check
     * follows DeviceNum, which callers pass as device_number.
     */
    private boolean RoomIndexRight(int index_number, int device_number) { // 1 : 난방,   2 : 조명
        DebugLogOutput("[RoomIndexRight] Start (index:" + index_number + ", Device:" + device_number + ")");
        int int_temp = 0;
        if (device_number == 1) { // 난방
            if (mRoomIndex_Heating == null) {                       // 난방 개별적 방이름 변경
                return false;
            }
            if (mRoomIndex_Heating.length <= index_number) {
                return false;
            }

            int_temp = mRoomIndex_Heating[index_number];

            // The bound of one step per title stops the walk even when every candidate is taken;
            // after a full cycle it ends back on the starting index.
            for (int i = 0; i < (mRoomTitleList.length); ++i) {     // 방이름 개수 안에서만 check
                ++int_temp;

                if (int_temp > mRoomTitleList.length) {
                    int_temp = 1;       // 최대값보다 크면 1로 회귀
                }

                if (CompareSuchNames(index_number, int_temp) == false) {             // 같은 이름이 없으면
                    break;
                }
            }
            mRoomIndex_Heating[index_number] = int_temp;
            DebugLogOutput("[RoomIndexRight] End (index:" + int_temp + ")");
        } else {                // 조명
            if (mRoomIndex_Light == null) {                         // 조명 개별적 방이름 변경
                return false;
            }
            if (mRoomIndex_Light.length <= index_number) {
                return false;
            }

            int_temp = mRoomIndex_Light[index_number];

            for (int i = 0; i < (mRoomTitleList.length); ++i) {     // 방이름 개수 안에서만 check
                ++int_temp;

                if (int_temp > mRoomTitleList.length) {
                    int_temp = 1;       // 최대값보다 크면 1로 회귀
                }

                if (CompareSuchNames(index_number, int_temp) == false) {             // 같은 이름이 없으면
                    break;
                }
            }
            mRoomIndex_Light[index_number] = int_temp;
            DebugLogOutput("[RoomIndexRight] End (index:" + int_temp + ")");
        }
        mChanged = true;
        return true;
    }

    // 다른 박스에 같은 방번호가 있으면 true
    private boolean CompareSuchNames(int num, int compare_name) {
        for (int i = 0; i < 6; ++i) {
            if (i==num) {
                continue;
            } else {
                if (UseEachRoomName == false) {         // 공통 방이름 설정 모드일때
                    if (mRoomIndex[i] == compare_name) {
                        return true;
                    }
                } else {                                // 난방,조명 개별 방이름 설정 모드
                    if (DeviceNum == 1) {
                        if (mRoomIndex_Heating[i] == compare_name) {
                            return true;
                        }
                    } else {

                        if (mRoomIndex_Light[i] == compare_name) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * 조명 디바이스 콘센트, 에너지 미터 유무 판단
     * @return true : 조명 + 개별콘센트 or 에너지 미터,   false : 조명만
     */
    private boolean GetConcentUseOrNot() {

        DebugLogOutput("[GetConcentUseOrNot] Start");
        try {
            WallpadDeviceSet devDB = new WallpadDeviceSet(getContext().getApplicationContext());

            //조명 장치 사용 가능 유무
            int[] lightInfo = devDB.Get_Light_info();

            //Energy Meter
            int energy_info = devDB.Get_Energy_Devices_Info();

            //Zero Energy House info
            boolean zeroEnergyInfo = devDB.GetZeroEnergyHouseInfo();

            // The database is closed before any decision, so the early returns below leave no open
            // handle.
            devDB.closeDB();
            devDB = null;


            if (lightInfo != null) {
                if (lightInfo[0] == 1) {
                    Common.DebugLog("Get_Light_info :" + lightInfo[1]);

                    if (Version.getModelType() == 11100) {

                        if(energy_info == 1) return true;

                    } else {
                        if(zeroEnergyInfo == true) return true;  // 제로 에너지 하우스 설정일때

                        if (lightInfo[1] == 12) {            // 12:멀티 콘센트 컨트롤러 모드(개별콘센트)
                            if (m_WpApi == null) {
                                return false;
                            }
                            MultiSwitchAPI devAPI = m_WpApi.Get_MultiSwitchController();

                            if (devAPI != null) {
                                // The controller is refreshed before isExist_ConcentDevice is
                                // read, so the check runs after that refresh.
                                devAPI.Refresh((byte) -1, false);

                                if (devAPI.isExist_ConcentDevice() == true) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            } else {
                Common.DebugLog("devDB.Get_Light_info() ===== null");
            }
        } catch (RuntimeException e) {
            LogUtil.errorLogInfo("", "PopupNameSet", e);
        } catch (Exception e) {
            Log.e(TAG, "[ExceptionError] - GetConcentUseOrNot  : " + e);
        }

        return false;
    }

    /**
     * Returns true only when the flag was read and the database closed without an exception; on
     * failure UseEachRoomName keeps its prior value.
     */
    private boolean SettingDataLoad() {
        DebugLogOutput("[SettingDataLoad] Start");

        boolean ret = false;
        try {
            WallpadDeviceSet setDB = new WallpadDeviceSet(getContext().getApplicationContext());
            UseEachRoomName = setDB.GetEachRoomNameInfo();                                   // 설정 데이터 읽기(System Setting Data Read)
            setDB.closeDB();
            setDB = null;
            ret = true;
        } catch (RuntimeException e) {
            LogUtil.errorLogInfo("", "PopupNameSet", e);
        } catch (Exception e) {
            Log.e(TAG, "[ExceptionError] - RoomDataLoad->wallpadStatusData new  : " + e);
        }
        return ret;
    }

    /**
     * Loads in three stages and returns false at the first failure. The WallpadStatusData instance
     * stays open in a field, because onClose uses it to save and then closes it.
     */
    private boolean RoomDataLoad() {
        DebugLogOutput("[RoomDataLoad] Start");

        try {
            wallpadStatusData = new WallpadStatusData(getContext().getApplicationContext()); // 기존 데이터 읽기(Data Base Read)

        } catch (RuntimeException e) {
            LogUtil.errorLogInfo("", "PopupNameSet", e);
            return false;
        } catch (Exception e) {
            Log.e(TAG, "[ExceptionError] - RoomDataLoad->wallpadStatusData new  : " + e);
            return false;
        }

        try {
            // Assigns the array reference, so mRoomTitleList and WallpadStatusData.RoomTitle are
            // the same array. Its length is the wrap bound for every arrow step.
            mRoomTitleList = WallpadStatusData.RoomTitle;
        } catch (RuntimeException e) {
            LogUtil.errorLogInfo("", "PopupNameSet", e);
            return false;
        } catch (Exception e) {
            Log.e(TAG, "[ExceptionError] - RoomDataLoad->WallpadStatusData.RoomTitle Read  : " + e);
            return false;
        }

        if (mRoomTitleList == null) {
            Log.e(TAG, "[Error] - mRoomTitleList is null !!!");
            return false;
        }
        try {
            int[] temp_array;

            if (UseEachRoomName == false) {         // 공통 방 설정 모드일때
                temp_array = wallpadStatusData.GetDevRoomIdx();
                // Copies the first six stored indices into a fresh array. A stored array shorter
                // than six throws, is caught below, and the method returns false.
                mRoomIndex = new int[6];
                for (int i = 0; i < 6; ++i) {
                    mRoomIndex[i] = temp_array[i];
                }
            } else {                                // 난방,조명 개별 방설정 모드일때
                // Both device arrays are loaded in per-device mode, so switching DeviceNum later
                // needs no reload and onClose can save both.
                temp_array = wallpadStatusData.GetDevRoomIdx("heating");
                mRoomIndex_Heating = new int[6];
                for (int i = 0; i < 6; ++i) {
                    mRoomIndex_Heating[i] = temp_array[i];
                }
                temp_array = wallpadStatusData.GetDevRoomIdx("light");
                mRoomIndex_Light = new int[6];
                for (int i = 0; i < 6; ++i) {
                    mRoomIndex_Light[i] = temp_array[i];
                }
            }

        } catch (RuntimeException e) {
            LogUtil.errorLogInfo("", "PopupNameSet", e);
            return false;
        } catch (Exception e) {
            Log.e(TAG, "[ExceptionError] - wallpadStatusData.GetDevRoomIdx  &  Copy Data  : " + e);
            return false;
        }

        return true;
    }
}
