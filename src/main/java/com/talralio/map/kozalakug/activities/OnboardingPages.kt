package com.talralio.map.kozalakug.activities

import androidx.fragment.app.Fragment
import com.talralio.map.kozalakug.ui.onboarding.CommonFragment
import com.talralio.map.kozalakug.ui.onboarding.NewOnboardingFragment1
import com.talralio.map.kozalakug.ui.onboarding.NewOnboardingFragment2
import com.talralio.map.kozalakug.ui.onboarding.NewOnboardingFragment3
import com.talralio.map.kozalakug.ui.onboarding.NewOnboardingFragment4
import com.talralio.map.kozalakug.ui.onboarding.NewOnboardingFragment5
import com.talralio.map.kozalakug.ui.onboarding.NewOnboardingFragment6
import com.talralio.map.kozalakug.ui.onboarding.NewOnboardingFragment7

/**
 * createFragments refills this list with the enabled pages each time an onboarding activity is
 * created.
 */
val onboardingFragments = mutableListOf<Fragment>()
/**
 * Insertion order sets the page order. Each value is the remote config key that turns its page on.
 * Each read makes new page fragments.
 */
val onboardingPages : LinkedHashMap<CommonFragment,String> get() = linkedMapOf(
    NewOnboardingFragment1() to "onboarding_page_1_enabled",
    NewOnboardingFragment2() to "onboarding_page_2_enabled",
    NewOnboardingFragment3() to "onboarding_page_3_enabled",
    NewOnboardingFragment4() to "onboarding_page_4_enabled",
    NewOnboardingFragment5() to "onboarding_page_5_enabled",
    NewOnboardingFragment6() to "onboarding_page_6_enabled",
    NewOnboardingFragment7() to "onboarding_page_7_enabled",
)

/**
 * Stays 1 until createFragments sets it to 1 / lastIndex.
 */
var pageWidth = 1f
