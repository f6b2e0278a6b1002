/*
 * Checks the app's start under Robolectric. Once the main looper has run, the application's
 * startup has left a remote-config default in force and the subscription unpaid. The launch intent
 * points at FirstActivity, and after half a second of Compose and looper time the splash's
 * composeView is visible.
 */
package com.talralio.map.kozalakug

import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.talralio.map.kozalakug.activities.FirstActivity
import config.RemoteConfig
import subscription.SubscriptionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppStartTest {

    /**
     * An empty Compose rule owns no activity; it provides the mainClock that drives Compose frames
     * for the activity built below.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun launcherStartsWithTheApplicationAndShowsTheSplash() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        // Runs whatever the application's start posted to the main looper before its state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        // MyApplication.onCreate ran to its end: remote defaults in force, billing set up and unpaid
        assertTrue(RemoteConfig.getBoolean("periodic_notification_enable"))
        assertFalse(SubscriptionManager.isSubscribed)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(FirstActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(FirstActivity::class.java, launch).setup().get()
        // Compose time and looper time are separate clocks, so each is moved on by 500 ms.
        compose.mainClock.advanceTimeBy(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.composeView).visibility)
    }
}
