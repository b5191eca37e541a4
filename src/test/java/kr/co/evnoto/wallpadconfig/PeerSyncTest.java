package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import kr.co.evnoto.wallpadpeer.PeerWallpadStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

/** This unit (10.1.1.1) keeps the household's other wall-pads (10.1.2.1, 10.1.3.1) in step: device list and password. */
public class PeerSyncTest extends AppTestBase {
    /**
     * Each peer records what it receives: the mobile-device list and the password.
     */
    private final PeerWallpadStandIn peer2 = new PeerWallpadStandIn(), peer3 = new PeerWallpadStandIn();

    @Before
    public void startPeers() throws Exception {
        peer2.start(loopbackFor("10.1.2.1"), 9998, "10.1.2.1");
        peer3.start(loopbackFor("10.1.3.1"), 9998, "10.1.3.1");
    }

    @After
    public void stopPeers() {
        peer2.stop();
        peer3.stop();
    }

    private static int screenId(PopupActivity popup) {
        // -1 marks a popup intent without a ScreenId extra, which no assertion here expects.
        return popup.getIntent().getIntExtra("ScreenId", -1);
    }

    @Test
    public void syncSendsTheWholeListToBothPeers() {
        MobileDeviceTest.store("phone1", "phone2");
        MainActivity main = startMain(6111);
        PopupActivity popup = tapForPopup(main, 1207);
        // With both peers answering, 1207 opens 42000, and pressing 42200 there starts the send.
        assertEquals(42000, screenId(popup));
        tap(popup, 42200);
        closePopup(main, popup);
        List<String> list = MobileDeviceTest.stored();
        // Each peer must hold exactly the stored list in the same order, since List.equals
        // compares position by position.
        waitFor(() -> peer2.getMobileDevices().equals(list) && peer3.getMobileDevices().equals(list));
        waitFor(() -> played("PlayMent", 204) > 0);
    }

    @Test
    public void onePeerDownShowsNetworkCheckInsteadOfSending() {
        MobileDeviceTest.store("phone1");
        // a bracketed name that is no IPv6 literal fails in InetAddress.getByName at once, without a DNS query: the ping fails
        System.setProperty("wallpad.host.10.1.3.1", "[peer-down]");
        MainActivity main = startMain(6111);
        PopupActivity popup = tapForPopup(main, 1207);
        // One unreachable peer is enough to get 44000 instead of 42000, and its message names the
        // 2층 and 3층 units.
        assertEquals(44000, screenId(popup));
        assertEquals("2층, 3층 월패드의 네트워크를 확인해주세요.", text(popup, 44301));
        tap(popup, 44200);
        closePopup(main, popup);
        // While that peer stays down, button 15200 also opens 44000, and peer2 gets nothing even
        // though it is reachable.
        assertEquals(44000, screenId(tapForPopup(main, 15200)));
        assertTrue(peer2.getMobileDevices().isEmpty());
    }

    @Test
    public void passwordChangeReachesThePeers() {
        MainActivity main = startMain(6031);
        for (String entry : new String[] {"1818", "2468", "2468"})
            PasswordScreenTest.enter(main, entry);
        waitFor(() -> "2468".equals(peer2.getPassword()) && "2468".equals(peer3.getPassword()));
    }

    @Test
    public void otherUnitsGetPopup43000() {
        System.setProperty("wallpad.seed.status.IPADDRESS", "10.1.2.1");
        MobileDeviceTest.store("phone1");
        MainActivity main = startMain(6111);
        for (int id : new int[] {15200, 15201, 15202, 1207}) {
            tap(main, id);
            PopupActivity popup = openStarted(main, PopupActivity.class);
            assertEquals(43000, screenId(popup));
            tap(popup, 43200);
            closePopup(main, popup);
        }
        assertTrue(peer2.getMobileDevices().isEmpty() && peer3.getMobileDevices().isEmpty());
    }
}
