/*
 * Builds the remote mediator that pages a custom list's content. It combines search parameters
 * from the category row item with state read from the view model when the factory is invoked. The
 * custom list ID is read through a shared reference cell, so a value set after construction is
 * still seen when the pager calls the factory.
 */
package com.altazo.views.ui.content

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.paging.custom_list.CustomListContentRemoteMediator
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.paging.GenericSearchParameters
import kotlin.jvm.internal.Ref

/**
 * Creates the CustomListContentRemoteMediator for the pager; a missing custom list ID is passed as -1.
 */
internal class CustomListMediatorFactory(
    private val viewModel: BaseContentBrowseViewModel,
    private val item: HardcodedCategoryResponse,
    private val inboundCategoryIds: List<Long>?,
    private val categoryFilterIds: List<Long>,
    private val contentType: String?,
    private val createdContent: ISourceableContent?,
    private val customListId: Ref.ObjectRef<Long?>
) : () -> CustomListContentRemoteMediator {

    /**
     * Each call reads searchValue and profileViewingId again, so a changed search is picked up on
     * the next invocation.
     */
    override fun invoke(): CustomListContentRemoteMediator {
        // Missing inbound category IDs become an empty list and a missing content type becomes an
        // empty string. viewType keeps the raw content type, which may be null. Album and audience
        // exclusions are always empty.
        val params = GenericSearchParameters(
            accountId = viewModel.profileViewingId,
            categoryIds = inboundCategoryIds ?: listOf(),
            categoryFilterIds = categoryFilterIds,
            excludeAlbumIds = listOf(),
            excludeAudienceIds = listOf(),
            filters = item.filters,
            contentTypes = contentType ?: "",
            ads_mission_id = item.ads_mission_id,
            ads_frequency = item.ads_frequency,
            ad_type = item.ad_type,
            searchKeyword = viewModel.searchValue,
            sortField = item.sortField,
            rowName = item.title,
            viewType = contentType,
            createdContent = createdContent
        )
        // A null repository, content repository or dbHelper throws here. loadAll and
        // clearKeysOnLoad are always true.
        return CustomListContentRemoteMediator(
            retailerRepository = viewModel.retailerRepository!!,
            contentRepository = viewModel.contentRepository!!,
            dbHelper = viewModel.dbHelper!!,
            loadAll = true,
            clearKeysOnLoad = true,
            searchParameters = params,
            customListId = customListId.element ?: -1L
        )
    }
}
