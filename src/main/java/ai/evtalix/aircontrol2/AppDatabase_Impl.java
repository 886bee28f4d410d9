/*
 * Defines the app's Room database: it creates, drops, checks and empties twenty SQLite tables, and
 * it hands out one DAO object per feature, built only when first requested. Room calls
 * createOpenHelper to get the open helper. The helper's delegate creates the tables on a new file,
 * compares each table with the expected layout when the file is opened, and drops the tables and
 * notifies callbacks when the schema is rebuilt destructively. createInvalidationTracker names the
 * same tables so observed queries can be refreshed after writes. A table added or renamed must be
 * changed in the create, drop, validate, tracker and delete lists together.
 */
package ai.evtalix.aircontrol2;

import ai.evtalix.aircontrol2.feature.flight_plan.room.FlightPlanDao;
import ai.evtalix.aircontrol2.feature.flight_plan.room.FlightPlanDao_Impl;
import ai.evtalix.aircontrol2.feature.flight_session.room.EvtalixChecklistDao;
import ai.evtalix.aircontrol2.feature.flight_session.room.EvtalixChecklistDao_Impl;
import ai.evtalix.aircontrol2.feature.flight_session.room.EvtalixRiskAssessmentDao;
import ai.evtalix.aircontrol2.feature.flight_session.room.EvtalixRiskAssessmentDao_Impl;
import ai.evtalix.aircontrol2.feature.flight_session.room.FlightSessionEventDao;
import ai.evtalix.aircontrol2.feature.flight_session.room.FlightSessionEventDao_Impl;
import ai.evtalix.aircontrol2.feature.flight_session.room.UserWorkflowDao;
import ai.evtalix.aircontrol2.feature.flight_session.room.UserWorkflowDao_Impl;
import ai.evtalix.aircontrol2.feature.log.room.LogDAO;
import ai.evtalix.aircontrol2.feature.log.room.LogDAO_Impl;
import ai.evtalix.aircontrol2.feature.log.room.MediaDAO;
import ai.evtalix.aircontrol2.feature.log.room.MediaDAO_Impl;
import ai.evtalix.aircontrol2.feature.manual_flight.room.AircraftEquipmentDao;
import ai.evtalix.aircontrol2.feature.manual_flight.room.AircraftEquipmentDao_Impl;
import ai.evtalix.aircontrol2.feature.manual_flight.room.BatteryEquipmentDao;
import ai.evtalix.aircontrol2.feature.manual_flight.room.BatteryEquipmentDao_Impl;
import ai.evtalix.aircontrol2.feature.map.bookmark.room.EvtalixAirspaceDao;
import ai.evtalix.aircontrol2.feature.map.bookmark.room.EvtalixAirspaceDao_Impl;
import ai.evtalix.aircontrol2.feature.map.bookmark.room.EvtalixWeatherDao;
import ai.evtalix.aircontrol2.feature.map.bookmark.room.EvtalixWeatherDao_Impl;
import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.room.MediaFlightDao;
import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.room.MediaFlightDao_Impl;
import ai.evtalix.aircontrol2.feature.media_library.components.album.room.MediaAlbumDao;
import ai.evtalix.aircontrol2.feature.media_library.components.album.room.MediaAlbumDao_Impl;
import ai.evtalix.aircontrol2.feature.media_library.components.download.room.DownloadPreviewDao;
import ai.evtalix.aircontrol2.feature.media_library.components.download.room.DownloadPreviewDao_Impl;
import ai.evtalix.aircontrol2.feature.mission.room.missions.EvtalixMissionDao;
import ai.evtalix.aircontrol2.feature.mission.room.missions.EvtalixMissionDao_Impl;
import ai.evtalix.aircontrol2.feature.mission.room.missions.OfflineMissionDao;
import ai.evtalix.aircontrol2.feature.mission.room.missions.OfflineMissionDao_Impl;
import ai.evtalix.aircontrol2.feature.mission.room.remote_keys.RemoteKeyDao;
import ai.evtalix.aircontrol2.feature.mission.room.remote_keys.RemoteKeyDao_Impl;
import ai.evtalix.aircontrol2.room.offline_map.OfflineMapDao;
import ai.evtalix.aircontrol2.room.offline_map.OfflineMapDao_Impl;
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room.SavedAudioDao;
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room.SavedAudioDao_Impl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of AppDatabase that supplies the SQL schema, the schema check and the DAO
 * instances. The annotation silences unchecked and deprecation warnings for every member of the
 * class, including any code added later.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cache for the flight plan DAO. It is volatile so a thread reading it outside the lock in
  // flightPlanDao sees either null or a fully constructed object, which the double-checked pattern
  // in the getter relies on.
  private volatile FlightPlanDao _flightPlanDao;

  // Uses the same lazy, volatile caching as the other DAO fields. It stays null until logDao is
  // first called, and no code in this class ever sets it back to null.
  private volatile LogDAO _logDAO;

  // Holds the media DAO once mediaDao has built it. From then on every caller gets that single
  // instance for the life of this database object.
  private volatile MediaDAO _mediaDAO;

  // Holds the mission DAO for EvtalixMissionEntity rows. It is separate from the offline mission
  // cache below even though the two tables share most of their columns.
  private volatile EvtalixMissionDao _evtalixMissionDao;

  private volatile MediaAlbumDao _mediaAlbumDao;

  private volatile MediaFlightDao _mediaFlightDao;

  private volatile DownloadPreviewDao _downloadPreviewDao;

  // Holds the DAO for offline_mission_entity, which is a different table and DAO from the online
  // mission cache above.
  private volatile OfflineMissionDao _offlineMissionDao;

  private volatile EvtalixChecklistDao _evtalixChecklistDao;

  private volatile EvtalixRiskAssessmentDao _evtalixRiskAssessmentDao;

  // Holds the DAO for remote_keys, the label-to-next-key table.
  private volatile RemoteKeyDao _remoteKeyDao;

  private volatile EvtalixAirspaceDao _evtalixAirspaceDao;

  private volatile EvtalixWeatherDao _evtalixWeatherDao;

  private volatile UserWorkflowDao _userWorkflowDao;

  private volatile FlightSessionEventDao _flightSessionEventDao;

  // Holds the DAO for offline_map_area rows. Its implementation sits in a different package from
  // the feature DAOs, but it is cached and locked the same way.
  private volatile OfflineMapDao _offlineMapDao;

  private volatile SavedAudioDao _savedAudioDao;

  private volatile AircraftEquipmentDao _aircraftEquipmentDao;

  // This is the last of the nineteen DAO caches. Each cache pairs with exactly one getter below
  // and one entry in getRequiredTypeConverters.
  private volatile BatteryEquipmentDao _batteryEquipmentDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for its connections. A RoomOpenHelper
  // callback carrying the schema logic is attached to a configuration built from config's context
  // and name, and config's factory creates the helper. No database is opened here: the delegate
  // methods run only when a connection is first obtained from the returned helper.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is given schema version 63. RoomOpenHelper compares it with the file's stored
    // version to choose between creating, migrating or simply opening the file. The two strings
    // passed after the delegate are the hashes RoomOpenHelper accepts when it checks
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(63) {
      // Runs when the file is new, and again after dropAllTables during a destructive rebuild.
      // Each statement uses IF NOT EXISTS, so running it over tables that already exist does not
      // fail. Column types, NOT NULL flags and key order here must match onValidateSchema, or the
      // next open reports the table as invalid.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // flight_plan_id is a TEXT primary key, so no two plans can share an id string. account_id
        // and user_id are the only columns in this table that may hold NULL; every insert must
        // supply the other eleven.
        db.execSQL("CREATE TABLE IF NOT EXISTS `flight_plans` (`account_id` INTEGER, `distance_meters` REAL NOT NULL, `drone_type` TEXT NOT NULL, `extra_data` TEXT NOT NULL, `flight_duration_sec` INTEGER NOT NULL, `flight_plan_id` TEXT NOT NULL, `last_modified` INTEGER NOT NULL, `mission_name` TEXT NOT NULL, `photo_count` INTEGER NOT NULL, `base_path` TEXT NOT NULL, `type` TEXT NOT NULL, `user_id` INTEGER, `waypoint_count` INTEGER NOT NULL, PRIMARY KEY(`flight_plan_id`))");
        // Uses the same flight_plan_id column name as flight_plans as its only key, which allows
        // at most one progress row per plan id. No foreign key is declared, so the database itself
        // does not tie or cascade this row to a plan.
        db.execSQL("CREATE TABLE IF NOT EXISTS `flight_plan_progress` (`flight_plan_id` TEXT NOT NULL, `segment_progress` REAL NOT NULL, `selected_segment_list` TEXT NOT NULL, `wayline_id` INTEGER NOT NULL, `waypoint_id` INTEGER NOT NULL, PRIMARY KEY(`flight_plan_id`))");
        // The key is the TEXT column log_id. The path columns, session_id and start coordinates
        // may be NULL. The counters, the three status strings and the processing_record and
        // manual_log columns are NOT NULL, so a partially filled log row is rejected on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `logs` (`log_id` TEXT NOT NULL, `base_path` TEXT, `processed_path` TEXT, `start_date` INTEGER NOT NULL, `drone_name` TEXT NOT NULL, `distance` REAL NOT NULL, `duration` INTEGER NOT NULL, `maxAltitude` INTEGER NOT NULL, `videoCaptures` INTEGER NOT NULL, `photoCaptures` INTEGER NOT NULL, `account_id` INTEGER, `user_id` INTEGER, `session_id` TEXT, `telemetry_path` TEXT, `equipment_path` TEXT, `import_status` TEXT NOT NULL, `dji_log_path` TEXT, `sync_status` TEXT NOT NULL, `dji_log_import_status` TEXT NOT NULL, `start_location_longitude` REAL, `start_location_latitude` REAL, `uploaded_media_count` INTEGER NOT NULL, `skipped_media_upload` INTEGER NOT NULL, `processing_record` INTEGER NOT NULL, `manual_log` INTEGER NOT NULL, PRIMARY KEY(`log_id`))");
        // id is a nullable INTEGER PRIMARY KEY without AUTOINCREMENT, so in SQLite it aliases the
        // rowid. Inserting NULL assigns one more than the current largest id, and that number can
        // be reused after the largest row is deleted. The camelCase column names here are spelled
        // the same way in validation and in the tracker list.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EvtalixMissionEntity` (`id` INTEGER, `uuid` TEXT NOT NULL, `account_id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `title` TEXT, `status` TEXT, `startsAt` INTEGER, `stopsAt` INTEGER, `createdBy` INTEGER, `notes` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, `address` TEXT, `mission_area` TEXT, `mission_participants` TEXT NOT NULL, `pre_assigned_batteries` TEXT NOT NULL, `pre_assigned_aircraft` TEXT NOT NULL, `distanceInMeters` REAL NOT NULL, `airspace` TEXT, `weather` TEXT, `default_workflow` TEXT, `planning_workflow_execution` TEXT, `meta` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Stores one row per label, because label is the primary key. nextKey may be NULL, so a
        // label row can exist without a next key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_keys` (`label` TEXT NOT NULL, `nextKey` INTEGER, PRIMARY KEY(`label`))");
        // id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL. Inserting NULL gets a fresh
        // id, and SQLite records the highest id issued in sqlite_sequence, so ids are not reused
        // even after deletes or clearAllTables. The address, cache and tile columns are nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `evtalix_advisories_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `accountId` INTEGER NOT NULL, `profileId` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `color` TEXT NOT NULL, `overview` TEXT NOT NULL, `airports` TEXT NOT NULL, `classes` TEXT NOT NULL, `advisories` TEXT NOT NULL, `cache_type` TEXT, `tile_region_id` TEXT, `saved_at` INTEGER, `search_address` TEXT)");
        // The composite key (latitude, longitude) allows exactly one forecast row per coordinate
        // pair. Because both key columns are REAL, two coordinates that differ only by a tiny
        // floating-point amount are stored as separate rows. timestamp is an ordinary NOT NULL
        // column, not part of the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `evtalix_forecast_entity` (`timestamp` INTEGER NOT NULL, `icon` TEXT, `overview` TEXT, `daylight` TEXT NOT NULL, `temperature` TEXT NOT NULL, `wind` TEXT NOT NULL, `visibility` TEXT NOT NULL, `clouds` TEXT NOT NULL, `precipitation` TEXT NOT NULL, `humidity` REAL NOT NULL, `density_altitude` REAL NOT NULL, `air` TEXT NOT NULL, `planetary` TEXT NOT NULL, `advisories` TEXT NOT NULL, `cache_type` TEXT, `saved_at` INTEGER, `search_address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`latitude`, `longitude`))");
        // index is a reserved SQL word, which is why column names are quoted in backticks
        // throughout these statements. The TEXT id is the key. flight_id links a media row to a
        // flight only by value, because no foreign key is declared.
        db.execSQL("CREATE TABLE IF NOT EXISTS `media` (`id` TEXT NOT NULL, `flight_id` TEXT NOT NULL, `index` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `file_size` INTEGER NOT NULL, `type` TEXT NOT NULL, `device_download_path` TEXT, `is_download_internal` INTEGER, `media_type` TEXT NOT NULL, `flight_directory` TEXT NOT NULL, `upload_failed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only id is NOT NULL here; title, version, items and the rest may all be NULL. The layout
        // matches risk_assessment_task_entity column for column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `checklist_task_entity` (`id` INTEGER NOT NULL, `account_id` INTEGER, `title` TEXT, `original_id` INTEGER, `version` INTEGER, `created_at` INTEGER, `updated_at` INTEGER, `retired` INTEGER, `items` TEXT, PRIMARY KEY(`id`))");
        // Has the same columns as the checklist table. Because the two are separate tables, the
        // same id value can exist in both without conflict.
        db.execSQL("CREATE TABLE IF NOT EXISTS `risk_assessment_task_entity` (`id` INTEGER NOT NULL, `account_id` INTEGER, `title` TEXT, `original_id` INTEGER, `version` INTEGER, `created_at` INTEGER, `updated_at` INTEGER, `retired` INTEGER, `items` TEXT, PRIMARY KEY(`id`))");
        // The composite key (account_id, user_id) holds exactly one workflow text per account and
        // user pair. Writing a second workflow for the same pair therefore needs a replace or an
        // update, not a plain insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_workflow_entity` (`account_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `workflow` TEXT NOT NULL, PRIMARY KEY(`account_id`, `user_id`))");
        // The AUTOINCREMENT key is declared NOT NULL. The mission, step, form, session and flight
        // references are all nullable, so an event row may carry any subset of them, while
        // event_type and data are always required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `flight_session_event_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `account_id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `flight_session_uuid` TEXT, `event_type` TEXT NOT NULL, `data` TEXT NOT NULL, `workflow_step_id` INTEGER, `execution_form_id` INTEGER, `mission_id` INTEGER, `mission_uuid` TEXT, `session_update_status` TEXT, `flight_id` TEXT)");
        // Repeats the columns of EvtalixMissionEntity but keys rows by its own AUTOINCREMENT
        // record_id. The mission id is therefore nullable and not unique: several rows may hold
        // the same mission id or uuid. downloaded_at, download_status and timezone are extra
        // columns; only download_status is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offline_mission_entity` (`record_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `uuid` TEXT NOT NULL, `account_id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `title` TEXT, `status` TEXT, `startsAt` INTEGER, `stopsAt` INTEGER, `createdBy` INTEGER, `notes` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, `address` TEXT, `mission_area` TEXT, `mission_participants` TEXT NOT NULL, `pre_assigned_batteries` TEXT NOT NULL, `pre_assigned_aircraft` TEXT NOT NULL, `distanceInMeters` REAL NOT NULL, `airspace` TEXT, `weather` TEXT, `default_workflow` TEXT, `planning_workflow_execution` TEXT, `meta` TEXT NOT NULL, `downloaded_at` INTEGER, `download_status` TEXT NOT NULL, `timezone` TEXT)");
        // Stores one row per tile_region_id string. All eight columns are NOT NULL, with the zoom
        // bounds stored as integers and the radius as REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offline_map_area` (`tile_region_id` TEXT NOT NULL, `center` TEXT NOT NULL, `style_path` TEXT NOT NULL, `last_updated_at` INTEGER NOT NULL, `map_type` TEXT NOT NULL, `min_zoom` INTEGER NOT NULL, `max_zoom` INTEGER NOT NULL, `radius` REAL NOT NULL, PRIMARY KEY(`tile_region_id`))");
        // The AUTOINCREMENT id is declared NOT NULL. upload_progress is the only nullable column,
        // so a recording row needs its path, owner ids, name, duration and size from the start.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SavedAudioEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audio_file_path` TEXT NOT NULL, `account_id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `record_name` TEXT NOT NULL, `upload_progress` INTEGER, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL)");
        // The integer id is the key, with no AUTOINCREMENT. files is required text, while
        // thumbnail_path and video_duration may be NULL. start_of_day_timestamp is stored beside
        // created_at rather than computed when the table is queried.
        db.execSQL("CREATE TABLE IF NOT EXISTS `media_preview` (`id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `start_of_day_timestamp` INTEGER NOT NULL, `thumbnail_path` TEXT, `files` TEXT NOT NULL, `video_duration` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by integer id, like media_preview. flight_thumbnail_path is the only nullable
        // column; the folder name, index, dates and files text are all required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `media_flight` (`id` INTEGER NOT NULL, `flight_date` INTEGER NOT NULL, `start_of_flight_date` INTEGER NOT NULL, `folder_name` TEXT NOT NULL, `folder_index` INTEGER NOT NULL, `flight_thumbnail_path` TEXT, `files` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Has the same timestamp pair as media_preview, but the file path and name are both
        // nullable and there is no files or thumbnail column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `download_preview` (`id` INTEGER NOT NULL, `file_path` TEXT, `file_name` TEXT, `created_at` INTEGER NOT NULL, `start_of_day_timestamp` INTEGER NOT NULL, `video_duration` INTEGER, PRIMARY KEY(`id`))");
        // The key is local_uuid. id is a separate NOT NULL integer with no uniqueness constraint,
        // so several rows may share it. The local_account_id and local_user_id columns are
        // required, while the plain account_id and user_id columns may be NULL; the two pairs are
        // stored independently.
        db.execSQL("CREATE TABLE IF NOT EXISTS `aircraft_equipment_entity` (`local_uuid` TEXT NOT NULL, `id` INTEGER NOT NULL, `local_account_id` INTEGER NOT NULL, `local_user_id` INTEGER NOT NULL, `account_id` INTEGER, `user_id` INTEGER, `identifier` TEXT, `airworthy` INTEGER, `faa_drone_id` TEXT, `manufacturer` TEXT, `model` TEXT, `aircraft_type` TEXT, `registration_expiration` INTEGER, `serial_number` TEXT, `internal_serial_number` TEXT, `weight_in_grams` INTEGER, `firmware_version` TEXT, `created_at` INTEGER, `updated_at` INTEGER, `retired` INTEGER, `remote_id` TEXT, `remote_id_type` TEXT, `remote_id_registered` INTEGER, `recent_selection_timestamp` INTEGER, PRIMARY KEY(`local_uuid`))");
        // Uses the same key and owner-column pattern as aircraft_equipment_entity. The voltage and
        // temperature limits are REAL, and every column after the four local/id columns is
        // nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `battery_equipment_entity` (`local_uuid` TEXT NOT NULL, `id` INTEGER NOT NULL, `local_account_id` INTEGER NOT NULL, `local_user_id` INTEGER NOT NULL, `account_id` INTEGER, `user_id` INTEGER, `capacity` INTEGER, `charge_remaining` INTEGER, `chemistry` TEXT, `crating` INTEGER, `created_at` INTEGER, `cycles` INTEGER, `deep_cycle_date` INTEGER, `last_flown` INTEGER, `degradation` INTEGER, `firmware` TEXT, `identifier` TEXT, `internal_serial_number` TEXT, `max_capacity` INTEGER, `max_voltage` REAL, `min_voltage` REAL, `max_temp` REAL, `min_temp` REAL, `manufacturer` TEXT, `model` TEXT, `retired` INTEGER, `serial_number` TEXT, `source` TEXT, `recent_selection_timestamp` INTEGER, PRIMARY KEY(`local_uuid`))");
        // Room's bookkeeping table. It is created after the feature tables and is absent from the
        // drop, tracker and delete lists, so its row survives both dropAllTables and
        // clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under a fixed id and overwrites any earlier value.
        // The stored hash text is the same literal passed first to RoomOpenHelper below, so both
        // must change together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cfbcd040523b31796556dbef8f3fc79b')");
      }

      // Called during a destructive rebuild. It drops all twenty feature tables, leaves
      // room_master_table in place, and then notifies callbacks. The callbacks therefore see the
      // database with the tables already gone, before createAllTables recreates them empty.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `flight_plans`");
        db.execSQL("DROP TABLE IF EXISTS `flight_plan_progress`");
        db.execSQL("DROP TABLE IF EXISTS `logs`");
        db.execSQL("DROP TABLE IF EXISTS `EvtalixMissionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `remote_keys`");
        db.execSQL("DROP TABLE IF EXISTS `evtalix_advisories_entity`");
        db.execSQL("DROP TABLE IF EXISTS `evtalix_forecast_entity`");
        db.execSQL("DROP TABLE IF EXISTS `media`");
        db.execSQL("DROP TABLE IF EXISTS `checklist_task_entity`");
        db.execSQL("DROP TABLE IF EXISTS `risk_assessment_task_entity`");
        db.execSQL("DROP TABLE IF EXISTS `user_workflow_entity`");
        db.execSQL("DROP TABLE IF EXISTS `flight_session_event_entity`");
        db.execSQL("DROP TABLE IF EXISTS `offline_mission_entity`");
        db.execSQL("DROP TABLE IF EXISTS `offline_map_area`");
        db.execSQL("DROP TABLE IF EXISTS `SavedAudioEntity`");
        db.execSQL("DROP TABLE IF EXISTS `media_preview`");
        db.execSQL("DROP TABLE IF EXISTS `media_flight`");
        db.execSQL("DROP TABLE IF EXISTS `download_preview`");
        db.execSQL("DROP TABLE IF EXISTS `aircraft_equipment_entity`");
        db.execSQL("DROP TABLE IF EXISTS `battery_equipment_entity`");
        // The callback list is read once into a local, so the null check and the loop use the same
        // reference. A null list is skipped without error.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Only forwards to the registered callbacks. RoomOpenHelper runs createAllTables before
      // this, so a callback can already insert seed rows into the new tables.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every successful open, after the schema checks. mDatabase is assigned first so
      // this database object points at the live connection. The invalidation tracker is then set
      // up on that connection, and only after that do user callbacks run, so the tracker is ready
      // before callback code touches the tables.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes any full-text-search sync triggers through DBUtil before migrations run, so
      // triggers are not left in place while tables are being changed.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No step runs after migrations. The migrated tables are still compared against the expected
      // layout by onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the tables one at a time: it builds the expected TableInfo, reads the real table
      // with TableInfo.read, and returns a failing result at the first difference, so later tables
      // are not checked. Column arguments are name, declared type, notNull, primary-key position
      // (0 means not in the key), default value (null everywhere here) and origin.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The capacity 13 equals this table's column count. The map is keyed by column name, so
        // the order of columns in the CREATE statement does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsFlightPlans = new HashMap<String, TableInfo.Column>(13);
        _columnsFlightPlans.put("account_id", new TableInfo.Column("account_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlans.put("distance_meters", new TableInfo.Column("distance_meters", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlans.put("drone_type", new TableInfo.Column("drone_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlans.put("extra_data", new TableInfo.Column("extra_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlans.put("flight_duration_sec", new TableInfo.Column("flight_duration_sec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks flight_plan_id as the only primary-key column, matching PRIMARY
        // KEY(`flight_plan_id`). Every other column in this table has position 0.
        _columnsFlightPlans.put("flight_plan_id", new TableInfo.Column("flight_plan_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlans.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlans.put("mission_name", new TableInfo.Column("mission_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlans.put("photo_count", new TableInfo.Column("photo_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlans.put("base_path", new TableInfo.Column("base_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlans.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlans.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlans.put("waypoint_count", new TableInfo.Column("waypoint_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets state that this table expects neither. The same
        // pattern repeats for every table below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlightPlans = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlightPlans = new HashSet<TableInfo.Index>(0);
        // TableInfo.equals compares the table name, the column map and the foreign keys, and
        // compares indices when both sides have them. The name string here must therefore match
        // the CREATE statement exactly, including case.
        final TableInfo _infoFlightPlans = new TableInfo("flight_plans", _columnsFlightPlans, _foreignKeysFlightPlans, _indicesFlightPlans);
        // Reads the live table's columns and keys through db. If the table is missing, the result
        // has no columns and the equality check fails.
        final TableInfo _existingFlightPlans = TableInfo.read(db, "flight_plans");
        if (!_infoFlightPlans.equals(_existingFlightPlans)) {
          // Returning here ends validation. RoomOpenHelper turns a false result into an exception
          // carrying this text, so the message names the table, the entity class, and both the
          // Expected and Found layouts for comparison.
          return new RoomOpenHelper.ValidationResult(false, "flight_plans(ai.evtalix.aircontrol2.feature.flight_plan.room.FlightPlanEntity).\n"
                  + " Expected:\n" + _infoFlightPlans + "\n"
                  + " Found:\n" + _existingFlightPlans);
        }
        // Five columns, all NOT NULL in the CREATE statement, so every notNull argument here is
        // true. flight_plan_id is again the only key column.
        final HashMap<String, TableInfo.Column> _columnsFlightPlanProgress = new HashMap<String, TableInfo.Column>(5);
        _columnsFlightPlanProgress.put("flight_plan_id", new TableInfo.Column("flight_plan_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlanProgress.put("segment_progress", new TableInfo.Column("segment_progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlanProgress.put("selected_segment_list", new TableInfo.Column("selected_segment_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlanProgress.put("wayline_id", new TableInfo.Column("wayline_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlanProgress.put("waypoint_id", new TableInfo.Column("waypoint_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlightPlanProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlightPlanProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlightPlanProgress = new TableInfo("flight_plan_progress", _columnsFlightPlanProgress, _foreignKeysFlightPlanProgress, _indicesFlightPlanProgress);
        final TableInfo _existingFlightPlanProgress = TableInfo.read(db, "flight_plan_progress");
        if (!_infoFlightPlanProgress.equals(_existingFlightPlanProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "flight_plan_progress(ai.evtalix.aircontrol2.feature.flight_plan.room.FlightPlanProgressEntity).\n"
                  + " Expected:\n" + _infoFlightPlanProgress + "\n"
                  + " Found:\n" + _existingFlightPlanProgress);
        }
        // Twenty-five columns, matching the logs CREATE statement. Nullability must agree column
        // by column: if, for example, base_path were declared NOT NULL in the file while listed
        // here as notNull false, the check would fail.
        final HashMap<String, TableInfo.Column> _columnsLogs = new HashMap<String, TableInfo.Column>(25);
        _columnsLogs.put("log_id", new TableInfo.Column("log_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("base_path", new TableInfo.Column("base_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("processed_path", new TableInfo.Column("processed_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("start_date", new TableInfo.Column("start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("drone_name", new TableInfo.Column("drone_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("maxAltitude", new TableInfo.Column("maxAltitude", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("videoCaptures", new TableInfo.Column("videoCaptures", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("photoCaptures", new TableInfo.Column("photoCaptures", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("account_id", new TableInfo.Column("account_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("telemetry_path", new TableInfo.Column("telemetry_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("equipment_path", new TableInfo.Column("equipment_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("import_status", new TableInfo.Column("import_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("dji_log_path", new TableInfo.Column("dji_log_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("sync_status", new TableInfo.Column("sync_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("dji_log_import_status", new TableInfo.Column("dji_log_import_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("start_location_longitude", new TableInfo.Column("start_location_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("start_location_latitude", new TableInfo.Column("start_location_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("uploaded_media_count", new TableInfo.Column("uploaded_media_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("skipped_media_upload", new TableInfo.Column("skipped_media_upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("processing_record", new TableInfo.Column("processing_record", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("manual_log", new TableInfo.Column("manual_log", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogs = new TableInfo("logs", _columnsLogs, _foreignKeysLogs, _indicesLogs);
        final TableInfo _existingLogs = TableInfo.read(db, "logs");
        if (!_infoLogs.equals(_existingLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "logs(ai.evtalix.aircontrol2.feature.log.room.LogEntity).\n"
                  + " Expected:\n" + _infoLogs + "\n"
                  + " Found:\n" + _existingLogs);
        }
        // id has notNull false but primary-key position 1, mirroring the nullable INTEGER key in
        // the CREATE statement. The other twenty-three columns follow the same nullable and
        // required split as the SQL.
        final HashMap<String, TableInfo.Column> _columnsEvtalixMissionEntity = new HashMap<String, TableInfo.Column>(24);
        _columnsEvtalixMissionEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("startsAt", new TableInfo.Column("startsAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("stopsAt", new TableInfo.Column("stopsAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("createdBy", new TableInfo.Column("createdBy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("mission_area", new TableInfo.Column("mission_area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("mission_participants", new TableInfo.Column("mission_participants", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("pre_assigned_batteries", new TableInfo.Column("pre_assigned_batteries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("pre_assigned_aircraft", new TableInfo.Column("pre_assigned_aircraft", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("distanceInMeters", new TableInfo.Column("distanceInMeters", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("airspace", new TableInfo.Column("airspace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("weather", new TableInfo.Column("weather", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("default_workflow", new TableInfo.Column("default_workflow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("planning_workflow_execution", new TableInfo.Column("planning_workflow_execution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixMissionEntity.put("meta", new TableInfo.Column("meta", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvtalixMissionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvtalixMissionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvtalixMissionEntity = new TableInfo("EvtalixMissionEntity", _columnsEvtalixMissionEntity, _foreignKeysEvtalixMissionEntity, _indicesEvtalixMissionEntity);
        final TableInfo _existingEvtalixMissionEntity = TableInfo.read(db, "EvtalixMissionEntity");
        if (!_infoEvtalixMissionEntity.equals(_existingEvtalixMissionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "EvtalixMissionEntity(ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionEntity).\n"
                  + " Expected:\n" + _infoEvtalixMissionEntity + "\n"
                  + " Found:\n" + _existingEvtalixMissionEntity);
        }
        // Two columns: label is the key, and nextKey is the nullable integer.
        final HashMap<String, TableInfo.Column> _columnsRemoteKeys = new HashMap<String, TableInfo.Column>(2);
        _columnsRemoteKeys.put("label", new TableInfo.Column("label", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteKeys = new TableInfo("remote_keys", _columnsRemoteKeys, _foreignKeysRemoteKeys, _indicesRemoteKeys);
        final TableInfo _existingRemoteKeys = TableInfo.read(db, "remote_keys");
        if (!_infoRemoteKeys.equals(_existingRemoteKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_keys(ai.evtalix.aircontrol2.feature.mission.room.remote_keys.RemoteKeyEntity).\n"
                  + " Expected:\n" + _infoRemoteKeys + "\n"
                  + " Found:\n" + _existingRemoteKeys);
        }
        // Fourteen columns. id has notNull false at key position 1, because the AUTOINCREMENT key
        // in the CREATE statement carries no NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsEvtalixAdvisoriesEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsEvtalixAdvisoriesEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixAdvisoriesEntity.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixAdvisoriesEntity.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixAdvisoriesEntity.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixAdvisoriesEntity.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixAdvisoriesEntity.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixAdvisoriesEntity.put("overview", new TableInfo.Column("overview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixAdvisoriesEntity.put("airports", new TableInfo.Column("airports", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixAdvisoriesEntity.put("classes", new TableInfo.Column("classes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixAdvisoriesEntity.put("advisories", new TableInfo.Column("advisories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixAdvisoriesEntity.put("cache_type", new TableInfo.Column("cache_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixAdvisoriesEntity.put("tile_region_id", new TableInfo.Column("tile_region_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixAdvisoriesEntity.put("saved_at", new TableInfo.Column("saved_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixAdvisoriesEntity.put("search_address", new TableInfo.Column("search_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvtalixAdvisoriesEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvtalixAdvisoriesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvtalixAdvisoriesEntity = new TableInfo("evtalix_advisories_entity", _columnsEvtalixAdvisoriesEntity, _foreignKeysEvtalixAdvisoriesEntity, _indicesEvtalixAdvisoriesEntity);
        final TableInfo _existingEvtalixAdvisoriesEntity = TableInfo.read(db, "evtalix_advisories_entity");
        if (!_infoEvtalixAdvisoriesEntity.equals(_existingEvtalixAdvisoriesEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "evtalix_advisories_entity(ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.EvtalixAdvisoriesEntity).\n"
                  + " Expected:\n" + _infoEvtalixAdvisoriesEntity + "\n"
                  + " Found:\n" + _existingEvtalixAdvisoriesEntity);
        }
        // Nineteen columns. latitude and longitude carry positions 1 and 2, the order of the
        // composite primary key, while timestamp has position 0 even though it is required.
        final HashMap<String, TableInfo.Column> _columnsEvtalixForecastEntity = new HashMap<String, TableInfo.Column>(19);
        _columnsEvtalixForecastEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixForecastEntity.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixForecastEntity.put("overview", new TableInfo.Column("overview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixForecastEntity.put("daylight", new TableInfo.Column("daylight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixForecastEntity.put("temperature", new TableInfo.Column("temperature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixForecastEntity.put("wind", new TableInfo.Column("wind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixForecastEntity.put("visibility", new TableInfo.Column("visibility", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixForecastEntity.put("clouds", new TableInfo.Column("clouds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixForecastEntity.put("precipitation", new TableInfo.Column("precipitation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixForecastEntity.put("humidity", new TableInfo.Column("humidity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixForecastEntity.put("density_altitude", new TableInfo.Column("density_altitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixForecastEntity.put("air", new TableInfo.Column("air", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixForecastEntity.put("planetary", new TableInfo.Column("planetary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixForecastEntity.put("advisories", new TableInfo.Column("advisories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixForecastEntity.put("cache_type", new TableInfo.Column("cache_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixForecastEntity.put("saved_at", new TableInfo.Column("saved_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixForecastEntity.put("search_address", new TableInfo.Column("search_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixForecastEntity.put("latitude", new TableInfo.Column("latitude", "REAL", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvtalixForecastEntity.put("longitude", new TableInfo.Column("longitude", "REAL", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvtalixForecastEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvtalixForecastEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvtalixForecastEntity = new TableInfo("evtalix_forecast_entity", _columnsEvtalixForecastEntity, _foreignKeysEvtalixForecastEntity, _indicesEvtalixForecastEntity);
        final TableInfo _existingEvtalixForecastEntity = TableInfo.read(db, "evtalix_forecast_entity");
        if (!_infoEvtalixForecastEntity.equals(_existingEvtalixForecastEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "evtalix_forecast_entity(ai.evtalix.aircontrol2.feature.map.bookmark.room.models.weather.EvtalixForecastEntity).\n"
                  + " Expected:\n" + _infoEvtalixForecastEntity + "\n"
                  + " Found:\n" + _existingEvtalixForecastEntity);
        }
        // The map key "index" is only a string here, so it needs none of the backtick quoting the
        // SQL uses. id is TEXT at key position 1.
        final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(11);
        _columnsMedia.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("flight_id", new TableInfo.Column("flight_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("device_download_path", new TableInfo.Column("device_download_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("is_download_internal", new TableInfo.Column("is_download_internal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("media_type", new TableInfo.Column("media_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("flight_directory", new TableInfo.Column("flight_directory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("upload_failed", new TableInfo.Column("upload_failed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedia = new TableInfo("media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
        final TableInfo _existingMedia = TableInfo.read(db, "media");
        if (!_infoMedia.equals(_existingMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "media(ai.evtalix.aircontrol2.feature.log.room.MediaEntity).\n"
                  + " Expected:\n" + _infoMedia + "\n"
                  + " Found:\n" + _existingMedia);
        }
        // Nine columns, where only id is notNull, matching the CREATE statement in which every
        // other column may be NULL.
        final HashMap<String, TableInfo.Column> _columnsChecklistTaskEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsChecklistTaskEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTaskEntity.put("account_id", new TableInfo.Column("account_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTaskEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTaskEntity.put("original_id", new TableInfo.Column("original_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTaskEntity.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTaskEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTaskEntity.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTaskEntity.put("retired", new TableInfo.Column("retired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistTaskEntity.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistTaskEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklistTaskEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistTaskEntity = new TableInfo("checklist_task_entity", _columnsChecklistTaskEntity, _foreignKeysChecklistTaskEntity, _indicesChecklistTaskEntity);
        final TableInfo _existingChecklistTaskEntity = TableInfo.read(db, "checklist_task_entity");
        if (!_infoChecklistTaskEntity.equals(_existingChecklistTaskEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "checklist_task_entity(ai.evtalix.aircontrol2.feature.flight_session.room.model.checklist.ChecklistTaskEntity).\n"
                  + " Expected:\n" + _infoChecklistTaskEntity + "\n"
                  + " Found:\n" + _existingChecklistTaskEntity);
        }
        // Built exactly like the checklist description, apart from the table name and entity
        // class, so a column change applied to one table does not carry over to the other.
        final HashMap<String, TableInfo.Column> _columnsRiskAssessmentTaskEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsRiskAssessmentTaskEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiskAssessmentTaskEntity.put("account_id", new TableInfo.Column("account_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiskAssessmentTaskEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiskAssessmentTaskEntity.put("original_id", new TableInfo.Column("original_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiskAssessmentTaskEntity.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiskAssessmentTaskEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiskAssessmentTaskEntity.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiskAssessmentTaskEntity.put("retired", new TableInfo.Column("retired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiskAssessmentTaskEntity.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRiskAssessmentTaskEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRiskAssessmentTaskEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRiskAssessmentTaskEntity = new TableInfo("risk_assessment_task_entity", _columnsRiskAssessmentTaskEntity, _foreignKeysRiskAssessmentTaskEntity, _indicesRiskAssessmentTaskEntity);
        final TableInfo _existingRiskAssessmentTaskEntity = TableInfo.read(db, "risk_assessment_task_entity");
        if (!_infoRiskAssessmentTaskEntity.equals(_existingRiskAssessmentTaskEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "risk_assessment_task_entity(ai.evtalix.aircontrol2.feature.flight_session.room.model.risk_assessment.RiskAssessmentTaskEntity).\n"
                  + " Expected:\n" + _infoRiskAssessmentTaskEntity + "\n"
                  + " Found:\n" + _existingRiskAssessmentTaskEntity);
        }
        // account_id and user_id take key positions 1 and 2 in that order, matching PRIMARY
        // KEY(`account_id`, `user_id`). workflow is the only non-key column.
        final HashMap<String, TableInfo.Column> _columnsUserWorkflowEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsUserWorkflowEntity.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserWorkflowEntity.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserWorkflowEntity.put("workflow", new TableInfo.Column("workflow", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserWorkflowEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserWorkflowEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserWorkflowEntity = new TableInfo("user_workflow_entity", _columnsUserWorkflowEntity, _foreignKeysUserWorkflowEntity, _indicesUserWorkflowEntity);
        final TableInfo _existingUserWorkflowEntity = TableInfo.read(db, "user_workflow_entity");
        if (!_infoUserWorkflowEntity.equals(_existingUserWorkflowEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "user_workflow_entity(ai.evtalix.aircontrol2.feature.flight_session.room.model.offline.UserWorkflowEntity).\n"
                  + " Expected:\n" + _infoUserWorkflowEntity + "\n"
                  + " Found:\n" + _existingUserWorkflowEntity);
        }
        // Thirteen columns. event_type and data are the only required TEXT columns, while the six
        // reference columns after them are nullable.
        final HashMap<String, TableInfo.Column> _columnsFlightSessionEventEntity = new HashMap<String, TableInfo.Column>(13);
        // notNull is true because this AUTOINCREMENT key is declared NOT NULL, unlike
        // evtalix_advisories_entity.
        _columnsFlightSessionEventEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightSessionEventEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightSessionEventEntity.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightSessionEventEntity.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightSessionEventEntity.put("flight_session_uuid", new TableInfo.Column("flight_session_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightSessionEventEntity.put("event_type", new TableInfo.Column("event_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightSessionEventEntity.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightSessionEventEntity.put("workflow_step_id", new TableInfo.Column("workflow_step_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightSessionEventEntity.put("execution_form_id", new TableInfo.Column("execution_form_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightSessionEventEntity.put("mission_id", new TableInfo.Column("mission_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightSessionEventEntity.put("mission_uuid", new TableInfo.Column("mission_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightSessionEventEntity.put("session_update_status", new TableInfo.Column("session_update_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightSessionEventEntity.put("flight_id", new TableInfo.Column("flight_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlightSessionEventEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlightSessionEventEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlightSessionEventEntity = new TableInfo("flight_session_event_entity", _columnsFlightSessionEventEntity, _foreignKeysFlightSessionEventEntity, _indicesFlightSessionEventEntity);
        final TableInfo _existingFlightSessionEventEntity = TableInfo.read(db, "flight_session_event_entity");
        if (!_infoFlightSessionEventEntity.equals(_existingFlightSessionEventEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "flight_session_event_entity(ai.evtalix.aircontrol2.feature.flight_session.room.model.fs_events.FlightSessionEventEntity).\n"
                  + " Expected:\n" + _infoFlightSessionEventEntity + "\n"
                  + " Found:\n" + _existingFlightSessionEventEntity);
        }
        // Twenty-eight columns. record_id is the only key column at position 1, while id, which is
        // the key in EvtalixMissionEntity, has position 0 here and may be NULL.
        final HashMap<String, TableInfo.Column> _columnsOfflineMissionEntity = new HashMap<String, TableInfo.Column>(28);
        _columnsOfflineMissionEntity.put("record_id", new TableInfo.Column("record_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("startsAt", new TableInfo.Column("startsAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("stopsAt", new TableInfo.Column("stopsAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("createdBy", new TableInfo.Column("createdBy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("mission_area", new TableInfo.Column("mission_area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("mission_participants", new TableInfo.Column("mission_participants", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("pre_assigned_batteries", new TableInfo.Column("pre_assigned_batteries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("pre_assigned_aircraft", new TableInfo.Column("pre_assigned_aircraft", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("distanceInMeters", new TableInfo.Column("distanceInMeters", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("airspace", new TableInfo.Column("airspace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("weather", new TableInfo.Column("weather", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("default_workflow", new TableInfo.Column("default_workflow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("planning_workflow_execution", new TableInfo.Column("planning_workflow_execution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("meta", new TableInfo.Column("meta", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("downloaded_at", new TableInfo.Column("downloaded_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("download_status", new TableInfo.Column("download_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMissionEntity.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineMissionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineMissionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineMissionEntity = new TableInfo("offline_mission_entity", _columnsOfflineMissionEntity, _foreignKeysOfflineMissionEntity, _indicesOfflineMissionEntity);
        final TableInfo _existingOfflineMissionEntity = TableInfo.read(db, "offline_mission_entity");
        if (!_infoOfflineMissionEntity.equals(_existingOfflineMissionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_mission_entity(ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.OfflineMissionEntity).\n"
                  + " Expected:\n" + _infoOfflineMissionEntity + "\n"
                  + " Found:\n" + _existingOfflineMissionEntity);
        }
        // Eight columns, all notNull true, with tile_region_id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsOfflineMapArea = new HashMap<String, TableInfo.Column>(8);
        _columnsOfflineMapArea.put("tile_region_id", new TableInfo.Column("tile_region_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMapArea.put("center", new TableInfo.Column("center", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMapArea.put("style_path", new TableInfo.Column("style_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMapArea.put("last_updated_at", new TableInfo.Column("last_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMapArea.put("map_type", new TableInfo.Column("map_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMapArea.put("min_zoom", new TableInfo.Column("min_zoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMapArea.put("max_zoom", new TableInfo.Column("max_zoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMapArea.put("radius", new TableInfo.Column("radius", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineMapArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineMapArea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineMapArea = new TableInfo("offline_map_area", _columnsOfflineMapArea, _foreignKeysOfflineMapArea, _indicesOfflineMapArea);
        final TableInfo _existingOfflineMapArea = TableInfo.read(db, "offline_map_area");
        if (!_infoOfflineMapArea.equals(_existingOfflineMapArea)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_map_area(ai.evtalix.aircontrol2.room.offline_map.model.OfflineMapArea).\n"
                  + " Expected:\n" + _infoOfflineMapArea + "\n"
                  + " Found:\n" + _existingOfflineMapArea);
        }
        // Eight columns. id is notNull true at key position 1, and upload_progress is the only
        // entry with notNull false.
        final HashMap<String, TableInfo.Column> _columnsSavedAudioEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsSavedAudioEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedAudioEntity.put("audio_file_path", new TableInfo.Column("audio_file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedAudioEntity.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedAudioEntity.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedAudioEntity.put("record_name", new TableInfo.Column("record_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedAudioEntity.put("upload_progress", new TableInfo.Column("upload_progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedAudioEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedAudioEntity.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedAudioEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedAudioEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedAudioEntity = new TableInfo("SavedAudioEntity", _columnsSavedAudioEntity, _foreignKeysSavedAudioEntity, _indicesSavedAudioEntity);
        final TableInfo _existingSavedAudioEntity = TableInfo.read(db, "SavedAudioEntity");
        if (!_infoSavedAudioEntity.equals(_existingSavedAudioEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SavedAudioEntity(ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room.SavedAudioEntity).\n"
                  + " Expected:\n" + _infoSavedAudioEntity + "\n"
                  + " Found:\n" + _existingSavedAudioEntity);
        }
        // Six columns. thumbnail_path and video_duration are the nullable ones, and id is the
        // integer key.
        final HashMap<String, TableInfo.Column> _columnsMediaPreviewEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsMediaPreviewEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPreviewEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPreviewEntity.put("start_of_day_timestamp", new TableInfo.Column("start_of_day_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPreviewEntity.put("thumbnail_path", new TableInfo.Column("thumbnail_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPreviewEntity.put("files", new TableInfo.Column("files", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPreviewEntity.put("video_duration", new TableInfo.Column("video_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaPreviewEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaPreviewEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaPreviewEntity = new TableInfo("media_preview", _columnsMediaPreviewEntity, _foreignKeysMediaPreviewEntity, _indicesMediaPreviewEntity);
        final TableInfo _existingMediaPreviewEntity = TableInfo.read(db, "media_preview");
        if (!_infoMediaPreviewEntity.equals(_existingMediaPreviewEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "media_preview(ai.evtalix.aircontrol2.feature.media_library.components.album.room.MediaPreviewEntity).\n"
                  + " Expected:\n" + _infoMediaPreviewEntity + "\n"
                  + " Found:\n" + _existingMediaPreviewEntity);
        }
        // Seven columns. flight_thumbnail_path is the only column listed with notNull false.
        final HashMap<String, TableInfo.Column> _columnsMediaFlightEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsMediaFlightEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaFlightEntity.put("flight_date", new TableInfo.Column("flight_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaFlightEntity.put("start_of_flight_date", new TableInfo.Column("start_of_flight_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaFlightEntity.put("folder_name", new TableInfo.Column("folder_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaFlightEntity.put("folder_index", new TableInfo.Column("folder_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaFlightEntity.put("flight_thumbnail_path", new TableInfo.Column("flight_thumbnail_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaFlightEntity.put("files", new TableInfo.Column("files", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaFlightEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaFlightEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaFlightEntity = new TableInfo("media_flight", _columnsMediaFlightEntity, _foreignKeysMediaFlightEntity, _indicesMediaFlightEntity);
        final TableInfo _existingMediaFlightEntity = TableInfo.read(db, "media_flight");
        if (!_infoMediaFlightEntity.equals(_existingMediaFlightEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "media_flight(ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.room.MediaFlightEntity).\n"
                  + " Expected:\n" + _infoMediaFlightEntity + "\n"
                  + " Found:\n" + _existingMediaFlightEntity);
        }
        // Six columns. file_path, file_name and video_duration may be NULL, while the id and both
        // timestamps are required.
        final HashMap<String, TableInfo.Column> _columnsDownloadPreviewEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsDownloadPreviewEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadPreviewEntity.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadPreviewEntity.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadPreviewEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadPreviewEntity.put("start_of_day_timestamp", new TableInfo.Column("start_of_day_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadPreviewEntity.put("video_duration", new TableInfo.Column("video_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadPreviewEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadPreviewEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadPreviewEntity = new TableInfo("download_preview", _columnsDownloadPreviewEntity, _foreignKeysDownloadPreviewEntity, _indicesDownloadPreviewEntity);
        final TableInfo _existingDownloadPreviewEntity = TableInfo.read(db, "download_preview");
        if (!_infoDownloadPreviewEntity.equals(_existingDownloadPreviewEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "download_preview(ai.evtalix.aircontrol2.feature.media_library.components.download.room.DownloadPreviewEntity).\n"
                  + " Expected:\n" + _infoDownloadPreviewEntity + "\n"
                  + " Found:\n" + _existingDownloadPreviewEntity);
        }
        // Twenty-four columns. local_uuid is the key at position 1, while id, local_account_id and
        // local_user_id are required columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsAircraftEquipmentEntity = new HashMap<String, TableInfo.Column>(24);
        _columnsAircraftEquipmentEntity.put("local_uuid", new TableInfo.Column("local_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("local_account_id", new TableInfo.Column("local_account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("local_user_id", new TableInfo.Column("local_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("account_id", new TableInfo.Column("account_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("identifier", new TableInfo.Column("identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("airworthy", new TableInfo.Column("airworthy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("faa_drone_id", new TableInfo.Column("faa_drone_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("aircraft_type", new TableInfo.Column("aircraft_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("registration_expiration", new TableInfo.Column("registration_expiration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("serial_number", new TableInfo.Column("serial_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("internal_serial_number", new TableInfo.Column("internal_serial_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("weight_in_grams", new TableInfo.Column("weight_in_grams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("firmware_version", new TableInfo.Column("firmware_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("retired", new TableInfo.Column("retired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("remote_id", new TableInfo.Column("remote_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("remote_id_type", new TableInfo.Column("remote_id_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("remote_id_registered", new TableInfo.Column("remote_id_registered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAircraftEquipmentEntity.put("recent_selection_timestamp", new TableInfo.Column("recent_selection_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAircraftEquipmentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAircraftEquipmentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAircraftEquipmentEntity = new TableInfo("aircraft_equipment_entity", _columnsAircraftEquipmentEntity, _foreignKeysAircraftEquipmentEntity, _indicesAircraftEquipmentEntity);
        final TableInfo _existingAircraftEquipmentEntity = TableInfo.read(db, "aircraft_equipment_entity");
        if (!_infoAircraftEquipmentEntity.equals(_existingAircraftEquipmentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "aircraft_equipment_entity(ai.evtalix.aircontrol2.feature.manual_flight.room.model.aircraft.AircraftEquipmentEntity).\n"
                  + " Expected:\n" + _infoAircraftEquipmentEntity + "\n"
                  + " Found:\n" + _existingAircraftEquipmentEntity);
        }
        // Twenty-nine columns, with the same four required leading columns as the aircraft table
        // and every later column nullable.
        final HashMap<String, TableInfo.Column> _columnsBatteryEquipmentEntity = new HashMap<String, TableInfo.Column>(29);
        _columnsBatteryEquipmentEntity.put("local_uuid", new TableInfo.Column("local_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("local_account_id", new TableInfo.Column("local_account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("local_user_id", new TableInfo.Column("local_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("account_id", new TableInfo.Column("account_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("capacity", new TableInfo.Column("capacity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("charge_remaining", new TableInfo.Column("charge_remaining", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("chemistry", new TableInfo.Column("chemistry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("crating", new TableInfo.Column("crating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("cycles", new TableInfo.Column("cycles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("deep_cycle_date", new TableInfo.Column("deep_cycle_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("last_flown", new TableInfo.Column("last_flown", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("degradation", new TableInfo.Column("degradation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("firmware", new TableInfo.Column("firmware", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("identifier", new TableInfo.Column("identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("internal_serial_number", new TableInfo.Column("internal_serial_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("max_capacity", new TableInfo.Column("max_capacity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("max_voltage", new TableInfo.Column("max_voltage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("min_voltage", new TableInfo.Column("min_voltage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("max_temp", new TableInfo.Column("max_temp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("min_temp", new TableInfo.Column("min_temp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("retired", new TableInfo.Column("retired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("serial_number", new TableInfo.Column("serial_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryEquipmentEntity.put("recent_selection_timestamp", new TableInfo.Column("recent_selection_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBatteryEquipmentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBatteryEquipmentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBatteryEquipmentEntity = new TableInfo("battery_equipment_entity", _columnsBatteryEquipmentEntity, _foreignKeysBatteryEquipmentEntity, _indicesBatteryEquipmentEntity);
        final TableInfo _existingBatteryEquipmentEntity = TableInfo.read(db, "battery_equipment_entity");
        if (!_infoBatteryEquipmentEntity.equals(_existingBatteryEquipmentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "battery_equipment_entity(ai.evtalix.aircontrol2.feature.manual_flight.room.model.battery.BatteryEquipmentEntity).\n"
                  + " Expected:\n" + _infoBatteryEquipmentEntity + "\n"
                  + " Found:\n" + _existingBatteryEquipmentEntity);
        }
        // Reached only when all twenty tables matched. A true result with no message lets the open
        // continue to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cfbcd040523b31796556dbef8f3fc79b", "0a31a4922e225664e7480380eb8b3f56");
    // The configuration takes its context and file name from config. Room passes a null name for
    // an in-memory database, which SupportSQLiteOpenHelper accepts.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // config's factory chooses the SQLite implementation; this class supplies only the
    // configuration and callback.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes the tracker watches, so observed queries on them can be
  // refreshed. The empty maps mean there are no FTS shadow tables and no views. Observers can be
  // registered only for names that appear in this list.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "flight_plans","flight_plan_progress","logs","EvtalixMissionEntity","remote_keys","evtalix_advisories_entity","evtalix_forecast_entity","media","checklist_task_entity","risk_assessment_task_entity","user_workflow_entity","flight_session_event_entity","offline_mission_entity","offline_map_area","SavedAudioEntity","media_preview","media_flight","download_preview","aircraft_equipment_entity","battery_equipment_entity");
  }

  // Empties all twenty feature tables in one transaction, then checkpoints the write-ahead log and
  // compacts the file. Only rows are removed: the tables, room_master_table and the schema version
  // remain, so the next open validates normally.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, because the deletes, the
    // checkpoint and VACUUM are blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through the RoomDatabase methods rather than on _db directly,
      // so Room's own transaction handling, including the invalidation tracker, takes part and is
      // refreshed when it ends.
      super.beginTransaction();
      // DELETE without WHERE removes every row but does not reset sqlite_sequence. AUTOINCREMENT
      // tables such as flight_session_event_entity therefore continue numbering from their old
      // highest id: if the last event id was 57, the next insert gets 58.
      _db.execSQL("DELETE FROM `flight_plans`");
      _db.execSQL("DELETE FROM `flight_plan_progress`");
      _db.execSQL("DELETE FROM `logs`");
      _db.execSQL("DELETE FROM `EvtalixMissionEntity`");
      _db.execSQL("DELETE FROM `remote_keys`");
      _db.execSQL("DELETE FROM `evtalix_advisories_entity`");
      _db.execSQL("DELETE FROM `evtalix_forecast_entity`");
      _db.execSQL("DELETE FROM `media`");
      _db.execSQL("DELETE FROM `checklist_task_entity`");
      _db.execSQL("DELETE FROM `risk_assessment_task_entity`");
      _db.execSQL("DELETE FROM `user_workflow_entity`");
      _db.execSQL("DELETE FROM `flight_session_event_entity`");
      _db.execSQL("DELETE FROM `offline_mission_entity`");
      _db.execSQL("DELETE FROM `offline_map_area`");
      _db.execSQL("DELETE FROM `SavedAudioEntity`");
      _db.execSQL("DELETE FROM `media_preview`");
      _db.execSQL("DELETE FROM `media_flight`");
      _db.execSQL("DELETE FROM `download_preview`");
      _db.execSQL("DELETE FROM `aircraft_equipment_entity`");
      _db.execSQL("DELETE FROM `battery_equipment_entity`");
      // If any DELETE throws, this line is skipped and endTransaction rolls back every table, so
      // the clear either removes all rows or none.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure. The checkpoint and VACUUM that follow run in both cases.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main database file. The
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an enclosing transaction is
      // still open on this connection. In that case the rows are still deleted, but the file is
      // not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports, with one entry
  // per DAO getter. Room uses this to check that every converter a DAO needs was supplied to the
  // database builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry calls the static getRequiredConverters on the matching implementation class, so
    // adding a DAO also needs an entry here.
    _typeConvertersMap.put(FlightPlanDao.class, FlightPlanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogDAO.class, LogDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaDAO.class, MediaDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(EvtalixMissionDao.class, EvtalixMissionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaAlbumDao.class, MediaAlbumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaFlightDao.class, MediaFlightDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadPreviewDao.class, DownloadPreviewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineMissionDao.class, OfflineMissionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EvtalixChecklistDao.class, EvtalixChecklistDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EvtalixRiskAssessmentDao.class, EvtalixRiskAssessmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemoteKeyDao.class, RemoteKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EvtalixAirspaceDao.class, EvtalixAirspaceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EvtalixWeatherDao.class, EvtalixWeatherDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserWorkflowDao.class, UserWorkflowDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlightSessionEventDao.class, FlightSessionEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineMapDao.class, OfflineMapDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SavedAudioDao.class, SavedAudioDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AircraftEquipmentDao.class, AircraftEquipmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BatteryEquipmentDao.class, BatteryEquipmentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, because no auto-migration needs a spec class and the builder therefore
  // needs none added.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list and never reads the spec map. Moving between schema versions therefore
  // relies on migrations or destructive fallback set on the builder.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO quickly; otherwise the
  // getter locks this database and checks the field again, so two threads racing here end up with
  // the same FlightPlanDao_Impl, built with this database.
  @Override
  public FlightPlanDao flightPlanDao() {
    // This unlocked read is reliable because the field is volatile: any non-null value seen here
    // refers to a fully constructed object.
    if (_flightPlanDao != null) {
      return _flightPlanDao;
    } else {
      // Every DAO getter locks the same monitor, this database. While one DAO is being created for
      // the first time, first-time creation of any other DAO waits.
      synchronized(this) {
        // Rechecks inside the lock. If threads A and B both saw null, A enters first and builds
        // the DAO; B then enters, finds it non-null and returns A's instance.
        if(_flightPlanDao == null) {
          _flightPlanDao = new FlightPlanDao_Impl(this);
        }
        return _flightPlanDao;
      }
    }
  }

  // Returns the single LogDAO_Impl for this database, creating it on first call under the shared
  // lock.
  @Override
  public LogDAO logDao() {
    if (_logDAO != null) {
      return _logDAO;
    } else {
      synchronized(this) {
        if(_logDAO == null) {
          _logDAO = new LogDAO_Impl(this);
        }
        return _logDAO;
      }
    }
  }

  // Returns the cached MediaDAO_Impl, building it once under the database monitor if no call has
  // created it yet.
  @Override
  public MediaDAO mediaDao() {
    if (_mediaDAO != null) {
      return _mediaDAO;
    } else {
      synchronized(this) {
        if(_mediaDAO == null) {
          _mediaDAO = new MediaDAO_Impl(this);
        }
        return _mediaDAO;
      }
    }
  }

  // Returns the DAO for EvtalixMissionEntity, created lazily with the same volatile field and
  // recheck as flightPlanDao.
  @Override
  public EvtalixMissionDao evtalixMissionDao() {
    if (_evtalixMissionDao != null) {
      return _evtalixMissionDao;
    } else {
      synchronized(this) {
        if(_evtalixMissionDao == null) {
          _evtalixMissionDao = new EvtalixMissionDao_Impl(this);
        }
        return _evtalixMissionDao;
      }
    }
  }

  // Lazily builds and returns the MediaAlbumDao_Impl; later calls return the stored instance
  // without taking the lock.
  @Override
  public MediaAlbumDao mediaAlbumDao() {
    if (_mediaAlbumDao != null) {
      return _mediaAlbumDao;
    } else {
      synchronized(this) {
        if(_mediaAlbumDao == null) {
          _mediaAlbumDao = new MediaAlbumDao_Impl(this);
        }
        return _mediaAlbumDao;
      }
    }
  }

  // Returns the one MediaFlightDao_Impl bound to this database, creating it on first use.
  @Override
  public MediaFlightDao mediaFlightDao() {
    if (_mediaFlightDao != null) {
      return _mediaFlightDao;
    } else {
      synchronized(this) {
        if(_mediaFlightDao == null) {
          _mediaFlightDao = new MediaFlightDao_Impl(this);
        }
        return _mediaFlightDao;
      }
    }
  }

  // Returns the DownloadPreviewDao_Impl, constructed at most once, because construction happens
  // only inside the locked null check.
  @Override
  public DownloadPreviewDao downloadPreviewDao() {
    if (_downloadPreviewDao != null) {
      return _downloadPreviewDao;
    } else {
      synchronized(this) {
        if(_downloadPreviewDao == null) {
          _downloadPreviewDao = new DownloadPreviewDao_Impl(this);
        }
        return _downloadPreviewDao;
      }
    }
  }

  // Returns the DAO for offline_mission_entity. It is a different object from evtalixMissionDao's
  // result even though the two tables share most columns.
  @Override
  public OfflineMissionDao offlineMissionDao() {
    if (_offlineMissionDao != null) {
      return _offlineMissionDao;
    } else {
      synchronized(this) {
        if(_offlineMissionDao == null) {
          _offlineMissionDao = new OfflineMissionDao_Impl(this);
        }
        return _offlineMissionDao;
      }
    }
  }

  // Lazily creates the checklist DAO. Its field is written only inside the synchronized block.
  @Override
  public EvtalixChecklistDao evtalixChecklistDao() {
    if (_evtalixChecklistDao != null) {
      return _evtalixChecklistDao;
    } else {
      synchronized(this) {
        if(_evtalixChecklistDao == null) {
          _evtalixChecklistDao = new EvtalixChecklistDao_Impl(this);
        }
        return _evtalixChecklistDao;
      }
    }
  }

  // Returns the risk assessment DAO, a separate instance from the checklist DAO even though their
  // tables have identical layouts.
  @Override
  public EvtalixRiskAssessmentDao evtalixRiskAssessmentDao() {
    if (_evtalixRiskAssessmentDao != null) {
      return _evtalixRiskAssessmentDao;
    } else {
      synchronized(this) {
        if(_evtalixRiskAssessmentDao == null) {
          _evtalixRiskAssessmentDao = new EvtalixRiskAssessmentDao_Impl(this);
        }
        return _evtalixRiskAssessmentDao;
      }
    }
  }

  // Returns the DAO for remote_keys, built once with this database.
  @Override
  public RemoteKeyDao remoteKeyDao() {
    if (_remoteKeyDao != null) {
      return _remoteKeyDao;
    } else {
      synchronized(this) {
        if(_remoteKeyDao == null) {
          _remoteKeyDao = new RemoteKeyDao_Impl(this);
        }
        return _remoteKeyDao;
      }
    }
  }

  // Returns the DAO for evtalix_advisories_entity rows, using the same lazy creation as the other
  // getters.
  @Override
  public EvtalixAirspaceDao evtalixAirspaceDao() {
    if (_evtalixAirspaceDao != null) {
      return _evtalixAirspaceDao;
    } else {
      synchronized(this) {
        if(_evtalixAirspaceDao == null) {
          _evtalixAirspaceDao = new EvtalixAirspaceDao_Impl(this);
        }
        return _evtalixAirspaceDao;
      }
    }
  }

  // Returns the weather DAO for evtalix_forecast_entity. The first caller builds it; every later
  // caller gets that instance.
  @Override
  public EvtalixWeatherDao evtalixWeatherDao() {
    if (_evtalixWeatherDao != null) {
      return _evtalixWeatherDao;
    } else {
      synchronized(this) {
        if(_evtalixWeatherDao == null) {
          _evtalixWeatherDao = new EvtalixWeatherDao_Impl(this);
        }
        return _evtalixWeatherDao;
      }
    }
  }

  // Returns the DAO over user_workflow_entity, created on first call under the shared lock.
  @Override
  public UserWorkflowDao userWorkflowDao() {
    if (_userWorkflowDao != null) {
      return _userWorkflowDao;
    } else {
      synchronized(this) {
        if(_userWorkflowDao == null) {
          _userWorkflowDao = new UserWorkflowDao_Impl(this);
        }
        return _userWorkflowDao;
      }
    }
  }

  // Returns the FlightSessionEventDao_Impl, built at most once per database object.
  @Override
  public FlightSessionEventDao flightSessionEventDao() {
    if (_flightSessionEventDao != null) {
      return _flightSessionEventDao;
    } else {
      synchronized(this) {
        if(_flightSessionEventDao == null) {
          _flightSessionEventDao = new FlightSessionEventDao_Impl(this);
        }
        return _flightSessionEventDao;
      }
    }
  }

  // Returns the OfflineMapDao_Impl for offline_map_area, created lazily like the feature DAOs.
  @Override
  public OfflineMapDao offlineMapDao() {
    if (_offlineMapDao != null) {
      return _offlineMapDao;
    } else {
      synchronized(this) {
        if(_offlineMapDao == null) {
          _offlineMapDao = new OfflineMapDao_Impl(this);
        }
        return _offlineMapDao;
      }
    }
  }

  // Returns the SavedAudioDao_Impl for SavedAudioEntity rows, created on first request.
  @Override
  public SavedAudioDao savedAudioDao() {
    if (_savedAudioDao != null) {
      return _savedAudioDao;
    } else {
      synchronized(this) {
        if(_savedAudioDao == null) {
          _savedAudioDao = new SavedAudioDao_Impl(this);
        }
        return _savedAudioDao;
      }
    }
  }

  // Returns the aircraft equipment DAO. After the first call it is served from the volatile field
  // without locking.
  @Override
  public AircraftEquipmentDao aircraftEquipmentDao() {
    if (_aircraftEquipmentDao != null) {
      return _aircraftEquipmentDao;
    } else {
      synchronized(this) {
        if(_aircraftEquipmentDao == null) {
          _aircraftEquipmentDao = new AircraftEquipmentDao_Impl(this);
        }
        return _aircraftEquipmentDao;
      }
    }
  }

  // Returns the battery equipment DAO, the last of the nineteen getters, each of which follows the
  // same check, lock and recheck sequence.
  @Override
  public BatteryEquipmentDao batteryEquipmentDao() {
    if (_batteryEquipmentDao != null) {
      return _batteryEquipmentDao;
    } else {
      synchronized(this) {
        if(_batteryEquipmentDao == null) {
          _batteryEquipmentDao = new BatteryEquipmentDao_Impl(this);
        }
        return _batteryEquipmentDao;
      }
    }
  }
}
