/*
 * Orders flight plans by last-modified time, ascending, and treats any null entity or null
 * timestamp as equal.
 */
package ai.evtalix.aircontrol2.feature.flight_plan

import ai.evtalix.aircontrol2.feature.flight_plan.room.FlightPlanEntity

class FlightPlanComparator: Comparator<FlightPlanEntity?> {
    override fun compare(item1: FlightPlanEntity?, item2: FlightPlanEntity?) =
        item2?.lastModified?.let { item1?.lastModified?.compareTo(it) } ?: 0
}
