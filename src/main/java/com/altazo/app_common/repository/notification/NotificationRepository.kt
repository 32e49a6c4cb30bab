package com.altazo.app_common.repository.notification

import android.location.Location
import com.altazo.app_common.datamodel.notification.Notification
import com.altazo.app_common.network.NotificationClient
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.Conduits
import com.altazo.sdk.enums.EVENTS
import javax.inject.Inject

/**
 * Repository for notifications, keeping fetched notification lists in a cache by key
 */
class NotificationRepository @Inject constructor(
    private val notificationClient: NotificationClient
) : IRepository {

    /**
     * Maps a list key to every notification fetched so far for that key, pages appended in order.
     */
    val notificationCache = mutableMapOf<String, ArrayList<Notification>>()

    override fun clearCache() {
        notificationCache.clear()
    }

    /**
     * The number of unread notifications of the account (0 when it cannot be read).
     */
    suspend fun fetchNotificationCount(accountId: Long): Int {
        return notificationClient.fetchNotificationCount(accountId)
    }

    /**
     * A page of notifications: served from the cache when the cached list for key reaches past
     * start, else fetched and appended to it. The filters are those of
     * [NotificationClient.fetchNotifications].
     */
    suspend fun fetchNotifications(
        key: String = "0",
        accountId: Long,
        start: Int,
        limit: Int,
        returnReadMessages: Boolean = true,
        markAsRead: Boolean = true,
        returnSent: Boolean = false,
        connectionAccountId: Long? = null,
        eventTypes: List<EVENTS>? = null,
        contentIds: List<Long>? = null,
        contentTypes: List<Long>? = null,
        parentIds: List<Long>? = null,
        parentTypes: List<String>? = null,
        keyword: String? = null,
        fromDate: Long? = null,
        location: Location? = null,
        actionCategory: String? = null,
        conduits: List<Conduits>? = null
    ): List<Notification> {
        val list = ArrayList<Notification>()
        if ((notificationCache[key]?.size ?: -1) <= start) {
            val fetched = notificationClient.fetchNotifications(
                accountId = accountId,
                start = start,
                limit = limit,
                returnReadMessages = returnReadMessages,
                markAsRead = markAsRead,
                returnSent = returnSent,
                connectionAccountId = connectionAccountId,
                eventTypes = eventTypes,
                contentIds = contentIds,
                contentTypes = contentTypes,
                parentIds = parentIds,
                parentTypes = parentTypes,
                keyword = keyword,
                fromDate = fromDate,
                location = location,
                actionCategory = actionCategory,
                conduits = conduits
            )
            if ((notificationCache[key]?.size ?: 0) < start) return list.apply { addAll(fetched) }
            notificationCache.getOrPut(key) { ArrayList() }.addAll(fetched)
        }
        if (start < (notificationCache[key]?.size ?: 0)) {
            addFromCache(notificationCache, key, start, limit, list)
        }
        return list
    }

    /**
     * Registers the push token of this device for the account.
     * @return true if the server took it
     */
    suspend fun registerNotificationToken(accountId: Long, token: String): Boolean {
        return notificationClient.registerNotificationToken(accountId, token)
    }
}
