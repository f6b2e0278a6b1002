/*
 * Holds the selected HUD as activity-shared LiveData, which is empty until set.
 */
package com.jalvibex.radar.ui.headupdisplay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HudViewModel: ViewModel() {
    val hud = MutableLiveData<HUD>()
}
