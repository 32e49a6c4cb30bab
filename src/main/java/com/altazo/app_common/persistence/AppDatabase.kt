/*
 * Declares the app's Room database. The @Database annotation below names every table Room creates,
 * in three groups: domain entities such as users, chats and offers; Remote...Keys tables imported
 * from the paging packages; and cross-reference tables joining chats to connections, messages to
 * attachments, and custom lists to list items. Room generates the concrete subclass. Code gets an
 * instance from Room's builder and then reaches the tables only through the abstract DAO
 * accessors. Because entities and their paging keys share one database, a write to an entity table
 * and to its key table can run inside a single Room transaction. Any change to an entity's columns
 * needs the version raised, because Room checks the stored schema when the database opens.
 */
package com.altazo.app_common.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.altazo.app_common.datamodel.achievement.BadgeEntity
import com.altazo.app_common.datamodel.activeworlds.WorldEntity
import com.altazo.app_common.datamodel.activity.ActivityEntity
import com.altazo.app_common.datamodel.ad.AdEntity
import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.datamodel.chat.AttachmentEntity
import com.altazo.app_common.datamodel.chat.ChatConnectionCrossRef
import com.altazo.app_common.datamodel.chat.ChatEntity
import com.altazo.app_common.datamodel.chat.MessageAttachmentCrossRef
import com.altazo.app_common.datamodel.chat.MessageEntity
import com.altazo.app_common.datamodel.connections.ConnectionEntity
import com.altazo.app_common.datamodel.content.ContentEntity
import com.altazo.app_common.datamodel.custom_list.CustomListEntity
import com.altazo.app_common.datamodel.custom_list.CustomListListItemCrossRef
import com.altazo.app_common.datamodel.custom_list.ListItemEntity
import com.altazo.app_common.datamodel.location.AppLocationEntity
import com.altazo.app_common.datamodel.notification.NotificationEntity
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.datamodel.purchase.PaymentMethodEntity
import com.altazo.app_common.datamodel.purchase.PurchaseItemEntity
import com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity
import com.altazo.app_common.datamodel.ranking.RankingEntity
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.app_common.datamodel.topic.TopicEntity
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.paging.achievement.RemoteBadgeKeys
import com.altazo.app_common.paging.activeworlds.RemoteWorldKeys
import com.altazo.app_common.paging.asset.RemoteAssetKeys
import com.altazo.app_common.paging.chat.RemoteChatKeys
import com.altazo.app_common.paging.custom_list.CustomListContentEntity
import com.altazo.app_common.paging.custom_list.CustomListContentRemoteKeys
import com.altazo.app_common.paging.message.RemoteMessageKeys
import com.altazo.app_common.paging.offer.RemoteOfferKeys
import com.altazo.app_common.paging.purchase.RemotePaymentMethodKeys
import com.altazo.app_common.paging.purchase.RemotePurchaseItemKeys
import com.altazo.app_common.paging.purchase.RemotePurchaseOrderKeys
import com.altazo.app_common.paging.retailer.RemoteRetailerKeys
import com.altazo.app_common.paging.topic.RemoteTopicKeys
import com.altazo.app_common.paging.user.RemoteUserKeys
import com.altazo.app_common.paging.custom_list.CustomListContentDao
import com.altazo.app_common.persistence.dao.AchievementDao
import com.altazo.app_common.persistence.dao.ActiveWorldsDao
import com.altazo.app_common.persistence.dao.ActivityDao
import com.altazo.app_common.persistence.dao.AdDao
import com.altazo.app_common.persistence.dao.AssetDao
import com.altazo.app_common.persistence.dao.AttachmentDao
import com.altazo.app_common.persistence.dao.ChatDao
import com.altazo.app_common.persistence.dao.CommentDao
import com.altazo.app_common.persistence.dao.ConnectionDao
import com.altazo.app_common.persistence.dao.ContentDao
import com.altazo.app_common.persistence.dao.CustomListDao
import com.altazo.app_common.persistence.dao.ListItemDao
import com.altazo.app_common.persistence.dao.LocationDao
import com.altazo.app_common.persistence.dao.MessageDao
import com.altazo.app_common.persistence.dao.NotificationDao
import com.altazo.app_common.persistence.dao.OfferDao
import com.altazo.app_common.persistence.dao.PaymentMethodDao
import com.altazo.app_common.persistence.dao.PurchaseItemDao
import com.altazo.app_common.persistence.dao.PurchaseOrderDao
import com.altazo.app_common.persistence.dao.RankingDao
import com.altazo.app_common.persistence.dao.RetailerDao
import com.altazo.app_common.persistence.dao.ShoppingCartDao
import com.altazo.app_common.persistence.dao.TopicDao
import com.altazo.app_common.persistence.dao.UserDao

/**
 * The entities and version 6 are the schema AppDatabase_Impl creates, in its table order.
 */
@Database(
    entities = [
        AdEntity::class,
        ActivityEntity::class,
        ConnectionEntity::class,
        ContentEntity::class,
        RankingEntity::class,
        NotificationEntity::class,
        ChatEntity::class,
        MessageEntity::class,
        AttachmentEntity::class,
        UserEntity::class,
        RemoteMessageKeys::class,
        MessageAttachmentCrossRef::class,
        RemoteChatKeys::class,
        ChatConnectionCrossRef::class,
        CustomListEntity::class,
        ListItemEntity::class,
        CustomListListItemCrossRef::class,
        AppLocationEntity::class,
        WorldEntity::class,
        RemoteWorldKeys::class,
        RemoteUserKeys::class,
        TopicEntity::class,
        RemoteTopicKeys::class,
        AssetEntity::class,
        RemoteAssetKeys::class,
        BadgeEntity::class,
        RemoteBadgeKeys::class,
        OfferEntity::class,
        RemoteOfferKeys::class,
        PaymentMethodEntity::class,
        RemotePaymentMethodKeys::class,
        PurchaseOrderEntity::class,
        RemotePurchaseOrderKeys::class,
        PurchaseItemEntity::class,
        RemotePurchaseItemKeys::class,
        RetailerLocationEntity::class,
        RemoteRetailerKeys::class,
        CustomListContentEntity::class,
        CustomListContentRemoteKeys::class
    ],
    version = 6
)
/**
 * Registering the converters at database level makes Room apply them to every entity and DAO here.
 * Any List<Long> or List<String> field is stored as one JSON text column, so SQL cannot query it
 * by element.
 */
@TypeConverters(TypeResponseConverter::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room supplies the body of each accessor below, and each DAO is bound to the database
     * instance it came from. The same accessor on a second AppDatabase, such as the temp one in
     * DatabaseHelper, reads and writes that database's tables instead.
     */
    abstract fun userDao(): UserDao
    abstract fun contentDao(): ContentDao
    abstract fun notificationDao(): NotificationDao
    abstract fun messageDao(): MessageDao
    abstract fun adDao(): AdDao
    abstract fun connectionDao(): ConnectionDao
    abstract fun customListDao(): CustomListDao
    /**
     * Unlike the DAOs from persistence.dao, CustomListContentDao is imported from the paging
     * package, where its CustomListContentEntity and CustomListContentRemoteKeys tables also live.
     */
    abstract fun customListContentDao(): CustomListContentDao
    abstract fun listItemDao(): ListItemDao
    abstract fun activeWorldsDao(): ActiveWorldsDao
    abstract fun locationDao(): LocationDao
    abstract fun topicDao(): TopicDao
    abstract fun commentDao(): CommentDao
    abstract fun chatDao(): ChatDao
    abstract fun achievementDao(): AchievementDao
    abstract fun paymentMethodDao(): PaymentMethodDao
    abstract fun shoppingCartDao(): ShoppingCartDao
    abstract fun assetDao(): AssetDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun rankingDao(): RankingDao
    abstract fun activityDao(): ActivityDao
    abstract fun purchaseItemDao(): PurchaseItemDao
    abstract fun purchaseOrderDao(): PurchaseOrderDao
    abstract fun offerDao(): OfferDao
    /**
     * Adding a DAO accessor needs no version change, since DAOs do not alter the schema; adding
     * its entity to the list above does.
     */
    abstract fun retailerDao(): RetailerDao
}
