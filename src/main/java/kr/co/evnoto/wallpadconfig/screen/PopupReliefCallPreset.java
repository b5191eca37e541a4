/*
 * Shows a popup with four vertical seek bars that set the voice-filter levels for relief calls,
 * each on a 1-to-10 scale, and stores them as one colon-separated string through
 * WallpadStatusData. The constructor first creates an AudioRecordController and arms a 30-second
 * Handler timeout. It then loads the saved levels, initialises MainActivity.mReliefCallIF when it
 * exists, and builds the views from those levels. Dragging a bar updates the matching filterPreset
 * field and level label, highlights that filter's title, and asks the controller to start
 * record-and-play while the controller still exists. OK writes the four levels back before
 * finishing; exit and cancel finish without saving, and onClose cancels the timeout and releases
 * the audio controller.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.artncore.WallPadDataMgr.WallpadStatusData;
import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.MainActivity;
import kr.co.evnoto.wallpadconfig.PopupActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

/**
 * 안심통화를 통화 할 때 들리는 목소리 변조도(필터) 사용자 설정
 *
 */
public class PopupReliefCallPreset extends WpadScreen {

	private static String TAG = "PopupReliefCallPreset";
	Context mContext;
	
	/** 내부 필터 인증 이름 */
	private static final String RELIEFCALL_CERTIFYNAME = "YOUR_CERTIFY_NAME";
	public final static int bufferSize = 1024;		
	/**
	 * Static, so it is shared by every instance; each onProgressChanged overwrites it with the
	 * level of whichever filter moved last.
	 */
	public static int nCurrentDegree = 0;
	
	/** 필터 옵션 */
	int filterPreset01 = 0;
	int filterPreset02 = 0;
	int filterPreset03 = 0;
	int filterPreset04 = 0;
	
	
	/**
	 * Root under external storage; the directory and file name built from it are handed to
	 * AudioRecordController in prepareAudioConfig.
	 */
	private final String AUDIO_RECORDING_ROOT_PATH	= Environment.getExternalStorageDirectory().getAbsolutePath()+ "/wallpaddata/";
	private final String AUDIO_RECORDING_DIR_PATH	= AUDIO_RECORDING_ROOT_PATH + "/wallpadtest/";
	private final String AUDIO_RECORDING_FILE		= "audio_record.pcm";
	/**
	 * 30 000 ms delay before mAudioRecordingTimeoutChecker runs. It is counted from construction,
	 * not from the first touch, since startAudioRecordingTimeoutChecker is called only from
	 * prepareAudioConfig.
	 */
	private static final int AUDIO_RECORDING_INTERVAL   = 30 * 1000;
	/**
	 * Null until prepareAudioConfig runs and again after stopAudioRecording, so every use checks
	 * it for null first.
	 */
	private AudioRecordController mAudioRecordController = null;
	
	private WpadImageView Background;
	private WpadImageView ExitBtn, OKBtn, CancelBtn;
	private WpadImageView ManualBtn;
	
	// 타이틀
	private WpadTextView MainTitle;
	private WpadTextView TXT_TITLE_FILTER_01, TXT_TITLE_FILTER_02, TXT_TITLE_FILTER_03, TXT_TITLE_FILTER_04;
	
	// seekbar 단계 표시용 텍스트
	private WpadTextView TXT_LEVEL_FILTER_01, TXT_LEVEL_FILTER_02, TXT_LEVEL_FILTER_03, TXT_LEVEL_FILTER_04;
	
	// seekbar
	private SeekBar SEEKBAR_FILTER_01, SEEKBAR_FILTER_02, SEEKBAR_FILTER_03, SEEKBAR_FILTER_04;
	
	/**
	 * Order matters here. The audio controller and timeout start first, and initFilterPreset must
	 * fill the filterPreset fields before the level labels and bar positions read them. The
	 * listener fields declared further down are already set, because Java runs field initializers
	 * before this body.
	 */
	public PopupReliefCallPreset(Context context, RelativeLayout parent, WallPadAPI _api) {
        super(context, parent);
        mContext = context;                	
		
    	prepareAudioConfig();	
    	initFilterPreset();
    	
    	/** 내부 필터 사용 */
    	if(MainActivity.mReliefCallIF!=null)
    		Log.d(TAG, "[PopupReliefCallPreset] VRSoftInit = "+MainActivity.mReliefCallIF.VRSoftInit(RELIEFCALL_CERTIFYNAME, bufferSize));			
    	
    	//0. 팝업대기화면
		Background = new WpadImageView(context, 0, 990, 680, R.drawable.bg_popup, 0, 30100);
		ViewRegistration(parent, Background, 0, 0);  
        
        // 종료 끄기 버튼
    	ExitBtn = new WpadImageView(context, 1, 80, 80, R.drawable.but_close, R.drawable.but_close_p, 30202);
		ViewRegistration(parent, ExitBtn, Common.PopupNomalMarginLEFT(1048), Common.PopupNomalMarginTOP(67));
		
		// 설정 저장 버튼
    	OKBtn = new WpadImageView(context, 1, 360, 80, R.drawable.but_popup_ok, R.drawable.but_popup_ok_p, 30200);
		ViewRegistration(parent, OKBtn, Common.PopupNomalMarginLEFT(275), Common.PopupNomalMarginTOP(643));
		
		// 아무변화 저장안하고 취소 버튼
    	CancelBtn = new WpadImageView(context, 1, 360, 80, R.drawable.but_popup_cancel, R.drawable.but_popup_cancel_p, 30201);
		ViewRegistration(parent, CancelBtn, Common.PopupNomalMarginLEFT(645), Common.PopupNomalMarginTOP(643));
		
		// 매뉴얼 버튼
		ManualBtn = new WpadImageView(context, 1, 98, 98, R.drawable.topbar_icon_manual_normal, R.drawable.topbar_icon_manual_pressed, 30203);
        ViewRegistration(parent, ManualBtn, Common.PopupNomalMarginLEFT(149), Common.PopupNomalMarginTOP(60));
        // The cast assumes the context is a PopupActivity; GetManualUse decides whether the manual
        // button is shown.
        setManualBtnVisible( ( (PopupActivity)mContext).GetManualUse() );	
    		
		// 설정메뉴 타이틀
		MainTitle = new WpadTextView(getContext(), false, 990, 90, 17, -1, 46, false, 30300);
		ViewRegistration(super.getLayout(), MainTitle, 0, Common.PopupNomalMarginTOP(62)); 
		MainTitle.setText("안심통화 변조도설정");
					
		// 안심통화 필터 텍스트
		TXT_TITLE_FILTER_01 = new WpadTextView(getContext(), false, 96, 33, 17, -1, 25, false, 30305);
		ViewRegistration(super.getLayout(), TXT_TITLE_FILTER_01, Common.PopupNomalMarginLEFT(275), Common.PopupNomalMarginTOP(577)); 
		TXT_TITLE_FILTER_01.setText("필터1");
		
		TXT_TITLE_FILTER_02 = new WpadTextView(getContext(), false, 96, 33, 17, -1, 25, false, 30305);
		ViewRegistration(super.getLayout(), TXT_TITLE_FILTER_02, Common.PopupNomalMarginLEFT(486), Common.PopupNomalMarginTOP(577)); 
		TXT_TITLE_FILTER_02.setText("필터2");
		
		TXT_TITLE_FILTER_03 = new WpadTextView(getContext(), false, 96, 33, 17, -1, 25, false, 30305);
		ViewRegistration(super.getLayout(), TXT_TITLE_FILTER_03, Common.PopupNomalMarginLEFT(698), Common.PopupNomalMarginTOP(577)); 
		TXT_TITLE_FILTER_03.setText("필터3");
		
		TXT_TITLE_FILTER_04 = new WpadTextView(getContext(), false, 96, 33, 17, -1, 25, false, 30305);
		ViewRegistration(super.getLayout(), TXT_TITLE_FILTER_04, Common.PopupNomalMarginLEFT(909), Common.PopupNomalMarginTOP(577)); 
		TXT_TITLE_FILTER_04.setText("필터4");
		
		// 안심통화 필터 단계 나타내는 텍스트
		TXT_LEVEL_FILTER_01 = new WpadTextView(context, false, 40, 40, 17, -1, 30, false, 30301);
		ViewRegistration(parent, TXT_LEVEL_FILTER_01, Common.PopupNomalMarginLEFT(297), Common.PopupNomalMarginTOP(163)); 
		// Shows the level as loaded; for a stored 0 the label reads 0 until the bar is moved,
		// since getCtrlLevel never returns less than 1.
		TXT_LEVEL_FILTER_01.setText(String.valueOf(filterPreset01));
		
		TXT_LEVEL_FILTER_02 = new WpadTextView(context, false, 40, 40, 17, -1, 30, false, 30302);
		ViewRegistration(parent, TXT_LEVEL_FILTER_02, Common.PopupNomalMarginLEFT(508), Common.PopupNomalMarginTOP(163)); 
		TXT_LEVEL_FILTER_02.setText(String.valueOf(filterPreset02));
		
		TXT_LEVEL_FILTER_03 = new WpadTextView(context, false, 40, 40, 17, -1, 30, false, 30303);
		ViewRegistration(parent, TXT_LEVEL_FILTER_03, Common.PopupNomalMarginLEFT(720), Common.PopupNomalMarginTOP(163)); 
		TXT_LEVEL_FILTER_03.setText(String.valueOf(filterPreset03));
		
		TXT_LEVEL_FILTER_04 = new WpadTextView(context, false, 40, 40, 17, -1, 30, false, 30304);
		ViewRegistration(parent, TXT_LEVEL_FILTER_04, Common.PopupNomalMarginLEFT(931), Common.PopupNomalMarginTOP(163)); 
		TXT_LEVEL_FILTER_04.setText(String.valueOf(filterPreset04));
		

		// 안심통화 필터 seekbar 선언
		LinearLayout seekBarView;		
		LayoutInflater layoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);			
    	
		// Inflated with no root, so the RelativeLayout params are set by hand below before the
		// view is added to parent. Each inflate gives a new view, and only its SeekBar reference
		// is kept.
		seekBarView = (LinearLayout)layoutInflater.inflate(R.layout.seekbar, null);	     		
		RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The four bars sit 170 px apart horizontally (5, 175, 345, 515) at the same top margin.
		param1.setMargins(5, 116, 0, 0);
		seekBarView.setLayoutParams(param1);
		SEEKBAR_FILTER_01 = (SeekBar)seekBarView.findViewById(R.id.seekBar);
		// Rotating by 270 degrees turns the bar vertical, with its minimum at the bottom.
		SEEKBAR_FILTER_01.setRotation(270);
		// Progress runs 0 to 100, and getCtrlLevel folds it into levels 1 to 10.
		SEEKBAR_FILTER_01.setMax(100);	// 1~10단계
		SEEKBAR_FILTER_01.setOnSeekBarChangeListener(mOnFilterSeekBarChangeListener_01);
		// The listener is attached before this call, so a change away from progress 0 fires
		// onProgressChanged, which rewrites filterPreset01, its label and nCurrentDegree. A stored
		// level n in 1..10 maps back to itself, e.g. 7 -> 70 -> 7.
		SEEKBAR_FILTER_01.setProgress(filterPreset01 * 10);
		parent.addView(seekBarView);
		
		seekBarView = (LinearLayout)layoutInflater.inflate(R.layout.seekbar, null);	     		
		RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		param2.setMargins(175, 116, 0, 0);
		seekBarView.setLayoutParams(param2);
		SEEKBAR_FILTER_02 = (SeekBar)seekBarView.findViewById(R.id.seekBar);
		SEEKBAR_FILTER_02.setRotation(270);
		SEEKBAR_FILTER_02.setMax(100);	// 1~10단계
		SEEKBAR_FILTER_02.setOnSeekBarChangeListener(mOnFilterSeekBarChangeListener_02);
		SEEKBAR_FILTER_02.setProgress(filterPreset02 * 10);
		parent.addView(seekBarView);

		seekBarView = (LinearLayout)layoutInflater.inflate(R.layout.seekbar, null);	     		
		RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		param3.setMargins(345, 116, 0, 0);
		seekBarView.setLayoutParams(param3);
		SEEKBAR_FILTER_03 = (SeekBar)seekBarView.findViewById(R.id.seekBar);
		SEEKBAR_FILTER_03.setRotation(270);
		SEEKBAR_FILTER_03.setMax(100);	// 1~10단계
		SEEKBAR_FILTER_03.setOnSeekBarChangeListener(mOnFilterSeekBarChangeListener_03);
		SEEKBAR_FILTER_03.setProgress(filterPreset03 * 10);
		parent.addView(seekBarView);

		seekBarView = (LinearLayout)layoutInflater.inflate(R.layout.seekbar, null);	     		
		RelativeLayout.LayoutParams param4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		param4.setMargins(515, 116, 0, 0);
		seekBarView.setLayoutParams(param4);
		SEEKBAR_FILTER_04 = (SeekBar)seekBarView.findViewById(R.id.seekBar);
		SEEKBAR_FILTER_04.setRotation(270);
		SEEKBAR_FILTER_04.setMax(100);	// 1~10단계
		SEEKBAR_FILTER_04.setOnSeekBarChangeListener(mOnFilterSeekBarChangeListener_04);
		SEEKBAR_FILTER_04.setProgress(filterPreset04 * 10);
		parent.addView(seekBarView);
		
    }
	
	@Override
	protected void onClose() {
		super.onClose();
		// Cancels the pending timeout before stopping, so the runnable cannot call
		// stopAudioRecording again after close.
		stopAudioRecordingTimeoutChecker();
		stopAudioRecording();
		if (mAudioRecordController != null) mAudioRecordController.releaseAudioRecordControls();
	}
	
    @Override
	protected void onTouchEvent(View v, MotionEvent event) {
		super.onTouchEvent(v, event);
		
		// The ids match the last constructor argument given to each button: 30202 exit, 30200 OK,
		// 30201 cancel, 30203 manual.
		int nen = v.getId();		// 터치된 뷰의 id
		
        // Buttons act only on ACTION_UP; every other action is handled only by the superclass call
        // above.
        if (event.getAction() == MotionEvent.ACTION_UP) {
        	
        	// 팝업 종료 호출 버튼
    		if (nen == 30202) {
    			Log.d(TAG, "[onTouchEvent] [EXIT] BUTTON !!!");
    			MainActivity.mSound.Play(101);
    	   		super.finish();
    	   		
    		// 저장 버튼
    		} else if (nen == 30200) {
    			Log.d(TAG, "[onTouchEvent] [OK] BUTTON !!!");
    			MainActivity.mSound.Play(101);
    			// Saving runs before finish so the four current filterPreset values are written;
    			// exit and cancel skip it, and moved bars are then not stored.
    			saveFilterPreset();
    			super.finish();
    			
    		// 취소 버튼
    		} else if(nen == 30201) { 
    			Log.d(TAG, "[onTouchEvent] [CANCEL] BUTTON !!!");
    			MainActivity.mSound.Play(101);
    			super.finish();
    			
			} else if (nen == 30203) {
				Log.d(TAG, "[onTouchEvent] [MANUAL] BUTTON !!!");
				
				// Opens the manual without finishing the popup.
				MainActivity.mSound.Play(101);
				((PopupActivity)mContext).StartManual(59000);
			}
        }
	}
    
    /**
     * 필터1~4 seekbar change Listener 
     */    
	//filter1
    SeekBar.OnSeekBarChangeListener mOnFilterSeekBarChangeListener_01 = new SeekBar.OnSeekBarChangeListener() {

		// Runs for both user drags and programmatic setProgress. fromUser is ignored, so the
		// constructor's initial setProgress also updates the preset and label.
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			nCurrentDegree = getCtrlLevel(progress);
			filterPreset01 = nCurrentDegree;
			TXT_LEVEL_FILTER_01.setText(String.valueOf(getCtrlLevel(progress)));
		}
		
		// Touch start highlights this filter's title and starts record-and-play; touch end only
		// resets the colours and leaves audio running.
		public void onStartTrackingTouch(SeekBar seekBar) {
			showSelectedFilter(CHOICE_FILTER_01);
		}

		public void onStopTrackingTouch(SeekBar seekBar) {
			showSelectedFilter(NO_SHOW_FILTER);		
		}
	};

	//filter2
	SeekBar.OnSeekBarChangeListener mOnFilterSeekBarChangeListener_02 = new SeekBar.OnSeekBarChangeListener() {

		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			nCurrentDegree = getCtrlLevel(progress);
			filterPreset02 = nCurrentDegree;
			TXT_LEVEL_FILTER_02.setText(String.valueOf(getCtrlLevel(progress)));
		}
		
		public void onStartTrackingTouch(SeekBar seekBar) {
			showSelectedFilter(CHOICE_FILTER_02);
		}

		public void onStopTrackingTouch(SeekBar seekBar) {
			showSelectedFilter(NO_SHOW_FILTER);		
		}
	};

	//filter3
	SeekBar.OnSeekBarChangeListener mOnFilterSeekBarChangeListener_03 = new SeekBar.OnSeekBarChangeListener() {

		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			nCurrentDegree = getCtrlLevel(progress);
			filterPreset03 = nCurrentDegree;
			TXT_LEVEL_FILTER_03.setText(String.valueOf(getCtrlLevel(progress)));
		}
		
		public void onStartTrackingTouch(SeekBar seekBar) {
			showSelectedFilter(CHOICE_FILTER_03);
		}

		public void onStopTrackingTouch(SeekBar seekBar) {
			showSelectedFilter(NO_SHOW_FILTER);		
		}
	};

	//filter4
	SeekBar.OnSeekBarChangeListener mOnFilterSeekBarChangeListener_04 = new SeekBar.OnSeekBarChangeListener() {

		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			nCurrentDegree = getCtrlLevel(progress);
			filterPreset04 = nCurrentDegree;
			TXT_LEVEL_FILTER_04.setText(String.valueOf(getCtrlLevel(progress)));
		}
		
		public void onStartTrackingTouch(SeekBar seekBar) {
			showSelectedFilter(CHOICE_FILTER_04);
		}

		public void onStopTrackingTouch(SeekBar seekBar) {
			showSelectedFilter(NO_SHOW_FILTER);		
		}
	};
	
	/**
	 * Selectors for showSelectedFilter: 1 to 4 pick a filter and 0 clears the highlight. They are
	 * compile-time constants, so the listeners above can use them.
	 */
	private static final int CHOICE_FILTER_01 = 1;
	private static final int CHOICE_FILTER_02 = 2;
	private static final int CHOICE_FILTER_03 = 3;
	private static final int CHOICE_FILTER_04 = 4;
	private static final int NO_SHOW_FILTER   = 0;
	
	/**
	 * 필터 1~4중 선택한 필터의 문구가 오렌지색으로 빛나게 한다.
	 * 
	 * @param seekBarNo filter number (1~4)
	 */
	private void showSelectedFilter(int seekBarNo) {
		try {
			Log.d(TAG, "[showSelectedFilter] seekBarNo [" + seekBarNo + "]");
			// Each filter case starts the controller and colours exactly one title orange. The
			// NO_SHOW_FILTER and default cases paint all four white without touching audio.
			switch (seekBarNo) {
				case CHOICE_FILTER_01:
					// After the 30-second timeout or onClose the controller is null, so touching a
					// bar then changes only the colours.
					if (mAudioRecordController != null) mAudioRecordController.recordAndPlayStart();
					
					TXT_TITLE_FILTER_01.setTextColor(getContext().getResources().getColor(R.color.orange));
					TXT_TITLE_FILTER_02.setTextColor(getContext().getResources().getColor(R.color.white));
					TXT_TITLE_FILTER_03.setTextColor(getContext().getResources().getColor(R.color.white));
					TXT_TITLE_FILTER_04.setTextColor(getContext().getResources().getColor(R.color.white));
					break;
				case CHOICE_FILTER_02:
					if (mAudioRecordController != null) mAudioRecordController.recordAndPlayStart();
					
					TXT_TITLE_FILTER_01.setTextColor(getContext().getResources().getColor(R.color.white));
					TXT_TITLE_FILTER_02.setTextColor(getContext().getResources().getColor(R.color.orange));
					TXT_TITLE_FILTER_03.setTextColor(getContext().getResources().getColor(R.color.white));
					TXT_TITLE_FILTER_04.setTextColor(getContext().getResources().getColor(R.color.white));
					break;
				case CHOICE_FILTER_03:
					if (mAudioRecordController != null) mAudioRecordController.recordAndPlayStart();
					
					TXT_TITLE_FILTER_01.setTextColor(getContext().getResources().getColor(R.color.white));
					TXT_TITLE_FILTER_02.setTextColor(getContext().getResources().getColor(R.color.white));
					TXT_TITLE_FILTER_03.setTextColor(getContext().getResources().getColor(R.color.orange));
					TXT_TITLE_FILTER_04.setTextColor(getContext().getResources().getColor(R.color.white));					
					break;
				case CHOICE_FILTER_04:
					if (mAudioRecordController != null) mAudioRecordController.recordAndPlayStart();
					
					TXT_TITLE_FILTER_01.setTextColor(getContext().getResources().getColor(R.color.white));
					TXT_TITLE_FILTER_02.setTextColor(getContext().getResources().getColor(R.color.white));
					TXT_TITLE_FILTER_03.setTextColor(getContext().getResources().getColor(R.color.white));
					TXT_TITLE_FILTER_04.setTextColor(getContext().getResources().getColor(R.color.orange));												
					break;
				case NO_SHOW_FILTER:
				default:
					TXT_TITLE_FILTER_01.setTextColor(getContext().getResources().getColor(R.color.white));
					TXT_TITLE_FILTER_02.setTextColor(getContext().getResources().getColor(R.color.white));
					TXT_TITLE_FILTER_03.setTextColor(getContext().getResources().getColor(R.color.white));
					TXT_TITLE_FILTER_04.setTextColor(getContext().getResources().getColor(R.color.white));
					break;
			}
		} catch(RuntimeException e){
			LogUtil.errorLogInfo("", TAG, e);
		} catch (Exception e) {
			Log.e(TAG, "[Exception] showSelectedFilter(int seekBarNo)");
			LogUtil.errorLogInfo("", TAG, e);
		}
		
	}
	
	/**
	 * seekbar 값에따른 전체 10단계로 보이게 하는 함수
	 * @param nValue seekbar value
	 * @return 1~10 단계
	 */
	private int getCtrlLevel(int nValue) {
		// Rounds up to tens. 0 and 1..10 give 1, 11..20 give 2, and so on; e.g. 35 -> 3 remainder
		// 5 -> 4, and 100 -> 10.
		int result = 1;
		try{
			// Zero is handled apart because 0/10 would give level 0.
			if( nValue == 0 ) {
				return 1;
			}else{
				result = nValue / 10;
				if( nValue % 10 != 0 ) 
					result++;
			}
			Log.d(TAG, "[getCtrlLevel] result [" + result + "]");
		}catch(RuntimeException e){
			LogUtil.errorLogInfo("", TAG, e);
			result = 1;
		}catch(Exception e){
			Log.e(TAG, "[Exception] getCtrlLevel(int nValue)");
			LogUtil.errorLogInfo("", TAG, e);
			result = 1;
		}
		return result;
	}
	
	/**
	 * Database에서 필터값을 가져온후(:로 구분자) 필터 옵션 변수에 담아줌
	 */
	private void initFilterPreset() {
		try{
			// Reads the stored degree string, e.g. "3:5:1:10", which is split on colons into one
			// part per filter.
			WallpadStatusData wpStatusMgr = new WallpadStatusData(getContext());			
			String strValue = wpStatusMgr.GetReliefCallDegree();
			String [] presetArray = strValue.split(":");
			wpStatusMgr.closeDB();

 			if( presetArray != null ) {
				for(int i=0; i<presetArray.length; i++){
					Log.d(TAG, "[initFilterPreset] presetArray [" + i + "] = " + presetArray[i] + "");
				}
 				
				// Parsed in order with no length check. With "3:5" the third index throws, the
				// exception is caught and logged, and filters 3 and 4 stay 0. A non-numeric part
				// likewise stops parsing at that field.
				filterPreset01 = Integer.parseInt(presetArray[0]);
				filterPreset02 = Integer.parseInt(presetArray[1]);
				filterPreset03 = Integer.parseInt(presetArray[2]);
				filterPreset04 = Integer.parseInt(presetArray[3]);
 			} else {
 				Log.w(TAG, "[initFilterPreset] presetArray is null!!");
 			}
		}catch(RuntimeException e){
 			LogUtil.errorLogInfo("", TAG, e);
 		}catch(Exception e){
 			Log.e(TAG, "[Exception] initFilterPreset()");
 			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	/**
	 * 사용자가 조정한 필터1~4를 Database에 update함
	 */
	private void saveFilterPreset() {
		try{
			// Same colon format that initFilterPreset reads; e.g. levels 3, 5, 1, 10 give
			// "3:5:1:10".
			String strPreset = filterPreset01 + ":" + filterPreset02 + ":" + filterPreset03 + ":" + filterPreset04;
			Log.d(TAG, "[saveFilterPreset] strPreset [" + strPreset + "]");
			
			// A fresh WallpadStatusData is opened for each save and closed afterwards. Any failure
			// is only logged, and the caller still finishes the popup.
			WallpadStatusData wpStatusMgr = new WallpadStatusData(getContext());
			wpStatusMgr.SetReliefCallDegree(strPreset);
			wpStatusMgr.closeDB();
		}catch(RuntimeException e){
			LogUtil.errorLogInfo("", TAG, e);
		}catch(Exception e){
			Log.e(TAG, "[Exception] saveFilterPreset()");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	//=================================== 음성녹음 ============================
	/**
	 * 음성녹음 객체 생성하기		
	 */
	private void prepareAudioConfig() {
		try{
			Log.d(TAG,"[prepareAudioConfig]");
			// The null check makes repeat calls do nothing while a controller exists, so the
			// timeout is armed once per controller.
			if (mAudioRecordController == null) {
				mAudioRecordController = new AudioRecordController(getContext(), AUDIO_RECORDING_DIR_PATH, AUDIO_RECORDING_FILE);
				startAudioRecordingTimeoutChecker();
			}
		} catch(RuntimeException e){
			LogUtil.errorLogInfo("", TAG, e);
		} catch(Exception e) {
			Log.e(TAG, "[Exception] prepareAudioConfig()");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/** 음성녹음 시간 체크하기	*/
	private boolean bRunningAudioRecording = false;
	/**
	 * Created on the constructing thread, so the timeout runnable runs on that thread's looper.
	 */
	private final Handler mHandler = new Handler();
	/**
	 * Runs once, AUDIO_RECORDING_INTERVAL after being posted. The flag check makes it do nothing
	 * once stopAudioRecordingTimeoutChecker has cleared bRunningAudioRecording.
	 */
	private final Runnable mAudioRecordingTimeoutChecker = new Runnable() {
		public void run() {
			if (bRunningAudioRecording) stopAudioRecording();
		}
	};
	
	/**
	 * 음성녹음 시간을 체크하기 위한 타이머 시작
	 */
	private void startAudioRecordingTimeoutChecker() {
		try{
			// Removing first keeps at most one pending run, so a restart resets the 30-second
			// window instead of adding a second timer.
			mHandler.removeCallbacks(mAudioRecordingTimeoutChecker);
			mHandler.postDelayed(mAudioRecordingTimeoutChecker, AUDIO_RECORDING_INTERVAL);
			bRunningAudioRecording = true;
		}catch(RuntimeException e){
			LogUtil.errorLogInfo("", TAG, e);
		}catch(Exception e){
			Log.e(TAG, "[Exception] startAudioRecordingTimeoutChecker()");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	/**
	 * 음성녹음 시간 체크하기 위한 타이머 중지
	 */
	public void stopAudioRecordingTimeoutChecker() {
		try{
			Log.d(TAG,"[stopAudioRecordingTimeoutChecker] bRunningAudioRecording [" + bRunningAudioRecording + "]");
			// Cancels the pending run and clears the flag; the flag also stops a run that is
			// already executing.
			mHandler.removeCallbacks(mAudioRecordingTimeoutChecker);
			bRunningAudioRecording = false;
		}catch(RuntimeException e){
			LogUtil.errorLogInfo("", TAG, e);
		}catch(Exception e){
			Log.e(TAG, "[Exception] stopAudioRecordingTimeoutChecker()");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/** 
	 * 음성녹음 중지하기 
	 */
	private void stopAudioRecording() {
		// Stops, releases and drops the controller; nulling it turns later calls here and in
		// showSelectedFilter into no-ops.
		if (mAudioRecordController != null) {
			mAudioRecordController.recordAndPlayStop();
			mAudioRecordController.releaseAudioRecordControls();
			mAudioRecordController = null;
		}
	}

	/**
	 * 매뉴얼 사용여부에 따라 버튼 visible 처리
	 * @param bUse 매뉴얼 사용 여부
	 * @return 항상 true
	 */
	private boolean setManualBtnVisible(boolean bUse) {
		
		if (bUse)
		{
			if (ManualBtn.getVisibility() != View.VISIBLE) ManualBtn.setVisibility(View.VISIBLE);
			// bringToFront moves the button to the top of its parent's drawing order, so views
			// added later do not cover it.
			ManualBtn.bringToFront();
		}
		else
		{
			// INVISIBLE rather than GONE, so the hidden button keeps its place in the layout.
			if (ManualBtn.getVisibility() != View.INVISIBLE) ManualBtn.setVisibility(View.INVISIBLE);
		}
		return true;
	}
}
