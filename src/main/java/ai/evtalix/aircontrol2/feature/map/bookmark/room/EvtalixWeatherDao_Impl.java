/*
 * Stores and reads cached weather forecasts in the evtalix_forecast_entity table through Room.
 * Writes go through two bind routines with identical column order, one for insert and one for
 * update. In both routines nested objects and lists become JSON text via EvtalixForecastConverter,
 * and the cache type becomes text via EvtalixAdvisoriesConverter. Reads reverse those conversions
 * column by column. Rows are matched on exact latitude and longitude values, with the cache type
 * added for deletes and lookups. Every operation is a suspend call through CoroutinesRoom.execute:
 * the two writes run inside a transaction, and the read runs outside one with a cancellation
 * signal.
 */
package ai.evtalix.aircontrol2.feature.map.bookmark.room;

import ai.evtalix.aircontrol2.feature.map.bookmark.room.converters.EvtalixAdvisoriesConverter;
import ai.evtalix.aircontrol2.feature.map.bookmark.room.converters.EvtalixForecastConverter;
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.SystemMarkerType;
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.weather.EvtalixForecastEntity;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class EvtalixWeatherDao_Impl implements EvtalixWeatherDao {
  // Database handle shared by every adapter, statement and query below; every transaction here
  // begins and ends on it.
  private final RoomDatabase db;

  // Pairs the insert and update adapters built in the constructor; upsertAll is its only user in
  // this class.
  private final EntityUpsertionAdapter<EvtalixForecastEntity> upsertionAdapterOfEvtalixForecastEntity;

  // One reusable compiled DELETE statement; each use must acquire it, bind all three parameters
  // and release it so it can be handed out again.
  private final SharedSQLiteStatement preparedStmtOfDeleteCachedWeather;

  // Creates each adapter and statement once against the given database; none of them runs SQL
  // until a DAO method uses it.
  public EvtalixWeatherDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
        // Room's upsert tries this insert adapter first and falls back to the update adapter when
        // the insert hits a unique constraint conflict, so both bind routines must map fields to
        // the same columns.
        this.upsertionAdapterOfEvtalixForecastEntity = new EntityUpsertionAdapter<EvtalixForecastEntity>(new EntityInsertionAdapter<EvtalixForecastEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nineteen placeholders bound as indexes 1 to 19 in the order of the column list; adding a
        // column means changing the list, the placeholder count and every bind index below
        // together.
        return "INSERT INTO `evtalix_forecast_entity` (`timestamp`,`icon`,`overview`,`daylight`,`temperature`,`wind`,`visibility`,`clouds`,`precipitation`,`humidity`,`density_altitude`,`air`,`planetary`,`advisories`,`cache_type`,`saved_at`,`search_address`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvtalixForecastEntity entity) {
        // timestamp is bound as a primitive long with no null branch, while icon and overview are
        // nullable and bind SQL NULL when absent.
        statement.bindLong(1, entity.getTimestamp());
        if (entity.getIcon() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIcon());
        }
        if (entity.getOverview() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOverview());
        }
        // Nested objects are stored as JSON text; when the converter returns null the column gets
        // NULL, and on read that NULL is passed back to the matching string-to-object converter.
        final String _tmp = EvtalixForecastConverter.INSTANCE.convertEvtalixForecastEntityDaylightEntityToJsonString(entity.getDaylight());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = EvtalixForecastConverter.INSTANCE.convertEvtalixForecastEntityTemperatureEntityToJsonString(entity.getTemperature());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = EvtalixForecastConverter.INSTANCE.convertEvtalixForecastEntityWindEntityToJsonString(entity.getWind());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = EvtalixForecastConverter.INSTANCE.convertEvtalixForecastEntityVisibilityEntityToJsonString(entity.getVisibility());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        final String _tmp_4 = EvtalixForecastConverter.INSTANCE.convertEvtalixForecastEntityCloudsEntityToJsonString(entity.getClouds());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        final String _tmp_5 = EvtalixForecastConverter.INSTANCE.convertEvtalixForecastEntityPrecipitationEntityToJsonString(entity.getPrecipitation());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_5);
        }
        // humidity and density_altitude are primitive doubles, so they are always bound as numbers
        // and never as NULL.
        statement.bindDouble(10, entity.getHumidity());
        statement.bindDouble(11, entity.getDensityAltitude());
        final String _tmp_6 = EvtalixForecastConverter.INSTANCE.convertEvtalixForecastEntityAirEntityToJsonString(entity.getAir());
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_6);
        }
        final String _tmp_7 = EvtalixForecastConverter.INSTANCE.convertEvtalixForecastEntityPlanetaryEntityToJsonString(entity.getPlanetary());
        if (_tmp_7 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_7);
        }
        final String _tmp_8 = EvtalixForecastConverter.INSTANCE.convertEvtalixForecastEntityAdvisoryEntityToJsonString(entity.getAdvisories());
        if (_tmp_8 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_8);
        }
        // cache_type goes through the same converter that the delete and select queries use, so a
        // given SystemMarkerType produces the same stored text and filter text.
        final String _tmp_9 = EvtalixAdvisoriesConverter.INSTANCE.convertEvtalixAdvisoryCacheTypeToJsonString(entity.getCacheType());
        if (_tmp_9 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_9);
        }
        // saved_at is a boxed Long, so a missing save time is stored as NULL rather than zero; the
        // select query orders by this column.
        if (entity.getSavedAt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getSavedAt());
        }
        if (entity.getSearchAddress() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSearchAddress());
        }
        // These coordinates are what the update statement's WHERE clause matches on; a forecast
        // whose coordinates differ by any amount counts as a different row.
        statement.bindDouble(18, entity.getLatitude());
        statement.bindDouble(19, entity.getLongitude());
      }
    }, new EntityDeletionOrUpdateAdapter<EvtalixForecastEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The update locates its row by exact latitude and longitude, so the coordinates act as
        // the row key; placeholders 1 to 19 follow the insert order and the last two hold the key.
        return "UPDATE `evtalix_forecast_entity` SET `timestamp` = ?,`icon` = ?,`overview` = ?,`daylight` = ?,`temperature` = ?,`wind` = ?,`visibility` = ?,`clouds` = ?,`precipitation` = ?,`humidity` = ?,`density_altitude` = ?,`air` = ?,`planetary` = ?,`advisories` = ?,`cache_type` = ?,`saved_at` = ?,`search_address` = ?,`latitude` = ?,`longitude` = ? WHERE `latitude` = ? AND `longitude` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvtalixForecastEntity entity) {
        statement.bindLong(1, entity.getTimestamp());
        if (entity.getIcon() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIcon());
        }
        if (entity.getOverview() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOverview());
        }
        final String _tmp = EvtalixForecastConverter.INSTANCE.convertEvtalixForecastEntityDaylightEntityToJsonString(entity.getDaylight());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = EvtalixForecastConverter.INSTANCE.convertEvtalixForecastEntityTemperatureEntityToJsonString(entity.getTemperature());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = EvtalixForecastConverter.INSTANCE.convertEvtalixForecastEntityWindEntityToJsonString(entity.getWind());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = EvtalixForecastConverter.INSTANCE.convertEvtalixForecastEntityVisibilityEntityToJsonString(entity.getVisibility());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        final String _tmp_4 = EvtalixForecastConverter.INSTANCE.convertEvtalixForecastEntityCloudsEntityToJsonString(entity.getClouds());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        final String _tmp_5 = EvtalixForecastConverter.INSTANCE.convertEvtalixForecastEntityPrecipitationEntityToJsonString(entity.getPrecipitation());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_5);
        }
        statement.bindDouble(10, entity.getHumidity());
        statement.bindDouble(11, entity.getDensityAltitude());
        final String _tmp_6 = EvtalixForecastConverter.INSTANCE.convertEvtalixForecastEntityAirEntityToJsonString(entity.getAir());
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_6);
        }
        final String _tmp_7 = EvtalixForecastConverter.INSTANCE.convertEvtalixForecastEntityPlanetaryEntityToJsonString(entity.getPlanetary());
        if (_tmp_7 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_7);
        }
        final String _tmp_8 = EvtalixForecastConverter.INSTANCE.convertEvtalixForecastEntityAdvisoryEntityToJsonString(entity.getAdvisories());
        if (_tmp_8 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_8);
        }
        final String _tmp_9 = EvtalixAdvisoriesConverter.INSTANCE.convertEvtalixAdvisoryCacheTypeToJsonString(entity.getCacheType());
        if (_tmp_9 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_9);
        }
        if (entity.getSavedAt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getSavedAt());
        }
        if (entity.getSearchAddress() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSearchAddress());
        }
        statement.bindDouble(18, entity.getLatitude());
        statement.bindDouble(19, entity.getLongitude());
        // Parameters 20 and 21 repeat the values of 18 and 19, so the update rewrites only the row
        // at the entity's own position and never moves it; for example, latitude 47.5 and
        // longitude 8.2 update only the row stored at 47.5, 8.2.
        statement.bindDouble(20, entity.getLatitude());
        statement.bindDouble(21, entity.getLongitude());
      }
    });
    // Reused across deleteCachedWeather calls; Room hands out the compiled statement in acquire
    // and takes it back in release.
    this.preparedStmtOfDeleteCachedWeather = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameters are bound in the order cache type, latitude, longitude, which differs from
        // the order in the select query.
        final String _query = "DELETE FROM evtalix_forecast_entity WHERE cache_type == ? and latitude == ? and longitude == ?";
        return _query;
      }
    };
  }

  // Removes every cached row of one cache type at an exact position and completes with Unit; the
  // count of deleted rows is discarded, so a delete that matches nothing is not reported.
  @Override
  public Object deleteCachedWeather(final double latitude, final double longitude,
      final SystemMarkerType cacheType, final Continuation<? super Unit> $completion) {
    // Passing true makes CoroutinesRoom run the callable on its transaction dispatcher rather than
    // on the caller's thread.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteCachedWeather.acquire();
        // A null cache type binds NULL, and because cache_type == NULL is never true in SQLite,
        // the delete then removes no rows.
        final String _tmp = EvtalixAdvisoriesConverter.INSTANCE.convertEvtalixAdvisoryCacheTypeToJsonString(cacheType);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        _stmt.bindDouble(2, latitude);
        _stmt.bindDouble(3, longitude);
        // The inner finally ends the transaction before the outer finally releases the statement,
        // so the statement stays held for the whole transaction; if the delete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the transaction back.
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          preparedStmtOfDeleteCachedWeather.release(_stmt);
        }
      }
    }, $completion);
  }

  // Completes with an array holding one entry per input entity; an empty list yields an empty
  // array.
  @Override
  public Object upsertAll(final List<EvtalixForecastEntity> airspaceAdvisories,
      final Continuation<? super Long[]> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long[]>() {
      @Override
      @NonNull
      public Long[] call() throws Exception {
        // The explicit transaction wraps the whole batch, so an exception part way through rolls
        // back every row already written in this call.
        db.beginTransaction();
        try {
          final Long[] _result = upsertionAdapterOfEvtalixForecastEntity.upsertAndReturnIdsArrayBox(airspaceAdvisories);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns every forecast cached for one exact position and cache type, newest saved_at first;
  // rows with a NULL saved_at come last, because SQLite sorts NULL below every value. For example,
  // saved_at values 100, NULL and 250 come back as 250, 100, NULL.
  @Override
  public Object getCachedWeatherByCacheType(final double latitude, final double longitude,
      final SystemMarkerType cacheType,
      final Continuation<? super List<EvtalixForecastEntity>> $completion) {
    final String _sql = "SELECT * FROM evtalix_forecast_entity WHERE latitude == ? and longitude == ? and cache_type == ? ORDER BY saved_at DESC";
    // Parameters are bound here on the calling thread, before the query is scheduled; the count 3
    // must equal the number of placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 3;
    // As in the delete, a null cache type binds NULL and matches no row, so the result is an empty
    // list.
    final String _tmp = EvtalixAdvisoriesConverter.INSTANCE.convertEvtalixAdvisoryCacheTypeToJsonString(cacheType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The signal lets Room cancel the running SQLite query when the calling coroutine is
    // cancelled; false runs the read outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<EvtalixForecastEntity>>() {
      @Override
      @NonNull
      public List<EvtalixForecastEntity> call() throws Exception {
        // false tells DBUtil not to copy the cursor into memory, so rows are read straight from
        // the database cursor inside this callable.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than once per row; a
          // missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
          final int _cursorIndexOfDaylight = CursorUtil.getColumnIndexOrThrow(_cursor, "daylight");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfWind = CursorUtil.getColumnIndexOrThrow(_cursor, "wind");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfClouds = CursorUtil.getColumnIndexOrThrow(_cursor, "clouds");
          final int _cursorIndexOfPrecipitation = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitation");
          final int _cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "humidity");
          final int _cursorIndexOfDensityAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "density_altitude");
          final int _cursorIndexOfAir = CursorUtil.getColumnIndexOrThrow(_cursor, "air");
          final int _cursorIndexOfPlanetary = CursorUtil.getColumnIndexOrThrow(_cursor, "planetary");
          final int _cursorIndexOfAdvisories = CursorUtil.getColumnIndexOrThrow(_cursor, "advisories");
          final int _cursorIndexOfCacheType = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_type");
          final int _cursorIndexOfSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_at");
          final int _cursorIndexOfSearchAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "search_address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          // Sized to the row count; when nothing matches, the loop never runs and an empty list,
          // not null, is returned.
          final List<EvtalixForecastEntity> _result = new ArrayList<EvtalixForecastEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EvtalixForecastEntity _item;
            final long _tmpTimestamp;
            // timestamp, humidity, density_altitude, latitude and longitude are read without a
            // null check because the entity holds them as primitives.
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpOverview;
            if (_cursor.isNull(_cursorIndexOfOverview)) {
              _tmpOverview = null;
            } else {
              _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
            }
            final EvtalixForecastEntity.DaylightEntity _tmpDaylight;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDaylight)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDaylight);
            }
            // The converter receives null for a NULL column, so EvtalixForecastConverter decides
            // what a missing nested object becomes.
            _tmpDaylight = EvtalixForecastConverter.INSTANCE.convertStringToEvtalixForecastEntityDaylightEntity(_tmp_1);
            final EvtalixForecastEntity.TemperatureEntity _tmpTemperature;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTemperature)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTemperature);
            }
            _tmpTemperature = EvtalixForecastConverter.INSTANCE.convertStringToEvtalixForecastEntityTemperatureEntity(_tmp_2);
            final EvtalixForecastEntity.WindEntity _tmpWind;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfWind)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfWind);
            }
            _tmpWind = EvtalixForecastConverter.INSTANCE.convertStringToEvtalixForecastEntityWindEntity(_tmp_3);
            final EvtalixForecastEntity.VisibilityEntity _tmpVisibility;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfVisibility)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfVisibility);
            }
            _tmpVisibility = EvtalixForecastConverter.INSTANCE.convertStringToEvtalixForecastEntityVisibilityEntity(_tmp_4);
            final EvtalixForecastEntity.CloudsEntity _tmpClouds;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfClouds)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfClouds);
            }
            _tmpClouds = EvtalixForecastConverter.INSTANCE.convertStringToEvtalixForecastEntityCloudsEntity(_tmp_5);
            final EvtalixForecastEntity.PrecipitationEntity _tmpPrecipitation;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPrecipitation)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPrecipitation);
            }
            _tmpPrecipitation = EvtalixForecastConverter.INSTANCE.convertStringToEvtalixForecastEntityPrecipitationEntity(_tmp_6);
            final double _tmpHumidity;
            _tmpHumidity = _cursor.getDouble(_cursorIndexOfHumidity);
            final double _tmpDensityAltitude;
            _tmpDensityAltitude = _cursor.getDouble(_cursorIndexOfDensityAltitude);
            final EvtalixForecastEntity.AirEntity _tmpAir;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAir)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAir);
            }
            _tmpAir = EvtalixForecastConverter.INSTANCE.convertStringToEvtalixForecastEntityAirEntity(_tmp_7);
            final EvtalixForecastEntity.PlanetaryEntity _tmpPlanetary;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPlanetary)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPlanetary);
            }
            _tmpPlanetary = EvtalixForecastConverter.INSTANCE.convertStringToEvtalixForecastEntityPlanetaryEntity(_tmp_8);
            final List<EvtalixForecastEntity.AdvisoryEntity> _tmpAdvisories;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfAdvisories)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfAdvisories);
            }
            // advisories is rebuilt as a list from a single JSON text column, mirroring how the
            // bind routines wrote it.
            _tmpAdvisories = EvtalixForecastConverter.INSTANCE.convertStringToEvtalixForecastEntityAdvisoryEntity(_tmp_9);
            final SystemMarkerType _tmpCacheType;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfCacheType)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfCacheType);
            }
            // cache_type is decoded by the counterpart of the converter used to encode it in the
            // bind routines and the query filters.
            _tmpCacheType = EvtalixAdvisoriesConverter.INSTANCE.convertStringToEvtalixAdvisoryCacheType(_tmp_10);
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
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            // Values are passed in column order, and that order must match the parameters of the
            // EvtalixForecastEntity constructor.
            _item = new EvtalixForecastEntity(_tmpTimestamp,_tmpIcon,_tmpOverview,_tmpDaylight,_tmpTemperature,_tmpWind,_tmpVisibility,_tmpClouds,_tmpPrecipitation,_tmpHumidity,_tmpDensityAltitude,_tmpAir,_tmpPlanetary,_tmpAdvisories,_tmpCacheType,_tmpSavedAt,_tmpSearchAddress,_tmpLatitude,_tmpLongitude);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released back to Room's pool even when a conversion
          // throws; the released statement must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list, so the database builder is asked for no converter instances; the
  // converters here are reached through their static INSTANCE fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
