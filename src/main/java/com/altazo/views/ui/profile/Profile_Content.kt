/*
 * Builds a profile screen whose header collapses as the user scrolls. A header column and a tab
 * row are drawn over a horizontal pager, and all three are shifted upward by the offset held in
 * the "Tabs" collapsable of an ICollapsableHeader. The header and the collapsable section write
 * their measured heights back into that collapsable, and the pager's position adds the header
 * height to the collapse offset, so each layout pass feeds state that the next placement reads.
 * Each page change, and each tab click, resets the collapsable. A private profile seen by another
 * user gets only the header and a lock message.
 */
package com.altazo.views.ui.profile

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.profile.interfaces.IProfileTabInfoProvider
import com.altazo.views.ui.tabs.tab_items.ProfileTabItem
import kotlin.math.roundToInt

@Composable
fun ProfileUserContent(
    nestedScrollConnection: NestedScrollConnection,
    collapsableHeader: ICollapsableHeader,
    profileTabInfoProvider: IProfileTabInfoProvider,
    viewModel: BaseProfileViewModel,
    headerContent: @Composable (pData: IProfileTabInfoProvider, viewModel: BaseProfileViewModel) -> Unit = { pData, vm ->
        ProfileHeaderContent(
            pData,
            viewModel = vm,
        )
    }
) {

    // Only a private profile viewed by someone other than its owner takes this branch, and the
    // owner still sees the full tabs. The early return means the pager state, the page effect and
    // the nested scroll below are never created here.
    if ((!profileTabInfoProvider.isLoggedInUserProfile && profileTabInfoProvider.isPrivate)) {
        headerContent(profileTabInfoProvider, viewModel)

        showPrivateProfileInformation(profileTabInfoProvider)
        return
    }

    val density = LocalDensity.current
    // sortedBy sets the tab order from each item's index, not from the order written here. Pager
    // pages and tab positions both read this one sorted list, so page n always shows the tab at
    // position n.
    val tabs = listOf(
        ProfileTabItem.MyList,
        ProfileTabItem.Posts,
        ProfileTabItem.About
    ).sortedBy { it.index }

    // pageCount comes from the tab list, so it is three here. initialTabIndex is passed through
    // unchanged.
    val pagerState =
        rememberPagerState(initialPage = profileTabInfoProvider.initialTabIndex, pageCount = {
            tabs.size
        })

    val scope = rememberCoroutineScope()
    // The effect is keyed on pagerState, so a single collector follows page changes for as long as
    // that state is remembered. snapshotFlow also emits the first page, so the reset and the delta
    // call also run once on first composition, not only after a swipe.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            collapsableHeader.getCollapsable("Tabs").resetCollapsableValues(scope)
            collapsableHeader.onScrollDeltaChanged(1000f)
        }
    }
    // Children of a Box are drawn in order, so the header column is drawn over the pager. The
    // nested scroll connection receives scroll from the pages inside this Box. In the header
    // column, onGloballyPositioned stores the whole column's height, tab row included, as
    // headerHeight. Its scrollable reports every delta as consumed, and it takes part in nested
    // scrolling, so drags that start on the header also reach this connection.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection),
    )
    {
        // Content: the pager of the tabs' pages, placed below the header and the tab row
        ProfileTabsContent(
            collapsableHeader = collapsableHeader,
            profileTabInfoProvider = profileTabInfoProvider,
            viewModel = viewModel,
            tabs = tabs,
            pagerState = pagerState,
        )

        // Collapsable header section which scrolls away
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { layoutCoordinates ->
                    collapsableHeader.getCollapsable("Tabs").headerHeight =
                        with(density) { layoutCoordinates.size.height.toDp() }
                }
                .scrollable(
                    rememberScrollableState { dy -> dy },
                    Orientation.Vertical),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Wrapping the header in the "Tabs" collapsable moves it by the shared offset and
            // records its own height as collapsableHeight, separate from the headerHeight set
            // above.
            collapsable(
                collapsableHeader = collapsableHeader,
                collapsableName = "Tabs"
            ){
                headerContent(profileTabInfoProvider, viewModel)
            }
            // An offset does not change layout size, so the column still places the tab row below
            // the header's full height. Shifting it by the same offset keeps it directly under the
            // moving header.
            Box(
                modifier = Modifier.offset {
                    IntOffset(0, collapsableHeader.getCollapsable("Tabs").collapsableOffsetHeightPx.roundToInt())
                }
            ) {
                ProfileTabs(tabs, collapsableHeader, pagerState)
            }
        }
    }
}

/**
 * Shown instead of the tabs: a 102dp lock image above a message, both centred horizontally.
 */
@Composable
fun showPrivateProfileInformation(profileTabInfoProvider: IProfileTabInfoProvider,) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.icn_profile_locked),
            contentDescription = "Lock",
            modifier = Modifier
                .padding(top = 5.dp, bottom = 5.dp)
                .size(102.dp),
            contentScale = ContentScale.Fit
        )

        // maxLines = 1 keeps the message on a single line, so a long translation is cut rather
        // than wrapped.
        Text(
            text = stringResource(id = R.string.profile_private_text),
            modifier = Modifier.padding(vertical = 5.dp, horizontal = 0.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 16.sp,
            maxLines = 1
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProfileTabsContent(
    collapsableHeader: ICollapsableHeader,
    profileTabInfoProvider: IProfileTabInfoProvider,
    viewModel: BaseProfileViewModel,
    tabs: List<ProfileTabItem>,
    pagerState: PagerState,
) {

    // Each page draws the content of the tab at the same index in the sorted list, using the same
    // provider and view model.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .offset {
                // The pager sits below the measured header (tab row included) and moves with the
                // collapse offset. For example, a 200dp header at density 2 is 400px, and with an
                // offset of -150px the pager starts at 250px. Each term is truncated by toInt
                // before the two are added.
                val yOffset = (collapsableHeader.getCollapsable("Tabs").headerHeight.toPx()).toInt() +
                        collapsableHeader.getCollapsable("Tabs").collapsableOffsetHeightPx.toInt()
                IntOffset(0, yOffset)
            }
            .fillMaxWidth()
    ) { page ->
        tabs[page].content(profileTabInfoProvider, viewModel)
    }
}

/**
 * A general wrapper: it moves its content by the named collapsable's offset and stores the
 * content's height in dp. The offset does not change measured size, so the stored height stays the
 * full unshifted height even while the content is moved up.
 */
@Composable
fun collapsable(
    collapsableHeader: ICollapsableHeader,
    collapsableName: String,
    content: @Composable ColumnScope.() -> Unit
) {
    // Density converts the measured pixel height to dp before it is stored.
    val density = LocalDensity.current
    Column(
        modifier = Modifier
            .offset { IntOffset(0, (collapsableHeader.getCollapsable(collapsableName).collapsableOffsetHeightPx.roundToInt())) }
            .onGloballyPositioned { coordinates ->
                collapsableHeader.getCollapsable(collapsableName).collapsableHeight = with(density) { coordinates.size.height.toDp() }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content
    )

}

/**
 * The tab row uses the same pagerState as the pager, so the selected tab follows swipes.
 */
@Composable
fun ProfileTabs(
    tabs: List<ProfileTabItem>,
    collapsableHeader: ICollapsableHeader,
    pagerState: PagerState,
) {
    val scope = rememberCoroutineScope()
    AppTabRow(
        pagerState = pagerState,
    )
    {

        // forEachIndexed passes each tab its list index, which is also its page number. Each click
        // resets the "Tabs" collapsable in a scope tied to this composable.
        tabs.forEachIndexed { index, tabItem ->
            AppTab(index = index, pagerState = pagerState, titleRes = tabItem.title, onClick = {
                collapsableHeader.getCollapsable("Tabs").resetCollapsableValues(scope)
            })

        }
    }
}

/**
 * The profile header: the user's photo row with the connection buttons, the bio, the stats and the
 * new custom list button.
 */
@Composable
fun ProfileHeaderContent(
    profileTabInfoProvider: IProfileTabInfoProvider,
    viewModel: BaseProfileViewModel
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The one view model fills every argument of these header views, so it has to satisfy each
        // parameter type they declare.
        ProfilePhotoView(viewModel, viewModel, viewModel)
        ShowUserBio(viewModel)
        ProfileUserStats(viewModel, viewModel, viewModel)
        NewCustomListButton(viewModel, viewModel)
    }
}

/**
 * The about tab: the user's description and website link.
 */
@Composable
fun ProfileAbout(profileTabInfoProvider: IProfileTabInfoProvider) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The description is always shown, even when it is empty.
        Text(
            text = profileTabInfoProvider.userDescription,
            style = MaterialTheme.typography.bodyMedium
        )
        // A blank link, including one that is only whitespace, adds no line and none of its 10dp
        // top padding.
        if (profileTabInfoProvider.websiteLink.isNotBlank()) {
            Text(
                text = profileTabInfoProvider.websiteLink,
                modifier = Modifier.padding(top = 10.dp),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
