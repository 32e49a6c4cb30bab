/*
 * Stores purchase orders in the `PurchaseOrderEntity` table and their paging keys in
 * `remote_purchase_order_keys` by implementing `PurchaseOrderDao` on Room. Each write goes through
 * a prebuilt insertion adapter or shared delete statement, wrapped in its own transaction and run
 * by `CoroutinesRoom.execute` so suspend callers get `Unit` when it commits. Each read binds its
 * arguments into a pooled `RoomSQLiteQuery`, runs outside a transaction with a cancellation
 * signal, and maps cursor rows back into entity objects. The two paging-source methods instead
 * hand their query to `LimitOffsetPagingSource`, which reruns it page by page. A string key
 * (`poe_key` in one table, `purchaseOrderKey` in the other) divides both tables, so the keyed
 * overloads of clear, count and load act on one such group only.
 */
package com.altazo.app_common.persistence.dao;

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

import com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity;
import com.altazo.app_common.paging.purchase.RemotePurchaseOrderKeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Shares one database handle and six reusable write helpers across all DAO calls; the helpers are
 * built once in the constructor and only read afterwards.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseOrderDao_Impl implements PurchaseOrderDao {
  // Every transaction, query and paging source in this class runs against this database.
  private final RoomDatabase db;

  // Writes `PurchaseOrderEntity` rows with INSERT OR REPLACE, so a row clashing on a unique key is
  // replaced rather than raising an error.
  private final EntityInsertionAdapter<PurchaseOrderEntity> purchaseOrderEntityInsertionAdapter;

  // Writes paging-key rows with the same replace-on-conflict rule as the entity adapter.
  private final EntityInsertionAdapter<RemotePurchaseOrderKeys> remotePurchaseOrderKeysInsertionAdapter;

  // Each shared statement hands out a compiled statement through `acquire()`, and every caller
  // must give it back with `release()` in a finally block.
  private final SharedSQLiteStatement clearAllStatement;

  private final SharedSQLiteStatement clearAllByKeyStatement;

  private final SharedSQLiteStatement clearRemoteKeysStatement;

  private final SharedSQLiteStatement clearRemoteKeysByKeyStatement;

  // Builds the adapters and delete statements from the SQL text in their `createQuery` methods;
  // their statements are compiled later, when they are first used.
  public PurchaseOrderDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.purchaseOrderEntityInsertionAdapter = new EntityInsertionAdapter<PurchaseOrderEntity>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL, so a new entity whose id is still 0 is
        // inserted without an explicit id. A nonzero id such as 7 is written as 7 and, through OR
        // REPLACE, overwrites an existing row with that id.
        return "INSERT OR REPLACE INTO `PurchaseOrderEntity` (`poe_purchaseOrderId`,`poe_key`,`poe_amount`,`poe_purchases`,`poe_credits`,`poe_updatedDate`,`poe_createdDate`,`poe_description`,`poe_customerId`,`poe_originalOrder`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseOrderEntity value) {
        stmt.bindLong(1, value.getPurchaseOrderId());
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        stmt.bindDouble(3, value.getAmount());
        stmt.bindDouble(4, value.getPurchases());
        stmt.bindDouble(5, value.getCredits());
        stmt.bindLong(6, value.getUpdatedDate());
        stmt.bindLong(7, value.getCreatedDate());
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        stmt.bindLong(9, value.getCustomerId());
        if (value.getOriginalOrder() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOriginalOrder());
        }
        // The id is bound last because it feeds the `nullif` placeholder, the eleventh one.
        stmt.bindLong(11, value.getId());
      }
    };
    this.remotePurchaseOrderKeysInsertionAdapter = new EntityInsertionAdapter<RemotePurchaseOrderKeys>(__db) {
      @Override
      public String createQuery() {
        // Uses the same `nullif(?, 0)` rule for `id`: 0 is written as NULL, and any other value is
        // kept and can replace an existing row.
        return "INSERT OR REPLACE INTO `remote_purchase_order_keys` (`purchaseOrderId`,`purchaseOrderKey`,`prevKey`,`nextKey`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemotePurchaseOrderKeys value) {
        stmt.bindLong(1, value.getPurchaseOrderId());
        if (value.getPurchaseOrderKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPurchaseOrderKey());
        }
        if (value.getPrevKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPrevKey());
        }
        if (value.getNextKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNextKey());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.clearAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PurchaseOrderEntity";
        return _query;
      }
    };
    this.clearAllByKeyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQL, `poe_key = NULL` is never true, so running this with a null key deletes no rows.
        final String _query = "DELETE FROM PurchaseOrderEntity where poe_key = ?";
        return _query;
      }
    };
    this.clearRemoteKeysStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM remote_purchase_order_keys";
        return _query;
      }
    };
    this.clearRemoteKeysByKeyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // As with the entity delete, a null key matches no row here, so nothing is removed.
        final String _query = "DELETE FROM remote_purchase_order_keys WHERE purchaseOrderKey = ?";
        return _query;
      }
    };
  }

  // Commits only if the insert returns normally: `setTransactionSuccessful` comes before
  // `endTransaction`. If the insert throws, that step is skipped and `endTransaction` rolls the
  // write back.
  @Override
  public Object insert(final PurchaseOrderEntity entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          purchaseOrderEntityInsertionAdapter.insert(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes the whole list inside one transaction, so a failure on any element rolls back every
  // earlier element of the same call. An empty list commits an empty transaction.
  @Override
  public Object insertList(final List<PurchaseOrderEntity> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          purchaseOrderEntityInsertionAdapter.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Stores the batch of paging keys atomically, with the same all-or-nothing rule as `insertList`.
  @Override
  public Object insertRemoteKeys(final List<RemotePurchaseOrderKeys> remoteKeys,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          remotePurchaseOrderKeysInsertionAdapter.insert(remoteKeys);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the whole entity table in one write transaction. The statement is acquired before the
  // transaction and released in the finally block after `endTransaction`, so it goes back to its
  // pool even when the delete throws.
  @Override
  public Object clearAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = clearAllStatement.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          clearAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes only the entity rows whose `poe_key` equals `key`. The argument is bound before the
  // transaction starts; a null key removes nothing.
  @Override
  public Object clearAll(final String key, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = clearAllByKeyStatement.acquire();
        int _argIndex = 1;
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
          clearAllByKeyStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the paging-key table, using the same acquire, transaction and release order as the
  // unkeyed `clearAll`.
  @Override
  public Object clearRemoteKeys(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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
    }, continuation);
  }

  // Deletes the paging keys stored under one `purchaseOrderKey`; a null key matches no rows.
  @Override
  public Object clearRemoteKeys(final String key, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = clearRemoteKeysByKeyStatement.acquire();
        int _argIndex = 1;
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
          clearRemoteKeysByKeyStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Finds the paging keys for one order within one key group. The query reads the first matching
  // row only and yields null when none exists; for example, a null `key` always yields null, since
  // `= NULL` never matches.
  @Override
  public Object remoteKeysById(final long id, final String key,
      final Continuation<? super RemotePurchaseOrderKeys> continuation) {
    final String _sql = "SELECT * FROM remote_purchase_order_keys WHERE purchaseOrderId = ? and purchaseOrderKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The cancellation signal lets a cancelled calling coroutine abort the running SQLite query
    // instead of waiting for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read outside a transaction, on a background executor chosen by
    // `CoroutinesRoom`.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<RemotePurchaseOrderKeys>() {
      @Override
      public RemotePurchaseOrderKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfPurchaseOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseOrderId");
          final int _cursorIndexOfPurchaseOrderKey = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseOrderKey");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final RemotePurchaseOrderKeys _result;
          // Only the first row is used. If several rows share the same id and key, which one is
          // returned depends on SQLite's row order.
          if(_cursor.moveToFirst()) {
            final long _tmpPurchaseOrderId;
            _tmpPurchaseOrderId = _cursor.getLong(_cursorIndexOfPurchaseOrderId);
            final String _tmpPurchaseOrderKey;
            if (_cursor.isNull(_cursorIndexOfPurchaseOrderKey)) {
              _tmpPurchaseOrderKey = null;
            } else {
              _tmpPurchaseOrderKey = _cursor.getString(_cursorIndexOfPurchaseOrderKey);
            }
            final Integer _tmpPrevKey;
            if (_cursor.isNull(_cursorIndexOfPrevKey)) {
              _tmpPrevKey = null;
            } else {
              // The stored integer is read with `getInt`, so page numbers must fit in a Java int.
              _tmpPrevKey = _cursor.getInt(_cursorIndexOfPrevKey);
            }
            final Integer _tmpNextKey;
            if (_cursor.isNull(_cursorIndexOfNextKey)) {
              _tmpNextKey = null;
            } else {
              _tmpNextKey = _cursor.getInt(_cursorIndexOfNextKey);
            }
            // `id` is not a constructor parameter, so it is assigned after construction. Without
            // this step the returned object would keep its default id.
            _result = new RemotePurchaseOrderKeys(_tmpPurchaseOrderId,_tmpPurchaseOrderKey,_tmpPrevKey,_tmpNextKey);
            _result.setId(_cursor.getLong(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed and the pooled query is released in finally, so both are freed
          // whether mapping succeeds or throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Pages through every stored order by ascending `id`. `LimitOffsetPagingSource` adds LIMIT and
  // OFFSET to this query and watches the named table, so writes to `PurchaseOrderEntity`
  // invalidate the source. For a page size of 20, the second load reads offset 20, which is rows
  // 21 to 40 in id order.
  @Override
  public PagingSource<Integer, PurchaseOrderEntity> loadPagingSource() {
    final String _sql = "SELECT * FROM PurchaseOrderEntity ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<PurchaseOrderEntity>(_statement, db, "PurchaseOrderEntity") {
      @Override
      protected List<PurchaseOrderEntity> convertRows(Cursor cursor) {
        final int _cursorIndexOfPurchaseOrderId = CursorUtil.getColumnIndexOrThrow(cursor, "poe_purchaseOrderId");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "poe_key");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "poe_amount");
        final int _cursorIndexOfPurchases = CursorUtil.getColumnIndexOrThrow(cursor, "poe_purchases");
        final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(cursor, "poe_credits");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "poe_updatedDate");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "poe_createdDate");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "poe_description");
        final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "poe_customerId");
        final int _cursorIndexOfOriginalOrder = CursorUtil.getColumnIndexOrThrow(cursor, "poe_originalOrder");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // The list is sized to the page's row count, so it needs no resizing while rows are added.
        final List<PurchaseOrderEntity> _result = new ArrayList<PurchaseOrderEntity>(cursor.getCount());
        while(cursor.moveToNext()) {
          final PurchaseOrderEntity _item;
          final long _tmpPurchaseOrderId;
          _tmpPurchaseOrderId = cursor.getLong(_cursorIndexOfPurchaseOrderId);
          final String _tmpKey;
          if (cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getString(_cursorIndexOfKey);
          }
          final double _tmpAmount;
          _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
          final double _tmpPurchases;
          _tmpPurchases = cursor.getDouble(_cursorIndexOfPurchases);
          final double _tmpCredits;
          _tmpCredits = cursor.getDouble(_cursorIndexOfCredits);
          final long _tmpUpdatedDate;
          _tmpUpdatedDate = cursor.getLong(_cursorIndexOfUpdatedDate);
          final long _tmpCreatedDate;
          _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final long _tmpCustomerId;
          _tmpCustomerId = cursor.getLong(_cursorIndexOfCustomerId);
          final String _tmpOriginalOrder;
          if (cursor.isNull(_cursorIndexOfOriginalOrder)) {
            _tmpOriginalOrder = null;
          } else {
            _tmpOriginalOrder = cursor.getString(_cursorIndexOfOriginalOrder);
          }
          _item = new PurchaseOrderEntity(_tmpPurchaseOrderId,_tmpKey,_tmpAmount,_tmpPurchases,_tmpCredits,_tmpUpdatedDate,_tmpCreatedDate,_tmpDescription,_tmpCustomerId,_tmpOriginalOrder);
          // The row id is set separately, as in `remoteKeysById`, because the constructor does not
          // accept it.
          _item.setId(cursor.getLong(_cursorIndexOfId));
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Pages through only the orders stored under one `poe_key`, in ascending id order. Invalidation
  // still tracks the whole table, so a write to any key group refreshes this source. A null key
  // yields no rows.
  @Override
  public PagingSource<Integer, PurchaseOrderEntity> loadPagingSource(final String key) {
    final String _sql = "SELECT * FROM PurchaseOrderEntity where poe_key = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return new LimitOffsetPagingSource<PurchaseOrderEntity>(_statement, db, "PurchaseOrderEntity") {
      @Override
      protected List<PurchaseOrderEntity> convertRows(Cursor cursor) {
        final int _cursorIndexOfPurchaseOrderId = CursorUtil.getColumnIndexOrThrow(cursor, "poe_purchaseOrderId");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "poe_key");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "poe_amount");
        final int _cursorIndexOfPurchases = CursorUtil.getColumnIndexOrThrow(cursor, "poe_purchases");
        final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(cursor, "poe_credits");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "poe_updatedDate");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "poe_createdDate");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "poe_description");
        final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "poe_customerId");
        final int _cursorIndexOfOriginalOrder = CursorUtil.getColumnIndexOrThrow(cursor, "poe_originalOrder");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final List<PurchaseOrderEntity> _result = new ArrayList<PurchaseOrderEntity>(cursor.getCount());
        while(cursor.moveToNext()) {
          final PurchaseOrderEntity _item;
          final long _tmpPurchaseOrderId;
          _tmpPurchaseOrderId = cursor.getLong(_cursorIndexOfPurchaseOrderId);
          final String _tmpKey;
          if (cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getString(_cursorIndexOfKey);
          }
          final double _tmpAmount;
          _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
          final double _tmpPurchases;
          _tmpPurchases = cursor.getDouble(_cursorIndexOfPurchases);
          final double _tmpCredits;
          _tmpCredits = cursor.getDouble(_cursorIndexOfCredits);
          final long _tmpUpdatedDate;
          _tmpUpdatedDate = cursor.getLong(_cursorIndexOfUpdatedDate);
          final long _tmpCreatedDate;
          _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final long _tmpCustomerId;
          _tmpCustomerId = cursor.getLong(_cursorIndexOfCustomerId);
          final String _tmpOriginalOrder;
          if (cursor.isNull(_cursorIndexOfOriginalOrder)) {
            _tmpOriginalOrder = null;
          } else {
            _tmpOriginalOrder = cursor.getString(_cursorIndexOfOriginalOrder);
          }
          _item = new PurchaseOrderEntity(_tmpPurchaseOrderId,_tmpKey,_tmpAmount,_tmpPurchases,_tmpCredits,_tmpUpdatedDate,_tmpCreatedDate,_tmpDescription,_tmpCustomerId,_tmpOriginalOrder);
          _item.setId(cursor.getLong(_cursorIndexOfId));
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Counts every paging-key row. In SQL, `COUNT(*)` returns exactly one row even for an empty
  // table, so an empty table gives 0 rather than null.
  @Override
  public Object countRemoteKeys(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM remote_purchase_order_keys";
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

  // Counts the paging keys stored under one key. A null key matches nothing and yields 0.
  @Override
  public Object countRemoteKeys(final String key,
      final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM remote_purchase_order_keys WHERE purchaseOrderKey = ?";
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

  // Looks up one order by key and order id, returning the first match or null. The key is bound to
  // placeholder 1 and `purchaseOrderId` to placeholder 2, matching their order in the WHERE
  // clause.
  @Override
  public Object getById(final String key, final long purchaseOrderId,
      final Continuation<? super PurchaseOrderEntity> continuation) {
    final String _sql = "SELECT * FROM PurchaseOrderEntity WHERE poe_key = ? and poe_purchaseOrderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, purchaseOrderId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<PurchaseOrderEntity>() {
      @Override
      public PurchaseOrderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfPurchaseOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "poe_purchaseOrderId");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "poe_key");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "poe_amount");
          final int _cursorIndexOfPurchases = CursorUtil.getColumnIndexOrThrow(_cursor, "poe_purchases");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "poe_credits");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "poe_updatedDate");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "poe_createdDate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "poe_description");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "poe_customerId");
          final int _cursorIndexOfOriginalOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "poe_originalOrder");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final PurchaseOrderEntity _result;
          // When nothing matches, the method returns null rather than throwing.
          if(_cursor.moveToFirst()) {
            final long _tmpPurchaseOrderId;
            _tmpPurchaseOrderId = _cursor.getLong(_cursorIndexOfPurchaseOrderId);
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpPurchases;
            _tmpPurchases = _cursor.getDouble(_cursorIndexOfPurchases);
            final double _tmpCredits;
            _tmpCredits = _cursor.getDouble(_cursorIndexOfCredits);
            final long _tmpUpdatedDate;
            _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpCustomerId;
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            final String _tmpOriginalOrder;
            if (_cursor.isNull(_cursorIndexOfOriginalOrder)) {
              _tmpOriginalOrder = null;
            } else {
              _tmpOriginalOrder = _cursor.getString(_cursorIndexOfOriginalOrder);
            }
            _result = new PurchaseOrderEntity(_tmpPurchaseOrderId,_tmpKey,_tmpAmount,_tmpPurchases,_tmpCredits,_tmpUpdatedDate,_tmpCreatedDate,_tmpDescription,_tmpCustomerId,_tmpOriginalOrder);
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
    }, continuation);
  }

  // Returns an empty list because every stored field binds directly as a long, double or string,
  // so no type converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
