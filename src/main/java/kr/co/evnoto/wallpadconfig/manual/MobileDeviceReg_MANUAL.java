/*
 * Shows a paged help screen for registering and deleting smartphones on the wallpad, with two
 * pages, or three when MainActivity.bRemoteCallUse is true at construction. The constructor
 * creates every view once at fixed pixel positions and then calls ChangeScreen, which switches
 * pages only by changing view visibility. A release on the back or next button moves CurrentPage
 * around a cycle and calls ChangeScreen again. A release on any other view id closes the screen.
 * The third page's views and the two permission flags are set only in the remote-call case;
 * otherwise they keep their defaults of null and false.
 */
package kr.co.evnoto.wallpadconfig.manual;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.artncore.WallPadDataMgr.WallpadDeviceSet;
import com.artncore.wallpadapi.WallPadAPI;
import com.util.LogUtil;

import kr.co.evnoto.wallpadconfig.MainActivity;
import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class MobileDeviceReg_MANUAL extends WpadScreen {
	String TAG = "MobileDeviceReg_MANUAL";
	Context mContext;

	/**
	 * Sets the number after the slash in the page label. The constructor fixes it from
	 * bRemoteCallUse, but the touch handler reads bRemoteCallUse again on each press instead of
	 * using this field.
	 */
	int	TotalPage = 2;
	/**
	 * One-based index of the shown page, kept within 1..TotalPage by the touch handler. It starts
	 * at 1, so the constructor opens on page 1.
	 */
	int	CurrentPage = 1;
	
	public MobileDeviceReg_MANUAL(Context context, RelativeLayout layout, WallPadAPI api) {
		super(context, layout);
		
		try{
			Log.d(TAG, "[MobileDeviceReg_MANUAL] =============== START ===============");
			mContext = context;

			// Makes the page count follow the same flag that decides, further down, whether the
			// third page's views get built.
			if(MainActivity.bRemoteCallUse){
				TotalPage = 3;
			}else{				
				TotalPage = 2;
			}
			
			/* 배경 화면 로드 */
			ViewRegistration(layout, BACKGROUND = new WpadImageView(context, 1, 1280, 800, 0, 0, 58100), 0, 0);
	        
			ViewRegistration(layout, IMG_MENU_LINE = new WpadImageView(context, 1, 106, 75, R.drawable.manual_default_right, 0, 58113), 33, 18);
			ViewRegistration(layout, TXT_MENU_LINE = new WpadTextView(context, false, 270, 75,  3, 0xffffffff, 20, false, 58215), 139, 18);
			TXT_MENU_LINE.setText("설정 메뉴를 확인할 수 있습니다.");
			
			// The last arguments, 58108 and 58109, are the ids that onTouchEvent compares with
			// v.getId() to find the back and next buttons. Changing either one here needs the same
			// change there.
			ViewRegistration(layout, IMG_BACK_BTN = new WpadImageView(context, 1, 110, 110, R.drawable.manual_default_back_normal,  R.drawable.manual_default_back_pressed, 58108), 398, 0);
			ViewRegistration(layout, IMG_NEXT_BTN = new WpadImageView(context, 1, 110, 110, R.drawable.manual_default_next_normal,  R.drawable.manual_default_next_pressed, 58109), 772, 0);
	        ViewRegistration(layout, TXT_PAGE = new WpadTextView(context, false, 264, 110, 17, 0xffffffff, 40, false, 58208), 508, 0);
			// Shows "1/2" or "1/3" until a button press calls ChangeScreen.
			TXT_PAGE.setText(CurrentPage + "/" + TotalPage);
			
			/* 스마트폰 등록 관련  */
			ViewRegistration(super.getLayout(), IMG_ENROLL_LINE = new WpadImageView(mContext, 1, 106, 75, R.drawable.manual_default_left, 0, 58101), 1049, (110+26));
			ViewRegistration(super.getLayout(), TXT_ENROLL_LINE = new WpadTextView(mContext, false, 350, 110, 5, 0xffffffff, 20, false, 58201), 699, (110+26));
			TXT_ENROLL_LINE.setText("스마트폰 등록을 시작할 때\r\n누르세요.");
			
			/* 스마트폰 정보 삭제  */
			ViewRegistration(super.getLayout(), IMG_DEL_LINE = new WpadImageView(mContext, 1, 106, 75, R.drawable.manual_default_left, 0, 58102), 1049, 316);
			ViewRegistration(super.getLayout(), TXT_DEL_LINE = new WpadTextView(mContext, false, 350, 110, 5, 0xffffffff, 20, false, 58202), 699, 316);
			TXT_DEL_LINE.setText("선택한 스마트폰\r\n정보를 삭제합니다.");
			
			/* 전체 스마트폰정보 삭제  */
			ViewRegistration(super.getLayout(), IMG_ALLDEL_LINE = new WpadImageView(mContext, 1, 106, 75, R.drawable.manual_default_left, 0, 58103), 1049, 498);
			ViewRegistration(super.getLayout(), TXT_ALLDEL_LINE = new WpadTextView(mContext, false, 350, 110, 5, 0xffffffff, 20, false, 58203), 699, 498);
			TXT_ALLDEL_LINE.setText("전체 스마트폰\r\n정보를 삭제합니다.");
			
			/* 스마트폰 등록 순서 */
			TXT_ENROLL_EXPLAIN = new WpadTextView(mContext, false, 220, 50, 3, 0xffffffff, 20, false, 58209);
			// Sits at the same position (57, 112) as TXT_MODIFY_LINE1 on page 3. ChangeScreen
			// never shows both at once, so the two texts never overlap on screen.
			ViewRegistration(super.getLayout(), TXT_ENROLL_EXPLAIN, 57, 112);
			TXT_ENROLL_EXPLAIN.setText("※ 모바일 App 등록 순서");
			
			IMG_ENROLL1 = new WpadImageView(mContext, 1, 432, 110, R.drawable.manual_mobdevreg_enroll1, 0, 58110);
			ViewRegistration(super.getLayout(), IMG_ENROLL1, 77, 112+42);
			
			TXT_ENROLL1 = new WpadTextView(mContext, false, 235, 110, 3, 0xffffffff, 18, false, 58210);
			ViewRegistration(super.getLayout(), TXT_ENROLL1, 57, 244);
			TXT_ENROLL1.setText("스마트폰의 App에 세대 정보를\r\n입력합니다.");
			
			TXT_ENROLL2 = new WpadTextView(mContext, false, 230, 200, 3, 0xffffffff, 18, false, 58211);
			ViewRegistration(super.getLayout(), TXT_ENROLL2, 305, 214);
			TXT_ENROLL2.setText("알맞은 세대정보를 입력한 후,\r\n등록버튼을 누르게 되면\r\n인증번호를 수신합니다.");
			
			IMG_ENROLL2 = new WpadImageView(mContext, 1, 432, 110, R.drawable.manual_mobdevreg_enroll2, 0, 58111);
			ViewRegistration(super.getLayout(), IMG_ENROLL2, 77, 378);
			
			TXT_ENROLL3 = new WpadTextView(mContext, false, 235, 150, 3, 0xffffffff, 18, false, 58212);
			ViewRegistration(super.getLayout(), TXT_ENROLL3, 57, 448);
			TXT_ENROLL3.setText("서버로부터 수신한 인증번호를\r\n등록중인 App에 입력하세요.");

			TXT_ENROLL4 = new WpadTextView(mContext, false, 186, 150, 3, 0xffffffff, 18, false, 58213);
			ViewRegistration(super.getLayout(), TXT_ENROLL4, 305, 448);
			TXT_ENROLL4.setText("인증이 완료되어\r\n등록절차가 종료됩니다.");
			
			// The third page's views are created only inside this block. When TotalPage is 2 those
			// fields stay null, which is why the page 1 and page 2 branches of ChangeScreen check
			// them for null.
			if (TotalPage == 3) {
				// Reads the two remote-call options and then closes the settings database straight
				// away. The flags are used only to build the permission text below.
				WallpadDeviceSet AppVersionSet = new WallpadDeviceSet(mContext);
				bDoorOpenUse = AppVersionSet.Get_RemoteCall_DoorOpenUse();
				bHomeViewerUse = AppVersionSet.Get_RemoteCall_HomeViewerUse();
				AppVersionSet.closeDB();

				/* 방문객원격통화 설정 */
				ViewRegistration(layout, IMG_SETTING_LINE = new WpadImageView(context, 1, 75, 106, R.drawable.cir_s_4, 0, 58114), 1036, 20);
				ViewRegistration(layout, TXT_SETTING_LINE = new WpadTextView(context, false, 270, 75, 3, 0xffffffff, 20, false, 58216), 988, 124);
				TXT_SETTING_LINE.setText("방문객원격통화 사용자\r\n상세 설정을 진행합니다.");

				ViewRegistration(layout, IMG_MODIFY_USER = new WpadImageView(context, 0, 432, 110, R.drawable.modify_remotecalluser, 0, 58115), 77, 112+94);

				
				ViewRegistration(layout, TXT_MODIFY_LINE1 = new WpadTextView(context, false, 300, 50, 3, 0xffffffff, 20, false, 58217), 57, 112);
				TXT_MODIFY_LINE1.setText("※ 방문객원격통화 사용자 관리");
				ViewRegistration(layout, TXT_MODIFY_LINE2 = new WpadTextView(context, false, 600, 50, 3, 0xffffffff, 20, false, 58217), 57, 112+40);
				TXT_MODIFY_LINE2.setText("  화면 상단 설정 아이콘을 클릭하여 원격통화 사용자 관리를 진행합니다.");
				
				ViewRegistration(layout, TXT_MODIFY_INFO = new WpadTextView(context, false, 600, 300, 3, 0xffffffff, 18, false, 58218), 57, 235);
				// The first three lines are always shown. A fourth line is added when bDoorOpenUse
				// is true, and a fifth when bHomeViewerUse is true. With both flags false the text
				// has three lines; with both true it has five.
				String strInfo = "- 체크 버튼을 통해 각각의 권한을 편집할 수 있습니다.\n- 현관보기: 모바일 앱에서 현관보기를 요청할 수 있는 권한\n- 로비 문열림: 모바일 앱에서 로비 문을 열 수 있는 권한\n";
				if(bDoorOpenUse){
					strInfo += "- 현관 문열림: 모바일 앱에서 현관 문을 열 수 있는 권한\n";
				}
				if(bHomeViewerUse){
					strInfo += "- 홈뷰어: 모바일 앱에서 세대보기를 할 수 있는 권한";
				}
				TXT_MODIFY_INFO.setText(strInfo);
			}
			
			// Applies page 1, which hides the enrollment-step views and any page-3 views created
			// above.
			ChangeScreen(CurrentPage);
		}catch(RuntimeException e){
			LogUtil.errorLogInfo("", TAG, e);
		}catch(Exception e){
			Log.e(TAG, "[Exception] MobileDeviceReg_MANUAL !!!");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}
	
	/**
	 * Each branch shows one page's views and hides the views of the other pages. The label is
	 * built from CurrentPage, not from index, so it matches the page shown only because every call
	 * here passes CurrentPage. An index outside 1..3 changes nothing.
	 */
	public void ChangeScreen(int index) {
		Log.d(TAG, "[ChangeScreen] page [" + index + "]");
		// Page 1 shows the three arrow-and-caption hints for enroll, delete and delete-all.
		if (index == 1) {
			TXT_PAGE.setText(CurrentPage + "/" + TotalPage);
			/* 스마트폰 등록 관련  */
			IMG_ENROLL_LINE.setVisibility(View.VISIBLE);
			TXT_ENROLL_LINE.setVisibility(View.VISIBLE);

			/* 스마트폰 정보 삭제  */
			IMG_DEL_LINE.setVisibility(View.VISIBLE);
			TXT_DEL_LINE.setVisibility(View.VISIBLE);

			/* 전체 스마트폰정보 삭제  */
			IMG_ALLDEL_LINE.setVisibility(View.VISIBLE);
			TXT_ALLDEL_LINE.setVisibility(View.VISIBLE);

			/* 스마트폰 등록 순서 */
			TXT_ENROLL_EXPLAIN.setVisibility(View.INVISIBLE);
			IMG_ENROLL1.setVisibility(View.INVISIBLE);
			TXT_ENROLL1.setVisibility(View.INVISIBLE);
			TXT_ENROLL2.setVisibility(View.INVISIBLE);
			IMG_ENROLL2.setVisibility(View.INVISIBLE);
			TXT_ENROLL3.setVisibility(View.INVISIBLE);
			TXT_ENROLL4.setVisibility(View.INVISIBLE);
			
			if(IMG_SETTING_LINE != null)
				IMG_SETTING_LINE.setVisibility(View.INVISIBLE);
			if(TXT_SETTING_LINE != null)
				TXT_SETTING_LINE.setVisibility(View.INVISIBLE);
			if (IMG_MODIFY_USER != null)
				IMG_MODIFY_USER.setVisibility(View.INVISIBLE);
			if (TXT_MODIFY_LINE1 != null)
				TXT_MODIFY_LINE1.setVisibility(View.INVISIBLE);
			if (TXT_MODIFY_LINE2 != null)
				TXT_MODIFY_LINE2.setVisibility(View.INVISIBLE);
			if (TXT_MODIFY_INFO != null)
				TXT_MODIFY_INFO.setVisibility(View.INVISIBLE);
		} else if(index == 2){
			TXT_PAGE.setText(CurrentPage + "/" + TotalPage);
			/* 스마트폰 등록 관련  */
			IMG_ENROLL_LINE.setVisibility(View.INVISIBLE);
			TXT_ENROLL_LINE.setVisibility(View.INVISIBLE);

			/* 스마트폰 정보 삭제  */
			IMG_DEL_LINE.setVisibility(View.INVISIBLE);
			TXT_DEL_LINE.setVisibility(View.INVISIBLE);

			/* 전체 스마트폰정보 삭제  */
			IMG_ALLDEL_LINE.setVisibility(View.INVISIBLE);
			TXT_ALLDEL_LINE.setVisibility(View.INVISIBLE);

			/* 스마트폰 등록 순서 */
			TXT_ENROLL_EXPLAIN.setVisibility(View.VISIBLE);
			IMG_ENROLL1.setVisibility(View.VISIBLE);
			TXT_ENROLL1.setVisibility(View.VISIBLE);
			TXT_ENROLL2.setVisibility(View.VISIBLE);
			IMG_ENROLL2.setVisibility(View.VISIBLE);
			TXT_ENROLL3.setVisibility(View.VISIBLE);
			TXT_ENROLL4.setVisibility(View.VISIBLE);

			if(IMG_SETTING_LINE != null)
				IMG_SETTING_LINE.setVisibility(View.INVISIBLE);
			if(TXT_SETTING_LINE != null)
				TXT_SETTING_LINE.setVisibility(View.INVISIBLE);
			if (IMG_MODIFY_USER != null)
				IMG_MODIFY_USER.setVisibility(View.INVISIBLE);
			if (TXT_MODIFY_LINE1 != null)
				TXT_MODIFY_LINE1.setVisibility(View.INVISIBLE);
			if (TXT_MODIFY_LINE2 != null)
				TXT_MODIFY_LINE2.setVisibility(View.INVISIBLE);
			if (TXT_MODIFY_INFO != null)
				TXT_MODIFY_INFO.setVisibility(View.INVISIBLE);
		} else if(index == 3){
			TXT_PAGE.setText(CurrentPage + "/" + TotalPage);
			/* 방문객원격통화 설정 */
			IMG_SETTING_LINE.setVisibility(View.VISIBLE);
			TXT_SETTING_LINE.setVisibility(View.VISIBLE);

			IMG_MODIFY_USER.setVisibility(View.VISIBLE);
			TXT_MODIFY_LINE1.setVisibility(View.VISIBLE);
			TXT_MODIFY_LINE2.setVisibility(View.VISIBLE);
			TXT_MODIFY_INFO.setVisibility(View.VISIBLE);
			
			IMG_ENROLL_LINE.setVisibility(View.INVISIBLE);
			TXT_ENROLL_LINE.setVisibility(View.INVISIBLE);

			/* 스마트폰 정보 삭제  */
			IMG_DEL_LINE.setVisibility(View.INVISIBLE);
			TXT_DEL_LINE.setVisibility(View.INVISIBLE);

			/* 전체 스마트폰정보 삭제  */
			IMG_ALLDEL_LINE.setVisibility(View.INVISIBLE);
			TXT_ALLDEL_LINE.setVisibility(View.INVISIBLE);

			/* 스마트폰 등록 순서 */
			TXT_ENROLL_EXPLAIN.setVisibility(View.INVISIBLE);
			IMG_ENROLL1.setVisibility(View.INVISIBLE);
			TXT_ENROLL1.setVisibility(View.INVISIBLE);
			TXT_ENROLL2.setVisibility(View.INVISIBLE);
			IMG_ENROLL2.setVisibility(View.INVISIBLE);
			TXT_ENROLL3.setVisibility(View.INVISIBLE);
			TXT_ENROLL4.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onClose() {
		Log.d(TAG, "[onClose]");
		// Does nothing beyond logging before handing closing over to the base screen.
		super.onClose();
	}
		
	@Override
	protected void onTouchEvent(View v, MotionEvent event) {
		// The base class handles the event first, and this screen then reacts only to finger
		// release.
		super.onTouchEvent(v, event);

		try{
			int nEvent = event.getAction();
			int nID = v.getId();
			Log.v(TAG, "[onTouchEvent] nEvent [" + nEvent + "], nID [" + nID + "]");
			// Only ACTION_UP is handled, so a press followed by a release counts once and a
			// pressed image can show during the touch.
			if(nEvent == MotionEvent.ACTION_UP) {
				// The id values match those given when the back and next buttons were created in
				// the constructor.
				if(nID == 58108) {
					Log.d(TAG, "[onTouchEvent] BACK_BTN Pushed ~~~");
					Sound().Play(101);
					// Back moves backward and wraps around. With remote call on, the order is 1 to
					// 3, 3 to 2 and 2 to 1. With it off, 1 and 2 swap.
					if(CurrentPage == 1){ 
						if(MainActivity.bRemoteCallUse){
							CurrentPage = 3;
						}else{
							CurrentPage = 2;
						}
					} else if(CurrentPage == 2) {
						CurrentPage = 1;
					} else if(CurrentPage == 3) {
						CurrentPage = 2;
					}
					ChangeScreen(CurrentPage);
				} else if(nID == 58109) {
					Log.d(TAG, "[onTouchEvent] NEXT_BTN Pushed ~~~");
					Sound().Play(101);
					
					// Next moves forward and wraps around. With remote call on, the order is 1 to
					// 2, 2 to 3 and 3 to 1. With it off, 2 returns to 1, so page 3 is never
					// reached.
					if(CurrentPage == 1){
						CurrentPage = 2;
					} else if(CurrentPage == 2) {
						if(MainActivity.bRemoteCallUse){
							CurrentPage = 3;
						}else{
							CurrentPage = 1;
						}
					} else if(CurrentPage == 3) {
						CurrentPage = 1;
					}
					ChangeScreen(CurrentPage);
				} else {
					// A release on any view whose id is neither button's id, such as the
					// background, closes this help screen.
					super.finish();
				}
			}						
		}catch(RuntimeException e){
			LogUtil.errorLogInfo("", TAG, e);
		}catch(Exception e){
			Log.e(TAG, "[Exception] onTouchEvent(View v, MotionEvent event)");
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/**
	 * One field per view created in the constructor. Fields from the enroll hints through the
	 * enrollment steps are always assigned. The remote-call fields further down are assigned only
	 * when TotalPage is 3.
	 */
	WpadImageView BACKGROUND;
	
	/* 메뉴라인 및 동작버튼 관련  */
	WpadImageView IMG_MENU_LINE;
	WpadTextView TXT_MENU_LINE;

	WpadImageView IMG_BACK_BTN;
	WpadImageView IMG_NEXT_BTN;
	WpadTextView TXT_PAGE;
	
	/* 스마트폰 등록 관련  */
	WpadImageView IMG_ENROLL_LINE;
	WpadTextView TXT_ENROLL_LINE;
	/* 스마트폰 정보 삭제  */
	WpadImageView IMG_DEL_LINE;
	WpadTextView TXT_DEL_LINE;
	/* 전체 스마트폰정보 삭제  */
	WpadImageView IMG_ALLDEL_LINE;
	WpadTextView TXT_ALLDEL_LINE;

	/* 스마트폰 등록 순서 */
	WpadTextView TXT_ENROLL_EXPLAIN;
	WpadImageView IMG_ENROLL1;
	WpadTextView TXT_ENROLL1;
	WpadTextView TXT_ENROLL2;
	WpadImageView IMG_ENROLL2;
	WpadTextView TXT_ENROLL3;
	WpadTextView TXT_ENROLL4;
	
	/* 방문객원격통화 설정 */
	WpadImageView IMG_SETTING_LINE;
	WpadTextView TXT_SETTING_LINE;
	
	WpadImageView IMG_MODIFY_USER;
	WpadTextView TXT_MODIFY_LINE1;
	WpadTextView TXT_MODIFY_LINE2;
	WpadTextView TXT_MODIFY_INFO;
	
	/**
	 * Stays false unless the constructor reads the setting on the three-page path. It only decides
	 * whether the door-open line appears in TXT_MODIFY_INFO.
	 */
	private boolean bDoorOpenUse = false;
	/**
	 * Like bDoorOpenUse, it is read once at construction and only decides whether the home-viewer
	 * line is added.
	 */
	private boolean bHomeViewerUse =false;
}
