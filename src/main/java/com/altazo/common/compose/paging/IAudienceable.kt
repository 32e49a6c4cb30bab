package com.altazo.common.compose.paging

/**
 * Audience id list is non-nullable; implementers pass an empty list instead of null.
 */
interface IAudienceable {
    val audienceIds: List<Long>
}
