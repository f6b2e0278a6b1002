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
import com.talralio.map.kozalakug.activities.OnboardingPages

import app.onboarding.AnimateSlideHorizontally
import app.onboarding.InfoBox
import app.onboarding.NewOnboardingFragment6Composables
import components.NewOnboardingSheet
import app.onboarding.Side

import y.d_2

class NewOnboardingFragment6 : CommonFragment() {

    /**
     * Re-read on every access by looking up this instance in the page list, so it is -1 if this
     * instance isn't in that list.
     */
    override val pageIndex: Int
        get() = OnboardingPages.onboardingFragments.indexOf(this)

    override fun showContent(): @Composable d_2.(visible: Boolean) -> Unit = { visible ->
        NewOnboardingSheet(
            scope = this,
            modifier = Modifier
                .padding(top = 16.dp),
            visible = visible,
            pageIndex = pageIndex,
            buttonAction = { onboardingActivity.onNextPage.invoke(pageIndex) },
            extraPadding = false,
        ) {
            OnboardingSheetContent(visible)
        }
    }

    @Composable
    private fun ColumnScope.OnboardingSheetContent(visible: Boolean) {
        AnimateSlideHorizontally(
            side = Side.Right,
            visible = visible,
            text = NewOnboardingFragment6Composables.instance.title,
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Delays rise by 200 from left to right so the boxes appear one after another; equal
            // weights split the row into thirds.
            InfoBox(
                visible = visible,
                delay = 200,
                modifier = Modifier.weight(1f),
                icon = R.drawable.ic_safe_zone,
                text = R.string.safe_zone,
            )

            InfoBox(
                visible = visible,
                delay = 400,
                modifier = Modifier.weight(1f),
                icon = R.drawable.ic_nice_trip,
                text = R.string.nice_trip,
            )

            InfoBox(
                visible = visible,
                delay = 600,
                modifier = Modifier.weight(1f),
                icon = R.drawable.ic_safe_money,
                text = R.string.safe_money,
            )
        }

        // Loaded whether or not the page is visible, so it can be ready when the page shows. Until
        // parsing finishes it is null, and the animation draws nothing.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_onboarding_light_6))
        // Clears Lottie's composition cache whenever the effect leaves or its key changes.
        DisposableEffect(visible) {
            onDispose {
                // This clears every cached composition, not only this page's animation.
                LottieCompositionFactory.clearCache(context)
            }
        }
        // Composed only while visible; weight(1f) gives it the column height left after the title
        // and the info boxes.
        if (visible) {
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
