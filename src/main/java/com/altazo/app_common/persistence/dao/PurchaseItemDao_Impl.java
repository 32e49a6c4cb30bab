/*
 * Carries out each PurchaseItemDao operation against a RoomDatabase. The constructor prepares two
 * insert adapters and four reusable delete statements, and the write methods use them inside a
 * database transaction through CoroutinesRoom, so each write call either commits completely or
 * rolls back. Each read binds a pooled RoomSQLiteQuery, runs it through CoroutinesRoom with a
 * cancellation signal, and maps cursor columns back into PurchaseItemEntity or
 * RemotePurchaseItemKeys, setting id after construction. The paging query goes to
 * LimitOffsetPagingSource, which watches the PurchaseItemEntity table, so insertList and both
 * clearAll methods invalidate any live source.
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

import com.altazo.app_common.datamodel.purchase.PurchaseItemEntity;
import com.altazo.app_common.paging.purchase.RemotePurchaseItemKeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseItemDao_Impl implements PurchaseItemDao {
  // The database that every adapter, statement and query below runs against; its transactions wrap
  // each write.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PurchaseItemEntity> __insertionAdapterOfPurchaseItemEntity;

  private final EntityInsertionAdapter<RemotePurchaseItemKeys> __insertionAdapterOfRemotePurchaseItemKeys;

  // Reusable compiled deletes: the fields without a suffix clear a whole table, and the _1 fields
  // take the key as their single bind argument.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfClearRemoteKeys;

  private final SharedSQLiteStatement __preparedStmtOfClearRemoteKeys_1;

  private final SharedSQLiteStatement __preparedStmtOfClearAll_1;

  public PurchaseItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchaseItemEntity = new EntityInsertionAdapter<PurchaseItemEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 6 used in bind. nullif turns an id of
        // 0 into NULL, so an entity still holding id 0 is stored with a NULL id, while a nonzero
        // id such as 7 is written unchanged.
        return "INSERT OR REPLACE INTO `PurchaseItemEntity` (`pie_purchaseItemId`,`pie_key`,`pie_originalItem`,`pie_quantity`,`pir_purchaseOrderId`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PurchaseItemEntity entity) {
        statement.bindLong(1, entity.getPurchaseItemId());
        // Each nullable value goes through bindNull, so bindString and bindLong only ever receive
        // non-null values; quantity and both ids are primitives and are always bound directly.
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKey());
        }
        if (entity.getOriginalItem() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOriginalItem());
        }
        statement.bindLong(4, entity.getQuantity());
        statement.bindLong(5, entity.getPurchaseOrderId());
        statement.bindLong(6, entity.getId());
      }
    };
    this.__insertionAdapterOfRemotePurchaseItemKeys = new EntityInsertionAdapter<RemotePurchaseItemKeys>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same scheme as the item adapter: five columns are bound in this order, and an id of 0 is
        // sent through nullif as NULL.
        return "INSERT OR REPLACE INTO `remote_purchase_item_keys` (`purchaseItemId`,`purchaseItemKey`,`prevKey`,`nextKey`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemotePurchaseItemKeys entity) {
        statement.bindLong(1, entity.getPurchaseItemId());
        if (entity.getPurchaseItemKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPurchaseItemKey());
        }
        // A null prevKey or nextKey is stored as SQL NULL and is read back as null by
        // remoteKeysById.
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
    // Each SharedSQLiteStatement compiles its SQL once and hands out the same statement through
    // acquire; callers release it after use so the next call can reuse it.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PurchaseItemEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClearRemoteKeys = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM remote_purchase_item_keys";
        return _query;
      }
    };
    this.__preparedStmtOfClearRemoteKeys_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM remote_purchase_item_keys WHERE purchaseItemKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PurchaseItemEntity WHERE pie_key = ?";
        return _query;
      }
    };
  }

  // Suspends until the insert finishes; the true flag tells CoroutinesRoom the work is a
  // transaction, so it runs on Room's transaction executor.
  @Override
  public Object insertList(final List<PurchaseItemEntity> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole list is one transaction: if any row fails, setTransactionSuccessful is skipped
        // and endTransaction rolls back every row, so none of the list is stored.
        __db.beginTransaction();
        try {
          // An empty list inserts nothing but still opens and commits an empty transaction.
          __insertionAdapterOfPurchaseItemEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Running in finally, endTransaction closes the transaction on success and on failure
          // alike, and commits only when setTransactionSuccessful was reached.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The same all-or-nothing transaction as insertList, applied to the page-key rows; these writes
  // do not touch the table a paging source watches.
  @Override
  public Object insertRemoteKeys(final List<RemotePurchaseItemKeys> remoteKeys, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRemotePurchaseItemKeys.insert(remoteKeys);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it is returned for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every page-key row whatever its key; clearAll() does the same for items, and the two
  // run as separate transactions.
  @Override
  public Object clearRemoteKeys(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemoteKeys.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearRemoteKeys.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes only the page-key rows of one key. A null key binds NULL, and because NULL never
  // equals anything in SQL, nothing is deleted.
  @Override
  public Object clearRemoteKeys(final String key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemoteKeys_1.acquire();
        int _argIndex = 1;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearRemoteKeys_1.release(_stmt);
        }
      }
    }, $completion);
  }

  // On this read path the query is taken from Room's pool with zero arguments, and the false flag
  // runs it outside a transaction; the cancellation signal lets a cancelled coroutine abort the
  // running query.
  @Override
  public Object countRemoteKeys(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM remote_purchase_item_keys";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // COUNT(*) returns exactly one row, so moveToFirst succeeds and column 0 holds the count,
        // for example 0 when the table is empty.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          // The pooled query is released only after the cursor is closed, inside the callable,
          // because its bound arguments must stay in place until the query has run.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts the page-key rows of one key; with a null key the WHERE clause matches nothing and the
  // count is 0.
  @Override
  public Object countRemoteKeys(final String key, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM remote_purchase_item_keys WHERE purchaseItemKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  // Looks up the page-key row of one item within one key; both placeholders are bound before the
  // callable runs, with id at index 1 and key at index 2.
  @Override
  public Object remoteKeysById(final long id, final String key, final Continuation<? super RemotePurchaseItemKeys> $completion) {
    final String _sql = "SELECT * FROM remote_purchase_item_keys WHERE purchaseItemId = ? AND purchaseItemKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemotePurchaseItemKeys>() {
      @Override
      @Nullable
      public RemotePurchaseItemKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order of the selected columns does not matter, but
          // getColumnIndexOrThrow fails the call if any of these columns is absent.
          final int _cursorIndexOfPurchaseItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseItemId");
          final int _cursorIndexOfPurchaseItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseItemKey");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final RemotePurchaseItemKeys _result;
          // Only the first matching row is read: several matches yield the first one in cursor
          // order, and no match yields null.
          if (_cursor.moveToFirst()) {
            final long _tmpPurchaseItemId;
            _tmpPurchaseItemId = _cursor.getLong(_cursorIndexOfPurchaseItemId);
            final String _tmpPurchaseItemKey;
            if (_cursor.isNull(_cursorIndexOfPurchaseItemKey)) {
              _tmpPurchaseItemKey = null;
            } else {
              _tmpPurchaseItemKey = _cursor.getString(_cursorIndexOfPurchaseItemKey);
            }
            final Integer _tmpPrevKey;
            if (_cursor.isNull(_cursorIndexOfPrevKey)) {
              _tmpPrevKey = null;
            } else {
              // NULL has already been turned into null above, so getInt here reads only stored
              // numbers.
              _tmpPrevKey = _cursor.getInt(_cursorIndexOfPrevKey);
            }
            final Integer _tmpNextKey;
            if (_cursor.isNull(_cursorIndexOfNextKey)) {
              _tmpNextKey = null;
            } else {
              _tmpNextKey = _cursor.getInt(_cursorIndexOfNextKey);
            }
            // The constructor takes four values and id is not among them, so id is copied in
            // afterwards with setId.
            _result = new RemotePurchaseItemKeys(_tmpPurchaseItemId,_tmpPurchaseItemKey,_tmpPrevKey,_tmpNextKey);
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
    }, $completion);
  }

  // The key is bound once, when the query is built, so each returned source always pages the same
  // key.
  @Override
  public PagingSource<Integer, PurchaseItemEntity> loadPagingSource(final String key) {
    final String _sql = "SELECT * FROM PurchaseItemEntity WHERE pie_key = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // LimitOffsetPagingSource adds LIMIT and OFFSET to this query, uses the row offset as its Int
    // page key, and watches the PurchaseItemEntity table, so any insert or delete there
    // invalidates the source. ORDER BY id ASC keeps offsets stable between page loads; for
    // example, with a page size of 20 the second page covers rows 20 to 39.
    return new LimitOffsetPagingSource<PurchaseItemEntity>(_statement, __db, "PurchaseItemEntity") {
      @Override
      @NonNull
      protected List<PurchaseItemEntity> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfPurchaseItemId = CursorUtil.getColumnIndexOrThrow(cursor, "pie_purchaseItemId");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "pie_key");
        final int _cursorIndexOfOriginalItem = CursorUtil.getColumnIndexOrThrow(cursor, "pie_originalItem");
        final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "pie_quantity");
        final int _cursorIndexOfPurchaseOrderId = CursorUtil.getColumnIndexOrThrow(cursor, "pir_purchaseOrderId");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // The list is presized to the number of rows in the page, and the loop maps every row that
        // the page query returned.
        final List<PurchaseItemEntity> _result = new ArrayList<PurchaseItemEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final PurchaseItemEntity _item;
          final long _tmpPurchaseItemId;
          _tmpPurchaseItemId = cursor.getLong(_cursorIndexOfPurchaseItemId);
          final String _tmpKey;
          if (cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpOriginalItem;
          if (cursor.isNull(_cursorIndexOfOriginalItem)) {
            _tmpOriginalItem = null;
          } else {
            _tmpOriginalItem = cursor.getString(_cursorIndexOfOriginalItem);
          }
          final int _tmpQuantity;
          _tmpQuantity = cursor.getInt(_cursorIndexOfQuantity);
          final long _tmpPurchaseOrderId;
          _tmpPurchaseOrderId = cursor.getLong(_cursorIndexOfPurchaseOrderId);
          // As with the key rows, id is assigned after construction because the constructor does
          // not take it.
          _item = new PurchaseItemEntity(_tmpPurchaseItemId,_tmpKey,_tmpOriginalItem,_tmpQuantity,_tmpPurchaseOrderId);
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Deletes the items of one key in its own transaction; the page-key rows of that key are cleared
  // separately by clearRemoteKeys(key).
  @Override
  public Object clearAll(final String key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll_1.acquire();
        int _argIndex = 1;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAll_1.release(_stmt);
        }
      }
    }, $completion);
  }

  // No converter classes are needed, because every column mapped above is a string or a number
  // that the cursor reads directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
