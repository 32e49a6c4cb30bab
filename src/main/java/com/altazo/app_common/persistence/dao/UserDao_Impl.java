/*
 * Stores and reads user rows in the UserEntity table and paging key rows in remote_user_keys,
 * implementing UserDao on top of a Room database. Each write uses an insertion adapter or a shared
 * delete statement set up once in the constructor. Each suspend method wraps its work in a
 * Callable that CoroutinesRoom.execute runs, suspending the caller until it completes. Each read
 * binds its arguments to a pooled RoomSQLiteQuery, maps cursor columns by name into entities, and
 * closes the cursor and releases the query in finally. One TypeResponseConverter is shared by
 * writes and reads to turn the audiences list into one text column and back.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.altazo.app_common.datamodel.user.UserEntity;
import com.altazo.app_common.paging.user.RemoteUserKeys;
import com.altazo.app_common.persistence.TypeResponseConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All statements and adapters are built once in the constructor and bound to the one database
 * passed in, and every public method reuses them rather than preparing its own insert or delete
 * SQL per call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that every adapter, statement and query in this class runs against; it also provides
  // the transaction calls used by the write methods.
  private final RoomDatabase __db;

  // Single-row insert adapter used only by insertUser; its OR ABORT conflict rule makes a
  // duplicate key fail instead of overwriting.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // List insert adapter used only by insertUserList; it has the same columns and binding as the
  // one above but uses OR REPLACE, so a conflicting row is overwritten.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity_1;

  // Deletes every UserEntity row; it is acquired and released around each clearUsers call.
  private final SharedSQLiteStatement __preparedStmtOfClearUsers;

  // Same pattern for remote_user_keys, used by clearRemoteUserKeys.
  private final SharedSQLiteStatement __preparedStmtOfClearRemoteUserKeys;

  // Writes paging key rows with OR REPLACE; used by insertRemoteUserKeys.
  private final EntityInsertionAdapter<RemoteUserKeys> __insertionAdapterOfRemoteUserKeys;

  // One converter instance shared by both user insert adapters and every read path, turning the
  // audiences List<Long> into a single text column and back.
  private final TypeResponseConverter __typeResponseConverter = new TypeResponseConverter();

  // Builds each adapter and shared statement against the given database; no SQL is executed here,
  // it only runs when a method acquires a statement.
  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Column list order defines the placeholder positions used by bind below, so adding or
        // moving a column means renumbering every bind index after it. The last placeholder passes
        // id through nullif, so an id of 0 is stored as NULL, while any other value such as 7 is
        // stored unchanged. OR ABORT makes a key conflict throw and leaves the existing row as it
        // was.
        return "INSERT OR ABORT INTO `UserEntity` (`userId`,`use_firstName`,`use_lastName`,`use_handle`,`use_handleId`,`use_isVerified`,`use_bio`,`use_photoId`,`use_photoUrl`,`use_audiences`,`use_appBlob`,`use_contactEmail`,`use_contactPhoneNumber`,`use_latitude`,`use_longitude`,`use_location_display`,`use_isAdmin`,`use_account_type`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Fills the 19 placeholders from one entity; Room calls this once per entity before
      // executing the insert.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserEntity entity) {
        // userId, handleId and photoId are primitive longs read straight from the entity, so they
        // have no null branch.
        statement.bindLong(1, entity.getUserId());
        // Nullable text fields take the NULL branch, so the column stores SQL NULL rather than any
        // string.
        if (entity.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLastName());
        }
        if (entity.getHandle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHandle());
        }
        statement.bindLong(5, entity.getHandleId());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // readers turn any non-zero value back into true.
        final int _tmp = entity.isVerified() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (entity.getBio() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBio());
        }
        statement.bindLong(8, entity.getPhotoId());
        if (entity.getPhotoUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPhotoUrl());
        }
        // Audiences are serialized by the shared converter first. Whatever string it returns is
        // stored, and a null result stores SQL NULL.
        final String _tmp_1 = __typeResponseConverter.longListToString(entity.getAudiences());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        if (entity.getAppBlob() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAppBlob());
        }
        if (entity.getContactEmail() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getContactEmail());
        }
        if (entity.getContactPhoneNumber() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getContactPhoneNumber());
        }
        // Latitude and longitude are boxed Doubles, so a missing coordinate stays NULL instead of
        // becoming 0.0.
        if (entity.getLatitude() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getLongitude());
        }
        if (entity.getLocationDisplay() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getLocationDisplay());
        }
        // Same 1/0 encoding as the verified flag.
        final int _tmp_2 = entity.isAdmin() ? 1 : 0;
        statement.bindLong(17, _tmp_2);
        if (entity.getAccountType() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getAccountType());
        }
        // Bound last to position 19, the nullif placeholder, so a 0 here becomes NULL in the row.
        statement.bindLong(19, entity.getId());
      }
    };
    // Second user adapter; single and list inserts differ only in the conflict rule in its SQL.
    this.__insertionAdapterOfUserEntity_1 = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same column list and nullif handling as the OR ABORT adapter. OR REPLACE deletes a row
        // that clashes on a unique or primary key and inserts the new one, so re-inserting a list
        // refreshes users already stored.
        return "INSERT OR REPLACE INTO `UserEntity` (`userId`,`use_firstName`,`use_lastName`,`use_handle`,`use_handleId`,`use_isVerified`,`use_bio`,`use_photoId`,`use_photoUrl`,`use_audiences`,`use_appBlob`,`use_contactEmail`,`use_contactPhoneNumber`,`use_latitude`,`use_longitude`,`use_location_display`,`use_isAdmin`,`use_account_type`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Binding matches the other user adapter position for position. A column change has to be
      // made in both bind methods and both column lists, or the two inserts will write different
      // data.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserEntity entity) {
        statement.bindLong(1, entity.getUserId());
        if (entity.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLastName());
        }
        if (entity.getHandle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHandle());
        }
        statement.bindLong(5, entity.getHandleId());
        final int _tmp = entity.isVerified() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (entity.getBio() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBio());
        }
        statement.bindLong(8, entity.getPhotoId());
        if (entity.getPhotoUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPhotoUrl());
        }
        final String _tmp_1 = __typeResponseConverter.longListToString(entity.getAudiences());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        if (entity.getAppBlob() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAppBlob());
        }
        if (entity.getContactEmail() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getContactEmail());
        }
        if (entity.getContactPhoneNumber() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getContactPhoneNumber());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getLongitude());
        }
        if (entity.getLocationDisplay() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getLocationDisplay());
        }
        final int _tmp_2 = entity.isAdmin() ? 1 : 0;
        statement.bindLong(17, _tmp_2);
        if (entity.getAccountType() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getAccountType());
        }
        statement.bindLong(19, entity.getId());
      }
    };
    // No WHERE clause, so one statement removes all users.
    this.__preparedStmtOfClearUsers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM UserEntity";
        return _query;
      }
    };
    // Likewise clears every stored paging key row.
    this.__preparedStmtOfClearRemoteUserKeys = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM remote_user_keys";
        return _query;
      }
    };
    // Key rows have three columns, bound in the order listed in the SQL below.
    this.__insertionAdapterOfRemoteUserKeys = new EntityInsertionAdapter<RemoteUserKeys>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE overwrites any existing row that conflicts on a key, so saving keys for a
        // user already present replaces them.
        return "INSERT OR REPLACE INTO `remote_user_keys` (`userId`,`prevKey`,`nextKey`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteUserKeys entity) {
        // prevKey and nextKey are nullable boxed numbers. Each is bound as a long when present and
        // as NULL otherwise, and remoteKeysUserId reads them back as Integer.
        statement.bindLong(1, entity.getUserId());
        if (entity.getPrevKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getPrevKey());
        }
        if (entity.getNextKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getNextKey());
        }
      }
    };
  }

  // Runs the insert through CoroutinesRoom.execute with the in-transaction flag set to true,
  // suspending the caller until it finishes.
  @Override
  public Object insertUser(final UserEntity user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns normally. If the insert
        // throws, for example on an OR ABORT key conflict, endTransaction in finally rolls back
        // and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Uses the OR REPLACE adapter, so users in the list that already exist are overwritten rather
  // than causing a failure.
  @Override
  public Object insertUserList(final List<UserEntity> userList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities go into one transaction, so either every row in the list is written or,
          // if any insert throws, none is. An empty list inserts nothing and commits an empty
          // transaction.
          __insertionAdapterOfUserEntity_1.insert(userList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the user whose userId matches, or null when no row does.
  @Override
  public Object loadUser(final long userId, final Continuation<? super UserEntity> $completion) {
    // Uses one placeholder, so userId is bound as a value rather than written into the SQL text.
    final String _sql = "SELECT * FROM UserEntity WHERE userId = ?";
    // The pooled query is acquired and bound before execute and released in the Callable's finally
    // block, after its cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False means this read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      @Nullable
      public UserEntity call() throws Exception {
        // Runs the bound query and returns a cursor over all matching rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name once, before any row is read, so the table's
          // physical column order does not matter. A missing column makes getColumnIndexOrThrow
          // throw instead of reading the wrong field.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "use_firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "use_lastName");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "use_handle");
          final int _cursorIndexOfHandleId = CursorUtil.getColumnIndexOrThrow(_cursor, "use_handleId");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "use_isVerified");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_bio");
          final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "use_photoId");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "use_photoUrl");
          final int _cursorIndexOfAudiences = CursorUtil.getColumnIndexOrThrow(_cursor, "use_audiences");
          final int _cursorIndexOfAppBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "use_appBlob");
          final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "use_contactEmail");
          final int _cursorIndexOfContactPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "use_contactPhoneNumber");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "use_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "use_longitude");
          final int _cursorIndexOfLocationDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "use_location_display");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "use_isAdmin");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "use_account_type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final UserEntity _result;
          // Only the first row is mapped. If several rows share the userId the rest are ignored,
          // and an empty cursor yields null.
          if (_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpHandle;
            if (_cursor.isNull(_cursorIndexOfHandle)) {
              _tmpHandle = null;
            } else {
              _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
            }
            final long _tmpHandleId;
            _tmpHandleId = _cursor.getLong(_cursorIndexOfHandleId);
            final boolean _tmpIsVerified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
            // Any non-zero stored value counts as true, so 1 and 2 both read as true and only 0
            // reads as false.
            _tmpIsVerified = _tmp != 0;
            final String _tmpBio;
            if (_cursor.isNull(_cursorIndexOfBio)) {
              _tmpBio = null;
            } else {
              _tmpBio = _cursor.getString(_cursorIndexOfBio);
            }
            final long _tmpPhotoId;
            _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
            final String _tmpPhotoUrl;
            if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null;
            } else {
              _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            }
            final List<Long> _tmpAudiences;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAudiences)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAudiences);
            }
            // A NULL column reaches the converter as null, and the list it returns is passed on as
            // is.
            _tmpAudiences = __typeResponseConverter.stringToLongList(_tmp_1);
            final String _tmpAppBlob;
            if (_cursor.isNull(_cursorIndexOfAppBlob)) {
              _tmpAppBlob = null;
            } else {
              _tmpAppBlob = _cursor.getString(_cursorIndexOfAppBlob);
            }
            final String _tmpContactEmail;
            if (_cursor.isNull(_cursorIndexOfContactEmail)) {
              _tmpContactEmail = null;
            } else {
              _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
            }
            final String _tmpContactPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfContactPhoneNumber)) {
              _tmpContactPhoneNumber = null;
            } else {
              _tmpContactPhoneNumber = _cursor.getString(_cursorIndexOfContactPhoneNumber);
            }
            // Read into a boxed Double so a NULL column becomes null instead of 0.0.
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpLocationDisplay;
            if (_cursor.isNull(_cursorIndexOfLocationDisplay)) {
              _tmpLocationDisplay = null;
            } else {
              _tmpLocationDisplay = _cursor.getString(_cursorIndexOfLocationDisplay);
            }
            final boolean _tmpIsAdmin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdmin);
            _tmpIsAdmin = _tmp_2 != 0;
            final String _tmpAccountType;
            if (_cursor.isNull(_cursorIndexOfAccountType)) {
              _tmpAccountType = null;
            } else {
              _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
            }
            // The constructor takes every column except id, which is applied afterwards through
            // setId.
            _result = new UserEntity(_tmpUserId,_tmpFirstName,_tmpLastName,_tmpHandle,_tmpHandleId,_tmpIsVerified,_tmpBio,_tmpPhotoId,_tmpPhotoUrl,_tmpAudiences,_tmpAppBlob,_tmpContactEmail,_tmpContactPhoneNumber,_tmpLatitude,_tmpLongitude,_tmpLocationDisplay,_tmpIsAdmin,_tmpAccountType);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even if mapping throws. The released query
          // goes back to Room's pool and must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up every user whose userId is in the given list and returns them all in one list.
  @Override
  public Object loadUserList(final List<Long> userIds, final Continuation<? super List<UserEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL text is built per call because the number of placeholders depends on the list size.
    _stringBuilder.append("SELECT * FROM UserEntity WHERE userId IN (");
    final int _inputSize = userIds.size();
    // Adds one comma-separated placeholder per id. Three ids give "IN (?,?,?)", and an empty list
    // gives "IN ()", which SQLite accepts and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count has to equal the placeholder count, and both come from the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in list order.
    for (Long _item : userIds) {
      // A null id binds NULL, which never equals any userId, so it matches nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Same cancellation and non-transactional read setup as loadUser.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserEntity>>() {
      @Override
      @Nullable
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "use_firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "use_lastName");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "use_handle");
          final int _cursorIndexOfHandleId = CursorUtil.getColumnIndexOrThrow(_cursor, "use_handleId");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "use_isVerified");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_bio");
          final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "use_photoId");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "use_photoUrl");
          final int _cursorIndexOfAudiences = CursorUtil.getColumnIndexOrThrow(_cursor, "use_audiences");
          final int _cursorIndexOfAppBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "use_appBlob");
          final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "use_contactEmail");
          final int _cursorIndexOfContactPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "use_contactPhoneNumber");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "use_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "use_longitude");
          final int _cursorIndexOfLocationDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "use_location_display");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "use_isAdmin");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "use_account_type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is sized to the row count up front. There is no ORDER BY, so rows come back
          // in the order SQLite returns them, not the order of the input ids, and an id repeated
          // in the input still yields its row only once.
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          // Calling moveToNext from the starting position visits every row, including the first.
          // An empty cursor leaves the list empty rather than null.
          while (_cursor.moveToNext()) {
            final UserEntity _item;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpHandle;
            if (_cursor.isNull(_cursorIndexOfHandle)) {
              _tmpHandle = null;
            } else {
              _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
            }
            final long _tmpHandleId;
            _tmpHandleId = _cursor.getLong(_cursorIndexOfHandleId);
            final boolean _tmpIsVerified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp != 0;
            final String _tmpBio;
            if (_cursor.isNull(_cursorIndexOfBio)) {
              _tmpBio = null;
            } else {
              _tmpBio = _cursor.getString(_cursorIndexOfBio);
            }
            final long _tmpPhotoId;
            _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
            final String _tmpPhotoUrl;
            if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null;
            } else {
              _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            }
            final List<Long> _tmpAudiences;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAudiences)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAudiences);
            }
            _tmpAudiences = __typeResponseConverter.stringToLongList(_tmp_1);
            final String _tmpAppBlob;
            if (_cursor.isNull(_cursorIndexOfAppBlob)) {
              _tmpAppBlob = null;
            } else {
              _tmpAppBlob = _cursor.getString(_cursorIndexOfAppBlob);
            }
            final String _tmpContactEmail;
            if (_cursor.isNull(_cursorIndexOfContactEmail)) {
              _tmpContactEmail = null;
            } else {
              _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
            }
            final String _tmpContactPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfContactPhoneNumber)) {
              _tmpContactPhoneNumber = null;
            } else {
              _tmpContactPhoneNumber = _cursor.getString(_cursorIndexOfContactPhoneNumber);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpLocationDisplay;
            if (_cursor.isNull(_cursorIndexOfLocationDisplay)) {
              _tmpLocationDisplay = null;
            } else {
              _tmpLocationDisplay = _cursor.getString(_cursorIndexOfLocationDisplay);
            }
            final boolean _tmpIsAdmin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdmin);
            _tmpIsAdmin = _tmp_2 != 0;
            final String _tmpAccountType;
            if (_cursor.isNull(_cursorIndexOfAccountType)) {
              _tmpAccountType = null;
            } else {
              _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
            }
            _item = new UserEntity(_tmpUserId,_tmpFirstName,_tmpLastName,_tmpHandle,_tmpHandleId,_tmpIsVerified,_tmpBio,_tmpPhotoId,_tmpPhotoUrl,_tmpAudiences,_tmpAppBlob,_tmpContactEmail,_tmpContactPhoneNumber,_tmpLatitude,_tmpLongitude,_tmpLocationDisplay,_tmpIsAdmin,_tmpAccountType);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            // Each mapped row is appended in cursor order.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes every user row inside a write transaction.
  @Override
  public Object clearUsers(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUsers.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, but this method does not use
          // it.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearUsers.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same acquire, transaction and release sequence as clearUsers, applied to the paging key table.
  @Override
  public Object clearRemoteUserKeys(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemoteUserKeys.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearRemoteUserKeys.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the paging key row for the given userId, or null when none is stored.
  @Override
  public Object remoteKeysUserId(final long userId, final Continuation<? super RemoteUserKeys> $completion) {
    final String _sql = "SELECT * FROM remote_user_keys WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemoteUserKeys>() {
      @Override
      @Nullable
      public RemoteUserKeys call() throws Exception {
        // Runs the bound lookup; the cursor is closed and the query released in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final RemoteUserKeys _result;
          // Only the first matching row is read, and an empty cursor yields null.
          if (_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            // Boxed Integers keep a NULL column as null instead of 0.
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
            _result = new RemoteUserKeys(_tmpUserId,_tmpPrevKey,_tmpNextKey);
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

  // Stores the list of key rows in one transaction with OR REPLACE rules, so either the whole list
  // is written or none of it.
  @Override
  public Object insertRemoteUserKeys(final List<RemoteUserKeys> remoteKeys, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty list writes nothing but still commits.
          __insertionAdapterOfRemoteUserKeys.insert(remoteKeys);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Not a suspend method: it only builds the paging source, and the query runs later as pages are
  // loaded.
  @Override
  public PagingSource<Integer, UserEntity> loadUserPagingSource() {
    // Descending userId gives a fixed row order, which the offset-based pages rely on to stay
    // consistent between loads.
    final String _sql = "SELECT * FROM UserEntity ORDER BY userId DESC";
    // No bound arguments here; the paging source supplies its own limit and offset for each page.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // LimitOffsetPagingSource adds LIMIT and OFFSET to this query for each page and watches the
    // "UserEntity" table. The inserts and clears in this class therefore invalidate it, which
    // leads to a fresh source being created.
    return new LimitOffsetPagingSource<UserEntity>(_statement, __db, "UserEntity") {
      @Override
      @NonNull
      protected List<UserEntity> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "use_firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(cursor, "use_lastName");
        final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(cursor, "use_handle");
        final int _cursorIndexOfHandleId = CursorUtil.getColumnIndexOrThrow(cursor, "use_handleId");
        final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(cursor, "use_isVerified");
        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(cursor, "use_bio");
        final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(cursor, "use_photoId");
        final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "use_photoUrl");
        final int _cursorIndexOfAudiences = CursorUtil.getColumnIndexOrThrow(cursor, "use_audiences");
        final int _cursorIndexOfAppBlob = CursorUtil.getColumnIndexOrThrow(cursor, "use_appBlob");
        final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(cursor, "use_contactEmail");
        final int _cursorIndexOfContactPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "use_contactPhoneNumber");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "use_latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "use_longitude");
        final int _cursorIndexOfLocationDisplay = CursorUtil.getColumnIndexOrThrow(cursor, "use_location_display");
        final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "use_isAdmin");
        final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(cursor, "use_account_type");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // Sized from the page's row count.
        final List<UserEntity> _result = new ArrayList<UserEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final UserEntity _item;
          final long _tmpUserId;
          _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
          final String _tmpFirstName;
          if (cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpLastName;
          if (cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = cursor.getString(_cursorIndexOfLastName);
          }
          final String _tmpHandle;
          if (cursor.isNull(_cursorIndexOfHandle)) {
            _tmpHandle = null;
          } else {
            _tmpHandle = cursor.getString(_cursorIndexOfHandle);
          }
          final long _tmpHandleId;
          _tmpHandleId = cursor.getLong(_cursorIndexOfHandleId);
          final boolean _tmpIsVerified;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsVerified);
          _tmpIsVerified = _tmp != 0;
          final String _tmpBio;
          if (cursor.isNull(_cursorIndexOfBio)) {
            _tmpBio = null;
          } else {
            _tmpBio = cursor.getString(_cursorIndexOfBio);
          }
          final long _tmpPhotoId;
          _tmpPhotoId = cursor.getLong(_cursorIndexOfPhotoId);
          final String _tmpPhotoUrl;
          if (cursor.isNull(_cursorIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null;
          } else {
            _tmpPhotoUrl = cursor.getString(_cursorIndexOfPhotoUrl);
          }
          final List<Long> _tmpAudiences;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfAudiences)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfAudiences);
          }
          _tmpAudiences = __typeResponseConverter.stringToLongList(_tmp_1);
          final String _tmpAppBlob;
          if (cursor.isNull(_cursorIndexOfAppBlob)) {
            _tmpAppBlob = null;
          } else {
            _tmpAppBlob = cursor.getString(_cursorIndexOfAppBlob);
          }
          final String _tmpContactEmail;
          if (cursor.isNull(_cursorIndexOfContactEmail)) {
            _tmpContactEmail = null;
          } else {
            _tmpContactEmail = cursor.getString(_cursorIndexOfContactEmail);
          }
          final String _tmpContactPhoneNumber;
          if (cursor.isNull(_cursorIndexOfContactPhoneNumber)) {
            _tmpContactPhoneNumber = null;
          } else {
            _tmpContactPhoneNumber = cursor.getString(_cursorIndexOfContactPhoneNumber);
          }
          final Double _tmpLatitude;
          if (cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
          }
          final String _tmpLocationDisplay;
          if (cursor.isNull(_cursorIndexOfLocationDisplay)) {
            _tmpLocationDisplay = null;
          } else {
            _tmpLocationDisplay = cursor.getString(_cursorIndexOfLocationDisplay);
          }
          final boolean _tmpIsAdmin;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsAdmin);
          _tmpIsAdmin = _tmp_2 != 0;
          final String _tmpAccountType;
          if (cursor.isNull(_cursorIndexOfAccountType)) {
            _tmpAccountType = null;
          } else {
            _tmpAccountType = cursor.getString(_cursorIndexOfAccountType);
          }
          _item = new UserEntity(_tmpUserId,_tmpFirstName,_tmpLastName,_tmpHandle,_tmpHandleId,_tmpIsVerified,_tmpBio,_tmpPhotoId,_tmpPhotoUrl,_tmpAudiences,_tmpAppBlob,_tmpContactEmail,_tmpContactPhoneNumber,_tmpLatitude,_tmpLongitude,_tmpLocationDisplay,_tmpIsAdmin,_tmpAccountType);
          final long _tmpId;
          // id is read last and set after construction, as in loadUser.
          _tmpId = cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Lists converter classes that the database would have to supply. The list is empty because the
  // TypeResponseConverter field is constructed inside this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
