/*
 * Converts stored meters and meters-per-second values into the requested unit, defaulting to
 * kilometers. Speeds are shown as whole numbers followed by the unit's speed label.
 */
@file:JvmName("TripKt")

package com.jalvibex.radar.model

import app.util.kmToMiles
import app.util.msToKmh
import app.util.msToMph

private fun speedBy(metersPerSecond: Int, unit: DistanceUnit = DistanceUnit.KILOMETER): Float {
  return when (unit) {
    DistanceUnit.KILOMETER -> metersPerSecond.toFloat().msToKmh()
    DistanceUnit.MILE -> metersPerSecond.toFloat().msToMph()
  }
}

internal fun meterBy(meters: Int, unit: DistanceUnit = DistanceUnit.KILOMETER): Float {
  return when (unit) {
    // For example, 1500 m becomes 1.5 km.
    DistanceUnit.KILOMETER -> meters / 1000f
    DistanceUnit.MILE -> (meters / 1000f).kmToMiles()
  }
}

fun formatted(metersPerSecond: Int, distanceUnit: DistanceUnit = DistanceUnit.KILOMETER): String {
  // toInt truncates rather than rounds, so a converted 35.9 shows as "35".
  return speedBy(metersPerSecond, distanceUnit).toInt().toString() + " " + distanceUnit.speedAbbreviation
}
