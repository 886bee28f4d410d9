/*
 * Shows one risk assessment step as a list of questions with radio answers, grouped by section,
 * and keeps it in sync with a fragment-scoped FlightWorkflowContainerViewModel. On each resume it
 * maps the step's task into the current assessment, resets the container buttons, then restarts
 * two collectors on currentRiskAssessment. One collector merges stored answers from
 * modifiedWorkflowMap, sorts them, diffs them into the adapter and writes the merged result back.
 * The other sets the Next or Skip button. Radio clicks go to selectAnswer, which feeds the same
 * flow.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_selection

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.FragmentPreflightListBinding
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toUIRiskAssessmentList
import ai.evtalix.aircontrol2.feature.flight_session.model.ButtonConfiguration
import ai.evtalix.aircontrol2.feature.flight_session.model.ContainerConfiguration
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepType
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.risk_assessment.RiskAssessmentTask
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.FlightWorkflowContainerViewModel
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_list.UIRiskAssessmentList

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
class WorkflowRiskAssessmentSelectionFragment : Hilt_WorkflowRiskAssessmentSelectionFragment(){

    /**
     * viewModels() with no owner argument scopes this instance to the fragment itself, not to the
     * activity.
     */
    private val viewModel by viewModels<FlightWorkflowContainerViewModel>()
    private lateinit var riskAssessmentSelectionAdapter: RiskAssessmentGroupAdapter
    private lateinit var binding: FragmentPreflightListBinding
    /**
     * Parent job of both collectors, kept so setupListeners can cancel the previous pair before
     * relaunching on every resume.
     */
    private var listenersJob: Job? = null

    private val onRadioClick = object : OnRadioItemClicked {
        override fun onClick(questionGroupId: String, answerId: String) {
            // The click is dropped unless both a current assessment id and workflowData are
            // present.
            viewModel.currentRiskAssessment.value?.id?.let { checklistId ->
                workflowData?.let { workflow ->
                    viewModel.selectAnswer(checklistId, questionGroupId, answerId, workflow.id, true)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The adapter starts with an empty map; riskAssessmentChangeListener fills it once the
        // flow emits.
        binding = FragmentPreflightListBinding.inflate(inflater, container, false)

        // Initialize RecyclerView
        riskAssessmentSelectionAdapter = RiskAssessmentGroupAdapter(
            sources = emptyMap(),
            onClickListener = onClickListener,
            onRadioClick = onRadioClick
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = riskAssessmentSelectionAdapter
            setHasFixedSize(true)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // setCurrentRiskAssessment must run before setDefaultConfiguration, which reads the
        // assessment title for the subtitle, and before the collectors start.
        viewModel.setCurrentScreen(WorkflowStepType.RISK_ASSESSMENT)

        workflowData?.let {
            if (it.type == WorkflowStepType.RISK_ASSESSMENT) {
                // The cast relies on the type check above; a null required flag is treated as
                // false.
                viewModel.setCurrentRiskAssessment(
                    (it.task as RiskAssessmentTask).toUIRiskAssessmentList(
                        it.required?: false,
                        it.id)
                )
            }
        }

        setDefaultConfiguration()
        setupListeners()
    }

    /**
     * No matching entry for both checklist id and workflow id leaves every answer unchecked.
     * Otherwise an answer is checked only when its id equals the stored answerId for its question.
     * For example, stored answerId b on a question with answers a and b gives a=false, b=true.
     */
    private fun getModifiedRiskAssessment(workflowId: Int, assessment: UIRiskAssessmentList): UIRiskAssessmentList {
        val checklistItem = viewModel.modifiedWorkflowMap.riskAssessment.firstOrNull {
            it.checklistId == assessment.id && it.choiceWorkflowId == workflowId
        }

        val updatedChildren = assessment.children.map { question ->
            val item = checklistItem?.items?.firstOrNull { it.itemId == question.id }
            val checkedAnswerId = item?.answerId

            question.copy(
                answers = question.answers.map { answer ->
                    answer.copy(checked = answer.id == checkedAnswerId)
                }
            )
        }

        val groupProgress = assessment.children.all { question ->
            question.answers.any { it.checked }
        }

        return assessment.copy(
            children = updatedChildren,
            enabled = groupProgress
        )
    }

    private fun setupListeners() {
        // Without this cancel, each resume would add another pair of collectors that all update
        // the adapter.
        listenersJob?.cancel()
        listenersJob = lifecycleScope.launch {
            launch { riskAssessmentChangeListener() }
            launch { nextEnabledListener() }
        }
    }

    /**
     * With required true, Next is enabled only when every question has a checked answer; a null
     * assessment disables it. Otherwise the button stays enabled, labelled Skip until all are
     * answered. An assessment with no questions counts as fully answered, because all() on an
     * empty list is true.
     */
    private suspend fun nextEnabledListener() {
        viewModel.currentRiskAssessment
            .collect { assessment ->
                val showNext = assessment?.children?.all { question ->
                    question.answers.any { it.checked }
                }

                // A null required value falls into the else branch, so it behaves like an optional
                // step.
                val nextOrSkipConfig = when (workflowData?.required) {
                    true -> {
                        viewModel.containerConfiguration.value.copy(
                            nextButton = ButtonConfiguration(getString(R.string.next), showNext ?: false))
                    }
                    else -> {
                        val config = if (showNext == true) {
                            ButtonConfiguration(getString(R.string.next), true)
                        } else {
                            ButtonConfiguration(getString(R.string.skip), true)
                        }
                        viewModel.containerConfiguration.value.copy(nextButton = config)
                    }
                }
                viewModel.updateContainerConfig(nextOrSkipConfig)
            }
    }

    private suspend fun riskAssessmentChangeListener() {
        viewModel.currentRiskAssessment
            .collect { assessment ->
                assessment?.let { riskAssessment ->
                    workflowData?.let {
                        val modifiedAssessment = getModifiedRiskAssessment(it.id, riskAssessment)
                        // The merged questions are grouped by section and then re-sorted, so the
                        // adapter always receives the position-ordered form.
                        val source = sortRiskAssessmentSelections(
                            modifiedAssessment.children.groupBy { it.sectionTitle })

                        // The diff must be calculated against the adapter's old sources before
                        // they are replaced on the next line.
                        val diffResult = DiffUtil.calculateDiff(
                            AssessmentSelectionDiff(
                                previous = riskAssessmentSelectionAdapter.sources,
                                new = source
                            )
                        )

                        riskAssessmentSelectionAdapter.sources = source

                        diffResult.dispatchUpdatesTo(riskAssessmentSelectionAdapter)
                        // Writes the merged assessment back so that nextEnabledListener sees the
                        // restored checked answers.
                        viewModel.setCurrentRiskAssessment(modifiedAssessment)
                    }
                }
            }
    }

    /**
     * Flattens all groups, sorts each question's answers by position, then sorts the questions by
     * position and regroups them by sectionTitle. groupBy keeps first-appearance order, so a
     * section appears where its lowest-positioned question falls.
     */
    private fun sortRiskAssessmentSelections(
        items: Map<String, List<UIRiskAssessmentSelection>>
    ): Map<String, List<UIRiskAssessmentSelection>> {

        val newList = mutableListOf<UIRiskAssessmentSelection>()

        items.values
            .flatten()
            .forEach { selection ->
                val newAnswers = selection.answers.sortedBy { it.position }
                newList.add(
                    UIRiskAssessmentSelection(
                        id = selection.id,
                        sectionTitle = selection.sectionTitle,
                        question = selection.question,
                        answers = newAnswers,
                        position = selection.position
                    )
                )
        }

        return newList.sortedBy { it.position }.groupBy { it.sectionTitle }
    }

    /**
     * Both buttons start enabled with the Next label; nextEnabledListener replaces the next button
     * once the flow emits. The subtitle is empty when no assessment is set.
     */
    private fun setDefaultConfiguration() {
        viewModel.updateContainerConfig(
            ContainerConfiguration(
            nextButton = ButtonConfiguration(
                text = getString(R.string.next),
                enabled = true
            ),
            previousButton = ButtonConfiguration(
                text = getString(R.string.previous),
                enabled = true
            ),
            containerSubtitle = viewModel.currentRiskAssessment.value?.title ?: "",
        ))
    }

    companion object {
        private const val TAG = "WorkflowRiskAssessmentL"
    }
}
