/*
 * Renders topic cards the same way as the paged row, but reads from a plain List, so the index
 * must lie within the list and accessing an item loads nothing further.
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.views.ui.card.TopicCardCell
import com.altazo.views.ui.utility.DefaultStringResourceProvider

/**
 * Shows only valid items whose content is Content of type Topic or TopicPost; any other item
 * leaves the row empty.
 */
class TopicListItemListContent(
    private val lazyPagingItems: List<ISourceItem>,
    private val viewModel: BaseTopicDetailViewModel
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val context = LocalContext.current
        // An index past the end throws IndexOutOfBoundsException, so the caller's items count must
        // match this list's size.
        val item = lazyPagingItems[index]
        if (item != null) {
            val content = item
            val isValid = item.isValid()
            if (isValid) {
                if (content.content is Content) {
                    val element = content.content as Content
                    val type = element.type
                    if (type == Type.Topic || type == Type.TopicPost) {
                        // Both repositories are force-unwrapped and must be set on the view model
                        // before any matching card composes.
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
