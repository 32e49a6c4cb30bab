/*
 * Builds a lazy-list item showing the topic title and rating on a Surface whose colours come from
 * the theme template.
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * The template is read when the returned lambda composes, not when this factory is called, so the
 * colours always follow the current theme provider.
 */
internal fun RatingSurface(
    viewModel: BaseTopicDetailViewModel,
    scrollHorizontalPaddingValues: PaddingValues
): @Composable LazyItemScope.() -> Unit = {

    Surface(
        color = LocalThemeTemplate.current.topicDetailTemplate().topicDetailRatingBackgroundColor,
        contentColor = LocalThemeTemplate.current.topicDetailTemplate().topicDetailRatingContentColor,
        content = {
            TopicDetailTitleAndRating(
                viewModel = viewModel,
                paddingValues = scrollHorizontalPaddingValues
            )
        }
    )
}
