/*
 * Builds the wallet screen in Jetpack Compose. WalletView gets a Hilt view model, passes it the
 * navigation settings, routes system back, fills the shared app bar, and draws a ticket balance
 * header above a tab row and a horizontal pager. The tab row and the pager share one PagerState. A
 * snapshotFlow on the current page reports each page change to the model. Each pager page picks
 * its content by the WalletTabType at that index, and each content gets its own Hilt view model
 * that is handed the wallet model's navigation settings.
 */
package com.altazo.views.ui.purchase

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.utility.navigation.MasterNavigationSettings

import kotlinx.coroutines.launch

@Composable
fun WalletView(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer
){
    // hiltViewModel returns the same instance for the current ViewModelStoreOwner across
    // recompositions, so the assignment below refreshes the settings on that one model each time
    // WalletView recomposes.
    val model: WalletViewModel = hiltViewModel()
    model.navigationSettings = navigationSettings
    // A non-null bottomSheetBack takes precedence, and onBack is called only when it is null. Both
    // are read at press time, so the latest settings apply.
    BackHandler {
        val back = model.navigationSettings.bottomSheetBack
        if (back != null) {
            back()
        } else {
            model.navigationSettings.onBack()
        }
    }
    // Because onResume is called directly in the composable body, it runs on every recomposition
    // of WalletView, not once per lifecycle resume.
    model.onResume()
    HandleDialogs(model = model)

    // Writes composable lambdas into the shared appBarComposer. They render wherever that app bar
    // composes them, and the model captured here is the one they call.
    AssignAppBar(model, appBarComposer)

    Surface(
        color = localThemeTemplate.current.genericsTemplate().genericSurfaceColor,
        contentColor = localThemeTemplate.current.genericsTemplate().genericContentColor
    ) {
        WalletUI(
            model = model
        )
    }
}

@Composable
private fun HandleDialogs(model: BaseWalletViewModel){
    val context = LocalContext.current
}

@Composable
fun AssignAppBar(viewModel: BaseWalletViewModel, appBarComposer: AppBarComposer){

    // The title spans the full width and is centred, so it stays centred whatever the right
    // actions take up.
    appBarComposer.title = {
        Text(
            text = stringResource(R.string.wallet_title_label),
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
    // The right action is a text button whose click goes straight to the model's plusTicketsClick.
    appBarComposer.rightActions = {
        TopAppBarTextButton3(
            text = stringResource(R.string.plus_tickets),
            textColor = MaterialTheme.colorScheme.onPrimary,
            onClickAction = { viewModel.plusTicketsClick() }
        )
    }
}

@Composable
private fun WalletUI(
    model: BaseWalletViewModel
){
    // pageCount is a lambda, so a change in contentTabs size is read when the pager asks for it.
    // The initial page from the model must lie between 0 and contentTabs.size - 1.
    val tabsPagerState = rememberPagerState(
        initialPage = model.initialLandingPage(),
        pageCount = {
            model.contentTabs.size
        })
    val landingPageCoroutineScope = rememberCoroutineScope()
    // The effect is keyed on the pager state, so the collector restarts only if a new PagerState
    // is created. snapshotFlow emits only when currentPage actually changes.
    LaunchedEffect(tabsPagerState){
        snapshotFlow {
            tabsPagerState.currentPage
        }.collect { newPage ->

            if(newPage != model.currentTabIndex.value){
                // The new index is stored before selectedTabChanged is called.
                model.updateCurrentTab(newPage)

                model.selectedTabChanged()

                landingPageCoroutineScope.launch {
                }
            }
        }
    }
    // The layout stacks the header, then the tab row, then the pager. Only the last child is
    // weighted, so it gets the height left over by the first two.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TicketBalanceHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            viewModel = model
        )

        WalletTabView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            tabs = model.contentTabs,
            viewModel = model,
            collapsableHeader = model,
            pagerState = tabsPagerState
        )

        // weight(1f) is passed as a modifier and forwarded to the pager. The BoxWithConstraints
        // inside WalletTabContent does not receive it.
        WalletTabContent(
            modifier = Modifier
                .weight(1f),
            viewModel = model,
            collapsableHeader = model,
            tabs = model.contentTabs,
            pagerState = tabsPagerState
        )
    }
}

@Composable
fun TicketBalanceHeader(
    modifier: Modifier = Modifier,
    viewModel: BaseWalletViewModel
){
    Surface (
        modifier = modifier,
        color = localThemeTemplate.current.genericsTemplate().genericBackgroundColor,
        contentColor = localThemeTemplate.current.genericsTemplate().genericContentColor
    ){
        // The row is sized to its maximum intrinsic width and height, and the single weighted Text
        // fills it.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .width(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Joins the localized label, a colon and the string form of ticketBalance. With a
            // balance of 12 this reads "<label>: 12".
            Text(
                text = stringResource(R.string.ticket_balance) + ": " + viewModel.ticketBalance,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WalletTabView(
    modifier: Modifier = Modifier,
    tabs: List<WalletTabType>,
    viewModel: BaseWalletViewModel,
    collapsableHeader: ICollapsableHeader,
    pagerState: PagerState
){
    val coroutineScope = rememberCoroutineScope()
    // With exactly one tab, or more than three, the row scrolls. For example, 1 or 4 tabs scroll,
    // while 2 or 3 tabs stay fixed.
    val scrollable = tabs.size == 1 || tabs.size > 3
    AppTabRow(
        modifier = modifier,
        pagerState = pagerState,
        scrollable = scrollable,
        containerColor = localThemeTemplate.current.genericsTemplate().genericTabRowBgColor,
        contentColor = localThemeTemplate.current.genericsTemplate().genericTabTextColor,
        indicatorColor = localThemeTemplate.current.genericsTemplate().genericTabIndicatorColor
    ) {
        // Tab indices follow list order, matching the pager page indices built from the same list.
        tabs.forEachIndexed{ index, item ->
            AppTab(
                index = index,
                pagerState = pagerState,
                title = item.tabTitle,
                tabTextFontSize = 15.sp,
                onClick = {
                    coroutineScope.launch {
                        // A tap resets the "Tabs" collapsable in a coroutine tied to this
                        // composition, passing that coroutine's scope in as the argument.
                        collapsableHeader.getCollapsable("Tabs").resetCollapsableValues(this)
                    }
                }
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WalletTabContent(
    modifier: Modifier = Modifier,
    viewModel: BaseWalletViewModel,
    collapsableHeader: ICollapsableHeader,
    tabs: List<WalletTabType>,
    pagerState: PagerState
){
    // BoxWithConstraints and the pager are emitted as siblings inside the calling Column. The box
    // records the constraints that Column gives it, not the pager's. Its content draws nothing,
    // and the assignment runs whenever the box is measured.
    BoxWithConstraints{
        viewModel.maximumConstraints = this.constraints
    }
    WalletTabsHorizontalPager(
        modifier = modifier,
        viewModel = viewModel,
        collapsableHeader = collapsableHeader,
        tabs = tabs,
        pagerState = pagerState
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WalletTabsHorizontalPager(
    modifier: Modifier = Modifier,
    viewModel: BaseWalletViewModel,
    collapsableHeader: ICollapsableHeader,
    tabs: List<WalletTabType>,
    pagerState: PagerState
){
    val density = LocalDensity.current
    HorizontalPager(
        state = pagerState,
        modifier = modifier
            .offset {
                // The offset lambda runs at placement. The y value is the "Tabs" header height
                // converted to pixels plus the collapsable pixel offset. For example, a 56 dp
                // header at density 2 with an offset of 0 moves the pager down 112 px.
                IntOffset(
                    x = 0,
                    y = collapsableHeader.getCollapsable("Tabs").headerHeight.toPx().toInt() +
                            collapsableHeader.getCollapsable("Tabs").collapsableOffsetHeightPx.toInt()
                )
            },
        verticalAlignment = Alignment.Top
    ) { page ->
        val pageHeight = collapsableHeader.maximumConstraints.maxHeight.dp -
                collapsableHeader.getCollapsable("Tabs").collapsableHeight
        // Pages are chosen by the enum at that index, so the tab order in contentTabs decides page
        // order. Any value not listed leaves its page empty.
        when(tabs[page]){
            WalletTabType.Offers -> {
                // Each tab content gets only the wallet model and builds its own list view model
                // from it.
                OffersTabContent(viewModel = viewModel)
            }
            WalletTabType.Reservations -> {
                ReservationsTabContent(viewModel = viewModel)
            }
            WalletTabType.Subscriptions -> {
                SubscriptionsTabContent(viewModel = viewModel)
            }
            WalletTabType.Purchases -> {
                PurchasesTabContent(viewModel = viewModel)
            }
            else -> {}
        }
    }
}

@Composable
fun OffersTabContent(
    modifier: Modifier = Modifier,
    viewModel: BaseWalletViewModel
){
    Surface (
        modifier = modifier,
        color = localThemeTemplate.current.genericsTemplate().genericBackgroundColor,
        contentColor = localThemeTemplate.current.genericsTemplate().genericContentColor
    ) {
        // hiltViewModel resolves in the owner current at this point, so recompositions of this
        // page reuse one instance. The apply block copies the wallet model's navigation settings
        // onto it each time the page composes.
        WalletOffersList(
            modifier = Modifier.fillMaxSize(),
            viewModel = hiltViewModel<WalletOffersListViewModel>().apply {
                navigationSettings = viewModel.navigationSettings
            }
        )
    }
}

@Composable
fun ReservationsTabContent(
    modifier: Modifier = Modifier,
    viewModel: BaseWalletViewModel
){
    Surface (
        modifier = modifier,
        color = localThemeTemplate.current.genericsTemplate().genericBackgroundColor,
        contentColor = localThemeTemplate.current.genericsTemplate().genericContentColor
    ) {
        // Works the same way as the offers tab, with ReservationsListViewModel receiving the
        // wallet's navigation settings on each composition.
        ReservationsList(
            modifier = Modifier.fillMaxSize(),
            viewModel = hiltViewModel<ReservationsListViewModel>().apply {
                navigationSettings = viewModel.navigationSettings
            }
        )
    }
}

@Composable
fun SubscriptionsTabContent(
    modifier: Modifier = Modifier,
    viewModel: BaseWalletViewModel
){
    Surface (
        modifier = modifier,
        color = localThemeTemplate.current.genericsTemplate().genericBackgroundColor,
        contentColor = localThemeTemplate.current.genericsTemplate().genericContentColor
    ) {
        // Works the same way as the offers tab, with SubscriptionsListViewModel receiving the
        // wallet's navigation settings on each composition.
        SubscriptionsList(
            modifier = Modifier.fillMaxSize(),
            viewModel = hiltViewModel<SubscriptionsListViewModel>().apply {
                navigationSettings = viewModel.navigationSettings
            }
        )
    }
}

@Composable
fun PurchasesTabContent(
    modifier: Modifier = Modifier,
    viewModel: BaseWalletViewModel
){
    Surface (
        modifier = modifier,
        color = localThemeTemplate.current.genericsTemplate().genericBackgroundColor,
        contentColor = localThemeTemplate.current.genericsTemplate().genericContentColor
    ) {
        // Works the same way as the offers tab, with PurchasesListViewModel receiving the wallet's
        // navigation settings on each composition.
        PurchasesList(
            modifier = Modifier.fillMaxSize(),
            viewModel = hiltViewModel<PurchasesListViewModel>().apply {
                navigationSettings = viewModel.navigationSettings
            }
        )
    }
}
