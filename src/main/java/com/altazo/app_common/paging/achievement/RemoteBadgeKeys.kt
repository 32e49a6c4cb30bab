package com.altazo.app_common.paging.achievement

/**
 * Page keys for one badge, found by its tier id and the search key together.
 */
class RemoteBadgeKeys(
    val badgeId: Long,
    val badgeKey: String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    /**
     * Not a constructor parameter, so it starts at 0 and Room assigns it on insert.
     */
    var id: Long = 0
}
