package com.altazo.app_common.paging.utility.extensions

import androidx.paging.PagingData
import androidx.paging.insertSeparators

import com.facebook.internal.Mutable
import com.altazo.common.compose.paging.ISuppliesAds

import kotlinx.coroutines.flow.FlowCollector

/**
 * Insert ads into each page of [PagingData]
 *
 * @param T The type of items in the [PagingData].
 *
 * @property collector The [FlowCollector] which adds values to the Paging stream
 * @property searchParameters The params that give the ad frequency
 * @property counter The running count of items seen
 * @property ad The ad to insert into the list
 */
internal class InsertAdsCollector<T: Any>(
    private val collector: FlowCollector<PagingData<T>>,
    private val searchParameters: ISuppliesAds,
    private val counter: Mutable<Int>,
    private val ad: T
) : FlowCollector<PagingData<T>> {
    override suspend fun emit(value: PagingData<T>) = collector.emit(value.insertSeparators { before: T?, _: T? ->
        when {
            // A null before marks the slot ahead of the first item, so an ad never leads the list.
            before == null -> null
            else -> when {
                searchParameters.ads_frequency > 1 -> {
                    // This counts each gap that follows an item. With frequency 3, counts 3, 6 and
                    // 9 get an ad, which puts one after every third item, and the count keeps
                    // rising across emitted pages.
                    counter.value = counter.value + 1
                    counter.value.run {
                        this > 0 && (this % searchParameters.ads_frequency == 0)
                    }
                }
                // Frequency 1 puts an ad after every item and leaves the counter alone. Zero or a
                // negative value inserts no ads.
                searchParameters.ads_frequency == 1 -> true
                else -> false
            }.let {
                if (it) ad else null
            }
        }
    })
}
