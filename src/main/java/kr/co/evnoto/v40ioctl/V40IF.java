/*
 * Forwards hardware and network commands to a native device interface, choosing at construction
 * between V40IOInterface2 on API level 24 and up and V40IOInterface below that. Every forwarding
 * method repeats the same SDK test and logs any exception through LogUtil instead of letting it
 * reach the caller; int-returning ones report -99 in that case. The higher-level helpers build
 * open, command, close sequences from these forwarders, and most ignore the open result. The set*
 * methods only add an info log line before delegating to the matching forwarder.
 */
package kr.co.evnoto.v40ioctl;

import android.os.Build;
import android.util.Log;

import com.util.LogUtil;

import kr.co.evnoto.wallpadsupport.Version;

public class V40IF {
	String TAG = "V40IF";
	
	/**
	 * Gates for LOG, LOG_DEBUG and LOG_INFO respectively; with bLOG_DEBUG false, LOG_DEBUG writes
	 * nothing.
	 */
	boolean bLOG = true;
	boolean bLOG_DEBUG = false;
	boolean bLOG_INFO = true;
	
	/**
	 * The constructor sets only one of these two fields, picked by SDK level; the other stays null
	 * for the object's lifetime.
	 */
	private V40IOInterface mV40IOIF = null;
	private V40IOInterface2 mV40IOIF_NOUGAT = null;
	
	
	/**
	 * @category LED Interface
	 * @uses Control LED(no emergency) & Control EMR Type
	 * @mode LEDNEMR_ONOFF
	 */
	public static final int TYPE_GPIO2_CMD 		= 0xfe00;
	/**
	 * Command codes passed as cmd to WpdInterfaceControl; they hold the same values as the
	 * constants in V40IOInterface.
	 */
	public static final int IOCTL_EMR_TYPE 		= 0xfe02;
	public static final int IOCTL_EMR_OFF   	= 0xfe03;
	public static final int IOCTL_PROX_THR 		= 0xfe04;
	/**
	 * @category LED Interface
	 * @uses Control LED(no emergency)
	 * @mode LEDNEMR_ONOFF
	 */
	public static final int TYPE_GPIO_CMD 		= 0xff00;
	/**
	 * Sent with value 1 by Emergency_LED_On and with value 0 by Emergency_LED_Off.
	 */
	public static final int IOCTL_LEDNEMR_ONOFF = 0xff02;

	/**
	 * If creating the delegate throws an Exception, it is only logged and the field stays null, so
	 * each later forwarder hits a NullPointerException, logs it, and int-returning ones report
	 * -99.
	 */
	public V40IF() {
		try {
			// SDK_INT > 23 selects API 24 and above; SDK_INT does not change while the process
			// runs, so every forwarder's identical test reaches the object built here.
			if(Build.VERSION.SDK_INT > 23) {
				mV40IOIF_NOUGAT = new V40IOInterface2();
			}else {
				mV40IOIF = new V40IOInterface();
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] V40IF()");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	private void LOG(String msg) {
		if(bLOG) {
			Log.v(TAG, msg);
		}
	}
	
	private void LOG_DEBUG(String msg) {
		if(bLOG_DEBUG) {
			Log.d(TAG, msg);
		}
	}
	
	private void LOG_INFO(String msg) {
		if(bLOG_INFO) {
			Log.i(TAG, msg);
		}
	}
	
	/**
	 * Returns the native result, or -99 when the call throws, including when the selected delegate
	 * is null; DoorLockControl treats any negative value as a failed open.
	 */
	public int WpdInterfaceOpen() {
		int ret = -99;
		try {
			if(Build.VERSION.SDK_INT > 23) {
				ret = mV40IOIF_NOUGAT.WpdInterfaceOpen();
			} else {
				ret = mV40IOIF.WpdInterfaceOpen();
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
			return ret;
		} catch (Exception e) {
			Log.e(TAG, "[Exception] WpdInterfaceOpen()");
			LogUtil.errorLogInfo("", TAG, e);
			return ret;
		}
		return ret;
	}
	
	public int WpdInterfaceClose() {
		int ret = -99;
		try {
			if(Build.VERSION.SDK_INT > 23) {
				ret = mV40IOIF_NOUGAT.WpdInterfaceClose();
			} else {
				ret = mV40IOIF.WpdInterfaceClose();
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
			return ret;
		} catch (Exception e) {
			Log.e(TAG, "[Exception] WpdInterfaceClose()");
			LogUtil.errorLogInfo("", TAG, e);
			return ret;
		}
		return ret;
	}
	
	/**
	 * cmd and value pass through unchanged; a thrown exception yields -99, which DoControl returns
	 * to its caller as is.
	 */
	public int WpdInterfaceControl(int cmd, int value) {
		int ret = -99;
		try {
			if(Build.VERSION.SDK_INT > 23) {
				ret = mV40IOIF_NOUGAT.WpdInterfaceControl(cmd, value);
			} else {
				ret = mV40IOIF.WpdInterfaceControl(cmd, value);
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
			return ret;
		} catch (Exception e) {
			Log.e(TAG, "[Exception] WpdInterfaceControl(int cmd, int arg)");
			LogUtil.errorLogInfo("", TAG, e);
			return ret;
		}
		return ret;
	}
	
	/**
	 * The void forwarders from here on give the caller no sign of failure; an exception is only
	 * written to the log.
	 */
	public void SetMacAddr(String str) {
		try {
			if(Build.VERSION.SDK_INT > 23) {
				mV40IOIF_NOUGAT.SetMacAddr(str);
			} else {
				mV40IOIF.SetMacAddr(str);
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] SetMacAddr(String mac)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	public void IpAddr(String str) {
		try {
			if(Build.VERSION.SDK_INT > 23) {
				mV40IOIF_NOUGAT.IpAddr(str);
			} else {
				mV40IOIF.IpAddr(str);
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] IpAddr(String ip)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	public void GatewayIp(String str) {
		try {
			if(Build.VERSION.SDK_INT > 23) {
				mV40IOIF_NOUGAT.GatewayIp(str);
			} else {
				mV40IOIF.GatewayIp(str);
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] GatewayIp(String gw)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	public void NetMask(String str) {
		try {
			if(Build.VERSION.SDK_INT > 23) {
				mV40IOIF_NOUGAT.NetMask(str);
			} else {
				mV40IOIF.NetMask(str);
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] NetMask(String mask)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	/**
	 * setNetworkInterface passes the netmask as the second argument, es.
	 */
	public void NetAll(String ip, String es, String gw, String mac) {
		try {
			if(Build.VERSION.SDK_INT > 23) {
				mV40IOIF_NOUGAT.NetAll(ip, es, gw, mac);
			} else {
				mV40IOIF.NetAll(ip, es, gw, mac);
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] NetAll(String ip, String mask, String gw, String mac)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	public void LiveUpdate() {
		try {
			if(Build.VERSION.SDK_INT > 23) {
				mV40IOIF_NOUGAT.LiveUpdate();
			} else {
				mV40IOIF.LiveUpdate();
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] LiveUpdate()");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	public void UsbUpdate() {
		try {
			if(Build.VERSION.SDK_INT > 23) {
				mV40IOIF_NOUGAT.UsbUpdate();
			} else {
				mV40IOIF.UsbUpdate();
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] UsbUpdate()");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	/**
	 * Returns the native result, or -99 if the call throws.
	 */
	public int LcdWakeUp() {
		int ret = -99;
		try {
			if(Build.VERSION.SDK_INT > 23) {
				ret = mV40IOIF_NOUGAT.LcdWakeUp();
			} else {
				ret = mV40IOIF.LcdWakeUp();
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
			return ret;
		} catch (Exception e) {
			Log.e(TAG, "[Exception] LcdWakeUp()");
			LogUtil.errorLogInfo("", TAG, e);
			return ret;
		}
		return ret;
	}
	
	/**
	 * time is passed through unchanged; setV40Reboot logs it as seconds.
	 */
	public void Reboot(int time) {
		try {
			if(Build.VERSION.SDK_INT > 23) {
				mV40IOIF_NOUGAT.Reboot(time);
			} else {
				mV40IOIF.Reboot(time);
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] Reboot(int sec)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	public void NetDns1(String str) {
		try {
			if(Build.VERSION.SDK_INT > 23) {
				mV40IOIF_NOUGAT.NetDns1(str);
			} else {
				mV40IOIF.NetDns1(str);
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] NetDns1(String dns)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	public void NetDns2(String str) {
		try {
			if(Build.VERSION.SDK_INT > 23) {
				mV40IOIF_NOUGAT.NetDns2(str);
			} else {
				mV40IOIF.NetDns2(str);
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] NetDns2(String dns)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	/**
	 * Returns the native reading, or -99 if the call throws, so a caller cannot tell that case
	 * from a native value of -99.
	 */
	public int sensorread() {
		int ret = -99;
		try {
			if(Build.VERSION.SDK_INT > 23) {
				ret = mV40IOIF_NOUGAT.sensorread();
			} else {
				ret = mV40IOIF.sensorread();
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
			return ret;
		} catch (Exception e) {
			Log.e(TAG, "[Exception] sensorread()");
			LogUtil.errorLogInfo("", TAG, e);
			return ret;
		}
		return ret;
	}
	
	/**
	 * Calls the same native LcdWakeUp as the method above and returns the same value; only the
	 * error log text differs.
	 */
	public int setLcdWakeUp() {
		int ret = -99;
		try {
			if(Build.VERSION.SDK_INT > 23) {
				ret = mV40IOIF_NOUGAT.LcdWakeUp();
			} else {
				ret = mV40IOIF.LcdWakeUp();
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
			return ret;
		} catch (Exception e) {
			Log.e(TAG, "[Exception] setLcdWakeUp()");
			LogUtil.errorLogInfo("", TAG, e);
			return ret;
		}
		return ret;
	}
	
	/**
	 * DNS1 is sent before DNS2; each forwarder catches its own exceptions, so a failure in the
	 * first still lets the second run.
	 */
	public void setDns(String dns1, String dns2) {
		try {
			Log.i(TAG, "[setDns] DNS1 : " + dns1 + " / DNS2 : " + dns2);
			this.NetDns1(dns1);
			this.NetDns2(dns2);
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] setDns(String dns1, String dns2)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	/**
	 * sec is logged and forwarded to Reboot unchanged.
	 */
	public void setV40Reboot(int sec) {
		try {
			Log.i(TAG, "[setV40Reboot] V40 Device will reboot : " + sec + " second !!!");
			this.Reboot(sec);
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] setV40Reboot(int sec)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	/**
	 * Like the other set* methods, logs the argument and delegates; because the delegate already
	 * catches its exceptions, these outer handlers see only what the logging step throws.
	 */
	public void setMACAddress(String strMAC) {
		try {
			Log.i(TAG, "[setMACAddress] strMAC [" + strMAC + "]");
			this.SetMacAddr(strMAC);
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] setMACAddress(String strMAC)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	public void setIPAddress(String strIP) {
		try {
			Log.i(TAG, "[setIPAddress] strIP [" + strIP + "]");
			this.IpAddr(strIP);
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] setIPAddress(String strIP)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	public void setNetmaskAddress(String strNetmask) {
		try {
			Log.i(TAG, "[setNetmaskAddress] strNetmask [" + strNetmask + "]");
			this.NetMask(strNetmask);
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] setNetmaskAddress(String strNetmask)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	public void setGatewayAddress(String strGateway) {
		try {
			Log.i(TAG, "[setGatewayAddress] strGateway [" + strGateway + "]");
			this.GatewayIp(strGateway);
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] setGatewayAddress(String strGateway)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	/**
	 * Sends all four settings in one NetAll call, with no DNS, unlike the five-argument overload.
	 */
	public void setNetworkInterface(String strIP, String strNetmask, String strGateway, String strMAC) {
		try {
			Log.i(TAG, "[setNetworkInterface] strIP [" + strIP + "], strNetmask [" + strNetmask + "], strGateway [" + strGateway + "], strMAC [" + strMAC + "]");
			this.NetAll(strIP, strNetmask, strGateway, strMAC);
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] setNetworkInterface(String strIP, String strNetmask, String strGateway, String strDNS, String strMAC)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	/**
	 * Sends five separate calls in the order IP, mask, gateway, DNS, MAC, unlike the single NetAll
	 * call of the four-argument overload. Each call catches its own exceptions, so one failure
	 * does not stop the rest.
	 */
	public void setNetworkInterface(String strIP, String strNetmask, String strGateway, String strDNS, String strMAC) {
		try {
			Log.i(TAG, "[setNetworkInterface] strIP [" + strIP + "], strNetmask [" + strNetmask + "], strGateway [" + strGateway + "], strDNS [" + strDNS + "], strMAC [" + strMAC + "]");
			this.IpAddr(strIP);
			this.NetMask(strNetmask);
			this.GatewayIp(strGateway);
			this.NetDns1(strDNS);
			this.SetMacAddr(strMAC);
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] setNetworkInterface(String strIP, String strNetmask, String strGateway, String strDNS, String strMAC)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	/**
	 * Accepts 0 to 15 inclusive; for example 16 or -1 only logs a range error, and the device is
	 * neither opened nor sent a command.
	 */
	public void Ctrl_CloseSensor(int value) {
		if(value >= 0 && value <= 15) {
			Log.d(TAG, "[Ctrl_CloseSensor] Change Close Value : " + value);
			
			//Open WPD 
			this.WpdInterfaceOpen();

			//Close Sensor Control
			this.WpdInterfaceControl(IOCTL_PROX_THR, value);
			
			//Close WPD
			this.WpdInterfaceClose();
		} else {
			Log.d(TAG, "[Ctrl_CloseSensor] Value Range Error : " + value);
		}
	}
	
	/**
	 * Wraps LcdWakeUp between open and close; all three results are discarded.
	 */
	public void Ctrl_LCD_WakeUp() {
		Log.d(TAG, "[Ctrl_LCD_WakeUp] LCD Wake Up RUN");
		
		//Open WPD 
		this.WpdInterfaceOpen();

		//LCD Wake Up
		this.LcdWakeUp();
		
		//Close WPD
		this.WpdInterfaceClose();
	}
	
	/**
	 * Opens first, sends IOCTL_EMR_TYPE with value 0 for the six listed model types and 1 for any
	 * other, then closes.
	 */
	public void Emergency_Type_Set() {
		this.WpdInterfaceOpen();
		// getModelType is called again for each comparison, up to six times.
		if(Version.getModelType() == 31100 || Version.getModelType() == 31500 || 
				Version.getModelType() == 31680 || Version.getModelType() == 31170 ||
				Version.getModelType() == 31570 || Version.getModelType() == 31630) {
			Log.d(TAG, "[Emergency_Type_Set] V40 - D101 mode");
			this.WpdInterfaceControl(IOCTL_EMR_TYPE, 0);
		}else {
			Log.d(TAG, "[Emergency_Type_Set] A20 - Previous mode");
			this.WpdInterfaceControl(IOCTL_EMR_TYPE, 1);
		}
		this.WpdInterfaceClose();
	}
	
	/**
	 * Opens, sends IOCTL_LEDNEMR_ONOFF with value 1, closes; results are ignored.
	 */
	public void Emergency_LED_On() {
		Log.d(TAG, "[Emergency_LED_On] Emergency LED On&Off START");
		this.WpdInterfaceOpen();
		this.WpdInterfaceControl(IOCTL_LEDNEMR_ONOFF, 1);
		this.WpdInterfaceClose();
	}
	
	/**
	 * Sends IOCTL_LEDNEMR_ONOFF with value 0 for every model, then for models outside the list
	 * also sends IOCTL_EMR_OFF before closing.
	 */
	public void Emergency_LED_Off() {
		Log.d(TAG, "[Emergency_LED_On] Emergency LED On&Off END");
		this.WpdInterfaceOpen();
		this.WpdInterfaceControl(IOCTL_LEDNEMR_ONOFF, 0);
		if(!(Version.getModelType() == 31100 || Version.getModelType() == 31500 || 
				Version.getModelType() == 31680 || Version.getModelType() == 31170 ||
				Version.getModelType() == 31570 || Version.getModelType() == 31630)) {
			this.WpdInterfaceControl(IOCTL_EMR_OFF, 0);
		}
		this.WpdInterfaceClose();
	}
	
	public void Emergency_LED_blink() {
	}
	
	/**
	 * Returns only the control result; open and close results are dropped, and the command is sent
	 * even if open fails.
	 */
	public int DoControl(int cmd, int value) {
		this.WpdInterfaceOpen();
		int ret = this.WpdInterfaceControl(cmd, value);
		this.WpdInterfaceClose();
		return ret;
	}
	
	public void DoorLockControl(boolean bOn) {
		try {
			int ret = 0;
			ret = WpdInterfaceOpen();
			// A negative open result returns before the command and before WpdInterfaceClose, so
			// nothing is closed on that path.
			if (ret < 0) {
				return;
			}
				
			// bOn maps to 1 and false to 0 for the command value.
			int value = 0;
			if (bOn) {
				value = 1;
			}
			// door lock control command
			ret = WpdInterfaceControl(65289, value);
			
			// The close result is stored but not returned; callers learn nothing about success.
			ret = WpdInterfaceClose();
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
}
