/*
 * Implements the friend-note DAO on a RoomDatabase by wrapping each statement in a Callable that
 * CoroutinesRoom.execute runs for the caller's Continuation. Writes pass true as the transaction
 * flag and run between beginTransaction and endTransaction, so a failure rolls back the whole
 * call. Reads bind arguments into a pooled RoomSQLiteQuery and pass a cancellation signal so a
 * cancelled coroutine can stop the query. The insert adapter and the delete-all statement are
 * built once in the constructor and reused; the IN-list statements are built per call because
 * their placeholder count follows the list size.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.melnevel.core.database.entities.FriendNote;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of FriendNoteDao (the shape Room 2.6 generates; written by hand as the
 * build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FriendNoteDao_Impl implements FriendNoteDao {
  // Database every call runs on; its transactions wrap each write.
  private final RoomDatabase __db;

  // Prepared insert-or-replace that binds one FriendNote per row; reused by every insertNotes
  // call.
  private final EntityInsertionAdapter<FriendNote> __insertionAdapterOfFriendNote;

  // One compiled delete-all statement shared across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotes;

  public FriendNoteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Column order id, note, lastUpdated fixes the bind indexes 1 to 3 used below.
    this.__insertionAdapterOfFriendNote = new EntityInsertionAdapter<FriendNote>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `friend_notes` (`id`,`note`,`lastUpdated`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FriendNote entity) {
        statement.bindLong(1, entity.getId());
        // A missing note is stored as SQL NULL.
        if (entity.getNote() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNote());
        }
        statement.bindLong(3, entity.getLastUpdated());
      }
    };
    this.__preparedStmtOfDeleteAllNotes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM friend_notes";
        return _query;
      }
    };
  }

  @Override
  public Object insertNotes(final List<FriendNote> notes,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the block as a write in a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // All rows go in one transaction: setTransactionSuccessful before endTransaction commits
        // them, while a throw skips it and endTransaction rolls back, so no partial list is
        // stored.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFriendNote.insert(notes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllNotes(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired per call and released in the outer finally, even when
        // the delete throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotes.acquire();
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
          __preparedStmtOfDeleteAllNotes.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getNoteByFriendId(final long friendId,
      final Continuation<? super String> $completion) {
    final String _sql = "SELECT note FROM friend_notes WHERE id = ?";
    // Pooled query sized for one argument; it goes back to the pool in the finally inside call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, friendId);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // No row and a NULL note both give null, so the result alone cannot tell them apart.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNotesByFriendIds(final List<Long> friendIds,
      final Continuation<? super List<FriendNote>> $completion) {
    // Placeholders are added one per id: three ids give IN (?,?,?), bound at indexes 1 to 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM friend_notes WHERE id IN (");
    final int _inputSize = friendIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : friendIds) {
      // A null id is bound as NULL, which matches no row in an IN test.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FriendNote>>() {
      @Override
      @NonNull
      public List<FriendNote> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          // Sized from the cursor's row count; rows come back in the order the database returns
          // them, not the order of the ids.
          final List<FriendNote> _result = new ArrayList<FriendNote>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FriendNote _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            // Arguments follow the constructor's order: id, note, lastUpdated.
            _item_1 = new FriendNote(_tmpId,_tmpNote,_tmpLastUpdated);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed and the query returned to its pool even when reading a row
          // throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteNotesByFriendIds(final List<Long> friendIds,
      final Continuation<? super Unit> $completion) {
    // SQL is built inside the callable and compiled fresh each call, because its text depends on
    // how many ids are passed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM friend_notes WHERE id IN (");
        final int _inputSize = friendIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : friendIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The delete runs in a transaction; if it throws, endTransaction rolls it back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // This DAO uses no type converters, so the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
