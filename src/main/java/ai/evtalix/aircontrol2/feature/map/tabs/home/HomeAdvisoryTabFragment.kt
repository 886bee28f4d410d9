/*
 * Shows the home tab's list of advisories and an empty-state panel, both driven by the
 * AirspaceViewModel's advisoryList and advisoryState flows. onCreateView inflates the binding,
 * builds the adapter with the list's current value, wires its callbacks and caches the list and
 * empty-state views. Each onResume starts a collector that combines the two flows. A non-empty
 * list shows the recycler, and an empty one hides it and lets setAdvisoryOverallMessage choose the
 * icon and text. The collector writes to the lateinit views, so onCreateView must have run first.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.home

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.FragmentHomeAirspaceTabBinding
import ai.evtalix.aircontrol2.feature.map.AirspaceViewModel
import ai.evtalix.aircontrol2.feature.map.tabs.adapters.AdvisoryRecyclerAdapter
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail.AuthDetailViewModel
import ai.evtalix.aircontrol2.ui.Constants
import ai.evtalix.aircontrol2.util.launchUntilPaused

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeAdvisoryTabFragment : Hilt_HomeAdvisoryTabFragment() {

    private lateinit var binding: FragmentHomeAirspaceTabBinding
    internal lateinit var recyclerView: RecyclerView
    internal lateinit var emptyContainer: ConstraintLayout
    private lateinit var messageView: TextView
    private lateinit var iconImageView: ImageView
    internal lateinit var advisoryRecyclerAdapter: AdvisoryRecyclerAdapter
    /**
     * viewModels() with no owner scopes this and the two view models below to this fragment, not
     * to the activity.
     */
    internal val airspaceViewModel by viewModels<AirspaceViewModel>()

    private val viewModel by viewModels<HomeAdvisoryTabViewModel>()
    private val authDetailViewModel by viewModels<AuthDetailViewModel>()

    companion object {
        private const val TAG = "HomeAdvisoryTabFragment"
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeAirspaceTabBinding.inflate(inflater, container, false)
        binding.airspaceViewModel = airspaceViewModel

        // The adapter starts from whatever list value exists at creation time. Later lists reach
        // it only through the collector in setupCollectors.
        advisoryRecyclerAdapter =
            AdvisoryRecyclerAdapter(airspaceViewModel.advisoryList.value, authDetailViewModel).apply {
                // The clicked row index goes to the tab's own view model, which holds the
                // expansion state, not the adapter.
                onMoreClicked = { index ->
                    viewModel.toggleExpanded(index)
                }
                onAdditionalDetailsClicked = { data ->
                    findNavController().navigate(R.id.action_homeMainFragment_to_laancDetailFragment)
                }
            }
        recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = advisoryRecyclerAdapter
        emptyContainer = binding.emptyContainer
        messageView = binding.listEmptyText
        iconImageView = binding.listEmptyImage
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so each return to this tab starts a new collection against the
        // views cached in onCreateView.
        setupCollectors()
    }

    private fun setupCollectors() {
        launchUntilPaused(lifecycleScope, this) {
            launch {
                // combine emits once both flows have a value and again whenever either changes.
                // The lambda does all the UI work, and the bare collect() only keeps the flow
                // running. For example, an empty list with STATE_ERROR hides the recycler and
                // shows the error icon and text.
                airspaceViewModel.advisoryList
                    .combine(airspaceViewModel.advisoryState) { list, status ->
                        advisoryRecyclerAdapter.sources = list
                        // The adapter's sources are replaced as a whole, so every row is redrawn
                        // rather than diffed.
                        advisoryRecyclerAdapter.notifyDataSetChanged()
                        // On an empty list the empty container is not shown directly here;
                        // setAdvisoryOverallMessage decides whether it appears.
                        if (list.isEmpty()) {
                            recyclerView.visibility = View.INVISIBLE
                            setAdvisoryOverallMessage(status)
                        } else {
                            // Hides any empty-state panel left over from an earlier empty
                            // emission.
                            emptyContainer.visibility = View.INVISIBLE
                            recyclerView.visibility = View.VISIBLE
                        }
                    }
                    .collect()
            }
        }
    }

    /**
     * Only the states STATE_DEFAULT, STATE_ERROR and STATE_NO_INTERNET show an icon and message; any
     * other code hides the empty container, leaving the area blank when the list is empty.
     */
    internal fun setAdvisoryOverallMessage(status: Int) {
        // Both values stay null when the status matches no branch, and that null is what sends
        // control to the hiding branch below.
        var iconDrawable: Drawable? = null
        var messageString: String? = null

        when (status) {
            // no advisories for the location
            Constants.STATE_DEFAULT -> {
                iconDrawable = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_empty_check,
                    requireContext().theme
                )
                messageString = resources.getString(R.string.no_advisories_for_this_location)
            }

            // loading the advisories failed
            Constants.STATE_ERROR -> {
                iconDrawable = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_error,
                    requireContext().theme
                )
                messageString = resources.getString(R.string.something_went_wrong)
            }

            // offline
            Constants.STATE_NO_INTERNET -> {

                iconDrawable = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_offline_cloud,
                    requireContext().theme
                )
                // getDrawable can return null, so the tint is only applied to a drawable that
                // resolved.
                iconDrawable?.let {
                    it.setTint(
                        resources.getColor(
                            R.color.bg_offline_color,
                            requireContext().theme
                        )
                    )

                }
                messageString =
                    resources.getString(R.string.offline_advisories_for_this_location)
            }
        }

        // Only the icon is checked, because each branch that sets an icon also sets the message.
        if (iconDrawable != null) {

            //set the icon to image view
            iconImageView.setImageDrawable(iconDrawable)
            messageView.text = messageString
            binding.emptyContainer.visibility = View.VISIBLE
        } else {
            // binding.emptyContainer is the same view cached in the emptyContainer field.
            binding.emptyContainer.visibility = View.INVISIBLE
        }
    }
}
