/*
 * Builds a full-screen help overlay for the password change screen and closes it on the lift of a
 * touch. The constructor lays out a background, a menu pointer, an explanation block and four
 * pointer-and-text pairs for the keypad and buttons, all at fixed pixel positions. The explanation
 * text comes from Explain_PwdChange, which reads the distribution panel type through
 * WallpadDeviceSet and picks one of two wordings. onTouchEvent finishes the screen on ACTION_UP,
 * and onClose logs and then delegates to the base class.
 */
package kr.co.evnoto.wallpadconfig.manual;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadDeviceSet;
import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class Pwd_Change_MANUAL extends WpadScreen{
	String TAG = "Pwd_Change_MANUAL";
	Context mContext;

	/**
	 * Every view field starts as null, so any view the constructor did not reach before a failure
	 * stays null.
	 */
	WpadImageView BACKGROUND = null;	
	WpadImageView IMG_MENU_LINE = null;
	WpadTextView TXT_MENU_LINE = null;
	WpadTextView TXT_EXPLAIN_INFO = null;
	WpadImageView IMG_NUM_BTN_LINE = null;
	WpadTextView TXT_NUM_BTN_INFO = null;
	WpadImageView IMG_DEL_LINE = null;
	WpadTextView TXT_DEL_INFO = null;
	WpadImageView IMG_ALLDEL_BTN_LINE = null;
	WpadTextView TXT_ALLDEL_BTN_INFO = null;
	WpadImageView IMG_OK_BTN_LINE = null;
	WpadTextView TXT_OK_BTN_INFO = null;

	public Pwd_Change_MANUAL(Context context, RelativeLayout layout, WallPadAPI api)
	{
		super(context,layout);		

		try 
		{
			Log.d(TAG, "[Pwd_Change_MANUAL] =============== START ===============");
			mContext = context;		
			int x = 0;
			int y = 0;

			BACKGROUND = new WpadImageView(mContext, 1, 1280, 800, 0, 0, 53100);
			ViewRegistration(layout, BACKGROUND, x, y);

			IMG_MENU_LINE = new WpadImageView(mContext, 1, 106, 75, R.drawable.manual_default_right, 0, 53105);
			ViewRegistration(layout, IMG_MENU_LINE, 33, 18);
			TXT_MENU_LINE = new WpadTextView(mContext, false, 270, 75, 3, 0xffffffff, 20, false, 53205);
			ViewRegistration(layout, TXT_MENU_LINE, 139, 18);
			TXT_MENU_LINE.setText("\uc124\uc815 \uba54\ub274\ub97c \ud655\uc778\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.");			

			// The explanation is computed once, at construction, so a change in the stored panel
			// type shows only when this screen is built again.
			TXT_EXPLAIN_INFO = new WpadTextView(mContext, false, 290, 330, 3, 0xffffffff, 20, false, 53200);
			ViewRegistration(layout, TXT_EXPLAIN_INFO, 156, 183);		
			TXT_EXPLAIN_INFO.setText(Explain_PwdChange());

			// The keypad pointer is 354 pixels wide at x 503, so its text column starts at 503 +
			// 354 = 857. Its narrow 120-pixel width is why the text is split into seven short
			// lines.
			IMG_NUM_BTN_LINE = new WpadImageView(mContext, 0, 354, 312, R.drawable.manual_pwdchange_numzone, 0, 53101);
			ViewRegistration(layout, IMG_NUM_BTN_LINE, 503, 245);
			TXT_NUM_BTN_INFO = new WpadTextView(mContext, false, 120, 312, 3, 0xffffffff, 20, false, 53201);
			ViewRegistration(layout, TXT_NUM_BTN_INFO, 857, 245);
			TXT_NUM_BTN_INFO.setText("\ube44\ubc00\ubc88\ud638\r\n\uc785\ub825\r\n\uc790\ud310\uc785\ub2c8\ub2e4.\r\n\ube44\ubc00\ubc88\ud638\r\n\ub4f1\ub85d\uc740\r\n4\uc790\ub9ac\ub9cc\r\n\uac00\ub2a5\ud569\ub2c8\ub2e4.");			

			// The delete and clear-all pointers share the row at y 607. The delete text sits to
			// the left of its pointer, spanning 242 to 482; the clear-all text sits to the right
			// of its pointer, at 760 + 106 = 866.
			IMG_DEL_LINE = new WpadImageView(mContext, 0, 106, 75, R.drawable.manual_pwdchange_delbtn, 0, 53102);
			ViewRegistration(layout, IMG_DEL_LINE, 458, 607);
			TXT_DEL_INFO = new WpadTextView(mContext, false, 240, 130, 5, 0xffffffff, 20, false, 53202);
			ViewRegistration(layout, TXT_DEL_INFO, 242, 580);
			TXT_DEL_INFO.setText("\uc785\ub825\ub41c \ube44\ubc00\ubc88\ud638\ub97c \ud55c \uac1c\uc529\r\n\uc9c0\uc6b0\uace0\uc790 \ud560 \ub54c \ub204\ub974\uc138\uc694.");			

			IMG_ALLDEL_BTN_LINE = new WpadImageView(mContext, 0, 106, 75, R.drawable.manual_pwdchange_alldelbtn, 0, 53103);
			ViewRegistration(layout, IMG_ALLDEL_BTN_LINE, 760, 607);
			TXT_ALLDEL_BTN_INFO = new WpadTextView(mContext, false, 220, 130, 3, 0xffffffff, 20, false, 53203);
			ViewRegistration(layout, TXT_ALLDEL_BTN_INFO, 866, 580);
			TXT_ALLDEL_BTN_INFO.setText("\uc785\ub825\ub41c \ube44\ubc00\ubc88\ud638\ub97c \ubaa8\ub450\r\n\uc9c0\uc6b0\uace0\uc790 \ud560 \ub54c \ub204\ub974\uc138\uc694.");

			// The confirm pointer's text starts at 986 + 106 = 1092, and its width of 186 ends it
			// at 1278, within the 1280-pixel screen.
			IMG_OK_BTN_LINE = new WpadImageView(mContext, 0, 106, 75, R.drawable.manual_pwdchange_alldelbtn, 0, 53104);
			ViewRegistration(layout, IMG_OK_BTN_LINE, 986, 365);
			TXT_OK_BTN_INFO = new WpadTextView(mContext, false, 186, 130, 3, 0xffffffff, 20, false, 53204);
			ViewRegistration(layout, TXT_OK_BTN_INFO, 1092, 335);
			TXT_OK_BTN_INFO.setText("\ud604\uc7ac \ube44\ubc00\ubc88\ud638\ub97c\r\n\uc785\ub825 \ud6c4 \ub610\ub294 \ubcc0\uacbd\ud560\r\n\ube44\ubc00\ubc88\ud638\ub97c \uc785\ub825 \ud6c4\r\n\ud655\uc778 \ubc84\ud2bc\uc744 \ub204\ub974\uba74\r\n\uc785\ub825\uc774 \ub429\ub2c8\ub2e4.");			
		}
		catch( RuntimeException e )
		{
			LogUtil.errorLogInfo("", TAG, e);
		} 
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] Pwd_Change_MANUAL !!!");
			LogUtil.errorLogInfo("", TAG, e);
		}		
	}

	protected void onClose()
	{
		Log.d(TAG, "[onClose]");
		super.onClose();
	}	

	@Override
	protected void onTouchEvent(View v, MotionEvent event) {
		// The base handler runs first. Then any ACTION_UP finishes the screen whatever view
		// received it; other actions are only logged.
		super.onTouchEvent(v, event);
		try
		{
			int nEvent = event.getAction();
			int nID = v.getId();
			Log.v(TAG,"[onTouchEvent] nEvent ["+nEvent+"], nID ["+nID+"]");			

			if(MotionEvent.ACTION_UP == nEvent)
			{
				super.finish();
			}
		}
		catch( RuntimeException e )
		{
			LogUtil.errorLogInfo("", TAG, e);
		} 
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] onTouchEvent(View v, MotionEvent event)");
			LogUtil.errorLogInfo("", TAG, e);
		}		
	}


	// 배분기 설정 시스템 정보에서 배분타입을 알아와서 보여주는 글이 다르게 적용
	public String Explain_PwdChange(){
		// The value starts empty, so a failure before either branch assigns it makes the method
		// return an empty string rather than null.
		String AuthText="";

		try
		{
			// The database helper is opened, queried once and closed before any wording is chosen.
			// Type 1 selects the longer text, which adds lines about BLE app control; every other
			// value selects the shorter one.
			WallpadDeviceSet DBClass = new WallpadDeviceSet(this.getContext());
			int DistributionType = DBClass.Get_DistributionPannelType_Info();
			DBClass.closeDB();

			if(DistributionType == 1)
			{
				AuthText = "[비밀번호 변경]\r\n비밀번호를 변경하고자 할 때\r\n사용하는 화면입니다.\r\n기본 비밀번호는 0000 입니다.\r\n비밀번호를 변경해야 \r\nBLE 앱 제어가\r\n가능합니다.\r\n";
			}
			else
			{
				AuthText = "[비밀번호 변경]\r\n비밀번호를 변경하고자 할 때\r\n사용하는 화면입니다.\r\n기본 비밀번호는 0000 입니다.\r\n";
			}
			// Both branches end their text with \r\n, and this paragraph starts with another, so a
			// blank line separates the two parts in every case.
			AuthText += "\r\n변경한 비밀번호는 공동현관\r\n출입 시 사용됩니다.\r\n사용자는 반드시 비밀번호를\r\n변경하여 사용해주시기 바랍니다.";
		}
		catch( RuntimeException e )
		{
			// A failure is logged and the method still returns the text built so far, which may be
			// only the empty start value.
			LogUtil.errorLogInfo("", TAG, e);
		} 
		catch (Exception e) 
		{
			LogUtil.errorLogInfo("", TAG, e);
		}

		return AuthText;
	}
}
