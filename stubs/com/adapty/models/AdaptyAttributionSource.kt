// Stand-in for the Adapty Android SDK 2.x (io.adapty:android-sdk):
// com.adapty.models.AdaptyAttributionSource (the source this app uses).
package com.adapty.models

enum class AdaptyAttributionSource { ADJUST }
