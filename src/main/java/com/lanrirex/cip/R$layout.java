package com.lanrirex.cip;

/**
 * Each constant is an Android resource ID of the form 0xPPTTEEEE: PP is the package byte, TT the
 * resource type and EEEE the entry index within that type. Every layout here shares the prefix
 * 0x7f03, so 0x7f03 is the layout type in this package. The values are static final int
 * compile-time constants, which Java inlines into every class that reads them. If an ID changes,
 * every class that uses it must be recompiled together with this one, or those classes keep the
 * old number.
 */
public final class R$layout {
    /**
     * Layout entries run from 0x0000 up without gaps, in the same order as the field names. Adding
     * or removing a layout therefore shifts the index of every layout after it in name order.
     */
    public static final int about_us = 0x7f030000;
    public static final int abs__action_bar_home = 0x7f030001;
    public static final int abs__action_bar_tab = 0x7f030002;
    public static final int abs__action_bar_tab_bar_view = 0x7f030003;
    public static final int abs__action_bar_title_item = 0x7f030004;
    public static final int abs__action_menu_item_layout = 0x7f030005;
    public static final int abs__action_menu_layout = 0x7f030006;
    public static final int abs__action_mode_bar = 0x7f030007;
    public static final int abs__action_mode_close_item = 0x7f030008;
    public static final int abs__activity_chooser_view = 0x7f030009;
    public static final int abs__activity_chooser_view_list_item = 0x7f03000a;
    public static final int abs__list_menu_item_checkbox = 0x7f03000b;
    public static final int abs__list_menu_item_icon = 0x7f03000c;
    public static final int abs__list_menu_item_radio = 0x7f03000d;
    public static final int abs__popup_menu_item_layout = 0x7f03000e;
    public static final int abs__screen_action_bar = 0x7f03000f;
    public static final int abs__screen_action_bar_overlay = 0x7f030010;
    public static final int abs__screen_simple = 0x7f030011;
    public static final int abs__screen_simple_overlay_action_mode = 0x7f030012;
    public static final int abs__search_dropdown_item_icons_2line = 0x7f030013;
    public static final int abs__search_view = 0x7f030014;
    public static final int abs__simple_dropdown_hint = 0x7f030015;
    public static final int activity_open_source = 0x7f030016;
    public static final int agreementdeclaration_activity = 0x7f030017;
    public static final int alipay = 0x7f030018;
    public static final int alipay_gap = 0x7f030019;
    public static final int alipay_title = 0x7f03001a;
    public static final int alipay_title_ = 0x7f03001b;
    public static final int alipay_trustlogin = 0x7f03001c;
    /**
     * Example: 0x7f03001d splits into package 0x7f, type 0x03 and entry 0x1d, which is index 29.
     * The field name is spelled exactly as the resource is named, and code that refers to it must
     * use the same spelling.
     */
    public static final int autocomplete_tiem = 0x7f03001d;
    public static final int baidumap_activity_locationoverlay = 0x7f03001e;
    public static final int baidumap_activity_routeplan = 0x7f03001f;
    public static final int baidumap_custom_text_view = 0x7f030020;
    /**
     * Code chooses a layout only by the name of its field, never by the number. Two layouts whose
     * names differ only by a suffix, such as the alipay_title pair or the cuoshi_parking variants,
     * are separate resources with separate IDs.
     */
    public static final int bind_carno_drag_grid_item = 0x7f030021;
    public static final int business_circle_choose_pop = 0x7f030022;
    public static final int business_circle_choose_pop_listview_item = 0x7f030023;
    public static final int cuoshi_list_item = 0x7f030024;
    public static final int cuoshi_list_item_demo = 0x7f030025;
    public static final int cuoshi_parking = 0x7f030026;
    public static final int cuoshi_parking_new = 0x7f030027;
    public static final int cuoshi_parking_new_new = 0x7f030028;
    public static final int custome_toast_layout = 0x7f030029;
    public static final int default_distance_list = 0x7f03002a;
    public static final int default_distance_list_item = 0x7f03002b;
    public static final int dialog_alert = 0x7f03002c;
    public static final int feedback_activity = 0x7f03002d;
    public static final int find_car_find_parking = 0x7f03002e;
    public static final int find_car_find_parkinglot = 0x7f03002f;
    public static final int find_car_find_parkinglot_parking_item = 0x7f030030;
    public static final int find_car_find_parkinglot_parkinglot_item = 0x7f030031;
    public static final int find_car_guide = 0x7f030032;
    public static final int find_car_guide_parkingno_edit = 0x7f030033;
    public static final int find_car_guide_parkingno_edit_list_item = 0x7f030034;
    public static final int flash_activity = 0x7f030035;
    public static final int fragment_right_menu_new = 0x7f030036;
    public static final int frame_home = 0x7f030037;
    public static final int frame_left_menu = 0x7f030038;
    public static final int frame_right_menu = 0x7f030039;
    public static final int keywords_search_pop = 0x7f03003a;
    public static final int layout_slideshow = 0x7f03003b;
    public static final int loading_dialog = 0x7f03003c;
    public static final int my_payment_info = 0x7f03003d;
    public static final int my_payment_info_item = 0x7f03003e;
    public static final int open_source_activity = 0x7f03003f;
    public static final int parking_fee = 0x7f030040;
    public static final int parking_in_the_roadmap = 0x7f030041;
    public static final int parking_navigation = 0x7f030042;
    public static final int parking_navigation_new = 0x7f030043;
    public static final int parkinglot_current_info = 0x7f030044;
    public static final int parkinglot_current_info_area_item = 0x7f030045;
    public static final int parkinglot_list_item = 0x7f030046;
    public static final int pay_order_info_ = 0x7f030047;
    public static final int pay_webview = 0x7f030048;
    public static final int payment_success_dialog = 0x7f030049;
    public static final int ray_menu = 0x7f03004a;
    public static final int scanning_activity_capture = 0x7f03004b;
    public static final int selectlogin_activity = 0x7f03004c;
    public static final int setting = 0x7f03004d;
    public static final int sherlock_spinner_dropdown_item = 0x7f03004e;
    public static final int sherlock_spinner_item = 0x7f03004f;
    public static final int slidingmenumain = 0x7f030050;
    public static final int spinner = 0x7f030051;
    public static final int spinnerstyle = 0x7f030052;
    public static final int start_activity = 0x7f030053;
    public static final int umeng_common_download_notification = 0x7f030054;
    public static final int umeng_update_dialog = 0x7f030055;
    public static final int usinghelp_activity = 0x7f030056;
}
