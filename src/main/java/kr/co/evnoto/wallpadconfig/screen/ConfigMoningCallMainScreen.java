/*
 * Builds and runs a touch settings screen for a wake-up alarm that reads its saved values from the
 * WallpadStatusData store and writes each change straight back. The constructor loads the stored
 * period, time, bell and device links into index fields first, because those indexes become the
 * start positions of the selector rows created next. Each row is a SelectItemComponent: a left
 * button, a text cell and a right button that step through a fixed string array. onTouchEvent
 * routes a released button ID to its row, moves that row's index, then opens the store, writes the
 * matching value and closes the store again.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadStatusData;
import com.artncore.wallpadapi.WallPadAPI;

import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.Version;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class ConfigMoningCallMainScreen extends WpadScreen {
	/**
	 * Each pair of IDs is the left and right button of one selector row; for example, 8200 and
	 * 8207 both belong to the period row. onTouchEvent tells them apart to decide the step
	 * direction.
	 */
	private final int ID_CONFIG_MONINGCALL_MAIN_02 = 8200;
	private final int ID_CONFIG_MONINGCALL_MAIN_03 = 8201;
	private final int ID_CONFIG_MONINGCALL_MAIN_04 = 8202;
	private final int ID_CONFIG_MONINGCALL_MAIN_05 = 8203;
	private final int ID_CONFIG_MONINGCALL_MAIN_06 = 8204;
	private final int ID_CONFIG_MONINGCALL_MAIN_07 = 8205;
	private final int ID_CONFIG_MONINGCALL_MAIN_09 = 8207;
	private final int ID_CONFIG_MONINGCALL_MAIN_10 = 8208;
	private final int ID_CONFIG_MONINGCALL_MAIN_11 = 8209;
	private final int ID_CONFIG_MONINGCALL_MAIN_12 = 8210;
	private final int ID_CONFIG_MONINGCALL_MAIN_13 = 8211;
	private final int ID_CONFIG_MONINGCALL_MAIN_14 = 8212;
	private final int ID_CONFIG_MONINGCALL_MAIN_15 = 8300;
	
	String TAG = this.getClass().getSimpleName();
	 WpadImageView Background, Background_01, Background_02;
	WpadImageView[] lineBg = new WpadImageView[5];
	private WpadTextView Title; 
	private WpadTextView[] mItemList = new WpadTextView[6];
	private String[] mItemListText = {"모닝콜 울림", "시간설정", "벨소리선택", "조명연동", "환기연동"};
	
	/**
	 * Only slots 0 to 5 are filled, and slots 4 and 5 only on models other than 11130, in the same
	 * order as the rows on screen.
	 */
	private SelectItemComponent[] SelItem = new SelectItemComponent[7]; 
	
	/**
	 * Index 0 means off; indexes 1 to 4 are the stored period plus one, as initDBValueMoningCall
	 * and the period touch branch convert it.
	 */
	private String[] mMoningCallSet = {"사용안함", "한번만", "월~금", "월~토", "매일"};	
	private int mMoningCallSetIdx = 0;
	
	private String[] mTimeHourSet = {"0시", "1시", "2시", "3시", "4시", "5시", "6시", "7시", "8시", "9시"
			, "10시", "11시", "12시", "13시", "14시", "15시", "16시", "17시", "18시", "19시", "20시", "21시", "22시", "23시" };
	/**
	 * Used directly as the hour, so index 7 is 7시, both when read from and when written to the
	 * store.
	 */
	private int mTimeHourIdx = 0;
	private String[] mTimeMinSet = {"0분", "10분", "20분", "30분", "40분", "50분"};
	private int mTimeMinIdx = 0;
	private String[] mBellSet = {"사용안함", "벨소리1", "벨소리2", "벨소리3"};
	private int mBellIdx = 0;
	private String[] LampLink = {"연동안함", "조명켜기"};
	private int mLampIdx = 0;
	private String[] ChangeAirLink = {"연동안함", "환기켜기"};
	private int mChangeAirIdx = 0;
	
	private WallPadAPI mAPI = null;
	
	public ConfigMoningCallMainScreen(Context context, RelativeLayout BaseLayout,
			WallPadAPI _API, int BKImageID) {
		super(context, BaseLayout);
		
		Log.d(TAG, "[START - Screen] --------------------------------------------");
				
		mAPI = _API;
		// Must run before the selectors are built, since they take these indexes as their start
		// positions.
		initDBValueMoningCall();
		
		ViewRegistration(BaseLayout, 
				Background = new WpadImageView(context, 0, 1280, 690, R.drawable.bg_body, 0, 8100),
				Common.ImgPosion.GetX(0), Common.ImgPosion.GetY(110));
		
		ViewRegistration(BaseLayout, 
				Background_01 = new WpadImageView(context, 0, 996, 542, R.drawable.add_notice_bgr, 0, 8100),
				Common.ImgPosion.GetX(142), Common.ImgPosion.GetY(112));
				
		// model 11130 has no lamp / ventilation link rows
		int _listcount = 5;
		if(Version.getModelType() == 11130)
			_listcount-=2;
		
		for(int i=0; i < _listcount; i++)
		{	
			// Adds 90 from the third label on to skip the minute row, which has no label. With i=1
			// the label sits at 221 beside the hour selector, and with i=2 it sits at 2*90+131+90
			// = 401 beside the bell selector, not at 311.
			int _lineAdd = i > 1 ? (90) : 0;
			mItemList[i] = new WpadTextView(context, false, 346, 54, 3, -6921166, 36, true, 0);
			ViewRegistration(BaseLayout, mItemList[i],  Common.ImgPosion.GetX(252), Common.ImgPosion.GetY((90 * i) + 131 + _lineAdd));
			mItemList[i].setText(mItemListText[i]);
		}
		
		SelItem[0] = new SelectItemComponent(context, BaseLayout, Common.ImgPosion.GetX(598), Common.ImgPosion.GetY(131), ID_CONFIG_MONINGCALL_MAIN_02, ID_CONFIG_MONINGCALL_MAIN_09, mMoningCallSet, mMoningCallSetIdx);
		SelItem[1] = new SelectItemComponent(context, BaseLayout, Common.ImgPosion.GetX(598), Common.ImgPosion.GetY(221), ID_CONFIG_MONINGCALL_MAIN_03, ID_CONFIG_MONINGCALL_MAIN_10, mTimeHourSet, mTimeHourIdx);
		SelItem[2] = new SelectItemComponent(context, BaseLayout, Common.ImgPosion.GetX(598), Common.ImgPosion.GetY(311), ID_CONFIG_MONINGCALL_MAIN_04, ID_CONFIG_MONINGCALL_MAIN_11, mTimeMinSet, mTimeMinIdx);
		SelItem[3] = new SelectItemComponent(context, BaseLayout, Common.ImgPosion.GetX(598), Common.ImgPosion.GetY(401), ID_CONFIG_MONINGCALL_MAIN_05, ID_CONFIG_MONINGCALL_MAIN_12, mBellSet, mBellIdx);
		
		if(Version.getModelType() != 11130) {
			SelItem[4] = new SelectItemComponent(context, BaseLayout, Common.ImgPosion.GetX(596), Common.ImgPosion.GetY(491), ID_CONFIG_MONINGCALL_MAIN_06, ID_CONFIG_MONINGCALL_MAIN_13, LampLink, mLampIdx);
			SelItem[5] = new SelectItemComponent(context, BaseLayout, Common.ImgPosion.GetX(596), Common.ImgPosion.GetY(581), ID_CONFIG_MONINGCALL_MAIN_07, ID_CONFIG_MONINGCALL_MAIN_14, ChangeAirLink, mChangeAirIdx);
		}
		
		Log.d(TAG, "[END - Screen] --------------------------------------------");
	}
	
	private void DebugLogOutput(String strText)
	{
		Log.d(TAG, strText);
	}
	
	/**
	 * Fills the index fields from the store; any exception is only logged, so fields set before
	 * the failing step keep their new values and the rest keep their defaults.
	 */
	private void initDBValueMoningCall()
	{
		try
		{
			// Reset first so that only a reserve entry found below can switch a link on.
			mLampIdx = 0;
			mChangeAirIdx = 0;
			WallpadStatusData StDB = new WallpadStatusData(getContext());
			// Converts the stored period to a list index, so a stored 0 becomes 1 (한번만).
			mMoningCallSetIdx = StDB.GetMorningCallPeriod() + 1;	//한번만 = 1, 월-금 = 2, 월-토 = 3, 매일 = 4
			Log.d(TAG, "[DB] ----				mMoningCallSetIdx : " + mMoningCallSetIdx);
			mBellIdx =StDB.GetMorningCallBell();		//사용안함 = 0, 벨소리1= 1, 벨소리2 = 2, 벨소리 3 = 3
			Log.d(TAG, "[DB] ----				mBellIdx : " + mBellIdx);
			
			String retTime = StDB.GetWallPADData("MCALL_STATUS");
			// The three fields are used as an on/off flag, an hour and a minute. For example,
			// "1:7:30" gives mTimeHourIdx 7 and mTimeMinIdx 3, and a leading 0 overrides the
			// period index to 0. Fewer fields throw an index exception, which the catch below
			// logs.
			String retBelltime[] = retTime.split(":");
			if(retBelltime != null)
			{
				Log.d(TAG, "[DB] ----				retTime : " + retTime);
				if(Integer.parseInt(retBelltime[0]) == 0)
				{
					mMoningCallSetIdx = 0;	// 사용안함
				}
				mTimeHourIdx = Integer.parseInt(retBelltime[1]);
				mTimeMinIdx = GetConvertTimeIdx(Integer.parseInt(retBelltime[2]));
			}
			
			int[] retReserve = StDB.GetMorningCallReserve();
			if(retReserve != null)
			{
				// Entry 1 turns the lamp link on and entry 2 turns the ventilation link on; any
				// other values are ignored.
				for(int i=0; i<retReserve.length; i++)
				{
					Log.d(TAG, "[DB] ----				DeviceReserve : " + retReserve[i]);
					if(retReserve[i] == 1)
					{
						mLampIdx = 1;	// 조명 켜기
					}
					
					if(retReserve[i] == 2)
					{
						mChangeAirIdx = 1;	// 환기 켜기
					}
				}
			}
			StDB.closeDB();
			Log.d(TAG, "[DB] ----				retTime : " + retTime);
		}
		catch (RuntimeException e)
		{
			Log.d(TAG, "[DB] --:"+e.toString());
		}
		catch (Exception e) 
		{
			Log.d(TAG, "[DB] --:"+e.toString());
		}
		
	}
	
	@Override
	protected void onClose() {
		super.onClose();
	}

	@Override
	public void Close() {
		// Stops any bell preview started by MoningSoundSample so it does not keep playing after
		// the screen closes.
		super.Close();
		Sound().StopMent();
	}

	@Override
	protected void onTouchEvent(View view, MotionEvent event) {
		super.onTouchEvent(view, event);
		
		int id = view.getId();
		int action = event.getAction();
		// Every press plays click sound 101 whatever view it hits; settings change only on
		// release.
		if(action == MotionEvent.ACTION_DOWN) 
		{
			Sound().Play(101);
		}
		else if(action == MotionEvent.ACTION_UP) 
		{	
			if(id == ID_CONFIG_MONINGCALL_MAIN_15) {
				DebugLogOutput("onTouchEvent - ID: " + id);
				Sound().Play(101);
			}
			
			if(id == ID_CONFIG_MONINGCALL_MAIN_02 || id == ID_CONFIG_MONINGCALL_MAIN_09)
			{
				if(id == ID_CONFIG_MONINGCALL_MAIN_02)
					SelItem[0].ChangeLeftButton();
				else
					SelItem[0].ChangeRightButton();
				
					Log.d(TAG,"Set MoningCall TargetId : " + id + " , SelItem[0].CurIdx : "+SelItem[0].CurIdx);
				WallpadStatusData StDB = new WallpadStatusData(getContext());
				// Choosing off (index 0) leaves the stored period as it was, so it is still there
				// when the alarm is turned back on. Index 3 (월~토) is stored as period 2.
				if(SelItem[0].CurIdx > 0)
				{
					StDB.SetMorningCallPeriod(SelItem[0].CurIdx - 1);	//	(SelItem[0].CurIdx - 1) => DB Setup
				}
				
				// The first argument is the on/off flag: 0 only when the period row shows off.
				// Hour and minute come from rows 1 and 2, with the minute index turned back into
				// minutes.
				if(SelItem[0].CurIdx == 0)
				{
					StDB.SetMorningCall(0, SelItem[1].CurIdx, GetConvertTime(SelItem[2].CurIdx));
				}
				else
				{
					StDB.SetMorningCall(1, SelItem[1].CurIdx, GetConvertTime(SelItem[2].CurIdx));
				}
				
				Log.d(TAG,"Set MoningCall : " +  StDB.GetMorningCallStatus());
				
				StDB.closeDB();
			}
			else if(id == ID_CONFIG_MONINGCALL_MAIN_03 || id == ID_CONFIG_MONINGCALL_MAIN_10)
			{
				// Changing the hour rewrites the whole alarm entry with the current flag and
				// minute, the same way the period row does.
				if(id == ID_CONFIG_MONINGCALL_MAIN_03)
					SelItem[1].ChangeLeftButton();
				else
					SelItem[1].ChangeRightButton();
				
				WallpadStatusData StDB = new WallpadStatusData(getContext());
				if(SelItem[0].CurIdx == 0)
				{
					StDB.SetMorningCall(0, SelItem[1].CurIdx, GetConvertTime(SelItem[2].CurIdx));
				}
				else
				{
					StDB.SetMorningCall(1, SelItem[1].CurIdx, GetConvertTime(SelItem[2].CurIdx));
				}
				
				StDB.closeDB();
			}
			else if(id == ID_CONFIG_MONINGCALL_MAIN_04 || id == ID_CONFIG_MONINGCALL_MAIN_11)
			{
				// Same rewrite as the hour row; for example, minute index 4 is stored as 40.
				if(id == ID_CONFIG_MONINGCALL_MAIN_04)
					SelItem[2].ChangeLeftButton();
				else
					SelItem[2].ChangeRightButton();
				
				WallpadStatusData StDB = new WallpadStatusData(getContext());
				if(SelItem[0].CurIdx == 0)
				{
					StDB.SetMorningCall(0, SelItem[1].CurIdx, GetConvertTime(SelItem[2].CurIdx));
				}
				else
				{
					StDB.SetMorningCall(1, SelItem[1].CurIdx, GetConvertTime(SelItem[2].CurIdx));
				}
				
				StDB.closeDB();
			}
			else if(id == ID_CONFIG_MONINGCALL_MAIN_05 || id == ID_CONFIG_MONINGCALL_MAIN_12)
			{
				try	
				{
					if(id == ID_CONFIG_MONINGCALL_MAIN_05)
					{
						SelItem[3].ChangeLeftButton();
					}
					else
					{
						SelItem[3].ChangeRightButton();
					}
					
					// Plays the newly selected bell as a preview before saving it; index 0 stops
					// playback.
					MoningSoundSample(SelItem[3].GetCurrentIdx());
									
					WallpadStatusData StDB = new WallpadStatusData(getContext());
					StDB.SetMorningCallBell(SelItem[3].CurIdx);
					StDB.closeDB();	
				}
				catch (RuntimeException e) {
					Log.d(TAG, "[Exception =>  "+e.toString());
				}
				catch (Exception e) {
					Log.e(TAG, "[Exception =>  "+e.toString());
				}
				
			}
			else if(id == ID_CONFIG_MONINGCALL_MAIN_06 || id == ID_CONFIG_MONINGCALL_MAIN_13)
			{
				try	
				{
					if(id == ID_CONFIG_MONINGCALL_MAIN_06)
					{
						SelItem[4].ChangeLeftButton();
					}
					else 
					{
						SelItem[4].ChangeRightButton();
					}
					WallpadStatusData StDB = new WallpadStatusData(getContext());
					
					// Index 1 adds reserve entry 1 and index 0 removes it, so the stored list
					// matches what initDBValueMoningCall reads back.
					if(SelItem[4].CurIdx == 1)
					{
						StDB.AddMorningCallReserve(1);	//1번 조명 연동
					}
					else
					{
						StDB.DeleteMorningCallReserve(1);	//1번 조명 연동 해제
					}
					
					StDB.closeDB();					
				}
				catch (RuntimeException e) {
					Log.e(TAG, "[Exception =>  "+e.toString());
				}
				catch (Exception e) {
					Log.e(TAG, "[Exception =>  "+e.toString());
				}
			}
			else if(id == ID_CONFIG_MONINGCALL_MAIN_07 || id == ID_CONFIG_MONINGCALL_MAIN_14)
			{
				try	
				{
					if(id == ID_CONFIG_MONINGCALL_MAIN_07)
						SelItem[5].ChangeLeftButton();
					else 
						SelItem[5].ChangeRightButton();
					
					WallpadStatusData StDB = new WallpadStatusData(getContext());
					
					// Same as the lamp row but for reserve entry 2.
					if(SelItem[5].CurIdx == 1)
					{
						StDB.AddMorningCallReserve(2);	//2번 환기 연동
					}
					else
					{
						StDB.DeleteMorningCallReserve(2);	//2번 환기 연동 해제
					}
					
					StDB.closeDB();	
				}
				catch (RuntimeException e) {
					Log.e(TAG, "[Exception =>  "+e.toString());
				}
				catch (Exception e) {
					Log.e(TAG, "[Exception =>  "+e.toString());
				}
				
			}
			
			
		} 		
		
		
	}

	@Override
	public void ViewRegistration(RelativeLayout BaseLayout,
			WpadImageView view, int x, int y) {
		super.ViewRegistration(BaseLayout, view, x, y);
	}

	@Override
	public void ViewRegistration(RelativeLayout BaseLayout, WpadTextView Text,
			int x, int y) {
		super.ViewRegistration(BaseLayout, Text, x, y);
	}

	/**
	 * Maps bell indexes 1 to 3 to sound IDs 306 to 308 and stops playback for 0; any other value
	 * does nothing.
	 */
	private void MoningSoundSample(int idx)
	{
		Log.d(TAG, "[Sound().Play =>  "+idx);
		if(idx == 1)
		{
			Sound().PlayMent(306);	//  벨소리1
		}
		else if(idx == 2)
		{
			Sound().PlayMent(307);	//  벨소리2
		}
		else if(idx == 3)
		{
			Sound().PlayMent(308);	//  벨소리3
		}
		else if(idx == 0)
		{
			Sound().StopMent();
		}
	}
	
	/**
	 * Turns a minute-row index into minutes, which here is idx*10 for 0 to 5; any other index
	 * gives 0.
	 */
	private int GetConvertTime(int idx)
	{
		int convertTime = 0;
		if(idx == 0)	convertTime= 0;	//0분
		else if(idx == 1) convertTime= 10;	//10분
		else if(idx == 2) convertTime= 20;	//20분
		else if(idx == 3) convertTime= 30;	//30분
		else if(idx == 4) convertTime= 40;	//40분
		else if(idx == 5) convertTime= 50;	//50분
		
		return convertTime;
	}
	
	/**
	 * Reverse of GetConvertTime: 30 gives 3. A value that is not one of the six listed minutes
	 * gives 0, so the row then shows 0분.
	 */
	private int GetConvertTimeIdx(int time)
	{
		int retIdx = 0;
		if(time == 0)	retIdx= 0;	//0분
		else if(time == 10) retIdx= 1;	//10분
		else if(time == 20) retIdx= 2;	//20분
		else if(time == 30) retIdx= 3;	//30분		
		else if(time == 40) retIdx= 4;	//40분
		else if(time == 50)	retIdx= 5;	//50분
		
		return retIdx;
	}
	
	/**
	 * A left button, a 254-wide text cell and a right button laid out in one row. It holds its own
	 * index into the array it was given, and onTouchEvent reads CurIdx directly.
	 */
	public class SelectItemComponent
	{	
		private final int IMG_BUTTON_WIDTH = 80;
		private final int IMG_BUTTON_HEIGHT = 54;
		private final int RECT_TEXT_HEIGHT = 54;
		
		private WpadImageView Img_CenterBg;
		private WpadImageView Btn_Left, Btn_Right;
		private WpadTextView OutText;
		
		private String[] itemText;
		private int CurIdx = 0;
		
		public SelectItemComponent(Context context, RelativeLayout BaseLayout, 
				int pos_x, int pos_y, int l_id, int r_id, String[] arrText, int StartIdx)
		{
			// A start index past the end returns before any view is made and leaves the buttons
			// and text null. A negative start index is not checked here.
			if(StartIdx > (arrText.length -1))
			{
				Log.d(TAG, "----------- Create Fail");
				return;
			}
			
			CurIdx = StartIdx;
			itemText = arrText;
			
			Btn_Left = new WpadImageView(context, 1, IMG_BUTTON_WIDTH, IMG_BUTTON_HEIGHT, R.drawable.but_left, R.drawable.but_left_p, l_id);
			ViewRegistration(BaseLayout, Btn_Left, pos_x, pos_y);
			
			Btn_Right = new WpadImageView(context, 1, IMG_BUTTON_WIDTH, IMG_BUTTON_HEIGHT, R.drawable.but_right, R.drawable.but_right_p, r_id);
			// The right button goes at pos_x + 80 + 254, after the left button and the text cell.
			// The offsets are added to the already converted position.
			ViewRegistration(BaseLayout, Btn_Right, pos_x + IMG_BUTTON_WIDTH + 254, pos_y);
			
			OutText = new WpadTextView(context, false, 254, RECT_TEXT_HEIGHT, 17, -1, 36, true, 0);
			ViewRegistration(BaseLayout, OutText, pos_x + IMG_BUTTON_WIDTH, pos_y );
			OutText.setText(itemText[CurIdx]);
		}
		
		
		/**
		 * Stops at 0, and on reaching 0 swaps the left button to its disabled arrow image. Any
		 * step left re-enables the right button, since a step back can never be at the last item.
		 */
		public void ChangeLeftButton()
		{
			CurIdx--;
			if(CurIdx <= 0)
			{
				CurIdx = 0;		
				Btn_Left.setButtonEventOffEnable(R.drawable.but_arrow_left_disable);
			}
			
			Btn_Right.setButtonEventOffDisable();
			OutText.setText(itemText[CurIdx]);
		}
		
		/**
		 * Stops at the last index; for the six-entry minute list it holds at 5 and swaps the right
		 * button to its disabled arrow image. Any step right re-enables the left button.
		 */
		public void ChangeRightButton()
		{
			CurIdx++;
			if(CurIdx >= (itemText.length-1))
			{
				CurIdx = itemText.length-1;
				Btn_Right.setButtonEventOffEnable(R.drawable.but_arrow_right_disable);
				
			}
			
			Btn_Left.setButtonEventOffDisable();
			OutText.setText(itemText[CurIdx]);
		}
		
		public int GetCurrentIdx()
		{
			return CurIdx;
		}
		
		public String GetCurrentItemText()
		{
			return itemText[CurIdx];
		}
		
		
	}
	
	
	 
	
}
