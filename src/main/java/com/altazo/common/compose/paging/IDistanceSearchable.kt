/*
 * Requires a non-null Double searchRange from any implementing search parameters.
 */
package com.altazo.common.compose.paging

interface IDistanceSearchable {
    val searchRange: Double
}
