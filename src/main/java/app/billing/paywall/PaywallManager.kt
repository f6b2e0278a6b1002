/*
 * Loads an Adapty paywall for a placement in the device language, then requests its AdaptyUI view
 * configuration and hands both as a pair to onLoad. Control runs loadPaywall, then the
 * Adapty.getPaywall callback, onPaywallResult, fetchViewConfiguration and
 * onViewConfigurationResult, and finally onLoad. A failure at either stage is logged and onLoad is
 * not called. loadGlobalPaywall wraps the same path but clears the object's shared
 * cachedConfiguration first and stores the new pair before forwarding it.
 */
package app.billing.paywall

import android.util.Log
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.AdaptyUI
import com.adapty.utils.AdaptyResult
import java.util.Locale

object PaywallManager {
    /**
     * Cleared at the start of loadGlobalPaywall and filled again when that load delivers its pair.
     */
    private var cachedConfiguration: Pair<AdaptyPaywall, AdaptyUI.ViewConfiguration>? = null

    private fun fetchViewConfiguration(
        paywall: AdaptyPaywall,
        onLoad: (Pair<AdaptyPaywall, AdaptyUI.ViewConfiguration>) -> Unit
    ) {
        AdaptyUI.getViewConfiguration(paywall) { result ->
            onViewConfigurationResult(paywall, onLoad, result)
        }
    }

    private fun onViewConfigurationResult(
        paywall: AdaptyPaywall,
        onLoad: (Pair<AdaptyPaywall, AdaptyUI.ViewConfiguration>) -> Unit,
        result: AdaptyResult<*>
    ) {
        when (result) {
            is AdaptyResult.Success -> {
                Log.i("AdaptyPaywallManager", "Paywall configuration of ${paywall.placementId} loaded")
                // The result is typed AdaptyResult<*>, so the value must be cast; any other value
                // type would throw ClassCastException here.
                onLoad.invoke(paywall to (result.value as AdaptyUI.ViewConfiguration))
            }
            is AdaptyResult.Error -> {
                Log.e("AdaptyPaywallManager", result.error.message.toString())
            }
        }
    }

    private fun onPaywallResult(
        onLoad: (Pair<AdaptyPaywall, AdaptyUI.ViewConfiguration>) -> Unit,
        onEvent: ((PaywallEvent, AdaptyPaywallProduct?) -> Unit)?,
        result: AdaptyResult<*>
    ) {
        when (result) {
            is AdaptyResult.Success -> {
                val paywall = result.value as AdaptyPaywall
                fetchViewConfiguration(paywall, onLoad)
                // Fires as soon as the paywall arrives, before the view configuration request
                // completes, so a listener cannot assume onLoad has already run.
                onEvent?.invoke(PaywallEvent.ADAPTY_CONFIGURED, null)
            }
            is AdaptyResult.Error -> {
                // On failure, onLoad is never invoked, so callers waiting on it get no call.
                onEvent?.invoke(PaywallEvent.ADAPTY_CONFIGURED_FAILED, null)
                Log.e("AdaptyPaywallManager", result.error.message.toString())
            }
        }
    }

    fun loadPaywall(
        placementId: String,
        onLoad: (Pair<AdaptyPaywall, AdaptyUI.ViewConfiguration>) -> Unit,
        onEvent: ((PaywallEvent, AdaptyPaywallProduct?) -> Unit)?
    ) {
        Log.i("AdaptyPaywallManager", "Loading paywall configuration with $placementId")
        // Only the language code is passed, for example "en" for an en_US locale, so the region is
        // dropped.
        val locale = Locale.getDefault().language
        Adapty.getPaywall(placementId, locale) { result ->
            onPaywallResult(onLoad, onEvent, result)
        }
    }

    fun loadGlobalPaywall(
        placementId: String,
        onLoad: (Pair<AdaptyPaywall, AdaptyUI.ViewConfiguration>) -> Unit,
        onEvent: ((PaywallEvent, AdaptyPaywallProduct?) -> Unit)?
    ) {
        // Cleared before the request so that a failed load leaves the cache empty rather than
        // holding the previous pair.
        cachedConfiguration = null
        Log.i("AdaptyPaywallManager", "Loading global paywall configuration with $placementId")
        loadPaywall(placementId, { config ->
            setCachedConfiguration(config)
            onLoad.invoke(config)
        }, onEvent)
    }

    fun setCachedConfiguration(configuration: Pair<AdaptyPaywall, AdaptyUI.ViewConfiguration>) {
        cachedConfiguration = configuration
    }
}
