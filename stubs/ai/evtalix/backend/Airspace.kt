// Stand-in for the Evtalix airspace service: the airspace it holds (airports with their controlled
// airspace, restricted areas) and the advisories, LAANC ceilings and facility it works out for a
// point from the distances to them, with an account's LAANC authorizations over the point among the advisories.
package ai.evtalix.backend

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal class Area(
    val id: String, val name: String, val type: String, val airspaceClass: String?,
    val lat: Double, val lng: Double, val radiusNm: Double,
)

internal object Airspace {
    private const val NEARBY_NM = 5.0

    /**
     * Each area here is one flat circle of radiusNm around its point, with no altitude limits,
     * whereas real Class B, C and D airspace is layered by altitude and is often not circular.
     */
    val areas = listOf(
        Area("KSFO", "San Francisco International", "airport", "B", 37.6189, -122.3750, 7.0),
        Area("KOAK", "Oakland International", "airport", "C", 37.7213, -122.2208, 5.0),
        Area("KSJC", "San Jose International", "airport", "C", 37.3639, -121.9289, 5.0),
        Area("KPAO", "Palo Alto Airport", "airport", "D", 37.4611, -122.1150, 4.0),
        Area("KHWD", "Hayward Executive", "airport", "D", 37.6592, -122.1217, 4.0),
        Area("KLAX", "Los Angeles International", "airport", "B", 33.9416, -118.4085, 7.0),
        Area("KJFK", "John F. Kennedy International", "airport", "B", 40.6413, -73.7781, 7.0),
        Area("KDCA", "Ronald Reagan Washington National", "airport", "B", 38.8512, -77.0402, 7.0),
        Area("KDEN", "Denver International", "airport", "B", 39.8561, -104.6737, 7.0),
        Area("KAUS", "Austin-Bergstrom International", "airport", "C", 30.1975, -97.6664, 5.0),
        Area("P-56", "Washington DC Flight Restricted Zone", "restricted", null, 38.8977, -77.0365, 15.0),
        Area("YOSE", "Yosemite National Park", "national_park", null, 37.8651, -119.5383, 20.0),
    )

    private val GREEN = mapOf("name" to "green", "hex" to "#2E7D32", "rgb" to listOf(46, 125, 50))
    private val YELLOW = mapOf("name" to "yellow", "hex" to "#F9A825", "rgb" to listOf(249, 168, 37))
    private val ORANGE = mapOf("name" to "orange", "hex" to "#EF6C00", "rgb" to listOf(239, 108, 0))
    private val RED = mapOf("name" to "red", "hex" to "#C62828", "rgb" to listOf(198, 40, 40))

    fun distanceNm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = 3440.065
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
        return 2 * r * asin(sqrt(a))
    }

    private fun near(lat: Double, lng: Double) = areas
        .map { it to distanceNm(lat, lng, it.lat, it.lng) }
        .filter { (area, d) -> d <= area.radiusNm + NEARBY_NM }
        .sortedBy { it.second }

    /** The controlled airspace that holds the point, if any. */
    fun controlling(lat: Double, lng: Double): Pair<Area, Double>? =
        near(lat, lng).firstOrNull { (a, d) -> a.airspaceClass != null && d <= a.radiusNm }

    /**
     * The LAANC grid ceiling in feet of the grid cell (one arc-minute square) that holds the point, worked out at
     * the cell's middle: 0 at the airport, rising to 400 at the edge of its airspace.
     */
    fun ceilingFeet(lat: Double, lng: Double): Int {
        // This stub works out each cell's ceiling from the distance of the cell's middle to the
        // airport, in eighths of the radius at 50 ft a step: a middle 3.5 nm from a 7 nm airport
        // gives floor(3.5 / 7 * 8) * 50 = 200. Real LAANC ceilings are instead the values the FAA
        // publishes for each cell on its UAS facility maps.
        val (area, d) = controlling((floor(lat * 60) + 0.5) / 60, (floor(lng * 60) + 0.5) / 60) ?: return 400
        return (floor(d / area.radiusNm * 8) * 50).toInt().coerceIn(0, 400)
    }

    /** The grid cells of the airport's controlled airspace: each cell's south-west corner in arc-minutes (row, column). */
    fun cells(area: Area): List<Pair<Int, Int>> {
        val rows = area.radiusNm + 1
        val columns = area.radiusNm / cos(Math.toRadians(area.lat)) + 1
        return (floor(area.lat * 60 - rows).toInt()..floor(area.lat * 60 + rows).toInt()).flatMap { row ->
            (floor(area.lng * 60 - columns).toInt()..floor(area.lng * 60 + columns).toInt()).map { row to it }
        }.filter { (row, column) -> controlling((row + 0.5) / 60, (column + 0.5) / 60)?.first == area }
    }

    /** Whether the point lies inside the ring of the request's GeoJSON polygon operation. */
    private fun holds(request: Map<String, Any?>, lat: Double, lng: Double): Boolean {
        val ring = ((request["operation"] as Map<*, *>)["geometry"] as Map<*, *>)["coordinates"].let { (it as List<*>)[0] as List<*> }
            .map { (it as List<*>).let { p -> p[0] as Double to p[1] as Double } }
        return ring.zipWithNext().count { (a, b) -> (a.second > lat) != (b.second > lat) &&
            lng < a.first + (lat - a.second) / (b.second - a.second) * (b.first - a.first) } % 2 == 1
    }

    /** The advisories at the point, first those of the given LAANC requests (an account's) that are active and whose area holds it. */
    fun advisories(lat: Double, lng: Double, requests: List<Map<String, Any?>> = emptyList()): Map<String, Any?> {
        val found = near(lat, lng)
        val authorizations = requests.filter { it["state"] in listOf("authorized", "fc_pending") && it["has_ended"] == false &&
            (it["stops_at"] as? Long ?: Long.MAX_VALUE) > System.currentTimeMillis() / 1000 && holds(it, lat, lng) }.map {
            mapOf("name" to "LAANC authorization ${it["reference_number"]}", "type" to "laanc", "color" to GREEN,
                "description" to "Request ${it["state"]} up to ${it["altitude"]} ft at ${it["facility"]}.",
                "details" to listOf(mapOf("type" to "string", "key" to "Reference", "value" to it["reference_number"]),
                    mapOf("type" to "timestamp", "key" to "Starts", "value" to it["starts_at"]),
                    mapOf("type" to "timestamp", "key" to "Stops", "value" to it["stops_at"])),
                "distance" to mapOf("unit" to "miles", "value" to 0.0, "lat" to lat, "long" to lng),
                "properties" to mapOf("id" to it["id"]))
        }
        val advisories = found.map { (area, d) ->
            val inside = d <= area.radiusNm
            val color = when {
                inside && area.type != "airport" -> RED
                inside -> ORANGE
                else -> YELLOW
            }
            val description = when {
                area.type == "restricted" && inside -> "Flight is prohibited inside ${area.name}."
                area.type == "national_park" && inside -> "Launching or landing inside ${area.name} is not allowed."
                inside -> "Inside Class ${area.airspaceClass} airspace of ${area.name}: LAANC authorization up to ${ceilingFeet(lat, lng)} ft."
                else -> "%.1f nm outside the boundary of ${area.name}.".format(d - area.radiusNm)
            }
            mapOf(
                "name" to area.name, "type" to area.type, "color" to color, "description" to description,
                "details" to listOfNotNull(
                    mapOf("type" to "string", "key" to "Identifier", "value" to area.id),
                    area.airspaceClass?.let { mapOf("type" to "string", "key" to "Class", "value" to it) },
                    if (inside && area.type == "airport") mapOf("type" to "integer", "key" to "LAANC ceiling", "value" to ceilingFeet(lat, lng)) else null,
                ),
                "distance" to mapOf("unit" to "miles", "value" to Math.round(d * 1.852 / 1.609344 * 100) / 100.0, "lat" to area.lat, "long" to area.lng),
                "properties" to mapOf("id" to area.id, "inside" to inside, "laanc" to (inside && area.type == "airport"))
            )
        }
        val worst = when {
            advisories.any { it["color"] == RED } -> RED
            advisories.any { it["color"] == ORANGE } -> ORANGE
            advisories.isNotEmpty() -> YELLOW
            else -> GREEN
        }
        val overview = when (worst) {
            RED -> Triple("Flight restricted", "This location is inside an area where flight is restricted.", "restricted")
            ORANGE -> Triple("Authorization required", "This location is in controlled airspace; request LAANC authorization before flying.", "authorization")
            YELLOW -> Triple("Use caution", "Controlled or special airspace is nearby.", "caution")
            else -> Triple("Clear to fly", "No airspace advisories at this location.", "clear")
        }
        return mapOf(
            "color" to worst,
            "overview" to mapOf("short" to overview.first, "full" to overview.second, "icon" to overview.third),
            "airports" to found.filter { it.first.type == "airport" }.map { it.first.id },
            "classes" to found.filter { it.second <= it.first.radiusNm }.mapNotNull { it.first.airspaceClass }.distinct(),
            "advisories" to authorizations + advisories
        )
    }
}
