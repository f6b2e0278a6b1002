package theme

import androidx.compose.ui.graphics.Color
import app.theme.getMistGray

/**
 * Highlight color of the figures in onboarding texts: the app's accent, as on the continue button.
 */
val AccentColor: Color = getMistGray()
