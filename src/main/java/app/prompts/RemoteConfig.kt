/*
 * Answers app-state questions by reading subscription status from SubscriptionManager and boolean
 * flags from RemoteConfig by key. It also keeps a map of default values for configuration keys,
 * exposed through getDefaults.
 */
package app.prompts

import config.RemoteConfig
import subscription.SubscriptionManager

/**
 * Reads the current subscription flag on each call, with nothing cached here.
 */
fun isPurchased(): Boolean {
    return SubscriptionManager.isSubscribed
}

/**
 * The key is read through RemoteConfig.getBoolean each time; the defaults below list this key as
 * false.
 */
fun isFreeTrialEnabled(): Boolean {
    return RemoteConfig.getBoolean("enable_free_trial")
}

fun isPaywallEnabled(): Boolean {
    return RemoteConfig.getBoolean("enable_paywall")
}

/**
 * Values mix Boolean, Int and String types under Map<String, Any>, so anything that reads a key
 * must expect that key's type. Both enable_paywall and enable_free_trial, which the getters above
 * read, default to false here.
 */
private val defaults = mapOf(
    "admost_app_id" to "<ADMOST_APP_ID>",
    "admost_app_open_inters_zone_id" to "<ADMOST_APP_OPEN_INTERS_ZONE_ID>",
    "admost_inters_zone_id" to "<ADMOST_INTERS_ZONE_ID>",
    "enable_inters_app_open" to true,
    "enable_inters_tutorial" to true,
    "enable_inters_subscription" to true,
    "enable_inters_menu" to true,
    "menu_inters_frequency" to 3,
    "periodic_notification_enable" to true,
    "periodic_notification_title" to "\uD83D\uDEF0\uFE0F Detect radars.",
    "periodic_notification_text" to "\uD83D\uDCE1 Check radars and speed limits, stay safe.",
    "periodic_notification_hour" to 24, // saat cinsinden
    "onboarding_frequency" to "onboarding_always",
    "next_button_color" to "next_button_color_option_1",
    "next_button_position" to "next_button_position_right",
    "enable_paywall" to false,
    // Onboarding page enable flags for each page
    "onboarding_page_1_enabled" to true,
    "onboarding_page_2_enabled" to true,
    "onboarding_page_3_enabled" to true,
    "onboarding_page_4_enabled" to true,
    "onboarding_page_5_enabled" to true,
    "onboarding_page_6_enabled" to true,
    "onboarding_page_7_enabled" to true,
    // Adjust multiplier map
    "adjust_multiplier_map" to "",

    "enable_free_trial" to false

)

/**
 * Returns the same read-only map instance on every call.
 */
fun getDefaults(): Map<String, Any> {
    return defaults
}
