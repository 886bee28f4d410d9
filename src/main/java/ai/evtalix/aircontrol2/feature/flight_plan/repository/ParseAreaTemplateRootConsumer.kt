/*
 * Entry point of the area template parse. It expects one Document child and delegates it to
 * ParseAreaTemplateDocumentConsumer, which in turn hands the Folder to
 * ParseAreaTemplateFolderConsumer. The same Ref boxes and lists travel unchanged down this chain,
 * so every parsed value ends up in objects the caller created beforehand. Nothing is returned;
 * after parsing, the caller reads each holder's element.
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
 * The parameters mirror those of ParseAreaTemplateDocumentConsumer one for one and are forwarded
 * by position. Many share a type, such as Ref.IntRef, so a swap in their order would still compile
 * but would write values into the wrong holder.
 */
internal class ParseAreaTemplateRootConsumer(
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
     * Only a single child named Document is consumed; any other name at this point makes the read
     * fail. A new Document reader is built on every call.
     */
    override fun invoke(child: Konsumer) {
        child.child(
            "Document",
            ParseAreaTemplateDocumentConsumer(
                createdTimestamp,
                parsedMissionConfig,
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
            )
        )
    }
}
