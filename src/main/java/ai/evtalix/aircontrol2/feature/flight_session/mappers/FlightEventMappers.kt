/*
 * Translates flight session events between domain event models and the single create-event DTO
 * used by the API. For each event kind, an outbound mapper picks the DTO type tag and wraps the
 * event's fields in a kind-specific data object. A matching inbound mapper casts the DTO's data
 * back to that kind and rebuilds the event. Checklist and risk assessment events share the
 * workflow-step-execution tag, so the tag alone does not tell them apart; the caller must choose
 * the inbound mapper that matches the data object.
 */
package ai.evtalix.aircontrol2.feature.flight_session.mappers

import ai.evtalix.aircontrol2.feature.flight_session.model.event.ChecklistEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.event.FlightNoteEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.event.FlightStatusEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.event.RiskAssessmentEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.event.RiskAssessmentEventAnswer
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.GetFlightSessionStatusDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.checklist.FlightSessionEventChecklistDataDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.common.CreateFlightSessionEventDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.common.FlightSessionEventTypeDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.common.ICreateFlightSessionEventDataDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.flight_note.FlightSessionNoteEventDataDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.risk_assessment.FlightSessionEventRiskAssessmentDataDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.risk_assessment.SessionEventRiskAssessmentAnswerDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.status.FlightSessionStatusEventDataDto

import android.util.Log

/**
 * A checklist completion is sent as a workflow step execution, and its item id list is passed
 * through unchanged.
 */
internal fun ChecklistEvent.toCreateFlightSessionEventDto(): CreateFlightSessionEventDto =
    CreateFlightSessionEventDto(
        flight_session_uuid = this.flightSessionUUD,
        timestamp = this.timestamp,
        type = FlightSessionEventTypeDto.WORKFLOW_STEP_EXECUTION,
        data = FlightSessionEventChecklistDataDto(
            workflow_step_id = this.workflowStepId,
            checklist_id = this.checklistId,
            checklist_item_ids = this.checklistItemIds
        )
    )

/**
 * Expects data to be a checklist data object; any other payload makes the cast throw
 * ClassCastException. Call this only for events built from checklist data.
 */
internal fun CreateFlightSessionEventDto.toChecklistEvent(): ChecklistEvent {
    // Logs the raw data object at debug level under a generic tag, before any cast is attempted.
    Log.d("TAG", "toChecklistEvent: ${data}")
   return ChecklistEvent(
        flightSessionUUD = this.flight_session_uuid,
        timestamp = this.timestamp,
        workflowStepId = (data as FlightSessionEventChecklistDataDto).workflow_step_id,
        checklistId = (data as FlightSessionEventChecklistDataDto).checklist_id,
        checklistItemIds = (data as FlightSessionEventChecklistDataDto).checklist_item_ids
    )
}

/**
 * Uses the same workflow-step-execution tag as checklist events. Answers are converted one by one,
 * keeping their order.
 */
internal fun RiskAssessmentEvent.toCreateFlightSessionEventDto(): CreateFlightSessionEventDto =
    CreateFlightSessionEventDto(
        flight_session_uuid = this.flightSessionUUD,
        timestamp = this.timestamp,
        type = FlightSessionEventTypeDto.WORKFLOW_STEP_EXECUTION,
        data = FlightSessionEventRiskAssessmentDataDto(
            workflow_step_id = this.workflowStepId,
            risk_assessment_id = this.riskAssessmentId,
            risk_assessment_question_answer = this.riskAssessmentQuestionAnswer.map {
                it.toSessionEventRiskAssessmentAnswerDto()
            }
        )
    )

/**
 * Casts data once at the start, so a payload that is not a risk assessment throws before any field
 * is read.
 */
internal fun CreateFlightSessionEventDto.toRiskAssessmentEvent(): RiskAssessmentEvent {
    val ra_data = (data as FlightSessionEventRiskAssessmentDataDto)
    return RiskAssessmentEvent(
        flightSessionUUD = this.flight_session_uuid,
        timestamp = this.timestamp,
        workflowStepId = ra_data.workflow_step_id,
        riskAssessmentId = ra_data.risk_assessment_id,
        riskAssessmentQuestionAnswer = ra_data.risk_assessment_question_answer.map {
            // Each answer DTO becomes a domain answer in the same position, and an empty list
            // stays empty.
            it.toRiskAssessmentEventAnswer()
        }
    )
}

/**
 * This mapper and the one below are inverses, so a round trip through both keeps the same question
 * and answer ids.
 */
internal fun RiskAssessmentEventAnswer.toSessionEventRiskAssessmentAnswerDto(): SessionEventRiskAssessmentAnswerDto =
    SessionEventRiskAssessmentAnswerDto(
        question_id = this.questionId,
        answer_id = this.answerId
    )

internal fun SessionEventRiskAssessmentAnswerDto.toRiskAssessmentEventAnswer(): RiskAssessmentEventAnswer =
    RiskAssessmentEventAnswer(
        questionId = this.question_id,
        answerId = this.answer_id
    )

/**
 * A status change uses the flight-session tag. The domain status becomes the API value through
 * GetFlightSessionStatusDto.from, and toFlightStatusEvent reverses this with
 * toGetFlightSessionStatus.
 */
internal fun FlightStatusEvent.toCreateFlightSessionEventDto(): CreateFlightSessionEventDto =
    CreateFlightSessionEventDto(
        flight_session_uuid = this.flightSessionUUD,
        timestamp = this.timestamp,
        type = FlightSessionEventTypeDto.FLIGHT_SESSION,
        data = FlightSessionStatusEventDataDto(
            status = GetFlightSessionStatusDto.from(this.status)
        )
    )

/**
 * Throws ClassCastException when data is not a status payload.
 */
internal fun CreateFlightSessionEventDto.toFlightStatusEvent(): FlightStatusEvent =
    FlightStatusEvent(
        flightSessionUUD = this.flight_session_uuid,
        timestamp = this.timestamp,
        status = (this.data as FlightSessionStatusEventDataDto).status.toGetFlightSessionStatus(),
    )

/**
 * A note carries the session uuid on the envelope and a separate flight uuid inside its data
 * object.
 */
internal fun FlightNoteEvent.toCreateFlightSessionEventDto(): CreateFlightSessionEventDto =
    CreateFlightSessionEventDto(
        flight_session_uuid = this.flightSessionUUD,
        timestamp = this.timestamp,
        type = FlightSessionEventTypeDto.FLIGHT_NOTE,
        data = FlightSessionNoteEventDataDto(
            flight_uuid = this.flightUUID,
            note = this.note
        )
    )

/**
 * Casts data once for each field; either cast throws if the payload is not a note.
 */
internal fun CreateFlightSessionEventDto.toFlightNoteEvent(): FlightNoteEvent =
    FlightNoteEvent(
        flightSessionUUD = this.flight_session_uuid,
        timestamp = this.timestamp,
        flightUUID = (data as FlightSessionNoteEventDataDto).flight_uuid,
        note = (data as FlightSessionNoteEventDataDto).note
    )
