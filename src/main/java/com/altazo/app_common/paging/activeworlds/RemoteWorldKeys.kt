package com.altazo.app_common.paging.activeworlds

/**
 * Holds the previous and next page keys recorded for one world.
 */
class RemoteWorldKeys(
    val worldId: Long,
    val prevKey: Int?,
    val nextKey: Int?
)
