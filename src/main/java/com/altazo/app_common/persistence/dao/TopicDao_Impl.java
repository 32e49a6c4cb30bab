/*
 * Stores topics and their paging keys in Room: TopicEntity rows hold topic data, and
 * remote_topic_keys rows link a topic's top_id to a string key with previous and next page
 * numbers. Writes are suspend calls that each run in their own transaction. The keyed paging
 * sources inner-join the two tables, so a topic shows under a key only when both its TopicEntity
 * row and a matching key row exist. These sources reload when either table changes. Listings sort
 * by top_order and then id, and loadOrderedPagingSource first puts one content type ahead of the
 * rest.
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

import com.altazo.app_common.datamodel.topic.TopicEntity;
import com.altazo.app_common.paging.topic.RemoteTopicKeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TopicDao_Impl implements TopicDao {
  // The one database every adapter, shared statement and query here is bound to.
  private final RoomDatabase __db;

  // Insert for a single topic. Its OR ABORT clause makes a constraint conflict fail insertTopic
  // instead of overwriting the stored row.
  private final EntityInsertionAdapter<TopicEntity> __insertionAdapterOfTopicEntity;

  // Insert for topic lists. Its OR REPLACE clause makes a conflicting stored row be deleted and
  // replaced by the incoming one.
  private final EntityInsertionAdapter<TopicEntity> __insertionAdapterOfTopicEntity_1;

  // Empties the whole TopicEntity table; it does not touch remote_topic_keys.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Deletes the key rows for one topicKey only.
  private final SharedSQLiteStatement __preparedStmtOfClearRemoteTopicKeys;

  // Deletes every key row, whatever its topicKey.
  private final SharedSQLiteStatement __preparedStmtOfClearRemoteTopicKeys_1;

  // Insert for key rows. OR REPLACE means a conflicting key row is overwritten, not rejected.
  private final EntityInsertionAdapter<RemoteTopicKeys> __insertionAdapterOfRemoteTopicKeys;

  public TopicDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopicEntity = new EntityInsertionAdapter<TopicEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity that has no id yet does not store
        // a literal 0. Any other id is written as given.
        return "INSERT OR ABORT INTO `TopicEntity` (`top_id`,`top_title`,`top_description`,`top_type`,`top_metadata`,`top_cover_image`,`top_is_liked`,`top_like_count`,`top_is_fav`,`top_fav_count`,`top_share_count`,`top_comment_count`,`top_order`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TopicEntity entity) {
        // Binding indexes start at 1 and follow the column list above. Adding or moving a column
        // means updating this order, both SQL strings and both bind methods.
        statement.bindLong(1, entity.getExternalId());
        // Each nullable text field is bound as SQL NULL when empty, because bindString does not
        // accept null.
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
        if (entity.getContentType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContentType());
        }
        if (entity.getMetadata() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMetadata());
        }
        if (entity.getCoverImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCoverImage());
        }
        // SQLite has no boolean type, so the liked and favourite flags are stored as 1 or 0, and
        // the readers below treat any non-zero value as true.
        final int _tmp = entity.isLiked() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.getLikeCount());
        final int _tmp_1 = entity.isFavorited() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindLong(10, entity.getFavoriteCount());
        statement.bindLong(11, entity.getShareCount());
        statement.bindLong(12, entity.getCommentsCount());
        statement.bindLong(13, entity.getTopicOrder());
        // The id goes last to fill the nullif(?, 0) slot at the end of the VALUES list.
        statement.bindLong(14, entity.getId());
      }
    };
    this.__insertionAdapterOfTopicEntity_1 = new EntityInsertionAdapter<TopicEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same columns and bindings as the ABORT adapter; only the conflict clause differs, so a
        // change to one bind method has to be made in the other too.
        return "INSERT OR REPLACE INTO `TopicEntity` (`top_id`,`top_title`,`top_description`,`top_type`,`top_metadata`,`top_cover_image`,`top_is_liked`,`top_like_count`,`top_is_fav`,`top_fav_count`,`top_share_count`,`top_comment_count`,`top_order`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TopicEntity entity) {
        statement.bindLong(1, entity.getExternalId());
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
        if (entity.getContentType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContentType());
        }
        if (entity.getMetadata() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMetadata());
        }
        if (entity.getCoverImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCoverImage());
        }
        final int _tmp = entity.isLiked() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.getLikeCount());
        final int _tmp_1 = entity.isFavorited() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindLong(10, entity.getFavoriteCount());
        statement.bindLong(11, entity.getShareCount());
        statement.bindLong(12, entity.getCommentsCount());
        statement.bindLong(13, entity.getTopicOrder());
        statement.bindLong(14, entity.getId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TopicEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClearRemoteTopicKeys = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A null topicKey binds NULL, and "= NULL" matches no row, so that call deletes nothing.
        final String _query = "DELETE FROM remote_topic_keys WHERE topicKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearRemoteTopicKeys_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM remote_topic_keys";
        return _query;
      }
    };
    this.__insertionAdapterOfRemoteTopicKeys = new EntityInsertionAdapter<RemoteTopicKeys>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id slot uses the same nullif(?, 0) rule as the topic inserts.
        return "INSERT OR REPLACE INTO `remote_topic_keys` (`topicId`,`topicKey`,`prevKey`,`nextKey`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteTopicKeys entity) {
        statement.bindLong(1, entity.getTopicId());
        if (entity.getTopicKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTopicKey());
        }
        // prevKey and nextKey are optional and are bound as NULL when absent.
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
  }

  // Writes one topic inside a transaction. A conflict raised by the OR ABORT clause throws out of
  // call(), and endTransaction in the finally block then rolls the write back.
  @Override
  public Object insertTopic(final TopicEntity topic, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTopicEntity.insert(topic);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole list in one transaction, so if any row fails, none of them are kept. Rows
  // that conflict with stored ones replace them.
  @Override
  public Object insertTopicList(final List<TopicEntity> topicList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTopicEntity_1.insert(topicList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every topic but leaves the key rows, so the keyed paging sources return nothing until
  // topics are inserted again.
  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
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

  @Override
  public Object clearRemoteTopicKeys(final String topicKey, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The key is bound right after acquire and before the transaction, while this call holds
        // the statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemoteTopicKeys.acquire();
        int _argIndex = 1;
        if (topicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, topicKey);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearRemoteTopicKeys.release(_stmt);
        }
      }
    }, $completion);
  }

  // Unkeyed overload: clears key rows for all topicKey values in one statement.
  @Override
  public Object clearRemoteTopicKeys(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemoteTopicKeys_1.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearRemoteTopicKeys_1.release(_stmt);
        }
      }
    }, $completion);
  }

  // Looks up the key row for one topic under one key. It returns the first matching row, or null
  // when none exists. A null topicKey never matches, so the result is then null.
  @Override
  public Object remoteKeysById(final long topicId, final String topicKey, final Continuation<? super RemoteTopicKeys> $completion) {
    final String _sql = "SELECT * FROM remote_topic_keys WHERE topicId = ? and topicKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, topicId);
    _argIndex = 2;
    if (topicKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topicKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemoteTopicKeys>() {
      @Override
      @Nullable
      public RemoteTopicKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
          final int _cursorIndexOfTopicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "topicKey");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final RemoteTopicKeys _result;
          if (_cursor.moveToFirst()) {
            final long _tmpTopicId;
            _tmpTopicId = _cursor.getLong(_cursorIndexOfTopicId);
            final String _tmpTopicKey;
            if (_cursor.isNull(_cursorIndexOfTopicKey)) {
              _tmpTopicKey = null;
            } else {
              _tmpTopicKey = _cursor.getString(_cursorIndexOfTopicKey);
            }
            final Integer _tmpPrevKey;
            if (_cursor.isNull(_cursorIndexOfPrevKey)) {
              _tmpPrevKey = null;
            } else {
              // prevKey and nextKey are read back as Integer: a NULL column becomes null, and any
              // other value goes through getInt.
              _tmpPrevKey = _cursor.getInt(_cursorIndexOfPrevKey);
            }
            final Integer _tmpNextKey;
            if (_cursor.isNull(_cursorIndexOfNextKey)) {
              _tmpNextKey = null;
            } else {
              _tmpNextKey = _cursor.getInt(_cursorIndexOfNextKey);
            }
            // id is not a constructor argument, so it is set on the object after the cursor is
            // read.
            _result = new RemoteTopicKeys(_tmpTopicId,_tmpTopicKey,_tmpPrevKey,_tmpNextKey);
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

  @Override
  public Object countRemoteTopicKeys(final String topicKey, final Continuation<? super Integer> $completion) {
    // COUNT(topicId) counts rows with a non-null topicId, and the insert always binds topicId from
    // a long. An aggregate returns a row even when nothing matches, so the result is 0, not null.
    final String _sql = "SELECT COUNT(topicId) FROM remote_topic_keys WHERE topicKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (topicKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topicKey);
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
  public Object countRemoteTopicKeys(final Continuation<? super Integer> $completion) {
    // Counts key rows across every topicKey; it takes no arguments, hence a query size of 0.
    final String _sql = "SELECT COUNT(topicId) FROM remote_topic_keys";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  // Stores all given key rows in one transaction; rows that conflict with stored ones are
  // replaced.
  @Override
  public Object insertRemoteKeys(final List<RemoteTopicKeys> remoteKeys, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRemoteTopicKeys.insert(remoteKeys);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Pages through every topic, with no key filter. LimitOffsetPagingSource reads each page with
  // LIMIT/OFFSET over this query and reloads when TopicEntity changes. For example, rows
  // (top_order, id) of (1, 5), (1, 3) and (0, 9) come out in the order 9, 3, 5.
  @Override
  public PagingSource<Integer, TopicEntity> loadPagingSource() {
    final String _sql = "SELECT * FROM TopicEntity ORDER BY top_order ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<TopicEntity>(_statement, __db, "TopicEntity") {
      @Override
      @NonNull
      protected List<TopicEntity> convertRows(@NonNull final Cursor cursor) {
        // Column positions are looked up by name once per page. A renamed column makes
        // getColumnIndexOrThrow throw instead of reading the wrong field.
        final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "top_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "top_title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "top_description");
        final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "top_type");
        final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "top_metadata");
        final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(cursor, "top_cover_image");
        final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(cursor, "top_is_liked");
        final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(cursor, "top_like_count");
        final int _cursorIndexOfIsFavorited = CursorUtil.getColumnIndexOrThrow(cursor, "top_is_fav");
        final int _cursorIndexOfFavoriteCount = CursorUtil.getColumnIndexOrThrow(cursor, "top_fav_count");
        final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(cursor, "top_share_count");
        final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(cursor, "top_comment_count");
        final int _cursorIndexOfTopicOrder = CursorUtil.getColumnIndexOrThrow(cursor, "top_order");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // The list is sized to the cursor's row count, which is the page size at most.
        final List<TopicEntity> _result = new ArrayList<TopicEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final TopicEntity _item;
          final long _tmpExternalId;
          // top_id is read as the topic's external id, which is the value the keyed queries join
          // on through remote_topic_keys.topicId.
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
          final String _tmpContentType;
          if (cursor.isNull(_cursorIndexOfContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = cursor.getString(_cursorIndexOfContentType);
          }
          final String _tmpMetadata;
          if (cursor.isNull(_cursorIndexOfMetadata)) {
            _tmpMetadata = null;
          } else {
            _tmpMetadata = cursor.getString(_cursorIndexOfMetadata);
          }
          final String _tmpCoverImage;
          if (cursor.isNull(_cursorIndexOfCoverImage)) {
            _tmpCoverImage = null;
          } else {
            _tmpCoverImage = cursor.getString(_cursorIndexOfCoverImage);
          }
          // The stored 1/0 becomes a boolean again here: any non-zero value reads as true.
          final boolean _tmpIsLiked;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsLiked);
          _tmpIsLiked = _tmp != 0;
          final long _tmpLikeCount;
          _tmpLikeCount = cursor.getLong(_cursorIndexOfLikeCount);
          final boolean _tmpIsFavorited;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsFavorited);
          _tmpIsFavorited = _tmp_1 != 0;
          final long _tmpFavoriteCount;
          _tmpFavoriteCount = cursor.getLong(_cursorIndexOfFavoriteCount);
          final long _tmpShareCount;
          _tmpShareCount = cursor.getLong(_cursorIndexOfShareCount);
          final long _tmpCommentsCount;
          _tmpCommentsCount = cursor.getLong(_cursorIndexOfCommentsCount);
          final int _tmpTopicOrder;
          _tmpTopicOrder = cursor.getInt(_cursorIndexOfTopicOrder);
          // The constructor takes every column except id, which is set right after from the same
          // row.
          _item = new TopicEntity(_tmpExternalId,_tmpTitle,_tmpDescription,_tmpContentType,_tmpMetadata,_tmpCoverImage,_tmpIsLiked,_tmpLikeCount,_tmpIsFavorited,_tmpFavoriteCount,_tmpShareCount,_tmpCommentsCount,_tmpTopicOrder);
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Lists only topics that have a key row with this key. A topic with two key rows holding the
  // same topicId and key is returned twice. A null key matches nothing, so the source is empty.
  @Override
  public PagingSource<Integer, TopicEntity> loadPagingSource(final String key) {
    final String _sql = "SELECT TopicEntity.* FROM TopicEntity INNER JOIN remote_topic_keys ON TopicEntity.top_id = remote_topic_keys.topicId WHERE remote_topic_keys.topicKey = ? ORDER BY TopicEntity.top_order ASC, TopicEntity.id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Both table names are passed, so a write to either TopicEntity or remote_topic_keys reloads
    // the source.
    return new LimitOffsetPagingSource<TopicEntity>(_statement, __db, "TopicEntity", "remote_topic_keys") {
      @Override
      @NonNull
      protected List<TopicEntity> convertRows(@NonNull final Cursor cursor) {
        // The SELECT returns TopicEntity.* only, so the column names and the row mapping are the
        // same as in the unkeyed source.
        final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "top_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "top_title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "top_description");
        final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "top_type");
        final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "top_metadata");
        final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(cursor, "top_cover_image");
        final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(cursor, "top_is_liked");
        final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(cursor, "top_like_count");
        final int _cursorIndexOfIsFavorited = CursorUtil.getColumnIndexOrThrow(cursor, "top_is_fav");
        final int _cursorIndexOfFavoriteCount = CursorUtil.getColumnIndexOrThrow(cursor, "top_fav_count");
        final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(cursor, "top_share_count");
        final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(cursor, "top_comment_count");
        final int _cursorIndexOfTopicOrder = CursorUtil.getColumnIndexOrThrow(cursor, "top_order");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // One TopicEntity is built per joined row, in the SQL order of top_order and then id.
        final List<TopicEntity> _result = new ArrayList<TopicEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final TopicEntity _item;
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
          final String _tmpContentType;
          if (cursor.isNull(_cursorIndexOfContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = cursor.getString(_cursorIndexOfContentType);
          }
          final String _tmpMetadata;
          if (cursor.isNull(_cursorIndexOfMetadata)) {
            _tmpMetadata = null;
          } else {
            _tmpMetadata = cursor.getString(_cursorIndexOfMetadata);
          }
          final String _tmpCoverImage;
          if (cursor.isNull(_cursorIndexOfCoverImage)) {
            _tmpCoverImage = null;
          } else {
            _tmpCoverImage = cursor.getString(_cursorIndexOfCoverImage);
          }
          final boolean _tmpIsLiked;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsLiked);
          _tmpIsLiked = _tmp != 0;
          final long _tmpLikeCount;
          _tmpLikeCount = cursor.getLong(_cursorIndexOfLikeCount);
          final boolean _tmpIsFavorited;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsFavorited);
          _tmpIsFavorited = _tmp_1 != 0;
          final long _tmpFavoriteCount;
          _tmpFavoriteCount = cursor.getLong(_cursorIndexOfFavoriteCount);
          final long _tmpShareCount;
          _tmpShareCount = cursor.getLong(_cursorIndexOfShareCount);
          final long _tmpCommentsCount;
          _tmpCommentsCount = cursor.getLong(_cursorIndexOfCommentsCount);
          final int _tmpTopicOrder;
          _tmpTopicOrder = cursor.getInt(_cursorIndexOfTopicOrder);
          _item = new TopicEntity(_tmpExternalId,_tmpTitle,_tmpDescription,_tmpContentType,_tmpMetadata,_tmpCoverImage,_tmpIsLiked,_tmpLikeCount,_tmpIsFavorited,_tmpFavoriteCount,_tmpShareCount,_tmpCommentsCount,_tmpTopicOrder);
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          // id is set after construction here, as it is in every reader in this class.
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Adds a case-insensitive substring match on the title: both sides go through UPPER and are
  // wrapped in %. For example, "ab" matches "Cabin". SQLite's UPPER changes ASCII letters only. %
  // and _ typed in searchValue act as LIKE wildcards. A NULL title never matches.
  @Override
  public PagingSource<Integer, TopicEntity> loadPagingSource(final String key, final String searchValue) {
    final String _sql = "SELECT TopicEntity.* FROM TopicEntity INNER JOIN remote_topic_keys ON TopicEntity.top_id = remote_topic_keys.topicId WHERE remote_topic_keys.topicKey = ? AND (UPPER(TopicEntity.top_title) LIKE '%' || UPPER(?) || '%') ORDER BY TopicEntity.top_order ASC, TopicEntity.id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The second placeholder is the search text inside the LIKE pattern, after the key in the
    // WHERE clause.
    _argIndex = 2;
    if (searchValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchValue);
    }
    // This source also watches both tables, so a new search result shows up after either table
    // changes.
    return new LimitOffsetPagingSource<TopicEntity>(_statement, __db, "TopicEntity", "remote_topic_keys") {
      @Override
      @NonNull
      protected List<TopicEntity> convertRows(@NonNull final Cursor cursor) {
        // The mapping is the same as in the other readers; only the WHERE clause that picked the
        // rows is different.
        final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "top_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "top_title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "top_description");
        final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "top_type");
        final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "top_metadata");
        final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(cursor, "top_cover_image");
        final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(cursor, "top_is_liked");
        final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(cursor, "top_like_count");
        final int _cursorIndexOfIsFavorited = CursorUtil.getColumnIndexOrThrow(cursor, "top_is_fav");
        final int _cursorIndexOfFavoriteCount = CursorUtil.getColumnIndexOrThrow(cursor, "top_fav_count");
        final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(cursor, "top_share_count");
        final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(cursor, "top_comment_count");
        final int _cursorIndexOfTopicOrder = CursorUtil.getColumnIndexOrThrow(cursor, "top_order");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final List<TopicEntity> _result = new ArrayList<TopicEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final TopicEntity _item;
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
          final String _tmpContentType;
          if (cursor.isNull(_cursorIndexOfContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = cursor.getString(_cursorIndexOfContentType);
          }
          final String _tmpMetadata;
          if (cursor.isNull(_cursorIndexOfMetadata)) {
            _tmpMetadata = null;
          } else {
            _tmpMetadata = cursor.getString(_cursorIndexOfMetadata);
          }
          final String _tmpCoverImage;
          if (cursor.isNull(_cursorIndexOfCoverImage)) {
            _tmpCoverImage = null;
          } else {
            _tmpCoverImage = cursor.getString(_cursorIndexOfCoverImage);
          }
          final boolean _tmpIsLiked;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsLiked);
          _tmpIsLiked = _tmp != 0;
          final long _tmpLikeCount;
          _tmpLikeCount = cursor.getLong(_cursorIndexOfLikeCount);
          final boolean _tmpIsFavorited;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsFavorited);
          _tmpIsFavorited = _tmp_1 != 0;
          final long _tmpFavoriteCount;
          _tmpFavoriteCount = cursor.getLong(_cursorIndexOfFavoriteCount);
          final long _tmpShareCount;
          _tmpShareCount = cursor.getLong(_cursorIndexOfShareCount);
          final long _tmpCommentsCount;
          _tmpCommentsCount = cursor.getLong(_cursorIndexOfCommentsCount);
          final int _tmpTopicOrder;
          _tmpTopicOrder = cursor.getInt(_cursorIndexOfTopicOrder);
          _item = new TopicEntity(_tmpExternalId,_tmpTitle,_tmpDescription,_tmpContentType,_tmpMetadata,_tmpCoverImage,_tmpIsLiked,_tmpLikeCount,_tmpIsFavorited,_tmpFavoriteCount,_tmpShareCount,_tmpCommentsCount,_tmpTopicOrder);
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Puts topics whose top_type equals types first, then the rest; each group is sorted by
  // top_order and then id. For example, with types "video", a video at order 5 comes before an
  // article at order 1. A null types matches no row, which leaves the plain order.
  @Override
  public PagingSource<Integer, TopicEntity> loadOrderedPagingSource(final String types, final String key) {
    final String _sql = "SELECT TopicEntity.* FROM TopicEntity INNER JOIN remote_topic_keys ON TopicEntity.top_id = remote_topic_keys.topicId WHERE remote_topic_keys.topicKey = ? ORDER BY CASE WHEN TopicEntity.top_type = ? THEN 0 ELSE 1 END ASC, TopicEntity.top_order ASC, TopicEntity.id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The key is bound to placeholder 1 because it appears first in the SQL, in the WHERE clause,
    // even though it is the second method parameter.
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // types fills the second placeholder, inside the ORDER BY CASE.
    _argIndex = 2;
    if (types == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, types);
    }
    return new LimitOffsetPagingSource<TopicEntity>(_statement, __db, "TopicEntity", "remote_topic_keys") {
      @Override
      @NonNull
      protected List<TopicEntity> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "top_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "top_title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "top_description");
        final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "top_type");
        final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "top_metadata");
        final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(cursor, "top_cover_image");
        final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(cursor, "top_is_liked");
        final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(cursor, "top_like_count");
        final int _cursorIndexOfIsFavorited = CursorUtil.getColumnIndexOrThrow(cursor, "top_is_fav");
        final int _cursorIndexOfFavoriteCount = CursorUtil.getColumnIndexOrThrow(cursor, "top_fav_count");
        final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(cursor, "top_share_count");
        final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(cursor, "top_comment_count");
        final int _cursorIndexOfTopicOrder = CursorUtil.getColumnIndexOrThrow(cursor, "top_order");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // The rows arrive already sorted by the CASE bucket, so this loop keeps them in the order
        // they are read.
        final List<TopicEntity> _result = new ArrayList<TopicEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final TopicEntity _item;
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
          final String _tmpContentType;
          if (cursor.isNull(_cursorIndexOfContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = cursor.getString(_cursorIndexOfContentType);
          }
          final String _tmpMetadata;
          if (cursor.isNull(_cursorIndexOfMetadata)) {
            _tmpMetadata = null;
          } else {
            _tmpMetadata = cursor.getString(_cursorIndexOfMetadata);
          }
          final String _tmpCoverImage;
          if (cursor.isNull(_cursorIndexOfCoverImage)) {
            _tmpCoverImage = null;
          } else {
            _tmpCoverImage = cursor.getString(_cursorIndexOfCoverImage);
          }
          final boolean _tmpIsLiked;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsLiked);
          _tmpIsLiked = _tmp != 0;
          final long _tmpLikeCount;
          _tmpLikeCount = cursor.getLong(_cursorIndexOfLikeCount);
          final boolean _tmpIsFavorited;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsFavorited);
          _tmpIsFavorited = _tmp_1 != 0;
          final long _tmpFavoriteCount;
          _tmpFavoriteCount = cursor.getLong(_cursorIndexOfFavoriteCount);
          final long _tmpShareCount;
          _tmpShareCount = cursor.getLong(_cursorIndexOfShareCount);
          final long _tmpCommentsCount;
          _tmpCommentsCount = cursor.getLong(_cursorIndexOfCommentsCount);
          final int _tmpTopicOrder;
          _tmpTopicOrder = cursor.getInt(_cursorIndexOfTopicOrder);
          _item = new TopicEntity(_tmpExternalId,_tmpTitle,_tmpDescription,_tmpContentType,_tmpMetadata,_tmpCoverImage,_tmpIsLiked,_tmpLikeCount,_tmpIsFavorited,_tmpFavoriteCount,_tmpShareCount,_tmpCommentsCount,_tmpTopicOrder);
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          // Sets id last, so the row's primary key matches the stored one when the entity is
          // written back.
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps straight to a SQLite integer or text
    // value.
    return Collections.emptyList();
  }
}
