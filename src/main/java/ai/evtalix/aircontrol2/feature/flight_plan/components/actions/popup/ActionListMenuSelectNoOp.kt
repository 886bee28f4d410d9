/*
 * Select callback that ignores the action it is given, returns Unit and is private to this file.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components.actions.popup

import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType

private object ActionListMenuSelectNoOp {
    operator fun invoke(it: WaypointActionType) = Unit
}
