/*
 * Adds an attend action for a single PurchaseItem to the shared purchase-item list view model
 * contract.
 */
package com.altazo.views.ui.purchase

import com.altazo.app_common.datamodel.purchase.PurchaseItem

interface IReservationsListViewModel: IPurchaseItemListViewModel {
    fun onAttend(purchaseItem: PurchaseItem)
}
