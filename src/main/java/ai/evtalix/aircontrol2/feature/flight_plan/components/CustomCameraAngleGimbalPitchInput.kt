/*
 * Function object for typed text in the custom gimbal pitch field, the (String) -> Unit
 * counterpart of CustomCameraAngleGimbalPitchChange.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType

internal class CustomCameraAngleGimbalPitchInput(private val areaFlightPlanDetailsViewListener: IAreaFlightPlanDetailsViewListener) : (String) -> Unit {
    /**
     * The raw string is handed on without parsing or trimming.
     */
    override fun invoke(it: String) {
        areaFlightPlanDetailsViewListener.onFieldChange(
            MultiInputFieldType.GIMBAL_PITCH_ROTATION, it
        )
    }
}
