package com.altazo.app_common.paging.purchase

/**
 * Page keys for one purchase item, found by its id and the search key together.
 */
class RemotePurchaseItemKeys(
    val purchaseItemId: Long,
    val purchaseItemKey: String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    /**
     * Not a constructor parameter, so it starts at 0 and Room assigns it on insert.
     */
    var id: Long = 0
}
