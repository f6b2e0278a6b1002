/*
 * Holds integer identifiers for eleven named animations as public static fields that other code
 * reads directly.
 */
package app.di;

/**
 * These fields are not final, so they are not compile-time constants: they cannot be switch case
 * labels, and each read sees the field's current value.
 */
public final class AnimRes {
	
	public static int animation_confetti = 2131951617;
	
	public static int animation_loading_bar_radar_cam = 2131951618;
	
	public static int animation_onboarding_light_1 = 2131951620;
	
	public static int animation_onboarding_light_2 = 2131951621;
	
	public static int animation_onboarding_light_3 = 2131951622;
	
	public static int animation_onboarding_light_4 = 2131951623;
	
	public static int animation_onboarding_light_5 = 2131951624;
	
	public static int animation_onboarding_light_6 = 2131951625;
	
	public static int animation_onboarding_light_7 = 2131951626;
	
	public static int animation_splash = 2131951627;
	
	public static int animation_splash_loading = 2131951628;
}
