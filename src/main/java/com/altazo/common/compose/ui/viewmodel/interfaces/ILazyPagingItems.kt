package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.paging.compose.LazyPagingItems

/**
 * For a [ViewModel] or row model that keeps the [LazyPagingItems] collected from its paging flow,
 * so lists and item lookups outside the composable that collected them can read them.
 *
 * @param T The type of the paged items.
 */
interface ILazyPagingItems<T : Any> {
    /**
     * Assign it (usually from collectAsLazyPagingItems) before the first read.
     */
    var lazyPagingItems: LazyPagingItems<T>

    /**
     * The number of items loaded so far, or 0 while [lazyPagingItems] is not assigned.
     */
    val lazyPagingItemCount: Int

    fun isLazyPagingItemsInitialized(): Boolean

    /**
     * True while [lazyPagingItems] should be collected (again) from the paging flow: before it is
     * first assigned, and after [refreshLazyPagingItems] until [setLazyPagingItemsRecomposed].
     */
    fun doesLazyPagingNeedRecollected(): Boolean

    /**
     * Reloads the collected items from their source and asks for them to be collected again, for
     * example after the pager behind them was rebuilt.
     */
    fun refreshLazyPagingItems()

    /**
     * Marks the current [lazyPagingItems] as collected, so [doesLazyPagingNeedRecollected] turns
     * false.
     */
    fun setLazyPagingItemsRecomposed()
}
