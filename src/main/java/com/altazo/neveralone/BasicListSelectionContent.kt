/*
 * Gives BasicListSelectionDialog the shared view model as IBasicListSelectionDialogViewModel, so
 * the dialog's items and selection stay in the view model.
 */
package com.altazo.neveralone

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.altazo.app_common.ui.dialogs.BasicListSelectionDialog
import com.altazo.common.compose.BaseComponentViewModel
import com.altazo.common.compose.IBasicListSelectionDialogViewModel

// Animated content showing the view model's basic list selection dialog.
internal class BasicListSelectionContent(
    private val context: Context,
    private val baseViewModel: BaseComponentViewModel
) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        // The cast throws ClassCastException for view models that do not implement that interface.
        BasicListSelectionDialog(
            context,
            baseViewModel as IBasicListSelectionDialogViewModel
        )
    }
}
