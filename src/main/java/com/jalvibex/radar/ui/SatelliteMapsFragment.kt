/*
 * Shows the device's current position as a single marker on a satellite Google map. Location
 * updates reach onLocationChanged and are written into the activity-scoped TrackViewModel. They
 * come back through its currentLocation observer, which redraws the marker and recentres the
 * camera. The observer and the re-centre click handler are attached only once the map is ready.
 */
package com.jalvibex.radar.ui

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.SatelliteMapsFragmentBinding
import app.util.MapMarkers
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.jalvibex.radar.R
import com.jalvibex.radar.RadarActivity

class SatelliteMapsFragment: LocationAwareFragment() {
    private lateinit var activity: RadarActivity
    private var attachedContext: Context? = null
    private lateinit var binding: SatelliteMapsFragmentBinding
    private var map: GoogleMap? = null
    private var lastLocation: Location? = null
    private var marker: Marker? = null
    /**
     * Shared with any fragment of the same activity that also obtains it with activityViewModels.
     */
    private val viewModel: TrackViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // showLocation later asks this for the custom marker drawable, and the cast throws if the
        // host is not a RadarActivity.
        activity = requireActivity() as RadarActivity
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = SatelliteMapsFragmentBinding.inflate(
                inflater,
                container,
                false
        )

        return binding.root
    }

    override fun onLocationChanged(location: Location) {
        viewModel.setCurrentLocation(location)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView must receive onCreate with the saved state before getMapAsync is called.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync { googleMap ->
            googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
            googleMap.uiSettings.isZoomControlsEnabled = true
            map = googleMap
            // LiveData hands its latest stored location to this observer when it becomes active,
            // so a position set before the map was ready is still drawn.
            viewModel.currentLocation.observe(viewLifecycleOwner) {
                showLocation(it)
            }
            binding.backgroundIcon.setOnClickListener {
                // Recentres on the last drawn position, and does nothing until one has been shown.
                lastLocation?.let {
                    showLocation(it)
                }
            }
        }
    }

    // The MapView follows this screen's lifecycle, as the trip map's does.
    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.mapView.onDestroy()
    }

    private fun showLocation(location: Location) {
        // The previous marker is removed first, so repeated updates do not stack markers.
        marker?.remove()
        lastLocation = location
        marker = MapMarkers.addMarker(
            context,
            map,
            LatLng(location.latitude, location.longitude),
            activity.getCustomMarkerResId().let { if (it == -1) R.drawable.ic_radar_pin_2 else it }
        )
        // Zoom 15 is applied on every update, so a manual zoom is reset when a new location
        // arrives.
        map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(location.latitude, location.longitude), 15f
            )
        )
    }
}
