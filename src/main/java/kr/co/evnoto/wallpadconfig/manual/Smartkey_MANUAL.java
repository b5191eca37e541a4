/*
 * Builds a two-page help overlay for the smart-key settings screen on a 1280 by 800 layout. The
 * constructor creates and places every image and text view once, and afterwards only their
 * visibility changes. Page 1 holds captions beside the enroll, delete, server-send and delete-all
 * controls, and page 2 holds the enrollment step pictures and their captions. CurrentPage is the
 * shared state: the touch handler flips it between 1 and 2, then calls ChangeScreen, which reads
 * it for the page label. Releasing any view other than the back and next buttons closes the
 * overlay.
 */
package kr.co.evnoto.wallpadconfig.manual;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class Smartkey_MANUAL extends WpadScreen {
    String TAG = "Lcd_Clean_MANUAL";
    /**
     * Total used in the 'current/total' label; ChangeScreen handles only pages 1 and 2, so raising
     * this alone adds no page.
     */
    int TotalPage = 2;
    /**
     * Page being shown, starting at 1; the touch handler keeps it at 1 or 2, and ChangeScreen
     * reads it to build the label.
     */
    int CurrentPage = 1;

    Context mContext;

    ///////////////////////// P A G E  1 ////////////////////////
    WpadImageView BACKGROUND;

    /**
     * Page 1 views are all made visible by ChangeScreen(1) and all hidden by ChangeScreen(2).
     */
    WpadImageView IMG_MENU_LINE;
    WpadTextView TXT_MENU_LINE;
    WpadImageView IMG_BACK_BTN;
    WpadImageView IMG_NEXT_BTN;
    WpadTextView TXT_PAGE;

    WpadImageView IMG_ENROLL_LINE;
    WpadTextView TXT_ENROLL_LINE;
    WpadImageView IMG_DEL_LINE;
    WpadTextView TXT_DEL_LINE;
    WpadImageView IMG_SVRSEND_LINE;
    WpadTextView TXT_SVRSEND_LINE;
    WpadImageView IMG_ALLDEL_LINE;
    WpadTextView TXT_ALLDEL_LINE;

    ///////////////////////// P A G E  2 ////////////////////////
    WpadTextView TXT_ENROLL_EXPLAIN;
    /**
     * Page 2 views are shown only by ChangeScreen(2).
     */
    WpadImageView IMG_ENROLL1;
    WpadTextView TXT_ENROLL1;
    WpadTextView TXT_ENROLL2;
    WpadImageView IMG_ENROLL2;
    WpadTextView TXT_ENROLL3;
    WpadTextView TXT_ENROLL4;

    /**
     * Creates both pages' views at fixed pixel offsets and finally shows page 1. Errors are logged
     * and not rethrown, so construction always completes, but any view after a failing step stays
     * null.
     */
    public Smartkey_MANUAL(Context context, RelativeLayout layout, WallPadAPI _wallpadApi) {
        super(context, layout);
        try {
            Log.d(TAG, "[Smartkey_MANUAL] =============== START ===============");

            mContext = context;

            ///////////////////////// BACKGROUND ////////////////////////
            BACKGROUND = new WpadImageView(mContext, 1, 1280, 800, 0, 0, 57100);
            // The background has no image, and its value is neither button id, so releasing it
            // takes the closing branch of onTouchEvent.
            ViewRegistration(layout, BACKGROUND, 0, 0);

            ///////////////////////// P A G E  1 ////////////////////////
            //// Menu Line ////
            IMG_MENU_LINE = new WpadImageView(mContext, 1, 106, 75, R.drawable.manual_default_right, 0, 57110);
            ViewRegistration(layout, IMG_MENU_LINE, 33, 18);
            TXT_MENU_LINE = new WpadTextView(mContext, false, 270, 75, 3, Color.WHITE, 20, false, 57211);
            ViewRegistration(layout, TXT_MENU_LINE, 139, 18);
            TXT_MENU_LINE.setText("설정 메뉴를 확인할 수 있습니다.");

            //// Back, Next Button ////
            IMG_BACK_BTN = new WpadImageView(mContext, 1, 110, 110, R.drawable.manual_default_back_normal, R.drawable.manual_default_back_pressed, 57101);
            // The two buttons frame the page label: 398 + 110 = 508, where the label starts, and
            // 508 + 264 = 772, where the next button starts.
            ViewRegistration(layout, IMG_BACK_BTN, 398, 0);
            IMG_NEXT_BTN = new WpadImageView(mContext, 1, 110, 110, R.drawable.manual_default_next_normal, R.drawable.manual_default_next_pressed, 57102);
            ViewRegistration(layout, IMG_NEXT_BTN, 772, 0);

            //// Page Count ////
            TXT_PAGE = new WpadTextView(mContext, false, 264, 110, 17, Color.WHITE, 40, false, 57200);
            ViewRegistration(layout, TXT_PAGE, 508, 0);
            // Starts as '1/2' from CurrentPage 1 and TotalPage 2; ChangeScreen rewrites it on
            // every page change.
            TXT_PAGE.setText(CurrentPage + "/" + TotalPage);

            //// Enroll Smartkey ////
            IMG_ENROLL_LINE = new WpadImageView(mContext, 1, 106, 75, R.drawable.manual_default_left, 0, 57103);
            // Each caption shares its image's top offset. Captions of manual_default_left images
            // end where the image starts (512 + 350 = 862), and those of manual_default_right
            // images start where the image ends (1078 + 106 = 1184).
            this.ViewRegistration(this.getLayout(), IMG_ENROLL_LINE, 862, 178);
            TXT_ENROLL_LINE = new WpadTextView(mContext, false, 350, 110, 5, Color.WHITE, 20, false, 57201);
            this.ViewRegistration(this.getLayout(), TXT_ENROLL_LINE, 512, 178);
            TXT_ENROLL_LINE.setText("스마트키 등록을 시작할 때\r\n누르세요.");

            //// Delete ////
            IMG_DEL_LINE = new WpadImageView(mContext, 1, 106, 75, R.drawable.manual_default_right, 0, 57104);
            this.ViewRegistration(this.getLayout(), IMG_DEL_LINE, 1078, 178);
            TXT_DEL_LINE = new WpadTextView(mContext, false, 92, 180, 3, Color.WHITE, 20, false, 57202);
            // The narrow four-line caption is 180 tall and raised 37 pixels above its image (141
            // vs 178); the delete-all caption uses the same offset (412 vs 449).
            this.ViewRegistration(this.getLayout(), TXT_DEL_LINE, 1184, 141);
            TXT_DEL_LINE.setText("선택한\r\n스마트키\r\n정보를\r\n삭제합니다.");

            //// Server Send Smartkey ////
            IMG_SVRSEND_LINE = new WpadImageView(mContext, 1, 106, 75, R.drawable.manual_default_left, 0, 57106);
            this.ViewRegistration(this.getLayout(), IMG_SVRSEND_LINE, 862, 449);
            TXT_SVRSEND_LINE = new WpadTextView(mContext, false, 350, 110, 5, Color.WHITE, 20, false, 57204);
            this.ViewRegistration(this.getLayout(), TXT_SVRSEND_LINE, 512, 449);
            TXT_SVRSEND_LINE.setText("등록한 스마트키 정보를\r\n서버에 전송합니다.\r\n서버전송 후,\r\n로비출입이 가능합니다.");

            //// Delete ALL ////
            IMG_ALLDEL_LINE = new WpadImageView(mContext, 1, 106, 75, R.drawable.manual_default_right, 0, 57105);
            this.ViewRegistration(this.getLayout(), IMG_ALLDEL_LINE, 1078, 449);
            TXT_ALLDEL_LINE = new WpadTextView(mContext, false, 92, 180, 3, Color.WHITE, 20, false, 57203);
            this.ViewRegistration(this.getLayout(), TXT_ALLDEL_LINE, 1184, 412);
            TXT_ALLDEL_LINE.setText("전체\r\n스마트키\r\n정보를\r\n삭제합니다.");


            ///////////////////////// P A G E  2 ////////////////////////
            //// Explain ////
            TXT_ENROLL_EXPLAIN = new WpadTextView(mContext, false, 220, 50, 3, Color.WHITE, 20, false, 57205);
            this.ViewRegistration(this.getLayout(), TXT_ENROLL_EXPLAIN, 57, 112);
            TXT_ENROLL_EXPLAIN.setText("※ 스마트키 등록 순서");

            //// Enroll Smartkey ////
            IMG_ENROLL1 = new WpadImageView(mContext, 1, 432, 110, R.drawable.manual_smartkey_enroll1, 0, 57107);
            // The steps form two picture rows, each 432 wide. Under each row are two 186-wide
            // captions at x 77 and x 295, and the first ends at 77 + 186 = 263.
            this.ViewRegistration(this.getLayout(), IMG_ENROLL1, 77, 154);
            TXT_ENROLL1 = new WpadTextView(mContext, false, 186, 110, 3, Color.WHITE, 18, false, 57206);
            this.ViewRegistration(this.getLayout(), TXT_ENROLL1, 77, 244);
            TXT_ENROLL1.setText("등록 버튼을 누릅니다.");

            TXT_ENROLL2 = new WpadTextView(mContext, false, 186, 150, 3, Color.WHITE, 18, false, 57207);
            this.ViewRegistration(this.getLayout(), TXT_ENROLL2, 295, 244);
            TXT_ENROLL2.setText("스마트 현관카메라의\r\n버튼을 눌러\r\n등록모드로\r\n진입합니다.");

            IMG_ENROLL2 = new WpadImageView(mContext, 1, 432, 110, R.drawable.manual_smartkey_enroll2, 0, 57108);
            this.ViewRegistration(this.getLayout(), IMG_ENROLL2, 77, 378);
            TXT_ENROLL3 = new WpadTextView(mContext, false, 186, 150, 3, Color.WHITE, 18, false, 57208);
            this.ViewRegistration(this.getLayout(), TXT_ENROLL3, 77, 478);
            TXT_ENROLL3.setText("스마트키의 등록버튼을\r\n눌러 현관카메라에 인식\r\n되도록 합니다.");

            TXT_ENROLL4 = new WpadTextView(mContext, false, 186, 150, 3, Color.WHITE, 18, false, 57209);
            this.ViewRegistration(this.getLayout(), TXT_ENROLL4, 295, 478);
            TXT_ENROLL4.setText("등록이 된 후,\r\n등록을 종료하거나\r\n새로운 키를 등록\r\n합니다.");

            // Applies page 1 visibility, so the page 2 views registered above start hidden.
            ChangeScreen(CurrentPage);
        } catch (RuntimeException e) {
            // Only logged, so the screen object still exists even when building it failed.
            LogUtil.errorLogInfo("", TAG, e);
        } catch (Exception e) {
            Log.e(TAG, "[Exception] Smartkey_MANUAL !!!");
            LogUtil.errorLogInfo("", TAG, e);
        }
    }

    /**
     * Shows one page and hides the other by setting each view's visibility. Only 1 and 2 are
     * handled, and any other value leaves everything unchanged. The label comes from CurrentPage,
     * not nScreen, so callers must update CurrentPage first, as onTouchEvent does. INVISIBLE keeps
     * each hidden view's space in the layout.
     */
    public void ChangeScreen(int nScreen) {
        if (nScreen == 1) {
            TXT_PAGE.setText(CurrentPage + "/" + TotalPage);
            IMG_ENROLL_LINE.setVisibility(View.VISIBLE);
            TXT_ENROLL_LINE.setVisibility(View.VISIBLE);
            IMG_DEL_LINE.setVisibility(View.VISIBLE);
            TXT_DEL_LINE.setVisibility(View.VISIBLE);
            IMG_SVRSEND_LINE.setVisibility(View.VISIBLE);
            TXT_SVRSEND_LINE.setVisibility(View.VISIBLE);
            IMG_ALLDEL_LINE.setVisibility(View.VISIBLE);
            TXT_ALLDEL_LINE.setVisibility(View.VISIBLE);

            TXT_ENROLL_EXPLAIN.setVisibility(View.INVISIBLE);
            IMG_ENROLL1.setVisibility(View.INVISIBLE);
            TXT_ENROLL1.setVisibility(View.INVISIBLE);
            TXT_ENROLL2.setVisibility(View.INVISIBLE);
            IMG_ENROLL2.setVisibility(View.INVISIBLE);
            TXT_ENROLL3.setVisibility(View.INVISIBLE);
            TXT_ENROLL4.setVisibility(View.INVISIBLE);
        } else if (nScreen == 2) {
            TXT_PAGE.setText(CurrentPage + "/" + TotalPage);
            IMG_ENROLL_LINE.setVisibility(View.INVISIBLE);
            TXT_ENROLL_LINE.setVisibility(View.INVISIBLE);
            IMG_DEL_LINE.setVisibility(View.INVISIBLE);
            TXT_DEL_LINE.setVisibility(View.INVISIBLE);
            IMG_SVRSEND_LINE.setVisibility(View.INVISIBLE);
            TXT_SVRSEND_LINE.setVisibility(View.INVISIBLE);
            IMG_ALLDEL_LINE.setVisibility(View.INVISIBLE);
            TXT_ALLDEL_LINE.setVisibility(View.INVISIBLE);

            TXT_ENROLL_EXPLAIN.setVisibility(View.VISIBLE);
            IMG_ENROLL1.setVisibility(View.VISIBLE);
            TXT_ENROLL1.setVisibility(View.VISIBLE);
            TXT_ENROLL2.setVisibility(View.VISIBLE);
            IMG_ENROLL2.setVisibility(View.VISIBLE);
            TXT_ENROLL3.setVisibility(View.VISIBLE);
            TXT_ENROLL4.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onClose() {
        Log.d(TAG, "[onClose]");
        super.onClose();
    }

    @Override
    protected void onTouchEvent(View v, MotionEvent event) {
        // The base screen handles the event first, then this method acts only on the release.
        super.onTouchEvent(v, event);

        try {
            int nEvent = event.getAction();
            int nID = v.getId();
            Log.v(TAG, "[onTouchEvent] nEvent [" + nEvent + "], nID [" + nID + "]");

            switch (nEvent) {
                // Press and cancel do nothing, so a touch that ends in cancel neither changes page
                // nor closes the screen.
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:

                    // These values are the ones given to the back and next buttons. Both branches
                    // flip CurrentPage the same way: from page 1 either button shows page 2 with
                    // label '2/2', and from page 2 either returns to page 1.
                    if (nID == 57101) {
                        Log.d(TAG, "[onTouchEvent] BACK_BTN Pushed ~~~");
                        Sound().Play(101);
                        if (CurrentPage == 1) {
                            CurrentPage = 2;
                        } else if (CurrentPage == 2) {
                            CurrentPage = 1;
                        }
                        ChangeScreen(CurrentPage);
                    } else if (nID == 57102) {
                        Log.d(TAG, "[onTouchEvent] NEXT_BTN Pushed ~~~");
                        Sound().Play(101);
                        if (CurrentPage == 1) {
                            CurrentPage = 2;
                        } else if (CurrentPage == 2) {
                            CurrentPage = 1;
                        }
                        ChangeScreen(CurrentPage);
                    } else {
                        // Releasing any other view, such as the background or a caption, closes
                        // the manual.
                        super.finish();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
            }
        } catch (RuntimeException e) {
            LogUtil.errorLogInfo("", TAG, e);
        } catch (Exception e) {
            Log.e(TAG, "[Exception] onTouchEvent(View v, MotionEvent event)");
            LogUtil.errorLogInfo("", TAG, e);
        }
    }
}
