/*
 * Stores and reads flight log records in the `logs` table of a Room database, turning each
 * LogEntity into positional SQL parameters and each cursor row back into a LogEntity. Writes take
 * three routes: a whole-row insert, a whole-row upsert, and a set of single-column UPDATE
 * statements. All of these are prepared once in the constructor and reused, and each write runs in
 * its own transaction on the shared RoomDatabase. Reads either return a result once on the calling
 * thread or return a Flow that reruns its query whenever Room reports the `logs` table changed.
 * The two enum status types are stored as constant-name strings by four private converters that
 * every bind and every row read share, so a stored string outside those names makes any read of
 * that row throw.
 */
package ai.evtalix.aircontrol2.feature.log.room;

import android.database.Cursor;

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

import kotlinx.coroutines.flow.Flow;

/**
 * Silences unchecked and deprecation warnings raised by the Room helper calls below; it has no
 * effect on what the class does at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDAO_Impl implements LogDAO {
  // The one database that every adapter, shared statement and query in this class is bound to;
  // each write method begins and ends its transaction on this object.
  private final RoomDatabase __db;

  // Built once in the constructor and used only by addLog; its SQL is INSERT OR ABORT, so a
  // conflicting row makes the insert throw instead of replacing anything.
  private final EntityInsertionAdapter<LogEntity> __insertionAdapterOfLogEntity;

  // Each SharedSQLiteStatement field holds one fixed UPDATE that its matching method acquires,
  // binds, runs and releases. Keeping them as fields lets one compiled statement serve repeated
  // calls instead of preparing the SQL on every call.
  private final SharedSQLiteStatement __preparedStmtOfSetProcessingStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLogPath;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLogImportStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDJILogImportStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDJILog;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMediaSkippedStatus;

  // Backs incrementMediaUploaded; the addition is written into the SQL, so the Java side never
  // reads the old count, adds one and writes it back.
  private final SharedSQLiteStatement __preparedStmtOfIncrementMediaUploaded;

  // Adds a bound delta to distance inside SQL; the sign of the delta is not checked, so a negative
  // value lowers the stored distance.
  private final SharedSQLiteStatement __preparedStmtOfIncreaseLogDistanceTraveled;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMaxAltitude;

  private final SharedSQLiteStatement __preparedStmtOfIncrementPhotoCaptures;

  private final SharedSQLiteStatement __preparedStmtOfIncrementVideoCaptures;

  private final SharedSQLiteStatement __preparedStmtOfIncreaseFlightDuration;

  // Used only by updateLog; it pairs a plain INSERT with a full-row UPDATE keyed by log_id, so one
  // call either creates the row or overwrites every column of the existing one.
  private final EntityUpsertionAdapter<LogEntity> __upsertionAdapterOfLogEntity;

  // Prepares every writer against the given database without running any SQL; each createQuery
  // below only supplies text that Room compiles when that adapter or statement is first used.
  public LogDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Insert writer for addLog. Its bind method fills the 25 placeholders in exactly the column
    // order of the INSERT text, so adding, removing or reordering a column means changing the
    // string and every index number together.
    this.__insertionAdapterOfLogEntity = new EntityInsertionAdapter<LogEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and raise an exception, which
        // reaches addLog's caller after the surrounding transaction rolls back.
        return "INSERT OR ABORT INTO `logs` (`log_id`,`base_path`,`processed_path`,`start_date`,`drone_name`,`distance`,`duration`,`maxAltitude`,`videoCaptures`,`photoCaptures`,`account_id`,`user_id`,`session_id`,`telemetry_path`,`equipment_path`,`import_status`,`dji_log_path`,`sync_status`,`dji_log_import_status`,`start_location_longitude`,`start_location_latitude`,`uploaded_media_count`,`skipped_media_upload`,`processing_record`,`manual_log`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Room calls bind with a fresh set of arguments for each entity before executing the
      // statement; indices start at 1, not 0.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final LogEntity entity) {
        // Nullable reference fields bind SQL NULL explicitly, because the bindString and
        // bindDouble calls take non-null values; each nullable getter is therefore tested before
        // binding.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getBasePath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBasePath());
        }
        if (entity.getProcessedPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProcessedPath());
        }
        // Primitive fields such as start_date, distance, duration and the counters cannot be null,
        // so they bind directly without a null branch.
        statement.bindLong(4, entity.getStartDate());
        if (entity.getDroneName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDroneName());
        }
        statement.bindDouble(6, entity.getDistance());
        statement.bindLong(7, entity.getDuration());
        statement.bindLong(8, entity.getMaxAltitude());
        statement.bindLong(9, entity.getVideoCaptures());
        statement.bindLong(10, entity.getPhotoCaptures());
        // account_id and user_id are nullable boxed integers. A row stored with both NULL is what
        // the no-argument getLogs selects, while getLogs(int, int) and getUnprocessedLogs can
        // never match it.
        if (entity.getAccountId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getAccountId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getUserId());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSessionId());
        }
        if (entity.getTelemetryPath() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTelemetryPath());
        }
        if (entity.getEquipmentPath() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getEquipmentPath());
        }
        // The status enum is stored as its constant name through __ImportStatus_enumToString; a
        // null status makes that switch throw NullPointerException, so import_status is never
        // written as NULL here.
        statement.bindString(16, __ImportStatus_enumToString(entity.getImportStatus()));
        if (entity.getDjiFlightLogPath() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDjiFlightLogPath());
        }
        // sync_status and dji_log_import_status follow the same name-string rule, the first
        // through the SyncStatus converter and the second through the ImportStatus converter.
        statement.bindString(18, __SyncStatus_enumToString(entity.getSyncStatus()));
        statement.bindString(19, __ImportStatus_enumToString(entity.getDjiFlightLogImportStatus()));
        // Longitude takes index 20 and latitude 21, matching the column list; swapping these two
        // indices would still run and store the coordinates transposed.
        if (entity.getStartLocationLongitude() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getStartLocationLongitude());
        }
        if (entity.getStartLocationLatitude() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getStartLocationLatitude());
        }
        statement.bindLong(22, entity.getUploadedMediaCount());
        // Booleans are written as 1 or 0, the integers the row readers turn back into true for any
        // non-zero value.
        final int _tmp = entity.getSkippedMediaUpload() ? 1 : 0;
        statement.bindLong(23, _tmp);
        final int _tmp_1 = entity.getProcessingRecord() ? 1 : 0;
        statement.bindLong(24, _tmp_1);
        final int _tmp_2 = entity.getManualLog() ? 1 : 0;
        statement.bindLong(25, _tmp_2);
      }
    };
    // Setter for processing_record. getUnprocessedLogs keeps only rows where this flag is 0, so
    // setting it true hides a log from that query until it is set false again.
    this.__preparedStmtOfSetProcessingStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE logs SET processing_record = ? WHERE log_id = ?";
        return _query;
      }
    };
    // Writes processed_path; once it is non-null the row no longer passes the processed_path IS
    // NULL test in getUnprocessedLogs.
    this.__preparedStmtOfUpdateLogPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE logs SET processed_path = ? WHERE log_id = ?";
        return _query;
      }
    };
    // Replaces import_status only; dji_log_import_status has its own statement further down.
    this.__preparedStmtOfUpdateLogImportStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE logs SET import_status = ? WHERE log_id = ?";
        return _query;
      }
    };
    // Touches only dji_log_import_status and leaves dji_log_path as it is; the statement after
    // this one changes both columns at once.
    this.__preparedStmtOfUpdateDJILogImportStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE logs SET dji_log_import_status = ? WHERE log_id = ?";
        return _query;
      }
    };
    // Three placeholders: status first, then path, then the log_id filter, and updateDJILog binds
    // them in that order.
    this.__preparedStmtOfUpdateDJILog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE logs SET dji_log_import_status = ?, dji_log_path = ? WHERE log_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE logs SET sync_status = ? WHERE log_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMediaSkippedStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE logs SET skipped_media_upload = ? WHERE log_id = ?";
        return _query;
      }
    };
    // No value placeholder here: the step of one is part of the SQL text, so the only bound
    // argument is the log id.
    this.__preparedStmtOfIncrementMediaUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE logs SET uploaded_media_count = uploaded_media_count + 1 WHERE log_id = ?";
        return _query;
      }
    };
    // Adds to the stored value inside SQL: with distance 12.5 and a bound 3.0 the row ends at
    // 15.5, and the Java side never reads the old value.
    this.__preparedStmtOfIncreaseLogDistanceTraveled = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE logs SET distance = distance + ? WHERE log_id = ?";
        return _query;
      }
    };
    // Only the first placeholder carries the new altitude; the SQL does not compare it with the
    // stored value, so a lower altitude replaces a higher one.
    this.__preparedStmtOfUpdateMaxAltitude = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE logs SET maxAltitude = ? WHERE log_id = ?";
        return _query;
      }
    };
    // Photo and video counts each have their own increment statement, one per column, keyed by
    // log_id.
    this.__preparedStmtOfIncrementPhotoCaptures = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE logs SET photoCaptures = photoCaptures + 1 WHERE log_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementVideoCaptures = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE logs SET videoCaptures = videoCaptures + 1 WHERE log_id = ?";
        return _query;
      }
    };
    // Adds a whole-number delta to duration: a stored 600 plus a bound 45 leaves 645.
    this.__preparedStmtOfIncreaseFlightDuration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE logs SET duration = duration + ? WHERE log_id = ?";
        return _query;
      }
    };
    // The upsert adapter is given its own insert writer and an update writer. Room's upsert tries
    // the insert and, when that fails on a unique-key conflict, runs the update with the same
    // entity instead.
    this.__upsertionAdapterOfLogEntity = new EntityUpsertionAdapter<LogEntity>(new EntityInsertionAdapter<LogEntity>(__db) {
      @Override
      protected String createQuery() {
        // Plain INSERT, which SQLite treats as ABORT on conflict; the constraint exception it
        // raises is what lets the upsert switch to the UPDATE below.
        return "INSERT INTO `logs` (`log_id`,`base_path`,`processed_path`,`start_date`,`drone_name`,`distance`,`duration`,`maxAltitude`,`videoCaptures`,`photoCaptures`,`account_id`,`user_id`,`session_id`,`telemetry_path`,`equipment_path`,`import_status`,`dji_log_path`,`sync_status`,`dji_log_import_status`,`start_location_longitude`,`start_location_latitude`,`uploaded_media_count`,`skipped_media_upload`,`processing_record`,`manual_log`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final LogEntity entity) {
        // This bind repeats the addLog writer field for field; both, plus the update writer, must
        // stay in step with the column list whenever LogEntity gains or loses a column.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getBasePath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBasePath());
        }
        if (entity.getProcessedPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProcessedPath());
        }
        statement.bindLong(4, entity.getStartDate());
        if (entity.getDroneName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDroneName());
        }
        statement.bindDouble(6, entity.getDistance());
        statement.bindLong(7, entity.getDuration());
        statement.bindLong(8, entity.getMaxAltitude());
        statement.bindLong(9, entity.getVideoCaptures());
        statement.bindLong(10, entity.getPhotoCaptures());
        if (entity.getAccountId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getAccountId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getUserId());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSessionId());
        }
        if (entity.getTelemetryPath() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTelemetryPath());
        }
        if (entity.getEquipmentPath() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getEquipmentPath());
        }
        statement.bindString(16, __ImportStatus_enumToString(entity.getImportStatus()));
        if (entity.getDjiFlightLogPath() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDjiFlightLogPath());
        }
        statement.bindString(18, __SyncStatus_enumToString(entity.getSyncStatus()));
        statement.bindString(19, __ImportStatus_enumToString(entity.getDjiFlightLogImportStatus()));
        if (entity.getStartLocationLongitude() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getStartLocationLongitude());
        }
        if (entity.getStartLocationLatitude() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getStartLocationLatitude());
        }
        statement.bindLong(22, entity.getUploadedMediaCount());
        final int _tmp = entity.getSkippedMediaUpload() ? 1 : 0;
        statement.bindLong(23, _tmp);
        final int _tmp_1 = entity.getProcessingRecord() ? 1 : 0;
        statement.bindLong(24, _tmp_1);
        final int _tmp_2 = entity.getManualLog() ? 1 : 0;
        statement.bindLong(25, _tmp_2);
      }
    }, new EntityDeletionOrUpdateAdapter<LogEntity>(__db) {
      @Override
      protected String createQuery() {
        // Sets all 25 columns, log_id included, and finds the row by log_id in a 26th placeholder;
        // both come from entity.getId(), so the key is rewritten to the value it already holds.
        return "UPDATE `logs` SET `log_id` = ?,`base_path` = ?,`processed_path` = ?,`start_date` = ?,`drone_name` = ?,`distance` = ?,`duration` = ?,`maxAltitude` = ?,`videoCaptures` = ?,`photoCaptures` = ?,`account_id` = ?,`user_id` = ?,`session_id` = ?,`telemetry_path` = ?,`equipment_path` = ?,`import_status` = ?,`dji_log_path` = ?,`sync_status` = ?,`dji_log_import_status` = ?,`start_location_longitude` = ?,`start_location_latitude` = ?,`uploaded_media_count` = ?,`skipped_media_upload` = ?,`processing_record` = ?,`manual_log` = ? WHERE `log_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final LogEntity entity) {
        // Indices 1 to 25 bind the SET values in the same order as the two insert writers, so the
        // three bind methods can be compared line by line.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getBasePath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBasePath());
        }
        if (entity.getProcessedPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProcessedPath());
        }
        statement.bindLong(4, entity.getStartDate());
        if (entity.getDroneName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDroneName());
        }
        statement.bindDouble(6, entity.getDistance());
        statement.bindLong(7, entity.getDuration());
        statement.bindLong(8, entity.getMaxAltitude());
        statement.bindLong(9, entity.getVideoCaptures());
        statement.bindLong(10, entity.getPhotoCaptures());
        if (entity.getAccountId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getAccountId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getUserId());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSessionId());
        }
        if (entity.getTelemetryPath() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTelemetryPath());
        }
        if (entity.getEquipmentPath() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getEquipmentPath());
        }
        statement.bindString(16, __ImportStatus_enumToString(entity.getImportStatus()));
        if (entity.getDjiFlightLogPath() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDjiFlightLogPath());
        }
        statement.bindString(18, __SyncStatus_enumToString(entity.getSyncStatus()));
        statement.bindString(19, __ImportStatus_enumToString(entity.getDjiFlightLogImportStatus()));
        if (entity.getStartLocationLongitude() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getStartLocationLongitude());
        }
        if (entity.getStartLocationLatitude() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getStartLocationLatitude());
        }
        statement.bindLong(22, entity.getUploadedMediaCount());
        final int _tmp = entity.getSkippedMediaUpload() ? 1 : 0;
        statement.bindLong(23, _tmp);
        final int _tmp_1 = entity.getProcessingRecord() ? 1 : 0;
        statement.bindLong(24, _tmp_1);
        final int _tmp_2 = entity.getManualLog() ? 1 : 0;
        statement.bindLong(25, _tmp_2);
        // Placeholder 26 is the WHERE key; a null id binds NULL, and log_id = NULL is never true
        // in SQL, so such an update changes no row.
        if (entity.getId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getId());
        }
      }
    });
  }

  // Runs the single insert inside a transaction: setTransactionSuccessful is reached only if
  // insert returns, so a conflict exception skips it and endTransaction rolls back before the
  // exception leaves this method.
  @Override
  public void addLog(final LogEntity log) {
    // Room's guard for blocking calls: it throws IllegalStateException when the thread carries a
    // suspending transaction from a coroutine context without actually being inside that
    // transaction. Every blocking method here runs it before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogEntity.insert(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The single-column update methods share one pattern: acquire the shared statement, bind
  // arguments by position, run it inside its own transaction, and hand the statement back in an
  // outer finally. The row count from executeUpdateDelete is discarded, so an id that matches no
  // row goes unnoticed by the caller.
  @Override
  public void setProcessingStatus(final String logId, final boolean isProcessing) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetProcessingStatus.acquire();
    int _argIndex = 1;
    // true binds 1 and false binds 0, the values getUnprocessedLogs tests with processing_record =
    // 0.
    final int _tmp = isProcessing ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null logId binds SQL NULL, and log_id = NULL is never true, so the update touches no row
    // instead of failing.
    if (logId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logId);
    }
    // Two nested finally blocks: the inner one always ends the transaction, committing only if
    // setTransactionSuccessful ran; the outer one always returns the shared statement to its
    // SharedSQLiteStatement.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetProcessingStatus.release(_stmt);
    }
  }

  // Binds the new path first and the id second, the placeholder order of its UPDATE. A null path
  // stores NULL, which puts the row back into the processed_path IS NULL set read by
  // getUnprocessedLogs.
  @Override
  public void updateLogPath(final String logId, final String logPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLogPath.acquire();
    int _argIndex = 1;
    if (logPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logPath);
    }
    _argIndex = 2;
    if (logId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logId);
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
      __preparedStmtOfUpdateLogPath.release(_stmt);
    }
  }

  // Converts the status to its stored name before binding; a null status throws
  // NullPointerException from the converter's switch before any transaction starts, so the row is
  // left as it was.
  @Override
  public void updateLogImportStatus(final String logId, final ImportStatus importStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLogImportStatus.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, __ImportStatus_enumToString(importStatus));
    _argIndex = 2;
    if (logId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logId);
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
      __preparedStmtOfUpdateLogImportStatus.release(_stmt);
    }
  }

  // Same flow as updateLogImportStatus but aimed at dji_log_import_status, leaving import_status
  // and dji_log_path untouched.
  @Override
  public void updateDJILogImportStatus(final String logId, final ImportStatus importStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDJILogImportStatus.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, __ImportStatus_enumToString(importStatus));
    _argIndex = 2;
    if (logId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logId);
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
      __preparedStmtOfUpdateDJILogImportStatus.release(_stmt);
    }
  }

  // Writes status and path together in one statement, so readers never see one column changed
  // without the other; the placeholders run status, path, log id.
  @Override
  public void updateDJILog(final String logId, final String path,
      final ImportStatus importStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDJILog.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, __ImportStatus_enumToString(importStatus));
    _argIndex = 2;
    // A null path clears dji_log_path to NULL while the status is still written.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    _argIndex = 3;
    if (logId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logId);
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
      __preparedStmtOfUpdateDJILog.release(_stmt);
    }
  }

  // Stores the sync status name for one log; the value must be one the SyncStatus converter maps,
  // or it throws before the update runs.
  @Override
  public void updateSyncStatus(final String logId, final SyncStatus syncStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncStatus.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, __SyncStatus_enumToString(syncStatus));
    _argIndex = 2;
    if (logId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logId);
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
      __preparedStmtOfUpdateSyncStatus.release(_stmt);
    }
  }

  // Binds 1 for skipped and 0 otherwise; the readers treat any non-zero stored value as true.
  @Override
  public void updateMediaSkippedStatus(final String logId, final boolean skipped) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMediaSkippedStatus.acquire();
    int _argIndex = 1;
    final int _tmp = skipped ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (logId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logId);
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
      __preparedStmtOfUpdateMediaSkippedStatus.release(_stmt);
    }
  }

  // Adds one to uploaded_media_count in SQL; two calls on a log whose count is 3 leave 5, because
  // each call adds to whatever the database holds at that moment.
  @Override
  public void incrementMediaUploaded(final String logId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementMediaUploaded.acquire();
    int _argIndex = 1;
    if (logId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logId);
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
      __preparedStmtOfIncrementMediaUploaded.release(_stmt);
    }
  }

  // Accumulates distance in the row itself; the delta is bound as a double, so a fractional value
  // such as 0.25 is added exactly as given.
  @Override
  public void increaseLogDistanceTraveled(final String logId, final double distanceToAdd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncreaseLogDistanceTraveled.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, distanceToAdd);
    _argIndex = 2;
    if (logId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logId);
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
      __preparedStmtOfIncreaseLogDistanceTraveled.release(_stmt);
    }
  }

  // Overwrites maxAltitude with the given altitude bound as a double; keeping only the largest
  // value is left to the caller, since the SQL has no comparison.
  @Override
  public void updateMaxAltitude(final String logId, final double altitude) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMaxAltitude.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, altitude);
    _argIndex = 2;
    if (logId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logId);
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
      __preparedStmtOfUpdateMaxAltitude.release(_stmt);
    }
  }

  // Adds one to photoCaptures for the matching row; a null or unknown id matches nothing, and the
  // method returns normally either way.
  @Override
  public void incrementPhotoCaptures(final String logId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementPhotoCaptures.acquire();
    int _argIndex = 1;
    if (logId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logId);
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
      __preparedStmtOfIncrementPhotoCaptures.release(_stmt);
    }
  }

  // Video counterpart of incrementPhotoCaptures, changing only videoCaptures.
  @Override
  public void incrementVideoCaptures(final String logId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementVideoCaptures.acquire();
    int _argIndex = 1;
    if (logId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logId);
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
      __preparedStmtOfIncrementVideoCaptures.release(_stmt);
    }
  }

  // Adds durationToAdd to duration in SQL; with 600 stored and 45 passed the row holds 645. The
  // delta is bound as a long, so nothing is narrowed on the way in.
  @Override
  public void increaseFlightDuration(final String logId, final long durationToAdd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncreaseFlightDuration.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, durationToAdd);
    _argIndex = 2;
    if (logId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logId);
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
      __preparedStmtOfIncreaseFlightDuration.release(_stmt);
    }
  }

  // Upserts the whole entity in one transaction: an id not yet stored is inserted, while a stored
  // one has all 25 columns overwritten from the entity. That includes counters and distance that
  // the increment methods may have raised since the entity was read.
  @Override
  public void updateLog(final LogEntity log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfLogEntity.upsert(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a Flow of logs tied to no user and no account. The query object is prepared here once;
  // the Callable runs when the Flow is collected and again each time Room invalidates the logs
  // table, so every write method above leads to a fresh list.
  @Override
  public Flow<List<LogEntity>> getLogs() {
    // IS NULL is used because NULL never compares equal in SQL; a row with only one of the two ids
    // NULL is left out.
    final String _sql = "SELECT * FROM logs WHERE user_id is null and account_id is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the Callable is not wrapped in a transaction, and the one-element table array
    // names the table whose changes rerun the query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"logs"}, new Callable<List<LogEntity>>() {
      @Override
      public List<LogEntity> call() throws Exception {
        // Opens a cursor for the bound query without a cancellation signal; the finally below
        // closes it after every run, whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. With SELECT * the order of
          // columns does not matter, but a missing column makes getColumnIndexOrThrow throw
          // IllegalArgumentException here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "log_id");
          final int _cursorIndexOfBasePath = CursorUtil.getColumnIndexOrThrow(_cursor, "base_path");
          final int _cursorIndexOfProcessedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "processed_path");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfDroneName = CursorUtil.getColumnIndexOrThrow(_cursor, "drone_name");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfMaxAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAltitude");
          final int _cursorIndexOfVideoCaptures = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCaptures");
          final int _cursorIndexOfPhotoCaptures = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCaptures");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfTelemetryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "telemetry_path");
          final int _cursorIndexOfEquipmentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_path");
          final int _cursorIndexOfImportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "import_status");
          final int _cursorIndexOfDjiFlightLogPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dji_log_path");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfDjiFlightLogImportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dji_log_import_status");
          final int _cursorIndexOfStartLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "start_location_longitude");
          final int _cursorIndexOfStartLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "start_location_latitude");
          final int _cursorIndexOfUploadedMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_media_count");
          final int _cursorIndexOfSkippedMediaUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "skipped_media_upload");
          final int _cursorIndexOfProcessingRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_record");
          final int _cursorIndexOfManualLog = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_log");
          // Sized from the row count so the list does not grow while filling; an empty table gives
          // an empty list, never null.
          final List<LogEntity> _result = new ArrayList<LogEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext reads each row, the first
          // included, exactly once.
          while (_cursor.moveToNext()) {
            final LogEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBasePath;
            if (_cursor.isNull(_cursorIndexOfBasePath)) {
              _tmpBasePath = null;
            } else {
              _tmpBasePath = _cursor.getString(_cursorIndexOfBasePath);
            }
            final String _tmpProcessedPath;
            if (_cursor.isNull(_cursorIndexOfProcessedPath)) {
              _tmpProcessedPath = null;
            } else {
              _tmpProcessedPath = _cursor.getString(_cursorIndexOfProcessedPath);
            }
            final long _tmpStartDate;
            // start_date is read as a primitive long; a NULL in this column would come back as 0
            // rather than null.
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final String _tmpDroneName;
            if (_cursor.isNull(_cursorIndexOfDroneName)) {
              _tmpDroneName = null;
            } else {
              _tmpDroneName = _cursor.getString(_cursorIndexOfDroneName);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpMaxAltitude;
            // maxAltitude and the two capture counters are read through getInt into int fields of
            // the entity.
            _tmpMaxAltitude = _cursor.getInt(_cursorIndexOfMaxAltitude);
            final int _tmpVideoCaptures;
            _tmpVideoCaptures = _cursor.getInt(_cursorIndexOfVideoCaptures);
            final int _tmpPhotoCaptures;
            _tmpPhotoCaptures = _cursor.getInt(_cursorIndexOfPhotoCaptures);
            final Integer _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpTelemetryPath;
            if (_cursor.isNull(_cursorIndexOfTelemetryPath)) {
              _tmpTelemetryPath = null;
            } else {
              _tmpTelemetryPath = _cursor.getString(_cursorIndexOfTelemetryPath);
            }
            final String _tmpEquipmentPath;
            if (_cursor.isNull(_cursorIndexOfEquipmentPath)) {
              _tmpEquipmentPath = null;
            } else {
              _tmpEquipmentPath = _cursor.getString(_cursorIndexOfEquipmentPath);
            }
            final ImportStatus _tmpImportStatus;
            // import_status is read with getString and converted with no null check, so a NULL or
            // unrecognised string in this column makes the whole read throw.
            _tmpImportStatus = __ImportStatus_stringToEnum(_cursor.getString(_cursorIndexOfImportStatus));
            final String _tmpDjiFlightLogPath;
            if (_cursor.isNull(_cursorIndexOfDjiFlightLogPath)) {
              _tmpDjiFlightLogPath = null;
            } else {
              _tmpDjiFlightLogPath = _cursor.getString(_cursorIndexOfDjiFlightLogPath);
            }
            final SyncStatus _tmpSyncStatus;
            _tmpSyncStatus = __SyncStatus_stringToEnum(_cursor.getString(_cursorIndexOfSyncStatus));
            final ImportStatus _tmpDjiFlightLogImportStatus;
            _tmpDjiFlightLogImportStatus = __ImportStatus_stringToEnum(_cursor.getString(_cursorIndexOfDjiFlightLogImportStatus));
            final Double _tmpStartLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfStartLocationLongitude)) {
              _tmpStartLocationLongitude = null;
            } else {
              _tmpStartLocationLongitude = _cursor.getDouble(_cursorIndexOfStartLocationLongitude);
            }
            final Double _tmpStartLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfStartLocationLatitude)) {
              _tmpStartLocationLatitude = null;
            } else {
              _tmpStartLocationLatitude = _cursor.getDouble(_cursorIndexOfStartLocationLatitude);
            }
            final int _tmpUploadedMediaCount;
            _tmpUploadedMediaCount = _cursor.getInt(_cursorIndexOfUploadedMediaCount);
            final boolean _tmpSkippedMediaUpload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSkippedMediaUpload);
            // Any non-zero integer reads as true, so the 1 written by the binders and any other
            // non-zero stored value give the same result.
            _tmpSkippedMediaUpload = _tmp != 0;
            final boolean _tmpProcessingRecord;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfProcessingRecord);
            _tmpProcessingRecord = _tmp_1 != 0;
            final boolean _tmpManualLog;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfManualLog);
            _tmpManualLog = _tmp_2 != 0;
            // The argument order must match LogEntity's constructor; adjacent parameters of the
            // same type, such as longitude and latitude, would still compile if swapped.
            _item = new LogEntity(_tmpId,_tmpBasePath,_tmpProcessedPath,_tmpStartDate,_tmpDroneName,_tmpDistance,_tmpDuration,_tmpMaxAltitude,_tmpVideoCaptures,_tmpPhotoCaptures,_tmpAccountId,_tmpUserId,_tmpSessionId,_tmpTelemetryPath,_tmpEquipmentPath,_tmpImportStatus,_tmpDjiFlightLogPath,_tmpSyncStatus,_tmpDjiFlightLogImportStatus,_tmpStartLocationLongitude,_tmpStartLocationLatitude,_tmpUploadedMediaCount,_tmpSkippedMediaUpload,_tmpProcessingRecord,_tmpManualLog);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query object must live as long as the Callable, because each invalidation
      // reruns it with the same bindings; it goes back to Room's pool only when the Callable is
      // finalized by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of logs whose user_id and account_id equal the given ids. The ids are bound once before
  // the Flow is built, so every rerun after an invalidation uses the same filter.
  @Override
  public Flow<List<LogEntity>> getLogs(final int userId, final int accountId) {
    // Parameter 1 is the user id and parameter 2 the account id. Rows with NULL in either column
    // never satisfy ==, so logs returned by the no-argument getLogs never appear here.
    final String _sql = "SELECT * FROM logs WHERE user_id == ? AND account_id  == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, accountId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"logs"}, new Callable<List<LogEntity>>() {
      @Override
      public List<LogEntity> call() throws Exception {
        // The row mapping below is the same in all six readers of this class; a change to how one
        // column is read must be repeated in each of them.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "log_id");
          final int _cursorIndexOfBasePath = CursorUtil.getColumnIndexOrThrow(_cursor, "base_path");
          final int _cursorIndexOfProcessedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "processed_path");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfDroneName = CursorUtil.getColumnIndexOrThrow(_cursor, "drone_name");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfMaxAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAltitude");
          final int _cursorIndexOfVideoCaptures = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCaptures");
          final int _cursorIndexOfPhotoCaptures = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCaptures");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfTelemetryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "telemetry_path");
          final int _cursorIndexOfEquipmentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_path");
          final int _cursorIndexOfImportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "import_status");
          final int _cursorIndexOfDjiFlightLogPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dji_log_path");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfDjiFlightLogImportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dji_log_import_status");
          final int _cursorIndexOfStartLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "start_location_longitude");
          final int _cursorIndexOfStartLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "start_location_latitude");
          final int _cursorIndexOfUploadedMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_media_count");
          final int _cursorIndexOfSkippedMediaUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "skipped_media_upload");
          final int _cursorIndexOfProcessingRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_record");
          final int _cursorIndexOfManualLog = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_log");
          final List<LogEntity> _result = new ArrayList<LogEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LogEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBasePath;
            if (_cursor.isNull(_cursorIndexOfBasePath)) {
              _tmpBasePath = null;
            } else {
              _tmpBasePath = _cursor.getString(_cursorIndexOfBasePath);
            }
            final String _tmpProcessedPath;
            if (_cursor.isNull(_cursorIndexOfProcessedPath)) {
              _tmpProcessedPath = null;
            } else {
              _tmpProcessedPath = _cursor.getString(_cursorIndexOfProcessedPath);
            }
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final String _tmpDroneName;
            if (_cursor.isNull(_cursorIndexOfDroneName)) {
              _tmpDroneName = null;
            } else {
              _tmpDroneName = _cursor.getString(_cursorIndexOfDroneName);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpMaxAltitude;
            _tmpMaxAltitude = _cursor.getInt(_cursorIndexOfMaxAltitude);
            final int _tmpVideoCaptures;
            _tmpVideoCaptures = _cursor.getInt(_cursorIndexOfVideoCaptures);
            final int _tmpPhotoCaptures;
            _tmpPhotoCaptures = _cursor.getInt(_cursorIndexOfPhotoCaptures);
            final Integer _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpTelemetryPath;
            if (_cursor.isNull(_cursorIndexOfTelemetryPath)) {
              _tmpTelemetryPath = null;
            } else {
              _tmpTelemetryPath = _cursor.getString(_cursorIndexOfTelemetryPath);
            }
            final String _tmpEquipmentPath;
            if (_cursor.isNull(_cursorIndexOfEquipmentPath)) {
              _tmpEquipmentPath = null;
            } else {
              _tmpEquipmentPath = _cursor.getString(_cursorIndexOfEquipmentPath);
            }
            final ImportStatus _tmpImportStatus;
            // The same enum conversion rule applies as in the other readers: the stored name must
            // be one of the converter's cases.
            _tmpImportStatus = __ImportStatus_stringToEnum(_cursor.getString(_cursorIndexOfImportStatus));
            final String _tmpDjiFlightLogPath;
            if (_cursor.isNull(_cursorIndexOfDjiFlightLogPath)) {
              _tmpDjiFlightLogPath = null;
            } else {
              _tmpDjiFlightLogPath = _cursor.getString(_cursorIndexOfDjiFlightLogPath);
            }
            final SyncStatus _tmpSyncStatus;
            _tmpSyncStatus = __SyncStatus_stringToEnum(_cursor.getString(_cursorIndexOfSyncStatus));
            final ImportStatus _tmpDjiFlightLogImportStatus;
            _tmpDjiFlightLogImportStatus = __ImportStatus_stringToEnum(_cursor.getString(_cursorIndexOfDjiFlightLogImportStatus));
            final Double _tmpStartLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfStartLocationLongitude)) {
              _tmpStartLocationLongitude = null;
            } else {
              _tmpStartLocationLongitude = _cursor.getDouble(_cursorIndexOfStartLocationLongitude);
            }
            final Double _tmpStartLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfStartLocationLatitude)) {
              _tmpStartLocationLatitude = null;
            } else {
              _tmpStartLocationLatitude = _cursor.getDouble(_cursorIndexOfStartLocationLatitude);
            }
            final int _tmpUploadedMediaCount;
            _tmpUploadedMediaCount = _cursor.getInt(_cursorIndexOfUploadedMediaCount);
            final boolean _tmpSkippedMediaUpload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSkippedMediaUpload);
            _tmpSkippedMediaUpload = _tmp != 0;
            final boolean _tmpProcessingRecord;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfProcessingRecord);
            _tmpProcessingRecord = _tmp_1 != 0;
            final boolean _tmpManualLog;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfManualLog);
            _tmpManualLog = _tmp_2 != 0;
            _item = new LogEntity(_tmpId,_tmpBasePath,_tmpProcessedPath,_tmpStartDate,_tmpDroneName,_tmpDistance,_tmpDuration,_tmpMaxAltitude,_tmpVideoCaptures,_tmpPhotoCaptures,_tmpAccountId,_tmpUserId,_tmpSessionId,_tmpTelemetryPath,_tmpEquipmentPath,_tmpImportStatus,_tmpDjiFlightLogPath,_tmpSyncStatus,_tmpDjiFlightLogImportStatus,_tmpStartLocationLongitude,_tmpStartLocationLatitude,_tmpUploadedMediaCount,_tmpSkippedMediaUpload,_tmpProcessingRecord,_tmpManualLog);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only on finalization for the same reason as in the no-argument getLogs: the
        // bound ids must survive every rerun.
        _statement.release();
      }
    });
  }

  // Flow of every row regardless of user or account, emitted again whenever the logs table
  // changes; it covers the rows of both getLogs overloads and also rows with only one of the two
  // ids set.
  @Override
  public Flow<List<LogEntity>> getAllLogs() {
    final String _sql = "SELECT * FROM logs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"logs"}, new Callable<List<LogEntity>>() {
      @Override
      public List<LogEntity> call() throws Exception {
        // No arguments are bound, so every rerun reads the whole table and builds a new list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "log_id");
          final int _cursorIndexOfBasePath = CursorUtil.getColumnIndexOrThrow(_cursor, "base_path");
          final int _cursorIndexOfProcessedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "processed_path");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfDroneName = CursorUtil.getColumnIndexOrThrow(_cursor, "drone_name");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfMaxAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAltitude");
          final int _cursorIndexOfVideoCaptures = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCaptures");
          final int _cursorIndexOfPhotoCaptures = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCaptures");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfTelemetryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "telemetry_path");
          final int _cursorIndexOfEquipmentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_path");
          final int _cursorIndexOfImportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "import_status");
          final int _cursorIndexOfDjiFlightLogPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dji_log_path");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfDjiFlightLogImportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dji_log_import_status");
          final int _cursorIndexOfStartLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "start_location_longitude");
          final int _cursorIndexOfStartLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "start_location_latitude");
          final int _cursorIndexOfUploadedMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_media_count");
          final int _cursorIndexOfSkippedMediaUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "skipped_media_upload");
          final int _cursorIndexOfProcessingRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_record");
          final int _cursorIndexOfManualLog = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_log");
          final List<LogEntity> _result = new ArrayList<LogEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LogEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBasePath;
            if (_cursor.isNull(_cursorIndexOfBasePath)) {
              _tmpBasePath = null;
            } else {
              _tmpBasePath = _cursor.getString(_cursorIndexOfBasePath);
            }
            final String _tmpProcessedPath;
            if (_cursor.isNull(_cursorIndexOfProcessedPath)) {
              _tmpProcessedPath = null;
            } else {
              _tmpProcessedPath = _cursor.getString(_cursorIndexOfProcessedPath);
            }
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final String _tmpDroneName;
            if (_cursor.isNull(_cursorIndexOfDroneName)) {
              _tmpDroneName = null;
            } else {
              _tmpDroneName = _cursor.getString(_cursorIndexOfDroneName);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpMaxAltitude;
            _tmpMaxAltitude = _cursor.getInt(_cursorIndexOfMaxAltitude);
            final int _tmpVideoCaptures;
            _tmpVideoCaptures = _cursor.getInt(_cursorIndexOfVideoCaptures);
            final int _tmpPhotoCaptures;
            _tmpPhotoCaptures = _cursor.getInt(_cursorIndexOfPhotoCaptures);
            final Integer _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpTelemetryPath;
            if (_cursor.isNull(_cursorIndexOfTelemetryPath)) {
              _tmpTelemetryPath = null;
            } else {
              _tmpTelemetryPath = _cursor.getString(_cursorIndexOfTelemetryPath);
            }
            final String _tmpEquipmentPath;
            if (_cursor.isNull(_cursorIndexOfEquipmentPath)) {
              _tmpEquipmentPath = null;
            } else {
              _tmpEquipmentPath = _cursor.getString(_cursorIndexOfEquipmentPath);
            }
            final ImportStatus _tmpImportStatus;
            _tmpImportStatus = __ImportStatus_stringToEnum(_cursor.getString(_cursorIndexOfImportStatus));
            final String _tmpDjiFlightLogPath;
            if (_cursor.isNull(_cursorIndexOfDjiFlightLogPath)) {
              _tmpDjiFlightLogPath = null;
            } else {
              _tmpDjiFlightLogPath = _cursor.getString(_cursorIndexOfDjiFlightLogPath);
            }
            final SyncStatus _tmpSyncStatus;
            // sync_status goes through the SyncStatus converter, which throws on NULL or on any
            // name it does not list.
            _tmpSyncStatus = __SyncStatus_stringToEnum(_cursor.getString(_cursorIndexOfSyncStatus));
            final ImportStatus _tmpDjiFlightLogImportStatus;
            _tmpDjiFlightLogImportStatus = __ImportStatus_stringToEnum(_cursor.getString(_cursorIndexOfDjiFlightLogImportStatus));
            final Double _tmpStartLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfStartLocationLongitude)) {
              _tmpStartLocationLongitude = null;
            } else {
              _tmpStartLocationLongitude = _cursor.getDouble(_cursorIndexOfStartLocationLongitude);
            }
            final Double _tmpStartLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfStartLocationLatitude)) {
              _tmpStartLocationLatitude = null;
            } else {
              _tmpStartLocationLatitude = _cursor.getDouble(_cursorIndexOfStartLocationLatitude);
            }
            final int _tmpUploadedMediaCount;
            _tmpUploadedMediaCount = _cursor.getInt(_cursorIndexOfUploadedMediaCount);
            final boolean _tmpSkippedMediaUpload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSkippedMediaUpload);
            _tmpSkippedMediaUpload = _tmp != 0;
            final boolean _tmpProcessingRecord;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfProcessingRecord);
            _tmpProcessingRecord = _tmp_1 != 0;
            final boolean _tmpManualLog;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfManualLog);
            _tmpManualLog = _tmp_2 != 0;
            _item = new LogEntity(_tmpId,_tmpBasePath,_tmpProcessedPath,_tmpStartDate,_tmpDroneName,_tmpDistance,_tmpDuration,_tmpMaxAltitude,_tmpVideoCaptures,_tmpPhotoCaptures,_tmpAccountId,_tmpUserId,_tmpSessionId,_tmpTelemetryPath,_tmpEquipmentPath,_tmpImportStatus,_tmpDjiFlightLogPath,_tmpSyncStatus,_tmpDjiFlightLogImportStatus,_tmpStartLocationLongitude,_tmpStartLocationLatitude,_tmpUploadedMediaCount,_tmpSkippedMediaUpload,_tmpProcessingRecord,_tmpManualLog);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to the pool only when the Callable is finalized, as in the
        // other Flow readers.
        _statement.release();
      }
    });
  }

  // Blocking lookup by log_id that returns the first matching row, or null when none matches.
  // Unlike the Flow readers, the query object is released in the finally right after the cursor
  // closes.
  @Override
  public LogEntity getLogById(final String flightUUID) {
    final String _sql = "SELECT * FROM logs WHERE log_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; log_id == NULL is never true, so the method returns null.
    if (flightUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flightUUID);
    }
    // The guard runs after binding and before the query, so a call from an inherited
    // suspending-transaction context fails without touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "log_id");
      final int _cursorIndexOfBasePath = CursorUtil.getColumnIndexOrThrow(_cursor, "base_path");
      final int _cursorIndexOfProcessedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "processed_path");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfDroneName = CursorUtil.getColumnIndexOrThrow(_cursor, "drone_name");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfMaxAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAltitude");
      final int _cursorIndexOfVideoCaptures = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCaptures");
      final int _cursorIndexOfPhotoCaptures = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCaptures");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfTelemetryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "telemetry_path");
      final int _cursorIndexOfEquipmentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_path");
      final int _cursorIndexOfImportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "import_status");
      final int _cursorIndexOfDjiFlightLogPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dji_log_path");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfDjiFlightLogImportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dji_log_import_status");
      final int _cursorIndexOfStartLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "start_location_longitude");
      final int _cursorIndexOfStartLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "start_location_latitude");
      final int _cursorIndexOfUploadedMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_media_count");
      final int _cursorIndexOfSkippedMediaUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "skipped_media_upload");
      final int _cursorIndexOfProcessingRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_record");
      final int _cursorIndexOfManualLog = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_log");
      final LogEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return below; any
      // further matching rows are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpBasePath;
        if (_cursor.isNull(_cursorIndexOfBasePath)) {
          _tmpBasePath = null;
        } else {
          _tmpBasePath = _cursor.getString(_cursorIndexOfBasePath);
        }
        final String _tmpProcessedPath;
        if (_cursor.isNull(_cursorIndexOfProcessedPath)) {
          _tmpProcessedPath = null;
        } else {
          _tmpProcessedPath = _cursor.getString(_cursorIndexOfProcessedPath);
        }
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        final String _tmpDroneName;
        if (_cursor.isNull(_cursorIndexOfDroneName)) {
          _tmpDroneName = null;
        } else {
          _tmpDroneName = _cursor.getString(_cursorIndexOfDroneName);
        }
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final int _tmpMaxAltitude;
        _tmpMaxAltitude = _cursor.getInt(_cursorIndexOfMaxAltitude);
        final int _tmpVideoCaptures;
        _tmpVideoCaptures = _cursor.getInt(_cursorIndexOfVideoCaptures);
        final int _tmpPhotoCaptures;
        _tmpPhotoCaptures = _cursor.getInt(_cursorIndexOfPhotoCaptures);
        final Integer _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpTelemetryPath;
        if (_cursor.isNull(_cursorIndexOfTelemetryPath)) {
          _tmpTelemetryPath = null;
        } else {
          _tmpTelemetryPath = _cursor.getString(_cursorIndexOfTelemetryPath);
        }
        final String _tmpEquipmentPath;
        if (_cursor.isNull(_cursorIndexOfEquipmentPath)) {
          _tmpEquipmentPath = null;
        } else {
          _tmpEquipmentPath = _cursor.getString(_cursorIndexOfEquipmentPath);
        }
        final ImportStatus _tmpImportStatus;
        // A bad import_status string throws here before the entity is built, so the caller gets an
        // exception rather than null.
        _tmpImportStatus = __ImportStatus_stringToEnum(_cursor.getString(_cursorIndexOfImportStatus));
        final String _tmpDjiFlightLogPath;
        if (_cursor.isNull(_cursorIndexOfDjiFlightLogPath)) {
          _tmpDjiFlightLogPath = null;
        } else {
          _tmpDjiFlightLogPath = _cursor.getString(_cursorIndexOfDjiFlightLogPath);
        }
        final SyncStatus _tmpSyncStatus;
        _tmpSyncStatus = __SyncStatus_stringToEnum(_cursor.getString(_cursorIndexOfSyncStatus));
        final ImportStatus _tmpDjiFlightLogImportStatus;
        _tmpDjiFlightLogImportStatus = __ImportStatus_stringToEnum(_cursor.getString(_cursorIndexOfDjiFlightLogImportStatus));
        final Double _tmpStartLocationLongitude;
        if (_cursor.isNull(_cursorIndexOfStartLocationLongitude)) {
          _tmpStartLocationLongitude = null;
        } else {
          _tmpStartLocationLongitude = _cursor.getDouble(_cursorIndexOfStartLocationLongitude);
        }
        final Double _tmpStartLocationLatitude;
        if (_cursor.isNull(_cursorIndexOfStartLocationLatitude)) {
          _tmpStartLocationLatitude = null;
        } else {
          _tmpStartLocationLatitude = _cursor.getDouble(_cursorIndexOfStartLocationLatitude);
        }
        final int _tmpUploadedMediaCount;
        _tmpUploadedMediaCount = _cursor.getInt(_cursorIndexOfUploadedMediaCount);
        final boolean _tmpSkippedMediaUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSkippedMediaUpload);
        _tmpSkippedMediaUpload = _tmp != 0;
        final boolean _tmpProcessingRecord;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfProcessingRecord);
        _tmpProcessingRecord = _tmp_1 != 0;
        final boolean _tmpManualLog;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfManualLog);
        _tmpManualLog = _tmp_2 != 0;
        _result = new LogEntity(_tmpId,_tmpBasePath,_tmpProcessedPath,_tmpStartDate,_tmpDroneName,_tmpDistance,_tmpDuration,_tmpMaxAltitude,_tmpVideoCaptures,_tmpPhotoCaptures,_tmpAccountId,_tmpUserId,_tmpSessionId,_tmpTelemetryPath,_tmpEquipmentPath,_tmpImportStatus,_tmpDjiFlightLogPath,_tmpSyncStatus,_tmpDjiFlightLogImportStatus,_tmpStartLocationLongitude,_tmpStartLocationLatitude,_tmpUploadedMediaCount,_tmpSkippedMediaUpload,_tmpProcessingRecord,_tmpManualLog);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, so the statement goes back to
      // the pool only once nothing reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of every log with the given session_id. The query has no ORDER BY, so the list
  // follows whatever order SQLite returns, and a session with no logs gives an empty list.
  @Override
  public List<LogEntity> getLogsBySessionId(final String sessionUUID) {
    final String _sql = "SELECT * FROM logs WHERE session_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null session id binds NULL; session_id == NULL never matches, so the result is an empty
    // list, including for rows whose session_id is NULL.
    if (sessionUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionUUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "log_id");
      final int _cursorIndexOfBasePath = CursorUtil.getColumnIndexOrThrow(_cursor, "base_path");
      final int _cursorIndexOfProcessedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "processed_path");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfDroneName = CursorUtil.getColumnIndexOrThrow(_cursor, "drone_name");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfMaxAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAltitude");
      final int _cursorIndexOfVideoCaptures = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCaptures");
      final int _cursorIndexOfPhotoCaptures = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCaptures");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfTelemetryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "telemetry_path");
      final int _cursorIndexOfEquipmentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_path");
      final int _cursorIndexOfImportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "import_status");
      final int _cursorIndexOfDjiFlightLogPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dji_log_path");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfDjiFlightLogImportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dji_log_import_status");
      final int _cursorIndexOfStartLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "start_location_longitude");
      final int _cursorIndexOfStartLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "start_location_latitude");
      final int _cursorIndexOfUploadedMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_media_count");
      final int _cursorIndexOfSkippedMediaUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "skipped_media_upload");
      final int _cursorIndexOfProcessingRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_record");
      final int _cursorIndexOfManualLog = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_log");
      // One entity is added per matching row; duplicates are possible only if the table itself
      // holds several rows for the same session.
      final List<LogEntity> _result = new ArrayList<LogEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LogEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpBasePath;
        if (_cursor.isNull(_cursorIndexOfBasePath)) {
          _tmpBasePath = null;
        } else {
          _tmpBasePath = _cursor.getString(_cursorIndexOfBasePath);
        }
        final String _tmpProcessedPath;
        if (_cursor.isNull(_cursorIndexOfProcessedPath)) {
          _tmpProcessedPath = null;
        } else {
          _tmpProcessedPath = _cursor.getString(_cursorIndexOfProcessedPath);
        }
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        final String _tmpDroneName;
        if (_cursor.isNull(_cursorIndexOfDroneName)) {
          _tmpDroneName = null;
        } else {
          _tmpDroneName = _cursor.getString(_cursorIndexOfDroneName);
        }
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final int _tmpMaxAltitude;
        _tmpMaxAltitude = _cursor.getInt(_cursorIndexOfMaxAltitude);
        final int _tmpVideoCaptures;
        _tmpVideoCaptures = _cursor.getInt(_cursorIndexOfVideoCaptures);
        final int _tmpPhotoCaptures;
        _tmpPhotoCaptures = _cursor.getInt(_cursorIndexOfPhotoCaptures);
        final Integer _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpTelemetryPath;
        if (_cursor.isNull(_cursorIndexOfTelemetryPath)) {
          _tmpTelemetryPath = null;
        } else {
          _tmpTelemetryPath = _cursor.getString(_cursorIndexOfTelemetryPath);
        }
        final String _tmpEquipmentPath;
        if (_cursor.isNull(_cursorIndexOfEquipmentPath)) {
          _tmpEquipmentPath = null;
        } else {
          _tmpEquipmentPath = _cursor.getString(_cursorIndexOfEquipmentPath);
        }
        final ImportStatus _tmpImportStatus;
        _tmpImportStatus = __ImportStatus_stringToEnum(_cursor.getString(_cursorIndexOfImportStatus));
        final String _tmpDjiFlightLogPath;
        if (_cursor.isNull(_cursorIndexOfDjiFlightLogPath)) {
          _tmpDjiFlightLogPath = null;
        } else {
          _tmpDjiFlightLogPath = _cursor.getString(_cursorIndexOfDjiFlightLogPath);
        }
        final SyncStatus _tmpSyncStatus;
        // Each row's enum columns are converted one by one, so a single bad row makes the whole
        // list fail rather than being skipped.
        _tmpSyncStatus = __SyncStatus_stringToEnum(_cursor.getString(_cursorIndexOfSyncStatus));
        final ImportStatus _tmpDjiFlightLogImportStatus;
        _tmpDjiFlightLogImportStatus = __ImportStatus_stringToEnum(_cursor.getString(_cursorIndexOfDjiFlightLogImportStatus));
        final Double _tmpStartLocationLongitude;
        if (_cursor.isNull(_cursorIndexOfStartLocationLongitude)) {
          _tmpStartLocationLongitude = null;
        } else {
          _tmpStartLocationLongitude = _cursor.getDouble(_cursorIndexOfStartLocationLongitude);
        }
        final Double _tmpStartLocationLatitude;
        if (_cursor.isNull(_cursorIndexOfStartLocationLatitude)) {
          _tmpStartLocationLatitude = null;
        } else {
          _tmpStartLocationLatitude = _cursor.getDouble(_cursorIndexOfStartLocationLatitude);
        }
        final int _tmpUploadedMediaCount;
        _tmpUploadedMediaCount = _cursor.getInt(_cursorIndexOfUploadedMediaCount);
        final boolean _tmpSkippedMediaUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSkippedMediaUpload);
        _tmpSkippedMediaUpload = _tmp != 0;
        final boolean _tmpProcessingRecord;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfProcessingRecord);
        _tmpProcessingRecord = _tmp_1 != 0;
        final boolean _tmpManualLog;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfManualLog);
        _tmpManualLog = _tmp_2 != 0;
        _item = new LogEntity(_tmpId,_tmpBasePath,_tmpProcessedPath,_tmpStartDate,_tmpDroneName,_tmpDistance,_tmpDuration,_tmpMaxAltitude,_tmpVideoCaptures,_tmpPhotoCaptures,_tmpAccountId,_tmpUserId,_tmpSessionId,_tmpTelemetryPath,_tmpEquipmentPath,_tmpImportStatus,_tmpDjiFlightLogPath,_tmpSyncStatus,_tmpDjiFlightLogImportStatus,_tmpStartLocationLongitude,_tmpStartLocationLatitude,_tmpUploadedMediaCount,_tmpSkippedMediaUpload,_tmpProcessingRecord,_tmpManualLog);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing in the finally means the pooled query returns even when a column lookup or enum
      // conversion throws.
      _statement.release();
    }
  }

  // Blocking read of logs for one account and profile that have no processed_path yet and are not
  // flagged as processing. setProcessingStatus(true) and updateLogPath with a non-null path each
  // remove a row from this set, and undoing either brings it back.
  @Override
  public List<LogEntity> getUnprocessedLogs(final int accountId, final int profileId) {
    // account_id is the first placeholder and user_id the second, so accountId binds to account_id
    // and profileId to user_id; passing them swapped matches other rows without any error.
    final String _sql = "SELECT * FROM logs WHERE processed_path IS NULL AND account_id = ? AND user_id = ? AND processing_record = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    // profileId is compared with user_id; rows with a NULL user_id or account_id never match these
    // = tests.
    _statement.bindLong(_argIndex, profileId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "log_id");
      final int _cursorIndexOfBasePath = CursorUtil.getColumnIndexOrThrow(_cursor, "base_path");
      final int _cursorIndexOfProcessedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "processed_path");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfDroneName = CursorUtil.getColumnIndexOrThrow(_cursor, "drone_name");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfMaxAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAltitude");
      final int _cursorIndexOfVideoCaptures = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCaptures");
      final int _cursorIndexOfPhotoCaptures = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCaptures");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfTelemetryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "telemetry_path");
      final int _cursorIndexOfEquipmentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_path");
      final int _cursorIndexOfImportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "import_status");
      final int _cursorIndexOfDjiFlightLogPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dji_log_path");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfDjiFlightLogImportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dji_log_import_status");
      final int _cursorIndexOfStartLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "start_location_longitude");
      final int _cursorIndexOfStartLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "start_location_latitude");
      final int _cursorIndexOfUploadedMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_media_count");
      final int _cursorIndexOfSkippedMediaUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "skipped_media_upload");
      final int _cursorIndexOfProcessingRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_record");
      final int _cursorIndexOfManualLog = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_log");
      // An account with nothing left to process gives an empty list, never null.
      final List<LogEntity> _result = new ArrayList<LogEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LogEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpBasePath;
        if (_cursor.isNull(_cursorIndexOfBasePath)) {
          _tmpBasePath = null;
        } else {
          _tmpBasePath = _cursor.getString(_cursorIndexOfBasePath);
        }
        final String _tmpProcessedPath;
        if (_cursor.isNull(_cursorIndexOfProcessedPath)) {
          _tmpProcessedPath = null;
        } else {
          _tmpProcessedPath = _cursor.getString(_cursorIndexOfProcessedPath);
        }
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        final String _tmpDroneName;
        if (_cursor.isNull(_cursorIndexOfDroneName)) {
          _tmpDroneName = null;
        } else {
          _tmpDroneName = _cursor.getString(_cursorIndexOfDroneName);
        }
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final int _tmpMaxAltitude;
        _tmpMaxAltitude = _cursor.getInt(_cursorIndexOfMaxAltitude);
        final int _tmpVideoCaptures;
        _tmpVideoCaptures = _cursor.getInt(_cursorIndexOfVideoCaptures);
        final int _tmpPhotoCaptures;
        _tmpPhotoCaptures = _cursor.getInt(_cursorIndexOfPhotoCaptures);
        final Integer _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpTelemetryPath;
        if (_cursor.isNull(_cursorIndexOfTelemetryPath)) {
          _tmpTelemetryPath = null;
        } else {
          _tmpTelemetryPath = _cursor.getString(_cursorIndexOfTelemetryPath);
        }
        final String _tmpEquipmentPath;
        if (_cursor.isNull(_cursorIndexOfEquipmentPath)) {
          _tmpEquipmentPath = null;
        } else {
          _tmpEquipmentPath = _cursor.getString(_cursorIndexOfEquipmentPath);
        }
        final ImportStatus _tmpImportStatus;
        _tmpImportStatus = __ImportStatus_stringToEnum(_cursor.getString(_cursorIndexOfImportStatus));
        final String _tmpDjiFlightLogPath;
        if (_cursor.isNull(_cursorIndexOfDjiFlightLogPath)) {
          _tmpDjiFlightLogPath = null;
        } else {
          _tmpDjiFlightLogPath = _cursor.getString(_cursorIndexOfDjiFlightLogPath);
        }
        final SyncStatus _tmpSyncStatus;
        // Same conversion as the other readers; a row with an unknown sync status stops this read
        // with IllegalArgumentException.
        _tmpSyncStatus = __SyncStatus_stringToEnum(_cursor.getString(_cursorIndexOfSyncStatus));
        final ImportStatus _tmpDjiFlightLogImportStatus;
        _tmpDjiFlightLogImportStatus = __ImportStatus_stringToEnum(_cursor.getString(_cursorIndexOfDjiFlightLogImportStatus));
        final Double _tmpStartLocationLongitude;
        if (_cursor.isNull(_cursorIndexOfStartLocationLongitude)) {
          _tmpStartLocationLongitude = null;
        } else {
          _tmpStartLocationLongitude = _cursor.getDouble(_cursorIndexOfStartLocationLongitude);
        }
        final Double _tmpStartLocationLatitude;
        if (_cursor.isNull(_cursorIndexOfStartLocationLatitude)) {
          _tmpStartLocationLatitude = null;
        } else {
          _tmpStartLocationLatitude = _cursor.getDouble(_cursorIndexOfStartLocationLatitude);
        }
        final int _tmpUploadedMediaCount;
        _tmpUploadedMediaCount = _cursor.getInt(_cursorIndexOfUploadedMediaCount);
        final boolean _tmpSkippedMediaUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSkippedMediaUpload);
        _tmpSkippedMediaUpload = _tmp != 0;
        final boolean _tmpProcessingRecord;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfProcessingRecord);
        _tmpProcessingRecord = _tmp_1 != 0;
        final boolean _tmpManualLog;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfManualLog);
        _tmpManualLog = _tmp_2 != 0;
        // Built with the same constructor argument order as every other reader; keep them
        // identical when LogEntity changes.
        _item = new LogEntity(_tmpId,_tmpBasePath,_tmpProcessedPath,_tmpStartDate,_tmpDroneName,_tmpDistance,_tmpDuration,_tmpMaxAltitude,_tmpVideoCaptures,_tmpPhotoCaptures,_tmpAccountId,_tmpUserId,_tmpSessionId,_tmpTelemetryPath,_tmpEquipmentPath,_tmpImportStatus,_tmpDjiFlightLogPath,_tmpSyncStatus,_tmpDjiFlightLogImportStatus,_tmpStartLocationLongitude,_tmpStartLocationLatitude,_tmpUploadedMediaCount,_tmpSkippedMediaUpload,_tmpProcessingRecord,_tmpManualLog);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no TypeConverter classes for this DAO; the two enum types are converted by the private
  // methods below instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each ImportStatus constant to its name string for storage. A constant without a case
  // reaches the default and throws IllegalArgumentException, and a null argument throws
  // NullPointerException from the switch itself. The strings must stay equal to the cases in
  // __ImportStatus_stringToEnum, or rows written here cannot be read back.
  private String __ImportStatus_enumToString(final ImportStatus _value) {
    switch (_value) {
      case NOT_IMPORTED: return "NOT_IMPORTED";
      case IMPORTING: return "IMPORTING";
      case FAILED: return "FAILED";
      case IMPORTED: return "IMPORTED";
      case DELETED: return "DELETED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // SyncStatus counterpart of the writer above, with three cases; the same null and default rules
  // apply, and its strings must match __SyncStatus_stringToEnum.
  private String __SyncStatus_enumToString(final SyncStatus _value) {
    switch (_value) {
      case QUEUED: return "QUEUED";
      case SYNCING: return "SYNCING";
      case NONE: return "NONE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of __ImportStatus_enumToString, used by every row reader for import_status and
  // dji_log_import_status. A stored string outside its five cases throws IllegalArgumentException,
  // so renaming a constant breaks reading rows already saved under the old name.
  private ImportStatus __ImportStatus_stringToEnum(final String _value) {
    switch (_value) {
      case "NOT_IMPORTED": return ImportStatus.NOT_IMPORTED;
      case "IMPORTING": return ImportStatus.IMPORTING;
      case "FAILED": return ImportStatus.FAILED;
      case "IMPORTED": return ImportStatus.IMPORTED;
      case "DELETED": return ImportStatus.DELETED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Inverse of the SyncStatus writer. A NULL column comes back from getString as null, and
  // switching on a null String throws NullPointerException, so that row cannot be read.
  private SyncStatus __SyncStatus_stringToEnum(final String _value) {
    switch (_value) {
      case "QUEUED": return SyncStatus.QUEUED;
      case "SYNCING": return SyncStatus.SYNCING;
      case "NONE": return SyncStatus.NONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
