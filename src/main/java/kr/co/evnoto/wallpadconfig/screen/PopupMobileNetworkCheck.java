/*
 * Shows a fixed popup titled "Mobile device registration" that asks the user to check the network
 * of the 2nd- and 3rd-floor wall pads. The constructor builds and places the background, title, OK
 * button, close button and message. onTouchEvent closes the hosting activity when either button is
 * released. The screen keeps no state beyond its views.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import kr.co.evnoto.wallpadconfig.PopupActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class PopupMobileNetworkCheck extends WpadScreen
{
    String TAG = "PopupMobileNetworkCheck";

    WpadImageView Background;
    WpadTextView TitleText;
    WpadImageView OkBtn;
    WpadImageView CloseBtn;
    WpadImageView CancelBtn;
    WpadTextView Text1;

    public PopupMobileNetworkCheck(Context context, RelativeLayout baselayout)
    {
        super(context, baselayout);
        Log.d(TAG, "[START - Screen] --------------------------------------------");

        //Background image
        Background = new WpadImageView(context, 0, 990, 680, R.drawable.popup_bg_a, 0 , 44100);
        ViewRegistration(baselayout, Background, Common.PopupNomalMarginLEFT(145), Common.PopupNomalMarginTOP(60));
        //타이틀
        TitleText = new WpadTextView(context, false, 981, 90, 17, Color.WHITE, 46, true, 44300);
        ViewRegistration(baselayout, TitleText, Common.PopupNomalMarginLEFT(145), Common.PopupNomalMarginTOP(60));
        TitleText.setText("모바일기기 등록");
        //확인 버튼
        OkBtn = new WpadImageView(context, 1, 360, 80, R.drawable.popup_but_ok, R.drawable.popup_but_ok_p, 44200);
        ViewRegistration(baselayout, OkBtn, Common.PopupNomalMarginLEFT(445), Common.PopupNomalMarginTOP(637));
        //close 버튼
        CloseBtn = new WpadImageView(context, 1, 80, 80, R.drawable.topbar_icon_close_normal, R.drawable.topbar_icon_close_pressed, 44202);
        // Before the Common margin conversion, the background's right edge is 145+990=1135 and the
        // close button's right edge is 1048+80=1128, which gives the 7-unit inset.
        ViewRegistration(baselayout, CloseBtn, Common.PopupNomalMarginLEFT(1048), Common.PopupNomalMarginTOP(67));      //배경끝에서 7 픽셀 안쪽

        //메시지
        Text1 = new WpadTextView(context, false, 990, 260, 17, Color.WHITE, 46, true, 44301);
        ViewRegistration(baselayout, Text1, Common.PopupAlarmMarginLEFT(147), Common.PopupNomalMarginTOP(250));
        Text1.setText("2층, 3층 월패드의 네트워크를 확인해주세요.");

    }

    @Override
    protected void onClose(){
        super.onClose();
        Log.d(TAG, "[END   - Screen] ********************************************");
    }

    @Override
    protected void onTouchEvent(View View, MotionEvent Event){
        super.onTouchEvent(View, Event);

        int ViewId = View.getId();

        // Acts only on release, so a press that never lifts does nothing.
        if(Event.getAction() == MotionEvent.ACTION_UP){

            // OK (44200) and close (44202) share one path. The cast requires the hosting context
            // to be a PopupActivity, or it throws ClassCastException; finishing the activity ends
            // the whole popup rather than just this screen.
            if(ViewId == 44200 || ViewId == 44202){

                Sound().Play(101);
                ((PopupActivity)getContext()).finish();

            }
        }
    }
}
