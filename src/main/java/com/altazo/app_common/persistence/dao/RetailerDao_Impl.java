/*
 * Runs the retailer DAO's operations against a RoomDatabase. Two insertion adapters write location
 * rows and page-key rows with INSERT OR REPLACE, and four shared statements carry out the
 * table-wide and per-key deletes. The read methods bind pooled queries and map cursor rows back
 * into RetailerLocationEntity and RemoteRetailerKeys objects. Each write runs through
 * CoroutinesRoom inside its own begin, commit and end transaction. The counts and the key lookup
 * run as cancellable reads. The two paging methods hand their query to a LimitOffsetPagingSource
 * that watches RetailerLocationEntity, so inserts and clears made here make those sources reload.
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

import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity;
import com.altazo.app_common.paging.retailer.RemoteRetailerKeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RetailerDao_Impl implements RetailerDao {
  private final RoomDatabase __db;

  // Writes RetailerLocationEntity rows and is used only by insertList, which wraps it in a
  // transaction.
  private final EntityInsertionAdapter<RetailerLocationEntity> __insertionAdapterOfRetailerLocationEntity;

  // Writes RemoteRetailerKeys rows and is used only by insertRemoteKeys.
  private final EntityInsertionAdapter<RemoteRetailerKeys> __insertionAdapterOfRemoteRetailerKeys;

  // Empties RetailerLocationEntity for the no-argument clearAll.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Empties remote_retailer_keys for the no-argument clearRemoteKeys.
  private final SharedSQLiteStatement __preparedStmtOfClearRemoteKeys;

  // Holds the per-key delete for clearRemoteKeys(key); the _1 suffix only separates it from the
  // table-wide statement behind the overload of the same name.
  private final SharedSQLiteStatement __preparedStmtOfClearRemoteKeys_1;

  // Holds the per-key delete for clearAll(key), paired with __preparedStmtOfClearAll in the same
  // way.
  private final SharedSQLiteStatement __preparedStmtOfClearAll_1;

  // Creates every adapter and shared statement once per DAO instance, so later calls reuse them
  // instead of rebuilding their SQL each time.
  public RetailerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRetailerLocationEntity = new EntityInsertionAdapter<RetailerLocationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Columns are listed in the order the bind indices below follow. nullif turns an id of 0
        // into NULL. If id is an integer primary key, SQLite then assigns a fresh rowid, so
        // several entities inserted with id 0 become separate rows. A nonzero id such as 12 is
        // kept, and OR REPLACE swaps out the row already holding it.
        return "INSERT OR REPLACE INTO `RetailerLocationEntity` (`rtlr_id`,`rtlr_title`,`rtlr_description`,`rtlr_image_url`,`rtlr_image_url2`,`rtlr_original`,`rtlr_type`,`rtlr_key`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RetailerLocationEntity entity) {
        // Index 1 is rtlr_id; externalId is a primitive long, so it is bound directly with no null
        // check.
        statement.bindLong(1, entity.getExternalId());
        // Each nullable text field is bound as SQL NULL when absent, because bindString does not
        // accept a null value.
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
        if (entity.getSecondaryImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSecondaryImageUrl());
        }
        if (entity.getOriginalRetailer() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOriginalRetailer());
        }
        if (entity.getRetailerType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRetailerType());
        }
        if (entity.getKey() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getKey());
        }
        // The id goes to placeholder 9, the one wrapped in nullif, so an id of 0 reaches the table
        // as NULL rather than 0.
        statement.bindLong(9, entity.getId());
      }
    };
    this.__insertionAdapterOfRemoteRetailerKeys = new EntityInsertionAdapter<RemoteRetailerKeys>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Follows the same layout as the location insert: id comes last and passes through nullif,
        // so an id of 0 is written as NULL.
        return "INSERT OR REPLACE INTO `remote_retailer_keys` (`retailerId`,`retailerKey`,`prevKey`,`nextKey`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteRetailerKeys entity) {
        // Index order follows the column list: retailerId, retailerKey, prevKey, nextKey, then id.
        statement.bindLong(1, entity.getRetailerId());
        if (entity.getRetailerKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRetailerKey());
        }
        // A missing page key is stored as SQL NULL rather than 0, so when remoteKeysById reads it
        // back, its isNull check restores null instead of a page number of 0.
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
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM RetailerLocationEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClearRemoteKeys = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM remote_retailer_keys";
        return _query;
      }
    };
    this.__preparedStmtOfClearRemoteKeys_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM remote_retailer_keys WHERE retailerKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM RetailerLocationEntity WHERE rtlr_key = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so if any row fails, the rows written before it are
  // rolled back too; an empty list commits a transaction that changes nothing.
  @Override
  public Object insertList(final List<RetailerLocationEntity> list, final Continuation<? super Unit> $completion) {
    // The true flag asks CoroutinesRoom to run the callable in a transaction context, suspending
    // the caller until the write finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRetailerLocationEntity.insert(list);
          // Marking success is what lets endTransaction commit; if insert throws, this is skipped
          // and endTransaction rolls back before the exception reaches the caller.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Does the same single-transaction write as insertList, for page-key rows, so a batch of keys is
  // saved all together or not at all.
  @Override
  public Object insertRemoteKeys(final List<RemoteRetailerKeys> remoteKeys, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRemoteRetailerKeys.insert(remoteKeys);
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
        // The shared statement is acquired before the transaction starts and released only after
        // endTransaction in the finally block, so it is returned for reuse even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          // Because RetailerLocationEntity changes, any paging source returned by loadPagingSource
          // is invalidated once this commits.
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

  // Removes the page keys for every key value at once, unlike the per-key overload below, which
  // leaves other keys' rows alone.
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

  @Override
  public Object clearRemoteKeys(final String key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemoteKeys_1.acquire();
        int _argIndex = 1;
        // A null key is bound as NULL, and retailerKey = NULL is never true in SQL, so this call
        // then deletes no rows, not even rows whose retailerKey is NULL.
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

  @Override
  public Object countRemoteKeys(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM remote_retailer_keys";
    // The 0 is the number of placeholders in the SQL; the pooled query is released in the finally
    // block below once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a plain read with no transaction, and the cancellation signal lets a cancelled
    // calling coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one row, such as 0 for an empty table, so the value
          // comes from getInt; the null branches only cover a cursor with no row or a NULL value.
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
  public Object countRemoteKeys(final String key, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM remote_retailer_keys WHERE retailerKey = ?";
    // The 1 matches the single placeholder, which receives key at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With key null, the comparison retailerKey = NULL is never true, so the count is 0 whatever
    // rows are stored.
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

  @Override
  public Object remoteKeysById(final long id, final String key, final Continuation<? super RemoteRetailerKeys> $completion) {
    final String _sql = "SELECT * FROM remote_retailer_keys WHERE retailerId = ? AND retailerKey = ?";
    // There are two placeholders: id binds to index 1 and key to index 2, matching their order in
    // the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // A null key matches no row, so the lookup then returns null even for a key row stored with a
    // NULL retailerKey.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemoteRetailerKeys>() {
      @Override
      @Nullable
      public RemoteRetailerKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read;
          // getColumnIndexOrThrow throws if the table lacks one of these columns.
          final int _cursorIndexOfRetailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerId");
          final int _cursorIndexOfRetailerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerKey");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final RemoteRetailerKeys _result;
          // Only the first row is read; if more than one row matches both values, which one comes
          // back is not fixed, since the query has no ORDER BY.
          if (_cursor.moveToFirst()) {
            final long _tmpRetailerId;
            _tmpRetailerId = _cursor.getLong(_cursorIndexOfRetailerId);
            final String _tmpRetailerKey;
            if (_cursor.isNull(_cursorIndexOfRetailerKey)) {
              _tmpRetailerKey = null;
            } else {
              _tmpRetailerKey = _cursor.getString(_cursorIndexOfRetailerKey);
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
            // The constructor takes every column but id, so the stored id is applied afterwards
            // with setId.
            _result = new RemoteRetailerKeys(_tmpRetailerId,_tmpRetailerKey,_tmpPrevKey,_tmpNextKey);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            // With no matching row the result is null, which the suspend function passes on to the
            // caller.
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
  public PagingSource<Integer, RetailerLocationEntity> loadPagingSource(final String type) {
    final String _sql = "SELECT * FROM RetailerLocationEntity WHERE rtlr_key = ? ORDER BY id ASC";
    // This query is not released here; it is handed to the paging source, which runs it page by
    // page.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type matches no row, so the source then loads empty pages.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The table name passed here is the one watched for changes, so a write through insertList or
    // either clearAll invalidates this source and the paging library asks for a fresh one.
    return new LimitOffsetPagingSource<RetailerLocationEntity>(_statement, __db, "RetailerLocationEntity") {
      @Override
      @NonNull
      protected List<RetailerLocationEntity> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "rtlr_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "rtlr_title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "rtlr_description");
        final int _cursorIndexOfPrimaryImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "rtlr_image_url");
        final int _cursorIndexOfSecondaryImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "rtlr_image_url2");
        final int _cursorIndexOfOriginalRetailer = CursorUtil.getColumnIndexOrThrow(cursor, "rtlr_original");
        final int _cursorIndexOfRetailerType = CursorUtil.getColumnIndexOrThrow(cursor, "rtlr_type");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "rtlr_key");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // The list is presized to the page's row count, so a full page of 20 rows needs no
        // regrowth.
        final List<RetailerLocationEntity> _result = new ArrayList<RetailerLocationEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final RetailerLocationEntity _item;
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
          final String _tmpSecondaryImageUrl;
          if (cursor.isNull(_cursorIndexOfSecondaryImageUrl)) {
            _tmpSecondaryImageUrl = null;
          } else {
            _tmpSecondaryImageUrl = cursor.getString(_cursorIndexOfSecondaryImageUrl);
          }
          final String _tmpOriginalRetailer;
          if (cursor.isNull(_cursorIndexOfOriginalRetailer)) {
            _tmpOriginalRetailer = null;
          } else {
            _tmpOriginalRetailer = cursor.getString(_cursorIndexOfOriginalRetailer);
          }
          final String _tmpRetailerType;
          if (cursor.isNull(_cursorIndexOfRetailerType)) {
            _tmpRetailerType = null;
          } else {
            _tmpRetailerType = cursor.getString(_cursorIndexOfRetailerType);
          }
          final String _tmpKey;
          if (cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getString(_cursorIndexOfKey);
          }
          // The entity's constructor takes the eight rtlr_ columns, and the id column is applied
          // afterwards with setId.
          _item = new RetailerLocationEntity(_tmpExternalId,_tmpTitle,_tmpDescription,_tmpPrimaryImageUrl,_tmpSecondaryImageUrl,_tmpOriginalRetailer,_tmpRetailerType,_tmpKey);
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
  public PagingSource<Integer, RetailerLocationEntity> loadPagingSource(final String type, final String searchValue) {
    final String _sql = "SELECT * FROM RetailerLocationEntity WHERE rtlr_key = ? AND (rtlr_title LIKE ? OR rtlr_description LIKE ?) ORDER BY id ASC";
    // There are three placeholders: type at index 1, and searchValue twice, at 2 for rtlr_title
    // and at 3 for rtlr_description, because each positional ? needs its own binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The same pattern goes to both LIKE clauses, so %park% matches a row whose title or
    // description contains park; SQLite's LIKE ignores case for ASCII letters by default, so Park
    // matches too.
    _argIndex = 2;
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
    // This source watches the same table as the unfiltered one, so any write to
    // RetailerLocationEntity invalidates it, even a write to rows under another key.
    return new LimitOffsetPagingSource<RetailerLocationEntity>(_statement, __db, "RetailerLocationEntity") {
      @Override
      @NonNull
      protected List<RetailerLocationEntity> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "rtlr_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "rtlr_title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "rtlr_description");
        final int _cursorIndexOfPrimaryImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "rtlr_image_url");
        final int _cursorIndexOfSecondaryImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "rtlr_image_url2");
        final int _cursorIndexOfOriginalRetailer = CursorUtil.getColumnIndexOrThrow(cursor, "rtlr_original");
        final int _cursorIndexOfRetailerType = CursorUtil.getColumnIndexOrThrow(cursor, "rtlr_type");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "rtlr_key");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final List<RetailerLocationEntity> _result = new ArrayList<RetailerLocationEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final RetailerLocationEntity _item;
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
          final String _tmpSecondaryImageUrl;
          if (cursor.isNull(_cursorIndexOfSecondaryImageUrl)) {
            _tmpSecondaryImageUrl = null;
          } else {
            _tmpSecondaryImageUrl = cursor.getString(_cursorIndexOfSecondaryImageUrl);
          }
          final String _tmpOriginalRetailer;
          if (cursor.isNull(_cursorIndexOfOriginalRetailer)) {
            _tmpOriginalRetailer = null;
          } else {
            _tmpOriginalRetailer = cursor.getString(_cursorIndexOfOriginalRetailer);
          }
          final String _tmpRetailerType;
          if (cursor.isNull(_cursorIndexOfRetailerType)) {
            _tmpRetailerType = null;
          } else {
            _tmpRetailerType = cursor.getString(_cursorIndexOfRetailerType);
          }
          final String _tmpKey;
          if (cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getString(_cursorIndexOfKey);
          }
          _item = new RetailerLocationEntity(_tmpExternalId,_tmpTitle,_tmpDescription,_tmpPrimaryImageUrl,_tmpSecondaryImageUrl,_tmpOriginalRetailer,_tmpRetailerType,_tmpKey);
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Deletes only the location rows stored under key, leaving rows under other key values and all
  // page keys in place; clearRemoteKeys(key) removes the matching keys.
  @Override
  public Object clearAll(final String key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll_1.acquire();
        int _argIndex = 1;
        // As with the other key filters, a null key deletes nothing, because rtlr_key = NULL never
        // matches.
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
          // Released after endTransaction, so the statement returns to its shared slot even when
          // the delete throws.
          __preparedStmtOfClearAll_1.release(_stmt);
        }
      }
    }, $completion);
  }

  // The empty list signals that no type converters are needed, since every column mapped here is
  // read and written as a number or a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
