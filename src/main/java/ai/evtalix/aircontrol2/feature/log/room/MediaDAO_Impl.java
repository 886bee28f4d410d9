/*
 * Persists media records of flights in the `media` table and reads them back as MediaEntity
 * objects. Writes go through two entity adapters and three shared single-statement updates. The
 * adapters do a full-row insert and a full-row update by id, and every write runs in its own
 * transaction on the shared RoomDatabase. Reads bind the flight id, open a cursor and map each row
 * column by column. Booleans are stored as 1/0 integers and MediaType as its constant name,
 * converted by the two private switch helpers, so readers and writers must agree on those forms.
 * Every query and write runs synchronously on the calling thread.
 */
package ai.evtalix.aircontrol2.feature.log.room;

import ai.evtalix.aircontrol2.feature.flight_session.model.MediaType;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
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
 * Room implementation of MediaDAO over the media table. `index` is an SQL keyword, so it is quoted
 * in every query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaDAO_Impl implements MediaDAO {
  // The database that every statement and transaction here runs against; the adapters and shared
  // statements below are bound to it in the constructor.
  private final RoomDatabase __db;

  // Writes a whole MediaEntity with INSERT OR REPLACE, so a row that conflicts on a unique key is
  // replaced instead of making the insert fail.
  private final EntityInsertionAdapter<MediaEntity> __insertionAdapterOfMediaEntity;

  // Rewrites every column of the row whose id matches the entity's id; an entity with no stored
  // row changes nothing and is not inserted.
  private final EntityDeletionOrUpdateAdapter<MediaEntity> __updateAdapterOfMediaEntity;

  // Each SharedSQLiteStatement keeps one compiled statement that is reused across calls; every
  // acquire must be paired with a release, which the methods below do in finally blocks.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMediaById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadFailed;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStorageAttributes;

  public MediaDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaEntity = new EntityInsertionAdapter<MediaEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `media` (`id`,`flight_id`,`index`,`createdAt`,`file_size`,`type`,`device_download_path`,`is_download_internal`,`media_type`,`flight_directory`,`upload_failed`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MediaEntity entity) {
        // Binding order must match the column list in createQuery: position 1 is id and position
        // 11 is upload_failed.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getFlightId());
        statement.bindLong(3, entity.getIndex());
        statement.bindLong(4, entity.getCreatedAt());
        statement.bindLong(5, entity.getFileSize());
        statement.bindString(6, entity.getType());
        if (entity.getDeviceDownloadPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDeviceDownloadPath());
        }
        // is_download_internal keeps three states: null binds SQL NULL, true binds 1 and false
        // binds 0.
        final Integer _tmp = entity.isDownloadInternal() == null ? null : (entity.isDownloadInternal() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        // The enum is stored by name, e.g. VIDEO as the text VIDEO, so reading it back relies on
        // __MediaType_stringToEnum knowing the same names.
        statement.bindString(9, __MediaType_enumToString(entity.getMediaType()));
        statement.bindString(10, entity.getFlightDirectory());
        // upload_failed is a non-null boolean stored as 1 or 0.
        final int _tmp_1 = entity.getUploadFailed() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
      }
    };
    this.__updateAdapterOfMediaEntity = new EntityDeletionOrUpdateAdapter<MediaEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `media` SET `id` = ?,`flight_id` = ?,`index` = ?,`createdAt` = ?,`file_size` = ?,`type` = ?,`device_download_path` = ?,`is_download_internal` = ?,`media_type` = ?,`flight_directory` = ?,`upload_failed` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MediaEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getFlightId());
        statement.bindLong(3, entity.getIndex());
        statement.bindLong(4, entity.getCreatedAt());
        statement.bindLong(5, entity.getFileSize());
        statement.bindString(6, entity.getType());
        if (entity.getDeviceDownloadPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDeviceDownloadPath());
        }
        final Integer _tmp = entity.isDownloadInternal() == null ? null : (entity.isDownloadInternal() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        statement.bindString(9, __MediaType_enumToString(entity.getMediaType()));
        statement.bindString(10, entity.getFlightDirectory());
        final int _tmp_1 = entity.getUploadFailed() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        // Position 12 fills the WHERE clause with the same id as position 1, so the row is found
        // by its id and the id column is rewritten with its current value.
        statement.bindString(12, entity.getId());
      }
    };
    // Removes the rows whose id equals the bound value; no match is not an error.
    this.__preparedStmtOfDeleteMediaById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM media WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploadFailed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE media SET upload_failed = ? WHERE id = ?";
        return _query;
      }
    };
    // Keyed on flight_id rather than id, so one call changes the storage path and flag of every
    // media row of that flight.
    this.__preparedStmtOfUpdateStorageAttributes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE media SET device_download_path = ?, is_download_internal = ? WHERE flight_id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<MediaEntity> getMediaForFlight(final String flightId) {
    // Rows come back sorted by `index` ascending. A null flightId binds NULL, and flight_id = NULL
    // is never true in SQL, so that call returns an empty list.
    final String _sql = "SELECT * FROM media WHERE flight_id = ? ORDER BY `index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (flightId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flightId);
    }
    // Room check that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is opened without a cancellation signal. It is closed, and the pooled query
    // released, in the finally block even when mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDeviceDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "device_download_path");
      final int _cursorIndexOfIsDownloadInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_internal");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
      final int _cursorIndexOfFlightDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_directory");
      final int _cursorIndexOfUploadFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_failed");
      // Sized from the row count; no matching rows gives an empty list, never null.
      final List<MediaEntity> _result = new ArrayList<MediaEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MediaEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpFlightId;
        if (_cursor.isNull(_cursorIndexOfFlightId)) {
          _tmpFlightId = null;
        } else {
          _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
        }
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpDeviceDownloadPath;
        if (_cursor.isNull(_cursorIndexOfDeviceDownloadPath)) {
          _tmpDeviceDownloadPath = null;
        } else {
          _tmpDeviceDownloadPath = _cursor.getString(_cursorIndexOfDeviceDownloadPath);
        }
        final Boolean _tmpIsDownloadInternal;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDownloadInternal)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDownloadInternal);
        }
        // Any non-zero integer reads back as true, e.g. 1 or 2, and NULL stays null, mirroring the
        // three states written by the adapters.
        _tmpIsDownloadInternal = _tmp == null ? null : _tmp != 0;
        final MediaType _tmpMediaType;
        // The stored text must be one of the four MediaType names, otherwise the helper throws
        // IllegalArgumentException and the whole read fails.
        _tmpMediaType = __MediaType_stringToEnum(_cursor.getString(_cursorIndexOfMediaType));
        final String _tmpFlightDirectory;
        if (_cursor.isNull(_cursorIndexOfFlightDirectory)) {
          _tmpFlightDirectory = null;
        } else {
          _tmpFlightDirectory = _cursor.getString(_cursorIndexOfFlightDirectory);
        }
        final boolean _tmpUploadFailed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadFailed);
        _tmpUploadFailed = _tmp_1 != 0;
        _item = new MediaEntity(_tmpId,_tmpFlightId,_tmpIndex,_tmpCreatedAt,_tmpFileSize,_tmpType,_tmpDeviceDownloadPath,_tmpIsDownloadInternal,_tmpMediaType,_tmpFlightDirectory,_tmpUploadFailed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaEntity> getFailedMediaForFlight(final String flightId) {
    // Same mapping as getMediaForFlight, narrowed to rows with upload_failed = 1, which is the
    // value the adapters and updateUploadFailed write for true.
    final String _sql = "SELECT * FROM media WHERE flight_id = ? AND upload_failed = 1 ORDER BY `index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (flightId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flightId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDeviceDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "device_download_path");
      final int _cursorIndexOfIsDownloadInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_internal");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
      final int _cursorIndexOfFlightDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_directory");
      final int _cursorIndexOfUploadFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_failed");
      final List<MediaEntity> _result = new ArrayList<MediaEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MediaEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpFlightId;
        if (_cursor.isNull(_cursorIndexOfFlightId)) {
          _tmpFlightId = null;
        } else {
          _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
        }
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpDeviceDownloadPath;
        if (_cursor.isNull(_cursorIndexOfDeviceDownloadPath)) {
          _tmpDeviceDownloadPath = null;
        } else {
          _tmpDeviceDownloadPath = _cursor.getString(_cursorIndexOfDeviceDownloadPath);
        }
        final Boolean _tmpIsDownloadInternal;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDownloadInternal)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDownloadInternal);
        }
        _tmpIsDownloadInternal = _tmp == null ? null : _tmp != 0;
        final MediaType _tmpMediaType;
        _tmpMediaType = __MediaType_stringToEnum(_cursor.getString(_cursorIndexOfMediaType));
        final String _tmpFlightDirectory;
        if (_cursor.isNull(_cursorIndexOfFlightDirectory)) {
          _tmpFlightDirectory = null;
        } else {
          _tmpFlightDirectory = _cursor.getString(_cursorIndexOfFlightDirectory);
        }
        final boolean _tmpUploadFailed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadFailed);
        _tmpUploadFailed = _tmp_1 != 0;
        _item = new MediaEntity(_tmpId,_tmpFlightId,_tmpIndex,_tmpCreatedAt,_tmpFileSize,_tmpType,_tmpDeviceDownloadPath,_tmpIsDownloadInternal,_tmpMediaType,_tmpFlightDirectory,_tmpUploadFailed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MediaEntity getMediaByIndex(final String flightId, final int index) {
    // There is no ORDER BY, so if several rows share a flight id and index, SQLite decides which
    // one comes first.
    final String _sql = "SELECT * FROM media WHERE flight_id = ? AND `index` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (flightId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flightId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, index);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDeviceDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "device_download_path");
      final int _cursorIndexOfIsDownloadInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_internal");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
      final int _cursorIndexOfFlightDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_directory");
      final int _cursorIndexOfUploadFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_failed");
      final MediaEntity _result;
      // Only the first row is mapped; an empty cursor yields null, so callers must handle a
      // missing record.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpFlightId;
        if (_cursor.isNull(_cursorIndexOfFlightId)) {
          _tmpFlightId = null;
        } else {
          _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
        }
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpDeviceDownloadPath;
        if (_cursor.isNull(_cursorIndexOfDeviceDownloadPath)) {
          _tmpDeviceDownloadPath = null;
        } else {
          _tmpDeviceDownloadPath = _cursor.getString(_cursorIndexOfDeviceDownloadPath);
        }
        final Boolean _tmpIsDownloadInternal;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDownloadInternal)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDownloadInternal);
        }
        _tmpIsDownloadInternal = _tmp == null ? null : _tmp != 0;
        final MediaType _tmpMediaType;
        _tmpMediaType = __MediaType_stringToEnum(_cursor.getString(_cursorIndexOfMediaType));
        final String _tmpFlightDirectory;
        if (_cursor.isNull(_cursorIndexOfFlightDirectory)) {
          _tmpFlightDirectory = null;
        } else {
          _tmpFlightDirectory = _cursor.getString(_cursorIndexOfFlightDirectory);
        }
        final boolean _tmpUploadFailed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadFailed);
        _tmpUploadFailed = _tmp_1 != 0;
        _result = new MediaEntity(_tmpId,_tmpFlightId,_tmpIndex,_tmpCreatedAt,_tmpFileSize,_tmpType,_tmpDeviceDownloadPath,_tmpIsDownloadInternal,_tmpMediaType,_tmpFlightDirectory,_tmpUploadFailed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void addMediaRecord(final MediaEntity media) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If it throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaEntity.insert(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMediaRecord(final MediaEntity media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE; its changed-row count is discarded, so the
      // caller cannot tell whether a row matched.
      __updateAdapterOfMediaEntity.handle(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMediaById(final String mediaId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens, and the outer finally
    // releases it whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMediaById.acquire();
    int _argIndex = 1;
    if (mediaId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mediaId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMediaById.release(_stmt);
    }
  }

  @Override
  public void updateUploadFailed(final String mediaId, final boolean uploadFailed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadFailed.acquire();
    int _argIndex = 1;
    // true is stored as 1 so that getFailedMediaForFlight, which filters on upload_failed = 1,
    // picks the row up.
    final int _tmp = uploadFailed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (mediaId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mediaId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUploadFailed.release(_stmt);
    }
  }

  @Override
  public void updateStorageAttributes(final String flightId, final String deviceDownloadPath, final boolean isDownloadInternal) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStorageAttributes.acquire();
    int _argIndex = 1;
    // A null path binds NULL and clears device_download_path for the whole flight. The flag is
    // always written as 1 or 0 here, never NULL.
    if (deviceDownloadPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceDownloadPath);
    }
    _argIndex = 2;
    final int _tmp = isDownloadInternal ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    if (flightId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, flightId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStorageAttributes.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because booleans and MediaType are converted inline in this
    // class.
    return Collections.emptyList();
  }

  // Writes the constant name, so renaming a MediaType constant would leave existing rows
  // unreadable by __MediaType_stringToEnum.
  private String __MediaType_enumToString(@NonNull final MediaType _value) {
    switch (_value) {
      case PHOTO: return "PHOTO";
      case VIDEO: return "VIDEO";
      case LOG: return "LOG";
      case OTHER: return "OTHER";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of __MediaType_enumToString, matching exact, case-sensitive names; e.g. the text photo
  // in lower case throws IllegalArgumentException.
  private MediaType __MediaType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "PHOTO": return MediaType.PHOTO;
      case "VIDEO": return MediaType.VIDEO;
      case "LOG": return MediaType.LOG;
      case "OTHER": return MediaType.OTHER;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
