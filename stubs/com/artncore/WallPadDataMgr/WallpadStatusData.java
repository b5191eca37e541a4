// Stand-in for the wall-pad's settings database library (com.artncore.WallPadDataMgr), written from this app's calls: the unit's status and user settings.
package com.artncore.WallPadDataMgr;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

/**
 * User settings as key/value rows of the status table; each Set… stores, each Get… reads what
 * is stored. Opened with a Context, released with closeDB().
 */
public class WallpadStatusData {
	private static final String T = WallpadDB.T_STATUS;

	/** Room names; a room index n (1-based) names RoomTitle[n-1]. */
	public static String[] RoomTitle = SeedData.get("room_titles", "").split(",");

	private SQLiteDatabase db;

	public WallpadStatusData(Context context) {
		db = WallpadDB.open();
	}

	public void closeDB() {
		WallpadDB.close(db);
	}

	private String get(String key, String def) {
		return WallpadDB.getValue(db, T, key, def);
	}

	private void set(String key, Object value) {
		WallpadDB.putValue(db, T, key, String.valueOf(value));
	}

	private int getInt(String key, int def) {
		return WallpadDB.getInt(db, T, key, def);
	}

	private boolean getBoolean(String key, boolean def) {
		return WallpadDB.getBoolean(db, T, key, def);
	}

	/** Any stored value by key, e.g. "MCALL_STATUS"; "" when there is none. */
	public String GetWallPADData(String key) {
		return get(key, "");
	}

	public wallpaddbmgr.AddressSet getAddressMGR() {
		wallpaddbmgr.AddressSet as = new wallpaddbmgr.AddressSet();
		as.IPAddress = get("IPADDRESS", "");
		as.Dong = get("DONG", "");
		as.Ho = get("HO", "");
		as.UseOrNotRentHouse = getBoolean("RENT_HOUSE", false);
		return as;
	}

	// ---- sound, sensors, remote control (settings screen 6011)

	public void SetWallPadMasterVolume(int level) { set("MASTER_VOLUME", level); }

	public boolean GetSoundOutputOfEventAlarm() { return getBoolean("EVENT_ALARM_SOUND", true); }
	public void SetSoundOutputOfEventAlarm(boolean use) { set("EVENT_ALARM_SOUND", use); }

	public boolean GetCarSoundOfEventAlarm() { return getBoolean("EVENT_ALARM_CAR_SOUND", true); }
	public void SetCarSoundOfEventAlarm(boolean use) { set("EVENT_ALARM_CAR_SOUND", use); }

	public boolean GetCallSoundOfEventAlarm() { return getBoolean("EVENT_ALARM_CALL_SOUND", true); }
	public void SetCallSoundOfEventAlarm(boolean use) { set("EVENT_ALARM_CALL_SOUND", use); }

	/** Proximity sensor level 0..5. */
	public int GetCloseSensorValue() { return getInt("CLOSE_SENSOR", 5); }
	public void SetCloseSensorValue(int level) { set("CLOSE_SENSOR", level); }

	public boolean GetNoisePopupUse() { return getBoolean("NOISE_POPUP", false); }
	public void SetNoisePopupUse(boolean use) { set("NOISE_POPUP", use); }

	public boolean GetBandLocationEventAlarm() { return getBoolean("BAND_LOCATION_ALARM", false); }
	public void SetBandLocationEventAlarm(boolean use) { set("BAND_LOCATION_ALARM", use); }

	public boolean GetEasyModeUxUse() { return getBoolean("EASY_MODE_UX", false); }
	public void SetEasyModeUxUse(boolean use) { set("EASY_MODE_UX", use); }

	/** Button LED level 0..2. */
	public int GetLEDButtonBrightnessLevel() { return getInt("LED_BUTTON_LEVEL", 1); }
	public void SetLEDButtonBrightnessLevel(int level) { set("LED_BUTTON_LEVEL", level); }

	public boolean GetArsControl() { return getBoolean("ARS_CONTROL", true); }
	public void SetArsControl(boolean use) { set("ARS_CONTROL", use); }

	public boolean GetRemoteControl() { return getBoolean("REMOTE_CONTROL", true); }
	public void SetRemoteControl(boolean use) { set("REMOTE_CONTROL", use); }

	public boolean GetRemoteControlSmartLight() { return getBoolean("REMOTE_CONTROL_SMARTLIGHT", false); }
	public boolean SetRemoteControlSmartLight(boolean use) {
		set("REMOTE_CONTROL_SMARTLIGHT", use);
		return true;
	}

	/** Wireless door-lock open wait in seconds (3, 5 or 10). */
	public int Get_DoorOpen_WaitTime() { return getInt("DOOR_OPEN_WAIT", 3); }
	public void Set_DoorOpen_WaitTime(int seconds) { set("DOOR_OPEN_WAIT", seconds); }

	// ---- passwords

	public String GetUserPW() { return get("USER_PW", ""); }
	public void SetUserPW(String pw) { set("USER_PW", pw); }

	public String GetWebCtrPW() { return get("WEBCTR_PW", ""); }
	public void SetWebCtrPW(String pw) { set("WEBCTR_PW", pw); }

	// ---- morning call

	/** 0 once, 1 Mon-Fri, 2 Mon-Sat, 3 daily. */
	public int GetMorningCallPeriod() { return getInt("MCALL_PERIOD", 0); }
	public void SetMorningCallPeriod(int period) { set("MCALL_PERIOD", period); }

	/** 0 none, 1..3 bell. */
	public int GetMorningCallBell() { return getInt("MCALL_BELL", 0); }
	public void SetMorningCallBell(int bell) { set("MCALL_BELL", bell); }

	/** Stores MCALL_STATUS as "flag:hour:minute" (flag 1 on, 0 off). */
	public void SetMorningCall(int flag, int hour, int minute) {
		set("MCALL_STATUS", flag + ":" + hour + ":" + minute);
	}

	/** The on/off flag of MCALL_STATUS. */
	public int GetMorningCallStatus() {
		return Integer.parseInt(get("MCALL_STATUS", "0:0:0").split(":")[0]);
	}

	/** Devices linked to the morning call (1 lamp, 2 ventilation), in the order added. */
	public int[] GetMorningCallReserve() {
		return WallpadDB.getInts(db, T, "MCALL_RESERVE", ":");
	}

	public void AddMorningCallReserve(int device) {
		int[] reserve = GetMorningCallReserve();
		for (int d : reserve) {
			if (d == device)
				return;
		}
		int[] added = Arrays.copyOf(reserve, reserve.length + 1);
		added[reserve.length] = device;
		set("MCALL_RESERVE", WallpadDB.joinInts(added, ":"));
	}

	public void DeleteMorningCallReserve(int device) {
		int[] left = Arrays.stream(GetMorningCallReserve()).filter(d -> d != device).toArray();
		set("MCALL_RESERVE", WallpadDB.joinInts(left, ":"));
	}

	// ---- main screen background

	public int GetMainBGType() { return getInt("MAIN_BG_TYPE", 1); }
	public String GetMainBGLocate() { return get("MAIN_BG_LOCATE", ""); }
	public void SetMainBG(int type, String locate) {
		set("MAIN_BG_TYPE", type);
		set("MAIN_BG_LOCATE", locate);
	}

	/** Slide show interval in minutes, 0 = off. */
	public int GetMainBGSlidShowTime() { return getInt("MAIN_BG_SLIDESHOW", 0); }
	public void SetMainBGSlidShowTime(int minutes) { set("MAIN_BG_SLIDESHOW", minutes); }

	// ---- room names (indexes into RoomTitle, six per device)

	public int[] GetDevRoomIdx() { return WallpadDB.getInts(db, T, "ROOM_IDX", ":"); }
	public boolean SetDevRoomIdx(int[] idx) {
		set("ROOM_IDX", WallpadDB.joinInts(idx, ":"));
		return true;
	}

	/** device "heating" or "light". */
	public int[] GetDevRoomIdx(String device) { return WallpadDB.getInts(db, T, "ROOM_IDX_" + device.toUpperCase(), ":"); }
	public boolean SetDevRoomIdx(int[] idx, String device) {
		set("ROOM_IDX_" + device.toUpperCase(), WallpadDB.joinInts(idx, ":"));
		return true;
	}

	// ---- other

	/** Relief-call filter levels "l1:l2:l3:l4". */
	public String GetReliefCallDegree() { return get("RELIEFCALL_DEGREE", ""); }
	public void SetReliefCallDegree(String degree) { set("RELIEFCALL_DEGREE", degree); }

	public String Get_WelcomeLight_Selected() { return get("WELCOME_LIGHT", ""); }

	public void setRemoteCallUserPopupRun(boolean run) { set("REMOTECALL_USER_POPUP_RUN", run); }

	// ---- in-room sensor scenarios: KIND-…/START-…/END-…/DATE-…/LOC-…/TIME1-…/ACT1-…/TIME2-…/ACT2-…

	public String Get_InRoomDetect_Scenario_Mode_Normal1() { return get("IRS_NORMAL1", ""); }
	public String Get_InRoomDetect_Scenario_Mode_Normal2() { return get("IRS_NORMAL2", ""); }
	public String Get_InRoomDetect_Scenario_Mode_Userset() { return get("IRS_USERSET", ""); }
	public String Get_InRoomDetect_Scenario_Mode_ElecRangeSafe() { return get("IRS_ELECRANGE_SAFE", ""); }

	/** Stores the scenario of the given kind (NORMAL1, NORMAL2, USERSET or ELECRANGE_SAFE). */
	public void Set_InRoomDetect_Scenario_Modes(String kind, String start, String end, String date, String loc,
			String time1, String act1, String time2, String act2) {
		set("IRS_" + kind, "KIND-" + kind + "/START-" + start + "/END-" + end + "/DATE-" + date + "/LOC-" + loc
				+ "/TIME1-" + time1 + "/ACT1-" + act1 + "/TIME2-" + time2 + "/ACT2-" + act2);
	}

	public boolean Get_InRoomDetect_Scenario_Normal1() { return getBoolean("IRS_NORMAL1_USE", false); }
	public void Set_InRoomDetect_Scenario_Normal1(boolean use) { set("IRS_NORMAL1_USE", use); }

	public boolean Get_InRoomDetect_Scenario_Normal2() { return getBoolean("IRS_NORMAL2_USE", false); }
	public void Set_InRoomDetect_Scenario_Normal2(boolean use) { set("IRS_NORMAL2_USE", use); }

	public boolean Get_InRoomDetect_Scenario_Userset() { return getBoolean("IRS_USERSET_USE", false); }
	public void Set_InRoomDetect_Scenario_Userset(boolean use) { set("IRS_USERSET_USE", use); }

	public boolean Get_InRoomDetect_Scenario_ElecRangeSafe() { return getBoolean("IRS_ELECRANGE_SAFE_USE", false); }
	public void Set_InRoomDetect_Scenario_ElecRangeSafe(boolean use) { set("IRS_ELECRANGE_SAFE_USE", use); }
}
