/*
 * Implements ActiveWorldsDao on a RoomDatabase to store, clear, count and page the active worlds
 * list. Inserts bind each WorldEntity into one INSERT OR REPLACE statement held by an insertion
 * adapter and run in a transaction on Room's transaction executor. The two clears reuse cached
 * DELETE statements, acquired and released around their own transaction. insertWorldsWithExtraData
 * runs the inherited Kotlin body inside withTransaction, so its call to insertWorlds nests in that
 * one transaction. The counts run as cancellable single-row reads, and both paging sources page
 * WorldEntity rows by ascending id, one of them filtered by a LIKE pattern.
 */
package com.altazo.app_common.persistence.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.altazo.app_common.datamodel.activeworlds.World;
import com.altazo.app_common.datamodel.activeworlds.WorldEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveWorldsDao_Impl extends ActiveWorldsDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertWorlds call, so the INSERT text is
  // compiled once rather than per call.
  private final EntityInsertionAdapter<WorldEntity> __insertionAdapterOfWorldEntity;

  // Cached DELETE statements: acquire hands out the compiled statement, and release makes it
  // available to the next call.
  private final SharedSQLiteStatement __preparedStmtOfClearWorlds;

  private final SharedSQLiteStatement __preparedStmtOfClearRemoteWorldKeys;

  public ActiveWorldsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorldEntity = new EntityInsertionAdapter<WorldEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the table assigns the key, while any other id
        // is written as given. Example: a WorldEntity with id 0 is inserted under a new id, while
        // one with id 7 writes row 7. Because the conflict strategy is REPLACE, a clash on a
        // unique column deletes the old row before the new one goes in.
        return "INSERT OR REPLACE INTO `WorldEntity` (`weName`,`weState`,`weRating`,`weUsers`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WorldEntity entity) {
        // A null name is bound as SQL NULL. State, rating and users are plain ints and are bound
        // as longs at positions 2 to 4, in the column order of createQuery.
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        statement.bindLong(2, entity.getState());
        statement.bindLong(3, entity.getRating());
        statement.bindLong(4, entity.getUsers());
        statement.bindLong(5, entity.getId());
      }
    };
    this.__preparedStmtOfClearWorlds = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM WorldEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClearRemoteWorldKeys = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM remote_world_keys";
        return _query;
      }
    };
  }

  @Override
  public Object insertWorlds(final List<WorldEntity> worlds, final Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction executor, which is the path every write
    // in this class takes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // When this is reached from insertWorldsWithExtraData, this begin nests inside the outer
        // transaction, so the rows are committed only when that outer transaction is.
        __db.beginTransaction();
        try {
          __insertionAdapterOfWorldEntity.insert(worlds);
          // This line is skipped if any insert throws, and endTransaction in the finally then
          // rolls back, so a batch is stored all or none.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertWorldsWithExtraData(final List<World> worlds,
      final Continuation<? super Unit> $completion) {
    // super runs the Kotlin body of ActiveWorldsDao, which maps each World through
    // WorldEntity.fromWorld and calls insertWorlds. withTransaction wraps that call in one
    // suspending transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ActiveWorldsDao_Impl.super.insertWorldsWithExtraData(worlds, __cont), $completion);
  }

  @Override
  public Object clearWorlds(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released after endTransaction in
        // the finally, so the cached statement is freed even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearWorlds.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearWorlds.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearRemoteWorldKeys(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemoteWorldKeys.acquire();
        __db.beginTransaction();
        try {
          // Empties only remote_world_keys and leaves the WorldEntity rows in place. clearWorlds
          // does the reverse, so clearing both needs both calls.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearRemoteWorldKeys.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getTotalWorldCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM WorldEntity";
    // A pooled query with no bind arguments. It goes back to the pool in the finally, after the
    // cursor is closed, and must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine abort the query while it is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns exactly one non-NULL row, so the null branches are not taken
          // for this query, and an empty table yields 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Object getTotalUsersCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COALESCE(SUM(weUsers), 0) FROM WorldEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COALESCE turns the NULL that SUM gives over no rows into 0, so this read also returns
          // one non-NULL value. Example: worlds with 3, 0 and 12 users give 15, and an empty table
          // gives 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public PagingSource<Integer, WorldEntity> loadWorldListPagingSource() {
    final String _sql = "SELECT * FROM WorldEntity ORDER BY id ASC";
    // The query is handed to the paging source, which runs it with LIMIT and OFFSET for each page,
    // so it is not released in this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The source watches the WorldEntity table, so any insert or clear invalidates it and the
    // pager reloads from a new source.
    return new LimitOffsetPagingSource<WorldEntity>(_statement, __db, "WorldEntity") {
      @Override
      @NonNull
      protected List<WorldEntity> convertRows(@NonNull final Cursor cursor) {
        // Column indices are looked up by name once per page, and the lookup throws if a column is
        // missing from the result.
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "weName");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "weState");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(cursor, "weRating");
        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "weUsers");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final List<WorldEntity> _result = new ArrayList<WorldEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final WorldEntity _item;
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final int _tmpState;
          _tmpState = cursor.getInt(_cursorIndexOfState);
          final int _tmpRating;
          _tmpRating = cursor.getInt(_cursorIndexOfRating);
          final int _tmpUsers;
          _tmpUsers = cursor.getInt(_cursorIndexOfUsers);
          // id is not a constructor argument, so it is set from the id column after the entity is
          // built.
          _item = new WorldEntity(_tmpName,_tmpState,_tmpRating,_tmpUsers);
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, WorldEntity> loadWorldListPagingSource(final String searchValue) {
    final String _sql = "SELECT * FROM WorldEntity WHERE weName LIKE ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null searchValue binds NULL, and weName LIKE NULL is never true, so the page comes back
    // empty. Example: "%moon%" matches "Blue Moon", since SQLite's LIKE ignores ASCII case by
    // default.
    if (searchValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchValue);
    }
    // The pattern is bound once and fixed for the life of this source, so a new search needs a new
    // source. It watches the same table as the unfiltered source.
    return new LimitOffsetPagingSource<WorldEntity>(_statement, __db, "WorldEntity") {
      @Override
      @NonNull
      protected List<WorldEntity> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "weName");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "weState");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(cursor, "weRating");
        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "weUsers");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final List<WorldEntity> _result = new ArrayList<WorldEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final WorldEntity _item;
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final int _tmpState;
          _tmpState = cursor.getInt(_cursorIndexOfState);
          final int _tmpRating;
          _tmpRating = cursor.getInt(_cursorIndexOfRating);
          final int _tmpUsers;
          _tmpUsers = cursor.getInt(_cursorIndexOfUsers);
          _item = new WorldEntity(_tmpName,_tmpState,_tmpRating,_tmpUsers);
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column is a string or an integer, so no type converter classes are listed.
    return Collections.emptyList();
  }
}
