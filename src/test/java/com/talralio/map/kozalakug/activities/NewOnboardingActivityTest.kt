/*
 * Drives NewOnboardingActivity, a pager of Compose pages, under Robolectric on a 360x760 dp screen
 * with a paused looper and a Compose clock that moves only when told to. Helpers pick out nodes on
 * the page in view, click them and advance the clock long enough for the pager to slide. With
 * them, tests walk the seven pages, check each answer stored in OnboardingViewModel, and follow
 * where the last page leads. RemoteConfig defaults set inside a test decide the paywall route and
 * which pages exist, and start rebuilds the activity so the defaults take effect.
 */
package com.talralio.map.kozalakug.activities

import android.content.Intent
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker
import app.extensions.getDefaultPrefs
import app.onboarding.AccessLevel
import app.onboarding.ConfirmChoice
import app.onboarding.OnboardingViewModel
import com.talralio.map.kozalakug.pass
import com.talralio.map.kozalakug.subscribe
import com.talralio.map.kozalakug.unsubscribe
import com.talralio.map.kozalakug.ui.onboarding.NewOnboardingFragment4
import config.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp")
class NewOnboardingActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var controller: ActivityController<NewOnboardingActivity>
    /**
     * Read through the controller on every use, so after start or recreate it returns the current
     * instance.
     */
    private val activity get() = controller.get()

    @Before
    fun endlessAnimationsDoNotBlockIdling() {
        // The clock moves only when a test passes time, so an endless animation can never hold the
        // rule waiting for idle.
        compose.mainClock.autoAdvance = false
    }

    /** Starts the onboarding as the splash does on a fresh install and lets its first page show. */
    private fun start() {
        // A second start in the same test tears down the previous activity first, so only one
        // onboarding is alive.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(NewOnboardingActivity::class.java).setup()
        compose.pass(500)
    }

    /** The nodes of [all] that lie on the page on screen (the pager lays the others beside it). */
    private fun onScreen(all: SemanticsNodeInteractionCollection): List<Int> {
        val width = activity.window.decorView.width
        // A node counts as on screen when its left edge lies in [0, width). In a 1000 px window,
        // the neighbouring page laid out from x = 1000 is left out.
        return all.fetchSemanticsNodes().withIndex()
            .filter { it.value.boundsInWindow.left >= 0 && it.value.boundsInWindow.left < width }
            .map { it.index }
    }

    private fun shows(text: String) = onScreen(compose.onAllNodesWithText(text)).isNotEmpty()

    /** Taps [text] on the page on screen; Continue and back take a second to slide the pager. */
    private fun tap(text: String, millis: Long = 200) {
        val all = compose.onAllNodesWithText(text)
        // first throws if no match lies on the current page; labels such as Continue on the
        // neighbouring pages are skipped.
        all[onScreen(all).first()].performClick()
        compose.pass(millis)
    }

    /**
     * 1200 ms covers the one-second slide with margin.
     */
    private fun next() = tap("Continue", 1200)

    private fun tapBackArrow() {
        val all = compose.onAllNodes(hasClickAction())
        val nodes = all.fetchSemanticsNodes()
        // The back arrow is taken to be the first clickable node on screen whose top edge is above
        // 100 px.
        all[onScreen(all).first { nodes[it].boundsInWindow.top < 100 }].performClick()
        compose.pass(1200)
    }

    private fun goTo(page: Int) {
        // With animation off the jump is immediate, so 500 ms is enough for the page to settle.
        activity.viewPager.setCurrentItem(page, false)
        compose.pass(500)
    }

    @Test
    fun walksThePagesRecordingEachAnswerAndStepsBack() {
        start()
        val answers = ViewModelProvider(activity)[OnboardingViewModel::class.java]
        // Seven pages exist when no page is turned off remotely.
        assertEquals(7, activity.viewPager.adapter!!.itemCount)

        assertTrue(shows("Do you know all the radar locations on your routes?"))
        tap("Yes")
        assertEquals(ConfirmChoice.Yes, answers.knowAllRadarLocations.value)
        next()
        assertEquals(1, activity.viewPager.currentItem)

        assertTrue(shows("How often do you travel by car?"))
        tap("Occasionally")
        assertEquals(AccessLevel.Occasionally, answers.travelFrequency.value)
        next()

        assertTrue(shows("Have you ever had a traffic ticket?"))
        tap("No, never")
        // This answer is stored as a Boolean, so "No, never" records false.
        assertEquals(false, answers.trafficTicketBefore.value)
        next()

        assertTrue(shows("Did you know?"))
        next()

        assertTrue(shows("Would you like to see radars while navigating?"))
        tap("Yes")
        assertEquals(true, answers.wantToSeeRadarOnNav.value)
        next()

        assertTrue(shows("Drive with peace of mind"))
        next()

        // Six Continues from index 0 reach the last page, index 6.
        assertEquals(6, activity.viewPager.currentItem)
        assertTrue(shows("Thank you for joining us!"))

        // The system back and the page's back arrow each return one page
        activity.onBackPressedDispatcher.onBackPressed()
        compose.pass(1200)
        assertEquals(5, activity.viewPager.currentItem)
        tapBackArrow()
        assertEquals(4, activity.viewPager.currentItem)
        assertTrue(shows("Would you like to see radars while navigating?"))

        // On the first page back is swallowed
        goTo(0)
        activity.onBackPressedDispatcher.onBackPressed()
        compose.pass(1200)
        assertEquals(0, activity.viewPager.currentItem)
        // On page 0, back neither turns a page nor finishes the activity.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun lastPageEndsOnboardingOnThePaywallOrTheMainScreen() {
        // Paywall on and not subscribed: the paywall, with the onboarding as its source
        RemoteConfig.setDefaults(mapOf("enable_paywall" to true))
        start()
        goTo(6)
        next()
        val prefs = activity.getDefaultPrefs()
        // The last page clears first_launch, which the splash checks on the next start.
        assertFalse(prefs.getBoolean("first_launch", true))
        assertEquals(SubscriptionActivity::class.java.name, nextStarted().component!!.className)
        // The paywall's source tag is kept in the default preferences.
        assertEquals("premium_onboarding", AnalyticsTracker.getPremiumTag(prefs))
        assertTrue(activity.isFinishing)

        // A subscriber goes to the main screen, paywall or not
        start()
        subscribe(activity)
        // The finally block drops the subscription even if an assertion fails, so the paywall-off
        // case below runs unsubscribed.
        try {
            goTo(6)
            next()
            assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        } finally {
            unsubscribe()
        }

        // Paywall off: the main screen
        RemoteConfig.setDefaults(mapOf("enable_paywall" to false))
        start()
        goTo(6)
        next()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)

        // The next start of the app goes past the onboarding
        val splash = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        compose.pass(4000)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    private fun nextStarted(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun aPageTurnedOffRemotelyIsLeftOut() {
        RemoteConfig.setDefaults(mapOf("onboarding_page_3_enabled" to false))
        start()
        // Turning off the third page leaves six. Index 2 then shows "Did you know?", which was
        // index 3, and the ticket question is gone.
        assertEquals(6, activity.viewPager.adapter!!.itemCount)
        goTo(2)
        assertTrue(shows("Did you know?"))
        assertFalse(shows("Have you ever had a traffic ticket?"))
    }

    @Test
    fun aRecreatedOnboardingShowsEachPageOnce() {
        start()
        controller.recreate()
        compose.pass(1500)
        assertEquals(7, activity.viewPager.adapter!!.itemCount)
        // Restoring after recreation must not leave a second NewOnboardingFragment4 beside the new
        // one.
        assertEquals(1, onboardingFragments.count { it is NewOnboardingFragment4 })
        assertTrue(shows("Do you know all the radar locations on your routes?"))
        next()
        assertEquals(1, activity.viewPager.currentItem)
        assertTrue(shows("How often do you travel by car?"))
    }

    @Test
    @Config(qualifiers = "ar-ldrtl-w360dp-h760dp")
    fun continueAndBackTurnThePagesInARightToLeftLocale() {
        start()
        next()
        assertEquals(1, activity.viewPager.currentItem)
        assertTrue(shows("How often do you travel by car?"))
        activity.onBackPressedDispatcher.onBackPressed()
        compose.pass(1200)
        assertEquals(0, activity.viewPager.currentItem)
    }
}
