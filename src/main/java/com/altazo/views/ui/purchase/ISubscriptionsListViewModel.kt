/*
 * Adds a per-item click handler for a PurchaseItem to the shared purchase-item list view model
 * contract.
 */
package com.altazo.views.ui.purchase

import com.altazo.app_common.datamodel.purchase.PurchaseItem

interface ISubscriptionsListViewModel: IPurchaseItemListViewModel {
    fun onClickItem(purchaseItem: PurchaseItem)
}
