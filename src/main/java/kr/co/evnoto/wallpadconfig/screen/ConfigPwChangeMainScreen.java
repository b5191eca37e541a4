/*
 * Runs a wallpad screen where the user changes a four-digit password on an on-screen keypad. The
 * constructor loads the stored password through initialInfo and lays out the background, keypad,
 * star markers and prompt text. On distribution panel type 1 it also adds a notice about the
 * lighting app. onTouchEvent collects digits into InputPassWord, and the confirm button advances
 * the PwState steps: check the current password, validate a new one with checkPWValidation, then
 * require a matching repeat. SaveChangeNewPw then writes the database, sends lighting control
 * requests whose replies reach handler, and calls the SDB password change.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadDeviceSet;
import com.artncore.WallPadDataMgr.WallpadStatusData;
import com.artncore.WallPadDataMgr.wallpaddbmgr;
import com.artncore.wallpadapi.SdbAPI;
import com.artncore.wallpadapi.WallPadAPI;
import com.google.gson.Gson;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.MainActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.data.ResultData;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigPwChangeMainScreen extends WpadScreen {
    String TAG = getClass().getSimpleName();
    private final int ContentsFontSize = 10;
    private final int TitleFontSize = 12;

    // # 인터페이스 변수 선언
    WpadTextView textValue01;

    WpadImageView Background_01;
    WpadImageView Background_02;
    WpadImageView Background_03;
    WpadImageView pwIcon;
    WpadImageView Image;

    WpadImageView Btn_Confirm;
    private WpadImageView Back;
    private WpadImageView Clear;

    private WpadImageView Num00;
    private WpadImageView Num01;
    private WpadImageView Num02;
    private WpadImageView Num03;
    private WpadImageView Num04;
    private WpadImageView Num05;
    private WpadImageView Num06;
    private WpadImageView Num07;
    private WpadImageView Num08;
    private WpadImageView Num09;

    private WpadImageView icon1;
    private WpadImageView icon2;
    private WpadImageView icon3;
    private WpadImageView icon4;
    private WpadTextView Title;
    private Context mContext = null;

    private WallPadAPI mAPI = null;
    private SdbAPI sdbAPI = null;

    /**
     * Digits typed so far, at most four. ClearInputPwDraw empties it on every step change and
     * every rejection, and BackInputPwDraw shortens it by one.
     */
    private String InputPassWord = "";

    /**
     * Password the first step is compared against. initialInfo overwrites it from the database, so
     * this initial value stays only when that load throws. SaveChangeNewPw replaces it with the
     * new password.
     */
    private String CurrentPassWord = "1818";
    /**
     * New password accepted in CHANGE_PW_INPUT, held until the CHANGE_PW_CONFIRM entry is compared
     * with it.
     */
    private String ChangePassWord = "";

    /**
     * Steps of the change flow, each carrying the prompt shown in textValue01. The confirm button
     * moves CUR_PW_INPUT to CHANGE_PW_INPUT to CHANGE_PW_CONFIRM to OTHER; onTouchEvent has no
     * confirm branch for OTHER, so the screen stays finished there.
     */
    public enum PwState{

        CUR_PW_INPUT(0, "현재 비밀번호를\n입력하세요"),
        CHANGE_PW_INPUT(1, "새로운 비밀번호를\n입력하세요"),
        CHANGE_PW_CONFIRM(2, "다시 한번\n입력하세요"),
        OTHER(100, "새로운 비밀번호로\n변경되었습니다"),
        ;

        private int mIdx;
        private String mTextContents;

        PwState(int idx, String contents)
        {
            mIdx            =   idx;
            mTextContents   =   contents;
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

    /**
     * Current step. The confirm branch of onTouchEvent reads it, and SaveChangeNewPw resets it to
     * CHANGE_PW_CONFIRM when the database write fails.
     */
    private PwState m_State = PwState.CUR_PW_INPUT;
    WpadTextView SdbPasswordInitMent;
    /**
     * Read once from WallpadDeviceSet in the constructor. Only value 1 creates
     * SdbPasswordInitMent, and every use of that view checks this value first.
     */
    int nDistributionPanelType = 0;

    /**
     * One image view, described by its normal and pressed drawables, the view id that onTouchEvent
     * switches on, and its design position; the constructor creates BtnView later.
     */
    public class NumberKey{
        WpadImageView BtnView;
        int ImgNormalIdx;
        int ImgPressedIdx;
        int BtnId;
        int PosX;
        int PosY;

        public NumberKey(WpadImageView btn, int nNormal, int nPressed, int btnId, int x, int y)
        {
            BtnView         =   btn;
            ImgNormalIdx    =   nNormal;
            ImgPressedIdx   =   nPressed;
            BtnId           =   btnId;
            PosX            =   x;
            PosY            =   y;
        }
    }

    /**
     * Twelve keys in a three-column grid. Columns (460, 596, 732) and rows (171 to 579) are 136
     * apart, so the 132-pixel keys leave a 4-pixel gap. Digit ids run from 6202 for 0 to 6211 for
     * 9, so onTouchEvent gets the digit as id minus 6202; 6212 is back and 6213 is clear, on
     * either side of 0 in the last row.
     */
    private NumberKey[] mKeyBoard = new NumberKey[]{
            new NumberKey(Num01, R.drawable.num_1, R.drawable.num_1_p,  6203,      460, 171),
            new NumberKey(Num02, R.drawable.num_2, R.drawable.num_2_p,  6204,      596, 171),
            new NumberKey(Num03, R.drawable.num_3, R.drawable.num_3_p,  6205,      732, 171),

            new NumberKey(Num04, R.drawable.num_4, R.drawable.num_4_p,  6206,      460, 307),
            new NumberKey(Num05, R.drawable.num_5, R.drawable.num_5_p,  6207,      596, 307),
            new NumberKey(Num06, R.drawable.num_6, R.drawable.num_6_p,  6208,      732, 307),

            new NumberKey(Num07, R.drawable.num_7, R.drawable.num_7_p,  6209,      460, 443),
            new NumberKey(Num08, R.drawable.num_8, R.drawable.num_8_p,  6210,      596, 443),
            new NumberKey(Num09, R.drawable.num_9, R.drawable.num_9_p,  6211,      732, 443),

            new NumberKey(Num00, R.drawable.num_0, R.drawable.num_0_p,  6202,      596, 579),

            new NumberKey(Back,  R.drawable.set_pw_btn_back_normal,  R.drawable.set_pw_btn_back_pressed, 6212,     460, 579),
            new NumberKey(Clear, R.drawable.set_pw_btn_del_normal,   R.drawable.set_pw_btn_del_pressed,   6213,    732, 579),
    };

    /**
     * Four star markers, 69 apart on one row, that DrawInputPw reveals left to right as digits are
     * typed; all share id 6102 and one image for both states.
     */
    private NumberKey[] mPwIcon = new NumberKey[]{
            new NumberKey(icon1, R.drawable.pw_star, R.drawable.pw_star, 6102, 180, 357),
            new NumberKey(icon2, R.drawable.pw_star, R.drawable.pw_star, 6102, 249, 357),
            new NumberKey(icon3, R.drawable.pw_star, R.drawable.pw_star, 6102, 318, 357),
            new NumberKey(icon4, R.drawable.pw_star, R.drawable.pw_star, 6102, 387, 357),
    };

    public ConfigPwChangeMainScreen(final Context context, RelativeLayout rlLayout, WallPadAPI mAPI, final int PanelType) {
        super(context, rlLayout);
        Log.d(TAG, "[ConfigPwChangeMainScreen] ========= START ==========");

        this.mContext = context;
        this.mAPI = mAPI;

        // Loads CurrentPassWord before any view exists; a failure is only logged, and the initial
        // value is kept.
        initialInfo(); // 비밀번호 초기 정보를 가져온다

        // # 배경 및 컨텐츠 팬널 생성
        int posX = 0; int posY = 110;
        Background_01 = new WpadImageView(context, 0, 1280, 690, R.drawable.bg_body, 0, 6100);
        ViewRegistration(rlLayout, Background_01, Common.ImgPosion.GetX(posX), Common.ImgPosion.GetY(posY));

        posX = 142; posY = 169;
        Background_02 = new WpadImageView(context, 0, 724, 544, R.drawable.bg_pw, 0, 6100);
        ViewRegistration(rlLayout, Background_02, Common.ImgPosion.GetX(posX), Common.ImgPosion.GetY(posY));

        posX = 144; posY = 579;
        Image = new WpadImageView(context, 0, 312, 132, R.drawable.set_pw_box_bgr, 0, 6100);
        ViewRegistration(rlLayout, Image, Common.ImgPosion.GetX(posX), Common.ImgPosion.GetY(posY));

        // # 팝업 확인 버튼
        posX = 908; posY = 169;
        Btn_Confirm = new WpadImageView(context, 1 , 230, 544, R.drawable.set_time_btn_ok_normal, R.drawable.set_time_btn_ok_pressed, 6200);
        ViewRegistration(rlLayout, Btn_Confirm, Common.ImgPosion.GetX(posX), Common.ImgPosion.GetY(posY));

        // # 팝업 숫자 버튼
        for(int i = 0; i < 12; ++i)
        {
            // Replaces the BtnView placeholder with a 132 by 132 view carrying the key's images
            // and id, then sets the key's touch delay.
            mKeyBoard[i].BtnView = new WpadImageView(context, 1, 132, 132, mKeyBoard[i].ImgNormalIdx, mKeyBoard[i].ImgPressedIdx, mKeyBoard[i].BtnId);
            ViewRegistration(rlLayout, mKeyBoard[i].BtnView, Common.ImgPosion.GetX(mKeyBoard[i].PosX), Common.ImgPosion.GetY(mKeyBoard[i].PosY));
            mKeyBoard[i].BtnView.setTouchDelayMs(100);
        }
        for(int i = 0; i < 4; ++i)
        {
            mPwIcon[i].BtnView = new WpadImageView(context, 1, 34, 34, mPwIcon[i].ImgNormalIdx, mPwIcon[i].ImgPressedIdx, mPwIcon[i].BtnId);
            ViewRegistration(rlLayout, mPwIcon[i].BtnView, Common.ImgPosion.GetX(mPwIcon[i].PosX), Common.ImgPosion.GetY(mPwIcon[i].PosY));
            // Stars start hidden because InputPassWord starts empty.
            mPwIcon[i].BtnView.setVisibility(ImageView.INVISIBLE);
        }


        // # Text View
        posX = 144; posY = 579;
        // Same position and size (312 by 132) as Image, registered after it, so the prompt text
        // sits over the box image.
        textValue01 = new WpadTextView(context, true, 312, 132, 17, Color.BLACK, 30, true, 6300);
        ViewRegistration(rlLayout, textValue01, Common.ImgPosion.GetX(posX), Common.ImgPosion.GetY(posY));
        textValue01.setText(PwState.GetContentsText(m_State));

        // Database handle opened only to read the panel type, and closed right after.
        WallpadDeviceSet DB = new WallpadDeviceSet(getContext());

        nDistributionPanelType = DB.Get_DistributionPannelType_Info();
        DB.closeDB();

        if(nDistributionPanelType == 1)
        {
            SdbPasswordInitMent = new WpadTextView(context, true, 720, 40, 17, Color.WHITE, 26, true, 6301);
            ViewRegistration(rlLayout, SdbPasswordInitMent, Common.ImgPosion.GetX(144), Common.ImgPosion.GetY(720));
            SdbPasswordInitMent.setText("※ 비밀번호 변경시 스마트조명 APP 비밀번호도 함께 변경됩니다");
        }
        else{
            // Null on other panel types; the code never touches it there, since every access is
            // inside an nDistributionPanelType == 1 check.
            SdbPasswordInitMent = null;
        }
        // SDB controller that SaveChangeNewPw uses for SetChangePassword.
        sdbAPI = mAPI.Get_SdbController(); // 조명용 변수
        Log.d(TAG, "Load SdbAPI");

        Log.d(TAG, "[END - Screen] --------------------------------------------");
    }

    private void DebugLogOutput(String log_text)
    {
        Log.d(TAG, log_text);
    }

    /**
     * Reads the stored user password into CurrentPassWord and sets the first step. Database
     * exceptions are logged and swallowed, so the screen still opens and matches against the
     * field's initial value.
     */
    private void initialInfo()
    {
        WallpadStatusData DB = null;
        try{
            DB = new WallpadStatusData(getContext());
            CurrentPassWord = DB.GetUserPW();
            Log.d(TAG, "[CurrentPassWord]- loaded");
            DB.closeDB();
            m_State = PwState.CUR_PW_INPUT;
        }
        catch (RuntimeException e)
        {
            LogUtil.errorLogInfo("",TAG,e);
        }
        catch (Exception e)
        {
            Log.d(TAG, "[Exception]-"+e.toString());
        }

    }

    /**
     * Shows the first PassWordNumIdx stars and hides the rest. For example, 2 shows icons 1 and 2
     * and hides 3 and 4; 4 or more shows all, and 0 hides all.
     */
    private void DrawInputPw(int PassWordNumIdx)
    {
        for(int i = 0; i < 4; ++i)
        {
            if(i < PassWordNumIdx)
                mPwIcon[i].BtnView.setVisibility(ImageView.VISIBLE);
            else
                mPwIcon[i].BtnView.setVisibility(ImageView.INVISIBLE);
        }
    }

    /**
     * Both close hooks only delegate to WpadScreen.
     */
    @Override
    protected void onClose() {
        super.onClose();
    }

    @Override
    public void Close() {
        super.Close();
    }

    /**
     * A press only plays the key sound; all logic runs on release, keyed by view id. Digits, back
     * and clear only edit InputPassWord. The confirm button (6200) judges the entry against the
     * current step, and every rejection clears the entry and plays ment 206.
     */
    @Override
    protected void onTouchEvent(View v, MotionEvent event) {
        super.onTouchEvent(v,event);

        int id = v.getId();

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN: { Sound().Play(101); } break;
            //------------------------------------------------------------------------//
            case MotionEvent.ACTION_UP: {
                // Releasing on the prompt text (6300) only logs and plays the key sound again, on
                // top of the one played on press.
                if(id == 6300){
                    DebugLogOutput("onTouchEvent - ID: " + 6300);
                    Sound().Play(101);
                }

                // # 숫자 버튼을 누른 경우 --> 비밀번호의 번호를 눌렀다
                if(id >= 6202 && id <= 6211)
                {
                    Log.d(TAG, "InputPassWord.length() : " + InputPassWord.length());

                    // Caps the entry at four digits; further digit presses are ignored until back
                    // or clear.
                    if(InputPassWord.length() < 4)
                    {
                        // For example, id 6207 gives "5".
                        String PassWordNum = String.valueOf(id - 6202);
                        InputPassWord += PassWordNum;

                        int PassWordNumIdx = InputPassWord.length();
                        DrawInputPw(PassWordNumIdx);
                    }
                }
                else if(id == 6213)
                {
                    ClearInputPwDraw();
                }
                else if(id == 6212)
                {
                    BackInputPwDraw();
                }
                else if(id == 6200)
                {
                    // Exactly four digits equal to CurrentPassWord move to the next step; wrong or
                    // short input clears and stays on this step.
                    if(m_State == PwState.CUR_PW_INPUT)
                    {
                        if(InputPassWord.length() == 4)
                        {
                            if(InputPassWord.compareTo(CurrentPassWord) == 0)
                            {
                                m_State = PwState.CHANGE_PW_INPUT;
                                textValue01.setText(PwState.GetContentsText(m_State));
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
                    else if(m_State == PwState.CHANGE_PW_INPUT)
                    {
                        // changePassWord

                        try
                        {
                            // The new password must pass checkPWValidation. It is then kept in
                            // ChangePassWord, and the prompt asks for it again.
                            if(!checkPWValidation(InputPassWord))
                            {
                                ClearInputPwDraw();
                                Sound().PlayMent(206);
                            }
                            else
                            {
                                if(InputPassWord.length() == 4)
                                {
                                    ChangePassWord = InputPassWord;

                                    m_State = PwState.CHANGE_PW_CONFIRM;
                                    textValue01.setText(PwState.GetContentsText(m_State));
                                    ClearInputPwDraw();
                                }
                                else // PW.size() <= 3 || PW.size() >= 5
                                {
                                    ClearInputPwDraw();
                                    Sound().PlayMent(206);
                                }
                            }
                        }
                        catch (RuntimeException e)
                        {
                            LogUtil.errorLogInfo("",TAG, e);
                        }
                        catch (Exception e)
                        {
                            LogUtil.errorLogInfo("",TAG, e);
                        }
                    }
                    else if( m_State == PwState.CHANGE_PW_CONFIRM )
                    {
                        // checkout the ChangePassWord is Correct

                        if(InputPassWord.length() == 4)
                        {
                            // The repeat must equal ChangePassWord exactly. On a mismatch, only
                            // the repeat is retyped, since ChangePassWord and m_State stay as they
                            // are.
                            if(ChangePassWord.compareTo(InputPassWord) == 0)
                            {


                                // Set to OTHER before saving; SaveChangeNewPw sets it back to
                                // CHANGE_PW_CONFIRM if the database write fails.
                                m_State = PwState.OTHER;
                                textValue01.setText(PwState.GetContentsText(m_State));


                                // 비밀번호 변경을 DB에 저장한다
                                if(nDistributionPanelType == 1)
                                {
                                    // Resets the notice to white, so the green or gray that
                                    // SaveChangeNewPw sets reflects only this attempt.
                                    if(SdbPasswordInitMent.getCurrentTextColor() != Color.WHITE)
                                    {
                                        SdbPasswordInitMent.setTextColor(Color.WHITE);
                                    }
                                }
                                SaveChangeNewPw();

                                // Because of that rollback, ment 204 plays only when the save went
                                // through, and 206 otherwise.
                                Sound().PlayMent(m_State == PwState.OTHER ? 204 : 206);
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
                }
            }break;
        }

    }

    /**
     * Exact values checkPWValidation refuses whatever the other rules say.
     */
    String[] astrPreventedPWs = new String[]{"1234", "2580"};

    /**
     * Returns true only if every rule passes, in order: not null, exactly four characters, not in
     * astrPreventedPWs, not an ascending run by one, not one digit repeated four times, and not
     * the unit's dong or ho padded to four digits. Any exception, such as a non-digit character or
     * a missing address, returns false.
     */
    private boolean checkPWValidation(String strPW) {

        final int nMaxLenghtPW = 4;

        try {
            if (strPW == null) {
                Log.w(TAG, "[checkPWValidation] strPW is null!!");
                return false;
            }

            if (strPW.length() != nMaxLenghtPW) {
                Log.w(TAG, "[checkPWValidation] strPW length : " + strPW.length());
                return false;
            }

            for (int i = 0; i < astrPreventedPWs.length; i++) {
                if (astrPreventedPWs[i].equals(strPW) == true) {
                    Log.w(TAG, "[checkPWValidation] Prevented PW : " + strPW);
                    return false;
                }
            }

            // Counts how many later digits equal the first digit plus their offset. For "3456" the
            // pivots 4, 5 and 6 all match, giving depth 3, so it is refused. "3457" reaches 2 and
            // passes, and "7890" also gives 2, since pivot 10 is compared with 0.
            int nConsecutiveDepth = 0;

            int i;

            int naPW[] = new int[nMaxLenghtPW];
            int nPivot = 0;

            for(i = 0; i < naPW.length; i++)
            {
                naPW[i] = Integer.parseInt ( String.valueOf(strPW.charAt(i)) );
                Log.w(TAG, "[checkPWValidation] naPW[" + i + "] parsed");

                if(i == 0)
                {
                    // nPivot is the value the next digit needs to continue the run from the first
                    // digit.
                    nPivot = naPW[i] + 1;
                }
                else if(i > 0 && i < nMaxLenghtPW)
                {
                    if(nPivot == naPW[i])
                    {
                        nConsecutiveDepth++;
                    }

                    // The pivot advances whether or not the digit matched, so a match always
                    // counts against the run that starts at the first digit.
                    nPivot++;
                }
                else
                {
                    Log.w(TAG, "[checkPWValidation] PW lenght is abnormal!! -> " + naPW.length);
                }
            }

            if(nConsecutiveDepth > 2)
            {
                Log.w(TAG, "[checkPWValidation] PW contains serial number!! -> " + strPW);
                return false;
            }

            // Counts adjacent equal pairs in InputPassWord, which is the same string as strPW at
            // the only call site. More than two means all three pairs match: "7777" gives 3 and is
            // refused, while "7772" gives 2 and passes.
            int matchedCnt = 0;
            for (i = 0; i < InputPassWord.length(); i++)
                if (InputPassWord.length() - 1 > i) {
                    if (InputPassWord.charAt(i) == InputPassWord.charAt(i + 1)) matchedCnt++;
                }
            if (matchedCnt > 2)
            {
                Log.w(TAG, "[checkPWValidation] PW contains the number repeated more than three!! -> " + strPW);
                return false;
            }

            // The address is read from the database on every validation.
            WallpadStatusData DB = new WallpadStatusData(getContext());
            wallpaddbmgr.AddressSet addressset = DB.getAddressMGR();
            DB.closeDB();

            String strDong = addressset.Dong;
            String strHo = addressset.Ho;


            // A three-digit dong is refused padded on either side; for example, dong "101" blocks
            // "1010" and "0101". A four-digit dong is blocked as it is, and a dong of any other
            // length rejects every password.
            if (strDong.length() == 3) {
                if (strPW.equalsIgnoreCase(strDong + "0")) {
                    Log.w(TAG, "[checkPWValidation] PW contains wallpad dong info.!! -> " + strPW);
                    return false;
                }
                if (strPW.equalsIgnoreCase("0" + strDong)) {
                    Log.w(TAG, "[checkPWValidation] PW contains wallpad dong info.!! -> " + strPW);
                    return false;
                }
            } else if (strDong.length() == 4) {
                if (strPW.equalsIgnoreCase(strDong)) {
                    Log.w(TAG, "[checkPWValidation] PW contains wallpad dong info.!! -> " + strPW);
                    return false;
                }
            } else {
                Log.w(TAG, "[checkPWValidation] Dong length is abnormal!! -> " + strDong);
                return false;
            }


/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

            if (addressset.UseOrNotRentHouse) strHo = strHo.substring(0, strHo.length() - 2);

            // When the rental flag is set, ho first loses its last two characters (for example,
            // "120301" becomes "1203"); it then follows the same padding rules as dong. A ho
            // shorter than two characters throws in that substring and is refused through the
            // catch.
            if (strHo.length() == 3) {
                if (strPW.equalsIgnoreCase(strHo + "0")) {
                    Log.w(TAG, "[checkPWValidation] PW contains wallpad ho info.!! -> " + strPW);
                    return false;
                }
                if (strPW.equalsIgnoreCase("0" + strHo)) {
                    Log.w(TAG, "[checkPWValidation] PW contains wallpad ho info.!! -> " + strPW);
                    return false;
                }
            } else if (strHo.length() == 4) {
                if (strPW.equalsIgnoreCase(strHo)) {
                    Log.w(TAG, "[checkPWValidation] PW contains wallpad ho info.!! -> " + strPW);
                    return false;
                }
            } else {
                Log.w(TAG, "[checkPWValidation] Ho length is abnormal!! -> " + strHo);
                return false;
            }

        } catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
            return false;
        } catch (Exception e) {
            Log.e(TAG, "[Exception] checkPWValidation(String strPW)");
            LogUtil.errorLogInfo("", TAG, e);
            return false;
        }

        return true;
    }

    /**
     * Receives replies to the lighting requests sent by SaveChangeNewPw. Built with the
     * no-argument Handler constructor, it is bound to the looper of the thread that creates the
     * screen. Only message 1000 is read: its "response" string is parsed and mapped to ResultData,
     * then a passwordResponse type is checked for an "ok" result.
     */
    final Handler handler = new Handler() {
        Gson gson = new Gson();
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                try {
                    Bundle bundle = msg.getData();
                    String body = bundle.getString("response");
                    JSONObject jObject = new JSONObject(body);
                    // The body is parsed by JSONObject first, so malformed text raises
                    // JSONException here, before Gson sees it, and is printed and dropped.
                    ResultData resultData = gson.fromJson(jObject.toString(), ResultData.class);
                    if (resultData.getType().equals("passwordResponse")) {
                        if (resultData.getResult().equals("ok")) {
                            // 변경 성공
                        } else {
                            // 변경 실패
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Order matters. The in-memory password is updated first, then the database, then the lighting
     * controller gets three requests. A write that throws restores the old password and asks for
     * the confirmation again. The SDB password change runs only if the stored value reads back
     * equal to the new one, so a failed write skips it.
     */
    private void SaveChangeNewPw()
    {
        // Kept so the in-memory password can be restored if the database write throws.
        String prevPassWord = CurrentPassWord;
        boolean bSaved = false;
        CurrentPassWord = ChangePassWord;
        WallpadStatusData DB = null;
        try
        {
            DB = new WallpadStatusData(getContext());

            DB.SetUserPW(CurrentPassWord);
            // bSaved is set as soon as SetUserPW returns, so an exception from closeDB or from the
            // lighting requests afterwards causes no rollback.
            bSaved = true;
            Log.d(TAG, "[CurrentPassWord] saved");
            // After the database closes, three lighting requests go out with indices 1 to 3 and
            // the new password, with replies routed to handler. The cast requires mContext to be
            // the MainActivity.
            DB.closeDB();

            // 조명
            for(int i = 1; i < 4; i++){
                ((MainActivity)mContext).requestMultiControl(handler, 1008, 2 ,i , CurrentPassWord, "");
            }
        }
        catch (RuntimeException e)
        {
            LogUtil.errorLogInfo("",TAG, e);
        }
        catch (Exception e)
        {
            Log.d(TAG, "[Exception]"+e.toString());
        }

        // Without a saved write, the screen returns to the confirmation step with the entry
        // cleared. ChangePassWord keeps the new value, so the user only retypes the repeat.
        if(!bSaved)
        {
            CurrentPassWord = prevPassWord;
            m_State = PwState.CHANGE_PW_CONFIRM;
            textValue01.setText(PwState.GetContentsText(m_State));
            ClearInputPwDraw();
            return;
        }

        // # DB 비밀번호와 화면에서 변경된 비밀번호가 일치하면 SetChangePassword를 실행한다.
        try
        {
            // Reads the password back through a new database handle; SDB is called only if it
            // equals CurrentPassWord, and otherwise nothing more happens.
            DB                      = new WallpadStatusData(getContext());
            String changeNow        = DB.GetUserPW();
            Log.d(TAG, "[changeNow] -> loaded");
            DB.closeDB();

            if(changeNow.equals(CurrentPassWord) == true)
            {
                Log.d(TAG, "[SaveChangeNewPw] - Run SetChangePassword");

                // A non-negative return counts as success. On panel type 1, the notice turns green
                // on success and gray on failure.
                final int nRet = sdbAPI.SetChangePassword();

                if(nRet >= 0){
                    Log.d(TAG, "[SaveChangeNewPw] - SetChangePassword SUCCESS");
                    if(nDistributionPanelType == 1)
                    {
                        SdbPasswordInitMent.setTextColor(Color.GREEN);
                    }
                }
                else{
                    Log.d(TAG, "[SaveChangeNewPw] - SetChangePassword FAIL");
                    if(nDistributionPanelType == 1)
                    {
                        SdbPasswordInitMent.setTextColor(Color.GRAY);
                    }
                }
            }
            else
            {
                Log.d(TAG, "PW Sync FAIL - Do Nothing");
            }
        }
        catch (RuntimeException e)
        {
            LogUtil.errorLogInfo("",TAG,e);
        }
        catch (Exception e)
        {
            LogUtil.errorLogInfo("",TAG,e);
        }
    }

    /**
     * Empties the entry and hides every star; called after each step change and each rejected
     * confirm.
     */
    private void ClearInputPwDraw()
    {
        Log.i(TAG,  "[] ===== START =====");
        InputPassWord   = "";

        int PassWordNumIdx = InputPassWord.length();
        DrawInputPw(PassWordNumIdx);
    }

    /**
     * Drops the last digit and redraws the stars; an empty entry is left unchanged.
     */
    private void BackInputPwDraw()
    {
        if(InputPassWord.length() > 0)
        {
            InputPassWord  = InputPassWord.substring(0, InputPassWord.length() - 1);
            int PassWordNumIdx = InputPassWord.length();
            DrawInputPw(PassWordNumIdx);
        }
    }

    /**
     * Both registration overrides only delegate to WpadScreen.
     */
    @Override
    public void ViewRegistration(RelativeLayout mLayout, WpadImageView child, int x, int y) {
        super.ViewRegistration(mLayout, child, x, y);
    }

    @Override
    public void ViewRegistration(RelativeLayout mLayout, WpadTextView child, int x, int y) {
        super.ViewRegistration(mLayout, child, x, y);
    }
}
