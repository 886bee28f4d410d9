/*
 * Room schema migrations for database versions 55 through 63, one object per version step, each
 * running raw SQL on the SupportSQLiteDatabase it is given. Once registered with Room, they run in
 * version order on an older database, so each step expects the schema the previous step left
 * behind. Most steps create tables or append columns with defaults. The 59 to 60 step also reads
 * every flight session event row and parses its JSON payload with Gson to fill a new column.
 */
package ai.evtalix.aircontrol2.room.migrations

import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media.FSEncryptedLogData
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media.FSLogData
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media.FSMediaData
import ai.evtalix.aircontrol2.feature.flight_session.room.model.fs_events.FSEventType

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.Gson

/**
 * Drops flight_plans along with all its rows. The next step recreates the table with a new layout,
 * so a database moving from 55 to 57 ends up with an empty flight_plans table.
 */
val MIGRATION_55_56 = object : Migration(55, 56) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE `flight_plans`")
    }
}

/**
 * IF NOT EXISTS turns each CREATE into a no-op when the table is already present, leaving its
 * existing layout untouched. account_id and user_id are the only nullable columns in flight_plans.
 */
val MIGRATION_56_57 = object : Migration(56, 57) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `flight_plans` (`flight_plan_id` TEXT PRIMARY KEY NOT NULL," +
                " `account_id` INTEGER, `distance_meters` REAL NOT NULL, `drone_type` TEXT NOT NULL," +
                " `extra_data` TEXT NOT NULL, `flight_duration_sec` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL," +
                " `mission_name` TEXT NOT NULL, `photo_count` INTEGER NOT NULL, `base_path` TEXT NOT NULL," +
                " `type` TEXT NOT NULL, `user_id` INTEGER, `waypoint_count` INTEGER NOT NULL )"
        )
        // Progress is keyed by the same flight_plan_id as the plan, so the table holds at most one
        // progress row per plan id.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `flight_plan_progress` (`flight_plan_id` TEXT PRIMARY KEY NOT NULL," +
                " `segment_progress` REAL NOT NULL, `wayline_id` INTEGER NOT NULL, `waypoint_id` INTEGER NOT NULL )"
        )
    }
}

/**
 * Creates three media tables with INTEGER primary keys. In each of them, thumbnail and duration
 * columns may be null. files is NOT NULL in both tables that have it, while download_preview keeps
 * a nullable file_path and file_name instead.
 */
val MIGRATION_57_58 = object : Migration(57, 58) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `media_preview` (" +
                "`id` INTEGER PRIMARY KEY NOT NULL, " +
                "`created_at` INTEGER NOT NULL, " +
                "`thumbnail_path` TEXT, " +
                "`start_of_day_timestamp` INTEGER NOT NULL, " +
                "`files` TEXT NOT NULL, " +
                " `video_duration` INTEGER " +
                ")"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `media_flight` (" +
                "`id` INTEGER PRIMARY KEY NOT NULL, " +
                "`flight_date` INTEGER NOT NULL, " +
                "`start_of_flight_date` INTEGER NOT NULL, " +
                "`folder_name` TEXT NOT NULL, " +
                "`folder_index` INTEGER NOT NULL, " +
                "`flight_thumbnail_path` TEXT, " +
                "`files` TEXT NOT NULL" +
                ")"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `download_preview` (" +
                "`id` INTEGER PRIMARY KEY NOT NULL, " +
                "`created_at` INTEGER NOT NULL, " +
                "`start_of_day_timestamp` INTEGER NOT NULL, " +
                "`file_path` TEXT, " +
                "`file_name` TEXT, " +
                "`video_duration` INTEGER" +
                ")"
        )
    }
}

/**
 * SQLite needs a DEFAULT when a NOT NULL column is added to a table that may already hold rows.
 * Existing progress rows therefore receive "0".
 */
val MIGRATION_58_59 = object : Migration(58, 59) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE flight_plan_progress ADD COLUMN selected_segment_list TEXT NOT NULL DEFAULT \"0\""
        )
    }
}

/**
 * The order matters: flight_id must exist before the backfill loop writes to it. The logs and
 * media column additions come afterwards and do not depend on the loop.
 */
val MIGRATION_59_60 = object : Migration(59, 60) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The new column is nullable with no default, so every existing row reads null until the
        // loop below updates it.
        database.execSQL("ALTER TABLE flight_session_event_entity ADD COLUMN flight_id TEXT")

        // Backfill the new flight_id column from each event's JSON payload
        val cursor = database.query("SELECT id, event_type, data FROM flight_session_event_entity")
        // Visits every event row once, issuing one UPDATE per row.
        while (cursor.moveToNext()) {
            val id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
            val data = cursor.getString(cursor.getColumnIndexOrThrow("data"))
            // If an event_type string matches no FSEventType constant, valueOf throws, and the
            // migration stops at that row.
            val eventType = FSEventType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("event_type")))

            val gson = Gson()
            // Only MEDIA, LOG and ENCRYPTED_LOG payloads are parsed, each into its own data class,
            // to read flightId. Every other event type gets null.
            val flightId = when (eventType) {
                FSEventType.MEDIA -> gson.fromJson(data, FSMediaData::class.java).flightId
                FSEventType.LOG -> gson.fromJson(data, FSLogData::class.java).flightId
                FSEventType.ENCRYPTED_LOG -> gson.fromJson(data, FSEncryptedLogData::class.java).flightId
                else -> null
            }
            // Both values are passed as bound arguments. A null flightId leaves the row's
            // flight_id null.
            database.execSQL("UPDATE flight_session_event_entity SET flight_id = ? WHERE id = ?", arrayOf(flightId, id))
        }

        // Existing log rows receive sync_status "NONE" and uploaded_media_count 0.
        // skipped_media_upload defaults to 1, unlike the other flag columns in this step and later
        // ones, which default to 0.
        database.execSQL("ALTER TABLE logs ADD COLUMN sync_status TEXT NOT NULL DEFAULT \"NONE\"")
        database.execSQL("ALTER TABLE logs ADD COLUMN uploaded_media_count INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE logs ADD COLUMN skipped_media_upload INTEGER NOT NULL DEFAULT 1")
        // Existing media rows start with upload_failed 0.
        database.execSQL("ALTER TABLE media ADD COLUMN upload_failed INTEGER NOT NULL DEFAULT 0")
    }
}

/**
 * Existing logs rows receive processing_record 0.
 */
val MIGRATION_60_61 = object : Migration(60, 61) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE logs ADD COLUMN processing_record INTEGER NOT NULL DEFAULT 0"
        )
    }
}

/**
 * Both equipment tables use a TEXT local_uuid as primary key. They pair NOT NULL local_account_id
 * and local_user_id with nullable account_id and user_id, and id is NOT NULL. trimIndent only
 * strips the shared leading whitespace, which SQLite would accept either way.
 */
val MIGRATION_61_62 = object : Migration(61, 62) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `aircraft_equipment_entity` (
                `local_uuid` TEXT PRIMARY KEY NOT NULL,
                `local_account_id` INTEGER NOT NULL,
                `local_user_id` INTEGER NOT NULL,
                `id` INTEGER NOT NULL,
                `account_id` INTEGER,
                `user_id` INTEGER,
                `identifier` TEXT,
                `airworthy` INTEGER,
                `faa_drone_id` TEXT,
                `manufacturer` TEXT,
                `model` TEXT,
                `aircraft_type` TEXT,
                `registration_expiration` INTEGER,
                `serial_number` TEXT,
                `internal_serial_number` TEXT,
                `weight_in_grams` INTEGER,
                `firmware_version` TEXT,
                `created_at` INTEGER,
                `updated_at` INTEGER,
                `retired` INTEGER,
                `remote_id` TEXT,
                `remote_id_type` TEXT,
                `remote_id_registered` INTEGER,
                `recent_selection_timestamp` INTEGER
            )""".trimIndent())
        // Uses the same key and ownership columns as the aircraft table. Voltage and temperature
        // limits are REAL, and every other measurement column is INTEGER.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `battery_equipment_entity` (
                `local_uuid` TEXT PRIMARY KEY NOT NULL,
                `id` INTEGER NOT NULL,
                `local_account_id` INTEGER NOT NULL,
                `local_user_id` INTEGER NOT NULL,
                `account_id` INTEGER,
                `user_id` INTEGER,
                `capacity` INTEGER,
                `charge_remaining` INTEGER,
                `chemistry` TEXT,
                `crating` INTEGER,
                `created_at` INTEGER,
                `cycles` INTEGER,
                `deep_cycle_date` INTEGER,
                `last_flown` INTEGER,
                `degradation` INTEGER,
                `firmware` TEXT,
                `identifier` TEXT,
                `internal_serial_number` TEXT,
                `max_capacity` INTEGER,
                `max_voltage` REAL,
                `min_voltage` REAL,
                `max_temp` REAL,
                `min_temp` REAL,
                `manufacturer` TEXT,
                `model` TEXT,
                `retired` INTEGER,
                `serial_number` TEXT,
                `source` TEXT,
                `recent_selection_timestamp` INTEGER
            )""".trimIndent())
    }
}

/**
 * Existing logs rows receive manual_log 0.
 */
val MIGRATION_62_63 = object : Migration(62, 63) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE logs ADD COLUMN manual_log INTEGER NOT NULL DEFAULT 0"
        )
    }
}
