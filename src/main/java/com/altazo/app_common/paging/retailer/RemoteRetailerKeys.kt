/*
 * Pairs a retailer id and key with nullable previous and next page numbers.
 */
package com.altazo.app_common.paging.retailer

class RemoteRetailerKeys(
    val retailerId: Long,
    val retailerKey: String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    var id: Long = 0
}
