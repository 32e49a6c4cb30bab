/*
 * Builds one lazily scrolled column for a topic detail screen from a BaseTopicDetailViewModel,
 * sharing the caller's LazyListState and one horizontal padding across rows. Each row is a small
 * class built with the view model and then invoked with the LazyItemScope. For post topics the
 * rows come from the view model's paging items, and composing them writes viewContentLoaded and
 * didScrollToEnd back to the view model and calls checkAllComplete.
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.datamodel.analytics.Type

/**
 * Stacks the header image, social buttons, title and rating, and description rows, then body rows chosen by
 * viewModel.content.type.
 */
class TopicDetailColumn(
    private val state: LazyListState,
    private val viewModel: BaseTopicDetailViewModel,
    private val scrollHorizontalPaddingValues: PaddingValues
) {

    /**
     * The LazyListState is passed in, so the scroll position belongs to the caller and can be read
     * or restored there.
     */
    @Composable
    operator fun invoke() {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state
        ) {
            // Each row helper is a class whose invocation takes the LazyItemScope, passed here as
            // this.
            item {
                HeaderImageItem(
                    viewModel = viewModel
                )(this)
            }
            item {
                SocialButtonsSurface(
                    viewModel = viewModel
                )(this)
            }

            item {
                RatingSurface(viewModel = viewModel, scrollHorizontalPaddingValues = scrollHorizontalPaddingValues)(this)
            }

            item {
                DescriptionItem(
                    viewModel = viewModel,
                    scrollHorizontalPaddingValues = scrollHorizontalPaddingValues
                )(this)
            }

            // Only TopicCategory, Topic and TopicPost add body rows; any other type leaves the
            // column with just the four rows above.
            when (viewModel.content.type) {
                Type.TopicCategory -> {
                    item {
                        TabsItems(viewModel = viewModel, scrollHorizontalPaddingValues = scrollHorizontalPaddingValues)(this)
                    }
                }
                Type.Topic -> {
                    item {
                        TabsItemsWithOffset(viewModel, scrollHorizontalPaddingValues = scrollHorizontalPaddingValues)(this)
                    }
                }
                Type.TopicPost -> {
                    // lazyPagingItems is read only after the view model reports it initialized;
                    // until then a post topic shows only the header rows.
                    if (viewModel.isLazyAssetListInitialized) {
                        val lazyItems = viewModel.lazyPagingItems

                        // One row per paging slot; the lookup returns null for a slot not yet
                        // loaded and also tells Paging the position was reached, which drives
                        // further page loads.
                        items(lazyItems.itemCount) { index ->
                            val context = LocalContext.current
                            val item = lazyItems[index]
                            // A null slot renders nothing, but the last-index check below still
                            // runs for it.
                            if (item != null) {
                                renderTopicPostContent(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 10.dp),
                                        viewModel = viewModel,
                                        source = item,
                                        sourceItem = item.metadataObj()
                                    )
                                // Adds spacing after each rendered post.
                                Spacer(modifier = Modifier.padding(5.dp))
                            }
                            // Mark the content as loaded once the last item is composed
                            if (index == lazyItems.itemCount - 1) {
                                // With itemCount 5 the row at index 4 sets the flag; with
                                // itemCount 0 no row composes and the flag keeps its previous
                                // value.
                                viewModel.viewContentLoaded = true
                            }
                        }

                        // Trailing item: reaching it means the list was scrolled to the end
                        if (viewModel.viewContentLoaded) {
                            // The flag is read while the list is declared and set only when the
                            // last row composes, so this item is added on a later pass of this
                            // builder; composing it records the end and asks the view model to
                            // check completion against the same paging items.
                            item {
                                viewModel.didScrollToEnd = true
                                viewModel.checkAllComplete(lazyItems)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
