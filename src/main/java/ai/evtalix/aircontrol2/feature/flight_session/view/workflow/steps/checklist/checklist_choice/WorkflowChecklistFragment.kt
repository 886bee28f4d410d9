/*
 * Shows a paged list of checklists for the checklist-choice workflow step, flags each checklist
 * and its children as enabled from the view model's saved choices, and drives the container's next
 * button. onViewCreated builds the adapter, shows a progress bar while paging loads, asks for a
 * refresh, and passes each PagingData through getModifiedChecklist before submitting it. onResume
 * sets a default container configuration and then starts a collector that rewrites the next button
 * from choiceSelectedMap, and onPause cancels that collector. Clicking a checklist posts it to the
 * view model and forwards a click on the root view to onClickListener.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_choice

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.databinding.FragmentPreflightListBinding
import ai.evtalix.aircontrol2.feature.flight_session.model.ButtonConfiguration
import ai.evtalix.aircontrol2.feature.flight_session.model.ContainerConfiguration
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepType
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.FlightWorkflowContainerViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.map
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WorkflowChecklistFragment : Hilt_WorkflowChecklistFragment() {
    companion object {
        private const val TAG = "PreflightChecklistStep"
    }

    lateinit var binding: FragmentPreflightListBinding
    lateinit var checklistAdapter: ChecklistAdapter

    private lateinit var linearLayoutManager: LinearLayoutManager

    private val viewModel: FlightWorkflowContainerViewModel by viewModels()
    /**
     * Holds the collector started in onResume so onPause can cancel it. It is null while the
     * fragment is paused.
     */
    private var nextEnabledJob: Job? = null


    // This listener is used to mark the checklist as being selected, and navigate to the next step.
    private val onChecklistClicked = object : OnChecklistClicked {
        override fun onClick(checklist: UIChecklist) {
            viewModel.onChecklistClickedEvent.postValue(SingleEvent(checklist))

            // If onClickListener is null, the click only posts the event.
            onClickListener?.onClick(binding.root)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPreflightListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checklistAdapter = ChecklistAdapter(ChecklistTaskComparator, onChecklistClicked)
        linearLayoutManager = LinearLayoutManager(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            // Only refresh and append states are checked, so a prepend load never shows the
            // progress bar.
            checklistAdapter.loadStateFlow.collectLatest { loadStates ->
                binding.progressBar.isVisible = loadStates.refresh is LoadState.Loading ||
                        loadStates.append is LoadState.Loading
            }
        }

        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = checklistAdapter
        }

        // Initiates choice refresh
        viewModel.refreshChecklistChoices()

        viewLifecycleOwner.lifecycleScope.launch {
            // The checklists value is read once, when this coroutine starts. If it is null then,
            // nothing is collected and the list stays empty.
            viewModel.checklists.value?.collectLatest {
                // Pushes modified data to the adapter
                workflowData?.id?.let { workflowId ->
                    val modifiedPagingData = it.map { checklist ->
                        getModifiedChecklist(workflowId, checklist)
                    }

                    // submitData suspends while the data is in use. collectLatest cancels it when
                    // a newer PagingData arrives.
                    checklistAdapter.submitData(modifiedPagingData)
                }
            }
        }
    }

    /**
     * Finds the saved choice that matches both the checklist id and the workflow id. A child is
     * enabled only when that choice holds an item with the child's id and enabled true. The
     * checklist is enabled only when all its children are. For example, with children A and B
     * where the choice has A enabled and no entry for B, B becomes false, so the checklist is
     * false. With no choice, every child is false. With no children, all() returns true, so the
     * checklist is enabled.
     */
    fun getModifiedChecklist(
        workflowId: Int,
        checklist: UIChecklist
    ): UIChecklist {
        val choice = viewModel.modifiedWorkflowMap.checklist.find { choice ->
            choice.checklistId == checklist.id && choice.choiceWorkflowId == workflowId
        }

        // marking sub checklist item as enabled or not
        val children = checklist.children.map { item ->
            val itemChoice = choice?.items?.find { selection ->
                selection.itemId == item.id
            }
            item.copy(enabled = itemChoice?.enabled == true)
        }

        // marking checklist item as enabled or not
        val isEnabled = children.all { it.enabled }

        return checklist.copy(
            children = children, enabled = isEnabled
        )
    }

    override fun onResume() {
        super.onResume()

        viewModel.setCurrentScreen(WorkflowStepType.CHECKLIST_CHOICE)
        // Resets the next button to an enabled next label. The collector started next then
        // overrides it.
        setDefaultConfiguration()
        // Each resume starts a collector in lifecycleScope, and onPause cancels it.
        setupListeners()
    }

    override fun onPause() {
        nextEnabledJob?.cancel()
        nextEnabledJob = null
        super.onPause()
    }

    /**
     * Sets up the listeners that update the container configuration.
     */
    private fun setupListeners() {
        // Runs on the fragment's lifecycleScope, not the view's. The inner launch is a child, so
        // cancelling nextEnabledJob stops it too.
        nextEnabledJob = lifecycleScope.launch {
            // Next enabled
            launch {
                nextEnabledListener()
            }
        }
    }

    /**
     * Updates the configuration based on the checklist the user has selected.
     */
    suspend fun nextEnabledListener() {
        // A map entry for this workflow id means a choice exists (edit mode). For a required step,
        // next is enabled only in edit mode. Otherwise the button stays enabled and reads next
        // with an entry or skip without one.
        viewModel.choiceSelectedMap.collect {
            workflowData?.id?.let { workflowId ->
                val isEditMode = it[workflowId] != null

                if (workflowData?.required == true) {
                    val newNextButtonConfig = ButtonConfiguration(getString(R.string.next), isEditMode)

                    // The !! throws if containerConfiguration has no value when the map emits.
                    viewModel.updateContainerConfig(
                        viewModel.containerConfiguration.value?.copy(
                            nextButton = newNextButtonConfig
                        )!!
                    )
                } else {
                    val newNextButtonConfig = if (isEditMode) {
                        ButtonConfiguration(getString(R.string.next), true)
                    } else {
                        ButtonConfiguration(getString(R.string.skip), true)
                    }

                    viewModel.updateContainerConfig(
                        viewModel.containerConfiguration.value?.copy(
                            nextButton = newNextButtonConfig
                        )!!
                    )
                }
            }
        }
    }

    /**
     * Sets the default configuration for the container.
     */
    private fun setDefaultConfiguration() {
        val defaultContainerConfiguration = ContainerConfiguration(
            nextButton = ButtonConfiguration(text = getString(R.string.next), enabled = true),
            previousButton = ButtonConfiguration(text = getString(R.string.previous), enabled = true),
            containerSubtitle = getString(R.string.select_a_checklist)
        )

        viewModel.updateContainerConfig(defaultContainerConfiguration)
    }

    /**
     * Rows match by id. Their contents are compared with ==, which decides whether a matched row
     * is rebound.
     */
    object ChecklistTaskComparator : DiffUtil.ItemCallback<UIChecklist>() {
        override fun areItemsTheSame(oldItem: UIChecklist, newItem: UIChecklist) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: UIChecklist, newItem: UIChecklist) =
            oldItem == newItem
    }
}
