/*
 * Shows a stored trip's summary screen, locks the host activity to portrait, and binds its layout
 * to a BriefViewModel shared across the whole activity. onCreate builds an enabled back callback.
 * onViewCreated registers that callback and asks the view model to load the trip whose id comes
 * from the navigation arguments. onDestroyView removes the callback again. The inner Actions class
 * serves both the back callback and the layout's handler: it chooses where to navigate back to and
 * saves the route bitmap. The companion helper decodes that same bitmap for display.
 */
package com.jalvibex.radar.ui.brief

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.jalvibex.radar.RadarActivity
import com.jalvibex.radar.ViewIds
import com.jalvibex.radar.model.Trip
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractBriefFragmentBinding
import app.radar.core.ImageSaver
import javax.inject.Inject
import maps.FragmentDependency
import app.util.BitmapLoader

@AndroidEntryPoint
class BriefFragment : Hilt_BriefFragment() {

    /**
     * Activity-scoped, so this instance and its loaded trip are shared with other fragments of the
     * same activity and outlive this fragment's view.
     */
    private val viewModel by activityViewModels<BriefViewModel>()
    /**
     * Assigned in onCreate by casting the host, so this fragment can only run inside
     * RadarActivity; any other host throws ClassCastException.
     */
    private lateinit var mActivity: RadarActivity
    private lateinit var binding: AbstractBriefFragmentBinding
    private var context: Context? = null
    private val args by navArgs<BriefFragmentArgs>()
    private lateinit var backPressedCallback: OnBackPressedCallback

    @Inject
    lateinit var tripRepository: FragmentDependency

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity() as RadarActivity
        // The orientation is set on the whole host activity, not only on this fragment.
        mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Enabled from creation, so once registered it takes every back press and routes it
        // through the same logic as the layout's return action, instead of the default pop.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Actions().returnToRadar()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = AbstractBriefFragmentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Each binding gets a fresh Actions; it holds no state of its own and reaches the fragment
        // through the inner reference.
        binding.setHandler(Actions())
        // Ties LiveData observation to the view, so updates stop once the view is destroyed even
        // while the fragment itself remains.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added with each view and without a lifecycle owner, so it stays active until remove() is
        // called in onDestroyView.
        mActivity.onBackPressedDispatcher.addCallback(backPressedCallback)
        // Runs on every view creation, so the trip is fetched again each time this screen's view
        // is rebuilt. Until that fetch finishes, the shared view model still exposes whatever trip
        // it held before.
        viewModel.setCurrentTrip(
                context = getContext(),
                tripId = args.tripId,
        )
    }

    companion object {

        // Loads the trip's route image into the view.
        @JvmStatic
        fun bindRouteImage(imageView: ImageView, trip: Trip?) {
            // A null trip, for example before currentTrip has a value, leaves the view untouched.
            if (trip != null) {
                val bitmap = BitmapLoader.loadBitmap(filePath = trip.routeImagePath)
                Glide.with(imageView.context)
                    .load(bitmap)
                    .into(imageView)
            }
        }
    }

    /**
     * Declared inner so its methods can call the enclosing fragment's findNavController and
     * requireContext.
     */
    inner class Actions {

        @SuppressLint("RestrictedApi")
        fun returnToRadar() {
            val navController = findNavController()
            val previousBackStackEntry = navController.previousBackStackEntry
            val id = previousBackStackEntry?.destination?.id
            // If the entry directly below is the history screen, navigateUp returns there. If
            // there is no entry below (id is null) or any other screen is below, the stack is
            // popped back to the radar detector screen, which stays on the stack because inclusive
            // is false.
            if (id == null || id != ViewIds.rd_historyFragment) {
                navController.popBackStack(ViewIds.rd_radarDetectorFragment, false)
            } else {
                navController.navigateUp()
            }
        }

        fun saveRouteImage(trip: Trip?) {
            if (trip != null) {
                // A null result from the loader skips the save without any feedback.
                BitmapLoader.loadBitmap(filePath = trip.routeImagePath)?.let { bitmap ->
                    ImageSaver.saveBitmap(context = requireContext(), bitmap = bitmap)
                }
            }
        }
    }
}
