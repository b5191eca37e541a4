/*
 * Shows a fixed full-screen manual overlay over the room-name settings popup, made of a background
 * and three annotations, then closes on touch. The constructor builds all views once, and the
 * texts are fixed strings. The first finger lift on any view ends the screen through finish(). The
 * api parameter is accepted but not read here.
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

public class Setting_Pop_NameSet_MANUAL extends WpadScreen{

	/**
	 * Tag for every Log and LogUtil call in this class.
	 */
	String TAG = "Setting_Pop_NameSet_MANUAL";

	Context mContext;
	
	WpadImageView BACKGROUND;
	WpadImageView IMG_INIT_BTN_LINE;
	WpadTextView TXT_INIT_BTN_LINE;
	WpadImageView IMG_ROOM_BOX_LINE;
	WpadTextView TXT_ROOM_BOX_LINE;
	WpadTextView TXT_EXPLAIN_LINE;
	
	
	public Setting_Pop_NameSet_MANUAL(Context mContext_, RelativeLayout layout,
			WallPadAPI api) {
		super(mContext_, layout);
		
		try
		{
			Log.d(TAG, "[Setting_Pop_NameSet_MANUAL] =============== START ===============");
			mContext = mContext_;
			
			BACKGROUND 			= new WpadImageView(mContext, 1, 1280, 800, 0, 0, 51500);
			ViewRegistration(layout, BACKGROUND, 0, 0);
			
			
			IMG_INIT_BTN_LINE 	= new WpadImageView(mContext, 0, 106, 75, R.drawable.manual_default_right, 0, 51501);
			ViewRegistration(layout, IMG_INIT_BTN_LINE, 250, 69);
			TXT_INIT_BTN_LINE 	= new WpadTextView(mContext, false, 350, 100, 3, -1, 20, false, 51600);
			// The text box starts at x 356, which is 250 + 106, so it begins right where the
			// 106-wide line image ends.
			ViewRegistration(layout, TXT_INIT_BTN_LINE, 356, 60);
			TXT_INIT_BTN_LINE.setText("\uba85\uce6d\uc124\uc815\uc744 \ucd08\uae30\ud654\ud558\uace0\uc790 \ud560 \ub54c \ub204\ub974\uc138\uc694.");

			IMG_ROOM_BOX_LINE 	= new WpadImageView(mContext, 0, 316, 162, R.drawable.manual_nameset_room_line, 0, 51502);
			ViewRegistration(layout, IMG_ROOM_BOX_LINE, 500, 457);
			TXT_ROOM_BOX_LINE 	= new WpadTextView(mContext, false, 540, 100, 3, -1, 18, false, 51601);
			// The 316-wide image spans x 500 to 816, and the text box starts at 816 so the line
			// leads straight into the text. Its font size is 18, smaller than the 20 used by the
			// other two text boxes.
			ViewRegistration(layout, TXT_ROOM_BOX_LINE, 816, 496);
			TXT_ROOM_BOX_LINE.setText("\uac01 \ubc29\uc758 \uba85\uce6d\uc744 \ubcc0\uacbd\ud558\uace0\uc790 \ud560 \ub54c \ud654\uc0b4\ud45c \uc544\uc774\ucf58\uc744 \ub204\ub974\uc138\uc694.\r\n\ud31d\uc5c5\ud654\uba74\uc744 \uc885\ub8cc\ud558\uba74 \ubcc0\uacbd\ub41c \uba85\uce6d\uc73c\ub85c \uc790\ub3d9 \uc800\uc7a5\ub429\ub2c8\ub2e4.");			
			// The 1030-wide box starts at x 106 and ends at 1136, inside the 1280-wide background.
			TXT_EXPLAIN_LINE 	= new WpadTextView(mContext, false, 1030, 130, 3, -1, 20, false, 51602);
			ViewRegistration(layout, TXT_EXPLAIN_LINE, 106, 173);
			TXT_EXPLAIN_LINE.setText("\ubc29\uc758 \uba85\uce6d\uc744 \ubcc0\uacbd\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.\r\n\uac70\uc2e4/\uc548\ubc29/\ubc296/\ubc297/\ubc298/\uc791\uc740\ubc29/\uc791\uc740\ubc291/\uc791\uc740\ubc292/\uc11c\uc7ac/\uc8fc\ubc29/\ud070\ubc29/\uacf5\ubd80\ubc29/\uc54c\ud30c\ub8f8/\ud560\uc544\ubc84\uc9c0/\ud560\uba38\ub2c8/\r\n\uc544\ubc84\uc9c0/\uc5b4\uba38\ub2c8/\uc544\ub4e4/\ud070\uc544\ub4e4/\uc791\uc740\uc544\ub4e4/\ub538/\ud070\ub538/\uc791\uc740\ub538/\ub9c9\ub0b4/\uce68\uc2e41/\uce68\uc2e42/\uce68\uc2e43/\uce68\uc2e44/\uce68\uc2e45/\uce68\uc2e46 \uc21c\uc73c\ub85c \ubcc0\uacbd\ub429\ub2c8\ub2e4.\r\n\ub2e4\ub978 \ubc29\uc5d0\uc11c \uc4f0\uace0 \uc788\ub294 \uba85\uce6d\uc740 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");			
				
				
			
		}
		catch(RuntimeException e)
		{
			// A failure while building is logged, and the screen keeps only the views registered
			// before it.
			LogUtil.errorLogInfo("", TAG, e);
		}
		catch(Exception e)
		{
			Log.e(TAG, "[Exception] SettingMain_MANUAL !!!");
			LogUtil.errorLogInfo("", TAG, e);
		}		
		
	}

	@Override
	protected void onClose() {
		Log.d(TAG, "[onClose]");
		super.onClose();
	}

	@Override
	protected void onTouchEvent(View v, MotionEvent event) {
		super.onTouchEvent(v, event);
		try
		{
			final int nEvent = event.getAction();
			final int nID	 = v.getId();
			
			Log.v(TAG, "[onTouchEvent] nEvent [" + nEvent + "], nID [" + nID + "]");
			
			// Only the lift ends the screen; the view id is logged but not used to choose, so a
			// lift on any view closes it.
			if(nEvent == MotionEvent.ACTION_UP)
			{
				super.finish();
			}
		}
		catch(RuntimeException e)
		{
			LogUtil.errorLogInfo("", TAG, e);
		}
		catch(Exception e)
		{
			Log.e(TAG, "[Exception] onTouchEvent(View v, MotionEvent event)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}	
}
