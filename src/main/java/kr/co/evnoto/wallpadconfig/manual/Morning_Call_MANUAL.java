/*
 * Builds a full-screen help overlay for the morning call settings screen and closes it on the lift
 * of a touch. The constructor first creates a background image. It then adds pointer images, each
 * paired with a white text view, registering every view on the given layout at fixed pixel
 * positions within a 1280 by 800 area. onTouchEvent ends the screen through the base class when an
 * ACTION_UP event reaches it, and onClose only logs before handing off to the base class.
 */
package kr.co.evnoto.wallpadconfig.manual;

import android.content.Context;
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

public class Morning_Call_MANUAL extends WpadScreen
{
	String TAG = "Morning_Call_MANUAL";

	Context mContext;

	WpadImageView BACKGROUND;
	WpadImageView IMG_MENU_LINE;
	WpadTextView TXT_MENU_LINE;

	WpadImageView IMG_USESET_LINE;	
	WpadTextView TXT_USESET_INFO;

	WpadImageView IMG_TIME_LINE;	
	WpadTextView TXT_TIME_INFO;	

	WpadImageView IMG_BELLSELECT_LINE;	
	WpadTextView TXT_BELLSELECT_INFO;

	WpadImageView IMG_LIGHTCTR_LINE;	
	WpadTextView TXT_LIGHTCTR_INFO;

	WpadImageView IMG_VENTICTR_LINE;
	WpadTextView TXT_VENTICTR_INFO;

	public Morning_Call_MANUAL(Context context, RelativeLayout layout, WallPadAPI api) 
	{

		// The base constructor runs outside the try block, so a failure there reaches the caller
		// instead of the catch handlers below.
		super(context,layout);		

		try 
		{
			Log.d(TAG, "[Morning_Call_MANUAL] =============== START ===============");
			mContext = context;		
			int x = 0;
			int y = 0;

			BACKGROUND = new WpadImageView(mContext, 1, 1280, 800, 0, 0, 54100);
			ViewRegistration(layout, BACKGROUND, x, y);

			// The menu pointer and its text share a top edge at 18 and a height of 75; the text
			// starts at 33 + 106 = 139, just past the image's right edge.
			IMG_MENU_LINE = new WpadImageView(mContext, 1, 106, 75, R.drawable.manual_default_right, 0, 54106);
			ViewRegistration(layout, IMG_MENU_LINE, 33, 18);
			TXT_MENU_LINE = new WpadTextView(mContext, false, 270, 75, 3, 0xffffffff, 20, false, 54206);
			ViewRegistration(layout, TXT_MENU_LINE, 139, 18);
			TXT_MENU_LINE.setText("\uc124\uc815 \uba54\ub274\ub97c \ud655\uc778\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.");			

			// The first row's text box runs from x 2 to 2 + 223 = 225, so it overlaps the 814-wide
			// line image starting at 205 by 20 pixels.
			IMG_USESET_LINE = new WpadImageView(mContext, 0, 814, 62, R.drawable.manual_morningcall_1line, 0, 54101);
			ViewRegistration(layout, IMG_USESET_LINE, 205, 128);
			TXT_USESET_INFO = new WpadTextView(mContext, false, 223, 165, 5, 0xffffffff, 20, false, 54201);
			ViewRegistration(layout, TXT_USESET_INFO, 2, 105);
			// The \r\n separators split this text into six lines inside the 165-pixel-high box.
			TXT_USESET_INFO.setText("\ubaa8\ub2dd\ucf5c \uc6b8\ub9bc\uc744\r\n\uc124\uc815/\ud574\uc81c\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.\r\n\ud654\uc0b4\ud45c \uc544\uc774\ucf58\uc744 \ub20c\ub7ec\r\n\uc0ac\uc6a9\uc548\ud568/\ud55c\ubc88\ub9cc/\r\n\uc6d4~\uae08/\uc6d4~\ud1a0/\ub9e4\uc77c \uc911\r\n\uc124\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.");			

			// The time row uses a taller 152-pixel image, and its text sits to the right at x
			// 1052, which is exactly the image end at 225 + 827.
			IMG_TIME_LINE = new WpadImageView(mContext, 0, 827, 152, R.drawable.manual_morningcall_timeline, 0, 54102);
			ViewRegistration(layout, IMG_TIME_LINE, 225, 218);
			TXT_TIME_INFO = new WpadTextView(mContext, false, 203, 150, 3, 0xffffffff, 20, false, 54202);
			ViewRegistration(layout, TXT_TIME_INFO, 1052, 218);
			TXT_TIME_INFO.setText("\ubaa8\ub2dd\ucf5c\uc758 \uc2dc\uac04\uc744\r\n\uc124\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.\r\n\ud654\uc0b4\ud45c \uc544\uc774\ucf58\uc744 \ub20c\ub7ec\r\n\uc2dc\uac04\uc744 \uc124\uc815\ud574\uc8fc\uc138\uc694.");	

			IMG_BELLSELECT_LINE = new WpadImageView(mContext, 0, 814, 62, R.drawable.manual_morningcall_1line, 0, 54103);
			ViewRegistration(layout, IMG_BELLSELECT_LINE, 205, 398);
			TXT_BELLSELECT_INFO = new WpadTextView(mContext, false, 203, 140, 5, 0xffffffff, 20, false, 54203);
			ViewRegistration(layout, TXT_BELLSELECT_INFO, 2, 359);
			TXT_BELLSELECT_INFO.setText("\ubaa8\ub2dd\ucf5c\uc774 \ubc1c\uc0dd\ud560 \ub54c\r\n\uc54c\ub78c\uc74c\uc744 \ucd9c\ub825\ud558\uac70\ub098\r\n\uc18c\ub9ac\uac00 \ub098\uc9c0 \uc54a\ub3c4\ub85d\r\n\uc124\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.");

			// The lighting row uses the second line image, shifted to x 238; its text is on the
			// right at 1032, and its 223-pixel width reaches 1255, inside the 1280 width.
			IMG_LIGHTCTR_LINE = new WpadImageView(mContext, 0, 814, 62, R.drawable.manual_morningcall_2line, 0, 54104);
			ViewRegistration(layout, IMG_LIGHTCTR_LINE, 238, 488);
			TXT_LIGHTCTR_INFO = new WpadTextView(mContext, false, 223, 140, 3, 0xffffffff, 20, false, 54204);
			ViewRegistration(layout, TXT_LIGHTCTR_INFO, 1032, 449);
			TXT_LIGHTCTR_INFO.setText("\ubaa8\ub2dd\ucf5c \uc2e4\ud589\uc2dc \uc870\uba85\uae30\uae30\ub97c\r\n\uc5f0\ub3d9\ud558\uace0\uc790 \ud560 \ub54c\r\n\uc124\uc815\ud558\uc138\uc694.");			

			IMG_VENTICTR_LINE = new WpadImageView(mContext, 0, 814, 62, R.drawable.manual_morningcall_1line, 0, 54105);
			ViewRegistration(layout, IMG_VENTICTR_LINE, 205, 578);
			TXT_VENTICTR_INFO = new WpadTextView(mContext, false, 223, 140, 5, 0xffffffff, 20, false, 54205);
			ViewRegistration(layout, TXT_VENTICTR_INFO, 2, 539);
			TXT_VENTICTR_INFO.setText("\ubaa8\ub2dd\ucf5c \uc2e4\ud589\uc2dc \ud658\uae30\uc7a5\ube44\ub97c\r\n\uc5f0\ub3d9\ud558\uace0\uc790 \ud560 \ub54c\r\n\uc124\uc815\ud558\uc138\uc694.");


		}
		catch( RuntimeException e )
		{
			// A runtime failure is logged only through LogUtil, while a checked exception also
			// gets a Log.e line. Either way, construction stops at the failing step, and the later
			// views are never created or registered.
			LogUtil.errorLogInfo("", TAG, e);
		} 
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] Morning_Call_MANUAL !!!");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	protected void onClose()
	{
		Log.d(TAG, "[onClose]");			
		super.onClose();
	}


	/**
	 * The base handler runs first. Down and move events are only logged, so the overlay stays up
	 * until the finger lifts; the view id is logged but never used to choose an action.
	 */
	protected void onTouchEvent(View v, MotionEvent event) {
		super.onTouchEvent(v, event);
		try
		{
			int nEvent = event.getAction();
			int nID = v.getId();
			Log.v(TAG,"[onTouchEvent] nEvent ["+nEvent+"], nID ["+nID+"]");			

			if(MotionEvent.ACTION_UP == nEvent)
			{
				super.finish();
			}
		}
		catch( RuntimeException e )
		{
			LogUtil.errorLogInfo("", TAG, e);
		} 
		catch (Exception e) 
		{
			Log.e(TAG, "[Exception] onTouchEvent(View v, MotionEvent event)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

}
