/*
 * LauncherActivity gets its splash config, its ad steps and the activity it opens next from the
 * subclass through these hooks.
 */
package splashformat

import ads.AdLoader
import android.app.Activity

/**
 * The hooks LauncherActivity asks its subclass for.
 */
interface SplashHost {
    fun createSplashConfig(): SplashConfig

    /** The app-open interstitial shown before the target opens, or null to open it after the delay. */
    fun getAppOpenAd(): AdLoader<*, *>?

    /** Called instead of showing ads when the user is subscribed. */
    fun dismissAds()

    /** Initializes the ad SDK; onCompleted must run once it is done, whether it succeeded or not. */
    fun initAdMost(onCompleted: Runnable)

    fun getMainActivityClass(): Class<out Activity>
}
