/*
 * Renders the onboarding continue button with a haptic click and, while it is enabled, an animated
 * diagonal shimmer drawn on top of it. The button and the shimmer box sit in one parent Box. The
 * shimmer box matches the parent's size and is clipped to the same 36dp rounded shape, so the
 * highlight follows the button's corners. The shimmer modifier measures its own size after layout
 * and feeds that size back into the animation's bounds.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.theme.getCurrentOnboardingColors

@Composable
fun ContinueButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: () -> Unit
) {

    // Read here during composition because a CompositionLocal can only be read in composable
    // scope, and the click lambda below is not composable.
    val haptic = LocalHapticFeedback.current
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        Button(
            onClick = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick()
            },
            modifier = modifier
                .padding(bottom = 48.dp),
            enabled = enabled,
            shape = RoundedCornerShape(36.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = getCurrentOnboardingColors().continueButtonColor,
                disabledBackgroundColor = getCurrentOnboardingColors().continueButtonDisabledColor
            ),
            content = ContinueButtonComposables.buttonContent
        )

        // Shimmer overlay drawn over the button only while it is enabled
        if(enabled) {
            // Declared after the Button so it draws on top of it. It has no pointer handler, so
            // taps pass through to the button.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clip(
                        shape = RoundedCornerShape(36.dp)
                    )
                    .shimmerEffect()
            )
        }
    }
}

fun Modifier.shimmerEffect(): Modifier = composed {

    // Starts at zero, so until the first layout reports a size both animation bounds are 0 and
    // nothing visibly sweeps.
    var size by remember {
        mutableStateOf(IntSize.Zero)
    }

    val transition = rememberInfiniteTransition()

    // The offset sweeps from minus two widths to plus two widths over 3000ms and then restarts.
    // For a 300px width it runs from -600 to 600, so the band spends most of each cycle
    // off-screen.
    val startOffsetX by transition.animateFloat(
        initialValue = -2 * size.width.toFloat(),
        targetValue = 2 * size.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(3000)
        )
    )

    // The band runs from startOffsetX at the top to startOffsetX plus the width at the bottom,
    // which slants it diagonally. With width 300 and offset 0 it spans x 0 to 300.
    val shimmer = Brush.linearGradient(
        listOf(Color.Transparent, Color.White.copy(alpha = 0.4f), Color.Transparent),
        start = Offset(startOffsetX, 0f),
        end = Offset(startOffsetX+ size.width, size.height.toFloat())
    )

    background(
        brush = shimmer
    )
        .onGloballyPositioned {
            // Writing this state recomposes the modifier with the measured size, which updates the
            // animation bounds and the brush.
            size = it.size
        }
}
