/*
 * Implements SubscriptionService on the Adapty SDK. Each operation makes one asynchronous Adapty
 * call and turns its Success or Error result into the caller's callbacks, with errors converted
 * through AdaptyMappers.mapError. Loading products takes two steps: first the named paywall, then
 * its products, which come back wrapped as PaywallProductWrapper. The purchase method accepts only
 * those wrappers. Purchase and restore judge premium status by the access level keyed by
 * appUserId, while status checks whichever entitlement key the caller passes.
 */
package app.billing.paywall

import android.app.Activity
import app.extensions.logEvent
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyResult
import subscription.ProductItem
import subscription.SubscriptionError
import subscription.SubscriptionService
import java.util.Locale

internal class AdaptyBilling : SubscriptionService {
    /**
     * Returned as appUserId, which isPremiumActive also uses as the access-level key, so purchase
     * and restore check the level named premium.
     */
    private val defaultEntitlementId = "premium"

    /**
     * Second step of fetchProducts: loads the products of a paywall that has already been fetched
     * and returns them wrapped, so purchase can later unwrap the Adapty product.
     */
    private fun fetchPaywallProducts(
      paywall: AdaptyResult.Success<AdaptyPaywall>,
      onError: (SubscriptionError) -> Unit,
      callback: (List<PaywallProductWrapper>) -> Unit,
    ) {
      Adapty.getPaywallProducts(paywall.value) { result ->
        when (result) {
          is AdaptyResult.Success -> {
            logProductCount(result.value.size)
            callback.invoke(result.value.map(::PaywallProductWrapper))
          }
          is AdaptyResult.Error -> {
            logFetchError("${result.error.message}")
            onError.invoke(AdaptyMappers.mapError(result))
          }
        }
      }
    }

    /**
     * In this code onErrorOccurred always gets false as its second argument, and onCompleted
     * receives whether the premium access level is active once the purchase finishes.
     */
    override fun purchase(
      activity: Activity,
      productItem: ProductItem,
      adMostTag: String,
      onErrorOccurred: (SubscriptionError, Boolean) -> Unit,
      onCompleted: (Boolean) -> Unit,
    ) {
      // Items that are not PaywallProductWrapper end the call here with an error.
      val paywallProduct = (productItem as? PaywallProductWrapper)?.paywallProduct
              ?: return onErrorOccurred(SubscriptionError(-1, "${productItem.id} is not an Adapty product"), false)

      Adapty.makePurchase(activity, paywallProduct) { result ->
        when (result) {
          is AdaptyResult.Success -> {
            val purchasedInfo = result.value

            // A success without purchase info is logged, sent as an analytics event and reported
            // as an error, so the stored subscription state is left as it was.
            if (purchasedInfo == null) {
              logPurchaseError(
                appUserId,
                "AdaptyPurchasedInfo is returned null, it is because of cross-grade with " +
                        "DEFERRED proration mode",
              )
              activity.logEvent("adapty_purchase_returned_null")
              onErrorOccurred(SubscriptionError(-1, "The subscription change takes effect at the next renewal"), false)
              return@makePurchase
            }

            val isPremiumActive = isPremiumActive(purchasedInfo.profile)
            logPurchase(isPremiumActive)
            // The caller gets the result before trackIap runs.
            onCompleted.invoke(isPremiumActive)

            // Passes the store purchase's original JSON and signature along with the product price
            // as a Double, so a price of 4.99 in USD goes in as 4.99 and USD.
            trackIap(purchasedInfo.purchase.originalJson, purchasedInfo.purchase.signature, paywallProduct.price.amount.toDouble(), paywallProduct.price.currencyCode, adMostTag)
          }
          is AdaptyResult.Error ->  {
            logPurchaseError(appUserId, "${result.error.message}")
            onErrorOccurred.invoke(AdaptyMappers.mapError(result), false)
          }
        }
      }
    }

    /**
     * Checks the entitlement key the caller gives, not appUserId. A missing or inactive access
     * level under that key gives false, so status("pro") on a profile holding only premium returns
     * false.
     */
    override fun status(
        entitlement: String,
        onError: (SubscriptionError) -> Unit,
        callback: (Boolean) -> Unit,
    ) {
      Adapty.getProfile { result ->
        when (result) {
          is AdaptyResult.Success -> {
            val isActive =
                result.value.accessLevels[entitlement]?.isActive ?: false
            logSubscriptionResult(isActive, entitlement)
            callback.invoke(isActive)
          }
          is AdaptyResult.Error -> {
            logSubscriptionError(entitlement, "${result.error.message}")
            onError.invoke(AdaptyMappers.mapError(result))
          }
        }
      }
    }

    /**
     * Returns the fixed string premium rather than an identifier taken from the profile. It labels
     * log entries and is the key isPremiumActive checks.
     */
    override val appUserId: String get() = defaultEntitlementId

    override fun restorePurchases(
        onErrorOccurred: (SubscriptionError) -> Unit,
        onCompleted: (Boolean) -> Unit,
    ) {
      Adapty.restorePurchases { result ->
        when (result) {
          is AdaptyResult.Success -> {
            // Restore reports true only when the restored profile has an active access level under
            // appUserId.
            val isActive = isPremiumActive(result.value)
            logRestoreResult(isActive, appUserId)
            onCompleted.invoke(isActive)
          }
          is AdaptyResult.Error -> {
            logRestoreError(appUserId, "${result.error.message}")
            onErrorOccurred.invoke(AdaptyMappers.mapError(result))
          }
        }
      }
    }

    override fun fetchProducts(
      name: String,
      onError: (SubscriptionError) -> Unit,
      callback: (List<ProductItem>) -> Unit,
    ) {
      // Requests the paywall localized to the device language code, such as en for English
      // locales. If this step fails, no product request is made.
      Adapty.getPaywall(name, Locale.getDefault().language) { result ->
        when (result) {
          is AdaptyResult.Success ->  {
            fetchPaywallProducts(result, onError = onError, callback = callback)
          }
          is AdaptyResult.Error -> {
            logFetchError("${result.error.message}")
            onError.invoke(AdaptyMappers.mapError(result))
          }
        }
      }
    }

    private fun isPremiumActive(profile: AdaptyProfile): Boolean =
            AdaptyMappers.isAccessLevelActive(profile, appUserId)
}
