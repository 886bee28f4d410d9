/*
 * Declares the callbacks for waypoint details; every one except the two navigation calls carries
 * the SingleFlightPlanWaypoint it concerns. Field edits arrive as a String or Float change, a
 * Double step, a done signal or a boolean toggle; yaw, travel type and rotation direction each
 * have their own callback, and the waypoint's actions are added by type, updated or deleted by
 * instance, and reordered by index.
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

interface IWaypointDetailsListener {
    fun onNextWaypoint()
    fun onPreviousWaypoint()
    /**
     * The String and Float overloads share a name, so Kotlin chooses between them from the static
     * type of value.
     */
    fun onFieldChange(fieldType: MultiInputFieldType, value: String, waypoint: SingleFlightPlanWaypoint)
    fun onFieldChange(fieldType: MultiInputFieldType, value: Float, waypoint: SingleFlightPlanWaypoint)
    fun onFieldStep(fieldType: MultiInputFieldType, incrementValue: Double, waypoint: SingleFlightPlanWaypoint)
    fun onFieldDone(fieldType: MultiInputFieldType, waypoint: SingleFlightPlanWaypoint)
    fun onFieldToggle(fieldType: ToggleFieldType, value: Boolean, waypoint: SingleFlightPlanWaypoint)
    fun onYawTypeChange(yawType: WaypointAircraftYawOption, waypoint: SingleFlightPlanWaypoint)
    fun onWaypointTravelTypeChange(type: WaypointTravelType, waypoint: SingleFlightPlanWaypoint)
    fun onYawRotationTypeChange(rotationDirectionType: RotationDirectionType, waypoint: SingleFlightPlanWaypoint)
    fun onAddAction(actionType: WaypointActionType, waypoint: SingleFlightPlanWaypoint)
    fun onActionUpdate(updatedAction: SingleWaypointAction, waypoint: SingleFlightPlanWaypoint)
    fun onActionDelete(action: SingleWaypointAction, waypoint: SingleFlightPlanWaypoint)
    /**
     * Nothing here constrains fromIndex or toIndex; any range check falls to the implementer.
     */
    fun onActionOrderChange(fromIndex: Int, toIndex: Int, waypoint: SingleFlightPlanWaypoint)
}
