/*
 * Shows a paged list of risk assessments for a workflow step and overlays each one with the
 * answers already stored for the selected workflow. onCreateView sets up the adapter, ties a
 * progress bar to its load state, asks the view model to refresh the choices, and then passes each
 * page through getModifiedRiskAssessment before submitting it. onResume sets the screen type and a
 * default container configuration, then starts a collector that rewrites the next button from
 * choiceSelectedMap; onPause cancels that collector. The shared view model holds all state: clicks
 * store the current assessment there and post it as a single event.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_list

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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WorkflowRiskAssessmentListFragment : Hilt_WorkflowRiskAssessmentListFragment() {

    companion object {
        private val TAG = "WorkflowRiskAssessmentL"
    }

    private lateinit var binding: FragmentPreflightListBinding
    private lateinit var riskAssessmentAdapter: RiskAssessmentListAdapter
    private val viewModel: FlightWorkflowContainerViewModel by viewModels()
    /**
     * Holds the choiceSelectedMap collector started in setupListeners so that onPause can cancel
     * it; it is null while the fragment is paused.
     */
    private var nextEnabledJob: Job? = null

    /**
     * Given to the adapter as its click callback. It stores the assessment as current, posts it
     * once as an event, and then forwards the click with the root view to onClickListener when one
     * is set.
     */
    private val onAssessmentClicked = object : OnRiskAssessmentClicked {
        override fun onClick(assessment: UIRiskAssessmentList) {
            viewModel.setCurrentRiskAssessment(assessment)
            viewModel.onRiskAssessmentClickedEvent.postValue(SingleEvent(assessment))
            onClickListener?.onClick(binding.root)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentPreflightListBinding.inflate(inflater, container, false)
        riskAssessmentAdapter = RiskAssessmentListAdapter(RiskAssessmentComparator, onAssessmentClicked)

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest keeps only the newest load state. The bar shows while a refresh or an
            // append is loading and hides in every other state, errors included.
            riskAssessmentAdapter.loadStateFlow.collectLatest { loadStates ->
                binding.progressBar.isVisible =
                    loadStates.refresh is LoadState.Loading ||
                    loadStates.append is LoadState.Loading
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        DividerItemDecoration.VERTICAL
                    )
                )
            adapter = riskAssessmentAdapter
        }

        // Asks for fresh choices before the collector below subscribes to the assessments.
        viewModel.refreshRiskAssessmentChoices()

        viewLifecycleOwner.lifecycleScope.launch {
            // assessments.value is read only once here, so if it is null at this moment nothing is
            // collected and the list stays empty. A page is not submitted while workflowData is
            // null.
            viewModel.assessments.value?.collectLatest { data ->
                val options = workflowData?.let { selectedWorkflow ->
                    data.map { checklist ->
                        getModifiedRiskAssessment(selectedWorkflow.id, checklist)
                    }
                }
                if (options != null) {
                    riskAssessmentAdapter.submitData(options)
                }
            }
        }

        return binding.root
    }

    // applies the stored answers of this workflow to the assessment and marks it
    // completed when every selection has a checked answer
    private fun getModifiedRiskAssessment(
        workflowId: Int,
        assessment: UIRiskAssessmentList
    ): UIRiskAssessmentList {
        // Finds the stored completion that matches both this checklist and this workflow, taking
        // the first match. When there is none, every answer below ends up unchecked.
        val riskAssessmentCompletion = viewModel
            .modifiedWorkflowMap
            .riskAssessment
            .firstOrNull {
                it.checklistId == assessment.id &&
                        it.choiceWorkflowId == workflowId
            }

        val modifiedSelections = assessment.children.map {
            val confirmedAnswerForSelection = riskAssessmentCompletion
                ?.items
                ?.firstOrNull { itemCompletion ->
                    itemCompletion.itemId == it.id
                }

            // Within a selection, only the answer whose id equals the stored answerId is checked.
            // For example, with answers 1, 2 and 3 and a stored answerId of 2, only answer 2 is
            // checked.
            it.copy(
                answers = it.answers.map { selection ->
                    selection.copy(
                        checked = selection.id == confirmedAnswerForSelection?.answerId
                    )
                }
            )
        }

        // With three selections and two of them answered, enabled is false. An assessment with no
        // children counts as complete, because all over an empty list is true.
        val selectionsComplete = modifiedSelections.all { sel ->
            sel.answers.any {
                it.checked
            }
        }

        return assessment.copy(children = modifiedSelections, enabled = selectionsComplete)
    }

    override fun onResume() {
        super.onResume()
        // The order matters: setDefaultConfiguration must run first, because the listener copies
        // containerConfiguration.value with a non-null assertion.
        viewModel.setCurrentScreen(WorkflowStepType.RISK_ASSESSMENT_CHOICE)
        setDefaultConfiguration()
        setupListeners()
    }

    override fun onPause() {
        // Cancelling here stops each resume from stacking a second collector on top of the first.
        nextEnabledJob?.cancel()
        nextEnabledJob = null
        super.onPause()
    }

    private fun setupListeners() {
        // A new collector is started on each resume and runs in the fragment's lifecycleScope, not
        // one tied to the view. It is cancelled again in onPause.
        nextEnabledJob = lifecycleScope.launch {
            launch {
                nextEnabledListener()
            }
        }
    }

    private suspend fun nextEnabledListener() {
        return viewModel
            .choiceSelectedMap
            .collect {
                // While workflowData is null, emissions are ignored and the default next button
                // from setDefaultConfiguration stays in place.
                workflowData
                    ?.apply {
                        // get the selection made for this workflow
                        val choiceSelection = it[id]
                        val isNextEnabled = choiceSelection != null

                        // Required with no choice gives a disabled Next, and required with a
                        // choice gives an enabled Next. Optional with a choice gives an enabled
                        // Next, and optional without one gives an enabled Skip.
                        val buttonConfiguration = if (workflowData?.required == true) {
                            // if the choice for this workflow must be made, we allow only moving next
                            ButtonConfiguration(getString(R.string.next), enabled = isNextEnabled)
                        } else {
                            // if the choice is optional, we only allow moving to the next step when skipping if
                            // the choice was not made
                            if (isNextEnabled) {
                                ButtonConfiguration(getString(R.string.next), enabled = true)
                            } else {
                                ButtonConfiguration(getString(R.string.skip), enabled = true)
                            }
                        }

                        // Only the next button is replaced, so the previous button and the title
                        // set by setDefaultConfiguration are kept.
                        viewModel.updateContainerConfig(
                            viewModel.containerConfiguration.value!!.copy(
                                nextButton = buttonConfiguration
                            )
                        )
                    }
            }
    }

    private fun setDefaultConfiguration() {
        // Replaces the whole container configuration: both buttons start enabled, and the title is
        // set for this step.
        val defaultNextButtonConfig = ButtonConfiguration(getString(R.string.next), enabled = true)
        val defaultPreviousButtonConfig = ButtonConfiguration(getString(R.string.previous), enabled = true)
        val actionBarTitle = getString(R.string.select_a_risk_assessment)

        viewModel.updateContainerConfig(
            ContainerConfiguration(
                defaultNextButtonConfig,
                defaultPreviousButtonConfig,
                actionBarTitle
            )
        )
    }

    /**
     * Items count as the same when their ids match. Their contents are compared by equality, so a
     * change in the checked answers or in enabled causes a rebind.
     */
    object RiskAssessmentComparator : DiffUtil.ItemCallback<UIRiskAssessmentList>() {
        override fun areItemsTheSame(oldItem: UIRiskAssessmentList, newItem: UIRiskAssessmentList): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: UIRiskAssessmentList, newItem: UIRiskAssessmentList): Boolean {
            return oldItem == newItem
        }
    }
}
