/*
 * Enum with two direction constants, Right and Left.
 */
package app.onboarding

enum class Side{
    Right,Left
}
