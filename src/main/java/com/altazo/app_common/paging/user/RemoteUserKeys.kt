/*
 * Holds a user id paired with nullable previous and next integer page keys.
 */
package com.altazo.app_common.paging.user

class RemoteUserKeys(
    val userId: Long,
    val prevKey: Int?,
    val nextKey: Int?
)
