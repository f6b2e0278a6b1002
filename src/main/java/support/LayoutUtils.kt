/*
 * Caches one RTL flag for the whole process. setup() computes it, and isRtl() returns the last
 * result.
 */
package support

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.view.View

/**
 * Layout direction of the onboarding screen.
 */
object LayoutUtils {
    /**
     * False until setup() runs.
     */
    private var rtl = false

    /**
     * Reads the layout direction of [activity]'s configuration; call it before the layout is set.
     * Views are laid out right to left only when the app also declares RTL support.
     */
    fun setup(activity: Activity) {
        // A right-to-left locale in an app without RTL support gives false, and so does any
        // left-to-right locale.
        rtl = activity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL &&
            activity.applicationInfo.flags and ApplicationInfo.FLAG_SUPPORTS_RTL != 0
    }

    /**
     * True when the activity last passed to [setup] is laid out right to left.
     */
    fun isRtl(): Boolean = rtl
}
