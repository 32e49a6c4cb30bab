/*
 * Exposes an optional visibility filter for a search.
 */
package com.altazo.common.compose.paging

import com.altazo.sdk.enums.Visibility

interface IVisibilitySearchable {
    val visibility:Visibility?
}
