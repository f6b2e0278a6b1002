/*
 * Adapts plain constructor values to SplashConfig, and each getter answers from a field. The only
 * fixed answers are the default font family for both texts and a scale of 1.
 */
package splashconfig

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import splashformat.SplashConfig

/**
 * The app's splash values in the form LauncherActivity reads (SplashConfig): drawableResId is shown
 * full screen behind the Compose content, logoResId beside the app name and slogan, and
 * loadingAnimationResId is the main Lottie animation. Fonts are the default family, unscaled.
 */
data class SplashOptions(
    val drawableResId: Int,
    val logoResId: Int,
    val appNameResId: Int,
    val appNameColor: Color?,
    val appSloganResId: Int,
    val appSloganColor: Color?,
    val appNameTextSize: TextUnit,
    val appSloganTextSize: TextUnit,
    val loadingAnimationResId: Int,
) : SplashConfig {
    /**
     * logoRes answers with drawableResId and iconRes with logoResId, which matches what
     * SplashConfig means by each.
     */
    override fun logoRes(): Int = drawableResId
    override fun iconRes(): Int = logoResId
    override fun titleRes(): Int = appNameResId
    override fun titleColor(): Color? = appNameColor
    override fun titleFont(): FontFamily = FontFamily.Default
    override fun titleSize(): TextUnit = appNameTextSize
    override fun subtitleRes(): Int = appSloganResId
    override fun subtitleColor(): Color? = appSloganColor
    override fun subtitleFont(): FontFamily = FontFamily.Default
    override fun subtitleSize(): TextUnit = appSloganTextSize
    override fun animationRes(): Int = loadingAnimationResId
    override fun scale(): Float = 1f
}
