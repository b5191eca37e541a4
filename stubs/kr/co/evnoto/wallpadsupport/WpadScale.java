// Stand-in for the wall-pad's screen scaling (kr.co.evnoto.wallpadsupport.WpadScale), written from this app's calls.
package kr.co.evnoto.wallpadsupport;

import android.content.res.Resources;
import android.util.Log;

/**
 * The app places everything in a 1280x800 design space. With auto scale on, a design x or width
 * is mapped onto the display's width and a design y or height onto its height; with it off,
 * design pixels are device pixels. MainActivity turns it on at start.
 */
public class WpadScale {
	private static final String TAG = "WpadScale";
	private static final int DESIGN_WIDTH = 1280;
	private static final int DESIGN_HEIGHT = 800;

	private static boolean mAutoScale = false;

	public static void setAutoScale(boolean bAutoScale) {
		mAutoScale = bAutoScale;
		Log.d(TAG, "[setAutoScale] " + bAutoScale + ", display [" + getWidthPixels() + "x" + getHeightPixels() + "]");
	}

	public static int getWidthPixels() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public static int getHeightPixels() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}

	public static int getWidth(int nDesignX) {
		if (!mAutoScale)
			return nDesignX;
		return Math.round((float) nDesignX * getWidthPixels() / DESIGN_WIDTH);
	}

	public static int getHeight(int nDesignY) {
		if (!mAutoScale)
			return nDesignY;
		return Math.round((float) nDesignY * getHeightPixels() / DESIGN_HEIGHT);
	}
}
