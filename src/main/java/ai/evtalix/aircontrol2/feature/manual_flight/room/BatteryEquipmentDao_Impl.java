/*
 * Stores battery records in the battery_equipment_entity table and reads them back, always scoped
 * to a pair of local account id and local user id. Each public method is a Kotlin suspend function
 * as seen from Java: it hands a Callable to CoroutinesRoom.execute, which runs the Callable off
 * the caller's thread and resumes the Continuation with the result. Writes go through three
 * reusable statements built once in the constructor: an upsert adapter that pairs an insert with
 * an update keyed on local_uuid, a delete for a whole pair, and a single-row timestamp update. The
 * three reads share one cursor-to-entity mapping. It turns SQL NULL into Java null and the stored
 * 1/0 retired flag into a Boolean, and it must match the BatteryEquipmentEntity constructor's
 * argument order.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.room;

import ai.evtalix.aircontrol2.feature.manual_flight.room.model.battery.BatteryEquipmentEntity;

import android.database.Cursor;
import android.os.CancellationSignal;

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
 * Every field is final and set in the constructor, and the class keeps no state per call. Each
 * call binds its own arguments into either a pooled query object or a shared compiled statement,
 * then gives that object back when it finishes.
 */
public final class BatteryEquipmentDao_Impl implements BatteryEquipmentDao {
  /**
   * This handle opens transactions, runs the reads and compiles the shared statements below. Every
   * method routes its work through it.
   */
  private final RoomDatabase __db;

  /**
   * Tries the insert for each entity. When the insert hits a unique-constraint conflict, it runs
   * the update keyed on local_uuid instead. upsertAll relies on this to write new and existing
   * batteries in one pass.
   */
  private final EntityUpsertionAdapter<BatteryEquipmentEntity> __upsertionAdapterOfBatteryEquipmentEntity;

  /**
   * A compiled statement that is reused between calls. Every use must be bracketed by acquire and
   * release so the next caller can take the same compiled statement back instead of compiling a
   * new one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBatteries;

  /**
   * Follows the same acquire/release rule as the delete statement. It is kept separate because its
   * SQL text and placeholder layout differ.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetRecentSelectionTimestamp;

  /**
   * Only creates wrapper objects. The SQL text is compiled when a statement is first acquired, so
   * building this DAO does no database work and cannot fail on schema problems.
   */
  public BatteryEquipmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The first adapter does the insert and the second does the fallback update. Both bind the
    // same 29 entity values in the same order, so a field added to one has to be added to the
    // other as well.
    this.__upsertionAdapterOfBatteryEquipmentEntity = new EntityUpsertionAdapter<BatteryEquipmentEntity>(new EntityInsertionAdapter<BatteryEquipmentEntity>(__db) {
      @Override
      protected String createQuery() {
        // Lists 29 columns and 29 placeholders. The bind method below fills placeholder n with the
        // value for the n-th column named here, so adding or reordering a column means editing the
        // list and the bind indexes together.
        return "INSERT INTO `battery_equipment_entity` (`local_uuid`,`id`,`local_account_id`,`local_user_id`,`account_id`,`user_id`,`capacity`,`charge_remaining`,`chemistry`,`crating`,`created_at`,`cycles`,`deep_cycle_date`,`last_flown`,`degradation`,`firmware`,`identifier`,`internal_serial_number`,`max_capacity`,`max_voltage`,`min_voltage`,`max_temp`,`min_temp`,`manufacturer`,`model`,`retired`,`serial_number`,`source`,`recent_selection_timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, BatteryEquipmentEntity entity) {
        // A null local UUID is bound explicitly as NULL. The same compiled statement is rebound
        // for each entity in a batch, and SQLite keeps earlier bindings across executions, so
        // skipping the bind would carry the previous entity's value into this row.
        if (entity.getLocalUUID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLocalUUID());
        }
        // id and the two local ids are bound with no null branch, and the read side also treats
        // them as non-null ints. Each int is widened to long for bindLong.
        statement.bindLong(2, entity.getId());
        statement.bindLong(3, entity.getLocalAccountId());
        statement.bindLong(4, entity.getLocalUserId());
        // Each nullable integer field follows this pattern: null becomes SQL NULL, and any other
        // value is unboxed and widened to a 64-bit integer.
        if (entity.getAccountId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getAccountId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getUserId());
        }
        // Capacity, charge remaining, crating, cycles, degradation and max capacity are all boxed
        // Integers. Each one needs its own null test before unboxing, because unboxing a null
        // Integer throws NullPointerException.
        if (entity.getCapacity() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCapacity());
        }
        if (entity.getChargeRemaining() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getChargeRemaining());
        }
        // Text columns are checked for null before bindString. The Android statement API rejects a
        // null string argument with an exception instead of storing NULL.
        if (entity.getChemistry() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getChemistry());
        }
        if (entity.getCrating() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCrating());
        }
        // created_at, deep_cycle_date and last_flown are bound through the same bindLong path as
        // the counters. On the read side they are taken with getLong, so values above the int
        // range are not cut short.
        if (entity.getCreatedAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCreatedAt());
        }
        if (entity.getCycles() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getCycles());
        }
        if (entity.getDeepCycleDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getDeepCycleDate());
        }
        if (entity.getLastFlown() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getLastFlown());
        }
        if (entity.getDegradation() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getDegradation());
        }
        if (entity.getFirmware() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getFirmware());
        }
        if (entity.getIdentifier() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getIdentifier());
        }
        if (entity.getInternalSerialNumber() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getInternalSerialNumber());
        }
        if (entity.getMaxCapacity() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getMaxCapacity());
        }
        // Voltages and temperatures are bound as doubles, so a reading such as 4.35 keeps its
        // fractional part instead of being truncated to 4.
        if (entity.getMaxVoltage() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getMaxVoltage());
        }
        if (entity.getMinVoltage() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getMinVoltage());
        }
        if (entity.getMaxTemp() == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, entity.getMaxTemp());
        }
        if (entity.getMinTemp() == null) {
          statement.bindNull(23);
        } else {
          statement.bindDouble(23, entity.getMinTemp());
        }
        if (entity.getManufacturer() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getManufacturer());
        }
        if (entity.getModel() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getModel());
        }
        // retired is a nullable Boolean stored as an integer: true becomes 1, false becomes 0 and
        // null stays NULL. This keeps three distinct states that the read side can tell apart.
        final Integer _tmp;
        if (entity.getRetired() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getRetired() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp);
        }
        // Serial number and source go through the same null-checked string path as the other text
        // columns.
        if (entity.getSerialNumber() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getSerialNumber());
        }
        if (entity.getSource() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getSource());
        }
        // The last insert placeholder. recent_selection_timestamp is left NULL for a battery that
        // has never been chosen, and the NULL filter in getRecentlySelectedBatteries then leaves
        // that battery out.
        if (entity.getRecentSelectionTimestamp() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getRecentSelectionTimestamp());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<BatteryEquipmentEntity>(__db) {
      @Override
      protected String createQuery() {
        // Writes all 29 columns on the row whose local_uuid matches, including local_uuid itself,
        // which is rewritten with the same value. The WHERE clause adds a 30th placeholder.
        return "UPDATE `battery_equipment_entity` SET `local_uuid` = ?,`id` = ?,`local_account_id` = ?,`local_user_id` = ?,`account_id` = ?,`user_id` = ?,`capacity` = ?,`charge_remaining` = ?,`chemistry` = ?,`crating` = ?,`created_at` = ?,`cycles` = ?,`deep_cycle_date` = ?,`last_flown` = ?,`degradation` = ?,`firmware` = ?,`identifier` = ?,`internal_serial_number` = ?,`max_capacity` = ?,`max_voltage` = ?,`min_voltage` = ?,`max_temp` = ?,`min_temp` = ?,`manufacturer` = ?,`model` = ?,`retired` = ?,`serial_number` = ?,`source` = ?,`recent_selection_timestamp` = ? WHERE `local_uuid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, BatteryEquipmentEntity entity) {
        // Placeholders 1 to 29 are bound exactly as in the insert, so a conflicting row ends up
        // holding the values the insert would have written.
        if (entity.getLocalUUID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLocalUUID());
        }
        statement.bindLong(2, entity.getId());
        statement.bindLong(3, entity.getLocalAccountId());
        statement.bindLong(4, entity.getLocalUserId());
        if (entity.getAccountId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getAccountId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getUserId());
        }
        // Nullable numbers are handled the same way as in the insert. A field that is null on the
        // entity overwrites a stored value with NULL, so callers must pass the complete entity,
        // not a partial one.
        if (entity.getCapacity() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCapacity());
        }
        if (entity.getChargeRemaining() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getChargeRemaining());
        }
        if (entity.getChemistry() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getChemistry());
        }
        if (entity.getCrating() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCrating());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCreatedAt());
        }
        if (entity.getCycles() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getCycles());
        }
        if (entity.getDeepCycleDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getDeepCycleDate());
        }
        if (entity.getLastFlown() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getLastFlown());
        }
        if (entity.getDegradation() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getDegradation());
        }
        if (entity.getFirmware() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getFirmware());
        }
        if (entity.getIdentifier() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getIdentifier());
        }
        if (entity.getInternalSerialNumber() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getInternalSerialNumber());
        }
        if (entity.getMaxCapacity() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getMaxCapacity());
        }
        // Doubles are bound the same way as in the insert, so a value written through either path
        // reads back identically.
        if (entity.getMaxVoltage() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getMaxVoltage());
        }
        if (entity.getMinVoltage() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getMinVoltage());
        }
        if (entity.getMaxTemp() == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, entity.getMaxTemp());
        }
        if (entity.getMinTemp() == null) {
          statement.bindNull(23);
        } else {
          statement.bindDouble(23, entity.getMinTemp());
        }
        if (entity.getManufacturer() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getManufacturer());
        }
        if (entity.getModel() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getModel());
        }
        // The retired encoding has to stay identical to the insert's. Otherwise a battery written
        // by update would decode differently from one written by insert.
        final Integer _tmp;
        if (entity.getRetired() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getRetired() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp);
        }
        if (entity.getSerialNumber() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getSerialNumber());
        }
        if (entity.getSource() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getSource());
        }
        if (entity.getRecentSelectionTimestamp() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getRecentSelectionTimestamp());
        }
        // Placeholder 30 feeds the WHERE clause. A null local UUID binds NULL here, and local_uuid
        // = NULL is never true in SQL, so such an entity updates no row.
        if (entity.getLocalUUID() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getLocalUUID());
        }
      }
    });
    // Removes every battery row belonging to one local account and user pair. Rows of other pairs
    // are untouched, and the statement has no other filter.
    this.__preparedStmtOfDeleteAllBatteries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The two placeholders are taken in order, account id first and user id second, and
        // deleteAllBatteries binds them in that order.
        final String _query = "DELETE FROM battery_equipment_entity WHERE local_account_id = ? AND local_user_id = ?";
        return _query;
      }
    };
    // Sets the selection time on one battery, found by its id within the account and user pair
    // rather than by local_uuid.
    this.__preparedStmtOfSetRecentSelectionTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The timestamp is the first placeholder, followed by the three WHERE values.
        // setRecentSelectionTimestamp must bind them in this same order, or the timestamp would
        // land in a filter slot.
        final String _query = "UPDATE battery_equipment_entity SET recent_selection_timestamp = ? WHERE local_account_id = ? AND local_user_id = ? AND id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction, so either every entity lands or, if any statement
   * throws, none do. An empty list opens and commits an empty transaction. When two entries share
   * a local_uuid, the later one conflicts and its update overwrites the earlier one's values.
   */
  @Override
  public Object upsertAll(final List<BatteryEquipmentEntity> batteries,
      final Continuation<? super Unit> $completion) {
    // The true argument has Room run the work on its transaction dispatcher. The Object return
    // carries either the suspension marker or Unit, as Kotlin's suspend calling convention
    // requires.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // This explicit begin/end pair is what makes the batch atomic. Choosing the transaction
        // dispatcher does not open a transaction by itself.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfBatteryEquipmentEntity.upsert(batteries);
          // Marking success before endTransaction is what makes it commit. An exception from
          // upsert skips this line, and endTransaction in the finally block then rolls back every
          // row of the batch.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes all batteries of the given pair. Zero matching rows is not an error, and the
   * affected-row count from executeUpdateDelete is discarded, so callers cannot tell how many were
   * removed.
   */
  @Override
  public Object deleteAllBatteries(final int localAccountId, final int localUserId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire returns the cached compiled statement when no other caller holds it and a
        // freshly compiled one otherwise. The outer finally gives it back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBatteries.acquire();
        int _argIndex = 1;
        // Placeholder 1 is local_account_id and placeholder 2 is local_user_id, matching the order
        // in the DELETE text.
        _stmt.bindLong(_argIndex, localAccountId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, localUserId);
        try {
          // The transaction wraps a single statement. Ending it is where Room refreshes its
          // invalidation tracking, so observers of this table learn of the delete.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release runs after the transaction has ended, whether the delete committed or threw.
          // This returns the statement for reuse either way.
          __preparedStmtOfDeleteAllBatteries.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Records that one battery was chosen at the given timestamp. If no row matches the id inside
   * the pair, the call still completes normally and changes nothing. Example: stamping battery 7
   * with 500 and then battery 9 with 600 puts battery 9 ahead of battery 7 in
   * getRecentlySelectedBatteries.
   */
  @Override
  public Object setRecentSelectionTimestamp(final int localAccountId, final int localUserId,
      final int batteryId, final long timestamp,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetRecentSelectionTimestamp.acquire();
        int _argIndex = 1;
        // timestamp is already a long and goes straight to bindLong. The three int identifiers
        // that follow are widened.
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, localAccountId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, localUserId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, batteryId);
        try {
          __db.beginTransaction();
          try {
            // The updated-row count is discarded here too, so a missing battery is not reported
            // back to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetRecentSelectionTimestamp.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns every battery of the pair in whatever order SQLite produces, because the query has no
   * ORDER BY. A pair with no batteries gives an empty list, not null.
   */
  @Override
  public Object getAllBatteries(final int localAccountId, final int localUserId,
      final Continuation<? super List<BatteryEquipmentEntity>> $completion) {
    final String _sql = "SELECT * FROM battery_equipment_entity WHERE local_account_id = ? AND local_user_id = ?";
    // Takes a pooled query object sized for two arguments. It must be released exactly once, which
    // the finally block inside the callable does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localAccountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, localUserId);
    // The signal is passed to CoroutinesRoom.execute, which cancels it if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false skips the transaction dispatcher. A single SELECT sees a consistent view of the table
    // without one.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BatteryEquipmentEntity>>() {
      @Override
      public List<BatteryEquipmentEntity> call() throws Exception {
        // false for maybeCopy keeps the cursor as SQLite returns it. Every row is turned into an
        // entity before the cursor closes, so nothing read from it outlives this block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. With SELECT *, a missing
          // or renamed column throws here instead of silently filling the wrong field.
          final int _cursorIndexOfLocalUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "local_uuid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_account_id");
          final int _cursorIndexOfLocalUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_user_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfChargeRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_remaining");
          final int _cursorIndexOfChemistry = CursorUtil.getColumnIndexOrThrow(_cursor, "chemistry");
          final int _cursorIndexOfCrating = CursorUtil.getColumnIndexOrThrow(_cursor, "crating");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
          final int _cursorIndexOfDeepCycleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deep_cycle_date");
          final int _cursorIndexOfLastFlown = CursorUtil.getColumnIndexOrThrow(_cursor, "last_flown");
          final int _cursorIndexOfDegradation = CursorUtil.getColumnIndexOrThrow(_cursor, "degradation");
          final int _cursorIndexOfFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfInternalSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_serial_number");
          final int _cursorIndexOfMaxCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "max_capacity");
          final int _cursorIndexOfMaxVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "max_voltage");
          final int _cursorIndexOfMinVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "min_voltage");
          final int _cursorIndexOfMaxTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "max_temp");
          final int _cursorIndexOfMinTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "min_temp");
          final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfRetired = CursorUtil.getColumnIndexOrThrow(_cursor, "retired");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfRecentSelectionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_selection_timestamp");
          // Sizing the list to the row count avoids regrowth. An empty result has a count of 0,
          // the loop body never runs, and an empty list is returned.
          final List<BatteryEquipmentEntity> _result = new ArrayList<BatteryEquipmentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BatteryEquipmentEntity _item;
            final String _tmpLocalUUID;
            // Each nullable column is tested with isNull first, because getInt on a NULL cell
            // returns 0. Without the test, a missing value and a real zero would become
            // indistinguishable.
            if (_cursor.isNull(_cursorIndexOfLocalUUID)) {
              _tmpLocalUUID = null;
            } else {
              _tmpLocalUUID = _cursor.getString(_cursorIndexOfLocalUUID);
            }
            final int _tmpId;
            // id and the two local ids are read as plain ints with no null test, so a NULL stored
            // in any of them would come back as 0.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpLocalAccountId;
            _tmpLocalAccountId = _cursor.getInt(_cursorIndexOfLocalAccountId);
            final int _tmpLocalUserId;
            _tmpLocalUserId = _cursor.getInt(_cursorIndexOfLocalUserId);
            final Integer _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Integer _tmpCapacity;
            if (_cursor.isNull(_cursorIndexOfCapacity)) {
              _tmpCapacity = null;
            } else {
              _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
            }
            final Integer _tmpChargeRemaining;
            if (_cursor.isNull(_cursorIndexOfChargeRemaining)) {
              _tmpChargeRemaining = null;
            } else {
              _tmpChargeRemaining = _cursor.getInt(_cursorIndexOfChargeRemaining);
            }
            final String _tmpChemistry;
            if (_cursor.isNull(_cursorIndexOfChemistry)) {
              _tmpChemistry = null;
            } else {
              _tmpChemistry = _cursor.getString(_cursorIndexOfChemistry);
            }
            final Integer _tmpCrating;
            if (_cursor.isNull(_cursorIndexOfCrating)) {
              _tmpCrating = null;
            } else {
              _tmpCrating = _cursor.getInt(_cursorIndexOfCrating);
            }
            // created_at is read with getLong rather than getInt, so a stored value such as
            // 5000000000 keeps every digit instead of wrapping around.
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Integer _tmpCycles;
            if (_cursor.isNull(_cursorIndexOfCycles)) {
              _tmpCycles = null;
            } else {
              _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
            }
            final Long _tmpDeepCycleDate;
            if (_cursor.isNull(_cursorIndexOfDeepCycleDate)) {
              _tmpDeepCycleDate = null;
            } else {
              _tmpDeepCycleDate = _cursor.getLong(_cursorIndexOfDeepCycleDate);
            }
            final Long _tmpLastFlown;
            if (_cursor.isNull(_cursorIndexOfLastFlown)) {
              _tmpLastFlown = null;
            } else {
              _tmpLastFlown = _cursor.getLong(_cursorIndexOfLastFlown);
            }
            final Integer _tmpDegradation;
            if (_cursor.isNull(_cursorIndexOfDegradation)) {
              _tmpDegradation = null;
            } else {
              _tmpDegradation = _cursor.getInt(_cursorIndexOfDegradation);
            }
            final String _tmpFirmware;
            if (_cursor.isNull(_cursorIndexOfFirmware)) {
              _tmpFirmware = null;
            } else {
              _tmpFirmware = _cursor.getString(_cursorIndexOfFirmware);
            }
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final String _tmpInternalSerialNumber;
            if (_cursor.isNull(_cursorIndexOfInternalSerialNumber)) {
              _tmpInternalSerialNumber = null;
            } else {
              _tmpInternalSerialNumber = _cursor.getString(_cursorIndexOfInternalSerialNumber);
            }
            final Integer _tmpMaxCapacity;
            if (_cursor.isNull(_cursorIndexOfMaxCapacity)) {
              _tmpMaxCapacity = null;
            } else {
              _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
            }
            // The double columns mirror the bindDouble calls on the write side, so a stored 4.35
            // comes back as 4.35 and not as an integer.
            final Double _tmpMaxVoltage;
            if (_cursor.isNull(_cursorIndexOfMaxVoltage)) {
              _tmpMaxVoltage = null;
            } else {
              _tmpMaxVoltage = _cursor.getDouble(_cursorIndexOfMaxVoltage);
            }
            final Double _tmpMinVoltage;
            if (_cursor.isNull(_cursorIndexOfMinVoltage)) {
              _tmpMinVoltage = null;
            } else {
              _tmpMinVoltage = _cursor.getDouble(_cursorIndexOfMinVoltage);
            }
            final Double _tmpMaxTemp;
            if (_cursor.isNull(_cursorIndexOfMaxTemp)) {
              _tmpMaxTemp = null;
            } else {
              _tmpMaxTemp = _cursor.getDouble(_cursorIndexOfMaxTemp);
            }
            final Double _tmpMinTemp;
            if (_cursor.isNull(_cursorIndexOfMinTemp)) {
              _tmpMinTemp = null;
            } else {
              _tmpMinTemp = _cursor.getDouble(_cursorIndexOfMinTemp);
            }
            final String _tmpManufacturer;
            if (_cursor.isNull(_cursorIndexOfManufacturer)) {
              _tmpManufacturer = null;
            } else {
              _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            // retired is decoded as the reverse of the bind step: NULL stays null, 0 gives false
            // and any other number gives true, so a stored 2 also reads as true.
            final Boolean _tmpRetired;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRetired)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRetired);
            }
            if (_tmp == null) {
              _tmpRetired = null;
            } else {
              _tmpRetired = _tmp != 0;
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final Long _tmpRecentSelectionTimestamp;
            if (_cursor.isNull(_cursorIndexOfRecentSelectionTimestamp)) {
              _tmpRecentSelectionTimestamp = null;
            } else {
              _tmpRecentSelectionTimestamp = _cursor.getLong(_cursorIndexOfRecentSelectionTimestamp);
            }
            // Arguments are passed by position, so their order must match the
            // BatteryEquipmentEntity constructor exactly. Swapping two fields of the same type
            // would still compile but put data in the wrong field.
            _item = new BatteryEquipmentEntity(_tmpLocalUUID,_tmpId,_tmpLocalAccountId,_tmpLocalUserId,_tmpAccountId,_tmpUserId,_tmpCapacity,_tmpChargeRemaining,_tmpChemistry,_tmpCrating,_tmpCreatedAt,_tmpCycles,_tmpDeepCycleDate,_tmpLastFlown,_tmpDegradation,_tmpFirmware,_tmpIdentifier,_tmpInternalSerialNumber,_tmpMaxCapacity,_tmpMaxVoltage,_tmpMinVoltage,_tmpMaxTemp,_tmpMinTemp,_tmpManufacturer,_tmpModel,_tmpRetired,_tmpSerialNumber,_tmpSource,_tmpRecentSelectionTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query object goes back to the pool. Both steps run
          // even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns up to limit batteries of the pair that have ever been selected, newest selection
   * first. For example, stamps 100, 300, 50 and 200 with limit 3 give the batteries stamped 300,
   * 200 and 100. A limit of 0 gives an empty list, SQLite treats a negative limit as no limit, and
   * ties in stamp have no defined order.
   */
  @Override
  public Object getRecentlySelectedBatteries(final int localAccountId, final int localUserId,
      final int limit, final Continuation<? super List<BatteryEquipmentEntity>> $completion) {
    // The is not null filter drops never-selected rows before sorting, so they can never take up
    // the remaining slots under the limit.
    final String _sql = "SELECT * FROM battery_equipment_entity WHERE local_account_id = ? AND local_user_id = ? AND recent_selection_timestamp is not null ORDER BY recent_selection_timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localAccountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, localUserId);
    _argIndex = 3;
    // limit is bound as a number into the LIMIT clause, which is the third placeholder in the
    // text.
    _statement.bindLong(_argIndex, limit);
    // The cancellation signal is created per call, because each query gets its own coroutine and
    // may be cancelled on its own.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BatteryEquipmentEntity>>() {
      @Override
      public List<BatteryEquipmentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The mapping from here to the end of the loop matches getAllBatteries field for field.
          // A column added to the entity has to be handled in all three read methods.
          final int _cursorIndexOfLocalUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "local_uuid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_account_id");
          final int _cursorIndexOfLocalUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_user_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfChargeRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_remaining");
          final int _cursorIndexOfChemistry = CursorUtil.getColumnIndexOrThrow(_cursor, "chemistry");
          final int _cursorIndexOfCrating = CursorUtil.getColumnIndexOrThrow(_cursor, "crating");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
          final int _cursorIndexOfDeepCycleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deep_cycle_date");
          final int _cursorIndexOfLastFlown = CursorUtil.getColumnIndexOrThrow(_cursor, "last_flown");
          final int _cursorIndexOfDegradation = CursorUtil.getColumnIndexOrThrow(_cursor, "degradation");
          final int _cursorIndexOfFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfInternalSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_serial_number");
          final int _cursorIndexOfMaxCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "max_capacity");
          final int _cursorIndexOfMaxVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "max_voltage");
          final int _cursorIndexOfMinVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "min_voltage");
          final int _cursorIndexOfMaxTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "max_temp");
          final int _cursorIndexOfMinTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "min_temp");
          final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfRetired = CursorUtil.getColumnIndexOrThrow(_cursor, "retired");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfRecentSelectionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_selection_timestamp");
          // The row count already reflects the LIMIT, so the list is sized to at most limit
          // entries.
          final List<BatteryEquipmentEntity> _result = new ArrayList<BatteryEquipmentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BatteryEquipmentEntity _item;
            final String _tmpLocalUUID;
            if (_cursor.isNull(_cursorIndexOfLocalUUID)) {
              _tmpLocalUUID = null;
            } else {
              _tmpLocalUUID = _cursor.getString(_cursorIndexOfLocalUUID);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpLocalAccountId;
            _tmpLocalAccountId = _cursor.getInt(_cursorIndexOfLocalAccountId);
            final int _tmpLocalUserId;
            _tmpLocalUserId = _cursor.getInt(_cursorIndexOfLocalUserId);
            final Integer _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Integer _tmpCapacity;
            if (_cursor.isNull(_cursorIndexOfCapacity)) {
              _tmpCapacity = null;
            } else {
              _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
            }
            final Integer _tmpChargeRemaining;
            if (_cursor.isNull(_cursorIndexOfChargeRemaining)) {
              _tmpChargeRemaining = null;
            } else {
              _tmpChargeRemaining = _cursor.getInt(_cursorIndexOfChargeRemaining);
            }
            final String _tmpChemistry;
            if (_cursor.isNull(_cursorIndexOfChemistry)) {
              _tmpChemistry = null;
            } else {
              _tmpChemistry = _cursor.getString(_cursorIndexOfChemistry);
            }
            final Integer _tmpCrating;
            if (_cursor.isNull(_cursorIndexOfCrating)) {
              _tmpCrating = null;
            } else {
              _tmpCrating = _cursor.getInt(_cursorIndexOfCrating);
            }
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Integer _tmpCycles;
            if (_cursor.isNull(_cursorIndexOfCycles)) {
              _tmpCycles = null;
            } else {
              _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
            }
            final Long _tmpDeepCycleDate;
            if (_cursor.isNull(_cursorIndexOfDeepCycleDate)) {
              _tmpDeepCycleDate = null;
            } else {
              _tmpDeepCycleDate = _cursor.getLong(_cursorIndexOfDeepCycleDate);
            }
            final Long _tmpLastFlown;
            if (_cursor.isNull(_cursorIndexOfLastFlown)) {
              _tmpLastFlown = null;
            } else {
              _tmpLastFlown = _cursor.getLong(_cursorIndexOfLastFlown);
            }
            final Integer _tmpDegradation;
            if (_cursor.isNull(_cursorIndexOfDegradation)) {
              _tmpDegradation = null;
            } else {
              _tmpDegradation = _cursor.getInt(_cursorIndexOfDegradation);
            }
            final String _tmpFirmware;
            if (_cursor.isNull(_cursorIndexOfFirmware)) {
              _tmpFirmware = null;
            } else {
              _tmpFirmware = _cursor.getString(_cursorIndexOfFirmware);
            }
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final String _tmpInternalSerialNumber;
            if (_cursor.isNull(_cursorIndexOfInternalSerialNumber)) {
              _tmpInternalSerialNumber = null;
            } else {
              _tmpInternalSerialNumber = _cursor.getString(_cursorIndexOfInternalSerialNumber);
            }
            final Integer _tmpMaxCapacity;
            if (_cursor.isNull(_cursorIndexOfMaxCapacity)) {
              _tmpMaxCapacity = null;
            } else {
              _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
            }
            final Double _tmpMaxVoltage;
            if (_cursor.isNull(_cursorIndexOfMaxVoltage)) {
              _tmpMaxVoltage = null;
            } else {
              _tmpMaxVoltage = _cursor.getDouble(_cursorIndexOfMaxVoltage);
            }
            final Double _tmpMinVoltage;
            if (_cursor.isNull(_cursorIndexOfMinVoltage)) {
              _tmpMinVoltage = null;
            } else {
              _tmpMinVoltage = _cursor.getDouble(_cursorIndexOfMinVoltage);
            }
            final Double _tmpMaxTemp;
            if (_cursor.isNull(_cursorIndexOfMaxTemp)) {
              _tmpMaxTemp = null;
            } else {
              _tmpMaxTemp = _cursor.getDouble(_cursorIndexOfMaxTemp);
            }
            final Double _tmpMinTemp;
            if (_cursor.isNull(_cursorIndexOfMinTemp)) {
              _tmpMinTemp = null;
            } else {
              _tmpMinTemp = _cursor.getDouble(_cursorIndexOfMinTemp);
            }
            final String _tmpManufacturer;
            if (_cursor.isNull(_cursorIndexOfManufacturer)) {
              _tmpManufacturer = null;
            } else {
              _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            // The retired decoding repeats the rule used in getAllBatteries: NULL gives null, 0
            // gives false and anything else gives true.
            final Boolean _tmpRetired;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRetired)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRetired);
            }
            if (_tmp == null) {
              _tmpRetired = null;
            } else {
              _tmpRetired = _tmp != 0;
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final Long _tmpRecentSelectionTimestamp;
            if (_cursor.isNull(_cursorIndexOfRecentSelectionTimestamp)) {
              _tmpRecentSelectionTimestamp = null;
            } else {
              _tmpRecentSelectionTimestamp = _cursor.getLong(_cursorIndexOfRecentSelectionTimestamp);
            }
            // The rows come out of the cursor already sorted by SQL, and adding them in cursor
            // order keeps the newest-first order in the returned list.
            _item = new BatteryEquipmentEntity(_tmpLocalUUID,_tmpId,_tmpLocalAccountId,_tmpLocalUserId,_tmpAccountId,_tmpUserId,_tmpCapacity,_tmpChargeRemaining,_tmpChemistry,_tmpCrating,_tmpCreatedAt,_tmpCycles,_tmpDeepCycleDate,_tmpLastFlown,_tmpDegradation,_tmpFirmware,_tmpIdentifier,_tmpInternalSerialNumber,_tmpMaxCapacity,_tmpMaxVoltage,_tmpMinVoltage,_tmpMaxTemp,_tmpMinTemp,_tmpManufacturer,_tmpModel,_tmpRetired,_tmpSerialNumber,_tmpSource,_tmpRecentSelectionTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed first and the pooled query is released second, even when mapping
          // fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns batteries of the pair whose identifier or model contains query as a substring.
   * SQLite's LIKE ignores case for ASCII letters by default, so the query "pro" matches a model
   * "AB-Pro". A % or _ inside the query acts as a wildcard. An empty query matches every row with
   * a non-null identifier or model, and rows where both are NULL never match.
   */
  @Override
  public Object searchBatteries(final int localAccountId, final int localUserId, final String query,
      final Continuation<? super List<BatteryEquipmentEntity>> $completion) {
    // '%' || ? || '%' builds the pattern inside SQL, so query is bound as plain text and quote
    // characters in it need no escaping.
    final String _sql = "SELECT * FROM battery_equipment_entity WHERE local_account_id = ? AND local_user_id = ? AND (identifier LIKE '%' || ? || '%' OR  model LIKE '%' || ? || '%') ";
    // The query object is sized for four arguments because the search text fills two placeholders
    // in addition to the two ids.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localAccountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, localUserId);
    _argIndex = 3;
    // query is bound twice, once for each LIKE, because placeholders are positional. A null query
    // binds NULL, the concatenated pattern becomes NULL, and LIKE NULL is never true, so a null
    // search returns an empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // This read, like the other two, gets its own signal for cancelling the coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BatteryEquipmentEntity>>() {
      @Override
      public List<BatteryEquipmentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Names are resolved by column rather than by position, so the column order in the table
          // does not affect this mapping.
          final int _cursorIndexOfLocalUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "local_uuid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_account_id");
          final int _cursorIndexOfLocalUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_user_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfChargeRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_remaining");
          final int _cursorIndexOfChemistry = CursorUtil.getColumnIndexOrThrow(_cursor, "chemistry");
          final int _cursorIndexOfCrating = CursorUtil.getColumnIndexOrThrow(_cursor, "crating");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
          final int _cursorIndexOfDeepCycleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deep_cycle_date");
          final int _cursorIndexOfLastFlown = CursorUtil.getColumnIndexOrThrow(_cursor, "last_flown");
          final int _cursorIndexOfDegradation = CursorUtil.getColumnIndexOrThrow(_cursor, "degradation");
          final int _cursorIndexOfFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfInternalSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_serial_number");
          final int _cursorIndexOfMaxCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "max_capacity");
          final int _cursorIndexOfMaxVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "max_voltage");
          final int _cursorIndexOfMinVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "min_voltage");
          final int _cursorIndexOfMaxTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "max_temp");
          final int _cursorIndexOfMinTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "min_temp");
          final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfRetired = CursorUtil.getColumnIndexOrThrow(_cursor, "retired");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfRecentSelectionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_selection_timestamp");
          // A search with no hits still returns an empty, non-null list.
          final List<BatteryEquipmentEntity> _result = new ArrayList<BatteryEquipmentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BatteryEquipmentEntity _item;
            final String _tmpLocalUUID;
            if (_cursor.isNull(_cursorIndexOfLocalUUID)) {
              _tmpLocalUUID = null;
            } else {
              _tmpLocalUUID = _cursor.getString(_cursorIndexOfLocalUUID);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpLocalAccountId;
            _tmpLocalAccountId = _cursor.getInt(_cursorIndexOfLocalAccountId);
            final int _tmpLocalUserId;
            _tmpLocalUserId = _cursor.getInt(_cursorIndexOfLocalUserId);
            final Integer _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Integer _tmpCapacity;
            if (_cursor.isNull(_cursorIndexOfCapacity)) {
              _tmpCapacity = null;
            } else {
              _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
            }
            final Integer _tmpChargeRemaining;
            if (_cursor.isNull(_cursorIndexOfChargeRemaining)) {
              _tmpChargeRemaining = null;
            } else {
              _tmpChargeRemaining = _cursor.getInt(_cursorIndexOfChargeRemaining);
            }
            final String _tmpChemistry;
            if (_cursor.isNull(_cursorIndexOfChemistry)) {
              _tmpChemistry = null;
            } else {
              _tmpChemistry = _cursor.getString(_cursorIndexOfChemistry);
            }
            final Integer _tmpCrating;
            if (_cursor.isNull(_cursorIndexOfCrating)) {
              _tmpCrating = null;
            } else {
              _tmpCrating = _cursor.getInt(_cursorIndexOfCrating);
            }
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Integer _tmpCycles;
            if (_cursor.isNull(_cursorIndexOfCycles)) {
              _tmpCycles = null;
            } else {
              _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
            }
            final Long _tmpDeepCycleDate;
            if (_cursor.isNull(_cursorIndexOfDeepCycleDate)) {
              _tmpDeepCycleDate = null;
            } else {
              _tmpDeepCycleDate = _cursor.getLong(_cursorIndexOfDeepCycleDate);
            }
            final Long _tmpLastFlown;
            if (_cursor.isNull(_cursorIndexOfLastFlown)) {
              _tmpLastFlown = null;
            } else {
              _tmpLastFlown = _cursor.getLong(_cursorIndexOfLastFlown);
            }
            final Integer _tmpDegradation;
            if (_cursor.isNull(_cursorIndexOfDegradation)) {
              _tmpDegradation = null;
            } else {
              _tmpDegradation = _cursor.getInt(_cursorIndexOfDegradation);
            }
            final String _tmpFirmware;
            if (_cursor.isNull(_cursorIndexOfFirmware)) {
              _tmpFirmware = null;
            } else {
              _tmpFirmware = _cursor.getString(_cursorIndexOfFirmware);
            }
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final String _tmpInternalSerialNumber;
            if (_cursor.isNull(_cursorIndexOfInternalSerialNumber)) {
              _tmpInternalSerialNumber = null;
            } else {
              _tmpInternalSerialNumber = _cursor.getString(_cursorIndexOfInternalSerialNumber);
            }
            final Integer _tmpMaxCapacity;
            if (_cursor.isNull(_cursorIndexOfMaxCapacity)) {
              _tmpMaxCapacity = null;
            } else {
              _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
            }
            final Double _tmpMaxVoltage;
            if (_cursor.isNull(_cursorIndexOfMaxVoltage)) {
              _tmpMaxVoltage = null;
            } else {
              _tmpMaxVoltage = _cursor.getDouble(_cursorIndexOfMaxVoltage);
            }
            final Double _tmpMinVoltage;
            if (_cursor.isNull(_cursorIndexOfMinVoltage)) {
              _tmpMinVoltage = null;
            } else {
              _tmpMinVoltage = _cursor.getDouble(_cursorIndexOfMinVoltage);
            }
            final Double _tmpMaxTemp;
            if (_cursor.isNull(_cursorIndexOfMaxTemp)) {
              _tmpMaxTemp = null;
            } else {
              _tmpMaxTemp = _cursor.getDouble(_cursorIndexOfMaxTemp);
            }
            final Double _tmpMinTemp;
            if (_cursor.isNull(_cursorIndexOfMinTemp)) {
              _tmpMinTemp = null;
            } else {
              _tmpMinTemp = _cursor.getDouble(_cursorIndexOfMinTemp);
            }
            final String _tmpManufacturer;
            if (_cursor.isNull(_cursorIndexOfManufacturer)) {
              _tmpManufacturer = null;
            } else {
              _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            // The retired flag uses the same three-state decoding as the other reads, so search
            // results compare equal to entities loaded by getAllBatteries.
            final Boolean _tmpRetired;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRetired)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRetired);
            }
            if (_tmp == null) {
              _tmpRetired = null;
            } else {
              _tmpRetired = _tmp != 0;
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final Long _tmpRecentSelectionTimestamp;
            if (_cursor.isNull(_cursorIndexOfRecentSelectionTimestamp)) {
              _tmpRecentSelectionTimestamp = null;
            } else {
              _tmpRecentSelectionTimestamp = _cursor.getLong(_cursorIndexOfRecentSelectionTimestamp);
            }
            // The result order follows the cursor. The search has no ORDER BY, so callers must not
            // rely on any particular order.
            _item = new BatteryEquipmentEntity(_tmpLocalUUID,_tmpId,_tmpLocalAccountId,_tmpLocalUserId,_tmpAccountId,_tmpUserId,_tmpCapacity,_tmpChargeRemaining,_tmpChemistry,_tmpCrating,_tmpCreatedAt,_tmpCycles,_tmpDeepCycleDate,_tmpLastFlown,_tmpDegradation,_tmpFirmware,_tmpIdentifier,_tmpInternalSerialNumber,_tmpMaxCapacity,_tmpMaxVoltage,_tmpMinVoltage,_tmpMaxTemp,_tmpMinTemp,_tmpManufacturer,_tmpModel,_tmpRetired,_tmpSerialNumber,_tmpSource,_tmpRecentSelectionTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the pooled query are both released, on the success path and on the
          // failure path alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reports that this DAO needs no type converters. The only mapping beyond primitives and
   * strings, Boolean to integer, is done directly in the bind and read code.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
