// Stand-in for the wall-pad's settings database library (com.artncore.WallPadDataMgr), written from this app's calls: the installation settings (which devices are fitted).
package com.artncore.WallPadDataMgr;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Installation flags as key/value rows of the device table, the settings rows (setting_data)
 * and the fitted state of named devices (device_setted), all as seeded.
 */
public class WallpadDeviceSet {
	private static final String T = WallpadDB.T_DEVICE;

	private SQLiteDatabase db;

	public WallpadDeviceSet(Context context) {
		db = WallpadDB.open();
	}

	public void closeDB() {
		WallpadDB.close(db);
	}

	private int getInt(String key) {
		return WallpadDB.getInt(db, T, key, 0);
	}

	private boolean getBoolean(String key) {
		return WallpadDB.getBoolean(db, T, key, false);
	}

	/** Settings row {display order, text, description}, or null when there is none. */
	public String[] GetSettingData(String title) {
		Cursor c = db.query(WallpadDB.T_SETTING, new String[] {"ord", "text", "description"}, "title = ?",
				new String[] {title}, null, null, null);
		try {
			if (!c.moveToFirst())
				return null;
			return new String[] {c.getString(0), c.getString(1), c.getString(2)};
		} finally {
			c.close();
		}
	}

	/** Fitted state of a named device: 2 fitted, 1 or 0 not; 0 when unknown. */
	public int GetDeviceSetted(String name) {
		Cursor c = db.query(WallpadDB.T_SETTED, new String[] {"value"}, "name = ?", new String[] {name}, null, null, null);
		try {
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}

	/** {1, door camera code} when a door camera is fitted. */
	public int[] Get_RFDoorCAM_Info() { return WallpadDB.getInts(db, T, "RFDOORCAM_INFO", ","); }
	/** [1] == 63: BLE smart band. */
	public int[] Get_BLESmartKey_Info() { return WallpadDB.getInts(db, T, "BLESMARTKEY_INFO", ","); }
	public boolean GetBLESmartKeyUSE() { return getBoolean("BLESMARTKEY_USE"); }
	public int Get_MobileAppAuth_Use() { return getInt("MOBILEAPP_AUTH_USE"); }
	public int Get_RemoteCall_Use() { return getInt("REMOTECALL_USE"); }
	public boolean Get_RemoteCall_DoorOpenUse() { return getBoolean("REMOTECALL_DOOROPEN_USE"); }
	public boolean Get_RemoteCall_HomeViewerUse() { return getBoolean("REMOTECALL_HOMEVIEWER_USE"); }
	public int Get_InnerRoomDetectSensor_Use() { return getInt("INNERROOM_DETECT_SENSOR_USE"); }
	public boolean Get_HS_PlatformUse() { return getBoolean("HS_PLATFORM_USE"); }
	public boolean Get_KakaoUse() { return getBoolean("KAKAO_USE"); }

	public boolean Get_KakaoShow() { return getBoolean("KAKAO_SHOW"); }
	public void Set_KakaoShow(boolean show) { WallpadDB.putValue(db, T, "KAKAO_SHOW", String.valueOf(show)); }

	/** {1, mode} when lights are fitted; mode 12 = multi-outlet controller. */
	public int[] Get_Light_info() { return WallpadDB.getInts(db, T, "LIGHT_INFO", ","); }
	public int Get_Energy_Devices_Info() { return getInt("ENERGY_DEVICES_INFO"); }
	public boolean GetZeroEnergyHouseInfo() { return getBoolean("ZERO_ENERGY_HOUSE"); }
	public boolean GetEachRoomNameInfo() { return getBoolean("EACH_ROOM_NAME"); }
	public int Get_NoiseSensor_Use() { return getInt("NOISE_SENSOR_USE"); }
	public int Get_DistributionPannelType_Info() { return getInt("DISTRIBUTION_PANEL_TYPE"); }
	public boolean Get_BathSensorUse() { return getBoolean("BATH_SENSOR_USE"); }
	public boolean Get_RoomNameEditUse() { return getBoolean("ROOM_NAME_EDIT_USE"); }
	public boolean GetSubWpdUse() { return getBoolean("SUB_WALLPAD"); }
	public boolean Get_NonInternetSupportUse() { return getBoolean("NON_INTERNET_SUPPORT"); }
	public boolean GetNewDanjiServer() { return getBoolean("NEW_DANJI_SERVER"); }
	public int Get_RemoteCtrl_LightType() { return getInt("REMOTECTRL_LIGHT_TYPE"); }
	public boolean Get_EasyModeUX_Support() { return getBoolean("EASYMODE_UX_SUPPORT"); }
	/** 1 = IR remote control registration in use. */
	public int Get_RemoteCon_Info() { return getInt("REMOTECON_INFO"); }
	/** 151 = resident safety on. */
	public int getResidentSafetyCheck() { return getInt("RESIDENT_SAFETY_CHECK"); }

	/** {1, mode}: mode 0 normal, 1 hearing impaired, 2 visually impaired. */
	public int[] Get_Handicapped_Mode() { return WallpadDB.getInts(db, T, "HANDICAPPED_MODE", ","); }
	public boolean Set_Handicapped_Mode(int[] mode) {
		WallpadDB.putValue(db, T, "HANDICAPPED_MODE", WallpadDB.joinInts(mode, ","));
		return true;
	}
}
