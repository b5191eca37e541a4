/*
 * Shows a confirmation popup for deleting RF card data, or a warning that no more cards can be
 * registered. The constructor reads DEL_TYPE and DEL_NUMBER from the screen intent and builds the
 * views. It then picks the texts by type: 0 deletes all cards, 1 deletes one numbered card, 2
 * warns about the 20-card limit. On release, OK returns SCREEN 23000 together with the resolved
 * type and number, then finishes. Cancel finishes with no result.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class PopupRfCardAlarm extends WpadScreen
{
    private final String TAG ="PopupRfCardAlarm";
    /**
     * Constant true, so DebugLogOutput always writes to Log.d.
     */
    private final boolean DEBUG_LOG_ON = true;


    // ################################################################################
    // 화면구성 변수 선언부
    // ################################################################################
    private WpadImageView Background;
    private WpadImageView Image;
    private WpadImageView OkBtn;
    private WpadImageView CancelBtn;

    private WpadTextView Text1;
    private WpadTextView Text2;

    // ################################################################################
    // Data
    // ################################################################################
    private int mDelType = 0;
    /**
     * Stays -1 unless DEL_TYPE is 1 and DEL_NUMBER is positive.
     */
    private int mDelNumber = -1;


    // ================================================================================
    // Create()
    // ================================================================================
    public PopupRfCardAlarm(Context context, RelativeLayout parent)
    {
        super(context, parent);
        Log.i(TAG, "[START - Screen] --------------------------------------------");


        // Create Data Start -------------------------------------------------------------------------------
        // 생성자
        DebugLogOutput("[Create] - Step1 : Data Create");
        // Popup Call Data 가져오기
        Intent intent = super.getScreenIntent();

        if( intent != null ) {
            int delType = intent.getIntExtra("DEL_TYPE", -1);

            // Only positive values override the default. A missing key (-1) or 0 leaves mDelType
            // at 0, the delete-all case.
            if( delType > 0 ){
                mDelType = delType;
            }

            if( mDelType == 1 ){
                int delNumber = intent.getIntExtra("DEL_NUMBER", -1);

                // Example: DEL_NUMBER 3 gives the text "3 번 카드정보를". A missing number or 0 keeps
                // -1, and the text then reads "-1 번".
                if( delNumber > 0 ){
                    mDelNumber = delNumber;
                }
            }
        }
        else{
            // With no intent, the screen finishes and returns before any view is built, so every
            // view field stays null.
            Log.e(TAG, "getScreenIntent - data null !!!");
            super.finish();
            return;
        }


        // Create Image Start -----------------------------------------------------------------------------
        // UI 생성부
        DebugLogOutput("[Create] - Step3 : Image Create");
        Background = new WpadImageView(context, 0, 990, 576, R.drawable.bg_popupalarm,0,23100);
        // Unlike the other views, the background is placed at raw 0,0 and does not go through the
        // margin helpers.
        ViewRegistration(parent, Background, 0, 0);
        Image = new WpadImageView(context, 0, 180, 180, R.drawable.image_del,0,23101);
        ViewRegistration(parent, Image, Common.PopupAlarmMarginLEFT(550), Common.PopupAlarmMarginTOP(329));

        // Create Button Start -----------------------------------------------------------------------------
        DebugLogOutput("[Create] - Step4 : Button Create");
        OkBtn = new WpadImageView(context, 1, 360, 80, R.drawable.but_popup_ok, R.drawable.but_popup_ok_p, 23200);
        ViewRegistration(parent, OkBtn, Common.PopupAlarmMarginLEFT(275), Common.PopupAlarmMarginTOP(585));
        CancelBtn = new WpadImageView(context, 1, 360, 80, R.drawable.but_popup_cancel, R.drawable.but_popup_cancel_p, 23201);
        ViewRegistration(parent, CancelBtn, Common.PopupAlarmMarginLEFT(645), Common.PopupAlarmMarginTOP(585));


        // Create Text Start -----------------------------------------------------------------------------
        DebugLogOutput("[Create] - Step5 : Text Create");
        Text1 = new WpadTextView(context, false, 984, 87, Gravity.CENTER, Color.WHITE, 46, true, 23300);
        ViewRegistration(parent, Text1, Common.PopupAlarmMarginLEFT(148), Common.PopupAlarmMarginTOP(115));
        Text2 = new WpadTextView(context, false, 984, 87, Gravity.CENTER, Color.WHITE, 46, true, 23301);
        // The offset of 87 equals the box height, so Text2 sits directly below Text1 without
        // overlap.
        ViewRegistration(parent, Text2, Common.PopupAlarmMarginLEFT(148), Common.PopupAlarmMarginTOP(115)+87);


        // A type other than 0, 1 or 2 leaves both texts empty, while both buttons still work.
        if( mDelType == 0 ){
            Text1.setText("전체 카드정보를");
            Text2.setText("삭제 하시겠습니까?");
        }
        else if( mDelType == 1 ){
            Text1.setText(String.format("%d 번 카드정보를", mDelNumber));
            Text2.setText("삭제 하시겠습니까?");

        }
        else if( mDelType == 2 ){
            // The Image field now points to a caution image at the same spot. The delete image
            // registered earlier is not removed here, and the new view gets id 25101.
            Image = new WpadImageView(context, 0, 180, 180, R.drawable.image_caution,0,25101);
            ViewRegistration(parent, Image, Common.PopupAlarmMarginLEFT(550), Common.PopupAlarmMarginTOP(329));
            Text1.setText(String.format("더 이상 등록할 수 없습니다."));
            Text2.setText(String.format("등록 개수는 최대 20개 입니다."));
        }

    }



    /**
     * Routes step logs through one switch, DEBUG_LOG_ON.
     */
    private void DebugLogOutput(String msg)
    {
        if( DEBUG_LOG_ON ){
            Log.d(TAG, msg);
        }
    }

    // ================================================================================
    // Destroy()
    // ================================================================================
    @Override
    protected void onClose()
    {
        super.onClose();
        Log.i(TAG, "[END   - Screen] ********************************************");
    }

    // ================================================================================
    // onBroadcast
    // ================================================================================
    @Override
    protected void onBrReceive(Intent intent)
    {
        // Broadcasts are only passed on to the base screen.
        super.onBrReceive(intent);
    }


    // ================================================================================
    // onTouch
    // ================================================================================
    @Override
    protected void onTouchEvent(View v, MotionEvent event)
    {
        super.onTouchEvent(v, event);

        int _id = v.getId();

        // Only a release acts, so one tap triggers one action.
        if(event.getAction() == MotionEvent.ACTION_UP)
        {
            switch(_id)
            {
                case 23200:     // But OK
                {
                    DebugLogOutput("onTouchEvent [OK] BUTTON !!!");
                    Sound().Play(101);
                    Intent intent = new Intent();

                    // Example: with type 1 and number 3, OK returns DEL_TYPE 1 and DEL_NUMBER 3.
                    // In the type 2 warning, OK still returns DEL_TYPE 2 with DEL_NUMBER -1.
                    intent.putExtra("SCREEN", 23000);  // 화면IDX
                    intent.putExtra("DEL_TYPE", mDelType);
                    intent.putExtra("DEL_NUMBER", mDelNumber);

                    // The result is stored before finish() so that it goes out with the close.
                    super.setPopupResult(intent);
                    super.finish();
                    break;
                }
                case 23201:       // But Cancel
                {
                    DebugLogOutput("onTouchEvent [CANCEL] BUTTON !!!");
                    Sound().Play(101);
                    // Cancel closes without storing any result.
                    super.finish();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }
}
