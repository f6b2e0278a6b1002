/*
 * Shows a landscape head-up display with a speed readout, a speed needle and the first of the
 * nearby POIs. The companion's static helpers set speed text, needle angle and layout bias from an
 * entity, a location or a HUD. Each helper returns early when its config or HUD is null. The
 * fragment binds the activity-scoped TrackViewModel and HudViewModel into the layout. Each
 * currentLocation update starts a coroutine that asks TripViewModel for nearby POIs and puts the
 * first one into the binding. onCreate locks the activity to landscape and onDetach sets it to
 * portrait.
 */
package com.jalvibex.radar.ui.headupdisplay

import kotlinx.coroutines.Dispatchers
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalvibex.radar.RadarActivity
import com.jalvibex.radar.model.DistanceUnit
import com.jalvibex.radar.model.RadarPoiEntity
import com.jalvibex.radar.model.SettingsConfig
import com.jalvibex.radar.ui.TrackViewModel
import app.databinding.AbstractHeadUpDisplayBinding
import app.radar.core.GeoUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.util.msToKmh
import app.util.msToMph
import app.radar.ui.TripViewModel
import kotlin.math.abs

class HeadUpDisplayFragment : Hilt_HeadUpDisplayFragment() {

    companion object{

        @SuppressLint("SetTextI18n")
        @JvmStatic
        fun setSpeedText(textView: TextView, entity: RadarPoiEntity?, config: SettingsConfig?) {
            // Without a config the text keeps whatever it showed before.
            config ?: return
            // A null entity falls through to 0f, so the view shows 0.
            val speed = entity?.let {
                val defaultSpeed = entity.speed.toFloat()
                // For example, entity speed 50 in mile mode is passed through kmToMiles. The
                // displayed value is truncated toward zero by toInt.
                if (config.distanceUnit == DistanceUnit.MILE) GeoUtils.kmToMiles(defaultSpeed).toFloat()
                else defaultSpeed
            } ?: 0f

            textView.text = speed.toInt().toString()
        }

        @SuppressLint("SetTextI18n")
        @JvmStatic
        fun setSpeedTextFromLocation(textView: TextView, currentLocation: Location?, config: SettingsConfig?) {

            // As in setSpeedText, a null config leaves the text unchanged, while a null location
            // writes 0.
            config ?: return

            if (currentLocation == null) {
                textView.text = "0"
                return
            }

            // Location.speed is in metres per second, and it is converted by the chosen unit and
            // then truncated by toInt.
            val ms = currentLocation.speed

            textView.text = if (config.distanceUnit == DistanceUnit.MILE) ms.msToMph().toInt().toString()
            else ms.msToKmh().toInt().toString()
        }

        @JvmStatic
        fun setNeedleRotation(needle: ImageView, currentSpeed: Float?, hud: HUD?) {
            // A null hud or a null needleRotationRange leaves the needle where it is, and a null
            // speed parks it at range.first.
            hud ?: return

            val range = hud.needleRotationRange ?: return

            if (currentSpeed == null) {
                needle.rotation = range.first.toFloat()
                return
            }

            // degrees of needle travel per unit of speed
            val mappingScaleSpeed = (abs(range.first.toFloat()) + abs(range.second.toFloat())) / hud.scaleMaxSpeed

            // Worked example: a range of -120 to 120 with scaleMaxSpeed 240 gives 240 / 240 = 1
            // degree per unit, so speed 60 sets rotation to -120 + 60 = -60 and speed 240 reaches
            // 120.
            needle.rotation = range.first.toFloat() + mappingScaleSpeed * currentSpeed
        }

        @JvmStatic
        fun setBias(layout: LinearLayout, hud: HUD?) {
            hud ?: return

            // The cast needs the layout to sit directly inside a ConstraintLayout, because other
            // params types throw ClassCastException. Reassigning layoutParams makes the view lay
            // itself out again.
            layout.layoutParams = (layout.layoutParams as ConstraintLayout.LayoutParams).apply {
                verticalBias = hud.biasRange.first
                horizontalBias = hud.biasRange.second
            }

        }

    }

    /**
     * Assigned in onCreateView, and any access before that throws.
     */
    private lateinit var binding: AbstractHeadUpDisplayBinding

    private var context: Context? = null

    /**
     * Set in onCreate. isPortrait and onDetach check isInitialized so they do not throw when
     * onCreate has not run.
     */
    private lateinit var mActivity: RadarActivity

    /**
     * All three view models are scoped to the activity, so other fragments in the same activity
     * share these instances.
     */
    private val tripViewModel: TripViewModel by activityViewModels()

    private val trackViewModel: TrackViewModel by activityViewModels()

    private val hudViewModel: HudViewModel by activityViewModels()

    private val logTag: String = this.javaClass.simpleName

    private fun isPortrait() = ::mActivity.isInitialized &&
            mActivity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    override fun onAttach(context: Context) {
        super.onAttach(context)

        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This cast fails unless the host activity is a RadarActivity.
        mActivity = requireActivity() as RadarActivity

        // Landscape stays forced while the fragment is attached, until onDetach changes it.
        mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = AbstractHeadUpDisplayBinding.inflate(inflater, container, false).apply {
            viewModel = trackViewModel

            headUpState = hudViewModel

            // Without a lifecycle owner, the layout would not follow LiveData changes in
            // trackViewModel and hudViewModel.
            lifecycleOwner = viewLifecycleOwner

            // The HUD starts unmirrored. imageView6 toggles it, which relies on mirrored being non-null
            // from here.
            mirrored = false
        }

        return binding.root
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onDetach() {
        super.onDetach()

        // Always sets portrait, whatever orientation the activity had before onCreate forced
        // landscape.
        if (::mActivity.isInitialized) mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onLocationChanged(location: Location) {
        trackViewModel.setCurrentLocation(location)
    }

    private fun bindClickListeners(){

        // Any value other than true, including false or null, pops this screen off the back stack.
        locationCallback = {
            if (it == true) Unit
            else findNavController().popBackStack()
        }

        binding.apply {
            imageView6.setOnClickListener {
                mirrored = !mirrored!!
            }

            imageView1.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so binding is already set when the listeners are attached.
        bindClickListeners()

        Log.d("hud", "onViewCreated() isPortrait: ${isPortrait()}")

        // Each location update starts its own fetch on the IO dispatcher. viewLifecycleOwner's
        // scope cancels pending fetches when the view is destroyed.
        val observer: (Location) -> Unit = { location ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

                // Longitude is passed first and latitude second.
                val features =
                    tripViewModel.fetchNearbyPois(location.longitude, location.latitude)

                // A null result keeps the previously shown POI. Only the first entry is displayed;
                // an empty result (no radar near) clears it.
                features?.let {
                    binding.poi = features.firstOrNull()
                }
            }
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment stays alive.
        trackViewModel.currentLocation.observe(viewLifecycleOwner, observer)


    }

}
