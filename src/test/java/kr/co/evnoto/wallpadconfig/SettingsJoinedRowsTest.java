/*
 * Seeds screen 6011 so that its row set is fixed at 17 rows. It then checks that the room-name row
 * appears on page 2 only, and that the car-arrival and phone-ARS rows write false into
 * WallpadStatusData. The seeds are system properties read when the app starts, so they must be set
 * before startMain.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.artncore.WallPadDataMgr.WallpadStatusData;

import org.junit.Test;

/** Screen 6011: the room-name row (added in two places) and the car-arrival and phone-ARS rows. */
public class SettingsJoinedRowsTest extends AppTestBase {
    /** Model 31100 with room names and relief call, without door delay and sensor lights: 17 rows. */
    private MainActivity start() {
        System.setProperty("wallpad.seed.device.ROOM_NAME_EDIT_USE", "true");
        System.setProperty("wallpad.seed.setting.안심통화", "2|안심통화 사용함|통화 음성 변조");
        System.setProperty("wallpad.seed.device.BATH_SENSOR_USE", "false");
        System.setProperty("wallpad.seed.setted.무선도어락문열림대기모드", "0");
        return startMain(6011);
    }

    @Test
    public void roomNameRowIsListedOnce() {
        MainActivity main = start();
        // 3220 is the next-page button; 17 rows at six per page make three pages.
        tap(main, 3220);                                      // page 2
        assertNotNull(main.findViewById(3224));               // 명칭설정
        tap(main, 3220);                                      // page 3
        assertEquals("3/3", text(main, 3301));
        // Page 3 holds rows 13 to 17, and the room-name view must not turn up there a second time.
        assertNull(main.findViewById(3224));
    }

    @Test
    public void carSoundAndArsRowsStoreTheirValues() {
        MainActivity main = start();
        tap(main, 3261);                                      // 차량도착알림음 사용안함
        tap(main, 3220);
        tap(main, 3263);                                      // 전화ARS제어 사용안함
        WallpadStatusData status = new WallpadStatusData(main);
        assertFalse(status.GetCarSoundOfEventAlarm());
        assertFalse(status.GetArsControl());
        status.closeDB();
    }
}
