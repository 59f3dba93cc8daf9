package com.qualevan.advance.money.loan;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int background_item = 2131165309;
        public static final int background_item_1 = 2131165310;
        public static final int big_triangle = 2131165312;
        public static final int button = 2131165321;
        public static final int button_bg = 2131165322;
        public static final int curve_toolbar_bg = 2131165365;
        public static final int dialog_bg = 2131165371;
        public static final int down = 2131165372;
        public static final int down_es = 2131165373;
        public static final int esp_falgs = 2131165374;
        public static final int et_background = 2131165375;
        public static final int ic_android_black_24dp = 2131165378;
        public static final int ic_arrow_down = 2131165380;
        public static final int ic_baseline_arrow_back_24 = 2131165381;
        public static final int ic_launcher_background = 2131165393;
        public static final int ic_launcher_foreground = 2131165394;
        public static final int ic_rating_star = 2131165404;
        public static final int item1 = 2131165406;
        public static final int item2 = 2131165407;
        public static final int item3 = 2131165408;
        public static final int item_shape = 2131165409;
        public static final int logo = 2131165410;
        public static final int logo_top = 2131165411;
        public static final int main1 = 2131165424;
        public static final int main_header_selector = 2131165425;
        public static final int main_item_1 = 2131165426;
        public static final int main_item_2 = 2131165427;
        public static final int main_item_3 = 2131165428;
        public static final int new_header = 2131165486;
        public static final int no_inet = 2131165487;
        public static final int onboarding_indicator_active_two = 2131165501;
        public static final int onboarding_indicator_inactive = 2131165502;
        public static final int onboarding_indicator_inactive_two = 2131165503;
        public static final int paydaysay = 2131165504;
        public static final int rounded_border_edittext = 2131165505;
        public static final int rounded_corner = 2131165506;
        public static final int rounded_corner_back = 2131165507;
        public static final int rounded_top_bg = 2131165508;
        public static final int safe = 2131165509;
        public static final int save = 2131165510;
        public static final int shield = 2131165511;
        public static final int shield2 = 2131165512;
        public static final int smal_shape = 2131165513;
        public static final int small_triangle = 2131165514;
        public static final int splash = 2131165515;
        public static final int stopwatch = 2131165516;
        public static final int test_shape = 2131165518;
        public static final int timer = 2131165519;
        public static final int top_main = 2131165522;
        public static final int topbar = 2131165523;
        public static final int usa_flag = 2131165524;
        public static final int world = 2131165525;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_foreground = 2131623937;
        public static final int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class id {
        public static final int LinearLayout01 = 2131296261;
        public static final int advantages_top_gl = 2131296333;
        public static final int bot = 2131296366;
        public static final int bot_date_gl = 2131296367;
        public static final int bot_down_gl = 2131296368;
        public static final int bot_gl = 2131296369;
        public static final int bot_image_gl = 2131296370;
        public static final int bot_img_gl = 2131296371;
        public static final int bot_note_gl = 2131296372;
        public static final int bot_time_gl = 2131296373;
        public static final int buttonOnBoardingAction = 2131296386;
        public static final int button_back = 2131296388;
        public static final int button_cancel = 2131296389;
        public static final int button_continue = 2131296390;
        public static final int button_next = 2131296391;
        public static final int button_save = 2131296392;
        public static final int buttons = 2131296393;
        public static final int custom_toast_container = 2131296445;
        public static final int custom_toast_container_done = 2131296446;
        public static final int date_select = 2131296450;
        public static final int div_gl = 2131296471;
        public static final int dragView = 2131296480;
        public static final int english = 2131296494;
        public static final int f_end_gl = 2131296503;
        public static final int f_field_ttl = 2131296504;
        public static final int f_start_gl = 2131296505;
        public static final int f_subtitle_end_gl = 2131296506;
        public static final int f_t_start_gl = 2131296507;
        public static final int imageOnboarding = 2131296549;
        public static final int imageView = 2131296550;
        public static final int imageView2 = 2131296551;
        public static final int imageView3 = 2131296552;
        public static final int imageView4 = 2131296553;
        public static final int l_button_gl = 2131296566;
        public static final int l_gl = 2131296567;
        public static final int layoutOnboardingIndicators = 2131296571;
        public static final int left_gl = 2131296574;
        public static final int left_image_gl = 2131296575;
        public static final int liner1 = 2131296581;
        public static final int liner2 = 2131296582;
        public static final int liner3 = 2131296583;
        public static final int linernew = 2131296584;
        public static final int logo_id = 2131296587;
        public static final int main_frame = 2131296589;
        public static final int note = 2131296670;
        public static final int note_ttl = 2131296671;
        public static final int onboardingViewPager = 2131296678;
        public static final int open_webview = 2131296697;
        public static final int privacy = 2131296723;
        public static final int r_button_gl = 2131296727;
        public static final int r_gl = 2131296728;
        public static final int ratingBar_stars = 2131296730;
        public static final int reasons = 2131296732;
        public static final int right_gl = 2131296740;
        public static final int right_image_gl = 2131296742;
        public static final int s_end_gl = 2131296746;
        public static final int s_field_ttl = 2131296747;
        public static final int s_start_gl = 2131296748;
        public static final int s_subtitle_end_gl = 2131296749;
        public static final int s_t_start_gl = 2131296750;
        public static final int s_title_bot_gl = 2131296751;
        public static final int set_reminder_image = 2131296775;
        public static final int skip_button = 2131296784;
        public static final int sliding_layout = 2131296787;
        public static final int spanish = 2131296795;
        public static final int star_1 = 2131296807;
        public static final int star_2 = 2131296808;
        public static final int star_3 = 2131296809;
        public static final int star_4 = 2131296810;
        public static final int star_5 = 2131296811;
        public static final int sub = 2131296822;
        public static final int sub2 = 2131296823;
        public static final int sub3 = 2131296824;
        public static final int t_button_gl = 2131296828;
        public static final int t_buttons_gl = 2131296829;
        public static final int t_end_gl = 2131296830;
        public static final int t_start_gl = 2131296831;
        public static final int t_subtitle_end_gl = 2131296832;
        public static final int t_t_start_gl = 2131296833;
        public static final int t_title_bot_gl = 2131296834;
        public static final int t_title_gl = 2131296835;
        public static final int terms = 2131296852;
        public static final int textDescription = 2131296855;
        public static final int textTitle = 2131296860;
        public static final int textView = 2131296862;
        public static final int textView_howToUse = 2131296863;
        public static final int textView_message = 2131296864;
        public static final int textView_rate_subtitle = 2131296865;
        public static final int textView_rate_title = 2131296866;
        public static final int textView_step1 = 2131296867;
        public static final int textView_step2 = 2131296868;
        public static final int textView_step3 = 2131296869;
        public static final int textView_title = 2131296870;
        public static final int text_toast = 2131296874;
        public static final int text_toast_done = 2131296875;
        public static final int text_view_privacy = 2131296876;
        public static final int text_view_terms1 = 2131296877;
        public static final int time = 2131296884;
        public static final int time_select = 2131296885;
        public static final int title = 2131296886;
        public static final int title2 = 2131296887;
        public static final int title3 = 2131296888;
        public static final int title_bot_gl = 2131296890;
        public static final int toolbar = 2131296893;
        public static final int top_button_gl = 2131296896;
        public static final int top_date_gl = 2131296898;
        public static final int top_gl = 2131296899;
        public static final int top_image_gl = 2131296900;
        public static final int top_img_gl = 2131296901;
        public static final int top_lang_text_gl = 2131296902;
        public static final int top_main = 2131296903;
        public static final int top_note_gl = 2131296904;
        public static final int top_text_title_gl = 2131296905;
        public static final int top_time_gl = 2131296906;
        public static final int webWeiv = 2131296936;
        public static final int b_title_gl = 2131296358;
        public static final int b_buttons_gl = 2131296357;
        public static final int b_button_gl = 2131296356;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_language = 2131492892;
        public static final int activity_main = 2131492893;
        public static final int activity_onboarding = 2131492894;
        public static final int activity_privacy = 2131492895;
        public static final int activity_splash = 2131492896;
        public static final int activity_terms = 2131492897;
        public static final int activity_testing = 2131492898;
        public static final int activity_web_view = 2131492899;
        public static final int custom_toast = 2131492908;
        public static final int dialog_how_to_use = 2131492924;
        public static final int dialog_review = 2131492925;
        public static final int dialog_thank_you = 2131492926;
        public static final int dialog_we_are_grateful = 2131492927;
        public static final int dialog_we_are_sorry = 2131492928;
        public static final int item_container_boarding_one = 2131492931;
        public static final int notifications_dialog = 2131493006;
        public static final int save_done = 2131493008;

        private layout() {
        }
    }

    public static final class string {
        public static final int a_few_simple = 2131820544;
        public static final int action_hide = 2131820574;
        public static final int action_settings = 2131820575;
        public static final int action_show = 2131820576;
        public static final int apply_24_from = 2131820581;
        public static final int cancel = 2131820595;
        public static final int continue_str = 2131820644;
        public static final int data = 2131820645;
        public static final int due_date = 2131820649;
        public static final int next = 2131820799;
        public static final int privacy_policy = 2131820811;
        public static final int reload = 2131820817;
        public static final int save = 2131820820;
        public static final int select_time = 2131820827;
        public static final int skip = 2131820832;
        public static final int submit = 2131820836;
        public static final int time = 2131820841;
        public static final int wait_for_the_cash_to_be_deposited_into_your_account = 2131820842;
        public static final int we_re_so_grateful_for_your_rating = 2131820845;
        public static final int we_re_sorry_for_not_being_perfect = 2131820846;
        public static final int your_feedback_is_key_to_improving_let_us_know_how_we_re_doing = 2131820847;
        public static final int your_note = 2131820848;
        public static final int app_name = 2131820579;
        public static final int default_web_client_id = 2131820646;
        public static final int enable_cal_permission = 2131820650;
        public static final int google_crash_reporting_api_key = 2131820668;
        public static final int google_storage_bucket = 2131820669;
        public static final int locale = 2131820686;
        public static final int loan_assist = 2131820685;
        public static final int safe_and_quick = 2131820818;
        public static final int get_money_fast = 2131820663;
        public static final int receive_the_funds = 2131820816;
        public static final int facebook_client_token = 2131820657;
        public static final int fb_login_protocol_scheme = 2131820658;
        public static final int thanks_for_the_heads_up_we_re_committed_to_improving = 2131820840;
        public static final int thank_you_for_the_feedback = 2131820839;
        public static final int we_ll_use_your_input_to_make_improvements = 2131820844;
        public static final int rate_on_the_play_store = 2131820815;
        public static final int select_date = 2131820826;
        public static final int set_a_reminder_not_to_nmiss_the_loan_due_date = 2131820828;
        public static final int action_anchor_disable = 2131820572;
        public static final int action_anchor_enable = 2131820573;
        public static final int agree_to_the_terms_and_sign_the_agreement = 2131820577;
        public static final int avoid_crowds_staying_at_home = 2131820582;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131820600;
        public static final int com_google_firebase_crashlytics_version_control_info = 2131820601;
        public static final int connect_with_the_lender_in_minutes = 2131820643;
        public static final int direct_deposits_in_as_little_as_nin_24_48_hrs = 2131820648;
        public static final int facebook_app_id = 2131820656;
        public static final int fill_out_the_easy_loan_application_form = 2131820660;
        public static final int follow = 2131820661;
        public static final int gcm_defaultSenderId = 2131820662;
        public static final int get_money_on_your_naccount = 2131820664;
        public static final int get_started = 2131820665;
        public static final int google_api_key = 2131820666;
        public static final int google_app_id = 2131820667;
        public static final int hello = 2131820670;
        public static final int how_to_use_the_app = 2131820672;
        public static final int let_us_know_how_we_can_improve_and_create_a_better_experience_for_you = 2131820675;
        public static final int no_internet_nconnection = 2131820800;
        public static final int project_id = 2131820812;
        public static final int protection = 2131820813;
        public static final int rate_and_review_us = 2131820814;
        public static final int safe_loan_nrequest_24_7 = 2131820819;
        public static final int security = 2131820825;
        public static final int sharing_your_experience_on_google_play_would_help_us_grow = 2131820829;
        public static final int something_went_wrong = 2131820833;
        public static final int ssl = 2131820834;
        public static final int terms_of_use = 2131820837;
        public static final int text = 2131820838;
        public static final int we_find_the_nbest_fit_lender = 2131820843;

        private string() {
        }
    }

    public static final class dimen {
        public static final int view_wight = 2131100746;
        public static final int button_padding = 2131099732;
        public static final int hShape = 2131099816;
        public static final int image_size_main = 2131099824;
        public static final int margin_bottom_image_bottom_slider = 2131100448;
        public static final int margin_bottom_image_onbording = 2131100449;
        public static final int margin_bottom_main_button = 2131100450;
        public static final int margin_bottom_onbording = 2131100451;
        public static final int margin_bottom_slider = 2131100452;
        public static final int margin_button = 2131100453;
        public static final int margin_button_web = 2131100454;
        public static final int margin_left_main_image_item = 2131100455;
        public static final int margin_main_item_bottom = 2131100456;
        public static final int margin_top = 2131100457;
        public static final int margin_top_edittext_slider = 2131100458;
        public static final int onbording_image_bottom_padding = 2131100709;
        public static final int pre_slider_size = 2131100710;
        public static final int size_bar_terms = 2131100711;
        public static final int size_buttons_slider = 2131100712;
        public static final int size_icon_back = 2131100713;
        public static final int size_image = 2131100714;
        public static final int size_image_slider = 2131100715;
        public static final int size_image_slider_down = 2131100716;
        public static final int size_label_edittext_slider = 2131100717;
        public static final int size_label_slider = 2131100718;
        public static final int size_line_text = 2131100719;
        public static final int size_main_item = 2131100720;
        public static final int size_onbording_sub = 2131100721;
        public static final int size_padding_edittext_slider = 2131100722;
        public static final int size_text_sub_item = 2131100723;
        public static final int size_text_sub_item_privacy = 2131100724;
        public static final int size_text_title_item = 2131100725;
        public static final int size_text_title_privacy = 2131100726;
        public static final int size_top_margin_image_slider = 2131100727;
        public static final int ssl_bottom = 2131100728;
        public static final int ssl_icon = 2131100729;
        public static final int ssl_text_padding = 2131100730;
        public static final int subtitle_margin = 2131100732;
        public static final int text_button = 2131100736;
        public static final int text_onbording_title = 2131100737;
        public static final int wShape = 2131100747;
        public static final int main_text_paddingRight = 2131100446;
        public static final int main_text_paddingLeft = 2131100445;
        public static final int main_image_margin = 2131100442;
        public static final int main_image_size = 2131100443;
        public static final int main_text_privacy = 2131100447;
        public static final int main_text_paddingBottom = 2131100444;

        private dimen() {
        }
    }

    public static final class font {
        public static final int nunito_sans_bold = 2131230720;
        public static final int nunito_sans_extrabold = 2131230721;
        public static final int nunito_sans_regular = 2131230722;
        public static final int poppins_bold = 2131230723;
        public static final int poppins_medium = 2131230724;
        public static final int poppins_regular = 2131230725;
        public static final int poppins_semi_bold = 2131230726;

        private font() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int button = 2131034156;
        public static final int button_tint_selector = 2131034159;
        public static final int ic_launcher_background = 2131034242;
        public static final int new_grad = 2131035068;
        public static final int purple_200 = 2131035080;
        public static final int purple_500 = 2131035081;
        public static final int purple_700 = 2131035082;
        public static final int rating_star_active = 2131035083;
        public static final int rating_star_inactive = 2131035084;
        public static final int teal_200 = 2131035097;
        public static final int teal_700 = 2131035098;
        public static final int white = 2131035101;
        public static final int yellow = 2131035102;

        private color() {
        }
    }

    public static final class style {
        public static final int ToolbarColoredBackArrow = 2131886919;
        public static final int Theme_PayDay = 2131886797;
        public static final int buttomShape = 2131887333;
        public static final int DialogTheme = 2131886374;

        private style() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2132017159;

        private xml() {
        }
    }
}
