/*
 * Builds NavOptions that set separate animation resources for entering, exiting, and the pop
 * (back) enter and exit transitions.
 */
package app.radar.core

import androidx.navigation.NavOptions
import com.jalvibex.radar.AnimResources

object NavAnimations {
    fun buildOptions(): NavOptions {
        return NavOptions.Builder()
            .setEnterAnim(AnimResources.from_right)
            .setExitAnim(AnimResources.to_left)
            .setPopEnterAnim(AnimResources.from_left)
            .setPopExitAnim(AnimResources.to_right).build()
    }
}
