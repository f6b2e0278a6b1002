/*
 * Builds the app font family from five bundled weights and sets it as the default family of a
 * Material 2 Typography, which RadarTheme passes to MaterialTheme. It also defines two standalone
 * TextStyles for headline and body spans, which callers get through the getters.
 */
package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * Compose chooses the Font whose weight matches the requested FontWeight; a weight not listed
 * falls back to the closest one available.
 */
private val fontFamily = FontFamily(
    Font(R.font.base_font_bold, FontWeight.Bold),
    Font(R.font.base_font_light, FontWeight.Light),
    Font(R.font.base_font_medium, FontWeight.Medium),
    Font(R.font.base_font_regular, FontWeight.Normal),
    Font(R.font.base_font_semi_bold, FontWeight.SemiBold)
)

/**
 * Only defaultFontFamily is set, so every style keeps Material's default sizes and weights but
 * renders in this family.
 */
private val baseTypography = Typography(
    defaultFontFamily = fontFamily
)

fun getBaseTypography() = baseTypography

/**
 * The span styles set no font family or color, so when merged into text they take both from the
 * surrounding style.
 */
private val headlineSpanStyle = TextStyle(
    fontSize = 24.sp,
    fontWeight = FontWeight.Bold,
    textAlign = TextAlign.Center
)

private val bodySpanStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.SemiBold
)

private val labelTypography = Typography(
    body1 = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    )
)

private val titleTypography = androidx.compose.material3.Typography(
    bodyLarge = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp
    )
)

fun getBodySpanStyle() = bodySpanStyle
fun getHeadlineSpanStyle() = headlineSpanStyle
