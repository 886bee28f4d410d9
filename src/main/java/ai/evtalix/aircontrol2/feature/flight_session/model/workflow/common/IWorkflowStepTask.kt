/*
 * Common fields of every workflow step task; only id is non-null, so any other absent field reads
 * as null.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common

interface IWorkflowStepTask {
    val account_id: Int?
    val title: String?
    val original_id: Int?
    val version: Int?
    val created_at: Long?
    val updated_at: Long?
    val retired: Boolean?
    val id: Int
}
