/*
 * Starts app-wide services when the process starts: after the base onCreate it builds the remote
 * config loader from local defaults, runs the shared app initializer, then sets up subscriptions
 * with the paywall SDK key and an attribution config carrying integer and product labels.
 */
package com.talralio.map.kozalakug

import app.AppInitializer
import app.di.AppStrings
import app.di.BaseRadarApplication
import dagger.hilt.android.HiltAndroidApp
import app.billing.paywall.AdaptyMappers
import app.prompts.getDefaults
import app.prompts.getIntegerLabels
import app.prompts.getProductLabels
import remoteconfig.RemoteConfigLoader
import subscription.SubscriptionManager
import analytics.AdjustTracker

@HiltAndroidApp
class MyApplication : BaseRadarApplication() {

    override fun onCreate() {
        super.onCreate()
        RemoteConfigLoader.Builder(getDefaults()).build()
        AppInitializer.init(this)
        SubscriptionManager.initialize(this, AdaptyMappers.sdkInitializer,
            getString(AppStrings.adapty_public_api_key),
            AdjustTracker.createConfig(this, "YOUR_ADJUST_APP_TOKEN",
                false,
                getIntegerLabels(),
                getProductLabels()),
            false
        )
    }
}
