/*
 * Renders a pull-to-refresh list of purchase orders from a paging source held in a view model,
 * together with the row used for each order. PurchasesList stores a remembered scroll state and,
 * once the pager is ready, the collected paging items on the view model. The view model therefore
 * owns that list state across recompositions. A swipe calls the view model's refresh, and each row
 * click passes its order back to the view model. PurchaseRow shows the title and timestamp stacked
 * on the left and the amount at the top right.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Method to lay purchases in stable format.
 *
 * @param modifier Modifier for the SwipeRefresh container so padding can be set.
 * @param viewModel view model for items.
 */
@Composable
fun PurchasesList(
    modifier: Modifier = Modifier,
    viewModel: IPurchasesListViewModel
) {
    // A scroll state is remembered only when the view model has none, so later compositions reuse
    // the stored one and the scroll position carries over.
    if (viewModel.isLazyListStateInitialized().not()) {
        viewModel.lazyListState = rememberLazyListState()
    }
    // While the pager flag is set, the paging items are collected again on every recomposition and
    // replace the view model's reference; until then the existing reference is left untouched.
    if (viewModel.itemPagerInitialized) {
        viewModel.lazyPagingItems = viewModel.purchases.collectAsLazyPagingItems()
    }

    SwipeRefresh(
        state = rememberSwipeRefreshState(viewModel.isRefreshing),
        onRefresh = { viewModel.refresh() },
        modifier = modifier,
        content = {
            LazyColumn(
                state = viewModel.lazyListState
            ) {
                // At a count of zero no rows are emitted, so the list is empty but the
                // swipe-to-refresh gesture still works.
                if (viewModel.lazyPagingItemCount > 0) {
                    items(viewModel.lazyPagingItemCount) {
                        // Reading an index from the paging items can return null for an item that
                        // is not loaded yet; such a slot renders nothing.
                        val item: PurchaseOrder? = viewModel.lazyPagingItems[it]
                        item?.let {
                            PurchaseRow(
                                purchase = item,
                                onClick = { viewModel.onClickPurchaseOrder(item) }
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Method to lay items in stable format.
 *
 * @param modifier Modifier for the Surface to decorate or responds to user events.
 * @param purchase purchase used to display data.
 * @param onClick lambda implemented to respond to clicks.
 */
@Composable
fun PurchaseRow(
    modifier: Modifier = Modifier,
    purchase: PurchaseOrder,
    onClick: () -> Unit = {}
) {
    val context = LocalContext.current
    // Row colours come from the app's theme template, not from MaterialTheme, so rows follow the
    // active template.
    val genericBackgroundColor = LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor
    val genericContentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor
    Surface(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth(),
        color = genericBackgroundColor,
        contentColor = genericContentColor
    ) {
        // The caller's modifier is applied here as well as on the Surface.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1F) gives this column all the width the amount text leaves, so a long title
            // wraps instead of pushing the amount aside.
            Column(
                modifier = Modifier.weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = purchase.title(context),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 2.dp, vertical = 2.dp),
                    style = MaterialTheme.typography.titleSmall
                )
                ShowTimestamp(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 2.dp, vertical = 2.dp),
                    timestampString = purchase.timeCreated()
                )
            }
            // The amount is measured at its own width and pinned to the top edge, level with the
            // title.
            Text(
                text = purchase.formattedAmount(context),
                modifier = Modifier
                    .align(Alignment.Top),
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}
