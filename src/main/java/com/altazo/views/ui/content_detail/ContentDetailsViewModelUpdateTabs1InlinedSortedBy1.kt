/*
 * Sorts category responses in ascending order of their order field, using compareValues. It holds
 * no state, so one instance can be shared.
 */
package com.altazo.views.ui.content_detail

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse

class ContentDetailsViewModelUpdateTabs1InlinedSortedBy1 : Comparator<HardcodedCategoryResponse> {
	override fun compare(a: HardcodedCategoryResponse, b: HardcodedCategoryResponse): Int = compareValues(a.order, b.order)
}
