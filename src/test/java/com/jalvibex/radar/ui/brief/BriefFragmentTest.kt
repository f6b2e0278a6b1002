/*
 * Walks through the trip brief. The test writes a red route PNG, saves a trip that points at it
 * and opens the trip from the list. It then checks the shown distance, average speed, duration and
 * route image and stores a screenshot. Pressing save must put a PNG copy into MediaStore, and back
 * must return to the radar detector. The fixed screen qualifiers keep the layout and the
 * screenshot the same size on every run.
 */
package com.jalvibex.radar.ui.brief

import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class BriefFragmentTest {

    @Test
    fun theBriefShowsTheTripAndItsRouteSavesTheImageAndBackReturnsToTheDetector() {
        val radar = startRadar()
        // the route picture as the map screen leaves it: a PNG in filesDir
        val route = File(radar.filesDir, "1700000000000.png")
        route.outputStream().use {
            // The picture is 60 by 30 pixels, all red, so the centre pixel (30, 15) of any saved
            // copy must be red.
            Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Worked values: 4,500 m shows as "4.5 KM", and 5,400,000 ms is 90 minutes, shown as "1 h
        // 30 min". averageSpeed 15 shows as "54 KM/H", which is 15 × 3.6, so that field is read as
        // metres per second.
        radar.saveTrips(Trip(date = 1_700_000_000_000L, distanceInMeter = 4_500, averageSpeed = 15,
            maxSpeed = 25, duration = 5_400_000, routeImagePath = route.path))
        val list = radar.screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills only after the saved trip comes back from another thread, so the test
        // waits for a first row.
        settle { list.childCount > 0 }
        list.getChildAt(0).performClick()
        settle()

        // The view is read again because the shown fragment is now the brief.
        val brief = radar.screen
        val image = brief.findViewById<ImageView>(R.id.imageView5)
        // The route image loads on another thread, so the test waits until the ImageView has a
        // drawable.
        settle { image.drawable != null }
        assertEquals("4.5 KM", brief.findViewById<TextView>(R.id.textView3).text.toString())
        assertEquals("54 KM/H", brief.findViewById<TextView>(R.id.textView23).text.toString())
        // All texts are given as the message, so a failure prints what the brief shows.
        assertTrue(brief.texts().toString(), "1 h 30 min" in brief.texts())
        assertNotNull(image.drawable)
        brief.screenshot("radar-brief")

        val saved = ByteArrayOutputStream()
        val resolver = shadowOf(radar.contentResolver)
        // Robolectric's resolver answers the first insert with <uri>/1
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
        brief.findViewById<View>(R.id.imageView4).performClick()
        // The last insert must carry the PNG MIME type.
        assertEquals("image/png", resolver.insertStatements.last().contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        val copy = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        assertEquals(Color.RED, copy.getPixel(30, 15))

        // imageView2 is the back control, and it must lead to the radar detector.
        brief.findViewById<View>(R.id.imageView2).performClick()
        settle()
        assertEquals(R.id.rd_radarDetectorFragment, radar.nav.currentDestination!!.id)
    }
}
