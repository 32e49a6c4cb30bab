package com.altazo.views.ui.content_detail

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent

suspend fun loadContentListItems(content: Content, model: ContentDetailsViewModel) {
    // Each early return leaves the previous contentListItems in place.
    if (content.albumId == -1L) return

    if (content.asCustomList == null) return

    val customList = content.asCustomList!!

    if (customList.listIds.isEmpty()) return

    model.contentListItems = ContentDetailRowContent(
        loggedInUserId = model.loggedInUserId,
        listMarkerIds = customList.listIds,
        categoryResponse = HardcodedCategoryResponse(),
        pagingSourceFactory = { ContentSource(model.contentRepository!!) },
        filters = AppCommonApplication.getApplicationFilters(),
        activityRepository = model.activityRepository!!)
    // Triggers a reload of the new list.
    model.contentListItems.setRefreshPagingItems(true)
}
