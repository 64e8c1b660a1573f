/*
 * Maps drawable resource names to fixed int IDs, held as static final fields on a class that is
 * never instantiated. Most fields get their value inline, which makes them compile-time constants
 * that javac copies into every class that reads them. The four shadow fields are instead assigned
 * once in the static block, so callers read them from this class at run time, after it is
 * initialized. Nothing here changes after initialization, so the values can be read from any
 * thread without extra coordination.
 */
package com.qmuiteam.qmui.arch;

/**
 * Declared final with only static members, so no subclass can add state or hide a field. Each
 * field's value rises in the same order as the fields are declared, but the values are not
 * consecutive, so code must not compute one ID from another by offset.
 */
public final class R$drawable {
    /**
     * Each inline constant here is copied into callers at compile time, so changing a value in
     * this file does not reach already compiled callers until they are recompiled too. Because
     * they are constant expressions, these fields can also serve as case labels in a switch.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_search_api_material = 0x7f070026;
    public static final int abc_ic_voice_search_api_material = 0x7f070027;
    public static final int abc_item_background_holo_dark = 0x7f070028;
    public static final int abc_item_background_holo_light = 0x7f070029;
    public static final int abc_list_divider_material = 0x7f07002a;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
    public static final int abc_list_focused_holo = 0x7f07002c;
    public static final int abc_list_longpressed_holo = 0x7f07002d;
    public static final int abc_list_pressed_holo_dark = 0x7f07002e;
    public static final int abc_list_pressed_holo_light = 0x7f07002f;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
    public static final int abc_list_selector_holo_dark = 0x7f070034;
    public static final int abc_list_selector_holo_light = 0x7f070035;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
    public static final int abc_popup_background_mtrl_mult = 0x7f070037;
    public static final int abc_ratingbar_indicator_material = 0x7f070038;
    public static final int abc_ratingbar_material = 0x7f070039;
    public static final int abc_ratingbar_small_material = 0x7f07003a;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
    public static final int abc_seekbar_thumb_material = 0x7f070040;
    public static final int abc_seekbar_tick_mark_material = 0x7f070041;
    public static final int abc_seekbar_track_material = 0x7f070042;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
    public static final int abc_spinner_textfield_background_material = 0x7f070044;
    /**
     * The values skip from 0x7f070044 on the line above to 0x7f070047 here, which shows the gaps
     * this sequence contains. Code that loops from the first ID to the last would hit values that
     * no field here names.
     */
    public static final int abc_switch_thumb_material = 0x7f070047;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070048;
    public static final int abc_tab_indicator_material = 0x7f070049;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
    public static final int abc_text_cursor_material = 0x7f07004b;
    /**
     * Another gap: 0x7f07004b on the previous line jumps to 0x7f07004f, so the three values in
     * between have no name in this class.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
    public static final int abc_textfield_search_material = 0x7f070053;
    public static final int abc_vector_test = 0x7f070054;
    public static final int avd_hide_password = 0x7f070055;
    public static final int avd_show_password = 0x7f070056;
    /**
     * The largest early jump is from 0x7f070056 on the line above to 0x7f070068 here. Any table
     * indexed by these IDs needs a sparse structure such as a map rather than a dense array.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f070068;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070069;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f07006a;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07006b;
    public static final int btn_radio_off_mtrl = 0x7f07006d;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07006e;
    public static final int btn_radio_on_mtrl = 0x7f07006f;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070070;
    /**
     * Continues after the gap from 0x7f070070 to 0x7f070074, still rising with declaration order.
     */
    public static final int design_fab_background = 0x7f070074;
    public static final int design_ic_visibility = 0x7f070075;
    public static final int design_ic_visibility_off = 0x7f070076;
    public static final int design_password_eye = 0x7f070077;
    public static final int design_snackbar_background = 0x7f070078;
    /**
     * Jumps from 0x7f070078 to 0x7f0700a3, so the fields stay sorted but the distance between
     * neighbours varies widely.
     */
    public static final int ic_mtrl_checked_circle = 0x7f0700a3;
    public static final int ic_mtrl_chip_checked_black = 0x7f0700a4;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700a5;
    public static final int ic_mtrl_chip_close_circle = 0x7f0700a6;
    public static final int mtrl_dialog_background = 0x7f0700e2;
    public static final int mtrl_dropdown_arrow = 0x7f0700e3;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0700e4;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0700e5;
    public static final int mtrl_ic_cancel = 0x7f0700e6;
    public static final int mtrl_ic_error = 0x7f0700e7;
    /**
     * Skips 0x7f0700e8 between the line above and this one, one more case where the numbering is
     * not continuous.
     */
    public static final int mtrl_popupmenu_background = 0x7f0700e9;
    public static final int mtrl_popupmenu_background_dark = 0x7f0700ea;
    public static final int mtrl_tabs_default_indicator = 0x7f0700eb;
    public static final int navigation_empty_icon = 0x7f0700ec;
    public static final int notification_action_background = 0x7f0700ed;
    public static final int notification_bg = 0x7f0700ee;
    public static final int notification_bg_low = 0x7f0700ef;
    public static final int notification_bg_low_normal = 0x7f0700f0;
    public static final int notification_bg_low_pressed = 0x7f0700f1;
    public static final int notification_bg_normal = 0x7f0700f2;
    public static final int notification_bg_normal_pressed = 0x7f0700f3;
    public static final int notification_icon_background = 0x7f0700f4;
    public static final int notification_template_icon_bg = 0x7f0700f5;
    public static final int notification_template_icon_low_bg = 0x7f0700f6;
    public static final int notification_tile_bg = 0x7f0700f7;
    public static final int notify_panel_notification_icon_bg = 0x7f0700f8;
    /**
     * The qmui-prefixed fields run from 0x7f0700fc to 0x7f07011c without a gap. Even so, they are
     * separate constants rather than one range that code should walk by number.
     */
    public static final int qmui_divider = 0x7f0700fc;
    public static final int qmui_divider_bottom_bitmap = 0x7f0700fd;
    public static final int qmui_divider_top_bitmap = 0x7f0700fe;
    public static final int qmui_icon_checkbox_checked = 0x7f0700ff;
    public static final int qmui_icon_checkbox_normal = 0x7f070100;
    public static final int qmui_icon_checkmark = 0x7f070101;
    public static final int qmui_icon_chevron = 0x7f070102;
    public static final int qmui_icon_notify_done = 0x7f070103;
    public static final int qmui_icon_notify_error = 0x7f070104;
    public static final int qmui_icon_notify_info = 0x7f070105;
    public static final int qmui_icon_popup_close = 0x7f070106;
    public static final int qmui_icon_popup_close_with_bg = 0x7f070107;
    public static final int qmui_icon_pull_down = 0x7f070108;
    public static final int qmui_icon_quick_action_more_arrow_left = 0x7f070109;
    public static final int qmui_icon_quick_action_more_arrow_right = 0x7f07010a;
    public static final int qmui_icon_scroll_bar = 0x7f07010b;
    public static final int qmui_icon_switch_checked = 0x7f07010c;
    public static final int qmui_icon_switch_normal = 0x7f07010d;
    public static final int qmui_icon_tip_new = 0x7f07010e;
    public static final int qmui_icon_topbar_back = 0x7f07010f;
    public static final int qmui_popup_arrow_down = 0x7f070110;
    public static final int qmui_popup_bg = 0x7f070111;
    /**
     * The qmui_s_ names sit in the same unbroken run from 0x7f070112 to 0x7f070117 as the other
     * qmui_ fields. They follow the same rules as every other inline constant here.
     */
    public static final int qmui_s_checkbox = 0x7f070112;
    public static final int qmui_s_icon_switch = 0x7f070113;
    public static final int qmui_s_list_item_bg_1 = 0x7f070114;
    public static final int qmui_s_list_item_bg_2 = 0x7f070115;
    public static final int qmui_s_switch_thumb = 0x7f070116;
    public static final int qmui_s_switch_track = 0x7f070117;
    public static final int qmui_switch_thumb = 0x7f070118;
    public static final int qmui_switch_thumb_checked = 0x7f070119;
    public static final int qmui_switch_track = 0x7f07011a;
    public static final int qmui_switch_track_checked = 0x7f07011b;
    public static final int qmui_tips_point = 0x7f07011c;
    /**
     * These four are blank finals, which the language requires to be assigned exactly once in the
     * static block below. Because they have no initializer, they are not constant expressions.
     * Callers read their current value at run time instead of having it copied in, and they cannot
     * appear as switch case labels.
     */
    public static final int shadow_bottom;
    public static final int shadow_left;
    public static final int shadow_right;
    public static final int shadow_top;
    /**
     * Resumes inline constants after the shadow block. 0x7f07012b follows shadow_top's 0x7f070125,
     * so the ascending order also holds across the fields set in the static block.
     */
    public static final int test_custom_background = 0x7f07012b;
    public static final int tooltip_frame_dark = 0x7f07012c;
    public static final int tooltip_frame_light = 0x7f07012d;

    static {
        // Runs once, when the class is initialized, and fills in the four blank finals declared
        // above. Removing any one of these assignments is a compile error, and so is adding a
        // second assignment to the same field.
        shadow_bottom = 0x7f070122;
        shadow_left = 0x7f070123;
        shadow_right = 0x7f070124;
        shadow_top = 0x7f070125;
    }

    /**
     * Private so that no instance can be created. Every field is static, so an instance would
     * carry no state, and all access goes through the class name.
     */
    private R$drawable() {
    }
}
