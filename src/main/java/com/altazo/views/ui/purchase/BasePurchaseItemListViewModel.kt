/*
 * Base Android ViewModel for purchase-order list screens. It gets its list state, paging items,
 * item pager, logged-in user data and refreshing flag by delegating to default implementations and
 * to the injected user provider. Both refresh and load go through one guarded path, which launches
 * a coroutine in viewModelScope that reloads the paging items and then records that a load has
 * finished.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BasePurchaseItemListViewModel(
    open val loggedInUserProvider: ILoggedInUserProvider,
    open val offerRepository: OfferRepository,
    open val purchaseRepository: PurchaseRepository,
    open val application: Application,
    open val dbHelper: DatabaseHelper,
    open val savedStateHandle: SavedStateHandle,
) : ViewModel(), IPurchaseItemListViewModel,
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<PurchaseOrder> by DefaultLazyPagingItems(),
    ILazyItemPager<PurchaseOrderEntity> by DefaultLazyItemPager(),
    ILoggedInUserProvider by loggedInUserProvider,
    IViewModelRefreshable by DefaultRefreshable() {

    companion object {
        val TAG: String = BasePurchaseItemListViewModel::class.java.simpleName
    }

    /**
     * Coroutines launched through scope are tied to viewModelScope, so they are cancelled when the
     * ViewModel is cleared. It is final, so subclasses cannot swap in another scope.
     */
    final override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Kept in Compose state so composables that read hasBeenLoadedOnce recompose when it changes.
     */
    private val hasBeenLoadedOnceState = mutableStateOf(false)
    override var hasBeenLoadedOnce: Boolean
        get() = hasBeenLoadedOnceState.value
        set(value) { hasBeenLoadedOnceState.value = value }

    fun setupLazyListeners() {
        onLazyLoadingRefreshChanged(scope) {}
    }

    /**
     * Refresh reuses load, so the in-progress guard also covers user-triggered refreshes.
     */
    override fun refresh() {
        load()
    }

    override fun load() {
        // Skip if a refresh is already in progress
        if (isRefreshing) return
        // Set before launching, so a second call that arrives before the coroutine runs returns
        // early instead of starting a parallel reload.
        isRefreshing = true
        scope.launch {
            refreshLazyPagingItems()
            // Set only after refreshLazyPagingItems returns. Clearing isRefreshing afterwards lets
            // the next load proceed.
            hasBeenLoadedOnce = true
            isRefreshing = false
        }
    }
}
