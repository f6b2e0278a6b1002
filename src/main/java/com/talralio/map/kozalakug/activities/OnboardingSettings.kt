/*
 * Fixes the onboarding type to Light; NewOnboardingActivity reads its dark mode from it.
 */
package com.talralio.map.kozalakug.activities

import com.talralio.map.kozalakug.model.OnboardingType

val onboardingType: OnboardingType = OnboardingType.Light
