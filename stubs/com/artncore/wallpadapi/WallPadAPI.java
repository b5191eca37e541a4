// Stand-in for the wall-pad's device-control library (com.artncore.wallpadapi.WallPadAPI), written from
// this app's calls: it connects to the device service (DeviceService) and hands out the per-device
// controllers.
package com.artncore.wallpadapi;

import android.content.Context;
import android.util.Log;

/**
 * Connected once created (the service lives in this process). Each WallPadAPI has its own
 * controller objects, but they all act on the one device service of the application, so MainActivity's
 * and PopupActivity's controllers see the same devices (e.g. the door camera's register mode).
 */
public class WallPadAPI {
	private static final String TAG = "WallPadAPI";

	private final DeviceService mService;

	private SmartKeyRfDoorAPI mSmartKeyRfDoorAPI = null;
	private RFDoorCamAPI mRFDoorCamAPI = null;
	private SdbAPI mSdbAPI = null;
	private PhonNRemocon mPhonNRemocon = null;
	private MultiSwitchAPI mMultiSwitchAPI = null;
	private IntLightAPI mIntLightAPI = null;
	private KnxAPI mKnxAPI = null;
	private InRoomDetectSensor_API mInRoomDetectSensorAPI = null;

	public WallPadAPI(Context context) {
		mService = DeviceService.get(context);
		Log.d(TAG, "[WallPadAPI] connected for " + context.getClass().getSimpleName());
	}

	public boolean Check_Connect() {
		return mService != null;
	}

	public void Resume() {
		Log.d(TAG, "[Resume]");
	}

	public void Pause() {
		Log.d(TAG, "[Pause]");
	}

	/** The batch light-off switch: 0 = batch light-off active, 1 = lights normal. */
	public int GetBatchSwitchStatus() {
		return mService.mBatchSwitchStatus;
	}

	public SmartKeyRfDoorAPI Get_SmartKeyRfDoorController() {
		if (mSmartKeyRfDoorAPI == null)
			mSmartKeyRfDoorAPI = new SmartKeyRfDoorAPI(mService.mDoorCamera);
		return mSmartKeyRfDoorAPI;
	}

	public RFDoorCamAPI Get_RFDoorCamController() {
		if (mRFDoorCamAPI == null)
			mRFDoorCamAPI = new RFDoorCamAPI(mService.mDoorCamera);
		return mRFDoorCamAPI;
	}

	public SdbAPI Get_SdbController() {
		if (mSdbAPI == null)
			mSdbAPI = new SdbAPI(mService);
		return mSdbAPI;
	}

	public PhonNRemocon Get_PhonNRemoconController() {
		if (mPhonNRemocon == null)
			mPhonNRemocon = new PhonNRemocon(mService);
		return mPhonNRemocon;
	}

	public MultiSwitchAPI Get_MultiSwitchController() {
		if (mMultiSwitchAPI == null)
			mMultiSwitchAPI = new MultiSwitchAPI(mService);
		return mMultiSwitchAPI;
	}

	public IntLightAPI Get_IntLightController() {
		if (mIntLightAPI == null)
			mIntLightAPI = new IntLightAPI();
		return mIntLightAPI;
	}

	public KnxAPI Get_KnxController() {
		if (mKnxAPI == null)
			mKnxAPI = new KnxAPI();
		return mKnxAPI;
	}

	public InRoomDetectSensor_API Get_InRoomDetectSensor_API() {
		if (mInRoomDetectSensorAPI == null)
			mInRoomDetectSensorAPI = new InRoomDetectSensor_API();
		return mInRoomDetectSensorAPI;
	}
}
