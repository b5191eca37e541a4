/*
 * Shows a paged list of nearby 2.4 GHz Wi-Fi networks, switches the Wi-Fi radio on and off, and
 * joins a network the user picks, falling back to the last network that connected. One broadcast
 * receiver drives most of it. Scan results rebuild the access point list and the WifiData pages,
 * which Draw_Update paints into five WifiListView rows. Supplicant and network broadcasts follow a
 * connect attempt and store its credentials once it reaches CONNECTED. The constructor builds the
 * rows before initialize(), and initialize() creates WifiData and the access point vector before
 * registering the receiver, because the first scan broadcast uses both.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import kr.co.evnoto.wallpadconfig.MainActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadconfig.utill.PreferenceManager;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class ConfigInWifiMainScreen extends WpadScreen {
    String TAG = getClass().getSimpleName();
    /**
     * Rows per page; it should match WifiListView.ROWS_COUNT, because Draw_ListUpdate fills
     * LIST_CNT rows and the touch ids 37330 to 37330+LIST_CNT-1 map onto those rows.
     */
    static int LIST_CNT = 5; //1 페이지 당 보여주는 갯수
    /**
     * Cap on how many raw scan entries getWIFIScanResult looks at; it is counted before the 2.4
     * GHz filter, so fewer may be kept.
     */
    static int MAX_LIST_CNT = 20;
    int nCurrentPage = 0;
    /**
     * Mirrors the radio state as last set by checkWifiStatus or wifiOnOffChange; a tap on the
     * on/off button switches to its opposite.
     */
    boolean isWifiEnabled = false;
    /**
     * Becomes true when WIFI_STATE_ENABLED is seen or Wi-Fi is already on at setup; until then
     * checkWifiStatus updates the toggle but leaves both labels alone.
     */
    boolean bWifiEnableComplete = false;
    /**
     * Custom action the receiver handles by joining the last tapped access point with the PW
     * extra.
     */
    private String WIFIConnect_Intent_Name = "WIFI_CONNECT";
    /**
     * Paging model, rebuilt on each scan; it is null until initDeviceUseSetting runs, and
     * Draw_Update checks for that.
     */
    private kr.co.evnoto.wallpadconfig.screen.ConfigInWifiMainScreen.WifiData mData = null;
    /**
     * The five on-screen rows, created in the constructor before initialize() so that later draws
     * and toggles find them.
     */
    private kr.co.evnoto.wallpadconfig.screen.ConfigInWifiMainScreen.WifiListView wifiListView = null;

    Context mContext;

    WpadImageView SCREEN_BG;
    WpadImageView IMG_LINE_BG;
    WpadImageView NOW_WIFI_BG;
    private final WpadTextView TXT_WIFI_NAME;
    WpadImageView STATUS_WIFI_BG;
    private final WpadTextView TXT_WIFI_STATUS;

    WpadImageView BTN_REFRESH;
    WpadImageView BTN_PAGE_PREV;
    WpadImageView BTN_PAGE_NEXT;
    private final WpadTextView TXT_PAGE;
    WpadImageView BTN_ON_OFF;

    private WifiManager wifiManager;
    /**
     * Access point from the most recent row tap; the WIFI_CONNECT branch of the receiver connects
     * to it.
     */
    private AccessPoint accessPoint;
    RelativeLayout ParentLayout;
    /**
     * 2.4 GHz scan entries from the latest scan, before dataInsert drops the ones with empty
     * SSIDs.
     */
    Vector<AccessPoint> accessPoints;

    List<ScanResult> scanResult;
    /**
     * These hold the SSID, password and security word of the latest accepted connect call;
     * NETWORK_STATE_CHANGED copies them to preferences on CONNECTED. Because they are static,
     * every instance of this screen shares them.
     */
    private static String savedSSID;
    private static String savedPW;
    private static String savedCapabilities;
    /**
     * Seconds the connect timer waits after the last SCANNING state before it falls back.
     */
    private final int mFinishTime = 5;

    // WiFi 연결 여부
    private final BroadcastReceiver mWifiScanBR
            = new BroadcastReceiver()
    {
        // Dispatches on the intent action. Each action handled here is added to the filter in
        // initWifiSetting; a null action or any other action falls through untouched.
        @Override
        public void onReceive(Context c, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                // The PW extra is paired with accessPoint, so the row tap that set accessPoint has
                // to come before this broadcast; with no tapped access point nothing happens.
                if (action.equals(WIFIConnect_Intent_Name)) {
                    String PW = intent.getStringExtra("PW");
                    if(accessPoint != null && accessPoint.getScanResult() != null && accessPoint.getScanResult().SSID != null){
                        connectWiFi(accessPoint.getScanResult(), accessPoint.getScanResult().SSID, PW);
                    }
                }
                else if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))//WIFI 스캔 성공
                {
                    // The list is rebuilt first so that Draw_Update paints fresh data; dataInsert
                    // also resets the view to the first page.
                    getWIFIScanResult();
                    Draw_Update();
                }
                else if (action.equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
                    Log.d("WifiReceiver", ">>>>SUPPLICANT_STATE_CHANGED_ACTION<<<<<<");
                    SupplicantState supl_state;
                    supl_state = ((SupplicantState)intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE));
                    switch(supl_state) {
                        // Association marks a real link attempt and restarts the disconnect count,
                        // so only disconnects after the latest association count toward the
                        // fallback.
                        case ASSOCIATED:
                            Log.i("SupplicantState", "ASSOCIATED");
                            assoc = true;
                            attempt = 0;
                            break;
                        case ASSOCIATING:
                            Log.i("SupplicantState", "ASSOCIATING");
                            break;
                        case AUTHENTICATING:
                            Log.i("SupplicantState", "Authenticating...");
                            break;
                        // A finished handshake ends the attempt. The counters are cleared,
                        // bConnectRequested goes false so later SCANNING states no longer rearm
                        // the timer, and a pending fallback timer is cancelled.
                        case COMPLETED:
                            Log.i("SupplicantState", "Connected");
                            assoc = false;
                            attempt = 0;
                            bConnectRequested = false;
                            if (mFinishTimer != null) {
                                mFinishTimer.cancel();
                                mFinishTimer = null;
                            }
                            break;
                        case DISCONNECTED:
                            Log.i("SupplicantState", "Disconnected");
                            // Trace: ASSOCIATED sets attempt to 0. The next DISCONNECTED states
                            // make it 1, 2 and 3 without firing, and the fourth makes it 4 > 3, so
                            // the fallback runs. With assoc false the count keeps growing but
                            // nothing fires. FOUR_WAY_HANDSHAKE also sets assoc but leaves attempt
                            // unchanged.
                            attempt++;
                            if(assoc && attempt > 3) {
                                attempt = 0;
                                assoc = false;

                                Toast.makeText(getContext(), "연결이 되지 않았습니다. 비밀번호나 와이파이 상태를 확인해주세요.", Toast.LENGTH_SHORT).show();
                                String capabilities;
                                String SSID;
                                String PW;

                                // The fallback reads the credentials last stored on a successful
                                // connection and rejoins that network with them.
                                capabilities = PreferenceManager.getCapabilitiesString(mContext, "capabilities");
                                SSID = PreferenceManager.getSSIDString(mContext, "ssid");
                                PW = PreferenceManager.getPWString(mContext, "pw");

                                connectPreviousWiFi(capabilities, SSID, PW);

                            }
                            break;
                        case DORMANT:
                            Log.i("SupplicantState", "DORMANT");
                            break;
                        case FOUR_WAY_HANDSHAKE:
                            Log.i("SupplicantState", "FOUR_WAY_HANDSHAKE");
                            assoc = true;
                            break;
                        case GROUP_HANDSHAKE:
                            Log.i("SupplicantState", "GROUP_HANDSHAKE");
                            break;
                        case INACTIVE:
                            Log.i("SupplicantState", "INACTIVE");
                            break;
                        case INTERFACE_DISABLED:
                            Log.i("SupplicantState", "INTERFACE_DISABLED");
                            break;
                        case INVALID:
                            Log.i("SupplicantState", "INVALID");
                            break;
                        case SCANNING:
                            Log.i("SupplicantState", "SCANNING");
                            // While a connect request is pending, each SCANNING restarts the 5 s
                            // timer. The fallback runs unless COMPLETED cancels the timer within
                            // 5 s of the last SCANNING.
                            if (bConnectRequested)
                                connectTimer();
                            break;
                        case UNINITIALIZED:
                            Log.i("SupplicantState", "UNINITIALIZED");
                            break;
                        default:
                            Log.i("SupplicantState", "Unknown");
                            break;

                    }

                    // The supplicant error extra is only logged; it changes neither assoc, attempt
                    // nor the timer.
                    int supl_error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
                    if(supl_error == WifiManager.ERROR_AUTHENTICATING) {
                        Log.i("ERROR_AUTHENTICATING", "ERROR_AUTHENTICATING!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");

                    }
                }
                else if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) // 네트워크 state change
                {
                    // Only the CONNECTED detailed state is acted on; every other network state is
                    // ignored.
                    NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO) ;
                    NetworkInfo.DetailedState typeNet = networkInfo.getDetailedState();
                    networkInfo.getTypeName();

                    if (typeNet.equals(NetworkInfo.DetailedState.CONNECTED)) {

                        Log.d(TAG, "[NETWORK_STATE_CHANGED_ACTION]");
                        // 8자 이상의 비밀번호로 연결된 경우에만 연결 정보 저장
                        if (savedPW != null &&
                                savedPW.length() > 7) {
                            // Example: a join with PW 12345678 (8 characters) stores the security
                            // word, SSID and password. A PW of 7 characters or fewer leaves the
                            // stored network unchanged, so the fallback still points at the
                            // earlier one.
                            PreferenceManager.setCapabilitiesString(mContext, "capabilities", savedCapabilities);
                            PreferenceManager.setSSIDString(mContext, "ssid", savedSSID);
                            PreferenceManager.setPWString(mContext, "pw", savedPW);
                        }
                        // Refresh the labels now that the link is up; checkWifiStatus also starts
                        // a new scan when the supplicant is COMPLETED.
                        checkWifiStatus();
                    }
                }
                else if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) //WIFI 상태값 변화
                {
                    // WIFI_STATE_UNKNOWN is the default when the extra is missing, and it lands in
                    // the default branch.
                    int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);

                    switch (wifiState) {

                        case WifiManager.WIFI_STATE_DISABLING:

                            TXT_WIFI_STATUS.setText("Wi-Fi 비활성화 중");
                            break;

                        case WifiManager.WIFI_STATE_DISABLED:

                            // With the flag cleared, checkWifiStatus won't write connection text
                            // until the radio is enabled again. The call here still takes the
                            // radio-off branch and sets the off labels and toggle image.
                            bWifiEnableComplete = false;
                            checkWifiStatus();
                            break;

                        case WifiManager.WIFI_STATE_ENABLING:

                            TXT_WIFI_STATUS.setText("Wi-Fi 활성화 중");
                            break;

                        case WifiManager.WIFI_STATE_ENABLED:

                            // The radio is up but the connection info may not be ready yet, so the
                            // labels show placeholder text and checkWifiStatus runs again after
                            // 1800 ms on a Handler tied to the receiving thread's looper.
                            bWifiEnableComplete = true;
                            TXT_WIFI_STATUS.setText("Wi-Fi 활성화 중");
                            TXT_WIFI_NAME.setText(Html.fromHtml(mContext.getString(R.string.wifi, "Wi-Fi 확인 중")));
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    checkWifiStatus();
                                }
                            }, 1800);
                            break;

                        default:

                            TXT_WIFI_STATUS.setText("Wi-Fi 확인중");
                            break;
                    }
                }
            }
        }
    };

    /**
     * Debug-level log under this screen's TAG; used for scan entries, row layout and the page
     * buttons.
     */
    private void DebugLogOutput(String strLog)
    {
        Log.d(TAG,strLog);
    }

    /**
     * Builds every view with a fixed size, drawables and view id, then registers it at a scaled
     * position. onTouchEvent matches on these ids: 37200 toggle, 37201 and 37202 paging, 37204
     * refresh, and 37330 onward for rows. The final Draw_Update returns at once, because no scan
     * has filled DataList yet.
     */
    public ConfigInWifiMainScreen(Context context, RelativeLayout layout, WallPadAPI api, int nCurrentPage) {
        super(context, layout);
        mContext = context;
        ParentLayout = layout;
        Log.d(TAG,"[START - Screen] --------------------------------------------");

        SCREEN_BG = new WpadImageView(mContext,
                0, 1280, 690,
                R.drawable.bg_body,
                R.drawable.bg_body,
                37100);
        ViewRegistration(layout, SCREEN_BG, 0,0);

        IMG_LINE_BG = new WpadImageView(mContext,
                0, 996, 452,
                R.drawable.chart_wifi,
                0,
                37101);
        ViewRegistration(layout, IMG_LINE_BG, Common.ImgPosion.GetX(142), Common.ImgPosion.GetY(220));

        NOW_WIFI_BG = new WpadImageView(mContext,
                0, 310, 54,
                R.drawable.box_wifi_blank,
                0,
                37101);
        ViewRegistration(layout, NOW_WIFI_BG,  Common.ImgPosion.GetX(288), Common.ImgPosion.GetY(132));

        // The name label's text comes from the R.string.wifi format with the state or SSID as its
        // argument, parsed as HTML.
        TXT_WIFI_NAME = new WpadTextView(mContext,
                false, 310, 54,
                17, 0xFF966432, 35,
                true, 37322 );
        ViewRegistration(layout, TXT_WIFI_NAME,  Common.ImgPosion.GetX(288), Common.ImgPosion.GetY(132));
        TXT_WIFI_NAME.setText(Html.fromHtml(mContext.getString(R.string.wifi, "사용 안 함")));

        // Single line with an endless marquee; setSelected(true) is what starts a TextView
        // marquee, so long SSIDs scroll instead of being cut.
        TXT_WIFI_NAME.setSingleLine();
        TXT_WIFI_NAME.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        TXT_WIFI_NAME.setMarqueeRepeatLimit(-1);
        TXT_WIFI_NAME.setSelected(true);

        STATUS_WIFI_BG = new WpadImageView(mContext,
                0, 380, 54,
                R.drawable.box_wifi_blank,
                0,
                37101);
        ViewRegistration(layout, STATUS_WIFI_BG,  Common.ImgPosion.GetX(618), Common.ImgPosion.GetY(132));
        TXT_WIFI_STATUS = new WpadTextView(mContext,
                false, 380, 54,
                17, 0xFFFFFFFF, 35,
                false, 37301 );
        ViewRegistration(layout, TXT_WIFI_STATUS,  Common.ImgPosion.GetX(618), Common.ImgPosion.GetY(132));

        TXT_WIFI_STATUS.setText(mContext.getString(R.string.WIFI_CONFIRMING));

        BTN_REFRESH = new WpadImageView(mContext,
                1, 150, 54,
                R.drawable.btn_refresh_normal,
                R.drawable.btn_refresh_pressed,
                37204);
        ViewRegistration(layout, BTN_REFRESH,  Common.ImgPosion.GetX(991), Common.ImgPosion.GetY(132));

        BTN_PAGE_PREV = new WpadImageView(mContext,
                1, 110, 110,
                R.drawable.btn_back_normal,
                R.drawable.btn_back_pressed,
                37201);
        ViewRegistration(layout, BTN_PAGE_PREV,  Common.ImgPosion.GetX(398), Common.ImgPosion.GetY(670));

        BTN_PAGE_NEXT = new WpadImageView(mContext,
                1, 110, 110,
                R.drawable.btn_next_normal,
                R.drawable.btn_next_pressed,
                37202);
        ViewRegistration(layout, BTN_PAGE_NEXT,  Common.ImgPosion.GetX(772), Common.ImgPosion.GetY(670));

        TXT_PAGE = new WpadTextView(mContext, false,
                264, 110, 17, 0xFFFFFFFF, 35,
                false, 37300);
        ViewRegistration(layout, TXT_PAGE,  Common.ImgPosion.GetX(508), Common.ImgPosion.GetY(670));

        // checkWifiStatus and wifiOnOffChange switch this button with setButtonRearImage when
        // Wi-Fi is on and setButtonFrontImage when it is off.
        BTN_ON_OFF = new WpadImageView(mContext,
                1, 186, 78,
                new int[]{R.drawable.btn_wifi_onoff_off, R.drawable.btn_wifi_onoff_off},
                new int[]{R.drawable.btn_wifi_onoff_on, R.drawable.btn_wifi_onoff_on},
                37200);
        ViewRegistration(layout, BTN_ON_OFF,  Common.ImgPosion.GetX(102), Common.ImgPosion.GetY(120));
        BTN_ON_OFF.setTouchDelayMs(300);

        // The rows must exist before initialize(), because the receiver it registers can trigger
        // Draw_Update, and the toggle path loops over wifiListView.
        wifiListView = new ConfigInWifiMainScreen.WifiListView();

        initialize();
        Draw_Update();
    }

    /**
     * Unregisters the receiver that initWifiSetting registered, so no further broadcasts reach a
     * closed screen.
     */
    @Override
    protected void onClose() {
        super.onClose();
        mContext.unregisterReceiver(mWifiScanBR);
    }

    /**
     * Static, so one timer is shared by all instances of this screen; connectTimer replaces it,
     * and COMPLETED cancels it and sets it to null.
     */
    private static CountDownTimer mFinishTimer;// 종료 타이머
    /**
     * Each call restarts a countdown of mFinishTime seconds with 1 s ticks. If it runs out without
     * being cancelled, onFinish clears the attempt state and rejoins the stored network.
     */
    private void connectTimer()
    {
        // mFinishTimer 가 5초 후에 onFinish 로 간다.
        if (mFinishTimer != null)
            mFinishTimer.cancel();

        mFinishTimer  = new CountDownTimer(mFinishTime*1000 , 1000) {
            public void onTick(long millisUntilFinished) {
                // Ticks only log; with a 5 s timer every tick is at most 10 s, so each one is
                // logged.
                long Finishsec = millisUntilFinished / 1000;
                if (Finishsec <= 10)
                    Log.d(TAG, "FinishTimer - onTick (" + Finishsec + " sec)");
            }
            public void onFinish() {
                Log.d(TAG, "FinishTimer - onFinish !!!");
                // bConnectRequested is cleared first, so SCANNING states during the fallback join
                // don't rearm this timer.
                bConnectRequested = false;
                assoc = false;
                attempt = 0;

                Toast.makeText(getContext(), "연결이 되지 않았습니다. 비밀번호나 와이파이 상태를 확인해주세요.", Toast.LENGTH_SHORT).show();
                String capabilities;
                String SSID;
                String PW;

                capabilities = PreferenceManager.getCapabilitiesString(mContext, "capabilities");
                SSID = PreferenceManager.getSSIDString(mContext, "ssid");
                PW = PreferenceManager.getPWString(mContext, "pw");

                connectPreviousWiFi(capabilities, SSID, PW);
            }
        };
        // 멈추고다시..시작  // 멈춤 -> 시작 으로만 가능함..
        mFinishTimer.cancel();
        mFinishTimer.start();
    }

    /* 연결된 SSID값 받기위한 함수*/
    public String getSSID()
    {
        // Returns the SSID of the current connection as WifiInfo reports it; checkWifiStatus
        // compares it with "<unknown ssid>", the value the platform gives when no SSID is
        // available.
        WifiInfo info = wifiManager.getConnectionInfo();
        return info.getSSID();
    }

    /* 접속상태 얻기위한 함수*/
    public boolean isConnection()
    {
        // Connected here means the supplicant finished its handshake (COMPLETED), not that an IP
        // address was obtained.
        WifiInfo info = wifiManager.getConnectionInfo();

        if(info.getSupplicantState() == SupplicantState.COMPLETED)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /* 사용가능한 SSID 리스트 얻어오는 함수*/
    public void getWIFIScanResult()
    {
        // Reads the cached results of the last finished scan; startScan only requests a new one,
        // and its results arrive through SCAN_RESULTS_AVAILABLE.
        scanResult = wifiManager.getScanResults();
        if(accessPoints.size() != 0)
            accessPoints.clear();
        for (int i = 0; i < scanResult.size(); i++) {
            ScanResult scan = scanResult.get(i);

            // Keeps only channels below 3000 MHz, which is the 2.4 GHz band; 5 GHz entries are
            // dropped without a log line.
            if(scan.frequency < 3000) {
                DebugLogOutput("SSID : " + scan.SSID + "," + scan.level + ", " + scan.capabilities);
                accessPoints.add(new AccessPoint(scan));
            }
            // The cap counts entries looked at, not entries kept. Example: with 30 results and 8
            // five-gigahertz entries among the first 20, 12 are kept and results 21 to 30 are
            // never read.
            if(i == MAX_LIST_CNT - 1)
                break;
        }
        // Rebuild the pages from the refreshed vector, which also resets the view to the first
        // page.
        mData.dataInsert();
    }

    /**
     * Order matters: WifiData first, then the vector, WifiManager and receiver, then the first
     * status check, which needs wifiManager. Exceptions are logged and not rethrown.
     */
    protected void initialize() {
        try {
            Log.d(TAG,"[initialize]");

            initDeviceUseSetting();

            initWifiSetting();

            checkWifiStatus();

        } catch (RuntimeException ex) {
            LogUtil.errorLogInfo("",TAG,ex);
        } catch (Exception ex) {
            Log.e(TAG,"[Exception] Initialize()");
            LogUtil.errorLogInfo("",TAG,ex);
        }
    }

    private void setWifiString(Spanned TXT_WIFI_NAMEtext, String TXT_WiFI_STATUStext){
        TXT_WIFI_NAME.setText(TXT_WIFI_NAMEtext);
        TXT_WIFI_STATUS.setText(TXT_WiFI_STATUStext);
    }
    /**
     * Syncs the toggle image, isWifiEnabled and both labels with the radio and supplicant state.
     * With Wi-Fi on but bWifiEnableComplete false, it returns after the toggle update and keeps
     * the in-progress labels set by the receiver. A COMPLETED connection also starts a fresh scan,
     * so the list refreshes whenever the link is confirmed.
     */
    private void checkWifiStatus(){
        // Wifi 연결되었는지 체크
        if(wifiManager.isWifiEnabled())
        {
            BTN_ON_OFF.setButtonRearImage();
            isWifiEnabled = true;
            String ssid = getSSID();

            Log.d(TAG,"[checkWifiStatus ssid === ]" + ssid);
            if(!bWifiEnableComplete) return;
            // An unknown or empty SSID means no network is associated yet, so the labels ask for a
            // connection.
            if(ssid.equals("<unknown ssid>") || ssid.isEmpty()) {
                //연결된 와이파이의 SSID를 가져올 수 없을때
                setWifiString(Html.fromHtml(mContext.getString(R.string.wifi, "Wi-Fi 연결 필요")),
                        mContext.getString(R.string.WIFI_CHECK));
            } else {

                if(isConnection())
                {
                    setWifiString(Html.fromHtml(mContext.getString(R.string.wifi, ssid)),
                            mContext.getString(R.string.WIFI_CONNECTED));
                    wifiManager.startScan();

                }else
                {
                    setWifiString(Html.fromHtml(mContext.getString(R.string.wifi, "연결 실패")),
                            mContext.getString(R.string.WIFI_CHECK));
                }
            }
        }else{
            BTN_ON_OFF.setButtonFrontImage();
            isWifiEnabled = false;
            TXT_WIFI_NAME.setText(Html.fromHtml(mContext.getString(R.string.wifi, "사용 안 함")));
            TXT_WIFI_STATUS.setText("Wi-Fi를 설정해주세요.");
        }
    }

    /**
     * The vector must exist before registration, because a scan broadcast can arrive right away,
     * and getWIFIScanResult clears and fills it.
     */
    private void initWifiSetting() {
        accessPoints = new Vector<AccessPoint>();
        wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);

        IntentFilter mWifiScanIF = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        mWifiScanIF.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mWifiScanIF.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mWifiScanIF.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        mWifiScanIF.addAction(WIFIConnect_Intent_Name);
        // Other apps may not deliver the custom WIFI_CONNECT action: from API 33 through
        // RECEIVER_NOT_EXPORTED, below it through this app's own signature permission.
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(mWifiScanBR, mWifiScanIF, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mWifiScanBR, mWifiScanIF,
                    mContext.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }

        // If the radio is already on, no WIFI_STATE_ENABLED broadcast will set the flag, so it is
        // set here and a scan is started to fill the list.
        if (wifiManager.isWifiEnabled()) {
            bWifiEnableComplete = true;
            wifiManager.startScan();
        }
    }

    /**
     * Creates the empty paging model; DataList stays null until the first scan, so Draw_Update
     * draws nothing before then.
     */
    private void initDeviceUseSetting() {
        try {
            Log.d(TAG,"[initHistoryPageInfo");
            nCurrentPage = 1;
            mData = new WifiData();

        } catch (RuntimeException ex) {
            LogUtil.errorLogInfo("",TAG,ex);
        } catch (Exception ex) {
            Log.e(TAG,"[Exception] initHistoryPageInfo() : "+ex);
            LogUtil.errorLogInfo("",TAG,ex);
        }
    }

    /**
     * Uptime of the last on/off tap, used to debounce the toggle; it starts at 0, so the first tap
     * after boot passes.
     */
    private long mLastClickTime = 0;

    /**
     * Updates the toggle, flag and status text at once rather than waiting for WIFI_STATE_CHANGED,
     * which later overwrites them. Turning on schedules a scan 500 ms later and enables every row;
     * turning off disables every row.
     */
    private void wifiOnOffChange(boolean isOn){

        if(isOn) {
            wifiManager.setWifiEnabled(true);
            BTN_ON_OFF.setButtonRearImage();
            isWifiEnabled = true;
            TXT_WIFI_STATUS.setText("Wi-Fi 연결중");
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    wifiManager.startScan();
                }
            }, 500);

            for(int i=0; i< wifiListView.listView.length; i++)
                wifiListView.Enable(i);

        }else{
            wifiManager.setWifiEnabled(false);
            BTN_ON_OFF.setButtonFrontImage();
            isWifiEnabled = false;

            for(int i=0; i<wifiListView.listView.length; i++) {
                wifiListView.Disable(i);
            }
        }
    }

    /**
     * Builds a WifiConfiguration from the scan's capabilities, adds it, then joins the first
     * configured network whose quoted SSID matches. When reconnect is accepted, it keeps the
     * credentials for saving on CONNECTED and sets bConnectRequested so that SCANNING arms the
     * fallback timer. It then removes other configured networks and saves. Any exception is
     * printed and otherwise ignored.
     */
    public void connectWiFi(ScanResult scanResult, String SSID, String PW) {
        try {
            WifiConfiguration ap = new WifiConfiguration();
            // The platform takes a plain-text SSID wrapped in double quotes, and the same quoted
            // form is matched against configured networks below.
            ap.SSID = "\"" + SSID + "\"";
            ap.status = WifiConfiguration.Status.ENABLED;
            ap.priority = 40;

            // WEP is tested before WPA, so capabilities that name both are set up as WEP; anything
            // that names neither is set up as open.
            if (scanResult.capabilities.toUpperCase().contains("WEP")) {

                ap.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                ap.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                ap.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                ap.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                ap.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                ap.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                ap.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                ap.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                ap.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                // A password made only of hex digits is passed raw as a hex key; anything else is
                // quoted as an ASCII key. Example: 1A2B3C4D5E stays as it is, while hello becomes
                // "hello" with quotes.
                if (PW.matches("^[0-9a-fA-F]+$")) {
                    ap.wepKeys[0] = PW;
                }
                else {
                    ap.wepKeys[0] = "\"".concat(PW).concat("\"");
                }
                ap.wepTxKeyIndex = 0;

                // Only the security family is recorded; connectPreviousWiFi rebuilds the settings
                // from this word.
                savedCapabilities = "WEP";

            }else if (scanResult.capabilities.toUpperCase().contains("WPA")) {

                ap.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                ap.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                ap.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                ap.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                ap.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                ap.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                ap.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                ap.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                ap.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                // A WPA passphrase is given in quotes so that it is taken as ASCII text.
                ap.preSharedKey = "\"" + PW + "\"";

                savedCapabilities = "WPA";
            }
            else {

                ap.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                ap.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                ap.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                ap.allowedAuthAlgorithms.clear();
                ap.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                ap.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                ap.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                ap.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                ap.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                ap.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);

                // Empty marks an open network; connectPreviousWiFi finds neither WEP nor WPA in it
                // and builds an open configuration.
                savedCapabilities = "";
            }



            WifiManager wifiManager = (WifiManager) this.mContext.getSystemService(Context.WIFI_SERVICE);
            // The id from addNetwork is only logged; the network is found again by SSID in the
            // configured list.
            int res = wifiManager.addNetwork(ap);
            Log.v(TAG, "Add result " + res);
            List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
            for (WifiConfiguration i : list) {
                if (i.SSID != null && i.SSID.equals("\"" + SSID + "\"")) {
                    Log.v(TAG, "WifiConfiguration SSID " + i.SSID);
                    // enableNetwork with true disables every other network, then reconnect starts
                    // the join; the outcome arrives later through supplicant broadcasts.
                    boolean isDisconnected = wifiManager.disconnect();
                    Log.v(TAG, "isDisconnected : " + isDisconnected);
                    boolean isEnabled = wifiManager.enableNetwork(i.networkId, true);
                    Log.v(TAG, "isEnabled : " + isEnabled);
                    boolean isReconnected = wifiManager.reconnect();
                    Log.v(TAG, "isReconnected : " + isReconnected);

                    // Credentials are kept only when reconnect was accepted; they reach
                    // preferences later, on CONNECTED, and only if the password has 8 or more
                    // characters.
                    if(isReconnected) {
                        this.savedSSID = SSID;
                        this.savedPW = PW;
                        bConnectRequested = true;
                        // Every configured network with a different SSID is removed; entries with
                        // this SSID or a null SSID remain.
                        for (WifiConfiguration item : list) {
                            if (item.SSID != null && !item.SSID.equals("\"" + SSID + "\"")) {
                                wifiManager.removeNetwork(item.networkId);
                            }
                        }
                        wifiManager.saveConfiguration();
                    }
                    // Stops at the first SSID match, so later matching entries are not joined.
                    break;
                }


            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Rejoins the network last saved to preferences, using the same configuration steps as
     * connectWiFi but driven by the stored security word. It neither sets bConnectRequested nor
     * removes other networks. On an accepted reconnect it refreshes savedSSID and savedPW and
     * shows a toast. Exceptions, including those from null arguments, are printed and ignored.
     */
    public void connectPreviousWiFi(String capabilities, String SSID, String PW) {
        try {
            WifiConfiguration ap = new WifiConfiguration();
            ap.SSID = "\"" + SSID + "\"";
            ap.status = WifiConfiguration.Status.ENABLED;
            ap.priority = 40;

            // The stored word is WEP, WPA or empty, as set from savedCapabilities, so contains
            // works without the upper-casing connectWiFi applies to raw capabilities.
            if (capabilities.contains("WEP")) {

                ap.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                ap.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                ap.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                ap.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                ap.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                ap.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                ap.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                ap.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                ap.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                if (PW.matches("^[0-9a-fA-F]+$")) {
                    ap.wepKeys[0] = PW;
                }
                else {
                    ap.wepKeys[0] = "\"".concat(PW).concat("\"");
                }
                ap.wepTxKeyIndex = 0;

                savedCapabilities = "WEP";

            }else if (capabilities.contains("WPA")) {

                ap.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                ap.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                ap.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                ap.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                ap.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                ap.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                ap.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                ap.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                ap.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                ap.preSharedKey = "\"" + PW + "\"";

                savedCapabilities = "WPA";
            }
            else {

                ap.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                ap.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                ap.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                ap.allowedAuthAlgorithms.clear();
                ap.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                ap.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                ap.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                ap.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                ap.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                ap.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);

                savedCapabilities = "";
            }



            WifiManager wifiManager = (WifiManager) this.mContext.getSystemService(Context.WIFI_SERVICE);
            int res = wifiManager.addNetwork(ap);
            Log.v(TAG, "Add result " + res);
            List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
            for (WifiConfiguration i : list) {
                if (i.SSID != null && i.SSID.equals("\"" + SSID + "\"")) {
                    Log.v(TAG, "WifiConfiguration SSID " + i.SSID);
                    boolean isDisconnected = wifiManager.disconnect();
                    Log.v(TAG, "isDisconnected : " + isDisconnected);
                    boolean isEnabled = wifiManager.enableNetwork(i.networkId, true);
                    Log.v(TAG, "isEnabled : " + isEnabled);
                    boolean isReconnected = wifiManager.reconnect();
                    Log.v(TAG, "isReconnected : " + isReconnected);

                    if(isReconnected) {
                        // Since these are refreshed, the next CONNECTED broadcast writes the same
                        // network back to preferences.
                        this.savedSSID = SSID;
                        this.savedPW = PW;
                        Toast.makeText(getContext(), "이전 와이파이로 재연결을 시도합니다.", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }


            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * assoc: the attempt has reached association or the four-way handshake. attempt: DISCONNECTED
     * count since the last association or success. bConnectRequested: connectWiFi's reconnect was
     * accepted and no outcome has been seen; while it is true, SCANNING rearms the timer.
     */
    boolean assoc = false;
    int attempt = 0;
    boolean bConnectRequested = false;

    /**
     * Repaints the rows, page buttons and page label from mData; it returns early until the first
     * scan has created DataList.
     */
    private void Draw_Update()
    {

        if(mData == null) return;
        if(mData.DataList == null) return;

        Draw_ListUpdate();

		/* Function Button 상태값 */
        if(mData.MaxPageIdx == 0) {
            // MaxPageIdx 0 means a single page, so both page buttons get their disabled drawables.
            BTN_PAGE_PREV.setButtonEventOffEnable(R.drawable.btn_back_disabled);
            BTN_PAGE_NEXT.setButtonEventOffEnable(R.drawable.btn_next_disabled);
        }
        else {
            BTN_PAGE_PREV.setButtonEventOffDisable();
            BTN_PAGE_NEXT.setButtonEventOffDisable();
        }

        // The label is one-based. Example: 12 networks give MaxPageIdx 2, so page index 1 shows
        // 2/3. With no networks MaxPageIdx is -1, and the label reads 1/0.
        TXT_PAGE.setText(String.format("%d/%d", mData.CurPageIdx + 1, mData.MaxPageIdx + 1));
    }


    /**
     * Writes the current page's slice of DataList into the five rows and blanks the rows past the
     * end of the data.
     */
    private void Draw_ListUpdate()
    {
        if(wifiListView == null) return;

        if(mData.DataList == null) return;

		/* 보여줄 아이템 갯수 */

        int total_item_count = mData.DataList.size();

        for (int i = 0; i < LIST_CNT; i++) {

            // Example: on page index 1, row 2 shows DataList entry 7.
            int DataIndex = (mData.CurPageIdx * LIST_CNT) + i;

            if (DataIndex < total_item_count) {
                try {
                    wifiListView.inputWifiData(i,mData.DataList.get(DataIndex).scanResult.SSID,
                            mData.DataList.get(DataIndex).scanResult.capabilities,mData.DataList.get(DataIndex).scanResult.level);

                } catch(Exception e) {
                    Log.e(TAG,"[ExceptionError] - Draw_ChartUpdate : " + e);
                    wifiListView.inputWifiData(i,"0",null,0);
                    e.printStackTrace();
                }
            }
            else{
                // "0" is the blank-row marker that inputWifiData checks for; it clears the name
                // and hides both icons.
                wifiListView.inputWifiData(i,"0",null,0);
            }

        }

        // Once there are items, CurEnabledIndex moves from -1 to the first row.
        if(total_item_count > 0 ) {
            if(wifiListView.CurEnabledIndex < 0)
            {
                wifiListView.CurEnabledIndex = 0;
            }
        }
    }


    /**
     * Acts only on ACTION_UP and routes by the view id given at construction.
     */
    @Override
    protected void onTouchEvent(View view, MotionEvent event){
        super.onTouchEvent(view, event);

        AccessPoint tempAccessPoint;
        int id = view.getId();

        if(event.getAction() == MotionEvent.ACTION_UP)
        {
            if(id == 37200) {
                //Wifi ON OFF 버튼
                long now = SystemClock.uptimeMillis();
                // The stamp is updated before the check, so every tap, accepted or not, restarts
                // the 1 s window. Example: after an accepted tap at 0 ms, taps at 800 and 1500 ms
                // are both rejected, because each comes under 1000 ms after the tap before it.
                long elapsedTime = now - mLastClickTime;
                mLastClickTime = now;

                if(elapsedTime < 1000) return;

                Sound().Play(101);
                wifiOnOffChange(!isWifiEnabled);
            }else if(id >= 37330 && id < 37330 + LIST_CNT) {
                // Row ids run from 37330 to 37334; adding the page offset gives the DataList
                // index. Example: id 37332 on page index 1 selects entry 7. Blank rows past the
                // data fail the size check and do nothing.
                int selectedIdx = (id - 37330) + ((mData.CurPageIdx) * LIST_CNT);

                if(mData.DataList != null && selectedIdx < mData.DataList.size() && selectedIdx >= 0) {
                    tempAccessPoint = mData.DataList.get(selectedIdx);
                    // Stored so that the WIFI_CONNECT broadcast can join this access point with
                    // the password it carries.
                    accessPoint = tempAccessPoint;
                    Log.d(TAG, "[Touch Event] SelectedIdx : "+ selectedIdx);
                    Log.d(TAG, "[Touch Event] SSID : "+ tempAccessPoint.getScanResult().SSID);
                    ((MainActivity)getContext()).StartWifiSetting(39000,tempAccessPoint.getScanResult().SSID,tempAccessPoint.getScanResult().capabilities);
                }
            } else if(id == 37204) {
                Sound().Play(101);
                // Refresh only requests a scan; the list is redrawn when SCAN_RESULTS_AVAILABLE
                // arrives.
                wifiManager.startScan();

            } else if(id == 37202) {	//NEXT BUTTON. Page Counter Up

                DebugLogOutput("onTouchEvent [UP] BUTTON !!!");

                // Paging needs at least two pages; the index wraps from the last page back to the
                // first.
                if( mData.MaxPageIdx > 0) {
                    //Do sound effect
                    Sound().Play(101);

                    mData.CurPageIdx++;

                    if(mData.CurPageIdx > mData.MaxPageIdx) {
                        mData.CurPageIdx = 0;
                    }

                    Draw_Update();
                }
            } else if(id == 37201) { //PREV BUTTON. Page Counter Down

                DebugLogOutput("onTouchEvent [DN] BUTTON !!!");

                if( mData.MaxPageIdx > 0) {
                    //Do sound effect
                    Sound().Play(101);

                    mData.CurPageIdx--;

                    // Going back from the first page wraps to the last one.
                    if(mData.CurPageIdx < 0) {
                        mData.CurPageIdx = mData.MaxPageIdx;
                    }

                    Draw_Update();
                }
            }
        }
    }

    /**
     * Pages over a filtered copy of accessPoints; CurPageIdx and MaxPageIdx are zero-based.
     */
    private class WifiData{
        private int CurPageIdx;
        private int MaxPageIdx;
        private List<AccessPoint> DataList;

        public WifiData() {
            CurPageIdx = 0;
            MaxPageIdx = 0;
            DataList = null;
        }

        public void dataInsert() {
            // A new list each time, so the row touch handler never sees entries from an older scan
            // mixed in.
            DataList = new ArrayList<AccessPoint>();

            for(int i=0; i < accessPoints.size(); i++) {
                // Hidden networks report an empty SSID, so they are left out of the pages.
                if(accessPoints.get(i).scanResult.SSID.isEmpty())
                    continue;
                AccessPoint ap = new AccessPoint(accessPoints.get(i).scanResult);
                DataList.add(ap);
            }

            CurPageIdx = 0;
            // The last page index is the item count divided by LIST_CNT, minus one when it divides
            // evenly. Example: 12 items give 2 (three pages), 10 give 1 (two pages), 0 give -1.
            MaxPageIdx = DataList.size() / LIST_CNT;
            if(DataList.size() % LIST_CNT == 0)
                MaxPageIdx--;
        }
    }

    /**
     * Five fixed rows, built once; inputWifiData pushes data into them, and Enable and Disable
     * change how they look and whether they are enabled.
     */
    private class WifiListView
    {
        public static final int ROWS_COUNT = 5;
        private ListView[] listView;
        private int CurEnabledIndex = -1;

        public int getCurEnabledIndex() { return CurEnabledIndex; }
        private WifiListView()
        {
            listView = new ListView[ROWS_COUNT];

            for(int i=0; i<ROWS_COUNT; i++) {
                int left,top;
                // Row tops run from 220 to 580 in steps of 90 design units; GetY scales them,
                // while left stays 0.
                int[][] offset = new int[][]{
                        {0,220},   // 0
                        {0,310},   // 1
                        {0,400},   // 2
                        {0,490},   // 3
                        {0,580},   // 4
                };

                DebugLogOutput("[" + i + "]");

                left = offset[i][0];
                top = Common.ImgPosion.GetY(offset[i][1]);

                DebugLogOutput("[" + i + "] - left : " + left + " / top : " + top);

                listView[i] = new ListView(left,top,i);
            }
            CurEnabledIndex = -1;
        }

        private void Enable(int index)
        {
            if(index < 0 || index >= ROWS_COUNT) return;
            if(listView == null) return;
            if(listView.length <= index) return;

            listView[index].Enable(true);
        }
        private void Disable(int index)
        {
            if(index < 0 || index >= ROWS_COUNT) return;
            if(listView == null) return;
            if(listView.length <= index) return;

            listView[index].Enable(false);
        }

        /**
         * Fills one row. An SSID of "0" clears it; otherwise the name, strength icon and lock icon
         * are set. A bad index or missing array is logged and skipped.
         */
        private void inputWifiData(int index, String ssid, String capabilities, int level) {
            if(index < 0 || index >= ROWS_COUNT) {
                Log.e(TAG,"[ChartView.Input] index Out of range (" + index + ")");
                return;
            }
            if(listView == null) {
                Log.e(TAG,"[ChartView.Input] listView is null !!!");
                return;
            }
            if(listView.length <= index) {
                Log.e(TAG,"[ChartView.Input] index Out of range#2 (" + index + ")");
                return;
            }

            if(ssid.equals("0")){
                listView[index].wifiNameText.setText("");
                listView[index].WifiStrengthImage.setVisibility((View.INVISIBLE));
                listView[index].WifiLockImage.setVisibility((View.INVISIBLE));
            }else {

                try {
                    listView[index].wifiNameText.setText(ssid);
                    setWifiStrength(index, level);
                    setWifiLock(index, capabilities);
                }
                catch (RuntimeException ex) {
                    LogUtil.errorLogInfo("", TAG, ex);
                }
                catch (Exception ex) {
                    Log.e(TAG,"[ChartView.Input] - [Exception Error]" + ex.toString());
                    LogUtil.errorLogInfo("",TAG,ex);
                }
            }
        }

        private void setWifiStrength(int index, int level){
            // Maps the RSSI in dBm onto a 0 to 100 scale, then picks one of four icons by quarter.
            // Example: a result of 60 falls in the 50 to 74 band and shows icon_wifi_3.
            int strenth = WifiManager.calculateSignalLevel(level, 101);

            int resId = R.drawable.icon_wifi_1;
            if (strenth >= 75) {
                resId = R.drawable.icon_wifi_4;
            }
            else if (strenth >= 50) {

                resId = R.drawable.icon_wifi_3;
            }
            else if (strenth >= 25) {

                resId = R.drawable.icon_wifi_2;

            } else {
                resId = R.drawable.icon_wifi_1;
            }
            listView[index].WifiStrengthImage.setVisibility(View.VISIBLE);
            listView[index].WifiStrengthImage.setImageResource(resId);

        }

        private void setWifiLock(int index, String capabilities){

            // Only capabilities that name PSK get the lock, so a WEP-only or enterprise network
            // shows none.
            if(capabilities.contains("PSK")){
                listView[index].WifiLockImage.setVisibility(View.VISIBLE);
                listView[index].WifiLockImage.setImageResource(R.drawable.icon_locked);

            }else{
                listView[index].WifiLockImage.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * One row: a touchable name label whose id is 37330 plus the row number, a lock icon and a
         * strength icon. The icons share id 37101, which is outside the row range, so tapping them
         * selects nothing.
         */
        private class ListView {
            public WpadTextView wifiNameText;
            public WpadImageView WifiStrengthImage;
            public WpadImageView WifiLockImage;

            private ListView(int xpos, int ypos, int id) {
                wifiNameText = new WpadTextView(getContext(),
                        true, 800, 88,
                        19, 0xFFFFFFFF, 30,
                        false, 37330 + id);
                ViewRegistration(getLayout(), wifiNameText, xpos + 182, ypos);

                WifiLockImage = new WpadImageView(getContext(),
                        0, 40, 88,
                        R.drawable.icon_locked,
                        0,
                        37101);
                ViewRegistration(getLayout(), WifiLockImage, xpos + 1007, ypos);
                WifiLockImage.setVisibility(View.INVISIBLE);

                WifiStrengthImage = new WpadImageView(getContext(),
                        0, 40, 88,
                        R.drawable.icon_wifi_2,
                        0,
                        37101);
                ViewRegistration(getLayout(), WifiStrengthImage, xpos + 1052, ypos);
            }

            /**
             * Switches the name label between two text colours and turns its enabled flag on or
             * off.
             */
            private void Enable(boolean isEnable) {
                if(isEnable){
                    wifiNameText.setTextColor(0xFFFFFFFF);
                    wifiNameText.setEnabled(true);
                }else{
                    wifiNameText.setTextColor(0xFF444444);
                    wifiNameText.setEnabled(false);
                }
            }
        }
    }

    /**
     * Holds one ScanResult; dataInsert wraps the same ScanResult again instead of reusing the
     * wrapper.
     */
    public static class AccessPoint
    {
        private final ScanResult scanResult;

        public AccessPoint(ScanResult sc){
            scanResult = sc;
        }

        public ScanResult getScanResult(){
            return scanResult;
        }
    }
}
