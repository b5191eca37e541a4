/*
 * Exercises screen 6121 and reads the stored scenarios back through WallpadStatusData. Each check
 * opens its own WallpadStatusData and closes it. The user scenario is compared as the single
 * encoded string the store keeps. Starting the screen again with startMain shows the saved values
 * are what the screen builds its summary and edit views from.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.artncore.WallPadDataMgr.WallpadStatusData;

import org.junit.Test;

/** Screen 6121: scenarios are turned on and off, edited and saved; cancel and back keep the old one. */
public class InRoomSensorTest extends AppTestBase {

    /**
     * Opens a store on the activity, reads the user scenario string and closes the store in
     * finally, so the database is closed even when the read throws.
     */
    private static String userset(MainActivity main) {
        WallpadStatusData status = new WallpadStatusData(main);
        try {
            return status.Get_InRoomDetect_Scenario_Mode_Userset();
        } finally {
            status.closeDB();
        }
    }

    @Test
    public void turnsAScenarioOnAndOff() {
        MainActivity main = startMain(6121);
        tap(main, 16201);                              // 기본모드2 on
        WallpadStatusData status = new WallpadStatusData(main);
        assertTrue(status.Get_InRoomDetect_Scenario_Normal2());
        status.closeDB();
        // The same button toggles the scenario back off; a new status object is opened for each
        // read.
        tap(main, 16201);                              // and off again
        status = new WallpadStatusData(main);
        assertEquals(false, status.Get_InRoomDetect_Scenario_Normal2());
        status.closeDB();
        // Two toggles were made, and the count for 2100 must be exactly 2.
        assertEquals(2, notifications(2100));
    }

    @Test
    public void editsAndSavesAScenario() {
        MainActivity main = startMain(6121);           // seeded: PM 9:30 ~ AM 6:30, every day, 거실
        tap(main, 16206);                              // 사용자 조명 절전 모드: 설정
        tap(main, 16210);                              // start PM -> AM
        tap(main, 16212);                              // start 9 -> 10시
        tap(main, 16214);                              // start 30 -> 31분
        tap(main, 16217);                              // the end time
        tap(main, 16213);                              // end 6 -> 5시
        tap(main, 16218);                              // Sunday off
        tap(main, 16224);                              // Saturday off
        tap(main, 16226);                              // 주방 on
        tap(main, 16232);                              // stage 1 after 31 min
        tap(main, 16235);                              // stage 2 after 29 min
        tap(main, 16236);                              // dim 30 %
        tap(main, 16209);                              // save
        // Every step above appears in the string: the start becomes AM 10:31 and the end AM 5 with
        // its minutes left at 30. The days are 2 to 6 once Sunday and Saturday are off, the
        // locations are LIV and KIT, stage 1 is 31 min with a 30 % dim, and stage 2 is 29 min and
        // off.
        assertEquals("KIND-USERSET/START-AM:10:31/END-AM:5:30/DATE-2:3:4:5:6/LOC-LIV;KIT/TIME1-31/ACT1-DIM:30/TIME2-29/ACT2-STAT:OFF",
                userset(main));
        assertEquals(1, notifications(2100));

        MainActivity again = startMain(6121);
        // The reopened summary writes the times as 오전 with two-digit hours and minutes, and lists
        // only the five remaining days.
        assertEquals("오전 10:31 ~ 오전 05:30", text(again, 16310));
        assertEquals("월화수목금", text(again, 16311));
        tap(again, 16206);
        // The edit view reads back both stage times and the dim level from the saved string.
        assertEquals("31분", text(again, 16324));
        assertEquals("30%", text(again, 16326));
        assertEquals("29분", text(again, 16325));
    }

    @Test
    public void cancelAndBackKeepTheOldScenario() {
        MainActivity main = startMain(6121);
        String old = userset(main);
        // Both exits run the same edit: change the hour, leave, then check that the summary 16310
        // shows and that the edit view still holds 09시.
        for (int leave : new int[] {16208, 1205}) {    // cancel, then the top bar's back
            tap(main, 16206);
            tap(main, 16212);                          // 9 -> 10시, not saved
            tap(main, leave);
            assertEquals(View.VISIBLE, main.findViewById(16310).getVisibility());
            tap(main, 16206);
            assertEquals("09시", text(main, 16319));
            // 16208 closes the edit view again, so the next pass starts from the summary.
            tap(main, 16208);
        }
        // Neither pass stored anything, so the string equals the one read before the loop.
        assertEquals(old, userset(main));
    }
}
