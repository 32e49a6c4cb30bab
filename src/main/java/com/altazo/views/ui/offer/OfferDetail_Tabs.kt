/*
 * Renders the tab strip and the paged tab bodies of an offer detail screen; both share one
 * PagerState, so tapping a tab and swiping the pager stay in step. OfferDetailTabView draws one
 * tab per OfferDetailTabType and resets the "Tabs" collapsable header on every tap.
 * OfferDetailTabContent passes its arguments on to OfferDetailTabsHorizontalPager, which shifts
 * the pager below that header and picks a body for each page. Related and Products pages build a
 * ContentDetailRowContent on first composition and store it back on the tab object, while
 * Attending keeps its list state and paging items on the view model.
 */
package com.altazo.views.ui.offer

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.sdk.enums.OfferType
import com.altazo.views.ui.content.ShowContent
import com.altazo.views.ui.events.search.ShowEventSearchList
import com.altazo.views.ui.offer.interfaces.IOfferDetailTabProvider
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.user.search.ShowPeopleSearchList

/**
 * Tabs are drawn in list order, so a tab's index is also the pager page it selects.
 */
@ExperimentalFoundationApi
@Composable
fun OfferDetailTabView(tabs: List<OfferDetailTabType>,
                  viewModel: IOfferDetailTabProvider,
                  collapsableHeader: ICollapsableHeader,
                  pagerState: PagerState,
)
{
    val scope = rememberCoroutineScope()

    AppTabRow(
        pagerState = pagerState,
        scrollable = (tabs.size == 1 || tabs.size > 4),
        containerColor = MaterialTheme.colorScheme.background,
    )
    {
        tabs.forEachIndexed { index, tab ->

            AppTab(index = index, pagerState = pagerState, title = tab.tabTitle, tabTextFontSize = 12.sp) {
                // The tap resets the collapsable registered under "Tabs", the same key the pager
                // reads its vertical offset from.
                collapsableHeader.getCollapsable("Tabs").resetCollapsableValues(scope)
            }
        }
    }
}

/**
 * Forwards every argument in the same order to OfferDetailTabsHorizontalPager.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OfferDetailTabContent(modifier: Modifier = Modifier,
                                   viewModelMain: BaseOfferDetailViewModel,
                                   viewModel: IOfferDetailTabProvider,
                                   collapsableHeader: ICollapsableHeader,
                                   tabs: List<OfferDetailTabType>,
                                   pagerState: PagerState,
                                   lazyListScope: LazyListScope
)
{
    OfferDetailTabsHorizontalPager(modifier, viewModelMain, viewModel, collapsableHeader, tabs, pagerState, lazyListScope)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OfferDetailTabsHorizontalPager(modifier: Modifier = Modifier,
                                      viewModelMain: BaseOfferDetailViewModel,
                                      viewModel: IOfferDetailTabProvider,
                                      collapsableHeader: ICollapsableHeader,
                                      tabs: List<OfferDetailTabType>,
                                      pagerState: PagerState,
                                      lazyListScope: LazyListScope
)
{
    val coroutineScope = rememberCoroutineScope()

    // Density is read in composition and used in each page to turn the header's pixel max height
    // into dp for dpHeightMinusOffset.
    val density = LocalDensity.current

    // Shares pagerState with the tab row, so tab selection and page position stay matched.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.offset {
            // This runs in the layout phase, so header movement shifts the pager without
            // recomposition; for example, a 200 px header with a collapse offset of -80 px puts
            // the pager top at 120 px.
            val yDeltaInt = collapsableHeader.getCollapsable("Tabs").headerHeight.toPx().toInt() + collapsableHeader.getCollapsable("Tabs").collapsableOffsetHeightPx.toInt()
            val xDeltaInt = 0

            return@offset IntOffset(
                xDeltaInt,
                yDeltaInt
            )
        },
        verticalAlignment = Alignment.Top
    ) { index ->
        val dpHeightMinusOffset = (with(density) { collapsableHeader.maximumConstraints.maxHeight.toDp() } - collapsableHeader.getCollapsable("Tabs").collapsableHeight)

        // Related page: the ad category is the first one whose type (or title when the type is
        // null or blank) equals the Related tab title ignoring case; with no ads, no categories or
        // no match, a default HardcodedCategoryResponse is used.
        if(tabs[index] == OfferDetailTabType.Related)
        {
            val category = viewModel.hardcodedCategoryAds?.categories?.firstOrNull {
                val key = if(it.type.isNullOrBlank()) it.title else it.type
                key.compareTo(OfferDetailTabType.Related.tabTitle, true) == 0
            } ?: HardcodedCategoryResponse()

            // PRODUCT and MEDIA content both map to the PRODUCT string alone, since a one-item
            // joinToString adds no comma; any other type uses its own toString.
            val offerType = when (viewModelMain.content.contentType) {
                OfferType.PRODUCT,
                OfferType.MEDIA ->  listOf(OfferType.PRODUCT).joinToString(",")
                else -> viewModelMain.content.contentType.toString()
            }

            // A fresh row (index -1) is built once, preferring the category's album types over the offer type
            val albumType = if(tabs[index].rowContent.index == -1)
            {
                val albumTypeTemp = if(category.albumTypes.isNotEmpty()) category.albumTypes.joinToString(",") else offerType

                // The new row replaces the tab's placeholder; its index is the page index and so
                // no longer -1, which keeps later compositions out of this block. The mediator and
                // paging source are passed as lambdas, and the paging source is looked up by the
                // mediator's keyValue.
                tabs[index].rowContent = ContentDetailRowContent(
                    index = index,
                    accountId = viewModelMain.loggedInUserProvider.loggedInUser.id,
                    offerMediator = {
                        viewModelMain.buildOfferMediator(category)
                    },
                    offerPagingSourceFactory = { mediator, _ ->
                        viewModelMain.dbHelper.appDatabase.offerDao().loadPagingSource(mediator.keyValue)
                    },
                    activityRepository = viewModelMain.activityRepository,
                    category = category,
                    contentType = albumTypeTemp
                )

                // Once the row is built, later compositions take albumType the same way, preferring
                // the category's album types over offerType.
                albumTypeTemp
            } else if(category.albumTypes.isNotEmpty()) category.albumTypes.joinToString(",") else offerType

            // The list state is only created while unset and then lives on the row, so the tab
            // keeps its scroll position across recompositions.
            if(!tabs[index].rowContent.isLazyListStateInitialized())
                tabs[index].rowContent.lazyListState = rememberLazyListState()

            // Related collects from getContent on every composition of this page, where Products
            // collects from getOffers.
            tabs[index].rowContent.lazyPagingItems = tabs[index].rowContent.getContent().collectAsLazyPagingItems()

            // The body is chosen by the albumType string: exactly EVENT shows an event list capped
            // at dpHeightMinusOffset; any string containing PRODUCT, such as "PRODUCT,MEDIA",
            // shows content; any other value renders nothing on this page.
            if(albumType == OfferType.EVENT.toString())
            {
                ShowEventSearchList(
                    modifier = modifier.heightIn(max = dpHeightMinusOffset),
                    viewModel = viewModelMain,
                    viewModelNavigable = viewModelMain,
                    lazyPagingItems = tabs[index].rowContent.lazyPagingItems,
                    lazyListState = tabs[index].rowContent.lazyListState
                )
            }
            else if(albumType == OfferType.PRODUCT.toString() || albumType.contains(
                    OfferType.PRODUCT.toString()))
            {
                // ShowContent receives the whole row as feed items, along with the row's own list
                // state.
                ShowContent(
                    viewModel = viewModelMain,
                    viewModelContentDisplay = viewModelMain,
                    stringResourceProvider = viewModelMain.stringResourceProvider,
                    loggedInUserProvider = viewModelMain.loggedInUserProvider,
                    lazyFeedItems = tabs[index].rowContent,
                    rowLazyListState = tabs[index].rowContent.lazyListState,
                    index = index,
                    displayLocation = IDisplayLocation.DisplayLocation.Unspecified,
                )
            }
        }
        else if(tabs[index] == OfferDetailTabType.About)
        {
            val offerType = viewModelMain.content.contentType

            // About hands lazyListScope on, so its content is added to the caller's lazy list
            // scope.
            OfferDetailTabAbout(modifier = modifier, viewModel = viewModelMain, content = viewModelMain.content, lazyListScope)
        }
        else if(tabs[index] == OfferDetailTabType.Attending)
        {
            // Attending keeps its list state on the view model instead of on a tab object, and
            // creates it only while it is unset.
            if(!viewModelMain.attendingLazyListState.isLazyListStateInitialized())
                viewModelMain.attendingLazyListState.lazyListState = rememberLazyListState()

            // Until itemPagerAttendingInitialized is true the Attending page stays empty.
            if(viewModelMain.itemPagerAttendingInitialized)
            {
                // The users flow is collected again only when doesLazyPagingNeedRecollected says
                // so; otherwise the stored paging items are reused.
                if(viewModelMain.attendingLazyList.doesLazyPagingNeedRecollected())
                    viewModelMain.attendingLazyList.lazyPagingItems = viewModelMain.getUsers().collectAsLazyPagingItems()

                viewModelMain.attendingLazyList.lazyPagingItems

                // The people list is capped at the window's max height minus the header's
                // collapsable height.
                ShowPeopleSearchList(
                    modifier = modifier.heightIn(max = dpHeightMinusOffset),
                    viewModel = viewModelMain,
                    lazyPagingItems = viewModelMain.attendingLazyList.lazyPagingItems,
                    lazyListState = viewModelMain.attendingLazyListState.lazyListState)
            }
        }

        else if(tabs[index] == OfferDetailTabType.Products)
        {
            // Products page: the same category lookup as Related, matched against the Products tab
            // title instead.
            val category = viewModel.hardcodedCategoryAds?.categories?.firstOrNull {
                val key = if(it.type.isNullOrBlank()) it.title else it.type
                key.compareTo(OfferDetailTabType.Products.tabTitle, true) == 0
            } ?: HardcodedCategoryResponse()

            // Here the fallback is always the joined PRODUCT and MEDIA strings, whatever the
            // content's own type is.
            val offerType = listOf(OfferType.PRODUCT, OfferType.MEDIA).joinToString(",")

            // A fresh row (index -1) is built once, preferring the category's album types over the offer type
            val albumType = if(tabs[index].rowContent.index == -1)
            {
                val albumTypeTemp = if(category.albumTypes.isNotEmpty()) category.albumTypes.joinToString(",") else offerType

                tabs[index].rowContent = ContentDetailRowContent(
                    index = index,
                    accountId = viewModelMain.loggedInUserProvider.loggedInUser.id,
                    offerMediator = {
                        viewModelMain.buildOfferMediator(category)
                    },
                    offerPagingSourceFactory = { mediator, _ ->
                        viewModelMain.dbHelper.appDatabase.offerDao().loadPagingSource(mediator.keyValue)
                    },
                    activityRepository = viewModelMain.activityRepository,
                    category = category,
                    contentType = albumTypeTemp
                )

                albumTypeTemp
            } else if(category.albumTypes.isNotEmpty()) category.albumTypes.joinToString(",") else offerType

            // As on the Related page, the list state is remembered only once and then kept on the
            // row.
            if(!tabs[index].rowContent.isLazyListStateInitialized())
                tabs[index].rowContent.lazyListState = rememberLazyListState()

            // Products collects from getOffers on every composition of this page, not from
            // getContent.
            tabs[index].rowContent.lazyPagingItems = tabs[index].rowContent.getOffers().collectAsLazyPagingItems()

            // The default "PRODUCT,MEDIA" contains PRODUCT, so it always shows content; category
            // album types without PRODUCT leave this page blank.
            if(albumType == OfferType.PRODUCT.toString() || albumType.contains(
                    OfferType.PRODUCT.toString()))
            {
                ShowContent(
                    viewModel = viewModelMain,
                    viewModelContentDisplay = viewModelMain,
                    stringResourceProvider = viewModelMain.stringResourceProvider,
                    loggedInUserProvider = viewModelMain.loggedInUserProvider,
                    lazyFeedItems = tabs[index].rowContent,
                    rowLazyListState = tabs[index].rowContent.lazyListState,
                    index = index,
                    displayLocation = IDisplayLocation.DisplayLocation.Unspecified,
                )
            }
        }
    }
}
