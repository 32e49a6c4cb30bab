/*
 * Implements the custom-list content DAO on a Room database, which holds content rows in
 * CustomListContentEntity and their paging keys in custom_list_content_remote_keys. The
 * constructor builds insertion adapters and reusable delete statements once. Each write runs them
 * inside its own transaction via CoroutinesRoom.execute, and the suspending caller resumes when it
 * finishes. Reads either suspend and map a single cursor row, or return a LimitOffsetPagingSource
 * whose convertRows maps every row of a page. The key-taking variants narrow each operation to
 * rows whose key column equals the given string, so rows with different keys can be cleared,
 * counted and paged separately.
 */
package com.altazo.app_common.paging.custom_list;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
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
public final class CustomListContentDao_Impl implements CustomListContentDao {
  // Database that every adapter, shared statement and query runs against; it also supplies the
  // begin/set-successful/end transaction calls used by each write.
  private final RoomDatabase db;

  // Binds one CustomListContentEntity to the seven placeholders of its INSERT OR REPLACE; the same
  // adapter serves both the single insert and the list insert.
  private final EntityInsertionAdapter<CustomListContentEntity> insertionAdapterOfCustomListContentEntity;

  // Binds one remote-key row to the six placeholders of its INSERT OR REPLACE; used by
  // insertRemoteKeys.
  private final EntityInsertionAdapter<CustomListContentRemoteKeys> insertionAdapterOfCustomListContentRemoteKeys;

  // acquire hands out a cached compiled statement and release returns it for reuse, so every use
  // below pairs them, with the release in a finally block.
  private final SharedSQLiteStatement preparedStmtOfClearAll;

  private final SharedSQLiteStatement preparedStmtOfClearAllWithKey;

  private final SharedSQLiteStatement preparedStmtOfClearRemoteKeys;

  private final SharedSQLiteStatement preparedStmtOfClearRemoteKeysWithKey;

  public CustomListContentDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfCustomListContentEntity = new EntityInsertionAdapter<CustomListContentEntity>(db) {
      @Override
      public String createQuery() {
        // The id goes through nullif, so an id of 0 is written as NULL rather than 0: an entity
        // with id 0 inserts NULL, one with id 12 inserts 12. OR REPLACE removes any existing row
        // that conflicts on a uniqueness constraint before inserting.
        return "INSERT OR REPLACE INTO `CustomListContentEntity` (`clc_id`,`clc_clid`,`clc_type`,`clc_order`,`clc_original`,`clc_key`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CustomListContentEntity entity) {
        // Indexes must stay in step with the column list above: 1 clc_id (external id), 2 clc_clid
        // (list id), 3 type, 4 order, 5 original object, 6 key, 7 id.
        statement.bindLong(1, entity.getExternalId());
        statement.bindLong(2, entity.getCustomListId());
        // Nullable strings are bound as SQL NULL, so bindString is only reached with a non-null
        // value.
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        statement.bindLong(4, entity.getOrder());
        if (entity.getOriginalObject() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOriginalObject());
        }
        if (entity.getKey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getKey());
        }
        statement.bindLong(7, entity.getId());
      }
    };
    this.insertionAdapterOfCustomListContentRemoteKeys = new EntityInsertionAdapter<CustomListContentRemoteKeys>(db) {
      @Override
      public String createQuery() {
        // Same pattern as the content insert: the sixth placeholder, id, passes through nullif, so
        // 0 becomes NULL.
        return "INSERT OR REPLACE INTO `custom_list_content_remote_keys` (`customListContentId`,`customListContentCustomListId`,`customListContentKey`,`prevKey`,`nextKey`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CustomListContentRemoteKeys entity) {
        statement.bindLong(1, entity.getCustomListContentId());
        statement.bindLong(2, entity.getCustomListContentCustomListId());
        if (entity.getCustomListContentKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCustomListContentKey());
        }
        // prevKey and nextKey are nullable Integers; null is stored as NULL, otherwise the int
        // value is widened for bindLong, e.g. 3 binds 3L.
        if (entity.getPrevKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPrevKey().intValue());
        }
        if (entity.getNextKey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getNextKey().intValue());
        }
        statement.bindLong(6, entity.getId());
      }
    };
    // Deletes every content row whatever its key.
    this.preparedStmtOfClearAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CustomListContentEntity";
        return _query;
      }
    };
    // A single placeholder for the key at index 1; rows whose clc_key is NULL never satisfy '='.
    this.preparedStmtOfClearAllWithKey = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CustomListContentEntity WHERE clc_key = ?";
        return _query;
      }
    };
    // Deletes every remote-key row whatever its key.
    this.preparedStmtOfClearRemoteKeys = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM custom_list_content_remote_keys";
        return _query;
      }
    };
    this.preparedStmtOfClearRemoteKeysWithKey = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM custom_list_content_remote_keys WHERE customListContentKey = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final CustomListContentEntity entity, final Continuation<? super Unit> continuation) {
    // The true flag runs the callable on Room's transaction executor. The returned Object follows
    // the suspend-function convention, either the result or a suspension marker, and completion is
    // delivered to the continuation.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached, so an exception from the adapter rolls the insert back.
        db.beginTransaction();
        try {
          insertionAdapterOfCustomListContentEntity.insert(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertList(final List<CustomListContentEntity> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list is written in one transaction, so either every entity is inserted or,
          // if one fails, none are. An empty list commits with no rows written.
          insertionAdapterOfCustomListContentEntity.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertRemoteKeys(final List<CustomListContentRemoteKeys> remoteKeys,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // All remote-key rows in the list are written in one transaction and roll back together
          // on failure.
          insertionAdapterOfCustomListContentRemoteKeys.insert(remoteKeys);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts. The finally block ends the
        // transaction first and only then releases the statement for reuse.
        final SupportSQLiteStatement _stmt = preparedStmtOfClearAll.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clearRemoteKeys(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, transaction and release order as clearAll, against the remote-key table.
        final SupportSQLiteStatement _stmt = preparedStmtOfClearRemoteKeys.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfClearRemoteKeys.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clearAll(final String key, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfClearAllWithKey.acquire();
        // The key is bound before the transaction opens, at the statement's only placeholder,
        // index 1.
        _stmt.bindString(1, key);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfClearAllWithKey.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clearRemoteKeys(final String key, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfClearRemoteKeysWithKey.acquire();
        int _argIndex = 1;
        // A null key binds NULL, which '= ?' never matches, so nothing is deleted for null.
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfClearRemoteKeysWithKey.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object remoteKeysById(final long id, final long customListId, final String key,
      final Continuation<? super CustomListContentRemoteKeys> continuation) {
    // Finds the remote-key row for one content id, list id and key; all three must match.
    final String _sql = "SELECT * FROM custom_list_content_remote_keys WHERE customListContentId = ? and customListContentCustomListId = ? and customListContentKey = ?";
    // Taken from Room's shared query pool with room for 3 arguments, and released in the
    // callable's finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, customListId);
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The cancellation signal lets cancelling the calling coroutine abort the running query. The
    // false flag means this read opens no transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<CustomListContentRemoteKeys>() {
      @Override
      public CustomListContentRemoteKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are looked up by name rather than position, so SELECT * works whatever the
          // table's column order; a missing column throws.
          final int _cursorIndexOfCustomListContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "customListContentId");
          final int _cursorIndexOfCustomListContentCustomListId = CursorUtil.getColumnIndexOrThrow(_cursor, "customListContentCustomListId");
          final int _cursorIndexOfCustomListContentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "customListContentKey");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final CustomListContentRemoteKeys _result;
          // Only the first row is read; if the query returns none, the suspend call yields null.
          if(_cursor.moveToFirst()) {
            final long _tmpCustomListContentId;
            _tmpCustomListContentId = _cursor.getLong(_cursorIndexOfCustomListContentId);
            final long _tmpCustomListContentCustomListId;
            _tmpCustomListContentCustomListId = _cursor.getLong(_cursorIndexOfCustomListContentCustomListId);
            final String _tmpCustomListContentKey;
            if (_cursor.isNull(_cursorIndexOfCustomListContentKey)) {
              _tmpCustomListContentKey = null;
            } else {
              _tmpCustomListContentKey = _cursor.getString(_cursorIndexOfCustomListContentKey);
            }
            final Integer _tmpPrevKey;
            if (_cursor.isNull(_cursorIndexOfPrevKey)) {
              _tmpPrevKey = null;
            } else {
              _tmpPrevKey = _cursor.getInt(_cursorIndexOfPrevKey);
            }
            final Integer _tmpNextKey;
            if (_cursor.isNull(_cursorIndexOfNextKey)) {
              _tmpNextKey = null;
            } else {
              _tmpNextKey = _cursor.getInt(_cursorIndexOfNextKey);
            }
            // The id is not a constructor argument, so it is read and set after construction.
            _result = new CustomListContentRemoteKeys(_tmpCustomListContentId,_tmpCustomListContentCustomListId,_tmpCustomListContentKey,_tmpPrevKey,_tmpNextKey);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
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

  @Override
  public PagingSource<Integer, CustomListContentEntity> loadPagingSource() {
    // Ordering by id ascending keeps row positions stable, so consecutive limit/offset pages
    // neither skip nor repeat rows while the table is unchanged.
    final String _sql = "SELECT * FROM CustomListContentEntity ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name makes the source invalidate itself when that table changes, so the pager
    // reloads. Each page runs the query with a limit and offset and hands its cursor to
    // convertRows, and the Integer keys are row offsets.
    return new LimitOffsetPagingSource<CustomListContentEntity>(_statement, db, "CustomListContentEntity") {
      @Override
      protected List<CustomListContentEntity> convertRows(final Cursor cursor) {
        final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "clc_id");
        final int _cursorIndexOfCustomListId = CursorUtil.getColumnIndexOrThrow(cursor, "clc_clid");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "clc_type");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "clc_order");
        final int _cursorIndexOfOriginalObject = CursorUtil.getColumnIndexOrThrow(cursor, "clc_original");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "clc_key");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // Capacity is sized from the page cursor's row count. moveToNext starts before the first
        // row, so an empty page yields an empty list.
        final List<CustomListContentEntity> _result = new ArrayList<CustomListContentEntity>(cursor.getCount());
        while(cursor.moveToNext()) {
          final CustomListContentEntity _item;
          final long _tmpExternalId;
          _tmpExternalId = cursor.getLong(_cursorIndexOfExternalId);
          final long _tmpCustomListId;
          _tmpCustomListId = cursor.getLong(_cursorIndexOfCustomListId);
          final String _tmpType;
          if (cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = cursor.getString(_cursorIndexOfType);
          }
          final int _tmpOrder;
          _tmpOrder = cursor.getInt(_cursorIndexOfOrder);
          final String _tmpOriginalObject;
          if (cursor.isNull(_cursorIndexOfOriginalObject)) {
            _tmpOriginalObject = null;
          } else {
            _tmpOriginalObject = cursor.getString(_cursorIndexOfOriginalObject);
          }
          final String _tmpKey;
          if (cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getString(_cursorIndexOfKey);
          }
          // Mapping: clc_id to externalId, clc_clid to customListId, clc_type to type, clc_order
          // to order, clc_original to originalObject, clc_key to key. The id is set separately
          // because the constructor does not take it.
          _item = new CustomListContentEntity(_tmpExternalId,_tmpCustomListId,_tmpType,_tmpOrder,_tmpOriginalObject,_tmpKey);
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
  public PagingSource<Integer, CustomListContentEntity> loadPagingSource(final String key) {
    // Same as the unfiltered source but restricted to rows whose clc_key equals the key; a null
    // key binds NULL and matches no rows.
    final String _sql = "SELECT * FROM CustomListContentEntity where clc_key = ?  ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Invalidation still follows the whole table, so a change to rows with any key reloads this
    // filtered source.
    return new LimitOffsetPagingSource<CustomListContentEntity>(_statement, db, "CustomListContentEntity") {
      @Override
      protected List<CustomListContentEntity> convertRows(final Cursor cursor) {
        final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "clc_id");
        final int _cursorIndexOfCustomListId = CursorUtil.getColumnIndexOrThrow(cursor, "clc_clid");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "clc_type");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "clc_order");
        final int _cursorIndexOfOriginalObject = CursorUtil.getColumnIndexOrThrow(cursor, "clc_original");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "clc_key");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final List<CustomListContentEntity> _result = new ArrayList<CustomListContentEntity>(cursor.getCount());
        while(cursor.moveToNext()) {
          final CustomListContentEntity _item;
          final long _tmpExternalId;
          _tmpExternalId = cursor.getLong(_cursorIndexOfExternalId);
          final long _tmpCustomListId;
          _tmpCustomListId = cursor.getLong(_cursorIndexOfCustomListId);
          final String _tmpType;
          if (cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = cursor.getString(_cursorIndexOfType);
          }
          final int _tmpOrder;
          _tmpOrder = cursor.getInt(_cursorIndexOfOrder);
          final String _tmpOriginalObject;
          if (cursor.isNull(_cursorIndexOfOriginalObject)) {
            _tmpOriginalObject = null;
          } else {
            _tmpOriginalObject = cursor.getString(_cursorIndexOfOriginalObject);
          }
          final String _tmpKey_1;
          if (cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = cursor.getString(_cursorIndexOfKey);
          }
          _item = new CustomListContentEntity(_tmpExternalId,_tmpCustomListId,_tmpType,_tmpOrder,_tmpOriginalObject,_tmpKey_1);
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
  public Object countRemoteKeys(final Continuation<? super Integer> continuation) {
    // COUNT(*) returns one row holding the count, e.g. 0 for an empty table. The null result is
    // returned only if the cursor has no row or the value is NULL.
    final String _sql = "SELECT COUNT(*) FROM custom_list_content_remote_keys";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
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
    }, continuation);
  }

  @Override
  public Object countRemoteKeys(final String key, final Continuation<? super Integer> continuation) {
    // Counts only rows with the given key; a null key binds NULL and counts 0.
    final String _sql = "SELECT COUNT(*) FROM custom_list_content_remote_keys WHERE customListContentKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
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
    }, continuation);
  }

  // No type converters are needed, since every column maps to a long, int, Integer or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
