/*
 * Shows a dialog with two lists, map sources and map styles, which the adapters draw from the view
 * model's state flows and redraw on each emission. Row checks go to the view model. On view
 * creation the dialog records the first enabled style id and the source list. On closing,
 * handleDonePressed compares the current state with that record and calls onStyleChanged for each
 * difference. The dismiss event is observed only between onResume and onPause.
 */
package ai.evtalix.aircontrol2.feature.map.map_settings

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.databinding.FragmentDialogMapSettingsBinding
import ai.evtalix.aircontrol2.feature.map.map_settings.adapters.MapboxSourceAdapter
import ai.evtalix.aircontrol2.feature.map.map_settings.adapters.MapboxStyleAdapter
import ai.evtalix.aircontrol2.feature.map.map_settings.model.UiEvtalixSource
import ai.evtalix.aircontrol2.util.launchUntilPaused

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class MapSettingsDialog : Hilt_MapSettingsDialog() {

    companion object {
        private const val TAG = "MapSettingsDialog"
    }

    private lateinit var binding: FragmentDialogMapSettingsBinding

    private lateinit var sourceAdapter: MapboxSourceAdapter

    private lateinit var styleAdapter: MapboxStyleAdapter

    private val viewModel: MapSettingsViewModel by viewModels()

    private var initialStyleId: String? = null
    private var initialSources: List<UiEvtalixSource>? = null

    /**
     * getContentIfNotHandled gives the content only once, so a redelivered event cannot close the
     * dialog twice; handleDonePressed is called here because dismissAllowingStateLoss does not
     * pass through the dismiss override.
     */
    private val btnDoneObserver = Observer<SingleEvent<String>?> {
        if (it?.getContentIfNotHandled() != null) {
            handleDonePressed()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Runs the change check before the dialog closes.
     */
    override fun dismiss() {
        handleDonePressed()
        super.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialogMapSettingsBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@MapSettingsDialog.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        binding.root.findViewById<View>(R.id.mapSettingsHeaderDefaultsLink).setOnClickListener { viewModel.onButtonClick(it) }

        // The snapshot is taken at each view creation. Only the first enabled style counts, and
        // the id is null when no style is enabled.
        initialStyleId = viewModel.mapboxStyles.value.firstOrNull { it.enabled }?.style?.id
        initialSources = viewModel.mapboxSources.value

        sourceAdapter = MapboxSourceAdapter(
            viewModel.mapboxSources.value,
            viewModel.networkConnected
        ).apply {
            onItemChecked = { viewModel.onSourceItemChecked(it) }
        }

        styleAdapter = MapboxStyleAdapter(
            viewModel.mapboxStyles.value,
            viewModel.networkConnected
        ).apply {
            onItemChecked = { viewModel.onStyleItemChecked(it) }
        }

        binding.sourceRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = sourceAdapter
        }

        binding.styleRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = styleAdapter
        }

        setupCollectors()

        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the adapters cancels their row collectors.
        binding.sourceRecyclerView.adapter = null
        binding.styleRecyclerView.adapter = null
        super.onDestroyView()
    }

    private fun setupCollectors() {
        // Both lists are collected in child coroutines of one launch, tied to this fragment
        // through launchUntilPaused.
        viewModel.viewModelScope.launchUntilPaused(this) {

            launch {
                viewModel.mapboxSources.collect {
                    sourceAdapter.sources = it
                    // Each emission replaces the whole list, so every row is redrawn.
                    sourceAdapter.notifyDataSetChanged()
                }
            }

            launch {
                viewModel.mapboxStyles.collect {
                    styleAdapter.styles = it
                    styleAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sizes the dialog window to its content in both directions.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onResume() {
        super.onResume()
        // A dismiss event sent while paused is handled on resume, because LiveData hands its
        // latest value to a new observer.
        viewModel.dismiss.observe(this, btnDoneObserver)
    }

    override fun onPause() {
        super.onPause()
        viewModel.dismiss.removeObserver(btnDoneObserver)
    }

    // Notifies the view model for every source whose state differs from when the dialog opened,
    // and once more if the selected style changed.
    private fun handleDonePressed() {
        val currentStyleId = viewModel.mapboxStyles.value
            .firstOrNull { it.enabled }?.style?.id

        // A source is unchanged only if an initial source has the same id and the same enabled
        // value. For example, initial A on and B off against current A on and B on gives one call,
        // for B. With no snapshot, every source gives a call.
        outer@ for (source in viewModel.mapboxSources.value) {
            for (initialSource in initialSources ?: listOf()) {
                if (initialSource.source.id == source.source.id &&
                    initialSource.enabled == source.enabled
                ) {
                    continue@outer
                }
            }
            viewModel.onStyleChanged()
        }

        // Comparing ids also catches a change to or from having no enabled style, where one side
        // is null.
        if (currentStyleId != initialStyleId) {
            viewModel.onStyleChanged()
        }
    }
}
