/*
 * Holds two Int values, title and description, compared by value.
 */
package app.onboarding

data class ModuleBox(
    val title: Int,
    val description: Int
)
