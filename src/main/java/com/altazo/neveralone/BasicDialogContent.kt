/*
 * Passes the view model's basic-dialog fields (visibility flag, title, message, and the confirm
 * and dismiss texts and actions) to BasicAlertDialog, so this class holds no dialog state.
 */
package com.altazo.neveralone

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.altazo.app_common.ui.dialogs.BasicAlertDialog
import com.altazo.common.compose.BaseComponentViewModel

// Animated content showing the view model's basic alert dialog.
internal class BasicDialogContent(
    private val context: Context,
    private val baseViewModel: BaseComponentViewModel
) {
    @Composable
    fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        // The arguments are positional, so their order must match BasicAlertDialog's parameters;
        // unlike ActionSheetContent, nullable fields are passed through without defaults.
        BasicAlertDialog(
            context,
            baseViewModel.showBasicDialog,
            baseViewModel.basicDialogTitle,
            baseViewModel.basicDialogMsg,
            baseViewModel.basicDialogConfirmText,
            baseViewModel.basicDialogConfirmAction,
            baseViewModel.basicDialogDismissText,
            baseViewModel.basicDialogDismissAction,
            baseViewModel.basicDialogDismissRequest
        )
    }
}
