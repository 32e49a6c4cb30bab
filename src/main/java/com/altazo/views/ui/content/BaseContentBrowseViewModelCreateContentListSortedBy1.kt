/*
 * Comparator that puts category responses in ascending order of their order field, using
 * compareValues so equal values compare as zero.
 */
package com.altazo.views.ui.content

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse

internal class BaseContentBrowseViewModelCreateContentListSortedBy1<T> : Comparator<HardcodedCategoryResponse> {
	override fun compare(a: HardcodedCategoryResponse, b: HardcodedCategoryResponse): Int =
		compareValues(a.order, b.order)
}
