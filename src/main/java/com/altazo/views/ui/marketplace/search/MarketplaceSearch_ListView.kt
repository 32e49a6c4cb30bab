/*
 * Renders marketplace search results as a vertical list in which each entry is a
 * ContentDetailRowContent carrying its own row list state and paging items.
 * MarketplaceSearchListView prepares those per-row holders inside each lazy item, then ShowRow
 * draws the row header followed by its content feed.
 */
package com.altazo.views.ui.marketplace.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.ui.content.ShowContent
import com.altazo.views.ui.content.ShowContentHeader

@Composable
internal fun MarketplaceSearchListView(
    viewModel: BaseMarketplaceSearchViewModel,
    lazyListState: ILazyListState,
    contentList: List<ContentDetailRowContent>
) {
    // The outer list state is kept on the passed holder, so it is created only when missing and
    // reused after that, keeping the scroll position held there.
    if (!lazyListState.isLazyListStateInitialized()) {
        lazyListState.lazyListState = rememberLazyListState()
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState.lazyListState,
        contentPadding = PaddingValues(top = 5.dp, bottom = 5.dp)
    ) {
        // One lazy item per row with no key, so items are matched by position; the index is passed
        // on to ShowContent.
        contentList.forEachIndexed { index, content ->

            item {
                //init lists
                if (!content.isLazyListStateInitialized()) {
                    // Each row holds a separate list state, which ShowRow later hands to
                    // ShowContent as rowLazyListState.
                    content.lazyListState = rememberLazyListState()
                }

                // Paging items are collected on every composition so the collection stays active;
                // they are stored again only when the row reports it needs them.
                val pagingItems = content.getContent().collectAsLazyPagingItems()
                // When the row does not ask for recollection, the previously stored paging items
                // stay in place even though a fresh collection was just made.
                if (content.doesLazyPagingNeedRecollected()) {
                    content.lazyPagingItems = pagingItems
                }

                //show content
                ShowRow(viewModel, content, content, index)
            }
        }
    }
}

/**
 * The call above passes content as both the row and items, so the row's own paging items become
 * lazyFeedItems, while the view model supplies the string and logged-in-user providers.
 */
@Composable
private fun ShowRow(
    model: BaseMarketplaceSearchViewModel,
    content: ContentDetailRowContent,
    items: ILazyPagingItems<ISourceItem>,
    index: Int
) {
    ShowContentHeader(model, content, content)

    ShowContent(
        viewModel = model,
        viewModelContentDisplay = model,
        stringResourceProvider = model.stringResourceProvider,
        loggedInUserProvider = model.loggedInUserProvider,
        lazyFeedItems = items,
        rowLazyListState = content.lazyListState,
        index = index,
        displayLocation = IDisplayLocation.DisplayLocation.Marketplace
    )
}
