/*
 * Sorts HardcodedCategoryResponse items in ascending order of their order field.
 */
package com.altazo.views.ui.retailer

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse

internal object OrderComparator : java.util.Comparator<HardcodedCategoryResponse> {
    /**
     * compareValues also accepts nulls and ranks a null order before any non-null one.
     */
    override fun compare(
        first: HardcodedCategoryResponse,
        second: HardcodedCategoryResponse
    ) = compareValues(first.order, second.order)
}
