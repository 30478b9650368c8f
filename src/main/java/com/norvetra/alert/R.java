package com.norvetra.alert;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int overlayHeight = 0x7f010004;
        public static final int overlayScrollThumbWidth = 0x7f010006;
        public static final int overlayTextSize = 0x7f010005;
        public static final int overlayWidth = 0x7f010003;
    }
    public static final class drawable {
        public static final int background = 0x7f020000;
        public static final int check = 0x7f020001;
        public static final int checkbox_selector = 0x7f020002;
        public static final int empty = 0x7f020003;
        public static final int filled = 0x7f020004;
        public static final int heading = 0x7f020005;
        public static final int ic_launcher = 0x7f020006;
        public static final int knob = 0x7f020007;
        public static final int main_bg = 0x7f020008;
        public static final int main_logo = 0x7f020009;
        public static final int progress = 0x7f02000a;
        public static final int select_mode = 0x7f02000b;
        public static final int select_mode_button_selector = 0x7f02000c;
        public static final int select_mode_hover = 0x7f02000d;
        public static final int select_mode_normal = 0x7f02000e;
        public static final int select_type = 0x7f02000f;
        public static final int select_type_button_selector = 0x7f020010;
        public static final int select_type_hover = 0x7f020011;
        public static final int select_type_normal = 0x7f020012;
        public static final int speed_time = 0x7f020013;
        public static final int speed_time_button_selector = 0x7f020014;
        public static final int speed_time_hover = 0x7f020015;
        public static final int speed_time_normal = 0x7f020016;
        public static final int splash_logo = 0x7f020017;
        public static final int transperent_layer = 0x7f020018;
        public static final int uncheck = 0x7f020019;
    }
    public static final class id {
        public static final int amount = 0x7f070011;
        public static final int btn = 0x7f070010;
        public static final int btn1 = 0x7f070017;
        public static final int button1 = 0x7f070006;
        public static final int checkMsg = 0x7f07001a;
        public static final int checkNormal = 0x7f070009;
        public static final int checkVibrate = 0x7f07000f;
        public static final int checksilent = 0x7f07000c;
        public static final int heading = 0x7f070000;
        public static final int interval = 0x7f070014;
        public static final int lay_sec_last = 0x7f070018;
        public static final int ma_ivSelectMode = 0x7f070002;
        public static final int ma_ivSelectType = 0x7f070003;
        public static final int ma_ivSpeedTime = 0x7f070004;
        public static final int ma_ivTopLogo = 0x7f070001;
        public static final int relativeLayout1 = 0x7f070007;
        public static final int relativeLayout2 = 0x7f07000a;
        public static final int relativeLayout3 = 0x7f07000d;
        public static final int seek_amount = 0x7f070013;
        public static final int seek_interval = 0x7f070016;
        public static final int seek_sms = 0x7f07001d;
        public static final int sms = 0x7f07001b;
        public static final int textView = 0x7f070019;
        public static final int textView1 = 0x7f070008;
        public static final int textView2 = 0x7f07000e;
        public static final int textView3 = 0x7f07000b;
        public static final int tvPrivacyPolicy = 0x7f070005;
        public static final int tv_amount_rate = 0x7f070012;
        public static final int tv_interval = 0x7f070015;
        public static final int tv_sms_rate = 0x7f07001c;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f060000;
    }
    public static final class layout {
        public static final int actionbar_layout = 0x7f030000;
        public static final int activity_main = 0x7f030001;
        public static final int activity_select_mode = 0x7f030002;
        public static final int activity_select_type = 0x7f030003;
        public static final int activity_speed_time = 0x7f030004;
        public static final int activity_splash = 0x7f030005;
    }
    public static final class string {
        public static final int app_name = 0x7f040001;
        public static final int common_google_play_services_unknown_issue = 0x7f040000;
        public static final int intrestial_ad_unit_id = 0x7f040002;
        public static final int title_activity_select_mode = 0x7f040003;
        public static final int title_activity_select_type = 0x7f040004;
        public static final int title_activity_speed_time = 0x7f040005;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f050000;
        public static final int AppTheme = 0x7f050001;
        public static final int Theme_IAPTheme = 0x7f050002;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001, 0x7f010002 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] CustomFastScrollView = { 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006 };
        public static final int CustomFastScrollView_overlayHeight = 1;
        public static final int CustomFastScrollView_overlayScrollThumbWidth = 3;
        public static final int CustomFastScrollView_overlayTextSize = 2;
        public static final int CustomFastScrollView_overlayWidth = 0;
    }
}
