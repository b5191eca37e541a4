/*
 * Shows a single-page help overlay for the relief call preset setting: the constructor registers a
 * full-screen background, a menu callout and OK and cancel icons with captions whose texts come
 * from string resources. Any ACTION_UP on a view closes the screen. Nothing is paged or hidden, so
 * no state is kept between touches.
 */
package kr.co.evnoto.wallpadconfig.manual;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class ReliefCallPreset_MANUAL extends WpadScreen {
	String TAG = "Lcd_Clean_MANUAL";
	Context mContext;	
	
	WpadImageView BACKGROUND;
	WpadImageView IMG_MENU_LINE;
	WpadTextView TXT_MENU_LINE;
	
	WpadImageView IMG_RELIEFCALL_OK;
	WpadImageView IMG_RELIEFCALL_CANCEL;
	
	WpadTextView TXT_RELIEFCALL_PRESET;
	WpadTextView TXT_RELIEFCALL_OK;
	WpadTextView TXT_RELIEFCALL_CANCEL;
	
	public ReliefCallPreset_MANUAL(Context context, RelativeLayout layout) {
		super(context, layout);
		
		try {
			Log.d(TAG, "[ReliefCallPreset_MANUAL] =============== START ===============");
			
			mContext = context;
			
			/////////////////////////////////////////
			// 레이아웃 정의
			// Define Full Background
			// 1280 X 800 (해상도 사이즈)
			
			ViewRegistration(layout, BACKGROUND = new WpadImageView(context, 1, 1280, 800, 0, 0, 59100), 0, 0);
			
			// 설명 라인(Icon/Text)
			ViewRegistration(layout, IMG_MENU_LINE = new WpadImageView(context, 1, 106, 75, R.drawable.manual_default_right, 0, 59103), 33, 18);
			ViewRegistration(layout, TXT_MENU_LINE = new WpadTextView(context, false, 270, 75, Gravity.LEFT, Color.WHITE, 20, false, 59201), 139, 18);
			TXT_MENU_LINE.setText("설정 메뉴를 확인할 수 있습니다.");
			
			// The OK and cancel icons share the row at y 645, with captions outside them: the OK
			// caption is 231 wide and right-aligned from x 161, ending at 392 just left of the OK
			// icon at 394, and the cancel caption starts at 889, just past the cancel icon's right
			// edge at 781 + 106 = 887.
			ViewRegistration(layout, IMG_RELIEFCALL_OK = new WpadImageView(context, 0, 106, 75, R.drawable.cir_s_2, 0, 59101), 394, 645);
			ViewRegistration(layout, IMG_RELIEFCALL_CANCEL = new WpadImageView(context, 0, 106, 75, R.drawable.cir_s_3, 0, 59102), 781, 645);
			
			ViewRegistration(layout, TXT_RELIEFCALL_PRESET = new WpadTextView(context, false, 830, 150, Gravity.LEFT, Color.WHITE, 20, false, 59200), 163, 74);
			TXT_RELIEFCALL_PRESET.setText(R.string.manual_reliefcall_preset);
			
			ViewRegistration(layout, TXT_RELIEFCALL_OK = new WpadTextView(context, false, 231, 75, Gravity.RIGHT, Color.WHITE, 20, false, 59200), 161, 645);
			TXT_RELIEFCALL_OK.setText(R.string.manual_reliefcall_preset_ok);
			
			// This caption is 110 high and starts at 628, 17 above the icon row, so its box and
			// the 75-high cancel icon are both centered near y 683.
			ViewRegistration(layout, TXT_RELIEFCALL_CANCEL = new WpadTextView(context, false, 231, 110, Gravity.LEFT, Color.WHITE, 20, false, 59200), 889, 628);
			TXT_RELIEFCALL_CANCEL.setText(R.string.manual_reliefcall_preset_cancel);

		} catch (RuntimeException ex) {
			LogUtil.errorLogInfo("", TAG, ex);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] ReliefCallPreset_MANUAL(Context context, RelativeLayout layout)");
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
			
			Log.v(TAG, "[onTouchEvent] nEvent ["+nEvent+"], nID ["+nID+"]");
	
			// Every ACTION_UP closes the screen, whatever view it lands on; the view id is only
			// logged.
			if(nEvent == MotionEvent.ACTION_UP) {
					// 창닫기
					super.finish();
			}
		} catch (RuntimeException ex) {
			LogUtil.errorLogInfo("", TAG, ex);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] onTouchEvent(View v, MotionEvent event)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
}
