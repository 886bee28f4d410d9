/*
 * Reads a heading parameter element. It maps waypointHeadingMode into a yaw option stored in the
 * shared holder and skips every other child.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption

import com.gitlab.mvysny.konsumexml.Konsumer

import kotlin.jvm.internal.Ref

internal class TemplateYawReader(
    private val aircraftYawType: Ref.ObjectRef<WaypointAircraftYawOption>,
) : (Konsumer) -> Unit {
    override fun invoke(konsumer: Konsumer) {
        konsumer.apply {
            // waypointHeadingMode must be the first child, or the read fails.
            aircraftYawType.element = WaypointAircraftYawOption.fromDji(childText("waypointHeadingMode"))

            skipContents()
        }
    }
}
