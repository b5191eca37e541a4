/*
 * Drives settings screen 6011 through the AppTestBase helpers and checks where each device row's
 * choice lands: the board controller reached through WallPadAPI, the WallpadStatusData store, the
 * V40Driver shadow's sent log and the notification count. Each test starts the main activity on
 * 6011 and calls showRow before a tap so the row is on the shown page. It then reads the result
 * back directly or by starting the screen again. Rows that open a popup are finished with
 * openStarted, a tap on a popup button and closePopup, which hands the popup's result back to the
 * main activity.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.artncore.WallPadDataMgr.WallpadStatusData;
import com.artncore.commons.Sdb_DataClasses;
import com.artncore.wallpadapi.SdbAPI;
import com.artncore.wallpadapi.WallPadAPI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Screen 6011's device rows: bathroom sensor lights, smartphone light app, smart-light remote, close sensor, easy mode. */
@Config(shadows = V40Driver.class)
public class DeviceSettingsTest extends AppTestBase {
    /**
     * A row counts as checked only when its image id equals the checked drawable; any other
     * drawable reads as false.
     */
    private static boolean checked(Activity a, int id) {
        return image(a, id) == R.drawable.but_check_checked;
    }

    /**
     * Builds a new WallPadAPI on the test application at every call and returns its SDB
     * controller, so callers keep no shared instance.
     */
    private static SdbAPI board() {
        return new WallPadAPI(RuntimeEnvironment.getApplication()).Get_SdbController();
    }

    @Test
    public void bathroomSensorLightsReachTheBoardAndShowOnReopening() {
        // seed: couple bathroom R1 in use (3272/3274), shared bathroom R2 not (3269/3271)
        MainActivity main = startMain(6011);
        // Tapping 3274 takes couple bathroom R1 out of use, so Status[0] reads false below;
        // tapping 3269 puts shared bathroom R2 in use, so Status[1] reads true.
        showRow(main, 3274);
        tap(main, 3274);
        showRow(main, 3269);
        tap(main, 3269);
        Sdb_DataClasses.BathRoomSensorLightClass lights = board().Get_BathRoomSensorLight();
        assertFalse(lights.Status[0].UseOnOff);
        assertTrue(lights.Status[1].UseOnOff);

        // A second startMain rebuilds the screen from stored state, so these checks show the
        // choices survive reopening and are not only drawn on the first screen.
        MainActivity again = startMain(6011);
        showRow(again, 3274);
        assertTrue(checked(again, 3274));
        assertFalse(checked(again, 3272));
        showRow(again, 3269);
        assertTrue(checked(again, 3269));
    }

    @Test
    public void smartphoneLightAppAndSmartLightRemoteControl() {
        MainActivity main = startMain(6011);
        showRow(main, 3278);
        tap(main, 3278);
        SdbAPI sdb = board();
        // Refresh on the energy controller at index 0 reloads its data before sdb.data is read;
        // the smartphone light control must then be SET.
        sdb.Refresh(SdbAPI.DEVICE_INDEX.ENERGY_CONT, (byte) 0);
        assertEquals(Sdb_DataClasses.EnergyControllerClass.DataClass.SMARTPHONE_LIGHT_CTRL_STATUS.SET,
                sdb.data.EnergyController.Data.SmartPhoneLightControl);
        assertTrue(checked(main, 3278));

        showRow(main, 3288);
        tap(main, 3288);
        // Row 3288 opens a popup; 41200 confirms it, and closePopup returns its result so the
        // screen can store the flag and mark the row.
        PopupActivity popup = openStarted(main, PopupActivity.class);
        tap(popup, 41200);
        closePopup(main, popup);
        WallpadStatusData status = status();
        assertTrue(status.GetRemoteControlSmartLight());
        assertTrue(checked(main, 3288));
        // 3289 turns the remote control off again with no popup, and the status object already
        // open reads false afterwards.
        tap(main, 3289);
        assertFalse(status.GetRemoteControlSmartLight());
        status.closeDB();
        // Two changes were made to the smart-light remote in this test, and the count for 1908
        // must be exactly 2.
        assertEquals(2L, notifications(1908));
    }

    @Test
    public void closeSensorLevelIsStoredAndSentToTheDriver() {
        MainActivity main = startMain(6011);                  // seed level 5
        // One tap on 3266 lowers the seeded level 5 to 4, which shows in 3309, is stored, and goes
        // to the driver as the command checked below.
        tap(main, 3266);
        assertEquals("4", text(main, 3309));
        WallpadStatusData status = status();
        assertEquals(4, status.GetCloseSensorValue());
        status.closeDB();
        assertTrue(V40Driver.sent.contains("ctrl fe04 11"));
    }

    @Test
    public void easyModeStoresAndRebootsOnOkOnly() {
        MainActivity main = startMain(6011);
        showRow(main, 3282);
        tap(main, 3282);
        PopupActivity popup = openStarted(main, PopupActivity.class);
        assertEquals("간편모드를 설정하시겠습니까?", text(popup, 35300));
        // Cancel must leave both sides untouched: the stored flag stays false and no reboot
        // command is sent.
        tap(popup, 35201);                                    // cancel
        closePopup(main, popup);
        WallpadStatusData status = status();
        assertFalse(status.GetEasyModeUxUse());
        assertFalse(V40Driver.sent.contains("reboot 5"));

        tap(main, 3282);
        popup = openStarted(main, PopupActivity.class);
        tap(popup, 35200);
        // OK finishes the popup by itself; the flag is stored and the reboot is sent only once
        // closePopup has delivered its result to the screen.
        assertTrue(popup.isFinishing());
        closePopup(main, popup);                              // the popup's result reaches the screen
        assertTrue(status.GetEasyModeUxUse());
        status.closeDB();
        assertTrue(checked(main, 3282));
        assertTrue(V40Driver.sent.contains("reboot 5"));
    }
}
