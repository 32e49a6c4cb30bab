/*
 * Orders hardcoded category responses by their order value, ascending.
 */
package com.altazo.views.ui.marketplace.search

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import java.util.Comparator

class HardcodedCategoryOrderComparator: Comparator<HardcodedCategoryResponse> {
    override fun compare(o1: HardcodedCategoryResponse, o2: HardcodedCategoryResponse): Int {
        // compareValues ranks a null below any value, so nulls sort first.
        return compareValues(o1.order, o2.order)
    }
}
