/*
 * Shows the home screen of module tiles and a settings entry, binding the activity-scoped
 * FlagViewModel and a HomeActions click handler into the inflated layout. A module click logs an
 * event and asks for location permission, and it navigates to that module's destination only if
 * permission is granted. Opening settings navigates directly without asking for permission.
 */
package com.jalvibex.radar.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.databinding.HomeFragmentBinding
import app.extensions.logEventFromFragment
import app.radar.core.LocationPermissionRequester
import app.radar.core.NavAnimations
import app.util.checkIfFragmentAttached
import com.jalvibex.radar.RadarActivity
import com.jalvibex.radar.ViewIds
import com.jalvibex.radar.model.Module
import com.jalvibex.radar.ui.FlagViewModel

class HomeFragment : Fragment() {

    private lateinit var context: Context
    private lateinit var activity: RadarActivity
    private lateinit var binding: HomeFragmentBinding

    /**
     * Scoped to the hosting activity, so any other fragment using activityViewModels for
     * FlagViewModel shares this same instance.
     */
    private val viewModel by activityViewModels<FlagViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = requireActivity() as RadarActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        // Click bindings in the layout call into this handler, which is an inner class so it can
        // reach this fragment's findNavController.
        binding.homeHandler = HomeActions()
        binding.homeViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    inner class HomeActions {
        fun onModuleClick(module: Module) {
            logEventFromFragment(module.name)
            // The event is logged before the request, so a denied permission still records the
            // click but leaves the user on the home screen.
            LocationPermissionRequester.requestLocationPermission { granted ->
                if (granted) {
                    // Wrapped in checkIfFragmentAttached because findNavController needs the
                    // fragment attached to its host at the moment the callback runs.
                    checkIfFragmentAttached { findNavController().navigate(module.destination, null, NavAnimations.buildOptions()) }
                }
            }
        }

        fun onSettingsClick() {
            findNavController().navigate(ViewIds.rd_settingsFragment, null, NavAnimations.buildOptions())
        }
    }
}
