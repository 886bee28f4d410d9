/*
 * Wraps a workflow model in a storage row tied to an account and a user.
 */
package ai.evtalix.aircontrol2.feature.flight_session.mappers

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.flight_session.room.model.offline.UserWorkflowEntity

/**
 * The whole workflow is stored as the row's workflow field.
 */
fun Workflow.toUserWorkflowEntity(
    accountId: Int,
    userId: Int
): UserWorkflowEntity =
    UserWorkflowEntity(
        account_id = accountId,
        user_id = userId,
        workflow = this,
    )
