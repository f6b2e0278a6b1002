// Stand-in for the Adapty Android SDK 2.x (io.adapty:android-sdk): com.adapty.models.AdaptyPeriodUnit.
package com.adapty.models

enum class AdaptyPeriodUnit { DAY, WEEK, MONTH, YEAR, UNKNOWN }
