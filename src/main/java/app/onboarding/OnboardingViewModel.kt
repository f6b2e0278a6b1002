/*
 * Holds the user's answers to four onboarding questions as separate state flows, each null until
 * its setter runs. Screens read the read-only StateFlow views, and values change only through the
 * setters.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OnboardingViewModel : ViewModel() {
    /**
     * A null value means unanswered, and no method here resets an answer back to null.
     */
    private val knowAllRadarLocationsState = MutableStateFlow<ConfirmChoice?>(null)
    val knowAllRadarLocations: StateFlow<ConfirmChoice?> = knowAllRadarLocationsState.asStateFlow()

    private val travelFrequencyState = MutableStateFlow<AccessLevel?>(null)
    val travelFrequency: StateFlow<AccessLevel?> = travelFrequencyState.asStateFlow()

    private val trafficTicketBeforeState = MutableStateFlow<Boolean?>(null)
    val trafficTicketBefore: StateFlow<Boolean?> = trafficTicketBeforeState.asStateFlow()

    private val wantToSeeRadarOnNavState = MutableStateFlow<Boolean?>(null)
    val wantToSeeRadarOnNav: StateFlow<Boolean?> = wantToSeeRadarOnNavState.asStateFlow()

    /**
     * Each setter emits inside viewModelScope, so the value lands asynchronously rather than
     * before the call returns. An emit that equals the current value triggers nothing new, because
     * StateFlow skips equal values.
     */
    fun setKnowAllRadarLocations(yesOrNo: ConfirmChoice) {
        viewModelScope.launch {
            knowAllRadarLocationsState.emit(yesOrNo)
        }
    }

    fun setTravelFrequency(travelFrequency: AccessLevel) {
        viewModelScope.launch {
            travelFrequencyState.emit(travelFrequency)
        }
    }

    fun setTrafficTicketBefore(value: Boolean) {
        viewModelScope.launch {
            trafficTicketBeforeState.emit(value)
        }
    }

    fun setWantToSeeRadarOnNav(value: Boolean) {
        viewModelScope.launch {
            wantToSeeRadarOnNavState.emit(value)
        }
    }

}
