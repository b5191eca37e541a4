/*
 * Drives the settings list of screen 6011. Arrow buttons change a row's value, and the new value
 * is checked on screen, in Android's system settings and in WallpadStatusData, then again after
 * the screen is reopened. Rows are placed by topMargin, so value() finds the value text that
 * shares the arrow's top margin among the slots 3307 to 3312. The second test presses the page
 * buttons past both ends to show that paging stops there.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadStatusData;

import org.junit.Test;

/** Screen 6011: the rows change and store their values; the list pages six rows at a time. */
public class SettingsScreenTest extends AppTestBase {

    /** The value text (3307 + slot) on the row of this arrow. */
    private static String value(MainActivity main, int arrowId) {
        // Arrow and value views sit in one RelativeLayout row at the same topMargin, and that
        // shared margin is the only link between them.
        int top = ((RelativeLayout.LayoutParams) main.findViewById(arrowId).getLayoutParams()).topMargin;
        // Six slots, one for each row a page can show.
        for (int id = 3307; id < 3313; id++) {
            View v = main.findViewById(id);
            if (v != null && ((RelativeLayout.LayoutParams) v.getLayoutParams()).topMargin == top)
                return text(main, id);
        }
        // Reached when no slot on the current page shares the arrow's margin.
        throw new AssertionError("no value beside " + arrowId);
    }

    @Test
    public void rowsChangeAndStoreTheirValues() throws Exception {
        System.setProperty("wallpad.seed.device.NOISE_SENSOR_USE", "1");      // the noise row in,
        System.setProperty("wallpad.seed.device.EASYMODE_UX_SUPPORT", "false"); // so 18 rows at most
        MainActivity main = startMain(6011);
        tap(main, 3251);                              // volume up: 0 -> 1
        tap(main, 3252);                              // brightness down: level 3 (200) -> 2
        tap(main, 3257);                              // sleep time up: 1분 -> 2분
        assertEquals("1", value(main, 3251));
        assertEquals("2", value(main, 3252));
        assertEquals("2분", value(main, 3257));
        int[] taps = {3259, 3285, 3276, 3265, 3287};  // 알림음, 호출알림음 off; 층간소음 팝업 on; 원격제어 off; door wait 5초
        for (int id : taps) {
            // Only the current page's rows have views, so each row is brought up before it is
            // tapped.
            showRow(main, id);
            tap(main, id);
        }
        assertEquals("5초", value(main, 3287));

        ContentResolver resolver = main.getContentResolver();
        // Brightness level 2 is written as 150 to SCREEN_BRIGHTNESS, and the window gets 150/255,
        // about 0.588.
        assertEquals(150, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(150 / 255f, main.getWindow().getAttributes().screenBrightness, 0.001f);
        // 2분 is 2 × 60 000 = 120 000 ms of screen-off timeout.
        assertEquals(120000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT));
        WallpadStatusData status = new WallpadStatusData(main);
        assertFalse(status.GetSoundOutputOfEventAlarm());
        assertFalse(status.GetCallSoundOfEventAlarm());
        assertTrue(status.GetNoisePopupUse());
        assertFalse(status.GetRemoteControl());
        assertEquals(5, status.Get_DoorOpen_WaitTime());
        status.closeDB();

        MainActivity again = startMain(6011);         // reopened: volume and door wait as stored
        assertEquals("1", value(again, 3251));
        showRow(again, 3287);
        assertEquals("5초", value(again, 3287));
    }

    @Test
    public void listPagesSixRowsAtATime() {
        MainActivity main = startMain(6011);
        // substring(2) drops the "1/", so "1/3" gives 3; this relies on the screen opening on page
        // 1.
        int pages = Integer.parseInt(text(main, 3301).substring(2));  // the page text "1/n" is the first 3301 view
        assertTrue(pages > 1);
        tap(main, 3220);
        assertEquals("2/" + pages, text(main, 3301));
        assertNull(main.findViewById(3250));            // page 1's rows are gone
        for (int i = 0; i < pages; i++)
            tap(main, 3220);                            // no page past the last
        assertEquals(pages + "/" + pages, text(main, 3301));
        for (int i = 0; i < pages; i++)
            tap(main, 3221);                            // nor before the first
        assertEquals("1/" + pages, text(main, 3301));
        // Back on page 1, the first row's view 3250 exists again.
        assertNotNull(main.findViewById(3250));
    }
}
