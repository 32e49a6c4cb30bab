/*
 * Builds a two-tab follower/following screen in Compose, backed by an
 * IFollowerFollowingContentProvider. Content sets up the app bar, then ContentInternal creates one
 * PagerState that the tab row and the HorizontalPager share, so tapping a tab and swiping stay in
 * step, and it copies the current page into the provider's currentTabIndex. Each page runs
 * FollowList, which picks the contentList entries whose filters match that tab, stores list and
 * paging state on them, and renders their rows through ShowConnections. Follow and unfollow
 * buttons appear only when the listed user's id equals the signed-in account id.
 */
package com.altazo.views.ui.follow

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_common.paging.connection.ConnectionSourceItem
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.app_default_views.R
import com.altazo.common.compose.datamodel.interfaces.IFollowable
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.appbar.composer.preview.PreviewAppBarComposer
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.tabs.tab_items.FollowerFollowingTabItem
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.help.AccountHelp
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.util.Locale
import com.altazo.views.ui.utility.RetryFailedLoads

@Preview
@Composable
fun PreviewFollowerFollowingView() {
    val context = LocalContext.current
    // The theme template reads resources through this lambda, so it is set from the preview
    // context before AppCommonTheme3 composes.
    IThemeTemplate.setResources { context.resources }
    val contentProvider = object: IFollowerFollowingContentProvider, IViewModelRefreshable by DefaultRefreshable() {
        override fun refresh() {
            TODO("Not yet implemented")
        }

        override fun loadContent() {
            TODO("Not yet implemented")
        }

        override fun follow(context: Context, followable: IFollowable) {
            TODO("Not yet implemented")
        }

        override fun unfollow(context: Context, followable: IFollowable) {
            TODO("Not yet implemented")
        }

        override fun toProfile(followable: IFollowable) {
            TODO("Not yet implemented")
        }

        override val contentList: List<ConnectionContent>
            get() = arrayListOf()
        override val onBack: () -> Unit = {}
        // initialTabIndex is a getter, so it can be read here although it is declared below; the
        // tab index starts at 1.
        override var currentTabIndex: Int = initialTabIndex
        override val initialTabIndex: Int
            get() = 1
        override val userId: Long
            get() = -1L

    }

    AppCommonTheme3 {
        Content(viewModel = contentProvider, appBarComposer = PreviewAppBarComposer())
    }
}

/**
 * hiltViewModel returns the view model scoped to the current navigation entry. navigationSettings
 * is assigned again on every recomposition, before Content reads the view model.
 */
@Composable
fun FollowerFollowingView(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer? = null
) {
    val vm: FollowerFollowingViewModel = hiltViewModel()
    vm.navigationSettings = navigationSettings
    Content(vm, appBarComposer)
}

@Composable
fun Content(viewModel: IFollowerFollowingContentProvider, appBarComposer: AppBarComposer? = null) {
    // With a null composer the app bar is left as it is; otherwise its left action becomes a back
    // icon calling onBack, the title is cleared and the right actions are emptied.
    AssignAppComposer(viewModel, appBarComposer)
    ContentInternal(viewModel = viewModel)
}

/**
 * Not composable: it only replaces the composer's lambdas, and it runs again on each recomposition
 * of Content.
 */
private fun AssignAppComposer(viewModel: IFollowerFollowingContentProvider, appBarComposer: AppBarComposer? = null) {
    appBarComposer?.leftActions = {
        backNavigationIcon(onBack = viewModel.onBack)
    }
    appBarComposer?.title = AppBarComposer.emptyTitle
    appBarComposer?.rightActions = {  }
}



@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContentInternal(viewModel: IFollowerFollowingContentProvider) {
    // List order fixes the page indices: 0 is Follower and 1 is Following, so initialTabIndex must
    // be 0 or 1.
    val items = listOf(FollowerFollowingTabItem.Follower, FollowerFollowingTabItem.Following)
    // The page count comes from items.size, so a tab added to the list also adds a page.
    val pagerState = rememberPagerState(initialPage = viewModel.initialTabIndex) { items.size }
    // Keyed on pagerState, so the collector starts once per pager state. snapshotFlow emits the
    // starting page and then each change, so currentTabIndex follows both swipes and tab taps.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect {
            viewModel.currentTabIndex = it
        }
    }

    // The indicator's state is built from viewModel.isRefreshing, which is read again on each
    // recomposition.
    val state = rememberSwipeRefreshState(viewModel.isRefreshing)

    // Pulling down calls loadContent, not refresh.
    SwipeRefresh(state = state, onRefresh = { viewModel.loadContent() }) {
        Column(modifier = Modifier.fillMaxSize()) {
            FollowerFollowingTabView(
                tabs = items,
                viewModel = viewModel,
                pagerState = pagerState
            )
            FollowerFollowingTabsHorizontalPager(viewModel, items, pagerState)
        }
    }
}

/**
 * Draws the tab strip in colors from the theme's follow list template. Each AppTab gets its index
 * and the shared pagerState, so the selected tab follows the pager's current page.
 */
@Composable
fun FollowerFollowingTabView(
    tabs: List<FollowerFollowingTabItem>,
    viewModel: IFollowerFollowingContentProvider,
    pagerState: PagerState
) {
    val followListTemplate = LocalThemeTemplate.current.followListTemplate()

    val tabRowBGColor = followListTemplate.followerListTabRowBGColor
    val tabTextColor = followListTemplate.followerListTabTextColor
    val tabIndicatorColor = followListTemplate.followerListTabIndicatorColor

    AppTabRow(
        pagerState = pagerState,
        containerColor = tabRowBGColor,
        contentColor = tabTextColor,
        indicatorColor = tabIndicatorColor
    ) {
        tabs.forEachIndexed { index, item ->
            AppTab(
                index = index,
                pagerState = pagerState,
                titleRes = item.title
            )
        }
    }
}

/**
 * Hosts one page per tab on the theme's list surface color. Each page maps its index to a tab item
 * and shows that tab's connection list.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FollowerFollowingTabsHorizontalPager(
    viewModel: IFollowerFollowingContentProvider,
    tabs: List<FollowerFollowingTabItem>,
    pagerState: PagerState,
) {
    Surface(
        color = LocalThemeTemplate.current.followListTemplate().followerListSurfaceColor
    ) {
        HorizontalPager(
            state = pagerState,
        ) { page ->
            when (tabs[page]) {
                FollowerFollowingTabItem.Follower -> {
                    // The type is wrapped in a one-element list because FollowList compares it for
                    // list equality with content.filters. An entry whose filters hold both types
                    // would match neither tab.
                    FollowList(viewModel, connectionType = listOf(IFollowerFollowingContentProvider.Follower))
                }
                FollowerFollowingTabItem.Following -> {
                    FollowList(viewModel, connectionType = listOf(IFollowerFollowingContentProvider.Following))
                }
                else -> {}
            }
        }
    }
}

/**
 * Renders every contentList entry whose filters equal connectionType; if two entries match, both
 * lists are drawn on the same page. List and paging state live on the content object, not in the
 * composition.
 */
@Composable
fun FollowList(viewModel: IFollowerFollowingContentProvider, connectionType: List<String>) {
    viewModel.contentList.forEachIndexed { index, content ->
          if (content.filters == connectionType) {
              // rememberLazyListState runs only the first time. The state is kept on the content
              // object, so the scroll position stays while that object lives, even after the pager
              // drops and rebuilds the page.
              if (!content.isLazyListStateInitialized()) {
                content.lazyListState = rememberLazyListState()
            }

            // Collection runs on every composition, so the composable calls stay in the same
            // order. Its result is stored only when the content reports it needs new paging items;
            // otherwise the stored items are used.
            val collectedPagingItems = content.connections.collectAsLazyPagingItems()
            if (content.doesLazyPagingNeedRecollected()) {
                content.lazyPagingItems = collectedPagingItems
            }

            ShowConnections(viewModel, content.lazyPagingItems, content.lazyListState, index)
        }
    }
}

/**
 * Lists the paged connections in a padded LazyColumn. Each valid item becomes a UserRow that opens
 * the profile when tapped, with a divider under it. Once the list is declared, RetryFailedLoads
 * gets the same paging items.
 */
@Composable
fun ShowConnections(viewModel: IFollowerFollowingContentProvider, lazyPageItems: LazyPagingItems<ConnectionSourceItem>, rowLazyListState: LazyListState, index: Int) {
    val followListTemplate = LocalThemeTemplate.current.followListTemplate()

    val context = LocalContext.current

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .defaultMinSize(minHeight = 440.dp),
        state = rowLazyListState,
        contentPadding = PaddingValues(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 5.dp)
    ) {
        // One slot per paged item. Reading lazyPageItems[index] is what makes paging load further
        // pages near the end, and a null placeholder draws nothing.
        items(lazyPageItems.itemCount) { index ->
            val item = lazyPageItems[index]
            item?.let { content ->
                if(content.connection.isValid()) {
                    // The status is read when the row composes. The click uses this value to
                    // choose between follow and unfollow, so the button changes only when the
                    // paging data brings a new status.
                    val isFollowing = content.connection.isFollowing

                    UserRow(
                        accountId = content.connection.connectionAccountId,
                        photoUrl = content.connection.photoUrl,
                        userName = content.connection.name,
                        userHandle = content.connection.handle,
                        onClick = {
                            viewModel.toProfile(followable = content.connection)
                        },
                        contentLocation = UserRowContentLocation.RightOfRow,
                        content = {
                            // Follow buttons are only shown on the signed-in user's own list
                            if (viewModel.userId == AccountHelp.accountIdSafe()) {
                                // Fills the row's height and centers the pill button vertically,
                                // with a small gap after the user details.
                                Column(
                                    modifier = androidx.compose.ui.Modifier
                                        .fillParentMaxHeight()
                                        .padding(
                                            start = 5.dp
                                        ),
                                    verticalArrangement = Arrangement.Center
                                ) {
                                    // The label is upper-cased with the device's default locale.
                                    val buttonTitle = if (isFollowing) {
                                        stringResource(R.string.following).uppercase(Locale.getDefault())
                                    } else {
                                        stringResource(R.string.add_follow).uppercase(Locale.getDefault())
                                    }
                                    val buttonBorderColor = followListTemplate.followerListStatusButtonBorderColor
                                    val buttonContentColor = followListTemplate.followerListStatusButtonContentColor

                                    // Only the fill color depends on the status; border and
                                    // content colors are the same for both states.
                                    val buttonColor = if (isFollowing) {
                                        followListTemplate.followerListStatusButtonFollowingColor
                                    } else {
                                        followListTemplate.followerListStatusButtonNotFollowingColor
                                    }
                                    GenericPillButtonWithText(
                                        text = buttonTitle,
                                        modifier = androidx.compose.ui.Modifier.width(150.dp),
                                        onClick = {
                                            if (isFollowing) {
                                                // Both follow and unfollow get the composition's
                                                // Context along with the connection.
                                                viewModel.unfollow(
                                                    context,
                                                    followable = content.connection,
                                                )
                                            } else {
                                                viewModel.follow(
                                                    context,
                                                    followable = content.connection,
                                                )
                                            }
                                        },
                                        insideColor = buttonColor,
                                        contentColor = buttonContentColor,
                                        borderColor = buttonBorderColor,
                                        contentPadding = PaddingValues(horizontal = 20.dp),
                                        shape = followListTemplate.followerListStatusButtonShape,
                                        textStyle = followListTemplate.followerListStatusButtonTextStyle
                                    )
                                }
                            }
                        }
                    )

                    // One-pixel divider drawn under each valid row, in the template's divider
                    // color.
                    Divider(
                        thickness = 1.dp,
                        color = followListTemplate.followerListDividerColor
                    )
                }
            }
        }
    }

    // Retry a failed load once nothing is loading
    RetryFailedLoads(lazyPageItems)
}
