/*
 * Function object passing slider moves of the oblique speed as Float values to the listener.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType

internal class ObliqueSpeedChange(
    private val areaFlightPlanDetailsViewListener: IAreaFlightPlanDetailsViewListener
) : (Float) -> Unit {
    /**
     * Uses the Float overload of onFieldChange; typed text goes through ObliqueSpeedInput instead.
     */
    override fun invoke(value: Float) {
        areaFlightPlanDetailsViewListener.onFieldChange(MultiInputFieldType.OBLIQUE_SPEED, value)
    }
}
