/*
 * Function object forwarding typed oblique speed text to the listener, the String counterpart of
 * ObliqueSpeedChange.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType

internal class ObliqueSpeedInput(private val areaFlightPlanDetailsViewListener: IAreaFlightPlanDetailsViewListener) : (String) -> Unit {
    /**
     * The string is passed on unparsed, including empty or partial input.
     */
    override fun invoke(it: String) {
        areaFlightPlanDetailsViewListener.onFieldChange(
            MultiInputFieldType.OBLIQUE_SPEED, it
        )
    }
}
