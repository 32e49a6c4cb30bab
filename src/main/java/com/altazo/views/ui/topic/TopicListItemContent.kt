/*
 * Draws one row of a paged topic list inside a LazyColumn item as a topic card. The caller
 * supplies the index, and the paging item there is shown only when present, valid, and wrapping
 * Content of type Topic or TopicPost; otherwise the row stays empty.
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.LazyPagingItems
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.views.ui.card.TopicCardCell
import com.altazo.views.ui.utility.DefaultStringResourceProvider

/**
 * Holds the paging items and view model so one instance can be invoked for each index of an items
 * block.
 */
class TopicListItemContent(
    private val lazyPagingItems: LazyPagingItems<ISourceItem>,
    private val viewModel: BaseTopicDetailViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val context = LocalContext.current
        // Indexing LazyPagingItems returns null for a slot not yet loaded and also signals that
        // this position was reached, which can trigger the next page load.
        val item = lazyPagingItems[index]
        if (item != null) {
            val content = item
            val isValid = item.isValid()
            if (isValid) {
                if (content.content is Content) {
                    val element = content.content as Content
                    val type = element.type
                    if (type == Type.Topic || type == Type.TopicPost) {
                        // Both repositories are force-unwrapped, so the view model must have them
                        // set before a Topic or TopicPost card composes, or this throws
                        // NullPointerException.
                        TopicCardCell(
                            contentDetailNavigationSettings = viewModel.navigationSettings,
                            content = element,
                            contentRepository = viewModel.contentRepository!!,
                            activityRepository = viewModel.activityRepository!!,
                            stringResourceProvider = DefaultStringResourceProvider(context),
                            contentDisplay = viewModel
                        )
                    }
                }
            }
        }

    }

}
