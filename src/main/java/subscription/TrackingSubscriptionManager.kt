/*
 * Decorator that stores the subscribed flag in the context before passing purchase, restore and
 * status results to the caller. On purchase it also logs and sends a paywall success or failure
 * event. Error callbacks and fetchProducts pass straight through without storing anything. Because
 * the context is held weakly, storing and events are skipped once it is gone, but callers still
 * receive every result.
 */
package subscription

import android.app.Activity
import android.content.Context
import app.extensions.logEvent
import app.extensions.setSubscribed
import java.lang.ref.WeakReference

internal class TrackingSubscriptionManager(
    private val manager: SubscriptionService,
    private val contextRef: WeakReference<Context>
) : SubscriptionService {

    override fun purchase(
        activity: Activity,
        productItem: ProductItem,
        adMostTag: String,
        onErrorOccurred: (SubscriptionError, Boolean) -> Unit,
        onCompleted: (Boolean) -> Unit
    ) {
        // Order on completion: store the flag, log with appUserId as the entitlement id, then call
        // onCompleted.
        manager.purchase(activity, productItem, adMostTag, onErrorOccurred, wrapCallback { logPurchase(it, appUserId); onCompleted(it) })
    }

    /**
     * Runs the inherited log first, then picks the event name from success.
     */
    override fun logPurchase(success: Boolean, entitlementId: String) {
        super.logPurchase(success, entitlementId)
        contextRef.get()?.run {
            logEvent(if (success) "paywall_purchase_successful" else "paywall_purchase_fail")
        }
    }

    override fun status(
        entitlement: String,
        onError: (SubscriptionError) -> Unit,
        callback: (Boolean) -> Unit
    ) {
        // This wrapper is how the startup check in initialize updates the stored flag.
        manager.status(entitlement, onError, wrapCallback(callback))
    }

    override val appUserId: String
        get() = manager.appUserId

    override fun restorePurchases(
        onErrorOccurred: (SubscriptionError) -> Unit,
        onCompleted: (Boolean) -> Unit
    ) {
        // A failed restore also stores false, so an unsuccessful restore overwrites an earlier
        // true.
        manager.restorePurchases(onErrorOccurred, wrapCallback(onCompleted))
    }

    override fun fetchProducts(
        name: String,
        onError: (SubscriptionError) -> Unit,
        callback: (List<ProductItem>) -> Unit
    ) {
        manager.fetchProducts(name, onError, callback)
    }

    // Stores the subscription state before passing the result on.
    private fun wrapCallback(callback: (Boolean) -> Unit): (Boolean) -> Unit {
        // If the context has been collected, only the store is skipped and callback still runs.
        return { value ->
            contextRef.get()?.setSubscribed(value)
            callback(value)
        }
    }
}
