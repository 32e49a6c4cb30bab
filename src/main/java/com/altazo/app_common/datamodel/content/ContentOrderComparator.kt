/*
 * Sorts ContentDataModel items by their order value, smallest first, using compareValues from the
 * Kotlin standard library.
 */
package com.altazo.app_common.datamodel.content

import com.altazo.common.compose.datamodel.ContentDataModel

class ContentOrderComparator : Comparator<ContentDataModel> {
    override fun compare(first: ContentDataModel, second: ContentDataModel): Int {
        return compareValues(first.order, second.order)
    }
}
