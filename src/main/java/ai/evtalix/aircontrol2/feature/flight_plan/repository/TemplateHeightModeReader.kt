/*
 * Reads a template's coordinate settings and converts heightMode into an altitude option stored in
 * the shared holder.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption

import com.gitlab.mvysny.konsumexml.Konsumer

import kotlin.jvm.internal.Ref

internal class TemplateHeightModeReader(
    private val altitudeMode: Ref.ObjectRef<WaypointMissionAltitudeModeOption>,
) : (Konsumer) -> String {
    /**
     * Returns the positioningType text as the block's last expression. coordinateMode is read
     * first only to advance past it.
     */
    override fun invoke(konsumer: Konsumer): String = konsumer.run {
        childText("coordinateMode")
        altitudeMode.element = WaypointMissionAltitudeModeOption.fromDjiTemplate(childText("heightMode"))
        childText("positioningType")
    }
}
