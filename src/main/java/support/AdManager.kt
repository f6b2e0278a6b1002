/*
 * Both methods call their callback at once, on the caller's thread and before returning. Code
 * after load() or show() therefore runs after the callback.
 */
package support

import ads.AdLoader
import android.content.Context

/**
 * Loads and shows the onboarding interstitial. This app has no ad network behind it, so there is
 * never an ad to load or show: each callback runs at once and the flow goes on.
 */
class AdManager {

    /**
     * Loads the interstitial with [loader], if any, and calls [loadingCompleted] when loading ends.
     */
    fun load(context: Context, loader: AdLoader<*, *>?, loadingCompleted: () -> Unit) {
        loadingCompleted()
    }

    /**
     * Shows the loaded interstitial, if any, then calls [onFinished].
     */
    fun show(onFinished: () -> Unit) {
        onFinished()
    }
}
