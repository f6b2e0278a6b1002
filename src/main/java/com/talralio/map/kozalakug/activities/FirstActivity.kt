package com.talralio.map.kozalakug.activities

import O0.y_2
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
import e0.A0_2
import extensions.getDefaultPrefs
import extensions.hideSystemBars
import extensions.launchActivity
import extensions.logDebug
import extensions.logEvent
import app.billing.paywall.PaywallEvent
import app.billing.paywall.PaywallManager
import prompts.isPaywallEnabled
import app.koza.main.SplashActivityBase
import splashconfig.SplashOptions

class FirstActivity : SplashActivityBase(
    isFullScreen = true,
    loadingAnimResId = AnimRes.animation_loading_bar_radar_cam,
    showAppOpenAd = false
) {

    private val tag = FirstActivity::class.java.simpleName

    /**
     * Each read of this getter saves "premium_app_open" as the paywall source, so every access
     * rewrites the stored source.
     */
    override val paywallActivityClass: Class<out AppCompatActivity>
        get() {
            AnalyticsTracker.saveSource(getDefaultPrefs(this), "premium_app_open")
            return SubscriptionActivity::class.java
        }

    override val splashOptions: SplashOptions
        get() = SplashOptions(
            drawableResId = DrawableRes.bg_splash,
            logoResId = DrawableRes.appicon_splash,
            appNameResId = AppStrings.app_name,
            appNameColor = A0_2.i(A0_2.b.g()),
            appSloganResId = AppStrings.drive_smart_drive_safe,
            appSloganColor = A0_2.i(A0_2.b.g()),
            appNameTextSize = y_2.e(24),
            appSloganTextSize = y_2.e(15),
            loadingAnimationResId = AnimRes.animation_splash
        )

    /**
     * No splash ad loader. This matches showAppOpenAd = false and isAdEnabled() returning false.
     */
    override fun getSplashAdLoader(): AdLoader<*, *>? {
        return null
    }

    override fun getMainActivityTarget(): Class<out AppCompatActivity> {
        return MainActivity::class.java
    }

    /**
     * The consent dialog uses the same remote flag that turns the paywall on.
     */
    override val isConsentDialogEnabled: Boolean
        get() {
           return  isPaywallEnabled
        }

    /**
     * Onboarding runs only while first_launch is still true. NewOnboardingActivity clears that
     * flag on its last page.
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
        hideSystemBars(window)
        val placementId = if (isFirstLaunch()) getString(OnboardingType.Light.placementId) else getString(
            OnboardingType.SecondLaunch.placementId
        )
        // The global paywall loads while the splash runs. Every callback event is logged as
        // exactly one of three analytics events.
        PaywallManager.loadGlobalPaywall(
            getString(AppStrings.adapty_placement_id_3),
            PaywallListener::onPaywallReceived,
            { event, product ->
                "$tag onCreate() event : $event".logDebug()
                if (product != null) ("$tag onCreate() product : " + product.paywallName).logDebug()
                val event_result: String
                // Only the two configuration outcomes have their own event names. Any other
                // PaywallEvent is logged as "adapty_configuration_trouble".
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
     * Success and failure both call onInitCompleted, so the splash continues even when ad
     * initialization fails.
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
        launchActivity(MainActivity::class.java, finish = true)
    }

    override fun isAdEnabled(): Boolean {
        return false
    }

    /**
     * This defaults to true when the key was never written, so a fresh install counts as a first
     * launch until onboarding finishes.
     */
    private fun isFirstLaunch(): Boolean {
        return getDefaultPrefs(this).getBoolean("first_launch", true)
    }
}
