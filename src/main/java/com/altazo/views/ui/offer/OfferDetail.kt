/*
 * Builds the offer detail screen with Compose. OfferDetailsView hands navigation settings and the
 * offer id to a Hilt view model, asks it to refresh once, and shows or hides a progress indicator
 * based on showLoadingDialog. OfferDetailUI wraps the content in swipe-to-refresh and draws
 * nothing until a first load has finished. OfferDetailInternal creates a pager over contentTabs
 * and a LazyColumn. The column holds type-specific detail items followed by a tab bar and the tab
 * content, and all of them share that pager. The public header, info and specifics functions
 * choose what to render from the offer's contentType.
 */
package com.altazo.views.ui.offer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.sdk.enums.OfferType
import com.altazo.views.ui.offer.event.EventDetail
import com.altazo.views.ui.offer.event.EventDetails
import com.altazo.views.ui.offer.event.EventHeaderImage
import com.altazo.views.ui.offer.interfaces.IOfferDetailTabProvider
import com.altazo.views.ui.offer.product.ProductDetail
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Defines a Content View
 */
@Composable
fun OfferDetailsView(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer?,
    offerId: Long,
    offerIdIsLocationId: Boolean
) {
    // The offer id, its flag and the navigation settings are assigned on every recomposition, so
    // they are already on the view model when the effect below first calls refresh.
    val viewModel : OfferDetailViewModel = hiltViewModel()
    viewModel.navigationSettings = navigationSettings
    viewModel.offerId = offerId
    viewModel.offerIdIsLocationId = offerIdIsLocationId

    // Keyed on Unit, this effect runs refresh only when the view first enters composition, not on
    // recomposition; later reloads come from the swipe gesture.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }

    OfferDetailContent(viewModel, appBarComposer = appBarComposer)

    // This runs on every recomposition, so show or hide is called again each time even when the
    // flag has not changed.
    if (viewModel.showLoadingDialog)
        Utility.showIndeterminateProgress(LocalContext.current)
    else
        Utility.hideIndeterminateProgress(LocalContext.current)

}

@Composable
private fun OfferDetailContent(
    viewModel: BaseOfferDetailViewModel,
    appBarComposer: AppBarComposer?
) {

    AssignAppComposer(viewModel, appBarComposer)
    OfferDetailUI(viewModel)

}

@Composable
private fun AssignAppComposer(
    viewModel: BaseOfferDetailViewModel,
    appBarComposer: AppBarComposer? = null
) {
}

@Composable
private fun OfferDetailUI(
    viewModel: BaseOfferDetailViewModel
) {

    // The swipe state is rebuilt from isRefreshing on each recomposition, and a pull calls the
    // same refresh used for the initial load.
    SwipeRefresh(
        state = rememberSwipeRefreshState(viewModel.isRefreshing),
        onRefresh = { viewModel.refresh() }
    ) {
        // Until the first load completes, the pager, header collapse handling and content list
        // below are never built.
        if (viewModel.hasBeenLoadedOnce) {
            OfferDetailInternal(viewModel)
        }
    }

}



@Composable
private fun OfferDetailInternal(
    viewModel: BaseOfferDetailViewModel
) {

    val density = LocalDensity.current

    // pageCount is a lambda over contentTabs.size, so the pager follows changes in the tab list;
    // it opens exactly on the view model's chosen landing page.
    val pagerState = rememberPagerState(
        initialPage = viewModel.initialLandingPage(),
        initialPageOffsetFraction = 0.0f,
        pageCount = { viewModel.contentTabs.size }
    )
    // This scope is tied to this composable and is passed to resetCollapsableValues, so anything
    // launched there is cancelled when the screen leaves composition. The effect below emits the
    // current page and then each page change, and each time it resets the "Tabs" collapsable; the
    // cast means the view model must implement ICollapsableHeader.
    val coroutineScope = rememberCoroutineScope()

    // Observe current page and update collapsable header values
    LaunchedEffect(pagerState) {
        // Collect from the pager state a snapshotFlow reading the currentPage and update the collapsable header values.
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                (viewModel as ICollapsableHeader).getCollapsable("Tabs").resetCollapsableValues(coroutineScope)
                (viewModel as ICollapsableHeader).onScrollDeltaChanged(1000f)
            }
    }

    // The box draws nothing; it only publishes the incoming layout constraints to the view model
    // each time it is measured.
    BoxWithConstraints {
        viewModel.maximumConstraints = constraints
    }

    Surface(
        color = MaterialTheme.colorScheme.background,
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val lazyListState = rememberLazyListState()
            val contentPaddingValues = PaddingValues(horizontal = 15.dp)
            // This 10dp horizontal padding is shared by the detail items and the tab content, so
            // their edges line up.
            val itemModifier = Modifier.padding(horizontal = 10.dp)

            LazyColumn(modifier = Modifier.fillMaxWidth(), lazyListState) {

                // The detail builders run in the LazyColumn's scope and add their own items.
                // PRODUCT and MEDIA share ProductDetail, and any other type adds no leading items
                // while the tab items below still appear.
                when (viewModel.content.contentType) {
                    OfferType.EVENT -> {
                        EventDetail(
                            modifier = itemModifier,
                            viewModel = viewModel,
                            content = viewModel.content,
                            pagerState = pagerState
                        )
                    }

                    OfferType.PRODUCT -> {
                        ProductDetail(
                            modifier = itemModifier,
                            viewModel = viewModel,
                            content = viewModel.content,
                            pagerState = pagerState
                        )
                    }

                    OfferType.MEDIA -> {
                        ProductDetail(
                            modifier = itemModifier,
                            viewModel = viewModel,
                            content = viewModel.content,
                            pagerState = pagerState
                        )
                    }

                    else -> {}
                }

                // The tab bar and tab content are always added as two items, which stay empty when
                // showTabs is false; the casts require the view model to implement
                // IOfferDetailTabProvider and ICollapsableHeader.
                item {
                    if (viewModel.showTabs)
                        OfferDetailTabView(
                            tabs = viewModel.contentTabs,
                            viewModel = viewModel as IOfferDetailTabProvider,
                            collapsableHeader = viewModel as ICollapsableHeader,
                            pagerState = pagerState
                        )
                }

                item {
                    if (viewModel.showTabs)
                        // Tab content receives the enclosing LazyColumn scope along with the
                        // shared pager state, so the tab bar and the content stay on the same
                        // page.
                        OfferDetailTabContent(
                            modifier = itemModifier,
                            viewModelMain = viewModel,
                            viewModel = viewModel as IOfferDetailTabProvider,
                            collapsableHeader = viewModel as ICollapsableHeader,
                            tabs = viewModel.contentTabs,
                            pagerState = pagerState,
                            lazyListScope = this@LazyColumn,
                        )
                }
            }
        }
    }

}

@Composable
fun OfferDetailHeader(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer
) {
    // Only EVENT offers get a header image; every other type renders nothing here.
    when (content.contentType) {
        OfferType.EVENT -> {
            EventHeaderImage(
                modifier = modifier,
                viewModel = viewModel,
                content = content
            )
        }
        else -> {}
    }
}

@Composable
fun OfferDetailInfo(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer
) {
    when (content.contentType) {
        else -> {}
    }
    // Every offer, whatever its contentType, gets the generic info block.
    OfferDetailGenericInfo(
        modifier = modifier,
        viewModel = viewModel,
        content = content
    )

}

@Composable
fun OfferDetailSpecifics(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer
    ) {
    // EVENT, PRODUCT and MEDIA all use EventDetails for their specifics, and other types render
    // nothing.
    when (content.contentType) {
        OfferType.EVENT, OfferType.PRODUCT, OfferType.MEDIA -> {
            EventDetails(
                modifier = modifier,
                viewModel = viewModel,
                content = content
            )
        }
        else -> {}
    }
}
