package theme

import androidx.compose.ui.graphics.Color
import app.theme.getOrange

/**
 * Highlight color of the figures in onboarding texts: the app's accent, as on the continue button.
 */
val AccentColor: Color = getOrange()
