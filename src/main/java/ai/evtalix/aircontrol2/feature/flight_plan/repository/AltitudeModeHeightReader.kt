/*
 * Reads one altitude element through konsume-xml and writes its height mode and global shoot
 * height into Ref holders owned by the caller.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption

import com.gitlab.mvysny.konsumexml.Konsumer

import kotlin.jvm.internal.Ref

class AltitudeModeHeightReader(
    private val altitudeMode: Ref.ObjectRef<WaypointMissionAltitudeModeOption>,
    private val globalShootHeight: Ref.DoubleRef,
) : (Konsumer) -> Unit {
    override fun invoke(child: Konsumer) {
        // The coordinate mode is read and dropped because konsume-xml consumes child elements in
        // order.
        child.childText("coordinateMode")
        altitudeMode.element =
            WaypointMissionAltitudeModeOption.fromDjiTemplate(child.childText("heightMode"))
        globalShootHeight.element = child.childText("globalShootHeight").toDouble()
        child.skipContents()
    }
}
