package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A default implementation of the [ILazyPagingItems] interface.
 *
 * @see [ILazyPagingItems]
 * @see [LazyPagingItems]
 */
class DefaultLazyPagingItems<T : Any> : ILazyPagingItems<T> {
    /**
     * The paged items collected by the composable that shows them.
     */
    override lateinit var lazyPagingItems: LazyPagingItems<T>

    /**
     * Reads [LazyPagingItems.itemCount], which is Compose state, so readers recompose as pages
     * load.
     */
    override val lazyPagingItemCount: Int
        get() = if (isLazyPagingItemsInitialized()) lazyPagingItems.itemCount else 0

    /**
     * Checks if the [LazyPagingItems] object has been assigned.
     */
    override fun isLazyPagingItemsInitialized(): Boolean {
        return ::lazyPagingItems.isInitialized
    }

    /**
     * Compose state, so a refresh recomposes the readers that collect the flow.
     */
    private var needsRecollect: Boolean by mutableStateOf(true)

    /**
     * Counts the refreshes without a reload, so their readers recompose (and collect the new pager)
     * even when [needsRecollect] is already set.
     */
    private var recollects: Int by mutableStateOf(0)

    override fun doesLazyPagingNeedRecollected(): Boolean =
        recollects >= 0 && (!isLazyPagingItemsInitialized() || needsRecollect)

    override fun refreshLazyPagingItems(reloadCollected: Boolean) {
        if (!reloadCollected) recollects++
        needsRecollect = true
        if (reloadCollected && isLazyPagingItemsInitialized()) {
            lazyPagingItems.refresh()
        }
    }

    override fun setLazyPagingItemsRecomposed() {
        needsRecollect = false
    }

    override var isLoadingRefresh: Boolean by mutableStateOf(false)

    override var isLoadingPrepend: Boolean by mutableStateOf(false)

    override var isLoadingAppend: Boolean by mutableStateOf(false)

    override fun defaultLoadStateListener() {
        if (!isLazyPagingItemsInitialized()) return
        val loadState = lazyPagingItems.loadState
        // Written only on a change, so readers recompose only when a load starts or ends.
        val refresh = loadState.refresh is LoadState.Loading
        if (isLoadingRefresh != refresh) isLoadingRefresh = refresh
        val prepend = loadState.prepend is LoadState.Loading
        if (isLoadingPrepend != prepend) isLoadingPrepend = prepend
        val append = loadState.append is LoadState.Loading
        if (isLoadingAppend != append) isLoadingAppend = append
    }

    override fun onLazyLoadingRefreshChanged(scope: CoroutineScope, onChanged: (Boolean) -> Unit) {
        scope.launch {
            // snapshotFlow emits the current value first, then each distinct change.
            snapshotFlow { isLoadingRefresh }.collect { onChanged(it) }
        }
    }
}
