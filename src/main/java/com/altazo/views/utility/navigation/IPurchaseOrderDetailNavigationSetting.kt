package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to PurchaseOrderDetail
 */
interface IPurchaseOrderDetailNavigationSetting {
    /**
     * Invoked with an IPurchaseOrderDetailParameters, which holds only the order id.
     */
    val toPurchaseOrderDetail: (IPurchaseOrderDetailParameters) -> Unit
}
