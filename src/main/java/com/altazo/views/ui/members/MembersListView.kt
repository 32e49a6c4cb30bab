/*
 * Renders the members of a joinable piece of content as a tabbed, pull-to-refresh screen driven by
 * an IMemberContentProvider. MembersListView gets the Hilt view model, gives it navigation
 * settings and passes it to ContentView, which sets up the app bar and then builds a tab row and a
 * horizontal pager that share one PagerState. Each pager page selects the MembersContent entries
 * whose filters match its tab, attaches a list state and paging items to them, and shows them as
 * swipeable user rows; the Members tab also shows the content owner as its first row. Swiping a
 * row reveals a Remove button that calls reject on the provider, and the current page is written
 * back to the provider's currentTabIndex.
 */
package com.altazo.views.ui.members

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.ui.SwipeToRevealItem
import com.altazo.app_common.ui.SwipeToRevealItemView
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.tabs.tab_items.MembersListTabItem
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope

//#############################################################################
// Preview
//#############################################################################
@Preview(showBackground = true, name = "Members List View")
@Composable
fun PreviewFriendView()
{
    val context = LocalContext.current
    // Gives IThemeTemplate a lambda that returns this preview context's resources, set before any
    // themed composable below is built.
    IThemeTemplate.setResources { context.resources }

    // Supplies the fake provider's scope property; this scope is cancelled when the preview leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()

    //##########################################################################
    // Preview view model
    //##########################################################################
    val viewModel = object  :
    IMemberContentProvider,
    IViewModelRefreshable by DefaultRefreshable()
    {
        override val scope: CoroutineScope = coroutineScope
        override val contentId = 2L
        // True here, so ContentInternal builds both the Members and the Pending tab, and member
        // rows can be dragged.
        override val userAllowedToAuthorize = true
        override val membersList = mutableListOf(
            MembersContent(
                index =  0,
                connectionRepository = null,
                contentId = 1786503L,
                accountId = 1L,
                pending = false,
                start = 0,
                filters = emptyList(),
                memberSource = null
            ),
            MembersContent(
                index =  1,
                connectionRepository = null,
                contentId = 1786503L,
                accountId = 1L,
                pending = true,
                start = 0,
                filters = emptyList(),
                memberSource = null
            ),
        )
        override val content: IJoinable
            get()           = Content()
        override val contentOwnerAsConnection: Connection
            get()       = Connection()
        // The getter returns a new Connection on every read and the setter discards its value, so
        // this property never reads as null.
        override var pendingConnectionInteracted: Connection?
            get() = Connection()
            set(value) {}
        override val loggedInUserId: Long = 1L
        override val initialTabIndex: Int = 0
        // Starts at the initial tab and is overwritten by ContentInternal each time the pager's
        // current page changes.
        override  var currentTabIndex: Int = initialTabIndex

        override fun toProfile(context: Context, friendable: IFriendable?){ TODO("Not yet implemented") }
        override fun accept(context: Context, user: Connection, joinable: IJoinable){ TODO("Not yet implemented") }
        override fun reject(context: Context, user: Connection, joinable: IJoinable){ TODO("Not yet implemented") }

        override fun refresh() { TODO("Not yet implemented") }

        // Left unassigned. ContentView below gets no composer, so the back action that reads this
        // property is never built.
        override lateinit var navigationSettings: MasterNavigationSettings

        override fun loadContent() { TODO("Not yet implemented") }
    }

    //##########################################################################
    // Content with theme
    //##########################################################################
    MainFullScreenImageBackground {
            AppCommonTheme3 {
                ContentView(viewModel = viewModel)
            }
    }

}

/**
 * Screen entry point: gets the Hilt-scoped MembersListViewModel and renders it in the common theme
 * with the caller's app bar composer.
 */
@Composable
fun MembersListView(
    navigationSettings  : MasterNavigationSettings,
    composer: AppBarComposer?
){


    //##########################################################################
    // View model
    //##########################################################################
    val model = hiltViewModel<MembersListViewModel>()

    // Assigned on every recomposition, before ContentView gives the composer a back action that
    // reads navigationSettings.onBack.
    model.navigationSettings = navigationSettings


    //##########################################################################
    // Content view
    //##########################################################################

    AppCommonTheme3 {
        ContentView(  viewModel = model, composer)
    }

}

/**
 * Shared by the screen and the preview. It configures the app bar first and then draws the tabbed
 * content; when composer is null, only the content is drawn.
 */
@Composable
fun ContentView(
    viewModel: IMemberContentProvider,
    composer: AppBarComposer? = null
){

    AssignAppBarComposer(viewModel,composer)

    //##########################################################################
    // Content view
    //##########################################################################
    ContentInternal(viewModel)

}

@Composable
private fun AssignAppBarComposer(
    viewModel: IMemberContentProvider,
    composer: AppBarComposer? = null
)
{
    // Does nothing without a composer. Otherwise it replaces both action slots on each
    // recomposition: the left slot gets a back icon bound to the provider's onBack, and the right
    // slot is set to an empty block, so no right actions are shown.
    if (composer!=null)
    {

        //######################################
        // Navigation settings
        //######################################
        composer.leftActions = {
            backNavigationIcon(
                viewModel.navigationSettings.onBack
            )
        }

        //######################################
        // Right actions
        //######################################
        composer.rightActions = { }

    }
}

/**
 * Chooses the tabs, owns the PagerState shared by the tab row and the pager, copies the current
 * page into the provider, and wraps everything in SwipeRefresh.
 */
@Composable
fun ContentInternal(
    viewModel: IMemberContentProvider
)
{
    val pagerState      :PagerState
    val tabs            :List<MembersListTabItem>
    val viewTheme = LocalThemeTemplate.current.membersListTemplate()


    //##########################################################################
    // Tabs
    //##########################################################################

    tabs = if ( viewModel.userAllowedToAuthorize)
            // Only users allowed to authorize get the Pending tab. This order puts Members at page
            // 0 and Pending at page 1, which the pager's tabs[page] lookup depends on.
            listOf(
                MembersListTabItem.Members,
                MembersListTabItem.Pending,
        )
    else
        listOf(MembersListTabItem.Members)

    // pageCount is a lambda, so the pager reads tabs.size: 2 tabs with authorization, 1 without.
    // The state is remembered, so initialTabIndex is used only when the state is first created.
    pagerState = rememberPagerState(
        initialPage = viewModel.initialTabIndex,
        initialPageOffsetFraction = 0f,
        pageCount = { tabs.size }
    )


    //##########################################################################
    // Pager state change monitor
    //##########################################################################
    LaunchedEffect(pagerState) {

        // snapshotFlow emits only when currentPage changes, so currentTabIndex is written once per
        // page change; for example, moving from Members to Pending stores 1. The collector
        // restarts only if a new pagerState replaces the old one.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            viewModel.currentTabIndex = page
        }
    }




    // The refresh indicator follows the provider's isRefreshing. A pull calls loadContent, not
    // refresh, to reload the lists.
    SwipeRefresh(
        state = rememberSwipeRefreshState(viewModel.isRefreshing),
        onRefresh = {
            viewModel.loadContent()
        },
    )
    {

        Surface(
            color = viewTheme.membersListSurfaceColor,
            contentColor = viewTheme.membersListContentColor
        )
        {
        // The tab row sits above the pager in this column, and both are driven by the same
        // pagerState passed down from here.
        Column {

            //#########################################################################
            // Content details
            //#########################################################################
            MembersListTabView(
                tabs = tabs,
                viewModel = viewModel,
                pagerState = pagerState
            )


            //#########################################################################
            // View pager
            //#########################################################################

            MembersListTabsHorizontalPager(
                viewModel = viewModel,
                tabs = tabs,
                pagerState = pagerState
            )
        }



        }
    }

}


/**
 * Draws one AppTab per entry in tabs, in list order, so tab index i corresponds to pager page i.
 * Each tab's title comes from its item's title resource.
 */
@Composable
@OptIn( ExperimentalFoundationApi::class )
fun MembersListTabView(
    tabs: List<MembersListTabItem>,
    viewModel: IMemberContentProvider,
    pagerState: PagerState
)
{
    val viewTheme = LocalThemeTemplate.current.membersListTemplate()



    AppTabRow(
        pagerState = pagerState,
        containerColor = viewTheme.membersListTabRowBGColor,
        contentColor = viewTheme.membersListTabTextColor,
        indicatorColor = viewTheme.membersListTabIndicatorColor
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
 * Each page finds its tab by position and renders MembersList with that tab's one-element filter
 * list.
 */
@Composable
@OptIn( ExperimentalFoundationApi::class )
fun MembersListTabsHorizontalPager(
    viewModel: IMemberContentProvider,
    tabs: List<MembersListTabItem>,
    pagerState: PagerState
)
{

    //#########################################################################
    // Pager
    //#########################################################################
    HorizontalPager(
        state = pagerState
    )
    { page ->

        //#################################################################
        // Content
        //#################################################################
        val tab = tabs[page]


        // A tab item that matches neither branch renders nothing on its page.
        if (tab == MembersListTabItem.Members) {

            MembersList(
                viewModel,
                listOf(IMemberContentProvider.Members)
            )

        } else if (tab == MembersListTabItem.Pending) {

            MembersList(
                viewModel,
                listOf(IMemberContentProvider.Pending)
            )

        }
    }

}

/**
 * Renders every membersList entry whose filters equal connectionType. List equality compares
 * element by element, so listOf(Members) matches only an entry whose filters are exactly that
 * single value. If several entries match, each draws its own list.
 */
@Composable
@OptIn( ExperimentalFoundationApi::class )
fun MembersList(viewModel: IMemberContentProvider, connectionType: List<String> ){

    viewModel.membersList.forEachIndexed { index, content ->


        if (content.filters == connectionType)
        {


            //#########################################################################
            //Set content connection states
            //#########################################################################

            if ( viewModel.pendingConnectionInteracted != null )
            {
                // Runs during composition after a connection was acted on. It reloads once and
                // then clears the marker, so the next recomposition does not reload again.
                viewModel.loadContent()
                viewModel.pendingConnectionInteracted = null

            }


            //#################################################################
            // Provide a row state per content tab
            //#################################################################
            if (!content.isLazyListStateInitialized())
            {
                // The list state is kept on the content entry and created only the first time
                // through. Later compositions reuse the same LazyListState, and its scroll
                // position, for that entry.
                content.lazyListState = rememberLazyListState()
            }


            //#################################################################
            // Get paging items
            //#################################################################
            val connections = remember ( content ) { content.connections
            }

            // connections is remembered per content entry, so the same flow is collected across
            // recompositions. The collected items are stored back on the entry, which ShowMembers
            // and ShowPending then read as ILazyPagingItems.
            content.lazyPagingItems = connections.collectAsLazyPagingItems()


            //#################################################################
            // Show Content
            //#################################################################
            if (connectionType[0] == IMemberContentProvider.Members)
                // Only the first filter value chooses the layout: Members gets the owner header,
                // and any other value gets the pending layout.
                ShowMembers(
                    viewModel,
                    content,
                    content.lazyListState,
                    index
                )
            else
                ShowPending(
                    viewModel,
                    content,
                    content.lazyListState,
                    index
                )
        }



    }


}

/**
 * Shows nothing unless hasItems reports items for the entry's count. Otherwise it draws a list at
 * least 440dp tall, with the content owner as the first row followed by one swipeable row per
 * loaded connection.
 */
@Composable
@OptIn( ExperimentalFoundationApi::class )
fun ShowMembers(
    viewModel: IMemberContentProvider,
    lazyPageItems: ILazyPagingItems<SwipeToRevealItem<Connection>>,
    rowLazyListState: LazyListState,
    index: Int
)
{

    val context = LocalContext.current
    val viewTheme = LocalThemeTemplate.current.membersListTemplate()
    if ( hasItems( lazyPageItems.lazyPagingItemCount ) )
    {
        //#################################################################
        // List
        //#################################################################
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .defaultMinSize(minHeight = 440.dp),

            state = rowLazyListState,
            contentPadding = PaddingValues( start = 0.dp, top = 5.dp, end = 0.dp, bottom = 5.dp )
        ) {


            //#################################################################
            // Content owner header
            //#################################################################
            item {

                // The owner row is a plain item, not part of the paging data. It is not counted in
                // lazyPagingItemCount and appears only when the paged list has items.
                ShowOwner(viewModel, viewModel.contentOwnerAsConnection)

            }


            //#################################################################
            // Members
            //#################################################################

            items(lazyPageItems.lazyPagingItems)
            { item ->

                if (item != null)
                {
                    // Null entries are placeholders for items not yet loaded and are skipped. A
                    // click opens the member's profile by passing the Connection to toProfile as
                    // an IFriendable.
                    ShowMember(
                        item = item,
                        viewModel = viewModel,
                        onClick = { viewModel.toProfile(context, item.item as IFriendable) }
                    )
                }

            }



        }
    }



}

/**
 * Renders the owner as a non-swipeable UserRow with 20dp padding on each side. Tapping it opens
 * the owner's profile through the provider.
 */
@Composable
fun ShowOwner(
    viewModel: IMemberContentProvider,
    connection: Connection
)
{
    //#################################################################
    // User row to display owner header
    //#################################################################
    val context = LocalContext.current
    UserRow(
        modifier = Modifier
            .padding( horizontal = 20.dp ),
        accountId = connection.connectionAccountId,
        photoUrl = connection.photoUrl,
        userName = connection.name,
        userHandle = connection.handle,
        onClick = { viewModel.toProfile(
            context,
            connection as IFriendable
        ) }
    )

}


/**
 * Wraps one connection in a swipe-to-reveal row. Dragging right to left exposes MemberActionItems,
 * and dragging is enabled only for users allowed to authorize. The modifier parameter is applied
 * to the inner card, while the swipe container always fills the available size.
 */
@Composable
fun ShowMember(
    modifier: Modifier = Modifier,
    item: SwipeToRevealItem<Connection>,
    viewModel: IMemberContentProvider,
    onClick: () -> Unit,
){

    val context = LocalContext.current
    val member = item.item
    val template    = LocalThemeTemplate.current.membersListTemplate()

    SwipeToRevealItemView(
        modifier = Modifier.fillMaxSize(),
        item = item,
        swipeDirection = LayoutDirection.Rtl,
        dragEnabled = viewModel.userAllowedToAuthorize,
        actionableRow = { swipeModifier -> MemberActionItems(
            modifier = swipeModifier,
            item = item,
            viewModel = viewModel,
        )
        },
        draggable = {

            Surface(
                modifier = modifier
                    .padding(Constants.CARD_PADDING),
                shape = template.membersListItemShape,
                color = template.membersListItemContainerColor,
                border = BorderStroke(
                    width = 1.dp,
                    color = template.membersListItemBorderColor
                )
            ) {


                //#############################################################
                // Card content
                //#############################################################
                UserRow(
                    accountId = member.connectionAccountId,
                    photoUrl = member.photoUrl,
                    userName = member.name,
                    userHandle = member.handle,
                    onClick = { onClick() }
                )


            }
        }
    )

}

/**
 * Content revealed behind a swiped row: a Remove button aligned to the row's end.
 */
@Composable
private fun MemberActionItems(
    modifier: Modifier = Modifier,
    item: SwipeToRevealItem<Connection>,
    viewModel: IMemberContentProvider,

)
{
    val context     = LocalContext.current
    val template    = LocalThemeTemplate.current.membersListTemplate()



    // Start padding is zero, while top, end and bottom use CARD_PADDING, the same padding the card
    // uses on those sides.
    Surface(
        modifier = modifier
            .padding(
                start = 0.dp,
                top = Constants.CARD_PADDING,
                end = Constants.CARD_PADDING,
                bottom = Constants.CARD_PADDING
            ),
        shape = template.membersListItemSwipeContainerShape,
        color = template.membersListItemSwipeContainerColor,
        contentColor = template.membersListItemSwipeContainerContentColor,
        border = BorderStroke(
            width = 1.dp,
            color = template.membersListItemSwipeContainerBorderColor
        )
    ) {
        //#################################################################
        // Row with button for swipe field to allow removal of item from
        // list
        //#################################################################
        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {


            // reject receives viewModel.content as the joinable. This happens on both the Members
            // and the Pending tab, because both render their rows through ShowMember.
            TextButton(
                onClick = { viewModel.reject(context, item.item, viewModel.content) },
                modifier = Modifier,
                shape = template.membersListItemSwipeRemoveButtonShape,
                colors = ButtonDefaults.textButtonColors(
                    containerColor = template.membersListItemSwipeRemoveButtonColor,
                    contentColor = template.membersListItemSwipeRemoveButtonTextColor
                )
            )
            {
                Text(text = "Remove")

            }

        }
    }

}

/**
 * Uses the same hasItems check and list size as ShowMembers but has no owner header. The 20dp side
 * padding is applied to the list itself rather than to a header row.
 */
@Composable
@OptIn( ExperimentalFoundationApi::class )
fun ShowPending(
    viewModel: IMemberContentProvider,
    lazyPageItems: ILazyPagingItems<SwipeToRevealItem<Connection>>,
    rowLazyListState: LazyListState,
    index: Int
)
{
    val viewTheme = LocalThemeTemplate.current.membersListTemplate()
    val context = LocalContext.current
    if ( hasItems( lazyPageItems.lazyPagingItemCount ) )
    {
        //#################################################################
        // List
        //#################################################################
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .defaultMinSize(minHeight = 440.dp),

            state = rowLazyListState,
            contentPadding = PaddingValues( start = 20.dp, top = 5.dp, end = 20.dp, bottom = 5.dp )
        ) {

            //#################################################################
            // Pending members
            //#################################################################
            items(lazyPageItems.lazyPagingItems)
            { item ->

                if (item != null)
                {
                    // Pending rows reuse ShowMember, so they also reveal the Remove action when
                    // dragging is enabled.
                    ShowMember(
                        item = item,
                        viewModel = viewModel,
                        onClick = { viewModel.toProfile(context, item.item as IFriendable) }
                    )
                }

            }

        }
    }


}
