/*
 * Marks search parameters that carry a single non-null activeOnly flag.
 */
package com.altazo.common.compose.paging

interface IActiveOnlySearchable {
    val activeOnly: Boolean
}
