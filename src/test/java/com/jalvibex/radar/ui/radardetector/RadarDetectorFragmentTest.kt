/*
 * Tests the radar detector home screen in three cases. With no trips, the totals are zero and the
 * empty state shows. Saved trips give totals in miles and a one-row list of the latest trip. The
 * buttons open history, settings and map, and the back icon finishes the activity. Helpers from
 * the radar package start the activity, run the looper, save trips and read the current screen and
 * NavController. The empty case also writes a screenshot.
 */
package com.jalvibex.radar.ui.radardetector

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jalvibex.radar.R
import com.jalvibex.radar.model.Trip
import com.jalvibex.radar.nav
import com.jalvibex.radar.saveTrips
import com.jalvibex.radar.screen
import com.jalvibex.radar.screenshot
import com.jalvibex.radar.settle
import com.jalvibex.radar.startRadar
import com.jalvibex.radar.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RadarDetectorFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Reads the given TextView's text as a String, on whichever view it is called on.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Native graphics lets the screenshot draw real pixels instead of a blank bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun withoutTripsTheTotalsAreZeroAndTheEmptyStateShows() {
        val radar = startRadar()
        val screen = radar.screen
        settle { screen.text(R.id.textView3).isNotEmpty() }
        assertEquals("0.00 KM", screen.text(R.id.textView3))
        assertEquals("0 KM/H", screen.text(R.id.textView7))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.textView25).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.recyclerView).visibility)
        radar.window.decorView.screenshot("radar-detector-empty")
    }

    @Test
    fun savedTripsGiveTotalsInTheChosenUnitAndTheLatestTripOpensItsBrief() {
        // Stored before startRadar, so the detector reads MILE the first time it shows its totals.
        app.getSharedPreferences("shared_pref", 0).edit().putString("DISTANCE_UNIT", "MILE").commit()
        val radar = startRadar()
        // 20 km in half an hour: 12.43 miles at 40 km/h, 24 mph
        val (_, latest) = radar.saveTrips(
            Trip(date = 2_000_000L, distanceInMeter = 12_000, averageSpeed = 10, maxSpeed = 20, duration = 1_200_000),
            Trip(date = 9_000_000L, distanceInMeter = 8_000, averageSpeed = 13, maxSpeed = 25, duration = 600_000),
        )
        val screen = radar.screen
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        settle { list.childCount > 0 }
        // 12,000 + 8,000 m = 20 km, and 20 / 1.609344 = 12.427, shown with two decimals as 12.43.
        assertEquals("12.43 MIL", screen.text(R.id.textView3))
        // 1,200,000 + 600,000 ms is half an hour, so 20 km gives 40 km/h. That is 24.85 mph, shown
        // as 24 with the fraction dropped.
        assertEquals("24 MPH", screen.text(R.id.textView7))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.textView25).visibility)
        // The list holds one item even though two trips are saved.
        assertEquals(1, list.adapter!!.itemCount)
        // 8,000 m is 4.97 miles, so the single row is the later-dated trip.
        assertTrue(list.getChildAt(0).texts().toString(), "4.97 MIL" in list.getChildAt(0).texts())

        list.getChildAt(0).performClick()
        settle()
        assertEquals(R.id.rd_briefFragment, radar.nav.currentDestination!!.id)
        // latest is the id that saveTrips returned for the second, later trip.
        assertEquals(latest, radar.nav.currentBackStackEntry!!.arguments!!.getLong("tripId"))
    }

    @Test
    fun theButtonsOpenHistorySettingsAndMapAndBackFinishes() {
        val radar = startRadar()
        // Each button must open its destination, and popBackStack returns to the detector before
        // the next button is tried.
        for ((button, screen) in listOf(
            R.id.textView23 to R.id.rd_historyFragment,
            R.id.imageView4 to R.id.rd_settingsFragment,
            R.id.imageView5 to R.id.rd_mapFragment,
        )) {
            radar.screen.findViewById<View>(button).performClick()
            settle()
            assertEquals(screen, radar.nav.currentDestination!!.id)
            radar.nav.popBackStack()
            settle()
        }
        assertTrue(app.getSharedPreferences("Radar", 0).getBoolean("trip_shown", false))
        // imageView2 finishes the activity. isFinishing is checked at once, without running the
        // looper.
        radar.screen.findViewById<View>(R.id.imageView2).performClick()
        assertTrue(radar.isFinishing)
    }
}
