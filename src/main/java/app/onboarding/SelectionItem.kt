/*
 * Lays out a tappable row with an icon and a label looked up from resource ids, plus a trailing
 * check icon while active. isSelected slides the row vertically: selected rests at 0, otherwise it
 * sits 200 dp lower, moving over 800 ms after animationDelay ms, so giving several items rising
 * delays makes them arrive one after another. isActive switches the border to orange, swaps the
 * background colour and shows the check icon. A tap gives a confirm haptic and then calls
 * onClicked; the row never changes its own state, so the caller must pass a new isActive.
 */
package app.onboarding

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.getCurrentOnboardingColors
import app.theme.getBodySpanStyle
import app.theme.getOrange

/**
 * Элемент выбора разрешений.
 */
@Composable
fun SelectionItem(
    isSelected: Boolean = true,
    animationDelay: Int = 0,
    title: Int,
    icon: Int,
    isActive: Boolean,
    onClicked: () -> Unit
) {
    // Read here because CompositionLocals can only be read during composition, not inside the
    // click lambda.
    val haptic = LocalHapticFeedback.current


    // On first composition the value starts at its target without animating, so an item created
    // unselected stays 200 dp down until isSelected turns true.
    val offset by animateFloatAsState(
        targetValue = if (isSelected) 0f else 200f,
        animationSpec = tween(
            durationMillis = 800,
            delayMillis = animationDelay
        )
    )

    // Offset comes first so the border, tap area and background all move together; padding comes
    // last so the 16 dp inset is part of the tappable area.
    Row(
        modifier = Modifier
            .offset(y = offset.dp)
            .border(
                width = 2.dp,
                color = if (isActive) {
                    getOrange()
                } else {
                    Color.Transparent
                },
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable {
                // Haptic feedback fires before the callback runs.
                haptic.performHapticFeedback(HapticFeedbackType.Confirm)
                onClicked()
            }
            .background(
                color = if (isActive)
                    getCurrentOnboardingColors().selectionItemActiveColor
                else getCurrentOnboardingColors().selectionItemDefaultColor,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Left without a content description; the label beside it carries the meaning.
        Image(
            painter = painterResource(icon),
            contentDescription = null
        )

        Text(
            text = stringResource(title),
            style = LocalTextStyle.current.merge(getBodySpanStyle())
        )

        // Takes all leftover width, pushing the check icon to the row's end edge.
        Spacer(Modifier.weight(1f))

        if (isActive) {
            // The check icon's id comes from the colour set, so it can follow the current theme.
            Image(
                painter = painterResource(getCurrentOnboardingColors().selectedIcon),
                contentDescription = null
            )
        }
    }
}
