// Stand-in for the wall-pad's layout helpers (kr.co.evnoto.wallpadsupport.WpadUtil), written from this app's calls.
package kr.co.evnoto.wallpadsupport;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Views are placed in a RelativeLayout at a design position (left and top margin) with a design
 * size, both scaled through WpadScale.
 */
public class WpadUtil {
	private static final String TAG = "WpadUtil";

	/** Adds child to parent at (x, y) with size w x h and gives it the id. */
	public static void LayoutRegistration(RelativeLayout parent, RelativeLayout child, int w, int h, int x, int y, int nId) {
		child.setId(nId);
		parent.addView(child, layoutParams(w, h, x, y));
	}

	/**
	 * Moves a view to (x, y). MainActivity hides its set and sync buttons before the manual button
	 * exists and moves the manual button then, so a null view is only logged.
	 */
	public static void ViewMove(WpadImageView view, int x, int y) {
		if (view == null) {
			Log.w(TAG, "[ViewMove] view is null");
			return;
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params instanceof RelativeLayout.LayoutParams) {
			RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) params;
			rlp.leftMargin = WpadScale.getWidth(x);
			rlp.topMargin = WpadScale.getHeight(y);
			view.setLayoutParams(rlp);
		} else {
			view.setLayoutParams(layoutParams(view.mDesignWidth, view.mDesignHeight, x, y));
		}
	}

	/** Adds a Wpad view to parent at (x, y) with its design size. */
	static void register(RelativeLayout parent, View view, int w, int h, int x, int y) {
		parent.addView(view, layoutParams(w, h, x, y));
	}

	private static RelativeLayout.LayoutParams layoutParams(int w, int h, int x, int y) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(WpadScale.getWidth(w), WpadScale.getHeight(h));
		params.leftMargin = WpadScale.getWidth(x);
		params.topMargin = WpadScale.getHeight(y);
		return params;
	}
}
