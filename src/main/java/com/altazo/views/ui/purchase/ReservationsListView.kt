/*
 * Shows reservations drawn from paged purchase orders as a horizontal row inside a pull-to-refresh
 * vertical list, and keeps the list and paging state on the view model. ReservationsList first
 * stores a list state on the view model if it has none. Once the pager is ready, it collects
 * purchaseOrders into lazyPagingItems. Each paged order is filtered to its EXTERNAL_RESERVATION
 * items, and each of those is drawn by ReservationCell. ReservationCell passes an id string, the
 * view model's navigation settings and the click callback on to ReservationCardCell.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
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
import com.altazo.app_common.datamodel.purchase.PurchaseOrder

@Composable
fun ReservationsList(
    modifier: Modifier = Modifier,
    viewModel: IReservationsListViewModel
) {
    // The list state lives on the view model, not in local state, so a later composition reuses
    // the same scroll state instead of creating a new one.
    if (!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }
    // Until the pager is initialized, lazyPagingItems is not assigned here; after that it collects
    // one flow per pager.
    if (viewModel.itemPagerInitialized) {
        viewModel.lazyPagingItems = remember(viewModel.itemPager) { viewModel.purchaseOrders }.collectAsLazyPagingItems()
    }

    SwipeRefresh(
        state = rememberSwipeRefreshState(viewModel.isRefreshing),
        onRefresh = { viewModel.refresh() },
        modifier = modifier
    ) {
        LazyColumn(
            state = viewModel.lazyListState,
            modifier = Modifier
        ) {
            // The whole reservation strip is one item of the vertical list, so vertical scrolling
            // moves the row as a unit while reservations scroll sideways inside it.
            item {
                val lazyRowState = rememberLazyListState()
                LazyRow(
                    state = lazyRowState,
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(5.dp)
                ) {
                    // With a count of zero nothing is emitted, which leaves an empty row.
                    if (viewModel.lazyPagingItemCount > 0) {
                        items(viewModel.lazyPagingItemCount) {
                            // A null order, or an order whose purchaseItems is null, gives null
                            // reservationItems, and that slot draws nothing.
                            val order: PurchaseOrder? = viewModel.lazyPagingItems[it]
                            // Only EXTERNAL_RESERVATION items are kept, so an order holding three
                            // such items draws three cells within a single row slot.
                            val reservationItems = order?.purchaseItems?.filter { it.type == PurchaseItemType.EXTERNAL_RESERVATION }
                            if (reservationItems != null) {
                                for (reservation in reservationItems) {
                                    ReservationCell(
                                        modifier = Modifier,
                                        reservation = reservation,
                                        viewModel = viewModel,
                                        onClickAttend = {
                                            viewModel.onAttend(reservation)
                                        }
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

@Composable
fun ReservationCell(
    modifier: Modifier = Modifier,
    reservation: PurchaseItem,
    viewModel: IReservationsListViewModel,
    onClickAttend: () -> Unit = {}
) {
    // The id string is "reservation_" plus purchaseItemId, so an id of 42 gives "reservation_42".
    ReservationCardCell(
        modifier,
        "reservation_${reservation.purchaseItemId}",
        viewModel.navigationSettings,
        reservation,
        { onClickAttend() },
    )
}
