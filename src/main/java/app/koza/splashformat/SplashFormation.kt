/*
 * A plain enum without fields; constants differ only by name.
 */
package app.koza.splashformat

/**
 * The two layouts of Splash: everything centered, or the animation at the top and the texts at
 * the bottom.
 */
enum class SplashFormation {
    MIDDLE,
    TOP_BOTTOM,
}
