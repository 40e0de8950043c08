package com.IxleRa.esforzados;

public final class R {
    public static final class anim {
        public static final int diagslide_enter=0x7f040000;
        public static final int diagslide_leave=0x7f040001;
        public static final int mainfadein=0x7f040002;
        public static final int rotate_in=0x7f040003;
        public static final int rotate_out=0x7f040004;
        public static final int splashfadeout=0x7f040005;
    }
    public static final class attr {
        public static final int cameraBearing=0x7f010001;
        public static final int cameraTargetLat=0x7f010002;
        public static final int cameraTargetLng=0x7f010003;
        public static final int cameraTilt=0x7f010004;
        public static final int cameraZoom=0x7f010005;
        public static final int mapType=0x7f010000;
        public static final int uiCompass=0x7f010006;
        public static final int uiRotateGestures=0x7f010007;
        public static final int uiScrollGestures=0x7f010008;
        public static final int uiTiltGestures=0x7f010009;
        public static final int uiZoomControls=0x7f01000a;
        public static final int uiZoomGestures=0x7f01000b;
        public static final int useViewLifecycle=0x7f01000c;
        public static final int zOrderOnTop=0x7f01000d;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f050009;
        public static final int common_signin_btn_dark_text_default=0x7f050000;
        public static final int common_signin_btn_dark_text_disabled=0x7f050002;
        public static final int common_signin_btn_dark_text_focused=0x7f050003;
        public static final int common_signin_btn_dark_text_pressed=0x7f050001;
        public static final int common_signin_btn_default_background=0x7f050008;
        public static final int common_signin_btn_light_text_default=0x7f050004;
        public static final int common_signin_btn_light_text_disabled=0x7f050006;
        public static final int common_signin_btn_light_text_focused=0x7f050007;
        public static final int common_signin_btn_light_text_pressed=0x7f050005;
        public static final int common_signin_btn_text_dark=0x7f05000a;
        public static final int common_signin_btn_text_light=0x7f05000b;
    }
    public static final class drawable {
        public static final int _record_forzudo=0x7f020000;
        public static final int ayuda=0x7f020001;
        public static final int bigote_off=0x7f020002;
        public static final int bigote_on=0x7f020003;
        public static final int black_background=0x7f020004;
        public static final int border=0x7f020005;
        public static final int bottle_howto=0x7f020006;
        public static final int bottle_toast=0x7f020007;
        public static final int button_howto=0x7f020008;
        public static final int button_howto_2=0x7f020009;
        public static final int check=0x7f02000a;
        public static final int cloud_howto=0x7f02000b;
        public static final int cloud_toast=0x7f02000c;
        public static final int clown_pied_1=0x7f02000d;
        public static final int clown_pied_2=0x7f02000e;
        public static final int clown_pied_3=0x7f02000f;
        public static final int common_signin_btn_icon_dark=0x7f020010;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020011;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020012;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020013;
        public static final int common_signin_btn_icon_disabled_light=0x7f020014;
        public static final int common_signin_btn_icon_focus_dark=0x7f020015;
        public static final int common_signin_btn_icon_focus_light=0x7f020016;
        public static final int common_signin_btn_icon_light=0x7f020017;
        public static final int common_signin_btn_icon_normal_dark=0x7f020018;
        public static final int common_signin_btn_icon_normal_light=0x7f020019;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02001a;
        public static final int common_signin_btn_icon_pressed_light=0x7f02001b;
        public static final int common_signin_btn_text_dark=0x7f02001c;
        public static final int common_signin_btn_text_disabled_dark=0x7f02001d;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02001e;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02001f;
        public static final int common_signin_btn_text_disabled_light=0x7f020020;
        public static final int common_signin_btn_text_focus_dark=0x7f020021;
        public static final int common_signin_btn_text_focus_light=0x7f020022;
        public static final int common_signin_btn_text_light=0x7f020023;
        public static final int common_signin_btn_text_normal_dark=0x7f020024;
        public static final int common_signin_btn_text_normal_light=0x7f020025;
        public static final int common_signin_btn_text_pressed_dark=0x7f020026;
        public static final int common_signin_btn_text_pressed_light=0x7f020027;
        public static final int corny_center=0x7f020028;
        public static final int corny_left=0x7f020029;
        public static final int corny_right=0x7f02002a;
        public static final int gplus_icon=0x7f02002b;
        public static final int gplus_icon_ok=0x7f02002c;
        public static final int ic_launcher=0x7f02002d;
        public static final int icon_howto=0x7f02002e;
        public static final int moustache_howto=0x7f02002f;
        public static final int pie_2=0x7f020030;
        public static final int pie_howto=0x7f020031;
        public static final int progress1=0x7f020032;
        public static final int progress2=0x7f020033;
        public static final int progress3=0x7f020034;
        public static final int progress4=0x7f020035;
        public static final int radio=0x7f020036;
        public static final int scores=0x7f020037;
        public static final int spainflagicon=0x7f020038;
        public static final int splash_800x480=0x7f020039;
        public static final int strongma_howto_left=0x7f02003a;
        public static final int strongman_howto_right=0x7f02003b;
        public static final int strongman_howto_up=0x7f02003c;
        public static final int ukflagicon=0x7f02003d;
        public static final int weight_howto=0x7f02003e;
    }
    public static final class id {
        public static final int ImageView01=0x7f06001a;
        public static final int ImageView02=0x7f06001b;
        public static final int ImageView03=0x7f06001c;
        public static final int ImageView04=0x7f06001d;
        public static final int ImageView05=0x7f06001e;
        public static final int ImageView06=0x7f060021;
        public static final int ImageView07=0x7f060020;
        public static final int ImageView08=0x7f060022;
        public static final int ImageView09=0x7f060023;
        public static final int ImageView10=0x7f060025;
        public static final int ImageView11=0x7f060026;
        public static final int ImageView12=0x7f06002a;
        public static final int ImageView13=0x7f060029;
        public static final int ImageView14=0x7f06002b;
        public static final int ImageView15=0x7f060028;
        public static final int TextView01=0x7f06000e;
        public static final int TextView02=0x7f060009;
        public static final int TextView03=0x7f06001f;
        public static final int TextView04=0x7f060010;
        public static final int TextView05=0x7f060024;
        public static final int TextView06=0x7f060012;
        public static final int TextView07=0x7f060027;
        public static final int TextView08=0x7f060014;
        public static final int TextView09=0x7f060015;
        public static final int TextView10=0x7f060016;
        public static final int blankSpaceBottom=0x7f06002d;
        public static final int blankSpaceLeft=0x7f060017;
        public static final int blankSpaceRight=0x7f06002c;
        public static final int button1=0x7f060044;
        public static final int button2=0x7f060046;
        public static final int button3=0x7f060047;
        public static final int button4=0x7f060048;
        public static final int button5=0x7f060049;
        public static final int ckMusica=0x7f06004f;
        public static final int ckSonido=0x7f06004e;
        public static final int editText1=0x7f060045;
        public static final int endGameHighestScoreNumber=0x7f06000a;
        public static final int endGameScoreNumber=0x7f060008;
        public static final int endGameTitle=0x7f060006;
        public static final int hybrid=0x7f060004;
        public static final int imageView1=0x7f06000b;
        public static final int img_toast=0x7f06003f;
        public static final int loadButton=0x7f060042;
        public static final int menu_dificultad=0x7f060051;
        public static final int menu_settings=0x7f060050;
        public static final int nivel1=0x7f060052;
        public static final int nivel2=0x7f060053;
        public static final int nivel3=0x7f060054;
        public static final int nivel4=0x7f060055;
        public static final int nivel5=0x7f060056;
        public static final int nombre1=0x7f060030;
        public static final int nombre2=0x7f060033;
        public static final int nombre3=0x7f060036;
        public static final int nombre4=0x7f060039;
        public static final int nombre5=0x7f06003c;
        public static final int none=0x7f060000;
        public static final int normal=0x7f060001;
        public static final int puntos1=0x7f060031;
        public static final int puntos2=0x7f060034;
        public static final int puntos3=0x7f060037;
        public static final int puntos4=0x7f06003a;
        public static final int puntos5=0x7f06003d;
        public static final int ratingRadioGroup=0x7f06004b;
        public static final int rbLangEng=0x7f06004d;
        public static final int rbLangEsp=0x7f06004c;
        public static final int satellite=0x7f060002;
        public static final int scoresTitle=0x7f06002e;
        public static final int scrollView1=0x7f060018;
        public static final int stateTextView=0x7f060041;
        public static final int tableLayout1=0x7f060043;
        public static final int tableLayoutConfiguracionAE=0x7f06004a;
        public static final int tableRow1=0x7f06002f;
        public static final int tableRow2=0x7f060032;
        public static final int tableRow3=0x7f060035;
        public static final int tableRow4=0x7f060038;
        public static final int tableRow5=0x7f06003b;
        public static final int terrain=0x7f060003;
        public static final int textView1=0x7f060007;
        public static final int textView2=0x7f06000c;
        public static final int textView3=0x7f060005;
        public static final int textViewTitle=0x7f060019;
        public static final int toast_layout=0x7f06003e;
        public static final int toast_text_1=0x7f060040;
        public static final int txtAccuracy=0x7f060013;
        public static final int txtClownsHit=0x7f06000f;
        public static final int txtMaxMultiplier=0x7f06000d;
        public static final int txtPiesLaunched=0x7f060011;
    }
    public static final class layout {
        public static final int activity_endgame=0x7f030000;
        public static final int activity_game=0x7f030001;
        public static final int activity_instrucciones=0x7f030002;
        public static final int activity_puntuaciones=0x7f030003;
        public static final int activity_splash=0x7f030004;
        public static final int custom_toast=0x7f030005;
        public static final int pruebaerror=0x7f030006;
        public static final int puntuaciones_table=0x7f030007;
        public static final int rounded_rect=0x7f030008;
        public static final int table_layout_config=0x7f030009;
    }
    public static final class menu {
        public static final int activity_configuracion=0x7f090000;
        public static final int activity_game=0x7f090001;
        public static final int activity_instrucciones=0x7f090002;
        public static final int activity_main=0x7f090003;
        public static final int activity_puntuaciones=0x7f090004;
        public static final int activity_splash=0x7f090005;
        public static final int activity_start_menu=0x7f090006;
    }
    public static final class string {
        public static final int Esforzados_Reset=0x7f07002b;
        public static final int Esforzados_btnSumar=0x7f070029;
        public static final int Esforzados_txtTituloFuerza=0x7f07002a;
        public static final int Idioma=0x7f07003c;
        public static final int Idioma_en=0x7f07003e;
        public static final int Idioma_es=0x7f07003d;
        public static final int achievement_1=0x7f070016;
        public static final int achievement_10=0x7f07001f;
        public static final int achievement_11=0x7f070020;
        public static final int achievement_12=0x7f070021;
        public static final int achievement_13=0x7f070022;
        public static final int achievement_14=0x7f070023;
        public static final int achievement_15=0x7f070024;
        public static final int achievement_2=0x7f070017;
        public static final int achievement_3=0x7f070018;
        public static final int achievement_4=0x7f070019;
        public static final int achievement_5=0x7f07001a;
        public static final int achievement_6=0x7f07001b;
        public static final int achievement_7=0x7f07001c;
        public static final int achievement_8=0x7f07001d;
        public static final int achievement_9=0x7f07001e;
        public static final int achievements_not_available=0x7f070068;
        public static final int app_id=0x7f070015;
        public static final int app_name=0x7f070026;
        public static final int auth_client_availability_notification_title=0x7f07000f;
        public static final int auth_client_play_services_err_notification_msg=0x7f070010;
        public static final int auth_client_requested_by_msg=0x7f070011;
        public static final int common_google_play_services_enable_button=0x7f070006;
        public static final int common_google_play_services_enable_text=0x7f070005;
        public static final int common_google_play_services_enable_title=0x7f070004;
        public static final int common_google_play_services_install_button=0x7f070003;
        public static final int common_google_play_services_install_text_phone=0x7f070001;
        public static final int common_google_play_services_install_text_tablet=0x7f070002;
        public static final int common_google_play_services_install_title=0x7f070000;
        public static final int common_google_play_services_unknown_issue=0x7f070009;
        public static final int common_google_play_services_unsupported_text=0x7f07000b;
        public static final int common_google_play_services_unsupported_title=0x7f07000a;
        public static final int common_google_play_services_update_button=0x7f07000c;
        public static final int common_google_play_services_update_text=0x7f070008;
        public static final int common_google_play_services_update_title=0x7f070007;
        public static final int common_signin_button_text=0x7f07000d;
        public static final int common_signin_button_text_long=0x7f07000e;
        public static final int dificultad=0x7f070036;
        public static final int efectos_sonido=0x7f070053;
        public static final int end_game_accuracy=0x7f070062;
        public static final int end_game_alertdialogtext=0x7f070065;
        public static final int end_game_alertdialogtitle=0x7f070064;
        public static final int end_game_clowns_hit=0x7f070060;
        public static final int end_game_highest=0x7f07005f;
        public static final int end_game_max_multiplier=0x7f070063;
        public static final int end_game_pies_launched=0x7f070061;
        public static final int end_game_puntos=0x7f07005e;
        public static final int end_game_title=0x7f07005d;
        public static final int game_start_text=0x7f070052;
        public static final int hello_world=0x7f070027;
        public static final int inicio_Configuracion=0x7f070034;
        public static final int inicio_Instrucciones=0x7f070033;
        public static final int inicio_NuevaPartida=0x7f070032;
        public static final int leaderboard_ID=0x7f070066;
        public static final int leaderboard_normal=0x7f070025;
        public static final int leaderboards_not_available=0x7f070067;
        public static final int linea_inst_1=0x7f070046;
        public static final int linea_inst_10=0x7f07004f;
        public static final int linea_inst_11=0x7f070050;
        public static final int linea_inst_12=0x7f070051;
        public static final int linea_inst_2=0x7f070047;
        public static final int linea_inst_3=0x7f070048;
        public static final int linea_inst_4=0x7f070049;
        public static final int linea_inst_5=0x7f07004a;
        public static final int linea_inst_6=0x7f07004b;
        public static final int linea_inst_7=0x7f07004c;
        public static final int linea_inst_8=0x7f07004d;
        public static final int linea_inst_9=0x7f07004e;
        public static final int location_client_ulr_inactive_age_under_13=0x7f070012;
        public static final int location_client_ulr_inactive_age_unknown=0x7f070013;
        public static final int location_client_ulr_inactive_unknown_restriction=0x7f070014;
        public static final int mejores_puntuaciones=0x7f070045;
        public static final int menu_configuracion=0x7f070057;
        public static final int menu_instrucciones=0x7f070056;
        public static final int menu_puntuaciones=0x7f070058;
        public static final int menu_quit=0x7f070043;
        public static final int menu_reset=0x7f070042;
        public static final int menu_settings=0x7f070028;
        public static final int menu_start=0x7f070055;
        public static final int music=0x7f070054;
        public static final int pruebaerror=0x7f07003f;
        public static final int puntuaciones=0x7f070041;
        public static final int splash_screen=0x7f07002d;
        public static final int text_nivel1=0x7f070037;
        public static final int text_nivel2=0x7f070038;
        public static final int text_nivel3=0x7f070039;
        public static final int text_nivel4=0x7f07003a;
        public static final int text_nivel5=0x7f07003b;
        public static final int time_up=0x7f070044;
        public static final int title_activity_configuracion=0x7f070040;
        public static final int title_activity_endgame=0x7f07002f;
        public static final int title_activity_game=0x7f070031;
        public static final int title_activity_highscores=0x7f070030;
        public static final int title_activity_instrucciones=0x7f070035;
        public static final int title_activity_splash=0x7f07002c;
        public static final int title_activity_start_menu=0x7f07002e;
        public static final int toast_message_1=0x7f070069;
        public static final int toast_message_10=0x7f070072;
        public static final int toast_message_11=0x7f070073;
        public static final int toast_message_12=0x7f070074;
        public static final int toast_message_13=0x7f070075;
        public static final int toast_message_14=0x7f070076;
        public static final int toast_message_15=0x7f070077;
        public static final int toast_message_16=0x7f070078;
        public static final int toast_message_17=0x7f070079;
        public static final int toast_message_18=0x7f07007a;
        public static final int toast_message_2=0x7f07006a;
        public static final int toast_message_3=0x7f07006b;
        public static final int toast_message_4=0x7f07006c;
        public static final int toast_message_5=0x7f07006d;
        public static final int toast_message_6=0x7f07006e;
        public static final int toast_message_7=0x7f07006f;
        public static final int toast_message_8=0x7f070070;
        public static final int toast_message_9=0x7f070071;
        public static final int warning=0x7f070059;
        public static final int warning_cancel=0x7f07005c;
        public static final int warning_msg=0x7f07005a;
        public static final int warning_ok=0x7f07005b;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080001;
        public static final int AppTheme=0x7f080002;
        public static final int CheckBox=0x7f080005;
        public static final int Mitema=0x7f080006;
        public static final int MyCustomTheme=0x7f080003;
        public static final int RadioButton=0x7f080004;
        public static final int Theme_Splash=0x7f080000;
    }
    public static final class styleable {
        /** Attributes that can be used with a Map.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MapAttrs_cameraBearing com.IxleRa.esforzados:cameraBearing}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLat com.IxleRa.esforzados:cameraTargetLat}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLng com.IxleRa.esforzados:cameraTargetLng}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTilt com.IxleRa.esforzados:cameraTilt}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraZoom com.IxleRa.esforzados:cameraZoom}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_mapType com.IxleRa.esforzados:mapType}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiCompass com.IxleRa.esforzados:uiCompass}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiRotateGestures com.IxleRa.esforzados:uiRotateGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiScrollGestures com.IxleRa.esforzados:uiScrollGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiTiltGestures com.IxleRa.esforzados:uiTiltGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomControls com.IxleRa.esforzados:uiZoomControls}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomGestures com.IxleRa.esforzados:uiZoomGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_useViewLifecycle com.IxleRa.esforzados:useViewLifecycle}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_zOrderOnTop com.IxleRa.esforzados:zOrderOnTop}</code></td><td></td></tr>
           </table>
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        /**
          <p>This symbol is the offset where the {@link com.IxleRa.esforzados.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.IxleRa.esforzados:cameraBearing
        */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>This symbol is the offset where the {@link com.IxleRa.esforzados.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.IxleRa.esforzados:cameraTargetLat
         */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>This symbol is the offset where the {@link com.IxleRa.esforzados.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.IxleRa.esforzados:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>This symbol is the offset where the {@link com.IxleRa.esforzados.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.IxleRa.esforzados:cameraTilt
        */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>This symbol is the offset where the {@link com.IxleRa.esforzados.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.IxleRa.esforzados:cameraZoom
        */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>This symbol is the offset where the {@link com.IxleRa.esforzados.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.IxleRa.esforzados:mapType
        */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>This symbol is the offset where the {@link com.IxleRa.esforzados.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.IxleRa.esforzados:uiCompass
        */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>This symbol is the offset where the {@link com.IxleRa.esforzados.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.IxleRa.esforzados:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>This symbol is the offset where the {@link com.IxleRa.esforzados.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.IxleRa.esforzados:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>This symbol is the offset where the {@link com.IxleRa.esforzados.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.IxleRa.esforzados:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>This symbol is the offset where the {@link com.IxleRa.esforzados.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.IxleRa.esforzados:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>This symbol is the offset where the {@link com.IxleRa.esforzados.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.IxleRa.esforzados:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>This symbol is the offset where the {@link com.IxleRa.esforzados.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.IxleRa.esforzados:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>This symbol is the offset where the {@link com.IxleRa.esforzados.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.IxleRa.esforzados:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
