/*
 * Shows a paged settings screen and applies each change to the device. initInfo builds
 * SettingData, an ordered list of SetKind rows chosen by model type and device configuration. The
 * constructor lays out the background, the separators and, when there are more than six rows, the
 * paging controls. DrawContentsPage then builds widgets for six rows at a time into slot-indexed
 * view arrays and records each row's slot so the Draw methods can find its widgets by title or
 * room name. onTouchEvent sends view IDs to Change methods, which update a field, redraw the row
 * and write system settings, the status database or a device controller. Two handlers poll the
 * wallpad connection, append sensor-light and other late rows, then redraw.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadDeviceSet;
import com.artncore.WallPadDataMgr.WallpadStatusData;
import com.artncore.commons.Sdb_DataClasses;
import com.artncore.wallpadapi.InRoomDetectSensor_API;
import com.artncore.wallpadapi.IntLightAPI;
import com.artncore.wallpadapi.KnxAPI;
import com.artncore.wallpadapi.SdbAPI;
import com.artncore.wallpadapi.SmartKeyRfDoorAPI;
import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import kr.co.evnoto.v40ioctl.V40IF;
import kr.co.evnoto.wallpadconfig.MainActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.Version;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

/**
 * Fields hold the live setting values, and SettingData fixes the order of rows. The view arrays
 * are indexed by on-page slot 0..5, so each one only holds widgets for the page last drawn by
 * DrawContentsPage.
 */
public class ConfigSettingMainScreen extends WpadScreen
{
	String TAG = getClass().getSimpleName();

	WpadImageView Background;
	WpadImageView Background_1;
	

	//CONFIG_SETTING_MAIN 화면 구성 항목 타입 정의.
	public final int TYPE_L_R_ARROW = 0;
	/**
	 * The row type, together with TYPE_L_R_ARROW above, decides which widgets DrawContentsPage
	 * builds for a row. Arrow rows get left and right buttons around a value text. Check-box rows
	 * get a use and a not-use box, each with a label. Button rows get one popup button. The three
	 * sensor-light types depend on the sensor data and on BatchStatus.
	 */
	public final int TYPE_CHECKBOX = 1;
	public final int TYPE_BUTTON = 2;
	public final int TYPE_SENSORLIGHT_CHECK_USE = 3;
	public final int TYPE_SENSORLIGHT_CHECK_NON = 4;
	public final int TYPE_SENSORLIGHT_BATCH_ON = 5;
	public final int TYPE_BUTTON_WEBPWD = 6;
	public final int TYPE_CHECKBOX_SMARTLIGHT = 7;
	
	
	/**
	 * Titles also serve as lookup keys: getViewIdx matches them by exact equality with m_TxtTitle,
	 * and DrawContentsPage matches them to decide which Draw method paints a row. Two titled rows
	 * must therefore not share a string.
	 */
	public final String TXT_SYSTEM_VOLUME = "시스템볼륨조절";
	public final String TXT_LCD_LEVEL = "화면밝기";
	public final String TXT_BTN_LEVEL = "버튼밝기";
	public final String TXT_SLEEP_TIME = "절전모드작동시간";
	public final String TXT_ALARM_SOUND = "알림음";
	public final String TXT_CAR_SOUND = "차량도착알림음";
	public final String TXT_CALL_SOUND = "호출알림음";

	public final String TXT_ARS_CONTROL = "전화ARS제어";
	public final String TXT_RMOTE_CONTROL = "원격제어";
	public final String TXT_RMOTE_SMARTLIGHT_CONTROL = "스마트조명";
	public final String TXT_AS_CALL = "AS신청";
	public final String TXT_ROOM_NAME = "명칭설정";
	public final String TXT_REMOCON_REG = "리모콘등록";
	public final String TXT_CLOSE_SENSOR = "근접센서조절";

	public final String TXT_SENSORLIGHT_SHARE = "공용욕실 센서등";
	public final String TXT_SENSORLIGHT_COUPLE = "부부욕실 센서등";
	public final String TXT_COUPLEBATH = "부부욕실";
	public final String TXT_COUPLEBATH_FULL_NAME = "부부욕실";
	public final String TXT_SHAREBATH = "공용욕실";
	public final String TXT_SHAREBATH_FULL_NAME = "공용욕실";
	
	public final String TXT_INTERLAYTER_NOISE_POPUP = "층간소음 팝업";
	public final String TXT_SMARTPHONE_LIGHTCTR = "스마트조명 App";
	
	public final String TXT_RELIEFCALL_PRESET = "안심통화 변조도설정";
	public final String TXT_BAND_LOCATION = "밴드위치알림";
	public final String TXT_WEB_CTR_PWD = "웹 제어 비밀번호";
	public final String TXT_EASYMODE = "간편모드설정";
	public final String TXT_OPEN_DELAY = "문열림대기시간 설정";
	
	/**
	 * These three lists are filled in parallel by mSensorLightCheckHandler, one entry per couple
	 * or shared bathroom sensor, in the order the SDB status array reports them.
	 * ChangeSensorLight_Share and ChangeSensorLight_Couple index them with that status-array
	 * position. sensorEMnumArr holds "R" plus EnergyIndex+1, so EnergyIndex 2 becomes "R3", and
	 * the same string becomes the row's m_EMname.
	 */
	ArrayList<Integer> sensorRoomIdxArr = new ArrayList<>();
	ArrayList<String> sensorRoomNameArr = new ArrayList<>();
	ArrayList<String> sensorEMnumArr = new ArrayList<>();
	
	/**
	 * A row's position j in this list fixes where it shows: page j/6+1, slot j%6. For example,
	 * index 7 lands on page 2, slot 1. Rows are appended in initInfo and later by the sensor
	 * handler, so late rows always come after the initial ones.
	 */
	public List<SetKind> SettingData = new ArrayList<>();
		
	/**
	 * Seven separators bracket the six row slots. Separator i sits at y 112+i*90, just above the
	 * row drawn in slot i.
	 */
	WpadImageView[] lineBg = new WpadImageView[7];
	WpadImageView[] Btn_Left = new WpadImageView[6];
	WpadImageView[] Text_Box = new WpadImageView[6];
	WpadImageView[] Btn_Right = new WpadImageView[6];
	WpadImageView[] UseCheckBoxAgrray = new WpadImageView[6];
	WpadImageView[] NotUseCheckBoxAgrray = new WpadImageView[6];
	WpadTextView[] UseTextAgrray = new WpadTextView[6];
	WpadTextView[] NotUseTextAgrray = new WpadTextView[6];
	/**
	 * Only two room-number labels exist; DrawContentsPage fills them through the rolling
	 * EmListIndex, and only when page 2 is shown.
	 */
	WpadTextView[] SensorEMnumArray = new WpadTextView[2];
	
	/**
	 * Btn_Popup serves both TYPE_BUTTON and TYPE_BUTTON_WEBPWD rows. textValue holds the numeric
	 * display of arrow rows.
	 */
	WpadImageView[] Btn_Popup = new WpadImageView[6];
	WpadTextView[] TextLineAgrray = new WpadTextView[6];
	WpadTextView[] TextLineArray_detail = new WpadTextView[6];
	WpadTextView[] textValue = new WpadTextView[6];
	
	/**
	 * Paging controls are created only when the constructor sees more than six rows; otherwise
	 * these stay null.
	 */
	WpadImageView Btn_PrevPage;
	WpadImageView Btn_NextPage;
	WpadTextView mPageText;
	
	WpadImageView mPageBg;

	
	SmartKeyRfDoorAPI mSmartKeyRfDoorAPI;
	
	/**
	 * These limits bound the arrow settings. Volume runs 1..15 and LCD level 1..4. Button light
	 * runs 0..2 and sleep time 30..180 seconds. Close sensor runs 0..5, and the door-open delay is
	 * an index 0..2.
	 */
	private final int MAX_VOLUME_LEVEL = 15;
	private final int MAX_LCD_LEVEL = 4;
	/**
	 * LCD level n maps to LCD_BrightnessValue[n-1]; level 3 writes 200 to the brightness setting,
	 * and initInfo maps a stored 200 back to level 3.
	 */
	private int[] LCD_BrightnessValue = {50, 150, 200, 250};
	private final int MAX_BTN_LEVEL = 2;
	private final int MAX_SLEEP_TIME = 180;
	private final int MIN_SLEEP_TIME = 30;
	private final int MAX_CLOSESENSOR_LEVEL = 5;
	private final int MAX_OPENDELAY_LEVEL = 2;
	/**
	 * mOpenDelayTime is an index into this table, so index 1 stores and shows 5 seconds.
	 */
	private int DoorLock_OpenDelayTime[] = {3, 5, 10};
	/**
	 * These defaults apply only until GetDBConfigInitValue and initInfo read the stored values.
	 * Those reads happen in the constructor, before any row is drawn.
	 */
	private int mVolumeLevel = 1;
	private int mLcdLevel = 4;
	private int mButtonLightLevel = 1;
	private int mSleepModeTime = MAX_SLEEP_TIME;
	private int mCloseSensorLevel = 5;
	private boolean mAllAlarmSound = true;
	private boolean mCarAlarmSound = true;
	private boolean mCallAlarmSound = true;
	private boolean mARSControl = true;
	private boolean mRemoteControl = true;
	private boolean mRemoteSmartLightControl = false;
	/**
	 * Each sensor-light state array has room for two sensors of its kind. The matching count says
	 * how many entries the handler has filled, in the order the sensors were found.
	 */
	private boolean[] mSenSorLight_Share = {false, false};
	private int mSenSorLight_Share_Count = 0;
	private boolean[] mSenSorLight_Couple = {false, false};
	private int mSenSorLight_Couple_Count = 0;
	private boolean mNoisePopupUse = false;
	private boolean mPhoneLightCtrUse = false;
	/**
	 * This stays false until a refresh of the energy controller reports SET or CLR.
	 * ChangePhoneAppCtr ignores touches while it is false, and DrawPhoneLightCtrUse paints
	 * nothing.
	 */
	private boolean mEnergyControllerComm = false;
	private boolean mBandLocAlarm = false;
	private boolean mEasyModeUse = false;
	private int mOpenDelayTime = 0;
	
	private PowerManager pm;
	private PowerManager.WakeLock wl;
	
	/**
	 * mWallPadAPI comes from the constructor. The other controllers stay null until a poll handler
	 * finds the connection up and fetches them.
	 */
	private WallPadAPI mWallPadAPI = null;
	private IntLightAPI mIntLightAPI = null;
	private SdbAPI mSdbAPI = null;
	private KnxAPI mKnxAPI = null;
	InRoomDetectSensor_API mInRoomDetectSensor_API = null;
	
	/**
	 * Holds the SDB sensor list from the last handler read. A null value makes a
	 * TYPE_SENSORLIGHT_CHECK_NON row draw its label, and an empty Status array makes a CHECK_USE
	 * row draw it.
	 */
	Sdb_DataClasses.BathRoomSensorLightClass mBathRoomSensorLightClass = null;
	Sdb_DataClasses.EnergyControllerClass mEnergyControllerClass = null;
	
	/**
	 * The value -1 means not yet read. The handler stores the batch switch status here, and a
	 * value of 0 turns every sensor row it then adds into a TYPE_SENSORLIGHT_BATCH_ON row.
	 */
	private int BatchStatus = -1;
	/**
	 * Alternates 0, 1, 0, … each time a sensor row is drawn on any page. It selects which of the
	 * two SensorEMnumArray labels is used.
	 */
	private int EmListIndex = 0;
	
	/**
	 * Grows by one "KEY:position/" token per row added, where position is the list size right
	 * after the add. For example, the first two rows give "SYSTEM_VOL:1/LCD_BRIGHT:2/".
	 */
	public String setting_manual_str = "";
	
	/**
	 * Used for the close-sensor hardware level and for the reboot after an easy-mode change.
	 */
	private V40IF mV40IF = new V40IF();

	/**
	 * Page numbers are 1-based. m_ToTalPage is worked out from SettingData.size() in initInfo and
	 * again after the sensor handler adds rows.
	 */
	public int m_CurPage = 1;
	public int m_ToTalPage = 0;

	
	SQLiteDatabase db;
	
	
	/**
	 * These configuration flags are read once from WallpadDeviceSet in initInfo, and they decide
	 * which rows go into SettingData.
	 */
	private int nDistributionPanelType = 0;
	private boolean bBathSensorUse = false;
	private boolean bRoomNameEditV2Usage = false;
	private boolean isSubWallPad = false;
	boolean internetUse = false;
	boolean mNewDanjiServer = false;
	int nLightType = 160;
	boolean easyModeUse = false;

	/**
	 * Stored values are loaded before initInfo builds the rows, so the first DrawContentsPage
	 * paints real values. The handler messages are only queued on this thread's looper. They run
	 * after the constructor has built the views, and their later rows lead to a second redraw.
	 */
	public ConfigSettingMainScreen(Context context, RelativeLayout layout, WallPadAPI wallPadAPI, int screenID)
	{
		super(context, layout);
		Log.d(TAG, "[START - Screen] --------------------------------------------");			
		mWallPadAPI = wallPadAPI;
		
		GetDBConfigInitValue();
		initInfo();
		
		// Only model 11100 polls for the light controller that backs button brightness. The six
		// listed model types poll for the SDB controller instead, which supplies sensor lights and
		// the smartphone light setting.
		if(Version.getModelType() == 11100)
		{
			mIntLightCheckHandler.sendEmptyMessage(0);
		}
		else if(Version.getModelType() == 31100
				|| Version.getModelType() == 31500
				|| Version.getModelType() == 31680
				|| Version.getModelType() == 31170
				|| Version.getModelType() == 31570
				|| Version.getModelType() == 31630)
		{
			mSensorLightCheckHandler.sendEmptyMessage(0);
		}


		//	Background 등록
		Background = new WpadImageView(context,0, 1280, 690, R.drawable.bg_body, 0,3100);
		// Positions go through Common.ImgPosion before registration, as every widget on this
		// screen does.
		ViewRegistration(layout, Background, Common.ImgPosion.GetX(0), Common.ImgPosion.GetY(110));
		

		// Separators go at y 112, 202, …, 652. DrawContentsPage hides and restores them but never
		// recreates them.
		int nStartYPos = 112;
		for(int i=0 ; i<7; i++)
		{
			lineBg[i] = new WpadImageView(context,0, 996, 2, R.drawable.bg_setting_lines, 0, 3104);
			ViewRegistration(layout, lineBg[i], Common.ImgPosion.GetX(142), Common.ImgPosion.GetY(nStartYPos+(i*90)));
		}

		// The decision uses the row count at construction time, before the handlers add sensor or
		// band-location rows.
		if(SettingData.size() > 6)
		{
			// 이전 다음 버튼

			Btn_PrevPage = new WpadImageView(context,1, 110, 110, R.drawable.add_notice_btn_up_normal, R.drawable.add_notice_btn_up_pressed, 3221);
			ViewRegistration(layout, Btn_PrevPage, Common.ImgPosion.GetX(398), Common.ImgPosion.GetY(670));

			Btn_NextPage = new WpadImageView(context,1, 110, 110, R.drawable.add_notice_btn_down_normal, R.drawable.add_notice_btn_down_pressed, 3220);
			ViewRegistration(layout, Btn_NextPage, Common.ImgPosion.GetX(772), Common.ImgPosion.GetY(670));

			// Shows "current/total", set in DrawContentsPage and again by the sensor handler.
			mPageText = new WpadTextView(context,false,264,110,17,0xffffffff,36,false,3301);
			ViewRegistration(layout, mPageText, Common.ImgPosion.GetX(508), Common.ImgPosion.GetY(670));
		}	

		
		// The first page is drawn right away from the rows initInfo built. The handlers redraw
		// m_CurPage once more rows arrive.
		DrawContentsPage(1);

		Log.d(TAG, "[END - Screen] --------------------------------------------");					
    }
		

	/**
	 * Maps an SDB usage code to a bathroom label. Any other code gives an empty string, so the
	 * sensor handler's row title becomes just the suffix.
	 */
	public String GetSensorLightName(byte nSensorType){

		String retStr = "";

		if (nSensorType == Sdb_DataClasses.LEDLIGHT_USAGE_CODE.COUPLE_BATHROOM_SENSOR)
		{
			retStr = "부부욕실";
		}
		else if (nSensorType == Sdb_DataClasses.LEDLIGHT_USAGE_CODE.SHARED_BATHROOM_SENSOR)
		{
			retStr = "공용욕실";
		}
		return retStr;
	}

	
	private void DebugLogOutput(String debugString)
	{
		Log.d(TAG, debugString);
	}
	
	/**
	 * Returns the slot of the first row whose title equals txtTitle, taken from m_ViewIdx. That
	 * field is set only when DrawContentsPage draws the row and still holds 0 before then. A
	 * result of -1 means no row has that title. The Draw methods index view arrays with the
	 * result, so -1 ends in the exception their catch blocks log.
	 */
	private int getViewIdx(String txtTitle)
	{
		if(SettingData == null)
			return -1;
		
		for(int i=0; i<SettingData.size(); i++)
		{
			if(SettingData.get(i).m_TxtTitle.equals(txtTitle))
				return SettingData.get(i).m_ViewIdx;
		}	
		return -1;
	}

	/**
	 * Same lookup keyed by m_EMname, which only sensor rows set to "R<n>". It lets two sensor rows
	 * with the same title still find their own slots.
	 */
	private int getViewIdx_EMname(String emname)
	{
		if(SettingData == null)
			return -1;
		
		for(int i=0; i<SettingData.size(); i++)
		{
			if(SettingData.get(i).m_EMname.equals(emname))
				return SettingData.get(i).m_ViewIdx;
		}	
		return -1;
	}


	/**
	 * Reads current settings and device flags, then builds SettingData in display order. It also
	 * works out how many pages there are. Any exception stops row building at that point, so later
	 * rows are simply missing from the list.
	 */
	private void initInfo()
	{
		try
		{
			int getSleepTime = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
			Log.d(TAG, "[initInfo] getSleepTime : " + getSleepTime);
			// SCREEN_OFF_TIMEOUT is in milliseconds. A stored 28000 gives 28, which the clamp
			// below raises to 30, the value ChangeSleepTime writes it for.
			mSleepModeTime = (getSleepTime/1000);
			
			if(mSleepModeTime < MIN_SLEEP_TIME)
			{
				mSleepModeTime = MIN_SLEEP_TIME;
			}
			
			// Only an exact match with a LCD_BrightnessValue entry changes mLcdLevel. Any other
			// brightness, such as 100, leaves the default level 4 on screen.
			int getLcdVal = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);		

			// One WallpadDeviceSet is opened for all configuration reads and closed before rows
			// are built.
			WallpadDeviceSet wpad = new WallpadDeviceSet(getContext());
			int nNoiseUse = wpad.Get_NoiseSensor_Use();
			nDistributionPanelType = wpad.Get_DistributionPannelType_Info();
			bBathSensorUse = wpad.Get_BathSensorUse();
			bRoomNameEditV2Usage = wpad.Get_RoomNameEditUse();
			isSubWallPad = wpad.GetSubWpdUse();
			internetUse = wpad.Get_NonInternetSupportUse();
			mNewDanjiServer = wpad.GetNewDanjiServer();
			nLightType = wpad.Get_RemoteCtrl_LightType();
			easyModeUse = wpad.Get_EasyModeUX_Support();
			wpad.closeDB();

			Log.i(TAG, "[initInfo] bBathSensorUse ["+bBathSensorUse+"], bRoomNameEditV2Usage ["+bRoomNameEditV2Usage+"]");
			
			
			for(int i=0; i<MAX_LCD_LEVEL; i++)
			{
				if(LCD_BrightnessValue[i] == getLcdVal)
				{
					mLcdLevel = (i+1);
				}
			}		
			
			// Each add appends at the end, so the order of these statements is the order on
			// screen. A row's event IDs are the view IDs onTouchEvent later dispatches on, for
			// example 3250 for volume down and 3251 for volume up.
			SettingData.add(new SetKind(TYPE_L_R_ARROW, 3250, 3251, TXT_SYSTEM_VOLUME));
			setting_manual_str = setting_manual_str + "SYSTEM_VOL:"+SettingData.size()+"/";
			
			SettingData.add(new SetKind(TYPE_L_R_ARROW, 3252, 3253, TXT_LCD_LEVEL));
			setting_manual_str = setting_manual_str + "LCD_BRIGHT:"+SettingData.size()+"/";
			
			// The button-brightness row exists only on the one model that also polls
			// mIntLightCheckHandler.
			if(Version.getModelType() == 11100)
			{
				SettingData.add(new SetKind(TYPE_L_R_ARROW, 3254, 3255, TXT_BTN_LEVEL));
			}

			// The close-sensor row goes on the same six model types that poll
			// mSensorLightCheckHandler.
			if(Version.getModelType() == 31100
					|| Version.getModelType() == 31500
					|| Version.getModelType() == 31680
					|| Version.getModelType() == 31170
					|| Version.getModelType() == 31570
					|| Version.getModelType() == 31630)
			{
				SettingData.add(new SetKind(TYPE_L_R_ARROW, 3266, 3267, TXT_CLOSE_SENSOR));
				setting_manual_str = setting_manual_str + "CLOSE_SENSOR:"+SettingData.size()+"/";
			}
			
			SettingData.add(new SetKind(TYPE_L_R_ARROW, 3256, 3257, TXT_SLEEP_TIME));
			setting_manual_str = setting_manual_str + "SLEEP_TIME:"+SettingData.size()+"/";

			// Sub wallpads get no general alarm-sound row. Its value is still loaded and saved.
			if(isSubWallPad == false)
			{
				SettingData.add(new SetKind(TYPE_CHECKBOX, 3258, 3259, TXT_ALARM_SOUND));
				setting_manual_str = setting_manual_str + "NOTI_SOUND:"+SettingData.size()+"/";
			}

			SettingData.add(new SetKind(TYPE_CHECKBOX, 3260, 3261, TXT_CAR_SOUND));
			setting_manual_str = setting_manual_str + "CAR_ARRIVAL_SND:"+SettingData.size()+"/";
			SettingData.add(new SetKind(TYPE_CHECKBOX, 3262, 3263, TXT_ARS_CONTROL));
			setting_manual_str = setting_manual_str + "PHONE_ARS:"+SettingData.size()+"/";
			
			// The literal title equals TXT_CALL_SOUND, which is how DrawCallAlarmSound finds this
			// row.
			if(MainActivity.bRemoteCallUse)
			{
				SettingData.add(new SetKind(TYPE_CHECKBOX, 3284, 3285, "호출알림음"));
				setting_manual_str = setting_manual_str + "CALL_NOTI_SND:"+SettingData.size()+"/";
			}

			// Without a gateway, noise popup, room name and remote control may all appear here.
			// With a gateway only remote control can; the room-name row is added later by the
			// sensor handler.
			if (Version.getGatewayUsage() == false)
			{
				if(nNoiseUse == 1)
				{
					SettingData.add(new SetKind(TYPE_CHECKBOX, 3276, 3277, TXT_INTERLAYTER_NOISE_POPUP));
					setting_manual_str = setting_manual_str + "NOISE_USE:"+SettingData.size()+"/";
				}

				if(Version.getModelType() != 11130 && bRoomNameEditV2Usage)
				{
					SettingData.add(new SetKind(TYPE_BUTTON, 3224, TXT_ROOM_NAME));
					setting_manual_str = setting_manual_str + "ROOMNAME_SET:"+SettingData.size()+"/";
				}

				// The literal title equals TXT_RMOTE_CONTROL, so DrawRemoteControl finds this row.
				// It is shown only when the flag read by Get_NonInternetSupportUse is false and
				// the unit is not a sub wallpad.
				if(internetUse == false && !isSubWallPad)
				{
					SettingData.add(new SetKind(TYPE_CHECKBOX, 3264, 3265, "원격제어"));
					setting_manual_str = setting_manual_str + "REMOTE_CTR:"+SettingData.size()+"/";
				}
			}
			else
			{
				if(internetUse == false && isSubWallPad == false)
				{
					SettingData.add(new SetKind(TYPE_CHECKBOX, 3264, 3265, "원격제어"));
					setting_manual_str = setting_manual_str + "REMOTE_CTR:"+SettingData.size()+"/";
				}
			}

			// These two rows have no title and hide the separator above them, so they sit under
			// the remote control row when it is present.
			SettingData.add(new SetKind(TYPE_BUTTON_WEBPWD, 3226, TXT_WEB_CTR_PWD));
			setting_manual_str = setting_manual_str + "WEB_CTR_PWD:"+SettingData.size()+"/";
			// The smart-light toggle follows the web-password row. Both are untitled, and each
			// hides the separator above its slot.
			if(nLightType == 160)
			{
				SettingData.add(new SetKind(TYPE_CHECKBOX_SMARTLIGHT, 3288, 3289, TXT_RMOTE_SMARTLIGHT_CONTROL));
				setting_manual_str = setting_manual_str + "REMOTE_SMARTLIGHT:"+SettingData.size()+"/";
			}
			SettingData.add(new SetKind(TYPE_BUTTON, 3222, TXT_AS_CALL));
			setting_manual_str = setting_manual_str + "AS_REGI:"+SettingData.size()+"/";

			// This row carries a second, smaller detail line. That is why it uses the
			// five-argument SetKind constructor.
			if((Version.getModelType() == 31100 || Version.getModelType() == 31500 || Version.getModelType() == 31680 || Version.getModelType() == 31170 || Version.getModelType() == 31570 || Version.getModelType() == 31630)
					&& (nDistributionPanelType == 1))
			{
				SettingData.add(new SetKind(TYPE_CHECKBOX, 3278, 3279, TXT_SMARTPHONE_LIGHTCTR, "(BLE 전용)"));
				setting_manual_str = setting_manual_str + "SMARTLIGHT_APP:" + SettingData.size() + "/";
			}

			// The literal title equals TXT_EASYMODE, which DrawEasyMode looks up.
			if(easyModeUse)
			{
				SettingData.add(new SetKind(TYPE_CHECKBOX, 3282, 3283, "간편모드설정"));
				setting_manual_str = setting_manual_str + "EASYMODE_USE:"+SettingData.size()+"/";
			}

			// Added only when the remote-control setting reads exactly 1.
			if(GetRemoconActive())
			{
				SettingData.add(new SetKind(TYPE_BUTTON, 3223, TXT_REMOCON_REG));
				setting_manual_str = setting_manual_str + "REMOCON_REG:"+SettingData.size()+"/";
			}

			// Assumes the screen's context is a MainActivity; any other context throws
			// ClassCastException, which is caught and logged.
			if(((MainActivity)getContext()).getReliefCallUse())
			{
				SettingData.add(new SetKind(TYPE_BUTTON, 3225, TXT_RELIEFCALL_PRESET));
				setting_manual_str = setting_manual_str + "RELIEFCALL_USE:"+SettingData.size()+"/";
			}

			// getDoorLockOpenDelayUse returns a positive value only for a stored setting of 2, so
			// only that adds the delay row.
			boolean bDoorLock_Setting = (getDoorLockOpenDelayUse()>0?true:false);
			if(bDoorLock_Setting)
			{
				SettingData.add(new SetKind(TYPE_L_R_ARROW, 3286, 3287, TXT_OPEN_DELAY));
				setting_manual_str = setting_manual_str + "OPEN_DELAY:"+SettingData.size()+"/";
			}

			// The screen always opens on page 1.
			m_CurPage = 1;			

			Log.d(TAG, "List Count = " + SettingData.size());
			
			// Works out ceil(size/6) up to three pages, so 7..12 rows give 2. Above 18 rows the
			// value is left as it was.
			if(SettingData.size() <= 6)
				m_ToTalPage = 1;
			else if( SettingData.size() > 6 && SettingData.size() <= 12)
				m_ToTalPage = 2;
			else if( SettingData.size() > 12 && SettingData.size() <= 18)
				m_ToTalPage = 3;
			
						
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] initInfo()");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	/**
	 * Two phases. First, every slot's widgets are removed and their slots nulled. Then rows
	 * (mCurPage-1)*6 up to mCurPage*6-1 are built into slots 0..5, each row's slot is stored with
	 * SetViewIdx, and the matching Draw method paints its value by title or room name. Each phase
	 * has its own catch, so a failure while tearing down still lets the page be built.
	 */
	private void DrawContentsPage(int mCurPage)
	{			
		// Each pair is the normal and pressed image for the arrow buttons; the second pair is the
		// disabled look.
		int[] Type_L_Image = { R.drawable.but_left, R.drawable.but_left_p };
		int[] Type_L_DisableImage = { R.drawable.but_arrow_left_disable, R.drawable.but_arrow_left_disable };
		int[] Type_R_Image = { R.drawable.but_right, R.drawable.but_right_p };
		int[] Type_R_DisableImage = { R.drawable.but_arrow_right_disable, R.drawable.but_arrow_right_disable };


		try
		{
			// Clearing the slots first means a later Draw lookup never reaches a widget left from
			// the previous page. Detail and room-number labels are not removed here; they are
			// blanked after the build loop.
			for(int j=0; j<6; j++)
			{
				if(TextLineAgrray[j] != null)
				{
					getLayout().removeView(TextLineAgrray[j]);
					TextLineAgrray[j] = null;
				}
				if(Btn_Left[j] != null)
				{
					getLayout().removeView(Btn_Left[j]);
					Btn_Left[j] = null;
				}
				if(Text_Box[j] != null)
				{
					getLayout().removeView(Text_Box[j]);
					Text_Box[j] = null;
				}
				if(Btn_Right[j] != null)
				{
					getLayout().removeView(Btn_Right[j]);
					Btn_Right[j] = null;
				}
				if(textValue[j] != null)
				{
					getLayout().removeView(textValue[j]);
					textValue[j] = null;
				}
				if(UseCheckBoxAgrray[j] != null)
				{
					getLayout().removeView(UseCheckBoxAgrray[j]);
					UseCheckBoxAgrray[j] = null;
				}
				if(UseTextAgrray[j] != null)
				{
					getLayout().removeView(UseTextAgrray[j]);
					UseTextAgrray[j] = null;
				}
				if(NotUseCheckBoxAgrray[j] != null)
				{
					getLayout().removeView(NotUseCheckBoxAgrray[j]);
					NotUseCheckBoxAgrray[j] = null;
				}
				if(NotUseTextAgrray[j] != null)
				{
					getLayout().removeView(NotUseTextAgrray[j]);
					NotUseTextAgrray[j] = null;
				}
				
				if(Btn_Popup[j] != null)
				{
					getLayout().removeView(Btn_Popup[j]);
					Btn_Popup[j] = null;
				}				
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] DrawContentsPage(int page) 1");
			LogUtil.errorLogInfo("", TAG, e);
		}
		
		try
		{
			// Restores separators hidden for untitled rows on an earlier page before this page
			// decides which to hide.
			for(int i=0; i<lineBg.length; i++)
			{
				if(lineBg[i].getVisibility() == View.INVISIBLE)
					lineBg[i].setVisibility(View.VISIBLE);
			}
			
			// a and k both advance once per row, so they stay equal. a picks the separator just
			// above slot k, k picks the view slot.
			int a=0,k=0;
			int check_share_ck=0;
			int check_couple_ck=0;
			// On page 2 with 9 rows, j runs 6..8 while k runs 0..2; the loop also stops early on a
			// short last page.
			for(int j=(mCurPage-1)*6; j<(mCurPage*6) && j<SettingData.size(); j++)
			{
				// Every row gets a title label, even untitled row types, which blank it below.
				TextLineAgrray[k] = new WpadTextView(getContext(),false,346,54,3,0xFF966432,36,true, 3301);
				ViewRegistration(getLayout(), TextLineAgrray[k], Common.ImgPosion.GetX(252), Common.ImgPosion.GetY(131+(k*90)));
				TextLineAgrray[k].setText(SettingData.get(j).m_TxtTitle);
				
				// The detail line sits 30 pixels under the title, at y 161+k*90.
				if(SettingData.get(j).m_TxtDetail != null)
				{
					TextLineArray_detail[k] = new WpadTextView(getContext(),false,346,54,3,0xFF966432,18,true, 3302);
					ViewRegistration(getLayout(), TextLineArray_detail[k], Common.ImgPosion.GetX(252), Common.ImgPosion.GetY(161+(k*90)));
					TextLineArray_detail[k].setText(SettingData.get(j).m_TxtDetail);
				}
				else if(SettingData.get(j).m_TxtDetail == null)
				{
					// Drops a detail label left in this slot by an earlier row. The text is
					// blanked because the view itself stays in the layout.
					if(TextLineArray_detail[k] != null)
					{
						TextLineArray_detail[k].setText("");
						TextLineArray_detail[k] = null;
					}
				}

				
				if(SettingData.get(j).m_Type == TYPE_L_R_ARROW)
				{
					// Left takes the row's first event ID and right its second. onTouchEvent
					// treats the first as down and the second as up.
					Btn_Left[k] = new WpadImageView(getContext(), 1, 80, 54, Type_L_Image, Type_L_DisableImage, SettingData.get(j).m_EventID_01);
					ViewRegistration(getLayout(), Btn_Left[k], Common.ImgPosion.GetX(598), Common.ImgPosion.GetY(131+(k*90)));

					Btn_Right[k] = new WpadImageView(getContext(), 1, 80, 54, Type_R_Image, Type_R_DisableImage, SettingData.get(j).m_EventID_02);
					ViewRegistration(getLayout(), Btn_Right[k], Common.ImgPosion.GetX(932), Common.ImgPosion.GetY(131+(k*90)));
					
					// Value texts use IDs 3307 + slot; these are not matched in onTouchEvent.
					textValue[k] = new WpadTextView(getContext(),false,254,54,17,0xffffffff,36,true,3307+k);
					ViewRegistration(getLayout(), textValue[k], Common.ImgPosion.GetX(682), Common.ImgPosion.GetY(131+(k*90)));
					
					// Recording the slot before the title dispatch below is what lets
					// DrawVolumeLevel and similar methods find these widgets.
					SettingData.get(j).SetViewIdx(k);
				}
				else if(SettingData.get(j).m_Type == TYPE_CHECKBOX)
				{
					// The box and its label share one event ID, so touching the word acts like
					// touching the box. The use side gets the first ID and the not-use side the
					// second.
					UseCheckBoxAgrray[k] = new WpadImageView(getContext(),3,80, 80, R.drawable.but_check_default, R.drawable.but_check_checked,  SettingData.get(j).m_EventID_01);
					ViewRegistration(getLayout(), UseCheckBoxAgrray[k], Common.ImgPosion.GetX(594), Common.ImgPosion.GetY(114+(k*90)));
					
					UseTextAgrray[k] = new WpadTextView(getContext(),true,138,54,3,0xffffffff,36,true, SettingData.get(j).m_EventID_01);
					ViewRegistration(getLayout(), UseTextAgrray[k], Common.ImgPosion.GetX(682), Common.ImgPosion.GetY(131+(k*90)));
					
					UseTextAgrray[k].setText("사용");

					NotUseCheckBoxAgrray[k] = new WpadImageView(getContext(),3,80, 80, R.drawable.but_check_default, R.drawable.but_check_checked,  SettingData.get(j).m_EventID_02);
					ViewRegistration(getLayout(), NotUseCheckBoxAgrray[k], Common.ImgPosion.GetX(820), Common.ImgPosion.GetY(116+(k*90)));

					NotUseTextAgrray[k] = new WpadTextView(getContext(),true,138,54,3,0xffffffff,36,true, SettingData.get(j).m_EventID_02);
					ViewRegistration(getLayout(), NotUseTextAgrray[k], Common.ImgPosion.GetX(908), Common.ImgPosion.GetY(131+(k*90)));
					
					NotUseTextAgrray[k].setText("사용안함");
					
					SettingData.get(j).SetViewIdx(k);
				}
				else if(SettingData.get(j).m_Type == TYPE_BUTTON)
				{
					// A single popup button carries the row's only event ID.
					Btn_Popup[k] = new WpadImageView(getContext(),1, 129, 54, R.drawable.set_set1_btn_ok_normal, R.drawable.set_set1_btn_ok_pressed, SettingData.get(j).m_EventID_01);
					ViewRegistration(getLayout(), Btn_Popup[k], Common.ImgPosion.GetX(598), Common.ImgPosion.GetY(131 + (k*90)));
					SettingData.get(j).SetViewIdx(k);
				}
				else if(SettingData.get(j).m_Type == TYPE_BUTTON_WEBPWD)
				{
					// 웹 제어 비밀번호
					lineBg[a].setVisibility(View.INVISIBLE);
					// The row has no visible title; the wide image button fills the line instead.
					TextLineAgrray[k].setText("");
					// This button is 450 wide against 129 for normal popup buttons, to fit its
					// image.
					Btn_Popup[k] = new WpadImageView(getContext(),1, 450, 54, R.drawable.btn_web_pw_normal, R.drawable.btn_web_pw_pressed, SettingData.get(j).m_EventID_01);
					ViewRegistration(getLayout(), Btn_Popup[k], Common.ImgPosion.GetX(598), Common.ImgPosion.GetY(131 + (k*90)));
					SettingData.get(j).SetViewIdx(k);
				}
				else if(SettingData.get(j).m_Type == TYPE_CHECKBOX_SMARTLIGHT)
				{
					// Hides the separator above this slot, so the untitled row reads as part of
					// the one before it.
					lineBg[a].setVisibility(View.INVISIBLE);

					TextLineAgrray[k].setText("");

					// Built like a normal check-box row, but the two labels name the light types
					// and use size 30 text instead of 36.
					UseCheckBoxAgrray[k] = new WpadImageView(getContext(),3,80, 80, R.drawable.but_check_default, R.drawable.but_check_checked,  SettingData.get(j).m_EventID_01);
					ViewRegistration(getLayout(), UseCheckBoxAgrray[k], Common.ImgPosion.GetX(594), Common.ImgPosion.GetY(114+(k*90)));

					UseTextAgrray[k] = new WpadTextView(getContext(),true,138,54,3,0xffffffff,30,true, SettingData.get(j).m_EventID_01);
					ViewRegistration(getLayout(), UseTextAgrray[k], Common.ImgPosion.GetX(682), Common.ImgPosion.GetY(131+(k*90)));
					UseTextAgrray[k].setText("스마트조명");

					NotUseCheckBoxAgrray[k] = new WpadImageView(getContext(),3,80, 80, R.drawable.but_check_default, R.drawable.but_check_checked,  SettingData.get(j).m_EventID_02);
					ViewRegistration(getLayout(), NotUseCheckBoxAgrray[k], Common.ImgPosion.GetX(820), Common.ImgPosion.GetY(116+(k*90)));

					NotUseTextAgrray[k] = new WpadTextView(getContext(),true,138,54,3,0xffffffff,30,true, SettingData.get(j).m_EventID_02);
					ViewRegistration(getLayout(), NotUseTextAgrray[k], Common.ImgPosion.GetX(908), Common.ImgPosion.GetY(131+(k*90)));
					NotUseTextAgrray[k].setText("일반조명");


					SettingData.get(j).SetViewIdx(k);
				}
				else if(SettingData.get(j).m_Type == TYPE_SENSORLIGHT_CHECK_USE)
				{
					// With no sensor data the row draws nothing and only logs. The slot is still
					// recorded after this block.
					if(mBathRoomSensorLightClass != null)
					{
						Log.i(TAG, "[DrawContentsPage] - TYPE_SENSORLIGHT_CHECK_USE start @@@@@@@@");
						// An empty sensor list adds a label at the box position, and the two boxes
						// are drawn over it.
						if(mBathRoomSensorLightClass.Status.length == 0)
						{
							Log.i(TAG, "[DrawContentsPage] - Sensor Light NOT INSTALL !!!");
							NotUseTextAgrray[k] = new WpadTextView(getContext(),true,150,54,3,0xffffffff,36,true, SettingData.get(j).m_EventID_02);
							ViewRegistration(getLayout(), NotUseTextAgrray[k], Common.ImgPosion.GetX(598), Common.ImgPosion.GetY(131+(k*90)));
							NotUseTextAgrray[k].setText("설치 안됨");
						}
						
						// Event IDs here come from the sensor handler: 3268+i/3270+i for shared or
						// 3272+i/3274+i for couple, with i the sensor's index in the SDB status
						// array.
						UseCheckBoxAgrray[k] = new WpadImageView(getContext(),3,80, 80, R.drawable.but_check_default, R.drawable.but_check_checked,  SettingData.get(j).m_EventID_01);
						ViewRegistration(getLayout(), UseCheckBoxAgrray[k], Common.ImgPosion.GetX(594), Common.ImgPosion.GetY(114+(k*90)));
						
						UseTextAgrray[k] = new WpadTextView(getContext(),true,138,54,3,0xffffffff,36,true, SettingData.get(j).m_EventID_01);
						ViewRegistration(getLayout(), UseTextAgrray[k], Common.ImgPosion.GetX(682), Common.ImgPosion.GetY(131+(k*90)));
						
						UseTextAgrray[k].setText("사용");

						NotUseCheckBoxAgrray[k] = new WpadImageView(getContext(),3,80, 80, R.drawable.but_check_default, R.drawable.but_check_checked,  SettingData.get(j).m_EventID_02);
						ViewRegistration(getLayout(), NotUseCheckBoxAgrray[k], Common.ImgPosion.GetX(820), Common.ImgPosion.GetY(116+(k*90)));

						NotUseTextAgrray[k] = new WpadTextView(getContext(),true,138,54,3,0xffffffff,36,true, SettingData.get(j).m_EventID_02);
						ViewRegistration(getLayout(), NotUseTextAgrray[k], Common.ImgPosion.GetX(908), Common.ImgPosion.GetY(131+(k*90)));
						
						NotUseTextAgrray[k].setText("사용안함");


                        try
                        {
                            // Room-number labels are built only on page 2, where the handler's
                            // sensor rows are drawn when the first page is full.
                            if(mCurPage == 2)
                            {
                            	SensorEMnumArray[EmListIndex] = new WpadTextView(getContext(), false, 138, 54, 3, 0xff888888, 20, true, 3325+EmListIndex);
                            	ViewRegistration(getLayout(), SensorEMnumArray[EmListIndex], Common.ImgPosion.GetX(1100), Common.ImgPosion.GetY(131+(k*90)));
                            	SensorEMnumArray[EmListIndex].setText(sensorEMnumArr.get(EmListIndex));
                            	SensorEMnumArray[EmListIndex].setVisibility(View.VISIBLE);
                            }
                            // EmListIndex advances on every page so the two labels alternate
                            // across successive sensor rows.
                            EmListIndex = EmListIndex + 1;
                            if(EmListIndex == 2) EmListIndex = 0;


                            SettingData.get(j).SetViewIdx(k);
                        }
                        catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
                        catch (Exception e) {LogUtil.errorLogInfo("", TAG, e);}
					}
					else
					{
						Log.w(TAG, "[DrawContentsPage] - Not Using Case");
					}
					SettingData.get(j).SetViewIdx(k);
				}
				else if(SettingData.get(j).m_Type == TYPE_SENSORLIGHT_CHECK_NON)
				{
					// This row type is only added when the sensor read returned null, so this
					// label normally shows.
					if(mBathRoomSensorLightClass == null)
					{
						Log.i(TAG, "[DrawContentsPage] - Sensor Light NOT INSTALL !!!");
						NotUseTextAgrray[k] = new WpadTextView(getContext(),true,150,54,3,0xffffffff,36,true, SettingData.get(j).m_EventID_02);
						ViewRegistration(getLayout(), NotUseTextAgrray[k], Common.ImgPosion.GetX(598), Common.ImgPosion.GetY(131+(k*90)));
						NotUseTextAgrray[k].setText("설치 안됨");
					}
					else
					{
						Log.w(TAG, "[DrawContentsPage] - Not Using Case");
					}
					SettingData.get(j).SetViewIdx(k);
				}
				else if(SettingData.get(j).m_Type == TYPE_SENSORLIGHT_BATCH_ON)
				{
					// While the batch switch reads 0, sensor rows show only a notice and no boxes,
					// so there is nothing to touch.
					if(BatchStatus == 0)
					{
						Log.i(TAG, "[DrawContentsPage] - BatchStatus ON --> Can't change SensorLight USING");
						// The notice label takes the second event ID, the not-use ID.
						NotUseTextAgrray[k] = new WpadTextView(getContext(),false,500,54,3,0xffffffff,24,true, SettingData.get(j).m_EventID_02);
						ViewRegistration(getLayout(), NotUseTextAgrray[k], Common.ImgPosion.GetX(598), Common.ImgPosion.GetY(131+(k*90)));
						NotUseTextAgrray[k].setText("일괄소등 중에는 센서등 설정을 변경할 수 없습니다.");

                        try
                        {
                            if(mCurPage == 2)
                            {
                            	SensorEMnumArray[EmListIndex] = new WpadTextView(getContext(), false, 138, 54, 3, 0xff888888, 20, true, 3325+EmListIndex);
                            	ViewRegistration(getLayout(), SensorEMnumArray[EmListIndex], Common.ImgPosion.GetX(1100), Common.ImgPosion.GetY(131+(k*90)));
                            	SensorEMnumArray[EmListIndex].setText(sensorEMnumArr.get(EmListIndex));
                            	SensorEMnumArray[EmListIndex].setVisibility(View.VISIBLE);
                            }
                            EmListIndex = EmListIndex + 1;
                            if(EmListIndex == 2) EmListIndex = 0;


                            SettingData.get(j).SetViewIdx(k);
                        }
                        catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
                        catch (Exception e) {LogUtil.errorLogInfo("", TAG, e);}
					}
					else
					{
						Log.w(TAG, "[DrawContentsPage] - Not Using Case");
					}
					SettingData.get(j).SetViewIdx(k);
				}
				
				
				// 시스템볼륨조절
				if(SettingData.get(j).m_TxtTitle.equals(TXT_SYSTEM_VOLUME) == true)
					DrawVolumeLevel(mVolumeLevel);
				
				// LCD 밝기
				if(SettingData.get(j).m_TxtTitle.equals(TXT_LCD_LEVEL) == true)
					DrawLcdLevel(mLcdLevel);

				// BUTTON 밝기
				if(SettingData.get(j).m_TxtTitle.equals(TXT_BTN_LEVEL) == true)
					DrawButtonLightLevel(mButtonLightLevel);
				
				// 절전모드 작동시간
				if(SettingData.get(j).m_TxtTitle.equals(TXT_SLEEP_TIME) == true)
					DrawSleepTime(mSleepModeTime);
			
				// 알림음
				if(SettingData.get(j).m_TxtTitle.equals(TXT_ALARM_SOUND) == true)
					DrawAlramSound(mAllAlarmSound);

				// 차량도착알림음
				if(SettingData.get(j).m_TxtTitle.equals(TXT_CAR_SOUND) == true)
					DrawCarAlarmSound(mCarAlarmSound);

				// 호출알림음
				if(SettingData.get(j).m_TxtTitle.equals(TXT_CALL_SOUND) == true)
					DrawCallAlarmSound(mCallAlarmSound);

				// 밴드위치알림
				if(SettingData.get(j).m_TxtTitle.equals(TXT_BAND_LOCATION) == true)
					DrawBandLocAlarm(mBandLocAlarm);

				// 층간소음 팝업
				if(SettingData.get(j).m_TxtTitle.equals(TXT_INTERLAYTER_NOISE_POPUP) == true)
					DrawNoisePopupUse(mNoisePopupUse);
				
				// 전화ARS제어
				if(SettingData.get(j).m_TxtTitle.equals(TXT_ARS_CONTROL) == true )
					DrawARSControl(mARSControl);

				// 원격제어
				if(SettingData.get(j).m_TxtTitle.equals(TXT_RMOTE_CONTROL) == true )
					DrawRemoteControl(mRemoteControl);

				// 스마트조명
				if(SettingData.get(j).m_TxtTitle.equals(TXT_RMOTE_SMARTLIGHT_CONTROL) == true )
					DrawRemoteSmartLightControl(mRemoteSmartLightControl);

				// 근접센서조절
				if(SettingData.get(j).m_TxtTitle.equals(TXT_CLOSE_SENSOR) == true)
					DrawCloseSensorLevel(mCloseSensorLevel);

				// 스마트조명 APP
				if(SettingData.get(j).m_TxtTitle.equals(TXT_SMARTPHONE_LIGHTCTR) == true )
					DrawPhoneLightCtrUse(mPhoneLightCtrUse);		
				
				
				// Sensor titles are matched with contains, since their title is the bathroom label
				// plus a suffix. check_share_ck and check_couple_ck start at 0 on each page and
				// index the state arrays by the order matching rows are met on that page.
				if(bBathSensorUse == true)
				{
					// 공용욕실 항목 표시
					if(SettingData.get(j).m_TxtTitle.contains("공용욕실") == true )
					{
						DrawSensorLight_Share(mSenSorLight_Share[check_share_ck], SettingData.get(j).m_TxtTitle, SettingData.get(j).m_EMname);
						check_share_ck++;
					}
					
					// 부부욕실 항목 표시
					if(SettingData.get(j).m_TxtTitle.contains("부부욕실") == true )
					{
						DrawSensorLight_Couple(mSenSorLight_Couple[check_couple_ck], SettingData.get(j).m_TxtTitle, SettingData.get(j).m_EMname);
						check_couple_ck++;
					}
				}

				// 간편모드설정	
				if(SettingData.get(j).m_TxtTitle.equals(TXT_EASYMODE) == true )
				{
					// Passing false leaves the boxes as built. The true form after a popup result
					// also calls setButtonEventOffEnable on both.
					DrawEasyMode(mEasyModeUse, false);
				}

				// 문열림대기시간 설정
				if(SettingData.get(j).m_TxtTitle.equals(TXT_OPEN_DELAY) == true )
				{
					// Redraws the delay value from its index, for example index 2 shows 10
					// seconds.
					DrawDoorLockOpenDelay(mOpenDelayTime);
				}

				// Both counters move together, one slot per row drawn.
				a=a+1;	
				k=k+1;	
			}
			// 페이지 번호
            if(mPageText != null)
            {
                // Only updated when the constructor made paging controls.
                mPageText.setText(mCurPage + "/" + m_ToTalPage);
            }
			// Any page other than 2 hides and blanks both room-number labels and blanks any detail
			// labels still held in the array.
			if(mCurPage != 2)
			{
				if(SensorEMnumArray[0] != null)
				{
					SensorEMnumArray[0].setVisibility(View.INVISIBLE);
					SensorEMnumArray[0].setText("");
				}
				if(SensorEMnumArray[1] != null)
				{
					SensorEMnumArray[1].setVisibility(View.INVISIBLE);
					SensorEMnumArray[1].setText("");
				}

                // Clearing the array drops the references, and the blank text keeps any view left
                // in the layout from showing an old detail line.
                for(int i=0; i<TextLineArray_detail.length; i++)
                {
                	if(TextLineArray_detail[i] != null)
                	{
                		TextLineArray_detail[i].setText("");
                		TextLineArray_detail[i] = null;
                	}
                }
			}

			// Guarded by row count, because the paging buttons exist only when the constructor saw
			// more than six rows.
			if(SettingData.size() > 6)
			{
				// The last page passes Next its disable drawable and restores Prev. Page 1 does
				// the reverse, and a middle page restores both. The last-page check comes first,
				// so a two-page list on page 2 takes that branch.
				if(mCurPage == m_ToTalPage)
				{
					Btn_NextPage.setButtonEventOffEnable(R.drawable.add_notice_btn_down_disable);
					Btn_PrevPage.setButtonEventOffDisable();
				}
				else if(mCurPage == 1)
				{
					Btn_PrevPage.setButtonEventOffEnable(R.drawable.add_notice_btn_up_disable);					
					Btn_NextPage.setButtonEventOffDisable();
				}
				else if(mCurPage > 1 && mCurPage < m_ToTalPage)
				{
					Btn_PrevPage.setButtonEventOffDisable();
					Btn_NextPage.setButtonEventOffDisable();
				}
			}

		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] DrawContentsPage(int page) 2");
			LogUtil.errorLogInfo("", TAG, e);
		}
		
	}


	/**
	 * Removes only what=0 messages from the sensor-light handler before the base class closes the
	 * screen.
	 */
	@Override
	protected void onClose()
	{
		try {
			mSensorLightCheckHandler.removeMessages(0);
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) {LogUtil.errorLogInfo("", TAG, e);}
		
		super.onClose();
	}

	@Override
	public void Close()
	{
		super.Close();
	}


	/**
	 * Describes one setting row: its widget type, the view IDs its controls get, its title and
	 * optional detail text, and, for sensor rows, the room name used for lookup. m_ViewIdx is
	 * filled in at draw time.
	 */
	public class SetKind
	{
		/**
		 * Compared with the TYPE_ constants in DrawContentsPage; a type matching none of them gets
		 * only its title label.
		 */
		public int m_Type;
		public int m_EventID_01;
		public int m_EventID_02;
		/**
		 * Only the five-int constructor sets this; the draw and touch code never read it.
		 */
		public int m_EventID_03;
		public String m_TxtTitle;
		public String m_TxtDetail;
		/**
		 * Slot from the last DrawContentsPage that drew this row. It stays 0 until the row is
		 * first drawn.
		 */
		public int m_ViewIdx;
		/**
		 * Empty for all rows except sensor rows, where it holds "R<n>" for getViewIdx_EMname.
		 */
		public String m_EMname;

		
		/**
		 * For single-button rows; m_EventID_02 stays 0.
		 */
		public SetKind(int Type, int EventID_01, String TxtTitle)
		{
			m_Type = Type;
			m_EventID_01 = EventID_01;
			m_TxtTitle = TxtTitle;
			m_TxtDetail = null;
			m_EMname = "";
		}

		
		/**
		 * Sensor-row constructor. The room name comes first so it is not confused with the
		 * int-first constructors.
		 */
		public SetKind(String EMname, int Type, int EventID_01, int EventID_02, String TxtTitle)
		{
			m_Type = Type;
			m_EventID_01 = EventID_01;
			m_EventID_02 = EventID_02;
			m_TxtTitle = TxtTitle;
			m_TxtDetail = null;
			m_EMname = EMname;
		}
		
		public SetKind(int Type, int EventID_01, int EventID_02, String TxtTitle)
		{
			m_Type = Type;
			m_EventID_01 = EventID_01;
			m_EventID_02 = EventID_02;
			m_TxtTitle = TxtTitle;
			m_TxtDetail = null;
			m_EMname = "";
		}	
		
		/**
		 * The only constructor that sets a detail line, drawn under the title in smaller text.
		 */
		public SetKind(int Type, int EventID_01, int EventID_02, String TxtTitle, String TxtDetail)
		{
			m_Type = Type;
			m_EventID_01 = EventID_01;
			m_EventID_02 = EventID_02;
			m_TxtTitle = TxtTitle;
			m_TxtDetail = TxtDetail;
			m_EMname = "";
		}		
		
		/**
		 * Stores a third event ID, unlike the other constructors.
		 */
		public SetKind(int Type, int EventID_01, int EventID_02, int EventID_03, String TxtTitle)
		{
			m_Type = Type;
			m_EventID_01 = EventID_01;
			m_EventID_02 = EventID_02;
			m_EventID_03 = EventID_03;
			m_TxtTitle = TxtTitle;
			m_TxtDetail = null;
			m_EMname = "";
		}	

		/**
		 * Called by DrawContentsPage so later lookups by title or room name reach the right slot's
		 * widgets.
		 */
		public void SetViewIdx(int viewIdx)
		{
			m_ViewIdx = viewIdx;
		}	
		
	}
	
	/**
	 * Acts only on ACTION_UP. The view's ID is the event ID given when the widget was built, so
	 * each ID maps to one row control or page button. Toggles set bChangeSetting, and the whole
	 * set of booleans is saved once at the end. Arrow settings persist inside their own Change
	 * methods.
	 */
	@Override
	protected void onTouchEvent(View view, MotionEvent event) 
	{	
		// The base class sees every touch first, including ACTION_DOWN, which this screen ignores.
		super.onTouchEvent(view, event);
		boolean bChangeSetting = false;
		int id = view.getId();

		switch(event.getAction())
		{	
			case MotionEvent.ACTION_DOWN:
				break;

			case MotionEvent.ACTION_UP:
			
				if(id == 3300)
				{
					DebugLogOutput("onTouchEvent - ID: " + 3300);
					Sound().Play(101);
					((MainActivity)(MainActivity)getContext()).StartPopup(20100);
				}

				// Each toggle row has a pair of IDs for use and not-use, matching the event IDs
				// given in initInfo, such as 3258/3259. The Change method ignores a touch on the
				// side already selected.
				if(id == 3258)		// 알림음
				{
					ChangeAlramSound(true);
					bChangeSetting = true;
				}
				else if(id == 3259)
				{
					ChangeAlramSound(false);
					bChangeSetting = true;
				}
				else if(id == 3260)		// 차량도착알림음
				{
					ChangeCarAlramSound(true);
					bChangeSetting = true;
				}
				else if(id == 3261)
				{
					ChangeCarAlramSound(false);
					bChangeSetting = true;
				}
				else if(id == 3284)		// 호출알림음
				{
					ChangeCallAlarmSound(true);
					bChangeSetting = true;
				}
				else if(id == 3285)
				{
					ChangeCallAlarmSound(false);
					bChangeSetting = true;
				}
				else if(id == 3280)		// 밴드위치알림
				{
					ChangeBandLocAlramSound(true);
					bChangeSetting = true;
				}
				else if(id == 3281)
				{
					ChangeBandLocAlramSound(false);
					bChangeSetting = true;
				}
				else if(id == 3262)		// 전화ARS제어
				{
					ChangeARSControl(true);
					bChangeSetting = true;
				}
				else if(id == 3263)
				{
					ChangeARSControl(false);
					bChangeSetting = true;
				}
				else if(id == 3276)		// 층간소음 팝업
				{
					ChangeNoisePopupUse(true);
					bChangeSetting = true;
				}
				else if(id == 3277)
				{
					ChangeNoisePopupUse(false);
					bChangeSetting = true;
				}
				else if(id == 3264)		// 원격제어
				{
					ChangeRemoteControl(true);
					bChangeSetting = true;
				}
				else if(id == 3265)
				{
					ChangeRemoteControl(false);
					bChangeSetting = true;
				}
				else if(id == 3288)
				{
					((MainActivity)(MainActivity)getContext()).StartPopup(41000);
				}
				else if(id == 3289)
				{
					// Turning smart light off takes effect here. Turning it on (3288 above) only
					// opens popup 41000, and onPopupResult applies and saves it when the popup
					// returns button 41200.
					ChangeRemoteSmartLightControl(false);
					bChangeSetting = true;
				}
				else if(id == 3220)
				{
					// Pages are stepped one at a time and only up to 3, the highest count initInfo
					// and the handler produce. A page change plays sound 101 and redraws.
					if(m_CurPage == 1)
					{
						Sound().Play(101);
						m_CurPage = 2;
						DrawContentsPage(m_CurPage);
					}
					else if(m_CurPage == 2)
					{
						Sound().Play(101);
						m_CurPage = 3;
						DrawContentsPage(m_CurPage);
					}
				}
				else if(id == 3221)
				{
					// Previous page steps back from 2 or 3; on page 1 nothing happens.
					if(m_CurPage == 2)
					{
						Sound().Play(101);
						m_CurPage = 1;
						DrawContentsPage(m_CurPage);
					}
					else if(m_CurPage == 3)
					{
						Sound().Play(101);
						m_CurPage = 2;
						DrawContentsPage(m_CurPage);
					}
				}
				else if(id == 3222)
				{
					// Button rows open a popup with their own popup ID and change nothing here;
					// later results reach onPopupResult.
					Log.d(TAG, "onTouchEvent [AS_CALL] BUTTON !!!");
					Sound().Play(101);
					((MainActivity)(MainActivity)getContext()).StartPopup(20100);
				}
				else if(id == 3225)
				{
					Log.d(TAG, "onTouchEvent [RELIEFCALL_PRESET] BUTTON !!!");
					Sound().Play(101);
					((MainActivity)(MainActivity)getContext()).StartPopup(30000);
				}
				else if(id == 3223)
				{
					Log.d(TAG, "onTouchEvent [REMOCON_REG] BUTTON !!!");
					Sound().Play(101);
					((MainActivity)(MainActivity)getContext()).StartPopup(20200);
				}
				else if(id == 3224)
				{
					Log.d(TAG, "onTouchEvent [NAME_SET] BUTTON !!!");
					Sound().Play(101);
					((MainActivity)(MainActivity)getContext()).StartPopup(21000);
				}
				else if(id == 3226)
				{
					Log.d(TAG, "onTouchEvent [WEB_CTR_PWD] BUTTON !!!");
					Sound().Play(101);
					((MainActivity)(MainActivity)getContext()).StartPopup(34000);
				}
				else if(id == 3282)
				{
					// Selecting easy mode when it is already on returns at once, with no sound and
					// no save. Otherwise the popup gets UX_TYPE true and the change happens only
					// after the popup confirms.
					if(mEasyModeUse == true)			// 사용 중일 때는 변화없음
					{
						return;
					}

					Sound().Play(101);

					// The intent carries the requested easy-mode value, which onPopupResult reads
					// back as UX_TYPE.
					Intent intent = new Intent();
					intent.putExtra("UX_TYPE", !mEasyModeUse);
					((MainActivity)(MainActivity)getContext()).StartPopup(35000, intent);
				}
				else if(id == 3283)
				{
					// The not-use side is ignored unless easy mode is on, so the popup always asks
					// for the opposite of the current value.
					if(mEasyModeUse == false)			// 사용 중이 아닐 때는 변화없음
					{
						return;
					}

					Sound().Play(101);

					Intent intent = new Intent();
					intent.putExtra("UX_TYPE", !mEasyModeUse);
					((MainActivity)(MainActivity)getContext()).StartPopup(35000, intent);
				}

				
				// 시스템볼륨조절
				if(id == 3250)
				{
					// Arrow IDs come in pairs, the lower one down and the higher one up. These if
					// blocks are separate from the chain above, but each ID matches only one
					// branch.
					ChangeVolumeLevel(false);
				}
				else if(id == 3251)
				{
					ChangeVolumeLevel(true);
				}
				// LCD밝기
				if(id == 3252)
				{
					ChangeLcdLevel(false);
				}
				else if(id == 3253)
				{
					ChangeLcdLevel(true);
				}
				// Button밝기
				if(id == 3254)
				{
					ChangeButtonLightLevel(false);
				}
				else if(id == 3255)
				{
					ChangeButtonLightLevel(true);
				}
				// 절전모드작동시간
				if(id == 3256)
				{
					ChangeSleepTime(false);
				}
				else if(id == 3257)
				{
					ChangeSleepTime(true);
				}
				// 근접센서조절
				if(id == 3266)
				{
					ChangeCloseSensorLevel(false);
				}
				else if(id == 3267)
				{
					ChangeCloseSensorLevel(true);
				}

				// 스마트조명 APP  ON
				if(id == 3278)
				{
					// Saving afterwards still runs even when ChangePhoneAppCtr ignores the touch
					// or the controller rejects it.
					ChangePhoneAppCtr(true);
					bChangeSetting = true;
				}
				// 스마트조명 APP  OFF
				else if(id == 3279)
				{
					ChangePhoneAppCtr(false);
					bChangeSetting = true;
				}	
				

				// 공용욕실 센서등 사용
				else if(id == 3268 || id ==3269)	
				{
					// temp is the sensor's index in the SDB status array, because its IDs were
					// 3268+i. With a couple sensor at index 0 and a shared one at index 1,
					// touching 3269 gives temp 1.
					int temp = id - 3268;

					Log.i(TAG, "[onTouch] - SENSORLIGHT_SHARE_USE : " + temp);
					
					// With only one shared sensor its state sits at entry 0, whatever its status
					// index. In the example above, temp 1 becomes countIdx 0.
					int countIdx = temp;
					if(mSenSorLight_Share_Count == 1)
						countIdx = 0;
					// A touch on the side already selected returns without a sound or a call to
					// the controller.
					if(mSenSorLight_Share[countIdx] == true)	// 이미 on 상태일때 무시
					{
						Log.d(TAG, "[onTouch] - Already Enable mSenSorLight_Share ");
						return; 
					}

					// Sensor rows exist only after the handler has set mSdbAPI, so it is non-null
					// here. A non-negative result plays 101 and updates the row; a failure plays
					// 102 and leaves the state alone.
					if(mSdbAPI.Set_BathRoomSensorLight_OnOff((byte) temp, true) >= 0)
					{
						Sound().Play(101);
						ChangeSensorLight_Share(true, temp, countIdx);
					}
					else
					{
						Sound().Play(102);
					}
				}
				// 공용욕실 센서등 사용안함
				else if(id == 3270 || id ==3271)	
				{
					// The not-use IDs start at 3270, so subtracting it gives the same status index
					// as the matching use ID.
					int temp = id - 3270;

					Log.i(TAG, "[onTouch] - SENSORLIGHT_SHARE_NOTUSE : " + temp);
											
					int countIdx = temp;
					if(mSenSorLight_Share_Count == 1)
						countIdx = 0;
					if(mSenSorLight_Share[countIdx] == false)	// 이미 off 상태일때 무시
					{
						Log.d(TAG, "[onTouch] - Already Enable mSenSorLight_Share ");
						return; 
					}

					if(mSdbAPI.Set_BathRoomSensorLight_OnOff((byte) temp, false) >= 0)
					{
						Sound().Play(101);
						ChangeSensorLight_Share(false, temp, countIdx);
					}
					else
					{
						Sound().Play(102);
					}
				}
				// 부부욕실 센서등 사용
				else if(id == 3272 || id ==3273)	
				{
					// Couple-bathroom rows use 3272+i for use and 3274+i for not-use, with the
					// same index and count handling as the shared rows.
					int temp = id - 3272;

					Log.i(TAG, "[onTouch] - SENSORLIGHT_COUPLE_USE : " + temp);
					
					int countIdx = temp;
					if(mSenSorLight_Couple_Count == 1)
						countIdx = 0;
					if(mSenSorLight_Couple[countIdx] == true)	// 이미 on 상태일때 무시
					{
						Log.d(TAG, "[onTouch] - Already Enable SENSORLIGHT_COUPLE ");
						return; 
					}

					if(mSdbAPI.Set_BathRoomSensorLight_OnOff((byte) temp, true) >= 0)
					{
						Sound().Play(101);
						ChangeSensorLight_Couple(true, temp, countIdx);
					}
					else
					{
						Sound().Play(102);
					}
				}
				// 부부욕실 센서등 사용안함
				else if(id == 3274 || id ==3275)
				{
					// Turns a couple-bathroom sensor light off through the same SDB call with
					// false.
					int temp = id - 3274;

					Log.i(TAG, "[onTouch] - SENSORLIGHT_COUPLE_NOTUSE : " + temp);
											
					int countIdx = temp;
					if(mSenSorLight_Couple_Count == 1)
						countIdx = 0;
					if(mSenSorLight_Couple[countIdx] == false)	// 이미 off 상태일때 무시
					{
						Log.d(TAG, "[onTouch] - Already Enable SENSORLIGHT_COUPLE ");
						return; 
					}

					if(mSdbAPI.Set_BathRoomSensorLight_OnOff((byte) temp, false) >= 0)
					{
						Sound().Play(101);
						ChangeSensorLight_Couple(false, temp, countIdx);
					}
					else
					{
						Sound().Play(102);
					}
				}
				// 문열림대기시간 설정
				if(id == 3286)
				{
					// The delay index is clamped and written to the status database inside
					// ChangeOpenDelayLevel, so it needs no save here.
					ChangeOpenDelayLevel(false);
				}
				else if(id == 3287)
				{
					ChangeOpenDelayLevel(true);
				}

				
				// Writes every toggle field at once, not just the one touched.
				if(bChangeSetting)
				{
					SaveConfigDB();
				}
				
				break;
		}		
	}

	/**
	 * Handles the two popups that need confirmation. Easy mode (screen 35000, button 35200) is
	 * applied, saved and followed by a reboot request. Smart light on (41000, 41200) is applied,
	 * saved and broadcast. Any other screen or button, including a cancel, changes nothing.
	 */
	@Override
	protected void onPopupResult(Intent data)
	{
		try
		{
			// The -1 defaults mean a result without these extras matches no branch.
			int nScreen = data.getIntExtra("SCREEN", -1);		//	호출스크린
			boolean bType = data.getBooleanExtra("UX_TYPE", false);
			int nID = data.getIntExtra("POPUP_BTN", -1);		//	팝업에서 누른 버튼 ID

			Log.d(TAG, "[onPopupResult] nScreen ["+nScreen+"], bType ["+bType+"], nID ["+nID+"]");

			if(nScreen == 35000)
			{
				// The save must finish before the reboot request, or the new UX type would not be
				// stored.
				if (nID == 35200)				//	변경된 설정값 저장 후 재시작진행
				{
					ChangeEasyModeUse(bType);
					SaveConfigDB();
					runWallPadReboot();
				}
			}
			else if(nScreen == 41000)
			{
				// Smart light is switched on only here; ChangeRemoteSmartLightControl also sends
				// the change broadcast.
				if (nID == 41200)
				{
					ChangeRemoteSmartLightControl(true);

					SaveConfigDB();
				}
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e)
		{
			Log.e(TAG, "[Exception] onPopupResult(Intent data)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/**
	 * Both overloads only forward to WpadScreen.
	 */
	@Override
	public void ViewRegistration(RelativeLayout layout, WpadImageView objView, int x, int y) 
	{	
		super.ViewRegistration(layout, objView, x, y);
	}
	
	@Override
	public void ViewRegistration(RelativeLayout layout, WpadTextView objView, int x, int y) 
	{	
		super.ViewRegistration(layout, objView, x, y);
	}

	/**
	 * Loads values from the audio service and the status database into the fields before rows are
	 * built. The database handle is closed on both the normal and the exception path.
	 */
	private void GetDBConfigInitValue()
	{
		AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
		// The music stream volume is the value this screen shows and changes; the other streams
		// are only logged.
		mVolumeLevel = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);	
		Log.d(TAG, "STREAM_SYSTEM ---> Volume : " + mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
		Log.d(TAG, "STREAM_VOICE_CALL ---> Volume : " + mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
		Log.d(TAG, "STREAM_RING ---> Volume : " + mAudioManager.getStreamVolume(AudioManager.STREAM_RING));
		Log.d(TAG, "STREAM_DTMF ---> Volume : " + mAudioManager.getStreamVolume(AudioManager.STREAM_DTMF));

		// The database is opened outside the try so the catch blocks can close it.
		WallpadStatusData mWallPadStatus = new WallpadStatusData(getContext());
		// The current music volume is written back as the master volume before any other read.
		mWallPadStatus.SetWallPadMasterVolume(mVolumeLevel);		

		try
		{
			// Only logged; initInfo does the brightness-to-level mapping.
			int nlevel = Settings.System.getInt(getContext().getContentResolver() , Settings.System.SCREEN_BRIGHTNESS);			
			Log.d(TAG, "[DB] --------nlevel --" + nlevel);

			mAllAlarmSound = mWallPadStatus.GetSoundOutputOfEventAlarm();
			mCarAlarmSound = mWallPadStatus.GetCarSoundOfEventAlarm();
			mCallAlarmSound = mWallPadStatus.GetCallSoundOfEventAlarm();

			mCloseSensorLevel = mWallPadStatus.GetCloseSensorValue();
			mNoisePopupUse = mWallPadStatus.GetNoisePopupUse();
			mBandLocAlarm = mWallPadStatus.GetBandLocationEventAlarm();
			mEasyModeUse = mWallPadStatus.GetEasyModeUxUse();

			mButtonLightLevel = mWallPadStatus.GetLEDButtonBrightnessLevel();

			mARSControl = mWallPadStatus.GetArsControl();
			mRemoteControl = mWallPadStatus.GetRemoteControl();
			mRemoteSmartLightControl = mWallPadStatus.GetRemoteControlSmartLight();

			// Maps the stored wait time in seconds to its table index, so 10 gives 2. A value
			// outside the table leaves index 0, which shows as 3 seconds.
			for(int i=0; i<=MAX_OPENDELAY_LEVEL; i++)
			{
				if(DoorLock_OpenDelayTime[i] == mWallPadStatus.Get_DoorOpen_WaitTime())
				{
					mOpenDelayTime = i;
				}
			}

			
			mWallPadStatus.closeDB();

			Log.i(TAG, "[GetDBConfigInitValue] mAllAlarmSound ["+mAllAlarmSound+"], mCarAlarmSound ["+mCarAlarmSound+"], mCallAlarmSound ["+mCallAlarmSound+"], mCloseSensorLevel ["+mCloseSensorLevel+"], mNoisePopupUse ["+mNoisePopupUse+"], mBandLocAlarm ["+mBandLocAlarm+"], mEasyModeUse ["+mEasyModeUse+"]");
			Log.d(TAG, "[GetDBConfigInitValue] mButtonLightLevel ["+mButtonLightLevel+"], mARSControl ["+mARSControl+"], mRemoteControl ["+mRemoteControl+"], mOpenDelayTime ["+mOpenDelayTime+"], mRemoteSmartLightControl ["+mRemoteSmartLightControl+"]");


		}
		catch(RuntimeException e)
		{
			mWallPadStatus.closeDB();
			LogUtil.errorLogInfo("", TAG, e);
		}
		catch (Exception e) 
		{
			mWallPadStatus.closeDB();
			Log.e(TAG, "[Exception] GetDBConfigInitValue()");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	/**
	 * Writes all toggle fields in one pass. Volume, LCD, button light, sleep time, close sensor
	 * and door delay are stored by their own Change methods, and the smartphone app value is not
	 * written here.
	 */
	private void SaveConfigDB()
	{
		try
		{
			WallpadStatusData mWallPadStatus = new WallpadStatusData(getContext());	

			mWallPadStatus.SetSoundOutputOfEventAlarm(mAllAlarmSound);
			mWallPadStatus.SetCarSoundOfEventAlarm(mCarAlarmSound);
			mWallPadStatus.SetCallSoundOfEventAlarm(mCallAlarmSound);
			mWallPadStatus.SetArsControl(mARSControl);
			mWallPadStatus.SetRemoteControl(mRemoteControl);
			// Only this write's result is kept, and it is only logged.
			boolean bRet = mWallPadStatus.SetRemoteControlSmartLight(mRemoteSmartLightControl);

			Log.e(TAG, "[SaveConfigDB] bRet: " + bRet + ", mRemoteSmartLightControl: " + mRemoteSmartLightControl);
			
			mWallPadStatus.SetNoisePopupUse(mNoisePopupUse);
			mWallPadStatus.SetBandLocationEventAlarm(mBandLocAlarm);
			mWallPadStatus.SetEasyModeUxUse(mEasyModeUse);
			
			mWallPadStatus.closeDB();	
			Log.i(TAG, "[SaveConfigDB] mAllAlarmSound ["+mAllAlarmSound+"], mCarAlarmSound ["+mCarAlarmSound+"], mCallAlarmSound ["+mCallAlarmSound+"], mCloseSensorLevel ["+mCloseSensorLevel+"], mNoisePopupUse ["+mNoisePopupUse+"], mBandLocAlarm ["+mBandLocAlarm+"], mEasyModeUse ["+mEasyModeUse+"], mRemoteSmartLightControl ["+mRemoteSmartLightControl+"]");

		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] SaveConfigDB()");
			LogUtil.errorLogInfo("", TAG, e);
		}
	} 


	/**
	 * Moves volume one step within 1..15 and redraws. It then applies the value to the music
	 * stream and stores it as the master volume. The click plays only when a step is possible, so
	 * pressing up at 15 is silent and keeps 15.
	 */
	private void ChangeVolumeLevel(boolean bUp)
	{
		try
		{
			if(bUp == true)
			{
				// The sound check uses the value before the step, so reaching the limit still
				// clicks and pressing again at the limit does not.
				if(mVolumeLevel != MAX_VOLUME_LEVEL)
					Sound().Play(101);

				mVolumeLevel = mVolumeLevel +1;		
				if(mVolumeLevel >= MAX_VOLUME_LEVEL)
					mVolumeLevel = MAX_VOLUME_LEVEL;
			}
			else
			{
				if(mVolumeLevel != 1)
					Sound().Play(101);
				
				mVolumeLevel = mVolumeLevel - 1;		
				if(mVolumeLevel <= 1)
					mVolumeLevel = 1;
			}
			
			DrawVolumeLevel(mVolumeLevel);

			AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
			int currVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			int maxVolume	= mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			Log.d(TAG, "--------- Volume : " + currVolume + " , MaxVolume : " + maxVolume);
			// Flags 0 change the volume without any extra system action.
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mVolumeLevel, 0);

			WallpadStatusData mWallPadStatus = new WallpadStatusData(getContext());
			mWallPadStatus.SetWallPadMasterVolume(mVolumeLevel);
			mWallPadStatus.closeDB();
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] ChangeVolumeLevel(boolean Up)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/**
	 * Shows the value and updates the arrows: at 15 the right arrow gets its rear image, at 1 the
	 * left one, and otherwise both get the front image back.
	 */
	private void DrawVolumeLevel(int level)
	{
		try
		{
			// Relies on the row being drawn on the current page.
			int TempIdx = getViewIdx(TXT_SYSTEM_VOLUME);
			textValue[TempIdx].setText(String.valueOf(level));

			if(level == MAX_VOLUME_LEVEL)
	 		{
				Btn_Right[TempIdx].setButtonRearImage();
	 		}
			else if(level == 1)
			{
				Btn_Left[TempIdx].setButtonRearImage();
			}
			else
			{
				Btn_Right[TempIdx].setButtonFrontImage();
				Btn_Left[TempIdx].setButtonFrontImage();
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] DrawVolumeLevel(int level)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	

	/**
	 * Steps the close-sensor level within 0..5. The hardware and database are updated only when
	 * the level actually changed, so up at 5 does nothing.
	 */
	private void ChangeCloseSensorLevel(boolean bUp)
	{
		boolean bEnable = false;
		
		try
		{
			if(bUp == true)
			{
				if(mCloseSensorLevel != MAX_CLOSESENSOR_LEVEL)			// 최대값이 아닐때만 터치사운드 발생.
					Sound().Play(101);
				
				mCloseSensorLevel = mCloseSensorLevel +1;		
				// At 4 going up the level becomes 5, which is not above the max, so bEnable turns
				// on. Only the step past 5 is clamped without enabling.
				if(mCloseSensorLevel > MAX_CLOSESENSOR_LEVEL)
				{
					mCloseSensorLevel = MAX_CLOSESENSOR_LEVEL;
				}
				else
					bEnable = true;
			}
			else
			{
				if(mCloseSensorLevel != 0)				// 최소값이 아닐때만 터치사운드 발생.
					Sound().Play(101);
				
				mCloseSensorLevel = mCloseSensorLevel - 1;		
				if(mCloseSensorLevel < 0)
				{
					mCloseSensorLevel = 0;
				}
				else
					bEnable = true;
			}			
			
			if(bEnable == true)
			{
				DrawCloseSensorLevel(mCloseSensorLevel);

				int level = 0;

				// Screen levels 0..5 map to sensor values 0, 1, 4, 7, 11, 15. Level 3 sends 7, and
				// anything out of range sends 15.
				switch(mCloseSensorLevel)
				{
					case 0:		level = 0;		break;

					case 1:		level = 1;		break;

					case 2:		level = 4;		break;

					case 3:		level = 7;		break;

					case 4:		level = 11;		break;

					case 5:
					default:	level = 15;		break;
				}
				
				mV40IF.Ctrl_CloseSensor(level);
			
				WallpadStatusData mWallPadStatus = new WallpadStatusData(getContext());
				// The database keeps the 0..5 screen level, not the mapped sensor value, and it is
				// read back only to log it.
				mWallPadStatus.SetCloseSensorValue(mCloseSensorLevel);				
				Log.d(TAG, "[ChangeCloseSensorLevel] - db saved : " + mWallPadStatus.GetCloseSensorValue());
				mWallPadStatus.closeDB();
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] ChangeCloseSensorLevel(boolean Up)");
			LogUtil.errorLogInfo("", TAG, e);
		}	
	}
	
	/**
	 * Same arrow logic as volume, with 0 as the lower limit.
	 */
	private void DrawCloseSensorLevel(int level)
	{
		try
		{
			int TempIdx = getViewIdx(TXT_CLOSE_SENSOR);
			textValue[TempIdx].setText(String.valueOf(level));

			if(level == MAX_CLOSESENSOR_LEVEL)
	 		{
				Btn_Right[TempIdx].setButtonRearImage();
	 		}
			else if(level == 0)
			{
				Btn_Left[TempIdx].setButtonRearImage();
			}
			else
			{
				Btn_Right[TempIdx].setButtonFrontImage();
				Btn_Left[TempIdx].setButtonFrontImage();
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] DrawCloseSensorLevel(int level)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}



	/**
	 * Steps the LCD level within 1..4 and redraws, then applies the matching brightness. It has no
	 * try block, so a context that is not an Activity throws to the caller.
	 */
	private void ChangeLcdLevel(boolean bUp)
	{
				
		if(bUp == true)
		{
			// Clicks only when not already at the top, matching the other arrow settings.
			if(mLcdLevel != MAX_LCD_LEVEL)
				Sound().Play(101);
			
			mLcdLevel = mLcdLevel +1;		
			if(mLcdLevel >= MAX_LCD_LEVEL)
				mLcdLevel = MAX_LCD_LEVEL;
		}
		else
		{
			if(mLcdLevel != 1)
				Sound().Play(101);
			
			mLcdLevel = mLcdLevel - 1;		
			if(mLcdLevel <= 1)
				mLcdLevel = 1;
		}
		DrawLcdLevel(mLcdLevel);

		if(mLcdLevel > 0 && mLcdLevel<=4)
		{
			// Level 1..4 indexes LCD_BrightnessValue at level-1, so level 2 gives 150. The value
			// goes to the system setting, which initInfo reads back next time, and to the current
			// window, which takes it as a fraction of full brightness (0..1).
			Settings.System.putInt(getContext().getContentResolver() , Settings.System.SCREEN_BRIGHTNESS, LCD_BrightnessValue[mLcdLevel-1]);
			
			WindowManager.LayoutParams layoutParams = ((Activity) getContext()).getWindow().getAttributes();
			layoutParams.screenBrightness = LCD_BrightnessValue[mLcdLevel-1] / 255f;
			((Activity) getContext()).getWindow().setAttributes(layoutParams);
		}		
	}

	/**
	 * At level 4 the right arrow shows its rear image, at 1 the left; in between both show the
	 * front image.
	 */
	private void DrawLcdLevel(int level)
	{
		try
		{
			int TempIdx = getViewIdx(TXT_LCD_LEVEL);
			textValue[TempIdx].setText(String.valueOf(level));

			if(level == MAX_LCD_LEVEL)
	 		{
				Btn_Right[TempIdx].setButtonRearImage();
	 		}
			else if(level == 1)
			{
				Btn_Left[TempIdx].setButtonRearImage();
			}
			else
			{
				Btn_Right[TempIdx].setButtonFrontImage();
				Btn_Left[TempIdx].setButtonFrontImage();
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] DrawLcdLevel(int level)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	

	/**
	 * Steps button light within 0..2 and always redraws. The light controller and the stored level
	 * change only on model 11100, and the controller only once mIntLightCheckHandler has found it.
	 */
	private void ChangeButtonLightLevel(boolean bUp)
	{
		try
		{
			if(bUp == true)
			{
				if(mButtonLightLevel != MAX_BTN_LEVEL)
					Sound().Play(101);
	
				mButtonLightLevel = mButtonLightLevel +1;		
				if(mButtonLightLevel >= MAX_BTN_LEVEL)
					mButtonLightLevel = MAX_BTN_LEVEL;
			}
			else
			{
				if(mButtonLightLevel != 0)
					Sound().Play(101);
				
				// At 0 going down the level would become -1 and is clamped back to 0.
				mButtonLightLevel = mButtonLightLevel - 1;		
				if(mButtonLightLevel <= 0)
					mButtonLightLevel = 0;
			}
	
	
			// The stored level is saved on this model even while mIntLightAPI is still null.
			if(Version.getModelType() == 11100)
			{
				if(mIntLightAPI != null)
				{
					mIntLightAPI.LedBrightCtrl((byte)mButtonLightLevel);
				}
				
				WallpadStatusData mWallPadStatus = new WallpadStatusData(getContext());
				mWallPadStatus.SetLEDButtonBrightnessLevel(mButtonLightLevel);
				mWallPadStatus.closeDB();
			}
			
			DrawButtonLightLevel(mButtonLightLevel);
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] ChangeButtonLightLevel(boolean Up)");
			LogUtil.errorLogInfo("", TAG, e);
		}	
	}
	
	/**
	 * Lower limit 0 and upper limit 2 choose which arrow gets its rear image.
	 */
	private void DrawButtonLightLevel(int level)
	{
		try
		{
			int TempIdx = getViewIdx(TXT_BTN_LEVEL);
			textValue[TempIdx].setText(String.valueOf(level));

			if(level == MAX_BTN_LEVEL)
	 		{
				Btn_Right[TempIdx].setButtonRearImage();
	 		}
			else if(level == 0)
			{
				Btn_Left[TempIdx].setButtonRearImage();
			}
			else
			{
				Btn_Right[TempIdx].setButtonFrontImage();
				Btn_Left[TempIdx].setButtonFrontImage();
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] DrawButtonLightLevel(int level)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	

	/**
	 * Sleep time moves through 30, 60, 120, 180 seconds: 30-second steps below a minute, 60-second
	 * steps above. The new value is written to SCREEN_OFF_TIMEOUT and read back for the log.
	 */
	private void ChangeSleepTime(boolean bUp)
	{
		try
		{
			if(bUp == true)
			{
				if(mSleepModeTime != MAX_SLEEP_TIME)
					Sound().Play(101);
	
				// From 30, up goes to 60; from 60 and above, up adds a minute and is clamped to
				// 180.
				if(mSleepModeTime < 60)
					mSleepModeTime = mSleepModeTime +30;
				else
					mSleepModeTime = mSleepModeTime +60;
	
				if(mSleepModeTime >= MAX_SLEEP_TIME)
					mSleepModeTime = MAX_SLEEP_TIME;
			}
			else
			{
				if(mSleepModeTime != MIN_SLEEP_TIME)
					Sound().Play(101);
				
				// From 120, down goes to 60. From 60, the test fails, so 30 is subtracted, giving
				// 30.
				if(mSleepModeTime > 60)
					mSleepModeTime = mSleepModeTime -60;
				else
					mSleepModeTime = mSleepModeTime -30;
	
				if(mSleepModeTime <= MIN_SLEEP_TIME)
					mSleepModeTime = MIN_SLEEP_TIME;
			}
	
	
			DrawSleepTime(mSleepModeTime);
			
			// The 30-second choice is stored as 28000 ms. initInfo reads that back as 28, which
			// its minimum clamp returns to 30.
			if(mSleepModeTime == MIN_SLEEP_TIME)
				Settings.System.putInt(getContext().getContentResolver() , Settings.System.SCREEN_OFF_TIMEOUT, 28000);
			else
				Settings.System.putInt(getContext().getContentResolver() , Settings.System.SCREEN_OFF_TIMEOUT, mSleepModeTime*1000);
			
			int getSleepTime = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
			
	        Log.d(TAG, "[ChangeSleepTime] getSleepTime : " + getSleepTime);
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] ChangeSleepTime(boolean Up)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	/**
	 * Shows seconds under a minute and whole minutes otherwise, so 120 shows as 2 with the minute
	 * suffix.
	 */
	private void DrawSleepTime(int time)
	{
		try
		{
			int TempIdx = getViewIdx(TXT_SLEEP_TIME);

			if(time < 60)
				textValue[TempIdx].setText(time + "초");
			else
				textValue[TempIdx].setText(time/60 + "분");

			if(time == MAX_SLEEP_TIME)
	 		{
				Btn_Right[TempIdx].setButtonRearImage();
	 		}
			else if(time == MIN_SLEEP_TIME)
			{
				Btn_Left[TempIdx].setButtonRearImage();
			}
			else
			{
				Btn_Right[TempIdx].setButtonFrontImage();
				Btn_Left[TempIdx].setButtonFrontImage();
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] DrawSleepTime(int Time)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	
	/**
	 * Changes the field and redraws only when the value differs. The click plays only then, and
	 * onTouchEvent saves afterwards.
	 */
	private void ChangeAlramSound(boolean bUse)
	{
		if(mAllAlarmSound != bUse)
		{			
			Sound().Play(101);
			if(bUse)
				mAllAlarmSound = true;
			else
				mAllAlarmSound = false;
								
			DrawAlramSound(mAllAlarmSound);
		}		
	}
	 
	/**
	 * The two boxes act as a radio pair: the selected side gets its pressed image, the other its
	 * default image.
	 */
	private void DrawAlramSound(boolean value)
	{
		try
		{
			int TempIdx = getViewIdx(TXT_ALARM_SOUND);
			
			if(value == true)
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getPressedImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getDefaultImageID());
			}
			else
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getDefaultImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getPressedImageID());
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] DrawAlramSound(boolean value)");
			LogUtil.errorLogInfo("", TAG, e);
		}				
	}

	/**
	 * lightIndex is the sensor's SDB status index and selects its name and room number from the
	 * parallel lists. countIndex selects its entry in the state array.
	 */
	private void ChangeSensorLight_Share(boolean bUse, int lightIndex, int countIndex)
	{
		if(bUse)
		{
			mSenSorLight_Share[countIndex] = true;
		}
		else
		{
			mSenSorLight_Share[countIndex] = false;
		}

		// The room number, not the title, picks the slot, since two sensor rows can share a title.
		DrawSensorLight_Share(mSenSorLight_Share[countIndex], sensorRoomNameArr.get(lightIndex), sensorEMnumArr.get(lightIndex));
	}

	/**
	 * selecName is only logged; the slot comes from getViewIdx_EMname.
	 */
	private void DrawSensorLight_Share(boolean value, String selecName, String EMname)
	{
		try 
		{
			Log.i(TAG, "[DrawSensorLight_Share] - selecName : " + selecName);
			
			int TempIdx = getViewIdx_EMname(EMname);

			if(value == true)
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getPressedImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getDefaultImageID());
			}
			else
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getDefaultImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getPressedImageID());
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] DrawSensorLight_Share(boolean value, String selecName, String EMname)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/**
	 * Same as the shared version, but stores into mSenSorLight_Couple.
	 */
	private void ChangeSensorLight_Couple(boolean bUse, int lightIndex, int countIndex)
	{
		if(bUse)
		{
			mSenSorLight_Couple[countIndex] = true;
		}
		else
		{
			mSenSorLight_Couple[countIndex] = false;
		}

		DrawSensorLight_Couple(mSenSorLight_Couple[countIndex], sensorRoomNameArr.get(lightIndex), sensorEMnumArr.get(lightIndex));
	}
	
	/**
	 * Locates the slot by room number and paints the radio pair.
	 */
	private void DrawSensorLight_Couple(boolean value, String selecName, String EMname)
	{
		try
		{
			Log.i(TAG, "[DrawSensorLight_Couple] - selecName : " + selecName);
			int TempIdx = getViewIdx_EMname(EMname);
			
			if(value == true)
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getPressedImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getDefaultImageID());
			}
			else
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getDefaultImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getPressedImageID());
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] DrawSensorLight_Couple(boolean value, String selecName, String EMname)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	/**
	 * Same change-only pattern as ChangeAlramSound.
	 */
	private void ChangeCarAlramSound(boolean bUse)
	{
		if(mCarAlarmSound != bUse)
		{
			Sound().Play(101);
			if(bUse)
				mCarAlarmSound = true;
			else
				mCarAlarmSound = false;
								
			DrawCarAlarmSound(mCarAlarmSound);
		}		
	}  
	 
	/**
	 * Paints the car-arrival pair from the row found by TXT_CAR_SOUND.
	 */
	private void DrawCarAlarmSound(boolean value)
	{
		try
		{
			int TempIdx = getViewIdx(TXT_CAR_SOUND);
			
			if(value == true)
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getPressedImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getDefaultImageID());
			}
			else
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getDefaultImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getPressedImageID());
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] DrawCarAlarmSound(boolean value)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	
	/**
	 * Same change-only pattern; onTouchEvent saves the field afterwards.
	 */
	private void ChangeCallAlarmSound(boolean bUse)
	{
		if(mCallAlarmSound != bUse)
		{
			Sound().Play(101);
			if(bUse)
				mCallAlarmSound = true;
			else
				mCallAlarmSound = false;
								
			DrawCallAlarmSound(mCallAlarmSound);
		}		
	}  
	 
	/**
	 * Looks up the call-sound row by TXT_CALL_SOUND, which matches the literal title initInfo
	 * used.
	 */
	private void DrawCallAlarmSound(boolean value)
	{
		try
		{
			int TempIdx = getViewIdx(TXT_CALL_SOUND);
			
			if(value == true)
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getPressedImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getDefaultImageID());
			}
			else
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getDefaultImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getPressedImageID());
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] DrawCallAlarmSound(boolean value)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	
	/**
	 * Its rows only exist when the sensor handler's second step adds the band-location row.
	 */
	private void ChangeBandLocAlramSound(boolean bUse)
	{
		if(mBandLocAlarm != bUse)
		{
			Sound().Play(101);
			if(bUse)
				mBandLocAlarm = true;
			else
				mBandLocAlarm = false;
								
			DrawBandLocAlarm(mBandLocAlarm);
		}		
	}  
	 
	/**
	 * Paints the band-location pair from the row found by TXT_BAND_LOCATION.
	 */
	private void DrawBandLocAlarm(boolean value)
	{
		try
		{
			int TempIdx = getViewIdx(TXT_BAND_LOCATION);
			
			if(value == true)
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getPressedImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getDefaultImageID());
			}
			else
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getDefaultImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getPressedImageID());
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] DrawBandLocAlarm(boolean value)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}


	/**
	 * Reached only from onPopupResult after confirmation. It redraws with bTouch true, and the
	 * caller then saves and requests a reboot.
	 */
	private void ChangeEasyModeUse(boolean btnType)	// true : 사용, false : 사용안함
	{
		if(btnType)
			mEasyModeUse = true;
		else
			mEasyModeUse = false;
								
		DrawEasyMode(mEasyModeUse, true);		
	}
	
	/**
	 * Paints the easy-mode pair. bTouch, set only on the popup path, also calls
	 * setButtonEventOffEnable on both boxes.
	 */
	private void DrawEasyMode(boolean value, boolean bTouch)
	{
		try
		{
			int TempIdx = getViewIdx(TXT_EASYMODE);
			
			if(value == true)
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getPressedImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getDefaultImageID());
			}
			else
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getDefaultImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getPressedImageID());
			}

			if(bTouch)
			{
				UseCheckBoxAgrray[TempIdx].setButtonEventOffEnable();
				NotUseCheckBoxAgrray[TempIdx].setButtonEventOffEnable();
			}

		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] DrawEasyMode(boolean value, boolean bTouch)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	
	/**
	 * Same change-only pattern as the other toggles.
	 */
	private void ChangeNoisePopupUse(boolean bUse)
	{
		if(mNoisePopupUse != bUse)
		{
			Sound().Play(101);
			if(bUse)
				mNoisePopupUse = true;
			else
				mNoisePopupUse = false;
								
			DrawNoisePopupUse(mNoisePopupUse);
		}	
	} 
	 
	/**
	 * Paints the noise-popup pair from the row found by TXT_INTERLAYTER_NOISE_POPUP.
	 */
	private void DrawNoisePopupUse(boolean value)
	{
		try
		{
			int TempIdx = getViewIdx(TXT_INTERLAYTER_NOISE_POPUP);
			
			if(value == true)
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getPressedImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getDefaultImageID());
			}
			else
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getDefaultImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getPressedImageID());
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] DrawNoisePopupUse(boolean value)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/**
	 * Sends the smartphone light setting to the energy controller through the SDB API, then
	 * refreshes and takes the controller's reported state as the field value.
	 */
	private void ChangePhoneAppCtr(boolean bUse)
	{	
		Log.i(TAG, "[ChangePhoneAppCtr] Use: " + bUse + ", mEnergyControllerComm: " + mEnergyControllerComm);
		
		// Before the controller has ever reported SET or CLR, touches on this row are dropped
		// without a sound.
		if(mEnergyControllerComm == false)
		{
			Log.w(TAG, "[ChangePhoneAppCtr] mEnergyControllerComm: " + mEnergyControllerComm);
			return;
		}
		
		// A touch on the side already selected is ignored.
		if(bUse == mPhoneLightCtrUse)		// current 값과 같으면 무시
			return;
		
		// The field changes before the controller call; if the call fails, the refresh below sets
		// it again from what the controller reports.
		if(bUse)
		{
			mPhoneLightCtrUse = true;
		}
		else
		{
			mPhoneLightCtrUse = false;
		}
					
		if(mSdbAPI != null)
		{
			// A non-negative result plays 101 and repaints; otherwise 102 plays and the boxes keep
			// their old images.
			if(mSdbAPI.Set_SmartPhoneLightControl(mPhoneLightCtrUse) >= 0)
			{
				Sound().Play(101);
				DrawPhoneLightCtrUse(mPhoneLightCtrUse);
			}
			else
			{
				Sound().Play(102);
			}	
			
			// Refresh
			if(mSdbAPI.Refresh(SdbAPI.DEVICE_INDEX.ENERGY_CONT, (byte) 0) >= 0)
			{
				// SET means true, CLR means false, and NO_INFO marks the controller as not
				// communicating, which disables this row until a later refresh.
				mEnergyControllerClass = mSdbAPI.data.EnergyController;
	
				if(mEnergyControllerClass.Data.SmartPhoneLightControl == Sdb_DataClasses.EnergyControllerClass.DataClass.SMARTPHONE_LIGHT_CTRL_STATUS.NO_INFO)
				{
					Log.w(TAG, "[ChangePhoneAppCtr] - SmartPhoneLightControl : NO_INFO");
					Log.w(TAG, "[ChangePhoneAppCtr] - EnergyController Not Communicated");
					
					mEnergyControllerComm = false;
				}
				else if(mEnergyControllerClass.Data.SmartPhoneLightControl == Sdb_DataClasses.EnergyControllerClass.DataClass.SMARTPHONE_LIGHT_CTRL_STATUS.CLR)
				{
					Log.i(TAG, "[ChangePhoneAppCtr] - SmartPhoneLightControl : CLR (NOT USE)");
					mEnergyControllerComm = true;
					mPhoneLightCtrUse = false;
				}
				else if(mEnergyControllerClass.Data.SmartPhoneLightControl == Sdb_DataClasses.EnergyControllerClass.DataClass.SMARTPHONE_LIGHT_CTRL_STATUS.SET)
				{
					Log.i(TAG, "[ChangePhoneAppCtr] - SmartPhoneLightControl : SET (USE ~~~)");
					mEnergyControllerComm = true;
					mPhoneLightCtrUse = true;
				}
			}	
			else
			{
				Log.w(TAG, "[ChangePhoneAppCtr] mSdbAPI.Refresh(SdbAPI.DEVICE_INDEX.ENERGY_CONT, (byte)0x00) fail!!");
			}
		}
		else
		{
			Log.w(TAG, "[ChangePhoneAppCtr] mSdbAPI is null!!");
		}
		
	} 


	/**
	 * Paints nothing while the energy controller has not reported a state, so both boxes keep
	 * their default images.
	 */
	private void DrawPhoneLightCtrUse(boolean bUse)
	{
		try
		{	
			if(mEnergyControllerComm == true)
			{
				int TempIdx = getViewIdx(TXT_SMARTPHONE_LIGHTCTR);
				
				if(bUse == true)
				{
					UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getPressedImageID());
					NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getDefaultImageID());
				}
				else
				{
					UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getDefaultImageID());
					NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getPressedImageID());
				}
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] DrawPhoneLightCtrUse(boolean value)");
			LogUtil.errorLogInfo("", TAG, e);
		}	
	}
	
	
	/**
	 * Same change-only pattern as the other toggles.
	 */
	private void ChangeARSControl(boolean bUse)
	{
		if(mARSControl != bUse)
		{
			Sound().Play(101);
			if(bUse)
				mARSControl = true;
			else
				mARSControl = false;
								
			DrawARSControl(mARSControl);
		}	
	} 
	 
	/**
	 * Paints the ARS pair from the row found by TXT_ARS_CONTROL.
	 */
	private void DrawARSControl(boolean value)
	{
		try
		{
			int TempIdx = getViewIdx(TXT_ARS_CONTROL);
			
			if(value == true)
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getPressedImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getDefaultImageID());
			}
			else
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getDefaultImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getPressedImageID());
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] DrawARSControl(boolean value)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}


	/**
	 * Same change-only pattern as the other toggles.
	 */
	private void ChangeRemoteControl(boolean bUse)
	{
		if(mRemoteControl != bUse)
		{
			Sound().Play(101);
			if(bUse)
				mRemoteControl = true;
			else
				mRemoteControl = false;
								
			DrawRemoteControl(mRemoteControl);
		}	
	} 
	 
	/**
	 * Paints the remote-control pair from the row found by TXT_RMOTE_CONTROL.
	 */
	private void DrawRemoteControl(boolean value)
	{
		try
		{
			int TempIdx = getViewIdx(TXT_RMOTE_CONTROL);
			
			if(value == true)
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getPressedImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getDefaultImageID());
			}
			else
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getDefaultImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getPressedImageID());
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] DrawRemoteControl(boolean value)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/**
	 * Changes the smart-light field only when it differs, redraws, and broadcasts the change.
	 */
	private void ChangeRemoteSmartLightControl(boolean bUse)
	{
		if(mRemoteSmartLightControl != bUse)
		{
			// Only switching off clicks here; switching on arrives through the popup result.
			if(!bUse) Sound().Play(101);
			if(bUse)
				mRemoteSmartLightControl = true;
			else
				mRemoteSmartLightControl = false;
								
			DrawRemoteSmartLightControl(mRemoteSmartLightControl);

			// The broadcast is sent only on an actual change, so a repeated off does not send it
			// again.
			sendBRRemoteCtrlLightTypeChanged();
		}	
	}
	
	/**
	 * Paints the smart-light pair; its labels name the light types instead of use and not use.
	 */
	private void DrawRemoteSmartLightControl(boolean value)
	{
		try
		{
			int TempIdx = getViewIdx(TXT_RMOTE_SMARTLIGHT_CONTROL);
			Log.i(TAG, "[DrawRemoteSmartLightControl] value = " + value + ", idx = " + TempIdx);
			
			if(value == true)
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getPressedImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getDefaultImageID());
			}
			else
			{
				UseCheckBoxAgrray[TempIdx].setImageResource(UseCheckBoxAgrray[TempIdx].getDefaultImageID());
				NotUseCheckBoxAgrray[TempIdx].setImageResource(NotUseCheckBoxAgrray[TempIdx].getPressedImageID());
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e)
		{
			Log.e(TAG, "[Exception] DrawRemoteSmartLightControl(boolean value)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/**
	 * Sends a WALLPAD_NOTIFY broadcast with KIND 1908 and no other data.
	 */
	private void sendBRRemoteCtrlLightTypeChanged()
	{
		Intent Notify = new Intent();
		Notify.setAction("WALLPAD_NOTIFY");
		Notify.putExtra("KIND", 1908);
		super.getContext().sendBroadcast(Notify);
	}

	/**
	 * Polls every 10 ms until the wallpad API is connected and returns a light controller, then
	 * stores it in mIntLightAPI. Message 1, sent on success, has no branch here, so polling stops
	 * there. A null mWallPadAPI stops polling at once.
	 */
	protected Handler mIntLightCheckHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
			if(msg.what == 0)
			{
				if(mWallPadAPI != null)
				{
					if(mWallPadAPI.Check_Connect() == true)
					{
						mIntLightAPI = mWallPadAPI.Get_IntLightController();

						if(mIntLightAPI != null)
						{
							Log.i(TAG, "[mIntLightCheckHandler] mIntLightAPI is not null!!");							
							// Sends message 1 only to end the loop; it has no branch in this
							// handler.
							mIntLightCheckHandler.sendEmptyMessageDelayed(1, 10);														
						}
						else
						{
							Log.w(TAG, "[mIntLightCheckHandler] mIntLightAPI is null!!");
							mIntLightCheckHandler.sendEmptyMessageDelayed(0, 10);
						}
					}
					else
					{
						Log.w(TAG, "[mIntLightCheckHandler] mWallPadAPI.Check_Connect() fail!!");
						mIntLightCheckHandler.sendEmptyMessageDelayed(0, 10);
					}
				}
			}
		}
	};

	/**
	 * Message 0 polls every 10 ms until the API is connected and returns an SDB controller. It
	 * then reads the energy controller, the batch switch and the bathroom sensors, appends a row
	 * per sensor, and queues message 1. Message 1 refreshes the energy controller again, adds the
	 * room-name and band-location rows, recomputes the page count and redraws the current page.
	 */
	protected Handler mSensorLightCheckHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
			if(msg.what == 0)
			{
				try
				{
					// With no API object polling stops for good, so no sensor rows are ever added.
					if(mWallPadAPI == null)
					{
						Log.w(TAG, "[mSensorLightCheckHandler] mWallPadAPI is null!!");
						return;
					}
					
					if(mWallPadAPI.Check_Connect() != true)
					{
						Log.w(TAG, "[mSensorLightCheckHandler] mWallPadAPI.Check_Connect() is false!!");
						mSensorLightCheckHandler.sendEmptyMessageDelayed(0, 10);
						return;
					}
						  

					// The other controllers are fetched on every attempt; only the SDB controller
					// decides whether to retry.
					mSdbAPI = mWallPadAPI.Get_SdbController();
					mSmartKeyRfDoorAPI = mWallPadAPI.Get_SmartKeyRfDoorController();
					mInRoomDetectSensor_API = mWallPadAPI.Get_InRoomDetectSensor_API();
					mKnxAPI = mWallPadAPI.Get_KnxController();
					
					// Retries while the SDB controller is missing, so every later step can rely on
					// mSdbAPI being non-null.
					if(mSdbAPI == null)
					{
						Log.w(TAG, "[mSensorLightCheckHandler] mSdbAPI is null!!");
						mSensorLightCheckHandler.sendEmptyMessageDelayed(0, 10);
						return;
					}

					// 1. Get EnergyController status
					if(mSdbAPI.Refresh(SdbAPI.DEVICE_INDEX.ENERGY_CONT, (byte) 0) >= 0)
					{
						// Same mapping as in ChangePhoneAppCtr: NO_INFO means not communicating,
						// CLR means off, SET means on.
						mEnergyControllerClass = mSdbAPI.data.EnergyController;
						
						if(mEnergyControllerClass.Data.SmartPhoneLightControl == Sdb_DataClasses.EnergyControllerClass.DataClass.SMARTPHONE_LIGHT_CTRL_STATUS.NO_INFO)
						{
							Log.w(TAG, "[mSensorLightCheckHandler] EnergyController disconnected ->  CommunicatedSmartPhoneLightControl : NO_INFO");
							mEnergyControllerComm = false;
						}
						else if(mEnergyControllerClass.Data.SmartPhoneLightControl == Sdb_DataClasses.EnergyControllerClass.DataClass.SMARTPHONE_LIGHT_CTRL_STATUS.CLR)
						{
							Log.i(TAG, "[mSensorLightCheckHandler] SmartPhoneLightControl : CLR (NOT USE)");
							mEnergyControllerComm = true;
							mPhoneLightCtrUse = false;
						}
						else if(mEnergyControllerClass.Data.SmartPhoneLightControl == Sdb_DataClasses.EnergyControllerClass.DataClass.SMARTPHONE_LIGHT_CTRL_STATUS.SET)
						{
							Log.i(TAG, "[mSensorLightCheckHandler] SmartPhoneLightControl : SET (USE)");
							mEnergyControllerComm = true;
							mPhoneLightCtrUse = true;
						}
					}	
					else
						Log.w(TAG, "[mSensorLightCheckHandler] mSdbAPI.Refresh(SdbAPI.DEVICE_INDEX.ENERGY_CONT, (byte)0x00) failed!!");

					// 2. Get batchSwitch status
					BatchStatus = mWallPadAPI.GetBatchSwitchStatus();
					// The batch switch value read just above decides below whether sensor rows can
					// be changed; 0 makes them notice-only.
					Log.i(TAG, "[mSensorLightCheckHandler] BatchStatus : " + BatchStatus);
					
					//	3. Get Sensor light status
					if (bBathSensorUse)
					{
						try
						{
							// Rows are added only for sensors whose usage is couple or shared;
							// other entries are skipped.
							mBathRoomSensorLightClass = mSdbAPI.Get_BathRoomSensorLight();

							if(mBathRoomSensorLightClass != null)
							{
								Log.i(TAG, "[mSensorLightCheckHandler] mBathRoomSensorLightClass.Count : " + (int) mBathRoomSensorLightClass.Count);

								// i is the position in the status array and becomes part of the
								// row's event IDs. For a couple sensor at i=0 and a shared one at
								// i=1, the IDs are 3272/3274 and 3269/3271.
								for(int i = 0; i < mBathRoomSensorLightClass.Status.length; i++)
								{
									Log.i(TAG, "[mSensorLightCheckHandler] mBathRoomSensorLightClass.EnergyIndex : " + (int) mBathRoomSensorLightClass.Status[i].EnergyIndex);
									Log.i(TAG, "[mSensorLightCheckHandler] mBathRoomSensorLightClass.Usage : " + (int) mBathRoomSensorLightClass.Status[i].Usage);
									Log.i(TAG, "[mSensorLightCheckHandler] mBathRoomSensorLightClass.UseOnOff : " + mBathRoomSensorLightClass.Status[i].UseOnOff);
									// Each matched sensor is appended to the name, index and
									// room-number lists in status order, so list positions follow
									// i only when every entry matches.
									byte usage = mBathRoomSensorLightClass.Status[i].Usage;

									if(usage == Sdb_DataClasses.LEDLIGHT_USAGE_CODE.COUPLE_BATHROOM_SENSOR)
									{
										// The sensor's current on/off state fills the next free
										// couple entry.
										mSenSorLight_Couple[mSenSorLight_Couple_Count] = mBathRoomSensorLightClass.Status[i].UseOnOff;

										sensorRoomNameArr.add(GetSensorLightName(usage)+" 센서등");
										sensorRoomIdxArr.add(mBathRoomSensorLightClass.Status[i].EnergyIndex + 1);
										// EnergyIndex is zero-based; adding 1 gives the room
										// number shown and used as m_EMname, so 0 becomes "R1".
										sensorEMnumArr.add("R"+Integer.toString((mBathRoomSensorLightClass.Status[i].EnergyIndex + 1)));

										// The batch status read above chooses between a
										// notice-only row and a normal check-box row.
										if(BatchStatus == 0)	// 일괄소등 중
										{
											SettingData.add(new SetKind("R"+ (mBathRoomSensorLightClass.Status[i].EnergyIndex+1), TYPE_SENSORLIGHT_BATCH_ON, (3272+i), (3274+i), GetSensorLightName(usage)+" 센서등"));
										}
										else
										{
											SettingData.add(new SetKind("R"+(mBathRoomSensorLightClass.Status[i].EnergyIndex + 1), TYPE_SENSORLIGHT_CHECK_USE, (3272+i), (3274+i), GetSensorLightName(usage)+" 센서등"));
										}

										Log.i(TAG, "부부욕실 센서등 추가 : R" + (mBathRoomSensorLightClass.Status[i].EnergyIndex + 1) + " : " + mSenSorLight_Couple[mSenSorLight_Couple_Count]);
										// The count moves after the add, so the first couple
										// sensor is logged with entry 0 and the count becomes 1.
										mSenSorLight_Couple_Count = mSenSorLight_Couple_Count + 1;
										setting_manual_str = setting_manual_str + "COUPLESENSOR"+mSenSorLight_Couple_Count+":"+SettingData.size()+"/";
									}
									else if(usage == Sdb_DataClasses.LEDLIGHT_USAGE_CODE.SHARED_BATHROOM_SENSOR)
									{
										// Shared sensors fill mSenSorLight_Share in the same way,
										// using their own count.
										mSenSorLight_Share[mSenSorLight_Share_Count] = mBathRoomSensorLightClass.Status[i].UseOnOff;

										sensorRoomNameArr.add(GetSensorLightName(usage)+" 센서등");
										sensorRoomIdxArr.add(mBathRoomSensorLightClass.Status[i].EnergyIndex + 1);
										sensorEMnumArr.add("R"+Integer.toString((mBathRoomSensorLightClass.Status[i].EnergyIndex + 1)));
										
										// Shared rows get use ID 3268+i and not-use ID 3270+i.
										if(BatchStatus == 0)	// 일괄소등 중
										{
											SettingData.add(new SetKind("R"+(mBathRoomSensorLightClass.Status[i].EnergyIndex+1), TYPE_SENSORLIGHT_BATCH_ON, (3268+i), (3270+i), GetSensorLightName(usage)+" 센서등"));
										}
										else
										{
											SettingData.add(new SetKind("R"+(mBathRoomSensorLightClass.Status[i].EnergyIndex + 1), TYPE_SENSORLIGHT_CHECK_USE, (3268+i), (3270+i), GetSensorLightName(usage)+" 센서등"));
										}

										Log.i(TAG, "공용욕실 센서등 추가 : R" + (mBathRoomSensorLightClass.Status[i].EnergyIndex + 1) + " : " + mSenSorLight_Share[mSenSorLight_Share_Count]);
										mSenSorLight_Share_Count = mSenSorLight_Share_Count + 1;
										setting_manual_str = setting_manual_str + "SHARESENSOR"+mSenSorLight_Couple_Count+":"+SettingData.size()+"/";
									}
								}

								// Logs every room number collected, in list order.
								for(int i = 0; i < sensorEMnumArr.size(); i++)
								{
									Log.i(TAG, "EM Room Nums : " + sensorEMnumArr.get(i));
								}
							}
							else
							{
								Log.w(TAG, "[mSensorLightCheckHandler] mBathRoomSensorLightClass is null!!");
								// With no sensor data, only panel type 1 gets a single "not
								// installed" row, whose one event ID is 3270.
								if(nDistributionPanelType == 1) {
									Log.i(TAG, "BATH SENSOR ADD ~~~~~~~");
									SettingData.add(new SetKind(TYPE_SENSORLIGHT_CHECK_NON, 3270, "센서등"));
									setting_manual_str = setting_manual_str + "SENSOR_LIGHT:"+SettingData.size()+"/";
								}
								else {
									Log.i(TAG, "Don't BATH NON ADD ~~~~~~~");
								}
							}
						}
						catch (RuntimeException e)
						{
							LogUtil.errorLogInfo("", TAG, e);
						}
						catch (Exception e) 
						{
							LogUtil.errorLogInfo("", TAG, e);
						}
					}
					else
					{
						Log.w(TAG, "[mSensorLightCheckHandler] bBathSensorUse [" + bBathSensorUse + "]");
					}

					// Reached on every path that got past the retries, whether or not bathroom
					// sensors are in use.
					mSensorLightCheckHandler.sendEmptyMessageDelayed(1, 10);
				}
				catch (RuntimeException e)
				{
					LogUtil.errorLogInfo("", TAG, e);
				}
				catch (Exception e) 
				{
					LogUtil.errorLogInfo("", TAG, e);
				}
			}
			else if(msg.what == 1)
			{
				// A second refresh of the energy controller, using the same state mapping as
				// above.
				try 
				{
					// mSdbAPI is set here because message 1 is only sent after the non-null check.
					if(mSdbAPI.Refresh(SdbAPI.DEVICE_INDEX.ENERGY_CONT, (byte) 0) >= 0)
					{
						mEnergyControllerClass = mSdbAPI.data.EnergyController;
						
						if(mEnergyControllerClass.Data.SmartPhoneLightControl == Sdb_DataClasses.EnergyControllerClass.DataClass.SMARTPHONE_LIGHT_CTRL_STATUS.NO_INFO)
						{
							Log.w(TAG, "[D101 Handler]2 - SmartPhoneLightControl : NO_INFO");
							Log.w(TAG, "[D101 Handler]2 - EnergyController Not Communicated");

							mEnergyControllerComm = false;
						}
						else if(mEnergyControllerClass.Data.SmartPhoneLightControl == Sdb_DataClasses.EnergyControllerClass.DataClass.SMARTPHONE_LIGHT_CTRL_STATUS.CLR)
						{
							Log.i(TAG, "[D101 Handler]2 - SmartPhoneLightControl : CLR (NOT USE)");
							mEnergyControllerComm = true;
							mPhoneLightCtrUse = false;
						}
						else if(mEnergyControllerClass.Data.SmartPhoneLightControl == Sdb_DataClasses.EnergyControllerClass.DataClass.SMARTPHONE_LIGHT_CTRL_STATUS.SET)
						{
							Log.i(TAG, "[D101 Handler]2 - SmartPhoneLightControl : SET (USE ~~~)");
							mEnergyControllerComm = true;
							mPhoneLightCtrUse = true;
						}
					}	
				}
				catch (RuntimeException e)
				{
					LogUtil.errorLogInfo("", TAG, e);
				}
				catch (Exception e) 
				{
					LogUtil.errorLogInfo("", TAG, e);
				}

				// Added here only when initInfo has not (gateway units), so the row is listed once.
				if(Version.getModelType() != 11130 && bRoomNameEditV2Usage && getViewIdx(TXT_ROOM_NAME) < 0)
				{
					SettingData.add(new SetKind(TYPE_BUTTON, 3224, TXT_ROOM_NAME));
					setting_manual_str = setting_manual_str + "ROOMNAME_SET:"+SettingData.size()+"/";
				}

				// This WallpadDeviceSet is read but not closed in this branch.
				WallpadDeviceSet wpad = new WallpadDeviceSet(getContext());
				// Only a value of 2 adds the band-location row.
				int bandLocationUse = wpad.GetDeviceSetted("밴드위치확인");
				
				if(bandLocationUse == 2)
				{
					SetKind setKind = new SetKind(TYPE_CHECKBOX, 3280, 3281, TXT_BAND_LOCATION);
					SettingData.add(setKind);
					setting_manual_str = setting_manual_str + "BAND_LOCATION_ALARM:"+SettingData.size()+"/";
				}
				
				// Same page count as in initInfo, now including the rows just added.
				if(SettingData.size() <= 6)
					m_ToTalPage = 1;
				else if( SettingData.size() > 6 && SettingData.size() <= 12)
					m_ToTalPage = 2;
				else if( SettingData.size() > 12 && SettingData.size() <= 18)
					m_ToTalPage = 3;
				
				if(mPageText != null)
				{
					mPageText.setText(m_CurPage + "/" + m_ToTalPage);
				}

				// Redraws the current page so the new rows and late values, such as the energy
				// controller state, appear without a touch.
				DrawContentsPage(m_CurPage);
			}		
		}
	};

	/**
	 * Only platform type 30000 requests a reboot, passing 5 to mV40IF; any other platform just
	 * logs.
	 */
	private void runWallPadReboot() {
		try
		{
			if(Version.getPlatformType() == 30000)
			{
				mV40IF.Reboot(5);
			}
			else
			{
				Log.w(TAG, "[runWallPadReboot] Not Supported PlatformType [" + Version.getPlatformType() + "]");
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] runWallPadReboot()");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/**
	 * True only when the remote-control info reads exactly 1; any other value hides the
	 * registration row.
	 */
	protected boolean GetRemoconActive()
	{
		WallpadDeviceSet wpad = new WallpadDeviceSet(super.getContext());
		int bRemoteUse = wpad.Get_RemoteCon_Info();
		wpad.closeDB();
		
		return bRemoteUse == 1 ? true : false;
	}

	/**
	 * Maps the stored setting 2 to 1, 1 to -1, 0 to -2 and anything else to -3. initInfo only
	 * checks whether the result is positive.
	 */
	private int getDoorLockOpenDelayUse()
	{
		WallpadDeviceSet wpad = new WallpadDeviceSet(super.getContext());
		int door_delay = wpad.GetDeviceSetted("무선도어락문열림대기모드");
		wpad.closeDB();

		if(door_delay == 2) return 1;
		else if(door_delay == 1) return -1;
		else if(door_delay == 0) return -2;
		else return -3;
	}

	/**
	 * Steps the delay index within 0..2, redraws, and stores the matching seconds. For example,
	 * index 1 stores 5 seconds. The click plays only when a step is possible.
	 */
	private void ChangeOpenDelayLevel(boolean bUp)
	{
		
		if(bUp == true)
		{
			// Clicks only when the index can still rise; at 2 the press is silent.
			if(mOpenDelayTime != MAX_OPENDELAY_LEVEL)
				Sound().Play(101);

			mOpenDelayTime = mOpenDelayTime +1;		
			if(mOpenDelayTime >= MAX_OPENDELAY_LEVEL)
				mOpenDelayTime = MAX_OPENDELAY_LEVEL;
		}
		else
		{
			if(mOpenDelayTime != 0)
				Sound().Play(101);
			
			mOpenDelayTime = mOpenDelayTime - 1;		
			if(mOpenDelayTime <= 0)
				mOpenDelayTime = 0;
		}
		// Redraws before the save, so the screen shows the new delay even if the write fails.
		DrawDoorLockOpenDelay(mOpenDelayTime);

		if(mOpenDelayTime >= 0 && mOpenDelayTime<=MAX_OPENDELAY_LEVEL)
		{
			// Stores seconds, not the index; GetDBConfigInitValue turns the seconds back into an
			// index next time.
			new WallpadStatusData(getContext()).Set_DoorOpen_WaitTime(DoorLock_OpenDelayTime[mOpenDelayTime]);
		}
		
	}

	/**
	 * Shows the delay in seconds from the table. At index 2 the right arrow gets its rear image,
	 * at 0 the left.
	 */
	private void DrawDoorLockOpenDelay(int level)
	{
		try
		{
			Log.d(TAG, "[DrawDoorLockOpenDelay] level ["+level+"], DelayTime ["+DoorLock_OpenDelayTime[level]+"]");

			int TempIdx = getViewIdx(TXT_OPEN_DELAY);
			// The level must be 0..2; the lookup above already indexes the table with it.
			textValue[TempIdx].setText(DoorLock_OpenDelayTime[level] + "초");

			if(level == MAX_OPENDELAY_LEVEL)
	 		{
				Btn_Right[TempIdx].setButtonRearImage();
	 		}
			else if(level == 0)
			{
				Btn_Left[TempIdx].setButtonRearImage();
			}
			else
			{
				Btn_Right[TempIdx].setButtonFrontImage();
				Btn_Left[TempIdx].setButtonFrontImage();
			}
		}
		catch(RuntimeException e) { LogUtil.errorLogInfo("", TAG, e); }
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] DrawDoorLockOpenDelay(int level)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	private void DrawSensorLightCheck(byte sensorType, boolean value)
	{
	}
   
}
