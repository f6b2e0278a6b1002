package com.talralio.map.kozalakug.ui.onboarding

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.n_2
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
import com.talralio.map.kozalakug.activities.OnboardingPages
import components.ArrowStyle
import components.NewOnboardingSheet
import app.onboarding.SelectionItem
import app.onboarding.Side
import components.drawOptionsSide
import i3.t_2
import kotlinx.coroutines.flow.StateFlow
import u0.j_2
import y.d_2

/**
 * Onboarding page asking whether the user has had a traffic ticket before, with the answer held in
 * the view model.
 */
class NewOnboardingFragment3 : CommonFragment() {

    /**
     * Returns -1 if this instance is not in onboardingFragments, so this page must be registered
     * there for its index to be valid.
     */
    override fun getPageIndex(): Int =
        OnboardingPages.onboardingFragments.indexOf(this)

    override fun getContent(): @Composable d_2.(Boolean) -> Unit = { visible ->
        val answerFlow: StateFlow<Boolean?> = viewModel.flow
        val selectedAnswer by answerFlow.collectAsState()
        val lottieComposition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.animation_onboarding_light_3),
        )

        DisposableEffect(visible) {
            // The effect is keyed on visible, so this cleanup runs on every visibility change as
            // well as when the content leaves composition.
            onDispose {
                t_2.l(context)
            }
        }

        if (visible) {
            // The composition is loaded whether or not the page is visible, but the animation is
            // only drawn while it is visible.
            LottieAnimation(
                composition = lottieComposition,
                modifier = n_2.e(Modifier, 0.0f, 1, null),
                contentScale = j_2.a.c(),
            )
        }

        NewOnboardingSheet(
            showBackButton = false,
            visible = visible,
            pageIndex = getPageIndex(),
            onNext = {
                val analytics = FirebaseAnalytics.getInstance(requireContext())
                val params = Bundle().apply {
                    // selectedAnswer is nullable, so tapping next before choosing logs the string
                    // "null"; otherwise it logs "true" or "false".
                    putString("traffic_ticket_before", selectedAnswer.toString())
                }
                analytics.logEvent(
                    "onboarding_answered",
                    params,
                )
                onboardingActivity.onNextPage.invoke(
                    getPageIndex()
                )
            },
        ) {
            drawOptionsSide(
                side = Side.Right,
                visible = visible,
                style = ArrowStyle.standard(),
            )

            LazyColumn(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                item {
                    // Comparing with true and false means a null answer highlights neither option.
                    SelectionItem(
                        visible = visible,
                        text = R.string.rd_yes,
                        icon = R.drawable.ic_yes,
                        selected = selectedAnswer == true,
                        onClick = { viewModel.selectAnswer(true) },
                    )
                }
                item {
                    SelectionItem(
                        visible = visible,
                        delayMillis = 100,
                        text = R.string.no_ticket_before,
                        icon = R.drawable.ic_no_ticket,
                        selected = selectedAnswer == false,
                        onClick = { viewModel.selectAnswer(false) },
                    )
                }
            }
        }
    }
}
