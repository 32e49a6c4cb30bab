package com.altazo.views.ui.content_detail

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Adds no list items and never reads the view model.
 */
fun LazyListScope.CustomContentTypeDetail(viewModel: IContentDetailsViewModel) {
    // No custom content type details are shown.
}
