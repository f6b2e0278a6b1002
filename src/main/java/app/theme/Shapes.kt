/*
 * The app's default Material shapes; getDefaultShapes returns the one instance built when this
 * file's class loads.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * These are corner shapes, not spacing: small and medium components round by 4.dp, and large ones
 * stay square.
 */
private val defaultShapes: Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)
fun getDefaultShapes() = defaultShapes
