/*
 * Shows the details of one laanc request: operator, start and stop times, duration, altitude, a
 * sections-and-terms list, a timeline, a state icon and a bottom bar that appears only when the
 * request can be cancelled. The fragment shares AuthDetailViewModel and LaancViewModel with its
 * activity. onCreateView sets up the adapters and text views. Each resume starts collecting
 * viewModel.laancRequest and sends every value through updateLaancUI. Cancel events from
 * cancelLaancDialog open a confirmation dialog, and confirming passes the id to
 * cancelLaancRequest. onPause stops both subscriptions, so the views are not updated while the
 * fragment is paused.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.NavigationObserver
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.databinding.FragmentAuthDetailModeBinding
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail.adapters.TimelineAdapter
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.review_and_submit.SectionsAndTermsListAdapter
import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData
import ai.evtalix.aircontrol2.services.api.laanc.model.toLaancCroppedPolygon
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AuthDetailModeFragment : Fragment() {

    companion object {
        private const val TAG = "AuthDetailModeFragment"
    }

    private val laancViewModel: LaancViewModel by activityViewModels()
    private val viewModel: AuthDetailViewModel by activityViewModels()
    /**
     * Created on first use, which is in onCreateView. It is registered there and unregistered in
     * onDestroyView, so it follows the view's lifetime.
     */
    private val navObserver by lazy { NavigationObserver(viewModel, this) }

    private lateinit var binding: FragmentAuthDetailModeBinding

    private lateinit var sectionsAndTermsListAdapter: SectionsAndTermsListAdapter
    private lateinit var timelineAdapter: TimelineAdapter

    private lateinit var operatorTextView: TextView
    private lateinit var startsTextView: TextView
    private lateinit var stopsTextView: TextView
    private lateinit var durationTextView: TextView
    private lateinit var heightTextView: TextView
    private lateinit var timelineRecylcer: RecyclerView
    /**
     * Holds the collector started in onResume so that onPause can cancel it. It is null while the
     * fragment is not resumed.
     */
    private var laancRequestJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuthDetailModeBinding.inflate(inflater, container, false)
        binding.authDetailViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        timelineRecylcer = binding.laancTimeline.timelineRecycler

        // Tells the shared LaancViewModel that the detail mode is showing. postValue delivers the
        // value to observers later on the main thread, not during this call.
        laancViewModel.isAuthDetail.postValue(true)

        sectionsAndTermsListAdapter = SectionsAndTermsListAdapter()
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@AuthDetailModeFragment.context)
            itemAnimator = DefaultItemAnimator()
            adapter = sectionsAndTermsListAdapter
            isNestedScrollingEnabled = false
        }

        timelineRecylcer.layoutManager = LinearLayoutManager(context)
        // Starts empty. updateLaancUI replaces sources on every emission.
        timelineAdapter = TimelineAdapter(emptyList())
        timelineRecylcer.adapter = timelineAdapter

        operatorTextView = binding.operator
        startsTextView = binding.starts
        stopsTextView = binding.stops
        durationTextView = binding.duration
        heightTextView = binding.height

        navObserver.register()

        return binding.root
    }

    override fun onDestroyView() {
        navObserver.unregister()
        super.onDestroyView()
    }

    /**
     * A null event, or a null result from getContentIfNotHandled, opens no dialog.
     */
    private val laancCancelObserver = Observer<SingleEvent<Int>?> {
        it?.getContentIfNotHandled()?.let { id ->
            showCancelDialog(id)
        }
    }

    private fun showCancelDialog(laancIdToCancel: Int) {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(getString(R.string.close_laanc_title))
        builder.setMessage(getString(R.string.close_laanc_body))

        builder.setPositiveButton(getString(R.string.close_laanc_positive)) { _, _ ->
            viewModel.cancelLaancRequest(laancIdToCancel)
        }

        // The neutral button has no action, so it only closes the dialog.
        builder.setNeutralButton(getString(R.string.close_laanc_neutral)) { _, _ -> }

        builder.show()
    }

    override fun onResume() {
        super.onResume()
        // A new job is launched on every resume. onPause cancels the previous job, so only one
        // collector is running at any time.
        laancRequestJob = lifecycleScope.launch {
            viewModel.laancRequest.collect {
                updateLaancUI(it)
            }
        }

        // Observed with the fragment as owner, not viewLifecycleOwner. onPause removes this
        // observer explicitly.
        viewModel.cancelLaancDialog.observe(this, laancCancelObserver)
    }

    override fun onPause() {
        super.onPause()
        viewModel.cancelLaancDialog.removeObserver(laancCancelObserver)
        laancRequestJob?.cancel()
        laancRequestJob = null
    }

    /**
     * The text fields read the view model's current laancRequest value. The sections, the cancel
     * bar, the timeline, the icon and the polygon are built from the laancData argument.
     */
    fun updateLaancUI(laancData: EvtalixLaancRequestData?) {
        operatorTextView.text = getString(R.string.operator_name, viewModel.laancRequest.value?.firstname, viewModel.laancRequest.value?.lastname)
        // A missing start or stop becomes 0L, and that value is formatted as an epoch time. If
        // both are missing, the duration is computed from 0 to 0.
        startsTextView.text = DateUtils.getAdvisoryStringFromEpoch(viewModel.laancRequest.value?.starts_at ?: 0L)
        stopsTextView.text = DateUtils.getAdvisoryStringFromEpoch(viewModel.laancRequest.value?.stops_at ?: 0L)
        durationTextView.text = DateUtils.formatDurationDifference(viewModel.laancRequest.value?.starts_at ?: 0, viewModel.laancRequest.value?.stops_at ?: 0)
        heightTextView.text = getString(R.string.altitude_in_feet, viewModel.laancRequest.value?.altitude)

        val sectionsAndTerms = viewModel.getSectionsAndTerms(laancData)
        sectionsAndTermsListAdapter.setItems(sectionsAndTerms)

        // The bottom bar visibility follows canCancelRequest on every update.
        if (viewModel.canCancelRequest()) {
            binding.bottomBarContainer.visibility = View.VISIBLE
        } else {
            binding.bottomBarContainer.visibility = View.GONE
        }

        val timelineItems = viewModel.getTimelineItems(laancData)
        timelineAdapter.sources = timelineItems
        // The whole list is redrawn, because the sources list is replaced outright.
        timelineAdapter.notifyDataSetChanged()

        // Any other state, or null data, leaves the current toolbar icon unchanged.
        when (laancData?.state) {
            "authorized" -> {
                val icon = R.drawable.ic_checklist_checkbox_checked
                binding.toolbarTitleIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, icon, requireContext().theme))
            }
            "deauthorized", "never_authorized" -> {
                val icon = R.drawable.ic_request_canceled
                binding.toolbarTitleIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, icon, requireContext().theme))
            }
        }

        // A polygon is set only when a state is present. If toLaancCroppedPolygon returns null,
        // the current polygon stays. Otherwise the polygon is passed on as a one-element list.
        if (laancData?.state != null) {
            laancData.toLaancCroppedPolygon(requireContext())?.let {
                viewModel.setLaancPolygon(listOf(it))
            }
        }
    }
}
