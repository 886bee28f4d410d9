/*
 * Zero-argument function object that reports the end of editing for the oblique gimbal pitch.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType

internal class ObliqueGimbalPitchDone(private val areaFlightPlanDetailsViewListener: IAreaFlightPlanDetailsViewListener) : () -> Unit {
    /**
     * Only the field type is sent; values reach the listener through the Change and Input classes.
     */
    override fun invoke() {
        areaFlightPlanDetailsViewListener.onFieldDone(MultiInputFieldType.OBLIQUE_GIMBAL_PITCH)
    }

}
