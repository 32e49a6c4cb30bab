/*
 * Exposes a purchase item's id, its order's id, stored item string and quantity.
 */
package com.altazo.app_common.datamodel.purchase

interface IBasePurchaseItem {
    val purchaseItemId: Long
    val purchaseOrderId: Long
    val originalItem: String
    val quantity: Int
}
