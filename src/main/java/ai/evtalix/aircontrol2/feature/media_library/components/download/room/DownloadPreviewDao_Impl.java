/*
 * Stores rows of download_preview and reads them back, as a blocking lookup by ids, as a paged
 * source, and through blocking or suspending writes. The constructor builds one insert-or-update
 * adapter and two reusable delete statements, all bound to the same RoomDatabase, and every method
 * goes through that database. Each write runs in its own transaction, so a failure rolls back that
 * call only. The id lookup and each page of the paging source read rows into DownloadPreviewEntity
 * column by column in the same way, turning NULL in file_path, file_name or video_duration into
 * null.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.download.room;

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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of DownloadPreviewDao over download_preview.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadPreviewDao_Impl implements DownloadPreviewDao {
  // Database used by every query and transaction here; the adapters and shared statements are
  // built on it too.
  private final RoomDatabase __db;

  // Writes each entity by trying the insert first and, when that insert fails on a unique
  // constraint, running the update keyed by id, so a record already stored under its id is
  // overwritten rather than added twice.
  private final EntityUpsertionAdapter<DownloadPreviewEntity> __upsertionAdapterOfDownloadPreviewEntity;

  // Compiled once and handed out by acquire; release gives it back so the next call can reuse it
  // instead of compiling again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDownloadByPath;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public DownloadPreviewDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfDownloadPreviewEntity = new EntityUpsertionAdapter<DownloadPreviewEntity>(new EntityInsertionAdapter<DownloadPreviewEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Six placeholders in column order, which bind fills from the entity starting with id at
        // index 1.
        return "INSERT INTO `download_preview` (`id`,`file_path`,`file_name`,`created_at`,`start_of_day_timestamp`,`video_duration`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DownloadPreviewEntity entity) {
        statement.bindLong(1, entity.getId());
        // A null path is bound as SQL NULL rather than as a string; file_name below follows the
        // same rule.
        if (entity.getFilePath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFilePath());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFileName());
        }
        statement.bindLong(4, entity.getCreatedAt());
        statement.bindLong(5, entity.getStartOfDayTimestamp());
        // video_duration is nullable: a null duration is stored as NULL, any other value as a
        // long.
        if (entity.getVideoDuration() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getVideoDuration());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<DownloadPreviewEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE id is parameter 7, so the update rewrites the row with that id and sets id to
        // the value it already has.
        return "UPDATE `download_preview` SET `id` = ?,`file_path` = ?,`file_name` = ?,`created_at` = ?,`start_of_day_timestamp` = ?,`video_duration` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DownloadPreviewEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getFilePath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFilePath());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFileName());
        }
        statement.bindLong(4, entity.getCreatedAt());
        statement.bindLong(5, entity.getStartOfDayTimestamp());
        if (entity.getVideoDuration() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getVideoDuration());
        }
        // Same id as parameter 1, which ties the update to the row whose insert just hit the
        // conflict.
        statement.bindLong(7, entity.getId());
      }
    });
    this.__preparedStmtOfDeleteDownloadByPath = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Equality with a bound NULL is never true, so a null path deletes no row.
        final String _query = "DELETE FROM download_preview WHERE file_path = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row in the table; clearAll runs it.
        final String _query = "DELETE FROM download_preview";
        return _query;
      }
    };
  }

  // Builds an IN list with one placeholder per id, then maps each matching row. For ids [3, 7] the
  // SQL is "SELECT * FROM download_preview WHERE id in (?,?)" with 3 bound at index 1 and 7 at
  // index 2; a repeated id still returns its row once. There is no ORDER BY, so the rows need not
  // follow the order of ids.
  @Override
  public List<DownloadPreviewEntity> selectDownloadsByIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM download_preview WHERE id in (");
    final int _inputSize = ids.size();
    // An empty list appends no placeholder, giving "in ()" with zero arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null id is bound as NULL, which an IN test never matches.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Throws when the calling thread is running a suspending Room transaction, so this blocking
    // method must be called outside one.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column's index is looked up once by name before the loop; a missing column throws
      // here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfStartOfDayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_of_day_timestamp");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
      // Sized from the row count so the list does not grow while it fills.
      final List<DownloadPreviewEntity> _result = new ArrayList<DownloadPreviewEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadPreviewEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpStartOfDayTimestamp;
        _tmpStartOfDayTimestamp = _cursor.getLong(_cursorIndexOfStartOfDayTimestamp);
        final Long _tmpVideoDuration;
        if (_cursor.isNull(_cursorIndexOfVideoDuration)) {
          _tmpVideoDuration = null;
        } else {
          _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
        }
        _item = new DownloadPreviewEntity(_tmpId,_tmpFilePath,_tmpFileName,_tmpCreatedAt,_tmpStartOfDayTimestamp,_tmpVideoDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a read throws; release hands the query object back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Pages through every row using LIMIT and OFFSET on this query. The source watches
  // download_preview, so upsertAll, deleteDownloadByPath and clearAll make it invalid and the
  // pager loads a new one. With no ORDER BY, page boundaries follow whatever order SQLite returns.
  @Override
  public PagingSource<Integer, DownloadPreviewEntity> getDownloads() {
    final String _sql = "SELECT * FROM download_preview";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<DownloadPreviewEntity>(_statement, __db, "download_preview") {
      @Override
      @NonNull
      protected List<DownloadPreviewEntity> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        final int _cursorIndexOfStartOfDayTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "start_of_day_timestamp");
        final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(cursor, "video_duration");
        final List<DownloadPreviewEntity> _result = new ArrayList<DownloadPreviewEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final DownloadPreviewEntity _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final String _tmpFilePath;
          if (cursor.isNull(_cursorIndexOfFilePath)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = cursor.getString(_cursorIndexOfFilePath);
          }
          final String _tmpFileName;
          if (cursor.isNull(_cursorIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = cursor.getString(_cursorIndexOfFileName);
          }
          final long _tmpCreatedAt;
          _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
          final long _tmpStartOfDayTimestamp;
          _tmpStartOfDayTimestamp = cursor.getLong(_cursorIndexOfStartOfDayTimestamp);
          final Long _tmpVideoDuration;
          if (cursor.isNull(_cursorIndexOfVideoDuration)) {
            _tmpVideoDuration = null;
          } else {
            _tmpVideoDuration = cursor.getLong(_cursorIndexOfVideoDuration);
          }
          _item = new DownloadPreviewEntity(_tmpId,_tmpFilePath,_tmpFileName,_tmpCreatedAt,_tmpStartOfDayTimestamp,_tmpVideoDuration);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Blocking delete of every row whose file_path equals path, inside its own transaction.
  @Override
  public void deleteDownloadByPath(final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownloadByPath.acquire();
    int _argIndex = 1;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    try {
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the delete back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released after the transaction ends, whether it committed or rolled back.
      __preparedStmtOfDeleteDownloadByPath.release(_stmt);
    }
  }

  // Suspending upsert of the whole list in one transaction: if any record throws, none of the list
  // is kept, and an empty list commits a transaction that writes nothing. Passing true runs the
  // block as a transaction through CoroutinesRoom.
  @Override
  public Object upsertAll(final List<DownloadPreviewEntity> mediaRecords, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfDownloadPreviewEntity.upsert(mediaRecords);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending delete of every row; the shared statement is acquired inside the block, on the
  // thread that runs the transaction.
  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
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

  // Empty because every column maps to int, long, Long or String without a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
