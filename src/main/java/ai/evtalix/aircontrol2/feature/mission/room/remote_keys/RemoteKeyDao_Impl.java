/*
 * Implements RemoteKeyDao with Room over the remote_keys table, which maps a label string to a
 * nullable integer nextKey. Each DAO method returns an Object for a Kotlin suspend function and
 * runs its work through CoroutinesRoom.execute with the supplied Continuation. Writes use an
 * insertion adapter and a shared delete statement, both built once in the constructor, and each
 * write runs inside a transaction. The single read binds the label and maps at most the first
 * matching row into a RemoteKeyEntity.
 */
package ai.evtalix.aircontrol2.feature.mission.room.remote_keys;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteKeyDao_Impl implements RemoteKeyDao {
  private final RoomDatabase __db;

  // The adapter uses INSERT OR REPLACE, so a row that conflicts on a unique constraint replaces
  // the existing row instead of raising an error.
  private final EntityInsertionAdapter<RemoteKeyEntity> __insertionAdapterOfRemoteKeyEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByQuery;

  public RemoteKeyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteKeyEntity = new EntityInsertionAdapter<RemoteKeyEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `remote_keys` (`label`,`nextKey`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RemoteKeyEntity value) {
        // Each parameter is bound by index, and a null label or nextKey is stored as SQL NULL.
        // Index 1 is label and index 2 is nextKey, matching the column order in the INSERT.
        if (value.getLabel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabel());
        }
        if (value.getNextKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNextKey());
        }
      }
    };
    // One compiled DELETE statement is shared across calls; acquire and release in deleteByQuery
    // control its reuse.
    this.__preparedStmtOfDeleteByQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM remote_keys WHERE label = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertOrReplace(final RemoteKeyEntity remoteKey,
      final Continuation<? super Unit> continuation) {
    // The true flag marks this as a transactional write for CoroutinesRoom. The explicit begin,
    // setTransactionSuccessful and end calls commit the insert only if it returns without
    // throwing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRemoteKeyEntity.insert(remoteKey);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByQuery(final String query, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction starts. The outer finally returns it to
        // the shared holder even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQuery.acquire();
        int _argIndex = 1;
        // With a null query the WHERE clause becomes label = NULL, which matches no rows in SQL,
        // so nothing is deleted.
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, query);
        }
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
          __preparedStmtOfDeleteByQuery.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object remoteKeyByQuery(final String query,
      final Continuation<? super RemoteKeyEntity> continuation) {
    // The query object comes from Room's pool and must be released; the finally below does this
    // after the cursor is closed.
    final String _sql = "SELECT * FROM remote_keys WHERE label = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The cancellation signal lets the query be cancelled if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemoteKeyEntity>() {
      @Override
      public RemoteKeyEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final RemoteKeyEntity _result;
          // Only the first row is read, and if no row matches the method yields null. For example,
          // with one stored row of label "a" and nextKey 3, calling with "a" returns
          // RemoteKeyEntity("a", 3) and calling with "b" returns null.
          if(_cursor.moveToFirst()) {
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final Integer _tmpNextKey;
            if (_cursor.isNull(_cursorIndexOfNextKey)) {
              _tmpNextKey = null;
            } else {
              _tmpNextKey = _cursor.getInt(_cursorIndexOfNextKey);
            }
            _result = new RemoteKeyEntity(_tmpLabel,_tmpNextKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because this DAO's columns need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
