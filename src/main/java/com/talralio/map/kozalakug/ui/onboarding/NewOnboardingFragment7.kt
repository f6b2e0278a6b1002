/*
 * Supplies an onboarding page whose content is delegated entirely to NewOnboardingScreen, given
 * the host activity, the visibility flag and this fragment's position in onboardingFragments.
 */
package com.talralio.map.kozalakug.ui.onboarding

import androidx.compose.runtime.Composable

import com.talralio.map.kozalakug.activities.onboardingFragments

import app.onboarding.NewOnboardingScreen

import androidx.compose.foundation.layout.BoxScope

class NewOnboardingFragment7 : CommonFragment() {

    /**
     * Searched on every read; -1 if this instance is absent from the list.
     */
    override val pageIndex: Int
        get() = onboardingFragments.indexOf(this)

    override val content: @Composable BoxScope.(visible: Boolean) -> Unit get() = { visible ->
        NewOnboardingScreen(
            activity = onboardingActivity,
            visible = visible,
            page = pageIndex,
        )
    }
}
