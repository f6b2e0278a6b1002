/*
 * Default logging hooks that every SubscriptionService inherits. Outcomes go to the info log and
 * failures to the error log through SubscriptionLog. An implementation can override a hook to add
 * side effects, as TrackingSubscriptionManager does for logPurchase.
 */
package subscription

interface SubscriptionListener {

    fun logFetchError(errorMessage: String) {
        "Error occurred while fetching product items : $errorMessage".logError()
    }

    fun logProductCount(productCount: Int) {
        // A zero or negative count logs the not-found message.
        if (productCount > 0)
            "$productCount product items found.".logInfo()
        else
            "Could not find any product items!".logInfo()
    }

    /**
     * When it is called without an id, the message shows empty quotes; overrides keep this default
     * because Kotlin does not let them redeclare it.
     */
    fun logPurchase(success: Boolean, entitlementId: String = "") {
        if (success)
            "Purchased with '$entitlementId' entitlement id.".logInfo()
        else
            "No purchase with '$entitlementId' entitlement id!".logInfo()
    }

    fun logPurchaseError(entitlementId: String, errorMessage: String) {
        "Purchase error with '$entitlementId' entitlement id: $errorMessage".logError()
    }

    /**
     * Same success and failure split as logPurchase.
     */
    fun logRestoreResult(success: Boolean, entitlementId: String) {
        if (success)
            "Restored purchase with '$entitlementId' entitlement id.".logInfo()
        else
            "No Restored purchase with '$entitlementId' entitlement id!".logInfo()
    }

    fun logRestoreError(entitlementId: String, errorMessage: String) {
        "Restore purchase error with '$entitlementId' entitlement id: $errorMessage".logError()
    }

    fun logSubscriptionError(entitlementId: String, errorMessage: String) {
        "Subscription error with '$entitlementId' entitlement id: $errorMessage".logError()
    }

    fun logSubscriptionResult(success: Boolean, entitlementId: String) {
        if (success)
            "Subscribed with '$entitlementId' entitlement id.".logInfo()
        else
            "No subscription with '$entitlementId' entitlement id!".logInfo()
    }

}
