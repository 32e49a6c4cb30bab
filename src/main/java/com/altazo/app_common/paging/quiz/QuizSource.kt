package com.altazo.app_common.paging.quiz

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.datamodel.pack.PackWrapper
import com.altazo.sdk.responses.GameLevelResponse

/**
 * Pages quiz levels out of the pack's in-memory level list. With no pack, every load finds
 * nothing.
 */
class QuizSource(private val pack: PackWrapper? = null) : PagingSource<QuizSourceKey, ISourceItem>() {

    var retryTest = 0
    val MAX_RETRIES = 3

    override fun getRefreshKey(state: PagingState<QuizSourceKey, ISourceItem>): QuizSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            val page = state.closestPageToPosition(anchorPosition)
            // Rebuilds the anchor's page key: its prevKey holds its own start, and a page at
            // start 0 has none, so its nextKey is stepped back to 0.
            page?.prevKey ?: page?.nextKey?.let { it - it.start }
        }
    }

    override suspend fun load(params: LoadParams<QuizSourceKey>): LoadResult<QuizSourceKey, ISourceItem> {
        val requested = params.key ?: QuizSourceKey()
        // A prepend key marks where its page must end, so it loads the items just before it.
        val key = if (params is LoadParams.Prepend) requested - minOf(params.loadSize, requested.start) else requested
        val limit = if (params is LoadParams.Prepend) requested.start - key.start else params.loadSize

        val response: LoadResult<QuizSourceKey, ISourceItem>

        var list: MutableList<GameLevelResponse> = mutableListOf()

        pack?.let { pack ->

            val cache: List<GameLevelResponse> =
                pack.packResponse.levels.items.filter { !key.excludeQuizIds.contains(it.gameLevelId) }

            // key.start indexes the list after excluded ids are removed. A start beyond that
            // list's size adds nothing.
            addFromPack(cache, key.start, limit, list)
        }

        var mergedList: MutableList<ISourceItem> = mutableListOf();
        list.forEachIndexed { index, gameLevelResponse ->

            var position = key.start + index;

            // Insert an ad item before every ads_frequency-th quiz
            if(position > 0 && key.ads_frequency > 0){
                // With ads_frequency 5 and start 0, an ad goes before the quizzes at positions 5
                // and 10. Ads are not counted in list.size, so keys advance by quizzes only.
                if(position % key.ads_frequency == 0) {
                    mergedList.add(
                            ContentSourceItem(ad_mission_id = key.ads_mission_id, ad_type = key.ad_type)
                    )
                }
            }
            mergedList.add(
                ContentSourceItem(content = Content(pack, gameLevelResponse))
            )
        }

        // The first three consecutive empty loads return Error. The fourth returns an empty page
        // with nextKey null, which ends paging. Only a non-empty load resets the count.
        response = if (list.isEmpty() && retryTest++ < MAX_RETRIES) {
            LoadResult.Error(Exception("Error loading Categories"))
        } else {

            if (list.size > 0) {
                retryTest = 0
            }

            // prevKey keeps this page's start, and a prepend from it loads the items that end
            // there. With start 20, prevKey is 20.
            LoadResult.Page(
                data = mergedList,
                prevKey = if (key.start == 0) null else key,
                nextKey = if (list.size > 0) {
                    key + list.size
                } else null
            )
        }

        return response
    }

    /**
     * Copies cache[start, start + limit), clipped to the cache size. With size 25, start 20 and
     * limit 10, this copies 5 items.
     */
    fun <T> addFromPack(cache: List<T>, start: Int, limit: Int, items: MutableList<T>) {
        val end = (start + limit).coerceAtMost(cache.size)
        items.addAll(
            cache.subList(start.coerceAtMost(end), end)
        )
    }
}
