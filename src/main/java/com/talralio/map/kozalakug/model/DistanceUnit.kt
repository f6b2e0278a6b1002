/*
 * Defines the two distance units, each with a distance label and a speed label.
 */
package com.talralio.map.kozalakug.model

enum class DistanceUnit(val abbreviation: String, val speedAbbreviation: String) {
    MILE("MILE", "MPH"),
    KILOMETER("KM", "KM/H")
}
