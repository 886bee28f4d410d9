/*
 * Keeps one Workflow per account and user pair in Room, with both ids forming the composite key.
 */
package ai.evtalix.aircontrol2.feature.flight_session.room.model.offline

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import androidx.room.Entity

@Entity(primaryKeys =["account_id", "user_id"])
data class UserWorkflowEntity(
        val account_id: Int,
        val user_id: Int,
        val workflow: Workflow
)
