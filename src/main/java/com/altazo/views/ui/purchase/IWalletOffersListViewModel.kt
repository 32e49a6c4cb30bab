/*
 * Adds a redeem action for a single PurchaseItem to the shared purchase-item list view model
 * contract.
 */
package com.altazo.views.ui.purchase

import com.altazo.app_common.datamodel.purchase.PurchaseItem

interface IWalletOffersListViewModel: IPurchaseItemListViewModel {
    fun onRedeem(purchaseItem: PurchaseItem)
}
