// Stand-in for the Evtalix backend's database: the accounts, users and records that the stand-in
// backend holds in memory. Requests read and change it; it starts from a small seed.
package ai.evtalix.backend

import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicInteger

internal class User(
    val id: Int,
    val email: String,
    password: String,
    var firstname: String,
    var lastname: String,
    var phoneNumber: String?,
    var faa107Number: String?,
    var faa107Issued: Long?,
    val accountIds: List<Int>,
    val isAdmin: Boolean,
) {
    private val passwordHash = hash(password)
    fun passwordMatches(password: String) = MessageDigest.isEqual(passwordHash, hash(password))

    fun profile(withRole: Boolean) = mapOf(
        "id" to id, "firstname" to firstname, "lastname" to lastname, "locale" to "en", "email" to email,
        "phone_number" to phoneNumber, "faa_107_number" to faa107Number, "timezone" to "UTC",
        "verified_phone" to (phoneNumber != null), "faa_107_issued" to faa107Issued,
        "role" to if (withRole) mapOf(
            "id" to if (isAdmin) 1 else 2, "name" to if (isAdmin) "Admin" else "Pilot", "is_admin" to isAdmin,
            "categories" to listOf("missions"),
            "permissions" to mapOf("mission_create" to true, "mission_view" to if (isAdmin) "all" else "own",
                "mission_update" to if (isAdmin) "all" else "own", "mission_approval_update" to if (isAdmin) "all" else "none")
        ) else null
    )

    private companion object {
        fun hash(password: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(password.toByteArray())
    }
}

internal class Account(
    val id: Int,
    val name: String,
    val subscriptionStatus: String,
    val subscriptionEndsAt: Long?,
    val features: Set<String>,
) {
    fun json(appends: List<String>): Map<String, Any?> {
        val now = System.currentTimeMillis() / 1000
        return mapOf(
            "id" to id, "account_name" to name, "region" to "us", "created_at" to now - 86_400 * 365,
            "updated_at" to now, "settings" to mapOf("forceRecord" to "off", "forceStream" to false, "streamQuality" to "0"),
            "locale" to "en", "subscription_trial_ends_at" to null, "subscription_ends_at" to subscriptionEndsAt,
            "subscription_status" to if ("subscription_status" in appends) subscriptionStatus else null,
            "default_role" to null,
            "features" to if ("features" in appends) FEATURES.associateWith { it in features } else null
        )
    }

    companion object {
        val FEATURES = listOf("stream", "mission_procedures", "airspace_feature", "role", "tag", "invite",
            "automated_flights", "user_retire", "integration", "flight_plan", "dji_import", "create_workflow",
            "report", "alert", "auto_tags", "manual_upload_flight_log", "re_import_flight_log", "merge_flight_log", "stream_v1")
    }
}

internal class Store {
    private val ids = AtomicInteger(1000)
    fun nextId() = ids.incrementAndGet()

    val accounts = mutableMapOf<Int, Account>()
    val users = mutableMapOf<Int, User>()

    /** Per account: aircraft, batteries, checklists, risk assessments, missions, LAANC requests. */
    val aircraft = mutableMapOf<Int, MutableList<MutableMap<String, Any?>>>()
    val batteries = mutableMapOf<Int, MutableList<MutableMap<String, Any?>>>()
    val checklists = mutableMapOf<Int, MutableList<Map<String, Any?>>>()
    val riskAssessments = mutableMapOf<Int, MutableList<Map<String, Any?>>>()
    val missions = mutableMapOf<Int, MutableList<MutableMap<String, Any?>>>()
    val laanc = mutableMapOf<Int, MutableList<MutableMap<String, Any?>>>()
    val workflows = mutableMapOf<Int, Map<String, Any?>>() // per account: the workflow its pilots' role carries

    /** Flight sessions by uuid, with their events and the files uploaded to them. */
    val flightSessions = mutableMapOf<String, MutableMap<String, Any?>>()
    val flightSessionEvents = mutableMapOf<String, MutableList<Map<String, Any?>>>()
    val uploads = mutableMapOf<String, MutableMap<String, Int>>() // session uuid -> flight/media uuid -> bytes
    val rooms = mutableMapOf<String, MutableMap<String, Any?>>()

    fun userByEmail(email: String): User? = users.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    init {
        val yearAhead = System.currentTimeMillis() / 1000 + 86_400 * 365
        listOf(
            Account(1, "Evtalix Flight Ops", "enterprise_active", yearAhead, Account.FEATURES.toSet()),
            Account(2, "County Search and Rescue", "trial_active", yearAhead, setOf("stream", "flight_plan", "mission_procedures")),
            Account(3, "Old Survey Team", "enterprise_expired", null, setOf("flight_plan")),
        ).forEach { accounts[it.id] = it }
        listOf(
            User(11, "pilot@evtalix.example", "Fly-Safe-2024", "Dana", "Reyes", "+15550100", "4021337", 1_690_000_000, listOf(1, 2, 3), false),
            User(12, "chief@evtalix.example", "Chief-Pilot-99", "Sam", "Okafor", null, null, null, listOf(1), true),
        ).forEach { users[it.id] = it }
        val now = System.currentTimeMillis() / 1000
        for (accountId in accounts.keys) {
            aircraft[accountId] = mutableListOf(
                equipment(accountId, 11, "Mavic 3 Enterprise", "DJI", "1581F5FBD2", 915),
                equipment(accountId, 12, "Matrice 30T", "DJI", "1ZNBJ9C00C", 3770),
            )
            batteries[accountId] = mutableListOf(
                mutableMapOf("id" to nextId(), "account_id" to accountId, "user_id" to 11, "capacity" to 5000,
                    "charge_remaining" to 100, "chemistry" to "LiPo", "crating" to 5, "created_at" to now, "cycles" to 12,
                    "identifier" to "BAT-A$accountId", "serial_number" to "4ERPL1$accountId", "retired" to false, "updated_at" to now),
            )
            checklists[accountId] = mutableListOf()
            riskAssessments[accountId] = mutableListOf()
            missions[accountId] = Missions.seed(this, accountId)
            laanc[accountId] = mutableListOf()
            workflows[accountId] = Workflows.seed(this, accountId)
        }
    }

    private fun equipment(accountId: Int, userId: Int, model: String, maker: String, serial: String, grams: Int) =
        mutableMapOf<String, Any?>("id" to nextId(), "account_id" to accountId, "user_id" to userId, "identifier" to "$model ($serial)",
            "airworthy" to true, "faa_drone_id" to "FA3${serial.take(7)}", "manufacturer" to maker, "model" to model,
            "aircraft_type" to "multirotor", "registration_expiration" to null, "serial_number" to serial,
            "internal_serial_number" to serial.reversed(), "weight_in_grams" to grams, "firmware_version" to null,
            "created_at" to System.currentTimeMillis() / 1000, "updated_at" to System.currentTimeMillis() / 1000,
            "retired" to false, "remote_id" to null, "remote_id_type" to null, "remote_id_registered" to false)
}
