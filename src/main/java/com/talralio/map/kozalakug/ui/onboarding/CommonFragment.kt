/*
 * Base class for onboarding page fragments. A subclass supplies its page index and a Compose
 * content lambda that takes a Boolean. onCreateView passes both, with the activity's back handler,
 * to newOnboardingContainer. The view model is scoped to the activity, so every page shares it.
 */
package com.talralio.map.kozalakug.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.onboarding.OnboardingViewModel
import app.onboarding.newOnboardingContainer
import com.talralio.map.kozalakug.activities.NewOnboardingActivity
import androidx.compose.foundation.layout.BoxScope

abstract class CommonFragment : Fragment() {
	abstract val pageIndex: Int

	val viewModel: OnboardingViewModel by activityViewModels()
	val onboardingActivity by lazy { requireActivity() as NewOnboardingActivity }
	abstract val content: @Composable BoxScope.(Boolean) -> Unit

	private lateinit var myView: View

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		myView = newOnboardingContainer(
			pageIndex,
			false,
			onboardingActivity.onBackClicked,
			content
		)
		return myView
	}

	/**
	 * This needs onCreateView to have stored myView first, and the cast throws if the container is
	 * not an AbstractComposeView.
	 */
	override fun onPause() {
		super.onPause()
		(myView as AbstractComposeView).disposeComposition()
	}
}
