/*
 * Drives MainActivity under Robolectric with the main looper paused, so each check first idles the
 * looper to run posted work such as navigation, dialogs, permission results and alarm receivers.
 * Each test builds a fresh activity through start. The tests then follow one of three paths: the
 * home destination, the stay-or-leave dialog on back, or the daily reminder chain from permission
 * grant through AlarmReceiver, notification and boot rescheduling. Subscription state set by
 * subscribe outlives a single test, so unsubscribe runs after every test.
 */
package com.talralio.map.kozalakug.activities

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.di.DrawableRes
import com.jalvibex.notification.AlarmReceiver
import com.talralio.map.kozalakug.R
import com.talralio.map.kozalakug.subscribe
import com.talralio.map.kozalakug.tap
import com.talralio.map.kozalakug.unsubscribe
import com.talralio.map.kozalakug.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import viewmodel.SettingsViewModel
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MainActivityTest {

    /**
     * Builds the activity through create, start and resume, then advances the paused looper one
     * second. This lets delayed startup work run before any assertion, including the permission
     * request that later tests read back.
     */
    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    @Test
    fun homeShowsInTheNavHost() {
        val activity = start()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.homeFragment, host.navController.currentDestination!!.id)
        // primaryNavigationFragment is the fragment the host currently shows, so the cast fails if
        // anything but HomeFragment is on top.
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        for (id in listOf(R.id.btn_radar, R.id.btn_satellite, R.id.btn_hud, R.id.btn_settings)) {
            // isShown needs the view and every ancestor visible and attached, so each button must
            // really be on screen, not just inflated.
            assertTrue(home.requireView().findViewById<View>(id)!!.isShown)
        }
        // The default of false makes a missing onboarding flag fail the test.
        assertTrue(activity.getSharedPreferences(activity.packageName, 0).getBoolean("onboarding_showed", false))
        // The activity-scoped SettingsViewModel must already hold a config by the time home shows.
        assertNotNull(ViewModelProvider(activity)[SettingsViewModel::class.java].getConfig().value)
    }

    @Test
    fun backOnHomeAsksToStayAndNoFinishes() {
        val activity = start()
        val prefs = activity.getSharedPreferences(activity.packageName, 0)
        prefs.edit().putBoolean("FIRST_EXIT", true).apply()

        activity.onBackPressedDispatcher.onBackPressed()
        // In paused mode the dialog opened by the back callback exists only after the looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Would you like to stay?", dialog.findViewById<TextView>(R.id.textView38)!!.text.toString())
        // Yes stays; closing the dialog clears FIRST_EXIT
        dialog.findViewById<View>(R.id.buttonYesExit)!!.tap()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
        // The default of true means this passes only when the key was written as false, not when
        // it was merely absent.
        assertFalse(prefs.getBoolean("FIRST_EXIT", true))
        // Re-arms the flag so the second back press shows the dialog again.
        prefs.edit().putBoolean("FIRST_EXIT", true).apply()

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonNoExit)!!.tap()
        assertTrue(activity.isFinishing)
        assertFalse(prefs.getBoolean("FIRST_EXIT", true))
    }

    @Test
    fun grantedNotificationsSetTheReminderWhichPostsAndComesBackAfterBoot() {
        val activity = start()
        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Nothing is scheduled before the permission answer, so any alarm found later comes from
        // the grant.
        assertNull(alarms.peekNextScheduledAlarm())
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Granting on the application first makes later permission checks agree with the result
        // passed to the callback.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()

        val alarm = alarms.peekNextScheduledAlarm()!!
        // The alarm is due a day ahead: 24 * 3600000 = 86400000 ms from now, within 5000 ms of
        // slack for the time spent between scheduling and this line.
        assertEquals(24 * 3600_000.0, (alarm.triggerAtTime - System.currentTimeMillis()).toDouble(), 5_000.0)
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)

        // fired, it posts the reminder and sets the next one
        alarms.fireAlarm(alarm)
        // Firing removes the alarm from the shadow's list; the next alarm appears only once the
        // looper has run the receiver.
        assertNull(alarms.peekNextScheduledAlarm())
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails unless exactly one notification was posted.
        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals("\uD83D\uDEF0\uFE0F Detect radars.", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("\uD83D\uDCE1 Check radars and speed limits, stay safe.", posted.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(DrawableRes.notif_icon, posted.smallIcon.resId)
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent!!).savedIntent.component!!.className)
        val next = alarms.peekNextScheduledAlarm()!!
        // The receiver chains a new alarm one day out, so the reminder repeats.
        assertEquals(24 * 3600_000.0, (next.triggerAtTime - System.currentTimeMillis()).toDouble(), 5_000.0)

        // a reboot clears the alarms; BootReceiver sets the reminder again
        (activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(next.operation!!)
        assertNull(alarms.peekNextScheduledAlarm())
        activity.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        // The boot receiver restores the cancelled trigger time exactly, rather than counting a
        // new day from now.
        assertEquals(next.triggerAtTime, alarms.peekNextScheduledAlarm()!!.triggerAtTime)

        // a subscriber gets no reminder
        notifications.cancelAll()
        // After subscribing, the alarm still fires, but the empty list below shows that no
        // reminder is posted.
        subscribe(activity)
        alarms.fireAlarm(alarms.peekNextScheduledAlarm()!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    @Test
    fun deniedNotificationsSetNoReminder() {
        val activity = start()
        val request = shadowOf(activity).lastRequestedPermission
        // Denial, with no grant on the application, must leave the alarm list empty.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm())
    }

    @After
    fun unpaid() = unsubscribe()
}
