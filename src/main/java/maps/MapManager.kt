/*
 * Turns AdManager's box queries into nearby lists: it asks for the square around a position, then
 * sorts each result by distance from that position using GeoUtils. The Flow version re-sorts every
 * emission; the suspend version sorts a single fetch.
 */
package maps

import ads.AdManager
import app.radar.core.GeoUtils
import com.google.android.gms.maps.model.LatLng
import com.jalvibex.radar.model.RadarPoiEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Radar points for the map screens. Positions are passed longitude first; nearby lists hold the
 * points around that position, nearest first.
 */
class MapManager(private val adManager: AdManager) {

    fun observeRadarPois(): Flow<List<RadarPoiEntity>> = adManager.observeRadarPois()

    fun observeNearbyPois(longitude: Double, latitude: Double): Flow<List<RadarPoiEntity>> =
        adManager.observeRadarPoisAround(longitude, latitude, NEARBY_DEGREES)
            .map { it.nearestFirst(longitude, latitude) }

    suspend fun fetchNearbyPois(longitude: Double, latitude: Double): List<RadarPoiEntity>? =
        adManager.getRadarPoisAround(longitude, latitude, NEARBY_DEGREES)
            .nearestFirst(longitude, latitude)

    private fun List<RadarPoiEntity>.nearestFirst(longitude: Double, latitude: Double): List<RadarPoiEntity> {
        // LatLng takes latitude first, so the arguments swap here, and for each point y is passed
        // as the latitude and x as the longitude.
        val position = LatLng(latitude, longitude)
        return sortedBy { GeoUtils.distanceMeters(position, LatLng(it.y, it.x)) }
    }

    companion object {
        /** Half the side of the square searched around a position, about 5.5 km north to south. */
        private const val NEARBY_DEGREES = 0.05
    }
}
