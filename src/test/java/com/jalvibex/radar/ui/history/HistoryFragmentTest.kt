/*
 * Drives the history screen end to end with a paused main looper. The detector's history button
 * opens it on its empty state. Two saved trips then show newest first, and tapping one opens its
 * brief with that trip's id, with back returning to the history. The clear-all icon brings the
 * empty state back, and the back icon returns to the detector. Helpers from the radar package
 * start the activity, find the current screen's view, run the looper and store trips. The final
 * LiveData check catches observers that outlive the screen after it has been shown twice.
 */
package com.jalvibex.radar.ui.history

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jalvibex.radar.R
import com.jalvibex.radar.model.Trip
import com.jalvibex.radar.nav
import com.jalvibex.radar.saveTrips
import com.jalvibex.radar.screen
import com.jalvibex.radar.settle
import com.jalvibex.radar.startRadar
import com.jalvibex.radar.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The fixed 411 by 891 dp screen decides how many rows the RecyclerView lays out; the childCount
 * checks below count laid-out rows, not adapter items.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class HistoryFragmentTest {

    @Test
    fun historyListsTripsNewestFirstOpensABriefAndClearsAll() {
        val radar = startRadar()
        radar.screen.findViewById<View>(R.id.textView23).performClick()
        settle()
        val history = radar.screen
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)
        val empty = history.findViewById<View>(R.id.textView3)
        settle { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, list.visibility)

        // The second component is the id of the later trip: its date of 5,000,000 beats 1,000,000.
        // The click on row 0 below must carry exactly this id.
        val (_, newest) = radar.saveTrips(
            Trip(date = 1_000_000L, distanceInMeter = 1_000, averageSpeed = 10, maxSpeed = 20, duration = 60_000),
            Trip(date = 5_000_000L, distanceInMeter = 3_000, averageSpeed = 10, maxSpeed = 20, duration = 60_000),
        )
        settle { list.childCount == 2 }
        assertEquals(View.GONE, empty.visibility)
        // Row 0 must be the 3,000 m trip, shown as 3 KM, which proves the list sorts by date
        // descending. The message prints the row's texts when the check fails.
        assertTrue(list.getChildAt(0).texts().toString(), "3 KM" in list.getChildAt(0).texts())
        assertTrue("1 KM" in list.getChildAt(1).texts())

        // a brief opened from the history goes back to the history
        list.getChildAt(0).performClick()
        settle()
        assertEquals(R.id.rd_briefFragment, radar.nav.currentDestination!!.id)
        assertEquals(newest, radar.nav.currentBackStackEntry!!.arguments!!.getLong("tripId"))
        // Back goes through the navigation back stack, so the brief pops off and the history is
        // current again.
        radar.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.rd_historyFragment, radar.nav.currentDestination!!.id)

        // radar.screen is read again because coming back from the brief gives the history a new
        // view. imageView13 clears every trip.
        radar.screen.findViewById<View>(R.id.imageView13).performClick()
        settle { radar.screen.findViewById<View>(R.id.textView3).visibility == View.VISIBLE }
        assertEquals(View.GONE, radar.screen.findViewById<View>(R.id.recyclerView).visibility)

        // imageView9 leaves the history and returns to the radar detector.
        radar.screen.findViewById<View>(R.id.imageView9).performClick()
        settle()
        assertEquals(R.id.rd_radarDetectorFragment, radar.nav.currentDestination!!.id)
        // the screen, shown twice, left no observer of the trips behind
        assertFalse(ViewModelProvider(radar)[HistoryViewModel::class.java].trips.hasObservers())
    }
}
