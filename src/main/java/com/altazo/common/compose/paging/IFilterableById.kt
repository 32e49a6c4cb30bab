package com.altazo.common.compose.paging

/**
 * Category ids and filter ids are separate lists, and neither may be null.
 */
interface IFilterableById {
    val categoryIds: List<Long>
    val filterIds: List<Long>
}
