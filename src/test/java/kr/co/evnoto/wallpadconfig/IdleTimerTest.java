/*
 * Advances the clock with idle and checks when the main activity and a popup finish by themselves,
 * and what result the main activity returns.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

/** 30 s without a touch finish the app; a touch, the dial and the global-touch broadcasts start the count again. */
public class IdleTimerTest extends AppTestBase {
    @Test
    public void idleFinishesAndTouchOrDialRestartsTheCount() {
        MainActivity main = startMain(6011);
        // Each wait stays under 30 s before a reset: 25 s then the dial broadcast, 25 s then the
        // global-touch broadcast, 24 s then a tap. After that, 25 s leaves the app open and 6 more
        // (31 s since the tap) finish it.
        idle(25000);
        main.sendBroadcast(new Intent("WALLPAD_DIAL"));
        idle(25000);
        main.sendBroadcast(new Intent("WALLPAD_DIAL_GLOBALSCREEN_TOUCH"));
        idle(24000);
        tap(main, 3220);                              // next page
        idle(25000);
        assertFalse(main.isFinishing());
        idle(6000);
        assertTrue(main.isFinishing());
        // An idle finish returns RESULT_OK with Finish_Kind set to FinishTimer.
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        assertEquals("FinishTimer", shadowOf(main).getResultIntent().getStringExtra("Finish_Kind"));
    }

    @Test
    public void idlePopupClosesTheApp() {
        MainActivity main = startMain(6011);
        showRow(main, 3282);
        tap(main, 3282);                              // easy-mode popup 35000: 10 s
        PopupActivity popup = openStarted(main, PopupActivity.class);
        // 9 s leaves the 10 s popup open; 2 more pass its timer.
        idle(9000);
        assertFalse(popup.isFinishing());
        idle(2000);
        assertTrue(popup.isFinishing());
        // Delivering the timed-out popup's result makes the main activity finish too.
        deliverResult(main, popup);
        assertTrue(main.isFinishing());
    }
}
