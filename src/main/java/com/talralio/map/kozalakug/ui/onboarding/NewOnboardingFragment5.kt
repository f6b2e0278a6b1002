/*
 * An onboarding page asks a yes/no question whose answer lives in the view model's
 * wantToSeeRadarOnNav state, showing a Lottie animation above a sheet. Tapping either option
 * writes true or false through setWantToSeeRadarOnNav, and the collected state then marks the
 * matching item active. Continue logs the current answer as a string, then asks the host activity
 * to advance from this page's position. Everything hangs off the visible flag passed into the
 * content lambda.
 */
package com.talralio.map.kozalakug.ui.onboarding

import app.extensions.logEventFromFragment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talralio.map.kozalakug.activities.onboardingFragments
import app.onboarding.AnimateSlideHorizontally
import app.onboarding.NewOnboardingFragment5Composables
import app.onboarding.OnboardingSheet
import app.onboarding.SelectionItem
import app.onboarding.Side
import app.di.AnimRes
import app.di.AppStrings
import app.di.DrawableRes

class NewOnboardingFragment5 : CommonFragment() {

    /**
     * The position comes from looking this instance up in the shared onboardingFragments list, so
     * indexOf returns -1 if the instance is not in it; the sheet's progress value is computed the
     * same way.
     */
    override val pageIndex: Int
        get() = onboardingFragments.indexOf(this)

    override val content: Content
        get() = { visible ->
            val answer by viewModel.wantToSeeRadarOnNav.collectAsState()

            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(AnimRes.animation_onboarding_light_5)
            )

            // Frees cached Lottie compositions when the visibility changes or the page leaves composition
            DisposableEffect(visible) {
                onDispose {
                    // clearCache empties the factory's whole composition cache, not just this
                    // page's animation, so other pages reload their animations from their
                    // resources afterwards.
                    LottieCompositionFactory.clearCache(this@NewOnboardingFragment5.context)
                }
            }

            if (visible) {
                // Composed only while visible; composition is null until the raw resource has
                // finished loading.
                LottieAnimation(
                    composition,
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentScale = ContentScale.Fit
                )
            }

            val onboardingPageIndex = onboardingFragments.indexOf(this@NewOnboardingFragment5)

            OnboardingSheet(
                visible = visible,
                progress = onboardingPageIndex,
                onClickContinue = {
                    this@NewOnboardingFragment5.logEventFromFragment(
                        "onboarding_answered",
                        mapOf(
                            "want_to_see_radar_on_nav" to answer.toString()
                        )
                    )

                    onboardingActivity.onNextClicked.invoke(pageIndex)
                }
            ) {
                // The title slides in from the right, driven by the same visible flag as the sheet
                // and the animation.
                AnimateSlideHorizontally(
                    side = Side.Right,
                    visible = visible,
                    content = NewOnboardingFragment5Composables.title
                )

                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    item {
                        // isSelected follows page visibility, not the answer; the chosen option is
                        // shown through isActive, which holds only when the collected state equals
                        // true.
                        SelectionItem(
                            isSelected = visible,
                            title = AppStrings.rd_yes,
                            icon = DrawableRes.ic_yes,
                            isActive = answer == true,
                            onClicked = { viewModel.setWantToSeeRadarOnNav(true) }
                        )
                    }
                    item {
                        // The extra animationDelay staggers this item's entrance after the first
                        // option, and isActive holds only when the state equals false.
                        SelectionItem(
                            isSelected = visible,
                            title = AppStrings.rd_no,
                            icon = DrawableRes.ic_no_ticket,
                            isActive = answer == false,
                            animationDelay = 100,
                            onClicked = { viewModel.setWantToSeeRadarOnNav(false) }
                        )
                    }
                }
            }
        }
}
