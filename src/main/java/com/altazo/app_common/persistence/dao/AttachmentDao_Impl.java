/*
 * Stores and reads attachment rows of the `AttachmentEntity` table in a Room database. Each public
 * operation takes a Kotlin `Continuation` and hands a `Callable` to `CoroutinesRoom.execute`, so
 * callers suspend while the work runs. Writes use one insertion adapter, whose `bind` maps entity
 * getters onto 24 positional parameters, and two shared delete statements that are acquired, run
 * inside a transaction and released. Reads bind their key into a pooled `RoomSQLiteQuery`, turn
 * each cursor row back into an entity through the constructor plus `setId`, and close the cursor
 * and release the query in `finally`. The comment id list is the one field passed through
 * `TypeResponseConverter` in both directions, so `longListToString` and `stringToLongList` must
 * agree on one text format.
 */
package com.altazo.app_common.persistence.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.altazo.app_common.datamodel.chat.AttachmentEntity;
import com.altazo.app_common.persistence.TypeResponseConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements `AttachmentDao` on top of one `RoomDatabase`; every write runs in its own transaction
 * and every read runs outside one.
 */
public final class AttachmentDao_Impl implements AttachmentDao {
  /**
   * The database that every statement, adapter and transaction in this class is tied to; it is set
   * once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert SQL once and binds one entity per execution; it is shared by the single
   * and list insert methods.
   */
  private final EntityInsertionAdapter<AttachmentEntity> __insertionAdapterOfAttachmentEntity;

  /**
   * The converter instance used both when binding the comment id list for writing and when
   * rebuilding that list from a cursor.
   */
  private final TypeResponseConverter __typeResponseConverter = new TypeResponseConverter();

  /**
   * Reusable statement that empties the whole table; each use must pair `acquire` with `release`.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAllAttachments;

  /**
   * Reusable statement that deletes by `attachmentId`; its one placeholder is rebound on every
   * acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAttachment;

  /**
   * Builds the adapter and the two shared statements against the given database; their SQL is only
   * compiled when first used.
   */
  public AttachmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttachmentEntity = new EntityInsertionAdapter<AttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing unique or primary key replaces the
        // old row instead of failing. The last value goes through `nullif(?, 0)`: an entity whose
        // id is 0 is written with a NULL id, while an id of 7 is written as 7.
        return "INSERT OR REPLACE INTO `AttachmentEntity` (`attachmentId`,`att_parentId`,`att_parentType`,`att_ownerId`,`att_fullUrl`,`att_coverUrl`,`att_thumbnailUrl`,`att_griplyUrl`,`att_width`,`att_height`,`att_commentIds`,`att_commentCount`,`att_attachedUrl`,`att_attachedMediaType`,`att_attachedHeight`,`att_attachedWidth`,`att_caption`,`att_fileName`,`att_flagCount`,`att_createdDate`,`att_updatedDate`,`att_isLiked`,`att_likeCount`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentEntity value) {
        stmt.bindLong(1, value.getAttachmentId());
        stmt.bindLong(2, value.getParentId());
        // Each nullable text field gets an explicit `bindNull` branch instead of passing null to
        // `bindString`; the same pattern repeats for every string column below.
        if (value.getParentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentType());
        }
        stmt.bindLong(4, value.getOwnerId());
        if (value.getFullUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFullUrl());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoverUrl());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbnailUrl());
        }
        if (value.getGriplyUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGriplyUrl());
        }
        // Numeric fields are bound straight through `bindLong` with no null branch.
        stmt.bindLong(9, value.getWidth());
        stmt.bindLong(10, value.getHeight());
        // The comment id list is stored as one text column; when the converter returns null, the
        // column is NULL.
        final String _tmp = __typeResponseConverter.longListToString(value.getCommentIds());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        stmt.bindLong(12, value.getCommentCount());
        if (value.getAttachedUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAttachedUrl());
        }
        if (value.getAttachedMediaType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAttachedMediaType());
        }
        stmt.bindLong(15, value.getAttachedHeight());
        stmt.bindLong(16, value.getAttachedWidth());
        if (value.getCaption() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCaption());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFileName());
        }
        stmt.bindLong(19, value.getFlagCount());
        stmt.bindLong(20, value.getCreatedDate());
        stmt.bindLong(21, value.getUpdatedDate());
        // The boolean is stored as 1 or 0. The load methods treat any nonzero value as true.
        final int _tmp_1 = value.isLiked() ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        stmt.bindLong(23, value.getLikeCount());
        // The raw id is bound here, and the SQL's `nullif` then turns a 0 into NULL.
        stmt.bindLong(24, value.getId());
      }
    };
    // Deletes every row, whatever its parent or owner.
    this.__preparedStmtOfClearAllAttachments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AttachmentEntity";
        return _query;
      }
    };
    // Deletes only the rows whose `attachmentId` matches the bound value.
    this.__preparedStmtOfClearAttachment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AttachmentEntity WHERE attachmentId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAttachment(final AttachmentEntity attachment,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction commits only if `setTransactionSuccessful` runs before `endTransaction`.
        // If `insert` throws, `finally` still ends the transaction, and the insert is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAttachmentEntity.insert(attachment);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAttachments(final List<AttachmentEntity> attachments,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is bound and executed in turn through the same compiled adapter
          // statement.
          __insertionAdapterOfAttachmentEntity.insert(attachments);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearAllAttachments(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in `finally`, so it
        // goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllAttachments.acquire();
        __db.beginTransaction();
        try {
          // The row count returned here is discarded; an already empty table is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAllAttachments.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clearAttachment(final long attachmentId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAttachment.acquire();
        // The shared statement has exactly one placeholder, at index 1.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, attachmentId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after `endTransaction`, so the statement stays held for the whole life
          // of the transaction.
          __preparedStmtOfClearAttachment.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object loadAttachment(final long attachmentId,
      Continuation<? super AttachmentEntity> continuation) {
    // The query is taken from Room's pool and bound before the callable is created; the callable
    // releases it, so each query object serves one execution only.
    final String _sql = "SELECT * FROM AttachmentEntity WHERE attachmentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, attachmentId);
    // A cancellation signal is created for this call and passed to `CoroutinesRoom.execute`
    // together with the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` means the read runs without an explicit transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AttachmentEntity>() {
      @Override
      public AttachmentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, not by position, and each lookup throws if the column
          // is absent. Renaming a column in the entity therefore fails at this point rather than
          // reading the wrong data.
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_parentId");
          final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "att_parentType");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_ownerId");
          final int _cursorIndexOfFullUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "att_fullUrl");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "att_coverUrl");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "att_thumbnailUrl");
          final int _cursorIndexOfGriplyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "att_griplyUrl");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "att_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "att_height");
          final int _cursorIndexOfCommentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "att_commentIds");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "att_commentCount");
          final int _cursorIndexOfAttachedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "att_attachedUrl");
          final int _cursorIndexOfAttachedMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "att_attachedMediaType");
          final int _cursorIndexOfAttachedHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "att_attachedHeight");
          final int _cursorIndexOfAttachedWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "att_attachedWidth");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "att_caption");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "att_fileName");
          final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "att_flagCount");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "att_createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "att_updatedDate");
          final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "att_isLiked");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "att_likeCount");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final AttachmentEntity _result;
          // Only the first row of the cursor is mapped; if the cursor is empty, the result stays
          // null.
          if (_cursor.moveToFirst()) {
            final long _tmpAttachmentId;
            _tmpAttachmentId = _cursor.getLong(_cursorIndexOfAttachmentId);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpParentType;
            // For nullable text columns, `isNull` is checked before `getString`, so a stored NULL
            // comes back as a Java null.
            if (_cursor.isNull(_cursorIndexOfParentType)) {
              _tmpParentType = null;
            } else {
              _tmpParentType = _cursor.getString(_cursorIndexOfParentType);
            }
            final long _tmpOwnerId;
            _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
            final String _tmpFullUrl;
            if (_cursor.isNull(_cursorIndexOfFullUrl)) {
              _tmpFullUrl = null;
            } else {
              _tmpFullUrl = _cursor.getString(_cursorIndexOfFullUrl);
            }
            final String _tmpCoverUrl;
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmpCoverUrl = null;
            } else {
              _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpGriplyUrl;
            if (_cursor.isNull(_cursorIndexOfGriplyUrl)) {
              _tmpGriplyUrl = null;
            } else {
              _tmpGriplyUrl = _cursor.getString(_cursorIndexOfGriplyUrl);
            }
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final String _tmp;
            // The stored comment id text is read first (null stays null) and then passed to the
            // converter, which rebuilds the list.
            if (_cursor.isNull(_cursorIndexOfCommentIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCommentIds);
            }
            final List<Long> _tmpCommentIds;
            // Whatever the converter returns for this text, including for null, becomes the
            // entity's comment id list.
            _tmpCommentIds = __typeResponseConverter.stringToLongList(_tmp);
            final int _tmpCommentCount;
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            final String _tmpAttachedUrl;
            if (_cursor.isNull(_cursorIndexOfAttachedUrl)) {
              _tmpAttachedUrl = null;
            } else {
              _tmpAttachedUrl = _cursor.getString(_cursorIndexOfAttachedUrl);
            }
            final String _tmpAttachedMediaType;
            if (_cursor.isNull(_cursorIndexOfAttachedMediaType)) {
              _tmpAttachedMediaType = null;
            } else {
              _tmpAttachedMediaType = _cursor.getString(_cursorIndexOfAttachedMediaType);
            }
            final int _tmpAttachedHeight;
            _tmpAttachedHeight = _cursor.getInt(_cursorIndexOfAttachedHeight);
            final int _tmpAttachedWidth;
            _tmpAttachedWidth = _cursor.getInt(_cursorIndexOfAttachedWidth);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final long _tmpFlagCount;
            _tmpFlagCount = _cursor.getLong(_cursorIndexOfFlagCount);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final long _tmpUpdatedDate;
            _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            final boolean _tmpIsLiked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
            // Any nonzero stored value means liked. For example, 1 gives true and 0 gives false.
            _tmpIsLiked = _tmp_1 != 0;
            final long _tmpLikeCount;
            _tmpLikeCount = _cursor.getLong(_cursorIndexOfLikeCount);
            // The constructor takes every column except `id`, in the table's column order. The
            // `id` value is applied afterwards through `setId`.
            _result = new AttachmentEntity(_tmpAttachmentId,_tmpParentId,_tmpParentType,_tmpOwnerId,_tmpFullUrl,_tmpCoverUrl,_tmpThumbnailUrl,_tmpGriplyUrl,_tmpWidth,_tmpHeight,_tmpCommentIds,_tmpCommentCount,_tmpAttachedUrl,_tmpAttachedMediaType,_tmpAttachedHeight,_tmpAttachedWidth,_tmpCaption,_tmpFileName,_tmpFlagCount,_tmpCreatedDate,_tmpUpdatedDate,_tmpIsLiked,_tmpLikeCount);
            // Copies the stored `id` onto the entity. This is the same column the insert may have
            // written as NULL through `nullif`.
            _result.setId(_cursor.getLong(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query both happen in `finally`, so neither leaks
          // when mapping throws, for example on a missing column.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object loadAttachments(final long parentId,
      Continuation<? super List<AttachmentEntity>> continuation) {
    // The SQL has no ORDER BY, so list order is whatever order SQLite returns the rows in.
    final String _sql = "SELECT * FROM AttachmentEntity WHERE att_parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    // As in `loadAttachment`, a cancellation signal is created here and passed to
    // `CoroutinesRoom.execute` with the read callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AttachmentEntity>>() {
      @Override
      public List<AttachmentEntity> call() throws Exception {
        // The cursor is opened only when the callable runs, and it is closed in this method's
        // `finally`.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_parentId");
          final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "att_parentType");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "att_ownerId");
          final int _cursorIndexOfFullUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "att_fullUrl");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "att_coverUrl");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "att_thumbnailUrl");
          final int _cursorIndexOfGriplyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "att_griplyUrl");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "att_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "att_height");
          final int _cursorIndexOfCommentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "att_commentIds");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "att_commentCount");
          final int _cursorIndexOfAttachedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "att_attachedUrl");
          final int _cursorIndexOfAttachedMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "att_attachedMediaType");
          final int _cursorIndexOfAttachedHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "att_attachedHeight");
          final int _cursorIndexOfAttachedWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "att_attachedWidth");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "att_caption");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "att_fileName");
          final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "att_flagCount");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "att_createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "att_updatedDate");
          final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "att_isLiked");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "att_likeCount");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is presized to the cursor's row count. Zero rows give an empty list that the
          // loop never touches.
          final List<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
          // The cursor starts before the first row, so `moveToNext` visits each row exactly once,
          // including the first.
          while (_cursor.moveToNext()) {
            final AttachmentEntity _item;
            final long _tmpAttachmentId;
            _tmpAttachmentId = _cursor.getLong(_cursorIndexOfAttachmentId);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpParentType;
            if (_cursor.isNull(_cursorIndexOfParentType)) {
              _tmpParentType = null;
            } else {
              _tmpParentType = _cursor.getString(_cursorIndexOfParentType);
            }
            final long _tmpOwnerId;
            _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
            final String _tmpFullUrl;
            if (_cursor.isNull(_cursorIndexOfFullUrl)) {
              _tmpFullUrl = null;
            } else {
              _tmpFullUrl = _cursor.getString(_cursorIndexOfFullUrl);
            }
            final String _tmpCoverUrl;
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmpCoverUrl = null;
            } else {
              _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpGriplyUrl;
            if (_cursor.isNull(_cursorIndexOfGriplyUrl)) {
              _tmpGriplyUrl = null;
            } else {
              _tmpGriplyUrl = _cursor.getString(_cursorIndexOfGriplyUrl);
            }
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCommentIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCommentIds);
            }
            final List<Long> _tmpCommentIds;
            // Each row gets its own comment id list from the converter.
            _tmpCommentIds = __typeResponseConverter.stringToLongList(_tmp);
            final int _tmpCommentCount;
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            final String _tmpAttachedUrl;
            if (_cursor.isNull(_cursorIndexOfAttachedUrl)) {
              _tmpAttachedUrl = null;
            } else {
              _tmpAttachedUrl = _cursor.getString(_cursorIndexOfAttachedUrl);
            }
            final String _tmpAttachedMediaType;
            if (_cursor.isNull(_cursorIndexOfAttachedMediaType)) {
              _tmpAttachedMediaType = null;
            } else {
              _tmpAttachedMediaType = _cursor.getString(_cursorIndexOfAttachedMediaType);
            }
            final int _tmpAttachedHeight;
            _tmpAttachedHeight = _cursor.getInt(_cursorIndexOfAttachedHeight);
            final int _tmpAttachedWidth;
            _tmpAttachedWidth = _cursor.getInt(_cursorIndexOfAttachedWidth);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final long _tmpFlagCount;
            _tmpFlagCount = _cursor.getLong(_cursorIndexOfFlagCount);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final long _tmpUpdatedDate;
            _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            final boolean _tmpIsLiked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
            // The stored integer becomes the boolean: nonzero gives true and 0 gives false.
            _tmpIsLiked = _tmp_1 != 0;
            final long _tmpLikeCount;
            _tmpLikeCount = _cursor.getLong(_cursorIndexOfLikeCount);
            // Every row is built with the same column mapping and the same constructor argument
            // order as in `loadAttachment`.
            _item = new AttachmentEntity(_tmpAttachmentId,_tmpParentId,_tmpParentType,_tmpOwnerId,_tmpFullUrl,_tmpCoverUrl,_tmpThumbnailUrl,_tmpGriplyUrl,_tmpWidth,_tmpHeight,_tmpCommentIds,_tmpCommentCount,_tmpAttachedUrl,_tmpAttachedMediaType,_tmpAttachedHeight,_tmpAttachedWidth,_tmpCaption,_tmpFileName,_tmpFlagCount,_tmpCreatedDate,_tmpUpdatedDate,_tmpIsLiked,_tmpLikeCount);
            // As in the single load, `id` is not a constructor argument and is set afterwards.
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released after the cursor closes, and it must not be bound or run
          // again afterwards.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list, so no converter instance has to be supplied from outside. The one
   * converter this class uses is created in its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
