/*
 * Holds the user's distance unit, warning toggle and sound level.
 */
package com.talralio.map.kozalakug.model

data class SettingsConfig(
    val distanceUnit: DistanceUnit,
    val enableWarning: Boolean,
    val soundLevel: Float
)
