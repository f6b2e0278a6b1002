package com.talralio.map.kozalakug.activities

import com.adapty.models.AdaptyPaywall
import com.adapty.ui.AdaptyUI

/**
 * FirstActivity.onCreate passes this as the paywall-received callback.
 */
internal object PaywallListener {
    fun onPaywallReceived(paywall: Pair<AdaptyPaywall, AdaptyUI.ViewConfiguration?>) {
        // The received paywall is not shown from here.
    }
}
