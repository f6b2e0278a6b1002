/*
 * Fetches one trip by id in a coroutine tied to this view model and publishes it through
 * currentTrip, which the brief screen's layout observes.
 */
package com.jalvibex.radar.ui.brief

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvibex.radar.model.Trip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import maps.FragmentDependency
import app.util.createExceptionHandler

class BriefViewModel
constructor(val tripRepository: FragmentDependency) : ViewModel() {

    val currentTrip = MutableLiveData<Trip>()

    fun setCurrentTrip(context: Context?, tripId: Long) {
        viewModelScope.launch(Dispatchers.Main + createExceptionHandler(context)) {
            // A null from getTrip leaves the previously published trip in place.
            tripRepository.getTrip(tripId = tripId)?.let { currentTrip.value = it }
        }
    }
}
