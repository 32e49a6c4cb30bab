package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.compose.foundation.lazy.LazyListState

/**
 * For a [ViewModel] that keeps the [LazyListState] of the list it shows, so the scroll position
 * outlives recomposition.
 */
interface ILazyListState {
    /**
     * Assign it (usually from rememberLazyListState) before the first read.
     */
    var lazyListState: LazyListState

    fun isLazyListStateInitialized(): Boolean
}
