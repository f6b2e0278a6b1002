/*
 * Slides its content in from one screen edge. A target offset is derived from the side and the
 * screen width. That offset is animated toward zero while visible and back out while hidden, and
 * the Box applies it as a horizontal dp offset.
 */
package app.onboarding

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

@Composable
fun AnimateSlideHorizontally(
    side: Side = Side.Right,
    visible: Boolean,
    delayMillis: Int = 0,
    content: @Composable () -> Unit
) {
    val configuration = LocalConfiguration.current
    // Hidden content sits one screen width off to the chosen side.
    val offsetX by remember(side, configuration.screenWidthDp) {
        // Recomputed only when side or screen width changes. For example, a width of 360 gives
        // -360 for Left and 360 for any other side.
        derivedStateOf {
            val maxDeviceWidth = configuration.screenWidthDp.toFloat()
            if (side == Side.Left) -maxDeviceWidth else maxDeviceWidth
        }
    }
    // Each change of visible restarts an 800 ms tween after delayMillis, starting from the current
    // value.
    val animationOffsetX = animateFloatAsState(
        if (visible) 0f else offsetX,
        tween(800, delayMillis),
        label = "horizontalSlider"
    )
    Box(
        modifier = Modifier.offset(x = animationOffsetX.value.dp, y = 0.dp),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
