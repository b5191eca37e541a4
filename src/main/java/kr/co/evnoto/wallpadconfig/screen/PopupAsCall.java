/*
 * Pop-up screen that offers a phone call and then dismisses its host PopupActivity. The
 * constructor builds the background, an image, the message text and the buttons; the layout
 * depends on whether Version.getModelType() is 11130. On a model-11130 device there is one OK
 * button and a statement. Otherwise there are OK and Cancel buttons and a question. onTouchEvent
 * dispatches on the button ids: OK either starts a call through another component and calls
 * ScreenExit, or just finishes the activity. Cancel finishes the activity. The code requires
 * getContext() to be a PopupActivity, because every exit path casts it.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.PopupActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.Version;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class PopupAsCall extends WpadScreen {
	
	String TAG = "PopupAsCall";
	
	WpadImageView Background;
	WpadImageView Image;
		
	WpadTextView  Text1;
	WpadTextView  Text2;
	
	WpadImageView OkBtn;
	WpadImageView CancelBtn;
    
	/**
	 * Intent extra keys read by the call activity that runCallMainActivity starts.
	 */
	public static class CALLTRIGGER {
		   
	    public static String CALLOWNER       = "CALLOWNER";
	    public static String CALLEVENTTYPE   = "CALLEVENTTYPE";
	    public static String CALLTYPE        = "CALLTYPE";
	    public static String REMOTEINFO      = "REMOTEINFO";
	    
	}
	
    
	public PopupAsCall(Context context, RelativeLayout layout, WallPadAPI api, int parent) {
		super(context, layout);
		Log.d("PopupAsCall", "[START - Screen] --------------------------------------------");
		
		/* 배경 */
		Background = new WpadImageView(context,
										0,
										990, 576,
										R.drawable.popup_bg_b,
										0,
										20200);
		ViewRegistration(layout, Background, Common.PopupAlarmMarginLEFT(145), Common.PopupAlarmMarginTOP(112));
		
		/* 팝업이미지 */
		Image = new WpadImageView(context,
										0,
										180, 180,
										R.drawable.popup_as,
										0,
										20201);
		ViewRegistration(layout, Image, Common.PopupAlarmMarginLEFT(550), Common.PopupAlarmMarginTOP(329));
		
		/* 버튼영역 */
		if(Version.getModelType() == 11130) {	
            OkBtn = new WpadImageView(context,
                            1,
                            360, 80,
                            R.drawable.popup_but_ok,
                            R.drawable.popup_but_ok_p,
                            20300);
            ViewRegistration(layout, OkBtn, Common.PopupAlarmMarginLEFT(383), Common.PopupAlarmMarginTOP(585));
		
		} else {
		    /* 버튼영역 */
	        OkBtn = new WpadImageView(context,
	                                        1,
	                                        360, 80,
	                                        R.drawable.popup_but_ok,
	                                        R.drawable.popup_but_ok_p,
	                                        20300);
	        ViewRegistration(layout, OkBtn, Common.PopupAlarmMarginLEFT(275), Common.PopupAlarmMarginTOP(585));
	        
	        /* 버튼영역 */
	        CancelBtn = new WpadImageView(context,
	                                        1,
	                                        360, 80,
	                                        R.drawable.but_popup_cancel,
	                                        R.drawable.but_popup_cancel_p,
	                                        20301);
	        ViewRegistration(layout, CancelBtn, Common.PopupAlarmMarginLEFT(645), Common.PopupAlarmMarginTOP(585));
		} 
		
		/* 텍스트영역 */
		Text1 = new WpadTextView(context, 
		        false, 984, 174, Gravity.CENTER, Color.WHITE, 46, true, 20400);
		ViewRegistration(layout, Text1, Common.PopupAlarmMarginLEFT(148), Common.PopupAlarmMarginTOP(115));
		if (Version.getModelType() == 11130) {			
			Text1.setText("AS 접수는 1600-0000 번으로 전화하세요");
		} else {
			Text1.setText("1600-0000 번으로 전화하시겠습니까?");
		}
		
										
	}

	@Override
	protected void onClose() {
		super.onClose();
		Log.d(TAG, "[END   - Screen] ********************************************");
	}


	/**
	 * Acts only on ACTION_UP, and the view id decides the path. 20300 is OK and 20301 is Cancel.
	 */
	@Override
	protected void onTouchEvent(View v, MotionEvent event) {
		super.onTouchEvent(v, event);
		int mID = v.getId(); 
		int mAction = event.getAction();
		
		switch (mAction) {
			
			case MotionEvent.ACTION_DOWN:

			break;
			
			case MotionEvent.ACTION_UP:

		        /* Btn - OK */
		        if(mID == 20300) {
		            Sound().Play(101);
		            Log.d(TAG,"OK BUTTON !!!");
                    // The platform check comes first, so on platform 10000 the call interface is
                    // started even on a model-11130 device.
                    if(Version.getPlatformType() == 10000) {
                        Bundle data = new Bundle();
                        // The call details travel as a Bundle under "call_data", with the menu
                        // selector 50 under "call_menu".
                        data.putInt("call_type" , 2);
                        data.putString("call_number",  "16000000");
                        Intent in = new Intent("com.artncore.apps.ic_wallpad.CallInterface").putExtra("call_menu",  50).putExtra("call_data",  data);
                        // NEW_TASK is set on the Intent before startActivity.
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(in);
                        ScreenExit(); 
                    		} else if (Version.getModelType() == 11130) {
                		// On model 11130, OK only closes the pop-up, matching its statement-only
                		// text; no result is set here, unlike in ScreenExit.
                		PopupActivity pActivity = (PopupActivity)super.getContext();
                		pActivity.finish();
                    		} else {
                        runCallMainActivity();
                        ScreenExit();
                    }				
				}
		        
		        /* Btn - Cancel */
		        if(mID == 20301) {	
		            Sound().Play(101);
                    Log.d(TAG,"CANCEL BUTTON !!!");
                    PopupActivity pActivity = (PopupActivity)super.getContext();
                    pActivity.finish();
                }
	    break;
		    
	    }
 	}
    
    /**
     * Sets RESULT_OK with "Finish_Kind" = "FinishTimer" on the host activity before finishing, so
     * the result is in place when the activity closes.
     */
    private void ScreenExit() {
        Intent intent = new Intent();
        intent.putExtra("Finish_Kind", "FinishTimer");
        PopupActivity act = (PopupActivity)super.getContext();
        act.setResult(Activity.RESULT_OK, intent);
        super.finish();

    }
    
    /**
     * Starts MainActivity in the package kr.co.evnoto.wallpadcall with ACTION_MAIN and the
     * CALLTRIGGER extras, which ask for a "PSTN" call to the hard-coded number, owned by
     * "WALLPAD". Exceptions are logged and not rethrown, so the caller's ScreenExit runs even when
     * the launch fails.
     */
    public void runCallMainActivity() {
        try{
    
            ComponentName comp = new ComponentName("kr.co.evnoto.wallpadcall", 
                                                    "kr.co.evnoto.wallpadcall.MainActivity");
            Intent intent = new Intent(Intent.ACTION_MAIN);
        
            intent.putExtra(CALLTRIGGER.CALLOWNER, "WALLPAD");
            intent.putExtra(CALLTRIGGER.CALLEVENTTYPE, "TRYING_CALL");            
            intent.putExtra(CALLTRIGGER.CALLTYPE, "PSTN");
            intent.putExtra(CALLTRIGGER.REMOTEINFO, "16000000");
            
            
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            getContext().startActivity(intent);
            // Blocks the calling thread for 500 ms after the launch request, which delays
            // ScreenExit by the same amount when called from onTouchEvent.
            Thread.sleep(500);
    
        }catch(RuntimeException e){
           LogUtil.errorLogInfo("", TAG, e); 
        }catch (Exception e) {
            Log.e(TAG, "[Exception] runCallMainActivity()");
            LogUtil.errorLogInfo("", TAG, e);
        }
    }
    
    
}
