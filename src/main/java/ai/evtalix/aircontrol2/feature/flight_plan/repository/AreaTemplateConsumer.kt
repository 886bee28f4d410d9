/*
 * Parses the area-survey template block of a flight-plan XML document into holders the caller
 * owns. Scalar settings go into Ref objects and polygon vertices into a shared list, so the caller
 * reads the results after invoke returns instead of from a return value. The overlap, polygon and
 * heading sub-blocks are passed to their own consumers, and the polygon chain runs through
 * PolygonConsumer and OuterBoundaryConsumer to LinearRingConsumer. The caller must set
 * isOrthoCollection before invoke, because it decides which optional children are read.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointPitchRotateTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import ai.evtalix.aircontrol2.util.ext.convertMetersPerSecondToMph
import ai.evtalix.aircontrol2.util.ext.convertMetersToFeet
import com.gitlab.mvysny.konsumexml.Konsumer
import com.gitlab.mvysny.konsumexml.childInt
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Implements the function type (Konsumer) -> Unit, so an instance can be passed straight to
 * Konsumer.child; every result is written to the constructor's holders.
 */
class AreaTemplateConsumer(
    private val isOrthoCollection: Ref.BooleanRef,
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

    // Filled from mappingHeadingParam
    private val gimbalPitchRotationType: Ref.ObjectRef<WaypointPitchRotateTypeOption>,
    private val hasCustomCameraAngle: Ref.BooleanRef,
    private val aircraftYawType: Ref.ObjectRef<WaypointAircraftYawOption>,
    private val definedYaw: Ref.IntRef
) : (Konsumer) -> Unit {

    /**
     * Konsumer reads child elements in sequence, so the order of these calls must match the
     * element order in the XML; the discarded reads still move the parser past their elements.
     */
    override fun invoke(konsumer: Konsumer) {
        // Read and discarded
        konsumer.childText("caliFlightEnable")

        if (isOrthoCollection.element) {
            // Only the integer 1 counts as enabled; 0 or any other value sets false.
            hasElevationOptimization.element = konsumer.childInt("elevationOptimizeEnable") == 1
            isSmartObliqueEnabled.element = konsumer.childInt("smartObliqueEnable") == 1
            konsumer.childText("facadeWaylineEnable")
            konsumer.childText("isLookAtSceneSet")
            konsumer.childTextOrNull("smartObliqueGimbalPitch")
        } else {
            // In ortho mode this branch is skipped and obliqueGimbalPitch keeps the value the
            // caller gave it.
            obliqueGimbalPitch.element = konsumer.childInt("inclinedGimbalPitch")
        }

        // Any shootType other than exactly "time" falls back to distance-interval shooting.
        photoMode.element = when (konsumer.childText("shootType")) {
            "time" -> WaypointActionType.TIMED_INTERVAL_SHOT
            else -> WaypointActionType.DISTANCE_INTERVAL_SHOT
        }

        courseAngle.element = konsumer.childInt("direction")

        margin.element = konsumer.childText("margin").toDouble().convertMetersToFeet().roundToInt()

        if (isOrthoCollection.element) {
            konsumer.childTextOrNull("gimbalPitchMode")
        } else {
            obliqueSpeed.element =
                konsumer.childText("inclinedFlightSpeed").toDouble().convertMetersPerSecondToMph()
        }

        // overlap
        konsumer.child(
            "overlap",
            OverlapRatioConsumer(
                frontalOverlapRatio = frontalOverlapRatio,
                sideOverlapRatio = sideOverlapRatio,
                isOrthoCollection = isOrthoCollection,
                obliqueFrontalOverlapRatio = obliqueFrontalOverlapRatio,
                obliqueSideOverlapRatio = obliqueSideOverlapRatio
            )
        )

        // polygon
        konsumer.child("Polygon", PolygonConsumer(vertexList))

        ellipsoidHeight.element = konsumer.childText("ellipsoidHeight").toDouble()
        placemarkHeight.element = konsumer.childText("height").toDouble()

        if (isOrthoCollection.element) {
            // childOrNull leaves all four heading holders untouched when mappingHeadingParam is
            // absent.
            konsumer.childOrNull(
                "mappingHeadingParam",
                MappingHeadingConsumer(
                    gimbalPitchRotationType = gimbalPitchRotationType,
                    hasCustomCameraAngle = hasCustomCameraAngle,
                    aircraftYawType = aircraftYawType,
                    definedYaw = definedYaw
                )
            )

            // Defaults to -90 when no gimbalPitchAngle is given
            definedGimbalPitch.element = konsumer.childTextOrNull("gimbalPitchAngle")?.let {
                // This runs after MappingHeadingConsumer, so an explicit gimbalPitchAngle replaces
                // the MANUAL type it set with DEFINED; with no angle the type is not changed here
                // and the pitch becomes -90.
                gimbalPitchRotationType.element = WaypointPitchRotateTypeOption.DEFINED
                it.toInt()
            } ?: -90
        }

    }

}
