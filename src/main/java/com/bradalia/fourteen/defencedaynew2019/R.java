package com.bradalia.fourteen.defencedaynew2019;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int btn_press = 2130771986;
        public static int layout_animation_up_to_down = 2130771998;
        public static int up_to_down = 2130772012;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int button_background = 2131034156;
        public static int gnt_red = 2131034222;
        public static int green = 2131034223;
        public static int green_dark = 2131034224;
        public static int native_ad_background = 2131034850;
        public static int purple_200 = 2131034861;
        public static int purple_500 = 2131034862;
        public static int purple_700 = 2131034863;
        public static int teal_200 = 2131034876;
        public static int teal_700 = 2131034877;
        public static int white = 2131034880;

        private color() {
        }
    }

    public static final class drawable {
        public static int ad_button_design = 2131165304;
        public static int app_bg_color_img = 2131165307;
        public static int app_launcher_ic = 2131165308;
        public static int backward_ic = 2131165311;
        public static int banner_ad_back_layout = 2131165312;
        public static int feedback_ic = 2131165345;
        public static int flag_bg = 2131165346;
        public static int forward_ic = 2131165347;
        public static int ic_launcher_background = 2131165360;
        public static int ic_launcher_foreground = 2131165361;
        public static int more_apps_ic = 2131165391;
        public static int next_ic = 2131165430;
        public static int pause_button = 2131165443;
        public static int play_button = 2131165444;
        public static int previous_ic = 2131165445;
        public static int privacy_policy_ic = 2131165446;
        public static int remove_ads_ic = 2131165447;
        public static int round_corners_2dp = 2131165448;
        public static int share_button = 2131165449;
        public static int sound_ic = 2131165450;
        public static int splash_screen_bg = 2131165451;

        private drawable() {
        }
    }

    public static final class id {
        public static int adIsLoading = 2131230790;
        public static int adViewCardView = 2131230791;
        public static int ad_app_icon = 2131230792;
        public static int ad_attribute = 2131230793;
        public static int ad_body = 2131230794;
        public static int ad_call_to_action = 2131230795;
        public static int ad_headline = 2131230796;
        public static int ad_media = 2131230797;
        public static final int backward = 2131230817;
        public static int btn_no = 2131230834;
        public static int btn_yes = 2131230835;
        public static int cardView = 2131230840;
        public static int constraintLayout = 2131230863;
        public static int container = 2131230864;
        public static int drawerLayout = 2131230906;
        public static final int forward = 2131230937;
        public static int fragment_container = 2131230938;
        public static int nativeAdCardView = 2131231048;
        public static int native_ad = 2131231049;
        public static int nav_header = 2131231050;
        public static int nav_header_imageView = 2131231051;
        public static int nav_header_textView = 2131231052;
        public static int nav_item_four = 2131231053;
        public static int nav_item_one = 2131231054;
        public static int nav_item_three = 2131231055;
        public static int nav_item_two = 2131231056;
        public static int nav_menu_main = 2131231057;
        public static final int next = 2131231068;
        public static final int play_pause = 2131231095;
        public static int player_container = 2131231096;
        public static final int previous = 2131231100;
        public static int removeAds = 2131231106;
        public static int seekBar = 2131231148;
        public static int tarcks_rv = 2131231204;
        public static int textView = 2131231212;
        public static int toolbar = 2131231227;
        public static int txt_dia = 2131231239;
        public static int view = 2131231246;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int activity_splash = 2131427357;
        public static int admob_banner_native = 2131427358;
        public static int admob_orignal_native = 2131427360;
        public static int dlg_bx_exit = 2131427379;
        public static int home_fragment = 2131427381;
        public static int nav_header_main = 2131427433;
        public static int track_fargment = 2131427445;
        public static int track_row = 2131427446;

        private layout() {
        }
    }

    public static final class menu {
        public static int activity_main_drawer = 2131558400;
        public static int menu_toolbar = 2131558401;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int allah_kafi_hai = 2131755008;
        public static int aye_putar_hattan_2 = 2131755009;
        public static int ayemardemujahid = 2131755010;
        public static int dil_dil_pak = 2131755011;
        public static int hamara_pakistan = 2131755012;
        public static int hum_difay_pak = 2131755013;
        public static int hum_hain_jaan_baaz = 2131755014;
        public static int hum_tery_sapahi_hain = 2131755015;
        public static int hum_zinda_qom_hain = 2131755016;
        public static int humy_pauyar_hai_pak_se = 2131755017;
        public static int is_parcham_k_say = 2131755018;
        public static int junoon_se_milti_hai = 2131755019;
        public static int laal_mere_ki_jawani = 2131755020;
        public static int national_anthem = 2131755021;
        public static int pak_ka_mtlb_kia = 2131755022;
        public static int pakistan_se_rishta = 2131755023;
        public static int sher_dil_shaheen = 2131755024;
        public static int tu_salamat_watan = 2131755025;
        public static int watan_ki_mitti = 2131755026;
        public static int yar_yaro_se_ho_na_juda = 2131755027;
        public static int yaroo_mera_yaar_na_raha = 2131755028;

        private raw() {
        }
    }

    public static final class string {
        public static int admob_app_id = 2131820571;
        public static int app_name = 2131820573;
        public static int app_open_ad = 2131820574;
        public static int close = 2131820593;
        public static int exit = 2131820615;
        public static int feedback = 2131820622;
        public static int intrestitial_ad = 2131820625;
        public static int more = 2131820664;
        public static int native_advance = 2131820727;
        public static int navigation_drawer_close = 2131820731;
        public static int navigation_drawer_open = 2131820732;
        public static int no = 2131820733;
        public static int open = 2131820744;
        public static int privacy_policy = 2131820750;
        public static int remove_adds = 2131820751;
        public static int share = 2131820763;
        public static int yes = 2131820768;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_DefenceMilliNaghmeByFahad = 2131886616;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
