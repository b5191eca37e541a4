/*
 * Each test starts MainActivity on a screen, opens a popup from a row or button, and works it with
 * taps. It then checks the result in the popup's texts, in the settings store read through
 * WallpadStatusData or WallPadRemoteCallUserData, or in the activity the popup started. Popups are
 * closed through closePopup, so their result reaches MainActivity before the next one opens. Store
 * seeds are set as wallpad.seed. system properties before startMain, and AppTestBase clears them
 * after each test.
 */
package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.artncore.WallPadDataMgr.WallPadRemoteCallUserData;
import com.artncore.WallPadDataMgr.WallpadStatusData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The popups 6011's rows (and 6111's set button) open: 20100, 20200, 21000, 30000, 34000, 36000. */
public class DevicePopupsTest extends AppTestBase {
    private PopupActivity openRow(MainActivity main, int rowId) {
        // showRow pages screen 6011 until the row exists; if the row is never found, the tap below
        // fails.
        showRow(main, rowId);
        tap(main, rowId);
        return openStarted(main, PopupActivity.class);
    }

    private static void type(PopupActivity popup, String digits) {
        // Digit views are numbered upward from 34202, so '0' taps 34202 and '7' taps 34209; 34201
        // is tapped after the last digit.
        for (char c : digits.toCharArray())
            tap(popup, 34202 + (c - '0'));
        tap(popup, 34201);
    }

    /** A touch through the popup's window, in filter 1's column, at the top or the bottom of the span between its level number and its label. */
    private static void touchFilter1(PopupActivity popup, boolean top) {
        View bar = popup.findViewById(R.id.seekBar), number = popup.findViewById(30301), label = popup.findViewById(30305);
        int[] column = new int[2], numberAt = new int[2], labelAt = new int[2];
        ((View) bar.getParent()).getLocationInWindow(column);
        number.getLocationInWindow(numberAt);
        label.getLocationInWindow(labelAt);
        // In window coordinates, the column's left edge plus the bar's offset within it plus half
        // the bar's width gives the bar's centre line.
        float x = column[0] + bar.getLeft() + bar.getWidth() / 2f;
        // The point is ten pixels below the number's bottom edge, or ten pixels above the label's
        // top edge.
        float y = top ? numberAt[1] + number.getHeight() + 10 : labelAt[1] - 10;
        // Tapping the decor view sends the touch down the whole view tree, so whichever view lies
        // at that point handles it.
        tap(popup.getWindow().getDecorView(), x, y);
    }

    @Test
    public void asRequestCallsOnOkAndClosesTheAppCancelOnlyCloses() {
        MainActivity main = startMain(6011);
        PopupActivity popup = openRow(main, 3222);
        // 20301 finishes the popup, and once its result is back, MainActivity is still open.
        tap(popup, 20301);
        assertTrue(popup.isFinishing());
        closePopup(main, popup);
        assertFalse(main.isFinishing());

        popup = openRow(main, 3222);
        tap(popup, 20300);
        // The call is started from the popup itself, and the popup's result asks MainActivity to
        // finish, which the last assertion checks.
        Intent call = shadowOf(popup).getNextStartedActivity();
        assertEquals("kr.co.evnoto.wallpadcall", call.getComponent().getPackageName());
        assertEquals("16000000", call.getStringExtra("REMOTEINFO"));
        assertEquals("FinishTimer", shadowOf(popup).getResultIntent().getStringExtra("Finish_Kind"));
        closePopup(main, popup);
        assertTrue(main.isFinishing());
    }

    @Test
    public void remoteControlRegistersWithTheReceiver() {
        MainActivity main = startMain(6011);
        PopupActivity popup = openRow(main, 3223);
        tap(popup, 20400);
        assertEquals("리모콘 등록 진행중 입니다.", text(popup, 20500));
        idle(1500);                                           // the receiver answers after 2 s
        assertEquals("리모콘을 성공적으로 등록하였습니다.", text(popup, 20500));
        // The popup closes by itself three seconds after the success message.
        idle(3000);
        assertTrue(popup.isFinishing());
    }

    @Test
    public void remoteControlFailsWithoutReceiver() {
        // Seeds REMOTECON_INFO as "0" in the store the app starts with.
        System.setProperty("wallpad.seed.device.REMOTECON_INFO", "0");
        MainActivity main = startMain(6011);
        // Opens the popup directly by id instead of through the row.
        main.StartPopup(20200);
        PopupActivity popup = openStarted(main, PopupActivity.class);
        tap(popup, 20400);
        idle(1500);
        assertEquals("리모콘 등록이 실패하였습니다.", text(popup, 20500));
        // Two seconds after the failure the first prompt is back, and the popup stays open for
        // another try.
        idle(2000);
        assertEquals("리모콘을 등록하시겠습니까?", text(popup, 20500));
        assertFalse(popup.isFinishing());
    }

    @Test
    public void roomNamesAreRenamedResetAndStoredOnClose() {
        System.setProperty("wallpad.seed.device.ROOM_NAME_EDIT_USE", "true");
        MainActivity main = startMain(6011);                  // seed: separate heating and light names
        PopupActivity popup = openRow(main, 3224);
        assertEquals("난방", text(popup, 21316));
        tap(popup, 21220);                                    // room 1: 거실 -> 주방 (next free name)
        assertEquals("주방", text(popup, 21310));
        tap(popup, 21203);                                    // to the lights
        assertEquals("조명&콘센트", text(popup, 21316));
        tap(popup, 21211);                                    // room 2: 식탁 -> 다용도실
        assertEquals("다용도실", text(popup, 21311));
        tap(popup, 21201);                                    // reset the lights
        assertEquals("식탁", text(popup, 21311));
        tap(popup, 21200);
        closePopup(main, popup);

        WallpadStatusData status = status();
        assertArrayEquals(new int[] {2, 3, 4, 5, 6, 7}, status.GetDevRoomIdx("heating"));
        assertArrayEquals(new int[] {1, 15, 3, 4, 5, 6}, status.GetDevRoomIdx("light"));
        status.closeDB();
        // Closing the popup sent at least one WALLPAD_NOTIFY broadcast of kind 1906.
        assertTrue(notifications(1906) > 0);
    }

    @Test
    public void reliefCallPresetPreviewsThroughTheFilterAndStoresOnOkOnly() {
        AtomicInteger reads = new AtomicInteger();
        // Every read returns the full size asked for and is counted, so the test can see that the
        // preview keeps reading.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                reads.incrementAndGet();
                try {
                    Thread.sleep(5);                         // a microphone delivers in real time
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        // Seeds the 안심통화 setting so the popup starts from these values.
        System.setProperty("wallpad.seed.setting.안심통화", "2|안심통화 사용함|통화 음성 변조");
        MainActivity main = startMain(6011);
        PopupActivity popup = openRow(main, 3225);
        touchFilter1(popup, true);                            // filter 1's upright bar just under its level number
        assertEquals("10", text(popup, 30301));
        touchFilter1(popup, false);                           // and just over its label: level 1, preview starts
        assertEquals("1", text(popup, 30301));
        waitFor(() -> reads.get() >= 5);                      // the preview goes on reading the microphone
        // 30200 keeps the change, so the stored degree afterwards starts with filter 1's new
        // level, 1.
        tap(popup, 30200);
        closePopup(main, popup);
        WallpadStatusData status = status();
        assertEquals("1:5:5:5", status.GetReliefCallDegree());

        popup = openRow(main, 3225);
        // A tap on the bar changes it, but 30201 closes the popup without storing, so the degree
        // read afterwards is unchanged.
        tap(popup.findViewById(R.id.seekBar));
        tap(popup, 30201);
        closePopup(main, popup);
        assertEquals("1:5:5:5", status.GetReliefCallDegree());
        status.closeDB();
    }

    @Test
    public void webControlPasswordIsChangedAndBadOnesRefused() {
        MainActivity main = startMain(6011);                  // seed: password 135790, 101동 101호
        PopupActivity popup = openRow(main, 3226);
        type(popup, "135790");
        assertEquals("새로운 비밀번호를\n입력하세요", text(popup, 34301));
        type(popup, "24681");                                 // five digits
        type(popup, "101357");                                // holds the dong/ho
        // The five-digit entry and the one holding the dong/ho were both refused, and each played
        // prompt 206 once.
        assertEquals(2, played("PlayMent", 206));
        assertEquals("새로운 비밀번호를\n입력하세요", text(popup, 34301));
        type(popup, "246813");
        assertEquals("다시 한번\n입력하세요", text(popup, 34301));
        type(popup, "246831");                                // mismatch
        assertEquals("다시 한번\n입력하세요", text(popup, 34301));
        type(popup, "246813");
        assertEquals("새로운 비밀번호로\n변경되었습니다", text(popup, 34301));
        WallpadStatusData status = status();
        assertEquals("246813", status.GetWebCtrPW());
        status.closeDB();
        // The popup closes one second after the success message.
        idle(1000);
        assertTrue(popup.isFinishing());
    }

    @Test
    public void remoteCallUsersPermissionsAndReset() {
        WallPadRemoteCallUserData users = new WallPadRemoteCallUserData(RuntimeEnvironment.getApplication());
        WallPadRemoteCallUserData.RemoteCallUserClass user = new WallPadRemoteCallUserData.RemoteCallUserClass();
        user.PhoneKey = "PK1";
        user.Name = "kim";
        user.MonitorAuth = "1";
        // The user is stored before MainActivity starts, so the popup lists it when it opens.
        users.AddRemoteCallUser(user);

        MainActivity main = startMain(6111);
        tap(main, 1206);
        PopupActivity popup = openStarted(main, PopupActivity.class);
        assertEquals("kim", text(popup, R.id.remotecall_history_TEXTVIEW_NAME));
        tap(popup, R.id.remotecall_history_IMAGEBUTTON_MONITOR);
        // The monitor switch writes to the store at once, turning MonitorAuth from "1" to "0".
        assertEquals("0", users.GetRemoteCallUserData().get(0).MonitorAuth);
        tap(popup, R.id.base_cctv_IMAGEVIEW_EXITBUTTON);
        closePopup(main, popup);

        tap(main, 1206);
        popup = openStarted(main, PopupActivity.class);
        // When reopened, the popup shows the stored off state.
        assertEquals(R.drawable.btn_onoff_off, image(popup, R.id.remotecall_history_IMAGEBUTTON_MONITOR));
        tap(popup, R.id.base_cctv_IMAGEVIEW_INITBUTTON);
        List<WallPadRemoteCallUserData.RemoteCallUserClass> left = users.GetRemoteCallUserData();
        users.closeDB();
        // The init button removed every user from the store, and the page counter reads 0/0.
        assertEquals(0, left.size());
        assertEquals("0/0", text(popup, R.id.remotecall_history_TEXTVIEW_PAGE));
    }

    @Test
    public void remoteCallUsersPastTheFirstPageAreShownOnTheNext() {
        WallPadRemoteCallUserData users = new WallPadRemoteCallUserData(RuntimeEnvironment.getApplication());
        for (int n = 1; n <= 7; n++) {
            WallPadRemoteCallUserData.RemoteCallUserClass user = new WallPadRemoteCallUserData.RemoteCallUserClass();
            user.PhoneKey = "PK" + n;
            user.Name = "user" + n;
            users.AddRemoteCallUser(user);
        }

        MainActivity main = startMain(6111);           // seeded: door and home viewer columns, six rows a page
        tap(main, 1206);
        PopupActivity popup = openStarted(main, PopupActivity.class);
        // Seven users at six per page make two pages.
        assertEquals("1/2", text(popup, R.id.remotecall_history_TEXTVIEW_PAGE));
        // Row ids count up from the first row's id, so + 5 is the sixth row.
        assertEquals("user6", text(popup, R.id.remotecall_history_TEXTVIEW_NAME + 5));
        tap(popup, R.id.remotecall_history_IMAGEBUTTON_MONITOR + 5);
        // The sixth user's MonitorAuth, not set when the user was added, is stored as "1" after
        // one tap.
        assertEquals("1", users.GetRemoteCallUserData().get(5).MonitorAuth);
        users.closeDB();

        tap(popup, R.id.remotecall_history_IMAGEVIEW_PAGENEXTBTN);
        assertEquals("2/2", text(popup, R.id.remotecall_history_TEXTVIEW_PAGE));
        assertEquals("7", text(popup, R.id.remotecall_history_TEXTVIEW_NO));
        assertEquals("user7", text(popup, R.id.remotecall_history_TEXTVIEW_NAME));
        // The second page holds only user7, so its second row is hidden.
        assertEquals(View.INVISIBLE, popup.findViewById(R.id.remotecall_history_TEXTVIEW_NAME + 1).getVisibility());
    }
}
