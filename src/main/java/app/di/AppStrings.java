/*
 * Mirrors string resource ids from the app's R.string as non-final static ints of the same names.
 */
package app.di;

import com.talralio.map.kozalakug.R;

/**
 * String resource ids, read from R.string when this class first initializes. The leading
 * underscore of _continue_2 is part of the resource name.
 */
public final class AppStrings {

  public static int _continue_2 = R.string._continue_2;

  /**
   * Adapty placement ids 1 to 4 are four separate resources; this holds only their resource ids,
   * not the strings themselves.
   */
  public static int adapty_placement_id_1 = R.string.adapty_placement_id_1;

  public static int adapty_placement_id_2 = R.string.adapty_placement_id_2;

  public static int adapty_placement_id_3 = R.string.adapty_placement_id_3;

  public static int adapty_placement_id_4 = R.string.adapty_placement_id_4;

  /**
   * Like every field here, an R id; the key text itself is read from resources through this id.
   */
  public static int adapty_public_api_key = R.string.adapty_public_api_key;

  public static int always = R.string.always;

  public static int app_name = R.string.app_name;

  public static int could_not_purchase = R.string.could_not_purchase;

  public static int drive_smart_drive_safe = R.string.drive_smart_drive_safe;

  public static int head_up_display = R.string.head_up_display;

  public static int never = R.string.never;

  public static int no = R.string.no;

  public static int occasionally = R.string.occasionally;

  /**
   * OfferAdapter formats this with one argument, the currency followed by the weekly price.
   */
  public static int offer_price_per_week = R.string.offer_price_per_week;

  public static int purchase_made_successfully = R.string.purchase_made_successfully;

  public static int radar_detector = R.string.radar_detector;
  public static int satellite_view = R.string.satellite_view;

  /**
   * rd_no and rd_yes are separate resources from no and yes, so changing one pair leaves the other
   * as it is.
   */
  public static int rd_no = R.string.rd_no;

  public static int rd_yes = R.string.rd_yes;

  public static int restore_is_done_successfully = R.string.restore_is_done_successfully;

  public static int restore_is_not_done = R.string.restore_is_not_done;

  public static int try_for_0_s = R.string.try_for_0_s;

  public static int yes = R.string.yes;
}
