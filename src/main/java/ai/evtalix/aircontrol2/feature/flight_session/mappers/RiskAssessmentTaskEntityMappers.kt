/*
 * Converts stored risk-assessment entities into their model types, one function per level: a task
 * maps its items and each item maps its answers, so converting a task converts the whole tree.
 */
package ai.evtalix.aircontrol2.feature.flight_session.mappers

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.risk_assessment.RiskAssessmentAnswer
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.risk_assessment.RiskAssessmentTask
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.risk_assessment.RiskAssessmentTaskItem
import ai.evtalix.aircontrol2.feature.flight_session.room.model.risk_assessment.RiskAssessmentAnswerEntity
import ai.evtalix.aircontrol2.feature.flight_session.room.model.risk_assessment.RiskAssessmentTaskEntity
import ai.evtalix.aircontrol2.feature.flight_session.room.model.risk_assessment.RiskAssessmentTaskItemEntity

/**
 * A null item list stays null rather than becoming empty, and every other field is copied across
 * unchanged.
 */
fun RiskAssessmentTaskEntity.toRiskAssessmentTask(): RiskAssessmentTask =
    RiskAssessmentTask(
        id = id,
        account_id = account_id,
        created_at = created_at,
        items = items?.map { it.toRiskAssessmentTaskItem() },
        original_id = original_id,
        retired = retired,
        title = title,
        updated_at = updated_at,
        version = version,
    )

/**
 * Answers follow the same null rule; they keep their stored order, and position is passed through
 * as is.
 */
fun RiskAssessmentTaskItemEntity.toRiskAssessmentTaskItem(): RiskAssessmentTaskItem =
    RiskAssessmentTaskItem(
        answers = answers?.map { it.toRiskAssessmentAnswer() },
        id = id,
        position = position,
        question = question,
        section = section,
    )

/**
 * Leaf of the tree, where every field is copied as is.
 */
fun RiskAssessmentAnswerEntity.toRiskAssessmentAnswer(): RiskAssessmentAnswer =
    RiskAssessmentAnswer(
        answer = answer,
        position = position,
        score = score,
        id = id,
    )
