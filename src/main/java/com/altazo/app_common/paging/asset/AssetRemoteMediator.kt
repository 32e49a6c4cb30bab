/*
 * Pages assets from the network into the Room database. The Paging library calls load, which works
 * out a page number from the remote keys stored for each asset. It then fetches that page, or
 * everything at once when loadAll is set, through the repository. The assets and their prev/next
 * keys are written in one transaction. Key rows are tagged with keyValue, so lookups only match
 * rows saved under the same search parameters.
 */
package com.altazo.app_common.paging.asset

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.altazo.app_common.datamodel.asset.AssetContent
import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.asset.AssetRepository
import com.altazo.sdk.helpers.LogCat
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject

@OptIn(ExperimentalPagingApi::class)
class AssetRemoteMediator @Inject constructor(
    private val assetRepository: AssetRepository,
    val dbHelper: DatabaseHelper,
    val searchParameters: AssetSearchParameters,
    private val loadAll: Boolean = false,
    private var clearKeysOnLoad: Boolean = true,
) : RemoteMediator<Int, AssetEntity>() {

    /**
     * Set after the full fetch in loadAll mode so that later APPEND or PREPEND loads return
     * nothing; REFRESH resets it.
     */
    private var loadedOnce: Boolean = false

    companion object {

        const val DEFAULT_PAGE_INDEX = 0

        /**
         * Joins the parts with underscores, for example "a", "b", "c" gives "a_b_c".
         */
        fun generateRemoteKeyValue(vararg keyValues: String): String {
            return keyValues.joinToString(separator = "_")
        }
    }

    private var useTempDb: Boolean = false
    val appDatabase: AppDatabase = if (useTempDb) {
        dbHelper.tempDatabase
    } else {
        dbHelper.appDatabase
    }

    /**
     * Built from the string forms of the search parameters, so key rows saved under other
     * parameters are never matched by the lookups below.
     */
    val keyValue = generateRemoteKeyValue(
        searchParameters.accountId.toString(),
        searchParameters.assetIds.toString(),
        searchParameters.location.toString()
    )

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, AssetEntity>,
    ): MediatorResult {
        // Runs only on the first load of a mediator created with the flag set; the flag is cleared
        // before the call, so a failing clear is not retried.
        if (clearKeysOnLoad) {
            clearKeysOnLoad = false
            appDatabase.assetDao().clearRemoteKeys()
        }

        val page: Int = when (loadType) {
            LoadType.REFRESH -> {
                loadedOnce = false
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                // The anchor item's nextKey minus one is the page it was saved from, so nextKey 3
                // reloads page 2; with no anchor or no key the refresh starts at page 0.
                remoteKeys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
            }

            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                val prevKey = remoteKeys?.prevKey
                // A found key with no prevKey means page 0 is already loaded, so paging ends; when
                // no key is found at all, the end is reported as not reached so a later load can
                // try again.
                if (prevKey == null) {
                    return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                }
                prevKey
            }

            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                val nextKey: Int? = remoteKeys?.nextKey
                if (nextKey == null) {
                    return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                }
                nextKey
            }
        }
        val pageSize = state.config.pageSize

        var endOfPaginationReached = false
        try {
            val response: List<AssetEntity>
            if (loadAll) {
                // Everything is fetched on the first load after a refresh; any further load
                // reports the end with an empty list.
                if (loadedOnce) {
                    endOfPaginationReached = true
                    response = emptyList()
                } else {
                    loadedOnce = true
                    response = getAllItems(searchParameters)
                }
            } else {
                // Offsets are page based: pageSize 20 and page 2 request 20 items starting at 40.
                response = getItems(
                    searchParameters = searchParameters,
                    start = pageSize * page,
                    limit = pageSize
                )
                endOfPaginationReached = response.isEmpty()
            }
            LogCat.d(AssetRepository.TAG, "Total asset result count: ${response.size}")

            // Keys and assets are committed together so that any stored asset already has its key
            // when the boundary lookups run; an empty response writes nothing.
            appDatabase.withTransaction {
                val prevKey: Int? = if (page == DEFAULT_PAGE_INDEX) {
                    null
                } else {
                    page - 1
                }
                val nextKey: Int? = if (endOfPaginationReached) {
                    null
                } else {
                    page + 1
                }

                val keys = response.map {
                    RemoteAssetKeys(
                        assetId = it.assetId,
                        assetKey = keyValue,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }

                appDatabase.assetDao().insertRemoteKeys(keys)
                appDatabase.assetDao().insertList(response)
            }
            return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (exception: IOException) {
            return MediatorResult.Error(exception)
        } catch (exception: CancellationException) {
            // Rethrown before the Throwable catch so that coroutine cancellation is not turned
            // into a paging error result.
            throw exception
        } catch (exception: Throwable) {
            return MediatorResult.Error(exception)
        }
    }


    /**
     * Requests chunks of 100 from offset 0, advancing by the count actually returned, until a
     * chunk comes back empty, so it makes one request past the last item.
     */
    private suspend fun getAllItems(searchParameters: AssetSearchParameters): List<AssetEntity> {
        // Initialize an empty list to store all pages of data
        val allPages = mutableListOf<AssetEntity>()
        var start = DEFAULT_PAGE_INDEX  // Start from index 0

        val limit = 100

        while (true) {
            val nextPage = getItems(
                searchParameters = searchParameters,
                start = start,
                limit = limit
            )
            start += nextPage.size  // Increment the index by the number of items fetched
            allPages.addAll(nextPage) // Add fetched items to the accumulated list

            // Break if the fetched page is empty, indicating no more data
            if (nextPage.isEmpty()) {
                break
            }
        }

        return allPages
    }


    /**
     * Repository exceptions are not caught here; they reach the catch blocks in load.
     */
    private suspend fun getItems(
        searchParameters: AssetSearchParameters,
        start: Int,
        limit: Int,
    ): List<AssetEntity> {
        val response: List<AssetContent> = assetRepository.fetchAssets(
            accountId = searchParameters.accountId,
            assetIds = searchParameters.assetIds,
            start = start,
            limit = limit,
            location = searchParameters.location
        )
        val assets: List<AssetEntity> = response.map {
            AssetContent.toAssetEntity(it)
        }
        return assets
    }

    /**
     * anchorPosition is null before any data has been shown, which yields null and a refresh from
     * page 0.
     */
    private suspend fun getRemoteKeyClosestToCurrentPosition(
        state: PagingState<Int, AssetEntity>,
    ): RemoteAssetKeys? {
        // Get the item closest to the anchor position
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.assetId?.let { assetId ->
                appDatabase.assetDao().remoteKeysById(assetId, keyValue)
            }
        }
    }

    private suspend fun getRemoteKeyForFirstItem(
        state: PagingState<Int, AssetEntity>,
    ): RemoteAssetKeys? {
        // Empty pages are skipped so the lookup uses a real item; with nothing loaded it returns
        // null.
        return state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()?.let { assetEntity ->
            // Get the remote keys of the first items retrieved
            appDatabase.assetDao().remoteKeysById(assetEntity.assetId, keyValue)
        }
    }

    private suspend fun getRemoteKeyForLastItem(
        state: PagingState<Int, AssetEntity>,
    ): RemoteAssetKeys? {
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()?.let { assetEntity ->
            // Get the remote keys of the last items retrieved
            appDatabase.assetDao().remoteKeysById(assetEntity.assetId, keyValue)
        }
    }
}
