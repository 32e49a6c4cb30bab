/*
 * Serves pages of custom lists to the Paging library, turning each CustomListSourceKey into a
 * repository query and wrapping each result in a CustomListSourceItem. Neighbouring page keys are
 * copies of the request key with the start offset moved.
 */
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
     * Reuses the anchor page's start (its prevKey, else for a page at start 0 its nextKey stepped
     * back to 0) so a refresh resumes at the anchor. Returns null before anything has been shown.
     */
    override fun getRefreshKey(state: PagingState<CustomListSourceKey, ISourceItem>): CustomListSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey
                ?: anchorPage?.nextKey?.let { it - it.start }
        }
    }

    override suspend fun load(params: LoadParams<CustomListSourceKey>): LoadResult<CustomListSourceKey, ISourceItem> {
        // On the first load there is no key, so a default one is used: start 0, accountId -1,
        // album type customlist.
        val requestedKey = (params.key ?: CustomListSourceKey())
        // A prepend key marks where the following page starts, so the loaded page ends there.
        val loadSize = if (params is LoadParams.Prepend) minOf(params.loadSize, requestedKey.start) else params.loadSize
        // Example: a prepend key at start 40 with loadSize 30 requests offsets 10 to 39. At start
        // 20 the size is capped to 20 and the request begins at 0.
        val customListSourceKey = if (params is LoadParams.Prepend) requestedKey - loadSize else requestedKey
        val accountId = customListSourceKey.accountId
        val position = customListSourceKey.start
        // Names with no matching Ownership, and the NULL value, are dropped before the query.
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


        // A null repository result becomes LoadResult.Error rather than an empty page.
        val response = customListRepository.fetchCustomListsOrNull(
            accountId = accountId,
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

        // An empty response ends paging in that direction.
        return if (items.isEmpty()) {
            LoadResult.Page(data = items, prevKey = null, nextKey = null)
        } else {
            // prevKey is this page's own key because a prepend load subtracts its size from it,
            // and a page at start 0 has nothing before it. nextKey moves by the count actually
            // returned, e.g. start 20 with 15 items gives 35.
            LoadResult.Page(
                data = items,
                prevKey = if (customListSourceKey.start == 0) null else customListSourceKey,
                nextKey = if (response.isNotEmpty()) (customListSourceKey + response.size) else null
            )
        }
    }

    fun clearCache() {

    }
}
