/*
 * Builds the remote mediator that pages topic content for a category row. It combines the row
 * item's audiences, filters, ad settings, sort field and title with the search text and profile ID
 * read from the view model when invoked.
 */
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

    override fun invoke(): TopicRemoteMediator {
        // loadAll is true only when the view model type is Type.TopicCategory, and a null
        // repository or dbHelper throws. Unlike the custom list mediator, audience IDs come from
        // the item and album IDs are given as an empty list. Missing category IDs become an empty
        // list and a missing content type becomes an empty string.
        return TopicRemoteMediator(
            contentRepository = viewModel.contentRepository!!,
            dbHelper = viewModel.dbHelper!!,
            loadAll = (viewModel.type == Type.TopicCategory),
            searchParameters = GenericSearchParameters(
                accountId = viewModel.profileViewingId,
                categoryIds = inboundCategoryIds ?: listOf(),
                categoryFilterIds = categoryFilterIds,
                audienceIds = item.audiences,
                excludeAlbumIds = listOf(),
                excludeAudienceIds = listOf(),
                filters = item.filters, // Verify this
                contentTypes = contentType ?: "",
                ads_mission_id = item.ads_mission_id, // Verify this
                ads_frequency = item.ads_frequency, // Verify this
                ad_type = item.ad_type, // Verify this
                searchKeyword = viewModel.searchValue,
                sortField = item.sortField, // Verify this
                albumIds = listOf(),
                rowName = item.title,
                viewType = contentType,
                createdContent = createdContent
            )
        )
    }
}
