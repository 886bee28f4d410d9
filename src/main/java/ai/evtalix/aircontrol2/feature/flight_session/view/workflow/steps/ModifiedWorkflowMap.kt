/*
 * Collects checklist and risk assessment choices and the last completed pre- and post-flight task
 * ids, which default to empty lists or null.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps

data class ModifiedWorkflowMap(
    var checklist: List<ModifiedChecklistChoice> = arrayListOf(),
    var riskAssessment: List<ModifiedRiskAssessmentChoice> = arrayListOf(),
    var lastCompletedPreFlightTask: Int? = null,
    var lastCompletedPostFlightTask: Int? = null
)
