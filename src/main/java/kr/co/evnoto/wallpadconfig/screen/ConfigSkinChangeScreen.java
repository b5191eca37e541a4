/*
 * Shows a page for choosing one of four main-screen skins and saves the choice. The constructor
 * first reads the stored skin into m_MainSkin, then lays out a background, a title, four 352x206
 * previews in a 2x2 grid, and a checked overlay of the same size placed over the preview that
 * matches m_MainSkin. On touch release over a preview, onTouchEvent sets m_MainSkin, moves the
 * overlay onto that preview and writes the value back through saveDBSkinBG. m_MainSkin is the only
 * state shared between the read, the layout, the touch handler and the save.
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

import com.artncore.WallPadDataMgr.WallpadStatusData;
import com.artncore.wallpadapi.WallPadAPI;

import kr.co.evnoto.wallpadconfig.R;
import kr.co.evnoto.wallpadconfig.declare.Common;
import kr.co.evnoto.wallpadsupport.WpadImageView;
import kr.co.evnoto.wallpadsupport.WpadScreen;
import kr.co.evnoto.wallpadsupport.WpadTextView;

public class ConfigSkinChangeScreen extends WpadScreen {
    
    /**
     * Holds the runtime simple class name, so it serves as the log tag and also as the title text
     * set in the constructor.
     */
    String TAG = this.getClass().getSimpleName();

    
    WpadImageView Background_01;
    WpadImageView Background_02;
    WpadImageView Background_03;
    private WpadTextView Title;
    private WpadImageView Preview_01;
    private WpadImageView Preview_02;
    private WpadImageView Preview_03;
    private WpadImageView Preview_04;
    private WpadImageView SkinCheckBox;
    WpadImageView Btn_Menu;
    WpadImageView Btn_Skin;
    WpadImageView Btn_Widget;
    
    
    /**
     * Always one of "SKIN_01" to "SKIN_04"; the initial "SKIN_01" stays in place when the database
     * read throws.
     */
    private String m_MainSkin = "SKIN_01";  

    
    private RelativeLayout mLayout;
    private WallPadAPI mAPI = null;
    
    public ConfigSkinChangeScreen(Context context, RelativeLayout layout, WallPadAPI api, int parent) {
        super(context, layout);
        Log.d(TAG, "[START - Screen] --------------------------------------------");
        mAPI = api;
        
        mLayout = layout;
        // Must run before the overlay is placed below, because the overlay position is chosen from
        // m_MainSkin.
        initInfomation();
        
        Background_01 = new WpadImageView(context, 
                                        0, 
                                        1280, 690, 
                                        R.drawable.bg_body,
                                        0,
                                        7100);
        ViewRegistration(layout, Background_01, 
                                Common.ImgPosion.GetX(0), Common.ImgPosion.GetY(72));

        
        
        Title = new WpadTextView(getContext(), true, 1280, 90,
                                            Gravity.CENTER, Color.WHITE, 35, true, 7300);
        ViewRegistration(layout, Title, Common.ImgPosion.GetX(0), Common.ImgPosion.GetY(172));
        Title.setText(TAG);
        
        
        // The last argument (213 to 216) is the view id that onTouchEvent matches; the previews
        // sit at X 256 or 626 and Y 123 or 347, so 213 is top-left, 214 top-right, 215 bottom-left
        // and 216 bottom-right.
        Preview_01 = new WpadImageView(getContext(), 
                                                1, 
                                                352, 206, 
                                                R.drawable.cfg_maincon_checkbox_image01,
                                                0, 
                                                213);
        ViewRegistration(mLayout, Preview_01, 
                                Common.ImgPosion.GetX(256), Common.ImgPosion.GetY(123));
        
        Preview_02 = new WpadImageView(getContext(), 
                                                1, 
                                                352, 206, 
                                                R.drawable.cfg_maincon_checkbox_image02,
                                                0, 
                                                214);
        ViewRegistration(mLayout, Preview_02, 
                                Common.ImgPosion.GetX(626), Common.ImgPosion.GetY(123));
        
        Preview_03 = new WpadImageView(getContext(), 
                                                1, 
                                                352, 206, 
                                                R.drawable.cfg_maincon_checkbox_image03,
                                                0, 
                                                215);
        ViewRegistration(mLayout, Preview_03, 
                                Common.ImgPosion.GetX(256), Common.ImgPosion.GetY(347));  
        
        Preview_04 = new WpadImageView(getContext(), 
                1, 
                352, 206, 
                R.drawable.cfg_maincon_checkbox_image04,
                0, 
                216);
        ViewRegistration(mLayout, Preview_04, 
                Common.ImgPosion.GetX(626), Common.ImgPosion.GetY(347));
        

        
        // Same 352x206 size as the previews, so it exactly covers whichever preview it is
        // registered or moved onto.
        SkinCheckBox = new WpadImageView(getContext(), 
                                            6, 
                                            352, 206, 
                                            R.drawable.cfg_maincon_checkbox_checked,
                                            0, 
                                            7100);
        // The final else covers "SKIN_04". It also covers any other value, although
        // initGetDBInformation only produces the four known strings.
        if(m_MainSkin.equals("SKIN_01")){
            ViewRegistration(mLayout, SkinCheckBox, 
                    Common.ImgPosion.GetX(256), Common.ImgPosion.GetY(123));
        }else if(m_MainSkin.equals("SKIN_02")){
            ViewRegistration(mLayout, SkinCheckBox, 
                    Common.ImgPosion.GetX(626), Common.ImgPosion.GetY(123));
        }else if(m_MainSkin.equals("SKIN_03")){
            ViewRegistration(mLayout, SkinCheckBox, 
                    Common.ImgPosion.GetX(256), Common.ImgPosion.GetY(347));
        }else{
            ViewRegistration(mLayout, SkinCheckBox, 
                    Common.ImgPosion.GetX(626), Common.ImgPosion.GetY(347));
        }
        Log.d(TAG, "[END - Screen] --------------------------------------------");
        
    }
    
    private void initInfomation() {
        initGetDBInformation();
    }

    private void DebugLogOutput(String message) {
        Log.d(TAG, message);
    }
    
    /**
     * Maps the stored main background location to m_MainSkin. "SKIN_02" to "SKIN_04" are kept as
     * read, and any other string becomes "SKIN_01".
     */
    private void initGetDBInformation() {
        try {
            WallpadStatusData wpdb = new WallpadStatusData(getContext()); 
            int temptype = wpdb.GetMainBGType();
            String temppath = wpdb.GetMainBGLocate(); 
            // The connection is closed before the comparisons, so the mapping below works only on
            // the already-read values.
            wpdb.closeDB(); 
            // A null location makes equals throw NullPointerException; the RuntimeException catch
            // logs it and m_MainSkin keeps its previous value.
            if(temppath.equals("SKIN_02")){
                m_MainSkin = "SKIN_02";
            }else if(temppath.equals("SKIN_03")){
                m_MainSkin = "SKIN_03";
            }else if(temppath.equals("SKIN_04")){
                m_MainSkin = "SKIN_04";
            }else{
                m_MainSkin = "SKIN_01";
            }
            Log.d(TAG,  "[DB] ----CurrentBgPaht : " + temppath + 
                    " , CurrentBgType : " + temptype);  
        } catch (final RuntimeException e) {
            Log.d(TAG, "[DB] --:" + e.toString());
        }catch (final Exception e) {
            Log.d(TAG, "[DB] --:" + e.toString());
        }
    }
    
    /**
     * Writes the current m_MainSkin with type 1. A failure is only logged, so the overlay can show
     * a choice that was not stored.
     */
    private void saveDBSkinBG() {
        try {
            WallpadStatusData wpdb = new WallpadStatusData(getContext());    
            wpdb.SetMainBG(1,m_MainSkin);
            wpdb.closeDB(); 
        } catch (RuntimeException e) { 
            Log.d(TAG,"[DB] ---Exception: " + e.toString());
        } catch (Exception e) {
            Log.d(TAG,"[DB] ---Exception: " + e.toString());
        }
    }
    
    
    @Override
    protected void onClose() {
        super.onClose();
        
    }
    
    @Override
    public void Close(){
        super.Close();
    }
    

    @Override
    protected void onBrReceive(Intent intent) {
        super.onBrReceive(intent);
       
    }
    
    /**
     * Acts only on ACTION_UP. A release on the title (id 7300) plays the click sound and logs. A
     * release on a preview plays the sound, updates m_MainSkin, moves the overlay to the same
     * coordinates used in the constructor, then saves.
     */
    @Override
    protected void onTouchEvent(View v, MotionEvent event) {
        super.onTouchEvent(v, event);
        int ID = v.getId();
        int Action = event.getAction();
        
        switch (Action) {
            case MotionEvent.ACTION_DOWN:
                break;
                
            
            case MotionEvent.ACTION_UP:
                
                if (ID == 7300) {
                    DebugLogOutput("onTouchEvent - ID: "+ID);
                    Sound().Play(101);
                }
                
                if(ID == 213 || ID == 214 || ID == 215 || ID == 216 ) {
                    Sound().Play(101);
                    
                    // Example: releasing on id 215 sets "SKIN_03" and moves the overlay to X 256,
                    // Y 347, the bottom-left preview.
                    if(ID == 213) {
                        m_MainSkin = "SKIN_01";
                        super.ViewMove(SkinCheckBox, Common.ImgPosion.GetX(256), Common.ImgPosion.GetY(123));
                    } else if ( ID == 214) {
                        m_MainSkin = "SKIN_02";
                        super.ViewMove(SkinCheckBox, Common.ImgPosion.GetX(626), Common.ImgPosion.GetY(123));
                    } else if ( ID == 215) {
                        m_MainSkin = "SKIN_03";
                        super.ViewMove(SkinCheckBox, Common.ImgPosion.GetX(256), Common.ImgPosion.GetY(347));
                    } else if ( ID == 216) {
                        m_MainSkin = "SKIN_04";
                        super.ViewMove(SkinCheckBox, Common.ImgPosion.GetX(626), Common.ImgPosion.GetY(347));
                    }
                    // Runs on every preview release, including a tap on the skin that is already
                    // selected.
                    saveDBSkinBG();
                    
                }
                break;
                
        }
    }

}
