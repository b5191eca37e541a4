/*
 * Shows the registered RF cards five to a page and lets the user page through them, select a row,
 * and open popups to register or delete cards. The constructor builds the views and then calls
 * DB_Load, which fills mData with the card list and page bounds. Draw_Update then renders the
 * current page through ChartView.Input and enables or disables buttons. Touches are handled on
 * ACTION_UP and dispatched by view id to popup 22000 (register) or 23000 (delete). Their results
 * come back through onPopupResult, which deletes, reloads and redraws. DB_Load must run before
 * Draw_Update, because Draw_Update returns early while the list is null.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadRFCardData;
import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kr.co.evnoto.wallpadconfig.MainActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class ConfigRfCardMainScreen extends WpadScreen
{
	String TAG = getClass().getSimpleName();
	
	WpadImageView Background;
	private WallPadAPI mAPI = null;
	private WpadImageView 
		ChartBg,
		RegBtn,
		DelBtn,
		AllDelBtn,
		UpBtn,
		DnBtn;
	private WpadTextView
		PageText,
		ListNumText,
		ListKindText,
		ListDateText;
	private WpadImageView PageBg;
	private WpadTextView Title;
	
	private ChartView chartView = null;
	
	private int OPERATION_MODE = -1;

	/**
	 * Builds the header, the action and paging buttons, the column titles and the five ChartView
	 * rows, then loads and draws. The view ids 11200–11204, 11300 and 11210–11214 created here are
	 * the values onTouchEvent switches on.
	 */
	public ConfigRfCardMainScreen(Context context, RelativeLayout layout, WallPadAPI mAPI, int i) 
	{
		super(context, layout);
		
		DebugLogOutput("[START - Screen] --------------------------------------------");
		
		this.mAPI = mAPI;
		OPERATION_MODE = i;
		
		// mData has to exist before DB_Load, which writes the list and the page indices into it.
		mData = new DATA(); 

		ViewRegistration(layout, Background = new WpadImageView(context, 0,
				1280, 690, R.drawable.bg_body, 0,
				11100 ),
				Common.ImgPosion.GetX(0),Common.ImgPosion.GetY(110));
		
		ChartBg = new WpadImageView(context, 0,
				912, 542, R.drawable.line_chart, 0,
				11101 );
		ViewRegistration(layout, ChartBg, Common.ImgPosion.GetX(48), Common.ImgPosion.GetY(112));

		DebugLogOutput("[Create] - Step4 : Button Create");
		RegBtn = new WpadImageView(context, 1, 
				230, 181, 
				R.drawable.btn_regi_normal, R.drawable.btn_regi_pressed, 
				11200 );
		ViewRegistration(layout, RegBtn, Common.ImgPosion.GetX(1002), Common.ImgPosion.GetY(110));
		RegBtn.setTouchDelayMs(500);
		
		DelBtn = new WpadImageView(context, 1, 
				230, 182, 
				R.drawable.btn_del_normal, R.drawable.btn_del_pressed, 
				11201 );
		ViewRegistration(layout, DelBtn, Common.ImgPosion.GetX(1002), Common.ImgPosion.GetY(291));
		DelBtn.setTouchDelayMs(500);
		
		AllDelBtn = new WpadImageView(context, 1, 
				230, 182, 
				R.drawable.btn_all_del_normal, R.drawable.btn_all_del_pressed, 
				11202 );
		ViewRegistration(layout, AllDelBtn, Common.ImgPosion.GetX(1002), Common.ImgPosion.GetY(473));
		AllDelBtn.setTouchDelayMs(500);
		
		UpBtn = new WpadImageView(context, 1, 
				110, 110, 
				R.drawable.add_notice_btn_up_normal, R.drawable.add_notice_btn_up_pressed, 
				11203 );
		ViewRegistration(layout, UpBtn, Common.ImgPosion.GetX(262), Common.ImgPosion.GetY(670));
		UpBtn.setTouchDelayMs(100);
		
		DnBtn = new WpadImageView(context, 1, 
				110, 110, 
				R.drawable.add_notice_btn_down_normal, R.drawable.add_notice_btn_down_pressed, 
				11204 );
		ViewRegistration(layout, DnBtn, Common.ImgPosion.GetX(636), Common.ImgPosion.GetY(670));
		DnBtn.setTouchDelayMs(100);
		
		DebugLogOutput("[Create] - Step5 : Text Create");
		PageText = new WpadTextView(context, false, 264, 110, 17, -1, 36, false, 11300 );
		ViewRegistration(layout, PageText, Common.ImgPosion.GetX(372), Common.ImgPosion.GetY(670));
		
		ListNumText = new WpadTextView(context, false, 110, 88, 17, 0xFF966432, 36, true, 11301);
		ViewRegistration(layout, ListNumText, Common.ImgPosion.GetX(48), Common.ImgPosion.GetY(114));
		
		ListKindText = new WpadTextView(context, false, 399, 88, 17, 0xFF966432, 36, true, 11302);
		ViewRegistration(layout, ListKindText, Common.ImgPosion.GetX(160), Common.ImgPosion.GetY(114));
		
		ListDateText = new WpadTextView(context, false, 399, 88, 17, 0xFF966432, 36, true, 11303);
		ViewRegistration(layout, ListDateText, Common.ImgPosion.GetX(561), Common.ImgPosion.GetY(114));

		ListNumText.setText("순번");
		ListKindText.setText("카드 고유 번호");
		ListDateText.setText("일시");
		
		DebugLogOutput("[Create] - Step6 : Package Create");
		// Created before DB_Load and Draw_Update, because Draw_ChartUpdate does nothing while
		// chartView is null.
		chartView = new ChartView();
		
		DebugLogOutput("[Create] - Step7 : Draw_Update");
		DB_Load();
		Draw_Update();
		// A row is highlighted only when cards exist; otherwise CurEnabledIndex stays -1.
		if(mData.RfCardDataList != null && mData.RfCardDataList.size() > 0)
		{
			chartView.Enable(0);
		}
		Log.d(TAG, "[END - Screen] --------------------------------------------");
	}
	
	private int test_index = 0;
	private DATA mData = null;
	/**
	 * Holds the loaded card list and the paging state; CurPageIdx is kept within 0..MaxPageIdx by
	 * DB_Load and by the wrap-around in the paging handlers.
	 */
	private class DATA
	{
		private int CurPageIdx = 0;
		private int MaxPageIdx = 0;
		
		private List<WallpadRFCardData.RfCardDataClass> RfCardDataList = null;
		public DATA()
		{
		}
		
		/**
		 * True when the list has an entry at the first position of the current page, CurPageIdx*5.
		 * With 6 cards, page 1 gives 6 > 5, which is true; page 2 gives 6 > 10, which is false.
		 */
		public boolean getCurPageDataExist()
		{
			if(RfCardDataList == null)
				return false;
			int size = RfCardDataList.size();
			
			if(size <= 0)
				return false;
			
			if(size > CurPageIdx * ChartView.ROWS_COUNT)
				return true;
			
			return false;
		}
		
		/**
		 * Fills the list with 13 in-memory entries instead of reading the database; MaxPageIdx
		 * becomes 13/5 = 2, so pages 0–2.
		 */
		public void Test_RfCardDataInsert()
		{
			RfCardDataList = new ArrayList<WallpadRFCardData.RfCardDataClass>();
			WallpadRFCardData.RfCardDataClass rcdc = null;
			
			for(int i =0 ; i < 13; i++)
			{
				rcdc = new WallpadRFCardData.RfCardDataClass();
				rcdc.Cal = Calendar.getInstance();

				switch(i)
				{
				case 0: rcdc.CardData = new byte[] { 0x11, 0x12, 0x13, 0x14}; rcdc.Cal.set(2014, 7, 23, 2, 59);	break;
				case 1: rcdc.CardData = new byte[] { 0x21, 0x22, 0x23, 0x24}; rcdc.Cal.set(2014, 7, 24, 2, 59);	break;
				case 2: rcdc.CardData = new byte[] { 0x31, 0x32, 0x33, 0x34}; rcdc.Cal.set(2014, 7, 25, 14, 59);	break;
				case 3: rcdc.CardData = new byte[] { 0x45, 0x46, 0x47, 0x48}; rcdc.Cal.set(2014, 7, 26, 18, 59);	break;
				default: rcdc.CardData = new byte[] { (byte)0xA0, (byte)0xB1, (byte)0xC2, (byte)0xC3}; rcdc.Cal.set(2014, 7, 27, 21, 59);	break;
				}
				RfCardDataList.add(rcdc);
			}
			CurPageIdx = 0;
			MaxPageIdx = RfCardDataList.size() / ChartView.ROWS_COUNT;
		}
	}
	
	private void DebugLogOutput(String msg)
	{
		Log.d(TAG, msg);
	}

	@Override
	protected void onClose() 
	{
		super.onClose();
		
	}
	
	@Override
	public void Close() 
	{
		super.Close();
		
	}
	
	
	/**
	 * The SCREEN extra tells the delete-confirmation popup (23000) apart from the registration
	 * popup (22000); any other value is ignored.
	 */
	@Override
	protected void onPopupResult(Intent result) 
	{
		DebugLogOutput("onPopupResult - ************");
		if(result != null)
		{
			int screen = result.getIntExtra("SCREEN", -1);
			DebugLogOutput("onPopupResult - Screen("+screen+")");
			
			if(screen == 23000)
			{
				// DEL_TYPE 0 means delete all and 1 means delete one, with DEL_NUMBER as the
				// 1-based position across all pages; type 2, sent when the list is full, has no
				// branch here.
				int del_type = result.getIntExtra("DEL_TYPE", -1);
				int del_num = result.getIntExtra("DEL_NUMBER", -1);
				
				if(del_type == 0)
				{
					Sound().Play(104);
					
					// -1 is the delete-all marker, and DB_DelData exempts it from its range check.
					DB_DelData((byte)-1);
					
					DB_Load();
					Draw_Update();
					
					// Run after Draw_Update so that the now-empty chart has no highlighted row
					// left.
					chartView.Disable();
				}
				else if((del_type == 1) && (del_num > 0))
				{
					Sound().Play(104);
					
					// Converts the 1-based position to the zero-based index the database call
					// takes; the byte cast holds indexes 0..127.
					DB_DelData((byte)(del_num - 1));
					DB_Load();
					
					if(mData.RfCardDataList == null || (mData.RfCardDataList != null && mData.RfCardDataList.size() <= 0) )
					{
						chartView.Disable();
					}
					else
					{
						// After a single delete the view returns to the first page and its first
						// row, whatever page was shown before.
						mData.CurPageIdx = 0;
						chartView.Enable(0);
					}
					
					Draw_Update();
				}
				
			}
            else if (screen == 22000) 
            {
				// Undoes what the register button did before opening the popup: the finish timer
				// is created again and the keep-screen-on flag is cleared.
				super.setFinishTimerCreate(30);
				((Activity) getContext()).getWindow().clearFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
				int resultRegCount = result.getIntExtra("REG_CARD_COUNT", -1);
				if (resultRegCount > 0)
				{
					DB_Load( );
					if (mData.RfCardDataList != null)
					{
						if(mData.RfCardDataList.size() > 0)
						{
							// Jumps to the last page and selects the newest entry. With 7 cards,
							// MaxPageIdx is 1 and sel = 6 − 5 = 1, the second row of page 2.
							mData.CurPageIdx = mData.MaxPageIdx;
							int sel = (mData.RfCardDataList.size() - 1) - (mData.CurPageIdx * ChartView.ROWS_COUNT);
							chartView.Enable(sel);
						}
						else
						{
							chartView.Disable();
						}
						Draw_Update();
					}
				}
			}
		}
	}

	@Override
	protected void onBrReceive(Intent intent) 
	{
		super.onBrReceive(intent);
		DebugLogOutput("[[[[ onBrReceive ]]]]  ActionName = "+ intent.getAction());
	}

	@Override
	protected void onTouchEvent(View view, MotionEvent event) 
	{
		super.onTouchEvent(view, event);
		
		int viewId = view.getId();
		
		
		// Only ACTION_UP is acted on, so each press triggers at most one action.
		switch(event.getAction())
		{
		case MotionEvent.ACTION_UP:
			{
				if(viewId == 11300)
				{
					DebugLogOutput("onTouchEvent - ID: 11300");
					Sound().Play(101);
				}
				
				if(viewId == 11200)
				{
					DebugLogOutput("onTouchEvent [REG] BUTTON !!!");
					Sound().Play(101);
					
					// Registration is limited to 20 cards
					if(mData.RfCardDataList != null && mData.RfCardDataList.size()>= 20)
					{
						// At the 20-card limit the delete popup opens with DEL_TYPE 2 instead of
						// the registration popup.
						Sound().Play(105);
						
						Intent sendIntent = new Intent();
						sendIntent.putExtra("DEL_TYPE", 2);
						sendIntent.putExtra("DEL_NUMBER", 0);
						((MainActivity)getContext()).StartPopup(23000, sendIntent);
					}
					else
					{
						// Only when the popup actually starts are the finish timer removed and the
						// screen kept on; onPopupResult for 22000 restores both.
						if(((MainActivity)getContext()).StartPopup(22000))
						{
							DebugLogOutput("setFinishTimerDestroy = "+super.setFinishTimerDestroy());
							((Activity) getContext()).getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
						}
					}
				}
				else if(viewId == 11201)
				{
					DebugLogOutput("onTouchEvent [DEL] BUTTON !!!");
					Sound().Play(105);
					
					Intent sendIntent = new Intent();
					sendIntent.putExtra("DEL_TYPE", 1);
					// Row index + 1 + page × 5 gives the 1-based position; for example, page 1,
					// row 2 gives 2 + 1 + 5 = 8. With no row selected on page 0, this yields −1 +
					// 1 + 0 = 0, which onPopupResult ignores because it requires del_num > 0.
					sendIntent.putExtra("DEL_NUMBER", chartView.getCurEnabledIndex()+1+(mData.CurPageIdx*ChartView.ROWS_COUNT));
					((MainActivity)getContext()).StartPopup(23000, sendIntent);
					
				}
				else if(viewId == 11202)
				{
					DebugLogOutput("onTouchEvent [ALLDEL] BUTTON !!!");
					Sound().Play(105);
					
					Intent sendIntent = new Intent();
					sendIntent.putExtra("DEL_TYPE", 0);
					((MainActivity)getContext()).StartPopup(23000, sendIntent);
				}
				else if(viewId == 11203)
				{
					DebugLogOutput("onTouchEvent [UP] BUTTON !!!");
					// Paging works only when there is more than one page; moving past the last
					// page wraps to the first, and row 0 is reselected.
					if(mData.MaxPageIdx > 0)
					{
						Sound().Play(101);
						mData.CurPageIdx++;
						if(mData.CurPageIdx > mData.MaxPageIdx)
							mData.CurPageIdx = 0;
						
						chartView.Enable(0);
						Draw_Update();
					}
				}
				else if(viewId == 11204)
				{
					DebugLogOutput("onTouchEvent [DN] BUTTON !!!");
					if(mData.MaxPageIdx > 0)
					{
						Sound().Play(101);
						
						// Moving before the first page wraps to the last one.
						mData.CurPageIdx--;
						if(mData.CurPageIdx < 0)
							mData.CurPageIdx = mData.MaxPageIdx;
						
						chartView.Enable(0);
						Draw_Update();
					}
				}
				else if(viewId >= 11210 && viewId <= 11214)
				{
					// Row area buttons carry ids 11210 + row, so subtracting gives the row 0–4;
					// touching the row that is already selected does nothing.
					int idx = viewId - 11210;
					
					DebugLogOutput("onTouchEvent ["+("LIST"+(idx+1))+"] BUTTON !!!");
					if(chartView.getCurEnabledIndex() != idx)
					{
						Sound().Play(101);
						chartView.Enable(idx);
					}
				}
			}
			break;
		}
	}
	
	/**
	 * Redraws the rows, then sets the button states from the data. An empty list puts the disabled
	 * images on both delete buttons, and a single page does the same for the paging buttons. The
	 * page label is 1-based, e.g. "2/3" on page index 1 of MaxPageIdx 2.
	 */
	private void Draw_Update()
	{
		if(mData == null) 
			return;
		if(mData.RfCardDataList == null)
			return;
		
		Draw_ChartUpdate();
		
		if(mData.RfCardDataList.size()==0)
		{
			DelBtn.setButtonEventOffEnable(R.drawable.btn_del_disabled);
			AllDelBtn.setButtonEventOffEnable(R.drawable.btn_all_del_disabled);
		}
		else
		{
			DelBtn.setButtonEventOffDisable();
			AllDelBtn.setButtonEventOffDisable();
		}
		
		if(mData.MaxPageIdx == 0)
		{
			UpBtn.setButtonEventOffEnable(R.drawable.add_notice_btn_up_disable);
			DnBtn.setButtonEventOffEnable(R.drawable.add_notice_btn_down_disable);
		}
		else
		{
			UpBtn.setButtonEventOffDisable();
			DnBtn.setButtonEventOffDisable();
		}
		
		PageText.setText(	String.format("%d/%d", (mData.CurPageIdx+1), (mData.MaxPageIdx+1))	);
	}
	
	/**
	 * Fills all five rows for the current page; rows past the end of the list are blanked by
	 * passing ListNum 0. With 7 cards on page 1, indexes 5 and 6 appear as numbers 6 and 7, and
	 * rows 2–4 are blank.
	 */
	private void Draw_ChartUpdate()
	{
		if(chartView == null) 
			return;
		if(mData.RfCardDataList == null)
			return;
		
		int array_size = mData.RfCardDataList.size();
		
		for(int i = 0; i< ChartView.ROWS_COUNT; i++)
		{
			int array_index = (mData.CurPageIdx * ChartView.ROWS_COUNT) + i;
			if(array_index < array_size)
			{
				// A failing entry is blanked and logged so the remaining rows are still drawn.
				try
				{
					chartView.Input(i, array_index+1, mData.RfCardDataList.get(array_index).CardData, mData.RfCardDataList.get(array_index).Cal);
				}
				catch(RuntimeException e)
				{
					LogUtil.errorLogInfo("", TAG, e);
					chartView.Input(i, 0, null, null);
				}
				catch(Exception e)
				{
					Log.e(TAG, "[ExceptionError] - Draw_ChartUpdate : "+e);
					chartView.Input(i, 0, null, null);
					LogUtil.errorLogInfo("", TAG, e);
				}
			}
			else 
			{
				chartView.Input(i, 0, null, null);
			}
		}
		// Makes the selection index non-negative when data exists; this sets the field directly,
		// so no highlight image changes.
		if(array_size > 0)
		{
			if(chartView.CurEnabledIndex < 0)
				chartView.CurEnabledIndex = 0;
		}
		
	}
	
	/**
	 * Opens the card store, reads the list and closes the store. It then derives MaxPageIdx as
	 * (size − 1)/5 for more than 5 cards, else 0: 5 gives 0, 6 gives 1, 10 gives 1 and 11 gives 2.
	 * It returns false on an exception or a null list, leaving the earlier page indices as they
	 * were.
	 */
	private boolean DB_Load()
	{
		DebugLogOutput("[DB_Load] Start");
		
		try
		{
			WallpadRFCardData wallpadRFCardData = new WallpadRFCardData(getContext());
			mData.RfCardDataList = wallpadRFCardData.GetRfCardData();
			wallpadRFCardData.closeDB();
		}
		catch(RuntimeException e)
		{
			LogUtil.errorLogInfo("", TAG, e);
			return false;
		}
		catch(Exception e)
		{
			Log.e(TAG, "[ExceptionError] - DB_Load -> SetSaveRfCardData : "+e);
			LogUtil.errorLogInfo("", TAG, e);
			return false;
		}
		
		if(mData.RfCardDataList == null)
		{
			Log.w(TAG, "[DB_Load] GetRfCardData() is null !!!");
			return false;
		}
		
		int size = mData.RfCardDataList.size();
		if(size <= ChartView.ROWS_COUNT)
			mData.MaxPageIdx = 0;
		else 
			mData.MaxPageIdx = (size - 1) / ChartView.ROWS_COUNT;
		
		// After a deletion shrinks the list, a page index past the new last page falls back to the
		// first page.
		if(mData.CurPageIdx > mData.MaxPageIdx)
			mData.CurPageIdx = 0;

		DebugLogOutput("------------- Data -------------");
		DebugLogOutput("CurPageIdx : "+mData.CurPageIdx);
		DebugLogOutput("MaxPageIdx : "+mData.MaxPageIdx);
		DebugLogOutput("size       : "+size);
		// Debug dump of each entry: position, its first four card bytes in hex, date and 12-hour
		// time.
		for(int i = 0; i< size; i++)
		{
			Calendar cal = mData.RfCardDataList.get(i).Cal;
			byte[] cardNum = mData.RfCardDataList.get(i).CardData;
			String date_str = new String();
			
			DebugLogOutput(String.format("[%d] %02X %02X %02X %02X   %d-%d-%d  %s%d:%d", 
					(i+1), cardNum[0], cardNum[1], cardNum[2], cardNum[3], 
					cal.get(Calendar.YEAR), 
					cal.get(Calendar.MONTH)+1, 
					cal.get(Calendar.DAY_OF_MONTH), 
					"PM", 
					cal.get(Calendar.HOUR), 
					cal.get(Calendar.MINUTE) ) );
		}
		DebugLogOutput("------------- ---- -------------");
		
		
		DebugLogOutput("[DB_Load] OK!!!");
		return true;
		
	}
	
	/**
	 * Accepts only 4-byte card numbers; a negative result from SetSaveRfCardData, or any
	 * exception, is reported as false.
	 */
	private boolean DB_SaveData(byte[] cardNum)
	{
		if(cardNum == null) return false;
		if(cardNum.length != 4 ) return false;
		
		int ret = 0;
		try
		{
			WallpadRFCardData wallpadRFCardData = new WallpadRFCardData(getContext());
			ret = wallpadRFCardData.SetSaveRfCardData(cardNum);
			wallpadRFCardData.closeDB();
			if(ret<0)
			{
				Log.e(TAG, "[DB_DelData] wallpadRFCardData.SetDelRfCardData - Error ("+ret+")");
				return false;
			}
		}
		catch(RuntimeException e)
		{
			LogUtil.errorLogInfo("", TAG, e);
			return false;
		}
		catch(Exception e)
		{
			Log.e(TAG, "[ExceptionError] - DB_SaveData -> SetSaveRfCardData : "+e);
			LogUtil.errorLogInfo("", TAG, e);
			return false;
		}
		
		return true;
		
	}
	
	/**
	 * Deletes one entry by zero-based index, or all entries when given -1. The bound is checked
	 * against the list from the last DB_Load, not against the database itself, and a negative
	 * result from the store counts as failure.
	 */
	private boolean DB_DelData(byte byteDataNum)
	{
		if (mData == null) {
			return false;
		}

		if(mData.RfCardDataList == null)
			return false;
		
		int size = mData.RfCardDataList.size(); 
		// Only -1 is exempt from the upper-bound check.
		if((byteDataNum != -1) && (byteDataNum >= size))
			return false;
		
		int ret = 0;
		
		try
		{
			WallpadRFCardData wallpadRFCardData = new WallpadRFCardData(getContext());
			ret = wallpadRFCardData.SetDelRfCardData(byteDataNum);
			wallpadRFCardData.closeDB();
			
			if(ret<0)
			{
				Log.e(TAG, "[DB_DelData] wallpadRFCardData.SetDelRfCardData - Error ("+ret+")");
				return false;
			}
		}
		catch(RuntimeException e)
		{
			LogUtil.errorLogInfo("", TAG, e);
			return false;
		}
		catch(Exception e)
		{
			Log.e(TAG, "[ExceptionError] - DB_DelData -> SetDelRfCardData : "+e);
			LogUtil.errorLogInfo("", TAG, e);
			return false;
		}
		
		return true;
	}
	
	/**
	 * 
	 * @return 
	 * >=0 등록된 RF 키 갯수<br>
	 * -1000 : 에러, DB접근 에러 (Exception)
	 */

	private int DB_GetRfCardRegCount() 
	{
		int ret = 0;
		try
		{
			// Counts entries straight from the store rather than from the loaded list; the caller
			// gets -1000 on an exception.
			WallpadRFCardData wallpadRFCardData = new WallpadRFCardData(getContext());
			ret = wallpadRFCardData.getCount();
			wallpadRFCardData.closeDB();
		}
		catch(RuntimeException e)
		{
			LogUtil.errorLogInfo("", TAG, e);
			return -1000;
		}
		catch(Exception e)
		{
			Log.e(TAG, "[WpadRFCardData] - [Exception Error] ");
			LogUtil.errorLogInfo("", TAG, e);
			return -1000;
		}
		return ret;
	}

	/**
	 * Owns the five list rows and the selected-row index CurEnabledIndex, where -1 means no row is
	 * highlighted; ROWS_COUNT also sets the page size used throughout the screen.
	 */
	private class ChartView
	{
		public static final int ROWS_COUNT = 5;
		
		private class ListView
		{
			public WpadTextView NumText, CardNumText, DateText;
			public WpadImageView AreaBtn;
			private int ThisIndex;
			
			/**
			 * Each row has three text columns at x, x+112 and x+509, plus a full-width area button
			 * with id 11210 + index that onTouchEvent maps back to the row.
			 */
			private ListView(int x, int y, int index)
			{
				NumText = new WpadTextView(getContext(), false, 110, 88,
						17, 0xFFFFFFFF, 36, false, 11310 + index);
				ViewRegistration(getLayout(), NumText, x,y);

				CardNumText = new WpadTextView(getContext(), false, 399, 88,
						17, 0xFFFFFFFF, 36, false, 11320 + index);
				ViewRegistration(getLayout(), CardNumText, x + 112, y);

				DateText = new WpadTextView(getContext(), false, 399, 88,
						17, 0xFFFFFFFF, 36, false, 11320 + index);
				ViewRegistration(getLayout(), DateText, x + 509, y);
				
				ThisIndex = index;
				
				AreaBtn = new WpadImageView(getContext(), 3, 
						912, 88, 
						0, 0, 
						11210 + index );
				// The area button is registered last; Enable brings the texts to the front so the
				// highlight image behind them does not cover them.
				ViewRegistration(getLayout(), AreaBtn, x, y);
			}
			
			private void Enable(boolean bEnable)
			{
				if(bEnable)
				{
					// The last row uses its own highlight image; unselected rows get image 0,
					// which clears the image.
					if(ThisIndex == (ROWS_COUNT-1))
						AreaBtn.setImageResource(R.drawable.guard_enterlist_press_bgr_last);
					else
						AreaBtn.setImageResource(R.drawable.guard_enterlist_press_bgr);
				}
				else AreaBtn.setImageResource(0);
				
				
				NumText.setTextColor(0xFFFFFFFF);
				CardNumText.setTextColor(0xFFFFFFFF);
				DateText.setTextColor(0xFFFFFFFF);
				NumText.bringToFront();
				CardNumText.bringToFront();
				DateText.bringToFront();
			}
		}

		private ListView[] listView = null;
				
		/**
		 * Left/top of each row in base coordinates; the top is passed through Common.CtrlMarginTOP
		 * before use.
		 */
		private int[][] mPos = {
				{48, 113},
				{48, 204},
				{48, 294},
				{48, 384},
				{48, 474} };
		
		private int CurEnabledIndex = -1;
		
		private ChartView()
		{
			int x,y;
			listView = new ListView[ROWS_COUNT];
			for(int i = 0; i< ROWS_COUNT; i++)
			{
				DebugLogOutput("["+i+"]");
				x = mPos[i][0];
				y = mPos[i][1];
				y = Common.CtrlMarginTOP(y);
				DebugLogOutput("["+i+"]"+" - left : "+x+" / top : "+y);
				listView[i] = new ListView(x, y, i);

			}
			CurEnabledIndex = -1;
		}
		
		public int getCurEnabledIndex()
		{
			return CurEnabledIndex;
		}
		
		/**
		 * Removes the highlight from the previous row and highlights the new one; an index outside
		 * 0–4 returns false and leaves the selection unchanged.
		 */
		private boolean Enable(int index)
		{
			if(index < 0 || index >= ROWS_COUNT)
				return false;
			if(listView==null) return false;
			if(listView.length <= index) return false;
			
			if(CurEnabledIndex >= 0)
				listView[CurEnabledIndex].Enable(false);
			
			listView[index].Enable(true);
			
			CurEnabledIndex = index;
			
			return true;
		}
		
		/**
		 * With nothing selected, this only resets the index to -1.
		 */
		private void Disable()
		{
			if(CurEnabledIndex >= 0)
				listView[CurEnabledIndex].Enable(false);
			
			CurEnabledIndex = -1;
		}
		
		/**
		 * 
		 * @param index (0-4 범위 ListView 의 index)
		 * @param ListNum ( 0: 빈칸, 1: 1번, 2: 2번... )
		 * @param CardNum Rf Card 식별 고유번호 4byte
		 * @param Cal 날자
		 * @return 성공 여부
		 */
		private boolean Input(int index, int ListNum, byte[] CardNum, Calendar Cal)
		{
			if(index < 0 || index >= ROWS_COUNT)
			{
				Log.e(TAG, "[ChartView.Input] index Out of range ("+index+")" );
				return false;
			}
			if(listView==null) 
			{
				Log.e(TAG, "[ChartView.Input] listView is null !!!" );
				return false;
			}
			if(listView.length <= index)
			{
				Log.e(TAG, "[ChartView.Input] index Out of range#2 ("+index+")" );
				return false;
			}
			
			
			// A ListNum of 0 blanks the row, and its area button gets the same
			// setButtonEventOffEnable call that Draw_Update uses for disabled buttons.
			if(ListNum == 0)	// Data Blank
			{
				listView[index].NumText.setText("");
				listView[index].CardNumText.setText("");
				listView[index].DateText.setText("");
				listView[index].AreaBtn.setButtonEventOffEnable();
			}
			else
			{
				// A non-zero ListNum needs a 4-byte card number and a calendar; if either is
				// missing, the row keeps whatever text it showed before.
				if(CardNum == null)
				{
					Log.e(TAG, "[ChartView.Input] CardNum is null !!!" );
					return false;
				}
				if(CardNum.length != 4)
				{
					Log.e(TAG, "[ChartView.Input] CardNum.length not match ("+CardNum.length+")" );
					return false;
				}
				
				
				if(Cal == null)
				{
					Log.e(TAG, "[ChartView.Input] Cal is null !!!" );
					return false;
				}
				
				try
				{
					listView[index].NumText.setText(String.format("%d", ListNum));
					// Only the first card byte is shown and the rest are masked: a card beginning
					// 0x45 shows "45 ** ** **".
					listView[index].CardNumText.setText(String.format("%02X ** ** **", CardNum[0]));
				
					String date_str = new String();
					// AM_PM 0 is AM. HOUR is 12-hour (0–11), and minutes are not zero-padded, so
					// 14:05 is shown as "PM2:5".
					if(Cal.get(Calendar.AM_PM) == 0)
						date_str = "AM"; 
					else
						date_str = "PM";
				
					listView[index].DateText.setText(String.format("%d-%d-%d  %s%d:%d", 
						Cal.get(Calendar.YEAR), 
						Cal.get(Calendar.MONTH)+1, 
						Cal.get(Calendar.DAY_OF_MONTH), 
						date_str, 
						Cal.get(Calendar.HOUR), 
						Cal.get(Calendar.MINUTE)) );
						
					listView[index].AreaBtn.setButtonEventOffDisable();
				}
				catch(RuntimeException e)
				{
					LogUtil.errorLogInfo("", TAG, e);
					return false;
				}
				catch(Exception e)
				{
					Log.e(TAG, "[ChartView.Input] - [Exception Error]");
					Log.e(TAG, "[ChartView.Input] - "+e.toString());
					LogUtil.errorLogInfo("", TAG, e);
					return false;
				}
			}
				
			return true;
		}
	}
}
