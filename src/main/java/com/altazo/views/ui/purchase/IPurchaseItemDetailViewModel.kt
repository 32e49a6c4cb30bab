package com.altazo.views.ui.purchase

import android.content.Context

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.help.AppHelp
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

/**
 * AppViewModel for managing the details of a specific purchase item within a purchase order.
 * Manages the state and interactions necessary for displaying and manipulating
 * purchase item details such as offer information, location selection,
 * and purchase item redemption.
 */
interface IPurchaseItemDetailViewModel : IViewModelScope, IUsesMasterNavigationSettings, IViewModelRefreshable, IViewModelResumable, IViewModelHasBeenLoadedOnce, ILoggedInUserProvider, ILazyListState {
    val purchaseRepository: PurchaseRepository
    val purchaseOrderId: Long
    val purchaseItemId: Long

    /**
     * These hold the current state. redeemPurchaseItem replaces purchaseItem with the repository
     * result on success.
     */
    var purchaseOrder: PurchaseOrder
    var purchaseItem: PurchaseItem
    var offerItem: Offer

    /**
     * Indicates whether the purchase item has been redeemed.
     */
    var hasBeenRedeemed: Boolean

    /**
     * Indicates whether the redemption code should be displayed or not.
    */
    var showRedemptionCode: Boolean

    /**
     * Stores the currently selected location of the offer.
     */
    var selectedOfferLocation: Offer

    /**
     * Updates the status of the purchase item in the repository to redeemed (status 2).
     *
     * On success the returned item is stored and [hasBeenRedeemed] is updated;
     * otherwise an error dialog is shown.
     *
     * @param item The purchase item to be redeemed.
     */
    suspend fun redeemPurchaseItem(item: PurchaseItem, context: Context) {
        val success = purchaseRepository.updatePurchaseItemStatus(loggedInUser.id, item.purchaseItemId, 2)
        if (success.isValid) {
            this.purchaseItem = success
            // The flag comes from the item the repository returned, not a hard-coded true, so it
            // reflects the status the server reports.
            hasBeenRedeemed = purchaseItem.isRedeemed
        } else {
            // Nothing is stored when the result is invalid, so purchaseItem and hasBeenRedeemed
            // keep their earlier values. The context must be able to show a dialog.
            Utility.showBasicAlertDialog(mainActivity = context, titleText = AppHelp.string(R.string.error), msgText = AppHelp.string(R.string.reservation_check_out_cant))
        }
    }

    /**
     * Updates the selected location of the offer based on the provided index.
     *
     * @param index The index of the location to select.
     */
    fun onSelectedOfferLocationIndex(index: Int)
}
