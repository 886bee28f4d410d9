/*
 * Holds every area flight plan setting as display-ready text, so screens can show values without
 * formatting numbers themselves. Instances never change: the no-argument constructor gives an
 * all-empty starting state, and each update returns a new object. The AreaFlightPlan overload
 * reads the plan's numbers, some from its altitudeInfo, converts them to strings and passes them
 * through the field-by-field update. The companion supplies a filled-in sample instance.
 */
package ai.evtalix.aircontrol2.models.flight_plan.area

// Represents all the string information needed to render an area flight plan on the screen
class AreaFlightPlanScreenInfo(
    val courseAngle: String,
    val definedGimbalRotation: String,
    val definedRotateYaw: String,
    val frontalOverlapRatio: String,
    val margin: String,
    val name: String,
    val obliqueFrontalOverlapRatio: String,
    val obliqueGimbalPitch: String,
    val obliqueGsd: String,
    val obliqueSideOverlapRatio: String,
    val obliqueSpeed: String,
    val orthoGsd: String,
    val routeAltitude: String,
    val safeTakeoffAltitude: String,
    val sideOverlapRatio: String,
    val speed: String,
    val targetSurfaceToTakeoffPoint: String
) {
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")

    /**
     * Each parameter defaults to this instance's current value, so update(speed = "12.0") returns
     * a copy with only speed replaced and the receiver untouched.
     */
    fun update(
        courseAngle: String = this.courseAngle,
        definedGimbalRotation: String = this.definedGimbalRotation,
        definedRotateYaw: String = this.definedRotateYaw,
        frontalOverlapRatio: String = this.frontalOverlapRatio,
        margin: String = this.margin,
        name: String = this.name,
        obliqueFrontalOverlapRatio: String = this.obliqueFrontalOverlapRatio,
        obliqueGimbalPitch: String = this.obliqueGimbalPitch,
        obliqueGsd: String = this.obliqueGsd,
        obliqueSideOverlapRatio: String = this.obliqueSideOverlapRatio,
        obliqueSpeed: String = this.obliqueSpeed,
        orthoGsd: String = this.orthoGsd,
        routeAltitude: String = this.routeAltitude,
        safeTakeoffAltitude: String = this.safeTakeoffAltitude,
        sideOverlapRatio: String = this.sideOverlapRatio,
        speed: String = this.speed,
        targetSurfaceToTakeoffPoint: String = this.targetSurfaceToTakeoffPoint
    ): AreaFlightPlanScreenInfo {
        return AreaFlightPlanScreenInfo(
            courseAngle = courseAngle,
            definedGimbalRotation = definedGimbalRotation,
            definedRotateYaw = definedRotateYaw,
            frontalOverlapRatio = frontalOverlapRatio,
            margin = margin,
            name = name,
            obliqueFrontalOverlapRatio = obliqueFrontalOverlapRatio,
            obliqueGimbalPitch = obliqueGimbalPitch,
            obliqueGsd = obliqueGsd,
            obliqueSideOverlapRatio = obliqueSideOverlapRatio,
            obliqueSpeed = obliqueSpeed,
            orthoGsd = orthoGsd,
            routeAltitude = routeAltitude,
            safeTakeoffAltitude = safeTakeoffAltitude,
            sideOverlapRatio = sideOverlapRatio,
            speed = speed,
            targetSurfaceToTakeoffPoint = targetSurfaceToTakeoffPoint
        )
    }

    /**
     * Rebuilds every field from the plan, including definedGimbalRotation, which takes the plan's
     * definedGimbalPitch. Fields read from altitudeInfo are the oblique gimbal pitch, both GSDs,
     * the route altitude and the target surface distance.
     */
    fun update(flightPlan: AreaFlightPlan): AreaFlightPlanScreenInfo {
        // String.format rounds to fixed decimals using the default locale, so some devices may
        // show a comma separator. For example, speed 33.46 becomes "33.5" and orthoGsd 4.996
        // becomes "5.00". Fields using toString keep whatever text their type produces.
        return update(
            courseAngle = flightPlan.courseAngle.toString(),
            definedGimbalRotation = flightPlan.definedGimbalPitch.toString(),
            definedRotateYaw = flightPlan.definedRotateYaw.toString(),
            frontalOverlapRatio = flightPlan.frontalOverlapRatio.toString(),
            margin = flightPlan.margin.toString(),
            name = flightPlan.name,
            obliqueFrontalOverlapRatio = flightPlan.obliqueFrontalOverlapRatio.toString(),
            obliqueGimbalPitch = flightPlan.altitudeInfo.obliqueGimbalPitch.toString(),
            obliqueGsd = String.format("%.2f", flightPlan.altitudeInfo.obliqueGsd),
            obliqueSideOverlapRatio = flightPlan.obliqueSideOverlapRatio.toString(),
            obliqueSpeed = String.format("%.1f", flightPlan.obliqueSpeed),
            orthoGsd = String.format("%.2f", flightPlan.altitudeInfo.orthoGsd),
            routeAltitude = String.format("%.1f", flightPlan.altitudeInfo.routeAltitudeValue),
            safeTakeoffAltitude = flightPlan.safeTakeoffAltitude.toString(),
            sideOverlapRatio = flightPlan.sideOverlapRatio.toString(),
            speed = String.format("%.1f", flightPlan.speed),
            targetSurfaceToTakeoffPoint = String.format("%.2f", flightPlan.altitudeInfo.targetSurfaceToTakeoffPoint)
        )
    }

    companion object {
        /**
         * A getter, so each access builds a fresh instance; its strings follow the same decimal
         * patterns as update, such as two places for GSD and one for altitude and speed.
         */
        val preview: AreaFlightPlanScreenInfo
            get() = AreaFlightPlanScreenInfo(
                courseAngle = "292",
                definedGimbalRotation = "-90",
                definedRotateYaw = "0",
                frontalOverlapRatio = "80",
                margin = "0",
                name = "Create-Mapping-Route1",
                obliqueFrontalOverlapRatio = "70",
                obliqueGimbalPitch = "-45",
                obliqueGsd = "7.07",
                obliqueSideOverlapRatio = "60",
                obliqueSpeed = "33.5",
                orthoGsd = "5.00",
                routeAltitude = "610.7",
                safeTakeoffAltitude = "66",
                sideOverlapRatio = "70",
                speed = "33.5",
                targetSurfaceToTakeoffPoint = "0.0"
            )
    }
}
