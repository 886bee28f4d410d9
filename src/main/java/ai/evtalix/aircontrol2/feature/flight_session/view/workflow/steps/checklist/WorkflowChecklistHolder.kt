/*
 * Hosts the checklist workflow step by swapping a choice child and a selection child inside
 * R.id.checklistHolder. Next and back presses and checklist clicks come in as single-use events
 * from FlightWorkflowContainerViewModel, and they are observed only between onResume and onPause.
 * The step's type decides which child opens first. The view model's current screen decides whether
 * an event swaps the child or posts a page change of one.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.databinding.FragmentChecklistHolderBinding
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepType
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.FlightWorkflowContainerViewModel
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.components.WorkflowStepFragment
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.components.WorkflowStepHelper
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_choice.UIChecklist
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_choice.WorkflowChecklistFragment
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_selection.WorkflowChecklistSelectionFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkflowChecklistHolder : Hilt_WorkflowChecklistHolder() {

    companion object {
        private const val TAG = "WorkflowChecklistHolder"
    }

    private lateinit var binding : FragmentChecklistHolderBinding
    /**
     * viewModels() with no owner argument scopes this view model to this fragment.
     */
    private val viewModel : FlightWorkflowContainerViewModel by viewModels()

    /**
     * True when the step's type is CHECKLIST_CHOICE; set on every resume. It decides whether
     * leaving a checklist returns to the choice list or leaves the step.
     */
    private var isChoice = false

    private val navigateBackEvent =
        Observer<SingleEvent<Boolean?>> { event ->
            if (isVisible.not()) return@Observer
            // Stops when the event is null or getContentIfNotHandled yields null, so the press is
            // dropped.
            event?.getContentIfNotHandled() ?: return@Observer
            // On the choice screen, back leaves the step. On a checklist screen, a choice step
            // goes back to the choice list while a plain checklist step leaves. Any other screen
            // is ignored.
            when(viewModel.currentScreen.value) {
                WorkflowStepType.CHECKLIST_CHOICE -> {
                    gotoPreviousPage()
                }
                WorkflowStepType.CHECKLIST -> {
                    if (isChoice) {
                        navigateToChoice()
                    } else {
                        gotoPreviousPage()
                    }
                }
                else -> {
                    // do nothing
                }
            }
        }

    private val navigateForwardEvent = Observer<SingleEvent<Boolean?>> { event ->
        if (isVisible.not()) return@Observer
        event?.getContentIfNotHandled() ?: return@Observer

        when(viewModel.currentScreen.value) {
            WorkflowStepType.CHECKLIST_CHOICE -> {
                gotoNextPage()
            }
            WorkflowStepType.CHECKLIST -> {
                // The checklist event is sent only with a current checklist, a step id and at
                // least one enabled child. If every child is disabled, nothing is sent, but
                // navigation below still happens.
                val sectionId = workflowData?.id

                val checklist = viewModel.currentChecklist.value as UIChecklist?

                if (checklist != null
                    && sectionId != null
                    && checklist.children.any { it.enabled }
                ) {
                    viewModel.sendChecklistEvent(
                        workflowId = sectionId,
                        checklist
                    )

                }

                if (isChoice) {
                    // Records the checklist as chosen under this step's id before returning to the
                    // list. This is skipped when there is no current checklist.
                    checklist?.let {
                        viewModel.setChoiceSelected(
                            sectionId,
                            it.id
                        )
                    }
                    navigateToChoice()
                } else {
                    gotoNextPage()
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * A tapped checklist becomes the current one before the selection child opens, so that child
     * can read it from the view model.
     */
    private val onChecklistClickedEvent = Observer<SingleEvent<UIChecklist?>> { event ->
        val checklist = event?.getContentIfNotHandled() ?: return@Observer
        viewModel.setCurrentChecklist(checklist)
        navigateToSelection()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        binding = FragmentChecklistHolderBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun gotoNextPage() {
        // The !! throws if the page number has no value yet. The target is the current page plus
        // one, so page 3 posts 4.
        val currentPage = viewModel.currentPageNumber.value!!.toInt()
        viewModel.gotoPageEvent.postValue(SingleEvent(currentPage +1))
    }

    private fun gotoPreviousPage() {
        val currentPage = viewModel.currentPageNumber.value!!.toInt()
        // The same as gotoNextPage but one page back, so page 3 posts 2.
        viewModel.gotoPageEvent.postValue(SingleEvent(currentPage -1))
    }

    /**
     * Passes the step as JSON under workflowKey. replace drops whichever child is showing.
     */
    private fun navigateToChoice() {
        val checklistChoiceFragment = WorkflowChecklistFragment()
        val bundle = Bundle()
        bundle.putString(
            workflowKey,
            WorkflowStepHelper.convertWorkflowStepToJSON(workflowData)
        )
        checklistChoiceFragment.arguments = bundle

        this.childFragmentManager.beginTransaction()
            .replace(R.id.checklistHolder, checklistChoiceFragment)
            .commit()
    }

    /**
     * Builds the same JSON arguments as navigateToChoice, but shows the selection child.
     */
    private fun navigateToSelection() {
        val checklistSelectionFragment = WorkflowChecklistSelectionFragment()
        val bundle = Bundle()
        bundle.putString(
            workflowKey,
            WorkflowStepHelper.convertWorkflowStepToJSON(workflowData)
        )
        checklistSelectionFragment.arguments = bundle

        this.childFragmentManager.beginTransaction()
            .replace(R.id.checklistHolder, checklistSelectionFragment)
            .commit()
    }

    override fun onResume() {
        super.onResume()
        val data = workflowData
        isChoice = data?.type == WorkflowStepType.CHECKLIST_CHOICE

        // A child is added only when the container is empty, so an existing or restored child is
        // not replaced on resume.
        if (childFragmentManager.findFragmentById(R.id.checklistHolder) == null) {
            if (isChoice) {
                navigateToChoice()
            } else {
                navigateToSelection()
            }
        }

        // The observers are registered on every resume and removed on every pause, so presses are
        // handled only while this fragment is resumed.
        viewModel.onNextPressed.observe(this, navigateForwardEvent)
        viewModel.onBackPressed.observe(this, navigateBackEvent)
        viewModel.onChecklistClickedEvent.observe(this, onChecklistClickedEvent)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onNextPressed.removeObserver(navigateForwardEvent)
        viewModel.onBackPressed.removeObserver(navigateBackEvent)
        viewModel.onChecklistClickedEvent.removeObserver(onChecklistClickedEvent)
    }


}
