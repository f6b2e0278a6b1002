/*
 * Forwards each call to the trip DAO unchanged; observeTrips and getTrips return the same live
 * query, and the suspend calls insert, look up by id, or clear history.
 */
package maps

import androidx.lifecycle.LiveData
import com.jalvibex.radar.model.Trip

/**
 * The trip repository over [Trip.Dao]. Trip lists come newest first.
 */
class FragmentDependency(private val tripDao: Trip.Dao) {

    fun observeTrips(): LiveData<List<Trip>> = tripDao.getLiveTrips()

    fun getTrips(): LiveData<List<Trip>> = tripDao.getLiveTrips()

    suspend fun insertTrip(trip: Trip): Long = tripDao.insert(trip)

    suspend fun getTrip(tripId: Long): Trip? = tripDao.getTripById(tripId)

    suspend fun clearTrips() = tripDao.deleteAllHistory()
}
