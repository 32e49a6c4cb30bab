/*
 * Shows wallet offers as a horizontal, swipe-to-refresh row built from paged purchase orders. The
 * composable stores its outer list state and collected paging items in the view model, then reads
 * the item count and items back from it. Each order is expanded so that only OFFER-type purchase
 * items become cards. Pulling down calls refresh, and the spinner follows isRefreshing.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseItemType

@Composable
fun WalletOffersList(modifier: Modifier = Modifier, viewModel: IWalletOffersListViewModel) {

    if (!viewModel.isLazyListStateInitialized()) {
        // the list state is remembered once and kept in the view model
        viewModel.lazyListState = rememberLazyListState()
    }
    // Items are collected only once the pager exists; remember is keyed on itemPager, so the same
    // flow is reused across recompositions and replaced only when the pager instance changes.
    if (viewModel.itemPagerInitialized) {
        viewModel.lazyPagingItems = remember(viewModel.itemPager) { viewModel.purchaseOrders }.collectAsLazyPagingItems()
    }

    val swipeRefreshState = rememberSwipeRefreshState(
        isRefreshing = viewModel.isRefreshing,
    )
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = { viewModel.refresh() },
        modifier = modifier,
    ) {


        LazyColumn(
            modifier = Modifier,
            state = viewModel.lazyListState,
        ) {

            item {
                // This row state is remembered locally, so unlike the outer column's state it is
                // not kept in the view model.
                val state = rememberLazyListState()
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = state,
                    contentPadding = PaddingValues(
                        5.dp,
                    ),
                ) {

                    if (viewModel.lazyPagingItemCount > 0) {
                        // Each index is one order, not one offer: an order with two offers draws
                        // two cards in one slot, and an order with none draws nothing.
                        items(viewModel.lazyPagingItemCount) { index ->
                            val curr = viewModel.lazyPagingItems[index]
                            // A null entry is a paging placeholder that has not loaded yet, so it
                            // is skipped.
                            if (curr != null) {


                                // only offer items of each order get a cell
                                for (offer in curr.purchaseItems) {
                                    if (offer.type == PurchaseItemType.OFFER) {
                                        OfferCell(
                                            Modifier,
                                            offer = offer,
                                            viewModel = viewModel,
                                            { viewModel.onRedeem(offer) },
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }


        }
    }
}

@Composable
fun OfferCell(
    modifier: Modifier = Modifier,
    offer: PurchaseItem,
    viewModel: IWalletOffersListViewModel,
    onClickRedeem: () -> Unit = {},
) {

    // The card gets the string "walletOffer_" plus the item id, so id 42 gives "walletOffer_42".
    WalletOfferCardCell(
        modifier,
        "walletOffer_${offer.purchaseItemId}",
        viewModel.navigationSettings,
        offer,
        { onClickRedeem() },
    )
}
