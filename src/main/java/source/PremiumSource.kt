package source

/**
 * Where a premium/consent flow is started from.
 */
enum class PremiumSource {
    // The ad-preferences row of the settings screen
    ADS_TAB
}
