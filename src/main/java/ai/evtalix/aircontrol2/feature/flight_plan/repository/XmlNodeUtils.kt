/*
 * Builds the two XML mission files with a small builder: XmlNodeScope lets a string literal act as
 * an element call and a unary plus add text. XmlNodeUtils uses it to write the root, the mission
 * settings, the area template folder and one folder per flight line. Callers start with initFile
 * and fill the Document inside its block, calling missionConfig, createAreaTemplateFolder or the
 * wayline folder builders in the order the elements must appear. Each call appends to the node of
 * the scope it runs in. Heights and speeds from AreaFlightPlan are taken as feet and mph and
 * converted as they are written.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.options.MissionCompletionOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionLensTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointPitchRotateTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import ai.evtalix.aircontrol2.util.ext.convertFeetToMeters
import ai.evtalix.aircontrol2.util.ext.convertMphToMetersPerSecond

import org.redundent.kotlin.xml.Namespace
import org.redundent.kotlin.xml.Node
import org.redundent.kotlin.xml.xml

/**
 * Builder scope of the KML/WPML writers: `"tag"(wpmlNamespace) { +text }` adds a child element
 * holding the text to the node this scope wraps.
 */
class XmlNodeScope(val node: Node) {
    /**
     * The receiver string is the tag name. A null namespace leaves the element unprefixed, and the
     * default empty block leaves it empty.
     */
    operator fun String.invoke(namespace: Namespace? = null, init: XmlNodeScope.() -> Unit = {}) {
        // The child node gets its own scope, so string calls inside init nest under the new
        // element rather than under its parent.
        node.element(this, namespace) { XmlNodeScope(this).init() }
    }

    /**
     * Adds the string as the text of the wrapped node. The coordinates and every wpml value are
     * written this way.
     */
    operator fun String.unaryPlus() {
        node.text(this)
    }
}

/**
 * Writes the elements of template.kml and waylines.wpml in the order the readers beside this file
 * (ParseAreaTemplate*Consumer, AreaTemplateConsumer, KmlRootReader, FolderReader, PlacemarkReader)
 * consume them. Heights and distances are written in meters and speeds in m/s.
 */
object XmlNodeUtils {
    /**
     * initFile declares this namespace on the root, so each element built with it is written with
     * the wpml prefix.
     */
    val wpmlNamespace = Namespace("wpml", "http://www.dji.com/wpmz/1.0.2")
    private const val KML_NAMESPACE = "http://www.opengis.net/kml/2.2"

    /**
     * The kml root with its Document; the block fills the Document.
     */
    fun initFile(block: XmlNodeScope.() -> Unit): Node = xml("kml", encoding = "UTF-8") {
        // KML is the default namespace, so elements written without a namespace, such as Folder
        // and Placemark, fall into it.
        xmlns = KML_NAMESPACE
        namespace(wpmlNamespace)
        element("Document") { XmlNodeScope(this).block() }
    }

    /**
     * Any value is written through toString, so a Double 5.0 appears as "5.0" and an Int 0 as "0".
     */
    private fun XmlNodeScope.wpml(tag: String, value: Any) = tag(wpmlNamespace) { +value.toString() }

    /**
     * Booleans are written as 1 or 0.
     */
    private fun Boolean.flag() = if (this) 1 else 0

    /**
     * The receiver is taken as feet and written as meters.
     */
    private fun Double.meters() = convertFeetToMeters()

    fun XmlNodeScope.missionConfig(areaFlightPlan: AreaFlightPlan) {
        "missionConfig"(wpmlNamespace) {
            wpml("flyToWaylineMode", "safely")
            // The when lists every completion option and has no else, so a new option fails to
            // compile until it is mapped here.
            wpml(
                "finishAction", when (areaFlightPlan.completionActionType) {
                    MissionCompletionOption.HOVER -> "noAction"
                    MissionCompletionOption.LAND -> "autoLand"
                    MissionCompletionOption.RETURN_TO_START_HOVER -> "gotoFirstWaypoint"
                    MissionCompletionOption.RTH -> "goHome"
                }
            )
            wpml("exitOnRCLost", "executeLostAction")
            wpml("executeRCLostAction", "goBack")
            wpml("takeOffSecurityHeight", areaFlightPlan.safeTakeoffAltitude.convertFeetToMeters())
            // Speed is held in mph, so 10 mph is written as about 4.47.
            wpml("globalTransitionalSpeed", areaFlightPlan.speed.convertMphToMetersPerSecond())
            "droneInfo"(wpmlNamespace) {
                wpml("droneEnumValue", areaFlightPlan.selectedDroneType.waylineDroneType.value())
                wpml("droneSubEnumValue", areaFlightPlan.selectedCameraModel.subTypeEnum)
            }
            "payloadInfo"(wpmlNamespace) {
                wpml("payloadEnumValue", areaFlightPlan.selectedCameraModel.sdkPayload.value())
                // The payload position is 0 here and in every wayline action below.
                wpml("payloadPositionIndex", 0)
            }
        }
    }

    /**
     * ASL heights are given against EGM96, AGL heights against the ground, and ALT heights against
     * the take-off point.
     */
    private fun heightMode(mode: WaypointMissionAltitudeModeOption) = when (mode) {
        WaypointMissionAltitudeModeOption.ASL -> "EGM96"
        WaypointMissionAltitudeModeOption.AGL -> "aboveGroundLevel"
        WaypointMissionAltitudeModeOption.ALT -> "relativeToStartPoint"
    }

    /**
     * The area template folder; the block writes the polygon vertices as the text of its
     * LinearRing coordinates.
     */
    fun XmlNodeScope.createAreaTemplateFolder(areaFlightPlan: AreaFlightPlan, vertices: XmlNodeScope.() -> Unit) {
        // isOrtho selects the 2D mapping template. Otherwise a 3D template is written, with
        // oblique pitch, speed and overlaps.
        val isOrtho = areaFlightPlan.isOrthoCollection
        val altitudeInfo = areaFlightPlan.altitudeInfo
        "Folder" {
            wpml("templateType", if (isOrtho) "mapping2d" else "mapping3d")
            wpml("templateId", 0)
            "waylineCoordinateSysParam"(wpmlNamespace) {
                wpml("coordinateMode", "WGS84")
                wpml("heightMode", heightMode(altitudeInfo.altitudeMode))
                wpml("globalShootHeight", altitudeInfo.templateGlobalShootHeight.meters())
            }
            wpml("autoFlightSpeed", areaFlightPlan.speed.convertMphToMetersPerSecond())
            "Placemark" {
                wpml("caliFlightEnable", 0)
                // Ortho templates carry the elevation-optimization and smart-oblique flags, while
                // 3D templates carry the oblique gimbal pitch instead.
                if (isOrtho) {
                    wpml("elevationOptimizeEnable", areaFlightPlan.hasElevationOptimization.flag())
                    wpml("smartObliqueEnable", areaFlightPlan.hasSmartOblique.flag())
                    wpml("facadeWaylineEnable", 0)
                    wpml("isLookAtSceneSet", 0)
                } else {
                    wpml("inclinedGimbalPitch", altitudeInfo.obliqueGimbalPitch)
                }
                // Only TIMED_INTERVAL_SHOT gives "time"; any other photo mode is written as
                // "distance".
                wpml("shootType", if (areaFlightPlan.photoMode == WaypointActionType.TIMED_INTERVAL_SHOT) "time" else "distance")
                wpml("direction", areaFlightPlan.courseAngle)
                wpml("margin", areaFlightPlan.margin.convertFeetToMeters())
                if (!isOrtho) {
                    wpml("inclinedFlightSpeed", areaFlightPlan.obliqueSpeed.convertMphToMetersPerSecond())
                }
                "overlap"(wpmlNamespace) {
                    // Lidar and camera overlaps reuse the same frontal and side ratios, so both
                    // payload kinds get identical values.
                    wpml("orthoLidarOverlapH", areaFlightPlan.frontalOverlapRatio)
                    wpml("orthoLidarOverlapW", areaFlightPlan.sideOverlapRatio)
                    wpml("orthoCameraOverlapH", areaFlightPlan.frontalOverlapRatio)
                    wpml("orthoCameraOverlapW", areaFlightPlan.sideOverlapRatio)
                    // The inclined overlaps are added only for 3D templates.
                    if (!isOrtho) {
                        wpml("inclinedLidarOverlapH", areaFlightPlan.obliqueFrontalOverlapRatio)
                        wpml("inclinedLidarOverlapW", areaFlightPlan.obliqueSideOverlapRatio)
                        wpml("inclinedCameraOverlapH", areaFlightPlan.obliqueFrontalOverlapRatio)
                        wpml("inclinedCameraOverlapW", areaFlightPlan.obliqueSideOverlapRatio)
                    }
                }
                "Polygon" {
                    "outerBoundaryIs" {
                        "LinearRing" {
                            "coordinates"(init = vertices)
                        }
                    }
                }
                // Both heights go through meters(), so they are held in feet like the global shoot
                // height.
                wpml("ellipsoidHeight", altitudeInfo.templateEllipsoidHeight.meters())
                wpml("height", altitudeInfo.templatePlacemarkHeight.meters())
                if (isOrtho) {
                    // The heading block is written only when a custom camera angle is set. Its
                    // angle is written even when the mode is followWayline.
                    if (areaFlightPlan.hasCustomCameraAngle) {
                        "mappingHeadingParam"(wpmlNamespace) {
                            wpml("mappingHeadingMode", if (areaFlightPlan.aircraftRotateType == WaypointAircraftYawOption.DEFINED) "fixed" else "followWayline")
                            wpml("mappingHeadingAngle", areaFlightPlan.definedRotateYaw)
                        }
                    }
                    // gimbalPitchAngle is left out unless the pitch type is DEFINED.
                    if (areaFlightPlan.gimbalPitchRotationType == WaypointPitchRotateTypeOption.DEFINED) {
                        wpml("gimbalPitchAngle", areaFlightPlan.definedGimbalPitch)
                    }
                }
            }
            "payloadParam"(wpmlNamespace) {
                wpml("payloadPositionIndex", 0)
                wpml("dewarpingEnable", 0)
                wpml("returnMode", "singleReturnStrongest")
                wpml("samplingRate", 240000)
                wpml("scanningMode", "repetitive")
                wpml("modelColoringEnable", 0)
                // Each selected lens becomes "ir" if it is thermal and "wide" otherwise, joined
                // with commas. A thermal lens followed by any other lens gives "ir,wide", and an
                // empty selection writes empty text.
                wpml("imageFormat", areaFlightPlan.selectedLensTypes.joinToString(",") {
                    if (it == WaypointMissionLensTypeOption.THERMAL) "ir" else "wide"
                })
            }
        }
    }

    /**
     * The ortho grid is flown as wayline 0 at the main speed with the defined gimbal pitch. The
     * heading is fixed only when the yaw option is DEFINED; otherwise null makes the aircraft
     * follow the wayline.
     */
    fun XmlNodeScope.createOrthoWaylineFolder(areaFlightPlan: AreaFlightPlan, segment: List<FlightPlanMapPointInfo>) =
        waylineFolder(
            areaFlightPlan,
            0,
            areaFlightPlan.speed,
            areaFlightPlan.definedGimbalPitch,
            if (areaFlightPlan.aircraftRotateType == WaypointAircraftYawOption.DEFINED) areaFlightPlan.definedRotateYaw else null,
            areaFlightPlan.orthoTimeLapseInterval,
            areaFlightPlan.orthoDistanceInterval,
            segment,
        )

    /**
     * Each oblique pass uses the caller's course angle as a fixed heading, so its heading is never
     * null. The caller must give each pass its own waylineId so the action group ids stay apart.
     */
    fun XmlNodeScope.createObliqueWaylineFolder(
        areaFlightPlan: AreaFlightPlan,
        courseAngle: Int,
        waylineId: Int,
        segment: List<FlightPlanMapPointInfo>,
    ) = waylineFolder(
        areaFlightPlan,
        waylineId,
        areaFlightPlan.obliqueSpeed,
        areaFlightPlan.altitudeInfo.obliqueGimbalPitch,
        courseAngle,
        areaFlightPlan.obliqueTimeLapseInterval,
        areaFlightPlan.obliqueDistanceInterval,
        segment,
    )

    /**
     * One executable wayline: the gimbal is set and the interval shots start at the first point,
     * and stop at the last one. A null heading follows the wayline.
     */
    private fun XmlNodeScope.waylineFolder(
        areaFlightPlan: AreaFlightPlan,
        waylineId: Int,
        speedMph: Double,
        gimbalPitch: Int,
        heading: Int?,
        timeInterval: Double,
        distanceInterval: Double,
        segment: List<FlightPlanMapPointInfo>,
    ) {
        val altitudeInfo = areaFlightPlan.altitudeInfo
        val isTimed = areaFlightPlan.photoMode == WaypointActionType.TIMED_INTERVAL_SHOT
        "Folder" {
            wpml("templateId", 0)
            // Only ASL heights execute as WGS84; AGL and ALT both execute relative to the start
            // point.
            wpml("executeHeightMode", if (altitudeInfo.altitudeMode == WaypointMissionAltitudeModeOption.ASL) "WGS84" else "relativeToStartPoint")
            wpml("waylineId", waylineId)
            wpml("autoFlightSpeed", speedMph.convertMphToMetersPerSecond())
            // Writes one Placemark per point, with index equal to the point's position in segment.
            // Coordinates are written as "longitude,latitude" with no altitude, and every point
            // shares the same execute height and speed.
            segment.forEachIndexed { index, point ->
                "Placemark" {
                    "Point" {
                        "coordinates" { +"${point.longitude},${point.latitude}" }
                    }
                    wpml("index", index)
                    wpml("executeHeight", altitudeInfo.waylineExecuteHeight.meters())
                    wpml("waypointSpeed", speedMph.convertMphToMetersPerSecond())
                    "waypointHeadingParam"(wpmlNamespace) {
                        wpml("waypointHeadingMode", if (heading != null) "fixed" else "followWayline")
                        wpml("waypointHeadingAngle", heading ?: 0)
                    }
                    "waypointTurnParam"(wpmlNamespace) {
                        // The aircraft stops at each point before it turns, with no damping
                        // distance.
                        wpml("waypointTurnMode", "toPointAndStopWithDiscontinuityCurvature")
                        wpml("waypointTurnDampingDist", 0)
                    }
                    wpml("useStraightLine", 1)
                    // The first point opens the shooting group and the last point closes it. With
                    // a single point, index 0 is also the last index, so only the opening group is
                    // written. An empty segment writes no placemarks and no groups.
                    if (index == 0) {
                        "actionGroup"(wpmlNamespace) {
                            // Group ids are 2 × waylineId and 2 × waylineId + 1, so wayline 3 uses
                            // 6 and 7, and distinct waylines never share an id.
                            wpml("actionGroupId", waylineId * 2)
                            wpml("actionGroupStartIndex", 0)
                            wpml("actionGroupEndIndex", segment.lastIndex)
                            wpml("actionGroupMode", "sequence")
                            "actionTrigger"(wpmlNamespace) {
                                // The group repeats across the whole segment, triggered every
                                // timeInterval in timed mode and every distanceInterval otherwise.
                                // The same value is written as the minimum shoot interval below.
                                wpml("actionTriggerType", if (isTimed) "multipleTiming" else "multipleDistance")
                                wpml("actionTriggerParam", if (isTimed) timeInterval else distanceInterval)
                            }
                            "action"(wpmlNamespace) {
                                // The actions run in sequence, so the gimbal reaches its absolute
                                // pitch before the time-lapse starts.
                                wpml("actionId", 0)
                                wpml("actionActuatorFunc", "gimbalRotate")
                                "actionActuatorFuncParam"(wpmlNamespace) {
                                    wpml("gimbalRotateMode", "absoluteAngle")
                                    wpml("gimbalPitchRotateEnable", 1)
                                    wpml("gimbalPitchRotateAngle", gimbalPitch)
                                    wpml("payloadPositionIndex", 0)
                                }
                            }
                            "action"(wpmlNamespace) {
                                wpml("actionId", 1)
                                wpml("actionActuatorFunc", "startTimeLapse")
                                "actionActuatorFuncParam"(wpmlNamespace) {
                                    wpml("payloadPositionIndex", 0)
                                    wpml("useGlobalPayloadLensIndex", 1)
                                    wpml("minShootInterval", if (isTimed) timeInterval else distanceInterval)
                                }
                            }
                        }
                    } else if (index == segment.lastIndex) {
                        "actionGroup"(wpmlNamespace) {
                            // A reachPoint trigger on the last point stops the time-lapse started
                            // at index 0.
                            wpml("actionGroupId", waylineId * 2 + 1)
                            wpml("actionGroupStartIndex", index)
                            wpml("actionGroupEndIndex", index)
                            wpml("actionGroupMode", "sequence")
                            "actionTrigger"(wpmlNamespace) {
                                wpml("actionTriggerType", "reachPoint")
                            }
                            "action"(wpmlNamespace) {
                                wpml("actionId", 0)
                                wpml("actionActuatorFunc", "stopTimeLapse")
                                "actionActuatorFuncParam"(wpmlNamespace) {
                                    wpml("payloadPositionIndex", 0)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
