/*
 * Hands the shared view model to AdvancedListSelectionDialog, which reads its list state through
 * the IAdvancedListSelectionDialogViewModel interface.
 */
package com.altazo.neveralone

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.altazo.app_common.ui.dialogs.AdvancedListSelectionDialog
import com.altazo.common.compose.BaseComponentViewModel
import com.altazo.common.compose.IAdvancedListSelectionDialogViewModel

// Animated content showing the view model's advanced list selection dialog.
internal class AdvancedListSelectionContent(
    private val context: Context,
    private val baseViewModel: BaseComponentViewModel
) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        // The cast throws ClassCastException if the view model does not implement that interface,
        // so only such view models may reach this content.
        AdvancedListSelectionDialog(
            context,
            baseViewModel as IAdvancedListSelectionDialogViewModel
        )
    }
}
