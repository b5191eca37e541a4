/*
 * Binds Java methods to native functions in the wpd_v40interface-jni library, loaded by a static
 * initializer when the class is first used, so it is present before any native call. On top of the
 * native declarations it offers the same open, command, close helpers as V40IF, but calls the
 * natives directly, so exceptions escape to the caller except in DoorLockControl.
 */
package kr.co.evnoto.v40ioctl;

import android.util.Log;

import com.util.LogUtil;

import kr.co.evnoto.wallpadsupport.Version;

public class V40IOInterface {
	private static final String TAG = "V40IOInterface";
	
	static { System.loadLibrary("wpd_v40interface-jni"); }

	/**
	 * @category LED Interface
	 * @uses Control LED(no emergency) & Control EMR Type
	 * @mode LEDNEMR_ONOFF
	 */
	public static final int TYPE_GPIO2_CMD = 0xfe00;
	/**
	 * Passed as cmd to the native WpdInterfaceControl; V40IF holds identical values.
	 */
	public static final int IOCTL_EMR_TYPE = 0xfe02;
	public static final int IOCTL_EMR_OFF = 0xfe03;
	public static final int IOCTL_PROX_THR = 0xfe04;
	/**
	 * @category LED Interface
	 * @uses Control LED(no emergency)
	 * @mode LEDNEMR_ONOFF
	 */
	public static final int TYPE_GPIO_CMD = 0xff00;
	public static final int IOCTL_LEDNEMR_ONOFF = 0xff02;
	
	/**
	 * Empty; construction relies on the static initializer having loaded the native library.
	 */
	public V40IOInterface() {};
	
	/**
	 * Same 0 to 15 inclusive check as V40IF; out-of-range values only log.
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
	 * Unlike V40IF, nothing here catches an exception thrown by a native call, so one that is
	 * thrown propagates and skips WpdInterfaceClose.
	 */
	public void Emergency_Type_Set() {
		this.WpdInterfaceOpen();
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
	
	public void Emergency_LED_On() {
		Log.d(TAG, "[Emergency_LED_On] Emergency LED On&Off START");
		this.WpdInterfaceOpen();
		this.WpdInterfaceControl(IOCTL_LEDNEMR_ONOFF, 1);
		this.WpdInterfaceClose();
	}
	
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
	 * Returns the native control result directly; open and close results are discarded.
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
			// Open failure is any negative value; the method returns without sending the command
			// or closing.
			if (ret < 0) {
				return;
			}
				
			int value = 0;
			if (bOn) {
				value = 1;
			}
			// door lock control command
			ret = WpdInterfaceControl(65289, value);
			
			ret = WpdInterfaceClose();
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	/**
	 * Native entry points; int returns come straight from the native side with no -99
	 * substitution.
	 */
	public native int WpdInterfaceOpen();
	public native int WpdInterfaceClose();
	public native int WpdInterfaceControl(int cmd, int value);
	public native void SetMacAddr(String str);
	public native void IpAddr(String str);
	public native void GatewayIp(String str);
	public native void NetMask(String str);
	public native void NetAll(String ip, String es, String gw, String mac);
	public native void LiveUpdate();
	public native void UsbUpdate();
	public native int LcdWakeUp();
	public native void Reboot(int time);
	public native void NetDns1(String str);
	public native void NetDns2(String str);
	/**
	 * Returns the native reading unchanged.
	 */
	public native int sensorread();
}
