// Stand-in for the wall-pad's UI framework base activity (kr.co.evnoto.wallpadsupport.WpadActivity), written from this app's calls.
package kr.co.evnoto.wallpadsupport;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's activities. It holds the current screen and hands it:
 * <ul>
 * <li>touches on Wpad views (first to onTouchEvent(View, MotionEvent) here, then to the screen's),
 * unless the screen turned touches off with setOnTouch(false);</li>
 * <li>the result of an activity it started (onActivityResult -> the screen's onPopupResult);</li>
 * <li>broadcasts whose action a screen registered with addBrActionFilter (onBrReceive here, then
 * that screen's onBrReceive);</li>
 * <li>an outside touch that is about to close the window (the screen's onOutSideTouchExit).</li>
 * </ul>
 * The finish timer finishes the activity with RESULT_OK and extra Finish_Kind "FinishTimer" when
 * it runs out; every touch on a Wpad view restarts it.
 *
 * This class must not declare getContext(): MainActivity declares an instance one, PopupActivity
 * and ManualActivity static ones.
 */
public class WpadActivity extends Activity {
	private static final String TAG = "WpadActivity";

	private WpadScreen mCurrentScreen = null;
	private WpadSound mSound = null;

	private final Handler mFinishTimerHandler = new Handler(Looper.getMainLooper());
	private int mFinishTimerSec = 0;

	private final List<WpadScreen> mBrScreens = new ArrayList<WpadScreen>();
	private boolean mBrRegistered = false;

	/** The start data another app puts in the Intent that starts this one. */
	public static class Menu {
		private int mStartId = -1;

		public int getStartId() {
			return mStartId;
		}
	}

	@Override
	protected void onDestroy() {
		setFinishTimerDestroy();
		if (mBrRegistered) {
			unregisterReceiver(mScreenBrReceiver);
			mBrRegistered = false;
		}
		if (mSound != null) {
			mSound.Release();
			mSound = null;
		}
		super.onDestroy();
	}

	public void AppVersionLogOut() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			Log.i("Version", "<><><><>  " + getPackageName() + " Version = [" + info.versionName + "] <><><><>");
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	public WpadSound Sound() {
		if (mSound == null)
			mSound = new WpadSound(this);
		return mSound;
	}

	/** The activity's top layout, the one it shows with setContentView: only logged. */
	public void setAllLayoutRegistration(RelativeLayout layout) {
		Log.d(TAG, "[setAllLayoutRegistration] id [" + layout.getId() + "]");
	}

	public void ViewRegistration(RelativeLayout parent, WpadImageView view, int x, int y) {
		WpadUtil.register(parent, view, view.mDesignWidth, view.mDesignHeight, x, y);
	}

	public void ViewRegistration(RelativeLayout parent, WpadTextView view, int x, int y) {
		WpadUtil.register(parent, view, view.mDesignWidth, view.mDesignHeight, x, y);
	}

	/**
	 * Sizes the window (a popup or a manual) to w x h pixels. The third argument is false at every
	 * caller and is not used.
	 */
	public void WindowReSize(int w, int h, boolean bUnused) {
		Log.d(TAG, "[WindowReSize] " + w + "x" + h);
		getWindow().setLayout(w, h);
	}

	/**
	 * Makes screen the current one. The screen that was current before is closed (its Close and
	 * onClose run) and its broadcast actions are dropped. null only closes the current one.
	 */
	public void setCurrentScreen(WpadScreen screen) {
		WpadScreen previous = mCurrentScreen;
		mCurrentScreen = screen;
		if (previous != null && previous != screen) {
			previous.Close();
			removeBrScreen(previous);
		}
	}

	/** Switches to screen id; the subclass builds it in onChangeScreen. */
	public boolean ChangeScreen(int nScreenId) {
		Log.d(TAG, "[ChangeScreen] " + nScreenId);
		return onChangeScreen(nScreenId);
	}

	/** Hook of ChangeScreen. The base builds no screen. */
	protected boolean onChangeScreen(int nScreenId) {
		return true;
	}

	/** Hook: a touch on a Wpad view of this activity, before the current screen gets it. */
	protected void onTouchEvent(View v, MotionEvent event) {
	}

	/** Hook: a broadcast of an action a screen registered, before that screen gets it. */
	protected void onBrReceive(Intent intent) {
	}

	/**
	 * Returns a Menu whose start id is the int extra "StartId" when the Intent carries it (other
	 * apps start this one with it through API_Menu.startSubScreenActivity), else null.
	 */
	public Menu getIntentParsingMenu(Intent intent) {
		if (intent == null || !intent.hasExtra("StartId"))
			return null;
		Menu menu = new Menu();
		menu.mStartId = intent.getIntExtra("StartId", -1);
		Log.d(TAG, "[getIntentParsingMenu] StartId [" + menu.mStartId + "]");
		return menu;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d(TAG, "[onActivityResult] resultCode [" + resultCode + "]");
		if (mCurrentScreen != null)
			mCurrentScreen.onPopupResult(data);
	}

	/** A touch outside a window that closes on it reaches the screen's onOutSideTouchExit first. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mCurrentScreen != null && getWindow().shouldCloseOnTouch(this, event)) {
			Log.d(TAG, "[onTouchEvent] outside touch closes the window");
			mCurrentScreen.onOutSideTouchExit();
		}
		return super.onTouchEvent(event);
	}

	/* ---------------- finish timer ---------------- */

	/** Starts the finish timer at nSec seconds, replacing any running one; 0 means no timer. */
	public void setFinishTimerCreate(int nSec) {
		mFinishTimerHandler.removeCallbacks(mFinishTimerRunnable);
		mFinishTimerSec = nSec;
		Log.d(TAG, "[setFinishTimerCreate] " + nSec + " s");
		if (nSec > 0)
			mFinishTimerHandler.postDelayed(mFinishTimerRunnable, nSec * 1000L);
	}

	/** Starts the running finish timer over. */
	public void setFinishTimerReset() {
		if (mFinishTimerSec <= 0)
			return;
		mFinishTimerHandler.removeCallbacks(mFinishTimerRunnable);
		mFinishTimerHandler.postDelayed(mFinishTimerRunnable, mFinishTimerSec * 1000L);
	}

	/** Stops the finish timer. Returns whether one was running. */
	public boolean setFinishTimerDestroy() {
		boolean bRunning = mFinishTimerSec > 0;
		mFinishTimerHandler.removeCallbacks(mFinishTimerRunnable);
		mFinishTimerSec = 0;
		Log.d(TAG, "[setFinishTimerDestroy] running [" + bRunning + "]");
		return bRunning;
	}

	private final Runnable mFinishTimerRunnable = new Runnable() {
		@Override
		public void run() {
			Log.d(TAG, "[FinishTimer] " + mFinishTimerSec + " s without a touch, finish");
			mFinishTimerSec = 0;
			Intent data = new Intent();
			data.putExtra("Finish_Kind", "FinishTimer");
			setResult(RESULT_OK, data);
			finish();
		}
	};

	/* ---------------- touches from Wpad views ---------------- */

	static WpadActivity from(Context context) {
		return context instanceof WpadActivity ? (WpadActivity) context : null;
	}

	/** False while the current screen has turned touches off (setOnTouch(false)). */
	boolean isTouchOn() {
		return mCurrentScreen == null || mCurrentScreen.mOnTouch;
	}

	void dispatchWpadTouch(View v, MotionEvent event) {
		WpadScreen screen = mCurrentScreen;
		setFinishTimerReset();
		onTouchEvent(v, event);
		if (screen != null)
			screen.onTouchEvent(v, event);
	}

	/* ---------------- broadcasts for screens ---------------- */

	private final BroadcastReceiver mScreenBrReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			onBrReceive(intent);
			for (WpadScreen screen : new ArrayList<WpadScreen>(mBrScreens)) {
				if (screen.mBrActions.contains(intent.getAction()))
					screen.onBrReceive(intent);
			}
		}
	};

	/** Registers the receiver again for the actions the screens hold now. */
	void updateBrScreen(WpadScreen screen) {
		if (screen.mBrActions.isEmpty())
			mBrScreens.remove(screen);
		else if (!mBrScreens.contains(screen))
			mBrScreens.add(screen);

		if (mBrRegistered) {
			unregisterReceiver(mScreenBrReceiver);
			mBrRegistered = false;
		}
		IntentFilter filter = new IntentFilter();
		for (WpadScreen s : mBrScreens) {
			for (String action : s.mBrActions) {
				if (!filter.hasAction(action))
					filter.addAction(action);
			}
		}
		if (filter.countActions() == 0)
			return;
		// The actions come from the wall-pad's other apps and drivers.
		if (Build.VERSION.SDK_INT >= 33)
			registerReceiver(mScreenBrReceiver, filter, Context.RECEIVER_EXPORTED);
		else
			registerReceiver(mScreenBrReceiver, filter);
		mBrRegistered = true;
	}

	private void removeBrScreen(WpadScreen screen) {
		if (!mBrScreens.contains(screen))
			return;
		screen.mBrActions.clear();
		updateBrScreen(screen);
	}
}
