/*
 * Lays out a sheet pinned to the bottom of the enclosing Box, with rounded top corners. It stacks
 * a progress indicator, the caller's content and a continue button with 24 dp gaps. The visible
 * flag drives both the indicator and the button's slide animation.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun BoxScope.OnboardingSheet(
    modifier : Modifier = Modifier,
    isDark : Boolean = false,
    visible : Boolean,
    progress : Int,
    onClickContinue: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // isDark only picks the sheet background, so the content's own colours are left to the caller.
    val containerColor = if (isDark) Color.Black else Color.White
    // BottomCenter alignment needs the BoxScope receiver. Background comes before padding, so the
    // 24 dp vertical and 16 dp horizontal padding sits inside the coloured area.
    Column(
        modifier = modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .background(containerColor, RoundedCornerShape(
                topStart = 36.dp, topEnd = 36.dp, bottomStart = 0.dp, bottomEnd = 0.dp))
            .padding(
                vertical = 24.dp,
                horizontal = 16.dp
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Visible and progress are passed to ProgressIndicator unchanged, and the range progress
        // may take is set by that function.
        ProgressIndicator(visible, progress)
        // Content runs in the same ColumnScope, so its children share the 24 dp spacing and start
        // alignment.
        content()
        // The continue button is shown only while visible is true. Its enabled flag is fixed at
        // true, so visibility is the only gate on clicking it.
        AnimateSlideHorizontally(side = Side.Left, visible = visible) {
            ContinueButton(enabled = true, onClick = onClickContinue)
        }
    }
}
