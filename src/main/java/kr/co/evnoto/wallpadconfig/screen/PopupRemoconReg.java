/*
 * Runs a wireless remote registration dialog. The constructor loads the PhonNRemocon controller
 * from WallPadAPI and finishes at once if that fails. Otherwise it builds the views, registers a
 * device status broadcast and creates a Handler that drives the flow as numbered messages.
 * Pressing OK calls ModeRun, which posts message 1: the buttons hide, a registration request
 * broadcast goes out, and a three-arrow progress display advances every 1.2 s. A success or
 * failure reply arriving in onBrReceive calls ModeStop, which cancels the pending steps and posts
 * message 10 or 11. Mode lets only one registration run at a time, and onClose undoes the
 * broadcast registrations.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.wallpadapi.PhonNRemocon;
import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadActivity;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class PopupRemoconReg extends WpadScreen {

    private final String TAG = "PopupRemoconReg";
    /**
     * Gates DebugLogOutput only; error messages go straight to Log.e and are not affected.
     */
    private final boolean DEBUG_LOG_ON = true;
    private WpadImageView Background;
    private WpadImageView Image;
    private WpadImageView OkBtn;
    private WpadImageView CancelBtn;
    private WpadTextView  Text1;
    private WpadTextView  Text2;

    /**
     * Set only by Device_ApiLoad. Every Device_ helper returns -1 while it is still null.
     */
    private PhonNRemocon phonNRemocon = null;

    // 무선 리모컨 이벤트 이벤트 개체
    static class BR {
        static String WIRELESSREMOTECTRL        = "WIRELESSREMOTECTRL";
        static String CMD_REG_REQUEST           = "CMD_REG_REQUEST";
        static String CMD_REG_REPLY_SUCCESS     = "CMD_REG_REPLY_SUCCESS";
        static String CMD_REG_REPLY_FAIL        = "CMD_REG_REPLY_FAIL";
    }

    // 무선 리모컨 등록 모드
    public static final int MODE_IDLE = 0;
    public static final int MODE_RUN = 1;
    /**
     * ModeRun acts only in MODE_IDLE and ModeStop only in MODE_RUN, so a repeated OK tap or a
     * duplicate reply is ignored.
     */
    private int Mode = MODE_IDLE;
    /**
     * Created at the end of the constructor on the constructing thread's Looper. It stays null if
     * the constructor returned early.
     */
    private Handler mRegModeHandler = null;

    /*
    [Variable Name] PopupRemoconReg
    -----------------------------------------------------------
    Background Img	                                    20300
    리모콘 이미지	                                        20301
    Text1	                                            20500
    Text2	                                            20501

    OK Button	                                        20400
    Cancel Button	                                    20401

    */

    public PopupRemoconReg(Context context, RelativeLayout rLayout, WallPadAPI wpapi, int device) {
        super(context, rLayout);

        Log.d(TAG, "[START - Screen] --------------------------------------------");

        // 무선 리모컨 이벤트 Action Filter 등록
        super.addBrActionFilter(BR.WIRELESSREMOTECTRL);

        // Step1 : Device API Load..
        DebugLogOutput( "[Create] - Step1 : Device API Load & Update" );
        // Device_ApiLoad returns -2 for a null wpapi, -100 when loading the controller throws, and
        // -4 for a null controller. Any negative result ends the screen before views or the
        // handler exist.
        if( Device_ApiLoad( wpapi ) < 0 ) {
            DebugLogOutput( "Device_ApiLoad  fail... finish" );
            super.finish();         // api load fail... finish!!!
            return;
        }

        // Step2 : Image Create..
        DebugLogOutput( "[Create] - Step2 : Image Create" );
        Background = new WpadImageView(context, 0, 990, 576, R.drawable.bg_popup, 0, 20300);
        ViewRegistration(rLayout, Background, Common.PopupAlarmMarginLEFT(145), Common.PopupAlarmMarginTOP(112));

        Image = new WpadImageView(context, 0, 585, 187, R.drawable.popup_remote, 0, 20301);
        ViewRegistration(rLayout, Image, Common.PopupAlarmMarginLEFT(220), Common.PopupAlarmMarginTOP(229));

        // Step3 : Button Create..
        DebugLogOutput( "[Create] - Step3 : Button Create" );
        OkBtn = new WpadImageView(context, 1, 258, 60, R.drawable.but_popup_ok, R.drawable.but_popup_ok_p, 20400);
        ViewRegistration(rLayout, OkBtn, Common.PopupAlarmMarginLEFT(250), Common.PopupAlarmMarginTOP(425));
        OkBtn.setTouchDelayMs(300);

        CancelBtn = new WpadImageView(context, 1, 258, 60, R.drawable.but_popup_cancel, R.drawable.but_popup_cancel_p, 20401);
        ViewRegistration(rLayout, CancelBtn, Common.PopupAlarmMarginLEFT(517), Common.PopupAlarmMarginTOP(425));

        // Step4 : Text Create..
        DebugLogOutput( "[Create] - Step4 : Text Create" );
        Text1 = new WpadTextView(context, false, 585, 44, Gravity.CENTER, Color.BLACK, 30, true, 20500);
        ViewRegistration(rLayout, Text1, Common.PopupAlarmMarginLEFT(220), Common.PopupAlarmMarginTOP(134));
        Text2 = new WpadTextView(context, false, 585, 44, Gravity.CENTER, Color.BLACK, 30, true, 20501);
        // Placed one text height (44) below Text1 at the same x; this view shows the progress
        // arrows.
        ViewRegistration(rLayout, Text2, Common.PopupAlarmMarginLEFT(220), Common.PopupAlarmMarginTOP(134)+44);
        Text1.setText("리모콘을 등록하시겠습니까?");

        if( phonNRemocon != null )
            Device_BrRegistration( true );

        //## Mode Run/Stop Handler 등록...
        mRegModeHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                Log.i(TAG, "[mRegModeHandler] msg.what : "+msg.what);

                // Timeline after an OK tap: message 1 fires at 200 ms, 2 at 1400 ms, 3 at 2600 ms
                // and 11 at 3800 ms. If no reply arrives by then, the dialog reports failure.
                if( msg.what == 1 ) {
                    Text1.setText("리모콘 등록 진행중 입니다.");
                    Text2.setText("\u25B6 \u25B7 \u25B7");

                    // Button Remove..
                    OkBtn.setVisibility(View.INVISIBLE);
                    CancelBtn.setVisibility(View.INVISIBLE);

                    // RemoCon registration Request...
                    startRegWirelessRemocon();

                    //## 1.2 초 후 1차 표시 변경
                    mRegModeHandler.sendEmptyMessageDelayed(2, 1200);
                } else if( msg.what == 2 ) {
                    Text2.setText("\u25B6 \u25B6 \u25B7");
                    mRegModeHandler.sendEmptyMessageDelayed(3, 1200);
                } else if( msg.what == 3 ) {
                    Text2.setText("\u25B6 \u25B6 \u25B6");
                    mRegModeHandler.sendEmptyMessageDelayed(11, 1200);
                } else if( msg.what == 10 ) {       //## 등록 성공시...
                    Text1.setText("리모콘을 성공적으로 등록하였습니다.");
                    Text2.setText(" ");
                    mRegModeHandler.sendEmptyMessageDelayed(100, 3000);
                    Mode = MODE_IDLE;
                } else if( msg.what == 11 ) {       //## 등록 실패시...
                    Text1.setText("리모콘 등록이 실패하였습니다.");
                    Text2.setText(" ");
                    mRegModeHandler.sendEmptyMessageDelayed(20, 2000);
                    Mode = MODE_IDLE;
                } else if( msg.what == 20 ) {

                    Text1.setText( "리모콘을 등록하시겠습니까?" );

                    // Button Show..
                    OkBtn.setVisibility(View.VISIBLE);
                    CancelBtn.setVisibility(View.VISIBLE);
                } else if( msg.what == 100 ) {
                    ((WpadActivity) PopupRemoconReg.this.getContext()).finish();
                }
            }
        };
    }

    //＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
    // Debug Function ...
    //＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
    private void DebugLogOutput( String logString ) {
        if( DEBUG_LOG_ON )
            Log.d( TAG, logString );
    }

    @Override
    protected void onClose() {
        super.onClose();

        // 무선 리모컨 이벤트 Action Filter 등록해제
        super.removeBrActionFilter(BR.WIRELESSREMOTECTRL);

        if( phonNRemocon != null )
            Device_BrRegistration( false );

        // Acts only if a run is still in progress; it then cancels the pending progress steps.
        ModeStop( false );

        Log.d(TAG, "[END   - Screen] ********************************************");
    }

    @Override
    protected void onBrReceive(Intent intent) {
        super.onBrReceive(intent);
        String actionName = intent.getAction();
        Log.i(TAG, "[onBrReceive] ActionName ["+actionName+"]");
        // This action is delivered because Device_BrRegistration(true) asked the controller to
        // report status changes. 0xc0 is treated as success and 0xff as failure. Any other value,
        // including the 0xf0 default used when STATUS is missing, leaves the run and its timeout
        // going.
        if( actionName.equals("kr.co.evnoto.wallpadconfig.BR_REMOCON(20200)" )) { // 리모컨 상태 변경 BR
            byte status = intent.getByteExtra("STATUS", (byte)0xf0 );
            DebugLogOutput( "Status : " + String.format("%02x", status ));
            if( status == (byte)0xc0 ) {
                Log.i(TAG, "Successful registration");
                ModeStop(true);
            }
            else if( status == (byte)0xff ) {
                Log.i(TAG, "Fail... registration");
                ModeStop(false);
            }
        }
        else if( actionName.equals(BR.WIRELESSREMOTECTRL) ){
            // Replies from the phone service to the request broadcast; a CMD value other than the
            // two reply commands is ignored.
            String strResult = intent.getStringExtra("CMD");
            Log.i(TAG, "[onBrReceive] strResult ["+strResult+"]");
            if(strResult.equals(BR.CMD_REG_REPLY_SUCCESS)) {    // 등록 성공!!!
                Log.i(TAG, "Registration success!!");
                ModeStop(true);
            }
            else if(strResult.equals(BR.CMD_REG_REPLY_FAIL)) { // 등록 실패
                Log.i(TAG, "Registration fail!!");
                ModeStop(false);
            }
        }
    }


    @Override
    protected void onTouchEvent(View v, MotionEvent event) {
        super.onTouchEvent(v, event);
        int viewID = v.getId();

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if(viewID == 20400) { //Yes
                DebugLogOutput("onTouchEvent [OK] BUTTON !!!");
                Sound().Play(101);

                // Does nothing if a registration is already running.
                ModeRun();
            }
            else if(viewID == 20401) { //No
                DebugLogOutput("onTouchEvent [CANCEL] BUTTON !!!");
                Sound().Play(101);
                super.finish();
            }
        }
    }

    //＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
    // Define Private Function ...
    // Device와의 에러 해결을 위한 함수들
    //＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
    private int Device_ApiLoad( WallPadAPI wpapi ) {
        // Each failure step returns its own negative code so the log can tell them apart; the
        // constructor checks only the sign.
        DebugLogOutput( "[Device_ApiLoad] - Start" );
        if( wpapi == null ) {
            Log.e( TAG, "[Device_ApiLoad] - wpapi is null" );
            return -2;
        }

        // step1: PhoneNRemocon API Load..
        DebugLogOutput( "[Device_ApiLoad] - Step1 : PhonNRemocon API Load..." );
        try {
            phonNRemocon = wpapi.Get_PhonNRemoconController();
        }catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
            return -100;
        }
        catch(Exception e)
        {
            Log.e( TAG, "[Device_ApiLoad] - [Exception Error] wpapi.Get_PhonNRemoconController" );
            Log.e( TAG, "[Device_ApiLoad] - " + e.toString() );
            LogUtil.errorLogInfo("", TAG, e);
            return -100;
        }
        if( phonNRemocon == null ) {
            Log.e( TAG, "[Device_ApiLoad] - phonNRemocon is null" );
            return -4;
        }

        DebugLogOutput("[Device_ApiLoad] - OK" );
        return 0;
    }

    /**
     * With true, asks the controller to report status changes under the given action and then adds
     * that action filter. With false, both steps are reversed. The filter changes only when the
     * controller call succeeds; otherwise the method returns -101 or -102.
     */
    private int Device_BrRegistration( boolean OnOff ) {
        DebugLogOutput( "[Device_BrRegistration] - Start (OnOff:"+OnOff+")" );
        if( phonNRemocon == null ) {
            Log.e( TAG, "[Device_BrRegistration] - phonNRemocon unload !!!" );
            return -1;
        }

        if( OnOff == true ) {
            try {
                phonNRemocon.regChangedBR( "kr.co.evnoto.wallpadconfig.BR_REMOCON(20200)" );
            }catch (RuntimeException e) {
                LogUtil.errorLogInfo("", TAG, e);
                return -101;
            }
            catch(Exception e)
            {
                Log.e( TAG, "[Device_BrRegistration] - [Exception Error] phonNRemocon.regChangedBR" );
                Log.e( TAG, "[Device_BrRegistration] - " + e.toString() );
                LogUtil.errorLogInfo("", TAG, e);
                return -101;
            }
            super.addBrActionFilter("kr.co.evnoto.wallpadconfig.BR_REMOCON(20200)" );
        }
        else {
            try {
                phonNRemocon.unregChangedBR( "kr.co.evnoto.wallpadconfig.BR_REMOCON(20200)" );
            }catch (RuntimeException e) {
                LogUtil.errorLogInfo("", TAG, e);
                return -102;
            }
            catch(Exception e)
            {
                Log.e( TAG, "[Device_BrRegistration] - [Exception Error] phonNRemocon.unregChangedBR" );
                Log.e( TAG, "[Device_BrRegistration] - " + e.toString() );
                LogUtil.errorLogInfo("", TAG, e);
                return -102;
            }
            super.removeBrActionFilter("kr.co.evnoto.wallpadconfig.BR_REMOCON(20200)" );
        }

        return 0;
    }

    // 무선 리모컨 등록 함수..
    private int Device_StartRegRemoteCtr()
    {
        // Returns -1 when the controller is not loaded, otherwise calls StartRegRemoteCtr and
        // returns 0. Exceptions from that call are not caught here.
        DebugLogOutput( "[Device_StartRegRemoteCtr] - Start" );
        if( phonNRemocon == null ) {
            Log.e( TAG, "[Device_StartRegRemoteCtr] - phonNRemocon unload !!!" );
            return -1;
        }

        phonNRemocon.StartRegRemoteCtr();       //## 무선리모컨 등록

        DebugLogOutput("[Device_StartRegRemoteCtr] - OK" );
        return 0;
    }

    //＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
    // 무선 리모컨 등록 함수 App용 (리모컨 호출 부분)
    //＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
    private void ModeRun() {
        // Clears every step message so leftovers from an earlier run, such as a pending 20 or 100,
        // cannot interleave with the new one. Setting MODE_RUN right away makes a second tap
        // within the 200 ms delay a no-op.
        if( Mode == MODE_IDLE ) {
            mRegModeHandler.removeMessages(1);
            mRegModeHandler.removeMessages(2);
            mRegModeHandler.removeMessages(3);
            mRegModeHandler.removeMessages(10);
            mRegModeHandler.removeMessages(11);
            mRegModeHandler.removeMessages(20);
            mRegModeHandler.removeMessages(100);

            //## 등록 요청...
            mRegModeHandler.sendEmptyMessageDelayed(1, 200);
            Mode = MODE_RUN;
        }
    }

    private void ModeStop( boolean result ) {
        // Cancels the pending arrows and the message 11 timeout, then posts the outcome 100 ms
        // later. Example: a success reply 2 s after the tap removes the pending message 3 and
        // posts 10, so no failure text appears.
        if( Mode == MODE_RUN ) {
            mRegModeHandler.removeMessages(1);
            mRegModeHandler.removeMessages(2);
            mRegModeHandler.removeMessages(3);
            mRegModeHandler.removeMessages(10);
            mRegModeHandler.removeMessages(11);
            mRegModeHandler.removeMessages(20);
            mRegModeHandler.removeMessages(100);

            if( result )
                mRegModeHandler.sendEmptyMessageDelayed(10, 100);   // success
            else
                mRegModeHandler.sendEmptyMessageDelayed(11, 100);  // Fail

            Mode = MODE_IDLE;
        }
    }


    //＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
    // WallPad API (Phone Service)로 브로드 케스트를 전송한다.
    //＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
    public void sendSubPhoneServiceBR(Context context, String strCMD) {
        // Sends a broadcast with action WIRELESSREMOTECTRL and the command in the CMD extra.
        // Receivers are matched by action only, and it is logged at error level on every call.
        try {
            Log.e(TAG, "[sendSubPhoneServiceBR] strCMD ["+strCMD+"]");
            Intent intentBr = new Intent();
            intentBr.setAction(BR.WIRELESSREMOTECTRL);
            intentBr.putExtra("CMD", strCMD);
            context.sendBroadcast(intentBr);
        }catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
        }
        catch(Exception e)
        {
            Log.e(TAG, "[Exception] sendSubPhoneServiceBR(Context context, String strCMD)");
            LogUtil.errorLogInfo("", TAG, e);
        }
    }

    //＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
    // 무선 리모컨 등록 함수
    //＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
    private void startRegWirelessRemocon() {
        try {
            // The cast requires the screen's context to be a WpadActivity; a failed cast is a
            // RuntimeException and is logged below.
            sendSubPhoneServiceBR(((WpadActivity) super.getContext()), BR.CMD_REG_REQUEST );
        }catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
        }
        catch(Exception e)
        {
            Log.e(TAG, "[Exception] startRegWirelessRemocon()");
            LogUtil.errorLogInfo("", TAG, e);
        }
    }
}
