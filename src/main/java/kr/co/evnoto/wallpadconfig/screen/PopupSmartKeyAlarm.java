/*
 * Shows a two-line confirm or warning popup for smart key entries, chosen by the DEL_TYPE extra of
 * the screen intent. Types 0 and 1 ask whether to delete all entries or one numbered entry. Types
 * 2 to 4 report the ten-entry limit, a door camera link fault or a missing site code. OK plays
 * sound 101 and returns a result carrying SCREEN 25000 with the type and number. Cancel plays the
 * same sound and only closes. With no intent, the screen logs an error and finishes without
 * building any views.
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

public class PopupSmartKeyAlarm extends WpadScreen {

    /**
     * Common
     */
    private final String TAG = "PopupSmartKeyAlarm";
    /**
     * A constant true, so every DebugLogOutput call reaches Log.d.
     */
    private final boolean DEBUG_LOG_ON = true;
    private String TARGET_NAME = "스마트키";
    private WpadImageView Background;
    private WpadImageView OkBtn;
    private WpadImageView CancelBtn;
    private WpadTextView Text1;
    private WpadTextView Text2;
    private WpadImageView Image;
    /**
     * Only a positive DEL_TYPE replaces the default, so a missing extra (-1), 0 or a negative
     * value all mean 0, "delete all". A type above 4 matches no branch: both text lines stay empty
     * and no image is created.
     */
    private int mType = 0; // 0 전체, 1 개별, 2 최대 등록, 3 카메라 통신오류, 4 사이트 코드 없음
    /**
     * Stays -1 unless the type is 1 and DEL_NUMBER is positive. For example, DEL_NUMBER 3 gives
     * the text "3 번", while 0 or a missing extra leaves -1, which is shown as "-1 번".
     */
    private int mDelNumber = -1;

    public PopupSmartKeyAlarm(Context context, RelativeLayout parent) {
        super(context, parent);
        Log.i(TAG, "[START - Screen] --------------------------------------------");

        DebugLogOutput("[Create] - Step1 : Data Create");

        Intent data = super.getScreenIntent();

        if (data != null) {
            int type = data.getIntExtra("DEL_TYPE", -1);
            if (type > 0) {
                mType = type;
            }

            // The entry number matters only for single deletion, so it is read only for type 1.
            if (mType == 1) {
                int delNumber = data.getIntExtra("DEL_NUMBER", -1);
                if (delNumber > 0) {
                    mDelNumber = delNumber;
                }
            }

            DebugLogOutput("[Create] - Step2 : Device API Load & Update");

            DebugLogOutput("[Create] - Step3 : Image Create");

            // The background sits at 0,0, and every other view is positioned through the
            // Common.PopupAlarmMarginLEFT/TOP offsets.
            Background = new WpadImageView(context, 0, 990, 576, R.drawable.bg_popupalarm, 0, 25100);
            ViewRegistration(parent, Background, 0, 0);

            DebugLogOutput("[Create] - Step4 : Button Create");

            OkBtn = new WpadImageView(context, 1, 360, 80, R.drawable.but_ok, R.drawable.but_ok_p, 25200);
            // OK at left 275 and Cancel at left 645 share one row. Each is 360 wide, which leaves
            // a 10-pixel gap between them.
            ViewRegistration(parent, OkBtn, Common.PopupAlarmMarginLEFT(275), Common.PopupAlarmMarginTOP(585));

            CancelBtn = new WpadImageView(context, 1, 360, 80, R.drawable.but_popup_cancel, R.drawable.but_popup_cancel_p, 25201);
            ViewRegistration(parent, CancelBtn, Common.PopupAlarmMarginLEFT(645), Common.PopupAlarmMarginTOP(585));

            DebugLogOutput("[Create] - Step5 : Text Create");

            Text1 = new WpadTextView(context, false, 984, 87, Gravity.CENTER, Color.WHITE, 46, true, 25300);
            ViewRegistration(parent, Text1, Common.PopupAlarmMarginLEFT(148), Common.PopupAlarmMarginTOP(115));

            Text2 = new WpadTextView(context, false, 984, 87, Gravity.CENTER, Color.WHITE, 46, true, 25301);
            // Placed 87 below the first line, equal to the text height, so the two lines stack
            // without overlap.
            ViewRegistration(parent, Text2, Common.PopupAlarmMarginLEFT(148), Common.PopupAlarmMarginTOP(115) + 87);

            // Delete types use the delete image, and types 2 to 4 use the caution image.
            if (mType == 0) {
                Image = new WpadImageView(context, 0, 180, 180, R.drawable.image_del, 0, 25101);
                ViewRegistration(parent, Image, Common.PopupAlarmMarginLEFT(550), Common.PopupAlarmMarginTOP(329));
                Text1.setText("전체 " + TARGET_NAME + " 정보를");
                Text2.setText("삭제 하시겠습니까?");
            } else if (mType == 1) {
                Image = new WpadImageView(context, 0, 180, 180, R.drawable.image_del, 0, 25101);
                ViewRegistration(parent, Image, Common.PopupAlarmMarginLEFT(550), Common.PopupAlarmMarginTOP(329));
                // The entry number is formatted into the first line, e.g. mDelNumber 5 gives "5 번
                // 스마트키 정보를".
                Text1.setText(String.format("%d 번 " + TARGET_NAME + " 정보를", mDelNumber));
                Text2.setText("삭제 하시겠습니까?");
            } else if (mType == 2) {
                Image = new WpadImageView(context, 0, 180, 180, R.drawable.image_caution, 0, 25101);
                ViewRegistration(parent, Image, Common.PopupAlarmMarginLEFT(550), Common.PopupAlarmMarginTOP(329));
                Text1.setText("더 이상 등록할 수 없습니다.");
                Text2.setText("등록 개수는 최대 10개 입니다.");
            } else if (mType == 3) {
                Image = new WpadImageView(context, 0, 180, 180, R.drawable.image_caution, 0, 25101);
                ViewRegistration(parent, Image, Common.PopupAlarmMarginLEFT(550), Common.PopupAlarmMarginTOP(329));
                Text1.setText("현관 카메라 통신불량!");
                Text2.setText("점검 후 다시 시도하세요.");
            } else if (mType == 4) {
                Image = new WpadImageView(context, 0, 180, 180, R.drawable.image_caution, 0, 25101);
                ViewRegistration(parent, Image, Common.PopupAlarmMarginLEFT(550), Common.PopupAlarmMarginTOP(329));
                Text1.setText("사이트코드가 존재하지 않습니다.");
                Text2.setText("점검 후 다시 시도하세요.");
            }
        } else {
            Log.e(TAG, "getScreenIntent - data null !!!");
            // Finishes from inside the constructor. No views were registered, so the popup has
            // nothing to show or touch.
            super.finish();
        }
    }

    private void DebugLogOutput(String log) {
        if (DEBUG_LOG_ON) {
            Log.d(TAG, log);
        }
    }

    @Override
    protected void onClose() {
        super.onClose();
        Log.i(TAG, "[END   - Screen] ********************************************");
    }

    @Override
    protected void onBrReceive(Intent intent) {
        super.onBrReceive(intent);
    }

    @Override
    protected void onTouchEvent(View view, MotionEvent event) {
        super.onTouchEvent(view, event);

        int id = view.getId();

        // Acts only when a touch is released.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (id == 25200) { // OK 버튼
                DebugLogOutput("onTouchEvent [OK] BUTTON !!!");
                Sound().Play(101); //사운드출력
                Intent intent = new Intent();
                intent.putExtra("SCREEN", 25000);
                // The type and number are returned unchanged, so for every type except 1 the
                // caller receives DEL_NUMBER -1.
                intent.putExtra("DEL_TYPE", mType);
                intent.putExtra("DEL_NUMBER", mDelNumber);
                super.setPopupResult(intent);
                super.finish();
            } else if (id == 25201) { // CANCEL 버튼
                DebugLogOutput("onTouchEvent [CANCEL] BUTTON !!!");
                Sound().Play(101); //사운드출력
                // Cancel sets no result, so the caller receives nothing from this popup.
                super.finish();
            }
        }
    }
}
