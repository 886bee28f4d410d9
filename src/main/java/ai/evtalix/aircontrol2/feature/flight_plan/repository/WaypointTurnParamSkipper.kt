/*
 * Consumes and discards a waypoint turn parameter element with all its contents.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import com.gitlab.mvysny.konsumexml.Konsumer

internal object WaypointTurnParamSkipper : (Konsumer) -> Unit {
    override fun invoke(konsumer: Konsumer) {
        konsumer.skipContents()
    }
}
