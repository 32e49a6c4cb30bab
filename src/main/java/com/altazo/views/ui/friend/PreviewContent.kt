/*
 * Wraps a call to Content with a fixed view model behind a composable invoke.
 */
package com.altazo.views.ui.friend

import androidx.compose.runtime.Composable

internal class PreviewContent(
    private val viewModel: IFriendContentProvider
) {
    
    @Composable
    operator fun invoke() { Content(viewModel) }
}
