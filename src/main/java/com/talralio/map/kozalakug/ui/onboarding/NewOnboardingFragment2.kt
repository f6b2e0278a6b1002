/*
 * Shows one onboarding page where the user picks an access level, with a Lottie animation above
 * the choices while the page is visible. The current answer is read from viewModel.travelFrequency
 * as Compose state. Tapping a row writes the choice back through setTravelFrequency, which
 * recomposes the list so that row shows as active. Continue logs the answer to Firebase Analytics
 * and then passes this page's index to the hosting activity.
 */
package com.talralio.map.kozalakug.ui.onboarding

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.di.AnimRes
import app.onboarding.AccessLevel
import app.onboarding.AnimateSlideHorizontally
import app.onboarding.NewOnboardingFragment2Composables
import app.onboarding.OnboardingSheet
import app.onboarding.Side
import app.onboarding.SelectionItem
import app.prompts.getLocalizedString
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.firebase.analytics.FirebaseAnalytics
import com.airbnb.lottie.LottieCompositionFactory
import com.talralio.map.kozalakug.activities.onboardingFragments
import androidx.compose.foundation.layout.BoxScope

class NewOnboardingFragment2 : CommonFragment() {

    /**
     * Looked up again on every read, and gives -1 if this instance is not in onboardingFragments;
     * the same value feeds the sheet's progress and onNextClicked.
     */
    override val pageIndex: Int get() {
        return onboardingFragments.indexOf(this)
    }

    override val content: @Composable BoxScope.(Boolean) -> Unit get() = { visible ->
        val answer by viewModel.travelFrequency.collectAsState()
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(
                resId = AnimRes.animation_onboarding_light_2
            )
        )
        DisposableEffect(visible) {
            // Runs whenever visible changes or the content leaves composition, so hiding the page
            // clears Lottie's composition cache.
            onDispose {
                LottieCompositionFactory.clearCache(context)
            }
        }
        if (visible) {
            LottieAnimation(
                composition = composition,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit,
            )
        }
        OnboardingSheet(
            visible = visible,
            progress = pageIndex,
            onClickContinue = {
                // log the selected answer, then hand the page index to the activity
                FirebaseAnalytics.getInstance(requireContext()).logEvent(
                    "onboarding_answered",
                    Bundle().apply {
                        // With no answer chosen the key is stored with a null value; otherwise the
                        // localized title is lowercased before logging.
                        putString(
                            "travel_frequency",
                            answer?.title?.let { getLocalizedString(it, requireContext()) }?.lowercase()
                        )
                    }
                )
                onboardingActivity.onNextClicked(pageIndex)
            }
        ) {
            // The title's slide animation is keyed to the same visible flag as the sheet.
            AnimateSlideHorizontally(Side.Right, visible) {
                NewOnboardingFragment2Composables.title()
            }
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Adds one row per AccessLevel entry in declaration order, each delayed 100 more
                // than the one before, so the third row (index 2) gets 200. isSelected follows
                // page visibility, while isActive marks only the row equal to the stored answer.
                itemsIndexed(AccessLevel.entries.toTypedArray()) { index, accessLevel ->
                    SelectionItem(
                        isSelected = visible,
                        animationDelay = index * 100,
                        title = accessLevel.title,
                        icon = accessLevel.icon,
                        isActive = answer == accessLevel,
                        onClicked = {
                            viewModel.setTravelFrequency(accessLevel)
                        }
                    )
                }
            }
        }
    }
}
