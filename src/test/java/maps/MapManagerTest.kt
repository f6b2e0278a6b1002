/*
 * Queries the app's MapManager for radars near a fixed point and checks the answer. It expects
 * more than two results, id 1 first, ordering by ground distance, a match with the first emission
 * of the observing flow, and nothing at longitude 0, latitude 0.
 */
package maps

import android.location.Location
import com.jalvibex.radar.startRadar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MapManagerTest {

    /**
     * Location.distanceBetween takes latitude before longitude and writes metres into the array.
     * So lon/lat and the POI's x/y are passed as lat, lon, y, x.
     */
    private fun metres(lon: Double, lat: Double, x: Double, y: Double) =
        FloatArray(1).also { Location.distanceBetween(lat, lon, y, x, it) }[0]

    @Test
    fun nearbyRadarsOfTheShippedDatabaseComeNearestFirstAndNoneFarAway() {
        // the radar activity extracts rs_database and is handed the app's MapManager
        val mapManager = startRadar().mapManager
        val (lon, lat) = 28.98 to 41.01
        val pois = runBlocking { mapManager.fetchNearbyPois(lon, lat) }!!
        assertTrue(pois.size > 2)
        assertEquals(1, pois.first().id)
        val distances = pois.map { metres(lon, lat, it.x, it.y) }
        assertEquals(distances.sorted(), distances)
        assertEquals(pois, runBlocking { mapManager.observeNearbyPois(lon, lat).first() })

        assertTrue(runBlocking { mapManager.fetchNearbyPois(0.0, 0.0) }!!.isEmpty())
    }
}
