/*
 * Asks the user to confirm that mobile information on all wall pads should be synchronized to
 * match this wall pad. The constructor lays out background, title, OK, cancel and close buttons, a
 * three-line message and a sync icon. On release, OK calls StartSync, which sets result code 42400
 * on the hosting PopupActivity and closes the screen. Cancel and close finish the activity without
 * setting any result, so only the OK path reports a code back to the caller.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.content.Intent;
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

public class PopupMobileSync extends WpadScreen
{
    String TAG = "PopupMobileSync";

    WpadImageView Background;
    WpadTextView TitleText;
    WpadImageView OkBtn;
    WpadImageView CloseBtn;
    WpadImageView CancelBtn;
    WpadTextView Text1;
    WpadImageView popupIcon;
    WpadImageView test;
    public PopupMobileSync(Context context, RelativeLayout baselayout)
    {
        super(context, baselayout);

        Log.d(TAG, "[START - Screen] --------------------------------------------");

        //Background image
        Background = new WpadImageView(context, 0, 990, 680, R.drawable.popup_bg_a, 0 , 42100);
        ViewRegistration(baselayout, Background, Common.PopupNomalMarginLEFT(145), Common.PopupNomalMarginTOP(60));
        //타이틀
        TitleText = new WpadTextView(context, false, 981, 90, 17, Color.WHITE, 46, true, 42300);
        ViewRegistration(baselayout, TitleText, Common.PopupNomalMarginLEFT(145), Common.PopupNomalMarginTOP(60));
        TitleText.setText("모바일기기 동기화");
        //확인 버튼
        OkBtn = new WpadImageView(context, 1, 360, 80, R.drawable.popup_but_ok, R.drawable.popup_but_ok_p, 42200);
        ViewRegistration(baselayout, OkBtn, Common.PopupNomalMarginLEFT(281), Common.PopupNomalMarginTOP(637));
        //취소 버튼
        CancelBtn = new WpadImageView(context, 1, 360, 80, R.drawable.but_popup_cancel, R.drawable.but_popup_cancel_p, 42201);
        // OK at 281 and cancel at 651, each 360 wide, leave a 10-unit gap between the two buttons.
        ViewRegistration(baselayout, CancelBtn, Common.PopupNomalMarginLEFT(651), Common.PopupNomalMarginTOP(637));
        //close 버튼
        CloseBtn = new WpadImageView(context, 1, 80, 80, R.drawable.topbar_icon_close_normal, R.drawable.topbar_icon_close_pressed, 42202);
        ViewRegistration(baselayout, CloseBtn, Common.PopupNomalMarginLEFT(1048), Common.PopupNomalMarginTOP(67));      //배경끝에서 7 픽셀 안쪽

        //메시지
        Text1 = new WpadTextView(context, false, 990, 260, 17, Color.WHITE, 46, true, 42301);
        // The message starts at 160 and is 260 tall, so it ends at 420, just above the icon placed
        // at 422.
        ViewRegistration(baselayout, Text1, Common.PopupAlarmMarginLEFT(147), Common.PopupNomalMarginTOP(160));
        Text1.setText("모든 월패드에 등록된 모바일 정보는\n해당 월패드 기준으로 동기화됩니다.\n동기화 하시겠습니까?");

        popupIcon = new WpadImageView(context, 0, 180, 180, R.drawable.icon_sync_1, 0, 42102);
        ViewRegistration(baselayout, popupIcon, Common.PopupNomalMarginLEFT(556), Common.PopupNomalMarginTOP(422));
    }

    @Override
    protected void onClose() {
        super.onClose();
        Log.d(TAG, "[END   - Screen] ********************************************");
    }

    @Override
    protected void onTouchEvent(View View, MotionEvent Event){
        super.onTouchEvent(View, Event);

        int ViewId = View.getId();

        // Acts only on release, so a press that never lifts does nothing.
        if(Event.getAction() == MotionEvent.ACTION_UP){

            if(ViewId == 42200){
                Sound().Play(101);
                Log.d(TAG, "OK BUTTON !!!");
                StartSync();
            }
            else if(ViewId == 42201 || ViewId == 42202){
                Sound().Play(101);
                ((PopupActivity)getContext()).finish();
            }
        }
    }

    // 동기화 결과를 설정하고 화면을 닫음
    private void StartSync()
    {
        // The intent carries no extras, so the caller learns of the choice only from the 42400
        // result code. setResult must come before finish for the code to be delivered.
        Intent intent = new Intent();
        ((PopupActivity)getContext()).setResult(42400, intent);
        super.finish();
    }

}
