/*
 * Passes the activity and a remote-config app id to the AdMost SDK's init call.
 */
package adinit

import admost.sdk.base.AdMost
import admost.sdk.base.AdMostConfiguration
import admost.sdk.listener.AdMostInitListener
import android.app.Activity
import config.RemoteConfig

/**
 * Initializes the AdMost SDK with the app id that the remote config holds under appIdKey; the
 * listener hears whether it succeeded.
 */
class AdMostInitializer(private val activity: Activity) {
    fun initialize(appIdKey: String, listener: AdMostInitListener) {
        // The id is read each time initialize runs, not when the initializer is built.
        AdMost.getInstance().init(AdMostConfiguration.Builder(activity, RemoteConfig.getString(appIdKey)).build(), listener)
    }
}
