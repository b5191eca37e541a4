/*
 * Shows a popup with a numeric keypad that leads the user through changing the stored web-control
 * password: first the current password, then a new one, then the new one again. The constructor
 * loads the stored password through intiInfo, then builds the background, buttons, twelve keypad
 * keys and six hidden star icons. After that, onTouchEvent drives everything on each ACTION_UP.
 * Digits collect in InputPassWord while DrawInputPw shows one star per digit, and the OK button
 * moves m_State through PwState, calling checkPWValidation before it accepts a new password and
 * SaveChangeNewPw once the second entry matches. While nPlayMentTime is above zero every touch is
 * ignored, and Sound0Handler sets it back to zero.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadStatusData;
import com.artncore.WallPadDataMgr.wallpaddbmgr;
import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.MainActivity;
import kr.co.evnoto.wallpadconfig.PopupActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class PopupWebCtrPwd extends WpadScreen 
{
	String TAG = "PopupWebCtrPwd";
	
	/**
	 * Length returned by the last PlayMent call; any nonzero value blocks all touch handling until
	 * Sound0Handler clears it.
	 */
	int nPlayMentTime = 0;
	
	/**
	 * Digits typed so far, at most six; emptied by ClearInputPwDraw after each OK attempt except
	 * the final confirmed change.
	 */
	private String InputPassWord 	= "";
	
	/**
	 * The current entry is compared against this; intiInfo replaces it with the stored value and
	 * SaveChangeNewPw with the confirmed new one. If loading fails, the initializer value stays.
	 */
	private String m_PassWord 		= "1818";	//외부접속 제어할 비번
	/**
	 * Holds the first new entry between CHANGE_PW_INPUT and CHANGE_PW_CONFIRM so the second entry
	 * can be compared with it.
	 */
	private String ChangePassWord 	= "";		//바꾸고자 하는 비번
	
	/**
	 * Current step of the change sequence; the step's prompt is shown in Text2.
	 */
	private PwState m_State			= PwState.CUR_PW_INPUT;
	/**
	 * Twelve keypad entries; each BtnView is created in the constructor loop, so the key views are
	 * reached through this array.
	 */
	private NumberKey[] mKeyBoard;
	
	/// view
	WpadImageView Background;
	WpadImageView Image;
	WpadImageView ExitBtn;
	
	WpadImageView OkBtn;
	
	WpadTextView Text1;
	WpadTextView Text2;

	private NumberKey[] mPwIcon;
	private WpadImageView icon1;
	private WpadImageView icon2;
	private WpadImageView icon3;
	private WpadImageView icon4;
	private WpadImageView icon5;
	private WpadImageView icon6;
	

	private WpadImageView Num01;
	private WpadImageView Num02;
	private WpadImageView Num03;
	private WpadImageView Num04;
	private WpadImageView Num05;
	private WpadImageView Num06;
	private WpadImageView Num07;
	private WpadImageView Num08;
	private WpadImageView Num09;
	private WpadImageView Num00;
	private WpadImageView Clear;
	private WpadImageView Back; 
	
	private WpadImageView m_Manual;
	
	/**
	 * 키패드 버튼 및 비밀번호 표시 아이콘 정보 Class
	 * 
	 */
	public class NumberKey
	{
		WpadImageView BtnView;
		int ImgNormalIdx;
		int ImgPressedIdx;
		int BtnId;
		/**
		 * PosX and PosY are design coordinates that go through Common.PopupNomalMarginLEFT and
		 * PopupNomalMarginTOP when the view is registered.
		 */
		int PosX;
		int PosY;
		
		public NumberKey(WpadImageView view, int ImgNoramlIdx, int ImgPressedIdx, int BtnId, int PosX, int PosY)
		{
			this.BtnView = view;
			this.ImgNormalIdx = ImgNoramlIdx;
			this.ImgPressedIdx = ImgPressedIdx;
			this.BtnId = BtnId;
			this.PosX = PosX;
			this.PosY = PosY;
		}
	}

	public PopupWebCtrPwd(Context context, RelativeLayout sboardlayout, WallPadAPI API, int sboardID) 
	{
		super(context, sboardlayout);
		
		// Loads the stored password before any touch can be checked against it.
		intiInfo();

		Log.d(TAG, "[START - Screen] --------------------------------------------");
        
        super.setFinishTimerCreate(10);
        
         //콘텐트 배경
        Background = new WpadImageView(context, 0, 990, 680, R.drawable.bg_popup, 0, 34100);        
        ViewRegistration(sboardlayout, Background, 0, 0); 
        
       
        //콘텐트 배경
        Image = new WpadImageView(context, 0, 854, 540, R.drawable.bg_webctrpwd_area, 0, 34101);        
        ViewRegistration(sboardlayout, Image, Common.PopupAlarmMarginLEFT(213), Common.PopupNomalMarginTOP(175));  
        
        //종료버튼
        ExitBtn = new WpadImageView(context, 1, 80, 80, R.drawable.but_close, R.drawable.but_close_p, 34200);        
        ViewRegistration(sboardlayout, ExitBtn, Common.PopupNomalMarginLEFT(1048), Common.PopupNomalMarginTOP(67));
       
        
        //확인버튼
        OkBtn = new WpadImageView(context, 1, 446, 132, R.drawable.btn_webctrpwd_ok, R.drawable.btn_webctrpwd_ok_p, 34201);        
        ViewRegistration(sboardlayout, OkBtn, Common.PopupNomalMarginLEFT(213), Common.PopupNomalMarginTOP(583));
       
       
        //타이틀 글자
        Text1 = new WpadTextView(context, false, 990, 90, 17, Color.WHITE, 46,true, 34300);        
        ViewRegistration(sboardlayout, Text1, Common.PopupNomalMarginLEFT(147), Common.PopupNomalMarginTOP(62));		
		Text1.setText("비밀번호를 입력하시오.");
      
        //글자 영역
        Text2 = new WpadTextView(context, false, 446, 100, 17, Color.WHITE, 30,true, 34301);       
        ViewRegistration(sboardlayout, Text2, Common.PopupNomalMarginLEFT(213), Common.PopupNomalMarginTOP(447));		
		Text2.setText(PwState.GetContentsText(m_State));
		
		 //Manual 버튼
        m_Manual = new WpadImageView(context, 1, 78, 78, R.drawable.topbar_icon_manual_normal, R.drawable.topbar_icon_manual_pressed, 34214); 
		ViewRegistration(sboardlayout, m_Manual, Common.PopupAlarmMarginLEFT(169), Common.PopupAlarmMarginTOP(120));
		setManualBtnVisible(PopupActivity.getManualUse());
       
		
		// Keys lie on a 136-pixel grid: columns at x 663, 799 and 935, rows at y 175, 311, 447 and
		// 583, with 0 between back and clear on the bottom row. Each BtnId is also the view id
		// that onTouchEvent switches on, and digit ids 34202 to 34211 are ordered so that the id
		// minus 34202 gives the digit.
		mKeyBoard = new NumberKey[] {
			new NumberKey(Num01, R.drawable.num_1, R.drawable.num_1_p, 34203, 663, 175),
			new NumberKey(Num02, R.drawable.num_2, R.drawable.num_2_p, 34204, 799, 175),
			new NumberKey(Num03, R.drawable.num_3, R.drawable.num_3_p, 34205, 935, 175),
			new NumberKey(Num04, R.drawable.num_4, R.drawable.num_4_p, 34206, 663, 311),
			new NumberKey(Num05, R.drawable.num_5, R.drawable.num_5_p, 34207, 799, 311),
			new NumberKey(Num06, R.drawable.num_6, R.drawable.num_6_p, 34208, 935, 311),
			new NumberKey(Num07, R.drawable.num_7, R.drawable.num_7_p, 34209, 663, 447),
			new NumberKey(Num08, R.drawable.num_8, R.drawable.num_8_p, 34210, 799, 447),
			new NumberKey(Num09, R.drawable.num_9, R.drawable.num_9_p, 34211, 935, 447),
			new NumberKey(Num00, R.drawable.num_0, R.drawable.num_0_p, 34202, 799, 583),
			new NumberKey(Back, R.drawable.btn_popwebctrpwd_back, R.drawable.btn_popwebctrpwd_back_p, 34212, 663, 583),   //이전
			new NumberKey(Clear, R.drawable.btn_popwebctrpwd_clear, R.drawable.btn_popwebctrpwd_clear_pressed, 34213, 935, 583)   //전체삭제
		};
		
		// Replaces each entry's BtnView, still null from construction, with a 132x132 image button
		// and registers it at its scaled position; the bound 12 matches the array length.
		for (int i=0;i<12;i++)
		{
			mKeyBoard[i].BtnView = new WpadImageView(context, 1, 132, 132, mKeyBoard[i].ImgNormalIdx, mKeyBoard[i].ImgPressedIdx, mKeyBoard[i].BtnId);
			ViewRegistration(sboardlayout, mKeyBoard[i].BtnView, Common.PopupNomalMarginLEFT(mKeyBoard[i].PosX), Common.PopupNomalMarginTOP(mKeyBoard[i].PosY));
		}
		
		// Six display-only star icons spaced 69 pixels apart starting at x 249, one per typed
		// digit; they share id 34102 and use the same image for both states.
		mPwIcon = new NumberKey[] {
			new NumberKey(icon1, R.drawable.icon_webpwdctr_star, R.drawable.icon_webpwdctr_star, 34102, 249, 360),
			new NumberKey(icon2, R.drawable.icon_webpwdctr_star, R.drawable.icon_webpwdctr_star, 34102, 318, 360),
			new NumberKey(icon3, R.drawable.icon_webpwdctr_star, R.drawable.icon_webpwdctr_star, 34102, 387, 360),
			new NumberKey(icon4, R.drawable.icon_webpwdctr_star, R.drawable.icon_webpwdctr_star, 34102, 456, 360),
			new NumberKey(icon5, R.drawable.icon_webpwdctr_star, R.drawable.icon_webpwdctr_star, 34102, 525, 360),
			new NumberKey(icon6, R.drawable.icon_webpwdctr_star, R.drawable.icon_webpwdctr_star, 34102, 594, 360)
		};
		
		for (int i=0;i<6;i++)
		{
			mPwIcon[i].BtnView = new WpadImageView(context, 1, 34, 34, mPwIcon[i].ImgNormalIdx, mPwIcon[i].ImgPressedIdx, mPwIcon[i].BtnId);
			ViewRegistration(sboardlayout, mPwIcon[i].BtnView, Common.PopupNomalMarginLEFT(mPwIcon[i].PosX), Common.PopupNomalMarginTOP(mPwIcon[i].PosY));
			// Stars start hidden; DrawInputPw shows them as digits are typed.
			mPwIcon[i].BtnView.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Reads the web-control password through WallpadStatusData and closes the database. Any
	 * exception is only logged, and m_PassWord then keeps its initializer value.
	 */
	private void intiInfo() 
	{
		try
		{
			WallpadStatusData wStatus = new WallpadStatusData(getContext());
			m_PassWord = wStatus.GetWebCtrPW(); 
			wStatus.closeDB();
			
			Log.d(TAG, "[CurrentPassWord] loaded");
			m_State = PwState.CUR_PW_INPUT;
		}
		catch(RuntimeException e) 
		{
			LogUtil.errorLogInfo("", TAG, e);
		}
		catch(Exception e)
		{
			Log.d(TAG, "[Exception]-" + e.toString() );			
		}
	}
	
	/**
	 * Shows the first nLen stars and hides the rest; for example, nLen 3 shows icons one to three,
	 * and 0 hides all six.
	 */
	private void DrawInputPw(int nLen)
	{
		for (int i=0;i<6;i++)
		{
			if (i<nLen)
				mPwIcon[i].BtnView.setVisibility(View.VISIBLE);
			else
				mPwIcon[i].BtnView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Always returns true. When the manual button is shown, it is also raised in its parent's
	 * z-order above its current siblings.
	 */
	private boolean setManualBtnVisible(boolean isVisible)
	{
		if(isVisible) 
		{
			if( m_Manual.getVisibility() != View.VISIBLE)
			{
				m_Manual.setVisibility(View.VISIBLE);
				
			}
			m_Manual.bringToFront();
		}
		else 
		{
			if( m_Manual.getVisibility() != View.INVISIBLE)
			{
				m_Manual.setVisibility(View.INVISIBLE);
			}
		}
		return true;
	}
	
	/**
	 * 화면 종료
	 * 
	 */
	@Override 
	protected void onClose() 
	{
		super.onClose();
		Log.d(TAG, "[END   - Screen] ********************************************");
	}
	
	/**
	 * 타치 이벤트
	 * 
	 */
	@Override
	protected void onTouchEvent(View view, MotionEvent ev) 
	{
		// The base class handles every action first; the logic below reacts only to ACTION_UP.
		super.onTouchEvent(view, ev);
		
		// The view id is the id given to each WpadImageView when it was built, which is what the
		// case labels match.
		int AlarmID = view.getId();
		int Action = ev.getAction();

		if(Action ==  MotionEvent.ACTION_UP)
		{			
			// 안내 음성이 출력되고 있는 동안에는 터치를 무시한다.
			if(nPlayMentTime > 0)
			{
				return;
			}
			
			switch(AlarmID)
			{
				case 34200 : // 종료
				{
					Log.d(TAG, "ID.PopupWebCtrPwd.button.EXIT !!!");
					MainActivity.mSound.Play(101);						
					// Stores the ment length to block further touches and asks PopupActivity to
					// deliver message 100 after that delay.
					nPlayMentTime = MainActivity.mSound.PlayMent(101);
					((PopupActivity)getContext()).sendHandlerMsgDelayed(100, 0, 0, nPlayMentTime);
					
				}break;
				/**
				 * Manual 버튼 Press시
				 */
				case 34214 :
				{
					Log.i(TAG, "onTouchEvent [MANUAL] BUTTON !!!");
					MainActivity.mSound.Play(101);
					((PopupActivity)getContext()).StartManual(60000);
				}break;

				case 34201 : // 확인
				{					
					MainActivity.mSound.Play(101);		
					Log.d(TAG, "OK BUTTON !!!");
					// Each step requires six digits. Any failure clears the entry and plays sound
					// 206 without changing m_State. In OTHER, OK only plays the click sound.
					if( m_State == PwState.CUR_PW_INPUT )
					{
						if(InputPassWord.length() == 6)
						{
							// A compareTo result of 0 means an exact match with the stored
							// password; only then does the sequence move on to entering a new
							// password.
							if( InputPassWord.compareTo(m_PassWord) == 0 )
							{
								m_State = PwState.CHANGE_PW_INPUT;
								Text2.setText(PwState.GetContentsText(m_State));
								ClearInputPwDraw();
							}
							else
							{
								ClearInputPwDraw();	
								
								Sound().PlayMent(206);
							}
						}
						else
						{
							ClearInputPwDraw();	
							
							Sound().PlayMent(206);
						}
					}
					else if( m_State == PwState.CHANGE_PW_INPUT )
					{
						try
						{
							// checkPWValidation already rejects any length other than six, so the
							// length check below passes everything it accepts.
							if( checkPWValidation(InputPassWord) == false)
							{
								ClearInputPwDraw();										
								Sound().PlayMent(206);
								
							}
							else
							{
								if(InputPassWord.length() == 6)
								{
									ChangePassWord = InputPassWord;
									m_State = PwState.CHANGE_PW_CONFIRM;
									Text2.setText(PwState.GetContentsText(m_State));
									ClearInputPwDraw();
									
								}
								else
								{
									ClearInputPwDraw();	
									
									Sound().PlayMent(206);
								}
							}
						}
						catch(RuntimeException e) 
						{
							LogUtil.errorLogInfo("", TAG, e);
						} 
						catch(Exception e)
						{
							LogUtil.errorLogInfo("", TAG, e);
						}
					}
					else if( m_State == PwState.CHANGE_PW_CONFIRM )
					{
						if(InputPassWord.length() == 6)
						{
							// A match saves the new password and ends in OTHER. A mismatch clears
							// the entry but keeps ChangePassWord, so the user can retry the
							// confirmation.
							if( ChangePassWord.compareTo(InputPassWord) == 0 )
							{
								m_State = PwState.OTHER;
								Text2.setText(PwState.GetContentsText(m_State));
								SaveChangeNewPw();
								
								// As with exit, the ment length blocks touches and sets the delay
								// before PopupActivity gets message 100.
								nPlayMentTime = MainActivity.mSound.PlayMent(204);
								((PopupActivity)getContext()).sendHandlerMsgDelayed(100, 0, 0, nPlayMentTime);

							}
							else
							{
								ClearInputPwDraw();										

								MainActivity.mSound.Play(206);
							}
						}
						else
						{
							ClearInputPwDraw();										
							MainActivity.mSound.Play(206);
						}
					}
				}break;

				// 숫자 0 ~ 9
				case 34202 :

				case 34203 :
					
				case 34204 :
				case 34205 :
				case 34206 :
				case 34207 :
				case 34208 :
				case 34209 :
				case 34210 :
				case 34211 :
				{
					
					Log.d(TAG, "InputPassWord.length() : "+ InputPassWord.length() );
					// Appends only while fewer than six digits are held, so a seventh press is
					// ignored without sound. Example: id 34207 appends 34207 - 34202 = 5.
					if(InputPassWord.length() <= 5)
					{
						MainActivity.mSound.Play(101);	
						InputPassWord += String.valueOf(AlarmID - 34202);
						DrawInputPw(InputPassWord.length());
						
					}
				}break;
				
				case 34213 : // 전체삭제
				{
					MainActivity.mSound.Play(101);	
					InputPassWord = "";
					DrawInputPw(InputPassWord.length());
				}break;

				case 34212 : // 이전
				{
					// On an empty entry, back does nothing, not even the click sound; otherwise it
					// removes the last digit.
					if(InputPassWord.length() > 0)
					{
						MainActivity.mSound.Play(101);	
						InputPassWord = InputPassWord.substring(0, InputPassWord.length() - 1);
						DrawInputPw(InputPassWord.length());
						
					}
				}break;
			}
		}
	}
	
	/**
	 * Empties the entry and hides every star.
	 */
	private void ClearInputPwDraw()
	{
		Log.i(TAG, "[ClearInputPwDraw] ===== START =====");
		
		InputPassWord = "";
		DrawInputPw(InputPassWord.length());
		
		Log.i(TAG, "[ClearInputPwDraw] =====  END  =====");
	}

	
	
	/**
	 * Steps of the change sequence, each with an index and the prompt shown in Text2. OK moves
	 * CUR_PW_INPUT to CHANGE_PW_INPUT, then CHANGE_PW_CONFIRM, then OTHER, which no further press
	 * leaves.
	 */
	public enum PwState
	{
		 CUR_PW_INPUT 		(00, "현재 비밀번호를\n입력하세요")
		,CHANGE_PW_INPUT 	(01, "새로운 비밀번호를\n입력하세요")
		,CHANGE_PW_CONFIRM 	(02, "다시 한번\n입력하세요")
		,OTHER 				(100, "새로운 비밀번호로\n변경되었습니다")
		, ;
		
		private String mTextContents;
		private int mIdx;
		
		PwState(int idx, String Contents)
		{
			this.mIdx = idx;
			this.mTextContents = Contents;
		}
		
		public static String GetContentsText(PwState state)
		{
			return state.mTextContents;
		}
		
		public static int GetIndex(PwState state)
		{
			return state.mIdx;
		}
	}
	
	//새 비밀번호 검증 : 6자리, 아래 금지 숫자열 미포함, 같은 숫자 반복 제한, 앞 4자리에 동/호 정보 미포함
	String [] astrPreventedPWs = { "123456", "234567", "345678", "456789", "567890",
									"987654", "876543", "765432", "654321", "543210", 
									"012345",  
									"2580",  
									"0852"
									
									};
	/**
	 * Rejects null and any length other than six, then any password containing an astrPreventedPWs
	 * entry as a substring; for example, 125809 fails on 2580. Next it counts adjacent equal digit
	 * pairs across the whole string. Six digits give five pairs, so only a count of five fails, as
	 * in 777777, while 112233 with three pairs passes. Last, the first four digits may not contain
	 * the stored dong or ho. Any exception, including a failed address read, returns false.
	 */
	private boolean checkPWValidation(String strPW)
	{
		try
		{
			if(strPW == null)
			{
				Log.w(TAG, "[checkPWValidation] strPW is null!!");
				return false;
			}
			
			if(strPW.length() != 6)
			{
				Log.w(TAG, "[checkPWValidation] strPW length : "+strPW.length());
				return false;
			}
			for(int i=0; i < astrPreventedPWs.length; i++)
			{
				if(strPW.contains(astrPreventedPWs[i]) == true)
				{
					Log.w(TAG, "[checkPWValidation] Prevented PW");
					return false;
				}
			}
			int nCount = 0;
			for(int i=0; i < strPW.length()-1; i++)
			{
				if(strPW.charAt(i) == strPW.charAt(i+1))
				{
					nCount++;
				}
				
				if(nCount > 4)
				{
					Log.w(TAG, "[checkPWValidation] PW contains the number repeated more than three!!");		
					return false;
				}
			}
			
			//세대 동호 정보와 같을 수 없음
			WallpadStatusData wStatus = new WallpadStatusData(getContext());

			wallpaddbmgr.AddressSet setValue = wStatus.getAddressMGR();
			wStatus.closeDB();
			
			String strDong = setValue.Dong;    
			String strHo = setValue.Ho;

			Log.d(TAG, "[checkPWValidation] dong : "+strDong +" / ho : "+strHo);
			// Only substring(0, 4) is checked, so dong or ho digits lying only in the last two
			// places are allowed.
			if(strPW.substring(0, 4).contains(strDong) == true)
			{
				Log.w(TAG, "[checkPWValidation] PW contains wallpad dong info.!!");					
				return false;
			}
			
			if(strPW.substring(0, 4).contains(strHo) == true)
			{
				Log.w(TAG, "[checkPWValidation] PW contains wallpad ho info.!!");					
				return false;
			}
		}
		catch(RuntimeException e) 
		{
			LogUtil.errorLogInfo("", TAG, e);
			
			return false;
		}
		catch(Exception e)
		{
			Log.e(TAG, "[Exception] checkPWValidation(String strPW)");
			LogUtil.errorLogInfo("", TAG, e);
			
			return false;
		}		
		return true;
	}


	/**
	 * A what-0 message makes touches count again by zeroing nPlayMentTime, and it drops any other
	 * queued what-0 messages.
	 */
	protected Handler Sound0Handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if(msg.what == 0)
			{
				nPlayMentTime = 0;
				Sound0Handler.removeMessages(0);
			}
		};
	};
	
    /**
     * The in-memory password is updated before the database write, so m_PassWord holds the new
     * value even if the write throws.
     */
    private void SaveChangeNewPw()
	{
		m_PassWord = ChangePassWord;
		try
		{
			WallpadStatusData wStatus = new WallpadStatusData(getContext());
			wStatus.SetWebCtrPW(m_PassWord);
			Log.d(TAG, "[m_PassWord] saved");
			wStatus.closeDB();
		}
		catch(RuntimeException e) 
		{
			LogUtil.errorLogInfo("", TAG, e);
		}
		catch(Exception e)
		{
			Log.d(TAG, "[Exception]"+e.toString() );
		}
	}
   

}
