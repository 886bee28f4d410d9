/*
 * Summary figures of one flight plan, stored together as JSON in the extra_data column.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.room

data class FlightPlanExtraData(
    val mappingArea: Double,
    val maxAltitude: Double,
    val minAltitude: Double,
    val obliqueGsd: Double,
    val orthoGsd: Double,
    val startLatitude: Double,
    val startLongitude: Double
)
