/*
 * Room entity for one recorded trip, storing distance in meters and integer speeds that the
 * formatters treat as meters per second. Formatting helpers convert these through the top-level
 * functions in TripFormatting into the unit passed by the caller. A nested DAO reads, inserts and
 * deletes trips.
 */
package com.jalvibex.radar.model

import androidx.lifecycle.LiveData
import androidx.room.ColumnInfo
import androidx.room.Delete
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import java.text.DecimalFormat

@Entity(tableName = "trip_table")
data class Trip(
  @field:ColumnInfo(name = "date")
  val date: Long,

  @field:ColumnInfo(name = "distance_in_meter")
  val distanceInMeter: Int,

  @field:ColumnInfo(name = "average_speed")
  val averageSpeed: Int,

  @field:ColumnInfo(name = "max_speed")
  val maxSpeed: Int,

  @field:ColumnInfo(name = "duration")
  val duration: Long,

  @field:ColumnInfo(name = "route_image_path")
  val routeImagePath: String? = null
) {

  /**
   * Declared in the body, so equals, hashCode, copy and toString ignore it; at 0 Room assigns a
   * new id on insert.
   */
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "_id")
  var id = 0L

  fun averageSpeedFormatted(distanceUnit: DistanceUnit): String {
    return formatted(averageSpeed, distanceUnit)
  }

  fun maxSpeedFormatted(distanceUnit: DistanceUnit): String {
    return formatted(maxSpeed, distanceUnit)
  }

  fun distanceFormatted(distanceUnit: DistanceUnit): String {
    val unit = distanceUnit.abbreviation
    // Zero skips DecimalFormat and gives "0 KM" or "0 MIL" directly.
    if (this.distanceInMeter == 0) {
      return "0" + " " + unit
    }
    // Keeps at most two decimals, so 1234 m in KILOMETER becomes 1.234 and formats as "1.23".
    val df = DecimalFormat("##.##")
    val distance = df.format(meterBy(this.distanceInMeter, distanceUnit))
    return "$distance $unit"
  }

  @androidx.room.Dao
  interface Dao {
    /**
     * Newest trips come first because ids grow with each insert.
     */
    @Query("select * from trip_table order by _id desc")
    fun getLiveTrips(): LiveData<List<Trip>>

    @Query("select * from trip_table order by _id desc")
    suspend fun getTrips(): List<Trip>

    @Query("select * from trip_table where _id is :id")
    suspend fun getTripById(id: Long): Trip

    /**
     * A trip whose _id already exists overwrites that row; the returned Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(trip: Trip): Long

    @Delete
    suspend fun delete(trip: Trip)

    @Query("delete from trip_table")
    suspend fun deleteAllHistory()
  }

}
