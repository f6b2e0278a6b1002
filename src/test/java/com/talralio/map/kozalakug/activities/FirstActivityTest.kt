/*
 * Tests the splash as the manifest launches it. After its minimum delay it opens onboarding on a
 * first launch. Once onboarding is done, it opens the paywall or the main screen depending on
 * enable_paywall, and a subscriber always goes to the main screen. Other tests check its look,
 * that it ignores back, and its work meanwhile: consent, the paywall preload and carrying on when
 * ads fail. Compose's clock moves only through pass, which also runs the looper. After each test
 * the remote defaults are restored and SubscriptionManager is set back to unpaid.
 */
package com.talralio.map.kozalakug.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.WindowInsets
import android.widget.ImageView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsTracker
import com.google.android.ump.UserMessagingPlatform
import com.talralio.map.kozalakug.R
import com.talralio.map.kozalakug.pass
import com.talralio.map.kozalakug.subscribe
import com.talralio.map.kozalakug.unsubscribe
import config.RemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLog

/**
 * The splash as the manifest launches it. LauncherActivity times its minimum delay with
 * System.currentTimeMillis(): instrumenting its package puts that on the looper's clock.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp", instrumentedPackages = ["com.jalvibex.easyad.splash"])
class FirstActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The preferences named after the package, which hold first_launch and the premium tag read
     * below.
     */
    private val prefs get() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    @Before
    fun endlessAnimationsDoNotBlockIdling() {
        // With autoAdvance off, Compose time moves only when pass advances it, so endless
        // animations never hold the looper.
        compose.mainClock.autoAdvance = false
    }

    @After
    fun backToTheDefaultsAndUnpaid() {
        // Restores both keys that tests change, so one test's defaults don't leak into the next.
        RemoteConfig.setDefaults(mapOf("enable_paywall" to false, "admost_app_id" to "<ADMOST_APP_ID>"))
        unsubscribe()
    }

    private fun startSplash(): FirstActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup takes the splash to resumed with the same intent the launcher would send.
        return Robolectric.buildActivity(FirstActivity::class.java, launch).setup().get()
    }

    /** The screen the splash has opened, and closed itself for, once its 3 s minimum delay is over. */
    private fun FirstActivity.nextScreen(): String? {
        compose.pass(3100)
        assertTrue(isFinishing)
        // nextStartedActivity removes the intent from the shadow's queue and is null when nothing
        // was started.
        return shadowOf(this).nextStartedActivity?.component?.className
    }

    @Test
    fun aFreshInstallOpensOnboardingAfterTheMinimumDelay() {
        val splash = startSplash()
        // At 2.9 s, before the 3 s minimum, nothing has started; the next 200 ms cross the
        // minimum.
        compose.pass(2900)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        assertFalse(splash.isFinishing)
        compose.pass(200)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(NewOnboardingActivity::class.java.name, next.component!!.className)
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks that one bit regardless of other flags.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun afterOnboardingWithThePaywallOnThePaywallOpensAsAppOpenSource() {
        // first_launch set to false marks onboarding as done, so the splash picks the next screen
        // from remote config.
        prefs.edit().putBoolean("first_launch", false).commit()
        RemoteConfig.setDefaults(mapOf("enable_paywall" to true))
        assertEquals(SubscriptionActivity::class.java.name, startSplash().nextScreen())
        // The paywall reached from the splash records premium_app_open as its premium tag in the
        // same preferences.
        assertEquals("premium_app_open", AnalyticsTracker.getPremiumTag(prefs))
    }

    @Test
    fun afterOnboardingWithThePaywallOffTheMainScreenOpens() {
        prefs.edit().putBoolean("first_launch", false).commit()
        assertEquals(MainActivity::class.java.name, startSplash().nextScreen())
    }

    @Test
    fun aSubscribedUserSkipsOnboardingAndReachesTheMainScreen() {
        // Any plain activity can host the purchase; the splash then starts with the user already
        // subscribed.
        subscribe(Robolectric.buildActivity(Activity::class.java).setup().get())
        assertEquals(MainActivity::class.java.name, startSplash().nextScreen())
    }

    @Test
    fun theSplashShowsFirstActivitysLookFullScreenAndIgnoresBack() {
        val splash = startSplash()
        // One second passes so the Compose content is composed before its texts are looked up.
        compose.pass(1000)
        val background = splash.findViewById<ImageView>(R.id.backgroundImage).drawable
        assertEquals(R.drawable.bg_splash, shadowOf(background).createdFromResId)
        compose.onNodeWithText("RADAR DETECTOR").assertExists()
        compose.onNodeWithText("Drive smart, drive safe").assertExists()
        // None of the system bar types is requested visible, so the splash is full screen.
        assertEquals(0, splash.window.insetsController!!.requestedVisibleTypes and WindowInsets.Type.systemBars())

        // Back is dispatched and 100 ms pass, yet the splash stays open.
        splash.onBackPressedDispatcher.onBackPressed()
        compose.pass(100)
        assertFalse(splash.isFinishing)
    }

    @Test
    fun whileItShowsTheSplashAsksConsentPreloadsThePaywallAndGoesOnWhenAdsFail() {
        // An empty admost_app_id keeps the ads from starting, yet the splash must still move on to
        // onboarding.
        RemoteConfig.setDefaults(mapOf("admost_app_id" to ""))
        val splash = startSplash()
        assertEquals(NewOnboardingActivity::class.java.name, splash.nextScreen())
        assertEquals("onboarding_always", RemoteConfig.getString("onboarding_frequency"))
        // Consent has been gathered, so ads may be requested.
        assertTrue(UserMessagingPlatform.getConsentInformation(app).canRequestAds())
        // The log lines show that the paywall preload and the billing setup both ran while the
        // splash showed.
        val logs = ShadowLog.getLogs().map { it.msg }
        assertTrue(logs.toString(), logs.contains("Loading global paywall configuration with global_paywall"))
        assertTrue(logs.toString(), logs.contains("FirstActivity onCreate() event : adapty_configuration_succeeded"))
    }
}
