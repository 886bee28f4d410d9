// Stand-in for the Evtalix account API (https://api.service.example/v1/) and its airspace and map
// services: accounts and profiles, advisories and weather for the asked point, equipment,
// checklists, LAANC requests with their state changes, missions, flight sessions with their events
// and uploads, and streaming rooms, over the backend's in-memory store.
package ai.evtalix.backend

import java.util.UUID

internal class AccountApi(private val store: Store, private val tokens: Tokens) {

    private fun now() = System.currentTimeMillis() / 1000

    /** The signed-in user of the request; null after answering 401. */
    private fun user(call: Call): User? {
        val token = call.header("Authorization")?.removePrefix("Bearer ")?.trim()
        val user = token?.let { tokens.verify(it) }?.let { store.users[it] }
        if (user == null) call.send(401, mapOf("code" to 401, "success" to false, "message" to "Unauthenticated."))
        return user
    }

    /** The account the path names, when the user belongs to it; null after answering 403. */
    private fun account(call: Call, user: User, id: String): Account? {
        val account = id.toIntOrNull()?.takeIf { it in user.accountIds }?.let { store.accounts[it] }
        if (account == null) call.error(403, mapOf("account" to listOf("No access to account $id.")))
        return account
    }

    fun v1(call: Call, path: List<String>) = synchronized(store) {
        val appends = call.query["appends[]"].orEmpty()
        // Public routes: airspace answers for anyone, signed in or not.
        if (path.getOrNull(0) == "airspace") {
            val lat = call.q("lat")?.toDoubleOrNull()
            val lng = call.q("lng")?.toDoubleOrNull()
            if (lat == null || lng == null) return call.error(422, mapOf("lat" to listOf("lat and lng are required.")))
            return when (path.getOrNull(1)) {
                "advisories" -> call.send(200, mapOf("status" to "success", "data" to Airspace.advisories(lat, lng)))
                "weather" -> call.send(200, mapOf("status" to "success", "data" to Weather.forecasts(lat, lng)))
                else -> call.send(404, null)
            }
        }
        val user = user(call) ?: return
        when {
            path == listOf("accounts") -> {
                val list = user.accountIds.mapNotNull { store.accounts[it] }.map { it.json(appends) }
                call.ok(list, mapOf("page" to mapOf("total" to list.size, "limit" to list.size, "offset" to 0, "currentPage" to 1, "lastPage" to 1)))
            }
            path.size == 2 && path[0] == "accounts" -> {
                val account = account(call, user, path[1]) ?: return
                call.send(200, mapOf("status" to "success", "success" to true, "data" to account.json(appends)))
            }
            path.getOrNull(0) == "account" && path.size >= 3 -> {
                val account = account(call, user, path[1]) ?: return
                accountRoute(call, user, account, path.drop(2), appends)
            }
            path.getOrNull(0) == "warranty-activation" -> call.send(404, null)
            else -> call.send(404, null)
        }
    }

    /** The account's airspace service: advisories and map data behind the account check. */
    fun airspace(call: Call, accountId: String, rest: List<String>) = synchronized(store) {
        val user = user(call) ?: return
        val account = account(call, user, accountId) ?: return
        when (rest) {
            listOf("advisories") -> {
                val lat = call.q("lat")?.toDoubleOrNull()
                val lng = call.q("lng")?.toDoubleOrNull()
                if (lat == null || lng == null) return call.error(422, mapOf("lat" to listOf("lat and lng are required.")))
                call.send(200, mapOf("status" to "success", "data" to Airspace.advisories(lat, lng, store.laanc.getValue(account.id))))
            }
            listOf("mapbox") -> call.send(200, Maps.data(account.id))
            listOf("mapbox", "spec") -> Maps.spec(call.q("style"), call.q("sources"))
                ?.let { call.send(200, mapOf("data" to it)) } ?: call.send(404, null)
            else -> call.send(404, null)
        }
    }

    private fun accountRoute(call: Call, user: User, account: Account, rest: List<String>, appends: List<String>) {
        val id = account.id
        when (rest[0]) {
            "profile" -> {
                val profile = user.profile("role" in appends).toMutableMap()
                if ("role.workflow" in appends) profile["role"] = (profile["role"] as? Map<*, *>)?.plus("workflow" to store.workflows[id])
                if ("flight_sessions" in appends) profile["flight_sessions"] = Workflows.openSessions(store, id, user.id)
                call.ok(profile)
            }
            "users" -> if (call.method == "PUT") {
                if (rest.getOrNull(1)?.toIntOrNull() != user.id) return call.error(403, mapOf("user" to listOf("Only your own profile can be changed.")))
                val body = call.json()
                // a phone number is digits (7 to 15, an optional leading +), spaces, dots, dashes and parentheses aside
                body["phone_number"]?.asString?.takeIf { it.isNotEmpty() && !Regex("^\\+?\\d{7,15}$").matches(it.replace(Regex("[\\s().-]"), "")) }
                    ?.let { return call.error(422, mapOf("phone_number" to listOf("The phone number format is invalid."))) }
                body["firstname"]?.asString?.let { user.firstname = it }
                body["lastname"]?.asString?.let { user.lastname = it }
                body["phone_number"]?.asString?.let { user.phoneNumber = it.ifEmpty { null } }
                body["faa_107_number"]?.asString?.let { user.faa107Number = it.ifEmpty { null } }
                body["faa_107_issued"]?.asString?.let { user.faa107Issued = it.toLongOrNull() }
                call.ok(user.profile(true))
            } else {
                val search = call.q("search").orEmpty().lowercase()
                call.ok(store.users.values.filter { id in it.accountIds }
                    .filter { "${it.firstname} ${it.lastname} ${it.email}".lowercase().contains(search) }
                    .take(call.q("page_length")?.toIntOrNull() ?: 100).map { it.profile(false) })
            }
            "aircraft", "batteries" -> {
                val list = (if (rest[0] == "aircraft") store.aircraft else store.batteries)[id].orEmpty()
                val retired = call.q("retired")?.toBoolean() ?: false
                val search = call.q("search")?.lowercase()
                val userId = call.q("user_id")?.toIntOrNull()
                call.ok(list.filter { it["retired"] == retired }
                    .filter { userId == null || it["user_id"] == userId }
                    .filter { search == null || it.values.any { v -> v is String && v.lowercase().contains(search) } })
            }
            "checklists", "risk-assessments" -> {
                val list = (if (rest[0] == "checklists") store.checklists else store.riskAssessments)[id].orEmpty()
                    .filter { call.q("exclude_retired") == "false" || it["retired"] != true }
                val page = call.q("page")?.toIntOrNull() ?: 1
                val length = call.q("page_length")?.toIntOrNull() ?: 15
                call.ok(list.drop((page - 1) * length).take(length),
                    mapOf("total" to list.size, "current_page" to page, "last_page" to (list.size + length - 1) / length))
            }
            "laanc" -> laanc(call, user, account, rest.drop(1))
            "missions" -> missions(call, user, account, rest.drop(1))
            "flight-sessions" -> flightSessions(call, user, account, rest.drop(1))
            "flight-session-events" -> {
                val body = call.json()
                val uuid = body["flight_session_uuid"]?.asString ?: body["uuid"]?.asString
                val session = store.flightSessions[uuid]
                    ?: return call.error(422, mapOf("flight_session_uuid" to listOf("Unknown flight session.")))
                val event = gson.fromJson(body, Map::class.java).mapKeys { it.key.toString() } + ("created_at" to now())
                store.flightSessionEvents.getOrPut(uuid!!) { mutableListOf() }.add(event)
                body["type"]?.asString?.let { type -> if (type == "flight_session") session["status"] = body["data"]?.asJsonObject?.get("status")?.asString ?: session["status"] }
                call.ok(session)
            }
            "video-streaming" -> rooms(call, user, account, rest.getOrNull(1))
            else -> call.send(404, null)
        }
    }

    private fun laanc(call: Call, user: User, account: Account, rest: List<String>) {
        val list = store.laanc.getValue(account.id)
        fun meta(items: List<Map<String, Any?>>) = mapOf("total" to items.size,
            "succeed_laanc_count" to items.count { it["state"] == "authorized" || it["state"] == "fc_pending" },
            "failed_laanc_count" to items.count { it["state"] == "never_authorized" || it["state"] == "deauthorized" }, "version" to 1)
        when {
            call.method == "POST" && (rest.isEmpty() || rest == listOf("check")) -> {
                val body = call.json()
                val ring = body["operation"]?.asJsonObject?.get("geometry")?.asJsonObject?.get("coordinates")?.asJsonArray?.get(0)?.asJsonArray
                    ?: return call.error(422, mapOf("operation" to listOf("A polygon operation is required.")))
                val points = ring.map { it.asJsonArray[1].asDouble to it.asJsonArray[0].asDouble }
                val lat = points.map { it.first }.average()
                val lng = points.map { it.second }.average()
                val altitude = body["altitude"]?.asInt ?: 0
                val ceiling = points.minOf { Airspace.ceilingFeet(it.first, it.second) }
                val controlling = Airspace.controlling(lat, lng)
                val furtherCoordination = altitude > ceiling
                val check = rest.isNotEmpty()
                // The pre-check answers with the state a submit would get: outside controlled airspace no
                // LAANC authorization is given; above the grid ceiling a Part 107 request goes to further
                // coordination, a recreational one cannot be authorized.
                val state = when {
                    controlling == null -> "never_authorized"
                    furtherCoordination && body["type"]?.asString == "laanc-44809" -> "never_authorized"
                    furtherCoordination -> "fc_pending"
                    else -> "authorized"
                }
                val request = mutableMapOf<String, Any?>(
                    "id" to if (check) null else store.nextId(), "account_id" to account.id, "requester_id" to user.id,
                    "type" to (body["type"]?.asString ?: "laanc-107"), "state" to state, "has_ended" to false,
                    "reference_number" to if (check) null else "EVX${store.nextId()}",
                    "starts_at" to body["starts_at"]?.asLong, "stops_at" to body["stops_at"]?.asLong,
                    "operation" to gson.fromJson(body["operation"], Map::class.java), "altitude" to altitude,
                    "firstname" to user.firstname, "lastname" to user.lastname, "email" to user.email,
                    "phone" to (user.phoneNumber ?: ""), "kh_invalidated" to false,
                    "airspace_classes" to listOfNotNull(controlling?.first?.airspaceClass),
                    "facility" to (controlling?.first?.id ?: ""), "further_coordination" to furtherCoordination,
                    "pilot_id" to (body["pilot_id"]?.asInt ?: user.id), "reason" to body["reason"]?.takeIf { !it.isJsonNull }?.asString,
                    "timezone" to "UTC", "created_at" to now().toString(), "updated_at" to now().toString(),
                    "errors" to if (controlling == null) listOf(mapOf("type" to "error", "code" to "NOT_CONTROLLED_AIRSPACE",
                        "message" to "No LAANC authorization is given outside controlled airspace.", "hex" to null))
                    else if (altitude > ceiling) listOf(mapOf("type" to "ceiling", "code" to "ALTITUDE_ABOVE_CEILING",
                        "message" to "Requested $altitude ft is above the $ceiling ft grid ceiling.", "hex" to null)) else emptyList<Any>(),
                    "context" to mapOf("airport" to (controlling?.first?.name ?: ""), "airspace_classes" to listOfNotNull(controlling?.first?.airspaceClass),
                        "compliance" to listOf("Part 107"),
                        "sections" to listOf(mapOf("title" to "Operation", "body" to "Up to $altitude ft near ${controlling?.first?.name ?: "uncontrolled airspace"}; ceiling $ceiling ft.")),
                        "terms" to listOf("I will follow the operating rules of the authorization.")),
                    "pilot" to pilot(user), "requester" to pilot(user),
                    "logs" to listOf(log(state)),
                )
                if (!check) list.add(request)
                call.send(200, mapOf("code" to 200, "success" to true, "data" to listOf(request), "meta" to meta(listOf(request))))
            }
            rest.size == 2 && rest[1] == "cancel" -> {
                val request = list.firstOrNull { it["id"] == rest[0].toIntOrNull() } ?: return call.send(404, null)
                request["state"] = "deauthorized"; request["has_ended"] = true; request["updated_at"] = now().toString()
                request["logs"] = request["logs"] as List<*> + log("deauthorized")
                call.send(200, mapOf("code" to 200, "success" to true, "data" to listOf(request), "meta" to meta(listOf(request))))
            }
            rest.size == 1 -> {
                val request = list.firstOrNull { it["id"] == rest[0].toIntOrNull() } ?: return call.send(404, null)
                if (request["state"] == "authorized" && (request["stops_at"] as? Long ?: Long.MAX_VALUE) < now()) request["has_ended"] = true
                call.send(200, mapOf("code" to 200, "success" to true, "data" to request, "meta" to meta(list)))
            }
            else -> call.send(404, null)
        }
    }

    /** A LAANC request's log entry, from which the app builds its timeline: the state it came to, now. */
    private fun log(state: String) = mapOf("type" to state, "source" to "stand-in", "overview" to mapOf("sub" to null, "title" to state,
        "message" to "Request $state", "short_message" to state), "timestamp" to now())

    private fun pilot(user: User) = mapOf("id" to user.id, "firstname" to user.firstname, "lastname" to user.lastname,
        "first_name" to user.firstname, "last_name" to user.lastname, "locale" to "en", "email" to user.email,
        "phone_number" to (user.phoneNumber ?: ""), "faa_107_number" to (user.faa107Number ?: ""), "timezone" to "UTC",
        "verified_phone" to (user.phoneNumber != null), "faa_107_issued" to (user.faa107Issued ?: 0L), "created_at" to 0L, "updated_at" to now())

    private fun missions(call: Call, user: User, account: Account, rest: List<String>) {
        val list = store.missions.getValue(account.id)
        val center = call.q("center")?.split(',')?.mapNotNull { it.toDoubleOrNull() }
        fun view(m: MutableMap<String, Any?>): Map<String, Any?> {
            val at = Missions.position(m)
            val distance = if (center != null && center.size == 2 && at != null)
                Airspace.distanceNm(center[0], center[1], at.first, at.second) * 1852 else 0.0
            return m + ("distance_in_meters" to distance)
        }
        when {
            rest.isEmpty() && call.method == "POST" -> {
                val mission = gson.fromJson(call.json(), MutableMap::class.java).mapKeys { it.key.toString() }.toMutableMap<String, Any?>()
                Missions.missing(mission).takeIf { it.isNotEmpty() }?.let { return call.error(422, it) }
                mission.putIfAbsent("default_workflow", Missions.defaultWorkflow(account.id))
                mission.putAll(mapOf("id" to store.nextId(), "account_id" to account.id, "created_by" to user.id,
                    "created_at" to now(), "updated_at" to now(), "deleted_at" to null))
                mission["uuid"] = mission["uuid"] ?: UUID.randomUUID().toString()
                list.add(mission)
                call.ok(view(mission))
            }
            rest.isEmpty() -> {
                val statuses = call.query["status[]"].orEmpty()
                val owner = call.q("mission_participants[]")?.toIntOrNull()
                val page = call.q("page")?.toIntOrNull() ?: 1
                val length = call.q("page_length")?.toIntOrNull() ?: 15
                val found = list.filter { statuses.isEmpty() || (it["status"] as? String) in statuses }
                    .filter { owner == null || (it["mission_participants"] as? List<*>).orEmpty().any { p -> ((p as? Map<*, *>)?.get("user_id") as? Number)?.toInt() == owner } }
                    .map { view(it) }
                    .sortedWith(compareBy { m -> when (val key = call.q("order_by") ?: "starts_at") {
                        "title" -> (m["title"] as? String)?.lowercase()
                        else -> ((if (key == "distance") m["distance_in_meters"] else m[key]) as? Number)?.toDouble()
                    } as Comparable<*>? })
                    .let { if (call.q("order") == "desc") it.reversed() else it }
                call.ok(found.drop((page - 1) * length).take(length), mapOf("total" to found.size, "page" to mapOf("limit" to length,
                    "offset" to (page - 1) * length, "current_page" to page, "last_page" to maxOf(1, (found.size + length - 1) / length))))
            }
            else -> {
                val mission = list.firstOrNull { it["id"] == rest[0].toIntOrNull() || it["uuid"] == rest[0] } ?: return call.send(404, null)
                when {
                    rest.size == 1 && call.method == "PUT" -> {
                        val body = gson.fromJson(call.json(), Map::class.java).mapKeys { it.key.toString() }
                        Missions.missing(mission + body).takeIf { it.isNotEmpty() }?.let { return call.error(422, it) }
                        mission.putAll(body - "id" - "uuid" - "status"); mission["updated_at"] = now() // the state changes by its own routes
                        call.ok(view(mission))
                    }
                    rest.size == 1 -> call.ok(view(mission))
                    call.method == "POST" -> {
                        mission["status"] = rest.last().uppercase(); mission["updated_at"] = now()
                        call.ok(view(mission))
                    }
                    else -> call.send(404, null)
                }
            }
        }
    }

    private fun flightSessions(call: Call, user: User, account: Account, rest: List<String>) {
        when {
            rest.isEmpty() && call.method == "POST" -> {
                val body = gson.fromJson(call.json(), Map::class.java).mapKeys { it.key.toString() }
                val uuid = body["uuid"] as? String ?: UUID.randomUUID().toString()
                if (uuid in store.flightSessions) return call.error(409, mapOf("uuid" to listOf("Flight session already exists with uuid $uuid")))
                val session = (body + mapOf("id" to store.nextId(), "uuid" to uuid, "account_id" to account.id,
                    "user_id" to (body["user_id"] ?: user.id), "status" to "pre_flight", "ended_at" to null,
                    "flights" to mutableListOf<Any>(), "workflow_executions" to mutableListOf<Any>(),
                    "mission" to store.missions[account.id]?.firstOrNull { it["uuid"] == body["mission_uuid"] })).toMutableMap()
                store.flightSessions[uuid] = session
                call.ok(session)
            }
            rest.size == 1 -> {
                val session = store.flightSessions[rest[0]]?.takeIf { it["account_id"] == account.id } ?: return call.send(404, null)
                call.ok(session + ("events" to store.flightSessionEvents[rest[0]].orEmpty()) + ("workflow_executions" to Workflows.executions(store, session)))
            }
            rest.size == 2 && (rest[1] == "flights" || rest[1] == "media") -> {
                val session = store.flightSessions[rest[0]]?.takeIf { it["account_id"] == account.id } ?: return call.send(404, null)
                val parts = call.parts()
                val file = parts.firstOrNull { it.fileName != null } ?: return call.error(422, mapOf("file" to listOf("A file is required.")))
                val key = if (rest[1] == "flights") "flight_uuid" else "media_uuid"
                val uuid = parts.firstOrNull { it.name == key }?.text ?: return call.error(422, mapOf(key to listOf("$key is required.")))
                if (rest[1] == "flights" && !FlightLogs.readable(file.bytes)) return call.error(422, mapOf("file" to listOf("The file is not a flight log.")))
                val held = store.uploads.getOrPut(rest[0]) { mutableMapOf() }
                if (uuid in held) {
                    val message = if (rest[1] == "flights") "Flight already exists with flight_uuid $uuid" else "Duplicate media_uuid import for Flight Session."
                    return call.error(409, mapOf(key to listOf(message)))
                }
                held[uuid] = file.bytes.size
                if (rest[1] == "flights") {
                    @Suppress("UNCHECKED_CAST")
                    (session["flights"] as MutableList<Any>).add(mapOf("uuid" to uuid, "file_name" to file.fileName, "size" to file.bytes.size))
                }
                call.ok(mapOf(key to uuid, "file_name" to file.fileName, "size" to file.bytes.size))
            }
            else -> call.send(404, null)
        }
    }

    private fun rooms(call: Call, user: User, account: Account, action: String?) {
        val body = call.json()
        when (action) {
            null -> call.ok(store.rooms.values.filter { (it["meta"] as Map<*, *>)["account_id"] == account.id && it["status"] == "in-progress" })
            "create-room" -> {
                val name = "room-${account.id}-${store.nextId()}"
                val stamp = mapOf("date" to java.time.Instant.now().toString(), "timezone_type" to 3, "timezone" to "UTC")
                val room = mutableMapOf<String, Any?>("id" to UUID.randomUUID().toString(), "name" to name, "status" to "in-progress",
                    "meta" to mapOf("account_id" to account.id, "user_id" to user.id, "quality" to (body["quality"]?.asString?.toIntOrNull() ?: 0),
                        "latitude" to body["latitude"]?.asDouble, "longitude" to body["longitude"]?.asDouble, "nonce" to now()),
                    "created_at" to stamp, "updated_at" to stamp, "deleted_at" to null, "accessCredentials" to null)
                store.rooms[name] = room
                call.ok(room)
            }
            "access-room", "complete-room" -> {
                val room = store.rooms[body["room"]?.asString] ?: return call.error(404, mapOf("room" to listOf("Unknown room.")))
                if (action == "access-room") {
                    call.ok(mapOf("client_id" to "user-${user.id}", "room" to room["name"], "token" to tokens.issue(user, "stream", false).accessToken))
                } else {
                    room["status"] = "completed"
                    com.twilio.video.RoomService.complete(room["name"] as String)
                    call.ok(room)
                }
            }
            else -> call.send(404, null)
        }
    }
}
