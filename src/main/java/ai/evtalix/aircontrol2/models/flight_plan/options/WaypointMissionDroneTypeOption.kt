/*
 * Maps the app's drone choices to the SDK wayline drone type and gives each choice a display
 * string. It can also derive a choice from a camera model or from an integer template code.
 * M3D_SERIES and UNKNOWN both carry WaylineDroneType.UNKNOWN, so that SDK value alone cannot tell
 * them apart.
 */
package ai.evtalix.aircontrol2.models.flight_plan.options

import dji.sdk.wpmz.value.mission.WaylineDroneType

enum class WaypointMissionDroneTypeOption(val waylineDroneType: WaylineDroneType) {
    M30_SERIES(waylineDroneType = WaylineDroneType.PM320),
    M300_RTK(waylineDroneType = WaylineDroneType.PM430),
    M350_RTK(waylineDroneType = WaylineDroneType.PM431),
    MAVIC_3_SERIES(waylineDroneType = WaylineDroneType.WM265),
    M3D_SERIES(waylineDroneType = WaylineDroneType.UNKNOWN),
    UNKNOWN(waylineDroneType = WaylineDroneType.UNKNOWN);

    override fun toString(): String = when (this) {
        MAVIC_3_SERIES -> when {
            "productionPlayStore".contains("raptor", true) -> "Raptor Series"
            else -> "M3 Series"
        }
        M3D_SERIES -> "Matrice 3D Series"
        M30_SERIES -> "M30 Series"
        // Turns the constant name into its label: M350_RTK becomes "M350 RTK" and M300_RTK becomes
        // "M300 RTK".
        M300_RTK, M350_RTK -> super.toString().replace('_', ' ', false)
        UNKNOWN -> super.toString()
    }

    companion object {
        fun fromCamera(camera: WaypointMissionCameraModelOption): WaypointMissionDroneTypeOption = when (camera) {
            WaypointMissionCameraModelOption.MAVIC_3E -> MAVIC_3_SERIES
            WaypointMissionCameraModelOption.MAVIC_3T -> MAVIC_3_SERIES
            WaypointMissionCameraModelOption.MAVIC_3M -> MAVIC_3_SERIES
            WaypointMissionCameraModelOption.UNKNOWN -> UNKNOWN
        }

        /**
         * Any code not listed here falls back to MAVIC_3_SERIES rather than UNKNOWN.
         */
        fun fromDjiTemplate(droneType: Int): WaypointMissionDroneTypeOption {
            return when (droneType) {
                77 -> MAVIC_3_SERIES
                67 -> M30_SERIES
                60 -> M300_RTK
                89 -> M350_RTK
                else -> MAVIC_3_SERIES
            }
        }

        /**
         * Rebuilt on every read. Only MAVIC_3_SERIES passes the filter, so the list holds exactly
         * one item.
         */
        val selectableDroneTypes: List<WaypointMissionDroneTypeOption>
            get() = values().filter { it == MAVIC_3_SERIES }
    }
}
