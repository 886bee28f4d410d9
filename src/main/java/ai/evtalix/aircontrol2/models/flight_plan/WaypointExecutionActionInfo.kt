/*
 * Identifies a waypoint action by its group id, its action id and its action type.
 */
package ai.evtalix.aircontrol2.models.flight_plan

import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType

data class WaypointExecutionActionInfo(
    val groupId: Int,
    val id: Int,
    val type: WaypointActionType
)
