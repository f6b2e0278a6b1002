/*
 * Tests the satellite map screen with native graphics, so bitmaps hold real pixels. It checks the
 * map type, a single home marker that follows each fix, a zoom of 15 on the latest fix, and a
 * location button that recentres there. A marker's icon is identified by comparing the centre
 * pixel of its bitmap with the centre pixel of the expected drawable.
 */
package com.jalvibex.radar.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.jalvibex.radar.R
import com.jalvibex.radar.RadarTestKit.app
import com.jalvibex.radar.RadarTestKit.fix
import com.jalvibex.radar.RadarTestKit.grantLocation
import com.jalvibex.radar.RadarTestKit.idle
import com.jalvibex.radar.RadarTestKit.mapOf
import com.jalvibex.radar.RadarTestKit.markers
import com.jalvibex.radar.RadarTestKit.start
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SatelliteMapsFragmentTest {

    /**
     * Reads the marker's icon by reflection, then that icon's bitmap, and returns the centre
     * pixel.
     */
    private fun Marker.iconColour(): Int {
        val icon = Marker::class.java.getDeclaredField("icon").apply { isAccessible = true }.get(this)
        val bitmap = icon.javaClass.getDeclaredField("bitmap").apply { isAccessible = true }.get(icon) as Bitmap
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    }

    /**
     * Decodes the drawable resource and takes its centre pixel, the value the marker icon is
     * compared with.
     */
    private fun colourOf(drawable: Int) = BitmapFactory.decodeResource(app.resources, drawable).let { it.getPixel(it.width / 2, it.height / 2) }

    /**
     * The position of the second fix, where the marker and the camera must end up.
     */
    private val here = 41.0200 to 28.9800
    /**
     * Returns ((lat, lng), zoom), so one comparison with `here to 15f` checks both the target and
     * the zoom.
     */
    private fun camera(map: GoogleMap) = map.cameraPosition.let { (it.target.latitude to it.target.longitude) to it.zoom }

    @Test
    fun theHomeMarkerFollowsTheFixesAtZoom15AndTheLocationButtonRecentres() {
        grantLocation()
        val radar = start("SATELLITE", R.drawable.man_icon).get()
        val map = mapOf(radar.findViewById<MapView>(R.id.mMapView))
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.mapType)

        fix(41.0100, 28.9700)
        fix(41.0200, 28.9800)
        // Two fixes leave a single marker at the latest position, not one marker per fix.
        assertEquals(listOf(here), map.markers.map { it.position.latitude to it.position.longitude })
        assertEquals(colourOf(R.drawable.man_icon), map.markers[0].iconColour())
        assertEquals(here to 15f, camera(map))

        // The camera is moved far away at zoom 5 before the button is pressed, so the recentring
        // can be seen.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(40.0, 29.0), 5f))
        radar.findViewById<View>(R.id.myLocationBtn).performClick()
        idle()
        assertEquals(here to 15f, camera(map))
        // Recentring adds no second marker.
        assertEquals(1, map.markers.size)
    }

    @Test
    fun withoutACustomMarkerTheDefaultPinIsShown() {
        grantLocation()
        val radar = start("SATELLITE").get()
        val map = mapOf(radar.findViewById<MapView>(R.id.mMapView))
        fix(41.0100, 28.9700)
        // single() also fails unless there is exactly one marker.
        assertEquals(colourOf(R.drawable.ic_radar_pin_2), map.markers.single().iconColour())
    }
}
