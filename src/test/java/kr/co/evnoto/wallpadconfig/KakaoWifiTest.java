/*
 * Covers screen 6132's show setting, screen 6133's Wi-Fi list with its network popup, and the
 * Wi-Fi prompt. Scans and connections go through Robolectric's WifiManager shadow. Tests set scan
 * results and enable Wi-Fi before startMain so the list is built from them. They then play the
 * system's part by sending the Wi-Fi state, network state and supplicant broadcasts themselves and
 * running the clock with idle. Joined networks are read back from the PreferenceManager entries
 * ssid and pw, which the fallback test seeds before the screen starts.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;

import com.artncore.WallPadDataMgr.WallpadDeviceSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kr.co.evnoto.wallpadconfig.utill.PreferenceManager;

/** Screens 6132 (Kakao i) and 6133 (Wi-Fi) with its network popup 39000, and the Wi-Fi prompt 40000. */
public class KakaoWifiTest extends AppTestBase {

    /**
     * Returns the application's WifiManager, whose Robolectric shadow holds the scan results and
     * the enabled state the tests set.
     */
    private static WifiManager wifi() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Builds a WPA2 scan result with a strong signal; only the SSID and frequency change between
     * tests.
     */
    private static ScanResult network(String ssid, int frequency) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.capabilities = "[WPA2-PSK-CCMP][ESS]";
        r.level = -50;
        r.frequency = frequency;
        return r;
    }

    @Test
    public void kakaoOnOffIsStoredAndBroadcast() {
        MainActivity main = startMain(6132);           // seeded: shown
        tap(main, 38203);                              // 사용안함
        // lastBroadcast returns the newest broadcast action with the given prefix, so each tap is
        // checked by the action it sent.
        assertEquals("com.kakao.i.hdc.notuse", lastBroadcast("com.kakao.i.hdc."));
        WallpadDeviceSet device = new WallpadDeviceSet(main);
        assertFalse(device.Get_KakaoShow());
        device.closeDB();

        MainActivity again = startMain(6132);
        // With the setting stored off, the reopened screen hides 38205 until 38200 turns it back
        // on.
        assertEquals(View.GONE, again.findViewById(38205).getVisibility());
        tap(again, 38200);                             // 사용
        assertEquals("com.kakao.i.hdc.use", lastBroadcast("com.kakao.i.hdc."));
        assertEquals(View.VISIBLE, again.findViewById(38205).getVisibility());
        tap(again, 38205);                             // 카카오 i 설정
        assertEquals("com.kakao.i.hdc.service.setting", lastBroadcast("com.kakao.i.hdc."));
        device = new WallpadDeviceSet(again);
        assertTrue(device.Get_KakaoShow());
        device.closeDB();
    }

    @Test
    public void wifiTurnsOnAndOffAndPagesTheScanList() {
        List<ScanResult> found = new ArrayList<>();
        for (int i = 1; i <= 7; i++)
            found.add(network("AP" + i, 2412));
        // After both inserts the list is AP1, AP2, the 5 GHz entry, AP3, the empty SSID, then AP4
        // to AP7. Dropping the two leaves seven rows, which at five per page make 1/2. AP3 is then
        // page 1's third row, and page 2 holds AP6 and AP7 with its third row empty.
        found.add(2, network("AP-5GHz", 5180));        // 5 GHz and hidden networks are not listed
        found.add(4, network("", 2437));
        shadowOf(wifi()).setScanResults(found);
        wifi().setWifiEnabled(true);
        MainActivity main = startMain(6133);
        assertEquals("1/2", text(main, 37300));
        assertEquals("AP3", text(main, 37332));
        tap(main, 37202);
        assertEquals("2/2", text(main, 37300));
        assertEquals("AP6", text(main, 37330));
        assertEquals("", text(main, 37332));
        tap(main, 37202);                              // wraps to the first page
        assertEquals("AP1", text(main, 37330));

        tap(main, 37200);                              // off
        assertFalse(wifi().isWifiEnabled());
        // The screen's message and its disabled rows are checked only after the disabled-state
        // broadcast and a short idle for its receiver.
        main.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)   // as the system reports it
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        idle(100);
        assertEquals("Wi-Fi를 설정해주세요.", text(main, 37301));
        assertFalse(main.findViewById(37330).isEnabled());
        tap(main, 37200);                              // on again: the rows come back
        assertTrue(wifi().isWifiEnabled());
        // Turning Wi-Fi back on enables the rows again with no state broadcast sent.
        assertTrue(main.findViewById(37330).isEnabled());
    }

    @Test
    public void tappedNetworkIsJoinedAndRemembered() {
        shadowOf(wifi()).setScanResults(List.of(network("Home", 2412)));
        wifi().setWifiEnabled(true);
        MainActivity main = startMain(6133);

        tap(main, 37330);                              // the first row: Home, nothing saved yet
        PopupActivity popup = openStarted(main, PopupActivity.class);
        // The saved mark is hidden because no password has been stored for Home yet.
        assertEquals(View.GONE, popup.findViewById(39302).getVisibility());   // "저장됨"
        ((EditText) popup.findViewById(39301)).setText("secret123");
        tap(popup, 39201);
        // The shadow's connection info gives the SSID in quotes, so the join to Home is compared
        // with "Home" in quotes.
        assertEquals("\"Home\"", wifi().getConnectionInfo().getSSID());

        // the system reports the connection
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The saved SSID and password are checked only after the CONNECTED network-state broadcast
        // and a short idle for its receiver.
        main.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
        idle(100);
        assertEquals("Home", PreferenceManager.getSSIDString(main, "ssid"));
        assertEquals("secret123", PreferenceManager.getPWString(main, "pw"));

        closePopup(main, popup);                       // it finished after OK
        tap(main, 37330);
        PopupActivity again = openStarted(main, PopupActivity.class);
        // Reopening the Home row now shows the saved mark, since its credentials were stored on
        // connection.
        assertEquals(View.VISIBLE, again.findViewById(39302).getVisibility());
    }

    @Test
    public void aFailedConnectionReturnsToTheKeptNetwork() {
        Context app = RuntimeEnvironment.getApplication();
        // The preferences seed a kept network, Home with its password and WPA, for the screen to
        // fall back to.
        PreferenceManager.setCapabilitiesString(app, "capabilities", "WPA");
        PreferenceManager.setSSIDString(app, "ssid", "Home");
        PreferenceManager.setPWString(app, "pw", "secret123");
        shadowOf(wifi()).setScanResults(List.of(network("Office", 2412)));
        wifi().setWifiEnabled(true);
        MainActivity main = startMain(6133);
        // The SCANNING state is sent twice: once before any join, when no fallback may happen, and
        // once after the Office join, when it must.
        Intent scanning = new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NEW_STATE, (android.os.Parcelable) SupplicantState.SCANNING);
        main.sendBroadcast(scanning);
        idle(6000);                                    // scanning with nothing asked: no fallback
        assertNull(ShadowToast.getTextOfLatestToast());

        tap(main, 37330);                              // Office
        PopupActivity popup = openStarted(main, PopupActivity.class);
        ((EditText) popup.findViewById(39301)).setText("office123");
        tap(popup, 39201);
        closePopup(main, popup);
        assertEquals("\"Office\"", wifi().getConnectionInfo().getSSID());
        main.sendBroadcast(scanning);
        // 6 s passes the 5 s wait for the new connection; the toast announces the retry, and the
        // shadow shows Home joined again.
        idle(6000);                                    // no connection within 5 s
        assertEquals("이전 와이파이로 재연결을 시도합니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("\"Home\"", wifi().getConnectionInfo().getSSID());
    }

    @Test
    public void wifiPromptOpensTheWifiScreenOrCloses() {
        // The WIFI extra makes the start open the prompt popup before anything is tapped.
        MainActivity main = startMain(new Intent(Intent.ACTION_MAIN).putExtra("WIFI", true));
        PopupActivity prompt = openStarted(main, PopupActivity.class);
        assertEquals("WIFI 수신 강도가 약합니다. \nWIFI 연결을 다시 하시겠습니까?", text(prompt, 20400));
        tap(prompt, 20300);                            // OK
        assertTrue(prompt.isFinishing());
        // OK finishes the prompt; once its result reaches the main activity, the screen switches
        // to the one titled Wifi, with 37200 present.
        deliverResult(main, prompt);
        assertEquals("Wifi", title(main));
        assertNotNull(main.findViewById(37200));

        MainActivity other = startMain(6011);
        // The kr.co.evnoto.WIFIScreen broadcast opens the same prompt over a running screen;
        // cancel finishes it and leaves the 환경설정 title in place.
        other.sendBroadcast(new Intent("kr.co.evnoto.WIFIScreen"));
        idle(200);
        PopupActivity again = openStarted(other, PopupActivity.class);
        tap(again, 20301);                             // cancel
        assertTrue(again.isFinishing());
        assertEquals("환경설정", title(other));
    }
}
