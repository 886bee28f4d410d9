/*
 * Turns OfflineMissionEntity objects into rows of offline_mission_entity and back. Writes go
 * through one upsert adapter, which tries an INSERT and falls back to an UPDATE keyed on
 * record_id, or through a cached DELETE statement. Every read binds account and profile first,
 * then runs through CoroutinesRoom on Room's executor or as a re-querying Flow, and rebuilds
 * entities from all 28 columns. Nested fields cross as text through EvtalixMissionConverter, and
 * download_status crosses through the two enum mappers at the end. The SQL column order, the bind
 * positions and the constructor calls must stay in step.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions;

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.ExistingWorkflowExecution;
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow;
import ai.evtalix.aircontrol2.feature.mission.room.missions.converters.EvtalixMissionConverter;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionAddressEntity;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionAircraftEntity;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionAreaEntity;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionBatteryEntity;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionMetaEntity;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionParticipantEntity;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionStatusEntity;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceEntity;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceWeatherEntity;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.MissionSyncStatusEntity;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.OfflineMissionEntity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of OfflineMissionDao over offline_mission_entity. Structured fields are stored
 * as JSON text through EvtalixMissionConverter; record_id is the key, and an entity with recordId 0
 * gets a new one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineMissionDao_Impl implements OfflineMissionDao {
  // The database that all statements, transactions and flows in this class run against. The
  // adapters and the delete statement built in the constructor hold this same instance, so they
  // share its connections and its invalidation tracking.
  private final RoomDatabase __db;

  // Pairs the INSERT adapter with the UPDATE adapter below. For each entity the insert is tried
  // first. When it fails on a unique or primary-key constraint, the update runs instead; any other
  // constraint failure propagates to the caller. So an entity whose recordId already exists is
  // overwritten in place.
  private final EntityUpsertionAdapter<OfflineMissionEntity> __upsertionAdapterOfOfflineMissionEntity;

  // Cached compiled DELETE used by deleteOfflineMissionByUUID. acquire hands back this one
  // statement while it is free, so repeated deletes don't recompile the SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOfflineMissionByUUID;

  // Builds the write statements once per DAO instance. SQL is compiled only when each statement is
  // first acquired, so constructing this class runs no query.
  public OfflineMissionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT half of the upsert. It is reached only through the upsertion adapter, so a key
    // conflict here is caught there and turned into an update.
    this.__upsertionAdapterOfOfflineMissionEntity = new EntityUpsertionAdapter<OfflineMissionEntity>(new EntityInsertionAdapter<OfflineMissionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) lets SQLite choose the key when recordId is 0: the 0 becomes NULL and the
        // row gets the next free record_id. With recordId 12, the value 12 is inserted as is. If
        // row 12 already exists, the conflict sends the entity to the UPDATE adapter. The order of
        // the 28 column names fixes the placeholder numbers used in bind.
        return "INSERT INTO `offline_mission_entity` (`record_id`,`id`,`uuid`,`account_id`,`profile_id`,`title`,`status`,`startsAt`,`stopsAt`,`createdBy`,`notes`,`createdAt`,`updatedAt`,`deletedAt`,`address`,`mission_area`,`mission_participants`,`pre_assigned_batteries`,`pre_assigned_aircraft`,`distanceInMeters`,`airspace`,`weather`,`default_workflow`,`planning_workflow_execution`,`meta`,`downloaded_at`,`download_status`,`timezone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 28 in the column order of the SQL above. Each nullable field
      // becomes SQL NULL when null. The read paths check isNull before reading, so they give null
      // back instead of a default such as 0.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineMissionEntity entity) {
        // recordId goes in unchanged; the nullif in the SQL, not this bind, is what turns 0 into a
        // fresh key.
        statement.bindLong(1, entity.getRecordId());
        // A null id is stored as NULL. getMissionById compares id = ?, which is never true for
        // NULL, so such a row can only be found by uuid or by listing.
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getId());
        }
        // uuid has no null branch, so it is written as text on every insert. It is the value that
        // getMissionByUUID and deleteOfflineMissionByUUID match on.
        statement.bindString(3, entity.getUuid());
        // accountId and profileId are the scope that every read and delete filters on. A row
        // stored under another pair is invisible to those calls.
        statement.bindLong(4, entity.getAccountId());
        statement.bindLong(5, entity.getProfileId());
        // A null title stores NULL. NULL ranks before every title in the ascending title sort and
        // after every title in the descending one.
        if (entity.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTitle());
        }
        // Structured fields go through EvtalixMissionConverter as text. If the converter returns
        // null, the column gets NULL, and on read that NULL is handed straight back to the
        // matching parse method.
        final String _tmp = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionStatusEntityToJsonString(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        // startsAt is the key the 'starts_at' sort orders by. A NULL start ranks first in
        // ascending order and last in descending order.
        if (entity.getStartsAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getStartsAt());
        }
        // stopsAt and the timestamp fields after it are stored as plain integers without
        // conversion, so the read side gets back exactly the Long that was written.
        if (entity.getStopsAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getStopsAt());
        }
        // createdBy is an Integer widened to a long for binding. getInt on the read side narrows
        // it back, which loses nothing for any Int value.
        if (entity.getCreatedBy() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCreatedBy());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getNotes());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getDeletedAt());
        }
        // Address, area, participants, batteries and aircraft each occupy one text column. A list
        // such as the participants is therefore replaced as a whole on each upsert, not merged
        // item by item.
        final String _tmp_1 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionAddressEntityToJsonString(entity.getAddress());
        if (_tmp_1 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_1);
        }
        final String _tmp_2 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionAreaEntityToJsonString(entity.getMissionArea());
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_2);
        }
        final String _tmp_3 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionParticipantEntityToJsonString(entity.getMissionParticipants());
        if (_tmp_3 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_3);
        }
        final String _tmp_4 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionBatteryEntityToJsonString(entity.getPreAssignedBatteries());
        if (_tmp_4 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_4);
        }
        final String _tmp_5 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionAircraftEntityToJsonString(entity.getPreAssignedAircraft());
        if (_tmp_5 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_5);
        }
        // distanceInMeters is a non-null float widened to double for SQLite. Reads narrow it back
        // with getFloat, and a float survives that round trip exactly, so 1234.5 comes back as
        // 1234.5. It is the key for the 'distance' sort.
        statement.bindDouble(20, entity.getDistanceInMeters());
        final String _tmp_6 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionAirspaceEntityToJsonString(entity.getAirspace());
        if (_tmp_6 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_6);
        }
        final String _tmp_7 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionAirspaceWeatherEntityToJsonString(entity.getWeather());
        if (_tmp_7 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_7);
        }
        // The default workflow and the planning workflow execution are also stored as text,
        // through convertWorkflowToJsonString and convertGetFlightSessionToString. The reads parse
        // them back with convertStringToWorkflow and convertStringSessionToString.
        final String _tmp_8 = EvtalixMissionConverter.INSTANCE.convertWorkflowToJsonString(entity.getDefaultWorkflow());
        if (_tmp_8 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_8);
        }
        final String _tmp_9 = EvtalixMissionConverter.INSTANCE.convertGetFlightSessionToString(entity.getPlanningWorkflowExecution());
        if (_tmp_9 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_9);
        }
        // Meta is the last converted field. The remaining columns after it are plain values again.
        final String _tmp_10 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionMetaToJsonString(entity.getMeta());
        if (_tmp_10 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_10);
        }
        // A null downloadedAt is stored as NULL and reads back as null, not as 0.
        if (entity.getDownloadedAt() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getDownloadedAt());
        }
        // download_status is stored as the constant's name, through the mapper at the end of the
        // class. It has no NULL branch, so rows written here hold NONE or SYNCED, which is the
        // text that getOfflineMissionsByUser compares against.
        statement.bindString(27, __MissionSyncStatusEntity_enumToString(entity.getDownloadStatus()));
        // timezone is copied as plain text. It fills the 28th and last placeholder, matching the
        // end of the column list.
        if (entity.getTimezone() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getTimezone());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<OfflineMissionEntity>(__db) {
      // UPDATE half of the upsert. It runs only after an insert of the same entity has hit an
      // existing key, and it then rewrites every column of that row from the entity.
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 28 follow the insert's column order, and placeholder 29 is the WHERE
        // key. record_id is set to the value it is matched on, so the row keeps its key. This SQL
        // has no nullif, so recordId 0 only matches a row whose stored key is 0.
        return "UPDATE `offline_mission_entity` SET `record_id` = ?,`id` = ?,`uuid` = ?,`account_id` = ?,`profile_id` = ?,`title` = ?,`status` = ?,`startsAt` = ?,`stopsAt` = ?,`createdBy` = ?,`notes` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`address` = ?,`mission_area` = ?,`mission_participants` = ?,`pre_assigned_batteries` = ?,`pre_assigned_aircraft` = ?,`distanceInMeters` = ?,`airspace` = ?,`weather` = ?,`default_workflow` = ?,`planning_workflow_execution` = ?,`meta` = ?,`downloaded_at` = ?,`download_status` = ?,`timezone` = ? WHERE `record_id` = ?";
      }

      // Must bind the same 28 values in the same order as the insert bind above, plus the key at
      // 29. Changing one bind without the other makes inserts and updates store the same entity
      // differently.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineMissionEntity entity) {
        // Placeholder 1 sets record_id to the entity's own key, which is bound again at 29 for the
        // WHERE clause.
        statement.bindLong(1, entity.getRecordId());
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getId());
        }
        // uuid is among the rewritten columns, so an update keyed by record_id can change a row's
        // uuid. After that, lookups and deletes by the old uuid no longer find the row.
        statement.bindString(3, entity.getUuid());
        // account_id and profile_id are rewritten rather than matched. Upserting an entity with an
        // existing recordId but a different account moves that row into the new account's scope.
        statement.bindLong(4, entity.getAccountId());
        statement.bindLong(5, entity.getProfileId());
        if (entity.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTitle());
        }
        // Same conversion as on insert. A null from the converter clears the column to NULL rather
        // than keeping the old value.
        final String _tmp = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionStatusEntityToJsonString(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        if (entity.getStartsAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getStartsAt());
        }
        if (entity.getStopsAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getStopsAt());
        }
        if (entity.getCreatedBy() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCreatedBy());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getNotes());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getDeletedAt());
        }
        final String _tmp_1 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionAddressEntityToJsonString(entity.getAddress());
        if (_tmp_1 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_1);
        }
        final String _tmp_2 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionAreaEntityToJsonString(entity.getMissionArea());
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_2);
        }
        final String _tmp_3 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionParticipantEntityToJsonString(entity.getMissionParticipants());
        if (_tmp_3 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_3);
        }
        final String _tmp_4 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionBatteryEntityToJsonString(entity.getPreAssignedBatteries());
        if (_tmp_4 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_4);
        }
        final String _tmp_5 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionAircraftEntityToJsonString(entity.getPreAssignedAircraft());
        if (_tmp_5 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_5);
        }
        // The distance is overwritten along with everything else. Every column is taken from the
        // entity, so this adapter cannot update only some fields.
        statement.bindDouble(20, entity.getDistanceInMeters());
        final String _tmp_6 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionAirspaceEntityToJsonString(entity.getAirspace());
        if (_tmp_6 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_6);
        }
        final String _tmp_7 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionAirspaceWeatherEntityToJsonString(entity.getWeather());
        if (_tmp_7 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_7);
        }
        final String _tmp_8 = EvtalixMissionConverter.INSTANCE.convertWorkflowToJsonString(entity.getDefaultWorkflow());
        if (_tmp_8 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_8);
        }
        final String _tmp_9 = EvtalixMissionConverter.INSTANCE.convertGetFlightSessionToString(entity.getPlanningWorkflowExecution());
        if (_tmp_9 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_9);
        }
        final String _tmp_10 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionMetaToJsonString(entity.getMeta());
        if (_tmp_10 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_10);
        }
        if (entity.getDownloadedAt() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getDownloadedAt());
        }
        // download_status gets the enum name on update too. An upsert that flips an entity from
        // NONE to SYNCED therefore changes which getOfflineMissionsByUser call returns it.
        statement.bindString(27, __MissionSyncStatusEntity_enumToString(entity.getDownloadStatus()));
        if (entity.getTimezone() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getTimezone());
        }
        // Key for WHERE record_id = ?. If no row has this key, the UPDATE changes nothing and
        // raises no error.
        statement.bindLong(29, entity.getRecordId());
      }
    });
    // Shared DELETE for deleteOfflineMissionByUUID. Its SQL must keep three placeholders in the
    // order account, profile, uuid, which is the order the method binds them.
    this.__preparedStmtOfDeleteOfflineMissionByUUID = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // All three conditions must hold. Deleting a uuid removes it only from the given account
        // and profile; the same uuid under another profile stays.
        final String _query = "DELETE FROM offline_mission_entity WHERE account_id = ? AND profile_id = ? AND uuid = ?";
        return _query;
      }
    };
  }

  // Upserts the whole list inside one transaction. If an entity fails with an error other than a
  // key conflict, endTransaction runs without the success flag, and every row already written in
  // this call rolls back. An empty list commits an empty transaction.
  @Override
  public Object upsertAll(final List<OfflineMissionEntity> offlineMissions, final Continuation<? super Unit> $completion) {
    // true routes the callable through Room's transaction dispatcher, so the suspending caller
    // waits without blocking its own thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Room refreshes table observers such as getOfflineMissionsByUserFLow after the
        // transaction ends. A flow therefore sees the whole batch as one change rather than one
        // change per row.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfOfflineMissionEntity.upsert(offlineMissions);
          // Marks the work to be committed. This is skipped whenever upsert throws, and then the
          // finally block rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction on every path: it commits when the success flag is set and rolls
          // back otherwise.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Finds one row by server id within an account and profile. Null means nothing matched, which
  // includes every row stored with a NULL id.
  @Override
  public Object getMissionById(final int accountId, final int profileId, final int missionId, final Continuation<? super OfflineMissionEntity> $completion) {
    final String _sql = "SELECT * FROM offline_mission_entity WHERE account_id = ? AND profile_id = ? AND id = ?";
    // Takes a pooled query object sized for 3 arguments. It must go back to the pool after the
    // cursor is read, which the finally block in the callable does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Arguments are bound by 1-based position, in the order their placeholders appear in _sql:
    // account, profile, then missionId. Binding happens on the caller's thread, before the
    // callable is queued.
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, missionId);
    // Handed to CoroutinesRoom.execute, which cancels this signal when the waiting coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read. It is a single SELECT, and one statement
    // already reads a consistent state.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OfflineMissionEntity>() {
      @Override
      @Nullable
      public OfflineMissionEntity call() throws Exception {
        // The query runs and its cursor is fully consumed inside the callable, on Room's executor.
        // The cursor is closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not per row. If the table lacks
          // one of these columns, getColumnIndexOrThrow throws IllegalArgumentException before any
          // row is read.
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
          final int _cursorIndexOfStopsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "stopsAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfMissionArea = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_area");
          final int _cursorIndexOfMissionParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_participants");
          final int _cursorIndexOfPreAssignedBatteries = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_assigned_batteries");
          final int _cursorIndexOfPreAssignedAircraft = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_assigned_aircraft");
          final int _cursorIndexOfDistanceInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInMeters");
          final int _cursorIndexOfAirspace = CursorUtil.getColumnIndexOrThrow(_cursor, "airspace");
          final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfDefaultWorkflow = CursorUtil.getColumnIndexOrThrow(_cursor, "default_workflow");
          final int _cursorIndexOfPlanningWorkflowExecution = CursorUtil.getColumnIndexOrThrow(_cursor, "planning_workflow_execution");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_at");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final OfflineMissionEntity _result;
          // Only the first matching row is used. If several rows share this account, profile and
          // id, the others are ignored; with no match the method returns null.
          if (_cursor.moveToFirst()) {
            final int _tmpRecordId;
            // record_id has no null check: it is the row key, and the entity field is a plain int.
            _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
            final Integer _tmpId;
            // isNull is tested before getInt because getInt's result on a NULL column is
            // implementation-defined. This keeps a NULL id as null rather than some number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            // account_id and profile_id are read without null checks because both write paths bind
            // them from non-null ints.
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final EvtalixMissionStatusEntity _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            // The stored text, or null for a NULL column, goes to the converter's parse method.
            // The entity gets whatever that method returns.
            _tmpStatus = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionStatusEntity(_tmp);
            final Long _tmpStartsAt;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmpStartsAt = null;
            } else {
              _tmpStartsAt = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            final Long _tmpStopsAt;
            if (_cursor.isNull(_cursorIndexOfStopsAt)) {
              _tmpStopsAt = null;
            } else {
              _tmpStopsAt = _cursor.getLong(_cursorIndexOfStopsAt);
            }
            // createdBy uses the same isNull guard as id, so a missing creator stays null rather
            // than becoming a number.
            final Integer _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final EvtalixMissionAddressEntity _tmpAddress;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAddress);
            }
            // Address, area and the three lists are each parsed from their own column. Whatever
            // the converter does with unreadable text decides the outcome, because this method
            // adds no error handling around it.
            _tmpAddress = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAddressEntity(_tmp_1);
            final EvtalixMissionAreaEntity _tmpMissionArea;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMissionArea)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMissionArea);
            }
            _tmpMissionArea = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAreaEntity(_tmp_2);
            final List<EvtalixMissionParticipantEntity> _tmpMissionParticipants;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMissionParticipants)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMissionParticipants);
            }
            // Participants, batteries and aircraft come back as lists, each parsed from one text
            // column, which reverses the insert path.
            _tmpMissionParticipants = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionParticipantEntity(_tmp_3);
            final List<EvtalixMissionBatteryEntity> _tmpPreAssignedBatteries;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPreAssignedBatteries)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPreAssignedBatteries);
            }
            _tmpPreAssignedBatteries = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionBatteryEntity(_tmp_4);
            final List<EvtalixMissionAircraftEntity> _tmpPreAssignedAircraft;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPreAssignedAircraft)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPreAssignedAircraft);
            }
            _tmpPreAssignedAircraft = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAircraftEntity(_tmp_5);
            final float _tmpDistanceInMeters;
            // distanceInMeters is read with getFloat and no null check, because both write paths
            // bind it from a non-null float.
            _tmpDistanceInMeters = _cursor.getFloat(_cursorIndexOfDistanceInMeters);
            final EvtalixMissionAirspaceEntity _tmpAirspace;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAirspace)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAirspace);
            }
            _tmpAirspace = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAirspaceEntity(_tmp_6);
            final EvtalixMissionAirspaceWeatherEntity _tmpWeather;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfWeather)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfWeather);
            }
            _tmpWeather = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAirspaceWeatherEntity(_tmp_7);
            final Workflow _tmpDefaultWorkflow;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDefaultWorkflow)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDefaultWorkflow);
            }
            _tmpDefaultWorkflow = EvtalixMissionConverter.INSTANCE.convertStringToWorkflow(_tmp_8);
            final ExistingWorkflowExecution _tmpPlanningWorkflowExecution;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPlanningWorkflowExecution)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPlanningWorkflowExecution);
            }
            // The planning workflow execution is parsed with convertStringSessionToString, the
            // read-side counterpart of convertGetFlightSessionToString used in both binds.
            _tmpPlanningWorkflowExecution = EvtalixMissionConverter.INSTANCE.convertStringSessionToString(_tmp_9);
            final EvtalixMissionMetaEntity _tmpMeta;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfMeta);
            }
            _tmpMeta = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionMetaEntity(_tmp_10);
            final Long _tmpDownloadedAt;
            if (_cursor.isNull(_cursorIndexOfDownloadedAt)) {
              _tmpDownloadedAt = null;
            } else {
              _tmpDownloadedAt = _cursor.getLong(_cursorIndexOfDownloadedAt);
            }
            final MissionSyncStatusEntity _tmpDownloadStatus;
            // download_status is read without an isNull check and mapped by the private helper.
            // The helper knows only NONE and SYNCED and throws IllegalArgumentException for any
            // other text.
            _tmpDownloadStatus = __MissionSyncStatusEntity_stringToEnum(_cursor.getString(_cursorIndexOfDownloadStatus));
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            // The arguments follow the entity constructor's parameter order, which here is the
            // table's column order. A new column needs a slot in this call in each of the six read
            // methods.
            _result = new OfflineMissionEntity(_tmpRecordId,_tmpId,_tmpUuid,_tmpAccountId,_tmpProfileId,_tmpTitle,_tmpStatus,_tmpStartsAt,_tmpStopsAt,_tmpCreatedBy,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpMissionArea,_tmpMissionParticipants,_tmpPreAssignedBatteries,_tmpPreAssignedAircraft,_tmpDistanceInMeters,_tmpAirspace,_tmpWeather,_tmpDefaultWorkflow,_tmpPlanningWorkflowExecution,_tmpMeta,_tmpDownloadedAt,_tmpDownloadStatus,_tmpTimezone);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs even when mapping throws, so the cursor is closed on every path.
          _cursor.close();
          // Returns the query object to Room's pool. It must not be used after this, which is why
          // each call acquires its own.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up by uuid instead of server id, within the same account and profile scope. The result
  // is the first matching row, or null.
  @Override
  public Object getMissionByUUID(final int accountId, final int profileId, final String uuid, final Continuation<? super OfflineMissionEntity> $completion) {
    final String _sql = "SELECT * FROM offline_mission_entity WHERE account_id = ? AND profile_id = ? AND uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 3;
    // A null uuid binds NULL, and uuid = NULL is never true in SQL. The call then returns null
    // rather than matching rows that have no uuid.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OfflineMissionEntity>() {
      @Override
      @Nullable
      public OfflineMissionEntity call() throws Exception {
        // Same single-row read as getMissionById. The cursor is closed and the query released in
        // finally on every path.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking columns up by name rather than by position keeps the reads correct even if
          // SELECT * returns columns in a different order from the entity's fields.
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
          final int _cursorIndexOfStopsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "stopsAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfMissionArea = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_area");
          final int _cursorIndexOfMissionParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_participants");
          final int _cursorIndexOfPreAssignedBatteries = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_assigned_batteries");
          final int _cursorIndexOfPreAssignedAircraft = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_assigned_aircraft");
          final int _cursorIndexOfDistanceInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInMeters");
          final int _cursorIndexOfAirspace = CursorUtil.getColumnIndexOrThrow(_cursor, "airspace");
          final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfDefaultWorkflow = CursorUtil.getColumnIndexOrThrow(_cursor, "default_workflow");
          final int _cursorIndexOfPlanningWorkflowExecution = CursorUtil.getColumnIndexOrThrow(_cursor, "planning_workflow_execution");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_at");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final OfflineMissionEntity _result;
          // moveToFirst returns false on an empty cursor, and that is the path that yields null.
          if (_cursor.moveToFirst()) {
            final int _tmpRecordId;
            _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final EvtalixMissionStatusEntity _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            // A NULL status column passes null into convertStringToEvtalixMissionStatusEntity, so
            // the entity's status is whatever that converter gives for null.
            _tmpStatus = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionStatusEntity(_tmp);
            final Long _tmpStartsAt;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmpStartsAt = null;
            } else {
              _tmpStartsAt = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            final Long _tmpStopsAt;
            if (_cursor.isNull(_cursorIndexOfStopsAt)) {
              _tmpStopsAt = null;
            } else {
              _tmpStopsAt = _cursor.getLong(_cursorIndexOfStopsAt);
            }
            final Integer _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final EvtalixMissionAddressEntity _tmpAddress;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAddress);
            }
            _tmpAddress = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAddressEntity(_tmp_1);
            final EvtalixMissionAreaEntity _tmpMissionArea;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMissionArea)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMissionArea);
            }
            _tmpMissionArea = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAreaEntity(_tmp_2);
            final List<EvtalixMissionParticipantEntity> _tmpMissionParticipants;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMissionParticipants)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMissionParticipants);
            }
            _tmpMissionParticipants = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionParticipantEntity(_tmp_3);
            final List<EvtalixMissionBatteryEntity> _tmpPreAssignedBatteries;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPreAssignedBatteries)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPreAssignedBatteries);
            }
            _tmpPreAssignedBatteries = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionBatteryEntity(_tmp_4);
            final List<EvtalixMissionAircraftEntity> _tmpPreAssignedAircraft;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPreAssignedAircraft)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPreAssignedAircraft);
            }
            _tmpPreAssignedAircraft = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAircraftEntity(_tmp_5);
            final float _tmpDistanceInMeters;
            _tmpDistanceInMeters = _cursor.getFloat(_cursorIndexOfDistanceInMeters);
            final EvtalixMissionAirspaceEntity _tmpAirspace;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAirspace)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAirspace);
            }
            _tmpAirspace = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAirspaceEntity(_tmp_6);
            final EvtalixMissionAirspaceWeatherEntity _tmpWeather;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfWeather)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfWeather);
            }
            _tmpWeather = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAirspaceWeatherEntity(_tmp_7);
            final Workflow _tmpDefaultWorkflow;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDefaultWorkflow)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDefaultWorkflow);
            }
            _tmpDefaultWorkflow = EvtalixMissionConverter.INSTANCE.convertStringToWorkflow(_tmp_8);
            final ExistingWorkflowExecution _tmpPlanningWorkflowExecution;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPlanningWorkflowExecution)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPlanningWorkflowExecution);
            }
            _tmpPlanningWorkflowExecution = EvtalixMissionConverter.INSTANCE.convertStringSessionToString(_tmp_9);
            final EvtalixMissionMetaEntity _tmpMeta;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfMeta);
            }
            _tmpMeta = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionMetaEntity(_tmp_10);
            final Long _tmpDownloadedAt;
            if (_cursor.isNull(_cursorIndexOfDownloadedAt)) {
              _tmpDownloadedAt = null;
            } else {
              _tmpDownloadedAt = _cursor.getLong(_cursorIndexOfDownloadedAt);
            }
            final MissionSyncStatusEntity _tmpDownloadStatus;
            _tmpDownloadStatus = __MissionSyncStatusEntity_stringToEnum(_cursor.getString(_cursorIndexOfDownloadStatus));
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            // Built the same way as in getMissionById, so both single-row reads produce identical
            // entities for the same row.
            _result = new OfflineMissionEntity(_tmpRecordId,_tmpId,_tmpUuid,_tmpAccountId,_tmpProfileId,_tmpTitle,_tmpStatus,_tmpStartsAt,_tmpStopsAt,_tmpCreatedBy,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpMissionArea,_tmpMissionParticipants,_tmpPreAssignedBatteries,_tmpPreAssignedAircraft,_tmpDistanceInMeters,_tmpAirspace,_tmpWeather,_tmpDefaultWorkflow,_tmpPlanningWorkflowExecution,_tmpMeta,_tmpDownloadedAt,_tmpDownloadStatus,_tmpTimezone);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists the missions of one account and profile that have a given download status. Passing
  // SYNCED binds the text 'SYNCED'. Rows come back in no guaranteed order, since the query has no
  // ORDER BY.
  @Override
  public Object getOfflineMissionsByUser(final int accountId, final int profileId, final MissionSyncStatusEntity syncStatus, final Continuation<? super List<OfflineMissionEntity>> $completion) {
    final String _sql = "SELECT * FROM offline_mission_entity WHERE account_id = ? AND profile_id = ? AND download_status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 3;
    // The enum is converted to the same name string the writes store, so the SQL text comparison
    // matches exactly. A status added to the enum without a case in the mapper throws here, before
    // the query runs.
    _statement.bindString(_argIndex, __MissionSyncStatusEntity_enumToString(syncStatus));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction on Room's executor. The suspending caller resumes with the
    // finished list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineMissionEntity>>() {
      @Override
      @Nullable
      public List<OfflineMissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
          final int _cursorIndexOfStopsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "stopsAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfMissionArea = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_area");
          final int _cursorIndexOfMissionParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_participants");
          final int _cursorIndexOfPreAssignedBatteries = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_assigned_batteries");
          final int _cursorIndexOfPreAssignedAircraft = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_assigned_aircraft");
          final int _cursorIndexOfDistanceInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInMeters");
          final int _cursorIndexOfAirspace = CursorUtil.getColumnIndexOrThrow(_cursor, "airspace");
          final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfDefaultWorkflow = CursorUtil.getColumnIndexOrThrow(_cursor, "default_workflow");
          final int _cursorIndexOfPlanningWorkflowExecution = CursorUtil.getColumnIndexOrThrow(_cursor, "planning_workflow_execution");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_at");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          // getCount sizes the list up front. No matches give an empty list, not null.
          final List<OfflineMissionEntity> _result = new ArrayList<OfflineMissionEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext both advances and ends the loop
          // when the rows run out.
          while (_cursor.moveToNext()) {
            final OfflineMissionEntity _item;
            final int _tmpRecordId;
            _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final EvtalixMissionStatusEntity _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            // Each row's text is parsed separately. A list of n rows therefore costs n calls for
            // each of the eleven converted columns.
            _tmpStatus = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionStatusEntity(_tmp);
            final Long _tmpStartsAt;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmpStartsAt = null;
            } else {
              _tmpStartsAt = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            final Long _tmpStopsAt;
            if (_cursor.isNull(_cursorIndexOfStopsAt)) {
              _tmpStopsAt = null;
            } else {
              _tmpStopsAt = _cursor.getLong(_cursorIndexOfStopsAt);
            }
            final Integer _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final EvtalixMissionAddressEntity _tmpAddress;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAddress);
            }
            _tmpAddress = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAddressEntity(_tmp_1);
            final EvtalixMissionAreaEntity _tmpMissionArea;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMissionArea)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMissionArea);
            }
            _tmpMissionArea = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAreaEntity(_tmp_2);
            final List<EvtalixMissionParticipantEntity> _tmpMissionParticipants;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMissionParticipants)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMissionParticipants);
            }
            _tmpMissionParticipants = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionParticipantEntity(_tmp_3);
            final List<EvtalixMissionBatteryEntity> _tmpPreAssignedBatteries;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPreAssignedBatteries)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPreAssignedBatteries);
            }
            _tmpPreAssignedBatteries = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionBatteryEntity(_tmp_4);
            final List<EvtalixMissionAircraftEntity> _tmpPreAssignedAircraft;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPreAssignedAircraft)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPreAssignedAircraft);
            }
            _tmpPreAssignedAircraft = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAircraftEntity(_tmp_5);
            final float _tmpDistanceInMeters;
            _tmpDistanceInMeters = _cursor.getFloat(_cursorIndexOfDistanceInMeters);
            final EvtalixMissionAirspaceEntity _tmpAirspace;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAirspace)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAirspace);
            }
            _tmpAirspace = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAirspaceEntity(_tmp_6);
            final EvtalixMissionAirspaceWeatherEntity _tmpWeather;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfWeather)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfWeather);
            }
            _tmpWeather = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAirspaceWeatherEntity(_tmp_7);
            final Workflow _tmpDefaultWorkflow;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDefaultWorkflow)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDefaultWorkflow);
            }
            _tmpDefaultWorkflow = EvtalixMissionConverter.INSTANCE.convertStringToWorkflow(_tmp_8);
            final ExistingWorkflowExecution _tmpPlanningWorkflowExecution;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPlanningWorkflowExecution)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPlanningWorkflowExecution);
            }
            _tmpPlanningWorkflowExecution = EvtalixMissionConverter.INSTANCE.convertStringSessionToString(_tmp_9);
            final EvtalixMissionMetaEntity _tmpMeta;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfMeta);
            }
            _tmpMeta = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionMetaEntity(_tmp_10);
            final Long _tmpDownloadedAt;
            if (_cursor.isNull(_cursorIndexOfDownloadedAt)) {
              _tmpDownloadedAt = null;
            } else {
              _tmpDownloadedAt = _cursor.getLong(_cursorIndexOfDownloadedAt);
            }
            final MissionSyncStatusEntity _tmpDownloadStatus;
            // One row whose download_status is neither name makes the helper throw. That ends the
            // whole call rather than skipping the row.
            _tmpDownloadStatus = __MissionSyncStatusEntity_stringToEnum(_cursor.getString(_cursorIndexOfDownloadStatus));
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            // A new entity is built per row, and rows are added in cursor order.
            _item = new OfflineMissionEntity(_tmpRecordId,_tmpId,_tmpUuid,_tmpAccountId,_tmpProfileId,_tmpTitle,_tmpStatus,_tmpStartsAt,_tmpStopsAt,_tmpCreatedBy,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpMissionArea,_tmpMissionParticipants,_tmpPreAssignedBatteries,_tmpPreAssignedAircraft,_tmpDistanceInMeters,_tmpAirspace,_tmpWeather,_tmpDefaultWorkflow,_tmpPlanningWorkflowExecution,_tmpMeta,_tmpDownloadedAt,_tmpDownloadStatus,_tmpTimezone);
            _result.add(_item);
          }
          // The returned list holds only the rows read in this call; later writes to the table
          // don't change it.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // When collected, emits the list for the account and profile. It then emits a new list each time
  // Room records a write to offline_mission_entity, whichever account or profile the write
  // touched. Nothing runs until the flow is collected.
  @Override
  public Flow<List<OfflineMissionEntity>> getOfflineMissionsByUserFLow(final int accountId, final int profileId) {
    final String _sql = "SELECT * FROM offline_mission_entity WHERE account_id = ? AND profile_id = ?";
    // Acquired once and reused for every re-run of the flow. Unlike the suspend reads, it is not
    // released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    // The table array tells Room which invalidations trigger a re-query. false makes each run a
    // plain read without a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offline_mission_entity"}, new Callable<List<OfflineMissionEntity>>() {
      @Override
      @Nullable
      public List<OfflineMissionEntity> call() throws Exception {
        // Runs once per emission, executing the same bound statement again each time the table
        // changes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
          final int _cursorIndexOfStopsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "stopsAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfMissionArea = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_area");
          final int _cursorIndexOfMissionParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_participants");
          final int _cursorIndexOfPreAssignedBatteries = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_assigned_batteries");
          final int _cursorIndexOfPreAssignedAircraft = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_assigned_aircraft");
          final int _cursorIndexOfDistanceInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInMeters");
          final int _cursorIndexOfAirspace = CursorUtil.getColumnIndexOrThrow(_cursor, "airspace");
          final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfDefaultWorkflow = CursorUtil.getColumnIndexOrThrow(_cursor, "default_workflow");
          final int _cursorIndexOfPlanningWorkflowExecution = CursorUtil.getColumnIndexOrThrow(_cursor, "planning_workflow_execution");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_at");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          // Each emission is a fresh list built from a new query. If the scope has no rows, the
          // flow emits an empty list.
          final List<OfflineMissionEntity> _result = new ArrayList<OfflineMissionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineMissionEntity _item;
            final int _tmpRecordId;
            _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final EvtalixMissionStatusEntity _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionStatusEntity(_tmp);
            final Long _tmpStartsAt;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmpStartsAt = null;
            } else {
              _tmpStartsAt = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            final Long _tmpStopsAt;
            if (_cursor.isNull(_cursorIndexOfStopsAt)) {
              _tmpStopsAt = null;
            } else {
              _tmpStopsAt = _cursor.getLong(_cursorIndexOfStopsAt);
            }
            final Integer _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final EvtalixMissionAddressEntity _tmpAddress;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAddress);
            }
            _tmpAddress = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAddressEntity(_tmp_1);
            final EvtalixMissionAreaEntity _tmpMissionArea;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMissionArea)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMissionArea);
            }
            _tmpMissionArea = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAreaEntity(_tmp_2);
            final List<EvtalixMissionParticipantEntity> _tmpMissionParticipants;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMissionParticipants)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMissionParticipants);
            }
            _tmpMissionParticipants = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionParticipantEntity(_tmp_3);
            final List<EvtalixMissionBatteryEntity> _tmpPreAssignedBatteries;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPreAssignedBatteries)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPreAssignedBatteries);
            }
            _tmpPreAssignedBatteries = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionBatteryEntity(_tmp_4);
            final List<EvtalixMissionAircraftEntity> _tmpPreAssignedAircraft;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPreAssignedAircraft)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPreAssignedAircraft);
            }
            _tmpPreAssignedAircraft = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAircraftEntity(_tmp_5);
            final float _tmpDistanceInMeters;
            _tmpDistanceInMeters = _cursor.getFloat(_cursorIndexOfDistanceInMeters);
            final EvtalixMissionAirspaceEntity _tmpAirspace;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAirspace)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAirspace);
            }
            _tmpAirspace = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAirspaceEntity(_tmp_6);
            final EvtalixMissionAirspaceWeatherEntity _tmpWeather;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfWeather)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfWeather);
            }
            _tmpWeather = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAirspaceWeatherEntity(_tmp_7);
            final Workflow _tmpDefaultWorkflow;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDefaultWorkflow)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDefaultWorkflow);
            }
            _tmpDefaultWorkflow = EvtalixMissionConverter.INSTANCE.convertStringToWorkflow(_tmp_8);
            final ExistingWorkflowExecution _tmpPlanningWorkflowExecution;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPlanningWorkflowExecution)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPlanningWorkflowExecution);
            }
            _tmpPlanningWorkflowExecution = EvtalixMissionConverter.INSTANCE.convertStringSessionToString(_tmp_9);
            final EvtalixMissionMetaEntity _tmpMeta;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfMeta);
            }
            _tmpMeta = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionMetaEntity(_tmp_10);
            final Long _tmpDownloadedAt;
            if (_cursor.isNull(_cursorIndexOfDownloadedAt)) {
              _tmpDownloadedAt = null;
            } else {
              _tmpDownloadedAt = _cursor.getLong(_cursorIndexOfDownloadedAt);
            }
            final MissionSyncStatusEntity _tmpDownloadStatus;
            _tmpDownloadStatus = __MissionSyncStatusEntity_stringToEnum(_cursor.getString(_cursorIndexOfDownloadStatus));
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            _item = new OfflineMissionEntity(_tmpRecordId,_tmpId,_tmpUuid,_tmpAccountId,_tmpProfileId,_tmpTitle,_tmpStatus,_tmpStartsAt,_tmpStopsAt,_tmpCreatedBy,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpMissionArea,_tmpMissionParticipants,_tmpPreAssignedBatteries,_tmpPreAssignedAircraft,_tmpDistanceInMeters,_tmpAirspace,_tmpWeather,_tmpDefaultWorkflow,_tmpPlanningWorkflowExecution,_tmpMeta,_tmpDownloadedAt,_tmpDownloadStatus,_tmpTimezone);
            _result.add(_item);
          }
          // This list becomes the flow's next value.
          return _result;
        } finally {
          // Only the cursor is closed per emission; the statement stays bound for the next
          // invalidation.
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when this callable is finalized, once nothing
      // holds the flow any more.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns one page of the sorted list. Offset 20 with limit 10 yields rows 21 to 30 of the
  // ordered set. An offset past the end yields an empty list.
  @Override
  public Object getMissionsSourceOfflineAsc(final int accountId, final int profileId, final String sortBy, final int offset, final int limit, final Continuation<? super List<OfflineMissionEntity>> $completion) {
    // The same sortBy value is bound to three placeholders, one per CASE. For 'title' the first
    // CASE yields titles and the other two are NULL on every row, so only titles decide the order.
    // A sortBy matching none of the three keys leaves every key NULL and the order unspecified.
    final String _sql = "SELECT * FROM offline_mission_entity WHERE account_id == ? AND profile_id == ? ORDER BY CASE WHEN ? = 'title' THEN title END ASC, CASE WHEN ? = 'starts_at' THEN startsAt END ASC, CASE WHEN ? = 'distance' THEN distanceInMeters END ASC LIMIT ? OFFSET ?";
    // 7 arguments: account, profile, sortBy three times, limit and offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 3;
    // A null sortBy binds NULL, and NULL = 'title' is not true. Every CASE then gives NULL, just
    // as with an unknown key.
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    // The second copy of sortBy feeds the starts_at CASE. All three copies carry the same value,
    // so at most one key ever decides the order.
    _argIndex = 4;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    // The third copy feeds the distance CASE. For 'distance' the rows are ordered by the float
    // stored from distanceInMeters.
    _argIndex = 5;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    // LIMIT takes placeholder 6 and OFFSET placeholder 7, matching their order in the SQL even
    // though the method takes offset before limit. Swapping these two binds would swap page size
    // and start.
    _argIndex = 6;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 7;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Each page is a separate query, so rows written between two page loads can shift what the
    // next offset returns.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineMissionEntity>>() {
      @Override
      @Nullable
      public List<OfflineMissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
          final int _cursorIndexOfStopsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "stopsAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfMissionArea = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_area");
          final int _cursorIndexOfMissionParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_participants");
          final int _cursorIndexOfPreAssignedBatteries = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_assigned_batteries");
          final int _cursorIndexOfPreAssignedAircraft = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_assigned_aircraft");
          final int _cursorIndexOfDistanceInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInMeters");
          final int _cursorIndexOfAirspace = CursorUtil.getColumnIndexOrThrow(_cursor, "airspace");
          final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfDefaultWorkflow = CursorUtil.getColumnIndexOrThrow(_cursor, "default_workflow");
          final int _cursorIndexOfPlanningWorkflowExecution = CursorUtil.getColumnIndexOrThrow(_cursor, "planning_workflow_execution");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_at");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          // A page shorter than limit, such as 7 rows when only 7 remain after the offset, means
          // the ordered set has no more rows.
          final List<OfflineMissionEntity> _result = new ArrayList<OfflineMissionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineMissionEntity _item;
            final int _tmpRecordId;
            _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final EvtalixMissionStatusEntity _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionStatusEntity(_tmp);
            final Long _tmpStartsAt;
            // startsAt is read back as the same Long it was sorted by. A NULL start stays null,
            // and such rows lead an ascending 'starts_at' page.
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmpStartsAt = null;
            } else {
              _tmpStartsAt = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            final Long _tmpStopsAt;
            if (_cursor.isNull(_cursorIndexOfStopsAt)) {
              _tmpStopsAt = null;
            } else {
              _tmpStopsAt = _cursor.getLong(_cursorIndexOfStopsAt);
            }
            final Integer _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final EvtalixMissionAddressEntity _tmpAddress;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAddress);
            }
            _tmpAddress = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAddressEntity(_tmp_1);
            final EvtalixMissionAreaEntity _tmpMissionArea;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMissionArea)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMissionArea);
            }
            _tmpMissionArea = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAreaEntity(_tmp_2);
            final List<EvtalixMissionParticipantEntity> _tmpMissionParticipants;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMissionParticipants)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMissionParticipants);
            }
            _tmpMissionParticipants = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionParticipantEntity(_tmp_3);
            final List<EvtalixMissionBatteryEntity> _tmpPreAssignedBatteries;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPreAssignedBatteries)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPreAssignedBatteries);
            }
            _tmpPreAssignedBatteries = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionBatteryEntity(_tmp_4);
            final List<EvtalixMissionAircraftEntity> _tmpPreAssignedAircraft;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPreAssignedAircraft)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPreAssignedAircraft);
            }
            _tmpPreAssignedAircraft = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAircraftEntity(_tmp_5);
            final float _tmpDistanceInMeters;
            _tmpDistanceInMeters = _cursor.getFloat(_cursorIndexOfDistanceInMeters);
            final EvtalixMissionAirspaceEntity _tmpAirspace;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAirspace)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAirspace);
            }
            _tmpAirspace = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAirspaceEntity(_tmp_6);
            final EvtalixMissionAirspaceWeatherEntity _tmpWeather;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfWeather)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfWeather);
            }
            _tmpWeather = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAirspaceWeatherEntity(_tmp_7);
            final Workflow _tmpDefaultWorkflow;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDefaultWorkflow)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDefaultWorkflow);
            }
            _tmpDefaultWorkflow = EvtalixMissionConverter.INSTANCE.convertStringToWorkflow(_tmp_8);
            final ExistingWorkflowExecution _tmpPlanningWorkflowExecution;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPlanningWorkflowExecution)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPlanningWorkflowExecution);
            }
            _tmpPlanningWorkflowExecution = EvtalixMissionConverter.INSTANCE.convertStringSessionToString(_tmp_9);
            final EvtalixMissionMetaEntity _tmpMeta;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfMeta);
            }
            _tmpMeta = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionMetaEntity(_tmp_10);
            final Long _tmpDownloadedAt;
            if (_cursor.isNull(_cursorIndexOfDownloadedAt)) {
              _tmpDownloadedAt = null;
            } else {
              _tmpDownloadedAt = _cursor.getLong(_cursorIndexOfDownloadedAt);
            }
            final MissionSyncStatusEntity _tmpDownloadStatus;
            _tmpDownloadStatus = __MissionSyncStatusEntity_stringToEnum(_cursor.getString(_cursorIndexOfDownloadStatus));
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            _item = new OfflineMissionEntity(_tmpRecordId,_tmpId,_tmpUuid,_tmpAccountId,_tmpProfileId,_tmpTitle,_tmpStatus,_tmpStartsAt,_tmpStopsAt,_tmpCreatedBy,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpMissionArea,_tmpMissionParticipants,_tmpPreAssignedBatteries,_tmpPreAssignedAircraft,_tmpDistanceInMeters,_tmpAirspace,_tmpWeather,_tmpDefaultWorkflow,_tmpPlanningWorkflowExecution,_tmpMeta,_tmpDownloadedAt,_tmpDownloadStatus,_tmpTimezone);
            _result.add(_item);
          }
          // Rows arrive already in page order from SQL, and the loop keeps that order.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Descending twin of the query above. SQLite ranks NULL below every value, so rows with a NULL
  // key, such as a missing title under the 'title' sort, end up last here instead of first.
  @Override
  public Object getMissionsSourceOfflineDesc(final int accountId, final int profileId, final String sortBy, final int offset, final int limit, final Continuation<? super List<OfflineMissionEntity>> $completion) {
    // Only the direction keyword differs from the ascending SQL, so the placeholder layout and the
    // binding below are the same.
    final String _sql = "SELECT * FROM offline_mission_entity WHERE account_id == ? AND profile_id == ? ORDER BY CASE WHEN ? = 'title' THEN title END DESC, CASE WHEN ? = 'starts_at' THEN startsAt END DESC, CASE WHEN ? = 'distance' THEN distanceInMeters END DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 3;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 4;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 5;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 6;
    // Limit again goes to 6 and offset to 7. A limit of 0 returns an empty page whatever the
    // offset. A negative limit lifts the cap in SQLite, returning every row after the offset.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 7;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineMissionEntity>>() {
      @Override
      @Nullable
      public List<OfflineMissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
          final int _cursorIndexOfStopsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "stopsAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfMissionArea = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_area");
          final int _cursorIndexOfMissionParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_participants");
          final int _cursorIndexOfPreAssignedBatteries = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_assigned_batteries");
          final int _cursorIndexOfPreAssignedAircraft = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_assigned_aircraft");
          final int _cursorIndexOfDistanceInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInMeters");
          final int _cursorIndexOfAirspace = CursorUtil.getColumnIndexOrThrow(_cursor, "airspace");
          final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfDefaultWorkflow = CursorUtil.getColumnIndexOrThrow(_cursor, "default_workflow");
          final int _cursorIndexOfPlanningWorkflowExecution = CursorUtil.getColumnIndexOrThrow(_cursor, "planning_workflow_execution");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_at");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final List<OfflineMissionEntity> _result = new ArrayList<OfflineMissionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineMissionEntity _item;
            final int _tmpRecordId;
            _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final EvtalixMissionStatusEntity _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionStatusEntity(_tmp);
            final Long _tmpStartsAt;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmpStartsAt = null;
            } else {
              _tmpStartsAt = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            final Long _tmpStopsAt;
            if (_cursor.isNull(_cursorIndexOfStopsAt)) {
              _tmpStopsAt = null;
            } else {
              _tmpStopsAt = _cursor.getLong(_cursorIndexOfStopsAt);
            }
            final Integer _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final EvtalixMissionAddressEntity _tmpAddress;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAddress);
            }
            _tmpAddress = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAddressEntity(_tmp_1);
            final EvtalixMissionAreaEntity _tmpMissionArea;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMissionArea)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMissionArea);
            }
            _tmpMissionArea = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAreaEntity(_tmp_2);
            final List<EvtalixMissionParticipantEntity> _tmpMissionParticipants;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMissionParticipants)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMissionParticipants);
            }
            _tmpMissionParticipants = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionParticipantEntity(_tmp_3);
            final List<EvtalixMissionBatteryEntity> _tmpPreAssignedBatteries;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPreAssignedBatteries)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPreAssignedBatteries);
            }
            _tmpPreAssignedBatteries = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionBatteryEntity(_tmp_4);
            final List<EvtalixMissionAircraftEntity> _tmpPreAssignedAircraft;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPreAssignedAircraft)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPreAssignedAircraft);
            }
            _tmpPreAssignedAircraft = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAircraftEntity(_tmp_5);
            final float _tmpDistanceInMeters;
            _tmpDistanceInMeters = _cursor.getFloat(_cursorIndexOfDistanceInMeters);
            final EvtalixMissionAirspaceEntity _tmpAirspace;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAirspace)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAirspace);
            }
            _tmpAirspace = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAirspaceEntity(_tmp_6);
            final EvtalixMissionAirspaceWeatherEntity _tmpWeather;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfWeather)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfWeather);
            }
            _tmpWeather = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAirspaceWeatherEntity(_tmp_7);
            final Workflow _tmpDefaultWorkflow;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDefaultWorkflow)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDefaultWorkflow);
            }
            _tmpDefaultWorkflow = EvtalixMissionConverter.INSTANCE.convertStringToWorkflow(_tmp_8);
            final ExistingWorkflowExecution _tmpPlanningWorkflowExecution;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPlanningWorkflowExecution)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPlanningWorkflowExecution);
            }
            _tmpPlanningWorkflowExecution = EvtalixMissionConverter.INSTANCE.convertStringSessionToString(_tmp_9);
            final EvtalixMissionMetaEntity _tmpMeta;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfMeta);
            }
            _tmpMeta = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionMetaEntity(_tmp_10);
            final Long _tmpDownloadedAt;
            if (_cursor.isNull(_cursorIndexOfDownloadedAt)) {
              _tmpDownloadedAt = null;
            } else {
              _tmpDownloadedAt = _cursor.getLong(_cursorIndexOfDownloadedAt);
            }
            final MissionSyncStatusEntity _tmpDownloadStatus;
            _tmpDownloadStatus = __MissionSyncStatusEntity_stringToEnum(_cursor.getString(_cursorIndexOfDownloadStatus));
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            _item = new OfflineMissionEntity(_tmpRecordId,_tmpId,_tmpUuid,_tmpAccountId,_tmpProfileId,_tmpTitle,_tmpStatus,_tmpStartsAt,_tmpStopsAt,_tmpCreatedBy,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpMissionArea,_tmpMissionParticipants,_tmpPreAssignedBatteries,_tmpPreAssignedAircraft,_tmpDistanceInMeters,_tmpAirspace,_tmpWeather,_tmpDefaultWorkflow,_tmpPlanningWorkflowExecution,_tmpMeta,_tmpDownloadedAt,_tmpDownloadStatus,_tmpTimezone);
            _result.add(_item);
          }
          // Entity mapping is identical to the ascending query, so only the row order differs.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // This is not a suspend function. It blocks the calling thread while it runs its own
  // transaction, and removes every row of that account and profile with the given uuid. Zero
  // matches change nothing and report nothing.
  @Override
  public void deleteOfflineMissionByUUID(final int accountId, final int profileId, final String uuid) {
    // Room checks that this blocking call isn't reaching into a suspending transaction from a
    // different coroutine context, and throws IllegalStateException if it is.
    __db.assertNotSuspendingTransaction();
    // Hands out the cached statement if no other call is using it, otherwise a new one. Either way
    // it goes back through release in the outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfflineMissionByUUID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    _argIndex = 3;
    // A null uuid binds NULL, which matches no row, so nothing is deleted.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    // The outer try only guarantees the release; the inner one commits the delete or rolls it
    // back.
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded, so callers can't tell a removed mission from a
        // uuid that was never stored.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement so the next delete can reuse it instead of compiling a fresh one.
      __preparedStmtOfDeleteOfflineMissionByUUID.release(_stmt);
    }
  }

  // Empty because EvtalixMissionConverter is reached as a Kotlin object through INSTANCE, so Room
  // has no converter instances to supply to this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Stored spelling of each constant. These strings must stay identical to those the reverse
  // mapper below accepts and to rows already on disk.
  private String __MissionSyncStatusEntity_enumToString(@NonNull final MissionSyncStatusEntity _value) {
    switch (_value) {
      case NONE: return "NONE";
      case SYNCED: return "SYNCED";
      // Reached only by a constant with no case above. Adding a constant to
      // MissionSyncStatusEntity without a case here makes every write or status filter that uses
      // it throw.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of the mapper above, used for every row read. Matching is exact and case-sensitive.
  private MissionSyncStatusEntity __MissionSyncStatusEntity_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NONE": return MissionSyncStatusEntity.NONE;
      case "SYNCED": return MissionSyncStatusEntity.SYNCED;
      // Any other text, such as 'synced' in lower case, throws IllegalArgumentException, which
      // fails the whole read rather than just that row.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
