/*
 * Stores flight plans and their progress records in a Room SQLite database, mapping
 * FlightPlanEntity and FlightPlanProgressEntity to and from the flight_plans and
 * flight_plan_progress tables. The constructor builds the insert, upsert and delete helpers once
 * against the given RoomDatabase. Writers bind entity fields to numbered parameters and run inside
 * a transaction. Readers bind their arguments, run the query through CoroutinesRoom and rebuild
 * each entity column by column from a Cursor. Enum columns hold the constant's name through
 * private switch helpers, and extra data is stored as a JSON string through
 * FlightPlanExtraDataConverter. The three blocking writers assert they are not inside a suspending
 * transaction, while deletes and reads take a Continuation and run as coroutine work.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.room;

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanType;
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionCameraModelOption;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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

/**
 * Implements FlightPlanDao on one RoomDatabase. Every field below is final and set in the
 * constructor, so the same statement text and binding code serve each call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FlightPlanDao_Impl implements FlightPlanDao {
  // Runs every statement, adapter and query in this class and supplies the begin, mark-successful
  // and end calls that wrap each write.
  private final RoomDatabase __db;

  // Plain insert for flight_plans. Under OR ABORT, a row that breaks a table constraint aborts the
  // statement and surfaces as an exception instead of overwriting the stored row.
  private final EntityInsertionAdapter<FlightPlanEntity> __insertionAdapterOfFlightPlanEntity;

  // Insert for flight_plan_progress. Under OR REPLACE, a row that conflicts on a unique key
  // replaces the stored one, so saving progress again for the same key overwrites it.
  private final EntityInsertionAdapter<FlightPlanProgressEntity> __insertionAdapterOfFlightPlanProgressEntity;

  // Reusable DELETE for one flight plan. It is taken with acquire and handed back with release
  // around each use in delete.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable DELETE for the progress rows of one flight plan, used by deleteProgress the same way.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProgress;

  // Insert-or-update helper for flight_plans, used only by updateFlightPlan.
  private final EntityUpsertionAdapter<FlightPlanEntity> __upsertionAdapterOfFlightPlanEntity;

  // Only builds helpers here. Each helper holds SQL text plus a bind routine, and nothing touches
  // the database until a DAO method runs.
  public FlightPlanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlightPlanEntity = new EntityInsertionAdapter<FlightPlanEntity>(__db) {
      @Override
      protected String createQuery() {
        // The thirteen columns listed here are filled by parameters 1 to 13 in bind, in this exact
        // order. Adding or reordering a column means changing both places together.
        return "INSERT OR ABORT INTO `flight_plans` (`account_id`,`distance_meters`,`drone_type`,`extra_data`,`flight_duration_sec`,`flight_plan_id`,`last_modified`,`mission_name`,`photo_count`,`base_path`,`type`,`user_id`,`waypoint_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FlightPlanEntity entity) {
        // accountId is a boxed Integer. Null becomes SQL NULL and any other value is widened and
        // bound as a long.
        if (entity.getAccountId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getAccountId());
        }
        statement.bindDouble(2, entity.getDistanceMeters());
        // The drone type is stored as its constant name, so MAVIC_3T is written as the text
        // "MAVIC_3T". There is no null branch, so the helper's switch must receive a value.
        final String _tmp = __WaypointMissionCameraModelOption_enumToString(entity.getDroneType());
        statement.bindString(3, _tmp);
        // The converter turns the extra data into JSON text. When it returns null the column gets
        // NULL rather than an empty string.
        String _tmp_1 = FlightPlanExtraDataConverter.INSTANCE.convertFlightPlanExtraDataToJsonString(entity.getExtraData());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        statement.bindLong(5, entity.getFlightDurationSec());
        // The flight plan id goes into flight_plan_id, the column the delete, update and
        // single-plan lookup match on.
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getId());
        }
        // lastModified is bound as a raw long with no unit conversion, so it reads back unchanged.
        statement.bindLong(7, entity.getLastModified());
        if (entity.getMissionName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMissionName());
        }
        statement.bindLong(9, entity.getPhotoCount());
        // getSavePath feeds the base_path column, and the readers put base_path back into the same
        // constructor slot.
        if (entity.getSavePath() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSavePath());
        }
        // The plan type is stored as "MAPPING" or "WAYPOINT", the two names that
        // __FlightPlanType_stringToEnum accepts.
        final String _tmp_2 = __FlightPlanType_enumToString(entity.getType());
        statement.bindString(11, _tmp_2);
        if (entity.getUserId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getUserId());
        }
        statement.bindLong(13, entity.getWaypointCount());
      }
    };
    this.__insertionAdapterOfFlightPlanProgressEntity = new EntityInsertionAdapter<FlightPlanProgressEntity>(__db) {
      @Override
      protected String createQuery() {
        // The five progress columns map to parameters 1 to 5 in the bind below, in this order.
        return "INSERT OR REPLACE INTO `flight_plan_progress` (`flight_plan_id`,`segment_progress`,`selected_segment_list`,`wayline_id`,`waypoint_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FlightPlanProgressEntity entity) {
        // A null flight plan id is stored as NULL. Lookups and deletes by id use =, which never
        // matches NULL, so such a row cannot be reached through this DAO.
        if (entity.getFlightPlanId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFlightPlanId());
        }
        // segmentProgress is written as a double. The two ids that follow are ints widened to
        // longs.
        statement.bindDouble(2, entity.getSegmentProgress());
        if (entity.getSelectedSegmentList() == null) {
          statement.bindNull(3);
        } else {
          // The selected segment list is already a String and goes in as-is, or as NULL.
          statement.bindString(3, entity.getSelectedSegmentList());
        }
        statement.bindLong(4, entity.getWaylineId());
        statement.bindLong(5, entity.getWaypointId());
      }
    };
    // One placeholder for the plan id. With a null id the comparison `flight_plan_id = NULL` is
    // never true, so nothing is deleted.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM flight_plans WHERE flight_plan_id = ?";
        return _query;
      }
    };
    // Same pattern keyed on flight_plan_progress.flight_plan_id. It removes every progress row for
    // that plan, not only the first.
    this.__preparedStmtOfDeleteProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM flight_plan_progress WHERE flight_plan_id = ?";
        return _query;
      }
    };
    // The upsert tries this INSERT first and, when it fails on a uniqueness conflict, runs the
    // UPDATE below. The INSERT deliberately has no OR clause so that the conflict raises an error
    // instead of being resolved silently.
    this.__upsertionAdapterOfFlightPlanEntity = new EntityUpsertionAdapter<FlightPlanEntity>(new EntityInsertionAdapter<FlightPlanEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column list and parameter order match the plain insert, so both bind routines share
        // positions 1 to 13.
        return "INSERT INTO `flight_plans` (`account_id`,`distance_meters`,`drone_type`,`extra_data`,`flight_duration_sec`,`flight_plan_id`,`last_modified`,`mission_name`,`photo_count`,`base_path`,`type`,`user_id`,`waypoint_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FlightPlanEntity entity) {
        if (entity.getAccountId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getAccountId());
        }
        statement.bindDouble(2, entity.getDistanceMeters());
        final String _tmp = __WaypointMissionCameraModelOption_enumToString(entity.getDroneType());
        statement.bindString(3, _tmp);
        String _tmp_1 = FlightPlanExtraDataConverter.INSTANCE.convertFlightPlanExtraDataToJsonString(entity.getExtraData());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        statement.bindLong(5, entity.getFlightDurationSec());
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getId());
        }
        statement.bindLong(7, entity.getLastModified());
        if (entity.getMissionName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMissionName());
        }
        statement.bindLong(9, entity.getPhotoCount());
        if (entity.getSavePath() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSavePath());
        }
        final String _tmp_2 = __FlightPlanType_enumToString(entity.getType());
        statement.bindString(11, _tmp_2);
        if (entity.getUserId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getUserId());
        }
        statement.bindLong(13, entity.getWaypointCount());
      }
    }, new EntityDeletionOrUpdateAdapter<FlightPlanEntity>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites all thirteen columns, including flight_plan_id itself, and finds the row
        // through the extra fourteenth parameter in the WHERE clause.
        return "UPDATE `flight_plans` SET `account_id` = ?,`distance_meters` = ?,`drone_type` = ?,`extra_data` = ?,`flight_duration_sec` = ?,`flight_plan_id` = ?,`last_modified` = ?,`mission_name` = ?,`photo_count` = ?,`base_path` = ?,`type` = ?,`user_id` = ?,`waypoint_count` = ? WHERE `flight_plan_id` = ?";
      }

      // Positions 1 to 13 repeat the insert binding. Only position 14, the match key, is new.
      @Override
      protected void bind(SupportSQLiteStatement statement, FlightPlanEntity entity) {
        if (entity.getAccountId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getAccountId());
        }
        statement.bindDouble(2, entity.getDistanceMeters());
        final String _tmp = __WaypointMissionCameraModelOption_enumToString(entity.getDroneType());
        statement.bindString(3, _tmp);
        String _tmp_1 = FlightPlanExtraDataConverter.INSTANCE.convertFlightPlanExtraDataToJsonString(entity.getExtraData());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        statement.bindLong(5, entity.getFlightDurationSec());
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getId());
        }
        statement.bindLong(7, entity.getLastModified());
        if (entity.getMissionName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMissionName());
        }
        statement.bindLong(9, entity.getPhotoCount());
        if (entity.getSavePath() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSavePath());
        }
        final String _tmp_2 = __FlightPlanType_enumToString(entity.getType());
        statement.bindString(11, _tmp_2);
        if (entity.getUserId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getUserId());
        }
        statement.bindLong(13, entity.getWaypointCount());
        // Parameter 14 carries the same id as parameter 6, so the matched row keeps its id. A null
        // id matches no row and updates nothing.
        if (entity.getId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getId());
        }
      }
    });
  }

  // Inserts one flight plan synchronously on the calling thread. A constraint conflict throws out
  // of this method after the transaction has been rolled back.
  @Override
  public void addFlightPlan(final FlightPlanEntity entity) {
    // Fails fast if called from inside a coroutine-held transaction, where this blocking call
    // could deadlock against it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlightPlanEntity.insert(entity);
      // Marked successful only after insert returns. If insert throws, this line is skipped and
      // endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert succeeded, so a transaction is never left open on the
      // connection.
      __db.endTransaction();
    }
  }

  // Saves progress synchronously. Because of OR REPLACE, calling it again for the same key
  // replaces the earlier row instead of throwing.
  @Override
  public void addFlightPlanProgress(final FlightPlanProgressEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlightPlanProgressEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending delete. The Object return carries either Unit or the coroutine suspension marker,
  // and true asks CoroutinesRoom to run the body on its transaction executor.
  @Override
  public Object delete(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared compiled statement. The outer finally hands it back even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null id is bound as NULL, which matches no row, so the call completes with nothing
        // removed.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          // The transaction opens inside the try that releases the statement, so a failed begin
          // still returns the statement for reuse.
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded. Callers only learn whether the call
            // completed or threw.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes the progress rows for one plan by id. It is a separate call from delete, which touches
  // only flight_plans.
  @Override
  public Object deleteProgress(final String flightPlanId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, bind, execute and release order as delete, against the progress statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProgress.acquire();
        int _argIndex = 1;
        if (flightPlanId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, flightPlanId);
        }
        try {
          __db.beginTransaction();
          try {
            // Deleting zero rows, when no progress exists for the plan, still completes with Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteProgress.release(_stmt);
        }
      }
    }, $completion);
  }

  // Saves a plan whether or not it already exists. A new id is inserted, and an existing id has
  // all its columns overwritten.
  @Override
  public void updateFlightPlan(final FlightPlanEntity flightPlan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the INSERT and, only on a uniqueness conflict, the UPDATE, both inside this one
      // transaction, so either path commits or rolls back as a unit.
      __upsertionAdapterOfFlightPlanEntity.upsert(flightPlan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one plan by id. Completes with the entity, or with null when no row matches.
  @Override
  public Object getFlightPlan(final String id,
      final Continuation<? super FlightPlanEntity> $completion) {
    final String _sql = "SELECT * FROM flight_plans WHERE flight_plan_id = ?";
    // Takes a query object sized for one argument. It is bound here on the caller's side and
    // released in the finally after the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Passed to CoroutinesRoom so that cancelling the calling coroutine can also cancel the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FlightPlanEntity>() {
      @Override
      public FlightPlanEntity call() throws Exception {
        // Runs the bound query on Room's query executor. false means the result is not copied into
        // memory first, and no cancellation signal is used at this level.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found by name once, before any row is read. A missing column
          // throws instead of reading the wrong data.
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distance_meters");
          final int _cursorIndexOfDroneType = CursorUtil.getColumnIndexOrThrow(_cursor, "drone_type");
          final int _cursorIndexOfExtraData = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_data");
          final int _cursorIndexOfFlightDurationSec = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_duration_sec");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_plan_id");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfMissionName = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_name");
          final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_count");
          final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "base_path");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfWaypointCount = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoint_count");
          final FlightPlanEntity _result;
          // Only the first row is used. An empty cursor makes the result null rather than
          // throwing.
          if (_cursor.moveToFirst()) {
            final Integer _tmpAccountId;
            // Boxed, nullable fields are checked with isNull before reading. Primitive fields such
            // as distance and counts are read directly.
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            }
            final double _tmpDistanceMeters;
            _tmpDistanceMeters = _cursor.getDouble(_cursorIndexOfDistanceMeters);
            final WaypointMissionCameraModelOption _tmpDroneType;
            final String _tmp;
            // The stored name goes straight to the reverse lookup. A name outside the four known
            // constants makes it throw IllegalArgumentException and fails the whole read.
            _tmp = _cursor.getString(_cursorIndexOfDroneType);
            _tmpDroneType = __WaypointMissionCameraModelOption_stringToEnum(_tmp);
            final String _tmpExtraData;
            if (_cursor.isNull(_cursorIndexOfExtraData)) {
              _tmpExtraData = null;
            } else {
              _tmpExtraData = _cursor.getString(_cursorIndexOfExtraData);
            }
            // The converter receives the JSON text, or null when the column is NULL, and produces
            // the extra data object.
            final FlightPlanExtraData _tmpFlightPlanExtraData = FlightPlanExtraDataConverter.INSTANCE.convertStringToFlightPlanExtraData(_tmpExtraData);
            final long _tmpFlightDurationSec;
            _tmpFlightDurationSec = _cursor.getLong(_cursorIndexOfFlightDurationSec);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpMissionName;
            if (_cursor.isNull(_cursorIndexOfMissionName)) {
              _tmpMissionName = null;
            } else {
              _tmpMissionName = _cursor.getString(_cursorIndexOfMissionName);
            }
            final int _tmpPhotoCount;
            _tmpPhotoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
            final String _tmpSavePath;
            if (_cursor.isNull(_cursorIndexOfSavePath)) {
              _tmpSavePath = null;
            } else {
              _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            }
            final FlightPlanType _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __FlightPlanType_stringToEnum(_tmp_1);
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final int _tmpWaypointCount;
            _tmpWaypointCount = _cursor.getInt(_cursorIndexOfWaypointCount);
            // Arguments follow the constructor's parameter order, which differs from nothing here
            // only because both use the same alphabetical-style column order.
            _result = new FlightPlanEntity(_tmpAccountId,_tmpDistanceMeters,_tmpDroneType,_tmpFlightPlanExtraData,_tmpFlightDurationSec,_tmpId,_tmpLastModified,_tmpMissionName,_tmpPhotoCount,_tmpSavePath,_tmpType,_tmpUserId,_tmpWaypointCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query object released on every path, including when enum
          // conversion throws mid-row.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFlightPlanProgress(final String flightPlanId,
      final Continuation<? super FlightPlanProgressEntity> $completion) {
    // LIMIT 1 stops after one match. If several progress rows share the id, which one comes back
    // depends on the table's storage order.
    final String _sql = "SELECT * FROM flight_plan_progress WHERE flight_plan_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (flightPlanId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flightPlanId);
    }
    // Lets coroutine cancellation stop this query as well.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FlightPlanProgressEntity>() {
      @Override
      public FlightPlanProgressEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFlightPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_plan_id");
          final int _cursorIndexOfSegmentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_progress");
          final int _cursorIndexOfSelectedSegmentList = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_segment_list");
          final int _cursorIndexOfWaylineId = CursorUtil.getColumnIndexOrThrow(_cursor, "wayline_id");
          final int _cursorIndexOfWaypointId = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoint_id");
          final FlightPlanProgressEntity _result;
          // An empty cursor makes the result null, which callers must treat as "no progress saved
          // yet".
          if (_cursor.moveToFirst()) {
            final String _tmpFlightPlanId;
            if (_cursor.isNull(_cursorIndexOfFlightPlanId)) {
              _tmpFlightPlanId = null;
            } else {
              _tmpFlightPlanId = _cursor.getString(_cursorIndexOfFlightPlanId);
            }
            final double _tmpSegmentProgress;
            _tmpSegmentProgress = _cursor.getDouble(_cursorIndexOfSegmentProgress);
            final String _tmpSelectedSegmentList;
            if (_cursor.isNull(_cursorIndexOfSelectedSegmentList)) {
              _tmpSelectedSegmentList = null;
            } else {
              _tmpSelectedSegmentList = _cursor.getString(_cursorIndexOfSelectedSegmentList);
            }
            final int _tmpWaylineId;
            // Both ids are read as ints. A NULL stored in these columns would not be recognised
            // here because no isNull check is made.
            _tmpWaylineId = _cursor.getInt(_cursorIndexOfWaylineId);
            final int _tmpWaypointId;
            _tmpWaypointId = _cursor.getInt(_cursorIndexOfWaypointId);
            _result = new FlightPlanProgressEntity(_tmpFlightPlanId,_tmpSegmentProgress,_tmpSelectedSegmentList,_tmpWaylineId,_tmpWaypointId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Same cleanup as getFlightPlan: close the cursor first, then release the query object.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns plans that belong to no user and no account.
  @Override
  public Object getFlightPlans(final Continuation<? super List<FlightPlanEntity>> $completion) {
    // Uses IS NULL because `= NULL` never matches. A row with only one of the two ids set is
    // excluded.
    final String _sql = "SELECT * FROM flight_plans WHERE user_id is null and account_id is null";
    // Zero arguments, so nothing is bound before execution.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FlightPlanEntity>>() {
      @Override
      public List<FlightPlanEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distance_meters");
          final int _cursorIndexOfDroneType = CursorUtil.getColumnIndexOrThrow(_cursor, "drone_type");
          final int _cursorIndexOfExtraData = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_data");
          final int _cursorIndexOfFlightDurationSec = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_duration_sec");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_plan_id");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfMissionName = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_name");
          final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_count");
          final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "base_path");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfWaypointCount = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoint_count");
          // Presized to the row count so adding rows never resizes the list. A query with no
          // matches returns an empty list, not null.
          final List<FlightPlanEntity> _result = new ArrayList<FlightPlanEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // stops after the last.
          while (_cursor.moveToNext()) {
            final FlightPlanEntity _item;
            final Integer _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            }
            final double _tmpDistanceMeters;
            _tmpDistanceMeters = _cursor.getDouble(_cursorIndexOfDistanceMeters);
            final WaypointMissionCameraModelOption _tmpDroneType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDroneType);
            _tmpDroneType = __WaypointMissionCameraModelOption_stringToEnum(_tmp);
            final String _tmpExtraData;
            if (_cursor.isNull(_cursorIndexOfExtraData)) {
              _tmpExtraData = null;
            } else {
              _tmpExtraData = _cursor.getString(_cursorIndexOfExtraData);
            }
            final FlightPlanExtraData _tmpFlightPlanExtraData = FlightPlanExtraDataConverter.INSTANCE.convertStringToFlightPlanExtraData(_tmpExtraData);
            final long _tmpFlightDurationSec;
            _tmpFlightDurationSec = _cursor.getLong(_cursorIndexOfFlightDurationSec);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpMissionName;
            if (_cursor.isNull(_cursorIndexOfMissionName)) {
              _tmpMissionName = null;
            } else {
              _tmpMissionName = _cursor.getString(_cursorIndexOfMissionName);
            }
            final int _tmpPhotoCount;
            _tmpPhotoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
            final String _tmpSavePath;
            if (_cursor.isNull(_cursorIndexOfSavePath)) {
              _tmpSavePath = null;
            } else {
              _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            }
            final FlightPlanType _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __FlightPlanType_stringToEnum(_tmp_1);
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final int _tmpWaypointCount;
            _tmpWaypointCount = _cursor.getInt(_cursorIndexOfWaypointCount);
            // Each row becomes a new entity. Nothing is cached or shared between items in the
            // list.
            _item = new FlightPlanEntity(_tmpAccountId,_tmpDistanceMeters,_tmpDroneType,_tmpFlightPlanExtraData,_tmpFlightDurationSec,_tmpId,_tmpLastModified,_tmpMissionName,_tmpPhotoCount,_tmpSavePath,_tmpType,_tmpUserId,_tmpWaypointCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns plans owned by one user and account pair. Rows with NULL in either column never match,
  // so its results never overlap the no-argument overload's.
  @Override
  public Object getFlightPlans(final int userId, final int accountId,
      final Continuation<? super List<FlightPlanEntity>> $completion) {
    // == is SQLite's equality operator, the same as =. For example, arguments 7 and 3 match only
    // rows with user_id 7 and account_id 3 together.
    final String _sql = "SELECT * FROM flight_plans WHERE user_id == ? AND account_id  == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both ints are widened and bound as longs, in the order the placeholders appear.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, accountId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FlightPlanEntity>>() {
      @Override
      public List<FlightPlanEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distance_meters");
          final int _cursorIndexOfDroneType = CursorUtil.getColumnIndexOrThrow(_cursor, "drone_type");
          final int _cursorIndexOfExtraData = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_data");
          final int _cursorIndexOfFlightDurationSec = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_duration_sec");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_plan_id");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfMissionName = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_name");
          final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_count");
          final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "base_path");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfWaypointCount = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoint_count");
          // Same presized list and row loop as the other list query. No match gives an empty list.
          final List<FlightPlanEntity> _result = new ArrayList<FlightPlanEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FlightPlanEntity _item;
            final Integer _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            }
            final double _tmpDistanceMeters;
            _tmpDistanceMeters = _cursor.getDouble(_cursorIndexOfDistanceMeters);
            final WaypointMissionCameraModelOption _tmpDroneType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDroneType);
            _tmpDroneType = __WaypointMissionCameraModelOption_stringToEnum(_tmp);
            final String _tmpExtraData;
            if (_cursor.isNull(_cursorIndexOfExtraData)) {
              _tmpExtraData = null;
            } else {
              _tmpExtraData = _cursor.getString(_cursorIndexOfExtraData);
            }
            final FlightPlanExtraData _tmpFlightPlanExtraData = FlightPlanExtraDataConverter.INSTANCE.convertStringToFlightPlanExtraData(_tmpExtraData);
            final long _tmpFlightDurationSec;
            _tmpFlightDurationSec = _cursor.getLong(_cursorIndexOfFlightDurationSec);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpMissionName;
            if (_cursor.isNull(_cursorIndexOfMissionName)) {
              _tmpMissionName = null;
            } else {
              _tmpMissionName = _cursor.getString(_cursorIndexOfMissionName);
            }
            final int _tmpPhotoCount;
            _tmpPhotoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
            final String _tmpSavePath;
            if (_cursor.isNull(_cursorIndexOfSavePath)) {
              _tmpSavePath = null;
            } else {
              _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            }
            final FlightPlanType _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __FlightPlanType_stringToEnum(_tmp_1);
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final int _tmpWaypointCount;
            _tmpWaypointCount = _cursor.getInt(_cursorIndexOfWaypointCount);
            _item = new FlightPlanEntity(_tmpAccountId,_tmpDistanceMeters,_tmpDroneType,_tmpFlightPlanExtraData,_tmpFlightDurationSec,_tmpId,_tmpLastModified,_tmpMissionName,_tmpPhotoCount,_tmpSavePath,_tmpType,_tmpUserId,_tmpWaypointCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup happens even when decoding one row throws, so no cursor is left open.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports an empty list, since the extra-data conversion here is called directly through
  // FlightPlanExtraDataConverter.INSTANCE.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each of the four drone constants to its exact name. The default branch throws
  // IllegalArgumentException for any constant outside those four.
  private String __WaypointMissionCameraModelOption_enumToString(
      @NonNull final WaypointMissionCameraModelOption _value) {
    switch (_value) {
      case MAVIC_3E: return "MAVIC_3E";
      case MAVIC_3T: return "MAVIC_3T";
      case MAVIC_3M: return "MAVIC_3M";
      case UNKNOWN: return "UNKNOWN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps the two plan types to their names. Any other constant reaches the default branch and
  // throws.
  private String __FlightPlanType_enumToString(@NonNull final FlightPlanType _value) {
    switch (_value) {
      case MAPPING: return "MAPPING";
      case WAYPOINT: return "WAYPOINT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Exact, case-sensitive match on the stored text. For example, "mavic_3e" is not accepted and
  // throws IllegalArgumentException.
  private WaypointMissionCameraModelOption __WaypointMissionCameraModelOption_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "MAVIC_3E": return WaypointMissionCameraModelOption.MAVIC_3E;
      case "MAVIC_3T": return WaypointMissionCameraModelOption.MAVIC_3T;
      case "MAVIC_3M": return WaypointMissionCameraModelOption.MAVIC_3M;
      case "UNKNOWN": return WaypointMissionCameraModelOption.UNKNOWN;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Accepts only "MAPPING" or "WAYPOINT". Any other stored text, including a lowercase variant,
  // throws and fails the surrounding read.
  private FlightPlanType __FlightPlanType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "MAPPING": return FlightPlanType.MAPPING;
      case "WAYPOINT": return FlightPlanType.WAYPOINT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
