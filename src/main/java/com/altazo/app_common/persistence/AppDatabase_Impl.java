/*
 * Defines the app's local SQLite schema of 39 tables and hands out its data-access objects through
 * Room. RoomOpenHelper drives the file's life through the delegate built in createOpenHelper. It
 * calls createAllTables on a new file and after a destructive reset, onValidateSchema after
 * migrations, and onOpen each time the file opens. The table names appear in five parallel places:
 * create, drop, validation, the invalidation tracker and clearAllTables. A table added to one list
 * needs the others updated too. The 25 DAOs are each created lazily, once per database object, and
 * cached in volatile fields.
 */
package com.altazo.app_common.persistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.altazo.app_common.paging.custom_list.CustomListContentDao;
import com.altazo.app_common.paging.custom_list.CustomListContentDao_Impl;
import com.altazo.app_common.persistence.dao.AchievementDao;
import com.altazo.app_common.persistence.dao.AchievementDao_Impl;
import com.altazo.app_common.persistence.dao.ActiveWorldsDao;
import com.altazo.app_common.persistence.dao.ActiveWorldsDao_Impl;
import com.altazo.app_common.persistence.dao.ActivityDao;
import com.altazo.app_common.persistence.dao.ActivityDao_Impl;
import com.altazo.app_common.persistence.dao.AdDao;
import com.altazo.app_common.persistence.dao.AdDao_Impl;
import com.altazo.app_common.persistence.dao.AssetDao;
import com.altazo.app_common.persistence.dao.AssetDao_Impl;
import com.altazo.app_common.persistence.dao.AttachmentDao;
import com.altazo.app_common.persistence.dao.AttachmentDao_Impl;
import com.altazo.app_common.persistence.dao.ChatDao;
import com.altazo.app_common.persistence.dao.ChatDao_Impl;
import com.altazo.app_common.persistence.dao.CommentDao;
import com.altazo.app_common.persistence.dao.CommentDao_Impl;
import com.altazo.app_common.persistence.dao.ConnectionDao;
import com.altazo.app_common.persistence.dao.ConnectionDao_Impl;
import com.altazo.app_common.persistence.dao.ContentDao;
import com.altazo.app_common.persistence.dao.ContentDao_Impl;
import com.altazo.app_common.persistence.dao.CustomListDao;
import com.altazo.app_common.persistence.dao.CustomListDao_Impl;
import com.altazo.app_common.persistence.dao.ListItemDao;
import com.altazo.app_common.persistence.dao.ListItemDao_Impl;
import com.altazo.app_common.persistence.dao.LocationDao;
import com.altazo.app_common.persistence.dao.LocationDao_Impl;
import com.altazo.app_common.persistence.dao.MessageDao;
import com.altazo.app_common.persistence.dao.MessageDao_Impl;
import com.altazo.app_common.persistence.dao.NotificationDao;
import com.altazo.app_common.persistence.dao.NotificationDao_Impl;
import com.altazo.app_common.persistence.dao.OfferDao;
import com.altazo.app_common.persistence.dao.OfferDao_Impl;
import com.altazo.app_common.persistence.dao.PaymentMethodDao;
import com.altazo.app_common.persistence.dao.PaymentMethodDao_Impl;
import com.altazo.app_common.persistence.dao.PurchaseItemDao;
import com.altazo.app_common.persistence.dao.PurchaseItemDao_Impl;
import com.altazo.app_common.persistence.dao.PurchaseOrderDao;
import com.altazo.app_common.persistence.dao.PurchaseOrderDao_Impl;
import com.altazo.app_common.persistence.dao.RankingDao;
import com.altazo.app_common.persistence.dao.RankingDao_Impl;
import com.altazo.app_common.persistence.dao.RetailerDao;
import com.altazo.app_common.persistence.dao.RetailerDao_Impl;
import com.altazo.app_common.persistence.dao.ShoppingCartDao;
import com.altazo.app_common.persistence.dao.ShoppingCartDao_Impl;
import com.altazo.app_common.persistence.dao.TopicDao;
import com.altazo.app_common.persistence.dao.TopicDao_Impl;
import com.altazo.app_common.persistence.dao.UserDao;
import com.altazo.app_common.persistence.dao.UserDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each of the 25 fields here holds one lazily created DAO and starts null. They are volatile so
  // that a thread which reads a non-null value outside the lock in the matching getter also sees
  // everything the DAO's constructor wrote. A field is written at most once per database object,
  // inside synchronized(this). No shown code resets one, so a DAO lives as long as this database
  // instance.
  private volatile AdDao _adDao;

  private volatile UserDao _userDao;

  private volatile ActivityDao _activityDao;

  private volatile ConnectionDao _connectionDao;

  private volatile ContentDao _contentDao;

  private volatile CommentDao _commentDao;

  private volatile RankingDao _rankingDao;

  private volatile NotificationDao _notificationDao;

  private volatile ChatDao _chatDao;

  private volatile MessageDao _messageDao;

  private volatile AttachmentDao _attachmentDao;

  private volatile CustomListDao _customListDao;

  private volatile ListItemDao _listItemDao;

  private volatile LocationDao _locationDao;

  private volatile ActiveWorldsDao _activeWorldsDao;

  private volatile TopicDao _topicDao;

  private volatile AssetDao _assetDao;

  private volatile AchievementDao _achievementDao;

  private volatile OfferDao _offerDao;

  private volatile ShoppingCartDao _shoppingCartDao;

  private volatile PaymentMethodDao _paymentMethodDao;

  private volatile RetailerDao _retailerDao;

  private volatile PurchaseOrderDao _purchaseOrderDao;

  private volatile PurchaseItemDao _purchaseItemDao;

  // The one DAO outside the persistence.dao package. It is cached and created the same way as the
  // others and has its own entry in getRequiredTypeConverters, so its converters are checked like
  // every other DAO's.
  private volatile CustomListContentDao _customListContentDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for every connection. The RoomOpenHelper
  // callback wraps the anonymous delegate below, which supplies the schema steps, together with
  // the two hash strings that identify this schema. The helper itself comes from the factory
  // carried by the DatabaseConfiguration, so the same schema code works with any
  // SupportSQLiteOpenHelper implementation.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(6) declares schema version 6. When an existing file reports another version,
    // RoomOpenHelper looks for migrations from the configuration to reach 6. Without them it takes
    // the destructive path of dropAllTables followed by createAllTables, but only if the
    // configuration allows it. The version, the CREATE statements and the identity hash passed
    // after the delegate describe one schema and change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      // Runs on a new, empty file and again after dropAllTables on the destructive path. Every
      // statement uses IF NOT EXISTS, so running against a file that already holds some of these
      // tables skips them instead of failing. It also leaves the existing layout of such a table
      // untouched. Tables are created in the same order as the drop, clear and tracker lists, each
      // followed by its indexes. The last two statements record the schema identity.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AdEntity, ActivityEntity, ContentEntity, NotificationEntity and AppLocationEntity each
        // hold only an INTEGER id declared as the table's primary key. Because the type is exactly
        // INTEGER and the key has one column, SQLite uses id as the rowid. There is no
        // AUTOINCREMENT counter, so ids come from the values written. Inserting id 5 twice is a
        // primary-key conflict, and its outcome depends on the conflict strategy of the writing
        // query.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AdEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // ConnectionEntity has two identifiers: the AUTOINCREMENT id that SQLite assigns, and
        // connectionId, which arrives with the data. With AUTOINCREMENT, SQLite records the
        // largest id ever issued in sqlite_sequence and never reuses a lower one. If row 40 was
        // the last one created and then deleted, the next insert gets 41, not 40. Every other
        // column is NOT NULL, so binding NULL to any of them fails with a constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConnectionEntity` (`connectionId` INTEGER NOT NULL, `con_connectionAccountId` INTEGER NOT NULL, `con_name` TEXT NOT NULL, `con_handle` TEXT NOT NULL, `con_photoUrl` TEXT NOT NULL, `con_isFollowing` INTEGER NOT NULL, `con_isFollower` INTEGER NOT NULL, `con_isBlocked` INTEGER NOT NULL, `con_isAdmin` INTEGER NOT NULL, `con_isPending` INTEGER NOT NULL, `con_permissionableType` TEXT NOT NULL, `con_permissionableId` INTEGER NOT NULL, `con_permissionAdd` INTEGER NOT NULL, `con_permissionDelete` INTEGER NOT NULL, `con_permissionRead` INTEGER NOT NULL, `con_permissionWrite` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Both ConnectionEntity indexes are UNIQUE, so connectionId and con_connectionAccountId
        // are each keys on their own. Two rows with connectionId 9 conflict, and so do two rows
        // sharing account id 300 even when their connectionId values differ. The second index is
        // what lets chat_connection_cross_ref reach exactly one connection row by account id.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ConnectionEntity_connectionId` ON `ConnectionEntity` (`connectionId`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ConnectionEntity_con_connectionAccountId` ON `ConnectionEntity` (`con_connectionAccountId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContentEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // RankingEntity is the only table whose primary key is TEXT. A TEXT key is not a rowid
        // alias, so SQLite keeps a separate hidden rowid and enforces uniqueness of id through an
        // automatic index. Under the default BINARY collation, 'a' and 'A' are different keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RankingEntity` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // cha_memberIds is TEXT and cha_memberCount is a separate INTEGER, and nothing in the
        // schema ties one to the other. Both hold whatever the writer stores. The unique index
        // makes chatId a second key beside the AUTOINCREMENT id. Dates are stored as INTEGER
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatEntity` (`chatId` INTEGER NOT NULL, `cha_ownerId` INTEGER NOT NULL, `cha_memberIds` TEXT NOT NULL, `cha_memberCount` INTEGER NOT NULL, `cha_title` TEXT NOT NULL, `cha_chatType` TEXT NOT NULL, `cha_isValid` INTEGER NOT NULL, `cha_isAdmin` INTEGER NOT NULL, `cha_isMember` INTEGER NOT NULL, `cha_linkedId` INTEGER NOT NULL, `cha_linkedType` TEXT NOT NULL, `cha_coverPhotoFullUrl` TEXT NOT NULL, `cha_updatedDate` INTEGER NOT NULL, `cha_createdDate` INTEGER NOT NULL, `cha_latestMessageId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ChatEntity_chatId` ON `ChatEntity` (`chatId`)");
        // MessageEntity refers to its parent through the pair mes_parentId and mes_parentType
        // rather than a foreign key. The same numeric parent id can therefore appear under
        // different parent types, for example parent 12 of type A and parent 12 of type B. Only
        // messageId is unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MessageEntity` (`messageId` INTEGER NOT NULL, `mes_parentId` INTEGER NOT NULL, `mes_parentType` TEXT NOT NULL, `mes_createdDate` INTEGER NOT NULL, `mes_updatedDate` INTEGER NOT NULL, `mes_ownerId` INTEGER NOT NULL, `mes_comment` TEXT NOT NULL, `mes_isLiked` INTEGER NOT NULL, `mes_likeCount` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MessageEntity_messageId` ON `MessageEntity` (`messageId`)");
        // AttachmentEntity uses the same parent id and type pair as MessageEntity. The link from
        // messages to attachments is kept separately in message_attachment_cross_ref, and the
        // schema does not keep the two in step. att_commentIds and att_commentCount sit side by
        // side with no rule joining them. Every column is NOT NULL, so each text field must be
        // written as some non-null string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AttachmentEntity` (`attachmentId` INTEGER NOT NULL, `att_parentId` INTEGER NOT NULL, `att_parentType` TEXT NOT NULL, `att_ownerId` INTEGER NOT NULL, `att_fullUrl` TEXT NOT NULL, `att_coverUrl` TEXT NOT NULL, `att_thumbnailUrl` TEXT NOT NULL, `att_griplyUrl` TEXT NOT NULL, `att_width` INTEGER NOT NULL, `att_height` INTEGER NOT NULL, `att_commentIds` TEXT NOT NULL, `att_commentCount` INTEGER NOT NULL, `att_attachedUrl` TEXT NOT NULL, `att_attachedMediaType` TEXT NOT NULL, `att_attachedHeight` INTEGER NOT NULL, `att_attachedWidth` INTEGER NOT NULL, `att_caption` TEXT NOT NULL, `att_fileName` TEXT NOT NULL, `att_flagCount` INTEGER NOT NULL, `att_createdDate` INTEGER NOT NULL, `att_updatedDate` INTEGER NOT NULL, `att_isLiked` INTEGER NOT NULL, `att_likeCount` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AttachmentEntity_attachmentId` ON `AttachmentEntity` (`attachmentId`)");
        // Four columns here accept NULL: use_latitude, use_longitude, use_location_display and
        // use_account_type. All other user fields are NOT NULL. A NULL coordinate therefore stays
        // distinct from 0.0 when read back. onValidateSchema expects exactly these four as
        // nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`userId` INTEGER NOT NULL, `use_firstName` TEXT NOT NULL, `use_lastName` TEXT NOT NULL, `use_handle` TEXT NOT NULL, `use_handleId` INTEGER NOT NULL, `use_isVerified` INTEGER NOT NULL, `use_bio` TEXT NOT NULL, `use_photoId` INTEGER NOT NULL, `use_photoUrl` TEXT NOT NULL, `use_audiences` TEXT NOT NULL, `use_appBlob` TEXT NOT NULL, `use_contactEmail` TEXT NOT NULL, `use_contactPhoneNumber` TEXT NOT NULL, `use_latitude` REAL, `use_longitude` REAL, `use_location_display` TEXT, `use_isAdmin` INTEGER NOT NULL, `use_account_type` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UserEntity_userId` ON `UserEntity` (`userId`)");
        // remote_message_keys holds at most one row per messageId, which is its primary key.
        // prevKey and nextKey are nullable, and NULL is the only way this table records that a
        // neighbouring key is absent. Unlike the topic, asset and later key tables, it has no
        // separate id column and no extra key text, so a second row for the same messageId
        // conflicts with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_message_keys` (`messageId` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`messageId`))");
        // message_attachment_cross_ref stores a many-to-many link as a two-column composite
        // primary key. The pair (messageId 4, attachmentId 8) can be stored once, while (4, 9) and
        // (5, 8) are separate rows. No FOREIGN KEY clause is declared, so deleting a message or
        // attachment row leaves its link rows in place unless a query deletes them too.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_attachment_cross_ref` (`messageId` INTEGER NOT NULL, `attachmentId` INTEGER NOT NULL, PRIMARY KEY(`messageId`, `attachmentId`))");
        // Each key column also gets its own non-unique index. The primary key's automatic index
        // already begins with messageId. The attachmentId index is what lets a lookup by
        // attachment use an index. Both appear in the expected index set of onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_attachment_cross_ref_messageId` ON `message_attachment_cross_ref` (`messageId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_attachment_cross_ref_attachmentId` ON `message_attachment_cross_ref` (`attachmentId`)");
        // Same layout as remote_message_keys, keyed by chatId: at most one row per chat, with both
        // neighbouring keys nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_chat_keys` (`chatId` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`chatId`))");
        // Links chats to connections through con_connectionAccountId, the column that is unique in
        // ConnectionEntity, rather than through ConnectionEntity's own id. One link row therefore
        // matches at most one connection row. The composite key forbids the same pair twice, and,
        // as in the other cross-reference tables, no foreign keys are declared.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_connection_cross_ref` (`chatId` INTEGER NOT NULL, `con_connectionAccountId` INTEGER NOT NULL, PRIMARY KEY(`chatId`, `con_connectionAccountId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_connection_cross_ref_chatId` ON `chat_connection_cross_ref` (`chatId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_connection_cross_ref_con_connectionAccountId` ON `chat_connection_cross_ref` (`con_connectionAccountId`)");
        // CustomListEntity keys rows by customListId through a unique index, beside the
        // AUTOINCREMENT id. Every column is NOT NULL, including the text fields cus_listIds,
        // cus_searchString and cus_listItemTypes. Both dates are INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomListEntity` (`customListId` INTEGER NOT NULL, `cus_ownerId` INTEGER NOT NULL, `cus_title` TEXT NOT NULL, `cus_coverPhotoUrl` TEXT NOT NULL, `cus_coverAssetId` INTEGER NOT NULL, `cus_about` TEXT NOT NULL, `cus_listIds` TEXT NOT NULL, `cus_searchString` TEXT NOT NULL, `cus_visibility` TEXT NOT NULL, `cus_listType` TEXT NOT NULL, `cus_listItemTypes` TEXT NOT NULL, `cus_updatedDate` INTEGER NOT NULL, `cus_createdDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CustomListEntity_customListId` ON `CustomListEntity` (`customListId`)");
        // ListItemEntity holds only its unique listItemId and the row key, so
        // custom_list_list_item_cross_ref can join on listItemId. Inserting listItemId 7 twice
        // conflicts on the unique index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ListItemEntity` (`listItemId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ListItemEntity_listItemId` ON `ListItemEntity` (`listItemId`)");
        // Same pattern as the other cross-reference tables. The pair (customListId, listItemId) is
        // the primary key, each column has its own non-unique index, and deleting either side's
        // row leaves the pair behind.
        db.execSQL("CREATE TABLE IF NOT EXISTS `custom_list_list_item_cross_ref` (`customListId` INTEGER NOT NULL, `listItemId` INTEGER NOT NULL, PRIMARY KEY(`customListId`, `listItemId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_list_list_item_cross_ref_customListId` ON `custom_list_list_item_cross_ref` (`customListId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_list_list_item_cross_ref_listItemId` ON `custom_list_list_item_cross_ref` (`listItemId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppLocationEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // weName carries a single-column unique index on TEXT, so two rows with the same name
        // conflict even though each would get its own AUTOINCREMENT id. Matching is exact under
        // BINARY collation, so names that differ only in letter case count as different.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorldEntity` (`weName` TEXT NOT NULL, `weState` INTEGER NOT NULL, `weRating` INTEGER NOT NULL, `weUsers` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WorldEntity_weName` ON `WorldEntity` (`weName`)");
        // remote_world_keys and remote_user_keys follow the remote_message_keys layout, keyed by
        // worldId and userId. WorldEntity has no worldId column, so the schema itself does not
        // relate remote_world_keys.worldId to a world row. Any such link is made by the code that
        // writes both tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_world_keys` (`worldId` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`worldId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_user_keys` (`userId` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`userId`))");
        // Next to the unique top_id, TopicEntity has non-unique indexes on top_type and top_order.
        // These let SQLite filter by type or sort by order using an index. Several rows may share
        // a type or an order value, for example two topics that both have order 3.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TopicEntity` (`top_id` INTEGER NOT NULL, `top_title` TEXT NOT NULL, `top_description` TEXT NOT NULL, `top_type` TEXT NOT NULL, `top_metadata` TEXT NOT NULL, `top_cover_image` TEXT NOT NULL, `top_is_liked` INTEGER NOT NULL, `top_like_count` INTEGER NOT NULL, `top_is_fav` INTEGER NOT NULL, `top_fav_count` INTEGER NOT NULL, `top_share_count` INTEGER NOT NULL, `top_comment_count` INTEGER NOT NULL, `top_order` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TopicEntity_top_id` ON `TopicEntity` (`top_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TopicEntity_top_type` ON `TopicEntity` (`top_type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TopicEntity_top_order` ON `TopicEntity` (`top_order`)");
        // remote_topic_keys has its own AUTOINCREMENT id and a nullable topicKey, unlike the
        // message, chat, world and user key tables. One topicId can therefore have several rows,
        // one per distinct topicKey. For the same reason, topicId alone is indexed without
        // uniqueness.
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_topic_keys` (`topicId` INTEGER NOT NULL, `topicKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_remote_topic_keys_topicId` ON `remote_topic_keys` (`topicId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_remote_topic_keys_topicKey` ON `remote_topic_keys` (`topicKey`)");
        // SQLite treats each NULL as distinct in a unique index. Rows (5, 'x') and (5, 'x')
        // conflict, but (5, NULL) can be inserted any number of times. A conflict-driven replace
        // through this index only happens when topicKey is non-null.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_remote_topic_keys_topicId_topicKey` ON `remote_topic_keys` (`topicId`, `topicKey`)");
        // AssetEntity follows the TopicEntity pattern with fewer columns: asset_id is unique on
        // its own, and the row key is a separate AUTOINCREMENT id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AssetEntity` (`asset_id` INTEGER NOT NULL, `asset_title` TEXT NOT NULL, `asset_desc` TEXT NOT NULL, `asset_meta` TEXT NOT NULL, `asset_img_url` TEXT NOT NULL, `asset_full_url` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AssetEntity_asset_id` ON `AssetEntity` (`asset_id`)");
        // Same shape and NULL behaviour as remote_topic_keys, using assetId and assetKey. The pair
        // (assetId, assetKey) is unique only when assetKey is non-null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_asset_keys` (`assetId` INTEGER NOT NULL, `assetKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_remote_asset_keys_assetId` ON `remote_asset_keys` (`assetId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_remote_asset_keys_assetKey` ON `remote_asset_keys` (`assetKey`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_remote_asset_keys_assetId_assetKey` ON `remote_asset_keys` (`assetId`, `assetKey`)");
        // Unlike TopicEntity and AssetEntity, BadgeEntity has no unique index on bdg_ach_id, so
        // one bdg_ach_id may appear in many rows. Uniqueness comes instead from the tier id
        // combined with the nullable bdg_key. bdg_metadata is the only other nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BadgeEntity` (`bdg_ach_id` INTEGER NOT NULL, `bdg_ach_tier_id` INTEGER NOT NULL, `bdg_title` TEXT NOT NULL, `bdg_description` TEXT NOT NULL, `bdg_image_url` TEXT NOT NULL, `bdg_image_thumb_url` TEXT NOT NULL, `bdg_goal_count` INTEGER NOT NULL, `bdg_progress_count` INTEGER NOT NULL, `bdg_key` TEXT, `bdg_metadata` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BadgeEntity_bdg_ach_id` ON `BadgeEntity` (`bdg_ach_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BadgeEntity_bdg_ach_tier_id` ON `BadgeEntity` (`bdg_ach_tier_id`)");
        // Plain indexes on bdg_title and bdg_description let lookups or ordering by these text
        // columns use an index. Each one is also part of the expected index set in
        // onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BadgeEntity_bdg_title` ON `BadgeEntity` (`bdg_title`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BadgeEntity_bdg_description` ON `BadgeEntity` (`bdg_description`)");
        // A badge row is identified by tier id plus key. The pair (2, 'k') may exist once, while
        // (2, 'm') and (3, 'k') are separate rows. Because bdg_key is nullable, rows with (2,
        // NULL) never conflict with one another.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BadgeEntity_bdg_ach_tier_id_bdg_key` ON `BadgeEntity` (`bdg_ach_tier_id`, `bdg_key`)");
        // The badge key table repeats the remote_asset_keys layout with badgeId and badgeKey,
        // including its own id and the NULL exception on the composite unique index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_badge_keys` (`badgeId` INTEGER NOT NULL, `badgeKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_remote_badge_keys_badgeId` ON `remote_badge_keys` (`badgeId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_remote_badge_keys_badgeKey` ON `remote_badge_keys` (`badgeKey`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_remote_badge_keys_badgeId_badgeKey` ON `remote_badge_keys` (`badgeId`, `badgeKey`)");
        // OfferEntity has no unique index on ofr_id alone, so the same ofr_id can be stored once
        // per combination of offer type and key. The price columns differ in type. ofr_price and
        // ofr_discountPrice are nullable REAL, and ofr_ticketPrice is nullable INTEGER. A missing
        // price is therefore stored as NULL rather than 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfferEntity` (`ofr_id` INTEGER NOT NULL, `ofr_title` TEXT NOT NULL, `ofr_description` TEXT NOT NULL, `ofr_image_url` TEXT NOT NULL, `ofr_original_offer` TEXT NOT NULL, `ofr_offer_type` TEXT NOT NULL, `ofr_key` TEXT, `ofr_count` INTEGER NOT NULL, `ofr_price` REAL, `ofr_discountPrice` REAL, `ofr_ticketPrice` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_OfferEntity_ofr_id` ON `OfferEntity` (`ofr_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_OfferEntity_ofr_offer_type` ON `OfferEntity` (`ofr_offer_type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_OfferEntity_ofr_title` ON `OfferEntity` (`ofr_title`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_OfferEntity_ofr_description` ON `OfferEntity` (`ofr_description`)");
        // Worked case for the three-column unique index: (7, typeA, 'k') and (7, typeB, 'k')
        // coexist, and a second (7, typeA, 'k') conflicts. (7, typeA, NULL) can repeat because a
        // NULL key never matches. Because this index starts with ofr_id, lookups by ofr_id alone
        // can also use it.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_OfferEntity_ofr_id_ofr_offer_type_ofr_key` ON `OfferEntity` (`ofr_id`, `ofr_offer_type`, `ofr_key`)");
        // The offer key table has the same layout as the other keyed pagination tables: offerId
        // with a nullable offerKey, a unique pair and an AUTOINCREMENT id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_offer_keys` (`offerId` INTEGER NOT NULL, `offerKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_remote_offer_keys_offerId` ON `remote_offer_keys` (`offerId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_remote_offer_keys_offerKey` ON `remote_offer_keys` (`offerKey`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_remote_offer_keys_offerId_offerKey` ON `remote_offer_keys` (`offerId`, `offerKey`)");
        // Every data column of PaymentMethodEntity is nullable, including pme_isDefault and
        // pme_validated stored as INTEGER. Each of those two can therefore read as NULL, 0 or a
        // non-zero value. Only paymentMethodId and the row key are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentMethodEntity` (`paymentMethodId` INTEGER NOT NULL, `pme_key` TEXT, `pme_creditCardNumber` TEXT, `pme_creditCardExpMonth` TEXT, `pme_creditCardExpYear` TEXT, `pme_firstName` TEXT, `pme_lastName` TEXT, `pme_address` TEXT, `pme_city` TEXT, `pme_state` TEXT, `pme_postalCode` TEXT, `pme_phone` TEXT, `pme_provider` TEXT, `pme_isDefault` INTEGER, `pme_validated` INTEGER, `pme_ownerId` INTEGER, `pme_ownerDisplay` TEXT, `pme_ownerUsername` TEXT, `pme_ownerEmail` TEXT, `pme_ownerProfileImage` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PaymentMethodEntity_paymentMethodId` ON `PaymentMethodEntity` (`paymentMethodId`)");
        // A payment method is unique by paymentMethodId together with pme_key. As elsewhere, rows
        // whose pme_key is NULL never conflict with each other.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PaymentMethodEntity_paymentMethodId_pme_key` ON `PaymentMethodEntity` (`paymentMethodId`, `pme_key`)");
        // Here the second key column is named filterKey rather than after the entity. It still
        // pairs with paymentMethodId in a unique index that admits repeated NULL filter keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_payment_method_keys` (`paymentMethodId` INTEGER NOT NULL, `filterKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_remote_payment_method_keys_paymentMethodId` ON `remote_payment_method_keys` (`paymentMethodId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_remote_payment_method_keys_filterKey` ON `remote_payment_method_keys` (`filterKey`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_remote_payment_method_keys_paymentMethodId_filterKey` ON `remote_payment_method_keys` (`paymentMethodId`, `filterKey`)");
        // poe_amount, poe_purchases and poe_credits are NOT NULL REAL, which SQLite stores as
        // 8-byte floating point. A value such as 0.1 is kept as its nearest binary fraction, so
        // sums of stored amounts can differ slightly from decimal arithmetic. poe_originalOrder is
        // a NOT NULL TEXT column kept beside the split-out fields.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PurchaseOrderEntity` (`poe_purchaseOrderId` INTEGER NOT NULL, `poe_key` TEXT, `poe_amount` REAL NOT NULL, `poe_purchases` REAL NOT NULL, `poe_credits` REAL NOT NULL, `poe_updatedDate` INTEGER NOT NULL, `poe_createdDate` INTEGER NOT NULL, `poe_description` TEXT NOT NULL, `poe_customerId` INTEGER NOT NULL, `poe_originalOrder` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PurchaseOrderEntity_poe_purchaseOrderId` ON `PurchaseOrderEntity` (`poe_purchaseOrderId`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PurchaseOrderEntity_poe_purchaseOrderId_poe_key` ON `PurchaseOrderEntity` (`poe_purchaseOrderId`, `poe_key`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_purchase_order_keys` (`purchaseOrderId` INTEGER NOT NULL, `purchaseOrderKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_remote_purchase_order_keys_purchaseOrderId` ON `remote_purchase_order_keys` (`purchaseOrderId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_remote_purchase_order_keys_purchaseOrderKey` ON `remote_purchase_order_keys` (`purchaseOrderKey`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_remote_purchase_order_keys_purchaseOrderId_purchaseOrderKey` ON `remote_purchase_order_keys` (`purchaseOrderId`, `purchaseOrderKey`)");
        // pir_purchaseOrderId uses the prefix pir_, while the table's other columns use pie_.
        // onValidateSchema matches the name literally, so the spelling must stay the same here and
        // in the entity. The column relates an item to a purchase order by value only, with no
        // foreign key and no index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PurchaseItemEntity` (`pie_purchaseItemId` INTEGER NOT NULL, `pie_key` TEXT, `pie_originalItem` TEXT NOT NULL, `pie_quantity` INTEGER NOT NULL, `pir_purchaseOrderId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PurchaseItemEntity_pie_purchaseItemId` ON `PurchaseItemEntity` (`pie_purchaseItemId`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PurchaseItemEntity_pie_purchaseItemId_pie_key` ON `PurchaseItemEntity` (`pie_purchaseItemId`, `pie_key`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_purchase_item_keys` (`purchaseItemId` INTEGER NOT NULL, `purchaseItemKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_remote_purchase_item_keys_purchaseItemId` ON `remote_purchase_item_keys` (`purchaseItemId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_remote_purchase_item_keys_purchaseItemKey` ON `remote_purchase_item_keys` (`purchaseItemKey`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_remote_purchase_item_keys_purchaseItemId_purchaseItemKey` ON `remote_purchase_item_keys` (`purchaseItemId`, `purchaseItemKey`)");
        // RetailerLocationEntity mirrors OfferEntity's index layout: plain indexes on id, type,
        // title and description, plus a unique (rtlr_id, rtlr_type, rtlr_key) index. rtlr_key is
        // its only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RetailerLocationEntity` (`rtlr_id` INTEGER NOT NULL, `rtlr_title` TEXT NOT NULL, `rtlr_description` TEXT NOT NULL, `rtlr_image_url` TEXT NOT NULL, `rtlr_image_url2` TEXT NOT NULL, `rtlr_original` TEXT NOT NULL, `rtlr_type` TEXT NOT NULL, `rtlr_key` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RetailerLocationEntity_rtlr_id` ON `RetailerLocationEntity` (`rtlr_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RetailerLocationEntity_rtlr_type` ON `RetailerLocationEntity` (`rtlr_type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RetailerLocationEntity_rtlr_title` ON `RetailerLocationEntity` (`rtlr_title`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RetailerLocationEntity_rtlr_description` ON `RetailerLocationEntity` (`rtlr_description`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RetailerLocationEntity_rtlr_id_rtlr_type_rtlr_key` ON `RetailerLocationEntity` (`rtlr_id`, `rtlr_type`, `rtlr_key`)");
        // The retailer key table uses retailerId and a nullable retailerKey, with the same
        // three-index pattern as the other keyed pagination tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_retailer_keys` (`retailerId` INTEGER NOT NULL, `retailerKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_remote_retailer_keys_retailerId` ON `remote_retailer_keys` (`retailerId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_remote_retailer_keys_retailerKey` ON `remote_retailer_keys` (`retailerKey`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_remote_retailer_keys_retailerId_retailerKey` ON `remote_retailer_keys` (`retailerId`, `retailerKey`)");
        // CustomListContentEntity rows are identified by four columns: clc_id, clc_clid, clc_type
        // and the nullable clc_key. The same clc_id may appear with different clc_clid or type
        // values, so (10, 1, typeA) and (10, 2, typeA) are distinct rows. clc_order has no index
        // and no uniqueness, so two rows may share an order value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomListContentEntity` (`clc_id` INTEGER NOT NULL, `clc_clid` INTEGER NOT NULL, `clc_type` TEXT NOT NULL, `clc_order` INTEGER NOT NULL, `clc_original` TEXT NOT NULL, `clc_key` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CustomListContentEntity_clc_id` ON `CustomListContentEntity` (`clc_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CustomListContentEntity_clc_clid` ON `CustomListContentEntity` (`clc_clid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CustomListContentEntity_clc_type` ON `CustomListContentEntity` (`clc_type`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CustomListContentEntity_clc_id_clc_clid_clc_type_clc_key` ON `CustomListContentEntity` (`clc_id`, `clc_clid`, `clc_type`, `clc_key`)");
        // The key table repeats that identity. (customListContentId,
        // customListContentCustomListId, customListContentKey) is unique, with the same NULL
        // exception on the key column. It has three single-column indexes plus the composite one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `custom_list_content_remote_keys` (`customListContentId` INTEGER NOT NULL, `customListContentCustomListId` INTEGER NOT NULL, `customListContentKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_list_content_remote_keys_customListContentId` ON `custom_list_content_remote_keys` (`customListContentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_list_content_remote_keys_customListContentCustomListId` ON `custom_list_content_remote_keys` (`customListContentCustomListId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_list_content_remote_keys_customListContentKey` ON `custom_list_content_remote_keys` (`customListContentKey`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_custom_list_content_remote_keys_customListContentId_customListContentCustomListId_customListContentKey` ON `custom_list_content_remote_keys` (`customListContentId`, `customListContentCustomListId`, `customListContentKey`)");
        // room_master_table is created here but appears in none of the drop, clear or tracker
        // lists. It therefore survives dropAllTables and clearAllTables and keeps the identity
        // hash through both.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so rerunning createAllTables
        // overwrites the hash instead of adding a second row. The stored string is the identity
        // hash passed to RoomOpenHelper after the delegate. That is what lets the identity check
        // on later opens accept files this code created.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43ae2866589bf48e7ca92de7bd171228')");
      }

      // Used on the destructive path, when no migration covers a version change and the
      // configuration permits the reset. In SQLite, dropping a table also drops its indexes, so no
      // DROP INDEX statements are needed. IF EXISTS lets this run against files that lack some of
      // the tables.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // No table declares foreign keys, so the drop order carries no dependency. It follows the
        // create order.
        db.execSQL("DROP TABLE IF EXISTS `AdEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ActivityEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ConnectionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ContentEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RankingEntity`");
        db.execSQL("DROP TABLE IF EXISTS `NotificationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ChatEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MessageEntity`");
        db.execSQL("DROP TABLE IF EXISTS `AttachmentEntity`");
        db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
        db.execSQL("DROP TABLE IF EXISTS `remote_message_keys`");
        db.execSQL("DROP TABLE IF EXISTS `message_attachment_cross_ref`");
        db.execSQL("DROP TABLE IF EXISTS `remote_chat_keys`");
        db.execSQL("DROP TABLE IF EXISTS `chat_connection_cross_ref`");
        db.execSQL("DROP TABLE IF EXISTS `CustomListEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ListItemEntity`");
        db.execSQL("DROP TABLE IF EXISTS `custom_list_list_item_cross_ref`");
        db.execSQL("DROP TABLE IF EXISTS `AppLocationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `WorldEntity`");
        db.execSQL("DROP TABLE IF EXISTS `remote_world_keys`");
        db.execSQL("DROP TABLE IF EXISTS `remote_user_keys`");
        db.execSQL("DROP TABLE IF EXISTS `TopicEntity`");
        db.execSQL("DROP TABLE IF EXISTS `remote_topic_keys`");
        db.execSQL("DROP TABLE IF EXISTS `AssetEntity`");
        db.execSQL("DROP TABLE IF EXISTS `remote_asset_keys`");
        db.execSQL("DROP TABLE IF EXISTS `BadgeEntity`");
        db.execSQL("DROP TABLE IF EXISTS `remote_badge_keys`");
        db.execSQL("DROP TABLE IF EXISTS `OfferEntity`");
        db.execSQL("DROP TABLE IF EXISTS `remote_offer_keys`");
        db.execSQL("DROP TABLE IF EXISTS `PaymentMethodEntity`");
        db.execSQL("DROP TABLE IF EXISTS `remote_payment_method_keys`");
        db.execSQL("DROP TABLE IF EXISTS `PurchaseOrderEntity`");
        db.execSQL("DROP TABLE IF EXISTS `remote_purchase_order_keys`");
        db.execSQL("DROP TABLE IF EXISTS `PurchaseItemEntity`");
        db.execSQL("DROP TABLE IF EXISTS `remote_purchase_item_keys`");
        db.execSQL("DROP TABLE IF EXISTS `RetailerLocationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `remote_retailer_keys`");
        db.execSQL("DROP TABLE IF EXISTS `CustomListContentEntity`");
        db.execSQL("DROP TABLE IF EXISTS `custom_list_content_remote_keys`");
        // After the drops, each registered RoomDatabase.Callback receives onDestructiveMigration
        // with the same db, in registration order. mCallbacks may be null, hence the check. The
        // loop caches the size once and reads each element by index.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Called once the tables of a new file exist. It forwards to each callback's onCreate in
      // order, with the same null guard, so work such as seeding rows runs against the schema
      // built by createAllTables.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs every time the file is opened, after any create or migration step has finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database object gets its connection first and the invalidation tracker is
        // initialised on it next. Callbacks run last, so any callback's onOpen sees a fully set-up
        // database object.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Before migrations run, DBUtil.dropFtsSyncTriggers removes any full-text-search sync
      // triggers in the file, so migration steps work on tables without them.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares the table layout Room expects with what is actually in the file, table by table,
      // in creation order. It returns at the first mismatch, so one report names one table even
      // when several differ. An invalid result makes RoomOpenHelper stop the open with that
      // message. Each block builds the expected columns, foreign keys and indexes, reads the live
      // description, and compares the two.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // TableInfo.Column takes the name, declared type, notNull, primary-key position, default
        // value and origin. Position 1 marks the sole or first key column and 0 a non-key column.
        // The default is null throughout because no CREATE statement declares DEFAULT.
        final HashMap<String, TableInfo.Column> _columnsAdEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsAdEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Every table's foreign-key set is empty, matching the CREATE statements. A FOREIGN KEY
        // clause added on only one side would make the sets differ and fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdEntity = new TableInfo("AdEntity", _columnsAdEntity, _foreignKeysAdEntity, _indicesAdEntity);
        // TableInfo.read queries SQLite's own description of the table. A renamed column, a
        // changed NOT NULL or a dropped index left behind by a migration shows up here. A table
        // missing from the file reads with no columns and fails the comparison.
        final TableInfo _existingAdEntity = TableInfo.read(db, "AdEntity");
        if (!_infoAdEntity.equals(_existingAdEntity)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions one under the other. This is the text shown when a migration leaves the
          // table in another shape.
          return new RoomOpenHelper.ValidationResult(false, "AdEntity(com.altazo.app_common.datamodel.ad.AdEntity).\n"
                  + " Expected:\n" + _infoAdEntity + "\n"
                  + " Found:\n" + _existingAdEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsActivityEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsActivityEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityEntity = new TableInfo("ActivityEntity", _columnsActivityEntity, _foreignKeysActivityEntity, _indicesActivityEntity);
        final TableInfo _existingActivityEntity = TableInfo.read(db, "ActivityEntity");
        if (!_infoActivityEntity.equals(_existingActivityEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityEntity(com.altazo.app_common.datamodel.activity.ActivityEntity).\n"
                  + " Expected:\n" + _infoActivityEntity + "\n"
                  + " Found:\n" + _existingActivityEntity);
        }
        // The HashMap capacity is a sizing hint equal to the column count: 16 named fields plus id
        // gives 17. Insertion order does not affect the comparison because columns are matched by
        // name as map keys.
        final HashMap<String, TableInfo.Column> _columnsConnectionEntity = new HashMap<String, TableInfo.Column>(17);
        _columnsConnectionEntity.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionEntity.put("con_connectionAccountId", new TableInfo.Column("con_connectionAccountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionEntity.put("con_name", new TableInfo.Column("con_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionEntity.put("con_handle", new TableInfo.Column("con_handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionEntity.put("con_photoUrl", new TableInfo.Column("con_photoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionEntity.put("con_isFollowing", new TableInfo.Column("con_isFollowing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionEntity.put("con_isFollower", new TableInfo.Column("con_isFollower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionEntity.put("con_isBlocked", new TableInfo.Column("con_isBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionEntity.put("con_isAdmin", new TableInfo.Column("con_isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionEntity.put("con_isPending", new TableInfo.Column("con_isPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionEntity.put("con_permissionableType", new TableInfo.Column("con_permissionableType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionEntity.put("con_permissionableId", new TableInfo.Column("con_permissionableId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionEntity.put("con_permissionAdd", new TableInfo.Column("con_permissionAdd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionEntity.put("con_permissionDelete", new TableInfo.Column("con_permissionDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionEntity.put("con_permissionRead", new TableInfo.Column("con_permissionRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionEntity.put("con_permissionWrite", new TableInfo.Column("con_permissionWrite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConnectionEntity = new HashSet<TableInfo.ForeignKey>(0);
        // Index descriptors carry the index name, uniqueness, column list and per-column sort
        // order. Uniqueness, columns and their order must match what TableInfo.read reports from
        // the file.
        final HashSet<TableInfo.Index> _indicesConnectionEntity = new HashSet<TableInfo.Index>(2);
        _indicesConnectionEntity.add(new TableInfo.Index("index_ConnectionEntity_connectionId", true, Arrays.asList("connectionId"), Arrays.asList("ASC")));
        _indicesConnectionEntity.add(new TableInfo.Index("index_ConnectionEntity_con_connectionAccountId", true, Arrays.asList("con_connectionAccountId"), Arrays.asList("ASC")));
        final TableInfo _infoConnectionEntity = new TableInfo("ConnectionEntity", _columnsConnectionEntity, _foreignKeysConnectionEntity, _indicesConnectionEntity);
        final TableInfo _existingConnectionEntity = TableInfo.read(db, "ConnectionEntity");
        if (!_infoConnectionEntity.equals(_existingConnectionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConnectionEntity(com.altazo.app_common.datamodel.connections.ConnectionEntity).\n"
                  + " Expected:\n" + _infoConnectionEntity + "\n"
                  + " Found:\n" + _existingConnectionEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsContentEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsContentEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentEntity = new TableInfo("ContentEntity", _columnsContentEntity, _foreignKeysContentEntity, _indicesContentEntity);
        final TableInfo _existingContentEntity = TableInfo.read(db, "ContentEntity");
        if (!_infoContentEntity.equals(_existingContentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ContentEntity(com.altazo.app_common.datamodel.content.ContentEntity).\n"
                  + " Expected:\n" + _infoContentEntity + "\n"
                  + " Found:\n" + _existingContentEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRankingEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsRankingEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRankingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRankingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRankingEntity = new TableInfo("RankingEntity", _columnsRankingEntity, _foreignKeysRankingEntity, _indicesRankingEntity);
        final TableInfo _existingRankingEntity = TableInfo.read(db, "RankingEntity");
        if (!_infoRankingEntity.equals(_existingRankingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RankingEntity(com.altazo.app_common.datamodel.ranking.RankingEntity).\n"
                  + " Expected:\n" + _infoRankingEntity + "\n"
                  + " Found:\n" + _existingRankingEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsNotificationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationEntity = new TableInfo("NotificationEntity", _columnsNotificationEntity, _foreignKeysNotificationEntity, _indicesNotificationEntity);
        final TableInfo _existingNotificationEntity = TableInfo.read(db, "NotificationEntity");
        if (!_infoNotificationEntity.equals(_existingNotificationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationEntity(com.altazo.app_common.datamodel.notification.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotificationEntity + "\n"
                  + " Found:\n" + _existingNotificationEntity);
        }
        // Sixteen expected columns: 15 named fields plus id. cha_latestMessageId is an ordinary
        // NOT NULL INTEGER here. The check covers only its type and nullability, not whether it
        // refers to an existing MessageEntity row.
        final HashMap<String, TableInfo.Column> _columnsChatEntity = new HashMap<String, TableInfo.Column>(16);
        _columnsChatEntity.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("cha_ownerId", new TableInfo.Column("cha_ownerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("cha_memberIds", new TableInfo.Column("cha_memberIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("cha_memberCount", new TableInfo.Column("cha_memberCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("cha_title", new TableInfo.Column("cha_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("cha_chatType", new TableInfo.Column("cha_chatType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("cha_isValid", new TableInfo.Column("cha_isValid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("cha_isAdmin", new TableInfo.Column("cha_isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("cha_isMember", new TableInfo.Column("cha_isMember", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("cha_linkedId", new TableInfo.Column("cha_linkedId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("cha_linkedType", new TableInfo.Column("cha_linkedType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("cha_coverPhotoFullUrl", new TableInfo.Column("cha_coverPhotoFullUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("cha_updatedDate", new TableInfo.Column("cha_updatedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("cha_createdDate", new TableInfo.Column("cha_createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("cha_latestMessageId", new TableInfo.Column("cha_latestMessageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatEntity = new HashSet<TableInfo.Index>(1);
        _indicesChatEntity.add(new TableInfo.Index("index_ChatEntity_chatId", true, Arrays.asList("chatId"), Arrays.asList("ASC")));
        final TableInfo _infoChatEntity = new TableInfo("ChatEntity", _columnsChatEntity, _foreignKeysChatEntity, _indicesChatEntity);
        final TableInfo _existingChatEntity = TableInfo.read(db, "ChatEntity");
        if (!_infoChatEntity.equals(_existingChatEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatEntity(com.altazo.app_common.datamodel.chat.ChatEntity).\n"
                  + " Expected:\n" + _infoChatEntity + "\n"
                  + " Found:\n" + _existingChatEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsMessageEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsMessageEntity.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("mes_parentId", new TableInfo.Column("mes_parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("mes_parentType", new TableInfo.Column("mes_parentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("mes_createdDate", new TableInfo.Column("mes_createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("mes_updatedDate", new TableInfo.Column("mes_updatedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("mes_ownerId", new TableInfo.Column("mes_ownerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("mes_comment", new TableInfo.Column("mes_comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("mes_isLiked", new TableInfo.Column("mes_isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("mes_likeCount", new TableInfo.Column("mes_likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageEntity = new HashSet<TableInfo.Index>(1);
        _indicesMessageEntity.add(new TableInfo.Index("index_MessageEntity_messageId", true, Arrays.asList("messageId"), Arrays.asList("ASC")));
        final TableInfo _infoMessageEntity = new TableInfo("MessageEntity", _columnsMessageEntity, _foreignKeysMessageEntity, _indicesMessageEntity);
        final TableInfo _existingMessageEntity = TableInfo.read(db, "MessageEntity");
        if (!_infoMessageEntity.equals(_existingMessageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MessageEntity(com.altazo.app_common.datamodel.chat.MessageEntity).\n"
                  + " Expected:\n" + _infoMessageEntity + "\n"
                  + " Found:\n" + _existingMessageEntity);
        }
        // AttachmentEntity is the widest table checked, with 23 named columns plus id. A column
        // added on the entity side without a matching migration shows up as absent from the Found
        // part of the failure message.
        final HashMap<String, TableInfo.Column> _columnsAttachmentEntity = new HashMap<String, TableInfo.Column>(24);
        _columnsAttachmentEntity.put("attachmentId", new TableInfo.Column("attachmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_parentId", new TableInfo.Column("att_parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_parentType", new TableInfo.Column("att_parentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_ownerId", new TableInfo.Column("att_ownerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_fullUrl", new TableInfo.Column("att_fullUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_coverUrl", new TableInfo.Column("att_coverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_thumbnailUrl", new TableInfo.Column("att_thumbnailUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_griplyUrl", new TableInfo.Column("att_griplyUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_width", new TableInfo.Column("att_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_height", new TableInfo.Column("att_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_commentIds", new TableInfo.Column("att_commentIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_commentCount", new TableInfo.Column("att_commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_attachedUrl", new TableInfo.Column("att_attachedUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_attachedMediaType", new TableInfo.Column("att_attachedMediaType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_attachedHeight", new TableInfo.Column("att_attachedHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_attachedWidth", new TableInfo.Column("att_attachedWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_caption", new TableInfo.Column("att_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_fileName", new TableInfo.Column("att_fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_flagCount", new TableInfo.Column("att_flagCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_createdDate", new TableInfo.Column("att_createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_updatedDate", new TableInfo.Column("att_updatedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_isLiked", new TableInfo.Column("att_isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("att_likeCount", new TableInfo.Column("att_likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachmentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachmentEntity = new HashSet<TableInfo.Index>(1);
        _indicesAttachmentEntity.add(new TableInfo.Index("index_AttachmentEntity_attachmentId", true, Arrays.asList("attachmentId"), Arrays.asList("ASC")));
        final TableInfo _infoAttachmentEntity = new TableInfo("AttachmentEntity", _columnsAttachmentEntity, _foreignKeysAttachmentEntity, _indicesAttachmentEntity);
        final TableInfo _existingAttachmentEntity = TableInfo.read(db, "AttachmentEntity");
        if (!_infoAttachmentEntity.equals(_existingAttachmentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AttachmentEntity(com.altazo.app_common.datamodel.chat.AttachmentEntity).\n"
                  + " Expected:\n" + _infoAttachmentEntity + "\n"
                  + " Found:\n" + _existingAttachmentEntity);
        }
        // notNull is false for the four optional user columns, matching their CREATE declarations
        // without NOT NULL. Switching one to NOT NULL on only one side fails the comparison, even
        // if the stored data holds no NULLs.
        final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(19);
        _columnsUserEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("use_firstName", new TableInfo.Column("use_firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("use_lastName", new TableInfo.Column("use_lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("use_handle", new TableInfo.Column("use_handle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("use_handleId", new TableInfo.Column("use_handleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("use_isVerified", new TableInfo.Column("use_isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("use_bio", new TableInfo.Column("use_bio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("use_photoId", new TableInfo.Column("use_photoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("use_photoUrl", new TableInfo.Column("use_photoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("use_audiences", new TableInfo.Column("use_audiences", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("use_appBlob", new TableInfo.Column("use_appBlob", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("use_contactEmail", new TableInfo.Column("use_contactEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("use_contactPhoneNumber", new TableInfo.Column("use_contactPhoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("use_latitude", new TableInfo.Column("use_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("use_longitude", new TableInfo.Column("use_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("use_location_display", new TableInfo.Column("use_location_display", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("use_isAdmin", new TableInfo.Column("use_isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("use_account_type", new TableInfo.Column("use_account_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(1);
        _indicesUserEntity.add(new TableInfo.Index("index_UserEntity_userId", true, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoUserEntity = new TableInfo("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
        final TableInfo _existingUserEntity = TableInfo.read(db, "UserEntity");
        if (!_infoUserEntity.equals(_existingUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserEntity(com.altazo.app_common.datamodel.user.UserEntity).\n"
                  + " Expected:\n" + _infoUserEntity + "\n"
                  + " Found:\n" + _existingUserEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRemoteMessageKeys = new HashMap<String, TableInfo.Column>(3);
        // In this key table, primary-key position 1 sits on messageId itself and no index is
        // expected. This matches a CREATE statement that declares no separate index.
        _columnsRemoteMessageKeys.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteMessageKeys.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteMessageKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteMessageKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteMessageKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteMessageKeys = new TableInfo("remote_message_keys", _columnsRemoteMessageKeys, _foreignKeysRemoteMessageKeys, _indicesRemoteMessageKeys);
        final TableInfo _existingRemoteMessageKeys = TableInfo.read(db, "remote_message_keys");
        if (!_infoRemoteMessageKeys.equals(_existingRemoteMessageKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_message_keys(com.altazo.app_common.paging.message.RemoteMessageKeys).\n"
                  + " Expected:\n" + _infoRemoteMessageKeys + "\n"
                  + " Found:\n" + _existingRemoteMessageKeys);
        }
        // Composite keys are described by positions 1 and 2: messageId is the first key column and
        // attachmentId the second, as in PRIMARY KEY(messageId, attachmentId). Swapping the order
        // in the CREATE statement changes these positions and fails validation.
        final HashMap<String, TableInfo.Column> _columnsMessageAttachmentCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsMessageAttachmentCrossRef.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageAttachmentCrossRef.put("attachmentId", new TableInfo.Column("attachmentId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageAttachmentCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageAttachmentCrossRef = new HashSet<TableInfo.Index>(2);
        // false marks these two indexes as non-unique, matching the plain CREATE INDEX statements.
        // Uniqueness of the pair comes from the primary key, not from these indexes.
        _indicesMessageAttachmentCrossRef.add(new TableInfo.Index("index_message_attachment_cross_ref_messageId", false, Arrays.asList("messageId"), Arrays.asList("ASC")));
        _indicesMessageAttachmentCrossRef.add(new TableInfo.Index("index_message_attachment_cross_ref_attachmentId", false, Arrays.asList("attachmentId"), Arrays.asList("ASC")));
        final TableInfo _infoMessageAttachmentCrossRef = new TableInfo("message_attachment_cross_ref", _columnsMessageAttachmentCrossRef, _foreignKeysMessageAttachmentCrossRef, _indicesMessageAttachmentCrossRef);
        final TableInfo _existingMessageAttachmentCrossRef = TableInfo.read(db, "message_attachment_cross_ref");
        if (!_infoMessageAttachmentCrossRef.equals(_existingMessageAttachmentCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "message_attachment_cross_ref(com.altazo.app_common.datamodel.chat.MessageAttachmentCrossRef).\n"
                  + " Expected:\n" + _infoMessageAttachmentCrossRef + "\n"
                  + " Found:\n" + _existingMessageAttachmentCrossRef);
        }
        final HashMap<String, TableInfo.Column> _columnsRemoteChatKeys = new HashMap<String, TableInfo.Column>(3);
        _columnsRemoteChatKeys.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatKeys.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteChatKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteChatKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteChatKeys = new TableInfo("remote_chat_keys", _columnsRemoteChatKeys, _foreignKeysRemoteChatKeys, _indicesRemoteChatKeys);
        final TableInfo _existingRemoteChatKeys = TableInfo.read(db, "remote_chat_keys");
        if (!_infoRemoteChatKeys.equals(_existingRemoteChatKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_chat_keys(com.altazo.app_common.paging.chat.RemoteChatKeys).\n"
                  + " Expected:\n" + _infoRemoteChatKeys + "\n"
                  + " Found:\n" + _existingRemoteChatKeys);
        }
        final HashMap<String, TableInfo.Column> _columnsChatConnectionCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsChatConnectionCrossRef.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatConnectionCrossRef.put("con_connectionAccountId", new TableInfo.Column("con_connectionAccountId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatConnectionCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatConnectionCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesChatConnectionCrossRef.add(new TableInfo.Index("index_chat_connection_cross_ref_chatId", false, Arrays.asList("chatId"), Arrays.asList("ASC")));
        _indicesChatConnectionCrossRef.add(new TableInfo.Index("index_chat_connection_cross_ref_con_connectionAccountId", false, Arrays.asList("con_connectionAccountId"), Arrays.asList("ASC")));
        final TableInfo _infoChatConnectionCrossRef = new TableInfo("chat_connection_cross_ref", _columnsChatConnectionCrossRef, _foreignKeysChatConnectionCrossRef, _indicesChatConnectionCrossRef);
        final TableInfo _existingChatConnectionCrossRef = TableInfo.read(db, "chat_connection_cross_ref");
        if (!_infoChatConnectionCrossRef.equals(_existingChatConnectionCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_connection_cross_ref(com.altazo.app_common.datamodel.chat.ChatConnectionCrossRef).\n"
                  + " Expected:\n" + _infoChatConnectionCrossRef + "\n"
                  + " Found:\n" + _existingChatConnectionCrossRef);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomListEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsCustomListEntity.put("customListId", new TableInfo.Column("customListId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListEntity.put("cus_ownerId", new TableInfo.Column("cus_ownerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListEntity.put("cus_title", new TableInfo.Column("cus_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListEntity.put("cus_coverPhotoUrl", new TableInfo.Column("cus_coverPhotoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListEntity.put("cus_coverAssetId", new TableInfo.Column("cus_coverAssetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListEntity.put("cus_about", new TableInfo.Column("cus_about", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListEntity.put("cus_listIds", new TableInfo.Column("cus_listIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListEntity.put("cus_searchString", new TableInfo.Column("cus_searchString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListEntity.put("cus_visibility", new TableInfo.Column("cus_visibility", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListEntity.put("cus_listType", new TableInfo.Column("cus_listType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListEntity.put("cus_listItemTypes", new TableInfo.Column("cus_listItemTypes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListEntity.put("cus_updatedDate", new TableInfo.Column("cus_updatedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListEntity.put("cus_createdDate", new TableInfo.Column("cus_createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomListEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomListEntity = new HashSet<TableInfo.Index>(1);
        _indicesCustomListEntity.add(new TableInfo.Index("index_CustomListEntity_customListId", true, Arrays.asList("customListId"), Arrays.asList("ASC")));
        final TableInfo _infoCustomListEntity = new TableInfo("CustomListEntity", _columnsCustomListEntity, _foreignKeysCustomListEntity, _indicesCustomListEntity);
        final TableInfo _existingCustomListEntity = TableInfo.read(db, "CustomListEntity");
        if (!_infoCustomListEntity.equals(_existingCustomListEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomListEntity(com.altazo.app_common.datamodel.custom_list.CustomListEntity).\n"
                  + " Expected:\n" + _infoCustomListEntity + "\n"
                  + " Found:\n" + _existingCustomListEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsListItemEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsListItemEntity.put("listItemId", new TableInfo.Column("listItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListItemEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListItemEntity = new HashSet<TableInfo.Index>(1);
        _indicesListItemEntity.add(new TableInfo.Index("index_ListItemEntity_listItemId", true, Arrays.asList("listItemId"), Arrays.asList("ASC")));
        final TableInfo _infoListItemEntity = new TableInfo("ListItemEntity", _columnsListItemEntity, _foreignKeysListItemEntity, _indicesListItemEntity);
        final TableInfo _existingListItemEntity = TableInfo.read(db, "ListItemEntity");
        if (!_infoListItemEntity.equals(_existingListItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ListItemEntity(com.altazo.app_common.datamodel.custom_list.ListItemEntity).\n"
                  + " Expected:\n" + _infoListItemEntity + "\n"
                  + " Found:\n" + _existingListItemEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomListListItemCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsCustomListListItemCrossRef.put("customListId", new TableInfo.Column("customListId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListListItemCrossRef.put("listItemId", new TableInfo.Column("listItemId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomListListItemCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomListListItemCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesCustomListListItemCrossRef.add(new TableInfo.Index("index_custom_list_list_item_cross_ref_customListId", false, Arrays.asList("customListId"), Arrays.asList("ASC")));
        _indicesCustomListListItemCrossRef.add(new TableInfo.Index("index_custom_list_list_item_cross_ref_listItemId", false, Arrays.asList("listItemId"), Arrays.asList("ASC")));
        final TableInfo _infoCustomListListItemCrossRef = new TableInfo("custom_list_list_item_cross_ref", _columnsCustomListListItemCrossRef, _foreignKeysCustomListListItemCrossRef, _indicesCustomListListItemCrossRef);
        final TableInfo _existingCustomListListItemCrossRef = TableInfo.read(db, "custom_list_list_item_cross_ref");
        if (!_infoCustomListListItemCrossRef.equals(_existingCustomListListItemCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_list_list_item_cross_ref(com.altazo.app_common.datamodel.custom_list.CustomListListItemCrossRef).\n"
                  + " Expected:\n" + _infoCustomListListItemCrossRef + "\n"
                  + " Found:\n" + _existingCustomListListItemCrossRef);
        }
        final HashMap<String, TableInfo.Column> _columnsAppLocationEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsAppLocationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppLocationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppLocationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppLocationEntity = new TableInfo("AppLocationEntity", _columnsAppLocationEntity, _foreignKeysAppLocationEntity, _indicesAppLocationEntity);
        final TableInfo _existingAppLocationEntity = TableInfo.read(db, "AppLocationEntity");
        if (!_infoAppLocationEntity.equals(_existingAppLocationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AppLocationEntity(com.altazo.app_common.datamodel.location.AppLocationEntity).\n"
                  + " Expected:\n" + _infoAppLocationEntity + "\n"
                  + " Found:\n" + _existingAppLocationEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsWorldEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsWorldEntity.put("weName", new TableInfo.Column("weName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorldEntity.put("weState", new TableInfo.Column("weState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorldEntity.put("weRating", new TableInfo.Column("weRating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorldEntity.put("weUsers", new TableInfo.Column("weUsers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorldEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorldEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorldEntity = new HashSet<TableInfo.Index>(1);
        _indicesWorldEntity.add(new TableInfo.Index("index_WorldEntity_weName", true, Arrays.asList("weName"), Arrays.asList("ASC")));
        final TableInfo _infoWorldEntity = new TableInfo("WorldEntity", _columnsWorldEntity, _foreignKeysWorldEntity, _indicesWorldEntity);
        final TableInfo _existingWorldEntity = TableInfo.read(db, "WorldEntity");
        if (!_infoWorldEntity.equals(_existingWorldEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WorldEntity(com.altazo.app_common.datamodel.activeworlds.WorldEntity).\n"
                  + " Expected:\n" + _infoWorldEntity + "\n"
                  + " Found:\n" + _existingWorldEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRemoteWorldKeys = new HashMap<String, TableInfo.Column>(3);
        _columnsRemoteWorldKeys.put("worldId", new TableInfo.Column("worldId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteWorldKeys.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteWorldKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteWorldKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteWorldKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteWorldKeys = new TableInfo("remote_world_keys", _columnsRemoteWorldKeys, _foreignKeysRemoteWorldKeys, _indicesRemoteWorldKeys);
        final TableInfo _existingRemoteWorldKeys = TableInfo.read(db, "remote_world_keys");
        if (!_infoRemoteWorldKeys.equals(_existingRemoteWorldKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_world_keys(com.altazo.app_common.paging.activeworlds.RemoteWorldKeys).\n"
                  + " Expected:\n" + _infoRemoteWorldKeys + "\n"
                  + " Found:\n" + _existingRemoteWorldKeys);
        }
        final HashMap<String, TableInfo.Column> _columnsRemoteUserKeys = new HashMap<String, TableInfo.Column>(3);
        _columnsRemoteUserKeys.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteUserKeys.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteUserKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteUserKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteUserKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteUserKeys = new TableInfo("remote_user_keys", _columnsRemoteUserKeys, _foreignKeysRemoteUserKeys, _indicesRemoteUserKeys);
        final TableInfo _existingRemoteUserKeys = TableInfo.read(db, "remote_user_keys");
        if (!_infoRemoteUserKeys.equals(_existingRemoteUserKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_user_keys(com.altazo.app_common.paging.user.RemoteUserKeys).\n"
                  + " Expected:\n" + _infoRemoteUserKeys + "\n"
                  + " Found:\n" + _existingRemoteUserKeys);
        }
        final HashMap<String, TableInfo.Column> _columnsTopicEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsTopicEntity.put("top_id", new TableInfo.Column("top_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicEntity.put("top_title", new TableInfo.Column("top_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicEntity.put("top_description", new TableInfo.Column("top_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicEntity.put("top_type", new TableInfo.Column("top_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicEntity.put("top_metadata", new TableInfo.Column("top_metadata", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicEntity.put("top_cover_image", new TableInfo.Column("top_cover_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicEntity.put("top_is_liked", new TableInfo.Column("top_is_liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicEntity.put("top_like_count", new TableInfo.Column("top_like_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicEntity.put("top_is_fav", new TableInfo.Column("top_is_fav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicEntity.put("top_fav_count", new TableInfo.Column("top_fav_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicEntity.put("top_share_count", new TableInfo.Column("top_share_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicEntity.put("top_comment_count", new TableInfo.Column("top_comment_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicEntity.put("top_order", new TableInfo.Column("top_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopicEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopicEntity = new HashSet<TableInfo.Index>(3);
        _indicesTopicEntity.add(new TableInfo.Index("index_TopicEntity_top_id", true, Arrays.asList("top_id"), Arrays.asList("ASC")));
        _indicesTopicEntity.add(new TableInfo.Index("index_TopicEntity_top_type", false, Arrays.asList("top_type"), Arrays.asList("ASC")));
        _indicesTopicEntity.add(new TableInfo.Index("index_TopicEntity_top_order", false, Arrays.asList("top_order"), Arrays.asList("ASC")));
        final TableInfo _infoTopicEntity = new TableInfo("TopicEntity", _columnsTopicEntity, _foreignKeysTopicEntity, _indicesTopicEntity);
        final TableInfo _existingTopicEntity = TableInfo.read(db, "TopicEntity");
        if (!_infoTopicEntity.equals(_existingTopicEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TopicEntity(com.altazo.app_common.datamodel.topic.TopicEntity).\n"
                  + " Expected:\n" + _infoTopicEntity + "\n"
                  + " Found:\n" + _existingTopicEntity);
        }
        // Here the primary key is the separate id column and topicId has position 0. That is why
        // several rows per topic can exist, and the unique composite index is what limits them to
        // one per non-null topicKey.
        final HashMap<String, TableInfo.Column> _columnsRemoteTopicKeys = new HashMap<String, TableInfo.Column>(5);
        _columnsRemoteTopicKeys.put("topicId", new TableInfo.Column("topicId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteTopicKeys.put("topicKey", new TableInfo.Column("topicKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteTopicKeys.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteTopicKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteTopicKeys.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteTopicKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteTopicKeys = new HashSet<TableInfo.Index>(3);
        _indicesRemoteTopicKeys.add(new TableInfo.Index("index_remote_topic_keys_topicId", false, Arrays.asList("topicId"), Arrays.asList("ASC")));
        _indicesRemoteTopicKeys.add(new TableInfo.Index("index_remote_topic_keys_topicKey", false, Arrays.asList("topicKey"), Arrays.asList("ASC")));
        // For a composite index, the columns are compared in sequence. (topicId, topicKey), both
        // ASC, must match the CREATE INDEX column list in that order.
        _indicesRemoteTopicKeys.add(new TableInfo.Index("index_remote_topic_keys_topicId_topicKey", true, Arrays.asList("topicId", "topicKey"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRemoteTopicKeys = new TableInfo("remote_topic_keys", _columnsRemoteTopicKeys, _foreignKeysRemoteTopicKeys, _indicesRemoteTopicKeys);
        final TableInfo _existingRemoteTopicKeys = TableInfo.read(db, "remote_topic_keys");
        if (!_infoRemoteTopicKeys.equals(_existingRemoteTopicKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_topic_keys(com.altazo.app_common.paging.topic.RemoteTopicKeys).\n"
                  + " Expected:\n" + _infoRemoteTopicKeys + "\n"
                  + " Found:\n" + _existingRemoteTopicKeys);
        }
        final HashMap<String, TableInfo.Column> _columnsAssetEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsAssetEntity.put("asset_id", new TableInfo.Column("asset_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetEntity.put("asset_title", new TableInfo.Column("asset_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetEntity.put("asset_desc", new TableInfo.Column("asset_desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetEntity.put("asset_meta", new TableInfo.Column("asset_meta", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetEntity.put("asset_img_url", new TableInfo.Column("asset_img_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetEntity.put("asset_full_url", new TableInfo.Column("asset_full_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssetEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssetEntity = new HashSet<TableInfo.Index>(1);
        _indicesAssetEntity.add(new TableInfo.Index("index_AssetEntity_asset_id", true, Arrays.asList("asset_id"), Arrays.asList("ASC")));
        final TableInfo _infoAssetEntity = new TableInfo("AssetEntity", _columnsAssetEntity, _foreignKeysAssetEntity, _indicesAssetEntity);
        final TableInfo _existingAssetEntity = TableInfo.read(db, "AssetEntity");
        if (!_infoAssetEntity.equals(_existingAssetEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AssetEntity(com.altazo.app_common.datamodel.asset.AssetEntity).\n"
                  + " Expected:\n" + _infoAssetEntity + "\n"
                  + " Found:\n" + _existingAssetEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRemoteAssetKeys = new HashMap<String, TableInfo.Column>(5);
        _columnsRemoteAssetKeys.put("assetId", new TableInfo.Column("assetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteAssetKeys.put("assetKey", new TableInfo.Column("assetKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteAssetKeys.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteAssetKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteAssetKeys.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteAssetKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteAssetKeys = new HashSet<TableInfo.Index>(3);
        _indicesRemoteAssetKeys.add(new TableInfo.Index("index_remote_asset_keys_assetId", false, Arrays.asList("assetId"), Arrays.asList("ASC")));
        _indicesRemoteAssetKeys.add(new TableInfo.Index("index_remote_asset_keys_assetKey", false, Arrays.asList("assetKey"), Arrays.asList("ASC")));
        _indicesRemoteAssetKeys.add(new TableInfo.Index("index_remote_asset_keys_assetId_assetKey", true, Arrays.asList("assetId", "assetKey"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRemoteAssetKeys = new TableInfo("remote_asset_keys", _columnsRemoteAssetKeys, _foreignKeysRemoteAssetKeys, _indicesRemoteAssetKeys);
        final TableInfo _existingRemoteAssetKeys = TableInfo.read(db, "remote_asset_keys");
        if (!_infoRemoteAssetKeys.equals(_existingRemoteAssetKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_asset_keys(com.altazo.app_common.paging.asset.RemoteAssetKeys).\n"
                  + " Expected:\n" + _infoRemoteAssetKeys + "\n"
                  + " Found:\n" + _existingRemoteAssetKeys);
        }
        // Eleven expected columns: ten named badge fields plus id. Only bdg_key and bdg_metadata
        // have notNull false.
        final HashMap<String, TableInfo.Column> _columnsBadgeEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsBadgeEntity.put("bdg_ach_id", new TableInfo.Column("bdg_ach_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadgeEntity.put("bdg_ach_tier_id", new TableInfo.Column("bdg_ach_tier_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadgeEntity.put("bdg_title", new TableInfo.Column("bdg_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadgeEntity.put("bdg_description", new TableInfo.Column("bdg_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadgeEntity.put("bdg_image_url", new TableInfo.Column("bdg_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadgeEntity.put("bdg_image_thumb_url", new TableInfo.Column("bdg_image_thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadgeEntity.put("bdg_goal_count", new TableInfo.Column("bdg_goal_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadgeEntity.put("bdg_progress_count", new TableInfo.Column("bdg_progress_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadgeEntity.put("bdg_key", new TableInfo.Column("bdg_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadgeEntity.put("bdg_metadata", new TableInfo.Column("bdg_metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadgeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBadgeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBadgeEntity = new HashSet<TableInfo.Index>(5);
        _indicesBadgeEntity.add(new TableInfo.Index("index_BadgeEntity_bdg_ach_id", false, Arrays.asList("bdg_ach_id"), Arrays.asList("ASC")));
        _indicesBadgeEntity.add(new TableInfo.Index("index_BadgeEntity_bdg_ach_tier_id", false, Arrays.asList("bdg_ach_tier_id"), Arrays.asList("ASC")));
        _indicesBadgeEntity.add(new TableInfo.Index("index_BadgeEntity_bdg_title", false, Arrays.asList("bdg_title"), Arrays.asList("ASC")));
        _indicesBadgeEntity.add(new TableInfo.Index("index_BadgeEntity_bdg_description", false, Arrays.asList("bdg_description"), Arrays.asList("ASC")));
        _indicesBadgeEntity.add(new TableInfo.Index("index_BadgeEntity_bdg_ach_tier_id_bdg_key", true, Arrays.asList("bdg_ach_tier_id", "bdg_key"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoBadgeEntity = new TableInfo("BadgeEntity", _columnsBadgeEntity, _foreignKeysBadgeEntity, _indicesBadgeEntity);
        final TableInfo _existingBadgeEntity = TableInfo.read(db, "BadgeEntity");
        if (!_infoBadgeEntity.equals(_existingBadgeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BadgeEntity(com.altazo.app_common.datamodel.achievement.BadgeEntity).\n"
                  + " Expected:\n" + _infoBadgeEntity + "\n"
                  + " Found:\n" + _existingBadgeEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRemoteBadgeKeys = new HashMap<String, TableInfo.Column>(5);
        _columnsRemoteBadgeKeys.put("badgeId", new TableInfo.Column("badgeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteBadgeKeys.put("badgeKey", new TableInfo.Column("badgeKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteBadgeKeys.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteBadgeKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteBadgeKeys.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteBadgeKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteBadgeKeys = new HashSet<TableInfo.Index>(3);
        _indicesRemoteBadgeKeys.add(new TableInfo.Index("index_remote_badge_keys_badgeId", false, Arrays.asList("badgeId"), Arrays.asList("ASC")));
        _indicesRemoteBadgeKeys.add(new TableInfo.Index("index_remote_badge_keys_badgeKey", false, Arrays.asList("badgeKey"), Arrays.asList("ASC")));
        _indicesRemoteBadgeKeys.add(new TableInfo.Index("index_remote_badge_keys_badgeId_badgeKey", true, Arrays.asList("badgeId", "badgeKey"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRemoteBadgeKeys = new TableInfo("remote_badge_keys", _columnsRemoteBadgeKeys, _foreignKeysRemoteBadgeKeys, _indicesRemoteBadgeKeys);
        final TableInfo _existingRemoteBadgeKeys = TableInfo.read(db, "remote_badge_keys");
        if (!_infoRemoteBadgeKeys.equals(_existingRemoteBadgeKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_badge_keys(com.altazo.app_common.paging.achievement.RemoteBadgeKeys).\n"
                  + " Expected:\n" + _infoRemoteBadgeKeys + "\n"
                  + " Found:\n" + _existingRemoteBadgeKeys);
        }
        final HashMap<String, TableInfo.Column> _columnsOfferEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsOfferEntity.put("ofr_id", new TableInfo.Column("ofr_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("ofr_title", new TableInfo.Column("ofr_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("ofr_description", new TableInfo.Column("ofr_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("ofr_image_url", new TableInfo.Column("ofr_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("ofr_original_offer", new TableInfo.Column("ofr_original_offer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("ofr_offer_type", new TableInfo.Column("ofr_offer_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("ofr_key", new TableInfo.Column("ofr_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("ofr_count", new TableInfo.Column("ofr_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("ofr_price", new TableInfo.Column("ofr_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("ofr_discountPrice", new TableInfo.Column("ofr_discountPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("ofr_ticketPrice", new TableInfo.Column("ofr_ticketPrice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfferEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfferEntity = new HashSet<TableInfo.Index>(5);
        _indicesOfferEntity.add(new TableInfo.Index("index_OfferEntity_ofr_id", false, Arrays.asList("ofr_id"), Arrays.asList("ASC")));
        _indicesOfferEntity.add(new TableInfo.Index("index_OfferEntity_ofr_offer_type", false, Arrays.asList("ofr_offer_type"), Arrays.asList("ASC")));
        _indicesOfferEntity.add(new TableInfo.Index("index_OfferEntity_ofr_title", false, Arrays.asList("ofr_title"), Arrays.asList("ASC")));
        _indicesOfferEntity.add(new TableInfo.Index("index_OfferEntity_ofr_description", false, Arrays.asList("ofr_description"), Arrays.asList("ASC")));
        _indicesOfferEntity.add(new TableInfo.Index("index_OfferEntity_ofr_id_ofr_offer_type_ofr_key", true, Arrays.asList("ofr_id", "ofr_offer_type", "ofr_key"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoOfferEntity = new TableInfo("OfferEntity", _columnsOfferEntity, _foreignKeysOfferEntity, _indicesOfferEntity);
        final TableInfo _existingOfferEntity = TableInfo.read(db, "OfferEntity");
        if (!_infoOfferEntity.equals(_existingOfferEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OfferEntity(com.altazo.app_common.datamodel.offer.OfferEntity).\n"
                  + " Expected:\n" + _infoOfferEntity + "\n"
                  + " Found:\n" + _existingOfferEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRemoteOfferKeys = new HashMap<String, TableInfo.Column>(5);
        _columnsRemoteOfferKeys.put("offerId", new TableInfo.Column("offerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteOfferKeys.put("offerKey", new TableInfo.Column("offerKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteOfferKeys.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteOfferKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteOfferKeys.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteOfferKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteOfferKeys = new HashSet<TableInfo.Index>(3);
        _indicesRemoteOfferKeys.add(new TableInfo.Index("index_remote_offer_keys_offerId", false, Arrays.asList("offerId"), Arrays.asList("ASC")));
        _indicesRemoteOfferKeys.add(new TableInfo.Index("index_remote_offer_keys_offerKey", false, Arrays.asList("offerKey"), Arrays.asList("ASC")));
        _indicesRemoteOfferKeys.add(new TableInfo.Index("index_remote_offer_keys_offerId_offerKey", true, Arrays.asList("offerId", "offerKey"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRemoteOfferKeys = new TableInfo("remote_offer_keys", _columnsRemoteOfferKeys, _foreignKeysRemoteOfferKeys, _indicesRemoteOfferKeys);
        final TableInfo _existingRemoteOfferKeys = TableInfo.read(db, "remote_offer_keys");
        if (!_infoRemoteOfferKeys.equals(_existingRemoteOfferKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_offer_keys(com.altazo.app_common.paging.offer.RemoteOfferKeys).\n"
                  + " Expected:\n" + _infoRemoteOfferKeys + "\n"
                  + " Found:\n" + _existingRemoteOfferKeys);
        }
        // 21 expected columns: paymentMethodId, 19 pme_ fields and id. notNull is false on all 19
        // pme_ columns.
        final HashMap<String, TableInfo.Column> _columnsPaymentMethodEntity = new HashMap<String, TableInfo.Column>(21);
        _columnsPaymentMethodEntity.put("paymentMethodId", new TableInfo.Column("paymentMethodId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("pme_key", new TableInfo.Column("pme_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("pme_creditCardNumber", new TableInfo.Column("pme_creditCardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("pme_creditCardExpMonth", new TableInfo.Column("pme_creditCardExpMonth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("pme_creditCardExpYear", new TableInfo.Column("pme_creditCardExpYear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("pme_firstName", new TableInfo.Column("pme_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("pme_lastName", new TableInfo.Column("pme_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("pme_address", new TableInfo.Column("pme_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("pme_city", new TableInfo.Column("pme_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("pme_state", new TableInfo.Column("pme_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("pme_postalCode", new TableInfo.Column("pme_postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("pme_phone", new TableInfo.Column("pme_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("pme_provider", new TableInfo.Column("pme_provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("pme_isDefault", new TableInfo.Column("pme_isDefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("pme_validated", new TableInfo.Column("pme_validated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("pme_ownerId", new TableInfo.Column("pme_ownerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("pme_ownerDisplay", new TableInfo.Column("pme_ownerDisplay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("pme_ownerUsername", new TableInfo.Column("pme_ownerUsername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("pme_ownerEmail", new TableInfo.Column("pme_ownerEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("pme_ownerProfileImage", new TableInfo.Column("pme_ownerProfileImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentMethodEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentMethodEntity = new HashSet<TableInfo.Index>(2);
        _indicesPaymentMethodEntity.add(new TableInfo.Index("index_PaymentMethodEntity_paymentMethodId", false, Arrays.asList("paymentMethodId"), Arrays.asList("ASC")));
        _indicesPaymentMethodEntity.add(new TableInfo.Index("index_PaymentMethodEntity_paymentMethodId_pme_key", true, Arrays.asList("paymentMethodId", "pme_key"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPaymentMethodEntity = new TableInfo("PaymentMethodEntity", _columnsPaymentMethodEntity, _foreignKeysPaymentMethodEntity, _indicesPaymentMethodEntity);
        final TableInfo _existingPaymentMethodEntity = TableInfo.read(db, "PaymentMethodEntity");
        if (!_infoPaymentMethodEntity.equals(_existingPaymentMethodEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentMethodEntity(com.altazo.app_common.datamodel.purchase.PaymentMethodEntity).\n"
                  + " Expected:\n" + _infoPaymentMethodEntity + "\n"
                  + " Found:\n" + _existingPaymentMethodEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRemotePaymentMethodKeys = new HashMap<String, TableInfo.Column>(5);
        _columnsRemotePaymentMethodKeys.put("paymentMethodId", new TableInfo.Column("paymentMethodId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemotePaymentMethodKeys.put("filterKey", new TableInfo.Column("filterKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemotePaymentMethodKeys.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemotePaymentMethodKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemotePaymentMethodKeys.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemotePaymentMethodKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemotePaymentMethodKeys = new HashSet<TableInfo.Index>(3);
        _indicesRemotePaymentMethodKeys.add(new TableInfo.Index("index_remote_payment_method_keys_paymentMethodId", false, Arrays.asList("paymentMethodId"), Arrays.asList("ASC")));
        _indicesRemotePaymentMethodKeys.add(new TableInfo.Index("index_remote_payment_method_keys_filterKey", false, Arrays.asList("filterKey"), Arrays.asList("ASC")));
        _indicesRemotePaymentMethodKeys.add(new TableInfo.Index("index_remote_payment_method_keys_paymentMethodId_filterKey", true, Arrays.asList("paymentMethodId", "filterKey"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRemotePaymentMethodKeys = new TableInfo("remote_payment_method_keys", _columnsRemotePaymentMethodKeys, _foreignKeysRemotePaymentMethodKeys, _indicesRemotePaymentMethodKeys);
        final TableInfo _existingRemotePaymentMethodKeys = TableInfo.read(db, "remote_payment_method_keys");
        if (!_infoRemotePaymentMethodKeys.equals(_existingRemotePaymentMethodKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_payment_method_keys(com.altazo.app_common.paging.purchase.RemotePaymentMethodKeys).\n"
                  + " Expected:\n" + _infoRemotePaymentMethodKeys + "\n"
                  + " Found:\n" + _existingRemotePaymentMethodKeys);
        }
        // Eleven expected columns, with the three money fields declared REAL and NOT NULL,
        // matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPurchaseOrderEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsPurchaseOrderEntity.put("poe_purchaseOrderId", new TableInfo.Column("poe_purchaseOrderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderEntity.put("poe_key", new TableInfo.Column("poe_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderEntity.put("poe_amount", new TableInfo.Column("poe_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderEntity.put("poe_purchases", new TableInfo.Column("poe_purchases", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderEntity.put("poe_credits", new TableInfo.Column("poe_credits", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderEntity.put("poe_updatedDate", new TableInfo.Column("poe_updatedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderEntity.put("poe_createdDate", new TableInfo.Column("poe_createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderEntity.put("poe_description", new TableInfo.Column("poe_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderEntity.put("poe_customerId", new TableInfo.Column("poe_customerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderEntity.put("poe_originalOrder", new TableInfo.Column("poe_originalOrder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseOrderEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchaseOrderEntity = new HashSet<TableInfo.Index>(2);
        _indicesPurchaseOrderEntity.add(new TableInfo.Index("index_PurchaseOrderEntity_poe_purchaseOrderId", false, Arrays.asList("poe_purchaseOrderId"), Arrays.asList("ASC")));
        _indicesPurchaseOrderEntity.add(new TableInfo.Index("index_PurchaseOrderEntity_poe_purchaseOrderId_poe_key", true, Arrays.asList("poe_purchaseOrderId", "poe_key"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPurchaseOrderEntity = new TableInfo("PurchaseOrderEntity", _columnsPurchaseOrderEntity, _foreignKeysPurchaseOrderEntity, _indicesPurchaseOrderEntity);
        final TableInfo _existingPurchaseOrderEntity = TableInfo.read(db, "PurchaseOrderEntity");
        if (!_infoPurchaseOrderEntity.equals(_existingPurchaseOrderEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PurchaseOrderEntity(com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity).\n"
                  + " Expected:\n" + _infoPurchaseOrderEntity + "\n"
                  + " Found:\n" + _existingPurchaseOrderEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRemotePurchaseOrderKeys = new HashMap<String, TableInfo.Column>(5);
        _columnsRemotePurchaseOrderKeys.put("purchaseOrderId", new TableInfo.Column("purchaseOrderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemotePurchaseOrderKeys.put("purchaseOrderKey", new TableInfo.Column("purchaseOrderKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemotePurchaseOrderKeys.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemotePurchaseOrderKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemotePurchaseOrderKeys.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemotePurchaseOrderKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemotePurchaseOrderKeys = new HashSet<TableInfo.Index>(3);
        _indicesRemotePurchaseOrderKeys.add(new TableInfo.Index("index_remote_purchase_order_keys_purchaseOrderId", false, Arrays.asList("purchaseOrderId"), Arrays.asList("ASC")));
        _indicesRemotePurchaseOrderKeys.add(new TableInfo.Index("index_remote_purchase_order_keys_purchaseOrderKey", false, Arrays.asList("purchaseOrderKey"), Arrays.asList("ASC")));
        _indicesRemotePurchaseOrderKeys.add(new TableInfo.Index("index_remote_purchase_order_keys_purchaseOrderId_purchaseOrderKey", true, Arrays.asList("purchaseOrderId", "purchaseOrderKey"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRemotePurchaseOrderKeys = new TableInfo("remote_purchase_order_keys", _columnsRemotePurchaseOrderKeys, _foreignKeysRemotePurchaseOrderKeys, _indicesRemotePurchaseOrderKeys);
        final TableInfo _existingRemotePurchaseOrderKeys = TableInfo.read(db, "remote_purchase_order_keys");
        if (!_infoRemotePurchaseOrderKeys.equals(_existingRemotePurchaseOrderKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_purchase_order_keys(com.altazo.app_common.paging.purchase.RemotePurchaseOrderKeys).\n"
                  + " Expected:\n" + _infoRemotePurchaseOrderKeys + "\n"
                  + " Found:\n" + _existingRemotePurchaseOrderKeys);
        }
        final HashMap<String, TableInfo.Column> _columnsPurchaseItemEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsPurchaseItemEntity.put("pie_purchaseItemId", new TableInfo.Column("pie_purchaseItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseItemEntity.put("pie_key", new TableInfo.Column("pie_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseItemEntity.put("pie_originalItem", new TableInfo.Column("pie_originalItem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseItemEntity.put("pie_quantity", new TableInfo.Column("pie_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseItemEntity.put("pir_purchaseOrderId", new TableInfo.Column("pir_purchaseOrderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseItemEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchaseItemEntity = new HashSet<TableInfo.Index>(2);
        _indicesPurchaseItemEntity.add(new TableInfo.Index("index_PurchaseItemEntity_pie_purchaseItemId", false, Arrays.asList("pie_purchaseItemId"), Arrays.asList("ASC")));
        _indicesPurchaseItemEntity.add(new TableInfo.Index("index_PurchaseItemEntity_pie_purchaseItemId_pie_key", true, Arrays.asList("pie_purchaseItemId", "pie_key"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPurchaseItemEntity = new TableInfo("PurchaseItemEntity", _columnsPurchaseItemEntity, _foreignKeysPurchaseItemEntity, _indicesPurchaseItemEntity);
        final TableInfo _existingPurchaseItemEntity = TableInfo.read(db, "PurchaseItemEntity");
        if (!_infoPurchaseItemEntity.equals(_existingPurchaseItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PurchaseItemEntity(com.altazo.app_common.datamodel.purchase.PurchaseItemEntity).\n"
                  + " Expected:\n" + _infoPurchaseItemEntity + "\n"
                  + " Found:\n" + _existingPurchaseItemEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRemotePurchaseItemKeys = new HashMap<String, TableInfo.Column>(5);
        _columnsRemotePurchaseItemKeys.put("purchaseItemId", new TableInfo.Column("purchaseItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemotePurchaseItemKeys.put("purchaseItemKey", new TableInfo.Column("purchaseItemKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemotePurchaseItemKeys.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemotePurchaseItemKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemotePurchaseItemKeys.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemotePurchaseItemKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemotePurchaseItemKeys = new HashSet<TableInfo.Index>(3);
        _indicesRemotePurchaseItemKeys.add(new TableInfo.Index("index_remote_purchase_item_keys_purchaseItemId", false, Arrays.asList("purchaseItemId"), Arrays.asList("ASC")));
        _indicesRemotePurchaseItemKeys.add(new TableInfo.Index("index_remote_purchase_item_keys_purchaseItemKey", false, Arrays.asList("purchaseItemKey"), Arrays.asList("ASC")));
        _indicesRemotePurchaseItemKeys.add(new TableInfo.Index("index_remote_purchase_item_keys_purchaseItemId_purchaseItemKey", true, Arrays.asList("purchaseItemId", "purchaseItemKey"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRemotePurchaseItemKeys = new TableInfo("remote_purchase_item_keys", _columnsRemotePurchaseItemKeys, _foreignKeysRemotePurchaseItemKeys, _indicesRemotePurchaseItemKeys);
        final TableInfo _existingRemotePurchaseItemKeys = TableInfo.read(db, "remote_purchase_item_keys");
        if (!_infoRemotePurchaseItemKeys.equals(_existingRemotePurchaseItemKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_purchase_item_keys(com.altazo.app_common.paging.purchase.RemotePurchaseItemKeys).\n"
                  + " Expected:\n" + _infoRemotePurchaseItemKeys + "\n"
                  + " Found:\n" + _existingRemotePurchaseItemKeys);
        }
        final HashMap<String, TableInfo.Column> _columnsRetailerLocationEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsRetailerLocationEntity.put("rtlr_id", new TableInfo.Column("rtlr_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetailerLocationEntity.put("rtlr_title", new TableInfo.Column("rtlr_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetailerLocationEntity.put("rtlr_description", new TableInfo.Column("rtlr_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetailerLocationEntity.put("rtlr_image_url", new TableInfo.Column("rtlr_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetailerLocationEntity.put("rtlr_image_url2", new TableInfo.Column("rtlr_image_url2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetailerLocationEntity.put("rtlr_original", new TableInfo.Column("rtlr_original", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetailerLocationEntity.put("rtlr_type", new TableInfo.Column("rtlr_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetailerLocationEntity.put("rtlr_key", new TableInfo.Column("rtlr_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetailerLocationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRetailerLocationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRetailerLocationEntity = new HashSet<TableInfo.Index>(5);
        _indicesRetailerLocationEntity.add(new TableInfo.Index("index_RetailerLocationEntity_rtlr_id", false, Arrays.asList("rtlr_id"), Arrays.asList("ASC")));
        _indicesRetailerLocationEntity.add(new TableInfo.Index("index_RetailerLocationEntity_rtlr_type", false, Arrays.asList("rtlr_type"), Arrays.asList("ASC")));
        _indicesRetailerLocationEntity.add(new TableInfo.Index("index_RetailerLocationEntity_rtlr_title", false, Arrays.asList("rtlr_title"), Arrays.asList("ASC")));
        _indicesRetailerLocationEntity.add(new TableInfo.Index("index_RetailerLocationEntity_rtlr_description", false, Arrays.asList("rtlr_description"), Arrays.asList("ASC")));
        _indicesRetailerLocationEntity.add(new TableInfo.Index("index_RetailerLocationEntity_rtlr_id_rtlr_type_rtlr_key", true, Arrays.asList("rtlr_id", "rtlr_type", "rtlr_key"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoRetailerLocationEntity = new TableInfo("RetailerLocationEntity", _columnsRetailerLocationEntity, _foreignKeysRetailerLocationEntity, _indicesRetailerLocationEntity);
        final TableInfo _existingRetailerLocationEntity = TableInfo.read(db, "RetailerLocationEntity");
        if (!_infoRetailerLocationEntity.equals(_existingRetailerLocationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RetailerLocationEntity(com.altazo.app_common.datamodel.retailer.RetailerLocationEntity).\n"
                  + " Expected:\n" + _infoRetailerLocationEntity + "\n"
                  + " Found:\n" + _existingRetailerLocationEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRemoteRetailerKeys = new HashMap<String, TableInfo.Column>(5);
        _columnsRemoteRetailerKeys.put("retailerId", new TableInfo.Column("retailerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteRetailerKeys.put("retailerKey", new TableInfo.Column("retailerKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteRetailerKeys.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteRetailerKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteRetailerKeys.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteRetailerKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteRetailerKeys = new HashSet<TableInfo.Index>(3);
        _indicesRemoteRetailerKeys.add(new TableInfo.Index("index_remote_retailer_keys_retailerId", false, Arrays.asList("retailerId"), Arrays.asList("ASC")));
        _indicesRemoteRetailerKeys.add(new TableInfo.Index("index_remote_retailer_keys_retailerKey", false, Arrays.asList("retailerKey"), Arrays.asList("ASC")));
        _indicesRemoteRetailerKeys.add(new TableInfo.Index("index_remote_retailer_keys_retailerId_retailerKey", true, Arrays.asList("retailerId", "retailerKey"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRemoteRetailerKeys = new TableInfo("remote_retailer_keys", _columnsRemoteRetailerKeys, _foreignKeysRemoteRetailerKeys, _indicesRemoteRetailerKeys);
        final TableInfo _existingRemoteRetailerKeys = TableInfo.read(db, "remote_retailer_keys");
        if (!_infoRemoteRetailerKeys.equals(_existingRemoteRetailerKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_retailer_keys(com.altazo.app_common.paging.retailer.RemoteRetailerKeys).\n"
                  + " Expected:\n" + _infoRemoteRetailerKeys + "\n"
                  + " Found:\n" + _existingRemoteRetailerKeys);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomListContentEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsCustomListContentEntity.put("clc_id", new TableInfo.Column("clc_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListContentEntity.put("clc_clid", new TableInfo.Column("clc_clid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListContentEntity.put("clc_type", new TableInfo.Column("clc_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListContentEntity.put("clc_order", new TableInfo.Column("clc_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListContentEntity.put("clc_original", new TableInfo.Column("clc_original", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListContentEntity.put("clc_key", new TableInfo.Column("clc_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListContentEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomListContentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomListContentEntity = new HashSet<TableInfo.Index>(4);
        _indicesCustomListContentEntity.add(new TableInfo.Index("index_CustomListContentEntity_clc_id", false, Arrays.asList("clc_id"), Arrays.asList("ASC")));
        _indicesCustomListContentEntity.add(new TableInfo.Index("index_CustomListContentEntity_clc_clid", false, Arrays.asList("clc_clid"), Arrays.asList("ASC")));
        _indicesCustomListContentEntity.add(new TableInfo.Index("index_CustomListContentEntity_clc_type", false, Arrays.asList("clc_type"), Arrays.asList("ASC")));
        // The widest unique index in the schema: four columns, all ASC. Its column list and order
        // must match the CREATE statement.
        _indicesCustomListContentEntity.add(new TableInfo.Index("index_CustomListContentEntity_clc_id_clc_clid_clc_type_clc_key", true, Arrays.asList("clc_id", "clc_clid", "clc_type", "clc_key"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoCustomListContentEntity = new TableInfo("CustomListContentEntity", _columnsCustomListContentEntity, _foreignKeysCustomListContentEntity, _indicesCustomListContentEntity);
        final TableInfo _existingCustomListContentEntity = TableInfo.read(db, "CustomListContentEntity");
        if (!_infoCustomListContentEntity.equals(_existingCustomListContentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomListContentEntity(com.altazo.app_common.paging.custom_list.CustomListContentEntity).\n"
                  + " Expected:\n" + _infoCustomListContentEntity + "\n"
                  + " Found:\n" + _existingCustomListContentEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomListContentRemoteKeys = new HashMap<String, TableInfo.Column>(6);
        _columnsCustomListContentRemoteKeys.put("customListContentId", new TableInfo.Column("customListContentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListContentRemoteKeys.put("customListContentCustomListId", new TableInfo.Column("customListContentCustomListId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListContentRemoteKeys.put("customListContentKey", new TableInfo.Column("customListContentKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListContentRemoteKeys.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListContentRemoteKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomListContentRemoteKeys.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomListContentRemoteKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomListContentRemoteKeys = new HashSet<TableInfo.Index>(4);
        _indicesCustomListContentRemoteKeys.add(new TableInfo.Index("index_custom_list_content_remote_keys_customListContentId", false, Arrays.asList("customListContentId"), Arrays.asList("ASC")));
        _indicesCustomListContentRemoteKeys.add(new TableInfo.Index("index_custom_list_content_remote_keys_customListContentCustomListId", false, Arrays.asList("customListContentCustomListId"), Arrays.asList("ASC")));
        _indicesCustomListContentRemoteKeys.add(new TableInfo.Index("index_custom_list_content_remote_keys_customListContentKey", false, Arrays.asList("customListContentKey"), Arrays.asList("ASC")));
        _indicesCustomListContentRemoteKeys.add(new TableInfo.Index("index_custom_list_content_remote_keys_customListContentId_customListContentCustomListId_customListContentKey", true, Arrays.asList("customListContentId", "customListContentCustomListId", "customListContentKey"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoCustomListContentRemoteKeys = new TableInfo("custom_list_content_remote_keys", _columnsCustomListContentRemoteKeys, _foreignKeysCustomListContentRemoteKeys, _indicesCustomListContentRemoteKeys);
        final TableInfo _existingCustomListContentRemoteKeys = TableInfo.read(db, "custom_list_content_remote_keys");
        if (!_infoCustomListContentRemoteKeys.equals(_existingCustomListContentRemoteKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_list_content_remote_keys(com.altazo.app_common.paging.custom_list.CustomListContentRemoteKeys).\n"
                  + " Expected:\n" + _infoCustomListContentRemoteKeys + "\n"
                  + " Found:\n" + _existingCustomListContentRemoteKeys);
        }
        // Reached only when every table matched. The null message signals no error.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "43ae2866589bf48e7ca92de7bd171228", "89c233a5948f77a02003d8faa9f59c2f");
    // The configuration ties the file name from the Room configuration to the callback built
    // above. A null name gives a database that is not stored as a named file, as used for
    // in-memory databases.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory chosen in the Room builder creates the helper. This code relies only on the
    // SupportSQLiteOpenHelper interface.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that records which tables changed so that observers can be told. The empty
  // shadow-table map means there are no FTS tables, and the empty view map means there are no
  // database views, so observers watch these tables directly.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These 39 names are the tables observers may subscribe to. A table left out here could still
    // be read and written, but changes to it would not reach observers built on the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdEntity","ActivityEntity","ConnectionEntity","ContentEntity","RankingEntity","NotificationEntity","ChatEntity","MessageEntity","AttachmentEntity","UserEntity","remote_message_keys","message_attachment_cross_ref","remote_chat_keys","chat_connection_cross_ref","CustomListEntity","ListItemEntity","custom_list_list_item_cross_ref","AppLocationEntity","WorldEntity","remote_world_keys","remote_user_keys","TopicEntity","remote_topic_keys","AssetEntity","remote_asset_keys","BadgeEntity","remote_badge_keys","OfferEntity","remote_offer_keys","PaymentMethodEntity","remote_payment_method_keys","PurchaseOrderEntity","remote_purchase_order_keys","PurchaseItemEntity","remote_purchase_item_keys","RetailerLocationEntity","remote_retailer_keys","CustomListContentEntity","custom_list_content_remote_keys");
  }

  // Empties every table but keeps the schema and room_master_table. The deletes run inside one
  // transaction, so either all 39 tables are emptied or, if a statement throws, none are.
  @Override
  public void clearAllTables() {
    // Room's assertNotMainThread rejects a call from the main thread unless the database was built
    // to allow it, because the deletes and VACUUM can take noticeable time.
    super.assertNotMainThread();
    // getWritableDatabase opens the file if needed. That can trigger the create or migration steps
    // of the delegate above before any delete runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than _db, so Room's own transaction
      // handling sees the clear and can refresh the invalidation tracker when it ends.
      super.beginTransaction();
      // DELETE FROM does not reset the sqlite_sequence counters of AUTOINCREMENT tables. After a
      // clear, new ConnectionEntity rows continue from the highest id ever issued: 251 if 250 was
      // the last. Tables keyed only by supplied ids, such as AdEntity, take whatever id is
      // written.
      _db.execSQL("DELETE FROM `AdEntity`");
      _db.execSQL("DELETE FROM `ActivityEntity`");
      _db.execSQL("DELETE FROM `ConnectionEntity`");
      _db.execSQL("DELETE FROM `ContentEntity`");
      _db.execSQL("DELETE FROM `RankingEntity`");
      _db.execSQL("DELETE FROM `NotificationEntity`");
      _db.execSQL("DELETE FROM `ChatEntity`");
      _db.execSQL("DELETE FROM `MessageEntity`");
      _db.execSQL("DELETE FROM `AttachmentEntity`");
      _db.execSQL("DELETE FROM `UserEntity`");
      _db.execSQL("DELETE FROM `remote_message_keys`");
      _db.execSQL("DELETE FROM `message_attachment_cross_ref`");
      _db.execSQL("DELETE FROM `remote_chat_keys`");
      _db.execSQL("DELETE FROM `chat_connection_cross_ref`");
      _db.execSQL("DELETE FROM `CustomListEntity`");
      _db.execSQL("DELETE FROM `ListItemEntity`");
      _db.execSQL("DELETE FROM `custom_list_list_item_cross_ref`");
      _db.execSQL("DELETE FROM `AppLocationEntity`");
      _db.execSQL("DELETE FROM `WorldEntity`");
      _db.execSQL("DELETE FROM `remote_world_keys`");
      _db.execSQL("DELETE FROM `remote_user_keys`");
      _db.execSQL("DELETE FROM `TopicEntity`");
      _db.execSQL("DELETE FROM `remote_topic_keys`");
      _db.execSQL("DELETE FROM `AssetEntity`");
      _db.execSQL("DELETE FROM `remote_asset_keys`");
      _db.execSQL("DELETE FROM `BadgeEntity`");
      _db.execSQL("DELETE FROM `remote_badge_keys`");
      _db.execSQL("DELETE FROM `OfferEntity`");
      _db.execSQL("DELETE FROM `remote_offer_keys`");
      _db.execSQL("DELETE FROM `PaymentMethodEntity`");
      _db.execSQL("DELETE FROM `remote_payment_method_keys`");
      _db.execSQL("DELETE FROM `PurchaseOrderEntity`");
      _db.execSQL("DELETE FROM `remote_purchase_order_keys`");
      _db.execSQL("DELETE FROM `PurchaseItemEntity`");
      _db.execSQL("DELETE FROM `remote_purchase_item_keys`");
      _db.execSQL("DELETE FROM `RetailerLocationEntity`");
      _db.execSQL("DELETE FROM `remote_retailer_keys`");
      _db.execSQL("DELETE FROM `CustomListContentEntity`");
      _db.execSQL("DELETE FROM `custom_list_content_remote_keys`");
      // Marks the transaction for commit. It is reached only when all 39 deletes succeed.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits if setTransactionSuccessful was reached and rolls back otherwise.
      // Running it in finally means a failed delete still closes the transaction before the
      // cleanup below.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM rebuilds the file to release the space freed by the deletes. SQLite refuses VACUUM
      // inside a transaction, so it is skipped when the caller still has an outer transaction open
      // on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the 25 DAO interfaces to the converter classes its implementation needs. Room
  // checks this map against the converters supplied at build time, so a missing converter is
  // reported when the database is set up rather than at the first query.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AdDao.class, AdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActivityDao.class, ActivityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConnectionDao.class, ConnectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentDao.class, ContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentDao.class, CommentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RankingDao.class, RankingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttachmentDao.class, AttachmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomListDao.class, CustomListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ListItemDao.class, ListItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActiveWorldsDao.class, ActiveWorldsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TopicDao.class, TopicDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AssetDao.class, AssetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AchievementDao.class, AchievementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfferDao.class, OfferDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppingCartDao.class, ShoppingCartDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentMethodDao.class, PaymentMethodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RetailerDao.class, RetailerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurchaseOrderDao.class, PurchaseOrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurchaseItemDao.class, PurchaseItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomListContentDao.class, CustomListContentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: no auto-migration needs a spec class.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list. Version changes are handled only by migrations from the configuration
  // or by the destructive path.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // Lazy creation with double-checked locking. The fast path returns the cached DAO after one
  // volatile read. Only when it is null does the caller take the lock, check again and create the
  // DAO with this database. If two threads call at once, one creates the DAO and the other,
  // entering the lock afterwards, finds it set and returns the same instance.
  @Override
  public AdDao adDao() {
    if (_adDao != null) {
      return _adDao;
    } else {
      // The lock is this database object, shared by all 25 getters. First-time creation of one DAO
      // therefore briefly blocks first-time creation of any other, and any other code that
      // synchronizes on the database.
      synchronized(this) {
        // The second null check is needed because another thread may have created the DAO between
        // the unlocked read and acquiring the lock. Without it, two racing first calls could each
        // build and return their own instance.
        if(_adDao == null) {
          _adDao = new AdDao_Impl(this);
        }
        // Returning the field from inside the lock gives the caller the instance stored by
        // whichever thread won the race.
        return _adDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public ActivityDao activityDao() {
    if (_activityDao != null) {
      return _activityDao;
    } else {
      synchronized(this) {
        if(_activityDao == null) {
          _activityDao = new ActivityDao_Impl(this);
        }
        return _activityDao;
      }
    }
  }

  @Override
  public ConnectionDao connectionDao() {
    if (_connectionDao != null) {
      return _connectionDao;
    } else {
      synchronized(this) {
        if(_connectionDao == null) {
          _connectionDao = new ConnectionDao_Impl(this);
        }
        return _connectionDao;
      }
    }
  }

  @Override
  public ContentDao contentDao() {
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        if(_contentDao == null) {
          _contentDao = new ContentDao_Impl(this);
        }
        return _contentDao;
      }
    }
  }

  @Override
  public CommentDao commentDao() {
    if (_commentDao != null) {
      return _commentDao;
    } else {
      synchronized(this) {
        if(_commentDao == null) {
          _commentDao = new CommentDao_Impl(this);
        }
        return _commentDao;
      }
    }
  }

  @Override
  public RankingDao rankingDao() {
    if (_rankingDao != null) {
      return _rankingDao;
    } else {
      synchronized(this) {
        if(_rankingDao == null) {
          _rankingDao = new RankingDao_Impl(this);
        }
        return _rankingDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  // Same lazy pattern for chats. After the first call, every later call returns from the unlocked
  // branch without contention.
  @Override
  public ChatDao chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public AttachmentDao attachmentDao() {
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDao_Impl(this);
        }
        return _attachmentDao;
      }
    }
  }

  @Override
  public CustomListDao customListDao() {
    if (_customListDao != null) {
      return _customListDao;
    } else {
      synchronized(this) {
        if(_customListDao == null) {
          _customListDao = new CustomListDao_Impl(this);
        }
        return _customListDao;
      }
    }
  }

  @Override
  public ListItemDao listItemDao() {
    if (_listItemDao != null) {
      return _listItemDao;
    } else {
      synchronized(this) {
        if(_listItemDao == null) {
          _listItemDao = new ListItemDao_Impl(this);
        }
        return _listItemDao;
      }
    }
  }

  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  @Override
  public ActiveWorldsDao activeWorldsDao() {
    if (_activeWorldsDao != null) {
      return _activeWorldsDao;
    } else {
      synchronized(this) {
        if(_activeWorldsDao == null) {
          _activeWorldsDao = new ActiveWorldsDao_Impl(this);
        }
        return _activeWorldsDao;
      }
    }
  }

  @Override
  public TopicDao topicDao() {
    if (_topicDao != null) {
      return _topicDao;
    } else {
      synchronized(this) {
        if(_topicDao == null) {
          _topicDao = new TopicDao_Impl(this);
        }
        return _topicDao;
      }
    }
  }

  @Override
  public AssetDao assetDao() {
    if (_assetDao != null) {
      return _assetDao;
    } else {
      synchronized(this) {
        if(_assetDao == null) {
          _assetDao = new AssetDao_Impl(this);
        }
        return _assetDao;
      }
    }
  }

  @Override
  public AchievementDao achievementDao() {
    if (_achievementDao != null) {
      return _achievementDao;
    } else {
      synchronized(this) {
        if(_achievementDao == null) {
          _achievementDao = new AchievementDao_Impl(this);
        }
        return _achievementDao;
      }
    }
  }

  @Override
  public OfferDao offerDao() {
    if (_offerDao != null) {
      return _offerDao;
    } else {
      synchronized(this) {
        if(_offerDao == null) {
          _offerDao = new OfferDao_Impl(this);
        }
        return _offerDao;
      }
    }
  }

  // Same pattern for ShoppingCartDao_Impl, which also appears in getRequiredTypeConverters even
  // though no table here carries its name.
  @Override
  public ShoppingCartDao shoppingCartDao() {
    if (_shoppingCartDao != null) {
      return _shoppingCartDao;
    } else {
      synchronized(this) {
        if(_shoppingCartDao == null) {
          _shoppingCartDao = new ShoppingCartDao_Impl(this);
        }
        return _shoppingCartDao;
      }
    }
  }

  @Override
  public PaymentMethodDao paymentMethodDao() {
    if (_paymentMethodDao != null) {
      return _paymentMethodDao;
    } else {
      synchronized(this) {
        if(_paymentMethodDao == null) {
          _paymentMethodDao = new PaymentMethodDao_Impl(this);
        }
        return _paymentMethodDao;
      }
    }
  }

  @Override
  public RetailerDao retailerDao() {
    if (_retailerDao != null) {
      return _retailerDao;
    } else {
      synchronized(this) {
        if(_retailerDao == null) {
          _retailerDao = new RetailerDao_Impl(this);
        }
        return _retailerDao;
      }
    }
  }

  @Override
  public PurchaseOrderDao purchaseOrderDao() {
    if (_purchaseOrderDao != null) {
      return _purchaseOrderDao;
    } else {
      synchronized(this) {
        if(_purchaseOrderDao == null) {
          _purchaseOrderDao = new PurchaseOrderDao_Impl(this);
        }
        return _purchaseOrderDao;
      }
    }
  }

  @Override
  public PurchaseItemDao purchaseItemDao() {
    if (_purchaseItemDao != null) {
      return _purchaseItemDao;
    } else {
      synchronized(this) {
        if(_purchaseItemDao == null) {
          _purchaseItemDao = new PurchaseItemDao_Impl(this);
        }
        return _purchaseItemDao;
      }
    }
  }

  // Last getter, same pattern. The paging-package DAO is constructed with this database object
  // like all the others and is cached for the database's lifetime.
  @Override
  public CustomListContentDao customListContentDao() {
    if (_customListContentDao != null) {
      return _customListContentDao;
    } else {
      synchronized(this) {
        if(_customListContentDao == null) {
          _customListContentDao = new CustomListContentDao_Impl(this);
        }
        return _customListContentDao;
      }
    }
  }
}
