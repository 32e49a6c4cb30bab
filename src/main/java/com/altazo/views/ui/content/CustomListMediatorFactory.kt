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
     * Everything, including searchValue and customListId, is read when the pager calls this, not
     * when the factory is built.
     */
    override fun invoke(): CustomListContentRemoteMediator {
        // Parent and topic exclusions are always empty for custom lists, and unlike the topic
        // mediator no audiences are passed.
        val params = GenericSearchParameters(
            profileId = viewModel.profileViewingId,
            inboundCategoryIds = inboundCategoryIds,
            categoryFilterIds = categoryFilterIds,
            excludedParentIds = listOf(),
            excludedTopicIds = listOf(),
            filters = item.filters,
            contentType = contentType,
            filterBySharedBy = item.ads_mission_id,
            disabledList = item.ads_frequency,
            includeDisabledLists = item.ad_type,
            searchValue = viewModel.searchValue,
            sortField = item.sortField,
            title = item.title,
            fixedContentType = contentType,
            receivedContent = createdContent
        )
        // A null repository, content repository or dbHelper throws here. isOwnerId and
        // isProfileViewingId are always true.
        return CustomListContentRemoteMediator(
            repository = viewModel.retailerRepository!!,
            contentRepository = viewModel.contentRepository!!,
            dbHelper = viewModel.dbHelper!!,
            isOwnerId = true,
            isProfileViewingId = true,
            genericContentSearchParameters = params,
            customListId = customListId.element ?: -1L
        )
    }
}
