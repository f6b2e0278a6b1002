// Stand-in for the Adapty Android SDK 2.x (io.adapty:android-sdk): com.adapty.utils.ErrorCallback,
// called with null on success.
package com.adapty.utils

import com.adapty.errors.AdaptyError

fun interface ErrorCallback {
    fun onResult(error: AdaptyError?)
}
