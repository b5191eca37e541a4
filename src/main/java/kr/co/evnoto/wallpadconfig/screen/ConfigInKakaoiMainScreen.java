/*
 * Shows a paged settings screen whose rows come from SettingData: a use/not-use checkbox pair and
 * a settings button. The constructor loads the saved show flag from the device database, builds
 * the row list, places the background and separator lines, and draws page 1. A touch release on
 * either checkbox sets mShowKakao, repaints the pair, shows or hides the settings button, sends a
 * matching broadcast intent, and saves the flag. The settings and account IDs only send a
 * broadcast. Rows are linked to their widgets through each SetKind's m_ViewIdx, which indexes the
 * per-row view arrays.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadDeviceSet;
import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class ConfigInKakaoiMainScreen extends WpadScreen
{
	/**
	 * Taken from the runtime class, so a subclass logs under its own name.
	 */
	String TAG = this.getClass().getSimpleName(); 
	/**
	 * Row type constants; DrawContentsPage uses them to choose whether a row gets a checkbox pair
	 * or a single button.
	 */
	public final int TYPE_CHECKBOX = 1;
	public final int TYPE_BUTTON = 2;

	public final String TXT_KAKAO_USE = "카카오 i";
	public final String TXT_KAKAO_SETTING  = "카카오 i 설정";

	private Context mContext;

	private WallPadAPI mWallPadAPI = null;
	WpadImageView Background;
	private WpadTextView Title;

	/* 데이터 유지 */
	private boolean mShowKakao = true;

	/* 라인별 */
	WpadTextView[] TextLineAgrray = new WpadTextView[6];
	/**
	 * Cleared and set to null whenever a page other than 2 is drawn.
	 */
	WpadTextView[] TextLineArray_detail = new WpadTextView[6];

	/**
	 * Per-row widget arrays are indexed by the row's slot on the current page (0 to 5), not by its
	 * position in SettingData.
	 */
	WpadImageView[] UseCheckBoxAgrray = new WpadImageView[6];
	WpadImageView[] NotUseCheckBoxAgrray = new WpadImageView[6];
	WpadTextView[] UseTextAgrray = new WpadTextView[6];
	WpadTextView[] NotUseTextAgrray = new WpadTextView[6];
	WpadImageView[] Btn_Popup = new WpadImageView[6];

	/**
	 * Seven lines frame six rows, placed at Y = 112 + i*90, so from 112 to 652.
	 */
	WpadImageView[] lineBg = new WpadImageView[7];	//7개의 라인
	/**
	 * m_ToTalPage is shown as the denominator of the page label and compared with the page number
	 * to set the paging buttons.
	 */
	public int m_CurPage = 1;
	public int m_ToTalPage = 0;

	/**
	 * The list order sets the row order, and each title also serves as the lookup key in
	 * getViewIdx.
	 */
	public List<SetKind> SettingData = new ArrayList<SetKind>();			//Setting List
	WpadImageView Btn_PrevPage;
	WpadImageView Btn_NextPage;
	WpadTextView mPageText;

	/**
	 * One row: its type, up to three event IDs that become the widgets' view IDs for touch
	 * dispatch, a title, an optional detail text, and the slot it occupies on the page.
	 */
	public class SetKind
	{
		public int m_Type;
		public int m_EventID_01;
		public int m_EventID_02;
		public int m_EventID_03;
		public String m_TxtTitle;
		public String m_TxtDetail;
		public 	String m_EMname;		//EM Name
		public int m_ViewIdx;

		public SetKind(int mType, int mID, String title)
		{
			m_Type = mType;
			m_EventID_01 = mID;
			m_TxtTitle = title;
			m_TxtDetail = null;
			m_EMname = "";
		}

		public SetKind(int mType, int mID_01, int mID_02, String title)
		{
			m_Type = mType;
			m_EventID_01 = mID_01;
			m_EventID_02 = mID_02;
			m_TxtTitle = title;
			m_TxtDetail = null;
			m_EMname = "";
		}

		public SetKind(String EMname, int mType, int mID_01, int mID_02, String title)
		{
			m_Type = mType;
			m_EventID_01 = mID_01;
			m_EventID_02 = mID_02;
			m_TxtTitle = title;
			m_TxtDetail = null;
			m_EMname = EMname;
		}


		public SetKind(int mType, int mID_01, int mID_02, String title, String detail)
		{
			m_Type = mType;
			m_EventID_01 = mID_01;
			m_EventID_02 = mID_02;
			m_TxtTitle = title;
			m_TxtDetail = detail;
			m_EMname = "";
		}

		public SetKind(int mType, int mID_01, int mID_02, int mID_03, String title)
		{
			m_Type = mType;
			m_EventID_01 = mID_01;
			m_EventID_02 = mID_02;
			m_EventID_03 = mID_03;
			m_TxtTitle = title;
			m_TxtDetail = null;
			m_EMname = "";
		}

		/**
		 * Lets getViewIdx map a title back to the widget arrays once the row is drawn.
		 */
		public void SetViewIdx(int idx)
		{
			m_ViewIdx = idx;
		}
	}

	private void DebugLogOutput(String msg)
	{
		Log.d(TAG, msg);
	}



	/**
	 * Without a context it returns early, so mShowKakao keeps its default of true.
	 */
	private void GetDBConfigInitValue()
	{
		if(mContext == null)
		{
			return;
		}

		boolean useKaKao = true;

		// The database helper is opened, read and closed within this method; it uses the screen's
		// getContext().
		WallpadDeviceSet mDevice = new WallpadDeviceSet(getContext());	//DB
		useKaKao = mDevice.Get_KakaoShow();
		mDevice.closeDB();

		mShowKakao = useKaKao;
	}


	/**
	 * Exceptions are logged and swallowed, so a failed write leaves the new on-screen choice in
	 * place while the stored value stays as it was.
	 */
	private void SaveConfigDB()
	{
		try
		{
			WallpadDeviceSet mDevice = new WallpadDeviceSet(getContext());
			mDevice.Set_KakaoShow( mShowKakao );
			mDevice.closeDB();

			Log.i(TAG, "[SaveConfigDB] mShowKakao ["+mShowKakao+"]");
		}
		catch (RuntimeException e)
		{
			LogUtil.errorLogInfo("", TAG, e);
		}
		catch(Exception e)
		{
			Log.e(TAG, "[Exception] SaveConfigDB()");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	private void initInfo()
	{
		// IDs 38200 and 38203 become the use and not-use checkbox view IDs and match the first two
		// cases in onTouchEvent.
		SetKind mdata1 = new SetKind(TYPE_CHECKBOX, 38200, 38203, TXT_KAKAO_USE);
		SettingData.add(mdata1);

		// Button row with ID 38205, which onTouchEvent routes to SettingKakao.
		SetKind mdata2 = new SetKind(TYPE_BUTTON, 38205, 0, TXT_KAKAO_SETTING);
		SettingData.add(mdata2);
	}

	/**
	 * The flag must be loaded before DrawContentsPage, because drawing paints the checkboxes from
	 * mShowKakao. initInfo must also run before the size check that decides on paging controls.
	 */
	public ConfigInKakaoiMainScreen(Context context, RelativeLayout layout, WallPadAPI mPad, int layoutIdx)
	{
		super(context, layout);

		mContext = context;

		Log.d( TAG, "[START - Screen] --------------------------------------------" );
		mWallPadAPI = mPad;

		GetDBConfigInitValue();

		initInfo();
		//배경색 배치  
		Background = new WpadImageView(context, 0,  1280, 690, R.drawable.bg_body, 0, 38101);
		ViewRegistration(layout, Background, Common.ImgPosion.GetX(0), Common.ImgPosion.GetY(110) );

		//Line
		for(int i=0; 7 >  i; i++)
		{
			lineBg[i] = new WpadImageView(context, 0, 996, 2, R.drawable.bg_setting_lines, 0, 38109);
			ViewRegistration(layout, lineBg[i], Common.ImgPosion.GetX(142),   Common.ImgPosion.GetY(112+(i*90)) );
		}

		// Paging controls exist only for more than six rows. With the two rows from initInfo they
		// stay null, so every later use checks them for null.
		if(SettingData.size() > 6)
		{
			Btn_PrevPage = new WpadImageView(context, 1,  110, 110, R.drawable.add_notice_btn_up_normal, R.drawable.add_notice_btn_up_pressed, 38201);
			ViewRegistration(layout,  Btn_PrevPage, Common.ImgPosion.GetX(398), Common.ImgPosion.GetY(670));

			Btn_NextPage = new WpadImageView(context, 1, 110, 110, R.drawable.add_notice_btn_down_normal, R.drawable.add_notice_btn_down_pressed, 38202);
			ViewRegistration(layout,  Btn_NextPage, Common.ImgPosion.GetX(772), Common.ImgPosion.GetY(670));

			mPageText = new WpadTextView(context, false, 264, 110, 17,  0xFFFFFFFF, 36, false, 38340);
			ViewRegistration(layout, mPageText,  Common.ImgPosion.GetX(508), Common.ImgPosion.GetY(670));
		}

		DrawContentsPage(1);

		Log.d( TAG, "[END - Screen] --------------------------------------------" );
	}

	/* i 설정버튼 */
	private void DrawContentsPage(int pageNum)
	{
		try
		{
			for(int i=0; i < lineBg.length; i++ )
			{
				if(lineBg[i] != null)
				{
					if(lineBg[i].getVisibility() == View.INVISIBLE)
					{
						lineBg[i].setVisibility(View.VISIBLE);
					}
				}
			}

			int viewIdx = 0;
			// i walks the list indices for the page while viewIdx counts screen slots from 0. The
			// size bound stops a short last page early.
			for(int i = (pageNum - 1) * 6; i < pageNum * 6 && i < SettingData.size(); i++, viewIdx++)
			{
				/* 옵션 타이틀 표시 */
				TextLineAgrray[viewIdx] = new WpadTextView(getContext(), false, 346, 54, 3, 0xFF966432, 36, true, 38340);
				ViewRegistration(getLayout(), TextLineAgrray[viewIdx], Common.ImgPosion.GetX(252), Common.ImgPosion.GetY( (92+(viewIdx*90))+39) );
				if(TextLineAgrray[viewIdx] != null)
				{
					TextLineAgrray[viewIdx].setText(SettingData.get(i).m_TxtTitle);
				}

				/* 버튼 표시 */
				if(SettingData.get(i).m_Type == TYPE_CHECKBOX )
				{
					// checkBox
					UseCheckBoxAgrray[viewIdx] = new WpadImageView(getContext(), 3,  80, 80, R.drawable.but_check_default, R.drawable.but_check_checked, SettingData.get(i).m_EventID_01);
					ViewRegistration(getLayout(), UseCheckBoxAgrray[viewIdx], Common.ImgPosion.GetX(594),   Common.ImgPosion.GetY( (92+(viewIdx*90))+22 ) );

					UseTextAgrray[viewIdx] = new WpadTextView(getContext(), true, 138, 54, 3, 0xFFFFFFFF, 36, true, SettingData.get(i).m_EventID_01);
					ViewRegistration(getLayout(), UseTextAgrray[viewIdx], Common.ImgPosion.GetX(682), Common.ImgPosion.GetY( (92+(viewIdx*90))+39) );
					if(UseTextAgrray[viewIdx] != null)
					{
						UseTextAgrray[viewIdx].setText("사용");
					}

					NotUseCheckBoxAgrray[viewIdx] = new WpadImageView(getContext(), 3, 80, 80, R.drawable.but_check_default, R.drawable.but_check_checked, SettingData.get(i).m_EventID_02);
					ViewRegistration(getLayout(), NotUseCheckBoxAgrray[viewIdx], Common.ImgPosion.GetX(820),   Common.ImgPosion.GetY( (92+(viewIdx*90))+24 ) );

					NotUseTextAgrray[viewIdx] = new WpadTextView(getContext(), true, 138, 54, 3, 0xFFFFFFFF, 36, true, SettingData.get(i).m_EventID_02);
					ViewRegistration(getLayout(), NotUseTextAgrray[viewIdx], Common.ImgPosion.GetX(908), Common.ImgPosion.GetY((92+(viewIdx*90))+39 ) );
					if(NotUseTextAgrray[viewIdx] != null)
					{
						NotUseTextAgrray[viewIdx].setText("사용안함");
					}
					// Records the slot so DrawKakaoUse can find this checkbox pair later.
					SettingData.get(i).SetViewIdx(viewIdx);
				}
				else if(SettingData.get(i).m_Type == TYPE_BUTTON)
				{
					/* 설정 버튼 */
					Btn_Popup[viewIdx] = new WpadImageView(getContext(), 1, 129, 54, R.drawable.set_set1_btn_ok_normal, R.drawable.set_set1_btn_ok_pressed, SettingData.get(i).m_EventID_01);
					ViewRegistration(getLayout(), Btn_Popup[viewIdx],  Common.ImgPosion.GetX(598), Common.ImgPosion.GetY( (92+(viewIdx*90))+39) );
					SettingData.get(i).SetViewIdx(viewIdx);
				}

				// Runs once per drawn row, so each page draw repaints the toggle and resends the
				// use or not-use broadcast.
				DrawKakaoUse(mShowKakao);
			}

			if(mPageText != null)
			{
				mPageText.setText(pageNum+"/"+m_ToTalPage);
			}

			// Detail texts are cleared on every page except page 2.
			if(pageNum != 2)
			{
				for(int i = 0; i < TextLineArray_detail.length; i++)
				{
					if(TextLineArray_detail[i] != null)
					{
						TextLineArray_detail[i].setText("");
						TextLineArray_detail[i] = null;
					}
				}
			}

			// Only the first matching branch runs, so a page that is both first and last is
			// handled as the last page.
			if(pageNum == m_ToTalPage)
			{
				if(Btn_NextPage != null)
					Btn_NextPage.setButtonEventOffEnable(R.drawable.add_notice_btn_down_disable);
				if(Btn_PrevPage != null)
					Btn_PrevPage.setButtonEventOffDisable();
			}
			else if(pageNum == 1)
			{
				if(Btn_PrevPage != null)
					Btn_PrevPage.setButtonEventOffEnable(R.drawable.add_notice_btn_up_disable);
				if(Btn_NextPage != null)
					Btn_NextPage.setButtonEventOffDisable();
			}
			else if(pageNum > 1 && pageNum < m_ToTalPage)
			{
				if(Btn_PrevPage != null)
					Btn_PrevPage.setButtonEventOffDisable();
				if(Btn_NextPage != null)
					Btn_NextPage.setButtonEventOffDisable();
			}
		}
		catch (RuntimeException e)
		{
			LogUtil.errorLogInfo("", TAG, e);
		}
		catch(Exception e)
		{
			Log.e(TAG, "[Exception] DrawContentsPage(int page) 2");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/* 카카오 사용/사용안함 */
	private void ChangeKakaoUse(boolean value)
	{
		// Stores the choice and then repaints; the repaint also sends the broadcast.
		if(value == true)
		{
			mShowKakao = true;
		}
		else
		{
			mShowKakao = false;
		}

		DrawKakaoUse(mShowKakao);
	}

	/**
	 * The selected choice shows its pressed image and the other its default image. The settings
	 * button is VISIBLE when enabled and GONE otherwise, so it gives up its layout space.
	 */
	private void DrawKakaoUse(boolean value)
	{
		try
		{
			/* 사용/사용안함*/
			int idx1 = getViewIdx(TXT_KAKAO_USE);
			if(value == true)
			{
				if(UseCheckBoxAgrray[idx1] != null)
				{
					UseCheckBoxAgrray[idx1].setImageResource(UseCheckBoxAgrray[idx1].getPressedImageID());
				}

				if(NotUseCheckBoxAgrray[idx1] != null)
				{
					NotUseCheckBoxAgrray[idx1].setImageResource(NotUseCheckBoxAgrray[idx1].getDefaultImageID());
				}

				idx1 = getViewIdx(TXT_KAKAO_SETTING);
				SetButtonVisivility(idx1, View.VISIBLE);
			}
			else
			{
				if(UseCheckBoxAgrray[idx1] != null)
				{
					UseCheckBoxAgrray[idx1].setImageResource(UseCheckBoxAgrray[idx1].getDefaultImageID());
				}

				if(NotUseCheckBoxAgrray[idx1] != null)
				{
					NotUseCheckBoxAgrray[idx1].setImageResource(NotUseCheckBoxAgrray[idx1].getPressedImageID());
				}

				idx1 = getViewIdx(TXT_KAKAO_SETTING);
				SetButtonVisivility(idx1, View.GONE);
			}

			// Reached only after both checkbox updates and the button visibility change succeed.
			UseKakao(value);
		}
		catch (RuntimeException e)
		{
			LogUtil.errorLogInfo("", TAG, e);
		}
		catch(Exception e)
		{
			Log.e(TAG, "[Exception] DrawKakaoUse(boolean value)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/**
	 * Sends one of two broadcast actions depending on the flag; without a context nothing is sent.
	 */
	private void UseKakao(boolean value)
	{
		if(mContext != null)
		{
			if(value)
			{
				Intent intent =  new Intent("com.kakao.i.hdc.use");
				mContext.sendBroadcast(intent);
			}
			else
			{
				Intent intent =  new Intent("com.kakao.i.hdc.notuse");
				mContext.sendBroadcast(intent);
			}
		}
	}

	/* 설정 버튼의 표시/숨김 */
	private boolean SetButtonVisivility(int idx, int value)
	{
		// Only the upper bound of idx is checked. The method returns false on every path.
		if(Btn_Popup != null)
		{
			if(Btn_Popup.length > idx)
			{
				Btn_Popup[idx].setVisibility(value);
			}
		}

		return false;
	}

	/**
	 * Linear search that returns the slot of the first row whose title equals option. A row not
	 * yet drawn still reports the int default 0.
	 */
	private int getViewIdx(String option)
	{
		int viewIdx = -1;

		if(SettingData != null)
		{
			for(int i = 0; i < SettingData.size(); i++)
			{
				if(SettingData.get(i).m_TxtTitle.equals(option) == true)
				{
					viewIdx = SettingData.get(i).m_ViewIdx;
					break;
				}
			}
		}

		return viewIdx;
	}


	/* 카카오 설정 */
	private void SettingKakao()
	{
		Intent intent =  new Intent("com.kakao.i.hdc.service.setting");
		mContext.sendBroadcast(intent);
	}


	/* 카카오 계정 */
	private void KakaoAccount()
	{
		Intent intent =  new Intent("com.kakao.i.hdc.service.account");
		mContext.sendBroadcast(intent);
	}

	@Override
	protected void onTouchEvent(View view, MotionEvent event)
	{
		// The base handler runs first; this method then acts only on ACTION_UP, so pressing or
		// moving a finger triggers nothing.
		super.onTouchEvent(view, event);

		// The view ID equals the event ID given to the widget constructors in DrawContentsPage.
		int index = view.getId();
		int action=event.getAction();

		boolean isDBupdate = false;
		if(action == MotionEvent.ACTION_UP)
		{
			switch(index)
			{
				case 38200:	// 사용
					ChangeKakaoUse(true);
					isDBupdate = true;
					break;
				case 38203:	// 사용안함
					ChangeKakaoUse(false);
					isDBupdate = true;
					break;
				case 38205:	// 설정
					SettingKakao();
					break;
				case 38204:	// 계정
					KakaoAccount();
					break;
			}
		}
		// Only the two checkbox IDs persist the flag, and they do so after the redraw and
		// broadcast have run.
		if(isDBupdate)
			SaveConfigDB();
	}
}
