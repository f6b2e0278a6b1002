/*
 * Declares the hooks an onboarding activity implements: target activity, pages, ad loader, ad
 * container, button updates and page selection. HostDefaults supplies fallbacks: the alternative
 * target resolves to the normal target, and an alternative target is always reported as available,
 * whatever host is passed.
 */
package com.jalvibex.easyad.onboarding

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import ads.AdLoader

/**
 * Bridge interface for the OnboardingActivity.
 */
interface OnboardingHost {
    // --- Initialization Hooks ---
    fun getTargetActivity(): Class<out Activity>
    fun createFragments(): List<Fragment>
    fun getAdLoader(): AdLoader<*, *>?

    // --- Ad & Feature Hooks ---
    fun loadAd(context: Context, container: LinearLayout)

    // --- UI Events Hooks ---
    fun updateButtons(isIntersLoadingCompleted: Boolean, isLastPage: Boolean)
    fun onPageSelected(position: Int, isLastPage: Boolean)

    // --- Alternative / Specific Behaviors Hooks ---
    object HostDefaults {
        fun resolveTargetActivity(host: OnboardingHost): Class<out Activity> = host.getTargetActivity()
        fun hasAltTarget(host: OnboardingHost): Boolean = true
    }
}
