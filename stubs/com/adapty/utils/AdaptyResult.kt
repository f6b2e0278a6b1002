// Stand-in for the Adapty Android SDK 2.x (io.adapty:android-sdk), which is not served here:
// com.adapty.utils.AdaptyResult, the outcome every Adapty call hands to its callback.
package com.adapty.utils

import com.adapty.errors.AdaptyError

sealed class AdaptyResult<out T> {
    class Success<T>(val value: T) : AdaptyResult<T>()
    class Error(val error: AdaptyError) : AdaptyResult<Nothing>()
}
