/*
 * Adapts LauncherActivity to app-level hooks: each subclass supplies splash options, an ad loader,
 * the main and onboarding activities and ad setup, and the overrides forward LauncherActivity's
 * callbacks to them. The constructor defaults pass the middle splash formation, a loading
 * animation, a 3000 ms ad delay and SHOW_SPLASH on to LauncherActivity.
 */
package app.koza.main

import ads.AdLoader
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.koza.splashformat.SplashFormation
import com.jalvibex.easyad.splash.LauncherActivity
import splashconfig.SplashOptions
import splashformat.SplashConfig

private const val SHOW_SPLASH = true

/**
 * The arguments reach LauncherActivity in a different order from this constructor, with the
 * animation placed before skipConsentForm.
 */
abstract class SplashActivityBase(
    splashFormation: SplashFormation = SplashFormation.MIDDLE,
    skipConsentForm: Boolean = false,
    splashAdAnimation: Int = R.raw.animation_loading_koza,
    showSplash: Boolean = SHOW_SPLASH,
    showSplashAdDelay: Long = 3000L
) : LauncherActivity(splashFormation, splashAdAnimation, skipConsentForm, showSplash, showSplashAdDelay) {
    // The app's splash hooks, which LauncherActivity's hooks below read.
    abstract val splashOptions: SplashOptions
    abstract fun getSplashAdLoader(): AdLoader<*, *>?
    abstract fun getMainActivityTarget(): Class<out AppCompatActivity>
    abstract fun skipOnboarding(): Boolean
    abstract val targetOnboardingActivity: Class<*>
    abstract fun initializeAds(onInitCompleted: Runnable)
    abstract fun openMainActivity()
    abstract fun isAdEnabled(): Boolean

    override fun createSplashConfig(): SplashConfig = splashOptions
    override fun getAppOpenAd(): AdLoader<*, *>? = getSplashAdLoader()
    override fun getMainActivityClass(): Class<out Activity> = getMainActivityTarget()
    override fun isOnboardingSkipped(): Boolean = skipOnboarding()
    /**
     * asSubclass throws ClassCastException at call time if targetOnboardingActivity is not an
     * Activity subclass.
     */
    override fun getOnboardingActivityClass(): Class<out Activity> = targetOnboardingActivity.asSubclass(Activity::class.java)
    override fun initAdMost(onCompleted: Runnable) = initializeAds(onCompleted)

    // The splash holds no ad of its own, so for a subscriber there is nothing to dismiss.
    override fun dismissAds() {}
}
