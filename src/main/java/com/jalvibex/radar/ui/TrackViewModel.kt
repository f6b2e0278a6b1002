/*
 * Keeps the live location and a list of recorded track points, and derives speed, average, maximum
 * and distance figures from them. addLocations appends batches after discarding the first one, and
 * clear empties the list.
 */
package com.jalvibex.radar.ui

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.radar.core.SettingsStore
import app.util.mapPairs
import app.util.msToKmh
import app.util.msToMph
import com.jalvibex.radar.model.DistanceUnit

class TrackViewModel: ViewModel() {
    val currentLocation = MutableLiveData<Location>()
    val locationList = MutableLiveData<List<Location>>( listOf())
    private var firstUpdateSkipped = false
    /**
     * Never null here, because the list starts empty and clear resets it to an empty list.
     */
    private val requireLocationList get() = locationList.value!!
    /**
     * The unit setting is read again on each emission. Location.speed is in metres per second
     * before conversion.
     */
    val speed = currentLocation.map { it: Location? ->
        if (SettingsStore.loadSettings().distanceUnit == DistanceUnit.KILOMETER) it!!.speed.msToKmh() else it!!.speed.msToMph()
    }

    fun addLocations(location: List<Location>, addedCallback: () -> Unit = {}) {
        if (!firstUpdateSkipped) {
             // the first batch of locations is ignored
            firstUpdateSkipped = true
            return
        }

        locationList.value = requireLocationList + location
        addedCallback()
    }

    fun setCurrentLocation(location: Location, assignedCallback: () -> Unit = {}) {
        currentLocation.value = location
        assignedCallback()
    }

    fun getAverageSpeed(): Int {
        // Each speed is truncated before averaging: 2.9 and 3.9 become 2 and 3, which gives 2.5
        // and then 2. An empty list gives NaN, which toInt turns into 0.
        return requireLocationList.map { it.speed.toInt() }.average().toInt()
    }

    fun getMaxSpeed(): Int {
        // Returns 1, not 0, when no points are recorded.
        return requireLocationList.maxByOrNull { it.speed }?.speed?.toInt() ?: 1
    }
    
    fun clear() {
        locationList.value = listOf()
    }

    fun getTotalDistance(): Int {
        // Points without an accuracy estimate are dropped before pairing. distanceTo yields
        // metres, and the sum is truncated.
        return requireLocationList.filter { it.hasAccuracy() }.mapPairs{ prev, next -> next.distanceTo(prev)}.sum().toInt()
    }
}
