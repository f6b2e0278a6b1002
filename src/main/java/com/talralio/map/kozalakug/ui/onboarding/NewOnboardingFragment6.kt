/*
 * Builds an onboarding page whose sheet shows a sliding title, three equally wide info boxes with
 * rising delays, and a Lottie animation drawn only while the page is visible. The visible flag
 * from the host is passed to every animated child, and the continue action reports this fragment's
 * position in onboardingFragments to the activity.
 */
package com.talralio.map.kozalakug.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import com.talralio.map.kozalakug.R
import com.talralio.map.kozalakug.activities.onboardingFragments

import app.onboarding.AnimateSlideHorizontally
import app.onboarding.InfoBox
import app.onboarding.NewOnboardingFragment6Composables
import app.onboarding.OnboardingSheet
import app.onboarding.Side

import androidx.compose.foundation.layout.BoxScope

class NewOnboardingFragment6 : CommonFragment() {

    /**
     * Recomputed on every read by searching onboardingFragments for this exact instance, so it
     * follows the list's current order and is -1 when this fragment is not in the list.
     */
    override val pageIndex: Int
        get() = onboardingFragments.indexOf(this)

    /**
     * The getter builds a new lambda on each read, and pageIndex serves both as the sheet's
     * progress value and as the index handed to onNextClicked when continue is pressed.
     */
    override val content: @Composable BoxScope.(visible: Boolean) -> Unit get() = { visible ->
        OnboardingSheet(
            modifier = Modifier
                .padding(top = 16.dp),
            visible = visible,
            progress = pageIndex,
            onClickContinue = { onboardingActivity.onNextClicked.invoke(pageIndex) },
        ) {
            OnboardingSheetContent(visible)
        }
    }

    @Composable
    private fun ColumnScope.OnboardingSheetContent(visible: Boolean) {
        AnimateSlideHorizontally(
            side = Side.Right,
            visible = visible,
            content = NewOnboardingFragment6Composables.title,
        )

        // Each box has weight 1f, so the three split the row's width equally after the two 16 dp
        // gaps; delayMillis rises by 200 per box (200, 400, 600) in left-to-right order.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            InfoBox(
                visible = visible,
                delayMillis = 200,
                modifier = Modifier.weight(1f),
                iconId = R.drawable.ic_safe_zone,
                textId = R.string.safe_zone,
            )

            InfoBox(
                visible = visible,
                delayMillis = 400,
                modifier = Modifier.weight(1f),
                iconId = R.drawable.ic_nice_trip,
                textId = R.string.nice_trip,
            )

            InfoBox(
                visible = visible,
                delayMillis = 600,
                modifier = Modifier.weight(1f),
                iconId = R.drawable.ic_safe_money,
                textId = R.string.safe_money,
            )
        }

        // The composition is requested whether or not the page is visible, so loading can start
        // before the animation below is shown; the delegated value is null until loading finishes.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_onboarding_light_6))
        // Clears Lottie's composition cache whenever the effect leaves or its key changes.
        DisposableEffect(visible) {
            onDispose {
                // Because the effect is keyed on visible, hiding or re-showing the page empties
                // the cache, so a later rememberLottieComposition request may parse the raw file
                // again.
                LottieCompositionFactory.clearCache(context)
            }
        }
        if (visible) {
            // This is the ColumnScope weight, so the animation takes the sheet's leftover height
            // while ContentScale.Fit keeps its aspect ratio inside that space.
            LottieAnimation(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                composition = composition,
                contentScale = ContentScale.Fit,
            )
        }
    }
}
