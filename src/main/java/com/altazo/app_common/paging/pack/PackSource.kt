package com.altazo.app_common.paging.pack

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.datamodel.pack.PackWrapper
import com.altazo.sdk.responses.PackResponse

import javax.inject.Inject

/**
 * packSearchActive is called with true before each fetch and false after it. It does nothing by
 * default.
 */
class PackSource @Inject constructor(private val contentRepository: ContentRepository,
                                     private val listAdResponse: HardcodedCategoryResponse, private val packSearchActive:(Boolean)->Unit = {}) :
    PagingSource<PackSourceKey, PackSourceItem>() {
    override fun getRefreshKey(state: PagingState<PackSourceKey, PackSourceItem>): PackSourceKey? {
        // Find the key of the page at anchorPosition from its own prevKey, which holds its start,
        // or, for a page at start 0, its nextKey stepped back to 0.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey ?: anchorPage?.nextKey?.let { it - it.start }
        }
    }

    // Counts consecutive empty loads across calls on this instance. It is reset only when a load
    // returns packs.
    var retryTest = 0
    val MAX_RETRIES = 3

    override suspend fun load(params: LoadParams<PackSourceKey>
    ): LoadResult<PackSourceKey, PackSourceItem> {
        // Start from the default key if undefined.
        val requestedParams = params.key ?: PackSourceKey()
        // A prepend key marks where the following page starts, so the loaded page ends there.
        val loadSize = if (params is LoadParams.Prepend) minOf(params.loadSize, requestedParams.start) else params.loadSize
        val sourceKey = if (params is LoadParams.Prepend) requestedParams - loadSize else requestedParams
        val adapterInsertOperations = ArrayList<PackSourceItem>()
        val packs = ArrayList<PackResponse>()
        packSearchActive(true)

        val currentPacks = contentRepository.fetchPacks(sourceKey.accountId, sourceKey.keyword, sourceKey.packType,
            sourceKey.descending, sourceKey.start, loadSize, sourceKey.includeGameData)
        packs.addAll(currentPacks)

        // The list starts empty, so each add appends at the cursor and items keep insertion order.
        val listIterator = adapterInsertOperations.listIterator()
        packs.forEachIndexed { index, pack ->
            val listPosition = sourceKey.start + index
            // An ad goes before a pack whose absolute position is a positive multiple of
            // ads_frequency. Zero or a negative value turns ads off. Example: start 0, frequency
            // 5, 12 packs gives ads before positions 5 and 10, for 14 items. Positions count packs
            // only, not ads.
            if (listPosition>0 && sourceKey.ads_frequency > 0 && (listPosition)%sourceKey.ads_frequency==0) {
                listIterator.add(
                    PackSourceItem(
                        ad_mission_id = sourceKey.ads_mission_id,
                        ad_type = sourceKey.ad_type,
                        listAdResponse = listAdResponse,
                        contentRepository = contentRepository
                    )
                )
            }
            listIterator.add(PackSourceItem(content = PackWrapper(pack), listAdResponse = listAdResponse, contentRepository = contentRepository))
        }

        packSearchActive(false)

        // An empty result returns Error while retryTest is 0, 1 or 2. The fourth empty result in a
        // row returns an empty Page with nextKey null, which ends paging.
        return if (packs.isEmpty() && retryTest++<MAX_RETRIES){
            LoadResult.Error(
                Exception("Error loading Categories")
            )
        } else {
            if (packs.size>0)
                retryTest=0
            LoadResult.Page(
                data = adapterInsertOperations,
                // Make sure we don't try to load items behind the first
                // item. On the first load, we don't pass a key for the
                // LoadParams. Otherwise it is this page's start, where a prepend ends.
                prevKey = if (sourceKey.start == 0) null else sourceKey,
                // When we reach the end of the dataset, the PagingSource
                // implementation should set nextKey to null to signal that
                // the end of the dataset has been reached.
                nextKey = when (packs.size > 0) {
                    // The key moves by the number of packs fetched, not by loadSize and not
                    // counting inserted ads.
                    true -> sourceKey.plus(packs.size)
                    else -> null
                }
            )
        }
    }
}
