/*
 * Room queries on radar_table: the whole table or the points in a box, either as Flows that emit
 * again when the table changes or as a one-shot suspend read.
 */
package dao

import androidx.room.Dao
import androidx.room.Query
import com.jalvibex.radar.model.RadarPoiEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RadarDao {
    @Query("select * from radar_table")
    fun observeRadarPois(): Flow<List<RadarPoiEntity>>

    /**
     * The radar points inside the box from (minX, minY) to (maxX, maxY), x being the longitude and
     * y the latitude.
     */
    @Query("select * from radar_table where x between :minX and :maxX and y between :minY and :maxY")
    fun observeRadarPoisIn(minX: Double, maxX: Double, minY: Double, maxY: Double): Flow<List<RadarPoiEntity>>

    /**
     * BETWEEN is inclusive on each edge; if a minimum exceeds its maximum, nothing matches.
     */
    @Query("select * from radar_table where x between :minX and :maxX and y between :minY and :maxY")
    suspend fun getRadarPoisIn(minX: Double, maxX: Double, minY: Double, maxY: Double): List<RadarPoiEntity>
}
