/*
 * Function object for stepper presses on the oblique GSD field, taking a Double step amount.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType

internal class ObliqueGsdStep(private val areaFlightPlanDetailsViewListener: IAreaFlightPlanDetailsViewListener) :
    (Double) -> Unit {
    /**
     * The Double is handed to onFieldStep unchanged; this class does no clamping or rounding.
     */
    override fun invoke(it: Double) {
        areaFlightPlanDetailsViewListener.onFieldStep(
            MultiInputFieldType.OBLIQUE_GSD, it
        )
    }
}
