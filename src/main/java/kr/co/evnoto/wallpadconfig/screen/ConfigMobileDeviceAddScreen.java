/*
 * Shows the mobile devices stored in the local device database as a paged chart of five rows, with
 * buttons to register, delete one or delete all. The constructor opens and loads the database,
 * builds the fixed views, creates the ChartView rows and draws the first page. Register and delete
 * taps first ping two hosts on a background task; only if both answer does onPostExecute open the
 * matching popup. When a popup returns, onPopupResult reloads the list, sends control requests
 * through MainActivity and redraws. With MainActivity.bRemoteCallUse set, a second database of
 * remote call users is kept in step through broadcasts and a registered receiver.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.artncore.WallPadDataMgr.WallPadRemoteCallUserData;
import com.artncore.WallPadDataMgr.WallpadMobileDeviceData;
import com.artncore.wallpadapi.WallPadAPI;
import com.artncore.wallpadimap.RetProci;
import com.google.gson.Gson;
import com.util.LogUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import kr.co.evnoto.wallpadconfig.MainActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.data.ResultData;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadconfig.imap.iMAPDeleteNewMobileDevice;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

import org.json.JSONException;
import org.json.JSONObject;

//=========================================================================
// Screen - ConfigMobileDeviceAddScreen
//=========================================================================

public class ConfigMobileDeviceAddScreen extends WpadScreen {

	private final String TAG = "ConfigMobileDevAdd";
    private final boolean DEBUG_LOG_ON = true;

	/**
	 * The flag is a constant true, so every call writes a debug log line.
	 */
	private void DebugLogOutput(String sString) { if(DEBUG_LOG_ON) { Log.d(TAG, sString); } }
		
	/**
	 * Created in DB_Open and set back to null if opening or closing fails, which is why DB_Load
	 * and DB_Delete check it before use.
	 */
	private WallpadMobileDeviceData wallpadMobileDeviceData = null;
	
	/**
	 * Only created when MainActivity.bRemoteCallUse is set, so every use is guarded by that flag,
	 * a null check, or both.
	 */
	private WallPadRemoteCallUserData wallPadRemoteCallUserData = null;
	/**
	 * Cached copy of the remote call user count, refreshed at construction, when a delete is
	 * prepared and after deleteRemoteCallUser removes a user.
	 */
	private int nRemoteCallUserCnt = 0;	//	Remote Call User Count

	/**
	 * Upper bound checked in onPostExecute before the register popup is opened; at 100 or more
	 * stored devices, registration is refused with a toast.
	 */
	private final static int MAX_MOBILE_USER_CNT = 100;
	
	/**
	 * Holds the loaded list and the zero-based paging state; it must exist before DB_Load runs,
	 * because DB_Load writes into it.
	 */
	private DATA mData = null;
	
	private Context mContext = null;
	private WallPadAPI mWpapi = null;
	
	private WpadImageView Background;
	
	private WpadImageView ChartBg;			// chart bg
	
	private WpadImageView RegBtn;			// 등록
	private WpadImageView DelBtn;			// 삭제 
	private WpadImageView AllDelBtn;			// 전체삭제 
	
	private WpadImageView BeforeBtn;			// UP버튼 
	private WpadImageView NextBtn;			// DOWN버튼 
	private WpadTextView ListPageText;			// 페이지 텍스트  

	private WpadTextView ListNumText;						//	순번
	private WpadTextView ListKindText;						//	모바일기기 별칭
	private WpadTextView ListDateText;						//	등록일시
	
	
	/**
	 * Stays null until all header views are built; Draw_ChartUpdate returns without drawing while
	 * it is null.
	 */
	private ChartView chartView = null;
	
	/**
	 * Created lazily on the first bulk remote call delete and reused for every later one.
	 */
	private iMAPDeleteNewMobileDevice imapDeleteNewMobileDevice;	
	
	/**
	 * Builds the screen in a fixed order: the data holder, then the database load, the static
	 * images, the buttons and header texts, the chart rows, and finally the first draw. The chart
	 * rows must be created after the header texts so they are added later to the layout. y is the
	 * top of the content area, and alignxL and alignxR are the left edge and the right button
	 * column.
	 */
	public ConfigMobileDeviceAddScreen(Context context, RelativeLayout pParentayout, WallPadAPI api, int window) {
		super(context, pParentayout);		
        this.mContext = context;		
        
		Log.i(TAG, "[START - Screen] --------------------------------------------");	
		
		final int y = 110;
		final int alignxL = 0;
		final int alignxR = 1002;
		
        //
        // VIEW create
        //
        
		DebugLogOutput("[Create] - Step1 : Data Create");
		
		// Must come before DB_Load, which stores the list and page indices in mData.
		mData = new DATA();
        
    	mWpapi = api;
    	
		DebugLogOutput("[Create] - Step2 : Device API Load & Update");
		
		{
    		// DB_Load only runs if both database objects could be created; otherwise DataList
    		// stays null.
    		if (DB_Open() == true) {
    			DB_Load();
    		}
		}
		
		DebugLogOutput("[Create] - Step3 : Image Create");
		
		{
			Background = new WpadImageView(context, 0, 
							1280, 690, R.drawable.bg_body, 0, 15100);
	                    
            ViewRegistration(pParentayout, Background, Common.ImgPosion.GetX(alignxL), Common.ImgPosion.GetY(y));
		}
		
		{			
        	ChartBg = new WpadImageView(context, 0, 
        					912, 542, 
        					R.drawable.bg_mobilereg_chart, 0, 15101);
	                    
            ViewRegistration(pParentayout, ChartBg, Common.ImgPosion.GetX(alignxL + 48), Common.ImgPosion.GetY(y+2));
        }


		//	Remote Call
        {
        	if(MainActivity.bRemoteCallUse){
        		//	최상단
        		((MainActivity)context).setTopSetBtnVisible(true);
				((MainActivity)context).setManualBtnVisible(((MainActivity)context).getManualUse(), 893);
				// The count comes from the remote call database opened in DB_Open; it stays 0 if
				// that object is null.
				if(wallPadRemoteCallUserData != null)
					this.nRemoteCallUserCnt = wallPadRemoteCallUserData.GetRemoteCallUserCnt();
				Log.d(TAG, "[ConfigMobileDeviceAddScreen] nRemoteCallUserCnt ["+nRemoteCallUserCnt+"]");
				// With no stored remote call users, initRemoteCallLib broadcasts KIND 1901 on
				// Common.BR.VISITOR_REMOTE_CALL.
				if(nRemoteCallUserCnt < 1)
					initRemoteCallLib();	//	User가 없으면 강제로 Load 시켜 준다.
        	}
        }
        
        
		DebugLogOutput("[Create] - Step4 : Button Create");
		
		{
	                    
			// The three action buttons are stacked in the right column at y 110, 291 and 473.
			// Their view ids 15200, 15201 and 15202 are the values onTouchEvent switches on.
			RegBtn = new WpadImageView(context, 1, 230, 181, R.drawable.btn_mobilereg_reg_normal, R.drawable.btn_mobilereg_reg_pressed, 15200);
			ViewRegistration(pParentayout, RegBtn, Common.ImgPosion.GetX(alignxR), Common.ImgPosion.GetY(y));
			RegBtn.setTouchDelayMs(500);
		    
			DelBtn = new WpadImageView(context, 1, 230, 181, R.drawable.btn_mobilereg_del_normal, R.drawable.btn_mobilereg_del_pressed, 15201);
			ViewRegistration(pParentayout, DelBtn, Common.ImgPosion.GetX(alignxR), Common.ImgPosion.GetY(291));
			DelBtn.setTouchDelayMs(500);
			
			AllDelBtn = new WpadImageView(context, 1, 230, 181, R.drawable.btn_mobilereg_alldel_normal, R.drawable.btn_mobilereg_alldel_pressed, 15202);
			ViewRegistration(pParentayout, AllDelBtn, Common.ImgPosion.GetX(alignxR), Common.ImgPosion.GetY(473));
			AllDelBtn.setTouchDelayMs(500);	
			
			// Ids 15205 and 15204 both reach the same page-advance branch in onTouchEvent.
			BeforeBtn = new WpadImageView(context, 1, 110, 110, R.drawable.add_notice_btn_up_normal, R.drawable.add_notice_btn_up_pressed, 15205);
			ViewRegistration(pParentayout, BeforeBtn, Common.ImgPosion.GetX(262), Common.ImgPosion.GetY(670));
			
			NextBtn = new WpadImageView(context, 1, 110, 110, R.drawable.add_notice_btn_down_normal, R.drawable.add_notice_btn_down_pressed, 15204);
			ViewRegistration(pParentayout, NextBtn, Common.ImgPosion.GetX(636), Common.ImgPosion.GetY(670));
			
			// Shows "current/total" page numbers set in Draw_ChartUpdate, and is cleared in
			// Draw_Update when the list is empty.
			ListPageText = new WpadTextView(context, false, 264, 110, Gravity.CENTER, 0xFFFFFFFF, 36, false, 15304);
	        ViewRegistration(pParentayout, ListPageText, Common.ImgPosion.GetX(372), Common.ImgPosion.GetY(670));	
		}
		 
		DebugLogOutput("[Create] - Step5 : Text Create");
        
        {
        	final int my = 114;
        	
        	// Fixed column headers drawn above the chart; their widths and x offsets line up with
        	// the per-row texts that each ListView creates.
        	ListNumText = new WpadTextView(context, false, 110, 88, Gravity.CENTER, 0xFFFFFFFF, 36, true, 15301);
            ViewRegistration(pParentayout, ListNumText, Common.ImgPosion.GetX(alignxL+48), Common.ImgPosion.GetY(my));
            
            ListKindText = new WpadTextView(context, false, 399, 88, Gravity.CENTER, 0xFFFFFFFF, 36, true, 15302);
            ViewRegistration(pParentayout, ListKindText, Common.ImgPosion.GetX(alignxL+160), Common.ImgPosion.GetY(my));

            ListDateText = new WpadTextView(context, false, 399, 88, Gravity.CENTER, 0xFFFFFFFF, 36, true, 15303);
			ViewRegistration(pParentayout, ListDateText, Common.ImgPosion.GetX(alignxL+561), Common.ImgPosion.GetY(my));
            
                      
	        ListNumText.setText("순번");
	        ListKindText.setText("모바일기기 별칭");	        
	        ListDateText.setText("등록 일시");
		}
    
        
        //
        // PACKAGE create
        //
        
        DebugLogOutput("[Create] - Step6 : Package Create");
              
        // Creates the five row views; it must exist before Draw_Update, because Draw_ChartUpdate
        // skips drawing while chartView is null.
        chartView = new ChartView();
        
        
        // DATA SCREEN
        
        DebugLogOutput("[Create] - Step7 : Draw_Update");
		
		{				
			Draw_Update();	
			
    		// Highlights the first row of the first page whenever at least one device is stored.
    		if (mData.DataList.size() > 0) chartView.Enable(0);
		}
		
		//	Remote Call
        {
			// The receiver is registered only under this flag, and onClose unregisters it under
			// the same flag.
			if(MainActivity.bRemoteCallUse){
				registerBRReceiver();	
			}
		}

        
		return;
	}
	
	
	// Destroy
	@Override
	protected void onClose() {
		// Closes both database objects before the receiver is removed; the close is guarded
		// against null objects.
		super.onClose();
		
    	DB_Close();

    	//	Remote Call
			if(MainActivity.bRemoteCallUse){
				unregisterBRReceiver();
			}
        
		Log.i(TAG, "[END   - Screen] ********************************************");	
	}
	
	
	// Class for Popup Message	
	@Override
	protected void onPopupResult(Intent intbundle) {		
		DebugLogOutput("onPopupResult - ************");	
		
		// The popup result carries a SCREEN extra with the id of the popup that closed, or -1 when
		// it is absent.
		if (intbundle != null) {
			int screen = intbundle.getIntExtra("SCREEN", -1);
			DebugLogOutput("onPopupResult - Screen(" + screen + ")");	
				
			switch(screen)
			{
				// 31000 is the register popup and 32000 the delete popup, both opened from
				// onPostExecute.
				case 31000 :
				case 32000 :
				{
					// Undoes what onPostExecute did when the popup opened: it restarts the
					// screen's finish timer and drops the keep-screen-on flag.
					super.setFinishTimerCreate(30);
					((Activity)this.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					
					if (intbundle.getBooleanExtra("REFRESH", false) == true)
					{
						// The count before reloading lets an addition be told apart from a
						// cancelled or failed registration.
						int nBeforeCnt = mData.DataList.size();
						DB_Load();

							// For a delete, the remote call user is removed by the phone key
							// returned in the result. Then requestMultiControl is sent three
							// times, for i = 1, 2 and 3, with code 1009, kind 4 and the deleted
							// device's DEL_ID. Responses come back through this screen's handler.
							if(32000 == screen) {	//	모바일 기기 삭제
								if(MainActivity.bRemoteCallUse) {
									String strDelPhoneKey = intbundle.getStringExtra("DEL_PHONEKEY");
									deleteRemoteCallUser(strDelPhoneKey);
								}

								//	모바일 기기 삭제 요청
								for(int i = 1; i < 4; i++) {
									String strDelUid = intbundle.getStringExtra("DEL_ID");
									((MainActivity)mContext).requestMultiControl(this.handler
											, 1009
											, 4
											, i
											, ""
											, strDelUid);
								}

							} else if (mData.DataList.size() > nBeforeCnt) {	//	모바일 기기 추가 (등록 실패나 중단이면 보내지 않음)
								//	마지막으로 등록된 모바일 기기 등록 요청
								List<WallpadMobileDeviceData.MobileDeviceClass> regList = wallpadMobileDeviceData.GetMobileDeviceData();
								// The newest device is taken to be the last entry of a fresh
								// database read. Its Name and Uid are sent with kind 3 for i = 1
								// to 3.
								int addInsert = mData.DataList.size() - 1;
								for(int i = 1; i < 4; i++) {
									String strAddName = intbundle.getStringExtra("DEL_ID");
									((MainActivity)mContext).requestMultiControl(this.handler
											, 1009
											, 3
											, i
											, regList.get(addInsert).Name
											, regList.get(addInsert).Uid);
								}
							}
						
						// After any change, the last page is shown with the last device selected.
						// If the list is empty, the selection is cleared.
						if (mData.DataList.size() > 0) { 
    						mData.CurPageIdx = mData.MaxPageIdx;
    						// This is the row of the last device on the last page. With 12
    						// devices, MaxPageIdx is (12-1)/5 = 2 and idx is 11 - 2*5 = 1, the
    						// second row.
    						final int idx = (mData.DataList.size()-1) - (mData.CurPageIdx * 5);
    						
    						chartView.Enable(idx); 
    						}
    					else { 
    						chartView.Disable(); 
    						}
						
			        	Draw_Update();
					}
				}
				break;
					
			}
		}		
	}
	
	@Override
	protected void onBrReceive(Intent intent) {
		// Only logs the action; no broadcast is handled here.
		super.onBrReceive(intent);
		
		DebugLogOutput("[[[[ onBrReceive ]]]]  ActionName = " + intent.getAction());
	}
	
	/**
	 * Starts the reachability check. isReg is "reg", "del" or "alldel", and onPostExecute uses it
	 * to choose the follow-up action.
	 */
	private void doPingTest2(String isReg, String ip1, String ip2) {
        PingTestTask task = new PingTestTask();
        task.execute(isReg, ip1, ip2);
    }
	
	/**
	 * Timeout in milliseconds for each InetAddress.isReachable call, so one check waits at most
	 * about two seconds.
	 */
	private final int PING_TIMEOUT = 1000;
	private String pingResult = "fail";
	
	//	Ping Test
	private class PingTestTask extends AsyncTask<Object, Void, String[]> {
		
		/**
		 * Runs off the main thread. It appends "success" or "fail" for each host in turn, and any
		 * exception adds "fail", so the result is "successsuccess" only when both hosts answer.
		 * Each host name can be replaced by a system property "wallpad.host." plus the address,
		 * and defaults to the address itself.
		 */
		@Override
		protected String[] doInBackground(Object... arg) {
			pingResult = "";
			String isReg = (String) arg[0];
            String doStr1 = (String) arg[1];
            String doStr2 = (String) arg[2];
            
            String[] param = new String[2];
            StringBuilder pings = new StringBuilder();
            try {
                if (InetAddress.getByName(System.getProperty("wallpad.host." + doStr1, doStr1)).isReachable(PING_TIMEOUT)) {
                    // Pinging ok
                	pings.append("success");
                } else {
                    // Ping time out
                	pings.append("fail");
                }
                
                if (InetAddress.getByName(System.getProperty("wallpad.host." + doStr2, doStr2)).isReachable(PING_TIMEOUT)) {
                    // Pinging ok
                	pings.append("success");
                } else {
                    // Ping time out
                	pings.append("fail");
                }
            } catch (UnknownHostException e) {
            	pings.append("fail");
            } catch (IOException e) {
            	pings.append("fail");
            } catch (IllegalArgumentException e) {
            	pings.append("fail");
            }
            // param[0] passes the requested action through unchanged; param[1] holds the combined
            // ping outcome.
            param[0] = isReg;
            param[1] = pings.toString();
            return param;
		}
            
		/**
		 * Runs on the main thread. Any "fail" in the outcome opens popup 44000 and stops there.
		 * Otherwise the action string picks register, delete-one or delete-all.
		 */
		@Override
		protected void onPostExecute(String[] _pings) {
			if(_pings[1].contains("fail")) {
				Sound().Play(101);
				((MainActivity)getContext()).StartPopup(44000);
			}
			else {
				if(_pings[0].contains("reg")) {	//	등록 
					// The count comes from the last DB_Load, so it reflects the list currently on
					// screen.
					if(mData.DataList.size() >= MAX_MOBILE_USER_CNT) {   //	최대 100대 제한
						Sound().Play(105);
						Toast.makeText(getContext(), "모바일 기기는 "+MAX_MOBILE_USER_CNT+"대를 초과할 수 없습니다.",Toast.LENGTH_SHORT).show();
					}
					else {
						Sound().Play(101);
						// Only when the popup really started is the finish timer destroyed and the
						// screen kept on; onPopupResult restores both.
						if( ((MainActivity)getContext()).StartPopup(31000) == true) {
							boolean finishTimerDestroy = ((MainActivity)mContext).setFinishTimerDestroyFromScreen();
							DebugLogOutput("setFinishTimerDestroy = " + finishTimerDestroy);
							((Activity)mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
						}
					} 
				}
				else if(_pings[0].contentEquals("del")) {	//	삭제

					Intent in = new Intent();

					// Converts the selected row on the current page into a 1-based list position.
					// Row 2 on page index 1 gives key 2 + 1 + 5 = 8, which is DataList index 7. It
					// relies on a row being selected and filled, because CurEnabledIndex is -1
					// when nothing is selected.
					final int key = chartView.getCurEnabledIndex() + 1 + (mData.CurPageIdx * 5);
					in.putExtra("DEL_TYPE", 1); // 1 : 한개씩 삭제

					in.putExtra("DEL_NAME", mData.DataList.get(key-1).Name);
					in.putExtra("DEL_UID", mData.DataList.get(key-1).Uid);


					// Remote call devices are stored with a "remotecall_" prefix before the user
					// name. The matching user's PhoneKey travels with the delete so onPopupResult
					// can remove that user too.
					if(MainActivity.bRemoteCallUse && mData.DataList.get(key-1).Name.contains("remotecall_")){
						if(wallPadRemoteCallUserData != null){
							nRemoteCallUserCnt = wallPadRemoteCallUserData.GetRemoteCallUserCnt();
							Log.d(TAG, "[onTouchEvent] nRemoteCallUserCnt ["+nRemoteCallUserCnt+"]");
							if(nRemoteCallUserCnt > 0){
								List<WallPadRemoteCallUserData.RemoteCallUserClass> listRemoteCallUser = wallPadRemoteCallUserData.GetRemoteCallUserData();

								if(listRemoteCallUser != null){
									String targetPhoneKey = "";
									// The loop does not stop at a match, so if several users
									// match, the last one's phone key is the one kept in the
									// intent.
									for(int i = 0 ; i< listRemoteCallUser.size(); i++){
										if(mData.DataList.get(key-1).Name.equals("remotecall_"+listRemoteCallUser.get(i).Name)){
											targetPhoneKey = listRemoteCallUser.get(i).PhoneKey;

											Log.d(TAG, "[onTouchEvent] targetPhoneKey ["+targetPhoneKey+"]");
											in.putExtra("DEL_PHONEKEY", targetPhoneKey);
										}
									}
								}
							}
						}
					}

					((MainActivity)getContext()).StartPopup(32000, in);
					boolean finishTimerDestroy = ((MainActivity)mContext).setFinishTimerDestroyFromScreen();
					DebugLogOutput("setFinishTimerDestroy = " + finishTimerDestroy);
					((Activity)mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				}
				else if(_pings[0].contentEquals("alldel")) {	//	전체 삭제

					// The null checks make this branch a no-op if the list was never loaded.
					if (mData == null) return;
					if (mData.DataList == null) return;

					final int dataCount = mData.DataList.size();

					// (2) 기존에 등록된 모바일 기기 정보가 하나도 없으면, 모두초기화
					if (dataCount == 0) {
						// With no stored devices, the button opens popup 33000 instead of the
						// delete popup.
						DebugLogOutput("onTouchEvent [ALLDEL] - INIT BUTTON !!!");

						Sound().Play(101);

						((MainActivity)getContext()).StartPopup(33000);
					}

					// (1) 기존에 등록된 모바일 기기 정보가 있으면, 전체삭제
					else if (dataCount > 0) {
						DebugLogOutput("onTouchEvent [ALLDEL] DELETE BUTTON !!!");

						Sound().Play(101);

						Intent in = new Intent();
						in.putExtra("DEL_TYPE", 2); // 여러개 삭제
						// Joins every stored name, each followed by "_". For example, devices A
						// and B give "A_B_".
						String delNameGroup = "";
						for(int i = 0; i < mData.DataList.size(); i++) {
							delNameGroup += mData.DataList.get(i).Name;
							delNameGroup += "_";
						}
						in.putExtra("DEL_NAME", delNameGroup);

						((MainActivity)getContext()).StartPopup(32000, in);
						boolean finishTimerDestroy = ((MainActivity)mContext).setFinishTimerDestroyFromScreen();
						DebugLogOutput("setFinishTimerDestroy = " + finishTimerDestroy);

						// Every stored remote call user is cleared as soon as the popup opens,
						// without waiting for the popup's result.
						if(MainActivity.bRemoteCallUse && wallPadRemoteCallUserData!=null)
							wallPadRemoteCallUserData.DeleteAllRemoteCallUserInfo();
						((Activity)mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					}
				}
			}	
		}
	} 
	
	@Override
	protected void onTouchEvent(View view, MotionEvent event) {
		super.onTouchEvent(view, event);
		
		final int id = view.getId();
                
        switch(event.getAction()) {
        case MotionEvent.ACTION_UP: 
        	
        	
        	if (id == 15200) {
        		DebugLogOutput("onTouchEvent [REG] BUTTON !!!");
        		// Both target hosts are fixed addresses handed to doPingTest2. The same pair is
        		// used for all three actions.
        		if(((MainActivity)this.getContext()).myIP.equals("10.1.1.1")){
        			doPingTest2("reg", "10.1.2.1", "10.1.3.1");
				}
				else{
          			Sound().Play(101);
					((MainActivity)this.getContext()).StartPopup(43000);
				}
        	}
        	else if (id == 15201) {
        		DebugLogOutput("onTouchEvent [DEL] BUTTON !!!");
        		Sound().Play(101);
        		if(((MainActivity)this.getContext()).myIP.equals("10.1.1.1")){
        			doPingTest2("del", "10.1.2.1", "10.1.3.1");
				}
				else{
					((MainActivity)this.getContext()).StartPopup(43000);
				}
        	}
			else if (id == 15202) {
				if(((MainActivity)this.getContext()).myIP.equals("10.1.1.1")){
					doPingTest2("alldel", "10.1.2.1", "10.1.3.1");
				}
				else{
					Sound().Play(101);
					((MainActivity)this.getContext()).StartPopup(43000);
				}

        	}
			else if (id == 15204 || id == 15205) {
				
				DebugLogOutput("onTouchEvent [NEXT] BUTTON !!!");
				// With a single page, MaxPageIdx is 0 and the tap does nothing, which matches the
				// disabled arrow images set in Draw_Update.
				if (mData.MaxPageIdx > 0) {
					Sound().Play(101);
					
					// Both arrow ids move one page forward and wrap past the last page to page 0.
					// For example, with three pages the order is 0, 1, 2, 0.
					mData.CurPageIdx++;
					if (mData.CurPageIdx > mData.MaxPageIdx) mData.CurPageIdx = 0; 
					
					// Row 0 always holds a device on any page, so selecting it after a page change
					// is always valid.
					chartView.Enable(0);
					
					Draw_Update();
				}
			
			}			
			else if (id >= 15210 && id <= (15210+4))
			{
				// Row touch areas use ids 15210 to 15214, so the offset is the row index from 0 to
				// 4.
				final int idx = (id - 15210);
				
				DebugLogOutput("onTouchEvent [LIST" + (idx+1) + "] BUTTON !!!");
				
				// Tapping the row that is already selected makes no sound and changes nothing.
				if (chartView.getCurEnabledIndex() != idx) { 
					Sound().Play(101); 
					chartView.Enable(idx); 
				}
			}
			
        	break;
        }
	}

	//
	//
	// GUI control
	//
	//
	
	private void Draw_Update() {
		// Both guards keep a failed or skipped DB_Load from reaching the chart code.
		if (mData == null) return;
		if (mData.DataList == null) return;
		
        Draw_ChartUpdate();	
        
        // An empty list switches the delete button to its disabled image and clears the page
        // label, which Draw_ChartUpdate only sets when there are rows.
        if(mData.DataList.size() == 0) {
        	DelBtn.setButtonEventOffEnable(R.drawable.btn_mobilereg_del_disabled);
        	ListPageText.setText("");
        }
        else {
        	DelBtn.setButtonEventOffDisable();
        }
        
        // With one page, both arrows get their disabled images; with more, both are restored
        // together.
        if (mData.MaxPageIdx == 0) {
        	BeforeBtn.setButtonEventOffEnable(R.drawable.add_notice_btn_up_disable); 
        	NextBtn.setButtonEventOffEnable(R.drawable.add_notice_btn_down_disable); 
        }
        else {
        	NextBtn.setButtonEventOffDisable(); 
        	BeforeBtn.setButtonEventOffDisable(); 
        }
        
	}
	
	
	/**
	 * Fills all five rows of the current page. Rows beyond the end of the list are passed listNum
	 * 0, which blanks them and turns off their touch area.
	 */
	private void Draw_ChartUpdate() 
	{
		if (chartView == null) return;
        
		if (mData.DataList == null) return;
		
		// First list index on the page. With 12 devices on page index 2, rows 0 and 1 show indices
		// 10 and 11, numbered 11 and 12, and rows 2 to 4 are blanked.
		final int FistIdx = mData.CurPageIdx * ChartView.ROWS_COUNT;
		final int rcount = mData.DataList.size();
		int DataIndex = 0;
		
		for (int i = 0; i < ChartView.ROWS_COUNT; ++i)
		{		
			DataIndex = FistIdx + i;
			if (DataIndex < rcount) {
				try {
					chartView.Input(i, DataIndex + 1, mData.DataList.get(DataIndex).Name, mData.DataList.get(DataIndex).regdate);
				} catch (RuntimeException e) {	
					LogUtil.errorLogInfo("", TAG, e);
					chartView.Input(i, 0, null, null);
				} catch (Exception e) {
					Log.e(TAG, "[ExceptionError] - Draw_ChartUpdate : "+e);	
					chartView.Input(i, 0, null, null);
					LogUtil.errorLogInfo("", TAG, e);
				}
			} else { 
				chartView.Input(i, 0, null, null); 
			}
		}
		
		if (rcount > 0) {
			// This sets only the stored index and not the row image, so a later Enable call still
			// has a valid previous row to turn off.
			if (chartView.CurEnabledIndex < 0) {
				chartView.CurEnabledIndex = 0;
			}
			
			// The page label is 1-based, so with MaxPageIdx 2 on the last page it reads "3/3".
			ListPageText.setText((mData.CurPageIdx+1) + "/" + (mData.MaxPageIdx+1));
		}
	}

	/**
	 * Owns the five on-screen rows and remembers which one is highlighted. CurEnabledIndex is -1
	 * when no row is highlighted and 0 to 4 otherwise; Enable and Disable keep at most one row
	 * lit.
	 */
	private class ChartView {
		
		public int getCurEnabledIndex() {
			return CurEnabledIndex;
		}
		
		/**
		 * Rows per page. DB_Load and Draw_ChartUpdate use it to compute page indices, and the
		 * other places use the literal 5.
		 */
		public static final int ROWS_COUNT = 5;
		private ListView[] listView = null;
		/**
		 * Left and top position of each row in layout units, converted by Common.CtrlMarginLEFT
		 * and CtrlMarginTOP; only the first ROWS_COUNT entries are read.
		 */
		private int mPos[][] = { {48, 112}, {48, 204}, {48, 294}, {48, 384}, {48, 474}, {48, 564} };
		private int CurEnabledIndex = -1; 
		
		/**
		 * Each row gets its own ListView built at its position; the row index also sets its view
		 * ids.
		 */
		private ChartView() {
			this.listView = new ListView[ROWS_COUNT];
		
			for (int i = 0; i < ROWS_COUNT; ++i)
			{
				DebugLogOutput("[" + i + "]");
				final int left = Common.CtrlMarginLEFT(mPos[i][0]);
				final int top   = Common.CtrlMarginTOP(mPos[i][1]);
				DebugLogOutput("[" + i + "] - left : " + left + " / top : " + top);
				this.listView[i] = new ListView(left, top, i);
			}
			
			CurEnabledIndex = -1;
		}
		
		/**
		 * Returns false and leaves the highlight unchanged for an index outside 0 to 4. Otherwise
		 * it turns off the previous row before lighting the new one.
		 */
		private boolean Enable(int index) {
			if (index < 0 || index >= ROWS_COUNT) return false; 
			if (this.listView == null) return false; if (this.listView.length <= index) return false;
           
			if (CurEnabledIndex >= 0) this.listView[CurEnabledIndex].Enable(false);   // previous index == false
			
			this.listView[index].Enable(true);
			
			CurEnabledIndex = index;	
                     
			return true;
		}
		
		/**
		 * Calling this when no row is lit is harmless, because it only resets the index.
		 */
		private void Disable() {
			if (CurEnabledIndex >= 0) this.listView[CurEnabledIndex].Enable(false); 
			
			CurEnabledIndex = -1;
		}
		
		/**
		 * Writes one row. listNum 0 blanks the row and turns off its touch area. Any other value
		 * needs a non-null name and date, and returns false without drawing if either is missing.
		 */
		private boolean Input(int index, int listNum, String name, String regdate) {
			if (index < 0 || index >= ROWS_COUNT) { Log.e(TAG, "[ChartView.Input] index Out of range (" + index + ")"); return false; }
			if (this.listView == null) { Log.e(TAG, "[ChartView.Input] listView is null !!!"); return false; } if (this.listView.length <= index) { Log.e(TAG, "[ChartView.Input] index Out of range#2 (" + index + ")"); return false; }
			
			if (listNum == 0) {
				this.listView[index].NumText.setText("");
				this.listView[index].ContentsText.setText("");
				this.listView[index].DateText.setText("");
				this.listView[index].AreaBtn.setButtonEventOffEnable();
			}
			else {
				if (name == null) { Log.e(TAG, "[ChartView.Input] Name is null !!!"); return false; }
				if (regdate == null) { Log.e(TAG, "[ChartView.Input] RegDate is null !!!"); return false; }
				
				try {
					this.listView[index].NumText.setText(String.format("%d", listNum));
					
					String deviceName = name;
					// Only one leading underscore is removed for display, so "_Phone" shows as
					// "Phone" and the stored name stays unchanged.
					if(name.startsWith("_")) deviceName = name.substring(1);
					this.listView[index].ContentsText.setText(deviceName);
					
					this.listView[index].DateText.setText(regdate);
					
					this.listView[index].AreaBtn.setButtonEventOffDisable();
				}
				catch (RuntimeException e) {	
					LogUtil.errorLogInfo("", TAG, e);
					 return false;
				} catch (Exception e) {
					Log.e(TAG, "[ChartView.Input] - [Exception Error]");	
					LogUtil.errorLogInfo("", TAG, e);
					 return false;
				}
			}	
			
			return true;
		}
		
		/**
		 * One chart row: number, name and date texts, plus a full-width touch area whose id, 15210
		 * plus the row index, lets onTouchEvent find the row.
		 */
		private class ListView {
			public WpadTextView NumText;					// List 번호
			public WpadTextView ContentsText;					// List 내용
			public WpadTextView DateText;					// Date 정보
			private int ThisIndex;
			public WpadImageView AreaBtn;
			
			private ListView(int left, int top, int index) {
				this.NumText = new WpadTextView(getContext(), false, 110, 88, Gravity.CENTER, 0xFFFFFFFF, 36, false, index+15310);
	            ViewRegistration(getLayout(), this.NumText, left + 44, top);
	            
	            this.ContentsText = new WpadTextView(getContext(), false, 399, 88, Gravity.CENTER, 0xFFFFFFFF, 36, false, index+15320);
	            ViewRegistration(getLayout(), this.ContentsText, left + 152, top);

	            this.DateText = new WpadTextView(getContext(), false, 399, 88, Gravity.CENTER, 0xFFFFFFFF, 36, false, index+15320);
	            ViewRegistration(getLayout(), this.DateText, left + 550, top);

				this.ThisIndex = index;
				// The touch area starts with no image; Enable sets the highlight image on it or
				// clears it.
				this.AreaBtn = new WpadImageView(getContext(), 3, 910, 88, 0, 0, 15210+index);
				ViewRegistration(getLayout(), this.AreaBtn, left + 49, top);
			}
			
			/**
			 * Sets or clears the highlight image, then brings the three texts to the front so the
			 * highlight image does not cover them.
			 */
			private void Enable(boolean on) 
			{
				if (on == true) { 
					if (this.ThisIndex == 4) {
						this.AreaBtn.setImageResource(R.drawable.bg_mobilereg_chart_line_enable); 
					}
					else { 				
						this.AreaBtn.setImageResource(R.drawable.bg_mobilereg_chart_line_enable);
					}
				} 
				else { this.AreaBtn.setImageResource(0); }
				
				this.NumText.setTextColor(0xFFFFFFFF); this.ContentsText.setTextColor(0xFFFFFFFF); this.DateText.setTextColor(0xFFFFFFFF);
				
				this.NumText.bringToFront();
				this.ContentsText.bringToFront();
				this.DateText.bringToFront();
			}
		}
	}
	
	/**
	 * Paging state for the chart. Both indices are zero-based, and MaxPageIdx is derived from the
	 * list size in DB_Load.
	 */
	private class DATA {
		private int CurPageIdx = 0;
		private int MaxPageIdx = 0;
		
		private List<WallpadMobileDeviceData.MobileDeviceClass> DataList = null;
		
		public DATA() { }
	}
	
	
	/**
	 * Receives the responses to the requestMultiControl calls made in onPopupResult. Messages with
	 * what 1000 carry a JSON string under "response", which is parsed into ResultData with Gson.
	 */
	Handler handler = new Handler() {
		Gson gson = new Gson();
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1000:
					String result = "";
					try {
					// A malformed response raises JSONException, which is caught and printed here,
					// so a bad reply does not reach Gson.
					String jsonStr = msg.getData().getString("response");
					JSONObject json = new JSONObject(jsonStr);
					result = json.toString();
					ResultData resultData = gson.fromJson(result, ResultData.class);
					if (resultData.getType().equals("mobileResponse")) {
						if (resultData.getResult().equals("ok")) {

						}
					}
					} catch (JSONException e1) {
						e1.printStackTrace();
					}

					break;
			}
		}
	};

	/**
	 * Broadcasts KIND 1901 on Common.BR.VISITOR_REMOTE_CALL. Failures are only logged.
	 */
	private void initRemoteCallLib()
	{
		try {
			Intent intent = new Intent();
			intent.setAction(Common.BR.VISITOR_REMOTE_CALL);
			intent.putExtra("KIND", 1901);
			getContext().sendBroadcast(intent);
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] initRemoteCallLib()");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/**
	 * Removes one remote call user by phone key, broadcasts KIND 1904 with that key, and refreshes
	 * the cached count. A null key or a missing remote call database makes it do nothing.
	 */
	private void deleteRemoteCallUser(String strPhoneKey){
		try {
			//	iMAP으로 받은 응답으로 remotecall user를 삭제한다.
			Log.d(TAG, "[deleteRemoteCallUser] strPhoneKey ["+strPhoneKey+"]");
			if(null != strPhoneKey){
				if(wallPadRemoteCallUserData != null){
					wallPadRemoteCallUserData.DeleteRemoteCallUserPhoneKey(strPhoneKey);

					//	변경 사항을 브로드캐스트로 알린다.
					Intent intent = new Intent();
					intent.setAction(Common.BR.VISITOR_REMOTE_CALL);
					intent.putExtra("KIND", 1904);
					intent.putExtra("NOTIBR_REMOTECALL_USER_DELETE_PHONEKEY", strPhoneKey);
					getContext().sendBroadcast(intent);

					nRemoteCallUserCnt = wallPadRemoteCallUserData.GetRemoteCallUserCnt();
					Log.d(TAG, "[deleteCallUser] nRemoteCallUserCnt ["+nRemoteCallUserCnt+"]");
				}
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] deleteCallUser(String strPhoneKey)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/**
	 * Does the same as the one-argument version, then deletes the device row by UID, reloads,
	 * redraws and selects the first row, or clears the selection if the list became empty.
	 */
	private void deleteRemoteCallUser(String strPhoneKey, String strUid){
		try {
			//	iMAP으로 받은 응답으로 remotecall user를 삭제한다.
			Log.d(TAG, "[deleteRemoteCallUser] strPhoneKey ["+strPhoneKey+"], strUid ["+strUid+"]");
			if(null != strPhoneKey){
				if(wallPadRemoteCallUserData != null){
					wallPadRemoteCallUserData.DeleteRemoteCallUserPhoneKey(strPhoneKey);

					//	변경 사항을 브로드캐스트로 알린다.
					Intent intent = new Intent();
					intent.setAction(Common.BR.VISITOR_REMOTE_CALL);
					intent.putExtra("KIND", 1904);
					intent.putExtra("NOTIBR_REMOTECALL_USER_DELETE_PHONEKEY", strPhoneKey);
					getContext().sendBroadcast(intent);

					nRemoteCallUserCnt = wallPadRemoteCallUserData.GetRemoteCallUserCnt();
					Log.d(TAG, "[deleteRemoteCallUser] nRemoteCallUserCnt ["+nRemoteCallUserCnt+"]");

					//	UID로 DB에서 삭제한 뒤 다시 그린다.
					DB_Delete(strUid);
					DB_Load();
					Draw_Update();

					if (mData.DataList.size() > 0) {
						chartView.Enable(0);
					}else {
						chartView.Disable();
					}
				}
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] deleteCallUser(String strPhoneKey, String strUid)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/**
	 * Sends an iMAP delete for one device, then attaches a callback. Only ProcSuccess goes on to
	 * remove the remote call user and the local device row; errors are only logged.
	 */
	private void deleteAllRemoteCallUser(final String sPhoneKey, final String sName, final String sUid){
		try {
			Log.d(TAG, "[deleteAllRemoteCallUser] nRemoteCallUserCnt ["+nRemoteCallUserCnt+"], sPhoneKey ["+ sPhoneKey +"], sName["+sName+"], sUid ["+sUid+"]");

				if(imapDeleteNewMobileDevice == null) {
					imapDeleteNewMobileDevice = new iMAPDeleteNewMobileDevice(this.getContext());
				}
				imapDeleteNewMobileDevice.DoWork(sName, sUid);
				imapDeleteNewMobileDevice.SetRetCtr(new RetProci(){
					@Override
					public void ProcSuccess() {
						DebugLogOutput("[deleteAllRemoteCallUser] - ProcSuccess");
						deleteRemoteCallUser(sPhoneKey, sUid);
					}
					@Override
					public void ProcError() {
						DebugLogOutput("[deleteAllRemoteCallUser] - ProcError");
					}
					@Override
					public void ProcDoing() {
						DebugLogOutput("[deleteAllRemoteCallUser] - ProcDoing");
					}
				});

		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] deleteAllRemoteCallUser()");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/**
	 * Listens on Common.BR.VISITOR_REMOTE_CALL. When REFRESH and INITIALIZE are both true, each
	 * stored "remotecall_" device whose name matches an entry in the broadcast's name list is
	 * scheduled for deletion.
	 */
	BroadcastReceiver mRemoteCallBR = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				if (intent.getAction().equals(Common.BR.VISITOR_REMOTE_CALL)) {
					
				
					if(intent.getBooleanExtra("REFRESH", false)){
						if(intent.getBooleanExtra("INITIALIZE", false)){
							int nDelay = 0;
							// For every stored remote call device it also resends the KIND 1901
							// broadcast, once per matching stored device.
							for(int i = 0 ; i < mData.DataList.size() ; i++){
								String sName = mData.DataList.get(i).Name;
								if(sName.contains("remotecall_")){
									Log.d(TAG, "[mRemoteCallBR.onReceive] sName ["+sName+"]");
									initRemoteCallLib();

									// The phone key list is indexed in step with the name list, so
									// both lists must have the same order and at least the same
									// length.
									final ArrayList<String> lPhoneKey = intent.getStringArrayListExtra("REMOTECALLUSER_PHONEKEY");
									final ArrayList<String> lName = intent.getStringArrayListExtra("REMOTECALLUSER_NAME");

									if(lPhoneKey != null && lName != null){
										if(lName.size() >0){
											for(int j=0; j< lName.size();j++){
												if(mData.DataList.get(i).Name.equals("remotecall_"+lName.get(j))){
													// nDelay is shared across all matches, so requests
													// go out at 0, 1, 2 and more seconds on the handler.
													// Each one captures its own key, name and UID in
													// final locals.
													final String sPhoneKey = lPhoneKey.get(j), sDelName = lName.get(j), sUid = mData.DataList.get(i).Uid;
													//	1초 간격으로 요청한다. (main thread를 멈추지 않도록 handler로 미룬다)
													handler.postDelayed(new Runnable() {
														@Override
														public void run() {
															deleteAllRemoteCallUser(sPhoneKey, sDelName, sUid);
														}
													}, 1000L * nDelay++);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			} catch (RuntimeException e) {
				LogUtil.errorLogInfo("", TAG, e);
			} catch (Exception e) {
				Log.e(TAG, "[Exception] mRemoteCallBR.onReceive()");
				LogUtil.errorLogInfo("", TAG, e);
			}
		}
	};

	/**
	 * Registers mRemoteCallBR for the remote call action only; registration failures are logged
	 * and not retried.
	 */
	private void registerBRReceiver(){
		try {
			IntentFilter mFilter = new IntentFilter();
			mFilter.addAction(Common.BR.VISITOR_REMOTE_CALL);
			getContext().registerReceiver(mRemoteCallBR, mFilter, null, null);
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] registerBRReceiver()");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	private void unregisterBRReceiver(){
		try {
			// Unregistering a receiver that was never registered throws, and that exception is
			// caught and logged here.
			if(mRemoteCallBR != null)
				getContext().unregisterReceiver(mRemoteCallBR);
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] unregisterBRReceiver()");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	//
	//
	// System control  => SQL DATABASE API
	//
	//
	
	private boolean DB_Open() {
		// Creates the device database object, and the remote call one only when the flag is set.
		// On any exception both are set to null and false is returned, so later code sees a
		// consistent null state.
		try {
				wallpadMobileDeviceData = new WallpadMobileDeviceData(getContext());
				if(MainActivity.bRemoteCallUse){
					wallPadRemoteCallUserData = new WallPadRemoteCallUserData(getContext());
				}
		    	return true;
				
		} catch (RuntimeException e) {	
			LogUtil.errorLogInfo("", TAG, e);
			wallpadMobileDeviceData = null;
			wallPadRemoteCallUserData = null;
			return false;
		} catch (Exception e) {
			Log.e(TAG, "[DB_Open] [ExceptionError] - new wallpadMobileDeviceData / wallPadRemoteCallUserData");	
			wallpadMobileDeviceData = null;
			wallPadRemoteCallUserData = null;
			LogUtil.errorLogInfo("", TAG, e);
			return false;
		} 
	}
	
	/**
	 * Closes whichever objects exist; on an exception both references are dropped.
	 */
	private boolean DB_Close() {
		try {
			if (wallpadMobileDeviceData != null) wallpadMobileDeviceData.closeDB();
			if(wallPadRemoteCallUserData != null) wallPadRemoteCallUserData.closeDB();
			return true;
			
		} catch (RuntimeException e) { 
			LogUtil.errorLogInfo("", TAG, e);
			wallpadMobileDeviceData = null;
			wallPadRemoteCallUserData = null;
			return false;
		} catch (Exception e) { 	
			Log.e(TAG, "[DB_Close] [ExceptionError] - closeDB wallpadMobileDeviceData");	
			wallpadMobileDeviceData = null;
			wallPadRemoteCallUserData = null;
			LogUtil.errorLogInfo("", TAG, e);
			return false;
		}
	}
	
	/**
	 * Fails early if a needed database object is missing; the remote call object counts as needed
	 * only when the flag is set. On success it stores the list and recomputes the page bounds.
	 */
	private boolean DB_Load() {
        DebugLogOutput("[DB_Load] Start");
		
		if (wallpadMobileDeviceData == null) { Log.w(TAG, "[DB_Load] wallpadMobileDeviceData is null !!!"); return false; }
		else if(MainActivity.bRemoteCallUse && wallPadRemoteCallUserData == null){
			Log.w(TAG, "[DB_Load] wallPadRemoteCallUserData is null !!!");
			return false;
		}

		{
			try {
				mData.DataList = wallpadMobileDeviceData.GetMobileDeviceData();
				
			} catch (RuntimeException e) { 
				LogUtil.errorLogInfo("", TAG, e);
				return false; 
			} catch (Exception e) { 
				Log.e(TAG, "[ExceptionError] - DB_Load -> GetMobileDeviceData : " + e);	
				LogUtil.errorLogInfo("", TAG, e);
				return false; 
			} 
			
			// A null list is replaced with an empty one, so callers can still call size(); false
			// is still returned.
			if(null == mData.DataList) { Log.w(TAG, "[DB_Load] mData.DataList is null !!!"); 
			mData.DataList = new ArrayList<WallpadMobileDeviceData.MobileDeviceClass>(); return false; }
			
			final int allrows = mData.DataList.size();
			// Gives the zero-based index of the last page. 5 rows give 0, 6 give (6-1)/5 = 1, 10
			// give 1 and 11 give 2.
			if (allrows <= ChartView.ROWS_COUNT) { mData.MaxPageIdx = 0; } else { mData.MaxPageIdx = (allrows-1)/ChartView.ROWS_COUNT;	} 
			// After a shrink, for example from 11 to 5 devices while on page 2, the view falls
			// back to page 0.
			if (mData.CurPageIdx > mData.MaxPageIdx) { mData.CurPageIdx = 0; } 
			
		}
        
		DebugLogOutput(wallpadMobileDeviceData.ToDebugMobileDeviceData(mData.DataList));
        DebugLogOutput("[DB_Load] OK!!!");
		return true;
	}
	
	/**
	 * Deletes the row with this UID in the database only; mData.DataList is not changed and needs
	 * a DB_Load afterwards.
	 */
	private boolean DB_Delete(String sUid) {
		if (sUid == null) return false;
		if (wallpadMobileDeviceData == null) return false;
		if (mData.DataList == null) return false;
		
		{
			try {
				wallpadMobileDeviceData.DeleteEachUid(sUid);
				
			} catch (RuntimeException e) { 
				LogUtil.errorLogInfo("", TAG, e);
				return false; 
			} catch (Exception e) { 	
				Log.e(TAG, "[ExceptionError] - wallpadMobileDeviceData.DeleteEachUid");	
				LogUtil.errorLogInfo("", TAG, e);
				return false; 
			} 
		}
        
		return true;		
	}
	
	/**
	 * Calls UnRegisterAll on the device database and reports false on any exception; the in-memory
	 * list is left as it was.
	 */
	private boolean DB_DeleteAll() {
		if (wallpadMobileDeviceData == null) return false;
		 
		{
			try {
				wallpadMobileDeviceData.UnRegisterAll();
				
			} catch (RuntimeException e) { 
				LogUtil.errorLogInfo("", TAG, e);
				return false; 
			} catch (Exception e) { 	
				Log.e(TAG, "[ExceptionError] - wallpadSmartKeyRegData.UnRegisterAll");	
				LogUtil.errorLogInfo("", TAG, e);
				return false; 
			} 
		}
        
		return true;	
	}
}
