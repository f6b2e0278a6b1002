/*
 * Checks how trackPurchase scales a 29.99 yearly product by the multiplier a JSON map gives its
 * billing interval. It does so by reading back the revenue line that trackPurchase logs.
 */
package subscription

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ProductTrackingTest {

    private val yearly = object : ProductItem {
        override val id = "radar_premium_yearly"
        override val sku = "Yearly"
        override val name2 = "USD"
        override val type = ProductPeriod.ANNUAL
        override val price = 29.99
        override val currency = "USD"
        override val rawPrice = 29.99
        override val isActive = true
    }

    /** The revenue trackPurchase hands to Adjust, as it logs it. */
    private fun revenue(multiplierMap: String, interval: String): String {
        // Clearing first leaves only this call's lines, so single() fails if the revenue is logged
        // twice or not at all.
        ShadowLog.clear()
        yearly.trackPurchase(multiplierMap, interval)
        // The number after the last underscore is the revenue, for example 35.99 from a line
        // ending in _revenue_35.99.
        return ShadowLog.getLogs().map { it.msg }
            .single { it.startsWith("SubscriptionManager adjust_product_multiplier_revenue_") }.substringAfterLast('_')
    }

    @Test
    fun revenueIsThePriceTimesTheIntervalsMultiplierInCents() {
        val map = """{ "P1Y" : 1.2, "P1W" : "5", "P1M" : "many" }"""
        assertEquals("35.99", revenue(map, "P1Y")) // 35.988 rounded
        assertEquals("149.95", revenue(map, "P1W")) // a number in a string counts
        assertEquals("29.99", revenue(map, "P1M")) // not a number: no multiplier
        assertEquals("29.99", revenue(map, "P6M")) // no entry
        assertEquals("29.99", revenue("", "P1Y")) // the remote default: no map at all
    }
}
