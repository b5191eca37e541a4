/*
 * Shows a fixed popup titled "Mobile device registration" telling the user that mobile device
 * information can be managed only from the 1st-floor wall pad. The constructor builds and places
 * the background, title, OK button, close button and a two-line message. onTouchEvent closes the
 * hosting activity when either button is released, and no other state is kept.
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

public class PopupMobileNotUseConfirm extends WpadScreen
{
    String TAG = "PopupMobileNotUseConfirm";

    WpadImageView Background;
    WpadTextView TitleText;
    WpadImageView OkBtn;
    WpadImageView CloseBtn;
    WpadImageView CancelBtn;
    WpadTextView Text1;

    public PopupMobileNotUseConfirm(Context context, RelativeLayout baselayout)
    {
        super(context, baselayout);

        Log.d(TAG, "[START - Screen] --------------------------------------------");

        //Background image
        Background = new WpadImageView(context, 0, 990, 680, R.drawable.popup_bg_a, 0 , 43100);
        ViewRegistration(baselayout, Background, Common.PopupNomalMarginLEFT(145), Common.PopupNomalMarginTOP(60));

        //타이틀
        TitleText = new WpadTextView(context, false, 981, 90, 17, Color.WHITE, 46, true, 43300);
        ViewRegistration(baselayout, TitleText, Common.PopupNomalMarginLEFT(145), Common.PopupNomalMarginTOP(60));
        TitleText.setText("모바일기기 등록");

        //확인 버튼
        OkBtn = new WpadImageView(context, 1, 360, 80, R.drawable.popup_but_ok, R.drawable.popup_but_ok_p, 43200);
        ViewRegistration(baselayout, OkBtn, Common.PopupNomalMarginLEFT(445), Common.PopupNomalMarginTOP(637));

        //close 버튼
        CloseBtn = new WpadImageView(context, 1, 80, 80, R.drawable.topbar_icon_close_normal, R.drawable.topbar_icon_close_pressed, 43202);
        // Before the Common margin conversion, the background ends at 145+990=1135 and the button
        // at 1048+80=1128, which gives the 7-unit inset.
        ViewRegistration(baselayout, CloseBtn, Common.PopupNomalMarginLEFT(1048), Common.PopupNomalMarginTOP(67));      //배경끝에서 7 픽셀 안쪽

        //메시지
        Text1 = new WpadTextView(context, false, 990, 260, 17, Color.WHITE, 46, true, 43301);
        ViewRegistration(baselayout, Text1, Common.PopupAlarmMarginLEFT(147), Common.PopupNomalMarginTOP(250));
        // The embedded newline splits the notice into two lines inside the 260-unit-tall message
        // view.
        Text1.setText("모바일 기기 정보 관리는\n1층 월패드에서만 가능합니다.");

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

            // OK (43200) and close (43202) behave the same. The cast requires the host context to
            // be a PopupActivity, or it throws ClassCastException.
            if(ViewId == 43200 || ViewId == 43202){

                Sound().Play(101);
                ((PopupActivity)getContext()).finish();

            }
        }
    }
}
