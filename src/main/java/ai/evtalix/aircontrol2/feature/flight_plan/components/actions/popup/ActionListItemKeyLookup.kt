/*
 * Gives each lazy list row a key by applying the key function to the action at that index.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components.actions.popup

import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType

class ActionListItemKeyLookup(
    private val key: (WaypointActionType) -> Any,
    private val items: List<WaypointActionType>
) {
    operator fun invoke(index: Int): Any = key(items[index])
}
