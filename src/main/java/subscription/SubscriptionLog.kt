/*
 * String extensions that send a message to Logcat under fixed info and error tags.
 */
package subscription

import android.util.Log

internal fun String.logInfo() {
    Log.i("EasySubscription-INFO", this)
}

internal fun String.logError() {
    Log.e("EasySubscription-ERROR", this)
}
