/*
 * Identifies the camera payload of a wayline mission. It converts from a DJI drone type plus a
 * sub-type number, or from a connected camera's type, and returns UNKNOWN for anything else. Each
 * option carries its SDK payload type and its sub-type number: 0 for 3E, 1 for 3T and 2 for 3M.
 * The option lists offer only the 3E and 3T.
 */
package ai.evtalix.aircontrol2.models.flight_plan.options

import ai.evtalix.aircontrol2.R
import androidx.annotation.StringRes
import dji.sdk.keyvalue.value.camera.CameraType
import dji.sdk.wpmz.value.mission.WaylineDroneType
import dji.sdk.wpmz.value.mission.WaylinePayloadType

enum class WaypointMissionCameraModelOption(
    @StringRes val fullNameId: Int,
    val sdkPayload: WaylinePayloadType,
    val subTypeEnum: Int) {

    MAVIC_3E(R.string.dji_mavic_3e, WaylinePayloadType.WM265E, 0),
    MAVIC_3T(R.string.dji_mavic_3t, WaylinePayloadType.WM265T, 1),
    MAVIC_3M(R.string.dji_mavic_3m, WaylinePayloadType.WM265M, 2),
    /**
     * UNKNOWN has -1 as its label id, which is not a string resource, so check for it before
     * resolving fullNameId.
     */
    UNKNOWN(-1, WaylinePayloadType.UNKNOWN, -1),
    ;

    val isThermal: Boolean
        get() = this == MAVIC_3T

    /**
     * Gives a short display name for MAVIC_3E and MAVIC_3T, chosen by a text check, and an empty
     * string for MAVIC_3M and UNKNOWN.
     */
    override fun toString(): String {
        return when(this) {
            MAVIC_3E -> {
                if ("productionPlayStore".contains("raptor", ignoreCase = true)){
                    "Raptor"
                } else {
                    "M3E"
                }
            }
            MAVIC_3T -> {
                if ("productionPlayStore".contains("raptor", ignoreCase = true)){
                    "Raptor T"
                } else {
                    "M3T"
                }
            }
            else -> ""
        }
    }

    companion object {
        fun fromDji(selectedDroneType: WaypointMissionDroneTypeOption,
                    subTypeEnum: Int
        ) : WaypointMissionCameraModelOption {
            return fromDji(selectedDroneType.waylineDroneType, subTypeEnum)
        }

        /**
         * Any drone type other than WM265, or a WM265 sub-type outside 0 to 2, gives UNKNOWN; for
         * example, WM265 with 1 gives MAVIC_3T.
         */
        fun fromDji(droneType: WaylineDroneType, subTypeEnum: Int) : WaypointMissionCameraModelOption {
            return when(droneType) {
                WaylineDroneType.WM265 -> when (subTypeEnum) {
                    0 -> MAVIC_3E
                    1 -> MAVIC_3T
                    2 -> MAVIC_3M
                    else -> UNKNOWN
                }
                else -> UNKNOWN
            }
        }

        fun fromDjiCamera(cameraType: CameraType): WaypointMissionCameraModelOption {
            return when(cameraType) {
                CameraType.M3E -> MAVIC_3E
                CameraType.M3T -> MAVIC_3T
                CameraType.M3M -> MAVIC_3M
                else -> UNKNOWN
            }
        }
        /**
         * Only MAVIC_3_SERIES yields options, and even then MAVIC_3M is left out, although the
         * converters can read it.
         */
        fun getCameraOptions(droneType: WaypointMissionDroneTypeOption) : List<WaypointMissionCameraModelOption> {
            return if (droneType == WaypointMissionDroneTypeOption.MAVIC_3_SERIES) {
                listOf(MAVIC_3E, MAVIC_3T)
            } else {
                emptyList()
            }
        }
        fun getSupportedCameraOptions(): List<WaypointMissionCameraModelOption>{
            return listOf(MAVIC_3E, MAVIC_3T)
        }

    }
}
