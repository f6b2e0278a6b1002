// Stand-in for the Adapty Android SDK 2.x (io.adapty:android-sdk): com.adapty.models.AdaptyPaywallProduct
// with its Price and subscription details.
package com.adapty.models

import com.android.billingclient.api.ProductDetails
import java.math.BigDecimal

class AdaptyPaywallProduct(
    val vendorProductId: String,
    val paywallName: String,
    val price: Price,
    val subscriptionDetails: AdaptyProductSubscriptionDetails?,
    val productDetails: ProductDetails,
) {
    class Price(val amount: BigDecimal, val currencyCode: String)
}

class AdaptyProductSubscriptionDetails(val subscriptionPeriod: AdaptyProductSubscriptionPeriod)

class AdaptyProductSubscriptionPeriod(val unit: AdaptyPeriodUnit, val numberOfUnits: Int)
