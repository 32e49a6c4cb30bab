/*
 * Turns a pager of offer entities into capped lists of event map items. Call update from
 * composition first, so the pager flow is collected into paging items. Reading mappableItems then
 * converts each loaded entity and caches it by external ID. It returns only valid items, stopping
 * at maxItemCount, and clears needsUpdate once the cap is reached.
 */
package com.altazo.views.ui.map.mappables

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.Pager
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.ui.map.IMapViewViewModel

class EventsMappable(
    val context: Context,
    val itemPager: Pager<Int, OfferEntity>,
    val viewModel: IMapViewViewModel,
    override val maxItemCount: Int = -1,
    override val searchIdentifier: String = "",
) : IMappable, ILazyPagingItems<OfferEntity> by DefaultLazyPagingItems() {

    /**
     * This starts true and is backed by Compose state, so when mappableItems sets it to false,
     * composables that read it recompose.
     */
    override var needsUpdate by mutableStateOf<Boolean>(true)

    @Composable
    override fun update() {
        lazyPagingItems = itemPager.flow.collectAsLazyPagingItems()
    }

    /**
     * Keys are offer external IDs, so a repeated entity replaces its earlier item. The map keeps
     * insertion order, and this code never removes entries.
     */
    private val internalList = mutableMapOf<Long, MappableItem>()

    override val mappableItems: List<MappableItem>
        get() {
            // Null entries are skipped.
            for (index in 0..lazyPagingItems.itemCount - 1) {
                val offerEntity = lazyPagingItems[index]
                offerEntity?.let {
                    internalList.put(
                        it.externalId,
                        EventMappableItem(context, Offer.from(it), viewModel.navigationSettings)
                    )
                }
            }

            val filtered = internalList
                .filter {
                    it.value.isValidItem()
                }

            return filtered.values.toList().let {
                // The default maxItemCount of -1 turns off the cap. With a cap of 5, seven valid
                // items give five, and needsUpdate becomes false; three valid items are all
                // returned.
                if(maxItemCount > 0 && it.size >= maxItemCount) {
                    needsUpdate = false
                    it.take(maxItemCount)
                } else {
                    it
                }
            }
        }
}
