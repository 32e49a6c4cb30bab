package com.altazo.app_common.paging.utility.extensions

import androidx.paging.PagingData

import com.facebook.internal.Mutable
import com.altazo.common.compose.paging.ISuppliesAds

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Add an ad to PagingData at a specific frequency
 *
 * @param T The type of items in the [PagingData].
 *
 * @param ad The ad to insert into the list
 * @param searchParameters The params used to decide where an ad is inserted
 * @param counter The running count of items seen, shared across pages
 */
fun <T : Any> Flow<PagingData<T>>.insertAds(ad: T, searchParameters: ISuppliesAds, counter: Mutable<Int>): Flow<PagingData<T>> {
    // The returned flow is cold, and each collection wraps the downstream collector afresh. The
    // counter is the caller's object, so its count is never reset here and carries on across
    // collections.
    return object : Flow<PagingData<T>> {
        override suspend fun collect(collector: FlowCollector<PagingData<T>>) {
            this@insertAds.collect(InsertAdsCollector(collector, searchParameters, counter, ad))
        }
    }
}
