package ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint

import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType
import ai.evtalix.aircontrol2.models.flight_plan.ToggleFieldType
import ai.evtalix.aircontrol2.models.flight_plan.options.GimbalControlOption
import ai.evtalix.aircontrol2.models.flight_plan.options.MissionCompletionOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointTravelType

/**
 * No-op route settings listener covering both its own callbacks and the field callbacks inherited
 * from IFieldChangeListener.
 */
class PreviewWaypointRouteSettingsListener : IWaypointRouteSettingsListener {
    /**
     * Field callbacks here take no waypoint, matching IFieldChangeListener rather than
     * IWaypointDetailsListener.
     */
    override fun onFieldChange(fieldType: MultiInputFieldType, value: String) {
        // Left Empty Intentionally
    }

    override fun onFieldChange(fieldType: MultiInputFieldType, value: Float) {
        // Left Empty Intentionally
    }

    /**
     * Steps are ignored whatever the sign of incrementValue.
     */
    override fun onFieldStep(fieldType: MultiInputFieldType, incrementValue: Double) {
        // Left Empty Intentionally
    }

    override fun onFieldDone(fieldType: MultiInputFieldType) {
        // Left Empty Intentionally
    }

    override fun onFieldToggle(fieldType: ToggleFieldType, value: Boolean) {
        // Left Empty Intentionally
    }

    /**
     * Navigation requests to other settings pages are ignored, so the current page stays shown.
     */
    override fun onViewPayload() {
        // Left Empty Intentionally
    }

    override fun onViewWaypointSettings() {
        // Left Empty Intentionally
    }

    override fun onCompletionActionChange(action: MissionCompletionOption) {
        // Left Empty Intentionally
    }

    override fun onGimbalControlChange(type: GimbalControlOption) {
        // Left Empty Intentionally
    }

    override fun onAircraftYawTypeChange(yaw: WaypointAircraftYawOption) {
        // Left Empty Intentionally
    }

    override fun onWaypointTravelTypeChange(type: WaypointTravelType) {
        // Left Empty Intentionally
    }
}
