/*
 * Delete-result callback. When the result is true, it stores the activity as the model's
 * deletedActivity and refreshes the paging items of each post-type row in contentList; false
 * changes nothing.
 */
package com.altazo.views.ui.content

import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.general.Constants

internal class PostDeletedHandler(
	private val model: BaseContentBrowseViewModel,
	private val activity: Activity
) : (Boolean) -> Unit {
	override fun invoke(deleted: Boolean) {
		if (deleted) {
			model.deletedActivity = activity
			model.contentList.filter { it.contentType == Constants.LIST_CONTENT_TYPE_POST }.forEach { content ->
				content.refreshLazyPagingItems()
			}
		}
	}
}
