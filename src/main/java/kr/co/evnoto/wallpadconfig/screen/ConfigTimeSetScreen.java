/*
 * A date-and-time setting screen: the user steps year, month, day, hour and minute with left and
 * right arrow buttons, then presses a confirm button to broadcast the chosen time. The constructor
 * first calls initialInfo to fill the Cur* fields from the device clock. It then builds one of two
 * layouts, easy mode or normal, chosen by the hosting MainActivity, and every label reads those
 * fields. onTouchEvent maps each touched view's id to a Change*Draw method, which edits one Cur*
 * field, keeps it in range and redraws its label. The confirm id calls SaveChangeTime, which turns
 * the same fields into two broadcast intents and refreshes the title.
 */
package kr.co.evnoto.wallpadconfig.screen;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import com.artncore.wallpadapi.WallPadAPI;

import java.util.Calendar;

import kr.co.evnoto.wallpadconfig.MainActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class ConfigTimeSetScreen extends WpadScreen
{    
	/**
	 * Log tag shared by every Log call here and by the error reports in SaveChangeTime; it
	 * resolves to the runtime class's simple name.
	 */
	String TAG = this.getClass().getSimpleName();
	/**
	 * Static, so every instance shares it, and each constructor call overwrites it. SaveChangeTime
	 * sends its first broadcast through this context and its second through getContext().
	 */
	static	Context	mContext;
	WpadImageView	Background_01;
	WpadImageView	Background_02;

	private WallPadAPI			mWallPadAPI = null;
	/**
	 * Created in initialInfo and later reused by ChangeDateDraw as scratch space to find how many
	 * days the selected month has.
	 */
	private Calendar			m_CurCalendar;

	
	/**
	 * Confirm button; touching it ends in SaveChangeTime.
	 */
	WpadImageView	Btn_Confirm;
	
	/**
	 * Arrow buttons in pairs: each *_L steps its field down and each *_R steps it up. Which is
	 * which is decided by the id each one is built with.
	 */
	WpadImageView	Year_L;
	WpadImageView	Year_R;
	WpadImageView	Month_L;
	WpadImageView	Month_R;
	WpadImageView	Date_L;
	WpadImageView	Date_R;
	WpadImageView	Hour_L;
	WpadImageView	Hour_R;
	WpadImageView	Min_L;
	WpadImageView	Min_R;
	
	/**
	 * Static caption labels drawn to the left of each row.
	 */
	WpadTextView	Year;
	WpadTextView	Month;
	WpadTextView	Date;
	WpadTextView	Hour;
	WpadTextView	Min;
	
	/**
	 * Value labels that show the current Cur* numbers; the Change*Draw methods rewrite them after
	 * every step.
	 */
	WpadTextView	Text_Year;
	WpadTextView	Text_Month;
	WpadTextView	Text_Date;
	WpadTextView	Text_Hour;
	WpadTextView	Text_Min;
	
	private	WpadTextView	Title;

	/**
	 * Editable selection. CurMonth is 1 to 12, one more than Calendar.MONTH, and CurHour is 0 to
	 * 23 from HOUR_OF_DAY; these are the ranges the Change*Draw methods wrap within.
	 */
	private	int				CurYear		;
	private	int				CurMonth	;
	private	int				CurDate		;
	private	int				CurHour		;
	private	int				CurMin		;
	private	int				CurSecond	;
	private	int				CurNoon		;

	private	DatePickerDialog	dateDialog;
	
	private	final	int		ContentsFontSize	=	10		;
	private	final	int		TitleFontSize	=	12			;	
	
	/**
	 * Read once in the constructor, so switching the mode while this screen is open has no effect
	 * until a new instance is built.
	 */
	boolean EasyModeUse = false;

	/**
	 * Thin wrapper that sends debug lines under TAG.
	 */
	private void DebugLogOutput(String Strings)
	{
		Log.d(TAG, Strings);
	}

	/**
	 * The context must be a MainActivity because it is cast for the easy-mode query; any other
	 * Context throws ClassCastException. initialInfo has to run before the views are built, or
	 * every label would show 0.
	 */
	public ConfigTimeSetScreen(Context context, RelativeLayout layout, WallPadAPI wallpadAPI, int TargetAddress)
	{
		super(context, layout);
		Log.d(TAG, "[START - Screen] --------------------------------------------");

		mContext	=	context;
		mWallPadAPI = wallpadAPI;
		initialInfo();
		// The layout choice is made here and fixed for this instance's lifetime.
		EasyModeUse = ((MainActivity)mContext).GetEasyModeUXUse();
		// Easy mode uses 80-pixel-tall rows starting at y 236 with a 90-pixel step (236, 326, 416,
		// 506, 596), and the right arrows sit at x 786.
		if(EasyModeUse)
		{
			// The backgrounds are registered first; the other views follow in a fixed order.
			ViewRegistration(layout		, Background_01		=	new WpadImageView(context		, 0, 1280, 690	,	 R.drawable.bg_body				, 0	, 10100	) ,Common.ImgPosion.GetX(0	) , Common.ImgPosion.GetY(110));
			ViewRegistration(layout		, Background_02		=	new WpadImageView(getContext()	, 0, 724, 452	,	 R.drawable.easymode_bg_line		, 0	, 3100	) ,Common.ImgPosion.GetX(142) , Common.ImgPosion.GetY(230));
			ViewRegistration(layout,  	Title				=	new WpadTextView(getContext()	, true, 724, 97	,	 17, Color.WHITE			, 44, true, 7300)	,Common.ImgPosion.GetX(142) , Common.ImgPosion.GetY(138));
			// Title summarises the whole selection with Korean unit suffixes. It keeps this value
			// until a successful SaveChangeTime rewrites it, so it shows the last saved time
			// rather than the one being edited.
			Title.setText(String.valueOf(CurYear)+"년 "+String.valueOf(CurMonth)+"월 "+String.valueOf(CurDate)+"일 "+String.valueOf(CurHour)+"시 "+String.valueOf(CurMin)+"분 ");
			// Each button's last constructor number is the same value that onTouchEvent compares
			// with view.getId(), so changing one number without the other silently disconnects the
			// button.
			ViewRegistration(layout		, Btn_Confirm		=	new WpadImageView(context		, 1, 230, 544	,	 R.drawable.easymode_set_time_btn_ok_normal		,	 R.drawable.easymode_set_time_btn_ok_pressed	, 10220	) ,Common.ImgPosion.GetX(908	) , Common.ImgPosion.GetY(138));
			//아래 좌우버튼
			ViewRegistration(layout		, Year_L			=	new WpadImageView(context		, 2, 80, 80		,	 R.drawable.easymode_btn_box_back_normal			,	 R.drawable.easymode_btn_box_back_pressed		, 10200	) ,Common.ImgPosion.GetX(430	) , Common.ImgPosion.GetY(236));
			ViewRegistration(layout		, Year_R			=	new WpadImageView(context		, 2, 80, 80		,	 R.drawable.easymode_btn_box_next_normal			,	 R.drawable.easymode_btn_box_next_pressed		, 10207	) ,Common.ImgPosion.GetX(786	) , Common.ImgPosion.GetY(236)); 
			ViewRegistration(layout		, Month_L			=	new WpadImageView(context		, 2, 80, 80		,	 R.drawable.easymode_btn_box_back_normal			,	 R.drawable.easymode_btn_box_back_pressed		, 10201	) ,Common.ImgPosion.GetX(430	) , Common.ImgPosion.GetY(326));
			ViewRegistration(layout		, Month_R			=	new WpadImageView(context		, 2, 80, 80		,	 R.drawable.easymode_btn_box_next_normal			,	 R.drawable.easymode_btn_box_next_pressed		, 10208	) ,Common.ImgPosion.GetX(786	) , Common.ImgPosion.GetY(326));
			ViewRegistration(layout		, Date_L			=	new WpadImageView(context		, 2, 80, 80		,	 R.drawable.easymode_btn_box_back_normal			,	 R.drawable.easymode_btn_box_back_pressed		, 10202	) ,Common.ImgPosion.GetX(430	) , Common.ImgPosion.GetY(416));
			ViewRegistration(layout		, Date_R			=	new WpadImageView(context		, 2, 80, 80		,	 R.drawable.easymode_btn_box_next_normal			,	 R.drawable.easymode_btn_box_next_pressed		, 10209	) ,Common.ImgPosion.GetX(786	) , Common.ImgPosion.GetY(416));
			ViewRegistration(layout		, Hour_L			=	new WpadImageView(context		, 2, 80, 80		,	 R.drawable.easymode_btn_box_back_normal			,	 R.drawable.easymode_btn_box_back_pressed		, 10203	) ,Common.ImgPosion.GetX(430	) , Common.ImgPosion.GetY(506));
			ViewRegistration(layout		, Hour_R			=	new WpadImageView(context		, 2, 80, 80		,	 R.drawable.easymode_btn_box_next_normal			,	 R.drawable.easymode_btn_box_next_pressed		, 10210	) ,Common.ImgPosion.GetX(786	) , Common.ImgPosion.GetY(506));
			ViewRegistration(layout		, Min_L				=	new WpadImageView(context		, 2, 80, 80		,	 R.drawable.easymode_btn_box_back_normal			,	 R.drawable.easymode_btn_box_back_pressed		, 10204	) ,Common.ImgPosion.GetX(430	) , Common.ImgPosion.GetY(596));
			ViewRegistration(layout		, Min_R				=	new WpadImageView(context		, 2, 80, 80		,	 R.drawable.easymode_btn_box_next_normal			,	 R.drawable.easymode_btn_box_next_pressed		, 10211	) ,Common.ImgPosion.GetX(786	) , Common.ImgPosion.GetY(596));
			
			// Row captions are bilingual; only their text differs between rows, while size and
			// colour stay the same.
			ViewRegistration(layout		, Year				=	new WpadTextView(context		, true,  244, 80	,  3	, -6921166, 44, false, 0)	,Common.ImgPosion.GetX(186) , Common.ImgPosion.GetY(236)						);
			Year.setText("년 Year");
			ViewRegistration(layout	,	 Month			=	new WpadTextView(context		, true,  244, 80	,  3	, -6921166, 44, false, 0)	,Common.ImgPosion.GetX(186) , Common.ImgPosion.GetY(326)						);
			Month.setText("월 Month");
			ViewRegistration(layout	,	 Date			=	new WpadTextView(context		, true,  244, 80	,  3	, -6921166, 44, false, 0)	,Common.ImgPosion.GetX(186)	, Common.ImgPosion.GetY(416)						);
			Date.setText("일 Day");
			ViewRegistration(layout	,	 Hour			=	new WpadTextView(context		, true,  244, 80	,  3	, -6921166, 44, false, 0)	,Common.ImgPosion.GetX(186)	, Common.ImgPosion.GetY(506)						);
			Hour.setText("시 Hour");
			ViewRegistration(layout	,	 Min			=	new WpadTextView(context		, true,  244, 80	,  3	, -6921166, 44, false, 0)	,Common.ImgPosion.GetX(186)	, Common.ImgPosion.GetY(596)						);
			Min.setText("분 Minute");
			
			// Value labels start with the times read by initialInfo.
			ViewRegistration(layout	,	 Text_Year		=	new WpadTextView(context		, true,  276, 80	,  17, Color.WHITE, 42, true, 0)	,Common.ImgPosion.GetX(510)	, Common.ImgPosion.GetY(236)						);
			Text_Year.setText(String.valueOf(CurYear));
			ViewRegistration(layout	,	 Text_Month		=	new WpadTextView(context		, true,  276, 80	,  17, Color.WHITE, 42, true, 0)	,Common.ImgPosion.GetX(510)	, Common.ImgPosion.GetY(326)						);
			Text_Month.setText(String.valueOf(CurMonth));
			ViewRegistration(layout	,	 Text_Date		=	new WpadTextView(context		, true,  276, 80	,  17, Color.WHITE, 42, true, 0)	,Common.ImgPosion.GetX(510)	, Common.ImgPosion.GetY(416)						);
			Text_Date.setText(String.valueOf(CurDate));
			ViewRegistration(layout	,	 Text_Hour		=	new WpadTextView(context		, true,  276, 80	,  17, Color.WHITE, 42, true, 0)	,Common.ImgPosion.GetX(510)	, Common.ImgPosion.GetY(506)						);
			Text_Hour.setText(String.valueOf(CurHour));
			ViewRegistration(layout	,	 Text_Min		=	new WpadTextView(context		, true,  276, 80	,  17, Color.WHITE, 42, true, 0)	,Common.ImgPosion.GetX(510)	, Common.ImgPosion.GetY(596)						);
			Text_Min.setText(String.valueOf(CurMin));
		}
		else
		{
			
			// Normal layout: 54-pixel-tall rows starting at y 249, also stepping by 90 (249, 339,
			// 429, 519, 609), right arrows at x 764 and a shorter title at y 163.
			ViewRegistration(layout		, Background_01		=	new WpadImageView(context		, 0, 1280, 690	,	 R.drawable.bg_body					, 0	, 10100	) ,Common.ImgPosion.GetX(0	) , Common.ImgPosion.GetY(110));
			ViewRegistration(layout		, Background_02		=	new WpadImageView(getContext()	, 0, 724, 452	,	 R.drawable.bg_line					, 0	, 3100	) ,Common.ImgPosion.GetX(142) , Common.ImgPosion.GetY(230));
			// Smaller title box and font than easy mode, but the same text format.
			ViewRegistration(layout,  	Title				=	new WpadTextView(getContext()	, true, 724, 54	,	 17, Color.WHITE					, 36, true, 7300)	,Common.ImgPosion.GetX(142) , Common.ImgPosion.GetY(163));
			Title.setText(String.valueOf(CurYear)+"년 "+String.valueOf(CurMonth)+"월 "+String.valueOf(CurDate)+"일 "+String.valueOf(CurHour)+"시 "+String.valueOf(CurMin)+"분 ");
			// The confirm button keeps the same id and position as in easy mode; only its images
			// change.
			ViewRegistration(layout		, Btn_Confirm		=	new WpadImageView(context		, 1, 230, 544	,	 R.drawable.set_time_btn_ok_normal		,	 R.drawable.set_time_btn_ok_pressed	, 10220	) ,Common.ImgPosion.GetX(908	) , Common.ImgPosion.GetY(138));
			//아래 좌우버튼
			ViewRegistration(layout		, Year_L			=	new WpadImageView(context		, 2, 80, 54		,	 R.drawable.btn_box_back_normal			,	 R.drawable.btn_box_back_pressed		, 10200	) ,Common.ImgPosion.GetX(430	) , Common.ImgPosion.GetY(249));
			ViewRegistration(layout		, Year_R			=	new WpadImageView(context		, 2, 80, 54		,	 R.drawable.btn_box_next_normal			,	 R.drawable.btn_box_next_pressed		, 10207	) ,Common.ImgPosion.GetX(764	) , Common.ImgPosion.GetY(249)); 
			ViewRegistration(layout		, Month_L			=	new WpadImageView(context		, 2, 80, 54		,	 R.drawable.btn_box_back_normal			,	 R.drawable.btn_box_back_pressed		, 10201	) ,Common.ImgPosion.GetX(430	) , Common.ImgPosion.GetY(339));
			ViewRegistration(layout		, Month_R			=	new WpadImageView(context		, 2, 80, 54		,	 R.drawable.btn_box_next_normal			,	 R.drawable.btn_box_next_pressed		, 10208	) ,Common.ImgPosion.GetX(764	) , Common.ImgPosion.GetY(339));
			ViewRegistration(layout		, Date_L			=	new WpadImageView(context		, 2, 80, 54		,	 R.drawable.btn_box_back_normal			,	 R.drawable.btn_box_back_pressed		, 10202	) ,Common.ImgPosion.GetX(430	) , Common.ImgPosion.GetY(429));
			ViewRegistration(layout		, Date_R			=	new WpadImageView(context		, 2, 80, 54		,	 R.drawable.btn_box_next_normal			,	 R.drawable.btn_box_next_pressed		, 10209	) ,Common.ImgPosion.GetX(764	) , Common.ImgPosion.GetY(429));
			ViewRegistration(layout		, Hour_L			=	new WpadImageView(context		, 2, 80, 54		,	 R.drawable.btn_box_back_normal			,	 R.drawable.btn_box_back_pressed		, 10203	) ,Common.ImgPosion.GetX(430	) , Common.ImgPosion.GetY(519));
			ViewRegistration(layout		, Hour_R			=	new WpadImageView(context		, 2, 80, 54		,	 R.drawable.btn_box_next_normal			,	 R.drawable.btn_box_next_pressed		, 10210	) ,Common.ImgPosion.GetX(764	) , Common.ImgPosion.GetY(519));
			ViewRegistration(layout		, Min_L				=	new WpadImageView(context		, 2, 80, 54		,	 R.drawable.btn_box_back_normal			,	 R.drawable.btn_box_back_pressed		, 10204	) ,Common.ImgPosion.GetX(430	) , Common.ImgPosion.GetY(609));
			ViewRegistration(layout		, Min_R				=	new WpadImageView(context		, 2, 80, 54		,	 R.drawable.btn_box_next_normal			,	 R.drawable.btn_box_next_pressed		, 10211	) ,Common.ImgPosion.GetX(764	) , Common.ImgPosion.GetY(609));
			
			// Normal-mode captions use the same alignment value and bold flag as the value labels,
			// unlike easy mode.
			ViewRegistration(layout		, Year				=	new WpadTextView(context		, true,  244, 54	,  17, -6921166, 36, true, 0)	,Common.ImgPosion.GetX(186) , Common.ImgPosion.GetY(249)						);
			Year.setText("년 Year");
			ViewRegistration(layout	,	 Month			=	new WpadTextView(context		, true,  244, 54	,  17, -6921166, 36, true, 0)	,Common.ImgPosion.GetX(186)	, Common.ImgPosion.GetY(339)						);
			Month.setText("월 Month");
			ViewRegistration(layout	,	 Date			=	new WpadTextView(context		, true,  244, 54	,  17, -6921166, 36, true, 0)	,Common.ImgPosion.GetX(186)	, Common.ImgPosion.GetY(429)						);
			Date.setText("일 Day");
			ViewRegistration(layout	,	 Hour			=	new WpadTextView(context		, true,  244, 54	,  17, -6921166, 36, true, 0)	,Common.ImgPosion.GetX(186)	, Common.ImgPosion.GetY(519)						);
			Hour.setText("시 Hour");
			ViewRegistration(layout	,	 Min			=	new WpadTextView(context		, true,  244, 54	,  17, -6921166, 36, true, 0)	,Common.ImgPosion.GetX(186)	, Common.ImgPosion.GetY(609)						);
			Min.setText("분 Minute");
			
			ViewRegistration(layout	,	 Text_Year		=	new WpadTextView(context		, true,  254, 54	,  17, Color.WHITE, 36, true, 0)	,Common.ImgPosion.GetX(510)	, Common.ImgPosion.GetY(249)						);
			Text_Year.setText(String.valueOf(CurYear));
			ViewRegistration(layout	,	 Text_Month		=	new WpadTextView(context		, true,  254, 54	,  17, Color.WHITE, 36, true, 0)	,Common.ImgPosion.GetX(510)	, Common.ImgPosion.GetY(339)						);
			Text_Month.setText(String.valueOf(CurMonth));
			ViewRegistration(layout	,	 Text_Date		=	new WpadTextView(context		, true,  254, 54	,  17, Color.WHITE, 36, true, 0)	,Common.ImgPosion.GetX(510)	, Common.ImgPosion.GetY(429)						);
			Text_Date.setText(String.valueOf(CurDate));
			ViewRegistration(layout	,	 Text_Hour		=	new WpadTextView(context		, true,  254, 54	,  17, Color.WHITE, 36, true, 0)	,Common.ImgPosion.GetX(510)	, Common.ImgPosion.GetY(519)						);
			Text_Hour.setText(String.valueOf(CurHour));
			ViewRegistration(layout	,	 Text_Min		=	new WpadTextView(context		, true,  254, 54	,  17, Color.WHITE, 36, true, 0)	,Common.ImgPosion.GetX(510)	, Common.ImgPosion.GetY(609)						);
			Text_Min.setText(String.valueOf(CurMin));
		}
		Log.d(TAG, "[END - Screen] --------------------------------------------");
	}
	
	/**
	 * Snapshot of the current time from Calendar.getInstance(). The month is shifted to 1-based
	 * for display, and the logged DATE shifts it back so the log matches the broadcast format used
	 * by SaveChangeTime.
	 */
	private	void	initialInfo()
	{
		m_CurCalendar = Calendar.getInstance();
		CurYear		=	m_CurCalendar.get(Calendar.YEAR)		;
		CurMonth	=	m_CurCalendar.get(Calendar.MONTH) + 1	;
		CurDate		=	m_CurCalendar.get(Calendar.DATE)		;
		CurHour		=	m_CurCalendar.get(Calendar.HOUR_OF_DAY)	;
		CurMin		=	m_CurCalendar.get(Calendar.MINUTE)		;
		CurSecond	=	m_CurCalendar.get(Calendar.SECOND)		;
		CurNoon		=	m_CurCalendar.get(Calendar.AM_PM)		;
		DebugLogOutput("initialInfo---------DATE: "+String.format("%d&&%d&&%d", CurYear,CurMonth-1,CurDate));
		// The last TIME part is a literal 0, not CurSecond.
		DebugLogOutput("initialInfo---------TIME: "+String.format("%d&&%d&&%d", CurHour,CurMin,00));
	}
	
	/**
	 * Copies the picked year, month and day straight into the Cur* fields without the +1 month
	 * shift that initialInfo applies, and without redrawing any label.
	 */
	DatePickerDialog.OnDateSetListener mDateSetListener =
		new DatePickerDialog.OnDateSetListener()
	{
		@Override
		public void onDateSet(DatePicker view, int year,
				int monthOfYear, int dayOfMonth)
		{
			CurYear		=	year		;
			CurMonth	=	monthOfYear	;
			CurDate		=	dayOfMonth	;
			Log.d(TAG, "[START - Screen] ----------------------onDateSet----------------------");
		}
	};
	@Override
	protected void onClose()
	{
		super.onClose();
	}

	@Override
	public void Close()
	{
		super.Close();
	}

	/**
	 * Calls the base handler first, then acts on the finger going up for the confirm button and
	 * every arrow, and on a second finger going down for the arrows only. Each arrow pair differs
	 * by 7, for example 10200 and 10207 for year; the lower id steps down and the higher id steps
	 * up.
	 */
	@Override
	protected void onTouchEvent(View view, MotionEvent event)
	{
		super.onTouchEvent(view, event);
		int id =	view.getId();
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			break;

		// Release of the primary touch: a confirm saves and plays one sound, an arrow steps its
		// field once and plays another sound.
		case MotionEvent.ACTION_UP:
			if(id	==	10220)
			{
				SaveChangeTime();
				Sound().Play(204);
			}
			else if(id == 10200||id == 10207)
			{
				if(id == 10200)
				{
					ChangeYearDraw(false);
				}
				else
				{
					ChangeYearDraw(true);
				}
				Sound().Play(101);
			}
			else if(id == 10201||id == 10208)
			{
				if(id == 10201)
				{
					ChangeMonthDraw(false);
				}
				else
				{
					ChangeMonthDraw(true);
				}
				Sound().Play(101);
			}
			else if(id == 10202||id == 10209)
			{
				if(id == 10202)
				{
					ChangeDateDraw(false);
				}
				else
				{
					ChangeDateDraw(true);
				}
				Sound().Play(101);
			}
			else if(id == 10203||id == 10210)
			{
				if(id == 10203)
				{
					ChangeHourDraw(false);
				}
				else
				{
					ChangeHourDraw(true);
				}
				Sound().Play(101);
			}
			else if(id == 10204||id == 10211)
			{
				if(id == 10204)
				{
					ChangeMinDraw(false);
				}
				else
				{
					ChangeMinDraw(true);
				}
				Sound().Play(101);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		// A second finger landing on an arrow steps it at once. The confirm id is absent here, so
		// saving happens only on ACTION_UP.
		case MotionEvent.ACTION_POINTER_DOWN:
		if(id == 10200||id == 10207)
		{
			if(id == 10200)
			{
				ChangeYearDraw(false);
			}
			else
			{
				ChangeYearDraw(true);
			}
			Sound().Play(101);
		}
		else if(id == 10201||id == 10208)
		{
			if(id == 10201)
			{
				ChangeMonthDraw(false);
			}
			else
			{
				ChangeMonthDraw(true);
			}
			Sound().Play(101);
		}
		else if(id == 10202||id == 10209)
		{
			if(id == 10202)
			{
				ChangeDateDraw(false);
			}
			else
			{
				ChangeDateDraw(true);
			}
			Sound().Play(101);
		}
		else if(id == 10203||id == 10210)
		{
			if(id == 10203)
			{
				ChangeHourDraw(false);
			}
			else
			{
				ChangeHourDraw(true);
			}
			Sound().Play(101);
		}
		else if(id == 10204||id == 10211)
		{
			if(id == 10204)
			{
				ChangeMinDraw(false);
			}
			else
			{
				ChangeMinDraw(true);
			}
			Sound().Play(101);
		}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			break;
		}
	}

	/**
	 * The year has no bounds and does not wrap. CurDate is not rechecked here, so a day that no
	 * longer exists in the new year is only corrected by a later day step.
	 */
	private	void	ChangeYearDraw(boolean IsPlus)
	{
		if(IsPlus)
		{
			CurYear = CurYear+1;
		}
		else
		{
			CurYear = CurYear-1;
		}
		Text_Year.setText(String.valueOf(CurYear));
	}
	/**
	 * Wraps 12 to 1 going up and 1 to 12 going down; CurDate is left as it is.
	 */
	private	void	ChangeMonthDraw(boolean IsPlus)
	{
		if(IsPlus)
		{
			CurMonth = CurMonth +1;
			if(CurMonth > 12)
			{
				CurMonth = 1;
			}
		}
		else
		{
			CurMonth = CurMonth -1;
			if(CurMonth < 1)
			{
				CurMonth = 12;
			}
		}
		Text_Month.setText(String.valueOf(CurMonth));
	}
	private	void	ChangeDateDraw(boolean IsPlus)
	{
		// The Calendar is loaded with the selected year and month first, so getActualMaximum
		// reflects the chosen month. For example, month 2 in a leap year gives 29.
		m_CurCalendar.set(CurYear,(CurMonth-1),CurDate,CurHour,CurMin) ;
		// The day is forced to 1 after the six-argument set, so a CurDate larger than the new
		// month's length cannot roll the lenient calendar into the next month. For example, day 31
		// with month 2 would otherwise be read as March and yield 31 days.
		m_CurCalendar.set(Calendar.YEAR , CurYear);
		m_CurCalendar.set(Calendar.MONTH , CurMonth-1);
		m_CurCalendar.set(Calendar.DAY_OF_MONTH , 1);
		m_CurCalendar.set(Calendar.HOUR_OF_DAY , CurHour);
		m_CurCalendar.set(Calendar.MINUTE , CurMin);
		m_CurCalendar.set(Calendar.SECOND , 00);
		// getMaximum is the calendar-wide limit (31 for Gregorian), logged beside the
		// month-specific getActualMaximum for comparison.
		Log.d(TAG, "SaveChangeTime---------month : "+m_CurCalendar.getMaximum(Calendar.DATE));
		Log.d(TAG, "SaveChangeTime---------month : "+m_CurCalendar.getActualMaximum(Calendar.DATE));
		// Stepping up past the month's last day wraps to 1; for example, 28 in a 28-day month plus
		// one becomes 1.
		if(IsPlus)
		{
			CurDate = CurDate +1;
			if(CurDate > m_CurCalendar.getActualMaximum(Calendar.DATE))
			{
				CurDate = 1;
			}
		}
		else
		{
			CurDate = CurDate -1;
			// The extra upper check repairs a day left over from a longer month: 31 stepped down
			// in a 28-day month gives 30, which is above 28, so it becomes 28. Going down from 1
			// gives 0, which wraps to the last day.
			if(CurDate < 1 || CurDate > m_CurCalendar.getActualMaximum(Calendar.DATE))
			{
				CurDate = m_CurCalendar.getActualMaximum(Calendar.DATE);
			}
		}
		Text_Date.setText(String.valueOf(CurDate));
	}
	/**
	 * Wraps within 0 to 23, so 23 steps up to 0 and 0 steps down to 23.
	 */
	private	void	ChangeHourDraw(boolean IsPlus)
	{
		if(IsPlus)
		{
			CurHour = CurHour +1;
			if(CurHour > 23)
			{
				CurHour = 0;
			}
		}
		else
		{
			CurHour = CurHour -1;
			if(CurHour < 0)
			{
				CurHour = 23;
			}
		}
		Text_Hour.setText(String.valueOf(CurHour));
	}
	/**
	 * Wraps within 0 to 59 without carrying into the hour.
	 */
	private	void	ChangeMinDraw(boolean IsPlus)
	{
		if(IsPlus)
		{
			CurMin = CurMin +1;
			if(CurMin > 59)
			{
				CurMin = 0;
			}
		}
		else
		{
			CurMin = CurMin -1;
			if(CurMin < 0)
			{
				CurMin = 59;
			}
		}
		Text_Min.setText(String.valueOf(CurMin));
	}
	/**
	 * DATE is sent as "year&&month&&day" with the month back to 0-based, and TIME as
	 * "hour&&minute&&0". For CurMonth 3, CurDate 5, CurHour 14 and CurMin 7 this gives a DATE
	 * ending in "&&2&&5" and TIME "14&&7&&0". The second broadcast follows the first, and the
	 * title is refreshed only after both are sent.
	 */
	private	void	SaveChangeTime()
	{
		try
		{
			DebugLogOutput("[SaveChangeTime] DATE: "+String.format("%d&&%d&&%d", CurYear,CurMonth-1,CurDate));
			DebugLogOutput("[SaveChangeTime] TIME: "+String.format("%d&&%d&&%d", CurHour,CurMin,00));

			// Action strings and extra keys must match whatever receiver handles them, so renaming
			// any of them changes behaviour outside this class.
			Intent dateintent = new Intent();
			dateintent.setAction("SYSTEMTIMESET");
			dateintent.putExtra("DATE",String.format("%d&&%d&&%d", CurYear,CurMonth-1,CurDate));
			dateintent.putExtra("TIME",String.format("%d&&%d&&%d", CurHour,CurMin,00));
			mContext.sendBroadcast(dateintent);

			Intent timeintent = new Intent();
			timeintent.setAction("WALLPAD_NOTIFY");
			timeintent.putExtra("KIND",1025);
			getContext().sendBroadcast(timeintent);

			// Reached only when both sends return normally; an exception leaves the title showing
			// the previous value.
			Title.setText(String.valueOf(CurYear)+"년 "+String.valueOf(CurMonth)+"월 "+String.valueOf(CurDate)+"일 "+String.valueOf(CurHour)+"시 "+String.valueOf(CurMin)+"분 ");
		}
		catch(RuntimeException e)
		{
			// The RuntimeException handler must precede the general Exception one, because Java
			// rejects a subclass catch that comes after its superclass.
			com.util.LogUtil.errorLogInfo("", TAG, e);
		}
		catch(Exception e)
		{
			Log.e(TAG, "[Exception] SaveChangeTime()");
			com.util.LogUtil.errorLogInfo( "", TAG, e);
		}
	}

	
	/**
	 * Both overloads only delegate to WpadScreen; they exist so image and text views each resolve
	 * to a typed registration call.
	 */
	@Override
	public void ViewRegistration(RelativeLayout layout, WpadImageView pView,
			int mPovisionX, int mPovisionY) {
		super.ViewRegistration(layout, pView, mPovisionX, mPovisionY);
	}

	@Override
	public void ViewRegistration(RelativeLayout layout, WpadTextView pView,
			int mPovisionX, int mPovisionY) {
		super.ViewRegistration(layout, pView, mPovisionX, mPovisionY);
	}

}
