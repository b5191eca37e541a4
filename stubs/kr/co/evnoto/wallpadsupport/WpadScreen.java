// Stand-in for the wall-pad's UI framework screen (kr.co.evnoto.wallpadsupport.WpadScreen), written from this app's calls.
package kr.co.evnoto.wallpadsupport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen draws its views into a layout of its activity (a WpadActivity, given as the Context).
 * While it is the activity's current screen it gets the touches of the Wpad views, the results of
 * the popups it opens and the broadcasts it registered; it is closed (Close, onClose) when the
 * activity makes another screen current or none.
 *
 * This class must not declare ChangeScreen(int): three manual screens declare their own.
 */
public class WpadScreen {
	private static final String TAG = "WpadScreen";

	private final Context mContext;
	private final RelativeLayout mLayout;
	boolean mOnTouch = true;
	final List<String> mBrActions = new ArrayList<String>();

	public WpadScreen(Context context, RelativeLayout layout) {
		mContext = context;
		mLayout = layout;
	}

	public Context getContext() {
		return mContext;
	}

	public RelativeLayout getLayout() {
		return mLayout;
	}

	public WpadSound Sound() {
		return activity().Sound();
	}

	public void ViewRegistration(RelativeLayout parent, WpadImageView view, int x, int y) {
		WpadUtil.register(parent, view, view.mDesignWidth, view.mDesignHeight, x, y);
	}

	public void ViewRegistration(RelativeLayout parent, WpadTextView view, int x, int y) {
		WpadUtil.register(parent, view, view.mDesignWidth, view.mDesignHeight, x, y);
	}

	public void ViewMove(WpadImageView view, int x, int y) {
		WpadUtil.ViewMove(view, x, y);
	}

	/** false: this screen and its activity take no touch until setOnTouch(true). */
	public void setOnTouch(boolean bOnTouch) {
		Log.d(TAG, "[setOnTouch] " + bOnTouch);
		mOnTouch = bOnTouch;
	}

	public void setFinishTimerCreate(int nSec) {
		activity().setFinishTimerCreate(nSec);
	}

	public boolean setFinishTimerDestroy() {
		return activity().setFinishTimerDestroy();
	}

	/** Has the activity switch to the screen id (PopupUserSkinSet goes on to 20500). */
	public void setChangeScreen(int nScreenId) {
		activity().ChangeScreen(nScreenId);
	}

	/** The Intent a popup was started with as extra "PopupScreenDataIntent", or null. */
	public Intent getScreenIntent() {
		Intent intent = ((Activity) mContext).getIntent();
		if (intent == null)
			return null;
		return intent.getParcelableExtra("PopupScreenDataIntent");
	}

	/** The popup's result: the opener's current screen gets data in its onPopupResult. */
	public void setPopupResult(Intent data) {
		((Activity) mContext).setResult(Activity.RESULT_OK, data);
	}

	public void setResult(int nResultCode, Intent data) {
		((Activity) mContext).setResult(nResultCode, data);
	}

	/** Finishes the activity; a result set before (setPopupResult, setResult) is kept. */
	public void finish() {
		((Activity) mContext).finish();
	}

	public void addBrActionFilter(String action) {
		if (!mBrActions.contains(action))
			mBrActions.add(action);
		activity().updateBrScreen(this);
	}

	public void removeBrActionFilter(String action) {
		mBrActions.remove(action);
		activity().updateBrScreen(this);
	}

	/** Closes the screen; the activity calls it when the screen stops being current. */
	public void Close() {
		onClose();
	}

	/** Hook of Close. */
	protected void onClose() {
		Log.d(TAG, "[onClose] " + getClass().getSimpleName());
	}

	/** Hook: a touch on a Wpad view while this is the current screen. */
	protected void onTouchEvent(View v, MotionEvent event) {
	}

	/** Hook: a broadcast of an action this screen registered with addBrActionFilter. */
	protected void onBrReceive(Intent intent) {
	}

	/** Hook: the result of a popup opened while this is the current screen (data may be null). */
	protected void onPopupResult(Intent data) {
	}

	/** Hook: a touch outside the popup window is about to close it. */
	protected void onOutSideTouchExit() {
		Log.d(TAG, "[onOutSideTouchExit] " + getClass().getSimpleName());
	}

	private WpadActivity activity() {
		return (WpadActivity) mContext;
	}
}
