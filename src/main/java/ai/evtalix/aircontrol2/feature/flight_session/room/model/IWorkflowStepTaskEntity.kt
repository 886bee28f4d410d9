/*
 * Shared shape of workflow step task rows, such as ChecklistTaskEntity, so code can read id,
 * account, version and timestamps without knowing the concrete type.
 */
package ai.evtalix.aircontrol2.feature.flight_session.room.model

interface IWorkflowStepTaskEntity {
    val id: Int
    val account_id: Int?
    val title: String?
    val original_id: Int?
    val version: Int?
    val created_at: Long?
    val updated_at: Long?
    val retired: Boolean?
}
