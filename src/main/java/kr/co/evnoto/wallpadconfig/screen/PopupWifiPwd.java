/*
 * Shows a Wi-Fi connect popup for one access point: the title shows the SSID from the launching
 * intent, and a text field takes the password. SetInfo uses the intent's capability string to
 * decide whether the field and the saved label are shown. onTouchEvent handles the close and OK
 * buttons on ACTION_UP. OK sends a WIFI_CONNECT broadcast limited to this app's package with the
 * typed text as PW; then, as with close, it plays a ment and schedules message 100 on
 * PopupActivity after the ment's length. While nPlayMentTime is nonzero touches are ignored, and
 * Sound0Handler sets it back to zero.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.artncore.wallpadapi.WallPadAPI;

import kr.co.evnoto.wallpadconfig.MainActivity;
import kr.co.evnoto.wallpadconfig.PopupActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScale;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

/**
 * WIFI 비밀번호 입력 Class
 * 
 */
public class PopupWifiPwd extends WpadScreen 
{
	private Context mContext;
	String TAG = "PopupWifiPwd";
	
	/**
	 * Length of the last ment played; any nonzero value blocks all touch handling.
	 */
	int nPlayMentTime = 0;
	
	private String InputPassWord 	= "";
	
	/// view
	WpadImageView Background;
	WpadImageView Image;
	WpadImageView ExitBtn;
	
	WpadImageView OkBtn;
	
	WpadTextView Text1;
	WpadTextView Text2;

	EditText     pw_edit;

	/**
	 * Set from the WIFISAVED extra; once true, later SetInfo calls do not reset it.
	 */
	private boolean bAlreadSaved = false;

	/**
	 * Capability text from the WIFISSID extra; a null value, or one without PSK, is handled as an
	 * open network.
	 */
	private String strCapabilities = null;
	
	public PopupWifiPwd(Context context, RelativeLayout sboardlayout, WallPadAPI API, int sboardID, Intent intent ) 
	{
		super(context, sboardlayout);

		mContext = context;
		
		Log.d(TAG, "[START - Screen] --------------------------------------------");
        
        super.setFinishTimerCreate(10);
        
         //콘텐트 배경
        Background = new WpadImageView(context, 0, 990, 460, R.drawable.bg_popupalarm, 0, 39100);        
        ViewRegistration(sboardlayout, Background, 0, 0); 
        
        //종료버튼
        ExitBtn = new WpadImageView(context, 1, 80, 80, R.drawable.but_close, R.drawable.but_close_p, 39200);        
        ViewRegistration(sboardlayout, ExitBtn, Common.PopupNomalMarginLEFT(1048), Common.PopupNomalMarginTOP(70));
       
         //확인버튼
        OkBtn = new WpadImageView(context, 1, 446, 132, R.drawable.btn_webctrpwd_ok, R.drawable.btn_webctrpwd_ok_p, 39201);        
        ViewRegistration(sboardlayout, OkBtn, Common.PopupNomalMarginLEFT(583), Common.PopupNomalMarginTOP(325));
       
        //타이틀 글자
        Text1 = new WpadTextView(context, false, 990, 90, 17, Color.WHITE, 46,true, 39300);        
        ViewRegistration(sboardlayout, Text1, Common.PopupNomalMarginLEFT(147), Common.PopupNomalMarginTOP(65));		
		Text1.setText("WIFI");
		
        //글자 영역
        Text2 = new WpadTextView(context, false, 446, 100, 3, Color.WHITE, 30,true, 39302);       
        ViewRegistration(sboardlayout, Text2, Common.PopupNomalMarginLEFT(211), Common.PopupNomalMarginTOP(135));		
		Text2.setText("저장됨");
		
		// The password field is a plain EditText added straight to the layout, sized and placed
		// with scaled values, rather than registered through ViewRegistration.
		pw_edit = new EditText(context);

		pw_edit.setId(39301);
		pw_edit.setTextSize(46);
		pw_edit.setHint("비밀번호를 입력하시오.");
		
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(WpadScale.getWidth(820), WpadScale.getHeight(90));
		param.topMargin = Common.PopupNomalMarginTOP(185);
		param.leftMargin = Common.PopupNomalMarginLEFT(199);

		pw_edit.setLayoutParams(param);
		getLayout().addView(pw_edit);

        SetInfo(intent);
	}
	
	/**
	 * Can run again with another intent; missing extras leave earlier values in place. Example:
	 * capabilities WPA2-PSK-CCMP with WIFISAVED true show both the saved label and the field,
	 * while a string without PSK hides both.
	 */
	public void SetInfo( Intent intent )
	{
		if(intent != null)
		{
			if(intent.getStringExtra("SSID") != null)
			{
				Text1.setText(intent.getStringExtra("SSID"));
			}

			if(intent.getStringExtra("WIFISSID") != null)
				strCapabilities = intent.getStringExtra("WIFISSID");

			if( intent.getBooleanExtra("WIFISAVED", false)) // false 기본값
				bAlreadSaved = true;
		}

		// WPA-PSK-CCMP+TKIP WPA2-PSK-CCMP+TKIP
		if( strCapabilities != null && strCapabilities.contains("PSK"))
		{
			if( bAlreadSaved )
				Text2.setVisibility(View.VISIBLE);
			else
				Text2.setVisibility(View.GONE);
			pw_edit.setVisibility(View.VISIBLE);
		}
		else  // OPEN_NETWORK
		{
			Text2.setVisibility(View.GONE);
			pw_edit.setVisibility(View.GONE);
		}
	}

	@Override 
	protected void onClose() 
	{
		super.onClose();
		Log.d(TAG, "[END   - Screen] ********************************************");
	}
	
	@Override
	protected void onTouchEvent(View view, MotionEvent ev) 
	{
		super.onTouchEvent(view, ev);
		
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
				case 39200 : // 종료
				{
					Log.d(TAG, "ID.PopupWebCtrPwd.button.EXIT !!!");
					MainActivity.mSound.Play(101);						
					nPlayMentTime = MainActivity.mSound.PlayMent(101);
					((PopupActivity)getContext()).sendHandlerMsgDelayed(100, 0, 0, nPlayMentTime);
					
				}break;

				case 39201 : // 확인
				{
					Intent intent = new Intent();
			        intent.setAction("WIFI_CONNECT");
			        intent.setPackage(mContext.getPackageName());
			        // The field's text is read even when the field is hidden for an open network,
			        // so PW carries whatever the field holds.
			        InputPassWord = pw_edit.getText().toString();
			        intent.putExtra("PW", InputPassWord);
			        mContext.sendBroadcast(intent);

					MainActivity.mSound.Play(101);
					nPlayMentTime = MainActivity.mSound.PlayMent(101);
					((PopupActivity)getContext()).sendHandlerMsgDelayed(100, 0, 0, nPlayMentTime);

				}break;
			}
		}
	}

	/**
	 * A what-0 message zeroes nPlayMentTime so touches are accepted again.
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
}
