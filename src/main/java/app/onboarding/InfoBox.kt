/*
 * Draws a rounded orange row with an icon and up to two lines of white text, scaled by an
 * animation. The caller flips visible to grow it from 80% to full size after delayMillis, so
 * giving each box a different delay lets several boxes animate in turn.
 */
package app.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.getOrange

@Composable
fun InfoBox(
    visible: Boolean,
    delayMillis: Int,
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int,
    @StringRes textId: Int
) {
    // Scale moves over 500 ms toward 1 when visible and 0.8 when hidden, after waiting
    // delayMillis. For example, a delayMillis of 200 starts the motion at 200 ms and settles it at
    // 700 ms. The same spec serves both directions, so hiding waits for the delay too.
    val scale by animateFloatAsState(
        targetValue = if (visible) 1f else 0.8f,
        animationSpec = tween(durationMillis = 500, delayMillis = delayMillis),
        label = "scaleAnimation"
    )

    // Order matters here. The caller's modifier comes first. Scale precedes background, so the
    // orange shape shrinks with the content. Padding follows background, so the 8 dp inset stays
    // inside the coloured area of the fixed 50 dp row.
    Row(
        modifier = modifier
            .height(50.dp)
            .scale(scale)
            .background(getOrange(), RoundedCornerShape(10.dp))
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description marks the icon as decorative, so accessibility services read
        // only the text.
        Image(
            painter = painterResource(iconId),
            contentDescription = null
        )
        // Text is capped at two lines, so longer strings are cut off instead of overflowing the
        // fixed row height.
        Text(
            text = stringResource(textId),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 2
        )
    }
}
