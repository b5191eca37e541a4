// Stand-in for the RF-card part of the wall-pad's device-control library
// (com.artncore.wallpadapi.RFDoorCamAPI), written from this app's calls: card register mode at the door
// camera (DoorCamera) and its status broadcast.
package com.artncore.wallpadapi;

import android.util.Log;

/**
 * After regChangedBR(action) the door camera's card states come as Intent(action) with the byte extra
 * "STATUS": high 3 bits state, low 5 bits card number N: 0x00 ready for card N, 0x20 card N
 * registered, 0x60 card N could not be stored, 0xE0 full (20 cards).
 * Results: 0 = done, below 0 = refused; ErrorCode.ErrStr() describes the last result.
 */
public class RFDoorCamAPI {
	private static final String TAG = "RFDoorCamAPI";

	public static class ErrorCodeClass {
		private String mText = "OK";

		public String ErrStr() {
			return mText;
		}
	}

	public ErrorCodeClass ErrorCode = new ErrorCodeClass();

	private final DoorCamera mCamera;

	RFDoorCamAPI(DoorCamera camera) {
		mCamera = camera;
	}

	public void regChangedBR(String action) {
		mCamera.addCardAction(action);
	}

	public void unregChangedBR(String action) {
		mCamera.removeCardAction(action);
	}

	public int SetRegisterModeStart() {
		return result("SetRegisterModeStart", mCamera.cardRegisterStart());
	}

	public int SetRegisterModeEnd() {
		return result("SetRegisterModeEnd", mCamera.cardRegisterEnd());
	}

	private int result(String call, String error) {
		ErrorCode.mText = error == null ? "OK" : error;
		Log.d(TAG, "[" + call + "] " + ErrorCode.mText);
		return error == null ? 0 : -1;
	}
}
