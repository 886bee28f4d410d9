/*
 * Reads a mission configuration element with a streaming Konsumer and keeps five settings:
 * climb-to-start, completion action, safe takeoff height in feet, drone type and camera model. The
 * secondary constructor reads the children in the order they must appear, and reads past the
 * values it does not keep before skipping whatever is left. The no-argument constructor leaves the
 * defaults set on the fields.
 */
package ai.evtalix.aircontrol2.models.flight_plan.xml

import ai.evtalix.aircontrol2.models.flight_plan.options.MissionCompletionOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionCameraModelOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionDroneTypeOption
import ai.evtalix.aircontrol2.util.ext.convertMetersToFeet
import com.gitlab.mvysny.konsumexml.Konsumer
import com.gitlab.mvysny.konsumexml.childInt
import kotlin.math.roundToInt

class MissionConfigXml() {
    var missionCompletionOption: MissionCompletionOption = MissionCompletionOption.RTH
        private set
    var safeTakeoffHeight: Int = 66 // in feet
        private set
    var selectedCameraModel: WaypointMissionCameraModelOption = WaypointMissionCameraModelOption.UNKNOWN
        private set
    var selectedDroneType: WaypointMissionDroneTypeOption = WaypointMissionDroneTypeOption.UNKNOWN
        private set
    var climbToStartEnabled = false
        private set

    constructor(konsumer: Konsumer) : this() {
        // True only for the exact text pointToPoint, and any other mode gives false.
        climbToStartEnabled = konsumer.childText("flyToWaylineMode") == "pointToPoint"
        missionCompletionOption = MissionCompletionOption.fromDjiTemplate(konsumer.childText("finishAction"))
        // These values are read only to move past them in order.
        konsumer.childText("exitOnRCLost")
        konsumer.childText("executeRCLostAction")
        // Meters are converted to feet and rounded to the nearest whole number, so a converted
        // 65.6 becomes 66.
        safeTakeoffHeight = konsumer.childText("takeOffSecurityHeight").toDouble().convertMetersToFeet().roundToInt()
        konsumer.childTextOrNull("takeOffRefPoint")
        konsumer.childTextOrNull("takeOffRefPointAGLHeight")
        konsumer.childText("globalTransitionalSpeed")
        konsumer.childTextOrNull("globalRTHHeight")
        konsumer.child("droneInfo") {
            val droneEnum = childInt("droneEnumValue")
            selectedDroneType = WaypointMissionDroneTypeOption.fromDjiTemplate(droneEnum)
            // The camera model depends on the drone type just resolved from droneEnumValue, so
            // this line must come after it.
            selectedCameraModel = WaypointMissionCameraModelOption.fromDji(selectedDroneType, childInt("droneSubEnumValue"))
        }
        konsumer.skipContents()
    }
}
