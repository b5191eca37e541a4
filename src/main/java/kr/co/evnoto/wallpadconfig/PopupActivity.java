/*
 * Hosts a single popup screen, chosen by the integer ScreenId extra of the launching Intent, and
 * sizes the window to that screen's style and arms an auto-finish timer. onCreate resets the
 * static state and builds the WallPadAPI, the status database and the root layout. It then shows
 * the screen at once or, in operation mode 0, polls every 10 ms until the API reports a connection
 * before calling setChangeScreen. setChangeScreen clears the previous screen, maps the id to a
 * screen class, window style, timer value and touch-outside rule, and records the new id. Static
 * fields share the live instance and the manual-screen state with other activities, and a delayed
 * message with what 100 finishes the popup.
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

import com.artncore.WallPadDataMgr.WallpadDeviceSet;
import com.artncore.WallPadDataMgr.WallpadStatusData;
import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadconfig.screen.PopupAsCall;
import kr.co.evnoto.wallpadconfig.screen.PopupMobileDeviceAdd;
import kr.co.evnoto.wallpadconfig.screen.PopupMobileDeviceDel;
import kr.co.evnoto.wallpadconfig.screen.PopupMobileDeviceInit;
import kr.co.evnoto.wallpadconfig.screen.PopupMobileNetworkCheck;
import kr.co.evnoto.wallpadconfig.screen.PopupMobileNotUseConfirm;
import kr.co.evnoto.wallpadconfig.screen.PopupMobileSync;
import kr.co.evnoto.wallpadconfig.screen.PopupNameSet;
import kr.co.evnoto.wallpadconfig.screen.PopupNoticeReboot;
import kr.co.evnoto.wallpadconfig.screen.PopupReliefCallPreset;
import kr.co.evnoto.wallpadconfig.screen.PopupRemoconReg;
import kr.co.evnoto.wallpadconfig.screen.PopupRemoteCallUserSetting;
import kr.co.evnoto.wallpadconfig.screen.PopupRemoteCtrlSmartlight;
import kr.co.evnoto.wallpadconfig.screen.PopupRfCardAlarm;
import kr.co.evnoto.wallpadconfig.screen.PopupRfCardReg;
import kr.co.evnoto.wallpadconfig.screen.PopupSkinChangeAlarm;
import kr.co.evnoto.wallpadconfig.screen.PopupSkinCopyComplete;
import kr.co.evnoto.wallpadconfig.screen.PopupSmartKeyAlarm;
import kr.co.evnoto.wallpadconfig.screen.PopupSmartKeyReg;
import kr.co.evnoto.wallpadconfig.screen.PopupSmartKeySvrSend;
import kr.co.evnoto.wallpadconfig.screen.PopupUserSkinSet;
import kr.co.evnoto.wallpadconfig.screen.PopupWIFIConnect;
import kr.co.evnoto.wallpadconfig.screen.PopupWebCtrPwd;
import kr.co.evnoto.wallpadconfig.screen.PopupWifiPwd;
import kr.co.evnoto.wallpadsupport.WpadActivity;
import kr.co.evnoto.wallpadsupport.WpadScale;

public class PopupActivity extends WpadActivity
{
    private final String TAG = "PopupActivity";
    private final boolean DEBUG_LOG_ON = true;
    
    /**
     * Each of these keeps the last screen object built for its id by setChangeScreen; showing the
     * id again builds a new object in its place, while the views themselves live in AllLayout.
     */
    private PopupAsCall popupAsCall;
    private PopupMobileDeviceAdd popupMobileDeviceAdd;
    private PopupMobileDeviceDel popupMobileDeviceDel;
    private PopupMobileDeviceInit popupMobileDeviceInit;
    private PopupNameSet popupNameSet;
    private PopupRemoconReg popupRemoconReg;
    private PopupRfCardReg popupRfCardReg;
    private PopupRfCardAlarm popupRfCardAlarm;
    private PopupSkinChangeAlarm popupSkinChangeAlarm;
    private PopupSkinCopyComplete popupSkinCopyComplete;
    private PopupSmartKeyAlarm popupSmartKeyAlarm;
    private PopupSmartKeySvrSend popupSmartKeySvrSend;
    private PopupSmartKeyReg popupSmartKeyReg;
    private PopupUserSkinSet popupUserSkinSet;
    private PopupReliefCallPreset popupReliefCallPreset;
    private PopupWebCtrPwd popupWebCtrPwd;
    private PopupWIFIConnect popupWIFIconnect;
    private PopupNoticeReboot popupNoticeReboot;
    private PopupRemoteCallUserSetting popupRemoteCallUserSetting;
    private PopupRemoteCtrlSmartlight popupRemoteCtrlSmartlight;
    private PopupWifiPwd popupWifiPwd;
    
    private PopupMobileSync popupMobileSync;
    private PopupMobileNotUseConfirm popupMobileNotUseConfirm;
    private PopupMobileNetworkCheck popupMobileNetworkCheck;

    /**
     * Built only when OPERATION_MODE is 0 and null otherwise, so onResume, onPause and the
     * connection poll all check it before use, and screens get null in mode 1.
     */
    private WallPadAPI wpapi = null;
    /**
     * Chooses between waiting for the WallPadAPI connection before the first screen (0) and
     * showing the screen at once with no API (1); most screen constructors also receive it.
     */
    private int OPERATION_MODE = 0;                                 // 0 : MODE_NOMAL, 1 : MODE_BUSINESS_SAMPLE
    /**
     * Root container, id 2001, that every screen draws into; it is cleared between screens and
     * built only in onCreate.
     */
    private RelativeLayout AllLayout;
    
    /**
     * Points at the live instance, and every screen and settings lookup gets this as its Context;
     * onDestroy clears it only if it still refers to the instance being destroyed, so a newer
     * popup keeps its pointer.
     */
    private static Context mContext = null;
    private WallpadStatusData wdb = null;
    /**
     * Gate for setChangeScreen: onCreate sets it true only after reading a valid ScreenId, and
     * setStaticVariablesInit sets it false, so screen changes before creation or after teardown
     * are refused.
     */
    private static boolean mCreateComplete = false;
    
    private static boolean ManualActivityRun = false;		// ManualActivity는 하나만 Start 시키기 위한 변수.
    private static int mCurrentManualScreenId = -1;			// ManualActivity의 Use Manual On 상태에서 해당화면 ID로 시작한 이후 다시 같은 화면의 Manual로 넘어가는 것은 방지하기 위한 변수. Manual OFF시 -1로 초기화.
    
    /**
     * Id of the screen now shown; values of 0 or less mean none, because setChangeScreen clears
     * the layout only when the id is above 0.
     */
    private int mCurrentScreenId = -1;                      // 현재의 ScreenId 저장
    /**
     * Starts at -1, which matches no style id, so the first screen always applies its window size.
     */
    private int mCurrentStyle = -1;                      // Activity Style 비교값
    
    /**
     * Holds the requested id while the mode-0 handler waits for the API connection, since the id
     * from the Intent is needed only once the poll succeeds.
     */
    private int mTempCurrentScreenId = -1;                  // 임시의 ScreenId 저장

    /**
     * Passed only to the 20400 screen's constructor.
     */
    private int PopupKind;                                  // 팝업종류
    
    public PopupActivity()
    {
        super();
    }
    
    private void DebugLogOutput(String logStr)
    {
        if(DEBUG_LOG_ON) Log.d(TAG, logStr);
    }
    
    /**
     * Returns null before onCreate runs and after the owning instance is destroyed; the screen
     * constructors and both manual-use lookups depend on it.
     */
    public static Context getContext(){
        return mContext;
    }
    
    protected static boolean getCreateComplete()
    {
        return PopupActivity.mCreateComplete;
    }
    
    protected static void setCreateComplete(boolean bVal)
    {
        PopupActivity.mCreateComplete = bVal;
    }
    
    /**
     * Returns null if building WallpadStatusData threw in onCreate.
     */
    public WallpadStatusData GetDBObj()
    {
        return this.wdb;
    }
    
    public static boolean getManualActivityRun()
    {
        return PopupActivity.ManualActivityRun;
    }
    
    public static void setManualActivityRun(boolean bRun)
    {
    	PopupActivity.ManualActivityRun = bRun;
    	
    	// Turning manual mode off also forgets the last manual screen id, so StartManual may open
    	// that same screen again.
    	if(!bRun)
    		PopupActivity.resetCurrentManualScreenID();
    }
    
    /**
     * Returns whether a manual screen was shown or requested. If ManualActivity is already
     * running, the id goes to its ChangeScreen and that result is returned. Otherwise a request
     * for the last recorded id returns false without launching: after StartManual(20100) the id
     * stays 20100 until setManualActivityRun(false) resets it to -1, so a second
     * StartManual(20100) made before that reset is refused.
     */
    public boolean StartManual(final int ScreenId)
    {
    	Log.d(TAG, "[StartManual] ScreenId [" + ScreenId + "], mCurrentManualScreenId [" + PopupActivity.mCurrentManualScreenId + "]");
    	
    	if(PopupActivity.getManualActivityRun()){				// 이미 ManualActivity가 Start 된 경우
    		// The id is recorded before forwarding so the repeat guard sees it even if
    		// ChangeScreen refuses the change.
    		PopupActivity.mCurrentManualScreenId = ScreenId;	// ManualActivity의 Use Manual On 상태에서 해당화면 ID로 시작한 이후 다시 같은 화면의 Manual로 넘어가는 것은 방지하기 위한 변수.
    		return ((WpadActivity)ManualActivity.getContext()).ChangeScreen(ScreenId);
    	}else{
    		if(PopupActivity.mCurrentManualScreenId == ScreenId)	// ManualActivity의 Use Manual On 상태에서 해당화면 ID로 시작한 이후 다시 같은 화면의 Manual로 넘어가는 것은 방지하기 위한 변수.
    			return false;
    		
    		PopupActivity.mCurrentManualScreenId = ScreenId;	// ManualActivity의 Use Manual On 상태에서 해당화면 ID로 시작한 이후 다시 같은 화면의 Manual로 넘어가는 것은 방지하기 위한 변수.
    		// The flag is set before the launch so later calls take the ChangeScreen branch
    		// instead of starting another ManualActivity.
    		PopupActivity.setManualActivityRun(true);    		
    		
	    	Intent i = new Intent(mContext, ManualActivity.class);
	    	i.putExtra("ScreenId", ScreenId);
	    	// Zero animations are set here, then ManualActivity is launched with the id as its
	    	// ScreenId extra and request code 0.
	    	super.overridePendingTransition(0, 0);
			startActivityForResult(i, 0);
    	}
    	
		return true;
    }
    
    public static void resetCurrentManualScreenID()
    {
    	PopupActivity.mCurrentManualScreenId = -1;
    }
    
    /**
     * Reads the 매뉴얼 row from the settings database through the shared static Context and closes
     * the database before inspecting the result. It returns true only when the second element
     * contains 사용함 at index 1 or later; a value that starts with the marker gives indexOf 0 and
     * counts as not in use, as does a null row. The row must have at least two elements.
     */
    public boolean GetManualUse()
    {
		WallpadDeviceSet dbopen = new WallpadDeviceSet(PopupActivity.getContext());
		String[] info = dbopen.GetSettingData("매뉴얼");
		dbopen.closeDB();
		
		if(info != null){
			if(info[1].indexOf("사용함") > 0){
				Log.d(TAG, "[GetManualUse] Use Manual");
				return true;
			}
			else{
				Log.d(TAG, "[GetManualUse] Not Use Manual");
				return false;
			}
		}else{
			Log.w(TAG, "[GetManualUse] DBInfo is null");
			return false;
		}
    }
    
    /**
     * Static counterpart of GetManualUse with the same lookup and rules, callable without an
     * instance; it logs under the literal class name.
     */
    public static boolean getManualUse()
    {
		WallpadDeviceSet dbopen = new WallpadDeviceSet(PopupActivity.getContext());
		String[] info = dbopen.GetSettingData("매뉴얼");
		dbopen.closeDB();
		
		if(info != null){
			if(info[1].indexOf("사용함") > 0){
				Log.d("PopupActivity", "[getManualUse] Use Manual");
				return true;
			}
			else{
				Log.d("PopupActivity", "[getManualUse] Not Use Manual");
				return false;
			}
		}else{
			Log.w("PopupActivity", "[getManualUse] DBInfo is null");
			return false;
		}
    }


    /**
     * This runs from onCreate, and from onDestroy while this instance is still the shared one.
     * After it runs, getContext returns null and AllLayout must be rebuilt before any screen can
     * be shown.
     */
    private void setStaticVariablesInit()
    {
        PopupActivity.mContext = null;
        PopupActivity.mCreateComplete = false;
        
        // The views are removed before the reference is dropped, so the old screen's views are
        // detached from the root layout.
        if(this.AllLayout != null){
            this.AllLayout.removeAllViews();
            this.AllLayout = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Log.i(TAG, "-------------------------------------------------------------");
        Log.i(TAG, "------------------ [START - PopupActivity] ------------------");
        Log.i(TAG, "-------------------------------------------------------------");
                      
        super.onCreate(savedInstanceState);
        
        DebugLogOutput("[Create] - Step1 : Data Create");
        
        this.setStaticVariablesInit();	// Static 변수들은 이전 데이터가 남아 있으므로 초기화
        
        // Set after the reset so that getContext returns this instance for every screen and lookup
        // made from here on.
        PopupActivity.mContext = this;

        DebugLogOutput("[Create] - Step2 : Auto Finish Setting");
        
        /************************************************
        ** API Call 
         ************************************************/
        DebugLogOutput("[Create] - Step3 : API Call");
        
        if(OPERATION_MODE==0) // MODE_NOMAL : 일반 로드 mode
        {
            if(DEBUG_LOG_ON)    Log.d(TAG, "OperationMode = MODE_NOMAL");
            // Only this mode builds the API; in mode 1 wpapi stays null.
            this.wpapi = new WallPadAPI(this);
        }
        else if(OPERATION_MODE==1) // MODE_BUSINESS_SAMPLE
        {
            if(DEBUG_LOG_ON)    Log.d(TAG, "OperationMode = MODE_BUSINESS_SAMPLE");
        }
        
        
        // A failure here is logged and onCreate goes on with wdb null; GetDBObj then returns null
        // and onDestroy skips closeDB.
        try
        {
            this.wdb = new WallpadStatusData(this);
        }
        catch(RuntimeException e)
        {
            LogUtil.errorLogInfo("", TAG, e);
        }
        catch (Exception e)
        {
            Log.e(TAG, "[ExceptionError] - onCreate->WallpadStatusData Create : " + e);
        }
        
        DebugLogOutput("[Create] - Step4 : Layout registration");
        /************************************************
        ** Layout registration
         ************************************************/
        this.AllLayout = new RelativeLayout(this);         // 전체 Layout
        this.AllLayout.setId(2001);
        // The layout is registered with the base class before any screen is built, because every
        // screen is handed this same layout.
        super.setAllLayoutRegistration(AllLayout);
        

        // A missing extra yields -1, which the check below treats as an error.
        int nScreenId = getIntent().getIntExtra("ScreenId", -1);
        Log.d(TAG, "ScreenId = " + nScreenId);
        
        // Negative ids finish at once and leave mCreateComplete false, so no screen is built; 0
        // passes this check but has no case in setChangeScreen.
        if(nScreenId < 0){
            Log.e(TAG, "[Error] ScreenId  Out of range (" + nScreenId + ")");
            this.finish();          // Error
        }else{
        	// Must be true before setChangeScreen runs, because it refuses to work while the flag
        	// is false.
        	PopupActivity.mCreateComplete = true;
        	
        	if(OPERATION_MODE==0)
        	{
        	    // API 연결 확인 후 화면 전환
        	    mTempCurrentScreenId = nScreenId;
        		// Starts the poll: what 0 checks the connection and re-posts itself, and what 1
        		// shows the stored screen.
        		mWallPadApiCheckHandler.sendEmptyMessage(0);
        	}
        	else
        	{
        		// Mode 1 shows the screen immediately and finishes if the id is unknown, a checked
        		// exception occurs or the style has no size.
        		if(!setChangeScreen(nScreenId, false)){
        			Log.e(TAG, "[Error] setChangeScreen false...");
        			this.finish();	// Error
        		}
        	}
        }
        
        Log.i(TAG, "End onCreate -------------------------------------------------");
        
    }

    @Override
    protected void onDestroy()
    {
        // Pending poll messages are dropped first so the handler cannot call setChangeScreen after
        // the activity is gone.
        mWallPadApiCheckHandler.removeCallbacksAndMessages(null);
        // Taken before setStaticVariablesInit nulls mContext; if a newer popup already owns the
        // statics, they are left alone.
        boolean isCurrent = (PopupActivity.mContext == this);
        
        // OnlyRemove clears the current screen's views; it must run before the statics are reset,
        // because setChangeScreen does nothing once mCreateComplete is false.
        setChangeScreen(this.mCurrentScreenId, true);
        
        if (isCurrent) {
            this.setStaticVariablesInit();
        }
        
        // Passes false to MainActivity.setPopupActivityRun whether or not this instance is the
        // current one.
        MainActivity.setPopupActivityRun(false);
        if (isCurrent) {
            PopupActivity.setCreateComplete(false);
        }
        
        // Closed only if WallpadStatusData was built in onCreate.
        if(this.wdb!=null){
			this.wdb.closeDB();
		}
        
        super.onDestroy();
        
        Log.i(TAG, "*************************************************************");
        Log.i(TAG, "****************** [END   - PopupActivity] ******************");
        Log.i(TAG, "*************************************************************");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        
        // wpapi exists only in mode 0, so only there does the API's Resume and Pause follow the
        // activity's lifecycle.
        if(this.wpapi != null)
        {
            this.wpapi.Resume();
        }
        
        Log.d(TAG, "@@@@@@@@ [onResume] @@@@@@@@");
    }

    @Override
    protected void onPause()
    {
        super.onPause();
       
        if(this.wpapi != null)
        {
            this.wpapi.Pause();
        }
        
        Log.d(TAG, "@@@@@@@@ [onPause] @@@@@@@@");
    }

    @Override
    protected void onBrReceive(Intent i)
    {
        super.onBrReceive(i);
        
        if(DEBUG_LOG_ON)    Log.d(TAG, "Receive alert BR "  + i.getAction());
    }


    @Override
    protected void onTouchEvent(View v, MotionEvent e)
    {
        super.onTouchEvent(v, e);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        DebugLogOutput("onKeyDown -  / keyCode : " + keyCode + " / Action : " + event.getAction());
    
        return super.onKeyDown(keyCode, event);
    }
    

    @Override
    protected boolean onChangeScreen(int NextLayoutId)
    {
        super.onChangeScreen(NextLayoutId);

        // Base-class screen requests end here after the base handler runs, and the result of
        // setChangeScreen is returned.
        return this.setChangeScreen(NextLayoutId, false);
    }
    
    /**
     * Swaps the popup to NextLayoutId, or with OnlyRemove only clears the current screen. It
     * returns false when creation is incomplete, the id is unknown, a checked exception occurs or
     * the style has no size. Each case sets a timer value, a style id that picks the window size
     * from Common, and whether a touch outside closes the popup; for example 20100 gives timer 10,
     * style 1 and close on outside touch.
     */
    private boolean setChangeScreen(int NextLayoutId, boolean OnlyRemove){
        DebugLogOutput("setChangeLayout - CurrentScreenId : " + this.mCurrentScreenId + " / NextLayoutId : " + NextLayoutId + " / OnlyRemove : " + OnlyRemove);
        
        if(!PopupActivity.getCreateComplete())
        {
            Log.w(TAG, "[Waring] setChangeLayout - CreateComplete is false !!!");
            return false;
        }
        
        // Only ids above 0 count as a shown screen, so the first call, with id -1, has nothing to
        // clear.
        if(this.mCurrentScreenId > 0)
        {
            AllLayout.removeAllViews();
            super.setCurrentScreen(null);
        }
        
        // The teardown path from onDestroy stops here and leaves the window size and timer as they
        // were.
        if(OnlyRemove)
            return true;

        // Defaults for any case that leaves a value unset; 41000 sets no timer, so it keeps 10.
        int nFinishTimer = 10;
        int nStyleId = 0;
        boolean bTouchOutSide = true;
        
        try
        {
            switch(NextLayoutId)
            {
                case 20100:
                    // Cases differ in constructor arguments: some screens get wpapi and
                    // OPERATION_MODE, others only the context and the layout.
                    popupAsCall = new PopupAsCall(PopupActivity.getContext(), AllLayout, wpapi, OPERATION_MODE);
                    super.setCurrentScreen(popupAsCall);
                    nFinishTimer = 10;	//As신호는 자동 Finish까지 10초로 강제로 설정됨
                    nStyleId = 1;
                    bTouchOutSide = true;
                    break;
                    
                case 20200:
                    popupRemoconReg = new PopupRemoconReg(PopupActivity.getContext(), AllLayout, wpapi, OPERATION_MODE);
                    super.setCurrentScreen(popupRemoconReg);
                    nFinishTimer = 30;
                    nStyleId = 0;
                    bTouchOutSide = true;
                    break;
                    
                case 20300:
                    
                    popupUserSkinSet = new PopupUserSkinSet(PopupActivity.getContext(), AllLayout, wpapi, OPERATION_MODE);
                    
                    super.setCurrentScreen(popupUserSkinSet);
                    nFinishTimer = 30;
                    nStyleId = 0;
                    bTouchOutSide = true;
                    break;
                    
                case 20400:

                    popupSkinChangeAlarm = new PopupSkinChangeAlarm(PopupActivity.getContext(), AllLayout, wpapi, OPERATION_MODE, PopupKind);
                    
                    super.setCurrentScreen(popupSkinChangeAlarm);
                    
                    nFinishTimer = 30;
                    nStyleId = 0;
                    bTouchOutSide = true;
                    
                    break;
                    
                case 20500:
                    
                    popupSkinCopyComplete = new PopupSkinCopyComplete(PopupActivity.getContext(), AllLayout, wpapi, OPERATION_MODE);
                    
                    super.setCurrentScreen(popupSkinCopyComplete);
                    
                    nFinishTimer = 30;
                    nStyleId = 0;
                    bTouchOutSide = true;
                    break;

                case 21000:
                    popupNameSet = new PopupNameSet(PopupActivity.getContext(), AllLayout, wpapi);
                    super.setCurrentScreen(popupNameSet);
                    nFinishTimer = 30;
                    nStyleId = 0;
                    bTouchOutSide = true;
                    break;
                    
                case 22000:
                    popupRfCardReg = new PopupRfCardReg(PopupActivity.getContext(), AllLayout, wpapi, OPERATION_MODE);
                    super.setCurrentScreen(popupRfCardReg);
                    nFinishTimer = 30;
                    nStyleId = 0;
                    bTouchOutSide = true;
                    break;
                    
                case 23000:
                    
                    popupRfCardAlarm = new PopupRfCardAlarm(PopupActivity.getContext(), AllLayout);
                    super.setCurrentScreen(popupRfCardAlarm);
                    nFinishTimer = 30;
                    nStyleId = 1;
                    bTouchOutSide = true;
                    break;
                    
                case 24000:
                    popupSmartKeyReg = new PopupSmartKeyReg(PopupActivity.getContext(), AllLayout, wpapi, OPERATION_MODE);
                    super.setCurrentScreen(popupSmartKeyReg);
                    nFinishTimer = 30;
                    nStyleId = 0;
                    bTouchOutSide = true;
                    break;
                    
                case 25000:
                    
                    popupSmartKeyAlarm = new PopupSmartKeyAlarm(PopupActivity.getContext(), AllLayout);
                    super.setCurrentScreen(popupSmartKeyAlarm);
                    nFinishTimer = 30;
                    nStyleId = 1;
                    bTouchOutSide = true;
                    break;
                    
                case 26000:
                    
                    popupSmartKeySvrSend = new PopupSmartKeySvrSend(PopupActivity.getContext(), AllLayout);
                    super.setCurrentScreen(popupSmartKeySvrSend);
                    nFinishTimer = 30;
                    nStyleId = 1;
                    bTouchOutSide = true;
                    break;
                    
                case 30000:
                	super.setCurrentScreen(popupReliefCallPreset = new PopupReliefCallPreset(PopupActivity.getContext(), AllLayout, wpapi));
                    nFinishTimer = 30;
                    nStyleId = 0;
                    bTouchOutSide = true;
                    break;
                    
                case 31000:
                    
                    super.setCurrentScreen(popupMobileDeviceAdd = new PopupMobileDeviceAdd(PopupActivity.getContext(), AllLayout, wpapi, OPERATION_MODE));
                    // Cases 31000, 32000 and 33000 pass a timer value of 0 to
                    // setFinishTimerCreate.
                    nFinishTimer = 0;
                    nStyleId = 0;
                    bTouchOutSide = true;
                    
                    break;
                    
                case 32000:
                    
                    super.setCurrentScreen(popupMobileDeviceDel = new PopupMobileDeviceDel(PopupActivity.getContext(), AllLayout, wpapi, OPERATION_MODE));
                    nFinishTimer = 0;
                    nStyleId = 0;
                    bTouchOutSide = true;
                    
                    break;

                    
                case 33000:
                    
                    super.setCurrentScreen(popupMobileDeviceInit = new PopupMobileDeviceInit(PopupActivity.getContext(), AllLayout));
                    nFinishTimer = 0;
                    nStyleId = 0;
                    bTouchOutSide = true;
                    break;
                    
                case 34000:
                    
                    super.setCurrentScreen(popupWebCtrPwd = new PopupWebCtrPwd(PopupActivity.getContext(), AllLayout, wpapi, OPERATION_MODE));
                    nFinishTimer = 30;
                    nStyleId = 0;
                    // Only 34000 and 39000 turn off finishing on an outside touch.
                    bTouchOutSide = false;
                    
                    break;

                case 35000:
                    
                    super.setCurrentScreen(popupNoticeReboot = new PopupNoticeReboot(PopupActivity.getContext(), AllLayout, wpapi, OPERATION_MODE));
                    nFinishTimer = 10;
                    nStyleId = 1;
                    bTouchOutSide = true;
                    
                    break;

                case 36000:
                	
                	super.setCurrentScreen(popupRemoteCallUserSetting = new PopupRemoteCallUserSetting(PopupActivity.getContext(), AllLayout));
                    
                    nFinishTimer = 30;
                    nStyleId = 0;
                    bTouchOutSide = true;
	                    
                	break;
                	
                case 39000:
                	
                	// Only this screen also receives the launching Intent.
                	popupWifiPwd = new PopupWifiPwd(PopupActivity.getContext(), AllLayout, wpapi, OPERATION_MODE, this.getIntent());
                	super.setCurrentScreen(popupWifiPwd);
                	
                    nFinishTimer = 30;
                    nStyleId = 0;
                    bTouchOutSide = false;
	                    
                	break;
                
                case 40000:
                	
                	super.setCurrentScreen(popupWIFIconnect = new PopupWIFIConnect(PopupActivity.getContext(), AllLayout));
                	
                	nFinishTimer = 30;
                    nStyleId = 0;
                    bTouchOutSide = true;
	                    
                	break;

                case 41000:
                    
                    // No timer is set here, so the default of 10 is used.
                    super.setCurrentScreen(popupRemoteCtrlSmartlight = new PopupRemoteCtrlSmartlight(PopupActivity.getContext(), AllLayout, wpapi, OPERATION_MODE));					
                    nStyleId = 1;
                    bTouchOutSide = true;                   
                    
                    break;
                    
                case 42000:
                	
                	super.setCurrentScreen(popupMobileSync = new PopupMobileSync(PopupActivity.getContext(), AllLayout));
                	
                	nFinishTimer = 30;
                    nStyleId = 0;
                    bTouchOutSide = true;
                    
                    break;
                    
                case 43000:
                	
                	super.setCurrentScreen(popupMobileNotUseConfirm = new PopupMobileNotUseConfirm(PopupActivity.getContext(), AllLayout));
                	
                	nFinishTimer = 30;
                    nStyleId = 0;
                    bTouchOutSide = true;
                    
                    break;
                    
                case 44000:
                	
                	super.setCurrentScreen(popupMobileNetworkCheck = new PopupMobileNetworkCheck(PopupActivity.getContext(), AllLayout));
                	
                	nFinishTimer = 30;
                    nStyleId = 0;
                    bTouchOutSide = true;
                    
                    break;
                    
                default:
                    
                    // An unknown id returns false after the old screen has already been cleared,
                    // which leaves an empty layout and mCurrentScreenId unchanged.
                    Log.e(TAG, "[Error] setChangeLayout - OnlyRemove Input ID Not found!!!");
                    return false;
            }
        }
        catch(RuntimeException e)
        {
        	// If building a screen throws a RuntimeException, it is logged, style 0, timer 30 and
        	// close-on-outside-touch are used, and setup goes on to size the window and record the
        	// id.
        	nFinishTimer = 30;
        	nStyleId = 0;
        	bTouchOutSide = true;
        	
        	LogUtil.errorLogInfo("", TAG, e);
        }
        catch (Exception e)
        {
            // Any other exception resets the current id to -1 and returns false, skipping window
            // and timer setup.
            Log.e(TAG, "[ExceptionError] - setChangeScreen->Screen Create : " + e);
            this.mCurrentScreenId = -1; // ScreenId초기화
            
            return false;
        }

        // Applied on every change, so each screen sets its own outside-touch rule.
        this.setFinishOnTouchOutside(bTouchOutSide);	// 화면밖 터치시 Finish 설정
        
        // Resizes only when the style differs from mCurrentStyle; because that starts at -1, the
        // first screen always resizes.
        if(mCurrentStyle != nStyleId)
        {
            // The style's base size from Common is scaled by WpadScale for the display; a result
            // of zero or less means the style is undefined and the change fails.
            final int nWidth = WpadScale.getWidth(Common.getPopupScreenSize_W(nStyleId));
            final int nHeight = WpadScale.getHeight(Common.getPopupScreenSize_H(nStyleId));
            
            if(nWidth > 0 && nHeight > 0)
            {
                android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(nWidth, nHeight);
                this.AllLayout.setLayoutParams(params);
                
                // setContentView with the sized layout, followed by WindowReSize, makes the window
                // match the popup's size.
                this.setContentView(AllLayout);     // 해당 팝업화면의 사이즈로...
                
                super.WindowReSize(nWidth, nHeight, false);
            }
            else
            {
                Log.e(TAG, "[Error] Style  UnDefined !!!");
                return false;
            }
        }

        // The smart key (24000) and RF card (22000) registration screens get no auto-finish timer;
        // every other screen gets nFinishTimer.
        if(NextLayoutId == 24000 || NextLayoutId == 22000)
        {
        	super.setFinishTimerDestroy();    // 스마트키, RF카드 등록 화면은 타이머 제거
        }
        else
        {
        	super.setFinishTimerCreate(nFinishTimer);
        }

        // Recorded last, so a failed change keeps the previous id, which the next call uses to
        // decide whether to clear.
        this.mCurrentScreenId = NextLayoutId;

        return true;
    }
    
    // WallPadAPI 연결될 때까지 확인 후 화면 전환
	protected Handler mWallPadApiCheckHandler = new Handler() {
		
		public void handleMessage(Message msg) {
			// For what 0: if the API is not connected yet, the message re-posts itself after 10
			// ms; once it is connected, what 1 is posted after 10 ms. If wpapi is null nothing is
			// re-posted and the poll stops.
			if(msg.what == 0){
				if(wpapi != null){
					if(wpapi.Check_Connect()){
						mWallPadApiCheckHandler.sendEmptyMessageDelayed(1,10);
					}else{
						mWallPadApiCheckHandler.sendEmptyMessageDelayed(0,10);
					}
				}
			}else if(msg.what == 1){
				// Shows the id saved in onCreate; the returned flag is ignored here.
				setChangeScreen(mTempCurrentScreenId, false);
			}
		}
	};
    
/**
 * The message code PopupScreenHandler treats as a finish request; it ignores any other code.
 */
int nHANDLER_SCREEN_FINISH = 100;

protected Handler PopupScreenHandler = new Handler() 
{
    public void handleMessage(Message msg) 
    {
        if(msg.what == nHANDLER_SCREEN_FINISH)
        {
            finishPopup();
        }
    }
};
    
/**
 * Queues a message on PopupScreenHandler after delay milliseconds. The handler reads only what, so
 * arg1 and arg2 are carried but unused; for example sendHandlerMsgDelayed(100, 0, 0, 3000)
 * finishes the popup about 3 seconds later.
 */
public void sendHandlerMsgDelayed(int what, int arg1, int arg2, long delay)
{
    try 
    {
        Log.d(TAG, "[sendHandlerMsgDelayed] what [" + what + "], arg1 [" + arg1 + "], arg2 [" + arg2 + "], delay [" + delay + "]");
        
        Message screenMsg = PopupScreenHandler.obtainMessage();
    
        screenMsg.what = what;
        screenMsg.arg1 = arg1;
        screenMsg.arg2 = arg2;
        
        PopupScreenHandler.sendMessageDelayed(screenMsg, delay);
    } 
    catch (RuntimeException e)
    {
        LogUtil.errorLogInfo("", TAG, e);
    }
    catch(Exception e) 
    {
        Log.e(TAG, "[Exception] sendHandlerMsgDelayed(msg)");
        LogUtil.errorLogInfo("", TAG, e);
    }
}


/**
 * Called from PopupScreenHandler and finishes through the base class; any exception is logged and
 * not rethrown.
 */
private void finishPopup()
{
	try 
	{
		super.finish();
	}
	catch (RuntimeException e)
	{
		LogUtil.errorLogInfo("", TAG, e);
	}
	catch(Exception e)
	{
		Log.e(TAG, "[Exception] finishPopup()");
		LogUtil.errorLogInfo("", TAG, e);
	}
}
}
