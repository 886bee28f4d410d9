/*
 * Returns a content type for a lazy list row by passing the action at that index to the supplied
 * function.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components.actions.popup

import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType

class ActionListItemContentTypeLookup(
    private val contentType: (WaypointActionType) -> Any?,
    private val items: List<WaypointActionType>
) {
    operator fun invoke(index: Int): Any? = contentType(items[index])
}
