/*
 * Turns paged retailer locations into map items. update() must run inside composition to bind
 * lazyPagingItems to the pager's flow. Reading mappableItems then caches each loaded entity as a
 * RetailerMappableItem keyed by external id and returns the valid ones. Once a positive
 * maxItemCount is reached, needsUpdate is switched off and the list is capped.
 */
package com.altazo.views.ui.map.mappables

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.ui.map.IMapViewViewModel

class RetailerMappable(
    val context: Context,
    val itemPager: ILazyItemPager<RetailerLocationEntity>,
    val viewModel: IMapViewViewModel,
    override val maxItemCount: Int = -1,
    override val searchIdentifier: String = "",
) : IMappable, ILazyPagingItems<RetailerLocationEntity> by DefaultLazyPagingItems() {

    /**
     * Compose state, so the write made inside mappableItems is seen by composables reading it.
     */
    override var needsUpdate: Boolean by mutableStateOf(true)

    // Items keyed by external id so entries from earlier pages are kept
    private val internalList = mutableMapOf<Long, MappableItem>()

    @Composable
    override fun update() {
        lazyPagingItems = itemPager.itemPager.flow.collectAsLazyPagingItems()
    }


    override val mappableItems: List<MappableItem> get() {

        (0..lazyPagingItems.itemCount.minus(1)).forEach { i ->
            val entity = lazyPagingItems[i]
            // Null slots are skipped, and a repeated externalId replaces the earlier item.
            entity?.let {   internalList[it.externalId] = RetailerMappableItem(
                context = context,
                retailerLocation = RetailerLocation.from(it),
                navigationSettings = viewModel.navigationSettings
            )
            }
        }
        var result = internalList.filter { it.value.isValidItem() }.values.toList()

        // The default of -1 means no cap. With a cap of 10 and 12 valid items, the first 10 in
        // insertion order are returned.
        if(maxItemCount > 0 && result.size >= maxItemCount) {
            needsUpdate = false
            result = result.take(maxItemCount)
        }
        return result
    }

}
