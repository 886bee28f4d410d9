/*
 * Stores and reads media_preview rows that describe album previews. Each write goes through either
 * the upsertion adapter, which inserts and falls back to an update by id on a unique conflict, or
 * one of three shared prepared statements: delete everything, delete one id, or replace one row's
 * files column. Reads look up cursor columns by name and build a MediaPreviewEntity per row,
 * turning NULL columns into null fields. The two suspend methods run inside a transaction through
 * CoroutinesRoom.execute, and the blocking methods first assert that no coroutine transaction is
 * open on the calling thread. The paged list and the flow query again whenever media_preview
 * changes.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.album.room;

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo;
import ai.evtalix.aircontrol2.feature.media_library.components.album.room.converters.MediaPreviewConverter;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of MediaAlbumDao over media_preview. Each row's files are stored as one JSON
 * text column through MediaPreviewConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaAlbumDao_Impl implements MediaAlbumDao {
  // Every statement, transaction and change notification in this class goes through this one
  // database.
  private final RoomDatabase __db;

  // Holds an insert adapter and an update adapter; upsert tries the insert first and runs the
  // update only when the insert hits a unique-key conflict.
  private final EntityUpsertionAdapter<MediaPreviewEntity> __upsertionAdapterOfMediaPreviewEntity;

  // Shared statements are compiled once and reused; every acquire() is matched by a release() in a
  // finally block so the statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Takes one parameter, the id to delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMediaAlbumById;

  // Takes two parameters: the files JSON first, then the id.
  private final SharedSQLiteStatement __preparedStmtOfSetMediaPreviewFiles;

  public MediaAlbumDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insert binds six parameters in the column order of the SQL text, so changing the column
    // list means changing the bind indexes below to match.
    this.__upsertionAdapterOfMediaPreviewEntity = new EntityUpsertionAdapter<MediaPreviewEntity>(new EntityInsertionAdapter<MediaPreviewEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The plain INSERT has no conflict clause, so a duplicate id raises a constraint error;
        // the upsertion adapter catches that error and switches to the update adapter.
        return "INSERT INTO `media_preview` (`id`,`created_at`,`start_of_day_timestamp`,`thumbnail_path`,`files`,`video_duration`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MediaPreviewEntity entity) {
        // The int id is widened to a long for binding; for example, id 7 is bound as 7L.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCreatedAt());
        statement.bindLong(3, entity.getStartOfDayTimestamp());
        // A null thumbnail path is stored as SQL NULL rather than as an empty string.
        if (entity.getThumbnailPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getThumbnailPath());
        }
        // The whole files list becomes one JSON string; if the converter returns null, the column
        // is stored as NULL.
        final String _tmp = MediaPreviewConverter.INSTANCE.convertGeneralMediaInfoToJsonString(entity.getFiles());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // Video duration is a nullable Long, so a missing duration is stored as NULL instead of
        // zero.
        if (entity.getVideoDuration() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getVideoDuration());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<MediaPreviewEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is both set and matched, so an update never moves a row to another id; every
        // other column is overwritten, including with NULLs.
        return "UPDATE `media_preview` SET `id` = ?,`created_at` = ?,`start_of_day_timestamp` = ?,`thumbnail_path` = ?,`files` = ?,`video_duration` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MediaPreviewEntity entity) {
        // Parameters 1 to 6 are bound exactly as in the insert adapter, so both paths store the
        // same column values.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCreatedAt());
        statement.bindLong(3, entity.getStartOfDayTimestamp());
        if (entity.getThumbnailPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getThumbnailPath());
        }
        final String _tmp = MediaPreviewConverter.INSTANCE.convertGeneralMediaInfoToJsonString(entity.getFiles());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (entity.getVideoDuration() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getVideoDuration());
        }
        // The seventh parameter is the WHERE id; an entity with id 5 updates the row whose id is 5
        // and sets its id to 5 again.
        statement.bindLong(7, entity.getId());
      }
    });
    // Takes no parameters and removes every row in media_preview.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM media_preview";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMediaAlbumById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM media_preview WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetMediaPreviewFiles = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The WHERE clause uses IS, not =; with the integer id bound here, both match the same
        // row.
        final String _query = "UPDATE media_preview SET files = ? WHERE id IS ?";
        return _query;
      }
    };
  }

  // The whole list is written in one transaction, so one failing record rolls back every record in
  // that call.
  @Override
  public Object upsertAll(final List<MediaPreviewEntity> mediaRecords, final Continuation<? super Unit> $completion) {
    // Passing true makes Room run the block on its transaction executor, off the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // For each record, the insert is tried first; an existing id turns that record into an
          // update.
          __upsertionAdapterOfMediaPreviewEntity.upsert(mediaRecords);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // If setTransactionSuccessful was not reached, for example because upsert threw,
          // endTransaction rolls the writes back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The query has no ORDER BY, so page contents follow SQLite's row order. LimitOffsetPagingSource
  // adds LIMIT and OFFSET and invalidates itself when media_preview changes.
  @Override
  public PagingSource<Integer, MediaPreviewEntity> getMediaList() {
    final String _sql = "SELECT * FROM media_preview";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name passed here is the one whose changes invalidate the paging source and trigger
    // a reload.
    return new LimitOffsetPagingSource<MediaPreviewEntity>(_statement, __db, "media_preview") {
      @Override
      @NonNull
      protected List<MediaPreviewEntity> convertRows(@NonNull final Cursor cursor) {
        // Column indexes are looked up by name once per page, and a missing column throws at this
        // point instead of yielding wrong fields.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        final int _cursorIndexOfStartOfDayTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "start_of_day_timestamp");
        final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_path");
        final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(cursor, "files");
        final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(cursor, "video_duration");
        // The list is sized to the page's row count, so it never has to grow while rows are added.
        final List<MediaPreviewEntity> _result = new ArrayList<MediaPreviewEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final MediaPreviewEntity _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final long _tmpCreatedAt;
          _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
          final long _tmpStartOfDayTimestamp;
          _tmpStartOfDayTimestamp = cursor.getLong(_cursorIndexOfStartOfDayTimestamp);
          final String _tmpThumbnailPath;
          if (cursor.isNull(_cursorIndexOfThumbnailPath)) {
            _tmpThumbnailPath = null;
          } else {
            _tmpThumbnailPath = cursor.getString(_cursorIndexOfThumbnailPath);
          }
          final List<GeneralMediaInfo> _tmpFiles;
          final String _tmp;
          // A NULL files column yields a null list, and the converter is only called on a non-null
          // string.
          if (cursor.isNull(_cursorIndexOfFiles)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfFiles);
          }
          if (_tmp == null) {
            _tmpFiles = null;
          } else {
            _tmpFiles = MediaPreviewConverter.INSTANCE.convertStringToGeneralMediaInfo(_tmp);
          }
          final Long _tmpVideoDuration;
          if (cursor.isNull(_cursorIndexOfVideoDuration)) {
            _tmpVideoDuration = null;
          } else {
            _tmpVideoDuration = cursor.getLong(_cursorIndexOfVideoDuration);
          }
          // Constructor arguments follow the column order: id, created_at, start_of_day_timestamp,
          // thumbnail_path, files, video_duration.
          _item = new MediaPreviewEntity(_tmpId,_tmpCreatedAt,_tmpStartOfDayTimestamp,_tmpThumbnailPath,_tmpFiles,_tmpVideoDuration);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // A blocking single-row lookup; it returns null when no row has this id.
  @Override
  public MediaPreviewEntity getPreviewEntity(final int id) {
    final String _sql = "SELECT * FROM media_preview WHERE id IS ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Fails fast when called from inside a coroutine transaction, where this blocking query would
    // run on the wrong thread.
    __db.assertNotSuspendingTransaction();
    // With false, the cursor is not copied into memory, so it has to be closed in the finally
    // block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfStartOfDayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_of_day_timestamp");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
      final MediaPreviewEntity _result;
      // moveToFirst returns false for an empty result, which is how a missing id becomes null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpStartOfDayTimestamp;
        _tmpStartOfDayTimestamp = _cursor.getLong(_cursorIndexOfStartOfDayTimestamp);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        final List<GeneralMediaInfo> _tmpFiles;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFiles);
        }
        if (_tmp == null) {
          _tmpFiles = null;
        } else {
          _tmpFiles = MediaPreviewConverter.INSTANCE.convertStringToGeneralMediaInfo(_tmp);
        }
        final Long _tmpVideoDuration;
        if (_cursor.isNull(_cursorIndexOfVideoDuration)) {
          _tmpVideoDuration = null;
        } else {
          _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
        }
        _result = new MediaPreviewEntity(_tmpId,_tmpCreatedAt,_tmpStartOfDayTimestamp,_tmpThumbnailPath,_tmpFiles,_tmpVideoDuration);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even when reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the row for this id, or null when there is none, and emits again after each change to
  // media_preview.
  @Override
  public Flow<MediaPreviewEntity> getPreviewEntityFlow(final int id) {
    final String _sql = "SELECT * FROM media_preview WHERE id IS ? LIMIT 1";
    // The statement is bound once here and reused for every re-query the flow runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The array lists the tables whose changes make the flow query again; false means the query
    // does not open a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"media_preview"}, new Callable<MediaPreviewEntity>() {
      @Override
      @Nullable
      public MediaPreviewEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfStartOfDayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_of_day_timestamp");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
          final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final MediaPreviewEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpStartOfDayTimestamp;
            _tmpStartOfDayTimestamp = _cursor.getLong(_cursorIndexOfStartOfDayTimestamp);
            final String _tmpThumbnailPath;
            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
              _tmpThumbnailPath = null;
            } else {
              _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            }
            final List<GeneralMediaInfo> _tmpFiles;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFiles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFiles);
            }
            if (_tmp == null) {
              _tmpFiles = null;
            } else {
              _tmpFiles = MediaPreviewConverter.INSTANCE.convertStringToGeneralMediaInfo(_tmp);
            }
            final Long _tmpVideoDuration;
            if (_cursor.isNull(_cursorIndexOfVideoDuration)) {
              _tmpVideoDuration = null;
            } else {
              _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            }
            _result = new MediaPreviewEntity(_tmpId,_tmpCreatedAt,_tmpStartOfDayTimestamp,_tmpThumbnailPath,_tmpFiles,_tmpVideoDuration);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each query, because the statement must stay usable for
          // the next emission.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, since each re-query of the
      // flow still needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the rows whose id appears in the list. The result follows SQLite's row order, not the
  // input order, and ids with no row are simply missing from it.
  @Override
  public List<MediaPreviewEntity> selectMediaAlbumsByIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM media_preview WHERE id IN (");
    final int _inputSize = ids.size();
    // Writes one placeholder per id; for three ids the text becomes "SELECT * FROM media_preview
    // WHERE id IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The statement is sized to the number of placeholders, so each id gets its own bind index
    // starting at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null id is bound as NULL, which never matches anything in an IN list.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfStartOfDayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_of_day_timestamp");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
      final List<MediaPreviewEntity> _result = new ArrayList<MediaPreviewEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MediaPreviewEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpStartOfDayTimestamp;
        _tmpStartOfDayTimestamp = _cursor.getLong(_cursorIndexOfStartOfDayTimestamp);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        final List<GeneralMediaInfo> _tmpFiles;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFiles);
        }
        if (_tmp == null) {
          _tmpFiles = null;
        } else {
          _tmpFiles = MediaPreviewConverter.INSTANCE.convertStringToGeneralMediaInfo(_tmp);
        }
        final Long _tmpVideoDuration;
        if (_cursor.isNull(_cursorIndexOfVideoDuration)) {
          _tmpVideoDuration = null;
        } else {
          _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
        }
        _item = new MediaPreviewEntity(_tmpId,_tmpCreatedAt,_tmpStartOfDayTimestamp,_tmpThumbnailPath,_tmpFiles,_tmpVideoDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes all rows in one transaction on Room's transaction executor; observers of media_preview
  // are then notified.
  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens, and the outer finally releases
        // it whether or not the delete succeeds.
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

  // A blocking delete; an id with no row deletes nothing and does not fail.
  @Override
  public void deleteMediaAlbumById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMediaAlbumById.acquire();
    int _argIndex = 1;
    // The id is bound before the try block, so only execution and the transaction are inside the
    // release guard.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMediaAlbumById.release(_stmt);
    }
  }

  // Replaces only the files column of one row and leaves every other column as it was; an id with
  // no row changes nothing.
  @Override
  public void setMediaPreviewFiles(final int id, final List<GeneralMediaInfo> files) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMediaPreviewFiles.acquire();
    int _argIndex = 1;
    // Parameter 1 gets the JSON of the new list, or NULL when the converter returns null.
    final String _tmp = MediaPreviewConverter.INSTANCE.convertGeneralMediaInfoToJsonString(files);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // Parameter 2 is the id, matching the order of SET files = ? and WHERE id IS ? in the SQL.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetMediaPreviewFiles.release(_stmt);
    }
  }

  // MediaPreviewConverter is called through its INSTANCE, so the database does not need to be
  // given any type converters for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
