package com.altazo.common.compose.ui.viewmodel.interfaces

/**
 * A viewmodel that keeps track of whether it has been loaded at least once.
 */
interface IViewModelHasBeenLoadedOnce {
    /** indicates if a screen has been loaded once. The implementing class should initialize this variable to false. */
    var hasBeenLoadedOnce: Boolean

    /** Performs [todo] only if the viewmodel has not been loaded yet, then marks it as loaded via [hasBeenLoadedOnce]. */
    fun performOnFirstLoad(todo: () -> Unit = {}) {
        if (!hasBeenLoadedOnce) {
            todo()
            hasBeenLoadedOnce = true
        }
    }
}
