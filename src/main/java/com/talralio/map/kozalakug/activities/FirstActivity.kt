/*
 * Configures the launch screen that decides where the user goes after app start. It gives the base
 * splash class layout options, turns splash ads off, and names the targets: onboarding, the
 * subscription screen and the main screen. The "first_launch" preference drives both the
 * onboarding skip and the placement choice; NewOnboardingActivity clears it on its last page.
 * onCreate also requests the global paywall and logs an analytics event for each SDK configuration
 * result.
 */
package com.talralio.map.kozalakug.activities

import androidx.compose.ui.unit.sp
import adinit.AdMostInitializer
import admost.sdk.listener.AdMostInitListener
import ads.AdLoader
import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.di.AnimRes
import app.di.AppStrings
import app.di.DrawableRes
import com.talralio.map.kozalakug.model.OnboardingType
import androidx.compose.ui.graphics.Color
import app.extensions.getDefaultPrefs
import app.extensions.hideSystemBars
import app.extensions.launchActivity
import app.extensions.logDebug
import app.extensions.logEvent
import app.billing.paywall.PaywallEvent
import app.billing.paywall.PaywallManager
import app.prompts.isPaywallEnabled
import app.koza.main.SplashActivityBase
import splashconfig.SplashOptions

class FirstActivity : SplashActivityBase(
    splashAdAnimation = AnimRes.animation_loading_bar_radar_cam
) {

    private val tag = FirstActivity::class.java.simpleName

    /**
     * Has a side effect: each call stores "premium_app_open" as the analytics source in default
     * preferences before it returns the subscription screen.
     */
    override fun getPaywallActivityClass(): Class<out AppCompatActivity> {
            AnalyticsTracker.saveSource(this.getDefaultPrefs(), "premium_app_open")
            return SubscriptionActivity::class.java
        }

    override val splashOptions: SplashOptions
        get() = SplashOptions(
            drawableResId = DrawableRes.bg_splash,
            logoResId = DrawableRes.appicon_splash,
            appNameResId = AppStrings.app_name,
            appNameColor = Color.White,
            appSloganResId = AppStrings.drive_smart_drive_safe,
            appSloganColor = Color.White,
            appNameTextSize = 24.sp,
            appSloganTextSize = 15.sp,
            loadingAnimationResId = AnimRes.animation_splash
        )

    /**
     * No splash ad loader. This matches isAdEnabled() returning false.
     */
    override fun getSplashAdLoader(): AdLoader<*, *>? {
        return null
    }

    override fun getMainActivityTarget(): Class<out AppCompatActivity> {
        return MainActivity::class.java
    }

    /**
     * The consent dialog follows the same remote paywall flag as isPaywallEnabled below, so both
     * are on or both are off.
     */
    override fun isConsentDialogEnabled(): Boolean {
           return  app.prompts.isPaywallEnabled()
        }

    /**
     * The paywall follows the app's remote flag here too, as it does after onboarding.
     */
    override fun isPaywallEnabled(): Boolean = app.prompts.isPaywallEnabled()

    /**
     * Returns true only once "first_launch" has been written as false; a fresh install has no key,
     * reads as first launch, and so is not skipped.
     */
    override fun skipOnboarding(): Boolean {
        val isFirstLaunch = isFirstLaunch()
        (tag + " skipOnboarding() isFirstLaunch : " + isFirstLaunch).logDebug()

        return !isFirstLaunch
    }

    override val targetOnboardingActivity: Class<*>
        get() {
            return NewOnboardingActivity::class.java
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.hideSystemBars()
        val placementId = if (isFirstLaunch()) getString(OnboardingType.Light.placementId) else getString(
            OnboardingType.SecondLaunch.placementId
        )
        // Requests the global paywall for the third placement; the loaded paywall goes to
        // PaywallListener, and every SDK event is turned into an event name and logged.
        PaywallManager.loadGlobalPaywall(
            getString(AppStrings.adapty_placement_id_3),
            PaywallListener::onPaywallReceived,
            { event, product ->
                "$tag onCreate() event : $event".logDebug()
                if (product != null) ("$tag onCreate() product : " + product.paywallName).logDebug()
                val event_result: String
                // Only the configured and configuration-failed events get their own names; every
                // other event is logged as "adapty_configuration_trouble".
                when (event) {
                    PaywallEvent.ADAPTY_CONFIGURED -> {
                        event_result = "adapty_configuration_succeeded"
                    }

                    PaywallEvent.ADAPTY_CONFIGURED_FAILED -> {
                        event_result = "adapty_configuration_failed"
                    }

                    else -> {
                        event_result = "adapty_configuration_trouble"
                    }
                }
                "$tag onCreate() event : $event_result".logDebug()

                logEvent(event_result)
            })
    }

    /**
     * Success and failure both run onInitCompleted, so the splash flow goes on even when the ad
     * SDK fails to start; only the logged event differs.
     */
    override fun initializeAds(onInitCompleted: Runnable) {
        AdMostInitializer(this).initialize("admost_app_id", object : AdMostInitListener {
            override fun onInitCompleted() {
                this@FirstActivity.logEvent("admost_init_succeeded")
                onInitCompleted.run()
            }

            override fun onInitFailed(errorCode: Int) {
                this@FirstActivity.logEvent("admost_init_failed")
                onInitCompleted.run()
            }
        })
    }

    override fun openMainActivity() {
        launchActivity(MainActivity::class.java, finishAfter = true)
    }

    override fun isAdEnabled(): Boolean {
        return false
    }

    /**
     * Defaults to true when the key is missing; NewOnboardingActivity writes false when the user
     * leaves its last page.
     */
    private fun isFirstLaunch(): Boolean {
        return this.getDefaultPrefs().getBoolean("first_launch", true)
    }
}
