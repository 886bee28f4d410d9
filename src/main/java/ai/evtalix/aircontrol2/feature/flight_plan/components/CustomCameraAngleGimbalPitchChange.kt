/*
 * Function object for Float value changes of the custom gimbal pitch, passed where a (Float) ->
 * Unit lambda is expected.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType

internal class CustomCameraAngleGimbalPitchChange(private val areaFlightPlanDetailsViewListener: IAreaFlightPlanDetailsViewListener) : (Float) -> Unit {
    /**
     * The Float goes to the listener's Float overload of onFieldChange, tagged
     * GIMBAL_PITCH_ROTATION.
     */
    override fun invoke(value: Float) {
        areaFlightPlanDetailsViewListener.onFieldChange(MultiInputFieldType.GIMBAL_PITCH_ROTATION, value)
    }
}
