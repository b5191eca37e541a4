/*
 * Drives the password-change screen 6031 through its keypad. enter() types the digits, confirms
 * and reads the prompt view 6300, so each assertion shows which step the screen is on after one
 * entry. The steps are the current password, then a new password, then the same new password
 * again, and a refused entry leaves the prompt as it was. The stored password is read back through
 * WallpadStatusData, whose database is closed after each read.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;

import com.artncore.WallPadDataMgr.WallpadStatusData;

import org.junit.Test;

/** Screen 6031: change the wall-pad password; wrong, badly formed and mismatched entries are refused. */
public class PasswordScreenTest extends AppTestBase {
    private static final String CURRENT = "현재 비밀번호를\n입력하세요";
    private static final String NEW = "새로운 비밀번호를\n입력하세요";
    private static final String AGAIN = "다시 한번\n입력하세요";

    /** Types the digits on the keypad (digit d is view 6202 + d) and presses confirm. */
    static String enter(MainActivity main, String digits) {
        for (char c : digits.toCharArray())
            tap(main, 6202 + (c - '0'));
        tap(main, 6200);
        return text(main, 6300);
    }

    @Test
    public void changesThePassword() {
        // no other wall-pad answers here: sending the password to them fails quietly
        MainActivity main = startMain(6031);
        assertEquals(CURRENT, text(main, 6300));
        // 1818 is taken as the current password here, and it is also what the stored password
        // reads back as in the refusal test.
        assertEquals(NEW, enter(main, "1818"));
        assertEquals(AGAIN, enter(main, "2468"));
        assertEquals("새로운 비밀번호로\n변경되었습니다", enter(main, "2468"));
        WallpadStatusData status = new WallpadStatusData(main);
        assertEquals("2468", status.GetUserPW());
        status.closeDB();

        MainActivity again = startMain(6031);         // the old password no longer opens the change
        // After the change, 1818 leaves the first prompt in place, while 2468 moves on to the
        // new-password step.
        assertEquals(CURRENT, enter(again, "1818"));
        assertEquals(NEW, enter(again, "2468"));
    }

    @Test
    public void refusesWrongBadlyFormedAndMismatchedEntries() {
        MainActivity main = startMain(6031);
        assertEquals(CURRENT, enter(main, "1111"));   // not the current password
        assertEquals(CURRENT, enter(main, "181"));    // too short
        assertEquals(NEW, enter(main, "1818"));
        assertEquals(NEW, enter(main, "1234"));       // a barred password
        assertEquals(NEW, enter(main, "3456"));       // an ascending run
        assertEquals(NEW, enter(main, "1010"));       // dong 101 with a 0
        assertEquals(AGAIN, enter(main, "2468"));
        assertEquals(AGAIN, enter(main, "2469"));     // confirmation differs
        // Each of the six refused entries above played announcement 206 once.
        assertEquals(6, played("PlayMent", 206));
        WallpadStatusData status = new WallpadStatusData(main);
        assertEquals("1818", status.GetUserPW());
        status.closeDB();
    }
}
