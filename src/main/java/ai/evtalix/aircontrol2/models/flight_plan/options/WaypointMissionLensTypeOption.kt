/*
 * Lists the lens types a waypoint mission can use and which of them each camera model offers.
 * THERMAL displays as "IR", while the others show their constant name.
 */
package ai.evtalix.aircontrol2.models.flight_plan.options

enum class WaypointMissionLensTypeOption {
    MS,
    RGB,
    THERMAL,
    WIDE;

    override fun toString(): String = when (this) {
        THERMAL -> "IR"
        else -> super.toString()
    }

    companion object {
        /**
         * The when covers every camera model, so adding a model forces a new branch here. UNKNOWN
         * yields an empty list.
         */
        fun getSelectableLensType(cameraModel: WaypointMissionCameraModelOption) = when (cameraModel) {
            WaypointMissionCameraModelOption.MAVIC_3E -> listOf(WIDE)
            WaypointMissionCameraModelOption.MAVIC_3T -> listOf(WIDE, THERMAL)
            WaypointMissionCameraModelOption.MAVIC_3M -> listOf(RGB, MS)
            WaypointMissionCameraModelOption.UNKNOWN -> listOf()
        }
    }
}
