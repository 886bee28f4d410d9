/*
 * Stores mission records in one SQLite table through Room and reads them back as entities. Writes
 * go through upsertAll, which inserts each entity and, when the insert hits a unique conflict,
 * rewrites the existing row by id instead; clearAll empties the table. Reads either return a
 * paging source filtered by account and profile, optionally ordered by one of three named keys in
 * either direction, or fetch a single row by uuid on the calling thread. Every structured field
 * crosses EvtalixMissionConverter as text in both directions, so the placeholder order in both
 * bind methods and the columns read back must stay aligned with the entity's constructor. The
 * RoomDatabase passed to the constructor is the only state the methods share.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions;

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.ExistingWorkflowExecution;
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow;
import ai.evtalix.aircontrol2.feature.mission.room.missions.converters.EvtalixMissionConverter;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionAddressEntity;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionAircraftEntity;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionAreaEntity;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionBatteryEntity;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionEntity;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionMetaEntity;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionParticipantEntity;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionStatusEntity;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceEntity;
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceWeatherEntity;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * This DAO serves mission rows from evtalixmissionentity. Structured fields are stored as JSON text
 * through EvtalixMissionConverter, and list queries are exposed as paging sources keyed by account
 * and profile.
 */
@SuppressWarnings({"deprecation", "removal"})
public final class EvtalixMissionDao_Impl implements EvtalixMissionDao {
  // Database that every statement, transaction, cursor and paging source in this class is bound
  // to; it is fixed at construction and used by every method below.
  private final RoomDatabase __db;

  // Reusable DELETE statement for clearAll. It is handed out with acquire and must be returned
  // with release; the SQL is compiled on first acquire, and while the cached statement is checked
  // out, a concurrent acquire gets a new statement instead of the shared one.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Pairs an insert adapter with an update adapter for EvtalixMissionEntity. upsert runs the
  // INSERT first, and when that insert fails with a unique-constraint error it writes the same
  // entity with the UPDATE instead, so an existing id is overwritten column by column rather than
  // duplicated.
  private final EntityUpsertionAdapter<EvtalixMissionEntity> __upsertionAdapterOfEvtalixMissionEntity;

  // Only wires up the statements. No SQL is compiled or run here, because each shared statement
  // prepares its query on first acquire. The database must contain the mission table, or the first
  // write or query fails.
  public EvtalixMissionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so the delete removes missions for every account and profile,
        // not only the current one.
        final String _query = "DELETE FROM evtalixmissionentity";
        return _query;
      }
    };
    // Insert half of the upsert. Its createQuery and bind define 24 placeholders in column order;
    // the update half repeats that order and adds one more placeholder for the key.
    this.__upsertionAdapterOfEvtalixMissionEntity = new EntityUpsertionAdapter<EvtalixMissionEntity>(new EntityInsertionAdapter<EvtalixMissionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Plain INSERT with no conflict clause. When a row with the same key already exists,
        // SQLite raises a constraint error instead of replacing the row, and that error is what
        // makes the upsert switch to the update. The table name differs in case from the one used
        // in the queries, and SQLite treats both as the same table.
        return "INSERT INTO `EvtalixMissionEntity` (`id`,`uuid`,`account_id`,`profile_id`,`title`,`status`,`startsAt`,`stopsAt`,`createdBy`,`notes`,`createdAt`,`updatedAt`,`deletedAt`,`address`,`mission_area`,`mission_participants`,`pre_assigned_batteries`,`pre_assigned_aircraft`,`distanceInMeters`,`airspace`,`weather`,`default_workflow`,`planning_workflow_execution`,`meta`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity into the 24 placeholders, index for index with the column list above.
      // Nullable fields become SQL NULL. Account id, profile id and distance are primitives and
      // are always bound. Structured fields are first turned into text by the converter, and
      // whatever string or null it returns is stored unchanged.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final EvtalixMissionEntity entity) {
        // A null id is bound as NULL, which leaves the value of the key column to the table's own
        // definition rather than to this code.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // The uuid is the value getMissionByUUID looks rows up by, so a row stored with a NULL
        // uuid cannot be reached through that method.
        if (entity.getUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUuid());
        }
        // Account and profile ids have no null branch. They are the values every list and lookup
        // query in this class filters on, so a mission saved under the wrong pair never appears in
        // that pair's lists.
        statement.bindLong(3, entity.getAccountId());
        statement.bindLong(4, entity.getProfileId());
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        // Status is stored in the converter's text form. If the converter returns null the column
        // holds NULL, and on read that null is passed to
        // convertStringToEvtalixMissionStatusEntity, so that method decides what a null status
        // becomes after a round trip.
        final String _tmp = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionStatusEntityToJsonString(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        // Timestamps are stored as raw longs with no unit conversion, and the starts_at sort later
        // compares exactly these numbers.
        if (entity.getStartsAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getStartsAt());
        }
        if (entity.getStopsAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getStopsAt());
        }
        // createdBy is a nullable Integer bound through bindLong; widening to long loses nothing,
        // and getInt reads it back.
        if (entity.getCreatedBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCreatedBy());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNotes());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getUpdatedAt());
        }
        // deletedAt is stored like the other timestamps. No query in this class filters on it, so
        // a row with deletedAt set still appears in the lists and in the uuid lookup.
        if (entity.getDeletedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getDeletedAt());
        }
        // From here to the meta column, every structured field follows the same pattern: convert
        // it to text, then bind NULL or the string.
        final String _tmp_1 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionAddressEntityToJsonString(entity.getAddress());
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_1);
        }
        final String _tmp_2 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionAreaEntityToJsonString(entity.getMissionArea());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
        // The participant list is written as one text value, as are the battery and aircraft
        // lists. SQL cannot filter on their contents, and changing one participant means rewriting
        // the whole mission row through upsertAll.
        final String _tmp_3 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionParticipantEntityToJsonString(entity.getMissionParticipants());
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_3);
        }
        final String _tmp_4 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionBatteryEntityToJsonString(entity.getPreAssignedBatteries());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_4);
        }
        final String _tmp_5 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionAircraftEntityToJsonString(entity.getPreAssignedAircraft());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_5);
        }
        // Distance is bound as a double. The read side in every convertRows uses getFloat into the
        // entity's float field, so the value read back is the stored number narrowed to float, and
        // the distance sort compares the stored number.
        statement.bindDouble(19, entity.getDistanceInMeters());
        final String _tmp_6 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionAirspaceEntityToJsonString(entity.getAirspace());
        if (_tmp_6 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_6);
        }
        final String _tmp_7 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionAirspaceWeatherEntityToJsonString(entity.getWeather());
        if (_tmp_7 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_7);
        }
        // The default workflow is written with convertWorkflowToJsonString and read with
        // convertStringToWorkflow. Changing the text format on one side without the other breaks
        // decoding of rows already stored.
        final String _tmp_8 = EvtalixMissionConverter.INSTANCE.convertWorkflowToJsonString(entity.getDefaultWorkflow());
        if (_tmp_8 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_8);
        }
        // The planning workflow execution is written with convertGetFlightSessionToString and read
        // back with convertStringSessionToString. These two converter methods form the pair for
        // this column and must agree on the text format.
        final String _tmp_9 = EvtalixMissionConverter.INSTANCE.convertGetFlightSessionToString(entity.getPlanningWorkflowExecution());
        if (_tmp_9 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_9);
        }
        // Meta is the last of the 24 placeholders. A new column has to be added in the same place
        // in the column list, this bind, the update statement, the update bind and every
        // convertRows.
        final String _tmp_10 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionMetaToJsonString(entity.getMeta());
        if (_tmp_10 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_10);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<EvtalixMissionEntity>(__db) {
      // Update half of the upsert. It runs only after the insert has hit a unique conflict, and it
      // rewrites every column of the row whose id matches.
      @Override
      @NonNull
      protected String createQuery() {
        // Sets all 24 columns, including id, and matches the row by id at placeholder 25. Because
        // id is written back with the same value it is matched on, the row's key does not change.
        return "UPDATE `EvtalixMissionEntity` SET `id` = ?,`uuid` = ?,`account_id` = ?,`profile_id` = ?,`title` = ?,`status` = ?,`startsAt` = ?,`stopsAt` = ?,`createdBy` = ?,`notes` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`address` = ?,`mission_area` = ?,`mission_participants` = ?,`pre_assigned_batteries` = ?,`pre_assigned_aircraft` = ?,`distanceInMeters` = ?,`airspace` = ?,`weather` = ?,`default_workflow` = ?,`planning_workflow_execution` = ?,`meta` = ? WHERE `id` = ?";
      }

      // Same bindings as the insert for indices 1 to 24, followed by the id again for the WHERE
      // clause. The two bind methods must keep the same order, or an update would write values
      // into the wrong columns.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final EvtalixMissionEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUuid());
        }
        // Account and profile are overwritten as well, so an upsert whose entity carries a
        // different pair moves the existing mission into that pair's lists.
        statement.bindLong(3, entity.getAccountId());
        statement.bindLong(4, entity.getProfileId());
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        // The status text comes from the same converter call as on insert, so an updated row
        // stores exactly what a fresh insert would have stored.
        final String _tmp = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionStatusEntityToJsonString(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        if (entity.getStartsAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getStartsAt());
        }
        if (entity.getStopsAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getStopsAt());
        }
        if (entity.getCreatedBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCreatedBy());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNotes());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getDeletedAt());
        }
        // Structured fields are converted again from the entity, so the stored text is replaced as
        // a whole rather than merged with what the row held before.
        final String _tmp_1 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionAddressEntityToJsonString(entity.getAddress());
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_1);
        }
        final String _tmp_2 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionAreaEntityToJsonString(entity.getMissionArea());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
        final String _tmp_3 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionParticipantEntityToJsonString(entity.getMissionParticipants());
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_3);
        }
        final String _tmp_4 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionBatteryEntityToJsonString(entity.getPreAssignedBatteries());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_4);
        }
        final String _tmp_5 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionAircraftEntityToJsonString(entity.getPreAssignedAircraft());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_5);
        }
        // Distance is bound again at index 19 and always overwritten with the entity's value; an
        // update has no way to keep the old distance.
        statement.bindDouble(19, entity.getDistanceInMeters());
        final String _tmp_6 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionAirspaceEntityToJsonString(entity.getAirspace());
        if (_tmp_6 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_6);
        }
        final String _tmp_7 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionAirspaceWeatherEntityToJsonString(entity.getWeather());
        if (_tmp_7 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_7);
        }
        final String _tmp_8 = EvtalixMissionConverter.INSTANCE.convertWorkflowToJsonString(entity.getDefaultWorkflow());
        if (_tmp_8 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_8);
        }
        final String _tmp_9 = EvtalixMissionConverter.INSTANCE.convertGetFlightSessionToString(entity.getPlanningWorkflowExecution());
        if (_tmp_9 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_9);
        }
        // Meta closes the SET list; the next binding belongs to the WHERE clause.
        final String _tmp_10 = EvtalixMissionConverter.INSTANCE.convertEvtalixMissionMetaToJsonString(entity.getMeta());
        if (_tmp_10 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_10);
        }
        // Key for WHERE id = ?. A null id binds NULL, and id = NULL is never true in SQL, so such
        // an update changes no row.
        if (entity.getId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getId());
        }
      }
    });
  }

  // Returns Object and takes a Continuation because it backs a Kotlin suspend function. The
  // coroutine resumes with Unit once the callable has committed, or with the exception it threw.
  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable on its transaction dispatcher, so the delete does
    // not block the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is taken before the transaction starts. The outer finally returns it even
        // when the delete or the commit throws, so the shared statement is never left checked out.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The returned row count is discarded. An empty table is not an error; zero rows are
            // deleted.
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction is what commits. If executeUpdateDelete
            // throws, this line is skipped and endTransaction rolls the delete back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes the whole list in one transaction. Each entity is inserted, or updated by id when a row
  // with that id exists. If any row fails with an error other than a unique conflict, the
  // transaction rolls back and none of the list is kept. An empty list commits a transaction that
  // changes nothing. Two entities with the same non-null id: the first inserts, the second
  // conflicts and updates, so the later values win.
  @Override
  public Object upsertAll(final List<EvtalixMissionEntity> evtalixMissions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Without this transaction each row would be committed separately, and a failure midway
        // would leave part of the list written.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfEvtalixMissionEntity.upsert(evtalixMissions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Builds, but does not run, a query for all missions of one account and profile.
  // LimitOffsetPagingSource runs it later page by page, wrapping it with LIMIT and OFFSET and
  // counting the total with a wrapping COUNT, and hands each page's cursor to convertRows. There
  // is no ORDER BY, so the row order across pages is whatever SQLite returns.
  @Override
  public PagingSource<Integer, EvtalixMissionEntity> pagingSource(final int accountId,
      final int profileId) {
    final String _sql = "SELECT * FROM evtalixmissionentity WHERE account_id == ? AND profile_id == ?";
    // Two arguments: account, then profile. The query object is handed to the paging source and
    // not released here, because the source needs it for every page it loads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    // The table name passed here registers the source with Room's invalidation tracker. Any write
    // to evtalixmissionentity, including upsertAll and clearAll, invalidates the source so paging
    // reloads. If the query starts reading another table, that table must be listed as well.
    return new LimitOffsetPagingSource<EvtalixMissionEntity>(_statement, __db, "evtalixmissionentity") {
      // Maps one page of rows to entities. Column positions are looked up by name once per page,
      // so the mapping does not depend on the column order of SELECT *, but getColumnIndexOrThrow
      // fails the whole page if any expected column is missing. Each row is then read field by
      // field in the order of the entity's constructor.
      @Override
      @NonNull
      protected List<EvtalixMissionEntity> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(cursor, "account_id");
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "profile_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(cursor, "startsAt");
        final int _cursorIndexOfStopsAt = CursorUtil.getColumnIndexOrThrow(cursor, "stopsAt");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
        final int _cursorIndexOfMissionArea = CursorUtil.getColumnIndexOrThrow(cursor, "mission_area");
        final int _cursorIndexOfMissionParticipants = CursorUtil.getColumnIndexOrThrow(cursor, "mission_participants");
        final int _cursorIndexOfPreAssignedBatteries = CursorUtil.getColumnIndexOrThrow(cursor, "pre_assigned_batteries");
        final int _cursorIndexOfPreAssignedAircraft = CursorUtil.getColumnIndexOrThrow(cursor, "pre_assigned_aircraft");
        final int _cursorIndexOfDistanceInMeters = CursorUtil.getColumnIndexOrThrow(cursor, "distanceInMeters");
        final int _cursorIndexOfAirspace = CursorUtil.getColumnIndexOrThrow(cursor, "airspace");
        final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(cursor, "weather");
        final int _cursorIndexOfDefaultWorkflow = CursorUtil.getColumnIndexOrThrow(cursor, "default_workflow");
        final int _cursorIndexOfPlanningWorkflowExecution = CursorUtil.getColumnIndexOrThrow(cursor, "planning_workflow_execution");
        final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(cursor, "meta");
        // The list is sized to the page's row count, so appending the rows never has to grow it.
        final List<EvtalixMissionEntity> _result = new ArrayList<EvtalixMissionEntity>(cursor.getCount());
        // The cursor starts before its first row, so moveToNext visits every row of the page once;
        // an empty page skips the loop and returns an empty list.
        while (cursor.moveToNext()) {
          final EvtalixMissionEntity _item;
          final Integer _tmpId;
          // The entity's id is a nullable Integer, so SQL NULL becomes null here instead of 0.
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpUuid;
          if (cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = cursor.getString(_cursorIndexOfUuid);
          }
          final int _tmpAccountId;
          // Account and profile are read with no null check because the entity holds them as
          // primitive ints.
          _tmpAccountId = cursor.getInt(_cursorIndexOfAccountId);
          final int _tmpProfileId;
          _tmpProfileId = cursor.getInt(_cursorIndexOfProfileId);
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final EvtalixMissionStatusEntity _tmpStatus;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfStatus)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfStatus);
          }
          // The converter is called even when the column is NULL, with a null argument; whether
          // the entity then gets null or some default status is decided inside the converter.
          _tmpStatus = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionStatusEntity(_tmp);
          final Long _tmpStartsAt;
          if (cursor.isNull(_cursorIndexOfStartsAt)) {
            _tmpStartsAt = null;
          } else {
            _tmpStartsAt = cursor.getLong(_cursorIndexOfStartsAt);
          }
          final Long _tmpStopsAt;
          if (cursor.isNull(_cursorIndexOfStopsAt)) {
            _tmpStopsAt = null;
          } else {
            _tmpStopsAt = cursor.getLong(_cursorIndexOfStopsAt);
          }
          final Integer _tmpCreatedBy;
          if (cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = cursor.getInt(_cursorIndexOfCreatedBy);
          }
          final String _tmpNotes;
          if (cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = cursor.getString(_cursorIndexOfNotes);
          }
          final Long _tmpCreatedAt;
          if (cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
          }
          final Long _tmpUpdatedAt;
          if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final Long _tmpDeletedAt;
          if (cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = cursor.getLong(_cursorIndexOfDeletedAt);
          }
          final EvtalixMissionAddressEntity _tmpAddress;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfAddress)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfAddress);
          }
          // Every structured column is decoded the same way: read the text or null, then let the
          // converter build the object or list.
          _tmpAddress = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAddressEntity(_tmp_1);
          final EvtalixMissionAreaEntity _tmpMissionArea;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfMissionArea)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfMissionArea);
          }
          _tmpMissionArea = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAreaEntity(_tmp_2);
          final List<EvtalixMissionParticipantEntity> _tmpMissionParticipants;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfMissionParticipants)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfMissionParticipants);
          }
          _tmpMissionParticipants = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionParticipantEntity(_tmp_3);
          final List<EvtalixMissionBatteryEntity> _tmpPreAssignedBatteries;
          final String _tmp_4;
          if (cursor.isNull(_cursorIndexOfPreAssignedBatteries)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfPreAssignedBatteries);
          }
          _tmpPreAssignedBatteries = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionBatteryEntity(_tmp_4);
          final List<EvtalixMissionAircraftEntity> _tmpPreAssignedAircraft;
          final String _tmp_5;
          if (cursor.isNull(_cursorIndexOfPreAssignedAircraft)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getString(_cursorIndexOfPreAssignedAircraft);
          }
          _tmpPreAssignedAircraft = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAircraftEntity(_tmp_5);
          final float _tmpDistanceInMeters;
          // Distance is read with no null check into a primitive float, narrowing the stored
          // double.
          _tmpDistanceInMeters = cursor.getFloat(_cursorIndexOfDistanceInMeters);
          final EvtalixMissionAirspaceEntity _tmpAirspace;
          final String _tmp_6;
          if (cursor.isNull(_cursorIndexOfAirspace)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_cursorIndexOfAirspace);
          }
          _tmpAirspace = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAirspaceEntity(_tmp_6);
          final EvtalixMissionAirspaceWeatherEntity _tmpWeather;
          final String _tmp_7;
          if (cursor.isNull(_cursorIndexOfWeather)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getString(_cursorIndexOfWeather);
          }
          _tmpWeather = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAirspaceWeatherEntity(_tmp_7);
          final Workflow _tmpDefaultWorkflow;
          final String _tmp_8;
          if (cursor.isNull(_cursorIndexOfDefaultWorkflow)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_cursorIndexOfDefaultWorkflow);
          }
          _tmpDefaultWorkflow = EvtalixMissionConverter.INSTANCE.convertStringToWorkflow(_tmp_8);
          final ExistingWorkflowExecution _tmpPlanningWorkflowExecution;
          final String _tmp_9;
          if (cursor.isNull(_cursorIndexOfPlanningWorkflowExecution)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getString(_cursorIndexOfPlanningWorkflowExecution);
          }
          // convertStringSessionToString yields the ExistingWorkflowExecution that both bind
          // methods stored through convertGetFlightSessionToString.
          _tmpPlanningWorkflowExecution = EvtalixMissionConverter.INSTANCE.convertStringSessionToString(_tmp_9);
          final EvtalixMissionMetaEntity _tmpMeta;
          final String _tmp_10;
          if (cursor.isNull(_cursorIndexOfMeta)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getString(_cursorIndexOfMeta);
          }
          _tmpMeta = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionMetaEntity(_tmp_10);
          // The constructor takes all 24 values by position, so this argument list must follow the
          // entity's parameter order. Two swapped fields of the same type, such as startsAt and
          // stopsAt, would still compile and silently exchange values.
          _item = new EvtalixMissionEntity(_tmpId,_tmpUuid,_tmpAccountId,_tmpProfileId,_tmpTitle,_tmpStatus,_tmpStartsAt,_tmpStopsAt,_tmpCreatedBy,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpMissionArea,_tmpMissionParticipants,_tmpPreAssignedBatteries,_tmpPreAssignedAircraft,_tmpDistanceInMeters,_tmpAirspace,_tmpWeather,_tmpDefaultWorkflow,_tmpPlanningWorkflowExecution,_tmpMeta);
          _result.add(_item);
        }
        // An empty page yields an empty list, never null.
        return _result;
      }
    };
  }

  // Same filter as pagingSource, plus an ascending ORDER BY chosen at run time by sortBy. Only the
  // exact strings title, starts_at and distance select a key, and the match is case-sensitive.
  // Example with sortBy set to starts_at: the first and third CASE give NULL for every row and
  // tie, the second gives startsAt, so rows come out by rising start time, with rows whose
  // startsAt is NULL first, because SQLite sorts NULL lowest.
  @Override
  public PagingSource<Integer, EvtalixMissionEntity> getMissionsBySortAsc(final int accountId,
      final int profileId, final String sortBy) {
    // Any other sortBy value leaves all three CASE expressions NULL for every row, so no ordering
    // is applied and the result comes out in the same unspecified order as pagingSource.
    final String _sql = "SELECT * FROM evtalixmissionentity WHERE account_id == ? AND profile_id == ? ORDER BY CASE WHEN ? = 'title' THEN title END ASC, CASE WHEN ? = 'starts_at' THEN startsAt END ASC, CASE WHEN ? = 'distance' THEN distanceInMeters END ASC";
    // Five arguments: account, profile, then sortBy once for each of the three CASE expressions,
    // since each CASE has its own placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 3;
    // A null sortBy binds NULL. NULL = 'title' is NULL rather than true, so the CASE falls through
    // to NULL and this key is not used.
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    // Same value again for the starts_at CASE; leaving this placeholder unbound would turn that
    // key off.
    _argIndex = 4;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    // Same value for the distance CASE, the last of the five placeholders.
    _argIndex = 5;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    // The sort key is fixed when the source is built; showing a different order needs a new source
    // from this method.
    return new LimitOffsetPagingSource<EvtalixMissionEntity>(_statement, __db, "evtalixmissionentity") {
      @Override
      @NonNull
      protected List<EvtalixMissionEntity> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(cursor, "account_id");
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "profile_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(cursor, "startsAt");
        final int _cursorIndexOfStopsAt = CursorUtil.getColumnIndexOrThrow(cursor, "stopsAt");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
        final int _cursorIndexOfMissionArea = CursorUtil.getColumnIndexOrThrow(cursor, "mission_area");
        final int _cursorIndexOfMissionParticipants = CursorUtil.getColumnIndexOrThrow(cursor, "mission_participants");
        final int _cursorIndexOfPreAssignedBatteries = CursorUtil.getColumnIndexOrThrow(cursor, "pre_assigned_batteries");
        final int _cursorIndexOfPreAssignedAircraft = CursorUtil.getColumnIndexOrThrow(cursor, "pre_assigned_aircraft");
        final int _cursorIndexOfDistanceInMeters = CursorUtil.getColumnIndexOrThrow(cursor, "distanceInMeters");
        final int _cursorIndexOfAirspace = CursorUtil.getColumnIndexOrThrow(cursor, "airspace");
        final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(cursor, "weather");
        final int _cursorIndexOfDefaultWorkflow = CursorUtil.getColumnIndexOrThrow(cursor, "default_workflow");
        final int _cursorIndexOfPlanningWorkflowExecution = CursorUtil.getColumnIndexOrThrow(cursor, "planning_workflow_execution");
        final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(cursor, "meta");
        final List<EvtalixMissionEntity> _result = new ArrayList<EvtalixMissionEntity>(cursor.getCount());
        // Rows arrive already sorted by SQL, and the loop keeps that order when adding them to the
        // result.
        while (cursor.moveToNext()) {
          final EvtalixMissionEntity _item;
          final Integer _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpUuid;
          if (cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = cursor.getString(_cursorIndexOfUuid);
          }
          final int _tmpAccountId;
          // Read without a null check, as the entity holds a primitive int.
          _tmpAccountId = cursor.getInt(_cursorIndexOfAccountId);
          final int _tmpProfileId;
          _tmpProfileId = cursor.getInt(_cursorIndexOfProfileId);
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final EvtalixMissionStatusEntity _tmpStatus;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfStatus)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfStatus);
          }
          _tmpStatus = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionStatusEntity(_tmp);
          final Long _tmpStartsAt;
          if (cursor.isNull(_cursorIndexOfStartsAt)) {
            _tmpStartsAt = null;
          } else {
            _tmpStartsAt = cursor.getLong(_cursorIndexOfStartsAt);
          }
          final Long _tmpStopsAt;
          if (cursor.isNull(_cursorIndexOfStopsAt)) {
            _tmpStopsAt = null;
          } else {
            _tmpStopsAt = cursor.getLong(_cursorIndexOfStopsAt);
          }
          final Integer _tmpCreatedBy;
          if (cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = cursor.getInt(_cursorIndexOfCreatedBy);
          }
          final String _tmpNotes;
          if (cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = cursor.getString(_cursorIndexOfNotes);
          }
          final Long _tmpCreatedAt;
          if (cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
          }
          final Long _tmpUpdatedAt;
          if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final Long _tmpDeletedAt;
          if (cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = cursor.getLong(_cursorIndexOfDeletedAt);
          }
          final EvtalixMissionAddressEntity _tmpAddress;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfAddress)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfAddress);
          }
          _tmpAddress = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAddressEntity(_tmp_1);
          final EvtalixMissionAreaEntity _tmpMissionArea;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfMissionArea)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfMissionArea);
          }
          _tmpMissionArea = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAreaEntity(_tmp_2);
          final List<EvtalixMissionParticipantEntity> _tmpMissionParticipants;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfMissionParticipants)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfMissionParticipants);
          }
          _tmpMissionParticipants = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionParticipantEntity(_tmp_3);
          final List<EvtalixMissionBatteryEntity> _tmpPreAssignedBatteries;
          final String _tmp_4;
          if (cursor.isNull(_cursorIndexOfPreAssignedBatteries)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfPreAssignedBatteries);
          }
          _tmpPreAssignedBatteries = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionBatteryEntity(_tmp_4);
          final List<EvtalixMissionAircraftEntity> _tmpPreAssignedAircraft;
          final String _tmp_5;
          if (cursor.isNull(_cursorIndexOfPreAssignedAircraft)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getString(_cursorIndexOfPreAssignedAircraft);
          }
          _tmpPreAssignedAircraft = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAircraftEntity(_tmp_5);
          final float _tmpDistanceInMeters;
          // The ordering by distance was applied in SQL to the stored value, before this narrowing
          // to float.
          _tmpDistanceInMeters = cursor.getFloat(_cursorIndexOfDistanceInMeters);
          final EvtalixMissionAirspaceEntity _tmpAirspace;
          final String _tmp_6;
          if (cursor.isNull(_cursorIndexOfAirspace)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_cursorIndexOfAirspace);
          }
          _tmpAirspace = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAirspaceEntity(_tmp_6);
          final EvtalixMissionAirspaceWeatherEntity _tmpWeather;
          final String _tmp_7;
          if (cursor.isNull(_cursorIndexOfWeather)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getString(_cursorIndexOfWeather);
          }
          _tmpWeather = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAirspaceWeatherEntity(_tmp_7);
          final Workflow _tmpDefaultWorkflow;
          final String _tmp_8;
          if (cursor.isNull(_cursorIndexOfDefaultWorkflow)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_cursorIndexOfDefaultWorkflow);
          }
          _tmpDefaultWorkflow = EvtalixMissionConverter.INSTANCE.convertStringToWorkflow(_tmp_8);
          final ExistingWorkflowExecution _tmpPlanningWorkflowExecution;
          final String _tmp_9;
          if (cursor.isNull(_cursorIndexOfPlanningWorkflowExecution)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getString(_cursorIndexOfPlanningWorkflowExecution);
          }
          _tmpPlanningWorkflowExecution = EvtalixMissionConverter.INSTANCE.convertStringSessionToString(_tmp_9);
          final EvtalixMissionMetaEntity _tmpMeta;
          final String _tmp_10;
          if (cursor.isNull(_cursorIndexOfMeta)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getString(_cursorIndexOfMeta);
          }
          _tmpMeta = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionMetaEntity(_tmp_10);
          // Same positional constructor call as in pagingSource; the argument order must match the
          // entity in both places.
          _item = new EvtalixMissionEntity(_tmpId,_tmpUuid,_tmpAccountId,_tmpProfileId,_tmpTitle,_tmpStatus,_tmpStartsAt,_tmpStopsAt,_tmpCreatedBy,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpMissionArea,_tmpMissionParticipants,_tmpPreAssignedBatteries,_tmpPreAssignedAircraft,_tmpDistanceInMeters,_tmpAirspace,_tmpWeather,_tmpDefaultWorkflow,_tmpPlanningWorkflowExecution,_tmpMeta);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Mirror of getMissionsBySortAsc with DESC on every CASE. With sortBy set to title and titles B,
  // A and NULL, the result is B, A, then the NULL title, since SQLite places NULL last in
  // descending order. An unrecognised key still yields no ordering, so the direction then has no
  // effect.
  @Override
  public PagingSource<Integer, EvtalixMissionEntity> getMissionsBySortDesc(final int accountId,
      final int profileId, final String sortBy) {
    // Keep this string in step with the ascending one; the keys title, starts_at and distance must
    // be matched by the same literals in both.
    final String _sql = "SELECT * FROM evtalixmissionentity WHERE account_id == ? AND profile_id == ? ORDER BY CASE WHEN ? = 'title' THEN title END DESC, CASE WHEN ? = 'starts_at' THEN startsAt END DESC, CASE WHEN ? = 'distance' THEN distanceInMeters END DESC";
    // Five arguments in the same layout as the ascending query: account, profile, then sortBy
    // three times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 3;
    // A null sortBy disables every key here too, as in the ascending method.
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
    return new LimitOffsetPagingSource<EvtalixMissionEntity>(_statement, __db, "evtalixmissionentity") {
      @Override
      @NonNull
      protected List<EvtalixMissionEntity> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(cursor, "account_id");
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "profile_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(cursor, "startsAt");
        final int _cursorIndexOfStopsAt = CursorUtil.getColumnIndexOrThrow(cursor, "stopsAt");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
        final int _cursorIndexOfMissionArea = CursorUtil.getColumnIndexOrThrow(cursor, "mission_area");
        final int _cursorIndexOfMissionParticipants = CursorUtil.getColumnIndexOrThrow(cursor, "mission_participants");
        final int _cursorIndexOfPreAssignedBatteries = CursorUtil.getColumnIndexOrThrow(cursor, "pre_assigned_batteries");
        final int _cursorIndexOfPreAssignedAircraft = CursorUtil.getColumnIndexOrThrow(cursor, "pre_assigned_aircraft");
        final int _cursorIndexOfDistanceInMeters = CursorUtil.getColumnIndexOrThrow(cursor, "distanceInMeters");
        final int _cursorIndexOfAirspace = CursorUtil.getColumnIndexOrThrow(cursor, "airspace");
        final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(cursor, "weather");
        final int _cursorIndexOfDefaultWorkflow = CursorUtil.getColumnIndexOrThrow(cursor, "default_workflow");
        final int _cursorIndexOfPlanningWorkflowExecution = CursorUtil.getColumnIndexOrThrow(cursor, "planning_workflow_execution");
        final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(cursor, "meta");
        final List<EvtalixMissionEntity> _result = new ArrayList<EvtalixMissionEntity>(cursor.getCount());
        // Appends rows in the order the descending query returned them, so the page keeps the
        // sort.
        while (cursor.moveToNext()) {
          final EvtalixMissionEntity _item;
          final Integer _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpUuid;
          if (cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = cursor.getString(_cursorIndexOfUuid);
          }
          final int _tmpAccountId;
          _tmpAccountId = cursor.getInt(_cursorIndexOfAccountId);
          final int _tmpProfileId;
          _tmpProfileId = cursor.getInt(_cursorIndexOfProfileId);
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final EvtalixMissionStatusEntity _tmpStatus;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfStatus)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfStatus);
          }
          _tmpStatus = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionStatusEntity(_tmp);
          final Long _tmpStartsAt;
          if (cursor.isNull(_cursorIndexOfStartsAt)) {
            _tmpStartsAt = null;
          } else {
            _tmpStartsAt = cursor.getLong(_cursorIndexOfStartsAt);
          }
          final Long _tmpStopsAt;
          if (cursor.isNull(_cursorIndexOfStopsAt)) {
            _tmpStopsAt = null;
          } else {
            _tmpStopsAt = cursor.getLong(_cursorIndexOfStopsAt);
          }
          final Integer _tmpCreatedBy;
          if (cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = cursor.getInt(_cursorIndexOfCreatedBy);
          }
          final String _tmpNotes;
          if (cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = cursor.getString(_cursorIndexOfNotes);
          }
          final Long _tmpCreatedAt;
          if (cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
          }
          final Long _tmpUpdatedAt;
          if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final Long _tmpDeletedAt;
          if (cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = cursor.getLong(_cursorIndexOfDeletedAt);
          }
          final EvtalixMissionAddressEntity _tmpAddress;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfAddress)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfAddress);
          }
          _tmpAddress = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAddressEntity(_tmp_1);
          final EvtalixMissionAreaEntity _tmpMissionArea;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfMissionArea)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfMissionArea);
          }
          _tmpMissionArea = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAreaEntity(_tmp_2);
          final List<EvtalixMissionParticipantEntity> _tmpMissionParticipants;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfMissionParticipants)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfMissionParticipants);
          }
          _tmpMissionParticipants = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionParticipantEntity(_tmp_3);
          final List<EvtalixMissionBatteryEntity> _tmpPreAssignedBatteries;
          final String _tmp_4;
          if (cursor.isNull(_cursorIndexOfPreAssignedBatteries)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfPreAssignedBatteries);
          }
          _tmpPreAssignedBatteries = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionBatteryEntity(_tmp_4);
          final List<EvtalixMissionAircraftEntity> _tmpPreAssignedAircraft;
          final String _tmp_5;
          if (cursor.isNull(_cursorIndexOfPreAssignedAircraft)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getString(_cursorIndexOfPreAssignedAircraft);
          }
          _tmpPreAssignedAircraft = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAircraftEntity(_tmp_5);
          final float _tmpDistanceInMeters;
          _tmpDistanceInMeters = cursor.getFloat(_cursorIndexOfDistanceInMeters);
          final EvtalixMissionAirspaceEntity _tmpAirspace;
          final String _tmp_6;
          if (cursor.isNull(_cursorIndexOfAirspace)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_cursorIndexOfAirspace);
          }
          _tmpAirspace = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAirspaceEntity(_tmp_6);
          final EvtalixMissionAirspaceWeatherEntity _tmpWeather;
          final String _tmp_7;
          if (cursor.isNull(_cursorIndexOfWeather)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getString(_cursorIndexOfWeather);
          }
          _tmpWeather = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionAirspaceWeatherEntity(_tmp_7);
          final Workflow _tmpDefaultWorkflow;
          final String _tmp_8;
          if (cursor.isNull(_cursorIndexOfDefaultWorkflow)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_cursorIndexOfDefaultWorkflow);
          }
          _tmpDefaultWorkflow = EvtalixMissionConverter.INSTANCE.convertStringToWorkflow(_tmp_8);
          final ExistingWorkflowExecution _tmpPlanningWorkflowExecution;
          final String _tmp_9;
          if (cursor.isNull(_cursorIndexOfPlanningWorkflowExecution)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getString(_cursorIndexOfPlanningWorkflowExecution);
          }
          _tmpPlanningWorkflowExecution = EvtalixMissionConverter.INSTANCE.convertStringSessionToString(_tmp_9);
          final EvtalixMissionMetaEntity _tmpMeta;
          final String _tmp_10;
          if (cursor.isNull(_cursorIndexOfMeta)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getString(_cursorIndexOfMeta);
          }
          _tmpMeta = EvtalixMissionConverter.INSTANCE.convertStringToEvtalixMissionMetaEntity(_tmp_10);
          // Same 24-argument constructor call as the other mappers.
          _item = new EvtalixMissionEntity(_tmpId,_tmpUuid,_tmpAccountId,_tmpProfileId,_tmpTitle,_tmpStatus,_tmpStartsAt,_tmpStopsAt,_tmpCreatedBy,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpMissionArea,_tmpMissionParticipants,_tmpPreAssignedBatteries,_tmpPreAssignedAircraft,_tmpDistanceInMeters,_tmpAirspace,_tmpWeather,_tmpDefaultWorkflow,_tmpPlanningWorkflowExecution,_tmpMeta);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Runs synchronously on the calling thread and returns the first mission matching uuid, account
  // and profile, or null when none matches. The uuid test comes first in the SQL, so its
  // placeholder is bound at index 1 and account and profile follow at 2 and 3.
  @Override
  public EvtalixMissionEntity getMissionByUUID(final int accountId, final int profileId,
      final String uuid) {
    // This query uses =, the paging queries use ==; SQLite treats both as equality. There is no
    // LIMIT, but only the first row of the result is read.
    final String _sql = "SELECT * FROM evtalixmissionentity where uuid = ? AND account_id = ? AND profile_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null uuid binds NULL, and uuid = NULL matches no row, so the method returns null for it.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, profileId);
    // Throws if the caller is inside a suspending Room transaction, because a blocking query there
    // could wait on the connection that transaction holds.
    __db.assertNotSuspendingTransaction();
    // Opens the cursor directly on the calling thread. The finally below closes it and releases
    // the query even if the mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final EvtalixMissionEntity _result;
      // Only the first row is read. If several rows share this uuid for the same account and
      // profile, which one is returned depends on SQLite's row order.
      if (_cursor.moveToFirst()) {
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
        // Read without a null check into primitive ints, as in the paging mappers.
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
        // Built with the same positional constructor call as the paging mappers.
        _result = new EvtalixMissionEntity(_tmpId,_tmpUuid,_tmpAccountId,_tmpProfileId,_tmpTitle,_tmpStatus,_tmpStartsAt,_tmpStopsAt,_tmpCreatedBy,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpAddress,_tmpMissionArea,_tmpMissionParticipants,_tmpPreAssignedBatteries,_tmpPreAssignedAircraft,_tmpDistanceInMeters,_tmpAirspace,_tmpWeather,_tmpDefaultWorkflow,_tmpPlanningWorkflowExecution,_tmpMeta);
      } else {
        // No matching row, so callers of this method must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released. release returns the query object to
      // Room's shared pool, so it must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  // No converter has to be supplied from outside, because EvtalixMissionConverter is reached
  // directly through its INSTANCE.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList is immutable, so the returned list cannot be added to.
    return Collections.emptyList();
  }
}
