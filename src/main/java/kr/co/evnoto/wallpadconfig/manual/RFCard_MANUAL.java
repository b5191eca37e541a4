/*
 * Builds a two-page help overlay for the card key settings on a fixed 1280 by 800 layout and pages
 * between the two sets of views by toggling their visibility. The constructor registers every view
 * once and ends by calling ChangeScreen so only page 1 shows. CurrentPage is the shared state:
 * onTouchEvent changes it when the back or next button is released, then calls ChangeScreen, which
 * reads it for the page label. Releasing a touch on any other view closes the screen.
 */
package kr.co.evnoto.wallpadconfig.manual;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class RFCard_MANUAL extends WpadScreen {
	String TAG = "RFCard_MANUAL";
	/**
	 * CurrentPage runs from 1 to TotalPage, but only pages 1 and 2 have a layout in ChangeScreen
	 * and in the button handling, so adding a page means adding branches in both.
	 */
	int TotalPage = 2, CurrentPage = 1;
	Context mContext;	
	
	WpadImageView BACKGROUND;
	WpadImageView IMG_MENU_LINE;
	WpadTextView TXT_MENU_LINE;
	
	WpadImageView IMG_BACK_BTN;
	WpadImageView IMG_NEXT_BTN;
	WpadTextView TXT_PAGE;
	
	
	// Page 1
	WpadImageView IMG_ENROLL_LINE;
	WpadTextView TXT_ENROLL_LINE;
	
	WpadImageView IMG_DEL_LINE;
	WpadTextView TXT_DEL_LINE;
	
	WpadImageView IMG_ALLDEL_LINE;
	WpadTextView TXT_ALLDEL_LINE;
	
	
	// Page 2
	WpadTextView TXT_ENROLL_EXPLAIN;
	
	WpadImageView IMG_ENROLL1;
	WpadTextView TXT_ENROLL1;
	WpadImageView IMG_ENROLL2;
	WpadTextView TXT_ENROLL2;
	WpadTextView TXT_ENROLL3;
	WpadTextView TXT_ENROLL4;
	
	public RFCard_MANUAL(Context context, RelativeLayout layout, WallPadAPI api) {
		super(context, layout);
		
		try {
			Log.d(TAG, "[RFCard_MANUAL] =============== START ===============");
			
			mContext = context;

			/////////////////////////////////////////
			// 레이아웃 정의
			int x = 0, y = 0, width = 0, height = 0;
			
			// Define Full Background
			ViewRegistration(layout, BACKGROUND = new WpadImageView(context, 1, 1280, 800, 0, 0, 56100), 0, 0);
			
			
			// 설명 라인(Icon/Text)
			ViewRegistration(layout, IMG_MENU_LINE = new WpadImageView(context, 1, 106, 75, R.drawable.manual_default_right, 0, 56113), 33, 18);
			ViewRegistration(layout, TXT_MENU_LINE = new WpadTextView(context, false, 270, 75, Gravity.LEFT, Color.WHITE, 20, false, 56215), 139, 18);
			TXT_MENU_LINE.setText("설정 메뉴를 확인할 수 있습니다.");
			
			// 좌우 버튼
			ViewRegistration(layout, IMG_BACK_BTN = new WpadImageView(context, 1, 110, 110, R.drawable.manual_default_back_normal, R.drawable.manual_default_back_pressed, 56108), 398, 0);
			ViewRegistration(layout, IMG_NEXT_BTN = new WpadImageView(context, 1, 110, 110, R.drawable.manual_default_next_normal, R.drawable.manual_default_next_pressed, 56109), 772, 0);
			// The label fills the gap between the buttons: back ends at 398 + 110 = 508, and next
			// starts at 508 + 264 = 772.
			ViewRegistration(layout, TXT_PAGE = new WpadTextView(context, false, 264, 110, Gravity.CENTER, Color.WHITE, 40, false, 56208), 508, 0);
			TXT_PAGE.setText(CurrentPage+"/"+TotalPage);
			
			
			
			// Page 1
			x = 699;
			
			// Each page 1 row pairs an arrow icon at x + 350 = 1049 with a 350-wide right-aligned
			// text starting at 699, so the text ends where its icon begins; the rows sit at y 136,
			// 316 and 498.
			IMG_ENROLL_LINE = new WpadImageView(mContext, 1, 106, 75, R.drawable.manual_default_left, 0, 56101);
			ViewRegistration(getLayout(), IMG_ENROLL_LINE, x+350, 136);
			TXT_ENROLL_LINE = new WpadTextView(mContext, false, 350, 110, Gravity.RIGHT, Color.WHITE, 20, false, 56201);
			ViewRegistration(getLayout(), TXT_ENROLL_LINE, x, 136);
			TXT_ENROLL_LINE.setText("카드키 등록을 시작할 때\r\n누르세요.");
			
			IMG_DEL_LINE = new WpadImageView(mContext, 1, 106, 75, R.drawable.manual_default_left, 0, 56102);
			ViewRegistration(getLayout(), IMG_DEL_LINE, x+350, 316);
			TXT_DEL_LINE = new WpadTextView(mContext, false, 350, 110, Gravity.RIGHT, Color.WHITE, 20, false, 56202);
			ViewRegistration(getLayout(), TXT_DEL_LINE, x, 316);
			TXT_DEL_LINE.setText("선택한 카드키\r\n정보를 삭제합니다.");
			
			IMG_ALLDEL_LINE = new WpadImageView(mContext, 1, 106, 75, R.drawable.manual_default_left, 0, 56103);
			ViewRegistration(getLayout(), IMG_ALLDEL_LINE, x+350, 498);
			TXT_ALLDEL_LINE = new WpadTextView(mContext, false, 350, 110, Gravity.RIGHT, Color.WHITE, 20, false, 56203);
			ViewRegistration(getLayout(), TXT_ALLDEL_LINE, x, 498);
			TXT_ALLDEL_LINE.setText("전체 카드키\r\n정보를 삭제합니다.");
			
			
			
			//	Page 2
			x = 50+7;
			y = 112;
			width = 220;
			height = 50;
			
			// Page 2 reuses x, y, width and height as scratch values, reassigning them before each
			// group, so each group must follow its own assignments.
			TXT_ENROLL_EXPLAIN = new WpadTextView(mContext, false, width, height, Gravity.LEFT, Color.WHITE, 20, false, 56209);
			ViewRegistration(getLayout(), TXT_ENROLL_EXPLAIN, x, y);
			TXT_ENROLL_EXPLAIN.setText("※ 카드키 등록 순서");
			
			x = 50+27;
			y = 154;
			width = 432;
			height = 110;
			
			IMG_ENROLL1 = new WpadImageView(mContext, 1, width, height, R.drawable.manual_rfcard_enroll1, 0, 56110);
			ViewRegistration(getLayout(), IMG_ENROLL1, x, y);
			TXT_ENROLL1 = new WpadTextView(mContext, false, 186, height, Gravity.LEFT, Color.WHITE, 18, false, 56210);
			// The first caption overlaps the image's lower 20 pixels (154 + 110 - 20 = 244), and
			// the second caption sits 218 to the right at the same height.
			ViewRegistration(getLayout(), TXT_ENROLL1, x, y+height-20);
			TXT_ENROLL1.setText("등록 버튼을 누릅니다.");
			TXT_ENROLL2 = new WpadTextView(mContext, false, 186, 150, Gravity.LEFT, Color.WHITE, 18, false, 56211);
			ViewRegistration(getLayout(), TXT_ENROLL2, x+218, y+height-20);
			TXT_ENROLL2.setText("현관카메라의 전면부에\r\n카드키를 태그하여\r\n인식되도록 합니다.");
		
			IMG_ENROLL2 = new WpadImageView(mContext, 1, width, height, R.drawable.manual_rfcard_enroll2, 0, 56111);
			// The second step image uses a fixed y of 378 instead of y, and its captions sit 100
			// below it at 478.
			ViewRegistration(getLayout(), IMG_ENROLL2, x, 378);
			TXT_ENROLL3 = new WpadTextView(mContext, false, 186, 150, Gravity.LEFT, Color.WHITE, 18, false, 56212);
			ViewRegistration(getLayout(), TXT_ENROLL3, x, 478);
			TXT_ENROLL3.setText("태그한 카드키가\r\n인식되어 등록됩니다.");
			TXT_ENROLL4 = new WpadTextView(mContext, false, 186, 150, Gravity.LEFT, Color.WHITE, 18, false, 56213);
			ViewRegistration(getLayout(), TXT_ENROLL4, x+218, 478);
			TXT_ENROLL4.setText("등록이 된 후,\r\n등록을 종료하거나\r\n새로운 키를 등록\r\n합니다.");
	
			// Applies the starting page so only the page 1 views are visible before the first
			// touch.
			ChangeScreen(CurrentPage);

		} catch (RuntimeException ex) {
			// Errors are logged and not rethrown, so the screen can exist with some views never
			// created.
			LogUtil.errorLogInfo("", TAG, ex);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] RFCard_MANUAL !!!");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	/**
	 * Shows the given page's views and hides the other page's; any value other than 1 or 2 leaves
	 * every view as it was. The label is built from the CurrentPage field, not from Page, so
	 * callers set CurrentPage first.
	 */
	public void ChangeScreen(int Page)
	{
		if(Page == 1)
		{
			TXT_PAGE.setText(CurrentPage+"/"+TotalPage);
			IMG_ENROLL_LINE.setVisibility(View.VISIBLE);
			TXT_ENROLL_LINE.setVisibility(View.VISIBLE);
			
			IMG_DEL_LINE.setVisibility(View.VISIBLE);
			TXT_DEL_LINE.setVisibility(View.VISIBLE);
			
			IMG_ALLDEL_LINE.setVisibility(View.VISIBLE);
			TXT_ALLDEL_LINE.setVisibility(View.VISIBLE);
			
			// Both pages share one layout, so each branch sets the visibility of every view on
			// both pages.
			TXT_ENROLL_EXPLAIN.setVisibility(View.INVISIBLE);
			IMG_ENROLL1.setVisibility(View.INVISIBLE);
			TXT_ENROLL1.setVisibility(View.INVISIBLE);
			TXT_ENROLL2.setVisibility(View.INVISIBLE);
			IMG_ENROLL2.setVisibility(View.INVISIBLE);
			TXT_ENROLL3.setVisibility(View.INVISIBLE);
			TXT_ENROLL4.setVisibility(View.INVISIBLE);
		}
		else if(Page == 2)
		{
			TXT_PAGE.setText(CurrentPage+"/"+TotalPage);
			IMG_ENROLL_LINE.setVisibility(View.INVISIBLE);
			TXT_ENROLL_LINE.setVisibility(View.INVISIBLE);
			
			IMG_DEL_LINE.setVisibility(View.INVISIBLE);
			TXT_DEL_LINE.setVisibility(View.INVISIBLE);
			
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
		// The base class gets every touch event first, including the ACTION_UP that may close this
		// screen below.
		super.onTouchEvent(v, event);
				
		try {
			int nEvent = event.getAction();
			int nID = v.getId();
			
			Log.v(TAG, "[onTouchEvent] nEvent ["+nEvent+"], nID ["+nID+"]");
	
			// Only ACTION_UP acts, so a press takes effect when the finger lifts. An ACTION_UP on
			// any view other than the two buttons closes the screen.
			if(nEvent == MotionEvent.ACTION_UP) {
				
				// 56108 and 56109 are the numbers given to the back and next buttons when they
				// were created.
				if(nID == 56108)	// <
				{					
					Log.d(TAG, "[onTouchEvent] BACK_BTN Pushed ~~~");
					Sound().Play(101);
					
					// With two pages, back and next both flip 1 to 2 and 2 to 1, so back on page 1
					// wraps to page 2.
					if(CurrentPage == 1)
						CurrentPage = 2;
					else if(CurrentPage == 2)
						CurrentPage = 1;

					ChangeScreen(CurrentPage);
				}
				else if(nID == 56109)	// >
				{					
					Log.d(TAG, "[onTouchEvent] NEXT_BTN Pushed ~~~");
					Sound().Play(101);
					
					// Same flip as the back button: next on page 2 wraps to page 1.
					if(CurrentPage == 1)
						CurrentPage = 2;
					else if(CurrentPage == 2)
						CurrentPage = 1;

					ChangeScreen(CurrentPage);
				}
				else
				{
					// 창닫기
					super.finish();
				}
			}
		} catch (RuntimeException ex) {
			LogUtil.errorLogInfo("", TAG, ex);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] onTouchEvent(View v, MotionEvent event)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
}
