/*
 * Purchase, restore, paywall display and SDK configuration outcomes passed to paywall event
 * callbacks.
 */
package app.billing.paywall

enum class PaywallEvent {
    PURCHASE_STARTED,
    PURCHASE_SUCCESSFUL,
    PURCHASE_FAILED,
    RESTORE_STARTED,
    RESTORE_SUCCESSFUL,
    RESTORE_FAILED,
    PAYWALL_DISPLAYED,
    PAYWALL_CLOSED,
    ADAPTY_CONFIGURED,
    ADAPTY_CONFIGURED_FAILED,
}
