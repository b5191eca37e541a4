/*
 * Starts the main activity with no screen id and checks that it falls back to the settings screen,
 * titled 환경설정, with screen 6011's background view laid out.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class MainActivityStartTest extends AppTestBase {
    @Test
    public void startBuildsTheSettingsScreen() {
        MainActivity main = startMain((Integer) null);
        assertEquals("환경설정", title(main));
        assertNotNull("6011's background is laid out", main.findViewById(3100));
    }
}
