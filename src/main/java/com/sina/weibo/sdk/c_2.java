/*
 * Gathers named int constants in one final class. Most are initialized at their declaration, while
 * three are left blank and assigned in the static initializer.
 */
package com.sina.weibo.sdk;

public final class c_2 {

	// Constants
	public static final int ic_com_sina_weibo_sdk_logo = 0x7f0200d6;
	public static final int ic_com_sina_weibo_sdk_button_blue_normal = 0x7f0200ca;
	public static final int ic_com_sina_weibo_sdk_button_grey_normal = 0x7f0200cd;
	public static final int ic_com_sina_weibo_sdk_button_blue_focused = 0x7f0200c9;
	public static final int ic_com_sina_weibo_sdk_button_blue_pressed = 0x7f0200cb;
	public static final int ic_com_sina_weibo_sdk_button_grey_focused = 0x7f0200cc;
	public static final int ic_com_sina_weibo_sdk_button_grey_pressed = 0x7f0200ce;
	public static final int com_sina_weibo_sdk_button_grey = 0x7f0200a4;
	public static final int com_sina_weibo_sdk_button_blue = 0x7f0200a3;
	public static final int ic_com_sina_weibo_sdk_login_with_text = 0x7f0200d5;
	public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal = 0x7f0200d0;
	/**
	 * Declared without a value, so as a blank final it must be assigned exactly once in the static
	 * block below, or the class will not compile.
	 */
	public static final int com_sina_weibo_sdk_login_button_with_account_text;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal = 0x7f0200d3;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused = 0x7f0200d2;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed = 0x7f0200d4;
    public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed = 0x7f0200d1;
    public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused = 0x7f0200cf;
    public static final int com_sina_weibo_sdk_login_button_with_frame_logo;
    public static final int com_sina_weibo_sdk_login_button_with_original_logo;
    public static final int zdy = 0x7f020134;

    static {
        // Assigning these here rather than at their declarations means they are not compile-time
        // constants. Other classes read them once c_2 is initialized instead of copying the values
        // in, and they cannot serve as switch case labels.
        com_sina_weibo_sdk_login_button_with_account_text = 0x7f0200a5;
        com_sina_weibo_sdk_login_button_with_frame_logo = 0x7f0200a6;
        com_sina_weibo_sdk_login_button_with_original_logo = 0x7f0200a7;
    }

}
