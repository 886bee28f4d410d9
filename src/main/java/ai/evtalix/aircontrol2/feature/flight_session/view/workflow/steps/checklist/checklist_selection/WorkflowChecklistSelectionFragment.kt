/*
 * Shows the selectable items of one checklist step, restores the selections saved for that step
 * and drives the container's Next or Skip button. onResume puts the step's checklist into the view
 * model's currentChecklist, sets a default container configuration, then starts two collectors on
 * that same value. One collector diffs the sorted items into the adapter and writes the checklist
 * back to the view model. The other rebuilds the next button from the checklist's enabled flags.
 * Item taps go back to the view model through toggleChecklistSelection.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_selection

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.FragmentPreflightListBinding
import ai.evtalix.aircontrol2.feature.flight_session.interfaces.OnChecklistClickedListener
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toUIChecklist
import ai.evtalix.aircontrol2.feature.flight_session.model.ButtonConfiguration
import ai.evtalix.aircontrol2.feature.flight_session.model.ContainerConfiguration
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.checklist.ChecklistTask
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepType
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.FlightWorkflowContainerViewModel
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_choice.UIChecklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WorkflowChecklistSelectionFragment : Hilt_WorkflowChecklistSelectionFragment() {
    companion object {
        private const val TAG = "PreflightChecklistForm"
    }

    /**
     * viewModels() with no owner argument scopes this view model to the fragment itself.
     */
    private val viewModel by viewModels<FlightWorkflowContainerViewModel>()
    private lateinit var binding: FragmentPreflightListBinding
    private lateinit var checklistSelectionAdapter: ChecklistSelectionAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Parent job of both collectors, kept so that a later resume can cancel them before starting
     * new ones.
     */
    private var listenersJob: Job? = null

    /**
     * Returns without doing anything if there is no current checklist, if the tapped id is not
     * among its children, or if workflowData is null.
     */
    private val onChecklistClicked = object : OnChecklistClickedListener {
        override fun onClick(id: String) {
            val currentChecklist = viewModel.currentChecklist.value
            val checklistSelection =
                currentChecklist?.children?.firstOrNull { it.id == id }
                    ?: return

            val workflowData = workflowData
            viewModel.toggleChecklistSelection(
                checklistId = currentChecklist.id,
                itemId = checklistSelection.id,
                workflowId = workflowData?.id ?: return,
                isChoice = true
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentPreflightListBinding.inflate(inflater, container, false)
        // The adapter starts with no items; checklistChangeListener fills it on the first usable
        // emission.
        checklistSelectionAdapter = ChecklistSelectionAdapter(listOf(), onChecklistClicked)
        linearLayoutManager = LinearLayoutManager(requireContext())
        with(binding.recyclerView) {
            layoutManager = linearLayoutManager
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = checklistSelectionAdapter
            setHasFixedSize(true)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.setCurrentScreen(WorkflowStepType.CHECKLIST)
        val workflowData = workflowData
        // Only a CHECKLIST step publishes a checklist. For any other step type, currentChecklist
        // keeps whatever value it already had.
        if (workflowData?.type == WorkflowStepType.CHECKLIST) {
            // The cast relies on a CHECKLIST step carrying a ChecklistTask; any other task type
            // throws here.
            val task = workflowData.task as ChecklistTask
            viewModel.setCurrentChecklist(
                task.toUIChecklist(
                    section = workflowData.section,
                    workflowStepId = workflowData.id
                )
            )
        }
        // The defaults must come before the listeners, because nextEnabledListener copies the
        // current configuration and replaces only its next button.
        setDefaultConfiguration()
        setupListeners()
    }

    private fun setupListeners() {
        // Both collectors run in the fragment's lifecycle scope and are started on every resume;
        // the pair from an earlier resume is cancelled first.
        listenersJob?.cancel()
        listenersJob = lifecycleScope.launch {
            launch {
                checklistChangeListener()
            }
            launch {
                nextEnabledListener()
            }
        }
    }

    private suspend fun checklistChangeListener() {
        // Local to each collection, so every resume restores the saved selections again on the
        // first usable emission.
        var isFirstLoad = true
        viewModel.currentChecklist.collect {
            // A null checklist or missing workflowData leaves isFirstLoad true, so the restore
            // waits for the next emission.
            if (it == null) {
                return@collect
            }

            val workflowData = workflowData ?: return@collect

            // On the first emission, restore the selections saved for this workflow step
            var newChecklist: UIChecklist
            if (isFirstLoad) {
                isFirstLoad = false
                newChecklist = getModifiedSelection(
                    workflowId = workflowData.id,
                    checklist = it
                )
            } else {
                newChecklist = it
            }

            // The old list is the adapter's current contents, which on the first pass is the empty
            // list from onCreateView.
            val oldUpdatedSelectionItems = checklistSelectionAdapter.sources
            val newUpdatedSelectionItems = sortSelectionItems(newChecklist.children)
            val diffUtil = ChecklistSelectionDiff(
                previous = oldUpdatedSelectionItems,
                new = newUpdatedSelectionItems
            )
            val diffResult = DiffUtil.calculateDiff(diffUtil)
            // The diff callback and the adapter both receive the children sorted by position.
            checklistSelectionAdapter.sources = newUpdatedSelectionItems
            diffResult.dispatchUpdatesTo(checklistSelectionAdapter)
            // Writing back lets the view model and the next-button collector see the restored
            // selections. Any emission this causes takes the else branch, so the restore runs once
            // per collection.
            viewModel.setCurrentChecklist(newChecklist)
        }
    }

    private suspend fun nextEnabledListener() {
        viewModel.currentChecklist.collect {
            // A required step enables Next only when the checklist's own enabled flag is true.
            // After a restore, that flag means all children are enabled, so 2 of 3 enabled items
            // leave Next disabled.
            val newContainerConfiguration = if (
                workflowData?.required == true
            ) {
                val newNextButton =
                    ButtonConfiguration(
                        text = "Next",
                        enabled = it?.enabled == true
                    )
                // Copying the current configuration keeps the title and previous button set by
                // setDefaultConfiguration.
                viewModel.containerConfiguration.value
                    .copy(nextButton = newNextButton)
            } else {
                // An optional step is never blocked. It shows Next if at least one item is
                // enabled, otherwise Skip, and both are enabled.
                val isAnySubItemEnabled =
                    it?.children?.any { it.enabled } == true
                val newNextButton = if (isAnySubItemEnabled) {
                    ButtonConfiguration(
                        text = getString(R.string.next),
                        enabled = true
                    )
                } else {
                    ButtonConfiguration(
                        text = getString(R.string.skip),
                        enabled = true
                    )
                }
                viewModel.containerConfiguration.value
                    .copy(nextButton = newNextButton)
            }

            viewModel.updateContainerConfig(newContainerConfiguration)
        }

    }

    /**
     * Finds the saved choice whose checklistId and choiceWorkflowId both match. Each child is
     * enabled only if that choice has an item with the same id and enabled true. Children with no
     * saved entry are switched off, whatever their current state.
     */
    private fun getModifiedSelection(
        workflowId: Int,
        checklist: UIChecklist
    ): UIChecklist {
        val selectionItems = checklist.children
        val currentChecklistChoice =
            viewModel.modifiedWorkflowMap.checklist.firstOrNull {
                it.checklistId == checklist.id
                        && it.choiceWorkflowId == workflowId
            }
        val newSelectionItems =
            selectionItems.map { selectionItem ->
                val savedSelectionItem =
                    currentChecklistChoice
                        ?.items
                        ?.firstOrNull { it.itemId == selectionItem.id }
                val enabled = savedSelectionItem?.enabled == true
                selectionItem.copy(enabled = enabled)
            }
        return checklist.copy(
            enabled = newSelectionItems.all { it.enabled },
            children = newSelectionItems
        )
    }

    private fun sortSelectionItems(
        items: List<UIChecklistSelection>
    ): List<UIChecklistSelection> {
        // sortedBy is stable, so items with equal positions keep their incoming order.
        return items.sortedBy { it.position }
    }

    private fun setDefaultConfiguration() {
        // At onResume, the title is taken from the checklist just set; if no checklist is current,
        // it falls back to an empty string.
        val checklistTitle = viewModel.currentChecklist.value?.title ?: ""
        val defaultNextButton =
            ButtonConfiguration(text = getString(R.string.next), enabled = true)
        val defaultPreviousButton =
            ButtonConfiguration(text = getString(R.string.previous), enabled = true)
        val newContainerConfiguration = ContainerConfiguration(
            defaultNextButton,
            defaultPreviousButton,
            checklistTitle
        )
        viewModel.updateContainerConfig(newContainerConfiguration)
    }
}
