// Stand-in for the Adapty Android SDK 2.x (io.adapty:android-sdk): com.adapty.models.AdaptyPaywall.
package com.adapty.models

class AdaptyPaywall(
    val placementId: String,
    val name: String,
    val vendorProductIds: List<String>,
)
