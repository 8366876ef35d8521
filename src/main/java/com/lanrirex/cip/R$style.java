package com.lanrirex.cip;

/**
 * Style IDs use type byte 0x08. As with the strings, the entry index reflects assignment order
 * rather than the alphabetical order of the fields. AppBaseTheme is 0x00 and AppTheme is 0x01,
 * while AlertDialog, which sorts first, is 0x5d.
 */
public final class R$style {
    public static final int AlertDialog = 0x7f08005d;
    public static final int AppBaseTheme = 0x7f080000;
    public static final int AppTheme = 0x7f080001;
    /**
     * Names with a triple underscore are distinct fields from the similar single-underscore names.
     * For example, Sherlock___Theme (0x55) and Theme_Sherlock (0x58) are separate styles with
     * different IDs.
     */
    public static final int Sherlock___TextAppearance_Small = 0x7f08004a;
    public static final int Sherlock___Theme = 0x7f080055;
    public static final int Sherlock___Theme_DarkActionBar = 0x7f080057;
    public static final int Sherlock___Theme_Light = 0x7f080056;
    public static final int Sherlock___Widget_ActionBar = 0x7f080005;
    public static final int Sherlock___Widget_ActionMode = 0x7f08001a;
    public static final int Sherlock___Widget_ActivityChooserView = 0x7f080022;
    public static final int Sherlock___Widget_Holo_DropDownItem = 0x7f08002d;
    public static final int Sherlock___Widget_Holo_ListView = 0x7f08002a;
    public static final int Sherlock___Widget_Holo_Spinner = 0x7f080027;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 0x7f080037;
    public static final int TextAppearance_Sherlock = 0x7f08004e;
    public static final int TextAppearance_Sherlock_Light_SearchResult = 0x7f080052;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 0x7f080054;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 0x7f080053;
    public static final int TextAppearance_Sherlock_Light_Small = 0x7f08004c;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7f080045;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7f080047;
    public static final int TextAppearance_Sherlock_SearchResult = 0x7f08004f;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 0x7f080051;
    public static final int TextAppearance_Sherlock_SearchResult_Title = 0x7f080050;
    public static final int TextAppearance_Sherlock_Small = 0x7f08004b;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 0x7f08003a;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f08003d;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7f08003e;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 0x7f08003b;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7f08003c;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7f080041;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7f080042;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 0x7f08003f;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7f080040;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 0x7f08004d;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 0x7f080049;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 0x7f080043;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 0x7f080044;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 0x7f080046;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7f080048;
    /**
     * The Theme_Sherlock variants take consecutive indices 0x58 to 0x5c, but not in name order.
     * NoActionBar is 0x5b and Light_NoActionBar is 0x5c, so code must select a theme by its field
     * and never by arithmetic on the ID.
     */
    public static final int Theme_Sherlock = 0x7f080058;
    public static final int Theme_Sherlock_Light = 0x7f080059;
    public static final int Theme_Sherlock_Light_DarkActionBar = 0x7f08005a;
    public static final int Theme_Sherlock_Light_NoActionBar = 0x7f08005c;
    public static final int Theme_Sherlock_NoActionBar = 0x7f08005b;
    /**
     * Example: 0x7f08005e splits into package 0x7f, type 0x08 and entry 0x5e, which is index 94.
     */
    public static final int Theme_keytoppark_NoActionBar = 0x7f08005e;
    public static final int Widget = 0x7f080004;
    /**
     * Each Light and Inverse variant of a widget style has its own ID next to its base style. For
     * example, the ActionBar styles run 0x06, 0x07, 0x08, 0x09 and 0x0a, and none of them inherits
     * its number from the base style.
     */
    public static final int Widget_Sherlock_ActionBar = 0x7f080006;
    public static final int Widget_Sherlock_ActionBar_Solid = 0x7f080007;
    public static final int Widget_Sherlock_ActionBar_TabBar = 0x7f08000e;
    public static final int Widget_Sherlock_ActionBar_TabText = 0x7f080011;
    public static final int Widget_Sherlock_ActionBar_TabView = 0x7f08000b;
    public static final int Widget_Sherlock_ActionButton = 0x7f080014;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 0x7f080016;
    public static final int Widget_Sherlock_ActionButton_Overflow = 0x7f080018;
    public static final int Widget_Sherlock_ActionMode = 0x7f08001b;
    public static final int Widget_Sherlock_ActivityChooserView = 0x7f080023;
    public static final int Widget_Sherlock_Button_Small = 0x7f080025;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 0x7f08002e;
    public static final int Widget_Sherlock_Light_ActionBar = 0x7f080008;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 0x7f080009;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 0x7f08000a;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 0x7f08000f;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 0x7f080010;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 0x7f080012;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7f080013;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 0x7f08000c;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7f08000d;
    public static final int Widget_Sherlock_Light_ActionButton = 0x7f080015;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 0x7f080017;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 0x7f080019;
    public static final int Widget_Sherlock_Light_ActionMode = 0x7f08001c;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 0x7f08001d;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 0x7f080024;
    public static final int Widget_Sherlock_Light_Button_Small = 0x7f080026;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 0x7f08002f;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 0x7f08001f;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 0x7f08002c;
    public static final int Widget_Sherlock_Light_PopupMenu = 0x7f080021;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7f080031;
    public static final int Widget_Sherlock_Light_ProgressBar = 0x7f080033;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 0x7f080035;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 0x7f080039;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7f080029;
    public static final int Widget_Sherlock_ListPopupWindow = 0x7f08001e;
    public static final int Widget_Sherlock_ListView_DropDown = 0x7f08002b;
    public static final int Widget_Sherlock_PopupMenu = 0x7f080020;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 0x7f080030;
    public static final int Widget_Sherlock_ProgressBar = 0x7f080032;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 0x7f080034;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 0x7f080038;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 0x7f080028;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 0x7f080036;
    /**
     * These last style entries have the highest indices, 0x5f and 0x60, even though they sort last
     * only because their names begin with lower-case letters.
     */
    public static final int bottomInRightOutAnimation = 0x7f08005f;
    public static final int com_sina_weibo_sdk_loginview_default_style = 0x7f080002;
    public static final int com_sina_weibo_sdk_loginview_silver_style = 0x7f080003;
    /**
     * A style and a layout can share a name, as loading_dialog does here and in the layout class.
     * Their IDs still differ because the type byte differs: 0x08 here and 0x03 for the layout.
     * Passing one where the other is expected compiles, because both are plain int values, but it
     * refers to the wrong resource at run time.
     */
    public static final int loading_dialog = 0x7f080060;
}
