/*
 * Runs a card-registration popup: it switches the RF door-camera device into register mode,
 * listens for its status broadcasts and shows each card's progress. Broadcast intents go through
 * onBrReceive, which unpacks a status byte into a state code and a card number and passes them to
 * SetRegModeChange. That method updates the texts and image, plays sounds, restarts the 60-second
 * remain timer and uses mHandler to schedule the next prompt three seconds later. Every exit path
 * (close button, outside touch, remain timer expiry, end timer after the list is full) calls
 * Data_setPopupResult before the popup finishes. onClose undoes the constructor's device setup and
 * cancels the timers and pending messages.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadRFCardData;
import com.artncore.wallpadapi.RFDoorCamAPI;
import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class PopupRfCardReg extends WpadScreen {
    // ===========================================================================  [Common Area]
    private final String    TAG = "PopupRfCardReg";
    /**
     * Gates DebugLogOutput; with this constant true, every debug line is written at Log.d level.
     */
    private final boolean   DEBUG_LOG_ON = true;
    private void    DebugLogOutput(String cstring) {
        if (DEBUG_LOG_ON != true) return;
        Log.d(TAG, cstring);
    }



    // ===========================================================================  [Resource Area]
    // Image Area
    private WpadImageView       Background;
    private WpadTextView        MainTitle;
    private WpadImageView       StatusImg;
    // Button Area
    private WpadImageView       ExitBtn;
    private WpadImageView       AccreteBtn;
    // Text Area
    private WpadTextView        RemainTimeMentText;
    private WpadTextView        RemainTimeSecText;
    private WpadTextView        RemainTimeText;
    private WpadTextView        StatusUpText;
    private WpadTextView        StatusDnText;

    private WpadImageView       Box1;
    private WpadImageView       Box1TextImg;
    private WpadTextView        MentText;
    private WpadImageView       Box2;
    private WpadImageView       Box2TextImg;



    // ===========================================================================  [Data Area]
    private int                 OPERATION_MODE = -1;
    private final int           MODE_NOMAL = 0;
    private final int           MODE_BUSINESS_SAMPLE = 1;
    /**
     * Counts cards completed during this popup only, not the stored total, and is reported to the
     * caller as REG_CARD_COUNT.
     */
    private int                 mRegCardCount = 0;
    /**
     * Number of the card being registered; set from each device prompt and advanced after a
     * completion so the follow-up prompt names the next card.
     */
    private int                 mCurrentRegCardNum = 0;



    // ===========================================================================  [Device Area]
    private RFDoorCamAPI rFDoorCamAPI;



    // ===========================================================================  [Main Area]
    public PopupRfCardReg(Context context, RelativeLayout layout, WallPadAPI wpapi, int operationMode) {
        super(context, layout);

        Log.i(TAG, "[START - Screen] --------------------------------------------");
        DebugLogOutput("[Create] - Step1 : Data Create");

        // The mode must be stored before the branch below and Device_ApiLoad, which both read it.
        OPERATION_MODE = operationMode;

        DebugLogOutput("[Create] - Step2 : Device API Load & Update");
        if (OPERATION_MODE == MODE_NOMAL) {
            DebugLogOutput("OPERATION_MODE = MODE_NOMAL");
            Device_ApiLoad(wpapi);
        } else if (OPERATION_MODE == MODE_BUSINESS_SAMPLE) {
            DebugLogOutput("OPERATION_MODE = MODE_BUSINESS_SAMPLE");
        } else {
            Log.e(TAG, "OPERATION_MODE : " + OPERATION_MODE + " Out of range !!!");
        }

        // The last constructor argument of each view is its id; touch handling matches 22200 and
        // 22201 against these ids.
        DebugLogOutput("[Create] - Step3 : Image Create");
        //// Layout Position에 따라 생성순서를 맞춰야 한다!!! (큰것 -> 작은것)
        Background = new WpadImageView(context, 0, 990, 680, R.drawable.bg_popup_key, 0, 21100);
        ViewRegistration(layout, Background, 0, 0);


        MainTitle = new WpadTextView(getContext(), false, 264, 90, 17, Color.WHITE, 46, false, 22300);
        ViewRegistration(getLayout(), MainTitle, Common.PopupNomalMarginLEFT(522), Common.PopupNomalMarginTOP(62));
        MainTitle.setText("카드등록");


        StatusImg = new WpadImageView(context, 0, 100, 100, R.drawable.image_pause, 0, 22106);
        ViewRegistration(layout, StatusImg, Common.PopupNomalMarginLEFT(657), Common.PopupNomalMarginTOP(404));


        DebugLogOutput("[Create] - Step4 : Button Create");
        ExitBtn = new WpadImageView(context, 1, 80, 80, R.drawable.but_close, R.drawable.but_close_p, 22200);
        ViewRegistration(layout, ExitBtn, Common.PopupNomalMarginLEFT(1048), Common.PopupNomalMarginTOP(67));


        AccreteBtn = new WpadImageView(context, 1, 174, 54, R.drawable.but_extend, R.drawable.but_extend_p, 22201);
        ViewRegistration(layout, AccreteBtn, Common.PopupNomalMarginLEFT(871), Common.PopupNomalMarginTOP(256));
        AccreteBtn.setTouchDelayMs(100);


        DebugLogOutput("[Create] - Step5 : Text Create");
        RemainTimeMentText = new WpadTextView(context, false, 233, 50, 17, Color.WHITE, 36, false, 22301);
        ViewRegistration(layout, RemainTimeMentText, Common.PopupNomalMarginLEFT(384), Common.PopupNomalMarginTOP(256));
        RemainTimeMentText.setText("등록 남은 시간");

        RemainTimeSecText = new WpadTextView(context, false, 37, 50, 17, Color.WHITE, 36, false, 22302);
        ViewRegistration(layout, RemainTimeSecText, Common.PopupNomalMarginLEFT(776), Common.PopupNomalMarginTOP(256));
        RemainTimeSecText.setText("초");

        RemainTimeText = new WpadTextView(context, false, 118, 150, 17, Color.WHITE, 100, true, 22303);
        ViewRegistration(layout, RemainTimeText, Common.PopupNomalMarginLEFT(650), Common.PopupNomalMarginTOP(190));

        StatusUpText = new WpadTextView(context, false, 661, 48, 17, Color.WHITE, 36, false, 22304);
        ViewRegistration(layout, StatusUpText, Common.PopupNomalMarginLEFT(383), Common.PopupNomalMarginTOP(528));

        StatusDnText = new WpadTextView(context, false, 661, 48, 17, Color.WHITE, 36, false, 22304);
        ViewRegistration(layout, StatusDnText, Common.PopupNomalMarginLEFT(383), Common.PopupNomalMarginTOP(573));




        DebugLogOutput("[Create] - Step7 : Draw_Update");
        // Broadcasts are registered before register mode starts, so the first status the device
        // sends is not missed.
        if (OPERATION_MODE == MODE_NOMAL) {
            Device_BrRegistration(true);
        }
        // Starts the 60-second countdown; an unanswered popup closes itself when it runs out.
        ReminTimerReset();
        Device_RegModeControl(true);
    }


    @Override
    protected void onClose(){
        super.onClose();
        // Register mode is ended before the broadcast is unregistered, the reverse of the
        // constructor's order; both calls return early if no device API was loaded.
        Device_RegModeControl(false);
        if (rFDoorCamAPI != null) {
            Device_BrRegistration(false);
        }
        ReminTimerDestroy();
        // Cancelling mEndTimer is harmless when it was never started, so this runs even if the
        // card list never filled.
        mEndTimer.cancel();
        // Drops any pending prompt or full-list message so the handler does not update views after
        // the screen is closed.
        mHandler.removeCallbacksAndMessages(null);
        Log.i(TAG, "[END   - Screen] ********************************************");
    }


    @Override
    protected void onOutSideTouchExit() {
        super.onOutSideTouchExit();
        // An outside touch closes the popup, so the result must be posted here as well.
        Data_setPopupResult();
    }


    @Override
    protected void onBrReceive(Intent recvIntent) {
        super.onBrReceive(recvIntent);

        String getAction = recvIntent.getAction();
        DebugLogOutput("[[[[ onBrReceive ]]]]  ActionName = " + getAction);

        if (getAction.equals("kr.co.evnoto.wallpadconfig.BR_RF_CARD(22000)")) {
            // -16 (0xF0) is the fallback when STATUS is absent; a device status equal to 0xF0 is
            // dropped the same way.
            byte Status = recvIntent.getByteExtra("STATUS", (byte) -16);
            DebugLogOutput("Status : " + String.format("%02x", Status));

            if (Status != -16) {
                // low 5 bits: card number, high 3 bits: registration status
                byte Number = (byte) (Status & 0x1F);
                Status = (byte) (Status & 0xE0);
                DebugLogOutput("Number : " + Number + ", Status : " + String.format("%02x", Status));
                SetRegModeChange(Status, Number);
            }
        }
    }


    @Override
    protected void onTouchEvent(View view, MotionEvent event) {
        super.onTouchEvent(view, event);
        int ItemIDX = view.getId();

        // Only finger release acts, so pressing and sliding off a button does nothing.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (ItemIDX == 22200) {
                DebugLogOutput("onTouchEvent [EXIT] BUTTON !!!");
                Sound().Play(101);
                // The result is set before finish so the caller receives the completed-card count.
                Data_setPopupResult();
                super.finish();
            } else    if (ItemIDX == 22201) {
                DebugLogOutput("onTouchEvent [ACCRETE] BUTTON !!!");
                Sound().Play(101);
                // The extend button restarts the full 60-second countdown rather than adding time
                // to what is left.
                ReminTimerReset();
            }
        }
    }


    // ===========================================================================  [OneTime Timer Area]
    CountDownTimer mEndTimer = new CountDownTimer(3000, 1000)	{
        @Override
        public void onFinish() {
            Data_setPopupResult();
            DebugLogOutput("mEndTimer - onFinish !!!");
            finish();
        }
        @Override
        public void onTick(long millisUntilFinished) {
            int timeout_sec = (int) (millisUntilFinished / 1000);
            // Every tick of a 3-second timer is at most 10 seconds, so each tick is logged.
            if (timeout_sec <= 10) {
                DebugLogOutput("onTick!!! " + timeout_sec);
            }
        }
    };


    // ===========================================================================  [Remain Timer Area]
    private CountDownTimer  mRemainTimer;
    private void ReminTimerReset() {
        // Cancelling the previous timer first keeps two countdowns from both writing the text and
        // both calling finish.
        if (mRemainTimer != null) mRemainTimer.cancel();
        RemainTimeText.setText("60");

        // The extra 500 ms keeps integer division from cutting the first tick to 59; ticks show 60
        // down to 1, the last half-second goes straight to onFinish, and that writes 0.
        mRemainTimer = new CountDownTimer(60500, 1000)	{
            @Override
            public void onFinish() {
                RemainTimeText.setText("0");
                Data_setPopupResult();
                DebugLogOutput("FinishTimer - onFinish !!!");
                finish();
            }
            @Override
            public void onTick(long millisUntilFinished) {
                int timeout_sec = (int) (millisUntilFinished / 1000);
                // The last ten ticks each beep as a warning before the popup closes.
                if (timeout_sec <= 10) {
                    Sound().Play(100);
                    DebugLogOutput("onTick!!! " + timeout_sec);
                }
                RemainTimeText.setText(String.format("%d", timeout_sec ));
            }
        };
        mRemainTimer.start();
    }
    private void ReminTimerDestroy() {
        if (mRemainTimer != null) mRemainTimer.cancel();
        mRemainTimer = null;
    }



    // ===========================================================================  [Draw Function Area]
    final private Handler   mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                SetRegModeChange((byte) 0, mCurrentRegCardNum);

            } else if (msg.what == 1) {
                SetRegModeChange((byte) -32, mCurrentRegCardNum);
            }
        }
    };

    /**
     * ChangeRegMode holds the masked high three bits as a signed byte (0, 32, 64, 96 or -32) and
     * the second argument holds the card number; any other value is only logged.
     */
    private void SetRegModeChange(byte ChangeRegMode, int RegMode) {
        switch (ChangeRegMode) {
            case 96:                   // 등록 오류입니다. 잠시후 다시 시도하세요.
                StatusUpText.setText("등록 오류입니다.");
                StatusDnText.setText("잠시후 다시 시도하세요.");
                StatusImg.setImageResource(R.drawable.image_caution);
                // Only message 0 is removed, so a pending full-list message 1 still fires; the
                // fresh 0 brings the same card's prompt back after three seconds.
                mHandler.removeMessages(0);
                mHandler.sendEmptyMessageDelayed(0, 3000);
                Sound().Play(105);
                // Each device event restarts the 60-second countdown so an active user is not
                // timed out.
                ReminTimerReset();
                break;
            case 64:              // 이미 등록된 카드입니다. 다른 카드로 다시 시도하세요.
                StatusUpText.setText("이미 등록된 카드입니다.");
                StatusDnText.setText("다른 카드로 다시 시도하세요.");
                StatusImg.setImageResource(R.drawable.image_caution);
                mHandler.removeMessages(0);
                mHandler.sendEmptyMessageDelayed(0, 3000);
                Sound().Play(105);
                ReminTimerReset();
                break;
            case 32:
                DebugLogOutput("[SetRegModeChange] STATUS_REGMODE_KEY_COMPLETE");
                // Both counters move here: the text shows the completed number, then
                // mCurrentRegCardNum advances, so finishing card 3 leads three seconds later to a
                // prompt for card 4.
                mRegCardCount++;
                StatusUpText.setText(String.format("[%d] 번 카드의", mCurrentRegCardNum));
                StatusDnText.setText("등록을 완료하였습니다.");
                mCurrentRegCardNum++;
                StatusImg.setImageResource(R.drawable.image_regi);
                // The stored count is read after the device has saved the card; reaching 20
                // schedules the full-list state instead of the next prompt, and a failed read
                // returns -1000, which continues with the next prompt.
                int regCount = DB_GetRfCardRegCount();
                if (regCount >= 20) {
                    mHandler.removeMessages(0);
                    mHandler.sendEmptyMessageDelayed(1, 3000);
                } else {
                    mHandler.removeMessages(0);
                    mHandler.sendEmptyMessageDelayed(0, 3000);
                }
                Sound().Play(103);
                ReminTimerReset();
                break;
            case 0:        // [n] 번 카드를 등록합니다. 등록하실 카드를 현관카메라에 근접시키세요.
                // The device's card number replaces the local one, so the device decides which
                // slot is prompted.
                mCurrentRegCardNum = RegMode;
                StatusUpText.setText(String.format("[%d] 번 카드를 등록합니다.", RegMode));
                StatusDnText.setText("등록하실 카드를 현관카메라에 근접시키세요.");
                StatusImg.setImageResource(R.drawable.image_pause);
                Sound().Play(707);
                ReminTimerReset();
                break;
            case -32:                    // 더 이상 등록할 수 없습니다.\n등록 개수는 최대 20개 입니다.
                DebugLogOutput("[SetRegModeChange] STATUS_REGMODE_FULL");
                // A pending prompt would overwrite the full message, so it is removed; the remain
                // timer is not reset, and mEndTimer closes the popup after three seconds.
                mHandler.removeMessages(0);
                StatusUpText.setText("더 이상 등록할 수 없습니다.");
                StatusDnText.setText("등록 개수는 최대 20개 입니다.");
                StatusImg.setImageResource(R.drawable.image_full);
                mEndTimer.start();
                break;
            default:
                Log.w(TAG, "[Draw_StatusChange] Param (ChangeRegMode) Out Of Range !!!");
                break;
        }
    }


    // ===========================================================================  [Device Access Function Area]
    private int Device_ApiLoad(WallPadAPI wpapi) {
        // Return codes: -1 wrong mode, -2 null wpapi, -100 exception, -4 no controller, 0 success;
        // the constructor ignores the value.
        if (OPERATION_MODE != MODE_NOMAL) return -1;

        DebugLogOutput("[Device_ApiLoad] - Start");
        if (wpapi == null) {
            Log.e(TAG, "[Device_ApiLoad] - wpapi is null");
            return -2;
        }

        DebugLogOutput("[Device_ApiLoad] - Step1 : rFDoorCamAPI API Load...");
        try {
            // This field stays null on every failure path, and later device calls test it for
            // null.
            rFDoorCamAPI = wpapi.Get_RFDoorCamController();
        }  catch (RuntimeException rex) {
            LogUtil.errorLogInfo("", TAG, rex);
            return -100;
        }  catch (Exception ex) {
            Log.e(TAG, "[Device_ApiLoad] - [Exception Error] wpapi.Get_RFDoorCamController");
            LogUtil.errorLogInfo("", TAG, ex);
            return -100;
        }
        if (rFDoorCamAPI == null) {
            Log.e(TAG, "[Device_ApiLoad] - rFDoorCamAPI is null");
            return -4;
        }

        DebugLogOutput("[Device_ApiLoad] - OK");
        return 0;
    }


    /**
     * The action name is registered with the device and with the screen's receiver filter
     * together; the filter changes only if the device call did not throw, returning -101 on
     * register or -102 on unregister failure.
     */
    private int Device_BrRegistration(boolean OnOff) {
        DebugLogOutput("[Device_BrRegistration] - Start (OnOff:" + OnOff + ")");
        if (rFDoorCamAPI == null)     {
            Log.e(TAG, "[Device_BrRegistration] - rFDoorCamAPI unload !!!");
            return -1;
        }

        if (OnOff == true) {
            try {
                // The action string must match the one onBrReceive compares against, or statuses
                // are received but ignored.
                rFDoorCamAPI.regChangedBR("kr.co.evnoto.wallpadconfig.BR_RF_CARD(22000)");
            }  catch (RuntimeException rex) {
                LogUtil.errorLogInfo("", TAG, rex);
                return -101;
            }  catch (Exception ex) {
                Log.e(TAG, "[Device_BrRegistration] - [Exception Error] rFDoorCamAPI.regChangedBR");
                LogUtil.errorLogInfo("", TAG, ex);
                return -101;
            }
            super.addBrActionFilter("kr.co.evnoto.wallpadconfig.BR_RF_CARD(22000)");
        } else {
            try {
                rFDoorCamAPI.unregChangedBR("kr.co.evnoto.wallpadconfig.BR_RF_CARD(22000)");
            }  catch (RuntimeException rex) {
                LogUtil.errorLogInfo("", TAG, rex);
                return -102;
            }  catch (Exception ex) {
                Log.e(TAG, "[Device_BrRegistration] - [Exception Error] rFDoorCamAPI.unregChangedBR");
                Log.e(TAG, "[Device_BrRegistration] - " + ex.toString());
                return -102;
            }
            super.removeBrActionFilter("kr.co.evnoto.wallpadconfig.BR_RF_CARD(22000)");
        }

        return 0;

    }


    /**
     * Returns -1 without an API, -2 when the device returns a negative code (its error text is
     * logged), -102 on exception and 0 on success.
     */
    private int Device_RegModeControl(boolean OnOff) {
        if (rFDoorCamAPI == null)     {
            Log.e(TAG, "[Device_RegModeControl] - rFDoorCamAPI unload !!!");
            return -1;
        }
        int API_RETURN = 0;

        try {
            if (OnOff == true)  {
                API_RETURN = rFDoorCamAPI.SetRegisterModeStart();
            } else {
                API_RETURN = rFDoorCamAPI.SetRegisterModeEnd();
            }
            if (API_RETURN<0)       {
                Log.e(TAG, "[Device_RegModeControl] - onoff (" + API_RETURN + ")   ErrorCode = " + rFDoorCamAPI.ErrorCode.ErrStr());
                return -2;
            }
        }  catch (RuntimeException rex) {
            LogUtil.errorLogInfo("", TAG, rex);
            return -102;
        }  catch (Exception ex) {
            Log.e(TAG, "[Device_RegModeControl] - [Exception Error] rFDoorCamAPI.StartRegRFCard(" + OnOff + ")");
            LogUtil.errorLogInfo("", TAG, ex);
            return -102;
        }

        DebugLogOutput("[Device_RegModeControl] - OK");
        return 0;
    }






    // ===========================================================================  [Database Function Area]
    private int DB_GetRfCardRegCount() {
        int Count = 0;
        try {
            WallpadRFCardData wallpadRFCardData = new WallpadRFCardData(getContext());
            Count = wallpadRFCardData.getCount();
            wallpadRFCardData.closeDB();
            return Count;
        } catch (RuntimeException rex) {
            LogUtil.errorLogInfo("", TAG, rex);
            return -1000;
        } catch (Exception ex)  {
            Log.e(TAG, "[WpadRFCardData] - [Exception Error] ");
            LogUtil.errorLogInfo("", TAG, ex);
            return -1000;
        }
    }





    // ===========================================================================  [Data Function Area]
    private void    Data_setPopupResult() {
        // SCREEN 22000 identifies this popup to the receiver of the result, and REG_CARD_COUNT
        // carries the completions from this session.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("SCREEN", 22000);
        resultIntent.putExtra("REG_CARD_COUNT", mRegCardCount);
        super.setPopupResult(resultIntent);
    }
}
