/*
 * Renders a screen that shows paged payment methods, an add-card action, the ticket balance and a
 * buy-tickets action, all inside one pull-to-refresh lazy column. PaymentMethods gets the view
 * model, stores the navigation settings on it, routes system back, sets up the app bar and then
 * hands the model to PaymentMethodsUI. The UI reads its list state, paging items, loading flags
 * and balance from the model, and sends every tap out through the model's navigationSettings
 * callbacks. SectionTitle, SectionItem and SectionAction are the themed row pieces used to build
 * each section.
 */
package com.altazo.views.ui.purchase

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircleOutline
import androidx.compose.material3.Divider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_common.datamodel.purchase.PaymentMethod
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultPaymentMethodManagementParameters
import java.util.Locale

@Composable
fun PaymentMethods(navigationSettings: MasterNavigationSettings, appBarComposer: AppBarComposer) {
    val model: PaymentMethodsViewModel = hiltViewModel()
    // This is assigned on every recomposition and before AssignAppBar and the UI run, because both
    // read navigation callbacks from the model.
    model.navigationSettings = navigationSettings
    // System back goes to the same onBack callback as the app bar's back icon, so both exits act
    // the same way.
    BackHandler {
        model.navigationSettings.onBack.invoke()
    }
    AssignAppBar(model, appBarComposer)
    Surface(color = LocalThemeTemplate.current.genericsTemplate().genericSurfaceColor,contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor) {
        PaymentMethodsUI(model = model)
    }
}

@Composable
private fun AssignAppBar(model: BasePaymentMethodsViewModel, appBarComposer: AppBarComposer?) {
    // When no composer is passed, the screen leaves the app bar untouched.
    if (appBarComposer != null) {
        appBarComposer.leftActions = {
            backNavigationIcon(model.navigationSettings.onBack)
        }
    }
    if (appBarComposer != null) {
        appBarComposer.title = {
            Text(AnnotatedString(stringResource(R.string.payment_methods)))
        }
    }
    if (appBarComposer != null) {
        // Setting the right actions to emptyAction replaces any actions the composer already held.
        appBarComposer.rightActions = AppBarComposer.emptyAction
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PaymentMethodsUI(model: BasePaymentMethodsViewModel) {
    // The scroll state is kept on the model and is only obtained when the model has none yet.
    if (!model.isLazyListStateInitialized()) {
        model.lazyListState = rememberLazyListState()
    }
    // Initiate Paging object
    if (model.itemPagerInitialized) {
        model.lazyPagingItems = model.paymentMethods.collectAsLazyPagingItems()
    }
    // A pull gesture calls model.refresh(), and the spinner follows model.isRefreshing.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing = model.isRefreshing),
        onRefresh = { model.refresh() }
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = model.lazyListState
        ) {
            // Every fixed section is a sticky header with its own stable key, so the headers and
            // actions stay distinct entries in the list.
            stickyHeader(key = "manage_cards_header") {
                SectionTitle(title = stringResource(R.string.payment_methods))
            }
            if (model.itemPagerInitialized) {
                if (model.lazyPagingItems.itemCount > 0) {
                    // Each index emits one card row followed by one divider. Reading
                    // lazyPagingItems[listIndex] also tells the Paging library which position was
                    // accessed, which can trigger further loads.
                    items(count = model.lazyPagingItems.itemCount) { listIndex ->
                        model.lazyPagingItems[listIndex].let { paymentMethod: PaymentMethod? ->
                            SectionItem(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .animateItemPlacement(),
                                value = stringResource(R.string.card_ending_in_number_format, paymentMethod?.creditCardNumber?.toString().orEmpty())
                            ) {
                                // A null item, such as a placeholder, passes -1L as the id.
                                model.navigationSettings.toPaymentMethodManagement.invoke(DefaultPaymentMethodManagementParameters(paymentMethod?.id?:-1L))
                            }
                        }
                        Divider(modifier = Modifier
                            .animateItemPlacement()
                            .padding(start = 20.dp), thickness = 0.5.dp, color = LocalThemeTemplate.current.genericsTemplate().genericDividerColor)
                    }
                } else {
                    // With zero items, the list shows the loading text while any of the refresh,
                    // append or prepend loads is active, and the empty message otherwise.
                    if (model.isLoadingRefresh || model.isLoadingAppend || model.isLoadingPrepend) {
                        item {
                            Text(
                                text = "Loading...",
                                modifier = Modifier.padding(16.dp),
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                    } else {
                        item {
                            Text(
                                text = "No Payment Methods Found!",
                                modifier = Modifier.padding(16.dp),
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                    }
                }
                // This runs each time the list content is built, after the payment rows, and only
                // when the pager is initialized.
                model.defaultLoadStateListener()
            }
            stickyHeader(key = "add_card_cta") {
                SectionAction(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateItemPlacement(),
                    text = stringResource(R.string.add_card)
                ) {
                    // This opens payment method management with default parameters and no card id,
                    // unlike the row taps.
                    model.navigationSettings.toPaymentMethodManagement.invoke(DefaultPaymentMethodManagementParameters())
                }
            }
            stickyHeader(key = "ticket_balance_header") {
                SectionTitle(title = stringResource(R.string.ticket_balance))
            }
            stickyHeader(key = "ticket_balance") {
                // No onClick is given, so the default no-op makes the balance row inert.
                SectionItem(
                    modifier = Modifier.animateItemPlacement(),
                    value = model.ticketBalance.toString()
                )
            }
            stickyHeader(key = "buy_tickets_cta") {
                SectionAction(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateItemPlacement(),
                    text = stringResource(R.string.add_tickets)
                ) {
                    // This navigates to the ticket list and passes no parameters.
                    model.navigationSettings.toTicketList.invoke()
                }
            }
        }
    }
}

@Composable
internal fun SectionTitle(modifier: Modifier = Modifier, title: String) {
    Surface(modifier = modifier, color = LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor, contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor) {
        Text(text = title.uppercase(Locale.ROOT), modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp), style = MaterialTheme.typography.titleSmall)
    }
}

@Composable
internal fun SectionItem(modifier: Modifier = Modifier, value: String, onClick: () -> Unit = {}) {
    // The clickable Surface overload makes the entire row the tap target, and callers that omit
    // onClick get a row that does nothing.
    Surface(onClick = onClick, modifier = modifier, color = LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor, contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor) {
        Text(text = value, modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp), style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
private fun SectionAction(modifier: Modifier = Modifier, text: String, onClick: () -> Unit = {}) {
    // The clip is applied after the caller's modifier, so the large theme shape bounds both the
    // surface and its press feedback.
    Surface(onClick = onClick, modifier = modifier.clip(MaterialTheme.shapes.large), color = LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor, contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor) {
        Row(modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // Tinting with LocalContentColor makes the icon take the content color that the
            // surrounding Surface supplies.
            Image(imageVector = Icons.Default.AddCircleOutline, contentDescription = "", modifier = Modifier.padding(5.dp), colorFilter = ColorFilter.tint(color = LocalContentColor.current))
            Text(
                text = text,
                modifier = Modifier,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
