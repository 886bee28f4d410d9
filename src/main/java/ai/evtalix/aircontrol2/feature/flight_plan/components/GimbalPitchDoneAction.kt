/*
 * Callable object for a no-argument callback; invoking it tells the listener that editing of
 * GIMBAL_PITCH_ROTATION is done.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType

internal class GimbalPitchDoneAction(
    private val listener: IAreaFlightPlanDetailsViewListener
) : () -> Unit {
    override fun invoke() {
        listener.onFieldDone(MultiInputFieldType.GIMBAL_PITCH_ROTATION)
    }
}
