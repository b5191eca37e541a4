/*
 * Wraps a native JNI library for device I/O control. The library is loaded once when the class
 * initializes. Low-level native methods open and close the device interface, send numeric control
 * commands, and push network settings, update and reboot requests. The higher-level wrappers log
 * first. Some then call a single native setter. Others wrap `WpdInterfaceControl` between
 * `WpdInterfaceOpen` and `WpdInterfaceClose`, so each command runs in its own open/close session.
 * The emergency methods choose their commands from `Version.getModelType()`.
 */
package kr.co.evnoto.v40ioctl;

import android.util.Log;

import com.util.LogUtil;

import kr.co.evnoto.wallpadsupport.Version;

public class V40IOInterface2 {
    private static final String TAG = "V40IOInterface2";
    /**
     * Command codes are built as a base plus a small offset. 65280 is 0xFF00, so
     * `IOCTL_LEDNEMR_ONOFF` is 65282. 65024 is 0xFE00, so `IOCTL_PROX_THR` is 65028.
     */
    public static final int TYPE_GPIO_CMD = 65280;
    public static final int TYPE_GPIO2_CMD = 65024;
    // V40 Proximity Sensor Threshold Set
    public static final int IOCTL_PROX_THR  = ( TYPE_GPIO2_CMD + 4 );
    /**
     * Evaluates to 65026. `Emergency_Type_Set` sends it with argument 0 or 1, depending on the
     * model type.
     */
    public static final int IOCTL_EMR_TYPE  = ( TYPE_GPIO2_CMD + 2 );
    /**
     * Evaluates to 65027. `Emergency_LED_Off` sends it only for model types outside the six listed
     * in `Emergency_Type_Set`.
     */
    public static final int IOCTL_EMR_OFF   = ( TYPE_GPIO2_CMD + 3 );
    public static final int IOCTL_LEDNEMR_ONOFF = (TYPE_GPIO_CMD + 2);
    static {
        // Runs once, when the class initializes. If the library cannot be loaded, class
        // initialization fails and none of the methods below can be used.
        System.loadLibrary("wpd_v40interface2-jni");
    }

    /**
     * The returned value is checked only by `DoorLockControl`, which treats a negative result as
     * failure. The other callers ignore it.
     */
    public native int WpdInterfaceOpen();
    /**
     * Sends a command code with one integer argument. `DoControl` is the only caller that returns
     * the native result to its own caller.
     */
    public native int WpdInterfaceControl(int cmd, int arg);
    public native int sensorread();
    public native int WpdInterfaceClose();
    public native int LcdWakeUp();
    public native void IpAddr(String ip);
    public native void NetDns1(String dns);
    public native void NetDns2(String dns);
    public native void NetMask(String mask);
    public native void GatewayIp(String gate);
    public native void NetAll(String ip, String netmask, String gate, String macaddr);
    public native void LiveUpdate();
    public native void UsbUpdate();
    public native void Reboot(int sec);
    public native void SetMacAddr(String mac);

    /**
     * Calls the native wake-up directly, without the open/close pair that `Ctrl_LCD_WakeUp` adds
     * around the same call.
     */
    public void setLcdWakeUp() {
        this.LcdWakeUp();
    }

    /**
     * Sets both DNS entries through two separate native calls. There is no try/catch here, so an
     * exception reaches the caller, unlike the setters below.
     */
    public void setDns(String dns1, String dns2) {
        this.NetDns1(dns1);
        this.NetDns2(dns2);
        Log.i(TAG, "V40 SET DNS IP#1 : " + dns1 + " / DNS IP#2 : " + dns2);
    }

    /**
     * Logs before the native call, so the requested delay is recorded even if the call throws.
     */
    public void setV40Reboot(int SecondTime) {
        Log.i(TAG, "V40 Device will reboot : " + SecondTime + " second !!!");
        this.Reboot(SecondTime);
    }

    /**
     * Any exception is logged and swallowed, so the caller gets no sign of failure. The IP,
     * netmask, gateway and network setters below follow the same pattern.
     */
    public void setMACAddress(String strMAC) {
        try {
            Log.i(TAG, "[setMACAddress] strMAC [" + strMAC + "]");
            this.SetMacAddr(strMAC);
        } catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
        }catch(Exception e) {
            Log.e(TAG, "[Exception] setMACAddress(String strMAC)");
            LogUtil.errorLogInfo("", TAG, e);
        }
    }

    public void setIPAddress(String strIP) {
        try {
            Log.i(TAG, "[setIPAddress] strIP [" + strIP + "]");
            this.IpAddr(strIP);
        }catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
        }catch (Exception e) {
            Log.e(TAG, "[Exception] setIPAddress(String strIP)");
            LogUtil.errorLogInfo("", TAG, e);
        }
    }

    public void setNetmaskAddress(String strNetmask) {
        try {
            Log.i(TAG, "[setNetmaskAddress] strNetmask [" + strNetmask + "]");
            this.NetMask(strNetmask);
        }catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
        }catch(Exception e) {
            Log.e(TAG, "[Exception] setNetmaskAddress(String strNetmask)");
            LogUtil.errorLogInfo("", TAG, e);
        }
    }

    public void setGatewayAddress(String strGateway) {
        try {
            Log.i(TAG, "[setGatewayAddress] strGateway [" + strGateway + "]");
            this.GatewayIp(strGateway);
        }catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
        }catch(Exception e) {
            Log.e(TAG, "[Exception] setGatewayAddress(String strGateway)");
            LogUtil.errorLogInfo("", TAG, e);
        }
    }

    /**
     * Passes IP, netmask, gateway and MAC together in one native call. DNS is not set here;
     * `setDns` or the five-argument overload covers it.
     */
    public void setNetworkInterface(String strIP, String strNetmask, String strGateway, String strMAC) {
        try {
            Log.i(TAG, "[setNetworkInterface] strIP [" + strIP + "], strNetmask [" + strNetmask + "], strGateway [" + strGateway + "], strMAC [" + strMAC + "]");
            this.NetAll(strIP, strNetmask, strGateway, strMAC);
        }catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
        }catch(Exception e) {
            Log.e(TAG, "[Exception] setNetworkInterface(String strIP, String strNetmask, String strGateway, String strDNS, String strMAC)");
            LogUtil.errorLogInfo("", TAG, e);
        }
    }

    /**
     * Each value is set by its own native call in this order: IP, netmask, gateway, DNS, MAC. If one
     * call throws, the calls after it are skipped and the error is logged.
     */
    public void setNetworkInterface(String strIP, String strNetmask, String strGateway, String strDNS, String strMAC) {
        try {
            Log.i(TAG, "[setNetworkInterface] strIP [" + strIP + "], strNetmask [" + strNetmask + "], strGateway [" + strGateway + "], strDNS [" + strDNS + "], strMAC [" + strMAC + "]");
            this.IpAddr(strIP);
            this.NetMask(strNetmask);
            this.GatewayIp(strGateway);
            this.NetDns1(strDNS);
            this.SetMacAddr(strMAC);
        }catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
        }catch(Exception e) {
            Log.e(TAG, "[Exception] setNetworkInterface(String strIP, String strNetmask, String strGateway, String strDNS, String strMAC)");
            LogUtil.errorLogInfo("", TAG, e);
        }
    }

    /* [V40] 근접센서 Threshold 값 조정 (0 ~ 15) */
    public void Ctrl_CloseSensor(int InputValue) {
        // Accepts only 0 to 15. For example, 16 is logged and returned early, before the interface
        // is opened.
        if (InputValue < 0 || InputValue > 15) {
            Log.d(TAG, "[Ctrl_CloseSensor] Value Range Error : " + InputValue);
            return;
        }

        Log.d(TAG, "[Ctrl_CloseSensor] Change Close Value : " + InputValue);
        WpdInterfaceOpen();
        // 65028 equals `IOCTL_PROX_THR` (65024 + 4).
        WpdInterfaceControl(65028, InputValue);
        WpdInterfaceClose();
    }


    public void Ctrl_LCD_WakeUp() {
        Log.d(TAG, "[Ctrl_LCD_WakeUp] LCD Wake Up RUN");

        WpdInterfaceOpen();
        LcdWakeUp();
        WpdInterfaceClose();
    }
    /**
     * Type 0 is sent for the six listed model codes and type 1 for every other code. The interface
     * is opened before the choice is made and closed after it.
     */
    public void Emergency_Type_Set() {
        WpdInterfaceOpen();
        // V40 model types use V40-D101 mode
        if(Version.getModelType() == 31100
                || Version.getModelType() == 31500
                || Version.getModelType() == 31680
                || Version.getModelType() == 31170
                || Version.getModelType() == 31570
                || Version.getModelType() == 31630 ) {
            Log.d(TAG, "[Emergency_Type_Set] V40 - D101 mode");
            WpdInterfaceControl(IOCTL_EMR_TYPE, 0);
        }
        else {
            Log.d(TAG, "[Emergency_Type_Set] A20 - Previous mode");
            WpdInterfaceControl(IOCTL_EMR_TYPE, 1);
        }
        WpdInterfaceClose();
    }
    public void Emergency_LED_On() {
        Log.d(TAG, "[Emergency_LED_On] Emergency LED On&Off START");
        WpdInterfaceOpen();
        WpdInterfaceControl(IOCTL_LEDNEMR_ONOFF, 1); //Emergency On
        WpdInterfaceClose();
    }
    
    public void Emergency_LED_blink() {
    }
    
    /**
     * The LED/emergency command 65282 is sent with argument 0 on every model. The extra
     * `IOCTL_EMR_OFF` is sent only for the models that `Emergency_Type_Set` puts in type 1.
     */
    public void Emergency_LED_Off() {
        Log.d(TAG, "[Emergency_LED_On] Emergency LED On&Off END");
        WpdInterfaceOpen();
        WpdInterfaceControl(IOCTL_LEDNEMR_ONOFF, 0); //Call Off
        // Emergency off for non-V40 models
        if(Version.getModelType() != 31100
                && Version.getModelType() != 31500
                && Version.getModelType() != 31680
                && Version.getModelType() != 31170
                && Version.getModelType() != 31570
                && Version.getModelType() != 31630 ) {
            WpdInterfaceControl(IOCTL_EMR_OFF, 0); //Emergency Off
        }
        WpdInterfaceClose();
    }

    /**
     * A generic one-shot command. It opens, sends, closes and returns the control result, while
     * ignoring the result of the open.
     */
    public int DoControl(int cmd, int arg) {
        WpdInterfaceOpen();
        int result = WpdInterfaceControl(cmd, arg);
        WpdInterfaceClose();
        return result;
    }

    public void DoorLockControl(boolean blOn) {
        try{
            // If the open fails with a negative value, neither the control nor the close is sent.
            int result = WpdInterfaceOpen();
            if(result < 0) return;
            // 0xff09 is 65289, which is `TYPE_GPIO_CMD` + 9. The argument is 1 for on and 0 for
            // off.
            WpdInterfaceControl(0xff09, (blOn ? 1 : 0));
            WpdInterfaceClose();
        }catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
        }catch(Exception e) {
            LogUtil.errorLogInfo("", TAG, e);
        }
    }
}
