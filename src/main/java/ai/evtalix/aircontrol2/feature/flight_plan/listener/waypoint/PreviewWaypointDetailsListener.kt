/*
 * Implements every IWaypointDetailsListener callback with an empty body, so an instance can stand
 * in wherever that listener is required and all events it receives are dropped.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint

import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType
import ai.evtalix.aircontrol2.models.flight_plan.ToggleFieldType
import ai.evtalix.aircontrol2.models.flight_plan.options.RotationDirectionType
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointTravelType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.SingleWaypointAction
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType

/**
 * Has no fields, so instances are interchangeable and one can be shared among any number of
 * callers.
 */
class PreviewWaypointDetailsListener : IWaypointDetailsListener {
    /**
     * Navigation requests are dropped, so the current waypoint does not change through this
     * listener.
     */
    override fun onNextWaypoint() {
        // Left Empty Intentionally
    }

    override fun onPreviousWaypoint() {
        // Left Empty Intentionally
    }

    /**
     * Both onFieldChange overloads must be overridden because the interface declares them as
     * separate abstract methods.
     */
    override fun onFieldChange(fieldType: MultiInputFieldType, value: String, waypoint: SingleFlightPlanWaypoint) {
        // Left Empty Intentionally
    }

    override fun onFieldChange(fieldType: MultiInputFieldType, value: Float, waypoint: SingleFlightPlanWaypoint) {
        // Left Empty Intentionally
    }

    /**
     * The step is ignored, so incrementing or decrementing a field through this listener never
     * changes the waypoint.
     */
    override fun onFieldStep(fieldType: MultiInputFieldType, incrementValue: Double, waypoint: SingleFlightPlanWaypoint) {
        // Left Empty Intentionally
    }

    override fun onFieldDone(fieldType: MultiInputFieldType, waypoint: SingleFlightPlanWaypoint) {
        // Left Empty Intentionally
    }

    override fun onFieldToggle(fieldType: ToggleFieldType, value: Boolean, waypoint: SingleFlightPlanWaypoint) {
        // Left Empty Intentionally
    }

    override fun onYawTypeChange(yawType: WaypointAircraftYawOption, waypoint: SingleFlightPlanWaypoint) {
        // Left Empty Intentionally
    }

    override fun onWaypointTravelTypeChange(type: WaypointTravelType, waypoint: SingleFlightPlanWaypoint) {
        // Left Empty Intentionally
    }

    override fun onYawRotationTypeChange(rotationDirectionType: RotationDirectionType, waypoint: SingleFlightPlanWaypoint) {
        // Left Empty Intentionally
    }

    /**
     * Adding, updating, deleting and reordering actions are all ignored, so this listener never
     * alters the waypoint's actions.
     */
    override fun onAddAction(actionType: WaypointActionType, waypoint: SingleFlightPlanWaypoint) {
        // Left Empty Intentionally
    }

    override fun onActionUpdate(updatedAction: SingleWaypointAction, waypoint: SingleFlightPlanWaypoint) {
        // Left Empty Intentionally
    }

    override fun onActionDelete(action: SingleWaypointAction, waypoint: SingleFlightPlanWaypoint) {
        // Left Empty Intentionally
    }

    /**
     * Indices are not checked, so any fromIndex and toIndex, even out of range, are accepted
     * without error.
     */
    override fun onActionOrderChange(fromIndex: Int, toIndex: Int, waypoint: SingleFlightPlanWaypoint) {
        // Left Empty Intentionally
    }
}
