/*
 * Holds three user settings in a private SharedPreferences file for the whole process. initialize
 * must run before any other call, because the other functions use the lateinit preferences and
 * throw until it has. loadSettings reads fresh values on each call, with defaults of kilometers,
 * warnings on and sound level 70. The setters write asynchronously through apply.
 */
package app.radar.core

import android.content.Context
import android.content.SharedPreferences
import com.jalvibex.radar.model.DistanceUnit
import com.jalvibex.radar.model.SettingsConfig

object SettingsStore {
    private lateinit var sharedPreferences: SharedPreferences

    fun initialize(context: Context): SettingsConfig {
        sharedPreferences = context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE)
        return loadSettings()
    }

    fun loadSettings(): SettingsConfig {
        return SettingsConfig(
            distanceUnit = DistanceUnit.valueOf(
                sharedPreferences.getString(
                    "DISTANCE_UNIT",
                    "KILOMETER",
                )!!,
            ),
            enableWarning = sharedPreferences.getBoolean("ENABLE_WARNING", true),
            soundLevel = sharedPreferences.getFloat("SOUND_LEVEL", 70f),
        )
    }

    fun setDistanceUnit(distanceUnit: DistanceUnit) {
        // Stored by enum name so that loadSettings' valueOf can read it back.
        sharedPreferences.edit().putString("DISTANCE_UNIT", distanceUnit.name).apply()
    }

    fun setWarningEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean("ENABLE_WARNING", enabled).apply()
    }

    fun setSoundLevel(level: Float) {
        sharedPreferences.edit().putFloat("SOUND_LEVEL", level).apply()
    }
}
