/*
 * Each constant pairs a store product id with its revenue period code. The trial's code is the
 * weekly code with a _T suffix.
 */
package products

/**
 * The paywall's products: the store product id and the period code used for revenue tracking.
 */
enum class ProductType(val productId: String, val interval: String) {
    YEARLY("radar_premium_yearly", "P1Y"),
    WEEKLY("radar_premium_weekly", "P1W"),
    WEEKLY_TRIAL("radar_premium_weekly_trial", "P1W_T"),
}
