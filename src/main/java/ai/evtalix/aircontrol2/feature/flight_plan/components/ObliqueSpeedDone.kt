/*
 * Zero-argument function object reporting that editing of the oblique speed field is finished.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType

internal class ObliqueSpeedDone(private val areaFlightPlanDetailsViewListener: IAreaFlightPlanDetailsViewListener) : () -> Unit {
    /**
     * Sends only OBLIQUE_SPEED through onFieldDone, with no value attached.
     */
    override fun invoke() {
        areaFlightPlanDetailsViewListener.onFieldDone(MultiInputFieldType.OBLIQUE_SPEED)
    }
}
