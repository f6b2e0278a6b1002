/*
 * Wraps another SubscriptionService and answers purchase, restore and status at once with true, so
 * the wrapped service and every error callback are bypassed for those calls. Logging, the app user
 * id and product fetching still go through to the wrapped service. SubscriptionManager places it
 * on top of the tracking layer when debug mode is on.
 */
package subscription

import android.app.Activity

// Reports every purchase, restore and entitlement check as successful.
internal class DebugSubscriptionManager(private val manager: SubscriptionService) : SubscriptionService {

    override fun purchase(
        activity: Activity,
        productItem: ProductItem,
        adMostTag: String,
        onErrorOccurred: (SubscriptionError, Boolean) -> Unit,
        onCompleted: (Boolean) -> Unit
    ) {
        // The wrapped purchase is never called, so nothing it does on completion, such as storing
        // state or sending events, happens here.
        onCompleted(true)
    }

    override fun logPurchase(success: Boolean, entitlementId: String) {
        manager.logPurchase(success, entitlementId)
    }

    override fun status(
        entitlement: String,
        onError: (SubscriptionError) -> Unit,
        callback: (Boolean) -> Unit
    ) {
        callback(true)
    }

    override val appUserId: String
        get() = manager.appUserId

    override fun restorePurchases(
        onErrorOccurred: (SubscriptionError) -> Unit,
        onCompleted: (Boolean) -> Unit
    ) {
        onCompleted(true)
    }

    override fun fetchProducts(
        name: String,
        onError: (SubscriptionError) -> Unit,
        callback: (List<ProductItem>) -> Unit
    ) {
        // Products still come from the wrapped service, so a debug paywall lists what that service
        // returns.
        manager.fetchProducts(name, onError, callback)
    }
}
