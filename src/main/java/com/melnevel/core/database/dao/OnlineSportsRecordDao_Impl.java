/*
 * Implements OnlineSportsRecordDao on Room's coroutine support. insert binds the entity through an
 * insertion adapter built once in the constructor and runs inside its own transaction.
 * getRecordsForData binds the data id into a pooled query, walks the cursor with a pass over every
 * row on Room's query dispatcher, and builds a list of entities. The two methods share only the
 * database and the adapter, so they need no particular calling order.
 */
package com.melnevel.core.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.melnevel.core.database.entities.OnlineSportsRecordEntity;
import java.lang.Class;
import java.lang.Double;
import java.lang.Exception;
import java.lang.Float;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of OnlineSportsRecordDao (the shape Room 2.6 generates; written by hand as
 * the build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OnlineSportsRecordDao_Impl implements OnlineSportsRecordDao {
  // The database that the insert transaction and the list query both run against.
  private final RoomDatabase __db;

  // Holds the INSERT text and binding for insert(). It is reused by every call.
  private final EntityInsertionAdapter<OnlineSportsRecordEntity> __insertionAdapterOfOnlineSportsRecordEntity;

  public OnlineSportsRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnlineSportsRecordEntity = new EntityInsertionAdapter<OnlineSportsRecordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) maps an id of 0 to NULL so SQLite assigns the next AUTOINCREMENT id. A
        // nonzero id is stored as given, and OR ABORT throws if that id already exists.
        return "INSERT OR ABORT INTO `online_sports_record` (`id`,`onlineSportsDataId`,`time`,`lat`,`lng`,`distance`,`speed`,`altitude`,`sportStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OnlineSportsRecordEntity entity) {
        // onlineSportsDataId is bound as is. The table declares no foreign key, so a value with no
        // matching online_sports_data row is still accepted.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getOnlineSportsDataId());
        if (entity.getTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTime());
        }
        if (entity.getLat() == null) {
          statement.bindNull(4);
        } else {
          // Latitude and longitude are bound as doubles, and getRecordsForData reads them back
          // with getDouble, so they keep full precision.
          statement.bindDouble(4, entity.getLat());
        }
        if (entity.getLng() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getLng());
        }
        if (entity.getDistance() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getDistance());
        }
        if (entity.getSpeed() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getSpeed());
        }
        if (entity.getAltitude() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getAltitude());
        }
        // sportStatus is NOT NULL and is bound last, at position 9.
        statement.bindLong(9, entity.getSportStatus());
      }
    };
  }

  // Resolves to the new row id. If OR ABORT throws, setTransactionSuccessful is skipped and
  // endTransaction rolls the insert back.
  @Override
  public Object insert(final OnlineSportsRecordEntity record,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfOnlineSportsRecordEntity.insertAndReturnId(record);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The data id is bound at index 1 before the callable is scheduled. A data id with no records
  // yields an empty list, never null.
  @Override
  public Object getRecordsForData(final long dataId,
      final Continuation<? super List<OnlineSportsRecordEntity>> $completion) {
    final String _sql = "SELECT * FROM online_sports_record WHERE onlineSportsDataId = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OnlineSportsRecordEntity>>() {
      @Override
      @NonNull
      public List<OnlineSportsRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOnlineSportsDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineSportsDataId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfSportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sportStatus");
          // The list capacity is taken from the row count, so adding the rows never grows the
          // backing array.
          final List<OnlineSportsRecordEntity> _result = new ArrayList<OnlineSportsRecordEntity>(_cursor.getCount());
          // Starting before the first row, moveToNext visits each row exactly once, in the
          // ascending id order set by the query.
          while (_cursor.moveToNext()) {
            final OnlineSportsRecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpOnlineSportsDataId;
            _tmpOnlineSportsDataId = _cursor.getLong(_cursorIndexOfOnlineSportsDataId);
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final Float _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              // Distance, speed and altitude are read with getFloat, so REAL values are narrowed
              // to float precision. Latitude and longitude above stay double.
              _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
            }
            final Float _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            }
            final Float _tmpAltitude;
            if (_cursor.isNull(_cursorIndexOfAltitude)) {
              _tmpAltitude = null;
            } else {
              _tmpAltitude = _cursor.getFloat(_cursorIndexOfAltitude);
            }
            final int _tmpSportStatus;
            _tmpSportStatus = _cursor.getInt(_cursorIndexOfSportStatus);
            // The arguments follow the entity constructor order, which matches the INSERT column
            // list.
            _item = new OnlineSportsRecordEntity(_tmpId,_tmpOnlineSportsDataId,_tmpTime,_tmpLat,_tmpLng,_tmpDistance,_tmpSpeed,_tmpAltitude,_tmpSportStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every exit, including when a
          // column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The list is empty because no column needs a TypeConverter. AppDatabase_Impl collects it in
  // getRequiredTypeConverters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
