/*
 * Enumerates waypoint action kinds, pairing each with a label string resource, a title string
 * resource and an SDK WaylineActionType. The two fromDji overloads map SDK values or function
 * names back to a constant. The instance predicates sort constants into categories, and the
 * companion lists give fixed groupings. Conversion is not a round trip, because several SDK values
 * collapse onto TAKE_PHOTO or EXIT.
 */
package ai.evtalix.aircontrol2.models.flight_plan.waypoint.action

import ai.evtalix.aircontrol2.R
import dji.sdk.wpmz.value.mission.WaylineActionType

enum class WaypointActionType(
    val labelId: Int,
    val sdkMode: WaylineActionType,
    val titleId: Int
) {
    AIRCRAFT_ROTATE(
        labelId = R.string.aircraft_rotate,
        sdkMode = WaylineActionType.ROTATE_YAW,
        titleId = R.string.aircraft_rotate_degrees
    ),
    CAMERA_ZOOM(
        labelId = R.string.camera_zoom,
        sdkMode = WaylineActionType.ZOOM,
        titleId = R.string.camera_zoom_x
    ),
    CREATE_FOLDER(
        labelId = R.string.create_folder,
        sdkMode = WaylineActionType.CUSTOM_DIR_NAME,
        titleId = R.string.create_folder
    ),
    /**
     * Three constants have sdkMode UNKNOWN: this one, EXIT and TIMED_INTERVAL_SHOT. Since fromDji
     * maps UNKNOWN to EXIT, converting any of them to the SDK type and back yields EXIT.
     */
    DISTANCE_INTERVAL_SHOT(
        labelId = R.string.distance_interval_shot,
        sdkMode = WaylineActionType.UNKNOWN,
        titleId = R.string.distance_interval_shot_m
    ),
    EXIT(
        labelId = R.string.exit,
        sdkMode = WaylineActionType.UNKNOWN,
        titleId = R.string.exit
    ),
    FIXED_ANGLE_SHOT(
        labelId = R.string.fixed_angle_shot,
        sdkMode = WaylineActionType.ORIENTED_PHOTO,
        titleId = R.string.fixed_angle_shot
    ),
    GIMBAL_PITCH_ROTATION(
        labelId = R.string.gimbal_pitch_rotation,
        sdkMode = WaylineActionType.GIMBAL_ROTATE,
        titleId = R.string.gimbal_pitch_rotation_degrees
    ),
    HOVER(
        labelId = R.string.hover,
        sdkMode = WaylineActionType.HOVER,
        titleId = R.string.hover
    ),
    START_RECORDING(
        labelId = R.string.start_recording,
        sdkMode = WaylineActionType.START_RECORD,
        titleId = R.string.start_recording
    ),
    STOP_RECORDING(
        labelId = R.string.stop_recording,
        sdkMode = WaylineActionType.STOP_RECORD,
        titleId = R.string.stop_recording
    ),
    TAKE_PHOTO(
        labelId = R.string.take_a_photo,
        sdkMode = WaylineActionType.TAKE_PHOTO,
        titleId = R.string.take_a_photo
    ),
    TIMED_INTERVAL_SHOT(
        labelId = R.string.timed_interval_shot,
        sdkMode = WaylineActionType.UNKNOWN,
        titleId = R.string.timed_interval_shots
    );

    /**
     * The when has no else branch, so adding a constant without a matching toast string fails to
     * compile.
     */
    fun getAddedToastMessage(): Int {
        return when (this) {
            AIRCRAFT_ROTATE -> R.string.added_aircraft_rotate
            CAMERA_ZOOM -> R.string.added_camera_zoom
            CREATE_FOLDER -> R.string.added_create_folder
            DISTANCE_INTERVAL_SHOT -> R.string.added_distance_interval
            EXIT -> R.string.added_exit_action
            FIXED_ANGLE_SHOT -> R.string.added_fixed_angle
            GIMBAL_PITCH_ROTATION -> R.string.added_gimbal_rotate
            HOVER -> R.string.added_hover
            START_RECORDING -> R.string.added_start_recording
            STOP_RECORDING -> R.string.added_stop_recording
            TAKE_PHOTO -> R.string.added_take_photo
            TIMED_INTERVAL_SHOT -> R.string.added_time_interval
        }
    }

    /**
     * Matches exactly the two constants returned by getAircraftActionList.
     */
    fun isAircraftAction(): Boolean {
        return (this == AIRCRAFT_ROTATE || this == HOVER)
    }

    fun isIntervalAction(): Boolean {
        return (this == DISTANCE_INTERVAL_SHOT || this == TIMED_INTERVAL_SHOT)
    }

    /**
     * True for nine of the twelve constants: all except the two interval shots and EXIT.
     */
    fun isReachPointAction(): Boolean {
        return (!isIntervalAction() && this != EXIT)
    }

    /**
     * hasSliderOnly and hasTextOnly never both hold. EXIT, FIXED_ANGLE_SHOT, HOVER and
     * STOP_RECORDING satisfy neither.
     */
    fun hasSliderOnly(): Boolean {
        return (this == AIRCRAFT_ROTATE || this == CAMERA_ZOOM || this == DISTANCE_INTERVAL_SHOT || this == GIMBAL_PITCH_ROTATION || this == TIMED_INTERVAL_SHOT)
    }

    fun hasTextOnly(): Boolean {
        return (this == CREATE_FOLDER || this == START_RECORDING || this == TAKE_PHOTO)
    }

    companion object {
        /**
         * Maps an action function name as read by the SingleWaypointAction parser. Only three
         * names are recognized, with startTimeLapse also giving TAKE_PHOTO, and every other string
         * becomes EXIT.
         */
        fun fromDji(text: String): WaypointActionType {
            return when (text) {
                "hover" -> HOVER
                "gimbalRotate" -> GIMBAL_PITCH_ROTATION
                "startTimeLapse" -> TAKE_PHOTO
                else -> EXIT
            }
        }

        /**
         * Inverts sdkMode for the nine constants whose SDK type is not UNKNOWN. START_TIME_LAPSE
         * also maps to TAKE_PHOTO, while UNKNOWN and any unlisted value fall to EXIT.
         */
        fun fromDji(type: WaylineActionType): WaypointActionType {
            return when(type) {
                WaylineActionType.TAKE_PHOTO -> TAKE_PHOTO
                WaylineActionType.START_RECORD -> START_RECORDING
                WaylineActionType.STOP_RECORD -> STOP_RECORDING
                WaylineActionType.ZOOM -> CAMERA_ZOOM
                WaylineActionType.CUSTOM_DIR_NAME -> CREATE_FOLDER
                WaylineActionType.GIMBAL_ROTATE -> GIMBAL_PITCH_ROTATION
                WaylineActionType.HOVER -> HOVER
                WaylineActionType.ROTATE_YAW -> AIRCRAFT_ROTATE
                WaylineActionType.ORIENTED_PHOTO -> FIXED_ANGLE_SHOT
                WaylineActionType.START_TIME_LAPSE -> TAKE_PHOTO
                else -> EXIT
            }
        }

        /**
         * Each list call builds a new list. The aircraft and payload lists together hold all
         * twelve constants once each, while the area list repeats the two interval shots from the
         * payload list.
         */
        fun getAircraftActionList(): List<WaypointActionType> {
            return listOf(
                HOVER,
                AIRCRAFT_ROTATE
            )
        }

        fun getAreaAdvancedSettingsList(): List<WaypointActionType> {
            return listOf(
                TIMED_INTERVAL_SHOT,
                DISTANCE_INTERVAL_SHOT
            )
        }

        /**
         * Holds ten constants, every one except HOVER and AIRCRAFT_ROTATE, in the order written
         * here.
         */
        fun getPayloadActionList(): List<WaypointActionType> {
            return listOf(
                TAKE_PHOTO,
                FIXED_ANGLE_SHOT,
                START_RECORDING,
                STOP_RECORDING,
                GIMBAL_PITCH_ROTATION,
                CAMERA_ZOOM,
                TIMED_INTERVAL_SHOT,
                DISTANCE_INTERVAL_SHOT,
                EXIT,
                CREATE_FOLDER
            )
        }
    }
}
