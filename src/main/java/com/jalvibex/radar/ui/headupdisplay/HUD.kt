/*
 * Ten skins, each a fixed set of drawable ids and layout numbers. Styles 1, 3 and 5 have a needle
 * and a -120 to 120 range; the rest have neither and keep their texts centered at 0.5. All share a
 * scaleMaxSpeed of 240.
 */
package com.jalvibex.radar.ui.headupdisplay

import com.jalvibex.radar.DrawableIds

/**
 * Head-up display skins: the picture in the style list, the round logo, the speed dial and, for the
 * dials drawn with a pointer, the needle with its sweep in degrees from 0 to [scaleMaxSpeed]
 * (in the display unit). [biasRange] places the speed texts: first = vertical, second = horizontal bias.
 */
enum class HUD(
    val iconRectangularResId: Int,
    val iconCircleResId: Int,
    val scaleResId: Int,
    val needleResId: Int?,
    val needleRotationRange: Pair<Int, Int>?,
    val scaleMaxSpeed: Int,
    val biasRange: Pair<Float, Float>,
) {
    /**
     * The needle's range is 240 degrees wide: -120 stands at speed 0 and 120 at 240. A vertical
     * bias of 0.75 sets the speed texts three quarters of the way down.
     */
    STYLE_1(DrawableIds.car_logo_1, DrawableIds.car_logo_circle_1, DrawableIds.car_speeddial_1, DrawableIds.speed_l_1, -120 to 120, 240, 0.75f to 0.5f),
    /**
     * A null needle and range mean a dial with no pointer; code reading needleRotationRange must
     * allow for null.
     */
    STYLE_2(DrawableIds.car_logo_2, DrawableIds.car_logo_circle_2, DrawableIds.car_speeddial_2, null, null, 240, 0.5f to 0.5f),
    STYLE_3(DrawableIds.car_logo_3, DrawableIds.car_logo_circle_3, DrawableIds.car_speeddial_3, DrawableIds.speed_l_3, -120 to 120, 240, 0.75f to 0.5f),
    STYLE_4(DrawableIds.car_logo_4, DrawableIds.car_logo_circle_4, DrawableIds.car_speeddial_4, null, null, 240, 0.5f to 0.5f),
    STYLE_5(DrawableIds.car_logo_5, DrawableIds.car_logo_circle_5, DrawableIds.car_speeddial_5, DrawableIds.speed_l_5, -120 to 120, 240, 0.75f to 0.5f),
    STYLE_6(DrawableIds.car_logo_6, DrawableIds.car_logo_circle_6, DrawableIds.car_speeddial_6, null, null, 240, 0.5f to 0.5f),
    STYLE_7(DrawableIds.car_logo_7, DrawableIds.car_logo_circle_7, DrawableIds.car_speeddial_7, null, null, 240, 0.5f to 0.5f),
    STYLE_8(DrawableIds.car_logo_8, DrawableIds.car_logo_circle_8, DrawableIds.car_speeddial_8, null, null, 240, 0.5f to 0.5f),
    STYLE_9(DrawableIds.car_logo_9, DrawableIds.car_logo_circle_9, DrawableIds.car_speeddial_9, null, null, 240, 0.5f to 0.5f),
    STYLE_10(DrawableIds.car_logo_10, DrawableIds.car_logo_circle_10, DrawableIds.car_speeddial_10, null, null, 240, 0.5f to 0.5f),
}
