/*
 * Copies string resource ids from R.string into public static int fields of matching names, set
 * once when StringIds is first initialized. The fields hold ids, not text, and are not final, so
 * they are not compile-time constants.
 */
package com.jalvibex.radar;

/**
 * String resource ids.
 */
public final class StringIds {

  /**
   * _continue has a leading underscore because continue is a Java keyword and cannot be a field
   * name. It reads R.string._continue, whose name matches.
   */
  public static int _continue = R.string._continue;

  public static int app_name = R.string.app_name;

  public static int average_speed = R.string.average_speed;

  public static int avs = R.string.avs;

  public static int brief_of_your_trip = R.string.brief_of_your_trip;

  public static int d_stance_in_total = R.string.d_stance_in_total;

  public static int date = R.string.date;

  public static int distance = R.string.distance;

  public static int do_you_want_to_finish_the_trip = R.string.do_you_want_to_finish_the_trip;

  public static int duration = R.string.duration;

  public static int excellent_display = R.string.excellent_display;

  public static int finish_the_trip = R.string.finish_the_trip;

  public static int general = R.string.general;

  public static int go = R.string.go;

  public static int go_to_settings = R.string.go_to_settings;

  /**
   * grant_permission_onNext_screen keeps its mixed case because the field must name the R entry
   * exactly.
   */
  public static int grant_permission_onNext_screen = R.string.grant_permission_onNext_screen;

  public static int head_up_display = R.string.head_up_display;

  public static int history = R.string.history;

  public static int image_description = R.string.image_description;

  public static int list_mode = R.string.list_mode;

  public static int location_finder = R.string.location_finder;

  public static int loudness_of_warning = R.string.loudness_of_warning;

  public static int map_mode = R.string.map_mode;

  public static int max_speed = R.string.max_speed;

  public static int next = R.string.next;

  public static int no = R.string.no;

  public static int no_history = R.string.no_history;

  public static int permission_denied = R.string.permission_denied;

  public static int radar_alert = R.string.radar_alert;

  public static int radar_alert_text = R.string.radar_alert_text;

  public static int radar_detector = R.string.radar_detector;

  public static int radar_limit = R.string.radar_limit;

  /**
   * Each value is a resource id and not text. A caller passes it to a lookup such as
   * Context.getString to get the words, and supplies any formatting arguments there.
   */
  public static int radar_num = R.string.radar_num;

  public static int radars_nears_you = R.string.radars_nears_you;

  public static int rate = R.string.rate;

  public static int reach_destination_points = R.string.reach_destination_points;

  public static int see_all = R.string.see_all;

  public static int share = R.string.share;

  public static int show_ad_preferences = R.string.show_ad_preferences;

  public static int sound_settings = R.string.sound_settings;

  public static int start = R.string.start;

  public static int start_time = R.string.start_time;

  public static int start_trip_and_see_radars = R.string.start_trip_and_see_radars;

  public static int start_your_trip_and_find_near_radars = R.string.start_your_trip_and_find_near_radars;

  public static int to_use_this_feature = R.string.to_use_this_feature;

  public static int total_brief = R.string.total_brief;

  public static int trip_duration = R.string.trip_duration;

  public static int unit_mile_km = R.string.unit_mile_km;

  public static int up_to_date_radars = R.string.up_to_date_radars;

  public static int voice_warning = R.string.voice_warning;

  public static int yes = R.string.yes;

  public static int you_are_leaving_this_app_are_you_really_sure = R.string.you_are_leaving_this_app_are_you_really_sure;

  public static int you_will_see_the_brief_of_your_trip = R.string.you_will_see_the_brief_of_your_trip;

  /**
   * Like every field here, this is copied from R once, during class initialization; later changes
   * to the field do not touch R.string.
   */
  public static int your_speed = R.string.your_speed;
}
