package com.jalvibex.easyad.onboarding

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import res.EasyAdLayoutIds
import res.EasyAdViewIds
import ads.AdLoader
import support.AdManager
import support.FragmentsAdapter
import support.LayoutUtils
import support.PageChangeCallback
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import subscription.SubscriptionManager

/**
 * This implementation is a base blueprint wrapper class to help navigating through app.
 *
 * @property hideCommonView Indicates whether the common view should be hidden. Default value is false.
 * @property eventPrefix Prefix of the analytics event logged the first time a page is shown.
 */
abstract class OnboardingActivity(
    private val hideCommonView: Boolean = false,
    val eventPrefix: String = "onboarding_"
) : AppCompatActivity(), OnboardingHost {

    private val adManager = AdManager()
    // -----------------------------
    // Internal state
    // -----------------------------
    /**
     * Observable flag indicating whether interstitial/rewarded ad loading has completed.
     */
    private var isIntersLoadingCompleted by ObservableFlag(
        initialValue = false,
        activity = this
    )

    /**
     * Keeps each page's analytics event to one send per activity instance. The set is a plain
     * field, so it starts empty again after recreation.
     */
    private var shownPages = HashSet<Int>()
    lateinit var viewPager: ViewPager2

    /**
     * Lazy, so createFragments runs once, on first use, after any subclass fields are initialised.
     */
    private val fragments: List<Fragment> by lazy {
        createFragments()
    }

    private val pageChangeCallback by lazy {
        PageChangeCallback { position ->
            if (!shownPages.contains(position)) {
                FirebaseAnalytics.getInstance(this@OnboardingActivity)
                    .logEvent("${eventPrefix}${position + 1}", null)
                shownPages.add(position)
            }

            // With no fragments, lastIndex is -1, so no page counts as last.
            val isLastPage = position == fragments.lastIndex

            updateButtons(
                isIntersLoadingCompleted = isIntersLoadingCompleted,
                isLastPage = isLastPage
            )

            onPageSelected(position, isLastPage)
        }
    }

    // -----------------------------
    // Lifecycle
    // -----------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LayoutUtils.setup(this)
        setContentView(EasyAdLayoutIds.activity_onboarding)

        // viewPager must be assigned before the ad load below, because the completion callback
        // reads it through ObservableFlag.
        viewPager = findViewById(EasyAdViewIds.view_pager)
        val onboardingCommon = findViewById<View>(EasyAdViewIds.onboarding_common)
        if (hideCommonView) {
            onboardingCommon.visibility = View.GONE
        }

        viewPager.adapter = FragmentsAdapter(fragments, supportFragmentManager, lifecycle)
        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // The target class is resolved now, using the subscription state at load time. With no
        // loader, the safe call skips setTargetActivity and null is passed on.
        getAdLoader().apply { this?.setTargetActivity(getTargetActivityClass()) }
            .let { loadInterstitial(
                this,
                interstitialOrRewardedAdLoader = it,
            ) { isIntersLoadingCompleted = true } }

        findViewById<LinearLayout>(EasyAdViewIds.onboarding_ad_container)?.let {
            loadAd(this, it)
        }

        // This callback stays enabled, so Back only steps to the previous page. On the first page
        // it only logs and never leaves the activity.
        onBackPressedDispatcher.addCallback(this) {
            val currentItem = viewPager.currentItem
            if (currentItem != 0) {
                viewPager.currentItem = currentItem - 1
            }

            FirebaseAnalytics.getInstance(this@OnboardingActivity)
                .logEvent("onboarding_back_pressed", null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    // -----------------------------
    // Navigation
    // -----------------------------

    /**
     * Determines the target activity class based on subscription and availability of alternative activity.
     * @return The class of the target activity to be started.
     */
    private fun getTargetActivityClass() =
        if (SubscriptionManager.isSubscribed)
            /**
             * Subscribers always get the standard target, whatever useAltTarget returns.
             */
            getTargetActivity()
        else if (useAltTarget())
            getAltTargetActivity()
        else
            getTargetActivity()

    /**
     * Starts the target activity with the activities above it cleared and finishes the onboarding.
     */
    private fun startTargetActivity() {
        val targetActivity = Intent(this, getTargetActivityClass())
        // If the target is already in the task, the activities above it are removed.
        targetActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(targetActivity)
        onBeforeStartTarget()
        // Destroy onboarding
        finish()
    }

    /**
     * Virtual method to be overridden by subclasses.
     * Called after the target activity is started and before the onboarding finishes.
     */
    open fun onBeforeStartTarget(){

    }

    /**
     * Performs an animated scroll between pages in the [ViewPager2] by fake dragging it.
     *
     * @param pager The [ViewPager2] instance to be animated.
     * @param destinationPageIndex The index of the destination page.
     * @param duration The duration of the animation in milliseconds.
     */
    private fun animatePageChange(pager: ViewPager2, destinationPageIndex: Int, duration: Long) {
        val isRtl = LayoutUtils.isRtl()
        if (isRtl) {
            pager.adapter?.notifyDataSetChanged()
        }
        val direction = if (isRtl) -1 else 1
        val begin = 0
        // Pixel distance to travel. Width 1080 from page 1 to page 3 gives 2160 in LTR and -2160
        // in RTL.
        val end = pager.width * (destinationPageIndex - pager.currentItem) * direction

        @SuppressLint("Recycle")
        val animator = ValueAnimator.ofInt(begin, end)
        var now = begin
        animator.addUpdateListener { valueAnimator: ValueAnimator ->
            val currentValue = valueAnimator.animatedValue as Int
            // Drag by the distance covered since the previous frame
            pager.fakeDragBy(-(currentValue - now).toFloat())
            now = currentValue
        }
        // The fake drag begins when the animation starts and ends when it finishes.
        animator.addListener(PagerAnimatorListener(pager))
        animator.interpolator = AccelerateInterpolator()
        animator.duration = duration
        animator.start()
    }


    /**
     * @param destinationPageIndex destination page index (zero based index).
     * @param duration the time that take to scroll to destinationPageIndex,
     * zero duration means instant scroll.
     */
    private fun scrollToPage(pager: ViewPager2, destinationPageIndex: Int, duration: Long) {
        // A duration of 0 or less hands off to the pager's own smooth scroll.
        if (duration > 0) animatePageChange(pager, destinationPageIndex, duration)
        else pager.setCurrentItem(destinationPageIndex, true)
    }

    /**
     * Advances the [ViewPager2] to the next page, if available.
     *
     * @param duration Duration for the animation. If it is 0 or less, the transition is instant.
     */
    fun goToNextPage(duration: Long) {
        val currentPage = viewPager.currentItem
        // On the last page nothing happens.
        if (currentPage < fragments.lastIndex)
            scrollToPage( viewPager,currentPage + 1, duration)
    }

    /**
     * Moves the [ViewPager2] to the previous page, if available.
     *
     * @param duration Duration for the animation. If it is 0 or less, the transition is instant.
     */
    fun goToPreviousPage(duration: Long) {
        val currentPage = viewPager.currentItem
        // On the first page nothing happens.
        if (currentPage != 0)
            scrollToPage(viewPager, currentPage - 1 , duration)

    }

    /**
     * Handles the action when the final button is pressed on the last onboarding screen.
     *
     * @param button The button that was pressed.
     */
    fun finishOnboarding(button: View){
        FirebaseAnalytics.getInstance(this).logEvent("tutorial_last_page_button_clicked",null)
        // Disabling the button stops repeated taps from showing the ad or starting the target
        // twice.
        button.isEnabled = false
        button.isClickable = false
        button.isActivated = false
        // Subscribers skip the interstitial.
        if (SubscriptionManager.isSubscribed)
            startTargetActivity()
        else
            showInterstitialThen(::startTargetActivity)
    }

    /**
     * Shows the interstitial ad through the [AdManager], handing it [onS2IntersNotExist]
     * to be run afterwards.
     *
     * @param onS2IntersNotExist The function passed to the ad manager.
     */
    open fun showInterstitialThen(onS2IntersNotExist: () -> Unit) {
        adManager.show(onS2IntersNotExist)
    }

    // -----------------------------
    // Ad Loading
    // -----------------------------
    /**
     * Loads the interstitial/rewarded ad through the [AdManager].
     *
     * @param context                         Context for loader.
     * @param interstitialOrRewardedAdLoader  Loader of the ad, if any.
     * @param loadingCompleted                Callback to notify when ad loading completes.
     */
    open fun loadInterstitial(
        context: Context,
        interstitialOrRewardedAdLoader: AdLoader<*, *>?,
        loadingCompleted: () -> Unit
    ){
        // loadingCompleted sets the flag, which refreshes the buttons.
        adManager.load(context,interstitialOrRewardedAdLoader, loadingCompleted)
    }

    /**
     * Provides the alternative target activity.
     * Subclasses can override this to provide their specific target activity class.
     *
     * @return The Activity class to navigate to. Defaults to [getTargetActivity].
     */
    open fun getAltTargetActivity(): Class<out Activity> = OnboardingHost.HostDefaults.resolveTargetActivity(this)

    /**
     * Determines whether an alternative activity should be used instead of the standard one.
     *
     * @return `true` if an alternative activity should be used; `false` otherwise.
     */
    open fun useAltTarget(): Boolean = OnboardingHost.HostDefaults.hasAltTarget(this)

    // -----------------------------
    // Helper types
    // -----------------------------
    private class PagerAnimatorListener(private val pager: ViewPager2): Animator.AnimatorListener{
        override fun onAnimationStart(animator: Animator) {
            // fakeDragBy only moves the pager while a fake drag is in progress.
            pager.beginFakeDrag()
        }

        override fun onAnimationEnd(animator: Animator) {
            pager.endFakeDrag()
        }

        override fun onAnimationCancel(animator: Animator) {

        }

        override fun onAnimationRepeat(animator: Animator) {

        }

    }

    /**
     * ObservableProperty calls afterChange on every assignment, even when the value is unchanged.
     * So each write refreshes the buttons. This reads viewPager, which must already be assigned by
     * then.
     */
    private class ObservableFlag(
        initialValue: Boolean,
        private val activity: OnboardingActivity
    ) : ObservableProperty<Boolean>(initialValue) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: Boolean,
            newValue: Boolean
        ) {
            activity.updateButtons(
                isIntersLoadingCompleted = newValue,
                isLastPage = activity.fragments.lastIndex == activity.viewPager.currentItem
            )
        }
    }
}
