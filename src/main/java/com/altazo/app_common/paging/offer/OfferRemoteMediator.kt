/*
 * Fetches offers page by page from the repository for one search and stores them in Room, in
 * either the temporary or the main database. Each stored offer and each key row is tagged with
 * `keyValue`, so several searches can share the offer tables. `load` first picks a page index from
 * the load type and the key rows already saved. It then requests that page and, in one
 * transaction, writes the offers with matching previous and next page numbers. A REFRESH replaces
 * every row of this search, while APPEND and PREPEND add to them.
 */
package com.altazo.app_common.paging.offer

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.room.withTransaction

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.paging.BaseRemoteMediator
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.dao.OfferDao
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.sdk.enums.SortFilter
import com.altazo.sdk.helpers.LogCat

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject

/**
 * When `clearKeysOnLoad` is true, the first `load` call deletes this search's stored keys before
 * doing anything else.
 */
class OfferRemoteMediator @Inject constructor(
    private val offerRepository: OfferRepository,
    val dbHelper: DatabaseHelper,
    val loadAll: Boolean = false,
    val searchParameters: IOfferSearchParameters,
    private var clearKeysOnLoad: Boolean = true,
    val useTempDb: Boolean = true
) : BaseRemoteMediator<Int, OfferEntity>() {

    private var loadedOnce = false
    /**
     * The database is chosen once, at construction, and `dao` below is bound to it.
     */
    val appDatabase: AppDatabase = if (useTempDb) dbHelper.tempDatabase else dbHelper.appDatabase
    /**
     * This tag is stamped on every entity and key row written here, and every key lookup filters
     * by it.
     */
    val keyValue = generateRemoteKeyValue(
        searchParameters.viewType,
        searchParameters.rowName,
        searchParameters.searchKeyword
    )

    val dao: OfferDao = appDatabase.offerDao()

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, OfferEntity>
    ): MediatorResult {
        // Get all existing remote keys
        val crKeys = dao.countRemoteKeys()
        // Get remote keys that match current search parameters
        val srKeys = dao.countRemoteKeys(keyValue)

        LogCat.d(TAG, "All keys: $crKeys, $keyValue count: $srKeys")

        // On first load, clear the remote keys stored for this search
        if (clearKeysOnLoad) {
            // Only clear once
            clearKeysOnLoad = false
            // The flag is reset first, so only the first call clears. With no keys left, a REFRESH
            // finds no anchor key and starts from page 0.
            dao.clearRemoteKeys(keyValue)

            // Get all existing remote keys
            val crKeys = dao.countRemoteKeys()
            // Get remote keys that match current search parameters
            val srKeys = dao.countRemoteKeys(keyValue)

            LogCat.d(TAG, "All keys: $crKeys, $keyValue count: $srKeys")
        }

        val pageInfo = when (loadType) {
            LoadType.REFRESH -> {
                loadedOnce = false
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                // The anchor item's key row holds the page after its own, so nextKey 3 means page
                // 2 is reloaded. If there is no anchor or no key row, or the anchor sits on the
                // last page (nextKey null), loading restarts at page 0.
                remoteKeys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
            }

            LoadType.PREPEND -> {
                // A stored key with a null prevKey means page 0 is already loaded, so prepending
                // ends. A missing key row returns Success without ending, so Paging can ask again
                // later.
                val remoteKeys = getRemoteKeyForFirstItem(state)
                // If remoteKeys is null, that means the refresh result is not in the database yet.
                val prevKey = remoteKeys?.prevKey
                    ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                prevKey
            }

            LoadType.APPEND -> {
                // This mirrors PREPEND: a null nextKey on the last item's key row means the server
                // reported no more results.
                val remoteKeys = getRemoteKeyForLastItem(state)
                // If remoteKeys is null, that means the refresh result is not in the database yet.
                val nextKey = remoteKeys?.nextKey
                    ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                nextKey
            }
        }

        val pageSize = state.config.pageSize

        return try {
            // Pages are numbered from 0, so page 2 with a page size of 20 requests items 40 to 59.
            val offset = pageInfo * pageSize

            // The keyword and the tags are joined with spaces and trimmed later. A null keyword
            // with no tags therefore sends an empty search string.
            val keyword = searchParameters.searchKeyword.orEmpty() + " " + searchParameters.tags.orEmpty().joinToString(" ")
            // An unrecognised sort field falls back to the default sort. The limit is the same
            // page size used to compute the offset.
            val response = offerRepository.fetchOffers(
                accountId = searchParameters.accountId,
                searchRange = searchParameters.searchRange,
                offerTypes = searchParameters.offerTypes,
                searchString = keyword.trim(),
                categoryIds = searchParameters.categoryIds,
                filterIds = searchParameters.filterIds,
                audienceIds = searchParameters.audienceIds,
                sortFilter = SortFilter.valueOfOrNull(searchParameters.sortField)
                    ?: OfferDefaultSortField,
                excludeOfferIds = searchParameters.excludeOfferIds,
                specialOfferTypes = searchParameters.specialOfferTypes,
                retailerLocationIds = searchParameters.retailerLocationIds,
                offset = offset,
                limit = state.config.pageSize,
                location = searchParameters.location,
                startedBefore = searchParameters.startedBefore,
                startedSince = searchParameters.startedSince,
                endedBefore = searchParameters.endedBefore,
                endedSince = searchParameters.endedSince
            )
            // A failed response returns an Error before the database is touched, so the stored
            // rows stay as they were.
            if (!response.success) {
                return MediatorResult.Error(Exception("invalid response from server"))
            }

            val offers = response.items
            val generalOfferEntities = offers.map {
                val entity = OfferEntity.from(it)
                // The entity is stamped with the search tag so that `clearAll(keyValue)` and the
                // search's queries can find it.
                entity.key = keyValue

                entity
            }

            LogCat.d(TAG, "Total offer count: ${generalOfferEntities.count()}")

            // The end of pagination comes only from the server's flag, not from the page being
            // shorter than the limit.
            val endOfPagination = !response.hasMoreResults

            // Clearing and inserting share one transaction, so readers never see this search
            // emptied without the new page in place.
            appDatabase.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    // The rows and keys of this search are replaced by the page loaded.
                    dao.clearRemoteKeys(keyValue)
                    dao.clearAll(keyValue)
                }
                // Every offer on a page gets the same neighbours. Page 2 gives prev 1 and next 3,
                // page 0 has no prev, and the last page has no next.
                val prevKey = if (pageInfo == DEFAULT_PAGE_INDEX) null else pageInfo - 1
                val nextKey = if (endOfPagination) null else pageInfo + 1

                val keys = generalOfferEntities.map {
                    RemoteOfferKeys(
                        offerId = it.externalId,
                        offerKey = keyValue, // This is the search parameters so the paging source knows how far we have fetched
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }

                dao.insertRemoteKeys(keys)
                dao.insertList(generalOfferEntities)
            }

            MediatorResult.Success(endOfPaginationReached = endOfPagination)
        } catch (exception: IOException) {
            LogCat.e(TAG, "exception thrown in remote mediate", exception)
            return MediatorResult.Error(exception)
        } catch (exception: CancellationException) {
            // This is rethrown so that coroutine cancellation still propagates instead of being
            // caught by the Throwable branch and turned into an Error.
            throw exception
        } catch (throwable: Throwable) {
            // Any other failure, including errors from the database, is logged and reported to
            // Paging as an Error.
            LogCat.e(TAG, "throwable thrown in remote mediate", throwable)
            return MediatorResult.Error(throwable)
        }
    }

    /**
     * This returns null when Paging has no anchor, or when the nearest item has no key row for
     * this search.
     */
    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, OfferEntity>): RemoteOfferKeys? {
        // Get the item closest to the anchor position
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.externalId?.let { id ->
                dao.remoteKeysById(id, keyValue)
            }
        }
    }

    /**
     * This skips empty pages, so the first offer actually shown decides the page to prepend.
     */
    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, OfferEntity>): RemoteOfferKeys? {
        // Get the first offer of the first non-empty page
        return state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()
            ?.let { offerEntity ->
                // Get the remote keys of the first items retrieved
                dao.remoteKeysById(offerEntity.externalId, keyValue)
            }
    }

    /**
     * This skips empty trailing pages, so the last offer actually shown decides the page to
     * append.
     */
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, OfferEntity>): RemoteOfferKeys? {
        // Get the last offer of the last non-empty page
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
            ?.let { offerEntity ->
                // Get the remote keys of the last items retrieved
                dao.remoteKeysById(offerEntity.externalId, keyValue)
            }
    }

    companion object {
        val TAG: String = OfferRemoteMediator::class.java.simpleName
        /**
         * This is the page index with no previous page, used both for a fresh refresh and for the
         * null prevKey check.
         */
        const val DEFAULT_PAGE_INDEX = 0

        val OfferDefaultSortField: SortFilter = Constants.defaultOfferSortField
    }
}
