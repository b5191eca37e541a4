// Stand-in for the wall-pad's device service behind com.artncore.wallpadapi (the process that owns the
// door camera, the distribution board, the lights and the wireless-remote receiver), written from this
// app's calls. Every WallPadAPI of the app (MainActivity's, PopupActivity's, ManualActivity's) reaches
// the same one.
package com.artncore.wallpadapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.artncore.WallPadDataMgr.SeedData;
import com.artncore.WallPadDataMgr.WallpadDeviceSet;
import com.artncore.commons.Sdb_DataClasses;
import com.util.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The devices' state, one per application: a new Application (a new run, or a new Robolectric test)
 * gets a fresh service. Its start state comes from the settings seed (SeedData):
 * <pre>
 *   wallpadapi.batch_switch          1 = lights normal, 0 = batch light-off active
 *   wallpadapi.concent_device        1 = a multi-outlet (concent) controller is fitted
 *   wallpadapi.sdb_sensor_lights     bathroom sensor lights, "usage:energyIndex:use" separated by ","
 *                                    (usage couple|shared, use 1|0), e.g. "couple:0:1,shared:1:0"
 *   wallpadapi.sdb_smartphone_light  energy controller's smartphone-light control: none|clr|set
 *                                    (none = the energy controller does not answer)
 * </pre>
 * Status broadcasts go to the actions a controller registered with regChangedBR; a delayed step
 * (door camera, wireless remote) runs on the main looper after STEP_DELAY_MS.
 * Creating the service also starts the remote-call service stand-in (RemoteCallService) and the
 * phone service's answer to the wireless-remote broadcast ("WIRELESSREMOTECTRL").
 */
final class DeviceService {
	private static final String TAG = "DeviceService";

	/** The moment a user takes to hold a key/card to the door camera or press a remote's button. */
	static final long STEP_DELAY_MS = 2000;

	static final String WIRELESSREMOTECTRL = "WIRELESSREMOTECTRL";
	static final String CMD_REG_REQUEST = "CMD_REG_REQUEST";
	static final String CMD_REG_REPLY_SUCCESS = "CMD_REG_REPLY_SUCCESS";
	static final String CMD_REG_REPLY_FAIL = "CMD_REG_REPLY_FAIL";
	static final byte REMOCON_STATUS_SUCCESS = (byte) 0xC0;
	static final byte REMOCON_STATUS_FAIL = (byte) 0xFF;

	private static DeviceService sInstance = null;

	final Context mContext;
	final Handler mHandler = new Handler(Looper.getMainLooper());
	final DoorCamera mDoorCamera;

	// distribution board (SDB)
	final List<Sdb_DataClasses.BathRoomSensorLightClass.StatusClass> mSensorLights = new ArrayList<>();
	byte mSmartPhoneLight;

	// lights, switches
	int mBatchSwitchStatus;
	boolean mConcentDevice;

	// wireless remote receiver (phone device)
	final Set<String> mRemoconActions = new LinkedHashSet<>();
	boolean mRemoconRegistering = false;

	private final BroadcastReceiver mPhoneServiceReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (CMD_REG_REQUEST.equals(intent.getStringExtra("CMD")))
				startRemoconRegistration(true);
		}
	};

	static synchronized DeviceService get(Context context) {
		Context app = context.getApplicationContext();
		if (app == null)
			app = context;
		if (sInstance == null || sInstance.mContext != app)
			sInstance = new DeviceService(app);
		return sInstance;
	}

	private DeviceService(Context app) {
		mContext = app;
		mDoorCamera = new DoorCamera(this);
		mBatchSwitchStatus = parseInt(SeedData.get("wallpadapi.batch_switch", "1"), 1);
		mConcentDevice = "1".equals(SeedData.get("wallpadapi.concent_device", "0"));
		loadSensorLights(SeedData.get("wallpadapi.sdb_sensor_lights", ""));
		String light = SeedData.get("wallpadapi.sdb_smartphone_light", "none");
		if ("set".equalsIgnoreCase(light))
			mSmartPhoneLight = Sdb_DataClasses.EnergyControllerClass.DataClass.SMARTPHONE_LIGHT_CTRL_STATUS.SET;
		else if ("clr".equalsIgnoreCase(light))
			mSmartPhoneLight = Sdb_DataClasses.EnergyControllerClass.DataClass.SMARTPHONE_LIGHT_CTRL_STATUS.CLR;
		else
			mSmartPhoneLight = Sdb_DataClasses.EnergyControllerClass.DataClass.SMARTPHONE_LIGHT_CTRL_STATUS.NO_INFO;

		registerReceiver(mPhoneServiceReceiver, new IntentFilter(WIRELESSREMOTECTRL));
		RemoteCallService.start(this);
		Log.d(TAG, "started: batch " + mBatchSwitchStatus + ", concent " + mConcentDevice
				+ ", sensor lights " + mSensorLights.size() + ", smartphone light " + mSmartPhoneLight);
	}

	/** Registers a receiver for broadcasts other apps send (exported). */
	void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		if (Build.VERSION.SDK_INT >= 33)
			mContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
		else
			mContext.registerReceiver(receiver, filter);
	}

	/** Sends Intent(action) with the byte extra "STATUS" to every given action. */
	void sendStatus(Set<String> actions, byte status) {
		for (String action : new ArrayList<>(actions)) {
			Log.d(TAG, "[sendStatus] " + action + " STATUS " + String.format("%02X", status));
			Intent intent = new Intent(action);
			intent.putExtra("STATUS", status);
			mContext.sendBroadcast(intent);
		}
	}

	/**
	 * Wireless remote: the receiver waits STEP_DELAY_MS for the remote's button, then reports. A unit
	 * without a remote receiver (WallpadDeviceSet.Get_RemoteCon_Info() != 1) reports failure.
	 * The outcome goes as STATUS (0xC0 success, 0xFF failure) to the registered actions and, for a
	 * request that came as the "WIRELESSREMOTECTRL" broadcast, as its CMD reply.
	 */
	void startRemoconRegistration(final boolean replyByCmd) {
		if (mRemoconRegistering) {
			Log.d(TAG, "[startRemoconRegistration] already running");
			return;
		}
		mRemoconRegistering = true;
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mRemoconRegistering = false;
				boolean fitted = false;
				try {
					WallpadDeviceSet deviceSet = new WallpadDeviceSet(mContext);
					fitted = deviceSet.Get_RemoteCon_Info() == 1;
					deviceSet.closeDB();
				} catch (RuntimeException e) {
					LogUtil.errorLogInfo("", TAG, e);
				}
				Log.d(TAG, "[startRemoconRegistration] " + (fitted ? "registered" : "no remote receiver fitted"));
				sendStatus(mRemoconActions, fitted ? REMOCON_STATUS_SUCCESS : REMOCON_STATUS_FAIL);
				if (replyByCmd) {
					Intent reply = new Intent(WIRELESSREMOTECTRL);
					reply.putExtra("CMD", fitted ? CMD_REG_REPLY_SUCCESS : CMD_REG_REPLY_FAIL);
					mContext.sendBroadcast(reply);
				}
			}
		}, STEP_DELAY_MS);
	}

	private void loadSensorLights(String spec) {
		for (String item : spec.split(",")) {
			String[] parts = item.trim().split(":");
			if (parts.length != 3)
				continue;
			Sdb_DataClasses.BathRoomSensorLightClass.StatusClass light = new Sdb_DataClasses.BathRoomSensorLightClass.StatusClass();
			if ("couple".equalsIgnoreCase(parts[0].trim()))
				light.Usage = Sdb_DataClasses.LEDLIGHT_USAGE_CODE.COUPLE_BATHROOM_SENSOR;
			else if ("shared".equalsIgnoreCase(parts[0].trim()))
				light.Usage = Sdb_DataClasses.LEDLIGHT_USAGE_CODE.SHARED_BATHROOM_SENSOR;
			else
				continue;
			light.EnergyIndex = (byte) parseInt(parts[1], 0);
			light.UseOnOff = "1".equals(parts[2].trim());
			mSensorLights.add(light);
		}
	}

	private static int parseInt(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return def;
		}
	}
}
