package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.foundation.lazy.LazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState

/**
 * Represents the state of a [LazyListState] delegate for lazy list components in the ViewModel.
 *
 * Part of the list state management model, which tracks whether the [LazyListState] object has been initialized.
 *
 * @see [ILazyListState]
 * @see [LazyListState]
 */
class DefaultLazyListState : ILazyListState {
    /**
     * A reference to the [LazyListState] instance for the list.
     * 
     * This object manages lazy loading of list items.
     */
    override lateinit var lazyListState: LazyListState
    
    /**
     * Checks if the [LazyListState] object has been initialized.
     * 
     * @return `true` if the object is initialized, and `false` otherwise.
     */
    override fun isLazyListStateInitialized(): Boolean {
        // Reading the lateinit property before assignment throws
        // UninitializedPropertyAccessException. Once assigned this stays true. It is not Compose
        // state, so assignment alone triggers no recomposition.
        return ::lazyListState.isInitialized
    }
}
