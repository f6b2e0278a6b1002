/*
 * Copies each layout id from R once, when the class is first used. The fields are not final, so
 * any code can overwrite them.
 */
package res;

import com.jalvibex.easyad.R;

/**
 * Layout resource ids of the easyad module, read from R when this class initializes.
 */
public final class EasyAdLayoutIds {

  public static int activity_onboarding = R.layout.activity_onboarding;

  public static int activity_tutorial = R.layout.activity_tutorial;

  public static int ad_container = R.layout.ad_container;

  public static int dialog_loading = R.layout.dialog_loading;

  public static int tutorial_page = R.layout.tutorial_page;
}
