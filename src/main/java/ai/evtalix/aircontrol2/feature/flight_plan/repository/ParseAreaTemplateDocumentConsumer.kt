/*
 * Reads a Document element in a fixed order: author, creation and update times, mission
 * configuration and then the Folder. Only the creation time is stored here. The mission
 * configuration and every Folder value are written by nested readers that receive the same holder
 * objects. Results leave the parse only by mutating these Ref boxes and lists, so the caller
 * creates them first and reads them after the parse returns.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionLensTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointPitchRotateTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import ai.evtalix.aircontrol2.models.flight_plan.xml.MissionConfigXml

import com.gitlab.mvysny.konsumexml.Konsumer

import kotlin.jvm.internal.Ref

/**
 * Each constructor parameter is a mutable box or list owned by the caller. None is read here; each
 * is either written directly or handed on unchanged to a nested reader.
 */
internal class ParseAreaTemplateDocumentConsumer(
    private val createdTimestamp: Ref.LongRef,
    private val parsedMissionConfig: Ref.ObjectRef<MissionConfigXml>,
    private val isOrthoCollection: Ref.BooleanRef,
    private val speed: Ref.DoubleRef,
    private val altitudeMode: Ref.ObjectRef<WaypointMissionAltitudeModeOption>,
    private val globalShootHeight: Ref.DoubleRef,
    private val hasElevationOptimization: Ref.BooleanRef,
    private val isSmartObliqueEnabled: Ref.BooleanRef,
    private val obliqueGimbalPitch: Ref.IntRef,
    private val photoMode: Ref.ObjectRef<WaypointActionType>,

    private val courseAngle: Ref.IntRef,
    private val margin: Ref.IntRef,
    private val obliqueSpeed: Ref.DoubleRef,
    private val ellipsoidHeight: Ref.DoubleRef,
    private val placemarkHeight: Ref.DoubleRef,
    private val definedGimbalPitch: Ref.IntRef,
    private val frontalOverlapRatio: Ref.IntRef,
    private val sideOverlapRatio: Ref.IntRef,

    private val obliqueFrontalOverlapRatio: Ref.IntRef,
    private val obliqueSideOverlapRatio: Ref.IntRef,
    private val vertexList: MutableList<FlightPlanMapPointInfo>,
    private val gimbalPitchRotationType: Ref.ObjectRef<WaypointPitchRotateTypeOption>,
    private val hasCustomCameraAngle: Ref.BooleanRef,
    private val aircraftYawType: Ref.ObjectRef<WaypointAircraftYawOption>,

    private val definedYaw: Ref.IntRef,
    private val selectedLensType: MutableList<WaypointMissionLensTypeOption>,
) : (Konsumer) -> Unit {
    /**
     * Konsume-xml reads child elements as a stream, so these calls must follow the element order
     * of the file. A required element that is missing or out of place makes its read fail.
     */
    override fun invoke(child: Konsumer) {
        // The author element may be absent and its value is dropped; reading it only moves the
        // stream past it.
        child.childTextOrNull("author")
        // Creation time must be integer text; "42" becomes 42L, and anything non-numeric throws
        // NumberFormatException.
        createdTimestamp.element = child.childText("createTime").toLong()
        // Update time is required but not kept.
        child.childText("updateTime")
        child.child("missionConfig", ParsedMissionConfigReader(parsedMissionConfig))
        child.child(
            "Folder",
            ParseAreaTemplateFolderConsumer(
                isOrthoCollection,
                speed,
                altitudeMode,
                globalShootHeight,
                hasElevationOptimization,
                isSmartObliqueEnabled,
                obliqueGimbalPitch,
                photoMode,
                courseAngle,
                margin,
                obliqueSpeed,
                ellipsoidHeight,
                placemarkHeight,
                definedGimbalPitch,
                frontalOverlapRatio,
                sideOverlapRatio,
                obliqueFrontalOverlapRatio,
                obliqueSideOverlapRatio,
                vertexList,
                gimbalPitchRotationType,
                hasCustomCameraAngle,
                aircraftYawType,
                definedYaw,
                selectedLensType,
            ),
        )
    }
}
