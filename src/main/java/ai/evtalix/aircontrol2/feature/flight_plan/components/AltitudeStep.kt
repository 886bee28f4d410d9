/*
 * Callable taking a Double step amount and passing it unchanged, tagged as the ALTITUDE field, to
 * the listener's onFieldStep.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointRouteSettingsListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType

internal class AltitudeStep(private val routeSettingsListener: IWaypointRouteSettingsListener): (Double) -> Unit {
    override fun invoke(it: Double) {
        routeSettingsListener.onFieldStep(MultiInputFieldType.ALTITUDE, it)
    }
}
