/*
 * Shows a popup that asks whether to send the stored smart key list to a server, or to send a
 * deletion request when that list is empty, and then reports how the request went. The constructor
 * builds the views, reads the list from the database and picks the starting mode. onTouchEvent
 * moves the popup from a waiting mode to a request mode once iMAP_SendSetAccessKey has started the
 * send. The callback registered there moves it on to a success or error mode. setMode is the one
 * place where mMode, the two text lines and the image change. Success and error modes start a
 * timer that closes the popup.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadDeviceSet;
import com.artncore.WallPadDataMgr.WallpadSmartKeyRegData;
import com.artncore.wallpadimap.RetProci;
import com.util.LogUtil;

import java.util.List;

import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadconfig.imap.iMAPSetAccessKey;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class PopupSmartKeySvrSend extends WpadScreen {

    private final String TAG = "PopupSmartKeySvrSend";
    private final boolean DEBUG_LOG_ON = true;
    private WpadImageView Background;
    private WpadImageView Image;

    private WpadImageView OkBtn;
    private WpadImageView CancelBtn;

    private WpadTextView Text1;
    private WpadTextView Text2;

    /**
     * Negative values are error modes. Values 1–3 are the register flow (wait, request, success)
     * and 11–13 are the same steps for the delete flow. onTouchEvent and the send callbacks
     * compare these values to decide the next step.
     */
    private class MODE {
        public static final int ERROR_DB_READ = -1;
        public static final int ERROR_SEND_PARAM = -2;
        public static final int ERROR_SEND_FAIL = -3;

        public static final int LISTSEND_WAIT = 1;
        public static final int LISTSEND_REQ = 2;
        public static final int LISTSEND_SUCCESS = 3;

        public static final int DELSEND_WAIT = 11;
        public static final int DELSEND_REQ = 12;
        public static final int DELSEND_SUCCESS = 13;
    }

    /**
     * The current mode, written only at the end of setMode. The constructor overwrites this start
     * value with one chosen from the database result.
     */
    private int mMode = MODE.LISTSEND_WAIT;

    /**
     * The list read at construction and sent as is. It is null when the read failed, which leaves
     * the popup in ERROR_DB_READ.
     */
    private List<WallpadSmartKeyRegData.SmartKeyDataClass> mSmartKeyDataList = null;
    /**
     * Holds the running auto-close timer so that a later setFinishTimer or onClose can cancel it.
     */
    private CountDownTimer mFinishTimer;

    public PopupSmartKeySvrSend(Context context, RelativeLayout parentLayout) {
        super(context, parentLayout);
        Log.i(TAG, "[START - Screen] --------------------------------------------");

        DebugLogOutput("[Create] - Step1 : Data Create");
        DebugLogOutput("[Create] - Step2 : Device API Load & Update");

        // ------------------------------------------------------------------------
        DebugLogOutput("[Create] - Step3 : Image Create");

        // The view IDs passed here (26200 for OK, 26201 for Cancel) are the ones onTouchEvent
        // compares against view.getId().
        Background = new WpadImageView(context, 0, 990, 576, R.drawable.bg_popupalarm, 0, 26100);
        ViewRegistration(parentLayout, Background, Common.PopupAlarmMarginLEFT(145), Common.PopupAlarmMarginTOP(112));

        Image = new WpadImageView(context, 0, 180, 180, R.drawable.image_del, 0, 26101);
        ViewRegistration(parentLayout, Image, Common.PopupAlarmMarginLEFT(550), Common.PopupAlarmMarginTOP(329));

        DebugLogOutput("[Create] - Step4 : Button Create");

        OkBtn = new WpadImageView(context, 1, 360, 80, R.drawable.but_ok, R.drawable.but_ok_p, 26200);
        ViewRegistration(parentLayout, OkBtn, Common.PopupAlarmMarginLEFT(275), Common.PopupAlarmMarginTOP(585));

        CancelBtn = new WpadImageView(context, 1, 360, 80, R.drawable.but_popup_cancel, R.drawable.but_popup_cancel_p, 26201);
        ViewRegistration(parentLayout, CancelBtn, Common.PopupAlarmMarginLEFT(645), Common.PopupAlarmMarginTOP(585));

        DebugLogOutput("[Create] - Step5 : Text Create");

        Text1 = new WpadTextView(context, false, 984, 87, 17, 0xFFFFFFFF, 46, true, 26300);
        ViewRegistration(parentLayout, Text1, Common.PopupAlarmMarginLEFT(148), Common.PopupAlarmMarginTOP(115));

        Text2 = new WpadTextView(context, false, 984, 87, 17, 0xFFFFFFFF, 46, true, 26301);
        ViewRegistration(parentLayout, Text2, Common.PopupAlarmMarginLEFT(148), Common.PopupAlarmMarginTOP(115) + 87);

        DebugLogOutput("[Create] - Step6 : DB Read");

        // The result picks the flow. A null list means the read failed and the popup shows an
        // error. An empty list means nothing is registered, so the popup offers to delete server
        // data. Anything else offers to register the list.
        mSmartKeyDataList = DB_Read();
        if (mSmartKeyDataList == null) {
            setMode(MODE.ERROR_DB_READ);
        } else if (mSmartKeyDataList.size() == 0) {
            setMode(MODE.DELSEND_WAIT);
        } else {
            setMode(MODE.LISTSEND_WAIT);
        }
    }

    private void DebugLogOutput(String strLog) {
        if (DEBUG_LOG_ON) {
            Log.d(TAG, strLog);
        }
    }

    @Override
    protected void onClose() {
        super.onClose();

        // Cancels any pending auto-close so that finish() is not called again from the timer after
        // the screen has closed.
        setFinishTimer(false, 0);

        Log.i(TAG, "[END   - Screen] ********************************************");
    }

    @Override
    protected void onBrReceive(Intent intent) {
        super.onBrReceive(intent);

    }

    @Override
    protected void onTouchEvent(View view, MotionEvent motionEvent) {
        super.onTouchEvent(view, motionEvent);

        int nID = view.getId();
        boolean bResult = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (nID == 26200) {
                DebugLogOutput("onTouchEvent [OK] BUTTON !!!");
                // Only the two waiting modes start a send. In request, success or error modes, OK
                // just closes the popup. In ERROR_DB_READ the list is null, so this branch is
                // never reached with it.
                if (mMode == MODE.LISTSEND_WAIT || mMode == MODE.DELSEND_WAIT) {
                    // In DELSEND_WAIT the list is empty, so the deletion request is this same call
                    // with an empty list.
                    bResult = iMAP_SendSetAccessKey(mSmartKeyDataList);
                    if (bResult == true) {
                        Sound().Play(101);
                        if (mMode == MODE.LISTSEND_WAIT) {
                            setMode(MODE.LISTSEND_REQ);
                        } else if (mMode == MODE.DELSEND_WAIT) {
                            setMode(MODE.DELSEND_REQ);
                        }
                    } else {
                        Sound().Play(102);
                        // A false result covers a null list, DoWork returning false, and any
                        // exception during setup.
                        setMode(MODE.ERROR_SEND_PARAM);
                    }
                } else {
                    Sound().Play(101);
                    finish();
                }
            } else if (nID == 26201) {
                DebugLogOutput("onTouchEvent [CANCEL] BUTTON !!!");
                Sound().Play(101);
                finish();
            }
        }
    }

    /**
     * Each branch updates the text and image first, and mMode is assigned last. Any error or
     * success mode also arms the auto-close timer (5 s for errors, 3 s for success). Waiting and
     * request modes leave any existing timer alone. An unknown value changes nothing on screen but
     * is still stored in mMode.
     */
    private void setMode(int mode) {

        if (mode == MODE.ERROR_DB_READ) {
            Draw_Text("스마트키 정보 읽기에 실패하엿습니다.", "잠시후에 다시 시도하세요.");
            setFinishTimer(true, 5);
            Sound().Play(105);
            Image.setImageResource(R.drawable.image_caution);
        } else if (mode == MODE.ERROR_SEND_PARAM) {
            Draw_Text("전송데이터 에러", "잠시후에 다시 시도하세요.");
            setFinishTimer(true, 5);
            Sound().Play(105);
            Image.setImageResource(R.drawable.image_caution);
        } else if (mode == MODE.ERROR_SEND_FAIL) {
            Draw_Text("서버 전송에 실패하였습니다.", "잠시후에 다시 시도하세요.");
            setFinishTimer(true, 5);
            Sound().Play(105);
            Image.setImageResource(R.drawable.image_caution);
        } else if (mode == MODE.LISTSEND_WAIT) {
            Draw_Text("서버에 스마트키 정보등록을", "요청 하시겠습니까?");
            Image.setImageResource(R.drawable.popup_server_del_1);
        } else if (mode == MODE.LISTSEND_REQ) {
            Draw_Text("서버에 스마트키 정보등록을", "요청 하였습니다.");
            Image.setImageResource(R.drawable.popup_server_del_2);
        } else if (mode == MODE.LISTSEND_SUCCESS) {
            Draw_Text("서버에 스마트키 정보등록이", "성공하였습니다.");
            setFinishTimer(true, 3);
            Sound().Play(103);
            Image.setImageResource(R.drawable.popup_server_del_3);
        } else if (mode == MODE.DELSEND_WAIT) {
            Draw_Text("서버에 등록된 스마트키 정보의", "삭제를 요청 하시겠습니까?");
            Image.setImageResource(R.drawable.popup_server_del_1);
        } else if (mode == MODE.DELSEND_REQ) {
            Draw_Text("서버에 등록된 스마트키 정보의", "삭제를 요청 합니다. 잠시만 기다려주세요.");
            Image.setImageResource(R.drawable.popup_server_del_2);
        } else if (mode == MODE.DELSEND_SUCCESS) {
            Draw_Text("서버에 등록된 스마트키 정보의", "삭제에 성공하였습니다.");
            setFinishTimer(true, 3);
            Sound().Play(103);
            Image.setImageResource(R.drawable.popup_server_del_3);
        }
        mMode = mode;
    }

    /**
     * Any earlier timer is always cancelled first, so at most one countdown runs. With bTimer
     * false, the method only calls setButtonEventOffDisable on OK and arms nothing.
     */
    private void setFinishTimer(boolean bTimer, int nSec) {
        if (mFinishTimer != null) {
            mFinishTimer.cancel();
        }
        if (bTimer == false) {
            OkBtn.setButtonEventOffDisable();
            return;
        }
        OkBtn.setButtonEventOffEnable(R.drawable.btn_ok_disabled);
        // For example, nSec = 5 gives a 5000 ms countdown with 1000 ms ticks. onFinish then calls
        // finish(), and the popup closes even if the user does nothing.
        mFinishTimer = new CountDownTimer(nSec * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down. With the 3 s and 5 s durations used here,
                // every tick is at most 10, so every tick is logged.
                int nSec = (int) (millisUntilFinished / 1000);
                if (nSec <= 10) {
                    DebugLogOutput("onTick!!! " + nSec);
                }
            }

            @Override
            public void onFinish() {
                DebugLogOutput("mFinishTimer - onFinish !!!");
                finish();
            }
        }.start();
    }

    /**
     * If either view or either string is null, neither line changes. This keeps the two text lines
     * from showing halves of different messages.
     */
    private void Draw_Text(String txt1, String txt2) {
        if (Text1 == null) {
            return;
        }
        if (Text2 == null) {
            return;
        }
        if (txt1 == null) {
            return;
        }
        if (txt2 == null) {
            return;
        }
        Text1.setText(txt1);
        Text2.setText(txt2);
    }

    private List<WallpadSmartKeyRegData.SmartKeyDataClass> DB_Read() {
        WallpadSmartKeyRegData smartKeyRegData = new WallpadSmartKeyRegData(getContext());
        List<WallpadSmartKeyRegData.SmartKeyDataClass> getList = smartKeyRegData.GetSmartKeyRegData();
        // The database is closed before the null check, so it is released on both return paths.
        smartKeyRegData.closeDB();
        if (getList == null) {
            Log.w(TAG, "[DB_Read] getList is null !!!");
            return null;
        }
        return getList;
    }

    /**
     * Returns true once DoWork has started the request without an exception. The server's
     * answer arrives later through ProcSuccess or ProcError.
     */
    private boolean iMAP_SendSetAccessKey(List<WallpadSmartKeyRegData.SmartKeyDataClass> list) {
        if (list == null) {
            return false;
        }
        try {
            WallpadDeviceSet wpDeviceSet = new WallpadDeviceSet(getContext());
            // The server flag is read from device settings and the database is closed before the
            // request object is built. The flag chooses between two fixed admin addresses, both on
            // port 10000.
            boolean m_bUseServer = wpDeviceSet.GetNewDanjiServer();
            wpDeviceSet.closeDB();
            iMAPSetAccessKey setAccessKey = new iMAPSetAccessKey(getContext());
            if (m_bUseServer) {
                setAccessKey.SetAdminPC_IPcfg("10.0.1.1", 10000);
            } else {
                setAccessKey.SetAdminPC_IPcfg("10.0.1.10", 10000);
            }

            boolean bTest = setAccessKey.DoWork(3, 1, list);
            Log.d("DevTest", "송신 결과 : " + bTest);
            if (!bTest) {
                return false;
            }
            // The callback is registered only after DoWork has returned true. Its handlers are
            // where the request modes move on.
            setAccessKey.SetRetCtr(new RetProci() {
                @Override
                public void ProcSuccess() {
                    // Success is applied only from a request mode, so a late success callback
                    // cannot override an error or waiting mode. Errors, by contrast, switch to
                    // ERROR_SEND_FAIL from any mode.
                    if (mMode == MODE.LISTSEND_REQ) {
                        setMode(MODE.LISTSEND_SUCCESS);
                    } else if (mMode == MODE.DELSEND_REQ) {
                        setMode(MODE.DELSEND_SUCCESS);
                    }
                    Log.d(TAG, "[iMAP_SendSetAccessKey] ProcSuccess");
                }

                @Override
                public void ProcError() {
                    Log.d(TAG, "[iMAP_SendSetAccessKey] ProcError");
                    setMode(MODE.ERROR_SEND_FAIL);
                }

                @Override
                public void ProcDoing() {
                    Log.d(TAG, "[iMAP_SendSetAccessKey] ProcDoing");
                }
            });
        } catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
            return false;
        } catch (Exception e) {
            Log.e(TAG, "[iMAP_SendSetAccessKey] Exception !!!");
            LogUtil.errorLogInfo("", TAG, e);
            return false;
        }
        return true;
    }
}
