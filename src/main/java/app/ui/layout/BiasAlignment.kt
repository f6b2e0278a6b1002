/*
 * Places content by a bias per axis, using offset = (space - size) / 2 * (1 + bias). A bias of -1
 * gives 0, a bias of 0 centers the content and a bias of 1 gives space - size. Biases outside
 * -1..1 push content past the edges. The horizontal bias is negated for Rtl, so start and end
 * follow the layout direction.
 */
package app.ui.layout

import androidx.compose.ui.unit.LayoutDirection as Direction
import androidx.compose.ui.util.packInts
import androidx.compose.ui.util.unpackInt1
import androidx.compose.ui.util.unpackInt2

data class BiasAlignment(
    val horizontalBias: Float,
    val verticalBias: Float
) : Alignment {

    override fun align(size: Long, space: Long, layoutDirection: Direction): Long {
        // Example: with a space width of 100 and a content width of 40, centerX is 30, so bias 1
        // gives 60 and bias -1 gives 0.
        val centerX = (unpackInt1(space) - unpackInt1(size)) / 2f
        val centerY = (unpackInt2(space) - unpackInt2(size)) / 2f

        // Under Rtl, a bias of 1 becomes -1, so end-aligned content lands at x = 0.
        val effectiveHorizontalBias = if (layoutDirection === Direction.Ltr) {
            horizontalBias
        } else {
            -1 * horizontalBias
        }

        val x = centerX * (1 + effectiveHorizontalBias)
        val y = centerY * (1 + verticalBias)

        // Math.round on a Float yields an Int, which is packed width first, matching the inputs.
        return packInts(Math.round(x), Math.round(y))
    }

    data class HorizontalBias(val bias: Float) : Alignment.HorizontalAlignment {
        override fun align(size: Int, space: Int, layoutDirection: Direction): Int {
            // This is negative when size exceeds space, so centered content overflows equally on
            // both sides.
            val centerX = (space - size) / 2f
            val effectiveBias = if (layoutDirection === Direction.Ltr) {
                bias
            } else {
                -1 * bias
            }
            return Math.round(centerX * (1 + effectiveBias))
        }

        override fun toString(): String {
            return "Horizontal(bias=$bias)"
        }
    }

    data class VerticalBias(val bias: Float) : Alignment.VerticalAlignment {
        override fun align(size: Int, space: Int): Int {
            val centerY = (space - size) / 2f
            return Math.round(centerY * (1 + bias))
        }

        override fun toString(): String {
            return "Vertical(bias=$bias)"
        }
    }
}
