/*
 * Shows the list of past trips and handles the back and clear actions of the history screen. The
 * fragment takes the trip list from the activity-scoped HistoryViewModel, observes it for as long
 * as the view exists and passes each update to a TripHistoryAdapter. Tapping a row navigates to
 * the brief screen with that trip's id. The lifecycle order matters: onAttach stores the context
 * and onCreate casts the host activity, both before onCreateView builds the binding that
 * onViewCreated then uses to set up the list.
 */
package com.jalvibex.radar.ui.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HistoryFragmentBinding
import app.util.createExceptionHandler
import com.jalvibex.radar.R
import com.jalvibex.radar.RadarActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import maps.FragmentDependency

@AndroidEntryPoint
class HistoryFragment : Hilt_HistoryFragment() {
    /**
     * Set in onAttach and read in onViewCreated, which runs later, so it is always initialized
     * when used.
     */
    private lateinit var mContext: Context
    /**
     * The cast throws ClassCastException if this fragment is hosted by any activity other than
     * RadarActivity.
     */
    private lateinit var mActivity: RadarActivity
    private lateinit var binding: HistoryFragmentBinding
    /**
     * Injected by Hilt; the clear action calls clearTrips on it.
     */
    @Inject
    lateinit var tripRepository: FragmentDependency

    /**
     * Scoped to the activity, so the same instance survives fragment recreation and is shared with
     * other fragments of that activity.
     */
    private val viewModel by activityViewModels<HistoryViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity() as RadarActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here because the fragment manager adds it to the container
        // itself.
        binding = HistoryFragmentBinding.inflate(inflater, container, false)
        binding.historyHandler = UiHandler()
        binding.historyViewModel = viewModel
        // Lets LiveData bound in the layout update the views only while this view's lifecycle is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dividerItemDecoration = DividerItemDecoration(mContext, RecyclerView.VERTICAL)
        val divider = ContextCompat.getDrawable(mContext, R.drawable.item_divider)
        // Throws if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(divider!!)
        binding.tripsList.addItemDecoration(dividerItemDecoration)
        // Each row click builds a navigation action that carries the clicked trip's id to the
        // brief screen.
        val tripHistoryAdapter = TripHistoryAdapter { trip ->
            HistoryFragmentDirections.actionHistoryFragmentToBriefFragment()
                .setTripId(trip.id).apply {
                    NavHostFragment.findNavController(this@HistoryFragment)
                        .navigate(this)
                }
        }
        // Bound to this view, so a later view of the screen does not add to an observer left behind.
        viewModel.trips.observe(viewLifecycleOwner) {
            tripHistoryAdapter.setTrips(it)
        }
        binding.tripsList.adapter = tripHistoryAdapter
        binding.tripsList.addItemDecoration(
            DividerItemDecoration(
                mContext,
                RecyclerView.VERTICAL
            )
        )
    }

    /**
     * Set as historyHandler on the binding, so the layout's click handlers call these methods.
     */
    inner class UiHandler {
        fun onBackClicked() {
            NavHostFragment.findNavController(this@HistoryFragment).popBackStack()
        }

        fun onClearClicked() {
            // Each click starts a new Main-dispatcher scope whose failures go to the handler from
            // createExceptionHandler; requireContext throws if the fragment is detached at click
            // time.
            CoroutineScope(Dispatchers.Main + createExceptionHandler(requireContext())).launch {
                tripRepository.clearTrips()
            }
        }
    }
}
