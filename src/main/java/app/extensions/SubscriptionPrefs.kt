/*
 * Stores and reads a subscribed flag in the "EasyAd" preferences file; with a null Context, it
 * reads as not subscribed and skips writing.
 */
package app.extensions

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

/**
 * Uses a preferences file named after the package, which is separate from the file that holds the
 * subscription flag.
 */
fun Context.getDefaultPrefs(): SharedPreferences =
    getSharedPreferences(packageName, Context.MODE_PRIVATE)

fun Context?.isSubscribed(): Boolean {
    val sharedPref = this?.getSharedPreferences("EasyAd", Context.MODE_PRIVATE) ?: return false

    return sharedPref.getBoolean("subscribed", false)
}

fun Context?.setSubscribed(isSubscribed: Boolean): Unit? {
    val sharedPref = this?.getSharedPreferences("EasyAd", Context.MODE_PRIVATE) ?: return null
    with(sharedPref.edit()) {
        putBoolean("subscribed", isSubscribed)
        // commit writes synchronously, so the flag is on disk before the log line below runs.
        commit()
        Log.d("SharedPrefExtensions", "Subscription status saved as $isSubscribed")
    }
    return Unit
}
