/*
 * Draws people search results as a paged, scrolling list. Scroll state and collected paging items
 * are stored on the view model rather than in local composition state. Nothing is shown until the
 * view model's pager is initialized. Each loaded user becomes a row whose click opens that user's
 * profile through the navigation settings.
 */
package com.altazo.views.ui.user.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

/**
 * Shows a list of users in the app
 */
@Composable
fun PeopleSearchListView(viewModel: PeopleSearchViewModel) {
  // The list state is created only once and then reused from the view model, so the scroll
  // position is kept across recompositions.
  if (!viewModel.isLazyListStateInitialized()) {
    viewModel.lazyListState = rememberLazyListState()
  }
  if (viewModel.itemPagerInitialized) {
    // Paging items are re-collected only when the view model asks; otherwise the stored ones are
    // reused. One flow per pager: a new one would rerun its search and refill the shared table.
    if (viewModel.doesLazyPagingNeedRecollected()) {
      // remember is keyed on itemPager, so getUsers runs again only when the pager object itself
      // is replaced.
      viewModel.lazyPagingItems = remember(viewModel.itemPager) { viewModel.getUsers() }.collectAsLazyPagingItems()
    }
    ShowPeopleSearchList(
      modifier = Modifier
        .fillMaxSize()
        .padding(
          horizontal = 20.dp
        ),
      viewModel = viewModel,
      lazyPagingItems = viewModel.lazyPagingItems,
      lazyListState = viewModel.lazyListState
    )
  }
}

/**
 * Shows a list of users...
 */
@Composable
fun ShowPeopleSearchList(
  modifier: Modifier = Modifier,
  viewModel: IUsesMasterNavigationSettings,
  lazyPagingItems: LazyPagingItems<UserEntity>,
  lazyListState: LazyListState
) {
  // When hasItems reports no items, no LazyColumn is composed at all.
  if (lazyPagingItems.itemCount.hasItems()) {
    LazyColumn(
      modifier = modifier,
      state = lazyListState
    ) {
      // A null entry, such as a placeholder that has not loaded yet, produces no row.
      items(lazyPagingItems.itemCount) { index ->
        lazyPagingItems[index]?.let {
          val user = User.from(it)
          // The id passed to onClick is ignored, and navigation uses the userId of this index's
          // entity instead.
          UserRow(
            modifier = Modifier
              .padding(vertical = 5.dp),
            user = user,
            onClick = { _: Long ->
              viewModel.navigationSettings.toProfile(it.userId)
            }
          )
        }
      }
    }
  }
}
