package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;

import com.artncore.WallPadDataMgr.WallpadSmartKeyRegData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SmartKeyPagingTest extends AppTestBase {
    @Test
    public void pageButtonsShowTheLaterKeys() {
        WallpadSmartKeyRegData db = new WallpadSmartKeyRegData(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 7; i++) {
            WallpadSmartKeyRegData.SmartKeyDataClass key = new WallpadSmartKeyRegData.SmartKeyDataClass();
            key.id = i;
            key.SerialNumber = "SN0" + i;
            key.Uid = "UID0" + i;
            db.AddSmartKey(key);
        }
        db.closeDB();
        MainActivity main = startMain(6061);
        assertEquals("1/2", text(main, 3301));

        tap(main, 9204);   // next page
        assertEquals("2/2", text(main, 3301));
        assertEquals("6", text(main, 9310));
        assertEquals("SN06", text(main, 9320));
        assertEquals("", text(main, 9312));

        tap(main, 11204);  // previous page
        assertEquals("1/2", text(main, 3301));
        assertEquals("SN01", text(main, 9320));
    }
}
