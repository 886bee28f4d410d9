/*
 * Consumes and discards a waypoint heading parameter element with all its contents.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import com.gitlab.mvysny.konsumexml.Konsumer

internal object WaypointHeadingParamSkipper : (Konsumer) -> Unit {
    override fun invoke(konsumer: Konsumer) {
        konsumer.skipContents()
    }
}
