package com.lanrirex.cip;

/**
 * String IDs carry type byte 0x07. Unlike the layouts, their entry indices do not follow the
 * alphabetical order of the fields. For example, UMAppUpdate is entry 0x6b (107), while
 * abs__action_bar_home_description, which comes later in name order, is entry 0x03. Callers must
 * read the ID through the field name and never assume that neighbouring fields hold neighbouring
 * numbers.
 */
public final class R$string {
    /**
     * Field names are case-sensitive. The UM-prefixed names sort before the lower-case names
     * because capital letters come first in character order, and this has no effect on their ID
     * values.
     */
    public static final int UMAppUpdate = 0x7f07006b;
    public static final int UMBreak_Network = 0x7f070063;
    public static final int UMDialog_InstallAPK = 0x7f07006f;
    public static final int UMGprsCondition = 0x7f070069;
    public static final int UMIgnore = 0x7f07006d;
    public static final int UMNewVersion = 0x7f070065;
    public static final int UMNotNow = 0x7f07006c;
    public static final int UMTargetSize = 0x7f070068;
    public static final int UMToast_IsUpdating = 0x7f07006e;
    public static final int UMUpdateCheck = 0x7f070070;
    public static final int UMUpdateContent = 0x7f070066;
    public static final int UMUpdateNow = 0x7f07006a;
    public static final int UMUpdateSize = 0x7f070067;
    public static final int UMUpdateTitle = 0x7f070064;
    public static final int abs__action_bar_home_description = 0x7f070003;
    public static final int abs__action_bar_up_description = 0x7f070004;
    public static final int abs__action_menu_overflow_description = 0x7f070005;
    public static final int abs__action_mode_done = 0x7f070006;
    public static final int abs__activity_chooser_view_see_all = 0x7f070007;
    public static final int abs__activitychooserview_choose_application = 0x7f070008;
    /**
     * Within one group the indices can run against name order. Here clear is 0x0d but query is
     * 0x0c and search is 0x0b. Sorting or iterating the IDs numerically will not give the same
     * sequence as sorting the names.
     */
    public static final int abs__searchview_description_clear = 0x7f07000d;
    public static final int abs__searchview_description_query = 0x7f07000c;
    public static final int abs__searchview_description_search = 0x7f07000b;
    public static final int abs__searchview_description_submit = 0x7f07000e;
    public static final int abs__searchview_description_voice = 0x7f07000f;
    public static final int abs__shareactionprovider_share_with = 0x7f070009;
    public static final int abs__shareactionprovider_share_with_application = 0x7f07000a;
    public static final int action_settings = 0x7f070050;
    public static final int address = 0x7f07004b;
    public static final int app_name = 0x7f07001d;
    public static final int app_warnings_info = 0x7f070025;
    public static final int btn_logon = 0x7f070044;
    public static final int cancel = 0x7f070012;
    public static final int cancel_install_alipay = 0x7f070019;
    public static final int cancel_install_msp = 0x7f070018;
    public static final int certinfo = 0x7f070048;
    public static final int check_result_title = 0x7f070039;
    public static final int check_update = 0x7f07002c;
    /**
     * These three entries hold the lowest string indices, 0x00 to 0x02. The abs__ strings follow
     * from 0x03, so the index shows the order in which entries were assigned, not the order of the
     * names.
     */
    public static final int com_sina_weibo_sdk_login = 0x7f070001;
    public static final int com_sina_weibo_sdk_login_with_weibo_account = 0x7f070000;
    public static final int com_sina_weibo_sdk_logout = 0x7f070002;
    public static final int confirm_title = 0x7f070010;
    public static final int content_description_icon = 0x7f070013;
    public static final int data_auth = 0x7f070045;
    public static final int default_distance = 0x7f07001f;
    public static final int disclaimer = 0x7f070053;
    public static final int download = 0x7f070016;
    public static final int download_fail = 0x7f070017;
    public static final int email = 0x7f070049;
    public static final int ensure = 0x7f070011;
    public static final int extern_partner = 0x7f070042;
    public static final int external_token_title = 0x7f07003a;
    public static final int find_car_find_parkinglot_warnning = 0x7f070027;
    public static final int find_car_guide_advancePay = 0x7f070024;
    public static final int find_car_guide_route = 0x7f070023;
    public static final int forgot_pwd = 0x7f070022;
    public static final int gender = 0x7f070047;
    public static final int global_preference = 0x7f070031;
    public static final int global_preference_summary = 0x7f070032;
    public static final int hello_world = 0x7f07004f;
    public static final int install = 0x7f07002d;
    public static final int install_alipay = 0x7f07001c;
    public static final int install_msp = 0x7f07001b;
    public static final int launch_preferences = 0x7f07002f;
    public static final int logonId = 0x7f07004c;
    public static final int memo_title = 0x7f070037;
    public static final int mobile = 0x7f07004a;
    public static final int name = 0x7f070046;
    public static final int not_null = 0x7f070041;
    public static final int order_mode = 0x7f070034;
    public static final int parking_navigation_warrning = 0x7f070028;
    public static final int parkinglot_Detail = 0x7f070020;
    public static final int parkinglot_ParkingFull = 0x7f070021;
    public static final int parkinglot_jijiangjieru = 0x7f070026;
    public static final int payPhaseId_title = 0x7f07003c;
    public static final int popup_result = 0x7f070035;
    public static final int preference_attributes = 0x7f070030;
    public static final int processing = 0x7f070015;
    public static final int query_vehicle_hint = 0x7f07004d;
    public static final int redo = 0x7f07001a;
    public static final int refresh = 0x7f070014;
    public static final int remote_call_failed = 0x7f070033;
    public static final int result = 0x7f07002e;
    public static final int result_status_title = 0x7f070036;
    public static final int result_title = 0x7f070038;
    public static final int scan_text = 0x7f070029;
    public static final int select_coordinate = 0x7f07001e;
    public static final int settings = 0x7f07002a;
    public static final int start_order = 0x7f070040;
    public static final int taobao_add = 0x7f07003e;
    public static final int taobao_pay = 0x7f07003d;
    public static final int taobao_reset = 0x7f07003f;
    /**
     * The field name must match the resource name exactly, including its spelling. Renaming the
     * resource creates a new field, and every reference to the old name stops compiling.
     */
    public static final int title_activity_open_source_acitivity = 0x7f07004e;
    public static final int trade_number_title = 0x7f07003b;
    /**
     * Example: 0x7f070058 splits into type 0x07 and entry 0x58, which is index 88. Each
     * umeng_common string has its own index, and the group as a whole spans 0x54 to 0x62.
     */
    public static final int umeng_common_action_cancel = 0x7f070058;
    public static final int umeng_common_action_continue = 0x7f070057;
    public static final int umeng_common_action_info_exist = 0x7f070054;
    public static final int umeng_common_action_pause = 0x7f070056;
    public static final int umeng_common_download_failed = 0x7f07005e;
    public static final int umeng_common_download_finish = 0x7f07005f;
    public static final int umeng_common_download_notification_prefix = 0x7f070059;
    public static final int umeng_common_icon = 0x7f070062;
    public static final int umeng_common_info_interrupt = 0x7f070055;
    public static final int umeng_common_network_break_alert = 0x7f07005d;
    public static final int umeng_common_patch_finish = 0x7f070060;
    public static final int umeng_common_pause_notification_prefix = 0x7f07005a;
    public static final int umeng_common_start_download_notification = 0x7f07005b;
    public static final int umeng_common_start_patch_notification = 0x7f07005c;
    public static final int umeng_common_silent_download_finish = 0x7f070061;
    public static final int update = 0x7f07002b;
    public static final int user_agreement = 0x7f070052;
    public static final int user_id = 0x7f070043;
    public static final int usinghelp_details = 0x7f070051;
}
