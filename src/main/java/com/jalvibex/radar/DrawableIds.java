/*
 * Copies drawable resource ids from the generated R.drawable class into public static int fields
 * of the same names, so other code can read DrawableIds.x where it would otherwise read
 * R.drawable.x. Each field is set once, when the class is first initialized, and the initializers
 * run top to bottom. The fields are not final, so they are not compile-time constants: they cannot
 * serve as switch case labels or annotation values. Any code that assigns one changes the id that
 * every later reader sees.
 */
package com.jalvibex.radar;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {

  /**
   * Each field reads the R.drawable entry of the identical name. Renaming or deleting the drawable
   * resource stops this line from compiling, so a field has to be removed together with its
   * resource.
   */
  public static int alert_border = R.drawable.alert_border;

  public static int baseline_arrow_back_24 = R.drawable.baseline_arrow_back_24;

  public static int bg_card_history = R.drawable.bg_card_history;

  public static int bg_card_large = R.drawable.bg_card_large;

  public static int bg_card_total_brief = R.drawable.bg_card_total_brief;

  /**
   * bg_card_total_brief_patch and bg_card_total_brief are separate resources with separate ids;
   * using one in place of the other changes which drawable is referenced.
   */
  public static int bg_card_total_brief_patch = R.drawable.bg_card_total_brief_patch;

  public static int bg_gradient_progress = R.drawable.bg_gradient_progress;

  public static int bg_hud = R.drawable.bg_hud;

  public static int bg_img = R.drawable.bg_img;

  /**
   * The four onboarding backgrounds are numbered 1 to 4. Nothing here makes their int ids
   * consecutive, so mapping a page index to a background needs an explicit list of these fields
   * rather than arithmetic on the ids.
   */
  public static int bg_onb_1 = R.drawable.bg_onb_1;

  public static int bg_onb_2 = R.drawable.bg_onb_2;

  public static int bg_onb_3 = R.drawable.bg_onb_3;

  public static int bg_onb_4 = R.drawable.bg_onb_4;

  public static int bg_oval = R.drawable.bg_oval;

  public static int box_km = R.drawable.box_km;

  public static int box_map_type = R.drawable.box_map_type;

  public static int box_s = R.drawable.box_s;

  public static int box_selected = R.drawable.box_selected;

  public static int box_unselected = R.drawable.box_unselected;

  public static int btn_back1 = R.drawable.btn_back1;

  public static int btn_blue = R.drawable.btn_blue;

  public static int btn_default = R.drawable.btn_default;

  public static int btn_orange_l = R.drawable.btn_orange_l;

  public static int btn_orange_s = R.drawable.btn_orange_s;

  public static int btn_settings1 = R.drawable.btn_settings1;

  public static int btn_share1 = R.drawable.btn_share1;

  /**
   * Declarations follow text order, not number order: car_logo_10 sits between car_logo_1 and
   * car_logo_2. A list built in declaration order would put logo 10 at index 1, so numeric lookups
   * must name each field explicitly.
   */
  public static int car_logo_1 = R.drawable.car_logo_1;

  public static int car_logo_10 = R.drawable.car_logo_10;

  public static int car_logo_2 = R.drawable.car_logo_2;

  public static int car_logo_3 = R.drawable.car_logo_3;

  public static int car_logo_4 = R.drawable.car_logo_4;

  public static int car_logo_5 = R.drawable.car_logo_5;

  public static int car_logo_6 = R.drawable.car_logo_6;

  public static int car_logo_7 = R.drawable.car_logo_7;

  public static int car_logo_8 = R.drawable.car_logo_8;

  public static int car_logo_9 = R.drawable.car_logo_9;

  /**
   * The circle variants repeat the same 1 to 10 suffixes and the same text ordering.
   * car_logo_circle_n pairs with car_logo_n only through the matching suffix, not through
   * position.
   */
  public static int car_logo_circle_1 = R.drawable.car_logo_circle_1;

  public static int car_logo_circle_10 = R.drawable.car_logo_circle_10;

  public static int car_logo_circle_2 = R.drawable.car_logo_circle_2;

  public static int car_logo_circle_3 = R.drawable.car_logo_circle_3;

  public static int car_logo_circle_4 = R.drawable.car_logo_circle_4;

  public static int car_logo_circle_5 = R.drawable.car_logo_circle_5;

  public static int car_logo_circle_6 = R.drawable.car_logo_circle_6;

  public static int car_logo_circle_7 = R.drawable.car_logo_circle_7;

  public static int car_logo_circle_8 = R.drawable.car_logo_circle_8;

  public static int car_logo_circle_9 = R.drawable.car_logo_circle_9;

  public static int car_speed_limit_bg = R.drawable.car_speed_limit_bg;

  /**
   * The speed dial drawables use the same 1 to 10 suffixes, and car_speeddial_10 again comes
   * before car_speeddial_2.
   */
  public static int car_speeddial_1 = R.drawable.car_speeddial_1;

  public static int car_speeddial_10 = R.drawable.car_speeddial_10;

  public static int car_speeddial_2 = R.drawable.car_speeddial_2;

  public static int car_speeddial_3 = R.drawable.car_speeddial_3;

  public static int car_speeddial_4 = R.drawable.car_speeddial_4;

  public static int car_speeddial_5 = R.drawable.car_speeddial_5;

  public static int car_speeddial_6 = R.drawable.car_speeddial_6;

  public static int car_speeddial_7 = R.drawable.car_speeddial_7;

  public static int car_speeddial_8 = R.drawable.car_speeddial_8;

  public static int car_speeddial_9 = R.drawable.car_speeddial_9;

  public static int circular_progress_bar = R.drawable.circular_progress_bar;

  public static int circular_shape = R.drawable.circular_shape;

  public static int default_map = R.drawable.default_map;

  public static int dialog_bg = R.drawable.dialog_bg;

  public static int dialog_radius = R.drawable.dialog_radius;

  public static int exitpop_up = R.drawable.exitpop_up;

  /**
   * Only the R.drawable name on the right must match the resource. The field name on the left can
   * be changed if every reader of it is updated too.
   */
  public static int frame1410102547 = R.drawable.frame1410102547;

  public static int group1000003685 = R.drawable.group1000003685;

  public static int group1000003693 = R.drawable.group1000003693;

  public static int group1000003694 = R.drawable.group1000003694;

  public static int group1000003796 = R.drawable.group1000003796;

  public static int ic_history = R.drawable.ic_history;

  public static int ic_location_marker = R.drawable.ic_location_marker;

  public static int ic_notif = R.drawable.ic_notif;

  public static int ic_pin_s = R.drawable.ic_pin_s;

  public static int ic_radar_pin = R.drawable.ic_radar_pin;

  public static int ic_radar_pin_2 = R.drawable.ic_radar_pin_2;

  public static int ic_total_brief = R.drawable.ic_total_brief;

  public static int item_divider = R.drawable.item_divider;

  public static int lf_back_button = R.drawable.lf_back_button;

  public static int loc_finder_rad_settings = R.drawable.loc_finder_rad_settings;

  public static int loc_icon = R.drawable.loc_icon;

  public static int loc_icon_2 = R.drawable.loc_icon_2;

  public static int map_24px = R.drawable.map_24px;

  public static int my_location_24px = R.drawable.my_location_24px;

  /**
   * popup_1 to popup_4 are four independent ids. A caller choosing one by number has to map the
   * number to a field itself.
   */
  public static int popup_1 = R.drawable.popup_1;

  public static int popup_2 = R.drawable.popup_2;

  public static int popup_3 = R.drawable.popup_3;

  public static int popup_4 = R.drawable.popup_4;

  public static int rd_arrow_premium = R.drawable.rd_arrow_premium;

  /**
   * rd_back_btn, rd_back_button, lf_back_button and btn_back1 are four different drawables with
   * four different ids. Swapping one for another changes which resource is referenced.
   */
  public static int rd_back_btn = R.drawable.rd_back_btn;

  public static int rd_back_button = R.drawable.rd_back_button;

  public static int rd_bg_exit = R.drawable.rd_bg_exit;

  public static int rd_bg_speedometer = R.drawable.rd_bg_speedometer;

  public static int rd_bg_widget = R.drawable.rd_bg_widget;

  public static int rd_btn_try_premium = R.drawable.rd_btn_try_premium;

  public static int rd_custom_bg = R.drawable.rd_custom_bg;

  public static int rd_exit_app_icon = R.drawable.rd_exit_app_icon;

  public static int rd_go_card = R.drawable.rd_go_card;

  public static int rd_headup_display = R.drawable.rd_headup_display;

  public static int rd_headup_radar_limit = R.drawable.rd_headup_radar_limit;

  public static int rd_history_ic = R.drawable.rd_history_ic;

  public static int rd_ic_delete = R.drawable.rd_ic_delete;

  public static int rd_ic_premium = R.drawable.rd_ic_premium;

  public static int rd_info_bg = R.drawable.rd_info_bg;

  public static int rd_info_close = R.drawable.rd_info_close;

  public static int rd_location_finder = R.drawable.rd_location_finder;

  public static int rd_map_mode_km = R.drawable.rd_map_mode_km;

  public static int rd_radar_detector = R.drawable.rd_radar_detector;

  public static int rd_radar_headup_rotate = R.drawable.rd_radar_headup_rotate;

  public static int rd_radar_limit_card = R.drawable.rd_radar_limit_card;

  public static int rd_radar_location_ic = R.drawable.rd_radar_location_ic;

  public static int rd_right_arrow_white = R.drawable.rd_right_arrow_white;

  public static int rd_settings = R.drawable.rd_settings;

  public static int rd_settings_ic_km = R.drawable.rd_settings_ic_km;

  public static int rd_settings_ic_loudness_warning = R.drawable.rd_settings_ic_loudness_warning;

  public static int rd_settings_ic_voice_warning = R.drawable.rd_settings_ic_voice_warning;

  public static int rd_settings_rate = R.drawable.rd_settings_rate;

  public static int rd_settings_share = R.drawable.rd_settings_share;

  public static int rd_settings_white = R.drawable.rd_settings_white;

  public static int rd_share = R.drawable.rd_share;

  public static int rd_splash_bg = R.drawable.rd_splash_bg;

  public static int rd_text_try_premium = R.drawable.rd_text_try_premium;

  public static int rd_trip_speed = R.drawable.rd_trip_speed;

  public static int rd_your_speed_card = R.drawable.rd_your_speed_card;

  public static int rectangle3 = R.drawable.rectangle3;

  public static int res_ic_arrow = R.drawable.res_ic_arrow;

  public static int res_ic_close = R.drawable.res_ic_close;

  public static int res_primay_button_w122 = R.drawable.res_primay_button_w122;

  public static int ripple = R.drawable.ripple;

  public static int satellite_alt_24px = R.drawable.satellite_alt_24px;

  public static int satellite_map = R.drawable.satellite_map;

  /**
   * Only speed_l_1, speed_l_3 and speed_l_5 are declared. For example, a caller wanting speed_l_2
   * finds no field for it here.
   */
  public static int speed_l_1 = R.drawable.speed_l_1;

  public static int speed_l_3 = R.drawable.speed_l_3;

  /**
   * This is the last initializer to run. No field reads another, so the order affects only when
   * each copy is made.
   */
  public static int speed_l_5 = R.drawable.speed_l_5;
}
