/*
 * Builds the marketplace search screen in Compose. It shows a search bar, an optional tab row and
 * a pager whose pages show a list or a map of products, retailers or other tab contents. All state
 * is read from a BaseMarketplaceSearchViewModel. Its showFilter flag swaps the search content for
 * the filter view with a slide and fade, and its currentSearchModeView picks list or map inside
 * every page and sets the app bar toggle icon. The content function creates one PagerState and
 * hands the same instance to both the tab row and the pager.
 */
package com.altazo.views.ui.marketplace.search

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.filter.FilterView
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.search.SearchBarAndFilter
import com.altazo.views.ui.view_model.interfaces.IViewModelPeopleSearchModeView.PeopleSearchModeView

/**
 * Public entry point that only forwards to the private view; with a null composer no app bar
 * actions are set.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MarketplaceSearch(viewModel: MarketplaceSearchViewModel, composer: AppBarComposer? = null) {
    MarketplaceSearchView(viewModel, composer)
}

@Composable
private fun MarketplaceSearchView(model: BaseMarketplaceSearchViewModel, composer: AppBarComposer?) {
    // This call sits in the composable body, so it runs on the first composition and again on
    // every recomposition of this function, not once per screen visit.
    model.onResume()
    BackHandler(model.showFilter) {
        // Back closes an open filter. With the filter hidden this handler is off, so back goes to
        // the navigation host as on any other screen.
        if (model.showFilter) {
            // Clearing the flag flips both AnimatedVisibility blocks below at once: the search
            // content slides in while the filter slides out.
            model.showFilter = false
        } else {
            when (composer) {
                is MainAppBarComposer -> {
                    composer.viewModel.internalNavigationSettings.onBack.invoke()
                }
                else -> {
                }
            }
        }
    }
    // The two blocks use opposite values of showFilter, so exactly one target is visible and a
    // toggle runs an enter and an exit animation together.
    AnimatedVisibility(
        visible = !model.showFilter,
        enter = slideInHorizontally() + fadeIn(),
        exit = slideOutHorizontally() + fadeOut()
    ) {
        // Content stays composed while it animates out, but by then showFilter is already true, so
        // this check keeps the app bar actions from being reassigned while the filter opens.
        if (!model.showFilter) {
            AssignAppBarComposer(model = model, composer = composer)
        }
        MarketplaceSearchViewContent(viewModel = model)
    }
    AnimatedVisibility(
        visible = model.showFilter,
        enter = slideInHorizontally() + fadeIn(),
        exit = slideOutHorizontally() + fadeOut()
    ) {
        // The cast needs the model to implement IFilterViewModel, or it throws ClassCastException
        // at runtime.
        FilterView(model as IFilterViewModel, composer)
    }
}

@Composable
private fun AssignAppBarComposer(model: BaseMarketplaceSearchViewModel, composer: AppBarComposer?) {
    // Replaces the composer's rightActions with a new lambda; when composer is null nothing
    // changes. The lambda's receiver is a row scope, which the vertical align below needs.
    composer?.let { composer ->
        composer.rightActions = {
            when (composer) {
                is MainAppBarComposer -> {
                    // Only MainAppBarComposer adds the cart icon; any other composer gets just the
                    // list/map toggle.
                    composer.ShoppingCartIcon(with(this) { Modifier.align(Alignment.CenterVertically) })
                }
            }
            Crossfade(model.currentSearchModeView) { target ->
                TopAppBarIconButton3(painter = when (target) {
                    // The icon shows the mode a tap switches to: in List mode it shows the map
                    // icon and in Map mode the list icon, cross-fading whenever
                    // currentSearchModeView flips.
                    PeopleSearchModeView.List -> LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchMapIcon
                    PeopleSearchModeView.Map -> LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchListIcon
                },
                    colorFilter = ColorFilter.tint(LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchModeIconColor),
                    buttonSize = 60.dp, iconSize = 40.dp,
                    onClick = {
                        model.toggleModeView()
                    }
                )
            }
        }
    }
}

@Composable
fun MarketplaceSearchViewContent(viewModel: BaseMarketplaceSearchViewModel) {
    val context = LocalContext.current
    // The progress overlay follows isRefreshing on each recomposition: it is shown while true and
    // hidden otherwise.
    if (viewModel.isRefreshing) {
        Utility.showIndeterminateProgress(context, stringResource(id = R.string.loading))
    } else {
        Utility.hideIndeterminateProgress(context)
    }
    SwipeRefresh(
        state = rememberSwipeRefreshState(viewModel.isRefreshing),
        onRefresh = { viewModel.refresh() },
    ) {
        val model = viewModel
        Surface(modifier = Modifier.fillMaxSize(),
            color = LocalThemeTemplate.current.searchBarTemplate().searchBarSurroundingColor) {
            Column(Modifier.fillMaxWidth()) {
                // Before showFilter is set, each entry of filterables is passed the model through
                // updateFilter, so that step finishes before the filter view becomes visible.
                SearchBarAndFilter(Modifier, model as ISearchViewModel) {
                    model.filterables.forEach {
                        it.updateFilter(model as IFilterViewModel)
                    }
                   model.showFilter = true
                }
                // Until the first load completes, only the search bar is composed; no pager state
                // or tabs exist yet.
                if (model.hasBeenLoadedOnce) {
                    // initialLandingPage is read only when the state is first remembered, so later
                    // changes to it do not move the pager. The page count lambda reads
                    // contentTabs.size each time, so three tabs give pages 0 to 2.
                    val pagerState: PagerState = rememberPagerState(initialPage = model.initialLandingPage()) {
                        model.contentTabs.size
                    }
                    val coroutineScope = rememberCoroutineScope()
                    LaunchedEffect(pagerState) {
                        snapshotFlow { pagerState.currentPage }.collect { }
                    }
                    // With showTabs false, both the tab row and the pager are left out and only
                    // the search bar remains.
                    if (model.showTabs) {
                        MarketplaceTabView(
                            Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally),
                            model.contentTabs,
                            model as IMarketplaceTabProvider,
                            pagerState
                        )
                        // weight(1f) gives the pager all the height left below the search bar and
                        // the tab row.
                        Surface(
                            modifier = Modifier.weight(1f),
                            color = LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchSurfaceColor,
                            contentColor = LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchContentColor
                        ) {
                            MarketplaceTabContent(
                                model,
                                model as IMarketplaceTabProvider,
                                model.contentTabs,
                                pagerState
                            )
                        }
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MarketplaceTabView(
    modifier: Modifier = Modifier,
    tabs: List<MarketplaceTabType>,
    viewModel: IMarketplaceTabProvider,
    pagerState: PagerState,
) {
    val coroutineScope = rememberCoroutineScope()
    // Version V1 always gets a row; other versions get one only with two or more tabs. So V2 with
    // one tab shows no row, while V1 with one tab does.
    if (viewModel.version == IMarketplaceTabProvider.Version.V1 || tabs.size >= 2) {
        AppTabRow(
            modifier = modifier,
            pagerState = pagerState,
            scrollable = tabs.size == 1 || tabs.size > 4) {
            // Each tab's index matches the pager page of the same index, and its title comes from
            // tabTitle.
            tabs.forEachIndexed { index, it ->
                AppTab(index = index,
                    pagerState = pagerState,
                    title = it.tabTitle,
                    tabTextFontSize = 12.sp,
                    onClick = {}
                )
            }
        }
    }
}

@Composable
fun MarketplaceTabContent(
    viewModelMain: BaseMarketplaceSearchViewModel,
    viewModel: IMarketplaceTabProvider,
    tabs: List<MarketplaceTabType>,
    pagerState: PagerState,
) {
    MarketplaceTabsHorizontalPager(viewModelMain, viewModel, tabs, pagerState)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MarketplaceTabsHorizontalPager(
    viewModelMain: BaseMarketplaceSearchViewModel,
    viewModel: IMarketplaceTabProvider,
    tabs: List<MarketplaceTabType>,
    pagerState: PagerState,
) {
    val coroutineScope = rememberCoroutineScope()
    Surface(color = Color.Transparent, contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor) {
        // Swiping is disabled, so pages change only through the shared pagerState and not by a
        // drag inside the pager.
        HorizontalPager(state = pagerState, verticalAlignment = Alignment.Top, userScrollEnabled = false) { page ->
            Crossfade(viewModelMain.currentSearchModeView) {
                when (it) {
                    PeopleSearchModeView.List -> {
                        // Indexing tabs by page relies on the page count having been built from
                        // the same contentTabs list that is passed here as tabs.
                        when(tabs[page]) {
                            MarketplaceTabType.Products -> {
                                // Products and retailers each use a LazyListState kept in the
                                // model rather than in the composition, so their scroll position
                                // is held by the model across page and mode changes.
                                MarketplaceSearchListView(viewModelMain, viewModelMain.productsLazyListState, viewModelMain.productsContentList)
                            }
                            MarketplaceTabType.Retailers -> {
                                MarketplaceSearchListView(viewModelMain, viewModelMain.retailerLazyListState, viewModelMain.retailersContentList)
                            }
                            else -> {
                                // Other tab types show their own rowContents only under V2; under
                                // V1 their list page stays empty.
                                if (viewModelMain.version == IMarketplaceTabProvider.Version.V2) {
                                    MarketplaceSearchListView(viewModelMain, tabs[page].rowContentsLazyListState, tabs[page].rowContents)
                                } else {
                                }
                            }
                        }
                    }
                    PeopleSearchModeView.Map -> {
                        when(tabs[page]) {
                            MarketplaceTabType.Products -> {
                                // Each map view gets the mappable's itemPager plus a one-element
                                // list holding that same mappable.
                                MarketplaceSearchMapView(viewModelMain, viewModelMain.productsMappable.itemPager, listOf(viewModelMain.productsMappable))
                            }
                            MarketplaceTabType.Retailers -> {
                                MarketplaceSearchMapView(viewModelMain, viewModelMain.retailerMappable.itemPager, listOf(viewModelMain.retailerMappable))
                            }
                            else -> {
                                if (viewModelMain.version == IMarketplaceTabProvider.Version.V2) {
                                    // For other tabs under V2, the map is chosen by the tab's type
                                    // constant. Retailer-location tabs reuse the retailer map,
                                    // product tabs reuse the products map, and any other type
                                    // shows nothing.
                                    when (tabs[page].type) {
                                        Constants.LIST_CONTENT_TYPE_RETAILER_LOCATION -> {
                                            MarketplaceSearchMapView(viewModelMain, viewModelMain.retailerMappable.itemPager, listOf(viewModelMain.retailerMappable))
                                        }
                                        Constants.LIST_CONTENT_TYPE_PRODUCT -> {
                                            MarketplaceSearchMapView(viewModelMain, viewModelMain.productsMappable.itemPager, listOf(viewModelMain.productsMappable))
                                        }
                                    }
                                } else {
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
