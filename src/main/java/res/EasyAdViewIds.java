/*
 * Follows the same pattern for view ids: static, non-final copies taken from R on first use of the
 * class.
 */
package res;

import com.jalvibex.easyad.R;

/**
 * View ids of the easyad module's layouts, read from R when this class initializes.
 */
public final class EasyAdViewIds {

  public static int onboarding_ad_container = R.id.onboarding_ad_container;

  public static int onboarding_common = R.id.onboarding_common;

  public static int view_pager = R.id.view_pager;
}
