/*
 * Builds the friends screen in Compose as a tab row and a horizontal pager that share one
 * PagerState, where each page lists paged connections for its tab. FriendsListView gets a
 * FriendsListViewModel from the current ViewModelStoreOwner, gives it the navigation settings and
 * passes it to Content. Content sets up the optional app bar and then draws ContentInternal.
 * ContentInternal copies the pager's page into currentTabIndex and wraps the tabs in a
 * swipe-to-refresh that calls loadContent. FriendsList draws the friendsList entries whose filters
 * match the requested type, through ShowFriends or ShowPending, and PreviewFriendView drives the
 * same tree with a stub provider.
 */
package com.altazo.views.ui.friend

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.createHiltViewModelFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.paging.connection.ConnectionSourceItem
import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.tabs.tab_items.FriendsListTabItem
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.ui.follow.ConnectionContent
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.ui.utility.RetryFailedLoads

/**
 * Preview with a stub provider whose actions do nothing; it draws the same ContentInternal tree
 * through PreviewContent.
 */
@Composable
fun PreviewFriendView() {

    val context = LocalContext.current
    // Points the shared resources lambda of IThemeTemplate at this composition's context before
    // the themed content below is drawn.
    IThemeTemplate.resources = { context.resources }

    // Implements both interfaces, so the one object serves as the content provider and as the
    // refresh source that ContentInternal reads isRefreshing from.
    val viewModel = object : IFriendContentProvider, IViewModelRefreshable {

        override val viewTitle: String = ""
        override val userAllowedToAuthorize: Boolean = true
        override val onBack: () -> Unit = {}
        // The getter builds a new two-item list on each read, so the pager sees a page count of 2.
        override val tabsList: List<FriendsListTabItem>
            get() = listOf(FriendsListTabItem.Friends, FriendsListTabItem.Pending)
        override val initialTabIndex: Int
            get() = 0
        // Starts at initialTabIndex, which is 0, and is then overwritten by the pager's page
        // collector in ContentInternal.
        override var currentTabIndex: Int = initialTabIndex
        override val userId: Long = 2L
        override val loggedInUserId: Long = 1L
        // The getter returns a new Connection on every read and the setter drops its value, so
        // FriendsList takes the pending branch on each composition of a matching entry.
        override var pendingConnectionInteracted: Connection?
            get() = Connection()
            set(value) {}
        // Two entries that differ only in their first constructor argument; FriendsList draws only
        // those whose filters equal the requested connection type.
        override val friendsList = listOf(
            ConnectionContent(0, null, 1786503L, listOf()),
            ConnectionContent(1, null, 1786503L, listOf())
        ).toMutableList()

        override fun accept(context: Context, userId: Long, friendable: IFriendable) {}
        override fun reject(context: Context, userId: Long, friendable: IFriendable) {}
        override fun unfriend(context: Context, userId: Long, friendable: IFriendable) {}
        override fun toProfile(context: Context, friendable: IFriendable) {}
        override fun loadContent() { }

        // All refresh members below delegate to this one instance, so reads and writes of
        // isRefreshing, isRefreshEnabled and the offset all act on the same state.
        private val defaultRefreshable = DefaultRefreshable()
        override fun refresh() {}
        @Composable
        override fun pullRefreshState(
            onRefresh: () -> Unit
        ): PullRefreshState = defaultRefreshable.pullRefreshState(onRefresh)
        @Composable
        override fun DefaultPullRefreshBox(modifier: Modifier, viewModel: IViewModelRefreshable, content: @Composable BoxScope.() -> Unit) {
            defaultRefreshable.DefaultPullRefreshBox(modifier, viewModel, content)
        }
        @Composable
        override fun BoxScope.DefaultPullRefreshIndicator(
            modifier: Modifier,
            pullRefreshState: PullRefreshState,
            backgroundColor: Color,
            contentColor: Color,
            scale: Boolean
        ) {
            // DefaultPullRefreshIndicator is a member extension on BoxScope, so with() supplies
            // defaultRefreshable as the dispatch receiver while BoxScope comes from this override.
            with(defaultRefreshable) {
                DefaultPullRefreshIndicator(modifier, pullRefreshState, backgroundColor, contentColor, scale)
            }
        }
        override var refreshIndicatorYOffset: Dp
            get() = defaultRefreshable.refreshIndicatorYOffset
            set(value) { defaultRefreshable.refreshIndicatorYOffset = value }
        override var isRefreshEnabled: Boolean
            get() = defaultRefreshable.isRefreshEnabled
            set(value) { defaultRefreshable.isRefreshEnabled = value }
        override var isRefreshing: Boolean
            get() = defaultRefreshable.isRefreshing
            set(value) { defaultRefreshable.isRefreshing = value }
    }

    MainFullScreenImageBackground {
        AppCommonTheme3 {
            // PreviewContent returns a composable lambda that is invoked at once inside the theme,
            // which itself sits inside the full-screen background.
            PreviewContent(viewModel)()
        }
    }

}

@Composable
fun FriendsListView(
    masterNavigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer? = null
) {

    val rootView = LocalViewModelStoreOwner.current
    // The let block ends in Content, which returns Unit and so is never null. The elvis therefore
    // throws only when no owner is provided.
    rootView?.let {

        // The same owner supplies both the store and the Hilt factory, so the view model is scoped
        // to that owner and is reused across recompositions.
        val viewModel: FriendsListViewModel =
            viewModel(
                viewModelStoreOwner = rootView,
                factory = createHiltViewModelFactory(rootView)
            )

        // Assigned again on every recomposition, so the view model always holds the latest
        // settings that were passed in.
        viewModel.navigationSettings = masterNavigationSettings

        Content(viewModel = viewModel, appBarComposer = appBarComposer)

    } ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
}

@Composable
fun Content(
    viewModel: IFriendContentProvider,
    appBarComposer: AppBarComposer? = null
) {

    // AssignAppComposer is a plain function called during composition, so it rewrites the
    // composer's slots on every recomposition of Content.
    AssignAppComposer(viewModel, appBarComposer)
    ContentInternal(viewModel = viewModel)
}

/**
 * Each assignment is skipped when appBarComposer is null. Otherwise it sets a back icon bound to
 * the provider's onBack, the empty title and an empty right-action lambda.
 */
private fun AssignAppComposer(
    contentProvider: IFriendContentProvider,
    appBarComposer: AppBarComposer? = null
) {

    appBarComposer?.leftActions = { backNavigationIcon(
        onBack = contentProvider.onBack
    ) }

    appBarComposer?.title = AppBarComposer.emptyTitle

    appBarComposer?.rightActions = {

    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContentInternal(viewModel: IFriendContentProvider
) {

    val list = viewModel.tabsList
    // initialPage applies only when the state is first created; later changes to initialTabIndex
    // do not move the pager. pageCount reads the captured list's size.
    val tabState = rememberPagerState(
        initialPage = viewModel.initialTabIndex,
        pageCount = { list.size }
    )

    // Keyed on tabState, so collection restarts only if the state object changes. snapshotFlow
    // emits the current page and then each change, so swiping to page 1 sets currentTabIndex to 1.
    LaunchedEffect(tabState) {
        snapshotFlow { tabState.currentPage }
            .collect { page ->
                viewModel.currentTabIndex = page
            }
    }

    // The refresh state is rebuilt from viewModel.isRefreshing on each composition, and a pull
    // calls loadContent rather than refresh.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing = viewModel.isRefreshing),
        onRefresh = {
            viewModel.loadContent()
        }
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The tab row and the pager get the same tabState and list, so tab positions line up
            // with page indices.
            FriendsListTabView(list, viewModel, tabState)
            FriendsListTabsHorizontalPager(viewModel, list, tabState)

        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun FriendsListTabView(
    tabs: List<FriendsListTabItem>,
    provider: IFriendContentProvider,
    state: PagerState
) {

    val tp = localThemeTemplate.current.friendsListTemplate()
    AppTabRow(
        containerColor = tp.friendsListTabRowBGColor,
        contentColor = tp.friendsListTabTextColor,
        pagerState = state,
        indicatorColor = tp.friendsListTabIndicatorColor
    ) {

        // Tabs are emitted in list order with their list position as index, matching the page
        // index the pager passes to FriendsListTabsPageContent.
        tabs.forEachIndexed { index, item ->
            AppTab(
                index = index,
                pagerState = state,
                titleRes = item.title
            )
        }
    }

}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FriendsListTabsHorizontalPager(viewModel: IFriendContentProvider, tabs: List<FriendsListTabItem>, pagerState: PagerState) {

    val tp = localThemeTemplate.current.friendsListTemplate()
    Surface(color = tp.friendsListSurfaceColor) {

        HorizontalPager(
            state = pagerState
        ) { index ->
            with(FriendsListTabsPageContent(tabs, viewModel)) { invoke(index) }
        }

    }
}

@Composable
fun FriendsList(viewModel: IFriendContentProvider, connectionType: List<String>) {
    // Scans every entry. The filter test is list equality, so order and length both count, and
    // each matching entry is drawn in turn.
    viewModel.friendsList.forEachIndexed { index, input ->

         if (input.filters == connectionType) {

            // A pending connection was acted on: reload and clear it
            viewModel.pendingConnectionInteracted?.let {
                viewModel.loadContent()
                viewModel.pendingConnectionInteracted = null
            }

            // The list state is created only while the entry has none, and it is stored on the
            // entry so the entry keeps its scroll position on later compositions.
            if (!input.isLazyListStateInitialized())
                input.lazyListState = rememberLazyListState()

            // Paging items are collected only when the entry reports that it needs them, and the
            // result is kept on the entry for reuse.
            if (input.doesLazyPagingNeedRecollected())
                input.lazyPagingItems = input.connections.collectAsLazyPagingItems()

            val lazyPagingItems = input.lazyPagingItems

            // Only the first type decides the layout. If connectionType and filters were both
            // empty, this index would throw IndexOutOfBoundsException.
            if (connectionType[0] == IFriendContentProvider.Friends) {

                ShowFriends(
                    viewModel = viewModel,
                    lazyPageItems = lazyPagingItems,
                    rowLazyListState = input.lazyListState,
                    index = index
                )
            }
            else
            {

                ShowPending(
                    viewModel = viewModel,
                    lazyPageItems = lazyPagingItems,
                    rowLazyListState = input.lazyListState,
                    index = index
                )
            }
        }
    }
}

/**
 * Full-width list with no horizontal padding. Each row is drawn by FriendsItemContent.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShowFriends(
    viewModel: IFriendContentProvider,
    lazyPageItems: LazyPagingItems<ConnectionSourceItem>,
    rowLazyListState: LazyListState,
    index: Int
) {

    val tp = localThemeTemplate.current.friendsListTemplate()
    val context = LocalContext.current

    LazyColumn(
        modifier = Modifier.fillMaxSize().defaultMinSize(minHeight = 440.dp),
        state = rowLazyListState,
        contentPadding = PaddingValues(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 5.dp)
    ) {

        // itemCount is the paging snapshot's size, and each slot builds a FriendsItemContent and
        // invokes it with the slot position.
        items(lazyPageItems.itemCount) { item ->

            with(FriendsItemContent(lazyPageItems, viewModel, context)) { invoke(item) }

        }

    }

    // Retry a failed load once nothing is loading
    RetryFailedLoads(lazyPageItems)

}

/**
 * Same layout as ShowFriends but with 20dp horizontal padding. Rows are drawn by
 * PendingItemContent, which also receives the theme template.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShowPending(
    viewModel: IFriendContentProvider,
    lazyPageItems: LazyPagingItems<ConnectionSourceItem>,
    rowLazyListState: LazyListState,
    index: Int
) {
    val tp = localThemeTemplate.current.friendsListTemplate()
    val context = LocalContext.current

    LazyColumn(
        modifier = Modifier.fillMaxSize().defaultMinSize(minHeight = 440.dp),
        state = rowLazyListState,
        contentPadding = PaddingValues(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 5.dp)
    ) {

        items(lazyPageItems.itemCount) { item ->

            PendingItemContent(lazyPageItems, tp, viewModel, context)(this, item)

        }

    }

    // Retry a failed load once nothing is loading
    RetryFailedLoads(lazyPageItems)

}
