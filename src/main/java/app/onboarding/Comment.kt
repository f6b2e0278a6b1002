/*
 * Pairs a comment's text with the name attached to it.
 */
package app.onboarding

data class Comment(
    val comment: String,
    val name: String,
)
