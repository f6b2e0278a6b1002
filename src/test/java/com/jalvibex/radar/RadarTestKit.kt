/*
 * Shared steps for the location and map tests. start builds RadarActivity with optional module and
 * marker extras and returns the controller, so tests can pause and resume it. idle and waitUntil
 * move the paused main looper. grantLocation, answerPermissions and fix stand in for the
 * permission screen and the GPS. mapOf, markers and polylines read the map's state. Because the
 * main looper is paused, any step that posts work must be followed by idle before its effect can
 * be seen.
 */
package com.jalvibex.radar

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Shared steps of the location and map tests (W9): start RadarActivity, feed GPS fixes, read the map. */
object RadarTestKit {
    /**
     * These are getters rather than stored values, so each read reaches the application
     * Robolectric created for the running test.
     */
    val app: Application get() = ApplicationProvider.getApplicationContext()
    val locationManager: LocationManager get() = app.getSystemService(LocationManager::class.java)

    /**
     * Grants both location permissions and POST_NOTIFICATIONS before the activity starts, so its
     * permission checks already pass.
     */
    fun grantLocation() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.POST_NOTIFICATIONS,
    )

    fun start(module: String? = null, marker: Int? = null): ActivityController<RadarActivity> {
        val intent = Intent(app, RadarActivity::class.java)
        module?.let { intent.putExtra("module", it) }
        marker?.let { intent.putExtra("customMarkerResId", it) }
        // setup runs create, start and resume. Letting 300 ms pass afterwards runs what those
        // steps posted.
        return Robolectric.buildActivity(RadarActivity::class.java, intent).setup().also { idle(300) }
    }

    /** Lets [ms] of main-looper time pass. */
    fun idle(ms: Long = 0) {
        // idleFor moves the clock forward by ms and runs the tasks that fall due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        // idle then runs whatever is due at the new time, including tasks posted during the first
        // step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [done] holds: Room and the IO dispatcher answer on real threads. */
    fun waitUntil(done: () -> Boolean) {
        // The wait is limited to 5 seconds of wall-clock time. After that, check throws
        // IllegalStateException with "timed out".
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Sleeping lets the real background threads make progress. idle then runs the
            // callbacks they posted to the main looper.
            Thread.sleep(20)
            idle()
        }
    }

    /** Answers the pending permission request as the platform's permission screen does. */
    fun RadarActivity.answerPermissions(granted: Boolean) {
        // The permission request shows up as an activity started for a result. Its intent carries
        // the names of the requested permissions.
        val request = shadowOf(this).nextStartedActivityForResult.intent
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // The grant is made before the result is delivered, so permission checks made while
        // handling the result agree with the answer.
        if (granted) shadowOf(app).grantPermissions(*names)
        val answer = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every requested permission gets the same answer, and the result code is RESULT_OK as
        // with the platform's permission screen.
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { answer }))
        idle()
    }

    /**
     * Returns the primary navigation fragment of the nav host, which is the screen shown now. The
     * !! throws if there is none.
     */
    fun RadarActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.rd_fragmentContainerView) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** A GPS fix, one second after the previous one (the updates are asked for every second). */
    fun fix(lat: Double, lng: Double, speedMs: Float = 0f) {
        // Moves the clock one second first, so each fix falls at least one update interval after
        // the previous one.
        idle(1000)
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; speed = speedMs; accuracy = 5f
            // time comes from the wall clock and elapsedRealtimeNanos from SystemClock, so the fix
            // carries the current time.
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(locationManager).simulateLocation(location)
        idle()
    }

    /**
     * getMapAsync answers through a callback posted to the looper. idle runs that callback, and
     * map!! throws if it has not arrived.
     */
    fun mapOf(view: MapView): GoogleMap {
        var map: GoogleMap? = null
        view.getMapAsync { map = it }
        idle()
        return map!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> GoogleMap.kept(name: String): List<T> =
        GoogleMap::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as List<T>

    val GoogleMap.markers: List<Marker> get() = kept("markers")
    val GoogleMap.polylines: List<Polyline> get() = kept("polylines")
}
