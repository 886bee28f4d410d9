/*
 * Holds one role record: account and workflow ids, name, description, immutable and default flags,
 * integer timestamps, and nullable external and migration fields.
 */
package ai.evtalix.aircontrol2.services.api.login.model

data class EvtalixDefaultRole(
    val id: Int,
    val account_id: String,
    val workflow_id: String,
    val name: String,
    val description: String,
    val immutable: Boolean,
    val default: Boolean,
    val created_at: Int,
    val updated_at: Int,
    val external_uuid: String?,
    val external_name: String?,
    val migrated_table: String?,
    val migrated_id: String?,
    val migrated_account_id: String?,
)
