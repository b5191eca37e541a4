package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.YearMonth;

/** Screen 6071: the chosen date and time go out in the SYSTEMTIMESET broadcast. */
public class TimeSetTest extends AppTestBase {

    @Test
    public void setsDateAndTime() {
        MainActivity main = startMain(6071);
        // the title is "YYYY년 M월 D일 H시 m분 ", the time the screen opened with
        String[] now = text(main, 7300).replaceAll("[^0-9]+", " ").trim().split(" ");
        int year = Integer.parseInt(now[0]) + 1, month = Integer.parseInt(now[1]), day = Integer.parseInt(now[2]) + 1;
        int hour = (Integer.parseInt(now[3]) + 1) % 24, minute = (Integer.parseInt(now[4]) + 59) % 60;
        if (day > YearMonth.of(year, month).lengthOfMonth())
            day = 1;
        tap(main, 10207);                              // year +
        tap(main, 10209);                              // day +
        tap(main, 10210);                              // hour +
        tap(main, 10204);                              // minute -
        tap(main, 10220);                              // confirm

        Intent sent = null;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            if ("SYSTEMTIMESET".equals(i.getAction()))
                sent = i;
        assertEquals(year + "&&" + (month - 1) + "&&" + day, sent.getStringExtra("DATE"));
        assertEquals(hour + "&&" + minute + "&&0", sent.getStringExtra("TIME"));
        assertEquals(year + "년 " + month + "월 " + day + "일 " + hour + "시 " + minute + "분 ", text(main, 7300));
    }
}
