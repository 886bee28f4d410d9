/*
 * Stores offline map area records in the offline_map_area table and reads them back. Every write
 * runs inside its own database transaction: deletes reuse two cached statements, single creates go
 * through an INSERT OR REPLACE adapter, and list creates go through an upsert adapter that inserts
 * and falls back to an update keyed on tile_region_id. Reads rebuild each row into an
 * OfflineMapArea, turning the center text into a Point and the map_type text into an
 * OfflineMapType. All adapters and statements are built once in the constructor and share the one
 * RoomDatabase.
 */
package ai.evtalix.aircontrol2.room.offline_map;

import ai.evtalix.aircontrol2.room.offline_map.model.OfflineMapArea;
import ai.evtalix.aircontrol2.room.offline_map.model.OfflineMapType;
import ai.evtalix.aircontrol2.util.converters.EvtalixTypeConverters;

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

import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class OfflineMapDao_Impl implements OfflineMapDao {
  /**
   * Database that every statement and adapter below is bound to; it also owns the transactions
   * each method opens.
   */
  private final RoomDatabase __db;

  /**
   * Used only by the single-item createOfflineMap; its INSERT OR REPLACE makes a conflicting row
   * be deleted and replaced rather than failing.
   */
  private final EntityInsertionAdapter<OfflineMapArea> __insertionAdapterOfOfflineMapArea;

  /**
   * Cached DELETE by tile_region_id, handed out by acquire and returned by release so one compiled
   * statement is reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOfflineMap;

  /**
   * Same reuse pattern as above, deleting every row whose map_type matches.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOfflineMapsByType;

  /**
   * Used only by the list createOfflineMap: it first tries a plain INSERT and, when that hits a
   * unique constraint, runs the UPDATE adapter for the same entity instead.
   */
  private final EntityUpsertionAdapter<OfflineMapArea> __upsertionAdapterOfOfflineMapArea;

  public OfflineMapDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineMapArea = new EntityInsertionAdapter<OfflineMapArea>(__db) {
      @Override
      protected String createQuery() {
        // Bind positions 1 to 8 follow this column list in order, from tile_region_id through
        // radius.
        return "INSERT OR REPLACE INTO `offline_map_area` (`tile_region_id`,`center`,`style_path`,`last_updated_at`,`map_type`,`min_zoom`,`max_zoom`,`radius`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final OfflineMapArea entity) {
        // Nullable text fields bind SQL NULL explicitly rather than passing null to bindString.
        if (entity.getTileRegionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTileRegionId());
        }
        // The center Point is stored as a string produced by EvtalixTypeConverters; a null result is
        // stored as NULL.
        final String _tmp = EvtalixTypeConverters.INSTANCE.fromPoint(entity.getCenter());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getStylePath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStylePath());
        }
        // Primitive fields are bound directly and are never NULL; the zoom values are widened to
        // long for binding.
        statement.bindLong(4, entity.getLastUpdatedAt());
        // map_type is stored as the constant's name text; a null map type fails in the enum switch
        // with a NullPointerException.
        statement.bindString(5, __OfflineMapType_enumToString(entity.getMapType()));
        statement.bindLong(6, entity.getMinZoom());
        statement.bindLong(7, entity.getMaxZoom());
        statement.bindDouble(8, entity.getRadius());
      }
    };
    this.__preparedStmtOfDeleteOfflineMap = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offline_map_area WHERE tile_region_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOfflineMapsByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offline_map_area WHERE map_type = ?";
        return _query;
      }
    };
    this.__upsertionAdapterOfOfflineMapArea = new EntityUpsertionAdapter<OfflineMapArea>(new EntityInsertionAdapter<OfflineMapArea>(__db) {
      @Override
      protected String createQuery() {
        // Plain INSERT without OR REPLACE, so a conflict raises an error that the upsertion
        // adapter catches to switch to the UPDATE below.
        return "INSERT INTO `offline_map_area` (`tile_region_id`,`center`,`style_path`,`last_updated_at`,`map_type`,`min_zoom`,`max_zoom`,`radius`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final OfflineMapArea entity) {
        if (entity.getTileRegionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTileRegionId());
        }
        final String _tmp = EvtalixTypeConverters.INSTANCE.fromPoint(entity.getCenter());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getStylePath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStylePath());
        }
        statement.bindLong(4, entity.getLastUpdatedAt());
        statement.bindString(5, __OfflineMapType_enumToString(entity.getMapType()));
        statement.bindLong(6, entity.getMinZoom());
        statement.bindLong(7, entity.getMaxZoom());
        statement.bindDouble(8, entity.getRadius());
      }
    }, new EntityDeletionOrUpdateAdapter<OfflineMapArea>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites all eight columns of the row whose tile_region_id equals the entity's own, so
        // the key stays the same and every other field is overwritten.
        return "UPDATE `offline_map_area` SET `tile_region_id` = ?,`center` = ?,`style_path` = ?,`last_updated_at` = ?,`map_type` = ?,`min_zoom` = ?,`max_zoom` = ?,`radius` = ? WHERE `tile_region_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final OfflineMapArea entity) {
        if (entity.getTileRegionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTileRegionId());
        }
        final String _tmp = EvtalixTypeConverters.INSTANCE.fromPoint(entity.getCenter());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getStylePath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStylePath());
        }
        statement.bindLong(4, entity.getLastUpdatedAt());
        statement.bindString(5, __OfflineMapType_enumToString(entity.getMapType()));
        statement.bindLong(6, entity.getMinZoom());
        statement.bindLong(7, entity.getMaxZoom());
        statement.bindDouble(8, entity.getRadius());
        // Position 9 feeds the WHERE clause; a null id binds NULL, and tile_region_id = NULL is
        // never true in SQL, so no row is updated.
        if (entity.getTileRegionId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTileRegionId());
        }
      }
    });
  }

  @Override
  public void createOfflineMap(final OfflineMapArea offlineMapArea) {
    // Blocking call: the assertion rejects running on a thread that is inside a coroutine-based
    // transaction before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineMapArea.insert(offlineMapArea);
      // Marking success before endTransaction is what commits; if insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOfflineMap(final String tileRegionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfflineMap.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and because tile_region_id = NULL is never true in SQL, the delete
    // then removes nothing.
    if (tileRegionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tileRegionId);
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
      // Release sits in the outer finally so the cached statement is handed back even when the
      // delete or the transaction throws.
      __preparedStmtOfDeleteOfflineMap.release(_stmt);
    }
  }

  @Override
  public void deleteOfflineMapsByType(final OfflineMapType offlineMapType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfflineMapsByType.acquire();
    int _argIndex = 1;
    // There is no null branch here: the enum is turned into text before the transaction starts, so
    // a null type throws at this point.
    _stmt.bindString(_argIndex, __OfflineMapType_enumToString(offlineMapType));
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOfflineMapsByType.release(_stmt);
    }
  }

  /**
   * All items share one transaction, so if any upsert throws, none of the list's writes are kept.
   * Example: with rows A and B stored and a list of B and C, B is updated in place and C is
   * inserted.
   */
  @Override
  public void createOfflineMap(final List<OfflineMapArea> offlineMapArea) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfOfflineMapArea.upsert(offlineMapArea);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending read as seen from Java: the Continuation parameter and Object return carry the
   * coroutine, and the list is delivered through it once the query has run.
   */
  @Override
  public Object getAllDownloadedAreas(final Continuation<? super List<OfflineMapArea>> arg) {
    final String _sql = "SELECT * FROM offline_map_area";
    // Pooled query with zero bound arguments; it is released in the callable's finally, so it
    // stays held until the query has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means no transaction is opened around this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineMapArea>>() {
      @Override
      public List<OfflineMapArea> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once by name before the loop; a missing column throws at
          // once instead of giving wrong values per row.
          final int _cursorIndexOfTileRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "tile_region_id");
          final int _cursorIndexOfCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "center");
          final int _cursorIndexOfStylePath = CursorUtil.getColumnIndexOrThrow(_cursor, "style_path");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
          final int _cursorIndexOfMapType = CursorUtil.getColumnIndexOrThrow(_cursor, "map_type");
          final int _cursorIndexOfMinZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "min_zoom");
          final int _cursorIndexOfMaxZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "max_zoom");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          // Capacity is the row count; an empty table yields an empty list, not null.
          final List<OfflineMapArea> _result = new ArrayList<OfflineMapArea>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineMapArea _item;
            final String _tmpTileRegionId;
            if (_cursor.isNull(_cursorIndexOfTileRegionId)) {
              _tmpTileRegionId = null;
            } else {
              _tmpTileRegionId = _cursor.getString(_cursorIndexOfTileRegionId);
            }
            final Point _tmpCenter;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCenter)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCenter);
            }
            // The converter receives null when center is NULL, so what a stored NULL becomes
            // depends on the converter.
            _tmpCenter = EvtalixTypeConverters.INSTANCE.toPoint(_tmp);
            final String _tmpStylePath;
            if (_cursor.isNull(_cursorIndexOfStylePath)) {
              _tmpStylePath = null;
            } else {
              _tmpStylePath = _cursor.getString(_cursorIndexOfStylePath);
            }
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            final OfflineMapType _tmpMapType;
            // map_type is read without a NULL check: the text must be one of the three exact
            // constant names or the converter throws IllegalArgumentException, and a NULL fails in
            // the string switch.
            _tmpMapType = __OfflineMapType_stringToEnum(_cursor.getString(_cursorIndexOfMapType));
            final byte _tmpMinZoom;
            // Zoom levels are read as short and narrowed to byte; a stored value outside -128 to
            // 127 wraps, so 200 becomes -56.
            _tmpMinZoom = (byte) (_cursor.getShort(_cursorIndexOfMinZoom));
            final byte _tmpMaxZoom;
            _tmpMaxZoom = (byte) (_cursor.getShort(_cursorIndexOfMaxZoom));
            final double _tmpRadius;
            _tmpRadius = _cursor.getDouble(_cursorIndexOfRadius);
            // Argument order matches the column order used when writing, so a row read back equals
            // the entity that was stored.
            _item = new OfflineMapArea(_tmpTileRegionId,_tmpCenter,_tmpStylePath,_tmpLastUpdatedAt,_tmpMapType,_tmpMinZoom,_tmpMaxZoom,_tmpRadius);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even if mapping a row throws,
          // for example on an unknown map_type.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg);
  }

  /**
   * Blocking counterpart of getAllDownloadedAreas, filtered by map_type; it runs on the caller's
   * thread and uses the same row mapping.
   */
  @Override
  public List<OfflineMapArea> getAllAreasByType(final OfflineMapType offlineMapType) {
    final String _sql = "SELECT * FROM offline_map_area WHERE map_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The filter value is the same text written on insert, so BOOKMARK matches only rows stored
    // with the exact text BOOKMARK.
    _statement.bindString(_argIndex, __OfflineMapType_enumToString(offlineMapType));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookup and row mapping as getAllDownloadedAreas, including the byte narrowing
      // of zoom levels and the strict map_type parsing.
      final int _cursorIndexOfTileRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "tile_region_id");
      final int _cursorIndexOfCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "center");
      final int _cursorIndexOfStylePath = CursorUtil.getColumnIndexOrThrow(_cursor, "style_path");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
      final int _cursorIndexOfMapType = CursorUtil.getColumnIndexOrThrow(_cursor, "map_type");
      final int _cursorIndexOfMinZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "min_zoom");
      final int _cursorIndexOfMaxZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "max_zoom");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final List<OfflineMapArea> _result = new ArrayList<OfflineMapArea>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineMapArea _item;
        final String _tmpTileRegionId;
        if (_cursor.isNull(_cursorIndexOfTileRegionId)) {
          _tmpTileRegionId = null;
        } else {
          _tmpTileRegionId = _cursor.getString(_cursorIndexOfTileRegionId);
        }
        final Point _tmpCenter;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCenter)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCenter);
        }
        _tmpCenter = EvtalixTypeConverters.INSTANCE.toPoint(_tmp);
        final String _tmpStylePath;
        if (_cursor.isNull(_cursorIndexOfStylePath)) {
          _tmpStylePath = null;
        } else {
          _tmpStylePath = _cursor.getString(_cursorIndexOfStylePath);
        }
        final long _tmpLastUpdatedAt;
        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        final OfflineMapType _tmpMapType;
        _tmpMapType = __OfflineMapType_stringToEnum(_cursor.getString(_cursorIndexOfMapType));
        final byte _tmpMinZoom;
        _tmpMinZoom = (byte) (_cursor.getShort(_cursorIndexOfMinZoom));
        final byte _tmpMaxZoom;
        _tmpMaxZoom = (byte) (_cursor.getShort(_cursorIndexOfMaxZoom));
        final double _tmpRadius;
        _tmpRadius = _cursor.getDouble(_cursorIndexOfRadius);
        _item = new OfflineMapArea(_tmpTileRegionId,_tmpCenter,_tmpStylePath,_tmpLastUpdatedAt,_tmpMapType,_tmpMinZoom,_tmpMaxZoom,_tmpRadius);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Converters here come from the EvtalixTypeConverters singleton, so none need to be supplied to
   * the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each constant to its name text, the form written to map_type; a constant added to
   * OfflineMapType without a case here makes writes of it throw.
   */
  private String __OfflineMapType_enumToString(final OfflineMapType _value) {
    switch (_value) {
      case MISSION: return "MISSION";
      case BOOKMARK: return "BOOKMARK";
      case SEARCH: return "SEARCH";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of the mapping above and case-sensitive: lowercase mission, or any text other than the
   * three exact names, is rejected with IllegalArgumentException.
   */
  private OfflineMapType __OfflineMapType_stringToEnum(final String _value) {
    switch (_value) {
      case "MISSION": return OfflineMapType.MISSION;
      case "BOOKMARK": return OfflineMapType.BOOKMARK;
      case "SEARCH": return OfflineMapType.SEARCH;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
