/*
 * Draws a 200 by 4 dp rounded track with a fill whose width fraction animates between the start
 * and end of the current page's band, from pageWidth * page to pageWidth * (page + 1). Both ends
 * are remembered once, on first composition, so a later page or pageWidth reaching this call does
 * not move them; only visible switches the target between them. Track and fill colours are read
 * from the current onboarding colour set on every composition.
 */
package app.onboarding

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.getCurrentOnboardingColors
import com.talralio.map.kozalakug.activities.pageWidth

/**
 * Маленькая анимированная палочка-индикатор.
 * Показывает прогресс страниц онбординга.
 */
@Composable
fun ProgressIndicator(visible: Boolean, page: Int) {
    // The remember has no key, so this keeps its first value; for example, with pageWidth 0.25 and
    // page 2 the start is 0.5 and the end, below, 0.75.
    val progressBarFillStartFraction = remember {
        mutableStateOf(pageWidth * page)
    }

    val progressBarFillEndFraction = remember {
        mutableStateOf(pageWidth * (page + 1))
    }

    // The first target is shown without animating; a later change runs 800 ms after a 100 ms
    // delay. A visible page aims at the band's end, a hidden one at its start.
    val fraction by animateFloatAsState(
        targetValue = if (visible) {
            readEndFraction(progressBarFillEndFraction)
        } else {
            readStartFraction(progressBarFillStartFraction)
        },
        animationSpec = tween(
            durationMillis = 800,
            delayMillis = 100
        ),
        label = "progressFillAnimation"
    )

    // With centred content, the fill sits in the middle of the track and grows outward on both
    // sides rather than from the left edge.
    Box(
        modifier = Modifier
            .width(200.dp)
            .height(4.dp)
            .background(
                color = getCurrentOnboardingColors().progressBarBackgroundColor,
                shape = RoundedCornerShape(2.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The width is the animated fraction of the 200 dp track; a fraction of 0.75 fills 150 dp.
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction)
                .fillMaxHeight()
                .background(
                    color = getCurrentOnboardingColors().progressBarFillColor,
                    shape = RoundedCornerShape(2.dp)
                )
        )
    }
}

/**
 * Returns the held value; nothing writes these local states, so it stays the first-composition
 * start.
 */
private fun readStartFraction(
    progressBarFillStartFraction: MutableState<Float>
) = progressBarFillStartFraction.value

/**
 * Returns the held end value, fixed at its first-composition value for the same reason.
 */
private fun readEndFraction(
    progressBarFillEndFraction: MutableState<Float>
) = progressBarFillEndFraction.value
