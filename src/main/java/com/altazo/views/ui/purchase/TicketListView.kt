/*
 * A Compose screen that shows a paged list of ticket offers, each with a button that adds that
 * offer to the shopping cart. TicketListView gets the Hilt view model, hands it the navigation
 * settings, sends system back to the same onBack as the app-bar icon, fills the app bar, and then
 * draws TicketListUI inside a themed surface. TicketListUI keeps its scroll state and paging items
 * on the view model, wraps the list in swipe-to-refresh and draws each offer through TicketRow.
 */
package com.altazo.views.ui.purchase

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The settings are written into the view model on every recomposition, before BackHandler and the
 * app bar read them, so both use the latest callbacks.
 */
@Composable
fun TicketListView(navigationSettings: MasterNavigationSettings, appBarComposer: AppBarComposer) {
    // 1- Model
    val viewModel = hiltViewModel<TicketListViewModel>().also { it.navigationSettings = navigationSettings }

    // 2- Override OnBack
    BackHandler {
        // System back runs the same onBack callback as the app-bar back icon.
        viewModel.navigationSettings.onBack()
    }

    // 3- Assign AppBar
    AssignAppBar(viewModel, appBarComposer)
    // 4- User Interface
    Surface(
        color = LocalThemeTemplate.current.genericsTemplate().genericSurfaceColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor
    ) {
        TicketListUI(viewModel)
    }
}

@Composable
private fun AssignAppBar(viewModel: BaseTicketListViewModel, appBarComposer: AppBarComposer) {
    // This writes the composer's left, title and right slots; the right slot gets the composer's
    // empty action.
    with(appBarComposer) {
        leftActions = {
            backNavigationIcon(viewModel.navigationSettings.onBack)
        }
        title = { "All Tickets".RSVPTitle() }
        rightActions = AppBarComposer.emptyAction
    }
}

@Composable
private fun TicketListUI(viewModel: BaseTicketListViewModel) {
    // The scroll state is only created when the view model has none, so later compositions keep
    // using the instance the view model already holds.
    if (!viewModel.isLazyListStateInitialized())
        viewModel.lazyListState = rememberLazyListState()

    // The paging flow is only collected while this view model flag is true; otherwise the items
    // from an earlier assignment stay in place.
    if (viewModel.itemPagerInitialized)
        viewModel.lazyPagingItems = viewModel.getTickets().collectAsLazyPagingItems()

    // The refresh indicator follows viewModel.isRefreshing, and a pull gesture calls
    // viewModel.refresh.
    SwipeRefresh(
        state = rememberSwipeRefreshState(viewModel.isRefreshing),
        onRefresh = { viewModel.refresh() }
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = viewModel.lazyListState
        ) {

            // With zero items, a spinner is shown only while isLoadingRefresh is true; otherwise
            // the list is empty.
            if (viewModel.lazyPagingItemCount > 0)
                items(viewModel.lazyPagingItemCount) { position ->
                    val item = viewModel.lazyPagingItems[position]
                    // Paging can return null at a position, and such a position draws nothing.
                    item?.let { itemRef ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .animateItemPlacement(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The item content is cast straight to Offer, so any other content
                            // type throws ClassCastException here.
                            val offer = itemRef.content as Offer

                            TicketRow(
                                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                                title = offer.title,
                                discountPrice = offer.discountPrice,
                                price = offer.price,
                                onSelected = {
                                    viewModel.addToShoppingCart(offer)
                                }
                            )

                            // No divider after the last ticket
                            if (position < viewModel.lazyPagingItems.itemCount - 1)
                                // For example, with itemCount 3, positions 0 and 1 get a divider
                                // and position 2 does not.
                                Divider(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 10.dp),
                                    thickness = 1.dp,
                                    color = LocalThemeTemplate.current.genericsTemplate().genericDividerColor
                                )
                        }
                    }
                }
            else
                if (viewModel.isLoadingRefresh)
                    item { ProgressKitCircular(modifier = Modifier.fillMaxWidth()) { CircularSize.MEDIUM } }

            // This runs inside the list builder on every rebuild, after the items are declared.
            viewModel.defaultLoadStateListener()
        }
    }
}

/**
 * A stateless row that puts the title on the left and an add button on the right, and calls
 * onSelected when the button is tapped.
 */
@Composable
internal fun TicketRow(
    modifier: Modifier = Modifier,
    title: String,
    discountPrice: Double?,
    price: Double?,
    onSelected: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the title all the width the button leaves over, so long titles wrap and
        // the button stays at the end.
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            style = MaterialTheme.typography.titleMedium
        )

        // Both the fill and the border use the theme's primary color, and the icon has a null
        // content description.
        OutlinedButton(
            onClick = onSelected,
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = LocalContentColor.current
            ),
            border = BorderStroke(
                width = 1.dp,
                color = MaterialTheme.colorScheme.primary
            ),
            content = {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = null
                )
            }
        )
    }
}
