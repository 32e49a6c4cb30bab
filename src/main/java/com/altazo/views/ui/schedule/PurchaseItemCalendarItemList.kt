/*
 * Turns a paged stream of purchase item entities into calendar items. Storage of the collected
 * paging items is delegated to DefaultLazyPagingItems. Update, run from composition, fills that
 * storage from the pager's flow, and calendarItems reads it back. Update must therefore run first
 * for the list to reflect the pager.
 */
package com.altazo.views.ui.schedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseItemEntity
import com.altazo.common.calendar.ICalendarItem
import com.altazo.common.calendar.ICalendarItemList
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems

class PurchaseItemCalendarItemList(val itemPager: ILazyItemPager<PurchaseItemEntity>): ICalendarItemList,
    ILazyPagingItems<PurchaseItemEntity> by DefaultLazyPagingItems() {

    /**
     * This is Compose state, so composables that read it recompose when it changes.
     */
    override var needsUpdate: Boolean by mutableStateOf(true)

    @Composable
    override fun Update() {
        // collectAsLazyPagingItems is itself composable, which is why this method carries
        // @Composable.
        lazyPagingItems = itemPager.itemPager.flow.collectAsLazyPagingItems()
    }

    /**
     * The list is rebuilt on every read with fresh wrappers, so selection set on earlier wrappers
     * is lost. For example, with 5 loaded slots, one null and one invalid, the result has 3 items.
     */
    override val calendarItems: List<ICalendarItem> get() {
        return buildList {
            for(i in 0 until this@PurchaseItemCalendarItemList.lazyPagingItemCount) {
                // Null slots are skipped instead of being wrapped.
                this@PurchaseItemCalendarItemList.lazyPagingItems[i]?.let {item ->  add(PurchaseItemCalendarItem(PurchaseItem.from(item))) }
            }
        }.filter { item -> item.isValidItem }
    }
}
