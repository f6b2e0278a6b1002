/*
 * Checks the settings screen that home's settings button opens in MainActivity, under Robolectric
 * with a paused looper. Native graphics give the views real sizes, so the screen can be drawn to a
 * bitmap and touch positions on the slider land where expected. openSettings builds a fresh
 * activity on every call and returns the settings view. Rows are found by id, and whatever a tap
 * opens is read from the shadow's started intents or from the latest dialog or toast. The last
 * test reads SettingsStore to check that the switch and slider values persist.
 */
package com.talralio.map.kozalakug.ui.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.radar.core.SettingsStore
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.talralio.map.kozalakug.R
import com.talralio.map.kozalakug.activities.MainActivity
import com.talralio.map.kozalakug.activities.SubscriptionActivity
import com.talralio.map.kozalakug.subscribe
import com.talralio.map.kozalakug.tap
import com.talralio.map.kozalakug.unsubscribe
import com.talralio.map.kozalakug.view
import config.RemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class SettingsFragmentTest {

    private lateinit var activity: MainActivity

    /**
     * These getters resolve on every access, since each openSettings call replaces activity.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private val nav get() = host.navController

    /**
     * Runs every task due within ms on the paused looper; with 0 it runs only what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Starts the main activity and opens the settings through the home screen's settings button. */
    private fun openSettings(): View {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1000)
        activity.findViewById<View>(R.id.btn_settings).tap()
        idle(500)
        assertEquals(R.id.settingsFragment, nav.currentDestination!!.id)
        // Clears the intents from startup and navigation, so startedLink reads only the intent
        // from the row tap.
        shadowOf(activity).clearNextStartedActivities()
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    private fun View.row(id: Int) = findViewById<View>(id)

    /**
     * Pops the next started intent and returns its URI; !! fails if the tap started nothing with
     * data.
     */
    private fun startedLink(): String = shadowOf(activity).nextStartedActivity.dataString!!

    @After
    fun unpaid() = unsubscribe()

    @Test
    fun settingsShowAndBackReturnsHome() {
        val screen = openSettings()
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The PNG is written under target/screens, relative to the working directory, and mkdirs
        // creates the folder if it is missing. PNG ignores the quality value.
        File("target/screens").apply { mkdirs() }.resolve("settings.png").outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        screen.row(R.id.btn_back).tap()
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
    }

    @Test
    fun rateShowsTheRateDialog() {
        openSettings().row(R.id.btn_rate).tap()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.view("Enjoying the app?")
    }

    @Test
    fun shareOpensTheStorePage() {
        openSettings().row(R.id.btn_share).tap()
        // Sharing opens the store's details page for this package through a market URI.
        assertEquals("market://details?id=${activity.packageName}", startedLink())
    }

    @Test
    fun licencesShowTheLicenceMessage() {
        openSettings().row(R.id.btn_licences).tap()
        assertEquals(activity.getString(R.string.show_licences), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun privacyPolicyOpensThePolicyPage() {
        openSettings().row(R.id.btn_privacy_policy).tap()
        assertEquals("https://www.app-developer.example/privacy-policy/", startedLink())
    }

    @Test
    fun adPreferencesFollowTheConsentPrivacyOptions() {
        // The consent service asks for no privacy options entry: the row stays hidden, and the form
        // asked for anyway reports why it cannot show
        val row = openSettings().row(R.id.btn_ad_preferences)
        assertEquals(View.GONE, row.visibility)
        row.tap()
        assertEquals("Privacy options form is not required.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun subscriptionManagementShowsOnlyWithThePaywallAndLeadsANonMemberToThePaywall() {
        // With the paywall off by default, the row is gone.
        assertEquals(View.GONE, openSettings().row(R.id.btn_subscription_manager).visibility)

        RemoteConfig.setDefaults(mapOf("enable_paywall" to true))
        val row = openSettings().row(R.id.btn_subscription_manager)
        assertEquals(View.VISIBLE, row.visibility)
        row.tap()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.buttonContinue).tap()
        assertFalse(dialog.isShowing)
        // A non-member's Continue records premium_subscription_service under premium_source in the
        // preferences named after the package.
        assertEquals("premium_subscription_service", activity.getSharedPreferences(activity.packageName, 0).getString("premium_source", null))
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPremiumMemberSeesTheGradientNoteAndTheStoreSubscriptionsLink() {
        RemoteConfig.setDefaults(mapOf("enable_paywall" to true))
        val screen = openSettings()
        // Subscribing after the screen is built still yields the member dialog, so membership is
        // read when the row is tapped.
        subscribe(activity)
        screen.row(R.id.btn_subscription_manager).tap()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Members get no Continue button.
        assertEquals(null, dialog.findViewById<View>(R.id.buttonContinue))
        val note = dialog.findViewById<TextView>(R.id.textPremiumMember).text as Spanned
        // single requires exactly one GradientSpan, and it must cover exactly the word premium.
        val gradient = note.getSpans(0, note.length, SettingsFragment.GradientSpan::class.java).single()
        assertEquals("premium", note.subSequence(note.getSpanStart(gradient), note.getSpanEnd(gradient)).toString())

        val link = dialog.findViewById<TextView>(R.id.textLink)
        assertEquals("Google Play Subscription management", link.text.toString())
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        assertEquals("https://play.google.com/store/account/subscriptions", startedLink())
        dialog.findViewById<View>(R.id.buttonClose).tap()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun warningAndLoudnessAreSavedForTheRadarAndShownAfterARestart() {
        val screen = openSettings()
        val switch = screen.findViewById<SwitchMaterial>(R.id.alertEnableSwitch)
        val slider = screen.findViewById<Slider>(R.id.slider)
        // the stored defaults: warnings on at 70
        assertTrue(switch.isChecked)
        // The stored defaults are warnings on and loudness 70.
        assertEquals(70f, slider.value)

        switch.performClick()
        // a finger on the track a quarter of the way along
        val x = slider.paddingLeft + slider.trackSidePadding + slider.trackWidth / 4f
        val now = SystemClock.uptimeMillis()
        // DOWN and UP at the same point, 50 ms apart, make a tap that moves the thumb to that
        // point.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, slider.height / 2f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, slider.height / 2f, 0))
        idle()
        val level = slider.value
        assertEquals(25f, level, 1f)

        activity.finish()
        // Read after finish, the store must hold the switch turned off and the exact slider value.
        val saved = SettingsStore.loadSettings()
        assertFalse(saved.enableWarning)
        assertEquals(level, saved.soundLevel)

        // A fresh activity must read both stored values back into the switch and the slider.
        val again = openSettings()
        assertFalse(again.findViewById<SwitchMaterial>(R.id.alertEnableSwitch).isChecked)
        assertEquals(level, again.findViewById<Slider>(R.id.slider).value)
    }
}
