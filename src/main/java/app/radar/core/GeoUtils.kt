/*
 * Distance helpers: straight-line meters between two map coordinates, and a kilometer-to-mile
 * conversion.
 */
package app.radar.core

import android.location.Location
import com.google.android.gms.maps.model.LatLng

object GeoUtils {
    fun distanceMeters(
        pos1: LatLng,
        pos2: LatLng,
    ): Float {
        // Location.distanceBetween writes the distance into element 0 of this array.
        val results = FloatArray(1)
        Location.distanceBetween(
            pos1.latitude,
            pos1.longitude,
            pos2.latitude,
            pos2.longitude,
            results,
        )
        return results[0]
    }

    /**
     * Works for any per-kilometer value as well; a speed of 100 gives 62.137.
     */
    fun kmToMiles(km: Float): Double = km * 0.62137
}
