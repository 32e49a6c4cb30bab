/*
 * Lets a view model drive an indeterminate progress dialog: setLoading stores the text before the
 * flag, and DefaultLoadingDialogImpl shows or hides the dialog through Utility whenever the flag
 * changes.
 */
package com.altazo.common.compose.ui.viewmodel.interfaces

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.altazo.common.compose.Utility

interface IViewModelShowLoadingDialog {
    var showLoadingDialog: Boolean
    var loadingDialogText: String

    fun isLoading(): Boolean = showLoadingDialog

    fun setLoading(isLoading: Boolean = true, text: String = "") {
        loadingDialogText = text
        showLoadingDialog = isLoading
    }

    @Composable
    fun DefaultLoadingDialogImpl(context: Context) {
        // Keyed only on the flag, so new text set while already loading does not reach the dialog
        // on screen.
        LaunchedEffect(showLoadingDialog) {
            if (showLoadingDialog) {
                Utility.showIndeterminateProgress(context, loadingDialogText)
            } else {
                Utility.hideIndeterminateProgress(context)
            }
        }
    }
}
