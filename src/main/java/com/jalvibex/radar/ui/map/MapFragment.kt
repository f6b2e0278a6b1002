package com.jalvibex.radar.ui.map

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.MapFragmentBinding
import app.radar.core.GeoUtils
import app.radar.core.RadarAlertNotifier
import app.radar.core.SettingsStore
import app.radar.ui.TripViewModel
import app.util.MapMarkers
import app.util.checkIfFragmentAttached
import app.util.createExceptionHandler
import app.util.msToKmh
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.button.MaterialButton
import com.jalvibex.radar.DrawableIds
import com.jalvibex.radar.LayoutIds
import com.jalvibex.radar.RadarActivity
import com.jalvibex.radar.ViewIds
import com.jalvibex.radar.model.Trip
import com.jalvibex.radar.ui.TrackViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import javax.inject.Inject
import kotlin.properties.Delegates
import maps.MapManager

/**
 * Shows the live location, the recorded route and nearby radar POIs
 * (fixed radar cameras) on a Google map.
 */
@AndroidEntryPoint
class MapFragment : Hilt_MapFragment() {
    private var binding: MapFragmentBinding? = null
    private lateinit var mContext: Context
    private lateinit var mActivity: RadarActivity

    private val tripViewModel: TripViewModel by activityViewModels()
    private val trackViewModel: TrackViewModel by activityViewModels()

    private var routePoints: List<LatLng>? = null
    private var map: GoogleMap? = null
    private var startTime: Long = 0
    private var alertNotifier: RadarAlertNotifier? = null

    private var locationMarker: Marker? = null

    @Inject
    lateinit var radarRepository: MapManager

    /**
     * POIs within 2km are shown on the map; the alert flashes when the
     * nearest one is within 300m.
     */
    companion object {
        private const val SEARCH_RADIUS_METERS = 2000f
        private const val ALERT_RADIUS_METERS = 300f
    }

    /**
     * Keeps track of the POIs we already rendered so we don't spam‑add
     * identical markers while moving the camera around.
     */
    private val shownMarkerIds = java.util.HashSet<Int>()

    /**
     * Toggles the binding's enabled flag every 500 ms while started.
     */
    private var job: Job? = null
    private fun launchFlashing(): Job = run {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) { binding?.setEnabled(true) }
            // Each cycle is 1 s: enabled for 500 ms, then disabled for 500 ms.
            while (true) {
                delay(500)
                withContext(Dispatchers.Main) { binding?.setEnabled(false) }
                delay(500)
                withContext(Dispatchers.Main) { binding?.setEnabled(true) }
            }
        }
    }

    /**
     * The observer acts only when the value changes, so each location update that stays inside the
     * alert radius leaves the running loop alone.
     */
    private var startAlertFlashing: Boolean by Delegates.observable(false) { _, old, new ->
        if (new != old) {
            // Each start launches a new flashing loop; when the flag turns false it is cancelled
            // and the overlay is hidden.
            if (new) job = launchFlashing() else { job?.cancel(); binding?.setEnabled(false) }
        }
    }

    var useDefaultZoom = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the host activity to be a `RadarActivity`. Any other host throws
        // `ClassCastException` here.
        mActivity = requireActivity() as RadarActivity
        alertNotifier = RadarAlertNotifier(mContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = MapFragmentBinding.inflate(inflater, container, false)
        binding.apply {
            listener = MapControls()
            lifecycleOwner = viewLifecycleOwner
            settings = SettingsStore.loadSettings()
            mapType = GoogleMap.MAP_TYPE_NORMAL
            this@MapFragment.binding = this
            return root
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The MapView's destroy call is forwarded from `onDestroy`, not from `onDestroyView`.
        binding?.mapView?.onDestroy()
    }

    override fun onLocationChanged(location: Location) {
        Log.d("locationProblem", "onLocationChanged: location received")
        // Every fix joins the route here; batches (API 31+) reach this through the list override.
        trackViewModel.addLocations(listOf(location))

        // These updates run in the callback, after the view model has stored the location.
        trackViewModel.setCurrentLocation(location) {
            updateLocationMarker(location)
            addLocationRadarMarkers(LatLng(location.latitude, location.longitude))
            checkNearestRadarForAlert(location)
        }
    }

    /**
     * Loads radar markers around the camera target whenever the camera
     * stops moving.
     */
    private fun onCameraIdle() {
        map?.cameraPosition?.target?.let(::addCameraRadarMarkers)
    }

    private fun addCameraRadarMarkers(latLng: LatLng) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Longitude is passed first. In the results, `y` is used as latitude and `x` as
            // longitude.
            val list = tripViewModel.fetchNearbyPois(latLng.longitude, latLng.latitude) ?: return@launch
            withContext(Dispatchers.Main) {
                for (p in list) {
                    // `add` returns false for an id already in the set. Each POI id therefore gets
                    // one marker per map, shared with the location path.
                    if (shownMarkerIds.add(p.id)) {
                        MapMarkers.addMarker(
                            context,
                            map,
                            LatLng(p.y, p.x),
                            DrawableIds.ic_radar_pin
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the radar POIs near the user's position, marks the nearest one and
     * starts flashing when it is within the alert radius.
     */
    private fun addLocationRadarMarkers(latLng: LatLng) {
        lifecycleScope.launch(Dispatchers.IO) {
            val list =
                tripViewModel.fetchNearbyPois(latLng.longitude, latLng.latitude) ?: return@launch
            withContext(Dispatchers.Main) {
                val withDist = list.map { p ->
                    p to GeoUtils.distanceMeters(latLng, LatLng(p.y, p.x))
                }
                // Only POIs within 2000 m count. If none remain, the POI shown in the binding is
                // cleared and flashing stops.
                val close = withDist.filter { (_, d) -> d <= SEARCH_RADIUS_METERS }
                if (close.isEmpty()) {
                    binding?.setPoi(null)
                    startAlertFlashing = false
                    return@withContext
                }

                // The first POI left after filtering, in the order the fetch returned them, is
                // shown in the binding. Its distance drives the alert.
                val (nearest, distance) = close.first()
                binding?.setPoi(nearest)
                for ((p, _) in close) {
                    if (shownMarkerIds.add(p.id)) {
                        MapMarkers.addMarker(
                            context,
                            map,
                            LatLng(p.y, p.x),
                            DrawableIds.ic_radar_pin
                        )
                    }
                }
                // For example, 250 m turns flashing on and 350 m turns it off.
                startAlertFlashing = distance <= ALERT_RADIUS_METERS
            }
        }
    }

    /**
     * Warns when the user is faster than the speed limit of the nearest radar,
     * if warnings are enabled.
     */
    private fun checkNearestRadarForAlert(location: Location) {
        // Failures in this lookup go to the handler from `createExceptionHandler`.
        lifecycleScope.launch(Dispatchers.IO + createExceptionHandler(mContext)) {
            val pois = radarRepository.fetchNearbyPois(location.longitude, location.latitude)
                ?: return@launch
            // With no POIs there is nothing to compare against. Settings are read only after POIs
            // are found.
            if (pois.isEmpty()) return@launch
            val settings = SettingsStore.loadSettings()
            if (!settings.enableWarning) return@launch
            val speed = location.speed.msToKmh()
            val limit = pois[0].speed
            // The alert fires only when the first POI has a limit and the speed, in km/h like the
            // limits, is strictly above it. A null limit never alerts.
            if (limit != null && speed > limit) {
                withContext(Dispatchers.Main) {
                    alertNotifier?.onRadarPoiDetected(pois[0])
                }
            }
        }
    }

    inner class MapControls {
        fun onFinishTripClicked() {
            // Order: confirm, then zoom to the whole route, then snapshot and save, then navigate.
            // The zoom must finish before the snapshot so the image shows the full trip.
            showFinishTripDialog(Runnable {
                zoomToRoute {
                    saveTrip { id ->
                        // Navigate to the brief screen with the saved trip's id.
                        checkIfFragmentAttached {
                            val action = MapFragmentDirections.actionToBriefFragment()
                            action.setTripId(id)
                            findNavController().navigate(action)
                        }
                    }
                }
            })
        }

        fun setMapType(type: Int) {
            map?.mapType = type
            // Keeps the binding's map type in step with the map.
            binding?.setMapType(type)
        }
    }

    override fun onLocationChanged(locations: List<Location>) {
        super.onLocationChanged(locations)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.mapView?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        binding?.mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding?.mapView?.onStop()
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(trackViewModel)

        locationCallback = { granted ->
            if (!granted) {
                // If location permission is denied, the user is taken back.
                findNavController().navigateUp()
            }
        }

        // Trip duration in `saveTrip` is measured from this moment. Snapshotting 90,000 ms later
        // gives a duration of 90000.
        startTime = Calendar.getInstance().timeInMillis

        binding?.apply {
            // `MapView` needs `onCreate` before `getMapAsync`. The other lifecycle overrides
            // forward their calls for the same reason.
            mapView.onCreate(savedInstanceState)
            mapView.getMapAsync { googleMap -> onMapReady(googleMap) }
        }
    }

    /**
     * Wires the camera idle listener, resets the track and observes the route
     * and the current location.
     */
    private fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.setOnCameraIdleListener { onCameraIdle() }

        // The track is cleared before observing, so the route starts empty for this map.
        trackViewModel.clear()
        // A new map has none of the markers that an earlier view's map showed.
        shownMarkerIds.clear()
        trackViewModel.locationList.observe(viewLifecycleOwner) { locations ->
            if (locations.isNotEmpty()) {
                val overlay = locations
                    .asSequence()
                    .map { l -> LatLng(l.latitude, l.longitude) }
                    .toList()
                // Each emission adds only one two-point polyline, from the previous point to the
                // newest. Earlier segments stay on the map from earlier emissions.
                if (overlay.size > 1) {
                    val point1 = overlay[overlay.size - 2]
                    val point2 = overlay[overlay.size - 1]
                    val options = PolylineOptions()
                        .color(Color.RED)
                        .width(8f)
                        .add(point1, point2)
                    map?.addPolyline(options)
                }
                // The whole list replaces `routePoints`. `zoomToRoute` reads it.
                routePoints = overlay
            }
        }

        trackViewModel.currentLocation.observe(viewLifecycleOwner) { location ->
            Log.d("locationProblem", "onViewCreated: viewmodeldan received")
            updateLocationMarker(location)
            addLocationRadarMarkers(LatLng(location.latitude, location.longitude))
        }
    }

    /**
     * Takes a map snapshot, stores it with the trip stats and reports the new
     * trip id on the main thread.
     */
    fun saveTrip(onSaveCompleted: (Long) -> Unit) {
        // `bitmap` may be null, in which case `imagePath` is null. Stats are read here, before the
        // IO switch.
        map?.snapshot { bitmap ->
            val imagePath = saveBitmapToFile(mContext, bitmap)
            val totalDistance = trackViewModel.getTotalDistance()
            val maxSpeed = trackViewModel.getMaxSpeed()
            val averageSpeed = trackViewModel.getAverageSpeed()
            val duration = Calendar.getInstance().timeInMillis - startTime

            CoroutineScope(Dispatchers.IO).launch {
                val trip: Trip = Trip(
                    startTime,
                    totalDistance,
                    averageSpeed,
                    maxSpeed,
                    duration,
                    imagePath
                )
                val id: Long = tripViewModel.saveTrip(trip)
                withContext(Dispatchers.Main) {
                    onSaveCompleted.invoke(id)
                }
            }
        }
    }

    private fun saveBitmapToFile(context: Context, bitmap: Bitmap?): String? {
        bitmap ?: return null

        // The name is the current millisecond plus ".png". Two saves in the same millisecond write
        // to the same file.
        val filename: String = System.currentTimeMillis().toString() + ".png"
        val directory: File = context.filesDir
        val file = File(directory, filename)

        try {
            FileOutputStream(file).use { out ->
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
            return file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Shows a simple dialog asking the driver to confirm they really want to
     * finish the trip.
     */
    fun showFinishTripDialog(onFinishTrip: Runnable) {
        val dialogView = LayoutInflater.from(mContext)
            .inflate(LayoutIds.rd_dialog_finish_trip, null, false)
        val dialogBuilder = AlertDialog.Builder(mContext)
        dialogBuilder.setView(dialogView)
        val dialog = dialogBuilder.create()

        val btnYes = dialogView.findViewById<MaterialButton>(ViewIds.buttonYes)
        btnYes.setOnClickListener { v: View? ->
            dialog.dismiss()
            onFinishTrip.run()
        }
        val btnNo = dialogView.findViewById<TextView>(ViewIds.buttonNo)
        btnNo.setOnClickListener { v: View? -> dialog.dismiss() }

        val window = dialog.window
        // A transparent window background lets the dialog layout's own background show.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Updates the little “me” marker so the driver can clearly see their
     * current position on the map, and moves the camera to it.
     */
    private fun updateLocationMarker(location: Location) {
        val position = LatLng(location.latitude, location.longitude)
        // The old marker is removed first so only one position marker is on the map.
        locationMarker?.remove()
        locationMarker = MapMarkers.addMarker(
            context,
            map,
            position,
            DrawableIds.loc_icon_2
        )

        map?.let { googleMap ->
            val zoom = if (useDefaultZoom) 14f else googleMap.cameraPosition.zoom
            val cameraPosition = CameraPosition.Builder()
                .target(position)
                .zoom(zoom)
                .bearing(location.bearing)
                .build()

            googleMap.animateCamera(
                CameraUpdateFactory.newCameraPosition(cameraPosition),
                object : GoogleMap.CancelableCallback {
                    override fun onCancel() {
                        println("ANIMATE CANCEL")
                    }

                    override fun onFinish() {
                        Log.d("locationProblem", "onFinish: zoom finish")
                        println("ANIMATE FINISH")
                        useDefaultZoom = false
                    }
                })
        }
    }

    /**
     * Zooms in on the entire recorded route, so the screenshot contains the
     * whole trip rather than a tiny patch of the map.
     */
    fun zoomToRoute(onCompleted: () -> Unit) {
        val routePoints = this.routePoints
        // A null, empty or single-point route has no bounds to fit. `onCompleted` is still called
        // so the save goes ahead.
        if (routePoints == null || routePoints.isEmpty()) {
            onCompleted.invoke()
            return
        }
        if (routePoints.size <= 1) {
            onCompleted.invoke()
            return
        }

        val bounds = LatLngBounds.builder()
        for (latLng in routePoints) {
            bounds.include(latLng)
        }

        binding?.apply {
            // The padding is 5% of the map height: 1000 px gives 50 px.
            val padding = (mapView.height * 0.05f).toInt()
            map?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds.build(),
                    mapView.width,
                    mapView.height,
                    padding
                ),
                object : GoogleMap.CancelableCallback {
                    // Finishing and cancelling both call `onCompleted`, so the save continues
                    // however the animation ends.
                    override fun onCancel() {
                        onCompleted.invoke()
                    }

                    override fun onFinish() {
                        onCompleted.invoke()
                    }
                })
        }
    }
}
