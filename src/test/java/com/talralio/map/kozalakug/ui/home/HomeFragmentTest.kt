/*
 * Taps the home screen's buttons in a real MainActivity under Robolectric with a paused looper,
 * and reads what each tap starts from the shadow's queue of started intents. A module button opens
 * RadarActivity with its own extras unless a gate intervenes. With the paywall on, a
 * non-subscriber's second open shows the premium dialog. A process-wide rate counter shows the
 * rate dialog on the seventh module tap. Reflection resets that counter before each test, and
 * unsubscribe clears subscription state after it.
 */
package com.talralio.map.kozalakug.ui.home

import analytics.AnalyticsTracker
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.binding.PremiumDialogBinding
import app.di.DrawableRes
import com.jalvibex.radar.RadarActivity
import com.talralio.map.kozalakug.R
import com.talralio.map.kozalakug.activities.MainActivity
import com.talralio.map.kozalakug.activities.SubscriptionActivity
import com.talralio.map.kozalakug.subscribe
import com.talralio.map.kozalakug.tap
import com.talralio.map.kozalakug.unsubscribe
import com.talralio.map.kozalakug.view
import config.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeFragmentTest {

    private lateinit var activity: MainActivity

    private fun button(id: Int): View = activity.findViewById<View>(id)!!

    private fun prefs() = activity.getSharedPreferences(activity.packageName, 0)

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next one, or null
     * when none is left.
     */
    private fun started(): Intent? = shadowOf(activity).nextStartedActivity

    private fun startHome() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Drains the startup intents, so the first started() after a tap sees only that tap's
        // intent.
        shadowOf(activity).clearNextStartedActivities() // the notification permission's request
    }

    /** The rate counter lives for the process; each test starts as a fresh process would. */
    @Before
    fun freshRateCounter() {
        // The counter is a top-level property, held as a static field of the file class
        // RateManagerKt, so setInt works with a null receiver.
        val rateManager = Class.forName("app.prompts.RateManagerKt")
        rateManager.getDeclaredField("rateClickCount").apply { isAccessible = true }.setInt(null, 0)
        // A threshold of 7 is what makes the seventh tap in the rate test show the dialog.
        rateManager.getDeclaredField("rateThreshold").apply { isAccessible = true }.setInt(null, 7)
    }

    @Test
    fun eachModuleOpensRadarActivityWithItsExtras() {
        startHome()
        button(R.id.btn_radar).tap()
        val radar = started()!!
        assertEquals(RadarActivity::class.java.name, radar.component!!.className)
        // The plain radar opens with no module extra, unlike the other buttons.
        assertFalse(radar.hasExtra("module"))

        button(R.id.btn_satellite).tap()
        val satellite = started()!!
        assertEquals(RadarActivity::class.java.name, satellite.component!!.className)
        assertEquals("SATELLITE", satellite.getStringExtra("module"))
        // The default of 0 makes a missing marker extra fail.
        assertEquals(DrawableRes.man_icon, satellite.getIntExtra("customMarkerResId", 0))

        button(R.id.btn_hud).tap()
        assertEquals("HUD", started()!!.getStringExtra("module"))
        // with the paywall off a module opens again and again
        button(R.id.btn_hud).tap()
        assertEquals("HUD", started()!!.getStringExtra("module"))
    }

    @Test
    fun secondOpenWithThePaywallOnShowsThePremiumDialogWhoseUpgradeOpensThePaywall() {
        RemoteConfig.setDefaults(mapOf("enable_paywall" to true))
        startHome()
        button(R.id.btn_satellite).tap()
        assertEquals("SATELLITE", started()!!.getStringExtra("module"))

        button(R.id.btn_satellite).tap()
        // The second satellite open is gated: nothing starts, and the premium dialog appears
        // instead.
        assertNull(started())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val views = DataBindingUtil.findBinding<PremiumDialogBinding>(dialog.findViewById(R.id.btn_upgrade))!!
        // Pairs both id comparisons into one assertion. The binding field imageView46 holds the
        // view whose id is frameLayout4.
        assertEquals(R.id.imageView47 to R.id.frameLayout4, views.imageView47.id to views.imageView46.id)
        dialog.findViewById<View>(R.id.btn_upgrade)!!.tap()
        assertFalse(dialog.isShowing)
        assertEquals(SubscriptionActivity::class.java.name, started()!!.component!!.className)
        // The premium tag records which gate led to the paywall.
        assertEquals("premium_locked_menu_satellite", AnalyticsTracker.getPremiumTag(prefs()))

        // close only closes
        button(R.id.btn_satellite).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_close)!!.tap()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(started())
    }

    @Test
    fun theSeventhModuleTapShowsTheRateDialog() {
        startHome()
        // Six taps stay below the threshold of 7, and each one still opens the radar.
        repeat(6) {
            button(R.id.btn_radar).tap()
            assertEquals(RadarActivity::class.java.name, started()!!.component!!.className)
        }
        assertNull(ShadowDialog.getLatestDialog())
        button(R.id.btn_hud).tap()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The seventh tap, on a different module, shows the rate dialog instead of starting
        // anything.
        assertNull(started())

        // two stars: thanks, and the module opens once the dialog has closed
        dialog.view("2 stars").performClick()
        dialog.view("Rate").performClick()
        // Idling runs the dismissal work, which posts the toast and starts the held module.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals("Thank you for your feedback!", ShadowToast.getTextOfLatestToast())
        // HUD, the module tapped when the dialog appeared, starts once the dialog has closed.
        assertEquals("HUD", started()!!.getStringExtra("module"))
    }

    @Test
    fun settingsOpensTheSettingsScreen() {
        startHome()
        button(R.id.btn_settings).tap()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.settingsFragment, host.navController.currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.homeFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun thePremiumButtonAndDialogAreOnlyForNonSubscribersWithThePaywallOn() {
        startHome()
        // With the paywall off by default, the premium button is gone.
        assertEquals(View.GONE, button(R.id.btn_premium).visibility)

        RemoteConfig.setDefaults(mapOf("enable_paywall" to true))
        startHome()
        val premium = button(R.id.btn_premium)
        assertEquals(View.VISIBLE, premium.visibility)
        premium.tap()
        assertEquals(SubscriptionActivity::class.java.name, started()!!.component!!.className)
        assertEquals("premium_button_toolbar", AnalyticsTracker.getPremiumTag(prefs()))

        // a subscriber: no button, and a module opens again without the premium dialog
        subscribe(activity)
        startHome()
        assertEquals(View.GONE, button(R.id.btn_premium).visibility)
        button(R.id.btn_radar).tap()
        // The second tap is the one that would be gated for a non-subscriber.
        button(R.id.btn_radar).tap()
        // A null latest dialog means no dialog was shown at any point.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(RadarActivity::class.java.name, started()!!.component!!.className)
    }

    @After
    fun unpaid() = unsubscribe()
}
