/*
 * Runs the wall-pad settings app as one activity. onCreate builds a top bar 110 px high and a body
 * 690 px high on a 1280-wide canvas. It reads device flags from the settings database and rebuilds
 * the menu table from them. It then waits for the WallPadAPI connection before setChangeScreen
 * puts one Config*Screen into the body. Screen changes come from the launch intent, the slide-in
 * menu (through the MENU_EVENT broadcast), popup results and the WIFIScreen broadcast, and most of
 * them go through mTempCurrentScreenId and the polling mWallPadApiCheckHandler. Static run flags
 * decide whether a popup or manual request starts a new activity or redirects the one already
 * running. Mobile-device sync sends JSON requests from ClientThread over sockets and tallies the
 * replies in syncHandler on the main thread.
 */
package kr.co.evnoto.wallpadconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadDeviceSet;
import com.artncore.WallPadDataMgr.WallpadMobileDeviceData;
import com.artncore.WallPadDataMgr.WallpadStatusData;
import com.artncore.WallPadDataMgr.wallpaddbmgr;
import com.artncore.commons.API_Menu;
import com.artncore.wallpadapi.WallPadAPI;
import com.google.gson.Gson;
import com.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import kr.co.evnoto.ReliefCall.ReliefCallInterface;
import kr.co.evnoto.wallpadconfig.data.ResultData;
import kr.co.evnoto.wallpadconfig.screen.ConfigCleanLcdMainScreen;
import kr.co.evnoto.wallpadconfig.screen.ConfigHSPlatformDeviceListScreen;
import kr.co.evnoto.wallpadconfig.screen.ConfigHandicappedModeScreen;
import kr.co.evnoto.wallpadconfig.screen.ConfigInKakaoiMainScreen;
import kr.co.evnoto.wallpadconfig.screen.ConfigInRoomSensorMainScreen;
import kr.co.evnoto.wallpadconfig.screen.ConfigInWifiMainScreen;
import kr.co.evnoto.wallpadconfig.screen.ConfigMobileDeviceAddScreen;
import kr.co.evnoto.wallpadconfig.screen.ConfigMoningCallMainScreen;
import kr.co.evnoto.wallpadconfig.screen.ConfigPwChangeMainScreen;
import kr.co.evnoto.wallpadconfig.screen.ConfigRfCardMainScreen;
import kr.co.evnoto.wallpadconfig.screen.ConfigSettingMainScreen;
import kr.co.evnoto.wallpadconfig.screen.ConfigSkinChangeScreen;
import kr.co.evnoto.wallpadconfig.screen.ConfigSmartKeyMainScreen;
import kr.co.evnoto.wallpadconfig.screen.ConfigTimeSetScreen;
import kr.co.evnoto.wallpadconfig.utill.PreferenceManager;
import kr.co.evnoto.wallpadsupport.Version;
import kr.co.evnoto.wallpadsupport.WpadActivity;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScale;
import kr.co.evnoto.wallpadsupport.WpadSound;
import kr.co.evnoto.wallpadsupport.WpadTextView;
import kr.co.evnoto.wallpadsupport.WpadUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends WpadActivity {

    private final static String TAG = "MainActivity";
    private final boolean DEBUG_LOG_ON = true;

    private static final int BTN_CALL_IHN1010 = 264;



    /************* Screen관련 *********************/
    protected Context mContext = null;
    /**
     * Stays null when OPERATION_MODE is 1 or when the constructor throws. onResume, onPause and
     * the check handler test for null before using it, but screens receive it as it is.
     */
    private WallPadAPI mWallPadAPI = null;
    // 0: MODE_NOMAL, 1: MODE_BUSINESS_SAMPLE
    private int OPERATION_MODE = 0;
    /**
     * Static so that other classes can play sounds through it. It is created in onCreate and
     * released in onDestroy.
     */
    public static WpadSound mSound;
    /**
     * Opened in onCreate to read this unit's address and kept open until onDestroy closes it.
     * GetDBObj hands out this same instance, so callers must not close it themselves.
     */
    private WallpadStatusData wdb = null;


	/*************** Menu관련 *****************/
	private WpadActivity.Menu mMenu = null;
	/**
	 * True from the end of a successful OpenMenuLayout until the close animation starts. It stops
	 * a second menu from being stacked, and it makes the MENU_EVENT receiver ignore selections
	 * while the menu is closed.
	 */
	private boolean MenuOpen = false;
	/**
	 * The screen that message 1 of mWallPadApiCheckHandler will build once the API reports a
	 * connection. Writing it and then sending message 0 or 3 is how most screen changes are
	 * requested in mode 0.
	 */
	private int mTempCurrentScreenId = -1;
	/**
	 * -1 until the first screen is built. setChangeScreen clears the body only when this is above
	 * 0, and the manual button, the set and sync buttons and the menu all branch on it.
	 */
	private int mCurrentScreenId = -1;
	/**
	 * Returns null if the WallpadStatusData constructor in onCreate threw.
	 */
	public WallpadStatusData GetDBObj(){
	    return wdb;
    }
//<<<<<<<<<<<<<<<<<<<<<<<<<<<< Layout - Start <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
//홈버튼, 백버튼 영역에 관한 레이아웃
    private RelativeLayout AllLayout;
    private RelativeLayout TopLayout;

    private WpadImageView TopBackground;
    private WpadTextView TopTitle;
    /**
     * Each top-bar view gets its view id from the last constructor argument, and onTouchEvent
     * dispatches on those ids: 1200 home, 1201 back, 1202 menu, 1203 menu close, 1204 manual, 1205
     * in-room back, 1206 set, 1207 sync.
     */
    private WpadImageView TopHomeBtn;
    private WpadImageView TopBackBtn;
    private WpadImageView TopMenuBtn;
    private WpadImageView TopSetBtn;
    private WpadImageView TopSyncBtn;
    private WpadImageView TopManualBtn;

    //매뉴얼 버튼 표시 및 위치 지정
    public void setManualBtnVisible(boolean bEnable, int marginleft){
        // Takes the button out of TopLayout and registers it again at the requested x, so the same
        // call both moves it and, from onCreate, registers it for the first time. Hiding uses
        // INVISIBLE, not GONE, so the button keeps its place.
        try {
            Log.d(TAG, "[setManualBtnVisible] bEnable [" + bEnable + "], marginLeft [" + marginleft + "]");

            if(bEnable){
                TopManualBtn.setVisibility(View.VISIBLE);
            }else{
                TopManualBtn.setVisibility(View.INVISIBLE);
            }
            // On the first call from onCreate the button has no parent yet and removeView does
            // nothing. On later calls this detaches it so that it can be placed again.
            TopLayout.removeView(TopManualBtn);
            ViewRegistration(TopLayout,TopManualBtn,marginleft,0);

        }catch (RuntimeException e){
            LogUtil.errorLogInfo("",TAG,e);
        }catch (Exception e) {
            Log.e(TAG, "[Exception] setManualBtnVisible(boolean bEnable)");
            LogUtil.errorLogInfo("",TAG,e);
        }

    }
    /**
     * Shows or hides the set button in the shared slot at x 1019 and shifts the manual button one
     * step to the left or back. It always returns true.
     */
    public boolean setTopSetBtnVisible(boolean bEnable){

            if(bEnable){
                // Visibility is changed only when it differs, which avoids redundant layout
                // passes. The checks below then read the resulting state.
                if(TopSetBtn.getVisibility() != View.VISIBLE){
                    TopSetBtn.setVisibility(View.VISIBLE);
                }
                // The back, set and sync buttons were all registered at the same x, so the one
                // shown must be raised above the others to be drawn on top.
                TopSetBtn.bringToFront();

                if(TopSetBtn.getVisibility() == View.VISIBLE){
                    // The set, sync and in-room back buttons use the slot at 1145 - 126 = 1019 (sync
                    // takes the next one to the left while set shows, see setTopSyncBtnVisible).
                    // When one of them shows, the manual button moves one more step of 126 to the
                    // left, to 893, and it returns to 1019 when that button hides.
                    WpadUtil.ViewMove(TopManualBtn,893,0);
                }

            }else{
                if(TopSetBtn.getVisibility() != View.INVISIBLE){
                    TopSetBtn.setVisibility(View.INVISIBLE);
                }

                // The manual button goes back to 1019 even when it is hidden. This runs on every
                // screen change, because setChangeScreen hides the set button first.
                if(TopSetBtn.getVisibility() == View.INVISIBLE){
                    WpadUtil.ViewMove(TopManualBtn,1019,0);
                }

            }

        return true;
    }
    /**
     * This takes the 1019 slot, or the next one to the left (893) while the set button is
     * shown there, and the manual button moves one step further left.
     */
    public boolean setTopSyncBtnVisible(boolean bEnable){

        // Example: while the set button is visible, sync goes to 893 and the manual button to 893
        // - 126 = 767. Otherwise sync goes to 1019 and the manual button to 893.
        if(bEnable){
            if(TopSyncBtn.getVisibility() != View.VISIBLE){
                TopSyncBtn.setVisibility(View.VISIBLE);
            }
            TopSyncBtn.bringToFront();

            if(TopSyncBtn.getVisibility() == View.VISIBLE){
                int x = (TopSetBtn.getVisibility() == View.VISIBLE) ? 893 : 1019;
                WpadUtil.ViewMove(TopSyncBtn,x,0);
                WpadUtil.ViewMove(TopManualBtn,x - 126,0);
            }

        }else{
            // Hiding sync puts the manual button back at 1019 without checking whether the set
            // button still occupies that slot.
            if(TopSyncBtn.getVisibility() != View.INVISIBLE){
                TopSyncBtn.setVisibility(View.INVISIBLE);
            }

            if(TopSyncBtn.getVisibility() == View.INVISIBLE){
                WpadUtil.ViewMove(TopManualBtn,1019,0);
            }

        }

        return true;
    }

    int mMultiAddress;
    public Context getContext() {
        return mContext;
    }

    /**
     * Static so that the popup can be tracked across activity instances. onCreate resets it to
     * false, and the public setter lets other classes clear it when the popup ends.
     */
    private static boolean PopupActivityRun = false;
    public static boolean getPopupActivityRun(){
        return PopupActivityRun;
    }
    public static void setPopupActivityRun(boolean _ActState){
        PopupActivityRun = _ActState;
    }
    /**
     * Tracks whether a manual activity is up. Together with mCurrentManualScreenId (-1 when none),
     * it decides in StartManual whether to redirect the running manual or start a new one.
     */
    private static boolean ManualActivityRun = false;
    public static int mCurrentManualScreenId = -1;
    //End< Layout >-------------------------------------------------------------------------------------------------------------------------------------
    //중앙에 위치한 모든 App모듈들이 나타나는 영역으로 이 영역만 App모듈마다 변경된다.
    private RelativeLayout ScreenLayout;

    private WpadImageView ScreenBackground;
    //End< Layout >===================================================================================================================================

    //Menu부분 레이아웃
    private RelativeLayout MenuLayout;

    private WpadImageView MenuBackground;
    private WpadTextView MenuTitle;
    private WpadImageView MenuClose;        //RelativeLayout


    private Menu_AdptMain adptMain;
    /**
     * Static so that the static SetListViewGroupExpand_Collapse can reach it. It is null until
     * OpenMenuLayout has run once, and it is replaced on every open.
     */
    private static ExpandableListView mListView;            //RelativeLayout

    public static ManualActivity mManualActivity = null;

    public static ReliefCallInterface mReliefCallIF;
    /**
     * Starts at 150 and is overwritten from the device settings by getResidentSafetyCheckSetting
     * at the end of onCreate. The value 151 is the one that enables resident safety in Version.
     */
    public static int nResidentSafetyCheckSetting = 150;
    /**
     * Set in onCreate to true when the stored remote-call setting is greater than 0.
     */
    public static boolean bRemoteCallUse = false;
    /**
     * The menu that OpenMenuLayout and the MENU_EVENT receiver use. It comes from the menu table
     * written in onCreate, or from LoadDefaultMenuList when reading the table back gives null.
     */
    private API_Menu.MenuListDataClass menueListDataClass;
    /**
     * A second back button at x 1020, used by the in-room sensor screen. Touching it (id 1205)
     * returns that screen to its mode 10 view.
     */
    private WpadImageView BackBtn_InRoom;

    /**
     * DEBUG_LOG_ON is a constant true, so every call logs at debug level.
     */
    private void DebugLogOutput(String _Log) {
        if (DEBUG_LOG_ON) {
            Log.d(TAG, _Log);
        }
    }

    /////////////////////////////////화면관련 시작////////////////////////////////////
    private ConfigSettingMainScreen configSettingMainScreen = null;
    private ConfigCleanLcdMainScreen configCleanLcdMainScreen = null;
    private ConfigPwChangeMainScreen configPwChangeMainScreen = null;
    private ConfigMoningCallMainScreen configMoningCallMainScreen = null;
    private ConfigSmartKeyMainScreen configSmartKeyMainScreen = null;
    private ConfigRfCardMainScreen configRfCardMainScreen = null;
    private ConfigTimeSetScreen configTimeSetScreen = null;
    private ConfigMobileDeviceAddScreen configMobileDeviceAddScreen = null;
    private ConfigInRoomSensorMainScreen configInRoomSensorMainScreen = null;
    private ConfigHSPlatformDeviceListScreen configHSPlatformDeviceListScreen = null;
    private ConfigInWifiMainScreen configWifiMainScreen = null;
    private ConfigInKakaoiMainScreen configInKakaoiMainScreen = null;
    /////////////////////////////////화면관련 끝////////////////////////////////////

    /*************** Activity Function *****************/
    protected void onCreate(Bundle savedInstanceState) {
        // The order of steps matters. The API object and the address lookup come first, then the
        // layouts, then the menu table built from device flags, then the choice of start screen.
        // The screen itself is built later, from the handler, once the API connects;
        // setContentView and the receiver registrations follow.
        Log.i(TAG, "-------------------------------------------------------------");
        Log.i(TAG, "------------------ [START - MainActivity] -------------------");
        Log.i(TAG, "-------------------------------------------------------------");
        super.onCreate(savedInstanceState);

        // Auto Scale 설정
        WpadScale.setAutoScale(true);

        super.AppVersionLogOut();
        Log.i("Version", "<><><><>  WallPadAPI     Version = [2022.05.09.01] <><><><>");

        DebugLogOutput("[Create] - Step1 : Data Create");

        PopupActivityRun = false;
        mContext = this;
        mSound = new WpadSound(this);
        mReliefCallIF = new ReliefCallInterface();

        DebugLogOutput("[Create] - Step2 : Auto Finish Setting");
        // Passes 30 to the base class's auto-finish timer. Touches, jog events and menu use later
        // push the timer back through setFinishTimerReset, and onDestroy tears it down.
        super.setFinishTimerCreate(30);
        DebugLogOutput("[Create] - Step3 : API Call");
        if (OPERATION_MODE == 0) {
            // Default target screen for mode 0. It is overwritten below when the launch intent
            // names another screen.
            mTempCurrentScreenId = 6011;
            Log.d(TAG, "OperationMode = MODE_NOMAL");
            try {
                mWallPadAPI = new WallPadAPI(this);
            }catch (RuntimeException e){
                LogUtil.errorLogInfo("",TAG,e);
            }catch (Exception e){
                Log.e(TAG, "[ExceptionError] - new WallPadAPI : " + e);
            }
        } else if (OPERATION_MODE == 1) {
            Log.d(TAG, "OperationMode = MODE_BUSINESS_SAMPLE");
        }//E-if
        try{
            wallpaddbmgr.AddressSet as;
            // The address record supplies myIP and myHo. ho keeps only the first character of myHo
            // as a number, so "203" gives 2. requestMultiControl uses that value to skip this
            // unit's own position.
            wdb = new WallpadStatusData(this);
            as = wdb.getAddressMGR();

            myIP = as.IPAddress;

            myHo = as.Ho;
            // An empty or non-numeric myHo throws here; the RuntimeException catch logs it, and ho
            // keeps its default of 0 while myIP is already set.
            ho = Integer.valueOf(myHo.substring(0, 1));

        }catch (RuntimeException e){
            LogUtil.errorLogInfo("",TAG,e);
        }catch (Exception e){
            Log.e(TAG, "[ExceptionError] - onCreate->WallpadStatusData Create : " + e);
        }

        //Bestin 폴더 생성
        CheckIsFolderMake();

        DebugLogOutput("[Create] - Step4 : Layout registration");
        //Create를 담당하는 변수들에 레이아웃을 추가한다.
        MainActivity.this.AllLayout = new RelativeLayout(this);
        // The root layout spans the whole scaled screen. Top (110) plus body (690) fills its
        // 800-px height, which is also the height of the menu overlay.
        RelativeLayout.LayoutParams RLP = new RelativeLayout.LayoutParams(WpadScale.getWidthPixels(), WpadScale.getHeightPixels());
        MainActivity.this.AllLayout.setLayoutParams(RLP);
        MainActivity.this.AllLayout.setId(1001);
        //현재 Activity의 최상위 Layout을 등록한다.
        super.setAllLayoutRegistration(AllLayout);
        //.End------------------------------------------------------------------------------------------------------------------------------

        //홈버튼등이 위치한 상단에 레이아웃
        MainActivity.this.TopLayout = new RelativeLayout(this);
        // Ids 1002 (top) and 1004 (body) leave 1003 free for the menu overlay that OpenMenuLayout
        // adds later.
        WpadUtil.LayoutRegistration(AllLayout, TopLayout, 1280, 110, 0, 0, 1002);
        //.End------------------------------------------------------------------------------------------------------------------------------

        MainActivity.this.ScreenLayout = new RelativeLayout(this);
        WpadUtil.LayoutRegistration(AllLayout, ScreenLayout, 1280, 690, 0, 110, 1004);

        ScreenBackground = new WpadImageView(this, 0, 1280, 690, R.drawable.bg_body, R.drawable.bg_body, 1120);
        ViewRegistration(ScreenLayout, ScreenBackground, 0, 0);
        //.End------------------------------------------------------------------------------------------------------------------------------

        DebugLogOutput("[Create] - Step5 : Top Menu - ImageView registration");

        //상단에 홈버튼을 표시하는 배경
        TopBackground = new WpadImageView(this, 0, 1280, 110, R.drawable.bg_topbar, R.drawable.bg_topbar, 1100);
        ViewRegistration(TopLayout, TopBackground, 0, 0);

        TopTitle = new WpadTextView(this, false, 427, 80, 3, Color.WHITE, 44, true, 1300);
        ViewRegistration(TopLayout, TopTitle, 100 + 33, 15);

        TopHomeBtn = new WpadImageView(this, 1, 110, 110, R.drawable.topbar_icon_home_normal, R.drawable.topbar_icon_home_pressed, 1200);
        // The right-hand slots step by 126 px: home at 1145, the back, set and sync slot at 1019,
        // and the manual button at 1019, 893 or 767 depending on what else is shown.
        ViewRegistration(TopLayout, TopHomeBtn, 1145, 0);

        TopBackBtn = new WpadImageView(this, 1, 110, 110, R.drawable.topbar_icon_back_normal, R.drawable.topbar_icon_back_pressed, 1201);
        ViewRegistration(TopLayout, TopBackBtn, 1145 - 126, 0);
        setTopBackBtnVisible(false);	// ViewRegistration 이 후에 호출해야 한다.

        TopMenuBtn = new WpadImageView(this, 1, 110, 110, R.drawable.topbar_icon_menu_normal, R.drawable.topbar_icon_menu_pressed, 1202);
        ViewRegistration(TopLayout, TopMenuBtn, 0, 0);

        TopSetBtn = new WpadImageView(this, 1, 110, 110, R.drawable.topbar_icon_set_normal, R.drawable.topbar_icon_set_pressed, 1206);
        ViewRegistration(TopLayout, TopSetBtn, 1145 - 126, 0);
        setTopSetBtnVisible(false);	// ViewRegistration 이 후에 호출해야 한다.

        TopSyncBtn = new WpadImageView(this, 1, 110, 110, R.drawable.topbar_icon_sync_normal, R.drawable.topbar_icon_sync_pressed, 1207);
        ViewRegistration(TopLayout, TopSyncBtn, 1145 - 126, 0);
        setTopSyncBtnVisible(false);
        // The manual button is not registered here. setManualBtnVisible adds it at 1019, visible
        // only when the settings table marks the manual as used.
        TopManualBtn = new WpadImageView(this, 1, 110, 110, R.drawable.topbar_icon_manual_normal, R.drawable.topbar_icon_manual_pressed, 1204);
        setManualBtnVisible(getManualUse(),1019);

        BackBtn_InRoom = new WpadImageView(this, 1, 110 , 110, R.drawable.topbar_icon_back_normal, R.drawable.topbar_icon_back_pressed, 1205);
        ViewRegistration(TopLayout, BackBtn_InRoom, 1020, 0);
        Set_BackBtn_InroomVisible(false);

        int[] dRetInfo;
        int nMobileAuthUse;
        int nRemoteCall_Use;
        int InnerRoomDetectValue;
        int[] BLESmartKeyInfo;
        int DcamSetting = 0;
        boolean bHSPlatform;

        // All device flags are read in one database session, which is closed before any of them
        // are used.
        WallpadDeviceSet dP = new WallpadDeviceSet(mContext);
        dRetInfo = dP.Get_RFDoorCAM_Info();
        nMobileAuthUse = dP.Get_MobileAppAuth_Use();
        nRemoteCall_Use = dP.Get_RemoteCall_Use();
        InnerRoomDetectValue = dP.Get_InnerRoomDetectSensor_Use();
        BLESmartKeyInfo = dP.Get_BLESmartKey_Info();
        bHSPlatform = dP.Get_HS_PlatformUse();
        dP.closeDB();

        bRemoteCallUse = nRemoteCall_Use > 0;


        // Only a two-element result whose first entry is 1 sets DcamSetting. The second entry is
        // copied when it is 52, 53, 56, 57, 58, 59 or 60, and any other value, such as 54, becomes
        // 51. Otherwise DcamSetting stays 0.
        if(dRetInfo.length == 2 && dRetInfo[0] == 1){
            if(dRetInfo[1] == 53) {
                DcamSetting = 53;
            }else if(dRetInfo[1] == 59) {
                DcamSetting = 59;
            }else if(dRetInfo[1] == 52){
                DcamSetting = 52;
           }else if(dRetInfo[1] == 56){
                DcamSetting = 56;
            }else if(dRetInfo[1] == 57){
                DcamSetting = 57;
            }else if(dRetInfo[1] == 58){
                DcamSetting = 58;
            }else if(dRetInfo[1] == 60){
                DcamSetting = 60;
            }
            else{
                DcamSetting = 51;
            }
        }

        // 메뉴 테이블을 지우고 현재 설정에 맞게 다시 생성한다.
        wallpaddbmgr MenuDbMgr = new wallpaddbmgr(getApplicationContext());
        // The table is cleared before SetMenuList writes the list built below.
        MenuDbMgr.DeleteMenuList();

        // All menu items go into one group. The order of the add calls is the order of the ids
        // written to the table.
        List<List<Integer>> mGroupList = new ArrayList<>();
        List<Integer> mChildList = new ArrayList<Integer>();
        mChildList.add(6011);
        mChildList.add(6021);
        // Screen 6031 is left out only for model type 31690.
        if(Version.getModelType() != 31690){
            mChildList.add(6031);
        }
        mChildList.add(6071);
        Log.w(TAG, "[Create] DcamSetting = " + DcamSetting);
        // For 53, 59 and 56, screen 6131 is added only when BLESmartKeyInfo[1] is 63. For 52,
        // screen 6062 is added. Every other value, including 0 and 51, adds neither.
        if(DcamSetting == 53 || DcamSetting == 59 || DcamSetting == 56) {
            if(BLESmartKeyInfo[1] == 63) {   // Smartband(BLE) 지원일때만 메뉴 표시
                mChildList.add(6131);
            }else{
                Log.w(TAG, "[Create] Smart IoT Doorcam suppots only Smartband(BLE)!!");
            }
        }
        else {
            if(DcamSetting == 52){
                mChildList.add(6062);
            } else{
                Log.w(TAG, "[Create] DcamSetting is not available!!!  -> " + DcamSetting);
            }
        }

        Log.w(TAG, "[Create] mobileAuth = " + nMobileAuthUse);
        if( nMobileAuthUse == 1){
            mChildList.add(6111);
        }else{
            Log.w(TAG, "[Create] mobileAuth is not available!!!  -> " + nMobileAuthUse);
        }

        Log.w(TAG, "[Create] inroomDetectUse = " + InnerRoomDetectValue);
        if(InnerRoomDetectValue == 1){
            mChildList.add(6121);
        }else{
            Log.w(TAG, "[Create] inroomDetectUse is not available!!!  -> " + InnerRoomDetectValue);
        }

        // A separate database handle is opened just for the flag that adds screens 6132 and 6133.
        WallpadDeviceSet dKakao = new WallpadDeviceSet(getApplicationContext());
        boolean bKakao = dKakao.Get_KakaoUse();
        dKakao.closeDB();

        if(bKakao) {
            mChildList.add(6132);
            mChildList.add(6133);
        }

        mGroupList.add(mChildList);

        // mChildList was already added to mGroupList, and both refer to the same list object, so
        // 6134 appended now still ends up in what SetMenuList receives. Example: with only mobile
        // auth enabled on a model other than 31690, the group is [6011, 6021, 6031, 6071, 6111].
        if(bHSPlatform){
            mChildList.add(6134);
        }else{
            Log.w(TAG, "[Create] bHSPlatform is not available!!!  -> " + bHSPlatform);
        }

        for( int i=0; i<mGroupList.size(); i++ ) {
            Log.i(TAG, "[Create] mGroupList.get(" + i +") = " + mGroupList.get(i));
        }

        MenuDbMgr.SetMenuList(mGroupList);
        // Reading the table back turns the id list into names and idMappingTable. When this yields
        // null, the hard-coded two-item default menu is used instead.
        menueListDataClass = MenuDbMgr.GetMenuList();
        MenuDbMgr.closeDB();

        if( menueListDataClass == null ) {
            Log.e(TAG, "[Create] menueListDataClass == null, Load Default List");
            menueListDataClass = LoadDefaultMenuList();
        }
        Log.i(TAG, "[Create] menueListDataClass.arrayChild = " + menueListDataClass.arrayChild.toString());
        Log.i(TAG, "[Create] OPERATION_MODE is " + OPERATION_MODE);

        mMenu = new WpadActivity.Menu();
        // The Menu created just above is replaced at once by the parse result. A null result means
        // the intent named no start screen.
        if( (mMenu = super.getIntentParsingMenu(this.getIntent())) == null ) {
            Log.i(TAG, "[Create] mMenu = null");
            // With no menu in the intent but the WIFI extra set, the normal 6011 start runs and
            // popup 40000 opens over it. This is the same pair of actions the WIFIScreen broadcast
            // triggers.
            if(CheckIntent()){
                mTempCurrentScreenId = 6011;
                SetTitleText("환경설정");
                mWallPadApiCheckHandler.sendEmptyMessage(0);
                StartPopup(40000);
            }else{
                if( OPERATION_MODE == 0 ) {
                    mTempCurrentScreenId = 6011;
                    SetTitleText("환경설정");
                    mWallPadApiCheckHandler.sendEmptyMessage(0);
                }else{
                    setChangeScreen(6011,false);
                }

            }
        }else{
            Log.i(TAG, "[Create] mMenu != null");
            // In mode 0 two message-0 chains are started. Both run later on the main thread, after
            // the second assignment, so both resolve to the intent's start id; setTitleName shows
            // its title in the meantime.
            if( OPERATION_MODE == 0 ) {
                mTempCurrentScreenId = 6011;
                SetTitleText("환경설정");
                mWallPadApiCheckHandler.sendEmptyMessage(0);

                mTempCurrentScreenId = mMenu.getStartId();
                setTitleName(mTempCurrentScreenId);
                mWallPadApiCheckHandler.sendEmptyMessage(0);
            } else {
                // Mode 1 builds the screen directly without waiting for the API. It falls back to
                // 6011 when the id is unknown or construction fails.
                boolean bTest = setChangeScreen( mMenu.getStartId(), false );
                Log.i(TAG, "[Create] Menu Sample result = " + bTest);
                if( bTest == false )
                    setChangeScreen( 6011, false );
            }
//E-if
        }

        DebugLogOutput("[Create] - Step7 : setContentView");
        setContentView(MainActivity.this.AllLayout);

        DebugLogOutput("[Create] - Step8 : Window ReSize");

        // The three receivers registered here and in registerKaKaOIBR are the ones that onDestroy
        // unregisters.
        reg_Receiver();

        registerKaKaOIBR();

        WallpadDeviceSet dl = new WallpadDeviceSet(getContext());
        int[] lights = dl.Get_Light_info();
        dl.closeDB();
        for (int i =0 ;i< lights.length; i++){
            Log.i(TAG, "lights["+i+"] = "+ lights[i] + " ########################");
        }
        // %.0f rounds half up, so 0.7 is printed as "1 kWh". This value and the light readings
        // below are read only to be logged.
        String megawatt = String.format("%.0f",0.7);
        megawatt += " kWh";
        Log.i(TAG, "[Create] -  DOT str = "+ megawatt+ " ########################");
        WallpadStatusData lightOBJ = new WallpadStatusData(getContext());
        String welcomeSaved = lightOBJ.Get_WelcomeLight_Selected();
        lightOBJ.closeDB();
        Log.i(TAG, "welcomeSaved = "+ welcomeSaved + " $$$$$$$$$$$$$$$$$$$$$$$$$$");

        // Resident safety is read last and written into Version's global state.
        getResidentSafetyCheckSetting();

        Log.i(TAG, "End onCreate -------------------------------------------------");
    }

    /**
     * Registers kakaoBroadCastReceiver for the WIFIScreen action on this activity's own context.
     */
    private void registerKaKaOIBR (){

        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("kr.co.evnoto.WIFIScreen");
            mContext.registerReceiver(kakaoBroadCastReceiver, intentFilter);
        }catch (RuntimeException e){
            LogUtil.errorLogInfo("",TAG,e);
        }catch (Exception e) {
            Log.e(TAG,"[Exception] registerMainActivityBR()");
            LogUtil.errorLogInfo("",TAG,e);
        }
    }

    BroadcastReceiver kakaoBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Restarts the connection poll (which rebuilds mTempCurrentScreenId) and opens popup
            // 40000, the same pair used for a WIFI launch intent.
            if (action.equals("kr.co.evnoto.WIFIScreen")) {
                mWallPadApiCheckHandler.sendEmptyMessage(0);
                StartPopup(40000);
            }
        }
    };

    /**
     * True only when the launch intent carries the boolean extra WIFI set to true. A missing extra
     * counts as false.
     */
    private boolean CheckIntent(){
        boolean bRet = false;

        Intent intent = this.getIntent();
        if(intent != null){

               bRet = intent.getBooleanExtra("WIFI",false);

        }
    return bRet;
    }

    /**
     * Reads the settings row named 매뉴얼 and returns true when its title text strs[1] contains 사용함
     * after at least one character. Example: "매뉴얼 사용함" finds it at index 4, which gives true,
     * while a title that starts with 사용함 gives index 0, which counts as not used. A missing row or
     * any exception returns false.
     */
    public boolean getManualUse()
    {
        boolean bUse = false;
        try {
            WallpadDeviceSet mWallpadDeviceSet = new WallpadDeviceSet(mContext);
            String[] strs = mWallpadDeviceSet.GetSettingData("매뉴얼");
            mWallpadDeviceSet.closeDB();

            if(strs != null)
            {
                //strs[0]--출력순서
                //strs[1]--타이틀
                //strs[2]--설명

                String usestr = strs[1];
                int nUseIndex = usestr.indexOf("사용함");

                if(nUseIndex > 0)
                {
                    bUse = true;
                    Log.d("MainActivity", "[getManualUse] Use Manual");
                }
                else
                {
                    bUse = false;
                    Log.d("MainActivity", "[getManualUse] Not Use Manual [1]");
                }

            }
            else
            {
                bUse = false;
                Log.d("MainActivity", "[getManualUse] Not Use Manual [2]");
            }
        } catch (RuntimeException e) {
            LogUtil.errorLogInfo("",TAG,e);
        } catch (Exception e) {
            Log.e("MainActivity", "[getManualUse] - Exception !!!");
            LogUtil.errorLogInfo("",TAG,e);
        }

        return bUse;
    }

    public static boolean getManualActivityRun(){
        Log.d("MainActivity", "[getManualActivityRun] ManualActivityRun: "+ManualActivityRun);
        return ManualActivityRun;
    }

    /**
     * Clearing the flag also resets mCurrentManualScreenId to -1, so that the next StartManual for
     * the same screen is not blocked.
     */
    public static void setManualActivityRun(boolean _ManualActState){
        ManualActivityRun = _ManualActState;

        if(!_ManualActState)
            resetCurrentManualScreenID();
    }

    /**
     * When a manual is running, the request is forwarded to it as a screen change. When none is
     * running, a second request for the last requested id returns false; any other id starts
     * ManualActivity with request code 0. That code is shared with the popups, and
     * onActivityResult tells results apart only by result code.
     */
    public boolean StartManual(int ScreenId){
        Log.d(TAG, "[StartManual] ScreenId ["+ScreenId+"], mCurrentManualScreenId ["+mCurrentManualScreenId+"]");
        if( getManualActivityRun() ) {
            mCurrentManualScreenId = ScreenId;
            return ((WpadActivity) ManualActivity.getContext()).ChangeScreen(ScreenId);
        } else {
            if( mCurrentManualScreenId == ScreenId )
                return false;
            mCurrentManualScreenId = ScreenId;
            setManualActivityRun(true);
            Intent SettingIntent = new Intent(mContext, ManualActivity.class);
            SettingIntent.putExtra("ScreenId", ScreenId);

            // configSettingMainScreen is non-null here because setChangeScreen built it when it
            // made 6011 the current screen. Its manual text and page position go along so that the
            // manual can follow the settings page.
            if(mCurrentScreenId == 6011)
            {
                SettingIntent.putExtra("SettingData",configSettingMainScreen.setting_manual_str);
                SettingIntent.putExtra("NowPage", configSettingMainScreen.m_CurPage);
                SettingIntent.putExtra("TotalPage", configSettingMainScreen.m_ToTalPage);
            }
            overridePendingTransition(0,0);
            startActivityForResult(SettingIntent, 0);
            return true;
        }
    }

    public static void resetCurrentManualScreenID(){
        try {
            mCurrentManualScreenId = -1;
        }catch (RuntimeException e){
            LogUtil.errorLogInfo("",TAG,e);
        }catch (Exception e){
            Log.e(TAG, "[Exception] resetCurrentManualScreenID()");
            LogUtil.errorLogInfo("",TAG,e);
        }
    }

    /**
     * Clears the manual screen id before finishing. It does nothing when no manual activity
     * reference has been stored.
     */
    public static void FinishManualActivity(){
        Log.i(TAG, "[FinishManualActivity]");

        try {
            if(mManualActivity != null) {
                mCurrentManualScreenId = -1;
                mManualActivity.finish();
            }
        }catch (RuntimeException e){
            LogUtil.errorLogInfo("",TAG,e);
        }catch (Exception e){
            Log.e(TAG, "[Exception] FinishManualActivity()");
            LogUtil.errorLogInfo("",TAG,e);
        }
    }
    /**
     * Pending handler messages are removed first, so that a connection poll cannot build a screen
     * after teardown. setChangeScreen with bRemoveOnly set then empties the body and clears the
     * base class's current screen, before the database, receivers, sound and finish timer are
     * released.
     */
    protected void onDestroy() {
        mWallPadApiCheckHandler.removeCallbacksAndMessages(null);
        setChangeScreen(mCurrentScreenId, true);

        if(wdb != null)
            wdb.closeDB();

        unregisterReceiver(mWallPadAlertBR);
        unregisterReceiver(mWallPadJogBR);
        unregisterReceiver(kakaoBroadCastReceiver);
        mSound.Release();
        super.setFinishTimerDestroy();
        super.onDestroy();

        Log.i(TAG, "*************************************************************");
        Log.i(TAG, "****************** [END   - MainActivity] *******************");
        Log.i(TAG, "*************************************************************");
    }

    protected void onResume() {
        super.onResume();

        // Null when running in mode 1 or when construction failed in onCreate.
        if( mWallPadAPI != null ) {
            mWallPadAPI.Resume();
        }

        DebugLogOutput("@@@@@@@@ [onResume] @@@@@@@@");
    }

    protected void onPause() {

        // Message 99 matches none of the handler's branches and is only logged.
        mWallPadApiCheckHandler.sendEmptyMessageDelayed( 99, 0 );

        if( mWallPadAPI != null ) {
            mWallPadAPI.Pause();
        }

        DebugLogOutput("@@@@@@@@ [onPause] @@@@@@@@");
        super.onPause();
    }//onPause-E

    protected void onBrReceive(Intent intent){
        super.onBrReceive(intent);
        DebugLogOutput("Receive BR " + intent.getAction());
    }//onBrReceive()

    /**
     * Message 0 polls Check_Connect every 10 ms until the API reports a connection, then sends
     * message 1. Message 1 builds mTempCurrentScreenId and falls back to 6011 when that fails.
     * Message 3 polls the same way as 0. When mWallPadAPI is null, messages 0 and 3 stop silently
     * and no screen is built.
     */
    protected Handler mWallPadApiCheckHandler = new Handler() {
        public void handleMessage(Message msg) {
            String msgStr = "msg.what [" + msg.what + "]";

            if( msg.what == 0 )
            {
                if( mWallPadAPI != null )
                {
                    Log.w(TAG, "[mWallPadApiCheckHandler] WallPad API Loading!!!");

                    if( mWallPadAPI.Check_Connect() == true )
                    {
                        Log.d(TAG, "[mWallPadApiCheckHandler] WallPad API Connected!!");
                        mWallPadApiCheckHandler.sendEmptyMessageDelayed( 1, 10 );
                    }
                    else
                    {
                        Log.w(TAG, "[mWallPadApiCheckHandler] WallPad API not Connected, yet!!");
                        mWallPadApiCheckHandler.sendEmptyMessageDelayed( 0, 10 );
                    }//E-if
                }//E-if
            }
            else if( msg.what == 1 ) // WallPadAPI 연결 완료 후 현재 스크린 생성
            {
                Log.d(TAG, "[mWallPadApiCheckHandler] WallPad API Loaded!!");

                // The id is read when the message runs, not when it was sent, so the last write to
                // mTempCurrentScreenId before the connection wins.
                boolean bChangeScreen = setChangeScreen( mTempCurrentScreenId, false );
                Log.d(TAG, "[mWallPadApiCheckHandler] bChangeScreen [" + bChangeScreen + "]");
                if(!bChangeScreen)
                    setChangeScreen( 6011, false );
            }//E-if

            if( msg.what == 3 )
            {
                if( mWallPadAPI != null )
                {
                    Log.w(TAG, "[mWallPadApiCheckHandler] WallPad API Loading!!!");

                    if( mWallPadAPI.Check_Connect() == true ) {
                        Log.d(TAG, "[mWallPadApiCheckHandler] WallPad API Connected!!");
                        mWallPadApiCheckHandler.sendEmptyMessageDelayed( 1, 10 );
                    } else {
                        Log.w(TAG, "[mWallPadApiCheckHandler] WallPad API not Connected, yet!!");
                        mWallPadApiCheckHandler.sendEmptyMessageDelayed( 0, 10 );
                    }//E-if
                }//E-if
            }
            else
            {
                Log.d(TAG, "[mWallPadApiCheckHandler] Not expected value!! Handler stop!! " + msgStr);
            }//E-if
        }
    };

    /**
     * Runs the reachability check off the main thread. The tag comes back unchanged to
     * onPostExecute to decide which popup to show.
     */
    private void doPingTest2(String synkTag, String myIP1, String myIP2){
        PingTestTask pingTask = new PingTestTask();
        pingTask.execute(synkTag, myIP1, myIP2);
    }
    /**
     * Timeout in milliseconds passed to isReachable for each host.
     */
    private final int PING_TIMEOUT = 1000;
    private class PingTestTask extends AsyncTask<Object,Void,String[]> {
        @Override
        protected String[] doInBackground(Object... params) {
            String synkTag = (String)params[0];
            String myIP1 = (String)params[1];
            String myIP2 = (String)params[2];
            String [] result = new String[2];
            StringBuilder msg = new StringBuilder();

            try {
                // A system property named wallpad.host.<address> can replace each host, and
                // without it the address itself is used. Each host appends "success" or "fail", so
                // a reachable first host and an unreachable second give "successfail". An
                // exception appends "fail" and skips any host not yet checked.
                if(InetAddress.getByName(System.getProperty("wallpad.host." + myIP1, myIP1)).isReachable(PING_TIMEOUT)) {
                    msg.append("success");
                } else {
                    msg.append("fail");
                }

                if(InetAddress.getByName(System.getProperty("wallpad.host." + myIP2, myIP2)).isReachable(PING_TIMEOUT)) {
                    msg.append("success");
                } else {
                    msg.append("fail");
                }

            } catch (UnknownHostException e) {
                msg.append("fail");
            } catch (IOException e) {
                msg.append("fail");
            } catch (IllegalArgumentException e) {
                msg.append("fail");
            }
            result[0] = synkTag;
            result[1] = msg.toString();
            return result;
        }

        @Override
        protected void onPostExecute(String [] result) {
            // Any failure shows popup 44000. Only a full success with a tag containing "synk"
            // shows popup 42000, and only while screen 6111 is current.
            if(result[1].contains("fail")) {
                ((MainActivity)MainActivity.this.getContext()).StartPopup(44000);
                return;
            }
            if(result[0].contains("synk")) {
                if(mCurrentScreenId == 6111) {
                    MainActivity.this.StartPopup(42000);
                }
            }
        }
    }//PingTestTask
    /**
     * Buttons act only on ACTION_UP, dispatching on the view ids assigned when the views were
     * created.
     */
    protected void onTouchEvent(View v, MotionEvent event) {
        super.onTouchEvent(v, event);
        final int pressId = v.getId();

        if(event.getAction() == MotionEvent.ACTION_UP){
            // Finishes with Finish_Kind set to HomeButton, the same result the menu sends when it
            // opens another app's screen.
            if( pressId == 1200 ) {
                DebugLogOutput("onTouchEvent [HOME] BUTTON !!!");
                Sound().Play(101);
                Intent iData = new Intent();
                iData.putExtra("Finish_Kind", "HomeButton");
                setResult(RESULT_OK, iData);
                finish();
            } else if(pressId == 1201) {
                DebugLogOutput("onTouchEvent [BACK] BUTTON !!!");
                Sound().Play(101);
            } else if(pressId == 1202) {
                DebugLogOutput("onTouchEvent [MENU] BUTTON !!!");
                // While the menu is open, the menu button is ignored and plays no sound.
                if( MenuOpen == true )
                    return;
                Sound().Play(101);
                OpenMenuLayout();
            } else if(pressId == 1203) {
                if( MenuOpen ) {
                    Sound().Play(101);
                    CloseMenuLayout();
                }
            }
            else if(pressId == 1204)
            {
                Log.i(TAG, "onTouchEvent [MANUAL] BUTTON [mCurrentScreenId = " + mCurrentScreenId + "]");
                Sound().Play(101);
                // Manual ids follow the current screen: 6011 gives 51000, 6021 gives 52000, 6031
                // gives 53000, 6051 gives 54000, 6071 gives 55000, 6062 gives 56000, 6061 gives
                // 57000 and 6111 gives 58000. On any other screen the tap only plays the sound.
                if(mCurrentScreenId == 6011 )
                {
                    StartManual(51000);

                }
                else if(mCurrentScreenId == 6021 )
                {
                    StartManual(52000);
                }
                else if(mCurrentScreenId == 6031 )
                {
                    StartManual(53000);
                }
                else if(mCurrentScreenId == 6051 )
                {
                    StartManual(54000);
                }
                else if(mCurrentScreenId == 6071 )
                {
                    StartManual(55000);
                }
                else if(mCurrentScreenId == 6062 )
                {
                    StartManual(56000);
                }
                else if(mCurrentScreenId == 6061 )
                {
                    StartManual(57000);
                }
                else if(mCurrentScreenId == 6111 )
                {
                    StartManual(58000);
                }
            }
            else if(pressId == 1206){
                Sound().Play(101);
                // The set button opens popup 36000 only on screen 6111.
                if(mCurrentScreenId == 6111){
                    StartPopup(36000);
                }
            }
            else if(pressId == 1207){
                Sound().Play(101);
                // Sync runs only when this unit's own address equals the first hard-coded address.
                // It then pings the other two, and on success, with the "synk" tag, shows popup
                // 42000. Any other unit gets popup 43000 at once.
                if(myIP.equals("10.1.1.1")) {
                    doPingTest2("synk", "10.1.2.1", "10.1.3.1");
                }else{
                    StartPopup(43000);
                }
            }
		else if(pressId == 1205) {
            DebugLogOutput("onTouchEvent [BACK_INROOM] BUTTON !!!");
            Sound().Play(101);
            Set_BackBtn_InroomVisible(false);
            try {
                // Puts the in-room sensor screen back into mode 10 with no selection and redraws
                // it. A NullPointerException, if that screen was never built, is caught and
                // logged.
                configInRoomSensorMainScreen.NowScreenMode = 10;
                configInRoomSensorMainScreen.NowSelectedTimeArea = 0;
                configInRoomSensorMainScreen.Info_NowSelected = null;
                configInRoomSensorMainScreen.DrawUpdate(configInRoomSensorMainScreen.NowScreenMode);
            }catch (RuntimeException e){
                LogUtil.errorLogInfo("",TAG,e);
            }catch (Exception e){
                LogUtil.errorLogInfo("",TAG,e);
            }
        }//INROOM

        }//if
    }//onTouchEvent


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i(TAG, "[onKeyDown] keyCode : " + keyCode + ", Action : " + event.getAction());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Unlike the set, sync and in-room back buttons, this one leaves the manual button where it
     * is.
     */
    public boolean setTopBackBtnVisible(boolean bEnable){

        if(bEnable){
            if(TopBackBtn.getVisibility() != View.VISIBLE){
                TopBackBtn.setVisibility(View.VISIBLE);
            }
            TopBackBtn.bringToFront();
        }else{
            if(TopBackBtn.getVisibility() != View.INVISIBLE){
                TopBackBtn.setVisibility(View.INVISIBLE);
            }
        }

        return true;
    }


    /**
     * When a popup is already running, it is redirected with ChangeScreen and its result is
     * returned. Otherwise PopupActivity is started with the screen id and request code 0, and the
     * run flag is set first, so that a second call during startup redirects instead of starting
     * another.
     */
    public boolean StartPopup(int ScreenId) {
        if( getPopupActivityRun() ) {
            return ((WpadActivity) PopupActivity.getContext()).ChangeScreen(ScreenId);
        } else {
            setPopupActivityRun(true);
            Intent SettingIntent = new Intent(mContext, PopupActivity.class);
            SettingIntent.putExtra("ScreenId", ScreenId);
            overridePendingTransition(0,0);
            startActivityForResult(SettingIntent, 0);
            return true;
        }
    }

    public boolean StartWifiSetting(int ScreenId, String SSID, String WIFISSID) {
        // A running popup receives only the screen id through ChangeScreen; the SSID extras reach
        // it only when a popup is newly started.
        if( getPopupActivityRun() ) {
            Intent SettingIntent = new Intent(mContext, PopupActivity.class);
            SettingIntent.putExtra("ScreenId", ScreenId);
            SettingIntent.putExtra("SSID", SSID);
            SettingIntent.putExtra("WIFISSID", WIFISSID);
            return ((WpadActivity) PopupActivity.getContext()).ChangeScreen(ScreenId);
        } else {
            setPopupActivityRun(true);
            Intent SettingIntent = new Intent(mContext, PopupActivity.class);
            SettingIntent.putExtra("ScreenId", ScreenId);
            SettingIntent.putExtra("SSID", SSID);
            SettingIntent.putExtra("WIFISSID", WIFISSID);
            // WIFISAVED is true when SSID equals the string stored in preferences under key ssid.
            SettingIntent.putExtra("WIFISAVED", SSID.equals(PreferenceManager.getSSIDString(mContext, "ssid")));
            overridePendingTransition(0,0);
            startActivityForResult(SettingIntent, 0);
            return true;
        }
    }

    /**
     * Unlike StartPopup(int), this does not redirect a running popup: it returns false and the
     * data intent is dropped. A newly started popup gets the caller's intent as the
     * PopupScreenDataIntent extra.
     */
    public boolean StartPopup(int ScreenId, Intent data) {
        if( getPopupActivityRun() )
            return false;

        setPopupActivityRun(true);
        Intent SettingIntent = new Intent(mContext, PopupActivity.class);
        SettingIntent.putExtra("ScreenId", ScreenId);
        SettingIntent.putExtra("PopupScreenDataIntent", data);
        overridePendingTransition(0,0);
        startActivityForResult(SettingIntent, 0);
        return true;
    }


    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "@@@@@@@@ [onActivityResult] @@@@@@@@");
        // With RESULT_OK, a true KAKAOUSE extra switches to screen 6133 through message 3 unless
        // that is already the target. Otherwise a Finish_Kind of FinishTimer closes this activity
        // as well. A null data intent throws and is caught by the RuntimeException handler.
        if(resultCode == RESULT_OK)
        {
            try {
                String Finish_Kind = (String) data.getExtras().get("Finish_Kind");
                Log.d(TAG, "Finish_Kind : " + Finish_Kind);
                final boolean isKakaoUse = data.getBooleanExtra("KAKAOUSE" ,false);
                if(isKakaoUse){
                    if(mTempCurrentScreenId != 6133){
                        mTempCurrentScreenId = 6133;
                        SetTitleText("Wifi");
                        mWallPadApiCheckHandler.sendEmptyMessage(3);
                    }
                }else{
                    if (Finish_Kind.equals("FinishTimer")) {
                        Log.d(TAG, "FinishTimer finish");
                        finish();
                    }
                }

            }catch (RuntimeException e) {
                LogUtil.errorLogInfo("",TAG,e);
            }catch (Exception e){
                Log.e(TAG, "[Exception Error] [onActivityResult] - data.getExtras().get");
            }
        }
        else if(resultCode == 42400) {
            try{
                List<WallpadMobileDeviceData.MobileDeviceClass> datas;
                WallpadMobileDeviceData mobileDeviceData = new WallpadMobileDeviceData(mContext);
                datas = mobileDeviceData.GetMobileDeviceData();
                mobileDeviceData.closeDB();
                // Positions 1 to 3 are tried, and requestMultiControl skips the one equal to ho.
                // Example: ho 2 sends to positions 1 and 3, while ho 0 sends to all three.
                for (int i = 1; i < 4; i++){
                    requestMultiControl(syncHandler, 1009, 6, i,  datas);
                }

            }catch (RuntimeException e) {
                LogUtil.errorLogInfo("",TAG,e);
            }catch (Exception e){
                Log.e(TAG, "[Exception Error] [onActivityResult] - data.getExtras().get");
            }

        }
    }//onActivityResult 끝

    @Override
    protected boolean onChangeScreen(int nScreenId) {
        super.onChangeScreen(nScreenId);

        // Base-class screen changes bypass the connection poll and build the screen directly.
        return setChangeScreen(nScreenId, false);

    }//onChangeScreen끝

    /**
     * Empties the body whenever a screen was shown, then returns at once in bRemoveOnly mode. For
     * an unknown id or a constructor failure it returns false, leaving mCurrentScreenId set to the
     * requested id with an empty body; callers then retry 6011.
     */
    private boolean setChangeScreen(int nScreenId, boolean bRemoveOnly) {
        DebugLogOutput("setChangeScreen - CurrentSelectDeviceId : " + mCurrentScreenId + " / NextLayoutId : " + nScreenId + " / OnlyRemove : " + bRemoveOnly);
        if(mCurrentScreenId > 0) {
            //기존의 화면을 감추고 새로운 화면을 추가한다.
            ScreenLayout.removeAllViews();
            super.setCurrentScreen(null);
        }//if

        if(bRemoveOnly)
            return true;

        //현재 스크린을 등록한다.
        mCurrentScreenId = nScreenId;

        // Back, set and sync are hidden before each build, which also returns the manual button to
        // 1019. Screen 6111 re-enables sync below, and screens can turn the other buttons back on
        // through the public setters.
        setTopBackBtnVisible(false);
        setTopSetBtnVisible(false);
        setTopSyncBtnVisible(false);

        try {
            switch (mCurrentScreenId) {
                case 6011:		//환경설정
                    SetTitleText("환경설정");
                    configSettingMainScreen = new ConfigSettingMainScreen(this, this.ScreenLayout, mWallPadAPI, OPERATION_MODE);
                    super.setCurrentScreen(configSettingMainScreen);
                    break;
                case 6021:    //화면청소
                    SetTitleText("화면청소");
                    configCleanLcdMainScreen = new ConfigCleanLcdMainScreen(this, this.ScreenLayout, mWallPadAPI, OPERATION_MODE);
                    super.setCurrentScreen(configCleanLcdMainScreen);
                    break;
                case 6031:    //비밀번호 변경
                    SetTitleText("비밀번호 변경");
                    configPwChangeMainScreen = new ConfigPwChangeMainScreen(this, this.ScreenLayout, mWallPadAPI, OPERATION_MODE);
                    super.setCurrentScreen(configPwChangeMainScreen);
                    break;
                case 6041:    //메인화면 설정
                    SetTitleText("메인화면 설정");
                    super.setCurrentScreen(new ConfigSkinChangeScreen(this, this.ScreenLayout, mWallPadAPI, OPERATION_MODE));
                    break;
                case 6051:    //모닝콜
                    SetTitleText("모닝콜");
                    configMoningCallMainScreen = new ConfigMoningCallMainScreen(this, this.ScreenLayout, mWallPadAPI, OPERATION_MODE);
                    super.setCurrentScreen(configMoningCallMainScreen);
                    break;
                case 6071:    //시간설정
                    SetTitleText("시간설정");
                    configTimeSetScreen = new ConfigTimeSetScreen(this, this.ScreenLayout, mWallPadAPI, OPERATION_MODE);
                    super.setCurrentScreen(configTimeSetScreen);
                    break;
                case 6081:    //장애인모드
                    SetTitleText("장애인모드");
                    super.setCurrentScreen(new ConfigHandicappedModeScreen(this, this.ScreenLayout, mWallPadAPI, OPERATION_MODE));
                    break;
                case 6133:{
                    SetTitleText("Wifi");
                    configWifiMainScreen = new ConfigInWifiMainScreen(this, this.ScreenLayout, mWallPadAPI, OPERATION_MODE);
                    super.setCurrentScreen(configWifiMainScreen);
                }break;
                case 6062:    //카드관리
                    SetTitleText("카드관리");
                    configRfCardMainScreen = new ConfigRfCardMainScreen(this, this.ScreenLayout, mWallPadAPI, OPERATION_MODE);
                    super.setCurrentScreen(configRfCardMainScreen);
                    break;
                case 6111:    //모바일기기등록
                    SetTitleText("모바일기기등록");
                    configMobileDeviceAddScreen = new ConfigMobileDeviceAddScreen(this, this.ScreenLayout, mWallPadAPI, OPERATION_MODE);
                    // The set button was just hidden, so sync takes the 1019 slot and the manual
                    // button moves to 893.
                    setTopSyncBtnVisible(true);
                    super.setCurrentScreen(configMobileDeviceAddScreen);
                    break;
                case 6061:    //스마트키
                    SetTitleText("스마트키");
                    configSmartKeyMainScreen = new ConfigSmartKeyMainScreen(this, this.ScreenLayout, mWallPadAPI, OPERATION_MODE);
                    super.setCurrentScreen(configSmartKeyMainScreen);
                    break;
                // The band screen reuses the smart-key screen class and the same field as 6061;
                // only the title differs.
                case 6131:    //스마트밴드
                    SetTitleText("스마트밴드");
                    configSmartKeyMainScreen = new ConfigSmartKeyMainScreen(this, this.ScreenLayout, mWallPadAPI, OPERATION_MODE);
                    super.setCurrentScreen(configSmartKeyMainScreen);
                    break;
                case 6121:    //스마트 재실센서 설정
                    SetTitleText("스마트 재실센서 설정");
                    configInRoomSensorMainScreen = new ConfigInRoomSensorMainScreen(this, this.ScreenLayout, mWallPadAPI, OPERATION_MODE);
                    super.setCurrentScreen(configInRoomSensorMainScreen);
                    break;
                case 6132:    //카카오 i
                    SetTitleText("카카오 i");
                    configInKakaoiMainScreen = new ConfigInKakaoiMainScreen(this, this.ScreenLayout, mWallPadAPI, OPERATION_MODE);
                    super.setCurrentScreen(configInKakaoiMainScreen);
                    break;
                case 6134:
                    SetTitleText("효성플랫폼 사용자관리");
                    configHSPlatformDeviceListScreen = new ConfigHSPlatformDeviceListScreen(this, this.ScreenLayout, mWallPadAPI, OPERATION_MODE);
                    super.setCurrentScreen(configHSPlatformDeviceListScreen);
                    break;
                default:
                    Log.e(TAG, "[Error] setChangeScreen - nScreenId Not found!!! (" + mCurrentScreenId + ")");
                    return false;
            }//switch
        }catch (RuntimeException e){
            LogUtil.errorLogInfo("",TAG,e);

            return false;
        }catch (Exception e){
            Log.e(TAG, "[ExceptionError] - setChangeScreen->Screen Create : " + e);
            return false;
        }//try

        return true;
    }//setChangeScreen끝

    /**
     * mkdir creates only the last level, so the parent folder is made before its two subfolders. A
     * failed mkdir is only logged and does not stop onCreate.
     */
    private void CheckIsFolderMake() {
        File bestinroot = new File("/storage/emulated/0/Bestin/");
        if(bestinroot.isDirectory() == false){
            Log.d(TAG, "[SKIN_PATH] ---------Common.BESTIN_ROOT----mkdir------"+bestinroot.mkdir());
        }
        File skin = new File("/storage/emulated/0/Bestin/Skin/");
        if(skin.isDirectory() == false){
            Log.d(TAG, "[SKIN_PATH] ---------Common.SKIN_PATH----mkdir------"+skin.mkdir());
        }
        File userskin = new File("/storage/emulated/0/Bestin/UserSkin/");
        if(userskin.isDirectory() == false){
            Log.d(TAG, "[SKIN_PATH] ---------Common.USERSKIN_PATH----mkdir------"+userskin.mkdir());
        }
    }

    private void SetTitleText(String _TitleText) {
        // A null title leaves the current text unchanged.
        if( _TitleText != null )
            TopTitle.setText(_TitleText);
    }

    /**
     * Sends one JSON request to the unit at the given position and posts whatever string objects
     * come back to the handler as message 1000, under the Bundle key "response".
     */
    class ClientThread extends Thread {
        private int menu;
        private int reason;
        private int position;
        private int roomNumber;
        private String value1;
        private String valueID;
        List<WallpadMobileDeviceData.MobileDeviceClass> dataList;
        private Handler handler;
        private int state;

        /**
         * Used for rename (reason 3) and delete (reason 4) requests. value1 is sent as the name
         * and valueID as the id.
         */
        public ClientThread(Handler handler, int menu, int reason, int position, String value1, String valueID) {
            this.handler = handler;
            this.menu = menu;
            this.reason = reason;
            this.position = position;
            this.value1 = value1;
            this.valueID = valueID;
        }

        /**
         * Used for reason 6, where the device list is serialized into arrayData.
         */
        public ClientThread(Handler handler, int menu, int reason, int position, List<WallpadMobileDeviceData.MobileDeviceClass> datas) {
            this.handler = handler;
            this.menu = menu;
            this.reason = reason;
            this.position = position;
            this.dataList = datas;
        }
        public void run() {
            JSONObject jsonRequest;
            // position becomes the third octet of the target address, which is why only positions
            // 1 to 3 are used.
            String ipAddress = "10.1." + position + ".1";
            jsonRequest = new JSONObject();
            try {
                // Each key is accumulated once on a fresh object, so each ends up holding a single
                // value, as a plain put would.
                jsonRequest.accumulate("type", "request");
                jsonRequest.accumulate("timestamp", millToDate(System.currentTimeMillis()));
                jsonRequest.accumulate("wallpadip", myIP);
                jsonRequest.accumulate("menu", menu);
                jsonRequest.accumulate("reason", reason);
                jsonRequest.accumulate("position", position);
                //메뉴에 따른 상태값 전송
                if(menu == 1008) {
                    jsonRequest.accumulate("number", value1);
                }
                else if (menu == 1009) {
                    //기기 이름변경 요청일때
                    if(reason == 3) {
                        jsonRequest.accumulate("name", value1);
                        jsonRequest.accumulate("id", valueID);
                    }
                    //기기삭제 요청일때
                    else if(reason == 4){
                        jsonRequest.accumulate("id", valueID);
                    }
                    //기기 목록 전송할때
                    else if(reason == 6) {
                        // Each entry is "Name|Uid", for example a device named A with uid 7
                        // becomes "A|7". An empty list sends an empty array.
                        JSONArray arr = new JSONArray();
                        for (int i = 0; i < dataList.size(); i++) {
                            arr.put(dataList.get(i).Name + "|" + dataList.get(i).Uid);
                        }
                        jsonRequest.accumulate("arrayData", arr);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            String request = jsonRequest.toString();

            try {

                Socket socket = new Socket();//소켓 클라이언트 생성

                // The same wallpad.host.<address> system property as in the ping test can redirect
                // the connection. The port is fixed at 9998.
                socket.connect(new InetSocketAddress(System.getProperty("wallpad.host." + ipAddress, ipAddress), 9998));
                ObjectOutputStream out;
                out = new ObjectOutputStream(socket.getOutputStream());//서버에 보내주는 스트림
                // The request travels as one serialized Java String object, not as raw text, so
                // the peer must read it with an ObjectInputStream.
                out.writeObject(request);//JSON 요청을 한줄로 보냄
                Log.d("ClientThread", "서버로 보냄.");

                ObjectInputStream in;
                in = new ObjectInputStream(socket.getInputStream()) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        // Only java.lang.String may be read from the reply. Any other class, or
                        // any proxy, throws InvalidClassException, which ends the read loop the
                        // same way a timeout does.
                        if (!String.class.getName().equals(desc.getName())) {
                            throw new InvalidClassException(desc.getName(), "Unexpected class in response");
                        }
                        return super.resolveClass(desc);
                    }

                    @Override
                    protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                        throw new InvalidClassException("Unexpected proxy class in response");
                    }
                };//서버에서 받아오는 스트림
                String readLine = null;
                StringBuffer buffer = new StringBuffer();

                try {
                    //비어있는 소켓을 읽으면 soTimeout이 끝나고 소켓을 닫는다.
                    socket.setSoTimeout(5000);
                    while ((readLine = (String) in.readObject()) != null) {
                        buffer.append(readLine);    //소켓 자료를 읽어서 버퍼에 넣음.

                    }
                } catch (Exception e) {
                    // 소켓 연결이 끝난것임(SoTimeout).
                    socket.close();//소켓 닫기
                    in.close();
                    out.close();
                }
                String response = String.valueOf(buffer);
                Log.d("ClientThread", "response="+response);
                // The handler receives an empty string when nothing was read. syncHandler's JSON
                // parse then throws, and the exception is caught there.
                Message msg = handler.obtainMessage();
                msg.what = 1000;
                Bundle bundle = new Bundle();
                bundle.putString("response", response);
                msg.setData(bundle);
                handler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats the instant in the device's default time zone to the second, with a literal T and no
     * zone suffix. It runs on the client thread.
     */
    public String millToDate(long milSec) {
        String dateFormat = "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        String currentDate = simpleDateFormat.format(new Timestamp(milSec));
        return currentDate;
    }

    public boolean setFinishTimerDestroyFromScreen() {

        return super.setFinishTimerDestroy();
    }//setFinishTimerDestroy끝

    /**
     * Parses each reply through JSONObject and then Gson into ResultData. An ok mobileResponse
     * from either peer address counts one success, and the second counted success plays ment 204
     * and resets the count. Any reply that is not an ok mobileResponse plays ment 701 and resets
     * the count. An ok reply from another address changes nothing.
     */
    final Handler syncHandler = new Handler() {
        Gson gson = new Gson();
        public void handleMessage(Message msg) {
            if(msg.what == 1000) {
                try {
                    String response = msg.getData().getString("response");
                    JSONObject jsonResult = new JSONObject(response);//생성자에 입력된 json형식 문자열을 파싱하고 데이터를 담음
                    ResultData rdResult = gson.fromJson(jsonResult.toString(), ResultData.class);
                    String log = "response=" +response;
                    Log.d("syncHandler", log);
                    // A reply without a type or result field makes getType or getResult return
                    // null and throws. The catch below swallows this, so such replies play
                    // nothing.
                    if(rdResult.getType().equals("mobileResponse") && rdResult.getResult().equals("ok")) {
                        if(rdResult.getIp().equals("10.1.2.1") || rdResult.getIp().equals("10.1.3.1")) {
                            successCount++;
                            if(successCount == 2) {
                                Sound().PlayMent(204);
                                successCount = 0;
                            }
                        }
                    } else {
                        Sound().PlayMent(701);
                        successCount = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Stays "NONE" when the address lookup in onCreate fails, so the sync button then always shows
     * popup 43000.
     */
    public String myIP = "NONE";
    String myHo = "NONE";
    /**
     * 0 until onCreate parses myHo. Positions run from 1 to 3, so with 0 every position is
     * contacted.
     */
    int ho = 0;
    /**
     * Touched only from syncHandler on the main thread, so replies from the two peers are counted
     * in arrival order.
     */
    int successCount = 0;

    /**
     * Nothing is sent to this unit's own position. Note the argument order: deviceID goes into
     * value1 (sent as name) and deviceName into valueID (sent as id).
     */
    public void requestMultiControl(Handler handler, int menu, int reason, int position, String deviceID, String deviceName) {
        if (position != ho ) {
            ClientThread clientThread = new ClientThread(handler, menu, reason, position, deviceID, deviceName);
            clientThread.start();
        }
    }
    public void requestMultiControl(Handler handler, int menu, int reason, int position, List<WallpadMobileDeviceData.MobileDeviceClass> datas) {
        if (position != ho ) {
            ClientThread clientThread = new ClientThread(handler, menu, reason, position, datas);
            clientThread.start();
        }
    }
    /**
     * Any dial turn or global-screen touch pushes back the auto-finish timer.
     */
    BroadcastReceiver mWallPadJogBR = new BroadcastReceiver(){
        public void onReceive(Context context, Intent intent){
            setFinishTimerReset();
        }
    };//mWallPadJogBR

	/**
	 * Handles a menu selection. Both positions must be 0 or more and the menu must be open; the
	 * menu closes before the selection is resolved. The child's name is looked up in
	 * idMappingTable, and its id rounded down to the thousand gives the group. A group matching
	 * this app's own switches the screen here, while any other group starts that app's sub-screen
	 * and finishes this activity.
	 */
	BroadcastReceiver mWallPadAlertBR = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
            int groupPosition = intent.getIntExtra("groupPosition", -1);
            int childPosition = intent.getIntExtra("childPosition", -1);
			Log.i(TAG, "groupPosition :" + groupPosition + ", childPosition :" + childPosition);

			if (groupPosition < 0 || childPosition < 0)
				return;

            if (MenuOpen == false)
                return;

            Sound().Play(101);
            CloseMenuLayout();

            if( menueListDataClass == null )
            {
                return;
            }

            // arrayChild is keyed by group name, so the group position is first turned into its
            // name, and the child position then indexes that group's names.
            String TempChildName = menueListDataClass.arrayChild.get(menueListDataClass.arrayGroup.get(groupPosition)).get(childPosition);
            int i = 0;
            for (i = 0 ; i < menueListDataClass.idMappingTable.length ; i++)
            {
                if(menueListDataClass.idMappingTable[i].Name.equals(TempChildName))
                {
                    break;
                }
            }
            // 일치하는 메뉴 항목이 없으면 아무것도 하지 않는다.
            if (i >= menueListDataClass.idMappingTable.length)
                return;

            API_Menu api_menu = new API_Menu();
            int myGroupID = api_menu.GetMyGroupID(MainActivity.this.getApplicationContext().getPackageName());

            int nChildID = menueListDataClass.idMappingTable[i].Id;
            // Integer division keeps the thousands, so child 6121 gives group 6000.
            int nTempGroupID = nChildID/1000 * 1000;

            Log.i(TAG, "Child ID :" +nChildID);
            // When the app's own group is unknown, the selection is dropped after the menu has
            // already closed.
            if(myGroupID == 0) // 자기자신의 그룹 ID를 알 수 없는 경우
            {
                return;
            }

            if(nTempGroupID == myGroupID)	// Map의 그룹 ID가 자신의 그룹 ID와 같은 경우 화면 변경
            {
                int bChangeScreen = 0;

                // Mode 0 goes through the connection poll as at startup. Mode 1 builds at once and
                // falls back to 6011.
                if( OPERATION_MODE == 0 )
                {
                    mTempCurrentScreenId = nChildID;
                    mWallPadApiCheckHandler.sendEmptyMessage(0);
                }
                else
                {
                    bChangeScreen = setChangeScreen(nChildID, false)?1:0;

                    if( bChangeScreen == 0 )
                        setChangeScreen( 6011, false );
                }//E-if

                setFinishTimerReset();

                return;
            }

            // Another app owns this item, so its sub-screen is started by id, and this activity
            // reports HomeButton and closes.
            api_menu.startSubScreenActivity(MainActivity.this.getApplicationContext(), menueListDataClass.idMappingTable[i].Id, API_Menu.MENU_START_OPTION_1, api_menu.GetAPK_Name_ByID(nTempGroupID));
            Intent iData = new Intent();
            iData.putExtra("Finish_Kind", "HomeButton");
            MainActivity.this.setResult(RESULT_OK, iData);
            finish();
		}
	};

    private void reg_Receiver() {
        try{
            IntentFilter mIntentFilter = new IntentFilter();
            mIntentFilter.addAction("MENU_EVENT");
            registerReceiver(mWallPadAlertBR, mIntentFilter);

            IntentFilter WallpadJogFilter = new IntentFilter();
            WallpadJogFilter.addAction("WALLPAD_DIAL");
            WallpadJogFilter.addAction("WALLPAD_DIAL_GLOBALSCREEN_TOUCH");

            registerReceiver(mWallPadJogBR, WallpadJogFilter);
        }catch (RuntimeException e){
            LogUtil.errorLogInfo("",TAG,e);

        } catch (Exception e) {
            LogUtil.errorLogInfo("",TAG,e);
        }
    }

    /**
     * Builds a full-screen overlay (id 1003) over the dimmed top bar and body, with a 460-px menu
     * panel sliding in from the left over 200 ms. The current screen's group is expanded and its
     * item is located by name. The method returns early, with nothing built, when the menu is
     * already open, no menu list exists or the current screen is missing from idMappingTable.
     */
    private void OpenMenuLayout() {
        try {
            Log.i(TAG, "[OpenMenuLayout] ========== START ==========");

            if( MenuOpen == true )
                return;

            if( menueListDataClass == null )
                return;

            // The group title comes from the current id rounded down to the thousand. For 6111
            // that is the name API_Menu gives for group 6000.
            String Title = API_Menu.GetGroupNameByID(mCurrentScreenId/1000*1000);
            Log.i(TAG, "[OpenMenuLayout] Title = " + Title + ", mCurrentScreenId = " + mCurrentScreenId);
            int ExpandablePosition = 0;
            for( ; ExpandablePosition <menueListDataClass.arrayGroup.size(); ExpandablePosition++) {
                Log.i(TAG, "[OpenMenuLayout] menueListDataClass.arrayGroup.get(" + ExpandablePosition +") = " + menueListDataClass.arrayGroup.get(ExpandablePosition));
                if(menueListDataClass.arrayGroup.get(ExpandablePosition).equals(Title)) {
                    break;
                }
            }
            // 찾지 못하면 첫번째 그룹
            if( ExpandablePosition >= menueListDataClass.arrayGroup.size() )
                ExpandablePosition = 0;
            int i = 0;
            String TempChildName = null;
            Log.i(TAG, "[OpenMenuLayout] menueListDataClass.idMappingTable.length = " + menueListDataClass.idMappingTable.length);
            for( ; i < menueListDataClass.idMappingTable.length; i++ )
            {
                Log.i(TAG, "[OpenMenuLayout] menueListDataClass.idMappingTable[" + i +"].Id = " + menueListDataClass.idMappingTable[i].Id);
                if( menueListDataClass.idMappingTable[i].Id == mCurrentScreenId )
                {
                    TempChildName = menueListDataClass.idMappingTable[i].Name;
                    break;
                }
            }

            if( TempChildName == null )
            {
                Log.w(TAG, "[OpenMenuLayout] TempChildName is null!!!");
                return;
            }

            int IndexChild = 0;
            // Children are looked up under Title itself, even when the group search above fell
            // back to position 0. An exception here is caught and the menu stays closed.
            for( ; IndexChild <menueListDataClass.arrayChild.get(Title).size(); IndexChild++){
                Log.i(TAG, "[OpenMenuLayout] menueListDataClass.arrayChild.get(Title).get(" + IndexChild +") = " + menueListDataClass.arrayChild.get(Title).get(IndexChild) + ", TempChildName = " + TempChildName);
                if(menueListDataClass.arrayChild.get(Title).get(IndexChild).equals(TempChildName)) {
                    break;
                }
            }
            // 찾지 못하면 첫번째 항목
            if( IndexChild >= menueListDataClass.arrayChild.get(Title).size() )
                IndexChild = 0;

            // Dimming is undone only in CloseMenuLayout's animation-end callback.
            TopLayout.setAlpha(0.5f);
            ScreenLayout.setAlpha(0.5f);

            MenuLayout = new RelativeLayout(this);
            WpadUtil.LayoutRegistration(AllLayout, MenuLayout, 1280, 800, 0, 0, 1003);
            // Returning true consumes every touch on the overlay, so nothing reaches the dimmed
            // views beneath. Lifting a finger anywhere outside the panel's children closes the
            // menu.
            MenuLayout.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        setFinishTimerReset();
                        CloseMenuLayout();
                    }
                    return true;
                }
            });

            MenuBackground = new WpadImageView(this, 1, 460, 800, R.drawable.bg_menu, R.drawable.bg_menu, 1110);
            TranslateAnimation translateAnimation = new TranslateAnimation(WpadScale.getWidth(-460), 0, 0, 0);
            translateAnimation.setDuration(200);
            translateAnimation.setInterpolator(new AccelerateInterpolator());
            MenuLayout.setAnimation(translateAnimation);
            ViewRegistration(MenuLayout, MenuBackground, 0, 0);

            MenuTitle = new WpadTextView(this, false, 247, 80, 3, Color.WHITE, 44, true, 1300);
            ViewRegistration(MenuLayout, MenuTitle, 100 + 33, 15);
            MenuTitle.setText(Title);

            MenuClose = new WpadImageView(this, 1, 80, 80, R.drawable.topbar_icon_close_normal, R.drawable.topbar_icon_close_pressed, 1203);
            // setTouchDelayMs(1000) is applied only to the close button among the menu views.
            MenuClose.setTouchDelayMs(1000);
            ViewRegistration(MenuLayout, MenuClose, 380, 15);

            mListView = new ExpandableListView(this);
            AbsListView.LayoutParams RLP = new AbsListView.LayoutParams(WpadScale.getWidth(460), WpadScale.getHeight(690));
            mListView.setLayoutParams(RLP);
            mListView.setX(WpadScale.getWidth(0));
            mListView.setY(WpadScale.getHeight(100 + 12));
            mListView.setBackgroundColor(Color.BLACK);
            mListView.setId(1400);
            mListView.setGroupIndicator(null);

            mListView.setDividerHeight(0);
            mListView.setDivider(null);
            mListView.setFocusable(true);
            mListView.setSmoothScrollbarEnabled(true);
            mListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
            mListView.setScrollbarFadingEnabled(true);
            MenuLayout.addView(mListView);

            // The adapter receives the group and child positions found above along with the name
            // lists.
            adptMain = new Menu_AdptMain(this, menueListDataClass.arrayGroup, menueListDataClass.arrayChild, ExpandablePosition, IndexChild);
            mListView.setAdapter(adptMain);

            mListView.setSelectedGroup(ExpandablePosition);
            mListView.expandGroup(ExpandablePosition);


            mListView.setOnTouchListener(new View.OnTouchListener() {
                                             public boolean onTouch(View v, MotionEvent event) {
                                                 int action = event.getAction();
                                                 if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                                                     setFinishTimerReset();
                                                 }
                                                 // Returning false only observes touches for the
                                                 // timer reset and leaves scrolling and item clicks
                                                 // to the list.
                                                 return false;
                                             }
                                         }
            );

            mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    DebugLogOutput("group click = " + groupPosition);
                    setFinishTimerReset();
                    return false;
                }
            });

            mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    DebugLogOutput("groupPosition Open Event = " + groupPosition);
                    Sound().Play(101);
                    setFinishTimerReset();
                }
            });

            mListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {
                    DebugLogOutput("groupPosition Close Event = " + groupPosition);
                    Sound().Play(101);
                    setFinishTimerReset();
                }
            });

            // Set only after every view is in place. An exception part-way leaves the flag false,
            // so the menu button can try again.
            MenuOpen = true;
        }catch (RuntimeException e) {
            LogUtil.errorLogInfo("",TAG,e);
        }catch (Exception e){
            Log.e(TAG, "[Exception] OpenMenuLayout()");
            LogUtil.errorLogInfo("",TAG,e);
        }
    }
    /**
     * Slides the panel back out over 200 ms. MenuOpen turns false as the animation starts, so
     * further close calls and menu selections are ignored from then on. The overlay is removed,
     * and the top bar and body are returned to full opacity, only when it ends.
     */
    private void CloseMenuLayout() {
        if( MenuOpen == false )
            return;

        TranslateAnimation translateAnimation = new TranslateAnimation(0, WpadScale.getWidth(-460), 0, 0);
        translateAnimation.setDuration(200);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                MenuOpen = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MainActivity.this.AllLayout.removeView(MenuLayout);
                TopLayout.setAlpha(1.0f);
                ScreenLayout.setAlpha(1.0f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        MenuLayout.startAnimation(translateAnimation);
    }

    /**
     * Works only after OpenMenuLayout has created mListView. The position must be a valid group
     * index for the current adapter.
     */
    public static void SetListViewGroupExpand_Collapse(int nGroupPosition, boolean bExpand){
        if(bExpand){
            mListView.expandGroup(nGroupPosition);
        }else{
            mListView.collapseGroup(nGroupPosition);
        }
    }

    /**
     * Fallback menu with one group 설정 holding 환경설정 (6011) and 화면청소 (6021), with idMappingTable
     * entries in the same order as the names.
     */
    private API_Menu.MenuListDataClass LoadDefaultMenuList() {
        API_Menu.MenuListDataClass mdc = new API_Menu.MenuListDataClass();

        mdc.SetArrayGroup("설정");

        ArrayList<String> arrayChild_fromMain_QuickSetting = new ArrayList<String>();
        arrayChild_fromMain_QuickSetting.add("환경설정");
        arrayChild_fromMain_QuickSetting.add("화면청소");
        mdc.SetArrayChild("설정", arrayChild_fromMain_QuickSetting);

        mdc.idMappingTable = new API_Menu.MenuListDataClass.ChildIDMapping[arrayChild_fromMain_QuickSetting.size()];

        for(int i_Child =0; i_Child < arrayChild_fromMain_QuickSetting.size(); i_Child++) {
            mdc.idMappingTable[i_Child] = new API_Menu.MenuListDataClass.ChildIDMapping();
            if(arrayChild_fromMain_QuickSetting.get(i_Child).equals("환경설정")) {
                mdc.idMappingTable[i_Child].Id = 6011;
                mdc.idMappingTable[i_Child].Name = "환경설정";
            }
            else if(arrayChild_fromMain_QuickSetting.get(i_Child).equals("화면청소")) {
                mdc.idMappingTable[i_Child].Id = 6021;
                mdc.idMappingTable[i_Child].Name = "화면청소";
            }
        }

        return mdc;
    }

    /**
     * Sets only the title bar text for a start id before its screen is built. Ids outside this
     * switch, such as 6111 or 6121, show 환경설정 and return false until setChangeScreen sets the real
     * title. 6101 has a title here but no case in setChangeScreen.
     */
    private boolean setTitleName(int nScreenId) {
        Log.d(TAG, "setTitleName " + nScreenId);
        boolean bSet = true;
        switch(nScreenId)
        {
            case 6011:		SetTitleText("환경설정");				break;
            case 6021:		SetTitleText("화면청소");					break;
            case 6031:		SetTitleText("비밀번호 변경");				break;
            case 6041:		SetTitleText("메인화면 설정");			break;
            case 6051:		SetTitleText("모닝콜");			break;
            case 6071:		SetTitleText("시간설정");		break;
            case 6081:		SetTitleText("장애인모드");		break;
            case 6101:		SetTitleText("원격통화 사용자관리");		break;
            case 6131:		SetTitleText("스마트밴드");		break;
            case 6061:		SetTitleText("스마트키");		break;
            case 6062:		SetTitleText("카드관리");		break;
            default:
            {
                Log.e(TAG, "[Error] setChangeScreen - nScreenId Not found!!! (" + mCurrentScreenId + ")");
                SetTitleText("환경설정");
                bSet = false;
            }
            break;
        }
        return bSet;
    }


    /**
     * True only when the 안심통화 row's title contains both 안심통화 and 사용함, anywhere in the text. A
     * missing row or an exception gives false.
     */
    public boolean getReliefCallUse()
    {
        boolean bUse = false;
        try {
            WallpadDeviceSet mWallpadDeviceSet = new WallpadDeviceSet(mContext);
            String[] strs = mWallpadDeviceSet.GetSettingData("안심통화");
            mWallpadDeviceSet.closeDB();

            if(strs != null)
            {

                String usestr = strs[1];
                if(usestr.contains("안심통화") && usestr.contains("사용함"))
                {
                    bUse = true;
                }
            }
        }catch (RuntimeException e){
            LogUtil.errorLogInfo("",TAG,e);
        } catch (Exception e) {
            Log.e(TAG, "[Exception] getReliefCallUse()");
            LogUtil.errorLogInfo("",TAG,e);
        }

        return bUse;
    }

    /**
     * Unlike the set and sync setters, this moves the manual button only while that button is
     * visible. It uses the same 893 and 1019 positions.
     */
    public boolean Set_BackBtn_InroomVisible(boolean bEnable) {
        if(bEnable){
            if(BackBtn_InRoom.getVisibility() != View.VISIBLE){
                BackBtn_InRoom.setVisibility(View.VISIBLE);
            }
            BackBtn_InRoom.bringToFront();
            if(TopManualBtn.getVisibility() == View.VISIBLE){
                WpadUtil.ViewMove(TopManualBtn,893,0);
            }
        }else{
            if(BackBtn_InRoom.getVisibility() != View.INVISIBLE){
                BackBtn_InRoom.setVisibility(View.INVISIBLE);
            }
            if(TopManualBtn.getVisibility() == View.VISIBLE){
                WpadUtil.ViewMove(TopManualBtn,1019,0);
            }
        }
        return true;
    }

    /**
     * Both the support flag and the user's setting are read, and the result is true only when both
     * are true. Any exception returns false.
     */
    public boolean GetEasyModeUXUse()
    {
        boolean bEasyModeSupport = true;
        boolean bUse = false;
        try {
            WallpadDeviceSet mWallpadDeviceSet = new WallpadDeviceSet(getContext());
            bEasyModeSupport = mWallpadDeviceSet.Get_EasyModeUX_Support();
            mWallpadDeviceSet.closeDB();

            WallpadStatusData mWallpadStatusData = new WallpadStatusData(getContext());
            bUse = mWallpadStatusData.GetEasyModeUxUse();
            mWallpadStatusData.closeDB();

            Log.d("MainActivity", "[GetEasyModeUXUse] EasymodeSupport" + bEasyModeSupport + "], bUse [" + bUse + "]");
        }catch (RuntimeException e){
            LogUtil.errorLogInfo("",TAG,e);
            return  false;
        }catch (Exception e){
            Log.e(TAG, "[Exception] GetEasyModeUXUse()");
            LogUtil.errorLogInfo("",TAG,e);
            return  false;
        }
        return bEasyModeSupport&bUse;
    }

    /**
     * Copies the stored setting into the static field and sets or clears Version's resident-safety
     * state: 151 sets it, and any other value clears it. If the read throws, both the field and
     * Version keep their previous state.
     */
    private void getResidentSafetyCheckSetting() {
        try {
            WallpadDeviceSet mWallpadDeviceSet = new WallpadDeviceSet(getApplicationContext());
            nResidentSafetyCheckSetting = mWallpadDeviceSet.getResidentSafetyCheck();
            mWallpadDeviceSet.closeDB();
            Log.e(TAG, "[getResidentSafetyCheckSetting] nResidentSafetyCheckSetting: " + nResidentSafetyCheckSetting);
            if(nResidentSafetyCheckSetting == 151)
            {
                Version.setResidentSafety();
            }
            else
            {
                Version.unsetResidentSafety();
            }
        }catch (RuntimeException e){
            LogUtil.errorLogInfo("",TAG,e);
        }catch (Exception e){
            Log.e(TAG, "[Exception] getResidentSafetyCheckSetting()");
            LogUtil.errorLogInfo("",TAG,e);
        }
    }

}//class 끝
