/*
 * Tests the location flow of the map screens through the satellite map. With permission, GPS
 * updates are requested once a second while the screen is resumed. With GPS off, a denied dialog
 * offers the location settings. Without permission, a primer dialog leads to the platform request.
 * After two denials the denied dialog shows without a settings button, and a preference keeps that
 * choice. gps and dialog are getters that read the shadows afresh on every use.
 */
package com.jalvibex.radar.ui

import android.Manifest
import android.location.LocationManager.GPS_PROVIDER
import android.provider.Settings
import android.view.View
import com.jalvibex.radar.R
import com.jalvibex.radar.RadarTestKit.answerPermissions
import com.jalvibex.radar.RadarTestKit.app
import com.jalvibex.radar.RadarTestKit.grantLocation
import com.jalvibex.radar.RadarTestKit.idle
import com.jalvibex.radar.RadarTestKit.locationManager
import com.jalvibex.radar.RadarTestKit.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** The location flow every map screen rests on, seen through the satellite map. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LocationAwareFragmentTest {
    /**
     * The active GPS update requests at the moment of reading. An empty list means no updates are
     * registered.
     */
    private val gps get() = shadowOf(locationManager).getLocationRequests(GPS_PROVIDER)
    private val dialog get() = ShadowDialog.getLatestDialog()

    @Test
    fun heldPermissionGetsGpsUpdatesEverySecondUntilPause() {
        grantLocation()
        val radar = start("SATELLITE")
        assertEquals(1, gps.size)
        // The one-second interval is what the fix helper's one-second step relies on.
        assertEquals(1000L, gps[0].intervalMillis)
        radar.pause()
        // Pausing removes the request. Resuming registers it again, and only once.
        assertTrue(gps.isEmpty())
        radar.resume()
        assertEquals(1, gps.size)
    }

    @Test
    fun gpsOffShowsTheDeniedDialogWhoseButtonOpensLocationSettings() {
        grantLocation()
        // GPS is turned off before the start, so the screen already finds it off at its first
        // check.
        shadowOf(locationManager).setProviderEnabled(GPS_PROVIDER, false)
        val radar = start("SATELLITE")
        assertTrue(gps.isEmpty())
        val settings = dialog.findViewById<View>(R.id.buttonGoToSettings)
        assertEquals(View.VISIBLE, settings.visibility)
        settings.performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(radar.get()).nextStartedActivity.action)
    }

    @Test
    fun withoutPermissionThePrimerLeadsToTheRequestAndAGrantStartsUpdates() {
        val controller = start("SATELLITE")
        val radar = controller.get()
        // leaving and coming back while the primer shows keeps a single primer
        controller.pause().resume()
        idle()
        // Only dialogs still showing are counted, because the shown-dialogs list also keeps
        // dialogs that were dismissed.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        // No platform request has been made yet: the primer comes first.
        assertNull(shadowOf(radar).lastRequestedPermission)
        dialog.findViewById<View>(R.id.buttonContinue).performClick()
        idle()
        val request = shadowOf(radar).lastRequestedPermission
        // Only fine and coarse location are asked for.
        assertEquals(setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            request.requestedPermissions.toSet())
        // No updates are registered before the answer arrives.
        assertTrue(gps.isEmpty())
        // answerPermissions grants both permissions and delivers the result, after which exactly
        // one GPS request exists.
        radar.answerPermissions(granted = true)
        assertEquals(1, gps.size)
    }

    @Test
    fun aSecondDenialShowsTheDeniedDialogWithoutTheSettingsButtonFromThenOn() {
        val controller = start("SATELLITE")
        val radar = controller.get()
        // One round: press Continue on the primer, then deny the platform request.
        fun denyOnPrimer() {
            dialog.findViewById<View>(R.id.buttonContinue).performClick()
            idle()
            radar.answerPermissions(granted = false)
        }
        denyOnPrimer()
        // after a first denial the platform asks for a rationale: the next denial is the second
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        // Pausing and resuming brings the primer back for the second round.
        controller.pause().resume()
        idle()
        denyOnPrimer()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.buttonGoToSettings).visibility)
        // The second denial stores this preference as true, which decides the behaviour on later
        // resumes.
        assertTrue(app.getSharedPreferences("shared_pref", 0).getBoolean("location_permission_denied_two_times", false))

        // from then on no primer or request: the denied dialog straight away
        dialog.dismiss()
        idle()
        // The last request is remembered so the identity check below shows that the resume made no
        // new request.
        val asked = shadowOf(radar).lastRequestedPermission
        controller.pause().resume()
        idle()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.buttonGoToSettings).visibility)
        assertTrue(asked === shadowOf(radar).lastRequestedPermission)
        assertTrue(gps.isEmpty())
    }
}
