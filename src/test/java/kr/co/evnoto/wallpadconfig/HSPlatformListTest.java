/*
 * Seeds user records through system properties, starts list screen 6134, and checks the five-row
 * pages, the wrap-around paging and the certify button's limit of 100 users, which it reports with
 * a toast and a sound.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HSPlatformListTest extends AppTestBase {
    @Test
    public void storedUsersAreListedPagedAndCertifyKeepsTheLimit() {
        // three users are seeded; 97 more make the 100 the certify button refuses to exceed
        for (int n = 4; n <= 100; n++)
            System.setProperty("wallpad.seed.hsplatform." + n, "사용자" + n + "|user" + n + "|2024.06.01");
        MainActivity main = startMain(6134);

        assertEquals("1", text(main, 2010));
        assertEquals("김하늘", text(main, 2020));
        assertEquals("sky0301", text(main, 2030));
        assertEquals("2024.03.01", text(main, 2040));
        assertEquals("박나무", text(main, 2022));
        assertEquals("5", text(main, 2014));
        // 100 users at five per page make 20 pages, so the first page reads 1/20 and row five
        // shows number 5.
        assertEquals("1/20", text(main, 2006));

        tap(main, 1903);                                      // NEXT: users 6-10
        assertEquals("2/20", text(main, 2006));
        assertEquals("6", text(main, 2010));
        assertEquals("사용자6", text(main, 2020));
        tap(main, 1904);
        // The first 1904 goes back from page 2 to page 1; the second wraps to page 20, whose last
        // row is user 100.
        tap(main, 1904);                                      // BEFORE on the first page wraps to the last
        assertEquals("20/20", text(main, 2006));
        assertEquals("100", text(main, 2014));

        tap(main, 1900);
        assertEquals("세대원 모바일 인증은 100대를 초과할 수 없습니다.", ShadowToast.getTextOfLatestToast());
        // played counts calls of Play with argument 105; any positive count shows the refusal
        // sound ran along with the toast.
        assertTrue(played("Play", 105) > 0);
    }
}
