package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope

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
     * example after the pager behind them was rebuilt. With [reloadCollected] false the collected
     * items are not reloaded (their pager may be stale); they are only collected again.
     */
    fun refreshLazyPagingItems(reloadCollected: Boolean = true)

    /**
     * Marks the current [lazyPagingItems] as collected, so [doesLazyPagingNeedRecollected] turns
     * false.
     */
    fun setLazyPagingItemsRecomposed()

    /**
     * Compose state: true while [lazyPagingItems] is loading its first page (a refresh). Kept up to
     * date by [defaultLoadStateListener].
     */
    var isLoadingRefresh: Boolean

    /**
     * Compose state: true while items before the first loaded one are loading.
     */
    var isLoadingPrepend: Boolean

    /**
     * Compose state: true while items after the last loaded one are loading.
     */
    var isLoadingAppend: Boolean

    /**
     * Copies the load state of [lazyPagingItems] into [isLoadingRefresh], [isLoadingPrepend] and
     * [isLoadingAppend]. Call it where the list is built; it does nothing before [lazyPagingItems]
     * is assigned.
     */
    fun defaultLoadStateListener()

    /**
     * Calls [onChanged] in [scope] with the new value each time [isLoadingRefresh] changes.
     */
    fun onLazyLoadingRefreshChanged(scope: CoroutineScope, onChanged: (Boolean) -> Unit)
}
