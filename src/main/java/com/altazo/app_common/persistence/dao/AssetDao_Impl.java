/*
 * Stores and reads assets and their remote paging keys through a Room database. Each write or
 * delete runs inside CoroutinesRoom.execute with an explicit transaction. Each read binds its
 * query first, runs it with a cancellation signal, and maps cursor rows back into AssetEntity or
 * RemoteAssetKeys objects. The constructor builds the two insert adapters and three delete
 * statements once, and every call shares them. Assets are read page by page through a
 * LimitOffsetPagingSource ordered by id. Every suspend method takes a Continuation and returns
 * Object, which is how Kotlin suspend functions look from Java.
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
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.altazo.app_common.datamodel.asset.AssetEntity;
import com.altazo.app_common.paging.asset.RemoteAssetKeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssetDao_Impl implements AssetDao {
  // Every adapter, statement and query in this class runs against this one database, so all of
  // them share its transactions and invalidation tracking.
  private final RoomDatabase db;

  // Writes AssetEntity rows with INSERT OR REPLACE, so a row that conflicts on a unique or primary
  // key is overwritten rather than causing a failure.
  private final EntityInsertionAdapter<AssetEntity> assetEntityInsertionAdapter;

  private final EntityInsertionAdapter<RemoteAssetKeys> remoteAssetKeysInsertionAdapter;

  // These statements are compiled lazily and reused across calls; each use must pair acquire with
  // release so another caller can take the statement afterwards.
  private final SharedSQLiteStatement clearAllStatement;

  private final SharedSQLiteStatement clearRemoteKeysStatement;

  private final SharedSQLiteStatement clearRemoteKeysByKeyStatement;

  public AssetDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.assetEntityInsertionAdapter = new EntityInsertionAdapter<AssetEntity>(db) {
      @NonNull
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with no id yet is written without
        // one, while a nonzero id is written as given.
        return "INSERT OR REPLACE INTO `AssetEntity` (`asset_id`,`asset_title`,`asset_desc`,`asset_meta`,`asset_img_url`,`asset_full_url`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AssetEntity entity) {
        // Bind positions 1 to 7 must follow the column order in createQuery exactly; adding or
        // moving a column means renumbering every bind below.
        statement.bindLong(1, entity.getAssetId());
        // Each nullable text field that is null is bound with bindNull, so the column stores SQL
        // NULL.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getMetadata() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMetadata());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageUrl());
        }
        if (entity.getFullUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFullUrl());
        }
        // The id goes into the nullif slot: an id of 0 is stored as NULL, and an id of 42 is
        // stored as 42.
        statement.bindLong(7, entity.getId());
      }
    };
    this.remoteAssetKeysInsertionAdapter = new EntityInsertionAdapter<RemoteAssetKeys>(db) {
      @NonNull
      @Override
      public String createQuery() {
        // Uses the same pattern as the asset insert: remote keys are replaced on conflict, and an
        // id of 0 becomes NULL.
        return "INSERT OR REPLACE INTO `remote_asset_keys` (`assetId`,`assetKey`,`prevKey`,`nextKey`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteAssetKeys entity) {
        statement.bindLong(1, entity.getAssetId());
        if (entity.getAssetKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAssetKey());
        }
        // prevKey and nextKey are boxed Integers: null is stored as NULL, and any other value is
        // widened to long for bindLong.
        if (entity.getPrevKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getPrevKey());
        }
        if (entity.getNextKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getNextKey());
        }
        statement.bindLong(5, entity.getId());
      }
    };
    this.clearAllStatement = new SharedSQLiteStatement(db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AssetEntity";
        return _query;
      }
    };
    this.clearRemoteKeysStatement = new SharedSQLiteStatement(db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM remote_asset_keys";
        return _query;
      }
    };
    this.clearRemoteKeysByKeyStatement = new SharedSQLiteStatement(db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM remote_asset_keys WHERE assetKey = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AssetEntity topic, final Continuation<? super Unit> $completion) {
    // The second argument marks the work as a write transaction. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          assetEntityInsertionAdapter.insert(topic);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertList(final List<AssetEntity> topicList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list is inserted in one transaction, so either every row commits or none
          // does. An empty list commits a transaction that changes nothing.
          assetEntityInsertionAdapter.insert(topicList);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertRemoteKeys(final List<RemoteAssetKeys> remoteKeys,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The key rows are inserted in a single transaction, so a failure part way through
          // leaves none of this batch stored.
          remoteAssetKeysInsertionAdapter.insert(remoteKeys);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts. It is released in finally,
        // after endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = clearAllStatement.acquire();
        db.beginTransaction();
        try {
          // Removes every asset row. The affected-row count returned here is ignored, so the
          // caller learns nothing about how many rows went.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          clearAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearRemoteKeys(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Works like clearAll, but on the remote key table: all key rows are deleted in one
        // transaction.
        final SupportSQLiteStatement _stmt = clearRemoteKeysStatement.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          clearRemoteKeysStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // This overload deletes only the key rows whose assetKey matches the argument.
  @Override
  public Object clearRemoteKeys(final String assetKey, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = clearRemoteKeysByKeyStatement.acquire();
        int _argIndex = 1;
        // A null assetKey binds NULL, and in SQL `assetKey = NULL` is never true, so a null
        // argument deletes no rows.
        if (assetKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, assetKey);
        }
        // Binding happens before the transaction begins. Only the execution of the delete is
        // covered by the commit-or-rollback logic.
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          clearRemoteKeysByKeyStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object remoteKeysById(final long assetId, final String assetKey,
      final Continuation<? super RemoteAssetKeys> $completion) {
    // The query is acquired and bound on the caller's thread before execute. It is released in the
    // callable's finally once the cursor is closed.
    final String _sql = "SELECT * FROM remote_asset_keys WHERE assetId = ? and assetKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, assetId);
    _argIndex = 2;
    // As with the delete, a null assetKey can never match, so the lookup then returns null.
    if (assetKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetKey);
    }
    // The signal is tied to the coroutine, so cancelling the caller can abort the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<RemoteAssetKeys>() {
      @Override
      @Nullable
      public RemoteAssetKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each column index is looked up by name once before reading. A renamed or missing
          // column throws at this point instead of returning wrong data.
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfAssetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "assetKey");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final RemoteAssetKeys _result;
          // Only the first matching row is mapped. No match gives null, and if several rows share
          // the same assetId and assetKey, the extra rows are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpAssetId;
            _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
            final String _tmpAssetKey;
            if (_cursor.isNull(_cursorIndexOfAssetKey)) {
              _tmpAssetKey = null;
            } else {
              _tmpAssetKey = _cursor.getString(_cursorIndexOfAssetKey);
            }
            final Integer _tmpPrevKey;
            if (_cursor.isNull(_cursorIndexOfPrevKey)) {
              _tmpPrevKey = null;
            } else {
              // The key columns are read with getInt, so the stored values must fit in an int to
              // come back unchanged.
              _tmpPrevKey = _cursor.getInt(_cursorIndexOfPrevKey);
            }
            final Integer _tmpNextKey;
            if (_cursor.isNull(_cursorIndexOfNextKey)) {
              _tmpNextKey = null;
            } else {
              _tmpNextKey = _cursor.getInt(_cursorIndexOfNextKey);
            }
            // The constructor takes no id, so the database id is set right afterwards; skipping
            // that step would leave the object with its default id.
            _result = new RemoteAssetKeys(_tmpAssetId,_tmpAssetKey,_tmpPrevKey,_tmpNextKey);
            _result.setId(_cursor.getLong(_cursorIndexOfId));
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
  public Object countRemoteKeys(final Continuation<? super Integer> $completion) {
    // COUNT(*) returns exactly one row and one column, so the result is read from column 0. For
    // example, three stored key rows give 3.
    final String _sql = "SELECT COUNT(*) FROM remote_asset_keys";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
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
  public Object countRemoteKeys(final String assetKey,
      final Continuation<? super Integer> $completion) {
    // Counts key rows for one assetKey. A null argument binds NULL, which never matches, so the
    // count is 0.
    final String _sql = "SELECT COUNT(*) FROM remote_asset_keys WHERE assetKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (assetKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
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
  public PagingSource<Integer, AssetEntity> loadPagingSource() {
    // Ordering by id ascending keeps rows in the same order from one page to the next.
    // LimitOffsetPagingSource adds LIMIT and OFFSET for each page and watches the AssetEntity
    // table, so writes to that table invalidate the source.
    final String _sql = "SELECT * FROM AssetEntity ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<AssetEntity>(_statement, db, "AssetEntity") {
      @Override
      @NonNull
      protected List<AssetEntity> convertRows(@NonNull final Cursor cursor) {
        // Indices are looked up by the stored column names, which differ from the entity's field
        // names. For example, asset_title feeds the title.
        final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(cursor, "asset_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "asset_title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "asset_desc");
        final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "asset_meta");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "asset_img_url");
        final int _cursorIndexOfFullUrl = CursorUtil.getColumnIndexOrThrow(cursor, "asset_full_url");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // The list is sized from the cursor's row count. Rows are read with moveToNext, which
        // starts before the first row, so the first row is not skipped.
        final List<AssetEntity> _result = new ArrayList<AssetEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final AssetEntity _item;
          final long _tmpAssetId;
          _tmpAssetId = cursor.getLong(_cursorIndexOfAssetId);
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpMetadata;
          if (cursor.isNull(_cursorIndexOfMetadata)) {
            _tmpMetadata = null;
          } else {
            _tmpMetadata = cursor.getString(_cursorIndexOfMetadata);
          }
          final String _tmpImageUrl;
          if (cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpFullUrl;
          if (cursor.isNull(_cursorIndexOfFullUrl)) {
            _tmpFullUrl = null;
          } else {
            _tmpFullUrl = cursor.getString(_cursorIndexOfFullUrl);
          }
          // The entity is built without its id. setId then copies the database id so the mapped
          // object matches the stored row.
          _item = new AssetEntity(_tmpAssetId,_tmpTitle,_tmpDescription,_tmpMetadata,_tmpImageUrl,_tmpFullUrl);
          _item.setId(cursor.getLong(_cursorIndexOfId));
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // No type converters are needed here, because every column maps directly to a long, an int or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
