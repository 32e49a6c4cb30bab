/*
 * Reads a bottom alert dialog's title, message, button labels and result key from the
 * SavedStateHandle under fixed keys, and delegates list scroll state to a DefaultLazyListState.
 */
package com.altazo.views.ui.dialog

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState

abstract class BaseBottomAlertDialogViewModel(
    savedStateHandle : SavedStateHandle
) : ViewModel(), IBottomAlertDialogViewModel, ILazyListState {

    /**
     * Each text falls back to an empty string when its key is absent; mutableStateOf makes reads
     * observable, though only title can change.
     */
    override var title: String by mutableStateOf(savedStateHandle["TITLE"] ?: "")

    override val message: String by mutableStateOf(savedStateHandle["MESSAGE"] ?: "")

    override val confirmText: String by mutableStateOf(savedStateHandle["CONFIRM_TEXT"] ?: "")

    override val neutralText: String by mutableStateOf(savedStateHandle["NEUTRAL_TEXT"] ?: "")

    override val dismissText: String by mutableStateOf(savedStateHandle["DISMISS_TEXT"] ?: "")

    /**
     * A plain field rather than state; it defaults to "SELECTED_ACTION" when the route supplies no
     * key.
     */
    override val resultKey: String = savedStateHandle["RESULT_KEY"] ?: "SELECTED_ACTION"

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
