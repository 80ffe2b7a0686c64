package com.lanvirel;

public final class R {
    public static final class anim {
        public static final int slide_in_bottom=0x7f040000;
        public static final int slide_in_top=0x7f040001;
        public static final int slide_out_bottom=0x7f040002;
        public static final int slide_out_top=0x7f040003;
        public static final int stay=0x7f040004;
    }
    public static final class array {
        public static final int settings_activity_close_item_by_list_values=0x7f0d0001;
        public static final int settings_activity_language_list_values_and_entries=0x7f0d0000;
        public static final int settings_activity_radiogroup_close_item_by_list=0x7f0d0002;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int settings_activity_picture_label_enabled=0x7f0c0000;
        public static final int settings_activity_lock_screen_checkbox_default_value=0x7f0c0001;
        public static final int settings_activity_label_checkbox_default_value=0x7f0c0002;
        public static final int settings_activity_media_controller_checkbox_default_value=0x7f0c0003;
    }
    public static final class color {
        public static final int main_activity_gridview_background_color=0x7f090000;
    }
    public static final class dimen {
        public static final int main_activity_toolbar_height=0x7f0a0001;
        public static final int main_activity_gridview_bottom_and_top_margin=0x7f0a0000;
        public static final int video_touch_title_dimen=0x7f0a0002;
    }
    public static final class drawable {
        public static final int accordion=0x7f020000;
        public static final int animals=0x7f020001;
        public static final int animals_promo_handset=0x7f020002;
        public static final int animals_promo_handset1=0x7f020003;
        public static final int backarrow=0x7f020004;
        public static final int birds_promo_handset=0x7f020005;
        public static final int birds_promo_handset1=0x7f020006;
        public static final int buy_button=0x7f020007;
        public static final int cat=0x7f020008;
        public static final int goose=0x7f020009;
        public static final int helicopter=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int icon=0x7f02000c;
        public static final int kindle_splash_final_animals_large=0x7f02000d;
        public static final int kindle_splash_final_birds_large=0x7f02000e;
        public static final int kindle_splash_final_music_large=0x7f02000f;
        public static final int kindle_splash_final_vehicles_large=0x7f020010;
        public static final int kindle_splash_final_wildanimals_large=0x7f020011;
        public static final int kindle_splash_img_src=0x7f020012;
        public static final int logo_animals=0x7f020013;
        public static final int logo_animals_blur_effect=0x7f020014;
        public static final int logo_backarrow=0x7f020015;
        public static final int logo_household=0x7f020016;
        public static final int logo_household_blur_effect=0x7f020017;
        public static final int logo_musicalinstruments=0x7f020018;
        public static final int logo_musicalinstruments_blur_effect=0x7f020019;
        public static final int logo_vehicles=0x7f02001a;
        public static final int logo_vehicles_blur_effect=0x7f02001b;
        public static final int logo_wildanimals=0x7f02001c;
        public static final int logo_wildanimals_blur_effect=0x7f02001d;
        public static final int logo_wildbirds=0x7f02001e;
        public static final int logo_wildbirds_blur_effect=0x7f02001f;
        public static final int main_activity_rounded_thumbnail=0x7f020020;
        public static final int main_activity_toolbar_background=0x7f020021;
        public static final int mix_sound=0x7f020022;
        public static final int monkey=0x7f020023;
        public static final int music_promo_handset=0x7f020024;
        public static final int music_promo_handset1=0x7f020025;
        public static final int musicalinstruments=0x7f020026;
        public static final int notify_panel_notification_icon_bg=0x7f020027;
        public static final int parrot=0x7f020028;
        public static final int selector=0x7f020029;
        public static final int sheep=0x7f02002a;
        public static final int splash_final_animals=0x7f02002b;
        public static final int splash_final_animals_large=0x7f02002c;
        public static final int splash_final_birds=0x7f02002d;
        public static final int splash_final_birds_large=0x7f02002e;
        public static final int splash_final_music=0x7f02002f;
        public static final int splash_final_music_large=0x7f020030;
        public static final int splash_final_vehicles=0x7f020031;
        public static final int splash_final_vehicles_large=0x7f020032;
        public static final int splash_final_wild_animals=0x7f020033;
        public static final int splash_final_wildanimals_large=0x7f020034;
        public static final int splash_final_wildanimals_large_former=0x7f020035;
        public static final int splash_img=0x7f020036;
        public static final int splash_img_src=0x7f020037;
        public static final int title_promo=0x7f020038;
        public static final int tractor=0x7f020039;
        public static final int trumpet=0x7f02003a;
        public static final int vehicles=0x7f02003b;
        public static final int vehicles_promo_handset=0x7f02003c;
        public static final int vehicles_promo_handset1=0x7f02003d;
        public static final int video_screen_back_button=0x7f02003e;
        public static final int wildanimals=0x7f02003f;
        public static final int wildanimals_splash=0x7f020040;
        public static final int wildbirds=0x7f020041;
        public static final int wildlife_promo_handset=0x7f020042;
        public static final int wildlife_promo_handset1=0x7f020043;
        //THIS IS THE LAST DRAWABLE
        public static final int zebra=0x7f020044;
    }
    public static final class id {
        public static final int notificationLayout=0x7f0f0032;
        public static final int appIcon=0x7f0f0033;
        public static final int title=0x7f0f0035;
        public static final int progress_bar_frame=0x7f0f0037;
        public static final int progress_bar=0x7f0f0038;
        public static final int progress_text=0x7f0f0034;
        public static final int time_remaining=0x7f0f0036;
        public static final int videoView=0x7f0f0020;
        public static final int TextView1=0x7f0f0028;
        public static final int description=0x7f0f0039;
        public static final int FrameLayout2=0x7f0f001a;
        public static final int progressAsFraction=0x7f0f0002;
        public static final int progressAsPercentage=0x7f0f0003;
        public static final int buttonRow=0x7f0f000c;
        public static final int pauseButton=0x7f0f0007;
        public static final int cancelButton=0x7f0f0008;
        public static final int resumeOverCellular=0x7f0f000d;
        public static final int approveCellular=0x7f0f0009;
        public static final int wifiSettingsButton=0x7f0f000e;
        public static final int LinearLayout1=0x7f0f0018;
        public static final int mainActivity_toolbar=0x7f0f0016;
        public static final int root_layout_main_activity=0x7f0f0010;
        public static final int main=0x7f0f0024;
        public static final int row1=0x7f0f0011;
        public static final int FrameLayout1=0x7f0f001f;
        public static final int main_promo_lite=0x7f0f0025;
        public static final int ImageView03=0x7f0f0027;
        public static final int mainActivity_logo_wildbirds=0x7f0f002b;
        public static final int row2=0x7f0f0012;
        public static final int row3=0x7f0f0013;
        public static final int container_promo_activity=0x7f0f0017;
        public static final int second_row_lite=0x7f0f0026;
        public static final int ImageView02=0x7f0f0014;
        public static final int thumbnailView=0x7f0f0015;
        public static final int videoView1=0x7f0f001c;
        public static final int container=0x7f0f000f;
        public static final int fullScreenImageActivity_backButton=0x7f0f0021;
        public static final int share_app_button=0x7f0f0030;
        public static final int menu_settings=0x7f0f003b;
        public static final int layout_content=0x7f0f002e;
        public static final int toolbarIcon=0x7f0f003a;
        public static final int promo_activity_title=0x7f0f0019;
        public static final int buy_button_image=0x7f0f001d;
        public static final int view=0x7f0f002f;
        public static final int progressTimeRemaining=0x7f0f0006;
        public static final int lite_holder=0x7f0f0023;
        public static final int progressBar=0x7f0f0004;
        public static final int statusText=0x7f0f0000;
        public static final int progressAverageSpeed=0x7f0f0005;
        public static final int mainActivity_logo_wildanimals=0x7f0f002a;
        public static final int textPausedParagraph2=0x7f0f000b;
        public static final int buy_button_text=0x7f0f001e;
        public static final int mainActivity_logo_animals=0x7f0f0029;
        public static final int textPausedParagraph1=0x7f0f000a;
        public static final int mainActivity_adViewContainerLayout=0x7f0f0022;
        public static final int RelativeLayout1=0x7f0f001b;
        public static final int downloaderDashboard=0x7f0f0001;
        public static final int mainActivity_logo_musicalinstruments=0x7f0f002d;
        public static final int mainActivity_logo_vehicles=0x7f0f002c;
        public static final int mainActivity_mainContainer=0x7f0f0031;
    }


    public static final class idw {
        //THIS ID IS FOR THE TOOLBAR IN THE LITE VERSION IN MAINACTIVITY
        public static final int mainActivity_toolbar =0x7f100000;
    }

    public static final class integer {
        public static final int activity_trans_duration=0x7f0b0000;
    }


    public static final class layout {
        public static final int activity_video_display=0x7f030003;
        public static final int activity_promo=0x7f030002;
        public static final int setting_layout=0x7f030008;
        public static final int lite_toolbar=0x7f030006;
        public static final int activity_main=0x7f030001;
        public static final int main_activity_toolbar=0x7f030007;
        public static final int activity_video_screen_base=0x7f030004;
        public static final int splash_img_src=0x7f030009;
        public static final int toolbar_icon=0x7f03000c;
        public static final int splash_screen=0x7f03000a;
        public static final int activity_downloader=0x7f030000;



        public static final int status_bar_ongoing_event_progress_bar=0x7f03000b;
        public static final int activty_main_lite=0x7f030005;
    }
    public static final class menu {
        public static final int activity_video_display_base=0x7f0e0006;
        public static final int activity_promo=0x7f0e0003;
        public static final int activity_video_screen_base=0x7f0e0007;
        public static final int activity_splash_screen=0x7f0e0004;
        public static final int activity_main=0x7f0e0002;
        public static final int activity_base=0x7f0e0000;
        public static final int activity_downloader=0x7f0e0001;
        public static final int settings=0x7f0e0008;
        public static final int activity_video_display=0x7f0e0005;
    }
    public static final class raw {
        public static final int mix_sound=0x7f060000;
    }
    public static final class string {
        public static final int button_text_privolin=0x7f07004c;
        public static final int exit_dialog_negative=0x7f070025;
        public static final int admob_key=0x7f070059;
        public static final int exit_dialog_positive=0x7f070026;
        public static final int menu_settings=0x7f070022;
        public static final int is_tablet=0x7f070017;
        public static final int settings_activity_checkbox_lock_screen=0x7f070028;
        public static final int hello_world=0x7f070021;
        public static final int market_link_browser=0x7f070053;
        public static final int video_touch_animals_title=0x7f070046;
        public static final int settings_activity_close_item_by_default_value=0x7f07001a;
        public static final int settings_activity_media_controller_checkbox_pref=0x7f07001c;
        public static final int state_paused_roaming=0x7f07000d;
        public static final int title_activity_downloader=0x7f070034;
        public static final int settings_activity_language_list_default_value=0x7f07001b;
        public static final int app_name=0x7f070020;
        public static final int settings_activity_settings_title=0x7f070045;
        public static final int ad_network_chooser_url=0x7f07005c;
        public static final int inmobi_key=0x7f07005b;
        public static final int notification_download_failed=0x7f070001;

        public static final int state_paused_wifi_unavailable=0x7f07000b;
        public static final int settings_activity_close_item_by_list_arrow_value=0x7f070019;
        public static final int checkout_title=0x7f07004b;
        public static final int exit_dialog_msg=0x7f070024;
        public static final int expansion_file_size=0x7f070041;
        public static final int kilobytes_per_second=0x7f070014;
        public static final int market_animals=0x7f070054;
        public static final int market_birds=0x7f070056;
        public static final int market_link=0x7f070052;
        public static final int market_music=0x7f070058;
        public static final int market_vehicles=0x7f070057;
        public static final int market_wild_animals=0x7f070055;
        public static final int notification_download_complete=0x7f070000;
        public static final int public_key=0x7f070042;
        public static final int settings_activity_checkbox_media_controller=0x7f070029;
        public static final int settings_activity_close_item_by=0x7f07002b;
        public static final int settings_activity_close_item_by_list_touch_value=0x7f070018;
        public static final int settings_activity_close_item_by_pref=0x7f07001f;
        public static final int settings_activity_combobox_language=0x7f07002a;
        public static final int settings_activity_language_list_pref=0x7f07001e;
        public static final int settings_activity_lock_screen_checkbox_pref=0x7f07001d;
        public static final int settings_activity_lock_screen_summary=0x7f07002d;
        public static final int settings_activity_mail_share_button_text=0x7f070031;
        public static final int settings_activity_share_button_text=0x7f07002f;
        public static final int settings_activity_share_dialog_title=0x7f07002c;
        public static final int settings_activity_sms_share_button_text=0x7f070032;
        public static final int settings_activity_twitter_share_button_text=0x7f070030;
        public static final int settings_activity_url_to_share=0x7f07002e;
        public static final int settings_text_view=0x7f070027;
        public static final int state_completed=0x7f070007;
        public static final int state_connecting=0x7f070005;
        public static final int state_downloading=0x7f070006;
        public static final int state_failed=0x7f070013;
        public static final int state_failed_cancelled=0x7f070012;
        public static final int state_failed_fetching_url=0x7f070010;
        public static final int state_failed_sdcard_full=0x7f070011;
        public static final int state_failed_unlicensed=0x7f07000f;
        public static final int state_fetching_url=0x7f070004;
        public static final int state_idle=0x7f070003;
        public static final int state_paused_by_request=0x7f07000a;
        public static final int state_paused_network_setup_failure=0x7f070009;
        public static final int state_paused_network_unavailable=0x7f070008;
        public static final int state_paused_sdcard_unavailable=0x7f07000e;
        public static final int state_paused_wifi_disabled=0x7f07000c;
        public static final int state_unknown=0x7f070002;
        public static final int text_button_cancel=0x7f07003e;
        public static final int text_button_cancel_verify=0x7f07003f;
        public static final int text_button_pause=0x7f07003c;
        public static final int text_button_resume=0x7f07003d;
        public static final int text_button_resume_cellular=0x7f070037;
        public static final int text_button_wifi_settings=0x7f070038;
        public static final int text_paused_cellular=0x7f070035;
        public static final int text_paused_cellular_2=0x7f070036;
        public static final int text_validation_complete=0x7f07003a;
        public static final int text_validation_failed=0x7f07003b;
        public static final int text_verifying_download=0x7f070039;
        public static final int time_remaining=0x7f070015;
        public static final int time_remaining_notification=0x7f070016;
        public static final int title_activity_base=0x7f070040;
        public static final int title_activity_settings=0x7f070023;
        public static final int title_activity_splash_screen=0x7f070033;
        public static final int title_activity_video_display_base=0x7f070043;
        public static final int title_activity_video_screen_base=0x7f070044;
        public static final int video_touch_animals_button_text=0x7f07004d;
        public static final int video_touch_music_button_text=0x7f070051;
        public static final int video_touch_music_title=0x7f07004a;
        public static final int video_touch_vehicles_button_text=0x7f070050;
        public static final int video_touch_vehicles_title=0x7f070049;
        public static final int video_touch_wildanimals_button_text=0x7f07004e;
        public static final int video_touch_wildanimals_title=0x7f070047;
        public static final int video_touch_wildbirds_button_text=0x7f07004f;
        public static final int video_touch_wildbirds_title=0x7f070048;
        public static final int vserv_key=0x7f07005a;
    }
    public static final class style {
        public static final int promo_title=0x7f08000a;
        public static final int row=0x7f080008;
        public static final int AppTheme=0x7f080006;
        public static final int ButtonBackground=0x7f080003;
        public static final int thumbnail=0x7f080007;
        public static final int thumbnail_lite=0x7f080009;
        public static final int AppBaseTheme=0x7f080005;
        public static final int NotificationText=0x7f080000;
        public static final int NotificationTextSecondary=0x7f080004;
        public static final int NotificationTextShadow=0x7f080001;
        public static final int NotificationTitle=0x7f080002;
    }
    public static final class xml {
        public static final int settings_activity=0x7f050000;
    }
}
