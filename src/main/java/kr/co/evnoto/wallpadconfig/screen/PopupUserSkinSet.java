/*
 * Popup screen for user skin settings: it shows a slideshow interval picker and two actions, one
 * that deletes the stored user skin pictures and one that starts a copy from a USB folder. The
 * constructor first calls initInfo, which reads the saved interval from the status data reached
 * through the hosting PopupActivity. initInfo also checks whether the user skin folder has files,
 * and that check gates the arrow buttons. Arrow taps step m_SetMinValue through mTextContents and
 * save it at once, while delete and copy taps either hand an alert request to the host and finish,
 * or call setChangeScreen(20500). m_SkinChange records whether skins were touched and goes out
 * with the close result.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadStatusData;
import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import kr.co.evnoto.wallpadconfig.PopupActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class PopupUserSkinSet extends WpadScreen {
    String TAG					= "PopupUserSkinSet";
    /**
	 * 사용자스킨 사진 슬라이드 쇼 주기 셋팅
	 */
    private int[] mTextContents = {0,30,60,120,180,360,720,1440};
    /**
     * Current interval in minutes, loaded in initInfo and written back to the status data on every
     * arrow step.
     */
    private int m_SetMinValue =0;
    /**
     * Set after a delete with something to remove or when a copy is started; it is only sent to
     * the host by ExitSendIntent, that is on the close button or an outside touch.
     */
    private boolean m_SkinChange =false;
    /**
     * True only when initInfo finds at least one entry in the user skin folder; while false, the
     * arrow buttons show a message instead of changing the interval.
     */
    private boolean m_bExsitUserSkin=false;

    /**
     * View
     */
    WpadImageView Background;
	WpadImageView Background02;
	WpadImageView Background03;
	WpadImageView Background04;
	WpadImageView Background05;
	WpadImageView ExitBtn;
	WpadTextView strValue;
	WpadTextView Text1;
	WpadTextView Text2;
	WpadTextView Text3;
	WpadTextView Text4;
	WpadImageView m_Left;
	WpadImageView m_Right;
	WpadImageView m_Delete;
	WpadImageView m_Copy;
	WpadImageView pwIcon;
	WpadImageView OkBtn;
	WpadTextView TextSlideShow;
    WpadImageView m_MsgBoxBG;
    WpadTextView m_MsgBoxText;


	public PopupUserSkinSet(Context context,RelativeLayout layout, WallPadAPI API, int Numpad) {
		super(context, layout);
		Log.d(TAG, "[START - Screen] --------------------------------------------");

		// initInfo must run before TextSlideShow is built, because the label text is derived from
		// m_SetMinValue.
		initInfo();

		Background = new WpadImageView(context, ImageView.VISIBLE, 594, 559, R.drawable.bg_popup, 0, 20400);
		ViewRegistration(layout, Background,0,0);
		Background02 = new WpadImageView(context, ImageView.VISIBLE, 555, 164, R.drawable.skin_bg_1, 0, 20400);
		ViewRegistration(layout, Background02, Common.PopupNomalMarginLEFT(235),Common.PopupNomalMarginTOP(107));
		Background03 = new WpadImageView(context, ImageView.VISIBLE, 555, 131, R.drawable.skin_bg_2, 0, 20400);
		ViewRegistration(layout, Background03, Common.PopupNomalMarginLEFT(235),Common.PopupNomalMarginTOP(285));
		Background04 = new WpadImageView(context, ImageView.VISIBLE, 555, 131, R.drawable.skin_bg_2, 0, 20400);
		ViewRegistration(layout, Background04, Common.PopupNomalMarginLEFT(235),Common.PopupNomalMarginTOP(430));
		Background05 = new WpadImageView(context, ImageView.VISIBLE, 146, 44, R.drawable.blank_m, 0, 20400);
		ViewRegistration(layout, Background05, Common.PopupNomalMarginLEFT(439),Common.PopupNomalMarginTOP(199));

		// The last constructor argument of each button matches an id tested in onTouchEvent: 20500
		// close, 20502 and 20503 the arrows, 20504 delete, 20505 copy.
		ExitBtn = new WpadImageView(context, 1, 54, 54, R.drawable.but_close, R.drawable.but_close_p, 20500);
		ViewRegistration(layout, ExitBtn, Common.PopupNomalMarginLEFT(734),Common.PopupNomalMarginTOP(31));

		Text1 = new WpadTextView(context, false, 524, 40, 17, Color.BLACK, 26, true, 20600);
		ViewRegistration(layout, Text1, Common.PopupNomalMarginLEFT(250),Common.PopupNomalMarginTOP(40));
		Text1.setText("사용자 스킨 설정");
		Text2 = new WpadTextView(context, false, 555, 90, 17, Color.BLACK, 18, true, 20600);
		ViewRegistration(layout, Text2, Common.PopupNomalMarginLEFT(220),Common.PopupNomalMarginTOP(107));
		Text2.setText("슬라이드쇼 시간을 설정하시면 사용자 사진이 설정된 경우 \n"+"설정한 시간 간격으로 자동으로 바뀝니다.");
		Text3 = new WpadTextView(context, false, 410, 130, 17, Color.BLACK, 26, true, 20600);
		ViewRegistration(layout, Text3, Common.PopupNomalMarginLEFT(235),Common.PopupNomalMarginTOP(285));
		Text3.setText("기존 스킨을 삭제하겠습니까?");
		Text4 = new WpadTextView(context, false, 410, 130, 17, Color.BLACK, 26, true, 20600);
		ViewRegistration(layout, Text4, Common.PopupNomalMarginLEFT(235),Common.PopupNomalMarginTOP(430));
		Text4.setText("USB 메모리 UserSkin 폴더의 \n사진을 추가 하시겠습니까?");
		m_Left = new WpadImageView(context, 1, 58, 44, R.drawable.but_arrow_left, R.drawable.but_arrow_left_p, 20502);
		ViewRegistration(layout, m_Left, Common.PopupNomalMarginLEFT(375),Common.PopupNomalMarginTOP(199));
		m_Right = new WpadImageView(context, 1, 58, 44, R.drawable.but_arrow_right, R.drawable.but_arrow_right_p, 20503);
		ViewRegistration(layout, m_Right, Common.PopupNomalMarginLEFT(591),Common.PopupNomalMarginTOP(199));
		m_Delete = new WpadImageView(context, 1, 112, 62, R.drawable.skin_but_del, R.drawable.skin_but_del_p, 20504);
		ViewRegistration(layout, m_Delete, Common.PopupNomalMarginLEFT(647),Common.PopupNomalMarginTOP(320));
		m_Copy = new WpadImageView(context, 1, 112, 62, R.drawable.skin_but_copy, R.drawable.skin_but_copy_p, 20505);
		ViewRegistration(layout, m_Copy, Common.PopupNomalMarginLEFT(647),Common.PopupNomalMarginTOP(465));

		TextSlideShow = new WpadTextView(context, false, 146, 44, 17, Color.BLACK, 26, true, 20600);
		ViewRegistration(layout, TextSlideShow, Common.PopupNomalMarginLEFT(439),Common.PopupNomalMarginTOP(199));
		TextSlideShow.setText(getTextValue(m_SetMinValue));
	}
	/**
	 * The status data is reached by casting the context to PopupActivity, so this screen only
	 * works inside that activity; any other context makes the cast throw.
	 */
	private WallpadStatusData GetDB() {
		return ((PopupActivity)super.getContext()).GetDBObj();
	}

	/**
	 * Loads the saved interval, then looks in the user skin folder, and an empty folder forces the
	 * stored interval back to 0. If the folder is missing, m_bExsitUserSkin stays false but the
	 * stored interval is kept. Exceptions are only logged and leave the fields at their defaults
	 * or at the value already read.
	 */
	private void initInfo(){
		m_SetMinValue = 0;
		m_SkinChange = false;

		try{
			m_SetMinValue = GetDB().GetMainBGSlidShowTime();

			File SKIN_PATH = new File("/storage/emulated/0/Bestin/Skin/");
			File USERSKIN_PATH = new File("/storage/emulated/0/Bestin/UserSkin/");
			if(USERSKIN_PATH.isDirectory()) {
				Log.d(TAG, "[USERSKIN_PATH] ----------------true----------------------------");

				File[] FMaps = USERSKIN_PATH.listFiles();
				// listFiles returns null when the directory cannot be read, and that case is
				// handled like an empty folder.
				if(FMaps != null && FMaps.length > 0) {
					m_bExsitUserSkin = true;
				}else
				{
					// 사용자 스킨이 없으면 슬라이드 쇼를 끈다
					m_SetMinValue=0;
					GetDB().SetMainBGSlidShowTime(m_SetMinValue);
				}
			}
		} catch (RuntimeException e) {
			Log.e(TAG, "Exception : " + e.toString());
		} catch (Exception e) {
			Log.e(TAG, "Exception : " + e.toString());
		}
	}
	/**
	 * Writes the interval straight to the status data; failures are only logged, so the label can
	 * differ from the stored value.
	 */
	private void SaveSlideShowTime(int time) {
		try {
			GetDB().SetMainBGSlidShowTime(time);
		} catch (RuntimeException e) {
			Log.e(TAG, "Exception : " + e.toString());
		} catch (Exception e) {
			Log.e(TAG, "Exception : " + e.toString());
		}
	}
	/**
	 * Formats minutes for the label: 0 gives the not-used text, 1 to 59 give minutes, and 60 or
	 * more give whole hours by integer division, e.g. 180 becomes 3 hours and 90 would show as 1
	 * hour.
	 */
	private String getTextValue(int time)
	{
        String Text = "";
        if(time > 0 && time <60) {

            Text = time + "분";
        } else if(time == 0)
        {
            Text ="사용안함";
        }else
        {
            Text = time/60 +"시간";
        }
        return Text;
	}
	/**
	 * Moves m_SetMinValue one entry up (bNext true) or down in mTextContents and stops at both
	 * ends, e.g. 60 at index 2 becomes 120 or 30, Next at 1440 keeps 1440 and Previous at 0 keeps
	 * 0. The value is saved even when it did not change.
	 */
	private void SetTextValue(boolean bNext)
	{
		if(bNext) {
			for(int i = 0 ; i < mTextContents.length; i++)
			{
				if(m_SetMinValue == mTextContents[i]) {
					if(i < mTextContents.length-1)
					{
						m_SetMinValue = (int)mTextContents[i+1];
						break;
					}else
					{
						break;
					}
				}
			}
		}
		else
		{
			for(int i = 0 ; i < mTextContents.length; i++)
			{
				if(m_SetMinValue == mTextContents[i]) {
					if(i > 0)
					{
						m_SetMinValue = (int)mTextContents[i-1];
						break;
					}else
					{
						break;
					}
				}
			}
		}
		SaveSlideShowTime(m_SetMinValue);
	}

	@Override
	protected void onClose() {
		super.onClose();
		Log.d(TAG, "[END   - Popup Screen onClose] ********************************************");
	}

	@Override
	protected void onOutSideTouchExit() {
		super.onOutSideTouchExit();
		ExitSendIntent();
	}
	/**
	 * Result for the host: SCREEN 20300 plus whether skins were deleted or a copy was started.
	 */
	private void ExitSendIntent() {
		Intent result = new Intent();
		result.putExtra("SCREEN", 20300);
		result.putExtra("CHANGE_USER_SKIN", m_SkinChange);
		super.setPopupResult(result);
	}
	/**
	 * Asks the host, through the activity result, to show alert popup 20400 of the given kind;
	 * this screen passes 2 after a delete, 0 when there was nothing to delete, and 1 when the copy
	 * source is empty or missing.
	 */
	private void onPopupAlertType(int type) {
		Log.d(TAG, "[onPopupAlertType] ----------------type : "+type);
		Intent result = new Intent();
		result.putExtra("CHANGE_POPUP", 20400);
		result.putExtra("POPUP_KIND", type);
		setResult(Activity.RESULT_OK, result);
	}

	@Override
	protected void onTouchEvent(View v, MotionEvent event) {
		super.onTouchEvent(v, event);
		int id = v.getId();

        // Actions run on finger release only and are picked by view id.
        if (event.getAction() == MotionEvent.ACTION_UP) {
			if(id ==20500) {
				Sound().Play(101);
				ExitSendIntent();
				PopupUserSkinSet.super.finish();
			}else if(id ==20502) {
				if(m_bExsitUserSkin) {
					Sound().Play(101);
					SetTextValue(false);
					TextSlideShow.setText(getTextValue(m_SetMinValue));
				}else
				{
					MsgBoxShow("사용자 스킨이 없습니다");
				}

			}else if(id ==20503) {
				if(m_bExsitUserSkin) {
					Sound().Play(101);
					SetTextValue(true);
					TextSlideShow.setText(getTextValue(m_SetMinValue));
				}else
				{
					MsgBoxShow("사용자 스킨이 없습니다");
				}
			}else if(id ==20504) { //기존 스킨 삭제
				Sound().Play(101);

				// Collects the full path of every entry first, then deletes only regular files;
				// subfolders stay in place but still count toward the nothing-to-delete test. If
				// the folder does not exist, nothing happens and the popup stays open.
				List<String> FileArray = new ArrayList<String>();
				try{
					File USERSKIN_PATH = new File("/storage/emulated/0/Bestin/UserSkin/");

					if(USERSKIN_PATH.isDirectory()) {
						Log.d(TAG, "[SKIN_PATH] ----------------true----------------------------");
						FileArray.clear();
						File[] FMaps = USERSKIN_PATH.listFiles();
						if(FMaps != null) {
							int mcount = FMaps.length;
							for(int i = 0;i<mcount;i++) {
								FileArray.add("/storage/emulated/0/Bestin/UserSkin/" + FMaps[i].getName());
							}
						}
						Log.d(TAG, "[FileArray.size() ] --------------"+FileArray.size());
						if(FileArray.size() > 0) {
							m_SkinChange = true;
							for(int i = 0;i<FileArray.size();i++) {
								File SourceFile = new File(FileArray.get(i));
								if (SourceFile.isFile()) {
									SourceFile.delete();
								}
							}

							// The result is set before finish so that the host receives it.
							onPopupAlertType(2);
							PopupUserSkinSet.super.finish();
						}else
						{
							onPopupAlertType(0);
							PopupUserSkinSet.super.finish();
						}
					}
				} catch (RuntimeException e) {
					Log.e(TAG, "Exception : " + e.toString());
				} catch (Exception e) {
					Log.e(TAG, "Exception : " + e.toString());
				}

			}else if(id ==20505) { //복사
				Sound().Play(101);
				try{
					// The copy source is a different folder from the one deleted above; at least
					// one entry there hands over with setChangeScreen(20500), and a missing,
					// unreadable or empty folder gives alert kind 1.
					File SKIN_PATH = new File("/storage/emulated/0/UserSkin/");

					if(SKIN_PATH.isDirectory()) {
						Log.d(TAG, "[SKIN_PATH] ----------------true----------------------------");

						File[] FMaps = SKIN_PATH.listFiles();
						if(FMaps != null) {
							if(FMaps.length > 0)
							{
								m_SkinChange = true;
								super.setChangeScreen(20500);
							}
							else
							{
								onPopupAlertType(1);
								PopupUserSkinSet.super.finish();
							}
						}else
						{
							onPopupAlertType(1);
							PopupUserSkinSet.super.finish();
						}
					}else
					{
						onPopupAlertType(1);
						PopupUserSkinSet.super.finish();
					}
				} catch (RuntimeException e) {
					Log.e(TAG, "Exception : " + e.toString());
				} catch (Exception e) {
					Log.e(TAG, "Exception : " + e.toString());
				}
			}
		}


	}

    @Override
    public void Close() {
        super.Close();

        Log.d(TAG, "[END   - Popup Screen Close] ********************************************");

    }

	/**
	 * 이동.
	 * @param f1 기존파일
	 * @param f2 복사대상 파일
	 */
	private void move(File f1,File f2){
		// Only the direct parent folder is created (mkdir, not mkdirs), and only when the target
		// is not already a file. renameTo reports failure by returning false rather than throwing,
		// so the catch blocks never see a failed move.
		try
		{
			// 대상 파일이 없으면 상위 폴더가 있는지 확인하고 없으면 만든다.
			if(!f2.isFile())
			{
				File sub = new File(f2.getParent());

				if(!sub.exists())
					sub.mkdir();
			}
			f1.renameTo(f2);
			Log.d(TAG, "[move] ***************");
		} catch (RuntimeException e) {
			Log.e(TAG, "Exception : " + e.toString());
		} catch (Exception e) {
			Log.e(TAG, "Exception : " + e.toString());
		}
	}

	/**
	 *
	 * file with channel copy
	 * get From file channel
	 *
	 * @param srcPath
	 * @param destPath
	 * @throws IOException
	 */
	public void fileCopy(String srcPath, String destPath) throws IOException {
		// Copies the whole source with one transferTo call, starting at position 0 and running for
		// the source's full size. An IOException while opening or copying is logged rather than
		// thrown, and then whatever was opened is closed, where a failing close does propagate to
		// the caller.
		FileInputStream inFis = null;
		FileChannel inFcin = null;
		FileOutputStream outFos = null;
		FileChannel inFcout = null;
		try {
			inFis = new FileInputStream(srcPath);
			outFos = new FileOutputStream(destPath);
			inFcin = inFis.getChannel();
			inFcout = outFos.getChannel();
			inFcin.transferTo(0, inFcin.size(), inFcout);
		} catch (IOException e) {
			LogUtil.errorLogInfo("", TAG, e);
		}
		// Closed in reverse order of opening, channels before their streams.
		if(inFcout != null) inFcout.close();
		if(inFcin != null) inFcin.close();
		if(outFos != null) outFos.close();
		if(inFis != null) inFis.close();
	}

    /**
     * Replaces any message still on screen: the old views are removed and the old timer is
     * cancelled before new ones are added, so at most one message and one timer exist at a time.
     */
    private void MsgBoxShow(String text) {
        if (_MsgTimer != null) {
            MsgBoxHide();
            _MsgTimer.cancel();
            _MsgTimer = null;
        }

        m_MsgBoxBG = new WpadImageView(super.getContext(),
                ImageView.VISIBLE, 452, 33,
                R.drawable.memo_msg, 0, 20403);
        ViewRegistration(super.getLayout(), m_MsgBoxBG, Common.PopupNomalMarginLEFT(300),Common.PopupNomalMarginTOP(250));
        m_MsgBoxText = new WpadTextView(super.getContext(), false, 452, 33, 17,
                Color.WHITE, 26, false, 20601);
        ViewRegistration(super.getLayout(), m_MsgBoxText, Common.PopupNomalMarginLEFT(300),Common.PopupNomalMarginTOP(249-3));
        m_MsgBoxText.setText(text);

        MsgBoxShowEndTimer();
    }

    private void MsgBoxHide() {
        if (m_MsgBoxBG != null) {
            super.getLayout().removeView(m_MsgBoxBG);
            m_MsgBoxBG = null;
        }
        if (m_MsgBoxText != null) {
            super.getLayout().removeView(m_MsgBoxText);
            m_MsgBoxText = null;
        }
    }
    /**
     * Non-null from the first message on; onFinish hides the views but leaves this field set.
     */
    private CountDownTimer _MsgTimer;
    private void MsgBoxShowEndTimer() {
        // A single two-second countdown whose tick interval equals its length, so only onFinish
        // does work, removing the message two seconds after it appeared.
        _MsgTimer = new CountDownTimer(2000, 2000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Log.d(TAG, "[MsgBoxShow  ] -------------- Finish");
                MsgBoxHide();
            }
        };
        _MsgTimer.start();
    }
}
