/*
 * Backs the wallet screen with Compose-observable state: the tab list, the ticket balance,
 * collapsing-header measurements and the current pager page. Construction launches refresh, which
 * goes to load; load, guarded by the isRefreshing flag, clears the cached purchase orders in the
 * temp database and then rebuilds the tabs, resetting each tab's row content and refreshing its
 * paging items. Resume takes the lighter quickLoad path, which only copies the logged-in user's
 * ticket count. User access is forwarded to the injected provider, and the loading-dialog and
 * refresh behaviour come from the delegated defaults.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseWalletViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val offerRepository: OfferRepository,
    val accountRepository: AccountRepository,
    val purchaseRepository: PurchaseRepository,
    val application: Application,
    val dbHelper: DatabaseHelper,
    val savedStateHandle: SavedStateHandle,
) : ViewModel(),
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelResumable,
    ILoggedInUserProvider by loggedInUserProvider,
    IUsesMasterNavigationSettings,
    ICollapsableHeader,
    IWalletTabProvider
{

    // Starts as a single None entry until updateTabs replaces it, so showTabs stays true before
    // the first load ends.
    override var contentTabs: List<WalletTabType> by mutableStateOf(listOf(WalletTabType.None))

    override var showTabs: Boolean by mutableStateOf(true)

    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    override var isResuming: Boolean by mutableStateOf(false)

    var ticketBalance by mutableStateOf(0L)

    // Read once from saved state under "landing_page"; falls back to 0 when the key is missing or
    // holds null.
    val initialLandingPage: Int = savedStateHandle["landing_page"] ?: 0

    override var onScrollDeltaChanged: (Float) -> Unit = {}

    // Only assigning a new map notifies Compose readers; changing entries inside the existing map
    // does not.
    override var additionalCollapsableHeights: MutableMap<String, Dp> by mutableStateOf(mutableMapOf())

    override var collapsables: MutableMap<String, CollapsableItem> by mutableStateOf(
        mutableMapOf()
    )

    override var scrollScaleFactor: Float by mutableStateOf(1.0f)

    // Starts unbounded: both minimums are 0 and both maximums are Constraints.Infinity.
    override var maximumConstraints: Constraints by mutableStateOf(
        androidx.compose.ui.unit.Constraints(
            minWidth = 0,
            maxWidth = Constraints.Infinity,
            minHeight = 0,
            maxHeight = Constraints.Infinity
        )
    )

    // Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
    override lateinit var navigationSettings: MasterNavigationSettings

    final override val scope: CoroutineScope
        get() = viewModelScope

    override val loggedInUser: User
        get() = loggedInUserProvider.loggedInUser

    // The first load starts as soon as the view model is built, so subclasses' own initialisers
    // may not have run yet when refresh is reached.
    init {
        viewModelScope.launch { refresh() }
    }

    override fun refresh() {
        load()
    }

    override fun resume() {
        quickLoad()
    }

    fun quickLoad() {
        if (isResuming)
            return

        isResuming = true

        // Reads the provider's cached user only, with no repository or database call.
        ticketBalance = loggedInUserProvider.loggedInUser.ticketsAvailable

        isResuming = false
    }
    fun load() {
        // A load requested while one is in flight is dropped, not queued; the flag clears only at
        // the end of the launched coroutine.
        if (isRefreshing)
            return

        isRefreshing = true

        scope.launch {
            // This returns once the clearing job is launched, so updateTabs can refresh paging
            // data while the tables are still being emptied.
            clearPurchaseOrders()
            updateTabs()

            isRefreshing = false
        }
    }

    suspend fun updateTabs() {
        // getDefaultTabs always returns four tabs, so after a load showTabs is true.
        contentTabs = getDefaultTabs().toList()
        showTabs = contentTabs.isNotEmpty()

        contentTabs.forEach {
            // Each tab's row index goes to -1 before its paging items reload.
            it.rowContent.index = -1

            it.rowContent.refreshLazyPagingItems()
        }
    }

    private fun getDefaultTabs(): List<WalletTabType> {
        return mutableListOf(
            WalletTabType.Offers,
            WalletTabType.Reservations,
            WalletTabType.Subscriptions,
            WalletTabType.Purchases,
        )
    }

    // Clears cached purchase orders in a separate coroutine without waiting for it to finish
    suspend fun clearPurchaseOrders() {
        scope.launch {
            dbHelper.tempDatabase.purchaseOrderDao().clearAll()
            dbHelper.tempDatabase.purchaseOrderDao().clearRemoteKeys()
        }
    }

    // Exposes the saved-state landing page through the tab provider interface; the function and
    // the property share one name.
    override fun initialLandingPage(): Int {
        return initialLandingPage
    }

    /**
     * The page the wallet's pager shows; it starts on the landing page.
     */
    val currentTabIndex: MutableState<Int> = mutableStateOf(initialLandingPage)

    // No bounds check is made, so callers must pass an index within contentTabs.
    fun updateCurrentTab(index: Int) {
        currentTabIndex.value = index
    }

    /**
     * A page reached by swiping shows its tab header again, as a tab click does.
     */
    fun selectedTabChanged() {
        // A fresh action is built on every call, given this view model and its coroutine scope.
        ResetTabsAction(this, scope).invoke()
    }

    /**
     * The app bar's plus-tickets action opens the ticket list.
     */
    fun plusTicketsClick() {
        // The action receives only this view model.
        ToTicketListAction(this).invoke()
    }
}
