package com.jalvibex.radar.ui.headupdisplay

import androidx.lifecycle.G_2
import androidx.lifecycle.ViewModel

/**
 * Held through activityViewModels, so all fragments of the activity share one hud.
 */
class HudViewModel: ViewModel() {
    val hud = G_2<HUD>()
}
