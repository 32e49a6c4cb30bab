package com.altazo.common.compose.paging

/**
 * Category ids and filter ids are separate lists; either may be null when not filtered on.
 */
interface IFilterableById {
    val categoryIds: List<Long>?
    val filterIds: List<Long>?
}
