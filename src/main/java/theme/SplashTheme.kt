/*
 * Wraps the content in MaterialTheme with all defaults, so colors and typography are Material's
 * own.
 */
package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The splash's Compose theme: the Material theme LauncherActivity reads its fallback colors from.
 */
@Composable
fun SplashTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
