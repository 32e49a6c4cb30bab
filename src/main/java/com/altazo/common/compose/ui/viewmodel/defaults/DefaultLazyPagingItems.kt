package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.compose.LazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems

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

    override fun doesLazyPagingNeedRecollected(): Boolean =
        !isLazyPagingItemsInitialized() || needsRecollect

    override fun refreshLazyPagingItems() {
        needsRecollect = true
        if (isLazyPagingItemsInitialized()) {
            lazyPagingItems.refresh()
        }
    }

    override fun setLazyPagingItemsRecomposed() {
        needsRecollect = false
    }
}
