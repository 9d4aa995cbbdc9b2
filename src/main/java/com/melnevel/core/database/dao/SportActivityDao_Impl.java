/*
 * Maps rows of the sport_activity table to and from SportActivity objects for the SportActivityDao
 * interface, on top of the RoomDatabase passed to the constructor. The constructor builds three
 * entity adapters (insert-or-replace, delete by id, update by id) and two reusable delete
 * statements. The Continuation-taking write methods run these inside a transaction through
 * CoroutinesRoom.execute. Reads come in two forms: blocking methods that query on the caller's
 * thread, and Continuation-taking methods that bind their query first and then let CoroutinesRoom
 * run it with a cancellation signal. Every read turns each cursor row into a SportActivity with
 * the same 21-column mapping, so the bind indexes must match the column lists in the insert and
 * update SQL, and the reads depend on every column name being present in the table.
 */
package com.melnevel.core.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnevel.core.database.entities.SportActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * One instance holds only the database and the prepared-statement holders built in its
 * constructor, so calls share those holders and carry no other state between them.
 */
public final class SportActivityDao_Impl implements SportActivityDao {
  /**
   * Database that every adapter, shared statement and query here runs against; it also owns the
   * transactions the write methods begin and end.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole entity with INSERT OR REPLACE; only insertActivity uses it, because that method
   * needs the written row's id back.
   */
  private final EntityInsertionAdapter<SportActivity> __insertionAdapterOfSportActivity;

  /**
   * Deletes rows chosen solely by the entity's id; every other field of the entity passed in is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<SportActivity> __deletionAdapterOfSportActivity;

  /**
   * Overwrites every column of the row whose id equals the entity's id, using UPDATE OR ABORT.
   */
  private final EntityDeletionOrUpdateAdapter<SportActivity> __updateAdapterOfSportActivity;

  /**
   * Reusable compiled statement that empties the table; each use borrows it with acquire and must
   * hand it back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllActivities;

  /**
   * Reusable compiled statement that trims one user's rows to the 100 with the highest fileId;
   * both of its placeholders take the same user id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldActivitiesForUser;

  /**
   * Only builds the adapters and statement holders; each anonymous subclass supplies its SQL
   * through createQuery and, for the entity adapters, a bind method that fills the placeholders
   * for one entity.
   */
  public SportActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportActivity = new EntityInsertionAdapter<SportActivity>(__db) {
      @Override
      public String createQuery() {
        // Columns are listed in the same order as bind indexes 1 to 21 below. nullif(?, 0) turns
        // an id of 0 into NULL, so for an integer primary key an entity built with id 0 gets its
        // id from SQLite instead of being stored as 0. OR REPLACE means a row that clashes on a
        // unique key, such as an existing id, is removed and the new row written in its place.
        return "INSERT OR REPLACE INTO `sport_activity` (`id`,`userId`,`fileId`,`rideId`,`title`,`distance`,`totalMovingTime`,`avgSpeed`,`startTime`,`year`,`month`,`uploadStatus`,`summary`,`lap`,`deleteStatus`,`haveFixed`,`exerciseType`,`avgPace`,`calorie`,`avgHrm`,`fitJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 21 placeholders in column order. Fields bound without a check (id, userId,
      // fileId, deleteStatus, haveFixed) always get a concrete value; every other field is checked
      // first and sent as SQL NULL when absent, because the typed bind calls only accept a real
      // value.
      @Override
      public void bind(SupportSQLiteStatement statement, SportActivity entity) {
        // Id is sent as is and the nullif in the SQL decides what is stored. Example: id 0 becomes
        // NULL and SQLite picks the id; id 42 inserts row 42 or replaces the existing row 42.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        statement.bindLong(3, entity.getFileId());
        // Each nullable field follows this pattern: a null becomes SQL NULL, so the read methods
        // can tell an absent value from 0 by calling isNull.
        if (entity.getRideId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getRideId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getDistance() == null) {
          statement.bindNull(6);
        } else {
          // Distance is bound as a double but read back with getFloat. A Float written here widens
          // exactly and narrows back to the same Float, so 12.5f is stored as 12.5 and read back
          // as 12.5f.
          statement.bindDouble(6, entity.getDistance());
        }
        if (entity.getTotalMovingTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getTotalMovingTime());
        }
        if (entity.getAvgSpeed() == null) {
          statement.bindNull(8);
        } else {
          // AvgSpeed takes the same route as distance: written as a double, read back as a float.
          statement.bindDouble(8, entity.getAvgSpeed());
        }
        if (entity.getStartTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getStartTime());
        }
        if (entity.getYear() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getYear());
        }
        if (entity.getMonth() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getMonth());
        }
        if (entity.getUploadStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getUploadStatus());
        }
        if (entity.getSummary() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSummary());
        }
        if (entity.getLap() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLap());
        }
        // DeleteStatus has no null branch and is always bound as a number; getAllActivitiesForUser
        // filters on it being 0.
        statement.bindLong(15, entity.getDeleteStatus());
        // SQLite has no boolean type, so haveFixed is stored as 1 or 0, and the readers treat any
        // nonzero value as true.
        final int _tmp = entity.getHaveFixed() ? 1 : 0;
        statement.bindLong(16, _tmp);
        if (entity.getExerciseType() == null) {
          statement.bindNull(17);
        } else {
          // ExerciseType, avgPace, calorie and avgHrm are bound with bindLong but read back with
          // getInt, so a value round-trips intact only while it fits in an int.
          statement.bindLong(17, entity.getExerciseType());
        }
        if (entity.getAvgPace() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getAvgPace());
        }
        if (entity.getCalorie() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getCalorie());
        }
        if (entity.getAvgHrm() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getAvgHrm());
        }
        if (entity.getFitJson() == null) {
          statement.bindNull(21);
        } else {
          // FitJson is stored as plain text; nothing in this class parses or checks its content.
          statement.bindString(21, entity.getFitJson());
        }
      }
    };
    // Delete adapter matching on id alone; if no row has that id the delete affects nothing and
    // raises no error.
    this.__deletionAdapterOfSportActivity = new EntityDeletionOrUpdateAdapter<SportActivity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sport_activity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SportActivity entity) {
        // Only the id is bound, so an entity whose other fields are out of date still deletes the
        // current row with that id.
        statement.bindLong(1, entity.getId());
      }
    };
    // UPDATE OR ABORT writes all 21 columns from the entity into the row with the same id. If a
    // constraint fails, the statement is aborted and an exception comes out of handle; if no row
    // has that id, nothing changes.
    this.__updateAdapterOfSportActivity = new EntityDeletionOrUpdateAdapter<SportActivity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `sport_activity` SET `id` = ?,`userId` = ?,`fileId` = ?,`rideId` = ?,`title` = ?,`distance` = ?,`totalMovingTime` = ?,`avgSpeed` = ?,`startTime` = ?,`year` = ?,`month` = ?,`uploadStatus` = ?,`summary` = ?,`lap` = ?,`deleteStatus` = ?,`haveFixed` = ?,`exerciseType` = ?,`avgPace` = ?,`calorie` = ?,`avgHrm` = ?,`fitJson` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SportActivity entity) {
        // Indexes 1 to 21 use the same order and null handling as the insert binding; index 1 sets
        // id to the very value the WHERE clause matches, so the key itself never changes.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        statement.bindLong(3, entity.getFileId());
        if (entity.getRideId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getRideId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getDistance() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getDistance());
        }
        if (entity.getTotalMovingTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getTotalMovingTime());
        }
        if (entity.getAvgSpeed() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getAvgSpeed());
        }
        if (entity.getStartTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getStartTime());
        }
        if (entity.getYear() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getYear());
        }
        if (entity.getMonth() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getMonth());
        }
        if (entity.getUploadStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getUploadStatus());
        }
        if (entity.getSummary() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSummary());
        }
        if (entity.getLap() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLap());
        }
        statement.bindLong(15, entity.getDeleteStatus());
        final int _tmp = entity.getHaveFixed() ? 1 : 0;
        statement.bindLong(16, _tmp);
        if (entity.getExerciseType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getExerciseType());
        }
        if (entity.getAvgPace() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getAvgPace());
        }
        if (entity.getCalorie() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getCalorie());
        }
        if (entity.getAvgHrm() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getAvgHrm());
        }
        if (entity.getFitJson() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getFitJson());
        }
        // Index 22 fills the WHERE id = ? placeholder with the same id as index 1. Example: an
        // entity with id 7 updates only row 7 and overwrites all of its columns, so any field left
        // null in the entity becomes NULL in the row.
        statement.bindLong(22, entity.getId());
      }
    };
    // No WHERE clause: running this statement removes the rows of every user, not just one.
    this.__preparedStmtOfDeleteAllActivities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sport_activity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldActivitiesForUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For one user, keeps the 100 rows with the largest fileId and deletes the rest; other
        // users' rows are never touched, because both the outer query and the subquery filter on
        // userId. Example: a user with 130 rows holding fileId 1 to 130 keeps 31 to 130 and loses
        // 1 to 30, and a user with 100 or fewer rows loses nothing. When several rows share the
        // fileId at the cut, the query does not fix which of them stay.
        final String _query = "DELETE FROM sport_activity WHERE userId = ? AND id NOT IN (SELECT id FROM sport_activity WHERE userId = ? ORDER BY fileId DESC LIMIT 100)";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: every column maps to a number, a string or a boolean stored as 0/1, so
   * no type converters are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Hands the insert to CoroutinesRoom with the transaction flag set. It runs on Room's
   * transaction dispatcher unless the caller is already inside a Room transaction, and resumes the
   * caller with the row id.
   */
  @Override
  public Object insertActivity(final SportActivity activity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // EndTransaction sits in finally, so it always runs; if the insert throws before
        // setTransactionSuccessful, that call rolls the transaction back and the exception reaches
        // the caller's coroutine.
        __db.beginTransaction();
        try {
          // InsertAndReturnId gives the rowid of the row just written. With OR REPLACE,
          // re-inserting an entity with id 42 replaces row 42 and returns 42, and an entity with
          // id 0 returns the id SQLite picked.
          final Long _result = __insertionAdapterOfSportActivity.insertAndReturnId(activity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same transactional wrapper as insertActivity; the count of deleted rows returned by handle is
   * dropped, and the coroutine resumes with Unit.
   */
  @Override
  public Object deleteActivity(final SportActivity activity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deleting an entity whose id is not in the table is not an error; handle simply reports
          // zero affected rows.
          __deletionAdapterOfSportActivity.handle(activity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes the whole entity over the row with its id in its own transaction; an entity that was
   * never inserted changes nothing, because the update matches no row.
   */
  @Override
  public Object updateActivity(final SportActivity activity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An OR ABORT conflict throws out of handle and skips setTransactionSuccessful, so the
          // finally block rolls the transaction back.
          __updateAdapterOfSportActivity.handle(activity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Clears the table for all users in one transaction and resumes with Unit once the delete has
   * committed.
   */
  @Override
  public Object deleteAllActivities(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins and released only after
        // endTransaction, so it is held for the whole write and is handed back even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllActivities.acquire();
        __db.beginTransaction();
        try {
          // ExecuteUpdateDelete returns the number of removed rows, which this method does not
          // pass on.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllActivities.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Applies the keep-the-newest-100-by-fileId rule to one user's rows in a single transaction and
   * resumes with Unit.
   */
  @Override
  public Object deleteOldActivitiesForUser(final long userId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldActivitiesForUser.acquire();
        // Both placeholders take the same userId. The first limits which rows may be deleted; the
        // second limits which rows count toward the 100 kept, so another user's rows can neither
        // be removed nor use up this user's quota.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        // Binding happens before beginTransaction, and only the execution runs inside the
        // transaction.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release follows endTransaction, so the statement goes back to its holder only after
          // the transaction has committed or rolled back.
          __preparedStmtOfDeleteOldActivitiesForUser.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Blocking read of every row for every user on the calling thread; with no ORDER BY, the row
   * order is whatever SQLite returns.
   */
  @Override
  public List<SportActivity> getAllActivities() {
    final String _sql = "SELECT * FROM sport_activity";
    // Acquires a pooled query object with room for 0 arguments; it is handed back by release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room guard that throws IllegalStateException rather than run this blocking read from a
    // coroutine context tied to a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is used as is (maybeCopy false) and no cancellation signal is given, so a
    // blocking read runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. GetColumnIndexOrThrow throws
      // if a name is absent, so a renamed column fails loudly here instead of mapping the wrong
      // data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "rideId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfTotalMovingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMovingTime");
      final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfLap = CursorUtil.getColumnIndexOrThrow(_cursor, "lap");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
      final int _cursorIndexOfHaveFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "haveFixed");
      final int _cursorIndexOfExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseType");
      final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfAvgHrm = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHrm");
      final int _cursorIndexOfFitJson = CursorUtil.getColumnIndexOrThrow(_cursor, "fitJson");
      // Sized to the cursor's row count; an empty table gives an empty list, never null.
      final List<SportActivity> _result = new ArrayList<SportActivity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SportActivity _item;
        final long _tmpId;
        // Id, userId and fileId are read with no null check, because the entity takes them as
        // primitives.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpFileId;
        _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
        final Long _tmpRideId;
        // Nullable columns are tested with isNull before reading, because a primitive getter
        // cannot return null. Example: a row whose rideId is NULL yields rideId null rather than a
        // number.
        if (_cursor.isNull(_cursorIndexOfRideId)) {
          _tmpRideId = null;
        } else {
          _tmpRideId = _cursor.getLong(_cursorIndexOfRideId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Float _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          // Distance is narrowed from the stored double to a float; values written by the adapters
          // above round-trip exactly.
          _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        }
        final Long _tmpTotalMovingTime;
        if (_cursor.isNull(_cursorIndexOfTotalMovingTime)) {
          _tmpTotalMovingTime = null;
        } else {
          _tmpTotalMovingTime = _cursor.getLong(_cursorIndexOfTotalMovingTime);
        }
        final Float _tmpAvgSpeed;
        if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
          _tmpAvgSpeed = null;
        } else {
          _tmpAvgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
        }
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final Integer _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        }
        final Integer _tmpUploadStatus;
        if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
          _tmpUploadStatus = null;
        } else {
          _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        final String _tmpLap;
        if (_cursor.isNull(_cursorIndexOfLap)) {
          _tmpLap = null;
        } else {
          _tmpLap = _cursor.getString(_cursorIndexOfLap);
        }
        final int _tmpDeleteStatus;
        // DeleteStatus is read as a plain int with no null branch, matching how it is bound.
        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final boolean _tmpHaveFixed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHaveFixed);
        // Any nonzero stored value counts as true: 1 or 2 gives true, 0 gives false.
        _tmpHaveFixed = _tmp != 0;
        final Integer _tmpExerciseType;
        if (_cursor.isNull(_cursorIndexOfExerciseType)) {
          _tmpExerciseType = null;
        } else {
          _tmpExerciseType = _cursor.getInt(_cursorIndexOfExerciseType);
        }
        final Integer _tmpAvgPace;
        if (_cursor.isNull(_cursorIndexOfAvgPace)) {
          _tmpAvgPace = null;
        } else {
          _tmpAvgPace = _cursor.getInt(_cursorIndexOfAvgPace);
        }
        final Integer _tmpCalorie;
        if (_cursor.isNull(_cursorIndexOfCalorie)) {
          _tmpCalorie = null;
        } else {
          _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
        }
        final Integer _tmpAvgHrm;
        if (_cursor.isNull(_cursorIndexOfAvgHrm)) {
          _tmpAvgHrm = null;
        } else {
          _tmpAvgHrm = _cursor.getInt(_cursorIndexOfAvgHrm);
        }
        final String _tmpFitJson;
        if (_cursor.isNull(_cursorIndexOfFitJson)) {
          _tmpFitJson = null;
        } else {
          _tmpFitJson = _cursor.getString(_cursorIndexOfFitJson);
        }
        // Constructor arguments follow the table's column order. Swapping two arguments of the
        // same type here would still compile but would scramble fields, so keep this call in step
        // with SportActivity's parameter list.
        _item = new SportActivity(_tmpId,_tmpUserId,_tmpFileId,_tmpRideId,_tmpTitle,_tmpDistance,_tmpTotalMovingTime,_tmpAvgSpeed,_tmpStartTime,_tmpYear,_tmpMonth,_tmpUploadStatus,_tmpSummary,_tmpLap,_tmpDeleteStatus,_tmpHaveFixed,_tmpExerciseType,_tmpAvgPace,_tmpCalorie,_tmpAvgHrm,_tmpFitJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both happen even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of one user's rows in any upload or delete state, unordered; an unknown userId
   * gives an empty list.
   */
  @Override
  public List<SportActivity> getAllActivitiesByUserId(final long userId) {
    final String _sql = "SELECT * FROM sport_activity WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single argument; the query object was acquired with room for exactly one binding.
    _statement.bindLong(_argIndex, userId);
    // Same guard as in getAllActivities: a blocking read must not be started from a suspending
    // transaction's context.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "rideId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfTotalMovingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMovingTime");
      final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfLap = CursorUtil.getColumnIndexOrThrow(_cursor, "lap");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
      final int _cursorIndexOfHaveFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "haveFixed");
      final int _cursorIndexOfExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseType");
      final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfAvgHrm = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHrm");
      final int _cursorIndexOfFitJson = CursorUtil.getColumnIndexOrThrow(_cursor, "fitJson");
      // Same row mapping as getAllActivities, applied only to rows whose userId equals the bound
      // value.
      final List<SportActivity> _result = new ArrayList<SportActivity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SportActivity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpFileId;
        _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
        final Long _tmpRideId;
        if (_cursor.isNull(_cursorIndexOfRideId)) {
          _tmpRideId = null;
        } else {
          _tmpRideId = _cursor.getLong(_cursorIndexOfRideId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Float _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        }
        final Long _tmpTotalMovingTime;
        if (_cursor.isNull(_cursorIndexOfTotalMovingTime)) {
          _tmpTotalMovingTime = null;
        } else {
          _tmpTotalMovingTime = _cursor.getLong(_cursorIndexOfTotalMovingTime);
        }
        final Float _tmpAvgSpeed;
        if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
          _tmpAvgSpeed = null;
        } else {
          _tmpAvgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
        }
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final Integer _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        }
        final Integer _tmpUploadStatus;
        if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
          _tmpUploadStatus = null;
        } else {
          _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        final String _tmpLap;
        if (_cursor.isNull(_cursorIndexOfLap)) {
          _tmpLap = null;
        } else {
          _tmpLap = _cursor.getString(_cursorIndexOfLap);
        }
        final int _tmpDeleteStatus;
        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final boolean _tmpHaveFixed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHaveFixed);
        _tmpHaveFixed = _tmp != 0;
        final Integer _tmpExerciseType;
        if (_cursor.isNull(_cursorIndexOfExerciseType)) {
          _tmpExerciseType = null;
        } else {
          _tmpExerciseType = _cursor.getInt(_cursorIndexOfExerciseType);
        }
        final Integer _tmpAvgPace;
        if (_cursor.isNull(_cursorIndexOfAvgPace)) {
          _tmpAvgPace = null;
        } else {
          _tmpAvgPace = _cursor.getInt(_cursorIndexOfAvgPace);
        }
        final Integer _tmpCalorie;
        if (_cursor.isNull(_cursorIndexOfCalorie)) {
          _tmpCalorie = null;
        } else {
          _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
        }
        final Integer _tmpAvgHrm;
        if (_cursor.isNull(_cursorIndexOfAvgHrm)) {
          _tmpAvgHrm = null;
        } else {
          _tmpAvgHrm = _cursor.getInt(_cursorIndexOfAvgHrm);
        }
        final String _tmpFitJson;
        if (_cursor.isNull(_cursorIndexOfFitJson)) {
          _tmpFitJson = null;
        } else {
          _tmpFitJson = _cursor.getString(_cursorIndexOfFitJson);
        }
        _item = new SportActivity(_tmpId,_tmpUserId,_tmpFileId,_tmpRideId,_tmpTitle,_tmpDistance,_tmpTotalMovingTime,_tmpAvgSpeed,_tmpStartTime,_tmpYear,_tmpMonth,_tmpUploadStatus,_tmpSummary,_tmpLap,_tmpDeleteStatus,_tmpHaveFixed,_tmpExerciseType,_tmpAvgPace,_tmpCalorie,_tmpAvgHrm,_tmpFitJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking lookup of a single row by fileId; returns null when no row matches.
   */
  @Override
  public SportActivity getActivityByFileId(final long fileId) {
    // No LIMIT or ORDER BY: if several rows share the fileId, only the first one the cursor yields
    // is mapped and the rest are ignored.
    final String _sql = "SELECT * FROM sport_activity WHERE fileId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fileId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "rideId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfTotalMovingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMovingTime");
      final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfLap = CursorUtil.getColumnIndexOrThrow(_cursor, "lap");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
      final int _cursorIndexOfHaveFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "haveFixed");
      final int _cursorIndexOfExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseType");
      final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfAvgHrm = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHrm");
      final int _cursorIndexOfFitJson = CursorUtil.getColumnIndexOrThrow(_cursor, "fitJson");
      final SportActivity _result;
      // MoveToFirst returns false on an empty result, which sends control to the null branch
      // below.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpFileId;
        _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
        final Long _tmpRideId;
        if (_cursor.isNull(_cursorIndexOfRideId)) {
          _tmpRideId = null;
        } else {
          _tmpRideId = _cursor.getLong(_cursorIndexOfRideId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Float _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        }
        final Long _tmpTotalMovingTime;
        if (_cursor.isNull(_cursorIndexOfTotalMovingTime)) {
          _tmpTotalMovingTime = null;
        } else {
          _tmpTotalMovingTime = _cursor.getLong(_cursorIndexOfTotalMovingTime);
        }
        final Float _tmpAvgSpeed;
        if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
          _tmpAvgSpeed = null;
        } else {
          _tmpAvgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
        }
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final Integer _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        }
        final Integer _tmpUploadStatus;
        if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
          _tmpUploadStatus = null;
        } else {
          _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        final String _tmpLap;
        if (_cursor.isNull(_cursorIndexOfLap)) {
          _tmpLap = null;
        } else {
          _tmpLap = _cursor.getString(_cursorIndexOfLap);
        }
        final int _tmpDeleteStatus;
        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final boolean _tmpHaveFixed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHaveFixed);
        _tmpHaveFixed = _tmp != 0;
        final Integer _tmpExerciseType;
        if (_cursor.isNull(_cursorIndexOfExerciseType)) {
          _tmpExerciseType = null;
        } else {
          _tmpExerciseType = _cursor.getInt(_cursorIndexOfExerciseType);
        }
        final Integer _tmpAvgPace;
        if (_cursor.isNull(_cursorIndexOfAvgPace)) {
          _tmpAvgPace = null;
        } else {
          _tmpAvgPace = _cursor.getInt(_cursorIndexOfAvgPace);
        }
        final Integer _tmpCalorie;
        if (_cursor.isNull(_cursorIndexOfCalorie)) {
          _tmpCalorie = null;
        } else {
          _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
        }
        final Integer _tmpAvgHrm;
        if (_cursor.isNull(_cursorIndexOfAvgHrm)) {
          _tmpAvgHrm = null;
        } else {
          _tmpAvgHrm = _cursor.getInt(_cursorIndexOfAvgHrm);
        }
        final String _tmpFitJson;
        if (_cursor.isNull(_cursorIndexOfFitJson)) {
          _tmpFitJson = null;
        } else {
          _tmpFitJson = _cursor.getString(_cursorIndexOfFitJson);
        }
        _result = new SportActivity(_tmpId,_tmpUserId,_tmpFileId,_tmpRideId,_tmpTitle,_tmpDistance,_tmpTotalMovingTime,_tmpAvgSpeed,_tmpStartTime,_tmpYear,_tmpMonth,_tmpUploadStatus,_tmpSummary,_tmpLap,_tmpDeleteStatus,_tmpHaveFixed,_tmpExerciseType,_tmpAvgPace,_tmpCalorie,_tmpAvgHrm,_tmpFitJson);
      } else {
        // No match: the caller gets null, not an exception, and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by its rideId column, not by id: the parameter is bound to WHERE rideId = ?,
   * and null is returned when nothing matches.
   */
  @Override
  public SportActivity getActivityById(final long rideId) {
    // Rows whose rideId is NULL can never match, because NULL = ? is never true in SQL; as in
    // getActivityByFileId, only the first of several matches is returned.
    final String _sql = "SELECT * FROM sport_activity WHERE rideId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rideId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "rideId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfTotalMovingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMovingTime");
      final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfLap = CursorUtil.getColumnIndexOrThrow(_cursor, "lap");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
      final int _cursorIndexOfHaveFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "haveFixed");
      final int _cursorIndexOfExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseType");
      final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfAvgHrm = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHrm");
      final int _cursorIndexOfFitJson = CursorUtil.getColumnIndexOrThrow(_cursor, "fitJson");
      final SportActivity _result;
      // Only the first matching row is mapped; any later ones stay unread in the cursor until it
      // is closed.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpFileId;
        _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
        final Long _tmpRideId;
        if (_cursor.isNull(_cursorIndexOfRideId)) {
          _tmpRideId = null;
        } else {
          _tmpRideId = _cursor.getLong(_cursorIndexOfRideId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Float _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        }
        final Long _tmpTotalMovingTime;
        if (_cursor.isNull(_cursorIndexOfTotalMovingTime)) {
          _tmpTotalMovingTime = null;
        } else {
          _tmpTotalMovingTime = _cursor.getLong(_cursorIndexOfTotalMovingTime);
        }
        final Float _tmpAvgSpeed;
        if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
          _tmpAvgSpeed = null;
        } else {
          _tmpAvgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
        }
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final Integer _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        }
        final Integer _tmpUploadStatus;
        if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
          _tmpUploadStatus = null;
        } else {
          _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        final String _tmpLap;
        if (_cursor.isNull(_cursorIndexOfLap)) {
          _tmpLap = null;
        } else {
          _tmpLap = _cursor.getString(_cursorIndexOfLap);
        }
        final int _tmpDeleteStatus;
        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final boolean _tmpHaveFixed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHaveFixed);
        _tmpHaveFixed = _tmp != 0;
        final Integer _tmpExerciseType;
        if (_cursor.isNull(_cursorIndexOfExerciseType)) {
          _tmpExerciseType = null;
        } else {
          _tmpExerciseType = _cursor.getInt(_cursorIndexOfExerciseType);
        }
        final Integer _tmpAvgPace;
        if (_cursor.isNull(_cursorIndexOfAvgPace)) {
          _tmpAvgPace = null;
        } else {
          _tmpAvgPace = _cursor.getInt(_cursorIndexOfAvgPace);
        }
        final Integer _tmpCalorie;
        if (_cursor.isNull(_cursorIndexOfCalorie)) {
          _tmpCalorie = null;
        } else {
          _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
        }
        final Integer _tmpAvgHrm;
        if (_cursor.isNull(_cursorIndexOfAvgHrm)) {
          _tmpAvgHrm = null;
        } else {
          _tmpAvgHrm = _cursor.getInt(_cursorIndexOfAvgHrm);
        }
        final String _tmpFitJson;
        if (_cursor.isNull(_cursorIndexOfFitJson)) {
          _tmpFitJson = null;
        } else {
          _tmpFitJson = _cursor.getString(_cursorIndexOfFitJson);
        }
        _result = new SportActivity(_tmpId,_tmpUserId,_tmpFileId,_tmpRideId,_tmpTitle,_tmpDistance,_tmpTotalMovingTime,_tmpAvgSpeed,_tmpStartTime,_tmpYear,_tmpMonth,_tmpUploadStatus,_tmpSummary,_tmpLap,_tmpDeleteStatus,_tmpHaveFixed,_tmpExerciseType,_tmpAvgPace,_tmpCalorie,_tmpAvgHrm,_tmpFitJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Read of one user's rows with uploadStatus 1, newest startTime first. Unlike the blocking
   * reads, it runs through CoroutinesRoom without a transaction and can be cancelled with the
   * calling coroutine.
   */
  @Override
  public Object getUploadedActivities(final long userId,
      final Continuation<? super List<SportActivity>> $completion) {
    // ORDER BY startTime DESC puts later start times first; SQLite sorts NULL below any number, so
    // rows with no startTime come last. Example: start times 300, NULL and 500 come back as 500,
    // 300, NULL. DeleteStatus is not checked in this query.
    final String _sql = "SELECT * FROM sport_activity WHERE userId = ? AND uploadStatus = 1 ORDER BY startTime DESC";
    // The query is acquired and bound on the caller's thread before execution is handed off; the
    // callable below releases it when finished.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // A fresh signal for each call, which CoroutinesRoom uses to cancel the running query if the
    // calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SportActivity>>() {
      @Override
      public List<SportActivity> call() throws Exception {
        // The cursor is opened inside the callable, so the query runs wherever CoroutinesRoom
        // dispatches it; no signal is passed here because cancellation goes through the one given
        // to execute.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "rideId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfTotalMovingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMovingTime");
          final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfLap = CursorUtil.getColumnIndexOrThrow(_cursor, "lap");
          final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final int _cursorIndexOfHaveFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "haveFixed");
          final int _cursorIndexOfExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseType");
          final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
          final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
          final int _cursorIndexOfAvgHrm = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHrm");
          final int _cursorIndexOfFitJson = CursorUtil.getColumnIndexOrThrow(_cursor, "fitJson");
          final List<SportActivity> _result = new ArrayList<SportActivity>(_cursor.getCount());
          // Rows arrive already sorted by the SQL, and the list keeps that order.
          while (_cursor.moveToNext()) {
            final SportActivity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpFileId;
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            final Long _tmpRideId;
            if (_cursor.isNull(_cursorIndexOfRideId)) {
              _tmpRideId = null;
            } else {
              _tmpRideId = _cursor.getLong(_cursorIndexOfRideId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Float _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
            }
            final Long _tmpTotalMovingTime;
            if (_cursor.isNull(_cursorIndexOfTotalMovingTime)) {
              _tmpTotalMovingTime = null;
            } else {
              _tmpTotalMovingTime = _cursor.getLong(_cursorIndexOfTotalMovingTime);
            }
            final Float _tmpAvgSpeed;
            if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
              _tmpAvgSpeed = null;
            } else {
              _tmpAvgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
            }
            final Long _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            final Integer _tmpMonth;
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmpMonth = null;
            } else {
              _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            }
            final Integer _tmpUploadStatus;
            if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
              _tmpUploadStatus = null;
            } else {
              _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpLap;
            if (_cursor.isNull(_cursorIndexOfLap)) {
              _tmpLap = null;
            } else {
              _tmpLap = _cursor.getString(_cursorIndexOfLap);
            }
            final int _tmpDeleteStatus;
            _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
            final boolean _tmpHaveFixed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHaveFixed);
            _tmpHaveFixed = _tmp != 0;
            final Integer _tmpExerciseType;
            if (_cursor.isNull(_cursorIndexOfExerciseType)) {
              _tmpExerciseType = null;
            } else {
              _tmpExerciseType = _cursor.getInt(_cursorIndexOfExerciseType);
            }
            final Integer _tmpAvgPace;
            if (_cursor.isNull(_cursorIndexOfAvgPace)) {
              _tmpAvgPace = null;
            } else {
              _tmpAvgPace = _cursor.getInt(_cursorIndexOfAvgPace);
            }
            final Integer _tmpCalorie;
            if (_cursor.isNull(_cursorIndexOfCalorie)) {
              _tmpCalorie = null;
            } else {
              _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
            }
            final Integer _tmpAvgHrm;
            if (_cursor.isNull(_cursorIndexOfAvgHrm)) {
              _tmpAvgHrm = null;
            } else {
              _tmpAvgHrm = _cursor.getInt(_cursorIndexOfAvgHrm);
            }
            final String _tmpFitJson;
            if (_cursor.isNull(_cursorIndexOfFitJson)) {
              _tmpFitJson = null;
            } else {
              _tmpFitJson = _cursor.getString(_cursorIndexOfFitJson);
            }
            // Mapped exactly as in the blocking reads; a field added to or removed from
            // SportActivity must be handled in each of these copies of the mapping.
            _item = new SportActivity(_tmpId,_tmpUserId,_tmpFileId,_tmpRideId,_tmpTitle,_tmpDistance,_tmpTotalMovingTime,_tmpAvgSpeed,_tmpStartTime,_tmpYear,_tmpMonth,_tmpUploadStatus,_tmpSummary,_tmpLap,_tmpDeleteStatus,_tmpHaveFixed,_tmpExerciseType,_tmpAvgPace,_tmpCalorie,_tmpAvgHrm,_tmpFitJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the cursor is closed, whether the read succeeded or threw.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Same as getUploadedActivities with one more filter, deleteStatus = 0. It returns only a user's
   * rows that have uploadStatus 1 and deleteStatus 0, newest startTime first.
   */
  @Override
  public Object getAllActivitiesForUser(final long userId,
      final Continuation<? super List<SportActivity>> $completion) {
    // Example: rows given as (uploadStatus, deleteStatus, startTime) of (1, 0, 200), (1, 1, 400),
    // (0, 0, 500) and (1, 0, 100) yield only the first and the last, ordered 200 then 100.
    final String _sql = "SELECT * FROM sport_activity WHERE userId = ? AND uploadStatus = 1 AND deleteStatus = 0 ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Each call creates its own signal, so cancelling one caller's coroutine only cancels that
    // caller's query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Not transactional, like getUploadedActivities; the list comes back to the caller through the
    // Continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SportActivity>>() {
      @Override
      public List<SportActivity> call() throws Exception {
        // The cursor is opened on the thread CoroutinesRoom chooses; the cursor and the pooled
        // query are both freed in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "rideId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfTotalMovingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMovingTime");
          final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfLap = CursorUtil.getColumnIndexOrThrow(_cursor, "lap");
          final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final int _cursorIndexOfHaveFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "haveFixed");
          final int _cursorIndexOfExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseType");
          final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
          final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
          final int _cursorIndexOfAvgHrm = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHrm");
          final int _cursorIndexOfFitJson = CursorUtil.getColumnIndexOrThrow(_cursor, "fitJson");
          // An empty list, not null, when the user has no rows that pass all three filters.
          final List<SportActivity> _result = new ArrayList<SportActivity>(_cursor.getCount());
          // Iterates in the SQL's startTime DESC order, which the returned list preserves.
          while (_cursor.moveToNext()) {
            final SportActivity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpFileId;
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            final Long _tmpRideId;
            if (_cursor.isNull(_cursorIndexOfRideId)) {
              _tmpRideId = null;
            } else {
              _tmpRideId = _cursor.getLong(_cursorIndexOfRideId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Float _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
            }
            final Long _tmpTotalMovingTime;
            if (_cursor.isNull(_cursorIndexOfTotalMovingTime)) {
              _tmpTotalMovingTime = null;
            } else {
              _tmpTotalMovingTime = _cursor.getLong(_cursorIndexOfTotalMovingTime);
            }
            final Float _tmpAvgSpeed;
            if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
              _tmpAvgSpeed = null;
            } else {
              _tmpAvgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
            }
            final Long _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            final Integer _tmpMonth;
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmpMonth = null;
            } else {
              _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            }
            final Integer _tmpUploadStatus;
            if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
              _tmpUploadStatus = null;
            } else {
              _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpLap;
            if (_cursor.isNull(_cursorIndexOfLap)) {
              _tmpLap = null;
            } else {
              _tmpLap = _cursor.getString(_cursorIndexOfLap);
            }
            final int _tmpDeleteStatus;
            _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
            final boolean _tmpHaveFixed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHaveFixed);
            _tmpHaveFixed = _tmp != 0;
            final Integer _tmpExerciseType;
            if (_cursor.isNull(_cursorIndexOfExerciseType)) {
              _tmpExerciseType = null;
            } else {
              _tmpExerciseType = _cursor.getInt(_cursorIndexOfExerciseType);
            }
            final Integer _tmpAvgPace;
            if (_cursor.isNull(_cursorIndexOfAvgPace)) {
              _tmpAvgPace = null;
            } else {
              _tmpAvgPace = _cursor.getInt(_cursorIndexOfAvgPace);
            }
            final Integer _tmpCalorie;
            if (_cursor.isNull(_cursorIndexOfCalorie)) {
              _tmpCalorie = null;
            } else {
              _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
            }
            final Integer _tmpAvgHrm;
            if (_cursor.isNull(_cursorIndexOfAvgHrm)) {
              _tmpAvgHrm = null;
            } else {
              _tmpAvgHrm = _cursor.getInt(_cursorIndexOfAvgHrm);
            }
            final String _tmpFitJson;
            if (_cursor.isNull(_cursorIndexOfFitJson)) {
              _tmpFitJson = null;
            } else {
              _tmpFitJson = _cursor.getString(_cursorIndexOfFitJson);
            }
            _item = new SportActivity(_tmpId,_tmpUserId,_tmpFileId,_tmpRideId,_tmpTitle,_tmpDistance,_tmpTotalMovingTime,_tmpAvgSpeed,_tmpStartTime,_tmpYear,_tmpMonth,_tmpUploadStatus,_tmpSummary,_tmpLap,_tmpDeleteStatus,_tmpHaveFixed,_tmpExerciseType,_tmpAvgPace,_tmpCalorie,_tmpAvgHrm,_tmpFitJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released only after the cursor is closed, so the pooled query is never handed back
          // while its cursor is still open.
          _statement.release();
        }
      }
    }, $completion);
  }
}
