package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;

import kr.co.evnoto.wallpadconfig.utill.PreferenceManager;

public class WifiJoinTest extends AppTestBase {
    @Test
    public void tappedNetworkIsJoinedAndRemembered() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        ScanResult home = new ScanResult();
        home.SSID = "Home";
        home.capabilities = "[WPA2-PSK-CCMP][ESS]";
        home.level = -50;
        home.frequency = 2412;
        shadowOf(wifi).setScanResults(Collections.singletonList(home));
        wifi.setWifiEnabled(true);
        MainActivity main = startMain(6133);

        tap(main, 37330);   // the first row: Home, nothing saved yet
        ActivityController<PopupActivity> popup = popup(main);
        assertEquals(View.GONE, popup.get().findViewById(39302).getVisibility());   // "저장됨"
        ((EditText) popup.get().findViewById(39301)).setText("secret123");
        tap(popup.get(), 39201);
        assertEquals("\"Home\"", wifi.getConnectionInfo().getSSID());

        // the system reports the connection
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        main.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
        idle(100);
        assertEquals("Home", PreferenceManager.getSSIDString(main, "ssid"));
        assertEquals("secret123", PreferenceManager.getPWString(main, "pw"));

        popup.pause().stop().destroy();   // it finished after OK
        tap(main, 37330);
        ActivityController<PopupActivity> again = popup(main);
        assertEquals(View.VISIBLE, again.get().findViewById(39302).getVisibility());
        again.pause().stop().destroy();
    }

    private ActivityController<PopupActivity> popup(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("the tap opens no popup", intent);
        assertEquals(PopupActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PopupActivity> c = Robolectric.buildActivity(PopupActivity.class, intent).setup();
        idle(200);
        return c;
    }
}
