/*
 * Pages the game objects already held in one game level by slicing that list at the key's start
 * index, with no fetching. Each load turns the key and load size into an index range, copies that
 * slice through addFromLevel and wraps each object as a content item, with ad items spaced between
 * them. Empty slices return errors a few times, counted across loads, before an empty page ends
 * paging.
 */
package com.altazo.app_common.paging.game_level

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.pack.PackWrapper
import com.altazo.sdk.responses.GameLevelResponse
import com.altazo.sdk.responses.GameObjectResponse

import kotlin.ranges.coerceAtMost

class GameLevelSource(
    pack: PackWrapper? = null,
    gameLevel: GameLevelResponse? = null
): PagingSource<GameLevelSourceKey, ISourceItem>() {
    val pack: PackWrapper? = pack
    val gameLevel: GameLevelResponse? = gameLevel
    /**
     * Counts consecutive empty loads; it persists across loads and is reset only when a load finds
     * objects.
     */
    var retryTest = 0
    val MAX_RETRIES = 3

    override fun getRefreshKey(state: PagingState<GameLevelSourceKey, ISourceItem>): GameLevelSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            val page = state.closestPageToPosition(anchorPosition)

            //the page's previous key holds its own start; a page at start 0 has none, so its
            //next key is stepped back to 0
            page?.prevKey ?: page?.nextKey?.let { it.minus(it.start) }
        }
    }

    override suspend fun load(
        params: LoadParams<GameLevelSourceKey>
    ): LoadResult<GameLevelSourceKey, ISourceItem> {
        val requestedKey: GameLevelSourceKey = params.key ?: GameLevelSourceKey()
        // A prepend key marks the first index of the page after it, so the page ends just before it.
        val sourceKey: GameLevelSourceKey = if (params is LoadParams.Prepend) requestedKey.minus(minOf(requestedKey.start, params.loadSize)) else requestedKey
        // Example: a prepend from start 10 with loadSize 30 begins at 0 and loads 10, so pages
        // never overlap.
        val loadLimit = if (params is LoadParams.Prepend) requestedKey.start - sourceKey.start else params.loadSize

        val gameObjects = ArrayList<GameObjectResponse>()
        addFromLevel(gameLevel?.gameObjects?.items ?: emptyList<GameObjectResponse>(), sourceKey.start, loadLimit, gameObjects)

        val result: ArrayList<ISourceItem> = ArrayList<ISourceItem>()
        gameObjects.forEachIndexed { index, obj ->
            val resultIndex = sourceKey.start + index
            // An ad precedes each object whose overall index is a positive multiple of
            // ads_frequency, e.g. index 5 with frequency 5; zero disables ads.
            if (resultIndex > 0 && sourceKey.ads_frequency > 0 && ((resultIndex % sourceKey.ads_frequency == 0))) {
                result.add(
                    ContentSourceItem(
                        ad_mission_id = sourceKey.ads_mission_id,
                        ad_type = sourceKey.ad_type
                    )
                )
            }

            result.add(ContentSourceItem(content = Content(pack, gameLevel, obj)))
        }

        // The post-increment gives errors at counts 0, 1 and 2; the fourth empty load in a row
        // returns an empty page with no next key.
        return if(gameObjects.isEmpty() && retryTest++ < MAX_RETRIES) {
            LoadResult.Error(Exception("Error loading Categories"))
        } else {
            if(gameObjects.size > 0) {
                retryTest = 0
            }
            LoadResult.Page(
                data = result,
                prevKey = if (sourceKey.start == 0) null else sourceKey,
                nextKey = if (gameObjects.size > 0) sourceKey.plus(gameObjects.size) else null
            )
        }
    }

    fun <T> addFromLevel( cache: List<T>, start: Int, limit: Int, items: MutableList<T>) {
        // A start greater than cache.size adds nothing. The end is clamped, so the last page may
        // be short.
        val end = (start + limit).coerceAtMost(cache.size)
        // Example: 25 objects, start 20 and limit 10 give end 25 and five items.
        val subListItems = cache.subList(start.coerceAtMost(end), end)
        items.addAll(subListItems)
    }

}
