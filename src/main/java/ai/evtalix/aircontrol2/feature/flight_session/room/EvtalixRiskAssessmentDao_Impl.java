/*
 * Stores and reads risk assessment tasks in risk_assessment_task_entity through Room. Writes go
 * through an upsertion adapter that pairs an INSERT with an UPDATE keyed by id, and both halves
 * bind the same nine columns in the same order. Reads rebuild each row into a
 * RiskAssessmentTaskEntity, turning the integer retired column into a nullable Boolean and the
 * items text back into a list. pagingSource feeds the Paging library with one account's tasks,
 * newest created_at first, and getAssessmentById is a blocking single-row lookup. upsertAll and
 * clearAll are suspend calls that CoroutinesRoom runs inside a database transaction.
 */
package ai.evtalix.aircontrol2.feature.flight_session.room;

import ai.evtalix.aircontrol2.feature.flight_session.room.converters.RiskAssessmentTaskConverter;
import ai.evtalix.aircontrol2.feature.flight_session.room.model.risk_assessment.RiskAssessmentTaskEntity;
import ai.evtalix.aircontrol2.feature.flight_session.room.model.risk_assessment.RiskAssessmentTaskItemEntity;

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
 * Room implementation of EvtalixRiskAssessmentDao over risk_assessment_task_entity. Task items are stored as JSON text through
 * RiskAssessmentTaskConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EvtalixRiskAssessmentDao_Impl implements EvtalixRiskAssessmentDao {
  // Database every statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Tries the insert half first and, when the insert hits a uniqueness conflict, runs the update
  // half for that entity instead, so one call covers both new and existing rows.
  private final EntityUpsertionAdapter<RiskAssessmentTaskEntity> __upsertionAdapterOfRiskAssessmentTaskEntity;

  // One DELETE statement shared across clearAll calls; each use must acquire it and later release
  // it so it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public EvtalixRiskAssessmentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert half of the upsert; the column list here must stay in the same order as the bind
    // indexes below.
    this.__upsertionAdapterOfRiskAssessmentTaskEntity = new EntityUpsertionAdapter<RiskAssessmentTaskEntity>(new EntityInsertionAdapter<RiskAssessmentTaskEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `risk_assessment_task_entity` (`id`,`account_id`,`title`,`original_id`,`version`,`created_at`,`updated_at`,`retired`,`items`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RiskAssessmentTaskEntity entity) {
        // The id getter is bound with no null check, unlike every other column, which can be
        // stored as SQL NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getAccount_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAccount_id());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getOriginal_id() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getOriginal_id());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getVersion());
        }
        if (entity.getCreated_at() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCreated_at());
        }
        if (entity.getUpdated_at() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUpdated_at());
        }
        // Retired is kept as three states: true becomes 1, false becomes 0 and null becomes NULL,
        // so a missing value stays distinct from false.
        final Integer _tmp = entity.getRetired() == null ? null : (entity.getRetired() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final String _tmp_1;
        // A null items list skips the converter and is stored as NULL rather than as an empty JSON
        // array.
        if (entity.getItems() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = RiskAssessmentTaskConverter.INSTANCE.convertRiskAssessmentTaskItemEntityToJsonString(entity.getItems());
        }
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<RiskAssessmentTaskEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Update half of the upsert; it rewrites every column, including id, on the row whose id
        // matches, so the id itself never changes.
        return "UPDATE `risk_assessment_task_entity` SET `id` = ?,`account_id` = ?,`title` = ?,`original_id` = ?,`version` = ?,`created_at` = ?,`updated_at` = ?,`retired` = ?,`items` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RiskAssessmentTaskEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getAccount_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAccount_id());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getOriginal_id() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getOriginal_id());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getVersion());
        }
        if (entity.getCreated_at() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCreated_at());
        }
        if (entity.getUpdated_at() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUpdated_at());
        }
        final Integer _tmp = entity.getRetired() == null ? null : (entity.getRetired() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final String _tmp_1;
        if (entity.getItems() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = RiskAssessmentTaskConverter.INSTANCE.convertRiskAssessmentTaskItemEntityToJsonString(entity.getItems());
        }
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
        // Parameter 10 fills the WHERE clause with the same id bound in parameter 1; if no row has
        // that id, this update changes nothing.
        statement.bindLong(10, entity.getId());
      }
    });
    // Removes every row in the table, whatever its account.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM risk_assessment_task_entity";
        return _query;
      }
    };
  }

  // Rows whose account_id is NULL never equal the bound value, so they are never paged.
  // LimitOffsetPagingSource pages the query with LIMIT and OFFSET and, because it is given the
  // table name, reloads when that table changes.
  @Override
  public PagingSource<Integer, RiskAssessmentTaskEntity> pagingSource(final int accountId) {
    final String _sql = "SELECT * FROM risk_assessment_task_entity WHERE account_id = ? ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    return new LimitOffsetPagingSource<RiskAssessmentTaskEntity>(_statement, __db, "risk_assessment_task_entity") {
      @Override
      @NonNull
      protected List<RiskAssessmentTaskEntity> convertRows(@NonNull final Cursor cursor) {
        // Columns are located by name, so the column order of SELECT * does not matter; a missing
        // column throws instead of reading the wrong field.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(cursor, "account_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfOriginalId = CursorUtil.getColumnIndexOrThrow(cursor, "original_id");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
        final int _cursorIndexOfRetired = CursorUtil.getColumnIndexOrThrow(cursor, "retired");
        final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(cursor, "items");
        // The list is sized to the rows in this page's cursor, so it does not grow while filling.
        final List<RiskAssessmentTaskEntity> _result = new ArrayList<RiskAssessmentTaskEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final RiskAssessmentTaskEntity _item;
          final int _tmpId;
          // The id is read without a NULL check, matching the non-null int passed to the entity
          // constructor.
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final Integer _tmpAccountId;
          if (cursor.isNull(_cursorIndexOfAccountId)) {
            _tmpAccountId = null;
          } else {
            _tmpAccountId = cursor.getInt(_cursorIndexOfAccountId);
          }
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final Integer _tmpOriginalId;
          if (cursor.isNull(_cursorIndexOfOriginalId)) {
            _tmpOriginalId = null;
          } else {
            _tmpOriginalId = cursor.getInt(_cursorIndexOfOriginalId);
          }
          final Integer _tmpVersion;
          if (cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = cursor.getInt(_cursorIndexOfVersion);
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
          final Boolean _tmpRetired;
          final Integer _tmp;
          if (cursor.isNull(_cursorIndexOfRetired)) {
            _tmp = null;
          } else {
            _tmp = cursor.getInt(_cursorIndexOfRetired);
          }
          // Zero maps to false and any other stored number to true; for example a stored 2 reads
          // back as true, and NULL reads back as null.
          _tmpRetired = _tmp == null ? null : _tmp != 0;
          final List<RiskAssessmentTaskItemEntity> _tmpItems;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfItems)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfItems);
          }
          // A NULL items column yields a null list, not an empty one, mirroring how the bind step
          // stores a null list.
          if (_tmp_1 == null) {
            _tmpItems = null;
          } else {
            _tmpItems = RiskAssessmentTaskConverter.INSTANCE.convertStringToRiskAssessmentTaskItemEntity(_tmp_1);
          }
          _item = new RiskAssessmentTaskEntity(_tmpId,_tmpAccountId,_tmpTitle,_tmpOriginalId,_tmpVersion,_tmpCreatedAt,_tmpUpdatedAt,_tmpRetired,_tmpItems);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Runs on the calling thread and returns null when no row has the id. The assertion throws when
  // called from within a suspending Room transaction.
  @Override
  public RiskAssessmentTaskEntity getAssessmentById(final int id) {
    final String _sql = "SELECT * FROM risk_assessment_task_entity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfOriginalId = CursorUtil.getColumnIndexOrThrow(_cursor, "original_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfRetired = CursorUtil.getColumnIndexOrThrow(_cursor, "retired");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final RiskAssessmentTaskEntity _result;
      // Only the first returned row is read; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Integer _tmpOriginalId;
        if (_cursor.isNull(_cursorIndexOfOriginalId)) {
          _tmpOriginalId = null;
        } else {
          _tmpOriginalId = _cursor.getInt(_cursorIndexOfOriginalId);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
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
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRetired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRetired);
        }
        _tmpRetired = _tmp == null ? null : _tmp != 0;
        final List<RiskAssessmentTaskItemEntity> _tmpItems;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfItems);
        }
        if (_tmp_1 == null) {
          _tmpItems = null;
        } else {
          _tmpItems = RiskAssessmentTaskConverter.INSTANCE.convertStringToRiskAssessmentTaskItemEntity(_tmp_1);
        }
        _result = new RiskAssessmentTaskEntity(_tmpId,_tmpAccountId,_tmpTitle,_tmpOriginalId,_tmpVersion,_tmpCreatedAt,_tmpUpdatedAt,_tmpRetired,_tmpItems);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool even if mapping throws, so the
      // statement must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  // CoroutinesRoom runs this as a write, so all entities in the list are upserted in one
  // transaction; if any one fails, nothing is committed. An empty list commits an empty
  // transaction.
  @Override
  public Object upsertAll(final List<RiskAssessmentTaskEntity> riskAssessments, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfRiskAssessmentTaskEntity.upsert(riskAssessments);
          // Marked successful only after every entity is upserted; endTransaction without this
          // mark rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes all tasks for every account in one transaction.
  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction opens and released in the outer
        // finally, so it goes back even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();

        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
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

  // No converters are passed in through Room's type-converter setup; RiskAssessmentTaskConverter
  // is called directly through its INSTANCE.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
