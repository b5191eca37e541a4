/*
 * Runs the smart key registration popup of the wall pad. The constructor builds the views, loads
 * the RF door API in normal mode (0), subscribes to its status broadcast, starts a 60-second
 * countdown and shows the first prompt. Each broadcast status byte is split into a state nibble
 * and a key number and passed to SetRegModeChange, which sets texts, image and sound. For success,
 * duplicate and error states it also posts handler message 0, which asks the device for the next
 * key three seconds later. The close button, an outside touch, the countdown and the end timer all
 * record REG_COUNT, and onClose stops pending work and leaves register mode on the device.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.wallpadapi.SmartKeyRfDoorAPI;
import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class PopupSmartKeyReg extends WpadScreen
{
	private final String TAG			    = "PopupSmartKeyReg";
	private final boolean DEBUG_LOG_ON	    = true;

	/**
	 * 0 loads the device API and the broadcast, 1 shows the screen with no device access, and any
	 * other value is only logged as out of range.
	 */
	private int OPERATION_MODE				= -1;
	/**
	 * Counts only 0x10 (key complete) statuses and is reported as REG_COUNT by
	 * Data_setPopupResult.
	 */
	private int mRegCount					= 0;	// 스마트 키 등록 개수
	/**
	 * Holds the last status that SetRegModeChange accepted. The value is stored as a signed byte
	 * widened to int, so 0xA0 is kept as -96 and the initial -1 stays -1.
	 */
	private int RegMode						= 0;	// 현재 등록 모드
	/**
	 * Replaced on every ReminTimerReset, and the old one is cancelled first, so at most one
	 * countdown drives RemainTimeText.
	 */
	private CountDownTimer mRemainTimer;			// 등록 남은 시간 타이머
	/**
	 * Stays null unless OPERATION_MODE is 0 and Device_ApiLoad succeeded. Every Device_ method
	 * then returns -1 without touching the device.
	 */
	private SmartKeyRfDoorAPI smartKeyRfDoorAPI = null;

	// 이미지
	private WpadImageView Background;				// 배경
	private WpadImageView StatusImg;				// 중앙 이미지
	private WpadImageView ExitBtn;					// 닫기 버튼
	private WpadImageView AccreteBtn;				// 연장 버튼
	
	// 글자
	private WpadTextView TitleText;					// 제목 - 스마트키등록
	private WpadTextView RemainTimeMentText;
	private WpadTextView RemainTimeSecText;
	private WpadTextView RemainTimeText;            // 등록 남은시간
	private WpadTextView StatusUpText;				// 등록 상태 안내 글자 상단
	private WpadTextView StatusDnText;				// 등록 상태 안내 글자 하단

	// 박스
	private WpadImageView Box1;						// 텍스트 배경 박스1
	private WpadImageView Box1TextImg;				// 텍스트 배경 박스1 글자
	private WpadImageView Box2;						// 텍스트 배경 박스2
	private WpadImageView Box2TextImg;				// 텍스트 배경 박스2 글자

	private WpadTextView MentText;                              // 안내 글자

	/**
	 * Numbered registration states 0 to 4. SetRegModeChange compares the raw status bytes and does
	 * not use these names.
	 */
	public final class MODE
	{
		public static final int START_KEY_WAIT		= 0;	// 등록 시작시 등록키 올때 까지 대기 모드
		public static final int REG_START			= 1;	// 등록 시작 완료 (등록할 스마트키 버튼 대기)
		public static final int REG_END				= 2;	// 등록 모드 종료
		public static final int REG_DONE			= 3;	// 등록 완료
		public static final int REG_ERROR			= 4;	// 등록 중복되었거나 오류발생함
	}

	// 등록 모드 종료 또는 등록 개수 초과 후 3초 뒤 팝업 종료
	CountDownTimer mEndTimer = new CountDownTimer(3000, 1000) 
	{
		// The span is 3000 ms, so sec is at most 3 and every tick is logged.
		public void onTick(long millisUntilFinished) 
	    {
			int sec = (int) (millisUntilFinished / 1000);
			if(sec <= 10)
			{
				DebugLogOutput("onTick!!! "+sec);
			}
	    }
	    // Stores the result before finish so the caller still gets REG_COUNT when the popup ends
	    // after an end or full status.
	    public void onFinish() 
	    {
	    	Data_setPopupResult();
	    	DebugLogOutput("mEndTimer - onFinish !!!");	    	
	    	PopupSmartKeyReg.this.finish();	   	    	
	    }
	};	

	public PopupSmartKeyReg(Context context, RelativeLayout layout, WallPadAPI wpapi, int operationMode)
	{
		super(context, layout);
		Log.i(TAG, "[START - Screen] --------------------------------------------");

		// 실행시 셋팅해야할 멤버 변수 초기화
		DebugLogOutput("[Create] - Step1 : Data Create");
		// Must be set before the branches below, which decide whether the device API and broadcast
		// are used.
		OPERATION_MODE				= operationMode;
		mRegCount					= 0;

		DebugLogOutput("[Create] - Step2 : Device API Load & Update");
		if (OPERATION_MODE == 0)
		{
			DebugLogOutput("OPERATION_MODE = MODE_NOMAL");
			Device_ApiLoad(wpapi);
		}
		else if (OPERATION_MODE == 1)
		{
			DebugLogOutput("OPERATION_MODE = MODE_BUSINESS_SAMPLE");
		}
		else
		{
			Log.e(TAG, "OPERATION_MODE : " + OPERATION_MODE + " Out of range !!!");
		}

		DebugLogOutput("[Create] - Step3 : Image Create");
		Background = new WpadImageView(context, 0, 990, 680, R.drawable.bg_popup_key, 0,21100);
		ViewRegistration(layout, Background, 0, 0);
		StatusImg = new WpadImageView(context, 0, 100, 100, R.drawable.image_pause, 0, 22106);
		ViewRegistration(layout, StatusImg, Common.PopupNomalMarginLEFT(657), Common.PopupNomalMarginTOP(404));	// 등록 초기 이미지

		DebugLogOutput("[Create] - Step4 : Button Create");
		// Id 22200 is the value onTouchEvent matches for the close action.
		ExitBtn = new WpadImageView(context, 1, 80, 80, R.drawable.but_close, R.drawable.but_close_p, 22200);
		ViewRegistration(layout, ExitBtn, Common.PopupNomalMarginLEFT(1048), Common.PopupNomalMarginTOP(67));	// 닫기

		// Id 22201 is matched in onTouchEvent to extend the countdown. The touch delay applies to
		// this button only.
		AccreteBtn = new WpadImageView(context, 1, 174, 54, R.drawable.but_extend, R.drawable.but_extend_p, 22201);
		ViewRegistration(layout, AccreteBtn, Common.PopupNomalMarginLEFT(871), Common.PopupNomalMarginTOP(256));		// 연장
		AccreteBtn.setTouchDelayMs(100);

		DebugLogOutput("[Create] - Step5 : Text Create");
		TitleText = new WpadTextView(context, false, 220, 66, 17, -1, 36, true, 22300);
		ViewRegistration(getLayout(), TitleText, Common.PopupNomalMarginLEFT(510), Common.PopupNomalMarginTOP(80));
		TitleText.setText("스마트키 등록");		// 제목 - "스마트키 등록"

		// 등록 남은시간
		RemainTimeMentText = new WpadTextView(context, false, 233, 50, 17, -1, 36, false, 22301);
		ViewRegistration(layout, RemainTimeMentText, Common.PopupNomalMarginLEFT(384), Common.PopupNomalMarginTOP(256));
		RemainTimeMentText.setText("등록 남은 시간"); //등록 남은 시간

		// 초
		RemainTimeSecText = new WpadTextView(context, false, 37, 50, 17, -1, 36, false, 22302);
		ViewRegistration(layout, RemainTimeSecText, Common.PopupNomalMarginLEFT(776), Common.PopupNomalMarginTOP(256));
		RemainTimeSecText.setText("초"); //초

		// 60
		RemainTimeText = new WpadTextView(context, false, 118, 150, 17, -1, 100, true, 22303);
		// Left empty here and filled by ReminTimerReset, first with "60" and then with each tick's
		// remaining seconds.
		ViewRegistration(layout, RemainTimeText, Common.PopupNomalMarginLEFT(650), Common.PopupNomalMarginTOP(190));

		// 등록 상태 안내 글자
		StatusUpText = new WpadTextView(context, false, 661, 48, 17, -1, 36, false, 22304);
		ViewRegistration(layout, StatusUpText, Common.PopupNomalMarginLEFT(383), Common.PopupNomalMarginTOP(528));
		
		StatusDnText = new WpadTextView(context, false, 661, 48, 17, -1, 36, false, 22304);
		ViewRegistration(layout, StatusDnText, Common.PopupNomalMarginLEFT(383), Common.PopupNomalMarginTOP(573));

		// Draw_Update
		DebugLogOutput("[Create] - Step7 : Draw_Update");
		// BR 등록
		if (OPERATION_MODE == 0)
		{
			// Only mode 0 subscribes, so in other modes onBrReceive never gets smart key statuses
			// and only the timers and buttons can end the popup.
			Device_BrRegistration(true);
		}

		// 등록 남은 시간 타이머 초기화
		ReminTimerReset();

		// 등록모드 변경 및 화면 갱신
		SetRegModeChange((byte)-1, 0);
	}

	// ======================================================================================================
	//  onClose
	// ======================================================================================================
	@Override
	protected void onClose()
	{
		// Pending handler messages are removed and the end timer is cancelled before register mode
		// ends, so no SetRegisterModeNext request can reach the device after it.
		super.onClose();

		mHandler.removeCallbacksAndMessages(null);
		mEndTimer.cancel();

		// 등록 모드 종료
		Device_SetRegisterModeEnd();
		
		// Unsubscribes only when the API was loaded. Device_SetRegisterModeEnd above is called
		// regardless and just returns -1 when the API is null.
		if(smartKeyRfDoorAPI!=null) {
			// BR 해제
			Device_BrRegistration(false);
		}
		
		// 타이머 중지
		ReminTimerDestroy();
		
		Log.i(TAG, "[END   - Screen] ********************************************");
	}

	// ======================================================================================================
	//  onOutSideTouchExit
	// ======================================================================================================
	@Override
	protected void onOutSideTouchExit()
	{
		super.onOutSideTouchExit();
		
		// Records the result so the caller gets the count even when the popup is dismissed by
		// touching outside it.
		Data_setPopupResult();
	}

	// ======================================================================================================
	//  onBrReceive
	// ======================================================================================================
	@Override
	protected void onBrReceive(Intent intent)
	{
		super.onBrReceive(intent);

		String action = intent.getAction();
		DebugLogOutput("[[[[ onBrReceive ]]]]  ActionName = " + action);

		// >> BroadCastReceiver 스마트 키 정보
		if (action.equals("kr.co.evnoto.wallpadconfig.BR_SMARTKEY(24000)"))
		{
			// 0xf0 is the default when the STATUS extra is missing, and that value is ignored. For
			// example, 0x13 becomes state 0x10 and key 3, which shows the completion text for key
			// [3].
			byte status = (byte)intent.getByteExtra("STATUS", (byte)0xf0);
			DebugLogOutput("Status : " + String.format("%02x", status));
			if (status != (byte)0xf0)
			{
				// 상위 4비트: 등록 상태, 하위 4비트: 키 번호
				SetRegModeChange((byte)(status & 0xf0), (byte)(status & 0x0f));
			}
		}
		// << BroadCastReceiver 스마트 키 정보
	}

	// ======================================================================================================
	//  터치 이벤트 처리
	// ======================================================================================================
	@Override
	protected void onTouchEvent(View view, MotionEvent event)
	{
		super.onTouchEvent(view, event);

		int ViewID = view.getId();
		// Buttons act only on release, so a press that is moved away and released elsewhere is not
		// acted on.
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			// 종료버튼
			if (ViewID == 22200)
			{
				DebugLogOutput("onTouchEvent [EXIT] BUTTON !!!");
				Sound().Play(101);

				// The result is set before finish so the count so far is returned with the close.
				Data_setPopupResult();

				// 등록 모드 종료				
				super.finish();
			}
			// 연장버튼
			else if (ViewID == 22201)
			{
				// 등록시도 시간 초기화
				DebugLogOutput("onTouchEvent [ACCRETE] BUTTON !!!");
				Sound().Play(101);

				// The extend button restarts the full 60-second window without changing the
				// registration state.
				ReminTimerReset();
			}
		}
	}

	// ======================================================================================================
	//  남은 타이머 리셋
	// ======================================================================================================
	private void ReminTimerReset()
	{

		if (mRemainTimer != null)
		{
			mRemainTimer.cancel();
		}

		RemainTimeText.setText("60");
		// The extra 500 ms makes the first tick's integer division give 60 rather than 59, for
		// example 60500 / 1000 = 60 and then 59500 / 1000 = 59.
		mRemainTimer = new CountDownTimer(60500, 1000) 
		{
			public void onTick(long millisUntilFinished) {
				
				int sec = (int)(millisUntilFinished / 1000);
				// Plays a sound on each of the last ten seconds as a warning before the popup
				// closes.
				if(sec <= 10)
				{
					Sound().Play(100);
					DebugLogOutput("onTick!!! "+sec);
				}
				
				RemainTimeText.setText(String.format("%d",sec));
			}
			// Reaching zero ends registration the same way as the close button: result first, then
			// finish.
			public void onFinish() 
			{
				RemainTimeText.setText("0");
				Data_setPopupResult();
				DebugLogOutput("FinishTimer - onFinish !!!");
				PopupSmartKeyReg.this.finish();
			}
		}.start();
	}
	
	// ======================================================================================================
	//  남은 타이머 제거
	// ======================================================================================================
	private void ReminTimerDestroy()
	{
		// Nulling the field lets a later ReminTimerReset skip the cancel and create a fresh timer.
		if (mRemainTimer != null)
		{
			mRemainTimer.cancel();
			mRemainTimer = null;
		}
	}

	// ======================================================================================================
	//  등록모드 변경 및 화면 갱신
	// ======================================================================================================
	private void SetRegModeChange(byte status, int count)
	{
		// Comparisons against values of 0x80 and above need a (byte) cast because status is
		// signed, so 0xA0 arrives as -96. The -1 state (0xFF) has a nonzero low nibble, which the
		// broadcast masking never produces, so only the constructor can pass it.
		if (status == -1)										// 등록 시작(스마트 키 입력 대기)
		{
			// 안내 글자 변경
			StatusUpText.setText("스마트키 등록을 위해");
			StatusDnText.setText("현관카메라 버튼을 누르세요.");
			StatusImg.setImageResource(R.drawable.image_push);
			Sound().Play(707);
		}
		else if (status == (byte)0xA0)							// 등록 모드 종료
		{
			// 안내 글자 변경
			StatusUpText.setText("등록모드를 종료합니다.");
			StatusDnText.setText("");
			StatusImg.setImageResource(R.drawable.image_end);
			// The end timer closes the popup three seconds after this message, and the
			// remaining-time countdown keeps running until then.
			mEndTimer.start();
			Sound().Play(105);
		}
		else if (status == (byte)0xB0)							// 등록 개수 초과
		{
			DebugLogOutput("[SetRegModeChange] STATUS_REGMODE_FULL");
			StatusUpText.setText("더 이상 등록할 수 없습니다.");
			StatusDnText.setText("등록 개수는 최대 10개 입니다.");
			StatusImg.setImageResource(R.drawable.image_full);
			// The full state also ends the popup after three seconds, and no next-key request is
			// sent.
			mEndTimer.start();
		}
		else if (status == 0x10)								// 스마트 키 입력 완료
		{
			// count here is the key number from the status's low nibble, 0 to 15, while mRegCount
			// is the popup's own tally of successes.
			DebugLogOutput("[SetRegModeChange] STATUS_REGMODE_KEY_COMPLETE");

			// 안내 글자 변경
			mRegCount++;
			StatusUpText.setText(String.format("[%d] 번 스마트키의", count));
			StatusDnText.setText("등록을 완료하였습니다.");
			StatusImg.setImageResource(R.drawable.image_regi);
			// 3초 후 다음 등록키 대기
			mHandler.removeMessages(0);
			mHandler.sendEmptyMessageDelayed(0, 3000);
			Sound().Play(103);
			// Each device response restarts the 60-second window, so the popup closes only after
			// 60 s without any status.
			ReminTimerReset();
		}
		else if (status == 0x20)								// 스마트 키 입력 중복
		{
			// 안내 글자 변경
			StatusUpText.setText("이미 등록된 스마트키입니다.");
			StatusDnText.setText("다른 키로 다시 시도하세요.");
			StatusImg.setImageResource(R.drawable.image_caution);

			// 3초 후 다음 등록키 대기
			mHandler.sendEmptyMessageDelayed(0, 3000);
			Sound().Play(105);
			ReminTimerReset();
		}
		else if (status == 0x30 || status == 0x40)				// 스마트 키 입력 오류
		{
			// 안내 글자 변경
			StatusUpText.setText("등록 오류입니다.");
			StatusDnText.setText("잠시후 다시 시도하세요.");
			StatusImg.setImageResource(R.drawable.image_caution);

			// 3초 후 다음 등록키 대기
			mHandler.sendEmptyMessageDelayed(0, 3000);
			Sound().Play(105);
			ReminTimerReset();
		}
		else if (status == 0x00)								// 등록할 키 번호 안내 (스마트키 등록버튼 대기)
		{
			// Shows which key slot the device is about to fill, for example count 2 gives "[2] 번
			// 키를 등록합니다.".
			StatusUpText.setText(String.format("[%d] 번 키를 등록합니다.", count));
			StatusDnText.setText("스마트키의 등록버튼을 누르세요.");
			StatusImg.setImageResource(R.drawable.image_smartkey);
			Sound().Play(707);
			ReminTimerReset();
		}
		else
		{
			// An unknown state such as 0x50 leaves RegMode and the screen unchanged.
			Log.w(TAG, "[Draw_StatusChange] Param (ChangeRegMode) Out Of Range !!!");
			return;
		}
		RegMode = status;
	}

	// ======================================================================================================
	// 디바이스
	//  Device_ApiLoad(WallPadAPI wpapi)
	// ======================================================================================================
	private int Device_ApiLoad(WallPadAPI wpapi)
	{
		// Returns -2 for a null wpapi, -100 when the lookup throws, -4 when it yields null and 0
		// on success. The constructor ignores the code, so a failure shows only as a null
		// smartKeyRfDoorAPI.
		DebugLogOutput("[Device_ApiLoad] - Start");
		if (wpapi == null)
		{
			Log.e(TAG, "[Device_ApiLoad] - wpapi is null");
			return -2;
		}

		// 스마트 키 등록 API 로드
		DebugLogOutput("[Device_ApiLoad] - Step1 : smartKeyRfDoorAPI API Load...");
		try
		{
			smartKeyRfDoorAPI = wpapi.Get_SmartKeyRfDoorController();
		}
		catch (RuntimeException e)
		{
			LogUtil.errorLogInfo("", TAG, e);
			return -100;
		}
		catch (Exception e)
		{
			Log.e(TAG, "[Device_ApiLoad] - [Exception Error] wpapi.Get_SmartKeyRfDoorController");
			Log.e(TAG, "[Device_ApiLoad] - " + e.toString());
			LogUtil.errorLogInfo("", TAG, e);
			return -100;
		}
		if (smartKeyRfDoorAPI == null)
		{
			Log.e(TAG, "[Device_ApiLoad] - smartKeyRfDoorAPI is null");
			return -4;
		}
		DebugLogOutput("[Device_ApiLoad] - OK");
		return 0;
	}

	// ======================================================================================================
	// 디바이스
	//  Device_BrRegistration(boolean OnOff)
	// ======================================================================================================
	private int Device_BrRegistration(boolean OnOff)
	{
		// true subscribes and false unsubscribes, using the same action string that onBrReceive
		// matches. The screen's filter is added or removed only after the device call succeeds.
		// Returns -1 when the API is not loaded, -101 or -102 on a failed subscribe or
		// unsubscribe, and 0 otherwise.
		DebugLogOutput("[Device_BrRegistration] - Start (OnOff:" + OnOff + ")");
		if (smartKeyRfDoorAPI == null)
		{
			Log.e(TAG, "[Device_BrRegistration] - smartKeyRfDoorAPI unload !!!");
			return -1;
		}
		if (OnOff == true)
		{
			// BR 등록
			try
			{
				smartKeyRfDoorAPI.regChangedBR("kr.co.evnoto.wallpadconfig.BR_SMARTKEY(24000)");
			}
			catch (RuntimeException e)
			{
				LogUtil.errorLogInfo("", TAG, e);
				return -101;
			}
			catch (Exception e)
			{
				Log.e(TAG, "[Device_BrRegistration] - [Exception Error] smartKeyRfDoorAPI.regChangedBR");
				Log.e(TAG, "[Device_BrRegistration] - " + e.toString());
				LogUtil.errorLogInfo("", TAG, e);
				return -101;
			}
			super.addBrActionFilter("kr.co.evnoto.wallpadconfig.BR_SMARTKEY(24000)");
		}
		else
		{
			// BR 해제
			try
			{
				 smartKeyRfDoorAPI.unregChangedBR("kr.co.evnoto.wallpadconfig.BR_SMARTKEY(24000)");
			}
			catch (RuntimeException e)
			{
				LogUtil.errorLogInfo("", TAG, e);
				return -102;
			}
			catch (Exception e)
			{
				Log.e(TAG, "[Device_BrRegistration] - [Exception Error] smartKeyRfDoorAPI.unregChangedBR");
				Log.e(TAG, "[Device_BrRegistration] - " + e.toString());
				LogUtil.errorLogInfo("", TAG, e);
				return -102;
			}
			super.removeBrActionFilter("kr.co.evnoto.wallpadconfig.BR_SMARTKEY(24000)");
		}
		return 0;
	}

	// ======================================================================================================
	// 디바이스
	//  Device_SetRegisterModeStart();
	// ======================================================================================================
	private int Device_SetRegisterModeStart()
	{
		// Returns -1 without an API, -2 when the device returns a negative value (its error string
		// is logged), -100 on an exception and 0 on success.
		int errValue = 0;
		DebugLogOutput("[Device_SetRegisterModeStart] - Start ()");
		if (smartKeyRfDoorAPI == null)
		{
			Log.e(TAG, "[Device_SetRegisterModeStart] - smartKeyRfDoorAPI unload !!!");
			return -1;
		}
		// 등록모드
		try
		{
			errValue = smartKeyRfDoorAPI.SetRegisterModeStart();
			if (errValue < 0)
			{
				Log.e(TAG, "[Device_SetRegisterModeStart] - SetRegisterModeStart("+errValue+")   ErrorCode = "+smartKeyRfDoorAPI.ErrorCode.ErrStr());
				return -2;
			}
		}
		catch (RuntimeException e)
		{
			LogUtil.errorLogInfo("", TAG, e);
			return -100;
		}
		catch (Exception e)
		{
			Log.e(TAG, "[Device_SetRegisterModeStart] - [Exception Error] smartKeyRfDoorAPI.SetRegisterModeStart()");
			Log.e(TAG, "[Device_SetRegisterModeStart] - " + e.toString());
			LogUtil.errorLogInfo("", TAG, e);
			return -100;
		}
		DebugLogOutput("[Device_SetRegisterModeStart] - OK");
		return 0;
	}

	// ======================================================================================================
	// 디바이스
	//  Device_SetRegisterModeEnd();
	// ======================================================================================================
	private int Device_SetRegisterModeEnd()
	{
		// Called from onClose. It uses the same return codes as the start call and is not retried
		// on failure.
		int errValue = 0;
		DebugLogOutput("[Device_SetRegisterModeEnd] - Start ()");
		if (smartKeyRfDoorAPI == null)
		{
			Log.e(TAG, "[Device_SetRegisterModeEnd] - smartKeyRfDoorAPI unload !!!");
			return -1;
		}
		// 등록모드
		try
		{
			errValue = smartKeyRfDoorAPI.SetRegisterModeEnd();
			if (errValue < 0)
			{
				Log.e(TAG, "[Device_SetRegisterModeEnd] - SetRegisterModeEnd("+errValue+")   ErrorCode = "+smartKeyRfDoorAPI.ErrorCode.ErrStr());
				return -2;
			}
		}
		catch (RuntimeException e)
		{
			LogUtil.errorLogInfo("", TAG, e);
			return -100;
		}
		catch (Exception e)
		{
			Log.e(TAG, "[Device_SetRegisterModeEnd] - [Exception Error] smartKeyRfDoorAPI.SetRegisterModeEnd()");
			Log.e(TAG, "[Device_SetRegisterModeEnd] - " + e.toString());
			LogUtil.errorLogInfo("", TAG, e);
			return -100;
		}
		DebugLogOutput("[Device_SetRegisterModeEnd] - OK");
		return 0;
	}

	// ======================================================================================================
	// 디바이스
	//  Device_SetRegisterModeNext();
	// ======================================================================================================
	private int Device_SetRegisterModeNext()
	{
		// Reached through handler message 0, three seconds after a complete, duplicate or error
		// status. It uses the same return codes as the start and end calls.
		int errValue = 0;
		DebugLogOutput("[Device_SetRegisterModeNext] - Start ()");
		if (smartKeyRfDoorAPI == null)
		{
			Log.e(TAG, "[Device_SetRegisterModeNext] - smartKeyRfDoorAPI unload !!!");
			return -1;
		}
		// 1개 등록 완료 이후 다음 등록 대기
		try
		{
			errValue = smartKeyRfDoorAPI.SetRegisterModeNext();
			if (errValue < 0)
			{
				Log.e(TAG, "[Device_SetRegisterModeNext] - SetRegisterModeNext("+errValue+")   ErrorCode = "+smartKeyRfDoorAPI.ErrorCode.ErrStr());
				return -2;
			}
		}
		catch (RuntimeException e)
		{
			LogUtil.errorLogInfo("", TAG, e);
			return -100;
		}
		catch (Exception e)
		{
			Log.e(TAG, "[Device_SetRegisterModeNext] - [Exception Error] smartKeyRfDoorAPI.SetRegisterModeEnd()");
			Log.e(TAG, "[Device_SetRegisterModeNext] - " + e.toString());
			LogUtil.errorLogInfo("", TAG, e);
			return -100;
		}
		DebugLogOutput("[Device_SetRegisterModeNext] - OK");
		return 0;
	}

	// ======================================================================================================
	// 핸들러 - 0: 다음 스마트키 등록 대기 요청, 1: 등록 개수 초과 안내 후 종료
	// ======================================================================================================
	private Handler mHandler = new Handler(){
		// Handler() with no looper binds to the thread that constructs the screen, so the message
		// texts and the timer start run on that thread. Message 0 requests the next key, and
		// message 1 shows the full-count text and starts the three-second close.
		@Override
		public void handleMessage(Message msg) 
		{            
			switch(msg.what)
			{
				case 0:
					Device_SetRegisterModeNext();
					break;
				case 1:
					StatusUpText.setText("더 이상 등록할 수 없습니다.");
					StatusDnText.setText("등록 개수는 최대 10개 입니다.");
					mEndTimer.start();
					break;
				default:
			}
		}
	};

	// ======================================================================================================
	//  디버그 로그 출력 함수
	// ======================================================================================================
	private void DebugLogOutput(String s)
	{
		// DEBUG_LOG_ON is a constant true, so every debug message reaches Log.d.
		if (DEBUG_LOG_ON == true)
		{
			Log.d(TAG, s);
		}
	}

	/**
	 * SCREEN 24000 matches the number in this popup's broadcast action, and REG_COUNT carries
	 * mRegCount as it stands when the popup ends or is dismissed.
	 */
	private void Data_setPopupResult(){
		Intent intent = new Intent();
		intent.putExtra("SCREEN", 24000);
		intent.putExtra("REG_COUNT", mRegCount);
		super.setPopupResult(intent);
	}
}
