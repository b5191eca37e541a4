package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.artncore.WallPadDataMgr.WallpadStatusData;

import org.junit.Test;

/** Screen 6011: the rows that open popups 20100-41000 and the car-arrival and phone-ARS rows. */
public class SettingsJoinedRowsTest extends AppTestBase {
    /** Model 31100 with room names and relief call, without door delay and sensor lights: 17 rows. */
    private MainActivity start() {
        System.setProperty("wallpad.seed.device.ROOM_NAME_EDIT_USE", "true");
        System.setProperty("wallpad.seed.setting.안심통화", "2|안심통화 사용함|통화 음성 변조");
        System.setProperty("wallpad.seed.device.BATH_SENSOR_USE", "false");
        System.setProperty("wallpad.seed.setted.무선도어락문열림대기모드", "0");
        return startMain(6011);
    }

    /** Taps a row's button and returns the screen id of the popup it opened, then closes the popup. */
    private int popupOf(MainActivity main, int buttonId) {
        tap(main, buttonId);
        PopupActivity popup = openStarted(main, PopupActivity.class);
        closePopup(main, popup);
        return popup.getIntent().getIntExtra("ScreenId", -1);
    }

    @Test
    public void buttonRowsOpenTheirPopups() {
        MainActivity main = start();
        tap(main, 3220);                                      // page 2
        assertEquals(21000, popupOf(main, 3224));             // 명칭설정
        assertEquals(34000, popupOf(main, 3226));             // 웹 제어 비밀번호
        tap(main, 3220);                                      // page 3
        assertEquals("3/3", text(main, 3301));
        assertNull("room names listed once", main.findViewById(3224));
        assertEquals(20100, popupOf(main, 3222));             // AS신청
        assertEquals(20200, popupOf(main, 3223));             // 리모콘등록
        assertEquals(30000, popupOf(main, 3225));             // 안심통화 변조도설정
    }

    @Test
    public void soundArsAndSmartLightRowsStoreTheirValues() {
        MainActivity main = start();
        tap(main, 3261);                                      // 차량도착알림음 사용안함
        tap(main, 3220);
        tap(main, 3263);                                      // 전화ARS제어 사용안함
        tap(main, 3288);                                      // 스마트조명, confirmed in popup 41000
        PopupActivity popup = openStarted(main, PopupActivity.class);
        tap(popup, 41200);
        closePopup(main, popup);
        WallpadStatusData status = new WallpadStatusData(main);
        assertFalse(status.GetCarSoundOfEventAlarm());
        assertFalse(status.GetArsControl());
        assertTrue(status.GetRemoteControlSmartLight());
        status.closeDB();
    }
}
