/*
 * Parses a JSON object string into a map that keeps only its numeric entries, and returns null if
 * parsing fails.
 */
package app.extensions

import android.util.Log
import org.json.JSONObject

fun String.parseJsonToDoubleMap(): Map<String, Double>? {
    return try {
        val jsonObject = JSONObject(this)

        jsonObject.keys().asSequence().mapNotNull { key ->
            val numericValue = jsonObject.optDouble(key, Double.NaN)
            if (numericValue.isNaN().not()) key to numericValue
            else null
        }.toMap()
    } catch (e: Exception) {
        e.message?.let { Log.d("StringExtensions", "getJsonObject() error : $it") }
        null
    }
}
