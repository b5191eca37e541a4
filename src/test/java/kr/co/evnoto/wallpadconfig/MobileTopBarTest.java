/*
 * Checks on screen 6111 that the set, sync and manual top-bar buttons all show at different left
 * positions, so no two share a slot. It also checks that tapping set opens the popup whose
 * ScreenId extra is 36000.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import org.junit.Test;

/** Screen 6111 with remote call in use (seed REMOTECALL_USE=1): set, sync and manual each take a top-bar slot. */
public class MobileTopBarTest extends AppTestBase {
    @Test
    public void setAndSyncButtonsAreBothReachable() {
        MainActivity main = startMain(6111);
        View set = main.findViewById(1206), sync = main.findViewById(1207), manual = main.findViewById(1204);
        assertEquals(View.VISIBLE, set.getVisibility());
        assertEquals(View.VISIBLE, sync.getVisibility());
        assertNotEquals(set.getLeft(), sync.getLeft());
        assertNotEquals(sync.getLeft(), manual.getLeft());
        assertNotEquals(set.getLeft(), manual.getLeft());

        // This tap takes the view itself rather than an id; the popup is identified by the
        // ScreenId extra it was started with.
        tap(set);
        PopupActivity popup = openStarted(main, PopupActivity.class);
        assertEquals(36000, popup.getIntent().getIntExtra("ScreenId", -1));
    }
}
