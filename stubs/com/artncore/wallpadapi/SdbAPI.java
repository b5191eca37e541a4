// Stand-in for the distribution-board (SDB) controller of the wall-pad's device-control library
// (com.artncore.wallpadapi.SdbAPI), written from this app's calls: the bathroom sensor lights and the
// energy controller's smartphone-light state, kept by the device service and answered from there.
package com.artncore.wallpadapi;

import android.util.Log;

import com.artncore.WallPadDataMgr.WallpadStatusData;
import com.artncore.commons.Sdb_DataClasses;
import com.util.LogUtil;

/** Results: 0 or more = done, below 0 = refused (the reason is logged). */
public class SdbAPI {
	private static final String TAG = "SdbAPI";

	public static class DEVICE_INDEX {
		public static final byte ENERGY_CONT = 0x01;
	}

	/** What the last Refresh read. */
	public Sdb_DataClasses data = new Sdb_DataClasses();

	private final DeviceService mService;

	SdbAPI(DeviceService service) {
		mService = service;
	}

	/** Reads a device's state into data; only the energy controller (DEVICE_INDEX.ENERGY_CONT) is on this board. */
	public int Refresh(byte deviceIndex, byte subIndex) {
		if (deviceIndex != DEVICE_INDEX.ENERGY_CONT) {
			Log.w(TAG, "[Refresh] no device " + deviceIndex);
			return -1;
		}
		data.EnergyController.Data.SmartPhoneLightControl = mService.mSmartPhoneLight;
		Log.d(TAG, "[Refresh] energy controller, smartphone light " + mService.mSmartPhoneLight);
		return 0;
	}

	/** Turns the smartphone-app light control on or off; refused while the energy controller does not answer. */
	public int Set_SmartPhoneLightControl(boolean use) {
		if (mService.mSmartPhoneLight == Sdb_DataClasses.EnergyControllerClass.DataClass.SMARTPHONE_LIGHT_CTRL_STATUS.NO_INFO) {
			Log.w(TAG, "[Set_SmartPhoneLightControl] energy controller does not answer");
			return -1;
		}
		mService.mSmartPhoneLight = use ? Sdb_DataClasses.EnergyControllerClass.DataClass.SMARTPHONE_LIGHT_CTRL_STATUS.SET
				: Sdb_DataClasses.EnergyControllerClass.DataClass.SMARTPHONE_LIGHT_CTRL_STATUS.CLR;
		Log.d(TAG, "[Set_SmartPhoneLightControl] " + use);
		return 0;
	}

	/** The bathroom sensor lights in board order, or null when the board has none. */
	public Sdb_DataClasses.BathRoomSensorLightClass Get_BathRoomSensorLight() {
		if (mService.mSensorLights.isEmpty())
			return null;
		Sdb_DataClasses.BathRoomSensorLightClass lights = new Sdb_DataClasses.BathRoomSensorLightClass();
		lights.Count = (byte) mService.mSensorLights.size();
		lights.Status = new Sdb_DataClasses.BathRoomSensorLightClass.StatusClass[mService.mSensorLights.size()];
		for (int i = 0; i < lights.Status.length; i++) {
			Sdb_DataClasses.BathRoomSensorLightClass.StatusClass held = mService.mSensorLights.get(i);
			lights.Status[i] = new Sdb_DataClasses.BathRoomSensorLightClass.StatusClass();
			lights.Status[i].EnergyIndex = held.EnergyIndex;
			lights.Status[i].Usage = held.Usage;
			lights.Status[i].UseOnOff = held.UseOnOff;
		}
		return lights;
	}

	/** Sets the use of the sensor light at the given position (as Get_BathRoomSensorLight lists them). */
	public int Set_BathRoomSensorLight_OnOff(byte index, boolean use) {
		if (index < 0 || index >= mService.mSensorLights.size()) {
			Log.w(TAG, "[Set_BathRoomSensorLight_OnOff] no sensor light " + index);
			return -1;
		}
		mService.mSensorLights.get(index).UseOnOff = use;
		Log.d(TAG, "[Set_BathRoomSensorLight_OnOff] " + index + " : " + use);
		return 0;
	}

	/** Gives the board the wall-pad's current user password (WallpadStatusData.GetUserPW()). */
	public int SetChangePassword() {
		String password = null;
		try {
			WallpadStatusData status = new WallpadStatusData(mService.mContext);
			password = status.GetUserPW();
			status.closeDB();
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		}
		if (password == null || password.isEmpty()) {
			Log.w(TAG, "[SetChangePassword] no user password");
			return -1;
		}
		Log.d(TAG, "[SetChangePassword] board password changed");
		return 0;
	}
}
