/*
 * Shows a screen-cleaning screen with a background, a run button, a notice and a countdown label.
 * Releasing the run button locks touch, keeps the display on, drops the base-class 30-second
 * finish timer and starts a 60-second countdown whose ticks update the label. When the countdown
 * finishes, CleanLCDTimeEnd restores touch, lets the display sleep again and restarts the
 * 30-second finish timer. A WallpadDeviceSet setting decides whether a "notuse" broadcast is sent
 * on creation and a "use" broadcast on close.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadDeviceSet;
import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

/**
 * @class ConfigCleanLcdMainScreen
 * @brief 화면 청소 화면
 */
public class ConfigCleanLcdMainScreen extends WpadScreen
{
  private Context mContext;
  private CountDownTimer mCountDownTimer;
  WpadImageView Background;
  WpadImageView Background_01;
  WpadImageView Background_02;
  WpadImageView Background_03;
  WpadImageView Btn_Run;
  private WpadTextView Title;
  WpadTextView textValue01;
  WpadTextView textValue02;
  String TAG = getClass().getSimpleName();
  private WallPadAPI mAPI = null;
  /**
   * Countdown length in seconds; it matches the one-minute touch lock the notice text announces.
   */
  private int nCntDnSec = 60;
  
  public ConfigCleanLcdMainScreen(final Context context, final RelativeLayout parentLayout, WallPadAPI api, int imagePosition)
  {
    super(context, parentLayout);
    mContext = context;
    
    Log.d(TAG, "[START - Screen] --------------------------------------------");
    mAPI = api;

    // 배경, 실행 버튼, 안내 문구, 카운트 표시
    Background = new WpadImageView(context, 0, 1280, 690, R.drawable.bg_body, 0, 5100);
    ViewRegistration(parentLayout, Background, Common.ImgPosion.GetX(0), Common.ImgPosion.GetY(110));
    Background_01 = new WpadImageView(context, 0, 822, 544, R.drawable.sub_bgr, 0, 5100);
    ViewRegistration(parentLayout, Background_01, Common.ImgPosion.GetX(93), Common.ImgPosion.GetY(169));

    // The 5200 given here matches the id that onTouchEvent treats as the run button.
    Btn_Run = new WpadImageView(context, 1, 230, 544, R.drawable.set_monitor_btn_action_normal, R.drawable.set_monitor_btn_action_pressed, 5200);
    ViewRegistration(parentLayout, Btn_Run, Common.ImgPosion.GetX(957), Common.ImgPosion.GetY(169));

    textValue01 = new WpadTextView(context, false, 696, 34 , 17, Color.WHITE, 26, true, 5300);
    ViewRegistration(parentLayout, textValue01, Common.ImgPosion.GetX(156), Common.ImgPosion.GetY(645));
    textValue01.setText("화면청소를 시작하면 1분동안 화면터치가 실행되지 않습니다.");

    // Countdown label; it stays empty until the first timer tick writes a number into it.
    textValue02 = new WpadTextView(context, false, 155, 155 , 17, Color.WHITE, 100, true, 5300);
    ViewRegistration(parentLayout, textValue02, Common.ImgPosion.GetX(426), Common.ImgPosion.GetY(316));
    DebugLogOutput("[END - Screen] --------------------------------------------");


    try {
      // 카카오 홈 사용 중이면 화면 청소 동안 사용 중지를 알린다.
      if (getKakaoHomeCheck() == true) {
        Intent mIntent = new Intent("com.kakao.i.hdc.notuse");
        mContext.sendBroadcast(mIntent);
      }
    } catch (Exception e) {

    }
  }
  
  private void DebugLogOutput(String sMsg){
      Log.d(TAG, sMsg);
  }

  /**
   * Opens the device-setting DB, reads the flag and closes the DB again; if the read throws, the
   * error is logged and false is returned.
   */
  public boolean getKakaoHomeCheck(){
    WallpadDeviceSet wbDevice = new WallpadDeviceSet(getContext());
    boolean nKakaoSettingValue = false;
    try{
      nKakaoSettingValue = wbDevice.Get_KakaoUse();
    } catch(Exception e){
      LogUtil.errorLogInfo("", TAG, e);
    }
    wbDevice.closeDB();
    return nKakaoSettingValue;
  }


  /**
   * @brief 화면 청소동작 카운터
   * @remark 카운트가 끝나면 터치 잠금을 해제한다.
   *
   * @param void
   *
   * @return void
   */
  private void startScreenCleanTimer() {
    try {
      if (mCountDownTimer != null) {
        mCountDownTimer = null;
      }

      // With nCntDnSec = 60 this runs for 60000 ms with 1000 ms ticks; the counter starts at 60,
      // so the first tick shows 59 and each later tick shows one less.
      mCountDownTimer = new CountDownTimer(nCntDnSec * 1000, 1000L) {
        int nTimeout = nCntDnSec;

        @Override
        public void onTick(long millisUntilFinished) {
          nTimeout--;
          Log.d(TAG, "[mCountDownTimer.onTick] nTimeout [" + nTimeout + "]");
          // Keeps a negative count off the label if more ticks arrive than the counter has seconds
          // left.
          if (nTimeout >= 0) {
            textValue02.setText(String.valueOf(nTimeout));
          }
        }

        @Override
        public void onFinish() {
          Log.d(TAG, "[mCountDownTimer.onFinish]");
          // Forces the counter below zero so that a tick arriving late cannot write a number back
          // after the label is cleared.
          nTimeout = -1;
          textValue02.setText("");
          CleanLCDTimeEnd();
        }
      };
      mCountDownTimer.start();
    } catch (RuntimeException e1) {
      LogUtil.errorLogInfo("", TAG, e1);
    } catch (Exception e2) {
      Log.e(TAG, "[Exception] startScreenCleanTimer()");
      LogUtil.errorLogInfo("", TAG, e2);
    }
  }

  /**
   * Undoes each step the run button took: it restores touch, clears the keep-screen-on flag,
   * restores the finish timer and cancels the countdown, dropping the reference so the next press
   * builds a fresh timer.
   */
  public void CleanLCDTimeEnd() {
    super.setOnTouch(true);                                       // 터치 이벤트 적용
    ((Activity)getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    super.setFinishTimerCreate(30);                               // 30초 카운터 시작
    if (mCountDownTimer != null) {
      mCountDownTimer.cancel();
      mCountDownTimer = null;
    }
  }

  @Override
  protected void onClose() {
    super.onClose();
    // The "use" broadcast goes out only when the setting is on and the show flag is also set; the
    // DB handle is closed either way.
    if (getKakaoHomeCheck() == true) {
      WallpadDeviceSet wbDevice = new WallpadDeviceSet(getContext());
      if (wbDevice.Get_KakaoShow() == true) {
        Intent mIntent = new Intent("com.kakao.i.hdc.use");
        mContext.sendBroadcast(mIntent);
      }
      wbDevice.closeDB();
    }
  }

  @Override
  public void Close()
  {
    // Same restore steps as onClose, run when the screen is closed through this public method.
    super.Close();
    if (getKakaoHomeCheck() == true) {
      WallpadDeviceSet wbDevice = new WallpadDeviceSet(getContext());
      if (wbDevice.Get_KakaoShow() == true) {
        Intent mIntent = new Intent("com.kakao.i.hdc.use");
        mContext.sendBroadcast(mIntent);
      }
      wbDevice.closeDB();
    }
  }

  @Override
  protected void onTouchEvent(View v, MotionEvent e)
  {
    super.onTouchEvent(v, e);
    int nIndex = v.getId();

    // Only ACTION_UP acts, so a press takes effect when the finger is lifted.
    switch (e.getAction())
    {
      case MotionEvent.ACTION_DOWN:
        break;
      case MotionEvent.ACTION_UP:
        // 5300 is the id given to both text views, so touching either only plays the click sound.
        if (nIndex == 5300)
        {
          DebugLogOutput("onTouchEvent - ID: 5300");
          Sound().Play(101);
        } else if (nIndex == 5200)
        {
          Sound().Play(101);                                                // 사운드 재생
          super.setOnTouch(false);                                          // 터치 이벤트 제거
          ((Activity)getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
          // CleanLCDTimeEnd creates this timer again with 30 seconds once the countdown ends.
          super.setFinishTimerDestroy();                                    // 30초 카운터 삭제
          startScreenCleanTimer();                                          // 화면청소시간 타이머 시작
        }
        break;
    }
  }

  /**
   * Passes straight through to the base class; the override adds no behavior.
   */
  @Override
  public void ViewRegistration(RelativeLayout parentLayout, WpadImageView view, int nPostionX, int nPostionY)
  {
    super.ViewRegistration(parentLayout, view, nPostionX, nPostionY);
  }
  
  @Override
  public void ViewRegistration(RelativeLayout parentLayout, WpadTextView view, int nPostionX, int nPostionY)
  {
    super.ViewRegistration(parentLayout, view, nPostionX, nPostionY);
  }
}
