package com.altazo.app_common.persistence

import androidx.room.RoomDatabase
import androidx.room.TypeConverters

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
 * Applies to every entity and DAO of this database, so List<Long> and List<String> fields are
 * stored as JSON text columns through TypeResponseConverter.
 */
@TypeConverters(TypeResponseConverter::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the body of each abstract DAO getter below. A DAO is reachable from this
     * database only if it has a getter here.
     */
    abstract fun userDao(): UserDao
    abstract fun contentDao(): ContentDao
    abstract fun notificationDao(): NotificationDao
    abstract fun messageDao(): MessageDao
    abstract fun adDao(): AdDao
    abstract fun connectionDao(): ConnectionDao
    abstract fun customListDao(): CustomListDao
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
    abstract fun retailerDao(): RetailerDao
}
