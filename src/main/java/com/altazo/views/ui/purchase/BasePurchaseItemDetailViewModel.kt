/*
 * A base view model for a purchase item detail screen: it reads the order and item ids from saved
 * state, loads the order, picks the item from it, then fetches the item's offer and exposes the
 * results as Compose state. load returns early while a load is running and, when not forced, once
 * one has finished. refresh always forces a load, while resume calls a non-forced load at most
 * once, since nothing here clears isResuming. Refreshing, list state and logged-in-user members
 * are delegated to default or injected objects.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.utility.navigation.MasterNavigationSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BasePurchaseItemDetailViewModel(
    open val loggedInUserProvider: ILoggedInUserProvider,
    override val purchaseRepository: PurchaseRepository,
    val offerRepository: OfferRepository,
    val application: Application,
    val dbHelper: DatabaseHelper,
    val savedStateHandle: SavedStateHandle
): ViewModel(), IPurchaseItemDetailViewModel,
    IViewModelRefreshable by DefaultRefreshable(), ILazyListState by DefaultLazyListState(),
    ILoggedInUserProvider by loggedInUserProvider {

    final override val scope: CoroutineScope get() = viewModelScope
    /**
     * A missing key gives -1, which is passed to the repository fetches unchanged.
     */
    override val purchaseItemId: Long =  savedStateHandle["purchase_item_id"] ?: -1
    override val purchaseOrderId: Long = savedStateHandle["purchase_order_id"] ?: -1

    companion object {
        val TAG: String = BasePurchaseItemDetailViewModel::class.java.simpleName
    }

    /**
     * lateinit, so reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings
    override var hasBeenLoadedOnce by mutableStateOf(false)
    override var isResuming by mutableStateOf(false)
    override var selectedOfferLocation by mutableStateOf(Offer())

    /**
     * Plain field rather than Compose state, so assigning it does not by itself trigger
     * recomposition.
     */
    override var purchaseOrder: PurchaseOrder = PurchaseOrder()

    override var purchaseItem by mutableStateOf(PurchaseItem())

    override var offerItem: Offer = Offer()

    override var showRedemptionCode by mutableStateOf(false)

    override var hasBeenRedeemed by mutableStateOf(false)

    fun load(force: Boolean = true) {
        // isRefreshing is set before the coroutine starts, so a second call made during a running
        // load returns at once.
        if(isRefreshing) { return }
        // A non-forced call, such as the one from resume, does nothing after a load has completed.
        if(force == false && hasBeenLoadedOnce == true) return
        isRefreshing = true
        scope.launch {
            val purchaseOrderCache = purchaseRepository.fetchPurchaseOrder(purchaseOrderId = purchaseOrderId)
            purchaseOrder = purchaseOrderCache
            val purchaseItemCache = purchaseOrder.purchaseItemForId(purchaseItemId)
            purchaseItem = purchaseItemCache
            // This writes the derived type onto the object already held as state, which does not
            // reassign the state value.
            purchaseItem.type = PurchaseItem.deriveType(purchaseItemCache)
            val offerItemCache =
                offerRepository.fetchOffer(
                    offerId = purchaseItem.itemId,
                    includeOfferLocations = false
                )
            offerItem = offerItemCache
            hasBeenRedeemed = purchaseItem.isRedeemed

            hasBeenLoadedOnce = true
            isRefreshing = false
        }

    }

    /**
     * load defaults force to true, so this reloads even after an earlier load.
     */
    override fun refresh() {
        load()
    }
    override fun resume() {
        if(isResuming) { return }
        isResuming = true
        load(false)
    }

    override fun onSelectedOfferLocationIndex(index: Int) {
        // get throws IndexOutOfBoundsException for an index outside offerLocations.
        selectedOfferLocation = offerItem.offerLocations.get(index)

    }

    /**
     * At construction purchaseItem is still the default PurchaseItem(), so a load starts unless
     * that default reports isValid.
     */
    init {
        scope.launch {
            if(purchaseItem.isValid) {
                // Do Nothing
            } else {
                refresh()
            }
        }
    }

}
