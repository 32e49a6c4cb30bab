/*
 * Holds a view model's SnackbarHostState; the composable assigns one remembered per key, so a new
 * key creates a fresh state.
 */
package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

interface IViewModelSnackbarHostState {
    var snackbarHostState: SnackbarHostState

    val snackbarHostStateInitialized: Boolean

    @Composable
    fun DefaultSnackbarHostState(key: Any?) {
        snackbarHostState =
            remember(key) {
                SnackbarHostState()
            }
    }
}
