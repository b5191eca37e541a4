package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.artncore.WallPadDataMgr.WallPadRemoteCallUserData;
import com.artncore.WallPadDataMgr.WallpadMobileDeviceData;
import com.artncore.wallpadimap.IMapServerStandIn;

import kr.co.evnoto.wallpadpeer.PeerWallpadStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Screen 6111: mobile devices registered and deleted through the iMAP server (10.0.1.1), and passed on to the other wall-pads. */
public class MobileDeviceTest extends AppTestBase {
    /**
     * Requests are read by position, so index 0 is the first message the screen sent during the
     * test.
     */
    private final IMapServerStandIn server = new IMapServerStandIn();
    /**
     * Both peers listen on port 9998, each at its own address. They report received devices as
     * Name|Uid strings, which is why they compare equal to entries from stored().
     */
    private final PeerWallpadStandIn peer2 = new PeerWallpadStandIn(), peer3 = new PeerWallpadStandIn();

    @Before
    public void startStandIns() throws Exception {
        server.start(loopbackFor("10.0.1.1"), 10000);
        peer2.start(loopbackFor("10.1.2.1"), 9998, "10.1.2.1");
        peer3.start(loopbackFor("10.1.3.1"), 9998, "10.1.3.1");
    }

    @After
    public void stopStandIns() {
        server.stop();
        peer2.stop();
        peer3.stop();
    }

    /**
     * Uid is built from the name, so store("phone1") writes Name phone1 with Uid uid-phone1; the
     * handle is closed before returning.
     */
    static void store(String... names) {
        WallpadMobileDeviceData data = new WallpadMobileDeviceData(RuntimeEnvironment.getApplication());
        for (String name : names) {
            WallpadMobileDeviceData.MobileDeviceClass d = new WallpadMobileDeviceData.MobileDeviceClass();
            d.Name = name;
            d.Uid = "uid-" + name;
            d.regdate = "2024.05.01 09:00";
            data.AddMobileDevice(d);
        }
        data.closeDB();
    }

    /**
     * Entries come back in the order GetMobileDeviceData yields them, each as Name|Uid, for
     * example phone1|uid-phone1.
     */
    static List<String> stored() {
        WallpadMobileDeviceData data = new WallpadMobileDeviceData(RuntimeEnvironment.getApplication());
        List<String> list = new ArrayList<>();
        for (WallpadMobileDeviceData.MobileDeviceClass d : data.GetMobileDeviceData())
            list.add(d.Name + "|" + d.Uid);
        data.closeDB();
        return list;
    }

    /** The names in the chart's five rows. */
    private static List<String> rows(MainActivity main) {
        List<String> names = new ArrayList<>();
        // The rows are the consecutive ids 15320 to 15324, and an unused row reads as an empty
        // string.
        for (int i = 0; i < 5; i++)
            names.add(text(main, 15320 + i));
        return names;
    }

    @Test
    public void registeredDeviceComesLastAndReachesThePeers() {
        store("phone1");
        MainActivity main = startMain(6111);
        PopupActivity popup = tapForPopup(main, 15200);
        // The auth number appears only after the server has answered, so the request list is not
        // empty at the next line.
        waitFor(() -> text(popup, 31304).startsWith("인증번호 : "));
        // With one device stored, the request carries total 1 and new 2, and the device registered
        // below appears as mobile2.
        assertTrue(server.getRequests().get(0).contains("<device_info total=\"1\" new=\"2\" />"));
        idle(3000); // the phone enters the auth number
        waitFor(() -> text(popup, 31304).equals("모바일 디바이스 등록을 성공하였습니다."));
        idle(3000);
        assertTrue(popup.isFinishing());
        closePopup(main, popup);

        assertEquals(List.of("phone1", "mobile2", "", "", ""), rows(main));
        // Index 1 is the new device, stored after phone1; each peer must end up holding only that
        // entry.
        String added = stored().get(1);
        waitFor(() -> peer2.getMobileDevices().equals(List.of(added)) && peer3.getMobileDevices().equals(List.of(added)));
    }

    @Test
    public void deletesSelectedThenAllDevicesHereAndOnThePeers() {
        store("phone1", "phone2", "phone3");
        MainActivity main = startMain(6111);
        PopupActivity sync = tapForPopup(main, 1207); // the peers take the list first
        tap(sync, 42200);
        closePopup(main, sync);
        // All three seeded devices must reach the peers before any deletion, so the later peer
        // checks measure the deletion and not the first sync.
        waitFor(() -> peer2.getMobileDevices().size() == 3 && peer3.getMobileDevices().size() == 3);

        // Marks the second row, phone2, which the following delete removes, leaving phone1 and
        // phone3.
        tap(main, 15211);
        PopupActivity popup = tapForPopup(main, 15201);
        waitFor(() -> text(popup, R.id.POPUP_MODILE_DEL_TXT_MENT).equals("모바일 디바이스 삭제를 성공하였습니다."));
        idle(3000);
        closePopup(main, popup);
        assertEquals(List.of("phone1", "phone3", "", "", ""), rows(main));
        // The peers are compared against the database's actual leftovers, Uids included.
        List<String> left = stored();
        waitFor(() -> peer2.getMobileDevices().equals(left) && peer3.getMobileDevices().equals(left));

        // Here 15202 deletes every remaining device; startsWith tolerates extra text after the
        // success message.
        PopupActivity all = tapForPopup(main, 15202);
        waitFor(() -> text(all, R.id.POPUP_MODILE_DEL_TXT_MENT).startsWith("모바일 디바이스 삭제를 성공하였습니다."));
        idle(3000);
        closePopup(main, all);
        assertEquals(List.of("", "", "", "", ""), rows(main));
        waitFor(() -> peer2.getMobileDevices().isEmpty() && peer3.getMobileDevices().isEmpty());
    }

    @Test
    public void resettingRemoteCallUsersDeletesTheirPhonesWithoutHoldingTheScreen() {
        WallPadRemoteCallUserData users = new WallPadRemoteCallUserData(RuntimeEnvironment.getApplication());
        for (String name : new String[] {"kim", "lee", "park"}) {
            WallPadRemoteCallUserData.RemoteCallUserClass user = new WallPadRemoteCallUserData.RemoteCallUserClass();
            user.PhoneKey = "PK-" + name;
            user.Name = name;
            users.AddRemoteCallUser(user);
            // One device per user, named remotecall_ plus the user name, giving three devices for
            // the three users.
            store("remotecall_" + name);
        }
        users.closeDB();
        MainActivity main = startMain(6111);
        tap(main, 1206);
        PopupActivity popup = openStarted(main, PopupActivity.class);
        // Wall-clock time is measured across the reset tap and the idle, and must stay under three
        // seconds.
        long start = System.nanoTime();
        tap(popup, R.id.base_cctv_IMAGEVIEW_INITBUTTON);
        idle(3000); // a second later the reset's refresh reaches 6111, which asks the server to delete the three phones
        assertTrue((System.nanoTime() - start) / 1_000_000 < 3000); // the old code slept a second a phone on the main thread
        waitFor(() -> stored().isEmpty());
        // One delete request per phone, three in all.
        assertEquals(3, server.getRequests().stream().filter(r -> r.contains("delete_remote_device")).count());
    }

    @Test
    public void emptyListResetsTheServersUsers() {
        MainActivity main = startMain(6111);
        PopupActivity popup = tapForPopup(main, 15202);
        // With nothing stored, 15202 asks for a reset confirmation instead of deleting devices.
        assertEquals("초기화 요청 하시겠습니까?", text(popup, 33302));
        tap(popup, 33200);
        waitFor(() -> text(popup, 33302).equals("초기화에 성공하였습니다."));
        assertTrue(server.getRequests().get(0).contains("delete_remote_device"));
    }

    @Test
    public void registerAndResetShowFailureWhenServerRefuses() {
        // Set before startMain, so every server exchange in this test is refused.
        server.setRefuse(true);
        MainActivity main = startMain(6111);
        PopupActivity popup = tapForPopup(main, 15200);
        waitFor(() -> text(popup, 31304).equals("모바일 디바이스 등록을 실패하였습니다."));
        idle(3000);
        closePopup(main, popup); // a failed registration adds nothing and passes nothing on
        assertEquals(List.of("", "", "", "", ""), rows(main));

        PopupActivity reset = tapForPopup(main, 15202);
        tap(reset, 33200);
        // The failure text is read from 33301, not from 33302, which carries the success text.
        waitFor(() -> text(reset, 33301).equals("서버 전송에 실패하였습니다."));
    }

    @Test
    public void deleteShowsFailureWhenServerIsNotListening() {
        // Stopped before the screen opens, so nothing listens when the delete is sent.
        server.stop();
        store("phone1");
        MainActivity main = startMain(6111);
        PopupActivity popup = tapForPopup(main, 15201);
        waitFor(() -> text(popup, R.id.POPUP_MODILE_DEL_TXT_MENT).equals("모바일 디바이스 삭제를 실패하였습니다."));
        idle(3000);
        closePopup(main, popup);
        // phone1 stays in the first row because the failed delete removes nothing locally.
        assertEquals("phone1", rows(main).get(0));
    }
}
