/*
 * Turns a pager's stream of OfferEntity pages into calendar items. Update runs inside composition
 * and collects the pager flow into lazyPagingItems, which is held by the delegated
 * DefaultLazyPagingItems. calendarItems then walks the loaded slots, converts each entity to an
 * Offer, wraps it in an EventCalendarItem and drops invalid ones.
 */
package com.altazo.views.ui.schedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.common.calendar.ICalendarItem
import com.altazo.common.calendar.ICalendarItemList
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems

class EventCalendarItemList(
    val itemPager: ILazyItemPager<OfferEntity>
) : ICalendarItemList,
    ILazyPagingItems<OfferEntity> by DefaultLazyPagingItems() {
    /**
     * Starts as true and is held in Compose state, so changing it recomposes whatever reads
     * needsUpdate.
     */
    private var needsUpdateState = mutableStateOf(true)

    override var needsUpdate: Boolean
        get() = needsUpdateState.value
        set(value) {
            needsUpdateState.value = value
        }

    @Composable
    override fun Update() {
        lazyPagingItems = itemPager.itemPager.flow.collectAsLazyPagingItems()
    }

    override val calendarItems: List<ICalendarItem>
        get() = (0 until lazyPagingItemCount).mapNotNull { lazyPagingItems[it] }.map { offerEntity ->
            EventCalendarItem(Offer.from(offerEntity))
        }.filter { it.isValidItem }
}
