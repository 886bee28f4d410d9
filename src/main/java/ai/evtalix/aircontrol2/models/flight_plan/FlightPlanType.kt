/*
 * Two plan kinds; @Keep keeps this enum through code shrinking.
 */
package ai.evtalix.aircontrol2.models.flight_plan

import androidx.annotation.Keep

@Keep
enum class FlightPlanType {
    MAPPING,
    WAYPOINT,
}
