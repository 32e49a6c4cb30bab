package com.altazo.app_common.paging.custom_list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.altazo.app_common.repository.custom_list.CustomListRepository
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.sdk.enums.Ownership
import javax.inject.Inject

class CustomListSource @Inject constructor(
    private val customListRepository: CustomListRepository,
) : PagingSource<CustomListSourceKey, ISourceItem>() {
    /**
     * Reuses a neighbour's key (the next page's prevKey, else the previous page's nextKey) so a
     * refresh resumes near the anchor. Returns null before anything has been shown.
     */
    override fun getRefreshKey(state: PagingState<CustomListSourceKey, ISourceItem>): CustomListSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            val currentIndex = state.pages.indexOf(anchorPage)
            state.pages.getOrNull(currentIndex + 1)?.prevKey
                ?: state.pages.getOrNull(currentIndex - 1)?.nextKey
        }
    }

    override suspend fun load(params: LoadParams<CustomListSourceKey>): LoadResult<CustomListSourceKey, ISourceItem> {
        // The first load has no key and starts from the defaults: start 0, accountId -1.
        val customListSourceKey = (params.key ?: CustomListSourceKey())
        val page = customListSourceKey.accountId
        val position = customListSourceKey.start
        val loadSize = params.loadSize
        // Filter strings that match no Ownership value, and NULL, are dropped instead of failing
        // the load.
        val filters = customListSourceKey.filters.map {
            Ownership.valueOfOrNull(it)
        }.filterNotNull().filter {
            it != Ownership.NULL
        }

        val searchKeyword = customListSourceKey.searchKeyword
        val albumTypes = customListSourceKey.albumTypes
        val sortApiName = customListSourceKey.sortField
        val descending = customListSourceKey.descending
        val createContent = customListSourceKey.createdContent


        // A null response ends this load with an Error.
        val response = customListRepository.fetchCustomListsOrNull(
            accountId = page,
            start = position,
            limit = loadSize,
            keyword = searchKeyword,
            sortField = sortApiName,
            descending = descending,
            listTypes = albumTypes,
            ownershipFilters = filters,
            createdContent = createContent
        ) ?: return LoadResult.Error(Exception( "No response from server"))

        val items = response.map { CustomListSourceItem(it) }

        return if (items.isEmpty()) {
            LoadResult.Error(Exception("Error loading Messages"))
        } else {
            LoadResult.Page(
                data = items,
                prevKey = if (customListSourceKey.start == 0) null else (customListSourceKey - response.size),
                nextKey = if (response.isNotEmpty()) (customListSourceKey + response.size) else null
            )
        }
    }

    fun clearCache() {

    }
}
