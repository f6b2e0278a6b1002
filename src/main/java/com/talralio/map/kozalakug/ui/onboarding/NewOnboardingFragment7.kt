package com.talralio.map.kozalakug.ui.onboarding

import androidx.compose.runtime.Composable

import com.talralio.map.kozalakug.activities.OnboardingPages

import components.NewOnboardingScreen

import y.d_2

class NewOnboardingFragment7 : CommonFragment() {

    /**
     * Looked up by instance on every read; it is -1 when this instance isn't in the page list.
     */
    override val pageIndex: Int
        get() = OnboardingPages.onboardingFragments.indexOf(this)

    override fun showContent(): @Composable d_2.(visible: Boolean) -> Unit = { visible ->
        NewOnboardingScreen(
            activity = onboardingActivity,
            visible = visible,
            pageIndex = pageIndex,
        )
    }
}
