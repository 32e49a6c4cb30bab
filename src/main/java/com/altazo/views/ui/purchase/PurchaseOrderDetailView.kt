/*
 * Shows one purchase order as a pull-to-refresh list with a sticky header, one row per paged item,
 * a divider and a total row. PurchaseOrderDetailView gets the view model from Hilt, gives it the
 * navigation settings, routes back presses, and passes it to PurchaseOrderDetailUI. That
 * composable reads the order, paging items, list state and refresh flag through the view model
 * interface. It creates the list state and paging items during composition and stores them back on
 * the view model, so later recompositions reuse them.
 */
package com.altazo.views.ui.purchase

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun PurchaseOrderDetailView(
	navigationSettings: MasterNavigationSettings,
	appBarComposer: AppBarComposer
) {
	val viewModel: PurchaseOrderDetailViewModel = hiltViewModel()
	// Assigned on every recomposition, so the view model always holds the settings from the latest
	// call.
	viewModel.navigationSettings = navigationSettings
	BackHandler {
		// An open bottom sheet's back action runs first; onBack runs only when bottomSheetBack is
		// null.
		viewModel.navigationSettings.bottomSheetBack?.invoke()
			?: viewModel.navigationSettings.onBack()
	}

	HandleDialogs(viewModel = viewModel)
	AssignAppBar(viewModel = viewModel, appBarComposer = appBarComposer)

	Surface(
		color = MaterialTheme.colorScheme.background,
		contentColor = MaterialTheme.colorScheme.onBackground
	) {
		PurchaseOrderDetailUI(viewModel = viewModel)
	}
}

@Composable
private fun HandleDialogs(viewModel: IPurchaseOrderDetailViewModel) {

}

@Composable
private fun AssignAppBar(
	viewModel: IPurchaseOrderDetailViewModel,
	appBarComposer: AppBarComposer
) {
	appBarComposer.rightActions = {

	}
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PurchaseOrderDetailUI(
	modifier: Modifier = Modifier,
	viewModel: IPurchaseOrderDetailViewModel
) {
	// The indicator follows isRefreshing, and a pull only asks the view model to refresh.
	SwipeRefresh(
		state = rememberSwipeRefreshState(isRefreshing = viewModel.isRefreshing),
		onRefresh = { viewModel.refresh() },
		modifier = modifier,
	) {
		// The state is created only while the view model holds none, so the scroll position stays
		// with the view model rather than being replaced.
		if (!viewModel.isLazyListStateInitialized()) {
			viewModel.lazyListState = rememberLazyListState()
		}
		// Until the pager exists, lazyPagingItems is not assigned here.
		if (viewModel.itemPagerInitialized) {
			// Keying remember on itemPager re-reads purchaseItems only when the pager changes, so
			// the same flow is collected across recompositions.
			viewModel.lazyPagingItems = remember(viewModel.itemPager) { viewModel.purchaseItems }.collectAsLazyPagingItems()
		}

		// Read here, not only inside the list's content: the list's content is kept while its captures stay the same,
		// and a count read before the items existed read no state, so the rows would never be added.
		val itemCount = viewModel.lazyPagingItemCount
		LazyColumn(state = viewModel.lazyListState,
				   modifier = Modifier.fillMaxSize()) {
			// An invalid order leaves the list empty, with no header, rows or total.
			if (!viewModel.purchaseOrder.isValid) return@LazyColumn

			// header
			stickyHeader("header") {
				// The key "header" keeps this item's identity stable, which animateItemPlacement
				// needs to animate moves.
				PurchaseOrderHeader(
					Modifier
						.fillMaxWidth()
						.animateItemPlacement(), viewModel.purchaseOrder
				)
			}

			// items
			items(itemCount) { index ->
				val item = viewModel.lazyPagingItems[index]
				// Reading an index also tells Paging which part of the list is needed. A null is a
				// slot whose item is not loaded yet, and it draws nothing.
				if (item != null) {
					PurchaseItemRow(
						purchaseItem = item, onClick = {

						}, modifier = Modifier
							.fillMaxWidth()
							.animateItemPlacement()
					)
				}
			}

			// divider
			stickyHeader(key = "divider") {
				// The divider and the total are declared as sticky headers too. Each one stays
				// pinned at the top once reached, until a later header pushes it off.
				HorizontalDivider(modifier = Modifier.height(10.dp))
			}

			// total
			stickyHeader("total") {
				TotalRow(
					purchaseOrder = viewModel.purchaseOrder, modifier = Modifier
						.fillMaxWidth()
						.animateItemPlacement()
				)
			}
		}
	}
}

/**
 * Only the title takes a Context; the creation time is formatted without one.
 */
@Composable
fun PurchaseOrderHeader(
	modifier: Modifier = Modifier,
	purchaseOrder: PurchaseOrder,
) {
	val context = LocalContext.current

	Surface(
		modifier = modifier.fillMaxWidth()
	) {
		// The padding sits inside the Surface, so its background still spans the full width.
		val contentModifier = Modifier
			.padding(
				horizontal = 20.dp,
				vertical = 10.dp
			)

		Column(modifier = contentModifier) {
			Text(
				text = purchaseOrder.title(context),
				modifier = Modifier,
				style = MaterialTheme.typography.titleMedium
			)

			Text(
				text = purchaseOrder.timeCreated(),
				modifier = Modifier
					.padding(top = 6.dp),
				style = MaterialTheme.typography.titleSmall
			)
		}
	}
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PurchaseItemRow(
	modifier: Modifier = Modifier,
	purchaseItem: PurchaseItem,
	onClick: () -> Unit = {},
) {
	val context = LocalContext.current

	Surface(
		onClick = onClick,
		modifier = modifier.fillMaxWidth()
	) {
		val contentModifier = Modifier
			.fillMaxWidth()
			.padding(
				horizontal = 20.dp,
				vertical = 5.dp
			)

		Row(modifier = contentModifier,
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top) {
			// weight(1f) measures the amount first and gives the title only the width that
			// remains. The amount stays at the right edge, and a long title wraps instead of
			// pushing it.
			Text(
				text = purchaseItem.titleWithQuantity,
				modifier = Modifier
					.weight(1f),
				style = MaterialTheme.typography.bodyMedium
			)

			Text(
				text = purchaseItem.formattedAmount(context),
				modifier = Modifier,
				style = MaterialTheme.typography.titleSmall
			)
		}
	}
}

/**
 * Uses the same layout as PurchaseItemRow, but in titleMedium type, with a resource label plus a
 * colon and the order's formatted amount.
 */
@Composable
fun TotalRow(
	modifier: Modifier = Modifier,
	purchaseOrder: PurchaseOrder,
) {
	val context = LocalContext.current

	Surface(
		modifier = modifier.fillMaxWidth()
	) {
		val contentModifier = Modifier
			.fillMaxWidth()
			.padding(
				horizontal = 20.dp,
				vertical = 5.dp
			)

		Row(modifier = contentModifier,
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top) {
			Text(
				text = stringResource(R.string.total) + ":",
				modifier = Modifier
					.weight(1f),
				style = MaterialTheme.typography.titleMedium
			)

			Text(
				text = purchaseOrder.formattedAmount(context),
				modifier = Modifier,
				style = MaterialTheme.typography.titleMedium
			)
		}
	}
}
