/*
 * Covers the smart-key screens 6061 and 6131. Keys are written straight into
 * WallpadSmartKeyRegData, then the register popup 24000 and the delete popup 25000 are driven with
 * timed idles that let the door-camera exchange run. Results are checked both in the store and in
 * the list rows, with numbers in 9310 up and serial numbers in 9320 up. SmartKeyServerSendTest
 * also uses storeKeys to fill the list that it sends.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;

import com.artncore.WallPadDataMgr.WallpadSmartKeyRegData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Smart keys (6061/6131): register at the door camera through popup 24000, delete through 25000, page. */
public class SmartKeyTest extends AppTestBase {
    private static List<WallpadSmartKeyRegData.SmartKeyDataClass> storedKeys() {
        WallpadSmartKeyRegData data = new WallpadSmartKeyRegData(RuntimeEnvironment.getApplication());
        List<WallpadSmartKeyRegData.SmartKeyDataClass> keys = data.GetSmartKeyRegData();
        data.closeDB();
        return keys;
    }

    private static List<Integer> ids(List<WallpadSmartKeyRegData.SmartKeyDataClass> keys) {
        List<Integer> ids = new ArrayList<>();
        for (WallpadSmartKeyRegData.SmartKeyDataClass k : keys)
            ids.add(k.id);
        return ids;
    }

    /** Stores keys 1..n (SN000001, ...) as if the door camera had registered them earlier. */
    static void storeKeys(int n) {
        WallpadSmartKeyRegData data = new WallpadSmartKeyRegData(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= n; i++) {
            WallpadSmartKeyRegData.SmartKeyDataClass k = new WallpadSmartKeyRegData.SmartKeyDataClass();
            k.id = i;
            // %06d pads to six digits, so key 7 becomes SN000007.
            k.SerialNumber = String.format("SN%06d", i);
            k.Uid = "UID" + i;
            data.AddSmartKey(k);
        }
        data.closeDB();
    }

    /** REG on the main screen opens 24000; returns the popup once the camera asks for the next key. */
    private PopupActivity openRegister(MainActivity main) {
        tap(main, 9200);
        PopupActivity popup = openStarted(main, PopupActivity.class);
        // Two seconds let the popup reach its first prompt before it is returned.
        idle(2000);
        return popup;
    }

    @Test
    public void registeredKeysAppearNewestLast() {
        MainActivity main = startMain(6131);
        PopupActivity popup = openRegister(main);
        assertEquals("[1] 번 키를 등록합니다.", text(popup, 22304));
        idle(2000); // a key is held to the camera
        assertEquals("[1] 번 스마트키의", text(popup, 22304));
        // Seven seconds in all carry the exchange from key 1's message on to key 2's.
        idle(3000 + 2000 + 2000); // next key
        assertEquals("[2] 번 스마트키의", text(popup, 22304));
        tap(popup, 22200);
        deliverResult(main, popup);

        List<WallpadSmartKeyRegData.SmartKeyDataClass> keys = storedKeys();
        assertEquals(2, keys.size());
        // Key 2 sits in the second row, with its number in 9311 and its serial in 9321.
        assertEquals("2", text(main, 9311));
        assertEquals(keys.get(1).SerialNumber, text(main, 9321));
        assertEquals(keys.get(0).SerialNumber, text(main, 9320));
    }

    @Test
    public void unitWithoutSiteCodeGetsMessageInsteadOfRegisterMode() {
        // An empty site code makes REG open a message in 25300 instead of registration, and five
        // idle seconds show that nothing is stored.
        System.setProperty("wallpad.seed.setting.site_code", "");
        MainActivity main = startMain(6061);
        tap(main, 9200);
        PopupActivity popup = openStarted(main, PopupActivity.class);
        assertEquals("사이트코드가 존재하지 않습니다.", text(popup, 25300));
        idle(5000);
        assertEquals(0, storedKeys().size());
    }

    @Test
    public void deleteSelectedThenAllLeavesStoreAndCameraEmpty() {
        storeKeys(3);
        MainActivity main = startMain(6131);
        // 9211 selects row 2, and 9201 deletes the selection.
        tap(main, 9211);
        tap(main, 9201);
        PopupActivity confirm = openStarted(main, PopupActivity.class);
        assertEquals("2 번 스마트키 정보를", text(confirm, 25300));
        tap(confirm, 25200);
        closePopup(main, confirm);
        assertEquals(List.of(1, 3), ids(storedKeys()));

        // the camera freed number 2: the next key registered gets it
        PopupActivity reg = openRegister(main);
        // Numbering reuses the freed 2 rather than going on to 4.
        assertEquals("[2] 번 키를 등록합니다.", text(reg, 22304));
        tap(reg, 22200);
        closePopup(main, reg);

        tap(main, 9202);
        confirm = openStarted(main, PopupActivity.class);
        tap(confirm, 25200);
        closePopup(main, confirm);
        assertEquals(0, storedKeys().size());
        assertEquals("", text(main, 9320));
        reg = openRegister(main);
        // Once both the store and the camera are emptied, numbering starts again at 1.
        assertEquals("[1] 번 키를 등록합니다.", text(reg, 22304));
    }

    @Test
    public void pageButtonsShowTheLaterKeys() {
        storeKeys(7);
        MainActivity main = startMain(6061);
        // Seven keys at five per page give 2 pages; page 2 starts with key 6 and leaves its third
        // row, 9312, blank.
        assertEquals("1/2", text(main, 3301));

        tap(main, 9204);   // next page
        assertEquals("2/2", text(main, 3301));
        assertEquals("6", text(main, 9310));
        assertEquals("SN000006", text(main, 9320));
        assertEquals("", text(main, 9312));

        // On 6061 the previous-page button has the same id as on the RF card screen, 11204.
        tap(main, 11204);  // previous page
        assertEquals("1/2", text(main, 3301));
        assertEquals("SN000001", text(main, 9320));
    }
}
