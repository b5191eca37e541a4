/*
 * Starts two IMAP servers on loopback addresses for the admin PC and the danji server, both on
 * port 10000 and fresh for every test. send() opens popup 26000 from a smart-key screen and
 * presses OK. The send then runs off the test thread, so each test polls the popup's texts. Each
 * request body is checked for the key count and the serial numbers that SmartKeyTest.storeKeys put
 * in the store.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.artncore.wallpadimap.IMapServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Popup 26000 from the smart-key screens: the key list goes to the admin PC (10.0.1.10), or to 10.0.1.1 on a new-danji server. */
public class SmartKeyServerSendTest extends AppTestBase {
    private final IMapServerStandIn adminPc = new IMapServerStandIn(), danjiServer = new IMapServerStandIn();

    @Before
    public void startServers() throws Exception {
        adminPc.start(loopbackFor("10.0.1.10"), 10000);
        danjiServer.start(loopbackFor("10.0.1.1"), 10000);
    }

    @After
    public void stopServers() {
        adminPc.stop();
        danjiServer.stop();
    }

    /** Opens 26000 from the given smart-key screen and presses OK. */
    private PopupActivity send(int screen) {
        MainActivity main = startMain(screen);
        tap(main, 9203);
        PopupActivity popup = openStarted(main, PopupActivity.class);
        tap(popup, 26200);
        // The popup is returned still open, so its texts can be read while the send finishes.
        return popup;
    }

    @Test
    public void sendsTheKeyListToTheAdminPc() {
        SmartKeyTest.storeKeys(2);
        PopupActivity popup = send(6131);
        waitFor(() -> text(popup, 26301).equals("성공하였습니다."));
        assertEquals("서버에 스마트키 정보등록이", text(popup, 26300));
        String request = adminPc.getRequests().get(0);
        assertTrue(request.contains("count=\"2\"") && request.contains("sn=\"SN000001\"") && request.contains("sn=\"SN000002\""));
    }

    @Test
    public void emptyListAsksTheNewDanjiServerToDelete() {
        System.setProperty("wallpad.seed.device.NEW_DANJI_SERVER", "true");
        PopupActivity popup = send(6061);
        waitFor(() -> text(popup, 26301).equals("삭제에 성공하였습니다."));
        assertTrue(danjiServer.getRequests().get(0).contains("count=\"0\""));
        assertEquals(0, adminPc.getRequests().size());
    }

    @Test
    public void showsFailureWhenTheAdminPcRefuses() {
        adminPc.setRefuse(true);
        SmartKeyTest.storeKeys(1);
        PopupActivity popup = send(6131);
        // setRefuse makes the admin PC turn the request down, and 26300 then shows the failure
        // text.
        waitFor(() -> text(popup, 26300).equals("서버 전송에 실패하였습니다."));
    }
}
