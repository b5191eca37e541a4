/*
 * Shows an alarm popup about user skins. The picture and message depend on a popup kind, which is
 * read from the screen intent before any view is built. The constructor calls initInfo first so
 * m_PopupType is set, then registers the background, image, OK button and one or two text lines on
 * the parent layout. Releasing a touch on the OK button (view id 20600) plays a sound, stores a
 * result intent carrying SCREEN 20400 and CHANGE_USER_SKIN true, and finishes the hosting
 * PopupActivity.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.wallpadapi.WallPadAPI;

import kr.co.evnoto.wallpadconfig.PopupActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class PopupSkinChangeAlarm extends WpadScreen {

	String TAG = "PopupAsCall";

	WpadImageView Background;
	WpadImageView OkBtn;
	WpadImageView CancelBtn;
	WpadImageView Image;
	WpadTextView Text1;
	WpadTextView Text2;

	/**
	 * Set from the "POPUP_KIND" extra and stays 0 when the intent is null, lacks the extra or
	 * throws. Kinds 0 and 1 pick the first skin image and any other value picks the second. Kinds
	 * 0, 1 and 2 each have their own message, and every other value falls to the last branch.
	 */
	private int m_PopupType = 0;

	public PopupSkinChangeAlarm(Context context, RelativeLayout parent, WallPadAPI api, int callerScreenKind, int popupKind) {
		super(context, parent);
		Log.d(TAG, "[START - Screen] --------------------------------------------");

		// Must run before the views below, because each image and text branch reads m_PopupType.
		initInfo();
		// The background sits at 0,0, and every other view is placed through the
		// Common.PopupAlarmMarginLEFT/TOP offsets.
		Background = new WpadImageView(context, 0, 594, 427,
				R.drawable.bg_popupalarm, 0, 20500);
		ViewRegistration(parent, Background, 0, 0);

		/**
		 * 팝업 이미지
		 */
		if (m_PopupType == 0 || m_PopupType == 1) {
			Image = new WpadImageView(context, 0, 585, 187,
					R.drawable.skin_image_skin_1, 0, 20501);
			ViewRegistration(parent, Image, Common.PopupAlarmMarginLEFT(220), Common.PopupAlarmMarginTOP(229));
		} else {
			Image = new WpadImageView(context, 0, 585, 187,
					R.drawable.skin_image_skin_2, 0, 20501);
			ViewRegistration(parent, Image, Common.PopupAlarmMarginLEFT(220), Common.PopupAlarmMarginTOP(229));
		}
		/**
		 * 팝업 OK 버튼
		 */
		OkBtn = new WpadImageView(context, 1, 258, 60,
				R.drawable.popup_but_ok, R.drawable.popup_but_ok_p, 20600);
		ViewRegistration(parent, OkBtn, Common.PopupAlarmMarginLEFT(383), Common.PopupAlarmMarginTOP(425));

		// Only kind 1 builds a second line, so Text2 stays null for every other kind.
		if (m_PopupType == 0) {
			Text1 = new WpadTextView(context, false, 585, 44, 0x00000011, Color.BLACK, 30, true, 20700);
			ViewRegistration(parent, Text1, Common.PopupAlarmMarginLEFT(220), Common.PopupAlarmMarginTOP(134));
			Text1.setText("저장된 사용자 스킨이 없습니다.");
		} else if (m_PopupType == 1) {
			Text1 = new WpadTextView(context, false, 585, 44, 0x00000011, Color.BLACK, 30, true, 20700);
			ViewRegistration(parent, Text1, Common.PopupAlarmMarginLEFT(220), Common.PopupAlarmMarginTOP(134));
			Text1.setText("USB/UserSkin/ 폴더에");
			Text2 = new WpadTextView(context, false, 585, 44, 0x00000011, Color.BLACK, 30, true, 20701);
			// Offset by 44, the height of Text1, so the second line sits directly under the first.
			ViewRegistration(parent, Text2, Common.PopupAlarmMarginLEFT(220), Common.PopupAlarmMarginTOP(134) + 44);
			Text2.setText("사용자 스킨이 없습니다.");
		} else if (m_PopupType == 2) {
			Text1 = new WpadTextView(context, false, 585, 44, 0x00000011, Color.BLACK, 30, true, 20700);
			ViewRegistration(parent, Text1, Common.PopupAlarmMarginLEFT(220), Common.PopupAlarmMarginTOP(134));
			Text1.setText("저장된 사용자 스킨이 삭제 되었습니다");
		} else {
			Text1 = new WpadTextView(context, false, 585, 44, 0x00000011, Color.BLACK, 30, true, 20700);
			ViewRegistration(parent, Text1, Common.PopupAlarmMarginLEFT(220), Common.PopupAlarmMarginTOP(134));
			Text1.setText("USB폴더의 사용자 스킨이 저장 되었습니다.");
		}
	}


	/**
	 * Exceptions from reading the intent are only logged, which leaves m_PopupType at its default
	 * of 0.
	 */
	private void initInfo() {
		try {
			Intent data = super.getScreenIntent();
			if (data != null) {
				int callerScreen = data.getIntExtra("CALLER_SCREEN_ID", -1);
				m_PopupType = data.getIntExtra("POPUP_KIND", 0);
				Log.d(TAG, "[Receive intent] --------------------------------------------" + m_PopupType);
			} else {
				Log.d(TAG, "[intent] -- NULL: ");
			}
		} catch (RuntimeException e) {
			Log.d(TAG, "[Exception] -- : " + e.toString());
		} catch (Exception e) {
			Log.d(TAG, "[Exception] -- : " + e.toString());
		}
	}



	@Override
	protected void onClose() {
		super.onClose();
		Log.d(TAG, "[END   - Screen] ********************************************");
	}


	@Override
	protected void onTouchEvent(View view, MotionEvent event) {
		super.onTouchEvent(view, event);
		int id = view.getId();

		// Only the release of a touch acts here; down and move events reach the superclass alone.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (id == 20600) { // 확인버튼
				Sound().Play(101);
				Log.d(TAG, "OK BUTTON !!!");
				Intent intent = new Intent();
				intent.putExtra("SCREEN", 20400);
				intent.putExtra("CHANGE_USER_SKIN", true);
				// The result is stored before the activity is finished, so it is already in place
				// when the popup closes.
				super.setPopupResult(intent);
				// The cast requires the screen's context to be a PopupActivity; any other context
				// throws ClassCastException.
				PopupActivity activity = (PopupActivity) super.getContext();
				activity.finish();
			}
		}
	}


}
