/*
 * Checks that a popup's result reaches the screen that opened it, and that a touch outside its
 * window closes only the popups that allow it. touchOutside sends a down/up pair at -50,-50, left
 * of and above the window origin. It then idles so that the finish and the result delivery can
 * run.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;

/** A popup hands its result to the screen that opened it; one that allows it closes on a touch outside. */
public class PopupResultTest extends AppTestBase {

    /** A touch that lands outside the popup's window. */
    private static void touchOutside(PopupActivity popup) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, -50, -50, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, -50, -50, 0);
        popup.dispatchTouchEvent(down);
        popup.dispatchTouchEvent(up);
        idle(1000);
    }

    @Test
    public void outsideTouchClosesOnlyAPopupThatAllowsIt() {
        MainActivity main = startMain(6131);
        tap(main, 9200);                              // smart key registration 24000
        PopupActivity popup = openStarted(main, PopupActivity.class);
        // The wait lets the camera finish registering key 1 before the outside touch, so the
        // returned result carries a key.
        idle(4000);                                   // the door camera registers key 1
        touchOutside(popup);
        assertTrue(popup.isFinishing());
        closePopup(main, popup);
        assertEquals("its onOutSideTouchExit result reached 6131", "1", text(main, 9310));   // row 1 lists the new key

        main = startMain(6011);
        showRow(main, 3226);
        tap(main, 3226);                              // web password popup 34000 stays
        popup = openStarted(main, PopupActivity.class);
        touchOutside(popup);
        // Popup 34000 ignores the outside touch and stays open.
        assertFalse(popup.isFinishing());
    }
}
