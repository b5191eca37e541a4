/*
 * Checks the top bar on screen 6011. Home button 1200 finishes the activity with RESULT_OK and
 * Finish_Kind HomeButton. Menu button 1202 opens overlay 1003, which closes on a row choice, on
 * its close button 1203 or on a tap beside the panel. Leaving the LCD-cleaning screen is also
 * checked through the com.kakao.i.hdc. broadcasts.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

/** The top bar's home button and the slide-in menu. */
public class TopBarMenuTest extends AppTestBase {

    @Test
    public void homeFinishesWithHomeButton() {
        MainActivity main = startMain(6011);
        tap(main, 1200);
        assertTrue(main.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        assertEquals("HomeButton", shadowOf(main).getResultIntent().getStringExtra("Finish_Kind"));
    }

    @Test
    public void menuSwitchesScreenAndCloses() {
        MainActivity main = startMain(6011);
        tap(main, 1202);
        // The menu's title is read inside the overlay, so a view elsewhere with id 1300 cannot
        // answer.
        assertEquals("설정", text(main.findViewById(1003), 1300));
        tap(menuRow(main, "화면청소"));
        assertNull("menu closed", main.findViewById(1003));
        assertEquals("화면청소", title(main));
        assertNotNull("6021's run button", main.findViewById(5200));

        tap(main, 1202);
        tap(main, 1203);
        assertNull("closed by its close button", main.findViewById(1003));

        tap(main, 1202);
        View overlay = main.findViewById(1003);
        // The tap lands 10 px in from the overlay's right edge, halfway down, beside the panel.
        tap(overlay, overlay.getWidth() - 10, overlay.getHeight() / 2);
        assertNull("closed by a tap beside the panel", main.findViewById(1003));
        assertEquals("화면청소", title(main));

        // the screen left is closed: LCD cleaning's onClose hands the Kakao home back
        assertEquals("com.kakao.i.hdc.notuse", lastBroadcast("com.kakao.i.hdc."));
        tap(main, 1202);
        tap(menuRow(main, "환경설정"));
        assertEquals("환경설정", title(main));
        assertEquals("com.kakao.i.hdc.use", lastBroadcast("com.kakao.i.hdc."));
    }

    /**
     * Looks the id up under any view, here the menu overlay, rather than under a whole activity.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
