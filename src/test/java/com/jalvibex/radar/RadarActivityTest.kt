/*
 * Tests how RadarActivity starts. It checks which navigation destination the "module" extra opens
 * and that this screen has nothing under it. It also checks the notification channel, the
 * keep-screen-on flag and the onboarding preference that start sets. Finally it checks that the
 * radar database is unpacked once from the zipped asset, and that a failed unpack still lets the
 * activity open. startRadar and nav come from the helpers in this package.
 */
package com.jalvibex.radar

import android.app.Application
import android.app.NotificationManager
import android.view.WindowManager
import app.di.DrawableRes
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import java.util.zip.ZipInputStream

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RadarActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theModuleExtraPicksTheFirstScreenAndHomeIsPopped() {
        // No module opens the radar detector, SATELLITE opens the satellite map and HUD opens the
        // HUD style list.
        for ((module, screen) in listOf(
            null to R.id.rd_radarDetectorFragment,
            "SATELLITE" to R.id.rd_satelliteMapsFragment,
            "HUD" to R.id.HUDStyleFragment,
        )) {
            val radar = startRadar(module)
            // The module is passed as the assertion message, so a failing case names itself (the
            // null case prints "null").
            assertEquals(module, screen, radar.nav.currentDestination!!.id)
            // No previous back stack entry means the chosen screen is the bottom of the stack.
            assertNull(module, radar.nav.previousBackStackEntry)
            // Only the SATELLITE start passes customMarkerResId (startRadar adds man_icon). The
            // other starts report -1.
            assertEquals(if (module == "SATELLITE") DrawableRes.man_icon else -1, radar.getCustomMarkerResId())
        }
    }

    @Test
    fun startSetsUpTheScreenAndExtractsTheRadarDatabaseOnlyOnce() {
        val radar = startRadar()
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
            app.getSystemService(NotificationManager::class.java).getNotificationChannel("2").importance)
        // FLAG_KEEP_SCREEN_ON is one bit of the window flags, so the test masks it out and
        // compares the result with zero.
        assertTrue(radar.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        assertTrue(app.getSharedPreferences("shared_pref", 0).getBoolean("onboarding_showed", false))

        val file = app.getDatabasePath("rs_database")
        // The expected bytes are the first entry of the zipped asset.
        val shipped = ZipInputStream(app.assets.open("rs_database.zip")).use { it.nextEntry; it.readBytes() }
        assertArrayEquals(shipped, file.readBytes())

        // The file is overwritten with "kept" and the activity starts again. If the text survives,
        // the second start saw an existing database and did not unpack over it.
        file.writeText("kept")
        startRadar()
        assertEquals("kept", file.readText())
    }

    @Test
    fun aFailingExtractionGivesUpAndTheRadarStillOpens() {
        // the database folder is a plain file, so the radar database can never be written
        val folder = app.getDatabasePath("rs_database").parentFile!!
        // An empty plain file takes the place of the databases folder, so no file can be created
        // under it.
        folder.deleteRecursively()
        folder.writeText("")
        val radar = startRadar("HUD")
        // The unpack gave up without leaving a file, and the HUD screen still opened.
        assertFalse(app.getDatabasePath("rs_database").exists())
        assertEquals(R.id.HUDStyleFragment, radar.nav.currentDestination!!.id)
    }
}
