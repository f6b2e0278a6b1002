package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Each value is 0xAARRGGBB with alpha in the top byte, so FF keeps every color here fully opaque.
 */
private val lightBlue = Color(0xFFBB86FC)
private val mediumBlue = Color(0xFF6200EE)
private val paleBlue = Color(0xFF3700B3)
private val darkNavy = Color(0xFF03DAC5)
private val paleYellow = Color(0xFFD0BCFF)
private val softGray = Color(0xFFCCC2DC)
private val whiteSmoke = Color(0xFFEB094A)
private val skyBlue = Color(0xFF6650A4)
private val slateGray = Color(0xFF625B71)
private val cloudWhite = Color(0xFF7D5260)
private val greyBlue = Color(0xFF5F65F4)
private val deepGreen = Color(0xFF070606)
private val forestGreen = Color(0xFF000939)
private val mistGray = Color(0xFFF05A22)
private val ivory = Color(0xFFF67958)
private val snowWhite = Color(0xFFF7F7F7)
private val steelGray = Color(0xFF292828)
private val pureWhite = Color(0xFFF9F9F9)
private val paleGray= Color(0xFFEEEEEE)

/**
 * Only colors with a getter are visible outside this file. For example, snowWhite 0xFFF7F7F7 has
 * red, green and blue each at 247.
 */
fun getSnowWhite() = snowWhite

fun getPureWhite() = pureWhite

fun getPaleGray() = paleGray

fun getMistGray() = mistGray

fun getIvory() = ivory

fun getCloudWhite() = cloudWhite

fun getWhiteSmoke() = whiteSmoke

fun getLightBlue() = lightBlue

fun getSkyBlue() = skyBlue

fun getMediumBlue() = mediumBlue

fun getPaleBlue() = paleBlue

fun getSlateGray() = slateGray

fun getSoftGray() = softGray

fun getDarkNavy() = darkNavy

fun getSteelGray() = steelGray
