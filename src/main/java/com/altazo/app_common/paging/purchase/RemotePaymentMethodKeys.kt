package com.altazo.app_common.paging.purchase

/**
 * Page keys for one payment method, found by its id and the search key together.
 */
class RemotePaymentMethodKeys(
    val remotePaymentMethodId: Long,
    val key: String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    /**
     * Not a constructor parameter, so it starts at 0 and Room assigns it on insert.
     */
    var id: Long = 0
}
