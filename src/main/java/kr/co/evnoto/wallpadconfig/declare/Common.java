/*
 * Holds fixed settings for the wallpad configuration screens: operating mode, skin folders, popup
 * and manual sizes, auto-close times, button delays, font sizes, and the numeric codes for JSON
 * menus and reasons. The size getters turn a style code into a pixel width or height. The margin
 * helpers subtract a fixed offset from a centre coordinate and clamp the result at 0. Anything out
 * of range is logged with Log.e rather than thrown, so callers get 0 back instead of an exception.
 */
package kr.co.evnoto.wallpadconfig.declare;

import android.util.Log;

public final class Common {

	// 동작 모드
	public static final int MODE_NOMAL				= 0;
	public static final int MODE_BUSINESS_SAMPLE	= 1;
	/**
	 * Chosen at compile time; switching to MODE_BUSINESS_SAMPLE means editing this line.
	 */
	public static final int MODE					= MODE_NOMAL;

	// skin
	public static final String USERSKIN_PATH		= "/storage/emulated/0/Bestin/UserSkin/";
	public static final String USB_USERSKIN_PATH	= "/storage/emulated/0/UserSkin/";
	public static final String SKIN_PATH			= "/storage/emulated/0/Bestin/Skin/";
	
	public final static String SKIN_01		= "SKIN_01";
	public final static String SKIN_02		= "SKIN_02";
	public final static String SKIN_03		= "SKIN_03";
	public final static String SKIN_04		= "SKIN_04";
	public static final String GLE_MODEL	= "AN_8935_iHN1010GLE";

	/**
	 * Offsets subtracted by CtrlMarginLEFT and CtrlMarginTOP.
	 */
	public static final int CTRL_MARGIN_LEFT	= 200;
	public static final int CTRL_MARGIN_TOP		= 19;

	// popup 타입
	public static final int POPUP_STYLE_NOMAL	= 0;
	public static final int POPUP_STYLE_ALARM	= 1;
	
	/////////////////////////////////////////////////////////////////
	// 메뉴얼 사이즈 및 타입관련
	public static final int SCREEN_SIZE_MANUAL_W				= 1280;
	public static final int SCREEN_SIZE_MANUAL_H				= 800;
	public static final int MANUAL_STYLE_NORMAL					= 0;		// 매뉴얼은 아직 하나의타입밖에없다....

	// 팝업 사이즈 관련
	public static final int SCREEN_SIZE_POPUP_NOMAL_W			= 990;		// 팝업 기본 사이즈
	public static final int SCREEN_SIZE_POPUP_NOMAL_H			= 680;
	public static final int SCREEN_SIZE_POPUP_ALARM_W			= 990;		// 알람 사이즈
	public static final int SCREEN_SIZE_POPUP_ALARM_H			= 576;
	
	/**
	 * A compile-time switch read by DebugLog.
	 */
	public static final boolean DEBUG_LOG_ON	= true;
	
	public static final boolean FINISH_TIME_ENABLE				= true;
	/**
	 * Auto-close times are in seconds, chosen per screen type.
	 */
	public static final int FINISH_TIME_MANUAL_SEC				= 10;	// 메뉴얼
	public static final int FINISH_TIME_POPUP_NORMAL_SEC		= 30;	// 팝업 기본형
	public static final int FINISH_TIME_POPUP_ALARM_SEC			= 10;	// 팝업 알람형
	public static final int FINISH_TIME_SEC						= 30;	// 팝업 디폴트 타임
	/**
	 * 180 seconds, which is three minutes.
	 */
	public static final int FINISH_TIME_POPUP_ADD_REMOTECALL_USER	= 180;	// 출입자 호출설정화면 (3분)

	public static final int BTN_DELAY_SHOWPOPUP		= 500;
	public static final int BTN_DELAY_DEVCTRL		= 300;
	
	public static final String BESTIN_ROOT = "/storage/emulated/0/Bestin/";

	/////////////////////////////////////////////////////////////////
	// 팝업으로 올라오는 사이즈를 폼 사이즈에 따라 리턴한다.
	public static int getPopupScreenSize_W(int _type)
	{
		if (_type == POPUP_STYLE_NOMAL)
			return SCREEN_SIZE_POPUP_NOMAL_W;
		else if (_type == POPUP_STYLE_ALARM)
			return SCREEN_SIZE_POPUP_ALARM_W;

		Log.e("Common", "getPopupScreenSize_W - Out of range !!! ("+_type+")" );
		return 0;
	}
	/**
	 * Both styles have the same width but differ in height: 680 for normal and 576 for alarm.
	 */
	public static int getPopupScreenSize_H(int _type)
	{
		if (_type == POPUP_STYLE_NOMAL)
			return SCREEN_SIZE_POPUP_NOMAL_H;
		else if (_type == POPUP_STYLE_ALARM)
			return SCREEN_SIZE_POPUP_ALARM_H;

		Log.e("Common", "getPopupScreenSize_H - Out of range !!! ("+_type+")" );
		return 0;
	}
	
	/**
	 * Only MANUAL_STYLE_NORMAL (0) is known and gives 1280; every other code yields 0.
	 */
	public static int getManualScreenSize_W(int _type)
	{
		if (_type == MANUAL_STYLE_NORMAL)
			return SCREEN_SIZE_MANUAL_W;

		Log.e("Common", "getManualScreenSize_W - Out of range !!! ("+_type+")" );
		return 0;
	}
	public static int getManualScreenSize_H(int _type)
	{
		if (_type == MANUAL_STYLE_NORMAL)
			return SCREEN_SIZE_MANUAL_H;

		Log.e("Common", "getManualScreenSize_H - Out of range !!! ("+_type+")" );
		return 0;
	}
	
	/////////////////////////////////////////////////////////////////

	//여기부터 기준점에서 화면 사이즈를 뺀 여백을 구한다.
	// ***** 이 마진들은 상황에 따라 바뀔 수 있다.
	
	// 제어 관련
	public static int CtrlMarginLEFT(int _centerX){
		// Example: a centre of 640 gives 440, while 150 gives -50, which is logged and clamped to
		// 0, so the result is never negative.
		int x = _centerX - CTRL_MARGIN_LEFT;
		if (x < 0)
		{
			Log.e("Common", "CtrlMarginLEFT - Out of range !!! ("+_centerX+")" );
			x = 0;
		}
		return x;		
	}
	public static int CtrlMarginTOP(int _centerY){
		int y = _centerY - CTRL_MARGIN_TOP;
		if (y < 0)
		{
			Log.e("Common", "CtrlMarginTOP - Out of range !!! ("+_centerY+")" );
			y = 0;
		}
		return y;		
	}

	// 팝업 기본형 관련
	private static final int POPUP_NOMAL_MARGIN_LEFT	= 200-55;
	private static final int POPUP_NOMAL_MARGIN_TOP		= 0+60;
	public static int PopupNomalMarginLEFT(int _centerX){
		int x = _centerX - POPUP_NOMAL_MARGIN_LEFT;
		if (x < 0)
		{
			Log.e("Common", "PopupNomalMarginLEFT - Out of range !!! ("+_centerX+")" );
			x = 0;
		}
		return x;		
	}
	public static int PopupNomalMarginTOP(int _centerY){
		int y = _centerY - POPUP_NOMAL_MARGIN_TOP;
		if (y < 0)
		{
			Log.e("Common", "PopupNomalMarginTOP - Out of range !!! ("+_centerY+")" );
			y = 0;
		}
		return y;		
	}
	
	// 팝업 알람형 관련
	private static final int POPUP_ALARM_MARGIN_LEFT 	= 200-55;
	/**
	 * This evaluates to 112, so PopupAlarmMarginTOP(100) computes -12 and returns 0.
	 */
	private static final int POPUP_ALARM_MARGIN_TOP 	= 28+84;
	public static int PopupAlarmMarginLEFT(int _centerX){
		int x = _centerX - POPUP_ALARM_MARGIN_LEFT;
		if (x < 0)
		{
			Log.e("Common", "PopupAlarmMarginLEFT - Out of range !!! ("+_centerX+")" );
			x = 0;
		}
		return x;		
	}
	public static int PopupAlarmMarginTOP(int _centerY){
		int y = _centerY - POPUP_ALARM_MARGIN_TOP;
		if (y < 0)
		{
			Log.e("Common", "PopupAlarmMarginTOP - Out of range !!! ("+_centerY+")" );
			y = 0;
		}
		return y;		
	}
	
	//로그용함수 
	public static void DebugLog(String _msg){
		// DEBUG_LOG_ON is the constant true, so every message goes to Log.d under the tag
		// "icwallpadmain".
		if (DEBUG_LOG_ON==true){
			Log.d("icwallpadmain", _msg);
		}
	}
	
	//JSON수신 관련 부분 
	public static final class JSON{
	/**
	 * Package-private base value, so the MENU codes run from 1001 (LIGHT) to 1010 (DEVICE_INFO).
	 */
	static final int MENU_BASE = 1000;
		
		public static final class POSITION
		{
			public static final int All = 0;
		};
		
		public static final class KIND
		{
			public static final int All = 0;
			public static final int Individual = 1;
		};
		
		public static final class REASON
		{
			public static final int Status = 0;
			public static final int Control = 1;
			public static final int PassWordChange = 2;
			public static final int MobileRegister = 3;
			public static final int MobileDelete = 4;
			/**
			 * Chained from MobileDelete, so DeviceInfo is 5 and MobileSync is 6; inserting a
			 * reason before these shifts both values.
			 */
			public static final int DeviceInfo = MobileDelete + 1;
			public static final int MobileSync = DeviceInfo + 1;
		};
		
		public static final class MENU
		{
			public static final int LIGHT			= MENU_BASE + 1;
			public static final int CONCENT			= MENU_BASE + 2;
			public static final int HEATING			= MENU_BASE + 3;
			public static final int AIRCON			= MENU_BASE + 4;
			public static final int PURITY			= MENU_BASE + 5;
			public static final int GAS				= MENU_BASE + 6;
			public static final int COOKTOP			= MENU_BASE + 7;
			public static final int PASSWORD		= MENU_BASE + 8;
			public static final int MOBILE			= MENU_BASE + 9;
			public static final int DEVICE_INFO		= MENU_BASE + 10;
		};
		
	}
	
	// Broadcast 리시버용
	public static class BR{
		/**
		 * Not final, so any code can reassign this action string at runtime.
		 */
		public static String VISITOR_REMOTE_CALL		= "kr.co.evnoto.wallpad.BR_REMOTE_CALL";
	}

	// position return value 
	public static class ImgPosion {
		int x = 0;
		int y = 0;
		
		public static int GetX(int _X){ return _X + 0;}
	    /**
	     * The X coordinate passes through unchanged; Y is moved up by 110, for example GetY(300)
	     * returns 190.
	     */
	    public static int GetY(int _Y){ return _Y - 110;}
	}

	/**
	 * The members are compile-time constants, so they can be read as Common.fontsize._26_DEFAULT
	 * without an instance of this inner class.
	 */
	public final class fontsize{
		public static final int _18 				=    18;
		public static final int _20 				=    20;
		public static final int _22 				=    22;
		public static final int _24 				=    24;
		public static final int _25 				=    25;
		public static final int _26_DEFAULT 		=    26;
		
		public static final int _30 				=    30;
		public static final int _32_POPUP_TITLE 	=    32;
		public static final int _34 				=    34;
		public static final int _35 				=    35;
		public static final int _36 				=    36;
		public static final int _40 				=    40;
		public static final int _42 				=    42;
		public static final int _44 				=    44;
		
		public static final int _46 				=    46;
		public static final int _50 				=    50;
		public static final int _52 				=    52;
		public static final int _64 				=    64;
		public static final int _80 				=    80;
		public static final int _86 				=    86;
		public static final int _100 				=   100;
	}

}
