/*
 * Each control carries a fixed event name; SWITCH_FREE_TRIAL's ends in an underscore as written.
 */
package app.offers

/**
 * The paywall's controls and the analytics event each one logs.
 */
enum class PaywallButton(val eventName: String) {
    CLOSE("paywall_button_close"),
    CONTINUE("paywall_button_continue"),
    RESTORE("paywall_button_restore"),
    SWITCH_FREE_TRIAL("paywall_switch_free_trial_"),
}
