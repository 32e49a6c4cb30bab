package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to PurchaseItemDetail
 */
interface IPurchaseItemDetailNavigationSetting {
    /**
     * Both the item id and the order id must be supplied.
     */
    val toPurchaseItemDetail: (IPurchaseItemDetailParameters) -> Unit
}
