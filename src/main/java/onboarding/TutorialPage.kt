package onboarding

import androidx.annotation.DrawableRes

/**
 * One page of a tutorial: an image above a title and a description.
 */
data class TutorialPage(
    val title: String,
    val description: String,
    @DrawableRes val imageRes: Int,
)
