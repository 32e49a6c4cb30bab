package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.foundation.lazy.grid.LazyGridState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyGridState

/**
 * Represents the state of a [LazyGridState] delegate for lazy grid components in the ViewModel.
 *
 * Part of the grid state management model, which tracks whether the [LazyGridState] object has been initialized.
 *
 * @see [ILazyGridState]
 * @see [LazyGridState]
 */
class DefaultLazyGridState : ILazyGridState {
    /**
     * A reference to the [LazyGridState] instance for the grid.
     * 
     * This object manages lazy loading of grid items.
     */
    override lateinit var lazyGridState: LazyGridState
    
    /**
     * Checks if the [LazyGridState] object has been initialized.
     * 
     * @return `true` if the object is initialized, and `false` otherwise.
     */
    override fun isLazyGridStateInitialized(): Boolean {
        // Reading the lateinit property before assignment throws
        // UninitializedPropertyAccessException. Once assigned this stays true. It is not Compose
        // state, so assignment alone triggers no recomposition.
        return ::lazyGridState.isInitialized
    }
}
