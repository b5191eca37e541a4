/*
 * Drives screen 6021 through one cleaning run while following its counter and the keep-screen-on
 * flag. It checks that taps during the run change nothing, and that afterwards touches and the
 * idle finish work again.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;

/** 6021: running LCD cleaning locks touches and the idle timer for a minute, then frees both. */
public class CleanLcdTest extends AppTestBase {

    /** The counter: the second text view of 6021 (both have id 5300). */
    private static String counter(MainActivity main) {
        ViewGroup screen = main.findViewById(1004);
        // Keeps the last TextView child, because both text views share an id and findViewById
        // would return the first one.
        TextView last = null;
        for (int i = 0; i < screen.getChildCount(); i++)
            if (screen.getChildAt(i) instanceof TextView)
                last = (TextView) screen.getChildAt(i);
        return last.getText().toString();
    }

    private static boolean keepsScreenOn(MainActivity main) {
        return (main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void cleaningIgnoresTouchesAndStopsTheTimerForAMinute() {
        MainActivity main = startMain(6021);
        tap(main, 5200);                              // the tap idles 1 s: 59, then 58
        assertEquals("58", counter(main));
        assertTrue(keepsScreenOn(main));
        tap(main, 1202);
        assertNull("menu button ignored", main.findViewById(1003));
        tap(main, 1200);
        assertFalse("home button ignored", main.isFinishing());
        // So far the start tap took 1 s and the two ignored taps took 1 s each, so 56 s remain; 40
        // s more leave 16.
        idle(40000);
        assertEquals("16", counter(main));
        assertFalse("no idle finish while cleaning", main.isFinishing());

        idle(18000);                                  // 61 s after the start
        assertEquals("", counter(main));
        assertFalse(keepsScreenOn(main));
        tap(main, 1202);
        assertNotNull("touches come back", main.findViewById(1003));
        tap(main, 1203);
        // The tap on 1203 itself idled 1 s, so the activity is still open 28 s after that tap and
        // has finished by 31 s.
        idle(27000);
        assertFalse(main.isFinishing());
        idle(3000);
        assertTrue("idle timer runs again", main.isFinishing());
    }
}
