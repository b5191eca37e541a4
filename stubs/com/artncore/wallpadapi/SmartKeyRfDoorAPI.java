// Stand-in for the smart-key part of the wall-pad's device-control library
// (com.artncore.wallpadapi.SmartKeyRfDoorAPI), written from this app's calls: register mode and key
// deletion at the door camera (DoorCamera), and its status broadcast.
package com.artncore.wallpadapi;

import android.util.Log;

/**
 * After regChangedBR(action) the door camera's smart-key states come as Intent(action) with the byte
 * extra "STATUS": high nibble state, low nibble key number N: 0x00 ready for key N, 0x10 key N
 * registered, 0x40 key N could not be stored, 0xA0 register mode ended, 0xB0 full (10 keys).
 * Results: 0 = done, below 0 = refused; ErrorCode.ErrStr() describes the last result.
 */
public class SmartKeyRfDoorAPI {
	private static final String TAG = "SmartKeyRfDoorAPI";

	public static class ErrorCodeClass {
		private String mText = "OK";

		public String ErrStr() {
			return mText;
		}
	}

	public ErrorCodeClass ErrorCode = new ErrorCodeClass();

	private final DoorCamera mCamera;

	SmartKeyRfDoorAPI(DoorCamera camera) {
		mCamera = camera;
	}

	public void regChangedBR(String action) {
		mCamera.addKeyAction(action);
	}

	public void unregChangedBR(String action) {
		mCamera.removeKeyAction(action);
	}

	public int SetRegisterModeStart() {
		return result("SetRegisterModeStart", mCamera.keyRegisterStart());
	}

	/** After a key was registered (or refused), wait for the next one. */
	public int SetRegisterModeNext() {
		return result("SetRegisterModeNext", mCamera.keyRegisterNext());
	}

	public int SetRegisterModeEnd() {
		return result("SetRegisterModeEnd", mCamera.keyRegisterEnd());
	}

	/** Deletes every key (deleteAll) or the key with the given id at the door camera. */
	public int SetDeleteKey(boolean deleteAll, int keyId) {
		return result("SetDeleteKey", mCamera.keyDelete(deleteAll, keyId));
	}

	private int result(String call, String error) {
		ErrorCode.mText = error == null ? "OK" : error;
		Log.d(TAG, "[" + call + "] " + ErrorCode.mText);
		return error == null ? 0 : -1;
	}
}
