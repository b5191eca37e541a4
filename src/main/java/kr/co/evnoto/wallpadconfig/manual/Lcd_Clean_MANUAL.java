/*
 * Builds a help overlay for the screen-cleaning page: a full-size background plus two
 * image-and-caption pairs, one beside the settings menu and one beside the execute button, each
 * registered on the given layout at fixed pixel positions. Once built, a finger lifted on any
 * handled view closes the overlay through finish().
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

public class Lcd_Clean_MANUAL extends WpadScreen {

	String TAG = "Lcd_Clean_MANUAL";

	Context mContext = null;

	WpadImageView BACKGROUND = null;
	WpadImageView IMG_MENU_LINE = null;
	WpadTextView TXT_MENU_LINE = null;
	WpadImageView IMG_EXEC_BTN_LINE = null;
	WpadTextView TXT_EXEC_BTN_LINE = null;

	public Lcd_Clean_MANUAL(Context context, RelativeLayout listener, WallPadAPI api) {
		super(context, listener);

		// Any exception during setup is only logged and never rethrown, so views registered before
		// the failure stay on screen.
		try {

			Log.d(TAG, "[Lcd_Clean_MANUAL] =============== START ===============");

			mContext = context;

			BACKGROUND = new WpadImageView(context, 1, 1280, 800, 0, 0, 52100);
			ViewRegistration(listener, BACKGROUND, 0, 0);

			IMG_MENU_LINE = new WpadImageView(context, 1, 106, 75, R.drawable.manual_default_right, 0, 52102);
			ViewRegistration(listener, IMG_MENU_LINE, 33, 18);

			TXT_MENU_LINE = new WpadTextView(context, false, 270, 75, 3, Color.WHITE, 20, false, 52201);
			// 33 + 106 = 139, so the caption starts exactly at the right edge of the menu image.
			ViewRegistration(listener, TXT_MENU_LINE, 139, 18);

			TXT_MENU_LINE.setText("설정 메뉴를 확인할 수 있습니다.");

			IMG_EXEC_BTN_LINE = new WpadImageView(context, 0, 106, 75, R.drawable.manual_lcdclean_exbtn, 0, 52101);
			// The caption below is 350 wide at x 654, and 654 + 350 = 1004, so it ends where this
			// button image begins.
			ViewRegistration(listener, IMG_EXEC_BTN_LINE, 1004, 362);

			TXT_EXEC_BTN_LINE = new WpadTextView(context, false, 350, 100, 5, Color.WHITE, 20, false, 52200);
			ViewRegistration(listener, TXT_EXEC_BTN_LINE, 654, 354);

			TXT_EXEC_BTN_LINE.setText("실행을 누르면 화면청소가 시작됩니다.\r\n화면청소를 시작하면 1분 동안\r\n화면터치가 실행되지 않습니다.");

		} catch (RuntimeException re) {
			LogUtil.errorLogInfo("", TAG, re);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] Lcd_Clean_MANUAL !!!");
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
		// Base touch handling runs first, before this overlay may close itself.
		super.onTouchEvent(v, event);
		try {
			int nEvent = event.getAction();
			int nID = v.getId();
			Log.v(TAG, "[onTouchEvent] nEvent [" + nEvent + "], nID [" + nID + "]");

			// The view id is only logged, so a release on any view dismisses; down and move events
			// do nothing else.
			if (nEvent == MotionEvent.ACTION_UP) {
				finish();
			}
		} catch (RuntimeException re) {
			LogUtil.errorLogInfo("", TAG, re);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] onTouchEvent(View v, MotionEvent event)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
}
