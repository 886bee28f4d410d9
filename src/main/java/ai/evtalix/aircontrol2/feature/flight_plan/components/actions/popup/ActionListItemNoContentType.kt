/*
 * Content type function that ignores its action and returns null, so every row gets the same
 * content type.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components.actions.popup

import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType

object ActionListItemNoContentType {
    @Suppress("UNUSED_PARAMETER", "RedundantNullableReturnType")
    operator fun invoke(item: WaypointActionType): Any? {
        return null
    }
}
