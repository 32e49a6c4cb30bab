/*
 * Exposes an order's id, customer id, amount, credits and purchases as Doubles, stored order
 * string, description, and created and updated dates as Longs.
 */
package com.altazo.app_common.datamodel.purchase

interface IBasePurchaseOrder {
    val purchaseOrderId: Long
    val customerId: Long
    val amount: Double
    val credits: Double
    val purchases: Double
    val originalOrder: String
    val description: String
    val createdDate: Long
    val updatedDate: Long
}
