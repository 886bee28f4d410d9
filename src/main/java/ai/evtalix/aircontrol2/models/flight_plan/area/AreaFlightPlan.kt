/*
 * Models an area mapping mission as a plan whose settings change only by building new instances
 * through the private update copy helper, while the nested AreaFlightPlanAltitudeInfo is mutated
 * in place and the same instance is handed to each copy. The public update methods each adjust one
 * group of settings and then re-derive dependent values. Speed caps come from the fastest speed
 * that still keeps the requested front overlap, computed from the image size and ground sample
 * distance held in the altitude info. updateAreaDetails chains into updateAdvancedSettings, and
 * updateCommonDetails chains into updateGsdInfo, so those changes end with speed re-capped.
 * Because plans share the altitude info, a mutation made through a new plan is also visible
 * through the plan it was derived from.
 */
package ai.evtalix.aircontrol2.models.flight_plan.area

import ai.evtalix.aircontrol2.models.flight_plan.options.MissionCompletionOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionCameraModelOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionDroneTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionLensTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointPitchRotateTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import ai.evtalix.aircontrol2.util.ext.convertMetersPerSecondToMph
import ai.evtalix.aircontrol2.util.ext.convertMphToMetersPerSecond

import com.dji.wpmzsdk.common.utils.kml.model.MappingCameraType

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

/**
 * Every setting is a val. Overlap ratios are whole percents (80 means 80%), and speed and
 * obliqueSpeed are in mph, since they are passed through convertMphToMetersPerSecond below.
 */
class AreaFlightPlan(
    val aircraftRotateType: WaypointAircraftYawOption,
    val altitudeInfo: AreaFlightPlanAltitudeInfo,
    val completionActionType: MissionCompletionOption,
    val courseAngle: Int,
    val createdTimestamp: Long,
    val definedGimbalPitch: Int,
    val definedRotateYaw: Int,
    val frontalOverlapRatio: Int,
    val gimbalPitchRotationType: WaypointPitchRotateTypeOption,
    val hasCustomCameraAngle: Boolean,
    val hasElevationOptimization: Boolean,
    val hasSeparateObliqueSpeed: Boolean,
    val hasSmartOblique: Boolean,
    val id: String,
    val isOrthoCollection: Boolean,
    val lastModifiedTimestamp: Long,
    val margin: Int,
    val name: String,
    val obliqueFrontalOverlapRatio: Int,
    val obliqueSideOverlapRatio: Int,
    val obliqueSpeed: Double,
    val photoMode: WaypointActionType,
    val safeTakeoffAltitude: Int,
    val selectedCameraModel: WaypointMissionCameraModelOption,
    val selectedDroneType: WaypointMissionDroneTypeOption,
    val selectedLensTypes: List<WaypointMissionLensTypeOption>,
    val sideOverlapRatio: Int,
    val speed: Double,
) {
    /**
     * Top of the allowed oblique speed range, converted from mph back to m/s. It is recomputed on
     * every read from the current oblique overlap, obliqueGsd and photo mode.
     */
    val obliqueDistanceInterval: Double
        get() = getObliqueSpeedRange().endInclusive.convertMphToMetersPerSecond()

    /**
     * Ortho counterpart of obliqueDistanceInterval, built from frontalOverlapRatio and orthoGsd.
     */
    val orthoDistanceInterval: Double
        get() = getOrthoSpeedRange().endInclusive.convertMphToMetersPerSecond()

    /**
     * Range in mph from 0.3 up to getMaxSpeed, capped at 33.5. Arguments default to the current
     * plan, so callers can preview the range for a proposed overlap or photo mode before
     * committing it. Example with an image height of 3000, gsd 2.0 and 70% overlap: 3000 * 2.0 /
     * 100 * 0.3 = 18 m. Timed shots divide this by 0.7, giving about 25.7 m/s, which is above 33.5
     * once converted to mph, so the range ends at 33.5.
     */
    fun getObliqueSpeedRange(
        obliqueFrontalOverlapRatio: Int = this.obliqueFrontalOverlapRatio,
        obliqueGsd: Double = altitudeInfo.obliqueGsd,
        photoMode: WaypointActionType = this.photoMode,
    ) =
        0.3f..getMaxSpeed(
            obliqueFrontalOverlapRatio,
            obliqueGsd,
            photoMode,
        ).coerceAtMost(33.5f)

    /**
     * Seconds between timed shots on the oblique pass: the front overlap distance in metres
     * divided by obliqueSpeed in m/s. This is Double division, so an obliqueSpeed of 0 gives
     * Infinity rather than an exception.
     */
    val obliqueTimeLapseInterval: Double
        get() = getFrontOverlap(obliqueFrontalOverlapRatio, altitudeInfo.obliqueGsd) / obliqueSpeed.convertMphToMetersPerSecond()

    /**
     * Ortho counterpart of getObliqueSpeedRange. updateAdvancedSettings and updateGsdInfo pass
     * their proposed overlap or gsd here to cap speed.
     */
    fun getOrthoSpeedRange(
        frontalOverlapRatio: Int = this.frontalOverlapRatio,
        orthoGsd: Double = altitudeInfo.orthoGsd,
        photoMode: WaypointActionType = this.photoMode,
    ) =
        0.3f..getMaxSpeed(
            frontalOverlapRatio,
            orthoGsd,
            photoMode,
        ).coerceAtMost(33.5f)

    /**
     * Seconds between timed shots on the ortho pass. For example, 18 m of front overlap distance
     * at 10 m/s gives 1.8 s.
     */
    val orthoTimeLapseInterval: Double
        get() = getFrontOverlap(frontalOverlapRatio, altitudeInfo.orthoGsd) / speed.convertMphToMetersPerSecond()

    /**
     * Footprint width (imageWidth * gsd / 100) times the share not shared with the neighbouring
     * line, so 70 keeps 0.3 of it. The 100.0 literal keeps the ratio in Double; Int division would
     * give 0.
     */
    fun getSideOverlap(sideOverlapRatio: Int, gsd: Double) =
        altitudeInfo.djiCameraType.imageWidth * gsd / 100.0 * (1 - sideOverlapRatio / 100.0)

    val payloadHeader: String
        get() = "$selectedDroneType $selectedCameraModel"

    /**
     * True only when the drone type and camera model are both set to something other than UNKNOWN
     * and at least one lens is chosen. The no-arg constructor fails all three checks.
     */
    val isPayloadDefined: Boolean
        get() = selectedDroneType != WaypointMissionDroneTypeOption.UNKNOWN &&
                selectedCameraModel != WaypointMissionCameraModelOption.UNKNOWN &&
                selectedLensTypes.isNotEmpty()

    /**
     * Extra oblique settings apply only to a plan that is not ortho collection and has smart
     * oblique off.
     */
    val isShowingMoreObliqueAdvancedSettings: Boolean
        get() = !isOrthoCollection && !hasSmartOblique

    /**
     * Returns a new plan with the advanced settings applied and their dependent values re-derived.
     * Each argument defaults to the current value, so callers pass only what changed. The custom
     * camera angle flag decides whether the yaw, pitch and rotation inputs are used or reset.
     * Speed and obliqueSpeed are then re-capped against the proposed overlap and photo mode.
     */
    fun updateAdvancedSettings(
        aircraftRotateType: WaypointAircraftYawOption = this.aircraftRotateType,
        definedGimbalPitch: Int = this.definedGimbalPitch,
        definedRotateYaw: Int = this.definedRotateYaw,
        frontalOverlapRatio: Int = this.frontalOverlapRatio,
        gimbalPitchRotationType: WaypointPitchRotateTypeOption = this.gimbalPitchRotationType,
        hasCustomCameraAngle: Boolean = this.hasCustomCameraAngle,
        hasSeparateObliqueSpeed: Boolean = this.hasSeparateObliqueSpeed,
        margin: Int = this.margin,
        obliqueFrontalOverlapRatio: Int = this.obliqueFrontalOverlapRatio,
        obliqueSideOverlapRatio: Int = this.obliqueSideOverlapRatio,
        obliqueSpeed: Double = this.obliqueSpeed,
        photoMode: WaypointActionType = this.photoMode,
        sideOverlapRatio: Int = this.sideOverlapRatio,
    ): AreaFlightPlan {
        var newAircraftRotateType = aircraftRotateType
        var newDefinedRotateYaw = definedRotateYaw
        var newGimbalPitchRotationType = gimbalPitchRotationType
        // Separate oblique speed cannot be on for a thermal camera model, whatever the caller
        // passes.
        var newSeparateObliqueSpeed = hasSeparateObliqueSpeed && !selectedCameraModel.isThermal
        val newDefinedGimbalPitch: Int
        val newHasElevationOptimization: Boolean
        // When the flag is off, any yaw, rotate-yaw, pitch or rotation-type arguments passed in
        // are discarded.
        if (!hasCustomCameraAngle) {
            // Without a custom camera angle the camera points straight down along the route
            newAircraftRotateType = WaypointAircraftYawOption.ALONG_ROUTE
            // Elevation optimization keeps the plan's current value only in this branch. In the
            // custom-angle branch it is forced off.
            newHasElevationOptimization = this.hasElevationOptimization
            newGimbalPitchRotationType = WaypointPitchRotateTypeOption.DEFINED
            newDefinedRotateYaw = 0
            newDefinedGimbalPitch = -90
        } else {
            // A custom camera angle turns elevation optimization off, so a true value requested by
            // updateAreaDetails does not survive here.
            newHasElevationOptimization = false
            newDefinedGimbalPitch = definedGimbalPitch
        }
        // Uses the proposed overlap and photo mode but the current orthoGsd, so raising the
        // overlap in this same call already lowers the cap.
        val orthoSpeedRange = getOrthoSpeedRange(frontalOverlapRatio, photoMode = photoMode)
        // Only the upper bound is enforced. A speed above the cap drops to it (33.5 with a cap of
        // 20.1 becomes 20.1), while a speed below 0.3 is kept unchanged.
        val validSpeed = if (speed.toFloat() in orthoSpeedRange) {
            speed
        } else {
            speed.coerceAtMost(orthoSpeedRange.endInclusive.toDouble())
        }
        // The oblique cap comes from the proposed oblique overlap and the current obliqueGsd.
        val obliqueSpeedRange = getObliqueSpeedRange(obliqueFrontalOverlapRatio, photoMode = photoMode)
        return update(
            aircraftRotateType = newAircraftRotateType,
            definedGimbalPitch = newDefinedGimbalPitch,
            definedRotateYaw = newDefinedRotateYaw,
            frontalOverlapRatio = frontalOverlapRatio,
            gimbalPitchRotationType = newGimbalPitchRotationType,
            hasCustomCameraAngle = hasCustomCameraAngle,
            hasElevationOptimization = newHasElevationOptimization,
            hasSeparateObliqueSpeed = newSeparateObliqueSpeed,
            margin = margin,
            obliqueFrontalOverlapRatio = obliqueFrontalOverlapRatio,
            obliqueSideOverlapRatio = obliqueSideOverlapRatio,
            obliqueSpeed = if (newSeparateObliqueSpeed) {
                // With a separate oblique speed, the plan's own oblique value is kept but capped
                // to the oblique range.
                obliqueSpeed.coerceAtMost(obliqueSpeedRange.endInclusive.toDouble())
            } else {
                // Otherwise the oblique pass takes the capped ortho speed, so both speeds end up
                // equal.
                validSpeed
            },
            photoMode = photoMode,
            sideOverlapRatio = sideOverlapRatio,
            speed = validSpeed,
        )
    }

    /**
     * Pushes template heights into the altitude info in place, then wraps that same instance in a
     * new plan. Speed is not re-capped here.
     */
    fun updateAltitudesFromTemplate(
        globalShootHeight: Double,
        obliqueGimbalPitch: Int,
        placemarkEllipsoidHeight: Double,
        placemarkHeight: Double,
    ) = altitudeInfo
        .apply {
            updateFromTemplate(globalShootHeight, obliqueGimbalPitch, placemarkEllipsoidHeight, placemarkHeight)
        }
        .let { update(altitudeInfo = it) }

    /**
     * Same pattern as updateAltitudesFromTemplate, for the geoid height. No speed cap is
     * re-derived.
     */
    fun updateGeoidHeight(
        geoidHeight: Double,
    ) = altitudeInfo
        .apply {
            updateGeoidHeight(geoidHeight)
        }
        .let { update(altitudeInfo = it) }

    // Only the first value that differs from the current altitude info is applied
    fun updateGsdInfo(
        obliqueGimbalPitch: Int = altitudeInfo.obliqueGimbalPitch,
        obliqueGsd: Double = altitudeInfo.obliqueGsd,
        orthoGsd: Double = altitudeInfo.orthoGsd,
        routeAltitude: Double = altitudeInfo.routeAltitude,
        targetSurfaceToTakeoffPoint: Double = altitudeInfo.targetSurfaceToTakeoffPoint,
    ) = altitudeInfo.run {
        // Each argument is compared with the current value. With all defaults, as
        // updateCommonDetails calls it, no branch runs and only the speed cap is refreshed.
        if (orthoGsd != altitudeInfo.orthoGsd) {
            updateOrthoGsd(orthoGsd = orthoGsd)
        } else if (routeAltitude != altitudeInfo.routeAltitude) {
            updateRouteAltitude(routeAltitude)
        } else if (targetSurfaceToTakeoffPoint != altitudeInfo.targetSurfaceToTakeoffPoint) {
            updateTargetSurfaceToTakeoffPoint(targetSurfaceToTakeoffPoint)
        } else if (obliqueGimbalPitch != altitudeInfo.obliqueGimbalPitch) {
            updateObliqueGimbalPitch(obliqueGimbalPitch)
        } else if (obliqueGsd != altitudeInfo.obliqueGsd) {
            updateObliqueGsd(obliqueGsd = obliqueGsd)
        }
        // run returns the altitude info itself, whether or not it was changed, for the speed check
        // below.
        this
    }.let {
        // The cap reads it.orthoGsd and its camera type after the branch ran, so any change that
        // moves orthoGsd or the image height also moves the cap.
        val orthoSpeedRange = getOrthoSpeedRange(orthoGsd = it.orthoGsd)
        val validSpeed = if (speed.toFloat() in orthoSpeedRange) {
            speed
        } else {
            speed.coerceAtMost(orthoSpeedRange.endInclusive.toDouble())
        }
        // Only speed is re-capped here; every other plan field is carried over unchanged.
        update(altitudeInfo = it, speed = validSpeed)
    }

    /**
     * Applies the area-level choices, then runs updateAdvancedSettings on the result so the camera
     * angle, oblique speed and speed caps agree with the chosen collection mode.
     */
    fun updateAreaDetails(
        courseAngle: Int = this.courseAngle,
        hasElevationOptimization: Boolean = this.hasElevationOptimization,
        isOrthoCollection: Boolean = this.isOrthoCollection,
        safeTakeoffAltitude: Int = this.safeTakeoffAltitude,
        speed: Double = this.speed,
    ): AreaFlightPlan {
        var newHasElevationOptimization = hasElevationOptimization
        var newHasCustomCameraAngle: Boolean
        var newHasSeparateObliqueSpeed: Boolean
        var newObliqueFrontalOverlapRatio: Int
        var newObliqueSideOverlapRatio: Int
        // Ortho collection: oblique overlaps reset to 70 and 60, and separate oblique speed is
        // requested. updateAdvancedSettings still turns it off for thermal models.
        if (isOrthoCollection) {
            newHasCustomCameraAngle = hasCustomCameraAngle
            newHasSeparateObliqueSpeed = true
            newObliqueFrontalOverlapRatio = INITIAL_OBLIQUE_FRONTAL_OVERLAP_RATIO
            newObliqueSideOverlapRatio = INITIAL_OBLIQUE_SIDE_OVERLAP_RATIO
            // Mutates the shared altitude info before update runs, so the plan this is called on
            // also sees the -40 pitch.
            altitudeInfo.updateObliqueGimbalPitch(-40)
        } else {
            // Oblique collection: custom angle off and elevation optimization on. Because the
            // angle is off, updateAdvancedSettings keeps that true value.
            newHasCustomCameraAngle = false
            newHasElevationOptimization = true
            newHasSeparateObliqueSpeed = hasSeparateObliqueSpeed && !selectedCameraModel.isThermal
            newObliqueFrontalOverlapRatio = obliqueFrontalOverlapRatio
            newObliqueSideOverlapRatio = obliqueSideOverlapRatio
        }
        // update runs first so that updateAdvancedSettings caps the new speed under the new mode.
        // It receives only the flags and overlaps; its other arguments default to the intermediate
        // plan's values.
        return update(
            altitudeInfo = altitudeInfo,
            courseAngle = courseAngle,
            hasElevationOptimization = newHasElevationOptimization,
            isOrthoCollection = isOrthoCollection,
            safeTakeoffAltitude = safeTakeoffAltitude,
            speed = speed,
        ).updateAdvancedSettings(
            hasCustomCameraAngle = newHasCustomCameraAngle,
            hasSeparateObliqueSpeed = newHasSeparateObliqueSpeed,
            obliqueFrontalOverlapRatio = newObliqueFrontalOverlapRatio,
            obliqueSideOverlapRatio = newObliqueSideOverlapRatio,
        )
    }

    /**
     * Applies identity, timestamps, payload and altitude mode, and keeps lenses consistent with
     * the drone and camera choice. It then calls updateGsdInfo so speed is re-capped for the new
     * camera footprint.
     */
    fun updateCommonDetails(
        altitudeMode: WaypointMissionAltitudeModeOption = altitudeInfo.altitudeMode,
        completionActionType: MissionCompletionOption = this.completionActionType,
        createdTimestamp: Long = this.createdTimestamp,
        id: String = this.id,
        lastModifiedTimestamp: Long = this.lastModifiedTimestamp,
        name: String = this.name,
        selectedCameraModel: WaypointMissionCameraModelOption = this.selectedCameraModel,
        selectedDroneType: WaypointMissionDroneTypeOption = this.selectedDroneType,
        selectedLensTypes: List<WaypointMissionLensTypeOption> = this.selectedLensTypes,
    ): AreaFlightPlan {
        val newSelectedLensTypes: List<WaypointMissionLensTypeOption>
        var newSelectedCameraModel = selectedCameraModel
        // Drone changed but camera kept: the camera resets to UNKNOWN with no lenses. Drone and
        // camera both changed: the lenses passed in are used.
        if (selectedDroneType != this.selectedDroneType) {
            if (selectedCameraModel == this.selectedCameraModel) {
                newSelectedCameraModel = WaypointMissionCameraModelOption.UNKNOWN
                newSelectedLensTypes = emptyList()
            } else {
                newSelectedLensTypes = selectedLensTypes
            }
        } else {
            if (selectedCameraModel != this.selectedCameraModel) {
                // Same drone, new camera: only the first selectable lens of that camera is kept.
                // subList(0, 1) throws IndexOutOfBoundsException if that list is empty.
                newSelectedLensTypes = WaypointMissionLensTypeOption.getSelectableLensType(selectedCameraModel).subList(0, 1)
            } else {
                // Unchanged drone and camera: lenses are ordered by descending toString, so the
                // stored order does not depend on the order the caller passed them in.
                newSelectedLensTypes = selectedLensTypes.sortedByDescending { it.toString() }
            }
        }
        // Mutates the shared altitude info in place. getFrontOverlap and getSideOverlap read its
        // image size from then on.
        altitudeInfo.updateCameraType(
            getDjiMappingCameraType(
                selectedLensTypes = selectedLensTypes,
                selectedCameraModel = selectedCameraModel,
            ),
        )
        // The mode is pushed only when it differs from the current one, so the default argument
        // leaves the altitude info untouched.
        if (altitudeMode != altitudeInfo.altitudeMode) {
            altitudeInfo.updateMode(altitudeMode)
        }
        // Separate oblique speed is cleared for thermal models here as well. The trailing
        // updateGsdInfo then re-caps speed against the updated camera type.
        return update(
            altitudeInfo = altitudeInfo,
            completionActionType = completionActionType,
            createdTimestamp = createdTimestamp,
            hasSeparateObliqueSpeed = hasSeparateObliqueSpeed && !selectedCameraModel.isThermal,
            id = id,
            lastModifiedTimestamp = lastModifiedTimestamp,
            name = name,
            selectedCameraModel = newSelectedCameraModel,
            selectedDroneType = selectedDroneType,
            selectedLensTypes = newSelectedLensTypes,
        ).updateGsdInfo()
    }

    /**
     * For MAVIC_3T, two or more lenses give WM265_WIDE_IR, a list containing THERMAL alone gives
     * WM265_IR, and anything else, including an empty list, gives WM265_T_WIDE. Every other model
     * maps to WM265_WIDE. For example, [WIDE, THERMAL] yields WM265_WIDE_IR.
     */
    private fun getDjiMappingCameraType(
        selectedCameraModel: WaypointMissionCameraModelOption = this.selectedCameraModel,
        selectedLensTypes: List<WaypointMissionLensTypeOption> = this.selectedLensTypes,
    ) =
        when (selectedCameraModel) {
            WaypointMissionCameraModelOption.MAVIC_3T -> {
                when {
                    selectedLensTypes.size > 1 -> MappingCameraType.WM265_WIDE_IR
                    selectedLensTypes.contains(WaypointMissionLensTypeOption.THERMAL) -> MappingCameraType.WM265_IR
                    else -> MappingCameraType.WM265_T_WIDE
                }
            }

            else -> {
                MappingCameraType.WM265_WIDE
            }
        }

    /**
     * Metres the aircraft may advance between photos while keeping the front overlap: imageHeight
     * * gsd / 100 times the non-overlapping share, so height 3000, gsd 2.0 and 80% give 60 * 0.2 =
     * 12 m. getMaxSpeed uses this as m/s, or divides it by MIN_TIME_LAPSE_INTERVAL for timed
     * shots. It then cuts the mph result toward zero at one decimal (26.87 becomes 26.8), so the
     * cap is never rounded up.
     */
    private fun getFrontOverlap(
        frontOverlapRatio: Int,
        gsd: Double,
    ) =
        altitudeInfo.djiCameraType.imageHeight * gsd / 100.0 * (1 - frontOverlapRatio / 100.0)

    // Fastest speed in mph, truncated to one decimal, that still keeps the requested front overlap
    private fun getMaxSpeed(frontalOverlapRatio: Int, gsd: Double, photoMode: WaypointActionType) =
        getFrontOverlap(frontalOverlapRatio, gsd)
            .run { if (photoMode == WaypointActionType.TIMED_INTERVAL_SHOT) this / MIN_TIME_LAPSE_INTERVAL else this }
            .convertMetersPerSecondToMph()
            .let { BigDecimal(it) }
            .setScale(1, RoundingMode.DOWN)
            .toFloat()

    /**
     * Private copy helper in which every field defaults to the current value. The altitude info
     * reference is passed through as is, so every plan derived by the update methods shares it.
     */
    private fun update(
        aircraftRotateType: WaypointAircraftYawOption = this.aircraftRotateType,
        altitudeInfo: AreaFlightPlanAltitudeInfo = this.altitudeInfo,
        completionActionType: MissionCompletionOption = this.completionActionType,
        courseAngle: Int = this.courseAngle,
        createdTimestamp: Long = this.createdTimestamp,
        definedGimbalPitch: Int = this.definedGimbalPitch,
        definedRotateYaw: Int = this.definedRotateYaw,
        frontalOverlapRatio: Int = this.frontalOverlapRatio,
        gimbalPitchRotationType: WaypointPitchRotateTypeOption = this.gimbalPitchRotationType,
        hasCustomCameraAngle: Boolean = this.hasCustomCameraAngle,
        hasElevationOptimization: Boolean = this.hasElevationOptimization,
        hasSeparateObliqueSpeed: Boolean = this.hasSeparateObliqueSpeed,
        hasSmartOblique: Boolean = this.hasSmartOblique,
        id: String = this.id,
        isOrthoCollection: Boolean = this.isOrthoCollection,
        lastModifiedTimestamp: Long = this.lastModifiedTimestamp,
        margin: Int = this.margin,
        name: String = this.name,
        obliqueFrontalOverlapRatio: Int = this.obliqueFrontalOverlapRatio,
        obliqueSideOverlapRatio: Int = this.obliqueSideOverlapRatio,
        obliqueSpeed: Double = this.obliqueSpeed,
        photoMode: WaypointActionType = this.photoMode,
        safeTakeoffAltitude: Int = this.safeTakeoffAltitude,
        selectedCameraModel: WaypointMissionCameraModelOption = this.selectedCameraModel,
        selectedDroneType: WaypointMissionDroneTypeOption = this.selectedDroneType,
        selectedLensTypes: List<WaypointMissionLensTypeOption> = this.selectedLensTypes,
        sideOverlapRatio: Int = this.sideOverlapRatio,
        speed: Double = this.speed,
    ) =
        AreaFlightPlan(
            aircraftRotateType = aircraftRotateType,
            altitudeInfo = altitudeInfo,
            completionActionType = completionActionType,
            courseAngle = courseAngle,
            createdTimestamp = createdTimestamp,
            definedGimbalPitch = definedGimbalPitch,
            definedRotateYaw = definedRotateYaw,
            frontalOverlapRatio = frontalOverlapRatio,
            gimbalPitchRotationType = gimbalPitchRotationType,
            hasCustomCameraAngle = hasCustomCameraAngle,
            hasElevationOptimization = hasElevationOptimization,
            hasSeparateObliqueSpeed = hasSeparateObliqueSpeed,
            hasSmartOblique = hasSmartOblique,
            id = id,
            isOrthoCollection = isOrthoCollection,
            lastModifiedTimestamp = lastModifiedTimestamp,
            margin = margin,
            name = name,
            obliqueFrontalOverlapRatio = obliqueFrontalOverlapRatio,
            obliqueSideOverlapRatio = obliqueSideOverlapRatio,
            obliqueSpeed = obliqueSpeed,
            photoMode = photoMode,
            safeTakeoffAltitude = safeTakeoffAltitude,
            selectedCameraModel = selectedCameraModel,
            selectedDroneType = selectedDroneType,
            selectedLensTypes = selectedLensTypes,
            sideOverlapRatio = sideOverlapRatio,
            speed = speed,
        )

    /**
     * Starting plan for a new route: ortho collection, nadir camera, no payload selected, and a
     * new random UUID as id on every call. Its speed of 33.5 equals the range ceiling and is not
     * re-capped until an update method runs.
     */
    constructor() : this(
        aircraftRotateType = WaypointAircraftYawOption.ALONG_ROUTE,
        altitudeInfo = AreaFlightPlanAltitudeInfo(),
        completionActionType = MissionCompletionOption.RTH,
        courseAngle = 0,
        createdTimestamp = 0,
        definedGimbalPitch = -90,
        definedRotateYaw = 0,
        frontalOverlapRatio = 80,
        gimbalPitchRotationType = WaypointPitchRotateTypeOption.DEFINED,
        hasCustomCameraAngle = false,
        hasElevationOptimization = true,
        hasSeparateObliqueSpeed = true,
        hasSmartOblique = false,
        id = UUID.randomUUID().toString(),
        isOrthoCollection = true,
        lastModifiedTimestamp = 0,
        margin = 0,
        name = "Create-Mapping-Route",
        obliqueFrontalOverlapRatio = INITIAL_OBLIQUE_FRONTAL_OVERLAP_RATIO,
        obliqueSideOverlapRatio = INITIAL_OBLIQUE_SIDE_OVERLAP_RATIO,
        obliqueSpeed = 14.5,
        photoMode = WaypointActionType.TIMED_INTERVAL_SHOT,
        safeTakeoffAltitude = INITIAL_SAFE_TAKEOFF_ALTITUDE_FT,
        selectedCameraModel = WaypointMissionCameraModelOption.UNKNOWN,
        selectedDroneType = WaypointMissionDroneTypeOption.UNKNOWN,
        selectedLensTypes = emptyList(),
        sideOverlapRatio = 70,
        speed = 33.5,
    )

    companion object {
        // Whole percents that updateAreaDetails restores when a plan switches to ortho collection.
        private const val INITIAL_OBLIQUE_FRONTAL_OVERLAP_RATIO = 70
        private const val INITIAL_OBLIQUE_SIDE_OVERLAP_RATIO = 60
        private const val INITIAL_SAFE_TAKEOFF_ALTITUDE_FT = 66
        // Shortest gap in seconds between timed shots. getMaxSpeed divides the front overlap
        // distance by it, so 12 m allows about 17.1 m/s.
        private const val MIN_TIME_LAPSE_INTERVAL = 0.7

        // The getter builds a new plan, with its own new altitude info, on every read, so mutating
        // one preview does not affect the next. It uses MAVIC_3T with the WIDE and THERMAL lenses
        // and ortho collection off.
        val obliquePreview: AreaFlightPlan
            get() = AreaFlightPlan(
                aircraftRotateType = WaypointAircraftYawOption.ALONG_ROUTE,
                altitudeInfo = AreaFlightPlanAltitudeInfo(),
                completionActionType = MissionCompletionOption.RTH,
                courseAngle = 0,
                createdTimestamp = 0,
                definedGimbalPitch = -90,
                definedRotateYaw = 0,
                frontalOverlapRatio = 80,
                gimbalPitchRotationType = WaypointPitchRotateTypeOption.DEFINED,
                hasCustomCameraAngle = false,
                hasElevationOptimization = true,
                hasSeparateObliqueSpeed = true,
                hasSmartOblique = false,
                id = "",
                isOrthoCollection = false,
                lastModifiedTimestamp = 0,
                margin = 0,
                name = "Create-Mapping-Route",
                obliqueFrontalOverlapRatio = INITIAL_OBLIQUE_FRONTAL_OVERLAP_RATIO,
                obliqueSideOverlapRatio = INITIAL_OBLIQUE_SIDE_OVERLAP_RATIO,
                obliqueSpeed = 16.3,
                photoMode = WaypointActionType.TIMED_INTERVAL_SHOT,
                safeTakeoffAltitude = INITIAL_SAFE_TAKEOFF_ALTITUDE_FT,
                selectedCameraModel = WaypointMissionCameraModelOption.MAVIC_3T,
                selectedDroneType = WaypointMissionDroneTypeOption.MAVIC_3_SERIES,
                selectedLensTypes = listOf(
                    WaypointMissionLensTypeOption.WIDE,
                    WaypointMissionLensTypeOption.THERMAL,
                ),
                sideOverlapRatio = 70,
                speed = 16.3,
            )

        // Same as obliquePreview except that ortho collection and the custom camera angle are both
        // on.
        val orthoPreview: AreaFlightPlan
            get() = AreaFlightPlan(
                aircraftRotateType = WaypointAircraftYawOption.ALONG_ROUTE,
                altitudeInfo = AreaFlightPlanAltitudeInfo(),
                completionActionType = MissionCompletionOption.RTH,
                courseAngle = 0,
                createdTimestamp = 0,
                definedGimbalPitch = -90,
                definedRotateYaw = 0,
                frontalOverlapRatio = 80,
                gimbalPitchRotationType = WaypointPitchRotateTypeOption.DEFINED,
                hasCustomCameraAngle = true,
                hasElevationOptimization = true,
                hasSeparateObliqueSpeed = true,
                hasSmartOblique = false,
                id = "",
                isOrthoCollection = true,
                lastModifiedTimestamp = 0,
                margin = 0,
                name = "Create-Mapping-Route",
                obliqueFrontalOverlapRatio = INITIAL_OBLIQUE_FRONTAL_OVERLAP_RATIO,
                obliqueSideOverlapRatio = INITIAL_OBLIQUE_SIDE_OVERLAP_RATIO,
                obliqueSpeed = 16.3,
                photoMode = WaypointActionType.TIMED_INTERVAL_SHOT,
                safeTakeoffAltitude = INITIAL_SAFE_TAKEOFF_ALTITUDE_FT,
                selectedCameraModel = WaypointMissionCameraModelOption.MAVIC_3T,
                selectedDroneType = WaypointMissionDroneTypeOption.MAVIC_3_SERIES,
                selectedLensTypes = listOf(
                    WaypointMissionLensTypeOption.WIDE,
                    WaypointMissionLensTypeOption.THERMAL,
                ),
                sideOverlapRatio = 70,
                speed = 16.3,
            )
    }
}
