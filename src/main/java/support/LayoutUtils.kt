package support

import android.app.Activity
import android.view.View

/**
 * Layout direction of the onboarding screen.
 */
object LayoutUtils {
    private var rtl = false

    /**
     * Reads the layout direction of [activity]'s configuration; call it before the layout is set.
     */
    fun setup(activity: Activity) {
        rtl = activity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * True when the activity last passed to [setup] is laid out right to left.
     */
    fun isRtl(): Boolean = rtl
}
