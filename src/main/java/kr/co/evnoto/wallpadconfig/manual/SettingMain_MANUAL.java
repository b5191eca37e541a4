/*
 * Builds one page of a full-screen manual overlay that labels setting-menu entries, then closes on
 * touch. The constructor splits the "/"-separated data string into entries, picks the six (or
 * fewer) entries that belong to the 1-based page set_pageNo, and draws one line image and one text
 * box per entry in rows 90 pixels apart, alternating between right-side and left-side layouts.
 * Each row's text comes from Get_Setting_Component_Explain, keyed by the part of the entry before
 * its first ":". The first finger lift on any view ends the screen through finish().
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

/**
 * Everything is built once in the constructor; no row view is rebuilt or updated afterwards.
 */
public class SettingMain_MANUAL extends WpadScreen{

	
	/**
	 * Tag for every Log and LogUtil call in this class.
	 */
	String TAG = "SettingMain_MANUAL";
	/**
	 * Shared font size for the heading text and every row text box.
	 */
	final int FontSize = 20;
	
	Context mContext;
	
	WpadImageView BACKGROUND;
	WpadImageView IMG_MENU_LINE;
	WpadTextView TXT_MENU_LINE;

	
	/**
	 * Entries of the data string; page p reads indexes (p-1)*6 through (p-1)*6+5.
	 */
	String[]  SetData_Arr;
	WpadImageView[] LineCircleArr;
	WpadTextView[] LineTxtArr;
	int totalPageNum = 0;
	
	WpadImageView IMG_SYSTEM_VOL;
	WpadImageView IMG_LCD_BRIGHT;
	WpadImageView IMG_CLOSE_SENSOR;
	WpadImageView IMG_SLEEP_TIME;
	WpadImageView IMG_NOTI_SOUND;
	WpadImageView IMG_CAR_ARRIVAL_SND;	
	WpadImageView IMG_PHONE_ARS;
	WpadImageView IMG_REMOTE_CTR;
	WpadImageView IMG_NOISE_USE;	
	WpadImageView IMG_AS_REGI;	
	WpadImageView IMG_ROOMNAME_SET;	
	WpadImageView IMG_SMARTLIGHT_APP;	
	WpadImageView IMG_RELIEFCALL_USE;
	WpadImageView IMG_COUPLESENSOR_USE;
	WpadImageView IMG_SHARESENSOR_USE;
	WpadImageView IMG_SENSOR_LIGHT;

	WpadTextView TXT_SYSTEM_VOL;
	WpadTextView TXT_LCD_BRIGHT;
	WpadTextView TXT_CLOSE_SENSOR;
	WpadTextView TXT_SLEEP_TIME;
	WpadTextView TXT_NOTI_SOUND;
	WpadTextView TXT_CAR_ARRIVAL_SND;
	WpadTextView TXT_PHONE_ARS;
	WpadTextView TXT_REMOTE_CTR;
	WpadTextView TXT_NOISE_USE;
	WpadTextView TXT_AS_REGI;
	WpadTextView TXT_ROOMNAME_SET;
	WpadTextView TXT_SMARTLIGHT_APP;
	WpadTextView TXT_RELIEFCALL_USE;
	WpadTextView TXT_COUPLESENSOR_USE;
	WpadTextView TXT_SHARESENSOR_USE;
	WpadTextView TXT_SENSOR_LIGHT;

	/**
	 * set_pageNo is 1-based, since page 1 must map to entry offset 0 through (set_pageNo-1)*6.
	 */
	public SettingMain_MANUAL(Context mContext_, RelativeLayout layout,
			WallPadAPI api, String data, int set_pageNo, int setPageNum) {
		super(mContext_, layout);
		try
		{
			Log.d(TAG, "[SettingMain_MANUAL] =============== START ===============");
			mContext = mContext_;
			
			BACKGROUND 		= new WpadImageView(mContext, 1, 1280, 800, 0, 0, 51100);
			ViewRegistration(layout, BACKGROUND, 0, 0);
			
			
			IMG_MENU_LINE 	= new WpadImageView(mContext, 1, 106, 75, R.drawable.manual_default_right, 0, 51113);
			ViewRegistration(layout, IMG_MENU_LINE, 33, 18);
			TXT_MENU_LINE 	= new WpadTextView(mContext, false, 270, 75, 3, -1, FontSize, false, 51213);
			// The text box starts at x 139, which is 33 + 106, so it begins right where the
			// 106-wide line image ends.
			ViewRegistration(layout, TXT_MENU_LINE, 139, 18);
			TXT_MENU_LINE.setText("\uc124\uc815 \uba54\ub274\ub97c \ud655\uc778\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.");
			
			// An empty data string still yields one empty entry; that entry matches no name and
			// produces a row with blank text. A null data string throws, and the catch below logs
			// it.
			SetData_Arr = data.split("/");
			
		
			Log.i(TAG, "[SettingMain_MANUAL] SetData_Arr LEN : " + SetData_Arr.length);
			Log.i(TAG, "[SettingMain_MANUAL] now_page : " + set_pageNo);
			
			for( int i=0; i< SetData_Arr.length; i++){
				Log.i(TAG, "[SettingMain_MANUAL] SetData_Arr = " + SetData_Arr[i]);
			}
			
			totalPageNum = setPageNum;
			
			// Number of rows drawn on this page, and the length of both row arrays.
			int lineObjNum = 0;
			Log.i(TAG, "[SettingMain_MANUAL] lineObjNum = " + lineObjNum);
			
			// Six entries per page; a partly filled last page shows only the remainder
			if(SetData_Arr.length%6 == 0 || (SetData_Arr.length/6) >= set_pageNo)
				lineObjNum = 6;
			else
				lineObjNum = SetData_Arr.length%6;
			
			// With 14 entries: page 2 gives 14/6 = 2 >= 2, so it shows 6 rows (entries 6 to 11).
			// Page 3 gives 14/6 = 2 < 3, so it shows 14%6 = 2 rows (entries 12 and 13). With 12
			// entries, 12%6 = 0, so every page shows 6 rows.
			LineCircleArr = new WpadImageView[lineObjNum];
			LineTxtArr = new WpadTextView[lineObjNum];
			

			for(int i = 0 ; i < lineObjNum ; i++ ){
				
				// Global index of the entry. For example, page 2, row 0 reads entry 6. An entry
				// without ":" is used whole as the name.
				String compon_name = SetData_Arr[i+(set_pageNo-1)*6].split(":")[0];
				Log.i(TAG, "[SettingMain_MANUAL] TEXT INPUT - " + compon_name);
				
				// Odd rows use the right-side image and text placement, even rows the left-side
				// one. Both step down 90 pixels per row, so row 5 puts its image at y 577 and its
				// text at y 538.
				if(i%2 == 1){
					// The trailing argument adds the entry's global index to a fixed base. Row 1
					// on page 2 gets 51101 + 1 + 6 = 51108, so no two entries on any page share a
					// value.
					LineCircleArr[i] 	= new WpadImageView(mContext, 0, 814, 62, R.drawable.manual_settingmain_right, 0, 51101 + i + ((set_pageNo-1)*6));
					ViewRegistration(layout, LineCircleArr[i], 239, 127+i*90);

					LineTxtArr[i] = new WpadTextView(mContext, false, 243, 140, 3, -1, FontSize, false, i+51201 + ((set_pageNo-1)*6));
					// The image spans x 239 to 1053 (239 + 814), so the text box at x 1073 sits 20
					// pixels to the right of its end.
					ViewRegistration(layout, LineTxtArr[i], 1073, 88+i*90);		
					
					LineTxtArr[i].setText(Get_Setting_Component_Explain(compon_name));
				}
				else{
					// The left-side image is shifted 34 pixels left of the right-side one (205
					// against 239), with the same size.
					LineCircleArr[i] 	= new WpadImageView(mContext, 0, 814, 62, R.drawable.manual_settingmain_left, 0, 51101 + i + ((set_pageNo-1)*6));
					ViewRegistration(layout, LineCircleArr[i], 205, 127+i*90);

					LineTxtArr[i] = new WpadTextView(mContext, false, 243, 140, 5, -1, FontSize, false, i+51201 + ((set_pageNo-1)*6));
					// The text box sits at the left screen edge, from x 2 to 245.
					ViewRegistration(layout, LineTxtArr[i], 2, 88+i*90);					
					
					LineTxtArr[i].setText(Get_Setting_Component_Explain(compon_name));
				
				}
				
			}			


		
			
		}
		catch(RuntimeException e)
		{
			// Any failure while building, such as a page number past the last entry, which makes
			// the array index overflow, is logged here. The screen then keeps only the views
			// registered before the failure.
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
		// The base class sees every event first; this class only adds the close-on-lift behaviour.
		super.onTouchEvent(v, event);
		try
		{
			final int nEvent = event.getAction();
			final int nID	 = v.getId();
			
			Log.v(TAG, "[onTouchEvent] nEvent [" + nEvent + "], nID [" + nID + "]");
			
			// Only the lift ends the screen, so a press or move alone keeps it open. The view id
			// is logged but not used to choose, so a lift on any view closes it.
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

	
	/**
	 * Maps an entry name to its fixed explanation text by comparing it against each known name in
	 * order; the first match wins. COUPLESENSOR and SHARESENSOR match by substring, so a name such
	 * as "COUPLESENSOR_USE" or any other name containing those words gets the same text. All other
	 * names must match exactly, including case.
	 */
	public String Get_Setting_Component_Explain(String compon_name){
		
		String return_string = "";
		
		if(compon_name.equals("SYSTEM_VOL"))
			return_string = "\uc138\ub300\uae30\uc758 \uc74c\ub7c9\uc744 \r\n\uc870\uc808\ud558\uace0\uc790 \ud560 \ub54c\r\n \ud654\uc0b4\ud45c \uc544\uc774\ucf58\uc744 \r\n\ub20c\ub7ec\uc11c \uc870\uc808\ud558\uc138\uc694.\r\n1~15\ub2e8\uacc4\ub85c \uc870\uc808\ub429\ub2c8\ub2e4.";
		else if (compon_name.equals("LCD_BRIGHT"))
			return_string = "\uc138\ub300\uae30\uc758 \ud654\uba74 \ubc1d\uae30\ub97c \r\n\uc870\uc808\ud558\uace0\uc790 \ud560 \ub54c \ud654\uc0b4\ud45c\r\n\uc544\uc774\ucf58\uc744 \ub20c\ub7ec \uc870\uc808\ud558\uc138\uc694.\r\n";
		else if (compon_name.equals("CLOSE_SENSOR"))
			return_string = "\uadfc\uc811\uc13c\uc11c\uc758 \uac15\ub3c4\ub97c\r\n\uc870\uc808\ud558\uace0\uc790 \ud560 \ub54c \ud654\uc0b4\ud45c\r\n\uc544\uc774\ucf58\uc744 \ub20c\ub7ec \uc870\uc808\ud558\uc138\uc694.\r\n0~5\ub2e8\uacc4\ub85c \uc870\uc808\ub429\ub2c8\ub2e4.";
		else if (compon_name.equals("SLEEP_TIME"))
			return_string = "\uc138\ub300\uae30\uc758 \uc808\uc804\ubaa8\ub4dc\r\n\ub3d9\uc791 \uc2dc\uac04\uc744 \uc870\uc808\ud558\uace0\uc790\r\n\ud560 \ub54c \ud654\uc0b4\ud45c \uc544\uc774\ucf58\uc744\r\n\ub204\ub974\uc138\uc694.";
		else if (compon_name.equals("NOTI_SOUND"))
			return_string = "\uc77c\uc815\ud45c/\uacf5\uc9c0\uc0ac\ud56d\r\n\uc804\uc790\uc561\uc790/\ud0dd\ubc30\ub3c4\ucc29\r\n\uc54c\ub9bc\uc774 \ubc1c\uc0dd\ub418\uc5c8\uc744 \ub54c\r\n\uc54c\ub9bc\uc74c \uc0ac\uc6a9\uc720\ubb34\ub97c\r\n\uc124\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.";
		else if (compon_name.equals("CAR_ARRIVAL_SND"))
			return_string = "\ub4f1\ub85d\ub41c \ucc28\ub7c9\uc774 \ub3c4\ucc29\ud560 \ub54c\r\n\uc138\ub300\uae30\uc5d0 \uc0ac\uc6b4\ub4dc\ub85c \uc54c\ub824\uc8fc\ub294\r\n\uae30\ub2a5\uc744 \uc124\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.";
		else if (compon_name.equals("PHONE_ARS"))
			return_string = "\uc678\ucd9c\ubaa8\ub4dc \uc2dc \uc678\ubd80\uc5d0\uc11c\r\n\uc804\ud654 ARS\ub97c \ud1b5\ud574 \uc81c\uc5b4\r\n\ud558\uace0\uc790 \ud560\ub54c \uc120\ud0dd\ud558\uc138\uc694.";
		else if (compon_name.equals("REMOTE_CTR"))
			return_string = "\uc678\ubd80\uc5d0\uc11c \uc6d0\uaca9\uc81c\uc5b4\ub97c\r\n\ud558\uace0\uc790 \ud560\ub54c \uc120\ud0dd\ud558\uc138\uc694.";
		else if (compon_name.equals("WEB_CTR_PWD"))
			return_string = "\uc6f9\uc744\ud1b5\ud55c \uc6d0\uaca9\uc81c\uc5b4\ub97c \uc704\ud55c\r\n\ube44\ubc00\ubc88\ud638\ub97c \uc124\uc815\ud560\ub54c \r\n\uc120\ud0dd\ud558\uc138\uc694.";
		else if (compon_name.equals("NOISE_USE"))
			return_string = "\uce35\uac04\uc18c\uc74c \uad00\ub828 \ud31d\uc5c5\uc744\r\n\ud654\uba74\uc5d0 \ubc1c\uc0dd\uc2dc\ud0a4\uace0\uc790 \ud560\ub54c\r\n\uc120\ud0dd\ud558\uc138\uc694.";
		else if (compon_name.equals("AS_REGI"))
			return_string = "AS\uc2e0\uccad\uc744 \ud558\uace0\uc790 \ud560\ub54c\r\n\uc120\ud0dd\ud558\uc138\uc694.";
		else if (compon_name.equals("ROOMNAME_SET"))
			return_string = "\ubc29\uba85\uce6d \uc120\ud0dd\uc744 \ud558\uace0\uc790\r\n\ud560\ub54c \uc120\ud0dd\ud558\uc138\uc694.";
		else if (compon_name.equals("SMARTLIGHT_APP"))
			return_string = "BLE \uc571\uc744 \ud1b5\ud574\uc11c \uc870\uba85\uc744\r\n\uc81c\uc5b4\ud558\uace0\uc790 \ud560\ub54c \uc120\ud0dd\ud558\uc138\uc694.";
		else if (compon_name.equals("RELIEFCALL_USE"))
			return_string = "\uc138\ub300 \ud604\uad00 \ud1b5\ud654 \uc2dc\r\n\uc548\uc2ec\ud1b5\ud654\ub97c \ud558\uace0\uc790 \ud560\ub54c\uc120\ud0dd\ud558\uc138\uc694.";
		else if (compon_name.contains("COUPLESENSOR"))
			return_string = "\ubd80\ubd80\uc695\uc2e4 \uc13c\uc11c\ub4f1\uc744\r\n\uc0ac\uc6a9 \ud558\uace0\uc790 \ud560\ub54c\uc120\ud0dd\ud558\uc138\uc694.";
		else if (compon_name.contains("SHARESENSOR"))
			return_string = "\uacf5\uc6a9\uc695\uc2e4 \uc13c\uc11c\ub4f1\uc744\r\n\uc0ac\uc6a9 \ud558\uace0\uc790 \ud560\ub54c\uc120\ud0dd\ud558\uc138\uc694.";
		else if (compon_name.equals("SENSOR_LIGHT"))
			return_string = "\uc13c\uc11c\ub4f1\uc774 \uc124\uce58\uac00\r\n\uc548\ub41c \uacbd\uc6b0 \ub098\ud0c0\ub0a9\ub2c8\ub2e4.";
		else if (compon_name.equals("BAND_LOCATION_ALARM"))
			return_string = "\ub4f1\ub85d\ub41c \uc2a4\ub9c8\ud2b8\ubc34\ub4dc \uac10\uc9c0\uc2dc\r\n\uc138\ub300\uae30\uc5d0 \uc0ac\uc6b4\ub4dc\ub85c \uc54c\ub824\uc8fc\ub294\r\n\uae30\ub2a5\uc744 \uc124\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.";
		else if (compon_name.equals("EASYMODE_USE"))
			return_string = "\uac04\ud3b8\ubaa8\ub4dc\ub97c\r\n\uc124\uc815\ud558\uace0\uc790 \ud560\ub54c\r\n\uc120\ud0dd\ud558\uc138\uc694.";


		
		// An unknown name returns the empty string, so its row shows no text rather than failing.
		return return_string;
	}

	

	

	
}
