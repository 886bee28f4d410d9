/*
 * A role keyed by a required Int id, with every other field nullable.
 */
package ai.evtalix.aircontrol2.services.api.login.model

data class EvtalixProfileRole(
    val id: Int,
    val name: String?,
    val is_admin: Boolean?,
    val categories: List<String>?,
    val permissions: EvtalixProfilePermission?
)
