// Stand-in for the wall-pad's logging helper (com.util.LogUtil), written from this app's calls.
package com.util;

import android.util.Log;

public class LogUtil {

	/**
	 * Logs the exception with its stack trace under the caller's tag. The first argument is an
	 * optional message (the app always passes "").
	 */
	public static void errorLogInfo(String msg, String tag, Throwable e) {
		Log.e(tag, msg + "[Exception] " + e, e);
	}
}
