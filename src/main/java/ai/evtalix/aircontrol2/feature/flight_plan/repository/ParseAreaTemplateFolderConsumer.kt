/*
 * Reads a Folder element in this order: the template type, which sets the mapping flag, then the
 * coordinate-system settings, the flight speed, the Placemark and the payload parameters. This
 * reader itself writes only the mapping flag and the speed. Altitude, placemark and lens values go
 * to nested readers together with the holders passed in.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionLensTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointPitchRotateTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import ai.evtalix.aircontrol2.util.ext.convertMetersPerSecondToMph

import com.gitlab.mvysny.konsumexml.Konsumer

import kotlin.jvm.internal.Ref

internal class ParseAreaTemplateFolderConsumer(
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
    override fun invoke(child: Konsumer) {
        val templateType = child.childText("templateType")
        // Only the exact text "mapping2d" sets the flag to true; any other type, including a
        // different letter case, gives false. It is assigned before the Placemark is read, so the
        // Placemark reader receives the final value.
        isOrthoCollection.element = templateType == "mapping2d"
        // Template id is required, but its value is not kept.
        child.childText("templateId")
        // Only altitudeMode and globalShootHeight are handed to this reader.
        child.child(
            "waylineCoordinateSysParam",
            AltitudeModeHeightReader(
                altitudeMode,
                globalShootHeight,
            ),
        )
        // Speed text is parsed as a double and passed through convertMetersPerSecondToMph before
        // it is stored; non-numeric text throws NumberFormatException.
        speed.element = child.childText("autoFlightSpeed").toDouble().convertMetersPerSecondToMph()
        child.child(
            "Placemark",
            AreaTemplateConsumer(
                isOrthoCollection,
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
            ),
        )
        // Payload parameters are read last; selectedLensType is handed over as it is, without
        // being cleared here.
        child.child("payloadParam", LensTypeConsumer(selectedLensType))
    }
}
