package com.altazo.views.utility.navigation

/**
 * A simple interface template to keep all navigate action parameters in one place and changing across all Ui usages
 */
interface IPurchaseItemDetailParameters {
    /**
     * Item detail carries the order id as well as the item id.
     */
    val purchaseItemId: Long
    val purchaseOrderId: Long
}
