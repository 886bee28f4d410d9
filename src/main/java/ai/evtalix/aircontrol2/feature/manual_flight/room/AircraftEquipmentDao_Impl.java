/*
 * Stores and reads aircraft equipment rows in a Room-managed SQLite table, always scoped to one
 * local account and user pair, and maps them to and from AircraftEquipmentEntity objects. Each
 * public operation is a suspending call that hands a Callable to CoroutinesRoom.execute, so the
 * database work runs on Room's executors and the result resumes the Continuation. The bulk delete,
 * timestamp update and list upsert each run inside an explicit transaction that is committed only
 * if the statement finishes without throwing. The three queries bind a pooled RoomSQLiteQuery,
 * walk a Cursor and copy each column into a new entity. Insert, update and read all share one
 * 24-column order, and the RemoteIdTypeEntity enum is stored as its constant name through the two
 * private converters at the end.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.room;

import ai.evtalix.aircontrol2.feature.manual_flight.room.model.aircraft.AircraftEquipmentEntity;
import ai.evtalix.aircontrol2.feature.manual_flight.room.model.aircraft.RemoteIdTypeEntity;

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
 * Implements AircraftEquipmentDao against the RoomDatabase given to the constructor. Its only
 * state is that handle and the statement holders built once in the constructor, so every call
 * after construction reuses the same compiled delete, update and upsert machinery.
 */
@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class AircraftEquipmentDao_Impl implements AircraftEquipmentDao {
  // Database handle behind every operation here: it opens and ends transactions, runs the cursors,
  // and backs the shared statements and adapters.
  private final RoomDatabase __db;

  // Holder for the compiled per-account delete; acquire hands out the cached statement, and each
  // use must release it afterwards so that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAircraft;

  // Holder for the compiled timestamp update. Its four placeholders are bound in SQL order:
  // timestamp first, then the account, user and id keys from the WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfSetRecentSelectionTimestamp;

  // Pairs a plain insert adapter with an update adapter keyed on local_uuid. Room's upsert tries
  // the insert for each entity and, when the insert fails with a unique-constraint conflict, runs
  // the update for that entity instead.
  private final EntityUpsertionAdapter<AircraftEquipmentEntity> __upsertionAdapterOfAircraftEquipmentEntity;

  // Builds both shared statements and the upsert adapter once. None of them runs SQL here; each
  // supplies its text through createQuery when Room compiles the statement.
  public AircraftEquipmentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The subclass supplies only the SQL text. The holder compiles it when first acquired and
    // reuses the compiled statement for later calls.
    this.__preparedStmtOfDeleteAllAircraft = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row of one local account and user pair and leaves rows of other pairs
        // untouched. Placeholder 1 takes the account id and placeholder 2 the user id.
        final String _query = "DELETE FROM aircraft_equipment_entity WHERE local_account_id = ? AND local_user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetRecentSelectionTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes only the row that matches all three keys. If no row matches, nothing is updated
        // and no error is raised, because the caller below discards the affected-row count.
        final String _query = "UPDATE aircraft_equipment_entity SET recent_selection_timestamp = ? WHERE local_account_id = ? AND local_user_id = ? AND id = ?";
        return _query;
      }
    };
    // The insert half binds all 24 columns. The update half binds the same 24 and adds local_uuid
    // again as the key, so both halves must follow one column order.
    this.__upsertionAdapterOfAircraftEquipmentEntity = new EntityUpsertionAdapter<AircraftEquipmentEntity>(new EntityInsertionAdapter<AircraftEquipmentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes placeholder positions 1 to 24 used by bind below. Adding or
        // moving a column means changing this list, every bind index, the UPDATE list and the read
        // mapping together. The insert has no conflict clause, so a duplicate key raises the
        // constraint error that the upsert path catches.
        return "INSERT INTO `aircraft_equipment_entity` (`local_uuid`,`id`,`local_account_id`,`local_user_id`,`account_id`,`user_id`,`identifier`,`airworthy`,`faa_drone_id`,`manufacturer`,`model`,`aircraft_type`,`registration_expiration`,`serial_number`,`internal_serial_number`,`weight_in_grams`,`firmware_version`,`created_at`,`updated_at`,`retired`,`remote_id`,`remote_id_type`,`remote_id_registered`,`recent_selection_timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes the entity into placeholders 1 to 24 in column order. Nullable fields bind SQL NULL
      // when absent. id, localAccountId and localUserId are primitives and always bind a number.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AircraftEquipmentEntity entity) {
        // local_uuid is the key the update adapter matches on, so the value bound here is the one
        // a later upsert of the same entity will find.
        if (entity.getLocalUUID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLocalUUID());
        }
        // These three keys bind without null checks. Together, the local account, local user and
        // id are the triple that setRecentSelectionTimestamp uses to address a row.
        statement.bindLong(2, entity.getId());
        statement.bindLong(3, entity.getLocalAccountId());
        statement.bindLong(4, entity.getLocalUserId());
        // accountId and userId are nullable and separate from the local account and user ids bound
        // at 3 and 4. Every query in this class filters only on the local pair.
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
        if (entity.getIdentifier() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIdentifier());
        }
        // Booleans are stored as integers: true becomes 1, false becomes 0, and null stays NULL,
        // so all three states survive a round trip. The same encoding is used for retired at 20
        // and remote_id_registered at 23.
        final Integer _tmp;
        if (entity.getAirworthy() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getAirworthy() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        if (entity.getFaaDroneId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFaaDroneId());
        }
        if (entity.getManufacturer() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getManufacturer());
        }
        if (entity.getModel() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getModel());
        }
        if (entity.getAircraftType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAircraftType());
        }
        // registration_expiration, created_at and updated_at are nullable Longs bound as 64-bit
        // integers. Reads restore them with getLong, so no precision is lost.
        if (entity.getRegistrationExpiration() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getRegistrationExpiration());
        }
        if (entity.getSerialNumber() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSerialNumber());
        }
        if (entity.getInternalSerialNumber() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getInternalSerialNumber());
        }
        // weight_in_grams is an Integer on the entity and is bound through bindLong, which widens
        // it. Reads narrow it back with getInt.
        if (entity.getWeightInGrams() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getWeightInGrams());
        }
        if (entity.getFirmwareVersion() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFirmwareVersion());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getUpdatedAt());
        }
        final Integer _tmp_1;
        if (entity.getRetired() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getRetired() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_1);
        }
        if (entity.getRemoteId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getRemoteId());
        }
        // remote_id_type is stored as the enum constant's name; for example, DRONE is written as
        // the text DRONE. Reads reverse this through the string-to-enum converter, so the two
        // switches must list the same names.
        if (entity.getRemoteIdType() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, __RemoteIdTypeEntity_enumToString(entity.getRemoteIdType()));
        }
        final Integer _tmp_2;
        if (entity.getRemoteIdRegistered() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getRemoteIdRegistered() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_2);
        }
        // Leaving this NULL keeps the aircraft out of getRecentlySelectedAircraft, which selects
        // only rows whose timestamp is not null.
        if (entity.getRecentSelectionTimestamp() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getRecentSelectionTimestamp());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<AircraftEquipmentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Overwrites every column, local_uuid included with the same value, in the row whose
        // local_uuid equals placeholder 25. An entity with a null local_uuid matches no row,
        // because an equality test against NULL is never true.
        return "UPDATE `aircraft_equipment_entity` SET `local_uuid` = ?,`id` = ?,`local_account_id` = ?,`local_user_id` = ?,`account_id` = ?,`user_id` = ?,`identifier` = ?,`airworthy` = ?,`faa_drone_id` = ?,`manufacturer` = ?,`model` = ?,`aircraft_type` = ?,`registration_expiration` = ?,`serial_number` = ?,`internal_serial_number` = ?,`weight_in_grams` = ?,`firmware_version` = ?,`created_at` = ?,`updated_at` = ?,`retired` = ?,`remote_id` = ?,`remote_id_type` = ?,`remote_id_registered` = ?,`recent_selection_timestamp` = ? WHERE `local_uuid` = ?";
      }

      // Binds placeholders 1 to 24 exactly as the insert binding does, then adds the WHERE key as
      // placeholder 25.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AircraftEquipmentEntity entity) {
        if (entity.getLocalUUID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLocalUUID());
        }
        // Positions 2 to 24 must stay aligned with the SET list above, which names the columns in
        // the same order as the insert.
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
        if (entity.getIdentifier() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIdentifier());
        }
        final Integer _tmp;
        if (entity.getAirworthy() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getAirworthy() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        if (entity.getFaaDroneId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFaaDroneId());
        }
        if (entity.getManufacturer() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getManufacturer());
        }
        if (entity.getModel() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getModel());
        }
        if (entity.getAircraftType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAircraftType());
        }
        if (entity.getRegistrationExpiration() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getRegistrationExpiration());
        }
        if (entity.getSerialNumber() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSerialNumber());
        }
        if (entity.getInternalSerialNumber() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getInternalSerialNumber());
        }
        if (entity.getWeightInGrams() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getWeightInGrams());
        }
        if (entity.getFirmwareVersion() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFirmwareVersion());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getUpdatedAt());
        }
        final Integer _tmp_1;
        if (entity.getRetired() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getRetired() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_1);
        }
        if (entity.getRemoteId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getRemoteId());
        }
        if (entity.getRemoteIdType() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, __RemoteIdTypeEntity_enumToString(entity.getRemoteIdType()));
        }
        final Integer _tmp_2;
        if (entity.getRemoteIdRegistered() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getRemoteIdRegistered() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_2);
        }
        if (entity.getRecentSelectionTimestamp() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getRecentSelectionTimestamp());
        }
        // Placeholder 25 repeats local_uuid for the WHERE clause. If it were not bound, SQLite
        // would treat it as NULL and the update would change no row.
        if (entity.getLocalUUID() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getLocalUUID());
        }
      }
    });
  }

  // Suspends until the account and user's rows are deleted. The true flag makes CoroutinesRoom run
  // the Callable on Room's transaction executor.
  @Override
  public Object deleteAllAircraft(final int localAccountId, final int localUserId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is taken before binding and returned in the outer finally, so it
        // goes back to its holder even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAircraft.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localAccountId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, localUserId);
        try {
          // The commit depends on setTransactionSuccessful being reached before endTransaction. If
          // executeUpdateDelete throws, that flag is never set and endTransaction rolls the delete
          // back.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // The affected-row count is not returned. Callers learn only that the call finished,
            // and deleting zero rows is not treated as an error.
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllAircraft.release(_stmt);
        }
      }
    }, $completion);
  }

  // Marks one aircraft as selected at the given time, which changes its place in the recently
  // selected list. The timestamp is stored exactly as passed, with no unit conversion.
  @Override
  public Object setRecentSelectionTimestamp(final int localAccountId, final int localUserId,
      final int aircraftId, final long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetRecentSelectionTimestamp.acquire();
        int _argIndex = 1;
        // Bind order follows the placeholder order in the SQL, not the parameter list, so
        // timestamp goes to 1 because SET comes before WHERE. For example, account 7, user 3,
        // aircraft 42 and timestamp 1000 bind as 1000, 7, 3, 42.
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, localAccountId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, localUserId);
        _argIndex = 4;
        // aircraftId is matched against the id column, not local_uuid, so the row is found by the
        // account, user and id triple.
        _stmt.bindLong(_argIndex, aircraftId);
        try {
          // As in deleteAllAircraft, the update commits only if executeUpdateDelete returns
          // normally; otherwise endTransaction rolls it back.
          __db.beginTransaction();
          try {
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

  // Writes the whole list in one transaction. Each entity is inserted or, on a unique conflict,
  // updated by local_uuid. If any entity fails for another reason, the transaction is never marked
  // successful and none of the list is kept.
  @Override
  public Object upsertAll(final List<AircraftEquipmentEntity> aircraft,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty list runs no statement but still opens and commits an empty transaction.
          __upsertionAdapterOfAircraftEquipmentEntity.upsert(aircraft);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns every row of the account and user pair, in whatever order SQLite produces, since the
  // query has no ORDER BY. A pair with no rows yields an empty list, not null.
  @Override
  public Object getAllAircraft(final int localAccountId, final int localUserId,
      final Continuation<? super List<AircraftEquipmentEntity>> $completion) {
    final String _sql = "SELECT * FROM aircraft_equipment_entity WHERE local_account_id = ? AND local_user_id = ?";
    // acquire takes a pooled query object sized for two arguments. It is released in the inner
    // finally once the cursor is closed, so it must not be used after the Callable ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localAccountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, localUserId);
    // The cancellation signal lets a cancelled coroutine abort the running query. The false flag
    // marks this as a read that runs without a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AircraftEquipmentEntity>>() {
      @Override
      @NonNull
      public List<AircraftEquipmentEntity> call() throws Exception {
        // The false argument means the cursor is not copied into memory first. Rows are read
        // straight from it, so it must be closed, which the finally below does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name, before the row loop. A missing column
          // throws here, before any row is read, and the column order of SELECT * does not matter.
          final int _cursorIndexOfLocalUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "local_uuid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_account_id");
          final int _cursorIndexOfLocalUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_user_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfAirworthy = CursorUtil.getColumnIndexOrThrow(_cursor, "airworthy");
          final int _cursorIndexOfFaaDroneId = CursorUtil.getColumnIndexOrThrow(_cursor, "faa_drone_id");
          final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfAircraftType = CursorUtil.getColumnIndexOrThrow(_cursor, "aircraft_type");
          final int _cursorIndexOfRegistrationExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_expiration");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfInternalSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_serial_number");
          final int _cursorIndexOfWeightInGrams = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_in_grams");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfRetired = CursorUtil.getColumnIndexOrThrow(_cursor, "retired");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfRemoteIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id_type");
          final int _cursorIndexOfRemoteIdRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id_registered");
          final int _cursorIndexOfRecentSelectionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_selection_timestamp");
          // The capacity is set to the row count, so the list does not need to grow during the
          // loop.
          final List<AircraftEquipmentEntity> _result = new ArrayList<AircraftEquipmentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AircraftEquipmentEntity _item;
            final String _tmpLocalUUID;
            if (_cursor.isNull(_cursorIndexOfLocalUUID)) {
              _tmpLocalUUID = null;
            } else {
              _tmpLocalUUID = _cursor.getString(_cursorIndexOfLocalUUID);
            }
            final int _tmpId;
            // id and the two local keys are read without a null check, because the entity
            // constructor takes them as primitive ints.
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
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            // Reverses the integer boolean encoding: NULL stays null, 0 becomes false, and any
            // other value becomes true, so a stored 2 also reads as true.
            final Boolean _tmpAirworthy;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAirworthy)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAirworthy);
            }
            if (_tmp == null) {
              _tmpAirworthy = null;
            } else {
              _tmpAirworthy = _tmp != 0;
            }
            final String _tmpFaaDroneId;
            if (_cursor.isNull(_cursorIndexOfFaaDroneId)) {
              _tmpFaaDroneId = null;
            } else {
              _tmpFaaDroneId = _cursor.getString(_cursorIndexOfFaaDroneId);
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
            final String _tmpAircraftType;
            if (_cursor.isNull(_cursorIndexOfAircraftType)) {
              _tmpAircraftType = null;
            } else {
              _tmpAircraftType = _cursor.getString(_cursorIndexOfAircraftType);
            }
            final Long _tmpRegistrationExpiration;
            if (_cursor.isNull(_cursorIndexOfRegistrationExpiration)) {
              _tmpRegistrationExpiration = null;
            } else {
              _tmpRegistrationExpiration = _cursor.getLong(_cursorIndexOfRegistrationExpiration);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpInternalSerialNumber;
            if (_cursor.isNull(_cursorIndexOfInternalSerialNumber)) {
              _tmpInternalSerialNumber = null;
            } else {
              _tmpInternalSerialNumber = _cursor.getString(_cursorIndexOfInternalSerialNumber);
            }
            final Integer _tmpWeightInGrams;
            if (_cursor.isNull(_cursorIndexOfWeightInGrams)) {
              _tmpWeightInGrams = null;
            } else {
              _tmpWeightInGrams = _cursor.getInt(_cursorIndexOfWeightInGrams);
            }
            final String _tmpFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmpFirmwareVersion = null;
            } else {
              _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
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
            final Boolean _tmpRetired;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRetired)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRetired);
            }
            if (_tmp_1 == null) {
              _tmpRetired = null;
            } else {
              _tmpRetired = _tmp_1 != 0;
            }
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            // A non-NULL remote_id_type goes through the name-based converter, which throws
            // IllegalArgumentException for text outside its five names. That exception leaves the
            // Callable and fails the whole read, not just one row.
            final RemoteIdTypeEntity _tmpRemoteIdType;
            if (_cursor.isNull(_cursorIndexOfRemoteIdType)) {
              _tmpRemoteIdType = null;
            } else {
              _tmpRemoteIdType = __RemoteIdTypeEntity_stringToEnum(_cursor.getString(_cursorIndexOfRemoteIdType));
            }
            final Boolean _tmpRemoteIdRegistered;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRemoteIdRegistered)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRemoteIdRegistered);
            }
            if (_tmp_2 == null) {
              _tmpRemoteIdRegistered = null;
            } else {
              _tmpRemoteIdRegistered = _tmp_2 != 0;
            }
            final Long _tmpRecentSelectionTimestamp;
            if (_cursor.isNull(_cursorIndexOfRecentSelectionTimestamp)) {
              _tmpRecentSelectionTimestamp = null;
            } else {
              _tmpRecentSelectionTimestamp = _cursor.getLong(_cursorIndexOfRecentSelectionTimestamp);
            }
            // The argument order matches the entity's 24 constructor parameters and the insert
            // column list. Swapping two arguments of the same type would still compile, but it
            // would put values into the wrong fields.
            _item = new AircraftEquipmentEntity(_tmpLocalUUID,_tmpId,_tmpLocalAccountId,_tmpLocalUserId,_tmpAccountId,_tmpUserId,_tmpIdentifier,_tmpAirworthy,_tmpFaaDroneId,_tmpManufacturer,_tmpModel,_tmpAircraftType,_tmpRegistrationExpiration,_tmpSerialNumber,_tmpInternalSerialNumber,_tmpWeightInGrams,_tmpFirmwareVersion,_tmpCreatedAt,_tmpUpdatedAt,_tmpRetired,_tmpRemoteId,_tmpRemoteIdType,_tmpRemoteIdRegistered,_tmpRecentSelectionTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query run whether the mapping succeeds or throws,
          // and the release returns the query object to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the pair's aircraft that have a selection timestamp, newest first, up to limit rows.
  // For example, timestamps 300, null, 100 and 200 with limit 2 give the rows stamped 300 and 200;
  // the null row is excluded before sorting.
  @Override
  public Object getRecentlySelectedAircraft(final int localAccountId, final int localUserId,
      final int limit, final Continuation<? super List<AircraftEquipmentEntity>> $completion) {
    final String _sql = "SELECT * FROM aircraft_equipment_entity WHERE local_account_id = ? AND local_user_id = ? AND recent_selection_timestamp is not null ORDER BY recent_selection_timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localAccountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, localUserId);
    _argIndex = 3;
    // limit is bound as a number into LIMIT ?. In SQLite a limit of 0 returns no rows and a
    // negative limit removes the cap.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AircraftEquipmentEntity>>() {
      @Override
      @NonNull
      public List<AircraftEquipmentEntity> call() throws Exception {
        // Uses the same uncopied-cursor read as getAllAircraft; the three bound arguments were
        // fixed before the Callable was built.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Uses the same by-name lookup as the other reads. The names must match the entity
          // columns that the constructor call below consumes.
          final int _cursorIndexOfLocalUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "local_uuid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_account_id");
          final int _cursorIndexOfLocalUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_user_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfAirworthy = CursorUtil.getColumnIndexOrThrow(_cursor, "airworthy");
          final int _cursorIndexOfFaaDroneId = CursorUtil.getColumnIndexOrThrow(_cursor, "faa_drone_id");
          final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfAircraftType = CursorUtil.getColumnIndexOrThrow(_cursor, "aircraft_type");
          final int _cursorIndexOfRegistrationExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_expiration");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfInternalSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_serial_number");
          final int _cursorIndexOfWeightInGrams = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_in_grams");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfRetired = CursorUtil.getColumnIndexOrThrow(_cursor, "retired");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfRemoteIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id_type");
          final int _cursorIndexOfRemoteIdRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id_registered");
          final int _cursorIndexOfRecentSelectionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_selection_timestamp");
          final List<AircraftEquipmentEntity> _result = new ArrayList<AircraftEquipmentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AircraftEquipmentEntity _item;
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
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            // Same three-state boolean decoding as getAllAircraft; only 0 reads as false.
            final Boolean _tmpAirworthy;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAirworthy)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAirworthy);
            }
            if (_tmp == null) {
              _tmpAirworthy = null;
            } else {
              _tmpAirworthy = _tmp != 0;
            }
            final String _tmpFaaDroneId;
            if (_cursor.isNull(_cursorIndexOfFaaDroneId)) {
              _tmpFaaDroneId = null;
            } else {
              _tmpFaaDroneId = _cursor.getString(_cursorIndexOfFaaDroneId);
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
            final String _tmpAircraftType;
            if (_cursor.isNull(_cursorIndexOfAircraftType)) {
              _tmpAircraftType = null;
            } else {
              _tmpAircraftType = _cursor.getString(_cursorIndexOfAircraftType);
            }
            final Long _tmpRegistrationExpiration;
            if (_cursor.isNull(_cursorIndexOfRegistrationExpiration)) {
              _tmpRegistrationExpiration = null;
            } else {
              _tmpRegistrationExpiration = _cursor.getLong(_cursorIndexOfRegistrationExpiration);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpInternalSerialNumber;
            if (_cursor.isNull(_cursorIndexOfInternalSerialNumber)) {
              _tmpInternalSerialNumber = null;
            } else {
              _tmpInternalSerialNumber = _cursor.getString(_cursorIndexOfInternalSerialNumber);
            }
            final Integer _tmpWeightInGrams;
            if (_cursor.isNull(_cursorIndexOfWeightInGrams)) {
              _tmpWeightInGrams = null;
            } else {
              _tmpWeightInGrams = _cursor.getInt(_cursorIndexOfWeightInGrams);
            }
            final String _tmpFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmpFirmwareVersion = null;
            } else {
              _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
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
            final Boolean _tmpRetired;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRetired)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRetired);
            }
            if (_tmp_1 == null) {
              _tmpRetired = null;
            } else {
              _tmpRetired = _tmp_1 != 0;
            }
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final RemoteIdTypeEntity _tmpRemoteIdType;
            if (_cursor.isNull(_cursorIndexOfRemoteIdType)) {
              _tmpRemoteIdType = null;
            } else {
              _tmpRemoteIdType = __RemoteIdTypeEntity_stringToEnum(_cursor.getString(_cursorIndexOfRemoteIdType));
            }
            final Boolean _tmpRemoteIdRegistered;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRemoteIdRegistered)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRemoteIdRegistered);
            }
            if (_tmp_2 == null) {
              _tmpRemoteIdRegistered = null;
            } else {
              _tmpRemoteIdRegistered = _tmp_2 != 0;
            }
            // The WHERE filter excludes NULL timestamps, so in this query the null branch is not
            // taken for this column.
            final Long _tmpRecentSelectionTimestamp;
            if (_cursor.isNull(_cursorIndexOfRecentSelectionTimestamp)) {
              _tmpRecentSelectionTimestamp = null;
            } else {
              _tmpRecentSelectionTimestamp = _cursor.getLong(_cursorIndexOfRecentSelectionTimestamp);
            }
            _item = new AircraftEquipmentEntity(_tmpLocalUUID,_tmpId,_tmpLocalAccountId,_tmpLocalUserId,_tmpAccountId,_tmpUserId,_tmpIdentifier,_tmpAirworthy,_tmpFaaDroneId,_tmpManufacturer,_tmpModel,_tmpAircraftType,_tmpRegistrationExpiration,_tmpSerialNumber,_tmpInternalSerialNumber,_tmpWeightInGrams,_tmpFirmwareVersion,_tmpCreatedAt,_tmpUpdatedAt,_tmpRetired,_tmpRemoteId,_tmpRemoteIdType,_tmpRemoteIdRegistered,_tmpRecentSelectionTimestamp);
            _result.add(_item);
          }
          // Rows arrive already sorted by the query, and the loop appends them in cursor order, so
          // the list stays newest first.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds the pair's aircraft whose identifier or model contains query as a substring. The same
  // text is bound twice, once for each LIKE test.
  @Override
  public Object searchAircraft(final int localAccountId, final int localUserId,
      final String query, final Continuation<? super List<AircraftEquipmentEntity>> $completion) {
    // The pattern is built inside SQL by wrapping the argument in percent signs; for example,
    // query X8 becomes %X8% and matches an identifier of AX80. SQLite LIKE ignores ASCII letter
    // case by default, and a percent sign or underscore inside query acts as a wildcard. An empty
    // query matches any row whose identifier or model is not NULL.
    final String _sql = "SELECT * FROM aircraft_equipment_entity WHERE  local_account_id = ? AND local_user_id = ? AND (identifier LIKE '%' || ? || '%' OR  model LIKE '%' || ? || '%')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localAccountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, localUserId);
    _argIndex = 3;
    // A null query binds NULL. Concatenating NULL yields NULL, so both LIKE tests give NULL and
    // the search returns an empty list rather than every row.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Placeholder 4 repeats the value because each ? in the SQL is a separate parameter. If it
    // were left unbound, SQLite would treat it as NULL and the model test would never match.
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AircraftEquipmentEntity>>() {
      @Override
      @NonNull
      public List<AircraftEquipmentEntity> call() throws Exception {
        // Like the other reads, this runs outside a transaction, and the cancellation signal ties
        // the query to the caller's coroutine.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "local_uuid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_account_id");
          final int _cursorIndexOfLocalUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_user_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfAirworthy = CursorUtil.getColumnIndexOrThrow(_cursor, "airworthy");
          final int _cursorIndexOfFaaDroneId = CursorUtil.getColumnIndexOrThrow(_cursor, "faa_drone_id");
          final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfAircraftType = CursorUtil.getColumnIndexOrThrow(_cursor, "aircraft_type");
          final int _cursorIndexOfRegistrationExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_expiration");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfInternalSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_serial_number");
          final int _cursorIndexOfWeightInGrams = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_in_grams");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfRetired = CursorUtil.getColumnIndexOrThrow(_cursor, "retired");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfRemoteIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id_type");
          final int _cursorIndexOfRemoteIdRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id_registered");
          final int _cursorIndexOfRecentSelectionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_selection_timestamp");
          final List<AircraftEquipmentEntity> _result = new ArrayList<AircraftEquipmentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AircraftEquipmentEntity _item;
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
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final Boolean _tmpAirworthy;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAirworthy)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAirworthy);
            }
            if (_tmp == null) {
              _tmpAirworthy = null;
            } else {
              _tmpAirworthy = _tmp != 0;
            }
            final String _tmpFaaDroneId;
            if (_cursor.isNull(_cursorIndexOfFaaDroneId)) {
              _tmpFaaDroneId = null;
            } else {
              _tmpFaaDroneId = _cursor.getString(_cursorIndexOfFaaDroneId);
            }
            final String _tmpManufacturer;
            if (_cursor.isNull(_cursorIndexOfManufacturer)) {
              _tmpManufacturer = null;
            } else {
              _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
            }
            // A row can match through its identifier while its model is NULL, or the other way
            // round, so both are mapped as ordinary nullable text.
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpAircraftType;
            if (_cursor.isNull(_cursorIndexOfAircraftType)) {
              _tmpAircraftType = null;
            } else {
              _tmpAircraftType = _cursor.getString(_cursorIndexOfAircraftType);
            }
            final Long _tmpRegistrationExpiration;
            if (_cursor.isNull(_cursorIndexOfRegistrationExpiration)) {
              _tmpRegistrationExpiration = null;
            } else {
              _tmpRegistrationExpiration = _cursor.getLong(_cursorIndexOfRegistrationExpiration);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpInternalSerialNumber;
            if (_cursor.isNull(_cursorIndexOfInternalSerialNumber)) {
              _tmpInternalSerialNumber = null;
            } else {
              _tmpInternalSerialNumber = _cursor.getString(_cursorIndexOfInternalSerialNumber);
            }
            final Integer _tmpWeightInGrams;
            if (_cursor.isNull(_cursorIndexOfWeightInGrams)) {
              _tmpWeightInGrams = null;
            } else {
              _tmpWeightInGrams = _cursor.getInt(_cursorIndexOfWeightInGrams);
            }
            final String _tmpFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmpFirmwareVersion = null;
            } else {
              _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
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
            final Boolean _tmpRetired;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRetired)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRetired);
            }
            if (_tmp_1 == null) {
              _tmpRetired = null;
            } else {
              _tmpRetired = _tmp_1 != 0;
            }
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final RemoteIdTypeEntity _tmpRemoteIdType;
            if (_cursor.isNull(_cursorIndexOfRemoteIdType)) {
              _tmpRemoteIdType = null;
            } else {
              // An unrecognised remote_id_type text throws here and fails the whole search, as it
              // does in the other two reads.
              _tmpRemoteIdType = __RemoteIdTypeEntity_stringToEnum(_cursor.getString(_cursorIndexOfRemoteIdType));
            }
            final Boolean _tmpRemoteIdRegistered;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRemoteIdRegistered)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRemoteIdRegistered);
            }
            if (_tmp_2 == null) {
              _tmpRemoteIdRegistered = null;
            } else {
              _tmpRemoteIdRegistered = _tmp_2 != 0;
            }
            final Long _tmpRecentSelectionTimestamp;
            if (_cursor.isNull(_cursorIndexOfRecentSelectionTimestamp)) {
              _tmpRecentSelectionTimestamp = null;
            } else {
              _tmpRecentSelectionTimestamp = _cursor.getLong(_cursorIndexOfRecentSelectionTimestamp);
            }
            _item = new AircraftEquipmentEntity(_tmpLocalUUID,_tmpId,_tmpLocalAccountId,_tmpLocalUserId,_tmpAccountId,_tmpUserId,_tmpIdentifier,_tmpAirworthy,_tmpFaaDroneId,_tmpManufacturer,_tmpModel,_tmpAircraftType,_tmpRegistrationExpiration,_tmpSerialNumber,_tmpInternalSerialNumber,_tmpWeightInGrams,_tmpFirmwareVersion,_tmpCreatedAt,_tmpUpdatedAt,_tmpRetired,_tmpRemoteId,_tmpRemoteIdType,_tmpRemoteIdRegistered,_tmpRecentSelectionTimestamp);
            _result.add(_item);
          }
          // The search has no ORDER BY, so the order of matches is not specified.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports that this DAO needs no external type converters, because booleans and the enum are
  // converted inline in this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each RemoteIdTypeEntity constant to its exact name, which is the text stored in
  // remote_id_type. The default branch throws for any constant not listed, so a new enum constant
  // also needs a case here or binding that entity fails.
  private String __RemoteIdTypeEntity_enumToString(@NonNull final RemoteIdTypeEntity _value) {
    switch (_value) {
      case UNKNOWN: return "UNKNOWN";
      case FRIA: return "FRIA";
      case DRONE: return "DRONE";
      case MODULE: return "MODULE";
      case ALL: return "ALL";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses the method above. Java's String switch uses exact, case-sensitive equality, so stored
  // text such as drone throws IllegalArgumentException instead of mapping to DRONE. Callers check
  // isNull first, because switching on a null String throws NullPointerException.
  private RemoteIdTypeEntity __RemoteIdTypeEntity_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "UNKNOWN": return RemoteIdTypeEntity.UNKNOWN;
      case "FRIA": return RemoteIdTypeEntity.FRIA;
      case "DRONE": return RemoteIdTypeEntity.DRONE;
      case "MODULE": return RemoteIdTypeEntity.MODULE;
      case "ALL": return RemoteIdTypeEntity.ALL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
