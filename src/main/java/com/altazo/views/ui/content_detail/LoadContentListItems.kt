/*
 * Builds the paged album list shown for a custom-list content item, stores it on the view model
 * and asks it to refresh. It returns early, leaving model.contentListItems as it was, when the
 * album id is -1, asCustomList is null or the list has no ids.
 */
package com.altazo.views.ui.content_detail

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent

suspend fun loadContentListItems(content: Content, model: ContentDetailsViewModel) {
    if (content.albumId == -1L) return

    if (content.asCustomList == null) return

    val customList = content.asCustomList!!

    if (customList.listIds.isEmpty()) return

    // contentSource is a lambda, so each call makes a new ContentSource over the repository, whose
    // !! is checked only then.
    model.contentListItems = ContentDetailRowContent(
        index = 0,
        accountId = model.loggedInUserId,
        albumIds = customList.listIds,
        category = HardcodedCategoryResponse(),
        contentSource = { ContentSource(model.contentRepository!!) },
        categoryFilterIds = AppCommonApplication.getApplicationFilters(),
        activityRepository = model.activityRepository!!)
    model.contentListItems.refreshLazyPagingItems()
}
