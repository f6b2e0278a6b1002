package app.koza.main

import app.koza.splashformat.SplashFormation
import com.jalvibex.easyad.splash.LauncherActivity

private const val SHOW_SPLASH = true

/**
 * LauncherActivity receives splashAdAnimation before skipConsentForm, the reverse of this
 * constructor's parameter order.
 */
abstract class SplashActivityBase(
    splashFormation: SplashFormation = SplashFormation.MIDDLE,
    skipConsentForm: Boolean = false,
    splashAdAnimation: Int = R.raw.animation_loading_koza,
    showSplash: Boolean = SHOW_SPLASH,
    showSplashAdDelay: Long = 3000L
) : LauncherActivity(splashFormation, splashAdAnimation, skipConsentForm, showSplash, showSplashAdDelay) {}
