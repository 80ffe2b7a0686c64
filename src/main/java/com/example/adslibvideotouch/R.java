package com.example.adslibvideotouch;

public final class R {

    public static final class anim {
        public static final int slide_in_bottom = 2130968576;
        public static final int slide_in_top = 2130968577;
        public static final int slide_out_bottom = 2130968578;
        public static final int slide_out_top = 2130968579;
        public static final int stay = 2130968580;
    }

    public static final class array {
        public static final int settings_activity_close_item_by_list_values = 2131558401;
        public static final int settings_activity_language_list_values_and_entries = 2131558400;
        public static final int settings_activity_radiogroup_close_item_by_list = 2131558402;
    }

    public static final class bool {
        public static final int settings_activity_label_checkbox_default_value = 2131492866;
        public static final int settings_activity_lock_screen_checkbox_default_value = 2131492865;
        public static final int settings_activity_media_controller_checkbox_default_value = 2131492867;
        public static final int settings_activity_picture_label_enabled = 2131492864;
    }

    public static final class color {
        public static final int main_activity_gridview_background_color = 2131296256;
    }

    public static final class dimen {
        public static final int main_activity_gridview_bottom_and_top_margin = 2131361792;
        public static final int main_activity_toolbar_height = 2131361793;
        public static final int video_touch_title_dimen = 2131361794;
    }

    public static final class drawable {
        public static final int accordion = 2130837504;
        public static final int animals = 2130837505;
        public static final int animals_promo_handset = 2130837506;
        public static final int animals_promo_handset1 = 2130837507;
        public static final int backarrow = 2130837508;
        public static final int birds_promo_handset = 2130837509;
        public static final int birds_promo_handset1 = 2130837510;
        public static final int buy_button = 2130837511;
        public static final int cat = 2130837512;
        public static final int goose = 2130837513;
        public static final int helicopter = 2130837514;
        public static final int ic_launcher = 2130837515;
        public static final int icon = 2130837516;
        public static final int kindle_splash_final_animals_large = 2130837517;
        public static final int kindle_splash_final_birds_large = 2130837518;
        public static final int kindle_splash_final_music_large = 2130837519;
        public static final int kindle_splash_final_vehicles_large = 2130837520;
        public static final int kindle_splash_final_wildanimals_large = 2130837521;
        public static final int kindle_splash_img_src = 2130837522;
        public static final int logo_animals = 2130837523;
        public static final int logo_animals_blur_effect = 2130837524;
        public static final int logo_backarrow = 2130837525;
        public static final int logo_household = 2130837526;
        public static final int logo_household_blur_effect = 2130837527;
        public static final int logo_musicalinstruments = 2130837528;
        public static final int logo_musicalinstruments_blur_effect = 2130837529;
        public static final int logo_vehicles = 2130837530;
        public static final int logo_vehicles_blur_effect = 2130837531;
        public static final int logo_wildanimals = 2130837532;
        public static final int logo_wildanimals_blur_effect = 2130837533;
        public static final int logo_wildbirds = 2130837534;
        public static final int logo_wildbirds_blur_effect = 2130837535;
        public static final int main_activity_rounded_thumbnail = 2130837536;
        public static final int main_activity_toolbar_background = 2130837537;
        public static final int mix_sound = 2130837538;
        public static final int monkey = 2130837539;
        public static final int music_promo_handset = 2130837540;
        public static final int music_promo_handset1 = 2130837541;
        public static final int musicalinstruments = 2130837542;
        public static final int notify_panel_notification_icon_bg = 2130837543;
        public static final int parrot = 2130837544;
        public static final int selector = 2130837545;
        public static final int sheep = 2130837546;
        public static final int splash_final_animals = 2130837547;
        public static final int splash_final_animals_large = 2130837548;
        public static final int splash_final_birds = 2130837549;
        public static final int splash_final_birds_large = 2130837550;
        public static final int splash_final_music = 2130837551;
        public static final int splash_final_music_large = 2130837552;
        public static final int splash_final_vehicles = 2130837553;
        public static final int splash_final_vehicles_large = 2130837554;
        public static final int splash_final_wild_animals = 2130837555;
        public static final int splash_final_wildanimals_large = 2130837556;
        public static final int splash_final_wildanimals_large_former = 2130837557;
        public static final int splash_img = 2130837558;
        public static final int splash_img_src = 2130837559;
        public static final int title_promo = 2130837560;
        public static final int tractor = 2130837561;
        public static final int trumpet = 2130837562;
        public static final int vehicles = 2130837563;
        public static final int vehicles_promo_handset = 2130837564;
        public static final int vehicles_promo_handset1 = 2130837565;
        public static final int video_screen_back_button = 2130837566;
        public static final int wildanimals = 2130837567;
        public static final int wildanimals_splash = 2130837568;
        public static final int wildbirds = 2130837569;
        public static final int wildlife_promo_handset = 2130837570;
        public static final int wildlife_promo_handset1 = 2130837571;
        public static final int zebra = 2130837572;
    }

    public static final class id {
        public static final int FrameLayout1 = 2131689503;
        public static final int FrameLayout2 = 2131689498;
        public static final int ImageView02 = 2131689492;
        public static final int ImageView03 = 2131689511;
        public static final int LinearLayout1 = 2131689496;
        public static final int RelativeLayout1 = 2131689499;
        public static final int TextView1 = 2131689512;
        public static final int appIcon = 2131689523;
        public static final int approveCellular = 2131689481;
        public static final int buttonRow = 2131689484;
        public static final int buy_button_image = 2131689501;
        public static final int buy_button_text = 2131689502;
        public static final int cancelButton = 2131689480;
        public static final int container = 2131689487;
        public static final int container_promo_activity = 2131689495;
        public static final int description = 2131689529;
        public static final int downloaderDashboard = 2131689473;
        public static final int fullScreenImageActivity_backButton = 2131689505;
        public static final int layout_content = 2131689518;
        public static final int lite_holder = 2131689507;
        public static final int main = 2131689508;
        public static final int mainActivity_adViewContainerLayout = 2131689506;
        public static final int mainActivity_logo_animals = 2131689513;
        public static final int mainActivity_logo_musicalinstruments = 2131689517;
        public static final int mainActivity_logo_vehicles = 2131689516;
        public static final int mainActivity_logo_wildanimals = 2131689514;
        public static final int mainActivity_logo_wildbirds = 2131689515;
        public static final int mainActivity_mainContainer = 2131689521;
        public static final int mainActivity_toolbar = 2131689494;
        public static final int main_promo_lite = 2131689509;
        public static final int menu_settings = 2131689531;
        public static final int notificationLayout = 2131689522;
        public static final int pauseButton = 2131689479;
        public static final int progressAsFraction = 2131689474;
        public static final int progressAsPercentage = 2131689475;
        public static final int progressAverageSpeed = 2131689477;
        public static final int progressBar = 2131689476;
        public static final int progressTimeRemaining = 2131689478;
        public static final int progress_bar = 2131689528;
        public static final int progress_bar_frame = 2131689527;
        public static final int progress_text = 2131689524;
        public static final int promo_activity_title = 2131689497;
        public static final int resumeOverCellular = 2131689485;
        public static final int root_layout_main_activity = 2131689488;
        public static final int row1 = 2131689489;
        public static final int row2 = 2131689490;
        public static final int row3 = 2131689491;
        public static final int second_row_lite = 2131689510;
        public static final int share_app_button = 2131689520;
        public static final int statusText = 2131689472;
        public static final int textPausedParagraph1 = 2131689482;
        public static final int textPausedParagraph2 = 2131689483;
        public static final int thumbnailView = 2131689493;
        public static final int time_remaining = 2131689526;
        public static final int title = 2131689525;
        public static final int toolbarIcon = 2131689530;
        public static final int videoView = 2131689504;
        public static final int videoView1 = 2131689500;
        public static final int view = 2131689519;
        public static final int wifiSettingsButton = 2131689486;
    }

    public static final class idw {
        public static final int mainActivity_toolbar = 2131755008;
    }

    public static final class integer {
        public static final int activity_trans_duration = 2131427328;
    }

    public static final class layout {
        public static final int activity_downloader = 2130903040;
        public static final int activity_main = 2130903041;
        public static final int activity_promo = 2130903042;
        public static final int activity_video_display = 2130903043;
        public static final int activity_video_screen_base = 2130903044;
        public static final int activty_main_lite = 2130903045;
        public static final int lite_toolbar = 2130903046;
        public static final int main_activity_toolbar = 2130903047;
        public static final int setting_layout = 2130903048;
        public static final int splash_img_src = 2130903049;
        public static final int splash_screen = 2130903050;
        public static final int status_bar_ongoing_event_progress_bar = 2130903051;
        public static final int toolbar_icon = 2130903052;
    }

    public static final class menu {
        public static final int activity_base = 2131623936;
        public static final int activity_downloader = 2131623937;
        public static final int activity_main = 2131623938;
        public static final int activity_promo = 2131623939;
        public static final int activity_splash_screen = 2131623940;
        public static final int activity_video_display = 2131623941;
        public static final int activity_video_display_base = 2131623942;
        public static final int activity_video_screen_base = 2131623943;
        public static final int settings = 2131623944;
    }

    public static final class raw {
        public static final int mix_sound = 2131099648;
    }

    public static final class string {
        public static final int ad_network_chooser_url = 2131165276;
        public static final int admob_key = 2131165273;
        public static final int app_name = 2131165216;
        public static final int button_text_privolin = 2131165260;
        public static final int checkout_title = 2131165259;
        public static final int exit_dialog_msg = 2131165220;
        public static final int exit_dialog_negative = 2131165221;
        public static final int exit_dialog_positive = 2131165222;
        public static final int expansion_file_size = 2131165249;
        public static final int hello_world = 2131165217;
        public static final int inmobi_key = 2131165275;
        public static final int is_tablet = 2131165207;
        public static final int kilobytes_per_second = 2131165204;
        public static final int market_animals = 2131165268;
        public static final int market_birds = 2131165270;
        public static final int market_link = 2131165266;
        public static final int market_link_browser = 2131165267;
        public static final int market_music = 2131165272;
        public static final int market_vehicles = 2131165271;
        public static final int market_wild_animals = 2131165269;
        public static final int menu_settings = 2131165218;
        public static final int notification_download_complete = 2131165184;
        public static final int notification_download_failed = 2131165185;
        public static final int public_key = 2131165250;
        public static final int settings_activity_checkbox_lock_screen = 2131165224;
        public static final int settings_activity_checkbox_media_controller = 2131165225;
        public static final int settings_activity_close_item_by = 2131165227;
        public static final int settings_activity_close_item_by_default_value = 2131165210;
        public static final int settings_activity_close_item_by_list_arrow_value = 2131165209;
        public static final int settings_activity_close_item_by_list_touch_value = 2131165208;
        public static final int settings_activity_close_item_by_pref = 2131165215;
        public static final int settings_activity_combobox_language = 2131165226;
        public static final int settings_activity_language_list_default_value = 2131165211;
        public static final int settings_activity_language_list_pref = 2131165214;
        public static final int settings_activity_lock_screen_checkbox_pref = 2131165213;
        public static final int settings_activity_lock_screen_summary = 2131165229;
        public static final int settings_activity_mail_share_button_text = 2131165233;
        public static final int settings_activity_media_controller_checkbox_pref = 2131165212;
        public static final int settings_activity_settings_title = 2131165253;
        public static final int settings_activity_share_button_text = 2131165231;
        public static final int settings_activity_share_dialog_title = 2131165228;
        public static final int settings_activity_sms_share_button_text = 2131165234;
        public static final int settings_activity_twitter_share_button_text = 2131165232;
        public static final int settings_activity_url_to_share = 2131165230;
        public static final int settings_text_view = 2131165223;
        public static final int state_completed = 2131165191;
        public static final int state_connecting = 2131165189;
        public static final int state_downloading = 2131165190;
        public static final int state_failed = 2131165203;
        public static final int state_failed_cancelled = 2131165202;
        public static final int state_failed_fetching_url = 2131165200;
        public static final int state_failed_sdcard_full = 2131165201;
        public static final int state_failed_unlicensed = 2131165199;
        public static final int state_fetching_url = 2131165188;
        public static final int state_idle = 2131165187;
        public static final int state_paused_by_request = 2131165194;
        public static final int state_paused_network_setup_failure = 2131165193;
        public static final int state_paused_network_unavailable = 2131165192;
        public static final int state_paused_roaming = 2131165197;
        public static final int state_paused_sdcard_unavailable = 2131165198;
        public static final int state_paused_wifi_disabled = 2131165196;
        public static final int state_paused_wifi_unavailable = 2131165195;
        public static final int state_unknown = 2131165186;
        public static final int text_button_cancel = 2131165246;
        public static final int text_button_cancel_verify = 2131165247;
        public static final int text_button_pause = 2131165244;
        public static final int text_button_resume = 2131165245;
        public static final int text_button_resume_cellular = 2131165239;
        public static final int text_button_wifi_settings = 2131165240;
        public static final int text_paused_cellular = 2131165237;
        public static final int text_paused_cellular_2 = 2131165238;
        public static final int text_validation_complete = 2131165242;
        public static final int text_validation_failed = 2131165243;
        public static final int text_verifying_download = 2131165241;
        public static final int time_remaining = 2131165205;
        public static final int time_remaining_notification = 2131165206;
        public static final int title_activity_base = 2131165248;
        public static final int title_activity_downloader = 2131165236;
        public static final int title_activity_settings = 2131165219;
        public static final int title_activity_splash_screen = 2131165235;
        public static final int title_activity_video_display_base = 2131165251;
        public static final int title_activity_video_screen_base = 2131165252;
        public static final int video_touch_animals_button_text = 2131165261;
        public static final int video_touch_animals_title = 2131165254;
        public static final int video_touch_music_button_text = 2131165265;
        public static final int video_touch_music_title = 2131165258;
        public static final int video_touch_vehicles_button_text = 2131165264;
        public static final int video_touch_vehicles_title = 2131165257;
        public static final int video_touch_wildanimals_button_text = 2131165262;
        public static final int video_touch_wildanimals_title = 2131165255;
        public static final int video_touch_wildbirds_button_text = 2131165263;
        public static final int video_touch_wildbirds_title = 2131165256;
        public static final int vserv_key = 2131165274;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230725;
        public static final int AppTheme = 2131230726;
        public static final int ButtonBackground = 2131230723;
        public static final int NotificationText = 2131230720;
        public static final int NotificationTextSecondary = 2131230724;
        public static final int NotificationTextShadow = 2131230721;
        public static final int NotificationTitle = 2131230722;
        public static final int promo_title = 2131230730;
        public static final int row = 2131230728;
        public static final int thumbnail = 2131230727;
        public static final int thumbnail_lite = 2131230729;
    }

    public static final class xml {
        public static final int settings_activity = 2131034112;
    }
}
