package onboarding

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * The look of a tutorial. A value left null takes the tutorial's default.
 */
data class TutorialConfig(
    @DrawableRes val backgroundRes: Int? = null,
    val titleSize: TextUnit? = null,
    val titleColor: Color? = null,
    val titleWeight: FontWeight? = null,
    val descriptionSize: TextUnit? = null,
    val descriptionColor: Color? = null,
    val descriptionWeight: FontWeight? = null,
    @DrawableRes val buttonIconRes: Int? = null,
    val buttonText: String? = null,
    val buttonTextColor: Color? = null,
    val buttonColor: Color? = null,
    val buttonBorderColor: Color? = null,
    val buttonHeight: Dp? = null,
    val buttonWidth: Dp? = null,
    val buttonCornerRadius: Dp? = null,
    val skipText: String? = null,
    val skipColor: Color? = null,
    val skipWeight: FontWeight? = null,
    val showSkip: Boolean? = null,
    val showIndicator: Boolean? = null,
)
