/*
 * Mission permissions: a nullable create flag and nullable role types for view, update and
 * approval.
 */
package ai.evtalix.aircontrol2.services.api.login.model

data class EvtalixProfilePermission(
    val mission_create: Boolean?,
    val mission_view: EvtalixPermissionRoleType?,
    val mission_update: EvtalixPermissionRoleType?,
    val mission_approval_update: EvtalixPermissionRoleType?,
)
