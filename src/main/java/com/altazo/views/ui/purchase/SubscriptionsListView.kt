/*
 * Renders a pull-to-refresh, paged list of subscription purchases driven by a view model.
 * SubscriptionsList stores its list state and paging items in the view model, then walks each
 * loaded purchase order and emits a SubscriptionRow for every item typed SUBSCRIPTION. Pulling
 * down calls the view model's refresh, and tapping a row hands that item to onClickItem. Each row
 * shows the title and creation time on the left and the formatted amount on the right.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseItemType

@Composable
fun SubscriptionsList(
    modifier: Modifier = Modifier,
    viewModel: ISubscriptionsListViewModel
) {
    // The list state lives in the view model, so one is created only while the view model has
    // none; later compositions reuse that stored state.
    if (!viewModel.isLazyListStateInitialized()) viewModel.lazyListState = rememberLazyListState()
    // Keying remember on itemPager means purchaseOrders is re-read only when the pager changes; if
    // the pager is not initialized, lazyPagingItems keeps whatever it held.
    if (viewModel.itemPagerInitialized) viewModel.lazyPagingItems = (
        remember(viewModel.itemPager) { viewModel.purchaseOrders }.collectAsLazyPagingItems()
    )
    // The indicator follows isRefreshing, so it shows for as long as the view model reports a
    // refresh.
    val swipeRefreshState = rememberSwipeRefreshState(viewModel.isRefreshing)
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = { viewModel.refresh() },
        modifier = modifier
    ) {
        LazyColumn(
            state = viewModel.lazyListState
        ) {
            if (viewModel.lazyPagingItemCount > 0) {
                // Each loaded purchase order takes one slot, and a slot can hold several rows or
                // none. For example, an order with two subscriptions and one other item yields two
                // rows in one slot.
                items(viewModel.lazyPagingItemCount) { index ->
                    val purchaseOrder = viewModel.lazyPagingItems[index]
                    // The lookup can return null for an order that is not loaded yet, and such a
                    // slot draws nothing.
                    purchaseOrder?.let {
                        for (item in it.purchaseItems) {
                            if (item.type == PurchaseItemType.SUBSCRIPTION) {
                                SubscriptionRow(purchaseItem = item) {
                                    viewModel.onClickItem(item)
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
fun SubscriptionRow(
    modifier: Modifier = Modifier,
    purchaseItem: PurchaseItem,
    onClick: () -> Unit = {},
) {
    // The context is read here because formattedAmount needs it to build the amount text.
    val context = LocalContext.current
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Weight 1 gives the text column all the leftover width, so the amount stays at the
            // row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val title = purchaseItem.title
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 2.dp, vertical = 2.dp),
                    style = MaterialTheme.typography.titleSmall,
                    text = title
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 2.dp, vertical = 2.dp),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    text = purchaseItem.timeCreated()
                )
            }
            // The amount is aligned to the top so it sits level with the title.
            Text(
                modifier = Modifier.align(Alignment.Top),
                style = MaterialTheme.typography.titleSmall,
                text = purchaseItem.formattedAmount(context)
            )
        }
    }
}
