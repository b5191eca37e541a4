/*
 * Shows a one-page help overlay for the time-setting screen. It holds a full-screen background, a
 * menu caption, a picture of the date and time fields with a caption below it, and a picture of
 * the apply button with a caption beside it. Each view is created and placed once in the
 * constructor, and the first release anywhere closes the screen.
 */
package kr.co.evnoto.wallpadconfig.manual;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class Time_Setting_MANUAL extends WpadScreen {
    String TAG = "Time_Setting_MANUAL";

    // UI
    Context mContext;
    WpadImageView BACKGROUND;

    WpadImageView IMG_MENU_LINE;
    WpadTextView TXT_MENU_LINE;

    WpadImageView IMG_TIME_SET_LINE;
    WpadTextView TXT_TIME_SET_INFO;

    WpadImageView IMG_OK_BTN_LINE;
    WpadTextView TXT_OK_BTN_INFO;

    /**
     * Places each view at fixed pixel offsets. Errors are logged and not rethrown, so any view
     * after a failing step stays null.
     */
    public Time_Setting_MANUAL(Context context, RelativeLayout layout, WallPadAPI _wallpadApi) {
        super(context, layout);
        try {
            Log.d(TAG, "[Lcd_Clean_MANUAL] =============== START ===============");

            mContext = context;

            BACKGROUND = new WpadImageView(mContext, 1, 1280, 800, 0, 0, 55100);
            ViewRegistration(layout, BACKGROUND, 0, 0);

            //// Menu Line ////
            IMG_MENU_LINE = new WpadImageView(mContext, 1, 106, 75, R.drawable.manual_default_right, 0, 55103);
            ViewRegistration(layout, IMG_MENU_LINE, 33, 18);
            TXT_MENU_LINE = new WpadTextView(mContext, false, 270, 75, 3, Color.WHITE, 20, false, 55203);
            ViewRegistration(layout, TXT_MENU_LINE, 139, 18);
            TXT_MENU_LINE.setText("설정 메뉴를 확인할 수 있습니다.");

            //// Time Setting Line ////
            IMG_TIME_SET_LINE = new WpadImageView(mContext, 0, 724, 483, R.drawable.manual_timeset_timezone, 0, 55101);
            // The picture and its caption share x 142 and width 724. The caption starts at y 715,
            // right below the picture's bottom edge (232 + 483).
            ViewRegistration(layout, IMG_TIME_SET_LINE, 142, 232);

            //// Explain ////
            TXT_TIME_SET_INFO = new WpadTextView(mContext, false, 724, 50, 17, Color.WHITE, 20, false, 55201);
            ViewRegistration(layout, TXT_TIME_SET_INFO, 142, 715);
            TXT_TIME_SET_INFO.setText("년/월/일/시/분 중에서 변경하고자 하는 항목을\r\n화살표 버튼을 눌러 변경합니다.");

            //// Apply Button Line ////
            IMG_OK_BTN_LINE = new WpadImageView(mContext, 0, 106, 75, R.drawable.manual_timeset_okbtn, 0, 55102);
            // The caption starts where this picture ends (986 + 106 = 1092) and sits 5 pixels
            // higher (329 vs 334).
            ViewRegistration(layout, IMG_OK_BTN_LINE, 986, 334);

            //// Explain ////
            TXT_OK_BTN_INFO = new WpadTextView(mContext, false, 186, 100, 3, Color.WHITE, 20, false, 55202);
            ViewRegistration(layout, TXT_OK_BTN_INFO, 1092, 329);
            TXT_OK_BTN_INFO.setText("변경된 시간을\r\n저장하고자 할 때\r\n누릅니다.");

        } catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
        } catch (Exception e) {
            Log.e(TAG, "[Exception] Time_Setting_MANUAL !!!");
            LogUtil.errorLogInfo("", TAG, e);
        }
    }

    @Override
    protected void onClose() {
        Log.d(TAG, "[onClose]");
        super.onClose();
    }

    @Override
    protected void onTouchEvent(View v, MotionEvent event) {
        super.onTouchEvent(v, event);

        try {
            int nEvent = event.getAction();
            int nID = v.getId();
            Log.v(TAG, "[onTouchEvent] nEvent [" + nEvent + "], nID [" + nID + "]");

            switch (nEvent) {
                case MotionEvent.ACTION_DOWN:

                    break;
                // No buttons need telling apart: releasing any view closes the manual, while press
                // and cancel are ignored.
                case MotionEvent.ACTION_UP:
                    super.finish();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
            }
        } catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
        } catch (Exception e) {
            Log.e(TAG, "[Exception] onTouchEvent(View v, MotionEvent event)");
            LogUtil.errorLogInfo("", TAG, e);
        }
    }
}
