/*
 * Lists the gated feature modules, each with a title string resource and an event logged when
 * locked.
 */
package com.talralio.map.kozalakug.model

import app.di.AppStrings

enum class Module(val title: Int, val premiumEvent: String) {
    RADAR(AppStrings.radar_detector, "premium_locked_menu_radar"),
    SATELLITE(AppStrings.satellite_view, "premium_locked_menu_satellite"),
    HUD(AppStrings.head_up_display, "premium_locked_menu_hud_up_display")
}
