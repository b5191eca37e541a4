/*
 * Shows a smart-lighting notice popup that says the feature needs the latest smartphone app and
 * asks whether to set it up, with OK and Cancel buttons. The constructor builds the background,
 * the two buttons and six text lines, fills in fixed texts and plays sound 105. onTouchEvent acts
 * only when a finger is released. OK stores a result intent through setPopupResult and then
 * finishes the screen. Cancel finishes the hosting PopupActivity directly, without setting a
 * result. CALLTRIGGER holds string key names.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.PopupActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class PopupRemoteCtrlSmartlight extends WpadScreen {

    String TAG = "PopupRemoteCtrlSmartlight";


    // ################################################################################
    // 화면구성
    WpadImageView IMG_BACKGROUND;
    WpadImageView Image;
    WpadImageView BTN_OK;
    WpadImageView BTN_CANCEL;

    WpadTextView TXT_TITLE;
    WpadTextView TXT_INFO_01;
    WpadTextView TXT_INFO_02;
    WpadTextView TXT_INFO_03;
    WpadTextView TXT_INFO_04;
    WpadTextView TXT_INFO_05;


    // ------------------------------------------------------------------------------
    // Create()
    // ------------------------------------------------------------------------------
    public PopupRemoteCtrlSmartlight(Context context, RelativeLayout parent, WallPadAPI HwInterface,int arg) {
        super(context, parent);
        Log.d(TAG, "[START - Screen] --------------------------------------------");
        // Create Image Start -----------------------------------------------------------------------------
        {
            // Background panel, 990x576, placed at left 145, top 112 through the popup margin
            // helpers; mode 0 with no pressed drawable, id 41100.
            IMG_BACKGROUND = new WpadImageView(context, 0, 990, 576, R.drawable.popup_bg_b,0,41100);
            ViewRegistration(parent, IMG_BACKGROUND, Common.PopupAlarmMarginLEFT(145), Common.PopupAlarmMarginTOP(112));

            // The last constructor argument, 41200, is the view id that onTouchEvent matches for
            // OK.
            BTN_OK = new WpadImageView(context, 1, 360, 80, R.drawable.popup_but_ok, R.drawable.popup_but_ok_p, 41200);
            ViewRegistration(parent, BTN_OK, Common.PopupAlarmMarginLEFT(275), Common.PopupAlarmMarginTOP(585));

            BTN_CANCEL = new WpadImageView(context, 1, 360, 80, R.drawable.but_popup_cancel, R.drawable.but_popup_cancel_p, 41201);
            // Cancel sits at left 645, 370 to the right of OK at 275. With both buttons 360 wide,
            // that leaves a gap of 10 (275+360=635). Its id 41201 is the Cancel case in
            // onTouchEvent.
            ViewRegistration(parent, BTN_CANCEL, Common.PopupAlarmMarginLEFT(645), Common.PopupAlarmMarginTOP(585));


            // The title box is 984 wide and starts at 148, so it ends at 1132, inside the
            // background's right edge at 145+990=1135.
            TXT_TITLE = new WpadTextView(context, false, 984, 174, Gravity.CENTER, Color.YELLOW, 46, true, 41300);
            ViewRegistration(parent, TXT_TITLE, Common.PopupAlarmMarginLEFT(148), Common.PopupAlarmMarginTOP(115));

            TXT_INFO_01 = new WpadTextView(context, false, 984, 174, Gravity.CENTER, Color.WHITE, 36, false, 41301);
            // Each info line reuses the title's left and top and shifts only vertically (+80,
            // +130, +200, +280, +330). Every box is 174 high, so neighbouring boxes overlap, and
            // Gravity.CENTER keeps each text centred in its own box.
            ViewRegistration(parent, TXT_INFO_01, Common.PopupAlarmMarginLEFT(148), Common.PopupAlarmMarginTOP(115)+80);

            TXT_INFO_02 = new WpadTextView(context, false, 984, 174, Gravity.CENTER, Color.WHITE, 36, false, 41302);
            ViewRegistration(parent, TXT_INFO_02, Common.PopupAlarmMarginLEFT(148), Common.PopupAlarmMarginTOP(115)+130);

            // The question line uses the title's size 46 bold instead of size 36 regular, so it
            // stands out from the explanation above it.
            TXT_INFO_03 = new WpadTextView(context, false, 984, 174, Gravity.CENTER, Color.WHITE, 46, true, 41302);
            ViewRegistration(parent, TXT_INFO_03, Common.PopupAlarmMarginLEFT(148), Common.PopupAlarmMarginTOP(115)+200);

            TXT_INFO_04 = new WpadTextView(context, false, 984, 174, Gravity.CENTER, Color.WHITE, 26, false, 41304);
            ViewRegistration(parent, TXT_INFO_04, Common.PopupAlarmMarginLEFT(148), Common.PopupAlarmMarginTOP(115)+280);

            TXT_INFO_05 = new WpadTextView(context, false, 984, 174, Gravity.CENTER, Color.WHITE, 26, false, 41305);
            ViewRegistration(parent, TXT_INFO_05, Common.PopupAlarmMarginLEFT(148), Common.PopupAlarmMarginTOP(115)+330);



            // 텍스트 표시
            TXT_TITLE.setText("스마트 조명 안내");
            // All texts are fixed strings; nothing passed to the constructor changes what is
            // shown.
            TXT_INFO_01.setText("최신 스마트폰 앱이 필요한 기능입니다.");
            TXT_INFO_02.setText("스마트폰의 앱을 최신버전으로 업데이트후 설정하세요.");
            TXT_INFO_03.setText("설정하시겠습니까?");
            TXT_INFO_04.setText("스마트 조명: 전원, 밝기, 색온도 제어   /   일반 조명: 전원만 제어");
            TXT_INFO_05.setText("※ 스마트 조명 설정시, 최신앱이 아니면 조명제어 안됨");

            // Sound 105 plays once, when the popup is built.
            Sound().Play(105);

        }
    }

    // ------------------------------------------------------------------------------
    // Destroy()
    // ------------------------------------------------------------------------------
    @Override
    protected void onClose() {
        super.onClose();
        Log.d(TAG, "[END   - Screen] ********************************************");
    }

    // ------------------------------------------------------------------------------
    // onTouch
    // ------------------------------------------------------------------------------
    @Override
    protected void onTouchEvent(View v, MotionEvent event) {
        super.onTouchEvent(v, event);

        int _id = v.getId();

        // Only ACTION_UP triggers a button, so one tap acts once; down and move events fall
        // through with no effect.
        if(event.getAction() == MotionEvent.ACTION_UP) {
            switch(_id) {
                case 41200: { // OK
                    Sound().Play(101);
                    Log.d(TAG, "OK BUTTON !!!");
                    // The result is stored before finish() so that it is already attached when the
                    // screen closes.
                    setPopupResult(_id);
                    super.finish();
                } break;
                case 41201: { // Cancel
                    Sound().Play(101);
                    Log.d(TAG, "CANCEL BUTTON !!!");
                    // Cancel stores no result and closes the whole host activity instead of
                    // calling super.finish(). The cast throws ClassCastException if the screen's
                    // context is not a PopupActivity.
                    PopupActivity finish = (PopupActivity)super.getContext();
                    finish.finish();
                } break;
            }
        }
    }

    // ------------------------------------------------------------------------------
    // setPopupResult
    // ------------------------------------------------------------------------------
    private void setPopupResult(int buttonId) {

        try {
            Intent intent = new Intent();

            // SCREEN 41000 tells the receiver which popup answered. POPUP_BTN carries the pressed
            // id, which is 41200 here because only the OK case calls this method.
            intent.putExtra("SCREEN", 41000);        // 서비스IDX
            intent.putExtra("POPUP_BTN", buttonId);     // 버튼 ID

            super.setPopupResult(intent);
        }
        catch (RuntimeException e) {
            // RuntimeException is caught before the general Exception, so the receiver just gets
            // no result and the error is only logged.
            LogUtil.errorLogInfo("", TAG, e);
        }
        catch (Exception e) {
            Log.e(TAG, "[Exception] setPopupResult()");
            LogUtil.errorLogInfo("", TAG, e);
        }
    }


    /**
     * Marks the host activity RESULT_OK with Finish_Kind "FinishTimer", then finishes this screen.
     */
    private void ScreenExit()
    {

        // 화면닫는다.
        // ---------------------------------------
        Intent _ActIntent = new Intent();
        _ActIntent.putExtra("Finish_Kind", "FinishTimer");
        PopupActivity act = (PopupActivity)super.getContext();
        act.setResult(Activity.RESULT_OK, _ActIntent);
        super.finish();
    }

    // ------------------------------------------------------------------------------
    // CALL TRIGGER DATA
    // ------------------------------------------------------------------------------
    public static class CALLTRIGGER {
        public static String REMOTEINFO = "REMOTEINFO";

        public static String CALLOWNER = "CALLOWNER";
        public static String CALLTYPE = "CALLTYPE";
        public static String CALLEVENTTYPE = "CALLEVENTTYPE";
    }

}
