/*
 * Holds the app's fixed colors as private top-level values and exposes some of them through getter
 * functions. The other theme files read colors only through these getters. Four of the nineteen
 * values, purple80, greyBlue, nearBlack and midnightBlue, have no getter here.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Color(Long) reads each literal as packed ARGB, so the top byte of every hex value is the alpha
 * channel.
 */
private val purple200 = Color(0xFFBB86FC)
private val purple500 = Color(0xFF6200EE)
private val purple700 = Color(0xFF3700B3)
private val teal200 = Color(0xFF03DAC5)
private val purple80 = Color(0xFFD0BCFF)
private val purpleGrey80 = Color(0xFFCCC2DC)
private val crimson = Color(0xFFEB094A)
private val purple40 = Color(0xFF6650A4)
private val purpleGrey40 = Color(0xFF625B71)
private val pink40 = Color(0xFF7D5260)
private val greyBlue = Color(0xFF5F65F4)
private val nearBlack = Color(0xFF070606)
private val midnightBlue = Color(0xFF000939)
private val orange = Color(0xFFF05A22)
private val coral = Color(0xFFF67958)
private val snowWhite = Color(0xFFF7F7F7)
private val steelGray = Color(0xFF292828)
private val pureWhite = Color(0xFFF9F9F9)
private val paleGray= Color(0xFFEEEEEE)

/**
 * Each getter returns the stored Color. Color is an immutable value class, so callers cannot
 * change the palette through what they get back.
 */
fun getSnowWhite() = snowWhite

fun getPureWhite() = pureWhite

fun getPaleGray() = paleGray

fun getOrange() = orange

fun getCoral() = coral

fun getPink40() = pink40

fun getCrimson() = crimson

fun getPurple200() = purple200

fun getPurple40() = purple40

fun getPurple500() = purple500

fun getPurple700() = purple700

fun getPurpleGrey40() = purpleGrey40

fun getPurpleGrey80() = purpleGrey80

fun getTeal200() = teal200

fun getSteelGray() = steelGray
