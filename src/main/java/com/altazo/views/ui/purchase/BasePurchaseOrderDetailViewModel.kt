/*
 * Loads one purchase order for a detail screen and exposes its items as paged data. On creation
 * and on each refresh, load clears the temporary database rows tagged with this order's key,
 * fetches the order from the repository, writes its items under that key, builds a Pager over
 * those rows and then refreshes the lazy paging items. The purchaseItems flow reads from that
 * pager and turns each stored entity back into a PurchaseItem. Refresh, list state, pager and
 * paging-item behaviour come from delegated default implementations, and the isRefreshing flag
 * keeps loads from overlapping.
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
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseItemEntity
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Subclasses inherit the whole load cycle, and ILoggedInUserProvider calls are forwarded to the
 * injected loggedInUserProvider.
 */
abstract class BasePurchaseOrderDetailViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val purchaseRepository: PurchaseRepository,
    val application: Application,
    val dbHelper: DatabaseHelper,
    val savedStateHandle: SavedStateHandle
) : ViewModel(),
    IPurchaseOrderDetailViewModel,
    IViewModelRefreshable by DefaultRefreshable(),
    ILazyListState by DefaultLazyListState(),
    ILazyItemPager<PurchaseItemEntity> by DefaultLazyItemPager(),
    ILazyPagingItems<PurchaseItem> by DefaultLazyPagingItems(),
    ILoggedInUserProvider by loggedInUserProvider {

    companion object {
        val TAG: String = BasePurchaseOrderDetailViewModel::class.java.simpleName
    }

    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Falls back to -1 when the navigation argument is absent, and that value is passed to the
     * repository unchanged.
     */
    val purchaseOrderId: Long = savedStateHandle.get<Long>("purchase_order_id") ?: -1L

    override var purchaseOrder by mutableStateOf(PurchaseOrder())

    override var hasBeenLoadedOnce by mutableStateOf(false)

    /**
     * Tags every temporary row this view model writes, so clearing and paging are called with only
     * this order's key; an id of 42 gives PurchaseOrder_42.
     */
    var dbKeyValue = "PurchaseOrder_$purchaseOrderId"

    /**
     * Runs at construction, so the first load starts at once in viewModelScope.
     */
    init {
        setupLazyListeners()
        scope.launch { refresh() }
    }

    private fun setupLazyListeners() {
        // Listen to lazy list refresh state changes
        onLazyLoadingRefreshChanged(scope) { }
    }

    override fun refresh() {
        load()
    }

    fun load() {
        // A call made while a load is still running returns at once instead of starting a second
        // clear-and-insert cycle.
        if (isRefreshing) return

        isRefreshing = true

        // Order matters: old rows are cleared before new ones are inserted, and the pager is built
        // only after the rows exist, so the first page reads the fresh items.
        scope.launch {
            clearData()
            loadPurchaseOrder()
            initPagers()
            refreshLazyPagingItems()
            hasBeenLoadedOnce
            hasBeenLoadedOnce = true
            isRefreshing = false
        }
    }


    private suspend fun clearData() {
        val purchaseItemDao = dbHelper.tempDatabase.purchaseItemDao()
        purchaseItemDao.clearAll(dbKeyValue)


    }

    private suspend fun loadPurchaseOrder() {
        purchaseOrder = purchaseRepository.fetchPurchaseOrder(
            purchaseOrderId = purchaseOrderId
        )

        val purchaseItems = purchaseOrder.purchaseItems
        val purchaseItemDao = dbHelper.tempDatabase.purchaseItemDao()
        val purchaseItemEntities = purchaseItems.map {
            // Sets the same key that clearAll and loadPagingSource are called with, grouping these
            // rows with this order.
            PurchaseItemEntity.from(it).apply {
                key = dbKeyValue
            }
        }
        purchaseItemDao.insertList(purchaseItemEntities)
    }

    private fun initPagers() {
        // Loads 20 items for the first page and for each later page, without placeholders; the
        // factory opens a new key-filtered paging source each time the pager asks for one.
        itemPager =  Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                val purchaseItemDao = dbHelper.tempDatabase.purchaseItemDao()
                purchaseItemDao.loadPagingSource(dbKeyValue)
            }
        )
    }


    /**
     * Builds a new mapped flow from the current itemPager on every access, converting each stored
     * entity back to a PurchaseItem.
     */
    override val purchaseItems: Flow<PagingData<PurchaseItem>> get() {
        return itemPager.flow.map { pagingData ->
            pagingData.map { entity ->
                PurchaseItem.from(entity)
            }
        }
    }


    /**
     * Final, so every coroutine here runs in viewModelScope, which is cancelled when the ViewModel
     * is cleared.
     */
    final override val scope: CoroutineScope
        get() = viewModelScope

}
