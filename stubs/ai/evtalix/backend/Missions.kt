// Stand-in for the Evtalix backend's missions: the missions each account starts with, the fields a
// mission must have to be saved, the account's default mission workflow and a mission's position.
package ai.evtalix.backend

import java.util.UUID

internal object Missions {

    /** Saving refuses a mission without these (the API answers 422 naming them). */
    private val REQUIRED = listOf("title", "starts_at", "stops_at", "status")

    fun missing(mission: Map<String, Any?>): Map<String, List<String>> = REQUIRED
        .filter { (mission[it] as? String)?.isBlank() ?: (mission[it] == null) }
        .associateWith { listOf("The $it field is required.") }

    /** Every mission of an account follows its default workflow, which has no required planning step. */
    fun defaultWorkflow(accountId: Int) = mapOf("id" to accountId * 100, "title" to "Standard mission",
        "missions_enabled" to true, "missions_required" to false, "version" to 1, "created_at" to 0L, "updated_at" to 0L,
        "workflow_steps" to emptyList<Any>())

    /** (latitude, longitude) of the mission's address point. */
    fun position(mission: Map<String, Any?>): Pair<Double, Double>? {
        val coordinates = ((mission["address"] as? Map<*, *>)?.get("geometry") as? Map<*, *>)?.get("coordinates") as? List<*>
        val lng = (coordinates?.getOrNull(0) as? Number)?.toDouble() ?: return null
        val lat = (coordinates.getOrNull(1) as? Number)?.toDouble() ?: return null
        return lat to lng
    }

    /** The missions an account starts with, planned by the seeded pilot around the bay. */
    fun seed(store: Store, accountId: Int): MutableList<MutableMap<String, Any?>> {
        val now = System.currentTimeMillis() / 1000
        return listOf(
            Triple("Bridge survey", "APPROVED", Triple(37.81, -122.47, 86_400L)),
            Triple("Roof inspection", "PLANNING", Triple(37.77, -122.42, 2 * 86_400L)),
            Triple("Pier mapping", "COMPLETED", Triple(37.80, -122.40, -86_400L)),
        ).map { (title, status, at) ->
            mutableMapOf<String, Any?>("id" to store.nextId(), "uuid" to UUID.randomUUID().toString(), "account_id" to accountId,
                "title" to title, "status" to status, "starts_at" to now + at.third, "stops_at" to now + at.third + 3600,
                "timezone" to "UTC", "notes" to null, "created_by" to 11, "created_at" to now, "updated_at" to now, "deleted_at" to null,
                "address" to mapOf("id" to 0, "type" to "Feature", "geometry" to mapOf("type" to "Point", "coordinates" to listOf(at.second, at.first)),
                    "properties" to mapOf("address" to "$title site")),
                // The mission's area: a square of about 1 km around its address
                "mission_area" to mapOf("id" to 0, "type" to "Feature", "properties" to mapOf("address" to "$title site"),
                    "geometry" to mapOf("type" to "Polygon", "coordinates" to listOf(listOf(-1 to -1, 1 to -1, 1 to 1, -1 to 1, -1 to -1)
                        .map { (x, y) -> listOf(at.second + x * 0.005, at.first + y * 0.005) }))),
                "mission_participants" to listOf(mapOf("id" to 1, "user_id" to 11, "firstname" to "Dana", "lastname" to "Reyes", "role" to "Pilot in Command")),
                "default_workflow" to defaultWorkflow(accountId))
        }.toMutableList()
    }
}
