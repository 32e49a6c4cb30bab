/*
 * Builds the tabbed part of a retailer location detail screen in Jetpack Compose: a tab row and a
 * horizontal pager. Both read the same pagerState from IRetailerLocationDetailTabProvider, so
 * tapping a tab and swiping pages move together. The pager is pushed down by the "Tabs"
 * collapsable's height and its current collapse offset. Each page's height comes from the space
 * left below the named collapsable sections. Products pages show a LazyColumn of content rows,
 * each collecting its own paging items, and Comments pages collect paged comments once the main
 * view model has loaded.
 */
package com.altazo.views.ui.retailer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.ui.comment.CommentUI
import com.altazo.views.ui.content.ShowContent
import com.altazo.views.ui.content.ShowContentHeader
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.retailer.interfaces.IRetailerLocationDetailTabProvider

@Composable
fun RetailerLocationDetailTabView(
    modifier: Modifier = Modifier,
    tabs: List<RetailerLocationDetailTabType>,
    viewModel: IRetailerLocationDetailTabProvider,
    collapsableHeader: ICollapsableHeader
){
    val coroutineScope = rememberCoroutineScope()

    val density = LocalDensity.current
    // The row scrolls only with exactly one tab or more than four, e.g. 1 or 5 tabs scroll, while
    // 2 to 4 tabs are laid out fixed.
    val scrollable = tabs.size == 1 || tabs.size > 4

    AppTabRow(
        modifier = modifier,
        pagerState = viewModel.pagerState,
        scrollable = scrollable,
        containerColor = LocalThemeTemplate.current.genericsTemplate().genericTabRowBgColor,
        indicatorColor = LocalThemeTemplate.current.genericsTemplate().genericTabIndicatorColor
    ) {
        tabs.forEachIndexed { index, tab ->
            AppTab(
                index = index,
                pagerState = viewModel.pagerState,
                title = tab.tabTitle,
                tabTextFontSize = 12.sp,
            ) {
                // The reset runs in the composition-scoped coroutine scope, so any work it
                // launches is cancelled when this tab row leaves the composition.
                collapsableHeader.getCollapsable("Tabs").resetCollapsableValues(coroutineScope)
            }
        }
    }
}

@Composable
fun RetailerDetailTabContent(
    modifier: Modifier = Modifier,
    viewModelMain: BaseRetailerLocationDetailViewModel,
    viewModel: IRetailerLocationDetailTabProvider,
    collapsableHeader: ICollapsableHeader,
    tabs: List<RetailerLocationDetailTabType>
) {


    // Forwards every argument unchanged to the pager.
    RetailerDetailTabsHorizontalPager(
        modifier = modifier,
        viewModelMain = viewModelMain,
        viewModel = viewModel,
        collapsableHeader = collapsableHeader,
        tabs = tabs
    )
}

@Composable
fun RetailerDetailTabsHorizontalPager(
    modifier: Modifier = Modifier,
    viewModelMain: BaseRetailerLocationDetailViewModel,
    viewModel: IRetailerLocationDetailTabProvider,
    collapsableHeader: ICollapsableHeader,
    tabs: List<RetailerLocationDetailTabType>
){
    val density = LocalDensity.current
    viewModel.DefaultHorizontalPager(
        verticalAlignment = Alignment.Top,
        modifier = Modifier.offset {
            // The offset lambda turns the "Tabs" header height from dp to px and adds its collapse
            // offset, e.g. 48dp at density 2 is 96px, and with an offset of -30 gives y = 66.
            IntOffset(x = 0,
                y = (collapsableHeader.getCollapsable("Tabs").headerHeight.toPx()).toInt() +
                        collapsableHeader.getCollapsable("Tabs").collapsableOffsetHeightPx.toInt())
        }
    ) { pageIndex ->

        val headerHeight = (
                collapsableHeader.getCollapsable("Header").collapsableHeight +
                collapsableHeader.getCollapsable("HeaderSpacer").collapsableHeight +
                collapsableHeader.getCollapsable("Title").collapsableHeight +
                collapsableHeader.getCollapsable("TitleSpacer").collapsableHeight +
                collapsableHeader.getCollapsable("Description").collapsableHeight +
                collapsableHeader.getCollapsable("DescriptionSpacer").collapsableHeight +
                collapsableHeader.getCollapsable("Tabs").collapsableHeight
        )

        // Height left for a page below the collapsable header sections
        val maxHeight = with(density) { collapsableHeader.maximumConstraints.maxHeight.toDp() }
        // Space for page content is the screen's maximum height minus the summed heights of the
        // seven collapsable sections, e.g. 800dp - 300dp = 500dp.
        val availableHeight = maxHeight - headerHeight



        // Each page index must be a valid index into tabs; a larger index throws
        // IndexOutOfBoundsException.
        val tab = tabs[pageIndex]

        when(tab){
            RetailerLocationDetailTabType.Products -> {
                // The product list is given twice the available height, e.g. 500dp becomes 1000dp.
                ProductListView(
                    modifier = modifier.fillMaxWidth().height(availableHeight * 2),
                    viewModel = viewModelMain,
                    lazyListState = viewModelMain.productsLazyListState,
                    contentList = viewModelMain.productsContentList
                )
            }
            // Related, About and None render nothing, so their pages stay empty.
            RetailerLocationDetailTabType.Related -> {

            }
            RetailerLocationDetailTabType.About -> {

            }
            RetailerLocationDetailTabType.None -> {
            }
            RetailerLocationDetailTabType.Comments -> {
                // Until the main view model reports a first load, the Comments page stays empty.
                if(viewModelMain.hasBeenLoadedOnce) {
                    // The refresh is triggered from composition each time the page recomposes
                    // while requiresRefresh is true.
                    if (viewModelMain.requiresRefresh) {
                        viewModelMain.refreshComments()
                    }

                    // remember is keyed on the row content, so getComments() is called again only
                    // when myListRowContent becomes a different instance; its collected items are
                    // stored back on that row content.
                    viewModelMain.myListRowContent.lazyPagingItems =
                        remember(viewModelMain.myListRowContent) { viewModelMain.myListRowContent.getComments() }
                            .collectAsLazyPagingItems()

                    // The comment list's height is held between 1dp and the available page height,
                    // and the main view model fills four of its parameters.
                    CommentUI(
                        Modifier
                            .fillMaxWidth()
                            .heightIn(min = 1.dp, max = availableHeight),
                        viewModelMain,
                        viewModelMain,
                        viewModelMain,
                        viewModelMain,
                        viewModelMain.myListRowContent,
                        viewModelMain.scope,
                        false
                    )
                }
            }
        }



    }
}

@Composable
fun ProductListView(
    modifier: Modifier,
    viewModel: BaseRetailerLocationDetailViewModel,
    lazyListState: ILazyListState,
    contentList: List<ContentDetailRowContent>
){

    // The remembered state is stored on the holder, so later compositions find it initialized and
    // reuse it.
    if(!lazyListState.isLazyListStateInitialized()){
        lazyListState.apply {
            this.lazyListState = rememberLazyListState()
        }
    }

    LazyColumn(
        modifier = modifier.background(MaterialTheme.colorScheme.background),
        state = lazyListState.lazyListState,
        contentPadding = PaddingValues(top = 5.dp, bottom = 5.dp)
    ) {

        // Each content row becomes one lazy item, and its position is passed on as the row index.
        contentList.forEachIndexed { index, content ->
            item{

                // Each row gets its own list state the first time it is composed, which ShowRow
                // passes on as the row's list state.
                if(!content.isLazyListStateInitialized()){
                    content.apply{
                        this.lazyListState = rememberLazyListState()
                    }
                }

                // Paging items are collected again only when the row reports that it needs it, so
                // otherwise the items it already holds are kept.
                if(content.doesLazyPagingNeedRecollected()){
                    content.lazyPagingItems = content.getContent().collectAsLazyPagingItems()
                }

                // The same row object is passed twice because ContentDetailRowContent is both the
                // row description and the ILazyPagingItems source.
                ShowRow(viewModel, content, content, index)
            }
        }
    }


}

/**
 * Draws a row header followed by its content, using the view model for content display, string
 * resources and the logged-in user, with an unspecified display location.
 */
@Composable
private fun ShowRow(
    model: BaseRetailerLocationDetailViewModel,
    itemContent: ContentDetailRowContent,
    lazyPagingItems: ILazyPagingItems<ISourceItem>,
    row: Int,
) {
    ShowContentHeader(model, itemContent, itemContent)

    ShowContent(
        viewModel = model,
        viewModelContentDisplay = model,
        stringResourceProvider = model.stringResourceProvider,
        loggedInUserProvider = model.loggedInUserProvider,
        lazyFeedItems = lazyPagingItems,
        rowLazyListState = itemContent.lazyListState,
        index = row,
        displayLocation = IDisplayLocation.DisplayLocation.Unspecified
    )
}
