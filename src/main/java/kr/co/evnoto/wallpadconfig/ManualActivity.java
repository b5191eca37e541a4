/*
 * Shows one of a fixed set of manual-settings screens, selected by the integer "ScreenId" intent
 * extra. The settings data and page numbers from the intent are forwarded only to the settings
 * main screen. `onCreate` registers this instance in static fields and in `MainActivity`, and
 * builds a root `RelativeLayout`. When `OPERATION_MODE` is 0, it creates a `WallPadAPI` and polls
 * that API's connection through `mWallPadApiCheckHandler` before showing the screen. In the other
 * branch, the screen is switched straight away. `setChangeScreen` removes the previous screen,
 * builds the new one, sizes the layout and window, and records the id. `onDestroy` stops polling,
 * removes the screen, and clears the run flags in `MainActivity` and `PopupActivity`.
 */
package kr.co.evnoto.wallpadconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadStatusData;
import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadconfig.manual.Lcd_Clean_MANUAL;
import kr.co.evnoto.wallpadconfig.manual.MobileDeviceReg_MANUAL;
import kr.co.evnoto.wallpadconfig.manual.Morning_Call_MANUAL;
import kr.co.evnoto.wallpadconfig.manual.Pwd_Change_MANUAL;
import kr.co.evnoto.wallpadconfig.manual.RFCard_MANUAL;
import kr.co.evnoto.wallpadconfig.manual.ReliefCallPreset_MANUAL;
import kr.co.evnoto.wallpadconfig.manual.RemoteCallUserSet_MANUAL;
import kr.co.evnoto.wallpadconfig.manual.SettingMain_MANUAL;
import kr.co.evnoto.wallpadconfig.manual.Setting_Pop_NameSet_MANUAL;
import kr.co.evnoto.wallpadconfig.manual.Smartkey_MANUAL;
import kr.co.evnoto.wallpadconfig.manual.Time_Setting_MANUAL;
import kr.co.evnoto.wallpadconfig.manual.WebCtrPwd_MANUAL;
import kr.co.evnoto.wallpadsupport.WpadActivity;
import kr.co.evnoto.wallpadsupport.WpadScale;

public class ManualActivity extends WpadActivity{
	
	static final String TAG = "ManualActivity";
	private WallPadAPI wpapi = null;
	private WallpadStatusData wdb = null;
	/**
	 * A value of 0 selects the path that creates `wpapi` and waits for its connection. When
	 * `wpapi` is not created, it stays null, and `onResume`/`onPause` skip it.
	 */
	private int OPERATION_MODE = 0;

    /**
     * Static, so it is shared by every instance. `onDestroy` resets it only when it still points
     * at the instance being destroyed. This stops an older instance's teardown from wiping a newer
     * one's state.
     */
    private static Context mContext;
    /**
     * `setChangeScreen` refuses to run until this is true. It is set in `onCreate` only after a
     * valid `ScreenId` has been read.
     */
    private static boolean mCreateComplete;
    /**
     * Starts at -1 and is updated only after a screen is fully shown. Any value above 0 tells
     * `setChangeScreen` there is a layout to clear.
     */
    private int mCurrentScreenId = -1;
    /**
     * Holds the requested id while the connection poll runs. Handler message 1 reads it.
     */
    private int mTempCurrentScreenId = -1;

    SettingMain_MANUAL settingMain_manual;
    Setting_Pop_NameSet_MANUAL setting_pop_nameSet_manual;
    Lcd_Clean_MANUAL lcd_clean_manual;
    Pwd_Change_MANUAL pwd_change_manual;
    Morning_Call_MANUAL morning_call_manual;
    Time_Setting_MANUAL time_setting_manual;
    RFCard_MANUAL rfCard_manual;
    Smartkey_MANUAL smartkey_manual;
    MobileDeviceReg_MANUAL mobileDeviceReg_manual;
    ReliefCallPreset_MANUAL reliefCallPreset_manual;
    WebCtrPwd_MANUAL webCtrPwd_manual;
    RemoteCallUserSet_MANUAL remoteCallUser_manual;
    
    /**
     * These three values come from the intent and are passed only to `SettingMain_MANUAL`.
     */
    public String SettingData_Str = "";
    public int now_page = 0;
    public int total_page = 0;
    
    public static Context getContext() {
        return mContext;
    }

    protected static boolean getCreateComplete() {
        return mCreateComplete;
    }
    public RelativeLayout AllLayout;
    
    /**
     * Clears the shared static state and detaches every view from the old root layout before
     * dropping it.
     */
    private void setStaticVariablesInit() {
        mContext = null;
        mCreateComplete = false;

        if (AllLayout != null) {
            AllLayout.removeAllViews();
            AllLayout = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "[ManualActivity] START!!!!");
        super.onCreate(savedInstanceState);
        // The order matters here. The static reset sets `mContext` to null and discards any old
        // layout, so `mContext` must be assigned after it.
        MainActivity.mManualActivity = this;
        setStaticVariablesInit();
        mContext = this;

        if(OPERATION_MODE ==0) {
            Log.d(TAG, "OPERATION_MODE = MODE_NORMAL");
            wpapi = new WallPadAPI(this);
        }
        else if(OPERATION_MODE == 1){
            Log.d(TAG, "OPERATION_MODE = MODE_BUSINESS_SAMPLE");
        }
        try{
            // If construction fails, the error is logged and `wdb` stays null. `onDestroy` checks
            // for null before closing it.
            wdb = new WallpadStatusData(this);
        } catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
        } catch (Exception e) {
            Log.e(TAG, "[Error] - WallpadStatusData Create : " + e);
        }

        AllLayout = new RelativeLayout(this);
        setAllLayoutRegistration(AllLayout);

        Intent intent;
        intent = getIntent();
        // A missing extra yields -1, which is rejected below. If "SettingData" is absent,
        // `getStringExtra` returns null.
        int ScreenId = intent.getIntExtra("ScreenId", -1);
        SettingData_Str = intent.getStringExtra("SettingData");
        now_page = intent.getIntExtra("NowPage", 0);
        total_page = intent.getIntExtra("TotalPage", 0);
        Log.d(TAG, "ScreenId = " + ScreenId);


        if (ScreenId < 0) {
            Log.e(TAG, "[Error] ScreenId Out of range (" + ScreenId + ")");
            finish();
            return;
        }

        mCreateComplete = true;

        if(OPERATION_MODE ==0) {
            Log.d(TAG, "[setChangeScreen] OPERATION_MODE == Common.MODE_NORMAL");
            // Wait for the WallPadAPI connection before showing the screen
            mTempCurrentScreenId = ScreenId;
            // Message 0 starts the connection poll. The screen is shown later, from handler
            // message 1.
            mWallPadApiCheckHandler.sendEmptyMessage(0);
            return;
        }else{
            boolean result = setChangeScreen(ScreenId, false);
            if (!result) {
                Log.e(TAG, "[Error] setChangeScreen false...");
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes pending poll messages, so a delayed message cannot call `setChangeScreen` after
        // teardown.
        mWallPadApiCheckHandler.removeCallbacksAndMessages(null);
        // This is captured before the static reset below sets `mContext` to null. The removal call
        // runs first, because it needs `mCreateComplete` to still be true.
        boolean isCurrent = (mContext == this);
        setChangeScreen(mCurrentScreenId, true);
        if (isCurrent) {
            setStaticVariablesInit();
        }
        MainActivity.setManualActivityRun(false);
        PopupActivity.setManualActivityRun(false);
        if (isCurrent) {
            mCreateComplete = false;
        }

        if (wdb != null) {
            wdb.closeDB();
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(wpapi!=null){
            wpapi.Resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(wpapi!=null){
            wpapi.Pause();
        }
    }

    @Override
    protected void onBrReceive(Intent intent) {
        super.onBrReceive(intent);
        Log.d(TAG, "Receive alert BR " + intent.getAction());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void onTouchEvent(View v, MotionEvent event) {
        super.onTouchEvent(v, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(TAG, "onKeyDown -  / keyCode : " + keyCode + " / Action : " + event.getAction());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean onChangeScreen(int ScreenId) {
        super.onChangeScreen(ScreenId);
        return setChangeScreen(ScreenId, false);
    }

    /**
     * Returns false if creation has not completed, if building the screen throws, or if the scaled
     * size is not positive. Known ids run from 51000 to 61000. An unknown id matches no case, so
     * no screen object is set. Even then the layout is still sized and the id is recorded, and the
     * method returns true.
     */
    private boolean setChangeScreen(int NextLayoutId, boolean OnlyRemove) {
        Log.d(TAG, "setChangeLayout - CurrentScreenId : " + mCurrentScreenId + " / NextLayoutId : " + NextLayoutId + " / OnlyRemove : " + OnlyRemove);

        if (!getCreateComplete()) {
            Log.w(TAG, "[setChangeScreen] setChangeLayout - CreateComplete is false !!!");
            return false;
        }

        // The initial -1 skips this step, so the first call does not clear anything.
        if (mCurrentScreenId > 0) {
            AllLayout.removeAllViews();
            super.setCurrentScreen(null);
        }

        // `onDestroy` uses this mode to take down the current screen without building a new one.
        if (OnlyRemove) {
            return true;
        }


        try {
            //1레벨 화면
        	Log.d(TAG, "[setChangeScreen] screenId: " + NextLayoutId);
            switch (NextLayoutId) {
                //Setting
                case 51000:
                    settingMain_manual = new SettingMain_MANUAL(mContext, AllLayout, wpapi, SettingData_Str, now_page, total_page);
                    super.setCurrentScreen(settingMain_manual);
                    break;
                //Pop_Input Name
                case 51400:
                    setting_pop_nameSet_manual = new Setting_Pop_NameSet_MANUAL(mContext, AllLayout, wpapi);
                    super.setCurrentScreen(setting_pop_nameSet_manual);
                    break;
                //LCD Clean
                case 52000:
                    lcd_clean_manual = new Lcd_Clean_MANUAL(mContext, AllLayout, wpapi);
                    super.setCurrentScreen(lcd_clean_manual);
                    break;
                //Change Password
                case 53000:
                    pwd_change_manual = new Pwd_Change_MANUAL(mContext, AllLayout, wpapi);
                    super.setCurrentScreen(pwd_change_manual);
                    break;
                //Morning Call
                case 54000:
                    morning_call_manual = new Morning_Call_MANUAL(mContext, AllLayout, wpapi);
                    super.setCurrentScreen(morning_call_manual);
                    break;
                //Time Setting
                case 55000:
                    time_setting_manual = new Time_Setting_MANUAL(mContext, AllLayout, wpapi);
                    super.setCurrentScreen(time_setting_manual);
                    break;
                //RF Card
                case 56000:
                    rfCard_manual = new RFCard_MANUAL(mContext, AllLayout, wpapi);
                    super.setCurrentScreen(rfCard_manual);
                    break;
                //Smart Key
                case 57000:
                    smartkey_manual = new Smartkey_MANUAL(mContext, AllLayout, wpapi);
                    super.setCurrentScreen(smartkey_manual);
                    break;
                //Mobile Device Reg
                case 58000:
                    mobileDeviceReg_manual = new MobileDeviceReg_MANUAL(mContext, AllLayout, wpapi);
                    super.setCurrentScreen(mobileDeviceReg_manual);
                    break;
                //Relief Call Preset
                case 59000:
                    // The last three screens are constructed without the `WallPadAPI` instance.
                    reliefCallPreset_manual = new ReliefCallPreset_MANUAL(mContext, AllLayout);
                    super.setCurrentScreen(reliefCallPreset_manual);
                    break;
                //WebCtr PW
                case 60000:
                    webCtrPwd_manual = new WebCtrPwd_MANUAL(mContext, AllLayout);
                    super.setCurrentScreen(webCtrPwd_manual);
                    break;
                //Remote call user info
                case 61000:
                    remoteCallUser_manual = new RemoteCallUserSet_MANUAL(mContext, AllLayout);
                    super.setCurrentScreen(remoteCallUser_manual);
                    break;
            }

        }catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
            // By this point the previous screen has already been removed, so the id is reset to
            // show that nothing is displayed.
            mCurrentScreenId = -1;
            return false;
        }catch(Exception e) {
            Log.e(TAG, "[Exception] - setChangeScreen->Screen Create: " + e.toString());
            LogUtil.errorLogInfo("", TAG, e);
            mCurrentScreenId = -1;
            return false;
        }



        // Uses size index 0 from `Common`, scaled by `WpadScale`. A non-positive result returns
        // false and leaves `mCurrentScreenId` unchanged.
        int width = WpadScale.getWidth(Common.getManualScreenSize_W(0));
        int height = WpadScale.getHeight(Common.getManualScreenSize_H(0));
        if (width <= 0 || height <= 0 ) {
            Log.e(TAG, "[Error] Style UnDefined !!! (" + 0 + ")");
            return false;
        }

        RelativeLayout.LayoutParams AllLayoutSizeValue = new RelativeLayout.LayoutParams(width, height);
        AllLayout.setLayoutParams(AllLayoutSizeValue);
        // The root layout becomes the content view only after it has been sized. The window is
        // then resized to the same width and height.
        setContentView(AllLayout);
        super.WindowReSize(width, height, false);
        super.setFinishTimerCreate(10);
        // The id is recorded only after the screen has been built and sized successfully.
        mCurrentScreenId = NextLayoutId;
        return true;
    }


    /**
     * Message 0 checks the connection. If it is up, message 1 is posted after 10 ms; if not, the
     * check is re-posted after 10 ms. If `wpapi` is null, polling stops and no screen is shown.
     * Message 1 shows the screen stored in `mTempCurrentScreenId`.
     */
    protected Handler mWallPadApiCheckHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                if(wpapi!=null){
                    if(wpapi.Check_Connect()){
                        mWallPadApiCheckHandler.sendEmptyMessageDelayed(1, 10);
                    }else{
                        mWallPadApiCheckHandler.sendEmptyMessageDelayed(0, 10);
                    }
                }
            }else if(msg.what == 1){
                setChangeScreen(mTempCurrentScreenId, false);
            }
        }
    };
	
}
