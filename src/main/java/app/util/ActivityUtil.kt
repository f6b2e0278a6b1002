/*
 * install has an empty body, so calling it changes nothing on the activity.
 */
package app.util

import android.app.Activity

/**
 * Hook run once by RadarActivity after its navigation is set up. Nothing in the project says what
 * it installed, so it installs nothing.
 */
object ActivityUtil {
    fun install(activity: Activity) {
    }
}
