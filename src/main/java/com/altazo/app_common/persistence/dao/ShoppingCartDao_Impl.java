/*
 * Keeps a shopping cart in the OfferEntity table of a Room database, where the cart is picked out
 * by the ofr_key column. Most offer, remote-key and paging calls go straight to an OfferDao_Impl
 * built on the same database. The class runs its own SQL for three cart totals and for removing
 * one item. The one-shot queries run through CoroutinesRoom.execute and resume the caller's
 * Continuation. The Flow query runs again each time OfferEntity changes, so writes made through
 * the delegate also update it.
 */
package com.altazo.app_common.persistence.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.altazo.app_common.datamodel.offer.OfferEntity;
import com.altazo.app_common.paging.offer.RemoteOfferKeys;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The OfferDao queries run through an OfferDao_Impl on the same database; the cart's own
 * queries follow them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingCartDao_Impl extends ShoppingCartDao {
  // Handles every query in this class, and is also handed to the delegate so both work on the same
  // tables and change tracking.
  private final RoomDatabase __db;

  // Target of the forwarded methods; it is created once in the constructor and kept for the life
  // of this DAO.
  private final OfferDao_Impl __offerDao;

  // One compiled DELETE that calls reuse; each acquire must be paired with a release so the
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfRemoveShoppingCartItem;

  public ShoppingCartDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Built on the same database instance, so the delegate's inserts and deletes trigger the Flow
    // returned by getTotalItemsCountFlow.
    this.__offerDao = new OfferDao_Impl(__db);
    this.__preparedStmtOfRemoveShoppingCartItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on the row's primary key id only, with no ofr_key filter, so it removes that row
        // whatever cart key the row holds.
        final String _query = "DELETE FROM OfferEntity WHERE id = ?";
        return _query;
      }
    };
  }

  // From here through loadPagingSource(key, searchValue), each method returns the delegate's
  // result as is, so the delegate owns their SQL, threading and suspension.
  @Override
  public Object insert(final OfferEntity entity, final Continuation<? super Unit> $completion) {
    return __offerDao.insert(entity, $completion);
  }

  @Override
  public Object insertList(final List<OfferEntity> list, final Continuation<? super Unit> $completion) {
    return __offerDao.insertList(list, $completion);
  }

  @Override
  public Object insertRemoteKeys(final List<RemoteOfferKeys> remoteKeys, final Continuation<? super Unit> $completion) {
    return __offerDao.insertRemoteKeys(remoteKeys, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return __offerDao.clearAll($completion);
  }

  @Override
  public Object clearAll(final String key, final Continuation<? super Unit> $completion) {
    return __offerDao.clearAll(key, $completion);
  }

  @Override
  public Object clearItem(final String key, final long externalId, final Continuation<? super Unit> $completion) {
    return __offerDao.clearItem(key, externalId, $completion);
  }

  @Override
  public Object updateCount(final String key, final long externalId, final int count, final Continuation<? super Unit> $completion) {
    return __offerDao.updateCount(key, externalId, count, $completion);
  }

  @Override
  public Object clearRemoteKeys(final Continuation<? super Unit> $completion) {
    return __offerDao.clearRemoteKeys($completion);
  }

  @Override
  public Object clearRemoteKeys(final String key, final Continuation<? super Unit> $completion) {
    return __offerDao.clearRemoteKeys(key, $completion);
  }

  @Override
  public Object countRemoteKeys(final Continuation<? super Integer> $completion) {
    return __offerDao.countRemoteKeys($completion);
  }

  @Override
  public Object countRemoteKeys(final String key, final Continuation<? super Integer> $completion) {
    return __offerDao.countRemoteKeys(key, $completion);
  }

  @Override
  public Object remoteKeysById(final long id, final String key, final Continuation<? super RemoteOfferKeys> $completion) {
    return __offerDao.remoteKeysById(id, key, $completion);
  }

  @Override
  public Object getByExternalId(final String key, final long externalId, final Continuation<? super OfferEntity> $completion) {
    return __offerDao.getByExternalId(key, externalId, $completion);
  }

  @Override
  public Object load(final String key, final Continuation<? super List<OfferEntity>> $completion) {
    return __offerDao.load(key, $completion);
  }

  @Override
  public Object load(final String key, final String searchValue, final Continuation<? super List<OfferEntity>> $completion) {
    return __offerDao.load(key, searchValue, $completion);
  }

  @Override
  public PagingSource<Integer, OfferEntity> loadPagingSource(final String key) {
    return __offerDao.loadPagingSource(key);
  }

  @Override
  public PagingSource<Integer, OfferEntity> loadPagingSource(final String key, final String searchValue) {
    return __offerDao.loadPagingSource(key, searchValue);
  }

  // Adds up ofr_count over the rows with this key; for example, rows with counts 2 and 3 give 5.
  // COALESCE turns the NULL that SUM returns on no rows into 0. A null key binds NULL, and "=
  // NULL" matches no row, so the result is 0.
  @Override
  public Object getTotalItemsCount(final String key, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COALESCE(SUM(ofr_count), 0) FROM OfferEntity WHERE ofr_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Lets cancelling the calling coroutine stop a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read without opening a transaction, since a single SELECT needs
    // none.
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
          // The cursor is closed before the query object is released, because release returns the
          // statement to Room's pool for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same sum as getTotalItemsCount, but as a Flow that runs the callable again each time the
  // OfferEntity table is invalidated. The arguments are bound once, here, and every rerun reuses
  // them.
  @Override
  public Flow<Integer> getTotalItemsCountFlow(final String key) {
    final String _sql = "SELECT COALESCE(SUM(ofr_count), 0) FROM OfferEntity WHERE ofr_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"OfferEntity"}, new Callable<Integer>() {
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
        }
      }

      @Override
      protected void finalize() {
        // Gives the statement back only once the callable is collected, that is, after the Flow
        // can no longer rerun.
        _statement.release();
      }
    });
  }

  @Override
  public Object calculateTotalTickets(final String key, final Continuation<? super Long> $completion) {
    // Each row adds count times ticket price, and a NULL price counts as 0. For example, count 2
    // at price 5 plus count 1 with no price gives 10. The outer COALESCE gives 0 for a key with no
    // rows.
    final String _sql = "SELECT COALESCE(SUM(ofr_count * COALESCE(ofr_ticketPrice, 0)), 0) FROM OfferEntity WHERE ofr_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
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
  public Object calculateSubtotal(final String key, final Continuation<? super Double> $completion) {
    // Per row, the price is ofr_discountPrice if set, otherwise ofr_price, otherwise 0.0. For
    // example, 2 × discount 8.0 (price 10.0 ignored) plus 1 × price 4.5 with no discount gives
    // 16.0 + 4.5 = 20.5.
    final String _sql = "SELECT COALESCE(SUM(ofr_count * COALESCE(ofr_discountPrice, ofr_price, 0.0)), 0.0) FROM OfferEntity WHERE ofr_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Double>() {
      @Override
      @Nullable
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Double _result;
          if (_cursor.moveToFirst()) {
            final Double _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(0);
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

  // The true flag runs the delete as a write, and it is also wrapped in an explicit transaction.
  // When no row has this id, nothing changes and the call still completes normally.
  @Override
  public Object removeShoppingCartItem(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveShoppingCartItem.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction opens; the shared statement stays acquired until
        // the finally block below.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Without this mark, endTransaction would roll the delete back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, including when executeUpdateDelete throws, so the
          // shared statement is never left held.
          __preparedStmtOfRemoveShoppingCartItem.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: every column these queries bind or read is a plain SQLite
    // type.
    return Collections.emptyList();
  }
}
