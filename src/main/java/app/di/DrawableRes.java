/*
 * Holds integer identifiers for named drawables as public static non-final fields read directly by
 * other code. Names are in alphabetical order, and the values rise strictly with that order, from
 * 2131230870 for app_bg to 2131231344 for track_tint, so no two names share a value.
 */
package app.di;

public final class DrawableRes {
	
	public static int app_bg = 2131230870;
	
	public static int appicon_splash = 2131230872;
	
	public static int back_button = 2131230875;
	
	public static int bg_final_dark = 2131230881;
	
	public static int bg_final_light = 2131230882;
	
	public static int bg_main = 2131230886;
	
	public static int bg_onboarding_btn = 2131230891;
	
	public static int bg_splash = 2131230893;
	
	/**
	 * btn_continue is also a field in IdRes, with a different value (2131361992), so references
	 * must name the class; two static imports of the plain name would make it ambiguous.
	 */
	public static int btn_continue = 2131230907;
	
	public static int dialog_appicon = 2131230989;
	
	public static int exitpop_up = 2131231004;
	
	public static int home_icon = 2131231091;
	
	public static int ic_always = 2131231092;
	
	public static int ic_continue = 2131231102;
	
	public static int ic_custom_thumb = 2131231103;
	
	public static int ic_custom_track = 2131231104;
	
	public static int ic_dark = 2131231105;
	
	public static int ic_darkorlight = 2131231106;
	
	/**
	 * Three close entries have distinct values: ic_dialog_close 2131231107, res_ic_close
	 * 2131231305 and subs_ic_close 2131231332. Swapping one for another compiles but refers to a
	 * different entry.
	 */
	public static int ic_dialog_close = 2131231107;
	
	public static int ic_flag = 2131231108;
	
	public static int ic_light = 2131231111;
	
	public static int ic_never = 2131231124;
	
	public static int ic_nice_trip = 2131231125;
	
	public static int ic_no = 2131231126;
	
	public static int ic_no_ticket = 2131231127;
	
	public static int ic_occasionally = 2131231129;
	
	public static int ic_onboarding_back = 2131231130;
	
	public static int ic_receipt = 2131231134;
	
	public static int ic_safe_money = 2131231135;
	
	public static int ic_safe_zone = 2131231136;
	
	public static int ic_subscription_manager = 2131231138;
	
	/**
	 * ic_verified and ic_verified_white are separate entries, with the adjacent values 2131231140
	 * and 2131231141.
	 */
	public static int ic_verified = 2131231140;
	
	public static int ic_verified_white = 2131231141;
	
	public static int ic_yes = 2131231142;
	
	public static int img_did_you_know = 2131231148;
	
	public static int img_onb_stars = 2131231149;
	
	public static int lf_right_arrow_white = 2131231153;
	
	public static int man_icon = 2131231168;
	
	public static int notif_icon = 2131231227;
	
	public static int np_bg = 2131231241;
	
	public static int popup_4 = 2131231254;
	
	public static int rad_ic_privacy_policy = 2131231256;
	
	public static int rad_settings_ic_voice_warning_2 = 2131231257;
	
	public static int rad_settings_show_ad_pref = 2131231258;
	
	/**
	 * The res_ entries from res_button_arrow to res_ic_settings take the unbroken run 2131231296
	 * to 2131231311, one value per name, sixteen in all.
	 */
	public static int res_button_arrow = 2131231296;
	
	public static int res_button_bg = 2131231297;
	
	public static int res_button_premium = 2131231298;
	
	public static int res_card_headup = 2131231299;
	
	public static int res_card_location = 2131231300;
	
	public static int res_card_radar = 2131231301;
	
	public static int res_card_satellite = 2131231302;
	
	public static int res_dg_exit_img = 2131231303;
	
	public static int res_ic_arrow = 2131231304;
	
	public static int res_ic_close = 2131231305;
	
	public static int res_ic_headup = 2131231306;
	
	public static int res_ic_pin = 2131231307;
	
	public static int res_ic_premium_small = 2131231308;
	
	/**
	 * res_ic_radar is one of several radar entries; res_card_radar (2131231301),
	 * subs_ic_feature_radar (2131231334) and subs_ic_radar (2131231337) are separate.
	 */
	public static int res_ic_radar = 2131231309;
	
	public static int res_ic_satellite = 2131231310;
	
	public static int res_ic_settings = 2131231311;
	
	public static int sm_bg_premium = 2131231319;
	
	public static int splash_icon = 2131231323;
	
	/**
	 * subs_bg_free_trial through subs_tick_payment likewise run from 2131231326 to 2131231340
	 * without gaps.
	 */
	public static int subs_bg_free_trial = 2131231326;
	
	public static int subs_bg_most_popular = 2131231327;
	
	public static int subs_bg_offer_selected = 2131231328;
	
	public static int subs_bg_offer_unselected = 2131231329;
	
	public static int subs_bg_paywall = 2131231330;
	
	public static int subs_btn_continue = 2131231331;
	
	public static int subs_ic_close = 2131231332;
	
	public static int subs_ic_feature_feel = 2131231333;
	
	public static int subs_ic_feature_radar = 2131231334;
	
	public static int subs_ic_feature_speed = 2131231335;
	
	public static int subs_ic_feature_track = 2131231336;
	
	public static int subs_ic_radar = 2131231337;
	
	public static int subs_switch_off = 2131231338;
	
	public static int subs_switch_on_blue = 2131231339;
	
	public static int subs_tick_payment = 2131231340;
	
	/**
	 * This last entry holds the highest value in the table.
	 */
	public static int track_tint = 2131231344;
}
