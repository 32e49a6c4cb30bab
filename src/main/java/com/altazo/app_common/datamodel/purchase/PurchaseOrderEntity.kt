/*
 * Holds a flat, storable snapshot of a purchase order: the values PurchaseOrder derives, copied
 * into columns next to the raw JSON they came from.
 */
package com.altazo.app_common.datamodel.purchase

data class PurchaseOrderEntity(
    override val purchaseOrderId: Long,
    var key: String?,
    override val amount: Double,
    override val purchases: Double,
    override val credits: Double,
    override val updatedDate: Long,
    override val createdDate: Long,
    override val description: String,
    override val customerId: Long,
    override val originalOrder: String
) : IBasePurchaseOrder {
    /**
     * Declared outside the constructor, so it starts at 0 and is left out of the data class
     * equals, hashCode and copy.
     */
    var id: Long = 0

    companion object {
        /**
         * Evaluates each derived getter once at copy time; key is left null.
         */
        fun from(purchaseOrder: PurchaseOrder): PurchaseOrderEntity = PurchaseOrderEntity(
            purchaseOrder.purchaseOrderId,
            null,
            purchaseOrder.amount,
            purchaseOrder.purchases,
            purchaseOrder.credits,
            purchaseOrder.updatedDate,
            purchaseOrder.createdDate,
            purchaseOrder.description,
            purchaseOrder.customerId,
            purchaseOrder.originalOrder
        )
    }
}
