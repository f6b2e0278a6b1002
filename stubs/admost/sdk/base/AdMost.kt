// Stand-in for the AdMost SDK (com.admost.sdk:amr, not served here): admost.sdk.base.AdMost. It has no
// ad network behind it: initialisation answers at once (it fails without an app id), the consent flag
// is kept, and in-app purchases reported for tracking are only logged.
package admost.sdk.base

import admost.sdk.listener.AdMostInitListener
import android.util.Log

class AdMost private constructor() {
    private var initCompleted = false
    private var canRequestAds = false

    fun init(configuration: AdMostConfiguration, listener: AdMostInitListener) {
        if (configuration.appId.isBlank()) return listener.onInitFailed(0)
        initCompleted = true
        listener.onInitCompleted()
    }

    fun setCanRequestAds(canRequestAds: Boolean) {
        this.canRequestAds = canRequestAds
    }

    fun trackIAP(originalJson: String, signature: String?, price: Double, currency: String, tags: Array<String>, isTestPurchase: Boolean) {
        Log.i("AdMost", "IAP tracked: $price $currency, tags ${tags.joinToString()}, test $isTestPurchase, $originalJson")
    }

    companion object {
        private val instance = AdMost()

        @JvmStatic
        fun getInstance(): AdMost = instance
    }
}
