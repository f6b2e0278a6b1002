/*
 * Sends a purchase's revenue to Adjust as price times a per-interval multiplier read from a JSON
 * map, with debug logs of each input.
 */
package subscription

import analytics.AdjustTracker
import app.extensions.logDebug
import app.extensions.parseJsonToDoubleMap
import java.util.Locale

fun ProductItem.trackPurchase(multiplierMapString: String, interval: String) {
    "SubscriptionManager paywall_purchase_successful_$id".logDebug()
    // If the string does not parse or has no key for interval, the multiplier is 1.0; with
    // {"monthly":3.0}, "monthly" and price 4.99, revenue is 14.97.
    val multiplier = multiplierMapString.parseJsonToDoubleMap()?.get(interval) ?: 1.0
    // Revenue rounded to two decimals
    val revenue = String.format(Locale.US, "%.2f", multiplier * price).toDouble()
    "SubscriptionManager adjust_product_duration_$interval".logDebug()
    "SubscriptionManager adjust_product_multiplier_revenue_$revenue".logDebug()
    "SubscriptionManager product price currency : $currency".logDebug()
    AdjustTracker.trackRevenue(interval, revenue, currency)
}
