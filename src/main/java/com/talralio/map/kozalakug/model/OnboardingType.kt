/*
 * Defines the onboarding variants, each naming a paywall placement string resource, the activity
 * that launches it, and whether it uses dark mode.
 */
package com.talralio.map.kozalakug.model

import android.app.Activity
import app.di.AppStrings
import com.talralio.map.kozalakug.activities.NewOnboardingActivity

enum class OnboardingType(
    val placementId: Int,
    val launcherActivity: Class<out Activity>,
    val darkMode: Boolean = false
) {
    Light(
        AppStrings.adapty_placement_id_1,
        NewOnboardingActivity::class.java,
        darkMode = false
    ),
    /**
     * Dark mode falls back to its default of false.
     */
    SecondLaunch(
        placementId = AppStrings.adapty_placement_id_2,
        launcherActivity = NewOnboardingActivity::class.java,
    )
}
