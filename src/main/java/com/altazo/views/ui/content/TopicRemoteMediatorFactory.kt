package com.altazo.views.ui.content

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.paging.topic.TopicRemoteMediator
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.paging.GenericSearchParameters

/**
 * Creates a TopicRemoteMediator for the pager.
 */
internal class TopicRemoteMediatorFactory(
    private val viewModel: BaseContentBrowseViewModel,
    private val item: HardcodedCategoryResponse,
    private val inboundCategoryIds: List<Long>?,
    private val categoryFilterIds: List<Long>,
    private val contentType: String?,
    private val createdContent: ISourceableContent?
) : () -> TopicRemoteMediator {

    /**
     * Search value, type and item fields are read on each call, so a new mediator reflects the
     * current search.
     */
    override fun invoke(): TopicRemoteMediator {
        return TopicRemoteMediator(
            contentRepository = viewModel.contentRepository!!,
            dbHelper = viewModel.dbHelper!!,
            storeContentInTopicCategory = (viewModel.type == Type.TopicCategory),
            genericContentSearchParameters = GenericSearchParameters(
                profileId = viewModel.profileViewingId,
                inboundCategoryIds = inboundCategoryIds,
                categoryFilterIds = categoryFilterIds,
                audiences = item.audiences,
                excludedParentIds = listOf(),
                excludedTopicIds = listOf(),
                filters = item.filters, // Verify this
                contentType = contentType,
                filterBySharedBy = item.ads_mission_id, // Verify this
                disabledList = item.ads_frequency, // Verify this
                includeDisabledLists = item.ad_type, // Verify this
                searchValue = viewModel.searchValue,
                sortField = item.sortField, // Verify this
                excludedTitleIds = listOf(),
                title = item.title,
                fixedContentType = contentType,
                receivedContent = createdContent
            )
        )
    }
}
