/*
 * Adds a marker at a position on a Google Map and replaces its default icon with a bitmap drawn
 * from a drawable resource. The public method adds nothing and returns null when the context or
 * the map is null. Otherwise the private helper renders the drawable at its intrinsic size onto an
 * ARGB_8888 bitmap and wraps it as a descriptor.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Утилита для работы с маркерами на карте
 */
object MapMarkers {
    
    /**
     * Преобразует ресурс drawable в BitmapDescriptor
     */
    private fun drawableToDescriptor(context: Context, drawableId: Int): BitmapDescriptor {
        // A null drawable for the resource id throws here instead of returning a marker without an
        // icon.
        val drawable: Drawable = ContextCompat.getDrawable(context, drawableId)!!
        // Bounds must be set before drawing, because a drawable with empty bounds draws nothing;
        // they match the bitmap's size so the image fills it exactly.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
    
    /**
     * Добавляет маркер на карту с указанной иконкой
     */
    fun addMarker(
        context: Context?, 
        map: GoogleMap?, 
        position: LatLng, 
        iconResId: Int
    ): Marker? {
        return if (context != null && map != null) {
            val markerOptions = MarkerOptions().position(position)
            // The marker first appears with the default icon, and setIcon below replaces it.
            val marker = map.addMarker(markerOptions)
            marker?.showInfoWindow()
            marker?.setIcon(drawableToDescriptor(context, iconResId))
            marker
        } else {
            null
        }
    }
}
