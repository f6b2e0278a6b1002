/*
 * Forwards radar point queries to RadarDao, turning a center and a radius in degrees into a
 * longitude and latitude box.
 */
package ads

import com.jalvibex.radar.model.RadarPoiEntity
import dao.RadarDao
import kotlinx.coroutines.flow.Flow

/**
 * The data source of the radar points: reads the bundled radar database through [RadarDao].
 */
class AdManager(private val radarDao: RadarDao) {

    fun observeRadarPois(): Flow<List<RadarPoiEntity>> = radarDao.observeRadarPois()

    /**
     * The radar points within [degrees] of the given longitude and latitude on both axes.
     */
    fun observeRadarPoisAround(longitude: Double, latitude: Double, degrees: Double): Flow<List<RadarPoiEntity>> =
        radarDao.observeRadarPoisIn(longitude - degrees, longitude + degrees, latitude - degrees, latitude + degrees)

    /**
     * One-shot form of observeRadarPoisAround; e.g. longitude 10.0, latitude 50.0 and degrees 0.5
     * pass 9.5, 10.5, 49.5 and 50.5 to getRadarPoisIn.
     */
    suspend fun getRadarPoisAround(longitude: Double, latitude: Double, degrees: Double): List<RadarPoiEntity> =
        radarDao.getRadarPoisIn(longitude - degrees, longitude + degrees, latitude - degrees, latitude + degrees)
}
