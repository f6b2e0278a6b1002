/*
 * Holds integer identifiers for eleven named layouts as public static non-final fields. Because
 * they are not compile-time constants, they cannot serve as switch case labels.
 */
package app.di;

public final class LayoutRes {
	
	public static int activity_adapty = 2131558428;
	
	public static int activity_launcher = 2131558429;
	
	public static int activity_main = 2131558430;
	
	public static int dialog_exit = 2131558503;
	
	public static int dialog_premium = 2131558505;
	
	public static int dialog_sm_non_premium = 2131558506;
	
	public static int dialog_sm_premium = 2131558507;
	
	public static int fragment_custom_adapty = 2131558519;
	
	public static int fragment_home = 2131558520;
	
	public static int fragment_settings = 2131558522;
	
	public static int item_offer_adapty = 2131558525;
}
