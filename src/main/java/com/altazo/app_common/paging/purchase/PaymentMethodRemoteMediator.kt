/*
 * Feeds a Paging 3 list of payment methods by fetching pages from the account repository and
 * caching them, with per-item remote keys, in Room, either the temp database or the main one
 * depending on useTempDb. Each load picks a page index from the load type, using the stored key of
 * the anchor, first or last loaded item. It turns that index into an offset, fetches, then writes
 * keys and entities together. Every row written carries keyValue, and key counts, clears and
 * lookups pass it, so one search's keys are kept apart from another's.
 */
package com.altazo.app_common.paging.purchase

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.room.withTransaction

import com.altazo.app_common.datamodel.purchase.PaymentMethodEntity
import com.altazo.app_common.paging.BaseRemoteMediator
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.dao.PaymentMethodDao
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.paging.IPaymentMethodSearchParameters
import com.altazo.sdk.helpers.LogCat

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject

@OptIn(ExperimentalPagingApi::class)
class PaymentMethodRemoteMediator @Inject constructor(
    private val accountRepository: AccountRepository,
    val dbHelper: DatabaseHelper,
    val loadAll: Boolean = false,
    val searchParameters: IPaymentMethodSearchParameters,
    private var clearKeysOnLoad: Boolean = true,
    val useTempDb: Boolean = true
) : BaseRemoteMediator<Int, PaymentMethodEntity>() {
    private var loadedOnce = false
    val appDatabase: AppDatabase =
        if (useTempDb) dbHelper.tempDatabase else dbHelper.appDatabase

    /**
     * Built from view type, row name and search keyword; it is set on each entity and remote key
     * written below.
     */
    val keyValue: String = generateRemoteKeyValue(
        searchParameters.viewType,
        searchParameters.rowName,
        searchParameters.searchKeyword
    )

    val dao: PaymentMethodDao = appDatabase.paymentMethodDao()

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, PaymentMethodEntity>
    ): MediatorResult {
        val allKeys = dao.countRemoteKeys()
        val keyCount = dao.countRemoteKeys(key = keyValue)
        LogCat.d(TAG, "All keys: $allKeys, $keyValue count: $keyCount")

        // Runs only on the first load of this instance, since the flag is then turned off. Because
        // it clears this search's keys before the page is chosen, that first REFRESH finds no key
        // and starts from DEFAULT_PAGE_INDEX.
        if (clearKeysOnLoad) {
            clearKeysOnLoad = false;
            dao.clearRemoteKeys(key = keyValue)
            val allKeys = dao.countRemoteKeys()
            val keyCount = dao.countRemoteKeys(key = keyValue)
            LogCat.d(TAG, "All keys: $allKeys, $keyValue count: $keyCount")
        }

        val page = when (loadType) {
            LoadType.REFRESH -> {
                loadedOnce = false
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                // Reloads the page the anchor item came from: a key with nextKey 3 gives page 2.
                // With no anchor, no key, or a null nextKey on the last page, it falls back to
                // page 0.
                remoteKeys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
            }

            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                val prevKey = remoteKeys?.prevKey
                // A null key means nothing is loaded yet, so the end is not reported; a key with
                // null prevKey means page 0 is already loaded, so the end is reported.
                if (prevKey == null) {
                    return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                }
                prevKey
            }

            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                val nextKey = remoteKeys?.nextKey
                if (nextKey == null) {
                    return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                }
                nextKey
            }
        }

        try {
            // Pages map to offsets linearly, e.g. page 2 with pageSize 20 requests items from
            // offset 40.
            val startOffset = page * state.config.pageSize
            val response = accountRepository.searchPaymentMethods(
                searchParameters.accountId,
                searchParameters.type,
                searchParameters.searchKeyword,
                searchParameters.sortField,
                searchParameters.descending,
                startOffset,
                state.config.pageSize
            )
            if (response != null) {

                val items = response.map {
                    val entity = PaymentMethodEntity.from(it)
                    entity.key = keyValue
                    return@map entity
                }
                LogCat.d(TAG, "Total payment method count: " + items.size)

                // Only an empty page ends pagination. A short but non-empty page still gets a
                // nextKey, so one more request is made.
                val endOfPaginationReached = items.isEmpty()

                // Keys and entities are committed together, so a key lookup does not find an item
                // whose key is missing.
                appDatabase.withTransaction {

                    // All items on a page share the same keys; page 0 gets prevKey null and
                    // nextKey 1, unless the page was empty.
                    val prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1
                    val nextKey = if (endOfPaginationReached) null else page + 1

                    val keys = items.map {
                        RemotePaymentMethodKeys(it.paymentMethodId, keyValue, prevKey, nextKey)
                    }
                    dao.insertRemoteKeys(keys)

                    dao.insertList(items)

                }
                return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)

            } else {
                return MediatorResult.Error(Exception("No response from server"))
            }

        } catch (exception: IOException) {
            return MediatorResult.Error(exception)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            return MediatorResult.Error(exception)
        }
    }

    /**
     * Maps the anchor position to its nearest loaded item and reads that item's key for this
     * search.
     */
    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, PaymentMethodEntity>): RemotePaymentMethodKeys? {
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.paymentMethodId?.let { paymentMethodId ->
                dao.remoteKeysById(paymentMethodId, keyValue)
            }
        }
    }

    /**
     * Skips empty pages so the key comes from the first item actually loaded.
     */
    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, PaymentMethodEntity>): RemotePaymentMethodKeys? {
        return state.pages.firstOrNull {
            it.data.isNotEmpty()
        }?.data?.firstOrNull()?.let { entity ->
            dao.remoteKeysById(entity.paymentMethodId, keyValue)
        }
    }

    /**
     * Skips empty pages so the key comes from the last item actually loaded.
     */
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, PaymentMethodEntity>): RemotePaymentMethodKeys? {
        return state.pages.lastOrNull {
            it.data.isNotEmpty()
        }?.data?.lastOrNull()?.let { entity ->
            dao.remoteKeysById(entity.paymentMethodId, keyValue)
        }
    }

    companion object {
        val TAG = PaymentMethodRemoteMediator::class.java.simpleName
        /**
         * Page indices start here, and a page at this index is stored with no previous key.
         */
        const val DEFAULT_PAGE_INDEX = 0
    }

}
