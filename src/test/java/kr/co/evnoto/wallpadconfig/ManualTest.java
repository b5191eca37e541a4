/*
 * Opens manuals from the main screen's top-bar button and from three popups, and checks the
 * ScreenId each manual is started with, its paging and how it closes. openManual holds the popup
 * path: start the popup and tap its manual button. It then checks the manual drew content and
 * closes the manual and then the popup, in that order, back to the main activity.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

/** The manual button (1204, shown while 매뉴얼 reads 사용함) and the popups' manual buttons open ManualActivity. */
public class ManualTest extends AppTestBase {

    @Test
    public void screenManualPagesAndClosesOnATouch() {
        MainActivity main = startMain(6011);
        tap(main, 1204);
        ManualActivity manual = openStarted(main, ManualActivity.class);
        assertEquals(51000, manual.getIntent().getIntExtra("ScreenId", -1));
        // The manual receives the screen's settings as a string extra, which must include the
        // easy-mode key.
        assertTrue(manual.getIntent().getStringExtra("SettingData").contains("EASYMODE_USE"));
        // A single touch on 51100 finishes this manual.
        tap(manual, 51100);
        assertTrue(manual.isFinishing());
        closePopup(main, manual);

        main = startMain(6111);
        tap(main, 1204);
        manual = openStarted(main, ManualActivity.class);
        // With remote call in use, the 6111 manual has three pages: 58109 moves forward and shows
        // 58110, 58108 moves back, and only 58100 closes it.
        assertEquals("1/3", text(manual, 58208));     // remote call in use: three pages
        tap(manual, 58109);
        assertEquals("2/3", text(manual, 58208));
        assertEquals(View.VISIBLE, manual.findViewById(58110).getVisibility());
        tap(manual, 58108);
        assertEquals("1/3", text(manual, 58208));
        assertFalse(manual.isFinishing());
        tap(manual, 58100);
        assertTrue(manual.isFinishing());
    }

    @Test
    public void popupManualsOpen() {
        // These seeds are read when the app starts, so they are set before startMain and hold for
        // every case below.
        System.setProperty("wallpad.seed.device.ROOM_NAME_EDIT_USE", "true");
        System.setProperty("wallpad.seed.setting.안심통화", "2|안심통화 사용함|통화 음성 변조");
        MainActivity main = startMain(6011);
        // Each case gives the row tapped on 6011, the manual button of the popup it opens, and the
        // ScreenId the manual must receive.
        int[][] cases = {{3224, 21226, 51400}, {3225, 30203, 59000}, {3226, 34214, 60000}};
        for (int[] c : cases) {
            showRow(main, c[0]);
            tap(main, c[0]);
            openManual(main, c[1], c[2]);
        }
        main = startMain(6111);
        tap(main, 1206);
        // On 6111, 1206 opens the set popup, whose manual button is the layout's
        // base_IMAGEVIEW_MANUAL.
        openManual(main, R.id.base_IMAGEVIEW_MANUAL, 61000);
    }

    /** Taps the manual button of the popup the main activity opened; the manual shows, then closes. */
    private void openManual(MainActivity main, int manualButton, int manualId) {
        PopupActivity popup = openStarted(main, PopupActivity.class);
        tap(popup, manualButton);
        ManualActivity manual = openStarted(popup, ManualActivity.class);
        assertEquals(manualId, manual.getIntent().getIntExtra("ScreenId", -1));
        View background = manual.findViewById(android.R.id.content);
        // The content view's first child must have children, so the manual laid out something for
        // this ScreenId.
        assertTrue("manual " + manualId + " shows", ((android.view.ViewGroup) ((android.view.ViewGroup) background).getChildAt(0)).getChildCount() > 0);
        closePopup(popup, manual);
        // The popup is finished here by hand before its result goes back, so the next case starts
        // with the main activity clear of it.
        popup.finish();
        closePopup(main, popup);
    }
}
