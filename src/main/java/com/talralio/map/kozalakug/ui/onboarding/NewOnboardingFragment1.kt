/*
 * First onboarding page, asking whether the user knows all radar locations. Its content reads the
 * current choice from the shared view model, plays a Lottie animation while the Boolean is true,
 * and lists each ConfirmChoice as a selectable row that writes back to the view model. Continue
 * logs the answer as a true/false flag, comparing the choice to Yes, and then asks the activity to
 * move on from this page.
 */
package com.talralio.map.kozalakug.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.AnimRes
import app.extensions.logEventFromFragment
import app.onboarding.AnimateSlideHorizontally
import app.onboarding.ConfirmChoice
import app.onboarding.NewOnboardingFragment1Composables
import app.onboarding.OnboardingSheet
import app.onboarding.Side
import app.onboarding.SelectionItem
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talralio.map.kozalakug.activities.onboardingFragments
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.BoxScope

class NewOnboardingFragment1 : CommonFragment() {
	/**
	 * This is the page's position in onboardingFragments. Because indexOf is used, it is -1 if
	 * this instance is not in that list.
	 */
	override val pageIndex: Int
		get() = onboardingFragments.indexOf(this)

	override val content: @Composable BoxScope.(Boolean) -> Unit
		get() = { show ->
			val knowAllRadarLocations by viewModel.knowAllRadarLocations.collectAsState()
			val composition by rememberLottieComposition(
				LottieCompositionSpec.RawRes(AnimRes.animation_onboarding_light_1)
			)
			// Releases cached Lottie compositions when this effect leaves or restarts
			DisposableEffect(show) {
				onDispose {
					LottieCompositionFactory.clearCache(context)
				}
			}
			if (show) LottieAnimation(
				composition = composition,
				modifier = Modifier.fillMaxSize(),
				contentScale = ContentScale.Fit,
			)
			val pageIndex = onboardingFragments.indexOf(this@NewOnboardingFragment1)
			val onAnswered = {
				logEventFromFragment(
					"onboarding_answered",
					mapOf(
						"know_all_radar_locations" to
							(knowAllRadarLocations == ConfirmChoice.Yes),
					)
				)
				onboardingActivity.onNextClicked(this@NewOnboardingFragment1.pageIndex)
			}
			OnboardingSheet(
				visible = show,
				progress = pageIndex,
				onClickContinue = onAnswered,
			) {
				// Visibility follows show, the same flag that gates the animation and the rows.
				AnimateSlideHorizontally(
					side = Side.Right,
					visible = show,
					content = NewOnboardingFragment1Composables.title,
				)

				val verticalArrangement = Arrangement.spacedBy(16.dp)
				LazyColumn(verticalArrangement = verticalArrangement) {
					// The delay grows by 100 per row, so the entry at index 2 gets 200, which
					// staggers the rows. isActive is true only for the entry equal to the stored
					// choice.
					itemsIndexed(ConfirmChoice.entries.toTypedArray()) { index, button ->
						SelectionItem(
							isSelected = show,
							animationDelay = index * 100,
							title = button.title,
							icon = button.icon,
							isActive = knowAllRadarLocations == button,
							onClicked = { viewModel.setKnowAllRadarLocations(button) },
						)
					}
				}
			}
		}
}
