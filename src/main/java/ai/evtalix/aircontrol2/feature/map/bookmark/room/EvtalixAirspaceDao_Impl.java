/*
 * Every write runs inside a database transaction on Room's coroutine executor, through the upsert
 * adapter, the delete-by-id adapter or one of three reusable prepared statements. Every read binds
 * its arguments into a pooled RoomSQLiteQuery, runs outside a transaction with a cancellation
 * signal, and maps each cursor row into an EvtalixAdvisoriesEntity. Structured fields are stored
 * as text made by EvtalixAdvisoriesConverter and parsed back by the matching converter method on
 * read, so both directions must agree on the encoding. Eviction keeps only the newest records of
 * one account, profile and cache type by saved_at.
 */
package ai.evtalix.aircontrol2.feature.map.bookmark.room;

import ai.evtalix.aircontrol2.feature.map.bookmark.room.converters.EvtalixAdvisoriesConverter;
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.EvtalixAdvisoriesEntity;
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.EvtalixAdvisoryEntity;
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.EvtalixOverviewEntity;
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.SystemMarkerType;
import ai.evtalix.aircontrol2.models.EvtalixColor;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Room implementation of EvtalixAirspaceDao over evtalix_advisories_entity. Records are scoped by
 * account, profile and cache type; a cached point is matched by its exact coordinates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EvtalixAirspaceDao_Impl implements EvtalixAirspaceDao {
  // Owns the connection; every statement, query and transaction below goes through it.
  private final RoomDatabase __db;

  // Room's upsert adapter tries the insert statement first and, when that hits a unique-key
  // conflict, binds the same entity to the update statement instead.
  private final EntityUpsertionAdapter<EvtalixAdvisoriesEntity> __upsertionAdapterOfEvtalixAdvisoriesEntity;

  // Matches rows by id alone; used only by the entity overload of deleteCachedAirspace.
  private final EntityDeletionOrUpdateAdapter<EvtalixAdvisoriesEntity> __deletionAdapterOfEvtalixAdvisoriesEntity;

  // The three shared statements are compiled once and lent out through acquire and release, so
  // each caller must release what it acquires.
  private final SharedSQLiteStatement __preparedStmtOfSetCacheTileRegion;

  // Bound with seven parameters, because the scope appears twice in its SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldestCachedRecords;

  // Scope-wide delete behind the three-argument overload of deleteCachedAirspace.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCachedAirspace;

  // Only builds the adapters and statement holders; no SQL runs until a DAO method is called.
  public EvtalixAirspaceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The column order here fixes the bind positions 1 to 14 used in bind below; adding a column
    // means changing both.
    this.__upsertionAdapterOfEvtalixAdvisoriesEntity = new EntityUpsertionAdapter<EvtalixAdvisoriesEntity>(new EntityInsertionAdapter<EvtalixAdvisoriesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `evtalix_advisories_entity` (`id`,`accountId`,`profileId`,`latitude`,`longitude`,`color`,`overview`,`airports`,`classes`,`advisories`,`cache_type`,`tile_region_id`,`saved_at`,`search_address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvtalixAdvisoriesEntity entity) {
        // A null id is bound as SQL NULL rather than 0, leaving the key to the database's rules
        // for the id column.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // Account, profile and coordinates are primitives and are bound directly, so this adapter
        // never writes NULL for them.
        statement.bindLong(2, entity.getAccountId());
        statement.bindLong(3, entity.getProfileId());
        statement.bindDouble(4, entity.getLatitude());
        statement.bindDouble(5, entity.getLongitude());
        // Color, overview, airports, classes and advisories are each turned into text by the
        // converter; when it returns null the column gets NULL.
        final String _tmp = EvtalixAdvisoriesConverter.INSTANCE.convertEvtalixColorToJsonString(entity.getColor());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        final String _tmp_1 = EvtalixAdvisoriesConverter.INSTANCE.convertEvtalixOverviewEntityToJsonString(entity.getOverview());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2 = EvtalixAdvisoriesConverter.INSTANCE.convertStringListToJsonString(entity.getAirports());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        final String _tmp_3 = EvtalixAdvisoriesConverter.INSTANCE.convertStringListToJsonString(entity.getClasses());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        final String _tmp_4 = EvtalixAdvisoriesConverter.INSTANCE.convertEvtalixAdvisoryEntityToJsonString(entity.getAdvisories());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_4);
        }
        final String _tmp_5;
        // Cache type, unlike the other converted fields, is checked for null first, so the
        // converter is never called with null here.
        if (entity.getCacheType() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = EvtalixAdvisoriesConverter.INSTANCE.convertEvtalixAdvisoryCacheTypeToJsonString(entity.getCacheType());
        }
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_5);
        }
        // Tile region, save time and search address are nullable and stored as they are.
        if (entity.getTileRegionId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTileRegionId());
        }
        if (entity.getSavedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getSavedAt());
        }
        if (entity.getSearchAddress() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSearchAddress());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<EvtalixAdvisoriesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list rewrites id as well, and a 15th parameter repeats id for the WHERE clause.
        return "UPDATE `evtalix_advisories_entity` SET `id` = ?,`accountId` = ?,`profileId` = ?,`latitude` = ?,`longitude` = ?,`color` = ?,`overview` = ?,`airports` = ?,`classes` = ?,`advisories` = ?,`cache_type` = ?,`tile_region_id` = ?,`saved_at` = ?,`search_address` = ? WHERE `id` = ?";
      }

      // Positions 1 to 14 are bound exactly as in the insert, so an upsert that falls back to this
      // update writes every column again.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvtalixAdvisoriesEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getAccountId());
        statement.bindLong(3, entity.getProfileId());
        statement.bindDouble(4, entity.getLatitude());
        statement.bindDouble(5, entity.getLongitude());
        final String _tmp = EvtalixAdvisoriesConverter.INSTANCE.convertEvtalixColorToJsonString(entity.getColor());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        final String _tmp_1 = EvtalixAdvisoriesConverter.INSTANCE.convertEvtalixOverviewEntityToJsonString(entity.getOverview());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2 = EvtalixAdvisoriesConverter.INSTANCE.convertStringListToJsonString(entity.getAirports());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        final String _tmp_3 = EvtalixAdvisoriesConverter.INSTANCE.convertStringListToJsonString(entity.getClasses());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        final String _tmp_4 = EvtalixAdvisoriesConverter.INSTANCE.convertEvtalixAdvisoryEntityToJsonString(entity.getAdvisories());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_4);
        }
        final String _tmp_5;
        if (entity.getCacheType() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = EvtalixAdvisoriesConverter.INSTANCE.convertEvtalixAdvisoryCacheTypeToJsonString(entity.getCacheType());
        }
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_5);
        }
        if (entity.getTileRegionId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTileRegionId());
        }
        if (entity.getSavedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getSavedAt());
        }
        if (entity.getSearchAddress() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSearchAddress());
        }
        // With a null id the WHERE reads id = NULL, which is never true in SQL, so the update
        // touches no row.
        if (entity.getId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getId());
        }
      }
    });
    // Only the id is bound; no other field of the entity takes part in the delete.
    this.__deletionAdapterOfEvtalixAdvisoriesEntity = new EntityDeletionOrUpdateAdapter<EvtalixAdvisoriesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `evtalix_advisories_entity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvtalixAdvisoriesEntity entity) {
        // A null id binds NULL and, as with the update, deletes nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__preparedStmtOfSetCacheTileRegion = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes only the tile region column; every other field of the row stays as it is.
        final String _query = "UPDATE evtalix_advisories_entity SET tile_region_id = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldestCachedRecords = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The inner SELECT picks the oldest rows of one account, profile and cache type, and LIMIT
        // takes their count minus the number to keep, never below 0. Example: 12 rows and keep 10
        // give LIMIT 2, so the two rows with the smallest saved_at go; 5 rows and keep 10 give
        // MAX(0, -5) = 0, so nothing goes. SQLite sorts NULL saved_at before any number in ASC
        // order, so rows without a save time are removed first.
        final String _query = "DELETE FROM evtalix_advisories_entity WHERE id IN (SELECT id FROM evtalix_advisories_entity WHERE accountId = ? AND profileId = ? AND cache_type = ? ORDER BY saved_at ASC LIMIT MAX(0, (SELECT COUNT(*) FROM evtalix_advisories_entity WHERE accountId = ? AND profileId = ? AND cache_type = ?) - ?))";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCachedAirspace = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every record in one account, profile and cache type scope, whatever its
        // coordinates.
        final String _query = "DELETE FROM evtalix_advisories_entity WHERE accountId = ? AND profileId = ? AND cache_type = ?";
        return _query;
      }
    };
  }

  // The whole list is written in one transaction, so if any entity fails the ones before it are
  // rolled back too; the result holds one id per entity in list order.
  @Override
  public Object upsertAll(final List<EvtalixAdvisoriesEntity> airspaceAdvisories, final Continuation<? super Long[]> $completion) {
    // The true flag tells CoroutinesRoom the callable runs in a transaction, so it is dispatched
    // on Room's transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Long[]>() {
      @Override
      @NonNull
      public Long[] call() throws Exception {
        // setTransactionSuccessful is reached only if the upsert returns; an exception skips it
        // and endTransaction then rolls back.
        __db.beginTransaction();
        try {
          // Each entity goes through the insert-then-update path on its own, inside the one
          // surrounding transaction.
          final Long[] _result = __upsertionAdapterOfEvtalixAdvisoriesEntity.upsertAndReturnIdsArrayBox(airspaceAdvisories);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // A null regionId clears the column; a recordId with no row updates nothing and raises no error.
  @Override
  public Object setCacheTileRegion(final long recordId, final String regionId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is bound before the transaction opens and released only after it ends,
        // whether the update succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetCacheTileRegion.acquire();
        int _argIndex = 1;
        if (regionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, regionId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, recordId);
        try {
          // The inner finally ends the transaction before the outer finally hands the statement
          // back.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetCacheTileRegion.release(_stmt);
        }
      }
    }, $completion);
  }

  // Without ORDER BY the row order is whatever SQLite returns; no match gives an empty list, not
  // null.
  @Override
  public Object listCachedRecords(final int accountId, final int profileId, final SystemMarkerType cacheType, final Continuation<? super List<EvtalixAdvisoriesEntity>> $completion) {
    final String _sql = "SELECT * FROM evtalix_advisories_entity WHERE accountId = ? AND profileId = ? AND cache_type = ?";
    // The 3 is the count of placeholders in the SQL; the pooled query is sized to hold that many
    // arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 3;
    // The cache type is encoded by the same converter method as on write, so the text compares
    // equal; if it encodes to null, cache_type = NULL matches no row and the list is empty.
    final String _tmp = EvtalixAdvisoriesConverter.INSTANCE.convertEvtalixAdvisoryCacheTypeToJsonString(cacheType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Cancelling the calling coroutine fires this signal, which aborts the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a plain read, run on Room's query executor outside any transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EvtalixAdvisoriesEntity>>() {
      @Override
      @Nullable
      public List<EvtalixAdvisoriesEntity> call() throws Exception {
        // The false argument skips copying the cursor into memory; rows are read straight from it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once before the loop; a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
          final int _cursorIndexOfAirports = CursorUtil.getColumnIndexOrThrow(_cursor, "airports");
          final int _cursorIndexOfClasses = CursorUtil.getColumnIndexOrThrow(_cursor, "classes");
          final int _cursorIndexOfAdvisories = CursorUtil.getColumnIndexOrThrow(_cursor, "advisories");
          final int _cursorIndexOfCacheType = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_type");
          final int _cursorIndexOfTileRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "tile_region_id");
          final int _cursorIndexOfSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_at");
          final int _cursorIndexOfSearchAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "search_address");
          // Sized to the row count so the list does not grow while it fills.
          final List<EvtalixAdvisoriesEntity> _result = new ArrayList<EvtalixAdvisoriesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EvtalixAdvisoriesEntity _item;
            final Long _tmpId;
            // Nullable columns are checked with isNull first so a NULL stays null in the entity.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final EvtalixColor _tmpColor;
            final String _tmp;
            // Each converted column is read in two steps: a NULL column gives a null field without
            // calling the converter, and only non-NULL text is parsed.
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfColor);
            }
            if (_tmp == null) {
              _tmpColor = null;
            } else {
              _tmpColor = EvtalixAdvisoriesConverter.INSTANCE.convertStringToEvtalixColor(_tmp);
            }
            final EvtalixOverviewEntity _tmpOverview;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOverview)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOverview);
            }
            if (_tmp_1 == null) {
              _tmpOverview = null;
            } else {
              _tmpOverview = EvtalixAdvisoriesConverter.INSTANCE.convertStringToEvtalixOverviewEntity(_tmp_1);
            }
            final List<String> _tmpAirports;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAirports)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAirports);
            }
            if (_tmp_2 == null) {
              _tmpAirports = null;
            } else {
              _tmpAirports = EvtalixAdvisoriesConverter.INSTANCE.convertStringToListString(_tmp_2);
            }
            final List<String> _tmpClasses;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfClasses)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfClasses);
            }
            if (_tmp_3 == null) {
              _tmpClasses = null;
            } else {
              _tmpClasses = EvtalixAdvisoriesConverter.INSTANCE.convertStringToListString(_tmp_3);
            }
            final List<EvtalixAdvisoryEntity> _tmpAdvisories;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAdvisories)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAdvisories);
            }
            if (_tmp_4 == null) {
              _tmpAdvisories = null;
            } else {
              _tmpAdvisories = EvtalixAdvisoriesConverter.INSTANCE.convertStringToEvtalixAdvisoryEntity(_tmp_4);
            }
            final SystemMarkerType _tmpCacheType;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCacheType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCacheType);
            }
            if (_tmp_5 == null) {
              _tmpCacheType = null;
            } else {
              // Parsed with the inverse of the method used to bind cache_type, so the value read
              // back matches the one that was written.
              _tmpCacheType = EvtalixAdvisoriesConverter.INSTANCE.convertStringToEvtalixAdvisoryCacheType(_tmp_5);
            }
            final String _tmpTileRegionId;
            if (_cursor.isNull(_cursorIndexOfTileRegionId)) {
              _tmpTileRegionId = null;
            } else {
              _tmpTileRegionId = _cursor.getString(_cursorIndexOfTileRegionId);
            }
            final Long _tmpSavedAt;
            if (_cursor.isNull(_cursorIndexOfSavedAt)) {
              _tmpSavedAt = null;
            } else {
              _tmpSavedAt = _cursor.getLong(_cursorIndexOfSavedAt);
            }
            final String _tmpSearchAddress;
            if (_cursor.isNull(_cursorIndexOfSearchAddress)) {
              _tmpSearchAddress = null;
            } else {
              _tmpSearchAddress = _cursor.getString(_cursorIndexOfSearchAddress);
            }
            // Arguments go in the entity constructor's order; a new column needs a new index, a
            // read step and a slot here.
            _item = new EvtalixAdvisoriesEntity(_tmpId,_tmpAccountId,_tmpProfileId,_tmpLatitude,_tmpLongitude,_tmpColor,_tmpOverview,_tmpAirports,_tmpClasses,_tmpAdvisories,_tmpCacheType,_tmpTileRegionId,_tmpSavedAt,_tmpSearchAddress);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on success and on failure; the
          // query object must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Coordinates are matched with exact double equality, so the caller must pass the same doubles
  // that were stored: 40.7128 does not match a row saved with 40.71280001. Several rows can share
  // one point in a scope, so a list comes back.
  @Override
  public Object getCachedAirspaceByCacheType(final int accountId, final int profileId, final double latitude, final double longitude, final SystemMarkerType cacheType, final Continuation<? super List<EvtalixAdvisoriesEntity>> $completion) {
    final String _sql = "SELECT * FROM evtalix_advisories_entity WHERE latitude == ? AND longitude == ? AND accountId = ? AND profileId = ? AND cache_type = ?";
    // Five placeholders: two coordinates, then account, profile and cache type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 3;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 5;
    // As in listCachedRecords, a cache type that encodes to null binds NULL and matches nothing.
    final String _tmp = EvtalixAdvisoriesConverter.INSTANCE.convertEvtalixAdvisoryCacheTypeToJsonString(cacheType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EvtalixAdvisoriesEntity>>() {
      @Override
      @Nullable
      public List<EvtalixAdvisoriesEntity> call() throws Exception {
        // Row mapping here is the same as in listCachedRecords; only the WHERE clause differs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
          final int _cursorIndexOfAirports = CursorUtil.getColumnIndexOrThrow(_cursor, "airports");
          final int _cursorIndexOfClasses = CursorUtil.getColumnIndexOrThrow(_cursor, "classes");
          final int _cursorIndexOfAdvisories = CursorUtil.getColumnIndexOrThrow(_cursor, "advisories");
          final int _cursorIndexOfCacheType = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_type");
          final int _cursorIndexOfTileRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "tile_region_id");
          final int _cursorIndexOfSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_at");
          final int _cursorIndexOfSearchAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "search_address");
          final List<EvtalixAdvisoriesEntity> _result = new ArrayList<EvtalixAdvisoriesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EvtalixAdvisoriesEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final EvtalixColor _tmpColor;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfColor);
            }
            if (_tmp == null) {
              _tmpColor = null;
            } else {
              _tmpColor = EvtalixAdvisoriesConverter.INSTANCE.convertStringToEvtalixColor(_tmp);
            }
            final EvtalixOverviewEntity _tmpOverview;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOverview)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOverview);
            }
            if (_tmp_1 == null) {
              _tmpOverview = null;
            } else {
              _tmpOverview = EvtalixAdvisoriesConverter.INSTANCE.convertStringToEvtalixOverviewEntity(_tmp_1);
            }
            final List<String> _tmpAirports;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAirports)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAirports);
            }
            if (_tmp_2 == null) {
              _tmpAirports = null;
            } else {
              _tmpAirports = EvtalixAdvisoriesConverter.INSTANCE.convertStringToListString(_tmp_2);
            }
            final List<String> _tmpClasses;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfClasses)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfClasses);
            }
            if (_tmp_3 == null) {
              _tmpClasses = null;
            } else {
              _tmpClasses = EvtalixAdvisoriesConverter.INSTANCE.convertStringToListString(_tmp_3);
            }
            final List<EvtalixAdvisoryEntity> _tmpAdvisories;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAdvisories)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAdvisories);
            }
            if (_tmp_4 == null) {
              _tmpAdvisories = null;
            } else {
              _tmpAdvisories = EvtalixAdvisoriesConverter.INSTANCE.convertStringToEvtalixAdvisoryEntity(_tmp_4);
            }
            final SystemMarkerType _tmpCacheType;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCacheType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCacheType);
            }
            if (_tmp_5 == null) {
              _tmpCacheType = null;
            } else {
              _tmpCacheType = EvtalixAdvisoriesConverter.INSTANCE.convertStringToEvtalixAdvisoryCacheType(_tmp_5);
            }
            final String _tmpTileRegionId;
            if (_cursor.isNull(_cursorIndexOfTileRegionId)) {
              _tmpTileRegionId = null;
            } else {
              _tmpTileRegionId = _cursor.getString(_cursorIndexOfTileRegionId);
            }
            final Long _tmpSavedAt;
            if (_cursor.isNull(_cursorIndexOfSavedAt)) {
              _tmpSavedAt = null;
            } else {
              _tmpSavedAt = _cursor.getLong(_cursorIndexOfSavedAt);
            }
            final String _tmpSearchAddress;
            if (_cursor.isNull(_cursorIndexOfSearchAddress)) {
              _tmpSearchAddress = null;
            } else {
              _tmpSearchAddress = _cursor.getString(_cursorIndexOfSearchAddress);
            }
            _item = new EvtalixAdvisoriesEntity(_tmpId,_tmpAccountId,_tmpProfileId,_tmpLatitude,_tmpLongitude,_tmpColor,_tmpOverview,_tmpAirports,_tmpClasses,_tmpAdvisories,_tmpCacheType,_tmpTileRegionId,_tmpSavedAt,_tmpSearchAddress);
            _result.add(_item);
          }
          // Empty when no row sits at exactly that point in the scope.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a list of zero or one element. saved_at >= 0 leaves out rows whose saved_at is NULL,
  // since the comparison is not true for NULL, and rows with a negative time. Example: saved_at
  // values 100, 250 and NULL return only the 250 row; if every row has NULL, the list is empty.
  @Override
  public Object getLatestOfCachedType(final int accountId, final int profileId, final SystemMarkerType cacheType, final Continuation<? super List<EvtalixAdvisoriesEntity>> $completion) {
    // Ties on saved_at are not broken by any other column, so which of two rows with equal times
    // comes back is up to SQLite.
    final String _sql = "SELECT * FROM evtalix_advisories_entity WHERE accountId = ? AND profileId = ? AND cache_type = ? AND saved_at >= 0 ORDER BY saved_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 3;
    final String _tmp = EvtalixAdvisoriesConverter.INSTANCE.convertEvtalixAdvisoryCacheTypeToJsonString(cacheType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EvtalixAdvisoriesEntity>>() {
      @Override
      @Nullable
      public List<EvtalixAdvisoriesEntity> call() throws Exception {
        // The mapping matches the other readers; the loop runs at most once because of LIMIT 1.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
          final int _cursorIndexOfAirports = CursorUtil.getColumnIndexOrThrow(_cursor, "airports");
          final int _cursorIndexOfClasses = CursorUtil.getColumnIndexOrThrow(_cursor, "classes");
          final int _cursorIndexOfAdvisories = CursorUtil.getColumnIndexOrThrow(_cursor, "advisories");
          final int _cursorIndexOfCacheType = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_type");
          final int _cursorIndexOfTileRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "tile_region_id");
          final int _cursorIndexOfSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_at");
          final int _cursorIndexOfSearchAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "search_address");
          final List<EvtalixAdvisoriesEntity> _result = new ArrayList<EvtalixAdvisoriesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EvtalixAdvisoriesEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final EvtalixColor _tmpColor;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfColor);
            }
            if (_tmp == null) {
              _tmpColor = null;
            } else {
              _tmpColor = EvtalixAdvisoriesConverter.INSTANCE.convertStringToEvtalixColor(_tmp);
            }
            final EvtalixOverviewEntity _tmpOverview;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOverview)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOverview);
            }
            if (_tmp_1 == null) {
              _tmpOverview = null;
            } else {
              _tmpOverview = EvtalixAdvisoriesConverter.INSTANCE.convertStringToEvtalixOverviewEntity(_tmp_1);
            }
            final List<String> _tmpAirports;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAirports)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAirports);
            }
            if (_tmp_2 == null) {
              _tmpAirports = null;
            } else {
              _tmpAirports = EvtalixAdvisoriesConverter.INSTANCE.convertStringToListString(_tmp_2);
            }
            final List<String> _tmpClasses;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfClasses)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfClasses);
            }
            if (_tmp_3 == null) {
              _tmpClasses = null;
            } else {
              _tmpClasses = EvtalixAdvisoriesConverter.INSTANCE.convertStringToListString(_tmp_3);
            }
            final List<EvtalixAdvisoryEntity> _tmpAdvisories;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAdvisories)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAdvisories);
            }
            if (_tmp_4 == null) {
              _tmpAdvisories = null;
            } else {
              _tmpAdvisories = EvtalixAdvisoriesConverter.INSTANCE.convertStringToEvtalixAdvisoryEntity(_tmp_4);
            }
            final SystemMarkerType _tmpCacheType;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCacheType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCacheType);
            }
            if (_tmp_5 == null) {
              _tmpCacheType = null;
            } else {
              _tmpCacheType = EvtalixAdvisoriesConverter.INSTANCE.convertStringToEvtalixAdvisoryCacheType(_tmp_5);
            }
            final String _tmpTileRegionId;
            if (_cursor.isNull(_cursorIndexOfTileRegionId)) {
              _tmpTileRegionId = null;
            } else {
              _tmpTileRegionId = _cursor.getString(_cursorIndexOfTileRegionId);
            }
            final Long _tmpSavedAt;
            if (_cursor.isNull(_cursorIndexOfSavedAt)) {
              _tmpSavedAt = null;
            } else {
              _tmpSavedAt = _cursor.getLong(_cursorIndexOfSavedAt);
            }
            final String _tmpSearchAddress;
            if (_cursor.isNull(_cursorIndexOfSearchAddress)) {
              _tmpSearchAddress = null;
            } else {
              _tmpSearchAddress = _cursor.getString(_cursorIndexOfSearchAddress);
            }
            _item = new EvtalixAdvisoriesEntity(_tmpId,_tmpAccountId,_tmpProfileId,_tmpLatitude,_tmpLongitude,_tmpColor,_tmpOverview,_tmpAirports,_tmpClasses,_tmpAdvisories,_tmpCacheType,_tmpTileRegionId,_tmpSavedAt,_tmpSearchAddress);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Keeps the amountOfNewestRecordsToKeep newest records of the scope and deletes the rest. A keep
  // value of 0 removes every record in scope, and a negative value does too, since count minus it
  // exceeds the row count.
  @Override
  public Object deleteOldestCachedRecords(final int accountId, final int profileId, final int amountOfNewestRecordsToKeep, final SystemMarkerType cacheType, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldestCachedRecords.acquire();
        // The scope is bound twice, positions 1 to 3 for the rows to pick from and 4 to 6 for the
        // COUNT; both triples must hold the same values or the limit comes from a different set of
        // rows.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, profileId);
        _argIndex = 3;
        final String _tmp = EvtalixAdvisoriesConverter.INSTANCE.convertEvtalixAdvisoryCacheTypeToJsonString(cacheType);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, profileId);
        _argIndex = 6;
        final String _tmp_1 = EvtalixAdvisoriesConverter.INSTANCE.convertEvtalixAdvisoryCacheTypeToJsonString(cacheType);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 7;
        // Position 7 is the keep amount subtracted from the count inside MAX.
        _stmt.bindLong(_argIndex, amountOfNewestRecordsToKeep);
        try {
          __db.beginTransaction();
          try {
            // The count and the delete run in one statement inside one transaction, so the count
            // cannot change between them.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released after the transaction ends, whether the delete succeeded or threw.
          __preparedStmtOfDeleteOldestCachedRecords.release(_stmt);
        }
      }
    }, $completion);
  }

  // Only the entity's id is used; the other fields may differ from the stored row and are ignored.
  @Override
  public Object deleteCachedAirspace(final EvtalixAdvisoriesEntity advisory,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, which is dropped here; a missing row is not
          // an error.
          __deletionAdapterOfEvtalixAdvisoriesEntity.handle(advisory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Unlike the entity overload, this removes all records of the scope at once, regardless of id or
  // coordinates.
  @Override
  public Object deleteCachedAirspace(final int accountId, final int profileId, final SystemMarkerType cacheType, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCachedAirspace.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, profileId);
        _argIndex = 3;
        // A cache type that encodes to null binds NULL, and cache_type = NULL deletes nothing.
        final String _tmp = EvtalixAdvisoriesConverter.INSTANCE.convertEvtalixAdvisoryCacheTypeToJsonString(cacheType);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        try {
          // Opened after binding, so the statement is released by the outer finally even when the
          // delete throws.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCachedAirspace.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empty: no converter instance has to be supplied to the database, since this class calls
  // EvtalixAdvisoriesConverter through its INSTANCE object.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
