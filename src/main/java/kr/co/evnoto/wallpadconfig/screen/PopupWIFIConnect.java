/*
 * Popup that tells the user the Wi-Fi signal is weak and asks whether to reconnect. The
 * constructor lays out the background and message; model type 11130 gets only an OK button placed
 * lower down, and other models get OK and Cancel side by side. On release, OK sets an OK result on
 * the host PopupActivity and finishes the screen, while Cancel finishes the activity directly
 * without a result. runCallMainActivity and CALLTRIGGER build a call-start intent for another app
 * and are separate from the touch handling.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.PopupActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.Version;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class PopupWIFIConnect extends WpadScreen {
    String TAG = "PopupAsCall";
    /**
     * View
     */
    WpadImageView Background;
    WpadImageView OkBtn;
    WpadImageView CancelBtn;
    WpadTextView Text1;
    WpadTextView Text2;

    public PopupWIFIConnect(Context context, RelativeLayout layout) {
        super(context, layout);
        Log.d(TAG, "[START - Screen] --------------------------------------------");

        Background = new WpadImageView(context, ImageView.VISIBLE, 990, 396, R.drawable.popup_bg_b, 0, 20200);
        ViewRegistration(layout, Background, Common.PopupAlarmMarginLEFT(145), Common.PopupAlarmMarginTOP(112));
        // On model 11130 CancelBtn stays null, so id 20301 cannot be touched there.
        if(Version.getModelType()==11130){
            OkBtn = new WpadImageView(context, 1, 360, 80, R.drawable.popup_but_ok, R.drawable.popup_but_ok_p, 20300);
            ViewRegistration(layout, OkBtn, Common.PopupAlarmMarginLEFT(383), Common.PopupAlarmMarginTOP(585));
        }else {
            OkBtn = new WpadImageView(context, 1, 360, 80, R.drawable.popup_but_ok, R.drawable.popup_but_ok_p, 20300);
            ViewRegistration(layout, OkBtn, Common.PopupAlarmMarginLEFT(275), Common.PopupAlarmMarginTOP(405));

            CancelBtn = new WpadImageView(context, 1, 360, 80, R.drawable.but_popup_cancel, R.drawable.but_popup_cancel_p, 20301);
            ViewRegistration(layout, CancelBtn, Common.PopupAlarmMarginLEFT(645), Common.PopupAlarmMarginTOP(405));
        }
        Text1 = new WpadTextView(context, false, 984, 174, 17, Color.WHITE, 46, true, 20400);
        ViewRegistration(layout, Text1, Common.PopupAlarmMarginLEFT(148), Common.PopupAlarmMarginTOP(115));
        Text1.setText("WIFI 수신 강도가 약합니다. \nWIFI 연결을 다시 하시겠습니까?");
   }
    @Override
    protected void onClose() {
        super.onClose();
        Log.d(TAG, "[END   - Screen] ********************************************");
    }

    @Override
    protected void onTouchEvent(View v, MotionEvent event) {
        super.onTouchEvent(v, event);
        int id = v.getId();

        // Buttons act on release; ids are the last constructor arguments, 20300 for OK and 20301
        // for Cancel.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if(id == 20300) { //확인
                Sound().Play(101);
                Log.d(TAG, "OK BUTTON !!!");
                ScreenExit();
            }else if(id == 20301) { //취소
                // Cancel closes the whole host activity without setting a result, unlike OK.
                Sound().Play(101);
                Log.d(TAG, "CANCEL BUTTON !!!");
                ((PopupActivity)super.getContext()).finish();
            }
        }
    }

    /**
     * The extras tell the host how the popup ended; setResult has to come before finish so the
     * result is delivered with it.
     */
    private void ScreenExit(){
        Intent intent = new Intent();
        intent.putExtra("Finish_Kind", "FinishTimer");
        intent.putExtra("KAKAOUSE", true);
        ((PopupActivity)super.getContext()).setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    /**
     * Starts the call app's main activity in a new task, with extras keyed by CALLTRIGGER that
     * give the owner, event type, call type and the number in REMOTEINFO. It then sleeps 500 ms on
     * the calling thread; failures, including an interrupted sleep, are only logged.
     */
    public void runCallMainActivity() {
        try {
            ComponentName callerName = new ComponentName("kr.co.evnoto.wallpadcall",
                    "kr.co.evnoto.wallpadcall.MainActivity");

            Intent runIntent = new Intent(Intent.ACTION_MAIN);

            runIntent.putExtra(CALLTRIGGER.CALLOWNER, "WALLPAD");
            runIntent.putExtra(CALLTRIGGER.CALLEVENTTYPE, "TRYING_CALL");
            runIntent.putExtra(CALLTRIGGER.CALLTYPE, "PSTN");
            runIntent.putExtra(CALLTRIGGER.REMOTEINFO, "15000000"); //실제로 전화 걸려는 번호

            // FLAG_ACTIVITY_NEW_TASK starts the activity in its own task, and setComponent makes
            // this an explicit intent aimed at that one activity.
            runIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            runIntent.setComponent(callerName);
            getContext().startActivity(runIntent);
            Thread.sleep(500);

        } catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
        } catch (Exception ex) {
            Log.e(TAG, "[Exception] runCallMainActivity()");
            LogUtil.errorLogInfo("", TAG, ex);
        }
    }//runCallMainActivity

    /**
     * Extra keys shared with the receiving call app; each key's value is the same as its name.
     */
    public static class CALLTRIGGER{
        public static String CALLOWNER = "CALLOWNER";
        public static String CALLEVENTTYPE = "CALLEVENTTYPE";
        public static String CALLTYPE = "CALLTYPE";
        public static String REMOTEINFO = "REMOTEINFO";
    }

}
