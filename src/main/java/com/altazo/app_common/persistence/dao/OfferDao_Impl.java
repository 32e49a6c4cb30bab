/*
 * Runs the offer DAO's SQL against two tables: offer rows and paging key rows, both grouped by a
 * string key. The constructor prepares insert adapters and reusable delete and update statements
 * once. Each write borrows one of them, binds its arguments and runs it in a transaction through
 * Room's coroutine executor, then returns it. Each read binds a pooled query, runs it off the
 * caller's thread, maps cursor rows into entities by column name and releases the query. The two
 * paging sources reuse the same row mapping but let Room page the query and reload it when the
 * offer table changes.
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

import com.altazo.app_common.datamodel.offer.OfferEntity;
import com.altazo.app_common.paging.offer.RemoteOfferKeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All fields are final and set in the constructor; per-call state lives in locals and in
 * statements borrowed for one use, so the methods need no particular call order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfferDao_Impl implements OfferDao {
  // Database that every statement, query and transaction in this class runs against; the adapters
  // and shared statements are built on it too.
  private final RoomDatabase __db;

  // Writes offers with INSERT OR REPLACE, so a row clashing with an existing unique value is
  // removed and the new one written in its place; both insert and insertList go through it.
  private final EntityInsertionAdapter<OfferEntity> __insertionAdapterOfOfferEntity;

  // Writes paging key rows with the same replace-on-conflict behaviour; insertRemoteKeys is its
  // only user.
  private final EntityInsertionAdapter<RemoteOfferKeys> __insertionAdapterOfRemoteOfferKeys;

  // Unfiltered delete of every offer row, reused by the no-argument clearAll.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Unfiltered delete of every key row, reused by the no-argument clearRemoteKeys.
  private final SharedSQLiteStatement __preparedStmtOfClearRemoteKeys;

  // Deletes only the key rows whose offerKey equals the one bound value; serves
  // clearRemoteKeys(key).
  private final SharedSQLiteStatement __preparedStmtOfClearRemoteKeys_1;

  // Deletes only the offer rows under one ofr_key; serves clearAll(key).
  private final SharedSQLiteStatement __preparedStmtOfClearAll_1;

  // Deletes one offer matched by both key and external id, so the same external id stored under
  // another key is kept.
  private final SharedSQLiteStatement __preparedStmtOfClearItem;

  // Overwrites ofr_count for one offer matched by key and external id; every other column is left
  // as it was.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCount;

  // Creates every writer up front as an anonymous subclass that supplies its SQL through
  // createQuery and, for the insert adapters, a bind method that maps entity fields onto the
  // numbered placeholders.
  public OfferDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfferEntity = new EntityInsertionAdapter<OfferEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Column order here fixes the placeholder numbers used in bind below: ofr_id is 1 and id
        // is 12. nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is
        // inserted without an id and the database assigns one; any other id is written as given
        // and, under OR REPLACE, takes over the row holding that id.
        return "INSERT OR REPLACE INTO `OfferEntity` (`ofr_id`,`ofr_title`,`ofr_description`,`ofr_image_url`,`ofr_original_offer`,`ofr_offer_type`,`ofr_key`,`ofr_count`,`ofr_price`,`ofr_discountPrice`,`ofr_ticketPrice`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfferEntity entity) {
        // The external id is a primitive long, so it is bound unconditionally; the text fields
        // that follow may be null and are checked first.
        statement.bindLong(1, entity.getExternalId());
        // The bind calls take non-null values, so each nullable field is tested and a null is
        // written as SQL NULL instead.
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
        if (entity.getPrimaryImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPrimaryImageUrl());
        }
        if (entity.getOriginalOffer() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOriginalOffer());
        }
        if (entity.getOfferType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOfferType());
        }
        // The key decides which group the offer belongs to; a null key is stored as NULL, and such
        // a row is never matched by the key-filtered statements in this class, because ofr_key =
        // NULL is never true in SQL.
        if (entity.getKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getKey());
        }
        // Count is a primitive int and is always bound, so a stored offer never has a missing
        // count from this path.
        statement.bindLong(8, entity.getCount());
        // Price and discount price are nullable doubles bound as REAL; null leaves the column
        // NULL, not 0.
        if (entity.getPrice() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getPrice());
        }
        if (entity.getDiscountPrice() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getDiscountPrice());
        }
        // Ticket price is a nullable long, bound as an integer rather than a double like the two
        // prices above.
        if (entity.getTicketPrice() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTicketPrice());
        }
        // Feeds the nullif in the SQL: an entity with id 0 is inserted with NULL and gets a new
        // id, while one with id 42 replaces whatever row has id 42.
        statement.bindLong(12, entity.getId());
      }
    };
    this.__insertionAdapterOfRemoteOfferKeys = new EntityInsertionAdapter<RemoteOfferKeys>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same scheme for key rows: five placeholders, the last wrapped in nullif so an id of 0
        // lets the database assign one.
        return "INSERT OR REPLACE INTO `remote_offer_keys` (`offerId`,`offerKey`,`prevKey`,`nextKey`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteOfferKeys entity) {
        // offerId names the offer this key row belongs to; together with offerKey it is what
        // remoteKeysById matches on.
        statement.bindLong(1, entity.getOfferId());
        if (entity.getOfferKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOfferKey());
        }
        // A null prevKey or nextKey is stored as NULL, and remoteKeysById reads NULL back as a
        // null Integer, so an open end of the key chain survives a round trip.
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
        // Id goes to the nullif placeholder, as in the offer adapter.
        statement.bindLong(5, entity.getId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM OfferEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClearRemoteKeys = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM remote_offer_keys";
        return _query;
      }
    };
    this.__preparedStmtOfClearRemoteKeys_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The single placeholder is bound on each use in clearRemoteKeys(key); the bound value
        // lasts only until that call releases the statement.
        final String _query = "DELETE FROM remote_offer_keys WHERE offerKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM OfferEntity WHERE ofr_key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order is key then external id, and clearItem binds them at 1 and 2 in that
        // order.
        final String _query = "DELETE FROM OfferEntity WHERE ofr_key = ? AND ofr_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The new count is placeholder 1, ahead of the two match values; updateCount binds in that
        // order, so moving the SET clause after the WHERE values in this text would write the
        // external id as the count.
        final String _query = "UPDATE OfferEntity SET ofr_count = ? WHERE ofr_key = ? AND ofr_id = ?";
        return _query;
      }
    };
  }

  // A Kotlin suspend function seen from Java: the Continuation carries the caller's coroutine and
  // the Object result is either the value or the suspension marker. Passing true to
  // CoroutinesRoom.execute runs the Callable on Room's transaction executor.
  @Override
  public Object insert(final OfferEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the write all or nothing: if the insert throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls the change back.
        __db.beginTransaction();
        try {
          // OR REPLACE removes any conflicting row before writing, so inserting an offer that
          // already exists does not throw.
          __insertionAdapterOfOfferEntity.insert(entity);
          // Marks the work for commit; it has to come after the insert and before endTransaction,
          // or the transaction is rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole list in one transaction, so a failure on any element leaves none of it
  // stored; an empty list runs no insert and commits an empty transaction.
  @Override
  public Object insertList(final List<OfferEntity> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is inserted with OR REPLACE in list order, so when two elements collide
          // on a unique value the later one is the one kept.
          __insertionAdapterOfOfferEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes all given key rows in one transaction; a row that clashes with an existing one replaces
  // it, so writing keys again for the same offer refreshes them instead of failing.
  @Override
  public Object insertRemoteKeys(final List<RemoteOfferKeys> remoteKeys, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRemoteOfferKeys.insert(remoteKeys);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every offer row under every key; key rows are not touched and need clearRemoteKeys
  // separately.
  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is borrowed before the transaction begins and handed back in
        // finally, after endTransaction, so it returns to the pool whether the delete succeeds or
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns how many rows were affected, and that number is not passed
          // on, so callers cannot tell whether anything was deleted.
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

  // Deletes every key row for every key; offer rows stay, so countRemoteKeys() returns 0
  // afterwards even while offers are still stored.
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

  // Deletes the key rows of one key only; the offers stored under that key are kept.
  @Override
  public Object clearRemoteKeys(final String key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Arguments are bound after acquire and before the transaction begins; the binding belongs
        // to this borrowed statement until it is released.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemoteKeys_1.acquire();
        int _argIndex = 1;
        // A null key binds NULL, and offerKey = NULL matches no row, so clearRemoteKeys(null)
        // deletes nothing even if rows were stored with a null offerKey.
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

  // Read query: false runs it outside a transaction, and the cancellation signal is handed to
  // CoroutinesRoom.execute, which ties it to the calling coroutine.
  @Override
  public Object countRemoteKeys(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM remote_offer_keys";
    // Takes a pooled query with no arguments; release in finally returns it to the pool, so it is
    // used for this one call only.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Runs the statement; false asks for the live cursor rather than a copy held in memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one non-null row, so this returns the number of key
          // rows: 0 on an empty table, 3 after three key rows were inserted.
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
          // Closing the cursor and releasing the query both sit in finally, so a failing read
          // still returns the pooled query.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts only the key rows stored under key; with a null key the test offerKey = NULL is never
  // true, so the result is 0.
  @Override
  public Object countRemoteKeys(final String key, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM remote_offer_keys WHERE offerKey = ?";
    // The argument count of 1 must match the one placeholder in the SQL; binding runs here on the
    // calling thread, before the work moves to the executor.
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

  // Looks up the key row of one offer within one key; a row with the right offerId under a
  // different key is not returned.
  @Override
  public Object remoteKeysById(final long id, final String key, final Continuation<? super RemoteOfferKeys> $completion) {
    final String _sql = "SELECT * FROM remote_offer_keys WHERE offerId = ? AND offerKey = ?";
    // Two placeholders: the offer id is bound at 1 and the key at 2, matching their order in the
    // WHERE clause.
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
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemoteOfferKeys>() {
      @Override
      @Nullable
      public RemoteOfferKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because the query selects *, so the table's column order
          // does not matter; a missing column throws before any row is read.
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
          final int _cursorIndexOfOfferKey = CursorUtil.getColumnIndexOrThrow(_cursor, "offerKey");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final RemoteOfferKeys _result;
          // Only the first matching row is read; the SQL has no ORDER BY, so if several rows share
          // this offerId and offerKey, which one comes back follows the database's row order.
          if (_cursor.moveToFirst()) {
            final long _tmpOfferId;
            _tmpOfferId = _cursor.getLong(_cursorIndexOfOfferId);
            final String _tmpOfferKey;
            if (_cursor.isNull(_cursorIndexOfOfferKey)) {
              _tmpOfferKey = null;
            } else {
              _tmpOfferKey = _cursor.getString(_cursorIndexOfOfferKey);
            }
            final Integer _tmpPrevKey;
            if (_cursor.isNull(_cursorIndexOfPrevKey)) {
              _tmpPrevKey = null;
            } else {
              // prevKey and nextKey are read into Integer, so a stored NULL stays null instead of
              // turning into 0.
              _tmpPrevKey = _cursor.getInt(_cursorIndexOfPrevKey);
            }
            final Integer _tmpNextKey;
            if (_cursor.isNull(_cursorIndexOfNextKey)) {
              _tmpNextKey = null;
            } else {
              _tmpNextKey = _cursor.getInt(_cursorIndexOfNextKey);
            }
            // The constructor takes the four data columns; the row id is set afterwards with setId
            // so the returned object still carries it.
            _result = new RemoteOfferKeys(_tmpOfferId,_tmpOfferKey,_tmpPrevKey,_tmpNextKey);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            // No matching row gives null, the miss value the interface declares.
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

  // Returns a paging source over one key's offers. The statement is bound once here and kept by
  // the source, which pages it with LIMIT and OFFSET; naming the OfferEntity table makes any write
  // to that table invalidate the source so the pager asks for a new one.
  @Override
  public PagingSource<Integer, OfferEntity> loadPagingSource(final String key) {
    // ORDER BY id keeps row order stable between page loads, which offset paging relies on;
    // without it, a later page could repeat or skip rows of an earlier one.
    final String _sql = "SELECT * FROM OfferEntity WHERE ofr_key = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, which ofr_key = NULL never matches, so the source yields no pages of
    // rows.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return new LimitOffsetPagingSource<OfferEntity>(_statement, __db, "OfferEntity") {
      @Override
      @NonNull
      protected List<OfferEntity> convertRows(@NonNull final Cursor cursor) {
        // Column indexes are resolved once per page, outside the row loop, and a missing column
        // throws before any row is mapped.
        final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_description");
        final int _cursorIndexOfPrimaryImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_image_url");
        final int _cursorIndexOfOriginalOffer = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_original_offer");
        final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_offer_type");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_key");
        final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_count");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_price");
        final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_discountPrice");
        final int _cursorIndexOfTicketPrice = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_ticketPrice");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // The list is sized from the page's row count so it does not grow while filling; a page of
        // 20 rows allocates 20 slots once.
        final List<OfferEntity> _result = new ArrayList<OfferEntity>(cursor.getCount());
        // moveToNext starts before the first row, so the loop visits every row of the page, and an
        // empty page gives an empty list.
        while (cursor.moveToNext()) {
          final OfferEntity _item;
          final long _tmpExternalId;
          // ofr_id and ofr_count are read without a null check because the entity holds them as
          // primitives.
          _tmpExternalId = cursor.getLong(_cursorIndexOfExternalId);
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
          final String _tmpPrimaryImageUrl;
          if (cursor.isNull(_cursorIndexOfPrimaryImageUrl)) {
            _tmpPrimaryImageUrl = null;
          } else {
            _tmpPrimaryImageUrl = cursor.getString(_cursorIndexOfPrimaryImageUrl);
          }
          final String _tmpOriginalOffer;
          if (cursor.isNull(_cursorIndexOfOriginalOffer)) {
            _tmpOriginalOffer = null;
          } else {
            _tmpOriginalOffer = cursor.getString(_cursorIndexOfOriginalOffer);
          }
          final String _tmpOfferType;
          if (cursor.isNull(_cursorIndexOfOfferType)) {
            _tmpOfferType = null;
          } else {
            _tmpOfferType = cursor.getString(_cursorIndexOfOfferType);
          }
          final String _tmpKey;
          if (cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getString(_cursorIndexOfKey);
          }
          final int _tmpCount;
          _tmpCount = cursor.getInt(_cursorIndexOfCount);
          final Double _tmpPrice;
          if (cursor.isNull(_cursorIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = cursor.getDouble(_cursorIndexOfPrice);
          }
          final Double _tmpDiscountPrice;
          if (cursor.isNull(_cursorIndexOfDiscountPrice)) {
            _tmpDiscountPrice = null;
          } else {
            _tmpDiscountPrice = cursor.getDouble(_cursorIndexOfDiscountPrice);
          }
          final Long _tmpTicketPrice;
          if (cursor.isNull(_cursorIndexOfTicketPrice)) {
            _tmpTicketPrice = null;
          } else {
            // Ticket price is read as a long, matching the integer binding used when it was
            // inserted.
            _tmpTicketPrice = cursor.getLong(_cursorIndexOfTicketPrice);
          }
          // Every column except id goes into the constructor; id is assigned next through setId,
          // so loaded entities carry the row id that a later insert of the same object will
          // replace on.
          _item = new OfferEntity(_tmpExternalId,_tmpTitle,_tmpDescription,_tmpPrimaryImageUrl,_tmpOriginalOffer,_tmpOfferType,_tmpKey,_tmpCount,_tmpPrice,_tmpDiscountPrice,_tmpTicketPrice);
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Same paging as the key-only overload, narrowed to offers whose title or description matches
  // searchValue under LIKE. The pattern is bound as given, so "shoe" without % matches only a
  // title or description equal to it, while "%shoe%" matches any that contain it; SQLite's LIKE
  // ignores case for ASCII letters.
  @Override
  public PagingSource<Integer, OfferEntity> loadPagingSource(final String key, final String searchValue) {
    final String _sql = "SELECT * FROM OfferEntity WHERE ofr_key = ? AND (ofr_title LIKE ? OR ofr_description LIKE ?) ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // searchValue is bound twice, at 2 and 3, because the SQL tests it once against the title and
    // once against the description.
    _argIndex = 2;
    // A null searchValue makes both LIKE tests NULL, so no row passes and the source yields no
    // rows.
    if (searchValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchValue);
    }
    _argIndex = 3;
    if (searchValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchValue);
    }
    // Invalidation follows writes to OfferEntity as in the other overload, so a search result
    // reloads whenever offers of any key are inserted, updated or deleted.
    return new LimitOffsetPagingSource<OfferEntity>(_statement, __db, "OfferEntity") {
      @Override
      @NonNull
      protected List<OfferEntity> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_description");
        final int _cursorIndexOfPrimaryImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_image_url");
        final int _cursorIndexOfOriginalOffer = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_original_offer");
        final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_offer_type");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_key");
        final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_count");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_price");
        final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_discountPrice");
        final int _cursorIndexOfTicketPrice = CursorUtil.getColumnIndexOrThrow(cursor, "ofr_ticketPrice");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // Capacity comes from this page's row count, not from the whole result.
        final List<OfferEntity> _result = new ArrayList<OfferEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final OfferEntity _item;
          final long _tmpExternalId;
          _tmpExternalId = cursor.getLong(_cursorIndexOfExternalId);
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
          final String _tmpPrimaryImageUrl;
          if (cursor.isNull(_cursorIndexOfPrimaryImageUrl)) {
            _tmpPrimaryImageUrl = null;
          } else {
            _tmpPrimaryImageUrl = cursor.getString(_cursorIndexOfPrimaryImageUrl);
          }
          final String _tmpOriginalOffer;
          if (cursor.isNull(_cursorIndexOfOriginalOffer)) {
            _tmpOriginalOffer = null;
          } else {
            _tmpOriginalOffer = cursor.getString(_cursorIndexOfOriginalOffer);
          }
          final String _tmpOfferType;
          if (cursor.isNull(_cursorIndexOfOfferType)) {
            _tmpOfferType = null;
          } else {
            _tmpOfferType = cursor.getString(_cursorIndexOfOfferType);
          }
          final String _tmpKey;
          if (cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getString(_cursorIndexOfKey);
          }
          final int _tmpCount;
          _tmpCount = cursor.getInt(_cursorIndexOfCount);
          final Double _tmpPrice;
          if (cursor.isNull(_cursorIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = cursor.getDouble(_cursorIndexOfPrice);
          }
          final Double _tmpDiscountPrice;
          if (cursor.isNull(_cursorIndexOfDiscountPrice)) {
            _tmpDiscountPrice = null;
          } else {
            _tmpDiscountPrice = cursor.getDouble(_cursorIndexOfDiscountPrice);
          }
          final Long _tmpTicketPrice;
          if (cursor.isNull(_cursorIndexOfTicketPrice)) {
            _tmpTicketPrice = null;
          } else {
            _tmpTicketPrice = cursor.getLong(_cursorIndexOfTicketPrice);
          }
          // Mapping here matches every other row mapping in this class; a change to the entity's
          // fields has to be made in each of them alike.
          _item = new OfferEntity(_tmpExternalId,_tmpTitle,_tmpDescription,_tmpPrimaryImageUrl,_tmpOriginalOffer,_tmpOfferType,_tmpKey,_tmpCount,_tmpPrice,_tmpDiscountPrice,_tmpTicketPrice);
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Deletes the offers of one key while other keys' offers stay; the key rows of that key need a
  // separate clearRemoteKeys(key).
  @Override
  public Object clearAll(final String key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll_1.acquire();
        int _argIndex = 1;
        // A null key binds NULL, which ofr_key = NULL never matches, so clearAll(null) deletes
        // nothing.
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

  // Removes one offer from one key's group: deleting external id 7 under the cart's key leaves an
  // offer 7 stored under any search key in place.
  @Override
  public Object clearItem(final String key, final long externalId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearItem.acquire();
        int _argIndex = 1;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        // The external id goes to placeholder 2, after the key, as the SQL expects.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, externalId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearItem.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets the count of one offer in one key's group; when no row matches, nothing changes and no
  // error is raised, because the affected row count is not checked.
  @Override
  public Object updateCount(final String key, final long externalId, final int count, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCount.acquire();
        int _argIndex = 1;
        // The count is argument 1 because SET comes before WHERE in the SQL; key and external id
        // follow at 2 and 3.
        _stmt.bindLong(_argIndex, count);
        _argIndex = 2;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, externalId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCount.release(_stmt);
        }
      }
    }, $completion);
  }

  // Finds one offer by key and external id, reading outside a transaction through the same
  // cancellable path as the other reads.
  @Override
  public Object getByExternalId(final String key, final long externalId, final Continuation<? super OfferEntity> $completion) {
    final String _sql = "SELECT * FROM OfferEntity WHERE ofr_key = ? AND ofr_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, externalId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OfferEntity>() {
      @Override
      @Nullable
      public OfferEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_description");
          final int _cursorIndexOfPrimaryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_image_url");
          final int _cursorIndexOfOriginalOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_original_offer");
          final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_offer_type");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_key");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_count");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_price");
          final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_discountPrice");
          final int _cursorIndexOfTicketPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_ticketPrice");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final OfferEntity _result;
          // Only the first row is read; if more than one row shares this key and external id, the
          // others are not returned.
          if (_cursor.moveToFirst()) {
            final long _tmpExternalId;
            _tmpExternalId = _cursor.getLong(_cursorIndexOfExternalId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpPrimaryImageUrl;
            if (_cursor.isNull(_cursorIndexOfPrimaryImageUrl)) {
              _tmpPrimaryImageUrl = null;
            } else {
              _tmpPrimaryImageUrl = _cursor.getString(_cursorIndexOfPrimaryImageUrl);
            }
            final String _tmpOriginalOffer;
            if (_cursor.isNull(_cursorIndexOfOriginalOffer)) {
              _tmpOriginalOffer = null;
            } else {
              _tmpOriginalOffer = _cursor.getString(_cursorIndexOfOriginalOffer);
            }
            final String _tmpOfferType;
            if (_cursor.isNull(_cursorIndexOfOfferType)) {
              _tmpOfferType = null;
            } else {
              _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final Double _tmpDiscountPrice;
            if (_cursor.isNull(_cursorIndexOfDiscountPrice)) {
              _tmpDiscountPrice = null;
            } else {
              _tmpDiscountPrice = _cursor.getDouble(_cursorIndexOfDiscountPrice);
            }
            final Long _tmpTicketPrice;
            if (_cursor.isNull(_cursorIndexOfTicketPrice)) {
              _tmpTicketPrice = null;
            } else {
              _tmpTicketPrice = _cursor.getLong(_cursorIndexOfTicketPrice);
            }
            _result = new OfferEntity(_tmpExternalId,_tmpTitle,_tmpDescription,_tmpPrimaryImageUrl,_tmpOriginalOffer,_tmpOfferType,_tmpKey,_tmpCount,_tmpPrice,_tmpDiscountPrice,_tmpTicketPrice);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            // No match gives null; a null key also lands here because ofr_key = NULL never
            // matches.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query goes back on success and on failure alike.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads all of one key's offers as a single list, in the same id order the paging source uses; a
  // null key or a key with no rows gives an empty list, not null.
  @Override
  public Object load(final String key, final Continuation<? super List<OfferEntity>> $completion) {
    final String _sql = "SELECT * FROM OfferEntity WHERE ofr_key = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfferEntity>>() {
      @Override
      @Nullable
      public List<OfferEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_description");
          final int _cursorIndexOfPrimaryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_image_url");
          final int _cursorIndexOfOriginalOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_original_offer");
          final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_offer_type");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_key");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_count");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_price");
          final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_discountPrice");
          final int _cursorIndexOfTicketPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_ticketPrice");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is sized to the full result at once, so every matching row is held in memory
          // together.
          final List<OfferEntity> _result = new ArrayList<OfferEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfferEntity _item;
            final long _tmpExternalId;
            _tmpExternalId = _cursor.getLong(_cursorIndexOfExternalId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpPrimaryImageUrl;
            if (_cursor.isNull(_cursorIndexOfPrimaryImageUrl)) {
              _tmpPrimaryImageUrl = null;
            } else {
              _tmpPrimaryImageUrl = _cursor.getString(_cursorIndexOfPrimaryImageUrl);
            }
            final String _tmpOriginalOffer;
            if (_cursor.isNull(_cursorIndexOfOriginalOffer)) {
              _tmpOriginalOffer = null;
            } else {
              _tmpOriginalOffer = _cursor.getString(_cursorIndexOfOriginalOffer);
            }
            final String _tmpOfferType;
            if (_cursor.isNull(_cursorIndexOfOfferType)) {
              _tmpOfferType = null;
            } else {
              _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final Double _tmpDiscountPrice;
            if (_cursor.isNull(_cursorIndexOfDiscountPrice)) {
              _tmpDiscountPrice = null;
            } else {
              _tmpDiscountPrice = _cursor.getDouble(_cursorIndexOfDiscountPrice);
            }
            final Long _tmpTicketPrice;
            if (_cursor.isNull(_cursorIndexOfTicketPrice)) {
              _tmpTicketPrice = null;
            } else {
              _tmpTicketPrice = _cursor.getLong(_cursorIndexOfTicketPrice);
            }
            _item = new OfferEntity(_tmpExternalId,_tmpTitle,_tmpDescription,_tmpPrimaryImageUrl,_tmpOriginalOffer,_tmpOfferType,_tmpKey,_tmpCount,_tmpPrice,_tmpDiscountPrice,_tmpTicketPrice);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          // Rows come back in ascending id order, which for ids assigned by the database is
          // insertion order.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Unpaged version of the search source: one key's offers whose title or description matches the
  // LIKE pattern; for example "%red%" matches a title "Red Shoes", since ASCII letters compare
  // without case.
  @Override
  public Object load(final String key, final String searchValue, final Continuation<? super List<OfferEntity>> $completion) {
    final String _sql = "SELECT * FROM OfferEntity WHERE ofr_key = ? AND (ofr_title LIKE ? OR ofr_description LIKE ?) ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    // A null searchValue makes both LIKE tests NULL, so the list comes back empty.
    if (searchValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchValue);
    }
    _argIndex = 3;
    if (searchValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchValue);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfferEntity>>() {
      @Override
      @Nullable
      public List<OfferEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_description");
          final int _cursorIndexOfPrimaryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_image_url");
          final int _cursorIndexOfOriginalOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_original_offer");
          final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_offer_type");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_key");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_count");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_price");
          final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_discountPrice");
          final int _cursorIndexOfTicketPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ofr_ticketPrice");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<OfferEntity> _result = new ArrayList<OfferEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfferEntity _item;
            final long _tmpExternalId;
            _tmpExternalId = _cursor.getLong(_cursorIndexOfExternalId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpPrimaryImageUrl;
            if (_cursor.isNull(_cursorIndexOfPrimaryImageUrl)) {
              _tmpPrimaryImageUrl = null;
            } else {
              _tmpPrimaryImageUrl = _cursor.getString(_cursorIndexOfPrimaryImageUrl);
            }
            final String _tmpOriginalOffer;
            if (_cursor.isNull(_cursorIndexOfOriginalOffer)) {
              _tmpOriginalOffer = null;
            } else {
              _tmpOriginalOffer = _cursor.getString(_cursorIndexOfOriginalOffer);
            }
            final String _tmpOfferType;
            if (_cursor.isNull(_cursorIndexOfOfferType)) {
              _tmpOfferType = null;
            } else {
              _tmpOfferType = _cursor.getString(_cursorIndexOfOfferType);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final Double _tmpDiscountPrice;
            if (_cursor.isNull(_cursorIndexOfDiscountPrice)) {
              _tmpDiscountPrice = null;
            } else {
              _tmpDiscountPrice = _cursor.getDouble(_cursorIndexOfDiscountPrice);
            }
            final Long _tmpTicketPrice;
            if (_cursor.isNull(_cursorIndexOfTicketPrice)) {
              _tmpTicketPrice = null;
            } else {
              _tmpTicketPrice = _cursor.getLong(_cursorIndexOfTicketPrice);
            }
            _item = new OfferEntity(_tmpExternalId,_tmpTitle,_tmpDescription,_tmpPrimaryImageUrl,_tmpOriginalOffer,_tmpOfferType,_tmpKey,_tmpCount,_tmpPrice,_tmpDiscountPrice,_tmpTicketPrice);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          // An empty list means the key had offers but none matched the pattern, or the key had
          // none at all.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists the type converter classes this DAO's queries depend on; it is empty because every
  // column is read and bound as text, a number or NULL directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
