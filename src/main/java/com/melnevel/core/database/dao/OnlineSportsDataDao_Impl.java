/*
 * Backs each OnlineSportsDataDao call with Room's coroutine support. The insert and both updates
 * go through CoroutinesRoom.execute with inTransaction true and open their own transaction. The
 * read uses inTransaction false and a cancellation signal. The constructor builds the insertion
 * adapter and the two shared UPDATE statements once, and every later call reuses them: each call
 * takes a statement with acquire and returns it with release. The read maps at most one cursor row
 * into an OnlineSportsDataEntity and turns SQL NULLs into null boxed values.
 */
package com.melnevel.core.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.melnevel.core.database.entities.OnlineSportsDataEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Float;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of OnlineSportsDataDao (the shape Room 2.6 generates; written by hand as
 * the build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OnlineSportsDataDao_Impl implements OnlineSportsDataDao {
  // Every transaction, statement and query in this class runs against this database. It is also
  // handed to each statement holder built in the constructor.
  private final RoomDatabase __db;

  // Supplies the INSERT text and the per-entity binding used by insert(). insertAndReturnId hands
  // back the rowid of the new row.
  private final EntityInsertionAdapter<OnlineSportsDataEntity> __insertionAdapterOfOnlineSportsDataEntity;

  // One compiled UPDATE shared by all updateData calls. It is borrowed with acquire and must be
  // given back with release after each use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateData;

  // Shared UPDATE used only by updateSportStatus, under the same acquire and release rule as the
  // statement above.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSportStatus;

  // Nothing is executed here. The anonymous holders only supply SQL text and binding logic, which
  // the DAO methods use later.
  public OnlineSportsDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnlineSportsDataEntity = new EntityInsertionAdapter<OnlineSportsDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id. An
        // entity with id 0 gets a fresh id. An entity with id 5 is stored as 5, and because of OR
        // ABORT the insert throws if row 5 already exists.
        return "INSERT OR ABORT INTO `online_sports_data` (`id`,`sportStatus`,`userId`,`startTime`,`totalMovingTime`,`totalTime`,`totalDistance`,`totalAltitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OnlineSportsDataEntity entity) {
        // Positions follow the column list of the INSERT: 1 is id, 2 is sportStatus, and so on up
        // to 8 for totalAltitude. Reordering either one without the other writes values into the
        // wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSportStatus());
        // Each nullable property binds SQL NULL when it is absent, matching the columns that are
        // declared without NOT NULL.
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getUserId());
        }
        if (entity.getStartTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getStartTime());
        }
        if (entity.getTotalMovingTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getTotalMovingTime());
        }
        if (entity.getTotalTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getTotalTime());
        }
        if (entity.getTotalDistance() == null) {
          statement.bindNull(7);
        } else {
          // The distance is widened to double for binding. getLatestOnlineSportsData reads it back
          // with getFloat, so it returns at float precision.
          statement.bindDouble(7, entity.getTotalDistance());
        }
        if (entity.getTotalAltitude() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getTotalAltitude());
        }
      }
    };
    // Changes only sportStatus, totalMovingTime and totalTime. userId, startTime, distance and
    // altitude keep their stored values.
    this.__preparedStmtOfUpdateData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE online_sports_data SET sportStatus = ?, totalMovingTime = ?, totalTime = ? WHERE id = ?";
        return _query;
      }
    };
    // Touches only sportStatus, so the stored totals of the row stay as they were.
    this.__preparedStmtOfUpdateSportStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE online_sports_data SET sportStatus = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Resolves to the new row id. A conflict under OR ABORT throws. In that case
  // setTransactionSuccessful is never reached, so endTransaction rolls the insert back.
  @Override
  public Object insert(final OnlineSportsDataEntity data,
      final Continuation<? super Long> $completion) {
    // With inTransaction true, Room runs the callable on its transaction dispatcher instead of the
    // query dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfOnlineSportsDataEntity.insertAndReturnId(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The arguments are bound in placeholder order: status, moving time, total time, and last the id
  // for the WHERE clause. An id that matches no row changes nothing and raises no error, because
  // the affected-row count from executeUpdateDelete is ignored.
  @Override
  public Object updateData(final long id, final int sportStatus, final long totalMovingTime,
      final long totalTime, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally. It therefore goes back to the holder even when the update or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateData.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sportStatus);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, totalMovingTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, totalTime);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfUpdateData.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same pattern as updateData with two placeholders: status at index 1 and id at index 2.
  @Override
  public Object updateSportStatus(final long id, final int sportStatus,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSportStatus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sportStatus);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfUpdateSportStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // The pooled query is acquired before the callable is scheduled and released in its finally,
  // after the cursor is closed. The cancellation signal lets Room abort the running query when the
  // calling coroutine is cancelled.
  @Override
  public Object getLatestOnlineSportsData(
      final Continuation<? super OnlineSportsDataEntity> $completion) {
    final String _sql = "SELECT * FROM online_sports_data ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OnlineSportsDataEntity>() {
      @Override
      @Nullable
      public OnlineSportsDataEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws if the table lacks that column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sportStatus");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfTotalMovingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMovingTime");
          final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDistance");
          final int _cursorIndexOfTotalAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAltitude");
          final OnlineSportsDataEntity _result;
          // LIMIT 1 yields at most one row. On an empty table moveToFirst is false and the result
          // is null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // id and sportStatus are NOT NULL columns, so they are read directly without an isNull
            // check.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSportStatus;
            _tmpSportStatus = _cursor.getInt(_cursorIndexOfSportStatus);
            final Long _tmpUserId;
            // Checking isNull first keeps a missing value as null. Otherwise getLong would turn a
            // NULL into 0.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final Long _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            final Long _tmpTotalMovingTime;
            if (_cursor.isNull(_cursorIndexOfTotalMovingTime)) {
              _tmpTotalMovingTime = null;
            } else {
              _tmpTotalMovingTime = _cursor.getLong(_cursorIndexOfTotalMovingTime);
            }
            final Long _tmpTotalTime;
            if (_cursor.isNull(_cursorIndexOfTotalTime)) {
              _tmpTotalTime = null;
            } else {
              _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            }
            final Float _tmpTotalDistance;
            if (_cursor.isNull(_cursorIndexOfTotalDistance)) {
              _tmpTotalDistance = null;
            } else {
              // REAL values are narrowed to float here, so a stored 12.3456789 comes back as about
              // 12.345679.
              _tmpTotalDistance = _cursor.getFloat(_cursorIndexOfTotalDistance);
            }
            final Float _tmpTotalAltitude;
            if (_cursor.isNull(_cursorIndexOfTotalAltitude)) {
              _tmpTotalAltitude = null;
            } else {
              _tmpTotalAltitude = _cursor.getFloat(_cursorIndexOfTotalAltitude);
            }
            // The arguments follow the entity constructor order, which matches the column order of
            // the INSERT above.
            _result = new OnlineSportsDataEntity(_tmpId,_tmpSportStatus,_tmpUserId,_tmpStartTime,_tmpTotalMovingTime,_tmpTotalTime,_tmpTotalDistance,_tmpTotalAltitude);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every exit, including when
          // column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The list is empty because every column maps to a primitive or boxed type without a
  // TypeConverter. AppDatabase_Impl gathers this list in getRequiredTypeConverters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
