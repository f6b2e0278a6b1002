// Stand-in for the AdMost SDK (com.admost.sdk:amr, not served here): admost.sdk.base.AdMostConfiguration.
package admost.sdk.base

import android.app.Activity

class AdMostConfiguration private constructor(val activity: Activity, val appId: String) {
    class Builder(private val activity: Activity, private val appId: String) {
        fun build() = AdMostConfiguration(activity, appId)
    }
}
