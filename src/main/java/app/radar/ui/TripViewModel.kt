/*
 * Turns trip and radar POI data from the two repositories into values for the UI. The trip stream
 * feeds LiveData for the trip with the greatest date and for summed distance and duration. Nearby
 * POIs follow the location held in a state flow. The suspend methods pass fetching and saving
 * straight to the repositories.
 */
package app.radar.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.android.gms.maps.model.LatLng
import com.jalvibex.radar.model.RadarPoiEntity
import com.jalvibex.radar.model.Trip
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest
import maps.FragmentDependency
import maps.MapManager

/**
 * ViewModel for trip recording and history.
 */
class TripViewModel(
        private val tripRepo: FragmentDependency,
        private val radarRepo: MapManager
) : ViewModel() {

    val trips = tripRepo.observeTrips()
    private val radarPois = radarRepo.observeRadarPois()
    private var selectedLocation: MutableStateFlow<LatLng?> = MutableStateFlow(null)
    // Switches to the POIs near the latest selected location; empty while none is selected
    private val nearbyPois: Flow<List<RadarPoiEntity>> =
        selectedLocation.transformLatest { location ->
            if (location == null) {
                emitAll(emptyFlow())
            } else {
                // Longitude is passed before latitude, the same order fetchNearbyPois takes.
                emitAll(radarRepo.observeNearbyPois(location.longitude, location.latitude))
            }
        }


    /**
     * Ties on date keep the first such trip, and an empty list gives an empty list.
     */
    val latestTrips: LiveData<List<Trip>> = trips.map { list ->
        list.maxByOrNull { it.date }?.let { listOf(it) } ?: emptyList()
    }

    suspend fun fetchNearbyPois(lng: Double, lat: Double) = radarRepo.fetchNearbyPois(lng, lat)
    suspend fun saveTrip(trip: Trip) = tripRepo.insertTrip(trip)

    /**
     * Trips of 1200 m and 800 m give 2000.
     */
    val totalDistance: LiveData<Int> = trips.map { list -> list.sumOf { it.distanceInMeter } }
    val totalDuration: LiveData<Long> = trips.map { list -> list.sumOf { it.duration } }
}
