// Stand-in for the multi-switch controller of the wall-pad's device-control library
// (com.artncore.wallpadapi.MultiSwitchAPI), written from this app's calls: it reports whether a
// multi-outlet (concent) controller is fitted, as the device service holds it.
package com.artncore.wallpadapi;

import android.util.Log;

public class MultiSwitchAPI {
	private static final String TAG = "MultiSwitchAPI";

	private final DeviceService mService;
	private boolean mConcentDevice = false;

	MultiSwitchAPI(DeviceService service) {
		mService = service;
	}

	/** Reads the devices again (id -1 = all); isExist_ConcentDevice answers from the last read. */
	public void Refresh(byte id, boolean wait) {
		mConcentDevice = mService.mConcentDevice;
		Log.d(TAG, "[Refresh] id " + id + ", concent device " + mConcentDevice);
	}

	public boolean isExist_ConcentDevice() {
		return mConcentDevice;
	}
}
