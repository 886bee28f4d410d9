/*
 * Converts the flight-session response DTOs from the API layer into the feature's domain models.
 * toGetFlightSession is the entry point: it copies scalar fields and hands status, mission,
 * location and each workflow execution to their own mappers. Each execution in turn maps its steps
 * by concrete DTO type into checklist or risk-assessment steps with their items and answers.
 * Nested nullable fields stay null rather than becoming empty lists, while null or unrecognised
 * list entries are dropped on the way down. No state is shared; every function builds a new object
 * from its receiver.
 */
package ai.evtalix.aircontrol2.feature.flight_session.mappers

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.EvtalixFlightSessionDataLocation
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlight
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSession
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSessionStatus
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.checklist.ExistingChecklistItem
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.checklist.ExistingChecklistStep
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.ExistingWorkflowExecution
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.IWorkflowExecutionStep
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.mission.GetFlightSessionMission
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.risk_assessment.ExistingRiskAssessmentAnswer
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.risk_assessment.ExistingRiskAssessmentItem
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.risk_assessment.ExistingRiskAssessmentStep
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.GetFlightDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.GetFlightSessionDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.GetFlightSessionStatusDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.checklist.ExistingChecklistItemDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.checklist.ExistingChecklistStepDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.common.ExistingWorkflowExecutionDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.common.IWorkflowExecutionStepDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.mission.GetFlightSessionMissionDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.risk_assessment.ExistingRiskAssessmentAnswerDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.risk_assessment.ExistingRiskAssessmentItemDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.risk_assessment.ExistingRiskAssessmentStepDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.EvtalixFlightSessionDataLocationDto

/**
 * The flights list is reduced to its size, so a missing list gives a null count and an empty one
 * gives 0; workflow_executions likewise stays null when the DTO has none.
 */
fun GetFlightSessionDto.toGetFlightSession() = GetFlightSession(
    id = this.id,
    uuid = this.uuid,
    status = this.status?.toGetFlightSessionStatus(),
    started_at = this.started_at,
    ended_at = this.ended_at,
    origin_system = this.origin_system,
    origin_method = this.origin_method,
    origin_env = this.origin_env,
    user_id = this.user_id,
    workflow_id = this.workflow_id,
    flightCount = this.flights?.size,
    account_id = this.account_id,
    mission_uuid = this.mission_uuid,
    mission = this.mission?.toGetFlightSession(),
    location = this.location?.toEvtalixFlightSessionDataLocation(),
    workflow_executions = this.workflow_executions?.mapNotNull {
        // Null executions are left out.
        it?.toExistingWorkflowExecution()
    }
)

/**
 * Builds a GetFlight from the DTO's id alone.
 */
fun GetFlightDto.toGetFlight() = GetFlight(
    id = this.id
)

/**
 * Builds a GetFlightSessionMission field for field, and toGetFlightSession uses it for the
 * session's nested mission; no value is converted.
 */
fun GetFlightSessionMissionDto.toGetFlightSession() = GetFlightSessionMission(
    id = id,
    uuid = uuid,
    title = title,
    status = status,
    starts_at = starts_at,
    stops_at = stops_at,
    timezone = timezone,
    updated_at = updated_at,
    created_at = created_at,
    workflow_id = workflow_id,
    account_id = account_id,
    user_supplied_workflow = user_supplied_workflow
)

/**
 * Matches the enum by constant name, so GetFlightSessionStatus must declare a constant named like
 * each DTO status; otherwise valueOf throws IllegalArgumentException and the whole session mapping
 * fails.
 */
fun GetFlightSessionStatusDto.toGetFlightSessionStatus() =
    GetFlightSessionStatus.valueOf(
        this.name
    )

/**
 * Type and coordinates are copied unchanged.
 */
fun EvtalixFlightSessionDataLocationDto.toEvtalixFlightSessionDataLocation() = EvtalixFlightSessionDataLocation(
    type = this.type,
    coordinates = this.coordinates
)

/**
 * A null section or steps list stays null, so callers must tell a missing list apart from an empty
 * one.
 */
fun ExistingWorkflowExecutionDto.toExistingWorkflowExecution() =
    ExistingWorkflowExecution(
        id = this.id,
        is_complete = this.is_complete,
        section = this.section?.toWorkflowStepSectionType(),
        steps = this.steps?.mapNotNull {
            // Unknown step types are left out.
            it?.toIWorkflowExecutionStep()
        }
    )

/**
 * Chooses the domain step by the DTO's runtime type: checklist and risk-assessment DTOs map to
 * their matching steps with the same shared fields and the step type converted through
 * toWorkFlowStepType, and any other implementation returns null.
 */
fun IWorkflowExecutionStepDto.toIWorkflowExecutionStep(): IWorkflowExecutionStep? {
    // Each is check smart-casts this, so the branch reads the subtype's fields, items included,
    // directly.
    return when(this) {
        is ExistingChecklistStepDto -> ExistingChecklistStep(
            workflow_step_id = workflow_step_id,
            workflow_version = workflow_version,
            type = type?.toWorkFlowStepType(),
            is_complete = is_complete,
            title = title,
            version = version,
            required = required,
            completed_at = completed_at,
            execution_id = execution_id,
            execution_template_id = execution_template_id,
            original_id = original_id,
            risk_score = risk_score,
            items = items?.mapNotNull {
                // Null items are left out.
                it?.toExistingChecklistItem()
            }
        )
        is ExistingRiskAssessmentStepDto -> ExistingRiskAssessmentStep(
            workflow_step_id = workflow_step_id,
            workflow_version = workflow_version,
            type = type?.toWorkFlowStepType(),
            is_complete = is_complete,
            title = title,
            version = version,
            required = required,
            completed_at = completed_at,
            execution_id = execution_id,
            execution_template_id = execution_template_id,
            original_id = original_id,
            risk_score = risk_score,
            items = items?.mapNotNull {
                // Null items are left out, the same as in the checklist branch.
                it?.toExistingRiskAssessmentItem()
            }
        )
        else -> null
    }
}

/**
 * Copies the five item fields unchanged, nulls included; unlike toUIChecklistSelection, nothing is
 * dropped here for missing fields.
 */
fun ExistingChecklistItemDto.toExistingChecklistItem() = ExistingChecklistItem(
    title = this.title,
    details = this.details,
    position = this.position,
    id = this.id,
    is_completed = this.is_completed,
)

/**
 * Scalar fields are copied as they are; only the answers list is mapped, and it stays null when
 * the DTO has none.
 */
fun ExistingRiskAssessmentItemDto.toExistingRiskAssessmentItem() = ExistingRiskAssessmentItem(
    section = this.section,
    answer_given = this.answer_given,
    question = this.question,
    is_completed = this.is_completed,
    answers = this.answers?.mapNotNull {
        // Null answers are left out.
        it?.toExistingRiskAssessmentAnswer()
    },
    position = this.position,
    id = this.id,
)

/**
 * Copies answer, score, position and id unchanged; null fields are kept, not filtered as
 * toAnswerItem does for UI answers.
 */
fun ExistingRiskAssessmentAnswerDto.toExistingRiskAssessmentAnswer() = ExistingRiskAssessmentAnswer(
    answer = this.answer,
    score = this.score,
    position = this.position,
    id = this.id,
)
