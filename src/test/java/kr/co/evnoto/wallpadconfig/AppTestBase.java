/*
 * Base class for the Robolectric tests. Before each test it points every address the app uses at a
 * loopback address through system properties and empties the database folder. After each test it
 * destroys the activities it started, newest first, and clears seed properties. Helpers start
 * MainActivity, open the activities it starts, pass results back, and tap views with real touch
 * events; each helper then runs the main looper for a fixed stretch of simulated time, so posted
 * work and timers fire. Other helpers read the app's broadcasts, sound log lines and views for
 * assertions.
 */
package kr.co.evnoto.wallpadconfig;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.artncore.WallPadDataMgr.WallpadStatusData;
import com.artncore.commons.define;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the app as a wall-pad does, on a fresh settings store, and drives it by touch. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The addresses that the code names: runs and tests reach them on loopback, never on the network. */
    protected static final String[] CODE_ADDRESSES = {"10.0.1.1", "10.0.1.10", "10.1.1.1", "10.1.2.1", "10.1.3.1"};
    private static final int LOOPBACK_NET = loopbackNet();

    /** Chosen once per JVM: Robolectric may load this class in more than one sandbox. */
    private static int loopbackNet() {
        // System properties are JVM-wide, so a copy of this class in another sandbox reads the
        // value the first copy stored.
        String n = System.getProperty("wallpad.loopback.net");
        // The value lies from 1 to 250, so it is a valid second part of a loopback address.
        if (n == null)
            System.setProperty("wallpad.loopback.net", n = String.valueOf(1 + new java.util.Random().nextInt(250)));
        return Integer.parseInt(n);
    }

    /** 10.X.Y.Z maps to 127.N.(16X+Y).Z, N chosen per run so that two runs on one machine don't meet. */
    protected static String loopbackFor(String address) {
        String[] p = address.split("\\.");
        // For example, a second part of 1 and a third part of 2 give 16*1+2 = 18 as the new third
        // part, after 127 and the net number; the fourth part is kept. For the code's addresses
        // this part is at most 16*1+3 = 19, well within one octet.
        return "127." + LOOPBACK_NET + "." + (16 * Integer.parseInt(p[1]) + Integer.parseInt(p[2])) + "." + p[3];
    }

    /**
     * Every controller this class built, in start order, so closeActivities can shut them down
     * newest first.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void freshStore() {
        for (String address : CODE_ADDRESSES) // a test may point one elsewhere
            System.setProperty("wallpad.host." + address, loopbackFor(address));
        // listFiles returns null when the folder does not exist, and then there is nothing to
        // delete.
        File[] files = new File(define.DATABASE_LOCATION).listFiles();
        if (files != null)
            for (File f : files)
                f.delete();
    }

    @After
    public void closeActivities() {
        // Newest first, so a popup is destroyed before the activity that opened it; activities
        // already destroyed by a test or by closePopup are skipped.
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<?> c = started.get(i);
            if (!c.get().isDestroyed())
                c.pause().stop().destroy();
        }
        // Seed properties set by a test are removed so they cannot shape the next test's store.
        // Host properties are instead rewritten by freshStore.
        System.getProperties().stringPropertyNames().stream()
                .filter(k -> k.startsWith("wallpad.seed."))
                .forEach(System::clearProperty);
    }

    /** MainActivity with the start screen id in the launch intent (null: none), once its first screen is built. */
    protected MainActivity startMain(Integer startId) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (startId != null)
            intent.putExtra("StartId", startId.intValue());
        return startMain(intent);
    }

    protected MainActivity startMain(Intent intent) {
        // a wall-pad has these system settings from its first start; screen 6011 reads them
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 200);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent);
        started.add(c);
        // setup runs create, start and resume and makes the window visible. The 200 ms idle then
        // runs the work the activity posted while starting.
        c.setup();
        idle(200);
        return c.get();
    }

    /** Opens the popup (or manual) activity that the given activity last started, as Android would. */
    protected <T extends Activity> T openStarted(Activity from, Class<T> kind) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be opened only once. An activity of a different class fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !kind.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("no " + kind.getSimpleName() + " started, got " + intent);
        ActivityController<T> c = Robolectric.buildActivity(kind, intent);
        started.add(c);
        c.setup();
        idle(200);
        return c.get();
    }

    /** Hands a finished child activity's result back to the activity that started it. */
    protected void deliverResult(Activity parent, Activity child) {
        ShadowActivity s = shadowOf(child);
        Intent request = new Intent(parent, child.getClass());
        shadowOf(parent).receiveResult(request, s.getResultCode(), s.getResultIntent());
        idle(200);
    }

    /** deliverResult, then destroys the finished popup as Android does, so that the app can open the next one. */
    protected void closePopup(Activity parent, Activity child) {
        deliverResult(parent, child);
        for (ActivityController<?> c : started)
            if (c.get() == child && !child.isDestroyed())
                c.pause().stop().destroy();
        idle(200);
    }

    /** Pages screen 6011 forward (3220), then back (3221), until the row with this view id is on screen. */
    protected static void showRow(MainActivity main, int id) {
        // At most eight taps are made: four forward, then four back, stopping as soon as the row
        // exists. A row that is still missing shows up as a failure when the caller taps it.
        for (int i = 0; i < 8 && main.findViewById(id) == null; i++)
            tap(main, i < 4 ? 3220 : 3221);
    }

    /** The drawable resource an image view shows. */
    protected static int image(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Lets real threads (sockets, ping tasks) answer: runs the looper's due work and polls, up to 5 s of real time. */
    protected static void waitFor(BooleanSupplier done) {
        // The deadline is wall-clock time, not the looper's simulated clock, because the awaited
        // work runs on real threads.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            // idle runs only the tasks already due and does not move the simulated clock forward.
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** Taps a button that opens a popup after a network check, and opens that popup. */
    protected PopupActivity tapForPopup(MainActivity main, int viewId) {
        tap(main, viewId);
        // The popup starts only after the check finishes on another thread, so the test polls for
        // the started intent. peek leaves the intent queued for openStarted.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return openStarted(main, PopupActivity.class);
    }

    protected static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every task that falls due on
        // the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static void tap(Activity a, int viewId) {
        View v = a.findViewById(viewId);
        if (v == null)
            throw new AssertionError("no view " + viewId);
        tap(v);
    }

    protected static void tap(View v) {
        tap(v, 1, 1);
    }

    /** A tap at (x, y) in v's coordinates; v passes it on to the child there, as Android does. */
    protected static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        // Both events share one point, and the up comes 50 ms after the down, so the view sees a
        // click rather than a long press or a move.
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Every tap advances the clock by 1 s, and the timing tests count these seconds.
        idle(1000);
    }

    protected static String text(Activity a, int viewId) {
        return ((TextView) a.findViewById(viewId)).getText().toString();
    }

    /** The settings store's user settings, read through the app's WallPadDataMgr class (close it after use). */
    protected static WallpadStatusData status() {
        return new WallpadStatusData(RuntimeEnvironment.getApplication());
    }

    /** How many WALLPAD_NOTIFY broadcasts of this KIND the app has sent. */
    protected static long notifications(int kind) {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "WALLPAD_NOTIFY".equals(i.getAction()) && i.getIntExtra("KIND", -1) == kind).count();
    }

    /** The action of the last broadcast whose action starts with prefix, or null. */
    protected static String lastBroadcast(String prefix) {
        String last = null;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            if (i.getAction() != null && i.getAction().startsWith(prefix))
                last = i.getAction();
        return last;
    }

    /** How often the speaker stand-in was asked to play this id ("Play" an effect, "PlayMent" a prompt). */
    protected static long played(String call, int id) {
        String msg = "[" + call + "] id [" + id + "]";
        // The log line must equal this text exactly; any other wording of the same call is not
        // counted.
        return ShadowLog.getLogsForTag("WpadSound").stream().filter(l -> l.msg.equals(msg)).count();
    }

    /** The top bar's title. */
    protected static String title(MainActivity a) {
        return text(a, 1300);
    }

    /** The open slide-in menu's row (a view the list's adapter built) that shows this text. */
    protected static View menuRow(MainActivity a, String name) {
        android.view.ViewGroup list = a.findViewById(1400);
        // Only rows the list has laid out as children are searched, so the row must currently be
        // visible.
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i) instanceof TextView && name.equals(((TextView) list.getChildAt(i)).getText().toString()))
                return list.getChildAt(i);
        throw new AssertionError("no menu row " + name);
    }
}
