/*
 * Picks Material's stock light or dark palette from the system dark setting and keeps the app's
 * typography in both.
 */
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import app.theme.getBaseTypography

/**
 * Material theme of the tutorial screen: the default light or dark colors, following the system
 * setting, with the app's fonts.
 */
@Composable
fun TutorialTheme(content: @Composable () -> Unit) {
    // isSystemInDarkTheme is read during composition, so a change of the system setting recomposes
    // with the other palette.
    MaterialTheme(
        colors = if (isSystemInDarkTheme()) darkColors() else lightColors(),
        typography = getBaseTypography(),
        content = content
    )
}
