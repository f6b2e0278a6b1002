package app.radar.core

import androidx.navigation.NavOptions
import com.jalvibex.radar.AnimResources

object NavAnimations {
    fun buildOptions(): NavOptions {
        return NavOptions.Builder()
            .b(AnimResources.from_right)
            .c(AnimResources.to_left)
            .e(AnimResources.from_left)
            .f(AnimResources.to_right).build()
    }
}
