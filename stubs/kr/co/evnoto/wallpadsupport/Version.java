// Stand-in for the wall-pad's model and version information (kr.co.evnoto.wallpadsupport.Version), written from this app's calls; the values come from the settings seed.
package kr.co.evnoto.wallpadsupport;

import android.util.Log;

import com.artncore.WallPadDataMgr.SeedData;

/**
 * Model type (e.g. 31100), platform type (10000 or 30000) and gateway use are read from the seed
 * keys "model_type", "platform_type" and "gateway_usage" each time they are asked for, so a test
 * that seeds other values sees them.
 */
public class Version {
	private static final String TAG = "Version";

	private static boolean mResidentSafety = false;

	public static int getModelType() {
		return Integer.parseInt(SeedData.get("model_type", "0"));
	}

	public static int getPlatformType() {
		return Integer.parseInt(SeedData.get("platform_type", "0"));
	}

	public static boolean getGatewayUsage() {
		return Boolean.parseBoolean(SeedData.get("gateway_usage", "false"));
	}

	public static void setResidentSafety() {
		mResidentSafety = true;
		Log.d(TAG, "[setResidentSafety] ResidentSafety [" + mResidentSafety + "]");
	}

	public static void unsetResidentSafety() {
		mResidentSafety = false;
		Log.d(TAG, "[unsetResidentSafety] ResidentSafety [" + mResidentSafety + "]");
	}
}
