package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Rules of the UI framework that the jobs rest on. */
public class FrameworkRulesTest extends AppTestBase {

    /** What the app last told the Kakao home (use / notuse). */
    private static String lastKakaoBroadcast() {
        String last = null;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            if (i.getAction().startsWith("com.kakao.i.hdc."))
                last = i.getAction();
        return last;
    }

    /** Switching away from LCD cleaning closes it, and its onClose hands the Kakao home back. */
    @Test
    public void theScreenLeftIsClosed() {
        MainActivity main = startMain(6021);
        assertEquals("com.kakao.i.hdc.notuse", lastKakaoBroadcast());
        tap(main, 1202);
        tap(menuRow(main, "환경설정"));
        assertEquals("환경설정", title(main));
        assertEquals("com.kakao.i.hdc.use", lastKakaoBroadcast());
    }

    /** A finish timer of 0 s is none: the mobile-device reset popup (33000) stays open. */
    @Test
    public void aPopupWithTimerZeroStaysOpen() {
        MainActivity main = startMain(6111);
        PopupActivity popup = tapForPopup(main, 15202);  // all-delete on an empty list
        assertEquals("초기화 요청 하시겠습니까?", text(popup, 33302));
        idle(60000);
        assertFalse(popup.isFinishing());
    }
}
