// Stand-in for the wall-pad's text view (kr.co.evnoto.wallpadsupport.WpadTextView), written from this app's calls.
package kr.co.evnoto.wallpadsupport;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A text with a design size, gravity, colour and text size (design pixels, scaled like a height).
 * With bTouch the text hands its touches to the activity and the current screen like a button
 * (the settings screens give a check box's label the check box's id); without it, touches fall
 * through to the views below. bBold draws the text bold.
 */
public class WpadTextView extends TextView {
	final int mDesignWidth;
	final int mDesignHeight;
	private final boolean mTouch;

	public WpadTextView(Context context, boolean bTouch, int nWidth, int nHeight, int nGravity, int nTextColor, int nTextSize, boolean bBold, int nId) {
		super(context);
		mTouch = bTouch;
		mDesignWidth = nWidth;
		mDesignHeight = nHeight;
		setId(nId);
		setGravity(nGravity);
		setTextColor(nTextColor);
		setTextSize(TypedValue.COMPLEX_UNIT_PX, WpadScale.getHeight(nTextSize));
		if (bBold)
			setTypeface(Typeface.DEFAULT_BOLD);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!mTouch)
			return super.onTouchEvent(event);
		WpadActivity activity = WpadActivity.from(getContext());
		if (activity == null || !isEnabled() || !activity.isTouchOn())
			return true;
		activity.dispatchWpadTouch(this, event);
		return true;
	}
}
