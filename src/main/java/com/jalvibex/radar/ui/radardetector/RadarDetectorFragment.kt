/*
 * Shows the radar detector screen. It locks the host activity to portrait and binds the shared
 * TripViewModel, stored settings and a RadarClickHandlers instance into the layout. It also lists
 * recent trips, and tapping one opens a brief screen for that trip. The latestTrips LiveData feeds
 * the history adapter for as long as the view lifecycle lasts. The companion's two @JvmStatic
 * formatters render a trip's speed and distance in the unit chosen in SettingsConfig, falling back
 * to a zero reading or an untouched view when inputs are missing.
 */
package com.jalvibex.radar.ui.radardetector

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import launcher.ActivityStarter
import app.databinding.RadarDetectorFragmentBinding
import app.radar.core.GeoUtils
import app.radar.core.NavAnimations
import app.radar.core.SettingsStore
import app.radar.ui.TripViewModel
import app.util.markTripShown
import com.jalvibex.radar.RadarActivity
import com.jalvibex.radar.ViewIds
import com.jalvibex.radar.model.DistanceUnit
import com.jalvibex.radar.model.SettingsConfig
import com.jalvibex.radar.ui.history.TripHistoryAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class RadarDetectorFragment : Hilt_RadarDetectorFragment() {

    private lateinit var binding: RadarDetectorFragmentBinding
    private lateinit var mContext: Context
    private lateinit var mActivity: RadarActivity

    /**
     * Activity-scoped, so the trip data observed here is the same instance other fragments of
     * RadarActivity get from activityViewModels.
     */
    private val viewModel by activityViewModels<TripViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity() as RadarActivity
        if (::mActivity.isInitialized) {
            // Forces portrait on the whole host activity, not only this fragment, so the setting
            // persists after navigating away.
            mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RadarDetectorFragmentBinding.inflate(inflater, container, false)
        binding.listener = RadarClickHandlers()
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Settings are loaded at view creation and assigned once; nothing in this class reassigns
        // them afterwards.
        binding.settings = SettingsStore.loadSettings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recentList = binding.historyList
        // Tapping a trip builds the Safe Args action to the brief screen and passes that trip's id
        // as its argument.
        val adapter = TripHistoryAdapter { trip ->
            val action = RadarDetectorFragmentDirections.actionToBriefFragment()
                .apply { setTripId(trip.id) }
            findNavController().navigate(action)
        }
        // Observing with viewLifecycleOwner ties updates to the view, so the adapter stops
        // receiving lists once the view is destroyed even if the fragment lives on.
        viewModel.latestTrips.observe(viewLifecycleOwner) { trips ->
            adapter.setTrips(trips)
        }
        recentList.adapter = adapter
    }

    inner class RadarClickHandlers {
        fun onMapClick() {
            // Navigation to the map runs inside the lambda handed to ActivityStarter.start, after
            // markTripShown has been called.
            ActivityStarter.start(mContext) {
                markTripShown(context)
                findNavController().navigate(ViewIds.rd_mapFragment)
            }
        }

        fun onBackClick() {
            // Back finishes the whole host activity rather than popping the navigation stack.
            mActivity.finish()
        }

        fun onSettingsClick() {
            findNavController().navigate(ViewIds.rd_settingsFragment, null, NavAnimations.buildOptions())
        }

        fun onHistoryClick() {
            ActivityStarter.start(mContext) {
                findNavController().navigate(ViewIds.rd_historyFragment, null, NavAnimations.buildOptions())
            }
        }
    }

    companion object RadarFormatter {
        @SuppressLint("SetTextI18n")
        @JvmStatic
        fun formatSpeed(textView: TextView, time: Long?, distance: Int?, settingsConfig: SettingsConfig) {
            // Null or zero in either value falls through to a zero reading, which also keeps the
            // division below from dividing by zero.
            if (distance != null && time != null && distance != 0 && time != 0L) {
                // Meters to kilometers and milliseconds to seconds
                val distanceKilometers = distance / 1000f

                val timeSeconds = time / 1000f

                // Seconds to hours, giving kilometers per hour
                val speed = (distanceKilometers / (timeSeconds / 60f / 60f)).toInt()

                // In the mile case the already truncated km/h value is converted, and that result
                // is truncated again.
                val speedText = when (settingsConfig.distanceUnit) {
                    DistanceUnit.MILE -> {
                        GeoUtils.kmToMiles(speed.toFloat()).toInt()
                    }
                    else -> {
                        speed
                    }
                }
                textView.text = "$speedText ${settingsConfig.distanceUnit.speedAbbreviation}"
            } else {
                textView.text = "0 ${settingsConfig.distanceUnit.speedAbbreviation}"
            }
        }

        @SuppressLint("SetTextI18n", "DefaultLocale")
        @JvmStatic
        fun formatDistance(textView: TextView, distanceToTravel: Int?, config: SettingsConfig?) {
            // A null config leaves the text untouched, and a null distance likewise keeps whatever
            // the view already showed.
            config ?: return
            distanceToTravel?.let {
                // Example: 1234 m becomes 1.234 km and prints as 1.23 with the kilometer
                // abbreviation; the mile case passes 1.234 to GeoUtils.kmToMiles first.
                val distance = distanceToTravel / 1000f
                val distanceText = when (config.distanceUnit) {
                    DistanceUnit.MILE -> {
                        GeoUtils.kmToMiles(distance).toFloat()
                    }
                    else -> {
                        distance
                    }
                }
                // String.format without a Locale uses the device default, so the decimal separator
                // can be a comma in some locales.
                textView.text = "${String.format("%.2f", distanceText)} ${config.distanceUnit.abbreviation}"
            }
        }
    }
}
