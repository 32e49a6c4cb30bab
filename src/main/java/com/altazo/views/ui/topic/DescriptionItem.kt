/*
 * Builds a lazy-list item that shows the topic description only when the current theme template
 * enables it.
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal fun DescriptionItem(
    viewModel: BaseTopicDetailViewModel,
    scrollHorizontalPaddingValues: PaddingValues
): @Composable LazyItemScope.() -> Unit = {

    if (LocalThemeTemplate.current.topicDetailTemplate().topicDetailShowDescription) {

        // When the template flag is false, the item emits nothing, so the row takes no space in
        // the list.
        topicDetailDetails(
            viewModel = viewModel,
            paddingValues = scrollHorizontalPaddingValues
        )
    }
}
