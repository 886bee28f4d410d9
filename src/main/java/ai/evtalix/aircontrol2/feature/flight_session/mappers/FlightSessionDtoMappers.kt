/*
 * Converts flight-session API DTOs into app models and Room entities through stateless extension
 * functions. A response DTO fans out into its role and sessions. The role's workflow becomes
 * steps, and each step's task becomes a checklist or risk assessment model with its items and
 * answers. A parallel set of functions builds checklist and risk assessment Room entities straight
 * from the DTOs, without going through the app models. Nullable collections stay null, and
 * mapNotNull drops null elements from the session, workflow step and checklist item lists.
 */
package ai.evtalix.aircontrol2.feature.flight_session.mappers

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.EvtalixExistingFlightSession
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.EvtalixFlightSessionResponseData
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.EvtalixFlightSessionRoleData
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.checklist.ChecklistTask
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.checklist.ChecklistTaskItem
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.IWorkflowStepTask
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStep
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepSectionType
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepType
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.risk_assessment.RiskAssessmentAnswer
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.risk_assessment.RiskAssessmentTask
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.risk_assessment.RiskAssessmentTaskItem
import ai.evtalix.aircontrol2.feature.flight_session.room.model.IWorkflowStepTaskEntity
import ai.evtalix.aircontrol2.feature.flight_session.room.model.checklist.ChecklistTaskEntity
import ai.evtalix.aircontrol2.feature.flight_session.room.model.checklist.ChecklistTaskItemEntity
import ai.evtalix.aircontrol2.feature.flight_session.room.model.risk_assessment.RiskAssessmentAnswerEntity
import ai.evtalix.aircontrol2.feature.flight_session.room.model.risk_assessment.RiskAssessmentTaskEntity
import ai.evtalix.aircontrol2.feature.flight_session.room.model.risk_assessment.RiskAssessmentTaskItemEntity
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.EvtalixFlightSessionDataDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.EvtalixFlightSessionDataResponseDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.EvtalixFlightSessionDataRoleDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.checklist.ChecklistTaskDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.checklist.ChecklistTaskItemDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common.IWorkflowStepTaskDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common.WorkflowDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common.WorkflowStepDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common.WorkflowStepSectionTypeDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common.WorkflowStepTypeDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.risk_assessment.RiskAssessmentAnswerDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.risk_assessment.RiskAssessmentTaskDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.risk_assessment.RiskAssessmentTaskItemDto

/**
 * Mappers used to transform API data to app data and room entities
 */

fun EvtalixFlightSessionDataResponseDto.toEvtalixFlightSessionData(): EvtalixFlightSessionResponseData {
    // A null role or null session list stays null rather than becoming empty, and null entries
    // inside the list are skipped, so a list of [s1, null, s2] maps to two sessions.
    return EvtalixFlightSessionResponseData(
        role = role?.toEvtalixFlightSessionRoleData(),
        flight_sessions = flight_sessions?.mapNotNull { it?.toEvtalixFlightSessionData()
        }
    )
}

/**
 * Builds one session, taking position values from the optional location with bounds checks so that
 * a short or missing coordinate array never throws.
 */
fun EvtalixFlightSessionDataDto.toEvtalixFlightSessionData(): EvtalixExistingFlightSession {
    val locationCoordinates = location?.coordinates

    // Both vals are assigned exactly once on every branch below, which Kotlin requires before they
    // are read in the constructor call.
    val latitude: Double?
    val longitude: Double?

    if (locationCoordinates != null) {
        // The first coordinate needs at least one element, so an empty array gives null here.
        latitude = if (locationCoordinates.isNotEmpty()) {
            locationCoordinates[0]
        } else {
            null
        }

        // The second coordinate needs a size of two or more, so [12.5] yields a value only for the
        // first local and null for this one.
        longitude = if (locationCoordinates.size >= 2) {
            locationCoordinates[1]
        } else {
            null
        }
    } else {
        // With no location, or a location without coordinates, both values stay null.
        latitude = null
        longitude = null
    }

    return EvtalixExistingFlightSession(
        uuid = uuid,
        status = status.toGetFlightSessionStatus(),
        started_at = started_at,
        ended_at = ended_at,
        origin_system = origin_system,
        origin_method = origin_method,
        origin_env = origin_env,
        longitude = latitude,
        latitude = longitude,
        user_id = user_id,
        mission_uuid = mission_uuid,
        workflow_id = workflow_id,
    )
}

/**
 * Copies id and name, and converts the nested workflow only when it is present.
 */
fun EvtalixFlightSessionDataRoleDto.toEvtalixFlightSessionRoleData(): EvtalixFlightSessionRoleData {
    return EvtalixFlightSessionRoleData(
        id = id,
        name = name,
        workflow = workflow?.toWorkFlow()
    )
}

/**
 * A null workflow_steps list stays null, while null steps inside it are dropped.
 */
fun WorkflowDto.toWorkFlow(): Workflow {
    return Workflow(
        id = id,
        title = title,
        missions_enabled = missions_enabled,
        missions_required = missions_required,
        version = version,
        created_at = created_at,
        updated_at = updated_at,
        workflow_steps = workflow_steps?.mapNotNull { it?.toWorkFlowStep() }
    )
}

fun WorkflowStepDto.toWorkFlowStep(): WorkflowStep {
    // Type, section and task are converted only when present, and each of those converters may
    // itself return null, leaving the field empty.
    return WorkflowStep(
        id = id,
        workflow_id = workflow_id,
        required = required,
        type = type?.toWorkFlowStepType(),
        type_id = type_id,
        title = title,
        section = section?.toWorkflowStepSectionType(),
        step_priority = step_priority,
        section_priority = section_priority,
        task = task?.toIWorkflowStepTask(),
        workflow_step_id = workflow_step_id,
    )
}

fun WorkflowStepTypeDto.toWorkFlowStepType(): WorkflowStepType? {
    // The name lookup goes through WorkflowStepType.from, and its nullable result is passed on
    // unchanged to the step.
    return WorkflowStepType.from(stepName)
}

fun WorkflowStepSectionTypeDto.toWorkflowStepSectionType(): WorkflowStepSectionType? {
    // As with step types, the section lookup's nullable result is returned as is.
    return WorkflowStepSectionType.from(sectionName)

}

fun IWorkflowStepTaskDto.toIWorkflowStepTask(): IWorkflowStepTask? {
    // Dispatches on the runtime class of the DTO, so any other IWorkflowStepTaskDto implementation
    // yields null and leaves the step without a task.
    return when (this) {
        is ChecklistTaskDto -> {
            ChecklistTask(
                id = id,
                account_id = account_id,
                title = title,
                original_id = original_id,
                version = version,
                created_at = created_at,
                updated_at = updated_at,
                retired = retired,
                items = items?.mapNotNull {
                    // Null checklist items are left out.
                    it?.toChecklistTaskItem()
                }
            )
        }

        is RiskAssessmentTaskDto -> {
            // Items here go through map rather than mapNotNull, so each element is used as
            // non-null and the list keeps the same size and order as the DTO list.
            RiskAssessmentTask(
                id = id,
                account_id = account_id,
                title = title,
                original_id = original_id,
                version = version,
                created_at = created_at,
                updated_at = updated_at,
                retired = retired,
                items = items?.map { it.toRiskAssessmentTaskItem() }
            )
        }

        else -> null
    }
}

/**
 * Returns null for any task that is neither a checklist nor a risk assessment.
 */
fun IWorkflowStepTask.toIWorkflowStepTaskEntity(): IWorkflowStepTaskEntity? {
    return when (this) {
        is ChecklistTask -> {
            toIWorkflowStepTaskEntity()
        }

        is RiskAssessmentTask -> {
            toIWorkflowStepTaskEntity()
        }

        else -> null
    }
}

fun ChecklistTaskDto.toChecklistTaskEntity(): ChecklistTaskEntity {
    // Builds the Room entity directly from the DTO instead of from the app model, dropping null
    // items the same way the model mapper does.
    return ChecklistTaskEntity(
        id = id,
        account_id = account_id,
        title = title,
        original_id = original_id,
        version = version,
        created_at = created_at,
        updated_at = updated_at,
        retired = retired,
        items = items?.mapNotNull { it?.toChecklistTaskItemEntity() }
    )
}


fun RiskAssessmentTaskDto.toRiskAssessmentTaskEntity(): RiskAssessmentTaskEntity {
    // Risk assessment items map one to one, as in the model mapper, so the entity list matches the
    // DTO list in length and order.
    return RiskAssessmentTaskEntity(
        id = id,
        account_id = account_id,
        title = title,
        original_id = original_id,
        version = version,
        created_at = created_at,
        updated_at = updated_at,
        retired = retired,
        items = items?.map { it.toRiskAssessmentTaskItemEntity() }
    )
}

/**
 * Checklist converters
 * */

fun ChecklistTaskItemDto.toChecklistTaskItem(): ChecklistTaskItem {
    // The item keeps its position value unchanged, so any ordering of checklist items depends on
    // that field rather than on list order.
    return ChecklistTaskItem(
        title = title,
        details = details,
        position = position,
        id = id
    )
}

fun ChecklistTaskItemDto.toChecklistTaskItemEntity(): ChecklistTaskItemEntity {
    // Mirrors toChecklistTaskItem field for field, so a field added to one needs the same change
    // here to keep stored and shown items alike.
    return ChecklistTaskItemEntity(
        title = title,
        details = details,
        position = position,
        id = id
    )
}


/**
 * Risk assessment converters
 * */

fun RiskAssessmentTaskItemDto.toRiskAssessmentTaskItem(): RiskAssessmentTaskItem {
    // Answers keep a one-to-one order with the DTO, and a null answers list stays null.
    return RiskAssessmentTaskItem(
        id = id,
        section = section,
        question = question,
        answers = answers?.map {
            // Each answer is treated as non-null, as there is no safe call here.
            it.toRiskAssessmentAnswer()
        },
        position = position
    )
}

fun RiskAssessmentAnswerDto.toRiskAssessmentAnswer(): RiskAssessmentAnswer {
    // Score and position are copied unchanged, so any totalling or ordering of answers is left to
    // callers.
    return RiskAssessmentAnswer(
        answer = answer,
        score = score,
        position = position,
        id = id
    )
}

/* Entity mappers*/
fun RiskAssessmentTaskItemDto.toRiskAssessmentTaskItemEntity(): RiskAssessmentTaskItemEntity {
    // Entity counterpart of toRiskAssessmentTaskItem, building the answers as entities instead of
    // models.
    return RiskAssessmentTaskItemEntity(
        id = id,
        section = section,
        question = question,
        answers = answers?.map {
            it.toRiskAssessmentAnswerEntity()
        },
        position = position
    )
}

fun RiskAssessmentAnswerDto.toRiskAssessmentAnswerEntity(): RiskAssessmentAnswerEntity {
    // Matches toRiskAssessmentAnswer field for field, so stored answers carry the same score and
    // position as the ones shown.
    return RiskAssessmentAnswerEntity(
        answer = answer,
        score = score,
        position = position,
        id = id
    )
}

/* End entity mappers */
