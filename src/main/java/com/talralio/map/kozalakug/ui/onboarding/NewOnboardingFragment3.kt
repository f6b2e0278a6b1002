/*
 * Shows one onboarding question page that asks, as a yes/no choice, whether the user has had a
 * traffic ticket before. The answer lives in the view model's trafficTicketBefore StateFlow.
 * Tapping an option writes to that flow, and the collected value marks which option is active.
 * Continue logs the current answer to Firebase Analytics, then asks the onboarding activity to
 * move on from this page's index. A Lottie animation is drawn before the sheet, only while the
 * page is visible.
 */
package com.talralio.map.kozalakug.ui.onboarding

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.firebase.analytics.FirebaseAnalytics
import com.talralio.map.kozalakug.R
import com.talralio.map.kozalakug.activities.onboardingFragments
import app.onboarding.AnimateSlideHorizontally
import app.onboarding.NewOnboardingFragment3Composables
import app.onboarding.OnboardingSheet
import app.onboarding.SelectionItem
import app.onboarding.Side
import com.airbnb.lottie.LottieCompositionFactory
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.BoxScope

class NewOnboardingFragment3 : CommonFragment() {

    /**
     * Found by looking this instance up in the shared onboardingFragments list on every read, so
     * it is -1 if this fragment is not in that list. The same value drives the sheet's progress
     * and the index passed to onNextClicked.
     */
    override val pageIndex: Int get() =
        onboardingFragments.indexOf(this)

    override val content: @Composable BoxScope.(Boolean) -> Unit get() = { visible ->
        val answerFlow: StateFlow<Boolean?> = viewModel.trafficTicketBefore
        val selectedAnswer by answerFlow.collectAsState()
        val lottieComposition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.animation_onboarding_light_3),
        )

        DisposableEffect(visible) {
            // Runs whenever visible changes and when the content leaves composition. It clears
            // Lottie's composition cache each time, so a later rememberLottieComposition may have
            // to load the raw resource again.
            onDispose {
                LottieCompositionFactory.clearCache(context)
            }
        }

        if (visible) {
            LottieAnimation(
                composition = lottieComposition,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }

        OnboardingSheet(
            visible = visible,
            progress = pageIndex,
            onClickContinue = {
                val analytics = FirebaseAnalytics.getInstance(requireContext())
                val params = Bundle().apply {
                    // selectedAnswer is nullable, so continuing without a choice logs "null";
                    // otherwise it logs "true" or "false".
                    putString("traffic_ticket_before", selectedAnswer.toString())
                }
                analytics.logEvent(
                    "onboarding_answered",
                    params,
                )
                onboardingActivity.onNextClicked.invoke(
                    pageIndex
                )
            },
        ) {
            AnimateSlideHorizontally(
                side = Side.Right,
                visible = visible,
                content = NewOnboardingFragment3Composables.title,
            )

            LazyColumn(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                item {
                    // isSelected is fed the page's visibility, not the answer; isActive is what
                    // reflects the chosen answer.
                    SelectionItem(
                        isSelected = visible,
                        title = R.string.rd_yes,
                        icon = R.drawable.ic_yes,
                        isActive = selectedAnswer == true,
                        onClicked = { viewModel.setTrafficTicketBefore(true) },
                    )
                }
                item {
                    // This item passes a delay of 100, while the first item leaves animationDelay
                    // at its default.
                    SelectionItem(
                        isSelected = visible,
                        animationDelay = 100,
                        title = R.string.no_ticket_before,
                        icon = R.drawable.ic_no_ticket,
                        isActive = selectedAnswer == false,
                        onClicked = { viewModel.setTrafficTicketBefore(false) },
                    )
                }
            }
        }
    }
}
