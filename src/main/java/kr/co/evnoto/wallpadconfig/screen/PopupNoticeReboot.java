/*
 * Shows a two-button confirmation popup whose title depends on the boolean UX_TYPE extra of the
 * screen intent. The constructor reads that flag and builds the background, icon, OK and Cancel
 * buttons and two text views, each tagged with a numeric view ID. onTouchEvent matches those IDs
 * when the finger lifts. OK hands the flag and the pressed button ID back as the popup result and
 * then finishes the screen. Cancel closes the hosting PopupActivity without setting any result.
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

import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.PopupActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class PopupNoticeReboot extends WpadScreen {

    String TAG = "PopupNoticeReboot";

    WpadImageView Background;
    WpadImageView Icon;
    WpadImageView OkBtn, CancelBtn;
    WpadTextView TitleText, InfoText;

    /**
     * Copied from the launching intent's UX_TYPE extra, and false when the intent or the extra is
     * absent. It picks the title and is echoed back in the result, so the caller knows which
     * choice was confirmed.
     */
    boolean mUXType;

    public PopupNoticeReboot(Context context, RelativeLayout rLayout, WallPadAPI wpapi, int device) {
        super(context, rLayout);

        try {
            Log.d(TAG, "[START - Screen] --------------------------------------------");
            // Stays empty when no screen intent is available, so the title view then shows
            // nothing.
            String titleText = "";

            Intent sIntent = super.getScreenIntent();
            if( sIntent != null ) {
                mUXType = sIntent.getBooleanExtra( "UX_TYPE", false);
                Log.d(TAG, "[PopupNoticeReboot] mUXType ["+mUXType+"]");
                if( mUXType )
                    titleText = "간편모드를 설정하시겠습니까?";
                else
                    titleText = "간편모드 설정을 해제하시겠습니까?";
            }

            //## Popup BG
            Background = new WpadImageView(context, 0, 990, 576, R.drawable.popup_bg_b, 0, 35100);
            ViewRegistration(rLayout, Background, Common.PopupAlarmMarginLEFT(145), Common.PopupAlarmMarginTOP(112));

            //## Popup Icon
            Icon = new WpadImageView(context, 0, 180, 180, R.drawable.popup_server_del_2, 0, 35101);
            ViewRegistration(rLayout, Icon, Common.PopupAlarmMarginLEFT(550), Common.PopupAlarmMarginTOP(329));


            //## Button OK
            OkBtn = new WpadImageView(context, 1, 360, 80, R.drawable.popup_but_ok, R.drawable.popup_but_ok_p, 35200);
            ViewRegistration(rLayout, OkBtn, Common.PopupAlarmMarginLEFT(275), Common.PopupAlarmMarginTOP(585));
            //## Button CANCEL
            CancelBtn = new WpadImageView(context, 1, 360, 80, R.drawable.but_popup_cancel, R.drawable.but_popup_cancel_p, 35201);
            ViewRegistration(rLayout, CancelBtn, Common.PopupAlarmMarginLEFT(645), Common.PopupAlarmMarginTOP(585));

            //## Title Text
            TitleText = new WpadTextView(context, false, 984, 88, Gravity.CENTER, Color.WHITE, 46, true, 35300);
            ViewRegistration(rLayout, TitleText, Common.PopupAlarmMarginLEFT(148), Common.PopupAlarmMarginTOP(122));
            TitleText.setText( titleText );

            //## Info Text 1
            InfoText = new WpadTextView(context, false, 984, 174, Gravity.CENTER, Color.WHITE, 46, true, 35301);
            ViewRegistration(rLayout, InfoText, Common.PopupAlarmMarginLEFT(148), Common.PopupAlarmMarginTOP(168));
            InfoText.setText( "확인 버튼을 누르면 잠시후 월패드가 리부팅됩니다.");
        }catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
        }
        catch(Exception e)
        {
            Log.e(TAG, "[Exception] PopupNoticeReboot(Context context, RelativeLayout layout)");
            LogUtil.errorLogInfo("", TAG, e);
        }
    }

    @Override
    protected void onClose() {
        super.onClose();
        Log.d(TAG, "[END   - Screen] ********************************************");
    }

    @Override
    protected void onTouchEvent(View v, MotionEvent event) {
        super.onTouchEvent(v, event);
        int viewID = v.getId();

        // Acting only on ACTION_UP means each tap triggers one action, not one for the press and
        // another for the release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if(viewID == 35200) { //OK
                Sound().Play(101);
                Log.d(TAG, "OK BUTTON !!!");
                // The result is handed over before the screen finishes, so the caller gets the
                // UX_TYPE flag along with the close.
                setPopupResult(viewID);
                super.finish();
            }
            else if(viewID == 35201) { //Cancel
                Sound().Play(101);
                Log.d(TAG, "CANCEL BUTTON !!!");
                ((PopupActivity) super.getContext()).finish();
            }
        }
    }

    private void setPopupResult(int popupBttId){
        try {
            Intent intent = new Intent();

            // SCREEN 35000 shares the 35xxx range of this popup's view IDs. POPUP_BTN is always
            // 35200 here, because only the OK branch calls this method.
            intent.putExtra("SCREEN", 35000);
            intent.putExtra("UX_TYPE", mUXType);
            intent.putExtra("POPUP_BTN", popupBttId);

            super.setPopupResult(intent);
        }catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
        }
        catch(Exception e)
        {
            Log.e(TAG, "[Exception] setPopupResult()");
            LogUtil.errorLogInfo("", TAG, e);
        }
    }
}
