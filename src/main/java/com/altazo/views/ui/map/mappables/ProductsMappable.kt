/*
 * Supplies map items built from a paged stream of offer entities. update() must run inside
 * composition, where it collects the pager's flow into lazyPagingItems, storage that comes from
 * DefaultLazyPagingItems. mappableItems then walks every loaded entry and turns it into a
 * ProductMappableItem keyed by externalId, so repeated reads replace entries instead of
 * duplicating them. Only valid items are returned, and the Compose-backed needsUpdate stays true
 * until the cap is reached.
 */
package com.altazo.views.ui.map.mappables

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.ui.map.IMapViewViewModel

class ProductsMappable(
    val context: Context,
    val itemPager: ILazyItemPager<OfferEntity>,
    val viewModel: IMapViewViewModel,
    override val maxItemCount: Int = -1,
    override val searchIdentifier: String = ""
) : IMappable, ILazyPagingItems<OfferEntity> by DefaultLazyPagingItems<OfferEntity>() {

    override var needsUpdate: Boolean by mutableStateOf(true)
    /**
     * Entries are never removed here, so items from earlier reads stay in the map.
     */
    private val internalList: MutableMap<Long, MappableItem> = mutableMapOf()

    @Composable
    override fun update() {
        lazyPagingItems = itemPager.itemPager.flow.collectAsLazyPagingItems()
    }
    override val mappableItems: List<MappableItem> get() {
        for(i in 0..<lazyPagingItems.itemCount) {
            // A null entry is a position not yet loaded, so it is skipped.
            lazyPagingItems[i]?.let {
                internalList[it.externalId] = ProductMappableItem(context, Offer.from(it), viewModel.navigationSettings)
            }
        }
        // mutableMapOf keeps insertion order, so the first-seen ids come first. For example, with
        // 5 valid items and a cap of 3, the first 3 inserted are kept.
        var list = internalList.filterValues { it.isValidItem() }.map { it.value }
        // Once the item cap is reached, stop requesting updates and trim to the cap
        if (maxItemCount > 0 && list.size >= maxItemCount) {
            // needsUpdate is Compose state, so this write notifies any composable that reads it.
            needsUpdate = false
            list = list.take(maxItemCount)
        }
        return list
    }
}
