/*
 * Turns a list of trips into RecyclerView rows whose text is filled in by data binding. setTrips
 * replaces the whole list and redraws every row, and onBindViewHolder puts each trip on its row's
 * binding. The layout then calls the static binding adapters, which format speed, distance, date,
 * time and duration from the Trip fields. Unit choices come from settings that are read when a
 * holder is created, not when it is bound.
 */
package com.jalvibex.radar.ui.history

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TripStatsBinding
import app.radar.core.GeoUtils
import app.radar.core.SettingsStore
import app.util.msToKmh
import app.util.msToMph
import com.jalvibex.radar.R
import com.jalvibex.radar.model.DistanceUnit
import com.jalvibex.radar.model.SettingsConfig
import com.jalvibex.radar.model.Trip
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TripHistoryAdapter(private val onTripClicked: (Trip) -> Unit) :
    RecyclerView.Adapter<TripHistoryAdapter.TripViewHolder>() {

    /**
     * Replaced by setTrips rather than changed in place.
     */
    private var trips: MutableList<Trip> = ArrayList()

    override fun onBindViewHolder(holder: TripViewHolder, position: Int) {
        val trip = trips[position]
        holder.binding.trip = trip
        // The listener captures the trip bound at this position, and each rebind replaces it.
        holder.binding.root.setOnClickListener { onTripClicked(trip) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripViewHolder {
        val binding = DataBindingUtil.inflate<TripStatsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.rd_item_history, parent, false
        )
        // Read only at holder creation, so recycled holders keep the settings they were created
        // with.
        val settingsConfig = SettingsStore.loadSettings()
        binding.settingsConfig = settingsConfig
        return TripViewHolder(binding)
    }

    fun setTrips(tripList: List<Trip>) {
        // toMutableList makes a new list, so later changes to the caller's list do not reach the
        // adapter.
        trips = tripList.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return trips.size
    }

    class TripViewHolder(val binding: TripStatsBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Data binding calls this for views that set both attributes; a null trip leaves the text
         * unchanged.
         */
        @BindingAdapter("trip", "settingsConfig")
        @SuppressLint("SetTextI18n")
        @JvmStatic
        fun bindSpeed(textView: TextView, trip: Trip?, settingsConfig: SettingsConfig) {
            trip?.let {
                // averageSpeed is converted from m/s and then truncated by toInt, so a converted
                // 12.9 shows as "12".
                val speed =
                    (if (settingsConfig.distanceUnit == DistanceUnit.MILE) trip.averageSpeed.toFloat().msToMph()
                    else trip.averageSpeed.toFloat().msToKmh()).toInt()
                textView.text = "$speed ${settingsConfig.distanceUnit.speedAbbreviation}"
            }
        }

        @BindingAdapter("trip")
        @JvmStatic
        fun bindDate(textView: TextView, trip: Trip?) {
            // Formats with the default locale; in English, a trip on 5 March shows "05 Mar".
            trip?.let {
                textView.text =
                    SimpleDateFormat("dd MMM", Locale.getDefault()).format(Date(trip.date))
            }
        }

        @BindingAdapter("trip", "settingsConfig")
        @SuppressLint("SetTextI18n")
        @JvmStatic
        fun bindDistance(textView: TextView, trip: Trip?, settingsConfig: SettingsConfig) {
            trip?.let {
                // A zero distance goes straight to "0 <unit>" and skips the division and rounding.
                if (trip.distanceInMeter == 0) {
                    textView.text = "0 ${settingsConfig.distanceUnit.abbreviation}"
                } else {
                    // Meters become kilometers, so 1234 m gives 1.234 km, which is shown as 1.23
                    // after rounding.
                    val distance = trip.distanceInMeter / 1000.0f
                    val unitDistance =
                        if (settingsConfig.distanceUnit == DistanceUnit.MILE) {
                            GeoUtils.kmToMiles(distance).toFloat()
                        } else {
                            distance
                        }
                    // roundTo returns a Float, so trailing zeros are dropped and 1.50 shows as
                    // "1.5".
                    textView.text = roundTo(unitDistance, 2)
                        .toString() + " " + settingsConfig.distanceUnit.abbreviation
                }
            }
        }

        @BindingAdapter("trip")
        @SuppressLint("StringFormatInvalid")
        @JvmStatic
        fun bindDuration(textView: TextView, trip: Trip?) {
            trip?.let {
                try {
                    val df = DecimalFormat("00")
                    // Integer division keeps only whole minutes: 5,430,000 ms gives 90 minutes,
                    // which becomes hours 1 and minutes "30".
                    val totalMinutes = (trip.duration / 1000 / 60).toInt()
                    val hours = totalMinutes / 60
                    // The "00" pattern pads to two digits, so 5 becomes "05".
                    val minutes = df.format(totalMinutes % 60)
                    textView.text =
                        textView.context.getString(R.string.trip_duration, hours, minutes)
                } catch (e: Exception) {
                    // On any exception the text is left as it was.
                    Log.e("HistoryAdapter", "getTripDuration: ", e)
                }
            }
        }

        @BindingAdapter("trip")
        @JvmStatic
        fun bindTime(textView: TextView, trip: Trip?) {
            trip?.let {
                val calendar = Calendar.getInstance()
                // In this pattern, K counts hours 0 to 11 and a adds AM or PM, so 12:30 in the
                // afternoon shows as "00:30 PM".
                val pattern = "KK:mm a"
                val simpleDateFormat =
                    SimpleDateFormat(pattern, Locale.getDefault())
                textView.text =
                    simpleDateFormat.format(Date(trip.date))
            }
        }

        fun roundTo(n: Float, decimalPlace: Int): Float {
            // Building the BigDecimal from the float's string form rounds the printed digits
            // rather than the binary value, so 1.005f rounds half up to 1.01.
            var bd = BigDecimal(n.toString())
            bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP)
            return bd.toFloat()
        }
    }
}
