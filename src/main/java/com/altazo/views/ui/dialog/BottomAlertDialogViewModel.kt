package com.altazo.views.ui.dialog

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState

/**
 * Fixed texts and no-op click handlers, for use where a dialog view model is needed without saved
 * state.
 */
val IBottomAlertDialogViewModelPlaceholder : IBottomAlertDialogViewModel  =
    object: IBottomAlertDialogViewModel, ILazyListState {
    override val title = "Title"
    override val message = "This is the message."
    override val confirmText = "Yah"
    override val neutralText = "Meh"
    override val dismissText = "Nah"
    override val resultKey = "SELECTED_ACTION"

    override fun onConfirmClicked() {}

    override fun onDismissClicked() {}

    override fun onNeutralClicked() {}

    override val navController: NavController
        get() = TODO("Not yet implemented")

    // This is a single top-level object, so every user shares this one list state.
    private val defaultLazyListState = DefaultLazyListState()

    @Composable
    override fun InitLazyListState() {
        defaultLazyListState.InitLazyListState()
    }

    override var lazyListState: LazyListState
        get() = defaultLazyListState.lazyListState
        set(value) {
            defaultLazyListState.lazyListState = value
        }
    override val isLazyListStateInitialized: Boolean
        get() = defaultLazyListState.isLazyListStateInitialized
}
