package com.altazo.views.ui.dialog

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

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
    override fun isLazyListStateInitialized(): Boolean =
        defaultLazyListState.isLazyListStateInitialized()
}

/**
 * The bottom alert dialog destination. Its texts and result key come from the route's arguments;
 * the button tapped is handed back to the screen below under resultKey, as the name of a
 * [BottomAlertDialogAction].
 */
@HiltViewModel
class BottomAlertDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : BaseBottomAlertDialogViewModel(savedStateHandle) {

    private var heldNavController: NavController? = null

    /**
     * Set by the destination on each composition, before any button can be tapped.
     */
    override val navController: NavController
        get() = checkNotNull(heldNavController) { "setNavController must be called first" }

    fun setNavController(navController: NavController) {
        heldNavController = navController
    }

    override fun onConfirmClicked() = setResult(BottomAlertDialogAction.CONFIRM)

    override fun onNeutralClicked() = setResult(BottomAlertDialogAction.NEUTRAL)

    override fun onDismissClicked() = setResult(BottomAlertDialogAction.DISMISS)

    /**
     * Written to the entry below the dialog, which reads it once the dialog has been popped.
     */
    private fun setResult(action: BottomAlertDialogAction) {
        navController.previousBackStackEntry?.savedStateHandle?.set(resultKey, action.name)
    }
}
