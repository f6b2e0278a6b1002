/*
 * Wraps app content in a Material theme chosen by the darkTheme flag. As a side effect, it records
 * the matching onboarding palette in a file-level variable. The composable stores the palette
 * first, then builds MaterialTheme with the shared typography and shapes, then provides a default
 * text style colored from the stored palette. Callers read that palette through
 * getCurrentOnboardingColors() or OnboardingTextColor, so they see whichever branch RadarTheme
 * last ran. Before any call, the light palette is in place.
 */
package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * darkTheme has no default, so every caller picks the mode. The body runs again on each
 * recomposition and writes the palette each time.
 */
@Composable
fun RadarTheme(
    darkTheme: Boolean,
    content: @Composable () -> Unit
) {
    // currentOnboardingColors is a plain var, not Compose state. Writing it does not recompose any
    // readers; they see the new palette the next time they run.
    val colors = if (darkTheme) {
        // This must run before ProvideTextStyle below reads getCurrentOnboardingColors(), or the
        // default text color would come from the previously stored palette.
        currentOnboardingColors = darkOnboardingColors  // Dark mode chosen
        darkColorScheme
    } else {
        // The light branch also writes the palette. Without it, switching from dark back to light
        // would keep the dark palette, because the variable holds its last value.
        currentOnboardingColors = lightOnboardingColors
        lightColorScheme
    }

    MaterialTheme(
        colors = colors,
        typography = getBaseTypography(),
        shapes = getDefaultShapes()
    ) {
        // ProvideTextStyle merges this style onto the text style already in scope, so only the
        // color is overridden and the typography's font family still applies.
        ProvideTextStyle(
            TextStyle(
                color = getCurrentOnboardingColors().textColor
            )
        ) {
            // content runs inside both providers, so it sees the Material colors, the typography,
            // the shapes and the palette-colored default text.
            content()
        }
    }
}

/**
 * darkColors and lightColors fill every slot not named here with the library's defaults, for
 * example error and onPrimary.
 */
private val darkColorScheme = darkColors(
    primary = getPurple200(),
    primaryVariant = getPurple700(),
    secondary = getTeal200(),
    background = Color.Black,
    surface = Color.Black,
    onBackground = Color.White,
    onSurface = Color.White,
)

private val lightColorScheme = lightColors(
    primary = getPurple500(),
    primaryVariant = getPurple700(),
    secondary = getTeal200(),
    background = Color.Black,
    surface = Color.Black,
    onBackground = Color.Black,
    onSurface = Color.Black,
)

private val darkMaterial3ColorScheme = androidx.compose.material3.darkColorScheme(
    primary = getOrange(),
    secondary = getPurpleGrey80(),
    tertiary = getCrimson(),
)
private val lightMaterial3ColorScheme = androidx.compose.material3.lightColorScheme(
    primary = getPurple40(),
    secondary = getPurpleGrey40(),
    tertiary = getPink40(),
)

// Light theme onboarding colors
private val lightOnboardingColors = OnboardingColors(
    textColor = getSteelGray(),
    continueButtonColor = getOrange(),
    continueButtonDisabledColor = getOrange().copy(alpha = 0.2f),
    selectionItemDefaultColor = getSnowWhite(),
    selectionItemActiveColor = getCoral().copy(alpha = 0.1f),
    progressBarBackgroundColor = getOrange().copy(alpha = 0.2f),
    progressBarFillColor = getOrange(),
    lightTextColor = Color(0xFF878787),
    commentBoxBg = getPureWhite(),
    commentBoxBorder = getPaleGray(),
    selectedIcon = R.drawable.ic_verified,
    finalSlideBg = R.drawable.bg_final_light
)

// Dark theme onboarding colors
private val darkOnboardingColors = OnboardingColors(
    textColor = Color.White,
    continueButtonColor = getOrange(),
    continueButtonDisabledColor = Color(0xFFF05A22).copy(alpha = 0.3f),
    selectionItemDefaultColor = Color(0xFF3D3D3D),
    selectionItemActiveColor = Color(0xFFF67958).copy(alpha = 0.4f),
    progressBarBackgroundColor = Color.White.copy(alpha = 0.2f),
    progressBarFillColor = Color.White,
    lightTextColor = Color.White,
    commentBoxBg = Color(0xFF444444),
    commentBoxBorder = Color(0xFF6B6B6B),
    selectedIcon = R.drawable.ic_verified_white,
    finalSlideBg = R.drawable.bg_final_dark
)

// Global variable to track current theme
private var currentOnboardingColors = lightOnboardingColors

// Getter function to get current onboarding colors
fun getCurrentOnboardingColors(): OnboardingColors = currentOnboardingColors

// Text color of the current onboarding palette
val OnboardingTextColor: Color
    get() = currentOnboardingColors.textColor
