package app.billing.paywall

import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import subscription.ProductItem
import subscription.ProductPeriod

/** Internal wrapper to adapt AdaptyPaywallProduct to the common ProductItem interface. */
internal class PaywallProductWrapper(
    internal val paywallProduct: AdaptyPaywallProduct
) : ProductItem {

    // Product details read when the stored fields are initialised
    private val productDetails get() = paywallProduct.productDetails
    /**
     * These fields are captured once at construction time and do not follow later changes to
     * productDetails.
     */
    private val productId = productDetails.productId
    private val productName = productDetails.name
    private val description = productDetails.description
    private val title = productDetails.title

    // Subscription period unit required by type property
    private val subscriptionPeriodUnit get() =
        paywallProduct.subscriptionDetails?.subscriptionPeriod?.unit
            ?: AdaptyPeriodUnit.UNKNOWN

    /**
     * When subscription details or their period are missing, the unit falls back to
     * AdaptyPeriodUnit.UNKNOWN before mapping.
     */
    override val type: ProductPeriod = AdaptyMappers.mapPeriodUnit(subscriptionPeriodUnit)
    override val sku: String = productName
    /**
     * Currency and price are read from paywallProduct on every access rather than stored.
     */
    override val name2: String get() = paywallProduct.price.currencyCode
    override val price: Double get() = paywallProduct.price.amount.toDouble()
    override val currency: String get() = paywallProduct.price.currencyCode
    override val rawPrice: Double get() = paywallProduct.price.amount.toDouble()
    override val id: String = productId

    // annual is true only when type is ANNUAL
    override val isActive: Boolean = type == ProductPeriod.ANNUAL
}
