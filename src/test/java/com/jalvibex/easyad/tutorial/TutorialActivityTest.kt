/*
 * Tests the tutorial base activity through two small subclasses. TwoPageTutorial supplies a style,
 * two pages and MainActivity as the next screen, with no ad. AdTutorial swaps in an ad controller
 * that records every trigger it is asked to show and keeps the event listener, so the test can
 * close the ad by hand. Each test builds the activity with Robolectric, calls pass between
 * actions, and drives the Compose tree through the "Next" button text.
 */
package com.jalvibex.easyad.tutorial

import ads.AdController
import ads.AdEventListener
import ads.AdTrigger
import android.content.Context
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.talralio.map.kozalakug.R
import com.talralio.map.kozalakug.activities.MainActivity
import com.talralio.map.kozalakug.pass
import onboarding.TutorialConfig
import onboarding.TutorialPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TutorialActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The smallest tutorial an app could write: two pages, a button text, MainActivity after it. */
    open class TwoPageTutorial : TutorialActivity() {
        // The button text set here is the text both tests use to find the button.
        override fun getStyle() = TutorialConfig(buttonText = "Next")
        override fun getAd(): AdController<*, *>? = null
        override fun getPages() = listOf(
            TutorialPage("Find radars", "Every speed camera on your way", R.drawable.img_onb_stars),
            TutorialPage("Drive safe", "Warnings before each one", R.drawable.img_onb_stars),
        )
        override fun getNextActivity() = MainActivity::class.java
        override fun bindAdView(context: Context, view: View) {}
    }

    /** Its start and finish ad, which the test closes by hand. */
    class AdTutorial : TwoPageTutorial() {
        /**
         * Every trigger that show was called with, in call order. The second test compares this
         * list with OnStart and then OnFinish.
         */
        val shown = mutableListOf<AdTrigger>()
        /**
         * Set only when the activity calls setAdListener. Reading it earlier throws, as any unset
         * lateinit does.
         */
        lateinit var listener: AdEventListener
        override fun getAd() = object : AdController<Unit, Unit> {
            override fun setOnFinishedListener(listener: () -> Unit) {}
            // this@AdTutorial names the activity, because inside the anonymous controller a plain
            // `listener` would mean the parameter.
            override fun setAdListener(listener: AdEventListener) { this@AdTutorial.listener = listener }
            override fun show(trigger: AdTrigger) { shown += trigger }
        }
    }

    @Before
    fun endlessAnimationsDoNotBlockIdling() {
        // With autoAdvance off, the compose clock moves only when a test steps it. Endless
        // animations therefore cannot keep the rule from becoming idle.
        compose.mainClock.autoAdvance = false
    }

    @Test
    fun showsItsPagesAndGoesOnToItsNextActivity() {
        val tutorial = Robolectric.buildActivity(TwoPageTutorial::class.java).setup().get()
        compose.pass(500)
        compose.onNodeWithText("Find radars").assertExists()
        compose.onNodeWithText("Next").performClick()
        compose.pass(1000)
        compose.onNodeWithText("Warnings before each one").assertExists()
        compose.onNodeWithText("Next").performClick()
        compose.pass(200)
        // nextStartedActivity is the last intent the activity started. Its component must be
        // getNextActivity once Next is pressed on the second page.
        assertEquals(MainActivity::class.java.name, shadowOf(tutorial).nextStartedActivity.component!!.className)
    }

    @Test
    fun theStartAdHoldsTheButtonAndTheFinishAdTakesOverTheExit() {
        val tutorial = Robolectric.buildActivity(AdTutorial::class.java).setup().get()
        compose.pass(500)
        assertEquals(listOf(AdTrigger.OnStart), tutorial.shown)
        // The start ad is still open, so the button stays disabled.
        compose.onNodeWithText("Next").assertIsNotEnabled()
        // The ad is closed through the listener the controller kept. sendApplyNotifications then
        // publishes the state change made outside composition, so the next recomposition sees an
        // enabled button.
        tutorial.listener.onAdClosed()
        Snapshot.sendApplyNotifications()
        compose.pass(200)
        compose.onNodeWithText("Next").assertIsEnabled().performClick()
        compose.pass(1000)
        compose.onNodeWithText("Next").performClick()
        compose.pass(200)
        // Pressing Next on the last page shows the OnFinish ad.
        assertEquals(listOf(AdTrigger.OnStart, AdTrigger.OnFinish), tutorial.shown)
        // No activity is started yet, because the finish ad takes over the exit.
        assertNull(shadowOf(tutorial).nextStartedActivity)
    }
}
