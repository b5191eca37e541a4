// Stand-in for the wall-pad's own button-light controller (com.artncore.wallpadapi.IntLightAPI), written
// from this app's calls: it logs the brightness it is given.
package com.artncore.wallpadapi;

import android.util.Log;

public class IntLightAPI {
	private static final String TAG = "IntLightAPI";

	IntLightAPI() {
	}

	/** Sets the button LEDs' brightness level. */
	public void LedBrightCtrl(byte level) {
		Log.d(TAG, "[LedBrightCtrl] level " + level);
	}
}
