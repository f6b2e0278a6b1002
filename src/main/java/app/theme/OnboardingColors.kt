package app.theme

import androidx.compose.ui.graphics.Color

// Data class for all theme-dependent onboarding colors
data class OnboardingColors(
    val textColor: Color,
    val continueButtonColor: Color,
    val continueButtonDisabledColor: Color,
    val selectionItemDefaultColor: Color,
    val selectionItemActiveColor: Color,
    val progressBarBackgroundColor: Color,
    val progressBarFillColor: Color,
    val lightTextColor: Color,
    val commentBoxBg: Color,
    val commentBoxBorder: Color,
    val selectedIcon: Int,
    val finalSlideBg: Int,
)
