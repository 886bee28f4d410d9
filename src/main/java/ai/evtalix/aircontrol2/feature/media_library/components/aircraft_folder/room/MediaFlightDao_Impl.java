/*
 * Stores flight media folders in the media_flight table of a Room database and reads them back
 * page by page. The constructor prepares two reusable delete statements and an upsert adapter that
 * pairs an INSERT with an UPDATE keyed on id. The files list is stored as one JSON text column and
 * converted in both directions by MediaPreviewConverter. clearAll and upsertAll suspend through
 * CoroutinesRoom, deleteMediaFlightById blocks the calling thread, and getMediaFlight returns a
 * LimitOffsetPagingSource that maps cursor rows into MediaFlightEntity objects. Each write runs in
 * its own transaction.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.room;

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo;
import ai.evtalix.aircontrol2.feature.media_library.components.album.room.converters.MediaPreviewConverter;

import android.database.Cursor;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaFlightDao_Impl implements MediaFlightDao {
  // Every method begins and ends its transactions on this database.
  private final RoomDatabase __db;

  // These statements are reused: acquire hands out a compiled statement and release returns it, so
  // each use pairs the two calls in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMediaFlightById;

  // An upsert tries the INSERT first; when that fails on a duplicate id, it runs the UPDATE for
  // the same entity.
  private final EntityUpsertionAdapter<MediaFlightEntity> __upsertionAdapterOfMediaFlightEntity;

  public MediaFlightDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM media_flight";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMediaFlightById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM media_flight WHERE id = ?";
        return _query;
      }
    };
    // Placeholders 1 to 7 follow the column list, so bind must keep the same order as the query
    // text.
    this.__upsertionAdapterOfMediaFlightEntity = new EntityUpsertionAdapter<MediaFlightEntity>(new EntityInsertionAdapter<MediaFlightEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT INTO `media_flight` (`id`,`flight_date`,`start_of_flight_date`,`folder_name`,`folder_index`,`flight_thumbnail_path`,`files`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final MediaFlightEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getFlightDate());
        statement.bindLong(3, entity.getStartOfFlightDate());
        // A null folder name is written as SQL NULL instead of being passed to bindString.
        if (entity.getFolderName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFolderName());
        }
        statement.bindLong(5, entity.getFolderIndex());
        if (entity.getFlightThumbnailPath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFlightThumbnailPath());
        }
        // The files list becomes a single JSON string, and a null result from the converter stores
        // NULL in the column.
        final String _tmp = MediaPreviewConverter.INSTANCE.convertGeneralMediaInfoToJsonString(entity.getFiles());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<MediaFlightEntity>(__db) {
      @Override
      protected String createQuery() {
        // The eighth placeholder repeats the id, so the update targets the row whose id matches
        // the entity and rewrites id to the same value.
        return "UPDATE `media_flight` SET `id` = ?,`flight_date` = ?,`start_of_flight_date` = ?,`folder_name` = ?,`folder_index` = ?,`flight_thumbnail_path` = ?,`files` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final MediaFlightEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getFlightDate());
        statement.bindLong(3, entity.getStartOfFlightDate());
        if (entity.getFolderName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFolderName());
        }
        statement.bindLong(5, entity.getFolderIndex());
        if (entity.getFlightThumbnailPath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFlightThumbnailPath());
        }
        final String _tmp = MediaPreviewConverter.INSTANCE.convertGeneralMediaInfoToJsonString(entity.getFiles());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        // For example, an entity with id 5 sets id = 5 and matches only row 5.
        statement.bindLong(8, entity.getId());
      }
    });
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    // The true flag runs the work as a transaction on Room's transaction executor rather than on
    // the query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the pool even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row; an empty table still commits with nothing changed.
            _stmt.executeUpdateDelete();
            // Without this call, endTransaction would roll back the delete.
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

  @Override
  public void deleteMediaFlightById(final int id) {
    // Fails fast when called inside a suspending Room transaction, because this method blocks the
    // calling thread instead of suspending.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMediaFlightById.acquire();
    int _argIndex = 1;
    // The id fills the only placeholder. An id that matches no row deletes nothing and still
    // commits.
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
      __preparedStmtOfDeleteMediaFlightById.release(_stmt);
    }
  }

  @Override
  public Object upsertAll(final List<MediaFlightEntity> mediaRecords,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so an exception partway through rolls
          // back every row. An empty list commits with no change.
          __upsertionAdapterOfMediaFlightEntity.upsert(mediaRecords);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public PagingSource<Integer, MediaFlightEntity> getMediaFlight() {
    final String _sql = "SELECT * FROM media_flight";
    // The query has no placeholders, so there are zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing the table name makes the source invalidate when media_flight changes, so the writes
    // above cause a reload.
    return new LimitOffsetPagingSource<MediaFlightEntity>(_statement, __db, "media_flight") {
      @Override
      protected List<MediaFlightEntity> convertRows(final Cursor cursor) {
        // Column positions are looked up by name once per page, and a missing column throws
        // instead of reading the wrong field.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfFlightDate = CursorUtil.getColumnIndexOrThrow(cursor, "flight_date");
        final int _cursorIndexOfStartOfFlightDate = CursorUtil.getColumnIndexOrThrow(cursor, "start_of_flight_date");
        final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(cursor, "folder_name");
        final int _cursorIndexOfFolderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folder_index");
        final int _cursorIndexOfFlightThumbnailPath = CursorUtil.getColumnIndexOrThrow(cursor, "flight_thumbnail_path");
        final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(cursor, "files");
        // The list is presized to the number of rows in this page's cursor.
        final List<MediaFlightEntity> _result = new ArrayList<MediaFlightEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final MediaFlightEntity _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final long _tmpFlightDate;
          _tmpFlightDate = cursor.getLong(_cursorIndexOfFlightDate);
          final long _tmpStartOfFlightDate;
          _tmpStartOfFlightDate = cursor.getLong(_cursorIndexOfStartOfFlightDate);
          final String _tmpFolderName;
          // A NULL text column stays null instead of going through getString.
          if (cursor.isNull(_cursorIndexOfFolderName)) {
            _tmpFolderName = null;
          } else {
            _tmpFolderName = cursor.getString(_cursorIndexOfFolderName);
          }
          final int _tmpFolderIndex;
          _tmpFolderIndex = cursor.getInt(_cursorIndexOfFolderIndex);
          final String _tmpFlightThumbnailPath;
          if (cursor.isNull(_cursorIndexOfFlightThumbnailPath)) {
            _tmpFlightThumbnailPath = null;
          } else {
            _tmpFlightThumbnailPath = cursor.getString(_cursorIndexOfFlightThumbnailPath);
          }
          final List<GeneralMediaInfo> _tmpFiles;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfFiles)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfFiles);
          }
          // A NULL files column reaches the converter as null, and whatever it returns becomes the
          // entity's list.
          _tmpFiles = MediaPreviewConverter.INSTANCE.convertStringToGeneralMediaInfo(_tmp);
          // Constructor arguments follow the column order: id, flight date, start of flight date,
          // folder name, folder index, thumbnail path, files.
          _item = new MediaFlightEntity(_tmpId,_tmpFlightDate,_tmpStartOfFlightDate,_tmpFolderName,_tmpFolderIndex,_tmpFlightThumbnailPath,_tmpFiles);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // The database needs no extra type converters for this DAO, because the files column calls
  // MediaPreviewConverter.INSTANCE directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
