/*
 * Converts area and waypoint flight plans to and from KML-style XML. The two create methods build
 * a document with the XmlNodeUtils builders and pretty-print it. The three parse methods stream a
 * file with konsume-xml. Each parse method creates Ref holders seeded with defaults and hands them
 * to a root consumer, which fills them while walking the kml element. It then closes the reader
 * and folds the values into model objects through chained update calls.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.feature.flight_plan.repository.XmlNodeUtils.createAreaTemplateFolder
import ai.evtalix.aircontrol2.feature.flight_plan.repository.XmlNodeUtils.createObliqueWaylineFolder
import ai.evtalix.aircontrol2.feature.flight_plan.repository.XmlNodeUtils.createOrthoWaylineFolder
import ai.evtalix.aircontrol2.feature.flight_plan.repository.XmlNodeUtils.initFile
import ai.evtalix.aircontrol2.feature.flight_plan.repository.XmlNodeUtils.missionConfig
import ai.evtalix.aircontrol2.feature.flight_plan.repository.XmlNodeUtils.wpmlNamespace
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.WaypointExecutionActionInfo
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPath
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.options.GimbalControlOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionLensTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointPitchRotateTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointTravelType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import ai.evtalix.aircontrol2.models.flight_plan.xml.MissionConfigXml
import ai.evtalix.aircontrol2.models.flight_plan.xml.TemplatePlacemarkListXml

import com.gitlab.mvysny.konsumexml.konsumeXml

import java.io.File
import java.util.Date

import kotlin.jvm.internal.Ref

import org.redundent.kotlin.xml.PrintOptions

/**
 * Holds no state besides printOptions; every parse method keeps its results in locals, so calls do
 * not interfere with each other.
 */
class FlightPlanXmlRepositoryImpl : FlightPlanXmlRepository {
    /**
     * Shared by both create methods: pretty output with a two-space indent, text elements kept on
     * one line, and empty elements written with separate open and close tags.
     */
    private val printOptions = PrintOptions(pretty = true, singleLineTextElements = true, useSelfClosingTags = false, indent = "  ")
    /**
     * Writes a template document. createTime comes from the caller, while updateTime is the
     * current clock in epoch milliseconds, so two calls with the same inputs still differ in
     * updateTime.
     */
    override fun createTemplateContents(
        createdTimestamp: Long,
        areaFlightPlan: AreaFlightPlan,
        polygonVertexList: List<FlightPlanMapPointInfo>,
    ) = initFile {
        "createTime"(wpmlNamespace) { +createdTimestamp.toString() }
        "updateTime"(wpmlNamespace) { +Date().time.toString() }
        // The mission config is emitted before the template folder, which fixes the element order
        // in the output.
        missionConfig(areaFlightPlan)
        createAreaTemplateFolder(areaFlightPlan) {
            // Each vertex becomes a "longitude,latitude,0" text line, so a point at longitude 8.5
            // and latitude 47.3 gives "8.5,47.3,0"; an empty list leaves the folder with no
            // coordinates.
            polygonVertexList.forEach {
                +"${it.longitude},${it.latitude},0"
            }
        }
    }.toString(printOptions)

    /**
     * Builds the wayline document from an already computed flight path, with segment1 written as
     * the orthographic pass.
     */
    override fun createWaylineContents(
        areaFlightPath: AreaFlightPath,
        areaFlightPlan: AreaFlightPlan
    ) = initFile {
        missionConfig(areaFlightPlan)
        createOrthoWaylineFolder(areaFlightPlan, areaFlightPath.segment1)
        // Oblique folders are added only when the plan is not an ortho collection; each one pairs
        // an index with a segment and that segment's course angle.
        if (!areaFlightPlan.isOrthoCollection) {
            // Indexes 1 to 4 map to segments 2 to 5, in that order.
            createObliqueWaylineFolder(
                areaFlightPlan,
                areaFlightPath.segment2CourseAngle,
                1,
                areaFlightPath.segment2
            )
            createObliqueWaylineFolder(
                areaFlightPlan,
                areaFlightPath.segment3CourseAngle,
                2,
                areaFlightPath.segment3
            )
            createObliqueWaylineFolder(
                areaFlightPlan,
                areaFlightPath.segment4CourseAngle,
                3,
                areaFlightPath.segment4
            )
            createObliqueWaylineFolder(
                areaFlightPlan,
                areaFlightPath.segment5CourseAngle,
                4,
                areaFlightPath.segment5
            )
        }
    }.toString(printOptions)

    /**
     * Parses an area template into a plan plus the polygon vertices. Each Ref is a mutable box
     * that the root consumer writes into. A seeded value remains when the consumer leaves its
     * holder untouched, and unseeded Int, Long and Boolean refs start at 0 or false.
     */
    override fun parseAreaTemplate(file: File): Pair<AreaFlightPlan, List<FlightPlanMapPointInfo>> {
        val kon = file.konsumeXml()
        val polygonVertexList = mutableListOf<FlightPlanMapPointInfo>()
        val parsedAltitudeMode = Ref.ObjectRef<WaypointMissionAltitudeModeOption>().apply { element = WaypointMissionAltitudeModeOption.ALT }
        val parsedPitchMode = Ref.ObjectRef<WaypointAircraftYawOption>().apply { element = WaypointAircraftYawOption.ALONG_ROUTE }
        val parsedEdgeDistance = Ref.IntRef()
        val parsedPlanTimestamp = Ref.LongRef()
        val parsedRcGimbalPitchRotateAngle = Ref.IntRef().apply { element = -90 }
        val parsedRcGimbalYawRotateAngle = Ref.IntRef()
        val parsedGlobalShootHeightN1 = Ref.DoubleRef().apply { element = 39.4 }
        val parsedRcPitchAngleN1 = Ref.IntRef().apply { element = 80 }
        val parsedWaypointYawMode = Ref.ObjectRef<WaypointPitchRotateTypeOption>().apply { element = WaypointPitchRotateTypeOption.DEFINED }
        val parsedWaypointGimbalPitchAngleN1 = Ref.BooleanRef()
        val parsedOverlapDisplay = Ref.BooleanRef().apply { element = true }
        val parsedOrthoCollection = Ref.BooleanRef()
        val parsedHideSideAndLeadInLines = Ref.BooleanRef().apply { element = true }
        val parsedUseMinReserveBatteryPercent = Ref.IntRef()
        val parsedReserveBatteryPercent = Ref.IntRef().apply { element = 70 }
        val parsedTargetHeight = Ref.IntRef().apply { element = -40 }
        val parsedMinReserveBatteryPercent = Ref.IntRef().apply { element = 60 }
        val parsedLenshalfdiagonal = Ref.DoubleRef().apply { element = 33.5 }
        val parsedActionType = Ref.ObjectRef<WaypointActionType>().apply { element = WaypointActionType.TIMED_INTERVAL_SHOT }
        // Lens types gathered from the placemark segments; they are later passed on as the
        // selected lens types.
        val parsedPlacemarkSegmentList = mutableListOf<WaypointMissionLensTypeOption>()
        val parsedMaxFlightHeight = Ref.IntRef().apply { element = 70 }
        val parsedAutoFlightSpeed = Ref.DoubleRef().apply { element = 33.5 }
        val parsedShootHeight = Ref.DoubleRef().apply { element = 39.4 }
        val parsedGlobalShootHeight = Ref.DoubleRef().apply { element = 39.4 }
        val parsedMissionConfig = Ref.ObjectRef<MissionConfigXml>().apply { element = MissionConfigXml() }
        // The root element must be named kml, since konsume-xml throws on a different element
        // name.
        kon.child("kml") {
            ParseAreaTemplateRootConsumer(
                parsedPlanTimestamp,
                parsedMissionConfig,
                parsedOverlapDisplay,
                parsedAutoFlightSpeed,
                parsedAltitudeMode,
                parsedGlobalShootHeight,
                parsedHideSideAndLeadInLines,
                parsedOrthoCollection,
                parsedTargetHeight,
                parsedActionType,
                parsedEdgeDistance,
                parsedUseMinReserveBatteryPercent,
                parsedLenshalfdiagonal,
                parsedGlobalShootHeightN1,
                parsedShootHeight,
                parsedRcGimbalPitchRotateAngle,
                parsedRcPitchAngleN1,
                parsedMaxFlightHeight,
                parsedReserveBatteryPercent,
                parsedMinReserveBatteryPercent,
                polygonVertexList,
                parsedWaypointYawMode,
                parsedWaypointGimbalPitchAngleN1,
                parsedPitchMode,
                parsedRcGimbalYawRotateAngle,
                parsedPlacemarkSegmentList
            ).invoke(this)
        }
        // Closing after the child block releases the underlying reader.
        kon.close()
        // Overlap display survives only when ortho collection is off: overlap true with ortho true
        // gives false.
        parsedOverlapDisplay.element = (parsedOverlapDisplay.element && !parsedOrthoCollection.element)
        // Thermal cameras always give true. Otherwise the flag is true only when the speed and
        // lens half-diagonal values are equal: both left at 33.5 gives true, while 33.5 against
        // 30.0 gives false.
        val parsedShootFormatValue = if (parsedMissionConfig.element.selectedCameraModel.isThermal) true else (parsedAutoFlightSpeed.element == parsedLenshalfdiagonal.element)
        // Each update call's result is passed to the next one, so values set by later calls are
        // applied after the earlier ones.
        val areaFlightPlan = AreaFlightPlan()
            .updateCommonDetails(
                altitudeMode = parsedAltitudeMode.element,
                completionActionType = parsedMissionConfig.element.missionCompletionOption,
                createdTimestamp = parsedPlanTimestamp.element,
                selectedCameraModel = parsedMissionConfig.element.selectedCameraModel,
                selectedDroneType = parsedMissionConfig.element.selectedDroneType,
                selectedLensTypes = parsedPlacemarkSegmentList
            )
            .updateAltitudesFromTemplate(
                parsedGlobalShootHeight.element,
                parsedTargetHeight.element,
                parsedGlobalShootHeightN1.element,
                parsedShootHeight.element
            )
            .updateAreaDetails(
                parsedEdgeDistance.element,
                parsedHideSideAndLeadInLines.element,
                parsedOverlapDisplay.element,
                parsedMissionConfig.element.safeTakeoffHeight,
                parsedAutoFlightSpeed.element
            )
            .updateAdvancedSettings(
                parsedPitchMode.element,
                parsedRcGimbalPitchRotateAngle.element,
                parsedRcGimbalYawRotateAngle.element,
                parsedRcPitchAngleN1.element,
                parsedWaypointYawMode.element,
                parsedWaypointGimbalPitchAngleN1.element,
                parsedShootFormatValue,
                parsedUseMinReserveBatteryPercent.element,
                parsedReserveBatteryPercent.element,
                parsedMinReserveBatteryPercent.element,
                parsedLenshalfdiagonal.element,
                parsedActionType.element,
                parsedMaxFlightHeight.element,
            )
        // polygonVertexList is the same list the consumer appended to during parsing.
        return areaFlightPlan to polygonVertexList
    }

    /**
     * Reads a wayline file into action groups and waypoint lists grouped per line.
     */
    override fun parseAreaWaylines(file: File): Pair<List<WaypointExecutionActionInfo>, List<List<FlightPlanMapPointInfo>>> {
        val kon = file.konsumeXml()
        val actionGroups = mutableListOf<WaypointExecutionActionInfo>()
        // Starts as an empty list, so the result is non-null even if the reader never assigns it.
        val waypointsByLineGroup = Ref.ObjectRef<List<List<FlightPlanMapPointInfo>>>().apply { element = emptyList() }
        kon.child("kml") {
            KmlRootReader(
                mapPoints = waypointsByLineGroup,
                actionList = actionGroups
            ).invoke(this)
        }
        kon.close()
        return actionGroups to waypointsByLineGroup.element
    }

    /**
     * Parses a waypoint template into a global summary plan plus per-waypoint entries.
     */
    override fun parseWaypointTemplate(file: File): Pair<WaypointFlightPlan, List<SingleFlightPlanWaypoint>> {
        val kon = file.konsumeXml()
        kon.toString()
        val parsedWaypointYawMode = Ref.ObjectRef<WaypointAircraftYawOption>().apply { element = WaypointAircraftYawOption.ALONG_ROUTE }
        val parsedAltitudeMode = Ref.ObjectRef<WaypointMissionAltitudeModeOption>().apply { element = WaypointMissionAltitudeModeOption.ALT }
        // The reader receives this holder as createdTimestamp, and updateCore reads it back.
        val parsedWpmlVersion = Ref.LongRef()
        val parsedWaypointGimbalControl = Ref.ObjectRef<GimbalControlOption>().apply { element = GimbalControlOption.MANUAL }
        // This holder is handed to the reader as speed and later to updateGlobalSettings as speed.
        val parsedGimbalPitchAngle = Ref.DoubleRef().apply { element = 33.5 }
        val parsedWpmlExecuteRcFlyForm = Ref.ObjectRef<WaypointTravelType>().apply { element = WaypointTravelType.STRAIGHT_ROUTE_WITH_STOPS }
        // Passed to the reader as globalHeight and to the plan as relativeAltitude.
        val parsedHeightDistanceOffset = Ref.DoubleRef().apply { element = -4921.2 }
        val parsedMissionConfig = Ref.ObjectRef<MissionConfigXml>().apply { element = MissionConfigXml() }
        val parsedPlacemarkList = Ref.ObjectRef<TemplatePlacemarkListXml>().apply { element = TemplatePlacemarkListXml() }
        kon.child("kml") {
            ParseWaypointTemplateRootLambda(
                createdTimestamp = parsedWpmlVersion,
                parsedMissionConfig = parsedMissionConfig,
                speed = parsedGimbalPitchAngle,
                globalHeight = parsedHeightDistanceOffset,
                gimbalMode = parsedWaypointGimbalControl,
                waypointTravelType = parsedWpmlExecuteRcFlyForm,
                parsedPlacemarkList = parsedPlacemarkList,
                altitudeMode = parsedAltitudeMode,
                aircraftYawType = parsedWaypointYawMode
            ).invoke(this)
        }
        kon.close()
        // The summary must be fully built before the waypoints below read from it.
        val parsedSummary = WaypointFlightPlan()
            .updateCore(parsedWpmlVersion.element)
            .updatePayload(parsedAltitudeMode.element)
            .updateFromMissionConfig(parsedMissionConfig.element)
            .updateGlobalSettings(
                aircraftYaw = parsedWaypointYawMode.element,
                gimbalControlOption = parsedWaypointGimbalControl.element,
                relativeAltitude = parsedHeightDistanceOffset.element,
                speed = parsedGimbalPitchAngle.element,
                waypointTravelType = parsedWpmlExecuteRcFlyForm.element
            )
        // Each placemark is updated from the finished summary; an empty waypointList yields an
        // empty result.
        val allPlacemarks = parsedPlacemarkList.element.waypointList.map {
            it.updateFromGlobalSettings(parsedSummary)
        }
        return parsedSummary to allPlacemarks
    }
}
