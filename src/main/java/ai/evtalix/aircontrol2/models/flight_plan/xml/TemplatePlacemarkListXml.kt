/*
 * Turns each Placemark in a waypoint template into a SingleFlightPlanWaypoint, reading position,
 * heights in feet, speed in mph, heading, turn mode, gimbal pitch and action groups. Each
 * placemark is parsed in element order, and optional elements fall back to defaults. An
 * interval-shot action group records its end index in a variable shared across placemarks, and
 * when the placemark with that index is parsed it gets an EXIT action ahead of its other actions.
 * The whole sequence is collected into waypointList when construction finishes.
 */
package ai.evtalix.aircontrol2.models.flight_plan.xml

import ai.evtalix.aircontrol2.models.flight_plan.options.RotationDirectionType
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointTravelType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.SingleWaypointAction
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import ai.evtalix.aircontrol2.util.ext.convertMetersPerSecondToMph
import ai.evtalix.aircontrol2.util.ext.convertMetersToFeet
import com.gitlab.mvysny.konsumexml.Konsumer
import com.gitlab.mvysny.konsumexml.childInt

class TemplatePlacemarkListXml() {
    var waypointList: List<SingleFlightPlanWaypoint> = listOf()
        private set

    constructor(konsumer: Konsumer) : this() {
        // Index of the waypoint that must receive an EXIT action, where -1 means none is pending.
        // It keeps its value from one placemark to the next.
        var needsExitActionIndex = -1
        waypointList = konsumer.childrenSequence("Placemark") {
            val actionList: MutableList<SingleWaypointAction> = mutableListOf()
            var waypointAircraftYawOption: WaypointAircraftYawOption = WaypointAircraftYawOption.ALONG_ROUTE
            var waypointHeadingPath = RotationDirectionType.AUTO
            var latitude = 36.0710395
            var longitude = -75.7127009
            var waypointTravelType: WaypointTravelType = WaypointTravelType.STRAIGHT_ROUTE_WITH_STOPS
            this.child("Point") {
                // coordinates are "longitude,latitude"
                val lonLatString = childText("coordinates")
                // For "12.5,48.1" longitude becomes 12.5 and latitude becomes 48.1, which replaces
                // the fallback values above.
                val split = lonLatString.split(",")
                latitude = split.last().toDouble()
                longitude = split.first().toDouble()
            }
            val waypointId = childInt("index")
            val waypointElevation = this.childText("ellipsoidHeight").toDouble().convertMetersToFeet()
            val waypointHeight = this.childText("height").toDouble().convertMetersToFeet()
            // Each useGlobal flag is true only for the text 1, so a missing element gives false.
            val useGlobalFlightHeightFlag = this.childTextOrNull("useGlobalHeight") == "1"
            val useGlobalSpeedFlag = this.childTextOrNull("useGlobalSpeed") == "1"
            // Meters per second are converted to mph when the element is present.
            val waypointSpeed = this.childTextOrNull("waypointSpeed")?.toDouble()?.convertMetersPerSecondToMph()
                ?: 33.5 // default speed in mph (about 15 m/s)
            val useGlobalHeadingFlag = this.childTextOrNull("useGlobalHeadingParam") == "1"
            var waypointHeadingAngle = 0
            this.childOrNull("waypointHeadingParam") {
                waypointAircraftYawOption = WaypointAircraftYawOption.fromDji(childText("waypointHeadingMode"))
                waypointHeadingAngle = childInt("waypointHeadingAngle")
                // point of interest is read but not used
                childText("waypointPoiPoint")
                waypointHeadingPath = RotationDirectionType.fromDJI(childText("waypointHeadingPathMode"))
                skipContents()
            }
            val useGlobalTurnParamFlag = this.childTextOrNull("useGlobalTurnParam") == "1"
            // This turn mode is the fallback used when no waypointTurnParam element exists.
            var waypointTurnMode = "toPointAndStopWithDiscontinuityCurvature"
            this.childOrNull("waypointTurnParam") {
                waypointTurnMode = childText("waypointTurnMode")
                skipContents()
            }
            val gimbalPitchAngle = this.childTextOrNull("gimbalPitchAngle")?.toInt() ?: 0
            val hasOutsideTurnParamOnFlag = childInt("useStraightLine") == 1
            // Straight lines are requested only when the waypoint uses its own turn settings and
            // useStraightLine is 1.
            val useStraightLineForDJI = !useGlobalTurnParamFlag && hasOutsideTurnParamOnFlag
            // With global turn settings the default STRAIGHT_ROUTE_WITH_STOPS is kept, and
            // otherwise the type is derived from the turn mode and the straight-line flag.
            waypointTravelType = if (!useGlobalTurnParamFlag) {
                WaypointTravelType.fromGlobalDJI(waypointTurnMode, useStraightLineForDJI)
            } else {
                waypointTravelType
            }

            // The index was set by an earlier placemark's interval group, so the EXIT comes before
            // this waypoint's own actions.
            if (needsExitActionIndex == waypointId) {
                actionList.add(SingleWaypointAction(WaypointActionType.EXIT))
            }
            actionList.addAll(this.childrenSequence("actionGroup") {
                // Group id, start index and mode are read only to advance past them.
                childInt("actionGroupId")
                childInt("actionGroupStartIndex")
                val actionGroupEndIndex = childInt("actionGroupEndIndex")
                childText("actionGroupMode")
                var actions: List<SingleWaypointAction> = listOf()
                var actionTriggerType: String? = null
                this.child("actionTrigger") {
                    actionTriggerType = childText("actionTriggerType")
                    val action = when (actionTriggerType) {
                        "multipleDistance" -> SingleWaypointAction(WaypointActionType.DISTANCE_INTERVAL_SHOT)
                        "multipleTiming" -> SingleWaypointAction(WaypointActionType.TIMED_INTERVAL_SHOT)
                        else -> SingleWaypointAction(WaypointActionType.EXIT)
                    }
                    // Only an action whose type reports isIntervalAction is kept, and it carries
                    // actionTriggerParam as its integer data.
                    if (action.type.isIntervalAction()) {
                        actions = listOf(action.updateIntData(childInt("actionTriggerParam")))
                        // the interval shot ends at the group's last waypoint
                        needsExitActionIndex = actionGroupEndIndex
                    }
                }
                // Without an interval trigger, the group's own action elements are parsed instead.
                if (actions.isEmpty()) {
                    actions = childrenSequence("action") {
                        SingleWaypointAction(this)
                    }.toList()
                }
                skipContents()
                // Each group yields a list, and these lists are flattened into one list in group
                // order.
                return@childrenSequence actions
            }.flatten().toList())
            // Skips any remaining placemark children so the next Placemark starts cleanly.
            skipContents()
            // The fifth argument is height minus ellipsoidHeight, both in feet, so 100 and 30 give
            // 70.
            val result = SingleFlightPlanWaypoint(
                actionList,
                waypointHeadingAngle,
                waypointAircraftYawOption,
                waypointHeadingPath,
                waypointHeight - waypointElevation,
                gimbalPitchAngle,
                waypointId,
                latitude,
                longitude,
                waypointHeight,
                waypointSpeed,
                useGlobalHeadingFlag,
                useGlobalFlightHeightFlag,
                useGlobalSpeedFlag,
                useGlobalTurnParamFlag,
                waypointTravelType,
            )
            // The trailing toList parses every placemark now rather than lazily.
            return@childrenSequence result
        }.toList()
    }
}
