/*
 * The nullable getters may answer null. The title, both fonts, both sizes and the scale must
 * always have a value.
 */
package splashformat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

/**
 * What LauncherActivity shows on the splash. logoRes is the image behind the Compose content
 * (backgroundImage); iconRes the logo drawn beside the texts. A null color falls back to the
 * theme's primary color.
 */
interface SplashConfig {
    fun logoRes(): Int?
    fun iconRes(): Int?
    fun titleRes(): Int
    fun titleColor(): Color?
    fun titleFont(): FontFamily
    fun titleSize(): TextUnit
    fun subtitleRes(): Int?
    fun subtitleColor(): Color?
    fun subtitleFont(): FontFamily
    fun subtitleSize(): TextUnit
    fun animationRes(): Int?
    fun scale(): Float
}
