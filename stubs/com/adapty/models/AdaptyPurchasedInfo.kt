// Stand-in for the Adapty Android SDK 2.x (io.adapty:android-sdk): com.adapty.models.AdaptyPurchasedInfo,
// the profile after a purchase and the store's purchase record.
package com.adapty.models

import com.android.billingclient.api.Purchase

class AdaptyPurchasedInfo(val profile: AdaptyProfile, val purchase: Purchase)
