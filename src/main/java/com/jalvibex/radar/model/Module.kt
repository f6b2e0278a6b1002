/*
 * Lists the app's feature modules. Each entry ties a title string, a description string and a
 * navigation destination id. LOCATION_FINDER and HEAD_UP_DISPLAY share one description string.
 */
package com.jalvibex.radar.model

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.jalvibex.radar.StringIds
import com.jalvibex.radar.ViewIds

enum class Module(@StringRes val title: Int,
                  @StringRes val description: Int,
                  @IdRes val destination: Int) {
    LOCATION_FINDER(StringIds.location_finder, StringIds.excellent_display, 0),
    HEAD_UP_DISPLAY(StringIds.head_up_display, StringIds.excellent_display, ViewIds.rd_headUpDisplayFragment),
    RADAR_DETECTOR(StringIds.radar_detector, StringIds.up_to_date_radars, ViewIds.rd_radarDetectorFragment)
}
