/*
 * Exercises the RF card screen 6062, which appears only when the seeded door-camera setting has a
 * card reader. Cards are written straight into WallpadRFCardData to set a starting count. The test
 * then drives the register popup 22000 and the delete popup 23000 and compares the stored list
 * with the on-screen rows. Each helper opens its own WallpadRFCardData and closes it before
 * returning, so no database handle outlives a call.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;

import com.artncore.WallPadDataMgr.WallpadRFCardData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** RF cards (6062): register at the door camera through popup 22000, delete through 23000, page. */
public class RfCardTest extends AppTestBase {
    @Before
    public void cardReader() {
        System.setProperty("wallpad.seed.device.RFDOORCAM_INFO", "1,52");    // door camera with card reader: 6062
    }

    private static List<WallpadRFCardData.RfCardDataClass> storedCards() {
        WallpadRFCardData data = new WallpadRFCardData(RuntimeEnvironment.getApplication());
        List<WallpadRFCardData.RfCardDataClass> cards = data.GetRfCardData();
        data.closeDB();
        return cards;
    }

    /** Stores n cards whose first bytes are 0xA1, 0xA2, ... as if registered earlier. */
    private static void storeCards(int n) {
        WallpadRFCardData data = new WallpadRFCardData(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= n; i++)
            data.SetSaveRfCardData(new byte[] {(byte) (0xA0 + i), 1, 2, 3});
        data.closeDB();
    }

    @Test
    public void registeredCardsAppearNewestLastUpToTwenty() {
        // 18 stored cards leave room for two more before the limit of 20.
        storeCards(18);
        MainActivity main = startMain(6062);
        tap(main, 11200);
        PopupActivity popup = openStarted(main, PopupActivity.class);
        idle(2000);
        assertEquals("[19] 번 카드를 등록합니다.", text(popup, 22304));
        idle(2000);                                          // a card is held to the camera
        assertEquals("[19] 번 카드의", text(popup, 22304));
        idle(10000);                                         // card 20, then full: the popup closes itself
        assertEquals("더 이상 등록할 수 없습니다.", text(popup, 22304));
        closePopup(main, popup);

        List<WallpadRFCardData.RfCardDataClass> cards = storedCards();
        assertEquals(20, cards.size());
        // At five cards per page, 20 cards make 4 pages; card 20 is last on page 4, with its
        // number in 11314 and its code in 11324.
        assertEquals("4/4", text(main, 11300));
        assertEquals("20", text(main, 11314));
        // The code row shows the first byte as two upper-case hex digits and masks the other three
        // as **.
        assertEquals(String.format("%02X ** ** **", cards.get(19).CardData[0]), text(main, 11324));

        tap(main, 11200);                                    // full
        PopupActivity full = openStarted(main, PopupActivity.class);
        assertEquals("등록 개수는 최대 20개 입니다.", text(full, 23301));
    }

    @Test
    public void deleteSelectedThenAll() {
        storeCards(3);
        MainActivity main = startMain(6062);
        // 11211 selects row 2, which holds card A2, and 11201 asks to delete the selection.
        tap(main, 11211);
        tap(main, 11201);
        PopupActivity confirm = openStarted(main, PopupActivity.class);
        assertEquals("2 번 카드정보를", text(confirm, 23300));
        tap(confirm, 23200);
        closePopup(main, confirm);
        assertEquals(2, storedCards().size());
        // After card 2 is deleted the rows close up, so A1 is followed by A3.
        assertEquals("A1 ** ** **", text(main, 11320));
        assertEquals("A3 ** ** **", text(main, 11321));

        tap(main, 11202);
        confirm = openStarted(main, PopupActivity.class);
        tap(confirm, 23200);
        closePopup(main, confirm);
        assertEquals(0, storedCards().size());
        // With no cards left, the first code row is blank.
        assertEquals("", text(main, 11320));
    }

    @Test
    public void pagesWrapBothWays() {
        storeCards(7);
        MainActivity main = startMain(6062);
        // 7 cards at five per page make 2 pages, and page 2 starts with card 6.
        assertEquals("1/2", text(main, 11300));
        tap(main, 11203);
        assertEquals("2/2", text(main, 11300));
        assertEquals("6", text(main, 11310));
        tap(main, 11203);
        assertEquals("1/2", text(main, 11300));
        // 11204 steps back and wraps from page 1 to the last page, where card 7 sits in the second
        // row.
        tap(main, 11204);
        assertEquals("2/2", text(main, 11300));
        assertEquals("A7 ** ** **", text(main, 11321));
    }
}
