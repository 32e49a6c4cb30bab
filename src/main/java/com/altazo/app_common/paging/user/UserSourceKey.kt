package com.altazo.app_common.paging.user

import android.location.Location

import com.altazo.common.api.IAccountClient

/**
 * Used as the key for user Pagination
 *
 * @property accountId The user's accountId
 * @property start The start of the list for Pagination
 * @property keyword The search term
 * @property distance The search distance
 * @property location The search location
 * @property audienceIds The audiences by which to filter
 */
class UserSourceKey(
    val accountId: Long = -1L,
    val start: Int = 0,
    val keyword: String = "",
    val distance: Double = IAccountClient.MAX_RANGE,
    val location: Location? = null,
    val audienceIds: List<Long>? = null
) {
    /**
     * Returns a copy with start moved forward by increment and every search field carried over, so
     * the next page keeps the same query. For example, start 0 plus 20 gives start 20.
     */
    operator fun plus(increment: Int): UserSourceKey = UserSourceKey(
        accountId = accountId,
        start = start + increment,
        keyword = keyword,
        distance = distance,
        location = location,
        audienceIds = audienceIds
    )

    /**
     * This mirrors plus for the previous page. Start is not clamped, so 10 minus 20 gives -10.
     */
    operator fun minus(decrement: Int): UserSourceKey = UserSourceKey(
        accountId = accountId,
        start = start - decrement,
        keyword = keyword,
        distance = distance,
        location = location,
        audienceIds = audienceIds
    )
}
