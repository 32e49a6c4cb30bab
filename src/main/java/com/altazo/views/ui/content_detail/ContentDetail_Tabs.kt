/*
 * Renders the tabbed part of a content detail screen: a tab row and a horizontal pager share one
 * PagerState and one tab list, and each pager page shows a paged content list, feed, posts list,
 * comment thread or group description, depending on its tab type. ContentDetailTabContent only
 * narrows the provider and forwards to the pager; ContentDetailTabView draws the row and writes
 * its measured height into the "Tabs" collapsable, which the Comments page reads to size itself.
 * Each page builds a ContentDetailRowContent on its tab entry once, while the entry's
 * rowContent.index is -1, and then keeps list state and paging items on that object so they
 * survive recomposition. Both composables must get the same tabs and PagerState so that tab
 * indices and page indices line up.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.comment.CommentUI
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabProvider
import com.altazo.views.ui.lists.ShowContentList
import com.altazo.views.ui.lists.ShowFeeds
import com.altazo.views.ui.lists.ShowPosts
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.utility.IUsesCommentRepository
import com.altazo.views.ui.utility.IUsesFeedRepositories
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IFeedNavigable
import com.altazo.views.ui.view_model.interfaces.IListContentNavigable
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

import com.altazo.app_default_views.R

/**
 * Entry point for the pager half of the tabs; the row half is ContentDetailTabView, composed
 * separately with the same tabs and pagerState.
 */
@Composable
fun ContentDetailTabContent(
    viewModelMain: IContentDetailsViewModel,
    viewModel: IContentDetailTabProvider,
    collapsableHeader: ICollapsableHeader,
    tabs: List<ContentDetailTabType>,
    pagerState: PagerState,
    lazyListScope: LazyListScope
)
{
    // The provider must also implement ICommentEditable: `as` throws ClassCastException otherwise,
    // before anything is drawn.
    val viewModelComment = viewModel as ICommentEditable

    ContentDetailTabsHorizontalPager(viewModelMain, viewModel, viewModelComment, collapsableHeader, tabs, pagerState, lazyListScope)
}

/**
 * Draws one themed tab per entry in tabs, bound to pagerState so the indicator follows the current
 * page.
 */
@Composable
fun ContentDetailTabView(
    tabs: List<ContentDetailTabType>,
    collapsableHeader: ICollapsableHeader,
    pagerState: PagerState
)
{
    // A tab row needs a tab for its indicator: none are known until updateTabs has run.
    if (tabs.isEmpty()) return
    // Scope tied to this composition, handed to the reset action that each tab's block builds, so
    // work it launches is cancelled when the tab row leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current

    // After every layout the row's pixel height is converted to dp and stored on the "Tabs"
    // collapsable; for example, 144 px at density 3 gives 48.dp, which the Comments page later
    // subtracts from the available height.
    val modifier = Modifier.onGloballyPositioned {
        collapsableHeader.getCollapsable("Tabs").collapsableHeight = with(density) { it.size.height.toDp() }
    }

    // True only for exactly one tab or more than four, so 1 or 5+ tabs give true and 2, 3 or 4
    // tabs give false; AppTabRow receives this flag.
    val tabFixedWidth = tabs.size == 1 || tabs.size > 4

    // The three colours come from the content detail theme template, so the row follows whatever
    // template LocalThemeTemplate supplies.
    val contentDetailTabRowBGColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailTabRowBGColor
    val contentDetailTabContentColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailTabContentColor
    val contentDetailTabIndicatorColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailTabIndicatorColor

    AppTabRow(
        modifier,
        pagerState,
        tabFixedWidth,
        contentDetailTabRowBGColor,
        contentDetailTabContentColor,
        contentDetailTabIndicatorColor)
    {
        // The position in tabs is both the AppTab index and the page it is tied to, so the list
        // order must match the pager's page order.
        tabs.forEachIndexed { index, tabTitle ->
            AppTab(
                index = index,
                pagerState = pagerState,
                title = tabTitle.tabTitle,
                tabTextFontSize = 12.sp
            )
            {
                // The factory returns an action that is invoked straight away, each time AppTab
                // runs this block.
                ContentDetailTabViewResetCollapsableAction(collapsableHeader, coroutineScope)()
            }
        }
    }
}


/**
 * Composes the pager pages; each page index is mapped to a tab type, and that type's branch builds
 * or reuses the row content stored on the tab entry.
 */
@Composable
fun ContentDetailTabsHorizontalPager(
    viewModelMain: IContentDetailsViewModel,
    viewModel: IContentDetailTabProvider,
    viewModelComment: ICommentEditable,
    collapsableHeader: ICollapsableHeader,
    tabs: List<ContentDetailTabType>,
    pagerState: PagerState,
    lazyListScope: LazyListScope
) {

    // Nothing is composed until the view model has loaded once. Because a page builds its
    // rowContent from viewModel.content only while index is -1, building it earlier would fix
    // pre-load values into it.
    if (!viewModelMain.hasLoadedOnce) return

    HorizontalPager (
        state = pagerState,
        modifier = Modifier.offset {
            // Pages sit below the header and follow its collapse offset
            IntOffset(
                x = 0,
                y = collapsableHeader.getCollapsable("Tabs").headerHeight.toPx().toInt() + collapsableHeader.getCollapsable("Tabs").collapsableOffsetHeightPx.toInt()
            )
        },
        verticalAlignment = Alignment.Top
    ) { tabPageIndex->

        // The pager counts the view model's tabs when it measures, which can come before this
        // composition is given the new list: such a page stays empty until it is.
        if (tabPageIndex !in tabs.indices) return@HorizontalPager

        // A single valid id becomes a one-element list: audienceIdForSeries 42 gives [42].
        // Episodes passes it as audienceIds and Related as categoryIds.
        val packId = listOf(viewModel.content.audienceIdForSeries).filter { it != -1L }

        // Tab types without a branch here render an empty page. packId above is empty whenever
        // audienceIdForSeries is -1.
        when(tabs[tabPageIndex])
        {
            // Series episodes list, sourced through ContentDetailPagerContentSource and excluding
            // the current content id.
            ContentDetailTabType.Episodes ->{

                // Content List

                val hardcodedCategoryResponse =
                    viewModel.hardcodedCategoryAds.categories.firstOrNull {
                        // The ad category is matched on its type against the tab's title, ignoring
                        // case; when none matches, a default HardcodedCategoryResponse is used.
                        it.type.compareTo(ContentDetailTabType.Episodes.tabTitle, ignoreCase = true) == 0
                    } ?: HardcodedCategoryResponse()

                // An index of -1 means the entry has no built row content. Building it sets index
                // to 0, so later compositions reuse the same object along with its filters and
                // ids. New values reach the page only after something sets index back to -1.
                if(tabs[tabPageIndex].rowContent.index == -1)
                {
                    // activityRepository is force-unwrapped, so a null repository throws here the
                    // first time the page is composed.
                    tabs[tabPageIndex].rowContent = ContentDetailRowContent(
                        index = 0,
                        accountId = viewModel.loggedInUserId,
                        contentSource = ContentDetailPagerContentSource(viewModel),
                        excludeAlbumIds = listOf(viewModel.contentId),
                        contentType = Constants.LIST_CONTENT_TYPE_EPISODES,
                        category = hardcodedCategoryResponse,
                        searchFilters = viewModel.contentFilters,
                        activityRepository = viewModel.activityRepository!!,
                        headerTitle = Constants.LIST_CONTENT_HEADER_TITLE_EPISODES,
                        audienceIds = packId,
                    )
                }

                val rowContent = tabs[tabPageIndex].rowContent

                // The list state is created once and then stored on rowContent, so the scroll
                // position stays with the tab entry while the pager disposes and recreates pages.
                if (!rowContent.isLazyListStateInitialized()) {
                    rowContent.lazyListState = rememberLazyListState()
                }

                // Paging items are collected again only when rowContent reports that they need it;
                // otherwise the stored items from an earlier composition are reused.
                if(rowContent.doesLazyPagingNeedRecollected())
                {
                    rowContent.lazyPagingItems = rowContent.getContent().collectAsLazyPagingItems()
                }

                // The provider is cast to four interfaces here; each cast throws if the provider
                // does not implement that interface.
                ShowContentList(
                    viewModel as IListContentNavigable,
                    viewModel as IDisplayContent,
                    viewModel as ISourceRepositories,
                    viewModel.stringResourceProvider,
                    viewModel.loggedInUserProvider,
                    rowContent.lazyPagingItems,
                    rowContent.lazyListState,
                    tabPageIndex,
                    displayLocation = IDisplayLocation.DisplayLocation.Unspecified
                )
            }

            // Activity feed for the content, paged from getActivities through
            // ContentDetailPagerFeedSource.
            ContentDetailTabType.Feed ->{

                val hardcodedCategoryResponse = viewModel.hardcodedCategoryAds.categories.firstOrNull {
                    it.type.compareTo(ContentDetailTabType.Feed.tabTitle, ignoreCase = true) == 0
                } ?: HardcodedCategoryResponse()

                // Audience ids default to the view model's list. A group with posting ids, for
                // example [7, 8], uses those ids instead, and a group with no posting ids keeps
                // the default.
                var  audienceIds = viewModel.audienceIds.toList()

                val feedAudiencePostingTypeList = hardcodedCategoryResponse.filters.toMutableList()

                if(viewModel.content.type == Type.Group){
                    if(viewModel.content.audienceIdsForPosting.isNotEmpty()){
                        audienceIds = viewModel.content.audienceIdsForPosting.toMutableList()
                    }

                    feedAudiencePostingTypeList.addAll(listOf(Ownership.PUBLIC.toString(), Ownership.PRIVATE.toString()))
                }

                if(tabs[tabPageIndex].rowContent.index == -1){

                    // Search filters here are the fixed set of four ownership values. contentType
                    // joins the category's album types with commas, so ["a", "b"] becomes "a,b",
                    // and an empty list gives an empty string.
                    tabs[tabPageIndex].rowContent = ContentDetailRowContent(
                        index = 0,
                        accountId = viewModel.loggedInUserId,
                        feedSource = ContentDetailPagerFeedSource(viewModel),
                        activityRepository = viewModel.activityRepository!!,
                        category = hardcodedCategoryResponse,
                        audienceIds = audienceIds,
                        categoryFilterIds = viewModelMain.applicationFilters,
                        searchFilters = listOf(Ownership.PUBLIC.toString(), Ownership.PRIVATE.toString(), Ownership.MINE.toString(), Ownership.SHARED.toString() ),
                        contentType = hardcodedCategoryResponse.albumTypes.joinToString(","),
                        headerTitle = Constants.LIST_CONTENT_HEADER_TITLE_EPISODES,
                    )
                }

                val rowContent = tabs[tabPageIndex].rowContent

                if (!rowContent.isLazyListStateInitialized()) {
                    rowContent.lazyListState = rememberLazyListState()
                }

                if(rowContent.doesLazyPagingNeedRecollected())
                {
                    // Feed and Posts pages fill lazyPagingItems from getActivities rather than
                    // getContent.
                    rowContent.lazyPagingItems = rowContent.getActivities().collectAsLazyPagingItems()
                }

                ShowFeeds(
                    viewModel as IFeedNavigable,
                    viewModel as IUsesFeedRepositories,
                    viewModel.loggedInUserProvider,
                    rowContent.lazyPagingItems,
                    rowContent.lazyListState,
                    tabPageIndex,
                    viewModel as IDisplayContent
                )
            }

            // Posts list, built with the same audience rules as the feed but with category-derived
            // search filters.
            ContentDetailTabType.Posts ->{

                val hardcodedCategoryResponse = viewModel.hardcodedCategoryAds.categories.firstOrNull {
                    it.type.compareTo(ContentDetailTabType.Posts.tabTitle, ignoreCase = true) == 0
                } ?: HardcodedCategoryResponse()

                var  audienceIds = viewModel.audienceIds.toList()

                // Starts from the category's filters and, for groups only, appends PUBLIC and
                // PRIVATE. For example, ["X"] on a group becomes ["X", PUBLIC, PRIVATE], and that
                // list becomes the row content's searchFilters.
                val feedAudiencePostingTypeList = hardcodedCategoryResponse.filters.toMutableList()

                if(viewModel.content.type == Type.Group){
                    if(viewModel.content.audienceIdsForPosting.isNotEmpty()){
                        audienceIds = viewModel.content.audienceIdsForPosting.toMutableList()
                    }

                    feedAudiencePostingTypeList.addAll(listOf(Ownership.PUBLIC.toString(), Ownership.PRIVATE.toString()))
                }

                if(tabs[tabPageIndex].rowContent.index == -1){

                    // createdContent is read through a safe call, so it is null when the view
                    // model has no contentRepository.
                    tabs[tabPageIndex].rowContent = ContentDetailRowContent(
                        index = 0,
                        accountId = viewModel.loggedInUserId,
                        feedSource = ContentDetailPagerPostsFeedSource(viewModel),
                        activityRepository = viewModel.activityRepository!!,
                        category = hardcodedCategoryResponse,
                        audienceIds = audienceIds,
                        categoryFilterIds = viewModelMain.applicationFilters,
                        searchFilters = feedAudiencePostingTypeList,
                        contentType = Constants.LIST_CONTENT_TYPE_TEXTPOST_WILDCARD,
                        headerTitle = Constants.LIST_CONTENT_HEADER_TITLE_EPISODES,
                        createdContent = viewModel.contentRepository?.createdContent
                    )
                }

                val rowContent = tabs[tabPageIndex].rowContent

                // A pending deleted activity is removed from the repository cache and then
                // cleared, so each deletion is handled once. This check runs on every composition
                // of this page, before paging items are collected.
                if(viewModel.deletedActivity != null){
                    viewModel.deletedActivity?.let {
                        viewModel.activityRepository?.removeFromCache(it)
                    }

                    viewModel.deletedActivity = null
                }

                if (!rowContent.isLazyListStateInitialized()) {
                    rowContent.lazyListState = rememberLazyListState()
                }

                if(rowContent.doesLazyPagingNeedRecollected())
                {
                    rowContent.lazyPagingItems = rowContent.getActivities().collectAsLazyPagingItems()
                }

                ShowPosts(
                    viewModel as IFeedNavigable,
                    viewModel as IUsesFeedRepositories,
                    collapsableHeader,
                    rowContent.lazyPagingItems,
                    rowContent.lazyListState,
                    tabPageIndex,
                    viewModel as IDisplayContent,
                    viewModelMain.loggedInUserProvider,
                    viewModel as IActivityEditable
                )

            }

            // Comment thread for the content, shown through CommentUI instead of a list
            // composable.
            ContentDetailTabType.Comments ->{

                val hardcodedCategoryResponse =
                    viewModel.hardcodedCategoryAds.categories.firstOrNull {
                        (if(!it.type.isNullOrBlank()) it.type else it.title).compareTo(ContentDetailTabType.Comments.tabTitle, ignoreCase = true) == 0
                    } ?: HardcodedCategoryResponse()

                if(tabs[tabPageIndex].rowContent.index == -1)
                {
                    // Unlike the other tabs, index is set to the page index. For page 0 it is
                    // still 0, and any value other than -1 marks the entry as built.
                    tabs[tabPageIndex].rowContent = ContentDetailRowContent(
                        index = tabPageIndex,
                        accountId = viewModel.loggedInUserId,
                        commentSource = ContentDetailPagerCommentSource(viewModel),
                        notableId = viewModel.contentId,
                        notableType = when(viewModel.content.type){
                            // Quizzes attach comments as GAME_LEVEL; every other content type
                            // attaches them as ALBUM.
                            Type.Quiz -> ClassNameApiMap.GAME_LEVEL.toString()
                            else -> ClassNameApiMap.ALBUM.toString()
                        },
                        category = hardcodedCategoryResponse,
                        activityRepository = viewModel.activityRepository!!
                    )
                }

                val rowContent = tabs[tabPageIndex].rowContent

                // A refresh request sets index back to -1, and the next composition rebuilds
                // rowContent. This pass still uses the rowContent captured just above.
                if(viewModelComment.requiresRefresh)
                    tabs[tabPageIndex].rowContent.index = -1

                // The comment flow is remembered against the rowContent object: recompositions
                // with the same object reuse the flow, and a rebuilt object creates a new one.
                val lazyPagingItems = remember(rowContent)
                {
                    rowContent.getComments()
                }.collectAsLazyPagingItems()

                rowContent.lazyPagingItems = lazyPagingItems

                val density = LocalDensity.current
                val tabsHeightInPx = collapsableHeader.getCollapsable("Tabs").collapsableHeight

                // Available height is the header's maximum constraint converted to dp, minus the
                // tab row height. For example, 2000 px at density 2.5 is 800.dp, and minus 48.dp
                // of tabs that leaves 752.dp.
                val height = with(density) { collapsableHeader.maximumConstraints.maxHeight.toDp() } - tabsHeightInPx

                // The thread fills the width and its height is held between 1.dp and that computed
                // height.
                val modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 1.dp, max = height)

                CommentUI(
                    modifier = modifier,
                    viewModel = viewModel as IUsesMasterNavigationSettings,
                    viewModelRepositories = viewModel as IUsesCommentRepository,
                    viewModelComment = viewModelComment,
                    viewModelIDisplayContent = viewModel as IDisplayContent,
                    myListsRowContent = rowContent,
                    scope = viewModel.scope
                )
            }

            // Related content: groups look up related items by their audience ids, and other types
            // by their category ids.
            ContentDetailTabType.Related ->{

                val hardcodedCategoryResponse =
                    viewModel.hardcodedCategoryAds.categories.firstOrNull {
                        (if(!it.type.isNullOrBlank()) it.type else it.title).compareTo(ContentDetailTabType.Related.tabTitle, ignoreCase = true) == 0
                    } ?: HardcodedCategoryResponse()

                // Groups use content.audienceIds; every other type uses content.categoryIds as the
                // audience filter.
                val audienceIds = when(viewModel.content.type){
                    Type.Group -> {
                        viewModel.content.audienceIds
                    }
                    else -> {
                        viewModel.content.categoryIds
                    }
                }

                if(tabs[tabPageIndex].rowContent.index == -1)
                {
                    tabs[tabPageIndex].rowContent = ContentDetailRowContent(
                        index = 0,
                        accountId = viewModel.loggedInUserId,
                        contentSource = ContentDetailPagerRelatedContentSource(viewModel),
                        excludeAlbumIds = listOf(viewModel.contentId),
                        contentType = when(viewModel.content.type){
                            Type.Group -> Constants.LIST_CONTENT_TYPE_GROUPS
                            Type.News -> Constants.LIST_CONTENT_TYPE_NEWS
                            Type.CustomList-> Constants.LIST_CONTENT_TYPE_CUSTOM_LIST
                            else -> Constants.LIST_CONTENT_TYPE_EPISODES
                        },
                        category = hardcodedCategoryResponse,
                        searchFilters = viewModel.contentFilters,
                        activityRepository = viewModel.activityRepository!!,
                        headerTitle = Constants.LIST_CONTENT_HEADER_TITLE_EPISODES,
                        audienceIds = audienceIds,
                        categoryIds = packId,
                    )
                }

                val rowContent = tabs[tabPageIndex].rowContent

                if (!rowContent.isLazyListStateInitialized()) {
                    rowContent.lazyListState = rememberLazyListState()
                }

                // Unlike Episodes, paging items here are collected from getContent on every
                // composition, with no recollect check.
                when(viewModel.content.type){
                    Type.Group, Type.News -> {
                        rowContent.lazyPagingItems = rowContent.getContent().collectAsLazyPagingItems()
                    }
                    else -> {
                        rowContent.lazyPagingItems = rowContent.getContent().collectAsLazyPagingItems()
                    }
                }

                when(viewModel.content.type){
                    Type.Group, Type.News -> {
                        ShowContentList(
                            viewModel as IListContentNavigable,
                            viewModel as IDisplayContent,
                            viewModel as ISourceRepositories,
                            viewModel.stringResourceProvider,
                            viewModel.loggedInUserProvider,
                            rowContent.lazyPagingItems,
                            rowContent.lazyListState,
                            tabPageIndex,
                            displayLocation = IDisplayLocation.DisplayLocation.Unspecified
                        )
                    }
                    else -> {
                        ShowContentList(
                            viewModel as IListContentNavigable,
                            viewModel as IDisplayContent,
                            viewModel as ISourceRepositories,
                            viewModel.stringResourceProvider,
                            viewModel.loggedInUserProvider,
                            rowContent.lazyPagingItems,
                            rowContent.lazyListState,
                            tabPageIndex,
                            displayLocation = IDisplayLocation.DisplayLocation.Unspecified
                        )
                    }
                }
            }

            // Only groups get content on this page: a bold, upper-cased About label with the group
            // name beside it, then the group description. Other types leave the page blank.
            ContentDetailTabType.About -> {

                if(viewModel.content.type == Type.Group) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(modifier = Modifier.height(15.dp))

                        Row (
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Bottom
                        ){
                            // The label comes from a string resource, so it follows the device
                            // locale before being upper-cased.
                            Text(
                                text = stringResource(R.string.about).uppercase(),
                                color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )

                            Spacer(modifier = Modifier.width(5.dp))

                            Text(
                                text = viewModel.content.groupName,
                                color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                                fontSize = 14.sp
                            )
                        }

                        Spacer(modifier = Modifier.height(20.dp))

                        // The description is drawn full width with 5.dp padding and left-aligned
                        // text.
                        Text(
                            text = viewModel.content.groupAbout,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(5.dp),
                            color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }

            // Playlist of the items in the parent custom list, paged through
            // ContentDetailPagerPlaylistContentSource.
            ContentDetailTabType.Playlist ->{

                val hardcodedCategoryResponse =
                    viewModel.hardcodedCategoryAds.categories.firstOrNull {
                        (if(!it.type.isNullOrBlank()) it.type else it.title).compareTo(ContentDetailTabType.Episodes.tabTitle, ignoreCase = true) == 0
                    } ?: HardcodedCategoryResponse()

                if(tabs[tabPageIndex].rowContent.index == -1)
                {
                    // albumIds is empty when parentContent, its custom list metadata or its list
                    // ids are null; the row content's category is always a default
                    // HardcodedCategoryResponse.
                    tabs[tabPageIndex].rowContent = ContentDetailRowContent(
                        index = 0,
                        accountId = viewModel.loggedInUserId,
                        albumIds = viewModelMain.parentContent?.customListMetadata?.listIds?.toList() ?: emptyList(),
                        contentSource = ContentDetailPagerPlaylistContentSource(viewModel),
                        category = HardcodedCategoryResponse(),
                        activityRepository = viewModel.activityRepository!!,
                    )
                }

                val rowContent = tabs[tabPageIndex].rowContent

                if (!rowContent.isLazyListStateInitialized()) {
                    rowContent.lazyListState = rememberLazyListState()
                }

                // Paging items are collected from getContent again on every composition of this
                // page.
                rowContent.lazyPagingItems = rowContent.getContent().collectAsLazyPagingItems()

                ShowContentList(
                    viewModel as IListContentNavigable,
                    viewModel as IDisplayContent,
                    viewModel as ISourceRepositories,
                    viewModel.stringResourceProvider,
                    viewModel.loggedInUserProvider,
                    rowContent.lazyPagingItems,
                    rowContent.lazyListState,
                    tabPageIndex,
                    displayLocation = IDisplayLocation.DisplayLocation.Unspecified
                )
            }

            // Up-next quizzes of the content's pack, paged from getQuizzes through
            // ContentDetailPagerQuizSource.
            ContentDetailTabType.UpNext ->{

                val hardcodedCategoryResponse =
                    viewModel.hardcodedCategoryAds.categories.firstOrNull {
                        (if(!it.type.isNullOrBlank()) it.type else it.title).compareTo(ContentDetailTabType.UpNext.tabTitle, ignoreCase = true) == 0
                    } ?: HardcodedCategoryResponse()

                if(tabs[tabPageIndex].rowContent.index == -1)
                {
                    // packResponse is force-unwrapped, so this page requires content that has a
                    // pack response; otherwise building the row content throws.
                    tabs[tabPageIndex].rowContent = ContentDetailRowContent(
                        index = 0,
                        accountId = viewModel.loggedInUserId,
                        quizPackId = viewModel.content.packResponse!!.packId,
                        quizSource = ContentDetailPagerQuizSource(viewModel),
                        category = HardcodedCategoryResponse(),
                        activityRepository = viewModel.activityRepository!!,
                    )
                }

                val rowContent = tabs[tabPageIndex].rowContent

                if (!rowContent.isLazyListStateInitialized()) {
                    rowContent.lazyListState = rememberLazyListState()
                }

                // The quiz flow is collected on every composition, replacing the stored paging
                // items each time.
                rowContent.lazyPagingItems = rowContent.getQuizzes().collectAsLazyPagingItems()

                ShowContentList(
                    viewModel as IListContentNavigable,
                    viewModel as IDisplayContent,
                    viewModel as ISourceRepositories,
                    viewModel.stringResourceProvider,
                    viewModel.loggedInUserProvider,
                    rowContent.lazyPagingItems,
                    rowContent.lazyListState,
                    tabPageIndex,
                    displayLocation = IDisplayLocation.DisplayLocation.Unspecified
                )
            }

            else -> { }
        }
    }
}
