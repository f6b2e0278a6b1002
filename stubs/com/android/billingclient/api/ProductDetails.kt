// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here):
// com.android.billingclient.api.ProductDetails, the store listing of a product.
package com.android.billingclient.api

class ProductDetails(
    val productId: String,
    val name: String,
    val title: String,
    val description: String,
)
