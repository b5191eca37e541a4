/*
 * Shows four in-room motion sensor scenarios and lets the user switch each one on or off and edit
 * its schedule, days, locations and actions. The constructor parses the four stored scenario
 * strings into ScenarioInfo objects, builds the summary views and the editor views on one layout,
 * and draws the summary through DrawUpdate. NowScreenMode picks which view group is visible and
 * which scenario the editor shows. A Set button points Info_NowSelected at one ScenarioInfo,
 * touches edit that object in place, and Save writes it to the database and sends a broadcast. The
 * on/off buttons flip the use flag in the database.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadStatusData;
import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import java.util.HashMap;

import kr.co.evnoto.wallpadconfig.MainActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScale;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

/**
 * Every view the constructor creates is kept in a field, so Set_Resource_Basic and
 * Set_Resource_Detail can switch the two groups' visibility and the draw methods can change text
 * and images later. The number passed last to each view constructor is the id that onTouchEvent
 * compares with view.getId().
 */
public class ConfigInRoomSensorMainScreen extends WpadScreen {
	/**
	 * The inner ScenarioInfo class is not static and logs its parse warnings and errors under this
	 * same tag.
	 */
	String TAG = getClass().getSimpleName();
	private RelativeLayout thisLayout;
	private WallPadAPI mAPI = null;
	private int OPERATION_MODE = -1;

	/**
	 * 화면 모드 값
	 * */
	public static class ScreenMode {
		/**
		 * Resource_View, DrawUpdate, Set_SubStr, Set_RunTime, Set_RunDate, Draw_Setting_Act1 and
		 * Draw_Setting_Act2 compare these values with ==. The value 10 is the summary of all four
		 * scenarios, and 20 to 50 each open the editor for one scenario. For any other value,
		 * DrawUpdate resets NowScreenMode to 10.
		 */
		public static final int MODE_SCENARIO_SELECT	= 10;
		public static final int MODE_NORMAL1_SET   		= 20;
		public static final int MODE_NORMAL2_SET   		= 30;
		public static final int MODE_USERSET_SET		= 40;
		public static final int MODE_ELECRANGE_SAFE_SET = 50;
	}
	
	/**
	 * Starts at the summary mode. The Set buttons change it to 20–50 and Cancel sets it back to
	 * 10. The touch handler passes it to DrawUpdate, Draw_Setting_Act1 and Draw_Setting_Act2 when
	 * it redraws after an edit.
	 */
	public int NowScreenMode = ScreenMode.MODE_SCENARIO_SELECT;
	
	/**
	 * These two values choose which end of the applicable time range the AM/PM, hour and minute
	 * buttons edit. The Set buttons assign the literal 0, which equals SELECT_START_TIME, so each
	 * editor opens on the start time.
	 */
	public static final int SELECT_START_TIME = 0;
	public static final int SELECT_END_TIME = 1;
	public int NowSelectedTimeArea = SELECT_START_TIME;
	
	/**
	 * The scenario being edited. A Set button assigns one of the four objects below to it, and
	 * Cancel sets it to null. Draw_TimeSelected, Draw_Setting_Act1, Draw_Setting_Act2, the
	 * Draw_Scenario_*_Info methods and the edit handlers all dereference it, so they may run only
	 * after a Set button. Edits change this object's fields directly and reach the database only
	 * through Save_NowScenarioSet.
	 */
	public ScenarioInfo Info_NowSelected;
	/**
	 * Holds one parsed scenario per mode, built by the constructor. Set_SubStr, Set_RunTime and
	 * Set_RunDate read these objects to fill the summary panels and the editor subtitle.
	 */
	ScenarioInfo Info_Normal1, Info_Normal2, Info_Userset, Info_ElecrangeSafe;

	// =====================================================================================
	// [ 공통 부분 Background 및 OnOff 버튼 등 ]
	// =====================================================================================
	// Background - 기본 바탕
	private WpadImageView			Background;
	
	// Background - 각 모드 영역
	private WpadImageView			Background_Normal1;
	private WpadImageView			Background_Normal2;
	private WpadImageView			Background_Userset;
	private WpadImageView			Background_ElecRange_Safe;

	// Button - OnOff 버튼 구성
	private WpadImageView			Btn_OnOff_Normal1;
	private WpadImageView			Btn_OnOff_Normal2;
	private WpadImageView			Btn_OnOff_Userset;
	private WpadImageView			Btn_OnOff_ElecRange_Safe;

	// Button - Set 버튼 구성
	private WpadImageView			Btn_Set_Normal1;
	private WpadImageView			Btn_Set_Normal2;
	private WpadImageView			Btn_Set_Userset;
	private WpadImageView			Btn_Set_ElecRange_Safe;

	// Text - Normal1 Area 
	private WpadTextView			NORMAL1_TITLE;
	private WpadTextView			NORMAL1_SUBSTR;
	private WpadTextView			NORMAL1_RUNTIME;
	private WpadTextView			NORMAL1_RUNDATE;

	// Text - Normal2 Area 
	private WpadTextView			NORMAL2_TITLE;
	private WpadTextView			NORMAL2_SUBSTR;
	private WpadTextView			NORMAL2_RUNTIME;
	private WpadTextView			NORMAL2_RUNDATE;

	// Text - Userset Area 
	private WpadTextView			USERSET_TITLE;
	private WpadTextView			USERSET_SUBSTR;
	private WpadTextView			USERSET_RUNTIME;
	private WpadTextView			USERSET_RUNDATE;

	// Text - ElecRange Area 
	private WpadTextView			ELECRANGE_SAFE_TITLE;
	private WpadTextView			ELECRANGE_SAFE_SUBSTR;
	private WpadTextView			ELECRANGE_SAFE_RUNTIME;
	private WpadTextView			ELECRANGE_SAFE_RUNDATE;


	// =====================================================================================
	// [ 상세설정 부분 ]
	// =====================================================================================
	// Background - DetailLine
	private WpadImageView			Background_DetailLine;
	private WpadTextView			Text_Title;
	private WpadTextView			Text_SubStr;

	// Button - Cancel, Save
	private WpadImageView			Btn_Cancel;
	private WpadImageView			Btn_Save;

	// Button - AmPm
	private WpadTextView 			Text_AmPm;
	private WpadImageView			Btn_AMPM_UP;
	private WpadImageView			Btn_AMPM_DOWN;

	// Button - Hour 
	private WpadTextView			Text_Hour;	
	private WpadImageView			Btn_Hour_UP;
	private WpadImageView			Btn_Hour_Down;

	// Button - Min
	private WpadTextView			Text_Min;
	private WpadImageView			Btn_Min_UP;
	private WpadImageView			Btn_Min_DOWN;

	// Button - 요일 선택 SUN~SAT
	private WpadImageView 			Btn_Mon;
	private WpadImageView 			Btn_Tue;
	private WpadImageView 			Btn_Wed;
	private WpadImageView 			Btn_Thur;
	private WpadImageView 			Btn_Fri;
	private WpadImageView 			Btn_Sat;
	private WpadImageView 			Btn_Sun;

	// Button - 위치 선택 LIV, KIT, TBL, MROOM, BED1, BED2, ELECRANGE
	private WpadImageView 			Loc_Liv;
	private WpadImageView 			Loc_Kit;
	private WpadImageView 			Loc_Tbl;
	private WpadImageView 			Loc_Mroom;
	private WpadImageView 			Loc_Bed1;
	private WpadImageView 			Loc_Bed2;
	private WpadImageView 			Loc_ElecRange;
	private WpadImageView 			Background_Wave;

	// 적용 시간영역 표시 및 설정
	private WpadTextView 			Text_AdaptTime;
	private WpadImageView 			Btn_Area_StartTime;			// 배경버튼 - 시작시간 영역
	private WpadTextView 			Text_StartTime;
	private WpadImageView 			Btn_Area_EndTime;			// 배경버튼 - 종료시간 영역
	private WpadTextView 			Text_EndTime;
	
	// Text - ActionTitles
	private WpadTextView			Text_ActTitle1;
	private WpadTextView			Text_ActTitle2;
	
	// Text - Action Name Sub
	private WpadTextView 			Text_Act1_Sub1;				// Act1 info
	private WpadTextView 			Text_Act1_Sub2;
	private WpadTextView 			Text_Act2_Sub1;				// Act2 info
	private WpadTextView 			Text_Act2_Sub2;
	
	// 조건 1 - ActionTime
	private WpadTextView    		Text_ActTime1;				// Act1의 동작시간
	private WpadImageView   		Btn_ActTime1_UP;			// Act1의 동작시간 UP
	private WpadImageView   		Btn_ActTime1_DOWN;			// Act1의 동작시간 DOWN
	
	// 조건 1 - Action Value
	private WpadTextView 			Text_Act1;
	private WpadImageView 			Btn_Act1_UP;
	private WpadImageView 			Btn_Act1_DOWN;

	// 조건 2 - ActionTime
	private WpadTextView    		Text_ActTime2;				// Act2의 동작시간
	private WpadImageView   		Btn_ActTime2_UP;			// Act2의 동작시간 UP
	private WpadImageView   		Btn_ActTime2_DOWN;			// Act2의 동작시간 DOWN
	
	// 조건 2 - Action Value
	private WpadTextView 			Text_Act2;


	/** 문자열 로그 출력 함수 */
	private void DebugLogOutput(String logStr) {
		// Writes a debug line under TAG. The touch handler uses it to trace which button branch
		// ran.
		Log.d(TAG, logStr);
	}

	/** [API] 실내 감지센서 설정에 따라 Draw */
	public ConfigInRoomSensorMainScreen(Context context, RelativeLayout layout, WallPadAPI api, int operationMode) {
		super(context, layout);
		Log.d(TAG, "[START - Screen] --------------------------------------------");
		mAPI = api;
		OPERATION_MODE = operationMode;
		thisLayout = layout;
		try {
			// All four scenario strings are read in one database session. The handle is closed
			// before parsing, because ScenarioInfo works on the strings alone.
			WallpadStatusData dbWork = new WallpadStatusData(getContext());
			String info_normal1 = dbWork.Get_InRoomDetect_Scenario_Mode_Normal1();
			String info_normal2 = dbWork.Get_InRoomDetect_Scenario_Mode_Normal2();
			String info_userset  = dbWork.Get_InRoomDetect_Scenario_Mode_Userset();
			String info_elecranesafe  = dbWork.Get_InRoomDetect_Scenario_Mode_ElecRangeSafe();
			dbWork.closeDB();
			
			// ScenarioInfo(String) catches its own exceptions, so a malformed string still yields
			// an object. Fields parsed before the error keep their values, and the rest stay at
			// their defaults: every day and location false, numbers 0.
			Info_Normal1 = new ScenarioInfo(info_normal1);
			Info_Normal2 = new ScenarioInfo(info_normal2);
			Info_Userset = new ScenarioInfo(info_userset);
			Info_ElecrangeSafe = new ScenarioInfo(info_elecranesafe);
			
			// Logs each parsed scenario as a multi-line block. Fields that were never parsed print
			// as null or 0.
			Log.d(TAG, Info_Normal1.ToDebugString());
			Log.d(TAG, Info_Normal2.ToDebugString());
			Log.d(TAG, Info_Userset.ToDebugString());
			Log.d(TAG, Info_ElecrangeSafe.ToDebugString());			
		}	catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			LogUtil.errorLogInfo("", TAG, e);
		}


		// =====================================================================================
		// [ 공통 부분 Background 및 OnOff 버튼 등 ]
		// =====================================================================================
		Log.d(TAG, "[Create] - Step1 : Common - Background Create");
		// The body background is added to the RelativeLayout first, so views added later are drawn
		// above it. Neither visibility method touches it, so it stays shown in both modes. Its id
		// is 16100.
		Background           		= new WpadImageView(context,0,1280,690,R.drawable.bg_body,0,16100);					// 기본바탕
		ViewRegistration(thisLayout, Background,		Common.ImgPosion.GetX(0),   Common.ImgPosion.GetY(110));

		// 4개 바탕사각형 그리기
		Background_Normal1        	= new WpadImageView(context,0,577,315,R.drawable.bg_inroom_blank,0,16101);	// 기본모드1 바탕
		// The four panels form a two-by-two grid: columns at x 48 and 655, rows at y 110 and 455,
		// each panel 577 by 315. The right column therefore starts 30 units after the left one
		// ends (48 + 577 = 625).
		ViewRegistration(thisLayout, Background_Normal1,				Common.ImgPosion.GetX(48),   Common.ImgPosion.GetY(110));
		Background_Normal2        	= new WpadImageView(context,0,577,315,R.drawable.bg_inroom_blank,0,16102);	// 기본모드2 바탕
		ViewRegistration(thisLayout, Background_Normal2,				Common.ImgPosion.GetX(655),   Common.ImgPosion.GetY(110));
		Background_Userset        	= new WpadImageView(context,0,577,315,R.drawable.bg_inroom_blank,0,16103);	// 사용자 모드 바탕
		ViewRegistration(thisLayout, Background_Userset,				Common.ImgPosion.GetX(48),   Common.ImgPosion.GetY(455));
		Background_ElecRange_Safe	= new WpadImageView(context,0,577,315,R.drawable.bg_inroom_blank,0,16104);	// 전기레인지 안전모드 바탕
		ViewRegistration(thisLayout, Background_ElecRange_Safe,	Common.ImgPosion.GetX(655),   Common.ImgPosion.GetY(455));

		// Each on/off button gets two image pairs. Draw_ScenarioSelect_Info shows the rear image
		// when the scenario's use flag is on and the front image when it is off. Ids 16200 to
		// 16203 lead onTouchEvent to the matching toggle branch.
		Log.d(TAG, "[Create] - Step2 : Common - OnOff Buttons Create");
		// OnOff 버튼 생성
		Btn_OnOff_Normal1 			= new WpadImageView(context,1,122,48,
																new int[]{R.drawable.btn_inroomsensor_onoff_off, R.drawable.btn_inroomsensor_onoff_on},
																new int[]{R.drawable.btn_inroomsensor_onoff_on, R.drawable.btn_inroomsensor_onoff_off},16200);	// OnOff 버튼 for Normal1
		ViewRegistration(thisLayout, Btn_OnOff_Normal1,	Common.ImgPosion.GetX(152),   Common.ImgPosion.GetY(280));
		Btn_OnOff_Normal2 			= new WpadImageView(context,1,122,48,
																new int[]{R.drawable.btn_inroomsensor_onoff_off, R.drawable.btn_inroomsensor_onoff_on},
																new int[]{R.drawable.btn_inroomsensor_onoff_on, R.drawable.btn_inroomsensor_onoff_off},16201);	// OnOff 버튼 for Normal2
		ViewRegistration(thisLayout, Btn_OnOff_Normal2,	Common.ImgPosion.GetX(759),   Common.ImgPosion.GetY(280));
		Btn_OnOff_Userset 			= new WpadImageView(context,1,122,48,
																new int[]{R.drawable.btn_inroomsensor_onoff_off, R.drawable.btn_inroomsensor_onoff_on},
																new int[]{R.drawable.btn_inroomsensor_onoff_on, R.drawable.btn_inroomsensor_onoff_off},16202);	// OnOff 버튼 for Userset
		ViewRegistration(thisLayout, Btn_OnOff_Userset,	Common.ImgPosion.GetX(152),   Common.ImgPosion.GetY(625));
		Btn_OnOff_ElecRange_Safe 	= new WpadImageView(context,1,122,48,
																new int[]{R.drawable.btn_inroomsensor_onoff_off, R.drawable.btn_inroomsensor_onoff_on},
																new int[]{R.drawable.btn_inroomsensor_onoff_on, R.drawable.btn_inroomsensor_onoff_off},16203);	// OnOff 버튼 for ElecRange Safe
		ViewRegistration(thisLayout, Btn_OnOff_ElecRange_Safe,	Common.ImgPosion.GetX(759),   Common.ImgPosion.GetY(625));

		// The Set buttons, ids 16204 to 16207, open the editor for Normal1, Normal2, Userset and
		// ElecRange, in that order.
		Log.d(TAG, "[Create] - Step3 : Common - Set Buttons Create");
		// Set 버튼 생성
		Btn_Set_Normal1     = new WpadImageView(context,1,130,54,R.drawable.btn_inroomsensor_set_normal,R.drawable.btn_inroomsensor_set_pressed,16204);	// 설정버튼 for Normal1
		ViewRegistration(thisLayout, Btn_Set_Normal1,					Common.ImgPosion.GetX(391),   Common.ImgPosion.GetY(277));
		Btn_Set_Normal2     = new WpadImageView(context,1,130,54,R.drawable.btn_inroomsensor_set_normal,R.drawable.btn_inroomsensor_set_pressed,16205);	// 설정버튼 for Normal2
		ViewRegistration(thisLayout, Btn_Set_Normal2,					Common.ImgPosion.GetX(998),   Common.ImgPosion.GetY(277));
		Btn_Set_Userset     = new WpadImageView(context,1,130,54,R.drawable.btn_inroomsensor_set_normal,R.drawable.btn_inroomsensor_set_pressed,16206);	// 설정버튼 for Userset
		ViewRegistration(thisLayout, Btn_Set_Userset,					Common.ImgPosion.GetX(391),   Common.ImgPosion.GetY(622));
		Btn_Set_ElecRange_Safe     = new WpadImageView(context,1,130,54,R.drawable.btn_inroomsensor_set_normal,R.drawable.btn_inroomsensor_set_pressed,16207);	// 설정버튼 for ElecRange Safe
		ViewRegistration(thisLayout, Btn_Set_ElecRange_Safe,	Common.ImgPosion.GetX(998),   Common.ImgPosion.GetY(622));

		// 각 4개의 설명 텍스트 표시
		// Normal1 Text Part --------------------------------------------------
		NORMAL1_TITLE = new WpadTextView(context,false,497,46,Gravity.LEFT,Color.WHITE,36,true,16300);
		ViewRegistration(thisLayout,NORMAL1_TITLE, Common.ImgPosion.GetX(88), Common.ImgPosion.GetY(138));
		NORMAL1_TITLE.setText("기본모드1 (조명 에너지 절약)");

		// Draw_ScenarioSelect_Info replaces the sub text, run time and run date texts from the
		// parsed scenario each time it draws the summary. Only the four titles keep the text set
		// in the constructor. The three panels below are handled the same way.
		NORMAL1_SUBSTR = new WpadTextView(context,false,497,30,Gravity.LEFT,Color.WHITE,20,true,16301);
		ViewRegistration(thisLayout,NORMAL1_SUBSTR, Common.ImgPosion.GetX(88), Common.ImgPosion.GetY(190));
		NORMAL1_SUBSTR.setText("-움직임 1시간 미감지시 디밍(20%)후 조명 OFF");

		NORMAL1_RUNTIME = new WpadTextView(context,false,258,25, Gravity.CENTER,Color.WHITE,18,true,16302);
		ViewRegistration(thisLayout,NORMAL1_RUNTIME, Common.ImgPosion.GetX(327), Common.ImgPosion.GetY(345));
		NORMAL1_RUNTIME.setText("오전 09:30 ~ 오후 10:00");

		NORMAL1_RUNDATE = new WpadTextView(context,false,258,25, Gravity.CENTER,Color.WHITE,18,true,16303);
		ViewRegistration(thisLayout,NORMAL1_RUNDATE, Common.ImgPosion.GetX(327), Common.ImgPosion.GetY(372));
		NORMAL1_RUNDATE.setText("월화수목금토일 선택");

		// Normal2 Text Part --------------------------------------------------
		NORMAL2_TITLE = new WpadTextView(context,false,497,46,Gravity.LEFT,Color.WHITE,36,true, 16304);
		ViewRegistration(thisLayout,NORMAL2_TITLE, Common.ImgPosion.GetX(695), Common.ImgPosion.GetY(138));
		NORMAL2_TITLE.setText("기본모드2 (야간 식탁등 켜짐)");

		NORMAL2_SUBSTR = new WpadTextView(context,false,497,30,Gravity.LEFT,Color.WHITE,20,true, 16305);
		ViewRegistration(thisLayout,NORMAL2_SUBSTR, Common.ImgPosion.GetX(695), Common.ImgPosion.GetY(190));
		NORMAL2_SUBSTR.setText("-움직임 감지시 디밍 10%, 미감지시 조명 OFF");

		NORMAL2_RUNTIME = new WpadTextView(context,false,258,25, Gravity.CENTER,Color.WHITE,18,true, 16306);
		ViewRegistration(thisLayout,NORMAL2_RUNTIME, Common.ImgPosion.GetX(934), Common.ImgPosion.GetY(345));
		NORMAL2_RUNTIME.setText("오후 09:30 ~ 오전 06:30");

		NORMAL2_RUNDATE = new WpadTextView(context,false,258,25, Gravity.CENTER,Color.WHITE,18,true, 16307);
		ViewRegistration(thisLayout,NORMAL2_RUNDATE, Common.ImgPosion.GetX(934), Common.ImgPosion.GetY(372));
		NORMAL2_RUNDATE.setText("월화수목금토일 선택");

		// Userset Text Part --------------------------------------------------
		USERSET_TITLE = new WpadTextView(context,false, 497,46,Gravity.LEFT,Color.WHITE,36,true, 16308);
		ViewRegistration(thisLayout,USERSET_TITLE, Common.ImgPosion.GetX(88), Common.ImgPosion.GetY(483));
		USERSET_TITLE.setText("사용자 조명 절전 모드");

		USERSET_SUBSTR = new WpadTextView(context,false,497,30,Gravity.LEFT,Color.WHITE,20,true, 16309);
		ViewRegistration(thisLayout,USERSET_SUBSTR, Common.ImgPosion.GetX(88), Common.ImgPosion.GetY(535));
		USERSET_SUBSTR.setText("-움직임 감지에 따른 조명 동작 시나리오 사용자 설정");

		USERSET_RUNTIME = new WpadTextView(context,false,258,25, Gravity.CENTER,Color.WHITE,18,true, 16310);
		ViewRegistration(thisLayout,USERSET_RUNTIME, Common.ImgPosion.GetX(327), Common.ImgPosion.GetY(690));
		USERSET_RUNTIME.setText("오후 09:30 ~ 오전 06:30");

		USERSET_RUNDATE = new WpadTextView(context,false,258,25, Gravity.CENTER,Color.WHITE,18,true, 16311);
		ViewRegistration(thisLayout,USERSET_RUNDATE, Common.ImgPosion.GetX(327), Common.ImgPosion.GetY(717));
		USERSET_RUNDATE.setText("월화수목금토일 선택");

		// ElecRange Safe Text Part --------------------------------------------------
		ELECRANGE_SAFE_TITLE = new WpadTextView(context,false,497,46,Gravity.LEFT,Color.WHITE,36,true, 16312);
		ViewRegistration(thisLayout,ELECRANGE_SAFE_TITLE, Common.ImgPosion.GetX(695), Common.ImgPosion.GetY(483));
		ELECRANGE_SAFE_TITLE.setText("전기레인지 안전 모드");

		ELECRANGE_SAFE_SUBSTR = new WpadTextView(context,false,497,30,Gravity.LEFT,Color.WHITE,20,true, 16313);
		ViewRegistration(thisLayout,ELECRANGE_SAFE_SUBSTR,Common.ImgPosion.GetX(695), Common.ImgPosion.GetY(535));
		ELECRANGE_SAFE_SUBSTR.setText("-레인지 ON상태에서 주방의 움직임 없을시 월패드 알람");

		ELECRANGE_SAFE_RUNTIME = new WpadTextView(context,false,258,25, Gravity.CENTER,Color.WHITE,18,true, 16314);
		ViewRegistration(thisLayout,ELECRANGE_SAFE_RUNTIME, Common.ImgPosion.GetX(934), Common.ImgPosion.GetY(690));
		ELECRANGE_SAFE_RUNTIME.setText("오후 09:30 ~ 오전 06:30");

		ELECRANGE_SAFE_RUNDATE = new WpadTextView(context,false,258,25, Gravity.CENTER,Color.WHITE,18,true, 16315);
		ViewRegistration(thisLayout,ELECRANGE_SAFE_RUNDATE, Common.ImgPosion.GetX(934), Common.ImgPosion.GetY(717));
		ELECRANGE_SAFE_RUNDATE.setText("월화수목금토일 선택");



		////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		// [ 상세설정 부분 ]
		////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		Log.d(TAG, "[Create] - Step4 : Detail Resource Draw Start ~~~");
		// The editor views are added to the same layout and overlap the summary panels.
		// Resource_View shows one group and hides the other, so both groups exist for the screen's
		// whole life. The divider starts at y 430, below the time and location rows.
		Background_DetailLine= new WpadImageView(context,0,1184,336,R.drawable.bg_inroom_detail_line,0,16105);				// 상세설정 구분선
		ViewRegistration(thisLayout, Background_DetailLine,	Common.ImgPosion.GetX(48),   Common.ImgPosion.GetY(430));
		// Set_Resource_Detail overwrites this title in every editor mode. The Draw_Scenario_*_Info
		// methods fill Text_SubStr through Set_SubStr.
		Text_Title = new WpadTextView(context,false,350,50,Gravity.LEFT,Color.WHITE,26,true,16316);
		ViewRegistration(thisLayout,Text_Title, Common.ImgPosion.GetX(48), Common.ImgPosion.GetY(110));
		Text_Title.setText("기본 모드1 (조명 에너지 절약)");

		Text_SubStr = new WpadTextView(context,false,480,50,Gravity.LEFT,Color.WHITE,20,false,16317);
		ViewRegistration(thisLayout,Text_SubStr, Common.ImgPosion.GetX(420), Common.ImgPosion.GetY(110));
		Text_SubStr.setText("- 움직임 1시간 미감지시 디밍(20%)후 조명 OFF");

		// Cancel (16208) drops the unsaved edits and returns to the summary. Save (16209) writes
		// Info_NowSelected through Save_NowScenarioSet.
		Btn_Cancel		= new WpadImageView(context,1,140,110,R.drawable.btn_inroom_detail_cancel,R.drawable.btn_inroom_detail_cancel_p,16208);
		ViewRegistration(thisLayout, Btn_Cancel,	Common.ImgPosion.GetX(947),   Common.ImgPosion.GetY(666));
		Btn_Save		= new WpadImageView(context,1,140,110,R.drawable.btn_inroom_detail_save,R.drawable.btn_inroom_detail_save_p,16209);
		ViewRegistration(thisLayout, Btn_Save,	Common.ImgPosion.GetX(1093),   Common.ImgPosion.GetY(666));

		// Text_AmPm, Text_Hour and Text_Min show only the currently selected time area, start or
		// end. Draw_TimeSelected refills them whenever the area or a value changes.
		Text_AmPm = new WpadTextView(context,false,160,110,  Gravity.CENTER,Color.WHITE,36,true,16318);
		ViewRegistration(thisLayout,Text_AmPm, Common.ImgPosion.GetX(48), Common.ImgPosion.GetY(154));
		Text_AmPm.setText("AM");
		Text_AmPm.setBackgroundColor(Color.rgb(94,94,94));

		// The up and down buttons (16210, 16211) act the same way: each press flips the selected
		// area's AM/PM between "AM" and "PM".
		Btn_AMPM_UP     = new WpadImageView(context,2,50,54,R.drawable.btn_inroom_up,R.drawable.btn_inroom_up_p,16210);
		ViewRegistration(thisLayout,Btn_AMPM_UP , Common.ImgPosion.GetX(210), Common.ImgPosion.GetY(154));
		Btn_AMPM_DOWN     = new WpadImageView(context,2,50,54,R.drawable.btn_inroom_down,R.drawable.btn_inroom_down_p,16211);
		ViewRegistration(thisLayout,Btn_AMPM_DOWN , Common.ImgPosion.GetX(210), Common.ImgPosion.GetY(210));

		Text_Hour = new WpadTextView(context,false,160,110, Gravity.CENTER,Color.WHITE,36,true,16319);
		ViewRegistration(thisLayout,Text_Hour, Common.ImgPosion.GetX(298), Common.ImgPosion.GetY(154));
		Text_Hour.setText("11시");
		Text_Hour.setBackgroundColor(Color.rgb(94,94,94));

		// The hour buttons 16212 and 16213 keep the selected hour within 1 to 12. Pressing up at
		// 12 or down at 1 leaves it unchanged, and AM/PM is left alone at either end.
		Btn_Hour_UP     = new WpadImageView(context,2,50,54,R.drawable.btn_inroom_up,R.drawable.btn_inroom_up_p,16212);
		ViewRegistration(thisLayout,Btn_Hour_UP , Common.ImgPosion.GetX(460), Common.ImgPosion.GetY(154));
		Btn_Hour_Down     = new WpadImageView(context,2,50,54,R.drawable.btn_inroom_down,R.drawable.btn_inroom_down_p,16213);
		ViewRegistration(thisLayout,Btn_Hour_Down , Common.ImgPosion.GetX(460), Common.ImgPosion.GetY(210));

		Text_Min = new WpadTextView(context,false,160,110, Gravity.CENTER,Color.WHITE,36,true,16320);
		ViewRegistration(thisLayout,Text_Min, Common.ImgPosion.GetX(547), Common.ImgPosion.GetY(154));
		Text_Min.setText("30분");
		Text_Min.setBackgroundColor(Color.rgb(94,94,94));

		// The minute buttons 16214 and 16215 keep the selected minute within 0 to 59. They stop at
		// either end without carrying into the hour.
		Btn_Min_UP     = new WpadImageView(context,2,50,54,R.drawable.btn_inroom_up,R.drawable.btn_inroom_up_p,16214);
		ViewRegistration(thisLayout,Btn_Min_UP , Common.ImgPosion.GetX(709), Common.ImgPosion.GetY(154));
		Btn_Min_DOWN     = new WpadImageView(context,2,50,54,R.drawable.btn_inroom_down,R.drawable.btn_inroom_down_p,16215);
		ViewRegistration(thisLayout,Btn_Min_DOWN , Common.ImgPosion.GetX(709), Common.ImgPosion.GetY(210));

		// The day buttons have ids 16219 (Mon) to 16224 (Sat), and Sun has 16218. onTouchEvent
		// computes viewID − 16218 + 1, which gives 1 for Sunday through 7 for Saturday, the same
		// digits ScenarioInfo uses in its DATE field. Example: Wednesday, 16221, gives 4, which
		// Switch_IdxToDate maps to "WED".
		Btn_Mon				 = new WpadImageView(context,1,54,54,
														new int[]{R.drawable.btn_inroom_mon,R.drawable.btn_inroom_mon_p},
														new int[]{R.drawable.btn_inroom_mon_selected,R.drawable.btn_inroom_mon_p},16219);
		ViewRegistration(thisLayout, Btn_Mon,		Common.ImgPosion.GetX(815),   Common.ImgPosion.GetY(154));
		Btn_Tue				 = new WpadImageView(context,1,54,54,
														new int[]{R.drawable.btn_inroom_tue,R.drawable.btn_inroom_tue_p},
														new int[]{R.drawable.btn_inroom_tue_selected,R.drawable.btn_inroom_tue_p},16220);
		ViewRegistration(thisLayout, Btn_Tue,		Common.ImgPosion.GetX(876),   Common.ImgPosion.GetY(154));
		Btn_Wed				 = new WpadImageView(context,1,54,54,
														new int[]{R.drawable.btn_inroom_wed,R.drawable.btn_inroom_wed_p},
														new int[]{R.drawable.btn_inroom_wed_selected,R.drawable.btn_inroom_wed_p},16221);
		ViewRegistration(thisLayout, Btn_Wed,		Common.ImgPosion.GetX(936),   Common.ImgPosion.GetY(154));
		Btn_Thur			 = new WpadImageView(context,1,54,54,
														new int[]{R.drawable.btn_inroom_thur,R.drawable.btn_inroom_thur_p},
														new int[]{R.drawable.btn_inroom_thur_selected,R.drawable.btn_inroom_thur_p},16222);
		ViewRegistration(thisLayout, Btn_Thur,		Common.ImgPosion.GetX(997),   Common.ImgPosion.GetY(154));
		Btn_Fri				 = new WpadImageView(context,1,54,54,
														new int[]{R.drawable.btn_inroom_fri,R.drawable.btn_inroom_fri_p},
														new int[]{R.drawable.btn_inroom_fri_selected,R.drawable.btn_inroom_fri_p},16223);
		ViewRegistration(thisLayout, Btn_Fri,		Common.ImgPosion.GetX(1057),   Common.ImgPosion.GetY(154));
		Btn_Sat				 = new WpadImageView(context,1,54,54,
														new int[]{R.drawable.btn_inroom_sat,R.drawable.btn_inroom_sat_p},
														new int[]{R.drawable.btn_inroom_sat_selected,R.drawable.btn_inroom_sat_p},16224);
		ViewRegistration(thisLayout, Btn_Sat,		Common.ImgPosion.GetX(1118),   Common.ImgPosion.GetY(154));
		Btn_Sun				 = new WpadImageView(context,1,54,54,
														new int[]{R.drawable.btn_inroom_sun,R.drawable.btn_inroom_sun_p},
														new int[]{R.drawable.btn_inroom_sun_selected,R.drawable.btn_inroom_sun_p},16218);
		ViewRegistration(thisLayout, Btn_Sun,		Common.ImgPosion.GetX(1178),   Common.ImgPosion.GetY(154));

		// The location buttons use ids 16225 to 16231 in the order LIV, KIT, TBL, MROOM, BED1,
		// BED2, ELECRANGE. onTouchEvent subtracts 16225 and passes 0 to 6 to Switch_IdxToLoc, so
		// Loc_Bed1 (16229) gives 4 and "BED1". Liv, Kit and Tbl share the row at y 288; Mroom,
		// Bed1 and Bed2 share the row at y 344.
		Loc_Liv			 = new WpadImageView(context,1,138,54,
														new int[]{R.drawable.btn_inroom_loc_liv,R.drawable.btn_inroom_loc_liv_p},
														new int[]{R.drawable.btn_inroom_loc_liv_selected,R.drawable.btn_inroom_loc_liv_p},16225);
		ViewRegistration(thisLayout, Loc_Liv,		Common.ImgPosion.GetX(815),   Common.ImgPosion.GetY(288));
		Loc_Kit			 = new WpadImageView(context,1,138,54,
														new int[]{R.drawable.btn_inroom_loc_kit,R.drawable.btn_inroom_loc_kit_p},
														new int[]{R.drawable.btn_inroom_loc_kit_selected,R.drawable.btn_inroom_loc_kit_p},16226);
		ViewRegistration(thisLayout, Loc_Kit,		Common.ImgPosion.GetX(955),   Common.ImgPosion.GetY(288));
		Loc_Tbl			 = new WpadImageView(context,1,138,54,
														new int[]{R.drawable.btn_inroom_loc_tbl,R.drawable.btn_inroom_loc_tbl_p},
														new int[]{R.drawable.btn_inroom_loc_tbl_selected,R.drawable.btn_inroom_loc_tbl_p},16227);
		ViewRegistration(thisLayout, Loc_Tbl,		Common.ImgPosion.GetX(1095),   Common.ImgPosion.GetY(288));
		Loc_Mroom			 = new WpadImageView(context,1,138,54,
														new int[]{R.drawable.btn_inroom_loc_mroom,R.drawable.btn_inroom_loc_mroom_p},
														new int[]{R.drawable.btn_inroom_loc_mroom_selected,R.drawable.btn_inroom_loc_mroom_p},16228);
		ViewRegistration(thisLayout, Loc_Mroom,		Common.ImgPosion.GetX(815),   Common.ImgPosion.GetY(344));
		Loc_Bed1			 = new WpadImageView(context,1,138,54,
														new int[]{R.drawable.btn_inroom_loc_bed1,R.drawable.btn_inroom_loc_bed1_p},
														new int[]{R.drawable.btn_inroom_loc_bed1_selected,R.drawable.btn_inroom_loc_bed1_p},16229);
		ViewRegistration(thisLayout, Loc_Bed1,		Common.ImgPosion.GetX(955),   Common.ImgPosion.GetY(344));
		Loc_Bed2			 = new WpadImageView(context,1,138,54,
														new int[]{R.drawable.btn_inroom_loc_bed2,R.drawable.btn_inroom_loc_bed2_p},
														new int[]{R.drawable.btn_inroom_loc_bed2_selected,R.drawable.btn_inroom_loc_bed2_p},16230);
		ViewRegistration(thisLayout, Loc_Bed2,		Common.ImgPosion.GetX(1095),   Common.ImgPosion.GetY(344));
		// Loc_ElecRange sits at x 815, y 316 and overlaps both Loc_Liv and Loc_Mroom.
		// Set_Resource_Detail hides it in the Normal1, Normal2 and Userset editors and hides
		// Loc_Liv and Loc_Mroom in the ElecRange editor. As a result, Loc_ElecRange is never
		// visible together with either of them.
		Loc_ElecRange			 = new WpadImageView(context,1,138,54,
														new int[]{R.drawable.btn_inroom_loc_elecrange,R.drawable.btn_inroom_loc_elecrange_p},
														new int[]{R.drawable.btn_inroom_loc_elecrange_selected,R.drawable.btn_inroom_loc_elecrange_p},16231);
		ViewRegistration(thisLayout, Loc_ElecRange,		Common.ImgPosion.GetX(815),   Common.ImgPosion.GetY(316));

		// 실내 감지센서 구간 표시
		Background_Wave= new WpadImageView(context,0,49,110,R.drawable.bg_inroom_wave,0,16106);
		ViewRegistration(thisLayout, Background_Wave,	Common.ImgPosion.GetX(438),   Common.ImgPosion.GetY(288));

		// 적용시간 텍스트
		Text_AdaptTime = new WpadTextView(context,false,116,110,  Gravity.CENTER,Color.WHITE,30,true,16321);
		ViewRegistration(thisLayout,Text_AdaptTime, Common.ImgPosion.GetX(48), Common.ImgPosion.GetY(288));
		Text_AdaptTime.setText(" 적 용\r\n시 간");

		// Btn_Area_StartTime (16216) and Btn_Area_EndTime (16217) lie under Text_StartTime and
		// Text_EndTime. Those texts have the same position and size and are added later, so the
		// text is drawn on top. Draw_TimeSelected gives the selected area the rear image.
		Btn_Area_StartTime        = new WpadImageView(context,1,270,110,
														new int[]{R.drawable.btn_inroom_timearea,R.drawable.btn_inroom_timearea_p},
														new int[]{R.drawable.btn_inroom_timearea_p,R.drawable.btn_inroom_timearea},16216);
		ViewRegistration(thisLayout, Btn_Area_StartTime,					Common.ImgPosion.GetX(166),   Common.ImgPosion.GetY(288));

		// Each Draw_TimeSelected call refills Text_StartTime and Text_EndTime with both times as
		// AM/PM, space, two-digit hour, colon and two-digit minute, e.g. "PM 07:05".
		Text_StartTime = new WpadTextView(context,false,270,110,  Gravity.CENTER,Color.WHITE,36,true,16322);
		ViewRegistration(thisLayout,Text_StartTime, Common.ImgPosion.GetX(166), Common.ImgPosion.GetY(288));
		Text_StartTime.setText("PM 07:10");

		Btn_Area_EndTime        = new WpadImageView(context,1,270,110,
														new int[]{R.drawable.btn_inroom_timearea,R.drawable.btn_inroom_timearea_p},
														new int[]{R.drawable.btn_inroom_timearea_p,R.drawable.btn_inroom_timearea},16217);
		ViewRegistration(thisLayout, Btn_Area_EndTime,						Common.ImgPosion.GetX(489),   Common.ImgPosion.GetY(288));

		Text_EndTime = new WpadTextView(context,false,270,110,  Gravity.CENTER,Color.WHITE,36,true,16323);
		ViewRegistration(thisLayout,Text_EndTime, Common.ImgPosion.GetX(489), Common.ImgPosion.GetY(288));
		Text_EndTime.setText("PM 11:30");

		// ActionTitle Text
		Text_ActTitle1 = new WpadTextView(context,false,270,54,  Gravity.CENTER,Color.WHITE,30,false,16328);
		// For each of the four editor modes, Set_Resource_Detail rewrites both action titles and
		// the four sub labels below.
		ViewRegistration(thisLayout,Text_ActTitle1, Common.ImgPosion.GetX(150), Common.ImgPosion.GetY(466));
		Text_ActTitle1.setText("[알림 단계]");

		Text_ActTitle2 = new WpadTextView(context,false,270,54,  Gravity.CENTER,Color.WHITE,30,false,16329);
		ViewRegistration(thisLayout,Text_ActTitle2, Common.ImgPosion.GetX(610), Common.ImgPosion.GetY(466));
		Text_ActTitle2.setText("[종료]");

		Text_Act1_Sub1  = new WpadTextView(context,false,116,110,  Gravity.CENTER,Color.WHITE,30,false,16330);
		ViewRegistration(thisLayout,Text_Act1_Sub1, Common.ImgPosion.GetX(48), Common.ImgPosion.GetY(522));
		Text_Act1_Sub1.setText("미감지");

		Text_Act1_Sub2  = new WpadTextView(context,false,116,110,  Gravity.CENTER,Color.WHITE,30,false,16331);
		ViewRegistration(thisLayout,Text_Act1_Sub2, Common.ImgPosion.GetX(48), Common.ImgPosion.GetY(666));
		Text_Act1_Sub2.setText("동작");

		Text_Act2_Sub1  = new WpadTextView(context,false,116,110,  Gravity.CENTER,Color.WHITE,30,false,16332);
		ViewRegistration(thisLayout,Text_Act2_Sub1, Common.ImgPosion.GetX(510), Common.ImgPosion.GetY(522));
		Text_Act2_Sub1.setText("미감지");

		Text_Act2_Sub2  = new WpadTextView(context,false,116,110,  Gravity.CENTER,Color.WHITE,30,false,16333);
		ViewRegistration(thisLayout,Text_Act2_Sub2, Common.ImgPosion.GetX(510), Common.ImgPosion.GetY(666));
		Text_Act2_Sub2.setText("동작");


		// ==============================================================
		// 동작 1번 정보
		// ==============================================================

		// Act1 의 동작시간
		Text_ActTime1 = new WpadTextView(context,false,218,110,  Gravity.CENTER,Color.WHITE,30,false,16324);
		// Act1's delay in minutes. Buttons 16232 and 16233 change it in steps of 1 within 0 to
		// 360. The Normal1 and Normal2 editors hide these buttons, and Normal2 also shows the
		// fixed text "즉시" instead of the number.
		ViewRegistration(thisLayout,Text_ActTime1, Common.ImgPosion.GetX(166), Common.ImgPosion.GetY(522));
		Text_ActTime1.setText("60분");
		Text_ActTime1.setBackgroundColor(Color.rgb(94,94,94));

		Btn_ActTime1_UP     = new WpadImageView(context,2,50,54,R.drawable.btn_inroom_up,R.drawable.btn_inroom_up_p,16232);
		ViewRegistration(thisLayout,Btn_ActTime1_UP , Common.ImgPosion.GetX(386), Common.ImgPosion.GetY(522));
		Btn_ActTime1_DOWN     = new WpadImageView(context,2,50,54,R.drawable.btn_inroom_down,R.drawable.btn_inroom_down_p,16233);
		ViewRegistration(thisLayout,Btn_ActTime1_DOWN , Common.ImgPosion.GetX(386), Common.ImgPosion.GetY(578));

		// Act1 실제 내용
		Text_Act1 = new WpadTextView(context,false,218,110,  Gravity.CENTER,Color.WHITE,30,false,16326);
		// Act1's dim level in percent. Buttons 16236 and 16237 change it in steps of 10 within 10
		// to 100. This works only when the scenario's DimUse1 is set and the mode is Normal1,
		// Normal2 or Userset. The ElecRange editor hides these buttons and shows a fixed text.
		ViewRegistration(thisLayout,Text_Act1, Common.ImgPosion.GetX(166), Common.ImgPosion.GetY(666));
		Text_Act1.setText("30%");
		Text_Act1.setBackgroundColor(Color.rgb(94,94,94));

		Btn_Act1_UP     = new WpadImageView(context,2,50,54,R.drawable.btn_inroom_up,R.drawable.btn_inroom_up_p,16236);
		ViewRegistration(thisLayout,Btn_Act1_UP , Common.ImgPosion.GetX(386), Common.ImgPosion.GetY(666));
		Btn_Act1_DOWN     = new WpadImageView(context,2,50,54,R.drawable.btn_inroom_down,R.drawable.btn_inroom_down_p,16237);
		ViewRegistration(thisLayout,Btn_Act1_DOWN , Common.ImgPosion.GetX(386), Common.ImgPosion.GetY(722));

		// ==============================================================
		// 동작 2번 정보
		// ==============================================================

		// Act2 의 동작시간
		Text_ActTime2 = new WpadTextView(context,false,218,110,  Gravity.CENTER,Color.WHITE,30,false,16325);
		// Act2's delay in minutes. Buttons 16234 and 16235 change it in steps of 1 within 0 to
		// 360, and they stay visible in all four editor modes.
		ViewRegistration(thisLayout,Text_ActTime2, Common.ImgPosion.GetX(628), Common.ImgPosion.GetY(522));
		Text_ActTime2.setText("60분");
		Text_ActTime2.setBackgroundColor(Color.rgb(94,94,94));

		Btn_ActTime2_UP     = new WpadImageView(context,2,50,54,R.drawable.btn_inroom_up,R.drawable.btn_inroom_up_p,16234);
		ViewRegistration(thisLayout,Btn_ActTime2_UP , Common.ImgPosion.GetX(848), Common.ImgPosion.GetY(522));
		Btn_ActTime2_DOWN     = new WpadImageView(context,2,50,54,R.drawable.btn_inroom_down,R.drawable.btn_inroom_down_p,16235);
		ViewRegistration(thisLayout,Btn_ActTime2_DOWN , Common.ImgPosion.GetX(848), Common.ImgPosion.GetY(578));

		// Act2 실제 내용
		Text_Act2 = new WpadTextView(context,false,218,110,  Gravity.CENTER,Color.WHITE,30,false,16327);
		// Act2 has no buttons. Draw_Setting_Act2 fills it with a fixed "OFF", or with "경보발생" in
		// the ElecRange editor.
		ViewRegistration(thisLayout,Text_Act2, Common.ImgPosion.GetX(628), Common.ImgPosion.GetY(666));
		Text_Act2.setText("OFF");
		Text_Act2.setBackgroundColor(Color.rgb(94,94,94));

		// =====================================================================================
		// [ Draw ]
		// =====================================================================================	
		DrawUpdate(NowScreenMode);

		Log.d(TAG, "[END - Screen] --------------------------------------------");
	}

	/**
	 * Shows or hides the 28 summary views: the four panels, their on/off and Set buttons, and four
	 * texts per panel. The body background is not in this list and stays visible in both modes.
	 */
	public void Set_Resource_Basic(int Visable)
	{
		Background_Normal1.setVisibility(Visable);
		Background_Normal2.setVisibility(Visable);
		Background_Userset.setVisibility(Visable);
		Background_ElecRange_Safe.setVisibility(Visable);

		Btn_OnOff_Normal1.setVisibility(Visable);
		Btn_OnOff_Normal2.setVisibility(Visable);
		Btn_OnOff_Userset.setVisibility(Visable);
		Btn_OnOff_ElecRange_Safe.setVisibility(Visable);

		Btn_Set_Normal1.setVisibility(Visable);
		Btn_Set_Normal2.setVisibility(Visable);
		Btn_Set_Userset.setVisibility(Visable);
		Btn_Set_ElecRange_Safe.setVisibility(Visable);

		NORMAL1_TITLE.setVisibility(Visable);
		NORMAL1_SUBSTR.setVisibility(Visable);
		NORMAL1_RUNTIME.setVisibility(Visable);
		NORMAL1_RUNDATE.setVisibility(Visable);

		NORMAL2_TITLE.setVisibility(Visable);
		NORMAL2_SUBSTR.setVisibility(Visable);
		NORMAL2_RUNTIME.setVisibility(Visable);
		NORMAL2_RUNDATE.setVisibility(Visable);

		USERSET_TITLE.setVisibility(Visable);
		USERSET_SUBSTR.setVisibility(Visable);
		USERSET_RUNTIME.setVisibility(Visable);
		USERSET_RUNDATE.setVisibility(Visable);

		ELECRANGE_SAFE_TITLE.setVisibility(Visable);
		ELECRANGE_SAFE_SUBSTR.setVisibility(Visable);
		ELECRANGE_SAFE_RUNTIME.setVisibility(Visable);
		ELECRANGE_SAFE_RUNDATE.setVisibility(Visable);
	}

	/**
	 * First applies Visable to every editor view, then, for a visible editor mode, hides or
	 * reshows the views that do not fit that scenario. The order matters: the blanket pass
	 * restores anything a previous mode hid. For example, Loc_Liv hidden by the Normal2 editor
	 * reappears when the Userset editor opens. BasicMode matters only when Visable is
	 * View.VISIBLE.
	 */
	public void Set_Resource_Detail(int Visable, int BasicMode)
	{
		Background_DetailLine.setVisibility(Visable);
		Background_Wave.setVisibility(Visable);
		Btn_Cancel.setVisibility(Visable);
		Btn_Save.setVisibility(Visable);

		Btn_AMPM_UP.setVisibility(Visable);
		Btn_AMPM_DOWN.setVisibility(Visable);

		Btn_Hour_UP.setVisibility(Visable);
		Btn_Hour_Down.setVisibility(Visable);

		Btn_Min_UP.setVisibility(Visable);
		Btn_Min_DOWN.setVisibility(Visable);

		Btn_Mon.setVisibility(Visable);
		Btn_Tue.setVisibility(Visable);
		Btn_Wed.setVisibility(Visable);
		Btn_Thur.setVisibility(Visable);
		Btn_Fri.setVisibility(Visable);
		Btn_Sat.setVisibility(Visable);
		Btn_Sun.setVisibility(Visable);

		Loc_Liv.setVisibility(Visable);
		Loc_Kit.setVisibility(Visable);
		Loc_Tbl.setVisibility(Visable);
		Loc_Mroom.setVisibility(Visable);
		Loc_Bed1.setVisibility(Visable);
		Loc_Bed2.setVisibility(Visable);
		Loc_ElecRange.setVisibility(Visable);


		Btn_Area_StartTime.setVisibility(Visable);
		Btn_Area_EndTime.setVisibility(Visable);

		Btn_ActTime1_UP.setVisibility(Visable);
		Btn_ActTime1_DOWN.setVisibility(Visable);
		Btn_Act1_UP.setVisibility(Visable);
		Btn_Act1_DOWN.setVisibility(Visable);


		Btn_ActTime2_UP.setVisibility(Visable);
		Btn_ActTime2_DOWN.setVisibility(Visable);

		Text_AmPm.setVisibility(Visable);
		Text_Hour.setVisibility(Visable);
		Text_Min.setVisibility(Visable);

		Text_AdaptTime.setVisibility(Visable);
		Text_StartTime.setVisibility(Visable);
		Text_EndTime.setVisibility(Visable);

		Text_ActTitle1.setVisibility(Visable);
		Text_ActTitle2.setVisibility(Visable);
		Text_Act1_Sub1.setVisibility(Visable);
		Text_Act1_Sub2.setVisibility(Visable);
		Text_Act2_Sub1.setVisibility(Visable);
		Text_Act2_Sub2.setVisibility(Visable);

		Text_ActTime1.setVisibility(Visable);
		Text_Act1.setVisibility(Visable);

		Text_ActTime2.setVisibility(Visable);
		Text_Act2.setVisibility(Visable);

		Text_Title.setVisibility(Visable);
		Text_SubStr.setVisibility(Visable);

		if ((Visable == View.VISIBLE) && (BasicMode != ScreenMode.MODE_SCENARIO_SELECT))
		{
			if (BasicMode == ScreenMode.MODE_NORMAL1_SET)			// ==============================================================================================================			
			{
				// Case1 - 기본모드1
				Text_Title.setText("기본 모드1 (조명 에너지 절약)");	
				// Normal1 hides the electric range location and the Act1 delay buttons. Loc_Tbl is
				// put back at (1095, 278) and re-enabled, because the Normal2 editor may have
				// moved and disabled it. Text_SubStr is left to Draw_Scenario_Normal1_Info.
				Loc_ElecRange.setVisibility(View.INVISIBLE);
				// Act1 의 동작시간 버튼 숨김
				Btn_ActTime1_UP.setVisibility(View.INVISIBLE);					// Act1의 동작시간 UP
				Btn_ActTime1_DOWN.setVisibility(View.INVISIBLE);					// Act1의 동작시간 DOWN

				Loc_Tbl.setX(WpadScale.getWidth(Common.ImgPosion.GetX(1095)));
				Loc_Tbl.setY(WpadScale.getWidth(Common.ImgPosion.GetY(278)));
				Loc_Tbl.setButtonFrontImage();
				Loc_Tbl.setEnabled(true);

				Text_ActTitle1.setText("[절전 단계]");
				Text_ActTitle2.setText("[종료]");
				Text_Act1_Sub1.setText("미감지");
				Text_Act1_Sub2.setText("디밍");
				Text_Act2_Sub1.setText("미감지");
				Text_Act2_Sub2.setText("동작");
			}
			else if (BasicMode == ScreenMode.MODE_NORMAL2_SET)		// ==============================================================================================================
			{
				// Case2 - 기본모드2
				Text_Title.setText("기본 모드2 (야간 식탁등 켜짐)");
				// Of the locations, only the table remains. It is moved to the left slot at (815,
				// 305), given its rear image and disabled. Draw_LocSelected runs after this within
				// DrawUpdate and sets Loc_Tbl's image again from LocMap's TBL entry.
				Text_SubStr.setText(Set_SubStr(ScreenMode.MODE_NORMAL2_SET));
				Loc_Liv.setVisibility(View.INVISIBLE);
				Loc_Mroom.setVisibility(View.INVISIBLE);
				Loc_Bed1.setVisibility(View.INVISIBLE);
				Loc_Bed2.setVisibility(View.INVISIBLE);
				Loc_ElecRange.setVisibility(View.INVISIBLE);
				Loc_Kit.setVisibility(View.INVISIBLE);

				// Act1 의 동작시간 버튼 숨김
				Btn_ActTime1_UP.setVisibility(View.INVISIBLE);					// Act1의 동작시간 UP
				Btn_ActTime1_DOWN.setVisibility(View.INVISIBLE);				// Act1의 동작시간 DOWN

				Loc_Tbl.setX(WpadScale.getWidth(Common.ImgPosion.GetX(815)));
				Loc_Tbl.setY(WpadScale.getWidth(Common.ImgPosion.GetY(305)));
				Loc_Tbl.setButtonRearImage();
				Loc_Tbl.setEnabled(false);				// 조작불가

				Text_ActTitle1.setText("[센싱 디밍]");
				Text_ActTitle2.setText("[종료]");
				Text_Act1_Sub1.setText("감지");
				Text_Act1_Sub2.setText("디밍");
				Text_Act2_Sub1.setText("미감지");
				Text_Act2_Sub2.setText("동작");
			}
			else if (BasicMode == ScreenMode.MODE_USERSET_SET)		// ==============================================================================================================
			{
				// Case3 - 사용자 정의
				Text_Title.setText("사용자 조명 절전모드");
				// Same layout as Normal1, except that the Act1 delay buttons are shown so ActTime1
				// can be changed.
				Text_SubStr.setText(Set_SubStr(ScreenMode.MODE_USERSET_SET));
				Loc_ElecRange.setVisibility(View.INVISIBLE);
				Btn_ActTime1_UP.setVisibility(View.VISIBLE);					// 동작시간 버튼이 보인다.
				Btn_ActTime1_DOWN.setVisibility(View.VISIBLE);

				Loc_Tbl.setX(WpadScale.getWidth(Common.ImgPosion.GetX(1095)));
				Loc_Tbl.setY(WpadScale.getWidth(Common.ImgPosion.GetY(278)));
				Loc_Tbl.setButtonFrontImage();
				Loc_Tbl.setEnabled(true);

				Text_ActTitle1.setText("[절전 단계]");
				Text_ActTitle2.setText("[종료]");
				Text_Act1_Sub1.setText("미감지");
				Text_Act1_Sub2.setText("디밍");
				Text_Act2_Sub1.setText("미감지");
				Text_Act2_Sub2.setText("동작");
			}
			else if (BasicMode == ScreenMode.MODE_ELECRANGE_SAFE_SET)		// ==============================================================================================================
			{
				// Case4 - 전기레인지 안전모드
				Text_Title.setText("전기레인지 안전모드 설정");
				// Of the locations, only Loc_ElecRange remains, given its rear image and disabled.
				// The Act1 value buttons are hidden because Text_Act1 holds a fixed text in this
				// mode. Both delay button pairs stay visible.
				Text_SubStr.setText(Set_SubStr(ScreenMode.MODE_ELECRANGE_SAFE_SET));
				Loc_Liv.setVisibility(View.INVISIBLE);
				Loc_Mroom.setVisibility(View.INVISIBLE);
				Loc_Bed1.setVisibility(View.INVISIBLE);
				Loc_Bed2.setVisibility(View.INVISIBLE);
				Loc_Kit.setVisibility(View.INVISIBLE);
				Loc_Tbl.setVisibility(View.INVISIBLE);

				Btn_ActTime1_UP.setVisibility(View.VISIBLE);					// Act1의 동작시간 UP
				Btn_ActTime1_DOWN.setVisibility(View.VISIBLE);

				// ACT1 UP,DOWN 숨김
				Btn_Act1_UP.setVisibility(View.INVISIBLE);
				Btn_Act1_DOWN.setVisibility(View.INVISIBLE);

				Loc_Tbl.setX(WpadScale.getWidth(Common.ImgPosion.GetX(1095)));
				Loc_Tbl.setY(WpadScale.getWidth(Common.ImgPosion.GetY(278)));
				Loc_Tbl.setButtonFrontImage();
				Loc_Tbl.setEnabled(true);

				Loc_ElecRange.setButtonRearImage();
				Loc_ElecRange.setEnabled(false);

				Text_ActTitle1.setText("[알림 단계]");
				Text_ActTitle2.setText("[주의 단계]");
				Text_Act1_Sub1.setText("미감지");
				Text_Act1_Sub2.setText("동작");
				Text_Act2_Sub1.setText("미감지");
				Text_Act2_Sub2.setText("동작");
			}
		}
	}

	/**
	 * Maps a mode to a pair of visibility calls. Mode 10 shows the summary and hides the editor.
	 * Modes 20 to 50 do the reverse and pass the mode on, so the editor is shaped for that
	 * scenario. Any other value matches no branch and leaves visibility as it was.
	 */
	public void Resource_View(int ScreenStep)
	{
		if (ScreenStep == ScreenMode.MODE_SCENARIO_SELECT)
		{
			Set_Resource_Basic(View.VISIBLE);
			Set_Resource_Detail(View.INVISIBLE, ScreenMode.MODE_SCENARIO_SELECT);
		}
		else if (ScreenStep == ScreenMode.MODE_NORMAL1_SET)
		{
			Set_Resource_Basic(View.INVISIBLE);
			Set_Resource_Detail(View.VISIBLE, ScreenMode.MODE_NORMAL1_SET);
		}
		else if (ScreenStep == ScreenMode.MODE_NORMAL2_SET)
		{
			Set_Resource_Basic(View.INVISIBLE);
			Set_Resource_Detail(View.VISIBLE, ScreenMode.MODE_NORMAL2_SET);
		}
		else if (ScreenStep == ScreenMode.MODE_USERSET_SET)
		{
			Set_Resource_Basic(View.INVISIBLE);
			Set_Resource_Detail(View.VISIBLE, ScreenMode.MODE_USERSET_SET);
		}
		else if (ScreenStep == ScreenMode.MODE_ELECRANGE_SAFE_SET)
		{
			Set_Resource_Basic(View.INVISIBLE);
			Set_Resource_Detail(View.VISIBLE, ScreenMode.MODE_ELECRANGE_SAFE_SET);
		}
	}

	/**
	 * Screen Draw Part MAIN
	 */
	public void DrawUpdate(int ScreenStep) {
		// Visibility is set first, then the values are filled. Each detail branch rereads its
		// scenario from the database, then fills the fields from Info_NowSelected.
		if (ScreenStep == ScreenMode.MODE_SCENARIO_SELECT)
		{
			Resource_View(ScreenStep);
			Draw_ScenarioSelect_Info();
		}
		else if (ScreenStep == ScreenMode.MODE_NORMAL1_SET)
		{
			Resource_View(ScreenStep);	
			Draw_Scenario_Normal1_Info();
		}
		else if (ScreenStep == ScreenMode.MODE_NORMAL2_SET)
		{
			Resource_View(ScreenStep);
			Draw_Scenario_Normal2_Info();
		}
		else if (ScreenStep == ScreenMode.MODE_USERSET_SET)
		{
			Resource_View(ScreenStep);
			Draw_Scenario_Userset_Info();
		}		
		else if (ScreenStep == ScreenMode.MODE_ELECRANGE_SAFE_SET)
		{
			Resource_View(ScreenStep);
			Draw_Scenario_ElecrangeSafe_Info();
		}		
		else	// 그 외의 값은 시나리오 선택 모드로 되돌린다.
		{
			// Because NowScreenMode is reset here, later redraws from the touch handler also use
			// the summary mode.
			NowScreenMode = ScreenMode.MODE_SCENARIO_SELECT;
			Resource_View(ScreenStep);
			Draw_ScenarioSelect_Info();
		}
	}

	/**
	 * Builds one scenario's subtitle. Normal1 and Normal2 embed DimValue1 of Info_Normal1 or
	 * Info_Normal2, not of Info_NowSelected, so unsaved dim edits do not appear here. Example:
	 * DimValue1 20 in Normal1 gives "움직임 1시간 미감지시 디밍(20%) 후 조명 OFF". Any other mode returns the
	 * empty string.
	 */
	public String Set_SubStr(int mode)
	{
		String Result = "";
		if (mode == ScreenMode.MODE_NORMAL1_SET)
		{
			Result = "움직임 1시간 미감지시 디밍(" + Info_Normal1.DimValue1 + "%) 후 조명 OFF";
		}
		else if (mode == ScreenMode.MODE_NORMAL2_SET)
		{
			Result = "움직임 감지시 디밍(" + Info_Normal2.DimValue1 + "%), 미감지시 조명 OFF";	
		}
		else if (mode == ScreenMode.MODE_USERSET_SET)
		{
			Result = "움직임 감지에 따른 조명 동작 시나리오 사용자 설정";	
		}
		else if (mode == ScreenMode.MODE_ELECRANGE_SAFE_SET)
		{
			Result = "레인지 ON 상태에서 주방의 움직임 없을시 월패드 알람";	
		}
		
		return Result;
	}

	
	
	/**
	 * Formats one scenario's run time for its summary panel. Example: start PM 9:30 and end AM
	 * 6:30 give "오후 09:30 ~ 오전 06:30". An AM/PM value other than exactly "AM" or "PM" adds no
	 * prefix.
	 */
	public String Set_RunTime(int type)
	{
		String Result = "";
		ScenarioInfo SetInfo = new ScenarioInfo();

		if (type == ScreenMode.MODE_NORMAL1_SET) SetInfo = Info_Normal1;
		else if (type == ScreenMode.MODE_NORMAL2_SET) SetInfo = Info_Normal2;
		else if (type == ScreenMode.MODE_USERSET_SET) SetInfo = Info_Userset;
		else if (type == ScreenMode.MODE_ELECRANGE_SAFE_SET) SetInfo = Info_ElecrangeSafe;

		if (SetInfo.StartAmPm.equals("AM")) Result += "오전 ";
		else if (SetInfo.StartAmPm.equals("PM")) Result += "오후 ";

		// %02d pads to two digits, so 9 becomes "09" and 30 stays "30"; the end time is padded the
		// same way.
		Result += String.format("%02d", SetInfo.StartHour) + ":" + String.format("%02d", SetInfo.StartMin);
		Result += (" ~ ");

		if (SetInfo.EndAmPm.equals("AM")) Result += "오전 ";
		else if (SetInfo.EndAmPm.equals("PM")) Result += "오후 ";

		Result += String.format("%02d", SetInfo.EndHour) + ":" + String.format("%02d", SetInfo.EndMin);

		return Result;
	}

	/**
	 * Lists the active days as Korean day initials in Monday-to-Sunday order, whatever order the
	 * stored DATE field uses. Example: DATE "1:2:7" sets SUN, MON and SAT and gives "월토일". With no
	 * day set, the result is empty.
	 */
	public String Set_RunDate(int type)
	{
		String Result = "";
		ScenarioInfo SetInfo = new ScenarioInfo();

		if (type == ScreenMode.MODE_NORMAL1_SET) SetInfo = Info_Normal1;
		else if (type == ScreenMode.MODE_NORMAL2_SET) SetInfo = Info_Normal2;
		else if (type == ScreenMode.MODE_USERSET_SET) SetInfo = Info_Userset;
		else if (type == ScreenMode.MODE_ELECRANGE_SAFE_SET) SetInfo = Info_ElecrangeSafe;

		if (SetInfo.DateUseMap.get("MON")==true) Result += "월";
		if (SetInfo.DateUseMap.get("TUE")==true) Result += "화";
		if (SetInfo.DateUseMap.get("WED")==true) Result += "수";
		if (SetInfo.DateUseMap.get("THU")==true) Result += "목";
		if (SetInfo.DateUseMap.get("FRI")==true) Result += "금";
		if (SetInfo.DateUseMap.get("SAT")==true) Result += "토";
		if (SetInfo.DateUseMap.get("SUN")==true) Result += "일";

		return Result;
	}

	/**
	 * [ Screen Mode 10 - Draw_ScenarioSelect_Info ]
	 */
	public void Draw_ScenarioSelect_Info() {
		// The four use flags are read from the database on each call, so the on/off images follow
		// the stored flags after every toggle. The texts come from the cached Info_ objects
		// through Set_SubStr, Set_RunTime and Set_RunDate.
		Log.d(TAG, "[Draw_ScenarioSelect_Info] - Start");
		try {
			boolean normal1Use, normal2Use, usersetUse, elecrangeSafeUse;

			WallpadStatusData dbWork = new WallpadStatusData(getContext());
			normal1Use = dbWork.Get_InRoomDetect_Scenario_Normal1();
			normal2Use  = dbWork.Get_InRoomDetect_Scenario_Normal2();
			usersetUse = dbWork.Get_InRoomDetect_Scenario_Userset();
			elecrangeSafeUse = dbWork.Get_InRoomDetect_Scenario_ElecRangeSafe();
			dbWork.closeDB();

			Log.d(TAG, "[Draw_ScenarioSelect_Info] - normal1Use       : " + normal1Use);
			Log.d(TAG, "[Draw_ScenarioSelect_Info] - normal2Use       : " + normal2Use);
			Log.d(TAG, "[Draw_ScenarioSelect_Info] - usersetUse       : " + usersetUse);
			Log.d(TAG, "[Draw_ScenarioSelect_Info] - elecrangeSafeUse : " + elecrangeSafeUse);

			// The rear image marks "on" and the front image "off". The day, location and time-area
			// buttons use the same convention for selected and unselected.
			if (normal1Use == true)
				Btn_OnOff_Normal1.setButtonRearImage();
			else
				Btn_OnOff_Normal1.setButtonFrontImage();

			if (normal2Use == true)
				Btn_OnOff_Normal2.setButtonRearImage();
			else
				Btn_OnOff_Normal2.setButtonFrontImage();

			if (usersetUse == true)
				Btn_OnOff_Userset.setButtonRearImage();
			else
				Btn_OnOff_Userset.setButtonFrontImage();

			if (elecrangeSafeUse == true)
				Btn_OnOff_ElecRange_Safe.setButtonRearImage();
			else
				Btn_OnOff_ElecRange_Safe.setButtonFrontImage();

			// Sub 설명 및 동작시간, 발생요일 표시
			NORMAL1_SUBSTR.setText(Set_SubStr(ScreenMode.MODE_NORMAL1_SET));
			NORMAL1_RUNTIME.setText(Set_RunTime(ScreenMode.MODE_NORMAL1_SET));
			NORMAL1_RUNDATE.setText(Set_RunDate(ScreenMode.MODE_NORMAL1_SET));

			NORMAL2_SUBSTR.setText(Set_SubStr(ScreenMode.MODE_NORMAL2_SET));
			NORMAL2_RUNTIME.setText(Set_RunTime(ScreenMode.MODE_NORMAL2_SET));
			NORMAL2_RUNDATE.setText(Set_RunDate(ScreenMode.MODE_NORMAL2_SET));

			USERSET_SUBSTR.setText(Set_SubStr(ScreenMode.MODE_USERSET_SET));
			USERSET_RUNTIME.setText(Set_RunTime(ScreenMode.MODE_USERSET_SET));
			USERSET_RUNDATE.setText(Set_RunDate(ScreenMode.MODE_USERSET_SET));

			ELECRANGE_SAFE_SUBSTR.setText(Set_SubStr(ScreenMode.MODE_ELECRANGE_SAFE_SET));
			ELECRANGE_SAFE_RUNTIME.setText(Set_RunTime(ScreenMode.MODE_ELECRANGE_SAFE_SET));
			ELECRANGE_SAFE_RUNDATE.setText(Set_RunDate(ScreenMode.MODE_ELECRANGE_SAFE_SET));

		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Draw_ScenarioSelect_Info] - Exception !!!");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/**
	 * [ Screen Mode 20 - Draw_Scenario_Normal1_Info ]
	 */
	public void Draw_Scenario_Normal1_Info()
	{
		// Replaces Info_Normal1 with a fresh database read. The time and action fields are then
		// drawn from Info_NowSelected, which still holds the object chosen when Set was pressed.
		// The days and locations are drawn from Info_NowSelected as well. The three methods
		// below follow the same sequence for their own scenario.
		Log.d(TAG, "[Draw_Scenario_Normal1_Info] - Start");
		try {
			String Info_Normal1_String;

			WallpadStatusData dbWork = new WallpadStatusData(getContext());
			Info_Normal1_String = dbWork.Get_InRoomDetect_Scenario_Mode_Normal1();
			dbWork.closeDB();

			Info_Normal1 = new ScenarioInfo(Info_Normal1_String);
			Log.d(TAG, "CHANGED ~~~ " + Info_Normal1.ToDebugString());

			Text_SubStr.setText(Set_SubStr(ScreenMode.MODE_NORMAL1_SET));

			// 시간 / 요일 / 위치 설정
			Draw_TimeSelected(NowSelectedTimeArea);
			// Info_NowSelected is dereferenced here. A null value throws NullPointerException,
			// which the RuntimeException catch below logs, and the remaining fields are then not
			// drawn.
			Draw_DateSelected(Info_NowSelected.DateUseMap);
			Draw_LocSelected(Info_NowSelected.LocMap);

			// Action 1,2
			Draw_Setting_Act1(ScreenMode.MODE_NORMAL1_SET);
			Draw_Setting_Act2(ScreenMode.MODE_NORMAL1_SET);

		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/**
	 * [ Screen Mode 30 - Draw_Scenario_Normal2_Info ]
	 */
	public void Draw_Scenario_Normal2_Info()
	{
		Log.d(TAG, "[Draw_Scenario_Normal2_Info] - Start");
		try {
			String Info_Normal2_String;

			WallpadStatusData dbWork = new WallpadStatusData(getContext());
			Info_Normal2_String = dbWork.Get_InRoomDetect_Scenario_Mode_Normal2();
			dbWork.closeDB();

			Info_Normal2 = new ScenarioInfo(Info_Normal2_String);
			Log.d(TAG, "CHANGED ~~~ " + Info_Normal2.ToDebugString());

			Text_SubStr.setText(Set_SubStr(ScreenMode.MODE_NORMAL2_SET));

			// 시간 / 요일 / 위치 설정
			Draw_TimeSelected(NowSelectedTimeArea);
			Draw_DateSelected(Info_NowSelected.DateUseMap);
			Draw_LocSelected(Info_NowSelected.LocMap);

			// Action 1,2
			Draw_Setting_Act1(ScreenMode.MODE_NORMAL2_SET);
			Draw_Setting_Act2(ScreenMode.MODE_NORMAL2_SET);

		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/**
	 * [ Screen Mode 40 - Draw_Scenario_Userset_Info ]
	 */
	public void Draw_Scenario_Userset_Info()
	{
		Log.d(TAG, "[Draw_Scenario_Userset_Info] - Start");
		try {
			String Info_Userset_String;

			WallpadStatusData dbWork = new WallpadStatusData(getContext());
			Info_Userset_String = dbWork.Get_InRoomDetect_Scenario_Mode_Userset();
			dbWork.closeDB();

			Info_Userset = new ScenarioInfo(Info_Userset_String);
			Log.d(TAG, "CHANGED ~~~ " + Info_Userset.ToDebugString());

			Text_SubStr.setText(Set_SubStr(ScreenMode.MODE_USERSET_SET));

			// 시간 / 요일 / 위치 설정
			Draw_TimeSelected(NowSelectedTimeArea);
			Draw_DateSelected(Info_NowSelected.DateUseMap);
			Draw_LocSelected(Info_NowSelected.LocMap);

			// Action 1,2
			Draw_Setting_Act1(ScreenMode.MODE_USERSET_SET);
			Draw_Setting_Act2(ScreenMode.MODE_USERSET_SET);

		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	/**
	 * [ Screen Mode 50 - Draw_Scenario_ElecrangeSafe_Info ]
	 */
	public void Draw_Scenario_ElecrangeSafe_Info()
	{
		Log.d(TAG, "[Draw_Scenario_ElecrangeSafe_Info] - Start");
		try {
			String Info_ElecrangeSafe_String;

			WallpadStatusData dbWork = new WallpadStatusData(getContext());
			Info_ElecrangeSafe_String = dbWork.Get_InRoomDetect_Scenario_Mode_ElecRangeSafe();
			dbWork.closeDB();

			Info_ElecrangeSafe = new ScenarioInfo(Info_ElecrangeSafe_String);
			Log.d(TAG, "CHANGED ~~~ " + Info_ElecrangeSafe.ToDebugString());

			Text_SubStr.setText(Set_SubStr(ScreenMode.MODE_ELECRANGE_SAFE_SET));

			// 시간 / 요일 / 위치 설정
			Draw_TimeSelected(NowSelectedTimeArea);
			Draw_DateSelected(Info_NowSelected.DateUseMap);
			Draw_LocSelected(Info_NowSelected.LocMap);

			// Action 1,2
			Draw_Setting_Act1(ScreenMode.MODE_ELECRANGE_SAFE_SET);
			Draw_Setting_Act2(ScreenMode.MODE_ELECRANGE_SAFE_SET);

		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/**
	 * Fills Act1's delay and value texts from Info_NowSelected for the given mode; a mode outside
	 * 20 to 50 changes nothing. Example: ActTime1 60 and DimValue1 30 in Userset give "60분" and
	 * "30%". The delay and dim handlers call this alone, so only Act1's two texts are redrawn
	 * after those presses.
	 */
	public void Draw_Setting_Act1(int mode)
	{
		Log.d(TAG, "[Draw_Setting_Act1]- type:"+mode );

		if (mode == ScreenMode.MODE_NORMAL1_SET)
		{
			Text_ActTime1.setText(Info_NowSelected.ActTime1 + "분");
			Text_Act1.setText(Info_NowSelected.DimValue1 + "%");
		}
		else if (mode == ScreenMode.MODE_NORMAL2_SET)
		{
			Text_ActTime1.setText("즉시");			// 즉시 동작이므로 고정 표시
			Text_Act1.setText(Info_NowSelected.DimValue1 + "%");
		}
		else if (mode == ScreenMode.MODE_USERSET_SET)
		{
			Text_ActTime1.setText(Info_NowSelected.ActTime1 + "분");
			Text_Act1.setText(Info_NowSelected.DimValue1 + "%");
		}
		else if (mode == ScreenMode.MODE_ELECRANGE_SAFE_SET)
		{
			// In this mode the value text is fixed and DimValue1 is not shown, matching the hidden
			// Act1 value buttons.
			Text_ActTime1.setText(Info_NowSelected.ActTime1 + "분");
			Text_Act1.setText("상태알림");
		}
	}

	/**
	 * Act2's delay always comes from ActTime2 with "분" appended, e.g. 60 gives "60분". The value
	 * text is fixed per mode.
	 */
	public void Draw_Setting_Act2(int mode)
	{
		Log.d(TAG, "[Draw_Setting_Act2]- type:"+mode );

		if (mode == ScreenMode.MODE_NORMAL1_SET)
		{
			Text_ActTime2.setText(Info_NowSelected.ActTime2 + "분");
			Text_Act2.setText("OFF");
		}
		else if (mode == ScreenMode.MODE_NORMAL2_SET)
		{
			Text_ActTime2.setText(Info_NowSelected.ActTime2 + "분");
			Text_Act2.setText("OFF");
		}
		else if (mode == ScreenMode.MODE_USERSET_SET)
		{
			Text_ActTime2.setText(Info_NowSelected.ActTime2 + "분");
			Text_Act2.setText("OFF");
		}
		else if (mode == ScreenMode.MODE_ELECRANGE_SAFE_SET)
		{
			Text_ActTime2.setText(Info_NowSelected.ActTime2 + "분");
			Text_Act2.setText("경보발생");
		}
	}

	/**
	 * Sets each location button's image from LocMap: rear when true, front when false. All seven
	 * keys must be present, since unboxing the null that HashMap.get returns for a missing key
	 * throws NullPointerException. Both ScenarioInfo constructors put all seven keys before
	 * parsing.
	 */
	public void Draw_LocSelected(HashMap<String, Boolean> locMap)
	{
		Log.d(TAG, "[Draw_LocSelected]- LocMap:"+ locMap.toString());
		if (locMap.get("LIV") == true) Loc_Liv.setButtonRearImage(); else Loc_Liv.setButtonFrontImage();
		if (locMap.get("KIT") == true) Loc_Kit.setButtonRearImage(); else Loc_Kit.setButtonFrontImage();
		if (locMap.get("TBL") == true) Loc_Tbl.setButtonRearImage(); else Loc_Tbl.setButtonFrontImage();
		if (locMap.get("MROOM") == true) Loc_Mroom.setButtonRearImage(); else Loc_Mroom.setButtonFrontImage();
		if (locMap.get("BED1") == true) Loc_Bed1.setButtonRearImage(); else Loc_Bed1.setButtonFrontImage();
		if (locMap.get("BED2") == true) Loc_Bed2.setButtonRearImage(); else Loc_Bed2.setButtonFrontImage();
		if (locMap.get("ELECRANGE") == true) Loc_ElecRange.setButtonRearImage(); else Loc_ElecRange.setButtonFrontImage();
	}

	/**
	 * Same scheme for the seven day keys MON to SUN. Example: a map with only MON true gives
	 * Btn_Mon its rear image and the six other day buttons their front image.
	 */
	public void Draw_DateSelected(HashMap<String, Boolean> DateMap)
	{
		Log.d(TAG, "[Draw_DateSelected]- DateMap:"+ DateMap.toString());
		if (DateMap.get("MON") == true) Btn_Mon.setButtonRearImage(); else Btn_Mon.setButtonFrontImage();
		if (DateMap.get("TUE") == true) Btn_Tue.setButtonRearImage(); else Btn_Tue.setButtonFrontImage();
		if (DateMap.get("WED") == true) Btn_Wed.setButtonRearImage(); else Btn_Wed.setButtonFrontImage();
		if (DateMap.get("THU") == true) Btn_Thur.setButtonRearImage(); else Btn_Thur.setButtonFrontImage();
		if (DateMap.get("FRI") == true) Btn_Fri.setButtonRearImage(); else Btn_Fri.setButtonFrontImage();
		if (DateMap.get("SAT") == true) Btn_Sat.setButtonRearImage(); else Btn_Sat.setButtonFrontImage();
		if (DateMap.get("SUN") == true) Btn_Sun.setButtonRearImage(); else Btn_Sun.setButtonFrontImage();
	}

	public void Draw_TimeSelected(int type)							// 현재 선택 된 시간이 시작인지 종료 인지 표시해준다.
	{
		// Only the selected area's AM/PM, hour and minute go into the three spinner texts. The two
		// area texts below are refreshed with both start and end on every call. A type other than
		// 0 or 1 changes only those two texts.
		if (type == SELECT_START_TIME) {
			Btn_Area_StartTime.setButtonRearImage();
			Btn_Area_EndTime.setButtonFrontImage();
			Draw_AmPm(Info_NowSelected.StartAmPm);
			Draw_Selected_Hour(Info_NowSelected.StartHour);
			Draw_Selected_Min(Info_NowSelected.StartMin);
		}
		else if (type == SELECT_END_TIME) {
			Btn_Area_StartTime.setButtonFrontImage();
			Btn_Area_EndTime.setButtonRearImage();
			Draw_AmPm(Info_NowSelected.EndAmPm);
			Draw_Selected_Hour(Info_NowSelected.EndHour);
			Draw_Selected_Min(Info_NowSelected.EndMin);
		}

		// Example: StartAmPm "PM", StartHour 7 and StartMin 5 give "PM 07:05". A null AM/PM prints
		// as "null" through string concatenation.
		Text_StartTime.setText(Info_NowSelected.StartAmPm + " " + String.format("%02d", Info_NowSelected.StartHour) + ":" + String.format("%02d", Info_NowSelected.StartMin));
		Text_EndTime.setText(Info_NowSelected.EndAmPm + " " + String.format("%02d", Info_NowSelected.EndHour) + ":" + String.format("%02d", Info_NowSelected.EndMin));
	}

	/**
	 * Only the exact strings "AM" and "PM" change the text. Any other value leaves the previous
	 * text in place.
	 */
	public void Draw_AmPm(String AmPm)
	{
		Log.d(TAG, "[Draw_AmPm]- ampm:"+ AmPm );

		if (AmPm.equals("AM")) Text_AmPm.setText("AM");
		else if (AmPm.equals("PM")) Text_AmPm.setText("PM");
	}

	/**
	 * Formats the hour with two digits and "시", e.g. 7 gives "07시".
	 */
	public void Draw_Selected_Hour(int hour)
	{
		Log.d(TAG, "[Draw_Selected_Hour]- hour :"+ hour);
		if ((hour >= 1) || (hour <= 24))
			Text_Hour.setText(String.format("%02d", hour) + "시");
	}

	/**
	 * Formats the minute with two digits and "분", e.g. 5 gives "05분".
	 */
	public void Draw_Selected_Min(int min)
	{
		Log.d(TAG, "[Draw_Selected_Min]- min :"+ min);
		if ((min >= 0) || (min <= 59))
			Text_Min.setText(String.format("%02d", min) + "분");
	}



	@Override
	protected void onClose() {
		// Closing the screen also hides MainActivity's back button for the editor. The cast
		// requires the screen's context to be a MainActivity.
		super.onClose();
		// 상세설정 화면의 뒤로가기 버튼 숨김
		((MainActivity)getContext()).Set_BackBtn_InroomVisible(false);
	}
	
	/**
	 * Only delegates; the extra closing step lives in onClose.
	 */
	@Override
	public void Close() {
		super.Close();
	}

	@Override
	protected void onTouchEvent(View view, MotionEvent event) {
		// The super call runs first, then the view id selects a branch. ACTION_POINTER_DOWN
		// handles only the AM/PM, hour and minute buttons (16210 to 16215) and redraws through
		// DrawUpdate, which also rereads the current scenario from the database. ACTION_UP handles
		// every button and redraws only the part that changed.
		super.onTouchEvent(view, event);
		int viewID = view.getId();

		// Other actions, such as ACTION_DOWN or ACTION_MOVE, match no case and have no effect
		// here.
		switch (event.getAction()) {
			case MotionEvent.ACTION_POINTER_DOWN:			// 반복 버튼 (long)
				// A pointer-down on either AM/PM button flips the selected area's value the same
				// way the ACTION_UP branch does.
				if ((viewID == 16210) || (viewID == 16211))					// 상세설정의 AM/PM(UP버튼 or DOWN)
				{
					DebugLogOutput("[onTouchEvent] - DETAIL_AMPM_UP&DOWN(long)");

					Sound().Play(101);

					if (NowSelectedTimeArea == SELECT_START_TIME)
					{
						if (Info_NowSelected.StartAmPm.equals("AM"))
							Info_NowSelected.StartAmPm = "PM";
						else if (Info_NowSelected.StartAmPm.equals("PM"))
							Info_NowSelected.StartAmPm = "AM";
					}
					else if (NowSelectedTimeArea == SELECT_END_TIME)
					{
						if (Info_NowSelected.EndAmPm.equals("AM"))
							Info_NowSelected.EndAmPm = "PM";
						else if (Info_NowSelected.EndAmPm.equals("PM"))
							Info_NowSelected.EndAmPm = "AM";
					}
					DrawUpdate(NowScreenMode);
				}
				else if (viewID == 16212) {									// 상세설정의 HOUR(UP버튼 long)
					DebugLogOutput("[onTouchEvent] - DETAIL_HOUR_UP(long)");

					Sound().Play(101);

					if (NowSelectedTimeArea == SELECT_START_TIME) {
						// Hour up: values 1 to 11 increase by one (11 becomes 12), 12 stays 12,
						// and a value outside 1 to 12 is left as it is.
						if ((Info_NowSelected.StartHour >= 1) && (Info_NowSelected.StartHour < 12))
							Info_NowSelected.StartHour++;
						else if (Info_NowSelected.StartHour == 12) {
							Info_NowSelected.StartHour = 12;		// 12에서 고정
						}
					}
					else if (NowSelectedTimeArea == SELECT_END_TIME) {
						if ((Info_NowSelected.EndHour >= 1) && (Info_NowSelected.EndHour < 12))
							Info_NowSelected.EndHour++;
						else if (Info_NowSelected.EndHour == 12) {
							Info_NowSelected.EndHour = 12;					// 12에서 고정
						}
					}
					DrawUpdate(NowScreenMode);
				}
				else if (viewID == 16213)										// 상세설정의 HOUR(DOWN버튼 long)
				{
					DebugLogOutput("[onTouchEvent] - DETAIL_HOUR_DOWN(long)");

					Sound().Play(101);

					if (NowSelectedTimeArea == SELECT_START_TIME)
					{
						// Hour down: values 2 to 12 decrease by one, 1 stays 1, and a value
						// outside 1 to 12 is left as it is.
						if ((Info_NowSelected.StartHour > 1) && (Info_NowSelected.StartHour <= 12))
							Info_NowSelected.StartHour--;
						else if (Info_NowSelected.StartHour == 1)
						{
							Info_NowSelected.StartHour = 1;	// 아래로 누르면 1에서 고정
						}
					}
					else if (NowSelectedTimeArea == SELECT_END_TIME)
					{
						if ((Info_NowSelected.EndHour > 1) && (Info_NowSelected.EndHour <= 12))
							Info_NowSelected.EndHour--;
						else if (Info_NowSelected.EndHour == 1)
						{
							Info_NowSelected.EndHour = 1;	// 아래로 누르면 1에서 고정
						}
					}
					DrawUpdate(NowScreenMode);
				}
				else if (viewID == 16214)					// 상세설정의 MIN(UP버튼 long)
				{
					DebugLogOutput("[onTouchEvent] - DETAIL_MIN_UP(long)");

					Sound().Play(101);

					if (NowSelectedTimeArea == SELECT_START_TIME)
					{
						// Minute up: values 0 to 58 increase by one, and 59 stays 59.
						if ((Info_NowSelected.StartMin >= 0) && (Info_NowSelected.StartMin < 59))
							Info_NowSelected.StartMin++;
						else if (Info_NowSelected.StartMin == 59)
						{
							Info_NowSelected.StartMin = 59;	// 59에서 고정
						}
					}
					else if (NowSelectedTimeArea == SELECT_END_TIME)
					{
						if ((Info_NowSelected.EndMin >= 0) && (Info_NowSelected.EndMin < 59))
							Info_NowSelected.EndMin++;
						else if (Info_NowSelected.EndMin == 59)
						{
							Info_NowSelected.EndMin = 59;	// 59에서 고정
						}
					}
					DrawUpdate(NowScreenMode);
				}
				else if (viewID == 16215)			// 상세설정의 MIN(DOWN버튼 long)
				{
					DebugLogOutput("[onTouchEvent] - DETAIL_MIN_DOWN(long)");

					Sound().Play(101);

					if (NowSelectedTimeArea == SELECT_START_TIME)
					{
						// Minute down: values 1 to 59 decrease by one, and 0 stays 0.
						if ((Info_NowSelected.StartMin > 0) && (Info_NowSelected.StartMin <= 59))
							Info_NowSelected.StartMin--;
						else if (Info_NowSelected.StartMin == 0)
						{
							Info_NowSelected.StartMin = 0;	// 아래로 누르면 0에서 고정
						}
					}
					else if (NowSelectedTimeArea == SELECT_END_TIME)
					{
						if ((Info_NowSelected.EndMin > 0) && (Info_NowSelected.EndMin <= 59))
							Info_NowSelected.EndMin--;
						else if (Info_NowSelected.EndMin == 0)
						{
							Info_NowSelected.EndMin = 0;	// 아래로 누르면 0에서 고정
						}
					}
					DrawUpdate(NowScreenMode);
				}
				break;
		
			case MotionEvent.ACTION_UP:
				if (viewID == 16200)			// NORMAL1_ONOFF
				{
					DebugLogOutput("[onTouchEvent] - NORMAL1_ONOFF");
					// Reads the flag, writes its negation and reads it again through the same
					// WallpadStatusData. Only when the reread value equals the negation does the
					// screen redraw, play sound 101 and send the broadcast; otherwise sound 102
					// plays and nothing is sent. Example: stored true, false is written, and the
					// reread false equals !true, so the change is reported. The handle is closed
					// after either outcome.
					WallpadStatusData dbWork = new WallpadStatusData(getContext());
					boolean normal1Use = dbWork.Get_InRoomDetect_Scenario_Normal1();
					if (normal1Use == true)		// ON 이었으니 OFF 만 만들어주면 된다.
					{
						Log.d(TAG, "[onTouchEvent] - normal1Use On -> Off");
						dbWork.Set_InRoomDetect_Scenario_Normal1(false);		
					}
					else		// OFF 였으니 ON 으로 설정
					{
						Log.d(TAG, "[onTouchEvent] - normal1Use Off -> On");
						dbWork.Set_InRoomDetect_Scenario_Normal1(true);
					}
					if (dbWork.Get_InRoomDetect_Scenario_Normal1() == !normal1Use) { 
						DrawUpdate(NowScreenMode);
						Sound().Play(101);
						SendBR_InRoomSensorInfo_Changed();
					} else {
						Sound().Play(102);
					}

					dbWork.closeDB();
				}
				else if (viewID == 16201)			// NORMAL2_ONOFF
				{
					DebugLogOutput("[onTouchEvent] - NORMAL2_ONOFF");
					// Same read, write and verify sequence as the Normal1 toggle, applied to the
					// Normal2 flag.
					WallpadStatusData dbWork = new WallpadStatusData(getContext());
					boolean normal2Use = dbWork.Get_InRoomDetect_Scenario_Normal2();
					if (normal2Use == true)		// ON 이었으니 OFF 만 만들어주면 된다.	
					{
						Log.d(TAG, "[onTouchEvent] - normal2Use On -> Off");
						dbWork.Set_InRoomDetect_Scenario_Normal2(false);		
					}
					else		// OFF 였으니 ON 으로 설정
					{
						Log.d(TAG, "[onTouchEvent] - normal2Use Off -> On");
						dbWork.Set_InRoomDetect_Scenario_Normal2(true);
					}

					if (dbWork.Get_InRoomDetect_Scenario_Normal2() == !normal2Use) { 
						DrawUpdate(NowScreenMode);
						Sound().Play(101);
						SendBR_InRoomSensorInfo_Changed();
					} else {
						Sound().Play(102);
					}

					dbWork.closeDB();
				}
				else if (viewID == 16202)			// USERSET_ONOFF
				{
					DebugLogOutput("[onTouchEvent] - USERSET_ONOFF");
					// Same read, write and verify sequence, applied to the Userset flag.
					WallpadStatusData dbWork = new WallpadStatusData(getContext());
					boolean usersetUse = dbWork.Get_InRoomDetect_Scenario_Userset();
					if (usersetUse == true)		// ON 이었으니 OFF 만 만들어주면 된다.	
					{
						Log.d(TAG, "[onTouchEvent] - usersetUse On -> Off");
						dbWork.Set_InRoomDetect_Scenario_Userset(false);		
					}
					else		// OFF 였으니 ON 으로 설정
					{
						Log.d(TAG, "[onTouchEvent] - usersetUse Off -> On");
						dbWork.Set_InRoomDetect_Scenario_Userset(true);
					}

					if (dbWork.Get_InRoomDetect_Scenario_Userset() == !usersetUse) { 
						DrawUpdate(NowScreenMode);
						Sound().Play(101);
						SendBR_InRoomSensorInfo_Changed();
					} else {
						Sound().Play(102);
					}

					dbWork.closeDB();
				}
				else if (viewID == 16203)			// ELECRANGE_SAFE_ONOFF
				{
					DebugLogOutput("[onTouchEvent] - ELECRANGE_SAFE_ONOFF");
					// Same read, write and verify sequence, applied to the ElecRange flag.
					WallpadStatusData dbWork = new WallpadStatusData(getContext());
					boolean elecsafeUse = dbWork.Get_InRoomDetect_Scenario_ElecRangeSafe();
					if (elecsafeUse == true)		// ON 이었으니 OFF 만 만들어주면 된다.	
					{
						Log.d(TAG, "[onTouchEvent] - elecsafeUse On -> Off");
						dbWork.Set_InRoomDetect_Scenario_ElecRangeSafe(false);		
					}
					else		// OFF 였으니 ON 으로 설정
					{
						Log.d(TAG, "[onTouchEvent] - elecsafeUse Off -> On");
						dbWork.Set_InRoomDetect_Scenario_ElecRangeSafe(true);
					}

					if (dbWork.Get_InRoomDetect_Scenario_ElecRangeSafe() == !elecsafeUse) { 
						DrawUpdate(NowScreenMode);
						Sound().Play(101);
						SendBR_InRoomSensorInfo_Changed();
					} else {
						Sound().Play(102);
					}

					dbWork.closeDB();
				}
				else if (viewID == 16204)		// NORMAL1_SET
				{
					DebugLogOutput("[onTouchEvent] - NORMAL1_SET");
					Sound().Play(101);
					((MainActivity)getContext()).Set_BackBtn_InroomVisible(true);		// 상세설정 화면의 뒤로가기 버튼 표시
					// The mode and time area are set before DrawUpdate, because DrawUpdate and the
					// methods it calls read them. Info_NowSelected first shares the Info_Normal1
					// object, and the DrawUpdate below replaces Info_Normal1 with a fresh parse.
					// Later edits therefore stay in the shared object only, and Cancel followed by
					// Set starts again from the stored values.
					NowScreenMode = ScreenMode.MODE_NORMAL1_SET;
					Info_NowSelected = Info_Normal1;
					NowSelectedTimeArea = 0;
					DrawUpdate(ScreenMode.MODE_NORMAL1_SET);
				}
				else if (viewID == 16205)			// NORMAL2_SET
				{
					DebugLogOutput("[onTouchEvent] - NORMAL2_SET");
					Sound().Play(101);
					((MainActivity)getContext()).Set_BackBtn_InroomVisible(true);		// 상세설정 화면의 뒤로가기 버튼 표시
					// Same entry sequence as Normal1, using Info_Normal2 and mode 30.
					NowScreenMode = ScreenMode.MODE_NORMAL2_SET;
					Info_NowSelected = Info_Normal2;
					NowSelectedTimeArea = 0;
					DrawUpdate(ScreenMode.MODE_NORMAL2_SET);
				}
				else if (viewID == 16206)			//  USERSET_SET
				{
					DebugLogOutput("[onTouchEvent] - USERSET_SET");
					Sound().Play(101);
					((MainActivity)getContext()).Set_BackBtn_InroomVisible(true);		// 상세설정 화면의 뒤로가기 버튼 표시
					// Same entry sequence, using Info_Userset and mode 40.
					NowScreenMode = ScreenMode.MODE_USERSET_SET;
					Info_NowSelected = Info_Userset;
					NowSelectedTimeArea = 0;
					DrawUpdate(ScreenMode.MODE_USERSET_SET);
				}
				else if (viewID == 16207)			//  ELECRANGE_SAFE_SET
				{
					DebugLogOutput("[onTouchEvent] - ELECRANGE_SAFE_SET");
					Sound().Play(101);
					((MainActivity)getContext()).Set_BackBtn_InroomVisible(true);		// 상세설정 화면의 뒤로가기 버튼 표시
					// Same entry sequence, using Info_ElecrangeSafe and mode 50.
					NowScreenMode = ScreenMode.MODE_ELECRANGE_SAFE_SET;
					Info_NowSelected = Info_ElecrangeSafe;
					NowSelectedTimeArea = 0;
					DrawUpdate(ScreenMode.MODE_ELECRANGE_SAFE_SET);
				}
				else if (viewID == 16216)			// 적용 시작시간 영역
				{
					DebugLogOutput("[onTouchEvent] - DETAIL_AREA_STARTTIME");

					// Pressing the area that is already selected does nothing, not even a sound.
					// The break leaves the whole switch.
					if (NowSelectedTimeArea == SELECT_START_TIME) break;						// 이미 시작시간이 선택된 상태이면

					Sound().Play(101);
					NowSelectedTimeArea = SELECT_START_TIME;
					Draw_TimeSelected(SELECT_START_TIME);
				}
				else if (viewID == 16217)			// 적용 종료시간 영역
				{
					DebugLogOutput("[onTouchEvent] - DETAIL_AREA_ENDTIME");

					if (NowSelectedTimeArea == SELECT_END_TIME) break;						// 이미 종료시간이 선택된 상태이면

					Sound().Play(101);
					NowSelectedTimeArea = SELECT_END_TIME;
					Draw_TimeSelected(SELECT_END_TIME);
				}
				else if ((viewID == 16210) || (viewID == 16211))			// 상세설정의 AM/PM(UP버튼 or DOWN)
				{
					DebugLogOutput("[onTouchEvent] - DETAIL_AMPM_UP&DOWN(short)");

					Sound().Play(101);

					// Same flip as the pointer-down branch, but only Draw_TimeSelected redraws, so
					// the database is not read again.
					if (NowSelectedTimeArea == SELECT_START_TIME)							// 만약 시작시간 변경 시
					{
						if (Info_NowSelected.StartAmPm.equals("AM"))
							Info_NowSelected.StartAmPm = "PM";
						else if (Info_NowSelected.StartAmPm.equals("PM"))
							Info_NowSelected.StartAmPm = "AM";
					}
					else if (NowSelectedTimeArea == SELECT_END_TIME)								// 만약 종료시간 변경 시
					{
						if (Info_NowSelected.EndAmPm.equals("AM"))
							Info_NowSelected.EndAmPm = "PM";
						else if (Info_NowSelected.EndAmPm.equals("PM"))
							Info_NowSelected.EndAmPm = "AM";
					}

					Draw_TimeSelected(NowSelectedTimeArea);
				}
				else if (viewID == 16212)															// 상세설정의 HOUR(UP버튼 short)
				{
					DebugLogOutput("[onTouchEvent] - DETAIL_HOUR_UP(short)");

					Sound().Play(101);

					if (NowSelectedTimeArea == SELECT_START_TIME)
					{
						// Same hour limits as the pointer-down branch: 1 to 11 increase and 12
						// stays. Only the time texts are redrawn afterwards.
						if ((Info_NowSelected.StartHour >= 1) && (Info_NowSelected.StartHour < 12))
							Info_NowSelected.StartHour++;
						else if (Info_NowSelected.StartHour == 12)
						{
							Info_NowSelected.StartHour = 12;		// 12에서 고정
						}
					}
					else if (NowSelectedTimeArea == SELECT_END_TIME)
					{
						if ((Info_NowSelected.EndHour >= 1) && (Info_NowSelected.EndHour < 12))
							Info_NowSelected.EndHour++;
						else if (Info_NowSelected.EndHour == 12)
						{
							Info_NowSelected.EndHour = 12;	// 12에서 고정
						}
					}
					Draw_TimeSelected(NowSelectedTimeArea);
				}
				else if (viewID == 16213)			// 상세설정의 HOUR(DOWN버튼 short)
				{
					DebugLogOutput("[onTouchEvent] - DETAIL_HOUR_DOWN(short)");

					Sound().Play(101);

					if (NowSelectedTimeArea == SELECT_START_TIME)
					{
						if ((Info_NowSelected.StartHour > 1) && (Info_NowSelected.StartHour <= 12))					// 1일때에는 더이상 변경 불가 1이하는 갈 수 없음
							Info_NowSelected.StartHour--;
						else if (Info_NowSelected.StartHour == 1)
						{
							Info_NowSelected.StartHour = 1;	// 아래로 누르면 1에서 고정
						}
					}
					else if (NowSelectedTimeArea == SELECT_END_TIME)
					{
						if ((Info_NowSelected.EndHour > 1) && (Info_NowSelected.EndHour <= 12))
							Info_NowSelected.EndHour--;
						else if (Info_NowSelected.EndHour == 1)
						{
							Info_NowSelected.EndHour = 1;	// 아래로 누르면 1에서 고정
						}
					}
					Draw_TimeSelected(NowSelectedTimeArea);
				}
				else if (viewID == 16214)			// 상세설정의 MIN(UP버튼 short)
				{
					DebugLogOutput("[onTouchEvent] - DETAIL_MIN_UP(short)");

					Sound().Play(101);

					if (NowSelectedTimeArea == SELECT_START_TIME)
					{
						// Same minute limits as the pointer-down branch: 0 to 58 increase and 59
						// stays.
						if ((Info_NowSelected.StartMin >= 0) && (Info_NowSelected.StartMin < 59))
							Info_NowSelected.StartMin++;
						else if (Info_NowSelected.StartMin == 59)
						{
							Info_NowSelected.StartMin = 59;	// 59에서 고정
						}
					}
					else if (NowSelectedTimeArea == SELECT_END_TIME)
					{
						if ((Info_NowSelected.EndMin >= 0) && (Info_NowSelected.EndMin < 59))
							Info_NowSelected.EndMin++;
						else if (Info_NowSelected.EndMin == 59)
						{
							Info_NowSelected.EndMin = 59;	// 59에서 고정
						}
					}
					Draw_TimeSelected(NowSelectedTimeArea);
				}
				else if (viewID == 16215)			// 상세설정의 MIN(DOWN버튼 short)
				{
					DebugLogOutput("[onTouchEvent] - DETAIL_MIN_DOWN(short)");

					Sound().Play(101);

					if (NowSelectedTimeArea == SELECT_START_TIME)
					{
						if ((Info_NowSelected.StartMin > 0) && (Info_NowSelected.StartMin <= 59))
							Info_NowSelected.StartMin--;
						else if (Info_NowSelected.StartMin == 0)
						{
							Info_NowSelected.StartMin = 0;	// 아래로 누르면 0에서 고정
						}
					}
					else if (NowSelectedTimeArea == SELECT_END_TIME)
					{
						if ((Info_NowSelected.EndMin > 0) && (Info_NowSelected.EndMin <= 59))
							Info_NowSelected.EndMin--;
						else if (Info_NowSelected.EndMin == 0)
						{
							Info_NowSelected.EndMin = 0;	// 아래로 누르면 0에서 고정
						}
					}
					Draw_TimeSelected(NowSelectedTimeArea);
				}
				else if ((viewID >= 16218) && (viewID <= 16224)) {			// 상세설정의 SUN ~ SAT DATE 누름
					DebugLogOutput("[onTouchEvent] - Push_Date(short)");
					Sound().Play(101);
					// Maps the day button to its key: 16218 (Sun) gives 1 and "SUN", 16224 (Sat)
					// gives 7 and "SAT".
					String date = Switch_IdxToDate(viewID-16218+1);

					// Toggles that day in Info_NowSelected's DateUseMap and redraws only the day
					// buttons. An all-false map is accepted here, but it makes Get_DateStr throw
					// when Save is pressed.
					if (Info_NowSelected.DateUseMap.get(date) == true) {
						Log.d(TAG, date+" ON --> OFF");
						Info_NowSelected.DateUseMap.put(date, false);
					} else {
						Log.d(TAG, date+" OFF -->  ON");
						Info_NowSelected.DateUseMap.put(date, true);
					}

					Draw_DateSelected(Info_NowSelected.DateUseMap);
				}
				else if ((viewID >= 16225) && (viewID <= 16231)) {			// 상세설정의 Loc LIV ~ ElecRange 누름
					DebugLogOutput("[onTouchEvent] - Push_Loc(short)");
					Sound().Play(101);
					// Maps the location button to its key, e.g. 16227 gives 2 and "TBL". The flag
					// is then toggled in LocMap and only the location buttons are redrawn.
					String loc = Switch_IdxToLoc(viewID-16225);

					if (Info_NowSelected.LocMap.get(loc) == true) {
						Log.d(TAG, loc+" ON --> OFF");
						Info_NowSelected.LocMap.put(loc, false);
					} else {
						Log.d(TAG, loc+" OFF -->  ON");
						Info_NowSelected.LocMap.put(loc, true);
					}

					Draw_LocSelected(Info_NowSelected.LocMap);
				}
				else if (viewID == 16232)			// 상세설정의 ACT1 TIME UP
				{
					DebugLogOutput("[onTouchEvent] - DETAIL_ACTTIME1_UP(short)");

					Sound().Play(101);

					// ActTime1 up: values 0 to 359 increase by one minute, and 360 stays. Only
					// Act1's texts are redrawn.
					if (Info_NowSelected.ActTime1 >= 0 && Info_NowSelected.ActTime1 < 360)
						Info_NowSelected.ActTime1++;
					else if (Info_NowSelected.ActTime1 == 360)
					{
						Info_NowSelected.ActTime1 = 360;	// 360에서 고정
					}
					Draw_Setting_Act1(NowScreenMode);
				}
				else if (viewID == 16233)			// 상세설정의 ACT1 TIME DOWN
				{
					DebugLogOutput("[onTouchEvent] - DETAIL_ACTTIME1_DOWN(short)");

					Sound().Play(101);

					// ActTime1 down: values 1 to 360 decrease by one minute, and 0 stays.
					if ((Info_NowSelected.ActTime1 > 0) && (Info_NowSelected.ActTime1 <= 360))
						Info_NowSelected.ActTime1--;
					else if (Info_NowSelected.ActTime1 == 0)
					{
						Info_NowSelected.ActTime1 = 0;	// 아래로 누르면 0에서 고정
					}
					Draw_Setting_Act1(NowScreenMode);
				}
				else if (viewID == 16234)			// 상세설정의 ACT2 TIME UP
				{
					DebugLogOutput("[onTouchEvent] - DETAIL_ACTTIME2_UP(short)");

					Sound().Play(101);

					// ActTime2 uses the same 0 to 360 limits, and only Act2's texts are redrawn.
					if (Info_NowSelected.ActTime2 >= 0 && Info_NowSelected.ActTime2 < 360)
						Info_NowSelected.ActTime2++;
					else if (Info_NowSelected.ActTime2 == 360)
					{
						Info_NowSelected.ActTime2 = 360;	// 360에서 고정
					}
					Draw_Setting_Act2(NowScreenMode);
				}
				else if (viewID == 16235)			// 상세설정의 ACT2 TIME DOWN
				{
					DebugLogOutput("[onTouchEvent] - DETAIL_ACTTIME2_DOWN(short)");

					Sound().Play(101);

					if ((Info_NowSelected.ActTime2 > 0) && (Info_NowSelected.ActTime2 <= 360))
						Info_NowSelected.ActTime2--;
					else if (Info_NowSelected.ActTime2 == 0)
					{
						Info_NowSelected.ActTime2 = 0;	// 아래로 누르면 0에서 고정
					}
					Draw_Setting_Act2(NowScreenMode);
				}
				else if (viewID == 16236)			// 상세설정의 ACT1 Value UP
				{
					DebugLogOutput("[onTouchEvent] - DETAIL_ACT1_UP(short)");
					// The dim level can change only in the Normal1, Normal2 and Userset editors,
					// and only if the parsed ACT1 contained a DIM entry (DimUse1). At 100 the
					// break leaves the switch before the sound and the redraw, so a press at the
					// limit is silent. Example: 90 becomes 100 and sound 101 plays.
					if ((NowScreenMode == ScreenMode.MODE_NORMAL1_SET) ||
							(NowScreenMode == ScreenMode.MODE_NORMAL2_SET) ||
							(NowScreenMode == ScreenMode.MODE_USERSET_SET)) {

						if (Info_NowSelected.DimUse1 == true)
						{
							if (Info_NowSelected.DimValue1 == 100) break;

							if (Info_NowSelected.DimValue1 >= 0 && Info_NowSelected.DimValue1 < 100)
								Info_NowSelected.DimValue1 += 10;
							else if (Info_NowSelected.DimValue1 == 100)
							{
								Info_NowSelected.DimValue1 = 100;	// 100에서 고정
							}
							Sound().Play(101);
						}
					}
					Draw_Setting_Act1(NowScreenMode);
				}
				else if (viewID == 16237)			// 상세설정의 ACT1 Value DOWN
				{
					DebugLogOutput("[onTouchEvent] - DETAIL_ACT1_DOWN(short)");

					if ((NowScreenMode == ScreenMode.MODE_NORMAL1_SET) ||
							(NowScreenMode == ScreenMode.MODE_NORMAL2_SET) ||
							(NowScreenMode == ScreenMode.MODE_USERSET_SET)) {

						if (Info_NowSelected.DimUse1 == true)
						{
							// At 10 the break leaves the switch silently, so the lowest level is
							// 10, not 0. Example: 20 becomes 10.
							if (Info_NowSelected.DimValue1 == 10) break;

							if ((Info_NowSelected.DimValue1 > 10) && (Info_NowSelected.DimValue1 <= 100))
								Info_NowSelected.DimValue1 -= 10;
							else if (Info_NowSelected.DimValue1 == 10)
							{
								Info_NowSelected.DimValue1 = 10;	// 아래로 누르면 10에서 고정
							}
							Sound().Play(101);	
						}
					}
					Draw_Setting_Act1(NowScreenMode);
				}
				else if (viewID == 16209)			// 상세설정의 Save Click 부분
				{
					DebugLogOutput("[onTouchEvent] - DETAIL_SAVE(short)");

					// Save_NowScenarioSet writes the scenario; then sound 204 plays, the broadcast
					// goes out, and DrawUpdate(NowScreenMode) rereads the saved scenario while
					// keeping the editor open. An exception, such as the one Get_DateStr throws
					// when no day is selected, skips all three of those steps and plays sound 102.
					try {
						Save_NowScenarioSet();

						Sound().Play(204);
						SendBR_InRoomSensorInfo_Changed();
						DrawUpdate(NowScreenMode);
					} catch (RuntimeException e) {
						LogUtil.errorLogInfo("", TAG, e);
						Sound().Play(102);
					} catch (Exception e) {
						Log.e(TAG, "DETAIL_SAVE BUTTON EXCEPTION !!!");
						LogUtil.errorLogInfo("", TAG, e);
						Sound().Play(102);
					}
				}
				else if (viewID == 16208)			// 상세설정의 Cancel Click 부분
				{
					// Cancel hides the back button, returns to the summary and resets the time
					// area. Info_NowSelected is dropped, so its edits are lost. The summary is
					// drawn from the cached objects, which the last editor draw had refreshed from
					// the database.
					DebugLogOutput("[onTouchEvent] - DETAIL_CANCEL(short)");
					Sound().Play(101);
					((MainActivity)getContext()).Set_BackBtn_InroomVisible(false);		// 상세설정 화면의 뒤로가기 버튼 숨김
					NowScreenMode = ScreenMode.MODE_SCENARIO_SELECT;
					NowSelectedTimeArea = SELECT_START_TIME;		// 초기 버튼상태로 변경
					Info_NowSelected = null;						// Null 화
					DrawUpdate(ScreenMode.MODE_SCENARIO_SELECT);
				}
				break;
		}
	}

	/**
	 * Both ViewRegistration overrides only delegate to WpadScreen.
	 */
	@Override
	public void ViewRegistration(RelativeLayout lay, WpadImageView imgview,
								 int x, int y) {
		super.ViewRegistration(lay, imgview, x, y);
	}

	@Override
	public void ViewRegistration(RelativeLayout lay, WpadTextView imgview,
								 int x, int y) {
		super.ViewRegistration(lay, imgview, x, y);
	}

	/** 현재 선택된 시나리오 설정을 DB에 저장한다. */
	public void Save_NowScenarioSet()
	{
		// Logs the values about to be stored. Get_DateStr and Get_LocStr are first called here, so
		// an empty day or location set throws before anything is written.
		Log.i(TAG, "[Save_NowScenarioSet] - Save : Kind \t\t\t= " + Info_NowSelected.Kind);
		Log.i(TAG, "[Save_NowScenarioSet] - Save : StartTime \t\t= " + Info_NowSelected.StartAmPm + ":" + Info_NowSelected.StartHour + ":" + Info_NowSelected.StartMin);
		Log.i(TAG, "[Save_NowScenarioSet] - Save : EndTime \t\t= " + Info_NowSelected.EndAmPm + ":" + Info_NowSelected.EndHour + ":" + Info_NowSelected.EndMin);
		Log.i(TAG, "[Save_NowScenarioSet] - Save : Get_DateStr \t= " + Info_NowSelected.Get_DateStr());
		Log.i(TAG, "[Save_NowScenarioSet] - Save : Get_LocStr \t= " + Info_NowSelected.Get_LocStr());
		Log.i(TAG, "[Save_NowScenarioSet] - Save : ActTime1 \t\t= " + Info_NowSelected.ActTime1);
		Log.i(TAG, "[Save_NowScenarioSet] - Save : ACT1\t \t\t= " + Info_NowSelected.Get_Act1Str());
		Log.i(TAG, "[Save_NowScenarioSet] - Save : ActTime2 \t\t= " + Info_NowSelected.ActTime2);
		Log.i(TAG, "[Save_NowScenarioSet] - Save : ACT2\t \t\t= " + Info_NowSelected.Get_Act2Str());

		// The times are joined without padding as AM/PM:hour:minute, e.g. PM, 7 and 5 give
		// "PM:7:5", which ScenarioInfo(String) reads back with Integer.parseInt. The delays become
		// strings by appending "". The use flag is not part of this write; the on/off buttons set
		// it separately.
		WallpadStatusData dbWork = new WallpadStatusData(getContext());
		dbWork.Set_InRoomDetect_Scenario_Modes(Info_NowSelected.Kind, Info_NowSelected.StartAmPm + ":" +Info_NowSelected.StartHour + ":" + Info_NowSelected.StartMin
												,Info_NowSelected.EndAmPm + ":" + Info_NowSelected.EndHour + ":" + Info_NowSelected.EndMin
												,Info_NowSelected.Get_DateStr(),Info_NowSelected.Get_LocStr(), Info_NowSelected.ActTime1 + ""
												,Info_NowSelected.Get_Act1Str(),Info_NowSelected.ActTime2+"",Info_NowSelected.Get_Act2Str());
		dbWork.closeDB();
	}

	/**
	 * 설정이 변경되었음을 브로드캐스트로 알린다.
	 * */
	public void SendBR_InRoomSensorInfo_Changed() {
		// Sends a broadcast with the action "WALLPAD_NOTIFY" and the int extra KIND 2100. It is
		// sent after a verified on/off toggle and after a successful save, but not when the editor
		// is cancelled.
		Intent notifyIntent = new Intent();
		notifyIntent.setAction("WALLPAD_NOTIFY");
		notifyIntent.putExtra("KIND",		2100);
		this.getContext().sendBroadcast(notifyIntent);
	}


	/**
	 * 요일 식별 번호(1:SUN ~ 7:SAT)를 요일 문자열로 변환
	 */
	public String Switch_IdxToDate(int idx) {
		// Maps 1 to "SUN" through 7 to "SAT", the numbering used by the DATE field. Any other
		// index returns "MON".
		String rlstStr = "MON";

		switch(idx) {
			case 1:
				rlstStr = "SUN";		// 일요일
				break;
			case 2:
				rlstStr = "MON";		// 월요일
				break;
			case 3:
				rlstStr = "TUE";		// 화요일
				break;
			case 4:
				rlstStr = "WED";		// 수요일
				break;
			case 5:
				rlstStr = "THU";		// 목요일
				break;
			case 6:
				rlstStr = "FRI";		// 금요일
				break;
			case 7:
				rlstStr = "SAT";		// 토요일
				break;
			default:
				break;
		}
		return rlstStr;
	}


	/**
	 * 위치 식별 번호(0:LIV ~ 6:ELECRANGE)를 위치 문자열로 변환
	 */
	public String Switch_IdxToLoc(int idx) {
		// Maps 0 to 6 to the location keys in button order. Any other index returns "LIV".
		String rlstStr = "LIV";

		switch(idx) {
			case 0:
				rlstStr = "LIV";
				break;
			case 1:
				rlstStr = "KIT";
				break;
			case 2:
				rlstStr = "TBL";
				break;
			case 3:
				rlstStr = "MROOM";
				break;
			case 4:
				rlstStr = "BED1";
				break;
			case 5:
				rlstStr = "BED2";
				break;
			case 6:
				rlstStr = "ELECRANGE";
				break;
			default:
				break;
		}
		return rlstStr;
	}

	////////////////////////////////////////////////////////
	// [ 시나리오 설정 정보 Class 정의 ]
	////////////////////////////////////////////////////////
	/** 시나리오 설정 문자열을 파싱하여 보관 */
	public class ScenarioInfo {
		/**
		 * Kind names the scenario; Get_Act1Str and Get_Act2Str recognise "NORMAL1", "NORMAL2",
		 * "USERSET" and "ELECRANGE_SAFE". StartTime, EndTime, Dates, Loc, Act1 and Act2 keep the
		 * raw text of each field and are read only by ToDebugString. The editor and Save use the
		 * split fields instead.
		 */
		String Kind;
		String StartTime;
		String EndTime;

		String Dates;
		/**
		 * Both constructors give each map all seven keys. The handlers only put existing keys, so
		 * get returns a Boolean, not null, for those keys.
		 */
		HashMap<String, Boolean> DateUseMap = new HashMap<String, Boolean>();			// 요일별 사용 여부

		String Loc;
		HashMap<String, Boolean> LocMap = new HashMap<String, Boolean>();				// 위치별 사용 여부

		/**
		 * ActTime1 and ActTime2 are the delays in minutes that the editor shows and changes within
		 * 0 to 360.
		 */
		int ActTime1;
		int ActTime2;
		String Act1;
		String Act2;

		/**
		 * The Use flags record which action kinds ACT1 and ACT2 contained. OnOffValue is 1 for ON,
		 * 2 for OFF and 0 when there is no STAT entry; DimValue is the percentage from DIM.
		 */
		boolean DimUse1;
		boolean DimUse2;
		boolean OnOffUse1;
		boolean OnOffUse2;
		boolean PopupUse1;
		boolean PopupUse2;
		boolean AlarmUse1;
		boolean AlarmUse2;

		int DimValue1;
		int DimValue2;
		int OnOffValue1;
		int OnOffValue2;

		////////////////////////////////////////////////////////
		// Detail Setting Value - [ 시간설정 ]
		////////////////////////////////////////////////////////
		String StartAmPm;
		/**
		 * Set by parsing START and END into AM/PM, hour and minute. StartAmPm and EndAmPm stay
		 * null unless the first part of the field is exactly "AM" or "PM".
		 */
		int StartHour;
		int StartMin;

		String EndAmPm;
		int EndHour;
		int EndMin;

		/** 생성자 */
		public ScenarioInfo() {
			// Every field starts empty, false or 0. StartAmPm and EndAmPm are not assigned and
			// stay null.
			Kind = "";
			StartTime = "";
			EndTime = "";
			Dates = "";

			DateUseMap.put("MON", false);
			DateUseMap.put("TUE", false);
			DateUseMap.put("WED", false);
			DateUseMap.put("THU", false);
			DateUseMap.put("FRI", false);
			DateUseMap.put("SAT", false);
			DateUseMap.put("SUN", false);

			Loc = "";
			LocMap.put("LIV", false);
			LocMap.put("KIT", false);
			LocMap.put("TBL", false);
			LocMap.put("MROOM", false);
			LocMap.put("BED1", false);
			LocMap.put("BED2", false);
			LocMap.put("ELECRANGE", false);

			ActTime1 = 0;
			ActTime2 = 0;
			Act1 = "";
			Act2 = "";

			DimUse1 = false;
			DimUse2 = false;
			OnOffUse1 = false;
			OnOffUse2 = false;
			PopupUse1 = false;
			PopupUse2 = false;
			AlarmUse1 = false;
			AlarmUse2 = false;

			DimValue1 = 0;
			DimValue2 = 0;
			OnOffValue1 = 0;
			OnOffValue2 = 0;
		}

		/** 생성자 - 설정 문자열 파싱 */
		public ScenarioInfo(String Status) {

			// The maps are filled first, so a parse that stops early still leaves all fourteen
			// keys set to false.
			DateUseMap.put("MON", false);
			DateUseMap.put("TUE", false);
			DateUseMap.put("WED", false);
			DateUseMap.put("THU", false);
			DateUseMap.put("FRI", false);
			DateUseMap.put("SAT", false);
			DateUseMap.put("SUN", false);

			LocMap.put("LIV", false);
			LocMap.put("KIT", false);
			LocMap.put("TBL", false);
			LocMap.put("MROOM", false);
			LocMap.put("BED1", false);
			LocMap.put("BED2", false);
			LocMap.put("ELECRANGE", false);

			try {
				// Expects exactly nine "/"-separated "NAME-value" entries in any order, e.g.
				// "KIND-NORMAL1/START-PM:9:30/END-AM:6:30/DATE-1:2:3/LOC-LIV;KIT/TIME1-60/TIME2-60/ACT1-DIM:20/ACT2-STAT:OFF".
				// Any other count returns at once and leaves every field at its default. Unknown
				// names still count toward the nine.
				String lstArray[] = Status.split("/");
				if (lstArray.length != 9) return;

				for (int loop = 0; loop < lstArray.length; loop ++) {
					// Only the text between the first and second "-" becomes the value. An entry
					// without "-" throws ArrayIndexOutOfBoundsException, which is caught below, so
					// the entries after it stay unparsed.
					String name = lstArray[loop].split("-")[0];
					String value = lstArray[loop].split("-")[1];

					if (name == null) return;

					if (name.equals("KIND"))  Kind = value;
					else if (name.equals("START")) {
						StartTime = value;

						// "PM:9:30" splits into "PM", "9" and "30", giving StartHour 9 and
						// StartMin 30. A count other than three logs a warning and ends the whole
						// parse.
						String timeArray[] = value.split(":");
						if (timeArray.length != 3) {
							Log.w(TAG, "[ScenarioInfo-Str] Start Time Err : " + StartTime);
							return;
						}

						// Am/Pm
						if (timeArray[0].equals("AM") || timeArray[0].equals("PM"))
							StartAmPm = timeArray[0];

						StartHour = Integer.parseInt(timeArray[1]);
						StartMin = Integer.parseInt(timeArray[2]);
					}
					else if (name.equals("END")) {
						EndTime = value;

						// Same split for the end time, e.g. "AM:6:30" gives EndHour 6 and EndMin
						// 30.
						String timeArray[] = value.split(":");
						if (timeArray.length != 3) {
							Log.w(TAG, "[ScenarioInfo-Str] End Time Err : " + EndTime);
							return;
						}

						// Am/Pm
						if (timeArray[0].equals("AM") || timeArray[0].equals("PM"))
							EndAmPm = timeArray[0];

						EndHour = Integer.parseInt(timeArray[1]);
						EndMin = Integer.parseInt(timeArray[2]);
					}
					else if (name.equals("DATE")) {
						Dates = value;

						// DATE lists day digits separated by ":", from 1 for Sunday to 7 for
						// Saturday. "2:4:6" turns on MON, WED and FRI, and unknown parts are
						// ignored.
						String dateArray[] = value.split(":");
						for(int idx = 0; idx < dateArray.length; idx++) {
							if(dateArray[idx].equals("1"))  DateUseMap.put("SUN", true);
							else if(dateArray[idx].equals("2"))  DateUseMap.put("MON", true);
							else if(dateArray[idx].equals("3"))  DateUseMap.put("TUE", true);
							else if(dateArray[idx].equals("4"))  DateUseMap.put("WED", true);
							else if(dateArray[idx].equals("5"))  DateUseMap.put("THU", true);
							else if(dateArray[idx].equals("6"))  DateUseMap.put("FRI", true);
							else if(dateArray[idx].equals("7"))  DateUseMap.put("SAT", true);
						}
					}
					else if (name.equals("LOC")) {
						Loc = value;

						// LOC lists location names separated by ";". Unknown names are ignored, so
						// "LIV;BED1" sets only those two keys.
						String locArray[] = value.split(";");
						for(int idx = 0; idx < locArray.length; idx++) {
							if(locArray[idx].equals("LIV"))  LocMap.put("LIV", true);
							else if(locArray[idx].equals("KIT"))  LocMap.put("KIT", true);
							else if(locArray[idx].equals("TBL"))  LocMap.put("TBL", true);
							else if(locArray[idx].equals("MROOM"))  LocMap.put("MROOM", true);
							else if(locArray[idx].equals("BED1"))  LocMap.put("BED1", true);
							else if(locArray[idx].equals("BED2"))  LocMap.put("BED2", true);
							else if(locArray[idx].equals("ELECRANGE"))  LocMap.put("ELECRANGE", true);
						}
					}
					else if (name.equals("TIME1"))
					{
						// TIME1 and TIME2 must be plain integers. A NumberFormatException ends the
						// parse through the catch below.
						ActTime1 = Integer.parseInt(value);
					}
					else if (name.equals("TIME2"))
					{
						ActTime2 = Integer.parseInt(value);
					}
					else if (name.equals("ACT1"))
					{
						Act1 = value;

						// ACT1 lists actions separated by ";", each either "NAME" or "NAME:value".
						// "STAT:ON" sets OnOffUse1 with OnOffValue1 1, "STAT:OFF" gives 2,
						// "DIM:20" sets DimUse1 with DimValue1 20, and a bare "POPUP" or "ALARM"
						// sets its flag. Example: "STAT:ON;DIM:10" gives OnOffUse1 true,
						// OnOffValue1 1, DimUse1 true and DimValue1 10. Entries with more than one
						// ":" match neither branch and are skipped.
						String Act1Array[] = value.split(";");
						for(int idx = 0; idx < Act1Array.length; idx++) {
							String tempStr[] = Act1Array[idx].split(":");
							int strCount = tempStr.length;
							if (strCount == 1)
							{
								String sabu_Name = Act1Array[idx].split(":")[0];
								if (sabu_Name.equals("STAT"))
								{
									OnOffUse1 = true;
									String sabu_value = Act1Array[idx].split(":")[1];
									if (sabu_value.equals("ON"))
										OnOffValue1 = 1;
									else if (sabu_value.equals("OFF"))
										OnOffValue1 = 2;
								}
								else if (sabu_Name.equals("DIM"))
								{
									DimUse1 = true;
									DimValue1 = Integer.parseInt(Act1Array[idx].split(":")[1]);
								}
								else if (sabu_Name.equals("POPUP"))
									PopupUse1 = true;
								else if (sabu_Name.equals("ALARM"))
									AlarmUse1 = true;
							}
							else if (strCount == 2)
							{
								String sabu_Name = Act1Array[idx].split(":")[0];
								String sabu_value = Act1Array[idx].split(":")[1];

								if (sabu_Name.equals("STAT")) {
									OnOffUse1 = true;
									if (sabu_value.equals("ON"))
										OnOffValue1 = 1;
									else if (sabu_value.equals("OFF"))
										OnOffValue1 = 2;
								}
								else if (sabu_Name.equals("DIM")) {
									DimUse1 = true;
									DimValue1 = Integer.parseInt(sabu_value);
								}
								else if (sabu_Name.equals("POPUP"))
									PopupUse1 = true;
								else if (sabu_Name.equals("ALARM"))
									AlarmUse1 = true;
							}
						}
					}
					else if (name.equals("ACT2"))
					{
						Act2 = value;

						// ACT2 is parsed the same way into the flags and values ending in 2, e.g.
						// "STAT:OFF" gives OnOffUse2 true and OnOffValue2 2.
						String Act2Array[] = value.split(";");
						for(int idx = 0; idx < Act2Array.length; idx++) {

							String tempStr[] = Act2Array[idx].split(":");
							int strCount = tempStr.length;

							if (strCount == 1)
							{
								String sabu_Name = Act2Array[idx].split(":")[0];
								if (sabu_Name.equals("STAT"))
								{
									OnOffUse2 = true;
									String sabu_value = Act2Array[idx].split(":")[1];
									if (sabu_value.equals("ON"))
										OnOffValue2 = 1;
									else if (sabu_value.equals("OFF"))
										OnOffValue2 = 2;
								}
								else if (sabu_Name.equals("DIM"))
								{
									DimUse2 = true;
									DimValue2 = Integer.parseInt(Act2Array[idx].split(":")[1]);
								}
								else if (sabu_Name.equals("POPUP"))
									PopupUse2 = true;
								else if (sabu_Name.equals("ALARM"))
									AlarmUse2 = true;
							}
							else if (strCount == 2)
							{
								String sabu_Name = Act2Array[idx].split(":")[0];
								String sabu_value = Act2Array[idx].split(":")[1];

								if (sabu_Name.equals("STAT")) {
									OnOffUse2 = true;
									if (sabu_value.equals("ON"))
										OnOffValue2 = 1;
									else if (sabu_value.equals("OFF"))
										OnOffValue2 = 2;
								}
								else if (sabu_Name.equals("DIM")) {
									DimUse2 = true;
									DimValue2 = Integer.parseInt(sabu_value);
								}
								else if (sabu_Name.equals("POPUP"))
									PopupUse2 = true;
								else if (sabu_Name.equals("ALARM"))
									AlarmUse2 = true;
							}
						}
					}
				}	// end_for
			} catch (RuntimeException e) {
				// A parse exception is logged and swallowed, so the caller receives an object
				// holding whatever was parsed before the error.
				LogUtil.errorLogInfo("", TAG, e);
			} catch (Exception e) {
				LogUtil.errorLogInfo("", TAG, e);
			}
		}	// end_ScenarioInfo

		/**
		 * Builds a multi-line dump for logging only; nothing parses it back.
		 */
		public String ToDebugString() {
			return "==========================\r\n" + Kind + "--VARIABLEs\r\n==========================\r\n" +
					"Kind        : " + Kind + "\r\n" +
					"StartTime   : " + StartTime + "\r\n" +
					"StartAmPm   : " + StartAmPm + " / StartHour : " + StartHour + " / StartMin : " + StartMin + "\r\n" +
					"EndTime     : " + EndTime + "\r\n" +
					"EndAmPm     : " + EndAmPm + " / EndHour : " + EndHour + " / EndMin : " + EndMin + "\r\n" +
					"Dates       : " + Dates + "\r\n" +
					"DateUseMap  : " + DateUseMap.toString() + "\r\n" +
					"Loc         : " + Loc + "\r\n" +
					"LocMap      : " + LocMap.toString() + "\r\n" +
					"ActTime1    : " + ActTime1 + "\r\n" +
					"Act1        : " + Act1 + "\r\n" +
					"DimUse1     : " + DimUse1 + "\r\n" +
					"OnOffUse1   : " + OnOffUse1 + "\r\n" +
					"PopupUse1   : " + PopupUse1 + "\r\n" +
					"AlarmUse1   : " + AlarmUse1 + "\r\n" +
					"DimValue1   : " + DimValue1 + "\r\n" +
					"OnOffValue1 : " + OnOffValue1 + "\r\n" +
					"ActTime2    : " + ActTime2 + "\r\n" +
					"Act2        : " + Act2 + "\r\n" +
					"DimUse2     : " + DimUse2 + "\r\n" +
					"OnOffUse2   : " + OnOffUse2 + "\r\n" +
					"PopupUse2   : " + PopupUse2 + "\r\n" +
					"AlarmUse2   : " + AlarmUse2 + "\r\n" +
					"DimValue2   : " + DimValue2 + "\r\n" +
					"OnOffValue2 : " + OnOffValue2 + "\r\n==========================";
		}

		/**
		 * Rebuilds the DATE field in Sunday-to-Saturday order. Example: SUN and WED true give
		 * "1:4:", and cutting the last ":" leaves "1:4", which the DATE parser reads back. With no
		 * day set the string is empty, and substring(0, -1) throws
		 * StringIndexOutOfBoundsException.
		 */
		public String Get_DateStr()
		{
			String Result = "";

			if (DateUseMap.get("SUN") == true) Result += "1:";
			if (DateUseMap.get("MON") == true) Result += "2:";
			if (DateUseMap.get("TUE") == true) Result += "3:";
			if (DateUseMap.get("WED") == true) Result += "4:";
			if (DateUseMap.get("THU") == true) Result += "5:";
			if (DateUseMap.get("FRI") == true) Result += "6:";
			if (DateUseMap.get("SAT") == true) Result += "7:";

			// 마지막 : 를 지운다.
			Result = Result.substring(0,Result.length()-1);

			return Result;
		}

		/**
		 * Rebuilds the LOC field in fixed order. Example: LIV and BED2 give "LIV;BED2;", which
		 * becomes "LIV;BED2". An empty set throws the same way as Get_DateStr.
		 */
		public String Get_LocStr()
		{
			String Result = "";

			if (LocMap.get("LIV") == true) Result += "LIV;";
			if (LocMap.get("KIT") == true) Result += "KIT;";
			if (LocMap.get("TBL") == true) Result += "TBL;";
			if (LocMap.get("MROOM") == true) Result += "MROOM;";
			if (LocMap.get("BED1") == true) Result += "BED1;";
			if (LocMap.get("BED2") == true) Result += "BED2;";
			if (LocMap.get("ELECRANGE") == true) Result += "ELECRANGE;";

			// 마지막 ; 를 지운다.
			Result = Result.substring(0,Result.length()-1);

			return Result;
		}

		/**
		 * Rebuilds the ACT1 text from Kind and DimValue1 alone. With DimValue1 30, Normal1 gives
		 * "DIM:30", Normal2 gives "STAT:ON;DIM:30" and ELECRANGE_SAFE gives "POPUP". Other parsed
		 * action flags are not carried over, and an unknown Kind gives "".
		 */
		public String Get_Act1Str() {
			String Result = "";

			if (Kind.equals("NORMAL1"))
			{
				Result = "DIM:" + DimValue1;
			}
			else if (Kind.equals("NORMAL2"))
			{
				Result = "STAT:ON;DIM:" + DimValue1;
			}
			else if (Kind.equals("USERSET"))
			{
				Result = "DIM:" + DimValue1;		// 사용자 정의의 경우
			}
			else if (Kind.equals("ELECRANGE_SAFE"))
			{
				Result += "POPUP";
			}

			return Result;
		}

		/**
		 * ACT2 is "STAT:OFF" for the three lighting scenarios and "ALARM" for ELECRANGE_SAFE. An
		 * unknown Kind gives "".
		 */
		public String Get_Act2Str() {
			String Result = "";

			if (Kind.equals("NORMAL1"))
				Result += "STAT:OFF";
			else if (Kind.equals("NORMAL2"))
				Result += "STAT:OFF";
			else if (Kind.equals("USERSET"))
				Result += "STAT:OFF";			// 사용자 정의의 경우
			else if (Kind.equals("ELECRANGE_SAFE"))
				Result += "ALARM";

			return Result;
		}
	}
}
