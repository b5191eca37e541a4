/*
 * Shows a one-page help overlay for the web-control password screen. It has a full-screen
 * background and one text block explaining the six-digit password and which numbers are refused.
 * The constructor builds and places both views, and the first release on either of them closes the
 * screen.
 */
package kr.co.evnoto.wallpadconfig.manual;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.util.LogUtil;

import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class WebCtrPwd_MANUAL extends WpadScreen {
    String TAG = "WebCtrPwd_MANUAL";

    Context mContext;

    WpadImageView BACKGROUND;

    ///////////////////////// P A G E  1 ////////////////////////
    WpadTextView TXT_EXPLAIN_LINE;
    WpadImageView IMG_EXPLAIN_LINE;

    /**
     * Unlike the other manuals, this constructor takes no WallPadAPI. An exception is logged and
     * not rethrown, so the screen opens with whatever was registered before it.
     */
    public WebCtrPwd_MANUAL(Context context, RelativeLayout layout) {
        super(context, layout);
        try {
            mContext = context;

            Log.d(TAG, "[InputPwd_Manual] =============== START ===============");

            ///////////////////////// BACKGROUND ////////////////////////
            BACKGROUND = new WpadImageView(mContext, 1, 1280, 800, 0, 0, 60100);
            ViewRegistration(layout, BACKGROUND, 0, 0);

            ///////////////////////// P A G E  1 ////////////////////////
            //// Explain ////
            TXT_EXPLAIN_LINE = new WpadTextView(mContext, false, 928, 350, 3, Color.WHITE, 20, false, 60201);
            // The 928-wide block starts at x 177 and ends at 1105, leaving 177 pixels on the left
            // and 175 on the right of the 1280-pixel screen.
            ViewRegistration(layout, TXT_EXPLAIN_LINE, 177, 92);
            TXT_EXPLAIN_LINE.setText("웹제어 비밀번호를 변경하는 화면입니다.\r\n변경할 웹제어 비밀번호를 6자리 입력해야 합니다.\r\n\r\n\u203B 초기 비밀번호는 '000000'입니다.\r\n\u203B 연속된 6자리 불가, 앞 4자리 동/호 숫자 불가, 입력 쉬운 숫자 불가(2580)");

        } catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
        } catch (Exception e) {
            Log.e(TAG, "[Exception] InputPwd_Manual");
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
                // Only a release acts, and it closes the manual whichever view was touched; press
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
