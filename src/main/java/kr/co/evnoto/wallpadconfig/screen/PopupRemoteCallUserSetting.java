/*
 * Builds a popup that lists the remote-call users stored in the wallpad database, one page at a
 * time, with an on/off toggle per user for each permission column. The constructor reads which
 * optional columns are enabled and picks a layout case from them. That case fixes the column
 * positions and the number of rows per page. It then creates every view once; getUserHistoryFromDB
 * fills the rows for the current page, and the paging buttons change nCurrentPage and call it
 * again. Each toggle updates the in-memory row value and broadcasts a slash-joined permission
 * string. The reset button broadcasts a library reset, deletes all stored users and, one second
 * later, reloads the screen and broadcasts the users it read before the delete.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallPadRemoteCallUserData;
import com.artncore.WallPadDataMgr.WallpadDeviceSet;
import com.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import kr.co.evnoto.wallpadconfig.MainActivity;
import kr.co.evnoto.wallpadconfig.PopupActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

/**
 * A WpadScreen whose views are all created and placed by the constructor. Touches reach it through
 * onTouchEvent, and onClose releases the user database handle.
 */
public class PopupRemoteCallUserSetting extends WpadScreen {

	private static final String TAG = "PopupRemoteCallUserSet";
	/**
	 * Size of the placeholder mLIST_VALUE array; the constructor replaces that array with one of
	 * LIST_CNT entries before any row is filled.
	 */
	private static final int LIST_VALUE_CNT = 5;
	/**
	 * Rows per page, set by the constructor to 4, 5 or 6. The field is static, so every instance
	 * shares one value and the last constructor to run decides it.
	 */
	private static int LIST_CNT = 4;
	private static final String STRING_SPLITER = "/";
	/**
	 * Message code that the handler treats as "reload the list and push the user lists to the
	 * remote-call library".
	 */
	private static int nHANDLER_SCREEN_REFRESH       	= 100;

	/**
	 * Page shown now, counted from 1; InitHistoryPageInfo sets it to 1 and movePage wraps it
	 * between 1 and nTotalPage.
	 */
	private int nCurrentPage = 0;
	/**
	 * Number of pages, rounded up from nHistoryCnt / LIST_CNT, so zero users gives zero pages.
	 */
	private int nTotalPage = 0;
	/**
	 * User count read from the database when the screen opens; it feeds only the page count.
	 */
	private int nHistoryCnt = 0;
	/**
	 * Text in the form "current/total" that is shown between the paging buttons.
	 */
	private String strPageText = "0/0";
	/**
	 * Database access object opened in Initialize and closed in onClose; null if opening it threw.
	 */
	private WallPadRemoteCallUserData wallPadRemoteCallUserData = null;
	/**
	 * Door-open and home-viewer flags come from the device settings and decide which optional
	 * columns and buttons exist.
	 */
	private boolean bDoorOpenUse = false;
	private boolean bHomeViewerUse = false;

	// 테스트용 플래그
	private boolean bTEST = false;

	// 사용 항목 조합에 따른 배치 구분 (nPosition의 행 인덱스)
	private int   nCase = 0;
	/**
	 * X positions of the header columns, one row per layout case (case 0 has 4 entries, cases 1
	 * and 2 have 5, case 3 has 6). Index 0 is the sequence number, 1 the name, 2 entrance view and
	 * 3 lobby open. Index 4 holds the door-open or home-viewer column, and index 5 holds home
	 * viewer only in case 3.
	 */
	private int[][] nPosition = {{178,388,631,906}
								, {178,311,476,676,908}
								, {178,330,506,722,977}
								, {178,278,410,577,776,975}};

	// 원격통화 사용자 전화정보
	ArrayList<String> remoteUserPhoneKey = new ArrayList<>();
	/**
	 * These two lists are only appended to, by initRemoteCallUser, and the refresh handler sends
	 * both whole as broadcast extras.
	 */
	ArrayList<String> remoteUserName = new ArrayList<>();

	private Context mContext;

	/** Background View */
	private WpadImageView mBackground = null;							// Background Image	
	private WpadTextView mMainTitle = null; 							// 제목
	private WpadImageView mExitBtn = null;								// 나가기		
	private WpadImageView mInitBtn = null;								// 초기화
	private WpadImageView mManualBtn = null;							// 매뉴얼
	/**
	 * Six separator lines are always drawn, whatever the row count.
	 */
	private WpadImageView[] mLineBg = null;								// 라인 이미지
	private WpadTextView mNoTitle = null;								// No
	private WpadTextView mNameTitle = null;								// 이름
	private WpadTextView mMonitorTitle = null;							// 현관보기
	private WpadTextView mLobbyOpenTitle = null;						// 로비문열림
	private WpadTextView mDoorOpenTitle = null;							// 현관문열림
	private WpadTextView mHomeViewerTilte = null;						// 홈뷰어

	/** LIST View */	
	LIST[] mLIST = null;
	/**
	 * Row values for the current page, indexed like mLIST; each entry is rebuilt from the database
	 * whenever a page is drawn.
	 */
	LIST_VALUE[] mLIST_VALUE = new LIST_VALUE[LIST_VALUE_CNT];	

	/** Bottom View */	
	private WpadImageView mPagePrevBtn = null;							// 페이지 이전 버튼
	private WpadImageView mPageNextBtn = null;							// 페이지 다음 버튼
	private WpadTextView mPageText = null;								// 페이지 정보

	//-----------------------------------------------------------------------------------------------------------------------------------------------//
	//		생성자
	//-----------------------------------------------------------------------------------------------------------------------------------------------//
	/** 화면 갱신 및 원격통화 라이브러리 사용자 정보 갱신용 Handler */
	private Handler mHandler = new Handler()
	{
		// The no-argument Handler constructor binds to the looper of the thread that creates this
		// screen, so the delayed refresh runs on that thread.
		@Override
		public void handleMessage(Message msg)
		{
			if(msg.what == nHANDLER_SCREEN_REFRESH)
			{
				// 원격통화 사용자 목록을 다시 읽고 원격통화 라이브러리에 갱신.
				getUserHistoryFromDB(); // 히스토리 읽기.

				// The broadcast carries both "REFRESH" and "INITIALIZE" set to true, together with
				// the lists that initRemoteCallUser collected before the database was emptied.
				Intent intent = new Intent();
				intent.setAction(Common.BR.VISITOR_REMOTE_CALL);
				intent.putExtra("REFRESH", true);
				intent.putExtra("INITIALIZE", true);
				intent.putExtra("REMOTECALLUSER_PHONEKEY", remoteUserPhoneKey);
				intent.putExtra("REMOTECALLUSER_NAME", remoteUserName);
				getContext().sendBroadcast(intent); //원격통화 라이브러리에 인터페이스 업데이트.
				MainActivity.mSound.Play(103);
			}
		}
	};

	/** 생성자 */
	public PopupRemoteCallUserSetting(Context context, RelativeLayout layout) {
		// Every step is inside one try block, so an exception part-way leaves the remaining views
		// uncreated and is only logged.
		super(context, layout);

		try{
			Log.i(TAG, "[START - Screen] --------------------------------------------");

			// Activity 자신의 Context를 사용
			mContext = context;

			// Initialize reads the user count. The page count is computed again once the column
			// case further down has chosen 4, 5 or 6 rows for this screen.
			Initialize();

			// Background Image	
			mBackground = new WpadImageView(mContext, 0, 990, 680, R.drawable.bg_popup, 0, R.id.base_cctv_IMAGEVIEW_BACKGROUND);
			// The background is registered first so the views added after it are drawn above it.
			ViewRegistration(layout, mBackground, 0, 0);

			/** 제목 */
			mMainTitle = new WpadTextView(mContext, false, 385, 90, 17, 0xFFFFFFFF, 46, false, R.id.remotecall_history_TEXTVIEW_MAINTITLE);
			ViewRegistration(getLayout(), mMainTitle, Common.PopupNomalMarginLEFT(475), Common.PopupNomalMarginTOP(62));
			mMainTitle.setText("원격통화 사용자관리");

			/** 나가기 */
			mExitBtn = new WpadImageView(mContext, 1, 80, 80, R.drawable.but_close, R.drawable.but_close_p, R.id.base_cctv_IMAGEVIEW_EXITBUTTON);
			ViewRegistration(layout, mExitBtn, Common.PopupNomalMarginLEFT(1048), Common.PopupNomalMarginTOP(67));

			/** 초기화 */
			mInitBtn = new WpadImageView(mContext, 1, 160, 54, R.drawable.but_initialization, R.drawable.but_initialization_p, R.id.base_cctv_IMAGEVIEW_INITBUTTON);
			ViewRegistration(layout, mInitBtn, Common.PopupNomalMarginLEFT(196), Common.PopupNomalMarginTOP(80));

			/** 도움말 버튼 */
			mManualBtn = new WpadImageView(mContext, 1, 78, 78, R.drawable.topbar_icon_manual_normal, R.drawable.topbar_icon_manual_pressed, R.id.base_IMAGEVIEW_MANUAL);
			ViewRegistration(layout, mManualBtn, Common.PopupAlarmMarginLEFT(960), Common.PopupNomalMarginTOP(70));
			// Must run after mManualBtn is created, because setManualBtnVisible dereferences it.
			setManualBtnVisible(PopupActivity.getManualUse());

			//WallpadDeviceSet
			WallpadDeviceSet wallpadDeviceSet = new WallpadDeviceSet(mContext);
			bDoorOpenUse = wallpadDeviceSet.Get_RemoteCall_DoorOpenUse();
			bHomeViewerUse = wallpadDeviceSet.Get_RemoteCall_HomeViewerUse();
			wallpadDeviceSet.closeDB();

			// TEST
			if(bTEST)
			{
				bDoorOpenUse = false;
				bHomeViewerUse = true;
			}

			Log.d(TAG, "[" + "PopupRemoteCallUserSetting] " + "bDoorOpenUse [" + bDoorOpenUse + "], bHomeViewerUse [" + bHomeViewerUse + "]");

			// Case 0 shows neither optional column, case 1 only the entrance door, case 2 only the
			// home viewer, and case 3 both. The case picks the nPosition row, and the row count
			// set here equals that row's number of columns. Single & gives the same result as &&
			// because both operands are plain fields.
			if(!bHomeViewerUse & bDoorOpenUse)
			{
				LIST_CNT = 5;
				nCase = 1;
			}
			else if(!bDoorOpenUse & bHomeViewerUse)
			{
				LIST_CNT = 5;
				nCase = 2;
			}
			else if(bDoorOpenUse & bHomeViewerUse)
			{
				LIST_CNT = 6;
				nCase = 3;
			}
			else
			{
				LIST_CNT = 4;
				nCase = 0;
			}

			Log.d(TAG, "[" + "PopupRemoteCallUserSetting] " + "nCase [" + nCase + "], LIST_CNT [" + LIST_CNT + "]");
			// Example: 11 users with case 1 (5 rows) gives (11 + 5 - 1) / 5 = 3 pages; 10 users
			// gives 14 / 5 = 2.
			nTotalPage = (nHistoryCnt + LIST_CNT - 1) / LIST_CNT;

			// Headers share a single resource id; the touch handler never tests that id, so
			// tapping a header does nothing.
			mNoTitle = new WpadTextView(mContext, false, 96, 60, 17, Color.parseColor("#966432"), 36, false, R.id.remotecall_history_TEXTVIEW_TITLE);
			ViewRegistration(layout, mNoTitle, Common.PopupAlarmMarginLEFT(nPosition[nCase][0]), Common.PopupNomalMarginTOP(177));
			mNoTitle.setText("순번");
			mNameTitle = new WpadTextView(mContext, false, 128, 60, 17, Color.parseColor("#966432"), 36, false, R.id.remotecall_history_TEXTVIEW_TITLE);
			ViewRegistration(layout, mNameTitle, Common.PopupAlarmMarginLEFT(nPosition[nCase][1]), Common.PopupNomalMarginTOP(177));
			mNameTitle.setText("닉네임");
			mMonitorTitle = new WpadTextView(mContext, false, 163, 60, 17, Color.parseColor("#966432"), 36, false, R.id.remotecall_history_TEXTVIEW_TITLE);
			ViewRegistration(layout, mMonitorTitle, Common.PopupAlarmMarginLEFT(nPosition[nCase][2]), Common.PopupNomalMarginTOP(177));
			mMonitorTitle.setText("현관보기");
			mLobbyOpenTitle = new WpadTextView(mContext, false, 195, 60, 17, Color.parseColor("#966432"), 36, false, R.id.remotecall_history_TEXTVIEW_TITLE);
			ViewRegistration(layout, mLobbyOpenTitle, Common.PopupAlarmMarginLEFT(nPosition[nCase][3]), Common.PopupNomalMarginTOP(177));
			mLobbyOpenTitle.setText("로비 문열림");

			if(bDoorOpenUse)
			{
				mDoorOpenTitle = new WpadTextView(mContext, false, 195, 60, 17, Color.parseColor("#966432"), 36, false, R.id.remotecall_history_TEXTVIEW_TITLE);
				ViewRegistration(layout, mDoorOpenTitle, Common.PopupAlarmMarginLEFT(nPosition[nCase][4]), Common.PopupNomalMarginTOP(177));
				mDoorOpenTitle.setText("현관 문열림");
			}

			// 현관문열림과 홈뷰어를 모두 사용할 경우 홈뷰어는 다음 칸에 배치
			int n = 0;
			// Example: in case 3 the home viewer uses nPosition[3][5] = 975, after door open at
			// [3][4] = 776; in case 2 it uses nPosition[2][4] = 722.
			if(nCase == 3) n = 1;
			if(bHomeViewerUse)
			{
				mHomeViewerTilte = new WpadTextView(mContext, false, 128, 60, 17, Color.parseColor("#966432"), 36, false, R.id.remotecall_history_TEXTVIEW_TITLE);
				// This header is created only when the flag is set, so mHomeViewerTilte stays null
				// otherwise.
				ViewRegistration(layout, mHomeViewerTilte, Common.PopupAlarmMarginLEFT(nPosition[nCase][4 + n]), Common.PopupNomalMarginTOP(177));
				mHomeViewerTilte.setText("홈뷰어");
			}

			/** 리스트 */
			mLIST_VALUE = new LIST_VALUE[LIST_CNT];
			mLIST = new LIST[LIST_CNT];									
			for(int i = 0; i < LIST_CNT ; i++)
			{
				mLIST[i] = new LIST();	

				/** No */
				mLIST[i].TXT_NO = new WpadTextView(mContext, false, 96, 70, 17, 0xFFFFFFFF, 36, false, R.id.remotecall_history_TEXTVIEW_NO+i);
				ViewRegistration(layout, mLIST[i].TXT_NO, Common.PopupAlarmMarginLEFT(nPosition[nCase][0]), Common.PopupNomalMarginTOP(245)+(i*75));
				mLIST[i].TXT_NO.setVisibility(View.INVISIBLE);

				/** 이름 */
				mLIST[i].TXT_NAME = new WpadTextView(mContext, false, 184, 70, 17, 0xFFFFFFFF, 36, false, R.id.remotecall_history_TEXTVIEW_NAME+i);
				ViewRegistration(layout, mLIST[i].TXT_NAME, Common.PopupAlarmMarginLEFT(nPosition[nCase][1]-28), Common.PopupNomalMarginTOP(245)+(i*75));
				mLIST[i].TXT_NAME.setVisibility(View.INVISIBLE);								

				/** 현관보기 */
				int matchId = 0;
				// Rows from the third on move their buttons 5 pixels up; e.g. row 2 sits at top
				// 248 + 150 - 5 = 393 before the margin mapping.
				if(i > 1){
					matchId = -5;
				}
				mLIST[i].BTN_MONITOR = new WpadImageView(mContext, 1, 128, 70, new int[]{R.drawable.btn_onoff_off,R.drawable.btn_onoff_off}, new int[]{R.drawable.btn_onoff_on,R.drawable.btn_onoff_on}, R.id.remotecall_history_IMAGEBUTTON_MONITOR+i);
				// Buttons start with the off image in both states; getUserHistoryFromDB sets the
				// real image per user.
				ViewRegistration(layout, mLIST[i].BTN_MONITOR, Common.PopupAlarmMarginLEFT(nPosition[nCase][2]+14), Common.PopupNomalMarginTOP(248)+(i*75)+matchId);
				mLIST[i].BTN_MONITOR.setVisibility(View.INVISIBLE);

				/** 로비문열림 */
				mLIST[i].BTN_LOBBYOPEN = new WpadImageView(mContext, 1, 128, 70, new int[]{R.drawable.btn_onoff_off,R.drawable.btn_onoff_off}, new int[]{R.drawable.btn_onoff_on,R.drawable.btn_onoff_on}, R.id.remotecall_history_IMAGEBUTTON_LOBBYOPEN+i);
				ViewRegistration(layout, mLIST[i].BTN_LOBBYOPEN, Common.PopupAlarmMarginLEFT(nPosition[nCase][3])+32, Common.PopupNomalMarginTOP(248)+(i*75)+matchId);
				mLIST[i].BTN_LOBBYOPEN.setVisibility(View.INVISIBLE);								

				// Without the flag, BTN_DOOROPEN stays null; the later null checks and the
				// bDoorOpenUse guards depend on that.
				if(bDoorOpenUse) {
					int tmp = 0;
					// The door column exists only in cases 1 and 3, so the button is shifted right
					// by 24 or 26 pixels from its header.
					if(nCase == 1) tmp = 24;
					else if(nCase == 3) tmp = 26;

					/** 현관문열림 */
					mLIST[i].BTN_DOOROPEN = new WpadImageView(mContext, 1, 128, 70, new int[]{R.drawable.btn_onoff_off,R.drawable.btn_onoff_off}, new int[]{R.drawable.btn_onoff_on,R.drawable.btn_onoff_on}, R.id.remotecall_history_IMAGEBUTTON_DOOROPEN+i);
					ViewRegistration(layout, mLIST[i].BTN_DOOROPEN, Common.PopupAlarmMarginLEFT(nPosition[nCase][4])+tmp, Common.PopupNomalMarginTOP(248)+(i*75)+matchId);
					mLIST[i].BTN_DOOROPEN.setVisibility(View.INVISIBLE);
				}

				if(bHomeViewerUse) {
					/** 홈뷰어 */
					mLIST[i].BTN_HOMEVIEWER = new WpadImageView(mContext, 1, 128, 70, new int[]{R.drawable.btn_onoff_off,R.drawable.btn_onoff_off}, new int[]{R.drawable.btn_onoff_on,R.drawable.btn_onoff_on}, R.id.remotecall_history_IMAGEBUTTON_HOMEVIEWER+i);
					// Uses the same column index as its header, so button and header line up in
					// both case 2 and case 3.
					ViewRegistration(layout, mLIST[i].BTN_HOMEVIEWER, Common.PopupAlarmMarginLEFT(nPosition[nCase][4 + n]), Common.PopupNomalMarginTOP(248)+(i*75)+matchId);
					mLIST[i].BTN_HOMEVIEWER.setVisibility(View.INVISIBLE);
				}
			}

			/** 라인 */
			mLineBg = new WpadImageView[6];										
			for(int i = 0; i < mLineBg.length ; i++)
			{
				mLineBg[i] = new WpadImageView(mContext, 0, 925, 2, R.drawable.line_1, 0, R.id.remotecall_history_IMAGEVIEW_LINE);
				// Lines are spaced 72 pixels apart while rows are 75 apart, starting at 247.
				ViewRegistration(layout, mLineBg[i], Common.PopupAlarmMarginLEFT(178), Common.PopupNomalMarginTOP(247+(i*72)));							
			}

			/** 페이지 이전 버튼 */
			mPagePrevBtn = new WpadImageView(mContext, 1, 110, 110, R.drawable.top_but_back, R.drawable.top_but_back_p, R.id.remotecall_history_IMAGEVIEW_PAGEPREVBTN);
			ViewRegistration(layout, mPagePrevBtn, Common.PopupAlarmMarginLEFT(398), Common.PopupNomalMarginTOP(619));

			/** 페이지 다음 버튼 */
			mPageNextBtn = new WpadImageView(mContext, 1, 110, 110, R.drawable.top_but_next, R.drawable.top_but_next_p, R.id.remotecall_history_IMAGEVIEW_PAGENEXTBTN);
			ViewRegistration(layout, mPageNextBtn, Common.PopupAlarmMarginLEFT(772), Common.PopupNomalMarginTOP(619));

			/** 페이지 정보 */
			mPageText = new WpadTextView(mContext, false, 264, 110, 17, 0xFFFFFFFF, 36, false, R.id.remotecall_history_TEXTVIEW_PAGE);
			ViewRegistration(layout, mPageText, Common.PopupAlarmMarginLEFT(508), Common.PopupNomalMarginTOP(619));

			// The first page is filled only after every row view exists, since the fill touches
			// each row view.
			getUserHistoryFromDB();		
		}
		//-----------------------------------------------------------------
		// Error
		//-----------------------------------------------------------------
		catch(RuntimeException error)
		{
			// Runtime errors are logged without the extra tag line that the general Exception
			// branch writes.
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		} 
		catch (Exception error) {
			Log.e(TAG, "[" + "Exception] " + "PopupRemoteCallUserSetting(Context context, RelativeLayout layout, WallPadAPI wpapi)");
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		}
	}

	//-----------------------------------------------------------------------------------------------------------------------------------------------//
	//		WpadView Override
	//-----------------------------------------------------------------------------------------------------------------------------------------------//	
	@Override
	protected void onClose() {
		// The parent close runs before the user database is closed.
		super.onClose();	
		if(wallPadRemoteCallUserData!=null)
		{
			wallPadRemoteCallUserData.closeDB();
		}
	}

	@Override
	protected void onTouchEvent(View v, MotionEvent event) {
		super.onTouchEvent(v, event);

		// Only ACTION_UP is handled, so a press acts once, when the finger is lifted.
		int testId = v.getId();		

		if(event.getAction() == MotionEvent.ACTION_UP){				
			if(testId==R.id.base_cctv_IMAGEVIEW_INITBUTTON) {
				Log.d(TAG, "[INIT] BUTTON !!!");
				MainActivity.mSound.Play(101);

				// Must run before the delete below, because it copies the current users into the
				// lists the delayed refresh will broadcast.
				initRemoteCallUser();

				// Deletes every stored user right away, while the screen reload waits one second
				// in the handler.
				deleteRemoteCallAllUser();
			}
			else if(testId==R.id.base_IMAGEVIEW_MANUAL) {
				Log.d(TAG, "[MANUAL] BUTTON !!!");

				MainActivity.mSound.Play(101);
				// Assumes the screen's context is a PopupActivity; another context type would
				// throw ClassCastException inside this method.
				PopupActivity mPopupMain = (PopupActivity) getContext();
				mPopupMain.StartManual(61000);
			}
			else if(testId==R.id.base_cctv_IMAGEVIEW_EXITBUTTON){
				Log.d(TAG, "[EXIT] BUTTON !!!");
				MainActivity.mSound.Play(101);

				// Closing goes through the parent's finish, which is where onClose gets its chance
				// to release the database.
				super.finish();												
			}	
			else if (testId==R.id.remotecall_history_IMAGEVIEW_PAGEPREVBTN) 
			{
				Log.d(TAG, "[PREV] BUTTON !!!");
				// With one page or none, the paging buttons play no sound and leave the page
				// unchanged.
				if(nTotalPage>1)
				{
					MainActivity.mSound.Play(101);
					movePage(false);			
				}
			}
			else if (testId==R.id.remotecall_history_IMAGEVIEW_PAGENEXTBTN) 
			{
				Log.d(TAG, "[NEXT] BUTTON !!!");
				if(nTotalPage>1)
				{
					MainActivity.mSound.Play(101);
					movePage(true);			
				}
			}		
			else  if (R.id.remotecall_history_IMAGEBUTTON_MONITOR<=testId && testId<R.id.remotecall_history_IMAGEBUTTON_MONITOR+LIST_CNT) 
			{
				Log.d(TAG, "[MONITOR ONOFF] BUTTON !!!");
				MainActivity.mSound.Play(101);
				// The index is a position on the current page, not in the whole user list, which
				// matches how mLIST_VALUE is filled.
				drawMonitorAuth(testId-R.id.remotecall_history_IMAGEBUTTON_MONITOR);
			}
			else if (R.id.remotecall_history_IMAGEBUTTON_LOBBYOPEN<=testId && testId<R.id.remotecall_history_IMAGEBUTTON_LOBBYOPEN+LIST_CNT) 
			{
				Log.d(TAG, "[LOBBYOPEN ONOFF] BUTTON !!!");
				MainActivity.mSound.Play(101);
				drawLobbyOpenAuth(testId-R.id.remotecall_history_IMAGEBUTTON_LOBBYOPEN);
			}
			else if (R.id.remotecall_history_IMAGEBUTTON_DOOROPEN<=testId && testId<R.id.remotecall_history_IMAGEBUTTON_DOOROPEN+LIST_CNT) 
			{
				Log.d(TAG, "[DOOROPEN ONOFF] BUTTON !!!");
				MainActivity.mSound.Play(101);
				drawDoorOpenAuth(testId-R.id.remotecall_history_IMAGEBUTTON_DOOROPEN);
			}
			else if (R.id.remotecall_history_IMAGEBUTTON_HOMEVIEWER<=testId && testId<R.id.remotecall_history_IMAGEBUTTON_HOMEVIEWER+LIST_CNT) 
			{
				Log.d(TAG, "[HOMEVIEWEROPEN ONOFF] BUTTON !!!");
				MainActivity.mSound.Play(101);
				drawHomeViewerAuth(testId-R.id.remotecall_history_IMAGEBUTTON_HOMEVIEWER);
			}
		}
	}

	//-----------------------------------------------------------------------------------------------------------------------------------------------//
	// 		Private Function(Method)	
	//-----------------------------------------------------------------------------------------------------------------------------------------------//
	/** 초기화 */
	private void Initialize(){
		try {
			// Runs before LIST_CNT is chosen, so the page count set inside InitHistoryPageInfo
			// uses the previous LIST_CNT value and is recomputed later in the constructor.
			wallPadRemoteCallUserData = new WallPadRemoteCallUserData(getContext());

			InitHistoryPageInfo();

			// The filter is built but not used to register a receiver anywhere in this class.
			IntentFilter intentfilter = new IntentFilter();
			intentfilter.addAction(Common.BR.VISITOR_REMOTE_CALL);
		}
		catch(RuntimeException error)
		{
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		} 
		catch (Exception error) {
			Log.e(TAG, "[" + "Exception] " + "Initialize()");
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		}

	}

	private void initRemoteCallLib()
	{
		try{
			Log.d(TAG, "[" + "initRemoteCallLib" + "]");
			// The broadcast carries only the action and the value 1901 under "KIND".
			Intent intent = new Intent();
			intent.setAction(Common.BR.VISITOR_REMOTE_CALL);
			intent.putExtra("KIND", 1901);
			getContext().sendBroadcast(intent);
		}
		catch(RuntimeException error)
		{
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		} 
		catch (Exception error) {
			Log.e(TAG, "[" + "Exception] " + "initRemoteCallLib()");
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		}
	}

	// 초기화 버튼: 원격통화 라이브러리 초기화 후 remoteUserPhoneKey, remoteUserName에 값 넣어주기.
	private void initRemoteCallUser() {
		try{
			// The library reset is broadcast before the users are read, and nothing here waits for
			// a reply.
			initRemoteCallLib();

			// Reads the full list and the count separately; the loop trusts the count, so it must
			// not exceed the list size.
			List<WallPadRemoteCallUserData.RemoteCallUserClass> remoteCallUserClasses = wallPadRemoteCallUserData.GetRemoteCallUserData();
			int nRemoteCallUserCnt = wallPadRemoteCallUserData.GetRemoteCallUserCnt();

			Log.d(TAG, "[" + "initRemoteCallUser]" + " nRemoteCallUserCnt [" + nRemoteCallUserCnt + "]");

			// Repeated presses append the same users again, since neither list is cleared here.
			for(int i=0;i<nRemoteCallUserCnt;i++) {
				remoteUserPhoneKey.add(remoteCallUserClasses.get(i).PhoneKey);
				remoteUserName.add(remoteCallUserClasses.get(i).Name);
			}

			// The one-second delay lets the delete done by the caller finish before the handler
			// reloads and rebroadcasts.
			sendHandlerMsgDelayed(nHANDLER_SCREEN_REFRESH, 0, 0, 1000);
		}
		catch(RuntimeException error)
		{
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		} 
		catch (Exception error) {
			Log.e(TAG, "[" + "Exception] " + "initRemoteCallUser()");
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		}
	}


	// DB 전체 삭제.
	private void deleteRemoteCallAllUser() {
		try{
			// If the database failed to open, the reset button only resets the library and
			// schedules the reload.
			if(wallPadRemoteCallUserData!=null)
			{
				wallPadRemoteCallUserData.DeleteAllRemoteCallUserInfo();
			}
		}
		catch(RuntimeException error)
		{
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		} 
		catch (Exception error) {
			Log.e(TAG, "[" + "Exception] " + "deleteRemoteCallAllUser()");
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		}
	}


	/** History 페이지 정보 설정 */
	private void InitHistoryPageInfo(){
		try
		{
			if(wallPadRemoteCallUserData!=null)
			{
				// When the database object is null, nHistoryCnt keeps its previous value, which is
				// 0 on a new screen.
				nHistoryCnt = wallPadRemoteCallUserData.GetRemoteCallUserCnt();
			}

			// Integer ceiling division; e.g. 9 users with 4 rows gives 12 / 4 = 3 pages.
			nTotalPage = (nHistoryCnt + LIST_CNT - 1) / LIST_CNT;

			// Always restarts at page 1, even when there are zero pages.
			nCurrentPage = 1;
			Log.d(TAG, "[" + "initHistoryPageInfo]" + " nHistoryCnt [" + nHistoryCnt + "], nTotalPage [" + nTotalPage + "]");

		}
		catch(RuntimeException error)
		{
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		} 
		catch (Exception error) {
			Log.e(TAG, "[" + "Exception] " + "initHistoryPageInfo()");
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		}
	}

	/** 원격통화 사용자 불러오기 */
	private void getUserHistoryFromDB(){					
		try
		{
			// Hides every row first so rows past the last user on a short final page stay hidden.
			for(int i=0;i<LIST_CNT;i++){
				if(mLIST[i].TXT_NO!=null) { mLIST[i].TXT_NO.setVisibility(View.INVISIBLE);}
				if(mLIST[i].TXT_NAME!=null) { mLIST[i].TXT_NAME.setVisibility(View.INVISIBLE);}
				if(mLIST[i].BTN_MONITOR!=null) { mLIST[i].BTN_MONITOR.setVisibility(View.INVISIBLE);}
				if(mLIST[i].BTN_LOBBYOPEN!=null) { mLIST[i].BTN_LOBBYOPEN.setVisibility(View.INVISIBLE);}
				if(mLIST[i].BTN_DOOROPEN!=null) { mLIST[i].BTN_DOOROPEN.setVisibility(View.INVISIBLE);}
				if(mLIST[i].BTN_HOMEVIEWER!=null) { mLIST[i].BTN_HOMEVIEWER.setVisibility(View.INVISIBLE);}
			}

			if(wallPadRemoteCallUserData!=null)
			{
 				// 사용자 정보 읽기
				List<WallPadRemoteCallUserData.RemoteCallUserClass> remoteCallUserClasses = wallPadRemoteCallUserData.GetRemoteCallUserData();
				int nRemoteCallUserCnt = wallPadRemoteCallUserData.GetRemoteCallUserCnt();
				Log.d(TAG, "[" + "getUserHistoryFromDB]" + " nRemoteCallUserCnt [" + nRemoteCallUserCnt + "]");
				// An empty or null result takes the else branch, which shows "0/0" and disables
				// paging.
				if(remoteCallUserClasses!=null && nRemoteCallUserCnt>0)
				{
					// Example: page 3 with 5 rows starts at user index 10; with 11 users nRowCnt =
					// min(5, 11 - 10) = 1.
					int nStart = (nCurrentPage - 1) * LIST_CNT;
					int nRowCnt = Math.min(LIST_CNT, nRemoteCallUserCnt - nStart);
					// After this line the list index i matches both the row index and the
					// mLIST_VALUE index.
					remoteCallUserClasses = remoteCallUserClasses.subList(nStart, nStart + nRowCnt);
					// 사용자별 권한 정보 읽기
					for(int i = 0; i < nRowCnt ; i++)
					{
						// mLIST_VALUE and mLIST are indexed by the position on the page.
						// mLIST_VALUE holds one entry per row.
						mLIST_VALUE[i] = new LIST_VALUE();

						// 초기 OFF상태로 설정.
						mLIST_VALUE[i].CHECK = false;
						mLIST_VALUE[i].NAME = remoteCallUserClasses.get(i).Name;
						mLIST_VALUE[i].PHONE_KEY = remoteCallUserClasses.get(i).PhoneKey;
						mLIST_VALUE[i].MONITOR_AUTH_ONOFF = remoteCallUserClasses.get(i).MonitorAuth;
						mLIST_VALUE[i].LOBBYOPEN_AUTH_ONOFF = remoteCallUserClasses.get(i).LobbyOpenAuth;
						mLIST_VALUE[i].DOOROPEN_AUTH_ONOFF = remoteCallUserClasses.get(i).DoorOpenAuth;
						mLIST_VALUE[i].HOMEVIEWER_AUTH_ONOFF = remoteCallUserClasses.get(i).HomeViewerAuth;
						Log.d(TAG, "[" + "getUserHistoryFromDB]" + " mLIST_VALUE[" + i + "].NAME = " + mLIST_VALUE[i].NAME);
						Log.d(TAG, "[" + "getUserHistoryFromDB]" + " mLIST_VALUE[" + i + "].PHONE_KEY = " + mLIST_VALUE[i].PHONE_KEY);
						Log.d(TAG, "[" + "getUserHistoryFromDB]" + " mLIST_VALUE[" + i + "].MONITOR_AUTH_ONOFF = " + mLIST_VALUE[i].MONITOR_AUTH_ONOFF);
						Log.d(TAG, "[" + "getUserHistoryFromDB]" + " mLIST_VALUE[" + i + "].LOBBYOPEN_AUTH_ONOFF = " + mLIST_VALUE[i].LOBBYOPEN_AUTH_ONOFF);
						Log.d(TAG, "[" + "getUserHistoryFromDB]" + " mLIST_VALUE[" + i + "].DOOROPEN_AUTH_ONOFF = " + mLIST_VALUE[i].DOOROPEN_AUTH_ONOFF);
						Log.d(TAG, "[" + "getUserHistoryFromDB]" + " mLIST_VALUE[" + i + "].HOMEVIEWER_AUTH_ONOFF = " + mLIST_VALUE[i].HOMEVIEWER_AUTH_ONOFF);
					}

					// 리스트 표출
					for(int i = 0; i < nRowCnt ; i++)
					{
						// The displayed number counts across pages; row 0 of page 3 with 5 rows
						// shows 11.
						int temp = ((nCurrentPage - 1) * LIST_CNT) + i + 1;

						mLIST[i].TXT_NO.setText(String.valueOf(temp));
						mLIST[i].TXT_NAME.setText(mLIST_VALUE[i].NAME);

						mLIST[i].TXT_NO.setVisibility(View.VISIBLE);
						mLIST[i].TXT_NAME.setVisibility(View.VISIBLE);
						mLIST[i].BTN_MONITOR.setVisibility(View.VISIBLE);
						mLIST[i].BTN_LOBBYOPEN.setVisibility(View.VISIBLE);

						// BTN_DOOROPEN is created only when this flag is set, so the guard keeps
						// the next line from touching a null view.
						if(bDoorOpenUse)
						{
							mLIST[i].BTN_DOOROPEN.setVisibility(View.VISIBLE);

							// The stored values are strings, and only "1" counts as on; any other
							// value shows the off image.
							if(mLIST[i].BTN_DOOROPEN !=null && mLIST_VALUE[i].DOOROPEN_AUTH_ONOFF.equals("1")){
								mLIST[i].BTN_DOOROPEN.setImageResource(R.drawable.btn_onoff_on);
							}else{
								mLIST[i].BTN_DOOROPEN.setImageResource(R.drawable.btn_onoff_off);
							}
						}

						if(bHomeViewerUse)
						{
							mLIST[i].BTN_HOMEVIEWER.setVisibility(View.VISIBLE);

							if(mLIST[i].BTN_HOMEVIEWER !=null && mLIST_VALUE[i].HOMEVIEWER_AUTH_ONOFF.equals("1")){
								mLIST[i].BTN_HOMEVIEWER.setImageResource(R.drawable.btn_onoff_on);
							}else{
								mLIST[i].BTN_HOMEVIEWER.setImageResource(R.drawable.btn_onoff_off);
							}
						}

						// Monitor and lobby columns always exist, so no flag guard is needed here.
						if(mLIST_VALUE[i].MONITOR_AUTH_ONOFF.equals("1")){
							mLIST[i].BTN_MONITOR.setImageResource(R.drawable.btn_onoff_on);
						}else{
							mLIST[i].BTN_MONITOR.setImageResource(R.drawable.btn_onoff_off);
						}

						if(mLIST_VALUE[i].LOBBYOPEN_AUTH_ONOFF.equals("1")){
							mLIST[i].BTN_LOBBYOPEN.setImageResource(R.drawable.btn_onoff_on);
						}else{
							mLIST[i].BTN_LOBBYOPEN.setImageResource(R.drawable.btn_onoff_off);
						}
					}					

					// Shown only when rows exist; the empty branch sets "0/0" instead.
					strPageText = String.valueOf(nCurrentPage)+"/"+String.valueOf(nTotalPage);
					mPageText.setText(strPageText);
				}
				else
				{
					Log.w(TAG, "[" + "getUserHistoryFromDB]" + " remoteCallUserTable is null!");

					// These calls switch both paging buttons to their disabled images; nothing
					// shown here switches them back.
					mPagePrevBtn.setButtonEventOffEnable(R.drawable.btn_back_disabled);
					mPageNextBtn.setButtonEventOffEnable(R.drawable.btn_next_disabled);
					strPageText = "0/0";
					mPageText.setText(strPageText);
				}
			}
		}
		catch(RuntimeException error)
		{
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		} 
		catch (Exception error) {
			Log.e(TAG, "[" + "Exception] " + "getUserHistoryFromDB()");
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		}
	}		

	/** 현관보기  ON /OFF */
	private void drawMonitorAuth(int nIndex){
		try
		{
			Log.d(TAG, "[" + "drawMonitorAuth]" + " nIndex [" + nIndex + "]");
			// The toggle flips the stored value between "1" and "0" and swaps the button's two
			// images to match, then sends the new state at once.
			if(mLIST_VALUE[nIndex].MONITOR_AUTH_ONOFF.equals("1")){
				// setImageChange takes the normal image first and the pressed image second, so
				// turning off shows off with on as pressed, and the reverse when turning on.
				if(mLIST[nIndex].BTN_MONITOR !=null) {mLIST[nIndex].BTN_MONITOR.setImageChange(R.drawable.btn_onoff_off,R.drawable.btn_onoff_on);}
				mLIST_VALUE[nIndex].MONITOR_AUTH_ONOFF = "0";
			} 
			else{
				if(mLIST[nIndex].BTN_MONITOR !=null) {mLIST[nIndex].BTN_MONITOR.setImageChange(R.drawable.btn_onoff_on,R.drawable.btn_onoff_off);}
				mLIST_VALUE[nIndex].MONITOR_AUTH_ONOFF = "1";
			}
			// The library is told of every single toggle; the database is not written from this
			// class.
			setRemoteCallUserAuth(nIndex);	
		}
		catch(RuntimeException error)
		{
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		} 
		catch (Exception error) {
			Log.e(TAG, "[" + "Exception] " + "drawMonitorAuth(int nIndex)");
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		}
	}

	/** 로비문열림  ON /OFF */
	private void drawLobbyOpenAuth(int nIndex){
		try
		{
			Log.d(TAG, "[" + "drawLobbyOpenAuth]" + " nIndex [" + nIndex + "]");
			if(mLIST_VALUE[nIndex].LOBBYOPEN_AUTH_ONOFF.equals("1")){
				if(mLIST[nIndex].BTN_LOBBYOPEN !=null) {mLIST[nIndex].BTN_LOBBYOPEN.setImageChange(R.drawable.btn_onoff_off,R.drawable.btn_onoff_on);}
				mLIST_VALUE[nIndex].LOBBYOPEN_AUTH_ONOFF = "0";
			} 
			else{
				if(mLIST[nIndex].BTN_LOBBYOPEN !=null) {mLIST[nIndex].BTN_LOBBYOPEN.setImageChange(R.drawable.btn_onoff_on,R.drawable.btn_onoff_off);}
				mLIST_VALUE[nIndex].LOBBYOPEN_AUTH_ONOFF = "1";
			}
			setRemoteCallUserAuth(nIndex);
		}
		catch(RuntimeException error)
		{
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		} 
		catch (Exception error) {
			Log.e(TAG, "[" + "Exception] " + "drawLobbyOpenAuth(int nIndex)");
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		}
	}

	/** 현관문열림  ON /OFF */
	private void drawDoorOpenAuth(int nIndex){
		try
		{
			Log.d(TAG, "[" + "drawDoorOpenAuth]" + " nIndex [" + nIndex + "]");
			if(mLIST_VALUE[nIndex].DOOROPEN_AUTH_ONOFF.equals("1")){
				if(mLIST[nIndex].BTN_DOOROPEN !=null) {mLIST[nIndex].BTN_DOOROPEN.setImageChange(R.drawable.btn_onoff_off,R.drawable.btn_onoff_on);}
				mLIST_VALUE[nIndex].DOOROPEN_AUTH_ONOFF = "0";
			} 
			else{
				if(mLIST[nIndex].BTN_DOOROPEN !=null) {mLIST[nIndex].BTN_DOOROPEN.setImageChange(R.drawable.btn_onoff_on,R.drawable.btn_onoff_off);}
				mLIST_VALUE[nIndex].DOOROPEN_AUTH_ONOFF = "1";
			}
			setRemoteCallUserAuth(nIndex);
		}
		catch(RuntimeException error)
		{
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		} 
		catch (Exception error) {
			Log.e(TAG, "[" + "Exception] " + "drawDoorOpenAuth(int nIndex)");
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		}
	}

	/** 홈뷰어  ON /OFF */
	private void drawHomeViewerAuth(int nIndex){
		try
		{
			Log.d(TAG, "[" + "drawHomeViewerAuth]" + " nIndex [" + nIndex + "]");
			if(mLIST_VALUE[nIndex].HOMEVIEWER_AUTH_ONOFF.equals("1")){
				if(mLIST[nIndex].BTN_HOMEVIEWER !=null) {mLIST[nIndex].BTN_HOMEVIEWER.setImageChange(R.drawable.btn_onoff_off,R.drawable.btn_onoff_on);}
				mLIST_VALUE[nIndex].HOMEVIEWER_AUTH_ONOFF = "0";
			} 
			else{
				if(mLIST[nIndex].BTN_HOMEVIEWER !=null) {mLIST[nIndex].BTN_HOMEVIEWER.setImageChange(R.drawable.btn_onoff_on,R.drawable.btn_onoff_off);}
				mLIST_VALUE[nIndex].HOMEVIEWER_AUTH_ONOFF = "1";
			}
			setRemoteCallUserAuth(nIndex);
		}
		catch(RuntimeException error)
		{
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		} 
		catch (Exception error) {
			Log.e(TAG, "[" + "Exception] " + "drawHomeViewerAuth(int nIndex)");
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		}
	}

	/** 사용자 권한 정보를 원격통화 라이브러리로 보낸다. 형식: "PHONE_KEY/현관보기/로비문열림/현관문열림/홈뷰어" */
	private void setRemoteCallUserAuth(int nIndex) {
		try
		{
			// Example: key "k1", monitor "1", lobby "0", door column off and home viewer "1" gives
			// "k1/1/0/0/1".
			String strAuthInfo = mLIST_VALUE[nIndex].PHONE_KEY + STRING_SPLITER
								+ mLIST_VALUE[nIndex].MONITOR_AUTH_ONOFF + STRING_SPLITER
								+ mLIST_VALUE[nIndex].LOBBYOPEN_AUTH_ONOFF + STRING_SPLITER;
			// Disabled columns still take their slot, filled with "0", so the string always has
			// five fields.
			if(bDoorOpenUse)
				strAuthInfo =  strAuthInfo + mLIST_VALUE[nIndex].DOOROPEN_AUTH_ONOFF + STRING_SPLITER;
			else
				strAuthInfo =  strAuthInfo + "0" + STRING_SPLITER;

			// The home-viewer value is the last field and has no separator after it.
			if(bHomeViewerUse)
				strAuthInfo =  strAuthInfo + mLIST_VALUE[nIndex].HOMEVIEWER_AUTH_ONOFF;
			else
				strAuthInfo =  strAuthInfo + "0";

			Log.d(TAG, "[" + "setRemoteCallUserAuth]" + " strAuthInfo [" + strAuthInfo + "]");

			Intent intent = new Intent();
			intent.setAction(Common.BR.VISITOR_REMOTE_CALL);
			// The library receives the value 1905 under "KIND" together with the permission
			// string.
			intent.putExtra("KIND", 1905);
			intent.putExtra("NOTIBR_REMOTECALL_USER_CHANGE_AUTHORITY_INFO", strAuthInfo);
			getContext().sendBroadcast(intent);
		}
		catch(RuntimeException error)
		{
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		} 
		catch (Exception error) {
			Log.e(TAG, "[" + "Exception] " + "setRemoteCallUserAuth(int nIndex)");
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		}
	}


	/** 페이지 이동
	 *  @param bNext	True = Next, False = Prev
	 * */
	private void movePage(boolean bNext){
		try
		{
			// Paging wraps: next from the last page goes to page 1, and previous from page 1 goes
			// to the last page.
			if(bNext){
				nCurrentPage++;
				// Example: page 3 of 3 moves to 4, which is greater than 3, so it becomes 1.
				if(nCurrentPage>nTotalPage) {nCurrentPage=1;}
			}
			else{
				nCurrentPage--;
				// Example: page 1 moves to 0, which is below 1, so it becomes nTotalPage.
				if(nCurrentPage<1) {nCurrentPage = nTotalPage;}	
			}			
			// The page is redrawn from a fresh database read, so any toggles made earlier appear
			// as stored in the database.
			getUserHistoryFromDB();	
		}
		catch(RuntimeException error)
		{
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		} 
		catch (Exception error) {
			Log.e(TAG, "[" + "Exception] " + "movePage(boolean bNext)");
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		}
	}

	/** 도움말 버튼 표시 여부 설정
	 *  @param	bEnable	True = Visible,  False = Invisible
	 * */
	private void setManualBtnVisible(boolean bEnable){
		try
		{
			if(bEnable)
			{
				// Visibility is changed only when it differs from the wanted state.
				if(mManualBtn.getVisibility()!=View.VISIBLE)
				{
					mManualBtn.setVisibility(View.VISIBLE);
				}
				// Brings the button above views that were registered after it, so it stays on top.
				mManualBtn.bringToFront();
			}
			else
			{
				if(mManualBtn.getVisibility()!=View.INVISIBLE)
				{
					mManualBtn.setVisibility(View.INVISIBLE);
				}			
			}
		}
		catch(RuntimeException error)
		{
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		} 
		catch (Exception error) {
			Log.e(TAG, "[" + "Exception] " + "setManualBtnVisible(boolean bEnable)");
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		}
	}

	/** Handler 메시지 지연 전송 */
	private void sendHandlerMsgDelayed(int what, int arg1, int arg2, long delay){
		try
		{
			// obtainMessage reuses a pooled Message; the handler reads only what, so arg1 and arg2
			// are carried but ignored.
			Message msg = mHandler.obtainMessage();
			msg.what = what;
			msg.arg1 = arg1;
			msg.arg2 = arg2;
			// The delay is in milliseconds; the one caller passes 1000.
			mHandler.sendMessageDelayed(msg, delay);
		}
		catch(RuntimeException error)
		{
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		} 
		catch (Exception error) {
			Log.e(TAG, "[" + "Exception] " + "sendHandlerMsgDelayed(int what, int arg1, int arg2, long delay)");
			LogUtil.errorLogInfo("", "PopupRemoteCallUserSet", error);
		}
	}

	//-----------------------------------------------------------------------------------------------------------------------------------------------//
	//		Class - LIST 정보 		
	//-----------------------------------------------------------------------------------------------------------------------------------------------//	
	/** LIST 정보 */
	class LIST{
		/** No */
		WpadTextView TXT_NO = null;							
		/** 이름 */
		WpadTextView TXT_NAME = null;
		/** 현관보기 */
		WpadImageView BTN_MONITOR = null;
		/** 로비문열림 */
		WpadImageView BTN_LOBBYOPEN = null;		
		/** 현관문열림 */
		WpadImageView BTN_DOOROPEN = null;
		/** 홈뷰어 */
		WpadImageView BTN_HOMEVIEWER = null;
	}	

	//-----------------------------------------------------------------------------------------------------------------------------------------------//
	//		Class - LIST 리스트 값 보관
	//-----------------------------------------------------------------------------------------------------------------------------------------------//
	/** LIST 리스트 값 보관 */
	class LIST_VALUE{
		/** 체크 박스 */
		boolean CHECK = false;	
		/** ID 박스 */
		String ID = null;
		/** NAME 박스 */
		String NAME = null;
		/** phone_key 정보 */
		String PHONE_KEY = null;
		/** 현관보기 권한 정보 */
		String MONITOR_AUTH_ONOFF = null;
		/** 로비문열림 권한 정보 */
		String LOBBYOPEN_AUTH_ONOFF = null;
		/** 현관문열림 권한 정보 */
		String DOOROPEN_AUTH_ONOFF = null;
		/** 홈뷰어 권한 정보 */
		String HOMEVIEWER_AUTH_ONOFF = null;
	}

}
