package com.altazo.app_common.paging.purchase

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.room.withTransaction

import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity
import com.altazo.app_common.paging.BaseRemoteMediator
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.dao.PurchaseOrderDao
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.common.api.TypedListApiResult
import com.altazo.common.compose.paging.IPurchaseOrderSearchParameters
import com.altazo.common.compose.paging.PurchaseOrderApiType
import com.altazo.sdk.helpers.LogCat

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject

/**
 * Loads purchase order pages from the server into Room for one search. Every row and remote key it
 * writes is tagged with keyValue, so several searches can share the same tables.
 *
 * @param loadAll to load every page at once on refresh, otherwise page by page
 * @param clearKeysOnLoad to clear the remote keys of this search on the first load
 */
@OptIn(ExperimentalPagingApi::class)
class PurchaseOrderRemoteMediator @Inject constructor(
    private val purchaseRepository: PurchaseRepository,
    val dbHelper: DatabaseHelper,
    val loadAll: Boolean = false,
    val searchParameters: IPurchaseOrderSearchParameters,
    private var clearKeysOnLoad: Boolean = true,
    val useTempDb: Boolean = true
) : BaseRemoteMediator<Int, PurchaseOrderEntity>() {

    val appDatabase: AppDatabase = if (useTempDb) dbHelper.tempDatabase else dbHelper.appDatabase
    val keyValue: String = generateRemoteKeyValue(
        searchParameters.viewType,
        searchParameters.rowName,
        searchParameters.searchKeyword
    )

    val dao: PurchaseOrderDao = appDatabase.purchaseOrderDao()

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, PurchaseOrderEntity>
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
            val orders = mutableListOf<PurchaseOrder>()
            val endOfPaginationReached: Boolean
            if (loadAll) {
                // Every page is fetched now, so nothing is left for a later append.
                do {
                    val response = fetchPage(start = orders.size, limit = LOAD_ALL_PAGE_SIZE)
                    if (!response.success) {
                        return MediatorResult.Error(Exception("invalid response from server"))
                    }
                    orders.addAll(response.items)
                } while (response.hasMoreResults && response.items.isNotEmpty())
                endOfPaginationReached = true
            } else {
                // Page 2 with pageSize 20 asks for offset 40.
                val response = fetchPage(start = page * pageSize, limit = pageSize)
                if (!response.success) {
                    // A failed response writes nothing, so the stored keys stay as they were.
                    return MediatorResult.Error(Exception("invalid response from server"))
                }
                orders.addAll(response.items)
                endOfPaginationReached = !response.hasMoreResults
            }

            val entities = orders.map {
                val entity = PurchaseOrderEntity.from(it)
                // The tag lets queries and key lookups for this search find only its own rows.
                entity.key = keyValue
                entity
            }
            LogCat.d(TAG, "Total purchase order count: ${entities.size}")

            appDatabase.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    // The rows and keys of this search are replaced by the first page.
                    dao.clearRemoteKeys(keyValue)
                    dao.clearAll(keyValue)
                }
                val prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1
                val nextKey = if (endOfPaginationReached) null else page + 1
                val keys = entities.map {
                    RemotePurchaseOrderKeys(it.purchaseOrderId, keyValue, prevKey, nextKey)
                }
                dao.insertRemoteKeys(keys)
                dao.insertList(entities)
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

    /**
     * Fetches one page of the purchases or of the offers, as the search's apiType asks.
     */
    private suspend fun fetchPage(start: Int, limit: Int): TypedListApiResult<PurchaseOrder> {
        return when (searchParameters.apiType) {
            PurchaseOrderApiType.PURCHASES -> purchaseRepository.fetchPurchaseOrders(
                accountId = searchParameters.accountId,
                start = start,
                limit = limit,
                descending = searchParameters.descending,
                useWalletApi = searchParameters.useWalletApi,
                offerType = searchParameters.offerType,
                specialOfferType = searchParameters.specialOfferType,
                keyword = searchParameters.searchKeyword?.ifBlank { null },
                redeemableStartDate = searchParameters.redeemableStartDate,
                redeemableEndDate = searchParameters.redeemableEndDate,
                startedSince = searchParameters.startedSince,
                startedBefore = searchParameters.startedBefore,
                endedSince = searchParameters.endedSince,
                endedBefore = searchParameters.endedBefore
            )

            PurchaseOrderApiType.OFFERS -> purchaseRepository.fetchOffers(
                accountId = searchParameters.accountId,
                start = start,
                limit = limit,
                descending = searchParameters.descending
            )
        }
    }

    private suspend fun getRemoteKeyForLastItem(
        state: PagingState<Int, PurchaseOrderEntity>
    ): RemotePurchaseOrderKeys? {
        // Empty pages are skipped, so the key comes from the last item actually loaded.
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
            ?.let { entity ->
                dao.remoteKeysById(entity.purchaseOrderId, keyValue)
            }
    }

    companion object {
        val TAG: String = PurchaseOrderRemoteMediator::class.java.simpleName
        const val DEFAULT_PAGE_INDEX = 0
        const val LOAD_ALL_PAGE_SIZE = 100
    }
}
