/*
 * Holds computed totals for an area flight plan, including estimated duration and photo count,
 * with a zeroed default and a formatted duration string.
 */
package ai.evtalix.aircontrol2.models.flight_plan.area

import ai.evtalix.aircontrol2.util.ext.convertSecondsToHoursMinutesSeconds

class AreaFlightPlanSummary(
    val altitude: Double,
    val estimatedDurationSeconds: Int,
    val flightDistance: Double,
    val mappingArea: Double,
    val orthoGsd: Double,
    val photoCount: Int
) {
    constructor() : this(
        altitude = 0.0,
        estimatedDurationSeconds = 0,
        flightDistance = 0.0,
        mappingArea = 0.0,
        orthoGsd = 0.0,
        photoCount = 0
    )

    /**
     * Widens the seconds to Long for the shared hours-minutes-seconds extension.
     */
    val durationString: String
        get() = estimatedDurationSeconds.toLong().convertSecondsToHoursMinutesSeconds().durationString
}
