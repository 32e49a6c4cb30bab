package com.altazo.common.compose.paging

/**
 * Audience id list; null when the search sets no audience.
 */
interface IAudienceable {
    val audienceIds: List<Long>?
}
