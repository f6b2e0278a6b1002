package app.radar.ui

import android.annotation.SuppressLint
import android.widget.TextView
import app.radar.core.GeoUtils
import com.google.android.gms.maps.model.LatLng
import com.jalvibex.radar.StringIds
import com.jalvibex.radar.model.RadarPoiEntity

/** Companion wrapper for text formatting functions used by radar POI views. */
class RadarTextBindings {
    /**
     * Private, so the binders are reached only through the companion functions.
     */
    private object TextSetters {
        /**
         * Sets the distance text on the given [textView] for the supplied [radarPoiEntity].
         * The value is formatted as meters relative to the provided [myLocation].
         *
         * @param textView   Target [TextView].
         * @param radarPoiEntity POI with coordinates to measure from.
         * @param myLocation Reference user location.
         */
        @SuppressLint("SetTextI18n")
        fun setDistanceText(textView: TextView, radarPoiEntity: RadarPoiEntity?, myLocation: LatLng) {
            // For a null POI nothing is set and the view keeps its old text. y is passed as
            // latitude and x as longitude; toInt truncates, so 152.9 m shows as "152 m".
            radarPoiEntity?.let {
                "${GeoUtils.distanceMeters(
                    LatLng(
                        radarPoiEntity.y,
                        radarPoiEntity.x

                    ), myLocation
                ).toInt()} m".also { distance ->
                    textView.text = distance
                }
            }
        }

        /**
         * Sets the radar number text from [StringIds.radar_num], showing [radarIndex] plus one.
         */
        fun setRadarNumText(textView: TextView, radarIndex: Int?) {
            // For null the text is left unchanged; the value shown is one higher, so 0 displays as
            // 1.
            radarIndex?.let {
                textView.apply {
                    text = context.getString(StringIds.radar_num, radarIndex + 1)
                }
            }
        }
    }

    companion object {
        @SuppressLint("SetTextI18n")
        fun bindDistance(
            textView: TextView,
            radarPoiEntity: RadarPoiEntity?,
            location: LatLng
        ) {
            TextSetters.setDistanceText(textView, radarPoiEntity, location)
        }

        fun bindRadarNum(textView: TextView, radarIndex: Int?) {
            TextSetters.setRadarNumText(textView, radarIndex)
        }
    }
}
