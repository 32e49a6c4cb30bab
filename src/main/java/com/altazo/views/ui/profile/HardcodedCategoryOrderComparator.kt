/*
 * Sorts hardcoded category responses in ascending order of their order value, so 1 comes before 3.
 */
package com.altazo.views.ui.profile

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse

class HardcodedCategoryOrderComparator<T : HardcodedCategoryResponse> : Comparator<T> {
    override fun compare(
        a: T,
        b: T
    ): Int = compareValues(
        a.order,
        b.order
    )
}
