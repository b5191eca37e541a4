/*
 * Reads screen 6051's selector texts by walking the views under 8200's parent and taps the period,
 * hour and minute selectors. It checks the stored MCALL_STATUS value and period, then starts the
 * screen again to see the same values shown.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.artncore.WallPadDataMgr.WallpadStatusData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Screen 6051: the alarm's time and on/off are stored and shown again. */
public class MorningCallTest extends AppTestBase {

    /** The six selectors' texts (the period, hour, minute, bell, lamp and ventilation), in order. */
    private static List<String> selectors(Activity a) {
        // Gathers every id-less TextView under 8200's parent in depth-first order and keeps the
        // last six, the selectors; any id-less text before them is dropped.
        List<String> out = new ArrayList<>();
        collect(a.findViewById(8200).getParent(), out);
        return out.subList(out.size() - 6, out.size());
    }

    private static void collect(Object v, List<String> out) {
        // Only TextViews with id 0 are taken, so views given an id stay out of the list; groups
        // are walked child by child in index order.
        if (v instanceof TextView && ((View) v).getId() == 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void setsTheAlarmTimeAndOnOff() {
        MainActivity main = startMain(6051);           // seeded: off, 7:00
        assertEquals("[사용안함, 7시, 0분, 벨소리1, 연동안함, 연동안함]", selectors(main).toString());
        tap(main, 8207);                               // 한번만
        // Two taps on 8207 step the period from 사용안함 through 한번만 to 월~금, which is stored as period
        // 1.
        tap(main, 8207);                               // 월~금
        tap(main, 8208);                               // 8시
        tap(main, 8209);                               // 10분
        WallpadStatusData status = new WallpadStatusData(main);
        // The stored string ends with the hour and minute the taps chose, 8 and 10.
        assertEquals("1:8:10", status.GetWallPADData("MCALL_STATUS"));
        assertEquals(1, status.GetMorningCallPeriod());
        status.closeDB();

        MainActivity again = startMain(6051);
        assertEquals("[월~금, 8시, 10분]", selectors(again).subList(0, 3).toString());
        tap(again, 8200);
        tap(again, 8200);                              // 사용안함: off, the time kept
        // A fresh start rebuilds from the store, so the alarm must read 사용안함 with 8시 and 10분 kept.
        assertEquals("[사용안함, 8시, 10분]", selectors(startMain(6051)).subList(0, 3).toString());
    }
}
