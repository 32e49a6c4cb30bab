/*
 * The reservations list view model is built by wiring the lazy listeners during construction, then
 * building the pager and refreshing in a coroutine on scope. The pager pulls remote purchase
 * orders through a remote mediator into the temporary database and pages them back out of it;
 * purchaseOrders turns those database rows into PurchaseOrder values for the UI. onAttend turns a
 * tapped item into a navigation call to its detail screen. Reading purchaseOrders reads itemPager,
 * so it relies on initPagers having assigned it.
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
 * BaseViewModel for the wallet's reservations tab. It pages the logged-in user's purchase orders;
 * the list shows only their external reservation items.
 */
abstract class BaseReservationsListViewModel(
    override val loggedInUserProvider: ILoggedInUserProvider,
    override val offerRepository: OfferRepository,
    override val purchaseRepository: PurchaseRepository,
    override val application: Application,
    override val dbHelper: DatabaseHelper,
    override val savedStateHandle: SavedStateHandle,
) : BasePurchaseItemListViewModel(loggedInUserProvider, offerRepository, purchaseRepository, application, dbHelper, savedStateHandle), IReservationsListViewModel {
    /**
     * TAG names BaseReservationsListViewModel explicitly, so every subclass logs under the base
     * class name.
     */
    companion object {
        val TAG = BaseReservationsListViewModel::class.java.simpleName
    }

    init {
        // This runs synchronously in the constructor, before the launched coroutine below.
        setupLazyListeners()

        // Both calls run in one coroutine, in this order.
        scope.launch {
            // initPagers comes first so itemPager is assigned before refresh runs.
            initPagers()
            refresh()
        }
    }

    /**
     * Pages the purchases of the logged-in user into the temporary database under this list's own
     * key, so the other wallet tabs do not overwrite its rows.
     */
    override fun initPagers() {
        // The logged-in user's id is read once, when the mediator is built; a different user is
        // picked up only by another call to initPagers.
        val mediator = PurchaseOrderRemoteMediator(
            purchaseRepository = purchaseRepository,
            dbHelper = dbHelper,
            searchParameters = DefaultPurchaseOrderSearchParameters(
                accountId = loggedInUserProvider.loggedInUser.id,
                apiType = PurchaseOrderApiType.PURCHASES,
                viewType = "wallet_reservations_list",
            ),
        )

        // Each page, the first included, asks for 20 rows, and without placeholders the list has
        // no empty slots for rows not yet loaded. The Pager calls pagingSourceFactory each time it
        // needs a new source, and every call opens a fresh DAO source for the same
        // mediator.keyValue.
        itemPager = Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20,
            ),
            remoteMediator = mediator,
            pagingSourceFactory = {
                dbHelper.tempDatabase.purchaseOrderDao().loadPagingSource(mediator.keyValue)
            },
        )
    }

    /**
     * Each read of this getter builds a new mapped Flow over itemPager.flow; a page of 20 entities
     * comes out as 20 PurchaseOrder values, one per entity.
     */
    override val purchaseOrders: Flow<PagingData<PurchaseOrder>>
        get() = itemPager.flow.map { paging ->
            paging.map { entity -> PurchaseOrder.from(entity) }
        }

    /**
     * Opens the detail of the reserved item, where it is shown and redeemed.
     */
    override fun onAttend(purchaseItem: PurchaseItem) {
        // Both ids are copied from the item as they are, with no check here, into the parameters
        // passed to the detail navigation lambda.
        navigationSettings.purchaseItemDetailNavigationSetting.toPurchaseItemDetail.invoke(
            DefaultPurchaseItemDetailParameters(
                purchaseOrderId = purchaseItem.purchaseOrderId,
                purchaseItemId = purchaseItem.purchaseItemId,
            ),
        )
    }
}
