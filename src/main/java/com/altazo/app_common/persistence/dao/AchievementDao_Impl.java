/*
 * Implements AchievementDao against one RoomDatabase: it writes batches of badges and of their
 * page-key rows, deletes badges or keys, counts and looks up keys, and builds paging sources that
 * read the badges of one search key in id order. The insert and delete statements are built once
 * in the constructor and reused on every call, while each read builds its own pooled query per
 * call. Writes run inside a database transaction through CoroutinesRoom.execute, so a failed batch
 * leaves nothing behind. Reads run outside a transaction and carry a cancellation signal. A null
 * key is bound as NULL, and because = never matches NULL in SQL, that key matches, deletes and
 * counts no rows.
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

import com.altazo.app_common.datamodel.achievement.BadgeEntity;
import com.altazo.app_common.paging.achievement.RemoteBadgeKeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * One instance serves one database, since every statement below is tied to the __db passed to the
 * constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AchievementDao_Impl implements AchievementDao {
  // Every statement, query and transaction of this class runs against this database.
  private final RoomDatabase __db;

  // Inserts BadgeEntity rows one by one with a single compiled statement, which is reused for each
  // item of a list.
  private final EntityInsertionAdapter<BadgeEntity> __insertionAdapterOfBadgeEntity;

  // Inserts key rows the same way as badges, into remote_badge_keys.
  private final EntityInsertionAdapter<RemoteBadgeKeys> __insertionAdapterOfRemoteBadgeKeys;

  // The delete statements are fields, so each call reuses one compiled statement instead of
  // preparing the SQL again.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfClearRemoteKeys;

  // Belongs to the overload that takes a key; the other clearRemoteKeys statement has no WHERE
  // clause.
  private final SharedSQLiteStatement __preparedStmtOfClearRemoteKeys_1;

  public AchievementDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBadgeEntity = new EntityInsertionAdapter<BadgeEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so the database picks the id for a new row. Any
        // other id is written as given, and OR REPLACE then overwrites a row that clashes with it.
        // Example: a badge with id 0 is added as a new row, while a badge with id 12 replaces any
        // stored row that conflicts with it.
        return "INSERT OR REPLACE INTO `BadgeEntity` (`bdg_ach_id`,`bdg_ach_tier_id`,`bdg_title`,`bdg_description`,`bdg_image_url`,`bdg_image_thumb_url`,`bdg_goal_count`,`bdg_progress_count`,`bdg_key`,`bdg_metadata`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BadgeEntity entity) {
        // Positions 1 to 11 follow the column list of the query above. Shifting one position would
        // store every later value in the wrong column.
        statement.bindLong(1, entity.getAchievementId());
        statement.bindLong(2, entity.getAchievementTierId());
        // bindString does not take null, so each nullable text field goes through bindNull
        // instead.
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageUrl());
        }
        if (entity.getImageThumbnailUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImageThumbnailUrl());
        }
        // Goal and progress counts are plain longs, so they are bound directly and never stored as
        // NULL.
        statement.bindLong(7, entity.getGoalCount());
        statement.bindLong(8, entity.getProgressCount());
        if (entity.getKey() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getKey());
        }
        if (entity.getMetadata() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMetadata());
        }
        // The id fills the last slot, the nullif one. A value of 0 there means the row is new.
        statement.bindLong(11, entity.getId());
      }
    };
    this.__insertionAdapterOfRemoteBadgeKeys = new EntityInsertionAdapter<RemoteBadgeKeys>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Uses the same nullif rule on id as the badge insert. Example: a key row with id 0,
        // prevKey null and nextKey 1 is stored as a new row whose prevKey column is NULL.
        return "INSERT OR REPLACE INTO `remote_badge_keys` (`badgeId`,`badgeKey`,`prevKey`,`nextKey`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteBadgeKeys entity) {
        statement.bindLong(1, entity.getBadgeId());
        if (entity.getBadgeKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBadgeKey());
        }
        // prevKey and nextKey are nullable Integers, and NULL is stored for them as it is, keeping
        // the meaning of no previous or no next page.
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
    // Deletes every badge, whatever search key it carries, unlike the key deletes, which have an
    // overload limited to one search.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM BadgeEntity";
        return _query;
      }
    };
    // Deletes the key rows of all searches at once.
    this.__preparedStmtOfClearRemoteKeys = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM remote_badge_keys";
        return _query;
      }
    };
    // Deletes only the key rows of one search. A NULL key matches no row, so it deletes nothing
    // rather than everything.
    this.__preparedStmtOfClearRemoteKeys_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM remote_badge_keys WHERE badgeKey = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertList(final List<BadgeEntity> list, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on the database's transaction executor. The suspend function
    // resumes through $completion after the batch is stored.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBadgeEntity.insert(list);
          // Only a call that reaches this line commits. If an insert throws part way through the
          // list, endTransaction rolls back, and none of the list is stored.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction sits in finally, so the transaction is closed on failure too and the
          // database is not left locked.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertRemoteKeys(final List<RemoteBadgeKeys> remoteKeys, final Continuation<? super Unit> $completion) {
    // Gives the key rows the same all-or-nothing batch as insertList.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRemoteBadgeKeys.insert(remoteKeys);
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
        // acquire hands out the shared compiled statement. It is released in finally, after the
        // transaction ends, so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded, so callers cannot learn how many rows were
          // removed.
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

  @Override
  public Object clearRemoteKeys(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Uses the same acquire, transaction and release pattern as clearAll, on the
        // remote_badge_keys table.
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
        // The key is bound before the transaction opens. A null key becomes NULL, so badgeKey =
        // NULL deletes nothing.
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
    final String _sql = "SELECT COUNT(*) FROM remote_badge_keys";
    // acquire takes a pooled query object with room for zero arguments. It is released in finally
    // so the pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag keeps this read out of a transaction. The cancellation signal lets a
    // cancelled coroutine stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Reads the count from column 0 of the first row as an Integer.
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
    final String _sql = "SELECT COUNT(*) FROM remote_badge_keys WHERE badgeKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null key, badgeKey = NULL is never true, so the count comes out as 0.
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
  public Object remoteKeysById(final long id, final String key, final Continuation<? super RemoteBadgeKeys> $completion) {
    final String _sql = "SELECT * FROM remote_badge_keys WHERE badgeId = ? AND badgeKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // id binds to badgeId at position 1 and key to badgeKey at position 2, the order of the
    // placeholders in the SQL.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemoteBadgeKeys>() {
      @Override
      @Nullable
      public RemoteBadgeKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in the table does not matter. A renamed or
          // missing column throws here instead of reading a wrong one.
          final int _cursorIndexOfBadgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeId");
          final int _cursorIndexOfBadgeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeKey");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final RemoteBadgeKeys _result;
          // Only the first row is read. With no match the result is null, which lets a caller tell
          // that no key is stored yet for this id and key.
          if (_cursor.moveToFirst()) {
            final long _tmpBadgeId;
            _tmpBadgeId = _cursor.getLong(_cursorIndexOfBadgeId);
            final String _tmpBadgeKey;
            if (_cursor.isNull(_cursorIndexOfBadgeKey)) {
              _tmpBadgeKey = null;
            } else {
              _tmpBadgeKey = _cursor.getString(_cursorIndexOfBadgeKey);
            }
            // isNull is checked first, so a stored NULL comes back as null instead of being read
            // as a number.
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
            _result = new RemoteBadgeKeys(_tmpBadgeId,_tmpBadgeKey,_tmpPrevKey,_tmpNextKey);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // id is not a constructor argument, so it is set after the object is built. This
            // replaces the default 0 with the stored value.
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

  @Override
  public PagingSource<Integer, BadgeEntity> loadPagingSource(final String key) {
    // The ascending id order gives each row a fixed position. Paging by offset needs that, so rows
    // do not shift or repeat between page loads.
    final String _sql = "SELECT * FROM BadgeEntity WHERE bdg_key = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and bdg_key = NULL matches nothing, so the source yields an empty
    // list.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // LimitOffsetPagingSource loads pages of this query with LIMIT and OFFSET and watches the
    // BadgeEntity table. Any insert or delete on that table invalidates the source, so the list
    // reloads.
    return new LimitOffsetPagingSource<BadgeEntity>(_statement, __db, "BadgeEntity") {
      @Override
      @NonNull
      protected List<BadgeEntity> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfAchievementId = CursorUtil.getColumnIndexOrThrow(cursor, "bdg_ach_id");
        final int _cursorIndexOfAchievementTierId = CursorUtil.getColumnIndexOrThrow(cursor, "bdg_ach_tier_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "bdg_title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "bdg_description");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "bdg_image_url");
        final int _cursorIndexOfImageThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "bdg_image_thumb_url");
        final int _cursorIndexOfGoalCount = CursorUtil.getColumnIndexOrThrow(cursor, "bdg_goal_count");
        final int _cursorIndexOfProgressCount = CursorUtil.getColumnIndexOrThrow(cursor, "bdg_progress_count");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "bdg_key");
        final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "bdg_metadata");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // The list is sized to the rows in the cursor, and each row becomes one BadgeEntity in
        // cursor order.
        final List<BadgeEntity> _result = new ArrayList<BadgeEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final BadgeEntity _item;
          final long _tmpAchievementId;
          _tmpAchievementId = cursor.getLong(_cursorIndexOfAchievementId);
          final long _tmpAchievementTierId;
          _tmpAchievementTierId = cursor.getLong(_cursorIndexOfAchievementTierId);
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
          final String _tmpImageUrl;
          if (cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpImageThumbnailUrl;
          if (cursor.isNull(_cursorIndexOfImageThumbnailUrl)) {
            _tmpImageThumbnailUrl = null;
          } else {
            _tmpImageThumbnailUrl = cursor.getString(_cursorIndexOfImageThumbnailUrl);
          }
          final long _tmpGoalCount;
          _tmpGoalCount = cursor.getLong(_cursorIndexOfGoalCount);
          final long _tmpProgressCount;
          _tmpProgressCount = cursor.getLong(_cursorIndexOfProgressCount);
          final String _tmpKey;
          if (cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpMetadata;
          if (cursor.isNull(_cursorIndexOfMetadata)) {
            _tmpMetadata = null;
          } else {
            _tmpMetadata = cursor.getString(_cursorIndexOfMetadata);
          }
          // Column values go to the constructor in its parameter order. id is set afterwards
          // because it is not a parameter.
          _item = new BadgeEntity(_tmpAchievementId,_tmpAchievementTierId,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpImageThumbnailUrl,_tmpGoalCount,_tmpProgressCount,_tmpKey,_tmpMetadata);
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
  public PagingSource<Integer, BadgeEntity> loadPagingSource(final String key, final String searchValue) {
    final String _sql = "SELECT * FROM BadgeEntity WHERE bdg_key = ? AND (bdg_title LIKE ? OR bdg_description LIKE ?) ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // searchValue is bound twice, once for the title LIKE and once for the description LIKE, so a
    // badge matches if either text fits. Example: with the pattern %gold%, a badge whose
    // description alone contains gold is returned. A null searchValue makes both LIKE tests NULL,
    // and the query returns no rows.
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
    // Maps rows exactly as the one-argument overload does. Only the WHERE clause differs, and
    // writes to BadgeEntity invalidate this source in the same way.
    return new LimitOffsetPagingSource<BadgeEntity>(_statement, __db, "BadgeEntity") {
      @Override
      @NonNull
      protected List<BadgeEntity> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfAchievementId = CursorUtil.getColumnIndexOrThrow(cursor, "bdg_ach_id");
        final int _cursorIndexOfAchievementTierId = CursorUtil.getColumnIndexOrThrow(cursor, "bdg_ach_tier_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "bdg_title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "bdg_description");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "bdg_image_url");
        final int _cursorIndexOfImageThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "bdg_image_thumb_url");
        final int _cursorIndexOfGoalCount = CursorUtil.getColumnIndexOrThrow(cursor, "bdg_goal_count");
        final int _cursorIndexOfProgressCount = CursorUtil.getColumnIndexOrThrow(cursor, "bdg_progress_count");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "bdg_key");
        final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "bdg_metadata");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final List<BadgeEntity> _result = new ArrayList<BadgeEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final BadgeEntity _item;
          final long _tmpAchievementId;
          _tmpAchievementId = cursor.getLong(_cursorIndexOfAchievementId);
          final long _tmpAchievementTierId;
          _tmpAchievementTierId = cursor.getLong(_cursorIndexOfAchievementTierId);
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
          final String _tmpImageUrl;
          if (cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpImageThumbnailUrl;
          if (cursor.isNull(_cursorIndexOfImageThumbnailUrl)) {
            _tmpImageThumbnailUrl = null;
          } else {
            _tmpImageThumbnailUrl = cursor.getString(_cursorIndexOfImageThumbnailUrl);
          }
          final long _tmpGoalCount;
          _tmpGoalCount = cursor.getLong(_cursorIndexOfGoalCount);
          final long _tmpProgressCount;
          _tmpProgressCount = cursor.getLong(_cursorIndexOfProgressCount);
          final String _tmpKey;
          if (cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpMetadata;
          if (cursor.isNull(_cursorIndexOfMetadata)) {
            _tmpMetadata = null;
          } else {
            _tmpMetadata = cursor.getString(_cursorIndexOfMetadata);
          }
          _item = new BadgeEntity(_tmpAchievementId,_tmpAchievementTierId,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpImageThumbnailUrl,_tmpGoalCount,_tmpProgressCount,_tmpKey,_tmpMetadata);
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // None of these queries needs a type converter, so the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
