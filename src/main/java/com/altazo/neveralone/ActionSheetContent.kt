/*
 * Forwards the view model's options-sheet state straight into ActionSheetDialog, so visibility,
 * dismiss handling and buttons all live in the view model.
 */
package com.altazo.neveralone

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.altazo.app_common.ui.dialogs.ActionSheetDialog
import com.altazo.common.compose.BaseComponentViewModel

// Animated content showing the view model's options action sheet.
internal class ActionSheetContent(
    private val context: Context,
    private val baseViewModel: BaseComponentViewModel
) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        // A null dismiss text becomes an empty string and a null dismiss request becomes a no-op
        // lambda, so the dialog always receives both.
        ActionSheetDialog(
            context,
            baseViewModel.showOptionsDialog,
            baseViewModel.basicOptionsDismissText ?: "",
            baseViewModel.basicOptionsDismissAction,
            baseViewModel.basicOptionsDismissRequest ?: {},
            baseViewModel.basicOptionsButtons
        )
    }
}
