/*
 * Drops one of the two weekly products from the offers, chosen by the trial switch.
 */
package app.offers

import products.ProductType
import subscription.ProductItem

object OfferFilter {
    /**
     * With the free trial on, the weekly offer is the trial one; with it off, the plain weekly one.
     */
    fun filterOffers(offers: List<ProductItem>, trial: Boolean): List<ProductItem> {
        val hidden = if (trial) ProductType.WEEKLY.productId else ProductType.WEEKLY_TRIAL.productId
        // Matches by id; a list without that id is returned whole.
        return offers.filter { it.id != hidden }
    }
}
