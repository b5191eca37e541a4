package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.artncore.WallPadDataMgr.WallpadHSPlatformDeviceData;
import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

/**
 * 스크린 정보<br>
 *
 */
public class ConfigHSPlatformDeviceListScreen extends WpadScreen
{
    private final String TAG = "ConfigHSPlatformDevList";
    private final boolean DEBUG_LOG_ON = true;

	/**
	 * This is the upper bound enforced when the certify button is released.
	 */
	private static final int MAX_HSPLATFORM_DEVICE_CNT = 100;					// 세대원 모바일 인증 정보를 저장할 수 있는 최대갯수

	/** 코드 Data */
	private class DATA
	{
		public int CurPageIdx;      // 현재 페이지 인덱스
		public int MaxPageIdx;      // 최대 페이지 인덱스

        /** HSPlatform Data List */
        List<WallpadHSPlatformDeviceData.HSPlatformDeviceClass> DataList;

		public DATA()
		{
            CurPageIdx = 0;
            MaxPageIdx = 0;
            DataList = null;
		}
	}

	private class ChartView
	{
		/**
		 * Only the first ROWS_COUNT entries of mPos are read, so the sixth position is never used.
		 */
		public static final int ROWS_COUNT = 5;

		/** 레이아웃 위치 데이터 */
		private int[][] mPos =
		{
			{48, 112},{48, 204},{48, 294},{48, 384},{48, 474},{48, 564}
        };

        /** [클래스] 리스트 뷰 클래스 */
        private class ListView
        {
            /** 번호 */
            public WpadTextView NumText;
            /** 이름 */
            public WpadTextView NameText;
            /** 아이디 */
            public WpadTextView IdText;
            /** 승인일시 */
            public WpadTextView DateText;
            /** 유효기간 */
            public WpadTextView ValidText;
            /** 항목 전체 */
            public WpadImageView AreaBtn;

            private ListView(int ViewXLoc, int ViewYLoc, int arrayid)
            {
                int PosX = ViewXLoc, PosY = ViewYLoc;

                /** 번호 */
                NumText = new WpadTextView(getContext(), false, 110, 88, 17, 0xffffffff, 36, false, (2010+arrayid));
                ViewRegistration(getLayout(), NumText, PosX, PosY);
                /** 이름 */
                NameText = new WpadTextView(getContext(), false, 199, 88, 17, 0xffffffff, 36, false, (2020+arrayid));
                ViewRegistration(getLayout(), NameText, PosX+112, PosY);
                /** ID */
                IdText = new WpadTextView(getContext(), false, 198, 88, 17, 0xffffffff, 36, false, (2030+arrayid));
                ViewRegistration(getLayout(), IdText, PosX+313, PosY);
                /** 등록일 */
                DateText = new WpadTextView(getContext(), false, 199, 88, 17, 0xffffffff, 36, false, (2040+arrayid));
                ViewRegistration(getLayout(), DateText, PosX+513, PosY);
                /** 유효기간 */
                ValidText = new WpadTextView(getContext(), false, 198, 88, 17, 0xffffffff, 36, false, (2050+arrayid));
                ViewRegistration(getLayout(), ValidText, PosX+714, PosY);
                /** 선택(이미지 배경) */
                AreaBtn = new WpadImageView(getContext(), 3, 910, 88, 0, 0, (1910+arrayid));
                ViewRegistration(getLayout(), AreaBtn, PosX, PosY);
            }

            private void Enable(boolean result)
            {
                if(result)
                {
                    AreaBtn.setImageResource(R.drawable.bar_press_3);
                }
                else
                {
                	// Resource id 0 removes the highlight image, leaving the row unselected.
                	AreaBtn.setImageResource(0);
                }

                NumText.setTextColor(0xffffffff);
                NameText.setTextColor(0xffffffff);
                IdText.setTextColor(0xffffffff);
                DateText.setTextColor(0xffffffff);
                ValidText.setTextColor(0xffffffff);
                
                // The row's touch-area image is registered after the texts. Bringing the texts to
                // the front keeps them drawn above the highlight.
                NumText.bringToFront();
                NameText.bringToFront();
                IdText.bringToFront();
                DateText.bringToFront();
                ValidText.bringToFront();
            }
        }

		private ListView[] listView;
		private int CurEnabledIndex;

        public int getCurEnabledIndex()
        {
            return CurEnabledIndex;
        }

        /** [생성자] */
		private ChartView()
		{
		    listView = null;
		    listView = new ListView[ChartView.ROWS_COUNT];

            for(int i = 0; i < ChartView.ROWS_COUNT ; i++)
            {
                DebugLogOutput("[" + i + "]");
                int PosX = Common.CtrlMarginLEFT(mPos[i][0]);
                int PosY = Common.CtrlMarginTOP(mPos[i][1]);
                DebugLogOutput("[" + i + "] - left : " + PosX + " / top : " + PosY);
                /** 리스트 뷰 클래스 생성 */
                listView[i] = new ListView(PosX, PosY, i);
            }

            // An index of -1 means no row is highlighted.
            CurEnabledIndex = -1;
		}

		/**
		 * 해당 리스트 활성화<br>
		 * @param index 리스트 인덱스
		 * @return 활성화 여부<br> - true : OK, false : Index가 범위를 벗어남
		 */
		private boolean Enable(int index)
		{
			// Out-of-range indexes are rejected before the array is touched, and the current
			// selection is left unchanged.
			if(index < 0 || index >= ChartView.ROWS_COUNT)
			{
				return false;
			}

			if(listView == null)								return false;
			if(listView.length <= index)						return false;

			// The previously highlighted row is cleared first, so at most one row is highlighted
			// at a time.
			if(CurEnabledIndex >= 0)
			{
				listView[CurEnabledIndex].Enable(false);
			}

			listView[index].Enable(true);

			CurEnabledIndex = index;
			return true;
		}

		private void Disable()
		{
			if(CurEnabledIndex >= 0)
			{
				// Only the row that is currently highlighted needs clearing, after which no row is
				// selected.
				listView[CurEnabledIndex].Enable(false);
			}

			CurEnabledIndex = -1;
		}
		
		/**
		 * 해당 리스트 정보 업데이트<br>
		 * @param index 리스트 인덱스
		 * @param num 세대원 인덱스
		 * @param name 이름
		 * @param id 아이디
		 * @param data 데이터(등록일)
		 * @param condition 그룹(유효기간)
		 * @return 업데이트 여부<br> - true : OK, false : Index가 범위를 벗어나거나 입력값이 null
		 */
		private boolean Input(int index, int num, String name, String id, String data, String condition)
		{
			if(index < 0 || index >= ChartView.ROWS_COUNT)
			{
				Log.e(TAG, "[ChartView.Input] index Out of range ("+index+")");
				return false;
			}

			if(listView == null)								{Log.e(TAG, "[ChartView.Input] listView is null !!!");	return false;}
			if(listView.length <= index)						{Log.e(TAG, "[ChartView.Input] index Out of range#2 ("+index+")");	return false;}

		    // Input treats num 0 as a blank row. It empties every column and applies the same
		    // event-off call that Draw_Update uses for its inactive buttons. Only in this case may
		    // the string arguments be null.
		    if(num == 0)
		    {
            	listView[index].NumText.setText("");
            	listView[index].NameText.setText("");
            	listView[index].IdText.setText("");
            	listView[index].DateText.setText("");
            	listView[index].ValidText.setText("");

            	listView[index].AreaBtn.setButtonEventOffEnable();
		    }
		    else
		    {
                // For a filled row, any null column rejects the whole update before any text is
                // changed.
                if(name == null)                                    {Log.e(TAG, "[ChartView.Input] Name is null !!!");	return false;}
                if(id == null)                                      {Log.e(TAG, "[ChartView.Input] Id is null !!!");	return false;}
                if(data == null)                                    {Log.e(TAG, "[ChartView.Input] RegDate is null !!!");	return false;}
                if(condition == null)                               {Log.e(TAG, "[ChartView.Input] Valid is null !!!");	return false;}

                try
                {
                	listView[index].NumText.setText(String.format("%d", num));
                	listView[index].NameText.setText(name);
                	listView[index].IdText.setText(id);
                	listView[index].DateText.setText(data);
                	listView[index].ValidText.setText(condition);

                	listView[index].AreaBtn.setButtonEventOffDisable();
                }
	            catch (RuntimeException e)
	            {
	                LogUtil.errorLogInfo("", TAG, e);

	                return false;
	            }
	            catch (Exception e)
	            {
                    Log.e(TAG, "[ChartView.Input] - [Exception Error]");
                    LogUtil.errorLogInfo("", TAG, e);

	                return false;
	            }
		    }
            
            return true;
		}
	}

	/** 코드 Data 인스턴스 */
	private DATA mData;
	
	/** '배경' 이미지 객체 참조변수 */
	private WpadImageView Background;
	
	/** '목록 차트' 이미지 객체 참조변수 */
	private WpadImageView ChartBg;

	/** ChartView 클래스 인스턴스 */
	private ChartView chartView;

	/** 'CERTIF(인증)' 버튼 이미지 객체 참조변수 */
    private WpadImageView CertifBtn;
	/** '삭제' 버튼 이미지 객체 참조변수 */
	private WpadImageView DelBtn;
	/** 'CANCEL(돌아가기)' 버튼 이미지 객체 참조변수 */
    private WpadImageView CancelBtn;
	/** '이전(↑)' 버튼 이미지 객체 참조변수 */
    private WpadImageView BeforeBtn;
	/** '다음(↓)' 버튼 이미지 객체 참조변수 */
    private WpadImageView NextBtn;
	/** '페이지 정보' 텍스트 객체 참조변수 */
	private WpadTextView ListPageText;

	/** '순번(순번)' 텍스트 객체 참조변수 */
	private WpadTextView ListNumText;
	/** '이름(이름)' 텍스트 객체 참조변수 */
	private WpadTextView ListNameText;	
	/** '아이디(아이디)' 텍스트 객체 참조변수 */
    private WpadTextView ListIdText;
	/** '등록일시(승인일시)' 텍스트 객체 참조변수 */
    private WpadTextView ListDateText;
	/** '유효기간(유효기간)' 텍스트 객체 참조변수 */
    private WpadTextView ListValidText;

    /** 세대원 모바일 인증 정보 관리 */
    private WallpadHSPlatformDeviceData wallpadHSPlatformDeviceData = null;
	
	/**
	 * DEBUG 로그 출력<br>
	 * @param data 로그 출력 데이터
	 */
    private void DebugLogOutput(String data)
    {
        Log.d(TAG, data);
    }
	
	/**
	 * 스크린 정보 생성자<br>
	 * @param context Activity 컨텍스트
	 * @param layout 레이아웃 뷰
	 * @param wallpad Wallpad API 인스턴스
	 * @param level 스크린 레벨
	 */
	public ConfigHSPlatformDeviceListScreen(Context context, RelativeLayout layout, WallPadAPI wallpad, int level)
	{
		super(context, layout);

        Log.i(TAG, "[START - Screen] --------------------------------------------");

        /******************************************************************************/
        DebugLogOutput("[Create] - Step1 : Data Create");
        
        mData = new DATA();
		/******************************************************************************/
		DebugLogOutput("[Create] - Step2 : Device API Load & Update");

		// The list is loaded only when the data object was created. After a failed open, DataList
		// stays null.
		if(DB_Open())
		{
		    DB_Load();
		}

		/******************************************************************************/
		DebugLogOutput("[Create] - Step3 : Image Create");

		Background = new WpadImageView(context, 0, 1280, 690, R.drawable.bg_body, 0, 1800);
		ViewRegistration(layout, Background, Common.ImgPosion.GetX(0), Common.ImgPosion.GetY(110));
		
	    ChartBg = new WpadImageView(context, 0, 912, 542, R.drawable.hsplatform_line_chart, 0, 1801);
	    ViewRegistration(layout, ChartBg, Common.ImgPosion.GetX(48), Common.ImgPosion.GetY(112));
		/******************************************************************************/
		DebugLogOutput("[Create] - Step4 : Button Create");
        /** 인증 버튼 */
        CertifBtn = new WpadImageView(context, 1, 230, 181, R.drawable.btn_code_normal, R.drawable.btn_code_pressed, 1900);
        ViewRegistration(layout, CertifBtn, Common.ImgPosion.GetX(1002), Common.ImgPosion.GetY(110));
        CertifBtn.setTouchDelayMs(500);
        /** 삭제 버튼 */
        DelBtn = new WpadImageView(context, 1, 230, 181, R.drawable.btn_hs_del_normal, R.drawable.btn_hs_del_pressed, 1901);
        ViewRegistration(layout, DelBtn, Common.ImgPosion.GetX(1002), Common.ImgPosion.GetY(291));
        DelBtn.setTouchDelayMs(500);
        /** 취소 버튼 */
        CancelBtn = new WpadImageView(context, 1, 230, 181, R.drawable.btn_hs_cancel_normal, R.drawable.btn_hs_cancel_pressed, 1902);
        ViewRegistration(layout, CancelBtn, Common.ImgPosion.GetX(1002), Common.ImgPosion.GetY(473));
        CancelBtn.setTouchDelayMs(500);
        /** 위로 올리기 버튼 */
        BeforeBtn = new WpadImageView(context, 1, 110, 110, R.drawable.add_notice_btn_up_normal, R.drawable.add_notice_btn_up_pressed, 1904);
        ViewRegistration(layout, BeforeBtn, Common.ImgPosion.GetX(262), Common.ImgPosion.GetY(670));
        /** 아래로 내리기 버튼*/
        NextBtn = new WpadImageView(context, 1, 110, 110, R.drawable.add_notice_btn_down_normal, R.drawable.add_notice_btn_down_pressed, 1903);
        ViewRegistration(layout, NextBtn, Common.ImgPosion.GetX(636), Common.ImgPosion.GetY(670));
        /** 페이지 정보 */
        ListPageText = new WpadTextView(context, false, 264, 110, 17, 0xffffffff, 36, false, 2006);
        ViewRegistration(layout, ListPageText, Common.ImgPosion.GetX(372), Common.ImgPosion.GetY(670));
        /******************************************************************************/
		DebugLogOutput("[Create] - Step5 : Text Create");

		/** '순번(순번)' 텍스트 생성 */
		ListNumText = new WpadTextView(context, false, 110, 88, 17, 0xffffffff, 36, true, 2001);
        ViewRegistration(layout, ListNumText, Common.ImgPosion.GetX(48), Common.ImgPosion.GetY(114));
        /** '이름(이름)' 텍스트 생성 */
        ListNameText = new WpadTextView(context, false, 199, 88, 17, 0xffffffff, 36, true, 2002);
        ViewRegistration(layout, ListNameText, Common.ImgPosion.GetX(160), Common.ImgPosion.GetY(114));
        /** '아이디(아이디)' 텍스트 생성 */
        ListIdText = new WpadTextView(context, false, 198, 88, 17, 0xffffffff, 36, true, 2003);
        ViewRegistration(layout, ListIdText, Common.ImgPosion.GetX(361), Common.ImgPosion.GetY(114));
        /** '등록일(승인일시)' 텍스트 생성 */
        ListDateText = new WpadTextView(context, false, 199, 88, 17, 0xffffffff, 36, true, 2004);
        ViewRegistration(layout, ListDateText, Common.ImgPosion.GetX(561), Common.ImgPosion.GetY(114));
        /** '유효기간(유효기간)' 텍스트 생성 */
        ListValidText = new WpadTextView(context, false, 198, 88, 17, 0xffffffff, 36, true, 2004);
        ViewRegistration(layout, ListValidText, Common.ImgPosion.GetX(762), Common.ImgPosion.GetY(114));

        /** '순번(순번)' 텍스트 창 업데이트 */
        ListNumText.setText("순번");
        /** '이름(이름)' 텍스트 창 업데이트 */
        ListNameText.setText("이름");
        /** '아이디(아이디)' 텍스트 창 업데이트 */
        ListIdText.setText("아이디");
        /** '등록일(승인일시)' 텍스트 창 업데이트 */
        ListDateText.setText("승인일시");
        /** '유효기간(유효기간)' 텍스트 창 업데이트 */
        ListValidText.setText("유효기간");
		/******************************************************************************/
		DebugLogOutput("[Create] - Step6 : Package Create");

        /** 리스트 뷰 클래스 생성 */
        chartView = new ChartView();
		/******************************************************************************/
		DebugLogOutput("[Create] - Step7 : Draw_Update");

        // This must run after chartView and all buttons exist. Draw_ChartUpdate returns early
        // without a chartView, and Draw_Update changes every button's state.
        Draw_Update();

        // Both the list enable here and the count check in onTouchEvent apply the same null
        // guard on DataList that Draw_Update applies.
        if(mData.DataList != null && mData.DataList.size() > 0)
        {
            /** 0번째 리스트 Enable */
            chartView.Enable(0);
        }
	}

	@Override
	protected void onClose()
	{
		super.onClose();

		DB_Close();
        Log.i(TAG, "[END   - Screen] ********************************************");
	}

	/**
	 * 팝업 호출에 대한 결과값 수신.<BR>
	 * @param intent 호출한 팝업 스크린시 전달한 결과 값<br>
	 *               - SCREEN : 반드시 값이 들어 있다.
	 */
	@Override
	protected void onPopupResult(Intent intent)
	{
        /** 팝업창으로부터 결과 수신 */
        DebugLogOutput("onPopupResult - ************");

        if(intent != null)
        {
            // A missing SCREEN extra is reported as -1.
            int key = intent.getIntExtra("SCREEN", -1);

            DebugLogOutput("onPopupResult - Screen("+key+")");
        }
	}

    @Override
    protected void onBrReceive(Intent intent) {
        super.onBrReceive(intent);
        DebugLogOutput("[[[[ onBrReceive ]]]]  ActionName = " + intent.getAction());
    }

    /** 스크린에서 발생하는 모든 버튼이벤트 처리<br>
	 * @param view 객체 뷰 참조변수
	 * @param event 이벤트 정보 클래스<br>
	 * - ACTION_DOWN, ACTION_UP, ACTION_CANCEL, ACTION_MOVE
	 * - view.getX(), view.getY()
	 * - event.getRawX(), event.getRawY()
	 */
	@Override
	protected void onTouchEvent(View view, MotionEvent event)
	{
		super.onTouchEvent(view, event);
		
		final int ID = view.getId();

        // Only releases are acted on: the certify button (id 1900), and NEXT (1903) and BEFORE
        // (1904), which step the page and wrap between 0 and MaxPageIdx. Every other view and
        // action falls through after the base handling.
        if(event.getAction() == MotionEvent.ACTION_UP && ID == 1900)
	    {
            DebugLogOutput("onTouchEvent [REG] BUTTON !!!");

            // The limit check runs on the count loaded when the screen was built. At
            // MAX_HSPLATFORM_DEVICE_CNT entries or more, sound 105 plays and the toast is shown.
            // Otherwise sound 101 plays.
            if(mData.DataList != null && mData.DataList.size() >= MAX_HSPLATFORM_DEVICE_CNT)
            {
            	Sound().Play(105);
            	Toast.makeText(getContext(), "세대원 모바일 인증은 100대를 초과할 수 없습니다.", Toast.LENGTH_SHORT).show();	// 0:Toast.Length_Short
            }
            else
            {
            	Sound().Play(101);
            }
	    }
        else if(event.getAction() == MotionEvent.ACTION_UP && (ID == 1903 || ID == 1904) && mData.MaxPageIdx > 0)
        {
            Sound().Play(101);
            mData.CurPageIdx += (ID == 1903) ? 1 : -1;
            if(mData.CurPageIdx > mData.MaxPageIdx) mData.CurPageIdx = 0;
            if(mData.CurPageIdx < 0) mData.CurPageIdx = mData.MaxPageIdx;
            Draw_Update();
        }
	}

    private void Draw_Update()
    {
        // With no loaded list, the screen stays as built and no button state or row text is
        // changed.
        if(mData == null) 				return;
        if(mData.DataList == null)		return;

        Draw_ChartUpdate();

        // An empty list turns the certify, delete and cancel buttons to their disabled images and
        // clears the page text.
        if(mData.DataList.size() == 0)
        {
            /** 인증 버튼 비활성 */
            CertifBtn.setButtonEventOffEnable(R.drawable.btn_code_disabled);
            /** 삭제 버튼 비활성 */
            DelBtn.setButtonEventOffEnable(R.drawable.btn_hs_del_disabled);
            /** 취소 버튼 비활성 */
            CancelBtn.setButtonEventOffEnable(R.drawable.btn_hs_cancel_disabled);
            /** 페이지 정보 */
            String CurPageStr = "";
            ListPageText.setText(CurPageStr);
        }
        else
        {
            /** 인증 버튼 활성 */
            CertifBtn.setButtonEventOffDisable();
            /** 삭제 버튼 활성 */
            DelBtn.setButtonEventOffDisable();
            /** 취소 버튼 활성 */
            CancelBtn.setButtonEventOffDisable();
        }
        
        // With a single page, both paging buttons show their disabled images.
        if(mData.MaxPageIdx == 0)
        {
            /** 위로 올리기 버튼 비활성 */
            BeforeBtn.setButtonEventOffEnable(R.drawable.add_notice_btn_up_disable);
            /** 아래로 내리기 버튼 비활성 */
            NextBtn.setButtonEventOffEnable(R.drawable.add_notice_btn_down_disable);
        }
        else
        {
            /** 위로 올리기 버튼 활성 */
            BeforeBtn.setButtonEventOffDisable();
            /** 아래로 내리기 버튼 활성 */
            NextBtn.setButtonEventOffDisable();
        }
    }

    private void Draw_ChartUpdate()
    {
        if(chartView == null)                   return;
        if(mData.DataList == null)              return;

        int size = mData.DataList.size();

        for(int i = 0 ; i < ChartView.ROWS_COUNT ; i++)
        {
            // Rows map to list entries page by page, five at a time. For example, page index 1,
            // row 2 gives entry 1*5+2 = 7, which is shown as number 8.
            int num = mData.CurPageIdx * ChartView.ROWS_COUNT + i;

            if(num < size)
            {
                try
                {
                    // The number is one-based because Input reserves num 0 for clearing a row.
                    chartView.Input
                    (
                        i,
                        (num+1),
                        mData.DataList.get(num).Name,
                        mData.DataList.get(num).Id,
                        mData.DataList.get(num).regdate,
                        ""
                    );
                }
                catch (RuntimeException e)
                {
                    LogUtil.errorLogInfo("", TAG, e);

                    chartView.Input(i, 0, null, null, null, null);
                }
                catch (Exception e)
                {
                    Log.e(TAG, "[ExceptionError] - Draw_ChartUpdate : " + e);

                    chartView.Input(i, 0, null, null, null, null);

                    LogUtil.errorLogInfo("", TAG, e);
                }
            }
            else
            {
                chartView.Input(i, 0, null, null, null, null);
            }
        }

        if(size > 0)
        {
            /** 선택된 리스트가 없으면 0번째 리스트를 선택 인덱스로 지정 */
            if(chartView.CurEnabledIndex < 0)
            {
                // This only records the index, and no highlight is drawn. The highlight appears
                // only when Enable is called, as the constructor does for row 0.
                chartView.CurEnabledIndex = 0;
            }
            /** 페이지 정보 */
            String CurPageStr = "" + (mData.CurPageIdx+1) + "/" + (mData.MaxPageIdx+1);
            // Page text is one-based, for example "2/3" for CurPageIdx 1 and MaxPageIdx 2. It is
            // written only when the list is not empty, and Draw_Update clears it otherwise.
            ListPageText.setText(CurPageStr);
        }
    }

    private boolean DB_Open()
    {
        try
        {
            // A failed construction leaves the data object null, which DB_Load checks before
            // querying.
            wallpadHSPlatformDeviceData = new WallpadHSPlatformDeviceData(getContext());
            return true;
        }
        catch (RuntimeException e)
        {
            LogUtil.errorLogInfo("", TAG, e);

            wallpadHSPlatformDeviceData = null;
        }
        catch (Exception e)
        {
            Log.e(TAG, "[DB_Open] [ExceptionError] - new wallpadHSPlatformDeviceData");
            wallpadHSPlatformDeviceData = null;

            LogUtil.errorLogInfo("", TAG, e);
        }

        return false;
    }

    private boolean DB_Load()
    {
        DebugLogOutput("[DB_Load] Start");

        if(wallpadHSPlatformDeviceData == null)
        {
            // DB가 생성되지 않았거나, 열기 실패
            Log.w(TAG, "[DB_Load] wallpadHSPlatformDeviceData is null !!!");

        	return false;
        }
        else
        {
        	try
	        {
	        	// A query that throws leaves DataList as it was, null on first load, and returns
	        	// false.
	        	mData.DataList = wallpadHSPlatformDeviceData.GetHSPlatformDeviceData();
        	}
	        catch (RuntimeException r)
	        {
	            LogUtil.errorLogInfo("", TAG, r);

	        	return false;
	        }
	        catch (Exception e)
	        {
                Log.e(TAG, "[ExceptionError] - DB_Load -> GetHSPlatformDeviceData : " + e);
	            LogUtil.errorLogInfo("", TAG, e);

	        	return false;
	        }
        }

        if(mData.DataList == null)
        {
            /** 조회된 DB 결과값이 없음 */
            Log.w(TAG, "[DB_Load] mData.DataList is null !!!");

            // A null query result is replaced with an empty list so later size() calls work.
            // MaxPageIdx then stays 0 and the method returns false.
            mData.DataList = new ArrayList<>();
        }
        else
        {
            final int size = mData.DataList.size();

            // Page count comes from the entry count. Sizes 0 to 5 give MaxPageIdx 0, 6 to 10 give
            // 1, and 11 give 2. The first branch also covers size 0, where (size - 1) would be
            // negative.
            if (size <= ChartView.ROWS_COUNT)
	            mData.MaxPageIdx = 0;
            else
	            mData.MaxPageIdx = (size - 1) / ChartView.ROWS_COUNT;

            // When the list shrinks below the current page, the view returns to the first page
            // instead of showing a page that no longer exists.
            if (mData.CurPageIdx > mData.MaxPageIdx)
	            mData.CurPageIdx = 0;

            /** API 로드 완료 및 정상 데이터 */
            DebugLogOutput(wallpadHSPlatformDeviceData.ToDebugHSPlatformDeviceData(mData.DataList));

            DebugLogOutput("[DB_Load] OK!!!");
            return true;
        }

        return false;
    }

    private boolean DB_Close()
    {
        return true;
    }
}
