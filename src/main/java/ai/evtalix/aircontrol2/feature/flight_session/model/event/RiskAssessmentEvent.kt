/*
 * Flight-session event that records the answers given to one risk assessment, optionally tied to a
 * workflow step.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.event

import ai.evtalix.aircontrol2.util.ext.currentTimeSeconds

data class RiskAssessmentEvent(
    override val flightSessionUUD: String,
    override val timestamp: Long = currentTimeSeconds(),
    override val workflowStepId: Int?,
    val riskAssessmentId: Int,
    val riskAssessmentQuestionAnswer: List<RiskAssessmentEventAnswer>
) : IFlightSessionEvent
