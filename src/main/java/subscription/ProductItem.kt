/*
 * Describes a purchasable product and derives display and yearly figures from price, currency and
 * type. rawPrice is never read here.
 */
package subscription

import java.text.DecimalFormat

interface ProductItem {
    val id: String
    val sku: String
    val name2: String
    val type: ProductPeriod
    val price: Double
    val currency: String
    val rawPrice : Double
    val isActive : Boolean

    fun getFormattedPrice(): String {
        // "#.##" drops trailing zeros and rounds to two places, so 4.5 shows as "USD 4.5" and
        // 4.999 as "USD 5"; the decimal separator follows the default locale.
        return "$currency ${DecimalFormat("#.##").format(price)}"
    }

    // Price scaled to a one-year period.
    fun getAnnualPrice(): Double {
        // For example, MONTHLY at 4.99 gives 59.88 and WEEKLY at 1.0 gives 52.0, while ANNUAL,
        // LIFE_TIME and UNKNOWN return price unchanged.
        return when (type) {
            ProductPeriod.DAILY -> price * 365
            ProductPeriod.WEEKLY -> price * 52
            ProductPeriod.MONTHLY -> price * 12
            ProductPeriod.TWO_MONTH -> price * 6
            ProductPeriod.THREE_MONTH -> price * 4
            ProductPeriod.SIX_MONTH -> price * 2
            ProductPeriod.LIFE_TIME -> price * 1
            ProductPeriod.ANNUAL -> price * 1
            ProductPeriod.UNKNOWN -> price * 1
        }
    }
}
