/*
 * Copies the user skin files from /storage/emulated/0/UserSkin/ into
 * /storage/emulated/0/Bestin/UserSkin/, then shows a fixed "saved" alarm popup. initInfo runs the
 * copy synchronously inside the constructor, before any view is created, so the popup appears only
 * after every copy attempt has finished. Releasing a touch on OK (id 20600) plays a sound, and
 * ExitSendIntent hands back a result with SCREEN 20500 and CHANGE_USER_SKIN true. The hosting
 * PopupActivity is then finished.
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
import com.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import kr.co.evnoto.wallpadconfig.PopupActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class PopupSkinCopyComplete extends WpadScreen {

	String TAG = "PopupAsCall";

	WpadImageView Background;
	WpadImageView OkBtn;
	WpadImageView CancelBtn;
	WpadImageView Image;
	WpadTextView Text1;
	WpadTextView Text2;

	/**
	 * Read from the "POPUP_TYPE" extra. The layout below does not branch on it, so the same image
	 * and message are always shown.
	 */
	private int m_PopupType = 0;

	public PopupSkinCopyComplete(Context context, RelativeLayout parent, WallPadAPI api, int callerScreenKind) {
		super(context, parent);
		Log.d(TAG, "[START - Screen] --------------------------------------------");

		// Does the whole copy on the constructing thread, before the background and buttons exist.
		initInfo();
		Background = new WpadImageView(context, 0, 594, 427,
				R.drawable.bg_popupalarm, 0, 20500);
		ViewRegistration(parent, Background, 0, 0);

		/**
		 * 팝업 이미지
		 */
		Image = new WpadImageView(context, 0, 585, 187,
				R.drawable.skin_image_skin_2, 0, 20501);
		ViewRegistration(parent, Image, Common.PopupAlarmMarginLEFT(220), Common.PopupAlarmMarginTOP(229));
		/**
		 * 팝업 OK 버튼
		 */
		OkBtn = new WpadImageView(context, 1, 258, 60,
				R.drawable.popup_but_ok, R.drawable.popup_but_ok_p, 20600);
		ViewRegistration(parent, OkBtn, Common.PopupAlarmMarginLEFT(383), Common.PopupAlarmMarginTOP(425));

		Text1 = new WpadTextView(context, false, 585, 44, 0x00000011, Color.BLACK, 30, true, 20700);
		ViewRegistration(parent, Text1, Common.PopupAlarmMarginLEFT(220), Common.PopupAlarmMarginTOP(134));
		Text1.setText("USB폴더의 사용자 스킨이 저장 되었습니다.");
	}


	private void initInfo() {
		try {
			Intent data = super.getScreenIntent();
			if (data != null) {
				int callerScreen = data.getIntExtra("CALLER_SCREEN_ID", -1);
				m_PopupType = data.getIntExtra("POPUP_TYPE", 0);
				Log.d(TAG, "[Receive intent] --------------------------------------------" + m_PopupType);
			} else {
				Log.d(TAG, "[intent] -- NULL: ");
			}
		} catch (RuntimeException e) {
			Log.d(TAG, "[Exception] -- : " + e.toString());
		} catch (Exception e) {
			Log.d(TAG, "[Exception] -- : " + e.toString());
		}

		// If this path is missing or is not a directory, nothing is copied and the popup is still
		// built.
		File SKIN_PATH = new File("/storage/emulated/0/UserSkin/");        // USB UserSkin 경로
		try {
			if (SKIN_PATH.isDirectory()) {
				File[] files = null;
				Log.d(TAG, "[SKIN_PATH] ----------------true----------------------------");
				// listFiles returns null on an I/O error, hence the check. It lists only top-level
				// entries. A subdirectory entry fails to open in fileCopy, which logs that failure
				// and lets the loop go on.
				files = SKIN_PATH.listFiles();
				if (files != null) {
					for (int i = 0; i < files.length; i++) {
						Log.d(TAG, "[fileName]  : " + files[i].getName() + "  , path : " + files[i].getPath());

						// Keeps the source name, so an existing file of that name in the target is
						// overwritten. If the target directory does not exist, opening the output
						// fails, the failure is logged and that file is skipped.
						fileCopy(files[i].getPath(),"/storage/emulated/0/Bestin/UserSkin/"+files[i].getName());

					}
				}
			}
        /* 경로가 없음으로 이미지 리스트 생성 할수 없음 */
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

		// Acts only when a touch is released.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (id == 20600) { // 확인버튼
				Sound().Play(101);
				Log.d(TAG, "OK BUTTON !!!");
				ExitSendIntent();
				PopupActivity activity = (PopupActivity) super.getContext();
				activity.finish();
			}
		}
	}

	/**
	 * Builds the result intent that tells the caller to switch to the user skin.
	 */
	private void ExitSendIntent()
	{
		Intent intent = new Intent();
		intent.putExtra("SCREEN", 20500);
		intent.putExtra("CHANGE_USER_SKIN", true);
		super.setPopupResult(intent);
	}
	/**
	 * Copies one file through FileChannels. An IOException while opening or transferring is logged
	 * rather than thrown. Only the close calls that follow can throw to the caller.
	 */
	public void fileCopy(String inFileName, String outFileName) throws IOException {
		FileChannel inChannel = null;
		FileChannel outChannel = null;
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try{
			fis = new FileInputStream(inFileName);
			fos = new FileOutputStream(outFileName);

			inChannel = fis.getChannel();
			outChannel = fos.getChannel();

			long size = inChannel.size();
			long pos = 0;
			// One transferTo call from position 0, for the source size taken just before it.
			inChannel.transferTo(pos, size, outChannel);

		}catch (IOException e){
			LogUtil.errorLogInfo("", TAG, e);
		}

		// Only non-null channels and streams are closed, and channels are closed before their
		// streams. If the output fails to open, the input stream is still closed here.
		if (outChannel != null)
			outChannel.close();
		if (inChannel != null)
			inChannel.close();

		if( fos != null )
			fos.close();
		if( fis != null )
			fis.close();
	}

}
