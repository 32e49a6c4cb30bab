/*
 * Shows the logged-in user's purchase orders as a paged list. At construction it builds a Pager
 * whose remote mediator fetches purchases into the temporary database, while the paging source
 * reads them back through the purchase order DAO. It then starts a first refresh. The purchases
 * flow turns each stored entity into a PurchaseOrder for the UI, and a click on an item navigates
 * through navigationSettings. Refresh state, list state, paging items and the pager slot come from
 * delegated defaults, so this class only wires them together.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.purchase.PurchaseOrderRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.common.compose.paging.DefaultPurchaseOrderSearchParameters
import com.altazo.common.compose.paging.PurchaseOrderApiType
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultPurchaseOrderDetailParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Calls to the ILoggedInUserProvider members on this view model are forwarded to the injected
 * loggedInUserProvider.
 */
abstract class BasePurchasesListViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val purchaseRepository: PurchaseRepository,
    val application: Application,
    val dbHelper: DatabaseHelper,
    val savedStateHandle: SavedStateHandle,
) :
    ViewModel(),
    IPurchasesListViewModel,
    IViewModelRefreshable by DefaultRefreshable(),
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<PurchaseOrder> by DefaultLazyPagingItems(),
    ILazyItemPager<PurchaseOrderEntity> by DefaultLazyItemPager(),
    ILoggedInUserProvider by loggedInUserProvider {

    companion object {
        val TAG: String = BasePurchasesListViewModel::class.java.simpleName
    }

    /**
     * The delegated helpers, such as onLazyLoadingRefreshChanged, are given this scope, so their
     * work and the loads launched here are cancelled when the view model is cleared.
     */
    final override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Compose state, so a screen reading it recomposes when the first load completes; nothing here
     * sets it back to false.
     */
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    /**
     * Must be assigned before onClickPurchaseOrder runs, because reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    init {

        setupLazyListeners()
        // Assigns itemPager, which the purchases flow reads on its first access.
        initPagers()

        scope.launch {
            refresh()
        }
    }

    private fun setupLazyListeners() {

        onLazyLoadingRefreshChanged(scope) { }
    }

    override fun refresh() {
        load()
    }

    fun load() {

        // A call made while a load is in progress returns at once, so overlapping calls to load
        // start only one refresh.
        if (isRefreshing) {
            return
        }

        // Set before launching, so a call that arrives before the coroutine starts is already
        // turned away.
        isRefreshing = true

        scope.launch {

            refreshLazyPagingItems()

            hasBeenLoadedOnce = true

            isRefreshing = false
        }
    }

    private fun initPagers() {

        // The search is limited to the logged-in account and the purchases API type.
        // getLoggedInUser is read once here, so the pager keeps that account id for the life of
        // this view model.
        val remoteMediator = PurchaseOrderRemoteMediator(
            purchaseRepository = purchaseRepository,
            dbHelper = dbHelper,
            searchParameters = DefaultPurchaseOrderSearchParameters(
                accountId = loggedInUserProvider.getLoggedInUser().id,
                apiType = PurchaseOrderApiType.PURCHASES,
                viewType = "wallet_purchases_list",
            ),
        )

        // Pages hold 20 items and have no placeholders. Each new paging source reads the rows
        // stored under the mediator's keyValue, so the list shows what the mediator has saved for
        // this search.
        itemPager =
            Pager(
                config = PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20),
                remoteMediator = remoteMediator,
                pagingSourceFactory =
                {
                    dbHelper.tempDatabase.purchaseOrderDao().loadPagingSource(remoteMediator.keyValue)
                },
            )
    }

    override val purchases: Flow<PagingData<PurchaseOrder>> by lazy {

        // One mapped flow over the pager, so a recomposition keeps collecting the same one.
        itemPager.flow.map { pagingData: PagingData<PurchaseOrderEntity> ->
            pagingData.map { purchaseOrderEntity: PurchaseOrderEntity ->
                PurchaseOrder.from(purchaseOrderEntity)
            }
        }
    }

    /**
     * Only the purchaseOrderId is passed on to the detail screen.
     */
    override fun onClickPurchaseOrder(purchaseOrder: PurchaseOrder) {

        navigationSettings.toPurchaseOrderDetail.invoke(
            DefaultPurchaseOrderDetailParameters(purchaseOrder.purchaseOrderId),
        )
    }
}
