/*
 * In-memory key-value store: setDefaults fills one shared map and typed getters convert whatever
 * is stored; isEnabled and getConfigString are plain aliases for getBoolean and getString.
 */
package config

import android.content.Context

/**
 * The app's remote config. No Firebase Remote Config service is reachable, so every value is the
 * default registered through remoteconfig.RemoteConfigLoader, as the real one answers before its
 * first fetch. Missing keys read as false, "" and 0.
 */
object RemoteConfig {
    private val values = mutableMapOf<String, Any>()

    /**
     * Keys already present are overwritten; other keys keep their values.
     */
    fun setDefaults(defaults: Map<String, Any>) {
        values.putAll(defaults)
    }

    /**
     * There is nothing to fetch, so the defaults stay active and onCompleted runs at once.
     */
    fun initialize(context: Context, consentDialogEnabled: Boolean, onCompleted: () -> Unit) {
        onCompleted()
    }

    /**
     * A String is true only for "true" in any letter case, so "1" or "yes" reads as false.
     */
    fun getBoolean(key: String): Boolean = when (val value = values[key]) {
        is Boolean -> value
        is String -> value.toBoolean()
        else -> false
    }

    fun isEnabled(key: String): Boolean = getBoolean(key)

    fun getString(key: String): String = values[key]?.toString() ?: ""

    fun getConfigString(key: String): String = getString(key)

    /**
     * Numbers truncate toward zero, so 2.9 gives 2; a String such as "2.5" that is not a whole
     * number reads as 0.
     */
    fun getLong(key: String): Long = when (val value = values[key]) {
        is Number -> value.toLong()
        is String -> value.toLongOrNull() ?: 0L
        else -> 0L
    }
}
