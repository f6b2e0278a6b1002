/*
 * Holds a reusable title lambda that renders the onb_title_2 string resource as Text.
 */
package app.onboarding

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.di.AppRes
import app.theme.getHeadlineSpanStyle

internal object NewOnboardingFragment2Composables {

    /**
     * The headline span style is merged over the ambient LocalTextStyle, so only the fields it
     * sets replace the inherited ones.
     */
    val title: @Composable () -> Unit = {
        Text(
            text = stringResource(AppRes.string.onb_title_2),
            style = LocalTextStyle.current.merge(getHeadlineSpanStyle())
        )
    }

}
