/*
 * Implements ChatDao on a RoomDatabase to store, clear and page chats and messages. Each
 * single-table insert binds fields into an INSERT OR REPLACE statement held by an insertion
 * adapter and runs in its own transaction. Each clear reuses a cached DELETE around a transaction.
 * The composite inserts run the inherited Kotlin bodies inside withTransaction, so their insert
 * calls nest into one commit. The paging sources read a page of chats or messages, gather the ids
 * their relations need, fetch owners, latest messages, members or attachments with one IN query
 * per relation, and assemble joiners from the resulting maps.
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
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.altazo.app_common.datamodel.chat.AttachmentEntity;
import com.altazo.app_common.datamodel.chat.Chat;
import com.altazo.app_common.datamodel.chat.ChatConnectionCrossRef;
import com.altazo.app_common.datamodel.chat.ChatEntity;
import com.altazo.app_common.datamodel.chat.ChatJoiner;
import com.altazo.app_common.datamodel.chat.Message;
import com.altazo.app_common.datamodel.chat.MessageAttachmentCrossRef;
import com.altazo.app_common.datamodel.chat.MessageEntity;
import com.altazo.app_common.datamodel.chat.MessageJoiner;
import com.altazo.app_common.datamodel.connections.ConnectionEntity;
import com.altazo.app_common.datamodel.user.UserEntity;
import com.altazo.app_common.paging.chat.RemoteChatKeys;
import com.altazo.app_common.paging.message.RemoteMessageKeys;
import com.altazo.app_common.persistence.TypeResponseConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl extends ChatDao {
  // The database that every adapter, shared statement, query and paging source in this class runs
  // against.
  private final RoomDatabase __db;

  // Each insertion adapter holds one INSERT OR REPLACE statement and the code that binds an entity
  // to it. All are built once in the constructor and reused by every insert call.
  private final EntityInsertionAdapter<ChatEntity> __insertionAdapterOfChatEntity;

  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  private final EntityInsertionAdapter<ConnectionEntity> __insertionAdapterOfConnectionEntity;

  // Member link rows are written by insertChatsWithExtraData and read back by the member join in
  // __fetchRelationshipConnectionEntityViaChatConnectionCrossRef.
  private final EntityInsertionAdapter<ChatConnectionCrossRef> __insertionAdapterOfChatConnectionCrossRef;

  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

  private final EntityInsertionAdapter<AttachmentEntity> __insertionAdapterOfAttachmentEntity;

  // Attachment link rows are written by insertMessagesWithExtraData and read back by the
  // attachment join in __fetchRelationshipAttachmentEntityViaMessageAttachmentCrossRef.
  private final EntityInsertionAdapter<MessageAttachmentCrossRef> __insertionAdapterOfMessageAttachmentCrossRef;

  // There is one key adapter per paged list. Their rows are read back by remoteKeysChatId and
  // remoteKeysMessageId.
  private final EntityInsertionAdapter<RemoteChatKeys> __insertionAdapterOfRemoteChatKeys;

  private final EntityInsertionAdapter<RemoteMessageKeys> __insertionAdapterOfRemoteMessageKeys;

  // Each shared statement compiles a fixed DELETE once. acquire hands out the cached statement, or
  // a new one if it is already in use, and release makes it available again.
  private final SharedSQLiteStatement __preparedStmtOfClearRemoteChatKeys;

  private final SharedSQLiteStatement __preparedStmtOfClearRemoteMessageKeys;

  private final SharedSQLiteStatement __preparedStmtOfClearChatConnectionCrossRefs;

  private final SharedSQLiteStatement __preparedStmtOfClearMessageAttachmentCrossRefs;

  private final SharedSQLiteStatement __preparedStmtOfClearChats;

  private final SharedSQLiteStatement __preparedStmtOfClearMessages;

  // This is the only shared DELETE with a parameter, and clearMessagesForParent binds the chat id
  // after each acquire.
  private final SharedSQLiteStatement __preparedStmtOfClearMessagesForParent;

  private final SharedSQLiteStatement __preparedStmtOfClearAllAttachments;

  // Converts the List<Long> columns (member ids, audiences, comment ids) to a string on write and
  // back to a list on read. It is created here rather than supplied by the database.
  private final TypeResponseConverter __typeResponseConverter = new TypeResponseConverter();

  public ChatDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatEntity = new EntityInsertionAdapter<ChatEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) on the last column turns an id of 0 into NULL so the table assigns the key,
        // while any other id is written as given. Example: a ChatEntity with id 0 gets a new key,
        // while one read back with id 42 and stored again writes id 42.
        return "INSERT OR REPLACE INTO `ChatEntity` (`chatId`,`cha_ownerId`,`cha_memberIds`,`cha_memberCount`,`cha_title`,`cha_chatType`,`cha_isValid`,`cha_isAdmin`,`cha_isMember`,`cha_linkedId`,`cha_linkedType`,`cha_coverPhotoFullUrl`,`cha_updatedDate`,`cha_createdDate`,`cha_latestMessageId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChatEntity entity) {
        // Bind positions follow the column order in createQuery, so adding or moving a column
        // means changing both together.
        statement.bindLong(1, entity.getChatId());
        statement.bindLong(2, entity.getOwnerId());
        // The member id list is stored as one converter string, and a null result is bound as SQL
        // NULL.
        final String _tmp = __typeResponseConverter.longListToString(entity.getMemberIds());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        statement.bindLong(4, entity.getMemberCount());
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getChatType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getChatType());
        }
        // Booleans are stored as 1 or 0, and the converters below read any non-zero value back as
        // true.
        final int _tmp_1 = entity.isValid() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.isAdmin() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final int _tmp_3 = entity.isMember() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        statement.bindLong(10, entity.getLinkedId());
        if (entity.getLinkedType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLinkedType());
        }
        if (entity.getCoverPhotoFullUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCoverPhotoFullUrl());
        }
        statement.bindLong(13, entity.getUpdatedDate());
        statement.bindLong(14, entity.getCreatedDate());
        statement.bindLong(15, entity.getLatestMessageId());
        statement.bindLong(16, entity.getId());
      }
    };
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserEntity` (`userId`,`use_firstName`,`use_lastName`,`use_handle`,`use_handleId`,`use_isVerified`,`use_bio`,`use_photoId`,`use_photoUrl`,`use_audiences`,`use_appBlob`,`use_contactEmail`,`use_contactPhoneNumber`,`use_latitude`,`use_longitude`,`use_location_display`,`use_isAdmin`,`use_account_type`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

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
        // Latitude and longitude are nullable Doubles, so a user without a location keeps NULL
        // rather than 0.0.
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
    this.__insertionAdapterOfConnectionEntity = new EntityInsertionAdapter<ConnectionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ConnectionEntity` (`connectionId`,`con_connectionAccountId`,`con_name`,`con_handle`,`con_photoUrl`,`con_isFollowing`,`con_isFollower`,`con_isBlocked`,`con_isAdmin`,`con_isPending`,`con_permissionableType`,`con_permissionableId`,`con_permissionAdd`,`con_permissionDelete`,`con_permissionRead`,`con_permissionWrite`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConnectionEntity entity) {
        statement.bindLong(1, entity.getConnectionId());
        statement.bindLong(2, entity.getConnectionAccountId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getHandle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHandle());
        }
        if (entity.getPhotoUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhotoUrl());
        }
        final int _tmp = entity.isFollowing() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isFollower() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.isBlocked() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final int _tmp_3 = entity.isAdmin() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        final int _tmp_4 = entity.isPending() ? 1 : 0;
        statement.bindLong(10, _tmp_4);
        if (entity.getPermissionableType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPermissionableType());
        }
        statement.bindLong(12, entity.getPermissionableId());
        final int _tmp_5 = entity.getPermissionAdd() ? 1 : 0;
        statement.bindLong(13, _tmp_5);
        final int _tmp_6 = entity.getPermissionDelete() ? 1 : 0;
        statement.bindLong(14, _tmp_6);
        final int _tmp_7 = entity.getPermissionRead() ? 1 : 0;
        statement.bindLong(15, _tmp_7);
        final int _tmp_8 = entity.getPermissionWrite() ? 1 : 0;
        statement.bindLong(16, _tmp_8);
        statement.bindLong(17, entity.getId());
      }
    };
    this.__insertionAdapterOfChatConnectionCrossRef = new EntityInsertionAdapter<ChatConnectionCrossRef>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Each link stores the member's account id rather than the connection id, because the
        // member join matches ConnectionEntity on con_connectionAccountId.
        return "INSERT OR REPLACE INTO `chat_connection_cross_ref` (`chatId`,`con_connectionAccountId`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChatConnectionCrossRef entity) {
        statement.bindLong(1, entity.getChatId());
        statement.bindLong(2, entity.getConnectionAccountId());
      }
    };
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MessageEntity` (`messageId`,`mes_parentId`,`mes_parentType`,`mes_createdDate`,`mes_updatedDate`,`mes_ownerId`,`mes_comment`,`mes_isLiked`,`mes_likeCount`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MessageEntity entity) {
        statement.bindLong(1, entity.getMessageId());
        statement.bindLong(2, entity.getParentId());
        if (entity.getParentType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getParentType());
        }
        statement.bindLong(4, entity.getCreatedDate());
        statement.bindLong(5, entity.getUpdatedDate());
        statement.bindLong(6, entity.getOwnerId());
        if (entity.getComment() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getComment());
        }
        final int _tmp = entity.isLiked() ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.getLikeCount());
        statement.bindLong(10, entity.getId());
      }
    };
    this.__insertionAdapterOfAttachmentEntity = new EntityInsertionAdapter<AttachmentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This is the widest insert: 24 columns, with commentIds going through the converter at
        // position 11 and id through nullif at position 24.
        return "INSERT OR REPLACE INTO `AttachmentEntity` (`attachmentId`,`att_parentId`,`att_parentType`,`att_ownerId`,`att_fullUrl`,`att_coverUrl`,`att_thumbnailUrl`,`att_griplyUrl`,`att_width`,`att_height`,`att_commentIds`,`att_commentCount`,`att_attachedUrl`,`att_attachedMediaType`,`att_attachedHeight`,`att_attachedWidth`,`att_caption`,`att_fileName`,`att_flagCount`,`att_createdDate`,`att_updatedDate`,`att_isLiked`,`att_likeCount`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AttachmentEntity entity) {
        statement.bindLong(1, entity.getAttachmentId());
        statement.bindLong(2, entity.getParentId());
        if (entity.getParentType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getParentType());
        }
        statement.bindLong(4, entity.getOwnerId());
        if (entity.getFullUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFullUrl());
        }
        if (entity.getCoverUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCoverUrl());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getThumbnailUrl());
        }
        if (entity.getGriplyUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getGriplyUrl());
        }
        statement.bindLong(9, entity.getWidth());
        statement.bindLong(10, entity.getHeight());
        final String _tmp = __typeResponseConverter.longListToString(entity.getCommentIds());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp);
        }
        statement.bindLong(12, entity.getCommentCount());
        if (entity.getAttachedUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAttachedUrl());
        }
        if (entity.getAttachedMediaType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAttachedMediaType());
        }
        statement.bindLong(15, entity.getAttachedHeight());
        statement.bindLong(16, entity.getAttachedWidth());
        if (entity.getCaption() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getCaption());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getFileName());
        }
        statement.bindLong(19, entity.getFlagCount());
        statement.bindLong(20, entity.getCreatedDate());
        statement.bindLong(21, entity.getUpdatedDate());
        final int _tmp_1 = entity.isLiked() ? 1 : 0;
        statement.bindLong(22, _tmp_1);
        statement.bindLong(23, entity.getLikeCount());
        statement.bindLong(24, entity.getId());
      }
    };
    this.__insertionAdapterOfMessageAttachmentCrossRef = new EntityInsertionAdapter<MessageAttachmentCrossRef>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `message_attachment_cross_ref` (`messageId`,`attachmentId`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MessageAttachmentCrossRef entity) {
        statement.bindLong(1, entity.getMessageId());
        statement.bindLong(2, entity.getAttachmentId());
      }
    };
    this.__insertionAdapterOfRemoteChatKeys = new EntityInsertionAdapter<RemoteChatKeys>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `remote_chat_keys` (`chatId`,`prevKey`,`nextKey`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteChatKeys entity) {
        statement.bindLong(1, entity.getChatId());
        // Page keys are nullable, so a missing previous or next page is stored as NULL and read
        // back as null by remoteKeysChatId.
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
    this.__insertionAdapterOfRemoteMessageKeys = new EntityInsertionAdapter<RemoteMessageKeys>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `remote_message_keys` (`messageId`,`prevKey`,`nextKey`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteMessageKeys entity) {
        statement.bindLong(1, entity.getMessageId());
        // previousPage and nextPage are written to the prevKey and nextKey columns, the same
        // columns remoteKeysMessageId reads them from.
        if (entity.getPreviousPage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getPreviousPage());
        }
        if (entity.getNextPage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getNextPage());
        }
      }
    };
    this.__preparedStmtOfClearRemoteChatKeys = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM remote_chat_keys";
        return _query;
      }
    };
    this.__preparedStmtOfClearRemoteMessageKeys = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM remote_message_keys";
        return _query;
      }
    };
    this.__preparedStmtOfClearChatConnectionCrossRefs = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM chat_connection_cross_ref";
        return _query;
      }
    };
    this.__preparedStmtOfClearMessageAttachmentCrossRefs = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM message_attachment_cross_ref";
        return _query;
      }
    };
    this.__preparedStmtOfClearChats = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ChatEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClearMessages = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM MessageEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClearMessagesForParent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Its one placeholder takes the chat id bound in clearMessagesForParent.
        final String _query = "DELETE FROM MessageEntity WHERE mes_parentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllAttachments = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM AttachmentEntity";
        return _query;
      }
    };
  }

  @Override
  public Object insertChats(final List<ChatEntity> chats, final Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction executor. The explicit begin and end
    // around the insert make the whole list one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // When reached from insertChatsWithExtraData, this begin nests inside the outer
        // transaction, so these rows commit only when the outer one does.
        __db.beginTransaction();
        try {
          // insert binds each entity into the reused statement in list order and executes it, so
          // an empty list writes nothing.
          __insertionAdapterOfChatEntity.insert(chats);
          // This line is reached only after every row is written. If an insert throws, it is
          // skipped and endTransaction rolls back the whole list.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertUsers(final List<UserEntity> users, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Owners from both composite inserts land in this one user table. The owner lookup in
          // the paging sources reads it by userId.
          __insertionAdapterOfUserEntity.insert(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertConnections(final List<ConnectionEntity> connections, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Connections are written here without links. The links come separately through
          // insertChatConnectionCrossRefs, so a connection only shows as a member once a link row
          // points at its account id.
          __insertionAdapterOfConnectionEntity.insert(connections);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertChatConnectionCrossRefs(final List<ChatConnectionCrossRef> crossRefs, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatConnectionCrossRef.insert(crossRefs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertMessages(final List<MessageEntity> messages, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Messages come both from chat latest messages and from message pages, and REPLACE lets
          // the later write win on a key clash.
          __insertionAdapterOfMessageEntity.insert(messages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAttachments(final List<AttachmentEntity> attachments, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAttachmentEntity.insert(attachments);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertMessageAttachmentCrossRefs(final List<MessageAttachmentCrossRef> crossRefs, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageAttachmentCrossRef.insert(crossRefs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertRemoteChatKeys(final List<RemoteChatKeys> remoteChatKeys, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Page keys follow the same all-or-none pattern: a failing row rolls back every key in
          // the call.
          __insertionAdapterOfRemoteChatKeys.insert(remoteChatKeys);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertRemoteMessageKeys(final List<RemoteMessageKeys> remoteMessageKeys, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRemoteMessageKeys.insert(remoteMessageKeys);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertChatsWithExtraData(final List<Chat> chats, final Continuation<? super Unit> $completion) {
    // withTransaction runs the inherited Kotlin body in one suspending transaction, so its five
    // insert calls commit or roll back together. super reaches that body because this class
    // overrides the same method.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatDao_Impl.super.insertChatsWithExtraData(chats, __cont), $completion);
  }

  @Override
  public Object insertMessagesWithExtraData(final List<Message> messages, final Continuation<? super Unit> $completion) {
    // The same wrapping applies to the message path: its four insert calls commit together or not
    // at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatDao_Impl.super.insertMessagesWithExtraData(messages, __cont), $completion);
  }

  @Override
  public Object remoteKeysChatId(final long chatId, final Continuation<? super RemoteChatKeys> $completion) {
    final String _sql = "SELECT * FROM remote_chat_keys WHERE chatId = ?";
    // A pooled query with one bind slot. It goes back to the pool in the finally, after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    // The signal lets cancelling the calling coroutine abort the query while it is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false makes this a plain read rather than a run on the transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemoteChatKeys>() {
      @Override
      @Nullable
      public RemoteChatKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final RemoteChatKeys _result;
          // Only the first matching row is read. No row gives null, meaning this chat has no
          // stored keys.
          if (_cursor.moveToFirst()) {
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final Integer _tmpPrevKey;
            if (_cursor.isNull(_cursorIndexOfPrevKey)) {
              _tmpPrevKey = null;
            } else {
              // Keys are read back as Integer even though they were written with bindLong.
              _tmpPrevKey = _cursor.getInt(_cursorIndexOfPrevKey);
            }
            final Integer _tmpNextKey;
            if (_cursor.isNull(_cursorIndexOfNextKey)) {
              _tmpNextKey = null;
            } else {
              _tmpNextKey = _cursor.getInt(_cursorIndexOfNextKey);
            }
            _result = new RemoteChatKeys(_tmpChatId,_tmpPrevKey,_tmpNextKey);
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
  public Object remoteKeysMessageId(final long messageId, final Continuation<? super RemoteMessageKeys> $completion) {
    final String _sql = "SELECT * FROM remote_message_keys WHERE messageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemoteMessageKeys>() {
      @Override
      @Nullable
      public RemoteMessageKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          // The previousPage value comes from the prevKey column, mirroring the binder in the
          // message key adapter.
          final int _cursorIndexOfPreviousPage = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final RemoteMessageKeys _result;
          if (_cursor.moveToFirst()) {
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            final Integer _tmpPreviousPage;
            if (_cursor.isNull(_cursorIndexOfPreviousPage)) {
              _tmpPreviousPage = null;
            } else {
              _tmpPreviousPage = _cursor.getInt(_cursorIndexOfPreviousPage);
            }
            final Integer _tmpNextPage;
            if (_cursor.isNull(_cursorIndexOfNextPage)) {
              _tmpNextPage = null;
            } else {
              _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            }
            _result = new RemoteMessageKeys(_tmpMessageId,_tmpPreviousPage,_tmpNextPage);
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
  public Object clearRemoteChatKeys(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released after endTransaction in
        // the finally, so the cached statement returns even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemoteChatKeys.acquire();
        __db.beginTransaction();
        try {
          // Deletes every chat key row. A chat paging refresh that looks up keys afterwards gets
          // null for every chat.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearRemoteChatKeys.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearRemoteMessageKeys(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemoteMessageKeys.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearRemoteMessageKeys.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearChatConnectionCrossRefs(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearChatConnectionCrossRefs.acquire();
        __db.beginTransaction();
        try {
          // Removes every member link. Members then vanish from loaded chats, while the
          // ConnectionEntity rows stay.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearChatConnectionCrossRefs.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearMessageAttachmentCrossRefs(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearMessageAttachmentCrossRefs.acquire();
        __db.beginTransaction();
        try {
          // Removes every attachment link. Loaded messages then show empty attachment lists, while
          // the AttachmentEntity rows stay.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearMessageAttachmentCrossRefs.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearChats(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearChats.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearChats.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearMessages(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearMessages.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearMessages.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearMessagesForParent(final long chatId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearMessagesForParent.acquire();
        int _argIndex = 1;
        // chatId fills the only placeholder, so messages of every other chat are kept.
        _stmt.bindLong(_argIndex, chatId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearMessagesForParent.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAllAttachments(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllAttachments.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAllAttachments.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public PagingSource<Integer, ChatJoiner> loadChatJoinersPagingSource() {
    final String _sql = "SELECT * FROM ChatEntity ORDER BY cha_updatedDate DESC";
    // The query is handed to the paging source, which reruns it with LIMIT and OFFSET for each
    // page, so it is not released here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching all five tables means a write to owners, messages, members, links or chats
    // invalidates the source and the pager reloads.
    return new LimitOffsetPagingSource<ChatJoiner>(_statement, __db, "UserEntity", "MessageEntity", "chat_connection_cross_ref", "ConnectionEntity", "ChatEntity") {
      @Override
      @NonNull
      protected List<ChatJoiner> convertRows(@NonNull final Cursor cursor) {
        // This first pass converts each row of the page and collects the ids the relations need.
        // The sets drop repeats, so each owner, message or chat id is bound once.
        final List<ChatEntity> _chats = new ArrayList<ChatEntity>(cursor.getCount());
        final HashSet<Long> _ownerIds = new HashSet<Long>();
        final HashSet<Long> _messageIds = new HashSet<Long>();
        final HashSet<Long> _chatIds = new HashSet<Long>();
        while (cursor.moveToNext()) {
          final ChatEntity _chat = __entityCursorConverter_ChatEntity(cursor);
          _chats.add(_chat);
          _ownerIds.add(_chat.getOwnerId());
          // A latest message id with no stored row finds no match below, and the joiner gets null
          // for it.
          _messageIds.add(_chat.getLatestMessageId());
          _chatIds.add(_chat.getChatId());
        }
        // Three batched lookups run, one IN query per relation, instead of one query per chat.
        // Example: a page of 20 chats with 3 distinct owners binds 3 ids in the owner query.
        final HashMap<Long, UserEntity> _owners = __fetchRelationshipUserEntity(_ownerIds);
        final HashMap<Long, MessageEntity> _messages = __fetchRelationshipMessageEntity(_messageIds);
        final HashMap<Long, ArrayList<ConnectionEntity>> _members = __fetchRelationshipConnectionEntityViaChatConnectionCrossRef(_chatIds);
        final List<ChatJoiner> _result = new ArrayList<ChatJoiner>(_chats.size());
        for (ChatEntity _chat : _chats) {
          // A chat with no link rows is missing from the map and gets a new empty list instead of
          // null.
          ArrayList<ConnectionEntity> _chatMembers = _members.get(_chat.getChatId());
          if (_chatMembers == null) {
            _chatMembers = new ArrayList<ConnectionEntity>();
          }
          // Owner and latest message come from map lookups and are null when no row matched, while
          // members are never null.
          _result.add(new ChatJoiner(_chat, _owners.get(_chat.getOwnerId()), _messages.get(_chat.getLatestMessageId()), _chatMembers));
        }
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, MessageJoiner> loadMessageJoinersPagingSource(final long chatId) {
    // Only messages of the given chat are paged, newest created first. chatId is bound once here
    // for the life of this source.
    final String _sql = "SELECT * FROM MessageEntity WHERE mes_parentId = ? ORDER BY mes_createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    // Users, the attachment link table, attachments and messages are watched, so edits to any of
    // them reload the page. Chat tables are not watched by this source.
    return new LimitOffsetPagingSource<MessageJoiner>(_statement, __db, "UserEntity", "message_attachment_cross_ref", "AttachmentEntity", "MessageEntity") {
      @Override
      @NonNull
      protected List<MessageJoiner> convertRows(@NonNull final Cursor cursor) {
        final List<MessageEntity> _messages = new ArrayList<MessageEntity>(cursor.getCount());
        final HashSet<Long> _ownerIds = new HashSet<Long>();
        final HashSet<Long> _messageIds = new HashSet<Long>();
        while (cursor.moveToNext()) {
          final MessageEntity _message = __entityCursorConverter_MessageEntity(cursor);
          _messages.add(_message);
          _ownerIds.add(_message.getOwnerId());
          // Message ids key the attachment lookup through message_attachment_cross_ref. The set
          // keeps each id once even if the page somehow repeats it.
          _messageIds.add(_message.getMessageId());
        }
        final HashMap<Long, UserEntity> _owners = __fetchRelationshipUserEntity(_ownerIds);
        final HashMap<Long, ArrayList<AttachmentEntity>> _attachments = __fetchRelationshipAttachmentEntityViaMessageAttachmentCrossRef(_messageIds);
        final List<MessageJoiner> _result = new ArrayList<MessageJoiner>(_messages.size());
        for (MessageEntity _message : _messages) {
          // A message with no link rows gets an empty attachment list instead of null.
          ArrayList<AttachmentEntity> _messageAttachments = _attachments.get(_message.getMessageId());
          if (_messageAttachments == null) {
            _messageAttachments = new ArrayList<AttachmentEntity>();
          }
          // The owner is null when no user row has the message's owner id.
          _result.add(new MessageJoiner(_message, _owners.get(_message.getOwnerId()), _messageAttachments));
        }
        return _result;
      }
    };
  }

  // Builds a ChatEntity from the cursor's current row without moving the cursor. Each call looks
  // every column index up by name and throws if one is missing.
  private ChatEntity __entityCursorConverter_ChatEntity(@NonNull final Cursor cursor) {
    final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "cha_ownerId");
    final int _cursorIndexOfMemberIds = CursorUtil.getColumnIndexOrThrow(cursor, "cha_memberIds");
    final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(cursor, "cha_memberCount");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "cha_title");
    final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(cursor, "cha_chatType");
    final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(cursor, "cha_isValid");
    final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "cha_isAdmin");
    final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(cursor, "cha_isMember");
    final int _cursorIndexOfLinkedId = CursorUtil.getColumnIndexOrThrow(cursor, "cha_linkedId");
    final int _cursorIndexOfLinkedType = CursorUtil.getColumnIndexOrThrow(cursor, "cha_linkedType");
    final int _cursorIndexOfCoverPhotoFullUrl = CursorUtil.getColumnIndexOrThrow(cursor, "cha_coverPhotoFullUrl");
    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "cha_updatedDate");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "cha_createdDate");
    final int _cursorIndexOfLatestMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "cha_latestMessageId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final ChatEntity _entity;
    final long _tmpChatId;
    _tmpChatId = cursor.getLong(_cursorIndexOfChatId);
    final long _tmpOwnerId;
    _tmpOwnerId = cursor.getLong(_cursorIndexOfOwnerId);
    final List<Long> _tmpMemberIds;
    final String _tmp;
    if (cursor.isNull(_cursorIndexOfMemberIds)) {
      _tmp = null;
    } else {
      _tmp = cursor.getString(_cursorIndexOfMemberIds);
    }
    // Turns the stored text back into the member id list, using the converter that wrote it.
    _tmpMemberIds = __typeResponseConverter.stringToLongList(_tmp);
    final int _tmpMemberCount;
    _tmpMemberCount = cursor.getInt(_cursorIndexOfMemberCount);
    final String _tmpTitle;
    if (cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpChatType;
    if (cursor.isNull(_cursorIndexOfChatType)) {
      _tmpChatType = null;
    } else {
      _tmpChatType = cursor.getString(_cursorIndexOfChatType);
    }
    final boolean _tmpIsValid;
    final int _tmp_1;
    _tmp_1 = cursor.getInt(_cursorIndexOfIsValid);
    // Any non-zero integer reads as true, matching the 1 or 0 written by the chat adapter.
    _tmpIsValid = _tmp_1 != 0;
    final boolean _tmpIsAdmin;
    final int _tmp_2;
    _tmp_2 = cursor.getInt(_cursorIndexOfIsAdmin);
    _tmpIsAdmin = _tmp_2 != 0;
    final boolean _tmpIsMember;
    final int _tmp_3;
    _tmp_3 = cursor.getInt(_cursorIndexOfIsMember);
    _tmpIsMember = _tmp_3 != 0;
    final long _tmpLinkedId;
    _tmpLinkedId = cursor.getLong(_cursorIndexOfLinkedId);
    final String _tmpLinkedType;
    if (cursor.isNull(_cursorIndexOfLinkedType)) {
      _tmpLinkedType = null;
    } else {
      _tmpLinkedType = cursor.getString(_cursorIndexOfLinkedType);
    }
    final String _tmpCoverPhotoFullUrl;
    if (cursor.isNull(_cursorIndexOfCoverPhotoFullUrl)) {
      _tmpCoverPhotoFullUrl = null;
    } else {
      _tmpCoverPhotoFullUrl = cursor.getString(_cursorIndexOfCoverPhotoFullUrl);
    }
    final long _tmpUpdatedDate;
    _tmpUpdatedDate = cursor.getLong(_cursorIndexOfUpdatedDate);
    final long _tmpCreatedDate;
    _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
    final long _tmpLatestMessageId;
    _tmpLatestMessageId = cursor.getLong(_cursorIndexOfLatestMessageId);
    // id is not a constructor argument, so it is set from the id column after construction.
    _entity = new ChatEntity(_tmpChatId,_tmpOwnerId,_tmpMemberIds,_tmpMemberCount,_tmpTitle,_tmpChatType,_tmpIsValid,_tmpIsAdmin,_tmpIsMember,_tmpLinkedId,_tmpLinkedType,_tmpCoverPhotoFullUrl,_tmpUpdatedDate,_tmpCreatedDate,_tmpLatestMessageId);
    final long _tmpId;
    _tmpId = cursor.getLong(_cursorIndexOfId);
    _entity.setId(_tmpId);
    return _entity;
  }

  // Builds a MessageEntity from the current row. It serves both the message page and the
  // latest-message lookup for chats.
  private MessageEntity __entityCursorConverter_MessageEntity(@NonNull final Cursor cursor) {
    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "mes_parentId");
    final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(cursor, "mes_parentType");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "mes_createdDate");
    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "mes_updatedDate");
    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "mes_ownerId");
    final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(cursor, "mes_comment");
    final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(cursor, "mes_isLiked");
    final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(cursor, "mes_likeCount");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final MessageEntity _entity;
    final long _tmpMessageId;
    _tmpMessageId = cursor.getLong(_cursorIndexOfMessageId);
    final long _tmpParentId;
    _tmpParentId = cursor.getLong(_cursorIndexOfParentId);
    final String _tmpParentType;
    if (cursor.isNull(_cursorIndexOfParentType)) {
      _tmpParentType = null;
    } else {
      _tmpParentType = cursor.getString(_cursorIndexOfParentType);
    }
    final long _tmpCreatedDate;
    _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
    final long _tmpUpdatedDate;
    _tmpUpdatedDate = cursor.getLong(_cursorIndexOfUpdatedDate);
    final long _tmpOwnerId;
    _tmpOwnerId = cursor.getLong(_cursorIndexOfOwnerId);
    final String _tmpComment;
    if (cursor.isNull(_cursorIndexOfComment)) {
      _tmpComment = null;
    } else {
      _tmpComment = cursor.getString(_cursorIndexOfComment);
    }
    final boolean _tmpIsLiked;
    final int _tmp;
    _tmp = cursor.getInt(_cursorIndexOfIsLiked);
    _tmpIsLiked = _tmp != 0;
    final long _tmpLikeCount;
    _tmpLikeCount = cursor.getLong(_cursorIndexOfLikeCount);
    _entity = new MessageEntity(_tmpMessageId,_tmpParentId,_tmpParentType,_tmpCreatedDate,_tmpUpdatedDate,_tmpOwnerId,_tmpComment,_tmpIsLiked,_tmpLikeCount);
    final long _tmpId;
    _tmpId = cursor.getLong(_cursorIndexOfId);
    _entity.setId(_tmpId);
    return _entity;
  }

  // Builds a UserEntity from the current row. It is used only by the owner lookup shared by both
  // paging sources.
  private UserEntity __entityCursorConverter_UserEntity(@NonNull final Cursor cursor) {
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
    final UserEntity _entity;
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
    // Audience ids come back through the same converter that wrote them.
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
      // Only a non-NULL column yields a Double, so a stored NULL stays null rather than turning
      // into 0.0.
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
    _entity = new UserEntity(_tmpUserId,_tmpFirstName,_tmpLastName,_tmpHandle,_tmpHandleId,_tmpIsVerified,_tmpBio,_tmpPhotoId,_tmpPhotoUrl,_tmpAudiences,_tmpAppBlob,_tmpContactEmail,_tmpContactPhoneNumber,_tmpLatitude,_tmpLongitude,_tmpLocationDisplay,_tmpIsAdmin,_tmpAccountType);
    final long _tmpId;
    _tmpId = cursor.getLong(_cursorIndexOfId);
    _entity.setId(_tmpId);
    return _entity;
  }

  // Builds a ConnectionEntity from a row of the member join. Looking columns up by name skips the
  // chatId column the join appends at the end.
  private ConnectionEntity __entityCursorConverter_ConnectionEntity(@NonNull final Cursor cursor) {
    final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
    final int _cursorIndexOfConnectionAccountId = CursorUtil.getColumnIndexOrThrow(cursor, "con_connectionAccountId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "con_name");
    final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(cursor, "con_handle");
    final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "con_photoUrl");
    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(cursor, "con_isFollowing");
    final int _cursorIndexOfIsFollower = CursorUtil.getColumnIndexOrThrow(cursor, "con_isFollower");
    final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(cursor, "con_isBlocked");
    final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "con_isAdmin");
    final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(cursor, "con_isPending");
    final int _cursorIndexOfPermissionableType = CursorUtil.getColumnIndexOrThrow(cursor, "con_permissionableType");
    final int _cursorIndexOfPermissionableId = CursorUtil.getColumnIndexOrThrow(cursor, "con_permissionableId");
    final int _cursorIndexOfPermissionAdd = CursorUtil.getColumnIndexOrThrow(cursor, "con_permissionAdd");
    final int _cursorIndexOfPermissionDelete = CursorUtil.getColumnIndexOrThrow(cursor, "con_permissionDelete");
    final int _cursorIndexOfPermissionRead = CursorUtil.getColumnIndexOrThrow(cursor, "con_permissionRead");
    final int _cursorIndexOfPermissionWrite = CursorUtil.getColumnIndexOrThrow(cursor, "con_permissionWrite");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final ConnectionEntity _entity;
    final long _tmpConnectionId;
    _tmpConnectionId = cursor.getLong(_cursorIndexOfConnectionId);
    final long _tmpConnectionAccountId;
    _tmpConnectionAccountId = cursor.getLong(_cursorIndexOfConnectionAccountId);
    final String _tmpName;
    if (cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpHandle;
    if (cursor.isNull(_cursorIndexOfHandle)) {
      _tmpHandle = null;
    } else {
      _tmpHandle = cursor.getString(_cursorIndexOfHandle);
    }
    final String _tmpPhotoUrl;
    if (cursor.isNull(_cursorIndexOfPhotoUrl)) {
      _tmpPhotoUrl = null;
    } else {
      _tmpPhotoUrl = cursor.getString(_cursorIndexOfPhotoUrl);
    }
    final boolean _tmpIsFollowing;
    final int _tmp;
    _tmp = cursor.getInt(_cursorIndexOfIsFollowing);
    _tmpIsFollowing = _tmp != 0;
    final boolean _tmpIsFollower;
    final int _tmp_1;
    _tmp_1 = cursor.getInt(_cursorIndexOfIsFollower);
    _tmpIsFollower = _tmp_1 != 0;
    final boolean _tmpIsBlocked;
    final int _tmp_2;
    _tmp_2 = cursor.getInt(_cursorIndexOfIsBlocked);
    _tmpIsBlocked = _tmp_2 != 0;
    final boolean _tmpIsAdmin;
    final int _tmp_3;
    _tmp_3 = cursor.getInt(_cursorIndexOfIsAdmin);
    _tmpIsAdmin = _tmp_3 != 0;
    final boolean _tmpIsPending;
    final int _tmp_4;
    _tmp_4 = cursor.getInt(_cursorIndexOfIsPending);
    _tmpIsPending = _tmp_4 != 0;
    final String _tmpPermissionableType;
    if (cursor.isNull(_cursorIndexOfPermissionableType)) {
      _tmpPermissionableType = null;
    } else {
      _tmpPermissionableType = cursor.getString(_cursorIndexOfPermissionableType);
    }
    final long _tmpPermissionableId;
    _tmpPermissionableId = cursor.getLong(_cursorIndexOfPermissionableId);
    final boolean _tmpPermissionAdd;
    final int _tmp_5;
    _tmp_5 = cursor.getInt(_cursorIndexOfPermissionAdd);
    _tmpPermissionAdd = _tmp_5 != 0;
    final boolean _tmpPermissionDelete;
    final int _tmp_6;
    _tmp_6 = cursor.getInt(_cursorIndexOfPermissionDelete);
    _tmpPermissionDelete = _tmp_6 != 0;
    final boolean _tmpPermissionRead;
    final int _tmp_7;
    _tmp_7 = cursor.getInt(_cursorIndexOfPermissionRead);
    _tmpPermissionRead = _tmp_7 != 0;
    final boolean _tmpPermissionWrite;
    final int _tmp_8;
    _tmp_8 = cursor.getInt(_cursorIndexOfPermissionWrite);
    _tmpPermissionWrite = _tmp_8 != 0;
    _entity = new ConnectionEntity(_tmpConnectionId,_tmpConnectionAccountId,_tmpName,_tmpHandle,_tmpPhotoUrl,_tmpIsFollowing,_tmpIsFollower,_tmpIsBlocked,_tmpIsAdmin,_tmpIsPending,_tmpPermissionableType,_tmpPermissionableId,_tmpPermissionAdd,_tmpPermissionDelete,_tmpPermissionRead,_tmpPermissionWrite);
    final long _tmpId;
    _tmpId = cursor.getLong(_cursorIndexOfId);
    _entity.setId(_tmpId);
    return _entity;
  }

  // Builds an AttachmentEntity from a row of the attachment join. Name lookups skip the appended
  // messageId column.
  private AttachmentEntity __entityCursorConverter_AttachmentEntity(@NonNull final Cursor cursor) {
    final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(cursor, "attachmentId");
    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "att_parentId");
    final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(cursor, "att_parentType");
    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "att_ownerId");
    final int _cursorIndexOfFullUrl = CursorUtil.getColumnIndexOrThrow(cursor, "att_fullUrl");
    final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(cursor, "att_coverUrl");
    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "att_thumbnailUrl");
    final int _cursorIndexOfGriplyUrl = CursorUtil.getColumnIndexOrThrow(cursor, "att_griplyUrl");
    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "att_width");
    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "att_height");
    final int _cursorIndexOfCommentIds = CursorUtil.getColumnIndexOrThrow(cursor, "att_commentIds");
    final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "att_commentCount");
    final int _cursorIndexOfAttachedUrl = CursorUtil.getColumnIndexOrThrow(cursor, "att_attachedUrl");
    final int _cursorIndexOfAttachedMediaType = CursorUtil.getColumnIndexOrThrow(cursor, "att_attachedMediaType");
    final int _cursorIndexOfAttachedHeight = CursorUtil.getColumnIndexOrThrow(cursor, "att_attachedHeight");
    final int _cursorIndexOfAttachedWidth = CursorUtil.getColumnIndexOrThrow(cursor, "att_attachedWidth");
    final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(cursor, "att_caption");
    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "att_fileName");
    final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(cursor, "att_flagCount");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "att_createdDate");
    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "att_updatedDate");
    final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(cursor, "att_isLiked");
    final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(cursor, "att_likeCount");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final AttachmentEntity _entity;
    final long _tmpAttachmentId;
    _tmpAttachmentId = cursor.getLong(_cursorIndexOfAttachmentId);
    final long _tmpParentId;
    _tmpParentId = cursor.getLong(_cursorIndexOfParentId);
    final String _tmpParentType;
    if (cursor.isNull(_cursorIndexOfParentType)) {
      _tmpParentType = null;
    } else {
      _tmpParentType = cursor.getString(_cursorIndexOfParentType);
    }
    final long _tmpOwnerId;
    _tmpOwnerId = cursor.getLong(_cursorIndexOfOwnerId);
    final String _tmpFullUrl;
    if (cursor.isNull(_cursorIndexOfFullUrl)) {
      _tmpFullUrl = null;
    } else {
      _tmpFullUrl = cursor.getString(_cursorIndexOfFullUrl);
    }
    final String _tmpCoverUrl;
    if (cursor.isNull(_cursorIndexOfCoverUrl)) {
      _tmpCoverUrl = null;
    } else {
      _tmpCoverUrl = cursor.getString(_cursorIndexOfCoverUrl);
    }
    final String _tmpThumbnailUrl;
    if (cursor.isNull(_cursorIndexOfThumbnailUrl)) {
      _tmpThumbnailUrl = null;
    } else {
      _tmpThumbnailUrl = cursor.getString(_cursorIndexOfThumbnailUrl);
    }
    final String _tmpGriplyUrl;
    if (cursor.isNull(_cursorIndexOfGriplyUrl)) {
      _tmpGriplyUrl = null;
    } else {
      _tmpGriplyUrl = cursor.getString(_cursorIndexOfGriplyUrl);
    }
    final int _tmpWidth;
    _tmpWidth = cursor.getInt(_cursorIndexOfWidth);
    final int _tmpHeight;
    _tmpHeight = cursor.getInt(_cursorIndexOfHeight);
    final List<Long> _tmpCommentIds;
    final String _tmp;
    if (cursor.isNull(_cursorIndexOfCommentIds)) {
      _tmp = null;
    } else {
      _tmp = cursor.getString(_cursorIndexOfCommentIds);
    }
    // Comment ids come back through the converter used when the attachment was stored.
    _tmpCommentIds = __typeResponseConverter.stringToLongList(_tmp);
    final int _tmpCommentCount;
    _tmpCommentCount = cursor.getInt(_cursorIndexOfCommentCount);
    final String _tmpAttachedUrl;
    if (cursor.isNull(_cursorIndexOfAttachedUrl)) {
      _tmpAttachedUrl = null;
    } else {
      _tmpAttachedUrl = cursor.getString(_cursorIndexOfAttachedUrl);
    }
    final String _tmpAttachedMediaType;
    if (cursor.isNull(_cursorIndexOfAttachedMediaType)) {
      _tmpAttachedMediaType = null;
    } else {
      _tmpAttachedMediaType = cursor.getString(_cursorIndexOfAttachedMediaType);
    }
    final int _tmpAttachedHeight;
    _tmpAttachedHeight = cursor.getInt(_cursorIndexOfAttachedHeight);
    final int _tmpAttachedWidth;
    _tmpAttachedWidth = cursor.getInt(_cursorIndexOfAttachedWidth);
    final String _tmpCaption;
    if (cursor.isNull(_cursorIndexOfCaption)) {
      _tmpCaption = null;
    } else {
      _tmpCaption = cursor.getString(_cursorIndexOfCaption);
    }
    final String _tmpFileName;
    if (cursor.isNull(_cursorIndexOfFileName)) {
      _tmpFileName = null;
    } else {
      _tmpFileName = cursor.getString(_cursorIndexOfFileName);
    }
    final long _tmpFlagCount;
    _tmpFlagCount = cursor.getLong(_cursorIndexOfFlagCount);
    final long _tmpCreatedDate;
    _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
    final long _tmpUpdatedDate;
    _tmpUpdatedDate = cursor.getLong(_cursorIndexOfUpdatedDate);
    final boolean _tmpIsLiked;
    final int _tmp_1;
    _tmp_1 = cursor.getInt(_cursorIndexOfIsLiked);
    _tmpIsLiked = _tmp_1 != 0;
    final long _tmpLikeCount;
    _tmpLikeCount = cursor.getLong(_cursorIndexOfLikeCount);
    _entity = new AttachmentEntity(_tmpAttachmentId,_tmpParentId,_tmpParentType,_tmpOwnerId,_tmpFullUrl,_tmpCoverUrl,_tmpThumbnailUrl,_tmpGriplyUrl,_tmpWidth,_tmpHeight,_tmpCommentIds,_tmpCommentCount,_tmpAttachedUrl,_tmpAttachedMediaType,_tmpAttachedHeight,_tmpAttachedWidth,_tmpCaption,_tmpFileName,_tmpFlagCount,_tmpCreatedDate,_tmpUpdatedDate,_tmpIsLiked,_tmpLikeCount);
    final long _tmpId;
    _tmpId = cursor.getLong(_cursorIndexOfId);
    _entity.setId(_tmpId);
    return _entity;
  }

  // Loads the users whose userId is in the key set and maps each by userId. If several rows share
  // a userId, the last one read wins.
  private HashMap<Long, UserEntity> __fetchRelationshipUserEntity(@NonNull final Set<Long> _keys) {
    final HashMap<Long, UserEntity> _map = new HashMap<Long, UserEntity>();
    // An empty set returns an empty map without querying, so every lookup then misses.
    if (_keys.isEmpty()) {
      return _map;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `UserEntity` WHERE `userId` IN (");
    // Appends one placeholder per key. Example: keys {4, 9, 12} give IN (?,?,?), with the three
    // ids bound at positions 1 to 3 in the set's iteration order.
    StringUtil.appendPlaceholders(_stringBuilder, _keys.size());
    _stringBuilder.append(")");
    // The argument count equals the number of placeholders, so every key has a bind slot.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _keys.size());
    int _argIndex = 1;
    for (Long _key : _keys) {
      _stmt.bindLong(_argIndex, _key);
      _argIndex++;
    }
    // The cursor and the query are freed in the finally even if converting a row throws.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        final UserEntity _item = __entityCursorConverter_UserEntity(_cursor);
        _map.put(_item.getUserId(), _item);
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
    return _map;
  }

  // Loads the messages whose messageId is in the key set, keyed by messageId, to fill each chat's
  // latest message.
  private HashMap<Long, MessageEntity> __fetchRelationshipMessageEntity(@NonNull final Set<Long> _keys) {
    final HashMap<Long, MessageEntity> _map = new HashMap<Long, MessageEntity>();
    if (_keys.isEmpty()) {
      return _map;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `MessageEntity` WHERE `messageId` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, _keys.size());
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _keys.size());
    int _argIndex = 1;
    for (Long _key : _keys) {
      _stmt.bindLong(_argIndex, _key);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        final MessageEntity _item = __entityCursorConverter_MessageEntity(_cursor);
        _map.put(_item.getMessageId(), _item);
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
    return _map;
  }

  // Groups members per chat by joining link rows to connections on account id. Example: links (5,
  // 11), (5, 12) and (6, 11) give chat 5 two connections and chat 6 one, with the account-11
  // connection under both. Every ConnectionEntity row sharing an account id is added.
  private HashMap<Long, ArrayList<ConnectionEntity>> __fetchRelationshipConnectionEntityViaChatConnectionCrossRef(@NonNull final Set<Long> _keys) {
    final HashMap<Long, ArrayList<ConnectionEntity>> _map = new HashMap<Long, ArrayList<ConnectionEntity>>();
    if (_keys.isEmpty()) {
      return _map;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `ConnectionEntity`.*, _junction.`chatId` FROM `chat_connection_cross_ref` AS _junction INNER JOIN `ConnectionEntity` ON (_junction.`con_connectionAccountId` = `ConnectionEntity`.`con_connectionAccountId`) WHERE _junction.`chatId` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, _keys.size());
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _keys.size());
    int _argIndex = 1;
    for (Long _key : _keys) {
      _stmt.bindLong(_argIndex, _key);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The junction's parent id is the last column of each row.
      final int _itemKeyIndex = _cursor.getColumnCount() - 1;
      while (_cursor.moveToNext()) {
        // The key is read from the appended chatId column, and the first row for a chat creates
        // its list.
        final long _key = _cursor.getLong(_itemKeyIndex);
        ArrayList<ConnectionEntity> _list = _map.get(_key);
        if (_list == null) {
          _list = new ArrayList<ConnectionEntity>();
          _map.put(_key, _list);
        }
        // The converter reads the connection columns of the same row by name.
        _list.add(__entityCursorConverter_ConnectionEntity(_cursor));
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
    return _map;
  }

  // Groups attachments per message by joining link rows to attachments on attachmentId and keying
  // each by the link's messageId. Example: links (9, 3) and (9, 4) give message 9 two attachments.
  private HashMap<Long, ArrayList<AttachmentEntity>> __fetchRelationshipAttachmentEntityViaMessageAttachmentCrossRef(@NonNull final Set<Long> _keys) {
    final HashMap<Long, ArrayList<AttachmentEntity>> _map = new HashMap<Long, ArrayList<AttachmentEntity>>();
    if (_keys.isEmpty()) {
      return _map;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `AttachmentEntity`.*, _junction.`messageId` FROM `message_attachment_cross_ref` AS _junction INNER JOIN `AttachmentEntity` ON (_junction.`attachmentId` = `AttachmentEntity`.`attachmentId`) WHERE _junction.`messageId` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, _keys.size());
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _keys.size());
    int _argIndex = 1;
    for (Long _key : _keys) {
      _stmt.bindLong(_argIndex, _key);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The junction's parent id is the last column of each row.
      final int _itemKeyIndex = _cursor.getColumnCount() - 1;
      while (_cursor.moveToNext()) {
        // The key is read from the appended messageId column, and the first row for a message
        // creates its list.
        final long _key = _cursor.getLong(_itemKeyIndex);
        ArrayList<AttachmentEntity> _list = _map.get(_key);
        if (_list == null) {
          _list = new ArrayList<AttachmentEntity>();
          _map.put(_key, _list);
        }
        _list.add(__entityCursorConverter_AttachmentEntity(_cursor));
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
    return _map;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter classes are listed, since __typeResponseConverter is constructed directly in
    // this class.
    return Collections.emptyList();
  }
}
