// Stand-in for the Adapty Android SDK 2.x (io.adapty:android-sdk): com.adapty.errors.AdaptyError
// and AdaptyErrorCode, with the codes this stand-in reports.
package com.adapty.errors

class AdaptyError(
    val originalError: Throwable? = null,
    message: String,
    val adaptyErrorCode: AdaptyErrorCode,
) : Exception(message, originalError)

enum class AdaptyErrorCode {
    UNKNOWN,
    ADAPTY_NOT_INITIALIZED,
    PRODUCT_NOT_FOUND,
    BILLING_UNAVAILABLE,
    BAD_REQUEST,
}
