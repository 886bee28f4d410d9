/*
 * Fills the heading holders shared with AreaTemplateConsumer from a mappingHeadingParam block.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointPitchRotateTypeOption
import com.gitlab.mvysny.konsumexml.Konsumer
import com.gitlab.mvysny.konsumexml.childInt
import kotlin.jvm.internal.Ref

class MappingHeadingConsumer(
    private val gimbalPitchRotationType: Ref.ObjectRef<WaypointPitchRotateTypeOption>,
    private val hasCustomCameraAngle: Ref.BooleanRef,
    private val aircraftYawType: Ref.ObjectRef<WaypointAircraftYawOption>,
    private val definedYaw: Ref.IntRef,
) : (Konsumer) -> Unit {

    override fun invoke(konsumer: Konsumer) {
        // Set whenever this block is present; AreaTemplateConsumer may later replace MANUAL with
        // DEFINED if a gimbalPitchAngle follows.
        gimbalPitchRotationType.element = WaypointPitchRotateTypeOption.MANUAL

        hasCustomCameraAngle.element = true

        // Only "fixed" sets DEFINED; any other mode leaves aircraftYawType at its earlier value,
        // though the angle below is still read and stored.
        if (konsumer.childText("mappingHeadingMode") == "fixed") {
            aircraftYawType.element = WaypointAircraftYawOption.DEFINED
        }

        definedYaw.element = konsumer.childInt("mappingHeadingAngle")
    }

}
