/*
 * Picks a main-screen skin on 6041 and the handicapped mode on 6081, then reopens each screen with
 * ChangeScreen. It checks both the stored value and what the reopened screen shows. For the skin,
 * the check mark 7100 must sit at the same left and top margins as the chosen tile 215, and the
 * database must read SKIN_03.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadDeviceSet;
import com.artncore.WallPadDataMgr.WallpadStatusData;

import org.junit.Test;

public class SkinHandicappedTest extends AppTestBase {
    @Test
    public void chosenSkinIsStoredAndCheckedOnReopening() {
        MainActivity main = startMain(6041);
        assertEquals("메인화면 설정", title(main));
        tap(main, 215);
        main.ChangeScreen(6041);

        View tile = main.findViewById(215);
        ViewGroup screen = (ViewGroup) tile.getParent();
        View check = null; // the check mark: the last view with id 7100
        // Several children can carry id 7100; the loop keeps the last one in the parent as the
        // check mark.
        for (int i = 0; i < screen.getChildCount(); i++)
            if (screen.getChildAt(i).getId() == 7100)
                check = screen.getChildAt(i);
        assertEquals(margins(tile), margins(check));
        WallpadStatusData db = new WallpadStatusData(main);
        assertEquals("SKIN_03", db.GetMainBGLocate());
        db.closeDB();
    }

    private static String margins(View v) {
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) v.getLayoutParams();
        return p.leftMargin + "," + p.topMargin;
    }

    @Test
    public void handicappedModeIsStoredAndReadBack() {
        MainActivity main = startMain(6081);
        assertEquals("장애인모드", title(main));
        tap(main, 12201);
        main.ChangeScreen(6081);

        assertEquals("현관 및 로비에서 호출이 왔을시 거실 조명을 깜빡여 호출을 알리며,", text(main, 12301));
        WallpadDeviceSet db = new WallpadDeviceSet(main);
        // Only element 1 of the array from Get_Handicapped_Mode is checked, and it reads 1 after
        // the tap on 12201.
        assertEquals(1, db.Get_Handicapped_Mode()[1]);
        db.closeDB();
    }
}
