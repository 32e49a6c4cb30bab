/*
 * Holds the loading dialog's visibility and message as Compose state. The dialog starts hidden
 * with an empty message, and writing either value recomposes its readers.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog

class DefaultShowLoadingViewModel : IViewModelShowLoadingDialog {
    override var showLoadingDialog by mutableStateOf(false)
    override var loadingDialogText by mutableStateOf("")
}
