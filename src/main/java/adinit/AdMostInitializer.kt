package adinit

import admost.sdk.base.AdMost
import admost.sdk.base.AdMostConfiguration
import admost.sdk.listener.AdMostInitListener
import android.app.Activity

/**
 * Initializes the AdMost SDK with the given app id; the listener hears whether it succeeded.
 */
class AdMostInitializer(private val activity: Activity) {
    fun initialize(appId: String, listener: AdMostInitListener) {
        AdMost.getInstance().init(AdMostConfiguration.Builder(activity, appId).build(), listener)
    }
}
