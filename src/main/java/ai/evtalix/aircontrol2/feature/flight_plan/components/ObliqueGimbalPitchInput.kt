/*
 * Function object forwarding typed text for the oblique gimbal pitch to the listener's String
 * overload of onFieldChange.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType

internal class ObliqueGimbalPitchInput(private val areaFlightPlanDetailsViewListener: IAreaFlightPlanDetailsViewListener) : (String) -> Unit {
    /**
     * No parsing happens here; the text goes on exactly as received.
     */
    override fun invoke(it: String) {
        areaFlightPlanDetailsViewListener.onFieldChange(
            MultiInputFieldType.OBLIQUE_GIMBAL_PITCH, it
        )
    }
}
