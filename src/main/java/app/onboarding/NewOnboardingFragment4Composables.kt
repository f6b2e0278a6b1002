/*
 * Holds two independent slot lambdas. One draws the img_did_you_know drawable, and the other
 * renders the onb_title_4 string as Text.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.di.AppRes
import app.theme.getHeadlineSpanStyle

internal object NewOnboardingFragment4Composables {

    /**
     * With contentDescription null, accessibility services skip this image.
     */
    val image: @Composable () -> Unit = {
        Image(
            painter = painterResource(AppRes.drawable.img_did_you_know),
            contentDescription = null
        )
    }

    /**
     * The headline span style is merged over the ambient LocalTextStyle.
     */
    val title: @Composable () -> Unit = {
        Text(
            text = stringResource(AppRes.string.onb_title_4),
            style = LocalTextStyle.current.merge(getHeadlineSpanStyle())
        )
    }

}
