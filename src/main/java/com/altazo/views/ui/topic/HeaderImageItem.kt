/*
 * Wraps HeaderImage in a lazy-list item lambda so the header image can be added as a list entry.
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun HeaderImageItem(
    viewModel: BaseTopicDetailViewModel
): @Composable LazyItemScope.() -> Unit = {

    HeaderImage(viewModel = viewModel)
}
