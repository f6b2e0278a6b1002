/*
 * Tests the live trip map under Robolectric. openMap starts RadarActivity, taps the detector's map
 * card and returns the GoogleMap behind the MapView. RadarTestKit helpers feed location fixes and
 * read back markers, polylines, notifications and the camera. The @Before step registers the alarm
 * sound with ShadowMediaPlayer, captures the player the app creates, and sets the sound level to
 * 100. The tests cover the speed-limit alert with its sound and flashing overlay, the warning
 * switched off, the map type buttons, finishing a trip into the database and a PNG, a denied
 * permission, and the brief action's default argument.
 */
package com.jalvibex.radar.ui.map

import android.app.NotificationManager
import android.graphics.Color
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.jalvibex.radar.R
import com.jalvibex.radar.RadarActivity
import com.jalvibex.radar.RadarTestKit.answerPermissions
import com.jalvibex.radar.RadarTestKit.app
import com.jalvibex.radar.RadarTestKit.current
import com.jalvibex.radar.RadarTestKit.fix
import com.jalvibex.radar.RadarTestKit.grantLocation
import com.jalvibex.radar.RadarTestKit.idle
import com.jalvibex.radar.RadarTestKit.mapOf
import com.jalvibex.radar.RadarTestKit.markers
import com.jalvibex.radar.RadarTestKit.polylines
import com.jalvibex.radar.RadarTestKit.start
import com.jalvibex.radar.RadarTestKit.waitUntil
import androidx.lifecycle.ViewModelProvider
import com.jalvibex.radar.ui.TrackViewModel
import com.jalvibex.radar.ui.brief.BriefFragment
import com.jalvibex.radar.ui.radardetector.RadarDetectorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The live trip map, opened as the app does: radar detector, then its "go" card. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MapFragmentTest {
    // radar point 1 of the data file stands at 41.0082, 28.9784 with a limit of 50 km/h
    private val lng = 28.9784
    /**
     * Set by openMap; tests that read views through view() must call openMap first, or the
     * lateinit access throws.
     */
    private lateinit var radar: RadarActivity
    /**
     * The last MediaPlayer created, caught by the create listener. It stays null until the app
     * makes one, hence the !! in the checks.
     */
    private var alarm: MediaPlayer? = null
    /**
     * Computed on each access, so every read sees the notifications posted up to that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun soundAndSettings() {
        // Without registered media info ShadowMediaPlayer cannot prepare this resource. The values
        // are a duration of 60,000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.radar_alarm}"),
            ShadowMediaPlayer.MediaInfo(60_000, 0),
        )
        ShadowMediaPlayer.setCreateListener { player, _ -> alarm = player }
        // commit writes synchronously, so the level is stored before the activity starts. A level
        // of 100 gives the full left volume of 1.0 checked later.
        app.getSharedPreferences("shared_pref", 0).edit().putFloat("SOUND_LEVEL", 100f).commit()
    }

    private fun openMap(): GoogleMap {
        radar = start().get()
        // imageView5 is the detector's card that opens the map. The 300 ms of idling let
        // navigation and map creation finish before mapOf reads the GoogleMap.
        radar.findViewById<View>(R.id.imageView5).performClick()
        idle(300)
        return mapOf(radar.findViewById<MapView>(R.id.mapView))
    }

    private fun <T : View> view(id: Int): T = radar.findViewById(id)

    @Test
    fun drivingPastARadarShowsItsMarkersLimitAlertAndRoute() {
        grantLocation()
        val map = openMap()
        fix(41.0040, lng, 20f) // 467 m before the radar, at 72 km/h
        // the position marker, plus one marker per radar point around the fix and the camera (1, 2, 3, 5, 6)
        waitUntil { map.markers.size == 6 && notifications.isNotEmpty() }
        // The camera follows the fix, so its target sits at the fix's latitude.
        assertEquals(41.0040, map.cameraPosition.target.latitude, 1e-9)
        assertEquals("50", view<TextView>(R.id.radar_limit_speed).text)
        // 20 m/s is shown as 72, because 20 × 3.6 = 72 km/h.
        assertEquals("72", view<TextView>(R.id.textView3).text)
        val alert = notifications.single()
        assertEquals("Speed limit 50 KM/H ahead", alert.extras.getString("android.text"))
        // The alarm plays at full volume because SOUND_LEVEL was set to 100 in @Before.
        assertTrue(alarm!!.isPlaying)
        assertEquals(1f, shadowOf(alarm).leftVolume, 1e-6f)

        // Three more fixes northward, each 0.001 degree (about 111 m) apart, drive toward the
        // radar at 41.0082.
        for (lat in listOf(41.0050, 41.0060, 41.0070)) fix(lat, lng, 20f)
        // A real sleep gives work on other threads time to post its results, which the paused
        // looper then delivers on idle().
        Thread.sleep(300)
        idle()
        assertEquals(41.0070, map.cameraPosition.target.latitude, 1e-9)
        // Still six markers: the position marker moves instead of being added again, so only one
        // marker stands at the last fix's latitude.
        assertEquals(6, map.markers.size)
        assertEquals(1, map.markers.count { it.position.latitude == 41.0070 })
        assertEquals(alert.`when`, notifications.single().`when`) // not posted again for the same radar
        // the first fix is left out of the route; each later one adds a red segment from the one before
        assertEquals(2, map.polylines.size)
        // Of the fixes 41.0040, 41.0050, 41.0060 and 41.0070, the first is dropped. That leaves
        // three points and two segments, the last running from 41.0060 to 41.0070.
        assertEquals(listOf(41.0060, 41.0070), map.polylines[1].points.map { it.latitude })
        assertEquals(Color.RED, map.polylines[1].color)

        // 133 m from the radar the alert overlay flashes; 467 m away it stops
        val overlay = (view<View>(R.id.mapView).parent as ViewGroup).getChildAt(1)
        waitUntil { idle(50); overlay.visibility == View.VISIBLE }
        // Flashing means the overlay goes GONE again within four steps of 250 ms.
        assertTrue((1..4).any { idle(250); overlay.visibility == View.GONE })
        fix(41.0040, lng, 20f)
        // the nearby lookup answers from an IO thread; once it has, the overlay stays hidden for a whole cycle
        waitUntil { (1..4).all { idle(250); overlay.visibility == View.GONE } }
        // back within 300 m it flashes again
        fix(41.0070, lng, 20f)
        waitUntil { idle(50); overlay.visibility == View.VISIBLE }
    }

    @Test
    fun withTheWarningOffNoAlertIsRaised() {
        grantLocation()
        // Written before openMap, so the map starts with the warning already off.
        app.getSharedPreferences("shared_pref", 0).edit().putBoolean("ENABLE_WARNING", false).commit()
        val map = openMap()
        fix(41.0040, lng, 30f)
        // Markers still appear with the warning off; only the alert and the sound are held back.
        waitUntil { map.markers.size == 6 }
        // A real wait plus idling give a late alert time to appear, so the emptiness checked next
        // is meaningful.
        Thread.sleep(300)
        idle()
        assertTrue(notifications.isEmpty())
        assertFalse(alarm!!.isPlaying)
    }

    @Test
    fun theMapTypeButtonsSwitchBetweenNormalAndSatellite() {
        grantLocation()
        val map = openMap()
        val normal = view<View>(R.id.defaultMapBtn)
        val satellite = view<View>(R.id.satelliteMapBtn)
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType)
        // Only the button for the other map type shows, so on the normal map the normal button is
        // hidden.
        assertEquals(View.GONE, normal.visibility)
        satellite.performClick()
        idle()
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.mapType)
        assertEquals(View.VISIBLE to View.GONE, normal.visibility to satellite.visibility)
        normal.performClick()
        idle()
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType)
    }

    @Test
    fun finishTripSavesTheSnapshotAndTheTripThenOpensItsBrief() {
        grantLocation()
        val map = openMap()
        // Four fixes 0.001 degree apart, with speeds of 10 to 40 m/s.
        listOf(41.0030 to 10f, 41.0040 to 20f, 41.0050 to 30f, 41.0060 to 40f).forEach { (lat, speed) -> fix(lat, lng, speed) }
        // Two polylines, because the first fix is left out of the route.
        waitUntil { map.polylines.size == 2 }
        view<View>(R.id.materialButton2).performClick()
        // materialButton2 asks for confirmation in a dialog, and buttonYes confirms the end of the
        // trip.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonYes).performClick()
        waitUntil { radar.current() is BriefFragment }
        // the camera fitted the route (41.0040 .. 41.0060) before the snapshot
        assertEquals(41.0050, map.cameraPosition.target.latitude, 1e-5)

        // The brief's tripId argument is the row id in trip_table, which is read straight from the
        // app_database file.
        val id = radar.current().requireArguments().getLong("tripId")
        val db = android.database.sqlite.SQLiteDatabase.openDatabase(
            app.getDatabasePath("app_database").path, null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY)
        db.rawQuery("select distance_in_meter, average_speed, max_speed, duration, route_image_path from trip_table where _id = ?",
            arrayOf(id.toString())).use { row ->
            assertTrue(row.moveToFirst())
            assertEquals(222.0, row.getInt(0).toDouble(), 2.0) // two legs of 0.001 degree of latitude
            assertEquals(30 to 40, row.getInt(1) to row.getInt(2)) // metres per second, first fix left out
            assertTrue(row.getLong(3) > 0)
            val image = File(row.getString(4))
            assertEquals(app.filesDir, image.parentFile)
            assertTrue(image.name.endsWith(".png"))
            // A PNG file begins with byte 0x89 followed by the letters PNG, so bytes 1 to 3 read
            // PNG.
            assertEquals("PNG", String(image.readBytes().copyOfRange(1, 4)))
        }
        db.close()
    }

    @Test
    fun aDeniedPermissionGoesBackToTheDetector() {
        openMap()
        // Without grantLocation the map first shows an explanation dialog. buttonContinue leads to
        // the system request, which is answered as denied.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonContinue).performClick()
        idle()
        radar.answerPermissions(granted = false)
        idle(300)
        assertTrue(radar.current() is RadarDetectorFragment)
        // the map left no observer of the track behind
        val track = ViewModelProvider(radar)[TrackViewModel::class.java]
        // Both LiveData of the activity-scoped TrackViewModel must be left without observers once
        // the map is gone.
        assertFalse(track.currentLocation.hasObservers() || track.locationList.hasObservers())
    }

    @Test
    fun anActionToTheBriefWithoutATripIdComparesHashesAndPrints() {
        // Built with no arguments, so tripId takes its default of -1. Equality and hashCode follow
        // the arguments, which makes two such actions equal.
        val action = MapFragmentDirections.actionToBriefFragment()
        assertEquals(MapFragmentDirections.actionToBriefFragment(), action)
        assertEquals(MapFragmentDirections.actionToBriefFragment().hashCode(), action.hashCode())
        assertTrue(action.toString(), action.toString().endsWith("{tripId=-1}"))
    }
}
