/*
 * Stores and reads saved audio recordings through one RoomDatabase. The insert, delete and three
 * update operations each wrap their work in a Callable. CoroutinesRoom.execute runs that Callable
 * inside an explicit transaction and resumes the caller's Continuation when it finishes. The
 * prepared statements are created once in the constructor and borrowed per call with acquire() and
 * release(). getSavedAudios instead returns a Flow that runs its query again whenever the
 * SavedAudioEntity table changes.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class SavedAudioDao_Impl implements SavedAudioDao {
  /**
   * Every statement and transaction below runs against this database; the Flow also watches its
   * table changes.
   */
  private final RoomDatabase __db;

  /**
   * Binds an entity's eight fields to the INSERT OR REPLACE statement in column order, one
   * placeholder per field.
   */
  private final EntityInsertionAdapter<SavedAudioEntity> __insertionAdapterOfSavedAudioEntity;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and is reused. Every acquire() is paired with
   * release() in a finally, so later calls can borrow the statement again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAudioById;

  private final SharedSQLiteStatement __preparedStmtOfEditRecordName;

  private final SharedSQLiteStatement __preparedStmtOfEditUploadProgress;

  private final SharedSQLiteStatement __preparedStmtOfCancelUploads;

  public SavedAudioDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedAudioEntity = new EntityInsertionAdapter<SavedAudioEntity>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 is turned into NULL so SQLite assigns a new row id; any other id is inserted
        // as given, and a clash with an existing id replaces that row.
        return "INSERT OR REPLACE INTO `SavedAudioEntity` (`id`,`audio_file_path`,`account_id`,`profile_id`,`record_name`,`upload_progress`,`duration`,`size`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final SavedAudioEntity entity) {
        statement.bindLong(1, entity.getId());
        // The nullable columns (path, name, progress) bind NULL when the getter returns null; the
        // primitive columns are bound directly.
        if (entity.getAudioFilePath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAudioFilePath());
        }
        statement.bindLong(3, entity.getAccountId());
        statement.bindLong(4, entity.getProfileId());
        if (entity.getRecordName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRecordName());
        }
        // A null progress stores NULL, the same value cancelUploads writes and the reader maps
        // back to a null Integer.
        if (entity.getUploadProgress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getUploadProgress());
        }
        statement.bindLong(7, entity.getDuration());
        statement.bindLong(8, entity.getSize());
      }
    };
    this.__preparedStmtOfDeleteAudioById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SavedAudioEntity WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfEditRecordName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SavedAudioEntity SET record_name =? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfEditUploadProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SavedAudioEntity SET upload_progress =? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfCancelUploads = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets every non-null progress to NULL in one statement. Rows that are already NULL are
        // not touched, so a second call changes nothing.
        final String _query = "UPDATE SavedAudioEntity SET upload_progress = null WHERE upload_progress is not null";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SavedAudioEntity savedAudioEntity,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room for a transaction context. The explicit begin/end below then makes
    // the insert commit or roll back as one unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSavedAudioEntity.insert(savedAudioEntity);
          // Without this mark, endTransaction rolls back the insert, which is what happens if
          // insert throws.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAudioById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction starts. The outer finally returns the
        // statement to the shared pool even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAudioById.acquire();
        int _argIndex = 1;
        // Deleting an id with no row affects zero rows; that count is ignored, so it is not an
        // error.
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfDeleteAudioById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object editRecordName(final long id, final String recordName,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfEditRecordName.acquire();
        int _argIndex = 1;
        // A null name is written as SQL NULL, which clears the column instead of leaving it
        // unchanged.
        if (recordName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, recordName);
        }
        // Placeholder order follows the SQL: the new value is first and the id second.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfEditRecordName.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object editUploadProgress(final long id, final Integer progress,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfEditUploadProgress.acquire();
        int _argIndex = 1;
        // A null progress clears the column for this row alone. For example, editUploadProgress(7,
        // 40) and then editUploadProgress(7, null) leaves row 7 at NULL.
        if (progress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // The Integer is unboxed and widened to long, the only integer type the statement binds.
          _stmt.bindLong(_argIndex, progress);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfEditUploadProgress.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object cancelUploads(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement has no placeholders, so nothing is bound between acquire and execute.
        final SupportSQLiteStatement _stmt = __preparedStmtOfCancelUploads.acquire();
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
          __preparedStmtOfCancelUploads.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SavedAudioEntity>> getSavedAudios(final int accountId, final int profileId) {
    // Rows come back newest id first. For example, ids 3, 8 and 5 under the same account and
    // profile are returned as 8, 5, 3.
    final String _sql = "SELECT * FROM SavedAudioEntity WHERE account_id = ? AND profile_id = ? ORDER BY id DESC";
    // Built once outside the Callable and reused by every re-run of the Flow, so the account and
    // profile stay fixed for the Flow's lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    // false means each query runs without a transaction. The table name array is what Room
    // observes, so any write to SavedAudioEntity triggers a new query and a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SavedAudioEntity"}, new Callable<List<SavedAudioEntity>>() {
      @Override
      public List<SavedAudioEntity> call() throws Exception {
        // The finally closes the cursor even when a column lookup or row read throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query; a missing column throws rather
          // than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAudioFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_file_path");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "record_name");
          final int _cursorIndexOfUploadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_progress");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          // Sized to the row count up front. With no matching rows the result is an empty list,
          // not null.
          final List<SavedAudioEntity> _result = new ArrayList<SavedAudioEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SavedAudioEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAudioFilePath;
            if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
              _tmpAudioFilePath = null;
            } else {
              _tmpAudioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
            }
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final String _tmpRecordName;
            if (_cursor.isNull(_cursorIndexOfRecordName)) {
              _tmpRecordName = null;
            } else {
              _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
            }
            final Integer _tmpUploadProgress;
            // The isNull check keeps NULL apart from 0, because getInt returns 0 for a NULL
            // column.
            if (_cursor.isNull(_cursorIndexOfUploadProgress)) {
              _tmpUploadProgress = null;
            } else {
              _tmpUploadProgress = _cursor.getInt(_cursorIndexOfUploadProgress);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            // Arguments follow the same column order the insert binds, so a row read back matches
            // the entity that was written.
            _item = new SavedAudioEntity(_tmpId,_tmpAudioFilePath,_tmpAccountId,_tmpProfileId,_tmpRecordName,_tmpUploadProgress,_tmpDuration,_tmpSize);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is released only when this Callable is finalized, not after each run,
        // because every re-run of the Flow reuses it.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: every column maps directly to a String, int, long or Integer.
    return Collections.emptyList();
  }
}
