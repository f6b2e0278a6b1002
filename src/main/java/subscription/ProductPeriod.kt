/*
 * Billing periods a product can have; getAnnualPrice maps each one to a yearly multiplier.
 */
package subscription

enum class ProductPeriod {
    DAILY,
    WEEKLY,
    MONTHLY,
    TWO_MONTH,
    THREE_MONTH,
    SIX_MONTH,
    ANNUAL,
    LIFE_TIME,
    UNKNOWN
}
