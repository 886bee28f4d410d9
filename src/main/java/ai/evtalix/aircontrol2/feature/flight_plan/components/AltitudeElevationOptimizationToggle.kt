/*
 * Adapts a Boolean toggle callback into a listener call, so an instance can be passed wherever a
 * (Boolean) -> Unit is expected.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.models.flight_plan.ToggleFieldType

internal class AltitudeElevationOptimizationToggle(
    private val areaFlightPlanDetailsViewListener: IAreaFlightPlanDetailsViewListener
) : (Boolean) -> Unit {
    /**
     * The new state is forwarded unchanged, tagged ELEVATION_OPTIMIZATION.
     */
    override fun invoke(b: Boolean) {
        areaFlightPlanDetailsViewListener.onFieldToggle(
            ToggleFieldType.ELEVATION_OPTIMIZATION, b
        )
    }
}
