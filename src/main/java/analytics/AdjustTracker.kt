/*
 * Builds the Adjust config and sends revenue events, using the product label map that createConfig
 * stores.
 */
package analytics

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent

/**
 * Adjust setup and revenue events. Revenue events use the event token of the product period code
 * (for example "P1W_T") from the product labels given to createConfig.
 */
object AdjustTracker {
    private var productLabels: Map<String, String> = emptyMap()

    fun createConfig(
        context: Context,
        appToken: String,
        debug: Boolean,
        integerLabels: Map<Int, String>,
        productLabels: Map<String, String>,
    ): AdjustConfig {
        this.productLabels = productLabels
        // debug selects Adjust's sandbox environment; otherwise events go to production.
        val environment = if (debug) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
        return AdjustConfig(context, appToken, environment)
    }

    fun trackRevenue(interval: String, revenue: Double, currency: String) {
        // An interval with no token returns without an event; before createConfig every interval
        // does, since the map starts empty.
        val token = productLabels[interval] ?: return
        val event = AdjustEvent(token)
        event.setRevenue(revenue, currency)
        Adjust.trackEvent(event)
    }
}
