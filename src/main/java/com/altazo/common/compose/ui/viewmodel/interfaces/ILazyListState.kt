package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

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

    /**
     * Assigns a remembered [LazyListState] on the first composition; later calls keep the one
     * already held.
     */
    @Composable
    fun InitLazyListState() {
        if (!isLazyListStateInitialized()) {
            lazyListState = rememberLazyListState()
        }
    }
}
