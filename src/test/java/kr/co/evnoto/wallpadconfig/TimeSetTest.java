/*
 * Reads the date and time that screen 6071 opened with from its title 7300, predicts the result of
 * a few +/- taps, and checks both the SYSTEMTIMESET broadcast and the updated title. The broadcast
 * sends months zero-based in DATE and always sends seconds as 0 in TIME.
 */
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
        // Hour + wraps 23 to 0 and minute - wraps 0 to 59; (m + 59) % 60 is m - 1 without going
        // negative.
        int hour = (Integer.parseInt(now[3]) + 1) % 24, minute = (Integer.parseInt(now[4]) + 59) % 60;
        // Day + past the month's end restarts at 1; the month length is taken for the new year,
        // which matters only in February.
        if (day > YearMonth.of(year, month).lengthOfMonth())
            day = 1;
        tap(main, 10207);                              // year +
        tap(main, 10209);                              // day +
        tap(main, 10210);                              // hour +
        tap(main, 10204);                              // minute -
        tap(main, 10220);                              // confirm

        Intent sent = null;
        // The last SYSTEMTIMESET broadcast is kept, in case earlier ones were sent.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            if ("SYSTEMTIMESET".equals(i.getAction()))
                sent = i;
        // The month goes out zero-based, so month 3 is sent as 2.
        assertEquals(year + "&&" + (month - 1) + "&&" + day, sent.getStringExtra("DATE"));
        assertEquals(hour + "&&" + minute + "&&0", sent.getStringExtra("TIME"));
        assertEquals(year + "년 " + month + "월 " + day + "일 " + hour + "시 " + minute + "분 ", text(main, 7300));
    }

    @Test
    public void theDayStepsWithinTheChosenMonth() {
        MainActivity main = startMain(6071);
        String[] now = text(main, 7300).replaceAll("[^0-9]+", " ").trim().split(" ");
        int year = Integer.parseInt(now[0]);
        for (int month = Integer.parseInt(now[1]); month > 1; month--)
            tap(main, 10201);                          // month - down to January
        for (int day = Integer.parseInt(now[2]); day > 0; day--)
            tap(main, 10202);                          // day - from 1 wraps to January's 31
        tap(main, 10208);                              // February, still on day 31
        // Stepping down from day 31 in February lands on that month's last day, 28 or 29 depending
        // on the year.
        tap(main, 10202);                              // day - goes to February's last day
        tap(main, 10220);
        assertEquals(year + "년 2월 " + YearMonth.of(year, 2).lengthOfMonth() + "일", text(main, 7300).split(" [0-9]+시")[0]);
    }
}
