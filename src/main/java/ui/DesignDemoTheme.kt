/*
 * Chooses between Material's stock dark and light palettes. darkTheme defaults to the system
 * setting, and typography and shapes stay at Material's defaults.
 */
package ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Theme of the design demo screen: Material colours, dark or light.
 */
@Composable
fun DesignDemoTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(colors = if (darkTheme) darkColors() else lightColors(), content = content)
}
