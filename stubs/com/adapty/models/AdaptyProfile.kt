// Stand-in for the Adapty Android SDK 2.x (io.adapty:android-sdk): com.adapty.models.AdaptyProfile,
// with the access levels keyed by their id.
package com.adapty.models

class AdaptyProfile(val accessLevels: Map<String, AccessLevel>) {
    class AccessLevel(val id: String, val isActive: Boolean)
}
