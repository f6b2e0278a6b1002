/*
 * Runs the onboarding pager. Pages come from the shared page list, kept only when their remote
 * config key is enabled, and the user moves through them with the next and back callbacks. On the
 * last page it clears the first-launch flag and finishes onboarding. useAltTarget returns the
 * remote paywall flag; the subscription screen is the alternate target and the main screen the
 * default.
 */
package com.talralio.map.kozalakug.activities

import ads.AdLoader
import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.jalvibex.easyad.onboarding.OnboardingActivity
import app.extensions.getDefaultPrefs
import app.extensions.hideSystemBars
import app.extensions.logEvent
import support.LayoutUtils
import app.prompts.isPaywallEnabled
import config.RemoteConfig

class NewOnboardingActivity : OnboardingActivity(
    true
) {
    var currentPage: Int = 0
        private set

    private val darkMode by lazy { onboardingType.darkMode }
    override fun getTargetActivity(): Class<out AppCompatActivity> {
        return MainActivity::class.java
    }

    override fun useAltTarget() : Boolean {
        return isPaywallEnabled()
    }

    override fun getAltTargetActivity(): Class<out AppCompatActivity> {

        AnalyticsTracker.saveSource(this.getDefaultPrefs(), "premium_onboarding")

        return SubscriptionActivity::class.java;
    }

    override fun updateButtons(isIntersLoadingCompleted: Boolean, isLastPage: Boolean) {
    }


    override fun loadAd(context: Context, adContainer: LinearLayout) {

    }


    /**
     * Before the last index it moves one page forward; on the last page it writes "first_launch"
     * as false, which makes FirstActivity skip onboarding next time, then finishes.
     */
    val onNextClicked: (Int) -> Unit = {
        if(viewPager.currentItem < onboardingFragments.lastIndex) goToNextPage(1000)
        else{
            this.getDefaultPrefs().edit().putBoolean("first_launch", false).apply()
            finishOnboarding(View(this))

        }
    }

    val onBackClicked: (Int) -> Unit = {
        logEvent("onboarding_back_clicked_in_${currentPage}_page")
        goToPreviousPage(1000)
    }


    override fun getAdLoader(): AdLoader<*,*>? {
    return null
    }

    override fun onPageSelected(position: Int, scrollStateIdle: Boolean) {
        println("index: $position")
        currentPage = position
    }

    override fun createFragments(): List<Fragment> {
        onboardingFragments.clear()
        onboardingPages.forEach {
            if(RemoteConfig.isEnabled(it.value)) onboardingFragments.add(it.key)
        }

        // With four enabled pages lastIndex is 3, so pageWidth is 1/3; with one page the float
        // division by 0 gives Infinity.
        pageWidth = 1f / (onboardingFragments.lastIndex).toFloat()
        return onboardingFragments
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.hideSystemBars()
        viewPager.setPageTransformer(ParallaxPageTransformer())


    }

    class ParallaxPageTransformer : ViewPager2.PageTransformer {
        /**
         * position is the page's offset from the center (0 shown, ±1 neighbor). The translation
         * cancels the pager's slide, so pages stay in place and cross-fade: at 0.5 alpha is 0.5.
         * Under RTL the sign flips.
         */
        override fun transformPage(page: View, position: Float) {
            var adjustedPosition = position
            if (LayoutUtils.isRtl()) {
                adjustedPosition = -position
            }
            page.translationX = -adjustedPosition * page.width
            page.alpha = 1 - Math.abs(adjustedPosition)
        }
    }
}
