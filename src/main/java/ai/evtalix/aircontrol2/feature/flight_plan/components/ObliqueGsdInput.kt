/*
 * Function object forwarding raw typed text for the oblique GSD field, matching (String) -> Unit.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType

internal class ObliqueGsdInput(private val areaFlightPlanDetailsViewListener: IAreaFlightPlanDetailsViewListener) : (String) -> Unit {
    /**
     * The string is passed on as typed, including empty or partial input.
     */
    override fun invoke(it: String) {
        areaFlightPlanDetailsViewListener.onFieldChange(MultiInputFieldType.OBLIQUE_GSD, it)
    }
}
