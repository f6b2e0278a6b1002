// Stand-in for the Adapty Android SDK 2.x (io.adapty:android-sdk): com.adapty.utils.ResultCallback.
package com.adapty.utils

fun interface ResultCallback<T> {
    fun onResult(result: AdaptyResult<T>)
}
