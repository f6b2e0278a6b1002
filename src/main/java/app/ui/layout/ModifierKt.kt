/*
 * Chains outer after this modifier, or returns this unchanged when outer is the empty Modifier.
 */
package app.ui.layout

import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier

fun Modifier.combine(outer: Modifier) =
    if (outer !== Modifier) CombinedModifier(this, outer) else this
