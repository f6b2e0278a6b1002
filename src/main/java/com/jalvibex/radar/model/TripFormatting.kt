@file:JvmName("TripKt")

package com.jalvibex.radar.model

import app.util.kmToMiles
import app.util.msToKmh
import app.util.msToMph

private fun speedBy(i: Int, unit: DistanceUnit = DistanceUnit.KILOMETER): Float {
  return when (unit) {
    DistanceUnit.KILOMETER -> i.toFloat().msToKmh()
    DistanceUnit.MILE -> i.toFloat().msToMph()
  }
}

/**
 * Metres become kilometres first; the mile value is derived from that kilometre figure.
 */
internal fun meterBy(i: Int, unit: DistanceUnit = DistanceUnit.KILOMETER): Float {
  return when (unit) {
    DistanceUnit.KILOMETER -> i / 1000f
    DistanceUnit.MILE -> (i / 1000f).kmToMiles()
  }
}

/**
 * The converted speed is truncated, not rounded: 2.9 becomes "2".
 */
fun formatted(i: Int, distanceUnit: DistanceUnit = DistanceUnit.KILOMETER): String {
  return speedBy(i, distanceUnit).toInt().toString() + " " + distanceUnit.speedAbbreviation
}
