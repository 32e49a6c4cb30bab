/*
 * Topics are paged from the content service into the local Room database through the Paging
 * library's RemoteMediator contract. Each load turns the stored remote keys into a page index for
 * the load type, fetches that page or the whole result set when loadAll is set, and writes the
 * topics and their keys in one transaction. Keys are scoped by keyValue, so searches for different
 * rows or keywords keep separate page chains. The mediator holds two one-way flags:
 * clearKeysOnLoad is used up by the first load, and loadedOnce stops loadAll from fetching twice
 * until the next refresh.
 */
package com.altazo.app_common.paging.topic

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.topic.TopicEntity
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.paging.GenericSearchParameters
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.helpers.LogCat
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject

/**
 * @param loadAll to load everything at one time, otherwise page by page
 * @param clearKeysOnLoad to clear database keys for present key value on the first load
 */
@OptIn(ExperimentalPagingApi::class)
class TopicRemoteMediator @Inject constructor(
    private val contentRepository: ContentRepository,
    val dbHelper: DatabaseHelper,
    val loadAll: Boolean = false,
    val searchParameters: GenericSearchParameters,
    private var clearKeysOnLoad: Boolean = true
) :
    RemoteMediator<Int, TopicEntity>() {
    /**
     * Only used when loadAll is set: it becomes true after the full fetch, and REFRESH resets it,
     * so a refresh fetches everything again.
     */
    private var loadedOnce = false

    private var useTempDb = false
    /**
     * Initializers run in declaration order and useTempDb is still false here, so the database is
     * chosen once, at construction.
     */
    val appDatabase: AppDatabase = if (useTempDb) dbHelper.tempDatabase else dbHelper.appDatabase
    /**
     * Null parts are joined as the text null, e.g. viewType grid, rowName row1 and no keyword give
     * grid_row1_null.
     */
    val keyValue = generateRemoteKeyValue(
        searchParameters.viewType,
        searchParameters.rowName,
        searchParameters.searchKeyword
    )

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, TopicEntity>
    ): MediatorResult {
        // These counts only feed the debug log.
        val remoteAllKeys = appDatabase.topicDao().countRemoteTopicKeys()
        val remoteKeys = appDatabase.topicDao().countRemoteTopicKeys(keyValue)
        LogCat.d("javaClass", "All keys: $remoteAllKeys, $keyValue count: $remoteKeys")
        // The flag is cleared before deleting, so this key's stale page chain is dropped only on
        // the first load and later loads keep the keys they wrote.
        if (clearKeysOnLoad) {
            clearKeysOnLoad = false
            appDatabase.topicDao().clearRemoteTopicKeys(keyValue)
            val remoteAllKeys2 = appDatabase.topicDao().countRemoteTopicKeys()
            val remoteKeys2 = appDatabase.topicDao().countRemoteTopicKeys(keyValue)
            LogCat.d("javaClass", "All keys: $remoteAllKeys2, $keyValue count: $remoteKeys2")
        }

        val page = when (loadType) {
            LoadType.REFRESH -> {
                loadedOnce = false
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                // The key's nextKey minus one is the page holding the anchor item, e.g. nextKey 3
                // gives page 2; with no anchor or no key, paging restarts at page 0.
                remoteKeys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
            }

            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                // With no prevKey, a stored key means the first item is on page 0, so the start is
                // reached; no key at all returns Success without ending pagination.
                val prevKey = remoteKeys?.prevKey
                    ?: return MediatorResult.Success(
                        endOfPaginationReached = remoteKeys != null
                    )
                prevKey
            }

            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                // With no nextKey, a stored key means the last page was marked as the end; no key
                // returns Success without ending pagination.
                val nextKey = remoteKeys?.nextKey
                    ?: return MediatorResult.Success(
                        endOfPaginationReached = remoteKeys != null
                    )
                nextKey
            }
        }

        val pageSize = state.config.pageSize
        try {
            val items: List<TopicEntity>
            val endOfPaginationReached: Boolean
            // Page 2 with a page size of 20 requests items from offset 40.
            val start = pageSize * page
            when {
                loadAll -> {
                    // In loadAll mode the first load brings everything; any later APPEND gets an
                    // empty list and ends pagination.
                    if (loadedOnce) {
                        items = emptyList()
                        endOfPaginationReached = true
                    } else {
                        loadedOnce = true
                        items = getAllItems(searchParameters)
                        endOfPaginationReached = false
                    }
                }

                else -> {
                    items = getItems(searchParameters, start, pageSize).sortedBy { it.topicOrder }
                    // Paging ends only when a page comes back empty, so it takes one extra
                    // request.
                    endOfPaginationReached = items.isEmpty()
                }
            }

            LogCat.d(TAG, "Total user result count: ${items.size}")

            // Keys and topics commit or roll back together, so a rolled-back write leaves no key
            // that points at a missing topic.
            appDatabase.withTransaction {
                // Every item on a page gets the same key pair; page 0 has no previous page and the
                // last page has no next one.
                val prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1
                val nextKey = if (endOfPaginationReached) null else page + 1
                val keys = items.map {
                    RemoteTopicKeys(
                        topicId = it.externalId, topicKey = keyValue,
                        prevKey = prevKey, nextKey = nextKey
                    )
                }
                appDatabase.topicDao().insertRemoteKeys(keys)
                appDatabase.topicDao().insertTopicList(items)
            }
            return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (exception: IOException) {
            return MediatorResult.Error(exception)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            return MediatorResult.Error(exception)
        }
    }

    private suspend fun getAllItems(searchParameters: GenericSearchParameters): List<TopicEntity> {
        val items = mutableListOf<TopicEntity>()
        // Batches advance by the number of items returned, e.g. 230 items take requests returning
        // 100, 100, 30 and then 0, which stops the loop.
        val max = 100
        var start = 0
        while (true) {
            val tempItems = getItems(searchParameters, start, max)
            start += tempItems.size
            items.addAll(tempItems)
            if (tempItems.isEmpty()) {
                break
            }
        }
        // The batches are sorted by topicOrder only after the last one arrives, so the order holds
        // across batch boundaries.
        return items.sortedBy { it.topicOrder }
    }

    private suspend fun getItems(
        key: GenericSearchParameters,
        start: Int,
        limit: Int,
    ): List<TopicEntity> {
        // A sort field that is null or that valueOfOrNull cannot map falls back to the default
        // album sort field.
        val sortField = key.sortField?.let { AlbumApiMap.valueOfOrNull(it) } ?: topicsDefaultSortField

        val contentResponse = contentRepository.fetchContentList(
            accountId = key.accountId,
            start = start,
            limit = limit,
            contentTypes = key.contentTypes,
            filters = key.filters,

            albumIds = key.albumIds,
            audienceIds = key.audienceIds,
            categoryIds = key.categoryIds,

            excludeAlbumIds = key.excludeAlbumIds,
            excludeAudienceIds = key.excludeAudienceIds,
            categoryFilterIds = key.categoryFilterIds,

            keyword = key.searchKeyword,

            sortField = sortField,
            descending = key.descending,

            createdContent = key.createdContent
        )
        val items = contentResponse.map(TopicEntity::fromContent)
        return items
    }

    private suspend fun getRemoteKeyClosestToCurrentPosition(
        state: PagingState<Int, TopicEntity>
    ): RemoteTopicKeys? {
        // The key is looked up by the external id of the item nearest the anchor, within this
        // keyValue.
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.externalId?.let { externalId ->
                appDatabase.topicDao().remoteKeysById(externalId, keyValue)
            }
        }
    }

    private suspend fun getRemoteKeyForFirstItem(
        state: PagingState<Int, TopicEntity>
    ): RemoteTopicKeys? {
        // Empty pages are skipped so that the first item actually shown decides the previous page.
        return state.pages
            .firstOrNull { it.data.isNotEmpty() }
            ?.data?.firstOrNull()
            ?.let { TopicEntity ->
                appDatabase.topicDao().remoteKeysById(
                    TopicEntity.externalId,
                    keyValue
                )
            }
    }

    private suspend fun getRemoteKeyForLastItem(
        state: PagingState<Int, TopicEntity>
    ): RemoteTopicKeys? {
        // Empty pages are skipped so that the last item actually shown decides the next page.
        return state.pages
            .lastOrNull { it.data.isNotEmpty() }
            ?.data?.lastOrNull()
            ?.let { TopicEntity ->
                appDatabase.topicDao().remoteKeysById(
                    TopicEntity.externalId,
                    keyValue
                )
            }
    }


    companion object {
        const val DEFAULT_PAGE_INDEX = 0
        val TAG: String = TopicRemoteMediator::class.java.simpleName
        fun generateRemoteKeyValue(vararg keyValues: String?) =
            keyValues.joinToString(separator = "_")

        val topicsDefaultSortField = Constants.defaultAlbumSortField
    }
}
