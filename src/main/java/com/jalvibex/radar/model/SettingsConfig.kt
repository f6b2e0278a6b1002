/*
 * Bundles the chosen distance unit, warning switch and sound level.
 */
package com.jalvibex.radar.model

data class SettingsConfig(
  val distanceUnit: DistanceUnit,
  val enableWarning: Boolean,
  val soundLevel: Float
)
