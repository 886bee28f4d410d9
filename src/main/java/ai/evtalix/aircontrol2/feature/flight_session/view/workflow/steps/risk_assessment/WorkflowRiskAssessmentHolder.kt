/*
 * Hosts one of three risk-assessment child screens (list of choices, answer selection, result
 * calculation) in the riskAssessmentHolder container and routes the shared view model's next, back
 * and item-click events between them or to the neighbouring workflow pages. When no child is
 * present, onResume picks the first screen from the workflow step type and the current screen,
 * then subscribes three observers that onPause removes again, so events are handled only between
 * resume and pause. Moving forward from the selection screen reports the assessment when any
 * answer is checked, records the choice in choice mode, and then shows the calculation or advances
 * the page.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.databinding.FragmentRiskAssessmentHolderBinding
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepType
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.FlightWorkflowContainerViewModel
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.components.WorkflowStepFragment
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.components.WorkflowStepHelper
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_calculation.WorkflowRiskCalculationFragment
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_list.UIRiskAssessmentList
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_list.WorkflowRiskAssessmentListFragment
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_selection.WorkflowRiskAssessmentSelectionFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkflowRiskAssessmentHolder : Hilt_WorkflowRiskAssessmentHolder() {
    private lateinit var binding: FragmentRiskAssessmentHolderBinding

    /**
     * Obtained with viewModels(), so the instance is scoped to this fragment rather than to its
     * activity.
     */
    private val viewModel: FlightWorkflowContainerViewModel by viewModels()

    /**
     * Read once in onCreateView; used only in onResume, when no child exists yet, to open the
     * calculation screen without animation.
     */
    private var isCalculation = false
    /**
     * Set in onResume only when the container is empty, so it keeps its earlier value while a
     * child screen already exists.
     */
    private var isChoice = false

    /**
     * Back routing keyed on the current screen: choice list goes to the previous page, selection
     * returns to the list in choice mode or else to the previous page, calculation returns to
     * selection, and other screens are ignored.
     */
    private val navigateBackEvent = Observer<SingleEvent<Boolean?>> {
        if (!isVisible) return@Observer
        // The Boolean payload is never read; the handler runs only when getContentIfNotHandled
        // returns non-null content.
        it?.getContentIfNotHandled()?.let {

            when (viewModel.currentScreen.value) {

                WorkflowStepType.RISK_ASSESSMENT_CHOICE -> {
                    gotoPreviousPage()
                }
                WorkflowStepType.RISK_ASSESSMENT -> {
                    if (isChoice) {
                        navigateToChoice()
                    } else {
                        gotoPreviousPage()
                    }
                }
                WorkflowStepType.RISK_ASSESSMENT_CALCULATION -> {
                    navigateToSelection()
                }
                else -> {

                }
            }
        }
    }

    private val navigateForwardEvent = Observer<SingleEvent<Boolean?>> {
        if (!isVisible) return@Observer
        it?.getContentIfNotHandled()?.let {
            when (viewModel.currentScreen.value) {

                WorkflowStepType.RISK_ASSESSMENT_CHOICE -> {
                    gotoNextPage()
                }
                WorkflowStepType.RISK_ASSESSMENT -> {
                    // Both may be null; the reporting loop below is skipped unless both exist.
                    val id = workflowData?.id
                    var risk =
                        viewModel.currentRiskAssessment.value

                    if (risk != null && id != null) {
                        // Reports at most once: for children A with nothing checked and B with one
                        // checked answer, the scan reaches B, sends one event, and stops.
                        for (selection in risk.children) {

                            //Check if anything is selected
                            var selected = false
                            for (answer in selection.answers) {
                                if (answer.checked) {
                                    selected = true
                                    break
                                }
                            }

                            //If so set risk as complete
                            if (selected) {
                                viewModel.sendRiskAssessmentEvent(id, risk)
                                break
                            }
                        }
                    }

                    // Runs whether or not anything was checked, and passes id even when it is
                    // null.
                    if (isChoice && risk != null) {
                        viewModel.setChoiceSelected(id, risk.id)
                    }

                    //If anything is selected then do calculation, otherwise do normal progress
                    risk?.children?.let { children ->
                        for (selection in children) {

                            //Check if anything is selected
                            var selected = false
                            for (answer in selection.answers) {
                                if (answer.checked) {
                                    selected = true
                                    break
                                }
                            }

                            if (selected) {
                                navigateToCalculation(true)
                                return@Observer
                            }
                        }
                    }

                    gotoNextPage()
                }
                // In choice mode the result screen leads back to the list so another assessment
                // can be picked; otherwise the workflow advances.
                WorkflowStepType.RISK_ASSESSMENT_CALCULATION -> {
                    if (isChoice) {
                        navigateToChoice()
                    } else {
                        gotoNextPage()
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Stores the clicked assessment in the view model first, so the selection screen opened next
     * can read it as the current one.
     */
    private val onRiskAssessmentClicked = Observer<SingleEvent<UIRiskAssessmentList?>> {
        it?.getContentIfNotHandled()?.let { risk ->
            viewModel.setCurrentRiskAssessment(risk)
            navigateToSelection()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRiskAssessmentHolderBinding.inflate(inflater, container, false)

        // Captured at view creation, before onResume decides which child screen to show.
        isCalculation =
            viewModel.currentScreen.value == WorkflowStepType.RISK_ASSESSMENT_CALCULATION

        return binding.root
    }

    private fun gotoNextPage() {
        // Casts the current page number to Int and posts the next index: page 3 posts 4. A null or
        // non-Int value makes the cast throw.
        val pageNum = viewModel.currentPageNumber.value as Int + 1
        viewModel.gotoPageEvent.postValue(SingleEvent(pageNum))
    }

    private fun gotoPreviousPage() {
        // Mirror of gotoNextPage: page 3 posts 2.
        val pageNum = viewModel.currentPageNumber.value as Int - 1
        viewModel.gotoPageEvent.postValue(SingleEvent(pageNum))
    }

    /**
     * Each navigate method builds a fresh child with the workflow step as JSON under workflowKey
     * and replaces the container, so only one child screen is shown at a time.
     */
    private fun navigateToCalculation(animateResults: Boolean) {
        var fragment = WorkflowRiskCalculationFragment()
        var bundle = Bundle()
        bundle.putString(
            WorkflowStepFragment.workflowKey,
            WorkflowStepHelper.convertWorkflowStepToJSON(workflowData)
        )
        // True when reached by pressing next, false when the calculation is restored in onResume.
        bundle.putBoolean("animateResults", animateResults)
        fragment.arguments = bundle

        childFragmentManager.beginTransaction().replace(R.id.riskAssessmentHolder, fragment)
            .commit()
    }

    private fun navigateToSelection() {
        var fragment = WorkflowRiskAssessmentSelectionFragment()
        var bundle = Bundle()
        bundle.putString(
            WorkflowStepFragment.workflowKey,
            WorkflowStepHelper.convertWorkflowStepToJSON(workflowData)
        )
        fragment.arguments = bundle

        childFragmentManager.beginTransaction().replace(R.id.riskAssessmentHolder, fragment)
            .commit()
    }

    private fun navigateToChoice() {
        var fragment = WorkflowRiskAssessmentListFragment()
        var bundle = Bundle()
        bundle.putString(
            WorkflowStepFragment.workflowKey,
            WorkflowStepHelper.convertWorkflowStepToJSON(workflowData)
        )
        fragment.arguments = bundle

        childFragmentManager.beginTransaction().replace(R.id.riskAssessmentHolder, fragment)
            .commit()
    }

    /**
     * Chooses the initial child screen and attaches the event observers; onPause detaches them.
     */
    override fun onResume() {
        super.onResume()

        //Check whether to navigate to list or calculation page
        if (childFragmentManager.findFragmentById(R.id.riskAssessmentHolder) == null) {

            // Choice mode is decided by the workflow step type, not by the view model's current
            // screen.
            isChoice = workflowData?.type == WorkflowStepType.RISK_ASSESSMENT_CHOICE

            if (isChoice) {
                navigateToChoice()
            } else if (isCalculation) {
                navigateToCalculation(false)
            } else {
                navigateToSelection()
            }
        }

        // Re-registered on every resume with this fragment as lifecycle owner; the matching
        // removals in onPause keep a single registration per observer.
        viewModel.onNextPressed.observe(this, navigateForwardEvent)
        viewModel.onBackPressed.observe(this, navigateBackEvent)
        viewModel.onRiskAssessmentClickedEvent.observe(this, onRiskAssessmentClicked)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onNextPressed.removeObserver(navigateForwardEvent)
        viewModel.onBackPressed.removeObserver(navigateBackEvent)
        viewModel.onRiskAssessmentClickedEvent.removeObserver(onRiskAssessmentClicked)
    }

    companion object {
        private const val TAG = "WorkflowRiskAssessmentH"
    }
}
