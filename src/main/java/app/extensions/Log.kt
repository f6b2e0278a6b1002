/*
 * Writes the receiver string to the debug log under the given tag.
 */
package app.extensions

import android.util.Log

fun String.logDebug(tag: String = "EASYAD_LOG") {
    Log.d(tag, this)
}
