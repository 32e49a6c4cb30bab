package com.altazo.views.ui.retailer

import androidx.compose.runtime.Composable

/**
 * Wraps DetailInternal so callers need no load check of their own.
 */
class DetailInternalContent(
    private val viewModel: BaseRetailerLocationDetailViewModel
) {
    @Composable
    operator fun invoke() {
        // Content is only shown once the first load has completed
        if (viewModel.hasBeenLoadedOnce) {
            DetailInternal(viewModel)
        }
    }
}
