/*
 * Shows a confirmation popup that asks whether to reset the user information registered on the
 * server, sends the delete-all request through iMAPDeleteNewMobileDevice, and reports how it
 * ended. The field mMode holds the screen state and setMode is the only place that changes it,
 * redrawing text and image for each state. The OK handler moves WAIT to REQ and fires the request,
 * then the RetProci callback moves REQ to SUCCESS or to ERROR_SEND_FAIL. Success and error states
 * start a countdown that closes the popup, and onClose cancels that countdown.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.wallpadimap.RetProci;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.MainActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadconfig.imap.iMAPDeleteNewMobileDevice;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class PopupMobileDeviceInit extends WpadScreen {
    private final String TAG = PopupMobileDeviceInit.class.getSimpleName();
    /**
     * Gates DebugLogOutput; with the constant set to true every debug message goes to Log.d.
     */
    private final boolean DEBUG_LOG_ON = true;

    private WpadImageView Background;
    private WpadImageView Image;
    private WpadImageView OkBtn;
    private WpadImageView CancelBtn;
    private WpadTextView Text1;
    private WpadTextView Text2;
    /**
     * Holds at most one pending auto-close countdown, because setFinishTimer cancels the old one
     * before it builds a new one.
     */
    private CountDownTimer mFinishTimer;
    private iMAPDeleteNewMobileDevice imapDeleteNewMobileDevice;

    // 현재 로딩이 어떤 모드일때 인지 알기 위한 flag 값 , default 11
    // MODE 클래스 참고
    private int mMode = MODE.DELSEND_WAIT;


    public PopupMobileDeviceInit(Context context, RelativeLayout baselayout) {
        super(context, baselayout);

        Log.i(TAG, "[START - Screen] --------------------------------------------");

        DebugLogOutput("[Create] - Step1 : Image Create");
        Background = new WpadImageView(context, 0, 990, 576, R.drawable.bg_popupalarm, 0, 33100);
        ViewRegistration(baselayout, Background, Common.PopupAlarmMarginLEFT(145), Common.PopupAlarmMarginTOP(112));
        Image = new WpadImageView(context, 0, 180, 180, R.drawable.image_caution, 0, 33102);
        ViewRegistration(baselayout, Image, Common.PopupAlarmMarginLEFT(550), Common.PopupAlarmMarginTOP(329));

        DebugLogOutput("[Create] - Step2 : Button Create");
        OkBtn = new WpadImageView(context, 1, 360, 80, R.drawable.but_ok, R.drawable.but_ok_p, 33200);
        ViewRegistration(baselayout, OkBtn, Common.PopupAlarmMarginLEFT(275), Common.PopupAlarmMarginTOP(585));
        CancelBtn = new WpadImageView(context, 1, 360, 80, R.drawable.but_popup_cancel, R.drawable.but_popup_cancel_p, 33201);
        ViewRegistration(baselayout, CancelBtn, Common.PopupAlarmMarginLEFT(645), Common.PopupAlarmMarginTOP(585));

        DebugLogOutput("[Create] - Step3 : Text Create");
        Text1 = new WpadTextView(context, false, 984, 87, 17, Color.WHITE, 46, true, 33301);
        ViewRegistration(baselayout, Text1, Common.PopupAlarmMarginLEFT(148), Common.PopupAlarmMarginTOP(125));
        Text2 = new WpadTextView(context, false, 984, 87, 17, Color.WHITE, 46, true, 33302);
        // Text2 sits 87 units below Text1, which is exactly Text1's height, so the two message
        // lines stack without overlap.
        ViewRegistration(baselayout, Text2, Common.PopupAlarmMarginLEFT(148), Common.PopupAlarmMarginTOP(125) + 87);

        // This must run after Image and the text views exist, because setMode calls
        // Image.setImageResource and would throw on a null Image.
        setMode(MODE.DELSEND_WAIT);

        imapDeleteNewMobileDevice = new iMAPDeleteNewMobileDevice(getContext());
    }


    /**
     * Negative values are error states that end in an auto-close. Values 11 to 13 are the request
     * states, reached in the order WAIT, REQ, SUCCESS.
     */
    private class MODE {
        public static final int ERROR_DB_READ = -1;
        public static final int ERROR_SEND_PARAM = -2;
        public static final int ERROR_SEND_FAIL = -3;
        public static final int DELSEND_WAIT = 11;
        public static final int DELSEND_REQ = 12;
        public static final int DELSEND_SUCCESS = 13;
    }


    private void DebugLogOutput(String msg) {
        if(DEBUG_LOG_ON)
            Log.d(TAG, msg);
    }


    @Override
    protected void onClose() {
        super.onClose();
        // Cancels any running countdown so that its onFinish cannot call finish() after the screen
        // has already closed.
        setFinishTimer(false, 0);
        Log.i(TAG, "[END   - Screen] ********************************************");
    }


    @Override
    protected void onBrReceive(Intent Intent) {
        super.onBrReceive(Intent);
    }


    @Override
    protected void onTouchEvent(View View, MotionEvent Event) {
        super.onTouchEvent(View, Event);

        int ViewId = View.getId();
        // Buttons act only on release, so a press that never lifts does nothing.
        if (Event.getAction() == MotionEvent.ACTION_UP) {
            if (ViewId == 33200) {
                DebugLogOutput("onTouchEvent [OK] BUTTON !!!");

                // Only the first OK press in the WAIT state sends the request. In every other
                // state, including while a request is still pending, OK just plays sound 101 and
                // closes.
                if (mMode == MODE.DELSEND_WAIT) {

                    // The state changes to REQ before the send, so a second OK press closes the
                    // popup instead of resending, and the success callback's REQ check can pass.
                    setMode(MODE.DELSEND_REQ);

                    // 함수 호출하여 데이터 전송
                    imapDeleteNewMobileDevice.DoWork_AllDelete();
                    // 결과를 받아 와서 다음 진행 작업을 진행 하기 위해 콜백함수 작성
                    imapDeleteNewMobileDevice.SetRetCtr(new RetProci() {
                        @Override
                        public void ProcSuccess() {
                            DebugLogOutput("[SendRequestServer] - ProcSuccess");

                            try{
                                // The "timeout" value is read and logged only; nothing else uses
                                // it.
                                imapDeleteNewMobileDevice.SetItem("timeout");
                                String tempTimeout = imapDeleteNewMobileDevice.GetItemVal(0);
                                DebugLogOutput("[SendRequestServer] - tempTimeout : " + tempTimeout);

                                // Success applies only while the state is still REQ, so a success
                                // that arrives after ProcError has set ERROR_SEND_FAIL does not
                                // override the error screen.
                                if (mMode == MODE.DELSEND_REQ) {

                                    setMode(MODE.DELSEND_SUCCESS);

                                    // 리모콘 이벤트 - 모바일기기 삭제 완료 알림
                                    if(MainActivity.bRemoteCallUse){
                                        Intent intent = new Intent();
                                        intent.setAction(Common.BR.VISITOR_REMOTE_CALL);
                                        intent.putExtra("KIND", 1901);
                                        getContext().sendBroadcast(intent);
                                    }
                                }
                            }catch(RuntimeException ex){
                                LogUtil.errorLogInfo("", TAG, ex);
                            }catch(Exception ex){
                                LogUtil.errorLogInfo("", TAG, ex);
                            }
                        }

                        @Override
                        public void ProcError() {
                            DebugLogOutput("[SendRequestServer] - ProcError");
                            // Sets the failure state whatever the current state is, which shows
                            // the error text and starts a 5-second close.
                            setMode(MODE.ERROR_SEND_FAIL);
                        }

                        @Override
                        public void ProcDoing() {
                            DebugLogOutput("[SendRequestServer] - ProcDoing");
                        }
                    });
                    // 콜백함수에서 -> 새로운 모바일 기기 초기화가 어떻게 끝났는지에 따라 상황을 처리함.


                } else {
                    Sound().Play(101);
                    super.finish();
                }
            } else if (ViewId == 33201) {
                DebugLogOutput("onTouchEvent [CANCEL] BUTTON !!!");
                Sound().Play(101);
                super.finish();
            }
        }
    }


    /**
     * Each state is drawn in one switch. mMode is assigned after the switch, so a value with no
     * case, such as ERROR_DB_READ, is still recorded but leaves the screen unchanged.
     */
    private void setMode(int iMode) {
        switch (iMode) {
            case MODE.ERROR_SEND_FAIL:
                Draw_Text("서버 전송에 실패하였습니다.", "잠시후에 다시 시도하세요.");
                // Error states close after 5 seconds with sound 105. The success state below
                // closes after 3 seconds with sound 103.
                setFinishTimer(true, 5);
                Sound().Play(105);
                Image.setImageResource(R.drawable.image_caution);
                break;

            case MODE.ERROR_SEND_PARAM:
                Draw_Text("전송데이터 에러", "잠시후에 다시 시도하세요.");
                setFinishTimer(true, 5);
                Sound().Play(105);
                Image.setImageResource(R.drawable.image_caution);
                break;

            case MODE.DELSEND_WAIT:
                Draw_Text("서버에 등록된 사용자 정보를", "초기화 요청 하시겠습니까?");
                Image.setImageResource(R.drawable.popup_server_del_1);
                break;

            case MODE.DELSEND_REQ:
                Draw_Text("서버에 등록된 사용자 정보의", "초기화를 요청 합니다. 잠시만 기다려주세요.");
                Image.setImageResource(R.drawable.popup_server_del_2);
                break;

            case MODE.DELSEND_SUCCESS:
                Draw_Text("서버에 등록된 사용자 정보의", "초기화에 성공하였습니다.");
                setFinishTimer(true, 3);
                Sound().Play(103);
                Image.setImageResource(R.drawable.popup_server_del_3);
                break;

            default:
                break;
        }
        mMode = iMode;
    }


    /**
     * Passing false only cancels the countdown. Passing true with cdSec 5 builds a 5000 ms
     * countdown that ticks every 1000 ms and calls finish() when it ends.
     */
    private void setFinishTimer(boolean bOnOff, int cdSec) {
        if (mFinishTimer != null)
            mFinishTimer.cancel();

        // In both paths the old countdown is cancelled first. The two OkBtn calls change the
        // button's event-off setting, and the armed path passes the btn_ok_disabled drawable.
        if (!bOnOff) {
            OkBtn.setButtonEventOffDisable();
            return;

        } else {
            OkBtn.setButtonEventOffEnable(R.drawable.btn_ok_disabled);
        }

        mFinishTimer = new CountDownTimer(1000 * cdSec, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 3400 ms left logs 3. Every tick of a 5-second or
                // 3-second countdown is at or under 10 and gets logged.
                int lefttime = (int) (millisUntilFinished / 1000);
                if (lefttime <= 10) {
                    DebugLogOutput("onTick!!! " + lefttime);
                }
            }

            @Override
            public void onFinish() {
                DebugLogOutput("mFinishTimer - onFinish !!!");
                // Closes the popup when the countdown ends without any button press.
                finish();
            }
        };
        mFinishTimer.start();
    }


    /**
     * If either view or either string is null, neither line is updated, so the two lines never
     * show text from different states.
     */
    private void Draw_Text(String Text1_Str, String Text2_Str) {
        if (Text1 == null)
            return;
        if (Text2 == null)
            return;
        if (Text1_Str == null)
            return;
        if (Text2_Str == null)
            return;

        Text1.setText(Text1_Str);
        Text2.setText(Text2_Str);
    }
}
