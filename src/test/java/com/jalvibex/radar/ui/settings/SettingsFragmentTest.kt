/*
 * Tests the distance unit setting from the radar detector's settings icon. Choosing miles and then
 * kilometres is saved as DISTANCE_UNIT in shared_pref and changes the suffixes of the detector's
 * distance and speed totals. Reopening the settings shows the saved unit checked. host finds the
 * NavHostFragment, screen is the current destination's view, and settle runs the paused main
 * looper in small steps.
 */
package com.jalvibex.radar.ui.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.jalvibex.radar.R
import com.jalvibex.radar.RadarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsFragmentTest {

    private lateinit var radar: RadarActivity

    /**
     * Looked up on each access, so it follows whichever activity the test has assigned to radar.
     */
    private val host get() = radar.supportFragmentManager.findFragmentById(R.id.rd_fragmentContainerView) as NavHostFragment

    /**
     * The primary navigation fragment is the current destination, so this view changes with every
     * navigation and is re-read each time.
     */
    private val screen: View get() = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * Ten rounds of 100 ms of looper time each, about one second in all, with 10 ms of real sleep
     * between rounds for work done off the main thread.
     */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    private fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

    /** From the radar detector's settings icon: picks [unit], closes with the action icon and reads the detector's totals. */
    private fun chooseUnit(unit: Int): List<String> {
        screen.findViewById<View>(R.id.imageView4).performClick()
        settle()
        assertEquals(R.id.rd_settingsFragment, host.navController.currentDestination!!.id)
        screen.findViewById<RadioButton>(unit).performClick()
        screen.findViewById<View>(R.id.imageView13).performClick()
        settle()
        assertEquals(R.id.rd_radarDetectorFragment, host.navController.currentDestination!!.id)
        return listOf(text(R.id.textView3), text(R.id.textView7))
    }

    @Test
    fun theChosenDistanceUnitIsSavedAndShownByTheRadarDetector() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // setup takes the activity through create, start and resume to its first layout, using the
        // launch intent.
        radar = Robolectric.buildActivity(RadarActivity::class.java, Intent(app, RadarActivity::class.java)).setup().get()
        settle()
        // With no saved trips and no unit chosen, both totals start at zero in kilometres.
        assertEquals(listOf("0.00 KM", "0 KM/H"), listOf(text(R.id.textView3), text(R.id.textView7)))

        assertEquals(listOf("0.00 MIL", "0 MPH"), chooseUnit(R.id.radioButtonMile))
        assertEquals("MILE", app.getSharedPreferences("shared_pref", 0).getString("DISTANCE_UNIT", null))

        // the settings show the saved unit when opened again
        screen.findViewById<View>(R.id.imageView4).performClick()
        settle()
        val mile = screen.findViewById<RadioButton>(R.id.radioButtonMile)
        assertTrue(mile.isChecked)
        // The radio labels match the suffixes the detector uses, KM and MIL.
        assertEquals(listOf("KM", "MIL"), listOf(screen.findViewById<RadioButton>(R.id.radioButtonKilometer).text.toString(), mile.text.toString()))
        // Leaves the settings without touching the radio buttons, so chooseUnit starts again from
        // the detector.
        host.navController.popBackStack()
        settle()

        assertEquals(listOf("0.00 KM", "0 KM/H"), chooseUnit(R.id.radioButtonKilometer))
        assertEquals("KILOMETER", app.getSharedPreferences("shared_pref", 0).getString("DISTANCE_UNIT", null))
    }
}
