package com.altazo.app_common.paging.retailer

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.room.withTransaction

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.app_common.paging.BaseRemoteMediator
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.dao.RetailerDao
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.sdk.enums.RetailerSortFilter
import com.altazo.sdk.helpers.LogCat

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject

/**
 * Loads retailer location pages from the server into Room for one search. Every row and remote key
 * it writes is tagged with keyValue, so several searches can share the same tables.
 *
 * @param loadAll to load every page at once on refresh, otherwise page by page
 * @param clearKeysOnLoad to clear the remote keys of this search on the first load
 */
@OptIn(ExperimentalPagingApi::class)
class RetailerRemoteMediator @Inject constructor(
    private val repository: RetailerRepository,
    val dbHelper: DatabaseHelper,
    val loadAll: Boolean = false,
    val searchParameters: IRetailerSearchParameters,
    private var clearKeysOnLoad: Boolean = true,
    val useTempDb: Boolean = true
) : BaseRemoteMediator<Int, RetailerLocationEntity>() {

    val appDatabase: AppDatabase = if (useTempDb) dbHelper.tempDatabase else dbHelper.appDatabase
    val keyValue: String = generateRemoteKeyValue(
        searchParameters.viewType,
        searchParameters.rowName,
        searchParameters.searchKeyword
    )

    val dao: RetailerDao = appDatabase.retailerDao()

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, RetailerLocationEntity>
    ): MediatorResult {
        // Only the first load drops the keys an earlier run of this search left behind.
        if (clearKeysOnLoad) {
            clearKeysOnLoad = false
            dao.clearRemoteKeys(keyValue)
        }

        val page = when (loadType) {
            // A refresh starts the search again from the first page.
            LoadType.REFRESH -> DEFAULT_PAGE_INDEX
            // The list always starts at the first page, so there is nothing before it.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                // No key yet means the refresh result is not stored yet; a null nextKey means the
                // last page was reached.
                remoteKeys?.nextKey
                    ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }
        }

        val pageSize = state.config.pageSize

        return try {
            val endOfPaginationReached: Boolean
            val items: List<RetailerLocationEntity>
            if (loadAll) {
                items = getAllItems()
                endOfPaginationReached = true
            } else {
                // Page 2 with pageSize 20 asks for offset 40.
                items = getItems(offset = page * pageSize, limit = pageSize)
                // The server answer has no more-results flag, so an empty page ends the list.
                endOfPaginationReached = items.isEmpty()
            }
            LogCat.d(TAG, "Total retailer location count: ${items.size}")

            appDatabase.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    // The rows and keys of this search are replaced by the first page.
                    dao.clearRemoteKeys(keyValue)
                    dao.clearAll(keyValue)
                }
                val prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1
                val nextKey = if (endOfPaginationReached) null else page + 1
                val keys = items.map {
                    RemoteRetailerKeys(it.externalId, keyValue, prevKey, nextKey)
                }
                dao.insertRemoteKeys(keys)
                dao.insertList(items)
            }

            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (exception: IOException) {
            LogCat.e(TAG, "exception thrown in remote mediate", exception)
            MediatorResult.Error(exception)
        } catch (exception: CancellationException) {
            throw exception
        } catch (throwable: Throwable) {
            LogCat.e(TAG, "throwable thrown in remote mediate", throwable)
            MediatorResult.Error(throwable)
        }
    }

    private suspend fun getAllItems(): List<RetailerLocationEntity> {
        val allItems = mutableListOf<RetailerLocationEntity>()
        // The offset advances by the count returned, until a page comes back empty.
        do {
            val nextPage = getItems(offset = allItems.size, limit = LOAD_ALL_PAGE_SIZE)
            allItems.addAll(nextPage)
        } while (nextPage.isNotEmpty())
        return allItems
    }

    private suspend fun getItems(offset: Int, limit: Int): List<RetailerLocationEntity> {
        // As for offers, the tags are searched as keywords; trim drops the stray space left when
        // there are no tags or the keyword is empty.
        val keyword = searchParameters.searchKeyword.orEmpty() + " " + searchParameters.tags.orEmpty().joinToString(" ")
        val locations = repository.fetchRetailerLocations(
            accountId = searchParameters.accountId,
            searchKeyword = keyword.trim(),
            searchRange = searchParameters.searchRange,
            categoryIds = searchParameters.categoryIds,
            filterIds = searchParameters.filterIds,
            sortField = searchParameters.sortField ?: retailerDefaultSortField,
            distanceUnit = searchParameters.distanceUnit,
            hasOffers = searchParameters.hasOffers,
            offset = offset,
            pageSize = limit,
            location = searchParameters.location
        )
        return locations.map {
            val entity = RetailerLocationEntity.from(it)
            // The tag lets queries and key lookups for this search find only its own rows.
            entity.key = keyValue
            entity
        }
    }

    private suspend fun getRemoteKeyForLastItem(
        state: PagingState<Int, RetailerLocationEntity>
    ): RemoteRetailerKeys? {
        // Empty pages are skipped, so the key comes from the last item actually loaded.
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
            ?.let { entity ->
                dao.remoteKeysById(entity.externalId, keyValue)
            }
    }

    companion object {
        val TAG: String = RetailerRemoteMediator::class.java.simpleName
        const val DEFAULT_PAGE_INDEX = 0
        const val LOAD_ALL_PAGE_SIZE = 100

        val retailerDefaultSortField: RetailerSortFilter = Constants.DefaultRetailerSortField
    }
}
