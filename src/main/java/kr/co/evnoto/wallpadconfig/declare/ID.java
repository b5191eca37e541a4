/*
 * Defines only static final int and String constants, grouped into nested holder classes. The
 * screen class gives one number per screen or popup. Most of the other classes take one of those
 * numbers as their BASE and derive element ids by adding an offset, typically images in the +100s,
 * buttons in the +200s and text in the +300s. The MANUAL group repeats this for help overlays, and
 * three sets also carry broadcast action strings. Every field is a compile-time constant, so the
 * values can serve as switch labels and are copied into code that reads them. A changed number
 * reaches such code only when it is recompiled.
 */
package kr.co.evnoto.wallpadconfig.declare;

// View, screen and broadcast ids; element ids are laid out as BASE + offset per screen.
public final class ID {
    /**
     * Prefix text for the broadcast action names. The three BR_ strings further down begin with
     * the same characters but are written out in full rather than built from this field. Editing
     * this prefix therefore leaves them unchanged, and a sender and a receiver must agree on the
     * exact full string.
     */
    public static final String  BR_ACTION_BASE          = "kr.co.evnoto.wallpadconfig.BR_";


    /**
     * Top-level number for each screen or popup. For most entries the number equals the BASE of
     * the element set of that screen below, for example ConfigSettingMainScreen 3000 and
     * ConfingSettingMainID.BASE 3000. A screen's own ids then start at its number plus 100. The
     * pairing rests only on equal literals; nothing in code ties the two values, so both must be
     * edited together.
     */
    public static final class screen {
        /**
         * Equals main.BASE, so the shared frame ids 1001 to 1410 are derived from this same
         * number.
         */
        public static final int MainActivity                    = 1000;
        public static final int KakaoSettingScreen              = 38000;

        /**
         * Equals popup.BASE, the set whose OK and EXIT buttons resolve to 2100 and 2200.
         */
        public static final int PopupActivity                   = 2000;


        public static final int ConfigSettingMainScreen         = 3000;
        public static final int ConfigSetting2MainScreen        = 4000;

        public static final int ConfigPwChangeMainScreen        = 6000;

        public static final int ConfigSkinChangeMainScreen      = 7000;
        public static final int ConfigMoningCallMainScreen      = 8000;

        /**
         * Not a multiple of 1000, unlike most neighbours. The nested class of the same name uses
         * 1700 as its BASE, so that set's ids run from 1800 up to 2054. Code that names both must
         * write screen.ConfigHSPlatformListScreen for this int, because the unqualified name
         * resolves to the class.
         */
        public static final int ConfigHSPlatformListScreen      = 1700;
        public static final int ConfigSmartKeyScreen            = 9000;

        public static final int ConfigRfCardMainScreen          = 11000;

        public static final int ConfigMobileDeviceAddScreen     = 15000;


        public static final int ConfigCleanLcdMainScreen        = 5000;
        public static final int ConfigTimeSetMainScreen         = 10000;

        public static final int ConfigHandicappedModeScreen     = 12000;
        public static final int ConfigInRoomSensorScreen        = 16000;

        /**
         * The smart key and RF card popups sit at 22000 to 26000, each matching the BASE of a
         * popup set below. For example PopupRfCardReg 22000 matches popupRfCardReg.BASE, whose
         * EXIT button is 22200.
         */
        public static final int PopupSmartKeyReg                = 24000;
        public static final int PopupSmartKeyAlarm              = 25000;
        public static final int PopupSmartKeySvrSend            = 26000;
        public static final int PopupRfCardReg                  = 22000;
        public static final int PopupRfCardAlarm                = 23000;
        public static final int PopupNameSet                    = 21000;
        public static final int PopupReliefCallPreset           = 30000;

        public static final int PopupMobileDeviceAdd            = 31000;
        public static final int PopupMobileDeviceDel            = 32000;
        public static final int PopupMobileDeviceInit           = 33000;
        /**
         * Same spelling as the nested class ID.PopupWebCtrPwd, whose BASE is also 34000. This
         * field is reached as screen.PopupWebCtrPwd, and the keypad ids of the class as
         * PopupWebCtrPwd.button.
         */
        public static final int PopupWebCtrPwd                  = 34000;
        public static final int PopupNoticeReboot               = 35000;
        public static final int PopupRemoteCallUserSetting      = 36000;
        public static final int WifiSettingScreen               = 37000;

        /**
         * The three mobile popups at 42000, 43000 and 44000 each match a set below with identical
         * offsets. Any field of the 43000 set is therefore exactly 1000 above the same-named field
         * of the 42000 set.
         */
        public static final int PopupMobileSync             = 42000;
        public static final int PopupMobileNotUseConfirm    = 43000;
        public static final int PopupMobileNetworkCheck     = 44000;

        public static final int PopupWIFIConnect            = 40000;
        public static final int PopupWifiPwd                = 39000;
        public static final int PopupRemoteCtrlSmartlight     = 41000;
                
        /**
         * Entries in this block step by 100 rather than 1000. AsCallPopupScreen 20100,
         * RegRemoconPopupScreen 20200, UserSkinSetPopupScreen 20300 and SkinInfoPopupScreen 20400
         * each equal the BASE of a set below.
         */
        public static final int InputPwPopupScreen              = 20000;
        public static final int RegRemoconPopupScreen           = 20200;
        public static final int AsCallPopupScreen               = 20100;
        public static final int UserSkinSetPopupScreen          = 20300;
        public static final int SkinInfoPopupScreen             = 20400;
        public static final int SkinCopyPopupScreen             = 20500;
    }

    /**
     * Menu entry codes written as literal numbers. None is computed from BASE, so changing BASE
     * does not shift them. The thirteen values are pairwise distinct. Most use a distinct tens
     * group ending in 1 (6011, 6021, 6031 and so on). SmartKey 6061 and RfCard 6062 share the 606x
     * group and differ only in the last digit, and HSPlatform 6134 ends in 4.
     */
    public static final class SubMenu{
        /**
         * Public here, unlike the package-private BASE fields of the element sets. Code in other
         * packages can therefore read this one directly.
         */
        public static final int BASE               = 6000;
        /**
         * Declared first but the largest value in the class. Source order has no effect on the
         * numbers, so entries can be rearranged freely.
         */
        public static final int HSPlatform         = 6134;
        public static final int Configuration      = 6011;
        public static final int HandicappedMode    = 6081;
        public static final int SkinChange         = 6041;
        public static final int MoningCall         = 6051;
        public static final int PassWordChange     = 6031;
        public static final int CleanLcd           = 6021;
        public static final int TimeSetting        = 6071;
        public static final int SmartKey           = 6061;
        public static final int RfCard             = 6062;
        public static final int MobileDeviceReg    = 6111;
        public static final int OccupancySensorConfig = 6121;
        public static final int NoiseLog = 6091;
    }

    /**
     * Ids for the shared frame. Layout containers are 1001 to 1005, images the 1100s, buttons 1200
     * to 1207, title text 1300, and the two liveview ids sit in the 1400s.
     */
    public static final class main {
        /**
         * Package-private. The nested layout, image, text, button and liveview classes read it by
         * simple name through the enclosing scope, while code outside this package sees only the
         * computed constants.
         */
        static final int BASE   = 1000;

        public static final class layout {
            /**
             * Layout ids use offsets +1 to +5, below the +100 image block, so the five containers
             * 1001 to 1005 stay clear of every other hundred in this set.
             */
            public static final int ALL     = BASE + 1;
            public static final int TOP     = BASE + 2;
            public static final int MENU    = BASE + 3;
            public static final int SCREEN  = BASE + 4;
            public static final int MENU_ITEM  = BASE + 5;
        }

        public static final class image {
            public static final int TOP_BACKGROUND      = BASE + 100; //1100
            public static final int TOP_TITLE           = BASE + 101; //1101
            public static final int TAB_BACKGROUND      = BASE + 110; //1110
            public static final int SCREEN_BACKGROUND   = BASE + 120; //1120
            
        }

        public static final class text {
            /**
             * Resolves to 1000 + 300 = 1300, the first id of the text hundred.
             */
            public static final int TITLE               = BASE + 300;            
        }

        public static final class button {
            /**
             * The eight frame buttons occupy 1200 to 1207 with no gaps. A button's position in
             * this list is its id minus HOME, for example SYNK 1207 - 1200 = 7.
             */
            public static final int HOME                    = BASE + 200; //1200
            public static final int BACK                    = BASE + 201; //1201
            public static final int MENU                    = BASE + 202; //1202
            public static final int MENUCLOSE               = BASE + 203; //1203
            public static final int MENUAL                  = BASE + 204; //1204
            public static final int BACK_INROOM             = BASE + 205; //1205
            public static final int SETTING                 = BASE + 206;//1206
            public static final int SYNK                    = BASE + 207; //1207

        }
        /**
         * Uses the +400 hundred, which in the other sets here is used only by the ResultCode
         * holders of the mobile popups. The two ids differ by 10, at 1400 and 1410.
         */
        public static final class liveview {
            public static final int lv                      = BASE + 400; //1400
            public static final int tv_1                    = BASE + 410; //1410
        }

    } // end of main

    /**
     * Generic popup set. Its buttons sit at +100 and +200: OK = 2000 + 100 = 2100 and EXIT = 2200.
     * In other sets those hundreds hold images and buttons respectively, so offsets do not carry
     * over between popup and the rest.
     */
    public static final class popup {
        static final int BASE   = 2000;

        public static final class layout {
            /**
             * Resolves to 2001, the single layout id of the generic popup.
             */
            public static final int ALL = BASE + 1;
        }

        public static final class image {
        }

        public static final class text {

        }

        public static final class button {
            public static final int OK = BASE + 100;
            public static final int EXIT = BASE + 200;
        }
    } // end of popup

    /**
     * Element set for screen.ConfigSettingMainScreen; both are 3000. The class name is spelled
     * ConfingSettingMainID, and references must use that spelling.
     */
    public static final class ConfingSettingMainID {
        static final int BASE   = 3000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;   //3100

            public static final int STATUS01 = BASE + 101;       //3101
            public static final int STATUS02 = BASE + 102;       //3102
            public static final int STATUS03 = BASE + 103;       //3103

            public static final int LINE01 = BASE + 104;       //3104
            public static final int LINE02 = BASE + 105;       //3105

            public static final int TEXT_BG01 = BASE + 106;       //3106
            public static final int TEXT_BG02 = BASE + 107;       //3107
            public static final int TEXT_BG03 = BASE + 108;       //3108
            public static final int TEXT_BG04 = BASE + 109;       //3109
        }

        /**
         * Text ids fall into three runs: LINE_TEXT 3301 to 3306, VALUE_TEXT 3307 to 3311, and a
         * checkbox and sensor run 3321 to 3326. No id in 3312 to 3320 is declared here.
         */
        public static final class text {
            public static final int TITLE = BASE + 300;         //3300

            public static final int LINE_TEXT_01 = BASE + 301;    //3301
            public static final int LINE_TEXT_02 = BASE + 302;    //3302
            public static final int LINE_TEXT_03 = BASE + 303;    //3303
            public static final int LINE_TEXT_04 = BASE + 304;    //3304
            public static final int LINE_TEXT_05 = BASE + 305;    //3305
            public static final int LINE_TEXT_06 = BASE + 306;    //3306

            /**
             * VALUE_TEXT_n = 3306 + n for n from 1 to 5. For example VALUE_TEXT_04 = 3000 + 310 =
             * 3310, numerically the next id after LINE_TEXT_06 3306 plus four.
             */
            public static final int VALUE_TEXT_01 = BASE + 307;  //3307
            public static final int VALUE_TEXT_02 = BASE + 308;  //3308
            public static final int VALUE_TEXT_03 = BASE + 309;  //3309
            public static final int VALUE_TEXT_04 = BASE + 310; //3310
            public static final int VALUE_TEXT_05 = BASE + 311; //3311

            /**
             * Declared in the text holder despite the checkbox names. NOTUSE_CHECKBOX_n is
             * USE_CHECKBOX_n + 2, for example 3321 and 3323 for n = 1.
             */
            public static final int USE_CHECKBOX_01 = BASE + 321;  //3321
            public static final int USE_CHECKBOX_02 = BASE + 322;  //3322
            public static final int NOTUSE_CHECKBOX_01 = BASE + 323; //3323
            public static final int NOTUSE_CHECKBOX_02 = BASE + 324; //3324
            /**
             * The pair 3325 and 3326 closes the 3321 to 3326 run directly after the two NOTUSE
             * checkbox ids.
             */
            public static final int SENSORLIGHT_EM_R1 = BASE + 325; //3325
            public static final int SENSORLIGHT_EM_R2 = BASE + 326; //3326
        }

        /**
         * Buttons fill 3220 to 3226 for page and popup actions, then every id from 3250 to 3289
         * for the paired setting controls. That is 40 ids in total, with each pair's second member
         * exactly one above its first, apart from the sensor light groups.
         */
        public static final class button {
            /**
             * NEXT_PAGE = 3220 and PREV_PAGE = 3221. The popup launch buttons follow, so AS_CALL =
             * 3222, REMOCON_REG = 3223 and NAME_SET = 3224.
             */
            public static final int NEXT_PAGE = BASE + 220;
            public static final int PREV_PAGE = BASE + 221;
            public static final int AS_CALL = BASE + 222;
            public static final int REMOCON_REG = BASE + 223;
            public static final int NAME_SET = BASE + 224;
            /**
             * WEB_CTR_PWD is declared before RELIEFCALL_PRESET but is the larger value, 3226
             * against 3225. The 3220 to 3226 run is contiguous whichever order the lines appear
             * in.
             */
            public static final int WEB_CTR_PWD = BASE + 226;
            public static final int RELIEFCALL_PRESET = BASE + 225;

            /**
             * Each stepper has LEFT at an even offset and RIGHT at the next odd one. SYS_VOLUME is
             * 3250/3251, LCDLEVEL 3252/3253, BUTTONLEVEL 3254/3255 and SLEEPTIME 3256/3257, so
             * RIGHT - LEFT = 1 in every case.
             */
            public static final int SYS_VOLUME_LEFT = BASE + 250;
            public static final int SYS_VOLUME_RIGHT = BASE + 251;

            public static final int LCDLEVEL_LEFT = BASE + 252;
            public static final int LCDLEVEL_RIGHT = BASE + 253;

            public static final int BUTTONLEVEL_LEFT = BASE + 254;
            public static final int BUTTONLEVEL_RIGHT = BASE + 255;

            public static final int SLEEPTIME_LEFT = BASE + 256;
            public static final int SLEEPTIME_RIGHT = BASE + 257;

            /**
             * Use/not-use pairs keep the even/odd pattern from 3258 up to 3265. For example
             * CAR_SOUND_CHECKBOX_NOTUSE = 3000 + 261 = 3261, one above CAR_SOUND_CHECKBOX_USE
             * 3260.
             */
            public static final int ALARM_SOUND_CHECKBOX_USE = BASE + 258;
            public static final int ALARM_SOUND_CHECKBOX_NOTUSE = BASE + 259;

            public static final int CAR_SOUND_CHECKBOX_USE = BASE + 260;
            public static final int CAR_SOUND_CHECKBOX_NOTUSE = BASE + 261;

            public static final int ARS_CONTROL_CHECKBOX_USE = BASE + 262;
            public static final int ARS_CONTROL_CHECKBOX_NOTUSE = BASE + 263;

            public static final int REMOTE_CONTROL_CHECKBOX_USE = BASE + 264;
            public static final int REMOTE_CONTROL_CHECKBOX_NOTUSE = BASE + 265;

            /**
             * Declared here but numerically last in the button block: SMART = 3288 and NORMAL =
             * 3289, after OPENDELAY 3286/3287 further down.
             */
            public static final int REMOTE_CONTROL_LIGHT_CHECKBOX_SMART = BASE + 288;
            public static final int REMOTE_CONTROL_LIGHT_CHECKBOX_NORMAL = BASE + 289;

            /**
             * CLOSESENSOR_LEFT = 3266 and CLOSESENSOR_RIGHT = 3267 continue the stepper pattern
             * after the checkbox pairs.
             */
            public static final int CLOSESENSOR_LEFT = BASE + 266;
            public static final int CLOSESENSOR_RIGHT = BASE + 267;

            /**
             * The sensor light groups break the adjacent-pair rule. For each room index k, USE_k
             * and NOTUSE_k are two apart. For example SENSORLIGHT_SHARE_USE1 = 3268 and
             * SENSORLIGHT_SHARE_NOTUSE1 = 3270. Code that derives one from the other must add 2,
             * not 1.
             */
            public static final int SENSORLIGHT_SHARE_USE1 = BASE + 268;
            public static final int SENSORLIGHT_SHARE_USE2 = BASE + 269;

            public static final int SENSORLIGHT_SHARE_NOTUSE1 = BASE + 270;
            public static final int SENSORLIGHT_SHARE_NOTUSE2 = BASE + 271;

            /**
             * Same layout as the share group, shifted by 4. SENSORLIGHT_COUPLE_NOTUSE2 = 3000 +
             * 275 = 3275, which is COUPLE_USE2 3273 + 2 and SHARE_NOTUSE2 3271 + 4.
             */
            public static final int SENSORLIGHT_COUPLE_USE1 = BASE + 272;
            public static final int SENSORLIGHT_COUPLE_USE2 = BASE + 273;

            public static final int SENSORLIGHT_COUPLE_NOTUSE1 = BASE + 274;
            public static final int SENSORLIGHT_COUPLE_NOTUSE2 = BASE + 275;

            /**
             * From here to CALL_SOUND the pairs return to adjacent even/odd ids: NOISE_POPUP
             * 3276/3277, SMARTPHONE_LIGHTCTR 3278/3279, BAND_LOCATION_ALARM 3280/3281, EASYMODE
             * 3282/3283 and CALL_SOUND 3284/3285.
             */
            public static final int NOISE_POPUP_USE = BASE + 276;
            public static final int NOISE_POPUP_NOTUSE = BASE + 277;

            public static final int SMARTPHONE_LIGHTCTR_USE = BASE + 278;
            public static final int SMARTPHONE_LIGHTCTR_NOTUSE = BASE + 279;

            public static final int BAND_LOCATION_ALARM_CHECKBOX_USE = BASE + 280;
            public static final int BAND_LOCATION_ALARM_CHECKBOX_NOTUSE = BASE + 281;

            public static final int EASYMODE_CHECKBOX_USE = BASE + 282;
            public static final int EASYMODE_CHECKBOX_NOTUSE = BASE + 283;

            public static final int CALL_SOUND_CHECKBOX_USE = BASE + 284;
            public static final int CALL_SOUND_CHECKBOX_NOTUSE = BASE + 285;

            /**
             * OPENDELAY_LEFT = 3286 and OPENDELAY_RIGHT = 3287, again with RIGHT one above LEFT.
             */
            public static final int OPENDELAY_LEFT = BASE + 286;
            public static final int OPENDELAY_RIGHT = BASE + 287;            
        }
    }

    /**
     * Element set for screen.ConfigCleanLcdMainScreen 5000. It has two side images at 5101 and
     * 5102 and one action button RUN at 5200.
     */
    public static final class CleanLcdMainID {
        static final int BASE = 5000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    // 5100
            public static final int BG_LEFT = BASE + 101;       // 5101
            public static final int BG_RIGHT = BASE + 102;      // 5102
        }

        public static final class text {
            public static final int TITLE = BASE + 300;         // 5300
            public static final int TEXT_INFO = BASE + 300;     // 5300
        }

        public static final class button {
            public static final int RUN = BASE + 200;           // 5200
        }
    }

    /**
     * Element set for screen.ConfigPwChangeMainScreen 6000: an input field image, a confirm button
     * and a ten-digit keypad. SubMenu.BASE also holds 6000, but the two classes share only that
     * literal.
     */
    public static final class PWChangeMainID {
        static final int BASE = 6000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100; //6100
            public static final int BG_INPUT = BASE + 101;   //6101
            public static final int ICON = BASE + 102;   //6102
        }

        public static final class text {
            public static final int TITLE = BASE + 300; //6300
            /**
             * Second text id of this set, 6000 + 301 = 6301, directly after TITLE.
             */
            public static final int SDB_INIT_MENT = BASE + 301; //6301
        }

        /**
         * Digit keys follow NUMd = 6202 + d. They are listed from 9 down, but the values rise with
         * the digit, so a digit is recovered as id - NUM00, for example 6207 - 6202 = 5. BACK 6212
         * and CLEAR 6213 follow NUM09 directly, and CONFIRM sits apart at 6200.
         */
        public static final class button {
            public static final int CONFIRM = BASE + 200; //6200
            public static final int NUM09 = BASE + 211; //6211
            public static final int NUM08 = BASE + 210; //6210
            public static final int NUM07 = BASE + 209; //6209
            public static final int NUM06 = BASE + 208; //6208
            public static final int NUM05 = BASE + 207; //6207
            public static final int NUM04 = BASE + 206; //6206
            public static final int NUM03 = BASE + 205; //6205
            public static final int NUM02 = BASE + 204; //6204
            public static final int NUM01 = BASE + 203; //6203
            public static final int NUM00 = BASE + 202; //6202
            public static final int BACK = BASE + 212; //6212
            public static final int CLEAR = BASE + 213; //6213
        }
    }

    /**
     * Element set for screen.ConfigSkinChangeMainScreen 7000. It covers three mode buttons, skin
     * browsing, a 6 by 6 selection grid of Sel_ ids, and checkbox and list box rows.
     */
    public static final class SkinChangeMainID {
        static final int BASE = 7000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;        //7100
            public static final int BG_LEFT = BASE + 101;           //7101
            public static final int BG_RIGHT = BASE + 102;          //7102
            /**
             * LISTBOX_ICON_n = 7109 + n for n from 1 to 3, so icon 2 resolves to 7111.
             */
            public static final int LISTBOX_ICON_01 = BASE + 110;    //7110
            public static final int LISTBOX_ICON_02 = BASE + 111;    //7111
            public static final int LISTBOX_ICON_03 = BASE + 112;    //7112
        }

        public static final class text {
            public static final int TITLE               = BASE + 300;  //7300

            public static final int TEXT_INFO_01	    = BASE + 300;  //7300
            public static final int TEXT_INFO_02	    = BASE + 301;  //7301
            public static final int TEXT_INFO_03	    = BASE + 302;  //7302

            public static final int LINE_TEXT_01	    = BASE + 303;  //7303
            public static final int LINE_TEXT_02	    = BASE + 304;  //7304
            public static final int LINE_TEXT_03	    = BASE + 305;  //7305

        	/**
        	 * PAGE_TEXT = 7000 + 306 = 7306, just after LINE_TEXT_03 7305.
        	 */
        	public static final int PAGE_TEXT			= BASE + 306;  //7306
        }

        /**
         * Button ids use 7200 to 7227, the grid 7250 to 7285 and one line id 7290. The four SKIN_
         * entries are the only plain values not offset from BASE.
         */
        public static final class button {
            /**
             * The three mode buttons CHANGE_SKIN, CHANGE_MENU and CHANGE_WIDGET are consecutive at
             * 7200 to 7202. MENU_STYLE_01 and MENU_STYLE_02 follow at 7203 and 7204.
             */
            public static final int CHANGE_SKIN         = BASE + 200;  //7200
            public static final int CHANGE_MENU         = BASE + 201;  //7201
            public static final int CHANGE_WIDGET       = BASE + 202;  //7202

            public static final int MENU_STYLE_01       = BASE + 203;  //7203
            public static final int MENU_STYLE_02       = BASE + 204;  //7204
            public static final int MENU_SELECT_BOX     = BASE + 205;  //7205
            public static final int MENU_CHECK_BOX      = BASE + 206;  //7206

            /**
             * SKIN_LEFT_BUTTON 7207 and SKIN_RIGHT_BUTTON 7208 are adjacent. The three image
             * positions that follow take 7209 to 7211 in left, center, right order.
             */
            public static final int SKIN_LEFT_BUTTON    = BASE + 207;  //7207
            public static final int SKIN_RIGHT_BUTTON   = BASE + 208;  //7208

            public static final int LEFT_SKIN_IMG       = BASE + 209;  //7209
            public static final int CENTER_SKIN_IMG     = BASE + 210;  //7210
            public static final int RIGHT_SKIN_IMG      = BASE + 211;  //7211

            /**
             * SKIN_PLUS = 7000 + 212 = 7212, directly after RIGHT_SKIN_IMG 7211.
             */
            public static final int SKIN_PLUS           = BASE + 212;  //7212

            /**
             * Written as plain numbers 213 to 216 without BASE. Unlike every other id in this
             * holder, they do not move if BASE changes and do not carry the 7000 prefix.
             */
            public static final int SKIN_01             = 213;
            public static final int SKIN_02             = 214;
            public static final int SKIN_03             = 215;
            public static final int SKIN_04             = 216;

            /**
             * Grid ids follow Sel_x_y = 7250 + 6*y + x, with x and y from 0 to 5. For example
             * Sel_3_4 = 7250 + 24 + 3 = 7277. The first index advances by 1 and the second by a
             * full row of 6.
             */
            public static final int Sel_0_0             = BASE + 250; //7250
            public static final int Sel_1_0             = BASE + 251; //7251
            public static final int Sel_2_0             = BASE + 252; //7252
            public static final int Sel_3_0             = BASE + 253; //7253
            public static final int Sel_4_0             = BASE + 254; //7254
            public static final int Sel_5_0             = BASE + 255; //7255
            
            /**
             * Row y = 1 starts at 7250 + 6 = 7256, the id right after Sel_5_0 7255, so the 36 grid
             * ids run 7250 to 7285 with no gap.
             */
            public static final int Sel_0_1             = BASE + 256; //7256
            public static final int Sel_1_1             = BASE + 257; //7257
            public static final int Sel_2_1             = BASE + 258; //7258
            public static final int Sel_3_1             = BASE + 259; //7259
            public static final int Sel_4_1             = BASE + 260; //7260
            public static final int Sel_5_1             = BASE + 261; //7261

            public static final int Sel_0_2             = BASE + 262; //7262
            public static final int Sel_1_2             = BASE + 263; //7263
            public static final int Sel_2_2             = BASE + 264; //7264
            public static final int Sel_3_2             = BASE + 265; //7265
            public static final int Sel_4_2             = BASE + 266; //7266
            public static final int Sel_5_2             = BASE + 267; //7267

            public static final int Sel_0_3             = BASE + 268; //7268
            public static final int Sel_1_3             = BASE + 269; //7269
            public static final int Sel_2_3             = BASE + 270; //7270
            public static final int Sel_3_3             = BASE + 271; //7271
            public static final int Sel_4_3             = BASE + 272; //7272
            public static final int Sel_5_3             = BASE + 273; //7273

            public static final int Sel_0_4             = BASE + 274; //7274
            public static final int Sel_1_4             = BASE + 275; //7275
            public static final int Sel_2_4             = BASE + 276; //7276
            public static final int Sel_3_4             = BASE + 277; //7277
            public static final int Sel_4_4             = BASE + 278; //7278
            public static final int Sel_5_4             = BASE + 279; //7279

            public static final int Sel_0_5             = BASE + 280; //7280
            public static final int Sel_1_5             = BASE + 281; //7281
            public static final int Sel_2_5             = BASE + 282; //7282
            public static final int Sel_3_5             = BASE + 283; //7283
            public static final int Sel_4_5             = BASE + 284; //7284
            public static final int Sel_5_5             = BASE + 285; //7285

            /**
             * CHECKBOX_LINE_n = 7222 + n, numerically right after LISTBOX_LINE_03 7222 even though
             * it is declared before the list box lines.
             */
            public static final int CHECKBOX_LINE_01     = BASE + 223;  //7223
            public static final int CHECKBOX_LINE_02     = BASE + 224;  //7224
            public static final int CHECKBOX_LINE_03     = BASE + 225;  //7225

            /**
             * LISTBOX_LINE_n = 7219 + n for n from 1 to 3. LISTBOX_UP 7226 and LISTBOX_DOWN 7227
             * follow the checkbox lines.
             */
            public static final int LISTBOX_LINE_01     = BASE + 220;  //7220
            public static final int LISTBOX_LINE_02     = BASE + 221;  //7221
            public static final int LISTBOX_LINE_03     = BASE + 222;  //7222

            public static final int LISTBOX_UP     = BASE + 226;  //7226
            public static final int LISTBOX_DOWN     = BASE + 227;  //7227

            /**
             * WIDGET_SELECTED_LINE = 7290, five past the last grid id Sel_5_5 = 7285, so the grid
             * formula never yields it for x and y in 0 to 5.
             */
            public static final int WIDGET_SELECTED_LINE     = BASE + 290;  //7290
        }
    }


    /**
     * Element set for screen.ConfigMoningCallMainScreen 8000: seven rows, each with a LEFT and a
     * RIGHT button. The class name is spelled MoningCallMainID.
     */
    public static final class MoningCallMainID {
        static final int BASE = 8000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;   //8100

            public static final int LINE_BG_01 = BASE + 101;   //8101
        }

        public static final class text {
            public static final int TITLE = BASE + 300; //8300
        }

        public static final class button {
            /**
             * LEFT_n = 8199 + n and RIGHT_n = LEFT_n + 7 for n from 1 to 7. For example row 3 is
             * LEFT_03 8202 and RIGHT_03 8209, so the fourteen ids fill 8200 to 8213 without a gap.
             */
            public static final int LEFT_01 = BASE + 200; //8200
            public static final int LEFT_02 = BASE + 201; //8201
            public static final int LEFT_03 = BASE + 202; //8202
            public static final int LEFT_04 = BASE + 203; //8203
            public static final int LEFT_05 = BASE + 204; //8204
            public static final int LEFT_06 = BASE + 205; //8205
            public static final int LEFT_07 = BASE + 206; //8206
            public static final int RIGHT_01 = BASE + 207; //8207
            public static final int RIGHT_02 = BASE + 208; //8208
            public static final int RIGHT_03 = BASE + 209; //8209
            public static final int RIGHT_04 = BASE + 210; //8210
            public static final int RIGHT_05 = BASE + 211; //8211
            public static final int RIGHT_06 = BASE + 212; //8212
            public static final int RIGHT_07 = BASE + 213; //8213
        }
    }

    /**
     * Element set for screen.ConfigTimeSetMainScreen 10000. It has five fields (year, month, day,
     * hour, minute), each with a text id and a left/right button pair, plus SAVE.
     */
    public static final class SetTimeMainID {
        static final int BASE = 10000;

        public static final class layout {
        }

        public static final class image {
            /**
             * The five images fill 10100 to 10104. BACKGROUND_02 is declared second but is the
             * largest value, 10104.
             */
            public static final int BACKGROUND = BASE + 100; 	 //10100
            public static final int BACKGROUND_02 = BASE + 104; // 10104
            public static final int BG_CENTER = BASE + 101;  //10101
            public static final int BG_DAY = BASE + 102;  //10102
            public static final int BG_TIME = BASE + 103;  //10103
        }

        public static final class text {
            /**
             * Text ids follow field order YEAR 10300 to MIN 10304, so a field index f from 0 to 4
             * maps to 10300 + f. The buttons use the same f order.
             */
            public static final int YEAR = BASE + 300; //10300
            public static final int MONTH = BASE + 301; //10301
            public static final int DAY = BASE + 302; //10302
            public static final int HOUR = BASE + 303; //10303
            public static final int MIN = BASE + 304; //10304
        }

        public static final class button {
            /**
             * LEFT for field f is 10200 + f and RIGHT is LEFT + 7. For example hour (f = 3) gives
             * LEFT_HOUR 10203 and RIGHT_HOUR 10210. The offsets 205 and 206 are not declared.
             */
            public static final int LEFT_YEAR = BASE + 200; //10200
            public static final int LEFT_MONTH = BASE + 201; //10201
            public static final int LEFT_DAY = BASE + 202; //10202
            public static final int LEFT_HOUR = BASE + 203; //10203
            public static final int LEFT_MIN = BASE + 204; //10204
            public static final int RIGHT_YEAR = BASE + 207; //10207
            public static final int RIGHT_MONTH = BASE + 208; //10208
            public static final int RIGHT_DAY = BASE + 209; //10209
            public static final int RIGHT_HOUR = BASE + 210; //10210
            public static final int RIGHT_MIN = BASE + 211; //10211
            /**
             * SAVE = 10000 + 220 = 10220, apart from the two button runs.
             */
            public static final int SAVE = BASE + 220; //10220
        }
    }

    /**
     * Element set for screen.PopupReliefCallPreset 30000. It holds four level rows, each with a
     * background image and a text id.
     */
    public static final class popupReliefCallPreset {
        static final int BASE = 30000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    //30100

            /**
             * IMG_BACK_n = 30100 + n for n from 1 to 4. Each pairs with text.LEVEL_n = 30300 + n,
             * so a level's text id is its image id + 200, for example 30103 and 30303 for level 3.
             */
            public static final int IMG_BACK_01	    = BASE + 101;  //30101
            public static final int IMG_BACK_02	    = BASE + 102;  //30102
            public static final int IMG_BACK_03	    = BASE + 103;  //30103
            public static final int IMG_BACK_04	    = BASE + 104;  //30104
        }

        public static final class text {
            public static final int MainTitle = BASE + 300;         //30300

            public static final int LEVEL_01	    = BASE + 301;  //30301
            public static final int LEVEL_02	    = BASE + 302;  //30302
            public static final int LEVEL_03	    = BASE + 303;  //30303
            public static final int LEVEL_04	    = BASE + 304;  //30304

        	/**
        	 * FILTER_TEXT = 30305, the first text id after LEVEL_04 30304.
        	 */
        	public static final int FILTER_TEXT			= BASE + 305;  //30305
        }

        /**
         * OK, CANCEL, EXIT and MANUAL take 30200 to 30203 in that order.
         */
        public static final class button {
            public static final int OK = BASE + 200; //30200
            public static final int CANCEL = BASE + 201; //30201
            public static final int EXIT = BASE + 202; //30202
            public static final int MANUAL = BASE + 203; //30203
         }
    }

    /**
     * Element set for screen.PopupMobileDeviceAdd 31000. Images run 31100 to 31106, text 31300 to
     * 31305 and two buttons 31200 and 31201.
     */
    public static final class popupMobileDeviceAdd {
        static final int BASE = 31000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    // 31100
            public static final int TITLE = BASE + 101;         // 31101
            public static final int BOX1 = BASE + 102;          // 31102
            public static final int BOX2 = BASE + 103;          // 31103
            public static final int BOX1_TITLE = BASE + 104;    // 31104
            public static final int BOX2_TITLE = BASE + 105;    // 31105
            public static final int STATUS = BASE + 106;        // 31106
        }

        public static final class text {
            public static final int TITLE = BASE + 300;         // 31300
            public static final int REMAIN_MENT = BASE + 301;   // 31301
            public static final int REMAIN_TIME = BASE + 302;   // 31302
            public static final int STATUS = BASE + 303;        // 31303
            public static final int MENT = BASE + 304;          // 31304
            public static final int REMAIN_SEC = BASE + 305;    // 31305
        }

        public static final class button {
            public static final int EXIT = BASE + 200;          // 31200
            public static final int ACCRETE = BASE + 201;       // 31201
        }
    }

    /**
     * Uses exactly the same field names and offsets as popupMobileDeviceAdd with BASE 32000. Every
     * field here is the Add field + 1000, for example text.STATUS 31303 versus 32303.
     */
    public static final class popupMobileDeviceDel {
        static final int BASE = 32000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    // 32100
            public static final int TITLE = BASE + 101;         // 32101
            public static final int BOX1 = BASE + 102;          // 32102
            public static final int BOX2 = BASE + 103;          // 32103
            public static final int BOX1_TITLE = BASE + 104;    // 32104
            public static final int BOX2_TITLE = BASE + 105;    // 32105
            public static final int STATUS = BASE + 106;        // 32106
        }

        public static final class text {
            public static final int TITLE = BASE + 300;         // 32300
            public static final int REMAIN_MENT = BASE + 301;   // 32301
            public static final int REMAIN_TIME = BASE + 302;   // 32302
            public static final int STATUS = BASE + 303;        // 32303
            public static final int MENT = BASE + 304;          // 32304
            public static final int REMAIN_SEC = BASE + 305;    // 32305
        }

        public static final class button {
            public static final int EXIT = BASE + 200;          // 32200
            public static final int ACCRETE = BASE + 201;       // 32201
        }
    }

    /**
     * Element set for screen.PopupMobileDeviceInit 33000. image.STATUS keeps offset +106 as in the
     * Add and Del sets, although +103 to +105 are not declared in this holder.
     */
    public static final class popupMobileDeviceInit {
        static final int BASE = 33000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    // 33100
            public static final int TITLE = BASE + 101;         // 33101
            public static final int IMAGE = BASE + 102;         // 33102
            public static final int STATUS = BASE + 106;        // 33106
        }

        /**
         * TEXT1 = 33301 and TEXT2 = 33302 follow TITLE 33300.
         */
        public static final class text {
            public static final int TITLE = BASE + 300;         // 33300
            public static final int TEXT1 = BASE + 301;         // 33301
            public static final int TEXT2 = BASE + 302;         // 33302
        }

        public static final class button {
            public static final int OK = BASE + 200;            // 33200
            public static final int CANCEL = BASE + 201;        // 33201
        }
    }

    /**
     * Element set for screen.PopupWebCtrPwd 34000. Its keypad uses the same offsets as
     * PWChangeMainID: NUMd = BASE + 202 + d, BACK +212 and CLEAR +213. So BASE-relative digit
     * handling is shared, but +200 here is EXIT, OK is +201 and MANUAL is +214.
     */
    public static final class PopupWebCtrPwd {
        static final int BASE = 34000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    // 34100
            public static final int BG_INPUT = BASE + 101;      // 34101
            public static final int ICON = BASE + 102;          // 34102
        }

        public static final class text {
            public static final int TITLE = BASE + 300;         // 34300
            public static final int PRECESS = BASE + 301;       // 34301
        }

        public static final class button {
            public static final int EXIT = BASE + 200;          // 34200
            public static final int OK = BASE + 201;            // 34201
            public static final int NUM00 = BASE + 202;         // 34202
            public static final int NUM01 = BASE + 203;         // 34203
            public static final int NUM02 = BASE + 204;         // 34204
            public static final int NUM03 = BASE + 205;         // 34205
            public static final int NUM04 = BASE + 206;         // 34206
            public static final int NUM05 = BASE + 207;         // 34207
            public static final int NUM06 = BASE + 208;         // 34208
            public static final int NUM07 = BASE + 209;         // 34209
            public static final int NUM08 = BASE + 210;         // 34210
            public static final int NUM09 = BASE + 211;         // 34211
            public static final int BACK = BASE + 212;          // 34212
            public static final int CLEAR = BASE + 213;         // 34213
            public static final int MANUAL = BASE + 214;        // 34214
        }
    }

    /**
     * Element set for screen.PopupNoticeReboot 35000. The class name is spelled
     * PoupNoticeRebootID. It holds one icon, two texts and an OK/CANCEL pair at 35200/35201.
     */
    public static final class PoupNoticeRebootID {
        static final int BASE = 35000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    // 35100
            public static final int ICON = BASE + 101;          // 35101
        }

        public static final class text {
            public static final int TITLE = BASE + 300;         // 35300
            public static final int INFO = BASE + 301;          // 35301
        }

        public static final class button {
            public static final int OK = BASE + 200;            // 35200
            public static final int CANCEL = BASE + 201;        // 35201
         }
    }

    /**
     * Element set for screen.UserSkinSetPopupScreen 20300. Six buttons run 20500 to 20505, with
     * LEFT 20502 and RIGHT 20503 adjacent.
     */
    public static final class UserSkinSetID {
        static final int BASE = 20300;

        public static final class layout {
        }

        public static final class image {
            /**
             * With BASE 20300 the image hundred starts at 20400, the same number as
             * screen.SkinInfoPopupScreen. The literal comparisons differ only by the holder class.
             */
            public static final int BACKGROUND = BASE + 100;    // 20400
            public static final int BG_INPUT = BASE + 101;      // 20401
            public static final int ICON = BASE + 102;          // 20402
            public static final int MSG_BG = BASE + 103;        // 20403
        }

        public static final class text {
            public static final int TITLE = BASE + 300;         // 20600
            public static final int MSG_TEXT = BASE + 301;      // 20601
        }

        public static final class button {
            public static final int EXIT = BASE + 200;          // 20500
            public static final int OK = BASE + 201;            // 20501
            public static final int LEFT = BASE + 202;          // 20502
            public static final int RIGHT = BASE + 203;         // 20503
            public static final int DELETE = BASE + 204;        // 20504
            public static final int COPY = BASE + 205;          // 20505
         }
    }

    /**
     * Element set for screen.PopupRemoteCallUserSetting 36000. A five-row page holds a number and
     * name text per row, and four on/off button columns.
     */
    public static final class PopupRemoteCallUserSet {
        static final int BASE = 36000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    //36100
            public static final int IMG_LINE = BASE + 101;    //36101
        }

        public static final class text {
            public static final int Title = BASE + 300;         // 36300

            public static final int SUB_TITLE = BASE + 301;       // 36301
            public static final int PAGE = BASE + 302;            // 36302

            /**
             * NO_01 to NO_04 follow 36302 + n, but NO_05 is 36312, not 36307. Row-index arithmetic
             * over NO_ ids holds only for rows 1 to 4, and row 5 must be taken from the named
             * constant.
             */
            public static final int NO_01 = BASE + 303;           // 36303
            public static final int NO_02 = BASE + 304;           // 36304
            public static final int NO_03 = BASE + 305;           // 36305
            public static final int NO_04 = BASE + 306;           // 36306
            public static final int NO_05 = BASE + 312;           // 36312

             /**
              * NAME_n = 36306 + n for every n from 1 to 5, for example NAME_05 = 36311. NAME_01 is
              * therefore 36307, the value the NO_ run would otherwise continue into.
              */
             public static final int NAME_01 = BASE + 307;        // 36307
            public static final int NAME_02 = BASE + 308;         // 36308
            public static final int NAME_03 = BASE + 309;         // 36309
            public static final int NAME_04 = BASE + 310;        // 36310
            public static final int NAME_05 = BASE + 311;        // 36311
        }

        public static final class button {
           /**
            * EXIT, INIT, PAGE_PREV, PAGE_NEXT and MANUAL fill 36200 to 36204.
            */
           public static final int EXIT = BASE + 200;           // 36200
           public static final int INIT = BASE + 201;             // 36201
           public static final int PAGE_PREV = BASE + 202;        // 36202
           public static final int PAGE_NEXT = BASE + 203;        // 36203
           public static final int MANUAL = BASE + 204;           // 36204

            /**
             * Column c (MONITOR 1, LOBBYOPEN 2, DOOROPEN 3, HOMEVIEWER 4) and row n give BASE +
             * 200 + 10*c + (n - 1). For example DOOROPEN_ONOFF_04 = 36000 + 230 + 3 = 36233.
             */
            public static final int MONITOR_ONOFF_01 = BASE + 210;       // 36210
            public static final int MONITOR_ONOFF_02 = BASE + 211;       // 36211
            public static final int MONITOR_ONOFF_03 = BASE + 212;       // 36212
            public static final int MONITOR_ONOFF_04 = BASE + 213;       // 36213
            public static final int MONITOR_ONOFF_05 = BASE + 214;       // 36214

            public static final int LOBBYOPEN_ONOFF_01 = BASE + 220;     // 36220
            public static final int LOBBYOPEN_ONOFF_02 = BASE + 221;     // 36221
            public static final int LOBBYOPEN_ONOFF_03 = BASE + 222;     // 36222
            public static final int LOBBYOPEN_ONOFF_04 = BASE + 223;     // 36223
            public static final int LOBBYOPEN_ONOFF_05 = BASE + 224;     // 36224

            public static final int DOOROPEN_ONOFF_01 = BASE + 230;      // 36230
            public static final int DOOROPEN_ONOFF_02 = BASE + 231;      // 36231
            public static final int DOOROPEN_ONOFF_03 = BASE + 232;      // 36232
            public static final int DOOROPEN_ONOFF_04 = BASE + 233;      // 36233
            public static final int DOOROPEN_ONOFF_05 = BASE + 234;      // 36234

            public static final int HOMEVIEWER_ONOFF_01 = BASE + 240;    // 36240
            public static final int HOMEVIEWER_ONOFF_02 = BASE + 241;    // 36241
            public static final int HOMEVIEWER_ONOFF_03 = BASE + 242;    // 36242
            public static final int HOMEVIEWER_ONOFF_04 = BASE + 243;    // 36243
            public static final int HOMEVIEWER_ONOFF_05 = BASE + 244;    // 36244
        }
    }

    /**
     * Element set for screen.WifiSettingScreen 37000. It adds an ELEMENT level with uppercase
     * IMAGE, TEXT and BUTTON holders, so ids are written as WifiSettingID.ELEMENT.IMAGE.BG. BASE
     * inside these holders still resolves to this class's 37000 through the enclosing scopes.
     */
    public static final class WifiSettingID {
        static final int BASE = 37000;

        public static final class ELEMENT {
            public static final class IMAGE {
                /**
                 * BG 37100 and BACKGROUND 37101 are distinct ids despite the similar names.
                 */
                public static final int BG = BASE + 100;            // 37100
                public static final int BACKGROUND = BASE + 101;    // 37101
                public static final int PAGE_BACK = BASE + 102;     // 37102
                /**
                 * NEW_n = 37102 + n for n from 1 to 6, so NEW_06 resolves to 37108.
                 */
                public static final int NEW_01 = BASE + 103;        // 37103
                public static final int NEW_02 = BASE + 104;        // 37104
                public static final int NEW_03 = BASE + 105;        // 37105
                public static final int NEW_04 = BASE + 106;        // 37106
                public static final int NEW_05 = BASE + 107;        // 37107
                public static final int NEW_06 = BASE + 108;        // 37108
            }

            public static final class TEXT {
                public static final int PAGE = BASE + 300;          // 37300
                public static final int WIFI_STATUS = BASE + 301;   // 37301
                /**
                 * The list header texts take 37321 to 37323. WIFI_LIST is 37330, and WIFI_RETRY
                 * 37520 is the only text id here outside the 37300s.
                 */
                public static final int LIST_NUM = BASE + 321;      // 37321
                public static final int LIST_KIND = BASE + 322;     // 37322
                public static final int LIST_DATE = BASE + 323;     // 37323
                public static final int WIFI_LIST = BASE + 330;     // 37330
                public static final int WIFI_RETRY = BASE + 520;    // 37520
            }

            public static final class BUTTON {
                /**
                 * ONOFF 37200, the page pair 37201/37202, LIST1 37203 and REFRESH 37204 are
                 * consecutive.
                 */
                public static final int ONOFF = BASE + 200;         // 37200
                public static final int PAGE_PREV = BASE + 201;     // 37201
                public static final int PAGE_NEXT = BASE + 202;     // 37202
                public static final int LIST1 = BASE + 203;         // 37203
                public static final int REFRESH = BASE + 204;       // 37204
            }
        }
    }

    /**
     * Element set for screen number 38000 with the same ELEMENT layout as WifiSettingID. BG
     * through NEW_06, PAGE, WIFI_STATUS and the three LIST_ headers sit at the same offsets, so
     * each equals the WifiSettingID id + 1000. The image holder here is lowercase image while TEXT
     * and BUTTON stay uppercase, which matters when writing qualified names.
     */
    public static final class KakaoSettingID {
        static final int BASE = 38000;

        public static final class ELEMENT {
            public static final class image {
                public static final int BG = BASE + 100;            // 38100
                public static final int BACKGROUND = BASE + 101;    // 38101
                public static final int PAGE_BACK = BASE + 102;     // 38102
                public static final int NEW_01 = BASE + 103;        // 38103
                public static final int NEW_02 = BASE + 104;        // 38104
                public static final int NEW_03 = BASE + 105;        // 38105
                public static final int NEW_04 = BASE + 106;        // 38106
                public static final int NEW_05 = BASE + 107;        // 38107
                public static final int NEW_06 = BASE + 108;        // 38108
                /**
                 * LINE01 38109 and LINE02 38110 follow NEW_06. Their text counterparts are
                 * LINE_TEXT_01 38340 and LINE_TEXT_02 38341.
                 */
                public static final int LINE01 = BASE + 109;        // 38109
                public static final int LINE02 = BASE + 110;        // 38110
            }

            public static final class TEXT {
                public static final int PAGE = BASE + 300;          // 38300
                public static final int WIFI_STATUS = BASE + 301;   // 38301
                public static final int LIST_NUM = BASE + 321;      // 38321
                public static final int LIST_KIND = BASE + 322;     // 38322
                public static final int LIST_DATE = BASE + 323;     // 38323
                public static final int LINE_TEXT_01 = BASE + 340;  // 38340
                public static final int LINE_TEXT_02 = BASE + 341;  // 38341
            }

            public static final class BUTTON {
                /**
                 * The on and off buttons are not adjacent: 38200 and 38203, with PAGE_PREV 38201
                 * and PAGE_NEXT 38202 between them. The two remaining buttons take 38204 and
                 * 38205.
                 */
                public static final int KAKAO_USE = BASE + 200;     // 38200
                public static final int PAGE_PREV = BASE + 201;     // 38201
                public static final int PAGE_NEXT = BASE + 202;     // 38202
                public static final int KAKAO_NOT_USE = BASE + 203; // 38203
                public static final int KAKAO_ACCOUNT = BASE + 204; // 38204
                public static final int KAKAO_SETTING = BASE + 205; // 38205
            }
        }
    }

    /**
     * Element set for screen.PopupWifiPwd 39000. PW 39301 and STATE 39302 follow TITLE, and OK
     * 39201 follows EXIT 39200.
     */
    public static final class PopupWifiPwd {
        static final int BASE = 39000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    // 39100
        }

        public static final class text {
            public static final int TITLE = BASE + 300;         // 39300
            public static final int PW = BASE + 301;            // 39301
            public static final int STATE = BASE + 302;         // 39302
        }

        public static final class button {
            public static final int EXIT = BASE + 200;          // 39200
            public static final int OK = BASE + 201;            // 39201
        }
    }

    /**
     * Element set for screen.PopupRemoteCtrlSmartlight 41000. TEXT_n = 41300 + n for n from 1 to
     * 5, with an OK/CANCEL pair at 41200/41201.
     */
    public static final class PopupRemoteCtrlSmartlight {
        static final int BASE = 41000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    // 41100
            public static final int ICON = BASE + 101;          // 41101
        }

        public static final class text {
            public static final int TITLE = BASE + 300;         // 41300
            public static final int TEXT_01 = BASE + 301;       // 41301
            public static final int TEXT_02 = BASE + 302;       // 41302
            public static final int TEXT_03 = BASE + 303;       // 41303
            public static final int TEXT_04 = BASE + 304;       // 41304
            public static final int TEXT_05 = BASE + 305;       // 41305
        }

        public static final class button {
            public static final int OK = BASE + 200;            // 41200
            public static final int CANCEL = BASE + 201;        // 41201
        }
    }

    /**
     * Element set for screen.PopupMobileSync 42000. It uses the Init set's image and text offsets,
     * adds CLOSE at +202, and adds a ResultCode holder in the +400 hundred.
     */
    public static final class popupMobileSync {
        static final int BASE = 42000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    // 42100
            public static final int TITLE = BASE + 101;         // 42101
            public static final int IMAGE = BASE + 102;         // 42102
            public static final int STATUS = BASE + 106;        // 42106
        }

        public static final class text {
            public static final int TITLE = BASE + 300;         // 42300
            public static final int TEXT1 = BASE + 301;         // 42301
            public static final int TEXT2 = BASE + 302;         // 42302
        }

        public static final class button {
            public static final int OK = BASE + 200;            // 42200
            public static final int CANCEL = BASE + 201;        // 42201
            public static final int CLOSE = BASE + 202;         // 42202
        }

        /**
         * ResultCode values 42400 and 42401 are in a different hundred from the buttons 42200 to
         * 42202. A result value therefore never equals a button id of this set.
         */
        public static final class ResultCode {
            public static final int OK = BASE + 400;            // 42400
            public static final int CANCEL = BASE + 401;        // 42401
        }
    }

    /**
     * Same names and offsets as popupMobileSync with BASE 43000, so each id is the Sync id + 1000,
     * for example ResultCode.CANCEL 42401 versus 43401.
     */
    public static final class PopupMobileNotUseConfirm {
        static final int BASE = 43000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    // 43100
            public static final int TITLE = BASE + 101;         // 43101
            public static final int IMAGE = BASE + 102;         // 43102
            public static final int STATUS = BASE + 106;        // 43106
        }

        public static final class text {
            public static final int TITLE = BASE + 300;         // 43300
            public static final int TEXT1 = BASE + 301;         // 43301
            public static final int TEXT2 = BASE + 302;         // 43302
        }

        public static final class button {
            public static final int OK = BASE + 200;            // 43200
            public static final int CANCEL = BASE + 201;        // 43201
            public static final int CLOSE = BASE + 202;         // 43202
        }

        public static final class ResultCode {
            public static final int OK = BASE + 400;            // 43400
            public static final int CANCEL = BASE + 401;        // 43401
        }
    }

    /**
     * Same names and offsets again with BASE 44000, so each id is the Sync id + 2000, for example
     * button.CLOSE 44202.
     */
    public static final class PopupMobileNetworkCheck {
        static final int BASE = 44000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    // 44100
            public static final int TITLE = BASE + 101;         // 44101
            public static final int IMAGE = BASE + 102;         // 44102
            public static final int STATUS = BASE + 106;        // 44106
        }

        public static final class text {
            public static final int TITLE = BASE + 300;         // 44300
            public static final int TEXT1 = BASE + 301;         // 44301
            public static final int TEXT2 = BASE + 302;         // 44302
        }

        public static final class button {
            public static final int OK = BASE + 200;            // 44200
            public static final int CANCEL = BASE + 201;        // 44201
            public static final int CLOSE = BASE + 202;         // 44202
        }

        public static final class ResultCode {
            public static final int OK = BASE + 400;            // 44400
            public static final int CANCEL = BASE + 401;        // 44401
        }
    }

    // Ids of the manual (help) overlays, one BASE per screen
    public static final class MANUAL {
        /**
         * Each constant here equals the BASE of a help set below, matched by value rather than by
         * name. MANUAL_POPWEBCTRPWD 60000 corresponds to InputPwdPop_MANUAL. These are separate
         * literals, so changing one side does not update the other.
         */
        public static final int MANUAL_SettingMain          = 51000;
        /**
         * Three help sets share the 51000 thousand without their ids crossing. SettingMain ids end
         * at 51213, below 51400. SettingNameSet ids end at 51602, below 51700. SettingAsCall ids
         * end at 51902, below 52000.
         */
        public static final int MANUAL_SettingNameSet       = 51400;
        public static final int MANUAL_SettingAsCall        = 51700;
        public static final int MANUAL_CleanLcdMain         = 52000;
        public static final int MANUAL_PWD_CHANGE           = 53000;
        public static final int MANUAL_MORNINGCALL          = 54000;
        public static final int MANUAL_TIMESETTING          = 55000;
        public static final int MANUAL_RFCARD               = 56000;
        public static final int MANUAL_SMARTKEY             = 57000;
        public static final int MANUAL_MOBILEDEVREG         = 58000;
        public static final int MANUAL_RELIEFCALLPRESET     = 59000;
        public static final int MANUAL_POPWEBCTRPWD         = 60000;
        public static final int MANUAL_REMOTECALLUSERSET    = 61000;

        /**
         * For every one of the fourteen names, TEXT X = IMAGE X + 100. For example SLEEP_TIME is
         * 51104 as an image and 51204 as text, so a text id can be derived from its image id.
         */
        public static final class SettingMain_MANUAL {
            static final int BASE = 51000;

            public static final class ELEMENT {
                public static final class IMAGE {
                    public static final int BACKGROUND = BASE + 100;        // 51100
                    public static final int SYSTEM_VOLUME = BASE + 101;     // 51101
                    public static final int LCD_BRIGHT = BASE + 102;        // 51102
                    public static final int CLOSE_SENSOR = BASE + 103;      // 51103
                    public static final int SLEEP_TIME = BASE + 104;        // 51104
                    public static final int NOTI_SOUND = BASE + 105;        // 51105
                    public static final int CAR_ARRIVAL_SND = BASE + 106;   // 51106
                    public static final int PHONE_ARS = BASE + 107;         // 51107
                    public static final int REMOTE_CTR = BASE + 108;        // 51108
                    public static final int SMARTLIGHT_APP = BASE + 109;    // 51109
                    public static final int SENSOR_LIGHT = BASE + 110;      // 51110
                    public static final int AS_REGI = BASE + 111;           // 51111
                    public static final int ROOMNAME_SET = BASE + 112;      // 51112
                    public static final int MENU_LINE = BASE + 113;         // 51113
                }

                public static final class TEXT {
                    public static final int BACKGROUND = BASE + 200;        // 51200
                    public static final int SYSTEM_VOLUME = BASE + 201;     // 51201
                    public static final int LCD_BRIGHT = BASE + 202;        // 51202
                    public static final int CLOSE_SENSOR = BASE + 203;      // 51203
                    public static final int SLEEP_TIME = BASE + 204;        // 51204
                    public static final int NOTI_SOUND = BASE + 205;        // 51205
                    public static final int CAR_ARRIVAL_SND = BASE + 206;   // 51206
                    public static final int PHONE_ARS = BASE + 207;         // 51207
                    public static final int REMOTE_CTR = BASE + 208;        // 51208
                    public static final int SMARTLIGHT_APP = BASE + 209;    // 51209
                    public static final int SENSOR_LIGHT = BASE + 210;      // 51210
                    public static final int AS_REGI = BASE + 211;           // 51211
                    public static final int ROOMNAME_SET = BASE + 212;      // 51212
                    public static final int MENU_LINE = BASE + 213;         // 51213
                }
            }
        }

        /**
         * Each image line pairs with a text entry 99 higher, in declaration order: INIT_BTN_LINE
         * 51501 goes with INIT_BTN_INFO 51600, and ROOM_BOX_LINE 51502 with ROOM_BOX_INFO 51601.
         */
        public static final class SettingNameSet_MANUAL {
            static final int BASE = 51400;

            public static final class ELEMENT {
                public static final class IMAGE {
                    public static final int BACKGROUND = BASE + 100;        // 51500
                    public static final int INIT_BTN_LINE = BASE + 101;     // 51501
                    public static final int ROOM_BOX_LINE = BASE + 102;     // 51502
                }

                public static final class TEXT {
                    public static final int INIT_BTN_INFO = BASE + 200;     // 51600
                    public static final int ROOM_BOX_INFO = BASE + 201;     // 51601
                    public static final int EXPLAIN_INFO = BASE + 202;      // 51602
                }
            }
        }

        /**
         * Follows the same +99 pairing as SettingNameSet_MANUAL: OK_BTN_LINE 51801 goes with
         * OK_BTN_INFO 51900, and CANCEL_BTN_LINE 51802 with CANCEL_BTN_INFO 51901.
         */
        public static final class SettingAsCall_MANUAL {
            static final int BASE = 51700;

            public static final class ELEMENT {
                public static final class IMAGE {
                    public static final int BACKGROUND = BASE + 100;        // 51800
                    public static final int OK_BTN_LINE = BASE + 101;       // 51801
                    public static final int CANCEL_BTN_LINE = BASE + 102;   // 51802
                }

                public static final class TEXT {
                    public static final int OK_BTN_INFO = BASE + 200;       // 51900
                    public static final int CANCEL_BTN_INFO = BASE + 201;   // 51901
                    public static final int EXPLAIN_INFO = BASE + 202;      // 51902
                }
            }
        }

        /**
         * MENU_LINE exists in both IMAGE (52102) and TEXT (52201), so it must be qualified by
         * holder. Each image here pairs with a text entry 99 higher.
         */
        public static final class CleanLcd_MANUAL {
            static final int BASE = 52000;

            public static final class ELEMENT {
                public static final class IMAGE {
                    public static final int BACKGROUND = BASE + 100;        // 52100
                    public static final int EXEC_BTN_LINE = BASE + 101;     // 52101
                    public static final int MENU_LINE = BASE + 102;         // 52102
                }

                public static final class TEXT {
                    public static final int EXEC_BTN_INFO = BASE + 200;     // 52200
                    public static final int MENU_LINE = BASE + 201;         // 52201
                }
            }
        }

        /**
         * Each button line pairs with its info text exactly 100 higher, from NUM_BTN_LINE 53101
         * and NUM_BTN_INFO 53201 up to MENU_LINE 53105 and 53205. EXPLAIN_INFO 53200 lines up with
         * BACKGROUND 53100.
         */
        public static final class PwdChange_MANUAL {
            static final int BASE = 53000;

            public static final class ELEMENT {
                public static final class IMAGE {
                    public static final int BACKGROUND = BASE + 100;        // 53100
                    public static final int NUM_BTN_LINE = BASE + 101;      // 53101
                    public static final int DEL_BTN_LINE = BASE + 102;      // 53102
                    public static final int ALLDEL_BTN_LINE = BASE + 103;   // 53103
                    public static final int OK_BTN_LINE = BASE + 104;       // 53104
                    public static final int MENU_LINE = BASE + 105;         // 53105
                }

                public static final class TEXT {
                    public static final int EXPLAIN_INFO = BASE + 200;      // 53200
                    public static final int NUM_BTN_INFO = BASE + 201;      // 53201
                    public static final int DEL_BTN_INFO = BASE + 202;      // 53202
                    public static final int ALLDEL_BTN_INFO = BASE + 203;   // 53203
                    public static final int OK_BTN_INFO = BASE + 204;       // 53204
                    public static final int MENU_LINE = BASE + 205;         // 53205
                }
            }
        }

        /**
         * Text starts at +201 rather than +200, so each image line X pairs with text X + 100. For
         * example TIMESET_BTN_LINE 54102 goes with TIMESET_BTN_INFO 54202.
         */
        public static final class MorningCall_MANUAL {
            static final int BASE = 54000;

            public static final class ELEMENT {
                public static final class IMAGE {
                    public static final int BACKGROUND = BASE + 100;            // 54100
                    public static final int MORNINGCALL_USE_LINE = BASE + 101;  // 54101
                    public static final int TIMESET_BTN_LINE = BASE + 102;      // 54102
                    public static final int BELLSELECT_BTN_LINE = BASE + 103;   // 54103
                    public static final int LIGHTCTR_BTN_LINE = BASE + 104;     // 54104
                    public static final int VENTICTR_BTN_LINE = BASE + 105;     // 54105
                    public static final int MENU_LINE = BASE + 106;             // 54106
                }

                public static final class TEXT {
                    public static final int MORNINGCALL_USE_INFO = BASE + 201;  // 54201
                    public static final int TIMESET_BTN_INFO = BASE + 202;      // 54202
                    public static final int BELLSELECT_BTN_INFO = BASE + 203;   // 54203
                    public static final int LIGHTCTR_BTN_INFO = BASE + 204;     // 54204
                    public static final int VENTICTR_BTN_INFO = BASE + 205;     // 54205
                    public static final int MENU_LINE = BASE + 206;             // 54206
                }
            }
        }

        /**
         * The three line and info pairs differ by 100: TIMEZONE 55101/55201, OK_BTN 55102/55202
         * and MENU_LINE 55103/55203.
         */
        public static final class TimeSetting_MANUAL {
            static final int BASE = 55000;

            public static final class ELEMENT {
                public static final class IMAGE {
                    public static final int BACKGROUND = BASE + 100;        // 55100
                    public static final int TIMEZONE_LINE = BASE + 101;     // 55101
                    public static final int OK_BTN_LINE = BASE + 102;       // 55102
                    public static final int MENU_LINE = BASE + 103;         // 55103
                }

                public static final class TEXT {
                    public static final int TIMEZONE_INFO = BASE + 201;     // 55201
                    public static final int OK_BTN_INFO = BASE + 202;       // 55202
                    public static final int MENU_LINE = BASE + 203;         // 55203
                }
            }
        }

        /**
         * Many names appear in both holders. The first seven shared names (ENROLL_BTN_LINE to
         * IMG_ALLDEL) differ by exactly 100, for example IMG_DEL 56106 and 56206. MENU_LINE does
         * not follow that rule: 56113 as an image and 56215 as text.
         */
        public static final class RFcard_MANUAL {
            static final int BASE = 56000;

            public static final class ELEMENT {
                public static final class IMAGE {
                    public static final int BACKGROUND = BASE + 100;        // 56100
                    public static final int ENROLL_BTN_LINE = BASE + 101;   // 56101
                    public static final int DEL_BTN_LINE = BASE + 102;      // 56102
                    public static final int ALLDEL_BTN_LINE = BASE + 103;   // 56103
                    public static final int IMG_ENROLL_1 = BASE + 104;      // 56104
                    public static final int IMG_ENROLL_2 = BASE + 105;      // 56105
                    public static final int IMG_DEL = BASE + 106;           // 56106
                    public static final int IMG_ALLDEL = BASE + 107;        // 56107
                    public static final int BACK_BTN = BASE + 108;          // 56108
                    public static final int NEXT_BTN = BASE + 109;          // 56109
                    /**
                     * ENROLL_IMG1 to ENROLL_IMG3 (56110 to 56112) are separate from IMG_ENROLL_1
                     * and IMG_ENROLL_2 (56104 and 56105). The word order in the name selects the
                     * id.
                     */
                    public static final int ENROLL_IMG1 = BASE + 110;       // 56110
                    public static final int ENROLL_IMG2 = BASE + 111;       // 56111
                    public static final int ENROLL_IMG3 = BASE + 112;       // 56112
                    public static final int MENU_LINE = BASE + 113;         // 56113
                }

                public static final class TEXT {
                    public static final int ENROLL_BTN_LINE = BASE + 201;   // 56201
                    public static final int DEL_BTN_LINE = BASE + 202;      // 56202
                    public static final int ALLDEL_BTN_LINE = BASE + 203;   // 56203
                    public static final int IMG_ENROLL_1 = BASE + 204;      // 56204
                    public static final int IMG_ENROLL_2 = BASE + 205;      // 56205
                    public static final int IMG_DEL = BASE + 206;           // 56206
                    public static final int IMG_ALLDEL = BASE + 207;        // 56207
                    public static final int PAGE_TEXT = BASE + 208;         // 56208
                    /**
                     * ENROLL_EXPLAINk = 56209 + k for k from 1 to 5, with the unnumbered
                     * ENROLL_EXPLAIN at 56209.
                     */
                    public static final int ENROLL_EXPLAIN = BASE + 209;    // 56209
                    public static final int ENROLL_EXPLAIN1 = BASE + 210;   // 56210
                    public static final int ENROLL_EXPLAIN2 = BASE + 211;   // 56211
                    public static final int ENROLL_EXPLAIN3 = BASE + 212;   // 56212
                    public static final int ENROLL_EXPLAIN4 = BASE + 213;   // 56213
                    public static final int ENROLL_EXPLAIN5 = BASE + 214;   // 56214
                    public static final int MENU_LINE = BASE + 215;         // 56215
                }
            }
        }

        /**
         * Unlike RFcard_MANUAL, TEXT offsets are not image + 100 here. ENROLL_BTN_LINE is 57103 as
         * an image and 57201 as text. Each text id must be taken from its own constant.
         */
        public static final class SmartKey_MANUAL {
            static final int BASE = 57000;

            public static final class ELEMENT {
                public static final class IMAGE {
                    public static final int BACKGROUND = BASE + 100;        // 57100
                    public static final int BACK_BTN = BASE + 101;          // 57101
                    public static final int NEXT_BTN = BASE + 102;          // 57102
                    public static final int ENROLL_BTN_LINE = BASE + 103;   // 57103
                    public static final int DEL_BTN_LINE = BASE + 104;      // 57104
                    public static final int ALLDEL_BTN_LINE = BASE + 105;   // 57105
                    public static final int SVRSEND_BTN_LINE = BASE + 106;  // 57106
                    public static final int ENROLL_IMG1 = BASE + 107;       // 57107
                    public static final int ENROLL_IMG2 = BASE + 108;       // 57108
                    public static final int ENROLL_IMG3 = BASE + 109;       // 57109
                    public static final int MENU_LINE = BASE + 110;         // 57110
                }

                public static final class TEXT {
                    public static final int PAGE_TEXT = BASE + 200;         // 57200
                    public static final int ENROLL_BTN_LINE = BASE + 201;   // 57201
                    public static final int DEL_BTN_LINE = BASE + 202;      // 57202
                    public static final int ALLDEL_BTN_LINE = BASE + 203;   // 57203
                    public static final int SVRSEND_BTN_LINE = BASE + 204;  // 57204
                    public static final int ENROLL_EXPLAIN = BASE + 205;    // 57205
                    public static final int ENROLL_EXPLAIN1 = BASE + 206;   // 57206
                    public static final int ENROLL_EXPLAIN2 = BASE + 207;   // 57207
                    public static final int ENROLL_EXPLAIN3 = BASE + 208;   // 57208
                    public static final int ENROLL_EXPLAIN4 = BASE + 209;   // 57209
                    public static final int ENROLL_EXPLAIN5 = BASE + 210;   // 57210
                    public static final int MENU_LINE = BASE + 211;         // 57211
                }
            }
        }

        /**
         * Uses RFcard_MANUAL's names and offsets for image offsets 100 to 113 and text offsets 201
         * to 215, so each shared name equals the RFcard id + 2000. For example TEXT.MENU_LINE is
         * 56215 there and 58215 here. The extra entries start at IMAGE 114 and TEXT 216.
         */
        public static final class MobileDevReg_MANUAL {
            static final int BASE = 58000;

            public static final class ELEMENT {
                public static final class IMAGE {
                    public static final int BACKGROUND = BASE + 100;        // 58100
                    public static final int ENROLL_BTN_LINE = BASE + 101;   // 58101
                    public static final int DEL_BTN_LINE = BASE + 102;      // 58102
                    public static final int ALLDEL_BTN_LINE = BASE + 103;   // 58103
                    public static final int IMG_ENROLL_1 = BASE + 104;      // 58104
                    public static final int IMG_ENROLL_2 = BASE + 105;      // 58105
                    public static final int IMG_DEL = BASE + 106;           // 58106
                    public static final int IMG_ALLDEL = BASE + 107;        // 58107
                    public static final int BACK_BTN = BASE + 108;          // 58108
                    public static final int NEXT_BTN = BASE + 109;          // 58109
                    public static final int ENROLL_IMG1 = BASE + 110;       // 58110
                    public static final int ENROLL_IMG2 = BASE + 111;       // 58111
                    public static final int ENROLL_IMG3 = BASE + 112;       // 58112
                    public static final int MENU_LINE = BASE + 113;         // 58113
                    public static final int SETTING_IMG = BASE + 114;       // 58114
                    public static final int MODIFY_USER = BASE + 115;       // 58115
                }

                public static final class TEXT {
                    public static final int ENROLL_BTN_LINE = BASE + 201;   // 58201
                    public static final int DEL_BTN_LINE = BASE + 202;      // 58202
                    public static final int ALLDEL_BTN_LINE = BASE + 203;   // 58203
                    public static final int IMG_ENROLL_1 = BASE + 204;      // 58204
                    public static final int IMG_ENROLL_2 = BASE + 205;      // 58205
                    public static final int IMG_DEL = BASE + 206;           // 58206
                    public static final int IMG_ALLDEL = BASE + 207;        // 58207
                    public static final int PAGE_TEXT = BASE + 208;         // 58208
                    public static final int ENROLL_EXPLAIN = BASE + 209;    // 58209
                    public static final int ENROLL_EXPLAIN1 = BASE + 210;   // 58210
                    public static final int ENROLL_EXPLAIN2 = BASE + 211;   // 58211
                    public static final int ENROLL_EXPLAIN3 = BASE + 212;   // 58212
                    public static final int ENROLL_EXPLAIN4 = BASE + 213;   // 58213
                    public static final int ENROLL_EXPLAIN5 = BASE + 214;   // 58214
                    public static final int MENU_LINE = BASE + 215;         // 58215
                    public static final int SETTING_LINE = BASE + 216;      // 58216
                    public static final int MODIFY_LINE = BASE + 217;       // 58217
                    public static final int MODIFY_INFO = BASE + 218;       // 58218
                }
            }
        }

        public static final class ReliefCallPreset_MANUAL {
            static final int BASE = 59000;

            public static final class ELEMENT {
                public static final class IMAGE {
                    public static final int BACKGROUND = BASE + 100;        // 59100
                    public static final int OK = BASE + 101;                // 59101
                    public static final int CANCEL = BASE + 102;            // 59102
                    public static final int MENU_LINE = BASE + 103;         // 59103
                }

                public static final class TEXT {
                    public static final int INFO = BASE + 200;              // 59200
                    public static final int MENU_LINE = BASE + 201;         // 59201
                }
            }
        }

        /**
         * Reached by MANUAL.MANUAL_POPWEBCTRPWD's value 60000 rather than by a matching name.
         */
        public static final class InputPwdPop_MANUAL {
            static final int BASE = 60000;

            public static final class ELEMENT {
                public static final class IMAGE {
                    public static final int BACKGROUND = BASE + 100;        // 60100
                    public static final int OUT_BTN_LINE = BASE + 101;      // 60101
                }

                public static final class TEXT {
                    public static final int EXPLAIN_LINE = BASE + 201;      // 60201
                }
            }
        }

        /**
         * Text sits at +300 (INFO 61300) instead of the +200 used by the other help sets, so
         * offsets copied from them would not apply.
         */
        public static final class RemoteCallUserSet_MANUAL {
            static final int BASE = 61000;

            public static final class ELEMENT {
                public static final class IMAGE {
                    public static final int BACKGROUND = BASE + 100;        // 61100
                    public static final int MANUAL = BASE + 101;            // 61101
                }

                public static final class TEXT {
                    public static final int INFO = BASE + 300;              // 61300
                }

                public static final class BUTTON {
                }
            }
        }
    }

    /**
     * Element set for screen.ConfigRfCardMainScreen 11000. It holds a five-row list with number,
     * card and date columns, and one LIST button per row.
     */
    public static final class configRfCardMain {
        static final int BASE = 11000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;

            /**
             * image.PAGE 11102 and text.PAGE 11300 are different ids under the same name,
             * distinguished only by holder.
             */
            public static final int CHART_BG	    = BASE + 101;         //11101
        	public static final int PAGE			= BASE + 102;		  //11102
        }

        public static final class text {
        	public static final int PAGE		= BASE + 300;		  // 11300
           public static final int LIST_NUM = BASE + 301;        // 11301
            public static final int LIST_KIND = BASE + 302;        // 11302
            public static final int LIST_DATE = BASE + 303;        // 11303

            /**
             * Column ids follow BASE + 300 + 10*c + (n - 1) for row n from 1 to 5, with NUM c = 1,
             * CARD c = 2 and DATE c = 3. For example row 3 date = 11000 + 330 + 2 = 11332.
             */
            public static final int LIST_NUM_1 = BASE + 310;        // 11310
            public static final int LIST_NUM_2 = BASE + 311;        // 11311
            public static final int LIST_NUM_3 = BASE + 312;        // 11312
            public static final int LIST_NUM_4 = BASE + 313;        // 11313
            public static final int LIST_NUM_5 = BASE + 314;        // 11314

            public static final int LIST_DATE_1 = BASE + 330;       // 11330
            public static final int LIST_DATE_2 = BASE + 331;       // 11331
            public static final int LIST_DATE_3 = BASE + 332;       // 11332
            public static final int LIST_DATE_4 = BASE + 333;       // 11333
            public static final int LIST_DATE_5 = BASE + 334;       // 11334

            public static final int LIST_CARD_1 = BASE + 320;        // 11320
            public static final int LIST_CARD_2 = BASE + 321;        // 11321
            public static final int LIST_CARD_3 = BASE + 322;        // 11322
            public static final int LIST_CARD_4 = BASE + 323;        // 11323
            public static final int LIST_CARD_5 = BASE + 324;        // 11324
        }

        /**
         * REG, DEL, ALLDEL, UP and DN take 11200 to 11204. LIST_n = 11209 + n, so row 5 is 11214.
         */
        public static final class button {
            public static final int REG = BASE + 200;
            public static final int DEL = BASE + 201;
            public static final int ALLDEL = BASE + 202;
            public static final int UP = BASE + 203;
            public static final int DN = BASE + 204;
            public static final int LIST1 = BASE + 210;
            public static final int LIST2 = BASE + 211;
            public static final int LIST3 = BASE + 212;
            public static final int LIST4 = BASE + 213;
            public static final int LIST5 = BASE + 214;
        }
    }

    /**
     * Element set for screen.PopupRfCardReg 22000. Its text offsets differ from
     * popupMobileDeviceAdd: REMAIN_SEC is +302 and REMAIN_TIME +303, where Add uses +305 and +302.
     * Same-named text ids cannot be assumed to share offsets across these popups.
     */
    public static final class popupRfCardReg {
        static final int BASE = 22000;
        /**
         * A literal broadcast action that begins with the same text as BR_ACTION_BASE and ends
         * with this set's BASE in parentheses. It is not built from either field, so changing BASE
         * or the prefix leaves it as written.
         */
        public static final String BR_RFCARD = "kr.co.evnoto.wallpadconfig.BR_RF_CARD(22000)";

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    // 22100
            public static final int TITLE = BASE + 101;         // 22101
            public static final int BOX1 = BASE + 102;          // 22102
            public static final int BOX2 = BASE + 103;          // 22103
            public static final int BOX1_TITLE = BASE + 104;    // 22104
            public static final int BOX2_TITLE = BASE + 105;    // 22105
            public static final int STATUS = BASE + 106;        // 22106
        }

        public static final class text {
            public static final int TITLE = BASE + 300;         // 22300
            public static final int REMAIN_MENT = BASE + 301;   // 22301
            public static final int REMAIN_SEC = BASE + 302;    // 22302
            public static final int REMAIN_TIME = BASE + 303;   // 22303
            public static final int STATUS = BASE + 304;        // 22304
            public static final int MENT = BASE + 305;          // 22305
        }

        public static final class button {
            public static final int EXIT = BASE + 200;          // 22200
            public static final int ACCRETE = BASE + 201;       // 22201
        }
    }

    /**
     * Element set for screen.PopupRfCardAlarm 23000. TEXT1 starts at +300, where the Init and Sync
     * popups start at +301.
     */
    public static final class popupRfCardAlarm {
        static final int BASE = 23000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    // 23100
            public static final int IMAGE = BASE + 101;         // 23101
        }

        public static final class text {
            public static final int TEXT1 = BASE + 300;         // 23300
            public static final int TEXT2 = BASE + 301;         // 23301
        }

        public static final class button {
            public static final int OK = BASE + 200;            // 23200
            public static final int CANCEL = BASE + 201;        // 23201
        }
    }

    /**
     * Same row layout as configRfCardMain with BASE 15000, so each shared text name equals the RF
     * card id + 4000, for example LIST_DATE_3 15332. LIST_PAGE 15304 is added. Navigation uses
     * NEXT 15204 and BEFORE 15205.
     */
    public static final class configMobileDeviceAddScreen {
        static final int BASE = 15000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;        // 15100
            public static final int CHART_BG	    = BASE + 101;         //15101
            public static final int PAGE		= BASE + 102;		  //15102
        }

        public static final class text {
            public static final int PAGE		= BASE + 300;		  // 15300
            public static final int LIST_NUM = BASE + 301;        // 15301
            public static final int LIST_KIND = BASE + 302;       // 15302
            public static final int LIST_DATE = BASE + 303;       // 15303
            public static final int LIST_PAGE = BASE + 304;       // 15304

            public static final int LIST_NUM_1 = BASE + 310;       // 15310
            public static final int LIST_NUM_2 = BASE + 311;       // 15311
            public static final int LIST_NUM_3 = BASE + 312;       // 15312
            public static final int LIST_NUM_4 = BASE + 313;       // 15313
            public static final int LIST_NUM_5 = BASE + 314;       // 15314

            public static final int LIST_DATE_1 = BASE + 330;      // 15330
            public static final int LIST_DATE_2 = BASE + 331;      // 15331
            public static final int LIST_DATE_3 = BASE + 332;      // 15332
            public static final int LIST_DATE_4 = BASE + 333;      // 15333
            public static final int LIST_DATE_5 = BASE + 334;      // 15334

            public static final int LIST_CARD_1 = BASE + 320;      // 15320
            public static final int LIST_CARD_2 = BASE + 321;      // 15321
            public static final int LIST_CARD_3 = BASE + 322;      // 15322
            public static final int LIST_CARD_4 = BASE + 323;      // 15323
            public static final int LIST_CARD_5 = BASE + 324;      // 15324
        }

        public static final class button {
            public static final int REG = BASE + 200;                   // 15200
            public static final int DEL = BASE + 201;               // 15201
            public static final int ALLDEL = BASE + 202;            // 15202
            public static final int NEXT = BASE + 204;              // 15204
            public static final int BEFORE = BASE + 205;            // 15205

            public static final int LIST1 = BASE + 210;             // 15210
            public static final int LIST2 = BASE + 211;             // 15211
            public static final int LIST3 = BASE + 212;             // 15212
            public static final int LIST4 = BASE + 213;             // 15213
            public static final int LIST5 = BASE + 214;             // 15214
        }
    }

    /**
     * Same row layout again with BASE 9000, for example LIST_CARD_2 = 9321. Here +300 is named
     * TITLE rather than PAGE. SVRSEND takes 9203 and NEXT 9204.
     */
    public static final class configSmartKey {
        static final int BASE = 9000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;         // 9100
            public static final int CHART_BG = BASE + 101;           // 9101
            public static final int PAGE = BASE + 102;               // 9102
        }

        public static final class text {
        	public static final int TITLE		= BASE + 300;		  //9300
           public static final int LIST_NUM = BASE + 301;          // 9301
            public static final int LIST_KIND = BASE + 302;         // 9302
            public static final int LIST_DATE = BASE + 303;         // 9303

            public static final int LIST_NUM_1 = BASE + 310;         // 9310
            public static final int LIST_NUM_2 = BASE + 311;         // 9311
            public static final int LIST_NUM_3 = BASE + 312;         // 9312
            public static final int LIST_NUM_4 = BASE + 313;         // 9313
            public static final int LIST_NUM_5 = BASE + 314;         // 9314

            public static final int LIST_DATE_1 = BASE + 330;        // 9330
            public static final int LIST_DATE_2 = BASE + 331;        // 9331
            public static final int LIST_DATE_3 = BASE + 332;        // 9332
            public static final int LIST_DATE_4 = BASE + 333;        // 9333
            public static final int LIST_DATE_5 = BASE + 334;        // 9334

            public static final int LIST_CARD_1 = BASE + 320;        // 9320
            public static final int LIST_CARD_2 = BASE + 321;        // 9321
            public static final int LIST_CARD_3 = BASE + 322;        // 9322
            public static final int LIST_CARD_4 = BASE + 323;        // 9323
            public static final int LIST_CARD_5 = BASE + 324;        // 9324
        }

        public static final class button {
            public static final int REG = BASE + 200;                   // 9200
            public static final int DEL = BASE + 201;               // 9201
            public static final int ALLDEL = BASE + 202;            // 9202
            public static final int SVRSEND = BASE + 203;           // 9203
            public static final int NEXT = BASE + 204;              // 9204
            public static final int LIST1 = BASE + 210;             // 9210
            public static final int LIST2 = BASE + 211;             // 9211
            public static final int LIST3 = BASE + 212;             // 9212
            public static final int LIST4 = BASE + 213;             // 9213
            public static final int LIST5 = BASE + 214;             // 9214
        }

    }

    /**
     * Element set for screen.PopupSmartKeyReg 24000. Its text has no TITLE and starts with
     * REMAIN_MENT at +300, one below the Add set's +301.
     */
    public static final class popupSmartKeyReg {
        static final int BASE = 24000;
        /**
         * Literal broadcast action with the same shape as BR_RFCARD: it begins with the
         * BR_ACTION_BASE text and ends with this set's BASE in parentheses, written out rather
         * than derived.
         */
        public static final String BR_SMARTKEY = "kr.co.evnoto.wallpadconfig.BR_SMARTKEY(24000)";

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    // 24100
            public static final int TITLE = BASE + 101;         // 24101
            public static final int BOX1 = BASE + 102;          // 24102
            public static final int BOX2 = BASE + 103;          // 24103
            public static final int BOX1_TITLE = BASE + 104;    // 24104
            public static final int BOX2_TITLE = BASE + 105;    // 24105
            public static final int STATUS = BASE + 106;        // 24106
        }

        public static final class text {
            public static final int REMAIN_MENT = BASE + 300;   // 24300
            public static final int REMAIN_TIME = BASE + 301;   // 24301
            public static final int STATUS = BASE + 302;        // 24302
            public static final int MENT = BASE + 303;          // 24303
        }

        public static final class button {
            public static final int EXIT = BASE + 200;          // 24200
            public static final int ACCRETE = BASE + 201;       // 24201
        }
    }

    /**
     * Same names and offsets as popupRfCardAlarm with BASE 25000, so each id is that set's id +
     * 2000, for example OK 25200.
     */
    public static final class popupSmartKeyAlarm {
        static final int BASE = 25000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    // 25100
            public static final int IMAGE = BASE + 101;         // 25101
        }

        public static final class text {
            public static final int TEXT1 = BASE + 300;         // 25300
            public static final int TEXT2 = BASE + 301;         // 25301
        }

        public static final class button {
            public static final int OK = BASE + 200;            // 25200
            public static final int CANCEL = BASE + 201;        // 25201
        }
    }

    /**
     * Same offsets again at 26000, so each id is popupSmartKeyAlarm's id + 1000.
     */
    public static final class popupSmartKeySvrSend {
        static final int BASE = 26000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    // 26100
            public static final int IMAGE = BASE + 101;         // 26101
        }

        public static final class text {
            public static final int TEXT1 = BASE + 300;         // 26300
            public static final int TEXT2 = BASE + 301;         // 26301
        }

        public static final class button {
            public static final int OK = BASE + 200;            // 26200
            public static final int CANCEL = BASE + 201;        // 26201
        }
    }

    /**
     * Element set with BASE 1700, matching screen.ConfigHSPlatformListScreen. Images are 1800 to
     * 1802 and buttons 1900 to 1914. The five-column text block runs 2000 to 2054.
     */
    public static final class ConfigHSPlatformListScreen {
        static final int BASE = 1700;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;        // 1800
            public static final int CHART_BG	    = BASE + 101;         //1801
            public static final int PAGE		= BASE + 102;		  //1802
        }

        public static final class text {
        	public static final int PAGE		        = BASE + 300;		  // 2000
           public static final int LIST_NUM          = BASE + 301;           // 2001
            public static final int LIST_NAME        = BASE + 302;           // 2002
            public static final int LIST_ID          = BASE + 303;           // 2003
            public static final int LIST_DATE        = BASE + 304;           // 2004
            public static final int LIST_VALID       = BASE + 305;           // 2005
            public static final int LIST_PAGE        = BASE + 306;           // 2006

            /**
             * Column ids follow BASE + 300 + 10*c + (n - 1), with NUM c = 1, NAME 2, ID 3, DATE 4
             * and VALID 5. For example LIST_VALID_5 = 1700 + 350 + 4 = 2054.
             */
            public static final int LIST_NUM_1       = BASE + 310;          // 2010
            public static final int LIST_NUM_2       = BASE + 311;          // 2011
            public static final int LIST_NUM_3       = BASE + 312;          // 2012
            public static final int LIST_NUM_4       = BASE + 313;          // 2013
            public static final int LIST_NUM_5       = BASE + 314;          // 2014

            public static final int LIST_NAME_1      = BASE + 320;          // 2020
            public static final int LIST_NAME_2      = BASE + 321;          // 2021
            public static final int LIST_NAME_3      = BASE + 322;          // 2022
            public static final int LIST_NAME_4      = BASE + 323;          // 2023
            public static final int LIST_NAME_5      = BASE + 324;          // 2024

            public static final int LIST_ID_1        = BASE + 330;          // 2030
            public static final int LIST_ID_2        = BASE + 331;          // 2031
            public static final int LIST_ID_3        = BASE + 332;          // 2032
            public static final int LIST_ID_4        = BASE + 333;          // 2033
            public static final int LIST_ID_5        = BASE + 334;          // 2034

            public static final int LIST_DATE_1      = BASE + 340;          // 2040
            public static final int LIST_DATE_2      = BASE + 341;          // 2041
            public static final int LIST_DATE_3      = BASE + 342;          // 2042
            public static final int LIST_DATE_4      = BASE + 343;          // 2043
            public static final int LIST_DATE_5      = BASE + 344;          // 2044

            public static final int LIST_VALID_1     = BASE + 350;          // 2050
            public static final int LIST_VALID_2     = BASE + 351;          // 2051
            public static final int LIST_VALID_3     = BASE + 352;          // 2052
            public static final int LIST_VALID_4     = BASE + 353;          // 2053
            public static final int LIST_VALID_5     = BASE + 354;          // 2054
        }

        public static final class button {
            /**
             * CERTIF, DEL, CANCEL, NEXT and BEFORE take 1900 to 1904. LIST_n = 1909 + n for rows 1
             * to 5.
             */
            public static final int CERTIF           = BASE + 200;         // 1900
            public static final int DEL              = BASE + 201;         // 1901
            public static final int CANCEL           = BASE + 202;         // 1902
            public static final int NEXT             = BASE + 203;         // 1903
            public static final int BEFORE           = BASE + 204;         // 1904

            public static final int LIST1            = BASE + 210;         // 1910
            public static final int LIST2            = BASE + 211;         // 1911
            public static final int LIST3            = BASE + 212;         // 1912
            public static final int LIST4            = BASE + 213;         // 1913
            public static final int LIST5            = BASE + 214;         // 1914
        }

    }


    /**
     * Element set for screen.ConfigHandicappedModeScreen 12000. The three mode buttons are
     * consecutive from NORMAL 12200, so each mode's offset from NORMAL is 0, 1 or 2.
     */
    public static final class HandicappedMode {
        static final int BASE = 12000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;  // 12100
            public static final int LINE1 = BASE + 101;         // 12101
        }

        public static final class text {
        	public static final int TITLE		= BASE + 300;		  //12300
           public static final int TEXT2 = BASE + 301;         // 12301
            public static final int TEXT3 = BASE + 302;         // 12302
        }

        public static final class button {
           public static final int NORMAL = BASE + 200;                   // 12200
            public static final int HEARINGIMPAIRE = BASE + 201;               // 12201
            public static final int VISUALLYIMPAIRED = BASE + 202;            // 12202
        }
    }

    /**
     * Element set for screen.ConfigInRoomSensorScreen 16000. Four modes each have an on/off
     * button, a set button and four text ids. A detail editor then adds time steppers, a weekday
     * row, location toggles and action time controls.
     */
    public static final class InRoomSensorID {
        static final int BASE = 16000;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;  // 16100

            public static final int BG_NORMAL1 = BASE + 101;         // 16101
            public static final int BG_NORMAL2 = BASE + 102;         // 16102
            public static final int BG_USERSET = BASE + 103;         // 16103
            public static final int BG_ELECRANGE_SAFE = BASE + 104;         // 16104
            public static final int BG_DETAIL_LINE = BASE + 105;         // 16105
            public static final int BG_DETAIL_WAVE = BASE + 106;         // 16106
        }

        public static final class text {

            /**
             * The four mode groups start at +300, +304, +308 and +312. Field f (TITLE 0, SUBSTR 1,
             * RUNTIME 2, RUNDATE 3) of group g is BASE + 300 + 4*g + f. For example
             * ELECRANGE_SAFE_RUNDATE = 16000 + 312 + 3 = 16315.
             */
            public static final int NORMAL1_TITLE = BASE + 300;                   // 16300
            public static final int NORMAL1_SUBSTR = BASE + 301;              // 16301
            public static final int NORMAL1_RUNTIME = BASE + 302;             // 16302
            public static final int NORMAL1_RUNDATE = BASE + 303;             // 16303
            
            public static final int NORMAL2_TITLE = BASE + 304;               // 16304
            public static final int NORMAL2_SUBSTR = BASE + 305;              // 16305
            public static final int NORMAL2_RUNTIME = BASE + 306;             // 16306
            public static final int NORMAL2_RUNDATE = BASE + 307;             // 16307
            
            public static final int USERSET_TITLE = BASE + 308;               // 16308
            public static final int USERSET_SUBSTR= BASE + 309;               // 16309
            public static final int USERSET_RUNTIME = BASE + 310;            // 16310
            public static final int USERSET_RUNDATE = BASE + 311;            // 16311

            public static final int ELECRANGE_SAFE_TITLE = BASE + 312;       // 16312
            public static final int ELECRANGE_SAFE_SUBSTR= BASE + 313;       // 16313
            public static final int ELECRANGE_SAFE_RUNTIME = BASE + 314;     // 16314
            public static final int ELECRANGE_SAFE_RUNDATE = BASE + 315;     // 16315

            /**
             * Detail texts continue without a gap from 16316 to 16333, right after the last mode
             * group.
             */
            public static final int DETAIL_TITLE = BASE + 316;                           // 16316
            public static final int DETAIL_SUBSTR = BASE + 317;                          // 16317
            public static final int DETAIL_AMPM = BASE + 318;                            // 16318
            public static final int DETAIL_HOUR = BASE + 319;                            // 16319
            public static final int DETAIL_MIN = BASE + 320;                             // 16320
            public static final int DETAIL_ADAPTTIME = BASE + 321;                       // 16321
            public static final int DETAIL_STARTTIME = BASE + 322;                       // 16322
            public static final int DETAIL_ENDTIME= BASE + 323;                          // 16323
            public static final int DETAIL_ACTTIME1 = BASE + 324;                        // 16324
            public static final int DETAIL_ACTTIME2 = BASE + 325;                        // 16325
            public static final int DETAIL_ACT1 = BASE + 326;                            // 16326
            public static final int DETAIL_ACT2 = BASE + 327;                            // 16327
            public static final int DETAIL_ACTTITLE1 = BASE + 328;                       // 16328
            public static final int DETAIL_ACTTITLE2 = BASE + 329;                       // 16329
            public static final int DETAIL_ACT1_SUB1 = BASE + 330;                       // 16330
            public static final int DETAIL_ACT1_SUB2 = BASE + 331;                       // 16331
            public static final int DETAIL_ACT2_SUB1 = BASE + 332;                       // 16332
            public static final int DETAIL_ACT2_SUB2 = BASE + 333;                       // 16333
        }

        public static final class button {
            /**
             * For each mode the SET button is its ONOFF button + 4: NORMAL1 16200/16204, NORMAL2
             * 16201/16205, USERSET 16202/16206 and ELECRANGE_SAFE 16203/16207.
             */
            public static final int NORMAL1_ONOFF = BASE + 200;                       // 16200
            public static final int NORMAL1_SET = BASE + 204;                       // 16204
 
            public static final int NORMAL2_ONOFF = BASE + 201;                       // 16201
            public static final int NORMAL2_SET = BASE + 205;                       // 16205

            public static final int USERSET_ONOFF = BASE + 202;                       // 16202
            public static final int USERSET_SET = BASE + 206;                       // 16206

            public static final int ELECRANGE_SAFE_ONOFF = BASE + 203;                       // 16203
            public static final int ELECRANGE_SAFE_SET = BASE + 207;                       // 16207

            public static final int DETAIL_CANCEL = BASE + 208;                       // 16208
            public static final int DETAIL_SAVE = BASE + 209;                       // 16209

            /**
             * Each stepper has UP at an even id and DOWN at the next one: AMPM 16210/16211, HOUR
             * 16212/16213 and MIN 16214/16215.
             */
            public static final int DETAIL_AMPM_UP = BASE + 210;                       // 16210
            public static final int DETAIL_AMPM_DOWN = BASE + 211;                       // 16211

            public static final int DETAIL_HOUR_UP = BASE + 212;                       // 16212
            public static final int DETAIL_HOUR_DOWN = BASE + 213;                       // 16213

            public static final int DETAIL_MIN_UP = BASE + 214;                       // 16214
            public static final int DETAIL_MIN_DOWN = BASE + 215;                       // 16215

            public static final int DETAIL_AREA_STARTTIME = BASE + 216;                       // 16216
            public static final int DETAIL_AREA_ENDTIME = BASE + 217;                       // 16217

            /**
             * Weekday buttons are consecutive from SUN, so day d (0 = SUN to 6 = SAT) is 16218 +
             * d. For example WED = 16221.
             */
            public static final int DETAIL_SUN = BASE + 218;                       // 16218
            public static final int DETAIL_MON = BASE + 219;                       // 16219
            public static final int DETAIL_TUE = BASE + 220;                       // 16220
            public static final int DETAIL_WED = BASE + 221;                       // 16221
            public static final int DETAIL_THUR = BASE + 222;                       // 16222
            public static final int DETAIL_FRI = BASE + 223;                       // 16223
            public static final int DETAIL_SAT = BASE + 224;                       // 16224

            /**
             * The seven location buttons fill 16225 to 16231 directly after SAT 16224.
             */
            public static final int DETAIL_LOC_LIV = BASE + 225;  // 16225
            public static final int DETAIL_LOC_KIT = BASE + 226;  // 16226
            public static final int DETAIL_LOC_TBL = BASE + 227;  // 16227
            public static final int DETAIL_LOC_MROOM = BASE + 228;  // 16228
            public static final int DETAIL_LOC_BED1 = BASE + 229;  // 16229
            public static final int DETAIL_LOC_BED2 = BASE + 230;   // 16230
            public static final int DETAIL_LOC_ELECRANGE = BASE + 231;   // 16231

            /**
             * The action time and action steppers keep the UP even, DOWN + 1 pattern: 16232/16233,
             * 16234/16235 and 16236/16237.
             */
            public static final int DETAIL_ACTTIME1_UP = BASE + 232; // 16232
            public static final int DETAIL_ACTTIME1_DOWN = BASE + 233; // 16233

            public static final int DETAIL_ACTTIME2_UP = BASE + 234; // 16234
            public static final int DETAIL_ACTTIME2_DOWN = BASE + 235; // 16235

            public static final int DETAIL_ACT1_UP = BASE + 236; // 16236
            public static final int DETAIL_ACT1_DOWN = BASE + 237; // 16237

        }
    }


    /**
     * Element set for screen.AsCallPopupScreen 20100: one image, three texts and an OK/CANCEL pair
     * at 20200/20201.
     */
    public static final class AsCallPopupID {
        static final int BASE = 20100;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    // 20200
            public static final int IMAGE = BASE + 101;         // 20201
        }

        public static final class text {
            public static final int TEXT1 = BASE + 300;         // 20400
            public static final int TEXT2 = BASE + 301;         // 20401
            public static final int TEXT3 = BASE + 302;         // 20402
        }

        public static final class button {
            public static final int OK = BASE + 200;            // 20300
            public static final int CANCEL = BASE + 201;        // 20301
        }
    }

    /**
     * Element set for screen.RegRemoconPopupScreen 20200. It has the same offsets as
     * AsCallPopupID, so each id is that set's id + 100.
     */
    public static final class RegRemoconPopupID {
        static final int BASE = 20200;

        /**
         * Literal broadcast action following the same pattern as BR_RFCARD and BR_SMARTKEY: it
         * begins with the BR_ACTION_BASE text and ends with this set's BASE in parentheses.
         */
        public static final String BR_REMOCON = "kr.co.evnoto.wallpadconfig.BR_REMOCON(20200)";

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    // 20300
            public static final int IMAGE = BASE + 101;         // 20301
        }

        public static final class text {
            public static final int TEXT1 = BASE + 300;         // 20500
            public static final int TEXT2 = BASE + 301;         // 20501
            public static final int TEXT3 = BASE + 302;         // 20502
        }

        public static final class button {
            public static final int OK = BASE + 200;            // 20400
            public static final int CANCEL = BASE + 201;        // 20401
        }
    }

    /**
     * Element set for screen.SkinInfoPopupScreen 20400 with the AsCallPopupID offsets again, so
     * each id is that set's id + 300.
     */
    public static final class SkinInfoPopupID {
        static final int BASE = 20400;

        public static final class layout {
        }

        public static final class image {
            public static final int BACKGROUND = BASE + 100;    //20500
            public static final int IMAGE = BASE + 101;    //20501
        }

        public static final class text {
            public static final int TEXT1 = BASE + 300;    //20700
            public static final int TEXT2 = BASE + 301;    //20701
            public static final int TEXT3 = BASE + 302;    //20702
        }

        public static final class button {
            public static final int OK = BASE + 200;            // 20600
            public static final int CANCEL = BASE + 201;        // 20601
         }
    }

    /**
     * Element set for screen.PopupNameSet 21000: six rows, each with a box image, a set image, a
     * title text, a set text and a left/right button pair.
     */
    public static final class popupNameSet {
        static final int BASE = 21000;

        public static final class layout {
        }

        public static final class image {
        	public static final int BACKGROUND	= BASE + 100;         //21100
        	public static final int MAINTITLE	= BASE + 101;		   //21101

        	/**
        	 * BOX_n = 21109 + n and image SET_n = 21119 + n for rows 1 to 6. For example row 4 is
        	 * BOX_4 21113 and SET_4 21123.
        	 */
        	public static final int BOX_1		= BASE + 110;		  //21110
        	public static final int BOX_2		= BASE + 111;		  //21111
        	public static final int BOX_3		= BASE + 112;		  //21112
        	public static final int BOX_4		= BASE + 113;		  //21113
        	public static final int BOX_5		= BASE + 114;		  //21114
        	public static final int BOX_6		= BASE + 115;		  //21115
        	
        	public static final int SET_1		= BASE + 120;		  //21120
        	public static final int SET_2		= BASE + 121;		  //21121
        	public static final int SET_3		= BASE + 122;		  //21122
        	public static final int SET_4		= BASE + 123;		  //21123
        	public static final int SET_5		= BASE + 124;		  //21124
        	public static final int SET_6		= BASE + 125;		  //21125
        }

        public static final class text {
        	/**
        	 * TITLE_n = 21299 + n and text SET_n = 21309 + n. text.SET_n and image.SET_n share a
        	 * name but differ by 190, so the holder must be named.
        	 */
        	public static final int TITLE_1		= BASE + 300;		   //21300
        	public static final int TITLE_2		= BASE + 301;		   //21301
        	public static final int TITLE_3		= BASE + 302;		   //21302
        	public static final int TITLE_4		= BASE + 303;		   //21303
        	public static final int TITLE_5		= BASE + 304;		   //21304
        	public static final int TITLE_6		= BASE + 305;		   //21305

        	public static final int SET_1		= BASE + 310;		   //21310
        	public static final int SET_2		= BASE + 311;		   //21311
        	public static final int SET_3		= BASE + 312;		   //21312
        	public static final int SET_4		= BASE + 313;		   //21313
        	public static final int SET_5		= BASE + 314;		   //21314
        	public static final int SET_6		= BASE + 315;		   //21315
        	
        	/**
        	 * MainTitle = 21316, the first text id after SET_6 21315.
        	 */
        	public static final int MainTitle		= BASE + 316;      //21316
        }

        public static final class button {
			/**
			 * LEFT_n = 21209 + n and RIGHT_n = LEFT_n + 10 for rows 1 to 6. For example row 2 is
			 * 21211 and 21221.
			 */
			public static final int LEFT_1		= BASE + 210;		   //21210
			public static final int LEFT_2		= BASE + 211;		   //21211
			public static final int LEFT_3		= BASE + 212;		   //21212
			public static final int LEFT_4		= BASE + 213;		   //21213
			public static final int LEFT_5		= BASE + 214;		   //21214
			public static final int LEFT_6		= BASE + 215;		   //21215

			public static final int RIGHT_1		= BASE + 220;		   //21220
			public static final int RIGHT_2		= BASE + 221;		   //21221
			public static final int RIGHT_3		= BASE + 222;		   //21222
			public static final int RIGHT_4		= BASE + 223;		   //21223
			public static final int RIGHT_5		= BASE + 224;		   //21224
			public static final int RIGHT_6		= BASE + 225;		   //21225

        	/**
        	 * DEVICE_LEFT 21202 and DEVICE_RIGHT 21203 sit between INIT 21201 and the row buttons
        	 * starting at 21210.
        	 */
        	public static final int DEVICE_LEFT	= BASE + 202;		   //21202
        	public static final int DEVICE_RIGHT = BASE + 203;		   //21203

			public static final int INIT        = BASE + 201;           // 21201
			public static final int EXIT        = BASE + 200;                   // 21200
			/**
			 * MANUAL = 21226, one past RIGHT_6 21225, so the right column formula stops at row 6.
			 */
			public static final int MANUAL        = BASE + 226;                   //21226
        }
    }

}
