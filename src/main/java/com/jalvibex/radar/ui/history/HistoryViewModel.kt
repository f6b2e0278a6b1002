/*
 * Takes the trip list LiveData from the injected repository once, at construction, and exposes it
 * for the history screen to observe.
 */
package com.jalvibex.radar.ui.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.jalvibex.radar.model.Trip
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import maps.FragmentDependency

@HiltViewModel
class HistoryViewModel @Inject constructor(private val tripRepository: FragmentDependency) :
    ViewModel() {
    val trips: LiveData<List<Trip>> = tripRepository.getTrips()
}
