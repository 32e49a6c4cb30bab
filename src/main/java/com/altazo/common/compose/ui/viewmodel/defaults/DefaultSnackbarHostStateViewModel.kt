/*
 * Holds a SnackbarHostState that the owner assigns later. A flag lets callers check for assignment
 * before reading it, since reading an unassigned lateinit throws.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.material3.SnackbarHostState

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSnackbarHostState

class DefaultSnackbarHostStateViewModel : IViewModelSnackbarHostState {
    override lateinit var snackbarHostState: SnackbarHostState

    override val snackbarHostStateInitialized: Boolean
        get() = ::snackbarHostState.isInitialized


}
