/*
 * Opens the basic options dialog for a post when invoked. The cancel text becomes its dismiss
 * label, and a freshly built options composable becomes its buttons, so the labels and view model
 * given here reach each button.
 */
package com.altazo.views.ui.post

import android.content.Context
import com.altazo.common.compose.Utility

internal class PostDetailViewContentInternalOptionsDialog(
    private val context: Context,
    private val cancelText: String,
    private val viewModel: IPostDetailViewModel,
    private val deleteText: String,
    private val unfavoriteText: String,
    private val favoriteText: String
) : () -> Unit {

    override fun invoke() {
        Utility.showBasicOptionsDialog(
            context = context,
            dismissText = cancelText,
            buttons = PostDetailViewContentInternalOptions(
                viewModel = viewModel,
                context = context,
                deleteText = deleteText,
                unfavoriteText = unfavoriteText,
                favoriteText = favoriteText
            )
        )
    }

}
