/*
 * Lists every HUD style for the user to pick from. A pick stores the chosen value in the
 * activity-shared HudViewModel and then navigates to the head-up display screen with the standard
 * animations. Item clicks are passed to ActivityStarter.start, with that store-and-navigate step
 * as its trailing lambda. The back button navigates up, and finishes the activity when there is
 * nothing to navigate up to.
 */
package com.jalvibex.radar.ui.headupdisplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalvibex.radar.ViewIds
import app.databinding.HudStyleFragmentBinding
import app.radar.core.NavAnimations
import launcher.ActivityStarter

class HUDStyleFragment : Fragment() {

    /**
     * Activity scope lets the head-up display screen read the same hud value this screen sets.
     */
    private val viewModel by activityViewModels<HudViewModel>()
    lateinit var binding: HudStyleFragmentBinding
    lateinit var adapter: HudListAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        binding = HudStyleFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The value is stored before navigating, so the destination already sees the selection
        // when it is created.
        val onNavigate = { hud: HUD ->
            viewModel.hud.value = hud
            findNavController().navigate(
                    ViewIds.rd_headUpDisplayFragment,
                    null,
                    NavAnimations.buildOptions()
            )
        }
        adapter = HudListAdapter(
                itemClicked = {
                    ActivityStarter.start(requireContext()) { onNavigate.invoke(it) }
                }
        )
        binding.styleList.adapter = adapter
        // The list follows the enum's declaration order.
        adapter.setItems(HUD.values().toList())

        binding.backButton.setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        val navigateUpResult = findNavController().navigateUp()
        // navigateUp returns false when this screen has nothing above it in the graph, so the
        // activity is closed instead.
        if (!navigateUpResult) {
            requireActivity().finish()
        }
    }
}
