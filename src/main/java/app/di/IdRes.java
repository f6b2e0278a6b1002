/*
 * Holds integer identifiers for named views and navigation entries as public static non-final
 * fields. Names are in character order, with uppercase letters before the underscore, and the
 * values rise strictly with that order, from 2131361915 for alertEnableSwitch to 2131362799 for
 * view7.
 */
package app.di;

public final class IdRes {
	
	public static int alertEnableSwitch = 2131361915;
	
	public static int btn_ad_preferences = 2131361989;
	
	public static int btn_back = 2131361990;
	
	/**
	 * btn_close, buttonClose (2131362014) and button_close (2131362022) are three separate ids
	 * with different values; using the wrong one refers to a different entry.
	 */
	public static int btn_close = 2131361991;
	
	/**
	 * This differs from DrawableRes.btn_continue (2131230907), and buttonContinue (2131362015) is
	 * yet another id.
	 */
	public static int btn_continue = 2131361992;
	
	public static int btn_hud = 2131361993;
	
	/**
	 * btn_hud_1, btn_radar_1 and btn_satellite_1 each follow their unsuffixed twin with the next
	 * value, for example btn_hud 2131361993 and btn_hud_1 2131361994.
	 */
	public static int btn_hud_1 = 2131361994;
	
	public static int btn_licences = 2131361995;
	
	public static int btn_premium = 2131361996;
	
	public static int btn_privacy_policy = 2131361997;
	
	public static int btn_radar = 2131361998;
	
	public static int btn_radar_1 = 2131361999;
	
	public static int btn_rate = 2131362000;
	
	public static int btn_restore = 2131362001;
	
	public static int btn_satellite = 2131362002;
	
	public static int btn_satellite_1 = 2131362003;
	
	public static int btn_settings = 2131362004;
	
	public static int btn_share = 2131362005;
	
	public static int btn_subscription_manager = 2131362006;
	
	public static int btn_switch_trial = 2131362007;
	
	public static int btn_upgrade = 2131362008;
	
	public static int buttonClose = 2131362014;
	
	public static int buttonContinue = 2131362015;
	
	public static int buttonNoExit = 2131362018;
	
	/**
	 * buttonYesExit sorts before button_close because 'Y' comes before '_' in character order.
	 */
	public static int buttonYesExit = 2131362021;
	
	public static int button_close = 2131362022;
	
	public static int constraintLayout3 = 2131362069;
	
	public static int customAdaptyFragment = 2131362084;
	
	public static int divider = 2131362112;
	
	public static int divider3 = 2131362113;
	
	public static int divider4 = 2131362114;
	
	public static int divider5 = 2131362115;
	
	public static int frameLayout2 = 2131362223;
	
	public static int frameLayout4 = 2131362224;
	
	public static int guideline6 = 2131362244;
	
	public static int homeFragment = 2131362256;
	
	public static int imageView10 = 2131362270;
	
	public static int imageView12 = 2131362271;
	
	public static int imageView14 = 2131362273;
	
	public static int imageView23 = 2131362282;
	
	public static int imageView24 = 2131362283;
	
	public static int imageView25 = 2131362284;
	
	public static int imageView26 = 2131362285;
	
	public static int imageView27 = 2131362286;
	
	public static int imageView29 = 2131362288;
	
	public static int imageView30 = 2131362290;
	
	public static int imageView34 = 2131362294;
	
	public static int imageView35 = 2131362295;
	
	public static int imageView36 = 2131362296;
	
	/**
	 * Numbered names skip numbers, and the values can skip too (imageView39 is 2131362297,
	 * imageView40 is 2131362299), so neither a name's suffix nor a neighbour's value predicts an
	 * id.
	 */
	public static int imageView39 = 2131362297;
	
	public static int imageView40 = 2131362299;
	
	public static int imageView42 = 2131362300;
	
	public static int imageView43 = 2131362301;
	
	public static int imageView44 = 2131362302;
	
	public static int imageView45 = 2131362303;
	
	public static int imageView46 = 2131362304;
	
	public static int imageView47 = 2131362305;
	
	public static int imageView48 = 2131362306;
	
	public static int imageView49 = 2131362307;
	
	public static int imageView50 = 2131362309;
	
	public static int linearLayout12 = 2131362356;
	
	public static int linearLayout13 = 2131362357;
	
	public static int linearLayout14 = 2131362358;
	
	public static int linearLayout16 = 2131362359;
	
	public static int lottieAnimationView3 = 2131362377;
	
	public static int nav_graph = 2131362452;
	
	public static int nav_graph_adapty = 2131362453;
	
	public static int nav_host_fragment = 2131362454;
	
	public static int nav_host_subscription = 2131362456;
	
	public static int offer_badge = 2131362489;
	
	public static int offer_name = 2131362490;
	
	public static int offer_per_week = 2131362491;
	
	public static int offer_price = 2131362492;
	
	public static int offer_recyclerview = 2131362493;
	
	public static int offer_view = 2131362494;
	
	public static int offer_weekly_name = 2131362495;
	
	public static int offer_weekly_price = 2131362496;
	
	public static int progress_circle = 2131362550;
	
	public static int settingsFragment = 2131362612;
	
	public static int slider = 2131362625;
	
	public static int splashMainLottie = 2131362642;
	
	public static int textLink = 2131362695;
	
	public static int textPremiumMember = 2131362696;
	
	public static int textView12 = 2131362704;
	
	public static int textView13 = 2131362705;
	
	public static int textView14 = 2131362706;
	
	public static int textView15 = 2131362707;
	
	public static int textView16 = 2131362708;
	
	public static int textView19 = 2131362711;
	
	/**
	 * textView2 sits between textView19 and textView21 because names sort as strings, not by
	 * numeric suffix, and its value 2131362712 follows that same order.
	 */
	public static int textView2 = 2131362712;
	
	public static int textView21 = 2131362714;
	
	public static int textView27 = 2131362719;
	
	public static int textView30 = 2131362721;
	
	public static int textView31 = 2131362722;
	
	public static int textView32 = 2131362723;
	
	public static int textView33 = 2131362724;
	
	public static int textView34 = 2131362725;
	
	public static int textView35 = 2131362726;
	
	public static int textView36 = 2131362727;
	
	public static int textView37 = 2131362728;
	
	public static int textView38 = 2131362729;
	
	public static int textView40 = 2131362731;
	
	public static int textView44 = 2131362732;
	
	public static int textView45 = 2131362733;
	
	public static int textView46 = 2131362734;
	
	public static int textView49 = 2131362735;
	
	public static int textView50 = 2131362737;
	
	public static int textView51 = 2131362738;
	
	public static int toolbar = 2131362762;
	
	public static int view = 2131362793;
	
	public static int view2 = 2131362794;
	
	public static int view4 = 2131362796;
	
	public static int view5 = 2131362797;
	
	public static int view6 = 2131362798;
	
	public static int view7 = 2131362799;
}
