/*
 * Turns the comma-separated imageFormat of a payload block into lens options appended to a
 * caller-owned list, after stepping past the other payload settings in document order.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionLensTypeOption
import com.gitlab.mvysny.konsumexml.Konsumer
import com.gitlab.mvysny.konsumexml.childInt

class LensTypeConsumer(
    private val selectedLensType: MutableList<WaypointMissionLensTypeOption>
) : (Konsumer) -> Unit {

    override fun invoke(konsumer: Konsumer) {
        // Payload settings are read but not used
        konsumer.childInt("payloadPositionIndex")
        konsumer.childInt("dewarpingEnable")
        konsumer.childText("returnMode")
        konsumer.childText("samplingRate")
        konsumer.childText("scanningMode")
        konsumer.childInt("modelColoringEnable")

        val lensType = konsumer.childText("imageFormat")
        // Each token maps on its own, so "wide,ir" appends WIDE and then THERMAL; any token other
        // than "ir" becomes WIDE, and the list is only appended to, never cleared.
        lensType.split(",").forEach {
            when (it) {
                "ir" -> {
                    selectedLensType.add(WaypointMissionLensTypeOption.THERMAL)
                }

                else -> selectedLensType.add(WaypointMissionLensTypeOption.WIDE)
            }
        }
    }

}
