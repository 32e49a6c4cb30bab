/*
 * Shows the detail screen for one purchase item. The entry composable gets a Hilt view model,
 * gives it the navigation settings, installs back handling, a first-load progress toggle and
 * type-specific app bar setup, then draws the body. The body puts a pull-to-refresh container
 * around a detail composable chosen by the item's type. One back lambda is shared by the system
 * back handler and the app bar. Each piece reads its state from the view model: the refreshing
 * flag, the first-load flag, the item and the redemption-code flag.
 */
package com.altazo.views.ui.purchase

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_common.datamodel.purchase.PurchaseItemType
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun PurchaseItemDetailView(navigationSettings: MasterNavigationSettings, appBarComposer: AppBarComposer) {

    val viewModel: PurchaseItemDetailViewModel = hiltViewModel()
    // Reassigned on every recomposition, so the view model holds the settings from the latest
    // composition.
    viewModel.navigationSettings = navigationSettings

    // Closes the redemption code first; otherwise leaves via the bottom sheet or the regular back action
    val onBack: () -> Unit = remember {
        {
            if (viewModel.showRedemptionCode) {
                viewModel.showRedemptionCode = false
            } else {
                // The remembered lambda reads navigationSettings through the view model when it is
                // called, so it picks up settings assigned after it was created. When
                // bottomSheetBack is non-null, its invoke returns Unit, so the elvis skips onBack;
                // onBack runs only when bottomSheetBack is null.
                viewModel.navigationSettings.bottomSheetBack?.invoke()
                    ?: viewModel.navigationSettings.onBack()
            }
        }
    }

    // Passing the same lambda to the app bar below means system back and the toolbar back button
    // behave identically.
    BackHandler(onBack = onBack)

    HandleDialogs(viewModel)

    AssignAppBar(viewModel, appBarComposer, onBack)

    Surface(
        color = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground
    ) {
        PurchaseItemDetailUI(viewModel = viewModel)
    }
}

@Composable
private fun HandleDialogs(model: IPurchaseItemDetailViewModel) {

    val context = LocalContext.current

    // The blocking progress indicator appears only while the first load is running. For example,
    // with hasBeenLoadedOnce false and isRefreshing true it is shown; once hasBeenLoadedOnce is
    // true, later refreshes hide it and leave only the swipe indicator.
    if (!model.hasBeenLoadedOnce && model.isRefreshing) {
        Utility.showIndeterminateProgress(context)
    } else {
        Utility.hideIndeterminateProgress(context)
    }
}

@Composable
private fun AssignAppBar(
    model: IPurchaseItemDetailViewModel,
    appBarComposer: AppBarComposer,
    onBack: () -> Unit
) {
    // Any other composer type is left as it is.
    if (appBarComposer !is MainAppBarComposer) return

    // Offer and both reservation kinds get a back-plus-profile left action, while subscription and
    // unknown get back only. Each type also sets its own title.
    when (model.purchaseItem.type) {
        PurchaseItemType.OFFER -> {
            appBarComposer.leftActions = (
                appBarComposer.leftActionAsBackAndProfile(
                    onClickBack = onBack
                )
            )
            appBarComposer.title = {
                Text(text = "Order Detail")
            }
        }
        PurchaseItemType.RESERVATION -> {
            appBarComposer.leftActions = (
                appBarComposer.leftActionAsBackAndProfile(
                    onClickBack = onBack
                )
            )
            appBarComposer.title = {
                Text(text = "Reservation Detail")
            }
        }
        PurchaseItemType.EXTERNAL_RESERVATION -> {
            appBarComposer.leftActions = (
                appBarComposer.leftActionAsBackAndProfile(
                    onClickBack = onBack
                )
            )
            appBarComposer.title = {
                Text(text = "External Reservation Detail")
            }
        }
        PurchaseItemType.SUBSCRIPTION -> {
            appBarComposer.leftActions = (
                appBarComposer.leftActionAsBackOnly(
                    onClickBack = onBack
                )
            )
            appBarComposer.title = {
                Text(text = "Subscription Detail")
            }
        }
        // Matches the body below, which draws nothing for UNKNOWN, so the bar's title is the only
        // content shown.
        PurchaseItemType.UNKNOWN -> {
            appBarComposer.leftActions = (
                appBarComposer.leftActionAsBackOnly(
                    onClickBack = onBack
                )
            )
            appBarComposer.title = {
                Text(text = "Not Found")
            }
        }
    }
}

@Composable
fun PurchaseItemDetailUI(
    modifier: Modifier = Modifier,
    viewModel: IPurchaseItemDetailViewModel
) {

    // Wraps the content whether or not the item is valid, so the user can still pull to reload
    // when nothing is drawn.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing = viewModel.isRefreshing),
        onRefresh = { viewModel.refresh() },
        modifier = modifier.fillMaxSize()
    ) {

        val purchaseItem = viewModel.purchaseItem

        // An invalid item leaves the refresh container empty.
        if (purchaseItem.isValid) {
            when (purchaseItem.type) {
                PurchaseItemType.SUBSCRIPTION -> SubscriptionDetailUI(
                    modifier = Modifier.fillMaxSize(),
                    viewModel = viewModel
                )
                PurchaseItemType.RESERVATION -> ReservationDetailUI(
                    modifier = Modifier.fillMaxSize(),
                    viewModel = viewModel
                )
                PurchaseItemType.EXTERNAL_RESERVATION -> ExternalReservationDetailUI(
                    modifier = Modifier.fillMaxSize(),
                    viewModel = viewModel
                )
                PurchaseItemType.OFFER -> WalletOfferDetailUI(
                    modifier = Modifier.fillMaxSize(),
                    viewModel = viewModel
                )
                // Nothing is drawn here; the app bar title shows "Not Found" for this type.
                PurchaseItemType.UNKNOWN -> {}
            }
        }
    }
}
