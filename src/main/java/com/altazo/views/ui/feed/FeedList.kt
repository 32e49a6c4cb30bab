/*
 * Shows a pull-to-refresh vertical list whose entries are either ad cells or feed rows. FeedList
 * gets a Hilt view model, gives it the navigation settings and passes it to FeedListContent.
 * FeedListContent wraps FeedListInternal in SwipeRefresh, which calls loadFeed on a pull.
 * FeedListInternal walks the view model's contentList and stores list states and paging items on
 * the view model and on each row object. ShowFeedsRow draws an optional category header and hands
 * the row to ShowFeeds, casting the view model to each interface ShowFeeds expects.
 */
package com.altazo.views.ui.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.views.ui.ad.AdCell
import com.altazo.views.ui.lists.ShowFeeds
import com.altazo.views.ui.utility.IUsesFeedRepositories
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IFeedNavigable
import com.altazo.views.utility.navigation.MasterNavigationSettings
import androidx.paging.compose.LazyPagingItems

@Composable
fun FeedList(feedNavigationSettings: MasterNavigationSettings) {
    val model: FeedListViewModel = hiltViewModel()
    // Set on every composition of FeedList before any content is drawn, so AdCell and ShowFeeds
    // read the settings passed in most recently.
    model.navigationSettings = feedNavigationSettings
    FeedListContent(viewModel = model)
}

@Composable
fun FeedListContent(viewModel: FeedListViewModel) {
    // The refresh indicator follows the view model's isRefreshing flag, read again on each
    // recomposition.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing = viewModel.isRefreshing),
        onRefresh = {
            viewModel.loadFeed()
        },
    ) {
        FeedListInternal(viewModel)
    }
}

@Composable
fun FeedListInternal(viewModel: BaseFeedListViewModel) {

    // The outer list state is created only when the view model has none yet; later compositions
    // reuse the stored state, so scroll position lasts as long as the view model.
    if (!viewModel.isLazyListStateInitialized()) {
        val lazyListState = rememberLazyListState()
        viewModel.lazyListState = lazyListState
    }

    val modifier =
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)

    // The bottom padding is 5 dp plus CARD_CELL_HEIGHT, so the last entry can scroll one card cell
    // height past the bottom edge.
    LazyColumn(
        modifier = modifier,
        state = viewModel.lazyListState,
        contentPadding = PaddingValues(
            start = 0.dp,
            top = 5.dp,
            end = 0.dp,
            bottom = 5.dp + Constants.CARD_CELL_HEIGHT
        )
    ) {

        // Each entry becomes its own lazy item with no key, so items are matched by position and
        // the index also names ads and rows.
        viewModel.contentList.forEachIndexed { index, item ->
            item {
                if (item.isAd()) {
                    // The ad gets the id "y" plus its position, for example "y2" for the third
                    // entry. The !! calls throw if an entry reports isAd but has no ad, or if the
                    // view model has no adRepository.
                    AdCell(
                        modifier = Modifier.padding(horizontal = 0.dp),
                        "y$index",
                        viewModel.navigationSettings,
                        item.ad!!.ads_mission_id,
                        item.ad!!.ad_type,
                        item.ad!!.ad_size,
                        adRepository = viewModel.adRepository!!
                    )
                } else {

                    // Each feed row keeps its own list state on the row object, created once and
                    // reused afterwards.
                    if (!item.isLazyListStateInitialized())
                        item.lazyListState = rememberLazyListState()

                    // Paging items are collected on every pass so the collection stays active; the
                    // stored items are replaced only when the row reports it needs it.
                    val collectedPagingItems = item.getActivities().collectAsLazyPagingItems()
                    if (item.doesLazyPagingNeedRecollected())
                        item.lazyPagingItems = collectedPagingItems

                    // Read after the possible replacement above, so the row receives the newest
                    // stored items.
                    val lazyFeedItems = item.lazyPagingItems

                    ShowFeedsRow(
                        viewModel,
                        viewModel as IUsesFeedRepositories,
                        item,
                        lazyFeedItems,
                        index
                    )
                }
            }
        }
    }
}

@Composable
fun ShowFeedsRow(
    viewModel: BaseFeedListViewModel,
    viewModelRepositories: IUsesFeedRepositories,
    item: FeedRowContent,
    lazyFeedItems: LazyPagingItems<ISourceItem>,
    index: Int
) {
    // The header appears only when the row has at least one paging item and headers are enabled.
    // The category must then be non-null.
    if (lazyFeedItems.itemCount > 0 && viewModel.showRowHeaders) {

        Text(
            text = item.category!!.title.uppercase(),
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    // Passes the row's stored paging items and list state, which are the same objects set up in
    // FeedListInternal.
    ShowFeeds(
        viewModel as IFeedNavigable,
        viewModel as IUsesFeedRepositories,
        viewModel.loggedInUserProvider,
        item.lazyPagingItems,
        item.lazyListState,
        index,
        viewModel as IDisplayContent
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewFeedList() {

    // The preview builds the view model directly instead of through Hilt, with every repository,
    // the application and the saved state set to null, and with a preview user provider.
    val loggedInUserProvider = PreviewLoggedInUserProvider()

    FeedListContent(
        viewModel = FeedListViewModel(
            activityRepository = null,
            feedCategoryListProvider = null,
            adRepository = null,
            applicationRepository = null,
            contentRepository = null,
            application = null,
            savedStateHandle = null,
            loggedInUserProvider = loggedInUserProvider
        ),
    )
}
