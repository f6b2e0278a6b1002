/*
 * Declares named int values, one public static field per name and no methods, so other code reads
 * them directly from the class. The values rise with the alphabetical order of the names, from
 * 2131230760 to 2131231343, but they are not contiguous: runs of consecutive numbers are broken by
 * gaps of various sizes, so no value can be worked out from another by counting fields or adding
 * an offset, and each must be read from its own field.
 */
package app.ui.res;

/**
 * The fields lack final, so they are not constant variables: each read happens at run time, an
 * assignment anywhere in the program changes what every later read returns, and none of these
 * values can be used as a switch case label or an annotation element.
 */
public final class DrawableResourceIds {

    /**
     * The first run covers 79 names, from 2131230760 here to 2131230838 at abc_vector_test, each
     * value one more than the one before; the count follows from 2131230838 - 2131230760 + 1 = 79.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230760;
    public static int abc_action_bar_item_background_material = 2131230761;
    public static int abc_btn_borderless_material = 2131230762;
    public static int abc_btn_check_material = 2131230763;
    public static int abc_btn_check_material_anim = 2131230764;
    /**
     * Numeric suffixes such as _000 and _015 are part of the name text, so these fields sort and
     * number by the suffix as a string; with equal-length suffixes that matches numeric order,
     * giving 2131230765 and then 2131230766.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230765;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230766;
    public static int abc_btn_colored_material = 2131230767;
    public static int abc_btn_default_mtrl_shape = 2131230768;
    public static int abc_btn_radio_material = 2131230769;
    public static int abc_btn_radio_material_anim = 2131230770;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230771;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230772;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230773;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230774;
    public static int abc_cab_background_internal_bg = 2131230775;
    public static int abc_cab_background_top_material = 2131230776;
    public static int abc_cab_background_top_mtrl_alpha = 2131230777;
    public static int abc_control_background_material = 2131230778;
    public static int abc_dialog_material_background = 2131230779;
    public static int abc_edit_text_material = 2131230780;
    public static int abc_ic_ab_back_material = 2131230781;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230782;
    public static int abc_ic_clear_material = 2131230783;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230784;
    public static int abc_ic_go_search_api_material = 2131230785;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230786;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230787;
    public static int abc_ic_menu_overflow_material = 2131230788;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230789;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230790;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230791;
    public static int abc_ic_search_api_material = 2131230792;
    public static int abc_ic_voice_search_api_material = 2131230793;
    public static int abc_item_background_holo_dark = 2131230794;
    public static int abc_item_background_holo_light = 2131230795;
    public static int abc_list_divider_material = 2131230796;
    public static int abc_list_divider_mtrl_alpha = 2131230797;
    public static int abc_list_focused_holo = 2131230798;
    public static int abc_list_longpressed_holo = 2131230799;
    public static int abc_list_pressed_holo_dark = 2131230800;
    public static int abc_list_pressed_holo_light = 2131230801;
    public static int abc_list_selector_background_transition_holo_dark = 2131230802;
    public static int abc_list_selector_background_transition_holo_light = 2131230803;
    public static int abc_list_selector_disabled_holo_dark = 2131230804;
    public static int abc_list_selector_disabled_holo_light = 2131230805;
    public static int abc_list_selector_holo_dark = 2131230806;
    public static int abc_list_selector_holo_light = 2131230807;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230808;
    public static int abc_popup_background_mtrl_mult = 2131230809;
    public static int abc_ratingbar_indicator_material = 2131230810;
    public static int abc_ratingbar_material = 2131230811;
    public static int abc_ratingbar_small_material = 2131230812;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230813;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230814;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230815;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230816;
    public static int abc_scrubber_track_mtrl_alpha = 2131230817;
    public static int abc_seekbar_thumb_material = 2131230818;
    public static int abc_seekbar_tick_mark_material = 2131230819;
    public static int abc_seekbar_track_material = 2131230820;
    public static int abc_spinner_mtrl_am_alpha = 2131230821;
    public static int abc_spinner_textfield_background_material = 2131230822;
    public static int abc_star_black_48dp = 2131230823;
    public static int abc_star_half_black_48dp = 2131230824;
    public static int abc_switch_thumb_material = 2131230825;
    public static int abc_switch_track_mtrl_alpha = 2131230826;
    public static int abc_tab_indicator_material = 2131230827;
    public static int abc_tab_indicator_mtrl_alpha = 2131230828;
    public static int abc_text_cursor_material = 2131230829;
    public static int abc_text_select_handle_left_mtrl = 2131230830;
    public static int abc_text_select_handle_middle_mtrl = 2131230831;
    public static int abc_text_select_handle_right_mtrl = 2131230832;
    public static int abc_textfield_activated_mtrl_alpha = 2131230833;
    public static int abc_textfield_default_mtrl_alpha = 2131230834;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230835;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230836;
    public static int abc_textfield_search_material = 2131230837;
    /**
     * This entry ends the first run: the next field is 2131230873, so the 34 values from
     * 2131230839 to 2131230872 have no field in this class.
     */
    public static int abc_vector_test = 2131230838;
    public static int avd_hide_password = 2131230873;
    public static int avd_show_password = 2131230874;
    /**
     * Another gap comes before this entry: avd_show_password is 2131230874 and this one is
     * 2131230903, so the 28 values between them have no field here.
     */
    public static int btn_checkbox_checked_mtrl = 2131230903;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230904;
    public static int btn_checkbox_unchecked_mtrl = 2131230905;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230906;
    /**
     * The radio button entries resume at 2131230912 after the check box run ends at 2131230906,
     * skipping five values.
     */
    public static int btn_radio_off_mtrl = 2131230912;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230913;
    public static int btn_radio_on_mtrl = 2131230914;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230915;
    /**
     * The design_ entries form a run of five, 2131230984 to 2131230988, placed after 68 values
     * with no field that follow 2131230915.
     */
    public static int design_fab_background = 2131230984;
    public static int design_ic_visibility = 2131230985;
    public static int design_ic_visibility_off = 2131230986;
    public static int design_password_eye = 2131230987;
    public static int design_snackbar_background = 2131230988;
    /**
     * The ic_ entries start at 2131231093, 104 values past design_snackbar_background, and are
     * consecutive only in pieces: 2131231101 for the clock entry is followed by 2131231110 for the
     * keyboard entry.
     */
    public static int ic_arrow_back_black_24 = 2131231093;
    public static int ic_call_answer = 2131231094;
    public static int ic_call_answer_low = 2131231095;
    public static int ic_call_answer_video = 2131231096;
    public static int ic_call_answer_video_low = 2131231097;
    public static int ic_call_decline = 2131231098;
    public static int ic_call_decline_low = 2131231099;
    public static int ic_clear_black_24 = 2131231100;
    public static int ic_clock_black_24dp = 2131231101;
    public static int ic_keyboard_black_24dp = 2131231110;
    /**
     * The chip and checked-circle icons sit in two short runs, 2131231113 to 2131231115 and
     * 2131231120 to 2131231123, with four values skipped between them.
     */
    public static int ic_m3_chip_check = 2131231113;
    public static int ic_m3_chip_checked_circle = 2131231114;
    public static int ic_m3_chip_close = 2131231115;
    public static int ic_mtrl_checked_circle = 2131231120;
    public static int ic_mtrl_chip_checked_black = 2131231121;
    public static int ic_mtrl_chip_checked_circle = 2131231122;
    public static int ic_mtrl_chip_close_circle = 2131231123;
    /**
     * This entry and indeterminate_static each stand after a gap, 13 skipped values here and 12
     * before 2131231150, so adjacent lines in the listing are not adjacent numbers.
     */
    public static int ic_search_black_24 = 2131231137;
    public static int indeterminate_static = 2131231150;
    /**
     * The m3_ entries run without a break from 2131231157 to 2131231167, eleven values in all.
     */
    public static int m3_avd_hide_password = 2131231157;
    public static int m3_avd_show_password = 2131231158;
    public static int m3_bottom_sheet_drag_handle = 2131231159;
    public static int m3_password_eye = 2131231160;
    public static int m3_popupmenu_background_overlay = 2131231161;
    public static int m3_radiobutton_ripple = 2131231162;
    public static int m3_selection_control_ripple = 2131231163;
    public static int m3_tabs_background = 2131231164;
    public static int m3_tabs_line_indicator = 2131231165;
    public static int m3_tabs_rounded_line_indicator = 2131231166;
    public static int m3_tabs_transparent_background = 2131231167;
    /**
     * The material_ entries form a run of ten, 2131231173 to 2131231182, following a gap of five
     * values.
     */
    public static int material_cursor_drawable = 2131231173;
    public static int material_ic_calendar_black_24dp = 2131231174;
    public static int material_ic_clear_black_24dp = 2131231175;
    public static int material_ic_edit_black_24dp = 2131231176;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231177;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231178;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231179;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231180;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231181;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231182;
    /**
     * The mtrl_ entries form the longest later run, 37 values from 2131231185 to 2131231221.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131231185;
    /**
     * Names that extend a shorter name, such as mtrl_checkbox_button and
     * mtrl_checkbox_button_checked_unchecked, are separate fields with separate values, 2131231186
     * and 2131231187, and in this run the shorter name sorts and numbers first.
     */
    public static int mtrl_checkbox_button = 2131231186;
    public static int mtrl_checkbox_button_checked_unchecked = 2131231187;
    public static int mtrl_checkbox_button_icon = 2131231188;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231189;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231190;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231191;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231192;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231193;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231194;
    public static int mtrl_checkbox_button_unchecked_checked = 2131231195;
    public static int mtrl_dialog_background = 2131231196;
    public static int mtrl_dropdown_arrow = 2131231197;
    public static int mtrl_ic_arrow_drop_down = 2131231198;
    public static int mtrl_ic_arrow_drop_up = 2131231199;
    public static int mtrl_ic_cancel = 2131231200;
    public static int mtrl_ic_check_mark = 2131231201;
    public static int mtrl_ic_checkbox_checked = 2131231202;
    public static int mtrl_ic_checkbox_unchecked = 2131231203;
    public static int mtrl_ic_error = 2131231204;
    public static int mtrl_ic_indeterminate = 2131231205;
    public static int mtrl_navigation_bar_item_background = 2131231206;
    public static int mtrl_popupmenu_background = 2131231207;
    public static int mtrl_popupmenu_background_overlay = 2131231208;
    /**
     * The ten switch thumb entries take 2131231209 through 2131231218; a lookup must name the
     * exact field, since orderings like checked_pressed and pressed_checked are distinct entries
     * with values 2131231211 and 2131231214.
     */
    public static int mtrl_switch_thumb = 2131231209;
    public static int mtrl_switch_thumb_checked = 2131231210;
    public static int mtrl_switch_thumb_checked_pressed = 2131231211;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231212;
    public static int mtrl_switch_thumb_pressed = 2131231213;
    public static int mtrl_switch_thumb_pressed_checked = 2131231214;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231215;
    public static int mtrl_switch_thumb_unchecked = 2131231216;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231217;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231218;
    public static int mtrl_switch_track = 2131231219;
    public static int mtrl_switch_track_decoration = 2131231220;
    public static int mtrl_tabs_default_indicator = 2131231221;
    /**
     * This entry stands alone at 2131231224, two values past the end of the mtrl_ run and three
     * before the notification run.
     */
    public static int navigation_empty_icon = 2131231224;
    /**
     * The notification entries form a run of 13, from 2131231228 to 2131231240.
     */
    public static int notification_action_background = 2131231228;
    public static int notification_bg = 2131231229;
    public static int notification_bg_low = 2131231230;
    public static int notification_bg_low_normal = 2131231231;
    public static int notification_bg_low_pressed = 2131231232;
    public static int notification_bg_normal = 2131231233;
    public static int notification_bg_normal_pressed = 2131231234;
    public static int notification_icon_background = 2131231235;
    public static int notification_oversize_large_icon_bg = 2131231236;
    public static int notification_template_icon_bg = 2131231237;
    public static int notification_template_icon_low_bg = 2131231238;
    public static int notification_tile_bg = 2131231239;
    public static int notify_panel_notification_icon_bg = 2131231240;
    /**
     * The last three fields jump from 2131231240 to 2131231341, skipping 100 values, then run on
     * consecutively to 2131231343, the largest value in the class.
     */
    public static int test_level_drawable = 2131231341;
    public static int tooltip_frame_dark = 2131231342;
    public static int tooltip_frame_light = 2131231343;
}
