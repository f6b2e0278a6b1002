/*
 * Writes one string to the given SharedPreferences under a fixed key and reads it back, giving
 * premium_unknown when nothing was saved.
 */
package analytics

import android.content.SharedPreferences

/**
 * Remembers where the user was sent to the paywall from (for example "premium_app_open"); the
 * saved source is the tag sent with a purchase.
 */
object AnalyticsTracker {
    private const val KEY_PREMIUM_SOURCE = "premium_source"
    private const val UNKNOWN_SOURCE = "premium_unknown"

    fun saveSource(prefs: SharedPreferences, source: String) {
        // apply() writes to disk in the background, but getPremiumTag on the same preferences
        // object sees the new value at once.
        prefs.edit().putString(KEY_PREMIUM_SOURCE, source).apply()
    }

    fun getPremiumTag(prefs: SharedPreferences): String =
        prefs.getString(KEY_PREMIUM_SOURCE, null) ?: UNKNOWN_SOURCE
}

fun SharedPreferences.trackSource(source: String) = AnalyticsTracker.saveSource(this, source)

fun SharedPreferences.logEvent(event: String) = AnalyticsTracker.saveSource(this, event)
