/*
 * Common contract of the base service, the tracking and debug layers, and SubscriptionManager. It
 * inherits the logging hooks from SubscriptionListener. status defaults to the app user id and
 * ignores errors. trackIap reports an in-app purchase to AdMost through the companion.
 */
package subscription

import admost.sdk.base.AdMost
import android.app.Activity

interface SubscriptionService : SubscriptionListener {

    val appUserId: String

    fun purchase(
        activity: Activity,
        productItem: ProductItem,
        adMostTag: String,
        onErrorOccurred: (SubscriptionError, Boolean) -> Unit,
        onCompleted: (Boolean) -> Unit
    )

    fun restorePurchases(
        onErrorOccurred: (SubscriptionError) -> Unit,
        onCompleted: (Boolean) -> Unit
    )

    /**
     * The default entitlement reads appUserId on the receiving instance at call time.
     */
    fun status(
        entitlement: String = appUserId,
        onError: (SubscriptionError) -> Unit = {},
        callback: (Boolean) -> Unit
    )

    fun fetchProducts(
        name: String,
        onError: (SubscriptionError) -> Unit,
        callback: (List<ProductItem>) -> Unit
    )

    fun trackIap(
        purchaseData: String,
        transactionId: String?,
        amount: Double,
        currency: String,
        adMostTag: String
    ) {
        // Delegates to the companion, so implementations share one AdMost path unless they
        // override this.
        IapTracker.trackIap(purchaseData, transactionId, amount, currency, adMostTag)
    }

    companion object IapTracker {
        fun trackIap(
            purchaseData: String,
            transactionId: String?,
            amount: Double,
            currency: String,
            adMostTag: String
        ) {
            // The single tag is wrapped in a one-element array.
            AdMost.getInstance()
                .trackIAP(purchaseData, transactionId, amount, currency, arrayOf(adMostTag), false)
        }
    }
}
