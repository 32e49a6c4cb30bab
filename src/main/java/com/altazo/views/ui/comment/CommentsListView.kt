/*
 * Shows a pull-to-refresh comments screen driven by a view model. CommentsListView requests
 * content once and shows the content only after the first load. The content builds paged comments
 * from the view model's row content, stores them back on that object, and then draws the list with
 * a comment editor pinned to the bottom.
 */
package com.altazo.views.ui.comment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun CommentsListView(viewModel: CommentsListViewModel,
                     appBarComposer: AppBarComposer?) {

    // The Unit key makes this run once when the view enters composition, not on every
    // recomposition, so content is not fetched again each time a state change redraws the screen.
    LaunchedEffect(Unit) {

                viewModel.getContent()
    }

    // The state is rebuilt from the view model's flag on each recomposition, so the refresh
    // indicator follows isRefreshing.
    val state = rememberSwipeRefreshState(viewModel.isRefreshing)
    SwipeRefresh(
        state = state,
        onRefresh = { viewModel.refresh() },
        content = {
            if (viewModel.hasBeenLoadedOnce) {
                // Until hasBeenLoadedOnce is true, the swipe container has no content, so nothing
                // but the refresh indicator can appear.
                CommentsListViewContent(viewModel, appBarComposer)
            }
        }
    )
}

@Composable
fun CommentsListViewContent(viewModel: BaseCommentsListViewModel,
                            appBarComposer: AppBarComposer?) {

    AssignAppComposer(viewModel, appBarComposer)

    Surface(modifier = Modifier.imePadding(),
            color = LocalThemeTemplate.current.commentListTemplate().commentListSurfaceColor) {

        // This flag is checked during composition, so refreshComments runs on any recomposition
        // where it is still set.
        if (viewModel.requiresRefresh) {
            viewModel.refreshComments()
        }

        viewModel.myListRowContent.apply {

            // Keying remember on the row content object keeps one getComments flow per object;
            // without it, each recomposition would start a new paging stream and reload from the
            // first page.
            val commentsLazyPagingItems = remember(key1 = viewModel.myListRowContent) {
                viewModel.myListRowContent.getComments()
            }.collectAsLazyPagingItems()
            // The items are written back onto the row content object, which is passed to CommentUI
            // below, so the list reads the same paging items.
            lazyPagingItems = commentsLazyPagingItems

        }

        CommentUI(
                modifier = Modifier.fillMaxWidth(),
                viewModel = viewModel,
                viewModelRepositories = viewModel,
                viewModelComment = viewModel,
                viewModelIDisplayContent = viewModel,
                myListsRowContent = viewModel.myListRowContent,
                scope = viewModel.scope
        )

        Box(modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter) {

            // The remembered FocusRequester keeps one instance across recompositions, so focus
            // requests made through CommentEdit stay bound to the same field.
            val focusRequester = remember { FocusRequester() }
            CommentEdit(viewModelComment = viewModel,
                        requester = focusRequester)
        }
    }
}

@Composable
private fun AssignAppComposer(viewModel: BaseCommentsListViewModel,
                              appBarComposer: AppBarComposer? = null) {
}
