/*
 * Builds the paged list of the logged-in user's offer purchase orders for a wallet screen. A
 * remote mediator fetches OFFERS-type orders for the user's account into the temp database, and
 * the pager reads pages back from that database's purchase order DAO. Construction sets up lazy
 * listeners, then builds the pager and refreshes in one coroutine. purchaseOrders turns each
 * stored entity into a PurchaseOrder, and onRedeem opens the detail screen for a chosen item.
 */
package com.altazo.views.ui.purchase

import android.app.Application

import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map

import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.purchase.PurchaseOrderRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.common.compose.paging.DefaultPurchaseOrderSearchParameters
import com.altazo.common.compose.paging.PurchaseOrderApiType
import com.altazo.views.utility.navigation.defaults.DefaultPurchaseItemDetailParameters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * BaseViewModel for managing a wallet offers list.
 *
 * Initializes the ViewModel and sets up a lazy listener for changes.
 */
abstract class BaseWalletOffersListViewModel(
    override val loggedInUserProvider: ILoggedInUserProvider,
    override val offerRepository: OfferRepository,
    override val purchaseRepository: PurchaseRepository,
    override val application: Application,
    override val dbHelper: DatabaseHelper,
    override val savedStateHandle: SavedStateHandle,
) : BasePurchaseItemListViewModel(loggedInUserProvider, offerRepository, purchaseRepository, application, dbHelper, savedStateHandle), IWalletOffersListViewModel {
    companion object {
        val TAG = BaseWalletOffersListViewModel::class.java.simpleName
    }

    init {
        setupLazyListeners()

        // Both calls run one after the other in the same coroutine, so the pager exists before
        // refresh runs.
        scope.launch {
            initPagers()
            refresh()
        }
    }

    override fun initPagers() {
        val mediator = PurchaseOrderRemoteMediator(
            purchaseRepository = purchaseRepository,
            dbHelper = dbHelper,
            searchParameters = DefaultPurchaseOrderSearchParameters(
                accountId = loggedInUserProvider.loggedInUser.id,
                apiType = PurchaseOrderApiType.OFFERS,
                viewType = "wallet_offers_list",
            ),
        )

        // Setting initialLoadSize to 20 makes the first load fetch one page of 20 rather than
        // Paging's default of three pages, 60 items. With placeholders off, the list holds only
        // loaded rows. The factory builds a new database paging source on each invalidation,
        // filtered by the mediator's keyValue.
        itemPager = Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20,
            ),
            initialKey = null,
            remoteMediator = mediator,
            pagingSourceFactory = {
                dbHelper.tempDatabase.purchaseOrderDao().loadPagingSource(mediator.keyValue)
            },
        )
    }

    /**
     * Each read builds a new mapped flow from the current itemPager, so it must not be read before
     * initPagers has assigned the pager.
     */
    override val purchaseOrders: Flow<PagingData<PurchaseOrder>> get() = itemPager.flow.map { paging ->
        paging.map { entity ->
            PurchaseOrder.from(entity)
        }
    }

    /**
     * Passes the item's order id and item id to the detail navigation callback.
     */
    override fun onRedeem(purchaseItem: PurchaseItem) {
        navigationSettings.purchaseItemDetailNavigationSetting.toPurchaseItemDetail.invoke(
            DefaultPurchaseItemDetailParameters(
                purchaseOrderId = purchaseItem.purchaseOrderId,
                purchaseItemId = purchaseItem.purchaseItemId,
            ),
        )
    }
}
