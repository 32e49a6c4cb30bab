/*
 * Loads notifications page by page for the Android Paging library, using a key that holds an
 * offset plus the repository's filters. load turns a key into a repository fetch with that offset
 * and a size limit, and wraps each notification in an item. It then builds the neighbouring keys
 * by shifting the offset with the key's plus and minus operators. getRefreshKey picks the start of
 * the page nearest the anchor, so a refresh reloads from there. A counter kept on the instance
 * across loads turns an empty fetch into an error until it reaches three.
 */
package com.altazo.app_common.paging.notification

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.altazo.app_common.datamodel.notification.Notification
import com.altazo.app_common.repository.notification.NotificationRepository
import javax.inject.Inject

class NotificationSource @Inject constructor(
    private val notificationRepository: NotificationRepository,
) : PagingSource<NotificationSourceKey, NotificationSourceItem>() {

    val MAX_RETRIES = 3

    /**
     * Counts empty fetches since the last one that returned data. It is reset only on data, so
     * after three errors an empty result comes back as a page, and later empty loads do not retry.
     */
    var retryTest: Int = 0

    override fun getRefreshKey(state: PagingState<NotificationSourceKey , NotificationSourceItem>): NotificationSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's start: its prevKey, or for a page at start 0 its nextKey
            // stepped back to 0.
            anchorPage?.prevKey ?: anchorPage?.nextKey?.let { it - it.start }
        }
    }

    override suspend fun load(params: LoadParams<NotificationSourceKey>): LoadResult<NotificationSourceKey, NotificationSourceItem> {
        // The initial load passes a null key, so it starts at offset 0 with account -1 and default
        // filters.
        val requested = params.key ?: NotificationSourceKey()
        // A prepend key marks where the following page starts, so the loaded page ends there.
        val limit = if (params is LoadParams.Prepend) minOf(params.loadSize, requested.start) else params.loadSize
        // A load size of 30 before a page at start 20 gives limit 20 and start 0, so rows 0 to 19
        // load.
        val key = if (params is LoadParams.Prepend) requested - limit else requested
        val notifications = arrayListOf<Notification>()
        notifications.addAll(
            notificationRepository.fetchNotifications(key.toString(),
                accountId = key.accountId,
                start = key.start,
                limit = limit,
                returnReadMessages = key.returnReadMessages,
                markAsRead = key.markAsRead,
                returnSent = key.returnSent,
                connectionAccountId = key.connectionAccountId,
                eventTypes = key.eventTypes,
                contentIds = key.contentIds,
                contentTypes = key.contentTypes,
                parentIds = key.parentIds,
                parentTypes = key.parentTypes,
                keyword = key.keyword,
                fromDate = key.fromDate,
                location = key.location,
                actionCategory = key.actionCategory,
                conduits = key.conduits
            )
        )
        val items = ArrayList<NotificationSourceItem>()
        notifications.forEach {
            items.add(NotificationSourceItem(it))
        }
        //Minumum Retry Mechanism
        return if (notifications.isEmpty() && retryTest++ < MAX_RETRIES) {
            LoadResult.Error(
                Exception("Error loading Notifications")
            )
        } else {
            if (notifications.isNotEmpty()) {
                retryTest = 0
            }
            // Start 20 with 10 results gives nextKey 30 and prevKey 20, this page's own start. A
            // null prevKey at offset 0 stops backward loading.
            LoadResult.Page(
                data = items,
                prevKey = if (key.start == 0) null else key,
                nextKey = if (notifications.size > 0) key + (notifications.size) else null,
            )
        }
    }
}
