/*
 * Builds a lazy-list item that draws the social buttons on a Surface coloured by the theme
 * template.
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * The viewModel must also implement ITopicSocialButtons, or the cast throws ClassCastException
 * when the item composes; isListItem is false because this is the detail view.
 */
internal fun SocialButtonsSurface(
    viewModel: BaseTopicDetailViewModel
): @Composable LazyItemScope.() -> Unit = {

    Surface(
        color = LocalThemeTemplate.current.topicDetailTemplate().topicDetailSocialButtonsBackgroundColor,
        content = {

            SocialButtons(
                socialViewModel = viewModel as ITopicSocialButtons,
                navigationSettings = viewModel.navigationSettings,
                isListItem = false
            )

        }
    )
}
