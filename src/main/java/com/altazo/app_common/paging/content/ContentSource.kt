package com.altazo.app_common.paging.content

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import javax.inject.Inject

class ContentSource @Inject constructor(
    private val contentRepository: ContentRepository
) : PagingSource<ContentSourceKey, ISourceItem>() {
    var retryTest = 0
    val MAX_RETRIES = 3
    val categoryCache = mutableListOf<Content>()
    override fun getRefreshKey(state: PagingState<ContentSourceKey, ISourceItem>): ContentSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // A page's prevKey holds its own start; a page at start 0 has none, so its nextKey is
            // stepped back to 0.
            anchorPage?.prevKey ?: anchorPage?.nextKey?.let { it - it.start }
        }
    }

    fun clearCache(){
        categoryCache.clear()
    }

    override suspend fun load(params: LoadParams<ContentSourceKey>): LoadResult<ContentSourceKey, ISourceItem> {
        val requestedKey = params.key ?: ContentSourceKey()
        // A prepend key marks where the page below starts; load only the items that fit before it.
        val loadCount = if (params is LoadParams.Prepend) minOf(params.loadSize, requestedKey.start) else params.loadSize
        val contentSourceKey = if (params is LoadParams.Prepend) requestedKey - loadCount else requestedKey
        val albumContent = mutableListOf<Content>()

        albumContent.addAll(
            contentRepository.fetchContentList(
                contentSourceKey.accountId,
                contentSourceKey.start,
                loadCount, contentSourceKey.albumTypes.joinToString(","), contentSourceKey.filters, contentSourceKey.albumIds,
                contentSourceKey.audienceIds, contentSourceKey.categoryIds,
                contentSourceKey.excludeAlbumIds, contentSourceKey.excludeAudienceIds, contentSourceKey.categoryFilterIds,
                contentSourceKey.searchKeyword, sortField = contentSourceKey.sortField, descending = contentSourceKey.descending,
                createdContent = contentSourceKey.createdContent
            )
        )


        val iSourceItems = mutableListOf<ISourceItem>()
        // The iterator starts on the empty list. Each add inserts at the cursor, so items end up
        // in call order.
        val listIterator = iSourceItems.listIterator()
        //If this is the first page and the creation item is requested, add it
        if (contentSourceKey.start == 0 && contentSourceKey.includeCreateContent) {
            // Requires albumTypes to be non-empty: first() throws on an empty list.
            listIterator.add(
                ContentSourceItem(createContentType = contentSourceKey.albumTypes.first())
            )
        }
        albumContent.forEachIndexed { index, content: Content ->
            val position = contentSourceKey.start + index
            //insert an ad item before every ads_frequency-th position
            if (position > 0 && contentSourceKey.ads_frequency > 0) {
                // Position is absolute across pages, so ad spacing carries over page breaks. With
                // frequency 5, ads go before positions 5, 10, 15, and never before position 0.
                if (position % contentSourceKey.ads_frequency == 0) {
                    listIterator.add(
                        ContentSourceItem(
                            ad_mission_id = contentSourceKey.ads_mission_id,
                            ad_type = contentSourceKey.ad_type
                        )
                    )
                }
            }
            listIterator.add(ContentSourceItem(content = content))
        }

        val nextKey = if (albumContent.isEmpty()) {
            //test for retry
            if (retryTest++ < MAX_RETRIES && !contentSourceKey.includeCreateContent) {
                return LoadResult.Error(
                    Exception("Error loading Categories")
                )
            } else null
        } else {
            retryTest = 0
            // Keys advance by content count only, not by ad or create items or the created content
            // put at the front, so start stays an offset into fetched content.
            val fetchedCount = albumContent.count { it !== contentSourceKey.createdContent }
            if (fetchedCount == 0) null else contentSourceKey + fetchedCount
        }
        val previousKey = if (contentSourceKey.start == 0) null else contentSourceKey
        return LoadResult.Page(
            data = iSourceItems,
            prevKey = previousKey,
            nextKey = nextKey
        )
    }
}
