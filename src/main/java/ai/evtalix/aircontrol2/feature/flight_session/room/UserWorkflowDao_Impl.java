/*
 * Saves and loads a user's Workflow for an account in user_workflow_entity, with the Workflow held
 * as JSON text through EvtalixMissionConverter. insertUserWorkflow writes with INSERT OR REPLACE,
 * and getUserWorkflow reads back the row for a given account and user. Both are suspend calls that
 * CoroutinesRoom runs, the write inside a transaction and the read as a cancellable query.
 */
package ai.evtalix.aircontrol2.feature.flight_session.room;

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow;
import ai.evtalix.aircontrol2.feature.flight_session.room.model.offline.UserWorkflowEntity;
import ai.evtalix.aircontrol2.feature.mission.room.missions.converters.EvtalixMissionConverter;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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
 * Room implementation of UserWorkflowDao: one workflow row per account and user, stored as JSON
 * text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserWorkflowDao_Impl implements UserWorkflowDao {
  private final RoomDatabase __db;

  // Insert adapter whose bind order must match the column list in its query.
  private final EntityInsertionAdapter<UserWorkflowEntity> __insertionAdapterOfUserWorkflowEntity;

  public UserWorkflowDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserWorkflowEntity = new EntityInsertionAdapter<UserWorkflowEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a uniqueness conflict SQLite deletes the conflicting row and inserts this one, so
        // saving again for the same key replaces the workflow instead of failing.
        return "INSERT OR REPLACE INTO `user_workflow_entity` (`account_id`,`user_id`,`workflow`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserWorkflowEntity entity) {
        statement.bindLong(1, entity.getAccount_id());
        statement.bindLong(2, entity.getUser_id());
        // The converter is called whatever the workflow holds; if it returns null the column is
        // stored as NULL.
        final String _tmp = EvtalixMissionConverter.INSTANCE.convertWorkflowToJsonString(entity.getWorkflow());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
      }
    };
  }

  @Override
  public Object insertUserWorkflow(final UserWorkflowEntity userWorkflowEntity, final Continuation<? super Unit> $completion) {
    // Runs as a write in its own transaction, so the row is committed only if the insert finishes
    // without throwing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserWorkflowEntity.insert(userWorkflowEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Both ids are bound as plain ints and the query runs outside a transaction. The cancellation
  // signal lets a cancelled coroutine stop the query.
  @Override
  public Object getUserWorkflow(final int accountId, final int userId, final Continuation<? super UserWorkflowEntity> $completion) {
    final String _sql = "SELECT * FROM user_workflow_entity WHERE account_id = ? and user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserWorkflowEntity>() {
      @Override
      @Nullable
      public UserWorkflowEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfWorkflow = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow");
          final UserWorkflowEntity _result;
          // Returns null when no row matches the account and user pair; only the first matching
          // row is read.
          if (_cursor.moveToFirst()) {
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final Workflow _tmpWorkflow;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWorkflow)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWorkflow);
            }
            // The converter is called even when the column is NULL, so what a NULL workflow
            // becomes depends on the converter.
            _tmpWorkflow = EvtalixMissionConverter.INSTANCE.convertStringToWorkflow(_tmp);
            _result = new UserWorkflowEntity(_tmpAccountId,_tmpUserId,_tmpWorkflow);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if conversion throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No converters are passed in through Room's type-converter setup; EvtalixMissionConverter is
  // called directly through its INSTANCE.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
