/*
 * Stores and reads flight-session event rows in the SQLite table flight_session_event_entity
 * through a Room RoomDatabase. Writes use an insert-or-replace adapter that binds thirteen columns
 * from a FlightSessionEventEntity, plus a shared delete statement keyed by id, and each write runs
 * inside its own transaction. Each read acquires a RoomSQLiteQuery, binds its arguments and runs
 * it with DBUtil.query. It rebuilds every row column by column into a FlightSessionEventEntity,
 * then closes the cursor and releases the query in a finally block. Both enum columns hold
 * constant names, converted by private switch methods that throw on input they do not list.
 */
package ai.evtalix.aircontrol2.feature.flight_session.room;

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSessionStatus;
import ai.evtalix.aircontrol2.feature.flight_session.room.model.fs_events.FSEventType;
import ai.evtalix.aircontrol2.feature.flight_session.room.model.fs_events.FlightSessionEventEntity;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements FlightSessionEventDao over one RoomDatabase. Its only state is the database handle
 * and two reusable write statements, so it keeps no row data between calls and every method reads
 * or writes the table directly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FlightSessionEventDao_Impl implements FlightSessionEventDao {
  // Database handle used by every method. Reads go through DBUtil.query on it, and writes wrap
  // their statement in its beginTransaction, setTransactionSuccessful and endTransaction calls.
  private final RoomDatabase __db;

  // Reusable insert statement that binds a fresh entity on each insert call. The column order in
  // its SQL and the bind positions in bind must stay in step.
  private final EntityInsertionAdapter<FlightSessionEventEntity> __insertionAdapterOfFlightSessionEventEntity;

  // Reusable DELETE by id. deleteEvent pairs each acquire with a release, so the shared statement
  // is handed back for the next caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEvent;

  // Only builds the two statement holders around the given database. Their SQL text comes from the
  // createQuery overrides, and no row is read or written here.
  public FlightSessionEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlightSessionEventEntity = new EntityInsertionAdapter<FlightSessionEventEntity>(__db) {
      @Override
      protected String createQuery() {
        // Values are bound in the order of the column list. OR REPLACE makes a conflict on a
        // unique key, such as an existing id, overwrite the old row instead of failing. nullif(?,
        // 0) turns an id of 0 into NULL, which lets SQLite assign the key when id is the integer
        // primary key. An entity with id 42, by contrast, writes to the row with key 42 and
        // replaces it on conflict.
        return "INSERT OR REPLACE INTO `flight_session_event_entity` (`id`,`created_at`,`account_id`,`profile_id`,`flight_session_uuid`,`event_type`,`data`,`workflow_step_id`,`execution_form_id`,`mission_id`,`mission_uuid`,`session_update_status`,`flight_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FlightSessionEventEntity value) {
        // Positions 1 to 13 mirror the column list above. The first four values go to id,
        // created_at, account_id and profile_id through bindLong, with no null branch.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getAccountId());
        stmt.bindLong(4, value.getProfileId());
        // Nullable text columns are bound as SQL NULL explicitly rather than passing null to
        // bindString, so an entity with no session UUID stores NULL in flight_session_uuid.
        if (value.getFlightSessionUUID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFlightSessionUUID());
        }
        // The event type has no null branch. A null type reaches the switch in
        // __FSEventType_enumToString, which throws NullPointerException and aborts the insert, so
        // every row written here carries a type name.
        final String _tmp = __FSEventType_enumToString(value.getEventType());
        stmt.bindString(6, _tmp);
        if (value.getData() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getData());
        }
        // The optional integer links (workflow step, execution form, mission) bind NULL when
        // absent, and the readers below map that back to null rather than 0.
        if (value.getWorkflowStepId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getWorkflowStepId());
        }
        if (value.getExecutionFormId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getExecutionFormId());
        }
        if (value.getMissionId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getMissionId());
        }
        if (value.getMissionUUID() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMissionUUID());
        }
        // Unlike the event type, the session status is optional. A null status stores NULL;
        // otherwise the column gets the constant name, such as COMPLETE.
        if (value.getSessionUpdateStatus() == null) {
          stmt.bindNull(12);
        } else {
          final String _tmp_1 = __GetFlightSessionStatus_enumToString(value.getSessionUpdateStatus());
          stmt.bindString(12, _tmp_1);
        }
        // The flight id is stored as text, so getEventsByFlightId compares it as a string.
        if (value.getFlightId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFlightId());
        }
      }
    };
    // Delete statement with a single id placeholder, which deleteEvent fills at position 1.
    this.__preparedStmtOfDeleteEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM flight_session_event_entity WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts one entity through the shared adapter inside its own transaction. If insert throws,
  // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the write
  // back. The exception still reaches the caller.
  @Override
  public void createSessionEvent(final FlightSessionEventEntity flightSessionEventEntity) {
    // Throws if a suspending transaction is open on the database, before the transaction below is
    // begun or any statement is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlightSessionEventEntity.insert(flightSessionEventEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id matches. An id with no row deletes nothing and raises no error,
  // because the affected-row count from executeUpdateDelete is not used.
  @Override
  public void deleteEvent(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in the outer
    // finally, so it is handed back even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvent.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Runs the DELETE. If setTransactionSuccessful on the next line were not reached,
        // endTransaction would roll the delete back.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteEvent.release(_stmt);
    }
  }

  // Returns every event of one session, oldest first by created_at. A null UUID is bound as SQL
  // NULL, and flight_session_uuid = NULL is never true, so that call returns an empty list rather
  // than the rows with no session. Rows with equal created_at come back in an order the query does
  // not fix.
  @Override
  public List<FlightSessionEventEntity> getEventsByFlightSessionUUID(final String flightSessionUUID) {
    final String _sql = "SELECT * FROM flight_session_event_entity WHERE flight_session_uuid = ? ORDER BY created_at ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (flightSessionUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flightSessionUUID);
    }
    // The check comes after binding but before any cursor is opened, so a call from a suspending
    // transaction fails without reading rows.
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil.query not to copy the cursor, and null passes no cancellation signal.
    // Rows are read straight off the returned cursor, which the finally block closes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. If the result lacks any of
      // these thirteen columns, getColumnIndexOrThrow throws and no row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfFlightSessionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_session_uuid");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfWorkflowStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_step_id");
      final int _cursorIndexOfExecutionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "execution_form_id");
      final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
      final int _cursorIndexOfMissionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_uuid");
      final int _cursorIndexOfSessionUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "session_update_status");
      final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
      // Sized from the cursor's row count, so a session with no events yields an empty list, never
      // null.
      final List<FlightSessionEventEntity> _result = new ArrayList<FlightSessionEventEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FlightSessionEventEntity _item;
        final int _tmpId;
        // id, account_id and profile_id are read as int and created_at as long. These four are
        // read without a NULL check.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final int _tmpAccountId;
        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        final String _tmpFlightSessionUUID;
        // Each nullable column is tested with isNull first, so a stored NULL comes back as null
        // rather than as whatever the getter yields for NULL.
        if (_cursor.isNull(_cursorIndexOfFlightSessionUUID)) {
          _tmpFlightSessionUUID = null;
        } else {
          _tmpFlightSessionUUID = _cursor.getString(_cursorIndexOfFlightSessionUUID);
        }
        final FSEventType _tmpEventType;
        final String _tmp;
        // event_type is read without an isNull test. A NULL or unrecognized name in any matching
        // row makes __FSEventType_stringToEnum throw, which fails the whole call rather than
        // skipping that row.
        _tmp = _cursor.getString(_cursorIndexOfEventType);
        _tmpEventType = __FSEventType_stringToEnum(_tmp);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final Integer _tmpWorkflowStepId;
        // Workflow step, form and mission ids are kept as boxed Integers, so a NULL column stays
        // distinct from a stored 0.
        if (_cursor.isNull(_cursorIndexOfWorkflowStepId)) {
          _tmpWorkflowStepId = null;
        } else {
          _tmpWorkflowStepId = _cursor.getInt(_cursorIndexOfWorkflowStepId);
        }
        final Integer _tmpExecutionFormId;
        if (_cursor.isNull(_cursorIndexOfExecutionFormId)) {
          _tmpExecutionFormId = null;
        } else {
          _tmpExecutionFormId = _cursor.getInt(_cursorIndexOfExecutionFormId);
        }
        final Integer _tmpMissionId;
        if (_cursor.isNull(_cursorIndexOfMissionId)) {
          _tmpMissionId = null;
        } else {
          _tmpMissionId = _cursor.getInt(_cursorIndexOfMissionId);
        }
        final String _tmpMissionUUID;
        if (_cursor.isNull(_cursorIndexOfMissionUUID)) {
          _tmpMissionUUID = null;
        } else {
          _tmpMissionUUID = _cursor.getString(_cursorIndexOfMissionUUID);
        }
        final GetFlightSessionStatus _tmpSessionUpdateStatus;
        // The session status is decoded only when present. A present but unlisted name throws from
        // __GetFlightSessionStatus_stringToEnum.
        if (_cursor.isNull(_cursorIndexOfSessionUpdateStatus)) {
          _tmpSessionUpdateStatus = null;
        } else {
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfSessionUpdateStatus);
          _tmpSessionUpdateStatus = __GetFlightSessionStatus_stringToEnum(_tmp_1);
        }
        final String _tmpFlightId;
        if (_cursor.isNull(_cursorIndexOfFlightId)) {
          _tmpFlightId = null;
        } else {
          _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
        }
        // Constructor arguments follow the same thirteen-column order as the insert binding, so a
        // new column has to be added in both places to round-trip.
        _item = new FlightSessionEventEntity(_tmpId,_tmpCreatedAt,_tmpAccountId,_tmpProfileId,_tmpFlightSessionUUID,_tmpEventType,_tmpData,_tmpWorkflowStepId,_tmpExecutionFormId,_tmpMissionId,_tmpMissionUUID,_tmpSessionUpdateStatus,_tmpFlightId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when mapping throws, which returns the
      // RoomSQLiteQuery to Room's shared pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the distinct session UUIDs recorded for one account and profile. Rows stored with a NULL
  // flight_session_uuid add a single null entry to the list, because DISTINCT treats all NULLs as
  // one value.
  @Override
  public List<String> getAllEventSessionUUIDs(final int accountId, final int profileId) {
    final String _sql = "SELECT DISTINCT flight_session_uuid FROM flight_session_event_entity WHERE account_id =? AND profile_id = ? ORDER BY created_at ASC";
    // Two placeholders: account_id at position 1 and profile_id at position 2, both bound as long.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The query selects one column, so each row is read at cursor index 0 instead of through a
      // name lookup.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL session UUID becomes a null list element here rather than being skipped, so
        // callers iterating the list can receive null.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same row mapping as the session query, but filters on the text column flight_id,
  // oldest first. A null flightId binds NULL and matches no row, which gives an empty list.
  @Override
  public List<FlightSessionEventEntity> getEventsByFlightId(final String flightId) {
    final String _sql = "SELECT * FROM flight_session_event_entity WHERE flight_id = ? ORDER BY created_at ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (flightId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flightId);
    }
    // As in the other readers, the suspending-transaction check runs after binding and before the
    // query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfFlightSessionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_session_uuid");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfWorkflowStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_step_id");
      final int _cursorIndexOfExecutionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "execution_form_id");
      final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
      final int _cursorIndexOfMissionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_uuid");
      final int _cursorIndexOfSessionUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "session_update_status");
      final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
      // Presized from getCount. The loop appends one entity per row in cursor order, which keeps
      // the ascending created_at order of the SQL.
      final List<FlightSessionEventEntity> _result = new ArrayList<FlightSessionEventEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FlightSessionEventEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final int _tmpAccountId;
        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        final String _tmpFlightSessionUUID;
        if (_cursor.isNull(_cursorIndexOfFlightSessionUUID)) {
          _tmpFlightSessionUUID = null;
        } else {
          _tmpFlightSessionUUID = _cursor.getString(_cursorIndexOfFlightSessionUUID);
        }
        final FSEventType _tmpEventType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEventType);
        // This lookup decodes event_type the same strict way, so one bad stored name makes it
        // throw for the whole flight.
        _tmpEventType = __FSEventType_stringToEnum(_tmp);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final Integer _tmpWorkflowStepId;
        if (_cursor.isNull(_cursorIndexOfWorkflowStepId)) {
          _tmpWorkflowStepId = null;
        } else {
          _tmpWorkflowStepId = _cursor.getInt(_cursorIndexOfWorkflowStepId);
        }
        final Integer _tmpExecutionFormId;
        if (_cursor.isNull(_cursorIndexOfExecutionFormId)) {
          _tmpExecutionFormId = null;
        } else {
          _tmpExecutionFormId = _cursor.getInt(_cursorIndexOfExecutionFormId);
        }
        final Integer _tmpMissionId;
        if (_cursor.isNull(_cursorIndexOfMissionId)) {
          _tmpMissionId = null;
        } else {
          _tmpMissionId = _cursor.getInt(_cursorIndexOfMissionId);
        }
        final String _tmpMissionUUID;
        if (_cursor.isNull(_cursorIndexOfMissionUUID)) {
          _tmpMissionUUID = null;
        } else {
          _tmpMissionUUID = _cursor.getString(_cursorIndexOfMissionUUID);
        }
        final GetFlightSessionStatus _tmpSessionUpdateStatus;
        if (_cursor.isNull(_cursorIndexOfSessionUpdateStatus)) {
          _tmpSessionUpdateStatus = null;
        } else {
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfSessionUpdateStatus);
          _tmpSessionUpdateStatus = __GetFlightSessionStatus_stringToEnum(_tmp_1);
        }
        final String _tmpFlightId;
        if (_cursor.isNull(_cursorIndexOfFlightId)) {
          _tmpFlightId = null;
        } else {
          _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
        }
        // Every field of the row goes into the entity unchanged, including flight_id, which equals
        // the flightId passed in.
        _item = new FlightSessionEventEntity(_tmpId,_tmpCreatedAt,_tmpAccountId,_tmpProfileId,_tmpFlightSessionUUID,_tmpEventType,_tmpData,_tmpWorkflowStepId,_tmpExecutionFormId,_tmpMissionId,_tmpMissionUUID,_tmpSessionUpdateStatus,_tmpFlightId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the checklist and assessment executions of one session, oldest first. The two type
  // names are SQL literals that match the strings __FSEventType_enumToString writes. If either
  // constant's stored name changed without this SQL changing, those rows would drop out of the
  // result.
  @Override
  public List<FlightSessionEventEntity> getWorkflowEventsByFlightSessionUUID(
      final String flightSessionUUID) {
    // The parentheses keep the OR inside the session filter. Without them, assessment rows from
    // every session would also match.
    final String _sql = "SELECT * FROM flight_session_event_entity WHERE flight_session_uuid = ? AND (event_type = 'CHECKLIST_EXECUTION' OR event_type = 'ASSESSMENT_EXECUTION') ORDER BY created_at ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (flightSessionUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flightSessionUUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfFlightSessionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_session_uuid");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfWorkflowStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_step_id");
      final int _cursorIndexOfExecutionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "execution_form_id");
      final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
      final int _cursorIndexOfMissionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_uuid");
      final int _cursorIndexOfSessionUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "session_update_status");
      final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
      // Each row returned here decodes to CHECKLIST_EXECUTION or ASSESSMENT_EXECUTION, since the
      // WHERE clause admits no other event_type value.
      final List<FlightSessionEventEntity> _result = new ArrayList<FlightSessionEventEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FlightSessionEventEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final int _tmpAccountId;
        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        final String _tmpFlightSessionUUID;
        if (_cursor.isNull(_cursorIndexOfFlightSessionUUID)) {
          _tmpFlightSessionUUID = null;
        } else {
          _tmpFlightSessionUUID = _cursor.getString(_cursorIndexOfFlightSessionUUID);
        }
        final FSEventType _tmpEventType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEventType);
        _tmpEventType = __FSEventType_stringToEnum(_tmp);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final Integer _tmpWorkflowStepId;
        if (_cursor.isNull(_cursorIndexOfWorkflowStepId)) {
          _tmpWorkflowStepId = null;
        } else {
          _tmpWorkflowStepId = _cursor.getInt(_cursorIndexOfWorkflowStepId);
        }
        final Integer _tmpExecutionFormId;
        if (_cursor.isNull(_cursorIndexOfExecutionFormId)) {
          _tmpExecutionFormId = null;
        } else {
          _tmpExecutionFormId = _cursor.getInt(_cursorIndexOfExecutionFormId);
        }
        final Integer _tmpMissionId;
        if (_cursor.isNull(_cursorIndexOfMissionId)) {
          _tmpMissionId = null;
        } else {
          _tmpMissionId = _cursor.getInt(_cursorIndexOfMissionId);
        }
        final String _tmpMissionUUID;
        if (_cursor.isNull(_cursorIndexOfMissionUUID)) {
          _tmpMissionUUID = null;
        } else {
          _tmpMissionUUID = _cursor.getString(_cursorIndexOfMissionUUID);
        }
        final GetFlightSessionStatus _tmpSessionUpdateStatus;
        if (_cursor.isNull(_cursorIndexOfSessionUpdateStatus)) {
          _tmpSessionUpdateStatus = null;
        } else {
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfSessionUpdateStatus);
          _tmpSessionUpdateStatus = __GetFlightSessionStatus_stringToEnum(_tmp_1);
        }
        final String _tmpFlightId;
        if (_cursor.isNull(_cursorIndexOfFlightId)) {
          _tmpFlightId = null;
        } else {
          _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
        }
        _item = new FlightSessionEventEntity(_tmpId,_tmpCreatedAt,_tmpAccountId,_tmpProfileId,_tmpFlightSessionUUID,_tmpEventType,_tmpData,_tmpWorkflowStepId,_tmpExecutionFormId,_tmpMissionId,_tmpMissionUUID,_tmpSessionUpdateStatus,_tmpFlightId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one session's events of a single type. Unlike the other list queries, this one sorts
  // created_at DESC, so index 0 holds the latest matching event and the last index the earliest.
  @Override
  public List<FlightSessionEventEntity> getEventsBySessionAndEventType(
      final String flightSessionUUID, final FSEventType eventType) {
    final String _sql = "SELECT * FROM flight_session_event_entity WHERE flight_session_uuid = ? AND event_type = ? ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (flightSessionUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flightSessionUUID);
    }
    _argIndex = 2;
    // The type is compared as its constant name, for example FLIGHT_NOTE. A null eventType throws
    // NullPointerException inside the converter before the query runs.
    final String _tmp = __FSEventType_enumToString(eventType);
    _statement.bindString(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // The list keeps the cursor's order, which for this query is newest first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfFlightSessionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_session_uuid");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfWorkflowStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_step_id");
      final int _cursorIndexOfExecutionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "execution_form_id");
      final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
      final int _cursorIndexOfMissionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_uuid");
      final int _cursorIndexOfSessionUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "session_update_status");
      final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
      final List<FlightSessionEventEntity> _result = new ArrayList<FlightSessionEventEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FlightSessionEventEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final int _tmpAccountId;
        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        final String _tmpFlightSessionUUID;
        if (_cursor.isNull(_cursorIndexOfFlightSessionUUID)) {
          _tmpFlightSessionUUID = null;
        } else {
          _tmpFlightSessionUUID = _cursor.getString(_cursorIndexOfFlightSessionUUID);
        }
        final FSEventType _tmpEventType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfEventType);
        // The decoded type here always equals the requested eventType, because that type is the
        // filter value.
        _tmpEventType = __FSEventType_stringToEnum(_tmp_1);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final Integer _tmpWorkflowStepId;
        if (_cursor.isNull(_cursorIndexOfWorkflowStepId)) {
          _tmpWorkflowStepId = null;
        } else {
          _tmpWorkflowStepId = _cursor.getInt(_cursorIndexOfWorkflowStepId);
        }
        final Integer _tmpExecutionFormId;
        if (_cursor.isNull(_cursorIndexOfExecutionFormId)) {
          _tmpExecutionFormId = null;
        } else {
          _tmpExecutionFormId = _cursor.getInt(_cursorIndexOfExecutionFormId);
        }
        final Integer _tmpMissionId;
        if (_cursor.isNull(_cursorIndexOfMissionId)) {
          _tmpMissionId = null;
        } else {
          _tmpMissionId = _cursor.getInt(_cursorIndexOfMissionId);
        }
        final String _tmpMissionUUID;
        if (_cursor.isNull(_cursorIndexOfMissionUUID)) {
          _tmpMissionUUID = null;
        } else {
          _tmpMissionUUID = _cursor.getString(_cursorIndexOfMissionUUID);
        }
        final GetFlightSessionStatus _tmpSessionUpdateStatus;
        if (_cursor.isNull(_cursorIndexOfSessionUpdateStatus)) {
          _tmpSessionUpdateStatus = null;
        } else {
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfSessionUpdateStatus);
          _tmpSessionUpdateStatus = __GetFlightSessionStatus_stringToEnum(_tmp_2);
        }
        final String _tmpFlightId;
        if (_cursor.isNull(_cursorIndexOfFlightId)) {
          _tmpFlightId = null;
        } else {
          _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
        }
        _item = new FlightSessionEventEntity(_tmpId,_tmpCreatedAt,_tmpAccountId,_tmpProfileId,_tmpFlightSessionUUID,_tmpEventType,_tmpData,_tmpWorkflowStepId,_tmpExecutionFormId,_tmpMissionId,_tmpMissionUUID,_tmpSessionUpdateStatus,_tmpFlightId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one type of event across every session of an account and profile, oldest first, so
  // events from different sessions interleave by created_at.
  @Override
  public List<FlightSessionEventEntity> getEventsByEventType(final int accountId,
      final int profileId, final FSEventType eventType) {
    final String _sql = "SELECT * FROM flight_session_event_entity WHERE account_id = ? AND profile_id = ? AND event_type = ? ORDER BY created_at ASC";
    // Three placeholders in SQL order: account_id, profile_id, then event_type as its constant
    // name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 3;
    final String _tmp = __FSEventType_enumToString(eventType);
    _statement.bindString(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // Results span all sessions, so flight_session_uuid can differ from row to row in the returned
    // list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfFlightSessionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_session_uuid");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfWorkflowStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_step_id");
      final int _cursorIndexOfExecutionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "execution_form_id");
      final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
      final int _cursorIndexOfMissionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_uuid");
      final int _cursorIndexOfSessionUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "session_update_status");
      final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
      final List<FlightSessionEventEntity> _result = new ArrayList<FlightSessionEventEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FlightSessionEventEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final int _tmpAccountId;
        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        final String _tmpFlightSessionUUID;
        if (_cursor.isNull(_cursorIndexOfFlightSessionUUID)) {
          _tmpFlightSessionUUID = null;
        } else {
          _tmpFlightSessionUUID = _cursor.getString(_cursorIndexOfFlightSessionUUID);
        }
        final FSEventType _tmpEventType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfEventType);
        _tmpEventType = __FSEventType_stringToEnum(_tmp_1);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final Integer _tmpWorkflowStepId;
        if (_cursor.isNull(_cursorIndexOfWorkflowStepId)) {
          _tmpWorkflowStepId = null;
        } else {
          _tmpWorkflowStepId = _cursor.getInt(_cursorIndexOfWorkflowStepId);
        }
        final Integer _tmpExecutionFormId;
        if (_cursor.isNull(_cursorIndexOfExecutionFormId)) {
          _tmpExecutionFormId = null;
        } else {
          _tmpExecutionFormId = _cursor.getInt(_cursorIndexOfExecutionFormId);
        }
        final Integer _tmpMissionId;
        if (_cursor.isNull(_cursorIndexOfMissionId)) {
          _tmpMissionId = null;
        } else {
          _tmpMissionId = _cursor.getInt(_cursorIndexOfMissionId);
        }
        final String _tmpMissionUUID;
        if (_cursor.isNull(_cursorIndexOfMissionUUID)) {
          _tmpMissionUUID = null;
        } else {
          _tmpMissionUUID = _cursor.getString(_cursorIndexOfMissionUUID);
        }
        final GetFlightSessionStatus _tmpSessionUpdateStatus;
        if (_cursor.isNull(_cursorIndexOfSessionUpdateStatus)) {
          _tmpSessionUpdateStatus = null;
        } else {
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfSessionUpdateStatus);
          _tmpSessionUpdateStatus = __GetFlightSessionStatus_stringToEnum(_tmp_2);
        }
        final String _tmpFlightId;
        if (_cursor.isNull(_cursorIndexOfFlightId)) {
          _tmpFlightId = null;
        } else {
          _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
        }
        _item = new FlightSessionEventEntity(_tmpId,_tmpCreatedAt,_tmpAccountId,_tmpProfileId,_tmpFlightSessionUUID,_tmpEventType,_tmpData,_tmpWorkflowStepId,_tmpExecutionFormId,_tmpMissionId,_tmpMissionUUID,_tmpSessionUpdateStatus,_tmpFlightId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the earliest event for an account and profile whose mission_id or mission_uuid matches.
  // A null argument binds NULL, which equals nothing, so only the other condition can match. For
  // example, missionId 7 with missionUUID null returns the oldest row with mission_id 7. With both
  // null, no row matches and the result is null. The event type is not filtered.
  @Override
  public FlightSessionEventEntity getMissionTransitionEvent(final int accountId,
      final int profileId, final Integer missionId, final String missionUUID) {
    // The parentheses scope the OR to the two mission keys, so the account and profile filters
    // apply to both. ORDER BY created_at ASC with LIMIT 1 picks the oldest match.
    final String _sql = "SELECT * FROM flight_session_event_entity WHERE (mission_id = ? OR mission_uuid = ?) AND account_id = ? AND profile_id = ? ORDER BY created_at ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // missionId is a boxed Integer, so an absent id is bound as NULL instead of being unboxed.
    if (missionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, missionId);
    }
    _argIndex = 2;
    if (missionUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, missionUUID);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, profileId);
    __db.assertNotSuspendingTransaction();
    // At most one row comes back because of LIMIT 1, so the code below reads the first row once
    // instead of looping.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfFlightSessionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_session_uuid");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfWorkflowStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_step_id");
      final int _cursorIndexOfExecutionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "execution_form_id");
      final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
      final int _cursorIndexOfMissionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_uuid");
      final int _cursorIndexOfSessionUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "session_update_status");
      final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
      final FlightSessionEventEntity _result;
      // moveToFirst returns false on an empty result, and the method then returns null, so callers
      // have to handle a missing event.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final int _tmpAccountId;
        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        final String _tmpFlightSessionUUID;
        if (_cursor.isNull(_cursorIndexOfFlightSessionUUID)) {
          _tmpFlightSessionUUID = null;
        } else {
          _tmpFlightSessionUUID = _cursor.getString(_cursorIndexOfFlightSessionUUID);
        }
        final FSEventType _tmpEventType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEventType);
        _tmpEventType = __FSEventType_stringToEnum(_tmp);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final Integer _tmpWorkflowStepId;
        if (_cursor.isNull(_cursorIndexOfWorkflowStepId)) {
          _tmpWorkflowStepId = null;
        } else {
          _tmpWorkflowStepId = _cursor.getInt(_cursorIndexOfWorkflowStepId);
        }
        final Integer _tmpExecutionFormId;
        if (_cursor.isNull(_cursorIndexOfExecutionFormId)) {
          _tmpExecutionFormId = null;
        } else {
          _tmpExecutionFormId = _cursor.getInt(_cursorIndexOfExecutionFormId);
        }
        final Integer _tmpMissionId_1;
        if (_cursor.isNull(_cursorIndexOfMissionId)) {
          _tmpMissionId_1 = null;
        } else {
          _tmpMissionId_1 = _cursor.getInt(_cursorIndexOfMissionId);
        }
        final String _tmpMissionUUID_1;
        if (_cursor.isNull(_cursorIndexOfMissionUUID)) {
          _tmpMissionUUID_1 = null;
        } else {
          _tmpMissionUUID_1 = _cursor.getString(_cursorIndexOfMissionUUID);
        }
        final GetFlightSessionStatus _tmpSessionUpdateStatus;
        if (_cursor.isNull(_cursorIndexOfSessionUpdateStatus)) {
          _tmpSessionUpdateStatus = null;
        } else {
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfSessionUpdateStatus);
          _tmpSessionUpdateStatus = __GetFlightSessionStatus_stringToEnum(_tmp_1);
        }
        final String _tmpFlightId;
        if (_cursor.isNull(_cursorIndexOfFlightId)) {
          _tmpFlightId = null;
        } else {
          _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
        }
        _result = new FlightSessionEventEntity(_tmpId,_tmpCreatedAt,_tmpAccountId,_tmpProfileId,_tmpFlightSessionUUID,_tmpEventType,_tmpData,_tmpWorkflowStepId,_tmpExecutionFormId,_tmpMissionId_1,_tmpMissionUUID_1,_tmpSessionUpdateStatus,_tmpFlightId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a checklist execution already recorded for a session, workflow step and form, and
  // returns null when none exists. The query has no ORDER BY, so when several rows match it does
  // not fix which one LIMIT 1 returns. Account and profile are not part of the filter.
  @Override
  public FlightSessionEventEntity checkExistingChecklistExecution(
      final String flightSessionUUID, final int workflowStepId, final int formId) {
    // execution_form_id is compared to formId. Rows whose workflow_step_id or execution_form_id is
    // NULL never match, because a bound int cannot equal NULL.
    final String _sql = "SELECT * FROM flight_session_event_entity WHERE flight_session_uuid = ? AND workflow_step_id = ? AND event_type = 'CHECKLIST_EXECUTION' AND execution_form_id =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (flightSessionUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flightSessionUUID);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, workflowStepId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, formId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfFlightSessionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_session_uuid");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfWorkflowStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_step_id");
      final int _cursorIndexOfExecutionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "execution_form_id");
      final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
      final int _cursorIndexOfMissionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_uuid");
      final int _cursorIndexOfSessionUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "session_update_status");
      final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
      final FlightSessionEventEntity _result;
      // A found row is rebuilt with the same column mapping as the list queries. Because LIMIT 1
      // applies, the entity is assigned directly to the result instead of being added to a list.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final int _tmpAccountId;
        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        final String _tmpFlightSessionUUID;
        if (_cursor.isNull(_cursorIndexOfFlightSessionUUID)) {
          _tmpFlightSessionUUID = null;
        } else {
          _tmpFlightSessionUUID = _cursor.getString(_cursorIndexOfFlightSessionUUID);
        }
        final FSEventType _tmpEventType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEventType);
        _tmpEventType = __FSEventType_stringToEnum(_tmp);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final Integer _tmpWorkflowStepId;
        if (_cursor.isNull(_cursorIndexOfWorkflowStepId)) {
          _tmpWorkflowStepId = null;
        } else {
          _tmpWorkflowStepId = _cursor.getInt(_cursorIndexOfWorkflowStepId);
        }
        final Integer _tmpExecutionFormId;
        if (_cursor.isNull(_cursorIndexOfExecutionFormId)) {
          _tmpExecutionFormId = null;
        } else {
          _tmpExecutionFormId = _cursor.getInt(_cursorIndexOfExecutionFormId);
        }
        final Integer _tmpMissionId;
        if (_cursor.isNull(_cursorIndexOfMissionId)) {
          _tmpMissionId = null;
        } else {
          _tmpMissionId = _cursor.getInt(_cursorIndexOfMissionId);
        }
        final String _tmpMissionUUID;
        if (_cursor.isNull(_cursorIndexOfMissionUUID)) {
          _tmpMissionUUID = null;
        } else {
          _tmpMissionUUID = _cursor.getString(_cursorIndexOfMissionUUID);
        }
        final GetFlightSessionStatus _tmpSessionUpdateStatus;
        if (_cursor.isNull(_cursorIndexOfSessionUpdateStatus)) {
          _tmpSessionUpdateStatus = null;
        } else {
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfSessionUpdateStatus);
          _tmpSessionUpdateStatus = __GetFlightSessionStatus_stringToEnum(_tmp_1);
        }
        final String _tmpFlightId;
        if (_cursor.isNull(_cursorIndexOfFlightId)) {
          _tmpFlightId = null;
        } else {
          _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
        }
        _result = new FlightSessionEventEntity(_tmpId,_tmpCreatedAt,_tmpAccountId,_tmpProfileId,_tmpFlightSessionUUID,_tmpEventType,_tmpData,_tmpWorkflowStepId,_tmpExecutionFormId,_tmpMissionId,_tmpMissionUUID,_tmpSessionUpdateStatus,_tmpFlightId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Works like checkExistingChecklistExecution but with the literal ASSESSMENT_EXECUTION. Since
  // only that literal differs, a checklist and an assessment for the same step and form are found
  // independently.
  @Override
  public FlightSessionEventEntity checkExistingAssessmentExecution(
      final String flightSessionUUID, final int workflowStepId, final int formId) {
    // The literal equals the name the enum converter stores for ASSESSMENT_EXECUTION. If the two
    // diverged, no row would match and the method would always return null.
    final String _sql = "SELECT * FROM flight_session_event_entity WHERE flight_session_uuid = ? AND workflow_step_id = ? AND event_type = 'ASSESSMENT_EXECUTION' AND execution_form_id =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (flightSessionUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flightSessionUUID);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, workflowStepId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, formId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfFlightSessionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_session_uuid");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfWorkflowStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_step_id");
      final int _cursorIndexOfExecutionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "execution_form_id");
      final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
      final int _cursorIndexOfMissionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_uuid");
      final int _cursorIndexOfSessionUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "session_update_status");
      final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
      final FlightSessionEventEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final int _tmpAccountId;
        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        final String _tmpFlightSessionUUID;
        if (_cursor.isNull(_cursorIndexOfFlightSessionUUID)) {
          _tmpFlightSessionUUID = null;
        } else {
          _tmpFlightSessionUUID = _cursor.getString(_cursorIndexOfFlightSessionUUID);
        }
        final FSEventType _tmpEventType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEventType);
        _tmpEventType = __FSEventType_stringToEnum(_tmp);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final Integer _tmpWorkflowStepId;
        if (_cursor.isNull(_cursorIndexOfWorkflowStepId)) {
          _tmpWorkflowStepId = null;
        } else {
          _tmpWorkflowStepId = _cursor.getInt(_cursorIndexOfWorkflowStepId);
        }
        final Integer _tmpExecutionFormId;
        if (_cursor.isNull(_cursorIndexOfExecutionFormId)) {
          _tmpExecutionFormId = null;
        } else {
          _tmpExecutionFormId = _cursor.getInt(_cursorIndexOfExecutionFormId);
        }
        final Integer _tmpMissionId;
        if (_cursor.isNull(_cursorIndexOfMissionId)) {
          _tmpMissionId = null;
        } else {
          _tmpMissionId = _cursor.getInt(_cursorIndexOfMissionId);
        }
        final String _tmpMissionUUID;
        if (_cursor.isNull(_cursorIndexOfMissionUUID)) {
          _tmpMissionUUID = null;
        } else {
          _tmpMissionUUID = _cursor.getString(_cursorIndexOfMissionUUID);
        }
        final GetFlightSessionStatus _tmpSessionUpdateStatus;
        if (_cursor.isNull(_cursorIndexOfSessionUpdateStatus)) {
          _tmpSessionUpdateStatus = null;
        } else {
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfSessionUpdateStatus);
          _tmpSessionUpdateStatus = __GetFlightSessionStatus_stringToEnum(_tmp_1);
        }
        final String _tmpFlightId;
        if (_cursor.isNull(_cursorIndexOfFlightId)) {
          _tmpFlightId = null;
        } else {
          _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
        }
        _result = new FlightSessionEventEntity(_tmpId,_tmpCreatedAt,_tmpAccountId,_tmpProfileId,_tmpFlightSessionUUID,_tmpEventType,_tmpData,_tmpWorkflowStepId,_tmpExecutionFormId,_tmpMissionId,_tmpMissionUUID,_tmpSessionUpdateStatus,_tmpFlightId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one event of the session whose session_update_status equals the given status, or null.
  // The match uses only the status column, not event_type, so any event type that carries that
  // status counts. The query has no ORDER BY, so it does not fix which row is chosen among
  // several.
  @Override
  public FlightSessionEventEntity checkExistingSessionUpdate(final String flightSessionUUID,
      final GetFlightSessionStatus sessionUpdate) {
    final String _sql = "SELECT * FROM flight_session_event_entity WHERE flight_session_uuid = ? AND session_update_status = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (flightSessionUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flightSessionUUID);
    }
    _argIndex = 2;
    // The status is bound as its constant name, such as FLYING. A null status throws in the
    // converter's switch before any query runs.
    final String _tmp = __GetFlightSessionStatus_enumToString(sessionUpdate);
    _statement.bindString(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfFlightSessionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_session_uuid");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfWorkflowStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_step_id");
      final int _cursorIndexOfExecutionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "execution_form_id");
      final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
      final int _cursorIndexOfMissionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_uuid");
      final int _cursorIndexOfSessionUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "session_update_status");
      final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
      final FlightSessionEventEntity _result;
      // Rows with a NULL session_update_status cannot satisfy the equality filter, so when a row
      // is found its status decodes to the requested value.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final int _tmpAccountId;
        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        final String _tmpFlightSessionUUID;
        if (_cursor.isNull(_cursorIndexOfFlightSessionUUID)) {
          _tmpFlightSessionUUID = null;
        } else {
          _tmpFlightSessionUUID = _cursor.getString(_cursorIndexOfFlightSessionUUID);
        }
        final FSEventType _tmpEventType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfEventType);
        _tmpEventType = __FSEventType_stringToEnum(_tmp_1);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final Integer _tmpWorkflowStepId;
        if (_cursor.isNull(_cursorIndexOfWorkflowStepId)) {
          _tmpWorkflowStepId = null;
        } else {
          _tmpWorkflowStepId = _cursor.getInt(_cursorIndexOfWorkflowStepId);
        }
        final Integer _tmpExecutionFormId;
        if (_cursor.isNull(_cursorIndexOfExecutionFormId)) {
          _tmpExecutionFormId = null;
        } else {
          _tmpExecutionFormId = _cursor.getInt(_cursorIndexOfExecutionFormId);
        }
        final Integer _tmpMissionId;
        if (_cursor.isNull(_cursorIndexOfMissionId)) {
          _tmpMissionId = null;
        } else {
          _tmpMissionId = _cursor.getInt(_cursorIndexOfMissionId);
        }
        final String _tmpMissionUUID;
        if (_cursor.isNull(_cursorIndexOfMissionUUID)) {
          _tmpMissionUUID = null;
        } else {
          _tmpMissionUUID = _cursor.getString(_cursorIndexOfMissionUUID);
        }
        final GetFlightSessionStatus _tmpSessionUpdateStatus;
        if (_cursor.isNull(_cursorIndexOfSessionUpdateStatus)) {
          _tmpSessionUpdateStatus = null;
        } else {
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfSessionUpdateStatus);
          _tmpSessionUpdateStatus = __GetFlightSessionStatus_stringToEnum(_tmp_2);
        }
        final String _tmpFlightId;
        if (_cursor.isNull(_cursorIndexOfFlightId)) {
          _tmpFlightId = null;
        } else {
          _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
        }
        _result = new FlightSessionEventEntity(_tmpId,_tmpCreatedAt,_tmpAccountId,_tmpProfileId,_tmpFlightSessionUUID,_tmpEventType,_tmpData,_tmpWorkflowStepId,_tmpExecutionFormId,_tmpMissionId,_tmpMissionUUID,_tmpSessionUpdateStatus,_tmpFlightId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no TypeConverter classes are needed: both enum columns are
  // converted by the private switch methods below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each FSEventType constant to the text stored in event_type, which equals the constant's
  // name. A null value throws NullPointerException from the switch. A constant missing from this
  // switch reaches default and throws IllegalArgumentException, so a new constant can be stored
  // only after it is listed here and in __FSEventType_stringToEnum.
  private String __FSEventType_enumToString(final FSEventType _value) {
    switch (_value) {
      case CREATE_FLIGHT_SESSION: return "CREATE_FLIGHT_SESSION";
      case SESSION_UPDATE: return "SESSION_UPDATE";
      case CHECKLIST_EXECUTION: return "CHECKLIST_EXECUTION";
      case ASSESSMENT_EXECUTION: return "ASSESSMENT_EXECUTION";
      case FLIGHT_NOTE: return "FLIGHT_NOTE";
      case MEDIA: return "MEDIA";
      case ENCRYPTED_LOG: return "ENCRYPTED_LOG";
      case LOG: return "LOG";
      case MISSION_UPDATE: return "MISSION_UPDATE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps each GetFlightSessionStatus constant to the text in session_update_status. The insert
  // binding converts only non-null values, while checkExistingSessionUpdate passes its argument
  // straight through.
  private String __GetFlightSessionStatus_enumToString(final GetFlightSessionStatus _value) {
    switch (_value) {
      case PRE_FLIGHT: return "PRE_FLIGHT";
      case POST_FLIGHT: return "POST_FLIGHT";
      case FLYING: return "FLYING";
      case PLANNING: return "PLANNING";
      case COMPLETE: return "COMPLETE";
      case CANCELED: return "CANCELED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of __FSEventType_enumToString, applied to every row read. Matching is exact and
  // case-sensitive: a stored flight_note, or any name not listed, throws IllegalArgumentException,
  // and a null String throws NullPointerException from the switch.
  private FSEventType __FSEventType_stringToEnum(final String _value) {
    switch (_value) {
      case "CREATE_FLIGHT_SESSION": return FSEventType.CREATE_FLIGHT_SESSION;
      case "SESSION_UPDATE": return FSEventType.SESSION_UPDATE;
      case "CHECKLIST_EXECUTION": return FSEventType.CHECKLIST_EXECUTION;
      case "ASSESSMENT_EXECUTION": return FSEventType.ASSESSMENT_EXECUTION;
      case "FLIGHT_NOTE": return FSEventType.FLIGHT_NOTE;
      case "MEDIA": return FSEventType.MEDIA;
      case "ENCRYPTED_LOG": return FSEventType.ENCRYPTED_LOG;
      case "LOG": return FSEventType.LOG;
      case "MISSION_UPDATE": return FSEventType.MISSION_UPDATE;
      // Reaching this branch means the table holds a type name that this converter does not list.
      // The exception propagates out of whichever query was mapping that row.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverse of __GetFlightSessionStatus_enumToString. Reads call it only after isNull has ruled
  // out NULL, so only an unlisted name, such as a lowercase variant, reaches the default branch
  // and throws.
  private GetFlightSessionStatus __GetFlightSessionStatus_stringToEnum(final String _value) {
    switch (_value) {
      case "PRE_FLIGHT": return GetFlightSessionStatus.PRE_FLIGHT;
      case "POST_FLIGHT": return GetFlightSessionStatus.POST_FLIGHT;
      case "FLYING": return GetFlightSessionStatus.FLYING;
      case "PLANNING": return GetFlightSessionStatus.PLANNING;
      case "COMPLETE": return GetFlightSessionStatus.COMPLETE;
      case "CANCELED": return GetFlightSessionStatus.CANCELED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
