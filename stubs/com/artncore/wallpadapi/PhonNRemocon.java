// Stand-in for the phone device's wireless-remote part of the wall-pad's device-control library
// (com.artncore.wallpadapi.PhonNRemocon), written from this app's calls: remote registration and its
// status broadcast.
package com.artncore.wallpadapi;

import android.util.Log;

/**
 * After regChangedBR(action) the receiver's registration outcome comes as Intent(action) with the
 * byte extra "STATUS": 0xC0 registered, 0xFF failed (see DeviceService.startRemoconRegistration).
 */
public class PhonNRemocon {
	private static final String TAG = "PhonNRemocon";

	private final DeviceService mService;

	PhonNRemocon(DeviceService service) {
		mService = service;
	}

	public void regChangedBR(String action) {
		mService.mRemoconActions.add(action);
		Log.d(TAG, "[regChangedBR] " + action);
	}

	public void unregChangedBR(String action) {
		mService.mRemoconActions.remove(action);
		Log.d(TAG, "[unregChangedBR] " + action);
	}

	/** Puts the receiver into remote registration; the outcome comes as the status broadcast. */
	public void StartRegRemoteCtr() {
		Log.d(TAG, "[StartRegRemoteCtr]");
		mService.startRemoconRegistration(false);
	}
}
