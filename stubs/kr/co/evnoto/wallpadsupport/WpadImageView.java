// Stand-in for the wall-pad's image view (kr.co.evnoto.wallpadsupport.WpadImageView), written from this app's calls.
package kr.co.evnoto.wallpadsupport;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * An image with a design size and an id. The type decides how it takes touches:
 * <ul>
 * <li>1 button: shows the pressed image while pressed and hands the touch to the activity and the
 * current screen (WpadActivity.onTouchEvent(View, MotionEvent), then WpadScreen's);</li>
 * <li>2 repeat button: like 1, and while it is held it hands on ACTION_POINTER_DOWN again and
 * again (the screens step a value on it); a release after repeats comes as ACTION_CANCEL, so the
 * screen's ACTION_UP step runs only for a short tap;</li>
 * <li>3 check box: hands the touch on; the screen sets the checked/unchecked image itself
 * (getPressedImageID/getDefaultImageID);</li>
 * <li>any other type (0 plain image, 6 overlay mark): takes no touch, it falls through to the
 * views below.</li>
 * </ul>
 * A press that slides off the view is handed on as ACTION_CANCEL and the rest of it is dropped, so
 * a button acts only on a release on itself. The int[] constructor takes two image pairs
 * {normal, pressed}: the front pair is shown first, setButtonRearImage/setButtonFrontImage switch
 * between them.
 */
public class WpadImageView extends ImageView {
	private static final String TAG = "WpadImageView";

	private static final int TYPE_BUTTON = 1;
	private static final int TYPE_REPEAT_BUTTON = 2;
	private static final int TYPE_CHECK_BOX = 3;

	private static final int REPEAT_START_MS = 500;
	private static final int REPEAT_INTERVAL_MS = 150;

	final int mDesignWidth;
	final int mDesignHeight;
	private final int mType;
	private final int[] mFrontImages;
	private final int[] mRearImages;
	private int mNormalImage;
	private int mPressedImage;

	private boolean mEventOff = false;
	private boolean mOffImageShown = false;
	private int mTouchDelayMs = 0;
	private long mLastTouchTime = -1;

	// the press being handed on
	private boolean mTracking = false;
	private boolean mRepeated = false;
	private Drawable mImageBeforePress = null;
	private long mDownTime;
	private float mDownX;
	private float mDownY;
	private final Handler mRepeatHandler = new Handler(Looper.getMainLooper());

	public WpadImageView(Context context, int nType, int nWidth, int nHeight, int nNormalImage, int nPressedImage, int nId) {
		this(context, nType, nWidth, nHeight, new int[] { nNormalImage, nPressedImage }, new int[] { nNormalImage, nPressedImage }, nId);
	}

	public WpadImageView(Context context, int nType, int nWidth, int nHeight, int[] FrontImages, int[] RearImages, int nId) {
		super(context);
		mType = nType;
		mDesignWidth = nWidth;
		mDesignHeight = nHeight;
		mFrontImages = FrontImages;
		mRearImages = RearImages;
		setId(nId);
		setScaleType(ScaleType.FIT_XY);
		setImageChange(FrontImages[0], FrontImages[1]);
	}

	public int getDefaultImageID() {
		return mNormalImage;
	}

	public int getPressedImageID() {
		return mPressedImage;
	}

	/** Makes (normal, pressed) the image pair and shows the normal image. */
	public void setImageChange(int nNormalImage, int nPressedImage) {
		mNormalImage = nNormalImage;
		mPressedImage = nPressedImage;
		mOffImageShown = false;
		showImage(nNormalImage);
	}

	public void setButtonFrontImage() {
		setImageChange(mFrontImages[0], mFrontImages[1]);
	}

	public void setButtonRearImage() {
		setImageChange(mRearImages[0], mRearImages[1]);
	}

	/** Turns the button off: it shows the given image and takes no touch until setButtonEventOffDisable. */
	public void setButtonEventOffEnable(int nOffImage) {
		setButtonEventOffEnable();
		showImage(nOffImage);
		mOffImageShown = true;
	}

	/** Turns the button off and leaves its image as it is. */
	public void setButtonEventOffEnable() {
		mEventOff = true;
		stopPress();
	}

	/** Turns the button on again; if it was turned off with an image, its normal image comes back. */
	public void setButtonEventOffDisable() {
		mEventOff = false;
		if (mOffImageShown) {
			mOffImageShown = false;
			showImage(mNormalImage);
		}
	}

	/** A press that comes less than nDelayMs after the last accepted one is ignored. */
	public void setTouchDelayMs(int nDelayMs) {
		mTouchDelayMs = nDelayMs;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mType != TYPE_BUTTON && mType != TYPE_REPEAT_BUTTON && mType != TYPE_CHECK_BOX)
			return super.onTouchEvent(event);

		WpadActivity activity = WpadActivity.from(getContext());
		int action = event.getActionMasked();

		if (action == MotionEvent.ACTION_DOWN) {
			stopPress();
			if (!isEnabled() || mEventOff || (activity != null && !activity.isTouchOn()))
				return true;
			if (mTouchDelayMs > 0 && mLastTouchTime >= 0 && event.getEventTime() - mLastTouchTime < mTouchDelayMs) {
				Log.d(TAG, "[onTouchEvent] id [" + getId() + "] touch within " + mTouchDelayMs + " ms ignored");
				return true;
			}
			mLastTouchTime = event.getEventTime();
			mTracking = true;
			mRepeated = false;
			mDownTime = event.getDownTime();
			mDownX = event.getX();
			mDownY = event.getY();
			if (mType != TYPE_CHECK_BOX && mPressedImage != 0) {
				mImageBeforePress = getDrawable();
				setImageResource(mPressedImage);
			}
			if (mType == TYPE_REPEAT_BUTTON)
				mRepeatHandler.postDelayed(mRepeatRunnable, REPEAT_START_MS);
			handOn(activity, event);
			return true;
		}

		if (!mTracking)
			return true;

		switch (action) {
		case MotionEvent.ACTION_MOVE:
			if (isOutside(event)) {
				stopPress();
				handOnAs(activity, event, MotionEvent.ACTION_CANCEL);
			} else {
				handOn(activity, event);
			}
			break;
		case MotionEvent.ACTION_UP:
			boolean bRepeated = mRepeated;
			stopPress();
			if (bRepeated)
				handOnAs(activity, event, MotionEvent.ACTION_CANCEL);
			else
				handOn(activity, event);
			break;
		case MotionEvent.ACTION_CANCEL:
			stopPress();
			handOn(activity, event);
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	protected void onDetachedFromWindow() {
		stopPress();
		super.onDetachedFromWindow();
	}

	private final Runnable mRepeatRunnable = new Runnable() {
		@Override
		public void run() {
			if (!mTracking)
				return;
			mRepeated = true;
			MotionEvent repeat = MotionEvent.obtain(mDownTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_POINTER_DOWN, mDownX, mDownY, 0);
			handOn(WpadActivity.from(getContext()), repeat);
			repeat.recycle();
			if (mTracking)
				mRepeatHandler.postDelayed(this, REPEAT_INTERVAL_MS);
		}
	};

	/** Ends the press: no more repeats, and the image from before the press comes back. */
	private void stopPress() {
		mRepeatHandler.removeCallbacks(mRepeatRunnable);
		if (mTracking && mImageBeforePress != null)
			setImageDrawable(mImageBeforePress);
		mImageBeforePress = null;
		mTracking = false;
	}

	private boolean isOutside(MotionEvent event) {
		float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		return event.getX() < -slop || event.getY() < -slop || event.getX() >= getWidth() + slop || event.getY() >= getHeight() + slop;
	}

	private void handOn(WpadActivity activity, MotionEvent event) {
		if (activity != null)
			activity.dispatchWpadTouch(this, event);
	}

	private void handOnAs(WpadActivity activity, MotionEvent event, int action) {
		MotionEvent copy = MotionEvent.obtain(event);
		copy.setAction(action);
		handOn(activity, copy);
		copy.recycle();
	}

	private void showImage(int nImage) {
		if (nImage != 0)
			setImageResource(nImage);
		else
			setImageDrawable(null);
	}
}
