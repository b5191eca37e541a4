/*
 * Runs a popup that registers a new mobile device and shows the user the auth number to enter in
 * the mobile app. The constructor builds the views, sends the registration request with the stored
 * device count, and listens for results. A successful reply starts a countdown (SERVER_WAIT); a
 * MOBILE_DEVICE_ADD_BR broadcast with KIND 2 shows the auth number, and KIND 3 ends registration,
 * after which mEndTimer closes the popup three seconds later. When MainActivity.bRemoteCallUse is
 * set, the popup also records that it is running, forwards the auth key by broadcast, and compares
 * remote-call user counts from before and after to decide success. Every exit path sets the popup
 * result before finish(), and onClose releases the receivers and timers.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallPadRemoteCallUserData;
import com.artncore.WallPadDataMgr.WallpadMobileDeviceData;
import com.artncore.WallPadDataMgr.WallpadStatusData;
import com.artncore.wallpadapi.WallPadAPI;
import com.artncore.wallpadimap.RetProci;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.MainActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadconfig.imap.iMAPRegisterNewMobileDevice;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class PopupMobileDeviceAdd extends WpadScreen{

	private final String TAG = PopupMobileDeviceAdd.class.getSimpleName();
	private final boolean DEBUG_LOG_ON = true;

	/**
	 * Only the constructor reads this: 0 and 1 are logged as normal and business sample modes, and
	 * any other value only logs an error.
	 */
	private int OPERATION_MODE = -1;

	/** 모바일 기기 등록 시작 및 진행중 */
	private int RegMode = MODE.SERVER_REQEUST;
	
	/** 등록 유효시간 */
	private int RemainTime = 180;

	/**
	 * Created only in remote-call mode when a REG_DONE broadcast arrives, to delay REG_DONE by
	 * three seconds. It is cancelled by mRemoteCallUserBR, so the count-based result replaces the
	 * delayed one, and again in onClose.
	 */
	CountDownTimer regTimer;
	/**
	 * Read at construction in remote-call mode and compared with nAfterUserCnt. For example,
	 * before 2 and after 3 reports success, while before 2 and after 2 reports a server error.
	 */
	private int nBeforeUserCnt = 0;
	/**
	 * Comes from the REMOTECALL_USER_CNT extra and is -1 when that extra is missing, so a missing
	 * count also reports failure.
	 */
	private int nAfterUserCnt = 0;	
	private WallPadRemoteCallUserData wallPadRemoteCallUserData = null;
	/** 원격통화 이벤트 추가 BroadcastReceiver mRemoteCallUserBR */
	BroadcastReceiver  mRemoteCallUserBR = new BroadcastReceiver() {
		// This receiver is registered directly on the context in the constructor and unregistered
		// in onClose, separately from the MOBILE_DEVICE_ADD_BR filter.
		@Override
		public void onReceive(Context context, Intent intent) {
			if( intent.getAction().equals("REMOTECALL_USER_REGISTER_RESULT") ) {
				try {
					if(regTimer != null){
						regTimer.cancel();
					}
					
					// The receiver is registered without a Handler, so it runs on the main thread,
					// and this pauses the screen for one second before the count is read.
					Thread.sleep(1000);
					nAfterUserCnt = intent.getIntExtra("REMOTECALL_USER_CNT", -1);
					Log.d(TAG, "[SetRegModeChange] nBeforeUserCnt [" + nBeforeUserCnt + "], nAfterUserCnt [" + nAfterUserCnt + "]");
					// This is the only caller that passes bRemoteCall true, so only this path can
					// show the remote-call server error.
					SetRegModeChange(MODE.REG_DONE, null, true);
				} catch (InterruptedException e) {
					Log.e(TAG, "[SetRegModeChange] onBrReceive(Intent intent)");
					LogUtil.errorLogInfo("", TAG, e);
				}
			}
		}
	};	

	//객체
	private Context ctx;

	//Image
	private WpadImageView Background;
	private WpadImageView StatusImg;
	private WpadImageView ExitBtn;
	private WpadImageView Box1;
	private WpadImageView Box2;
	private WpadImageView Box1TextImg;
	private WpadImageView Box2TextImg;

	//Text
	private WpadTextView TitleText;
	private WpadTextView RemainTimeMentText;
	private WpadTextView RemainTimeSecText;
	private WpadTextView RemainTimeText;
	private WpadTextView MentText;

	//기타
	private iMAPRegisterNewMobileDevice imapRegisterNewMobileDevice;
	private CountDownTimer mRemainTimer;


	//////////////////////////////////////////////////////////////////////////////////
	//	생성자
	//////////////////////////////////////////////////////////////////////////////////
	public PopupMobileDeviceAdd(Context ctx, RelativeLayout layout, WallPadAPI wpApi, int operationMode) {
		super(ctx, layout);

		Log.i(TAG, "[START - Screen] --------------------------------------------");

		//////////////////////////
		//	[Create] - Data
		//////////////////////////
		DebugLogOutput("[Create] - Step1 : Data Create");
		
		this.OPERATION_MODE = operationMode;

		this.ctx = ctx;

		if( MainActivity.bRemoteCallUse ==  true ) {
			// Remote Call Service에서 실행 popup 종료 기능 때문에 Popup 실행 여부를 기록함.
			setRemoteCallPopupRunning(true);
			// Kept open until onClose closes it; it is used here only for the starting user count.
			wallPadRemoteCallUserData = new WallPadRemoteCallUserData( getContext() );
			nBeforeUserCnt = wallPadRemoteCallUserData.GetRemoteCallUserCnt();

			Log.d( TAG, "[Create] nBeforeUserCnt [" + nBeforeUserCnt + "]" );
		}

		//////////////////////////
		//	[Create] - Device API Load & Update
		//////////////////////////
		DebugLogOutput("[Create] - Step2 : Device API Load & Update");

		if(OPERATION_MODE == 0 ){
			DebugLogOutput("OPERATION_MODE = MODE_NOMAL");

		}else if(OPERATION_MODE == 1){
			DebugLogOutput("OPERATION_MODE = MODE_BUSINESS_SAMPLE");

		}else{
			Log.e(TAG, "OPERATION_MODE : " + OPERATION_MODE + " Out of range !!!");
		}

		////////////////////////
		//	[Create] - Image
		///////////////////////
		DebugLogOutput("[Create] - Step3 : Image Create");

		Background = new WpadImageView(ctx, 0, 990, 680, R.drawable.bg_popup_mobilereg, 0, 31100);
		ViewRegistration(layout, Background, 0, 0);

		// Starts as an hourglass; SetRegModeChange swaps it for the input, success or caution
		// icon.
		StatusImg = new WpadImageView(ctx, 0, 100, 100, R.drawable.icon_hourglass, 0, 31106);
		ViewRegistration(layout, StatusImg, Common.PopupNomalMarginLEFT(657), Common.PopupNomalMarginTOP(404));



		///////////////////////
		//	[Create] - Button
		///////////////////////
		DebugLogOutput("[Create] - Step4 : Button Create");

		//팝업창 닫기 버튼
		ExitBtn = new WpadImageView(ctx, 1, 80, 80, R.drawable.but_close, R.drawable.but_close_p, 31200);
		ViewRegistration(layout, ExitBtn, Common.PopupNomalMarginLEFT(1048), Common.PopupNomalMarginTOP(67));


		//////////////////	/////
		//	[Create] - Text
		///////////////////////
		DebugLogOutput("[Create] - Step5 : Text Create");

		// 생성자 (context, singleLine, w, h, align, textColor, fontsize, boldFlag, tag)
		TitleText = new WpadTextView(ctx, false, 250, 66, 17, Color.WHITE, 36, true, 31300);
		ViewRegistration(getLayout(), TitleText, Common.PopupNomalMarginLEFT(510), Common.PopupNomalMarginTOP(80));
		TitleText.setText("모바일 기기 등록");


		RemainTimeMentText = new WpadTextView(ctx, false, 233, 38, 17, Color.WHITE, 26, false, 31301);
		ViewRegistration(layout, RemainTimeMentText, Common.PopupNomalMarginLEFT(384), Common.PopupNomalMarginTOP(272));
		RemainTimeMentText.setText("등록 남은 시간");
		
		RemainTimeSecText= new WpadTextView(ctx, false, 40, 36, 17, Color.WHITE, 26, false, 31305);
		ViewRegistration(layout, RemainTimeSecText, Common.PopupNomalMarginLEFT(835), Common.PopupNomalMarginTOP(272));
		RemainTimeSecText.setText("초");


		// Shows "---" until ProcSuccess supplies a timeout and ReminTimerReset starts the
		// countdown.
		RemainTimeText = new WpadTextView(ctx, false, 178, 92, 17, Color.WHITE, 80, true, 31302);
		ViewRegistration(layout, RemainTimeText, Common.PopupNomalMarginLEFT(650), Common.PopupNomalMarginTOP(227));
		RemainTimeText.setText("---");

		// Left empty here; SetRegModeChange fills it for every state, starting with the request
		// message.
		MentText = new WpadTextView(ctx, false, 661, 90, 17, Color.WHITE, 26, false, 31304);
		ViewRegistration(layout, MentText, Common.PopupNomalMarginLEFT(383), Common.PopupNomalMarginTOP(528));


		//////////////////////////
		//	[Create] - Draw_Update
		/////////////////////////
		DebugLogOutput("[Create] - Step7 : Draw_Update");

		//서버에 인증번호 요청
		SendRequestServer();


		///////////////////////////
		//	이벤트 브로드캐스트 등록
		///////////////////////////
		super.addBrActionFilter( "MOBILE_DEVICE_ADD_BR" );      // 모바일 기기 등록 브로드캐스트

		/** 원격통화 이벤트 추가 BroadcastReceiver mRemoteCallUserBR */
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction( "REMOTECALL_USER_REGISTER_RESULT" );
		// Registered after the request is sent; a remote-call result arriving in between would be
		// missed.
		this.ctx.registerReceiver( mRemoteCallUserBR, intentFilter );

	}

	//////////////////////////////////////////////////////////////////////////////////
	//	로그
	//////////////////////////////////////////////////////////////////////////////////
	private void DebugLogOutput(String str){
		if(DEBUG_LOG_ON){
			Log.d(TAG, str);
		}
	}

	/** 원격통화 서버 사용자 등록 팝업 실행 여부를 기록 */
	private void setRemoteCallPopupRunning( boolean bRunning ) {
		// Opens the status DB, writes the flag and closes it on each call. Failures are only
		// logged, so opening or closing the popup never stops on this write.
		try {
			Log.i( TAG, "[setRemoteCallPopupRunning] bRunning [" + bRunning + "]");
			WallpadStatusData wallpadStatusData = new WallpadStatusData( getContext() );
			wallpadStatusData.setRemoteCallUserPopupRun( bRunning );    // 원격통화 서버 사용자 추가/삭제, 팝업동작 중복발생 방지 위해
			wallpadStatusData.closeDB();
		} catch( RuntimeException e ) {
			LogUtil.errorLogInfo("", TAG, e);
		} catch( Exception e ) {
			Log.e( TAG, "[Exception] setRemoteCallPopupRunning(boolean bRunning)" );
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	//////////////////////////////////////////////////////////////////////////////////
	//	기타
	//////////////////////////////////////////////////////////////////////////////////
	private void SendRequestServer() {

		// RegMode is still SERVER_REQEUST here, so this shows the request message before the
		// server call.
		SetRegModeChange(RegMode, null, false);

		imapRegisterNewMobileDevice = new iMAPRegisterNewMobileDevice(ctx);
		WallpadMobileDeviceData wallpadMobileDeviceData = new WallpadMobileDeviceData(ctx);
		// The request carries the number of mobile devices already stored; the DB is closed right
		// after reading that count.
		imapRegisterNewMobileDevice.DoWork(wallpadMobileDeviceData.GetMobileDeviceData().size());
		wallpadMobileDeviceData.closeDB();

		//리턴 성공 실패위해 리스너 등록
		imapRegisterNewMobileDevice.SetRetCtr(new RetProci() {
			// Reads the "timeout" item as a number of seconds, for example "120" gives a
			// 120-second countdown. If parsing fails, the exception is only logged, so no
			// countdown starts and the mode stays SERVER_REQEUST.
			@Override
			public void ProcSuccess() {
				DebugLogOutput("[SendRequestServer] - ProcSuccess");

				//--성공후 상태 스위칭
				try{
					//리턴 검증
					imapRegisterNewMobileDevice.SetItem("timeout");
					String tempTimeout = imapRegisterNewMobileDevice.GetItemVal(0);
					DebugLogOutput("[SendRequestServer] - tempTimeout : " + tempTimeout);
					RemainTime = Integer.parseInt(tempTimeout);

					// Must run before the mode switch so the remaining time shown matches the
					// server's timeout, not the default 180.
					ReminTimerReset();

					//인증번호 쪽으로 스위칭
					SetRegModeChange(MODE.SERVER_WAIT, null, false);

				}catch(RuntimeException e){
					LogUtil.errorLogInfo("", TAG, e);
				}catch(Exception e){
					LogUtil.errorLogInfo("", TAG, e);
				}

			}
			@Override
			public void ProcError() {
				DebugLogOutput("[SendRequestServer] - ProcError");
				// Shows the failure state, and mEndTimer then closes the popup.
				SetRegModeChange(MODE.REG_ERROR, null, false);
			}

			@Override
			public void ProcDoing() {
				DebugLogOutput("[SendRequestServer] - ProcDoing");
			}
		});
	}


	//////////////////////////////////////////////////////////////////////////////////
	//	해제시
	//////////////////////////////////////////////////////////////////////////////////
	@Override
	protected void onClose() {
		super.onClose();

		///////////////////////////
		//	이벤트 브로드캐스트 해제
		///////////////////////////
		super.removeBrActionFilter( "MOBILE_DEVICE_ADD_BR" );

		/** 원격통화 이벤트 추가 BroadcastReceiver mRemoteCallUserBR */
		this.ctx.unregisterReceiver( mRemoteCallUserBR );

		// Cancels the countdown so its onFinish cannot call finish() on a closed popup.
		ReminTimerDestroy();
		if( MainActivity.bRemoteCallUse ) {
			// Remote Call Service에서 실행 popup 종료 기능 때문에 Popup 실행 여부를 기록함.
			setRemoteCallPopupRunning(false);

			if( wallPadRemoteCallUserData != null ) { wallPadRemoteCallUserData.closeDB();  }

			// Prevents a pending delayed REG_DONE from updating views after close.
			if( regTimer !=null  ) { regTimer.cancel(); regTimer = null; }
		}

		Log.i(TAG, "[END   - Screen] ********************************************");
	}

	//팝업창 외부 터치시 (꼭 처리)
	@Override
	protected void onOutSideTouchExit() {
		super.onOutSideTouchExit();
		// Sets the result even on an early dismiss, so the caller still gets the refresh flag.
		Data_setPopupResult();
	}

	//브로드캐스트 메시지 수신될때
	@Override
	protected void onBrReceive(Intent intent) {
		super.onBrReceive(intent);

		String iAction = intent.getAction();
		DebugLogOutput("[[[[ onBrReceive ]]]]  ActionName = " + iAction);

		// 동작 모드
		if(iAction.equals("MOBILE_DEVICE_ADD_BR")) {
			//상태값
			int tempStatus = intent.getIntExtra("KIND", 999);
			DebugLogOutput("[onBrReceive] Status : " + tempStatus);

			// 999 is the default when KIND is missing, so such broadcasts are ignored.
			if(tempStatus == 999){
				return;
			}else if(tempStatus == MODE.AUTH_NUMBER_SHOW){
				//인증번호 스크린용
				String tempAuthNumber = intent.getStringExtra("AuthNumber");
				// Without an auth number there is nothing to show, so the state stays unchanged.
				if(tempAuthNumber != null){
					SetRegModeChange(tempStatus, tempAuthNumber, false);
				}else {
					return;
				}

			} else if(tempStatus ==MODE. REG_DONE) {
				// In normal mode, done is shown at once. In remote-call mode,
				// REMOTECALL_USER_REGISTER_RESULT has three seconds to arrive and cancel regTimer.
				// Otherwise onFinish shows success with bRemoteCall false, which skips the count
				// check.
				if( !MainActivity.bRemoteCallUse ) {
					SetRegModeChange( tempStatus, null, false );
				} else {
					regTimer = new CountDownTimer( 3 * 1000, 1 * 1000 ) {
						@Override
						public void onFinish() {
							Log.d( TAG, "[onBrReceive] onFinish" );
							SetRegModeChange( MODE.REG_DONE, null, false );
						}

						@Override
						public void onTick( long l ) {

						}
					}.start();
				}
			}
		}//end of if
	}


	//////////////////////////////////////////////////////////////////////////////////
	//	터치이벤트
	//////////////////////////////////////////////////////////////////////////////////
	//터치 이벤트
	@Override
	protected void onTouchEvent(View view, MotionEvent event) {
		super.onTouchEvent(view, event);

		int Select_Btn_Button_ID = view.getId();

		//CancelBtn
		if(event.getAction() == MotionEvent.ACTION_UP){
			// Only a finger lifted on the close button acts; other touches fall through to the
			// base class.
			if(Select_Btn_Button_ID == 31200){

				DebugLogOutput("onTouchEvent [EXIT] BUTTON !!!");

				//사운드 출력
				Sound().Play(101);
				// The result must be set before finish() so the caller receives it.
				Data_setPopupResult();

				super.finish();
			}
		}
	}

	/**
	 * Cancels any running countdown before starting one from RemainTime, so repeated successes
	 * never leave two timers updating RemainTimeText.
	 */
	private void ReminTimerReset(){
		if(mRemainTimer != null){
			mRemainTimer.cancel();
		}

		RemainTimeText.setText(String.valueOf(RemainTime));
		// Counts RemainTime seconds in one-second ticks; when it runs out, the popup closes with a
		// result as if the user had exited.
		mRemainTimer = new CountDownTimer(RemainTime * 1000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				// Integer division truncates, so 9.8 seconds left shows as 9.
				int count = (int)(millisUntilFinished / 1000);
				// The beep plays each tick once ten or fewer seconds remain.
				if(count <= 10){
					Sound().Play(100);
					//카운트 다운 출력
					DebugLogOutput("onTick!!! " + count);
				}

				RemainTimeText.setText(String.format("%d", count));
			}

			@Override
			public void onFinish() {
				// The last tick can show 1, so 0 is written explicitly at the end.
				RemainTimeText.setText(String.valueOf(0));
				Data_setPopupResult();
				DebugLogOutput("FinishTimer - onFinish !!!");
				finish();
			}
		};
		//Timer 설정후 시작
		mRemainTimer.start();
	}

	/**
	 * Nulling the field lets ReminTimerReset's null check skip an already-destroyed timer.
	 */
	private void ReminTimerDestroy(){
		if(mRemainTimer != null){
			mRemainTimer.cancel();
			mRemainTimer = null;
		}
		
	}

	/**
	 * Sets the message, icon and sound for one state. RegMode is updated only for the five known
	 * modes; an unknown value returns early and keeps the previous mode. The three final outcomes
	 * all start mEndTimer.
	 */
	private void SetRegModeChange(final int ChangeRegMode, String AuthNumber, boolean bRemoteCall){
		// The auth number is masked as "****" so it never reaches the log.
		Log.d( TAG, "[SetRegModeChange] ChangeRegMode [" + ChangeRegMode + "], AuthNumber [" + (AuthNumber != null ? "****" : null) + "], bRemoteCall [" + bRemoteCall + "]" );

		//메시지 스위칭
		switch(ChangeRegMode){
			case MODE.SERVER_REQEUST:
				//서버에게 신규 모바일 단말 등록 요청
				MentText.setText("서버에게 새로운 모바일 디바이스를 요청합니다.");
				break;
			case MODE.SERVER_WAIT:
				//서버로부터 인증번호 기다림
				MentText.setText("서버로부터 인증번호 수신을 기다리고 있습니다.");
				break;
			case MODE.AUTH_NUMBER_SHOW:
				//인증번호 보여주기
				if(AuthNumber != null){
					MentText.setText("인증번호 : " + AuthNumber + "\r\n인증번호를 모바일 앱에 입력해주세요.");
				}

				//아이콘 변경
				StatusImg.setImageResource(R.drawable.icon_input);

				//입력대기  사운드 재생
				Sound().Play(707);

				// Forwards the auth key to the remote-call side with KIND 1902 on
				// Common.BR.VISITOR_REMOTE_CALL.
				if(MainActivity.bRemoteCallUse) {
					Log.d(TAG,"[onBrReceive] Send BR ========== NOTIFY_EVENT_REMOTECALL_USER_AUTHORITY_KEY ==========");
					Intent i = new Intent();
					i.setAction(Common.BR.VISITOR_REMOTE_CALL);
					i.putExtra("KIND", 1902);
					i.putExtra("USER_AUTH_KEY", AuthNumber);
					this.ctx.sendBroadcast(i);
				}

				break;
			case MODE.REG_DONE:

				// Without remote call, REG_DONE always means success.
				if( !MainActivity.bRemoteCallUse ) {
					//등록 성공 Message , Image,
					MentText.setText("모바일 디바이스 등록을 성공하였습니다.");
					//아이콘 변경
					StatusImg.setImageResource(R.drawable.image_regi);
					//팝업창 성공 사운드 재생
					Sound().Play(103);
					//정해진 후 팝업창 닫기
					mEndTimer.start();
				} else {
					// The user count must have grown for success. For example, before 4 and after
					// 4 (or -1 when missing) shows the server error instead.
					if( bRemoteCall && nBeforeUserCnt >= nAfterUserCnt ){
						Log.w( TAG, "[SetRegModeChange] RemoteCall Server Error!!" );

						//등록 실패 Message , Image,
						MentText.setText("모바일 디바이스 등록을 실패하였습니다.\n(원격통화 서버 통신 에러)");
						//아이콘 변경
						StatusImg.setImageResource(R.drawable.image_caution);
						//팝업창 에러 사운드 재생
						Sound().Play(105);
						//정해진 후 팝업창 닫기
						mEndTimer.start();						
					} else {
						//등록 성공 Message , Image,
						MentText.setText("모바일 디바이스 등록을 성공하였습니다.");
						//아이콘 변경
						StatusImg.setImageResource(R.drawable.image_regi);
						//팝업창 성공 사운드 재생
						Sound().Play(103);
						//정해진 후 팝업창 닫기
						mEndTimer.start();
					}
				}

				break;

			case MODE.REG_ERROR:
				//등록 실패 Message
				MentText.setText("모바일 디바이스 등록을 실패하였습니다.");
				//아이콘 변경
				StatusImg.setImageResource(R.drawable.image_caution);
				//팝업창 에러 사운드 재생
				Sound().Play(105);
				//정해진 후 팝업창 닫기
				mEndTimer.start();
				break;

			// Returning here skips the RegMode assignment below.
			default:
				Log.w(TAG, "[Draw_StatusChange] Param (ChangeRegMode) Out Of Range !!!");
				return;
		}

		//RegMode 변환
		RegMode =  ChangeRegMode;
	}

	/**
	 * Closes the popup three seconds after any final outcome, setting the result before finish().
	 */
	CountDownTimer mEndTimer = new CountDownTimer(3*1000, 1*1000) {

		@Override
		public void onTick(long millisUntilFinished) {
			int count = (int)(millisUntilFinished / 1000);
			if(count <= 10){
				//카운트 다운 출력
				DebugLogOutput("onTick!!! " + count);
			}
		}

		@Override
		public void onFinish() {
			//Data 전달
			Data_setPopupResult();
			DebugLogOutput("mEndTimer - onFinish !!!");
			//종료
			finish();
		}
	};

	//////////////////////////////////////////////////////////////////////////////////
	//	Data 전달
	//////////////////////////////////////////////////////////////////////////////////
	private void Data_setPopupResult(){
		// Every closing path calls this: the close button, an outside touch, countdown expiry and
		// mEndTimer. It identifies the popup as 31000 and asks for a refresh.
		Intent i = new Intent();
		i.putExtra("SCREEN", 31000);	//팝업창의 ID값
		i.putExtra("REFRESH", true);
		super.setPopupResult(i);
	}

	/**
	 * KIND values in MOBILE_DEVICE_ADD_BR broadcasts are compared with these numbers, so senders
	 * must use the same values. 999 stays reserved to mean a missing KIND.
	 */
	public final class MODE{
		/**서버에게 신규 등록 요청 */
		public final static int SERVER_REQEUST = 0;
		/**서버로 부터 인증번호 수신을 기다림 */
		public final static int SERVER_WAIT = 1;
		/**인증번호 보여주기 */
		public final static int AUTH_NUMBER_SHOW = 2;
		/**등록 끝 */
		public final static int REG_DONE = 3;
		/**등록 Error  */
		public final static int REG_ERROR = 4;
	}
	
}
