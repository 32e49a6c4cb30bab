package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * For a [ViewModel] that keeps the [LazyGridState] of the grid it shows, so the scroll position
 * outlives recomposition.
 */
interface ILazyGridState {
    /**
     * Assign it (usually from rememberLazyGridState) before the first read.
     */
    var lazyGridState: LazyGridState

    fun isLazyGridStateInitialized(): Boolean
}
