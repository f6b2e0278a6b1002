// Stand-in for the Adapty Android SDK 2.x (io.adapty:android-sdk, not served here): com.adapty.Adapty.
// Paywalls and products come from the class-path file adapty/store.json (placement ids with their
// product ids; each product with its store listing, price, period and the access level it grants).
// No store is reachable: the profile has no active access level, and purchases and restores fail as
// billing unavailable, unless a test turns billing on with setBillingAvailableForTest(true).
// As the SDK's, results reach the callback on the main thread, a network round trip after the call.
package com.adapty

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.adapty.models.AdaptyAttributionSource
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.adapty.models.AdaptyProductSubscriptionDetails
import com.adapty.models.AdaptyProductSubscriptionPeriod
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchasedInfo
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ErrorCallback
import com.adapty.utils.ResultCallback
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import org.json.JSONObject
import java.math.BigDecimal

object Adapty {
    private const val ROUND_TRIP_MILLIS = 300L
    private var activated = false
    private var billingAvailable = false
    private val grantedAccessLevels = linkedSetOf<String>()

    private val store: JSONObject by lazy {
        JSONObject(Adapty::class.java.getResourceAsStream("/adapty/store.json")!!.bufferedReader().use { it.readText() })
    }

    /** Test hook: with true, purchases and restores go through; either call forgets earlier purchases. */
    @JvmStatic
    fun setBillingAvailableForTest(available: Boolean) {
        billingAvailable = available
        grantedAccessLevels.clear()
    }

    /**
     * In this stub both arguments are ignored and only a flag is set, whereas the real SDK
     * activates with the given public key.
     */
    fun activate(context: Context, appKey: String) {
        activated = true
    }

    fun getProfile(callback: ResultCallback<AdaptyProfile>) {
        answer(callback, if (activated) AdaptyResult.Success(profile()) else error(AdaptyErrorCode.ADAPTY_NOT_INITIALIZED, "Adapty is not activated"))
    }

    /**
     * The locale is ignored in this stub, while the real SDK uses it to pick the paywall's
     * localisation.
     */
    fun getPaywall(placementId: String, locale: String? = null, callback: ResultCallback<AdaptyPaywall>) {
        if (!activated) return answer(callback, error(AdaptyErrorCode.ADAPTY_NOT_INITIALIZED, "Adapty is not activated"))
        val productIds = store.getJSONObject("placements").optJSONArray(placementId)
            ?: return answer(callback, error(AdaptyErrorCode.BAD_REQUEST, "No paywall for placement $placementId"))
        answer(callback, AdaptyResult.Success(AdaptyPaywall(placementId, placementId, List(productIds.length()) { productIds.getString(it) })))
    }

    fun getPaywallProducts(paywall: AdaptyPaywall, callback: ResultCallback<List<AdaptyPaywallProduct>>) {
        val products = store.getJSONObject("products")
        answer(callback, AdaptyResult.Success(paywall.vendorProductIds.filter(products::has).map { id ->
            val product = products.getJSONObject(id)
            AdaptyPaywallProduct(
                vendorProductId = id,
                paywallName = paywall.name,
                price = AdaptyPaywallProduct.Price(BigDecimal(product.getString("price")), product.getString("currency")),
                subscriptionDetails = product.optString("period").takeIf { it.isNotEmpty() }?.let {
                    AdaptyProductSubscriptionDetails(AdaptyProductSubscriptionPeriod(AdaptyPeriodUnit.valueOf(it), product.getInt("units")))
                },
                productDetails = ProductDetails(id, product.getString("name"), product.getString("title"), product.getString("description")),
            )
        }))
    }

    /**
     * No purchase screen is shown here, and the access level is granted at once. The real SDK
     * launches the Google Play billing flow on the activity.
     */
    fun makePurchase(activity: Activity, product: AdaptyPaywallProduct, callback: ResultCallback<AdaptyPurchasedInfo?>) {
        if (!activated) return answer(callback, error(AdaptyErrorCode.ADAPTY_NOT_INITIALIZED, "Adapty is not activated"))
        if (!billingAvailable) return answer(callback, error(AdaptyErrorCode.BILLING_UNAVAILABLE, "Billing service is unavailable on this device"))
        val listing = store.getJSONObject("products").optJSONObject(product.vendorProductId)
            ?: return answer(callback, error(AdaptyErrorCode.PRODUCT_NOT_FOUND, "No product ${product.vendorProductId}"))
        grantedAccessLevels += listing.getString("accessLevel")
        val purchaseJson = JSONObject()
            .put("productId", product.vendorProductId)
            .put("packageName", activity.packageName)
            .put("purchaseTime", System.currentTimeMillis())
            .toString()
        // No store key signs the purchase here, so the signature is empty.
        answer(callback, AdaptyResult.Success(AdaptyPurchasedInfo(profile(), Purchase(purchaseJson, ""))))
    }

    fun restorePurchases(callback: ResultCallback<AdaptyProfile>) {
        answer(callback, when {
            !activated -> error(AdaptyErrorCode.ADAPTY_NOT_INITIALIZED, "Adapty is not activated")
            !billingAvailable -> error(AdaptyErrorCode.BILLING_UNAVAILABLE, "Billing service is unavailable on this device")
            else -> AdaptyResult.Success(profile())
        })
    }

    /**
     * The attribution and its source are ignored in this stub, and only activation decides the
     * answer. The real SDK sends the attribution on to Adapty.
     */
    fun updateAttribution(attribution: Any, source: AdaptyAttributionSource, callback: ErrorCallback) {
        val failure = if (activated) null else AdaptyError(message = "Adapty is not activated", adaptyErrorCode = AdaptyErrorCode.ADAPTY_NOT_INITIALIZED)
        Handler(Looper.getMainLooper()).postDelayed({ callback.onResult(failure) }, ROUND_TRIP_MILLIS)
    }

    private fun <T> answer(callback: ResultCallback<T>, result: AdaptyResult<T>) {
        Handler(Looper.getMainLooper()).postDelayed({ callback.onResult(result) }, ROUND_TRIP_MILLIS)
    }

    private fun profile() = AdaptyProfile(grantedAccessLevels.associateWith { AdaptyProfile.AccessLevel(it, true) })

    private fun error(code: AdaptyErrorCode, message: String) = AdaptyResult.Error(AdaptyError(message = message, adaptyErrorCode = code))
}
