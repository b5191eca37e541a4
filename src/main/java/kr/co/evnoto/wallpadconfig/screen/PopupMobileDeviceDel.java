/*
 * Runs a popup that asks the server to delete one registered mobile device or all of them, shows
 * progress, and then closes itself with a result for the caller. The constructor reads the delete
 * type and target from the screen intent, broadcasts a notice, builds the views and sends the
 * request. The request callback starts a countdown of the server's timeout and shows the waiting
 * state. The MOBILE_DEVICE_DEL_BR broadcast or an error switches to a final state, which starts a
 * 3-second end timer that sets the popup result and finishes. RegMode, RemainTime and the
 * mType/mDel fields are shared by the callbacks, timers and result builder.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.wallpadapi.WallPadAPI;
import com.artncore.wallpadimap.RetProci;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.MainActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadconfig.imap.iMAPDeleteNewMobileDevice;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class PopupMobileDeviceDel extends WpadScreen {
    private final String TAG = "PopupMobileDeviceDel";
    private final boolean DEBUG_LOG_ON = true;

    /**
     * Set from the constructor argument; 0 and 1 are only logged as normal or business-sample
     * mode, and any other value is logged as an error, with no other effect here.
     */
    private int OPERATION_MODE = -1;

    /**
     * States passed to SetRegModeChange, each choosing the message text and, for the two final
     * states, the icon, the sound and the end timer.
     */
    public final class MODE {
        public static final int SERVER_REQEUST	= 0;
        public static final int SERVER_WAIT	= 1;
        public static final int DEL_DONE		= 2;
        public static final int DEL_ERROR		= 3;
    }

    private Context ctx;

    private WpadImageView Background;
    private WpadImageView StatusImg;

    private WpadImageView ExitBtn;

    private WpadTextView TitleText;
    private WpadTextView MentText;
    private WpadTextView RemainTimeMentText, RemainTimeSecText;
    private WpadTextView RemainTimeText;

    private WpadImageView Box1, Box2;
    private WpadImageView Box1TextImg, Box2TextImg;

    private iMAPDeleteNewMobileDevice imapDeleteNewMobileDevice;

    /**
     * Starts at SERVER_REQEUST, so the first SetRegModeChange(RegMode) call from SendRequestServer
     * shows the request message.
     */
    private int RegMode = MODE.SERVER_REQEUST;
    /**
     * The 60 is only a default; ProcSuccess replaces it with the server's timeout before the
     * countdown is started.
     */
    private int RemainTime = 60;
    private CountDownTimer mRemainTimer;

    /**
     * Stays 0 unless DEL_TYPE is positive; with 0 or any value other than 1 or 2, no delete
     * request is sent and the result carries no DEL_ID.
     */
    private int mType;				// 1 : Delete, 2 : All Delete
    private String mDelID;
    private String mDelUid;
    private String mDelName;
    private String mDelPhoneKey;

    public PopupMobileDeviceDel(final Context ctx, RelativeLayout layout, WallPadAPI wPadAPI, int OpMode) {
        super(ctx, layout);

        Log.i(TAG, "[START - Screen] --------------------------------------------");

        //--------------------------------------------------------------------------
        // Step1 : Draw Data 정의
        //--------------------------------------------------------------------------
        DebugLogOutput("[Create] - Step1 : Data Create");
        this.OPERATION_MODE = OpMode;
        this.ctx = ctx;
        //--------------------------------------------------------------------------

        //--------------------------------------------------------------------------
        // Step2 : Device API Data Load & Draw Main
        //--------------------------------------------------------------------------
        DebugLogOutput("[Create] - Step2 : Device API Load & Update");
        if(OPERATION_MODE == 0) {
            DebugLogOutput("OPERATION_MODE = MODE_NOMAL");
        }
        else if(OPERATION_MODE == 1) {
            DebugLogOutput("OPERATION_MODE = MODE_BUSINESS_SAMPLE");
        }
        else
            Log.e(TAG,"OPERATION_MODE : " + OPERATION_MODE + " Out of range !!!");
        //--------------------------------------------------------------------------
        //--------------------------------------------------------------------------

        //--------------------------------------------------------------------------
        // Step3 : Data Receive
        //--------------------------------------------------------------------------
        Intent intent = super.getScreenIntent();
        if(intent != null) {
            // A missing extra yields -1, which the > 0 check rejects, leaving mType at its
            // default.
            int tempType = intent.getIntExtra("DEL_TYPE", -1);
            if(tempType > 0)
                mType = tempType;

            if(mType == 1) {
                mDelUid = intent.getStringExtra("DEL_UID");
                mDelName = intent.getStringExtra("DEL_NAME");
                mDelPhoneKey = intent.getStringExtra("DEL_PHONEKEY");
                DebugLogOutput("[PopupMobileDeviceDel] mType == 1 && mDelName : " + mDelName + ", mDelPhoneKey : "
						+ mDelPhoneKey + ", mDelID : " + mDelID + ", mDelPhoneKey : " + mDelPhoneKey);
				// The notice broadcast goes out before any view exists or the server is contacted.
				Tel_Potal_del(mDelName);
            }
            else if(mType == 2) {
                mDelName = intent.getStringExtra("DEL_NAME");
                DebugLogOutput("mType == 2 && mDelName : " + mDelName);
				Tel_Potal_del(mDelName);

				// For delete-all only, and only when remote call is enabled, an extra broadcast
				// with KIND 1901 is sent on the visitor remote call action.
				if(MainActivity.bRemoteCallUse) {
					Intent brIntent = new Intent();
					brIntent.setAction(Common.BR.VISITOR_REMOTE_CALL);
					brIntent.putExtra("KIND", 1901);
					getContext().sendBroadcast(brIntent);
				}
            }
        }
        else {
            // Without an intent the screen finishes and returns before building views, so no
            // request is sent and no broadcast filter is added.
            Log.e(TAG, "getScreenIntent - data null !!!");
            super.finish();
            return;
        }
        //--------------------------------------------------------------------------

        //--------------------------------------------------------------------------
        // Step4 : Create Image
        //--------------------------------------------------------------------------
        DebugLogOutput("[Create] - Step3 : Image Create");
        // Placed at 0,0 as the popup base; the other views use Common's popup margin helpers to
        // convert popup-relative positions.
        Background = new WpadImageView(ctx, 0, 990, 680, R.drawable.bg_popup_mobilereg, 0, R.id.POPUP_MODILE_DEL_IMG_BG);
        ViewRegistration(layout, Background, 0,0);
        StatusImg = new WpadImageView(ctx, 0, 100, 100, R.drawable.icon_hourglass, 0, R.id.POPUP_MODILE_DEL_IMG_STAT);
        ViewRegistration(layout, StatusImg, Common.PopupNomalMarginLEFT(657), Common.PopupNomalMarginTOP(404));
        //--------------------------------------------------------------------------

        //--------------------------------------------------------------------------
        // Step5 : Create Button
        //--------------------------------------------------------------------------
        DebugLogOutput("[Create] - Step4 : Button Create");
        // Its id is the one onTouchEvent matches to close the popup.
        ExitBtn = new WpadImageView(ctx, 1, 80, 80, R.drawable.but_close, R.drawable.but_close_p, R.id.POPUP_MODILE_DEL_BTN_EXIT);
        ViewRegistration(layout, ExitBtn, Common.PopupNomalMarginLEFT(1048), Common.PopupNomalMarginTOP(67));

        //--------------------------------------------------------------------------

        //--------------------------------------------------------------------------
        // Step6 : Create Text
        //--------------------------------------------------------------------------
        DebugLogOutput("[Create] - Step5 : Text Create");
        TitleText = new WpadTextView(ctx, false, 250, 66, 17, Color.WHITE, 32, true, R.id.POPUP_MODILE_DEL_TXT_TITLE);
        ViewRegistration(getLayout(), TitleText, Common.PopupNomalMarginLEFT(510), Common.PopupNomalMarginTOP(80));
        TitleText.setText("모바일 기기 삭제");

        RemainTimeMentText = new WpadTextView(ctx, false, 233, 38, 17, Color.WHITE, 26, false, R.id.POPUP_MODILE_DEL_TXT_REMTTIME1);
        ViewRegistration(layout, RemainTimeMentText, Common.PopupNomalMarginLEFT(384), Common.PopupNomalMarginTOP(272));
        RemainTimeMentText.setText("삭제 남은 시간");

        RemainTimeSecText = new WpadTextView(ctx, false, 40, 36, 17, Color.WHITE, 26, false, R.id.POPUP_MODILE_DEL_TXT_REMTTIME3);
        ViewRegistration(layout, RemainTimeSecText, Common.PopupNomalMarginLEFT(835), Common.PopupNomalMarginTOP(272));
        RemainTimeSecText.setText("초");

        RemainTimeText = new WpadTextView(ctx, false, 178, 92, 17, Color.WHITE, 80, true, R.id.POPUP_MODILE_DEL_TXT_REMTTIME2);
        ViewRegistration(layout, RemainTimeText, Common.PopupNomalMarginLEFT(650), Common.PopupNomalMarginTOP(227));
        // Placeholder shown until ProcSuccess supplies the timeout and ReminTimerReset writes the
        // number.
        RemainTimeText.setText("---");

        // MentText must exist before SendRequestServer runs, since SetRegModeChange writes to it
        // at once.
        MentText = new WpadTextView(ctx, false, 661, 100, 17, Color.WHITE, 26, false, R.id.POPUP_MODILE_DEL_TXT_MENT);
        ViewRegistration(layout, MentText, Common.PopupNomalMarginLEFT(383), Common.PopupNomalMarginTOP(528));

        //--------------------------------------------------------------------------

        //--------------------------------------------------------------------------
        // Step7 : Draw_Update
        //--------------------------------------------------------------------------
        DebugLogOutput("[Create] - Step6 : Draw_Update");

        //--------------------------------------------------------------------------

        //--------------------------------------------------------------------------
        // Step8 : Data Create & Update
        //--------------------------------------------------------------------------
        SendRequestServer();
        //--------------------------------------------------------------------------

        //--------------------------------------------------------------------------
        // Step9 : Broadcast Action Filter 추가 합니다.
        //--------------------------------------------------------------------------
        super.addBrActionFilter("MOBILE_DEVICE_DEL_BR");
        //--------------------------------------------------------------------------
    }

    /**
     * DEBUG_LOG_ON is a constant true, so every call writes a debug log line.
     */
    private void  DebugLogOutput(String Data) {
        if (DEBUG_LOG_ON) {
                Log.d(TAG, Data);
        }
    }

    /**
     * Broadcasts WALLPAD_NOTIFY with KIND 4000 and the device name; any exception is logged and
     * swallowed so construction goes on.
     */
    private void Tel_Potal_del(String delName) {
    	try {
			Intent Tel_Intent = new Intent();
			Tel_Intent.setAction("WALLPAD_NOTIFY");
			Tel_Intent.putExtra("KIND", 4000);
			Tel_Intent.putExtra("NOTICONTENT", delName);


			getContext().sendBroadcast(Tel_Intent);
  
        } catch (RuntimeException e) {
            LogUtil.errorLogInfo("", "PopupMobileDeviceDel", e);
        } catch (Exception e) {
            LogUtil.errorLogInfo("", "PopupMobileDeviceDel", e);
        }
	}
    
    //--------------------------------------------------------------------------
    // 메소드명 : SendRequestServer()
    // 파 라 메 터 : NONE
    // 리 턴 값 : void
    // 기    능 : 서버에 모바일 디바이스 삭제 요청
    //--------------------------------------------------------------------------
    private void SendRequestServer() {
        // Redraws the current state, which on the first call is the request message.
        SetRegModeChange(RegMode);	// 데이터 요청중에 변경

        imapDeleteNewMobileDevice = new iMAPDeleteNewMobileDevice(getContext());
        // Type 1 deletes by name and uid; type 2 deletes everything; other types create the iMAP
        // object but call neither.
        if(mType == 1)
            imapDeleteNewMobileDevice.DoWork(mDelName, mDelUid);
        else if(mType == 2)
            imapDeleteNewMobileDevice.DoWork_AllDelete();

        imapDeleteNewMobileDevice.SetRetCtr(new RetProci() {
            @Override
            public void ProcSuccess() {
                DebugLogOutput("[SendRequestServer] - ProcSuccess");
                try {
                    // Reads the first value of the "timeout" item; for example "30" sets a
                    // 30-second countdown.
                    imapDeleteNewMobileDevice.SetItem("timeout");
                    String tempTimeout = imapDeleteNewMobileDevice.GetItemVal(0);
                    DebugLogOutput("[SendRequestServer] - tempTimeout : " + tempTimeout);
                    // A non-numeric value throws NumberFormatException, caught below, so no
                    // countdown starts and the message stays at the request text until the user
                    // closes the popup.
                    RemainTime = Integer.parseInt(tempTimeout);
                    // The countdown is started before the mode changes, so the number and the
                    // waiting message appear together.
                    ReminTimerReset();
                    SetRegModeChange(MODE.SERVER_WAIT);
                } catch (RuntimeException e) {
                    LogUtil.errorLogInfo("", "PopupMobileDeviceDel", e);
                } catch (Exception e) {
                    LogUtil.errorLogInfo("", "PopupMobileDeviceDel", e);
                }
            }

            @Override
            public void ProcError() {
                DebugLogOutput("[SendRequestServer] - ProcError");
                // The error state starts the 3-second end timer, after which the popup closes with
                // its result.
                SetRegModeChange(MODE.DEL_ERROR);
            }

            @Override
            public void ProcDoing() {
                DebugLogOutput("[SendRequestServer] - ProcDoing");
            }
        });
    }
    /**
     * Unregisters the broadcast action and cancels the countdown so it cannot fire after the
     * screen is gone.
     */
    protected void onClose() {
		super.onClose();
		super.removeBrActionFilter("MOBILE_DEVICE_DEL_BR");
		ReminTimerDestroy();
		Log.i(TAG, "[END   - Screen] ********************************************");
	}

	// Touch Outside 처리 함수
    protected void onOutSideTouchExit() {
        super.onOutSideTouchExit();
        
        Data_setPopupResult();
    }

    // 실시간 정보처리 함수
    protected void onBrReceive(Intent intent) {
        super.onBrReceive(intent);

        String StrActionName = intent.getAction();
        DebugLogOutput("[[[[ onBrReceive ]]]]  ActionName = " + StrActionName);

		// Only this action flips the state to DEL_DONE; other actions are ignored.
		if (StrActionName.equals("MOBILE_DEVICE_DEL_BR")) {
		    SetRegModeChange(MODE.DEL_DONE);
        }
    }
	
	protected void onTouchEvent(View v, MotionEvent e) {
		super.onTouchEvent(v, e);

        int id = v.getId();

		// Acts only on finger release over the exit button, so pressing and dragging away does
		// nothing.
		if(e.getAction() == MotionEvent.ACTION_UP){
            if (id == R.id.POPUP_MODILE_DEL_BTN_EXIT) {
                DebugLogOutput("onTouchEvent [EXIT] BUTTON !!!");
                Sound().Play(101);

                // The result is set before finish so it is attached to the closing popup.
                Data_setPopupResult();
                super.finish();
            }
        }
	}

    //--------------------------------------------------------------------------
    // 메소드명 : ReminTimerReset()
    // 파 라 메 터 : NONE
    // 리 턴 값 : void
    // 기    능 : 카운트다운 타이머 on
    //--------------------------------------------------------------------------
    private void ReminTimerReset() {
        // Cancelling the old timer keeps only one countdown running if ProcSuccess arrives again.
        if(mRemainTimer != null)
            mRemainTimer.cancel();

        RemainTimeText.setText(String.valueOf(RemainTime));

        // RemainTime is in seconds; for 30 this runs 30000 ms with a tick each second.
        mRemainTimer = new CountDownTimer(RemainTime*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Truncating division, so 29999 ms shows 29; during the last ten seconds each tick
                // also plays sound 100.
                int RemainMent = (int)(millisUntilFinished/1000);
                if(RemainMent <= 10) {
                    Sound().Play(100);
                    DebugLogOutput("onTick!!! " + RemainMent);
                }

                RemainTimeText.setText(String.format("%d", RemainMent));
            }

            @Override
            public void onFinish() {
                // Writes 0 explicitly because the final tick can still show 1 when the timer ends.
                RemainTimeText.setText("0");
                // Expiry closes the popup the same way as the exit button, with the result set
                // first.
                Data_setPopupResult();
                DebugLogOutput("FinishTimer - onFinish !!!");
                finish();
            }
        };
        mRemainTimer.start();
    }
    //--------------------------------------------------------------------------

    //--------------------------------------------------------------------------
    // 메소드명 : ReminTimerDestroy()
    // 파 라 메 터 : NONE
    // 리 턴 값 : void
    // 기    능 : 카운트다운 타이머 off
    //--------------------------------------------------------------------------
    private void ReminTimerDestroy() {
        // Nulling the field after cancel makes a second call do nothing.
        if(mRemainTimer != null) {
            mRemainTimer.cancel();
            mRemainTimer = null;
        }
    }
    //--------------------------------------------------------------------------

     //--------------------------------------------------------------------------
    // 메소드명 : SetRegModeChange()
    // 파 라 메 터 : ChangeRegMode
    // 리 턴 값 : void
    // 기    능 : 삭제 진행 상태 표시 변경
    //--------------------------------------------------------------------------
    private void SetRegModeChange(int ChangeRegMode) {
        // DEL_DONE and DEL_ERROR both end by starting mEndTimer; an unknown value only logs a
        // warning and returns before RegMode is updated.
        switch (ChangeRegMode) {
            case MODE.SERVER_REQEUST:
                MentText.setText("서버에게 모바일 디바이스 삭제를 요청합니다.");
                break;
            case MODE.SERVER_WAIT:
                MentText.setText("서버로부터 응답을 기다리고 있습니다.");
                break;
            case MODE.DEL_DONE:
                String TelMent = "";
                // The extra delay note appears only with remote call enabled and either a phone
                // key given for a single delete or a delete-all.
                if(MainActivity.bRemoteCallUse && (mDelPhoneKey != null  || mType == 2)){
                    TelMent = "\n(디바이스가 실제 서버에서 삭제되는 데까지는\n약 1~2분이 소요됩니다.)";
                }
                MentText.setText("모바일 디바이스 삭제를 성공하였습니다." + TelMent);
                StatusImg.setImageResource(R.drawable.image_regi);
                Sound().Play(103);
                mEndTimer.start();
                break;
            case MODE.DEL_ERROR:
                MentText.setText("모바일 디바이스 삭제를 실패하였습니다.");
                StatusImg.setImageResource(R.drawable.image_caution);
                Sound().Play(105);

                mEndTimer.start();
                break;
            default:
                Log.w(TAG,"[Draw_StatusChange] Param (ChangeRegMode) Out Of Range !!!");
                return;
        }

        // Reached only for the four known modes, so RegMode always holds a valid state.
        RegMode = ChangeRegMode;
    }
    //--------------------------------------------------------------------------

    //--------------------------------------------------------------------------
    // 메소드명 : Data_setPopupResult()
    // 파 라 메 터 : NONE
    // 리 턴 값 : void
    // 기    능 : setPopupResult
    //--------------------------------------------------------------------------
    private void Data_setPopupResult() {
        // Builds the result read by the caller: SCREEN 32000 and REFRESH true always, DEL_PHONEKEY
        // possibly null, and DEL_ID as the uid for type 1 or "all" for type 2.
        Intent PopupIntent = new Intent();
        PopupIntent.putExtra("SCREEN", 32000);
        PopupIntent.putExtra("REFRESH", true);
        PopupIntent.putExtra("DEL_PHONEKEY", mDelPhoneKey);

        if(mType == 1)
            PopupIntent.putExtra("DEL_ID", mDelUid);
        else if(mType == 2)
            PopupIntent.putExtra("DEL_ID", "all");

        super.setPopupResult(PopupIntent);
    }

    //--------------------------------------------------------------------------
    // 내    부    타    이    머
    //--------------------------------------------------------------------------
    CountDownTimer mEndTimer = new CountDownTimer(3000, 1000) { // 3초
        @Override
        public void onTick(long millisUntilFinished) {
            // With at most 3 seconds left, every tick passes the <= 10 check and is logged.
            int RemainMent = (int)(millisUntilFinished/1000);
            if(RemainMent <= 10) {
                DebugLogOutput("onTick!!! " + RemainMent);
            }
        }

        @Override
        public void onFinish() {
            // Sets the result and finishes, the same closing path as the countdown's expiry.
            Data_setPopupResult();
            DebugLogOutput("mEndTimer - onFinish !!!");
            finish();
        }
    };
    //--------------------------------------------------------------------------
}
