package com.pelvazo.estatemanagement;

public final class R {

    public static final class anim {
        public static int fade_out = 2130771996;
        public static int slide_in_right = 2130772005;
        public static int slide_in_up = 2130772006;
        public static int slide_out_left = 2130772007;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int blue = 2131034146;
        public static int blue_dark = 2131034147;
        public static int blue_light = 2131034148;
        public static int bottom_nav_color_selector = 2131034149;
        public static int gray_dark = 2131034224;
        public static int gray_light = 2131034225;
        public static int navy = 2131034313;
        public static int navy_disabled = 2131034314;
        public static int purple_200 = 2131034327;
        public static int purple_500 = 2131034328;
        public static int purple_700 = 2131034329;
        public static int red = 2131034331;
        public static int sos_red = 2131034338;
        public static int sos_red_pressed = 2131034339;
        public static int switch_thumb_selector = 2131034346;
        public static int teal_200 = 2131034347;
        public static int teal_700 = 2131034348;
        public static int white = 2131034356;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_margin = 2131099730;
        public static int activity_top_margin = 2131099731;
        public static int admin_icon_dp = 2131099732;
        public static int dp10 = 2131099797;
        public static int dp16 = 2131099798;
        public static int dp20 = 2131099799;
        public static int dp48 = 2131099800;
        public static int dp5 = 2131099801;
        public static int dp8 = 2131099802;
        public static int s12 = 2131100070;
        public static int s14 = 2131100071;
        public static int s16 = 2131100072;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int arrow_back = 2131165270;
        public static int card_background = 2131165281;
        public static int circle_background = 2131165283;
        public static int contact = 2131165305;
        public static int curvedx_navbar = 2131165306;
        public static int custom_button = 2131165307;
        public static int custom_button_layer_secondary = 2131165308;
        public static int custom_button_secondary = 2131165309;
        public static int custom_layer_background = 2131165310;
        public static int custom_thumb = 2131165311;
        public static int custom_track = 2131165312;
        public static int green_badge = 2131165569;
        public static int green_status_badge_background = 2131165570;
        public static int header_background = 2131165571;
        public static int header_shape = 2131165572;
        public static int house = 2131165573;
        public static int ic_back = 2131165574;
        public static int ic_calendar = 2131165576;
        public static int ic_clock = 2131165584;
        public static int ic_info = 2131165586;
        public static int ic_launcher_background = 2131165588;
        public static int ic_launcher_foreground = 2131165589;
        public static int ic_lock = 2131165590;
        public static int ic_send = 2131165595;
        public static int pelvazo = 2131165597;
        public static int logout = 2131165598;
        public static int logout_background = 2131165599;
        public static int logout_foreground = 2131165600;
        public static int mail = 2131165601;
        public static int notification_badge_background = 2131165624;
        public static int notifications = 2131165636;
        public static int notifications_active = 2131165637;
        public static int person_add = 2131165639;
        public static int red_badge = 2131165640;
        public static int red_status_badge_background = 2131165641;
        public static int rounded_bg = 2131165642;
        public static int share = 2131165643;
        public static int sos_background = 2131165644;
        public static int sos_button_background = 2131165645;
        public static int sos_button_bg = 2131165646;
        public static int spinner_bg = 2131165647;
        public static int spinner_clicked = 2131165648;
        public static int spinner_disabled = 2131165649;
        public static int spinner_enabled = 2131165650;
        public static int textview_bg = 2131165653;
        public static int toggle_background = 2131165654;
        public static int transparent_button = 2131165657;
        public static int warning_fill = 2131165658;
        public static int widget_background = 2131165659;
        public static int widget_card_background = 2131165660;

        private drawable() {
        }
    }

    public static final class id {
        public static int HomeActivity = 2131230748;
        public static int HomeFragment = 2131230749;
        public static int LoginActivity = 2131230762;
        public static int MainActivity = 2131230766;
        public static int RegistrationActivity = 2131230781;
        public static int WebviewFragment = 2131230813;
        public static int action_HomeActivity_to_LoginActivity = 2131230852;
        public static int action_HomeActivity_to_RegistrationActivity = 2131230853;
        public static int action_create_code_to_input_code = 2131230863;
        public static int action_deleteAccount = 2131230864;
        public static int action_delete_account_to_home = 2131230865;
        public static int action_emergency_sos_to_confirmation = 2131230867;
        public static int action_input_code_to_visitor_code_result = 2131230869;
        public static int action_login_forgot_password_to_main = 2131230870;
        public static int action_login_to_main = 2131230871;
        public static int action_login_to_sign_in = 2131230872;
        public static int action_logout = 2131230873;
        public static int action_main_to_create_code = 2131230874;
        public static int action_main_to_delete_account = 2131230875;
        public static int action_main_to_emergency_sos = 2131230876;
        public static int action_main_to_home = 2131230877;
        public static int action_main_to_notification = 2131230878;
        public static int action_new_password_to_main = 2131230884;
        public static int action_notification = 2131230885;
        public static int action_notification_to_emergency_sos = 2131230886;
        public static int action_reset_password_to_login = 2131230887;
        public static int action_results_to_sign_in = 2131230888;
        public static int action_results_to_sign_up = 2131230889;
        public static int action_sign_in_to_home = 2131230890;
        public static int action_sign_in_to_login = 2131230891;
        public static int action_sign_in_to_results_page = 2131230892;
        public static int action_sign_up_to_home = 2131230893;
        public static int action_sign_up_to_results_page = 2131230894;
        public static int action_sign_up_to_verification = 2131230895;
        public static int action_verification_forgot_password = 2131230897;
        public static int action_verification_to_login = 2131230898;
        public static int action_verification_to_register_password = 2131230899;
        public static int action_verification_to_sign_in = 2131230900;
        public static int action_verification_to_sign_up = 2131230901;
        public static int action_visitor_code_to_main = 2131230902;
        public static int action_webview = 2131230903;
        public static int appLogo = 2131230920;
        public static int app_logo = 2131230921;
        public static int auto_close_message = 2131230929;
        public static int bottomNavigationView = 2131230939;
        public static int btnBack = 2131230944;
        public static int btnCreateCode = 2131230945;
        public static int btnLogin = 2131230946;
        public static int btnNotification = 2131230947;
        public static int btnResend = 2131230948;
        public static int btnSOS = 2131230949;
        public static int btnShare = 2131230950;
        public static int btnSignUp = 2131230951;
        public static int btnSubmit = 2131230952;
        public static int btnVisitorAccess = 2131230953;
        public static int btn_create = 2131230954;
        public static int btn_select_contact = 2131230955;
        public static int cardView = 2131230960;
        public static int close_button = 2131230982;
        public static int confirm_password_text_input = 2131230987;
        public static int content_group = 2131230993;
        public static int country_code = 2131231000;
        public static int dateCard = 2131231006;
        public static int debug = 2131231008;
        public static int deleteButton = 2131231013;
        public static int description = 2131231016;
        public static int editCode = 2131231043;
        public static int editConfirmPassword = 2131231044;
        public static int editName = 2131231045;
        public static int editPassword = 2131231046;
        public static int editPhoneNumber = 2131231047;
        public static int editSurname = 2131231048;
        public static int emergency_text = 2131231053;
        public static int forgot_password = 2131231072;
        public static int fragment_container = 2131231073;
        public static int fragment_emergency_sos = 2131231075;
        public static int header_background = 2131231088;
        public static int home = 2131231094;
        public static int home_nav_graph = 2131231096;
        public static int icon = 2131231100;
        public static int infoCard = 2131231114;
        public static int itemCode = 2131231120;
        public static int itemFrom = 2131231121;
        public static int itemName = 2131231122;
        public static int itemTo = 2131231123;
        public static int llButtons = 2131231140;
        public static int ll_header = 2131231141;
        public static int login_nav_graph = 2131231143;
        public static int login_nav_host_fragment = 2131231144;
        public static int logo = 2131231145;
        public static int multi_use_switch = 2131231202;
        public static int name = 2131231204;
        public static int name_text_input = 2131231205;
        public static int nav_create_code_fragment = 2131231207;
        public static int nav_delete_account_fragment = 2131231208;
        public static int nav_emergency_sos_fragment = 2131231209;
        public static int nav_forgot_password_fragment = 2131231210;
        public static int nav_graph = 2131231211;
        public static int nav_home_fragment = 2131231212;
        public static int nav_host_fragment = 2131231213;
        public static int nav_input_code_fragment = 2131231215;
        public static int nav_login_fragment = 2131231216;
        public static int nav_main_fragment = 2131231217;
        public static int nav_notification_fragment = 2131231218;
        public static int nav_register_password_fragment = 2131231219;
        public static int nav_results_fragment = 2131231220;
        public static int nav_sign_in_fragment = 2131231221;
        public static int nav_sign_up_fragment = 2131231222;
        public static int nav_sos_confirmation_fragment = 2131231223;
        public static int nav_verification_fragment = 2131231224;
        public static int nav_verification_login_fragment = 2131231225;
        public static int nav_visitor_code_result_fragment = 2131231226;
        public static int notification_badge = 2131231241;
        public static int password_text_input = 2131231256;
        public static int privacy = 2131231268;
        public static int processCard = 2131231269;
        public static int progressBar = 2131231270;
        public static int registration_nav_graph = 2131231277;
        public static int registration_nav_host_fragment = 2131231278;
        public static int rl_layout_widget = 2131231286;
        public static int rvAccessCodes = 2131231292;
        public static int rvNotification = 2131231293;
        public static int security_text = 2131231314;
        public static int sosButton = 2131231334;
        public static int sosFrame = 2131231335;
        public static int sosFrameLayout = 2131231336;
        public static int sosText = 2131231337;
        public static int sos_button = 2131231338;
        public static int sos_button_container = 2131231339;
        public static int sos_placeholder = 2131231340;
        public static int sos_sent_title = 2131231341;
        public static int sos_subtitle = 2131231342;
        public static int subtitle = 2131231367;
        public static int subtitleText = 2131231368;
        public static int surname_text_input = 2131231370;
        public static int switchCard = 2131231371;
        public static int terms = 2131231388;
        public static int title = 2131231415;
        public static int titleMessage = 2131231417;
        public static int titleText = 2131231418;
        public static int toolbar = 2131231421;
        public static int toolbarLayout = 2131231422;
        public static int tvCreatedDate = 2131231434;
        public static int tvExpireDate = 2131231435;
        public static int tvMessage = 2131231436;
        public static int tvStatusBadge = 2131231437;
        public static int tvVisitorCode = 2131231438;
        public static int tvVisitorName = 2131231439;
        public static int tvVisitorPhone = 2131231440;
        public static int tvVisitorReason = 2131231441;
        public static int txtFromDate = 2131231442;
        public static int txtToDate = 2131231443;
        public static int visitor_type = 2131231460;
        public static int warningIcon = 2131231461;
        public static int warning_icon = 2131231462;
        public static int webview = 2131231463;

        private id() {
        }
    }

    public static final class layout {
        public static int access_code_card = 2131427356;
        public static int activity_homepage = 2131427357;
        public static int activity_login = 2131427358;
        public static int activity_main = 2131427359;
        public static int activity_registration = 2131427360;
        public static int activity_splash_screen = 2131427361;
        public static int dialog_loading = 2131427378;
        public static int empty_card = 2131427379;
        public static int fragment_create_code_inputs = 2131427381;
        public static int fragment_create_codes = 2131427382;
        public static int fragment_delete_account = 2131427383;
        public static int fragment_emergency_sos = 2131427384;
        public static int fragment_forgot_password = 2131427385;
        public static int fragment_home = 2131427386;
        public static int fragment_login = 2131427387;
        public static int fragment_login_reset_password = 2131427388;
        public static int fragment_login_verification = 2131427389;
        public static int fragment_main = 2131427390;
        public static int fragment_notification = 2131427391;
        public static int fragment_registration_password = 2131427392;
        public static int fragment_results = 2131427393;
        public static int fragment_sign_in = 2131427394;
        public static int fragment_sign_up = 2131427395;
        public static int fragment_sos_confirmation = 2131427396;
        public static int fragment_verification = 2131427397;
        public static int fragment_verify_password = 2131427398;
        public static int fragment_visitor_code = 2131427399;
        public static int fragment_webview = 2131427400;
        public static int header = 2131427401;
        public static int header_main = 2131427402;
        public static int notification_card = 2131427454;
        public static int notification_icon_badge = 2131427455;
        public static int widget_layout = 2131427480;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131492864;
        public static int main_menu = 2131492865;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int estate_icon = 2131558400;
        public static int ic_launcher = 2131558401;
        public static int ic_launcher_round = 2131558402;
        public static int logout = 2131558403;
        public static int logout_round = 2131558404;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int home_nav_graph = 2131623936;
        public static int login_nav_graph = 2131623937;
        public static int main_nav_graph = 2131623938;
        public static int registration_nav_graph = 2131623939;

        private navigation() {
        }
    }

    public static final class string {
        public static int Login = 2131820544;
        public static int account_deletion_process = 2131820572;
        public static int account_deletion_process_description = 2131820573;
        public static int add_from_contacts = 2131820574;
        public static int allow_multiple_uses = 2131820575;
        public static int app_name = 2131820577;
        public static int auto_close_template = 2131820579;
        public static int auto_close_txt = 2131820580;
        public static int back = 2131820582;
        public static int by_signing_up_you_accept_the_terms_and_conditions = 2131820585;
        public static int cellphone_number_not_registered_on_this_system = 2131820593;
        public static int code = 2131820602;
        public static int code_can_be_used_multiple_times_within_the_period = 2131820603;
        public static int code_expired = 2131820604;
        public static int code_valid_for = 2131820605;
        public static int confirm_password = 2131820624;
        public static int continue_text = 2131820625;
        public static int copy = 2131820626;
        public static int countdown = 2131820627;
        public static int create = 2131820628;
        public static int create_code = 2131820629;
        public static int delete_account = 2131820632;
        public static int during_process = 2131820636;
        public static int during_process_description = 2131820637;
        public static int enter_your_cellphone_number = 2131820638;
        public static int expires = 2131820640;
        public static int forgot_password = 2131820644;
        public static int from = 2131820645;
        public static int hello_blank_fragment = 2131820646;
        public static int home = 2131820648;
        public static int image_description = 2131820650;
        public static int important_notice = 2131820651;
        public static int pelvazo_estate_manangement_is_tracking_your_location = 2131820654;
        public static int login = 2131820656;
        public static int logout = 2131820657;
        public static int mobile_number = 2131820736;
        public static int name = 2131820772;
        public static int new_noti_will_appear = 2131820776;
        public static int no_noti_yet = 2131820777;
        public static int notification = 2131820780;
        public static int notification_icon = 2131820781;
        public static int notifications = 2131820782;
        public static int password = 2131820783;
        public static int phone = 2131820789;
        public static int please_cellphone_number_has_not_logged_in_before_please_set_you_password_below = 2131820790;
        public static int please_contact_the_estate_manager = 2131820791;
        public static int please_enter_the_verification_code_below = 2131820792;
        public static int please_enter_your_cellphone_number_below_to_receive_a_verification_code = 2131820793;
        public static int please_enter_your_cellphone_number_to_check_your_registration = 2131820794;
        public static int privacy = 2131820795;
        public static int reason = 2131820798;
        public static int resend = 2131820799;
        public static int select_visitor_type = 2131820803;
        public static int share = 2131820805;
        public static int signup = 2131820806;
        public static int sos = 2131820808;
        public static int sos_description = 2131820809;
        public static int sos_instruction = 2131820810;
        public static int sos_notified = 2131820811;
        public static int sos_sent = 2131820812;
        public static int submit_deletion_request = 2131820817;
        public static int surname = 2131820818;
        public static int terms = 2131820822;
        public static int the_cellphone_number_has_not_logged_in_before_please_set_your_password_below = 2131820823;
        public static int to = 2131820824;
        public static int valid_from = 2131820827;
        public static int valid_from_only = 2131820828;
        public static int valid_to = 2131820829;
        public static int verification_code = 2131820830;
        public static int visitor = 2131820831;
        public static int visitor_access_codes = 2131820832;
        public static int visitor_code = 2131820833;
        public static int visitor_code_for = 2131820834;
        public static int visitor_code_title = 2131820835;
        public static int warning_icon = 2131820836;
        public static int welcome_name = 2131820837;

        private string() {
        }
    }

    public static final class style {
        public static int AppHintText = 2131886088;
        public static int Theme_App_Starting = 2131886482;
        public static int Theme_EstateManagement = 2131886511;
        public static int Theme_EstateManagement_AppBarOverlay = 2131886512;
        public static int Theme_EstateManagement_PopupOverlay = 2131886513;
        public static int Theme_EstateManagement_StartingScreen = 2131886514;
        public static int ToolBarTitleTextAppearance = 2131886616;
        public static int ToolbarTheme = 2131886617;
        public static int TripHintText = 2131886618;
        public static int TripTextField = 2131886619;
        public static int TripTextFieldAutoComplete = 2131886620;
        public static int TripTextInputEditText = 2131886621;

        private style() {
        }
    }

    public static final class xml {
        public static int app_widget_info = 2132017152;
        public static int backup_rules = 2132017153;
        public static int data_extraction_rules = 2132017154;

        private xml() {
        }
    }

    private R() {
    }
}
