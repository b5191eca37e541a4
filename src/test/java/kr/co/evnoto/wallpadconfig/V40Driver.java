/*
 * Under Robolectric, this class takes the place of the driver's two calls. WpdInterfaceControl and
 * Reboot each add a line to the shared static list sent instead of reaching a device, and reset()
 * empties that list. Tests read sent to see which commands the app issued and in what order.
 */
package kr.co.evnoto.wallpadconfig;

import kr.co.evnoto.v40ioctl.V40IOInterface2;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/** Test shadow of the V40 driver's JNI front: records the commands the app sends it. */
@Implements(V40IOInterface2.class)
public class V40Driver {
    /** "ctrl cmd arg" and "reboot sec", in the order sent. */
    public static final List<String> sent = new ArrayList<>();

    @Implementation
    protected int WpdInterfaceControl(int cmd, int arg) {
        // cmd is written in lowercase hex without a 0x prefix, while arg stays decimal. For
        // example, cmd 0x1A with arg 5 is stored as "ctrl 1a 5". The call always returns 0.
        sent.add("ctrl " + Integer.toHexString(cmd) + " " + arg);
        return 0;
    }

    @Implementation
    protected void Reboot(int sec) {
        sent.add("reboot " + sec);
    }

    @Resetter
    public static void reset() {
        sent.clear();
    }
}
