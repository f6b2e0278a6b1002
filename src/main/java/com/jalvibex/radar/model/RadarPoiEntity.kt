package com.jalvibex.radar.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A radar point of the bundled radar database: x is the longitude, y the latitude and speed the
 * speed limit in km/h.
 */
@Entity(tableName = "radar_table")
data class RadarPoiEntity(
  @PrimaryKey
  @ColumnInfo(name = "id")
  val id: Int,

  @ColumnInfo(name = "x")
  val x: Double,

  @ColumnInfo(name = "y")
  val y: Double,

  @ColumnInfo(name = "speed")
  val speed: Int,
)
