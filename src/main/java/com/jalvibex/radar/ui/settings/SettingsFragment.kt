/*
 * Binds the settings layout to a listener object and the activity-scoped SettingsViewModel. A unit
 * choice is written to SettingsStore, then the settings are reloaded into the view model's
 * LiveData, which the bound views watch through the view lifecycle owner.
 */
package com.jalvibex.radar.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.databinding.SettingsFragmentBinding
import app.radar.core.SettingsStore
import com.jalvibex.radar.model.DistanceUnit
import viewmodel.SettingsViewModel

/**
 * Radar settings: the distance unit. The settings shown are RadarActivity's, held in its
 * SettingsViewModel.
 */
class SettingsFragment : Fragment() {

    private lateinit var binding: SettingsFragmentBinding

    /**
     * Scoped to the activity, so this fragment shares the instance and it outlives the fragment.
     */
    private val viewModel by activityViewModels<SettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        binding.setSettingsListener(SettingsListener())
        binding.setViewModel(viewModel)
        // Without a lifecycle owner the binding would not follow LiveData changes.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    inner class SettingsListener {
        fun onActionClicked() {
            findNavController().navigateUp()
        }

        fun onUnitChanged(group: RadioGroup, checkedId: Int) {
            // Saved at once; the other radar screens read the unit when they are next shown.
            val unit = if (checkedId == binding.radioButtonMile.id) DistanceUnit.MILE else DistanceUnit.KILOMETER
            SettingsStore.setDistanceUnit(unit)
            viewModel.settingsLiveData().value = SettingsStore.loadSettings()
        }
    }
}
