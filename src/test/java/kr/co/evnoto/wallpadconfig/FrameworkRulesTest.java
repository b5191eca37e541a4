/*
 * Opens a popup whose finish timer is 0 and runs the clock a full minute to show that no timer
 * ever finishes it.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Rules of the UI framework that the jobs rest on. */
public class FrameworkRulesTest extends AppTestBase {

    /** A finish timer of 0 s is none: the mobile-device reset popup (33000) stays open. */
    @Test
    public void aPopupWithTimerZeroStaysOpen() {
        MainActivity main = startMain(6111);
        PopupActivity popup = tapForPopup(main, 15202);  // all-delete on an empty list
        assertEquals("초기화 요청 하시겠습니까?", text(popup, 33302));
        // A minute of idle time, past the 30 s that finishes the app in the idle tests, still
        // leaves this popup open.
        idle(60000);
        assertFalse(popup.isFinishing());
    }
}
