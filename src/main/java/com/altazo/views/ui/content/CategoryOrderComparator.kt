/*
 * Sorts category responses in ascending order of their order value, for use in sort calls or
 * sorted collections.
 */
package com.altazo.views.ui.content

// Orders categories by their order value
class CategoryOrderComparator<T> : java.util.Comparator<com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse?> {
    /**
     * If either element is null, the !! operator throws a NullPointerException.
     */
    override fun compare(a: com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse?, b: com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse?): Int = kotlin.comparisons.compareValues(a!!.order, b!!.order)
}
