/*
 * Shows a full-screen overlay of circle markers, each paired with a Korean caption, and closes
 * when a touch is released. The constructor reads two flags from the device settings store and
 * turns them into a layout case. The case selects a row in the position tables, so the captions
 * shown spread across the screen. The door-open and home-viewer items are added only when their
 * flags are set. Any touch release finishes the screen.
 */
package kr.co.evnoto.wallpadconfig.manual;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadDeviceSet;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class RemoteCallUserSet_MANUAL extends WpadScreen {
	private static final String TAG = "RemoteCallUser_MANUAL";
	private boolean bDoorOpenUse = false;
	private boolean bHomeViewerUse = false;
	/**
	 * Layout case: 0 means neither flag is set, 1 door-open only, 2 home-viewer only, and 3 both.
	 * It is the row index into nPosition_img and nPosition_txt, and it stays 0 if reading the
	 * settings throws.
	 */
	private int nCase = 0;
	WpadImageView BACKGROUND, IMG_INITIALIZE, IMG_MONITORAUTH, IMG_LOBBYOPENAUTH,
			IMG_DOOROPENRAUTH, IMG_HOMEVIEWERAUTH;
	WpadTextView TXT_INITIALIZE, TXT_MONITORAUTH, TXT_LOBBYOPENAUTH, TXT_DOOROPENAUTH,
			TXT_HOMEVIEWERAUTH;
	
	// Horizontal positions per nCase (index = layout case)
	 private int[][]
			 nPosition_img = {
				{817, 1118},
				{668, 888, 1114},
				{692, 932, 1150},
				{605, 786, 981, 1149}
			},
			 nPosition_txt = {
				{768, 1059},
				{598, 830, 1065},
				{626, 862, 1100},
				{477, 702, 927, 1150}
	};
	
	 public RemoteCallUserSet_MANUAL(Context context, RelativeLayout layout) {
		super(context, layout);
		try {
			WallpadDeviceSet DevSet = new WallpadDeviceSet(context);
			bDoorOpenUse = DevSet.Get_RemoteCall_DoorOpenUse();
			bHomeViewerUse = DevSet.Get_RemoteCall_HomeViewerUse();
			// Both flags are copied into fields before the store is closed, so nothing after this
			// line reads the store.
			DevSet.closeDB();
			
			Log.d(TAG, "[RemoteCallUserSet_MANUAL] bDoorOpenUse ["+ bDoorOpenUse +"], bHomeViewerUse ["+ bHomeViewerUse +"]");
			
			// The non-short-circuit & gives the same result as && here because both sides are
			// plain booleans. Example: door-open true and home-viewer false gives case 1, row
			// {668, 888, 1114}.
			if(bHomeViewerUse == false & bDoorOpenUse == true) {
				nCase = 1;
			}else if(bDoorOpenUse == false & bHomeViewerUse == true) {
				nCase = 2;
			}else if(bDoorOpenUse & bHomeViewerUse) {
				nCase = 3;
			}else {
				nCase = 0;
			}
			
			Log.d(TAG, "[RemoteCallUserSet_MANUAL] nCase ["+ nCase +"]");
			
			// The background is registered first at the origin at 1280x800, so the markers and
			// captions added after it draw over it.
			BACKGROUND = new WpadImageView(context, 1,
					1280, 800, 0, 0, 61100);
			ViewRegistration(layout, BACKGROUND, 0, 0);
			
			IMG_INITIALIZE = new WpadImageView(context, 0, 75, 106, R.drawable.cir_s_4,
					0, 61101);
			// The initialize marker and its caption use fixed offsets that do not depend on nCase.
			ViewRegistration(layout, IMG_INITIALIZE, Common.PopupNomalMarginLEFT(376), Common.PopupNomalMarginTOP(135));
			
			TXT_INITIALIZE = new WpadTextView(context, false, 196, 150,
					3, -1, 18, false, 61300);
			ViewRegistration(layout, TXT_INITIALIZE, Common.PopupNomalMarginLEFT(325), Common.PopupNomalMarginTOP(198));
			TXT_INITIALIZE.setText("사용자를 모두 삭제하고자\n할 때 누릅니다.");
			
			
			IMG_MONITORAUTH = new WpadImageView(context, 0, 75, 106, R.drawable.cir_s_4,
					0, 61101);
			// The monitor and lobby items always take slots 0 and 1. Every row has at least those
			// two entries, including row 0.
			ViewRegistration(layout, IMG_MONITORAUTH, Common.PopupNomalMarginLEFT(nPosition_img[nCase][0]), Common.PopupNomalMarginTOP(218));
			
			TXT_MONITORAUTH = new WpadTextView(context, false, 300, 150,
					3, -1, 18, false, 61300);
			ViewRegistration(layout, TXT_MONITORAUTH, Common.PopupNomalMarginLEFT(nPosition_txt[nCase][0]), Common.PopupNomalMarginTOP(312));
			TXT_MONITORAUTH.setText("모바일 앱에서 현관보기를\n요청할 수 있는 권한입니다.\n해당 권한을 변경하고자 할 때\n아래 체크 버튼을 누릅니다.");
			
			IMG_LOBBYOPENAUTH = new WpadImageView(context, 0, 75, 106, R.drawable.cir_s_4,
					0, 61101);
			ViewRegistration(layout, IMG_LOBBYOPENAUTH, Common.PopupNomalMarginLEFT(nPosition_img[nCase][1]), Common.PopupNomalMarginTOP(226));
			
			TXT_LOBBYOPENAUTH = new WpadTextView(context, false, 300, 150,
					3, -1, 18, false, 61300);
			ViewRegistration(layout, TXT_LOBBYOPENAUTH, Common.PopupNomalMarginLEFT(nPosition_txt[nCase][1]), Common.PopupNomalMarginTOP(312));
			TXT_LOBBYOPENAUTH.setText("모바일 앱에서 로비 문열림을\n할 수 있는 권한입니다.\n해당 권한을 변경하고자 할 때\n아래 체크 버튼을 누릅니다.");
			
			// This flag being set means nCase is 1 or 3. Both of those rows have a slot 2.
			if(bDoorOpenUse) {
				IMG_DOOROPENRAUTH = new WpadImageView(context, 0, 75, 106, R.drawable.cir_s_4,
						0, 61101);
				ViewRegistration(layout, IMG_DOOROPENRAUTH, Common.PopupNomalMarginLEFT(nPosition_img[nCase][2]), Common.PopupNomalMarginTOP(226));
				
				TXT_DOOROPENAUTH = new WpadTextView(context, false, 300, 150,
						3, -1, 18, false, 61300);
				ViewRegistration(layout, TXT_DOOROPENAUTH, Common.PopupNomalMarginLEFT(nPosition_txt[nCase][2]), Common.PopupNomalMarginTOP(312));
				TXT_DOOROPENAUTH.setText("모바일 앱에서 현관 문열림을\n할 수 있는 권한입니다.\n해당 권한을 변경하고자 할 때\n아래 체크 버튼을 누릅니다.");
			}
			
			// Home viewer slot follows the door-open slot when both are shown
			int tmep = 2;
			// With both flags set (case 3), door-open keeps slot 2 and the home viewer moves to
			// slot 3 (marker x 1149, caption x 1150). With home viewer only (case 2), it takes
			// slot 2 (marker x 1150, caption x 1100).
			if(nCase == 3) {
				tmep = 3;
			}else {
				tmep = 2;
			}
			
			// This flag being set means nCase is 2 or 3, so index tmep exists in the selected row.
			if(bHomeViewerUse) {
				IMG_HOMEVIEWERAUTH = new WpadImageView(context, 0, 75, 106, R.drawable.cir_s_4,
						0, 61101);
				ViewRegistration(layout, IMG_HOMEVIEWERAUTH, Common.PopupNomalMarginLEFT(nPosition_img[nCase][tmep]), Common.PopupNomalMarginTOP(226));
				
				TXT_HOMEVIEWERAUTH = new WpadTextView(context, false, 300, 150,
						3, -1, 18, false, 61300);
				ViewRegistration(layout, TXT_HOMEVIEWERAUTH, Common.PopupNomalMarginLEFT(nPosition_txt[nCase][tmep]), Common.PopupNomalMarginTOP(312));
				TXT_HOMEVIEWERAUTH.setText("모바일 앱에서 세대보기를\n할 수 있는 권한입니다.\n해당 권한을 변경하고자 할 때\n아래 체크 버튼을 누릅니다.");				
			}
			
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] RemoteCallUserSet_MANUAL(Context context, RelativeLayout layout)");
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
		// The parent handler runs first, before this method decides whether to close.
		super.onTouchEvent(v, event);
		
		try {
			int action = event.getAction();
			v.getId();
			
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_UP:
				// A release anywhere on the screen closes it. Down and move events are ignored.
				super.finish();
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
