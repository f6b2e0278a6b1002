/*
 * Maps a content size and the available space to an offset inside that space, with separate
 * single-axis horizontal and vertical variants. The companion holds nine two-axis, three vertical
 * and three horizontal presets, all built from BiasAlignment, where -1 means start or top, 0 means
 * center and 1 means end or bottom. They are reachable only through the getter functions.
 */
package app.ui.layout

import androidx.compose.ui.unit.LayoutDirection as Direction

fun interface Alignment {
    /**
     * Size, space and the result each pack two Ints into one Long, width first and height second,
     * matching how BiasAlignment unpacks and packs them.
     */
    fun align(size: Long, space: Long, layoutDirection: Direction):Long

    companion object Companion {
        /**
         * Presets are created once when the companion initialises, so each getter returns the same
         * shared instance every time.
         */
        private val TopStart:Alignment = BiasAlignment(-1.0f,-1.0f)
        private val TopCenter:Alignment = BiasAlignment(0.0f,-1.0f)
        private val TopEnd:Alignment = BiasAlignment(1.0f,-1.0f)
        private val CenterStart:Alignment = BiasAlignment(-1.0f,0.0f)
        private val Center:Alignment = BiasAlignment(0.0f,0.0f)
        private val CenterEnd:Alignment = BiasAlignment(1.0f,0.0f)
        private val BottomStart:Alignment = BiasAlignment(-1.0f,1.0f)
        private val BottomCenter:Alignment = BiasAlignment(0.0f,1.0f)
        private val BottomEnd:Alignment = BiasAlignment(1.0f,1.0f)

        private val Top:VerticalAlignment = BiasAlignment.VerticalBias(-1.0f)
        private val CenterVertically:VerticalAlignment = BiasAlignment.VerticalBias(0.0f)
        private val Bottom:VerticalAlignment = BiasAlignment.VerticalBias(1.0f)

        private val Start:HorizontalAlignment = BiasAlignment.HorizontalBias(-1.0f)
        private val CenterHorizontal:HorizontalAlignment = BiasAlignment.HorizontalBias(0.0f)
        private val End:HorizontalAlignment = BiasAlignment.HorizontalBias(1.0f)

        fun getTopStart() = TopStart

        fun getTopCenter() = TopCenter

        fun getTopEnd() = TopEnd

        fun getCenterStart() = CenterStart

        fun getCenter() = Center

        fun getCenterEnd() = CenterEnd

        fun getBottomStart() = BottomStart

        fun getBottomCenter() = BottomCenter

        fun getBottomEnd() = BottomEnd

        fun getTop() = Top

        fun getCenterVertically() = CenterVertically

        fun getStart() = Start

        fun getCenterHorizontal() = CenterHorizontal

        fun getEnd() = End
    }

    interface HorizontalAlignment{
        /**
         * Takes a layout direction so that start and end can swap under right-to-left layout. The
         * vertical variant has no such parameter.
         */
        fun align(size: Int, space: Int, layoutDirection: Direction):Int
    }

    interface VerticalAlignment{
        fun align(size: Int, space: Int):Int
    }
}
