/*
 * Room row for a purchase item, holding PurchaseItem's four fields plus a nullable key column and
 * its own generated primary key.
 */
package com.altazo.app_common.datamodel.purchase

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PurchaseItemEntity(
    override val purchaseItemId: Long,
    @ColumnInfo(name = "key")
    var key: String?,
    override val originalItem: String,
    override val quantity: Int,
    override val purchaseOrderId: Long,
) : IBasePurchaseItem {
    /**
     * Separate from purchaseItemId, so rows may repeat that value; 0 lets Room assign an id on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    companion object {
        fun from(purchaseItem: PurchaseItem) = PurchaseItemEntity(
            purchaseItemId = purchaseItem.purchaseItemId,
            key = null,
            originalItem = purchaseItem.originalItem,
            quantity = purchaseItem.quantity,
            purchaseOrderId = purchaseItem.purchaseOrderId,
        )
    }
}
